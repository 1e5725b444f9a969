/*
 * Parses JSON text into org.json objects and converts them into plain HashMap and ArrayList trees.
 * jsonObjectToMap and jsonArrayToList call each other for nested objects and arrays and keep
 * scalars as org.json returns them, so a JSON null stays JSONObject.NULL.
 */
package com.dalsanex.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	public static Map jsonToMap(JSONObject json) {
		// Needs a non-null object, so a null from parseJson must be checked first.
		return jsonObjectToMap(json);
	}

	/**
	 * 解析json字符串
	 */
	public static JSONObject parseJson(String str) {
		JSONObject rs = null;
		try {
			rs = new JSONObject(str);
		} catch (JSONException jsonEx) {
			Log.e("error", "非标准json字符串:" + str);
		} catch (Exception exc) {
			Log.e("error", "json字符串转换成json对象异常:" + exc.getMessage());
		}
		// Null for null input or for text that is not a JSON object, after logging it.
		return rs;
	}

	/**
	 * json转成map
	 */
	private static Map jsonObjectToMap(JSONObject object) {
		Map result = new HashMap();
		// A JSONException stops the loop, and the entries gathered so far are returned.
		try {
			for (Iterator itr = object.keys(); itr.hasNext();) {
				String key = (String) itr.next();
				Object value = object.get(key);
				if (value instanceof JSONArray) {
					result.put(key, jsonArrayToList((JSONArray) value));
				} else if (value instanceof JSONObject) {
					result.put(key, jsonObjectToMap((JSONObject) value));
				} else {
					result.put(key, value);
				}
			}
		} catch (JSONException e) {
			Log.d("error", "json转map出错！");
		}
		return result;
	}

	/**
	 * 将json数组信息组装成list
	 */
	private static List jsonArrayToList(JSONArray array) {
		List result = new ArrayList();
		try {
			for (int i = 0; i < array.length(); i++) {
				// Objects become maps and arrays lists; other elements are stored unchanged.
				Object value = array.get(i);
				if (value instanceof JSONArray) {
					result.add(jsonArrayToList((JSONArray) value));
				} else if (value instanceof JSONObject) {
					result.add(jsonObjectToMap((JSONObject) value));
				} else {
					result.add(value);
				}
			}
		} catch (JSONException e) {
			Log.d("error", "json转map出错！");
		}
		return result;
	}
}
