/*
 * Keeps the registered location servers and compares what each one holds with this application's
 * own designs, switches, wired switches and track groups. Adding a server checks that its name and
 * IP are unique, queries it through an AesClient and stores it with its services. It then
 * registers for its traps and sorts the pair into one of four cases, recorded on a
 * ServerAdditionResult. The determine*SyncRecords methods compare each reachable server's
 * AesEntry/MappedObject mappings and timestamps with the server's shallow objects, marking each
 * SyncRecord as push, in sync or new. synchronizeRecords then passes those records to per-type
 * SyncSolver instances. Change listeners flag MappedObjects as modified so the next comparison
 * pushes them, and one lazily created instance holds the only per-instance state, the attachment
 * directory.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientException;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesServerParams;
import com.lorrono.common.util.AesVersion;
import com.lorrono.common.util.ObjectDumper;
import com.lorrono.datamodel.cmn.AesObject;
import com.lorrono.datamodel.cmn.AesRef;
import com.lorrono.datamodel.core.AesAP;
import com.lorrono.datamodel.core.AesAPInterface;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.ops.AesHwServerInfo;
import com.lorrono.datamodel.ops.AesServerAuthInfo;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.lorrono.datamodel.ops.MseServiceInfo;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.wired.WiredSwitch;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.mse.types.MseDeviceHwInfo;
import com.cisco.server.common.errors.LocationErrorCodes;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.aaa.ApAuthTemplate;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.UtilityQueryNames;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.MappedObject;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.location.SyncLog;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.mse.licensing.LicensingEventManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.hibernate.ObjectNotFoundException;

public class LocationService implements LocationErrorCodes, UtilityQueryNames
{
    /**
     * Port passed to registerForTraps when a server is added; 162 is the standard SNMP trap port.
     */
    public static final int    LOC_SERVER_TRAP_PORT = 162;

    /**
     * Threshold used by checkUpgradeToLicenseEnforcedVersion: a server whose stored version is
     * below this and whose newly reported version is at or above it triggers the image upgrade
     * alarm.
     */
    public static final String VERSION_HEITZ        = "6.0.0.0";

    /**
     * Set on the first getInstance call that constructs successfully and returned unchanged
     * afterwards.
     */
    private static LocationService instance = null;

    /**
     * Private so that instances come only from getInstance; the attachment directory is derived
     * from the process working directory, so with a working directory of /srv the path becomes
     * /srv/./webacs/images/domainmaps using the platform separator.
     */
    private LocationService()
    {
        try
        {
            String systemDefaultPath = new File(".").getAbsolutePath();
            setAttachmentDir(systemDefaultPath + File.separator + "webacs" + File.separator + "images" + File.separator + "domainmaps");
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Location Service initialized OK");
        }
        catch (Exception e)
        {
            // A failure here is only logged, so the instance is still created and attachmentDir
            // may stay unset.
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to set Attachment dir while initializing LocationService, ", e);
        }
    }

    /**
     * Creates the single instance on first use; if construction throws, the exception is logged
     * and null is returned, and the next call tries again because instance is still null.
     */
    public static LocationService getInstance()
    {
        if (instance == null)
        {
            try
            {
                instance = new LocationService();
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Exception when creating LocationService ", "getInstance",
                                e);
            }
        }

        return instance;
    }

    /**
     * The path is only stored and traced; it is not checked or created here.
     */
    public void setAttachmentDir(String attachmentDir)
    {
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "LocationService setting attachmentDir= ", attachmentDir);
        this.attachmentDir = attachmentDir;
    }

    public String getAttachmentDir()
    {
        return this.attachmentDir;
    }

    /**
     * Removes one server found by its persistent oid, given as a string, together with everything
     * keyed to it. An oid that matches nothing or does not parse makes the call a no-op, because
     * getServerEngineByOID logs the failure and returns null. The steps run in order: delete the
     * entity, delete mappings by server name, drop trap registration and the trap filter by IP,
     * delete alarms, then uncache the client.
     */
    public void removeLocationServer(String oid) throws Exception
    {
        ServerEngine serverToRemove = getServerEngineByOID(oid);

        if (serverToRemove != null)
        {
            // Read before the delete because every later step is keyed on this IP, and the entity
            // is gone by then.
            String ipAddr = serverToRemove.getIpAddress();

            // first remove the server
            ConfigurationService.getInstance().deleteObject(serverToRemove);

            // remove MappedObjects and AesEntries
            removeMappingEntries(serverToRemove.getServerName());

            // deregister and remove from traplist
            EventService eventServiceRef = EventService.getInstance();
            // Deregistration uses the raw string, while the ignore filter below needs a resolved
            // InetAddress.
            eventServiceRef.deregisterForTraps(ipAddr);

            try
            {
                // A name that cannot be resolved is logged, and the alarm and cache cleanup below
                // still run.
                eventServiceRef.ignoreTrapsFromAddress(InetAddress.getByName(ipAddr));
            }
            catch (UnknownHostException e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "LocationService", "removeLocationServer", e);
            }

            // remove the server's alarms
            ServerEngineEventHelper.deleteServerEngineAlarms(ipAddr);

            // if there are no more location servers then remove the out of sync alarms of unassigned elements
            ArrayList<ServerEngine> allServerEngines = getServerEngines();
            // getServerEngines reads the store again after the delete, so an empty list means the
            // server just removed was the last one.
            if (allServerEngines.isEmpty())
            {
                AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Removing OutofSync Alerts for Unassigned elements, last Server deleted");
                // Out-of-sync alarms kept under the fixed name <Unassigned> have no server to
                // belong to once none remain, so they are deleted here.
                ServerEngineEventHelper.deleteOutofSyncAlarmsForServer("<Unassigned>");
            }

            // remove client from the clientsCache
            AesClientHelper.getInstance().uncacheAesClient(ipAddr);

        }
    }

    /**
     * Runs the two named bulk deletes for serverName inside one transaction. Failures are logged
     * and not rethrown, so removeLocationServer carries on with the rest of its cleanup even when
     * mappings could not be removed.
     */
    private void removeMappingEntries(String serverName)
    {
        UserTransaction ut = null;
        try
        {
            ut = PersistenceService.getInstance().beginTransaction("LocationService.removeMappingEntries");

            Map<String, String> params = new HashMap<String, String>();
            params.put("serverName", serverName);

            int result = ut.executeNamedUpdate("deleteUnusedMappedObject", params);
            // executeNamedUpdate returns the affected row count, which is only traced.
            debug("# of Mapped entries removed=" + result);
            result = ut.executeNamedUpdate("deleteAesEntryByLocServer", params);
            debug("# of Aes entries removed=" + result);

            // Reached only when both deletes returned without throwing, so commit is requested
            // only after both have run.
            ut.setCommitOnEnd(true);

        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception while removing Mapping entries for server: ", serverName,
                            e.getMessage());
        }
        finally
        {
            // ut stays null when beginTransaction itself threw, and then there is nothing to end.
            if (ut != null)
            {
                try
                {
                    // end() is always attempted so the transaction is closed on both the success
                    // path and the failure path; its own failure is only logged.
                    ut.end();
                }
                catch (Exception e)
                {
                    AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception while removing Mapping entries for server: ", serverName,
                                    e.getMessage());
                }
            }
        }
    }

    /**
     * Persists the given server and returns whatever updateObject returns, cast to ServerEngine.
     */
    public ServerEngine updateLocationServer(ServerEngine newLocationSrv) throws Exception
    {
        return (ServerEngine) ConfigurationService.getInstance().updateObject(newLocationSrv);
    }

    /**
     * Reconciles the stored service rows of the server with the same IP against those carried on
     * newLocationSrv. Lists of equal size whose every stored service finds a new one of the same
     * service type are updated in place, and those rows are attached to newLocationSrv. In every
     * other case all stored rows are deleted and the new ones added. Example: stored types {1,2}
     * and new {2,1} update in place, while stored {1,2} and new {1,3} replace everything.
     */
    public void updateMseServices(ServerEngine newLocationSrv) throws Exception
    {
        ServerEngine oldLocationSrv;
        boolean createMseServices = false;
        boolean matchfound = false;

        oldLocationSrv = getServerEngineByIP(newLocationSrv.getIpAddress());

        // A missing or empty stored list skips matching and goes straight to replacement.
        if (oldLocationSrv.getMseServices() == null || oldLocationSrv.getMseServices().size() == 0)
        {
            createMseServices = true;
        }
        else if (oldLocationSrv.getMseServices().size() == newLocationSrv.getMseServices().size())
        {
            // Each stored service must find a partner; one failed lookup is enough to switch to
            // full replacement.
            for (int i = 0; i < oldLocationSrv.getMseServices().size(); i++)
            {
                MseService oldService = (MseService) (oldLocationSrv.getMseServices().get(i));
                // Reset for each stored service so a match found for an earlier one does not carry
                // over.
                matchfound = false;
                for (int j = 0; j < newLocationSrv.getMseServices().size(); j++)
                {
                    MseService mseServiceFromMSE = (MseService) newLocationSrv.getMseServices().get(j);
                    // The first new service with the same type wins, and the inner loop stops
                    // there.
                    if (oldService.getServiceType() == mseServiceFromMSE.getServiceType())
                    {
                        oldService.setServiceName(mseServiceFromMSE.getServiceName());
                        oldService.setVersion(mseServiceFromMSE.getVersion());
                        oldService.setAdminStatus(mseServiceFromMSE.getAdminStatus());
                        oldService.setOperationalStatus(mseServiceFromMSE.getOperationalStatus());
                        // Each match is persisted at once, so when a later stored service finds no
                        // match, rows already updated in this pass are still deleted by the
                        // replacement branch.
                        ConfigurationService.getInstance().updateObject(oldService);
                        matchfound = true;
                        break;
                    }
                }
                // No partner for this stored service; scanning the rest is pointless because the
                // whole list will be replaced.
                if (!matchfound)
                {
                    createMseServices = true;
                    break;
                }
            }
        }
        else
        {
            createMseServices = true;
        }
        if (createMseServices)
        {
            // The old rows are deleted before the new ones are added.
            ConfigurationService.getInstance().deleteObjects(oldLocationSrv.getMseServices());
            ConfigurationService.getInstance().addObjects(newLocationSrv.getMseServices());
        }
        else
        {
            // newLocationSrv is left holding the already persisted instances that were just
            // updated, not the list it arrived with.
            newLocationSrv.setMseServices(oldLocationSrv.getMseServices());
        }

    }

    /**
     * Refreshes serverEng in memory from the server's getServerInfo reply: version, start time,
     * hardware identifiers, product type, clock offset and service list. serverEng itself is not
     * persisted here. An AesClientException also drops the cached client for the server's IP, and
     * any other exception is only logged. In both cases the method returns whatever servInfo was
     * fetched, possibly null, with serverEng possibly half updated.
     */
    public AesServerInfo updateEngineVariableParams(ServerEngine serverEng, AesClient aesClient) throws Exception
    {
        AesServerInfo servInfo = null;
        try
        {
            servInfo = aesClient.getClientAdminImpl().getServerInfo();
            if (servInfo != null)
            {
                // raise an alarm when the server was upgraded to the license enforced version
                String nmsServerVersion = servInfo.getVersion();
                int productType = serverEng.getProductType();
                if(productType != 0 && checkUpgradeToLicenseEnforcedVersion(serverEng.getVersion(), nmsServerVersion)) {
                    LicensingEventManager.generateImageUpgradeAlarm(serverEng);
                }
                

                serverEng.setVersion(servInfo.getVersion());
                // The reported start time is stored as epoch milliseconds.
                serverEng.setStartTime(servInfo.getStartTime().getTime());

                AesHwServerInfo hwInfo = servInfo.getHwInfo();
                // Each hardware field is copied only when reported, so a missing value keeps what
                // serverEng already had.
                if (hwInfo != null)
                {
                    if (hwInfo.getHwProductIdentifier() != null)
                    {
                        serverEng.setHwProductIdentifier(hwInfo.getHwProductIdentifier());
                    }
                    if (hwInfo.getHwSerialNumber() != null)
                    {
                        serverEng.setHwSerialNumber(hwInfo.getHwSerialNumber());
                    }
                    if (hwInfo.getHwVersion() != null)
                    {
                        serverEng.setHwVersion(hwInfo.getHwVersion());
                    }
                }
                
                if (serverEng.getProductType() != 0)
                {
                    if (!isMSEServiceStatusSupported(serverEng.getVersion()))
                    {
                        serverEng.setProductType(1);
                    }
                    else if ((hwInfo != null) && (servInfo.getHwInfo().getServerType() != null)
                                    && (servInfo.getHwInfo().getServerType().value() != AesServerParams.ServerType.INVALID_SERVER_TYPE
                                                    .value()))
                    {
                        serverEng.setProductType(servInfo.getHwInfo().getServerType().value());
                    }
                    else
                    {
                        /*
                         * No valid server type was reported, fall back to the default product type
                         */
                        serverEng.setProductType(2);
                    }
                    
                }

                // Offset of the server clock from this host, added to local timestamps in
                // getDirection; for example, a server reporting 1,000,500 when the local clock
                // reads 1,000,000 gives +500, and a server that is behind gives a negative value.
                serverEng.setMillisAheadOfNms(servInfo.getCurrentTime() - System.currentTimeMillis());

                if  (serverEng.getProductType() != 0)
                {
                    if (isMSEServiceStatusSupported(serverEng.getVersion()) && !MseServiceHelper.getMseInfo(aesClient,servInfo))
                    {
                        throw new Exception("Error in getting MSE Information");
                    }
                    else if ((servInfo.getServiceInfoList() != null) && (servInfo.getServiceInfoList().size() > 0))
                    {
                        List<MseService> mseServices = new ArrayList<MseService>();
                        // The double cast through raw List only retypes the reply's list; no copy
                        // is made here.
                        List<MseServiceInfo> serviceInfoList = (List<MseServiceInfo>) (List) servInfo.getServiceInfoList();
                        for (MseServiceInfo mseServiceInfo : serviceInfoList)
                        {
                            MseService mseService = new MseService();
                            mseService.setServiceName(mseServiceInfo.getServiceName());
                            mseService.setVersion(mseServiceInfo.getServiceVersion());
                            mseService.setServiceType(mseServiceInfo.getServiceType());

                            if (!isMSEServiceStatusSupported(serverEng.getVersion()))
                            {
                                mseService.setAdminStatus(1);
                                mseService.setOperationalStatus(1);
                            }
                            else
                            {
                                mseService.setAdminStatus(mseServiceInfo.getAdminStatus());
                                mseService.setOperationalStatus(mseServiceInfo.getOperationStatus());
                                // if admin status is enabled and operational status is down
                                // then post a down event, else an up event
                                if (mseService.getAdminStatus() == 1
                                                && mseService.getOperationalStatus() == 0)
                                {
                                    ServerEngineEventHelper.createMseServiceStatusEvent(serverEng, mseService,
                                                    1, System.currentTimeMillis());
                                }
                                else
                                {
                                    ServerEngineEventHelper.createMseServiceStatusEvent(serverEng, mseService,
                                                    5, System.currentTimeMillis());

                                }
                            }
                            // Each new service points back at serverEng. The list replaces
                            // serverEng's services only when the reply had at least one entry;
                            // otherwise the previous list stays.
                            mseService.setAssociatedServerEngine(serverEng);

                            mseServices.add(mseService);
                        }
                        serverEng.setMseServices(mseServices);
                    }
                }
            }
        }
        catch (AesClientException ae)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "AesClientException when updating engine parameters (uncache)",
                            serverEng.getServerName(), ae);
            // The cached client for this IP is dropped, so the next lookup for the server does not
            // reuse it.
            AesClientHelper.getInstance().uncacheAesClient(serverEng.getIpAddress());
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
                            "AesClientException:" + ae.getMessage() + " when updating engine parameters (uncache) for:",
                            serverEng.getServerName());
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Error when updating engine parameters version ",
                            serverEng.getServerName(), e);
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Error when updating engine parameters version ",
                            serverEng.getServerName());

        }
        return servInfo;
    }

    public boolean isMSEServiceStatusSupported(String serverVersion)
    {
        if (new AesVersion(serverVersion).compareTo(new AesVersion("5.2.1.0")) > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Registers a new server. The name is checked first, case-insensitively, and then the IP; on a
     * clash the method returns early with doesServerExist set, and nameAlreadyExist tells which
     * check failed. A client without admin rights returns with invalidPermission set before
     * anything is stored. Otherwise the server and its services are persisted, traps are
     * registered and accepted, sync status is computed where it applies, and the auth template is
     * fetched, whose failure is only logged.
     */
    public ServerAdditionResult addLocationServer(ServerEngine serverEng) throws Exception
    {
        ServerAdditionResult result = new ServerAdditionResult();

        if (! isServerNameUnique(serverEng.getServerName()))
        {
           result.setDoesServerExist(true);
           result.setNameAlreadyExist(true);
           return result;
        }
        if (! isServerIpUnique(serverEng.getIpAddress()))
        {
            result.setDoesServerExist(true);
            result.setNameAlreadyExist(false);
            return result;
        }
        // Exceptions from building the client propagate; nothing has been stored at this point.
        AesClient newClient = AesClientHelper.getInstance().getNewAesClient(serverEng);

        // Errors inside are caught and logged, so serverEng may keep the values it came with; the
        // permission check below is the gate before storing.
        updateEngineVariableParams(serverEng, newClient);
        
        // Runs after the refresh, so a server without admin rights still had serverEng updated in
        // memory, but nothing is persisted.
        if (!hasAdminPermissions(newClient))
        {
            result.setInvalidPermission(true);
            return result;
        }

        // Marked reachable because the permission query over this client has just returned.
        serverEng.setIsReachable(true);

        // MSE specific stuff
        if (serverEng.getProductType() != 0)
        {
            // Device UDI is filled in only for nonzero product types and only when the helper
            // returns hardware info.
            MseDeviceHwInfo mseDeviceHwInfo = MseServiceHelper.getMseDeviceHwInfo(newClient);
            if (mseDeviceHwInfo != null)
            {
                serverEng.setDeviceUDI(mseDeviceHwInfo.getDeviceUDI());
            }
        }

        ConfigurationService.getInstance().addObject(serverEng);
        // Services built by updateEngineVariableParams are stored in a separate call after the
        // server itself.
        ConfigurationService.getInstance().addObjects(serverEng.getMseServices());
        result.setServerName(serverEng.getServerName());
        result.setServerObj(serverEng);

        EventService eventServiceRef = EventService.getInstance();
        // Trap registration uses the stored IP string.
        eventServiceRef.registerForTraps(LOC_SERVER_TRAP_PORT, serverEng.getIpAddress());

        try
        {
            InetAddress addr = InetAddress.getByName(serverEng.getIpAddress());
            // The same resolved address is passed as both arguments.
            eventServiceRef.acceptTrapsFromAddress(addr, addr);
        }
        catch (UnknownHostException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "LocationService", "addLocationServer", e);
        }

        if ((serverEng.getProductType() == 0)
                        || (!isMSEServiceStatusSupported(serverEng.getVersion())))
        {
           fetchSynchStatus(newClient, serverEng, result);

        }
        try
        {

            // Any failure here is logged and does not stop the addition, because the server is
            // already stored.
            fetchAndAddLocAuthInfo(serverEng, newClient);

        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION, "Exception while adding loc auth template for server ",
                            serverEng.getServerName(), " : ", e.getMessage());
        }

        return result;
    }

    /**
     * Sorts the pair (server holds data, local store holds data) into cases 1 to 4 and records on
     * result what to synchronize or discover. Case 1, both empty, only sets a message. Case 2,
     * only local data, records all local designs, switches and track groups, plus wired switches
     * when enhanced. Case 3, only server data, records local designs, discovers server switches
     * and adds track groups only when compatible. Case 4, both sides, records local data and
     * discovers server switches against the local list.
     */
    public void fetchSynchStatus(AesClient aesClient, ServerEngine serverEng, ServerAdditionResult result) throws Exception
    {
        // Gates track groups in cases 3 and 4 only; case 2 records them regardless.
        boolean bToUse37 = AesClientHelper.getInstance().isTrackImplCompatible(aesClient);
        boolean isEnhanced = false;

        // isEnhanced stays false unless wired location is supported for this version and product
        // type and the helper reports location enabled; when true, wired switches count toward
        // both emptiness checks and the recorded lists.
        if (LocationUtils.supportsWiredLocation(serverEng.getVersion(), serverEng.getProductType()))
        {
            isEnhanced = MseServiceHelper.isLocationEnabled(serverEng);
        }
        boolean isWCSConfigured = isWCSConfigured(isEnhanced);
        // A failed count query throws AesException from here, and it propagates out of this
        // method.
        boolean isServerConfigured = isServerConfigured(aesClient, isEnhanced);
        String serverName = "";
        String productName;

        // Product type 0 picks the common.lbs resource string and every other type picks
        // common.mse; the name is only used to format the status message.
        if (serverEng.getProductType() == 0)
        {
            productName = ResourceSupportUtil.getString("mse", "common.lbs");
        }
        else
        {
            productName = ResourceSupportUtil.getString("mse", "common.mse");
        }

        if (!isServerConfigured && !isWCSConfigured)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "CASE #1: Clean Location Server added to clean WCS");
            result.setCaseNumber(1);

            result.setStatus(ResourceSupportUtil.getFormattedString("location", "serverAddition.msg.case1", new Object[]
            { productName }));
        }
        else if (!isServerConfigured && isWCSConfigured)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "CASE #2: Clean Location Server added to configured WCS");
            result.setCaseNumber(2);
            result.setStatus(ResourceSupportUtil.getFormattedString("location", "serverAddition.msg.case2", new Object[]
            { productName }));

            List campuses = LocationUtils.fetchCampuses();
            List switches = LocationUtils.fetchSwitches();
            ArrayList trackGroups = TrackHelper.fetchTrackGroups();
            // The lists are fetched from the local store, so every local item is recorded for
            // synchronization to the new server.
            LocationUtils.recordDesignsToSynchronize(campuses, result);
            LocationUtils.recordSwitchesToSynchronize(switches, result);
            LocationUtils.recordTrackGroupsToSynchronize(trackGroups, result);
            if (isEnhanced)
            {
                List wiredSwitches = LocationUtils.fetchWiredSwitches();
                LocationUtils.recordWiredSwitchesToSynchronize(wiredSwitches, result);
            }
        }
        else if (isServerConfigured && !isWCSConfigured)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "CASE #3: Configured Location Server added to clean WCS");
            result.setCaseNumber(3);
            result.setStatus(ResourceSupportUtil.getFormattedString("location", "serverAddition.msg.case3", new Object[]
            { productName }));

            List campuses = LocationUtils.fetchCampuses();
            LocationUtils.recordDesignsToSynchronize(campuses, result);

            // getSwitchList(null) asks for the whole list; a null or non-collection reply leaves
            // locSwitches null, and that null is still passed on.
            AesClientResult clientResult = aesClient.getClientDesignImpl().getSwitchList(null);
            ArrayList<AesSwitch> locSwitches = null;
            if (clientResult != null)
            {
                if (clientResult.getIsCollection())
                {
                    locSwitches = (ArrayList<AesSwitch>) clientResult.getCollection();
                }
            }

            // null as the local list, because in this case the local store holds nothing to
            // compare against.
            LocationUtils.recordSwitchesToDiscover(locSwitches, null, result);

            if (bToUse37)
            {
                ArrayList trackGroups = TrackHelper.fetchTrackGroups();
                LocationUtils.recordTrackGroupsToSynchronize(trackGroups, result);
            }
            if (isEnhanced)
            {
                // The design client result is reused for the wired switch query, with the same
                // null or non-collection handling.
                clientResult = aesClient.getClientWiredImpl().getWiredSwitchList(null);
                ArrayList<WiredSwitch> wiredSwitch = null;
                if (clientResult != null)
                {
                    if (clientResult.getIsCollection())
                    {
                        wiredSwitch = (ArrayList<WiredSwitch>) clientResult.getCollection();
                    }
                }
                LocationUtils.recordWiredSwitchesToDiscover(wiredSwitch, null, result);
                // Wired device synchronization
            }
        }
        else
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "CASE #4: Configured Location Server added to configured WCS");
            result.setCaseNumber(4);
            result.setStatus(ResourceSupportUtil.getFormattedString("location", "serverAddition.msg.case4", new Object[]
            { productName }));

            List campuses = LocationUtils.fetchCampuses();
            List switches = LocationUtils.fetchSwitches();
            LocationUtils.recordDesignsToSynchronize(campuses, result);
            LocationUtils.recordSwitchesToSynchronize(switches, result);
            if (bToUse37)
            {
                ArrayList trackGroups = TrackHelper.fetchTrackGroups();
                LocationUtils.recordTrackGroupsToSynchronize(trackGroups, result);
            }

            // fetch the whole switch list from the server
            AesClientResult clientResult = aesClient.getClientDesignImpl().getSwitchList(null);
            ArrayList<AesSwitch> locSwitches = null;
            if (clientResult != null)
            {
                if (clientResult.getIsCollection())
                {
                    locSwitches = (ArrayList<AesSwitch>) clientResult.getCollection();
                }
            }
            LocationUtils.recordSwitchesToDiscover(locSwitches, switches, result);
            if (isEnhanced)
            {
                List wiredSwitches = LocationUtils.fetchWiredSwitches();
                // Local wired switches are recorded for synchronization first and then passed as
                // the comparison list for discovering the server's wired switches.
                LocationUtils.recordWiredSwitchesToSynchronize(wiredSwitches, result);
                clientResult = aesClient.getClientWiredImpl().getWiredSwitchList(null);
                ArrayList<WiredSwitch> wiredSwitch = null;
                if (clientResult != null)
                {
                    if (clientResult.getIsCollection())
                    {
                        wiredSwitch = (ArrayList<WiredSwitch>) clientResult.getCollection();
                    }
                }
                LocationUtils.recordWiredSwitchesToDiscover(wiredSwitch, wiredSwitches, result);
                // Wired Device synchronization
            }
        }

        return;
    }

    /**
     * Flattens each multi-record's contained records and runs synchronizeRecords on them one
     * multi-record at a time. Results are merged by oid, so a later result with the same oid
     * replaces an earlier one. Null or empty input returns an empty map.
     */
    public HashMap synchronizeMultiRecords(List syncMultiRecords, boolean fromAutoSync) throws Exception
    {
        HashMap<Long, SyncRecord> syncLogs = new HashMap<Long, SyncRecord>();

        if ((syncMultiRecords == null) || syncMultiRecords.isEmpty())
        {
            debug("No SyncRecords provided for Synchronization");
            return syncLogs;
        }

        for (int i = 0; i < syncMultiRecords.size(); i++)
        {
            SyncMultiRecord syncMultiRecord = (SyncMultiRecord) syncMultiRecords.get(i);
            ArrayList<SyncRecord> list = new ArrayList<SyncRecord>();

            SyncRecord[] array = syncMultiRecord.getContainedSyncRecordsArray();
            for (int j=0;j<array.length;j++)
                list.add(array[j]);

            syncLogs.putAll(synchronizeRecords(list, fromAutoSync));
        }

        return syncLogs;
    }

    /**
     * Builds, for each multi-record, the list of single records to run. serverNamesHash maps the
     * element name, or the alternate name for type 3, to the servers it should be assigned to. A
     * record whose server is in that list is kept and its name removed; otherwise newServerName
     * becomes "" when it shows server assignment, or its own server name. Leftover names get fresh
     * records. Example: wanted [s1,s2] with records for s1 and s3 keeps s1, sets s3 to "" or s3,
     * and adds a new record for s2.
     */
    public HashMap synchronizeRecords(List syncMultiRecords, HashMap serverNamesHash, boolean fromAutoSync,
                    HashMap<String, ArrayList<String>> elementsToDeleteMap) throws Exception
    {
        debug("Starting runSynchronization method");
        HashMap<Long, SyncRecord> syncLogs = new HashMap<Long, SyncRecord>();

        if ((syncMultiRecords == null) || syncMultiRecords.isEmpty())
        {
            debug("No SyncRecords provided for Synchronization");
            return syncLogs;
        }

        for (int i = 0; i < syncMultiRecords.size(); i++)
        {
            SyncMultiRecord multi = (SyncMultiRecord) syncMultiRecords.get(i);
            String nwDesignName = multi.getElementName();
            ArrayList<SyncRecord> list = new ArrayList<SyncRecord>();
            ArrayList<String> serverNames = new ArrayList<String>();

            if (multi.getType() != 3)
            {
                // This is the list held inside serverNamesHash, not a copy, so the removals below
                // change the caller's map.
                serverNames = (ArrayList<String>) serverNamesHash.get(nwDesignName);
            }
            else
            {
                serverNames = (ArrayList<String>) serverNamesHash.get(multi.getAlternateName());
            }
            ArrayList<String> elementsToDelete = new ArrayList<String>();
            // Without a delete map every element keeps its delete flag unset; a name absent from a
            // non-empty map yields null, which the check below tolerates.
            if (elementsToDeleteMap != null && elementsToDeleteMap.size() != 0)
            {
                elementsToDelete = elementsToDeleteMap.get(nwDesignName);
            }

            SyncRecord singleRecord;
            SyncRecord[] records = multi.getContainedSyncRecordsArray();
            for (int j = 0; j < records.length; j++)
            {
                singleRecord = records[j];
                // Records with a null element name skip the wanted-list check and fall to the two
                // else branches.
                if ((singleRecord.getElementName() != null) && (serverNames != null)
                                && serverNames.contains(singleRecord.getServerName()))
                {
                    serverNames.remove(singleRecord.getServerName());
                }
                else if (singleRecord.isShowServerAssignment())
                {
                    singleRecord.setNewServerName("");
                }
                else
                {
                    singleRecord.setNewServerName(singleRecord.getServerName());
                }
                // Marking for deletion is independent of the assignment decision above, so a
                // record can be both kept and marked for deletion.
                if ((singleRecord.getElementName() != null) && (elementsToDelete != null) && (elementsToDelete.contains(singleRecord.getServerName())))
                {
                    singleRecord.setDeleteElement(true);
                }
                list.add(singleRecord);
            }

            // Create new SyncRecords for the remaining server names

            if (serverNames != null)
            {
                for (int j = 0; j < serverNames.size(); j++)
                {
                    // New records copy the multi-record's name, oid, type and alternate name, and
                    // carry only the target server as newServerName.
                    singleRecord = new SyncRecord(nwDesignName, multi.getOid(), multi.getType(), multi.getAlternateName());
                    singleRecord.setNewServerName(serverNames.get(j));
                    list.add(singleRecord);
                }
            }

            syncLogs.putAll(synchronizeRecords(list, fromAutoSync));
        }
        return syncLogs;
    }

    /**
     * Picks a solver by record type (2 network design, 1 track group, 0 switch, 3 wired switch),
     * runs it with the auto flag and collects each non-null synced record by oid. Records run one
     * after another with no catch here, so an exception from one solver skips the remaining
     * records and propagates.
     */
    public HashMap synchronizeRecords(List syncRecords, boolean fromAutoSync) throws Exception
    {
        debug("Starting runSynchronization general method");
        HashMap<Long, SyncRecord> syncLogs = new HashMap<Long, SyncRecord>();

        if ((syncRecords == null) || syncRecords.isEmpty())
        {
            debug("No SyncRecords provided for Synchronization");
            return syncLogs;
        }

        for (int i = 0; i < syncRecords.size(); i++)
        {
            SyncRecord rec = (SyncRecord) syncRecords.get(i);
            SyncSolver syncSolver = null;
            switch (rec.getType())
            {
                case 2:
                    syncSolver = new NetworkDesignSolver(rec);
                    break;
                case 1:
                    syncSolver = new TrackGroupSolver(rec);
                    break;
                case 0:
                    syncSolver = new SwitchSolver(rec);
                    break;
                case 3:
                    // Falls through into default, which only breaks, so the effect is the same as
                    // an explicit break.
                    syncSolver = new WiredSwitchSyncSolver(rec);
                default:
                    break;
            }
            syncSolver.setIsAuto(fromAutoSync);
            syncSolver.solve();
            SyncRecord resultRecord = syncSolver.syncedRecord();
            if (resultRecord != null)
            {
                // Keyed by the synced record's oid, so two records with the same oid keep only the
                // last one.
                syncLogs.put(new Long(resultRecord.getOid()), resultRecord);
            }
        }
        return syncLogs;

    }

    /**
     * Decides once for all servers whether server assignment must be shown. The flag turns true as
     * soon as any server either lacks AesUId support or holds a network design whose AesUId is 0.
     * It then shapes both the prepared campus multi-records and the per-server comparison run over
     * every server.
     */
    public HashMap determineNDSyncRecords()
    {
        List campuses = LocationUtils.fetchCampuses();
        List<ServerEngine> locationServers = getServerEngines();
        boolean bShowServerAssignment = false;
        ServerEngine locServer;
        ArrayList<AesNetworkDesign> nwDesigns;

        for (int i = 0; i < locationServers.size(); i++)
        {
            locServer = locationServers.get(i);
            if (LocationUtils.supportsAesUId(locServer.getVersion()))
            {
                nwDesigns = getShallowAesNetworkDesigns(locServer);
                for (int j = 0; j < nwDesigns.size(); j++)
                {
                    AesNetworkDesign nwDesign = nwDesigns.get(j);
                    // One design with AesUId 0 is enough, so the inner scan stops at the first.
                    if (nwDesign.getAesUId() == 0)
                    {
                        bShowServerAssignment = true;
                        break;
                    }
                }
            }
            else
            {
                // old version (or no aesuid)
                bShowServerAssignment = true;
            }
            // Once true, the remaining servers are not queried.
            if (bShowServerAssignment)
            {
                break;
            }
        }

        HashMap syncMultiRecordsMap = LocationUtils.prepareCampusSyncMultiRecords(campuses, bShowServerAssignment);

        syncMultiRecordsMap = determineGenericSyncRecords(campuses, syncMultiRecordsMap, locationServers,
                        AesNetworkDesign.class, true, bShowServerAssignment);
        return syncMultiRecordsMap;

    }

    public List<SyncMultiRecord> determineNDSyncRecordList()
    {
        HashMap map = determineNDSyncRecords();
        // Values are sorted by SyncMultiRecord's own ordering.
        ArrayList al = new ArrayList(map.values());
        Collections.sort(al);

        return al;
    }

    public HashMap determineSwitchSyncRecords()
    {
        List switches = LocationUtils.fetchSwitches();
        ArrayList<ServerEngine> locationServers = getServerEngines();
        HashMap syncMultiRecordsMap = LocationUtils.prepareSwitchSyncMultiRecords(switches);
        // The five-argument overload is used, so server assignment is never shown for switches.
        syncMultiRecordsMap = determineGenericSyncRecords(switches, syncMultiRecordsMap, locationServers, AesSwitch.class, true);

        return syncMultiRecordsMap;

    }

    public ArrayList<SyncMultiRecord> determineSwitchSyncRecordList()
    {
        HashMap syncMultiRecords = determineSwitchSyncRecords();
        ArrayList<SyncMultiRecord> wireless = new ArrayList(syncMultiRecords.values());

        Collections.sort(wireless);

        return wireless;

    }

    public ArrayList<SyncMultiRecord> determineWiredSwitchSyncRecords()
    {
        List wiredSwitches = LocationUtils.fetchWiredSwitches();
        ArrayList<ServerEngine> locationServers = getServerEngines();
        HashMap syncMultiRecordsMap = LocationUtils.prepareWiredSwitchSyncMultiRecords(wiredSwitches);
        // Wired switches are compared with bShowServerAssignment explicitly false.
        syncMultiRecordsMap = determineGenericSyncRecords(wiredSwitches, syncMultiRecordsMap, locationServers, WiredSwitch.class, true, false);

        ArrayList<SyncMultiRecord> wired = new ArrayList(syncMultiRecordsMap.values());

        Collections.sort(wired);

        return wired;

    }

    public HashMap determineTrackGroupSyncRecords()
    {
        ArrayList list = TrackHelper.fetchTrackGroups();
        ArrayList<ServerEngine> locationServers = getServerEngines();
        HashMap syncMultiRecordsMap = LocationUtils.prepareTrackGroupsMultiRecords(list);
        // Track groups also use the five-argument overload, with server assignment hidden.
        syncMultiRecordsMap = determineGenericSyncRecords(list, syncMultiRecordsMap, locationServers, AesTrackGroup.class, true);

        return syncMultiRecordsMap;

    }

    public ArrayList<SyncMultiRecord> determineTrackGroupSyncRecordList()
    {
        HashMap syncMultiRecords = determineTrackGroupSyncRecords();
        ArrayList<SyncMultiRecord> tracks = new ArrayList(syncMultiRecords.values());

        Collections.sort(tracks);

        return tracks;

    }

    // Generic structures
    public HashMap determineGenericSyncRecords(List existingObjects, HashMap syncMultiRecordsMap, List locationServers,
                    Class classType, boolean pushable)
    {
        // Convenience overload that passes false for bShowServerAssignment.
        return determineGenericSyncRecords(existingObjects, syncMultiRecordsMap, locationServers, classType, pushable, false);
    }

    /**
     * Caches the local objects in two maps and compares them with each server in turn, filling
     * syncMultiRecordsMap in place and returning that same map. Afterwards, a multi-record's
     * showServerAssignment is cleared when any of its single records has it false; this pass never
     * sets the parent flag to true.
     */
    @SuppressWarnings("unchecked")
    public HashMap determineGenericSyncRecords(List existingObjects, HashMap syncMultiRecordsMap, List locationServers,
                    Class classType, boolean pushable, boolean bShowServerAssignment)
    {

        // A null or empty list becomes an empty list so caching still works; every object found on
        // a server then counts as new.
        if (existingObjects == null || existingObjects.isEmpty())
        {
            existingObjects = new ArrayList(0);
        }

        // First put the existing objects in a HashMap cache for performance
        // optimization.
        HashMap existingObjectsMapArray[] = LocationUtils.cacheObjects(existingObjects, classType, bShowServerAssignment);
        // objectsMap maps each element key to its managed object; objectsMapByOidsOrName maps a
        // Long object id to that key, which demapRedundantEntries relies on.
        HashMap objectsMap = existingObjectsMapArray[0];
        HashMap objectsMapByOidsOrName = existingObjectsMapArray[1];

        for (int i = 0; i < locationServers.size(); i++)
        {
            ServerEngine locServer = (ServerEngine) locationServers.get(i);
            // Unreachable servers return at once inside determineRecords and add nothing.
            determineRecords(syncMultiRecordsMap, classType, pushable, objectsMap, objectsMapByOidsOrName, locServer, bShowServerAssignment);
        }

        LocationUtils.debugMultiSyncRecords(syncMultiRecordsMap);
        Set keys = syncMultiRecordsMap.keySet();
        if (keys != null && keys.size() != 0)
        {
            Iterator iterator = keys.iterator();

            while (iterator.hasNext())
            {
                String elementName = (String) iterator.next();
                SyncMultiRecord multi = (SyncMultiRecord) syncMultiRecordsMap.get(elementName);
                if (multi != null)
                {
                    // check if the elements assigned are same to servers
                    HashMap ndRecords = multi.singleRecords;
                    // singleRecords is read directly and keyed by server name.
                    Set set = ndRecords.keySet();

                    if (set != null && set.size() != 0)
                    {
                        Iterator serverNames = set.iterator();
                        while (serverNames.hasNext())
                        {
                            String serverName = (String) serverNames.next();
                            SyncRecord serRecord = (SyncRecord) ndRecords.get(serverName);
                            // The first record that hides assignment clears the parent flag, and
                            // the remaining records are not looked at.
                            if (serRecord != null && !serRecord.isShowServerAssignment())
                            {
                                // if any of the record need not to be shown
                                // dont set the parent
                                multi.setShowServerAssignment(false);
                                break;
                            }

                        }

                    }
                }

            }
        }

        return syncMultiRecordsMap;
    }

    /*
     * Description: Phase 1: compares AesEntry's and MappedObjects to determine set of new elements Phase 2: compares
     * changedOn timestamps with WCS timestamps (i.e. WCS sync timestamp) to find direction to sync for Mapped elements
     * Phase 3: creates SyncRecords for WCS elements found to be unmapped, but may exist on the Server
     */

    private void determineRecords(HashMap syncMultiRecordsMap, Class classType, boolean pushable, HashMap objectsMap,
                    HashMap objectsMapByOidsOrName, ServerEngine serverEngine, boolean bShowServerAssignment)
    {

        // Compares one server against the local objects in three phases: prune mappings whose
        // object is gone from either side, set a direction on each mapped element, then record
        // server-only objects as new.
        List mappedAesEntries;
        List specialMappedAesEntries;
        HashMap aesEntryKeysMap;
        List aesObjectsAtServer;
        HashMap aesObjectsMap;
        HashMap newElementsMap;
        String serverName;

        // An unreachable server leaves the prepared records untouched.
        if (!isServerEngineReachable(serverEngine.getIpAddress()))
        {
            debug("SYNC-WARN: Engine is unreachable, returning for " + serverEngine.getIpAddress());
            return;
        }

        serverName = serverEngine.getServerName();

        // For Performance Improvement: Gather AesEntryKeys Map
        mappedAesEntries = MapperService.getInstance().getAesEntriesByServerAndClassName(serverEngine.getServerName(),
                        LocationUtils.getShortClassName(classType));
        // Special entries for this class are appended to the list MapperService returned, which is
        // modified in place, so they take part in the key map.
        specialMappedAesEntries = MapperService.getInstance().getSpecialAesEntries(serverEngine.getServerName(), classType);
        if (specialMappedAesEntries != null && specialMappedAesEntries.size() > 0)
        {
            mappedAesEntries.addAll(specialMappedAesEntries);
        }
        // Keyed by local object id (Long), with the MappedObject as value; entries without a
        // MappedObject are logged and left out.
        aesEntryKeysMap = createObjectKeyMapFromAesEntries(mappedAesEntries);

        // For Performance Improvement: Fetch and Gather AesObjects Map by
        // objectIds or name
        aesObjectsAtServer = getAesShallowObjects(serverEngine, classType); // make
                                                                            // them
                                                                            // shallow
                                                                            // for
                                                                            // perf!
        aesObjectsMap = LocationUtils.createKeyMapFromAesObjects(aesObjectsAtServer, classType, serverEngine, bShowServerAssignment);

        // Check for Redundant AesEntries to OBJECTID's on Server
        // If aesEntries exist for objects no longer on server then, demap'em
        // Also check for association of mappedobjectset to locationserver
        if (demapRedundantEntries(aesEntryKeysMap, objectsMapByOidsOrName, aesObjectsMap, serverEngine.getServerName()))
        { // Return true if any demapping was done
            // Rebuilt from the regular entries only, so mappings just removed no longer count as
            // mapped in the loop below.
            aesEntryKeysMap = createObjectKeyMapFromAesEntries(MapperService.getInstance().getAesEntriesByServerAndClassName(
                            serverEngine.getServerName(), LocationUtils.getShortClassName(classType)));
        }
        // Now for all levels
        if (classType == AesNetworkDesign.class)
        {
            // For network designs, building and floor mappings are pruned as well, keyed by name
            // when bShowServerAssignment is true and by AesUId otherwise.
            demapAllLevelNWDesignRedundantEntries(serverEngine, bShowServerAssignment);
        }

        // Determine Mapped elements
        String key = "";
        SyncRecord singleRecord;
        SyncMultiRecord multiRecord;
        ManagedObject mo;
        long objectId;
        MappedObject mappedObject;
        AesEntry aesEntry;
        long addedTs;
        long mappedObjectTs = 0;

        ArrayList<String> mappedNames = new ArrayList<String>();
        key = null;
        // The keys are copied into an array before the loop.
        String[] mo_keys = (String[]) objectsMap.keySet().toArray(new String[0]);
        for (int i = 0; i < mo_keys.length; i++)
        {

            // Get managed object (i.e. on WCS)
            // Key could be either ObjectId or AesUId or Name
            key = mo_keys[i];
            mo = (ManagedObject) objectsMap.get(key);
            objectId = mo.getObjectId();

            // No mapping means the element is left unassigned for this server; nothing is set on
            // its record.
            mappedObject = (MappedObject) aesEntryKeysMap.get(new Long(objectId));

            if (mappedObject == null) // Implies element is unmapped TODO:
                                      // Redundant shouldnt exist now, cause
                                      // demap probably has done away with em
            {
                debug(serverName + ": Element is Unassigned: " + key);
                continue; // Place in Unassigned : i.e. new/redundant
                // mappedaesentry pruning should have
                // de-mapped em by now; so nothing to
                // delete on server in this case
            }

            debug(serverName + ": Element mapped oid:" + objectId);

            // Pull the existing single record for the current serverName in the
            // multirecord
            multiRecord = (SyncMultiRecord) syncMultiRecordsMap.get(key);
            // Precondition: syncMultiRecordsMap holds a multi-record for every key of objectsMap,
            // as prepared from the same object list.
            singleRecord = multiRecord.getSingleRecord(serverEngine.getServerName());
            singleRecord.markAssigned(serverEngine.getServerName());

            // Stays 0, and so marks the record in sync, when the server holds no object under this
            // key.
            int direction = 0;

            // Obtain the corresponding aesobject on the Server
            AesObject aesObjectOnACS = null;
            if (aesObjectsMap.containsKey(key))
            {
                aesObjectOnACS = (AesObject) aesObjectsMap.get(key);

                // Obtain assoc. aesentry's lastsync timestamp:
                aesEntry = null;

                if (aesObjectOnACS != null)
                {
                    // The AesEntry is looked up by the server-side object id, which can differ
                    // from the local object id used for mappedObject.
                    aesEntry = MapperService.getInstance().getAesEntry(serverName, LocationUtils.getShortClassName(classType),
                                    aesObjectOnACS.getObjectId());
                    // Get Aes object's changedOn atributes
                    addedTs = aesObjectOnACS.getChangedOn();
                    // Get associated MappedObject's lastsync timestamp
                    mappedObjectTs = mappedObject.getSyncTime();
                    // Stays 0 when no AesEntry is found, so it equals changedOn only if that is 0
                    // as well.
                    long aesEntryTs = 0;

                    if (aesEntry != null)
                    {
                        aesEntryTs = aesEntry.getSyncTime();
                    }

                    // Now compare the 2 timestamps

                    direction = getDirection(key, mappedObject.getIsModified(), mappedObjectTs, aesEntryTs, addedTs,
                                    serverEngine.getMillisAheadOfNms());

                    // a switch whose version differs from the one on the server is pushed
                    if (classType.getSimpleName().equals("AesSwitch")&& (direction != 1))
                    {
                        String nmsSwitchProductVersion = null;
                        String acsSwitchProductVersion = null;

                        // For the AesSwitch class type the managed objects in objectsMap are
                        // Switch instances, so this cast holds.
                        Switch nmsSwitch = (Switch) mo;
                        if (nmsSwitch != null)
                        {
                            nmsSwitchProductVersion = nmsSwitch.getProductVersion();
                        }

                        AesSwitch acsSwitch = (AesSwitch) aesObjectOnACS;
                        if (acsSwitch != null)
                        {
                            acsSwitchProductVersion = acsSwitch.getVersion();
                        }
                        if (nmsSwitchProductVersion != null && acsSwitchProductVersion != null)
                        {
                            if (!(acsSwitchProductVersion.equalsIgnoreCase(nmsSwitchProductVersion)))
                            {
                                direction = 2;
                            }
                        }

                    }
                  
                   // a wired switch with the same IP address on both sides is in sync
                    if (classType.getSimpleName().equals("WiredSwitch")&& (direction == -1))
                    {
                        // Reached only when direction is -1: an equal IP address on both sides
                        // overrides it to 0 and marks the record in sync.
                        String nmsSwitchIpAddr = null;
                        String acsSwitchIpAddr = null;

                        SnmpSwitch nmsSwitch = (SnmpSwitch) mo;
                        if (nmsSwitch != null)
                        {
                            nmsSwitchIpAddr = nmsSwitch.getIpAddress();
                            
                        }

                        WiredSwitch acsSwitch = (WiredSwitch) aesObjectOnACS;
                        if (acsSwitch != null)
                        {
                            acsSwitchIpAddr = acsSwitch.getIpAddress();
                        }
                        
                        if (acsSwitchIpAddr.equals(nmsSwitchIpAddr))
                        {                            
                            direction = 0;                            
                            singleRecord.setInSync(true);
                        }                            
                    }//end wired sync

                } // not null
            } // contains Key

            // 1 and 2 both push and differ only in message, -1 neither pushes nor shows
            // assignment, and anything else marks the record in sync.
            if (direction == 1) // push i.e. mapped on WCS, changed since,
            // and newer than LastSyncTimestamp
            {
                singleRecord.setPush(true);
                singleRecord.setMessage(ResourceSupportUtil.getString("location", "sync.msg.fresherACS"));
            }
            else
            {
                if (direction == -1)
                {
                    // the server holds a different record: do not push
                    // and do not show the server assignment
                    singleRecord.setPush(false);
                    singleRecord.setMessage(ResourceSupportUtil.getString("location", "sync.msg.differentRecord"));
                    // Hiding assignment here also clears the parent multi-record's flag later in
                    // determineGenericSyncRecords.
                    singleRecord.setShowServerAssignment(false);
                }
                else if (direction == 2)
                { // switch version differs, push
                    singleRecord.setPush(true);
                    singleRecord.setMessage(ResourceSupportUtil.getString("location", "sync.msg.differentSwitchVersion"));

                }
                else
                // no need to do anything.. if direction == 0
                {
                    singleRecord.setInSync(true);
                }
            }

            // Every mapped key is recorded whatever its direction, so phase 3 will not treat it as
            // new.
            mappedNames.add(key);
        } // Iterate Do

        // Phase 3: Creating SyncRecords for unknowns(i.e. found on LS, but not
        // mapped on WCS)
        // These unknowns could be new (as in by name not in wcs) or redundant
        // (as in in wcs, but untracked by wcs against that LS)
        newElementsMap = new HashMap();
        key = null;

        // The keys are copied into an array before the loop.
        String[] k = (String[]) aesObjectsMap.keySet().toArray(new String[0]);
        for (int i = 0; i < k.length; i++)
        {
            key = k[i];
            AesObject aesObject = (AesObject) aesObjectsMap.get(key);

            // Ignore alphanumeric names (from ACS) which are mapped on WCS<->ACS
            if (mappedNames.contains(key))
            {
                continue;
            }
            // A local object with the same key exists but no mapping links the two, so the pair is
            // marked instead of being listed as new.
            if (objectsMap.containsKey(key))
            {
                // So, an unmapped element on WCS matched element present on
                // ACS.. but cannot be mapped by ID.
                debug("Considered NMS-LS Matched but not synced: " + key);
                // This relies on the same precondition as above: every objectsMap key has a
                // prepared multi-record.
                singleRecord = ((SyncMultiRecord) syncMultiRecordsMap.get(key)).getSingleRecord(serverName);
                if (singleRecord != null)
                {
                    singleRecord.setServerName(serverName);
                    singleRecord.setNewServerName(serverName);
                    singleRecord.setMessage(ResourceSupportUtil.getString("location", "sync.msg.elementExistInLocServer"));

                    if (supportsAesUIDModify(serverEngine.getVersion()))
                    {

                        singleRecord.setPush(pushable);
                    }
                    else
                    {
                        singleRecord.setCleanPush(true);
                        singleRecord.setInSync(false);
                    }
                }
            }
            else
            {

                // Create a new AesObject List
                debug("Considered NEW: " + key);
                // Keyed by determineAesName rather than the map key, so two server objects with
                // the same derived name keep only the last.
                newElementsMap.put(LocationUtils.determineAesName(aesObject, classType), aesObject);
            }

        }

        debug("# of New elements       = " + newElementsMap.size());
        debug("# of Mapped elements    = " + mappedNames.size());

        // Creating new SyncMultiRecord entries to sync from LocationServer to
        // WCS
        // Format: key="elementName", value="recommendedAddedValue"
        LocationUtils.createSyncMultiRecordsForNewElements(classType, syncMultiRecordsMap, serverName, newElementsMap);
    }

    private boolean supportsAesUIDModify(String version)
    {
        return (new AesVersion(version).compareTo(new AesVersion("5.1.33.0")) >= 0);
    }

    /**
     * Returns 0 for in sync, 1 for push and -1 for delete then push if needed. lastMappedOn is
     * shifted by millisAhead onto the server clock before it is compared with changedOn. When not
     * modified, equal lastSyncedTime and changedOn give 0; otherwise a newer server gives -1 and
     * anything else gives 1. When modified, a newer local time gives 1; otherwise an unchanged
     * changedOn gives 0 and a changed one gives -1.
     */
    private int getDirection(String elementName, boolean isModified, long lastMappedOn, long lastSyncedTime, long changedOn, long millisAhead)
    {
        // Compare the two timestamps
        int direction = 0;
        if (isModified == false)
        {
            // The server's changedOn still matches what was last synced, so nothing moved on
            // either side.
            if (lastSyncedTime == changedOn)
            {
                direction = 0;
                debug(elementName + ": In Sync. Mod=false MappedTs=" + lastMappedOn + " vs. synced changedOn=" + lastSyncedTime);
            }
            else
            {
                // Example: lastMappedOn 10,000 and millisAhead 500 give 10,500; changedOn 12,000
                // gives -1, changedOn 10,200 gives 1, and a tie at 10,500 also gives 1.
                if (lastMappedOn + millisAhead < changedOn)
                {
                    direction = -1; // delete, then push if needed
                    debug(elementName + ": Delete from the Server and push if assigned from WCS. Mod=false changedOn=" + changedOn
                                    + " fresher than WCS=" + (lastMappedOn + millisAhead));
                }
                else
                {
                    direction = 1; // push
                    debug(elementName + ": Push. Mod=true WCS=" + (lastMappedOn + millisAhead) + " fresher than synced changedOn="
                                    + changedOn);
                }
            }
        }
        else
        { // modified == true
            if (lastSyncedTime == changedOn)
            {
                // Example: lastSyncedTime and changedOn both 8,000 with millisAhead 0;
                // lastMappedOn 9,000 gives 1, while lastMappedOn 7,000 gives 0.
                if (lastMappedOn + millisAhead > changedOn)
                {
                    direction = 1; // push
                    debug(elementName + ": Push. Mod=true WCS=" + (lastMappedOn + millisAhead) + " fresher than synced changedOn="
                                    + changedOn);
                }
                else
                {
                    direction = 0; // TODO: or should we push anyways
                }
            }
            else
            {
                // Here a tie gives -1, unlike the unmodified branch where a tie gives 1. Example:
                // shifted local time 10,500 with changedOn 10,500 gives -1.
                if (lastMappedOn + millisAhead > changedOn)
                {
                    direction = 1; // push
                    debug(elementName + ": Push. Mod=true WCS=" + (lastMappedOn + millisAhead) + " fresher than changedOn="
                                    + changedOn);
                }
                else
                {
                    direction = -1; // delete, then push if needed
                    debug(elementName + ": Delete from the Server and push if assigned from WCS. Mod=true changedOn=" + changedOn
                                    + " fresher than WCS=" + (lastMappedOn + millisAhead));
                }
            }
        }
        return direction;
    }

    /**
     * Maps the local object id (Long, from getNmsOid) to its MappedObject, with one MapperService
     * lookup per entry. Null or empty input gives an empty map, and two entries whose
     * MappedObjects share a local id keep the last.
     */
    public HashMap createObjectKeyMapFromAesEntries(List aesEntries)
    {
        HashMap objectMap = new HashMap();
        if (aesEntries == null || aesEntries.isEmpty())
        {
            return objectMap;
        }

        for (int i = 0; i < aesEntries.size(); i++)
        {
            AesEntry aesEntry = (AesEntry) aesEntries.get(i);
            long mid = aesEntry.getMid();
            MappedObject mappedObj = MapperService.getInstance().getMappedObjectByMID(mid);
            if (mappedObj != null)
            {
                objectMap.put(new Long(mappedObj.getNmsOid()), mappedObj);
            }
            else
            {
                AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "SYNC-ERROR: Missing MappedObj for AesEntry " + aesEntry.getAesExternalKey(), " mid=" + aesEntry.getMid());
            }
        }

        return objectMap;
    }

    // returns true also if any demapping was performed
    private boolean demapRedundantEntries(HashMap aesEntryKeysMap, HashMap managedObjectsOnWCS, HashMap aesObjectKeysOnServer,
                    String serverName)
    {
        // Demaps an entry when its local object id is missing from managedObjectsOnWCS, or when
        // the key that id maps to is missing from aesObjectKeysOnServer. Removal goes through
        // MapperService.deMap while aesEntryKeysMap itself is left as is, which is why callers
        // rebuild the map after a true return.
        boolean bDemapped = false;

        debug("=========================================");
        debug("Mapped map = " + aesEntryKeysMap.toString());
        debug("WCS MO map = " + managedObjectsOnWCS.toString());
        debug("LBS map = " + aesObjectKeysOnServer.toString());
        debug("=========================================");

        // MapAtWCS is a subset of all mapped

        Iterator all = aesEntryKeysMap.keySet().iterator(); // mapped on server.
                                                            // key=objectid of
                                                            // mo on wcs
        while (all.hasNext())
        {
            boolean bToRemove = false;
            Long nmsObjectIdLong = (Long) all.next();

            // The local object is gone, so the server-side key is not checked.
            if (!managedObjectsOnWCS.containsKey(nmsObjectIdLong))
            {
                bToRemove = true;
                bDemapped = true;
                debug("Mapped element no longer in WCS, de-mapping: " + nmsObjectIdLong);
            }
            else
            {
                // check the matchingkey on locserver it to be present
                String matchingKey = (String) managedObjectsOnWCS.get(nmsObjectIdLong);
                // The local object still exists, but the server no longer holds an object under
                // its matching key.
                if (!aesObjectKeysOnServer.containsKey(matchingKey))
                {
                    bToRemove = true;
                    bDemapped = true;
                    debug("Mapped element no longer in Loc. Server, de-mapping: " + nmsObjectIdLong);
                }
            }

            // remove the object from mapped in either of previous or above case
            if (bToRemove)
            {
                MapperService.getInstance().deMap(nmsObjectIdLong, serverName);
            }
        }

        return bDemapped;
    }

    /**
     * Joins the building and floor entries of the server; network design entries are not included.
     * Returns null when both are null or empty; otherwise it may return, and extend, the list that
     * MapperService returned for buildings.
     */
    private List createAesEntryListForAesNWDesignBldgFloor(ServerEngine server)
    {
        List allAesEntries = MapperService.getInstance().getAesEntriesByServerAndClassName(server.getServerName(),
                        LocationUtils.getShortClassName(AesBuilding.class));
        List floorAesEntries = MapperService.getInstance().getAesEntriesByServerAndClassName(server.getServerName(),
                        LocationUtils.getShortClassName(AesFloor.class));

        List totalList = null;
        if (allAesEntries != null && allAesEntries.size() > 0)
        {
            if (floorAesEntries != null && floorAesEntries.size() > 0)
                allAesEntries.addAll(floorAesEntries);
            totalList = allAesEntries;
        }
        else if (floorAesEntries != null && floorAesEntries.size() > 0)
        {
            totalList = floorAesEntries;
        }

        return totalList;

    }

    /**
     * Prunes the server's building and floor mappings. Server objects are keyed by name when the
     * flag is true and by AesUId otherwise, and each local service domain maps its object id to
     * its domain name or AesUId the same way. determineRecords passes its bShowServerAssignment as
     * the flag. Any exception is logged and swallowed, so the comparison continues.
     */
    private void demapAllLevelNWDesignRedundantEntries(ServerEngine server, boolean isEnhancedProduct)
    {
        try
        {
            HashMap aesEntryKeysMap = createObjectKeyMapFromAesEntries(createAesEntryListForAesNWDesignBldgFloor(server));

            ArrayList allAesNwDesignsBldgFloors = getAesAllNWDesignObjects(server);
            HashMap aesObjectKeysOnServer = new HashMap();

            if (allAesNwDesignsBldgFloors != null && allAesNwDesignsBldgFloors.size() > 0)
            {
                for (int i = 0; i < allAesNwDesignsBldgFloors.size(); i++)
                {
                    AesObject aesObject = (AesObject) allAesNwDesignsBldgFloors.get(i);
                    String key = null;
                    // Objects other than designs, buildings and floors get no key and are left out
                    // of the map.
                    if (aesObject instanceof AesNetworkDesign)
                    {
                        if (isEnhancedProduct)
                            key = ((AesNetworkDesign) aesObject).getName();
                        else
                            key = String.valueOf(((AesNetworkDesign) aesObject).getAesUId());
                    }
                    else if (aesObject instanceof AesBuilding)
                    {
                        if (isEnhancedProduct)
                            key = (((AesBuilding) aesObject).getName());
                        else
                            key = String.valueOf(((AesBuilding) aesObject).getAesUId());
                    }
                    else if (aesObject instanceof AesFloor)
                    {
                        if (isEnhancedProduct)
                            key = (((AesFloor) aesObject).getName());
                        else
                            key = String.valueOf(((AesFloor) aesObject).getAesUId());
                    }
                    if (key != null)
                        aesObjectKeysOnServer.put(key, aesObject);

                }

            }

            List listWcsDomains = LocationUtils.fetchServiceDomains();
            HashMap managedObjectsOnWCS = new HashMap(listWcsDomains.size()); // all
                                                                                // nwdesign
                                                                                // src
                                                                                // at
                                                                                // wcs

            for (int i = 0; i < listWcsDomains.size(); i++)
            {
                ServiceDomain serviceDomain = (ServiceDomain) listWcsDomains.get(i);
                Object calibObjectForNetworkDesign = null;
                String key;

                // The key must be built the same way as the server keys above, or every mapping
                // would look missing on the server and be demapped.
                if (isEnhancedProduct)
                    key = serviceDomain.getDomainName();
                else
                    key = String.valueOf(serviceDomain.getAesUId());
                managedObjectsOnWCS.put(new Long(serviceDomain.getObjectId()), key);

            }
            // de mapping allbldgfloor's(can easily mapped to nwdesign)
            // redundant aesentries against network design
            if (demapRedundantEntries(aesEntryKeysMap, managedObjectsOnWCS, aesObjectKeysOnServer, server.getServerName()))
            {
                createObjectKeyMapFromAesEntries(createAesEntryListForAesNWDesignBldgFloor(server));
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, " Exception while fetching shallow NetworkDesigns for server:",
                            server.getServerName(), e);
        }
    }

    // ############################# wcs event listeners
    // ###############################

    public void notifyChangeOnTrackGroup( long oid )
    {
        // Unlike the switch and service domain variants, an exception from markModified propagates
        // to the caller here.
        markModified(oid);
    }

    public void notifyChangeOnSwitch( long oid )
    {
        try
        {
            // Failures are logged with the oid and swallowed.
            markModified(oid);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, " Exception while notifying Change for switch oid :" + oid);
        }
    }


    public void notifyChangeOnServiceDomain( long oid )
    {
        try
        {
            // Loads the domain by oid and delegates; a missing object or any failure is only
            // logged.
            ServiceDomain serviceDomain = ConfigurationService.getInstance().getObjectById(ServiceDomain.class,
                                oid);
            notifyChangeOnServiceDomain(serviceDomain);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, " Exception while notifying Change for serviceDomain oid :" + oid);
        }
    }

    public void notifyChangeOnServiceDomain( ServiceDomain serviceDomain )
    {
        // Domain type 1 is marked directly; any other type marks its top campus instead, and
        // nothing is marked when the search returns 0 or less.
        if (serviceDomain.getDomainType() == 1)
        {
            markModified(serviceDomain.getObjectId());
        }
        else //for non campus
        {
           long parentCampusOid = searchParentCampusOid(serviceDomain);
           debug("Finding for ServiceDomain "+serviceDomain.getObjectId() + " top campus oid: "+parentCampusOid);
           if ( parentCampusOid > 0 ) //mark modified for parent campus
           {
             markModified(parentCampusOid);
           }
           else
           {
               debug("Unable to find Top Campus for ServiceDomain "+serviceDomain.getObjectId());
           }
        }
    }

    public void notifyCalibrationModelChange( long calibModelId )
    {
         //fetch service domains with calibmodelid
        Properties props = new Properties();
        // Selects service domains whose rfModelId equals calibModelId and whose domain type is 4;
        // since 4 is not 1, each one marks its parent campus.
        props.put("rfModelId", new Long(calibModelId));
        props.put("domainType", new Integer(4));

        try
        {
            List list = ConfigurationService.getInstance().getObjectsByProperties("ServiceDomain", props);

            for (int i = 0; i < list.size(); i++)
            {
               ServiceDomain serviceDomain = (ServiceDomain)list.get(i);
               // Goes through getInstance, which returns this same instance.
               LocationService.getInstance().notifyChangeOnServiceDomain(serviceDomain);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, " Exception while notifying Change for calibModelId :" + calibModelId);
        }
       return;
    }

    /**
     * Only mapped elements change, so a null MappedObject is ignored. Setting isModified and the
     * sync time to now makes getDirection compare this time with the server's changedOn and
     * usually choose a push.
     */
    private void markModified(long oid)
    {
        MappedObject mobj = MapperService.getInstance().getMappedObject( oid);
        if (mobj != null)
        {
            mobj.setIsModified(true);
            mobj.setSyncTime(System.currentTimeMillis());
            debug("Marking Element as modified oid : "+oid);
            MapperService.getInstance().updateMappedObject(mobj);
        }
    }

    /**
     * Walks up at most three parents, and the first domain whose parent is the root counts as the
     * campus. A domain directly under root returns its own oid; a floor under building under
     * campus under root returns the campus oid. A missing parent, no root within three levels, or
     * an exception returns -1.
     */
    public long searchParentCampusOid(ServiceDomain sd)
    {
        try
        {
            // walk up at most three levels to the campus below the root domain
            ServiceDomain parent = (ServiceDomain)sd.getParent();
            if ( parent == null)
            {
               AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " ServiceDomain ",sd.getDomainName(), " has null immediate parent");
               return -1;
            }
            else if (parent.getIsRootDomain()) //i.e this domain is the campus
            {
                return sd.getObjectId();
            }
            //else, check for parent
            ServiceDomain grandParent = (ServiceDomain)parent.getParent();
            if ( grandParent == null)
            {
               AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " ServiceDomain ",parent.getDomainName(), " has null immediate parent");
               return -1;
            }
            else if(grandParent.getIsRootDomain()) //i.e then parent is campus
            {
                return parent.getObjectId();
            }
            //else, check for parent
            ServiceDomain ggParent = (ServiceDomain)grandParent.getParent();
            if ( ggParent == null)
            {
               AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " ServiceDomain ",grandParent.getDomainName(), " has null immediate parent");
               return -1;
            }
            else if(ggParent.getIsRootDomain()) //i.e then grandparent is campus
            {
                return grandParent.getObjectId();
            }

            return -1;
        }
        catch (Exception e)
        {
            // The failure is logged with the domain name and oid, and the method falls through to
            // -1.
            AesLogImpl.getInstance().error4(AesLog.LOG_LOCATION, " Exception while searching parentCampusOid for domain:",sd.getDomainName(), " oid: ", new Long(sd.getObjectId()));
        }

        return -1;
    }

    /**
     * Need to reset the objectId, at only ACS level
     *
     * @param networkDesign
     * @param objectsMapByOidsOrName
     */
    public void traverseAndUpdateObjectIds(AesNetworkDesign networkDesign, HashMap objectsMapByOidsOrName)
    {
        // Writes object ids from a map with the key scheme of traverseAndExtractObjectIds onto the
        // design tree. Keys are a prefix plus a name: ND, Group, Bldg, Floor, Ap, ApIf with
        // name!slot, and CalibModel with the ref key. Only the first group is visited. Missing
        // keys leave ids unchanged, and values must parse as long or NumberFormatException
        // escapes.
        String objectId;

        // Set Oid on NWDesign
        objectId = (String) objectsMapByOidsOrName.get("ND" + networkDesign.getName());
        if (objectId != null)
        {
            networkDesign.setObjectId(Long.parseLong(objectId));
            debug("Setting oid, " + networkDesign.getName() + "=" + objectId);
        }

        // Set Oid on Group
        List groups = networkDesign.getGroupList();
        if (groups != null && !groups.isEmpty())
        {
            // Only the first group is read; any further groups keep their ids.
            AesGroup onlyGroup = (AesGroup) groups.get(0);
            objectId = (String) objectsMapByOidsOrName.get("Group" + onlyGroup.getName());
            if (objectId != null)
            {
                onlyGroup.setObjectId(Long.parseLong(objectId));
                debug("Setting oid, " + onlyGroup.getName() + "=" + objectId);
            }

            // Set Oid on Buildings
            List buildings = onlyGroup.getBuildingList();
            if (buildings != null && !buildings.isEmpty())
            {
                for (int j = 0; j < buildings.size(); j++)
                {
                    AesBuilding currBuilding = (AesBuilding) buildings.get(j);
                    // Keys use the name only, so buildings or floors with the same name under one
                    // design share one entry.
                    objectId = (String) objectsMapByOidsOrName.get("Bldg" + currBuilding.getName());
                    if (objectId != null)
                    {
                        currBuilding.setObjectId(Long.parseLong(objectId));
                        debug("Setting oid, " + currBuilding.getName() + "=" + objectId);
                    }

                    // set floors
                    List floors = currBuilding.getFloorList();
                    if (floors != null && !floors.isEmpty())
                    {
                        for (int k = 0; k < floors.size(); k++)
                        {
                            AesFloor currFloor = (AesFloor) floors.get(k);
                            objectId = (String) objectsMapByOidsOrName.get("Floor" + currFloor.getName());
                            if (objectId != null)
                            {
                                currFloor.setObjectId(Long.parseLong(objectId));
                                debug("Setting oid, " + currFloor.getName() + "=" + objectId);
                            }

                            // traverse and grab APs
                            List apsl = currFloor.getAPList();
                            if ((apsl != null) && (!apsl.isEmpty()))
                            {
                                for (int l = 0; l < apsl.size(); l++)
                                {
                                    AesAP aesap = (AesAP) apsl.get(l);
                                    objectId = (String) objectsMapByOidsOrName.get("Ap" + aesap.getName());
                                    if (objectId != null)
                                    {
                                        aesap.setObjectId(Long.parseLong(objectId));
                                        debug("Setting oid, " + aesap.getName() + "=" + objectId);
                                    }

                                    // get the interfaces
                                    List apifs = aesap.getAPInterfaceList();
                                    if (apifs != null && !apifs.isEmpty())
                                    {
                                        for (int m = 0; m < apifs.size(); m++)
                                        {
                                            AesAPInterface aapi = (AesAPInterface) apifs.get(m);
                                            // Interfaces are keyed by AP name and slot, for
                                            // example ApIfap1!0 for slot 0 of an AP named ap1.
                                            objectId = (String) objectsMapByOidsOrName.get("ApIf" + aesap.getName() + "!"
                                                            + aapi.getIfSlotId());
                                            if (objectId != null)
                                            {
                                                aapi.setObjectId(Long.parseLong(objectId));
                                                debug("Setting oid, " + aesap.getName() + "!" + aapi.getIfSlotId() + "=" + objectId);
                                            }
                                        }
                                    }
                                }
                            }

                            // fix calibrationModel Id by the calibrationModel key
                            AesRef calibRef = currFloor.getCalibrationModel();
                            if (calibRef != null)
                            {
                                // The calibration model is matched by its ref key, not by name,
                                // and only the ref's object id is changed.
                                objectId = (String) objectsMapByOidsOrName.get("CalibModel" + calibRef.getKey());
                                if (objectId != null)
                                {
                                    calibRef.setObjectId(Long.parseLong(objectId));
                                    debug("Setting oid, " + calibRef.getKey() + "=" + objectId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the map later read by traverseAndUpdateObjectIds, with ids stored as decimal strings;
     * a design named D with id 42 gives NDD mapped to 42. It stops early when there is no group or
     * no building, reads only the first group, and a later duplicate name under the same prefix
     * overwrites an earlier one.
     */
    public HashMap traverseAndExtractObjectIds(AesNetworkDesign nwDesign)
    {
        HashMap nMap = new HashMap();
        nMap.put("ND" + nwDesign.getName(), Long.toString(nwDesign.getObjectId()));
        debug("Traversing ND=" + nwDesign.getName());

        // Get Oid on Group
        List groups = nwDesign.getGroupList();
        if (groups == null || groups.isEmpty())
        {
            debug("No group while traversing ND=" + nwDesign.getName());
            debug("OID's map = " + nMap.toString());
            return nMap;
        }
        AesGroup onlyGroup = (AesGroup) groups.get(0);
        nMap.put("Group" + onlyGroup.getName(), Long.toString(onlyGroup.getObjectId()));
        debug("Traversing group in ND=" + onlyGroup.getName());

        // get Oid on Buildings
        List buildings = onlyGroup.getBuildingList();
        if (buildings == null || buildings.isEmpty())
        {
            debug("OID's map = " + nMap.toString());
            return nMap;
        }
        for (int i = 0; i < buildings.size(); i++)
        {
            AesBuilding currBuilding = (AesBuilding) buildings.get(i);
            nMap.put("Bldg" + currBuilding.getName(), Long.toString(currBuilding.getObjectId()));
            debug("Traversing building=" + currBuilding.getName());

            // get Oid on Floors
            List floors = currBuilding.getFloorList();
            if (floors == null || floors.isEmpty())
            {
                continue;
            }
            for (int j = 0; j < floors.size(); j++)
            {
                AesFloor currFloor = (AesFloor) floors.get(j);
                nMap.put("Floor" + currFloor.getName(), Long.toString(currFloor.getObjectId()));
                debug("Traversing floor=" + currFloor.getName());

                // get APs' Oid's
                List apsl = currFloor.getAPList();
                if (apsl != null && !apsl.isEmpty())
                {
                    for (int k = 0; k < apsl.size(); k++)
                    {
                        AesAP aesap = (AesAP) apsl.get(k);
                        nMap.put("Ap" + aesap.getName(), Long.toString(aesap.getObjectId()));
                        debug("Traversing AP=" + aesap.getName());

                        // get the interfaces
                        List apifs = aesap.getAPInterfaceList();
                        if (apifs == null || apifs.isEmpty())
                        {
                            // An AP without interfaces skips only its interface loop; the floor's
                            // calibration model is still recorded after the AP loop.
                            continue;
                        }
                        for (int l = 0; l < apifs.size(); l++)
                        {
                            AesAPInterface aapi = (AesAPInterface) apifs.get(l);
                            debug("Traversing APIf=" + aesap.getName() + "!" + aapi.getIfSlotId());
                            nMap.put("ApIf" + aesap.getName() + "!" + aapi.getIfSlotId(), Long.toString(aapi.getObjectId()));
                        }
                    }// end of APs
                }
                AesRef calibRef = currFloor.getCalibrationModel();
                if (calibRef != null)
                {
                    debug("Traversing CalibModel=" + calibRef.getKey());
                    nMap.put("CalibModel" + calibRef.getKey(), Long.toString(calibRef.getObjectId()));
                }
            }
        }
        debug("OID's map = " + nMap.toString());
        return nMap;
    }

    public Object logSyncRecord(SyncRecord syncRecord, boolean fromAutoSync) throws Exception
    {
        SyncLog syncLog = new SyncLog();
        String serverName = syncRecord.getServerName();
        // The server name falls back to newServerName and then to Unknown, each time when the
        // value is null or blank after trimming.
        if (serverName == null || serverName.trim().length() == 0)
        {
            serverName = syncRecord.getNewServerName();
            if (serverName == null || serverName.trim().length() == 0)
            {
                serverName = "Unknown";
            }
        }

        syncLog.setServerName(serverName);
        syncLog.setElementName(syncRecord.getElementName());
        syncLog.setAlternateName(syncRecord.getAlternateName());
        syncLog.setEventTime(System.currentTimeMillis());
        syncLog.setSyncMessage(syncRecord.getMessage());
        syncLog.setSyncType(syncRecord.getType());
        syncLog.setIsAuto(fromAutoSync);
        // Stored as 0 for a push and 1 otherwise.
        syncLog.setDirection(syncRecord.isPush() ? 0 : 1);

        ConfigurationService.getInstance().addObject(syncLog);
        return syncLog;
    }

    /**
     * Returns what the design client returns for a query by name with the given options, or null
     * when the call throws, which is logged.
     */
    public AesNetworkDesign getAesNetworkDesign(String elementName, AesClient serverData, short qualifierOptions)
    {
        AesNetworkDesign nDesign = null;
        try
        {
            // Fetch the nwdesign with the given options
            AesNetworkDesign nDesignQuery = new AesNetworkDesign();
            nDesignQuery.setOptions(qualifierOptions);
            nDesignQuery.setName(elementName);
            nDesign = serverData.getClientDesignImpl().getNetworkDesign(nDesignQuery);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching single AesNetworkDesign :", elementName);
        }

        return nDesign;
    }

    /*
     * Fetches the shallow objects of the given type from the server for pruning/comparing
     */

    public ArrayList getAesShallowObjects(ServerEngine serverEngine, Class classType)
    {
        // Any class other than AesNetworkDesign, AesSwitch or WiredSwitch is treated as track
        // groups. Each fetcher returns an empty list on failure, never null.
        ArrayList list = null;
        if (classType == AesNetworkDesign.class)
        {
            list = getShallowAesNetworkDesigns(serverEngine);
        }
        else if (classType == AesSwitch.class)
        {
            list = getAesSwitches(serverEngine);
        }
        else if (classType == WiredSwitch.class)
        {
            list = getWiredSwitches(serverEngine);
        }
        else
        {
            list = getShallowAesTrackGroups(serverEngine);
        }

        return list;
    }

    /**
     * Flattens the design reply, fetched with query option 1, into one list: each design followed
     * by its buildings and floors. Top-level buildings in the reply are added with their floors.
     * On failure it returns whatever was collected so far, and an AesClientException also uncaches
     * the client.
     */
    public ArrayList getAesAllNWDesignObjects(ServerEngine serverEngine) // include
                                                                            // everything
                                                                            // from
                                                                            // campus->bldg->floor
    {
        ArrayList list = null;
        ArrayList allObjects = new ArrayList();
        try
        {

            AesQueryCriteria criteria = new AesQueryCriteria();
            criteria.setOptions((short) 1);
            AesClientResult result = AesClientHelper.getInstance().getAesClient(serverEngine).getClientDesignImpl().getNetworkDesignList(
                            criteria);
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    list = (ArrayList) result.getCollection();
                }
            }

            // recreate obj list
            if (list != null)
            {
                for (int i = 0; i < list.size(); i++)
                {

                    Object obj = list.get(i);
                    if (obj instanceof AesNetworkDesign)
                    {
                        AesNetworkDesign aesNwDesign = (AesNetworkDesign) obj;
                        allObjects.add(aesNwDesign);
                        getBuildingsAndFloors(aesNwDesign, allObjects);
                    }
                    else
                        if (obj instanceof AesBuilding)
                        {
                            AesBuilding aesBuilding = (AesBuilding) obj;
                            allObjects.add(aesBuilding);
                            getFloors(aesBuilding, allObjects);
                        }

                }
            }
        }
        catch (AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClientFromException(ae);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, " Exception while fetching shallow NetworkDesigns for server:",
                            serverEngine.getServerName(), e);
        }

        return allObjects;
    }

    /**
     * Unlike traverseAndUpdateObjectIds, every group is visited; null groups, buildings and
     * building lists are skipped.
     */
    private void getBuildingsAndFloors(AesNetworkDesign networkDesign, ArrayList allObjects) throws Exception
    {
        if (networkDesign != null && networkDesign.getGroupList() != null)
        {

            for (int j = 0; j < networkDesign.getGroupList().size(); j++)
            {
                AesGroup aesgroup = (AesGroup) networkDesign.getGroupList().get(j);
                if (aesgroup != null && aesgroup.getBuildingList() != null)
                {
                    for (int k = 0; k < aesgroup.getBuildingList().size(); k++)
                    {
                        AesBuilding aesBuilding = (AesBuilding) aesgroup.getBuildingList().get(k);
                        if (aesBuilding != null)
                        {
                            allObjects.add(aesBuilding);
                            debug(" Bldg: " + aesBuilding.toString() + " Changed on=" + aesBuilding.getChangedOn());
                            getFloors(aesBuilding, allObjects);
                        }

                    }

                }

            }
        }

        return;

    }

    /**
     * Appends each non-null floor of the building in list order.
     */
    private void getFloors(AesBuilding aesBuilding, ArrayList allObjects) throws Exception
    {
        if (aesBuilding != null && aesBuilding.getFloorList() != null)
        {
            for (int i = 0; i < aesBuilding.getFloorList().size(); i++)
            {
                AesFloor floors = (AesFloor) aesBuilding.getFloorList().get(i);
                if (floors != null)
                {
                    allObjects.add(floors);
                    debug(" Floor: " + floors.toString() + " Changed on=" + floors.getChangedOn());
                }

            }
        }
        return;
    }

    /**
     * Fetches designs with query option 2 and traces each one. It returns an empty list, never
     * null, when the reply is null, not a collection, or the call fails; an AesClientException
     * also uncaches the client.
     */
    public ArrayList getShallowAesNetworkDesigns(ServerEngine serverEngine)
    {
        ArrayList list = null;
        try
        {
            AesQueryCriteria shallowNDQuery = new AesQueryCriteria();
            shallowNDQuery.setOptions((short) 2);
            AesClientResult result = AesClientHelper.getInstance().getAesClient(serverEngine).getClientDesignImpl().getNetworkDesignList(
                            shallowNDQuery);
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    list = (ArrayList) result.getCollection();
                }
            }

            if (list != null)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    AesNetworkDesign nd = (AesNetworkDesign) list.get(i);
                    debug("Shallow ND: " + nd.toString() + " Changed on=" + nd.getChangedOn());
                }
            }
        }
        catch (AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClientFromException(ae);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, " Exception while fetching shallow NetworkDesigns for server:",
                            serverEngine.getServerName(), e);
        }

        if (list == null)
        {
            list = new ArrayList();
        }
        return list;
    }

    public ArrayList getAesSwitches(ServerEngine serverEngine)
    {
        ArrayList list = null;
        try
        {
            // Passing null criteria asks for the full switch list.
            AesClientResult result = AesClientHelper.getInstance().getAesClient(serverEngine).getClientDesignImpl().getSwitchList(null);
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    list = (ArrayList) result.getCollection();
                }
            }
        }
        catch (AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClientFromException(ae);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching AesSwitchList for server:",
                            serverEngine.getServerName());
        }

        if (list == null)
        {
            list = new ArrayList();
        }

        return list;
    }
    
    /**
     * Same pattern as getAesSwitches, but through the wired client; every failure yields an empty
     * list.
     */
    public ArrayList<WiredSwitch> getWiredSwitches(ServerEngine serverEngine)
    {
        ArrayList list = null;
        try
        {
            AesClientResult result = AesClientHelper.getInstance().getAesClient(serverEngine).getClientWiredImpl().getWiredSwitchList(null);
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    list = (ArrayList) result.getCollection();
                }
            }
        }
        catch (AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClientFromException(ae);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION, " Exception while fetching AesSwitchList for server:",
                            serverEngine.getServerName(), e.getMessage());
        }

        if (list == null)
        {
            list = new ArrayList();
        }

        return list;
    }
    
    /**
     * Uses query option 2 as the network design query does; every failure yields an empty list.
     */
    public ArrayList getShallowAesTrackGroups(ServerEngine serverEngine)
    {
        ArrayList list = null;
        try
        {
            AesClient client = AesClientHelper.getInstance().getAesClient(serverEngine);
            AesQueryCriteria criteria = new AesQueryCriteria();
            criteria.setOptions((short) 2);

            AesClientResult result = client.getClientTrackImpl().getTrackGroupInfoList(criteria);
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    list = (ArrayList) result.getCollection();
                }
            }
        }
        catch (AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClientFromException(ae);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, " Exception while fetching AesTrackGroups for server:",
                            serverEngine.getServerName(), " with version", serverEngine.getVersion(), e);
        }

        if (list == null)
        {
            list = new ArrayList();
        }

        return list;
    }

    /**
     * Returns what the design client returns for a query by name, or null when the call throws.
     */
    public AesSwitch getAesSwitch(String elementName, AesClient serverData)
    {
        AesSwitch nDesign = null;
        try
        {
            AesSwitch nDesignQuery = new AesSwitch();
            nDesignQuery.setName(elementName);
            nDesign = serverData.getClientDesignImpl().getSwitch(nDesignQuery);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching single AesSwitch :", elementName);
        }

        return nDesign;
    }

    /**
     * The element name is set as the query's IP address, so callers pass the wired switch's IP
     * here.
     */
    public WiredSwitch getWiredSwitch(String elementName, AesClient serverData)
    {
        WiredSwitch nDesign = null;
        try
        {
            WiredSwitch nDesignQuery = new WiredSwitch();
            nDesignQuery.setIpAddress(elementName);
            nDesign = serverData.getClientWiredImpl().getWiredSwitch(nDesignQuery);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION, elementName, e.getMessage());
        }

        return nDesign;
    }
    
    /**
     * Returns what the track client returns for a query by name, or null when the call throws.
     */
    public AesTrackGroup getAesTrackGroup(String elementName, AesClient serverData)
    {
        AesTrackGroup nDesign = null;
        try
        {
            AesTrackGroup nDesignQuery = new AesTrackGroup();
            nDesignQuery.setName(elementName);
            nDesign = serverData.getClientTrackImpl().getTrackGroupInfo(nDesignQuery);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, " Exception while fetching single AesTrackGroup :", elementName, e);
        }

        return nDesign;
    }

    /**
     * A successful getPollingParams call counts as having admin rights. A null reply or an
     * AesException gives false, and exceptions that are not AesException propagate.
     */
    public boolean hasAdminPermissions(AesClient client)
    {
        boolean ret = true;
        try
        {
            if (client.getClientAdminImpl().getPollingParams() == null)
            {
                return false;
            }

        }
        catch (AesException e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "AesException while checking for AesClient Admin permissions for ",
                            client.getServerIPAddress());
            ret = false;
        }
        return ret;
    }

    /**
     * Sends a count query: a usable reply is a non-collection result whose resultArg is an
     * Integer, and any nonzero count means designs exist. Every other shape throws AesException,
     * which isServerConfigured passes on.
     */
    private boolean hasNetworkDesigns(AesClient aesClient) throws AesException
    {
        boolean hasNWDesigns = false;

        // First check if there are any nd's on the server
        AesQueryCriteria criteria = new AesQueryCriteria();
        criteria.setOptions((short) 2);
        criteria.setIsCountQuery(true);
        AesClientResult queryResult = aesClient.getClientDesignImpl().getNetworkDesignList(criteria);

        // The result arg of the count query should contain the number
        // of nd's
        if (queryResult != null && !queryResult.getIsCollection())
        {
            Object resultArg = queryResult.getResult().getResultArg();

            if (resultArg != null && resultArg.getClass() == Integer.class)
            {
                assert resultArg instanceof Integer;
                int numNDs = ((Integer) resultArg).intValue();
                hasNWDesigns = (numNDs != 0) ? true : false;
            }
            else
            {
                throw new AesException("Failed to get the number of network designs");
            }
        }
        else
        {
            throw new AesException("Failed to get the number of network designs");
        }

        return hasNWDesigns;
    }

    /**
     * Same count-query shape as hasNetworkDesigns, over the switch list; a malformed reply throws
     * AesException.
     */
    private boolean hasSwitches(AesClient aesClient) throws AesException
    {
        boolean hasSwitches = false;

        // First check if there are any switches on the server
        AesQueryCriteria criteria = new AesQueryCriteria();
        criteria.setOptions((short) 2);
        criteria.setIsCountQuery(true);
        AesClientResult queryResult = aesClient.getClientDesignImpl().getSwitchList(criteria);

        // The result arg of the count query should contain the number
        // of switches
        if (queryResult != null && !queryResult.getIsCollection())
        {
            Object resultArg = queryResult.getResult().getResultArg();

            if (resultArg != null && resultArg.getClass() == Integer.class)
            {
                assert resultArg instanceof Integer;
                int numSwitches = ((Integer) resultArg).intValue();
                hasSwitches = (numSwitches != 0) ? true : false;
            }
            else
            {
                throw new AesException("Failed to get the number of switches");
            }
        }
        else
        {
            throw new AesException("Failed to get the number of switches");
        }

        return hasSwitches;
    }

    /**
     * Same count-query shape, over the wired client; a malformed reply throws AesException.
     */
    private boolean hasWiredSwitches(AesClient aesClient) throws AesException
    {
        boolean hasWiredSwitches = false;

        // First check if there are any wired switches on the server
        AesQueryCriteria criteria = new AesQueryCriteria();
        criteria.setOptions((short) 2);
        criteria.setIsCountQuery(true);
        AesClientResult queryResult = aesClient.getClientWiredImpl().getWiredSwitchList(criteria);

        // The result arg of the count query should contain the number
        // of wired switches
        if (queryResult != null && !queryResult.getIsCollection())
        {
            Object resultArg = queryResult.getResult().getResultArg();

            if (resultArg != null && resultArg.getClass() == Integer.class)
            {
                assert resultArg instanceof Integer;
                int numWiredSwitches = ((Integer) resultArg).intValue();
                hasWiredSwitches = (numWiredSwitches != 0) ? true : false;
            }
            else
            {
                throw new AesException("Failed to get the number of wired switches");
            }
        }
        else
        {
            throw new AesException("Failed to get the number of wired switches");
        }

        return hasWiredSwitches;
    }
    /**
     * More lenient than the other count checks. A collection result, a non-Integer argument or any
     * exception gives false, and a null result or null argument leaves false in place, so track
     * groups never make isServerConfigured throw.
     */
    private boolean hasTrackGroups(AesClient aesClient) throws AesException
    {
        boolean bret = false;

        // First check if there are any track groups on the server
        AesQueryCriteria criteria = new AesQueryCriteria();
        criteria.setOptions((short) 2);
        criteria.setIsCountQuery(true);
        try
        {
           AesClientResult result = aesClient.getClientTrackImpl().getTrackGroupInfoList(criteria);

            // The result arg of the count query should contain the number
            // of track groups
            if (result != null)
            {
                if (result.getIsCollection())
                {
                    return false;
                }
                else
                {
                    Object resultArg = result.getResult().getResultArg();
                    if (resultArg != null)
                    {
                        if (resultArg.getClass() == Integer.class)
                        {
                            assert resultArg instanceof Integer;
                            int numTrackGroups = ((Integer) resultArg).intValue();
                            bret = (numTrackGroups != 0) ? true : false;
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error4(AesLog.LOG_LOCATION, " Exception while fetching AesTrackGroups for server:",
                            aesClient.getServerIPAddress(), " (possibly incompatible)", e);
            bret = false;
        }

        return bret;
    }

    private boolean isServerConfigured(AesClient aesClient, boolean isEnhanced) throws AesException
    {
        boolean ret = false;
        // Short-circuits in this order: switches, designs, track groups, then wired switches only
        // when enhanced. The first true skips the remaining queries, and the first malformed reply
        // throws.
        if (hasSwitches(aesClient) || hasNetworkDesigns(aesClient) || hasTrackGroups(aesClient) || (isEnhanced && hasWiredSwitches(aesClient)))
        {
            ret = true;
        }

        return ret;

    }

    private boolean isWCSConfigured(boolean isEnhanced)
    {
        boolean ret = false;
        // Reads only the local store; wired switches are fetched and counted only when isEnhanced
        // is true.
        List switches = LocationUtils.fetchSwitches();
        List aesCampuses = LocationUtils.fetchServiceDomains();
        List trackGroups = TrackHelper.fetchTrackGroups();
        List wiredSwitches=null;
        
        if(isEnhanced)
            wiredSwitches = LocationUtils.fetchWiredSwitches();

        if ((switches != null && !switches.isEmpty()) || (aesCampuses != null && !aesCampuses.isEmpty())
                        || (trackGroups != null && !trackGroups.isEmpty())||(isEnhanced&&(wiredSwitches!=null && !wiredSwitches.isEmpty())))
        {
            ret = true;
        }

        return ret;
    }

    /*
     * Check if the server with given name already exists.
     */
    private boolean isServerNameUnique(String serverName)
    {
        // The comparison ignores case, so Lab1 and LAB1 clash. getServerEngines swallows its own
        // errors and returns an empty list, so a failed store read lets the name pass as unique.
        // The assert runs only when assertions are enabled.
        assert (serverName != null);
        boolean ret = true;

        try
        {
            ArrayList<ServerEngine> locServers = getServerEngines();

            for (int i = 0; i < locServers.size(); i++)
            {
                ServerEngine serverEngine = locServers.get(i);
                if (serverEngine.getServerName().toLowerCase().equals(serverName.toLowerCase()))
                {
                    ret = false;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            ret = false;
        }

        return ret;
    }

    /*
     * Check if the server with given IP address already exists.
     */
    private boolean isServerIpUnique(String ipAddress)
    {
        // Matches the stored ipAddress string exactly as given. A null result list or any
        // exception counts as not unique, so addition stops on doubt.
        assert (ipAddress != null);
        boolean ret = true;

        String node = "ServerEngine";
        Properties props = new Properties();
        props.put("ipAddress", ipAddress);

        try
        {
            List list = ConfigurationService.getInstance().getObjectsByProperties(node, props);
            if ((list == null) || (list.size() != 0))
            {
                ret = false;
            }
        }
        catch (Exception e)
        {
            ret = false;
        }

        return ret;
    }

    public boolean containsLocationServers()
    {
        boolean result = false;
        String node = "ServerEngine";
        try
        {
            // Any failure reports false, the same as an empty store.
            List serverList = ConfigurationService.getInstance().getObjectsByClass(node);
            if (serverList != null && serverList.size() > 0)
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            result = false;
        }

        return result;
    }

    public ArrayList getServerEngines()
    {
        // Always returns a non-null list, empty on failure, which callers such as
        // removeLocationServer and isServerNameUnique rely on.
        ArrayList list = new ArrayList(0);
        String node = "ServerEngine";
        try
        {
            List sList = ConfigurationService.getInstance().getObjectsByClass(node);
            if ((sList != null) && (!sList.isEmpty()))
            {
                list.addAll(sList);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all ServerEngines: ", e.getMessage());
        }

        return list;
    }

    // ==========================================================================
    // Checks if the engine is reachable by getting its AesClient from
    // AesClientHelper, which throws ServerEngineUnreachableException if not
    // ==========================================================================
    public boolean isServerEngineReachable(String serverEngineIp)
    {
        AesClientHelper serverHelper = AesClientHelper.getInstance();

        try
        {
            // The returned client is not kept, and exceptions other than
            // ServerEngineUnreachableException propagate.
            serverHelper.getAesClientByIP(serverEngineIp);
            return true;
        }
        catch (ServerEngineUnreachableException e)
        {
            return false;
        }
    };

    // ====================== ServerEngine lookups =========================
    public ServerEngine getServerEngineByName(String serverName)
    {
        // A server name with no match returns null.
        Properties props = new Properties();
        props.put("serverName", serverName);
        return getServerEngineBy(props);
    }

    public ServerEngine getServerEngineByIP(String serverIP)
    {
        Properties props = new Properties();
        props.put("ipAddress", serverIP);
        return getServerEngineBy(props);
    }

    /**
     * Returns the first element of the property query, or null when nothing matches or the query
     * fails; with several matches the first returned wins.
     */
    public ServerEngine getServerEngineBy(Properties props)
    {
        ServerEngine sEngine = null;

        String node = "ServerEngine";
        try
        {
            List sList = ConfigurationService.getInstance().getObjectsByProperties(node, props);

            if ((sList != null) && (sList.size() > 0))
            {
                sEngine = (ServerEngine) sList.get(0);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception while fetching ServerEngines by propsname: ", props,
                            e.getMessage());
        }

        return sEngine;

    }

    public ServerEngine getServerEngineByOID(String oid)
    {
        ServerEngine sEngine = null;

        try
        {
            // A non-numeric oid throws NumberFormatException inside the try, so it is logged and
            // null is returned.
            sEngine = ConfigurationService.getInstance().getObjectById(ServerEngine.class,
                            Long.parseLong(oid));
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception while fetching ServerEngines by oid: ", oid, e.getMessage());
        }

        return sEngine;

    }

    // =====================LOC AUTH TEMPLATE SYNC UTILITIES
    // ============================
    public AesServerAuthInfo getEngineAuthInfo(ServerEngine locServer, AesClient aesClient)
    {
        // Returns null on any failure; an AesClientException also drops the cached client for the
        // server's IP.
        AesServerAuthInfo info = null;
        try
        {
            info = aesClient.getClientAdminImpl().getServerAuthInfo();
        }
        catch (com.lorrono.client.AesClientException ae)
        {
            AesClientHelper.getInstance().uncacheAesClient(locServer.getIpAddress());
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "AesClientException when getting Server Auth Info (uncache)",
                            locServer.getServerName());
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Error when getting Server Auth Info ", locServer.getServerName());
        }

        return info;
    }

    /**
     * Puts the server values into the template's stored form before comparing. Colons are stripped
     * from the MAC, the key hash becomes hex with no separator, and cert type 1 becomes 3 while
     * all others become 4, as in fetchAndAddLocAuthInfo. The first difference returns true, and
     * null info returns false.
     */
    public boolean bEngineAuthChanged(ApAuthTemplate authTemplate, AesServerAuthInfo info)
    {
        if (info != null)
        {
            boolean bChanged = false;
            String acsMac = info.getMacAddress();
            if (acsMac != null)
            {
                acsMac = acsMac.replaceAll(":", "");
            }
            String acsHash = ObjectDumper.toHexString(info.getKeyHash(), "");

            int acsCertType = 4;
            if (info.getCertType() == 1)// TODO Define static constants for
                                        // certtype
                acsCertType = 3;

            // The template's values are assumed non-null; the server MAC may be null here and then
            // simply compares unequal.
            if (!authTemplate.getApMacAddress().equals(acsMac))
            {
                return true; // changed
            }
            if (!authTemplate.getHashKey().equals(acsHash))
            {
                return true;
            }
            if (authTemplate.getCertType() != acsCertType)
            {
                return true;
            }

            // only when nothing differs return false.
            return bChanged;
        }
        else
        {
            // could have failed possibly, because of local tls
            // connection failure
        }
        return false;
    }

    /**
     * Returns null for clients without loc auth support or when the auth info cannot be fetched.
     * The template name is the server MAC with colons removed. An existing unchanged template is
     * returned as it is. A changed one is removed from partition 0 and recreated, and a missing
     * one is created.
     */
    public ApAuthTemplate fetchAndAddLocAuthInfo(ServerEngine locServer, AesClient aesClient) throws Exception
    {

        // if not supported version then return null.
        ApAuthTemplate authTemplate = null;

        if (!AesClientHelper.getInstance().isLocAuthSupported(aesClient))
        {
            return null;
        }

        // If unable to get, templateOld == null, templateNew != null;
        AesServerAuthInfo info = getEngineAuthInfo(locServer, aesClient);
        if (info != null)
        { // may be unable to fetch because of localtls failure

            boolean bExists = false;
            boolean bChanged = false;

            // i.e if didnt delete, then name stays the same
            String macAddress = info.getMacAddress().replaceAll(":", "");
            String name = macAddress;

            // check if the template already exists

            Properties props = new Properties();
            props.put("templateName", name);
            List queryResult = ConfigurationService.getInstance().getObjectsByProperties("ApAuthTemplate", props);
            // A null or empty query result both mean no template with this name exists yet.
            if ((queryResult == null) || (queryResult.size() == 0))
            {
                bExists = false;
            }
            else
            {
                // did exist.

                authTemplate = (ApAuthTemplate) queryResult.get(0);
                bExists = true;
                bChanged = bEngineAuthChanged(authTemplate, info);
                if (bChanged)
                {
                    // Every template returned for the name is removed before the replacement is
                    // added, so at most one with this name remains from this call.
                    ConfigurationService.getInstance().removeTemplates(queryResult, Partition.getPartitionById(0));

                    // TODO change partition here.
                }
            }

            if (bChanged || (bExists == false))
            {
                authTemplate = new ApAuthTemplate();
                authTemplate.setTemplateName(name);
                authTemplate.setApMacAddress(macAddress);
                // Server cert type 1 maps to 3 and anything else to 4.
                if (info.getCertType() != 1) // can Provide named constants here
                                             // TODO
                {
                    authTemplate.setCertType(4);
                }
                else
                {
                    authTemplate.setCertType(3);
                }
                // Stored in the same hex form that bEngineAuthChanged compares against.
                authTemplate.setHashKey(ObjectDumper.toHexString(info.getKeyHash(), ""));
                ConfigurationService.getInstance().addObject(authTemplate);
            }
        }
        return authTemplate;
    }

    /**
     * Collects local switches mapped to this server whose product version is at least 4.2.37.13.
     * It then refreshes the auth template and applies it to those switches only when the list is
     * non-empty and a template came back. The template is fetched, and possibly recreated, even
     * when no switch qualifies.
     */
    public void fetchAndPushLocAuthInfo(ServerEngine locServer, AesClient aesClient) throws Exception
    {
        // Check version
        if (!AesClientHelper.getInstance().isLocAuthSupported(aesClient))
        {
            return;
        }

        List aesEntryList = MapperService.getInstance().getAesEntriesByServerAndClassName(locServer.getServerName(),
                        LocationUtils.getShortClassName(AesSwitch.class));
        List<Switch> validSwitches = new ArrayList<Switch>();

        if (aesEntryList != null && aesEntryList.size() > 0)
        {
            AesVersion leastRequired = new AesVersion("4.2.37.13");// pull out from
                                                              // constants
            // from a common place
            for (int i = 0; i < aesEntryList.size(); i++)
            {
                AesEntry aesEntry = (AesEntry) aesEntryList.get(i);
                long mid = aesEntry.getMid();
                MappedObject mappedObj = MapperService.getInstance().getMappedObjectByMID(mid);
                if (mappedObj != null)
                {
                    try
                    {
                        Switch managedObj = ConfigurationService.getInstance().getObjectById(Switch.class,
                                        mappedObj.getNmsOid());
                        String version = managedObj.getProductVersion();
                        // compare for which version is greater

                        AesVersion assocVersion = new AesVersion(version);

                        if (assocVersion.compareTo(leastRequired) >= 0)
                        {
                            validSwitches.add(managedObj);
                        }

                    }
                    catch (ObjectNotFoundException e)
                    {
                        // A mapping can outlive the switch it points to; such switches are skipped
                        // with an info log.
                        AesLogImpl.getInstance().info(AesLog.LOG_LOCATION,"Switch Object with ID "+mappedObj.getNmsOid() +" may have been deleted already");
                    }
                }
                else
                {
                    AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "SYNC-ERROR: Missing MappedObj for AesEntry " + aesEntry.getAesExternalKey(), " mid=" + aesEntry.getMid());
                }
            }

        }
        // Fetch the template
        ApAuthTemplate newTemplate = fetchAndAddLocAuthInfo(locServer, aesClient);
        if (validSwitches.size() > 0)
        {
            if (newTemplate != null)
            {
                List locTemplates = new ArrayList();
                locTemplates.add(newTemplate);
                ConfigurationService.getInstance().applyTemplates(locTemplates, validSwitches);
            }
        }

        return;
    }

    public void debug( String msg )
    {
        // Every debug message goes to the location log at trace level.
        AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, msg);
    }

    /**
     * Regroups element-oriented multi-records by server. For each server, its single record is
     * pulled from every multi-record without creating missing ones, and the collected list is set
     * on that server's own multi-record. The result is sorted by server name through a TreeMap, so
     * the order is case-sensitive.
     */
    public List determineServerEngineRecordList(List multiRecords, ArrayList serverEngines,
                    int totalNumberOfElements)
    {
        HashMap serverSyncMultis = LocationUtils.prepareServerSyncMultiRecordsND(serverEngines, totalNumberOfElements);

        for (int i = 0; i < serverEngines.size(); i++)
        {
            ArrayList list = new ArrayList();
            ServerEngine serverEngine = (ServerEngine) serverEngines.get(i);

            // Keyed by server name; the prepared map must hold an entry for every server in
            // serverEngines.
            SyncMultiRecord serverSyncMulti = (SyncMultiRecord) serverSyncMultis.get(serverEngine.getServerName());
            SyncRecord localSyncRecord;

            for (SyncMultiRecord multirecord : (List<SyncMultiRecord>) multiRecords)
            {
                localSyncRecord = multirecord.getSingleRecordNoAdd(serverEngine.getServerName());
                if (localSyncRecord != null)
                    list.add(localSyncRecord);
            }
            serverSyncMulti.setContainedSyncRecords(list);
        }

        if (serverSyncMultis != null)
        {
            TreeMap sortedMap = new TreeMap(serverSyncMultis);

            return new ArrayList(sortedMap.values());
        }
        return null;
    }
    
    
    /*
     * Checks if the current version is older than the license enforced version and the latest version is at least that version.
     */
    public boolean checkUpgradeToLicenseEnforcedVersion(String currentVersion, String latestVersion){
        AesVersion currVersion =  new AesVersion(currentVersion);
        AesVersion licVersion = new AesVersion(VERSION_HEITZ);
        AesVersion latestVersionAes = new AesVersion(latestVersion);
        if((currVersion.compareTo(licVersion))<0 && (latestVersionAes.compareTo(licVersion))>= 0){
            return true;
        }
        return false;
    }

    /**
     * Set by the constructor and by setAttachmentDir, and read only through getAttachmentDir in
     * this class.
     */
    private String attachmentDir;

}
