package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * LradIfFailureTrapFilter handles radio card TX and RX failure traps
 * and their clear traps.
 */
public class LradIfFailureTrapFilter implements TrapFilter,
        TrapConstants, SeverityConstants {
    /**
     * The following traps will be filtered through this filter.
     */
    private final static String[] HANDLED_TRAP_TYPES = {
        "RADIOCARD_TX_FAILURE",
        "RADIOCARD_RX_FAILURE",
        "RADIOCARD_TX_FAILURE_CLEAR",
        "RADIOCARD_RX_FAILURE_CLEAR",
    };

    /**
     * Instance constructor.
     */
    public LradIfFailureTrapFilter() {
        LradIfFailureTrapParameters.register();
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
        // A fresh MyInfo per batch. computeLockObjects fills it and handleTrap reads it, so both
        // calls must get the same instance.
        return new MyInfo();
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
        return true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo,
     * com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo ri,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        MyInfo myInfo = (MyInfo) batchInfo;
        Vector pdu = ri.getPdu().getVariableBindings();
        LradIfFailureTrapParameters trapData = new LradIfFailureTrapParameters(pdu);

        // Extract values from the wrapped trap
        myInfo.setLradIfMacAddr(trapData.getBsnAPDot3MacAddress());
        // The varbinds are parsed only here. handleTrap uses these stored values.
        myInfo.setLradIfSlotId(trapData.getBsnAPIfSlotId());
        myInfo.setLradIfType(trapData.getBsnAPIfType());

        // Set the needed locks
        Collection lockObjects = new ArrayList(2);
        String lradIfMacAddr = myInfo.getLradIfMacAddr();
        // A missing MAC does not abort, unlike in the association filter. Only the shared lock is
        // taken, and handleTrap still looks up the radio with a null MAC.
        if (lradIfMacAddr != null) {
            lockObjects.add(lradIfMacAddr);
        }
        // This lock name is shared with LradAssociateDisassociateTrapFilter.
        lockObjects.add("apStatusUpdateLock");
        return lockObjects;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.events.TrapFilter#handleTrap(java.lang.String, com.cisco.server.events.ReceivedPDUInfo,
     * com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo ri,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        MyInfo myInfo = (MyInfo) batchInfo;

        // Extract values from the wrapped trap
        String lradIfMacAddr = myInfo.getLradIfMacAddr();
        // If computeLockObjects never set them, MyInfo defaults give slot -1 and type 1.
        int lradIfSlotId = myInfo.getLradIfSlotId();
        int lradIfType = myInfo.getLradIfType();

        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                "entering LradIfFailureTrapFilter.handleTrap()");
        String senderIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(ri, cache);
        NmsEvent event = new NmsEvent();
        // Common fields are set before the radio lookup. The event is discarded if the radio or
        // its parent AP is missing.
        prepareEmptyEvent(event, senderIP, ri.getReceiveTime());

        LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(
                lradIfMacAddr, lradIfSlotId, cache);
        if (lradIf == null) {
            return null;
        }
        // The radio's parent is cast to Lrad. A null parent produces no event.
        Lrad lrad = (Lrad) lradIf.getParent();
        if (lrad == null) {
            return null;
        }
        // Now that we have an Lrad, lets get apmask
        event.setPartitionMask(lrad.getPartitionMask());
        String lradIfExternalKey = lradIf.getExternalKey();
        String lradIfTypeString;
        // Unknown type codes render as "802.11a".
        lradIfTypeString = determineLradIfTypeString(lradIfType);
        event.setSource(lradIfExternalKey);


        boolean isTx;
        // isTx is true for both the TX failure and the TX clear. RX types give false.
        isTx = (trapType.equals("RADIOCARD_TX_FAILURE") || trapType
                .equals("RADIOCARD_TX_FAILURE_CLEAR"));
        if (trapType.equals("RADIOCARD_TX_FAILURE_CLEAR")
                || trapType.equals("RADIOCARD_RX_FAILURE_CLEAR")) {
            processClear(event, senderIP, lradIfExternalKey, lradIf, lrad,
                    lradIfTypeString, isTx);

        } else if (trapType.equals("RADIOCARD_TX_FAILURE")
                || trapType.equals("RADIOCARD_RX_FAILURE")) {
            processFailure(event, senderIP, lradIfExternalKey, lradIf, lrad,
                    lradIfTypeString, isTx);
        } else {
            AesLogImpl.getInstance().trace1(
                    AesLog.LOG_FAULTS,
                    "Unknown trap in LradIfFailureTrapFilter->1, "
                            + "not creating a null event");
            return null;
        }
        return event;
    }

    /**
     * Process the failure trap.
     * <ul>
     * <li> State the type - Tx or Rx
     * <li> Prepare the RADIOCARD_FAILURE manager event.
     * </ul>
     *
     * @param event	the event to be prepared.
     * @param lradIf	the failed radio card.
     * @param senderIP	the device IP that sent the trap.
     * @throws InternalException
     * @throws ObjectNotFoundException
     */
    private void processFailure(NmsEvent event, String senderIP, String lradIfKey,
            LradIf lradIf, Lrad lrad, String lradIfType, boolean isTx)
            throws InternalException, ObjectNotFoundException {
        String eventType;
        String messageKey;
        if (isTx) {
            eventType = "RADIOCARD_TX_FAILURE";
            messageKey = "RADIOCARD_TX_FAILURE_ALARM";
        } else {
            eventType = "RADIOCARD_RX_FAILURE";
            messageKey = "RADIOCARD_RX_FAILURE_ALARM";
        }
        // The stored radio is marked down before the event is built. A failed save is logged
        // inside updateLradTree, and the event is still returned.
        updateLradTree(lradIf, false);

        // prepare the event
        event.setCategory(CategoryMap.getInstance().getCategory(
                "RADIOCARD_FAILURE"));
        if (isTx) {
            // The clear path builds the same entity string, so a clear carries the same entity as
            // the failure it follows.
            event.setEntity("RadioTxFailure_" + lradIfKey);
        } else {
            event.setEntity("RadioRxFailure_" + lradIfKey);
        }
        event.setEventType(eventType);
        event.setSeverity(SeverityMap.getInstance().getSeverity(
                "RADIOCARD_FAILURE"));
        event.setType("RADIOCARD_FAILURE");
        event.setSourceDisplayName(lradIf.getObjectName());
        // Message and help use the same key and arguments: radio type string, AP name and sender
        // IP.
        String msg = createEventMsg("AlertMessage", messageKey,
                new Object[]{lradIfType, lrad.getLradName(), senderIP});
        String help = createEventMsg("AlertHelp", messageKey,
                new Object[]{lradIfType, lrad.getLradName(), senderIP});
        event.setText(msg);
        event.setHelp(help);
    }

    /**
     * Process the clear trap.
     * <ul>
     * <li> Update the interface status
     * <li>Prepare the RADIOCARD_FAILURE_CLEAR manager event.
     * </ul>
     *
     * @param event		the event to be prepared.
     * @param lradIf	the failed radio card
     * @param senderIP	the device IP that sent the trap
     * @throws InternalException
     * @throws ObjectNotFoundException
     */
    private void processClear(NmsEvent event, String senderIP, String lradIfKey,
            LradIf lradIf, Lrad lrad, String lradIfType, boolean isTx)
            throws InternalException, ObjectNotFoundException {
        String eventType;
        String messageKey;
        if (isTx) {
            eventType = "RADIOCARD_TX_FAILURE_CLEAR";
            messageKey = "RADIOCARD_TX_FAILURE_ALARM_CLEAR";
        } else {
            eventType = "RADIOCARD_RX_FAILURE_CLEAR";
            messageKey = "RADIOCARD_RX_FAILURE_ALARM_CLEAR";
        }
        updateLradTree(lradIf, true);

        // prepare the event
        event.setCategory(CategoryMap.getInstance().getCategory(
                "RADIOCARD_FAILURE"));
        if (isTx) {
            event.setEntity("RadioTxFailure_" + lradIfKey);
        } else {
            event.setEntity("RadioRxFailure_" + lradIfKey);
        }
        event.setEventType(eventType);
        // Clears use a fixed severity of 5 rather than the SeverityMap lookup used for failures.
        event.setSeverity(SEVERITY_CLEAR);
        event.setType("RADIOCARD_FAILURE");
        event.setSourceDisplayName(lradIf.getObjectName());
        String msg = createEventMsg("AlertMessage", messageKey,
                new Object[]{lradIfType, lrad.getLradName(), senderIP});
        String help = createEventMsg("AlertHelp", messageKey,
                new Object[]{lradIfType, lrad.getLradName(), senderIP});
        event.setText(msg);
        event.setHelp(help);
    }

    /**
     * Updates the LradIf object based on the given flag.
     *
     * @param lradIf	the LradIf object to be updated.
     * @param isClear	flag to determine if this is a clear trap, default is false.
     * @throws InternalException
     * @throws ObjectNotFoundException
     */
    private void updateLradTree(LradIf lradIf, boolean isClear)
            throws ObjectNotFoundException, InternalException {
        // Any exception from the status update is logged and not rethrown, so trap handling
        // continues and the event is still produced.
        try {
            if (isClear) {
                // 2 = up
                lradIf.setOperStatus(2);
                ConfigurationService.getInstance().updateObject(lradIf);
            } else {
                // 1 = down
                lradIf.setOperStatus(1);
                ConfigurationService.getInstance().updateObject(lradIf);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "LradIfFailureTrapFilter", "updateLradTree", e);
        }
    }

    /**
     * Creates the event messages by using the given bundle and message key.
     *
     * @param bundle		the event resource bundle name
     * @param messageKey	the message key
     * @param objs			object array
     * @return the formatted message
     */
    private String createEventMsg(String bundle, String messageKey, Object[] objs) {
        return ResourceSupportUtil.getFormattedString(bundle, messageKey, objs);
    }

    /**
     * Maps the integer type of LradIf to the match string.
     * defaults to 802.11a type.
     */
    public static String determineLradIfTypeString(int lradIfType) {
        // Code 2 and any unmatched code give "802.11a". For example, 3 yields "802.11a".
        String lradIfTypeString = "802.11a";

        if (lradIfType == 2) { // a type
            lradIfTypeString = "802.11a";
        } else if (lradIfType == 1) { // "b/g" 
            lradIfTypeString = "802.11b/g";
        } else if (lradIfType == 4) { // "UWB" 
            lradIfTypeString = "UWB";
        }
        return lradIfTypeString;
    }

    /**
     * populates the event fields common to all Lrad traps
     */
    private void prepareEmptyEvent(NmsEvent nmsEv, String senderIP, long recvTime) {
        nmsEv.setEventTime(recvTime);
        nmsEv.setNode(senderIP);
        nmsEv.setGeneratedBy("Controller");
    }

    /**
     * Container holding information for a batch of received traps.
     */
    private static class MyInfo {
        /**
         * Holds the mac address of the radio the trap was addressed to.
         */
        private String lradIfMacAddr = null;

        /**
         * Holds the slotId of the radio the trap was addressed to.
         */
        private int lradIfSlotId = -1;

        /**
         * Holds the type of the radio the trap was addressed to.
         */
        private int lradIfType = 1;

        /**
         * Constructor
         */
        public MyInfo() {
        }

        public String getLradIfMacAddr() {
            return this.lradIfMacAddr;
        }

        public void setLradIfMacAddr(String value) {
            this.lradIfMacAddr = value;
        }

        public int getLradIfSlotId() {
            return this.lradIfSlotId;
        }

        public void setLradIfSlotId(int value) {
            this.lradIfSlotId = value;
        }

        public int getLradIfType() {
            return this.lradIfType;
        }

        public void setLradIfType(int value) {
            this.lradIfType = value;
        }
    }
}
