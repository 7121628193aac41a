package com.callaren.sdk.utils;

/**
 * The accounts that have signed in on this device.
 */
public class LocalAccounts {

    public static class Account {
        public final String username;
        public final String password;

        public Account(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
