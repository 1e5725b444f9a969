/*
 * Applies article-list results to ArticlesListActivity on the thread that built the activity.
 * Message what 0 shows msg.obj as a toast, what 2 replaces the list with the page's "items", and
 * any other what appends them.
 */
package com.dalsanex.cjcpzs.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalsanex.util.JsonUtils;

import java.util.List;

/**
 * 0: 网络错误；2: 第一页；21: 更多
 */
class ArticleListHandler extends Handler {
	final ArticlesListActivity activity;

	ArticleListHandler(ArticlesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			return;
		}
		List items = (List) JsonUtils.jsonToMap(JsonUtils.parseJson(msg.obj.toString())).get("items");
		// A first page clears the list even when it has no items, so an empty result empties the
		// screen.
		if (msg.what == 2) {
			activity.articles.clear();
		} else if (items == null || items.isEmpty()) {
			Toast.makeText(activity, "没有更多文章了！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Items can be null here only for a first page, and that page is then left empty.
		if (items != null) {
			activity.articles.addAll(items);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
