package com.dalsanex.cjcpzs.wxapi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.nanianshiba.yhq.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private WXEntryActivity start(int errCode) {
		return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode)).setup().get();
	}

	private String info(WXEntryActivity a) {
		return ((TextView) a.findViewById(R.id.shareToWxQInfo)).getText().toString();
	}

	// A successful share says so and stays open until its close button.
	@Test
	public void successShowsAndWaitsForClose() {
		WXEntryActivity a = start(0);
		assertEquals("分享成功！", info(a));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.afterShareToWxqClose).performClick();
		assertTrue(a.isFinishing());
	}

	// A cancel closes at once; another error code leaves the screen as it is.
	@Test
	public void cancelClosesOtherCodesDoNothing() {
		assertTrue(start(-2).isFinishing());
		WXEntryActivity denied = start(-4);
		assertFalse(denied.isFinishing());
		assertEquals("", info(denied));
	}
}
