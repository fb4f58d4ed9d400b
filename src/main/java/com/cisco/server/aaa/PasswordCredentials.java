package com.cisco.server.aaa;

/**
 * A user's password as given at login.
 */
public class PasswordCredentials {

    private final String password;

    public PasswordCredentials(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
