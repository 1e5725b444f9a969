/*
 * Shows one page with JavaScript on, using NoAdWebViewClient for navigation and
 * TitleWebChromeClient for page events. The top-right button opens ShareActivity. articleTitle,
 * shareTitle and titleView are package-visible, so classes in this package can read and change
 * them.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nanianshiba.yhq.R;

/**
 * 无广告网页：标题栏跟随网页标题，右上角按钮分享当前页面
 */
public class NoAdWebViewActivity extends Activity {
	String articleTitle;
	String shareTitle;
	TextView titleView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_webview);
		articleTitle = getIntent().getStringExtra("title");
		// shareTitle starts as the intent title, and share sends whatever value it holds at click
		// time.
		shareTitle = articleTitle;
		titleView = (TextView) findViewById(R.id.webTitle);
		titleView.setText(articleTitle);
		View shareButton = findViewById(R.id.shareButton);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new ShareClickListener(this));
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new NoAdWebViewClient());
		webView.setWebChromeClient(new TitleWebChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("webUrl"));
	}

	/**
	 * 分享当前页面
	 */
	void share() {
		Intent intent = new Intent(this, ShareActivity.class);
		// getUrl gives the page shown now, after any navigation, rather than the webUrl the
		// activity opened with.
		intent.putExtra("shareUrl", webView.getUrl());
		intent.putExtra("shareTitle", shareTitle);
		intent.putExtra("shareDescription", shareTitle);
		intent.putExtra("shareIcon", "");
		intent.putExtra("title", "分享");
		// Passing false makes ShareActivity leave out its face-to-face item.
		intent.putExtra("showFaceToFace", false);
		intent.putExtra("name", "share");
		startActivity(intent);
	}
}
