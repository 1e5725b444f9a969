package com.dalsanex.cjcpzs.ui;

import android.view.View;

class SettingDoneClickListener implements View.OnClickListener{
	final SettingActivity owner;

	SettingDoneClickListener(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// -1 is Activity.RESULT_OK.
		owner.setResult(-1);
		owner.finish();
	}
}
