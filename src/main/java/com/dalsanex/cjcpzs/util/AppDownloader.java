/*
 * Wraps the platform DownloadManager so that a URL is enqueued only when it is not already
 * waiting, running or paused.
 */
package com.dalsanex.cjcpzs.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * 通过系统DownloadManager下载文件
 */
public class AppDownloader {
	public static final int STARTED = 1;
	public static final int DOWNLOADING = 2;
	private final DownloadManager downloadManager;

	public AppDownloader(Context context) {
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	/**
	 * 下载文件；同一地址正在下载时返回DOWNLOADING，否则加入下载队列并返回STARTED
	 */
	public int download(String url, String cnName, String fileName) {
		// An empty Query matches every download the manager knows, so the loop compares each row's
		// URI with url.
		Cursor cursor = downloadManager.query(new DownloadManager.Query());
		while (cursor.moveToNext()) {
			int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			// Any status other than successful or failed counts as in progress, so a URL that
			// finished or failed before is enqueued again.
			if (url.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)))
					&& status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
				// The cursor is closed on both exits so it is always released.
				cursor.close();
				return DOWNLOADING;
			}
		}
		cursor.close();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(cnName);
		// Saves into the shared Downloads directory under fileName. The notification shows during
		// the download and stays after it completes.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		downloadManager.enqueue(request);
		return STARTED;
	}
}
