/*
 * Chrome client for WebViewActivity that copies each page title into the activity's title view
 * when the launching intent sets showTitle.
 */
package com.dalsanex.cjcpzs.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义WebChromeClient
 */
class TitleChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    TitleChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Defaults to false, so titles are ignored unless the intent asks for them.
        boolean showTitle = activity.getIntent().getBooleanExtra("showTitle", false);
        if (showTitle) {
            if (title != null && !"".equals(title)) {
                // A title over 28 characters keeps its first 28 plus "...", so a 40-character
                // title shows as 31 characters. Null or empty titles leave the current text.
                if (title.length() > 28) {
                    title = title.substring(0, 28) + "...";
                }
                activity.titleView.setText(title);
            }
        }
    }
}
