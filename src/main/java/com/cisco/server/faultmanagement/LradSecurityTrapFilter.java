/*
 * Turns access-point SNMP traps into NmsEvent alarms. handleTrap first fills the common fields:
 * receive time, the sending controller's IP as node, and "Controller" as generator. It then reads
 * every needed value from the trap's variable bindings through LradSecurityTrapParameters and
 * looks up the Lrad by the radio MAC the trap carries. Each trap type then sets its own category,
 * entity, severity, type, display name and localized text and help. A null return means no event:
 * an unknown AP, interface or switch, or a trap type with no branch. DUPLICATE_IP_ADDRESS is the
 * only type that can go on without an Lrad, because a controller-detected duplicate is resolved
 * against the Switch instead.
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
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * Extracts LradSecurity information from traps and creates NMS events for these traps.
 */
public class LradSecurityTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /**
     * handleTrap compares trapType against these exact strings. A name added here without a
     * matching branch reaches a return-null path, unless it is DUPLICATE_IP_ADDRESS.
     */
    private static final String[] HANDLED_TRAP_TYPES = { "AP_MAX_ROGUE_COUNT_EXCEEDED", "AP_MAX_ROGUE_COUNT_CLEAR",
            "AP_BIG_NAV_DOS_ATTACK", "AP_HAS_NO_RADIOS", "AP_CONTAINED_AS_ROGUE", "DUPLICATE_IP_ADDRESS",
            "AP_IP_FALLBACK", "RADAR_CHANNEL_DETECTED", "RADAR_CHANNEL_CLEARED" };

    public LradSecurityTrapFilter() {
        // Registers the parameter definitions with LradSecurityTrapParameters once per filter
        // instance, before any trap bindings are wrapped in handleTrap.
        LradSecurityTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    public Object createBatchInfo() {
        // No batch state is kept; handleTrap never reads the batchInfo it is passed back.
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
        // Returns null rather than a collection, in line with requiresLocks reporting that no
        // locks are needed.
        return null;
    }

    public Object handleTrap(String trapType, ReceivedPDUInfo trapInfo, TransactionQueryCache txCache, Object batchInfo)
            throws Exception {

        // The event is filled step by step; every early return of null below discards it.
        NmsEvent event = new NmsEvent();

        // The IP of the controller that sent the trap. It becomes the event node, appears in most
        // alert texts, and is the lookup key for the Switch when a duplicate IP is not reported by
        // an AP.
        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trapInfo, txCache);

        event.setEventTime(trapInfo.getReceiveTime());
        event.setNode(deviceIP);
        event.setGeneratedBy("Controller");

        Vector vbs = trapInfo.getPdu().getVariableBindings();

        // All values below are read from this one wrapper whatever the trap type, so getters are
        // also called for bindings that the current trap type never uses.
        LradSecurityTrapParameters lradSecurityParams = new LradSecurityTrapParameters(vbs);

        String macAddress = lradSecurityParams.getLradIfMacAddress();

        // The AP name binding is optional. When it is absent, the radio MAC address stands in as
        // the name in every message and help text.
        String apName = lradSecurityParams.isBsnAPNameBound() ? lradSecurityParams.getBsnAPName() : macAddress;

        int slotId = lradSecurityParams.getLradIfSlotId();
        int bsnMaxRogueCount = lradSecurityParams.getBsnMaxRogueCount();
        int bsnClearTrapVariable = lradSecurityParams.getBsnClearTrapVariable();
        int bsnAPIfType = lradSecurityParams.getBsnAPIfType();
        int trapDuplicateIpReportedByAP = lradSecurityParams.getBsnDuplicateIpReportedByAP();
        String trapBsnDuplicateIpTrapVariable = lradSecurityParams.getBsnDuplicateIpTrapVariable();
        String trapBsnRogueAPDot11MacAddress = lradSecurityParams.getBsnRogueAPDot11MacAddress();
        int trapBsnDuplicateIpTrapClear = lradSecurityParams.getBsnDuplicateIpTrapClear();
        String bsnApIpAddress = lradSecurityParams.getBsnApIpAddress();
        String bsnAPStaticIPAddress = lradSecurityParams.getBsnAPStaticIPAddress();
        int channelNumber = lradSecurityParams.getBsnAPIfPhyChannelNumber();

        // The AP is resolved by the radio MAC from the trap within the current transaction cache.
        // If none is found, only DUPLICATE_IP_ADDRESS carries on (see the outer else below).
        Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(macAddress, txCache);
        if (lrad != null) {

            String lradExternalKey = lrad.getExternalKey();
            // Source and partition mask default to the AP. The NAV DoS and contained-as-rogue
            // branches overwrite source with the radio interface key. The controller-detected
            // duplicate IP path overwrites the source with the switch's address and the partition
            // mask with the switch's.
            event.setSource(lradExternalKey);

            event.setPartitionMask(lrad.getPartitionMask());

            if (trapType.equals("RADAR_CHANNEL_DETECTED")) {

                setRadarDetectionTrapAttr(event, lradExternalKey, slotId, channelNumber, lrad.getObjectName(), apName);

            } else if (trapType.equals("RADAR_CHANNEL_CLEARED")) {
                // Detection and clear both go through helpers that build the same entity from AP
                // key, slot and channel, so a clear carries the identifiers of the detection it
                // ends.
                setRadarClearTrapAttr(event, lradExternalKey, slotId, channelNumber, lrad.getObjectName(), apName);

            } else if (trapType.equals("AP_MAX_ROGUE_COUNT_EXCEEDED")) {

                // The exceeded and clear branches share the MAX_ROGUE_COUNT_EXCEEDED category, the
                // NumberOfRogues event type and the entity NumberOfRogues_ plus AP key. As a
                // result, a clear for one AP refers to the same entity as its raise.
                event.setCategory(CategoryMap.getInstance().getCategory(
                        "MAX_ROGUE_COUNT_EXCEEDED"));
                event.setEventType("NumberOfRogues");
                event.setEntity("NumberOfRogues_" + lradExternalKey);
                event.setSeverity(SeverityMap.getInstance().getSeverity("AP_MAX_ROGUE_COUNT_EXCEEDED"));
                event.setType("AP_MAX_ROGUE_COUNT_EXCEEDED");
                event.setSourceDisplayName(lrad.getObjectName());
                // Message arguments are the AP name, the reported maximum rogue count as text, and
                // the controller IP; the help text leaves out the IP.
                event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_MAX_ROGUE_COUNT_EXCEEDED",
                        new Object[] { apName, String.valueOf(bsnMaxRogueCount), deviceIP }));
                event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "AP_MAX_ROGUE_COUNT_EXCEEDED",
                        new Object[] { apName, String.valueOf(bsnMaxRogueCount) }));

            } else if (trapType.equals("AP_MAX_ROGUE_COUNT_CLEAR")) {

                event.setCategory(CategoryMap.getInstance().getCategory(
                        "MAX_ROGUE_COUNT_EXCEEDED"));
                event.setEntity("NumberOfRogues_" + lradExternalKey);
                event.setEventType("NumberOfRogues");
                // clear severity
                event.setSeverity(SEVERITY_CLEAR);
                // The type string here drops the AP_ prefix that the exceeded branch uses, so
                // raise and clear events differ in type as well as severity.
                event.setType("MAX_ROGUE_COUNT_EXCEEDED");
                event.setSourceDisplayName(lrad.getObjectName());
                event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_MAX_ROGUE_COUNT_CLEAR",
                        new Object[] { apName, String.valueOf(bsnMaxRogueCount), deviceIP }));
                event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "AP_MAX_ROGUE_COUNT_CLEAR",
                        new Object[] { apName, String.valueOf(bsnMaxRogueCount) }));

            } else if (trapType.equals("AP_IP_FALLBACK")) {

                // No event type is set for IP fallback. The text and help report the AP's current
                // address and its static address, both taken from the trap bindings.
                event.setCategory(CategoryMap.getInstance().getCategory(
                        "AP_IP_FALLBACK"));
                event.setEntity("AP_IP_FALLBACK_" + lradExternalKey);
                event.setSeverity(SeverityMap.getInstance().getSeverity("AP_IP_FALLBACK"));
                event.setType("AP_IP_FALLBACK");
                event.setSourceDisplayName(lrad.getObjectName());
                event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_IP_FALLBACK",
                        new Object[] { apName, bsnApIpAddress, bsnAPStaticIPAddress }));
                event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "AP_IP_FALLBACK",
                        new Object[] { apName, bsnApIpAddress, bsnAPStaticIPAddress }));

            } else if (trapType.equals("AP_BIG_NAV_DOS_ATTACK")) {

                // This trap concerns a single radio, so the interface is looked up by MAC and
                // slot. An unknown interface drops the trap even though the AP itself was found.
                LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(macAddress, slotId,
                        txCache);
                if (lradIf == null) {
                    return null;
                }
                String apifExternalKey = lradIf.getExternalKey();
                event.setSource(apifExternalKey);

                event.setCategory(CategoryMap.getInstance().getCategory("AP_BIG_NAV_DOS_ATTACK"));
                event.setEntity("ApDosAttack_" + apifExternalKey);
                event.setEventType("ApDosAttack");
                event.setSeverity(SeverityMap.getInstance().getSeverity("AP_BIG_NAV_DOS_ATTACK"));
                event.setType("AP_BIG_NAV_DOS_ATTACK");
                event.setSourceDisplayName(lradIf.getObjectName());

                String accessPointType;
                // The radio label comes from the stored interface's type. Codes 1, 2 and 4 select
                // the 802.11b, 802.11a and uwb resource strings, and any other value selects the
                // unknown label.
                switch (lradIf.getIfType()) {
                    case 1:
                        accessPointType = ResourceSupportUtil.getString("managedobj", "radiotype_802.11b");
                        break;
                    case 2:
                        accessPointType = ResourceSupportUtil.getString("managedobj", "radiotype_802.11a");
                        break;
                    case 4:
                        accessPointType = ResourceSupportUtil.getString("managedobj", "radiotype_uwb");
                        break;
                    default:
                        accessPointType = ResourceSupportUtil.getString("managedobj", "radiotype_unknown");
                        break;
                }
                event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_BIG_NAV_DOS_ATTACK",
                        new Object[] { apName, accessPointType, deviceIP }));
                event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "AP_BIG_NAV_DOS_ATTACK",
                        new Object[] { apName, accessPointType }));

            } else if (trapType.equals("AP_HAS_NO_RADIOS")) {

                event.setCategory(CategoryMap.getInstance().getCategory(
                        "AP_HAS_NO_RADIOS"));
                event.setEntity("NoRadios_" + lradExternalKey);
                event.setEventType("NoRadios");
                event.setSeverity(SeverityMap.getInstance().getSeverity("AP_HAS_NO_RADIOS"));
                event.setType("AP_HAS_NO_RADIOS");
                event.setSourceDisplayName(lrad.getObjectName());
                event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_HAS_NO_RADIOS",
                        new Object[] { apName, deviceIP }));
                event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "AP_HAS_NO_RADIOS",
                        new Object[] { apName }));

            } else if (trapType.equals("AP_CONTAINED_AS_ROGUE")) {

                // Like the NAV DoS branch, this needs the specific radio interface; without it no
                // event is produced.
                LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(macAddress, slotId,
                        txCache);
                if (lradIf == null) {
                    return null;
                }
                String apifExternalKey = lradIf.getExternalKey();
                event.setSource(apifExternalKey);

                event.setCategory(CategoryMap.getInstance().getCategory(
                        "AP_CONTAINED_AS_ROGUE"));
                event.setEventType("ApContained");
                event.setEntity("ApContained_" + apifExternalKey);
                event.setType("AP_CONTAINED_AS_ROGUE");
                // Only a zero value counts as a raise with the mapped severity. Any nonzero value,
                // not just one particular code, is handled as a clear.
                if (bsnClearTrapVariable == 0) {
                    // indicates that the trap is raised, not cleared
                    event.setSeverity(SeverityMap.getInstance().getSeverity("AP_CONTAINED_AS_ROGUE"));
                } else {
                    // clear severity
                    event.setSeverity(SEVERITY_CLEAR);
                }
                event.setSourceDisplayName(lradIf.getObjectName());

                String accessPointType1;
                // Unlike the NAV DoS branch, the radio label here comes from the interface type
                // carried in the trap, not the stored lradIf type. The code-to-label mapping is
                // the same.
                switch (bsnAPIfType) {
                    case 1:
                        accessPointType1 = ResourceSupportUtil.getString("managedobj", "radiotype_802.11b");
                        break;
                    case 2:
                        accessPointType1 = ResourceSupportUtil.getString("managedobj", "radiotype_802.11a");
                        break;
                    case 4:
                        accessPointType1 = ResourceSupportUtil.getString("managedobj", "radiotype_uwb");
                        break;
                    default:
                        accessPointType1 = ResourceSupportUtil.getString("managedobj", "radiotype_unknown");
                        break;
                }

                String message = "";
                String help = "";
                // The same zero test that chose the severity picks the _YES or _NO resource keys,
                // so severity and wording always agree.
                if (bsnClearTrapVariable == 0) {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", "AP_CONTAINED_AS_ROGUE_YES",
                            new Object[] { apName, accessPointType1, deviceIP });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", "AP_CONTAINED_AS_ROGUE_YES",
                            new Object[] { apName, accessPointType1 });
                } else {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", "AP_CONTAINED_AS_ROGUE_NO",
                            new Object[] { apName, accessPointType1, deviceIP });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", "AP_CONTAINED_AS_ROGUE_NO",
                            new Object[] { apName, accessPointType1 });
                }
                event.setText(message);
                event.setHelp(help);

            } else if (!trapType.equals("DUPLICATE_IP_ADDRESS")) {
                // A known AP with any other unbranched trap type yields no event.
                return null;
            }

        } else if (!trapType.equals("DUPLICATE_IP_ADDRESS")) {
            // With no AP record, every type except duplicate IP is dropped here.
            return null;
        }

        // construct an alarm
        if (trapType.equals("DUPLICATE_IP_ADDRESS")) {
            String messageKey, helpKey;
            String opMode = "";
            // A zero flag means the controller itself reported the duplicate, and the alarm is
            // built against the Switch found by the sender IP. Any nonzero value takes the AP
            // branch, which needs the Lrad looked up earlier.
            if (trapDuplicateIpReportedByAP == 0) {
                /*
                 * Not reported by an AP: the alarm is raised against the controller the trap came from.
                 */
                Switch _switch = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIP, txCache);
                if (_switch == null) {
                    return null;
                }

                // The entity is keyed by controller IP so that raise and clear for one controller
                // share it. The switch's partition mask replaces the AP's even when an AP was
                // found earlier.
                event.setEntity("DuplicateIp_" + deviceIP);
                event.setSource(deviceIP);
                event.setSourceDisplayName(_switch.getObjectName());
                event.setPartitionMask(_switch.getPartitionMask());
                event.setType("SWITCH_DETECTED_DUPLICATE_IP");
                if (trapBsnDuplicateIpTrapClear == 0) {
                    event.setSeverity(SeverityMap.getInstance().getSeverity(
                            "SWITCH_DETECTED_DUPLICATE_IP"));
                    messageKey = "SWITCH_DETECTED_DUPLICATE_IP";
                    helpKey = "SWITCH_DETECTED_DUPLICATE_IP";
                    // The duplicate-IP trap variable is used as opMode only on a raise. On a clear
                    // it stays empty and is not among the clear message arguments.
                    opMode = trapBsnDuplicateIpTrapVariable;
                } else {
                    // clear severity
                    event.setSeverity(SEVERITY_CLEAR);
                    messageKey = "SWITCH_NOT_DETECTED_DUPLICATE_IP";
                    helpKey = "SWITCH_NOT_DETECTED_DUPLICATE_IP";
                }
                event.setCategory(CategoryMap.getInstance().getCategory(
                        "SWITCH_DETECTED_DUPLICATE_IP"));
            } else {
                /*
                 * This is an LRAD Duplicate IP Address trap. Attempt to find the LRAD given this trap.
                 */
                if (lrad == null) {
                    // This check is needed because the earlier guard lets DUPLICATE_IP_ADDRESS
                    // through with a null lrad. An AP-reported duplicate without an AP record is
                    // dropped.
                    return null;
                }
                String lradExternalKey = lrad.getExternalKey();
                event.setEntity("DuplicateIp_" + lradExternalKey);
                event.setSourceDisplayName(lrad.getObjectName());
                event.setPartitionMask(lrad.getPartitionMask());
                event.setType("AP_DETECTED_DUPLICATE_IP");

                if (trapBsnDuplicateIpTrapClear == 0) {
                    event.setSeverity(SeverityMap.getInstance().getSeverity(
                            "AP_DETECTED_DUPLICATE_IP"));
                    messageKey = "AP_DETECTED_DUPLICATE_IP";
                    helpKey = "AP_DETECTED_DUPLICATE_IP";
                    opMode = trapBsnDuplicateIpTrapVariable;
                } else {
                    // clear severity
                    event.setSeverity(SEVERITY_CLEAR);
                    messageKey = "AP_NOT_DETECTED_DUPLICATE_IP";
                    helpKey = "AP_NOT_DETECTED_DUPLICATE_IP";
                }
                event.setCategory(CategoryMap.getInstance().getCategory(
                        "AP_DETECTED_DUPLICATE_IP"));

            }

            // The event type is shared by all four combinations of reporter and raise or clear.
            event.setEventType("DuplicateIp");

            String message = "";
            String help = "";

            // Arguments depend on both flags. A controller raise passes IP, conflicting MAC and
            // opMode. An AP raise passes the AP name first and adds the controller IP only to the
            // message. Clears pass just the IP, or the AP name with the IP in the message and the
            // name alone in help.
            if (trapBsnDuplicateIpTrapClear == 0) {
                if (trapDuplicateIpReportedByAP == 0) {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", messageKey,
                            new Object[] { deviceIP, trapBsnRogueAPDot11MacAddress, opMode });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", helpKey,
                            new Object[] { deviceIP, trapBsnRogueAPDot11MacAddress, opMode });
                } else {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", messageKey,
                            new Object[] { apName, trapBsnRogueAPDot11MacAddress, opMode, deviceIP });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", helpKey,
                            new Object[] { apName, trapBsnRogueAPDot11MacAddress, opMode });
                }
            } else {
                if (trapDuplicateIpReportedByAP == 0) {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", messageKey,
                            new Object[] { deviceIP });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", helpKey, new Object[] { deviceIP });
                } else {
                    message = ResourceSupportUtil.getFormattedString("AlertMessage", messageKey,
                            new Object[] { apName, deviceIP });
                    help = ResourceSupportUtil.getFormattedString("AlertHelp", helpKey, new Object[] { apName });
                }
            }

            event.setText(message);
            event.setHelp(help);
        }

        // Every path reaching here has set category, type, severity, entity and text in its
        // branch, on top of the common fields set at the start.
        return event;
    }

    /**
     * Set attributes of NMS event object for radar channel detection.
     * 
     * @param event
     *            NMS event to be modified
     * @param lradifExtKey
     *            external key of the AP
     * @param slotId
     *            slot id of the radio
     * @param channelNumber
     *            channel the radar was detected on
     * @param lradName
     *            display name of the AP object
     * @param apName
     *            AP name used in the message
     */
    private void setRadarDetectionTrapAttr(NmsEvent event, String lradifExtKey, int slotId, int channelNumber,
            String lradName, String apName) {

        // Writes a trace entry for each radar detection before the event fields are set.
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "TrapTypesRepository.RADAR_CHANNEL_DETECTED");

        event.setCategory(CategoryMap.getInstance().getCategory("RADAR_CHANNEL_DETECTED"));
        event.setEventType("RADAR_CHANNEL_DETECTED");
        // Including slot and channel gives each radio and channel of one AP its own entity; for
        // example AP key K, slot 1 and channel 52 give RADAR_CHANNEL_DETECTED_K_1_52.
        event.setEntity("RADAR_CHANNEL_DETECTED_" + lradifExtKey + "_" + slotId + "_"
                + channelNumber);
        event.setSeverity(SeverityMap.getInstance().getSeverity("RADAR_CHANNEL_DETECTED"));
        event.setType("RADAR_CHANNEL_DETECTED");
        event.setSourceDisplayName(lradName);

        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADAR_CHANNEL_DETECTED",
                new Object[] { apName, String.valueOf(channelNumber) }));
        event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADAR_CHANNEL_DETECTED",
                new Object[] { apName, String.valueOf(channelNumber) }));
    }

    /**
     * Set attributes of NMS event object for radar channel clearing.
     * 
     * @param event
     *            NMS event to be modified
     * @param lradifExtKey
     *            external key of the AP
     * @param slotId
     *            slot id of the radio
     * @param channelNumber
     *            channel the radar was cleared on
     * @param lradName
     *            display name of the AP object
     * @param apName
     *            AP name used in the message
     */
    private void setRadarClearTrapAttr(NmsEvent event, String lradifExtKey, int slotId, int channelNumber,
            String lradName, String apName) {

        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "TrapTypesRepository.RADAR_CHANNEL_CLEARED");

        // Category, event type, entity and type deliberately reuse the DETECTED strings, so the
        // only differences from a detection are the severity and the message keys.
        event.setCategory(CategoryMap.getInstance().getCategory("RADAR_CHANNEL_DETECTED"));
        event.setEventType("RADAR_CHANNEL_DETECTED");
        event.setEntity("RADAR_CHANNEL_DETECTED_" + lradifExtKey + "_" + slotId + "_"
                + channelNumber);
        // clear severity
        event.setSeverity(SEVERITY_CLEAR);
        event.setType("RADAR_CHANNEL_DETECTED");
        event.setSourceDisplayName(lradName);

        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADAR_CHANNEL_CLEARED",
                new Object[] { apName, String.valueOf(channelNumber) }));
        event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADAR_CHANNEL_CLEARED",
                new Object[] { apName, String.valueOf(channelNumber) }));
    }
}
