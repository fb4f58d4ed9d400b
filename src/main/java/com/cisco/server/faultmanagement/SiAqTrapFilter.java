/*
 * Builds a SiAqEvent from an SI_AQ_TRAPS trap. The trap bindings are decoded through
 * SiAqTrapParameters, which the constructor registers. The code resolves the sending controller
 * and sets the AP MAC, slot, channel, index and threshold fields. It picks the message key and
 * stored index according to whether the raw index is a DFS radar value, and sets severity from the
 * alarm-clear flag. Finally it looks up the AP radio by MAC and slot to build a display name, and
 * returns the event for every trap, with no locks or batch state.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.GlobalConstants;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.events.SiAqEvent;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class SiAqTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {
	private static final String[] HANDLED_TRAP_TYPES = { "SI_AQ_TRAPS" };

	public SiAqTrapFilter() {
		SiAqTrapParameters.register();
	}

	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
		return null;
	}

	public Object createBatchInfo() {
		return null;
	}

	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
		AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Entering SiAqFilter.handleTrap() for: ", trapType);
		String controllerIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, attrCache);
		AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Processing Trap Type for: ", trapType, " from controller: ", controllerIP);
		Vector operatorSuppliedParams = pduInfo.getPdu().getVariableBindings();
		SiAqTrapParameters siAqParams = new SiAqTrapParameters(operatorSuppliedParams);
		// May be null. It only changes the generatedBy text and does not stop the event.
		Switch controller = TrapsHelper.getInstance().getSwitchByIpAddress(controllerIP, attrCache);
		SiAqEvent siAqEvent = new SiAqEvent();
		siAqEvent.setEventTime(pduInfo.getReceiveTime());
		siAqEvent.setSource(controllerIP);
		siAqEvent.setCategory(CategoryMap.getInstance().getCategory(trapType));
		siAqEvent.setEventType(trapType);
		siAqEvent.setType(trapType);
		siAqEvent.setNode(controllerIP);
		// Entity is "SI_AQ_ALERT_<controller IP>_<AP MAC>_<slot>_<channel>", so each channel on
		// each radio of an AP is tracked as a separate entity.
		siAqEvent.setEntity("SI_AQ_ALERT_" + controllerIP + "_" + siAqParams.getCLApSysMacAddress() + "_" + siAqParams.getCLApDot11IfSlotId() + "_" + siAqParams.getCLSiAqChannelNumber());
		siAqEvent.setApSysMacAddress(siAqParams.getCLApSysMacAddress());
		siAqEvent.setSiAqChannelNumber(siAqParams.getCLSiAqChannelNumber());
		String prop = "SI_AQ_TRAPS";
		// A DFS radar index is stored as 0 and switches the message key to SI_AQ_DFS_TRAP. The raw
		// index is still kept in the next field.
		if (GlobalConstants.isDFS_Radar(siAqParams.getCLSiAqIndex())) {
			siAqEvent.setSiAqIndex(0);
			prop = "SI_AQ_DFS_TRAP";
		} else {
			 siAqEvent.setSiAqIndex(siAqParams.getCLSiAqIndex());
		}
		siAqEvent.setRawSiAqIndex(siAqParams.getCLSiAqIndex());
		siAqEvent.setApDot11IfSlotId(siAqParams.getCLApDot11IfSlotId());
		siAqEvent.setSiD11AqiTrapThreshold(siAqParams.getCLSiD11AqiTrapThreshold());
		// A flag value of exactly 1 uses the severity mapped for the trap type, and every other
		// value gives SEVERITY_CLEAR.
		if (siAqParams.getCLSiAlarmClear() == 1) {
			siAqEvent.setSeverity(SeverityMap.getInstance().getSeverity(trapType));
		} else{
			siAqEvent.setSeverity(SEVERITY_CLEAR);
		}
		
		// The slot ID is narrowed from long to int because the query compares it against an
		// Integer.
		int slotIdValue = new Long(siAqEvent.getApDot11IfSlotId()).intValue();
		QueryCriteria criteria = new QueryCriteria(LradIf.class)
				.setExpression(Exprs.eq("macAddress", siAqEvent.getApSysMacAddress())
				.and(Exprs.eq("slotId", new Integer(slotIdValue))));

		LradIf radio = null;
		try {
			radio = (LradIf) ConfigurationService.getInstance().getObjectByKeyQuery(criteria);
		} catch (ObjectNotFoundException e) {
			// No radio record: the event goes on without the AP's display name.
		}
		// Yields "Controller <name>/<ip>" for a discovered controller, or "Controller <ip>"
		// otherwise.
		siAqEvent.setGeneratedBy("Controller " + (controller != null ? controller.getSwitchName() + "/" : "") + controllerIP);

		// Without a matching radio, sourceDisplayName is left unset.
		if (radio != null) {
			siAqEvent.setSourceDisplayName("AP " + radio.getLradIfName() + ", Interface " + radio.getIfTypeString());
		}
		// Text and help both take channel, stored index and threshold under the chosen key, so DFS
		// alerts show index 0.
		siAqEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", prop, new Object[] { siAqEvent.getSiAqChannelNumber(), siAqEvent.getSiAqIndex(), siAqEvent.getSiD11AqiTrapThreshold() }));
		siAqEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", prop, new Object[] { siAqEvent.getSiAqChannelNumber(), siAqEvent.getSiAqIndex(), siAqEvent.getSiD11AqiTrapThreshold() }));
		return siAqEvent;
	}

	public boolean isExclusive() {
		return false;
	}

	public boolean requiresLocks() {
		return false;
	}
}
