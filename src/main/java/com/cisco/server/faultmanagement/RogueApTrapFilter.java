/*
 * Turns wireless-controller SNMP traps about rogue and trusted access points into alarm events,
 * and records detection and removal samples in trend storage. handleTrap is the single entry
 * point. It reads the trap's variable bindings through RogueApTrapParameters, resolves the
 * reporting controller and drops the trap if the controller is unknown or the rogue MAC belongs to
 * a managed radio. It then hands off to one process method per trap type. The rogue detection,
 * removal, containment and on-network paths fill in the shared RogueApEvent, while each trusted-AP
 * and impersonation path builds and returns its own NmsEvent. All text comes from the
 * "AlertMessage" and "AlertHelp" resource groups through createResourceStr.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.RogueApEvent;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.RogueApTrendData;
import com.cisco.server.managedobjects.wlan.RogueAp;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.TrustedAp;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps no per-trap state in instance fields, so one instance serves any number of traps;
 * everything a trap needs is passed down as method arguments.
 */
public class RogueApTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {
    // Minimum rssi value
    private static final int MIN_RSSI = -140;

    /**
     * Each string here must match exactly one trapType comparison in handleTrap; a type listed
     * here but not compared there reaches the final else and yields no event. The preamble entry
     * is spelled "TRUSTEDAP_INVALID_PREAMBLE" in both places, while its category and severity keys
     * use "TRUSTED_AP_INVALID_PREAMBLE".
     */
    private static final String[] HANDLED_TRAP_TYPES = {"ROGUE_AP_DETECTED", "ROGUE_AP_REMOVED", "ADHOC_ROGUE_AUTO_CONTAINED", "ROGUE_AP_AUTO_CONTAINED", "TRUSTED_AP_INVALID_ENCRYPTION", "TRUSTED_AP_INVALID_RADIO_POLICY", "TRUSTED_AP_INVALID_SSID", "TRUSTED_AP_MISSING", "ROGUE_AP_ON_NETWORK", "TRUSTEDAP_INVALID_PREAMBLE", "AP_IMPERSONATION_DETECTED"};
    // The Airespace mac prefix
    protected static final String AIRESPACE_MAC_PREFIX = "00:0b:85";

    /**
     * Registration runs before any trap is handled, because handleTrap constructs
     * RogueApTrapParameters from the bindings on every call and depends on that registration.
     */
    public RogueApTrapFilter() {
        // ensure parameters are registered
        RogueApTrapParameters.register();
    }

    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the
     * trap types this filter reports for every instance.
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * No batch state is kept; batchInfo arrives in handleTrap as null and is never read there.
     */
    public Object createBatchInfo() {
        return null;
    }

    /**
     * Returning false lets this filter share traps with other filters instead of claiming them
     * exclusively.
     */
    public boolean isExclusive() {
        return false;
    }

    /**
     * Paired with computeLockObjects returning null: no trap handled here asks for locks.
     */
    public boolean requiresLocks() {
        return false;
    }

    /**
     * Returns no lock objects, consistent with requiresLocks() returning false.
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo) throws Exception {
        return null;
    }

    /**
     * Returns the RogueApEvent for rogue detection, removal, containment and on-network traps, a
     * freshly built NmsEvent for trusted-AP and impersonation traps, and null when the trap is
     * dropped or the type is not recognised. Exceptions from trend persistence in the detected and
     * removed paths propagate to the caller.
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo) throws Exception {

        RogueApEvent rogueApEvent = new RogueApEvent();

        // The controller IP becomes the event node and is also the key for finding the Switch
        // below, so an IP that matches no discovered controller ends processing there.
        String switchIpAddress = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, queryCache);
        rogueApEvent.setEventTime(pduInfo.getReceiveTime());
        rogueApEvent.setNode(switchIpAddress);
        rogueApEvent.setGeneratedBy("Controller");

        Vector bindingList = pduInfo.getPdu().getVariableBindings();

        // All trap fields are decoded up front, even the ones the chosen trap type never uses, so
        // every process method receives already-parsed values.
        RogueApTrapParameters parameters = new RogueApTrapParameters(bindingList);

        String bsnRogueAPMacAddr = parameters.getRogueAPMacAddr();
        String bsnLradIfMacAddr = parameters.getLradIfMacAddr();
        String bsnSrcAPMacAddr = parameters.getSrcAPMacAddr();
        int bsnLradIfSlotId = parameters.getLradIfSlotId();
        String bsnRogueAPSsid = parameters.getBsnRogueAPSsid();
        int bsnRogueAPChannelNumber = parameters.getBsnRogueAPChannelNumber();
        int bsnRogueAPAirespaceAPRSSI = parameters.getBsnRogueAPAirespaceAPRSSI();
        int bsnRogueAPAirespaceAPSNR = parameters.getBsnRogueAPAirespaceAPSNR();
        int bsnRogueAdhocMode = parameters.getBsnRogueAdhocMode();
        int bsnClearTrapVariable = parameters.getBsnClearTrapVariable();
        int bsnTrustedApEncryptionUsed = parameters.getBsnTrustedApEncryptionUsed();
        int bsnTrustedApEncryptionRequired = parameters.getBsnTrustedApEncryptionRequired();
        int bsnTrustedApRadioPolicyUsed = parameters.getBsnTrustedApRadioPolicyUsed();
        int bsnTrustedApRadioPolicyRequired = parameters.getBsnTrustedApRadioPolicyRequired();
        int bsnRogueAPOnWiredNetwork = parameters.getBsnRogueAPOnWiredNetwork();
        String bsnRogueAPAirespaceAPName = parameters.getBsnRogueAPAirespaceAPName();
        int bsnRogueAPRadioType = parameters.getBsnRogueAPRadioType();
        int bsnTrustedApPreambleUsed = parameters.getBsnTrustedApPreambleUsed();
        int bsnTrustedApPreambleRequired = parameters.getBsnTrustedApPreambleRequired();
        int bsnRogueAPClassType = parameters.getBsnRogueAPClassType();

        // get the switch that originated this trap
        Switch theSwitch = TrapsHelper.getInstance().getSwitchByIpAddress(switchIpAddress, queryCache);

        // If no controller is configured with that ip address, ignore the trap
        if (theSwitch == null) {
            // A trap from an undiscovered controller is only traced and produces no event, so
            // nothing is stored for it.
            AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS, "Trap received from undiscovered switch ", switchIpAddress, " for MAC: ", bsnRogueAPMacAddr);
            return null;
        }

        // Setup entity/source names....
        String rogueSource = RogueAPHelper.rogueEntityFromMacAddress(bsnRogueAPMacAddr);
        rogueApEvent.setSource(rogueSource);

        // Finds managed radios whose radioMacAddress starts with the value from getBMac for the
        // rogue MAC, matched without regard to case.
        QueryCriteria qc = new QueryCriteria(IosRadio.class);
        qc.setExpression(Exprs.likeIgnoreCase("radioMacAddress", RogueAPHelper.getBMac(bsnRogueAPMacAddr) + "%"));

        // When any managed radio matches, the MAC is recorded as ignored for this controller, its
        // existing alerts are deleted and no event is returned. This check runs before any
        // trap-type branch, so it suppresses every handled trap type for that MAC, including the
        // trusted-AP ones.
        if (ConfigurationService.getInstance().getObjectCount(qc) > 0) {
            RogueIgnore ignoreObj = new RogueIgnore();
            ignoreObj.setMacAddress(bsnRogueAPMacAddr);
            ignoreObj.setDeviceIpAddress(switchIpAddress);
            ignoreObj.createIgnoreObject();

            // the rogue is one of the managed radios: ignore it and drop its alerts
            RogueAPHelper.deleteAlertByBMac(bsnRogueAPMacAddr);
            return null;
        }

        // The adhoc mode from the trap selects the RogueConstants set. That set supplies the
        // display-name prefix here and, in the detected and removed paths, the category, message
        // keys and severity keys.
        RogueConstants rogueConstants = RogueConstantsFactory.getConstants(bsnRogueAdhocMode);
        rogueApEvent.setSourceDisplayName(rogueConstants.sourceDisplayNamePrefix() + bsnRogueAPMacAddr);

        // determine the partition this trap is directed to based on the lrad of origin (if any)
        Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(bsnLradIfMacAddr, queryCache);
        // The partition comes from the detecting LRAD when the trap carries a known LRAD MAC,
        // otherwise from the reporting controller. Every returned event, including the NmsEvent
        // ones below, carries this mask.
        if (lrad != null) // we have a lrad mac for the report node, get the lrad
        {
            rogueApEvent.setPartitionMask(lrad.getPartitionMask());
        } else // no lrad info available, just use the partition the reporting device belongs to
        {
            rogueApEvent.setPartitionMask(theSwitch.getPartitionMask());
        }

        // The first five branches only fill in rogueApEvent and then reach the shared return at
        // the end. The trusted-AP and impersonation branches return early with a separate event.
        if (trapType.equals("ROGUE_AP_DETECTED")) {
            processRogueAPDetected(rogueApEvent, rogueConstants, switchIpAddress, bsnRogueAPMacAddr, bsnLradIfMacAddr, bsnLradIfSlotId, bsnRogueAPSsid, bsnRogueAPChannelNumber, bsnRogueAPAirespaceAPRSSI, bsnRogueAPAirespaceAPSNR, bsnRogueAdhocMode, bsnRogueAPOnWiredNetwork, bsnRogueAPAirespaceAPName, bsnRogueAPRadioType, rogueSource, pduInfo.getReceiveTime(), bsnRogueAPClassType, queryCache);

        } else if (trapType.equals("ROGUE_AP_REMOVED")) {
            processRogueAPRemoved(rogueApEvent, rogueConstants, bsnRogueAPMacAddr, bsnLradIfMacAddr, bsnLradIfSlotId, bsnRogueAdhocMode, bsnRogueAPAirespaceAPName, bsnRogueAPRadioType, rogueSource, pduInfo.getReceiveTime(), bsnRogueAPClassType, queryCache);

        } else if (trapType.equals("ADHOC_ROGUE_AUTO_CONTAINED")) {
            processAdHocRogueAutoContained(rogueApEvent, switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, rogueSource);

        } else if (trapType.equals("ROGUE_AP_AUTO_CONTAINED")) {
            processRogueAutoContained(rogueApEvent, switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, rogueSource);

        } else if (trapType.equals("ROGUE_AP_ON_NETWORK")) {
            rogueApEvent.setRogueApType(bsnRogueAdhocMode);
            processRogueAPOnNetwork(rogueApEvent, bsnRogueAPMacAddr, bsnRogueAPOnWiredNetwork, rogueSource);

        } else if (trapType.equals("TRUSTED_AP_INVALID_ENCRYPTION")) {
            // The trusted-AP handlers build independent NmsEvents with their own time, node and
            // source, so only the partition mask computed above is copied onto them.
            NmsEvent invalidEncryptionEvent = processAPInvalidEncryption(switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, bsnTrustedApEncryptionUsed, bsnTrustedApEncryptionRequired, rogueSource, pduInfo.getReceiveTime());
            invalidEncryptionEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return invalidEncryptionEvent;

        } else if (trapType.equals("TRUSTED_AP_INVALID_RADIO_POLICY")) {
            NmsEvent invalidRadioPolicyEvent = processAPInvalidRadioPolicy(switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, bsnTrustedApRadioPolicyUsed, bsnTrustedApRadioPolicyRequired, rogueSource, pduInfo.getReceiveTime());
            invalidRadioPolicyEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return invalidRadioPolicyEvent;

        } else if (trapType.equals("TRUSTED_AP_INVALID_SSID")) {
            NmsEvent invalidSSIDEvent = processAPInvalidSSID(switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, rogueSource, pduInfo.getReceiveTime());
            invalidSSIDEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return invalidSSIDEvent;

        } else if (trapType.equals("TRUSTEDAP_INVALID_PREAMBLE")) {
            NmsEvent invalidPreambleEvent = processAPInvalidPreamble(switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, bsnTrustedApPreambleUsed, bsnTrustedApPreambleRequired, rogueSource, pduInfo.getReceiveTime());
            invalidPreambleEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return invalidPreambleEvent;

        } else if (trapType.equals("TRUSTED_AP_MISSING")) {
            NmsEvent apMissingEvent = processAPMissing(switchIpAddress, bsnRogueAPMacAddr, bsnClearTrapVariable, rogueSource, pduInfo.getReceiveTime());
            apMissingEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return apMissingEvent;

        } else if (trapType.equals("AP_IMPERSONATION_DETECTED")) {
            // The AP name in the impersonation text is the bound AP name binding when present;
            // otherwise the LRAD interface MAC is shown in its place.
            NmsEvent apImpersonationEvent = processAPImpersonation(switchIpAddress, bsnRogueAPMacAddr, bsnSrcAPMacAddr, parameters.isBsnAPNameBound() ? parameters.getBsnAPName() : bsnLradIfMacAddr, bsnLradIfSlotId, parameters.getBsnAPIfType(), pduInfo.getReceiveTime());
            apImpersonationEvent.setPartitionMask(rogueApEvent.getPartitionMask());
            return apImpersonationEvent;

        } else {
            // A trap type that is listed in HANDLED_TRAP_TYPES but not matched above yields no
            // event.
            return null;
        }
        // Reached only by the five rogueApEvent branches.
        return rogueApEvent;
    }

    /**
     * Fills in rogueApEvent for an on-wired-network trap. Events whose rogue type reads 1 are
     * handed to the adhoc variant, which uses adhoc category, type and message keys.
     */
    private void processRogueAPOnNetwork(RogueApEvent rogueApEvent, String bsnRogueAPMacAddr, int bsnRogueAPOnWiredNetwork, String rogueSource) {
        if (rogueApEvent.getRogueApType() == 1) {

            processRogueAdhocOnNetwork(rogueApEvent, bsnRogueAPMacAddr, bsnRogueAPOnWiredNetwork, rogueSource);
            return;
        }

        String msgText = "";
        String helpText = "";
        rogueApEvent.setCategory("Rogue AP");
        rogueApEvent.setEntity(rogueSource);
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);
        rogueApEvent.setOnNetwork(bsnRogueAPOnWiredNetwork);
        rogueApEvent.setEventType("ROGUE_ON_NETWORK");

        // A zero flag is reported as an ordinary detection with state 2. Any nonzero value is
        // treated as on-network: state 7 and classification 2.
        if (bsnRogueAPOnWiredNetwork == 0) {
            rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity("ROGUE_DETECTED"));
            rogueApEvent.setType("ROGUE_DETECTED");
            rogueApEvent.setState(2);
            msgText = createMessageString("ROGUE_AP_NOT_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
            helpText = createHelpString("ROGUE_AP_NOT_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
        } else {
            rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity("ROGUE_DETECTED_ON_NETWORK"));
            rogueApEvent.setType("ROGUE_DETECTED_ON_NETWORK");
            int state = 7;
            rogueApEvent.setState(state);
            rogueApEvent.setClassificationType(2);
            msgText = createMessageString("ROGUE_AP_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
            helpText = createHelpString("ROGUE_AP_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
        }

        // Runs after the severity is chosen, so a rogue MAC that isAirespaceAP matches to a
        // managed LRAD always ends at severity 5, and the extra resource text is appended to the
        // message but not to the help.
        if (isAirespaceAP(bsnRogueAPMacAddr)) {
            rogueApEvent.setSeverity(SEVERITY_CLEAR);
            msgText += ResourceSupportUtil.getFormattedString("AlertMessage", "AIRESPACE_AP", new Object[0]);
        }

        rogueApEvent.setText(msgText);
        rogueApEvent.setHelp(helpText);
    }

    /**
     * Mirrors processRogueAPOnNetwork with adhoc category, type and message keys. Both branches
     * leave the state at 2, and no classification type is set here.
     */
    private void processRogueAdhocOnNetwork(RogueApEvent rogueApEvent, String bsnRogueAPMacAddr, int bsnRogueAPOnWiredNetwork, String rogueSource) {
        String msgText = "";
        String helpText = "";
        rogueApEvent.setCategory("Rogue Adhoc");
        rogueApEvent.setEntity(rogueSource);
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);
        rogueApEvent.setOnNetwork(bsnRogueAPOnWiredNetwork);
        rogueApEvent.setEventType("ROGUE_ON_NETWORK");

        if (bsnRogueAPOnWiredNetwork == 0) {
            rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity("ROGUE_ADHOC_DETECTED"));
            rogueApEvent.setType("ROGUE_ADHOC_DETECTED");
            rogueApEvent.setState(2);
            msgText = createMessageString("ROGUE_ADHOC_NOT_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
            helpText = createHelpString("ROGUE_ADHOC_NOT_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
        } else {
            rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity("ROGUE_ADHOC_DETECTED_ON_NETWORK"));
            rogueApEvent.setType("ROGUE_ADHOC_DETECTED_ON_NETWORK");
            rogueApEvent.setState(2);
            msgText = createMessageString("ROGUE_ADHOC_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
            helpText = createHelpString("ROGUE_ADHOC_ON_NETWORK", new Object[]{bsnRogueAPMacAddr});
        }

        // Same override as the non-adhoc path: a MAC matched to a managed LRAD forces severity 5
        // and appends the extra message text.
        if (isAirespaceAP(bsnRogueAPMacAddr)) {
            rogueApEvent.setSeverity(SEVERITY_CLEAR);
            msgText += ResourceSupportUtil.getFormattedString("AlertMessage", "AIRESPACE_AP", new Object[0]);
        }

        rogueApEvent.setText(msgText);
        rogueApEvent.setHelp(helpText);
    }

    /**
     * Stores one trend sample unless a row already exists with the same eventTime, rogueMacAddr,
     * lradMacAddr and lradSlotId. A repeated trap for the same rogue, radio and receive time
     * therefore leaves a single row, while another slot or time adds a new one.
     */
    private void addTrendData(RogueApTrendData rogueApTrendData) throws InternalException, DuplicateObjectException, ValidationException {
        Map params = new HashMap();

        params.put("eventTime", rogueApTrendData.getEventTime());
        params.put("rogueMacAddr", rogueApTrendData.getRogueMacAddr());
        params.put("lradMacAddr", rogueApTrendData.getLradMacAddr());
        params.put("lradSlotId", rogueApTrendData.getLradSlotId());

        QueryCriteria qc = new QueryCriteria(RogueApTrendData.class);
        qc.setExpression(Exprs.allEq(params));

        // Only these four keys decide duplicates; a new sample that differs only in RSSI, SNR or
        // channel is dropped.
        if (ConfigurationService.getInstance().getObjectCount(qc) == 0) {
            ConfigurationService.getInstance().addObject(rogueApTrendData);
        }
    }

    /**
     * Fills in rogueApEvent for a detection trap. The state of the correlated RogueAp chooses
     * severity, type, state, message and classification, and the method then records a trend
     * sample. Persistence exceptions from addTrendData are not caught here.
     */
    private void processRogueAPDetected(RogueApEvent rogueApEvent, RogueConstants rogueConstants, String switchIpAddress, String bsnRogueAPMacAddr, String bsnLradIfMacAddr, int bsnLradIfSlotId, String bsnRogueAPSsid, int bsnRogueAPChannelNumber, int bsnRogueAPAirespaceAPRSSI, int bsnRogueAPAirespaceAPSNR, int bsnRogueAdhocMode, int bsnRogueAPOnWiredNetwork, String bsnRogueAPAirespaceAPName, int bsnRogueAPRadioType, String rogueSource, long theTime, int bsnRogueAPClassType, TransactionQueryCache queryCache) throws Exception {
        // A nonnegative RSSI is replaced before use, so the event, the message text and the trend
        // row all carry -128 in that case. For example, a reading of 0 becomes -128, while -70
        // stays -70.
        if (bsnRogueAPAirespaceAPRSSI >= 0) {
            bsnRogueAPAirespaceAPRSSI = -128;
        }

        // Starts from the classification carried in the trap; the switch below may overwrite it,
        // and the check after the switch replaces a value of 0 or less.
        int classificationType 	= bsnRogueAPClassType;
        rogueApEvent.setCategory(rogueConstants.alarmCategory());
        rogueApEvent.setEntity(rogueSource);
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);
        rogueApEvent.setLradMacAddr(bsnLradIfMacAddr);
        rogueApEvent.setLradSlotId(bsnLradIfSlotId);
        rogueApEvent.setSsId(bsnRogueAPSsid);
        rogueApEvent.setChannelNumber(bsnRogueAPChannelNumber);
        rogueApEvent.setRogueApType(bsnRogueAdhocMode);
        rogueApEvent.setOnNetwork(bsnRogueAPOnWiredNetwork);
        rogueApEvent.setEventType("ROGUE_AP_DETECTED");
        rogueApEvent.setLradRssi(bsnRogueAPAirespaceAPRSSI);
        rogueApEvent.addNode(switchIpAddress);

        String radioPolicyStr = RogueAPHelper.getRadioPolicyStr(bsnRogueAPRadioType);
        int trendRadioType = RogueAPHelper.radioTypeToTrendRadioType(bsnRogueAPRadioType);

        RogueAPHelper.setRadioTypeToEvent(rogueApEvent, bsnRogueAPRadioType);

        // This transient RogueAp, set to state 2, is only the input for trusted-AP lookup and
        // correlation; it is not persisted here.
        RogueAp rogueAp = new RogueAp();
        rogueAp.setMacAddress(bsnRogueAPMacAddr);
        rogueAp.setDeviceIpAddress(switchIpAddress);
        rogueAp.setState(2);

        List<RogueAp> rogueAPList = new ArrayList<RogueAp>();
        rogueAPList.add(rogueAp);

        // look up any trusted APs that match this one
        TrustedAp trusted = rogueAp.getTrustedAp(rogueAp.getMacAddress());
        RogueAp correlatedRogue;
        // Without a matching trusted AP, correlation starts from state 2; with one, it starts from
        // the trusted AP's own state.
        if (trusted == null) {
            correlatedRogue = RogueAPHelper.getInstance().getCorrelatedRogueAP(rogueAPList, 2);
        } else {
            correlatedRogue = RogueAPHelper.getInstance().getCorrelatedRogueAP(rogueAPList, trusted.getState());
        }

        // Every later decision in this method keys off this correlated state, not the state from
        // the trap.
        int state = correlatedRogue.getState();

        // Positive channels are shown as the number, for example 6 becomes "6". Zero or negative
        // channels are shown as the localized unknown-channel text, while the trend row still
        // stores the raw channel.
        String channelS = (bsnRogueAPChannelNumber > 0) ? String.valueOf(bsnRogueAPChannelNumber) : createResourceStr("AlertMessage", "ROGUE_CHANNEL_UNKNOWN", new Object[0]);

        String rogueMsgKey = rogueConstants.rogueDetectedMessageKey();
        // The message takes seven arguments in a fixed order that must match the placeholders of
        // the key from rogueDetectedMessageKey: MAC, AP name, radio policy, SSID, channel, RSSI,
        // SNR.
        String rogueDetectedMsg = createMessageString(rogueMsgKey, new Object[]{bsnRogueAPMacAddr, bsnRogueAPAirespaceAPName, radioPolicyStr, bsnRogueAPSsid, channelS, String.valueOf(bsnRogueAPAirespaceAPRSSI), String.valueOf(bsnRogueAPAirespaceAPSNR)});

        // States 4 and 5 set classification 1 and severity 5 and swap in the argument-free _KNOWN
        // or _ACKNOWLEDGED message. No event type is set in that branch.
        switch(state) {
            case 4:
            case 5:
                classificationType = 1;
                rogueApEvent.setSeverity(SEVERITY_CLEAR);
                rogueApEvent.setState(state);
                if (state == 4) {
                    rogueDetectedMsg = createMessageString(rogueMsgKey + "_KNOWN", new Object[0]);
                }
                else {
                    rogueDetectedMsg = createMessageString(rogueMsgKey + "_ACKNOWLEDGED", new Object[0]);
                }
                break;

            // Contained states take their severity and type from the constants' contained key and
            // use the _CONTAINED message. The classification from the trap is kept.
            case 6:
            case 8:
                rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity(rogueConstants.stRogueDetectedContained()));
                rogueApEvent.setType(rogueConstants.stRogueDetectedContained());
                rogueDetectedMsg = createMessageString(rogueMsgKey + "_CONTAINED", new Object[0]);
                rogueApEvent.setState(state);
                break;

            // Any other state is decided by MAC and wired flag. A match from isAirespaceAP wins
            // over the wired flag. A wired flag other than 0 or 1 sets no severity, type or state,
            // leaving the event's defaults.
            default:
                if (isAirespaceAP(bsnRogueAPMacAddr)) {
                    rogueApEvent.setSeverity(SEVERITY_CLEAR);
                    classificationType = 1;
                    rogueDetectedMsg += ResourceSupportUtil.getFormattedString("AlertMessage", "AIRESPACE_AP", new Object[0]);
                    rogueApEvent.setState(2);
                } else if (bsnRogueAPOnWiredNetwork == 0) {
                    rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity(rogueConstants.stRogueDetected()));
                    rogueApEvent.setType(rogueConstants.stRogueDetected());
                    rogueApEvent.setState(2);

                } else if (bsnRogueAPOnWiredNetwork == 1) {
                    // An on-network detection forces classification 2 and state 7, whatever class
                    // the trap reported.
                    classificationType = 2;
                    rogueApEvent.setSeverity(SeverityMap.getInstance().getSeverity(rogueConstants.stRogueDetectedOnNetwork()));
                    rogueApEvent.setType(rogueConstants.stRogueDetectedOnNetwork());
                    rogueApEvent.setState(7);
                }

                break;
        }

        rogueApEvent.setText(rogueDetectedMsg);
        // Help text always uses the base key and the full argument list, even when the message
        // above was swapped for a _KNOWN, _ACKNOWLEDGED or _CONTAINED variant.
        rogueApEvent.setHelp(createHelpString(rogueMsgKey, new Object[]{bsnRogueAPMacAddr, bsnRogueAPAirespaceAPName, radioPolicyStr, bsnRogueAPSsid, channelS, String.valueOf(bsnRogueAPAirespaceAPRSSI), String.valueOf(bsnRogueAPAirespaceAPSNR)}));

        // Need to set the classification type on the event
        if (classificationType <= 0) {
            // For example, a trap class of 0 on an ordinary off-network detection reaches here
            // unchanged and is stored as 2.
            classificationType = 2;
        }

        rogueApEvent.setClassificationType(classificationType);

        // Write a row for trending....
        RogueApTrendData rogueApTrendData = new RogueApTrendData();
        // The trend row records the clamped RSSI, the raw channel and the SNR as received.
        rogueApTrendData.setEventTime(theTime);
        rogueApTrendData.setRogueMacAddr(bsnRogueAPMacAddr);
        rogueApTrendData.setLradMacAddr(bsnLradIfMacAddr);
        rogueApTrendData.setLradSlotId(bsnLradIfSlotId);
        rogueApTrendData.setDetectingLradName(bsnRogueAPAirespaceAPName);
        rogueApTrendData.setLradIfType(trendRadioType);
        rogueApTrendData.setChannel(bsnRogueAPChannelNumber);
        rogueApTrendData.setRssi(bsnRogueAPAirespaceAPRSSI);
        rogueApTrendData.setSnr(bsnRogueAPAirespaceAPSNR);

        // Runs after the event is complete, so a duplicate sample only skips the insert and leaves
        // the event intact.
        addTrendData(rogueApTrendData);

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "RogueApTrapFilter: ", rogueDetectedMsg);
    }

    /**
     * Fills in rogueApEvent for a removal trap: always severity 5 and state 11. handleTrap passes
     * the detecting AP name in the parameter named bsnLradIfMacAddr, so that value appears in the
     * message and as the trend row's detecting LRAD name.
     */
    private void processRogueAPRemoved(RogueApEvent rogueApEvent, RogueConstants rogueConstants, String bsnRogueAPMacAddr, String bsnLradMacAddr, int bsnLradSlotId, int rogueAdhocMode, String bsnLradIfMacAddr, int rogueRadioType, String entityName, long theTime, int bsnRogueAPClassType, TransactionQueryCache queryCache) throws Exception {
        rogueApEvent.setCategory(rogueConstants.alarmCategory());
        rogueApEvent.setEntity(entityName);
        rogueApEvent.setSeverity(SEVERITY_CLEAR);
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);
        rogueApEvent.setLradMacAddr(bsnLradMacAddr);
        rogueApEvent.setLradSlotId(bsnLradSlotId);
        rogueApEvent.setState(11);
        rogueApEvent.setRogueApType(rogueAdhocMode);
        rogueApEvent.setEventType("ROGUE_AP_REMOVED");
        int classificationType = bsnRogueAPClassType;

        // Need to set the classification type on the event

        if (classificationType <= 0) {
            // A removal with no positive class from the trap defaults to classification 3;
            // detection defaults to 2 instead.
            classificationType = 3;
        }
        rogueApEvent.setClassificationType(classificationType);

        String radioPolicyStr = RogueAPHelper.getRadioPolicyStr(rogueRadioType);
        int trendRadioType = RogueAPHelper.radioTypeToTrendRadioType(rogueRadioType);

        RogueAPHelper.setRadioTypeToEvent(rogueApEvent, rogueRadioType);

        String rogueMsgKey = rogueConstants.rogueRemovedMessageKey();
        // The removal message takes three arguments: rogue MAC, detecting AP name and radio policy
        // text.
        rogueApEvent.setText(createMessageString(rogueMsgKey, new Object[]{bsnRogueAPMacAddr, bsnLradIfMacAddr, radioPolicyStr}));
        rogueApEvent.setHelp(createHelpString(rogueMsgKey, new Object[]{bsnRogueAPMacAddr, bsnLradIfMacAddr, radioPolicyStr}));

        // Write a row for trending....
        RogueApTrendData rogueApTrendData = new RogueApTrendData();
        rogueApTrendData.setEventTime(theTime);
        rogueApTrendData.setRogueMacAddr(bsnRogueAPMacAddr);
        rogueApTrendData.setLradMacAddr(bsnLradMacAddr);
        rogueApTrendData.setLradSlotId(bsnLradSlotId);
        rogueApTrendData.setDetectingLradName(bsnLradIfMacAddr);
        rogueApTrendData.setLradIfType(trendRadioType);
        rogueApTrendData.setRssi(MIN_RSSI);

        addTrendData(rogueApTrendData);
    }

    /**
     * Builds the adhoc auto-containment alert. A clear variable of exactly 1 turns it into a
     * clear: severity 5 and the _CLEAR message key. Any other value uses the mapped
     * ROGUE_AUTO_CONTAINED severity.
     */
    private void processAdHocRogueAutoContained(RogueApEvent rogueApEvent, String switchIpAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, String entityName) {
        rogueApEvent.setCategory("Rogue Adhoc");
        // The prefixed entity keeps containment alerts apart from the detection alert that uses
        // the bare rogue entity.
        rogueApEvent.setEntity("AdhocRogueAutoContained_" + entityName);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setSeverity(eventSeverity);
        rogueApEvent.setType("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setEventType("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);

        String mKey = "ADHOC_ROGUE_AUTO_CONTAINED";

        if (bsnClearTrapVariable == 1) {
            mKey = "ADHOC_ROGUE_AUTO_CONTAINED_CLEAR";
        }

        // Message text gets the MAC and controller IP, but help gets only the MAC, so the help
        // resources must expect one argument.
        rogueApEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, switchIpAddress}));

        rogueApEvent.setHelp(createHelpString(mKey, new Object[]{bsnRogueAPMacAddr}));
    }

    /**
     * Same flow as the adhoc containment handler, but the category comes from CategoryMap instead
     * of a literal and the entity and message keys use the non-adhoc names.
     */
    private void processRogueAutoContained(RogueApEvent rogueApEvent, String switchIpAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, String entityName) {
        rogueApEvent.setCategory(CategoryMap.getInstance().getCategory("ROGUE_AUTO_CONTAINED"));
        rogueApEvent.setEntity("RogueAutoContained_" + entityName);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setSeverity(eventSeverity);
        rogueApEvent.setType("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setEventType("ROGUE_AUTO_CONTAINED");
        rogueApEvent.setRogueApMacAddr(bsnRogueAPMacAddr);

        String mKey = "ROGUE_AP_AUTO_CONTAINED";

        if (bsnClearTrapVariable == 1) {
            mKey = "ROGUE_AP_AUTO_CONTAINED_CLEAR";
        }

        rogueApEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, switchIpAddress}));

        rogueApEvent.setHelp(createHelpString(mKey, new Object[]{bsnRogueAPMacAddr}));
    }

    /**
     * Builds a standalone missing-trusted-AP event. A clear variable of 1 gives severity 5 and the
     * _CLEAR key; any other value gives the mapped severity.
     */
    private NmsEvent processAPMissing(String ipAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, String entityName, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setSource(entityName);
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TRUSTED_AP_MISSING"));
        // The entity embeds the raw MAC, so each missing trusted AP is tracked as its own entity,
        // independent of the rogue entity passed in as source.
        nmsEvent.setEntity("TrustedRogueMissing_" + bsnRogueAPMacAddr);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("TRUSTED_AP_MISSING");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("TRUSTED_AP_MISSING");
        nmsEvent.setEventType("TrustedRogueMissing");

        // The display name is a localized label plus a space plus the MAC.
        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "AP_MISSING");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);

        String mKey = "TRUSTED_AP_MISSING";
        if (bsnClearTrapVariable == 1) {
            mKey = "TRUSTED_AP_MISSING_CLEAR";
        }

        nmsEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, ipAddress}));

        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr});
        nmsEvent.setHelp(helpStr);

        return nmsEvent;
    }

    /**
     * Builds the impersonation alarm. Unlike the trusted-AP handlers, it has no clear variant and
     * always uses the mapped AP_IMPERSONATION_DETECTED severity.
     */
    private NmsEvent processAPImpersonation(String ipAddress, String bsnRogueAPMacAddr, String bsnSrcAPMacAddr, String bsnAPName, int bsnLradIfSlotId, int bsnAPIfType, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("AP_IMPERSONATION_DETECTED"));
        nmsEvent.setEntity("APImpersonation_" + bsnRogueAPMacAddr);

        // Source and entity are the same prefixed MAC string, so this alarm is not grouped under
        // the rogue source used by the other trap types.
        String source = "APImpersonation_" + bsnRogueAPMacAddr;
        nmsEvent.setSource(source);
        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "AP_IMPERSONATION");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);
        nmsEvent.setEventType("AP_IMPERSONATION_ALARM");

        // The interface type number is turned into text by LradIfFailureTrapFilter, so both
        // filters show interface types the same way.
        String bsnAPIfTypeStr = LradIfFailureTrapFilter.determineLradIfTypeString(bsnAPIfType);
        String mKey = "AP_IMPERSONATION_ALARM";

        // Message and help share five arguments in this order: rogue MAC, source AP MAC, AP name,
        // interface type text, slot id.
        String msgStr = createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, bsnSrcAPMacAddr, bsnAPName, bsnAPIfTypeStr, Integer.toString(bsnLradIfSlotId)});

        // The extra resource text is appended only to the message and only when isAirespaceAP
        // finds a matching managed LRAD; severity is not changed here.
        if (isAirespaceAP(bsnRogueAPMacAddr)) {
            msgStr += ResourceSupportUtil.getFormattedString("AlertMessage", "AIRESPACE_AP", new Object[0]);
        }

        int eventSeverity = SeverityMap.getInstance().getSeverity("AP_IMPERSONATION_DETECTED");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("AP_IMPERSONATION_DETECTED");

        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr, bsnSrcAPMacAddr, bsnAPName, bsnAPIfTypeStr, Integer.toString(bsnLradIfSlotId)});

        nmsEvent.setText(msgStr);
        nmsEvent.setHelp(helpStr);
        return nmsEvent;
    }

    /**
     * Builds the trusted-AP invalid-encryption event. A clear variable of 1 gives severity 5 and
     * the _CLEAR key.
     */
    private NmsEvent processAPInvalidEncryption(String ipAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, int bsnTrustedApEncryptionUsed, int bsnTrustedApEncryptionRequired, String entityName, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setSource(entityName);
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TRUSTED_AP_INVALID_ENCRYPTION"));
        nmsEvent.setEntity("TrustedRogueInvalidEncryption_" + bsnRogueAPMacAddr);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("TRUSTED_AP_INVALID_ENCRYPTION");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("TRUSTED_AP_INVALID_ENCRYPTION");
        nmsEvent.setEventType("TrustedRogueInvalidEncryption");

        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "INVALID_ENCRYPTION");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);

        // Codes outside 0 to 3 are shown as "Unknown" by getEncryptionStr.
        String encryptionUsed = getEncryptionStr(bsnTrustedApEncryptionUsed);
        String encryptionRequired = getEncryptionStr(bsnTrustedApEncryptionRequired);

        String mKey = "TRUSTED_AP_INVALID_ENCRYPTION";
        if (bsnClearTrapVariable == 1) {
            mKey = "TRUSTED_AP_INVALID_ENCRYPTION_CLEAR";
        }

        // The message gets four arguments, ending with the controller IP; the help gets only the
        // first three.
        nmsEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, encryptionUsed, encryptionRequired, ipAddress}));

        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr, encryptionUsed, encryptionRequired});
        nmsEvent.setHelp(helpStr);

        return nmsEvent;
    }

    /**
     * Builds the trusted-AP invalid-radio-policy event, following the same clear and severity rule
     * as the encryption handler.
     */
    private NmsEvent processAPInvalidRadioPolicy(String ipAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, int bsnTrustedApRadioPolicyUsed, int bsnTrustedApRadioPolicyRequired, String entityName, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setSource(entityName);
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TRUSTED_AP_INVALID_RADIO_POLICY"));
        nmsEvent.setEntity("TrustedRogueInvalidRadioPolicy_" + bsnRogueAPMacAddr);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("TRUSTED_AP_INVALID_RADIO_POLICY");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("TRUSTED_AP_INVALID_RADIO_POLICY");
        nmsEvent.setEventType("TrustedRogueInvalidRadioPolicy");

        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "INVALID_RADIO_POLICY");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);

        // Used and required policies are rendered with the same RogueAPHelper mapping that turns a
        // rogue's radio type into text during detection.
        String radioPolicyUsed = RogueAPHelper.getRadioPolicyStr(bsnTrustedApRadioPolicyUsed);
        String radioPolicyRequired = RogueAPHelper.getRadioPolicyStr(bsnTrustedApRadioPolicyRequired);

        String mKey = "TRUSTED_AP_INVALID_RADIO_POLICY";
        if (bsnClearTrapVariable == 1) {
            mKey = "TRUSTED_AP_INVALID_RADIO_POLICY_CLEAR";
        }

        nmsEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, radioPolicyUsed, radioPolicyRequired, ipAddress}));

        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr, radioPolicyUsed, radioPolicyRequired});
        nmsEvent.setHelp(helpStr);

        return nmsEvent;
    }

    /**
     * Builds the trusted-AP invalid-SSID event. The trap carries no SSID values, so the text names
     * only the MAC and the controller.
     */
    private NmsEvent processAPInvalidSSID(String ipAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, String entityName, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setSource(entityName);
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TRUSTED_AP_INVALID_SSID"));
        nmsEvent.setEntity("TrustedRogueInvalidSsid_" + bsnRogueAPMacAddr);
        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("TRUSTED_AP_INVALID_SSID");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("TRUSTED_AP_INVALID_SSID");
        nmsEvent.setEventType("TrustedRogueInvalidSsid");

        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "INVALID_SSID");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);

        String mKey = "TRUSTED_AP_INVALID_SSID";
        if (bsnClearTrapVariable == 1) {
            mKey = "TRUSTED_AP_INVALID_SSID_CLEAR";
        }

        nmsEvent.setText(createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, ipAddress}));

        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr});
        nmsEvent.setHelp(helpStr);

        return nmsEvent;
    }

    /**
     * Builds the trusted-AP invalid-preamble event. Its message key ends in _ALARM, unlike the
     * other trusted-AP handlers whose key equals the trap type.
     */
    private NmsEvent processAPInvalidPreamble(String ipAddress, String bsnRogueAPMacAddr, int bsnClearTrapVariable, int bsnTrustedApPreambleUsed, int bsnTrustedApPreambleRequired, String entityName, long theTime) {
        NmsEvent nmsEvent = new NmsEvent();
        nmsEvent.setEventTime(theTime);
        nmsEvent.setNode(ipAddress);
        nmsEvent.setGeneratedBy("Controller");
        nmsEvent.setSource(entityName);
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TRUSTED_AP_INVALID_PREAMBLE"));
        nmsEvent.setEntity("TrustedRogueInvalidPreamble_" + bsnRogueAPMacAddr);
        nmsEvent.setEventType("TrustedRogueInvalidPreamble");

        String generalParamName = ResourceSupportUtil.getString("AlertMessage", "INVALID_PREAMBLE");
        nmsEvent.setSourceDisplayName(generalParamName + " " + bsnRogueAPMacAddr);

        int eventSeverity = (bsnClearTrapVariable == 1) ? 5 : SeverityMap.getInstance().getSeverity("TRUSTED_AP_INVALID_PREAMBLE");
        nmsEvent.setSeverity(eventSeverity);
        nmsEvent.setType("TRUSTED_AP_INVALID_PREAMBLE");
        // The message lists the observed preamble before the required one, so resource
        // placeholders must follow the order MAC, used, required, IP.
        String expectedStr = determinePreambleString(bsnTrustedApPreambleRequired);
        String invalidStr = determinePreambleString(bsnTrustedApPreambleUsed);
        String mKey = "TRUSTED_AP_INVALID_PREAMBLE_ALARM";
        if (bsnClearTrapVariable == 1) {
            mKey = "TRUSTED_AP_INVALID_PREAMBLE_CLEAR";
        }

        String msgStr = createMessageString(mKey, new Object[]{bsnRogueAPMacAddr, invalidStr, expectedStr, ipAddress});
        // Unlike the other trusted-AP handlers, the help string here also receives the controller
        // IP.
        String helpStr = createHelpString(mKey, new Object[]{bsnRogueAPMacAddr, invalidStr, expectedStr, ipAddress});
        nmsEvent.setText(msgStr);
        nmsEvent.setHelp(helpStr);

        return nmsEvent;
    }

    /**
     * Maps 0, 1 and 2 to "None", "Short" and "Long". Any other code also returns "None", so an
     * unknown code cannot be told apart from 0 in the alarm text.
     */
    private String determinePreambleString(int preambleType) {
        String preamble = "None";
        switch(preambleType) {
            case 0:
                preamble = "None";
                break;
            case 1:
                preamble = "Short";
                break;
            case 2:
                preamble = "Long";
                break;
            default:
                break;
        }
        return preamble;
    }

    /**
     * Maps 0 to 3 to fixed names; any other code returns "Unknown".
     */
    private String getEncryptionStr(int encryption) {
        String encryptionStr = "Unknown";

        switch(encryption) {
            case 0:
                encryptionStr = "None";
                break;
            case 1:
                encryptionStr = "Open";
                break;
            case 2:
                encryptionStr = "WEP";
                break;
            case 3:
                encryptionStr = "WPA";
                break;
            default:
                break;
        }

        return encryptionStr;
    }

    /**
     * True only when the MAC starts with AIRESPACE_MAC_PREFIX (a case-sensitive prefix match) and
     * a managed Lrad has a matching MAC. Otherwise, or if the query throws, it returns false, so
     * callers fall back to their normal severity.
     */
    private boolean isAirespaceAP(String macStr) {
        boolean flag = false;
        if (macStr.startsWith(AIRESPACE_MAC_PREFIX)) {
            try {
                QueryCriteria qc = new QueryCriteria(Lrad.class);
                // Drops the last character and adds a wildcard, so the rogue matches any LRAD MAC
                // that differs only in the final hex digit. For example, 00:0b:85:12:34:56 queries
                // 00:0b:85:12:34:5%, which covers ...:50 through ...:5f. Unlike the managed-radio
                // check in handleTrap, this match is case-sensitive.
                qc.setExpression(Exprs.like("macAddress", macStr.substring(0, (macStr.length() - 1)) + "%"));

                if (ConfigurationService.getInstance().getObjectCount(qc) > 0) {
                    flag = true;
                }
            } catch (Exception e) {
                // A failed lookup is only logged, so trap handling goes on with the Lrad match
                // treated as absent.
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueApTrapFilter", "isAirespaceAP", e);
            }
        }
        return flag;
    }

    /**
     * Formats a key from the "AlertMessage" group; every event text in this class goes through
     * here or through createResourceStr directly.
     */
    public String createMessageString(String property, Object[] args) {
        return createResourceStr("AlertMessage", property, args);
    }

    /**
     * Formats a key from the "AlertHelp" group, so each message key used above needs a help entry
     * under the same name.
     */
    public String createHelpString(String property, Object[] args) {
        return createResourceStr("AlertHelp", property, args);
    }

    /**
     * The shared formatter for both groups; args fill the resource's placeholders in array order.
     */
    public String createResourceStr(String groupKey, String property, Object[] args) {
        return ResourceSupportUtil.getFormattedString(groupKey, property, args);
    }
}
