/*
 * Sends one HTTP POST to the host's /art/addOne path with a JSON body; the id is inserted unquoted
 * through toString, so an id of 42 yields "articleId":42.
 */
package com.dalsanex.cjcpzs.ui;

import com.dalsanex.common.core.http.HttpUtil;
import com.dalsanex.cjcpzs.config.AppConfig;

class AddArticleRunnable implements Runnable{
    private final Object articleId;

    AddArticleRunnable(Object articleId){
        this.articleId = articleId;
    }

    @Override
    public void run() {
        String url = AppConfig.getHost()+"/art/addOne";
        String body = "{\"clientId\":\"YOUR_CLIENT_ID\",\"articleId\":"+articleId+"}";
        HttpUtil.post(url, body);
    }
}
