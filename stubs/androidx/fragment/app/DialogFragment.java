/*
 * Stand-in for androidx.fragment's DialogFragment, over the framework's DialogFragment, which gives it
 * onCreateDialog(Bundle) and setShowsDialog(boolean).
 */
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {

    /** Shows the dialog through the given manager. */
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
