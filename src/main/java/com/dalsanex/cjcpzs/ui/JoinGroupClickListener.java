/*
 * Passes one group entry's "key" to activity.joinQqGroup; if the key is missing, an empty string
 * is passed.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

import org.json.JSONObject;

class JoinGroupClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;
	private final JSONObject qun;

	JoinGroupClickListener(SystemInfoActivity activity, JSONObject qun) {
		this.activity = activity;
		this.qun = qun;
	}

	@Override
	public void onClick(View v) {
		activity.joinQqGroup(qun.optString("key"));
	}
}
