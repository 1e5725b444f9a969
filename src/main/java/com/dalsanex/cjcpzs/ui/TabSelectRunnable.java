/*
 * Runs on the handler after the delay and asks the main fragment, through the listener's owner, to
 * show the tapped tab.
 */
package com.dalsanex.cjcpzs.ui;

class TabSelectRunnable implements Runnable {
	final TabClickListener listener;
	private final TabItemView tabView;

	TabSelectRunnable(TabClickListener listener, TabItemView tabView) {
		this.listener = listener;
		this.tabView = tabView;
	}

	@Override
	public void run() {
		listener.owner.showTab(tabView);
	}
}
