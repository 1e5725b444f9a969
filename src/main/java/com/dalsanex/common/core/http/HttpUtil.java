/*
 * Sends a JSON body by POST over HttpURLConnection and returns the whole response text, or null on
 * any failure.
 */
package com.dalsanex.common.core.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	/**
	 * POST请求，body以json发送；headers形如"名称:值"。失败时返回null
	 */
	public static String post(String url, String body, String... headers) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Waits at most 10 s to connect and 15 s between reads; exceeding either throws, and
			// the method returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			for (String header : headers) {
				// Splits at the first colon, so "X-Token: a:b" sets X-Token to "a:b". A header
				// with no colon makes substring throw, which also ends in null.
				int pos = header.indexOf(':');
				conn.setRequestProperty(header.substring(0, pos).trim(), header.substring(pos + 1).trim());
			}
			OutputStream os = conn.getOutputStream();
			os.write(body.getBytes("UTF-8"));
			os.close();
			// Any status other than 200, including other 2xx codes, returns null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			is.close();
			// The body is decoded as UTF-8, whatever charset the server declares.
			return out.toString("UTF-8");
		} catch (Exception e) {
			Log.e("error", "请求失败：" + url + " " + e);
			return null;
		} finally {
			// Runs on the success, non-200 and exception paths alike, so the connection is always
			// released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
