/*
 * Static helpers built on the inherited com.dalsanex.util.AppUtils. They cover manifest meta-data,
 * the app's version and label, a loading dialog, and checking for or launching other packages.
 * getVersionCode and getVersionName read the PackageInfo from the inherited getPackageInfo.
 */
package com.dalsanex.cjcpzs.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

/**
 * App facts and app launching; the package and device helpers come from com.dalsanex.util.AppUtils.
 */
public class AppUtils extends com.dalsanex.util.AppUtils {
	/**
	 * 读取manifest中的meta-data
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Returns null when the manifest has no meta-data. Bundle.getString also gives null
			// when the key is absent or its value is not a string.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			// Failing to find the app's own package yields null, the same as a missing key.
			Log.d("error", e.getMessage());
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static String getAppName(Context context) {
		// loadLabel gives the manifest label as a CharSequence, which toString turns into a
		// String.
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static ProgressDialog createProgressDialog(Context context) {
		// Only builds the dialog; the caller must show and dismiss it. Because it is cancelable,
		// the back key closes it.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("正在加载...");
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * 是否安装了指定包名的应用
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra details, because only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 打开指定包名的应用
	 */
	public static boolean openApp(Context context, String packageName) {
		// This is null when the package is missing or has no launcher activity, and both cases
		// give the same toast and false.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			Toast.makeText(context, "您的手机未安装该应用！", Toast.LENGTH_SHORT).show();
			return false;
		}
		context.startActivity(intent);
		return true;
	}

	public static boolean openWeChat(Context context) {
		// Launches the package com.tencent.mm through openApp, including openApp's toast when that
		// package is absent.
		return openApp(context, "com.tencent.mm");
	}
}
