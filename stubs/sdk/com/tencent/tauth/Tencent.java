// Stand-in for the QQ SDK's Tencent class (the real SDK can't be had here): logs what it is handed and reports completion.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class Tencent {
	private static final String TAG = "TencentStub";

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		Log.i(TAG, "createInstance appId=" + appId);
		return new Tencent(appId);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		Log.i(TAG, "shareToQQ appId=" + appId + " params=" + params);
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		Log.i(TAG, "shareToQzone appId=" + appId + " params=" + params);
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}
}
