/*
 * Defines the abstract base for a radio interface managed object: integer codes and defaults for
 * its enumerated attributes, attribute-name strings, the fields that hold those attributes, and
 * lazily filled links to one parent and five child collections. Every relationship getter branches
 * on isDetached(). A detached object reads through dereferenceObject or dereferenceCollection, an
 * attached one reads its lazy fields, and a missing collection is replaced by a new empty list.
 * propagatePartitionMask saves this object, then walks each child type in turn through the
 * configuration service and passes the same mask down. preDiscover, preRefresh and audit bind the
 * object to its parent device by copying or comparing the parent's device IP address around the
 * base-class checks.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so it is only created through a subclass. getEntityClass still reports LradIf for
 * every subclass, and the instance initializer further down overrides several inherited defaults
 * after the BaseRadio constructor has run.
 */
public abstract class LradIfCG extends BaseRadio {

    /**
     * Entity name string for this type. It matches the simple name of LradIf, the class that
     * getEntityClass returns, not the name of this abstract class.
     */
    public static final String CLASSNAME = "LradIf";

    //Enums for the attribute: phyChannelAssignment

    public static final int DEFAULT_PHY_CHANNEL_ASSIGNMENT = 1;

    /**
     * use for attribute value: phyChannelAssignment
     * Enum value: Automatic
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_PHY_CHANNEL_ASSIGNMENT_AUTOMATIC = 1;


    /**
     * use for attribute value: phyChannelAssignment
     * Enum value: Custom
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_PHY_CHANNEL_ASSIGNMENT_CUSTOM = 2;


    /**
     * Counts the two named phyChannelAssignment codes. Because these codes start at 1 and have no
     * gaps, the count also equals the highest code, which is not true of every enum in this class
     * (see antennaMode and antennaDiversity).
     */
    public static final int ENUM_PHY_CHANNEL_ASSIGNMENT__COUNT = 2;

    //Enums for the attribute: phyTxPowerControl

    public static final int DEFAULT_PHY_TX_POWER_CONTROL = 1;

    /**
     * use for attribute value: phyTxPowerControl
     * Enum value: Automatic
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_PHY_TX_POWER_CONTROL_AUTOMATIC = 1;


    /**
     * use for attribute value: phyTxPowerControl
     * Enum value: Custom
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_PHY_TX_POWER_CONTROL_CUSTOM = 2;


    /**
     * Two phyTxPowerControl codes, 1 and 2. DEFAULT_PHY_TX_POWER_CONTROL equals the Automatic
     * code, so a new object starts in automatic power control.
     */
    public static final int ENUM_PHY_TX_POWER_CONTROL__COUNT = 2;

    //Enums for the attribute: antennaType

    public static final int DEFAULT_ANTENNA_TYPE = 1;

    /**
     * use for attribute value: antennaType
     * Enum value: Internal
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_ANTENNA_TYPE_INTERNAL = 1;


    /**
     * use for attribute value: antennaType
     * Enum value: External
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_ANTENNA_TYPE_EXTERNAL = 2;


    /**
     * Two antennaType codes, 1 and 2. DEFAULT_ANTENNA_TYPE equals ENUM_ANTENNA_TYPE_INTERNAL, so a
     * new object starts as Internal.
     */
    public static final int ENUM_ANTENNA_TYPE__COUNT = 2;

    //Enums for the attribute: antennaMode

    public static final int DEFAULT_ANTENNA_MODE = 1;

    /**
     * use for attribute value: antennaMode
     * Enum value: SectorA
     * Range of Enum: [1, 1, 2, 3, 99]
     */
    public static final int ENUM_ANTENNA_MODE_SECTOR_A = 1;


    /**
     * use for attribute value: antennaMode
     * Enum value: SectorB
     * Range of Enum: [1, 2, 3]
     */
    public static final int ENUM_ANTENNA_MODE_SECTOR_B = 2;


    /**
     * use for attribute value: antennaMode
     * Enum value: Omni
     * Range of Enum: [1, 2, 3]
     */
    public static final int ENUM_ANTENNA_MODE_OMNI = 3;


    /**
     * use for attribute value: antennaMode
     * Enum value: NotApplicable
     * Range of Enum: [1, 1, 2, 3, 99]
     */
    public static final int ENUM_ANTENNA_MODE_NOT_APPLICABLE = 99;


    /**
     * Four named antennaMode codes: 1, 2, 3 and 99. The codes are not contiguous, so this count is
     * not an upper bound, and a validity check has to compare against the named constants rather
     * than test 1..COUNT.
     */
    public static final int ENUM_ANTENNA_MODE__COUNT = 4;

    //Enums for the attribute: antennaDiversity

    public static final int DEFAULT_ANTENNA_DIVERSITY = 1;

    /**
     * use for attribute value: antennaDiversity
     * Enum value: ConnectorA
     * Range of Enum: [0, 1, 255]
     */
    public static final int ENUM_ANTENNA_DIVERSITY_CONNECTOR_A = 0;


    /**
     * use for attribute value: antennaDiversity
     * Enum value: ConnectorB
     * Range of Enum: [0, 1, 255]
     */
    public static final int ENUM_ANTENNA_DIVERSITY_CONNECTOR_B = 1;


    /**
     * use for attribute value: antennaDiversity
     * Enum value: Enabled
     * Range of Enum: [0, 1, 255]
     */
    public static final int ENUM_ANTENNA_DIVERSITY_ENABLED = 255;


    /**
     * Three antennaDiversity codes: 0, 1 and 255. A loop over 0..COUNT-1 would visit 0, 1 and 2
     * and miss 255, so code that enumerates the values has to use the constants themselves.
     * DEFAULT_ANTENNA_DIVERSITY is 1, the ConnectorB code.
     */
    public static final int ENUM_ANTENNA_DIVERSITY__COUNT = 3;

    //Attributes

    public static final int DEFAULT_PREVIOUS_CHANNEL_NUMBER = 1;

    /**
     * Starting value for previousPowerLevel. It sits at the low end of the MIN/MAX bounds that
     * follow.
     */
    public static final int DEFAULT_PREVIOUS_POWER_LEVEL = 1;

    /**
     * Lower bound for previousPowerLevel, declared as long although the field is an int.
     * setPreviousPowerLevel does not consult it, so any range check has to happen in the caller.
     */
    public static final long MIN_PREVIOUS_POWER_LEVEL = 1L;

    /**
     * Upper bound paired with MIN_PREVIOUS_POWER_LEVEL. Together they allow eight levels, 1
     * through 8 inclusive.
     */
    public static final long MAX_PREVIOUS_POWER_LEVEL = 8L;

    //Enums for the attribute: wlanOverride

    public static final int DEFAULT_WLAN_OVERRIDE = 0;

    /**
     * use for attribute value: wlanOverride
     * Enum value: Disable
     * Range of Enum: [0, 1]
     */
    public static final int ENUM_WLAN_OVERRIDE_DISABLE = 0;


    /**
     * use for attribute value: wlanOverride
     * Enum value: Enable
     * Range of Enum: [0, 1]
     */
    public static final int ENUM_WLAN_OVERRIDE_ENABLE = 1;


    /**
     * Two wlanOverride codes. The default 0 is the Disable code, so overrides stay off until
     * setWlanOverride is called with ENUM_WLAN_OVERRIDE_ENABLE.
     */
    public static final int ENUM_WLAN_OVERRIDE__COUNT = 2;

    //Enums for the attribute: antennaOptions

    /**
     * use for attribute value: antennaOptions
     * Enum value: InternalAndExternal
     * Range of Enum: [0, 5]
     */
    public static final int ENUM_ANTENNA_OPTIONS_INTERNAL_AND_EXTERNAL = 0;


    /**
     * use for attribute value: antennaOptions
     * Enum value: Internal
     * Range of Enum: [0, 5]
     */
    public static final int ENUM_ANTENNA_OPTIONS_INTERNAL = 1;


    /**
     * use for attribute value: antennaOptions
     * Enum value: SIAC_AP
     * Range of Enum: [0, 5]
     */
    public static final int ENUM_ANTENNA_OPTIONS_SIAC_AP = 2;


    /**
     * use for attribute value: antennaOptions
     * Enum value: External
     * Range of Enum: [0, 5]
     */
    public static final int ENUM_ANTENNA_OPTIONS_EXTERNAL = 3;


    /**
     * use for attribute value: antennaOptions
     * Enum value: EXT11B_INT11A
     * Range of Enum: [0, 5]
     */
    public static final int ENUM_ANTENNA_OPTIONS_EXT11B_INT11A = 4;


    /**
     * Five named antennaOptions codes, 0 through 4. There is no DEFAULT constant for this
     * attribute; the field starts at 0, which is the InternalAndExternal code.
     */
    public static final int ENUM_ANTENNA_OPTIONS__COUNT = 5;

    //Enums for the attribute: apSniffEnable

    public static final int DEFAULT_AP_SNIFF_ENABLE = 0;

    /**
     * use for attribute value: apSniffEnable
     * Enum value: Disable
     * Range of Enum: [0, 1]
     */
    public static final int ENUM_AP_SNIFF_ENABLE_DISABLE = 0;


    /**
     * use for attribute value: apSniffEnable
     * Enum value: Enable
     * Range of Enum: [0, 1]
     */
    public static final int ENUM_AP_SNIFF_ENABLE_ENABLE = 1;


    /**
     * Two apSniffEnable codes. DEFAULT_AP_SNIFF_ENABLE is 0, so sniffing starts disabled while the
     * sniff channel and server address fields keep their initial values.
     */
    public static final int ENUM_AP_SNIFF_ENABLE__COUNT = 2;

    //Enums for the attribute: sniffChannelNumber

    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 0
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_0 = 0;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 1
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_1 = 1;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 2
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_2 = 2;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 3
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_3 = 3;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 4
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_4 = 4;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 5
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_5 = 5;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 6
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_6 = 6;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 7
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_7 = 7;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 8
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_8 = 8;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 9
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_9 = 9;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 10
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_10 = 10;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 11
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_11 = 11;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 12
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_12 = 12;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 13
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_13 = 13;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 14
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_14 = 14;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 34
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_34 = 34;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 36
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_36 = 36;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 38
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_38 = 38;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 40
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_40 = 40;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 42
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_42 = 42;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 44
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_44 = 44;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 46
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_46 = 46;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 48
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_48 = 48;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 52
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_52 = 52;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 56
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_56 = 56;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 60
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_60 = 60;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 64
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_64 = 64;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 100
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_100 = 100;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 104
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_104 = 104;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 108
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_108 = 108;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 112
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_112 = 112;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 116
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_116 = 116;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 120
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_120 = 120;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 124
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_124 = 124;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 128
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_128 = 128;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 132
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_132 = 132;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 136
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_136 = 136;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 140
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_140 = 140;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 149
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_149 = 149;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 153
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_153 = 153;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 157
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_157 = 157;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 161
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_161 = 161;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 165
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_165 = 165;


    /**
     * use for attribute value: sniffChannelNumber
     * Enum value: 169
     * Range of Enum: [0 -14, 34 - 169]
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER_169 = 169;


    /**
     * Number of named sniff channel codes: 15 for 0–14, 8 for 34–48 in steps of 2, 4 for 52–64 in
     * steps of 4, 11 for 100–140 in steps of 4 and 6 for 149–169 in steps of 4, giving 15+8+4+11+6
     * = 44. Because the codes are sparse, this count says nothing about the largest allowed value.
     */
    public static final int ENUM_SNIFF_CHANNEL_NUMBER__COUNT = 44;

    /**
     * Initial sniff server address in dotted IPv4 text. Because it is a real string, reading
     * sniffServerIpAddress on a new object yields this text rather than null.
     */
    public static final String DEFAULT_SNIFF_SERVER_IP_ADDRESS = "0.0.0.0";

    //Enums for the attribute: regDomainSupported

    public static final int DEFAULT_REG_DOMAIN_SUPPORTED = 1;

    /**
     * use for attribute value: regDomainSupported
     * Enum value: NotSupported
     * Range of Enum: [0, 1, 2]
     */
    public static final int ENUM_REG_DOMAIN_SUPPORTED_NOT_SUPPORTED = 0;


    /**
     * use for attribute value: regDomainSupported
     * Enum value: Supported
     * Range of Enum: [0, 1, 2]
     */
    public static final int ENUM_REG_DOMAIN_SUPPORTED_SUPPORTED = 1;


    /**
     * Two named regDomainSupported codes, 0 and 1. DEFAULT_REG_DOMAIN_SUPPORTED is 1, the
     * Supported code, which is what a new object holds.
     */
    public static final int ENUM_REG_DOMAIN_SUPPORTED__COUNT = 2;

    //Enums for the attribute: mfpProtectionCapability

    /**
     * use for attribute value: mfpProtectionCapability
     * Enum value: none
     * Range of Enum: [1, 2, 3]
     */
    public static final int ENUM_MFP_PROTECTION_CAPABILITY_NONE = 1;


    /**
     * use for attribute value: mfpProtectionCapability
     * Enum value: noBeacon
     * Range of Enum: [1, 2, 3]
     */
    public static final int ENUM_MFP_PROTECTION_CAPABILITY_NO_BEACON = 2;


    /**
     * use for attribute value: mfpProtectionCapability
     * Enum value: allFrames
     * Range of Enum: [1, 2, 3]
     */
    public static final int ENUM_MFP_PROTECTION_CAPABILITY_ALL_FRAMES = 3;


    /**
     * Three mfpProtectionCapability codes, 1 to 3. There is no DEFAULT constant for this
     * attribute, and its field initializer uses the literal 0.
     */
    public static final int ENUM_MFP_PROTECTION_CAPABILITY__COUNT = 3;

    //Enums for the attribute: mfpValidationCapability

    /**
     * use for attribute value: mfpValidationCapability
     * Enum value: none
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_MFP_VALIDATION_CAPABILITY_NONE = 1;


    /**
     * use for attribute value: mfpValidationCapability
     * Enum value: allFrames
     * Range of Enum: [1, 2]
     */
    public static final int ENUM_MFP_VALIDATION_CAPABILITY_ALL_FRAMES = 2;


    /**
     * Two mfpValidationCapability codes, 1 and 2. As with the protection capability, the field
     * initializer uses the literal 0 rather than one of these constants.
     */
    public static final int ENUM_MFP_VALIDATION_CAPABILITY__COUNT = 2;

    /**
     * Initial value for locationmodeEnable, so location mode starts off on a new object.
     */
    public static final boolean DEFAULT_LOCATIONMODE_ENABLE = false;

    //Enums for the attribute: lomFirstChannel

    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 0
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_0 = 0;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 1
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_1 = 1;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 2
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_2 = 2;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 3
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_3 = 3;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 4
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_4 = 4;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 5
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_5 = 5;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 6
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_6 = 6;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 7
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_7 = 7;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 8
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_8 = 8;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 9
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_9 = 9;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 10
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_10 = 10;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 11
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_11 = 11;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 12
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_12 = 12;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 13
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_13 = 13;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 14
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_14 = 14;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 34
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_34 = 34;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 36
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_36 = 36;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 38
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_38 = 38;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 40
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_40 = 40;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 42
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_42 = 42;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 44
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_44 = 44;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 46
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_46 = 46;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 48
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_48 = 48;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 52
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_52 = 52;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 56
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_56 = 56;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 60
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_60 = 60;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 64
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_64 = 64;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 149
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_149 = 149;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 153
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_153 = 153;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 157
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_157 = 157;


    /**
     * use for attribute value: lomFirstChannel
     * Enum value: 161
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     */
    public static final int ENUM_LOM_FIRST_CHANNEL_161 = 161;


    /**
     * Number of named lomFirstChannel codes: 15 for 0–14, 8 for 34–48 in steps of 2, 4 for 52–64
     * and 4 for 149–161 in steps of 4, giving 15+8+4+4 = 31. The getters for the second, third and
     * fourth LOM channels document the same code set.
     */
    public static final int ENUM_LOM_FIRST_CHANNEL__COUNT = 31;

    /**
     * Maximum length for countryString. setCountryString stores its argument without checking this
     * limit, so callers must keep to it.
     */
    public static final int MAX_LENGTH_COUNTRY_STRING = 3;

    /**
     * Initial value for trackingOptimizedModeCommon, so the flag starts off on a new object.
     */
    public static final boolean DEFAULT_TRACKING_OPTIMIZED_MODE_COMMON = false;

    //Relationship "LradIfParent"
    private ManagedObject lazyLradIfParent = null;


    /**
     * Cached list for the profile thresholds relationship. It is null until a getter or setter
     * fills it; after that, an attached object's getLradIfProfileThresholdss returns this same
     * list instance.
     */
    private List<ManagedObject> lazyLradIfProfileThresholdss;


    /**
     * Cached list for the profile states relationship. It follows the same null-until-first-use
     * rule as the thresholds list.
     */
    private List<ManagedObject> lazyLradIfProfileStatess;


    /**
     * Cached list for the dot11n antenna relationship. It is filled on first access or by its
     * setter.
     */
    private List<ManagedObject> lazyLradIfDot11nAntennas;


    /**
     * Cached list for the WLAN override relationship. It is filled on first access or by its
     * setter.
     */
    private List<ManagedObject> lazyLradIfWlanOverrides;


    /**
     * Cached list for the dot11n relationship. It is filled on first access or by its setter.
     */
    private List<ManagedObject> lazyLradIfDot11ns;


    /**
     * The load parameters relationship, read by the mapping only: the rows go with the radio.
     */
    private List<ManagedObject> lazyLradIfLoadParameterss;



    /**
     * The attribute fields from here down start either at their DEFAULT constants or at a literal
     * 0 or null. Their setters store whatever value they are given, with no enum or range check.
     */
    protected int phyChannelAssignment=DEFAULT_PHY_CHANNEL_ASSIGNMENT;

    protected int phyTxPowerControl=DEFAULT_PHY_TX_POWER_CONTROL;

    protected int antennaType=DEFAULT_ANTENNA_TYPE;

    /**
     * Starts at 1, the SectorA code.
     */
    protected int antennaMode=DEFAULT_ANTENNA_MODE;

    /**
     * Starts at 1, the ConnectorB code, not at the Enabled code 255.
     */
    protected int antennaDiversity=DEFAULT_ANTENNA_DIVERSITY;

    protected int cellSiteConfigId=0;

    protected int numberOfWlans=0;

    protected int previousChannelNumber=DEFAULT_PREVIOUS_CHANNEL_NUMBER;

    /**
     * Held as a String and null until set; nothing in this class parses or formats it.
     */
    protected String lastChannelUpdateTime=null;

    protected int previousPowerLevel=DEFAULT_PREVIOUS_POWER_LEVEL;

    /**
     * Held as a String and null until set, like lastChannelUpdateTime.
     */
    protected String lastPowerLevelUpdateTime=null;

    protected int switchPort=0;

    protected int wlanOverride=DEFAULT_WLAN_OVERRIDE;

    protected int antennaOptions=0;

    protected int apSniffEnable=DEFAULT_AP_SNIFF_ENABLE;

    /**
     * Starts at 0, which is also the value of ENUM_SNIFF_CHANNEL_NUMBER_0.
     */
    protected int sniffChannelNumber=0;

    /**
     * Starts as the non-null default address text, unlike the other String attributes here, which
     * start at null.
     */
    protected String sniffServerIpAddress=DEFAULT_SNIFF_SERVER_IP_ADDRESS;

    /**
     * Null until set; no code in this class builds or splits this string.
     */
    protected String channelListStr=null;

    protected int regDomainSupported=DEFAULT_REG_DOMAIN_SUPPORTED;

    protected int mfpVersionSupported=0;

    protected int mfpProtectionCapability=0;

    protected int mfpValidationCapability=0;

    protected boolean locationmodeEnable=DEFAULT_LOCATIONMODE_ENABLE;

    /**
     * The four LOM channel fields start at 0, which matches the ENUM_LOM_FIRST_CHANNEL_0 code.
     */
    protected int lomFirstChannel=0;

    protected int lomSecondChannel=0;

    protected int lomThirdChannel=0;

    protected int lomFourthChannel=0;

    protected String bssId=null;

    /**
     * Null until set. MAX_LENGTH_COUNTRY_STRING gives its intended limit of 3 characters.
     */
    protected String countryString=null;

    protected boolean trackingOptimizedModeCommon=DEFAULT_TRACKING_OPTIMIZED_MODE_COMMON;




    /**
     * Each relationship name constant holds the exact name of the matching private lazy field
     * above, so renaming one of those fields without changing its constant makes the two differ.
     */
    public static final String LRAD_IF_PROFILE_THRESHOLDSS = "lazyLradIfProfileThresholdss";

    public static final String LRAD_IF_PROFILE_STATESS = "lazyLradIfProfileStatess";

    public static final String LRAD_IF_DOT11N_ANTENNAS = "lazyLradIfDot11nAntennas";

    public static final String LRAD_IF_WLAN_OVERRIDES = "lazyLradIfWlanOverrides";

    public static final String LRAD_IF_DOT11NS = "lazyLradIfDot11ns";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String MAC_ADDRESS = "macAddress";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String SLOT_ID = "slotId";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String IF_TYPE = "ifType";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String IF_TYPE_SUB_BAND = "ifTypeSubBand";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String LRAD_IF_NAME = "lradIfName";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String PHY_CHANNEL_ASSIGNMENT = "phyChannelAssignment";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String CHANNEL_NUMBER = "channelNumber";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String PHY_TX_POWER_CONTROL = "phyTxPowerControl";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String POWER_LEVEL = "powerLevel";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ANTENNA_TYPE = "antennaType";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ANTENNA_MODE = "antennaMode";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ANTENNA_DIVERSITY = "antennaDiversity";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String CELL_SITE_CONFIG_ID = "cellSiteConfigId";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String NUMBER_OF_WLANS = "numberOfWlans";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String OPER_STATUS = "operStatus";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ADMIN_STATUS = "adminStatus";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String PREVIOUS_CHANNEL_NUMBER = "previousChannelNumber";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String LAST_CHANNEL_UPDATE_TIME = "lastChannelUpdateTime";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String PREVIOUS_POWER_LEVEL = "previousPowerLevel";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String LAST_POWER_LEVEL_UPDATE_TIME = "lastPowerLevelUpdateTime";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String SWITCH_PORT = "switchPort";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String NUMBER_OF_CLIENTS = "numberOfClients";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String WLAN_OVERRIDE = "wlanOverride";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ANTENNA_OPTIONS = "antennaOptions";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String AP_SNIFF_ENABLE = "apSniffEnable";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String SNIFF_CHANNEL_NUMBER = "sniffChannelNumber";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String SNIFF_SERVER_IP_ADDRESS = "sniffServerIpAddress";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String CHANNEL_LIST_STR = "channelListStr";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String ANTENNA_GAIN = "antennaGain";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String POWER_LIST_STR = "powerListStr";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String REG_DOMAIN_SUPPORTED = "regDomainSupported";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String MFP_VERSION_SUPPORTED = "mfpVersionSupported";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String MFP_PROTECTION_CAPABILITY = "mfpProtectionCapability";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String MFP_VALIDATION_CAPABILITY = "mfpValidationCapability";


    /**
     * Refer to BOOLEAN_ATTR macro
     */
    public static final String LOCATIONMODE_ENABLE = "locationmodeEnable";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String LOM_FIRST_CHANNEL = "lomFirstChannel";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String LOM_SECOND_CHANNEL = "lomSecondChannel";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String LOM_THIRD_CHANNEL = "lomThirdChannel";


    /**
     * Refer to INT_ATTR macro
     */
    public static final String LOM_FOURTH_CHANNEL = "lomFourthChannel";


    /**
     * Refer to BOOLEAN_ATTR macro
     */
    public static final String IS_BACKHAUL = "isBackhaul";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String BSS_ID = "bssId";


    /**
     * Refer to STRING_ATTR macro
     */
    public static final String COUNTRY_STRING = "countryString";


    /**
     * Refer to BOOLEAN_ATTR macro
     */
    public static final String TRACKING_OPTIMIZED_MODE_COMMON = "trackingOptimizedModeCommon";



    {
        // Instance initializer: it runs after the superclass constructor and before any subclass
        // constructor body, so these assignments replace whatever values the inherited fields
        // ifTypeSubBand, operStatus, adminStatus, antennaGain and isBackhaul were given higher up.
        ifTypeSubBand = ENUM_IF_TYPE_SUB_BAND_ALL;
        operStatus=ENUM_OPER_STATUS_UNKNOWN;

        adminStatus=ENUM_ADMIN_STATUS_ENABLE;

        antennaGain = 11;

        // isBackhaul starts false for every new instance, whatever the superclass set.
        isBackhaul=false;

    }


    /**
     * Returns LradIf whatever the concrete class of this instance is, so every subclass reports
     * the same entity class.
     */
    public Class<?> getEntityClass() {
        return LradIf.class;
    }




    /**
     *  Refer to TO_ONE_RELATIONSHIP macro
     */
    public ManagedObject getParent() {
        // Chooses the source by detached state. A detached object resolves the parent through
        // dereferenceObject under the relationship name lradIfParent, while an attached one
        // returns the lazy field that setParent fills. The result is null when the chosen source
        // holds no parent.
        ManagedObject parent = null;
        if (isDetached())
        {
            parent = (ManagedObject)dereferenceObject("lradIfParent");
        }
        else
        {
            parent = getLazyLradIfParent();
        }
        return parent;
    }

    public void setParent(ManagedObject parent) {
        // Gives the parent to the base class first, then caches it locally. Both writes are
        // needed: getParent on an attached object reads only the local cache, so without the
        // second call it would return null or a stale parent.
        super.setParent(parent);
        setLazyLradIfParent(parent);
    }

    /**
     * Returns the cached parent directly, with no detached check; unlike getParent it never calls
     * dereferenceObject.
     */
    public ManagedObject getLazyLradIfParent() {
        return lazyLradIfParent;
    }

    /**
     * Writes only the local cache and skips super.setParent, so the base class does not learn of a
     * parent set this way.
     */
    public void setLazyLradIfParent(ManagedObject lazyLradIfParent) {
        this.lazyLradIfParent = lazyLradIfParent;
    }


    /**
     *  Refer to TO_MANY_RELATIONSHIP macro
     */
    public List<ManagedObject> getLazyLradIfProfileThresholdss() {
        // Returns the cached list as stored, which may be null, without the detached check or the
        // empty-list fallback of getLradIfProfileThresholdss.
        return lazyLradIfProfileThresholdss;
    }

    public void setLazyLradIfProfileThresholdss(List<ManagedObject> lazyLradIfProfileThresholdss) {
        this.lazyLradIfProfileThresholdss = lazyLradIfProfileThresholdss;
    }

    public List<ManagedObject> getLradIfProfileThresholdss() {
        // Never returns null. A detached object first asks dereferenceCollection for the stored
        // collection, an attached one uses the cached field, and if either yields null a new empty
        // ArrayList is created and cached.
        List<ManagedObject> lradIfProfileThresholdss = null;
        if (isDetached())
            lradIfProfileThresholdss = (List<ManagedObject>)dereferenceCollection("LradIfProfileThresholdss");
        else
        {
            lradIfProfileThresholdss = getLazyLradIfProfileThresholdss();
        }

        // Example: on an attached object whose field is null, the first call caches a new empty
        // list, and later calls return that same instance, so items added to it stay with this
        // object.
        if (lradIfProfileThresholdss == null)
        {
            lradIfProfileThresholdss = new ArrayList<ManagedObject>();
            // This also runs in the detached case, so an empty replacement lands in the lazy
            // field, while a non-null list from dereferenceCollection is returned without being
            // cached.
            setLazyLradIfProfileThresholdss(lradIfProfileThresholdss);
        }

        return lradIfProfileThresholdss;
    }

    public void setLradIfProfileThresholdss(List<ManagedObject> lradIfProfileThresholdss) {
        // Replaces the cached reference with the list as given. Passing null makes the next getter
        // call create a fresh empty list.
        setLazyLradIfProfileThresholdss(lradIfProfileThresholdss);
    }

    public void addToLradIfProfileThresholdss(ManagedObject lradIfProfileThresholds)
    {
        // Goes through the getter so a list exists before adding. The add does no duplicate check,
        // so adding the same object twice leaves two entries whenever the list type allows it.
        List<ManagedObject> list = getLradIfProfileThresholdss();
        list.add(lradIfProfileThresholds);
    }


    public void removeFromLradIfProfileThresholdss(ManagedObject managedObject)
    {
        // List.remove(Object) drops only the first element equal to the argument and leaves the
        // list unchanged when nothing matches.
        List<ManagedObject> list = getLradIfProfileThresholdss();
        list.remove(managedObject);
    }



    /**
     *  Refer to TO_MANY_RELATIONSHIP macro
     */
    public List<ManagedObject> getLazyLradIfProfileStatess() {
        // Returns the cached profile states list as stored, possibly null, with no detached check.
        return lazyLradIfProfileStatess;
    }

    public void setLazyLradIfProfileStatess(List<ManagedObject> lazyLradIfProfileStatess) {
        this.lazyLradIfProfileStatess = lazyLradIfProfileStatess;
    }

    public List<ManagedObject> getLradIfProfileStatess() {
        // Same lookup as the thresholds getter, with LradIfProfileStatess as the dereference key:
        // a detached object reads the stored collection, an attached one reads the cache, and null
        // from either becomes a new cached empty list.
        List<ManagedObject> lradIfProfileStatess = null;
        if (isDetached())
            lradIfProfileStatess = (List<ManagedObject>)dereferenceCollection("LradIfProfileStatess");
        else
        {
            lradIfProfileStatess = getLazyLradIfProfileStatess();
        }

        if (lradIfProfileStatess == null)
        {
            lradIfProfileStatess = new ArrayList<ManagedObject>();
            setLazyLradIfProfileStatess(lradIfProfileStatess);
        }

        return lradIfProfileStatess;
    }

    public void setLradIfProfileStatess(List<ManagedObject> lradIfProfileStatess) {
        // Replaces the cached reference; a null here is turned into a new empty list on the next
        // getter call.
        setLazyLradIfProfileStatess(lradIfProfileStatess);
    }

    public void addToLradIfProfileStatess(ManagedObject lradIfProfileStates)
    {
        // Obtains a non-null list through the getter before appending; duplicates are not
        // filtered.
        List<ManagedObject> list = getLradIfProfileStatess();
        list.add(lradIfProfileStates);
    }


    public void removeFromLradIfProfileStatess(ManagedObject managedObject)
    {
        // Removes at most one matching element, using equals on the list entries.
        List<ManagedObject> list = getLradIfProfileStatess();
        list.remove(managedObject);
    }



    /**
     *  Refer to TO_MANY_RELATIONSHIP macro
     */
    public List<ManagedObject> getLazyLradIfDot11nAntennas() {
        // Returns the cached dot11n antenna list as stored, possibly null.
        return lazyLradIfDot11nAntennas;
    }

    public void setLazyLradIfDot11nAntennas(List<ManagedObject> lazyLradIfDot11nAntennas) {
        this.lazyLradIfDot11nAntennas = lazyLradIfDot11nAntennas;
    }

    public List<ManagedObject> getLradIfDot11nAntennas() {
        // Resolves the list the same way as the other relationship getters, using
        // LradIfDot11nAntennas as the detached key, and never returns null.
        List<ManagedObject> lradIfDot11nAntennas = null;
        if (isDetached())
            lradIfDot11nAntennas = (List<ManagedObject>)dereferenceCollection("LradIfDot11nAntennas");
        else
        {
            lradIfDot11nAntennas = getLazyLradIfDot11nAntennas();
        }

        if (lradIfDot11nAntennas == null)
        {
            lradIfDot11nAntennas = new ArrayList<ManagedObject>();
            setLazyLradIfDot11nAntennas(lradIfDot11nAntennas);
        }

        return lradIfDot11nAntennas;
    }

    public void setLradIfDot11nAntennas(List<ManagedObject> lradIfDot11nAntennas) {
        // Replaces the cached reference with the given list, including null.
        setLazyLradIfDot11nAntennas(lradIfDot11nAntennas);
    }

    public void addToLradIfDot11nAntennas(ManagedObject lradIfDot11nAntenna)
    {
        // Uses the getter so the first add on an attached object also creates and caches the list.
        List<ManagedObject> list = getLradIfDot11nAntennas();
        list.add(lradIfDot11nAntenna);
    }


    public void removeFromLradIfDot11nAntennas(ManagedObject managedObject)
    {
        // Removes the first equal element only; a missing element is ignored.
        List<ManagedObject> list = getLradIfDot11nAntennas();
        list.remove(managedObject);
    }



    /**
     *  Refer to TO_MANY_RELATIONSHIP macro
     */
    public List<ManagedObject> getLazyLradIfWlanOverrides() {
        // Returns the cached WLAN override list as stored, possibly null.
        return lazyLradIfWlanOverrides;
    }

    public void setLazyLradIfWlanOverrides(List<ManagedObject> lazyLradIfWlanOverrides) {
        this.lazyLradIfWlanOverrides = lazyLradIfWlanOverrides;
    }

    public List<ManagedObject> getLradIfWlanOverrides() {
        // Detached objects read the collection stored under LradIfWlanOverrides, attached ones
        // read the cache, and null from either becomes a new empty list that is also cached.
        List<ManagedObject> lradIfWlanOverrides = null;
        if (isDetached())
            lradIfWlanOverrides = (List<ManagedObject>)dereferenceCollection("LradIfWlanOverrides");
        else
        {
            lradIfWlanOverrides = getLazyLradIfWlanOverrides();
        }

        if (lradIfWlanOverrides == null)
        {
            lradIfWlanOverrides = new ArrayList<ManagedObject>();
            setLazyLradIfWlanOverrides(lradIfWlanOverrides);
        }

        return lradIfWlanOverrides;
    }

    public void setLradIfWlanOverrides(List<ManagedObject> lradIfWlanOverrides) {
        // Replaces the cached reference with the given list, including null.
        setLazyLradIfWlanOverrides(lradIfWlanOverrides);
    }

    public void addToLradIfWlanOverrides(ManagedObject lradIfWlanOverride)
    {
        // Appends to the list the getter hands back; on an attached object that is the cached list
        // itself, so the change stays on this object.
        List<ManagedObject> list = getLradIfWlanOverrides();
        list.add(lradIfWlanOverride);
    }


    public void removeFromLradIfWlanOverrides(ManagedObject managedObject)
    {
        // Removes the first equal element only; a missing element is ignored.
        List<ManagedObject> list = getLradIfWlanOverrides();
        list.remove(managedObject);
    }



    /**
     *  Refer to TO_MANY_RELATIONSHIP macro
     */
    public List<ManagedObject> getLazyLradIfDot11ns() {
        // Returns the cached dot11n list as stored, possibly null.
        return lazyLradIfDot11ns;
    }

    public void setLazyLradIfDot11ns(List<ManagedObject> lazyLradIfDot11ns) {
        this.lazyLradIfDot11ns = lazyLradIfDot11ns;
    }

    public List<ManagedObject> getLradIfDot11ns() {
        // Same detached-versus-attached lookup, keyed LradIfDot11ns when detached, with the same
        // empty-list fallback, so callers can iterate the result without a null check.
        List<ManagedObject> lradIfDot11ns = null;
        if (isDetached())
            lradIfDot11ns = (List<ManagedObject>)dereferenceCollection("LradIfDot11ns");
        else
        {
            lradIfDot11ns = getLazyLradIfDot11ns();
        }

        if (lradIfDot11ns == null)
        {
            lradIfDot11ns = new ArrayList<ManagedObject>();
            setLazyLradIfDot11ns(lradIfDot11ns);
        }

        return lradIfDot11ns;
    }

    public void setLradIfDot11ns(List<ManagedObject> lradIfDot11ns) {
        // Replaces the cached reference with the given list, including null.
        setLazyLradIfDot11ns(lradIfDot11ns);
    }

    public void addToLradIfDot11ns(ManagedObject lradIfDot11n)
    {
        // Creates the list on first use through the getter, then appends without a duplicate
        // check.
        List<ManagedObject> list = getLradIfDot11ns();
        list.add(lradIfDot11n);
    }


    public void removeFromLradIfDot11ns(ManagedObject managedObject)
    {
        // Removes the first equal element only; a missing element is ignored.
        List<ManagedObject> list = getLradIfDot11ns();
        list.remove(managedObject);
    }



    /**
     * Refer to INT_ATTR macro
     * Enum values: Automatic = 1,Custom = 2
     * Range of Enum: [1, 2]
     *
     */
    public int getPhyChannelAssignment() {
        return phyChannelAssignment;
    }

    public void setPhyChannelAssignment(int phyChannelAssignment) {
        // Stores the value as given; nothing here limits it to the codes 1 and 2.
        this.phyChannelAssignment = phyChannelAssignment;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: Automatic = 1,Custom = 2
     * Range of Enum: [1, 2]
     *
     */
    public int getPhyTxPowerControl() {
        return phyTxPowerControl;
    }

    public void setPhyTxPowerControl(int phyTxPowerControl) {
        this.phyTxPowerControl = phyTxPowerControl;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: Internal = 1,External = 2
     * Range of Enum: [1, 2]
     *
     */
    public int getAntennaType() {
        return antennaType;
    }

    public void setAntennaType(int antennaType) {
        this.antennaType = antennaType;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: SectorA = 1,SectorB = 2,Omni = 3,NotApplicable = 99
     * Range of Enum: [1, 1, 2, 3, 99]
     *
     */
    public int getAntennaMode() {
        return antennaMode;
    }

    public void setAntennaMode(int antennaMode) {
        // Stores any int, including values outside 1, 2, 3 and 99.
        this.antennaMode = antennaMode;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: ConnectorA = 0,ConnectorB = 1,Enabled = 255
     * Range of Enum: [0, 1, 255]
     *
     */
    public int getAntennaDiversity() {
        return antennaDiversity;
    }

    public void setAntennaDiversity(int antennaDiversity) {
        // Stores any int; the allowed codes 0, 1 and 255 are not enforced here.
        this.antennaDiversity = antennaDiversity;
    }


    /**
     * Refer to INT_ATTR macro
     */
    public int getCellSiteConfigId() {
        return cellSiteConfigId;
    }

    public void setCellSiteConfigId(int cellSiteConfigId) {
        this.cellSiteConfigId = cellSiteConfigId;
    }


    /**
     * Refer to INT_ATTR macro
     */
    public int getNumberOfWlans() {
        return numberOfWlans;
    }

    public void setNumberOfWlans(int numberOfWlans) {
        this.numberOfWlans = numberOfWlans;
    }


    /**
     * Refer to INT_ATTR macro
     */
    public int getPreviousChannelNumber() {
        return previousChannelNumber;
    }

    public void setPreviousChannelNumber(int previousChannelNumber) {
        this.previousChannelNumber = previousChannelNumber;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getLastChannelUpdateTime() {
        return lastChannelUpdateTime;
    }

    public void setLastChannelUpdateTime(String lastChannelUpdateTime) {
        this.lastChannelUpdateTime = lastChannelUpdateTime;
    }


    /**
     * Refer to INT_ATTR macro
     * Min: 1
     * Max: 8
     */
    public int getPreviousPowerLevel() {
        return previousPowerLevel;
    }

    public void setPreviousPowerLevel(int previousPowerLevel) {
        // No check against MIN_PREVIOUS_POWER_LEVEL or MAX_PREVIOUS_POWER_LEVEL; a value such as 9
        // is stored unchanged.
        this.previousPowerLevel = previousPowerLevel;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getLastPowerLevelUpdateTime() {
        return lastPowerLevelUpdateTime;
    }

    public void setLastPowerLevelUpdateTime(String lastPowerLevelUpdateTime) {
        this.lastPowerLevelUpdateTime = lastPowerLevelUpdateTime;
    }


    /**
     * Refer to INT_ATTR macro
     */
    public int getSwitchPort() {
        return switchPort;
    }

    public void setSwitchPort(int switchPort) {
        this.switchPort = switchPort;
    }





    /**
     * Refer to INT_ATTR macro
     * Enum values: Disable = 0,Enable = 1
     * Range of Enum: [0, 1]
     *
     */
    public int getWlanOverride() {
        return wlanOverride;
    }

    public void setWlanOverride(int wlanOverride) {
        // Stores any int; only 0 and 1 have named constants.
        this.wlanOverride = wlanOverride;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: InternalAndExternal = 0,Internal = 1,SIAC_AP = 2,External = 3,EXT11B_INT11A = 4
     * Range of Enum: [0, 5]
     *
     */
    public int getAntennaOptions() {
        return antennaOptions;
    }

    public void setAntennaOptions(int antennaOptions) {
        this.antennaOptions = antennaOptions;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: Disable = 0,Enable = 1
     * Range of Enum: [0, 1]
     *
     */
    public int getApSniffEnable() {
        return apSniffEnable;
    }

    public void setApSniffEnable(int apSniffEnable) {
        this.apSniffEnable = apSniffEnable;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: 0 = 0,1 = 1,2 = 2,3 = 3,4 = 4,5 = 5,6 = 6,7 = 7,8 = 8,9 = 9,10 = 10,11 = 11,12 = 12,13 = 13,14 = 14,34 = 34,36 = 36,38 = 38,40 = 40,42 = 42,44 = 44,46 = 46,48 = 48,52 = 52,56 = 56,60 = 60,64 = 64,100 = 100,104 = 104,108 = 108,112 = 112,116 = 116,120 = 120,124 = 124,128 = 128,132 = 132,136 = 136,140 = 140,149 = 149,153 = 153,157 = 157,161 = 161,165 = 165,169 = 169
     * Range of Enum: [0 -14, 34 - 169]
     *
     */
    public int getSniffChannelNumber() {
        return sniffChannelNumber;
    }

    public void setSniffChannelNumber(int sniffChannelNumber) {
        // Accepts any int, not only the 44 named channel codes.
        this.sniffChannelNumber = sniffChannelNumber;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getSniffServerIpAddress() {
        return sniffServerIpAddress;
    }

    public void setSniffServerIpAddress(String sniffServerIpAddress) {
        // Stored as given, with no address format check; passing null replaces the default text.
        this.sniffServerIpAddress = sniffServerIpAddress;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getChannelListStr() {
        return channelListStr;
    }

    public void setChannelListStr(String channelListStr) {
        this.channelListStr = channelListStr;
    }





    /**
     * Refer to INT_ATTR macro
     * Enum values: NotSupported = 0,Supported = 1
     * Range of Enum: [0, 1, 2]
     *
     */
    public int getRegDomainSupported() {
        return regDomainSupported;
    }

    public void setRegDomainSupported(int regDomainSupported) {
        this.regDomainSupported = regDomainSupported;
    }


    /**
     * Refer to INT_ATTR macro
     */
    public int getMfpVersionSupported() {
        return mfpVersionSupported;
    }

    public void setMfpVersionSupported(int mfpVersionSupported) {
        this.mfpVersionSupported = mfpVersionSupported;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: none = 1,noBeacon = 2,allFrames = 3
     * Range of Enum: [1, 2, 3]
     *
     */
    public int getMfpProtectionCapability() {
        return mfpProtectionCapability;
    }

    public void setMfpProtectionCapability(int mfpProtectionCapability) {
        this.mfpProtectionCapability = mfpProtectionCapability;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: none = 1,allFrames = 2
     * Range of Enum: [1, 2]
     *
     */
    public int getMfpValidationCapability() {
        return mfpValidationCapability;
    }

    public void setMfpValidationCapability(int mfpValidationCapability) {
        this.mfpValidationCapability = mfpValidationCapability;
    }


    /**
     * Refer to BOOLEAN_ATTR macro
     */
    public boolean getLocationmodeEnable() {
        return locationmodeEnable;
    }

    public void setLocationmodeEnable(boolean locationmodeEnable) {
        this.locationmodeEnable = locationmodeEnable;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: 0 = 0,1 = 1,2 = 2,3 = 3,4 = 4,5 = 5,6 = 6,7 = 7,8 = 8,9 = 9,10 = 10,11 = 11,12 = 12,13 = 13,14 = 14,34 = 34,36 = 36,38 = 38,40 = 40,42 = 42,44 = 44,46 = 46,48 = 48,52 = 52,56 = 56,60 = 60,64 = 64,149 = 149,153 = 153,157 = 157,161 = 161
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     *
     */
    public int getLomFirstChannel() {
        return lomFirstChannel;
    }

    public void setLomFirstChannel(int lomFirstChannel) {
        this.lomFirstChannel = lomFirstChannel;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: 0 = 0,1 = 1,2 = 2,3 = 3,4 = 4,5 = 5,6 = 6,7 = 7,8 = 8,9 = 9,10 = 10,11 = 11,12 = 12,13 = 13,14 = 14,34 = 34,36 = 36,38 = 38,40 = 40,42 = 42,44 = 44,46 = 46,48 = 48,52 = 52,56 = 56,60 = 60,64 = 64,149 = 149,153 = 153,157 = 157,161 = 161
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     *
     */
    public int getLomSecondChannel() {
        return lomSecondChannel;
    }

    public void setLomSecondChannel(int lomSecondChannel) {
        this.lomSecondChannel = lomSecondChannel;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: 0 = 0,1 = 1,2 = 2,3 = 3,4 = 4,5 = 5,6 = 6,7 = 7,8 = 8,9 = 9,10 = 10,11 = 11,12 = 12,13 = 13,14 = 14,34 = 34,36 = 36,38 = 38,40 = 40,42 = 42,44 = 44,46 = 46,48 = 48,52 = 52,56 = 56,60 = 60,64 = 64,149 = 149,153 = 153,157 = 157,161 = 161
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     *
     */
    public int getLomThirdChannel() {
        return lomThirdChannel;
    }

    public void setLomThirdChannel(int lomThirdChannel) {
        this.lomThirdChannel = lomThirdChannel;
    }


    /**
     * Refer to INT_ATTR macro
     * Enum values: 0 = 0,1 = 1,2 = 2,3 = 3,4 = 4,5 = 5,6 = 6,7 = 7,8 = 8,9 = 9,10 = 10,11 = 11,12 = 12,13 = 13,14 = 14,34 = 34,36 = 36,38 = 38,40 = 40,42 = 42,44 = 44,46 = 46,48 = 48,52 = 52,56 = 56,60 = 60,64 = 64,149 = 149,153 = 153,157 = 157,161 = 161
     * Range of Enum: [0 -14, 34 - 64, 149 - 165]
     *
     */
    public int getLomFourthChannel() {
        return lomFourthChannel;
    }

    public void setLomFourthChannel(int lomFourthChannel) {
        this.lomFourthChannel = lomFourthChannel;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getBssId() {
        return bssId;
    }

    public void setBssId(String bssId) {
        this.bssId = bssId;
    }


    /**
     * Refer to STRING_ATTR macro
     */
    public String getCountryString() {
        return countryString;
    }

    public void setCountryString(String countryString) {
        // Stored as given; a string longer than MAX_LENGTH_COUNTRY_STRING is not truncated or
        // rejected here.
        this.countryString = countryString;
    }


    /**
     * Refer to BOOLEAN_ATTR macro
     */
    public boolean getTrackingOptimizedModeCommon() {
        return trackingOptimizedModeCommon;
    }

    public void setTrackingOptimizedModeCommon(boolean trackingOptimizedModeCommon) {
        this.trackingOptimizedModeCommon = trackingOptimizedModeCommon;
    }















    /**
     * Saves this object with the given partition mask and propagates the mask to all child objects.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {

        // The base class applies the mask first; then the mask is recorded on this object so the
        // save below persists it.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager mgr = ObjectManager.getInstance();
        // The object returned by saveObject, not this, serves as the parent for the child queries
        // below. It is cast to LradIfCG, so saveObject must return an object of this type or the
        // cast fails.
        LradIfCG lradIfConfig = (LradIfCG)mgr.saveObject(this);

        // Children are fetched from the configuration service rather than from the lazy lists, so
        // those cached lists play no part in this walk.
        ConfigurationService configService = ConfigurationService.getInstance();

        // lradIfProfileThresholdss
        List <LradIfProfileThresholds> lradIfProfileThresholdss =
        configService.getChildrenObjects(lradIfConfig, LradIfProfileThresholds.class);

        // Each child runs its own propagatePartitionMask, so the mask reaches deeper descendants
        // by recursion. If one child throws, the exception leaves this method at once, and the
        // children already handled keep the new mask.
        for (LradIfProfileThresholds lradIfProfileThresholds: lradIfProfileThresholdss)
        {
            lradIfProfileThresholds.propagatePartitionMask(partitionMask);
        }

        // lradIfProfileStatess
        List <LradIfProfileStates> lradIfProfileStatess =
        configService.getChildrenObjects(lradIfConfig, LradIfProfileStates.class);

        // Same step for profile states, handled after all thresholds objects.
        for (LradIfProfileStates lradIfProfileStates: lradIfProfileStatess)
        {
            lradIfProfileStates.propagatePartitionMask(partitionMask);
        }

        // lradIfDot11nAntennas
        List <LradIfDot11nAntenna> lradIfDot11nAntennas =
        configService.getChildrenObjects(lradIfConfig, LradIfDot11nAntenna.class);

        // Same step for dot11n antennas; the five child types are always visited in this fixed
        // order.
        for (LradIfDot11nAntenna lradIfDot11nAntenna: lradIfDot11nAntennas)
        {
            lradIfDot11nAntenna.propagatePartitionMask(partitionMask);
        }

        // lradIfWlanOverrides
        List <LradIfWlanOverride> lradIfWlanOverrides =
        configService.getChildrenObjects(lradIfConfig, LradIfWlanOverride.class);

        // Same step for WLAN override children.
        for (LradIfWlanOverride lradIfWlanOverride: lradIfWlanOverrides)
        {
            lradIfWlanOverride.propagatePartitionMask(partitionMask);
        }

        // lradIfDot11ns
        List <LradIfDot11n> lradIfDot11ns =
        configService.getChildrenObjects(lradIfConfig, LradIfDot11n.class);

        // Last child type handled; an empty result list simply skips the loop.
        for (LradIfDot11n lradIfDot11n: lradIfDot11ns)
        {
            lradIfDot11n.propagatePartitionMask(partitionMask);
        }


    }


    /**
     * Empty hook: deleting this object does no extra work at this level unless a subclass
     * overrides it.
     */
    public void preDelete()
    {

    }

    public String getObjectName()
    {
        // Builds a display name of the form "Radio <lradIfName>/<ifType>"; for example, a name of
        // AP7 with ifType 2 gives "Radio AP7/2". If getLradIfName returns null, StringBuilder
        // writes the four letters null in its place.
        StringBuilder objectName = new StringBuilder();

        objectName.append("Radio ");

        objectName.append(getLradIfName());

        objectName.append("/");
        // The ifType value is appended exactly as getIfType returns it, with no translation to
        // another label.
        objectName.append(getIfType());

        return objectName.toString();
    }

    /**
     * Returns true if this object belongs to the AP family hierarchy.
     */
    public boolean isApFamilyObject() {
        // Returns true for every instance, with no per-object condition.
        return true;
    }

    /*
     * Looks up the device IP address from the parent and sets it
     */
    public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache txnQueryCache)
    throws InternalException
    {
        // The base-class checks run first; the parent is consulted only when they accept the
        // properties, and the method returns their verdict unchanged.
        boolean validProperties = super.preDiscover(snmpProperties, txnQueryCache);

        if (validProperties)
        {
            // Retrieve the parent and set the device IP address
            DeviceObject parent = (DeviceObject) getParent();
            // Copies the parent's address onto this object. This requires getParent to return a
            // non-null DeviceObject at this point.
            setDeviceIpAddress(parent.getDeviceIpAddress());
        }

        return validProperties;
    }

    protected boolean preRefresh(DeviceObject triggerObject, boolean committed)
    throws InternalException
    {
        // Starts false so that skipping the base refresh counts as a rejected refresh.
        boolean validProperties = false;
        // The parent is read before the condition because both the condition and the fallback
        // below use its address, so it must be a non-null DeviceObject.
        DeviceObject parent = (DeviceObject) getParent();

        // Runs the base refresh when a trigger object is given, or when the parent has a non-empty
        // address. Example: with trigger null and parent address "", the base call is skipped and
        // false is returned; with trigger null and an address set, it runs.
        if (((triggerObject != null)) ||
                ((parent.getDeviceIpAddress() != null) && (parent.getDeviceIpAddress().length() > 0)))
        {
            validProperties = super.preRefresh(triggerObject, committed);
        }

        // Whenever the refresh is skipped or rejected, the parent's current address is copied onto
        // this object. An accepted refresh leaves this object's address as it was.
        if (!validProperties)
        {
            // Retrieve the parent and set the device IP address
            setDeviceIpAddress(parent.getDeviceIpAddress());
        }

        return validProperties;
    }

    public boolean audit(DeviceObject parent, AuditReport report, boolean silent, ArrayList<String> mergeDevicesList) throws ObjectNotFoundException, DuplicateObjectException, ValidationException, InternalException
    {
        // A null parent ends the audit with false, before any address is read.
        if (parent == null)
        {
            return false;
        }

        // Only audit objects whose device IP address matches the given device
        if (!getNullSafeDeviceIpAddress().equals(parent.getDeviceIpAddress()))
        {
            // Returning false here skips the base audit. Because String.equals(null) is false, a
            // parent whose address is null also ends the audit at this point.
            return false;
        }

        // Only a parent with a matching address reaches the base audit, and the base result
        // becomes this method's return value.
        return super.audit(parent, report, silent, mergeDevicesList);
    }




}
