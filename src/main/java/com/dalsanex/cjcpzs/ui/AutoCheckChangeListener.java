/*
 * Saves the auto-check switch through the activity's ParameterStore, so the database and
 * AppConfig.settings both get the new value.
 */
package com.dalsanex.cjcpzs.ui;

import android.widget.CompoundButton;

/**
 * 保存"自动检查新版本"：选中为5，否则为0
 */
class AutoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SystemInfoActivity activity;

	AutoCheckChangeListener(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.parameterStore.updateParameter("autoCheckNew", isChecked ? "5" : "0");
	}
}
