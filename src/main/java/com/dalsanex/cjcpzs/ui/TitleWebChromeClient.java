/*
 * Keeps the web page activity's title bar in step with the loaded page's title; the progress hook
 * does nothing and the JavaScript alert, confirm and prompt hooks keep the default behaviour.
 */
package com.dalsanex.cjcpzs.ui;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient{
    final NoAdWebViewActivity activity;

    TitleWebChromeClient(NoAdWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A non-empty page title becomes the share title and is shown cut to 28 characters plus
        // ..., so a 30-character title shows its first 28; a null or empty title shows
        // articleTitle and leaves shareTitle as it was.
        if(title!=null && !"".equals(title)) {
            activity.shareTitle = title;
            activity.titleView.setText(activity.shareTitle.length()>28 ? activity.shareTitle.substring(0, 28)+"...":activity.shareTitle);
        }else {
            activity.titleView.setText(activity.articleTitle);
        }
    }
}
