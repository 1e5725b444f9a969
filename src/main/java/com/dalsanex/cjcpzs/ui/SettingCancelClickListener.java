/*
 * Click handler whose only action is to finish the SystemInfoActivity passed to its constructor,
 * closing that screen.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

class SettingCancelClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;

	SettingCancelClickListener(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
