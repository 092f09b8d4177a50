/*
 * Displays the panel's background page in a transparent, hardware-layered WebView with JavaScript
 * on. Each constructor calls init, which installs a client that replays a zero-length fade-in
 * whenever a page finishes, then starts the load. DEFAULT_URL is built once when the class
 * initializes, so later changes to xtapi.mApiUrl do not affect this view.
 */
package com.telrelor.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelor.Config.xtapi;

public class MaxBackView extends WebView {

    private static final String DEFAULT_URL =  xtapi.mApiUrl + "background.php";
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public MaxBackView(Context context) {
        super(context);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // Enable hardware acceleration

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        Animation startAnimation = new AlphaAnimation(0.0f, 1.0f);
        // With a duration of 0, the alpha 0 to 1 animation ends at once, so the view is fully
        // opaque right after each finished load.
        startAnimation.setDuration(0);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(startAnimation);
            }
        };
        setWebViewClient(webViewClient);

        loadUrl(DEFAULT_URL);
    }
}
