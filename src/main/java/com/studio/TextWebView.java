/*
 * Shows a remote text page in a transparent WebView with a thin progress strip along its top.
 * Every constructor goes through initialize, which adds the progress bar, turns on JavaScript,
 * wires the progress callback and starts loading the fixed address. Loading therefore begins as
 * soon as the view is built. settextSize can be called afterwards to change the text scale.
 */
package com.studio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TextWebView extends WebView {

    private static final String DEFAULT_URL = "https://panel.example/ibo/text.php";

    private ProgressBar progressBar;

    public TextWebView(Context context) {
        super(context);
        initialize(context);
    }

    public TextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {

        setBackgroundColor(Color.TRANSPARENT);


        progressBar = new ProgressBar(context, null, 0, 2131492965);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 10));
        addView(progressBar);


        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        setWebChromeClient(new WebChromeClient() {
            // Progress runs from 0 to 100. At 40 the bar shows 40 and stays visible; only at 100
            // is it removed from layout with GONE.
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });


        loadUrl(DEFAULT_URL);
    }


    private String tamanhoTexto;

    /**
     * Takes a WebSettings.TextSize constant name such as NORMAL. The string is stored before
     * conversion, so an unknown name or null still replaces the field before valueOf throws.
     */
    public void settextSize(String tamanhoTexto) {
        this.tamanhoTexto = tamanhoTexto;
        getSettings().setTextSize(WebSettings.TextSize.valueOf(tamanhoTexto));

    }

}
