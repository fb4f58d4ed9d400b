/*
 * Holds one 802.11a radio-resource audit record as a flat set of protected fields, each with a
 * plain getter and setter, plus constants for coded values, defaults, numeric bounds and property
 * names. The setters store whatever they are given; nothing here checks a value against the
 * MIN/MAX bounds or the ENUM codes, so callers must keep values in range. getEntityClass points
 * persistence at the concrete RrmAuditDot11aConfig subclass rather than this abstract base.
 * propagatePartitionMask runs the inherited step, records the mask on this instance and saves it
 * through the ObjectManager singleton. getObjectName builds a display label from a fixed prefix
 * and the object id.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RrmAuditDot11aConfigCG extends ManagedObject {

	/**
	 * Class name without the trailing "CG", so it matches the concrete entity that getEntityClass
	 * returns.
	 */
	public static final String CLASSNAME = "RrmAuditDot11aConfig";
	
	/**
	 * Grouping codes start at 1; the __COUNT constant is the number of defined codes, not the
	 * largest code value.
	 */
	public static final int ENUM_AUTOMATIC_GROUPING_AUTOMATIC = 1;
	public static final int ENUM_AUTOMATIC_GROUPING_OFF = 2;
	public static final int ENUM_AUTOMATIC_GROUPING__COUNT = 2;
	/**
	 * The default equals ENUM_IS_GROUP_LEADER_NO, so a new record reads as not being a group
	 * leader.
	 */
	public static final int DEFAULT_IS_GROUP_LEADER = 0;
	public static final int ENUM_IS_GROUP_LEADER_NO = 0;
	public static final int ENUM_IS_GROUP_LEADER_YES = 1;
	public static final int ENUM_IS_GROUP_LEADER__COUNT = 2;
	/**
	 * Each of the four measurement intervals defaults to 300, which lies inside its 60..3600
	 * bounds. The bounds are long while the fields are int, so compare them after widening the
	 * field value.
	 */
	public static final int DEFAULT_SIGNAL_MEASUREMENT_INTERVAL = 300;
	public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL = 60L;
	public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL = 3600L;
	public static final int DEFAULT_NOISE_MEASUREMENT_INTERVAL = 300;
	public static final long MIN_NOISE_MEASUREMENT_INTERVAL = 60L;
	public static final long MAX_NOISE_MEASUREMENT_INTERVAL = 3600L;
	public static final int DEFAULT_LOAD_MEASUREMENT_INTERVAL = 300;
	public static final long MIN_LOAD_MEASUREMENT_INTERVAL = 60L;
	public static final long MAX_LOAD_MEASUREMENT_INTERVAL = 3600L;
	public static final int DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 300;
	public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL = 60L;
	public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL = 3600L;
	/**
	 * Threshold and exception-level bounds are inclusive pairs. The foreign noise range is the
	 * only negative one, from -127 up to 0.
	 */
	public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD = 0L;
	public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD = 100L;
	public static final long MIN_FOREIGN_NOISE_THRESHOLD = -127L;
	public static final long MAX_FOREIGN_NOISE_THRESHOLD = 0L;
	public static final long MIN_RF_UTILIZATION_THRESHOLD = 0L;
	public static final long MAX_RF_UTILIZATION_THRESHOLD = 100L;
	/**
	 * Throughput bounds span 1000..1000000, far wider than the 0..100 ranges used by the
	 * percentage-style thresholds around it.
	 */
	public static final long MIN_THROUGHPUT_THRESHOLD = 1000L;
	public static final long MAX_THROUGHPUT_THRESHOLD = 1000000L;
	public static final long MIN_MOBILES_THRESHOLD = 1L;
	public static final long MAX_MOBILES_THRESHOLD = 75L;
	public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1L;
	public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75L;
	public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0L;
	public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100L;
	/**
	 * The default picks ENUM_CHANNEL_MONITOR_LIST_ALL (1). The same three codes appear again under
	 * MONITORING_CHANNELS.
	 */
	public static final int DEFAULT_CHANNEL_MONITOR_LIST = 1;
	public static final int ENUM_CHANNEL_MONITOR_LIST_ALL = 1;
	public static final int ENUM_CHANNEL_MONITOR_LIST_COUNTRY = 2;
	public static final int ENUM_CHANNEL_MONITOR_LIST_DCA = 3;
	public static final int ENUM_CHANNEL_MONITOR_LIST__COUNT = 3;
	/**
	 * Admin status is 0/1, unlike the automatic-grouping and assignment-mode codes, which start at
	 * 1.
	 */
	public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
	public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
	public static final int ENUM_ADMIN_STATUS__COUNT = 2;
	/**
	 * Beacon period is bounded to 20..1000 inclusive.
	 */
	public static final long MIN_BEACON_PERIOD = 20L;
	public static final long MAX_BEACON_PERIOD = 1000L;
	/**
	 * Low, medium and high band operation each use the same 0 = disable, 1 = enable coding.
	 */
	public static final int ENUM_LOW_BAND_OPERATION_DISABLE = 0;
	public static final int ENUM_LOW_BAND_OPERATION_ENABLE = 1;
	public static final int ENUM_LOW_BAND_OPERATION__COUNT = 2;
	public static final int ENUM_MEDIUM_BAND_OPERATION_DISABLE = 0;
	public static final int ENUM_MEDIUM_BAND_OPERATION_ENABLE = 1;
	public static final int ENUM_MEDIUM_BAND_OPERATION__COUNT = 2;
	public static final int ENUM_HIGH_BAND_OPERATION_DISABLE = 0;
	public static final int ENUM_HIGH_BAND_OPERATION_ENABLE = 1;
	public static final int ENUM_HIGH_BAND_OPERATION__COUNT = 2;
	/**
	 * Channel assignment codes run 1..3: automatic, on demand, off.
	 */
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;
	/**
	 * Same value as the literal used to initialise channelUpdateInterval. If one changes, the
	 * other must change with it to stay consistent.
	 */
	public static final int DEFAULT_CHANNEL_UPDATE_INTERVAL = 600;
	/**
	 * Each flag is a distinct power of two, so several can be OR-ed into one dot11InputsForDCA
	 * value. For example, signal strength plus foreign AP interference is 1 | 4 = 5, and (5 & 4)
	 * != 0 tests for the second flag.
	 */
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 1;
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 2;
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 4;
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 8;
	/**
	 * Power assignment uses the same 1..3 coding as channel assignment mode.
	 */
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;
	/**
	 * Transmit power level is bounded to 1..5 inclusive.
	 */
	public static final long MIN_CURRENT_TX_POWER_LEVEL = 1L;
	public static final long MAX_CURRENT_TX_POWER_LEVEL = 5L;
	/**
	 * Same value as the literal used to initialise powerControlInterval.
	 */
	public static final int DEFAULT_POWER_CONTROL_INTERVAL = 600;
	/**
	 * Every data-rate field shares one three-state coding: 0 disabled, 1 supported, 2 mandatory.
	 * Code written for one rate therefore applies unchanged to the other seven.
	 */
	public static final int ENUM_DATA_RATE6_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE6_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE6_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE6_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE9_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE9_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE9_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE9_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE12_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE12_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE12_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE12_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE18_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE18_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE18_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE18_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE24_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE24_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE24_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE24_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE36_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE36_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE36_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE36_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE48_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE48_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE48_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE48_MHZ__COUNT = 3;
	public static final int ENUM_DATA_RATE54_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE54_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE54_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE54_MHZ__COUNT = 3;
	public static final int ENUM_PICO_CELL_MODE_DISABLE = 0;
	public static final int ENUM_PICO_CELL_MODE_ENABLE = 1;
	public static final int ENUM_PICO_CELL_MODE__COUNT = 2;
	/**
	 * Mirrors the CHANNEL_MONITOR_LIST constants code for code: 1 all, 2 country, 3 DCA.
	 */
	public static final int DEFAULT_MONITORING_CHANNELS = 1;
	public static final int ENUM_MONITORING_CHANNELS_ALL = 1;
	public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;
	public static final int ENUM_MONITORING_CHANNELS_DCA = 3;
	public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;
	public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;
	public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;
	public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;
	/**
	 * Code 0 means no rate is set, so the count of 5 includes UNDEFINED alongside the four real
	 * rates.
	 */
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_UNDEFINED = 0;
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE1_MBPS = 1;
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE2_MBPS = 2;
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE5AND_HALF_MBPS = 3;
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE11_MBPS = 4;
	public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE__COUNT = 5;
	/**
	 * These are ordinal codes, not percentages. Code 3 means fifty percent, and the default 1
	 * means zero percent.
	 */
	public static final int DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE = 1;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_ZERO = 1;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_TWENTYFIVE = 2;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_FIFTY = 3;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_SEVENTYFIVE = 4;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_HUNDRED = 5;
	public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE__COUNT = 5;
	/**
	 * DTIM period defaults to 1, the lowest value its 1..255 range allows.
	 */
	public static final int DEFAULT_DOT11_DTIMPERIOD = 1;
	public static final long MIN_DOT11_DTIMPERIOD = 1L;
	public static final long MAX_DOT11_DTIMPERIOD = 255L;
	/**
	 * The default fragmentation threshold equals the upper bound of 2346, so a new record starts
	 * at the maximum.
	 */
	public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;
	public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256L;
	public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346L;
	/**
	 * Maximum bandwidth is bounded to 0..100 inclusive.
	 */
	public static final long MIN_DOT11_MAX_BANDWIDTH = 0L;
	public static final long MAX_DOT11_MAX_BANDWIDTH = 100L;
	/**
	 * DTPC support defaults to disabled (0).
	 */
	public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;
	public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;
	public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;
	public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;
	/**
	 * The CCX beacon flag is the only boolean setting; every other on/off setting here is an int
	 * code.
	 */
	public static final boolean DEFAULT_CCX_BEACON_FLAG = false;
	/**
	 * The default interval equals the minimum of 6000; values up to 3240000 are allowed.
	 */
	public static final int DEFAULT_CCX_BEACON_INTERVAL = 6000;
	public static final long MIN_CCX_BEACON_INTERVAL = 6000L;
	public static final long MAX_CCX_BEACON_INTERVAL = 3240000L;

	
	/**
	 * Returns the concrete subclass so persistence maps records to RrmAuditDot11aConfig and never
	 * to this abstract base.
	 */
	@Override
	public Class<?> getEntityClass() {
		return RrmAuditDot11aConfig.class;
	}	

	
	/**
	 * Null until set; string fields here have no default text.
	 */
	protected String deviceIpAddr = null;
	

	/**
	 * Holds an ENUM_AUTOMATIC_GROUPING code once assigned.
	 */
	protected int automaticGrouping = 0;
	

	protected String groupLeaderMacAddr = null;
	

	/**
	 * Holds an ENUM_IS_GROUP_LEADER code (0 or 1) in an int field rather than a boolean.
	 */
	protected int isGroupLeader = DEFAULT_IS_GROUP_LEADER;
	

	/**
	 * Stored as int, unlike lastPollTime and createTime, which are long.
	 */
	protected int groupLastUpdateTime = 0;
	

	protected int globalGroupInterval = 0;
	

	/**
	 * Each measurement interval starts at its DEFAULT constant, so a fresh object already sits
	 * inside the documented bounds.
	 */
	protected int signalMeasurementInterval = DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;
	

	protected int noiseMeasurementInterval = DEFAULT_NOISE_MEASUREMENT_INTERVAL;
	

	protected int loadMeasurementInterval = DEFAULT_LOAD_MEASUREMENT_INTERVAL;
	

	protected int coverageMeasurementInterval = DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;
	

	protected int foreignInterferenceThreshold = 0;
	

	/**
	 * Starts at 0, the upper end of the -127..0 range for this threshold.
	 */
	protected int foreignNoiseThreshold = 0;
	

	protected int rfUtilizationThreshold = 0;
	

	protected int throughputThreshold = 0;
	

	protected int mobilesThreshold = 0;
	

	protected int coverageThreshold = 0;
	

	protected int mobileMinExceptionLevel = 0;
	

	protected int coverageExceptionLevel = 0;
	

	/**
	 * Initialised from DEFAULT_CHANNEL_MONITOR_LIST and holds one of the ENUM_CHANNEL_MONITOR_LIST
	 * codes.
	 */
	protected int channelMonitorList = DEFAULT_CHANNEL_MONITOR_LIST;
	

	protected String peerMacAddress = null;
	

	protected String peerIpAddress = null;
	

	/**
	 * A new record starts administratively disabled (0).
	 */
	protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;
	

	protected int beaconPeriod = 0;
	

	protected int lowBandOperation = ENUM_LOW_BAND_OPERATION_DISABLE;
	

	protected int mediumBandOperation = ENUM_MEDIUM_BAND_OPERATION_DISABLE;
	

	protected int highBandOperation = ENUM_HIGH_BAND_OPERATION_DISABLE;
	

	protected int channelAssignmentMode = 0;
	

	/**
	 * Initialised with a literal equal to DEFAULT_CHANNEL_UPDATE_INTERVAL rather than with the
	 * constant itself.
	 */
	protected int channelUpdateInterval = 600;
	

	/**
	 * A bitmask of the BITMASK_DOT11_INPUTS_FOR_DCA flags. 0 means no flag is set, and a value of
	 * 15 would have all four set.
	 */
	protected int dot11InputsForDCA = 0;
	

	protected int dynamicPowerAssignment = 0;
	

	/**
	 * Holds a level meant to fall in 1..5 once set.
	 */
	protected int currentTxPowerLevel = 0;
	

	/**
	 * Initialised with a literal equal to DEFAULT_POWER_CONTROL_INTERVAL.
	 */
	protected int powerControlInterval = 600;
	

	/**
	 * All eight data-rate fields start at the disabled code (0).
	 */
	protected int dataRate6Mhz = ENUM_DATA_RATE6_MHZ_DISABLED;
	

	protected int dataRate9Mhz = ENUM_DATA_RATE9_MHZ_DISABLED;
	

	protected int dataRate12Mhz = ENUM_DATA_RATE12_MHZ_DISABLED;
	

	protected int dataRate18Mhz = ENUM_DATA_RATE18_MHZ_DISABLED;
	

	protected int dataRate24Mhz = ENUM_DATA_RATE24_MHZ_DISABLED;
	

	protected int dataRate36Mhz = ENUM_DATA_RATE36_MHZ_DISABLED;
	

	protected int dataRate48Mhz = ENUM_DATA_RATE48_MHZ_DISABLED;
	

	protected int dataRate54Mhz = ENUM_DATA_RATE54_MHZ_DISABLED;
	

	protected int picoCellMode = ENUM_PICO_CELL_MODE_DISABLE;
	

	/**
	 * Initialised from ENUM_MONITORING_CHANNELS_ALL, which has the same value as
	 * DEFAULT_MONITORING_CHANNELS.
	 */
	protected int monitoringChannels = ENUM_MONITORING_CHANNELS_ALL;
	

	protected int fastRoamingMode = ENUM_FAST_ROAMING_MODE_DISABLE;
	

	/**
	 * Starts at the UNDEFINED code until a real rate is chosen.
	 */
	protected int fastRoamingVoipMinRate = ENUM_FAST_ROAMING_VOIP_MIN_RATE_UNDEFINED;
	

	/**
	 * Starts at code 1, which stands for zero percent.
	 */
	protected int fastRoamingVoipPercentage = DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE;
	

	protected int dot11DTIMPeriod = DEFAULT_DOT11_DTIMPERIOD;
	

	/**
	 * Starts at 2346, the maximum allowed fragmentation threshold.
	 */
	protected int dot11MacFragmentationThreshold = DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD;
	

	protected int dot11MaxBandwidth = 0;
	

	protected int dot11DtpcSupport = DEFAULT_DOT11_DTPC_SUPPORT;
	

	protected boolean ccxBeaconFlag = DEFAULT_CCX_BEACON_FLAG;
	

	protected int ccxBeaconInterval = DEFAULT_CCX_BEACON_INTERVAL;
	

	/**
	 * A plain counter with only get/set. Incrementing it means reading with getMismatchCount,
	 * adding one and writing back with setMismatchCount; this is not atomic.
	 */
	protected int mismatchCount = 0;
	

	/**
	 * Both timestamps are long and start at 0 until assigned.
	 */
	protected long lastPollTime = 0L;
	

	protected long createTime = 0L;
	

	
	public String getDeviceIpAddr() {
		return(deviceIpAddr);
	}

	
	/**
	 * Stores the reference as given. null is accepted, and no address format is checked.
	 */
	public void setDeviceIpAddr(String deviceIpAddr) {
		this.deviceIpAddr = deviceIpAddr;
	}

	

	
	public int getAutomaticGrouping() {
		return(automaticGrouping);
	}

	
	/**
	 * The value is not checked against the automatic-grouping codes, so any int is kept.
	 */
	public void setAutomaticGrouping(int automaticGrouping) {
		this.automaticGrouping = automaticGrouping;
	}

	

	
	public String getGroupLeaderMacAddr() {
		return(groupLeaderMacAddr);
	}

	
	public void setGroupLeaderMacAddr(String groupLeaderMacAddr) {
		this.groupLeaderMacAddr = groupLeaderMacAddr;
	}

	

	
	public int getIsGroupLeader() {
		return(isGroupLeader);
	}

	
	public void setIsGroupLeader(int isGroupLeader) {
		this.isGroupLeader = isGroupLeader;
	}

	

	
	public int getGroupLastUpdateTime() {
		return(groupLastUpdateTime);
	}

	
	public void setGroupLastUpdateTime(int groupLastUpdateTime) {
		this.groupLastUpdateTime = groupLastUpdateTime;
	}

	

	
	public int getGlobalGroupInterval() {
		return(globalGroupInterval);
	}

	
	public void setGlobalGroupInterval(int globalGroupInterval) {
		this.globalGroupInterval = globalGroupInterval;
	}

	

	
	public int getSignalMeasurementInterval() {
		return(signalMeasurementInterval);
	}

	
	/**
	 * No range check happens here; callers must keep the value within
	 * MIN..MAX_SIGNAL_MEASUREMENT_INTERVAL (60..3600) themselves. The other interval and threshold
	 * setters behave the same way.
	 */
	public void setSignalMeasurementInterval(int signalMeasurementInterval) {
		this.signalMeasurementInterval = signalMeasurementInterval;
	}

	

	
	public int getNoiseMeasurementInterval() {
		return(noiseMeasurementInterval);
	}

	
	public void setNoiseMeasurementInterval(int noiseMeasurementInterval) {
		this.noiseMeasurementInterval = noiseMeasurementInterval;
	}

	

	
	public int getLoadMeasurementInterval() {
		return(loadMeasurementInterval);
	}

	
	public void setLoadMeasurementInterval(int loadMeasurementInterval) {
		this.loadMeasurementInterval = loadMeasurementInterval;
	}

	

	
	public int getCoverageMeasurementInterval() {
		return(coverageMeasurementInterval);
	}

	
	public void setCoverageMeasurementInterval(int coverageMeasurementInterval) {
		this.coverageMeasurementInterval = coverageMeasurementInterval;
	}

	

	
	public int getForeignInterferenceThreshold() {
		return(foreignInterferenceThreshold);
	}

	
	public void setForeignInterferenceThreshold(int foreignInterferenceThreshold) {
		this.foreignInterferenceThreshold = foreignInterferenceThreshold;
	}

	

	
	public int getForeignNoiseThreshold() {
		return(foreignNoiseThreshold);
	}

	
	public void setForeignNoiseThreshold(int foreignNoiseThreshold) {
		// Negative values are expected here, since the bounds run from -127 to 0.
		this.foreignNoiseThreshold = foreignNoiseThreshold;
	}

	

	
	public int getRfUtilizationThreshold() {
		return(rfUtilizationThreshold);
	}

	
	public void setRfUtilizationThreshold(int rfUtilizationThreshold) {
		this.rfUtilizationThreshold = rfUtilizationThreshold;
	}

	

	
	public int getThroughputThreshold() {
		return(throughputThreshold);
	}

	
	public void setThroughputThreshold(int throughputThreshold) {
		this.throughputThreshold = throughputThreshold;
	}

	

	
	public int getMobilesThreshold() {
		return(mobilesThreshold);
	}

	
	public void setMobilesThreshold(int mobilesThreshold) {
		this.mobilesThreshold = mobilesThreshold;
	}

	

	
	public int getCoverageThreshold() {
		return(coverageThreshold);
	}

	
	public void setCoverageThreshold(int coverageThreshold) {
		this.coverageThreshold = coverageThreshold;
	}

	

	
	public int getMobileMinExceptionLevel() {
		return(mobileMinExceptionLevel);
	}

	
	public void setMobileMinExceptionLevel(int mobileMinExceptionLevel) {
		this.mobileMinExceptionLevel = mobileMinExceptionLevel;
	}

	

	
	public int getCoverageExceptionLevel() {
		return(coverageExceptionLevel);
	}

	
	public void setCoverageExceptionLevel(int coverageExceptionLevel) {
		this.coverageExceptionLevel = coverageExceptionLevel;
	}

	

	
	public int getChannelMonitorList() {
		return(channelMonitorList);
	}

	
	public void setChannelMonitorList(int channelMonitorList) {
		this.channelMonitorList = channelMonitorList;
	}

	

	
	public String getPeerMacAddress() {
		return(peerMacAddress);
	}

	
	public void setPeerMacAddress(String peerMacAddress) {
		this.peerMacAddress = peerMacAddress;
	}

	

	
	public String getPeerIpAddress() {
		return(peerIpAddress);
	}

	
	public void setPeerIpAddress(String peerIpAddress) {
		this.peerIpAddress = peerIpAddress;
	}

	

	
	public int getAdminStatus() {
		return(adminStatus);
	}

	
	public void setAdminStatus(int adminStatus) {
		this.adminStatus = adminStatus;
	}

	

	
	public int getBeaconPeriod() {
		return(beaconPeriod);
	}

	
	public void setBeaconPeriod(int beaconPeriod) {
		this.beaconPeriod = beaconPeriod;
	}

	

	
	public int getLowBandOperation() {
		return(lowBandOperation);
	}

	
	public void setLowBandOperation(int lowBandOperation) {
		this.lowBandOperation = lowBandOperation;
	}

	

	
	public int getMediumBandOperation() {
		return(mediumBandOperation);
	}

	
	public void setMediumBandOperation(int mediumBandOperation) {
		this.mediumBandOperation = mediumBandOperation;
	}

	

	
	public int getHighBandOperation() {
		return(highBandOperation);
	}

	
	public void setHighBandOperation(int highBandOperation) {
		this.highBandOperation = highBandOperation;
	}

	

	
	public int getChannelAssignmentMode() {
		return(channelAssignmentMode);
	}

	
	public void setChannelAssignmentMode(int channelAssignmentMode) {
		this.channelAssignmentMode = channelAssignmentMode;
	}

	

	
	public int getChannelUpdateInterval() {
		return(channelUpdateInterval);
	}

	
	public void setChannelUpdateInterval(int channelUpdateInterval) {
		this.channelUpdateInterval = channelUpdateInterval;
	}

	

	
	public int getDot11InputsForDCA() {
		return(dot11InputsForDCA);
	}

	
	/**
	 * Replaces the whole mask. To add one flag, OR it into the current value first: a mask of 1
	 * plus the AP-load flag 8 becomes 1 | 8 = 9.
	 */
	public void setDot11InputsForDCA(int dot11InputsForDCA) {
		this.dot11InputsForDCA = dot11InputsForDCA;
	}

	

	
	public int getDynamicPowerAssignment() {
		return(dynamicPowerAssignment);
	}

	
	public void setDynamicPowerAssignment(int dynamicPowerAssignment) {
		this.dynamicPowerAssignment = dynamicPowerAssignment;
	}

	

	
	public int getCurrentTxPowerLevel() {
		return(currentTxPowerLevel);
	}

	
	/**
	 * Accepts any int, including values outside the 1..5 bounds.
	 */
	public void setCurrentTxPowerLevel(int currentTxPowerLevel) {
		this.currentTxPowerLevel = currentTxPowerLevel;
	}

	

	
	public int getPowerControlInterval() {
		return(powerControlInterval);
	}

	
	public void setPowerControlInterval(int powerControlInterval) {
		this.powerControlInterval = powerControlInterval;
	}

	

	
	public int getDataRate6Mhz() {
		return(dataRate6Mhz);
	}

	
	/**
	 * Takes one of the three data-rate codes. The same applies to each setDataRate method below.
	 */
	public void setDataRate6Mhz(int dataRate6Mhz) {
		this.dataRate6Mhz = dataRate6Mhz;
	}

	

	
	public int getDataRate9Mhz() {
		return(dataRate9Mhz);
	}

	
	public void setDataRate9Mhz(int dataRate9Mhz) {
		this.dataRate9Mhz = dataRate9Mhz;
	}

	

	
	public int getDataRate12Mhz() {
		return(dataRate12Mhz);
	}

	
	public void setDataRate12Mhz(int dataRate12Mhz) {
		this.dataRate12Mhz = dataRate12Mhz;
	}

	

	
	public int getDataRate18Mhz() {
		return(dataRate18Mhz);
	}

	
	public void setDataRate18Mhz(int dataRate18Mhz) {
		this.dataRate18Mhz = dataRate18Mhz;
	}

	

	
	public int getDataRate24Mhz() {
		return(dataRate24Mhz);
	}

	
	public void setDataRate24Mhz(int dataRate24Mhz) {
		this.dataRate24Mhz = dataRate24Mhz;
	}

	

	
	public int getDataRate36Mhz() {
		return(dataRate36Mhz);
	}

	
	public void setDataRate36Mhz(int dataRate36Mhz) {
		this.dataRate36Mhz = dataRate36Mhz;
	}

	

	
	public int getDataRate48Mhz() {
		return(dataRate48Mhz);
	}

	
	public void setDataRate48Mhz(int dataRate48Mhz) {
		this.dataRate48Mhz = dataRate48Mhz;
	}

	

	
	public int getDataRate54Mhz() {
		return(dataRate54Mhz);
	}

	
	public void setDataRate54Mhz(int dataRate54Mhz) {
		this.dataRate54Mhz = dataRate54Mhz;
	}

	

	
	public int getPicoCellMode() {
		return(picoCellMode);
	}

	
	public void setPicoCellMode(int picoCellMode) {
		this.picoCellMode = picoCellMode;
	}

	

	
	public int getMonitoringChannels() {
		return(monitoringChannels);
	}

	
	public void setMonitoringChannels(int monitoringChannels) {
		this.monitoringChannels = monitoringChannels;
	}

	

	
	public int getFastRoamingMode() {
		return(fastRoamingMode);
	}

	
	public void setFastRoamingMode(int fastRoamingMode) {
		this.fastRoamingMode = fastRoamingMode;
	}

	

	
	public int getFastRoamingVoipMinRate() {
		return(fastRoamingVoipMinRate);
	}

	
	public void setFastRoamingVoipMinRate(int fastRoamingVoipMinRate) {
		this.fastRoamingVoipMinRate = fastRoamingVoipMinRate;
	}

	

	
	public int getFastRoamingVoipPercentage() {
		return(fastRoamingVoipPercentage);
	}

	
	public void setFastRoamingVoipPercentage(int fastRoamingVoipPercentage) {
		// Expects an ordinal code from 1..5, not a percentage. Passing 50 does not mean fifty
		// percent.
		this.fastRoamingVoipPercentage = fastRoamingVoipPercentage;
	}

	

	
	public int getDot11DTIMPeriod() {
		return(dot11DTIMPeriod);
	}

	
	public void setDot11DTIMPeriod(int dot11DTIMPeriod) {
		this.dot11DTIMPeriod = dot11DTIMPeriod;
	}

	

	
	public int getDot11MacFragmentationThreshold() {
		return(dot11MacFragmentationThreshold);
	}

	
	/**
	 * Values are meant to stay within 256..2346, but nothing here enforces that.
	 */
	public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold) {
		this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
	}

	

	
	public int getDot11MaxBandwidth() {
		return(dot11MaxBandwidth);
	}

	
	public void setDot11MaxBandwidth(int dot11MaxBandwidth) {
		this.dot11MaxBandwidth = dot11MaxBandwidth;
	}

	

	
	public int getDot11DtpcSupport() {
		return(dot11DtpcSupport);
	}

	
	public void setDot11DtpcSupport(int dot11DtpcSupport) {
		this.dot11DtpcSupport = dot11DtpcSupport;
	}

	

	
	public boolean getCcxBeaconFlag() {
		return(ccxBeaconFlag);
	}

	
	/**
	 * Changes only the flag; ccxBeaconInterval is kept separately and left as it was.
	 */
	public void setCcxBeaconFlag(boolean ccxBeaconFlag) {
		this.ccxBeaconFlag = ccxBeaconFlag;
	}

	

	
	public int getCcxBeaconInterval() {
		return(ccxBeaconInterval);
	}

	
	public void setCcxBeaconInterval(int ccxBeaconInterval) {
		this.ccxBeaconInterval = ccxBeaconInterval;
	}

	

	
	public int getMismatchCount() {
		return(mismatchCount);
	}

	
	/**
	 * Overwrites the count outright and does not add to it.
	 */
	public void setMismatchCount(int mismatchCount) {
		this.mismatchCount = mismatchCount;
	}

	

	
	public long getLastPollTime() {
		return(lastPollTime);
	}

	
	/**
	 * Takes a long, so callers do not narrow it as they do the int groupLastUpdateTime.
	 */
	public void setLastPollTime(long lastPollTime) {
		this.lastPollTime = lastPollTime;
	}

	

	
	public long getCreateTime() {
		return(createTime);
	}

	
	/**
	 * createTime can be overwritten at any time; nothing here makes it set-once.
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	

	
	// Applies the mask to this object and persists it through the object manager.
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// Runs the inherited propagation first, then records the mask on this instance.
		super.propagatePartitionMask(mask);
		// The mask is set in memory before saving. If the save throws, this object still carries
		// the new mask even though nothing was persisted.
		setPartitionMask(mask);
		// Persists this object, new mask included, through the shared ObjectManager instance. The
		// returned object is cast to this type, so a result of any other type would raise
		// ClassCastException; the declared checked exceptions pass straight to the caller.
		RrmAuditDot11aConfigCG cg = (RrmAuditDot11aConfigCG) ObjectManager.getInstance().saveObject(this);
	}	

	
	/**
	 * Property-name strings match the field names exactly. Renaming a field means updating its
	 * string here as well, or lookups by name will no longer line up.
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
	public static final String LOW_BAND_OPERATION = "lowBandOperation";
	public static final String MEDIUM_BAND_OPERATION = "mediumBandOperation";
	public static final String HIGH_BAND_OPERATION = "highBandOperation";
	public static final String CHANNEL_ASSIGNMENT_MODE = "channelAssignmentMode";
	public static final String CHANNEL_UPDATE_INTERVAL = "channelUpdateInterval";
	public static final String DOT11_INPUTS_FOR_DCA = "dot11InputsForDCA";
	public static final String DYNAMIC_POWER_ASSIGNMENT = "dynamicPowerAssignment";
	public static final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";
	public static final String POWER_CONTROL_INTERVAL = "powerControlInterval";
	/**
	 * The data-rate names follow the field spelling, including "Mhz", and must be used exactly as
	 * written.
	 */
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
	/**
	 * Names the boolean ccxBeaconFlag; every other setting name here refers to an int or String
	 * field except the two long timestamps.
	 */
	public static final String CCX_BEACON_FLAG = "ccxBeaconFlag";
	public static final String CCX_BEACON_INTERVAL = "ccxBeaconInterval";
	public static final String MISMATCH_COUNT = "mismatchCount";
	public static final String LAST_POLL_TIME = "lastPollTime";
	public static final String CREATE_TIME = "createTime";
	@Override
	public String getObjectName() {
		// Builds the label from a fixed prefix plus the object id. An id of 42 gives "RRM Dot11a
		// Config Audit 42".
		StringBuilder builder = new StringBuilder();
		builder.append("RRM Dot11a Config Audit ");
		builder.append(getObjectId());
		return builder.toString();
	}

}
