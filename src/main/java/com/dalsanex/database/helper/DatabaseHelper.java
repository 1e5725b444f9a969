/*
 * Wraps SQLiteOpenHelper to open one database file and run raw SQL, returning rows as lists of
 * maps keyed by column name. The constructor leaves a writable handle in the database field, which
 * query, queryAsStrings, execute and closeDatabase share. When the version rises, onUpgrade
 * replaces the file with the same-named assets copy; onCreate leaves a new file empty.
 */
package com.dalsanex.database.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.dalsanex.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {
	private String dbPath = "/data/data/";
	private SQLiteDatabase database;
	private Context context;
	private String dbName;

	public DatabaseHelper(Context context, String name, String dbName,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, dbName, factory, version);
		this.context = context;
		// The folder SQLiteOpenHelper opens dbName in; onUpgrade passes it as the target directory
		// for the assets copy.
		dbPath = context.getDatabasePath(dbName).getParent();
		this.dbName = dbName;
		// Opening here runs onCreate or onUpgrade before any query; the helper is then closed and
		// reopened so the field holds a fresh writable handle.
		initDatabase();
		openWritableDatabase();
	}

	/**
	 * 初始化数据库
	 */
	private void initDatabase() {
		database = getWritableDatabase();
		close();
	}

	/**
	 * 查询数据库
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected List query(String sql, String... args) {
		List allData = null;
		// From API 11 each value keeps its SQLite storage class; older devices fall back to
		// queryAsStrings.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			allData = new ArrayList();
			Cursor cursor = database.rawQuery(sql, args);
			Log.d("sql=", sql);
			int columnLength = cursor.getColumnCount();
			// 将数据库读取的数据保存到List对象中
			while (cursor.moveToNext()) {
				Map data = new HashMap();
				for (int i = 0; i < columnLength; i++) {
					// Integers become Long, floats are narrowed to Float and blobs stay byte
					// arrays, so a row id=8, parametervalue='3' gives {id=8L, parametervalue="3"};
					// a repeated column name keeps the last value.
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						data.put(cursor.getColumnName(i), null);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						data.put(cursor.getColumnName(i), cursor.getBlob(i));
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						data.put(cursor.getColumnName(i), cursor.getFloat(i));
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						data.put(cursor.getColumnName(i), cursor.getLong(i));
						break;
					case Cursor.FIELD_TYPE_STRING:
						data.put(cursor.getColumnName(i), cursor.getString(i));
						break;
					}
				}
				allData.add(data);
			}
			cursor.close();
		} else {
			allData = queryAsStrings(sql, args);
		}
		return allData;
	}

	/**
	 * 将所有非空字段作为字符串来接收
	 */
	protected List queryAsStrings(String sql, String... args) {
		List allData = new ArrayList();
		Cursor cursor = database.rawQuery(sql, args);
		Log.d("sql=", sql);
		int columnLength = cursor.getColumnCount();
		while (cursor.moveToNext()) {
			Map data = new HashMap();
			for (int i = 0; i < columnLength; i++) {
				// Non-null values of any type are read with getString, so numbers come back as
				// their text.
				if (cursor.isNull(i)) {
					data.put(cursor.getColumnName(i), null);
				} else {
					data.put(cursor.getColumnName(i), cursor.getString(i));
				}
			}
			allData.add(data);
		}
		cursor.close();
		return allData;
	}

	protected void openWritableDatabase() {
		database = getWritableDatabase();
	}

	public void closeDatabase() {
		database.close();
	}

	/**
	 * 执行sql语句
	 */
	protected boolean execute(String sql, String[] args) {
		// SQL errors propagate from execSQL, so the log line and the true result happen only after
		// the statement succeeds.
		database.execSQL(sql, args);
		Log.d("sql=", sql);
		return true;
	}

	/**
	 * 数据库回调实现方法
	 */
	@Override
	public void onConfigure(SQLiteDatabase db) {

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int fromOldVersion, int toNewVersion) {
		// Runs inside getWritableDatabase when the requested version exceeds the stored one;
		// forceCopy makes the copy delete the existing file first.
		if (fromOldVersion < toNewVersion) {
			AppUtils.copyDatabaseFromAssets(context, dbPath, dbName, true);
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {

	}
}
