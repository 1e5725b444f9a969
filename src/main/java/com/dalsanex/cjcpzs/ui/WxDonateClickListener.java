/*
 * Opens WebViewActivity on the host's wxDonar page for the chosen amount. donarAmount[0] is -1
 * before any choice, which only shows a toast; otherwise it is the selected button's view id.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalsanex.cjcpzs.config.AppConfig;

import java.util.Map;

/**
 * 打开所选金额的微信收款码页面
 */
class WxDonateClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;
	private final int[] donarAmount;
	private final Map<Integer, String> wxQrcodeMap;

	WxDonateClickListener(SystemInfoActivity activity, int[] donarAmount, Map<Integer, String> wxQrcodeMap) {
		this.activity = activity;
		this.donarAmount = donarAmount;
		this.wxQrcodeMap = wxQrcodeMap;
	}

	@Override
	public void onClick(View v) {
		if (donarAmount[0] == -1) {
			Toast.makeText(activity, "请先选择打赏金额！", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "微信打赏");
		// The id is looked up in wxQrcodeMap; if button id B maps to value V, the URL is host +
		// "/html/wxDonar.html?amount=" + V.
		intent.putExtra("webUrl", AppConfig.getHost() + "/html/wxDonar.html?amount=" + wxQrcodeMap.get(donarAmount[0]));
		activity.startActivity(intent);
	}
}
