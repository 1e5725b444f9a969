// Stand-in for the WeChat SDK's WXAPIFactory class (the real SDK can't be had here): hands out an IWXAPI that logs what it is handed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		Log.i(StubWXAPI.TAG, "createWXAPI appId=" + appId + " checkSignature=" + checkSignature);
		return new StubWXAPI(appId);
	}
}

class StubWXAPI implements IWXAPI {
	static final String TAG = "WXAPIStub";

	private final String appId;

	StubWXAPI(String appId) {
		this.appId = appId;
	}

	/**
	 * Here registerApp and sendReq only log and always return true, and createWXAPI ignores
	 * checkSignature; the real SDK hands requests to the installed WeChat app.
	 */
	@Override
	public boolean registerApp(String appId) {
		Log.i(TAG, "registerApp appId=" + appId + " (created for " + this.appId + ")");
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (req instanceof SendMessageToWX.Req) {
			SendMessageToWX.Req r = (SendMessageToWX.Req) req;
			WXMediaMessage m = r.message;
			String url = null;
			if (m != null && m.mediaObject instanceof WXWebpageObject) {
				url = ((WXWebpageObject) m.mediaObject).webpageUrl;
			}
			Log.i(TAG, "sendReq scene=" + r.scene
					+ " title=" + (m == null ? null : m.title)
					+ " description=" + (m == null ? null : m.description)
					+ " url=" + url);
		} else {
			Log.i(TAG, "sendReq " + req);
		}
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra("errCode")) {
			Log.i(TAG, "handleIntent: nothing to handle");
			return false;
		}
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = intent.getIntExtra("errCode", 0);
		Log.i(TAG, "handleIntent errCode=" + resp.errCode);
		if (handler != null) {
			handler.onResp(resp);
		}
		return true;
	}
}
