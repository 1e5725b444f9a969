/*
 * Tags in-site navigation so the server can see it comes from the app, records outside URLs on the
 * container, and swaps failed loads for a bundled error page.
 */
package com.dalsanex.cjcpzs.ui.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsanex.cjcpzs.config.AppConfig;

class WebPageClient extends WebViewClient {

	final CustomWebView container;

	WebPageClient(CustomWebView container) {
		this.container = container;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A URL counts as in-site if it contains the server's host part (the text after the first
		// "//"), "localhost" or "192.168". In-site URLs are reloaded with from=android_app added,
		// e.g. /a?x=1 becomes /a?x=1&from=android_app.
		if (url.indexOf(AppConfig.getServer().split("//")[1]) == -1 && url.indexOf("localhost") == -1 && url.indexOf("192.168") == -1) {
			container.currentUrl = url;
			return super.shouldOverrideUrlLoading(view, url);
		} else {//站内网址
			if (url.indexOf("?") != -1) {
				view.loadUrl(url + "&from=android_app");
			} else {
				view.loadUrl(url + "?from=android_app");
			}
			return true;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Any load error replaces the content through the container with the asset error page.
		container.loadUrl("file:///android_asset/error_net.html");
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load on any certificate error, so such pages never display.
		handler.cancel();
	}

}
