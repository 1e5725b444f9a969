// Stand-in for the support library's obfuscated action bar (android.support.v7.a.a): wraps the platform action bar, null-safe when there is none.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
	private final ActionBar actionBar;

	a(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	// Shows or hides the home arrow.
	public void b(boolean show) {
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(show);
		}
	}

	// Shows or hides the home icon.
	public void a(boolean show) {
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(show);
		}
	}
}
