/*
 * Marks the tapped tab selected and every other tab not, schedules the tab switch 20 ms later, and
 * sets the page title from the tab.
 */
package com.dalsanex.cjcpzs.ui;

import android.os.Handler;
import android.view.View;

class TabClickListener implements View.OnClickListener{
	final MainFragment owner;

	TabClickListener(MainFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		int count = owner.tabHead.getChildCount();
		// Every child of tabHead must be a TabItemView, and its child index is passed on as the
		// icon index.
		for(int i=0; i<count; i++){
			TabItemView tabItem = (TabItemView)owner.tabHead.getChildAt(i);
			if(tabItem != view){
				tabItem.updateState(false, i);
			}else{
				tabItem.updateState(true, i);
			}
		}

		final TabItemView tabItem = (TabItemView)view;
		Handler handler = new Handler();
		handler.postDelayed(new TabSelectRunnable(this, tabItem), 20);
		// A two-character title gets two spaces in the middle, so ab shows as "a  b".
		if(tabItem.title.length() == 2)
			owner.titleView.setText(tabItem.title.substring(0, 1)+"  "+tabItem.title.substring(1));
		else
			owner.titleView.setText(tabItem.title);
	}
}
