package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * This class handles the Lrad Crash trap
 */
public class LradCrashTrapFilter implements TrapFilter, TrapConstants,
        SeverityConstants {

    /**
     * This trap will be filtered through this
     * filter.
     */
    private static final String[] HANDLED_TRAP_TYPES = {
        "LRAD_CRASH"
    };

    /**
     * Instance constructor.
     */
    public LradCrashTrapFilter() {
        LradCrashTrapParameters.register();
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#getHandledTrapTypes()
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#createBatchInfo()
     */
    public Object createBatchInfo() {
        // No batch info is needed
        return null;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#isExclusive()
     */
    public boolean isExclusive() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#requiresLocks()
     */
    public boolean requiresLocks() {
        // This trap doesn't need any locks.
        return false;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo,
     * com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo ri,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        // No locks are needed.
        return null;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#handleTrap(java.lang.String, com.cisco.server.events.ReceivedPDUInfo,
     * com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo ri,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        NmsEvent event = new NmsEvent();
        String senderIP = TrapsHelper.getInstance()
                .getDeviceIpFromTrapInfo(ri, cache);
        // Common fields are set before the AP lookup. If no AP is found, the event is discarded.
        prepareEmptyEvent(event, senderIP, ri.getReceiveTime());
        Vector pdu = ri.getPdu().getVariableBindings();
        LradCrashTrapParameters trapData = new LradCrashTrapParameters(pdu);
        String lradApName = trapData.getCLApName();
        Lrad lrad = null;

        lrad = TrapsHelper.getInstance().getLradByNameAndSwitchIP(lradApName,
                senderIP, cache);
        // The trap carries the AP name, so the Lrad is looked up by name and switch IP.
        if (lrad == null) {
            // No event is produced for an AP name unknown under this controller.
            return null;
        }

        // The MAC comes from the stored AP, not the trap. It sets the source and the entity, for
        // example "LRAD_CRASH_" followed by the MAC.
        String lradMacAddr = lrad.getMacAddress();
        // the AP MAC address is the event source
        event.setSource(lradMacAddr);


        // Only LRAD_CRASH is registered, so the else branch covers any other type passed in.
        if (trapType.equals("LRAD_CRASH")) {
            event.setEventType("LRAD_CRASH");
            event.setCategory(CategoryMap.getInstance().getCategory(
                    "LRAD_CRASH"));
            event.setEntity("LRAD_CRASH_" + lradMacAddr);
            event.setSeverity(SeverityMap.getInstance().getSeverity(
                    "LRAD_CRASH"));
            event.setType("LRAD_CRASH");
            event.setSourceDisplayName(lrad.getObjectName());
            // The message takes the AP name and the sender IP. The help text takes no arguments.
            String msg = createEventMsg("AlertMessage",
                    "LRAD_CRASH", new Object[]{lrad
                        .getLradName(), senderIP});
            String help = createEventMsg("AlertHelp",
                    "LRAD_CRASH", new Object[0]);

            event.setText(msg);
            event.setHelp(help);
            // The event inherits the AP's partition mask.
            event.setPartitionMask(lrad.getPartitionMask());

        } else {
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                    "Unknown trap in LradCrashTrapFilter, not creating a null event");
            return null;
        }
        return event;
    }

    /**
     * Creates the event messages by using the given bundle and message key.
     *
     * @param bundle		the event resource bundle name
     * @param messageKey	the message key
     * @param objs			object array
     * @return the formatted message
     */
    private String createEventMsg(String bundle, String messageKey,
            Object[] objs) {
        return ResourceSupportUtil.getFormattedString(bundle, messageKey, objs);
    }


    /**
     * populates the event fields common to all Lrad traps
     */
    private void prepareEmptyEvent(NmsEvent nmsEv, String senderIP, long recvTime) {
        nmsEv.setEventTime(recvTime);
        nmsEv.setNode(senderIP);
        nmsEv.setGeneratedBy("Controller");
    }
}
