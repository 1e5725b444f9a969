/*
 * A full-size WebView preset for in-app pages, with JavaScript and DOM storage on and
 * WebPageClient for navigation. JsBridge is exposed to scripts as android. currentUrl is public
 * and is not set in this class.
 */
package com.dalsanex.cjcpzs.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 加载站内页面的WebView：开启JavaScript并注入JsBridge
 */
public class CustomWebView extends WebView {
	public String currentUrl;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public CustomWebView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new WebPageClient(this));
		addJavascriptInterface(new JsBridge(context, this), "android");
	}
}
