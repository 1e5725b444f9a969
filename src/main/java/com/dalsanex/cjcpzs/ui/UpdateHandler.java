/*
 * Turns SystemInfoActivity's background results into UI actions on this handler's thread. Other
 * what values are ignored.
 */
package com.dalsanex.cjcpzs.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * 0: 网络错误；1: 版本信息；2: 反馈已提交；3: Q群列表
 */
class UpdateHandler extends Handler {
	final SystemInfoActivity activity;

	UpdateHandler(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(activity, "网络不给力！", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 1) {
			// obj is CheckNewCallback's JSONObject, and what 1 is only ever sent with a non-null
			// result.
			activity.showUpdateTip((JSONObject) msg.obj);
		} else if (msg.what == 2) {
			Toast.makeText(activity, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
			// The screen closes after the thank-you toast, so the feedback form is not left open.
			activity.finish();
		} else if (msg.what == 3) {
			activity.showQunList(msg.obj.toString());
		}
	}
}
