/*
 * Holds process-wide static state: flags, key-value settings, the zodiac name table, chart line
 * colors and two product-id tables keyed by the same five names. getHost and getServer read
 * settings and fall back to built-in defaults, and every map is a plain HashMap shared by all
 * callers without locking.
 */
package com.dalsanex.cjcpzs.config;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数配置信息
 */
public class AppConfig {
	public static boolean loaded = false;
	public static String dbPath = null;
	public static int dbVersion = 1;
	public static Map settings = new HashMap();// key-value形式的配置参数
	public static Map sessionData = new HashMap();
	/**
	 * Twelve names, index 0 to 11, in zodiac cycle order starting with 鼠.
	 */
	public static String[] zodiacNames = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};// 生肖
	public static Map cacheMap = new HashMap();
	public static Map tempData = new HashMap();
	public static boolean isOffline = false;
	public static boolean isDebug = false;
	public static boolean isVip = false;
	public static boolean isLoggedIn = false;
	public static boolean isNightMode = false;
	public static boolean isSoundOn = false;

	public static Map altProductIds = new HashMap();
	public static Map productIds = new HashMap();

	static {
		productIds.put("Android_jrng", "3568631");
		productIds.put("Android_gshq", "5858563");
		productIds.put("Android_gphqfx", "3751388");
		productIds.put("Android_gprmxg", "3795545");
		productIds.put("Android_dxgs", "");

		altProductIds.put("Android_jrng", "3568670");
		altProductIds.put("Android_gphqfx", "3751395");
		altProductIds.put("Android_gprmxg", "3795549");
		altProductIds.put("Android_dxgs", "");
		altProductIds.put("Android_gshq", "5858561");
	}

	public static int[] lineColors = new int[] { Color.rgb(0xff, 0x0, 0x0), Color.rgb(17, 118, 12), Color.rgb(0, 0, 255), Color.rgb(246, 108, 7), Color.rgb(0, 114, 255), Color.rgb(193, 7, 246),
			Color.rgb(172, 19, 30), Color.rgb(77, 229, 247) };

	/**
	 * 配置中有可用的host时返回该host，否则返回默认host
	 */
	public static String getHost() {
		// The configured host is used only when it is present, non-empty, does not contain the
		// legacy host name and is not already the default; in every other case the default comes
		// back.
		return settings.containsKey("host") && !"".equals(settings.get("host")) && !settings.get("host").toString().contains("www.legacy-host.example") && !"https://www.primary-host.example".equals(settings.get("host"))?settings.get("host").toString():"https://www.primary-host.example";
	}

	public static String getServer() {
		// An empty string stored here is returned as is; only a missing key or a null value
		// selects the fallback.
		Object host = settings.get("server");
		return host == null ? "http://www.fallback-server.example" : host.toString();
	}
}
