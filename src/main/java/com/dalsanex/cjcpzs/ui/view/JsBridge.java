/*
 * Gives page scripts in a WebView one string-in, string-out entry point. callAndroid parses its
 * argument as JSON, reads the method field and runs the matching branch. The branches show toasts,
 * read or write the clipboard, or start activities with extras copied from the JSON. Others start
 * downloads, answer app and package queries, open external URIs, or close or restart the app.
 * Query branches return a string, while the others, unknown methods and JSON errors return null.
 */
package com.dalsanex.cjcpzs.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.util.AppDownloader;
import com.dalsanex.cjcpzs.util.AppUtils;
import com.dalsanex.cjcpzs.util.NetworkUtils;
import com.dalsanex.cjcpzs.ui.MainActivity;
import com.dalsanex.cjcpzs.ui.ShareActivity;
import com.dalsanex.cjcpzs.ui.SystemInfoActivity;
import com.dalsanex.cjcpzs.ui.WebViewActivity;
import com.dalsanex.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jsbrige
 */
public class JsBridge {

	Context context;
	private WebView webView;

	public JsBridge(Context context, WebView webView) {
		this.webView = webView;
		this.context = context;
	}

	/**
	 * Js接口，参数为带 method 字段的 JSON 字符串
	 */
	@JavascriptInterface
	public String callAndroid(String param) {
		// get throws JSONException when method is absent, which lands in the catch. A method value
		// that is not one of these strings matches no branch.
		JSONObject jsonObject = JsonUtils.parseJson(param);
		try {
			Object method = jsonObject.get("method");
			if ("alert".equals(method)) {
				Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
			} else if ("joinQQQun".equals(method)) {
				Intent intent = new Intent();
				intent.setClass(context, SystemInfoActivity.class);
				intent.putExtra("name", "qun");
				intent.putExtra("qunAppName", jsonObject.getString("qunAppName"));
				intent.putExtra("title", "qq交流群");
				context.startActivity(intent);
			} else if ("share".equals(method)) {
				Intent intent = new Intent();
				intent.setClass(context, ShareActivity.class);
				intent.putExtra("slogan", jsonObject.getString("slogan"));
				intent.putExtra("shareUrl", jsonObject.getString("url"));
				intent.putExtra("shareIcon", jsonObject.getString("shareIcon"));
				intent.putExtra("shareTitle", jsonObject.getString("shareTitle"));
				intent.putExtra("shareDescription", jsonObject.getString("shareDescription"));
				intent.putExtra("title", jsonObject.getString("title"));
				intent.putExtra("showFaceToFace", false);
				intent.putExtra("name", "share");
				context.startActivity(intent);
			} else if ("getClipBoardText".equals(method)) {
				ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				CharSequence text = cm.getText();
				// An empty clipboard yields "" rather than null, so the page can tell it apart
				// from an unknown method.
				return text == null ? "" : text.toString();
			} else if ("copyToClipBoard".equals(method)) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(jsonObject.getString("textToCopy"));
			} else if ("clearClipBoard".equals(method)) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(null);
			} else if ("openDonar".equals(method)) {
				// The gate compares by identity against Boolean.FALSE. A missing setting or any
				// other value lets the donation screen open.
				if (AppConfig.settings.get("showDonar") != null && AppConfig.settings.get("showDonar") == Boolean.FALSE) {
					Toast.makeText(context, "打赏通道已经关闭！", Toast.LENGTH_SHORT).show();
					return "";
				}
				Intent intent = new Intent();
				intent.setClass(context, SystemInfoActivity.class);
				intent.putExtra("name", "donar");
				intent.putExtra("title", jsonObject.getString("title"));
				context.startActivity(intent);
			} else if ("download".equals(method)) {
				int result = MainActivity.getDataManager().download(jsonObject.getString("fileUrl"),
						jsonObject.getString("fileCnName"), jsonObject.getString("fileName"));
				// When the data manager reports DOWNLOADING, only the in-progress toast is shown
				// and "" is returned. Any other result shows the start toast and falls through to
				// null.
				if (result == AppDownloader.DOWNLOADING) {
					Toast.makeText(context, "正在下载......", Toast.LENGTH_SHORT).show();
					return "";
				}
				Toast.makeText(context, "开始下载" + jsonObject.getString("fileCnName") + "！", Toast.LENGTH_SHORT).show();
			} else if ("openOtherApp".equals(method)) {
				AppUtils.openApp(context, jsonObject.getString("packageName"));
			} else if ("getAppName".equals(method)) {
				return AppUtils.getAppName(context);
			} else if ("getPackageName".equals(method)) {
				return AppUtils.getPackageInfo(context).applicationInfo.packageName;
			} else if ("getAppVersionCode".equals(method)) {
				// Concatenation turns the int version code into a string, e.g. 12 becomes "12".
				return AppUtils.getVersionCode(context) + "";
			} else if ("getChannel".equals(method)) {
				return AppUtils.getMetaData(context, "BaiduMobAd_CHANNEL");
			} else if ("getAppVersionName".equals(method)) {
				return AppUtils.getVersionName(context);
			} else if ("openFeedBlock".equals(method)) {
			} else if ("openTaoBao".equals(method)) {
				if (AppUtils.isAppInstalled(context, "com.taobao.taobao")) {
					String url = jsonObject.getString("url");
					String targetUrl = "taobao://" + url.split("//")[1];
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(targetUrl);
					intent.setData(content_url);
					context.startActivity(intent);
				} else {
					// Otherwise the URL opens in WebViewActivity, which receives only the display
					// extras the page actually sent.
					String url = jsonObject.getString("url");
					Intent intent = new Intent();
					if (jsonObject.has("showClose"))
						intent.putExtra("showClose", jsonObject.getBoolean("showClose"));
					if (jsonObject.has("showTitle"))
						intent.putExtra("showTitle", jsonObject.getBoolean("showTitle"));
					if (jsonObject.has("rgba"))
						intent.putExtra("rgba", jsonObject.getString("rgba"));
					if (jsonObject.has("fullScreen"))
						intent.putExtra("fullScreen", jsonObject.getBoolean("fullScreen"));
					if (jsonObject.has("title"))
						intent.putExtra("title", jsonObject.getString("title"));
					intent.putExtra("webUrl", url);
					intent.setClass(context, WebViewActivity.class);
					context.startActivity(intent);
				}
			} else if ("openFeedPinDao".equals(method)) {
			} else if ("checkAppInstall".equals(method)) {
				// For packages "a,b,c" with only b installed, the loop builds "0,1,0," and
				// substring cuts the trailing comma, giving "0,1,0". An empty packages string
				// splits into one empty name, giving a single digit.
				String packages = jsonObject.getString("packages");
				String[] arr = packages.split(",");
				String str = "";
				for (int i = 0; i < arr.length; i++) {
					if (AppUtils.isAppInstalled(context, arr[i])) {

						str += "1,";
					} else {
						str += "0,";
					}
				}
				return str.substring(0, str.length() - 1);
			} else if ("viewInBrowser".equals(method)) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(jsonObject.getString("url")));
				context.startActivity(intent);
			} else if ("openWeiXin".equals(method)) {
				String textToCopy = jsonObject.getString("textToCopy");
				String alertMsg = jsonObject.getString("alertMsg");
				// The toast is shown and the text copied before the other app opens, so the copied
				// text is already on the clipboard when it appears.
				Toast.makeText(context, alertMsg, Toast.LENGTH_LONG).show();
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(textToCopy);
				AppUtils.openWeChat(context);
			} else if ("openQQ".equals(method)) {
				// The qqNumber value is inserted as-is into the uin parameter of a fixed URI.
				Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + jsonObject.getString("qqNumber") + "&version=1&src_type=web&web_src=oicqzone.com");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			} else if ("closeWin".equals(method)) {
				((Activity) context).finish();
			} else if ("refresh".equals(method)) {
				// Returns "0" with a toast when offline, so the page can tell that no restart
				// happened.
				if (!NetworkUtils.isNetworkConnected(context)) {
					Toast.makeText(context, "网络未连接，请检查您的网络再试！", Toast.LENGTH_SHORT).show();
					return "0";
				}
				// Restarts by launching the app's own launch intent with CLEAR_TOP, which removes
				// activities above an existing instance of that activity in the task.
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			} else if ("viewInWebView".equals(method)) {
				// This branch sends the same extras as the fallback above. Each of showClose,
				// showTitle, rgba, fullScreen and title is copied only if present, and webUrl is
				// always set.
				String url = jsonObject.getString("url");
				Intent intent = new Intent();
				if (jsonObject.has("showClose"))
					intent.putExtra("showClose", jsonObject.getBoolean("showClose"));
				if (jsonObject.has("showTitle"))
					intent.putExtra("showTitle", jsonObject.getBoolean("showTitle"));
				if (jsonObject.has("rgba"))
					intent.putExtra("rgba", jsonObject.getString("rgba"));
				if (jsonObject.has("fullScreen"))
					intent.putExtra("fullScreen", jsonObject.getBoolean("fullScreen"));
				if (jsonObject.has("title"))
					intent.putExtra("title", jsonObject.getString("title"));
				intent.putExtra("webUrl", url);
				intent.setClass(context, WebViewActivity.class);
				context.startActivity(intent);
			}
		} catch (JSONException e) {
			// Parse errors and missing required keys end here: the stack trace is printed and null
			// is returned.
			e.printStackTrace();
		}
		// Action branches that did not return earlier and unknown methods all end with null.
		return null;

	}

}
