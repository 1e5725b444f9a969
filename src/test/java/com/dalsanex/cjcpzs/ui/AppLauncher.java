/*
 * Runs the app end to end against the AppServer stub and prints what a user would see. The splash
 * screen gets window focus and one second of main-looper time, and the Intent it starts is
 * replayed into MainActivity. The run then waits for the startup dialog and reports the static
 * AppConfig.settings that the startup answer filled, along with the title, the tab titles and the
 * home page URL. It renders the window to target/screen.png and finally accepts the dialog,
 * listing any downloads that were queued.
 */
package com.dalsanex.cjcpzs.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.nanianshiba.yhq.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.AppServer;

/**
 * Starts the app as its host would (mvn -B test -Dtest=AppLauncher): the server replacement, then
 * SplashScreenActivity, then the MainActivity it opens; prints the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		// The stub is started before either activity is built, so requests made during their
		// creation have a server to reach.
		AppServer.start();
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// setup() does not report window focus, so focus is delivered by hand before the looper is
		// advanced.
		splash.windowFocusChanged(true);
		// Runs main-looper tasks posted with delays of up to one second. If the splash has started
		// nothing by then, next is null and the following line throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		System.out.println("Splash opened: " + next.getComponent().getClassName());
		// Building MainActivity from the splash's own Intent carries over whatever extras the
		// splash put on it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The boolean result is ignored, so after about 10 s without a dialog the run simply
		// continues, and the null check further down covers that case.
		Background.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Settings: kfQQ=" + AppConfig.settings.get("kfQQ") + " host=" + AppConfig.getHost());
		System.out.println("Title: " + ((TextView) main.findViewById(R.id.tabTitle)).getText());
		LinearLayout tabs = (LinearLayout) main.findViewById(R.id.MainUiTabHead);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("Tab " + i + ": " + ((TabItemView) tabs.getChildAt(i)).title);
		}
		LinearLayout home = (LinearLayout) main.findViewById(R.id.home);
		// The shadow reports the last URL handed to loadUrl, not a rendered page; the first child
		// of the home container is assumed to be the WebView.
		System.out.println("Home page: " + shadowOf((android.webkit.WebView) home.getChildAt(0)).getLastLoadedUrl());
		View decor = main.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the decor view was laid out with zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// The class-level NATIVE graphics mode is what makes draw produce real pixels here.
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must already exist there or
		// the stream fails to open.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			// Accepting the dialog is expected to enqueue the offered download. idle() runs
			// whatever the click posted before the DownloadManager is queried.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Cursor downloads = ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
			while (downloads.moveToNext()) {
				System.out.println("Download queued: " + downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_TITLE))
						+ " " + downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
			}
		}
	}
}
