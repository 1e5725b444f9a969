/*
 * Shows one category's articles. onCreate binds ArticleAdapter to the shared articles list and
 * starts ArticlePageLoader on the task pool, and LoadMoreClickListener handles the loadMore
 * button. Fetch results come back as messages to handler, which changes articles and refreshes
 * adapter.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nanianshiba.yhq.R;
import com.dalsanex.cjcpzs.ui.adapter.ArticleAdapter;
import com.dalsanex.common.core.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表，按页从服务器读取；intent带categoryId
 */
public class ArticlesListActivity extends Activity {
	/**
	 * page and pageSize are package-visible for the loader and click classes; this class never
	 * changes them.
	 */
	int pageSize = 10;
	int page = 1;
	String categoryId;
	Handler handler = new ArticleListHandler(this);
	/**
	 * The list is final because the adapter keeps this exact list, and ArticleListHandler clears
	 * and fills it in place.
	 */
	final List articles = new ArrayList();
	ArticleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_articles);
		setTitle(getIntent().getStringExtra("title"));
		categoryId = getIntent().getStringExtra("categoryId");
		adapter = new ArticleAdapter(this, articles, R.layout.l_article_item);
		ListView list = (ListView) findViewById(R.id.articleList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		findViewById(R.id.loadMore).setOnClickListener(new LoadMoreClickListener(this));
		TaskExecutor.execute(new ArticlePageLoader(this));
	}

	/**
	 * 加载下一页
	 */
	void loadArticles(int pageSize, int pageNum, String categoryId) {
		// Only queues the fetch; the page arrives later as a message to handler.
		TaskExecutor.execute(new ArticleFetchTask(this, pageSize, pageNum, categoryId));
	}
}
