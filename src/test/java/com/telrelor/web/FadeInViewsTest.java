/*
 * Runs one shared check over three WebView subclasses. Each must load its page under xtapi.mApiUrl
 * when it is built, and draw a transparent background on a hardware layer with JavaScript on. Each
 * must start an AlphaAnimation only when its WebViewClient reports that the page has finished.
 */
package com.telrelor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.telrelor.Config.xtapi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FadeInViewsTest {

    @Test
    public void eachViewLoadsItsPageAndFadesInWhenFinished() {
        Context context = RuntimeEnvironment.getApplication();
        check(new MaxBackView(context), "background.php");
        check(new MaxViewAds(context), "allads.php");
        // MaxLogView is expected to load the same page as MaxViewAds.
        check(new MaxLogView(context), "allads.php");
    }

    private static void check(WebView view, String page) {
        assertEquals(xtapi.mApiUrl + page, shadowOf(view).getLastLoadedUrl());
        assertEquals(Color.TRANSPARENT, shadowOf(view).getBackgroundColor());
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // Asserting no animation before onPageFinished shows that the fade starts from the
        // callback, not from the constructor.
        assertNull(view.getAnimation());
        shadowOf(view).getWebViewClient().onPageFinished(view, xtapi.mApiUrl + page);
        assertTrue(view.getAnimation() instanceof AlphaAnimation);
    }
}
