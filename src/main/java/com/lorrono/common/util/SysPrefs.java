package com.lorrono.common.util;

import java.util.prefs.Preferences;

/**
 * The server's stored preferences (log level, log categories, log file settings). They live in
 * the preferences node "com/lorrono/server" of the user running the server, so they survive a
 * restart; the system preference tree is not writable for an ordinary service account.
 */
public final class SysPrefs {
    public static final String PREFS_NODE = "com/lorrono/server";

    private static final SysPrefs instance = new SysPrefs();

    private final Preferences preferences;

    private SysPrefs() {
        Preferences p = null;
        try {
            p = Preferences.userRoot().node(PREFS_NODE);
        } catch (RuntimeException e) {
            // no preferences back end: callers treat null as "nothing stored"
        }
        preferences = p;
    }

    public static SysPrefs getInstance() {
        return instance;
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
