/*
 * Opens SettingActivity from the main fragment with request code 0; starting it through the
 * fragment delivers the result to that fragment.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final MainFragment owner;

	SettingsClickListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), SettingActivity.class);
		owner.startActivityForResult(intent, 0);
	}
}
