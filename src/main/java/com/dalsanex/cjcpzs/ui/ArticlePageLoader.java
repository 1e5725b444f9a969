/*
 * Fetches the next article page using the page size, page number and category held on the
 * activity. It advances the activity's page counter before the request, so successive runs walk
 * through the pages. The response goes to the handler with code 2, and a failure goes with code 0.
 */
package com.dalsanex.cjcpzs.ui;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.common.core.http.HttpUtil;

class ArticlePageLoader implements Runnable {
	final ArticlesListActivity activity;

	ArticlePageLoader(ArticlesListActivity articlesListActivity) {
		this.activity = articlesListActivity;
	}

	@Override
	public void run() {
		String url = AppConfig.getHost() + "/art/getArticleByPage";
		int pageSize = activity.pageSize;
        // With page 3 this run requests page 3 and leaves 4 for the next run. The increment
        // happens even when the request then fails.
        int pageNum = activity.page;
        activity.page ++;
		String response = HttpUtil.post(url, "{\"clientId\":\"demo-vendor.pc.app\",\"pageSize\":"+pageSize+",\"pageNum\":"+pageNum+",\"categoryId\":\""+activity.categoryId+"\"}");
		if (response!=null) {
			activity.handler.obtainMessage(2, response).sendToTarget();
		}else{
			activity.handler.obtainMessage(0, "网络不给力").sendToTarget();
		}
	}
}
