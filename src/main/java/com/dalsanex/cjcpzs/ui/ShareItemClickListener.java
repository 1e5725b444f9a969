/*
 * Dispatches a tap in the share list to a share target chosen by the row map's name, using the
 * url, title, description and image URL fixed at construction. qq and qzone call the activity's
 * share methods, wx and wxQ go through a WeChat API object, faceToFace opens a web page, and any
 * other name shows a toast naming the row's text. Each share call that throws is caught and
 * reported with a failure toast instead of crashing the list.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.util.AppUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;
	private final String url;
	private final String title;
	private final String description;
	private final String imageUrl;

	ShareItemClickListener(ShareActivity activity, String url, String title, String description, String imageUrl) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Adapter adapter = parent.getAdapter();
		Map item = (Map)adapter.getItem(position);
		Object name = item.get("name");
		// equals is called on the literal, so a null name falls through to the final toast.
		if("qq".equals(name)){
			try {
				activity.shareToQQ(url, title, description, this.imageUrl);
			} catch (Exception e) {
				Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
			}
		}else if("qzone".equals(name)){
			try {
				activity.shareToQZone(url, title, description, this.imageUrl);
			} catch (Exception e) {
				Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
			}
		}else if("wx".equals(name)){
			// The package is checked first, so no API object is created when com.tencent.mm is not
			// installed.
			if(!AppUtils.isAppInstalled(activity, "com.tencent.mm")){
				Toast.makeText(activity, "您的手机未安装微信！", Toast.LENGTH_SHORT).show();
			}else{
				try {
					IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
					api.registerApp("YOUR_WECHAT_APP_ID");
					// The wx and wxQ branches differ only in the int passed here: 0 for wx, 1 for
					// wxQ.
					activity.shareToWeChat(api, 0, description, url, title);
				} catch (Exception e) {
					Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}else if("wxQ".equals(name)){
			if(!AppUtils.isAppInstalled(activity, "com.tencent.mm")){
				Toast.makeText(activity, "您的手机未安装微信！", Toast.LENGTH_SHORT).show();
			}else{
				try {
					IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
					api.registerApp("YOUR_WECHAT_APP_ID");
					activity.shareToWeChat(api, 1, description, url, title);
				} catch (Exception e) {
					Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}else if("faceToFace".equals(name)){
			Intent intent = new Intent();
			intent.putExtra("webUrl", AppConfig.settings.get("host")+ "/html/apps/faceToFace.html");
			intent.putExtra("title", "扫码面对面");
			intent.setClass(activity, WebViewActivity.class);
			// Started without a request code, unlike the settings screens.
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, "赞不支持分享到"+item.get("text")+"!", Toast.LENGTH_SHORT).show();
		}
	}
}
