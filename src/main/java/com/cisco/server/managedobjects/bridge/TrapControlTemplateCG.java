/*
 * Holds a device trap-control template: fifteen integer settings, each either a bit set of trap
 * kinds or a two-value enable switch, with the constants that give their defaults, bits and
 * values. Callers read and write the settings through plain getters and setters. Three methods
 * copy every setting onto a TrapControl instance under a Switch: buildInstanceForContainer makes a
 * new one, rebuildSingleInstanceForContainer reuses the switch's existing child, and
 * reApplyTemplateToInstance updates one it is given. Each marks the instance with compliance state
 * 2. The two that take an existing instance also move provision state 2 to 3.
 * propagatePartitionMask stamps a partition mask on the template and saves it through
 * ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class TrapControlTemplateCG extends TemplateObject
{
	/**
	 * Differs from this class's own simple name by dropping the CG suffix, matching the
	 * TrapControlTemplate class that getEntityClass returns.
	 */
	public static final String CLASSNAME = "TrapControlTemplate";
	
	/*
	 * cellStatusTrapsControl
	 */
	public static final int DEFAULT_CELL_STATUS_TRAPS_CONTROL = 63;
	/* defined bits */
	public static final int BITMASK_CELL_STATUS_TRAPS_CONTROL_AP_REGISTER = 0x01;
	/**
	 * The default of 63 is 0x3F, the six lowest bits, so it turns on both named masks (0x01 and
	 * 0x04) and also bits that have no named constant here. A bit is on when (value & mask) != 0;
	 * for example, 63 & 0x04 = 4, so radio up/down traps are on by default.
	 */
	public static final int BITMASK_CELL_STATUS_TRAPS_CONTROL_RADIO_INTERFACE_UP_DOWN = 0x04;
	
	/*
	 * cellPerformanceTrapsControl
	 */
	public static final int DEFAULT_CELL_PERFORMANCE_TRAPS_CONTROL = 0;
	/* defined bits */
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_LOAD_EXCEEDED = 0x01;
	/**
	 * The four performance bits are contiguous (0x01 to 0x08), so 0x0F turns all of them on. The
	 * default 0 leaves every performance trap off.
	 */
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_NOISE_EXCEEDED = 0x02;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_INTERFERENCE_EXCEEDED = 0x04;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_COVERAGE_UNSATISFACTORY = 0x08;
	
	/*
	 * vpnTrapsControl
	 */
	public static final int DEFAULT_VPN_TRAPS_CONTROL = 0;
	/* defined bits */
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_AUTH_FAILURE = 0x01;
	/**
	 * The VPN bits are not contiguous: 0x04 and 0x10 have no named constant. Setting all six named
	 * traps gives 0x01|0x02|0x08|0x20|0x40|0x80 = 0xEB, not 0xFF.
	 */
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_REPLAY_FAILURE = 0x02;
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_INVALID_SPI = 0x08;
	public static final int BITMASK_VPN_TRAPS_CONTROL_IKE_NEG_FAILURE = 0x20;
	public static final int BITMASK_VPN_TRAPS_CONTROL_SUITE_NEG_FAILURE = 0x40;
	public static final int BITMASK_VPN_TRAPS_CONTROL_INVALID_COOKIE = 0x80;
	
	/*
	 * stationTrapsControl
	 */
	public static final int DEFAULT_STATION_TRAPS_CONTROL = 0;
	/* defined bits */
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_DISASSOCIATION = 0x01;
	/**
	 * Station bits run contiguously from 0x01 to 0x40, so all seven named traps together are 0x7F.
	 * The default 0 turns them all off.
	 */
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_DEAUTHENTICATION = 0x02;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_AUTH_FAILURE = 0x04;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_ASSOCIATION_FAILURE = 0x08;
	public static final int BITMASK_STATION_TRAPS_CONTROL_BLACKLISTED = 0x10;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_ASSOCIATION = 0x20;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_AUTHENTICATED = 0x40;
	
	/*
	 * cellDynamicUpdateTrapsControl
	 */
	public static final int DEFAULT_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL = 0;
	/* defined bits */
	public static final int BITMASK_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL_TX_POWER_CHANGE = 0x01;
	/**
	 * Only two dynamic-update bits are named, and their default is 0; 0x03 would turn on both
	 * power and channel change traps.
	 */
	public static final int BITMASK_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL_CHANNEL_CHANGE = 0x02;
	
	/*
	 * rogueAPTrapControl
	 */
	public static final int DEFAULT_ROGUE_APTRAP_CONTROL = 1;
	/**
	 * In this switch and the next three, 0 means off and 1 means on, and the default is 1, so
	 * these traps start enabled.
	 */
	public static final int ENUM_ROGUE_APTRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_ROGUE_APTRAP_CONTROL_ENABLE = 1;
	/**
	 * Counts the values and is not itself a value: the valid values are 0 and 1.
	 */
	public static final int ENUM_ROGUE_APTRAP_CONTROL__COUNT = 2;
	
	/*
	 * radiusServerTrapControl
	 */
	public static final int DEFAULT_RADIUS_SERVER_TRAP_CONTROL = 1;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL__COUNT = 2;
	
	/*
	 * authFailureTrapControl
	 */
	public static final int DEFAULT_AUTH_FAILURE_TRAP_CONTROL = 1;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL__COUNT = 2;
	
	/*
	 * configSaveTrapControl
	 */
	public static final int DEFAULT_CONFIG_SAVE_TRAP_CONTROL = 1;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL__COUNT = 2;
	
	/*
	 * snmpAuthenticationTrapControl
	 */
	public static final int DEFAULT_SNMP_AUTHENTICATION_TRAP_CONTROL = 2;
	/**
	 * The encoding is the reverse of the 0/1 switches above: 1 turns it on and 2 turns it off, and
	 * the default 2 leaves it off. Writing 0 here matches neither value.
	 */
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL_ENABLE = 1;
	/**
	 * With values 1 and 2, the count of 2 cannot serve as an exclusive upper bound starting from
	 * 0.
	 */
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL__COUNT = 2;

	/*
	 * linkUpDownTrapControl
	 */
	public static final int DEFAULT_LINK_UP_DOWN_TRAP_CONTROL = 2;
	/**
	 * Uses the same 1-on, 2-off encoding as the SNMP authentication switch, with a default of off.
	 */
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL__COUNT = 2;

	/*
	 * multipleUsersTrapControl
	 */
	public static final int DEFAULT_MULTIPLE_USERS_TRAP_CONTROL = 2;
	/**
	 * Also 1 is on and 2 is off, and the default is off.
	 */
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL__COUNT = 2;

	/*
	 * spanningTreeTrapControl
	 */
	public static final int DEFAULT_SPANNING_TREE_TRAP_CONTROL = 2;
	/**
	 * Also 1 is on and 2 is off, and the default is off.
	 */
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL__COUNT = 2;

	/*
	 * dot11SecurityTrapControl
	 */
	public static final int DEFAULT_DOT11_SECURITY_TRAP_CONTROL = 0;
	/* defined bits */
	public static final int BITMASK_DOT11_SECURITY_TRAP_CONTROL_WEP_KEY_DECRYPT_ERROR = 0x01;
	/**
	 * Only two security bits are named; 0x03 enables both, and the default 0 enables neither.
	 */
	public static final int BITMASK_DOT11_SECURITY_TRAP_CONTROL_BSN_SIGNATURE_ATTACK_DETECTED = 0x02;
	
	/*
	 * rogueAutoContainment
	 */
	public static final int DEFAULT_ROGUE_AUTO_CONTAINMENT = 0;
	/**
	 * This switch uses 0/1 like the rogue AP switch, but its default is 0, so auto containment
	 * starts off.
	 */
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT_DISABLE = 0;
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT_ENABLE = 1;
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT__COUNT = 2;
	
	// ------------------------------------------------
	// Instance stuff
	// ------------------------------------------------
	
	protected int cellStatusTrapsControl = DEFAULT_CELL_STATUS_TRAPS_CONTROL;
	/**
	 * Every setting starts at its DEFAULT_ constant, so a newly constructed template carries those
	 * values until a setter changes them.
	 */
	protected int cellPerformanceTrapsControl = DEFAULT_CELL_PERFORMANCE_TRAPS_CONTROL;
	protected int vpnTrapsControl = DEFAULT_VPN_TRAPS_CONTROL;
	protected int stationTrapsControl = DEFAULT_STATION_TRAPS_CONTROL;
	protected int cellDynamicUpdateTrapsControl = DEFAULT_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL;
	protected int rogueAPTrapControl = DEFAULT_ROGUE_APTRAP_CONTROL;
	protected int radiusServerTrapControl = DEFAULT_RADIUS_SERVER_TRAP_CONTROL;
	protected int authFailureTrapControl = DEFAULT_AUTH_FAILURE_TRAP_CONTROL;
	protected int configSaveTrapControl = DEFAULT_CONFIG_SAVE_TRAP_CONTROL;
	protected int snmpAuthenticationTrapControl = DEFAULT_SNMP_AUTHENTICATION_TRAP_CONTROL;
	protected int linkUpDownTrapControl = DEFAULT_LINK_UP_DOWN_TRAP_CONTROL;
	protected int multipleUsersTrapControl = DEFAULT_MULTIPLE_USERS_TRAP_CONTROL;
	protected int spanningTreeTrapControl = DEFAULT_SPANNING_TREE_TRAP_CONTROL;
	protected int dot11SecurityTrapControl = DEFAULT_DOT11_SECURITY_TRAP_CONTROL;
	protected int rogueAutoContainment = DEFAULT_ROGUE_AUTO_CONTAINMENT;
	
	/**
	 * Each string equals the name of the matching field, so these constants can name a setting by
	 * its property name.
	 */
	public static final String CELL_STATUS_TRAPS_CONTROL = "cellStatusTrapsControl";
	public static final String CELL_PERFORMANCE_TRAPS_CONTROL = "cellPerformanceTrapsControl";
	public static final String VPN_TRAPS_CONTROL = "vpnTrapsControl";
	public static final String STATION_TRAPS_CONTROL = "stationTrapsControl";
	public static final String CELL_DYNAMIC_UPDATE_TRAPS_CONTROL = "cellDynamicUpdateTrapsControl";
	public static final String ROGUE_APTRAP_CONTROL = "rogueAPTrapControl";
	public static final String RADIUS_SERVER_TRAP_CONTROL = "radiusServerTrapControl";
	public static final String AUTH_FAILURE_TRAP_CONTROL = "authFailureTrapControl";
	public static final String CONFIG_SAVE_TRAP_CONTROL = "configSaveTrapControl";
	public static final String SNMP_AUTHENTICATION_TRAP_CONTROL = "snmpAuthenticationTrapControl";
	public static final String LINK_UP_DOWN_TRAP_CONTROL = "linkUpDownTrapControl";
	public static final String MULTIPLE_USERS_TRAP_CONTROL = "multipleUsersTrapControl";
	public static final String SPANNING_TREE_TRAP_CONTROL = "spanningTreeTrapControl";
	public static final String DOT11_SECURITY_TRAP_CONTROL = "dot11SecurityTrapControl";
	public static final String ROGUE_AUTO_CONTAINMENT = "rogueAutoContainment";
	
	/**
	 * Returns the concrete TrapControlTemplate class rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass() {
		return TrapControlTemplate.class;
	}

	public int getCellStatusTrapsControl() {
		return cellStatusTrapsControl;
	}
	
	/**
	 * Like every setter here, it stores the value without checking it against the named bits or
	 * enum values. For example, setRogueAPTrapControl(5) is kept as 5.
	 */
	public void setCellStatusTrapsControl(int cellStatusTrapsControl) {
		this.cellStatusTrapsControl = cellStatusTrapsControl;
	}
	
	public int getCellPerformanceTrapsControl() {
		return cellPerformanceTrapsControl;
	}
	
	public void setCellPerformanceTrapsControl(int cellPerformanceTrapsControl) {
		this.cellPerformanceTrapsControl = cellPerformanceTrapsControl;
	}
	
	public int getVpnTrapsControl() {
		return vpnTrapsControl;
	}
	
	public void setVpnTrapsControl(int vpnTrapsControl) {
		this.vpnTrapsControl = vpnTrapsControl;
	}
	
	public int getStationTrapsControl() {
		return stationTrapsControl;
	}
	
	public void setStationTrapsControl(int stationTrapsControl) {
		this.stationTrapsControl = stationTrapsControl;
	}
	
	public int getCellDynamicUpdateTrapsControl() {
		return cellDynamicUpdateTrapsControl;
	}
	
	public void setCellDynamicUpdateTrapsControl(
			int cellDynamicUpdateTrapsControl) {
		this.cellDynamicUpdateTrapsControl = cellDynamicUpdateTrapsControl;
	}
	
	public int getRogueAPTrapControl() {
		return rogueAPTrapControl;
	}
	
	public void setRogueAPTrapControl(int rogueAPTrapControl) {
		this.rogueAPTrapControl = rogueAPTrapControl;
	}
	
	public int getRadiusServerTrapControl() {
		return radiusServerTrapControl;
	}
	
	public void setRadiusServerTrapControl(int radiusServerTrapControl) {
		this.radiusServerTrapControl = radiusServerTrapControl;
	}
	
	public int getAuthFailureTrapControl() {
		return authFailureTrapControl;
	}
	
	public void setAuthFailureTrapControl(int authFailureTrapControl) {
		this.authFailureTrapControl = authFailureTrapControl;
	}
	
	public int getConfigSaveTrapControl() {
		return configSaveTrapControl;
	}
	
	public void setConfigSaveTrapControl(int configSaveTrapControl) {
		this.configSaveTrapControl = configSaveTrapControl;
	}
	
	public int getSnmpAuthenticationTrapControl() {
		return snmpAuthenticationTrapControl;
	}
	
	/**
	 * Remember the 1-on, 2-off encoding when writing this value; passing 0 does not turn these
	 * traps off.
	 */
	public void setSnmpAuthenticationTrapControl(
			int snmpAuthenticationTrapControl) {
		this.snmpAuthenticationTrapControl = snmpAuthenticationTrapControl;
	}

	public int getLinkUpDownTrapControl() {
		return linkUpDownTrapControl;
	}
	
	public void setLinkUpDownTrapControl(
			int linkUpDownTrapControl) {
		this.linkUpDownTrapControl = linkUpDownTrapControl;
	}

	public int getMultipleUsersTrapControl() {
		return multipleUsersTrapControl;
	}
	
	public void setMultipleUsersTrapControl(
			int multipleUsersTrapControl) {
		this.multipleUsersTrapControl = multipleUsersTrapControl;
	}

	public int getSpanningTreeTrapControl() {
		return spanningTreeTrapControl;
	}
	
	public void setSpanningTreeTrapControl(
			int spanningTreeTrapControl) {
		this.spanningTreeTrapControl = spanningTreeTrapControl;
	}

	public int getDot11SecurityTrapControl() {
		return dot11SecurityTrapControl;
	}
	
	public void setDot11SecurityTrapControl(
			int dot11SecurityTrapControl) {
		this.dot11SecurityTrapControl = dot11SecurityTrapControl;
	}
	
	public int getRogueAutoContainment() {
		return rogueAutoContainment;
	}
	
	public void setRogueAutoContainment(
			int rogueAutoContainment) {
		this.rogueAutoContainment = rogueAutoContainment;
	}
	
	
	/**
	 * Propagates the partition mask through the superclass, sets it on this
	 * object and saves the object.
	 * 
	 * @param mask the partition mask to apply
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException 
	{
		// Runs the superclass propagation first, then stamps the mask on this object.
		super.propagatePartitionMask(mask);
		
		// Setting the mask before the save means the stored copy carries the new mask. Any
		// exception thrown during propagation, setting or saving reaches the caller.
		setPartitionMask(mask);
		
		// and save off
		TrapControlTemplateCG updatedObject = 
				(TrapControlTemplateCG) ObjectManager.getInstance().saveObject(this);
	}
	
	/**
	 * Returning true lets a switch hold only one TrapControl derived from this template, which the
	 * rebuild method below relies on when it fetches a single child.
	 */
	@Override
	public boolean allowedSingleInstanceInContainer() {
		return true;
	}
	
	/**
	 * Refreshes the switch's existing TrapControl child from this template instead of creating a
	 * new one. Unlike buildInstanceForContainer, it does not change the instance's parent, device
	 * address or partition mask.
	 */
	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch parentSwitch)
		throws InternalException, ObjectNotFoundException
	{
		// Looks up the child by the type name "TrapControl", and the cast assumes the returned
		// object is that type.
		TrapControl instance = (TrapControl)
			ConfigurationService.getInstance().getChildObject(parentSwitch, "TrapControl");
		
		instance.setTemplate(this);
		// The instance is marked with compliance state 2 before its settings are overwritten, as
		// in the other two copying methods.
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		// These fifteen copies must match the ones in reApplyTemplateToInstance and
		// buildInstanceForContainer. A new setting needs a field, a getter, a setter, a name
		// constant and a line in all three methods, or instances will silently keep stale values.
		instance.setCellStatusTrapsControl(
				getCellStatusTrapsControl());
		instance.setCellPerformanceTrapsControl(
				getCellPerformanceTrapsControl());
		instance.setVpnTrapsControl(
				getVpnTrapsControl());
		instance.setStationTrapsControl(
				getStationTrapsControl());
		instance.setCellDynamicUpdateTrapsControl(
				getCellDynamicUpdateTrapsControl());
		instance.setRogueAPTrapControl(
				getRogueAPTrapControl());
		instance.setRadiusServerTrapControl(
				getRadiusServerTrapControl());
		instance.setAuthFailureTrapControl(
				getAuthFailureTrapControl());
		instance.setConfigSaveTrapControl(
				getConfigSaveTrapControl());
		instance.setSnmpAuthenticationTrapControl(
				getSnmpAuthenticationTrapControl());
		instance.setLinkUpDownTrapControl(
				getLinkUpDownTrapControl());
		instance.setMultipleUsersTrapControl(
				getMultipleUsersTrapControl());
		instance.setSpanningTreeTrapControl(
				getSpanningTreeTrapControl());
		instance.setDot11SecurityTrapControl(
				getDot11SecurityTrapControl());
		instance.setRogueAutoContainment(
				getRogueAutoContainment());
		
		// move provision state 2 on to 3
		if (instance.getProvisionState() == 2) {
			// Any provision state other than 2 is left as found.
			instance.setProvisionState(3);
		}
		
		// Hands back the modified instance; this method makes no save call.
		return instance;
	}
	
	/**
	 * Performs the same copy as the rebuild method on an instance the caller already holds. A
	 * non-TrapControl argument fails at the cast with ClassCastException.
	 */
	@Override
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
		TrapControl controlInstance = (TrapControl) instance;
		
		// Unlike the other two methods, it does not call setTemplate, so the instance keeps
		// whatever template link it already has.
		controlInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		controlInstance.setCellStatusTrapsControl(
				getCellStatusTrapsControl());
		controlInstance.setCellPerformanceTrapsControl(
				getCellPerformanceTrapsControl());
		controlInstance.setVpnTrapsControl(
				getVpnTrapsControl());
		controlInstance.setStationTrapsControl(
				getStationTrapsControl());
		controlInstance.setCellDynamicUpdateTrapsControl(
				getCellDynamicUpdateTrapsControl());
		controlInstance.setRogueAPTrapControl(
				getRogueAPTrapControl());
		controlInstance.setRadiusServerTrapControl(
				getRadiusServerTrapControl());
		controlInstance.setAuthFailureTrapControl(
				getAuthFailureTrapControl());
		controlInstance.setConfigSaveTrapControl(
				getConfigSaveTrapControl());
		controlInstance.setSnmpAuthenticationTrapControl(
				getSnmpAuthenticationTrapControl());
		controlInstance.setLinkUpDownTrapControl(
				getLinkUpDownTrapControl());
		controlInstance.setMultipleUsersTrapControl(
				getMultipleUsersTrapControl());
		controlInstance.setSpanningTreeTrapControl(
				getSpanningTreeTrapControl());
		controlInstance.setDot11SecurityTrapControl(
				getDot11SecurityTrapControl());
		controlInstance.setRogueAutoContainment(
				getRogueAutoContainment());	
		
		// move provision state 2 on to 3
		if (controlInstance.getProvisionState() == 2) {
			// Only provision state 2 moves to 3, as in the rebuild method.
			controlInstance.setProvisionState(3);
		}
    }
	
	/**
	 * Creates a fresh TrapControl for the given switch, linked to this template, with the switch's
	 * device address and partition mask.
	 */
	@Override
	public TemplateInstance buildInstanceForContainer(Switch parent)
	{
		TrapControl instance = new TrapControl();
		instance.setParent(parent);
		// The device address is copied from the switch at build time. Later changes to the switch
		// do not reach this instance through this method.
		instance.setDeviceIpAddress(parent.getDeviceIpAddress());
		instance.setTemplate(this);
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		
		// take over the partition of the parent switch
		instance.setPartitionMask(parent.getPartitionMask());
		
		instance.setCellStatusTrapsControl(
				getCellStatusTrapsControl());
		instance.setCellPerformanceTrapsControl(
				getCellPerformanceTrapsControl());
		instance.setVpnTrapsControl(
				getVpnTrapsControl());
		instance.setStationTrapsControl(
				getStationTrapsControl());
		instance.setCellDynamicUpdateTrapsControl(
				getCellDynamicUpdateTrapsControl());
		instance.setRogueAPTrapControl(
				getRogueAPTrapControl());
		instance.setRadiusServerTrapControl(
				getRadiusServerTrapControl());
		instance.setAuthFailureTrapControl(
				getAuthFailureTrapControl());
		instance.setConfigSaveTrapControl(
				getConfigSaveTrapControl());
		instance.setSnmpAuthenticationTrapControl(
				getSnmpAuthenticationTrapControl());
		instance.setLinkUpDownTrapControl(
				getLinkUpDownTrapControl());
		instance.setMultipleUsersTrapControl(
				getMultipleUsersTrapControl());
		instance.setSpanningTreeTrapControl(
				getSpanningTreeTrapControl());
		instance.setDot11SecurityTrapControl(
				getDot11SecurityTrapControl());
		instance.setRogueAutoContainment(
				getRogueAutoContainment());	
		
		// The new instance is returned unsaved, and its provision state is never touched here,
		// unlike the two methods that reuse an existing instance.
		return instance;
	}
}
