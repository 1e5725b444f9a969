/*
 * Checks NoAdWebViewActivity opened with title and webUrl extras. The activity loads the URL, and
 * its title bar follows the titles passed to the WebChromeClient's onReceivedTitle, which the test
 * calls directly. The share button hands ShareActivity the page URL and the last full title it
 * received.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.nanianshiba.yhq.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NoAdWebViewActivityTest {
	static final String PAGE = "https://www.app-host.example/art/1.html";
	private NoAdWebViewActivity activity;
	private WebView webView;
	private WebChromeClient chrome;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(NoAdWebViewActivity.class, new Intent()
				.putExtra("title", "文章").putExtra("webUrl", PAGE)).setup().get();
		webView = (WebView) activity.findViewById(R.id.webView);
		// Taken from the shadow so the test can deliver page titles itself, since no page actually
		// loads.
		chrome = shadowOf(webView).getWebChromeClient();
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.webTitle)).getText().toString();
	}

	private Intent share() {
		activity.findViewById(R.id.shareButton).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	// The title bar follows the page title and the share button shares the page.
	@Test
	public void titleFollowsPageAndShareSharesIt() {
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertEquals("文章", title());
		chrome.onReceivedTitle(webView, "页面标题");
		assertEquals("页面标题", title());
		Intent share = share();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(PAGE, share.getStringExtra("shareUrl"));
		assertEquals("页面标题", share.getStringExtra("shareTitle"));
	}

	// Long titles are cut to 28 chars in the bar only; an empty title shows the article title.
	@Test
	public void longAndEmptyTitles() {
		String longTitle = "0123456789012345678901234567890";
		chrome.onReceivedTitle(webView, longTitle);
		// The 31-character title keeps its first 28 characters with "..." appended.
		assertEquals("0123456789012345678901234567...", title());
		chrome.onReceivedTitle(webView, "");
		// An empty title falls back to the title extra.
		assertEquals("文章", title());
		// The empty title did not replace the stored share title, and the share title is never
		// cut.
		assertEquals(longTitle, share().getStringExtra("shareTitle"));
	}
}
