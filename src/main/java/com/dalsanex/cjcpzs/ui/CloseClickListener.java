package com.dalsanex.cjcpzs.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final PreviewActivity activity;

	CloseClickListener(PreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Closes the preview screen.
		activity.finish();
	}
}
