/*
 * Serves as both the submit listener and the background task. onClick trims the text, rejects
 * empty input, and starts run only while submitting[0] is 0, so taps during a request send
 * nothing. run posts the text, clears the flag, and reports what 2 or 0.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.common.core.http.HttpUtil;
import com.dalsanex.common.core.task.TaskExecutor;

import org.json.JSONObject;

/**
 * 提交反馈；submitting[0]为1时正在提交
 */
class FeedbackClickListener implements View.OnClickListener, Runnable {
	final SystemInfoActivity activity;
	private final EditText contentEt;
	private final int[] submitting;
	/**
	 * onClick writes this on the main thread, and run reads it on a pool thread.
	 */
	private String content;

	FeedbackClickListener(SystemInfoActivity activity, EditText contentEt, int[] submitting) {
		this.activity = activity;
		this.contentEt = contentEt;
		this.submitting = submitting;
	}

	@Override
	public void onClick(View v) {
		content = contentEt.getText().toString().trim();
		if ("".equals(content)) {
			Toast.makeText(activity, "请输入您的意见！", Toast.LENGTH_SHORT).show();
		} else if (submitting[0] == 0) {
			submitting[0] = 1;
			TaskExecutor.execute(this);
		}
	}

	@Override
	public void run() {
		// JSONObject.quote escapes and wraps the text, so quotes or newlines still give valid
		// JSON.
		String body = "{\"productName\":\"Android_nn_yhq\",\"content\":" + JSONObject.quote(content) + "}";
		String result = HttpUtil.post(AppConfig.getHost() + "/sys/feedback.action", body);
		// The flag is cleared before the message is sent, so a failed request still lets the user
		// submit again.
		submitting[0] = 0;
		activity.updateHandler.obtainMessage(result == null ? 0 : 2, result).sendToTarget();
	}
}
