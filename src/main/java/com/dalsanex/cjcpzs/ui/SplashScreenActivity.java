/*
 * Shows the splash layout, stores the package name and version code in AppConfig, and copies the
 * bundled database from assets into the app's database folder. It then picks the background and
 * text visibility, and after one second hands off toward MainActivity. If the window has no focus
 * at that point, enterMainOnFocus sets focusLost and onRestart retries the jump later. Baidu
 * StatService calls are paired across onResume and onPause.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nanianshiba.yhq.R;
import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.config2.ParameterStore;
import com.dalsanex.util.AppUtils;

/**
 * 欢迎页
 */
public class SplashScreenActivity extends Activity {

    /**
     * Set by the first unfocused call to enterMainOnFocus and read by onRestart to decide whether
     * to retry.
     */
    public boolean focusLost = false;

    // 窗口未获得焦点时先记下，待 onRestart 时再进入主页
    void enterMainOnFocus() {
        Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
        // Only the first unfocused call returns early; once focusLost is true, a later call goes
        // ahead even without focus.
        if (!this.hasWindowFocus() && !focusLost) {
            focusLost = true;
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l_splashscreen);

        AppConfig.settings.put("packageName", getPackageName());
        // The installed versionCode becomes dbVersion.
        AppConfig.dbVersion = AppUtils.getPackageInfo(this).versionCode;
        // Must be set before the copy below, which takes it as the target directory: the folder
        // that SQLiteOpenHelper opens the database in.
        AppConfig.dbPath = getDatabasePath("cjcpzs.db").getParent();
        //拷贝数据库
        AppUtils.copyDatabaseFromAssets(this, AppConfig.dbPath, "cjcpzs.db", false);

        TextView slogan = (TextView) findViewById(R.id.slogan);
        TextView copyright = (TextView) findViewById(R.id.copyright);
        if ("Android_tbk".equals("Android_nn_yhq")) {
            slogan.setVisibility(View.INVISIBLE);
            copyright.setVisibility(View.INVISIBLE);
        } else if ("Android_zk".equals("Android_nn_yhq")) {
            //替换背景图
            findViewById(R.id.splash_bg).setBackgroundResource(R.drawable.splash_txmz);
            slogan.setVisibility(View.INVISIBLE);
            copyright.setVisibility(View.INVISIBLE);
        } else if ("Android_xy_yhq".equals("Android_nn_yhq") || "Android_nn_yhq".equals("Android_nn_yhq")) {
            //替换背景图
            findViewById(R.id.splash_bg).setBackgroundResource(R.drawable.splash_xy_yhq);
            slogan.setVisibility(View.INVISIBLE);
            copyright.setVisibility(View.INVISIBLE);
        } else if ("Android_yx".equals("Android_nn_yhq")) {
            //替换背景图
            findViewById(R.id.splash_bg).setBackgroundResource(R.drawable.splash_txmz);
            slogan.setVisibility(View.INVISIBLE);
            copyright.setVisibility(View.INVISIBLE);
        } else if ("Android_txmz".equals("Android_nn_yhq")) {
            //替换背景图
            findViewById(R.id.splash_bg).setBackgroundResource(R.drawable.splash_txmz);
            slogan.setVisibility(View.INVISIBLE);
            copyright.setVisibility(View.INVISIBLE);
        }
        ParameterStore mStore = new ParameterStore(this);
        mStore.loadParameters();

        // The Handler uses the looper of the UI thread running onCreate, so the runnable fires
        // there about 1000 ms later.
        new Handler().postDelayed(new DelayedEnterRunnable(this), 1000);

        // Runs right away, before the delayed runnable fires.
        mStore.clear();

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without a pending deferral, a restart does not navigate.
        if (focusLost) {
            enterMainOnFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
