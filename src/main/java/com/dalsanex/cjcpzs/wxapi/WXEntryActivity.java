/*
 * Receives WeChat SDK callbacks after a share: it passes its launching intent to the SDK, which
 * calls onResp, where success shows a confirmation and user cancel closes the screen.
 */
package com.dalsanex.cjcpzs.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.nanianshiba.yhq.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private TextView shareInfoView;
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.l_sharetowx_callback);
		shareInfoView = (TextView)findViewById(R.id.shareToWxQInfo);
		closeButton = (Button)findViewById(R.id.afterShareToWxqClose);
		closeButton.setOnClickListener(new CloseButtonListener(this));
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

		// Views are bound first because the SDK may call onResp with this activity as handler, and
		// shareInfoView must already be set.
		api.handleIntent(getIntent(), this);
		
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			shareInfoView.setText("分享成功！");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			finish();
			break;
		// Other error codes leave the layout text unchanged and the screen open.
		default:
			break;
		}
	}

}
