/*
 * Turns an access point power-over-Ethernet status trap into an NmsEvent and records the reported
 * status on the matching Lrad. computeLockObjects and handleTrap both decode the variable bindings
 * with LradPoeStatusTrapParameters. They find the access point by its name and the sending
 * device's IP through TrapsHelper, using the same TransactionQueryCache. The lock key is the
 * access point's MAC address. handleTrap returns the finished event, or null when the switch, the
 * access point or the status value cannot be resolved.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class LradPoeStatusTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

	/**
	 * This is the only trap type declared. handleTrap checks for the same literal before it builds
	 * an event.
	 */
	private static final String HANDLED_TRAP_TYPES[] = {"LRAD_POE_STATUS"};

	public LradPoeStatusTrapFilter() {
		LradPoeStatusTrapParameters.register();
	}

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * No batch state is created, and handleTrap never reads its batchInfo argument.
     */
    public Object createBatchInfo() {
        return null;
    }

    public boolean isExclusive() {
        return false;
    }

    /**
     * Returns true, paired with computeLockObjects, which supplies the per-access-point lock key.
     */
    public boolean requiresLocks() {
        return true;
    }

    /**
     * Repeats the name and IP lookup that handleTrap does. It returns null when no Lrad matches,
     * so no lock object is offered. Otherwise the result is a one-element list holding the Lrad's
     * MAC address.
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache tqCache, Object batchInfo) throws Exception {

        Vector vbs = pduInfo.getPdu().getVariableBindings();
        LradPoeStatusTrapParameters trapParams = new LradPoeStatusTrapParameters(vbs);
        String lradName = trapParams.getCLApName();

        String switchIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, tqCache);
        Lrad lrad = TrapsHelper.getInstance().getLradByNameAndSwitchIP(lradName, switchIp, tqCache);
        if(lrad == null)
            return null;

        ArrayList<Object> lockColl = new ArrayList<Object>(1);
        lockColl.add(lrad.getMacAddress());
        return lockColl;
    }

	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache tqCache, Object batchInfo) throws Exception {

		// Find the switch on which the trap occurred
		String switchIpAddress = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, tqCache);
		Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(switchIpAddress, tqCache);

        // Construct the event as much as we can before loading the LRAD.
		final NmsEvent event = new NmsEvent();
		// Time, node and generator are filled in first. The event is simply dropped if any later
		// check returns null.
		prepareEmptyEvent(event, switchIpAddress, pduInfo.getReceiveTime());

		//----------------------------------------
		// Remainder of method handles LRAD Traps
		//----------------------------------------

		Vector vbs = pduInfo.getPdu().getVariableBindings();
		LradPoeStatusTrapParameters trapParams = new LradPoeStatusTrapParameters(vbs);
		String lradName = trapParams.getCLApName();
        int poeStatus = trapParams.getCLApPowerStatus();

		Lrad lrad = TrapsHelper.getInstance().getLradByNameAndSwitchIP(lradName, switchIpAddress, tqCache);

		// Both are required: the switch name goes into the message text, and the Lrad receives the
		// new status.
		if (sw == null || lrad == null) {
			return null;
		}

		// setPoeStatus runs before poeStatus is checked against the known codes. An unknown code
		// is therefore still stored on the Lrad, even though no event is returned.
		if (trapType.equals("LRAD_POE_STATUS")) {
			// Save off the new power status for the Lrad
			lrad.setPoeStatus(poeStatus);

			event.setEventType("LRAD_POE_STATUS");
			event.setCategory(CategoryMap.getInstance().getCategory("LRAD_POE_STATUS"));
			// Appending the Lrad's external key gives each access point its own entity string for
			// this event type.
			event.setEntity("LRAD_POE_STATUS_" + lrad.getExternalKey());
			event.setSeverity(SeverityMap.getInstance().getSeverity("LRAD_POE_STATUS"));
			event.setSourceDisplayName(lrad.getObjectName());
			event.setSource(lrad.getExternalKey());

			// 1 = low power, 2 = 15.4 W, 3 = 16.8 W
			String localizedPowerStatus = "";
			// Codes 1, 2 and 3 pick a localized power label. Any other code, for example 0 or 4,
			// returns null after the status has already been saved.
			if(poeStatus == 1)
				localizedPowerStatus = ResourceSupportUtil.getString("AlertMessage", "POE_STATUS_LOW");
			else if(poeStatus == 2)
				localizedPowerStatus = ResourceSupportUtil.getString("AlertMessage", "POE_STATUS_154"); 
			else if(poeStatus == 3)
				localizedPowerStatus = ResourceSupportUtil.getString("AlertMessage", "POE_STATUS_168");
			else
				return null;			
			// The message takes the access point name, switch name and power label in that order.
			// The help text takes the switch name first, then the access point name.
			String msg = createEventMsg("AlertMessage", "LRAD_POE_STATUS", new Object[]{
				lradName, sw.getSwitchName(), localizedPowerStatus
			});
			String help = createEventMsg("AlertHelp", "LRAD_POE_STATUS", new Object[] {
				sw.getSwitchName(), lradName
			});
			event.setText(msg);
			event.setHelp(help);
			return event;
		}
		else {
			AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Unknown trap in LradPoeStatusTrapFilter, not creating a null event");
			return null;
		}
	}

	private String createEventMsg(String resBundle, String key, Object[] params) {
		return ResourceSupportUtil.getFormattedString(resBundle, key, params);
	}

	/**
	 * Sets only the receive time, the device IP as node, and a fixed generator label. All other
	 * fields are left for handleTrap.
	 */
	private void prepareEmptyEvent(NmsEvent event, String ipAddress, long receiveTime) {
		event.setEventTime(receiveTime);
		event.setNode(ipAddress);
		event.setGeneratedBy("Controller");
	}

}
