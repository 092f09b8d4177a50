/*
 * Renders the panel's allads page in a transparent, hardware-layered WebView with JavaScript
 * turned on. Each constructor delegates to init. init registers a client that starts a
 * zero-duration fade-in on every finished load, then begins loading. DEFAULT_URL is concatenated
 * once during class initialization, so any later change to xtapi.mApiUrl does not change what this
 * view opens.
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

public class MaxViewAds extends WebView {

    private static final String DEFAULT_URL =  xtapi.mApiUrl + "allads.php";
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public MaxViewAds(Context context) {
        super(context);
        init();
    }

    public MaxViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxViewAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // Enable hardware acceleration

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        Animation startAnimation = new AlphaAnimation(0.0f, 1.0f);
        // A duration of 0 makes the 0 to 1 alpha animation finish instantly, so each completed
        // page appears fully opaque at once.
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
