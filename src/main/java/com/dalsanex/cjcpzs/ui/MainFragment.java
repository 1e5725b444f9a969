/*
 * Main screen fragment with a bottom tab strip in which each tab shows a web page from the
 * configured host, created on the tab's first visit. onCreateView builds the tab descriptions,
 * adds a TabItemView with a TabClickListener for each one and clicks the first. showTab hides the
 * other tabs' content, checks the network, sets the title bar and settings button and builds the
 * chosen tab's WebView once. Each tab's content container is cached as its TabItemView tag, which
 * both later visits and the hiding loop read.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nanianshiba.yhq.R;
import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.ui.view.CustomWebView;
import com.dalsanex.cjcpzs.util.AppUtils;
import com.dalsanex.cjcpzs.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 说明：主类
 */
public class MainFragment extends Fragment {

    /**
     * Tab title view, which FragmentHandler also fills with a clickable news entry.
     */
    TextView titleView;
    /**
     * Holds one TabItemView per tab; showTab walks its children.
     */
    LinearLayout tabHead;
    /**
     * Created in onCreateView; FragmentHandler dismisses it after each message.
     */
    ProgressDialog progressDialog;
    private View rootView;
    private FrameLayout tabBody;

    private final Handler handler = new FragmentHandler(this);
    Handler uiHandler = new Handler();

    /**
     * Shows the given tab's content and hides the rest. It needs rootView and tabHead, which
     * onCreateView sets.
     */
    void showTab(final TabItemView tabItemView) {
        String tabName;
        for (int i = 0; i < tabHead.getChildCount(); i++) {
            final TabItemView item = (TabItemView) tabHead.getChildAt(i);
            if (item != tabItemView) {
                final Object tag = item.getTag();
                // A tab's tag stays null until the tab has been shown once, so tabs never opened
                // have nothing to hide.
                if (tag != null) {
                    View view = (View) tag;
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The hiding above runs before this check. When offline, the earlier content is already
        // hidden and nothing new is shown.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this.getActivity());
        if (!isNetworkAvailable) {
            Toast.makeText(this.getActivity(), "当前网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        tabName = tabItemView.name;
        //判断是否显示标题栏右侧按钮;
        ImageView settingImageButton = (ImageView) rootView.findViewById(R.id.settingImgButton);
        // Only the "more" tab shows the settings button, and each visit sets a fresh listener on
        // it.
        if ("more".equals(tabName)) {
            settingImageButton.setVisibility(View.VISIBLE);
            settingImageButton.setOnClickListener(new SettingsClickListener(this));
        } else {
            settingImageButton.setVisibility(View.INVISIBLE);
        }
        //判断是否显示标题栏;
        RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(R.id.titleBar);
        // GONE frees the title bar's space on the home tab; every other tab keeps the bar visible.
        if ("home".equals(tabName)) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
        if ("home".equals(tabName)) {
            // A non-null tag means the page was built on an earlier visit, so it is shown again
            // without reloading.
            LinearLayout home = (LinearLayout) tabItemView.getTag();
            if (home == null) {
                home = (LinearLayout) rootView.findViewById(R.id.home);
                // The URL is the host followed by from, os, appVersion (the package versionName)
                // and appName query parameters.
                String url = AppConfig.getHost() + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +
                        "&appName=" + "Android_nn_yhq";
                WebView w = new CustomWebView(this.getActivity());
                w.loadUrl(url);
                // The WebView is added only while the container has no child yet.
                if (home.getChildCount() == 0) {
                    home.addView(w);
                }
                // Caching the container as the tag marks this tab as built and lets the hiding
                // loop find it.
                tabItemView.setTag(home);
            }
            home.setVisibility(View.VISIBLE);
        } else if ("hangQing".equals(tabName)) {
            LinearLayout hangQing = (LinearLayout) tabItemView.getTag();
            if (hangQing == null) {
                hangQing = (LinearLayout) rootView.findViewById(R.id.hangQing);
                String url = AppConfig.getHost() + "/fenlei.html" + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +
                        "&appName=" + "Android_nn_yhq";
                WebView w = new CustomWebView(this.getActivity());
                w.loadUrl(url);
                if (hangQing.getChildCount() == 0) {
                    hangQing.addView(w);
                }
                tabItemView.setTag(hangQing);
            }
            hangQing.setVisibility(View.VISIBLE);
        } else if ("tools".equals(tabName)) {
            LinearLayout tools = (LinearLayout) tabItemView.getTag();
            if (tools == null) {
                tools = (LinearLayout) rootView.findViewById(R.id.tools);
                String url;
                // Both sides of the second test are the same literal, so this condition holds and
                // the tools tab loads /yhq.html.
                if ("Android_nn_yhq".equals("Android_xy_yhq") ||
                        "Android_nn_yhq".equals("Android_nn_yhq")) {
                    url = AppConfig.getHost() + "/yhq.html" + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +

                            "&appName=" + "Android_nn_yhq";
                } else {
                    url = AppConfig.getHost() + "/sj.html" + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +
                            "&appName=" + "Android_nn_yhq";
                }
                WebView w = new CustomWebView(this.getActivity());
                w.loadUrl(url);
                if (tools.getChildCount() == 0) {
                    tools.addView(w);
                }
                tabItemView.setTag(tools);
            }
            tools.setVisibility(View.VISIBLE);
        } else if ("ziXun".equals(tabName)) {
            LinearLayout ziXun = (LinearLayout) tabItemView.getTag();
            if (ziXun == null) {
                ziXun = (LinearLayout) rootView.findViewById(R.id.ziXun);
                String url = AppConfig.getHost() + "/zhekou.html" + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +
                        "&appName=" + "Android_nn_yhq";
                WebView w = new CustomWebView(this.getActivity());
                w.loadUrl(url);
                if (ziXun.getChildCount() == 0) {
                    ziXun.addView(w);
                }
                tabItemView.setTag(ziXun);
            }
            ziXun.setVisibility(View.VISIBLE);
        } else {
            LinearLayout userCenter = (LinearLayout) tabItemView.getTag();
            if (userCenter == null) {
                userCenter = (LinearLayout) rootView.findViewById(R.id.userCenter);
                String url = AppConfig.getHost() + "/user.html" + "?from=android_app&os=android&appVersion=" + AppUtils.getPackageInfo(this.getActivity()).versionName +
                        "&appName=" + "Android_nn_yhq";
                WebView w = new CustomWebView(this.getActivity());
                w.loadUrl(url);
                if (userCenter.getChildCount() == 0) {
                    userCenter.addView(w);
                }
                tabItemView.setTag(userCenter);
            }
            userCenter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on a null parse result, with a network-error toast; a non-null object is ignored.
     */
    void showResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Toast.makeText(this.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot false leaves attaching the view to the fragment framework.
        rootView = inflater.inflate(R.layout.l_fragment_main, container, false);

        titleView = (TextView) rootView.findViewById(R.id.tabTitle);
        tabHead = (LinearLayout) rootView.findViewById(R.id.MainUiTabHead);
        tabBody = (FrameLayout) rootView.findViewById(R.id.MainUiTabBody);
        //初始化进度条
        progressDialog = AppUtils.createProgressDialog(this.getActivity());

        // Each tab is a map with tabName (the key showTab branches on), img (a drawable id) and
        // text (the label).
        Map<String, Object> tab0 = new HashMap<String, Object>();
        tab0.put("tabName", "home");
        tab0.put("img", R.drawable.tab_home_red);
        tab0.put("text", "首页");

        Map<String, Object> tab1 = new HashMap<String, Object>();
        tab1.put("tabName", "hangQing");
        tab1.put("img", R.drawable.tab_zoushi_red);
        // With the product name fixed, tab1 gets the final else label and tab2 gets the label of
        // the branch naming that same product.
        if ("Android_nn_yhq".equals("Android_gphqfx")) {
            tab1.put("text", "行情分析");
        } else if ("Android_nn_yhq".equals("Android_gprmxg")) {
            tab1.put("text", "行情");
        } else {
            tab1.put("text", "分类");
        }

        Map<String, Object> tab2 = new HashMap<String, Object>();
        tab2.put("tabName", "tools");
        tab2.put("img", R.drawable.tab_kaijiang_red);
        if ("Android_nn_yhq".equals("Android_tbk")) {
            tab2.put("text", "赚吧");
        } else if ("Android_nn_yhq".equals("Android_dxgs") ||
                "Android_nn_yhq".equals("Android_gpdxgs")) {
            tab2.put("text", "工具箱");
        } else if ("Android_nn_yhq".equals("Android_xy_yhq")) {
            tab2.put("text", "优惠券");
        } else if ("Android_nn_yhq".equals("Android_nn_yhq")) {
            tab2.put("text", "券吧");
        } else {
            tab2.put("text", "赚赚");
        }

        Map<String, Object> tab3 = new HashMap<String, Object>();
        tab3.put("tabName", "ziXun");
        tab3.put("img", R.drawable.tab_zj_red);
        tab3.put("text", "消息");

        Map<String, Object> tab4 = new HashMap<String, Object>();
        tab4.put("tabName", "gongJu");
        tab4.put("img", R.drawable.tab_found_red);
        tab4.put("text", "助手");

        Map<String, Object> tab5 = new HashMap<String, Object>();
        tab5.put("tabName", "more");
        tab5.put("img", R.drawable.tab_more_red);

        if ("Android_nn_yhq".equals("Android_gphqfx")) {
            tab5.put("text", "我的");
        } else if ("Android_nn_yhq".equals("Android_dxgs")) {
            tab5.put("text", "用户中心");
        } else if ("Android_nn_yhq".equals("Android_gprmxg")) {
            tab5.put("text", "更多");
        } else {
            tab5.put("text", "我的");
        }

        //更换tab背景
        tabHead.setBackgroundColor(Color.rgb(235, 235, 235));

        List<Map<String, Object>> tabs = new ArrayList<Map<String, Object>>();
        //更换tab图标
        if ("Android_nn_yhq".equals("Android_gphqfx")) {
            tab0.put("img", R.drawable.tab_home);
            tab1.put("img", R.drawable.tab_zoushi);
            tab2.put("img", R.drawable.tab_kaijiang);
            tab3.put("img", R.drawable.tab_zj);
            tab4.put("img", R.drawable.tab_found);
            tab5.put("img", R.drawable.tab_more);
        }

        // Only these five maps are added, in this order, which fixes the tab positions; child 0 is
        // the home tab clicked below.
        tabs.add(tab0);
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab5);

        int tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            //读取tab;
            Map<String, Object> tab = tabs.get(i);
            //初始化tab;
            TabItemView tabIconView = new TabItemView(this, this.getActivity(), tab.get("text").toString(), (Integer) tab.get("img"), tab.get("tabName").toString());
            // Zero width with weight 1 gives every tab an equal share of the strip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            tabIconView.setOnClickListener(new TabClickListener(this));
            tabHead.addView(tabIconView, layoutParams);
        }
        // Clicking child 0 after all tabs and listeners are in place runs the first tab's
        // listener, so the screen opens on home.
        tabHead.getChildAt(0).performClick();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
