/*
 * Tests MaxWebView's stepwise auto-scroll on a view attached to a live activity, so it has a
 * height and a main looper to post to. After the page finishes, scrollToBottom schedules repeated
 * steps that move scrollY one pixel at a time until the bottom. The test's idle helper advances
 * the looper in 100 ms slices. stopScrolling must drop the pending step.
 */
package com.telrelor.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telrelor.Config.xtapi;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxWebViewTest {

    private MaxWebView view;

    @Before
    public void attach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric's WebView reports no content; the page is 5 px taller than the view.
        view = new MaxWebView(activity) {
            @Override
            public int getContentHeight() {
                // With getScale fixed at 1, the furthest reachable scroll is 5 px, which is the
                // final value the first test expects.
                return getHeight() + 5;
            }

            @Override
            public float getScale() {
                return 1f;
            }
        };
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in 100 ms steps, so each step can post the next one. */
    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void scrollsOnePixelAStepToTheBottomOnceThePageFinishes() {
        assertEquals(xtapi.mApiUrl + "qr.php", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebViewClient().onPageFinished(view, xtapi.mApiUrl + "qr.php");
        view.scrollToBottom();
        // Two 100 ms slices give 2 px, one per step. The next 20 slices would reach 22, but
        // scrolling halts at the 5 px bottom.
        idle(2);
        assertEquals(2, view.getScrollY());
        idle(20);
        assertEquals(5, view.getScrollY());
    }

    @Test
    public void stopScrollingRightAwayHoldsThePage() {
        view.scrollToBottom();
        view.stopScrolling();
        // Ten slices with no movement show that stopScrolling removes the step posted by
        // scrollToBottom before it ever runs.
        idle(10);
        assertEquals(0, view.getScrollY());
    }
}
