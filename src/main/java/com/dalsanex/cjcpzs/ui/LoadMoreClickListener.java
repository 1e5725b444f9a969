/*
 * Click listener that asks the activity to load its next article page.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final ArticlesListActivity activity;

	LoadMoreClickListener(ArticlesListActivity articlesListActivity) {
		this.activity = articlesListActivity;
	}

	@Override
	public void onClick(View v) {
		// Post-increment passes the current page and then advances it, so page 2 loads page 2 and
		// leaves 3 for the next click.
		activity.loadArticles(activity.pageSize, activity.page++, activity.categoryId);
	}
}
