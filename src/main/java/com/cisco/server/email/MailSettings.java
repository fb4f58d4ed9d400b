package com.cisco.server.email;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.logging.AesLogLevel;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.util.WCSPreferences;

/**
 * This class encapsulates all the settings for the MailServer.
 */
public class MailSettings {

    // //////////////////////////////////////////
    // Member Variables
    // ///////////////////////////////////
    private static String _primaryMailServer = null;

    /**
     * These statics are a cache shared by every caller. They are filled from WCSPreferences once,
     * on the first retrieval while _initialized is false.
     */
    private static String _secMailServer = null;

    private static int _primaryMailPort = 0;

    private static int _secMailPort = 0;

    private static String _fromAddress = null;

    private static String _toAddress = null;

    private static String _primaryUserName = null;

    private static String _primaryPassword = null;

    private static String _secUserName = null;

    private static String _secPassword = null;

    private static boolean _applyToAlarms = false;

    // Determines if the settings have been loaded from the preferences.
    private static boolean _initialized = false;

    /**
     * Guards the one-time load in retrieveMailConfiguration, which, like store and delete, also
     * synchronizes on the class.
     */
    private static final Object _initMonitor = new Object();


    // /////////////////////////////
    // WCSPreferences key names.
    // /////////////////////////////

    // The hostname or IP of Primary Mail Server
    private static final String PRIMARY_MAIL_SERVER = "PrimaryMailServer";

    private static final String PRIMARY_MAIL_PORT = "PrimaryMailPort";

    private static final String SEC_MAIL_PORT = "SecMailPort";
    
    /**
     * The secondary server is kept under "MailServer". Changing any key string here makes
     * previously stored values unreachable.
     */
    private static final String SEC_MAIL_SERVER = "MailServer";

    private static final String FROM_ADDRESS = "FromAddress";

    private static final String TO_ADDRESS = "ToAddress";

    private static final String PRIMARY_USER_NAME = "PrimaryMailServerUserName";

    private static final String SEC_USER_NAME = "SecMailServerUserName";

    private static final String PRIMARY_PASSWORD = "PrimaryMailServerPassword";

    private static final String SEC_PASSWORD = "SecMailServerPassword";

    private static final String APPLY_TO_ALARMS = "ApplyToAlarms";

    // String constants
    private static final String NAV_PREFIX = "NAVIGATOR@";

    private static final String WCS_PREFIX = "WCS@";

    /**
     * Default for both ports when no port is stored.
     */
    private static final int MAIL_PORT = 25;

    /**
     * Removes the email configuration. It is called when the user wants to
     * reset all the mailing configuration.
     */
    public static synchronized void deleteMailConfiguration() {
        final WCSPreferences prefs = WCSPreferences.getInstance();

        try {
            prefs.remove(PRIMARY_MAIL_SERVER);
            prefs.remove(SEC_MAIL_SERVER);
            prefs.remove(PRIMARY_MAIL_PORT);
            prefs.remove(SEC_MAIL_PORT);
            prefs.remove(FROM_ADDRESS);
            prefs.remove(APPLY_TO_ALARMS);
            prefs.remove(TO_ADDRESS);
            prefs.remove(PRIMARY_USER_NAME);
            prefs.remove(PRIMARY_PASSWORD);
            prefs.remove(SEC_USER_NAME);
            prefs.remove(SEC_PASSWORD);
            // Mail Configuration is deleted; the next retrieval reloads it
            _initialized = false;
        } catch (InternalException ex) {
            // If a removal fails, some keys may already be removed, so the cache is reset and the
            // next retrieval reloads it.
            _initialized = false;
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                    "MailSettings", "removeMailConfiguration", ex);
            return;
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Removed global Mail configuration succesfully");
    }

    /**
     * Stores the Mail configuration.
     * 
     * @param config
     *            The Mail configuration to be stored.
     * @throws InternalException
     *            if a preference could not be written
     */
    public static synchronized void storeMailConfiguration(
            final GlobalMailConfig config) throws InternalException {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Storing global Mail configuration");

        // The cache is updated before anything is persisted, so it holds the new values even if
        // writing the preferences fails. _initialized is not set here, so if no retrieval has run
        // yet, the next one reloads from the preferences.
        _primaryMailServer = config.getPrimaryMailServer();
        _secMailServer = config.getSecMailServer();
        _primaryMailPort = config.getPrimaryMailPort();
        _secMailPort = config.getSecMailPort();
        _fromAddress = config.getFromAddress();
        _toAddress = config.getToAddress();
        _primaryUserName = config.getPrimaryUserName();
        _applyToAlarms = config.getApplyToAlarms();

        // config could contain passwords as null which means that password was
        // not changed
        if (config.getPrimaryPassword() != null) {
            _primaryPassword = config.getPrimaryPassword();
        }

        // The secondary user name is always replaced, even by null; only the passwords keep their
        // old value on null.
        _secUserName = config.getSecUserName();
        if (config.getSecPassword() != null) {
            _secPassword = config.getSecPassword();
        }

        // Print any updates to config to the server log...
        printMailSettings();

        final WCSPreferences prefs = WCSPreferences.getInstance();
        try {
            prefs.put(PRIMARY_MAIL_SERVER, _primaryMailServer);
            // A null value removes the stored entry, so the next load from the preferences, such
            // as after a restart, also returns null.
            if (_secMailServer != null) {
                prefs.put(SEC_MAIL_SERVER, _secMailServer);
            } else {
                prefs.remove(SEC_MAIL_SERVER);
            }
            // Ports are always written, including 0 from a GlobalMailConfig whose ports were never
            // set.
            prefs.putInt(PRIMARY_MAIL_PORT, _primaryMailPort);
            prefs.putInt(SEC_MAIL_PORT, _secMailPort);
            prefs.put(FROM_ADDRESS, _fromAddress);
            prefs.putBoolean(APPLY_TO_ALARMS, _applyToAlarms);

            if (_toAddress != null) { // can be null if not to email alarms
                prefs.put(TO_ADDRESS, _toAddress);
            }
            if (_primaryUserName != null) { // can be null if primary mail
                // server doesn't require
                // authentication
                prefs.put(PRIMARY_USER_NAME, _primaryUserName);
            }
            if (_primaryPassword != null) { // can be null if primary mail
                // server doesn't require
                // authentication
                prefs.put(PRIMARY_PASSWORD, _primaryPassword);
            }

            if (_secUserName != null) { // can be null if secondary mail server
                // doesn't require
                // authentication
                prefs.put(SEC_USER_NAME, _secUserName);
            }
            if (_secPassword != null) { // can be null if secondary mail server
                // doesn't require
                // authentication
                prefs.put(SEC_PASSWORD, _secPassword);
            }

        } catch (InternalException ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                    "MailSettings", "storeMailConfiguration", ex);
            throw ex;
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Stored global Mail configuration succesfully");
    }

    public static GlobalMailConfig retrieveMailConfiguration() {
        return retrieveMailConfiguration(false);
    }

    /**
     * Returns the global Mail configuration.
     * 
     * @param forNav
     *            selects the default From Address prefix
     * @return The global Mail configuration
     */
    public static synchronized GlobalMailConfig retrieveMailConfiguration(boolean forNav) {

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Retrieving global Mail configuration");
        final GlobalMailConfig mailConfig = new GlobalMailConfig();

        // Only the first caller, or the first after deleteMailConfiguration, reads the
        // preferences; later callers reuse the cache.
        synchronized (_initMonitor) {
            if (!_initialized) { // To initializes the first time it is called
                AesLogImpl
                        .getInstance()
                        .info1(
                                AesLog.LOG_GENERAL,
                                "Retrieving global Mail configuration from the database since the cache is empty");
                final String hostName = LocalHostUtils.getInstance()
                        .getPeerServerAddress();
                final WCSPreferences prefs = WCSPreferences.getInstance();
                _primaryMailServer = prefs.get(PRIMARY_MAIL_SERVER, null);
                _secMailServer = prefs.get(SEC_MAIL_SERVER, null);
                _primaryMailPort = prefs
                        .getInt(PRIMARY_MAIL_PORT, MAIL_PORT);
                _secMailPort = prefs
                        .getInt(SEC_MAIL_PORT, MAIL_PORT);
                // forNav only matters on that load. The default From Address it selects, e.g.
                // "NAVIGATOR@" plus a host "host1" giving "NAVIGATOR@host1", is cached and
                // returned to later callers whatever they pass. A stored FromAddress overrides
                // either default.
                if (forNav == true) {
                    _fromAddress = prefs.get(FROM_ADDRESS, NAV_PREFIX
                            + hostName);
                } else {
                	_fromAddress = prefs.get(FROM_ADDRESS, WCS_PREFIX
                            + hostName);
                }
                _toAddress = prefs.get(TO_ADDRESS, null);
                _primaryUserName = prefs.get(PRIMARY_USER_NAME, null);
                _primaryPassword = prefs.get(PRIMARY_PASSWORD, null);
                _secUserName = prefs.get(SEC_USER_NAME, null);
                _secPassword = prefs.get(SEC_PASSWORD, null);
                _applyToAlarms = prefs.getBoolean(APPLY_TO_ALARMS,
                        false);

                _initialized = true;

            } // end if (!_initialized)
            _initMonitor.notifyAll();
        }

        printMailSettings();

        // Each call returns a new GlobalMailConfig, so changes a caller makes to it reach the
        // cache only when it is passed to storeMailConfiguration.
        mailConfig.setPrimaryMailServer(_primaryMailServer);
        mailConfig.setSecMailServer(_secMailServer);
        mailConfig.setPrimaryMailPort(_primaryMailPort);
        mailConfig.setSecMailPort(_secMailPort);
        mailConfig.setFromAddress(_fromAddress);
        // This also fills toAddressArray from the comma-separated list.
        mailConfig.setToAddress(_toAddress);
        mailConfig.setPrimaryUserName(_primaryUserName);
        mailConfig.setPrimaryPassword(_primaryPassword);
        mailConfig.setSecUserName(_secUserName);
        mailConfig.setSecPassword(_secPassword);
        mailConfig.setApplyToAlarms(_applyToAlarms);

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Retrieved global Mail configuration successfully");

        return mailConfig;
    }

    /**
     * Traces the cached settings except the passwords, and only when the logger's level value is
     * at or below INFO's.
     */
    public static void printMailSettings() {
        if (AesLogImpl.getInstance().getLevel().intValue() <= AesLogLevel.INFO.intValue()) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "PrimaryMailServer:", _primaryMailServer);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "SecMailServer:", _secMailServer);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "SecMailPort:", new Integer(_secMailPort));
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "PrimaryMailPort:", new Integer(_primaryMailPort));
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "FromAddress:", _fromAddress);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "ToAddress:", _toAddress);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "Primary Username:", _primaryUserName);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "Secondary Username:", _secUserName);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
            		"Apply to Alarms:", _applyToAlarms);
        }
    }

}
