/*
 * Shows an already built Dialog inside a framework DialogFragment and passes cancellation on to an
 * optional listener. newInstance fills the two fields that onCreateDialog and onCancel later read.
 * It rejects a null dialog and clears the dialog's own cancel and dismiss listeners before storing
 * it.
 */
package app.availability;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import strings.StringDecoder;

/**
 * The framework DialogFragment twin of ErrorDialogFragment, for an activity that uses the
 * framework's fragment manager.
 */
public class FrameworkErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static FrameworkErrorDialogFragment newInstance(Dialog dialog,
            DialogInterface.OnCancelListener cancelListener) {
        FrameworkErrorDialogFragment fragment = new FrameworkErrorDialogFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, StringDecoder.decode(601));
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A fragment made without newInstance has no dialog, so dialog display is turned off
        // instead of showing nothing.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
}
