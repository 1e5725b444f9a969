// Stand-in for the WeChat SDK's BaseResp class (the real SDK can't be had here): the base of an answer from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}
}
