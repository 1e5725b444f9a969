/*
 * Static helpers for screen units, package and device info, dotted version comparison, and copying
 * a bundled database from assets into a directory. The methods keep no state;
 * copyDatabaseFromAssets is the one DatabaseHelper calls on upgrade.
 */
package com.dalsanex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
		// density 1.5 gives 4.5+0.5=5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("error", e.getMessage());
		}
		// Null when the package manager cannot find this package.
		return packageInfo;
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static String getDeviceInfo() {
		return new StringBuilder(String.valueOf(Build.MODEL)).append(",").append(Build.VERSION.SDK_INT).append(",").append(Build.VERSION.RELEASE).toString();
	}

	/**
	 * 比较版本号：按"."分段，数字段按数值比较，缺少的段当作0
	 */
	public static int compareVersion(String version1, String version2) {
		String[] parts1 = version1.split("\\."), parts2 = version2.split("\\.");
		for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
			String part1 = i < parts1.length ? parts1[i] : "0", part2 = i < parts2.length ? parts2[i] : "0";
			// Numeric parts compare by value, so "1.10" vs "1.9" is positive and "1.0" vs "1" is
			// 0; any other pair compares as strings and gives only a sign, and a digit run beyond
			// the long range makes parseLong throw.
			int result = part1.matches("\\d+") && part2.matches("\\d+") ? Long.compare(Long.parseLong(part1), Long.parseLong(part2)) : part1.compareTo(part2);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	/**
	 * 将assets中的数据库拷贝到数据库目录
	 */
	public static boolean copyDatabaseFromAssets(Context context, String dbPath, String dbName, boolean forceCopy) {
		boolean success = false;
		File file = new File(dbPath);
		if (!file.exists() || forceCopy) {
			try {
				// mkdir creates only the last directory level.
				file.mkdir();
			} catch (Exception ex) {
				Log.d("error", "文件夹创建失败！");
			}
		}
		String filePath = dbPath + "/" + dbName;
		File filedb = new File(filePath);
		if (forceCopy && filedb.exists()) {
			filedb.delete();
		}
		// True only after a full copy; an existing file that is not forced gives false. A failed
		// copy leaves no file behind, so the next call copies again.
		if (!filedb.exists()) {
			// The output file is opened before the asset, so a missing asset still creates an
			// empty file, which the catch then deletes.
			try (OutputStream os = new FileOutputStream(filePath);
				 InputStream is = context.getAssets().open(dbName)) {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = is.read(buffer)) != -1) {
					os.write(buffer, 0, length);
				}
				success = true;
			} catch (IOException ioEx) {
				filedb.delete();
				Log.d("error", "数据库拷贝异常！");
			}
		}
		return success;
	}
}
