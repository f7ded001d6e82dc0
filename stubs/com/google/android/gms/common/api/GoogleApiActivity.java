/*
 * Stand-in for Play services' GoogleApiActivity: a PendingIntent that opens this activity, which
 * starts the resolution it carries and finishes with its result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class GoogleApiActivity extends Activity {
    private static final String RESOLUTION = "resolution";
    private static final String REQUEST_CODE = "request_code";

    public static PendingIntent newPendingIntent(Context context, PendingIntent resolution, int requestCode) {
        Intent intent = new Intent(context, GoogleApiActivity.class)
                .putExtra(RESOLUTION, resolution).putExtra(REQUEST_CODE, requestCode);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra(RESOLUTION);
        try {
            startIntentSenderForResult(resolution.getIntentSender(),
                    getIntent().getIntExtra(REQUEST_CODE, 0), null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
