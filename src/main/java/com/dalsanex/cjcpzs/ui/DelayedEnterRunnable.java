/*
 * Wraps activity.enterMainOnFocus() so it can be posted or scheduled as a Runnable.
 */
package com.dalsanex.cjcpzs.ui;

class DelayedEnterRunnable implements Runnable {
	final SplashScreenActivity activity;

	DelayedEnterRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.enterMainOnFocus();
	}
}
