/*
 * Draws one tab as a vertical stack of an icon over a size-12 title, and swaps its icon and text
 * colour when it is selected or deselected. The constructor shows the icon resource it is given;
 * updateState later picks icons from five-entry arrays by tab position, so it works only for
 * positions 0 to 4.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nanianshiba.yhq.R;
import com.dalsanex.util.AppUtils;

class TabItemView extends LinearLayout{

    int backgroundColor = Color.WHITE;
    int dividerColor = Color.rgb(235, 235, 235);
    String name;
    /**
     * title is read by TabClickListener to set the page heading.
     */
    String title;
    ImageView iconView;
    TextView titleView;
    /**
     * Each icon array holds five entries in tab order; the index given to updateState selects from
     * them, so a sixth tab would throw ArrayIndexOutOfBoundsException.
     */
    private int[] normalIcons = {R.drawable.flcp_home, R.drawable.flcp_zs, R.drawable.flcp_kj, R.drawable.flcp_zx, R.drawable.flcp_me};
    private int[] selectedIcons = {R.drawable.flcp_s_home, R.drawable.flcp_s_zs, R.drawable.flcp_s_kj, R.drawable.flcp_s_zx, R.drawable.flcp_s_me};
    private int[] tabIcons = {R.drawable.tab_home, R.drawable.tab_zoushi, R.drawable.tab_kaijiang, R.drawable.tab_zj, R.drawable.tab_more};
    private int[] tabIconsRed = {R.drawable.tab_home_red, R.drawable.tab_zoushi_red, R.drawable.tab_kaijiang_red, R.drawable.tab_zj_red, R.drawable.tab_more_red};
    private int[] tabIconsGreen = {R.drawable.tab_home_green, R.drawable.tab_zoushi_green, R.drawable.tab_kaijiang_green, R.drawable.tab_zj_green, R.drawable.tab_more_green};

    final MainFragment owner;
    private boolean selected;
	
	public TabItemView(MainFragment owner, Context context, String title, int iconResId, String name) {
		super(context);
        this.owner = owner;

        this.name = name;
        this.title = title;

		this.selected = false;
		this.setBackgroundColor(backgroundColor);
        this.setOrientation(LinearLayout.VERTICAL);
        // Padding and icon height are given in dp and converted to pixels, so the tab keeps its
        // size across screen densities.
        this.setPadding(0, AppUtils.dip2px(context, 5), 0, AppUtils.dip2px(context, 1));
        iconView = new ImageView(context);
        iconView.setImageResource(iconResId);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dip2px(context, 25));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(iconView, lp);
        titleView = new TextView(context);
        titleView.setTextSize(12);
        titleView.setText(title);
        // The two literals differ, so this test is true and each tab's text starts red until
        // updateState first sets it.
        if(!"Android_gphqfx".equals("Android_nn_yhq")) {
            titleView.setTextColor(Color.rgb(200, 7, 30));
        }
        lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(titleView, lp);
	}

	// Icon set and text colour depend on the build channel
	public void updateState(boolean selected, int index){
		this.selected = selected;
		if(this.selected){
            // With the literals as written, the first two tests are false, so a selected tab takes
            // tabIconsRed and text colour (200, 7, 30).
            if("Android_tbk".equals("Android_nn_yhq") || "Android_yx".equals("Android_nn_yhq") || "Android_zk".equals("Android_nn_yhq")) {
                iconView.setImageResource(selectedIcons[index]);
                titleView.setTextColor(Color.rgb(253, 67, 50));
            } else if("Android_jrng".equals("Android_nn_yhq")) {
                iconView.setImageResource(tabIconsGreen[index]);
                titleView.setTextColor(Color.rgb(45, 156, 30));
            }else{
                iconView.setImageResource(tabIconsRed[index]);
                titleView.setTextColor(Color.rgb(200, 7, 30));
            }
		}else{
            // Likewise only the else branch runs here, so a deselected tab shows tabIcons with
            // grey text (60, 60, 60).
            if("Android_tbk".equals("Android_nn_yhq") || "Android_yx".equals("Android_nn_yhq") || "Android_zk".equals("Android_nn_yhq")) {
                iconView.setImageResource(normalIcons[index]);
                titleView.setTextColor(Color.rgb(60, 60, 60));
            }else{
                iconView.setImageResource(tabIcons[index]);
                titleView.setTextColor(Color.rgb(60, 60, 60));
            }
		}
	}
}
