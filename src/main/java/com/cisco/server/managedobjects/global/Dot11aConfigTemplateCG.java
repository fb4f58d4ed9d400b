/*
 * Defines an abstract template that holds 24 device settings (status flags, a beacon period, eight
 * data-rate levels, power and threshold values) with their defaults, bounds and named values, and
 * copies them onto Dot11aConfig instances. buildInstanceForContainer makes a new instance for a
 * Switch. rebuildSingleInstanceForContainer takes the Switch's existing "Dot11aConfig" child and
 * overwrites it. reApplyTemplateToInstance overwrites an instance the caller passes in. In all
 * three paths the instance is marked template-compliant and every setting is copied from this
 * object's getters, so a setting added here must be copied in each of the three methods. The
 * setters store any int as given and never apply the MIN/MAX or ENUM constants.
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

public abstract class Dot11aConfigTemplateCG extends TemplateObject {

	public static final String CLASSNAME = "Dot11aConfigTemplate";

	/**
	 * Returns the Dot11aConfigTemplate class object, not this abstract class.
	 */
	@Override
	public Class<?> getEntityClass() {
		return Dot11aConfigTemplate.class;
	}

	// adminStatus


	//ENUM_ADMIN_STATUS
	public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
	/**
	 * Values start at 0, so the highest named value (1) is one less than the count below.
	 */
	public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
	/**
	 * Each __COUNT constant gives the number of named values, not the highest value plus one; here
	 * that is 2, for values 0 and 1.
	 */
	public static final int ENUM_ADMIN_STATUS__COUNT = 2;

	/**
	 * Starts at 0, which is ENUM_ADMIN_STATUS_DISABLE.
	 */
	protected int adminStatus = 0;

	public int getAdminStatus() {
		return this.adminStatus;
	}

	public void setAdminStatus(int adminStatus) {
		this.adminStatus = adminStatus;
	}

	// beaconPeriod


	public static final int DEFAULT_BEACON_PERIOD = 100;

	/**
	 * The bounds are long while the field is int, so comparisons widen the field. setBeaconPeriod
	 * does not check them, so any range check has to happen before the setter is called.
	 */
	public static final long MIN_BEACON_PERIOD = 20l;
	public static final long MAX_BEACON_PERIOD = 1000l;


	/**
	 * The default of 100 lies inside the 20 to 1000 range.
	 */
	protected int beaconPeriod = DEFAULT_BEACON_PERIOD;

	public int getBeaconPeriod() {
		return this.beaconPeriod;
	}

	public void setBeaconPeriod(int beaconPeriod) {
		this.beaconPeriod = beaconPeriod;
	}

	// channelAssignmentMode


	//ENUM_CHANNEL_ASSIGNMENT_MODE
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;
	/**
	 * The named modes run from 1 to 3, with no value for 0.
	 */
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;
	/**
	 * The count is 3 but the values are 1 to 3, so a loop from 0 up to below __COUNT would visit
	 * 0, 1 and 2. It would miss OFF (3) and include 0, which has no name.
	 */
	public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;

	/**
	 * Starts at 0, which is none of the ENUM_CHANNEL_ASSIGNMENT_MODE values, and stays 0 until a
	 * setter or a template copy changes it.
	 */
	protected int channelAssignmentMode = 0;

	public int getChannelAssignmentMode() {
		return this.channelAssignmentMode;
	}

	public void setChannelAssignmentMode(int channelAssignmentMode) {
		this.channelAssignmentMode = channelAssignmentMode;
	}

	// dot11InputsForDCA





	public static final int DEFAULT_DOT11_INPUTS_FOR_DCA = 1;



	/**
	 * SIGNAL STRENGTH CONTRIBUTIONValue is 0x0001 (Bit 0)
	 */
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 0x0001;
	/**
	 * AVOID NON 802.11 NOISEValue is 0x0002 (Bit 1)
	 */
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 0x0002;
	/**
	 * AVOID FOREIGN AP INTERFERENCEValue is 0x0004 (Bit 2)
	 */
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 0x0004;
	/**
	 * AVOID AIRESPACE AP LOADValue is 0x0008 (Bit 3)
	 */
	public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 0x0008;

	/**
	 * Holds BITMASK_DOT11_INPUTS_FOR_DCA_* flags combined with OR. The default of 1 sets only bit
	 * 0. For example, 0x0001 | 0x0004 gives 5, with bits 0 and 2 set. Test a single flag with
	 * (value & mask) != 0.
	 */
	protected int dot11InputsForDCA = DEFAULT_DOT11_INPUTS_FOR_DCA;

	public int getDot11InputsForDCA() {
		return this.dot11InputsForDCA;
	}

	public void setDot11InputsForDCA(int dot11InputsForDCA) {
		this.dot11InputsForDCA = dot11InputsForDCA;
	}

	// dynamicPowerAssignment


	//ENUM_DYNAMIC_POWER_ASSIGNMENT
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;
	/**
	 * Like channelAssignmentMode, the values run from 1 to 3, with no name for 0.
	 */
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;
	public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;

	/**
	 * Starts at 0, which is outside the named values 1 to 3.
	 */
	protected int dynamicPowerAssignment = 0;

	public int getDynamicPowerAssignment() {
		return this.dynamicPowerAssignment;
	}

	public void setDynamicPowerAssignment(int dynamicPowerAssignment) {
		this.dynamicPowerAssignment = dynamicPowerAssignment;
	}

	// currentTxPowerLevel


	public static final int DEFAULT_CURRENT_TX_POWER_LEVEL = 1;

	/**
	 * The range is 1 to 5; the setter below does not enforce it.
	 */
	public static final long MIN_CURRENT_TX_POWER_LEVEL = 1l;
	public static final long MAX_CURRENT_TX_POWER_LEVEL = 5l;


	/**
	 * The default of 1 is also the lowest allowed level.
	 */
	protected int currentTxPowerLevel = DEFAULT_CURRENT_TX_POWER_LEVEL;

	public int getCurrentTxPowerLevel() {
		return this.currentTxPowerLevel;
	}

	public void setCurrentTxPowerLevel(int currentTxPowerLevel) {
		this.currentTxPowerLevel = currentTxPowerLevel;
	}

	// dataRate6Mhz


	public static final int DEFAULT_DATA_RATE6_MHZ = 2;

	//ENUM_DATA_RATE6_MHZ
	public static final int ENUM_DATA_RATE6_MHZ_DISABLED = 0;
	/**
	 * Each dataRate*Mhz field uses the same three levels: 0 disabled, 1 supported, 2 mandatory.
	 */
	public static final int ENUM_DATA_RATE6_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE6_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE6_MHZ__COUNT = 3;

	/**
	 * The field is initialised with the literal 2 rather than DEFAULT_DATA_RATE6_MHZ. The two
	 * match, but changing only the constant would not change this starting value.
	 */
	protected int dataRate6Mhz = 2;

	public int getDataRate6Mhz() {
		return this.dataRate6Mhz;
	}

	public void setDataRate6Mhz(int dataRate6Mhz) {
		this.dataRate6Mhz = dataRate6Mhz;
	}

	// dataRate9Mhz


	public static final int DEFAULT_DATA_RATE9_MHZ = 1;

	//ENUM_DATA_RATE9_MHZ
	public static final int ENUM_DATA_RATE9_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE9_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE9_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE9_MHZ__COUNT = 3;

	/**
	 * The literal 1 matches DEFAULT_DATA_RATE9_MHZ (SUPPORTED); keep the two in step.
	 */
	protected int dataRate9Mhz = 1;

	public int getDataRate9Mhz() {
		return this.dataRate9Mhz;
	}

	public void setDataRate9Mhz(int dataRate9Mhz) {
		this.dataRate9Mhz = dataRate9Mhz;
	}

	// dataRate12Mhz


	public static final int DEFAULT_DATA_RATE12_MHZ = 2;

	//ENUM_DATA_RATE12_MHZ
	public static final int ENUM_DATA_RATE12_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE12_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE12_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE12_MHZ__COUNT = 3;

	/**
	 * The literal 2 matches DEFAULT_DATA_RATE12_MHZ (MANDATORY).
	 */
	protected int dataRate12Mhz = 2;

	public int getDataRate12Mhz() {
		return this.dataRate12Mhz;
	}

	public void setDataRate12Mhz(int dataRate12Mhz) {
		this.dataRate12Mhz = dataRate12Mhz;
	}

	// dataRate18Mhz


	public static final int DEFAULT_DATA_RATE18_MHZ = 1;

	//ENUM_DATA_RATE18_MHZ
	public static final int ENUM_DATA_RATE18_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE18_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE18_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE18_MHZ__COUNT = 3;

	/**
	 * The literal 1 matches DEFAULT_DATA_RATE18_MHZ (SUPPORTED).
	 */
	protected int dataRate18Mhz = 1;

	public int getDataRate18Mhz() {
		return this.dataRate18Mhz;
	}

	public void setDataRate18Mhz(int dataRate18Mhz) {
		this.dataRate18Mhz = dataRate18Mhz;
	}

	// dataRate24Mhz


	public static final int DEFAULT_DATA_RATE24_MHZ = 2;

	//ENUM_DATA_RATE24_MHZ
	public static final int ENUM_DATA_RATE24_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE24_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE24_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE24_MHZ__COUNT = 3;

	/**
	 * The literal 2 matches DEFAULT_DATA_RATE24_MHZ (MANDATORY). By default the 6, 12 and 24 rates
	 * are mandatory and the others are supported.
	 */
	protected int dataRate24Mhz = 2;

	public int getDataRate24Mhz() {
		return this.dataRate24Mhz;
	}

	public void setDataRate24Mhz(int dataRate24Mhz) {
		this.dataRate24Mhz = dataRate24Mhz;
	}

	// dataRate36Mhz


	public static final int DEFAULT_DATA_RATE36_MHZ = 1;

	//ENUM_DATA_RATE36_MHZ
	public static final int ENUM_DATA_RATE36_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE36_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE36_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE36_MHZ__COUNT = 3;

	/**
	 * The literal 1 matches DEFAULT_DATA_RATE36_MHZ (SUPPORTED).
	 */
	protected int dataRate36Mhz = 1;

	public int getDataRate36Mhz() {
		return this.dataRate36Mhz;
	}

	public void setDataRate36Mhz(int dataRate36Mhz) {
		this.dataRate36Mhz = dataRate36Mhz;
	}

	// dataRate48Mhz


	public static final int DEFAULT_DATA_RATE48_MHZ = 1;

	//ENUM_DATA_RATE48_MHZ
	public static final int ENUM_DATA_RATE48_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE48_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE48_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE48_MHZ__COUNT = 3;

	/**
	 * The literal 1 matches DEFAULT_DATA_RATE48_MHZ (SUPPORTED).
	 */
	protected int dataRate48Mhz = 1;

	public int getDataRate48Mhz() {
		return this.dataRate48Mhz;
	}

	public void setDataRate48Mhz(int dataRate48Mhz) {
		this.dataRate48Mhz = dataRate48Mhz;
	}

	// dataRate54Mhz


	public static final int DEFAULT_DATA_RATE54_MHZ = 1;

	//ENUM_DATA_RATE54_MHZ
	public static final int ENUM_DATA_RATE54_MHZ_DISABLED = 0;
	public static final int ENUM_DATA_RATE54_MHZ_SUPPORTED = 1;
	public static final int ENUM_DATA_RATE54_MHZ_MANDATORY = 2;
	public static final int ENUM_DATA_RATE54_MHZ__COUNT = 3;

	/**
	 * The literal 1 matches DEFAULT_DATA_RATE54_MHZ (SUPPORTED).
	 */
	protected int dataRate54Mhz = 1;

	public int getDataRate54Mhz() {
		return this.dataRate54Mhz;
	}

	public void setDataRate54Mhz(int dataRate54Mhz) {
		this.dataRate54Mhz = dataRate54Mhz;
	}

	// monitoringChannels


	//ENUM_MONITORING_CHANNELS
	public static final int ENUM_MONITORING_CHANNELS_ALL = 1;
	/**
	 * The named values run from 1 to 3, with no name for 0.
	 */
	public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;
	public static final int ENUM_MONITORING_CHANNELS_DCA = 3;
	public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;

	/**
	 * Starts at 0, which none of the ENUM_MONITORING_CHANNELS values use.
	 */
	protected int monitoringChannels = 0;

	public int getMonitoringChannels() {
		return this.monitoringChannels;
	}

	public void setMonitoringChannels(int monitoringChannels) {
		this.monitoringChannels = monitoringChannels;
	}

	// fastRoamingMode


	//ENUM_FAST_ROAMING_MODE
	public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;
	public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;
	public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;

	/**
	 * Starts at 0, which is ENUM_FAST_ROAMING_MODE_DISABLE.
	 */
	protected int fastRoamingMode = 0;

	public int getFastRoamingMode() {
		return this.fastRoamingMode;
	}

	public void setFastRoamingMode(int fastRoamingMode) {
		this.fastRoamingMode = fastRoamingMode;
	}

	// dot11DTIMPeriod


	public static final int DEFAULT_DOT11_DTIMPERIOD = 1;

	/**
	 * Allowed range 1 to 255, stored in an int field.
	 */
	public static final long MIN_DOT11_DTIMPERIOD = 1l;
	public static final long MAX_DOT11_DTIMPERIOD = 255l;


	/**
	 * The default of 1 is the lowest allowed value.
	 */
	protected int dot11DTIMPeriod = DEFAULT_DOT11_DTIMPERIOD;

	public int getDot11DTIMPeriod() {
		return this.dot11DTIMPeriod;
	}

	public void setDot11DTIMPeriod(int dot11DTIMPeriod) {
		this.dot11DTIMPeriod = dot11DTIMPeriod;
	}

	// dot11MacFragmentationThreshold


	public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;

	/**
	 * Allowed range 256 to 2346.
	 */
	public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256l;
	public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346l;


	/**
	 * The default of 2346 equals the maximum.
	 */
	protected int dot11MacFragmentationThreshold = DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD;

	/**
	 * dot11MacFragmentationThreshold : MAC Parameters
	 */
	public int getDot11MacFragmentationThreshold() {
		return this.dot11MacFragmentationThreshold;
	}

	public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold) {
		this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
	}

	// dot11MaxBandwidth


	public static final long MIN_DOT11_MAX_BANDWIDTH = 0l;
	public static final long MAX_DOT11_MAX_BANDWIDTH = 100l;


	/**
	 * There is no DEFAULT constant; it starts at 0, the lowest value in the 0 to 100 range.
	 */
	protected int dot11MaxBandwidth = 0;

	/**
	 * dot11MaxBandwidth : DTPC Parameters
	 */
	public int getDot11MaxBandwidth() {
		return this.dot11MaxBandwidth;
	}

	public void setDot11MaxBandwidth(int dot11MaxBandwidth) {
		this.dot11MaxBandwidth = dot11MaxBandwidth;
	}

	// dot11DtpcSupport


	public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;

	/**
	 * These constants sit directly under the default, without an ENUM comment line; 0 is DISABLE
	 * and 1 is ENABLE.
	 */
	public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;
	public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;
	public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;


	/**
	 * The default of 0 is ENUM_DOT11_DTPC_SUPPORT_DISABLE.
	 */
	protected int dot11DtpcSupport = DEFAULT_DOT11_DTPC_SUPPORT;

	public int getDot11DtpcSupport() {
		return this.dot11DtpcSupport;
	}

	public void setDot11DtpcSupport(int dot11DtpcSupport) {
		this.dot11DtpcSupport = dot11DtpcSupport;
	}

	// ccxDot11aBeaconFlag


	public static final boolean DEFAULT_CCX_DOT11A_BEACON_FLAG = false;



	/**
	 * The only boolean setting; it starts false and is copied as is by the three build methods.
	 */
	protected boolean ccxDot11aBeaconFlag = DEFAULT_CCX_DOT11A_BEACON_FLAG;

	public boolean getCcxDot11aBeaconFlag() {
		return this.ccxDot11aBeaconFlag;
	}

	public void setCcxDot11aBeaconFlag(boolean ccxDot11aBeaconFlag) {
		this.ccxDot11aBeaconFlag = ccxDot11aBeaconFlag;
	}

	// ccxDot11aBeaconInterval


	public static final int DEFAULT_CCX_DOT11A_BEACON_INTERVAL = 6000;

	/**
	 * Range 6000 to 3240000; the maximum fits in the int field.
	 */
	public static final long MIN_CCX_DOT11A_BEACON_INTERVAL = 6000l;
	public static final long MAX_CCX_DOT11A_BEACON_INTERVAL = 3240000l;


	/**
	 * The default equals the minimum, 6000.
	 */
	protected int ccxDot11aBeaconInterval = DEFAULT_CCX_DOT11A_BEACON_INTERVAL;

	/**
	 * ccxDot11aBeaconInterval : CCX
	 */
	public int getCcxDot11aBeaconInterval() {
		return this.ccxDot11aBeaconInterval;
	}

	public void setCcxDot11aBeaconInterval(int ccxDot11aBeaconInterval) {
		this.ccxDot11aBeaconInterval = ccxDot11aBeaconInterval;
	}

	// globalBeamForming


	//ENUM_GLOBAL_BEAM_FORMING
	public static final int ENUM_GLOBAL_BEAM_FORMING_ENABLE = 1;
	/**
	 * ENABLE is 1 and DISABLE is 2, so 0 has no name here, unlike the 0/1 status flags above.
	 */
	public static final int ENUM_GLOBAL_BEAM_FORMING_DISABLE = 2;
	public static final int ENUM_GLOBAL_BEAM_FORMING__COUNT = 2;

	/**
	 * Starts at 0, which is neither ENABLE (1) nor DISABLE (2).
	 */
	protected int globalBeamForming = 0;

	/**
	 * globalBeamForming : globalBeamForming
	 */
	public int getGlobalBeamForming() {
		return this.globalBeamForming;
	}

	public void setGlobalBeamForming(int globalBeamForming) {
		this.globalBeamForming = globalBeamForming;
	}

	// txPowerThreshold


	public static final int DEFAULT_TX_POWER_THRESHOLD = -70;

	/**
	 * The range is negative, so MIN (-80) is the more negative bound and MAX is -50.
	 */
	public static final long MIN_TX_POWER_THRESHOLD = -80l;
	public static final long MAX_TX_POWER_THRESHOLD = -50l;


	/**
	 * The default of -70 lies between -80 and -50.
	 */
	protected int txPowerThreshold = DEFAULT_TX_POWER_THRESHOLD;

	/**
	 * txPowerThreshold : txPowerThreshold
	 */
	public int getTxPowerThreshold() {
		return this.txPowerThreshold;
	}

	public void setTxPowerThreshold(int txPowerThreshold) {
		this.txPowerThreshold = txPowerThreshold;
	}

	/**
	 * Property-name constants, each spelled exactly like its field; there are 24, one for each
	 * setting copied in the methods below.
	 */
	public static final String ADMIN_STATUS= "adminStatus";
	public static final String BEACON_PERIOD= "beaconPeriod";
	public static final String CHANNEL_ASSIGNMENT_MODE= "channelAssignmentMode";
	public static final String DOT11_INPUTS_FOR_DCA= "dot11InputsForDCA";
	public static final String DYNAMIC_POWER_ASSIGNMENT= "dynamicPowerAssignment";
	public static final String CURRENT_TX_POWER_LEVEL= "currentTxPowerLevel";
	public static final String DATA_RATE6_MHZ= "dataRate6Mhz";
	public static final String DATA_RATE9_MHZ= "dataRate9Mhz";
	public static final String DATA_RATE12_MHZ= "dataRate12Mhz";
	public static final String DATA_RATE18_MHZ= "dataRate18Mhz";
	public static final String DATA_RATE24_MHZ= "dataRate24Mhz";
	public static final String DATA_RATE36_MHZ= "dataRate36Mhz";
	public static final String DATA_RATE48_MHZ= "dataRate48Mhz";
	public static final String DATA_RATE54_MHZ= "dataRate54Mhz";
	public static final String MONITORING_CHANNELS= "monitoringChannels";
	public static final String FAST_ROAMING_MODE= "fastRoamingMode";
	public static final String DOT11_DTIMPERIOD= "dot11DTIMPeriod";
	public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD= "dot11MacFragmentationThreshold";
	public static final String DOT11_MAX_BANDWIDTH= "dot11MaxBandwidth";
	public static final String DOT11_DTPC_SUPPORT= "dot11DtpcSupport";
	public static final String CCX_DOT11A_BEACON_FLAG= "ccxDot11aBeaconFlag";
	public static final String CCX_DOT11A_BEACON_INTERVAL= "ccxDot11aBeaconInterval";
	public static final String GLOBAL_BEAM_FORMING= "globalBeamForming";
	public static final String TX_POWER_THRESHOLD= "txPowerThreshold";
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass step runs first, then this object's own mask is set, and only then is the
		// object saved, so the save includes the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);

		// Saves through the ObjectManager singleton; the cast fails if the returned object is not
		// a Dot11aConfigTemplateCG.
		Dot11aConfigTemplateCG updatedThis = (Dot11aConfigTemplateCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	public boolean allowedSingleInstanceInContainer() {
		// Always true for this template. rebuildSingleInstanceForContainer below is the method
		// that works on the single existing child of a Switch.
		return true;
	}

	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch switchObject) throws InternalException,
	ObjectNotFoundException {
		// Reuses the Switch's existing child looked up by the name "Dot11aConfig" instead of
		// creating a new one. The cast assumes the child is a Dot11aConfig. After all 24 settings
		// are copied, a provision state of 2 is changed to 3 and any other state is left alone.
		Dot11aConfig instance = (Dot11aConfig) ConfigurationService.getInstance().getChildObject(switchObject, "Dot11aConfig");
		// Links the instance back to this template before it is marked compliant.
		instance.setTemplate(this);
		// The instance is marked compliant before the values are copied, but no step between here
		// and the return checks them.
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		// adminStatus
		instance.setAdminStatus(this.getAdminStatus());
		// beaconPeriod
		instance.setBeaconPeriod(this.getBeaconPeriod());
		// channelAssignmentMode
		instance.setChannelAssignmentMode(this.getChannelAssignmentMode());
		// dot11InputsForDCA
		instance.setDot11InputsForDCA(this.getDot11InputsForDCA());
		// dynamicPowerAssignment
		instance.setDynamicPowerAssignment(this.getDynamicPowerAssignment());
		// currentTxPowerLevel
		instance.setCurrentTxPowerLevel(this.getCurrentTxPowerLevel());
		// dataRate6Mhz
		instance.setDataRate6Mhz(this.getDataRate6Mhz());
		// dataRate9Mhz
		instance.setDataRate9Mhz(this.getDataRate9Mhz());
		// dataRate12Mhz
		instance.setDataRate12Mhz(this.getDataRate12Mhz());
		// dataRate18Mhz
		instance.setDataRate18Mhz(this.getDataRate18Mhz());
		// dataRate24Mhz
		instance.setDataRate24Mhz(this.getDataRate24Mhz());
		// dataRate36Mhz
		instance.setDataRate36Mhz(this.getDataRate36Mhz());
		// dataRate48Mhz
		instance.setDataRate48Mhz(this.getDataRate48Mhz());
		// dataRate54Mhz
		instance.setDataRate54Mhz(this.getDataRate54Mhz());
		// monitoringChannels
		instance.setMonitoringChannels(this.getMonitoringChannels());
		// fastRoamingMode
		instance.setFastRoamingMode(this.getFastRoamingMode());
		// dot11DTIMPeriod
		instance.setDot11DTIMPeriod(this.getDot11DTIMPeriod());
		// dot11MacFragmentationThreshold
		instance.setDot11MacFragmentationThreshold(this.getDot11MacFragmentationThreshold());
		// dot11MaxBandwidth
		instance.setDot11MaxBandwidth(this.getDot11MaxBandwidth());
		// dot11DtpcSupport
		instance.setDot11DtpcSupport(this.getDot11DtpcSupport());
		// ccxDot11aBeaconFlag
		instance.setCcxDot11aBeaconFlag(this.getCcxDot11aBeaconFlag());
		// ccxDot11aBeaconInterval
		instance.setCcxDot11aBeaconInterval(this.getCcxDot11aBeaconInterval());
		// globalBeamForming
		instance.setGlobalBeamForming(this.getGlobalBeamForming());
		// txPowerThreshold
		instance.setTxPowerThreshold(this.getTxPowerThreshold());
		// Change the provision state if necessary.
		if (instance.getProvisionState() == 2)
			instance.setProvisionState(3);

		// Returned without being saved in this method.
		return instance;


	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {

		// The cast assumes the instance is a Dot11aConfig and throws ClassCastException otherwise.
		// Unlike the rebuild path, the template link is not set here.
		Dot11aConfig instanceToUpdate = (Dot11aConfig)instance;
		// The same copy sequence and the same provision-state change (2 to 3) as
		// rebuildSingleInstanceForContainer follow, so the two methods must stay in step.
		instanceToUpdate.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

		// adminStatus
		instanceToUpdate.setAdminStatus(this.getAdminStatus());

		// beaconPeriod
		instanceToUpdate.setBeaconPeriod(this.getBeaconPeriod());

		// channelAssignmentMode
		instanceToUpdate.setChannelAssignmentMode(this.getChannelAssignmentMode());

		// dot11InputsForDCA
		instanceToUpdate.setDot11InputsForDCA(this.getDot11InputsForDCA());

		// dynamicPowerAssignment
		instanceToUpdate.setDynamicPowerAssignment(this.getDynamicPowerAssignment());

		// currentTxPowerLevel
		instanceToUpdate.setCurrentTxPowerLevel(this.getCurrentTxPowerLevel());

		// dataRate6Mhz
		instanceToUpdate.setDataRate6Mhz(this.getDataRate6Mhz());

		// dataRate9Mhz
		instanceToUpdate.setDataRate9Mhz(this.getDataRate9Mhz());

		// dataRate12Mhz
		instanceToUpdate.setDataRate12Mhz(this.getDataRate12Mhz());

		// dataRate18Mhz
		instanceToUpdate.setDataRate18Mhz(this.getDataRate18Mhz());

		// dataRate24Mhz
		instanceToUpdate.setDataRate24Mhz(this.getDataRate24Mhz());

		// dataRate36Mhz
		instanceToUpdate.setDataRate36Mhz(this.getDataRate36Mhz());

		// dataRate48Mhz
		instanceToUpdate.setDataRate48Mhz(this.getDataRate48Mhz());

		// dataRate54Mhz
		instanceToUpdate.setDataRate54Mhz(this.getDataRate54Mhz());

		// monitoringChannels
		instanceToUpdate.setMonitoringChannels(this.getMonitoringChannels());

		// fastRoamingMode
		instanceToUpdate.setFastRoamingMode(this.getFastRoamingMode());

		// dot11DTIMPeriod
		instanceToUpdate.setDot11DTIMPeriod(this.getDot11DTIMPeriod());

		// dot11MacFragmentationThreshold
		instanceToUpdate.setDot11MacFragmentationThreshold(this.getDot11MacFragmentationThreshold());

		// dot11MaxBandwidth
		instanceToUpdate.setDot11MaxBandwidth(this.getDot11MaxBandwidth());

		// dot11DtpcSupport
		instanceToUpdate.setDot11DtpcSupport(this.getDot11DtpcSupport());

		// ccxDot11aBeaconFlag
		instanceToUpdate.setCcxDot11aBeaconFlag(this.getCcxDot11aBeaconFlag());

		// ccxDot11aBeaconInterval
		instanceToUpdate.setCcxDot11aBeaconInterval(this.getCcxDot11aBeaconInterval());

		// globalBeamForming
		instanceToUpdate.setGlobalBeamForming(this.getGlobalBeamForming());

		// txPowerThreshold
		instanceToUpdate.setTxPowerThreshold(this.getTxPowerThreshold());

		// Change the provision state if necessary.
		if (instanceToUpdate.getProvisionState() == 2)
			instanceToUpdate.setProvisionState(3);

	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch switchObject) {
		// Builds a fresh instance. Unlike the other two paths, it sets parent, device IP address
		// and partition mask, and it never touches the provision state.
		Dot11aConfig instance =new Dot11aConfig();
		instance.setParent(switchObject);
		// The device IP address comes from the Switch, not from the template.
		instance.setDeviceIpAddress(switchObject.getDeviceIpAddress());
		instance.setTemplate(this);
		// A new instance starts out compliant because every setting is copied from this template
		// below.
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

		// The partition mask comes from the Switch, not from this template's own mask set in
		// propagatePartitionMask.
		instance.setPartitionMask(switchObject.getPartitionMask());

		// adminStatus

		instance.setAdminStatus(this.getAdminStatus());

		// beaconPeriod

		instance.setBeaconPeriod(this.getBeaconPeriod());

		// channelAssignmentMode

		instance.setChannelAssignmentMode(this.getChannelAssignmentMode());

		// dot11InputsForDCA

		instance.setDot11InputsForDCA(this.getDot11InputsForDCA());

		// dynamicPowerAssignment

		instance.setDynamicPowerAssignment(this.getDynamicPowerAssignment());

		// currentTxPowerLevel

		instance.setCurrentTxPowerLevel(this.getCurrentTxPowerLevel());

		// dataRate6Mhz

		instance.setDataRate6Mhz(this.getDataRate6Mhz());

		// dataRate9Mhz

		instance.setDataRate9Mhz(this.getDataRate9Mhz());

		// dataRate12Mhz

		instance.setDataRate12Mhz(this.getDataRate12Mhz());

		// dataRate18Mhz

		instance.setDataRate18Mhz(this.getDataRate18Mhz());

		// dataRate24Mhz

		instance.setDataRate24Mhz(this.getDataRate24Mhz());

		// dataRate36Mhz

		instance.setDataRate36Mhz(this.getDataRate36Mhz());

		// dataRate48Mhz

		instance.setDataRate48Mhz(this.getDataRate48Mhz());

		// dataRate54Mhz

		instance.setDataRate54Mhz(this.getDataRate54Mhz());

		// monitoringChannels

		instance.setMonitoringChannels(this.getMonitoringChannels());

		// fastRoamingMode

		instance.setFastRoamingMode(this.getFastRoamingMode());

		// dot11DTIMPeriod

		instance.setDot11DTIMPeriod(this.getDot11DTIMPeriod());

		// dot11MacFragmentationThreshold

		instance.setDot11MacFragmentationThreshold(this.getDot11MacFragmentationThreshold());

		// dot11MaxBandwidth

		instance.setDot11MaxBandwidth(this.getDot11MaxBandwidth());

		// dot11DtpcSupport

		instance.setDot11DtpcSupport(this.getDot11DtpcSupport());

		// ccxDot11aBeaconFlag

		instance.setCcxDot11aBeaconFlag(this.getCcxDot11aBeaconFlag());

		// ccxDot11aBeaconInterval

		instance.setCcxDot11aBeaconInterval(this.getCcxDot11aBeaconInterval());

		// globalBeamForming

		instance.setGlobalBeamForming(this.getGlobalBeamForming());

		// txPowerThreshold

		instance.setTxPowerThreshold(this.getTxPowerThreshold());

		// Returned unsaved, with all 24 settings copied.
		return instance;
	}



}
