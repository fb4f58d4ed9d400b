/*
 * Builds an IdrSecurityEvent from each SI_SECURITY_TRAPS trap without batch state or locks.
 * handleTrap parses the trap's variable bindings, copies the interferer details into the event,
 * chooses a raise or clear severity from the alarm-clear value, and looks up the sending
 * controller and the reporting AP interface only to make the text readable. The helper methods
 * turn the interferer device type and the affected-channel bit mask into display strings from two
 * resource bundles loaded once per class; an unknown device type or band falls back to default
 * texts.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.events.IdrSecurityEvent;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A TrapFilter for handling IDR Security traps.
 * 
 */
public class IdrSecurityTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

	/**
	 * Both bundles are loaded when the class is initialised; ResourceBundle.getBundle throws
	 * MissingResourceException if one is absent, so the class would then fail to initialise.
	 */
	private final static ResourceBundle CLEAN_AIR_RESOURCES = ResourceBundle.getBundle("com.cisco.server.resources.CleanAirEventResources");
	private final static ResourceBundle METADATA_RESOURCES = ResourceBundle.getBundle("com.cisco.server.resources.MetadataResources");
	/**
	 * Only one trap type; handleTrap still takes severity and category from the maps by whatever
	 * trapType it is given.
	 */
	private final static String[] HANDLED_TRAP_TYPES = { "SI_SECURITY_TRAPS"};

	// Register parameter class
	public IdrSecurityTrapFilter() {
		// Runs in the constructor, so it precedes any IdrSecurityTrapParameters this instance
		// builds from a trap.
		IdrSecurityTrapParameters.register();
	}
	
	/**
     * Returns the trap types handled by this filter.
     *
     * @return the trap types handled by this filter
	 */
	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	/**
	 * No locks are named, consistent with requiresLocks returning false.
	 */
	public Collection<Object> computeLockObjects(String trapType, 
												 ReceivedPDUInfo pduInfo, 
												 TransactionQueryCache tqc, 
												 Object batchInfo) throws Exception { 
		return null;		
	}
	
	/**
	 * No batch state is kept; handleTrap never reads batchInfo, so the null is never dereferenced.
	 */
	public Object createBatchInfo() { 
		return null;
	}
	
	/**
     * Handles IDR security traps.
     *
     * @return the IdrSecurityEvent
	 */
	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache tqc, Object batchInfo) throws Exception {
        // Every call returns a new event; the controller and AP interface lookups may find nothing
        // without stopping it.
        AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Entering IdrSecurityFilter.handleTrap() for: ", trapType);
        
		String senderIPAddr = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, tqc);
		AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Processing Trap Type for: ", trapType, " from controller: ", senderIPAddr);
        
		// May be null; it is used only in the generatedBy text, where the switch name is then left
		// out.
		Switch controller = TrapsHelper.getInstance().getSwitchByIpAddress(senderIPAddr, tqc);
		Vector vbs = pduInfo.getPdu().getVariableBindings();
		IdrSecurityTrapParameters idrSecurityTrapParams = new IdrSecurityTrapParameters(vbs);
		IdrSecurityEvent event = new IdrSecurityEvent( );
		
		event.setEventTime( pduInfo.getReceiveTime() );
		event.setSource(senderIPAddr);
		event.setCategory(CategoryMap.getInstance().getCategory(trapType));
		event.setEventType(trapType);
		event.setType(trapType);
		event.setNode(senderIPAddr);
		// The entity joins sender IP, AP MAC, slot and IDR device id, e.g.
		// SI_IDR_SECURITY_ALERT_<ip>_<mac>_1_<device id>, so raise and clear traps for the same
		// interferer on the same radio get the same entity.
		event.setEntity("SI_IDR_SECURITY_ALERT_" + senderIPAddr + "_" + idrSecurityTrapParams.getCLApSysMacAddress() + "_" + idrSecurityTrapParams.getCLApDot11IfSlotId() + "_" + idrSecurityTrapParams.getCLSiIdrDeviceId() );
		event.setApSysMacAddress(idrSecurityTrapParams.getCLApSysMacAddress());
		event.setApDot11IfSlotId(idrSecurityTrapParams.getCLApDot11IfSlotId());
		event.setIdrAffectedChannels(idrSecurityTrapParams.getCLSiIdrAffectedChannels());
		event.setIdrClusterId(idrSecurityTrapParams.getCLSiIdrClusterId());
		event.setIdrDeviceId(idrSecurityTrapParams.getCLSiIdrDeviceId());
		event.setIdrDeviceType(idrSecurityTrapParams.getCLSiIdrDeviceType());
		// These values are copied from the trap unchanged; the slot id is narrowed from long to
		// int only for the interface lookup below.
		event.setIdrSeverity(idrSecurityTrapParams.getCLSiIdrSeverity());
        
		// determine if the event is a create or clear alert and set sev and type accordingly
		String bundleKey = "";
		// Exactly 1 gives a raised alert with the mapped severity and the SI_SECURITY_TRAPS texts;
		// any other value gives SEVERITY_CLEAR and the _CLEAR texts.
		if(idrSecurityTrapParams.getCLSiAlarmClear() == 1){
			event.setSeverity(SeverityMap.getInstance().getSeverity(trapType));
			bundleKey = "SI_SECURITY_TRAPS";
		} else { 
			event.setSeverity(SEVERITY_CLEAR);
			bundleKey = "SI_SECURITY_TRAPS_CLEAR";
		}
		
		// convert the slot id to int
		int tmpDot11IfSlot = (new Long(event.getApDot11IfSlotId())).intValue(); 
		
		// get the lrad associated with this alert
		QueryCriteria qc = new QueryCriteria(LradIf.class).setExpression(Exprs.eq("macAddress",event.getApSysMacAddress()).and(Exprs.eq("slotId", new Integer(tmpDot11IfSlot))));
		// The interface is found by AP MAC address and slot id; it only feeds the display name and
		// the channel text.
		LradIf myLrad = null;
		try {
			myLrad = (LradIf)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
		} catch (ObjectNotFoundException e) {
			// No interface record: the channel text falls back to unknown.
		}
		
		// set the general message string values.
		event.setGeneratedBy("Controller " + (controller != null ? controller.getSwitchName() + "/" : "") + senderIPAddr);
		// With an interface record the display name is its AP name and interface type, as "AP
		// <name>, Interface <type>"; without one only the AP MAC is shown.
		event.setSourceDisplayName(myLrad != null ? "AP "+myLrad.getLradIfName() + ", Interface "+ myLrad.getIfTypeString() : "AP "+event.getApSysMacAddress());
		// Text and help use the same three arguments, device type name, affected channels and IDR
		// severity, under the same bundle key in different bundles.
		event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", bundleKey, new Object[] {getDeviceTypeName(event.getIdrDeviceType()), getAffectedChannelsString(event.getIdrAffectedChannels(), myLrad), event.getIdrSeverity()}));
		event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", bundleKey, new Object[] {getDeviceTypeName(event.getIdrDeviceType()), getAffectedChannelsString(event.getIdrAffectedChannels(), myLrad), event.getIdrSeverity()}));
		return event;
	}
	
	
	public boolean isExclusive() {
		return false;
	}
	
	/**
	 * No locks are requested, so computeLockObjects returns null.
	 */
	public boolean requiresLocks() {
		return false;
	}
	
	/**
	 * Returns the Device Type name from resource bundle
	 * 
	 * @param deviceType IDR device type
	 * @return String to be placed into message
	 */
	public String getDeviceTypeName( long deviceType){
		
		// Example: device type 7 gives key spectrum.interferer.7Title; containsKey is checked
		// first because getString throws MissingResourceException for an absent key.
		String resourceName = "spectrum.interferer." + deviceType + "Title";
		String strDevice = CLEAN_AIR_RESOURCES.containsKey(resourceName) ? CLEAN_AIR_RESOURCES.getString(resourceName) : null;
				
		// Both an absent key and an empty value fall back to the device-type-0 text; that key must
		// exist, or getString throws.
		if(strDevice == null || strDevice.length() == 0){			
			//default return value
			strDevice = CLEAN_AIR_RESOURCES.getString("spectrum.interferer.0Title");
			
		}
		return strDevice;
		
	}
	

	/**
	 * Returns the affected channels variable
	 * 
	 * @param mask the channel mask
	 * @return String to be placed into the message
     */
	public String getAffectedChannelsString(long mask, LradIf myLrad) {
		
		// Chooses the channel table by interface type: 1 uses the 2.4 GHz bit layout, 2 the 5 GHz
		// layout, while a zero mask, a missing interface or any other type gives the
		// unknown-channel text. A nonzero mask whose set bits all lie outside the chosen table
		// yields an empty string, not the unknown text.
		String strChannelMask = "";
		
		if(mask == 0 || myLrad == null){
			strChannelMask = METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_Unknown");;
		}
		else if(myLrad.getIfType() == 1){			
			strChannelMask = getRadioBandDot11n_2_4Channels(mask);
		}
		else if(myLrad.getIfType() == 2){
			strChannelMask = getRadioBandDot11n_5Channels(mask);
				
		}
		else{
			strChannelMask = METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_Unknown");;
		}
			
		return strChannelMask;
	}

	
	/** 
	 * Returns a comma separated list of 2.4 GHz channels found in the channelMask.
	 *
	 * @param channelMask a Dot11nChannelMask
	 * @return a comma separated list of 2.4 GHz channels found in the channelMask
	 */
	public String getRadioBandDot11n_2_4Channels(long channelMask) {

		// Bits 0 to 13 map to channels 1 to 14 in order; e.g. mask 0x21 sets bits 0 and 5, giving
		// the ch_1 and ch_6 texts joined by ", ". Higher bits are ignored.
		StringBuffer strBuf = new StringBuffer();

		// check for 2.4GHz channels 1 through 14
		if ((channelMask & 0x1L) == 0x1L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_1"));
		if ((channelMask & 0x2L) == 0x2L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_2"));
		if ((channelMask & 0x4L) == 0x4L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_3"));
		if ((channelMask & 0x8L) == 0x8L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_4"));
		if ((channelMask & 0x10L) == 0x10L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_5"));
		if ((channelMask & 0x20L) == 0x20L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_6"));
		if ((channelMask & 0x40L) == 0x40L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_7"));
		if ((channelMask & 0x80L) == 0x80L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_8"));
		if ((channelMask & 0x100L) == 0x100L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_9"));
		if ((channelMask & 0x200L) == 0x200L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_10"));
		if ((channelMask & 0x400L) == 0x400L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_11"));
		if ((channelMask & 0x800L) == 0x800L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_12"));
		if ((channelMask & 0x1000L) == 0x1000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_13"));
		if ((channelMask & 0x2000L) == 0x2000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_14"));

		// Empty when none of bits 0 to 13 is set.
		return strBuf.toString();
	}	
	
	
	/** 
	 * Returns a comma separated list of 5GHz channels found in the channelMask.
	 *
	 * @param channelMask a Dot11nChannelMask
	 * @return a comma separated list of 5 GHz channels found in the channelMask
	 */
	public String getRadioBandDot11n_5Channels(long channelMask) { 

		// Bits 0 to 23 map, in order, to the 24 channels from ch_36 to ch_165 below; e.g. mask
		// 0x80001 sets bit 0 (ch_36) and bit 19 (ch_149). Higher bits are ignored.
		StringBuffer strBuf = new StringBuffer();

		// check for 5GHz channels 36 through 165
		if ((channelMask & 0x1L) == 0x1L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_36"));
		if ((channelMask & 0x2L) == 0x2L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_40"));
		if ((channelMask & 0x4L) == 0x4L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_44"));
		if ((channelMask & 0x8L) == 0x8L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_48"));
		if ((channelMask & 0x10L) == 0x10L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_52"));
		if ((channelMask & 0x20L) == 0x20L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_56"));
		if ((channelMask & 0x40L) == 0x40L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_60"));
		if ((channelMask & 0x80L) == 0x80L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_64"));
		if ((channelMask & 0x100L) == 0x100L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_100"));
		if ((channelMask & 0x200L) == 0x200L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_104"));
		if ((channelMask & 0x400L) == 0x400L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_108"));
		if ((channelMask & 0x800L) == 0x800L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_112"));
		if ((channelMask & 0x1000L) == 0x1000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_116"));
		if ((channelMask & 0x2000L) == 0x2000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_120"));
		if ((channelMask & 0x4000L) == 0x4000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_124"));
		if ((channelMask & 0x8000L) == 0x8000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_128"));
		if ((channelMask & 0x10000L) == 0x10000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_132"));
		if ((channelMask & 0x20000L) == 0x20000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_136"));
		if ((channelMask & 0x40000L) == 0x40000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_140"));
		if ((channelMask & 0x80000L) == 0x80000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_149"));
		if ((channelMask & 0x100000L) == 0x100000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_153"));
		if ((channelMask & 0x200000L) == 0x200000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_157"));
		if ((channelMask & 0x400000L) == 0x400000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_161"));
		if ((channelMask & 0x800000L) == 0x800000L ) appendChannel(strBuf, METADATA_RESOURCES.getString("interfererDeviceReportForm.ch_165"));		
		// Empty when none of bits 0 to 23 is set.
		return strBuf.toString();
	}

	
	/** 
	 * Utility method for adding a channel to the StringBuffer.
	 *
	 * @param strBuf the channel list as a StringBuffer
	 * @param channel the channel number to be added
	 */
	public void appendChannel(StringBuffer strBuf, String channel) {
		
		// The separator goes only before the second and later entries, so the result never starts
		// with ", " and stays empty when nothing was appended.
		if (strBuf.length() == 0) {
			strBuf.append(channel);
		} else {
			strBuf.append(", ");
			strBuf.append(channel);
		}
	}
	
			
}
