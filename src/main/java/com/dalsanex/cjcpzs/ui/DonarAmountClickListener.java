/*
 * Marks the clicked amount button as the only selected one and stores its view id.
 */
package com.dalsanex.cjcpzs.ui;

import android.view.View;
import android.widget.Button;

/**
 * 选中一个打赏金额，记下其按钮id
 */
class DonarAmountClickListener implements View.OnClickListener {
	final SystemInfoActivity activity;
	private final Button[] yuanArr;
	private final int[] donarAmount;

	DonarAmountClickListener(SystemInfoActivity activity, Button[] yuanArr, int[] donarAmount) {
		this.activity = activity;
		this.yuanArr = yuanArr;
		this.donarAmount = donarAmount;
	}

	@Override
	public void onClick(View v) {
		for (Button yuanBtn : yuanArr) {
			yuanBtn.setSelected(yuanBtn == v);
		}
		// The one-element array is a mutable cell, and donate listeners given the same array read
		// this id.
		donarAmount[0] = v.getId();
	}
}
