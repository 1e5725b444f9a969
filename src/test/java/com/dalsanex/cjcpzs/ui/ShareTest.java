/*
 * Tests ShareActivity as the app reaches it: a JavaScript 'share' call on WebViewActivity's
 * "android" bridge starts the share screen, and each test then clicks grid entries. Results are
 * read from the log lines of the QQ and WeChat SDK stubs and from toasts. setUp must run the
 * bridge call before start, because ShareActivity is built from the intent that the call produces.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.ui.view.JsBridge;
import com.nanianshiba.yhq.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private ShareActivity activity;
	private GridView grid;

	@Before
	public void setUp() {
		// AppConfig.settings is static, so it is cleared before each test; "host" is the base of
		// the faceToFace address checked in the last test.
		AppConfig.settings.clear();
		AppConfig.settings.put("host", "https://www.app-host.example");
		// about:blank is only there so the page's webView and its "android" interface exist.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("webUrl", "about:blank")).setup().get();
		((JsBridge) shadowOf(page.webView).getJavascriptInterface("android")).callAndroid(
				"{method:'share',slogan:'s',url:'https://u/q',shareIcon:'i',shareTitle:'好券',shareDescription:'d',title:'分享'}");
		// The intent the bridge started carries the share fields, so ShareActivity receives them
		// just as it would from a real page.
		start(shadowOf(page).getNextStartedActivity());
	}

	private void start(Intent intent) {
		activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		grid = (GridView) activity.findViewById(R.id.shareGrid);
	}

	private void click(int position) {
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	private String lastLog(String tag) {
		// Takes the newest entry for the tag, so each check sees the latest SDK call; it throws if
		// the tag never logged.
		return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
	}

	// The bridge's share intent shows the grid; QQ and Qzone share the page.
	@Test
	public void shareToQqAndQzone() {
		assertEquals(4, grid.getCount());
		click(0);
		assertTrue(lastLog("TencentStub").matches("shareToQQ .*targetUrl=https://u/q.*"));
		// The stub completes both shares at once, but only the Qzone click toasts, so the QQ path
		// shows none.
		assertNull(ShadowToast.getTextOfLatestToast());
		click(1);
		assertTrue(lastLog("TencentStub").matches("shareToQzone .*targetUrl=https://u/q.*"));
		assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
	}

	// WeChat friends and moments: refused without WeChat, sent to their scenes with it.
	@Test
	public void weChatNeedsWeChat() {
		// Positions 2 and 3 are WeChat friends and moments; without the com.tencent.mm package
		// each click is refused with a toast.
		for (int i = 2; i <= 3; i++) {
			click(i);
			assertEquals("您的手机未安装微信！", ShadowToast.getTextOfLatestToast());
		}
		shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
		click(2);
		// Scene 0 is a chat and 1 is moments; the title comes from shareTitle, not from the
		// bridge's title field '分享'.
		assertEquals("sendReq scene=0 title=好券 description=d url=https://u/q", lastLog("WXAPIStub"));
		click(3);
		assertEquals("sendReq scene=1 title=好券 description=d url=https://u/q", lastLog("WXAPIStub"));
		// Only the two refusals toasted, so a send that reaches WeChat shows no toast.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	// faceToFace is offered only when asked for and opens its page.
	@Test
	public void faceToFaceOpensWebView() {
		// Reuses the bridge's intent with showFaceToFace added, which adds a fifth entry at
		// position 4.
		start(activity.getIntent().putExtra("showFaceToFace", true));
		assertEquals(5, grid.getCount());
		click(4);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://www.app-host.example/html/apps/faceToFace.html", next.getStringExtra("webUrl"));
	}
}
