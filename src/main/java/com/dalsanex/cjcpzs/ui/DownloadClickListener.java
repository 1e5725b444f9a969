/*
 * Starts the download that the update server's JSON describes. It uses url as the source,
 * app_cnname as title and app_name as file name, and optString gives "" for a missing key.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;
import android.widget.Toast;

import com.dalsanex.cjcpzs.util.AppDownloader;

import org.json.JSONObject;

class DownloadClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;
	private final JSONObject updateServer;

	DownloadClickListener(SystemInfoActivity activity, JSONObject updateServer) {
		this.activity = activity;
		this.updateServer = updateServer;
	}

	@Override
	public void onClick(View v) {
		String cnName = updateServer.optString("app_cnname");
		Toast.makeText(activity, "正在下载" + cnName + "！", Toast.LENGTH_SHORT).show();
		new AppDownloader(activity).download(updateServer.optString("url"), cnName, updateServer.optString("app_name"));
		// The download's return code is ignored, so the screen closes even when that URL is
		// already downloading.
		activity.finish();
	}
}
