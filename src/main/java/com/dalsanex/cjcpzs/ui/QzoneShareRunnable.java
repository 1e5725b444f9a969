/*
 * When run, passes the stored share parameters to the Tencent SDK's shareToQzone with the
 * activity, attaching a QzoneShareListener built from this runnable to receive the outcome.
 */
package com.dalsanex.cjcpzs.ui;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

class QzoneShareRunnable implements Runnable {
	final ShareActivity activity;
	private final Tencent tencent;
	private final Bundle shareParams;

	QzoneShareRunnable(ShareActivity activity, Tencent tencent, Bundle shareParams) {
		this.activity = activity;
		this.tencent = tencent;
		this.shareParams = shareParams;
	}

	@Override
	public void run() {
		tencent.shareToQzone(activity, shareParams, new QzoneShareListener(this));
	}
}
