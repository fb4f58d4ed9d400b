/*
 * Turns an invalid-radio trap into an NmsEvent about one access-point radio. handleTrap resolves
 * the device IP, stamps time, node and generator on a fresh event, and parses the PDU bindings
 * through InvalidRadioTrapParameters. It then looks up the radio by AP MAC address and slot. If no
 * radio matches, or the trap type is not INVALID_RADIO, it returns null and no event results.
 * Otherwise category, severity, entity and localized text are filled from lookup maps and resource
 * bundles keyed by the trap type.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;


public class InvalidRadioTrapFilter implements TrapFilter, TrapConstants, SeverityConstants { 
	
	/**
	 * The single trap type this filter declares. handleTrap tests the same literal again before
	 * building the event.
	 */
	private static final String[] HANDLED_TRAP_TYPES = {  "INVALID_RADIO" };

	
	public InvalidRadioTrapFilter() {
		// Registers the parameter class at construction, before any handleTrap call parses
		// bindings with it.
		InvalidRadioTrapParameters.register();
	}
	
	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	/**
	 * No batch state, no locks and no lock objects are returned, so every trap is handled on its
	 * own.
	 */
	public Object createBatchInfo() {
		return null;
	}

	public boolean requiresLocks() {
		return false;
	}
	
	public boolean isExclusive() {
		return false;
	}
	
	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache transactionContext, Object batchState) throws Exception {
		return null;
	}
	
  public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache transactionContext, Object batchState) throws Exception {
		NmsEvent nmsEvent = new NmsEvent();
		
		// Obtain the IP address of the device.
		String deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, transactionContext);
		// prepare an empty event with mandatory attributes set
		prepareEmptyEvent(nmsEvent, deviceIp, pduInfo.getReceiveTime());
		
		Vector vbs = pduInfo.getPdu().getVariableBindings();
		
		InvalidRadioTrapParameters params = new InvalidRadioTrapParameters(vbs);

		int slotId = params.getBsnAPIfSlotId();
		int rogueRadioType = params.getBsnAPInvalidRadioType();
		String apDot3MacAddress = params.getBsnAPDot3MacAddress();
		
		// Get the radio object based on the ifSlotId and radio mac addresss from
		// the trap.
		LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(apDot3MacAddress, slotId, transactionContext);
		// Traps whose MAC address and slot match no known radio produce no event.
		if(lradIf == null) {
			return null;
		}
		String sourceId = lradIf.getExternalKey();
		nmsEvent.setSource(sourceId);
		
		String ifTypeStr = determineLradIfTypeString(lradIf.getIfType());
		if(trapType.equals("INVALID_RADIO")) {
			nmsEvent.setCategory(CategoryMap.getInstance().getCategory("INVALID_RADIO"));
			// The entity is the prefix followed by the radio's external key, so every trap for the
			// same radio yields the same entity string.
			nmsEvent.setEntity("INVALID_RADIO_" + sourceId);
			nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("INVALID_RADIO"));
			nmsEvent.setType("INVALID_RADIO");
      nmsEvent.setSourceDisplayName(lradIf.getObjectName());
			
			// create the alert and help messages
			String msg = createEventMsg("AlertMessage", "INVALID_RADIO", new Object[] { lradIf.getLradIfName(),
					                                                     ifTypeStr,
			                                                         deviceIp,
			                                                         getReasonString(rogueRadioType)
			                                                        });
	    String help = createEventMsg("AlertHelp", "INVALID_RADIO", new Object[] {});
	    nmsEvent.setText(msg);
	    nmsEvent.setHelp(help);
	    
		} else {
			// Should never happen
			AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Unknown trap in InvalidRadioTrapFilter, not creating a null event");
			return null;
		}
		
		// The event inherits the radio's partition mask, not one taken from the device.
		nmsEvent.setPartitionMask(lradIf.getPartitionMask());
		return nmsEvent;
	}
  
	/**
	 * Every input, 0 or otherwise, reaches the same resource key, so the reason text never varies
	 * with the radio type in the trap.
	 */
	private String getReasonString(int input) {
	  switch (input) {
		  case 0:
      default:
        return ResourceSupportUtil.getString("managedobj", "invalidRadioReason.enum.0");
	  }
	}
	
  private String createEventMsg(String prefix, String filterName, Object[] args) {
    return ResourceSupportUtil.getFormattedString(prefix, filterName, args);
  }
  
  /**
   * Starts from 802.11a, so any code other than 1 or 4 also reads as 802.11a. For example, 1 gives
   * 802.11b/g, 4 gives UWB, and 3 gives 802.11a.
   */
  public String determineLradIfTypeString(int ifType) {
  	String typeStr = "802.11a";
		if(ifType == 2) {
			typeStr = "802.11a";
		} else if(ifType == 1) {
			typeStr = "802.11b/g";
		} else if(ifType == 4) {
			typeStr = "UWB";
		}
		return typeStr;
  }
	
  /**
   *  prepares an empty event. It sets the mandatory attributes: event time, node
   *  and the generating component.
   *  
   * @param event
   * @param deviceIp
   * @param eventTime
   */
  private void prepareEmptyEvent(NmsEvent event, String deviceIp, long eventTime) {
		event.setEventTime(eventTime);
		event.setNode(deviceIp);
		event.setGeneratedBy("Controller");
  }
}
