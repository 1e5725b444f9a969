/*
 * WebView client for WebViewActivity. It replaces failed pages with a bundled error page and
 * cancels loads that hit certificate errors. It also routes link clicks: product and coupon links
 * go to an installed external app, links to the app's own server or the local network reload with
 * an app marker parameter, and all other links follow default loading.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.util.AppUtils;

/**
 * 自定义WebViewClient
 */
class CustomWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    CustomWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    //开始载入页面调用
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Loads into the activity's own WebView rather than the view argument, replacing the
        // failed page with the local asset page.
        activity.webView.loadUrl("file:///android_asset/error_net.html");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
    }

    //拦截链接跳转
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlInfo) {
        // The redirects below apply only when this package is installed. Otherwise these links
        // fall through to the own-server check.
        boolean taobaoInstalled = AppUtils.isAppInstalled(activity, "com.taobao.taobao");
        if (taobaoInstalled) {
            if (urlInfo.startsWith("https://detail.m.tmall.com") || urlInfo.startsWith("https://h5.m.taobao.com")) {
                Intent i = new Intent();
                i.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(urlInfo);
                i.setData(content_url);
                i.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                // Opening the external app's detail activity directly and finishing this screen
                // means backing out of that app does not return to this page.
                activity.startActivity(i);
                activity.finish();
                return true;
            } else if (urlInfo.startsWith("https://uland.taobao.com/coupon/edetail")) {
                // Splitting on "//" makes parts[1] everything after the scheme. The link therefore
                // keeps its host, path and query but swaps https for the app's own scheme.
                String[] parts = urlInfo.split("//");
                String url = "taobao://" + parts[1];
                Intent i = new Intent();
                i.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                i.setData(content_url);
                activity.startActivity(i);
                activity.finish();
                return true;
            }
        }
        if (urlInfo.indexOf(AppConfig.getServer().split("//")[1]) != -1 || urlInfo.indexOf("localhost") != -1 || urlInfo.indexOf("192.168") != -1) {
            // Appends the marker with & when a query string exists and with ? otherwise, so
            // "/p?x=1" becomes "/p?x=1&from=android_app".
            if (urlInfo.indexOf("?") != -1) {
                webView.loadUrl(urlInfo + "&from=android_app");
            } else {
                webView.loadUrl(urlInfo + "?from=android_app");
            }
            // Returning true after loadUrl keeps the WebView from also loading the unmarked
            // original URL.
            return true;
        } else {
            // The default returns false, letting the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(webView, urlInfo);
        }
    }
}
