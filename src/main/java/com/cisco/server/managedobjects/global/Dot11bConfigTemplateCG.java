/*
 * Holds one template of radio configuration values and copies them onto per-switch Dot11bConfig
 * objects. Each setting is a plain int or boolean field with a getter and setter, described by
 * tables of enum codes, bit flags, defaults and MIN/MAX bounds, and named by string keys. Three
 * methods copy every field onto a Dot11bConfig: buildInstanceForContainer makes a new one under a
 * switch, rebuildSingleInstanceForContainer refreshes the child the switch already has, and
 * reApplyTemplateToInstance refreshes an instance it is given. propagatePartitionMask sets the
 * template's own partition mask and saves the template.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Declared abstract, with getEntityClass naming Dot11bConfigTemplate as the type to work with.
 * None of the setters here check the MIN/MAX or ENUM constants, so any int passed in is stored and
 * later copied unchanged onto every Dot11bConfig built or refreshed from this template.
 */
public abstract class Dot11bConfigTemplateCG extends TemplateObject
{
    /**
     * Equals the simple name of the class getEntityClass returns, so a rename of either needs the
     * other changed too.
     */
    public static final String CLASSNAME = "Dot11bConfigTemplate";

    /**
     * Returns Dot11bConfigTemplate rather than this abstract class, so code that works from the
     * entity class gets that type.
     */
    @Override
    public Class<?> getEntityClass()
    {
        return Dot11bConfigTemplate.class;
    }

    /**
     * Admin status codes; the adminStatus field starts at DISABLE (0).
     */
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
    /**
     * Codes here run from 0 to COUNT - 1, so COUNT works as an exclusive upper bound, unlike the
     * 1-based sets further down.
     */
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;

    /**
     * Beacon period default 100 sits inside the 20 to 1000 range. The bounds are long while the
     * field is int, so a comparison widens the int and cannot overflow.
     */
    public static final int DEFAULT_BEACON_PERIOD = 100;
    public static final long MIN_BEACON_PERIOD = 20;
    public static final long MAX_BEACON_PERIOD = 1000;

    public static final int ENUM_SHORT_PREAMBLE_DISABLE = 0;
    public static final int ENUM_SHORT_PREAMBLE_ENABLE = 1;
    public static final int ENUM_SHORT_PREAMBLE__COUNT = 2;

    /**
     * Codes start at 1, so COUNT (3) equals the highest code OFF, not one past it; a check written
     * as value < COUNT would reject OFF.
     */
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;

    /**
     * Single-bit flags meant to be OR-ed into dot11InputsForDCA. Example: signal strength plus
     * foreign AP interference gives 1 | 4 = 5, and testing (value &
     * BITMASK_..._AVOID_AIRESPACE_APLOAD) != 0 on 5 gives false since 5 & 8 is 0.
     */
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 1 << 0;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 1 << 1;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 1 << 2;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 1 << 3;

    /**
     * Same 1-based layout as channel assignment: COUNT 3 equals the code for OFF.
     */
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;

    /**
     * Power level default 1 is the bottom of the 1 to 5 range.
     */
    public static final int DEFAULT_CURRENT_TX_POWER_LEVEL = 1;
    public static final long MIN_CURRENT_TX_POWER_LEVEL = 1;
    public static final long MAX_CURRENT_TX_POWER_LEVEL = 5;

    /**
     * Every data rate uses the same three codes 0, 1, 2. The four rates in this group default to
     * MANDATORY (2).
     */
    public static final int DEFAULT_DATA_RATE1_MHZ = 2;
    public static final int ENUM_DATA_RATE1_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE1_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE1_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE1_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE2_MHZ = 2;
    public static final int ENUM_DATA_RATE2_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE2_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE2_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE2_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE5_AND_HALF_MHZ = 2;
    public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE5_AND_HALF_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE11_MHZ = 2;
    public static final int ENUM_DATA_RATE11_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE11_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE11_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE11_MHZ__COUNT = 3;

    public static final int ENUM_DOT11G_SUPPORT_DISABLE = 0;
    public static final int ENUM_DOT11G_SUPPORT_ENABLE = 1;
    public static final int ENUM_DOT11G_SUPPORT__COUNT = 2;

    /**
     * The rates from 6 to 54 default to SUPPORTED (1), unlike the four earlier rates, which
     * default to MANDATORY.
     */
    public static final int DEFAULT_DATA_RATE6_MHZ = 1;
    public static final int ENUM_DATA_RATE6_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE6_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE6_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE6_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE9_MHZ = 1;
    public static final int ENUM_DATA_RATE9_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE9_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE9_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE9_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE12_MHZ = 1;
    public static final int ENUM_DATA_RATE12_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE12_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE12_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE12_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE18_MHZ = 1;
    public static final int ENUM_DATA_RATE18_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE18_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE18_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE18_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE24_MHZ = 1;
    public static final int ENUM_DATA_RATE24_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE24_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE24_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE24_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE36_MHZ = 1;
    public static final int ENUM_DATA_RATE36_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE36_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE36_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE36_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE48_MHZ = 1;
    public static final int ENUM_DATA_RATE48_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE48_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE48_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE48_MHZ__COUNT = 3;

    public static final int DEFAULT_DATA_RATE54_MHZ = 1;
    public static final int ENUM_DATA_RATE54_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE54_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE54_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE54_MHZ__COUNT = 3;

    /**
     * Monitoring channel codes are 1-based, so 0 matches none of them.
     */
    public static final int ENUM_MONITORING_CHANNELS_ALL = 1;
    public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;
    public static final int ENUM_MONITORING_CHANNELS_DCA = 3;
    public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;

    public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;
    public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;
    public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;

    /**
     * DTIM period default 1 is the lowest allowed value in 1 to 255.
     */
    public static final int DEFAULT_DOT11_DTIMPERIOD = 1;
    public static final long MIN_DOT11_DTIMPERIOD = 1;
    public static final long MAX_DOT11_DTIMPERIOD = 255;

    /**
     * The default equals the maximum, 2346, so a fresh template sits at the top of the 256 to 2346
     * range.
     */
    public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;
    public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256;
    public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;

    /**
     * No DEFAULT constant exists for max bandwidth; the field starts at 0, which is the minimum of
     * 0 to 100.
     */
    public static final long MIN_DOT11_MAX_BANDWIDTH = 0;
    public static final long MAX_DOT11_MAX_BANDWIDTH = 100;

    /**
     * The DTPC default equals the DISABLE code, 0.
     */
    public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;
    public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;
    public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;
    public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;

    public static final boolean DEFAULT_CCX_DOT11B_BEACON_FLAG = false;

    /**
     * The interval default, 6000, equals the minimum; the range reaches 3240000, which still fits
     * in the int field.
     */
    public static final int DEFAULT_CCX_DOT11B_BEACON_INTERVAL = 6000;
    public static final long MIN_CCX_DOT11B_BEACON_INTERVAL = 6000;
    public static final long MAX_CCX_DOT11B_BEACON_INTERVAL = 3240000;

    /**
     * Beam forming uses 1 for enable and 2 for disable, not the 0/1 pair the other toggles use, so
     * 0 is neither value.
     */
    public static final int ENUM_GLOBAL_BEAM_FORMING_ENABLE = 1;
    public static final int ENUM_GLOBAL_BEAM_FORMING_DISABLE = 2;
    public static final int ENUM_GLOBAL_BEAM_FORMING__COUNT = 2;

    /**
     * Negative range: the default -70 lies between -80 and -50, and the int field stores the sign
     * directly.
     */
    public static final int DEFAULT_TX_POWER_THRESHOLD = -70;
    public static final long MIN_TX_POWER_THRESHOLD = -80;
    public static final long MAX_TX_POWER_THRESHOLD = -50;

    /**
     * Initializers copy the matching DEFAULT or ENUM constant where one exists. The data rate
     * fields use literals 2 and 1 that must stay equal to their DEFAULT_DATA_RATE constants if
     * those change.
     */
    protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;
    protected int beaconPeriod = DEFAULT_BEACON_PERIOD;
    protected int shortPreamble = ENUM_SHORT_PREAMBLE_DISABLE;
    /**
     * channelAssignmentMode, dot11InputsForDCA, dynamicPowerAssignment, monitoringChannels,
     * dot11MaxBandwidth and globalBeamForming start at 0. For the 1-based enum fields and beam
     * forming, 0 matches no listed code until a setter assigns one.
     */
    protected int channelAssignmentMode = 0;
    protected int dot11InputsForDCA = 0;
    protected int dynamicPowerAssignment = 0;
    protected int currentTxPowerLevel = DEFAULT_CURRENT_TX_POWER_LEVEL;
    protected int dataRate1Mhz = 2;
    protected int dataRate2Mhz = 2;
    protected int dataRate5AndHalfMhz = 2;
    protected int dataRate11Mhz = 2;
    protected int dot11gSupport = ENUM_DOT11G_SUPPORT_DISABLE;
    protected int dataRate6Mhz = 1;
    protected int dataRate9Mhz = 1;
    protected int dataRate12Mhz = 1;
    protected int dataRate18Mhz = 1;
    protected int dataRate24Mhz = 1;
    protected int dataRate36Mhz = 1;
    protected int dataRate48Mhz = 1;
    protected int dataRate54Mhz = 1;
    protected int monitoringChannels = 0;
    protected int fastRoamingMode = ENUM_FAST_ROAMING_MODE_DISABLE;
    protected int dot11DTIMPeriod = DEFAULT_DOT11_DTIMPERIOD;
    protected int dot11MacFragmentationThreshold = DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD;
    protected int dot11MaxBandwidth = 0;
    protected int dot11DtpcSupport = DEFAULT_DOT11_DTPC_SUPPORT;
    protected boolean ccxDot11bBeaconFlag = DEFAULT_CCX_DOT11B_BEACON_FLAG;
    protected int ccxDot11bBeaconInterval = DEFAULT_CCX_DOT11B_BEACON_INTERVAL;
    protected int globalBeamForming = 0;
    protected int txPowerThreshold = DEFAULT_TX_POWER_THRESHOLD;

    /**
     * Each key is spelled exactly like its field name, so renaming a field means updating its key
     * string too.
     */
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String BEACON_PERIOD = "beaconPeriod";
    public static final String SHORT_PREAMBLE = "shortPreamble";
    public static final String CHANNEL_ASSIGNMENT_MODE = "channelAssignmentMode";
    public static final String DOT11_INPUTS_FOR_DCA = "dot11InputsForDCA";
    public static final String DYNAMIC_POWER_ASSIGNMENT = "dynamicPowerAssignment";
    public static final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";
    public static final String DATA_RATE1_MHZ = "dataRate1Mhz";
    public static final String DATA_RATE2_MHZ = "dataRate2Mhz";
    public static final String DATA_RATE5_AND_HALF_MHZ = "dataRate5AndHalfMhz";
    public static final String DATA_RATE11_MHZ = "dataRate11Mhz";
    public static final String DOT11G_SUPPORT = "dot11gSupport";
    public static final String DATA_RATE6_MHZ = "dataRate6Mhz";
    public static final String DATA_RATE9_MHZ = "dataRate9Mhz";
    public static final String DATA_RATE12_MHZ = "dataRate12Mhz";
    public static final String DATA_RATE18_MHZ = "dataRate18Mhz";
    public static final String DATA_RATE24_MHZ = "dataRate24Mhz";
    public static final String DATA_RATE36_MHZ = "dataRate36Mhz";
    public static final String DATA_RATE48_MHZ = "dataRate48Mhz";
    public static final String DATA_RATE54_MHZ = "dataRate54Mhz";
    public static final String MONITORING_CHANNELS = "monitoringChannels";
    public static final String FAST_ROAMING_MODE = "fastRoamingMode";
    public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";
    public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";
    public static final String DOT11_MAX_BANDWIDTH = "dot11MaxBandwidth";
    public static final String DOT11_DTPC_SUPPORT = "dot11DtpcSupport";
    public static final String CCX_DOT11B_BEACON_FLAG = "ccxDot11bBeaconFlag";
    public static final String CCX_DOT11B_BEACON_INTERVAL = "ccxDot11bBeaconInterval";
    public static final String GLOBAL_BEAM_FORMING = "globalBeamForming";
    public static final String TX_POWER_THRESHOLD = "txPowerThreshold";

    public int getAdminStatus()
    {
        return adminStatus;
    }

    /**
     * Stores the code as given; nothing checks it against the ENUM_ADMIN_STATUS values.
     */
    public void setAdminStatus(int adminStatus)
    {
        this.adminStatus = adminStatus;
    }

    public int getBeaconPeriod()
    {
        return beaconPeriod;
    }

    /**
     * Stores any int; the 20 to 1000 bounds are not applied here.
     */
    public void setBeaconPeriod(int beaconPeriod)
    {
        this.beaconPeriod = beaconPeriod;
    }

    public int getShortPreamble()
    {
        return shortPreamble;
    }

    public void setShortPreamble(int shortPreamble)
    {
        this.shortPreamble = shortPreamble;
    }

    public int getChannelAssignmentMode()
    {
        return channelAssignmentMode;
    }

    public void setChannelAssignmentMode(int channelAssignmentMode)
    {
        this.channelAssignmentMode = channelAssignmentMode;
    }

    public int getDot11InputsForDCA()
    {
        return dot11InputsForDCA;
    }

    /**
     * Replaces the whole bit mask, so adding one flag means reading the current value, OR-ing in
     * the bit and setting the result.
     */
    public void setDot11InputsForDCA(int dot11InputsForDCA)
    {
        this.dot11InputsForDCA = dot11InputsForDCA;
    }

    public int getDynamicPowerAssignment()
    {
        return dynamicPowerAssignment;
    }

    public void setDynamicPowerAssignment(int dynamicPowerAssignment)
    {
        this.dynamicPowerAssignment = dynamicPowerAssignment;
    }

    public int getCurrentTxPowerLevel()
    {
        return currentTxPowerLevel;
    }

    /**
     * Stores any int; the 1 to 5 bounds are not applied here.
     */
    public void setCurrentTxPowerLevel(int currentTxPowerLevel)
    {
        this.currentTxPowerLevel = currentTxPowerLevel;
    }

    public int getDataRate1Mhz()
    {
        return dataRate1Mhz;
    }

    public void setDataRate1Mhz(int dataRate1Mhz)
    {
        this.dataRate1Mhz = dataRate1Mhz;
    }

    public int getDataRate2Mhz()
    {
        return dataRate2Mhz;
    }

    public void setDataRate2Mhz(int dataRate2Mhz)
    {
        this.dataRate2Mhz = dataRate2Mhz;
    }

    public int getDataRate5AndHalfMhz()
    {
        return dataRate5AndHalfMhz;
    }

    public void setDataRate5AndHalfMhz(int dataRate5AndHalfMhz)
    {
        this.dataRate5AndHalfMhz = dataRate5AndHalfMhz;
    }

    public int getDataRate11Mhz()
    {
        return dataRate11Mhz;
    }

    public void setDataRate11Mhz(int dataRate11Mhz)
    {
        this.dataRate11Mhz = dataRate11Mhz;
    }

    public int getDot11gSupport()
    {
        return dot11gSupport;
    }

    public void setDot11gSupport(int dot11gSupport)
    {
        this.dot11gSupport = dot11gSupport;
    }

    public int getDataRate6Mhz()
    {
        return dataRate6Mhz;
    }

    public void setDataRate6Mhz(int dataRate6Mhz)
    {
        this.dataRate6Mhz = dataRate6Mhz;
    }

    public int getDataRate9Mhz()
    {
        return dataRate9Mhz;
    }

    public void setDataRate9Mhz(int dataRate9Mhz)
    {
        this.dataRate9Mhz = dataRate9Mhz;
    }

    public int getDataRate12Mhz()
    {
        return dataRate12Mhz;
    }

    public void setDataRate12Mhz(int dataRate12Mhz)
    {
        this.dataRate12Mhz = dataRate12Mhz;
    }

    public int getDataRate18Mhz()
    {
        return dataRate18Mhz;
    }

    public void setDataRate18Mhz(int dataRate18Mhz)
    {
        this.dataRate18Mhz = dataRate18Mhz;
    }

    public int getDataRate24Mhz()
    {
        return dataRate24Mhz;
    }

    public void setDataRate24Mhz(int dataRate24Mhz)
    {
        this.dataRate24Mhz = dataRate24Mhz;
    }

    public int getDataRate36Mhz()
    {
        return dataRate36Mhz;
    }

    public void setDataRate36Mhz(int dataRate36Mhz)
    {
        this.dataRate36Mhz = dataRate36Mhz;
    }

    public int getDataRate48Mhz()
    {
        return dataRate48Mhz;
    }

    public void setDataRate48Mhz(int dataRate48Mhz)
    {
        this.dataRate48Mhz = dataRate48Mhz;
    }

    public int getDataRate54Mhz()
    {
        return dataRate54Mhz;
    }

    public void setDataRate54Mhz(int dataRate54Mhz)
    {
        this.dataRate54Mhz = dataRate54Mhz;
    }

    public int getMonitoringChannels()
    {
        return monitoringChannels;
    }

    public void setMonitoringChannels(int monitoringChannels)
    {
        this.monitoringChannels = monitoringChannels;
    }

    public int getFastRoamingMode()
    {
        return fastRoamingMode;
    }

    public void setFastRoamingMode(int fastRoamingMode)
    {
        this.fastRoamingMode = fastRoamingMode;
    }

    public int getDot11DTIMPeriod()
    {
        return dot11DTIMPeriod;
    }

    public void setDot11DTIMPeriod(int dot11DTIMPeriod)
    {
        this.dot11DTIMPeriod = dot11DTIMPeriod;
    }

    public int getDot11MacFragmentationThreshold()
    {
        return dot11MacFragmentationThreshold;
    }

    /**
     * Stores any int; the 256 to 2346 bounds are not applied here.
     */
    public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold)
    {
        this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
    }

    public int getDot11MaxBandwidth()
    {
        return dot11MaxBandwidth;
    }

    public void setDot11MaxBandwidth(int dot11MaxBandwidth)
    {
        this.dot11MaxBandwidth = dot11MaxBandwidth;
    }

    public int getDot11DtpcSupport()
    {
        return dot11DtpcSupport;
    }

    public void setDot11DtpcSupport(int dot11DtpcSupport)
    {
        this.dot11DtpcSupport = dot11DtpcSupport;
    }

    public boolean getCcxDot11bBeaconFlag()
    {
        return ccxDot11bBeaconFlag;
    }

    public void setCcxDot11bBeaconFlag(boolean ccxDot11bBeaconFlag)
    {
        this.ccxDot11bBeaconFlag = ccxDot11bBeaconFlag;
    }

    public int getCcxDot11bBeaconInterval()
    {
        return ccxDot11bBeaconInterval;
    }

    /**
     * Stores any int; the 6000 to 3240000 bounds are not applied here.
     */
    public void setCcxDot11bBeaconInterval(int ccxDot11bBeaconInterval)
    {
        this.ccxDot11bBeaconInterval = ccxDot11bBeaconInterval;
    }

    public int getGlobalBeamForming()
    {
        return globalBeamForming;
    }

    /**
     * Expects 1 or 2, not 0 or 1, per the beam forming codes.
     */
    public void setGlobalBeamForming(int globalBeamForming)
    {
        this.globalBeamForming = globalBeamForming;
    }

    public int getTxPowerThreshold()
    {
        return txPowerThreshold;
    }

    /**
     * Expects a negative value in the -80 to -50 range, which is not checked here.
     */
    public void setTxPowerThreshold(int txPowerThreshold)
    {
        this.txPowerThreshold = txPowerThreshold;
    }

    /**
     * Updates the partition mask on this template and then persists the template so the new mask
     * is stored.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException
    {
        // The superclass step runs before this object's own mask is set, so it acts while the old
        // mask is still in place.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // Saving through the shared ObjectManager writes the template with its new mask; the
        // returned object is cast to this class, which fails at runtime if another type comes
        // back.
        Dot11bConfigTemplateCG copy = (Dot11bConfigTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Always true here, which fits rebuildSingleInstanceForContainer fetching the one Dot11bConfig
     * child of a switch instead of choosing among several.
     */
    @Override
    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }

    /**
     * Refreshes the Dot11bConfig already under the switch rather than creating one: it fetches the
     * child, points it at this template, copies all thirty values and adjusts its provision state.
     * Parent, device address and partition mask are left as the fetched object has them.
     */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch sw) throws InternalException,
            ObjectNotFoundException
    {
        // The child is found by the type name string, which must match the Dot11bConfig class
        // name. If the child found is of another type the cast throws ClassCastException, and if
        // null comes back the next line throws NullPointerException.
        Dot11bConfig instance = (Dot11bConfig) ConfigurationService.getInstance().getChildObject(sw,
                "Dot11bConfig");
        instance.setTemplate(this);
        // The compliance state is set to the same value 2 as in the other two copy methods.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Field-by-field copy from this template. The same thirty setters appear in
        // reApplyTemplateToInstance and buildInstanceForContainer; a new field must be added to
        // all three, or the instances built or refreshed by the missed path keep their old value.
        instance.setAdminStatus(getAdminStatus());
        instance.setBeaconPeriod(getBeaconPeriod());
        instance.setShortPreamble(getShortPreamble());
        instance.setChannelAssignmentMode(getChannelAssignmentMode());
        instance.setDot11InputsForDCA(getDot11InputsForDCA());
        instance.setDynamicPowerAssignment(getDynamicPowerAssignment());
        instance.setCurrentTxPowerLevel(getCurrentTxPowerLevel());
        instance.setDataRate1Mhz(getDataRate1Mhz());
        instance.setDataRate2Mhz(getDataRate2Mhz());
        instance.setDataRate5AndHalfMhz(getDataRate5AndHalfMhz());
        instance.setDataRate11Mhz(getDataRate11Mhz());
        instance.setDot11gSupport(getDot11gSupport());
        instance.setDataRate6Mhz(getDataRate6Mhz());
        instance.setDataRate9Mhz(getDataRate9Mhz());
        instance.setDataRate12Mhz(getDataRate12Mhz());
        instance.setDataRate18Mhz(getDataRate18Mhz());
        instance.setDataRate24Mhz(getDataRate24Mhz());
        instance.setDataRate36Mhz(getDataRate36Mhz());
        instance.setDataRate48Mhz(getDataRate48Mhz());
        instance.setDataRate54Mhz(getDataRate54Mhz());
        instance.setMonitoringChannels(getMonitoringChannels());
        instance.setFastRoamingMode(getFastRoamingMode());
        instance.setDot11DTIMPeriod(getDot11DTIMPeriod());
        instance.setDot11MacFragmentationThreshold(getDot11MacFragmentationThreshold());
        instance.setDot11MaxBandwidth(getDot11MaxBandwidth());
        instance.setDot11DtpcSupport(getDot11DtpcSupport());
        instance.setCcxDot11bBeaconFlag(getCcxDot11bBeaconFlag());
        instance.setCcxDot11bBeaconInterval(getCcxDot11bBeaconInterval());
        instance.setGlobalBeamForming(getGlobalBeamForming());
        instance.setTxPowerThreshold(getTxPowerThreshold());

        // Only provision state 2 is moved, to 3; an instance in any other state keeps it. Example:
        // an instance at 2 returns at 3, one at 3 stays at 3.
        if (instance.getProvisionState() == 2)
        {
            instance.setProvisionState(3);
        }
        return instance;
    }

    /**
     * Same copy as the rebuild path, applied to an instance the caller supplies. It does not call
     * setTemplate, so the instance keeps whatever template link it already has.
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        // The cast throws ClassCastException if the instance is not a Dot11bConfig.
        Dot11bConfig dot11bConfig = (Dot11bConfig) instance;
        dot11bConfig.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        dot11bConfig.setAdminStatus(getAdminStatus());
        dot11bConfig.setBeaconPeriod(getBeaconPeriod());
        dot11bConfig.setShortPreamble(getShortPreamble());
        dot11bConfig.setChannelAssignmentMode(getChannelAssignmentMode());
        dot11bConfig.setDot11InputsForDCA(getDot11InputsForDCA());
        dot11bConfig.setDynamicPowerAssignment(getDynamicPowerAssignment());
        dot11bConfig.setCurrentTxPowerLevel(getCurrentTxPowerLevel());
        dot11bConfig.setDataRate1Mhz(getDataRate1Mhz());
        dot11bConfig.setDataRate2Mhz(getDataRate2Mhz());
        dot11bConfig.setDataRate5AndHalfMhz(getDataRate5AndHalfMhz());
        dot11bConfig.setDataRate11Mhz(getDataRate11Mhz());
        dot11bConfig.setDot11gSupport(getDot11gSupport());
        dot11bConfig.setDataRate6Mhz(getDataRate6Mhz());
        dot11bConfig.setDataRate9Mhz(getDataRate9Mhz());
        dot11bConfig.setDataRate12Mhz(getDataRate12Mhz());
        dot11bConfig.setDataRate18Mhz(getDataRate18Mhz());
        dot11bConfig.setDataRate24Mhz(getDataRate24Mhz());
        dot11bConfig.setDataRate36Mhz(getDataRate36Mhz());
        dot11bConfig.setDataRate48Mhz(getDataRate48Mhz());
        dot11bConfig.setDataRate54Mhz(getDataRate54Mhz());
        dot11bConfig.setMonitoringChannels(getMonitoringChannels());
        dot11bConfig.setFastRoamingMode(getFastRoamingMode());
        dot11bConfig.setDot11DTIMPeriod(getDot11DTIMPeriod());
        dot11bConfig.setDot11MacFragmentationThreshold(getDot11MacFragmentationThreshold());
        dot11bConfig.setDot11MaxBandwidth(getDot11MaxBandwidth());
        dot11bConfig.setDot11DtpcSupport(getDot11DtpcSupport());
        dot11bConfig.setCcxDot11bBeaconFlag(getCcxDot11bBeaconFlag());
        dot11bConfig.setCcxDot11bBeaconInterval(getCcxDot11bBeaconInterval());
        dot11bConfig.setGlobalBeamForming(getGlobalBeamForming());
        dot11bConfig.setTxPowerThreshold(getTxPowerThreshold());

        // As in the rebuild path, only state 2 moves to 3.
        if (dot11bConfig.getProvisionState() == 2)
        {
            dot11bConfig.setProvisionState(3);
        }
    }

    /**
     * Creates a new Dot11bConfig for the switch instead of looking one up. It never reads or
     * changes provision state, so the new object keeps its own initial value; the method itself
     * does not save it.
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch sw)
    {
        Dot11bConfig instance;
        instance = new Dot11bConfig();
        // Parent, device address and template are set before the values, so the returned object is
        // tied to both switch and template.
        instance.setParent(sw);
        instance.setDeviceIpAddress(sw.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The partition mask comes from the switch, not from this template, so a new instance
        // shares its switch's partitions.
        instance.setPartitionMask(sw.getPartitionMask());

        // Same thirty-field copy as the other two paths; keep the lists in step.
        instance.setAdminStatus(getAdminStatus());
        instance.setBeaconPeriod(getBeaconPeriod());
        instance.setShortPreamble(getShortPreamble());
        instance.setChannelAssignmentMode(getChannelAssignmentMode());
        instance.setDot11InputsForDCA(getDot11InputsForDCA());
        instance.setDynamicPowerAssignment(getDynamicPowerAssignment());
        instance.setCurrentTxPowerLevel(getCurrentTxPowerLevel());
        instance.setDataRate1Mhz(getDataRate1Mhz());
        instance.setDataRate2Mhz(getDataRate2Mhz());
        instance.setDataRate5AndHalfMhz(getDataRate5AndHalfMhz());
        instance.setDataRate11Mhz(getDataRate11Mhz());
        instance.setDot11gSupport(getDot11gSupport());
        instance.setDataRate6Mhz(getDataRate6Mhz());
        instance.setDataRate9Mhz(getDataRate9Mhz());
        instance.setDataRate12Mhz(getDataRate12Mhz());
        instance.setDataRate18Mhz(getDataRate18Mhz());
        instance.setDataRate24Mhz(getDataRate24Mhz());
        instance.setDataRate36Mhz(getDataRate36Mhz());
        instance.setDataRate48Mhz(getDataRate48Mhz());
        instance.setDataRate54Mhz(getDataRate54Mhz());
        instance.setMonitoringChannels(getMonitoringChannels());
        instance.setFastRoamingMode(getFastRoamingMode());
        instance.setDot11DTIMPeriod(getDot11DTIMPeriod());
        instance.setDot11MacFragmentationThreshold(getDot11MacFragmentationThreshold());
        instance.setDot11MaxBandwidth(getDot11MaxBandwidth());
        instance.setDot11DtpcSupport(getDot11DtpcSupport());
        instance.setCcxDot11bBeaconFlag(getCcxDot11bBeaconFlag());
        instance.setCcxDot11bBeaconInterval(getCcxDot11bBeaconInterval());
        instance.setGlobalBeamForming(getGlobalBeamForming());
        instance.setTxPowerThreshold(getTxPowerThreshold());

        return instance;
    }
}
