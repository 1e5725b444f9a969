/*
 * Checks MainActivity's startup and tab screen against AppServer. start() stores the autoCheckNew
 * threshold, builds the activity and waits until webViewAdStyle appears in the static settings,
 * which shows the startup answer was applied. The tests then look at the update dialog and the
 * queued download, tab titles, icons and colours, and the home WebView URL with its link handling.
 * They also cover message 9 delivered through FragmentHandler and a tab click without network.
 * setUp clears the settings and sets host so every test starts from the same state.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.nanianshiba.yhq.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		AppServer.start();
		AppConfig.settings.clear();
		AppConfig.settings.put("host", "https://www.app-host.example");
	}

	/**
	 * The waitFor result is ignored, so if the answer never arrives the failure shows up in the
	 * assertions that follow.
	 */
	private static MainActivity start(String autoCheckNew) throws InterruptedException {
		AppConfig.settings.put("autoCheckNew", autoCheckNew);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Background.waitFor(() -> AppConfig.settings.containsKey("webViewAdStyle"));
		return a;
	}

	/**
	 * Twenty milliseconds of looper time lets work the click posted with a short delay run before
	 * anything is checked.
	 */
	private static void click(LinearLayout tabs, int i) {
		tabs.getChildAt(i).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	// The startup answer fills the settings and a newer version offers a download that is queued.
	@Test
	public void startupConfigOffersUpdateAndQueuesDownload() throws Exception {
		// "5" is the lowest threshold that still produces the update dialog, and the dialog shows
		// up asynchronously, hence the second wait.
		MainActivity a = start("5");
		Background.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("800012345", AppConfig.settings.get("kfQQ"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Cursor c = ((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
		assertTrue(c.moveToNext());
		// COLUMN_URI holds the URI of the enqueued request, which is the APK offered by the stub.
		assertEquals("https://www.app-host.example/download/yhq.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
	}

	// Rule: autoCheckNew below 5 gives no update dialog.
	@Test
	public void autoCheckBelowFiveGivesNoDialog() throws Exception {
		start("4");
		// Sleeping then idling gives background work one chance to post a dialog before asserting
		// that there is none.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	// Five tabs, the home page and its in-site links, tab marking, title spacing and the settings button of "more".
	@Test
	public void tabsLoadPagesAndMarkTheClickedTab() throws Exception {
		MainActivity a = start("0");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		LinearLayout tabs = a.findViewById(R.id.MainUiTabHead);
		String[] titles = {"首页", "分类", "券吧", "消息", "我的"};
		assertEquals(5, tabs.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(titles[i], ((TabItemView) tabs.getChildAt(i)).title);
		}
		WebView home = (WebView) ((LinearLayout) a.findViewById(R.id.home)).getChildAt(0);
		// The home URL is host followed by tracking parameters, with appVersion taken from the
		// manifest's 1.0.
		assertTrue(shadowOf(home).getLastLoadedUrl().startsWith(AppConfig.getHost() + "?from=android_app&os=android&appVersion=1.0"));
		String link = AppConfig.getServer() + "/a.html";
		// Returning true means the client handled the in-site link itself, loading it with
		// "?from=android_app" appended.
		assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, link));
		assertEquals(link + "?from=android_app", shadowOf(home).getLastLoadedUrl());
		click(tabs, 4);
		// Expected icon per tab after selecting tab 4: the four others keep their plain icons and
		// the selected one shows tab_more_red.
		int[] plain = {R.drawable.tab_home, R.drawable.tab_zoushi, R.drawable.tab_kaijiang, R.drawable.tab_zj, R.drawable.tab_more_red};
		for (int i = 0; i < 5; i++) {
			TabItemView t = (TabItemView) tabs.getChildAt(i);
			assertEquals(plain[i], shadowOf(t.iconView.getDrawable()).getCreatedFromResId());
			// The selected tab's text turns rgb(200, 7, 30) and every other tab stays grey rgb(60,
			// 60, 60).
			assertEquals(i == 4 ? Color.rgb(200, 7, 30) : Color.rgb(60, 60, 60), t.titleView.getCurrentTextColor());
		}
		// The title bar inserts two spaces between the characters of the tab title, so 我的 becomes
		// 我  的.
		assertEquals("我  的", ((TextView) a.findViewById(R.id.tabTitle)).getText().toString());
		View settings = a.findViewById(R.id.settingImgButton);
		assertEquals(View.VISIBLE, settings.getVisibility());
		settings.performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(tabs, 1);
		// INVISIBLE rather than GONE, so the title bar keeps its layout when the buttons hide.
		assertEquals(View.INVISIBLE, settings.getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.userCenter).getVisibility());
	}

	// Message 9 shows a news title in the title bar; a click opens it.
	@Test
	public void newsMessageShowsTitle() throws Exception {
		MainActivity a = start("0");
		// MainFragment is the fragment placed in android.R.id.content.
		MainFragment f = (MainFragment) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
		// A fresh FragmentHandler around the fragment lets the test call handleMessage
		// synchronously on the test thread, with what 9 and a JSON string as obj.
		FragmentHandler h = new FragmentHandler(f);
		h.handleMessage(h.obtainMessage(9, "{\"title\":\"新闻\",\"url\":\"https://www.app-host.example/n.html\",\"id\":3}"));
		assertEquals("新闻", f.titleView.getText().toString());
		// The click opens the url field of the same JSON.
		f.titleView.performClick();
		assertEquals("https://www.app-host.example/n.html", shadowOf(a).getNextStartedActivity().getStringExtra("webUrl"));
	}

	// Rule: with no network a tab click shows 当前网络不可用！ and loads nothing.
	@Test
	public void noNetworkTabClickShowsToast() throws Exception {
		MainActivity a = start("0");
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LinearLayout tabs = a.findViewById(R.id.MainUiTabHead);
		click(tabs, 2);
		assertEquals("当前网络不可用！", ShadowToast.getTextOfLatestToast());
		// An empty tools container shows that the tab's content was never built.
		assertEquals(0, ((LinearLayout) a.findViewById(R.id.tools)).getChildCount());
	}
}
