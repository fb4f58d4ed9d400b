/*
 * Turns a voice coverage hole trap from a known controller into a VoiceCoverageHoleEvent, or drops
 * it. handleTrap runs a fixed sequence: resolve the sending switch, honour the enable preference,
 * apply a one-hour global cap and then a per-AP (or per-AP-and-client) throttle window. Both
 * checks count stored PreCoverageThreshold rows. After both pass, it stores a new
 * PreCoverageThreshold row so later traps are throttled against it, then fills the event from the
 * trap's variable bindings. An event with a missing client or AP MAC is stored as an
 * UnlocatedPreCoverageHoleEvent and null is returned; otherwise the event itself is returned.
 * PCHTrapDiagnostics counters record which path each trap took.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.events.PreCoverageThreshold;
import com.cisco.server.managedobjects.events.UnlocatedPreCoverageHoleEvent;
import com.cisco.server.managedobjects.events.VoiceCoverageHoleEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.WCSPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Takes its constants from the implemented constant interfaces; it neither serialises traps nor
 * needs locks or batch state.
 */
public class VoiceCoverageHoleTrapFilter implements TrapFilter, TrapConstants, CommonErrorCodes, SeverityConstants {
    /**
     * Instance state shared across calls: handleTrap sets it to false before MAC validation and to
     * true when a MAC is missing, and reads it only within that same call.
     */
    private boolean flagged = false;

    /**
     * Resource key used both for the log text and for the reason stored on an event whose client
     * or AP MAC is missing.
     */
    private static final String PRE_COVER_HOLE_CLIENT_MAC_INVALID = "VOWLAN_CLIENT_MAC_INVALID";

    /**
     * Single trap type; handleTrap compares against the same literal and returns null for anything
     * else.
     */
    private static final String[] HANDLED_TRAP_TYPES = {
            "VOICE_COVERAGE_HOLE_ALARM"
    };

    /**
     * Preference holding the throttle window that handleTrap subtracts from the current time in
     * milliseconds; when unset it falls back to DEFAULT_THRESHOLD * 1000.
     */
    private final static String THRESHOLD_PER_CLIENT_AP = "preCoverageThreshold";
    private final static String ENABLE_PRE_COVERAGE = "enablePreCoverage";
    private final static String PRE_COVERAGE_EVENT_COUNT = "preCoverageEventCount";
    private final static String FILTER_BY_AP = "filterByAp";
    private final static String FILTER_BY_AP_CLIENT = "filterByApClient";
    /**
     * 15 * 60 = 900, which is multiplied by 1000 where it is read, giving a 900,000 ms (15 minute)
     * window.
     */
    private final static long DEFAULT_THRESHOLD = 15 * 60;
    /**
     * 2 * 3600 = 7200 PreCoverageThreshold rows in the last hour; traps are refused only when the
     * count is strictly greater, so 7200 rows still pass and 7201 do not.
     */
    private final static long DEFAULT_EVENT_THRESHOLD = 2 * 3600;
    /**
     * Mode selector for getWlanInfo and getWlanInfo2; any value other than PROFILE or SSID also
     * yields the profile name.
     */
    private final static int PROFILE = 1;
    private final static int SSID = 2;


    public VoiceCoverageHoleTrapFilter() {
        // Runs once per filter instance, before any trap is parsed with
        // VoiceCoverageHoleTrapParameters.
        VoiceCoverageHoleTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    public boolean isExclusive() {
        return false;
    }

    /**
     * Since no locks are required, computeLockObjects returns null and createBatchInfo supplies no
     * batch object.
     */
    public boolean requiresLocks() {
        return false;
    }

    public Object createBatchInfo() {
        return null;
    }

    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo) throws Exception {
        return null;
    }

    /**
     * Returns the populated event only when every check passes; each drop path returns null, and
     * the invalid-MAC path additionally stores an unlocated event through logEvent.
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo) throws Exception {
        String deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, queryCache);
        Switch switchByIpAddress = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIp, queryCache);
        // Traps from an unknown switch return before incrementTotalEvents, so they do not appear
        // in the diagnostic totals.
        if (switchByIpAddress == null) {
            // The switch for this voice coverage hole trap does not exist
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "VoiceCoverageHoleTrap received from unknown switch " + deviceIp);
            return null;
        }

        if (trapType.equals("VOICE_COVERAGE_HOLE_ALARM")) {
            WCSPreferences wcsPreferences = WCSPreferences.getInstance();
            PCHTrapDiagnostics diagInfo = PCHTrapDiagnostics.getInstance();
            // Counted before the enable check, so the total includes traps later dropped as
            // disabled or throttled.
            diagInfo.incrementTotalEvents();

            // Creation is on unless the preference is explicitly false.
            if (!wcsPreferences.getBoolean(ENABLE_PRE_COVERAGE, true)) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Pre-Coverage Event creation disabled");
                // Pre-Coverage Event Creation Disabled
                diagInfo.incrementPCHNotEnabled();
                return null;
            } else {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Pre-Coverage Event creation enabled. Continuing",
                       "Checking threshold limit on number of events");
            }

            long eventCountThreshold = wcsPreferences.getLong(PRE_COVERAGE_EVENT_COUNT, DEFAULT_EVENT_THRESHOLD);

            // The global cap window runs from one hour before now up to now; at 10:30 the query
            // covers 09:30 to 10:30.
            Calendar special = Calendar.getInstance();
            Long currTime = new Long(special.getTime().getTime());
            special.add(Calendar.HOUR_OF_DAY, -1);
            Long oneHrBeforeTime = new Long(special.getTime().getTime());

            ConfigurationService rs = ConfigurationService.getInstance();

            QueryCriteria query = new QueryCriteria(PreCoverageThreshold.class);
            query.setExpression(Exprs.between("eventTimeVoWlan", oneHrBeforeTime, currTime));
            int eventCount = 0;
            try {
                // If the count query fails, eventCount stays 0 and the hourly cap is effectively
                // skipped for this trap.
                eventCount = rs.getObjectCount(query);
            } catch (Exception e1) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error getting Pre Coverage Hole Event count ", e1);
            }

            // Strict comparison against the configured cap, default 7200.
            if (eventCount > eventCountThreshold) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Pre-Coverage Event count - threshold value exceeded", eventCountThreshold,
                       "Skipping Pre-Coverage Event Creation");
                diagInfo.incrementThrottle1Hr();
                return null;
            }

            // This row is the throttle record. Its fields are set below, but it is persisted only
            // after both throttle checks pass.
            PreCoverageThreshold pchthreshold = new PreCoverageThreshold();

            VoiceCoverageHoleEvent event = new VoiceCoverageHoleEvent();
            event.setCategory(CategoryMap.getInstance().getCategory("VOICE_COVERAGE_HOLE_ALARM"));
            event.setEventType("Pre Coverage Hole Alarm");
            event.setEventTime(pduInfo.getReceiveTime());
            event.setSeverity(SeverityMap.getInstance().getSeverity("VOICE_COVERAGE_HOLE_ALARM"));
            event.setType("VOICE_COVERAGE_HOLE_ALARM");
            event.setGeneratedBy("Controller");


            // Recomputed from the same pduInfo and queryCache, so it matches the value resolved at
            // the top of the method.
            deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, queryCache);
            Vector variableBindingsVector = pduInfo.getPdu().getVariableBindings();
            // Parses the PDU's variable bindings; every MAC, AP and RRM field below comes from
            // this object.
            VoiceCoverageHoleTrapParameters voiceCoverageHoleTrapParameters = new VoiceCoverageHoleTrapParameters(variableBindingsVector);

            pchthreshold.setClientMacAddressVoWlan(voiceCoverageHoleTrapParameters.getCldcClientMacAddress());
            pchthreshold.setApMacAddressVoWlan(voiceCoverageHoleTrapParameters.getCldcApMacAddress());
            pchthreshold.setEventTimeVoWlan(pduInfo.getReceiveTime());

            event.setClientMacAddressVoWlan(voiceCoverageHoleTrapParameters.getCldcClientMacAddress());
            event.setEntity("Pre Coverage Hole Alarm");

            //check if thresholds should be checked.

            // Load Pre-Coverage Hole Throttle Filter Criteria
            boolean filterByAp = wcsPreferences.getBoolean(FILTER_BY_AP, true);
            boolean filterByApClient = wcsPreferences.getBoolean(FILTER_BY_AP_CLIENT, true);

            // Both flags false is treated as both true, so AP-only filtering applies only when
            // filterByApClient is false and filterByAp is true.
            if (!filterByAp && !filterByApClient) {
                // Neither criterion is set; default to both
                filterByAp = true;
                filterByApClient = true;
            }

            // Throttle window (in milliseconds) for Pre-Coverage events of the same AP and client
            long threshold = wcsPreferences.getLong(THRESHOLD_PER_CLIENT_AP, DEFAULT_THRESHOLD * 1000);

            Calendar calendar = Calendar.getInstance();
            Long lDateNow = new Long(calendar.getTime().getTime());
            Long lPastTime = new Long(lDateNow.longValue() - threshold);

            QueryCriteria queryCriteria = new QueryCriteria(PreCoverageThreshold.class);

            // AP-and-client matching suppresses only repeats of the same client on the same AP;
            // AP-only matching lets any earlier client on that AP suppress a new trap.
            if (filterByApClient) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Filter Condition is By AP & Client for Pre-Coverage Event ");
                queryCriteria.setExpression(Exprs.eq("apMacAddressVoWlan", voiceCoverageHoleTrapParameters.getCldcApMacAddress()).
                        and(Exprs.eq("clientMacAddressVoWlan", voiceCoverageHoleTrapParameters.getCldcClientMacAddress())).
                        and(Exprs.between("eventTimeVoWlan", lPastTime, lDateNow)));
            } else if (filterByAp) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Filter Condition is By AP for Pre-Coverage Event ");
                queryCriteria.setExpression(Exprs.eq("apMacAddressVoWlan", voiceCoverageHoleTrapParameters.getCldcApMacAddress()).
                        and(Exprs.between("eventTimeVoWlan", lPastTime, lDateNow)));
            } else {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Filter Condition not found. Defaulting to Filter by AP & Client for Pre-Coverage Event ");
                queryCriteria.setExpression(Exprs.eq("apMacAddressVoWlan", voiceCoverageHoleTrapParameters.getCldcApMacAddress()).
                        and(Exprs.eq("clientMacAddressVoWlan", voiceCoverageHoleTrapParameters.getCldcClientMacAddress())).
                        and(Exprs.between("eventTimeVoWlan", lPastTime, lDateNow)));
            }

            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Validating Throttle Conditions for Pre-Coverage Event " +
                                           voiceCoverageHoleTrapParameters.getCldcClientMacAddress() + ", " +
                                           voiceCoverageHoleTrapParameters.getCldcApMacAddress());

            // Count earlier events for this AP (and client) within the throttle window
            eventCount = 0;
            try {
                // A failed count leaves eventCount at 0, so the trap is treated as not throttled.
                eventCount = rs.getObjectCount(queryCriteria);
            } catch (Exception e) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error getting object count for Pre Coverage Hole", e);
            }

            // One stored row in the window is enough to drop the trap.
            if (eventCount >= 1) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Pre-Coverage Event ignored", "Pre-Coverage Event Created for ",
                                               voiceCoverageHoleTrapParameters.getCldcClientMacAddress(), voiceCoverageHoleTrapParameters.getCldcApMacAddress(), " in last ", threshold, "seconds");
                diagInfo.incrementThrottle15Min();
                return null;
            }

            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Creating Pre-Coverage Event " +
                                           voiceCoverageHoleTrapParameters.getCldcClientMacAddress() + ", " +
                                           voiceCoverageHoleTrapParameters.getCldcApMacAddress());

            try {
                // Stored before the MAC validation below, so a trap later dropped for a missing
                // MAC still counts toward both throttles. A failed insert is only logged, and
                // event building continues.
                rs.addObject(pchthreshold);
            } catch (Exception e) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error adding Pre Coverage Hole threshold record", e);
            }

            //Get Lrad
            String apMacAddress = voiceCoverageHoleTrapParameters.getCldcApMacAddress();
            // The partition mask is copied only when the AP MAC resolves to a known Lrad;
            // otherwise the event keeps its default mask.
            Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(apMacAddress, queryCache);
            if (lrad != null) {
                event.setPartitionMask(lrad.getPartitionMask());
            }

            event.setSource(deviceIp);
            event.setSourceDisplayName("Pre-Coverage Hole reported by " + event.getClientMacAddressVoWlan() + " detected by " + deviceIp);

            event.setApMacAddressVoWlan(voiceCoverageHoleTrapParameters.getCldcApMacAddress());
            event.setIfTypeVoWlan(voiceCoverageHoleTrapParameters.getCldcIfType());
            event.setApNameVoWlan(voiceCoverageHoleTrapParameters.getCLApName());
            event.setRrmApTransmitPowerLevelVoWlan(voiceCoverageHoleTrapParameters.getClrRrmApTransmitPowerLevel());
            event.setRrmTimeStampVoWlan(voiceCoverageHoleTrapParameters.getClrRrmTimeStamp());
            event.setRrmClientTypeVoWlan(voiceCoverageHoleTrapParameters.getClrRrmClientType());
            event.setRrmRssiHistogramLengthVoWlan(voiceCoverageHoleTrapParameters.getClrRrmRssiHistogramLength());
            event.setRrmRssiHistogramMaxIndexVoWlan(voiceCoverageHoleTrapParameters.getClrRrmRssiHistogramMaxIndex());
            event.setRrmRssiHistogramMinIndexVoWlan(voiceCoverageHoleTrapParameters.getClrRrmRssiHistogramMinIndex());
            event.setRrmRssiHistogramValuesVoWlan(voiceCoverageHoleTrapParameters.getClrRrmRssiHistogramValues());
            event.setRrmNeighborApCountVoWlan(voiceCoverageHoleTrapParameters.getClrRrmNeighborApCount());
            event.setRrmNeighborApMacAddressVoWlan(voiceCoverageHoleTrapParameters.getClrRrmNeighborApMacAddress());
            event.setRrmNeighborApRssiVoWlan(voiceCoverageHoleTrapParameters.getClrRrmNeighborApRssi());
            event.setRrmNeighborApIfTypeVoWlan(voiceCoverageHoleTrapParameters.getClrRrmNeighborApIfType());
            event.setEventTimeVoWlan(pduInfo.getReceiveTime());

            // A bound enable value of 2 maps to 2 (enabled); any other bound value, or no binding,
            // maps to 1 (disabled).
            if (voiceCoverageHoleTrapParameters.isCLWlanChdEnableBound()) {
                if (voiceCoverageHoleTrapParameters.getCLWlanChdEnable() == 2) {
                    event.setWlanChdStatusVoWlan(2); //ENABLED
                } else {
                    event.setWlanChdStatusVoWlan(1); //DISABLED
                }
            } else {
                event.setWlanChdStatusVoWlan(1); //DISABLED
            }

            // The WLAN name is looked up by profile; without a WLAN index binding, both id and
            // name are empty strings rather than null.
            if (voiceCoverageHoleTrapParameters.isCLWlanIndexBound()) {
                event.setWlanIdVoWlan(String.valueOf(voiceCoverageHoleTrapParameters.getCLWlanIndex()));
                event.setWlanNameVoWlan(getWlanInfo(voiceCoverageHoleTrapParameters.getCLWlanIndex(), deviceIp, queryCache, PROFILE));
            } else {
                event.setWlanIdVoWlan("");
                event.setWlanNameVoWlan("");
            }


            //Event TimeStamp - In Milliseconds
            long newEventTime = System.currentTimeMillis() - event.getEventTime();
            // If the receive time lies in the future, the elapsed time is clamped to 0 instead of
            // going negative.
            if (newEventTime < 0) {
                newEventTime = 0;
            }
            long tempEventTime = newEventTime + event.getRrmTimeStampVoWlan();

            // The sum is also clamped to 0, so a negative RRM timestamp cannot push the result
            // past the current time.
            if (tempEventTime < 0) {
                tempEventTime = 0;
            }

            // Example: now 1,000,000, event time 999,000 and RRM timestamp 500 give elapsed 1,000,
            // then 1,500, and finally 998,500 as the stored value.
            event.setEventTimeSecondsBefore(System.currentTimeMillis() - tempEventTime);
            // Each neighbour list is a comma-separated string expected to hold one entry per
            // neighbour AP. "a,b,c" splits into 3 and must equal the neighbour count. A mismatch
            // is only logged and does not drop the event; a string of only commas splits to length
            // 0.
            String[] strNAPMA = event.getRrmNeighborApMacAddressVoWlan().split(",");
            if (strNAPMA.length == 0 || strNAPMA.length != event.getRrmNeighborApCountVoWlan()) {
                AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS, "Neighbor AP MacAddress contains ", String.valueOf(strNAPMA.length),
                        " mismatch with ApCount ", String.valueOf(event.getRrmNeighborApCountVoWlan()));
            }
            String[] strNAR = event.getRrmNeighborApRssiVoWlan().split(",");
            if (strNAR.length == 0 || strNAR.length != event.getRrmNeighborApCountVoWlan()) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Neighbor AP Rssi contains ", String.valueOf(strNAR.length),
                        " mismatch with ApCount ", String.valueOf(event.getRrmNeighborApCountVoWlan()));
            }
            String[] strNAIT = event.getRrmNeighborApIfTypeVoWlan().split(",");
            if (strNAIT.length == 0 || strNAIT.length != event.getRrmNeighborApCountVoWlan()) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Neighbor AP IfType contains ", String.valueOf(strNAIT.length),
                        " mismatch with ApCount ", String.valueOf(event.getRrmNeighborApCountVoWlan()));
            }

            // The alert text and help text are formatted from the same four values: client MAC,
            // source IP, AP name and AP MAC.
            Object[] msgArgs = {event.getClientMacAddressVoWlan(), event.getSource(), event.getApNameVoWlan(), event.getApMacAddressVoWlan()};
            Object[] helpArgs = {event.getClientMacAddressVoWlan(), event.getSource(), event.getApNameVoWlan(), event.getApMacAddressVoWlan()};
            final String alertTextVoWlan = ResourceSupportUtil.getFormattedString("AlertMessage", "VOWLAN_COVERAGE_HOLE_DETECTED", msgArgs);
            final String alertHelpVoWlan = ResourceSupportUtil.getFormattedString("AlertHelp", "VOWLAN_COVERAGE_HOLE_DETECTED", helpArgs);
            event.setText(alertTextVoWlan);
            event.setHelp(alertHelpVoWlan);

            // Controller is not Location Server
            event.setX1LocationVoWlan(0);
            // Location coordinates, service domain and client-located flag are all fixed at 0 for
            // controller-reported events.
            event.setY1LocationVoWlan(0);
            event.setX2LocationVoWlan(0);
            event.setY2LocationVoWlan(0);
            event.setServiceDomainVoWlan(0);
            event.setClientLocatedVoWlan(0);

            // Reset per call because the field outlives a single trap.
            flagged = false;
            // Either MAC being null or empty marks the event as unlocatable and records the
            // resource reason on it.
            if (event.getClientMacAddressVoWlan() == null
                    || event.getClientMacAddressVoWlan().length() == 0 || event.getApMacAddressVoWlan() == null ||
                    event.getApMacAddressVoWlan().length() == 0) {
                AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Invalid Client/AP Mac Address", ResourceSupportUtil.getString("AlertMessage", PRE_COVER_HOLE_CLIENT_MAC_INVALID));
                event.setReasonVoWlan(ResourceSupportUtil.getString("AlertMessage", PRE_COVER_HOLE_CLIENT_MAC_INVALID));
                diagInfo.incrementNotLocated();
                flagged = true;
            }

            // A flagged event is persisted as an unlocated record and counted as dropped instead
            // of being returned.
            if (flagged) {


                logEvent(event);
                diagInfo.incrementDropped();

                return null;
            }
            // Reached only when the trap passed the enable check, both throttles and MAC
            // validation.
            return event;

        }
        return null;
    }

    /**
     * Wraps the event in an UnlocatedPreCoverageHoleEvent and adds it through
     * ConfigurationService; any failure, including during construction, is logged and swallowed,
     * so handleTrap still returns null.
     */
    private void logEvent(VoiceCoverageHoleEvent event1) {
        ConfigurationService rs = ConfigurationService.getInstance();

        try {
            UnlocatedPreCoverageHoleEvent eventToAdd = new UnlocatedPreCoverageHoleEvent(event1);

            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Client location could not be determined.", "Creating UnlocatedEvent");
            // Add the trap to the database

            rs.addObject(eventToAdd);
            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Client location could not be determined.", "UnlocatedPreCoverageHoleEvent Created", eventToAdd.getObjectId());

        } catch (Exception e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error Creating Unlocated Coverage Event", "Exception creating UnlocatedPreCoverageHoleEvent Object", e);
        }
    }

    /**
     * Returns the profile name or SSID of the WLAN with the given index,
     * falling back to reading it from the device if the cache lookup fails.
     *
     * @param wlanIdOID the WLAN index
     * @param deviceIp  the controller IP address
     * @param t         the transaction query cache
     * @param mode      PROFILE or SSID
     * @return the requested WLAN info, or an empty string if not found
     * @throws com.cisco.common.persistence.transaction.TransactionException
     *
     */
    private String getWlanInfo(int wlanIdOID, String deviceIp, TransactionQueryCache t, int mode) throws TransactionException {
        String wlanInfo = "";
        try {
            // The WlanConfig is keyed by controller IP plus WLAN index; a matching object supplies
            // the requested field.
            Map wlanConfigProps = new HashMap();
            wlanConfigProps.put("deviceIpAddress", deviceIp);
            wlanConfigProps.put("wlanId", new Integer(wlanIdOID));

            WlanConfig wlanConfig = (WlanConfig) t.getOneObjectByProperties("WlanConfig",
                    wlanConfigProps);
            // A lookup that finds nothing returns the empty string without reading the device;
            // only a TransactionException triggers the device fallback.
            if (wlanConfig != null) {
                switch (mode) {
                    case PROFILE:
                        wlanInfo = wlanConfig.getProfileName();
                        break;

                    case SSID:
                        wlanInfo = wlanConfig.getSsId();
                        break;

                    default:
                        wlanInfo = wlanConfig.getProfileName();
                        break;
                }
            }
            return wlanInfo;
        } catch (TransactionException te) {
            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error getting WlanConfig from TransactionQueryCache:" + deviceIp,
                    te.getMessage(), "Class:", te.getClass());
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Trying to get WlanInfo from device:" + deviceIp +
                                            " for Wlan Id:" + wlanIdOID);
            // The fallback keeps the same mode, so an SSID request stays an SSID request when read
            // from the device.
            return getWlanInfo2(wlanIdOID, deviceIp, t, mode);
        }
    }

    /**
     * Reads the WLAN configuration directly from a reachable device and returns
     * the profile name or SSID of the WLAN with the given index.
     *
     * @param wlanIdOID the WLAN index
     * @param deviceIp  the controller IP address
     * @param t         the transaction query cache
     * @param mode      PROFILE or SSID
     * @return the requested WLAN info, or an empty string if not found
     */
    private String getWlanInfo2(int wlanIdOID, String deviceIp, TransactionQueryCache t, int mode) {
        String wlanInfo = "";
        try {
            // The switch is resolved again; a missing or unreachable switch returns the empty
            // string without contacting the device.
            Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIp, t);
            if (sw == null) {
                return wlanInfo;
            } else if (!sw.getReachable()) {
                return wlanInfo;
            }

            List devices = new ArrayList();
            devices.add(sw);

            List classes = new ArrayList();
            ClassProperties properties = new ClassProperties("WlanConfig");
            classes.add(properties);

            // Requests every WlanConfig object from this single device; the results are then
            // scanned for the matching WLAN index.
            List classGroupDevices = MonitorService.getInstance().getObjectsOfClassGroupFromDevice(devices, classes);

            if (classGroupDevices != null) {
                for (int i = 0; i < classGroupDevices.size(); i++) {
                    ObjectValuesFromDevice values = (ObjectValuesFromDevice) classGroupDevices.get(i);
                    // Only results with status 0 are scanned; entries with any other status are
                    // skipped.
                    if (values.getStatus() == 0) {
                        List classObjectsList = values.getClassObjectsList();
                        if (classObjectsList != null) {
                            for (int j = 0; j < classObjectsList.size(); j++) {
                                ClassObjects objects = (ClassObjects) classObjectsList.get(j);
                                if (objects.getClassName().equals("WlanConfig") && objects.getObjects() != null) {
                                    List wlanConfigs = objects.getObjects();
                                    for (int wlansCount = 0; wlansCount < wlanConfigs.size(); wlansCount++) {
                                        WlanConfig wlan = (WlanConfig) wlanConfigs.get(wlansCount);
                                        // The first WlanConfig whose id equals the requested index
                                        // ends the search, and later duplicates are ignored.
                                        if (wlan.getWlanId() == wlanIdOID) {
                                            switch (mode) {
                                                case PROFILE:
                                                    wlanInfo = wlan.getProfileName();
                                                    return wlanInfo;
                                                case SSID:
                                                    wlanInfo = wlan.getSsId();
                                                    return wlanInfo;
                                                default:
                                                    wlanInfo = wlan.getProfileName();
                                                    return wlanInfo;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception me) {
            // Any exception during the device read is logged, and the empty default is returned
            // instead.
            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Error getting WlanConfig from device:" + deviceIp,
                    me.getMessage(), "Class:", me.getClass());
        }

        return wlanInfo;
    }
}
