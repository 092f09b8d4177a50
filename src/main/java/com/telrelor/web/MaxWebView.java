/*
 * Loads the panel's qr page in a transparent WebView and slowly scrolls it to the bottom after
 * each finished load. init installs the client before loadUrl so the first onPageFinished is
 * caught. scrollToBottom then posts a self-repeating step on a Handler, and stopScrolling cancels
 * that chain. The isScrolling flag is shared state that keeps one chain running at a time.
 */
package com.telrelor.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelor.Config.xtapi;

public class MaxWebView extends WebView {

    private static final String DEFAULT_URL =  xtapi.mApiUrl + "qr.php";
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public MaxWebView(Context context) {
        super(context);
        init();
    }

    public MaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });


        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);


        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        // While a chain runs, repeated calls such as a second onPageFinished do nothing. After the
        // chain ends or is stopped, a new Handler restarts it from the current position.
        if (!isScrolling) {
            handler = new Handler();
            isScrolling = true;
            // Every step goes through handler, so stopScrolling removes whichever step is pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getScrollY();
                    int height = getHeight();
                    // Content height is scaled by getScale to compare with the view height.
                    // Content of 2000 at scale 1.5 gives 3000. With an 800-pixel view starting at
                    // 0, that takes 2200 one-pixel steps, about 220 seconds at 100 ms each.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    if (scrollY + height < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // Reaching the end clears the flag without posting again, which ends the
                        // chain.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    // Stops the automatic scrolling
    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
