/*
 * Holds one flat record of radio-management settings and audit bookkeeping as plain fields. Each
 * field has a getter and a setter that store and return the value unchanged. Static constants
 * describe the allowed codes, defaults and numeric ranges for those fields, and a parallel set of
 * string constants spells every field name exactly. Nothing in this class checks a value against
 * its range or code list, so callers own validation. Beyond storage, propagatePartitionMask runs
 * the parent step, records the mask here and then saves through the ObjectManager singleton, and
 * getObjectName formats a label from the object id.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Declared abstract, so it is never instantiated directly; getEntityClass names
 * RrmAuditDot11bConfig as the entity class, and CLASSNAME holds that same simple name as a string,
 * so the two must be kept in step if either is renamed.
 */
public abstract class RrmAuditDot11bConfigCG extends ManagedObject
{
    /**
     * Codes for automaticGrouping start at 1, not 0; there is no DEFAULT constant for it, so its
     * field starts at plain 0.
     */
    public static final int ENUM_AUTOMATIC_GROUPING_AUTOMATIC = 1;
    public static final int ENUM_AUTOMATIC_GROUPING_OFF = 2;
    /**
     * Every __COUNT constant gives how many codes a field has, not the largest code. For 1-based
     * lists such as this one (1 and 2) the count equals the top code, but for 0-based lists such
     * as isGroupLeader (0 and 1) the top code is count minus one, so a loop over codes must start
     * at the list's own first value.
     */
    public static final int ENUM_AUTOMATIC_GROUPING__COUNT = 2;
    /**
     * A DEFAULT_ constant is the initialiser of the matching field; here 0 equals
     * ENUM_IS_GROUP_LEADER_NO, so a new object reports itself as not a leader.
     */
    public static final int DEFAULT_IS_GROUP_LEADER = 0;
    public static final int ENUM_IS_GROUP_LEADER_NO = 0;
    public static final int ENUM_IS_GROUP_LEADER_YES = 1;
    public static final int ENUM_IS_GROUP_LEADER__COUNT = 2;
    /**
     * Each measurement interval defaults to 300 and is bounded by a MIN/MAX pair of 60 and 3600,
     * so the default sits inside the range. The bounds are long while the fields are int, so
     * comparing a field with them widens the int to long; the setters never consult them.
     */
    public static final int DEFAULT_SIGNAL_MEASUREMENT_INTERVAL = 300;
    public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL = 3600;
    public static final int DEFAULT_NOISE_MEASUREMENT_INTERVAL = 300;
    public static final long MIN_NOISE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_NOISE_MEASUREMENT_INTERVAL = 3600;
    public static final int DEFAULT_LOAD_MEASUREMENT_INTERVAL = 300;
    public static final long MIN_LOAD_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_LOAD_MEASUREMENT_INTERVAL = 3600;
    public static final int DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 300;
    public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL = 3600;
    /**
     * None of these thresholds has a DEFAULT constant, so their fields start at 0. Foreign noise
     * is the one range that is entirely non-positive, from -127 up to 0, so its starting value of
     * 0 sits at the top of that range.
     */
    public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD = 0;
    public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD = 100;
    public static final long MIN_FOREIGN_NOISE_THRESHOLD = -127;
    public static final long MAX_FOREIGN_NOISE_THRESHOLD = 0;
    public static final long MIN_RF_UTILIZATION_THRESHOLD = 0;
    public static final long MAX_RF_UTILIZATION_THRESHOLD = 100;
    public static final long MIN_THROUGHPUT_THRESHOLD = 1000;
    public static final long MAX_THROUGHPUT_THRESHOLD = 1000000;
    /**
     * Mobiles threshold and mobile minimum exception level share the range 1 to 75, while the
     * coverage exception level runs 0 to 100.
     */
    public static final long MIN_MOBILES_THRESHOLD = 1;
    public static final long MAX_MOBILES_THRESHOLD = 75;
    public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1;
    public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75;
    public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0;
    public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100;
    /**
     * Default 1 selects ENUM_CHANNEL_MONITOR_LIST_ALL; the same three codes 1, 2 and 3 reappear
     * for monitoringChannels, which also defaults to 1.
     */
    public static final int DEFAULT_CHANNEL_MONITOR_LIST = 1;
    public static final int ENUM_CHANNEL_MONITOR_LIST_ALL = 1;
    public static final int ENUM_CHANNEL_MONITOR_LIST_COUNTRY = 2;
    public static final int ENUM_CHANNEL_MONITOR_LIST_DCA = 3;
    public static final int ENUM_CHANNEL_MONITOR_LIST__COUNT = 3;
    /**
     * Admin status and short preamble use 0 for disable and 1 for enable, so their
     * zero-initialised fields start disabled.
     */
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;
    /**
     * Beacon period bounds are 20 to 1000 with no DEFAULT constant; setBeaconPeriod stores any int
     * it is given.
     */
    public static final long MIN_BEACON_PERIOD = 20;
    public static final long MAX_BEACON_PERIOD = 1000;
    public static final int ENUM_SHORT_PREAMBLE_DISABLE = 0;
    public static final int ENUM_SHORT_PREAMBLE_ENABLE = 1;
    public static final int ENUM_SHORT_PREAMBLE__COUNT = 2;
    /**
     * Channel assignment and dynamic power assignment share the same 1-based codes: 1 automatic, 2
     * on demand, 3 off.
     */
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;
    public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;
    /**
     * channelUpdateInterval and powerControlInterval both default to 600 but, unlike the
     * measurement intervals, carry no MIN/MAX bounds.
     */
    public static final int DEFAULT_CHANNEL_UPDATE_INTERVAL = 600;
    /**
     * These flags are separate bits of dot11InputsForDCA and can be combined; for example
     * signal-strength contribution (1) together with foreign AP interference avoidance (4) is
     * stored as 5, and a flag is read back by testing value & flag against zero, so 5 & 2 = 0
     * means the non-802.11 noise flag is not set.
     */
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 1 << 0;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 1 << 1;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 1 << 2;
    public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 1 << 3;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;
    public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;
    /**
     * currentTxPowerLevel is bounded 1 to 5 and has no default constant.
     */
    public static final long MIN_CURRENT_TX_POWER_LEVEL = 1;
    public static final long MAX_CURRENT_TX_POWER_LEVEL = 5;
    public static final int DEFAULT_POWER_CONTROL_INTERVAL = 600;
    /**
     * Every data-rate field uses the same three codes: 0 disabled, 1 supported, 2 mandatory. The
     * four rates declared before dot11gSupport have no DEFAULT constant and start at 0, disabled,
     * whereas the eight declared after it default to 1, supported.
     */
    public static final int ENUM_DATA_RATE1_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE1_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE1_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE1_MHZ__COUNT = 3;
    public static final int ENUM_DATA_RATE2_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE2_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE2_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE2_MHZ__COUNT = 3;
    public static final int ENUM_DATA_RATE5_DOT5_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE5_DOT5_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE5_DOT5_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE5_DOT5_MHZ__COUNT = 3;
    public static final int ENUM_DATA_RATE11_MHZ_DISABLED = 0;
    public static final int ENUM_DATA_RATE11_MHZ_SUPPORTED = 1;
    public static final int ENUM_DATA_RATE11_MHZ_MANDATORY = 2;
    public static final int ENUM_DATA_RATE11_MHZ__COUNT = 3;
    /**
     * Default 0 equals ENUM_DOT11G_SUPPORT_DISABLE.
     */
    public static final int DEFAULT_DOT11G_SUPPORT = 0;
    public static final int ENUM_DOT11G_SUPPORT_DISABLE = 0;
    public static final int ENUM_DOT11G_SUPPORT_ENABLE = 1;
    public static final int ENUM_DOT11G_SUPPORT__COUNT = 2;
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
     * Pico cell mode and fast roaming mode are 0/1 disable/enable codes with no default constant,
     * so both start at 0, disabled.
     */
    public static final int ENUM_PICO_CELL_MODE_DISABLE = 0;
    public static final int ENUM_PICO_CELL_MODE_ENABLE = 1;
    public static final int ENUM_PICO_CELL_MODE__COUNT = 2;
    public static final int DEFAULT_MONITORING_CHANNELS = 1;
    public static final int ENUM_MONITORING_CHANNELS_ALL = 1;
    public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;
    public static final int ENUM_MONITORING_CHANNELS_DCA = 3;
    public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;
    public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;
    public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;
    public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;
    /**
     * The minimum-rate codes are ordinals, not rates: stored value 3 means RATE5AND_HALF_MBPS, and
     * 0 means undefined, which is also the field's starting value.
     */
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_UNDEFINED = 0;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE1_MBPS = 1;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE2_MBPS = 2;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE5AND_HALF_MBPS = 3;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE11_MBPS = 4;
    public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE__COUNT = 5;
    /**
     * These codes are ordinals too: the default 1 means ZERO and stored value 3 means FIFTY, so
     * the field is not a percentage itself; code n corresponds to (n - 1) * 25 percent, e.g. 4
     * gives SEVENTYFIVE.
     */
    public static final int DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE = 1;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_ZERO = 1;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_TWENTYFIVE = 2;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_FIFTY = 3;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_SEVENTYFIVE = 4;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_HUNDRED = 5;
    public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE__COUNT = 5;
    /**
     * DTIM period defaults to its minimum, 1, within the range 1 to 255.
     */
    public static final int DEFAULT_DOT11_DTIMPERIOD = 1;
    public static final long MIN_DOT11_DTIMPERIOD = 1;
    public static final long MAX_DOT11_DTIMPERIOD = 255;
    /**
     * The fragmentation threshold defaults to its maximum, 2346, within 256 to 2346, so the
     * default is the largest value the range allows.
     */
    public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;
    public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256;
    public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;
    /**
     * dot11MaxBandwidth ranges 0 to 100 and starts at 0, the bottom of that range.
     */
    public static final long MIN_DOT11_MAX_BANDWIDTH = 0;
    public static final long MAX_DOT11_MAX_BANDWIDTH = 100;
    /**
     * DTPC support defaults to 0, which is ENUM_DOT11_DTPC_SUPPORT_DISABLE.
     */
    public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;
    public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;
    public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;
    public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;
    /**
     * The CCX beacon flag is the only boolean setting and defaults to false; the interval defaults
     * to its minimum, 6000, within 6000 to 3240000, whose top end still fits an int.
     */
    public static final boolean DEFAULT_CCX_DOT11B_BEACON_FLAG = false;
    public static final int DEFAULT_CCX_DOT11B_BEACON_INTERVAL = 6000;
    public static final long MIN_CCX_DOT11B_BEACON_INTERVAL = 6000;
    public static final long MAX_CCX_DOT11B_BEACON_INTERVAL = 3240000;
    /**
     * Holds the simple name of the class that getEntityClass returns.
     */
    public static final String CLASSNAME = "RrmAuditDot11bConfig";

    /**
     * returns the entity class
     * @return 	entity class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns a class literal, so every instance gives the same answer whichever subclass it
        // is, unless a subclass overrides this method.
        return RrmAuditDot11bConfig.class;
    }
    /**
     * Fields are protected so subclasses can read and write them directly, bypassing the setters.
     * Each starts from its DEFAULT constant where one exists, otherwise from 0, false or null;
     * String fields such as this one stay null until set.
     */
    protected String deviceIpAddr = null;
    protected int automaticGrouping=0;
    protected String groupLeaderMacAddr = null;
    /**
     * Holds an ENUM_IS_GROUP_LEADER code rather than a boolean, so it is compared with 0 or 1.
     */
    protected int isGroupLeader=DEFAULT_IS_GROUP_LEADER;
    /**
     * groupLastUpdateTime and globalGroupInterval are int and have no constants of their own,
     * unlike the long lastPollTime and createTime at the end of the list.
     */
    protected int groupLastUpdateTime=0;
    protected int globalGroupInterval=0;
    protected int signalMeasurementInterval=DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;
    protected int noiseMeasurementInterval=DEFAULT_NOISE_MEASUREMENT_INTERVAL;
    protected int loadMeasurementInterval=DEFAULT_LOAD_MEASUREMENT_INTERVAL;
    protected int coverageMeasurementInterval=DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;
    /**
     * The threshold and exception-level fields all start at 0 because no DEFAULT constant exists
     * for them.
     */
    protected int foreignInterferenceThreshold=0;
    protected int foreignNoiseThreshold=0;
    protected int rfUtilizationThreshold=0;
    protected int throughputThreshold=0;
    protected int mobilesThreshold=0;
    protected int coverageThreshold=0;
    protected int mobileMinExceptionLevel=0;
    protected int coverageExceptionLevel=0;
    /**
     * channelMonitorList and monitoringChannels are separate fields with the same code set and the
     * same default, and nothing in this class keeps them equal.
     */
    protected int channelMonitorList=DEFAULT_CHANNEL_MONITOR_LIST;
    protected String peerMacAddress = null;
    protected String peerIpAddress = null;
    protected int adminStatus=0;
    protected int beaconPeriod=0;
    protected int shortPreamble=0;
    protected int channelAssignmentMode=0;
    protected int channelUpdateInterval=DEFAULT_CHANNEL_UPDATE_INTERVAL;
    /**
     * Holds an OR of the BITMASK_DOT11_INPUTS_FOR_DCA flags; 0 means no flag is set.
     */
    protected int dot11InputsForDCA=0;
    protected int dynamicPowerAssignment=0;
    protected int currentTxPowerLevel=0;
    protected int powerControlInterval=DEFAULT_POWER_CONTROL_INTERVAL;
    /**
     * Data rates 1, 2, 5.5 and 11 start at code 0; the rates from 6 upward start at code 1 through
     * their DEFAULT constants.
     */
    protected int dataRate1Mhz=0;
    protected int dataRate2Mhz=0;
    protected int dataRate5Dot5Mhz=0;
    protected int dataRate11Mhz=0;
    protected int dot11gSupport=DEFAULT_DOT11G_SUPPORT;
    protected int dataRate6Mhz=DEFAULT_DATA_RATE6_MHZ;
    protected int dataRate9Mhz=DEFAULT_DATA_RATE9_MHZ;
    protected int dataRate12Mhz=DEFAULT_DATA_RATE12_MHZ;
    protected int dataRate18Mhz=DEFAULT_DATA_RATE18_MHZ;
    protected int dataRate24Mhz=DEFAULT_DATA_RATE24_MHZ;
    protected int dataRate36Mhz=DEFAULT_DATA_RATE36_MHZ;
    protected int dataRate48Mhz=DEFAULT_DATA_RATE48_MHZ;
    protected int dataRate54Mhz=DEFAULT_DATA_RATE54_MHZ;
    protected int picoCellMode=0;
    protected int monitoringChannels=DEFAULT_MONITORING_CHANNELS;
    protected int fastRoamingMode=0;
    protected int fastRoamingVoipMinRate=0;
    /**
     * Starts at code 1, which is ENUM_FAST_ROAMING_VOIP_PERCENTAGE_ZERO, not one percent.
     */
    protected int fastRoamingVoipPercentage=DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE;
    protected int dot11DTIMPeriod=DEFAULT_DOT11_DTIMPERIOD;
    protected int dot11MacFragmentationThreshold=DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD;
    protected int dot11MaxBandwidth=0;
    protected int dot11DtpcSupport=DEFAULT_DOT11_DTPC_SUPPORT;
    /**
     * The only boolean field; every other switch is an int code.
     */
    protected boolean ccxDot11bBeaconFlag=DEFAULT_CCX_DOT11B_BEACON_FLAG;
    protected int ccxDot11bBeaconInterval=DEFAULT_CCX_DOT11B_BEACON_INTERVAL;
    /**
     * Bookkeeping fields with no constants; the two times are long and start at 0L until set.
     */
    protected int mismatchCount=0;
    protected long lastPollTime=0L;
    protected long createTime=0L;
    /**
     * Each name constant spells its field exactly, e.g. DEVICE_IP_ADDR is "deviceIpAddr"; renaming
     * a field without renaming its string leaves the two out of step for any code that refers to
     * fields by these names.
     */
    public static final String DEVICE_IP_ADDR = "deviceIpAddr";
    public static final String AUTOMATIC_GROUPING = "automaticGrouping";
    public static final String GROUP_LEADER_MAC_ADDR = "groupLeaderMacAddr";
    public static final String IS_GROUP_LEADER = "isGroupLeader";
    public static final String GROUP_LAST_UPDATE_TIME = "groupLastUpdateTime";
    public static final String GLOBAL_GROUP_INTERVAL = "globalGroupInterval";
    public static final String SIGNAL_MEASUREMENT_INTERVAL = "signalMeasurementInterval";
    public static final String NOISE_MEASUREMENT_INTERVAL = "noiseMeasurementInterval";
    public static final String LOAD_MEASUREMENT_INTERVAL = "loadMeasurementInterval";
    public static final String COVERAGE_MEASUREMENT_INTERVAL = "coverageMeasurementInterval";
    public static final String FOREIGN_INTERFERENCE_THRESHOLD = "foreignInterferenceThreshold";
    public static final String FOREIGN_NOISE_THRESHOLD = "foreignNoiseThreshold";
    public static final String RF_UTILIZATION_THRESHOLD = "rfUtilizationThreshold";
    public static final String THROUGHPUT_THRESHOLD = "throughputThreshold";
    public static final String MOBILES_THRESHOLD = "mobilesThreshold";
    public static final String COVERAGE_THRESHOLD = "coverageThreshold";
    public static final String MOBILE_MIN_EXCEPTION_LEVEL = "mobileMinExceptionLevel";
    public static final String COVERAGE_EXCEPTION_LEVEL = "coverageExceptionLevel";
    public static final String CHANNEL_MONITOR_LIST = "channelMonitorList";
    public static final String PEER_MAC_ADDRESS = "peerMacAddress";
    public static final String PEER_IP_ADDRESS = "peerIpAddress";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String BEACON_PERIOD = "beaconPeriod";
    public static final String SHORT_PREAMBLE = "shortPreamble";
    public static final String CHANNEL_ASSIGNMENT_MODE = "channelAssignmentMode";
    public static final String CHANNEL_UPDATE_INTERVAL = "channelUpdateInterval";
    public static final String DOT11_INPUTS_FOR_DCA = "dot11InputsForDCA";
    public static final String DYNAMIC_POWER_ASSIGNMENT = "dynamicPowerAssignment";
    public static final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";
    public static final String POWER_CONTROL_INTERVAL = "powerControlInterval";
    public static final String DATA_RATE1_MHZ = "dataRate1Mhz";
    public static final String DATA_RATE2_MHZ = "dataRate2Mhz";
    public static final String DATA_RATE5_DOT5_MHZ = "dataRate5Dot5Mhz";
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
    public static final String PICO_CELL_MODE = "picoCellMode";
    public static final String MONITORING_CHANNELS = "monitoringChannels";
    public static final String FAST_ROAMING_MODE = "fastRoamingMode";
    public static final String FAST_ROAMING_VOIP_MIN_RATE = "fastRoamingVoipMinRate";
    public static final String FAST_ROAMING_VOIP_PERCENTAGE = "fastRoamingVoipPercentage";
    public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";
    public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";
    public static final String DOT11_MAX_BANDWIDTH = "dot11MaxBandwidth";
    public static final String DOT11_DTPC_SUPPORT = "dot11DtpcSupport";
    public static final String CCX_DOT11B_BEACON_FLAG = "ccxDot11bBeaconFlag";
    public static final String CCX_DOT11B_BEACON_INTERVAL = "ccxDot11bBeaconInterval";
    public static final String MISMATCH_COUNT = "mismatchCount";
    public static final String LAST_POLL_TIME = "lastPollTime";
    public static final String CREATE_TIME = "createTime";

    /**
     * Every accessor pair below follows one pattern: the getter returns the field and the setter
     * overwrites it with no range, code or null check, so any int, including values outside the
     * constants above, is stored as given.
     */
    public String getDeviceIpAddr()
    {
        return deviceIpAddr;
    }
    /**
     * Accepts null, which is also the field's starting value.
     */
    public void setDeviceIpAddr(String deviceIpAddr)
    {
        this.deviceIpAddr = deviceIpAddr;
    }
    /**
     * Returns the raw code; compare it with ENUM_AUTOMATIC_GROUPING_AUTOMATIC (1) or
     * ENUM_AUTOMATIC_GROUPING_OFF (2).
     */
    public int getAutomaticGrouping()
    {
        return automaticGrouping;
    }
    public void setAutomaticGrouping(int automaticGrouping)
    {
        this.automaticGrouping = automaticGrouping;
    }
    public String getGroupLeaderMacAddr()
    {
        return groupLeaderMacAddr;
    }
    public void setGroupLeaderMacAddr(String groupLeaderMacAddr)
    {
        this.groupLeaderMacAddr = groupLeaderMacAddr;
    }
    public int getIsGroupLeader()
    {
        return isGroupLeader;
    }
    /**
     * Expects ENUM_IS_GROUP_LEADER_NO (0) or ENUM_IS_GROUP_LEADER_YES (1); a value of 2 or more is
     * stored unchanged.
     */
    public void setIsGroupLeader(int isGroupLeader)
    {
        this.isGroupLeader = isGroupLeader;
    }
    public int getGroupLastUpdateTime()
    {
        return groupLastUpdateTime;
    }
    public void setGroupLastUpdateTime(int groupLastUpdateTime)
    {
        this.groupLastUpdateTime = groupLastUpdateTime;
    }
    public int getGlobalGroupInterval()
    {
        return globalGroupInterval;
    }
    public void setGlobalGroupInterval(int globalGroupInterval)
    {
        this.globalGroupInterval = globalGroupInterval;
    }
    public int getSignalMeasurementInterval()
    {
        return signalMeasurementInterval;
    }
    /**
     * The allowed range is MIN_SIGNAL_MEASUREMENT_INTERVAL to MAX_SIGNAL_MEASUREMENT_INTERVAL, 60
     * to 3600, but a value such as 30 is stored without complaint, so callers must check it first.
     */
    public void setSignalMeasurementInterval(int signalMeasurementInterval)
    {
        this.signalMeasurementInterval = signalMeasurementInterval;
    }
    public int getNoiseMeasurementInterval()
    {
        return noiseMeasurementInterval;
    }
    public void setNoiseMeasurementInterval(int noiseMeasurementInterval)
    {
        this.noiseMeasurementInterval = noiseMeasurementInterval;
    }
    public int getLoadMeasurementInterval()
    {
        return loadMeasurementInterval;
    }
    public void setLoadMeasurementInterval(int loadMeasurementInterval)
    {
        this.loadMeasurementInterval = loadMeasurementInterval;
    }
    public int getCoverageMeasurementInterval()
    {
        return coverageMeasurementInterval;
    }
    public void setCoverageMeasurementInterval(int coverageMeasurementInterval)
    {
        this.coverageMeasurementInterval = coverageMeasurementInterval;
    }
    public int getForeignInterferenceThreshold()
    {
        return foreignInterferenceThreshold;
    }
    public void setForeignInterferenceThreshold(int foreignInterferenceThreshold)
    {
        this.foreignInterferenceThreshold = foreignInterferenceThreshold;
    }
    /**
     * Returns a value expected to be negative or zero, given the -127 to 0 range.
     */
    public int getForeignNoiseThreshold()
    {
        return foreignNoiseThreshold;
    }
    /**
     * A caller checking the range should test -127 <= value <= 0; a positive value such as 5
     * passes through here unchanged.
     */
    public void setForeignNoiseThreshold(int foreignNoiseThreshold)
    {
        this.foreignNoiseThreshold = foreignNoiseThreshold;
    }
    public int getRfUtilizationThreshold()
    {
        return rfUtilizationThreshold;
    }
    public void setRfUtilizationThreshold(int rfUtilizationThreshold)
    {
        this.rfUtilizationThreshold = rfUtilizationThreshold;
    }
    public int getThroughputThreshold()
    {
        return throughputThreshold;
    }
    /**
     * The range 1000 to 1000000 fits an int, so the long bounds can be cast to int without loss.
     */
    public void setThroughputThreshold(int throughputThreshold)
    {
        this.throughputThreshold = throughputThreshold;
    }
    public int getMobilesThreshold()
    {
        return mobilesThreshold;
    }
    public void setMobilesThreshold(int mobilesThreshold)
    {
        this.mobilesThreshold = mobilesThreshold;
    }
    public int getCoverageThreshold()
    {
        return coverageThreshold;
    }
    public void setCoverageThreshold(int coverageThreshold)
    {
        this.coverageThreshold = coverageThreshold;
    }
    public int getMobileMinExceptionLevel()
    {
        return mobileMinExceptionLevel;
    }
    public void setMobileMinExceptionLevel(int mobileMinExceptionLevel)
    {
        this.mobileMinExceptionLevel = mobileMinExceptionLevel;
    }
    public int getCoverageExceptionLevel()
    {
        return coverageExceptionLevel;
    }
    public void setCoverageExceptionLevel(int coverageExceptionLevel)
    {
        this.coverageExceptionLevel = coverageExceptionLevel;
    }
    public int getChannelMonitorList()
    {
        return channelMonitorList;
    }
    /**
     * Takes ENUM_CHANNEL_MONITOR_LIST_ALL, _COUNTRY or _DCA, codes 1 to 3.
     */
    public void setChannelMonitorList(int channelMonitorList)
    {
        this.channelMonitorList = channelMonitorList;
    }
    public String getPeerMacAddress()
    {
        return peerMacAddress;
    }
    public void setPeerMacAddress(String peerMacAddress)
    {
        this.peerMacAddress = peerMacAddress;
    }
    public String getPeerIpAddress()
    {
        return peerIpAddress;
    }
    public void setPeerIpAddress(String peerIpAddress)
    {
        this.peerIpAddress = peerIpAddress;
    }
    public int getAdminStatus()
    {
        return adminStatus;
    }
    /**
     * 0 disables and 1 enables, per ENUM_ADMIN_STATUS_DISABLE and ENUM_ADMIN_STATUS_ENABLE.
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
     * Valid periods per the constants are 20 to 1000.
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
    /**
     * Codes are 1 automatic, 2 on demand, 3 off, the same scheme that setDynamicPowerAssignment
     * uses.
     */
    public void setChannelAssignmentMode(int channelAssignmentMode)
    {
        this.channelAssignmentMode = channelAssignmentMode;
    }
    public int getChannelUpdateInterval()
    {
        return channelUpdateInterval;
    }
    public void setChannelUpdateInterval(int channelUpdateInterval)
    {
        this.channelUpdateInterval = channelUpdateInterval;
    }
    /**
     * Returns the whole bitmask; test one input with its BITMASK_ constant, e.g.
     * (getDot11InputsForDCA() & BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD) != 0 checks
     * the bit worth 8.
     */
    public int getDot11InputsForDCA()
    {
        return dot11InputsForDCA;
    }
    /**
     * Replaces every flag at once; to add one flag while keeping the rest, pass
     * getDot11InputsForDCA() | flag, e.g. 5 | 8 gives 13.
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
     * Valid levels per the constants are 1 to 5.
     */
    public void setCurrentTxPowerLevel(int currentTxPowerLevel)
    {
        this.currentTxPowerLevel = currentTxPowerLevel;
    }
    public int getPowerControlInterval()
    {
        return powerControlInterval;
    }
    public void setPowerControlInterval(int powerControlInterval)
    {
        this.powerControlInterval = powerControlInterval;
    }
    public int getDataRate1Mhz()
    {
        return dataRate1Mhz;
    }
    /**
     * Takes 0 disabled, 1 supported or 2 mandatory, the code set shared by every data-rate setter.
     */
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
    public int getDataRate5Dot5Mhz()
    {
        return dataRate5Dot5Mhz;
    }
    public void setDataRate5Dot5Mhz(int dataRate5Dot5Mhz)
    {
        this.dataRate5Dot5Mhz = dataRate5Dot5Mhz;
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
    /**
     * Takes 0 disable or 1 enable; it sets only this field and changes no data-rate field.
     */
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
    public int getPicoCellMode()
    {
        return picoCellMode;
    }
    public void setPicoCellMode(int picoCellMode)
    {
        this.picoCellMode = picoCellMode;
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
    /**
     * Returns an ordinal code from 0 to 4, not a rate in Mbps.
     */
    public int getFastRoamingVoipMinRate()
    {
        return fastRoamingVoipMinRate;
    }
    public void setFastRoamingVoipMinRate(int fastRoamingVoipMinRate)
    {
        this.fastRoamingVoipMinRate = fastRoamingVoipMinRate;
    }
    public int getFastRoamingVoipPercentage()
    {
        return fastRoamingVoipPercentage;
    }
    /**
     * Takes a code from 1 to 5; passing 50 to mean fifty percent stores an out-of-range code,
     * whereas FIFTY is 3.
     */
    public void setFastRoamingVoipPercentage(int fastRoamingVoipPercentage)
    {
        this.fastRoamingVoipPercentage = fastRoamingVoipPercentage;
    }
    public int getDot11DTIMPeriod()
    {
        return dot11DTIMPeriod;
    }
    /**
     * Valid periods per the constants are 1 to 255.
     */
    public void setDot11DTIMPeriod(int dot11DTIMPeriod)
    {
        this.dot11DTIMPeriod = dot11DTIMPeriod;
    }
    public int getDot11MacFragmentationThreshold()
    {
        return dot11MacFragmentationThreshold;
    }
    /**
     * Valid thresholds per the constants are 256 to 2346.
     */
    public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold)
    {
        this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
    }
    public int getDot11MaxBandwidth()
    {
        return dot11MaxBandwidth;
    }
    /**
     * Valid values per the constants are 0 to 100.
     */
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
    /**
     * Returns false until set, per DEFAULT_CCX_DOT11B_BEACON_FLAG.
     */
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
     * Valid intervals per the constants are 6000 to 3240000.
     */
    public void setCcxDot11bBeaconInterval(int ccxDot11bBeaconInterval)
    {
        this.ccxDot11bBeaconInterval = ccxDot11bBeaconInterval;
    }
    public int getMismatchCount()
    {
        return mismatchCount;
    }
    /**
     * Overwrites the count; there is no increment helper, so a caller adds to getMismatchCount()
     * itself.
     */
    public void setMismatchCount(int mismatchCount)
    {
        this.mismatchCount = mismatchCount;
    }
    public long getLastPollTime()
    {
        return lastPollTime;
    }
    /**
     * Takes a long; this class fixes no unit for it.
     */
    public void setLastPollTime(long lastPollTime)
    {
        this.lastPollTime = lastPollTime;
    }
    public long getCreateTime()
    {
        return createTime;
    }
    /**
     * Stored as given; 0L is the starting value.
     */
    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    /**
     * Applies the partition mask to this object and saves it.
     * @param mask
     * @throws            InternalException, ObjectNotFoundException, ValidationException
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The parent's propagation runs first, before this object's own mask is set, so an
        // exception thrown there leaves this object's mask unchanged and nothing saved.
        super.propagatePartitionMask(mask);
        // The mask is recorded on this object before the save, so the state handed to saveObject
        // already carries it.
        setPartitionMask(mask);
        // Saving is the last step, so a failure here is raised after the new mask has already been
        // set on this in-memory object.
        RrmAuditDot11bConfigCG rrmAuditDot11bConfig = (RrmAuditDot11bConfigCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the display name built from the object id.
     */
    @Override
    public  String getObjectName()
    {
        // Builds the label from fixed words plus the id, e.g. an object id of 42 yields "RRM
        // Dot11b Config Audit 42"; the text depends on no settings field.
        StringBuilder result = new StringBuilder("");
        result.append("RRM");
        result.append(" ");
        result.append("Dot11b");
        result.append(" ");
        result.append("Config");
        result.append(" ");
        result.append("Audit");
        result.append(" ");
        // Appends whatever getObjectId returns through StringBuilder.append, so the id's string
        // form ends the name.
        result.append(getObjectId());
        return result.toString();
    }

}
