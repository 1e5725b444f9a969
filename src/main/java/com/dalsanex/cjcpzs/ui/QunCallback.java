/*
 * Posts the group-list request with blocking HTTP and passes the raw reply string to updateHandler
 * as what 3, or what 0 when it fails. The app name comes from the qunAppName extra, or is
 * Android_nn_yhq when that extra is absent.
 */
package com.dalsanex.cjcpzs.ui;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.common.core.http.HttpUtil;

import org.json.JSONObject;

/**
 * 向服务器读取Q群列表
 */
class QunCallback implements Runnable {
	final SystemInfoActivity activity;

	QunCallback(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String qunAppName = activity.getIntent().getStringExtra("qunAppName");
		// quote escapes the name, so any extra value still yields a valid JSON string.
		String body = "{\"qunAppName\":" + JSONObject.quote(qunAppName == null ? "Android_nn_yhq" : qunAppName) + "}";
		String result = HttpUtil.post(AppConfig.getHost() + "/sys/qunList.action", body);
		activity.updateHandler.obtainMessage(result == null ? 0 : 3, result).sendToTarget();
	}
}
