/*
 * Holds per-interface station-management settings for the interface identified by a MAC address
 * and slot. These are beacon period, medium occupancy limit, cfp period and max duration, dtim
 * period, two multi-domain flags, a country string, a BSS id and a config type. The flags and
 * config type use small int codes defined by ENUM constants, with 0 as the default. Setters store
 * values without checks. propagatePartitionMask runs the parent's step, sets the new mask and
 * saves through the shared ObjectManager instance, and getObjectName joins label, MAC and slot.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract base over DeviceObject; its entity class is LradIfSmtParam, reported by getEntityClass.
 */
public abstract class LradIfSmtParamCG
        extends
        com.cisco.server.managedobjects.common.DeviceObject {
    /**
     * The same text as the label at the start of getObjectName's result.
     */
    public static final String CLASSNAME = "LradIfSmtParam";

    /**
     * Uses the class literal, so the result does not depend on the runtime subclass.
     */
    @Override
    public Class<?> getEntityClass() { return LradIfSmtParam.class; };

    /**
     * Null until set; with slotId it forms the display name, and a null prints as "null".
     */
    protected String macAddress = null;

    /**
     * The second part of the display name; an unset value shows as "/0".
     */
    protected int slotId = 0;

    /**
     * Kept as a bare int with no unit conversion; 0 until the setter is called.
     */
    protected int beaconPeriod = 0;

    /**
     * Like the other timing values, it is stored as given, with no range check.
     */
    protected int mediumOccupancyLimit = 0;

    /**
     * Independent of cfpMaxDuration; this class does not compare the two or check that either is
     * positive.
     */
    protected int cfpPeriod = 0;

    protected int cfpMaxDuration = 0;

    /**
     * Starts at 0; the setter accepts 0 or negative values unchanged.
     */
    protected int dtimPeriod = 0;

    /**
     * Uses the ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED codes: 0 for not implemented, 1 for
     * implemented, with a count of 2; the starting 0 matches
     * DEFAULT_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED.
     */
    protected int multiDomainCapabilityImplemented = 0;

    /**
     * Uses the ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED codes 0 (no) and 1 (yes). It is stored
     * separately from the implemented flag, and nothing stops it being 1 while that flag is 0.
     */
    protected int multiDomainCapabilityEnabled = 0;

    /**
     * Free text, null until set; no length or content check is made.
     */
    protected String countryString = null;

    /**
     * Held as a string and not part of the display name, so records are told apart by MAC and slot
     * only.
     */
    protected String bssId = null;

    /**
     * Starts at 0, which is ENUM_CONFIG_TYPE_AUTOMATIC; 1 is ENUM_CONFIG_TYPE_CUSTOMIZED, and the
     * count is 2.
     */
    protected int configType = 0;

    /*
     * ********************************************************************
     * C O N S T A N T S
     * ********************************************************************
     */

    /**
     * constants for field 'macAddress'
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * constants for field 'slotId'
     */
    public static final String SLOT_ID = "slotId";

    /**
     * constants for field 'beaconPeriod'
     */
    public static final String BEACON_PERIOD = "beaconPeriod";

    /**
     * constants for field 'mediumOccupancyLimit'
     */
    public static final String MEDIUM_OCCUPANCY_LIMIT = "mediumOccupancyLimit";

    /**
     * constants for field 'cfpPeriod'
     */
    public static final String CFP_PERIOD = "cfpPeriod";

    /**
     * constants for field 'cfpMaxDuration'
     */
    public static final String CFP_MAX_DURATION = "cfpMaxDuration";

    /**
     * constants for field 'dtimPeriod'
     */
    public static final String DTIM_PERIOD = "dtimPeriod";

    /**
     * constants for field 'multiDomainCapabilityImplemented'
     */
    public static final String MULTI_DOMAIN_CAPABILITY_IMPLEMENTED = "multiDomainCapabilityImplemented";

    /* default value for field 'multiDomainCapabilityImplemented' */
    public static final int DEFAULT_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED = 0;

    /*
     * enumeration constants for field 'multiDomainCapabilityImplemented'
     */
    /* ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED_NOT_IMPLEMENTED */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED_NOT_IMPLEMENTED = 0;

    /* ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED_IMPLEMENTED */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED_IMPLEMENTED = 1;

    /**
     * The number of values in the MultiDomainCapabilityImplemented enum
     */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_IMPLEMENTED__COUNT = 2;

    /**
     * constants for field 'multiDomainCapabilityEnabled'
     */
    public static final String MULTI_DOMAIN_CAPABILITY_ENABLED = "multiDomainCapabilityEnabled";

    /* default value for field 'multiDomainCapabilityEnabled' */
    public static final int DEFAULT_MULTI_DOMAIN_CAPABILITY_ENABLED = 0;

    /*
     * enumeration constants for field 'multiDomainCapabilityEnabled'
     */
    /* ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_NO */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_NO = 0;

    /* ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_YES */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_YES = 1;

    /**
     * The number of values in the MultiDomainCapabilityEnabled enum
     */
    public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED__COUNT = 2;

    /**
     * constants for field 'countryString'
     */
    public static final String COUNTRY_STRING = "countryString";

    /**
     * constants for field 'bssId'
     */
    public static final String BSS_ID = "bssId";

    /**
     * constants for field 'configType'
     */
    public static final String CONFIG_TYPE = "configType";

    /*
     * enumeration constants for field 'configType'
     */
    /* ENUM_CONFIG_TYPE_AUTOMATIC */
    public static final int ENUM_CONFIG_TYPE_AUTOMATIC = 0;

    /* ENUM_CONFIG_TYPE_CUSTOMIZED */
    public static final int ENUM_CONFIG_TYPE_CUSTOMIZED = 1;

    /**
     * The number of values in the ConfigType enum
     */
    public static final int ENUM_CONFIG_TYPE__COUNT = 2;

    /*
     * ********************************************************************
     * P R O P E R T I E S
     * ********************************************************************
     */

    // Property: macAddress

    /**
     * (macAddress) Mac Address
     */
    public String getMacAddress()
    {
        return this.macAddress;
    }

    /**
     * (macAddress) Mac Address.
     */
    public void setMacAddress(
            final String macAddress)
    {
        this.macAddress = macAddress;
    }

    // Property: slotId

    /**
     * (slotId) Slot Id
     */
    public int getSlotId()
    {
        return this.slotId;
    }

    /**
     * (slotId) Slot Id.
     */
    public void setSlotId(
            final int slotId)
    {
        this.slotId = slotId;
    }

    // Property: beaconPeriod

    /**
     * (beaconPeriod) Beacon Period
     */
    public int getBeaconPeriod()
    {
        return this.beaconPeriod;
    }

    /**
     * (beaconPeriod) Beacon Period.
     */
    public void setBeaconPeriod(
            final int beaconPeriod)
    {
        this.beaconPeriod = beaconPeriod;
    }

    // Property: mediumOccupancyLimit

    /**
     * (mediumOccupancyLimit) Medium Occupancy Limit
     */
    public int getMediumOccupancyLimit()
    {
        return this.mediumOccupancyLimit;
    }

    /**
     * (mediumOccupancyLimit) Medium Occupancy Limit.
     */
    public void setMediumOccupancyLimit(
            final int mediumOccupancyLimit)
    {
        this.mediumOccupancyLimit = mediumOccupancyLimit;
    }

    // Property: cfpPeriod

    /**
     * (cfpPeriod) Cfp Period
     */
    public int getCfpPeriod()
    {
        return this.cfpPeriod;
    }

    /**
     * (cfpPeriod) Cfp Period.
     */
    public void setCfpPeriod(
            final int cfpPeriod)
    {
        this.cfpPeriod = cfpPeriod;
    }

    // Property: cfpMaxDuration

    /**
     * (cfpMaxDuration) Cfp Max Duration
     */
    public int getCfpMaxDuration()
    {
        return this.cfpMaxDuration;
    }

    /**
     * (cfpMaxDuration) Cfp Max Duration.
     */
    public void setCfpMaxDuration(
            final int cfpMaxDuration)
    {
        this.cfpMaxDuration = cfpMaxDuration;
    }

    // Property: dtimPeriod

    /**
     * (dtimPeriod) Dtim Period
     */
    public int getDtimPeriod()
    {
        return this.dtimPeriod;
    }

    /**
     * (dtimPeriod) Dtim Period.
     */
    public void setDtimPeriod(
            final int dtimPeriod)
    {
        this.dtimPeriod = dtimPeriod;
    }

    // Property: multiDomainCapabilityImplemented

    /**
     * (multiDomainCapabilityImplemented) Multi Domain Capability
     * Implemented
     */
    public int getMultiDomainCapabilityImplemented()
    {
        return this.multiDomainCapabilityImplemented;
    }

    /**
     * (multiDomainCapabilityImplemented) Multi Domain Capability
     * Implemented.
     */
    public void setMultiDomainCapabilityImplemented(
            final int multiDomainCapabilityImplemented)
    {
        // Accepts any int, including values other than the two ENUM codes.
        this.multiDomainCapabilityImplemented = multiDomainCapabilityImplemented;
    }

    // Property: multiDomainCapabilityEnabled

    /**
     * (multiDomainCapabilityEnabled) Multi Domain Capability Enabled
     */
    public int getMultiDomainCapabilityEnabled()
    {
        return this.multiDomainCapabilityEnabled;
    }

    /**
     * (multiDomainCapabilityEnabled) Multi Domain Capability
     * Enabled.
     */
    public void setMultiDomainCapabilityEnabled(
            final int multiDomainCapabilityEnabled)
    {
        // Accepts any int, including values other than the two ENUM codes.
        this.multiDomainCapabilityEnabled = multiDomainCapabilityEnabled;
    }

    // Property: countryString

    /**
     * (countryString) Country String
     */
    public String getCountryString()
    {
        return this.countryString;
    }

    /**
     * (countryString) Country String.
     */
    public void setCountryString(
            final String countryString)
    {
        this.countryString = countryString;
    }

    // Property: bssId

    /**
     * (bssId) Bss Id
     */
    public String getBssId()
    {
        return this.bssId;
    }

    /**
     * (bssId) Bss Id.
     */
    public void setBssId(
            final String bssId)
    {
        this.bssId = bssId;
    }

    // Property: configType

    /**
     * (configType) Config Type
     */
    public int getConfigType()
    {
        return this.configType;
    }

    /**
     * (configType) Config Type.
     */
    public void setConfigType(
            final int configType)
    {
        // Not checked against ENUM_CONFIG_TYPE__COUNT, so a value of 2 or more is stored as given.
        this.configType = configType;
    }

    /**
     * The parent step runs first; any of the three declared exceptions from it skips both the mask
     * change and the save. The save runs last so that it sees the new mask already set on this
     * object.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        super.propagatePartitionMask(newMask);
        /* reassign object to the new partition mask */
        this.setPartitionMask(newMask);

        /* save the changes */
        final LradIfSmtParamCG savee = (LradIfSmtParamCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, MAC "m1" and slot 0 give "LradIfSmtParam m1/0".
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfSmtParam ");
        objName.append(this.getMacAddress());
        // The int slot becomes decimal text through string concatenation before it is appended.
        objName.append("/" + this.getSlotId());
        return objName.toString();
    }

}
