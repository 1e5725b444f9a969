/*
 * Dialog button listener that downloads the app described by a JSON record. It shows a toast
 * first, then hands the url, the app_cnname display name and the app_name value to AppDownloader.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.dalsanex.cjcpzs.util.AppDownloader;

import org.json.JSONException;
import org.json.JSONObject;

class AppDownloadClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final JSONObject appInfo;

    AppDownloadClickListener(MainActivity activity, JSONObject appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing key throws JSONException, which is only logged. If just "url" is missing, the
        // toast has already appeared before the failure stops the download.
        try {
            Toast.makeText(activity, "正在下载" + appInfo.getString("app_cnname") + "！", Toast.LENGTH_SHORT).show();
            AppDownloader downloader = new AppDownloader(activity);
            downloader.download(appInfo.getString("url"), appInfo.getString("app_cnname"), appInfo.getString("app_name"));
        } catch (JSONException e) {
            Log.e("error=", e.getMessage());
        }
    }
}
