/*
 * Posts the product name to the checkNew action with blocking HTTP, so it belongs off the main
 * thread. It sends updateHandler what 1 with the parsed JSONObject, or what 0 when parsing gives
 * null.
 */
package com.dalsanex.cjcpzs.ui;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.util.JsonUtils;
import com.dalsanex.common.core.http.HttpUtil;

import org.json.JSONObject;

/**
 * 向服务器查询最新版本
 */
class CheckNewCallback implements Runnable {
	final SystemInfoActivity activity;

	CheckNewCallback(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String body = "{\"productName\":\"Android_nn_yhq\"}";
		JSONObject result = JsonUtils.parseJson(HttpUtil.post(AppConfig.getHost() + "/sys/checkNew.action", body));
		activity.updateHandler.obtainMessage(result == null ? 0 : 1, result).sendToTarget();
	}
}
