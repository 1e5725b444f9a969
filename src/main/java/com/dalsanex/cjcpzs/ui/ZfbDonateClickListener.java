/*
 * Hands the code string for the chosen amount to the Alipay app through an alipayqr deep link. It
 * shares donarAmount with the amount buttons: -1 means nothing is chosen yet, and any other value
 * is a view id looked up in zfbQrcodeMap.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

/**
 * 用支付宝扫所选金额的收款码
 */
class ZfbDonateClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;
	private final int[] donarAmount;
	private final Map<Integer, String> zfbQrcodeMap;

	ZfbDonateClickListener(SystemInfoActivity activity, int[] donarAmount, Map<Integer, String> zfbQrcodeMap) {
		this.activity = activity;
		this.donarAmount = donarAmount;
		this.zfbQrcodeMap = zfbQrcodeMap;
	}

	@Override
	public void onClick(View v) {
		if (donarAmount[0] == -1) {
			Toast.makeText(activity, "请先选择打赏金额！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Uri.encode escapes the looked-up string so that its characters survive as the qrcode
		// query value.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(zfbQrcodeMap.get(donarAmount[0]))));
		// When no app handles the link, startActivity throws ActivityNotFoundException, which
		// lands here and shows the not-installed toast.
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "您的手机未安装支付宝！", Toast.LENGTH_SHORT).show();
		}
	}
}
