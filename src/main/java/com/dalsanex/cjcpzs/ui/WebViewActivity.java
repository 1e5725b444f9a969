/*
 * Opens a web page set up by extras: optional full screen, a title, a title-bar colour from an
 * rgba string, and an optional close button. The WebView runs JavaScript, uses CustomWebViewClient
 * and TitleChromeClient, and exposes JsBridge to page scripts. Back presses walk the page history
 * first.
 */
package com.dalsanex.cjcpzs.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.nanianshiba.yhq.R;
import com.dalsanex.cjcpzs.ui.view.JsBridge;

/**
 * 网页窗口：extras title、webUrl、showTitle、showClose、rgba("r,g,b,a")、fullScreen
 */
public class WebViewActivity extends Activity {
	WebView webView;
	TextView titleView;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("fullScreen", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.l_webview);
		titleView = (TextView) findViewById(R.id.webTitle);
		titleView.setText(intent.getStringExtra("title"));
		String rgba = intent.getStringExtra("rgba");
		if (rgba != null) {
			// Keeps only digits, dots and commas, then splits. For example, "rgba(255, 128, 0,
			// 0.5)" becomes 255, 128, 0 and 0.5, so alpha is (int)(0.5*255)=127; with only three
			// parts, alpha is 255.
			String[] c = rgba.replaceAll("[^0-9.,]", "").split(",");
			findViewById(R.id.titleBar).setBackgroundColor(Color.argb(c.length > 3 ? (int) (Float.parseFloat(c[3]) * 255) : 255,
					Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2])));
		}
		if (intent.getBooleanExtra("showClose", false)) {
			View closeButton = findViewById(R.id.webClose);
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(new CloseClickListener(this));
		}
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CustomWebViewClient(this));
		webView.setWebChromeClient(new TitleChromeClient(this));
		// Page scripts reach JsBridge as window.android.
		webView.addJavascriptInterface(new JsBridge(this, webView), "android");
		webView.loadUrl(intent.getStringExtra("webUrl"));
	}

	@Override
	public void onBackPressed() {
		// Back returns to the previous page while history exists and closes the activity only from
		// the first page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
