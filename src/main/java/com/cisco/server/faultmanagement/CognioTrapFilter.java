/*
 * Turns two SNMP trap types, interference detected and interference cleared, into
 * InterferenceEvent objects for the fault-management framework. handleTrap picks a branch by the
 * trap type name. The detected branch takes the sender's IP and finds a matching client record. It
 * then asks location ServerEngines for that station's coordinates and floor, copies the parsed
 * trap variables onto the event (nearest access points and signal traits) and formats localized
 * text and help. Both branches use computeEntityFromParams, computeInterferenceId and
 * setSourceInformation to derive identifiers and display names. The filter asks the framework for
 * no locks and no batch data.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.client.AesClientException;
import com.lorrono.client.AesClientStationInterface;
import com.lorrono.datamodel.location.AesMobileStation;
import com.lorrono.datamodel.location.AesMobileStationLocation;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationUtils;
import com.cisco.server.location.MapperService;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.location.ServerEngineUnreachableException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.events.InterferenceEvent;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.spectrum.SpectrumExpert;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.SpectrumAnalysisService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds no instance fields, only the two static constants at the end, so each handleTrap call
 * builds its result from the trap and lookups alone and returns a fresh event.
 */
public class CognioTrapFilter
    implements TrapFilter, TrapConstants, CommonErrorCodes, SeverityConstants {

    /**
     * Registers the Cognio trap parameters.
     */
    public CognioTrapFilter() {
        // Registration happens once per filter instance, before any CognioTrapParameters object is
        // built from variable bindings in handleTrap.
        CognioTrapParameters.register();
    }

    /**
     * Defines the traps this filter can handle. The startup logic checks this method and will
     * register the filter appropriately for each trap type it may handle.
     *
     * @return A non-empty array of trap types this filter may handle.
     */
    @Override
    public String[] getHandledTrapTypes() {
        // Returns the static array itself rather than a copy; its two names must match the exact
        // strings handleTrap compares against, or a registered type would fall through to the null
        // branch.
        return CognioTrapFilter.HANDLED_TRAP_TYPES;
    }

    /**
     * Indicates to the startup logic that the handler requires exclusive access to the entire trap
     * type. In circumstances in which the details of its behavior are such that it cannot allow
     * other filters to handle subsets of the traffic for this handler's trap types, this flag
     * should be set to <code>true</code>. In almost all cases, this would be set to <code>
     * false</code>. <p> For example, if it is possible to filter on the basis of a device IP
     * address and only register for traps originating from certain devices, it should return <code>
     * false</code>. However, if it is completely dependent on trap objects (possibly combined with
     * cases in which it is sufficient that another handler handles the same trap type), it must
     * return <code>true</code>.
     *
     * @return <code>false</code> unless the filter must handle traps that no other filter can
     *         handle.
     */
    @Override
    public boolean isExclusive() {
        // Other filters may also be registered for these trap types.
        return false;
    }

    /**
     * Determines whether or not locks should be held during memory database access. If this
     * returns <code>true</code>, the framework acquires locks for the objects returned by {@link
     * #computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo,
     * com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)}.
     *
     * @return <code>true</code> if locks are required, <code>false</code> otherwise
     */
    @Override
    public boolean requiresLocks() {
        // Matches computeLockObjects, which supplies no lock objects at all.
        return false;
    }

    /**
     * Provides a way for the filter to create an object that will be passed to every call into the
     * filter with the same trap data. The use of this is to allow for some per-batch optimization.
     *
     * @return arbitrary object
     */
    @Override
    public Object createBatchInfo() {
        // handleTrap never reads batchInfo, so no per-batch state exists to create.
        return null;
    }

    /**
     * Determines which objects from a category filter by this filter need to be locked. The primary
     * examples are those objects in the memory database that should be locked in order to process
     * the trap.
     *
     * @param trapTypeName The name of the trap type (one of the ones from this filters
     *                     getHandledTrapTypes).
     * @param pduInfo      Contains the SNMP trap data.
     * @param cache        Provides access to memory db through a cache.
     * @param batchInfo    Object created via call to {@link #createBatchInfo()}
     * @return a collection of objects to lock
     * @throws Exception If objects cannot be acquired from the memory database.
     */
    @Override
    public Collection<Object> computeLockObjects(String trapTypeName, ReceivedPDUInfo pduInfo,
                                                 TransactionQueryCache cache, Object batchInfo)
        throws Exception {
        // Returns null rather than an empty collection; handleTrap reaches the cache only through
        // TrapsHelper lookups, and requiresLocks already reports that no locks are wanted.
        return null;
    }

    /**
     * The main entry point into the actual trap filter. Builds an <code>InterferenceEvent</code>
     * for the Cognio interference detected and interference clear traps.
     *
     * @param trapTypeName The name of the trap type
     * @param pduInfo      Parsed SNMP data
     * @param cache        transaction data
     * @param batchInfo    Object created via call to {@link #createBatchInfo}
     * @return the interference event for a handled trap type, <code>null</code> otherwise
     * @throws Exception if the data are in an unexpected state
     */
    @Override
    public Object handleTrap(String trapTypeName, ReceivedPDUInfo pduInfo,
                             TransactionQueryCache cache, Object batchInfo) throws Exception {

        // Names are compared exactly and case-sensitively, so trapTypeName must be non-null; any
        // name other than the two handled ones reaches the last branch and yields null.
        if (trapTypeName.equals("COGNIO_INTERFERENCE_DETECTED")) {
            //Interference was detected in the field
            InterferenceEvent the_interEvent = new InterferenceEvent();
            // Category and severity are both looked up under the INTERFERENCE_DETECTED key in the
            // shared singleton maps, while EventType below records which of the two trap kinds
            // produced the event.
            the_interEvent
                .setCategory(CategoryMap.getInstance().getCategory("INTERFERENCE_DETECTED"));
            the_interEvent.setEventType("COGNIO_INTERFERENCE_DETECTED");
            // The event time is when the PDU was received, not a time carried inside the trap.
            the_interEvent.setEventTime(pduInfo.getReceiveTime());
            the_interEvent
                .setSeverity(SeverityMap.getInstance().getSeverity("INTERFERENCE_DETECTED"));
            the_interEvent.setType("INTERFERENCE_DETECTED");
            the_interEvent.setGeneratedBy("Cognio Spectrum Expert");

            //Get the SpectrumExpert IP address
            String sourceAddress =
                TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
            // sourceAddress may be null here; it is stored as is, and the location lookup below
            // checks it first.
            the_interEvent.setSource(sourceAddress);
            // Provisional values only: setSourceInformation, called after the location work,
            // overwrites both Source and SourceDisplayName, possibly with a host name.
            the_interEvent.setSourceDisplayName("Spectrum Expert: " + sourceAddress);

            //Find location of the SpectrumExpert
            try {
                // The whole location search depends on the sender's IP; without it the else branch
                // gives zero coordinates, domain 0 and a reason saying the address is unknown.
                if (sourceAddress != null) {
                    ConfigurationService cfgService = ConfigurationService.getInstance();
                    QueryCriteria queryCriteria = new QueryCriteria(BsnMobileStation.class);
                    // Selects client records whose ipAddress equals the sender's IP and whose
                    // status equals 3; both conditions must hold.
                    queryCriteria.setExpression(
                        Exprs.eq("ipAddress", sourceAddress).and(Exprs.eq("status", new Integer(3))));
                    List results = cfgService.getObjectsByQuery(queryCriteria);
                    String macAddress = null;
                    ServerEngine serverEngine = null;
                    String mseName = null;
                    // When several records match, each pass overwrites macAddress and mseName, so
                    // the last record in result order wins; an empty result leaves both null and
                    // the later lookups fall back to the IP and to every server.
                    if (results != null && !results.isEmpty()) {
                        Iterator mapIterator = results.iterator();
                        while (mapIterator.hasNext()) {
                            BsnMobileStation bms = (BsnMobileStation) mapIterator.next();
                            macAddress = bms.getMacAddress();
                            mseName = bms.getLocationServerName();
                            // Fallback when the record names no location server: find the switch
                            // by the record's device IP, then take the server name of the first
                            // AesEntry mapped to that switch's object id.
                            if (mseName == null || mseName.length() == 0) {
                                Switch sw =
                                    LocationUtils.fetchSwitchByIPAddress(bms.getDeviceIpAddress());
                                if (sw != null) {
                                    Collection aesEntries =
                                        MapperService.getInstance().getAesEntriesFromNMSKey(
                                            sw.getObjectId());
                                    if (aesEntries.size() > 0) {
                                        // Only the first mapped entry is used; with several
                                        // entries the choice follows the collection's iteration
                                        // order.
                                        AesEntry aes = (AesEntry) aesEntries.iterator().next();
                                        mseName = aes.getServerName();
                                    }
                                }
                            }
                        }
                    }

                    serverEngine = null;
                    List seList = null;
                    // A known name narrows the candidates to ServerEngines whose serverName or
                    // ipAddress equals it, so the stored name may be either form; with no name
                    // every configured ServerEngine is tried in list order.
                    if (mseName != null && mseName.length() > 0) {
                        queryCriteria = new QueryCriteria(ServerEngine.class);
                        queryCriteria.setExpression(Exprs.eq("serverName", mseName)
                                                                  .or(Exprs.eq("ipAddress", mseName)));
                        seList = cfgService.getObjectsByQuery(queryCriteria);
                    } else {
                        seList = cfgService.getObjectsByClass("ServerEngine");
                    }
                    // An empty query result and an empty class listing are treated alike; the
                    // event keeps its default location fields and only the reason is set.
                    if (seList == null || seList.isEmpty()) {
                        the_interEvent.setReason("No MSE servers configured");
                    } else {
                        boolean found = false;
                        Iterator iter = seList.iterator();
                        // Stops at the first server that yields a mapped floor. Servers that are
                        // not location-enabled or not reachable are skipped without touching the
                        // reason, so any failure reason left on the event comes from the last
                        // server actually queried.
                        while (iter.hasNext() && !found) {
                            ServerEngine se = (ServerEngine) iter.next();
                            if (MseServiceHelper.isLocationEnabled(se) && se.getIsReachable()
                                                                              ) {
                                try {
                                    AesMobileStation responseStation = null;
                                    AesMobileStation mobileStation = new AesMobileStation();
                                    // Prefer the MAC address from the matched client record; when
                                    // none was found, the station is looked up on the server by
                                    // the sender's IP instead.
                                    if (macAddress != null && macAddress.length() != 0) {
                                        mobileStation.setMacAddress(macAddress);
                                    } else {
                                        mobileStation.setIPAddress(sourceAddress);
                                    } //end-else macAddress is provided
                                    //Get the AesClient to use to interact with the MSE
                                    AesClientStationInterface aesClient =
                                        AesClientHelper.getInstance().getAesClientByIP(se.getIpAddress())
                                            .getClientStationImpl();
                                    // Two steps: resolve the station on this server first, then
                                    // request its location using the returned station object
                                    // rather than the request object.
                                    responseStation = aesClient.getStationInfo(mobileStation);

                                    if (responseStation != null) {
                                        AesMobileStationLocation mobileStationLoc =
                                            aesClient.getStationLocation(responseStation);
                                        if (mobileStationLoc != null) {
                                            long domainId = 0;
                                            // X and Y are written before the floor check, so they
                                            // stay on the event even when the floor cannot be
                                            // mapped and the loop goes on to another server.
                                            the_interEvent.setXlocation(mobileStationLoc.getX());
                                            the_interEvent.setYlocation(mobileStationLoc.getY());
                                            String floorId = mobileStationLoc.getFloorId();
                                            // Converts this server's floor id into a local object
                                            // key; any key of 0 or less is treated as an unknown
                                            // floor and the loop continues with the next
                                            // candidate.
                                            domainId = MapperService.getInstance()
                                                    .getNMSKeyFromServerObject(se.getServerName(),
                                                        "AesFloor", Long.parseLong(floorId));
                                            if (domainId > 0) {
                                                //find the domain this device exists in with this nmsKey
                                                ServiceDomain domain =
                                                    cfgService.getObjectById(ServiceDomain.class,
                                                        domainId);
                                                // The floor key is loaded as a ServiceDomain id, and
                                                // the event stores the loaded domain's object id.
                                                the_interEvent.setDomainId(domain.getObjectId());
                                                // An earlier server in the loop may have left a
                                                // failure reason, so success must clear it
                                                // explicitly.
                                                the_interEvent.setReason(""); //ensure the reason is reset
                                                // Setting found ends the while loop, so later
                                                // servers are not queried once a floor is mapped.
                                                found =
                                                true; //if we get this far then we have accurate info - we need go no further
                                            } else {
                                                the_interEvent.setReason(
                                                    "Floor info unknown. Please synchronize MSE Server(s).");
                                            } //end-else we have floor information
                                        } else {
                                            the_interEvent.setReason(
                                                "Couldn't determine SE Location from MSE Server");
                                        } //end-else we have location information
                                    } else {
                                        the_interEvent.setReason("SE Location not found in MSE Server");
                                    } //end-else we have station information
                                } catch (Exception e) {
                                    // A failure on one server clears coordinates and domain and
                                    // records a reason, but found stays false, so the loop still
                                    // tries the next server and a later success can overwrite all
                                    // three.
                                    the_interEvent.setXlocation(0);
                                    the_interEvent.setYlocation(0);
                                    the_interEvent.setDomainId(0);
                                    // The first matching type in this order picks the reason
                                    // prefix; the exception message is appended in every case,
                                    // including the unknown-type fallback.
                                    if (e instanceof AesClientException) {
                                        the_interEvent.setReason(
                                            "AesClient Exception while detecting location; " +
                                            e.getMessage());
                                    } else if (e instanceof ServerEngineUnreachableException) {
                                        the_interEvent.setReason(
                                            "ServerEngine Unreachable Exception while detecting location; " +
                                            e.getMessage());
                                    } else if (e instanceof InternalException) {
                                        the_interEvent.setReason(
                                            "Internal Exception while detecting location; " +
                                            e.getMessage());
                                    } else if (e instanceof ObjectNotFoundException) {
                                        the_interEvent.setReason(
                                            "ObjectNotFound Exception while detecting location; " +
                                            e.getMessage());
                                    } else {
                                        the_interEvent.setReason(
                                            "Unknown Exception while detecting location; " +
                                            e.getMessage());
                                    } //end-else-if an unknown exception type
                                } //end-catch Exception
                            }
                        } //end-while there are more se's and we haven't found any location info yet
                    } //end-else there are configured MSE server engines
                } else {
                    // Without a sender IP, no record, server or floor can be resolved, so the
                    // location fields are zeroed here.
                    the_interEvent.setXlocation(0);
                    the_interEvent.setYlocation(0);
                    the_interEvent.setDomainId(0);
                    the_interEvent.setReason("Cannot determine Spectrum Expert Ip Address");

                }
            } catch (Exception e) {
                // Covers failures outside the per-server try, such as the client-record and server
                // queries or the switch and mapping lookups. It zeroes the location, keeps the
                // message in the reason, and the event is still completed and returned below.
                the_interEvent.setXlocation(0);
                the_interEvent.setYlocation(0);
                the_interEvent.setDomainId(0);
                the_interEvent.setReason("Error determining SE Location " + e.getMessage());
            }

            // Runs after the location work, so the final Source and display name come from here
            // and replace the values set earlier.
            setSourceInformation(the_interEvent, sourceAddress);

            // The bindings are parsed once into trapParams, and every trap-specific field set
            // below is read from that object.
            Vector vars = pduInfo.getPdu().getVariableBindings();
            //Parse the trap specific data from the VariableBindings attached to the incoming PDU
            CognioTrapParameters trapParams = new CognioTrapParameters(vars);

            //Setup the required Interference entity value
            the_interEvent.setEntity(computeEntityFromParams(trapParams));

            //Setup the required identifier
            the_interEvent.setInterferenceId(computeInterferenceId(trapParams));

            //Get the following MacAddresses if they have been bound
            if (trapParams.isCgtTop1ApMacAddressBound() && !trapParams.getCgtTop1ApMacAddress()
                                                                          .equals(CognioTrapFilter.ALL_ZEROS_MAC)) {
                // Reached only when the slot's binding is present and its MAC differs from
                // ALL_ZEROS_MAC; an all-zero MAC is handled like an unbound one.
                the_interEvent.setTop1ApMacAddress(trapParams.getCgtTop1ApMacAddress());
                the_interEvent.setTop1ApPowerLevel(trapParams.getCgtTop1ApPowerLevel());
                // Looked up through the transaction cache; when no Lrad has this MAC, the
                // displayed name falls back to the MAC itself, so a filled slot never has an empty
                // name.
                Lrad lrad =
                    TrapsHelper.getInstance().getLradByMacAddress(trapParams.getCgtTop1ApMacAddress(),
                        cache);
                //set the top1ap field
                the_interEvent.setTop1ApName((lrad != null) ? lrad.getLradName() :
                                             the_interEvent.getTop1ApMacAddress());

            } else {
                // Empty strings rather than null, so the length test on the top-1 name before the
                // text is built never meets null from this branch; the power level is simply left
                // unset.
                the_interEvent.setTop1ApMacAddress("");
                the_interEvent.setTop1ApName("");
            } //end-else cgttop1ap provided

            if (trapParams.isCgtTop2ApMacAddressBound() && !trapParams.getCgtTop2ApMacAddress()
                                                                          .equals(CognioTrapFilter.ALL_ZEROS_MAC)) {
                // Same rule as slot 1: a bound, non-zero MAC fills MAC, power and name, with the
                // name falling back to the MAC.
                the_interEvent.setTop2ApMacAddress(trapParams.getCgtTop2ApMacAddress());
                the_interEvent.setTop2ApPowerLevel(trapParams.getCgtTop2ApPowerLevel());
                Lrad lrad =
                    TrapsHelper.getInstance().getLradByMacAddress(trapParams.getCgtTop2ApMacAddress(),
                        cache);
                //set the top2ap field
                the_interEvent.setTop2ApName((lrad != null) ? lrad.getLradName() :
                                             the_interEvent.getTop2ApMacAddress());
            } else {
                // Unfilled slots get empty MAC and name strings and no power level.
                the_interEvent.setTop2ApMacAddress("");
                the_interEvent.setTop2ApName("");
            } //end-else cgttop2ap provided

            if (trapParams.isCgtTop3ApMacAddressBound() && !trapParams.getCgtTop3ApMacAddress()
                                                                          .equals(CognioTrapFilter.ALL_ZEROS_MAC)) {
                // Slot 3 follows the slot 1 rule; only slot 1 later affects which message text is
                // chosen.
                the_interEvent.setTop3ApMacAddress(trapParams.getCgtTop3ApMacAddress());
                the_interEvent.setTop3ApPowerLevel(trapParams.getCgtTop3ApPowerLevel());
                Lrad lrad =
                    TrapsHelper.getInstance().getLradByMacAddress(trapParams.getCgtTop3ApMacAddress(),
                        cache);
                //set the top3ap field
                the_interEvent.setTop3ApName((lrad != null) ? lrad.getLradName() :
                                             the_interEvent.getTop3ApMacAddress());
            } else {
                the_interEvent.setTop3ApMacAddress("");
                the_interEvent.setTop3ApName("");
            } //end-else cgttop3ap provided

            if (trapParams.isCgtTop4ApMacAddressBound() && !trapParams.getCgtTop4ApMacAddress()
                                                                          .equals(CognioTrapFilter.ALL_ZEROS_MAC)) {
                // Slot 4 follows the slot 1 rule, with its own binding check and Lrad lookup.
                the_interEvent.setTop4ApMacAddress(trapParams.getCgtTop4ApMacAddress());
                the_interEvent.setTop4ApPowerLevel(trapParams.getCgtTop4ApPowerLevel());
                Lrad lrad =
                    TrapsHelper.getInstance().getLradByMacAddress(trapParams.getCgtTop4ApMacAddress(),
                        cache);
                //set the top4ap field
                the_interEvent.setTop4ApName((lrad != null) ? lrad.getLradName() :
                                             the_interEvent.getTop4ApMacAddress());
            } else {
                the_interEvent.setTop4ApMacAddress("");
                the_interEvent.setTop4ApName("");
            } //end-else cgttop4ap provided


            if (trapParams.isCgtTop5ApMacAddressBound() && !trapParams.getCgtTop5ApMacAddress()
                                                                          .equals(CognioTrapFilter.ALL_ZEROS_MAC)) {
                // Slot 5 follows the slot 1 rule; the slots are filled independently, so a later
                // slot can be filled while an earlier one is empty.
                the_interEvent.setTop5ApMacAddress(trapParams.getCgtTop5ApMacAddress());
                the_interEvent.setTop5ApPowerLevel(trapParams.getCgtTop5ApPowerLevel());
                Lrad lrad =
                    TrapsHelper.getInstance().getLradByMacAddress(trapParams.getCgtTop5ApMacAddress(),
                        cache);
                //set the top5ap field
                the_interEvent.setTop5ApName((lrad != null) ? lrad.getLradName() :
                                             the_interEvent.getTop5ApMacAddress());
            } else {
                the_interEvent.setTop5ApMacAddress("");
                the_interEvent.setTop5ApName("");
            } //end-else cgttop5ap provided

            // Unbound string fields get placeholders: "Unknown" for device type, empty strings for
            // channels, network address and modulation. The numeric fields below are copied from
            // trapParams whether or not they were bound.
            the_interEvent.setDeviceType(trapParams.isCgtDeviceTypeBound() ?
                                         trapParams.getCgtDeviceType() : "Unknown");
            the_interEvent.setFilter1ChannelNumber(trapParams.getCgtFilter1ChannelNumber());
            the_interEvent.setFilter1InterferenceUtilization(trapParams.getCgtFilter1InterferenceUtilization());
            the_interEvent.setFilter2InterferencePower(trapParams.getCgtFilter2InterferencePower());
            the_interEvent.setCenterFrequency(trapParams.getCgtDeviceCenterFrequency());
            the_interEvent.setBandwidth(trapParams.getCgtDeviceBandwidth());
            the_interEvent.setPower(trapParams.getCgtDevicePower());
            the_interEvent.setDutyCycle(trapParams.getCgtDeviceDutyCycle());
            the_interEvent
                .setChannelsAffected(trapParams.isCgtDeviceChannelsAffectedBound() ?
                                     trapParams.getCgtDeviceChannelsAffected() : "");
            the_interEvent
                .setNetworkAddress(trapParams.isCgtDeviceNetworkAddressBound() ?
                                   trapParams.getCgtDeviceNetworkAddress() : "");

            // Pulse, modulation and timing values are copied straight from the trap with no range
            // checks or conversion.
            the_interEvent.setPulsesPerSecond(trapParams.getCgtDevicePulsesPerSecond());
            the_interEvent.setPulseDuration(trapParams.getCgtDevicePulseDuration());
            the_interEvent
                .setModulationType(trapParams.isCgtDeviceModulationTypeBound() ?
                                   trapParams.getCgtDeviceModulationType() : "");
            the_interEvent.setPllOffset(trapParams.getCgtDevicePllOffset());
            the_interEvent.setFrequencyDeviation(trapParams.getCgtDeviceFrequencyDeviation());
            the_interEvent.setSymbolRate(trapParams.getCgtDeviceSymbolRate());
            the_interEvent.setBitsPerSymbol(trapParams.getCgtDeviceBitsPerSymbol());
            the_interEvent.setGuardInterval(trapParams.getCgtDeviceGuardInterval());
            the_interEvent.setPeakToAvgPower(trapParams.getCgtDevicePeakToAvgPower());
            the_interEvent.setPeriod(trapParams.getCgtDevicePeriod());
            the_interEvent.setPhase(trapParams.getCgtDevicePhase());

            //Get the text and help resource bundle information for this type of interference trap
            if (the_interEvent.getTop1ApName().length() > 0) {
                //Our top1Ap is valid -so use it
                the_interEvent
                    .setText(ResourceSupportUtil.getFormattedString("AlertMessage", "INTERFERENCE_DETECTED_NEAR", new Object[] {
                             the_interEvent.getDeviceType(), the_interEvent.getPower(),
                             the_interEvent.getSourceDisplayName(),
                             the_interEvent.getInterferenceId(),
                             the_interEvent.getTop1ApName()
                             }));
                // Help uses the same key and the same five arguments as the message text, so both
                // bundles need INTERFERENCE_DETECTED_NEAR with matching placeholders; the fifth is
                // the AP name, or its MAC when no Lrad matched.
                the_interEvent
                    .setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "INTERFERENCE_DETECTED_NEAR", new Object[] {
                             the_interEvent.getDeviceType(), the_interEvent.getPower(),
                             the_interEvent.getSourceDisplayName(),
                             the_interEvent.getInterferenceId(),
                             the_interEvent.getTop1ApName()
                             }));
            } else {
                //ignore showing the nearest ap to this interference
                the_interEvent
                    .setText(ResourceSupportUtil.getFormattedString("AlertMessage", "INTERFERENCE_DETECTED", new Object[] {
                             the_interEvent.getDeviceType(), the_interEvent.getPower(),
                             the_interEvent.getSourceDisplayName(),
                             the_interEvent.getInterferenceId()
                             }));
                // Without a top-1 AP, the four-argument INTERFERENCE_DETECTED entry is used for
                // both message and help, so its placeholders stop at the interference id.
                the_interEvent
                    .setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "INTERFERENCE_DETECTED", new Object[] {
                             the_interEvent.getDeviceType(), the_interEvent.getPower(),
                             the_interEvent.getSourceDisplayName(),
                             the_interEvent.getInterferenceId()
                             }));
            } //end-else the_top1ap is invalid so we will ignore it
            // Returned even when location lookup failed; in that case the reason field holds the
            // explanation and the coordinates and domain are zero or unset.
            return the_interEvent;
        } else if (trapTypeName.equals("COGNIO_INTERFERENCE_CLEAR")) {
            //Cognio generated an interference detected clear
            InterferenceEvent the_interEvent = new InterferenceEvent();
            // Shares the category and Type of the detected branch; only EventType and severity
            // tell the two apart.
            the_interEvent
                .setCategory(CategoryMap.getInstance().getCategory("INTERFERENCE_DETECTED"));
            the_interEvent.setEventType("COGNIO_INTERFERENCE_CLEAR");
            the_interEvent.setEventTime(pduInfo.getReceiveTime());
            // Severity here is the literal 5, not a SeverityMap lookup as in the detected branch.
            the_interEvent.setSeverity(SEVERITY_CLEAR);
            the_interEvent.setType("INTERFERENCE_DETECTED");
            the_interEvent.setGeneratedBy("Cognio Spectrum Expert");

            // No location lookup runs for a clear, so X, Y, domain and reason are never set in
            // this branch.
            setSourceInformation(the_interEvent,
                TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache));


            // The entity and id below use the same helpers as the detected branch, so a clear with
            // the same source address, session id and device id produces the same entity and
            // interference id as its detected event.
            Vector vars = pduInfo.getPdu().getVariableBindings();
            //Parse the trap specific data from the VariableBindings attached to the incoming PDU
            CognioTrapParameters trapParams = new CognioTrapParameters(vars);

            //Setup the required Interference entity value
            the_interEvent.setEntity(computeEntityFromParams(trapParams));

            //Setup the required identifier
            the_interEvent.setInterferenceId(computeInterferenceId(trapParams));

            //Get the text and help resource bundle information for this type of interference trap
            the_interEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "INTERFERENCE_CLEAR", new Object[] {
                                   the_interEvent.getSourceDisplayName(), the_interEvent.getInterferenceId()
                                   }));
            // Both bundles take only two arguments for INTERFERENCE_CLEAR: the display name and
            // the interference id.
            the_interEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "INTERFERENCE_CLEAR", new Object[] {
                                   the_interEvent.getSourceDisplayName(), the_interEvent.getInterferenceId()
                                   }));
            return the_interEvent;
        } else {
            // Unhandled type names yield null rather than an exception.
            return null;
        }

    }

	/*
		Private Helper Methods
	*/

    /**
     * Creates the interference Identifier based on the session and device ID's provided
     * in the incoming trap. The interference identifier is the combination of the session
     * and device ID's.  This is accomplished by pre-pending the String "CSE:" before the
     * session and device ID's. CSE stands for Cognio Spectrum Expert.
     *
     * @param the_trapParameters the trap parameters for this incoming trap
     * @return the interference id string
     */
    private String computeInterferenceId(CognioTrapParameters the_trapParameters) {
        // Example: session id 12 and device id 7 give "CSE:12/7"; the source address is not part
        // of the id, only of the entity.
        StringBuilder id = new StringBuilder();
        id.append("CSE:"); //what it comes from
        id.append(the_trapParameters.getCgtSessionId()); //the session id
        id.append("/");
        id.append(the_trapParameters.getCgtDeviceId()); //the device id
        return id.toString();
    }

    /**
     * Creates the required Interference entity parameter which consists of the following:
     * <ul>
     * <li> Name (prefix)
     * <li> source address (IP or hostname)
     * <li> session id
     * <li> device id
     * </ul>
     * The Name, which serves as a prefix, is "Interference!CSE_" and the individual sub-fields
     * are delimited by an underscore.
     *
     * @param the_trapParameters the trap parameters for this incoming trap
     * @return the interference entity parameter
     * @throws com.cisco.server.common.errors.InternalException if the source address cannot be converted
     */
    private String computeEntityFromParams(CognioTrapParameters the_trapParameters)
        throws InternalException {

        StringBuilder entity = new StringBuilder();
        entity.append("Interference!CSE_"); //name

        //Get the String representation of the source address parameter
        String str_src_address =
            SnmpHelper.getInstance().getInetAddressFromByteArray("CognioInterference", "srcAddress",
                the_trapParameters.getCgtSrcAddress(),
                the_trapParameters.getCgtSrcAddressType());
        // The raw address bytes and address type from the trap are turned into text by SnmpHelper;
        // a conversion failure throws InternalException, which this method passes on.
        entity.append(str_src_address); //source address or hostname
        entity.append("_");
        entity.append(the_trapParameters.getCgtSessionId()); //session id
        entity.append("_");
        entity.append(the_trapParameters.getCgtDeviceId()); //device id
        return entity.toString();
    }

    /**
     * Sets the <code>Source</code> and <code>SourceDisplayName</code> of the
     * <code>InterferenceEvent</code>. If a SpectrumExpert is known for the IP address, the
     * source is its hostname and the display name is the hostname with the IP address in
     * brackets (i.e. "192.168.1.1" -> "sehost (192.168.1.1)"); otherwise the IP address is used.
     *
     * @param event          the interference event whose source and source display name are set
     * @param spectrumExpert the SpectrumExpert IP address
     */
    private void setSourceInformation(InterferenceEvent event, String spectrumExpert) {

        // Both start as the given IP, which may be null when the caller could not determine it.
        String source = spectrumExpert; //default name is the IP address (if available)
        String sourceName = spectrumExpert; //display name is the NAME(IP) by default if available

        // The SpectrumExpert lookup is keyed by IP address; a miss returns null and leaves both
        // defaults in place.
        SpectrumExpert expert =
            SpectrumAnalysisService.getInstance().findSpectrumExpertForIPAddress(spectrumExpert);
        if (expert != null) {
            source = expert.getSeHostName();
            sourceName = source + " (" + spectrumExpert + ")";
        } //end-if a spectrum expert was found for this IP address

        // Source gets the bare host name or IP, while the display name adds the fixed "Spectrum
        // Expert: " prefix.
        event.setSource(source);
        //The source is a SpectrumExpert
        event.setSourceDisplayName("Spectrum Expert: " + sourceName);

    }

	/*
		Class Members
	*/

    /**
     * Maintains an array of Strings representing the names of the traps that this Trap Filter will
     * support.
     */
    private static final String[] HANDLED_TRAP_TYPES = {"COGNIO_INTERFERENCE_DETECTED",
                                                        "COGNIO_INTERFERENCE_CLEAR"
    };

    /**
     * Defines a string representing a MacAddress with all zeros.
     */
    private static final String ALL_ZEROS_MAC = "00:00:00:00:00:00";


}
