package com.dalsanex;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.dao.SystemInfoDao;
import com.dalsanex.util.AppUtils;
import com.dalsanex.util.DateUtils;
import com.dalsanex.util.JsonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	private Context ctx;
	private String dir;

	@Before
	public void setUp() {
		AppConfig.settings.clear();
		ctx = RuntimeEnvironment.getApplication();
		dir = ctx.getDatabasePath("cjcpzs.db").getParent();
	}

	private static Map row(SystemInfoDao dao, String name) {
		for (Object r : dao.initDatabase()) {
			if (name.equals(((Map) r).get("parametername"))) {
				return (Map) r;
			}
		}
		return null;
	}

	// getHost falls back for a missing, empty or legacy host and keeps a valid one; getServer falls back only when missing.
	@Test
	public void hostAndServerFallbacks() {
		String primary = "https://www.primary-host.example";
		assertEquals(primary, AppConfig.getHost());
		for (String bad : new String[]{"", "https://www.legacy-host.example/app"}) {
			AppConfig.settings.put("host", bad);
			assertEquals(primary, AppConfig.getHost());
		}
		AppConfig.settings.put("host", "https://www.app-host.example");
		assertEquals("https://www.app-host.example", AppConfig.getHost());
		assertEquals("http://www.fallback-server.example", AppConfig.getServer());
		AppConfig.settings.put("server", "");
		assertEquals("", AppConfig.getServer());
	}

	// parseJson gives null for non-JSON; jsonToMap nests objects and arrays, keeping plain elements; formatDate uses the pattern.
	@Test
	public void jsonAndDateUtils() throws Exception {
		assertNull(JsonUtils.parseJson("not json"));
		Map m = JsonUtils.jsonToMap(new JSONObject("{\"n\":1,\"o\":{\"items\":[{\"k\":\"v\"}]},\"a\":[\"x\",2]}"));
		assertEquals(1, m.get("n"));
		assertEquals(Arrays.asList("x", 2), m.get("a"));
		assertEquals("v", ((Map) ((List) ((Map) m.get("o")).get("items")).get(0)).get("k"));
		assertEquals("2026-12-01 08:05", DateUtils.formatDate(new GregorianCalendar(2026, 11, 1, 8, 5).getTime(), "yyyy-MM-dd HH:mm"));
	}

	// DatabaseHelper.query types values by column: INTEGER as Long (beyond 32 bits too), TEXT as String, NULL as a present null key.
	@Test
	public void queryTypesColumns() {
		AppUtils.copyDatabaseFromAssets(ctx, dir, "cjcpzs.db", true);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dir + "/cjcpzs.db", null, 0);
		db.execSQL("update systeminfo set id=5000000000 where id=2");
		db.close();
		SystemInfoDao dao = new SystemInfoDao(ctx, "systeminfo", "cjcpzs.db", null);
		dao.updateParameter("server", null);
		Map auto = row(dao, "autoCheckNew"), server = row(dao, "server");
		assertEquals(1L, auto.get("id"));
		assertEquals(5000000000L, server.get("id"));
		assertEquals("5", auto.get("parametervalue"));
		assertTrue(server.containsKey("parametervalue"));
		assertNull(server.get("parametervalue"));
	}

	// Raising dbVersion makes a new helper replace the file with the assets copy, losing local changes.
	@Test
	public void upgradeReplacesDatabase() {
		int version = AppConfig.dbVersion;
		try {
			AppUtils.copyDatabaseFromAssets(ctx, dir, "cjcpzs.db", true);
			SystemInfoDao dao = new SystemInfoDao(ctx, "systeminfo", "cjcpzs.db", null);
			dao.updateParameter("autoCheckNew", "0");
			dao.closeDatabase();
			dao = new SystemInfoDao(ctx, "systeminfo", "cjcpzs.db", null);
			assertEquals("0", row(dao, "autoCheckNew").get("parametervalue"));
			dao.closeDatabase();
			AppConfig.dbVersion = version + 1;
			assertEquals("5", row(new SystemInfoDao(ctx, "systeminfo", "cjcpzs.db", null), "autoCheckNew").get("parametervalue"));
		} finally {
			AppConfig.dbVersion = version;
		}
	}

	// dip2px rounds to the nearest pixel; copyDatabaseFromAssets copies only when missing or forced, and a failed copy leaves no file.
	@Test
	@Config(qualifiers = "hdpi")
	public void appUtils() {
		assertEquals(5, AppUtils.dip2px(ctx, 3));
		assertTrue(AppUtils.copyDatabaseFromAssets(ctx, dir, "cjcpzs.db", false));
		assertFalse(AppUtils.copyDatabaseFromAssets(ctx, dir, "cjcpzs.db", false));
		assertTrue(AppUtils.copyDatabaseFromAssets(ctx, dir, "cjcpzs.db", true));
		assertFalse(AppUtils.copyDatabaseFromAssets(ctx, dir, "missing.db", false));
		assertFalse(new File(dir, "missing.db").exists());
	}
}
