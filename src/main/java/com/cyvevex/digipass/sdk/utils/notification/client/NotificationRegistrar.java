/*
 * Produces an encoded FCM token for a caller and reads the values that a notification intent
 * delivers. fetchRegistrationToken runs four precondition checks in order: context present,
 * network up, AssetConfig available and Play services available. The first failing check is
 * reported through the callback, and the fetch stops there. Only after all four pass does it ask
 * Firebase for the instance id, asynchronously. The completion listener reports a task failure or
 * a missing result as errors; otherwise it wraps the token in NotificationMessage and passes
 * build()'s output to onToken, so each outcome ends in one onError or onToken call. The static
 * intent helpers read extras by table keys and report their absence as error codes or false.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;

import app.availability.AvailabilityHelper;
import app.config.AssetConfig;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import strings.StringTable;

/**
 * Helper class to retrieve information related to Google FCM notification.
 * This class helps you obtain FCM token.
 */
public class NotificationRegistrar {

    /**
     * Fetches the Firebase token and passes it, encoded, to the callback.
     *
     * @param context         the application context
     * @param notifyInterface notifyInterface object
     */
    public static void fetchRegistrationToken(final Context context, final NotificationCallback notifyInterface) {

        if (context == null) {
            notifyInterface.onError(new NotificationException(-5457));
            return;
        }

        if (!isNetworkAvailable(context)) {
            notifyInterface.onError(new NotificationException(-5456));
            return;
        }

        if (!AssetConfig.isAvailable(context)) {
            notifyInterface.onError(new NotificationException(-5459));
            return;
        }

        if (!isPlayServicesAvailable(context)) {
            notifyInterface.onError(new NotificationException(-5458));
            return;
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    notifyInterface.onError(new NotificationException(-5460));
                    return;
                }

                String recentToken;

                // A null task result makes getToken throw NullPointerException, which is reported
                // as -5461.
                try {
                    recentToken = task.getResult().getToken();
                } catch (NullPointerException e) {
                    notifyInterface.onError(new NotificationException(-5461));
                    return;
                }

                NotificationMessage notificationMessage = new NotificationMessage();
                notificationMessage.setToken(recentToken);

                // build rejects a null or empty token with -5453. That code is passed on in a new
                // exception, without the original cause.
                try {
                    notifyInterface.onToken(notificationMessage.build());
                } catch (NotificationException exception) {
                    notifyInterface.onError(new NotificationException(exception.getErrorCode()));
                }
            }
        });
    }

    /**
     * Pre-Marshmallow check: the device counts as connected when the active NetworkInfo exists and
     * reports itself connected.
     */
    private static boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        return (info != null && info.isConnected());
    }

    /**
     * From Marshmallow, this requires an active network whose capabilities include INTERNET. That
     * capability means the network should reach the internet, not that it has been validated.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static Boolean hasNetworkCapability(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        boolean result = false;

        if (network != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

            result = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }

        return result;
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringTable.get(2994));

        if (connectivityManager == null) {
            return false;
        }

        // getActiveNetwork only exists from API 23, so older devices take the NetworkInfo path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return isConnected(connectivityManager);
        }

        return hasNetworkCapability(connectivityManager);
    }

    /**
     * Returns the string extra carried by the intent.
     *
     * @param data the received intent
     * @return the extra; an exception is thrown if the intent or the extra is missing
     */
    public static String getTokenExtra(Intent data) throws NotificationException {
        if (data == null) {
            throw new NotificationException(-5454);
        }

        String token = data.getStringExtra(StringTable.get(2996));

        if (token == null) {
            throw new NotificationException(-5455);
        }

        return token;
    }

    /**
     * Reads a boolean extra under a different key from the one getTokenExtra uses. An absent extra
     * yields false.
     */
    public static boolean hasExtraFlag(Intent data) {
        return data.getBooleanExtra(StringTable.get(2995), false);
    }

    /**
     * Checks whether the intent carries the extra read by getTokenExtra.
     *
     * @param data the received intent
     * @return true : if there is a token false if not or if null
     */
    public static boolean hasTokenExtra(Intent data) throws NotificationException {
        // A missing intent or a missing extra is an expected outcome and returns false. Any other
        // exception raised while reading the intent is wrapped as -5450.
        try {
            getTokenExtra(data);

            return true;
        } catch (NotificationException e) {
            return false;
        } catch (Exception e) {
            throw new NotificationException(-5450, e);
        }
    }

    /**
     * A zero code from AvailabilityHelper counts as available. Any other code stops the token
     * fetch with -5458.
     */
    private static boolean isPlayServicesAvailable(Context context) {
        return (AvailabilityHelper.getInstance().getErrorCode(context) == 0);
    }

    public interface NotificationCallback {
        void onError(NotificationException error);

        void onToken(String token);
    }
}
