/*
 * An AndroidX DialogFragment that shows a ready-made Dialog and forwards cancellation to an
 * optional listener. newInstance is how both are supplied. An instance built by the empty
 * constructor, as after recreation, has neither, and then onCreateDialog switches dialog mode off.
 */
package app.availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

import strings.StringDecoder;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment() {
        this.dialog = null;
        this.cancelListener = null;
    }

    public static ErrorDialogFragment newInstance(Dialog dialog,
            DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        // A null dialog throws, with the decoded message.
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, StringDecoder.decode(601));
        // Clears any listeners set on the dialog earlier, such as the cancel listener
        // buildErrorDialog attaches, so cancelListener is reached through onCancel.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // After recreation through the empty constructor there is no dialog. setShowsDialog(false) is called
        // and null is returned.
        if (this.dialog == null) {
            this.setShowsDialog(false);
        }

        return this.dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The listener is null when none was given, or after recreation through the empty
        // constructor.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

}
