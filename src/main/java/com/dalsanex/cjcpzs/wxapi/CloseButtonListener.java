/*
 * Finishes WXEntryActivity when its close button is clicked.
 */
package com.dalsanex.cjcpzs.wxapi;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
	final WXEntryActivity activity;

	CloseButtonListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
