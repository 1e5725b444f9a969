package com.dalsanex.cjcpzs.ui;

import android.view.View;

/**
 * Despite the name, a click calls activity.share() rather than navigating back.
 */
class BackClickListener implements View.OnClickListener{
	final NoAdWebViewActivity activity;

	BackClickListener(NoAdWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.share();
	}
}
