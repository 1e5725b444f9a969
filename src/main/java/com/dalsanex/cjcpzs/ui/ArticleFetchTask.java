/*
 * Runnable that posts one article-page request, for a given page size, page number and category,
 * to the configured host. It reports back through the activity's handler: code 21 carries the raw
 * response text and code 0 carries a network-failure message.
 */
package com.dalsanex.cjcpzs.ui;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.common.core.http.HttpUtil;

class ArticleFetchTask implements Runnable {
	final ArticlesListActivity activity;
	private final int pageSize, pageNum;
	private final String categoryId;

	ArticleFetchTask(ArticlesListActivity articlesListActivity, int pageSize, int pageNum, String categoryId) {
		this.activity = articlesListActivity;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.categoryId = categoryId;
	}

	@Override
	public void run() {
		String art_url = AppConfig.getHost() + "/art/getArticleByPage";
		// The JSON body is built by concatenation, so pageSize 10 and pageNum 2 give
		// "pageSize":10,"pageNum":2 in the request.
		String response = HttpUtil.post(art_url, "{\"clientId\":\"demo-vendor.pc.app\",\"pageSize\":"+pageSize+",\"pageNum\":"+pageNum+",\"categoryId\":\""+categoryId+"\"}");
		if (response!=null) {
			activity.handler.obtainMessage(21, response).sendToTarget();
		}else{
			activity.handler.obtainMessage(0, "网络不给力").sendToTarget();
		}
	}
}
