/*
 * Reads and writes the systeminfo table through DatabaseHelper, whose constructor opens the
 * database at AppConfig.dbVersion; raising that version makes the helper replace the file from
 * assets.
 */
package com.dalsanex.cjcpzs.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.database.helper.DatabaseHelper;

import java.util.List;

public class SystemInfoDao extends DatabaseHelper {
	private static String SELECT_SYSTEM_INFO = "select * from systeminfo where flag='sys'";
	private static String UPDATE_PARAMETER_SQL = "update systeminfo set parametervalue=? where parametername=?";
	private static String INCREMENT_ID8_SQL = "update systeminfo set parametervalue=parametervalue+1 where id=8";
	private static String INCREMENT_ID5_SQL = "update systeminfo set parametervalue=parametervalue+1 where id=5";

	public SystemInfoDao(Context context, String name, String dbName, SQLiteDatabase.CursorFactory factory) {
		super(context, name, dbName, factory, AppConfig.dbVersion);
	}

	/**
	 * 初始化数据
	 */
	public List initDatabase() {
		// Each row flagged 'sys' becomes one map from column name to value.
		return query(SELECT_SYSTEM_INFO);
	}

	/**
	 * 更新参数
	 */
	public void updateParameter(String name, String value) {
		// Arguments follow placeholder order, value first and then name; a name matching no row
		// changes nothing and raises no error.
		execute(UPDATE_PARAMETER_SQL, new String[] { value, name });
	}
}
