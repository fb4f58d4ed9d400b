package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Holds the 802.11a settings of one device. It can be matched against an existing
 * Dot11aConfigTemplate or turned into a new one.
 */
public abstract class Dot11aConfigCG extends TemplateInstance {

    public static final String CLASSNAME = "Dot11aConfig";

    public Dot11aConfigCG() {
        super();
    }

    public Class<?> getEntityClass() {
        // The persisted type is Dot11aConfig, not this abstract class.
        return Dot11aConfig.class;
    }

    /** 
     *  802.11a Status Type
     */
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;

    /**
     * Zero-based: the valid values are 0 to COUNT - 1, so 0 and 1 here.
     */
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;


    /** 
     *  Beacon period
     */
    public static final long MIN_BEACON_PERIOD = 20;
    /**
     * The beacon period is bounded from 20 to 1000 inclusive.
     */
    public static final long MAX_BEACON_PERIOD = 1000;

    /** 
     *  Low Band Status Type
     */
    public static final int ENUM_LOW_BAND_OPERATION_DISABLE = 0;
    public static final int ENUM_LOW_BAND_OPERATION_ENABLE = 1;

    public static final int ENUM_LOW_BAND_OPERATION__COUNT = 2;


    /** 
     *  Medium Band Status type
     */
    public static final int ENUM_MEDIUM_BAND_OPERATION_DISABLE = 0;
    public static final int ENUM_MEDIUM_BAND_OPERATION_ENABLE = 1;

    public static final int ENUM_MEDIUM_BAND_OPERATION__COUNT = 2;


    /** 
     *  High band Status Type
     */
    public static final int ENUM_HIGH_BAND_OPERATION_DISABLE = 0;
    public static final int ENUM_HIGH_BAND_OPERATION_ENABLE = 1;

    public static final int ENUM_HIGH_BAND_OPERATION__COUNT = 2;


    /** 
     *  Channel assignment Method Type
     */
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;

    /**
     * Values run from 1 to 3, so COUNT equals the largest value rather than one past it, unlike
     * the zero-based enums.
     */
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;

    /** 
     *  Channel update interval - if anchor
     */
    public static final int DEFAULT_CHANNEL_UPDATE_INTERVAL = 600;

    /** 
     *  dot11InputsForDCA Bitmask 
     */
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 1;
    /**
     * Flags are single bits and combine with OR. For example, signal strength plus foreign AP
     * interference is 1 | 4 = 5, and all four inputs give 15.
     */
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 2;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 4;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 8;
    /** 
     *  Tpc Type
     */
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;

    /**
     * Same layout as channel assignment: values run from 1 to 3 and COUNT is the highest value.
     */
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;


    /** 
     *  Current Transmit Power Level
     */
    public static final long MIN_CURRENT_TX_POWER_LEVEL = 1;
    /**
     * The power level is limited to the range 1 to 5 inclusive. These bounds are long while the
     * field is an int, so comparisons widen the field.
     */
    public static final long MAX_CURRENT_TX_POWER_LEVEL = 5;

    /** 
     *  Timeout for power level to stabalize - if anchor
     */
    public static final int DEFAULT_POWER_CONTROL_INTERVAL = 600;

    /** 
     *  6Mhz Datarate
     */
    public static final int ENUM_DATA_RATE6_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE6_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE6_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE6_MHZ__COUNT = 3;


    /** 
     *  9Mhz Datarate
     */
    public static final int ENUM_DATA_RATE9_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE9_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE9_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE9_MHZ__COUNT = 3;


    /** 
     *  12Mhz Datarate
     */
    public static final int ENUM_DATA_RATE12_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE12_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE12_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE12_MHZ__COUNT = 3;


    /** 
     *  18Mhz Datarate
     */
    public static final int ENUM_DATA_RATE18_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE18_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE18_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE18_MHZ__COUNT = 3;


    /** 
     *  24Mhz Datarate
     */
    public static final int ENUM_DATA_RATE24_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE24_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE24_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE24_MHZ__COUNT = 3;


    /** 
     *  36Mhz Datarate
     */
    public static final int ENUM_DATA_RATE36_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE36_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE36_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE36_MHZ__COUNT = 3;


    /** 
     *  48Mhz Datarate
     */
    public static final int ENUM_DATA_RATE48_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE48_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE48_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE48_MHZ__COUNT = 3;


    /** 
     *  54Mhz Datarate
     */
    public static final int ENUM_DATA_RATE54_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE54_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE54_MHZ_MANDATORY = 2;

    public static final int ENUM_DATA_RATE54_MHZ__COUNT = 3;


    /** 
     *  PicoCell V2 Support Type
     */
    public static final int ENUM_PICO_CELL_MODE_DISABLE = 0;
    public static final int ENUM_PICO_CELL_MODE_ENABLE = 1;

    public static final int ENUM_PICO_CELL_MODE__COUNT = 2;


    /** 
     *  Monitoring channel selection
     */
    public static final int DEFAULT_MONITORING_CHANNELS = 1;
    /**
     * DEFAULT_MONITORING_CHANNELS is 1, which is ALL.
     */
    public static final int ENUM_MONITORING_CHANNELS_ALL = 1;
    public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;
    public static final int ENUM_MONITORING_CHANNELS_DCA = 3;

    /**
     * One-based, so the valid values are 1 to 3.
     */
    public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;


    /** 
     *  Fast Roaming Support Type
     */
    public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;
    public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;

    public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;


    /** 
     *  Expected data rate associated with voip traffic
     */
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_UNDEFINED = 0;
    /**
     * 0 (UNDEFINED) is counted in COUNT, so the valid codes are 0 to 4.
     */
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE1_MBPS = 1;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE2_MBPS = 2;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE5AND_HALF_MBPS = 3;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE11_MBPS = 4;

    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE__COUNT = 5;


    /** 
     *  Percentage of SSID's VoIP profile to allocate for overlap
     */
    public static final int DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE = 1;
    /**
     * The enum values are codes, not percents. DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE is 1, which
     * means ZERO percent, and 3 means fifty percent.
     */
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_ZERO = 1;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_TWENTYFIVE = 2;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_FIFTY = 3;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_SEVENTYFIVE = 4;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_HUNDRED = 5;

    /**
     * One-based: codes 1 to 5 cover zero to one hundred percent in steps of twenty-five.
     */
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE__COUNT = 5;


    /** 
     *  802.11a DTIM Period
     */
    public static final int DEFAULT_DOT11_DTIMPERIOD = 1;
    public static final long MIN_DOT11_DTIMPERIOD = 1;
    /**
     * DTIM period is bounded from 1 to 255, and DEFAULT_DOT11_DTIMPERIOD sits at the lower bound.
     */
    public static final long MAX_DOT11_DTIMPERIOD = 255;

    /** 
     *  802.11a MAC fragmentation threshhold
     */
    public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;
    public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256;
    /**
     * The default of 2346 equals the maximum, so the fragmentation threshold starts at its upper
     * bound, within a range of 256 to 2346.
     */
    public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;

    /** 
     *  802.11a Maximum allowed Bandwidth in Mbps
     */
    public static final long MIN_DOT11_MAX_BANDWIDTH = 0;
    /**
     * 0 is within range.
     */
    public static final long MAX_DOT11_MAX_BANDWIDTH = 100;

    /** 
     *  Dtpc Support Type
     */
    public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;
    /**
     * The default is 0, which is DISABLE.
     */
    public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;
    public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;

    public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;


    /** 
     *  dot11A Beacon interval status
     */
    public static final boolean DEFAULT_CCX_DOT11A_BEACON_FLAG = false;

    /** 
     *  dot11A Beacon interval value
     */
    public static final int DEFAULT_CCX_DOT11A_BEACON_INTERVAL = 6000;
    /**
     * The default of 6000 equals the minimum, so the interval starts at its lower bound.
     */
    public static final long MIN_CCX_DOT11A_BEACON_INTERVAL = 6000;
    /**
     * The upper bound is 3240000, which is 540 times the minimum of 6000.
     */
    public static final long MAX_CCX_DOT11A_BEACON_INTERVAL = 3240000;

    /** 
     *  802.11a Beam forming status
     */
    public static final int ENUM_GLOBAL_BEAM_FORMING_ENABLE = 1;
    public static final int ENUM_GLOBAL_BEAM_FORMING_DISABLE = 2;

    /**
     * Enable is 1 and disable is 2, unlike the other on/off enums where disable is 0.
     */
    public static final int ENUM_GLOBAL_BEAM_FORMING__COUNT = 2;


    /** 
     *  The EDCA Tx power value
     */
    public static final int DEFAULT_TX_POWER_THRESHOLD = -70;
    public static final long MIN_TX_POWER_THRESHOLD = -80;
    /**
     * All values are negative. The default of -70 lies between -80 and -50, and a larger number
     * means a higher threshold, for example -50 is above -70.
     */
    public static final long MAX_TX_POWER_THRESHOLD = -50;


    /**
     * The setters below store any int they are given. None of them checks the MIN/MAX bounds or
     * the ENUM values declared above.
     */
    protected int adminStatus = 0;
    protected int beaconPeriod = 0;
    protected int lowBandOperation = 0;
    protected int mediumBandOperation = 0;
    protected int highBandOperation = 0;
    protected int channelAssignmentMode = 0;
    /**
     * Initial values are written as literals, not taken from the DEFAULT_ constants. Changing a
     * DEFAULT_ constant does not change what a new instance starts with.
     */
    protected int channelUpdateInterval = 600;
    protected int dot11InputsForDCA = 0;
    protected int dynamicPowerAssignment = 0;
    protected int currentTxPowerLevel = 0;
    protected int powerControlInterval = 600;
    protected int dataRate6Mhz = 0;
    protected int dataRate9Mhz = 0;
    protected int dataRate12Mhz = 0;
    protected int dataRate18Mhz = 0;
    protected int dataRate24Mhz = 0;
    protected int dataRate36Mhz = 0;
    protected int dataRate48Mhz = 0;
    protected int dataRate54Mhz = 0;
    protected int picoCellMode = 0;
    protected int monitoringChannels = 1;
    protected int fastRoamingMode = 0;
    protected int fastRoamingVoipMinRate = 0;
    protected int fastRoamingVoipPercentage = 1;
    protected int dot11DTIMPeriod = 1;
    protected int dot11MacFragmentationThreshold = 2346;
    protected int dot11MaxBandwidth = 0;
    protected int dot11DtpcSupport = 0;
    protected boolean ccxDot11aBeaconFlag = false;
    protected int ccxDot11aBeaconInterval = 6000;
    protected int globalBeamForming = 0;
    protected int txPowerThreshold = -70;

    /**
     * These names are used as property keys in the template query, so renaming a field requires
     * the matching constant to change too.
     */
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String BEACON_PERIOD = "beaconPeriod";
    public static final String LOW_BAND_OPERATION = "lowBandOperation";
    public static final String MEDIUM_BAND_OPERATION = "mediumBandOperation";
    public static final String HIGH_BAND_OPERATION = "highBandOperation";
    public static final String CHANNEL_ASSIGNMENT_MODE = "channelAssignmentMode";
    public static final String CHANNEL_UPDATE_INTERVAL = "channelUpdateInterval";
    public static final String DOT11_INPUTS_FOR_DCA = "dot11InputsForDCA";
    public static final String DYNAMIC_POWER_ASSIGNMENT = "dynamicPowerAssignment";
    public static final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";
    public static final String POWER_CONTROL_INTERVAL = "powerControlInterval";
    public static final String DATA_RATE6_MHZ = "dataRate6Mhz";
    public static final String DATA_RATE9_MHZ = "dataRate9Mhz";
    public static final String DATA_RATE12_MHZ = "dataRate12Mhz";
    public static final String DATA_RATE18_MHZ = "dataRate18Mhz";
    public static final String DATA_RATE24_MHZ = "dataRate24Mhz";
    public static final String DATA_RATE36_MHZ = "dataRate36Mhz";
    public static final String DATA_RATE48_MHZ = "dataRate48Mhz";
    public static final String DATA_RATE54_MHZ = "dataRate54Mhz";
    public static final String PICO_CELL_MODE = "picoCellMode";
    public static final String MONITORING_CHANNELS = "monitoringChannels";
    public static final String FAST_ROAMING_MODE = "fastRoamingMode";
    public static final String FAST_ROAMING_VOIP_MIN_RATE = "fastRoamingVoipMinRate";
    public static final String FAST_ROAMING_VOIP_PERCENTAGE = "fastRoamingVoipPercentage";
    public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";
    public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";
    public static final String DOT11_MAX_BANDWIDTH = "dot11MaxBandwidth";
    public static final String DOT11_DTPC_SUPPORT = "dot11DtpcSupport";
    public static final String CCX_DOT11A_BEACON_FLAG = "ccxDot11aBeaconFlag";
    public static final String CCX_DOT11A_BEACON_INTERVAL = "ccxDot11aBeaconInterval";
    public static final String GLOBAL_BEAM_FORMING = "globalBeamForming";
    public static final String TX_POWER_THRESHOLD = "txPowerThreshold";

    /**
     *  802.11a Status Type
     *
     * @return int Admin status
     */
    public int getAdminStatus() {
        return adminStatus;
    }

    /**
     *  802.11a Status Type
     *
     * @param adminStatus  New value for adminStatus
     */
    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    /**
     *  Beacon period
     *
     * @return int Beacon period
     */
    public int getBeaconPeriod() {
        return beaconPeriod;
    }

    /**
     *  Beacon period
     *
     * @param beaconPeriod New value for beaconPeriod
     */
    public void setBeaconPeriod(int beaconPeriod) {
        this.beaconPeriod = beaconPeriod;
    }

    /**
     *  Low Band Status Type
     *
     * @return int Low band operation
     */
    public int getLowBandOperation() {
        return lowBandOperation;
    }

    /**
     *  Low Band Status Type
     *
     * @param lowBandOperation New value for lowBandOperation
     */
    public void setLowBandOperation(int lowBandOperation) {
        this.lowBandOperation = lowBandOperation;
    }

    /**
     *  Medium Band Status type
     *
     * @return int Medium band operation
     */
    public int getMediumBandOperation() {
        return mediumBandOperation;
    }

    /**
     *  Medium Band Status type
     *
     * @param mediumBandOperation New value for mediumBandOperation
     */
    public void setMediumBandOperation(int mediumBandOperation) {
        this.mediumBandOperation = mediumBandOperation;
    }

    /**
     *  High band Status Type
     *
     * @return int High band operation
     */
    public int getHighBandOperation() {
        return highBandOperation;
    }

    /**
     *  High band Status Type
     *
     * @param highBandOperation New value for highBandOperation
     */
    public void setHighBandOperation(int highBandOperation) {
        this.highBandOperation = highBandOperation;
    }

    /**
     *  Channel assignment Method Type
     *
     * @return int Channel assignment mode
     */
    public int getChannelAssignmentMode() {
        return channelAssignmentMode;
    }

    /**
     *  Channel assignment Method Type
     *
     * @param channelAssignmentMode New value for channelAssignmentMode
     */
    public void setChannelAssignmentMode(int channelAssignmentMode) {
        this.channelAssignmentMode = channelAssignmentMode;
    }

    /**
     *  Channel update interval - if anchor
     *
     * @return int Channel update interval
     */
    public int getChannelUpdateInterval() {
        return channelUpdateInterval;
    }

    /**
     *  Channel update interval - if anchor
     *
     * @param channelUpdateInterval New value for channelUpdateInterval
     */
    public void setChannelUpdateInterval(int channelUpdateInterval) {
        this.channelUpdateInterval = channelUpdateInterval;
    }

    /**
     *  dot11InputsForDCA Bitmask 
     *  Valid values:
     *  <UL>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD</LI>
     *  </UL>
     *
     * @return int Inputs for DCA
     */
    public int getDot11InputsForDCA() {
        return dot11InputsForDCA;
    }

    /**
     *  dot11InputsForDCA Bitmask 
     *  Valid values:
     *  <UL>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE</LI>
     *  <LI>BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD</LI>
     *  </UL>
     *
     * @param dot11InputsForDCA New value for dot11InputsForDCA
     */
    public void setDot11InputsForDCA(int dot11InputsForDCA) {
        this.dot11InputsForDCA = dot11InputsForDCA;
    }

    /**
     *  Tpc Type
     *
     * @return int Enable Tpc
     */
    public int getDynamicPowerAssignment() {
        return dynamicPowerAssignment;
    }

    /**
     *  Tpc Type
     *
     * @param dynamicPowerAssignment New value for dynamicPowerAssignment
     */
    public void setDynamicPowerAssignment(int dynamicPowerAssignment) {
        this.dynamicPowerAssignment = dynamicPowerAssignment;
    }

    /**
     *  Current Transmit Power Level
     *
     * @return int Transmit power level
     */
    public int getCurrentTxPowerLevel() {
        return currentTxPowerLevel;
    }

    /**
     *  Current Transmit Power Level
     *
     * @param currentTxPowerLevel New value for currentTxPowerLevel
     */
    public void setCurrentTxPowerLevel(int currentTxPowerLevel) {
        this.currentTxPowerLevel = currentTxPowerLevel;
    }

    /**
     *  Timeout for power level to stabalize - if anchor
     *
     * @return int Power control interval
     */
    public int getPowerControlInterval() {
        return powerControlInterval;
    }

    /**
     *  Timeout for power level to stabalize - if anchor
     *
     * @param powerControlInterval New value for powerControlInterval
     */
    public void setPowerControlInterval(int powerControlInterval) {
        this.powerControlInterval = powerControlInterval;
    }

    /**
     *  6Mhz Datarate
     *
     * @return int Data Rate 6Mhz
     */
    public int getDataRate6Mhz() {
        return dataRate6Mhz;
    }

    /**
     *  6Mhz Datarate
     *
     * @param dataRate6Mhz New value for dataRate6Mhz
     */
    public void setDataRate6Mhz(int dataRate6Mhz) {
        this.dataRate6Mhz = dataRate6Mhz;
    }

    /**
     *  9Mhz Datarate
     *
     * @return int Data Rate 9Mhz
     */
    public int getDataRate9Mhz() {
        return dataRate9Mhz;
    }

    /**
     *  9Mhz Datarate
     *
     * @param dataRate9Mhz New value for dataRate9Mhz
     */
    public void setDataRate9Mhz(int dataRate9Mhz) {
        this.dataRate9Mhz = dataRate9Mhz;
    }

    /**
     *  12Mhz Datarate
     *
     * @return int Data Rate 12Mhz
     */
    public int getDataRate12Mhz() {
        return dataRate12Mhz;
    }

    /**
     *  12Mhz Datarate
     *
     * @param dataRate12Mhz New value for dataRate12Mhz
     */
    public void setDataRate12Mhz(int dataRate12Mhz) {
        this.dataRate12Mhz = dataRate12Mhz;
    }

    /**
     *  18Mhz Datarate
     *
     * @return int Data Rate 18Mhz
     */
    public int getDataRate18Mhz() {
        return dataRate18Mhz;
    }

    /**
     *  18Mhz Datarate
     *
     * @param dataRate18Mhz New value for dataRate18Mhz
     */
    public void setDataRate18Mhz(int dataRate18Mhz) {
        this.dataRate18Mhz = dataRate18Mhz;
    }

    /**
     *  24Mhz Datarate
     *
     * @return int Data Rate 24Mhz
     */
    public int getDataRate24Mhz() {
        return dataRate24Mhz;
    }

    /**
     *  24Mhz Datarate
     *
     * @param dataRate24Mhz New value for dataRate24Mhz
     */
    public void setDataRate24Mhz(int dataRate24Mhz) {
        this.dataRate24Mhz = dataRate24Mhz;
    }

    /**
     *  36Mhz Datarate
     *
     * @return int Data Rate 36Mhz
     */
    public int getDataRate36Mhz() {
        return dataRate36Mhz;
    }

    /**
     *  36Mhz Datarate
     *
     * @param dataRate36Mhz New value for dataRate36Mhz
     */
    public void setDataRate36Mhz(int dataRate36Mhz) {
        this.dataRate36Mhz = dataRate36Mhz;
    }

    /**
     *  48Mhz Datarate
     *
     * @return int Data Rate 48Mhz
     */
    public int getDataRate48Mhz() {
        return dataRate48Mhz;
    }

    /**
     *  48Mhz Datarate
     *
     * @param dataRate48Mhz New value for dataRate48Mhz
     */
    public void setDataRate48Mhz(int dataRate48Mhz) {
        this.dataRate48Mhz = dataRate48Mhz;
    }

    /**
     *  54Mhz Datarate
     *
     * @return int Data Rate 54Mhz
     */
    public int getDataRate54Mhz() {
        return dataRate54Mhz;
    }

    /**
     *  54Mhz Datarate
     *
     * @param dataRate54Mhz New value for dataRate54Mhz
     */
    public void setDataRate54Mhz(int dataRate54Mhz) {
        this.dataRate54Mhz = dataRate54Mhz;
    }

    /**
     *  PicoCell V2 Support Type
     *
     * @return int Pico cell mode
     */
    public int getPicoCellMode() {
        return picoCellMode;
    }

    /**
     *  PicoCell V2 Support Type
     *
     * @param picoCellMode New value for picoCellMode
     */
    public void setPicoCellMode(int picoCellMode) {
        this.picoCellMode = picoCellMode;
    }

    /**
     *  Monitoring channel selection
     *
     * @return int Monitoring channels
     */
    public int getMonitoringChannels() {
        return monitoringChannels;
    }

    /**
     *  Monitoring channel selection
     *
     * @param monitoringChannels New value for monitoringChannels
     */
    public void setMonitoringChannels(int monitoringChannels) {
        this.monitoringChannels = monitoringChannels;
    }

    /**
     *  Fast Roaming Support Type
     *
     * @return int Fast roaming mode
     */
    public int getFastRoamingMode() {
        return fastRoamingMode;
    }

    /**
     *  Fast Roaming Support Type
     *
     * @param fastRoamingMode New value for fastRoamingMode
     */
    public void setFastRoamingMode(int fastRoamingMode) {
        this.fastRoamingMode = fastRoamingMode;
    }

    /**
     *  Expected data rate associated with voip traffic
     *
     * @return int Minimum VOIP rate for fast roaming
     */
    public int getFastRoamingVoipMinRate() {
        return fastRoamingVoipMinRate;
    }

    /**
     *  Expected data rate associated with voip traffic
     *
     * @param fastRoamingVoipMinRate New value for fastRoamingVoipMinRate
     */
    public void setFastRoamingVoipMinRate(int fastRoamingVoipMinRate) {
        this.fastRoamingVoipMinRate = fastRoamingVoipMinRate;
    }

    /**
     *  Percentage of SSID's VoIP profile to allocate for overlap
     *
     * @return int VOIP percentage for fast roaming
     */
    public int getFastRoamingVoipPercentage() {
        return fastRoamingVoipPercentage;
    }

    /**
     *  Percentage of SSID's VoIP profile to allocate for overlap
     *
     * @param fastRoamingVoipPercentage New value for fastRoamingVoipPercentage
     */
    public void setFastRoamingVoipPercentage(int fastRoamingVoipPercentage) {
        this.fastRoamingVoipPercentage = fastRoamingVoipPercentage;
    }

    /**
     *  802.11a DTIM Period
     *
     * @return int DTIM period
     */
    public int getDot11DTIMPeriod() {
        return dot11DTIMPeriod;
    }

    /**
     *  802.11a DTIM Period
     *
     * @param dot11DTIMPeriod New value for dot11DTIMPeriod
     */
    public void setDot11DTIMPeriod(int dot11DTIMPeriod) {
        this.dot11DTIMPeriod = dot11DTIMPeriod;
    }

    /**
     *  802.11a MAC fragmentation threshhold
     *
     * @return int MAC fragmentation threshold
     */
    public int getDot11MacFragmentationThreshold() {
        return dot11MacFragmentationThreshold;
    }

    /**
     *  802.11a MAC fragmentation threshhold
     *
     * @param dot11MacFragmentationThreshold New value for dot11MacFragmentationThreshold
     */
    public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold) {
        this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
    }

    /**
     *  802.11a Maximum allowed Bandwidth in Mbps
     *
     * @return int Maximum bandwidth
     */
    public int getDot11MaxBandwidth() {
        return dot11MaxBandwidth;
    }

    /**
     *  802.11a Maximum allowed Bandwidth in Mbps
     *
     * @param dot11MaxBandwidth New value for dot11MaxBandwidth
     */
    public void setDot11MaxBandwidth(int dot11MaxBandwidth) {
        this.dot11MaxBandwidth = dot11MaxBandwidth;
    }

    /**
     *  Dtpc Support Type
     *
     * @return int DTPC support
     */
    public int getDot11DtpcSupport() {
        return dot11DtpcSupport;
    }

    /**
     *  Dtpc Support Type
     *
     * @param dot11DtpcSupport New value for dot11DtpcSupport
     */
    public void setDot11DtpcSupport(int dot11DtpcSupport) {
        this.dot11DtpcSupport = dot11DtpcSupport;
    }

    /**
     *  dot11A Beacon interval status
     *
     * @return boolean 802.11a beacon interval status
     */
    public boolean getCcxDot11aBeaconFlag() {
        return ccxDot11aBeaconFlag;
    }

    /**
     *  dot11A Beacon interval status
     *
     * @param ccxDot11aBeaconFlag New value for ccxDot11aBeaconFlag
     */
    public void setCcxDot11aBeaconFlag(boolean ccxDot11aBeaconFlag) {
        this.ccxDot11aBeaconFlag = ccxDot11aBeaconFlag;
    }

    /**
     *  dot11A Beacon interval value
     *
     * @return int 802.11a beacon interval
     */
    public int getCcxDot11aBeaconInterval() {
        return ccxDot11aBeaconInterval;
    }

    /**
     *  dot11A Beacon interval value
     *
     * @param ccxDot11aBeaconInterval New value for ccxDot11aBeaconInterval
     */
    public void setCcxDot11aBeaconInterval(int ccxDot11aBeaconInterval) {
        this.ccxDot11aBeaconInterval = ccxDot11aBeaconInterval;
    }

    /**
     *  802.11a Beam forming status
     *
     * @return int Beam forming
     */
    public int getGlobalBeamForming() {
        return globalBeamForming;
    }

    /**
     *  802.11a Beam forming status
     *
     * @param globalBeamForming New value for globalBeamForming
     */
    public void setGlobalBeamForming(int globalBeamForming) {
        this.globalBeamForming = globalBeamForming;
    }

    /**
     *  EDCA Tx power value
     *
     * @return int EDCA Tx power value
     */
    public int getTxPowerThreshold() {
        return txPowerThreshold;
    }

    /**
     *  EDCA Tx power value
     *
     * @param txPowerThreshold New value for txPowerThreshold
     */
    public void setTxPowerThreshold(int txPowerThreshold) {
        this.txPowerThreshold = txPowerThreshold;
    }

    /**
     * Propagate partition mask 
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass propagates the mask first. This object's own mask is set only afterwards,
        // so the save below persists the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save is done for its side effect; the returned object is not used. Any
        // InternalException, ObjectNotFoundException or ValidationException it raises reaches the
        // caller after the mask has already been set in memory.
        Dot11aConfigCG newObj = (Dot11aConfigCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName(){
        StringBuilder objName = new StringBuilder();
        objName.append("802.11a Parameters ");
        objName.append(this.getDeviceIpAddress());
        return objName.toString();
    }

    /**
     * Method to check if this instance complies with the given template object
     * 
     */
    public boolean compliesWith( TemplateObject templateObject)
    {
        // A null or any other TemplateObject type fails this instanceof test and is reported as
        // not complying.
        if( templateObject instanceof Dot11aConfigTemplate) {

            Dot11aConfigTemplate theTemplate = (Dot11aConfigTemplate) templateObject;

            // Each listed field must match exactly, and the first mismatch returns false. The low,
            // medium and high band flags, both update intervals, pico cell mode, and the two VoIP
            // roaming fields are not compared, so instances that differ only in those still
            // comply.
            if(theTemplate.getAdminStatus() != getAdminStatus())
                return false;
            if(theTemplate.getBeaconPeriod() != getBeaconPeriod())
                return false;
            if(theTemplate.getChannelAssignmentMode() != getChannelAssignmentMode())
                return false;
            if(theTemplate.getDot11InputsForDCA() != getDot11InputsForDCA())
                return false;
            if(theTemplate.getDynamicPowerAssignment() != getDynamicPowerAssignment())
                return false;
            if(theTemplate.getCurrentTxPowerLevel() != getCurrentTxPowerLevel())
                return false;
            if(theTemplate.getDataRate6Mhz() != getDataRate6Mhz())
                return false;
            if(theTemplate.getDataRate9Mhz() != getDataRate9Mhz())
                return false;
            if(theTemplate.getDataRate12Mhz() != getDataRate12Mhz())
                return false;
            if(theTemplate.getDataRate18Mhz() != getDataRate18Mhz())
                return false;
            if(theTemplate.getDataRate24Mhz() != getDataRate24Mhz())
                return false;
            if(theTemplate.getDataRate36Mhz() != getDataRate36Mhz())
                return false;
            if(theTemplate.getDataRate48Mhz() != getDataRate48Mhz())
                return false;
            if(theTemplate.getDataRate54Mhz() != getDataRate54Mhz())
                return false;
            if(theTemplate.getMonitoringChannels() != getMonitoringChannels())
                return false;
            if(theTemplate.getFastRoamingMode() != getFastRoamingMode())
                return false;
            if(theTemplate.getDot11DTIMPeriod() != getDot11DTIMPeriod())
                return false;
            if(theTemplate.getDot11MacFragmentationThreshold() != getDot11MacFragmentationThreshold())
                return false;
            if(theTemplate.getDot11MaxBandwidth() != getDot11MaxBandwidth())
                return false;
            if(theTemplate.getDot11DtpcSupport() != getDot11DtpcSupport())
                return false;
            // A boolean field, compared by value like the int fields.
            if(theTemplate.getCcxDot11aBeaconFlag() != getCcxDot11aBeaconFlag())
                return false;
            if(theTemplate.getCcxDot11aBeaconInterval() != getCcxDot11aBeaconInterval())
                return false;
            if(theTemplate.getGlobalBeamForming() != getGlobalBeamForming())
                return false;
            if(theTemplate.getTxPowerThreshold() != getTxPowerThreshold())
                return false;
        }
        else {
            return false;
        }

        return true;
    }

    /**
     * Check whether any external template already exists
     * 
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Only the fields put into props take part in the query. They are the same fields that
        // compliesWith compares.
        Properties props = new Properties();

        Collection joins = new ArrayList();
        // Int values are boxed as Integer so that allEq compares them with the integer template
        // columns; the boolean beacon flag is boxed as Boolean.
        props.put(ADMIN_STATUS, new Integer(getAdminStatus()));
        props.put(BEACON_PERIOD, new Integer(getBeaconPeriod()));
        props.put(CHANNEL_ASSIGNMENT_MODE, new Integer(getChannelAssignmentMode()));
        props.put(DOT11_INPUTS_FOR_DCA, new Integer(getDot11InputsForDCA()));
        props.put(DYNAMIC_POWER_ASSIGNMENT, new Integer(getDynamicPowerAssignment()));
        props.put(CURRENT_TX_POWER_LEVEL, new Integer(getCurrentTxPowerLevel()));
        props.put(DATA_RATE6_MHZ, new Integer(getDataRate6Mhz()));
        props.put(DATA_RATE9_MHZ, new Integer(getDataRate9Mhz()));
        props.put(DATA_RATE12_MHZ, new Integer(getDataRate12Mhz()));
        props.put(DATA_RATE18_MHZ, new Integer(getDataRate18Mhz()));
        props.put(DATA_RATE24_MHZ, new Integer(getDataRate24Mhz()));
        props.put(DATA_RATE36_MHZ, new Integer(getDataRate36Mhz()));
        props.put(DATA_RATE48_MHZ, new Integer(getDataRate48Mhz()));
        props.put(DATA_RATE54_MHZ, new Integer(getDataRate54Mhz()));
        props.put(MONITORING_CHANNELS, new Integer(getMonitoringChannels()));
        props.put(FAST_ROAMING_MODE, new Integer(getFastRoamingMode()));
        props.put(DOT11_DTIMPERIOD, new Integer(getDot11DTIMPeriod()));
        props.put(DOT11_MAC_FRAGMENTATION_THRESHOLD, new Integer(getDot11MacFragmentationThreshold()));
        props.put(DOT11_MAX_BANDWIDTH, new Integer(getDot11MaxBandwidth()));
        props.put(DOT11_DTPC_SUPPORT, new Integer(getDot11DtpcSupport()));
        props.put(CCX_DOT11A_BEACON_FLAG, Boolean.valueOf(getCcxDot11aBeaconFlag()));
        props.put(CCX_DOT11A_BEACON_INTERVAL, new Integer(getCcxDot11aBeaconInterval()));
        props.put(GLOBAL_BEAM_FORMING, new Integer(getGlobalBeamForming()));
        props.put(TX_POWER_THRESHOLD, new Integer(getTxPowerThreshold()));
        // Matches against stored Dot11aConfigTemplate objects, so every key in props must name a
        // property of that class.
        QueryCriteria crit = new QueryCriteria(Dot11aConfigTemplate.class);
        ExpressionList exprs =  Exprs.andList();

        for (Iterator iter = joins.iterator(); iter.hasNext();) {
            String joinCol =  (String) iter.next();
           exprs.add(Exprs.isNull(joinCol));
        }
        if (!props.isEmpty()) {
            exprs.add(Exprs.allEq(props));
        }
        // Templates whose templateName is FILLER_TEMPLATE are never returned as a match, even when
        // every queried field is equal.
        exprs.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

        crit.setExpression(exprs);
        List results = ConfigurationService.getInstance().getObjectsByQuery(crit);
        // If several templates match, the first one in the order the query service returns is
        // used. If none match, the result is null.
        return (results.isEmpty() ? null : (TemplateObject) results.get(0));
    }

    /**
     * Create/Configure the template so that the created object
     * contains everything from the instant object
     * 
     *  @return the template  object 
     */
    protected TemplateObject buildTemplateObject() {
        // Copies exactly the set of fields compliesWith compares, which is the same set
        // lookupTemplateObject queries on. The band flags, intervals, pico cell mode, VoIP roaming
        // fields and template name are not set here.
        Dot11aConfigTemplate templateObject = new Dot11aConfigTemplate();
        templateObject.setAdminStatus(getAdminStatus());
        templateObject.setBeaconPeriod(getBeaconPeriod());
        templateObject.setChannelAssignmentMode(getChannelAssignmentMode());
        templateObject.setDot11InputsForDCA(getDot11InputsForDCA());
        templateObject.setDynamicPowerAssignment(getDynamicPowerAssignment());
        templateObject.setCurrentTxPowerLevel(getCurrentTxPowerLevel());
        templateObject.setDataRate6Mhz(getDataRate6Mhz());
        templateObject.setDataRate9Mhz(getDataRate9Mhz());
        templateObject.setDataRate12Mhz(getDataRate12Mhz());
        templateObject.setDataRate18Mhz(getDataRate18Mhz());
        templateObject.setDataRate24Mhz(getDataRate24Mhz());
        templateObject.setDataRate36Mhz(getDataRate36Mhz());
        templateObject.setDataRate48Mhz(getDataRate48Mhz());
        templateObject.setDataRate54Mhz(getDataRate54Mhz());
        templateObject.setMonitoringChannels(getMonitoringChannels());
        templateObject.setFastRoamingMode(getFastRoamingMode());
        templateObject.setDot11DTIMPeriod(getDot11DTIMPeriod());
        templateObject.setDot11MacFragmentationThreshold(getDot11MacFragmentationThreshold());
        templateObject.setDot11MaxBandwidth(getDot11MaxBandwidth());
        templateObject.setDot11DtpcSupport(getDot11DtpcSupport());
        templateObject.setCcxDot11aBeaconFlag(getCcxDot11aBeaconFlag());
        templateObject.setCcxDot11aBeaconInterval(getCcxDot11aBeaconInterval());
        templateObject.setGlobalBeamForming(getGlobalBeamForming());
        templateObject.setTxPowerThreshold(getTxPowerThreshold());
        return templateObject;
    }
}
