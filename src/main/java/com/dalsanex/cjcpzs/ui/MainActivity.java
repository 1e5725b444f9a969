/*
 * Hosts MainFragment. Each time it is created it records the app version, builds a shared
 * AppDownloader and runs StartupConfigTask on the task pool. Results return through
 * messageHandler, and showUpdateDialog lets the user start a new version's download.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.dalsanex.cjcpzs.util.AppDownloader;
import com.dalsanex.cjcpzs.util.AppUtils;
import com.dalsanex.common.core.task.TaskExecutor;

import org.json.JSONObject;

/**
 * 主页：承载MainFragment，启动时向服务器读取配置
 */
public class MainActivity extends FragmentActivity {
	public static String appVersion;
	/**
	 * Static so that other classes reach it through getDataManager. It is null until the first
	 * onCreate, and it is built on the application context so it holds no activity.
	 */
	private static AppDownloader dataManager;

	Handler messageHandler = new MainHandler(this);

	public static AppDownloader getDataManager() {
		return dataManager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appVersion = AppUtils.getVersionName(this);
		dataManager = new AppDownloader(getApplicationContext());
		// On recreation the fragment manager restores MainFragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
		}
		TaskExecutor.execute(new StartupConfigTask(this));
	}

	/**
	 * 提示下载新版本
	 */
	void showUpdateDialog(JSONObject appInfo) {
		// The version text comes from the appInfo key named after the product, and a missing key
		// shows empty. The negative button only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setTitle("发现新版本")
				.setMessage("检测到新版本 v" + appInfo.optString("Android_nn_yhq") + "，是否立即下载？")
				.setPositiveButton("立即下载", new AppDownloadClickListener(this, appInfo))
				.setNegativeButton("以后再说", null)
				.show();
	}
}
