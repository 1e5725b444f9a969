/*
 * Opens WebViewActivity on the host's qunTuiGuang page with a fixed title. The host is read from
 * AppConfig.getHost at click time, so a changed host setting applies on the next click.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;

import com.dalsanex.cjcpzs.config.AppConfig;

/**
 * 打开Q群推广页
 */
class TuiGuangClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;

	TuiGuangClickListener(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "Q群推广");
		intent.putExtra("webUrl", AppConfig.getHost() + "/html/qunTuiGuang.html");
		activity.startActivity(intent);
	}
}
