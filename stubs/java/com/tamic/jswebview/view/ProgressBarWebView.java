// Stand-in for com.tamic jswebview's ProgressBarWebView: a WebView under a thin horizontal
// progress bar that follows the page load and hides when it is done. Pages load through the
// CustomWebViewClient set on it, so its headers apply.
package com.tamic.jswebview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tamic.jswebview.browse.JsWeb;

public class ProgressBarWebView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final WebView mWebView;
    private JsWeb.CustomWebViewClient mClient;

    public ProgressBarWebView(Context context) {
        this(context, null);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(GONE);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebViewClient(JsWeb.CustomWebViewClient client) {
        mClient = client;
        mWebView.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        if (mClient != null) {
            mClient.loadUrl(url);
        } else {
            mWebView.loadUrl(url);
        }
    }
}
