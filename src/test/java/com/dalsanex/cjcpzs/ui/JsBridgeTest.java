/*
 * Calls JsBridge, the object WebViewActivity registers under the JavaScript name "android", the
 * way page script would: callAndroid takes a JSON command whose method field picks the action.
 * Each test checks the returned string, the latest toast and the next started Intent. setUp builds
 * a fresh activity on about:blank with the settings reduced to server, and the download test
 * additionally needs a running MainActivity and AppServer.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.ui.view.JsBridge;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
	private WebViewActivity activity;
	private JsBridge bridge;

	@Before
	public void setUp() {
		AppConfig.settings.clear();
		AppConfig.settings.put("server", "https://www.app-host.example");
		activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("webUrl", "about:blank")).setup().get();
		// Returns the object registered with addJavascriptInterface under "android"; the cast
		// fails if a different type was registered.
		bridge = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("android");
	}

	private String call(String json) {
		return bridge.callAndroid(json);
	}

	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Calls the bridge, then asserts the class of the next started activity; if nothing was
	 * started, next is null and the class check throws.
	 */
	private Intent opens(Class<?> screen, String json) {
		call(json);
		Intent next = next();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	// Alert toasts; share, web page, QQ group and donation screens open.
	@Test
	public void alertsAndOpensScreens() {
		call("{method:'alert',msg:'你好'}");
		assertEquals("你好", getTextOfLatestToast());
		// The command's url and shareTitle fields arrive as the shareUrl and shareTitle extras.
		Intent share = opens(ShareActivity.class, "{method:'share',slogan:'s',url:'https://u',shareIcon:'i',shareTitle:'t',shareDescription:'d',title:'分享'}");
		assertEquals("https://u", share.getStringExtra("shareUrl"));
		assertEquals("t", share.getStringExtra("shareTitle"));
		Intent web = opens(WebViewActivity.class, "{method:'viewInWebView',url:'https://v',showClose:true}");
		assertEquals("https://v", web.getStringExtra("webUrl"));
		assertTrue(web.getBooleanExtra("showClose", false));
		// joinQQQun and openDonar both open SystemInfoActivity and are told apart only by the name
		// extra, "qun" or "donar".
		Intent qun = opens(SystemInfoActivity.class, "{method:'joinQQQun',qunAppName:'yhq'}");
		assertEquals("qun", qun.getStringExtra("name"));
		assertEquals("yhq", qun.getStringExtra("qunAppName"));
		assertEquals("donar", opens(SystemInfoActivity.class, "{method:'openDonar',title:'打赏'}").getStringExtra("name"));
	}

	// A closed donation channel is refused with a toast and opens nothing.
	@Test
	public void openDonarRefusedWhenClosed() {
		// setUp cleared the settings, so elsewhere showDonar is absent and openDonar goes through.
		AppConfig.settings.put("showDonar", Boolean.FALSE);
		assertEquals("", call("{method:'openDonar',title:'打赏'}"));
		assertEquals("打赏通道已经关闭！", getTextOfLatestToast());
		assertNull(next());
	}

	// App facts from the manifest; checkAppInstall marks each package; the clipboard copies, reads, clears.
	@Test
	public void appFactsAndClipboard() {
		// Version name, version code and package come from the test build's manifest.
		assertEquals("1.0", call("{method:'getAppVersionName'}"));
		assertEquals("1", call("{method:'getAppVersionCode'}"));
		assertEquals("com.nanianshiba.yhq", call("{method:'getPackageName'}"));
		assertEquals("official", call("{method:'getChannel'}"));
		assertEquals("优惠券", call("{method:'getAppName'}"));
		// Registering the package with the shadow PackageManager makes it count as installed.
		shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
		// The answer is comma-joined in the order of the packages field, one flag per package: "0"
		// for the missing one, "1" for the registered one.
		assertEquals("0,1", call("{method:'checkAppInstall',packages:'com.example.none,com.tencent.mm'}"));
		call("{method:'copyToClipBoard',textToCopy:'券码123'}");
		assertEquals("券码123", call("{method:'getClipBoardText'}"));
		call("{method:'clearClipBoard'}");
		// After clearing, the read gives an empty string rather than null.
		assertEquals("", call("{method:'getClipBoardText'}"));
	}

	// Download through MainActivity's downloader; the same url again is already downloading.
	@Test
	public void downloadOnceThenDownloading() throws Exception {
		AppServer.start();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The webViewAdStyle key appears once the startup answer has been stored, which marks
		// MainActivity as ready.
		Background.waitFor(() -> AppConfig.settings.containsKey("webViewAdStyle"));
		String json = "{method:'download',fileUrl:'https://www.app-host.example/download/a.apk',fileCnName:'应用',fileName:'a.apk'}";
		call(json);
		assertEquals("开始下载应用！", getTextOfLatestToast());
		// The repeated call returns an empty string and only toasts.
		assertEquals("", call(json));
		assertEquals("正在下载......", getTextOfLatestToast());
	}

	// refresh restarts the app only with a network; closeWin finishes the page.
	@Test
	public void refreshAndCloseWin() {
		// The shadow starts with a connected network, so refresh restarts at SplashScreenActivity.
		opens(SplashScreenActivity.class, "{method:'refresh'}");
		// A null active network makes the connectivity check report no connection.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("0", call("{method:'refresh'}"));
		assertEquals("网络未连接，请检查您的网络再试！", getTextOfLatestToast());
		assertNull(next());
		call("{method:'closeWin'}");
		assertTrue(activity.isFinishing());
	}
}
