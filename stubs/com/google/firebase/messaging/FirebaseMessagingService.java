/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose
 * onMessageReceived the app overrides. The push server that would deliver messages is not rebuilt.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
