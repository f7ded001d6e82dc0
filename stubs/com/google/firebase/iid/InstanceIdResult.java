/* Stand-in for Firebase's InstanceIdResult: getToken() gives the registration token. */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
