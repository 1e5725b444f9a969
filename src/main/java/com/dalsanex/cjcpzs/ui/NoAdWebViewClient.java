/*
 * A WebView client whose URL-loading hook only hands back the default WebViewClient decision.
 */
package com.dalsanex.cjcpzs.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoAdWebViewClient extends WebViewClient{

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
