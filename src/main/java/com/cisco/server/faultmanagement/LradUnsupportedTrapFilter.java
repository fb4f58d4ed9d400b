/*
 * Turns the LRAD_UNSUPPORTED trap into an NmsEvent raised against the controller that sent it.
 * handleTrap fills the common fields, then reads the AP name and association failure reason from
 * the trap bindings through LradUnsupportedTrapParameters. It looks up the Switch by the sender's
 * IP and drops the trap if none is found. Source, entity and partition mask all come from the
 * controller rather than the AP. The localized text names the AP, the switch and a reason chosen
 * from the failure code.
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
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * Extracts LradUnsupported information from traps and creates NMS events for these traps.
 */
public class LradUnsupportedTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    private static final String[] HANDLED_TRAP_TYPES = { "LRAD_UNSUPPORTED" };

    public LradUnsupportedTrapFilter() {
        // Registers the parameter definitions once per filter instance, before handleTrap wraps
        // any trap bindings.
        LradUnsupportedTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {

        return HANDLED_TRAP_TYPES;
    }

    public Object createBatchInfo() {

        return null;
    }

    public boolean isExclusive() {

        return false;
    }

    /**
     * no need for lock
     * 
     * @return false;
     */
    public boolean requiresLocks() {

        return false;
    }

    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pdu, TransactionQueryCache txCache,
            Object batchInfo) throws Exception {

        return null;
    }

    public Object handleTrap(String trapType, ReceivedPDUInfo trapInfo, TransactionQueryCache txCache, Object batchInfo)
            throws Exception {

        NmsEvent event = new NmsEvent();

        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trapInfo, txCache);

        // The common fields are set before the Switch lookup. An event dropped for an unknown
        // switch is discarded even though it is partly filled.
        prepareEmptyEvent(event, deviceIP, trapInfo.getReceiveTime());

        Vector vbs = trapInfo.getPdu().getVariableBindings();

        LradUnsupportedTrapParameters lradUnsupportedParams = new LradUnsupportedTrapParameters(vbs);

        String apName = lradUnsupportedParams.getCLApName();
        int clApAssocFailureReason = lradUnsupportedParams.getCLApAssocFailureReason();

        // The alarm belongs to the controller, found by the sender IP, not to the AP named in the
        // trap.
        Switch switchObj = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIP, txCache);
        if (switchObj == null) {
            return null;
        }

        event.setSource(deviceIP);
        event.setPartitionMask(switchObj.getPartitionMask());

        if (trapType.equals("LRAD_UNSUPPORTED")) {

            event.setEventType("LRAD_UNSUPPORTED");

            event.setCategory(CategoryMap.getInstance().getCategory("LRAD_UNSUPPORTED"));
            event.setEntity("LRAD_UNSUPPORTED_" + deviceIP);
            event.setSeverity(SeverityMap.getInstance().getSeverity("LRAD_UNSUPPORTED"));
            event.setType("LRAD_UNSUPPORTED");
            event.setSourceDisplayName(switchObj.getObjectName());

            String clApDownReasonStr = "";
            // Only failure reason 2 has its own text, and any other value yields Unknown. Both are
            // fixed English strings rather than resource lookups.
            switch (clApAssocFailureReason) {
                case 2:
                    clApDownReasonStr = "This AP is not supported on this controller";
                    break;

                default:
                    clApDownReasonStr = "Unknown";
                    break;
            }

            String eventMessage = createEventMsg("AlertMessage", "LRAD_UNSUPPORTED", new Object[] { apName,
                    switchObj.getSwitchName(), clApDownReasonStr });
            // The help text takes no arguments, so it is the same for every AP and controller.
            String eventHelp = createEventMsg("AlertHelp", "LRAD_UNSUPPORTED", new Object[] {});
            event.setText(eventMessage);
            event.setHelp(eventHelp);
        } else {
            // Reached only when trapType is not LRAD_UNSUPPORTED. A trace is logged and no event
            // is returned.
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                    "Unknown trap in LradUnsupportedTrapFilter, not creating a null event");
            return null;
        }

        return event;
    }

    /**
     * Build a formatted alert text.
     * 
     * @param category
     *            AlertMessage | AlertHelp
     * @param key
     *            Alert Message key
     * @param args
     *            Alert Message arguments
     * @return the formatted text
     */
    private String createEventMsg(String category, String key, Object[] args) {

        // Passes category, key and arguments through unchanged to
        // ResourceSupportUtil.getFormattedString.
        return ResourceSupportUtil.getFormattedString(category, key, args);
    }

    /**
     * Fill in the common fields of an NMS event.
     * 
     * @param event
     *            NmsEvent instance to be modified
     * @param deviceIP
     *            IP address of the device that sent the trap
     * @param trapReceivedTime
     *            Received time of Trap
     */
    private void prepareEmptyEvent(NmsEvent event, String deviceIP, long trapReceivedTime) {

        event.setEventTime(trapReceivedTime);
        event.setNode(deviceIP);
        event.setGeneratedBy("Controller");
    }

}
