package com.cyvevex.dp4mobile.common.managers;

import app.model.tree.RootNode;
import app.session.SessionHolder;
import app.settings.ClientConfig;
import app.settings.Flags;
import app.settings.ItemList;
import app.settings.ServerConfig;

/**
 * The app's content: its displays, root screen, session screen, settings and configurations, and
 * the plain settings the app's content sets.
 */
public class AppState {
    private static final AppState instance = new AppState();
    private final ItemList provider = new ItemList();
    private final RootNode rootScreen = new RootNode();
    private final SessionHolder session = new SessionHolder();
    private final Flags settings = new Flags();
    private final ClientConfig clientConfig = new ClientConfig();
    private final ServerConfig serverConfig = new ServerConfig();
    public boolean embedded;
    public boolean standalone;
    public boolean widget;
    public boolean serverMode;
    public boolean pinRequired;
    public int pinType;
    public boolean unlockRequired;
    public boolean prefilled;
    public boolean multiAccount;

    public static AppState getInstance() {
        return instance;
    }

    /** The displays, in the order the handlers pick them by index. */
    public ItemList getProvider() {
        return provider;
    }

    public RootNode getRootScreen() {
        return rootScreen;
    }

    public SessionHolder getSession() {
        return session;
    }

    public Flags getSettings() {
        return settings;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }
}
