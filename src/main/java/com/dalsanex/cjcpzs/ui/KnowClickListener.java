/*
 * Closes the SystemInfoActivity when this button is clicked.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

class KnowClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;

	KnowClickListener(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
