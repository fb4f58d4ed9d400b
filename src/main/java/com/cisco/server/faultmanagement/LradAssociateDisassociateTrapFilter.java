package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Vector;

/**
 * This class handles Lrad Associate and Disassociate traps
 */
public class LradAssociateDisassociateTrapFilter implements TrapFilter,
        TrapConstants, SeverityConstants {
    /**
     * The following traps will be filtered through this filter.
     */
    private static final String[] HANDLED_TRAP_TYPES = {
            "LRAD_ASSOCIATED",
            "LRAD_DISASSOCIATED",
            "LRAD_REBOOTREASON",
    };

    /**
     * Action codes for updateDeviceKeys.
     */
    private static final int ASSOCIATED = 1;
    private static final int DISASSOCIATED = 2;

    /**
     * Instance constructor.
     */
    public LradAssociateDisassociateTrapFilter() {
        LradAssociateDisassociateTrapParameters.register();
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
        // Each batch gets a fresh MyInfo. computeLockObjects fills it and handleTrap only reads it
        // back, so both calls must receive the same instance.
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
        // Locks are needed because handleTrap changes and saves the Lrad. The lock keys are built
        // in computeLockObjects.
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

        LradAssociateDisassociateTrapParameters trapData =
                new LradAssociateDisassociateTrapParameters(pdu);

        // Extract values from the Trap
        myInfo.setLradMacAddr(trapData.getBsnAPMacAddrTrapVariable());
        // The varbinds are parsed only here. handleTrap does not re-read the PDU and relies on
        // these stored values.
        myInfo.setSwitchPort(trapData.getBsnAPPortNumberTrapVariable());
        myInfo.setLradApName(trapData.getCLApName());
        myInfo.setRebootReason(trapData.getCLApLastRebootReason());

        // Without an AP MAC there is no per-AP lock key, so no locks are requested. handleTrap
        // returns null for the same case.
        if (myInfo.getLradMacAddr() == null) {
            return null;
        }

        // Set the needed locks
        Collection<Object> lockObjects = new ArrayList<Object>(2);
        // The per-AP key serializes traps for one AP. The shared "apStatusUpdateLock" name is also
        // requested by LradIfFailureTrapFilter.
        lockObjects.add(myInfo.getLradMacAddr());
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

        // Extract values from the Trap
        String lradMacAddr = myInfo.getLradMacAddr();
        int switchPort = myInfo.getSwitchPort();
        String lradApName = myInfo.getLradApName();
        // The reason is mapped for every trap type, although only LRAD_REBOOTREASON uses it.
        // Unknown codes yield the text for code 0.
        String lastRebootReason = getAPRebootReason(myInfo.getRebootReason());

        // Same guard as in computeLockObjects. No events are produced without an AP MAC.
        if (lradMacAddr == null) {
            return null;
        }

        // Collects the events appended by the LradIfEventCreationHelper prepare methods. It is
        // returned only when one branch adds to it.
        LinkedList ret = new LinkedList();

        // Find switch that sent the trap
        String senderIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(ri, cache);
        long rcvTime = ri.getReceiveTime();
        // Get the target AP, given the lradMacAddr
        Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(lradMacAddr, cache);
        if (lrad != null) {
            // Before we go further in processing the trap, let's check whether the 
            // switch that sent the trap is known. If not, then do nothing.
            Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(senderIP, cache);
            // This check runs before the trap type is examined. An unknown sender therefore drops
            // reboot-reason traps as well, and nothing is saved.
            if (sw == null) {
                AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS,
                        "Ignoring Lrad Associate / Disassociate Trap since the switch is unknown. AP:",
                        lradMacAddr,
                        "senderIP: ",
                        senderIP);
                return null;
            }

            if (trapType.equals("LRAD_ASSOCIATED")) {
                // An association reported by a controller other than the last known one marks the
                // AP for refresh. A null last-known address also counts as different. The AP is
                // saved before its device keys change.
                if (!senderIP.equals(lrad.getLastKnownWlcIpAddress())) {
                    lrad.setRefreshRequired(Boolean.TRUE);
                    ConfigurationService.getInstance().saveObject(lrad);
                }

                // update switch, port and IP address
                updateDeviceKeys(lrad, senderIP, switchPort, ASSOCIATED, cache);

                // compute and propagate new partition
                lrad.computeAndPropagatePartitionMask(false);

                // The event is prepared only after the device keys and partition mask on lrad have
                // been updated.
                LradIfEventCreationHelper.prepareLradAssociationEvent(lrad,
                        rcvTime, ret, AbstractEventHelper.AlarmState.RAISED, false, "Controller", false);
            } else if (trapType.equals("LRAD_DISASSOCIATED")) {
                // Disassociation applies only when the AP's current switch is the sender. A late
                // disassociate from a former controller after the AP has moved, or one for an AP
                // with no switch, is logged and dropped.
                Switch currentSwitch = lrad.getAssociatedSwitch();
                // check if AP seems already disassociated or associated to another switch
                if (currentSwitch != null &&
                        currentSwitch.getDeviceIpAddress().equals(senderIP)) {
                    // update switch, port and IP address
                    updateDeviceKeys(lrad, senderIP, switchPort, DISASSOCIATED, cache);

                    // compute and propagate new partition
                    lrad.computeAndPropagatePartitionMask(false);

                    // Clears the association alarm that the LRAD_ASSOCIATED branch raises.
                    LradIfEventCreationHelper.prepareLradDisassociationEvent(lrad,
                            senderIP, rcvTime, ret, AbstractEventHelper.AlarmState.CLEAR, true, "Controller");
                } else {
                    AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS,
                            "Ignoring Lrad Disassociate Trap since AP seems already disassociated or associated to another switch. AP:",
                            lrad.getMacAddress(),
                            "senderIP: ",
                            senderIP);
                    return null;
                }
            } else if (trapType.equals("LRAD_REBOOTREASON")) {
                // Reboot-reason traps raise an event only. Device keys and partition mask are left
                // as they are.
                LradIfEventCreationHelper.prepareLradRebootReasonEvent(lrad, rcvTime, ret,
                        AbstractEventHelper.AlarmState.RAISED, "Controller", lastRebootReason);
            } else {
                // Any trap type not listed in HANDLED_TRAP_TYPES yields no events.
                return null;
            }
        } else { // the lrad is unknown
            return null;
        }
        return ret;
    }

    /**
     * Updates either the old device (switch, IP address pair) or the
     * new one in the AP object depending on whether the AP is associated or disassociated.
     * 
     * @param aplrad	the AP object to be updated.
     * @param senderIP	the device IP of the new associated switch
     * @param newPort	the port of the new associated switch
     * @param action	1 = associate, 2 = disassociate
     * @param cache		persistence query cache
     * @throws TransactionException
     * @throws InternalException
     * @throws ObjectNotFoundException
     */
    private void updateDeviceKeys(Lrad aplrad, String senderIP, int newPort,
            int action, TransactionQueryCache cache)
            throws TransactionException, InternalException, ObjectNotFoundException {
        // Disassociation always detaches the AP from any device and resets the port to 0.
        if (action == DISASSOCIATED) {
            aplrad.updateAndPropagateDeviceIpAddress(null, 0);
        } else if (action == ASSOCIATED) {
            // Association changes the keys only when the AP is not already on the sender switch.
            // Repeated associate traps from the same controller leave the AP untouched.
            Switch currentSwitch = aplrad.getAssociatedSwitch();
            // update Device IP addrss only if it was previously not set
            // to senderIP (which is the switch sending the trap)
            if (currentSwitch == null || !currentSwitch.getDeviceIpAddress().
                    equals(senderIP)) {
                // If the sender is unknown and the AP had a switch, the AP is reset to no device.
                // Otherwise the AP is linked to the sender with the trap's port.
                Switch entity = TrapsHelper.getInstance().getSwitchByIpAddress(senderIP, cache);
                // if the switch sending the trap doesnt exist
                // make sure we reset the AP to its base config
                // if the associated switch is not deleted
                if (entity == null && currentSwitch != null) {
                    aplrad.updateAndPropagateDeviceIpAddress(null, 0);
                } else {
                    aplrad.updateAndPropagateDeviceIpAddress(entity, newPort);
                }
            }
        }
    }

    /**
     * Maps the reboot reason code to its display string; unknown codes map to reason 0.
     */
    private String getAPRebootReason(int reason) {
        // Codes 0 through 20 each have their own resource key. Any other value, including
        // negatives, uses the key for 0; for example, 25 yields the text for 0.
        String reasonString = null;
        switch (reason) {
        case 0:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.0");
            break;
        case 1:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.1");
            break;
        case 2:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.2");
            break;
        case 3:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.3");
            break;
        case 4:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.4");
            break;
        case 5:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.5");
            break;
        case 6:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.6");
            break;
        case 7:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.7");
            break;
        case 8:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.8");
            break;
        case 9:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.9");
            break;
        case 10:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.10");
            break;
        case 11:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.11");
            break;
        case 12:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.12");
            break;
        case 13:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.13");
            break;
        case 14:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.14");
            break;
        case 15:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.15");
            break;
        case 16:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.16");
            break;
        case 17:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.17");
            break;
        case 18:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.18");
            break;
        case 19:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.19");
            break;
        case 20:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.20");
            break;
        default:
            reasonString = ResourceSupportUtil.getString("managedobj", "lradForm.apLastRebootReason.enum.0");
        }
        return reasonString;
    }

    /**
     * Helper class that contains all the varbind values.
     */
    protected static class MyInfo {
        /**
         * Values written by computeLockObjects and read back by handleTrap for the same batch.
         */
        private String lradMacAddr;
        private int switchPort;
        private String lradApName;
        private int rebootReason;

        /**
         * Constructor
         */
        public MyInfo() {
        }

        public String getLradMacAddr() {
            return this.lradMacAddr;
        }

        public void setLradMacAddr(String value) {
            this.lradMacAddr = value;
        }

        public String getLradApName() {
            return this.lradApName;
        }

        public void setLradApName(String value) {
            this.lradApName = value;
        }

        public int getRebootReason() {
            return this.rebootReason;
        }

        public void setRebootReason(int value) {
            this.rebootReason = value;
        }

        public int getSwitchPort() {
            return this.switchPort;
        }

        public void setSwitchPort(int value) {
            this.switchPort = value;
        }
    }
}
