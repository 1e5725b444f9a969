/*
 * Finishes the SystemInfoActivity, leaving it without any further action.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

class LaterClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;

	LaterClickListener(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
