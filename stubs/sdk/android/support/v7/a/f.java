// Stand-in for the support library's obfuscated action-bar activity base class (android.support.v7.a.f): a plain Activity whose a() wraps the platform action bar.
package android.support.v7.a;

import android.app.Activity;

public class f extends Activity {
	public a a() {
		return new a(getActionBar());
	}
}
