/*
 * Builds the settings list from ROWS, one map per row with the key under "name" and the label
 * under "text". Only "text" reaches the cells. Taps go to SettingItemClickListener, and the
 * settingDone button goes to SettingDoneClickListener.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.nanianshiba.yhq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置列表
 */
public class SettingActivity extends Activity {
	/**
	 * Each pair is a key then a label, and array order is screen order, so row position n is
	 * ROWS[n]; for example, position 2 is feedback.
	 */
	private static final String[][] ROWS = {{"autoCheckNew", "自动检查更新"}, {"checkNew", "检查新版本"},
			{"feedback", "意见反馈"}, {"qun", "QQ交流群"}, {"donar", "打赏支持"}, {"question", "常见问题"},
			{"warning", "免责声明"}, {"about", "关于我们"}};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_setting_list);
		setTitle("设置");
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		for (String[] row : ROWS) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("name", row[0]);
			item.put("text", row[1]);
			items.add(item);
		}
		ListView list = (ListView) findViewById(R.id.settingList);
		// SimpleAdapter copies each "text" value into text1 of the platform one-line layout.
		list.setAdapter(new SimpleAdapter(this, items, android.R.layout.simple_list_item_1,
				new String[]{"text"}, new int[]{android.R.id.text1}));
		list.setOnItemClickListener(new SettingItemClickListener(this));
		findViewById(R.id.settingDone).setOnClickListener(new SettingDoneClickListener(this));
	}
}
