// Stand-in for com.tamic jswebview's JsWeb: holds CustomWebViewClient, the WebViewClient that
// screens subclass to give the page to load on an error and the extra headers for each URL.
package com.tamic.jswebview.browse;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public final class JsWeb {

    private JsWeb() {
    }

    public abstract static class CustomWebViewClient extends WebViewClient {

        private final WebView mWebView;

        public CustomWebViewClient(WebView webView) {
            mWebView = webView;
        }

        /** The URL to show instead of a page that failed to load (null: keep the error). */
        public abstract String onPageError(String error);

        /** Extra request headers for url (null: none). */
        public abstract Map<String, String> onPageHeaders(String url);

        /** Loads url in the client's WebView with the headers onPageHeaders gives for it. */
        public void loadUrl(String url) {
            Map<String, String> headers = onPageHeaders(url);
            if (headers != null) {
                mWebView.loadUrl(url, headers);
            } else {
                mWebView.loadUrl(url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Map<String, String> headers = onPageHeaders(url);
            if (headers == null) {
                return false;
            }
            view.loadUrl(url, headers);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                showError(view, String.valueOf(error.getDescription()));
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showError(view, description);
        }

        private void showError(WebView view, String description) {
            String errorPage = onPageError(description);
            if (errorPage != null) {
                view.loadUrl(errorPage);
            }
        }
    }
}
