/*
 * Drives ArticlesListActivity against AppServer, picking the category through the categoryId extra
 * and waiting for the adapter to hold an exact number of rows. Each test clears the static
 * AppConfig.settings and sets host, which is the origin the article links are built from (host +
 * "/art/1.html"). The tests cover paging, row contents, the click into WebViewActivity and the
 * server-side read counter, plus the failure path.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.nanianshiba.yhq.R;


import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ArticlesListActivityTest {
	@Before
	public void setUp() {
		AppServer.start();
		AppConfig.settings.clear();
		AppConfig.settings.put("host", "https://www.app-host.example");
	}

	/**
	 * Fails through assertTrue when the row count never reaches expected within the roughly 10 s
	 * that Background.waitFor allows.
	 */
	private ArticlesListActivity open(String categoryId, int expected) throws InterruptedException {
		ArticlesListActivity a = Robolectric.buildActivity(ArticlesListActivity.class, new Intent().putExtra("categoryId", categoryId)).setup().get();
		assertTrue(Background.waitFor(() -> a.adapter.getCount() == expected));
		return a;
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	// Pages of 10 per category, load more until none are left.
	@Test
	public void pagesThroughCategory() throws Exception {
		// The stub serves 12 articles in category 1: the first page gives 10, one load more adds
		// 2, and a further click adds none.
		ArticlesListActivity a = open("1", 10);
		View more = a.findViewById(R.id.loadMore);
		more.performClick();
		assertTrue(Background.waitFor(() -> a.adapter.getCount() == 12));
		more.performClick();
		assertTrue(Background.waitFor(() -> "没有更多文章了！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(12, a.adapter.getCount());
		// A second activity opened on category "2" gets its own 2-row list, showing that the extra
		// selects what is fetched.
		assertEquals("母婴用品领券指南", ((java.util.Map) open("2", 2).adapter.getItem(0)).get("title"));
	}

	// A row shows its article; a click opens it and counts the read on the server.
	@Test
	public void clickOpensArticleAndCountsRead() throws Exception {
		ArticlesListActivity a = open("1", 10);
		ListView list = (ListView) a.findViewById(R.id.articleList);
		// Passing a null convertView makes the adapter inflate a fresh row.
		View row = a.adapter.getView(0, null, list);
		assertEquals("双十二领券攻略", text(row, R.id.articleTitle));
		int read = Integer.parseInt(text(row, R.id.articleReadTimes));
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://www.app-host.example/art/1.html", next.getStringExtra("webUrl"));
		// The read is counted asynchronously, so the category is reopened, up to 50 times, each
		// time waiting for its 10 rows, until the first row's count changes; it must then be
		// exactly one higher.
		int now = read;
		for (int i = 0; i < 50 && now == read; i++) {
			now = Integer.parseInt(text(open("1", 10).adapter.getView(0, null, list), R.id.articleReadTimes));
		}
		assertEquals(read + 1, now);
	}

	// An unreachable server gives the 网络不给力 toast and no articles.
	@Test
	public void unreachableServerToasts() throws Exception {
		// A .invalid host never resolves, so the request fails without any network traffic.
		AppConfig.settings.put("host", "https://unknown.invalid");
		// Built without a categoryId extra, since the request is expected to fail anyway.
		ArticlesListActivity a = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
		assertTrue(Background.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, a.adapter.getCount());
	}
}
