/*
 * Turns three controller traps into events: authentication failure, MFP timebase status and MFP
 * anomaly. handleTrap first stamps time, source, node and generator onto a plain NmsEvent and
 * reads every trap variable through AuthenticationTrapParameters, whatever type arrived. It then
 * drops traps from unknown switches. Each branch fills in category, severity, entity and localized
 * text. The anomaly branch instead builds an MfpAnomalyEvent, copies the common fields from the
 * first event and swaps it in, so the shared partition-mask step at the end applies to whichever
 * event is returned.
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
import com.cisco.server.managedobjects.events.MfpAnomalyEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class AuthenticationTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /* Trap types that we handle */
    private static final String[] HANDLED_TRAP_TYPES = new String[] {
            "AUTHENTICATION_FAILURE", "MFP_TIMEBASE_STATUS", "MFP_ANOMALY_DETECTED"
    };

    public AuthenticationTrapFilter() {
    	// Registration must happen before any AuthenticationTrapParameters is built in handleTrap.
    	AuthenticationTrapParameters.register();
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

    public boolean requiresLocks() {
        return false;
    }

    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo trapInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        // This filter does not require locks
        return null;
    }

    public Object handleTrap(String trapType, ReceivedPDUInfo trapInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                "entering AuthenticationTrapFilter.handleTrap()");
        NmsEvent event = new NmsEvent();

        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trapInfo, cache);
        // These common fields are set before branching because the MFP anomaly branch copies time,
        // source and node from this event rather than from trapInfo.
        event.setEventTime(trapInfo.getReceiveTime());
        event.setSource(deviceIP);
        event.setNode(deviceIP);
        event.setGeneratedBy("Controller");

        Vector varBinds = trapInfo.getPdu().getVariableBindings();
        // All variables are read up front for every trap type, so fields that do not apply to the
        // arriving type are still fetched. The bindings are also parsed for traps that are dropped
        // below.
        AuthenticationTrapParameters params = new AuthenticationTrapParameters(varBinds);
        String bsnAuthFailureUserName = params.getBsnAuthFailureUserName();
        String bsnAuthFailureUserTypeString = params.getBsnAuthFailureUserTypeString();
        int mfpTimeBaseStatus = params.getCLMfpCtrlTimeBaseStatus();
        String mfpTimeBaseStatusString = params.getCLMfpCtrlTimeBaseStatusString();
        int clApDot11IfSlotId = params.getCLApDot11IfSlotIdx();
        String clApIfSmtDot11Bssid = params.getCLApIfSmtDot11Bssid();
        String clApMacAddress = params.getCLApMacAddress();
        int clMfpEventType = params.getCLMfpEventType();
        long clMfpEventTotal = params.getCLMfpEventTotal();
        int clMfpEventPeriod = params.getCLMfpEventPeriod();
        int clMfpEventFrames = params.getCLMfpEventFrames();
        String clClientLastSourceMacAddress = params.getCLClientLastSourceMacAddress();

        // get the controller object
        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Retrieving Controller");
        Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIP, cache);

        // A trap from an address with no known Switch returns null before any branch runs. Every
        // branch uses sw for the display name and partition mask.
        if (sw == null) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "AuthenticationFailureTrap received from undiscovered switch " + deviceIP);
            return null;
        }

        if (trapType.equals("AUTHENTICATION_FAILURE")) {
            event.setCategory(CategoryMap.getInstance().getCategory("AUTHENTICATION_FAILURE"));
            // The entity is per controller IP only, so successive authentication failures from one
            // controller share a single entity.
            event.setEntity("Authentication_" + deviceIP);
            event.setSeverity(SeverityMap.getInstance().getSeverity("AUTHENTICATION_FAILURE"));
            event.setType("AUTHENTICATION_FAILURE");
            event.setSourceDisplayName(sw.getObjectName());
            // The message and help tooltip take the same three arguments in the same order:
            // controller IP, user name, user type text.
            String message = ResourceSupportUtil.getFormattedString("AlertMessage",
                    "AUTHENTICATION_FAILURE", new Object[] {
                            deviceIP, bsnAuthFailureUserName, bsnAuthFailureUserTypeString });

            if (sw == null) {
                message = ResourceSupportUtil.getString("AlertMessage", "SWITCH_NOT_FOUND") + message;
            }
            event.setText(message);
            String helpToolTip =
                    ResourceSupportUtil.getFormattedString("AlertHelp", "AUTHENTICATION_FAILURE",
                            new Object[] {
                                    deviceIP, bsnAuthFailureUserName, bsnAuthFailureUserTypeString });
            event.setHelp(helpToolTip);

        } else if (trapType.equals("MFP_TIMEBASE_STATUS")) {
            event.setCategory(CategoryMap.getInstance().getCategory("MFP_TIMEBASE_OUT_OF_SYNC"));
            event.setEntity("MFP_TIMEBASE_STATUS_" + deviceIP);
            // The event type records the status trap, while the type and category use the
            // out-of-sync names.
            event.setEventType("MFP_TIMEBASE_STATUS");
            // A status of exactly 1 sets the literal severity 5. Any other status takes the mapped
            // severity for MFP_TIMEBASE_OUT_OF_SYNC.
            if (mfpTimeBaseStatus == 1) {
                event.setSeverity(SEVERITY_CLEAR);
            } else {
                event.setSeverity(SeverityMap.getInstance().getSeverity("MFP_TIMEBASE_OUT_OF_SYNC"));
            }
            event.setType("MFP_TIMEBASE_OUT_OF_SYNC");
            event.setSourceDisplayName(sw.getObjectName());

            String message =
                    ResourceSupportUtil.getFormattedString("AlertMessage", "MFP_TIMEBASE_STATUS",
                            new Object[] { deviceIP, mfpTimeBaseStatusString });
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "formatted message " + message);
            event.setText(message);

            String helpToolTip =
                    ResourceSupportUtil.getFormattedString("AlertHelp", "MFP_TIMEBASE_STATUS",
                            new Object[] { deviceIP, mfpTimeBaseStatusString });
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "formatted help " + helpToolTip);
            event.setHelp(helpToolTip);
        } else if (trapType.equals("MFP_ANOMALY_DETECTED")) {
            // The common fields are copied from the plain event, which relies on the setters
            // before the branch having already run.
            MfpAnomalyEvent mfpAnomalyEvent = new MfpAnomalyEvent();
            mfpAnomalyEvent.setEventTime(event.getEventTime());
            mfpAnomalyEvent.setSource(event.getSource());
            mfpAnomalyEvent.setNode(event.getNode());
            mfpAnomalyEvent.setGeneratedBy("Controller");
            mfpAnomalyEvent.setCategory(CategoryMap.getInstance().getCategory("MFP_ANOMALY_DETECTED"));
            mfpAnomalyEvent.setEventTotal(clMfpEventTotal);

            // A zero total sets the literal severity 5 and, further down, picks the cleared
            // message keys. Any nonzero total uses the mapped severity and the detected keys with
            // full detail.
            if (clMfpEventTotal == 0) {
                mfpAnomalyEvent.setSeverity(SEVERITY_CLEAR);
            } else {
                mfpAnomalyEvent.setSeverity(SeverityMap.getInstance().getSeverity(
                        "MFP_ANOMALY_DETECTED"));
            }
            mfpAnomalyEvent.setType("MFP_ANOMALY_DETECTED");
            mfpAnomalyEvent.setSourceDisplayName(sw.getObjectName());
            mfpAnomalyEvent.setMfpEventType(clMfpEventType);
            mfpAnomalyEvent.setEventFrames(clMfpEventFrames);

            String mfpEventTypeString = mfpAnomalyEvent.getMfpEventTypeString();
            mfpAnomalyEvent.setEventType(mfpEventTypeString);

            String eventFrames = mfpAnomalyEvent.getEventFramesString();
            // violatingEntity only feeds the entity key. Type 3, for example, uses the BSSID,
            // while type 16 or higher uses the client's last source MAC.
            String violatingEntity = null;
            boolean clientEvent = false;
            // event types from 16 upwards are reported against a client
            if (clMfpEventType >= 16) {
                clientEvent = true;
                violatingEntity = clClientLastSourceMacAddress;
            } else {
                violatingEntity = clApIfSmtDot11Bssid;
            }

            mfpAnomalyEvent.setDetectorMacAddr(clApMacAddress);
            mfpAnomalyEvent.setDetectorSlotId(clApDot11IfSlotId);
            mfpAnomalyEvent.setViolatorBssid(clApIfSmtDot11Bssid);
            mfpAnomalyEvent.setEventPeriod(clMfpEventPeriod);

            // The client MAC is copied only when present, while the violator BSSID is always set.
            if (clClientLastSourceMacAddress != null) {
                mfpAnomalyEvent.setClientMacAddr(clClientLastSourceMacAddress);
            }
            // With controller IP "ip", violator "b" and type 3 this gives
            // "MFP_ANOMALY_DETECTED_ip_b_3". Each violator and anomaly type on a controller is
            // therefore tracked as its own entity.
            mfpAnomalyEvent.setEntity("MFP_ANOMALY_DETECTED_" + deviceIP + "_" +
                    violatingEntity + "_" + clMfpEventType);

            String message = null;
            String helpToolTip = null;
            if (clMfpEventTotal == 0) {
                // Cleared texts carry only the violator and the event type string, with none of
                // the counts or frame details.
                if (clientEvent) {
                    message =
                            ResourceSupportUtil.getFormattedString("AlertMessage",
                                    "MFP_ANOMALY_CLEARED_CLIENT", new Object[] {
                                            clClientLastSourceMacAddress, mfpEventTypeString });
                    helpToolTip =
                            ResourceSupportUtil.getFormattedString("AlertHelp",
                                    "MFP_ANOMALY_CLEARED_CLIENT", new Object[] {
                                            clClientLastSourceMacAddress, mfpEventTypeString });
                } else {
                    message =
                            ResourceSupportUtil.getFormattedString("AlertMessage", "MFP_ANOMALY_CLEARED_AP",
                                    new Object[] { clApIfSmtDot11Bssid, mfpEventTypeString });
                    helpToolTip =
                            ResourceSupportUtil.getFormattedString("AlertHelp", "MFP_ANOMALY_CLEARED_AP",
                                    new Object[] { clApIfSmtDot11Bssid, mfpEventTypeString });
                }
            } else {
                if (clientEvent) {
                    // The client variant passes eight arguments, ending with the BSSID. The AP
                    // variant below passes seven because the BSSID is already its first argument.
                    // Each list must match its resource's placeholders.
                    message =
                            ResourceSupportUtil.getFormattedString("AlertMessage", "MFP_ANOMALY_DETECTED_CLIENT",
                                    new Object[] { clClientLastSourceMacAddress,
                                            new Integer(clApDot11IfSlotId), clApMacAddress,
                                            mfpEventTypeString, new Long(clMfpEventTotal),
                                            new Integer(clMfpEventPeriod), eventFrames,
                                            clApIfSmtDot11Bssid });
                    helpToolTip =
                            ResourceSupportUtil.getFormattedString("AlertHelp", "MFP_ANOMALY_DETECTED_CLIENT",
                                    new Object[] { clClientLastSourceMacAddress,
                                            new Integer(clApDot11IfSlotId), clApMacAddress,
                                            mfpEventTypeString, new Long(clMfpEventTotal),
                                            new Integer(clMfpEventPeriod), eventFrames,
                                            clApIfSmtDot11Bssid });
                } else {
                    message =
                            ResourceSupportUtil.getFormattedString("AlertMessage", "MFP_ANOMALY_DETECTED_AP",
                                    new Object[] { clApIfSmtDot11Bssid,
                                            new Integer(clApDot11IfSlotId), clApMacAddress,
                                            mfpEventTypeString, new Long(clMfpEventTotal),
                                            new Integer(clMfpEventPeriod), eventFrames });
                    helpToolTip =
                            ResourceSupportUtil.getFormattedString("AlertHelp", "MFP_ANOMALY_DETECTED_AP",
                                    new Object[] { clApIfSmtDot11Bssid,
                                            new Integer(clApDot11IfSlotId), clApMacAddress,
                                            mfpEventTypeString, new Long(clMfpEventTotal),
                                            new Integer(clMfpEventPeriod), eventFrames });
                }
            }
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "formatted message " + message);
            mfpAnomalyEvent.setText(message);

            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "formatted help " + helpToolTip);
            mfpAnomalyEvent.setHelp(helpToolTip);
            // Swapping in the anomaly event means the partition mask and the return below apply to
            // it rather than to the plain NmsEvent.
            event = mfpAnomalyEvent;
        } else {
            // An unhandled trap type returns null before the partition mask is set.
            return null;
        }
        // The partition mask always comes from the controller's Switch, whichever branch built the
        // event.
        event.setPartitionMask(sw.getPartitionMask());

        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                "leaving AuthenticationTrapFilter.handleTrap()");

        return event;
    }
}
