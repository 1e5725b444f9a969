package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final Activity activity;

	CloseClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Closes the screen that holds the button: the preview or a web page.
		activity.finish();
	}
}
