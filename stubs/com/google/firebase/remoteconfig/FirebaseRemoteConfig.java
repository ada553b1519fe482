package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config. A key's value is the system property
 * {@code firebase.remoteconfig.<key>}; unset keys answer false and "", as the real one does
 * before any fetch.
 */
public class FirebaseRemoteConfig {
    /** Prefix of the system properties that hold the values. */
    public static final String PROPERTY_PREFIX = "firebase.remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts here; Firebase also accepts "1" and "yes".
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        return System.getProperty(PROPERTY_PREFIX + key, "");
    }
}
