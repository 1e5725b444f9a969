/*
 * Tests SplashScreenActivity's launch: the database file and the "autoCheckNew" setting are
 * checked as soon as setup ends. The timed start of MainActivity happens only when the window has
 * focus. Without focus, the start waits for onRestart.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalsanex.cjcpzs.config.AppConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	@Before
	public void setUp() {
		// Clearing the static settings means "autoCheckNew" can only come from this launch.
		AppConfig.settings.clear();
	}

	// The db is copied, its parameters loaded, MainActivity opened after 1 s and the splash finished.
	@Test
	public void launchCopiesDbLoadsSettingsAndOpensMain() {
		ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// Focus is given by hand; the second test shows that without it the timed entry does
		// nothing.
		c.windowFocusChanged(true);
		SplashScreenActivity a = c.get();
		assertTrue(a.getDatabasePath("cjcpzs.db").exists());
		assertEquals("5", AppConfig.settings.get("autoCheckNew"));
		// After 900 ms nothing has started, and the next 100 ms does start MainActivity, which
		// pins the delay at 1000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	// Rule: without window focus the first attempt is deferred and onRestart opens MainActivity.
	@Test
	public void withoutFocusEntryWaitsForRestart() {
		ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		SplashScreenActivity a = c.get();
		// A full second passes, so the timed entry has already run and, without focus, neither
		// started nor finished anything.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
		// MainActivity is started during restart itself, with no further idling of the looper.
		c.pause().stop().restart();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
