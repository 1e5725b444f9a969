/*
 * Mirrors app parameters between the systeminfo table of cjcpzs.db and the in-memory
 * AppConfig.settings map. loadParameters copies every row into the map, updateParameter writes the
 * database and then the map, and clear closes the database.
 */
package com.dalsanex.cjcpzs.config2;

import android.content.Context;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.dao.SystemInfoDao;

import java.util.List;
import java.util.Map;

/**
 * 本地参数：systeminfo表与AppConfig.settings
 */
public class ParameterStore {
	private final SystemInfoDao dao;

	public ParameterStore(Context context) {
		dao = new SystemInfoDao(context, "systeminfo", "cjcpzs.db", null);
	}

	/**
	 * 将数据库中的参数载入AppConfig.settings
	 */
	public void loadParameters() {
		List rows = dao.initDatabase();
		for (Object row : rows) {
			Map data = (Map) row;
			// If a name appears in two rows, the value from the later row stays in the map.
			AppConfig.settings.put(data.get("parametername"), data.get("parametervalue"));
		}
	}

	/**
	 * 保存参数到数据库和AppConfig.settings
	 */
	public void updateParameter(String name, String value) {
		dao.updateParameter(name, value);
		AppConfig.settings.put(name, value);
	}

	public void clear() {
		dao.closeDatabase();
	}
}
