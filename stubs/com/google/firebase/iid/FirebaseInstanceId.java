/*
 * Stand-in for Firebase's FirebaseInstanceId. The Firebase server that issues registration tokens
 * is not rebuilt: the first request makes a random token, kept in the application's preferences,
 * so an install has one token, handed on through a completed app.tasks.Task (a failed one while
 * there is no application to keep it).
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.tasks.Task;

public class FirebaseInstanceId {
    private static final String KEY = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return Task.forException(new IllegalStateException("no application to keep the token"));
        }
        SharedPreferences preferences = application.getSharedPreferences(FirebaseInstanceId.class.getName(), Context.MODE_PRIVATE);
        String token = preferences.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY, token).apply();
        }
        return Task.forResult(new InstanceIdResult(token));
    }
}
