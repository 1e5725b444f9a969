// Stand-in for the WeChat SDK's BaseReq class (the real SDK can't be had here): the base of a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
