/* Stand-in for androidx.fragment's FragmentManager (shrunk name h), over the framework's FragmentManager. */
package androidx.fragment.app;

import android.app.FragmentManager;

public class h {
    final FragmentManager manager;

    h(FragmentManager manager) {
        this.manager = manager;
    }
}
