/*
 * Stand-in for androidx.fragment's FragmentActivity: an Activity whose getSupportFragmentManager() gives
 * its fragment manager.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** The fragment manager, over the framework's. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
