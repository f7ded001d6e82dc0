/*
 * Stand-in for Play services' resolution intents: the app store, a package's store
 * page (with a referrer), and a package's settings page.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public final class ResolutionIntents {

    private ResolutionIntents() {
    }

    /** Opens the app store. */
    public static Intent appStore() {
        return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET);
    }

    /** Opens the package's settings page, where it can be enabled. */
    public static Intent settingsPage(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
    }

    /** Opens the package's store page, to install or update it. */
    public static Intent storePage(String packageName, String referrer) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(referrer)) {
            uri.appendQueryParameter("referrer", referrer);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }
}
