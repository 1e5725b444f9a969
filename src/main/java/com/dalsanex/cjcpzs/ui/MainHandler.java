/*
 * Handler for MainActivity that reacts only to code 8, passing the message's JSONObject to
 * showUpdateDialog. StartupConfigTask posts that code when a newer version is reported; other
 * codes are ignored.
 */
package com.dalsanex.cjcpzs.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 8) {
            JSONObject jsonObject = (JSONObject) msg.obj;
            activity.showUpdateDialog(jsonObject);
        }
    }
}
