/*
 * On click, opens a news entry's url under its title in WebViewActivity, then hands
 * AddArticleRunnable with the entry id to TaskExecutor.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.view.View;

import com.dalsanex.common.core.task.TaskExecutor;

class NewsClickListener implements View.OnClickListener {
	final FragmentHandler owner;
	private final String title;
	private final String url;
	/**
	 * Kept as Object because it comes from JSONObject.get, whose result type depends on the JSON
	 * value.
	 */
	private final Object id;

	NewsClickListener(FragmentHandler fragmentHandler, String title, String url, Object id) {
		this.owner = fragmentHandler;
		this.title = title;
		this.url = url;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		intent.putExtra("webUrl", url);
		intent.setClass(owner.fragment.getActivity(), WebViewActivity.class);
		owner.fragment.startActivity(intent);
		TaskExecutor.execute(new AddArticleRunnable(id));
	}
}
