/*
 * Turns radio up and down traps into NmsEvents and keeps the stored AP, radio and controller
 * 802.11 configuration state in step with them. Two calls share one parameters object:
 * createBatchInfo makes it empty, computeLockObjects fills it from the PDU bindings and returns
 * the keys to lock, and handleTrap reads the already filled values. So for a given trap
 * computeLockObjects must run before handleTrap. handleTrap writes status through updateLradTree
 * and records a RadioOperationalStats row through addInStatistics. It builds the event text with
 * an optional cause suffix from getReasonString.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.report.RadioOperationalStats;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class LradIfUpDownTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    private final static String HANDLED_TRAP_TYPES[] = { "LRADIF_UP", "LRADIF_DOWN" };

    /**
     * UP and DOWN only select branches here; the stored operational status uses the opposite
     * codes, UP writing 2 and DOWN writing 1.
     */
    private static final int UP = 1;

    private static final int DOWN = 2;

    public LradIfUpDownTrapFilter() {
        LradIfUpDownTrapParameters.register();
    }

    /**
     * @see com.cisco.server.events.TrapFilter#getHandledTrapTypes()
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#createBatchInfo()
     */
    public Object createBatchInfo() {
        // Empty parameters object that computeLockObjects fills and handleTrap reads; handleTrap
        // never calls populate itself.
        return new LradIfUpDownTrapParameters();
    }

    /**
     * @see com.cisco.server.events.TrapFilter#isExclusive()
     */
    public boolean isExclusive() {
        return false;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#requiresLocks()
     */
    public boolean requiresLocks() {
        // Locking is requested; the lock keys come from computeLockObjects.
        return true;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Collection<Object> computeLockObjects(String strTrapType, ReceivedPDUInfo pdu, TransactionQueryCache cache,
            Object batchObj) throws Exception {

        Vector vbs = pdu.getPdu().getVariableBindings();

        LradIfUpDownTrapParameters prm = (LradIfUpDownTrapParameters) batchObj;
        // The only place this filter parses the trap's bindings; the filled object is reused by
        // handleTrap.
        prm.populate(vbs);

        String strLradMacAddress = prm.getBsnAPDot3MacAddress();

        // Without an AP MAC no locks are returned, although the batch object has still been
        // populated.
        if (strLradMacAddress != null) {
            // The lock set is the AP MAC, the fixed name "apStatusUpdateLock" shared by every trap
            // here, and, when found, the external key of the band configuration that
            // updateLradTree may write on UP.
            Collection<Object> objects = new ArrayList<Object>(2);
            objects.add(strLradMacAddress);
            objects.add("apStatusUpdateLock");

            String strDeviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pdu, cache);

            int nSlotId = prm.getBsnAPIfSlotId();

            LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(strLradMacAddress, nSlotId, cache);
            if (lradIf != null) {
                // Type 1 adds the 802.11b config key and type 2 the 802.11a key, the same split
                // used in updateLradTree; other types or an unknown radio add no third key.
                if (lradIf.getIfType() == 1) {
                    Dot11bConfig dot11bConfig = TrapsHelper.getInstance().getDot11bConfigByIpAddress(strDeviceIP, cache);
                    if (dot11bConfig != null) {
                        objects.add(dot11bConfig.getExternalKey());
                    }
                } else if (lradIf.getIfType() == 2) {
                    Dot11aConfig dot11aConfig = TrapsHelper.getInstance().getDot11aConfigByIpAddress(strDeviceIP, cache);
                    if (dot11aConfig != null) {
                        objects.add(dot11aConfig.getExternalKey());
                    }
                }
            }
            return objects;
        }
        return null;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#handleTrap(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Object handleTrap(String strTrapType, ReceivedPDUInfo pdu, TransactionQueryCache cache, Object batchObj)
            throws Exception {

        /*
         * First create Event object.
         */
        NmsEvent nmsEvent = new NmsEvent();

        String strDeviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pdu, cache);
        nmsEvent.setEventTime(pdu.getReceiveTime());
        nmsEvent.setNode(strDeviceIP);
        nmsEvent.setGeneratedBy("Controller");

        // Values read below were filled by computeLockObjects for this same trap.
        LradIfUpDownTrapParameters prm = (LradIfUpDownTrapParameters) batchObj;

        String strLradMacAddress = prm.getBsnAPDot3MacAddress();
        int nSlotId = prm.getBsnAPIfSlotId();
        int nLradPortNum = prm.getBsnAPPortNumber();
        int adminStatus = prm.getBsnAPAdminStatus();
        int ifAdminStatus = prm.getBsnAPIfAdminStatus();
        int lradUpDownCause = prm.getBsnAPIfUpDownCause();

        // The radio is found by AP MAC and slot; an unknown radio, or one whose parent is null,
        // gives no event.
        LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(strLradMacAddress, nSlotId, cache);

        if (lradIf != null) {

            Lrad lrad = (Lrad) lradIf.getParent();
            if (lrad == null) {
                return null;
            }

            // Both UP and DOWN events for a radio use this key as source and share the entity
            // "OperStatus_" plus this key.
            String externalKey = lradIf.getExternalKey();

            nmsEvent.setSource(externalKey);
            nmsEvent.setPartitionMask(lradIf.getPartitionMask());

            String strIfType = lradIf.getIfTypeString();

            if (strTrapType.equals("LRADIF_UP")) {

                // UP passes 0 for both admin statuses because the UP branch of updateLradTree
                // ignores them and forces admin status 1.
                updateLradTree(lradIf, lrad, strDeviceIP, nLradPortNum, UP, 0, 0, cache);
                // Failures inside addInStatistics are logged there and do not stop the event.
                addInStatistics(lradIf.getMacAddress(), lradIf.getSlotId(), UP, pdu.getReceiveTime());

                nmsEvent.setCategory(CategoryMap.getInstance().getCategory("RADIO_ADMIN_UP_OPER_DOWN"));
                nmsEvent.setEntity("OperStatus_" + externalKey);
                nmsEvent.setEventType("LRADIF_UP");
                nmsEvent.setSeverity(SEVERITY_CLEAR);
                nmsEvent.setSourceDisplayName(lradIf.getObjectName());

                String msg = ResourceSupportUtil.getFormattedString("AlertMessage", "LRADIF_UP", new Object[] {
                        lrad.getLradName(), strIfType, strDeviceIP });

                // Cause 0 adds nothing; any other cause adds a space and the reason text, for
                // example cause 5 adds the radioUp.reason.enum.5 text.
                if (lradUpDownCause != 0) {
                    msg += " " + getReasonString(lradUpDownCause, UP);
                }
                nmsEvent.setText(msg);
                nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "LRADIF_UP", new Object[] {
                        lrad.getLradName(), strIfType }));

            } else if (strTrapType.equals("LRADIF_DOWN")) {
                // Recorded before the association check, so a DOWN statistic is stored even when
                // the trap is then ignored.
                addInStatistics(lradIf.getMacAddress(), lradIf.getSlotId(), DOWN, pdu.getReceiveTime());

                String devIfAddr = lradIf.getDeviceIpAddress();
                // Check if the trap was from the device to which AP is already associated.
                if (devIfAddr == null || !devIfAddr.equals(strDeviceIP)) {
                    AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS,
                            "Ignoring LradIf Down Trap since AP seems already disassociated or associated to another switch. AP:",
                            lradIf.getMacAddress(), "senderIP: ", strDeviceIP);
                    return null;
                }

                // Passes the trap's radio and AP admin statuses so the stored values follow the
                // controller before the checks below read them.
                updateLradTree(lradIf, lrad, strDeviceIP, nLradPortNum, DOWN, ifAdminStatus, adminStatus, cache);

                nmsEvent.setCategory(CategoryMap.getInstance().getCategory("RADIO_ADMIN_UP_OPER_DOWN"));
                nmsEvent.setEntity("OperStatus_" + externalKey);
                nmsEvent.setEventType("LRADIF_DOWN");

                String msg = ResourceSupportUtil.getFormattedString("AlertMessage", "LRADIF_DOWN", new Object[] {
                        lrad.getLradName(), strIfType, strDeviceIP });

                // Admin status 2 on the radio or the AP counts as manual disable: clear severity,
                // and the note is appended with no space before it.
                if (lradIf.getAdminStatus() == 2 || lrad.getAdminStatus() == 2) {

                    nmsEvent.setSeverity(SEVERITY_CLEAR);
                    msg += "It is manually disabled.";

                } else {

                    boolean bRadioAdminDisabled = false;

                    // Admin status 0 on the controller's band config also counts as manual
                    // disable. A missing config drops the event after status was already written.
                    // Types other than 1 and 2 skip both checks and raise the alarm.
                    if (lradIf.getIfType() == 2) {
                        Dot11aConfig a_config = TrapsHelper.getInstance().getDot11aConfigByIpAddress(strDeviceIP, cache);
                        if (a_config == null) {
                            // Odd condition: Discard this event.
                            return null;
                        } else if (a_config.getAdminStatus() == 0) {
                            bRadioAdminDisabled = true;
                        }
                    } else if (lradIf.getIfType() == 1) {
                        Dot11bConfig b_config = TrapsHelper.getInstance().getDot11bConfigByIpAddress(strDeviceIP, cache);
                        if (b_config == null) {
                            // Odd condition: Discard this event.
                            return null;
                        } else if (b_config.getAdminStatus() == 0) {
                            bRadioAdminDisabled = true;
                        }
                    }

                    if (bRadioAdminDisabled) {
                        nmsEvent.setSeverity(SEVERITY_CLEAR);
                        msg += "It is manually disabled.";
                    } else {
                        // This is the only path that sets the event type and takes its severity
                        // from the severity map.
                        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIO_ADMIN_UP_OPER_DOWN"));
                        nmsEvent.setType("RADIO_ADMIN_UP_OPER_DOWN");
                    }
                }

                if (lradUpDownCause != 0) {
                    msg += " " + getReasonString(lradUpDownCause, DOWN);
                }

                nmsEvent.setSourceDisplayName(lradIf.getObjectName());
                nmsEvent.setText(msg);
                nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "LRADIF_DOWN", new Object[] {
                        lrad.getLradName(), strIfType }));

            } else {
                return null;
            }
        } else {
            return null;
        }
        return nmsEvent;
    }

    /**
     * On DOWN it stores operational status 1 and the trap's admin statuses. On UP it stores 2,
     * forces admin status 1 on radio, AP and band config, then re-points the AP's switch
     * association. Exceptions thrown inside the try are logged, not propagated.
     */
    private void updateLradTree(LradIf lradIf, Lrad lrad, String strDeviceIP, int nPortNum, int opStatus,
            int ifAdminStatus, int adminStatus, TransactionQueryCache cache) throws TransactionException,
            ObjectNotFoundException, InternalException {

        ConfigurationService configService = ConfigurationService.getInstance();

        try {
            if (opStatus == DOWN) {

                lradIf.setOperStatus(1);
                if (lradIf.getAdminStatus() != ifAdminStatus)
                    lradIf.setAdminStatus(ifAdminStatus);
                // On DOWN the radio is always written, while the AP is written only when its admin
                // status differs.
                configService.updateObject(lradIf);

                if (lrad.getAdminStatus() != adminStatus) {
                    lrad.setAdminStatus(adminStatus);
                    configService.updateObject(lrad);
                }
            } else if (opStatus == UP) {
                lradIf.setOperStatus(2);
                if (lradIf.getAdminStatus() != 1)
                    lradIf.setAdminStatus(1);
                configService.updateObject(lradIf);

                if (lrad.getAdminStatus() != 1) {
                    lrad.setAdminStatus(1);
                    configService.updateObject(lrad);
                }

                /*
                 * Make sure the controller's dot11a/b/g configuration for this radio type is admin enabled.
                 */

                if (lradIf.getIfType() == 2) {
                    Dot11aConfig dot11a = TrapsHelper.getInstance().getDot11aConfigByIpAddress(strDeviceIP, cache);
                    if (dot11a != null) {
                        if (dot11a.getAdminStatus() != 1) {
                            dot11a.setAdminStatus(1);
                            configService.updateObject(dot11a);
                        }
                    }
                } else if (lradIf.getIfType() == 1) {
                    Dot11bConfig dot11b = TrapsHelper.getInstance().getDot11bConfigByIpAddress(strDeviceIP, cache);
                    if (dot11b != null) {
                        if (dot11b.getAdminStatus() != 1) {
                            dot11b.setAdminStatus(1);
                            configService.updateObject(dot11b);
                        }
                    }
                }
                
                // Runs only when the AP has no associated switch or is associated with a different
                // IP. If the sender is unknown and an association exists, it is cleared with
                // (null, 0). Otherwise it is set to the sender and port; with neither switch known
                // this passes null and nPortNum.
                Switch assocSwitch = lrad.getAssociatedSwitch();
                if (assocSwitch == null || !assocSwitch.getDeviceIpAddress().equals(strDeviceIP)) {
                    Switch device = TrapsHelper.getInstance().getSwitchByIpAddress(strDeviceIP, cache);
                    if (device == null && assocSwitch != null) {
                        // Sending switch is unknown: clear the association.
                        lrad.updateAndPropagateDeviceIpAddress(null, 0);
                    } else {
                        lrad.updateAndPropagateDeviceIpAddress(device, nPortNum);
                    }
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "LradIfUpDownTrapFilter", "updateLradTree", e);
        }
    }

    /**
     * Causes 0 to 4 use the radioDown keys for both directions, and 5 to 7 use the radioUp keys
     * when type is UP. Any other value, for example 9 or -1, falls back to the
     * radioDown.reason.enum.0 key.
     */
    private String getReasonString(int reason, int type) {

        switch (reason) {
        case 0:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.0");
        case 1:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.1");
        case 2:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.2");
        case 3:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.3");
        case 4:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.4");
        case 5:
            if (type == UP) {
                return ResourceSupportUtil.getString("managedobj", "radioUp.reason.enum.5");
            }
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.5");
        case 6:
            if (type == UP) {
                return ResourceSupportUtil.getString("managedobj", "radioUp.reason.enum.6");
            }
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.6");
        case 7:
            if (type == UP) {
                return ResourceSupportUtil.getString("managedobj", "radioUp.reason.enum.7");
            }
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.7");
        default:
            return ResourceSupportUtil.getString("managedobj", "radioDown.reason.enum.0");

        }
    }

    /**
     * Stores one operational-status sample per trap, using the same codes as updateLradTree (UP
     * gives 2, anything else 1); a failure is logged under the status-poll log and not rethrown.
     */
    private void addInStatistics(String macAddress, int slotId, int state, long timeInMillis) {
        try {
            RadioOperationalStats stats = new RadioOperationalStats();
            stats.setEventTime(timeInMillis);
            stats.setMacAddress(macAddress);
            stats.setSlotId(slotId);

            if (state == UP) {
                stats.setDot11OperStatus(2);
            } else {
                stats.setDot11OperStatus(1);
            }
            ConfigurationService.getInstance().addObject(stats);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "LradIfUpDownTrapFilter", "addInStatistics", e);
        }
    }

}
