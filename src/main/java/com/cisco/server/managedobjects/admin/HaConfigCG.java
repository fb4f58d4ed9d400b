/*
 * Holds the high availability settings: the primary and secondary peer addresses, an
 * authentication key, the notification e-mail addresses, a failover type, an enable switch and a
 * configuration mode code. Each int attribute starts at its DEFAULT_ value and is meant to hold a
 * code from the matching ENUM_ group. The accessors store and return values as given and do not
 * check those codes or the MAX_LENGTH_ bounds. propagatePartitionMask records and saves a new
 * partition mask, and getObjectName labels the object by its id.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/******************************************************************************
 * This CodeGeneration class is the auto generation class 
 * for the HaConfig domain object. 
 */

public abstract class HaConfigCG extends ManagedObject {
    /**
     * Class name string; it matches the simple name of HaConfig, the class that getEntityClass
     * returns.
     */
    public static final String CLASSNAME = "HaConfig";

    // constants for attributes
    public static final int MAX_LENGTH_PRIMARY_WCS = 32;

    /**
     * The secondary address has the same 32-character bound as the primary.
     */
    public static final int MAX_LENGTH_SECONDARY_WCS = 32;

    /**
     * Bound for the key string, 255 characters.
     */
    public static final int MAX_LENGTH_AUTHENTICATION_KEY = 255;

    /**
     * This 8192-character bound covers the whole comma-separated string, not each address in it.
     */
    public static final int MAX_LENGTH_EMAIL_ADDRESS = 8192;

    /**
     * Default is manual.
     */
    public static final int DEFAULT_FAILOVER_TYPE = 1;

    /**
     * Failover codes start at 1, so ENUM_FAILOVER_TYPE__COUNT of 2 is also the highest code.
     * DEFAULT_FAILOVER_TYPE of 1 selects ENUM_FAILOVER_TYPE_MANUAL.
     */
    public static final int ENUM_FAILOVER_TYPE_MANUAL = 1;

    public static final int ENUM_FAILOVER_TYPE_AUTOMATIC = 2;

    /**
     * Use the _COUNT value for defaulting, range qualifications, and random
     * selections of the enumeration options.
     */
    public static final int ENUM_FAILOVER_TYPE__COUNT = 2;

    /**
     * The HA switch starts as true for a new instance.
     */
    public static final boolean DEFAULT_IS_HA_ENABLED = true;

    /**
     * DEFAULT_CONFIGURATION_MODE of 2 selects ENUM_CONFIGURATION_MODE_HA_NOT_CONFIGURED, not the
     * first code. A new instance therefore reports HA as not configured even though isHaEnabled
     * starts as true.
     */
    public static final int DEFAULT_CONFIGURATION_MODE = 2;

    /**
     * Mode codes run from 1 to 6, and ENUM_CONFIGURATION_MODE__COUNT equals the highest code
     * because numbering starts at 1.
     */
    public static final int ENUM_CONFIGURATION_MODE_HEALTH_MONITOR_NOT_AVAILABLE = 1;

    public static final int ENUM_CONFIGURATION_MODE_HA_NOT_CONFIGURED = 2;

    public static final int ENUM_CONFIGURATION_MODE_HA_CONFIGURED_ONLY = 3;

    public static final int ENUM_CONFIGURATION_MODE_HA_INITIALIZING = 4;

    public static final int ENUM_CONFIGURATION_MODE_HA_ENABLED = 5;

    public static final int ENUM_CONFIGURATION_MODE_HA_ALONE = 6;

    public static final int ENUM_CONFIGURATION_MODE__COUNT = 6;

    /**
     * This field hold the ip address of the primary wcs.
     */
    protected String primaryWCS = null;

    /**
     * This field hold the ip address of the secondary wcs.
     */
    protected String secondaryWCS = null;

    /**
     * This is computed as SHA-1 HMAC.
     */
    protected String authenticationKey = null;

    /**
     * Comma-separated list of all e-mail addresses used to notify failover event.
     */
    protected String emailAddress = null;

    /**
     * Default is manual.
     */
    protected int failoverType = DEFAULT_FAILOVER_TYPE;

    /**
     * Global switch for enabling or disabling WCS HA functionality.
     */
    protected boolean isHaEnabled = DEFAULT_IS_HA_ENABLED;

    /**
     * This knows about whether we are enabled/disabled with HM or HM is not
     * available and therefore cannot look at configuration
     */
    protected int configurationMode = DEFAULT_CONFIGURATION_MODE;

    // Standard property names

    /**
     * The standard DOM property name for the 'This field hold the ip address of
     * the primary wcs.' field.
     */
    public static final String PRIMARY_WCS = "primaryWCS";

    /**
     * The standard DOM property name for the 'This field hold the ip address of
     * the secondary wcs.' field.
     */
    public static final String SECONDARY_WCS = "secondaryWCS";

    /**
     * The standard DOM property name for the 'This is computed as SHA-1 HMAC.'
     * field.
     */
    public static final String AUTHENTICATION_KEY = "authenticationKey";

    /**
     * The standard DOM property name for the 'Comma-separated list of all e-mail
     * addresses used to notify failover event.' field.
     */
    public static final String EMAIL_ADDRESS = "emailAddress";

    /**
     * The standard DOM property name for the 'Default is manual.' field.
     */
    public static final String FAILOVER_TYPE = "failoverType";

    /**
     * The standard DOM property name for the 'Global switch for enabling or
     * disabling WCS HA functionality.' field.
     */
    public static final String IS_HA_ENABLED = "isHaEnabled";

    /**
     * The standard DOM property name for the 'This knows about whether we are
     * enabled/disabled with HM or HM is not available and therefore cannot look
     * at configuration' field.
     */
    public static final String CONFIGURATION_MODE = "configurationMode";

    // end of Standard Property names

    /**
     * @see ManagedObject#getEntityClass()
     */
    @Override
    public Class<?> getEntityClass() {
        return HaConfig.class;
    }

    /**
     * Accessor for the 'primaryWCS' attribute.
     *
     * @return This field hold the ip address of the primary wcs.
     */
    public String getPrimaryWCS() {
        return primaryWCS;
    }

    /**
     * Mutator for the 'primaryWCS' attribute.
     *
     * @param This
     *            field hold the ip address of the primary wcs.
     */
    public void setPrimaryWCS(String primaryWCS) {
        this.primaryWCS = primaryWCS;
    }

    /**
     * Accessor for the 'secondaryWCS' attribute.
     *
     * @return This field hold the ip address of the secondary wcs.
     */
    public String getSecondaryWCS() {
        return secondaryWCS;
    }

    /**
     * Mutator for the 'secondaryWCS' attribute.
     *
     * @param This
     *            field hold the ip address of the secondary wcs.
     */
    public void setSecondaryWCS(String secondaryWCS) {
        this.secondaryWCS = secondaryWCS;
    }

    /**
     * Accessor for the 'authenticationKey' attribute.
     *
     * @return This is computed as SHA-1 HMAC.
     */
    public String getAuthenticationKey() {
        return authenticationKey;
    }

    /**
     * Mutator for the 'authenticationKey' attribute.
     *
     * @param This
     *            is computed as SHA-1 HMAC.
     */
    public void setAuthenticationKey(String authenticationKey) {
        // Stores the key string as given; nothing here computes or checks it.
        this.authenticationKey = authenticationKey;
    }

    /**
     * Accessor for the 'emailAddress' attribute.
     *
     * @return Comma-separated list of all e-mail addresses used to notify
     *         failover event.
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Mutator for the 'emailAddress' attribute.
     *
     * @param Comma
     *            -separated list of all e-mail addresses used to notify
     *            failover event.
     */
    public void setEmailAddress(String emailAddress) {
        // Keeps the whole comma-separated list as one string; it is not split into addresses or
        // checked here.
        this.emailAddress = emailAddress;
    }

    /**
     * Accessor for the 'failoverType' attribute.
     *
     * @return Default is manual.
     */
    public int getFailoverType() {
        return failoverType;
    }

    /**
     * Mutator for the 'failoverType' attribute.
     *
     * @param Default
     *            is manual.
     */
    public void setFailoverType(int failoverType) {
        // Stores any int; only 1 and 2 have ENUM_FAILOVER_TYPE_ constants.
        this.failoverType = failoverType;
    }

    /**
     * Accessor for the 'isHaEnabled' attribute.
     *
     * @return Global switch for enabling or disabling WCS HA functionality.
     */
    public boolean getIsHaEnabled() {
        return isHaEnabled;
    }

    /**
     * Mutator for the 'isHaEnabled' attribute.
     *
     * @param Global
     *            switch for enabling or disabling WCS HA functionality.
     */
    public void setIsHaEnabled(boolean isHaEnabled) {
        // Changes only this flag; configurationMode is a separate field and is not updated to
        // match.
        this.isHaEnabled = isHaEnabled;
    }

    /**
     * Accessor for the 'configurationMode' attribute.
     *
     * @return This knows about whether we are enabled/disabled with HM or HM is
     *         not available and therefore cannot look at configuration
     */
    public int getConfigurationMode() {
        return configurationMode;
    }

    /**
     * Mutator for the 'configurationMode' attribute.
     *
     * @param This
     *            knows about whether we are enabled/disabled with HM or HM is
     *            not available and therefore cannot look at configuration
     */
    public void setConfigurationMode(int configurationMode) {
        // Replaces the mode code as given. For example, setting 5 selects
        // ENUM_CONFIGURATION_MODE_HA_ENABLED with no check of the current mode or of isHaEnabled.
        this.configurationMode = configurationMode;
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newPartitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // Inherited propagation runs first, then this object's own mask is set, so the save below
        // stores the new mask.
        super.propagatePartitionMask(newPartitionMask);
        this.setPartitionMask(newPartitionMask);
        // Now store updated instance
        ObjectManager.getInstance().saveObject(this);
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // Labels the object with its object id, for example "High Availability Configuration 3".
        StringBuilder objectName = new StringBuilder();
        objectName.append("High Availability Configuration ");
        objectName.append(this.getObjectId());
        return objectName.toString();
    }

}
