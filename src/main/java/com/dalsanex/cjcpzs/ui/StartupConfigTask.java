/*
 * Startup task that posts device and app details to a fixed config endpoint and copies selected
 * fields of the reply into the shared AppConfig.settings map. If the autoCheckNew setting is at
 * least 5 and the reply reports a newer version, it posts code 8 with the reply to the activity's
 * messageHandler. Every exception is caught and logged, so startup continues with whatever
 * settings were written before the failure.
 */
package com.dalsanex.cjcpzs.ui;

import android.provider.Settings;
import android.util.Log;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.util.AppUtils;
import com.dalsanex.common.core.http.HttpUtil;
import com.dalsanex.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class StartupConfigTask implements Runnable {
	final MainActivity activity;

	StartupConfigTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		String configUrl = "https://www.app-host.example/sys/appClientStart.action";
		JSONObject obj = new JSONObject();
		try {
			// The device's ANDROID_ID is sent as userName in the request.
			String android_id = Settings.Secure.getString(
					activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			obj.put("clientId", "demo-vendor.android.app").put("productName", "Android_nn_yhq")
					.put("userName", android_id)
					.put("osVersion", AppUtils.getDeviceInfo())
					.put("channel", AppUtils.getMetaData(activity,"BaiduMobAd_CHANNEL"))
					.put("versionCode", AppUtils.getVersionCode(activity))
					.put("versionName", AppUtils.getVersionName(activity))
					.put("appCnName", AppUtils.getAppName(activity));
			String result = HttpUtil.post(configUrl, obj.toString());
			JSONObject result_obj = JsonUtils.parseJson(result);

			// JSONObject.get throws on a missing key. A reply lacking a field therefore stops at
			// that put: earlier settings stay written and later ones keep their old values.
			AppConfig.settings.put("showDonar", result_obj.get("showDonar"));
			AppConfig.settings.put("showBkAd", result_obj.get("showBkAd"));
			AppConfig.settings.put("bkTitle", result_obj.get("bkTitle"));
			AppConfig.settings.put("adPlatform", result_obj.get("adPlatform"));/*广告平台*/

			AppConfig.settings.put("showAppList", result_obj.get("showAppList"));

			//腾讯广告appid
			AppConfig.settings.put("gdtAppId", result_obj.get("gdtAppId"));
			AppConfig.settings.put("gdtKaiPingId", result_obj.get("gdtKaiPingId"));
			AppConfig.settings.put("gdtBannerId", result_obj.get("gdtBannerId"));
			AppConfig.settings.put("kfQQ", result_obj.get("kfQQ"));
			AppConfig.settings.put("kfEmail", result_obj.get("kfEmail"));
			// The reply's "server" field is stored under "host".
			AppConfig.settings.put("host", result_obj.get("server"));/*服务器地址*/
			AppConfig.settings.put("showQun", result_obj.get("showQun"));
			AppConfig.settings.put("notShowQunQuDao", result_obj.get("notShowQunQuDao"));
			//百度信息流广告配置
			AppConfig.settings.put("showBdFeed", result_obj.get("showBdFeed"));
			AppConfig.settings.put("bdFeedAppsid", result_obj.get("bdFeedAppsid"));
			AppConfig.settings.put("bdFeedBlockId", result_obj.get("bdFeedBlockId"));
			AppConfig.settings.put("bdFeedChannel", result_obj.get("bdFeedChannel"));
			AppConfig.settings.put("webViewAdStyle", result_obj.get("webViewAdStyle"));
			//检查版本更新;
			int autoCheckNew = Integer.parseInt(AppConfig.settings.get("autoCheckNew").toString());
			if (autoCheckNew >= 5) {
				// The newest version is read from a key named after the product itself.
				String newVersionStr = result_obj.getString("Android_nn_yhq");
				// Only a positive compareVersion result, with the reported version passed first,
				// posts the update message.
				if (AppUtils.compareVersion(newVersionStr, MainActivity.appVersion) > 0) {
					activity.messageHandler.obtainMessage(8, result_obj).sendToTarget();
				}
			}
			List<String[]> list = new ArrayList<>();
			list.add(new String[]{result_obj.getString("adPlatform"), "adPlatform"});
			list.add(new String[]{result_obj.getString("splashAdFrequency"), "splashAdFrequency"});
			list.add(new String[]{result_obj.getString("gdtAppId"), "gdtAppId"});
			list.add(new String[]{result_obj.getString("gdtKaiPingId"), "gdtKaiPingId"});
			list.add(new String[]{result_obj.getString("gdtBannerId"), "gdtBannerId"});
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" for the log call.
			Log.e("错误：", String.valueOf(e.getMessage()));
		}
	}
}
