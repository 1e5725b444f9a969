// Stand-in for the QQ SDK's IUiListener interface (the real SDK can't be had here): the callback a share reports to.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
