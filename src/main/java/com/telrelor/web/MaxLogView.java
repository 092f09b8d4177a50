/*
 * Shows the panel's allads page in a transparent WebView on a hardware layer, with JavaScript
 * enabled. All three constructors end in init. init sets up a client that runs an instant fade-in
 * after every finished page, then calls loadUrl. The address is fixed when the class initializes
 * from xtapi.mApiUrl, so reassigning that field later leaves this view's page unchanged.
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

public class MaxLogView extends WebView {

    private static final String DEFAULT_URL =  xtapi.mApiUrl + "allads.php";
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public MaxLogView(Context context) {
        super(context);
        init();
    }

    public MaxLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // Enable hardware acceleration

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        Animation startAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Because the duration is 0, the fade from alpha 0 to 1 completes immediately, leaving the
        // page fully visible once each load finishes.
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
