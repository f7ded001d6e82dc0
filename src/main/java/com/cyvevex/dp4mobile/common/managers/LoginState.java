package com.cyvevex.dp4mobile.common.managers;

/**
 * The login session: state 0 until a session starts, and whether the user is authenticated.
 */
public class LoginState {
    private static final LoginState instance = new LoginState();
    private int state;
    private boolean authenticated;

    public static LoginState getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
