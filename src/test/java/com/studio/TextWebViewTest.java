/*
 * Checks with Robolectric that a newly built TextWebView loads its fixed text page with JavaScript
 * on. It must hold a full-width progress bar as its first child, and its chrome client's progress
 * callbacks must show or hide that bar. It also checks that settextSize accepts only
 * WebSettings.TextSize constant names.
 */
package com.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWebViewTest {

    @Test
    public void loadsTextPageAndShowsProgressUntilDone() {
        TextWebView view = new TextWebView(RuntimeEnvironment.getApplication());

        assertEquals("https://panel.example/ibo/text.php", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The bar is expected at child index 0, so the constructor must add it before any other
        // child.
        ProgressBar bar = (ProgressBar) view.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bar.getLayoutParams().width);
        assertEquals(10, bar.getLayoutParams().height);
        assertNotNull(bar.getProgressDrawable());

        WebChromeClient client = shadowOf(view).getWebChromeClient();
        client.onProgressChanged(view, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // At 100 the bar hides. The later value of 5 shows it again, so visibility follows every
        // callback instead of staying hidden once a load has finished.
        client.onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
        client.onProgressChanged(view, 5);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void settextSizeTakesOnlyTextSizeNames() {
        TextWebView view = new TextWebView(RuntimeEnvironment.getApplication());

        view.settextSize("LARGER");
        assertEquals(WebSettings.TextSize.LARGER, view.getSettings().getTextSize());
        // The name "LARGER" matches a TextSize constant, but an empty string matches none. It must
        // raise IllegalArgumentException rather than leave the size as it was.
        assertThrows(IllegalArgumentException.class, () -> view.settextSize(""));
    }
}
