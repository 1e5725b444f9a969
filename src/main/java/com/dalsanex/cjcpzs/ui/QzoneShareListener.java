/*
 * Receives the result of a Qzone share started by QzoneShareRunnable and toasts it on the
 * runnable's activity. Success and errors each get a toast; a cancelled share shows nothing.
 */
package com.dalsanex.cjcpzs.ui;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QzoneShareListener implements IUiListener {
	final QzoneShareRunnable runnable;

	QzoneShareListener(QzoneShareRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(runnable.activity, "分享成功！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(runnable.activity, "分享失败：" + e.errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
	}
}
