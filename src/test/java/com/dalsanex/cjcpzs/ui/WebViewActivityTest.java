/*
 * Tests WebViewActivity: loading the page named in the extras, the close button, and the rules of
 * its WebViewClient. Those rules cover marking in-site links, error pages, SSL errors and opening
 * Taobao, and a further test covers title updates from its WebChromeClient. Each start builds a
 * fresh activity on SITE + "/p.html" titled "标题". The client callbacks are called directly rather
 * than through real navigation, and what the activity did is read back from the last URL loaded
 * into the webView.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.nanianshiba.yhq.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	static final String SITE = "https://www.app-host.example";

	@Before
	public void setUp() {
		AppConfig.settings.clear();
		// "server" is the setting that decides which links count as in-site; SITE matches the host
		// of the page being loaded.
		AppConfig.settings.put("server", SITE);
	}

	private WebViewActivity start(Intent intent) {
		// Extras go onto the caller's intent, so flags such as showClose or showTitle sit
		// alongside the page and title.
		return Robolectric.buildActivity(WebViewActivity.class, intent.putExtra("webUrl", SITE + "/p.html").putExtra("title", "标题")).setup().get();
	}

	private String url(WebViewActivity a) {
		return shadowOf(a.webView).getLastLoadedUrl();
	}

	private String title(WebViewActivity a) {
		return a.titleView.getText().toString();
	}

	// The extras' page is loaded under its title; the close button finishes.
	@Test
	public void opensPageWithTitleAndCloseButton() {
		WebViewActivity a = start(new Intent().putExtra("showClose", true));
		assertEquals(SITE + "/p.html", url(a));
		assertEquals("标题", title(a));
		a.findViewById(R.id.webClose).performClick();
		assertTrue(a.isFinishing());
		// Without showClose the button is GONE.
		assertEquals(View.GONE, start(new Intent()).findViewById(R.id.webClose).getVisibility());
	}

	// In-site links get from=android_app, outside ones not; errors load the error page; SSL errors cancel.
	@Test
	public void clientRules() {
		WebViewActivity a = start(new Intent());
		WebViewClient client = shadowOf(a.webView).getWebViewClient();
		// Returning true means the activity loaded the link itself, with "from=android_app"
		// appended.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, SITE + "/a.html"));
		assertEquals(SITE + "/a.html?from=android_app", url(a));
		client.shouldOverrideUrlLoading(a.webView, SITE + "/a.html?id=1");
		// A link that already has a query gets "&from=android_app" rather than
		// "?from=android_app".
		assertEquals(SITE + "/a.html?id=1&from=android_app", url(a));
		// An outside link returns false and is left to the WebView, so the last loaded URL stays
		// the same.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://other.example/b"));
		assertEquals(SITE + "/a.html?id=1&from=android_app", url(a));
		// Error code -2 for the main page swaps in the bundled error page.
		client.onReceivedError(a.webView, -2, "offline", SITE + "/p.html");
		assertEquals("file:///android_asset/error_net.html", url(a));
		boolean[] cancelled = {false};
		// The anonymous handler only records whether cancel was called.
		client.onReceivedSslError(a.webView, new SslErrorHandler() {
			public void cancel() { cancelled[0] = true; }
		}, null);
		assertTrue(cancelled[0]);
	}

	// Taobao links open Taobao only when it is installed, then the page closes.
	@Test
	public void taobaoLinksOpenTaobao() {
		WebViewActivity a = start(new Intent());
		WebViewClient client = shadowOf(a.webView).getWebViewClient();
		String coupon = "https://uland.taobao.com/coupon/edetail?e=1";
		// Without the com.taobao.taobao package the coupon link is not intercepted.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, coupon));
		shadowOf(a.getPackageManager()).addPackage("com.taobao.taobao");
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "https://detail.m.tmall.com/i.htm"));
		assertEquals("com.taobao.tao.detail.activity.DetailActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(client.shouldOverrideUrlLoading(a.webView, coupon));
		// The coupon link is handed to Taobao with its https scheme replaced by "taobao", and the
		// web page then finishes.
		assertEquals("taobao://uland.taobao.com/coupon/edetail?e=1", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(a.isFinishing());
	}

	// Page titles show only with showTitle, cut over 28 chars; empty ones are ignored.
	@Test
	public void pageTitleOnlyWithShowTitle() {
		WebViewActivity plain = start(new Intent());
		// Without showTitle the page's own title is ignored and the extra's title stays.
		shadowOf(plain.webView).getWebChromeClient().onReceivedTitle(plain.webView, "页面");
		assertEquals("标题", title(plain));
		WebViewActivity a = start(new Intent().putExtra("showTitle", true));
		WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
		// A 31-character title keeps its first 28 characters, "0123456789012345678901234567",
		// followed by "...".
		chrome.onReceivedTitle(a.webView, "0123456789012345678901234567890");
		assertEquals("0123456789012345678901234567...", title(a));
		// An empty title leaves the previous one in place.
		chrome.onReceivedTitle(a.webView, "");
		assertEquals("0123456789012345678901234567...", title(a));
	}
}
