/* Stand-in for androidx.fragment's DialogFragment (shrunk name c_2), over the framework's DialogFragment. */
package androidx.fragment.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class c_2 extends DialogFragment {

    /** Makes the dialog. */
    public Dialog n(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n(savedInstanceState);
    }

    /** Whether the fragment shows a dialog. */
    public void h(boolean showsDialog) {
        setShowsDialog(showsDialog);
    }

    /** Shows the dialog through the given manager. */
    public void a(h manager, String tag) {
        show(manager.manager, tag);
    }
}
