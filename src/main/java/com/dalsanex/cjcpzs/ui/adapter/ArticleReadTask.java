/*
 * When run, posts a JSON body with a client id and the stored article id to the /art/addOne path
 * on the configured host.
 */
package com.dalsanex.cjcpzs.ui.adapter;

import com.dalsanex.common.core.http.HttpUtil;
import com.dalsanex.cjcpzs.config.AppConfig;

class ArticleReadTask implements Runnable {

	final ArticleAdapter adapter;
	private final Object articleId;

	ArticleReadTask(ArticleAdapter adapter, Object articleId) {
		this.adapter = adapter;
		this.articleId = articleId;
	}

	@Override
	public void run() {
		HttpUtil.post(AppConfig.getHost() + "/art/addOne", "{\"clientId\":\"YOUR_CLIENT_ID\",\"articleId\":" + articleId + "}");
	}

}
