/*
 * Forwards the share button's click to NoAdWebViewActivity.share, which opens ShareActivity.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

/**
 * Shares the page that NoAdWebViewActivity shows.
 */
class ShareClickListener implements View.OnClickListener{
	final NoAdWebViewActivity activity;

	ShareClickListener(NoAdWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.share();
	}
}
