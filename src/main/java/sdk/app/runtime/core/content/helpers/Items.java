/*
 * Static views over the shared AppState, LoginState and ProfileManager instances, so the flows
 * branch on current values without holding those objects. Each method reads the live value when
 * called, and nothing is cached.
 */
package sdk.app.runtime.core.content.helpers;

import app.settings.DisplayConfig;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.LoginState;
import com.cyvevex.dp4mobile.common.managers.ProfileManager;

/**
 * The settings the flows branch on, each read from the object that holds it.
 */
public final class Items {
    private Items() {
    }

    /**
     * False until LoginState.setAuthenticated(true) runs, since the field starts false.
     */
    public static boolean isAuthenticated() {
        return LoginState.getInstance().isAuthenticated();
    }

    public static boolean isOnline() {
        return AppState.getInstance().getClientConfig().isOnline();
    }

    public static boolean isServerSigned(DisplayConfig display) {
        return AppState.getInstance().getServerConfig().isSecure();
    }

    public static boolean isSilent(DisplayConfig display) {
        return display.isMuted();
    }

    /**
     * True once the account list holds at least one item, and false when it is empty.
     */
    public static boolean hasAccountList() {
        return getAccountCount() > 0;
    }

    /**
     * Counts ProfileManager's live account list, so the result changes as accounts are added or
     * removed.
     */
    public static int getAccountCount() {
        return ProfileManager.getAccountStore().getAccounts().getItems().size();
    }

    public static boolean isMultiAccount() {
        return AppState.getInstance().multiAccount;
    }

    /**
     * The inverse of isMultiAccount, and true while AppState.multiAccount keeps its default of
     * false.
     */
    public static boolean isSingleAccountMode() {
        return !isMultiAccount();
    }

    public static boolean isEmbedded() {
        return AppState.getInstance().embedded;
    }

    public static boolean isStandalone() {
        return AppState.getInstance().standalone;
    }

    public static boolean isWidget() {
        return AppState.getInstance().widget;
    }

    public static boolean isServerMode() {
        return AppState.getInstance().serverMode;
    }

    public static boolean isPinRequired() {
        return AppState.getInstance().pinRequired;
    }

    /**
     * The number set in AppState.pinType, which is 0 until something assigns it.
     */
    public static int getPinType() {
        return AppState.getInstance().pinType;
    }

    public static boolean isUnlockRequired() {
        return AppState.getInstance().unlockRequired;
    }

    public static boolean isPrefilled(DisplayConfig display) {
        return AppState.getInstance().prefilled;
    }
}
