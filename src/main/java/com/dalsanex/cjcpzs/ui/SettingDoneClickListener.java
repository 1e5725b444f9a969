/*
 * Sets RESULT_OK before finishing the settings screen, so the screen that started it receives an
 * OK result.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.view.View;

class SettingDoneClickListener implements View.OnClickListener{
	final SettingActivity owner;

	SettingDoneClickListener(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
