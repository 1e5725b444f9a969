/*
 * Tests SettingActivity and the SystemInfoActivity screens, each chosen by its name extra. setUp
 * starts AppServer, copies cjcpzs.db from assets to the path getDatabasePath gives, and leaves
 * only host in the static settings. ParameterStore can therefore load stored values from the
 * database and write them back. The tests find views by id, or by visible text through button(),
 * and drive them with clicks or direct calls to showUpdateTip. They then check the started
 * Intents, the toasts, the queued downloads, finishing, and what AppServer received.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.config2.ParameterStore;
import com.dalsanex.util.AppUtils;
import com.nanianshiba.yhq.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static final String HOST = "https://www.app-host.example";

	@Before
	public void setUp() {
		AppServer.start();
		Context ctx = RuntimeEnvironment.getApplication();
		AppUtils.copyDatabaseFromAssets(ctx, ctx.getDatabasePath("cjcpzs.db").getParent(), "cjcpzs.db", true);
		AppConfig.settings.clear();
		AppConfig.settings.put("host", HOST);
	}

	/**
	 * The title extra simply repeats the name.
	 */
	private static SystemInfoActivity open(String name) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SystemInfoActivity.class).putExtra("name", name).putExtra("title", name);
		return Robolectric.buildActivity(SystemInfoActivity.class, i).setup().get();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the given
	 * text, ignoring case. Returning null when nothing matches lets waitFor poll until a button
	 * appears.
	 */
	private static View button(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	// "question" opens the help page, other rows open SystemInfoActivity, done returns OK.
	@Test
	public void settingRowsOpenTheirScreens() {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = a.findViewById(R.id.settingList);
		// Eight rows. performItemClick gets a null view, so the click handling must rely on
		// position alone: row 5 opens the help page and row 2 opens feedback.
		assertEquals(8, list.getAdapter().getCount());
		list.performItemClick(null, 5, 5);
		Intent q = next(a);
		assertEquals(WebViewActivity.class.getName(), q.getComponent().getClassName());
		assertEquals(HOST + "/html/commonQuestion.html", q.getStringExtra("webUrl"));
		list.performItemClick(null, 2, 2);
		Intent f = next(a);
		assertEquals(SystemInfoActivity.class.getName(), f.getComponent().getClassName());
		assertEquals("feedback", f.getStringExtra("name"));
		a.findViewById(R.id.settingDone).performClick();
		// The done button sets RESULT_OK before finishing.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	// The box shows the stored 5, unchecking saves "0" to the settings and the database.
	@Test
	public void autoCheckNewSavesSetting() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Loads the stored parameters from the copied database into AppConfig.settings, which the
		// screen then reads for the box's state.
		new ParameterStore(ctx).loadParameters();
		SystemInfoActivity a = open("autoCheckNew");
		CheckBox box = a.findViewById(R.id.autoCheckNew);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals("0", AppConfig.settings.get("autoCheckNew"));
		// Clearing the settings and reloading from the database shows the "0" was written to the
		// database, not only kept in memory.
		AppConfig.settings.clear();
		new ParameterStore(ctx).loadParameters();
		assertEquals("0", AppConfig.settings.get("autoCheckNew"));
		a.findViewById(R.id.settingCancel).performClick();
		assertTrue(a.isFinishing());
	}

	// About shows the app version and kfQQ/kfEmail from the settings.
	@Test
	public void aboutShowsContacts() {
		AppConfig.settings.put("kfQQ", "800012345");
		AppConfig.settings.put("kfEmail", "kf@app-host.example");
		SystemInfoActivity a = open("about");
		// The name text ends with a space, "v" and the manifest version.
		assertTrue(((TextView) a.findViewById(R.id.appNameAndVersion)).getText().toString().endsWith(" v1.0"));
		assertEquals("QQ：800012345", ((TextView) a.findViewById(R.id.kfQQ)).getText().toString());
		// swQQ shows the same kfQQ value as the kfQQ row.
		assertEquals("QQ：800012345", ((TextView) a.findViewById(R.id.swQQ)).getText().toString());
		assertEquals("Email：kf@app-host.example", ((TextView) a.findViewById(R.id.kfEmail)).getText().toString());
	}

	// The newer server version offers 立刻下载 (queues and closes) and 下次再说 (closes); an equal one is "latest"; 1.10 is newer than 1.9.
	@Test
	public void checkNewOffersDownload() throws Exception {
		SystemInfoActivity a = open("checkNew");
		ViewGroup root = a.findViewById(android.R.id.content);
		// The download button appears only after the stub's version answer arrives.
		Background.waitFor(() -> button(root, "立刻下载") != null);
		LinearLayout content = (LinearLayout) root.getChildAt(0);
		// A version equal to the installed 1.0 appends the 当前已是最新版本！ text as the last child of the
		// content.
		a.showUpdateTip(new JSONObject().put("version", "1.0"));
		assertEquals("当前已是最新版本！", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
		button(root, "立刻下载").performClick();
		// A non-empty query result shows the click enqueued a request.
		assertTrue(((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query()).moveToNext());
		assertTrue(a.isFinishing());
		SystemInfoActivity b = open("checkNew");
		ViewGroup root2 = b.findViewById(android.R.id.content);
		Background.waitFor(() -> button(root2, "下次再说") != null);
		button(root2, "下次再说").performClick();
		assertTrue(b.isFinishing());
		// With 1.9 installed, 1.10 has to be compared part by part (10 > 9); a plain string
		// comparison would rank it older. The newer version is shown as a LinearLayout offer row
		// as the last child.
		shadowOf(b.getPackageManager()).getInternalMutablePackageInfo(b.getPackageName()).versionName = "1.9";
		b.showUpdateTip(new JSONObject().put("version", "1.10"));
		LinearLayout content2 = (LinearLayout) root2.getChildAt(0);
		assertTrue(content2.getChildAt(content2.getChildCount() - 1) instanceof LinearLayout);
	}

	// An empty text is refused with a toast; a text reaches the server and the screen closes.
	@Test
	public void feedbackIsSent() throws Exception {
		SystemInfoActivity a = open("feedback");
		LinearLayout content = (LinearLayout) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// In the feedback layout, child 1 is the text box and child 2 the send button.
		content.getChildAt(2).performClick();
		assertEquals("请输入您的意见！", ShadowToast.getTextOfLatestToast());
		// nanoTime makes the text unique, so the contains check cannot match feedback from an
		// earlier test.
		String text = "好用" + System.nanoTime();
		((EditText) content.getChildAt(1)).setText(" " + text + " ");
		content.getChildAt(2).performClick();
		Background.waitFor(a::isFinishing);
		assertTrue(AppServer.feedbacks().contains(text));
	}

	// The server's groups are listed, 进入该群>> asks QQ for that group, the promotion link shows.
	@Test
	public void qunListsGroups() throws Exception {
		SystemInfoActivity a = open("qun");
		LinearLayout quns = a.findViewById(R.id.quns);
		Background.waitFor(() -> quns.getChildCount() > 0);
		assertEquals(2, quns.getChildCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.tuiGuang).getVisibility());
		// The button inside the second group's row.
		button(quns.getChildAt(1), "进入该群>>").performClick();
		String uri = next(a).getDataString();
		// Only the scheme and the suffix of the QQ link are checked.
		assertTrue(uri.startsWith("mqqopensdkapi://"));
		assertTrue(uri.endsWith("d4E5f6"));
	}

	// With showDonar TRUE the pay buttons show; one amount is selected and both buttons use it.
	@Test
	public void donarUsesChosenAmount() {
		// A real Boolean is required; the next test shows that the string "true" does not count.
		AppConfig.settings.put("showDonar", Boolean.TRUE);
		SystemInfoActivity a = open("donar");
		View zfb = a.findViewById(R.id.zfbButton), wx = a.findViewById(R.id.wxButton);
		assertEquals(View.VISIBLE, zfb.getVisibility());
		assertEquals(View.VISIBLE, wx.getVisibility());
		// Choosing 28 after 18 deselects 18, so exactly one amount is selected at a time.
		a.findViewById(R.id.yuan18).performClick();
		a.findViewById(R.id.yuan28).performClick();
		assertTrue(a.findViewById(R.id.yuan28).isSelected());
		assertFalse(a.findViewById(R.id.yuan18).isSelected());
		wx.performClick();
		Intent w = next(a);
		assertEquals(WebViewActivity.class.getName(), w.getComponent().getClassName());
		// The chosen amount is added as amount=28 to the host's wxDonar page.
		assertEquals(HOST + "/html/wxDonar.html?amount=28", w.getStringExtra("webUrl"));
		zfb.performClick();
		// The Alipay Intent's data ends with the amount.
		assertTrue(next(a).getDataString().endsWith("ALIPAY_QR_CODE_28"));
	}

	// Rules: showDonar "true" as text keeps the buttons hidden; with no amount both refuse and start nothing.
	@Test
	public void donarRefusesWithoutAmount() {
		AppConfig.settings.put("showDonar", "true");
		SystemInfoActivity a = open("donar");
		for (int id : new int[]{R.id.zfbButton, R.id.wxButton}) {
			View b = a.findViewById(id);
			assertEquals(View.GONE, b.getVisibility());
			// Resetting first ensures the toast checked below comes from this button and not from
			// the previous loop pass.
			ShadowToast.reset();
			// performClick still runs the listener of a GONE view, so the refusal path is
			// reachable.
			b.performClick();
			assertEquals("请先选择打赏金额！", ShadowToast.getTextOfLatestToast());
			assertNull(next(a));
		}
	}

	// 我知道了 closes the notice.
	@Test
	public void warningClosesOnKnow() {
		SystemInfoActivity a = open("warning");
		a.findViewById(R.id.iKnow).performClick();
		assertTrue(a.isFinishing());
	}
}
