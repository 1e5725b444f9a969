/*
 * Opens a screen for the tapped settings row, chosen by the row map's name: question opens a help
 * web page, and any other name opens SystemInfoActivity with that name.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dalsanex.cjcpzs.config.AppConfig;

import java.util.Map;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity owner;

	SettingItemClickListener(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		Adapter adapter = parent.getAdapter();
		Map item = (Map)adapter.getItem(position);
		// Rows must carry name and text entries; a missing name throws on toString.
		String name = item.get("name").toString();
		if("question".equals(name)){//帮助webview
			String webUrl = AppConfig.settings.get("host")+ "/html/commonQuestion.html";
			intent.putExtra("webUrl", webUrl);
			intent.putExtra("title", item.get("text").toString());
			intent.setClass(owner, WebViewActivity.class);
		}else{
			intent.setClass(owner, SystemInfoActivity.class);
			intent.putExtra("title", item.get("text").toString());
			intent.putExtra("name", name);
		}
		// Both targets start with request code 0, so their results come back to the settings
		// activity.
		owner.startActivityForResult(intent, 0);
	}
}
