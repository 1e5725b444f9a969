/*
 * Offers share targets in a grid for the page given by the shareUrl, shareTitle, shareDescription
 * and shareIcon extras, which it hands to ShareItemClickListener. shareToQQ, shareToQZone and
 * shareToWeChat are package-visible entry points. The QQ and QZone methods use tencent, so they
 * need onCreate to have run. QQ results go to QqShareListener, and QZone shares run as
 * QzoneShareRunnable on the UI thread.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.nanianshiba.yhq.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享到QQ、QQ空间、微信
 */
public class ShareActivity extends Activity {
	private Tencent tencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_share);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("title"));
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		addItem(items, "qq", "QQ好友");
		addItem(items, "qzone", "QQ空间");
		addItem(items, "wx", "微信好友");
		addItem(items, "wxQ", "朋友圈");
		// The optional item is always added last, so the first four grid positions stay fixed: 0
		// qq, 1 qzone, 2 wx, 3 wxQ.
		if (intent.getBooleanExtra("showFaceToFace", false)) {
			addItem(items, "faceToFace", "面对面");
		}
		GridView grid = (GridView) findViewById(R.id.shareGrid);
		grid.setAdapter(new SimpleAdapter(this, items, android.R.layout.simple_list_item_1,
				new String[]{"text"}, new int[]{android.R.id.text1}));
		grid.setOnItemClickListener(new ShareItemClickListener(this, intent.getStringExtra("shareUrl"),
				intent.getStringExtra("shareTitle"), intent.getStringExtra("shareDescription"), intent.getStringExtra("shareIcon")));
	}

	/**
	 * Builds one grid cell map with the key under "name" and the label under "text".
	 */
	private void addItem(List<Map<String, String>> items, String name, String text) {
		Map<String, String> item = new HashMap<String, String>();
		item.put("name", name);
		item.put("text", text);
		items.add(item);
	}

	/**
	 * Collects the keys that both QQ methods send: title, summary taken from the description, and
	 * targetUrl.
	 */
	private Bundle shareParams(String url, String title, String description) {
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("summary", description);
		params.putString("targetUrl", url);
		return params;
	}

	void shareToQQ(String url, String title, String description, String imageUrl) {
		Bundle params = shareParams(url, title, description);
		params.putInt("req_type", 1);
		// QQ takes a single image URL string here, while shareToQZone sends the same key as a
		// list.
		params.putString("imageUrl", imageUrl);
		params.putString("appName", getString(R.string.app_name));
		tencent.shareToQQ(this, params, new QqShareListener(this));
	}

	void shareToQZone(String url, String title, String description, String imageUrl) {
		Bundle params = shareParams(url, title, description);
		params.putInt("req_type", 1);
		ArrayList<String> images = new ArrayList<String>();
		images.add(imageUrl);
		params.putStringArrayList("imageUrl", images);
		// runOnUiThread moves the share to the UI thread, so this method may be called from any
		// thread.
		runOnUiThread(new QzoneShareRunnable(this, tencent, params));
	}

	/**
	 * scene 0: 微信好友，1: 朋友圈
	 */
	void shareToWeChat(IWXAPI api, int scene, String description, String url, String title) {
		// Takes description before url and title, unlike the QQ methods. The page URL is wrapped
		// in a WXWebpageObject inside the message.
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
		message.title = title;
		message.description = description;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond suffix gives requests sent at different times different transaction
		// strings.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		// Any scene other than 0, such as 1 or 7, selects WXSceneTimeline.
		req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}
}
