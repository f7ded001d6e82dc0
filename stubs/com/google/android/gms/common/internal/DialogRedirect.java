/*
 * Stand-in for Play services' DialogRedirect, a dialog click listener: a click starts the intent for
 * a result from the activity, then closes the dialog.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class DialogRedirect implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Intent intent;
    private final int requestCode;

    private DialogRedirect(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public static DialogRedirect getInstance(Activity activity, Intent intent, int requestCode) {
        return new DialogRedirect(activity, intent, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
        dialog.dismiss();
    }
}
