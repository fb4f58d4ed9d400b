/*
 * Stores simple values as text, keyed by a user name, through PersistenceService. There is one
 * shared instance under SYSTEM_NAME, and each call to getUserInstance builds a new one. Every put
 * converts its value to a string and calls putPreference, and every get reads text through
 * getPreference and converts it back. Getters catch every exception, including persistence
 * failures and parse errors, and return the caller's default. put and remove wrap
 * TransactionException in InternalException with code "COMMON-1".
 */
package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.services.PersistenceService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A simple preferences manager that allows simple types to be stored and retrieved per user.
 */
public class WCSPreferences implements CommonErrorCodes {

    /**
     * Stored date text must match this pattern to be read back, and any other text makes getDate
     * return its default. SimpleDateFormat keeps mutable state, so each use locks on this shared
     * instance.
     */
    public static final DateFormat DF = new SimpleDateFormat( "yyyy.MM.dd HH:mm:ss.SSS" );

    public static final String SYSTEM_NAME = "[SYSTEM]";

    /**
     * The system instance of the preferences.
     */
    private static final WCSPreferences instance = new WCSPreferences( SYSTEM_NAME );

    public static WCSPreferences getInstance() {
        return instance;
    }

    /**
     * Nothing is cached here. Two calls for the same user give separate objects that read and
     * write the same stored keys, because the user name is their only state.
     */
    public static WCSPreferences getUserInstance( String user ) {
        return new WCSPreferences( user );
    }

    private String userName;

    protected WCSPreferences( String user ) {
        this.userName = user;
    }


    public void remove( String key ) throws InternalException {
        try {
            PersistenceService.getInstance().removePreference( userName, key );
        }
        catch ( TransactionException e ) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "WCSPreferences","remove",e);
            throw new InternalException( "COMMON-1", e );
        }
    }

    /**
     * @param key
     * @return the stored value, or null if none
     */
    protected String getPreference( String key ) throws InternalException {

        try {
            return PersistenceService.getInstance().getPreference( userName, key );
        }
        catch ( TransactionException e ) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "WCSPreferences","getString",e);
            throw new InternalException( "COMMON-1", e );
        }
    }

    protected void putPreference( String key, String value ) throws InternalException {
        try {
            PersistenceService.getInstance().putPreference( userName, key, value );
        }
        catch ( TransactionException e ) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "WCSPreferences","putPreference",e);
            throw new InternalException( "COMMON-1", e );
        }
    }

    public String get( String key, String deflt ) {
        try {
            String value = getPreference( key );
            // A null from persistence means no value is stored under this key for this user.
            return value == null ? deflt : value;
        }
        catch ( Exception e ) {
            return deflt;
        }
    }

    public void put( String key, String value ) throws InternalException {
        putPreference( key, value );
    }

    public long getLong( String key, long deflt ) {
        try {
            String value = getPreference(key);
            // Stored text such as "abc", or a number outside the long range, makes parseLong
            // throw. The catch below then returns deflt.
            return value == null ? deflt : Long.parseLong(value);
        }
        catch ( Exception e ){
            return deflt;
        }
    }

    public void putLong( String key, long value ) throws InternalException {
        putPreference( key, Long.toString( value ) );
    }

    public int getInt( String key, int deflt ) {
        try {
            String value = getPreference(key);
            // A stored "3000000000" is beyond the int range, so parseInt throws and the default is
            // returned.
            return value == null ? deflt : Integer.parseInt(value);
        }
        catch ( Exception e ){
            return deflt;
        }
    }

    public void putInt( String key, int value ) throws InternalException {
        putPreference( key, Integer.toString( value ) );
    }

    public boolean getBoolean( String key, boolean deflt ) {
        try {
            String value = getPreference(key);

            // Boolean.valueOf yields true only for "true" in any case. Any other stored text, such
            // as "yes", gives false, not the default.
            return value == null ? deflt : Boolean.valueOf(value).booleanValue();
        }
        catch ( Exception e ){
            return deflt;
        }

    }

    public void putBoolean( String key, boolean value ) throws InternalException {
        putPreference( key, Boolean.toString( value ) );
    }

    public Date getDate( String key, Date deflt ) {
        try {
            String value = getPreference(key);

            if ( value == null ) {
                return deflt;
            }
            // The lock covers only the parse, so persistence access is never done while holding
            // DF.
            synchronized ( DF ) {
                return DF.parse( value );
            }
        }
        catch ( Exception e ) {
            return deflt;
        }
    }

    public void putDate( String key, Date value ) throws InternalException {
        String text;
        synchronized ( DF ) {
            text = DF.format( value );
        }
        putPreference( key, text );
    }
}
