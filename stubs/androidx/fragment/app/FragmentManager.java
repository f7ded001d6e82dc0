/* Stand-in for androidx.fragment's FragmentManager, over the framework's FragmentManager. */
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
