package base;

import android.app.Activity;

/**
 * Activity that every screen of the app extends; the click listeners take it as their host.
 */
public abstract class HostActivity extends Activity {
}
