/*
 * Receives the outcome of a QQ share: success and cancel do nothing, while an error shows a dialog
 * with its code, message and detail.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.AlertDialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
	/**
	 * One builder, made in the constructor, is reused for every error, and each error replaces
	 * dialog with a new one.
	 */
	private AlertDialog.Builder dialogBuilder = null;
	private AlertDialog dialog = null;

	QqShareListener(ShareActivity activity) {
		super();
		dialogBuilder = new AlertDialog.Builder(activity);
	}

	@Override
	public void onComplete(final Object response) {
	}

	@Override
	public void onError(final UiError e) {
		dialogBuilder.setMessage("onError:" + "code:" + e.errorCode + ", msg:"
				+ e.errorMessage + ", detail:" + e.errorDetail);
		dialog = dialogBuilder.create();
		dialog.show();
	}

	@Override
	public void onCancel() {

	}
}
