package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.IPAddr;
import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.cmn.AesObject;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.wired.WiredSwitch;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.MappedObject;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.location.TrackGroup;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.Marker;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

public class LocationUtils
{
    /**
     * integer reserved bits mask for AesEntry
     */
    public static final int AESENTRY_MASK_RESERVED0 = 0x00000000;
    public static final int AESENTRY_MASK_RESERVED1 = 0x00000001;

    /**
     * Separator placed between a design name and STR_GROUP when forming group names.
     */
    public static final String STR_SEPARATOR = "_";

    /**
     * String appended to the designName to form its group name.
     */
    public static final String STR_GROUP = "Group";

    /**
     * Minimum version for wired location and licensing, compared through AesVersion. Both checks
     * also need a nonzero licTypeStat.
     */
    public static final String HEITZ = "6.0.0.0";

    public static final String DOMAINMAPS_PATH = "/images/domainmaps/";

    public static final int FTP_TIMEOUT = 1800;

    public static long fetchRootDomainOID()
    {
        // -1 marks a failed lookup of the root domain.
        long rootKey = -1;
        Properties props = new Properties();
        props.setProperty("isRootDomain", String.valueOf(true));
        try
        {
            ServiceDomain rootDomain = ConfigurationService.getInstance().getRootServiceDomain();
            rootKey = rootDomain.getObjectId();
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Exception when fetching root key");
        }
        return rootKey;
    }

    public static List fetchCampuses()
    {
        List campusList = null;
        List allCampuses;
        try
        {
            ServiceDomain rootDomain = ConfigurationService.getInstance().getRootServiceDomain();
            allCampuses = rootDomain.getServiceDomains();
            // On failure the method returns null, not an empty list. The result is a separate
            // list, so callers may change it without altering the list returned by the root
            // domain.
            campusList = new ArrayList(allCampuses.size());
            campusList.addAll(allCampuses);

        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all Campuses: ", e
                    .getMessage());
        }
        return campusList;
    }
    
    /**
     * Fetch a page of the campuses below the root domain and return the total count of matching campuses.
     */
    public static int fetchCampusesBasedOnOffset(int firstMatchingT, int maxT, List campusList, String orderByVariable, boolean orderAscending)
    {
        QueryCriteria qCriteria = null;
        int objectCount = 0;
        List allCampuses;
        try
        {
            ServiceDomain rootDomain = ConfigurationService.getInstance().getRootServiceDomain();
            Expression expr2 = Exprs.eq("isRootDomain", Boolean.FALSE);
            Expression expr3 = Exprs.eq("lazyParent", rootDomain);
            qCriteria = new QueryCriteria(ServiceDomain.class).setExpression(expr2.and(expr3));
            qCriteria.setFirstResult(firstMatchingT);
            qCriteria.setMaxResults(maxT);
            if (orderByVariable != null && orderByVariable.length() != 0)
            {            
                qCriteria.addOrder(orderAscending, orderByVariable);
            }
            else 
            {
                qCriteria.addOrder(true, "domainName");
            }
            allCampuses = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            campusList.addAll(allCampuses);
            // The page is added to campusList before the count is taken, so a failure while
            // counting leaves the page in the list but returns 0. campusList must not be null.
            objectCount = ConfigurationService.getInstance().getObjectCount(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all Campuses: ", e
                    .getMessage());
        }
        return objectCount;
    }
    
    /**
     * Fetch a set of elements from the connected ACS server.
     */
    public static int fetchElementsBasedOnOffset(int firstMatchingT, int maxT, List targetList, String elementName, String orderByVariable, boolean orderAscending)
    {
        // elementName must not be null for these comparisons. An unrecognised name returns 0 and
        // leaves targetList unchanged.
        if (elementName.equals("Network_Designs"))
        {
            return LocationUtils.fetchCampusesBasedOnOffset(firstMatchingT, maxT, targetList, orderByVariable, orderAscending);
        }
        else if (elementName.equals("Controllers"))
        {
            return LocationUtils.fetchSwitchesBasedOnOffset(firstMatchingT, maxT, targetList, orderByVariable, orderAscending);
        }
        else if (elementName.equals("Event_Groups"))
        {
            return LocationUtils.fetchTrackGroupsBasedOnOffset(firstMatchingT, maxT, targetList, orderByVariable, orderAscending);
        }
        else if ("Wired_Switch".equals(elementName))
        {
            return LocationUtils.fetchWiredSwitchesBasedOnOffset(firstMatchingT, maxT, targetList, orderByVariable, orderAscending);
        }
        return 0;
    }

    /**
     * Fetch a page of the TrackGroups and return the total count of TrackGroups.
     */
    private static int fetchTrackGroupsBasedOnOffset(int firstMatchingT, int maxT, List targetList, String orderByVariable, boolean orderAscending)
    {
        QueryCriteria qCriteria = null;
        int objectCount = 0;
        try
        {
            qCriteria = new QueryCriteria(TrackGroup.class);
            qCriteria.setFirstResult(firstMatchingT);
            qCriteria.setMaxResults(maxT);
            if (orderByVariable != null && orderByVariable.length() != 0)
            {
                qCriteria.addOrder(orderAscending, orderByVariable);
            }
            else
            {
                qCriteria.addOrder(true, "trackGroupName");
            }
            List trackGroupList = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (trackGroupList != null)
            {
                targetList.addAll(trackGroupList);
            }
            objectCount = ConfigurationService.getInstance().getObjectCount(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all Switches: ", e
                    .getMessage());
        }
        return objectCount;
    }

    /**
     * Fetch a page of the Switches in the system and return the total count of Switches.
     */
    private static int fetchSwitchesBasedOnOffset(int firstMatchingT, int maxT, List targetList, String orderByVariable, boolean orderAscending)
    {
        QueryCriteria qCriteria = null;
        List allSwitches;
        int objectCount = 0;
        try
        {
            qCriteria = new QueryCriteria(Switch.class);
            qCriteria.setFirstResult(firstMatchingT);
            qCriteria.setMaxResults(maxT);
            if (orderByVariable != null && orderByVariable.length() != 0)
            {
                qCriteria.addOrder(orderAscending, orderByVariable);
            }
            else
            {
                qCriteria.addOrder(true, "switchName");
            }
            allSwitches = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (allSwitches != null)
            {
                targetList.addAll(allSwitches);
            }
            objectCount = ConfigurationService.getInstance().getObjectCount(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all Switches: ", e
                    .getMessage());
        }
        return objectCount;
    }

    /**
     * Fetch a page of the location capable wired Switches and return their total count.
     */
    private static int fetchWiredSwitchesBasedOnOffset(int firstMatchingT, int maxT, List targetList, String orderByVariable, boolean orderAscending)
    {
        int objectCount = 0;
        // The criteria are built outside the try block, so only the fetch and the count are
        // covered by the handler.
        QueryCriteria qCriteria = new QueryCriteria(SnmpSwitch.class);
        qCriteria.setFirstResult(firstMatchingT);
        qCriteria.setMaxResults(maxT);
        if (orderByVariable != null && orderByVariable.length() != 0)
        {
            qCriteria.addOrder(orderAscending, orderByVariable);
        }
        else
        {
            qCriteria.addOrder(true, "sptswitchName");
        }
        // Only switches flagged location capable are paged and counted.
        qCriteria.setExpression(Exprs.eq("locationCapableSwitch", true));
        try
        {
            List wiredSwitches = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (wiredSwitches != null)
            {
                targetList.addAll(wiredSwitches);
            }
            objectCount = ConfigurationService.getInstance().getObjectCount(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION, "Exception while fetching switches", e.getMessage());
        }
        return objectCount;
    }

    /**
     * Fetch only the NetworkDesigns contained within the NMS system for matching the aesDesignName.
     *
     * @param aesCampusUIdAsS - name of the campus.
     */
    public static ServiceDomain fetchFullCampus(String aesCampusUIdAsS)
    {
        ServiceDomain campus = null;
        try
        {
            Expression expr1 = Exprs.eq("isRootDomain", Boolean.FALSE);
            Expression expr2 = Exprs.eq("domainName", aesCampusUIdAsS);
            Expression expr3 = Exprs.eq("domainType", new Integer(1));
            Expression andExpression = Exprs.andList(new Expression[] { expr1, expr2, expr3 });
            QueryCriteria qCriteria = new QueryCriteria(ServiceDomain.class).setExpression(andExpression);
            campus = (ServiceDomain) ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception when fetching full campus", e);
        }
        return campus;
    }

    /**
     * Fetch only the NetworkDesigns contained within the NMS system for matching the aesUId.
     */
    public static ServiceDomain fetchFullCampus(long aesUId)
    {
        ServiceDomain campus = null;
        try
        {
            Expression expr1 = Exprs.eq("isRootDomain", Boolean.FALSE);
            Expression expr2 = Exprs.eq("aesUId", new Long(aesUId));
            Expression expr3 = Exprs.eq("domainType", new Integer(1));
            Expression andExpression = Exprs.andList(new Expression[] { expr1, expr2, expr3 });
            QueryCriteria qCriteria = new QueryCriteria(ServiceDomain.class).setExpression(andExpression);
            campus = (ServiceDomain) ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception when fetching full campus", e);
        }

        return campus;
    }

    /**
     * Does the list contain a ServiceDomain with objectId as specified.
     *
     * @param campusList  - List of ServiceDomains we need to traverse through.
     * @param campusMOId  - objectId of the find object.
     * @return            - true if the objectId is found in the list, false otherwise.
     */
    public static boolean isServiceDomainContained(List campusList, long campusMOId)
    {
        boolean found = false;
        if (campusList != null && !campusList.isEmpty())
        {
            for (int ii = 0; ii < campusList.size(); ii++)
            {
                ServiceDomain test = (ServiceDomain) campusList.get(ii);
                if (test.getObjectId() == campusMOId)
                {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Fetch the Standalone Building contained within the NMS system exactly matching the aesBuilding name.
     *
     * @param buildingName  - Internal Building name.
     * @return  ServiceDomain - Return the standalone Building.
     */
    public static ServiceDomain fetchFullStandaloneBuilding(String buildingName)
    {
        ServiceDomain mseServiceDomain = null;
        Expression expr1 = Exprs.eq("isRootDomain", Boolean.FALSE);
        Expression expr2 = Exprs.eq("domainName", buildingName);
        Expression expr3 = Exprs.eq("domainType", new Integer(2));
        Expression andExpression = Exprs.andList(new Expression[] { expr1, expr2, expr3 });
        QueryCriteria qCriteria = new QueryCriteria(ServiceDomain.class).setExpression(andExpression);
        try
        {
            List serviceDomainList = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (serviceDomainList != null && !serviceDomainList.isEmpty())
            {
                // fetchCampuses returns the root domain's direct children, so only a building
                // attached directly to the root is accepted. A building of the same name inside a
                // campus is skipped. If fetchCampuses returns null, nothing matches and null is
                // returned.
                List existingCampusList = LocationUtils.fetchCampuses();
                for (int ii = 0; ii < serviceDomainList.size(); ii++)
                {
                    ServiceDomain mseServiceDomainT = (ServiceDomain) serviceDomainList.get(ii);
                    if (isServiceDomainContained(existingCampusList, mseServiceDomainT.getObjectId()))
                    {
                        mseServiceDomain = mseServiceDomainT;
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception fetching full StandaloneBldg ",
                                            buildingName, e);
        }
        return mseServiceDomain;
    }
    
    /**
     * Fetch only the Switches contained within the NMS system.
     */
    public static List fetchSwitches()
    {
        QueryCriteria qCriteria = null;
        List allSwitches;
        // Stays null on failure or when the query yields null, unlike fetchCalibrationModels.
        List allSwitchesL = null;
        try
        {
            qCriteria = new QueryCriteria(Switch.class);
            allSwitches = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (allSwitches != null)
            {
                allSwitchesL = new ArrayList(allSwitches.size());
                allSwitchesL.addAll(allSwitches);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all Switches: ", e
                    .getMessage());
        }
        return allSwitchesL;
    }
    
    /**
     * Fetch the Location Capable Switches
     */
    public static List<SnmpSwitch> fetchWiredSwitches()
    {
        // This initial empty list is what is returned if the query throws.
        List<SnmpSwitch> lcSwitches = new ArrayList<SnmpSwitch>();
        QueryCriteria qCriteria = null;
        qCriteria = new QueryCriteria(SnmpSwitch.class);
        Expression expr = Exprs.eq("locationCapableSwitch", Boolean.valueOf(true));        
        qCriteria.setExpression(expr);        
        
        try
        {
            lcSwitches = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION,
                "Exception while fetching switches", e.getMessage());
        }
        return lcSwitches;
    }

    /**
     * Fetch only the NMS Switch contained within the NMS system keyed by the specified ipAddress.
     */
    public static Switch fetchSwitchByIPAddress(String ipAddress)
    {
        QueryCriteria qCriteria = null;
        Switch switchR = null;
        try
        {
            qCriteria = new QueryCriteria(Switch.class);
            Expression expression = Exprs.eq("deviceIpAddress", ipAddress);
            qCriteria.setExpression(expression);
            switchR = (Switch) ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION,
                                            "Exception while fetching switch by IPAddress: ",
                                            ipAddress, e.getMessage());
        }
        return switchR;
    }

    /**
     * Fetch the NMS ServiceDomain representation from ACS.
     */
    public static ServiceDomain fetchServiceDomain(long objectId)
    {
        ServiceDomain serviceDomain = null;
        try
        {
            serviceDomain = ConfigurationService.getInstance().getObjectById(ServiceDomain.class,
                                                                                            objectId, false);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to find ServiceDomain in ACS for ",
                                            Long.toString(objectId));
        }
        return serviceDomain;
    }
    
    /**
     * Fetch ServiceDomains within ACS.
     */
    public static List fetchServiceDomains()
    {
        List serviceDomains = null;
        Expression expr2 = Exprs.eq("isRootDomain", Boolean.FALSE);
        QueryCriteria qCriteria = new QueryCriteria(ServiceDomain.class).setExpression(expr2);
        try
        {
            List serviceDomainsT = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (serviceDomainsT != null)
            {
                serviceDomains = new ArrayList(serviceDomainsT.size());
                serviceDomains.addAll(serviceDomainsT);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Exception while fetching all ServiceDomains: ", e
                    .getMessage());
        }
        return serviceDomains;
    }

    /**
     * Fetch a ServiceDomains subdomain members.
     */
    public static List fetchServiceSubDomainMembers(long serviceDomainId)
    {
        ArrayList subDomains = null;
        try
        {
            // fetchServiceDomain returns null on failure, and the following call then throws
            // inside this try, so an unknown id yields null here.
            ServiceDomain serviceDomain = fetchServiceDomain(serviceDomainId);
            List subDomainsT = serviceDomain.getServiceDomains();
            if (subDomainsT != null)
            {
                subDomains = new ArrayList(subDomainsT);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching ServiceDomain "
                    + "members of :", Long.toString(serviceDomainId));
        }
        return subDomains;
    }

    /**
     * Fetch the Lrads for a ServiceDomain key.
     */
    public static List fetchServiceDomainLrads(long serviceDomainId)
    {
        ArrayList lrads = null;
        try
        {
            // As in fetchServiceSubDomainMembers, an unknown id yields null rather than an empty
            // list.
            ServiceDomain serviceDomain = fetchServiceDomain(serviceDomainId);
            List lradsT = serviceDomain.getLrads();
            if (lradsT != null)
            {
                lrads = new ArrayList(lradsT);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching ServiceDomain "
                    + "members of :", Long.toString(serviceDomainId));
        }
        return lrads;
    }

    /**
     * Fetch the calibration Model for a given aesUId.
     */
    public static CalibrationModel fetchFullCalibrationModel(long aesUId)
    {
        CalibrationModel calibrationModel = null;
        Expression expr1 = Exprs.eq("aesUId", aesUId);
        QueryCriteria qCriteria = new QueryCriteria(CalibrationModel.class).setExpression(expr1);
        try
        {
            calibrationModel = (CalibrationModel) ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Exception when fetching full CalibrationModel ", aesUId, e);
        }
        return calibrationModel;
    }

    /**
     * Fetch the CalibrationModel for specified rfModelID.
     */
    public static CalibrationModel fetchCalibrationModel(long rfModelID)
    {
        CalibrationModel calibrationModel = null;
        try
        {
            calibrationModel = ConfigurationService.getInstance().getObjectById(CalibrationModel.class,
                                                                                                   rfModelID);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, " Exception while fetching CalibrationModel for rfModelID=:"
                                                                        + rfModelID);
        }
        return calibrationModel;
    }

    /**
     * Fetch the all of the CalibrationModels contained within ACS.
     */
    public static List fetchCalibrationModels()
    {
        // Returns an empty list rather than null when the query fails or yields nothing.
        List calibrationModels = new ArrayList();
        try
        {
            QueryCriteria qCriteria = new QueryCriteria(CalibrationModel.class);
            List rfModelsT = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (rfModelsT != null)
            {
                calibrationModels.addAll(rfModelsT);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to fetch Calibration Models in " +
                                            "in ACS. ", e.getMessage());
        }
        return calibrationModels;
    }

    /**
     * Fetch Lrads in an indoor floor area within ACS.
     */
    public static List fetchLradsInFloor(long serviceDomainKey)
    {
        ArrayList lradsInFloor = null;
        try
        {
            ServiceDomain serviceDomain = fetchServiceDomain(serviceDomainKey);
            Expression expr1 = Exprs.eq("lazyServiceDomain", serviceDomain);
            QueryCriteria qCriteria = new QueryCriteria(Lrad.class).setExpression(expr1);
            List lrads = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            if (lrads != null)
            {
                lradsInFloor = new ArrayList(lrads);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching Lrads for floor: ", Long.toString(serviceDomainKey));
        }
        return lradsInFloor;
    }

    /**
     * Fetch LradIfs from the parent Lrad.
     */
    public static List fetchLradIfs(long lradId)
    {
        List lradIfs = null;
        try
        {
            lradIfs = ConfigurationService.getInstance().getChildrenObjects(lradId, "LradIf");
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching LradsIfs for Lrad: ", Long.toString(lradId));
        }
        return lradIfs;
    }

    /**
     *  Fetch a single Lrad using the macAddress key.
     */
    public static Lrad fetchLradByMac(String macAddress)
    {
        Lrad lrad = null;
        Expression expr1 = Exprs.eq("macAddress", macAddress);
        QueryCriteria qCriteria = new QueryCriteria(Lrad.class).setExpression(expr1);
        try
        {
            Object listObject = ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
            lrad = (Lrad) listObject;
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " Exception while fetching Lrad for macAddress=:", macAddress);
        }
        return lrad;
    }

    /**
     * Fetch a single Lrad using the lradKey.
     */
    public static Lrad fetchLradById(long lradId)
    {
        Lrad lrad = null;
        try
        {
            lrad = ConfigurationService.getInstance().getObjectById(Lrad.class, lradId, false);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to fetch Lrad for key=", Long.toString(lradId));
        }
        return lrad;
    }

    /**
     * Construct a map representation from a List of switches using names as keys.
     *
     * @param switchList - list of AesSwitches to add to the map.
     * @return Hierachy of AesSwitches mapped to their names.
     */
    public static HashMap constructAesSwitchMap(List switchList)
    {
        HashMap switchMap = new HashMap();
        for (int ii = 0; ii < switchList.size(); ii++)
        {
            AesSwitch sw = (AesSwitch) switchList.get(ii);
            // A later switch with the same name replaces the earlier one. switchList must not be
            // null.
            switchMap.put(sw.getName(), sw);
        }
        return switchMap;
    }

    /**
     * Construct a map representation from a set of NetworkDesigns using names as keys.
     *
     * @param aesDesignList - List of AesNetworkDesigns to construct the map.
     * @return Hierachy of AesNetworkDesigns mapped to their names.
     */
    public static HashMap constructAesDesignMap(List aesDesignList)
    {
        HashMap aesDesignMap = new HashMap();
        for (int ii = 0; ii < aesDesignList.size(); ii++)
        {
            AesNetworkDesign aesDesign = (AesNetworkDesign) aesDesignList.get(ii);
            aesDesignMap.put(aesDesign.getName(), aesDesign);
        }
        return aesDesignMap;
    }

    /**
     * Record designs that need to be potentially synchronized between AeS and NMS.
     *
     * @param campusList    - general list of campuses.
     * @param resultHolder  - single container for addingAesServer operation results.
     * @throws Exception
     */
    public static void recordDesignsToSynchronize(List campusList, ServerAdditionResult resultHolder)
            throws Exception
    {
        // A null list records nothing.
        if (campusList == null)
        {
            return;
        }
        ServiceDomain sdt = null;
        for (Iterator iterator = campusList.iterator(); iterator.hasNext();)
        {
            sdt = (ServiceDomain) iterator.next();
            resultHolder.registerDesignToSynchronize(sdt.getDomainName());
        }
    }
 
    /**
     * Record Event Groups that need to be potentially synchronized between AeS and NMS.
     */
    public static void recordTrackGroupsToSynchronize(List targetList, ServerAdditionResult resultHolder)
            throws Exception
    {
        if (targetList == null)
        {
            return;
        }
        TrackGroup tgt = null;
        for (Iterator iterator = targetList.iterator(); iterator.hasNext();)
        {
            tgt = (TrackGroup) iterator.next();
            resultHolder.registerTrackGroupToSynchronize(tgt.getTrackGroupName());
        }
    }
    
    /**
     * Record Wireless Controller Switches that need to be synchronized
     */
    public static void recordSwitchesToSynchronize(List switchList, ServerAdditionResult resultHolder) throws Exception
    {
        if (switchList == null)
        {
            return;
        }
        Switch st = null;
        for (Iterator iterator = switchList.iterator(); iterator.hasNext();)
        {
            st = (Switch) iterator.next();
            resultHolder.registerSwitchToSynchronize(st.getSwitchName());
        }
    }
    
    /**
     * Record Wired Switches that need to be synchronized
     */
    public static void recordWiredSwitchesToSynchronize(List switchList, ServerAdditionResult resultHolder)
        throws Exception
    {
        if (switchList == null)
        {
            return;
        }
        SnmpSwitch wt = null;
        for (Iterator iterator = switchList.iterator(); iterator.hasNext();)
        {
            wt = (SnmpSwitch) iterator.next();
            resultHolder.registerWiredSwitchToSynchronize(wt.getDeviceIpAddress());
        }
    }

    /**
     * Record Wireless Controller Switches that need to be added as discovered Switches in application.
     */
    public static void recordSwitchesToDiscover(List allSwitchList, List existingSwitchList, ServerAdditionResult resultHolder)
        throws Exception
    {
        if (allSwitchList == null)
        {
            return;
        }
        //collect the IP addresses of the existing Switches
        ArrayList existingKeyList = new ArrayList();
        if (existingSwitchList != null)
        {
            for (int ii = 0; ii < existingSwitchList.size(); ii++)
            {
                Switch swt = (Switch) existingSwitchList.get(ii);
                existingKeyList.add(swt.getDeviceIpAddress());
            }
        }

        //filter out all existing Switches from new list
        for (int ii = 0; ii < allSwitchList.size(); ii++)
        {
            AesSwitch aesSwitch = (AesSwitch) allSwitchList.get(ii);
            if (!existingKeyList.contains(aesSwitch.getIPAddress()))
            {
                resultHolder.registerSwitchToDiscover(aesSwitch.getIPAddress());
            }
        }
    }
    
    /**
     * Record Wired Switches that need to be discovered
     */
    public static void recordWiredSwitchesToDiscover(List allSwitchList, 
        List existingSwitchList, ServerAdditionResult resultHolder)
        throws Exception
    {
        if (allSwitchList == null)
        {
            return;
        }
        
        ArrayList existingIpList = new ArrayList();
        if (existingSwitchList != null)
        {
            for (int ii = 0; ii < existingSwitchList.size(); ii++)
            {
                SnmpSwitch nextSS = (SnmpSwitch) existingSwitchList.get(ii);
                existingIpList.add(nextSS.getDeviceIpAddress());
            }
        }
        
         for (int ii = 0; ii < allSwitchList.size(); ii++)
         {
             WiredSwitch ws = (WiredSwitch) allSwitchList.get(ii);
             // Wired switches are matched by IP address on both sides, so every AeS wired switch
             // whose address is not among the existing SnmpSwitches is registered for discovery.
             if (!existingIpList.contains(ws.getIpAddress()))
             {
                 resultHolder.registerWiredSwitchToDiscover(ws.getIpAddress());
             }
         }
    }

    /**
     *  log out all of the values of the map.
     *
     */
    public static void debugMultiSyncRecords(HashMap map)
    {
        if (map == null)
        {
            return;
        }
        Collection col = map.values();
        Iterator iter = col.iterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, obj.toString());
        }
    }

    /**
     *  Log all of the values of the map.
     *
     */
    public static void debugSyncRecords(HashMap map)
    {
        if (map == null)
        {
            return;
        }
        debugSyncRecords(map.values());
    }

    /**
     *  Log all of the values of the collection.
     *
     */
    public static void debugSyncRecords(Collection col)
    {
        if (col == null)
        {
            return;
        }
        Iterator iter = col.iterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, obj.toString());
        }
    }

    /**
     * Construct the Synchronization Records based on contents of List.
     *
     * @return HashMap  - map of the synchronization records constructed from track groups.
     */
    public static HashMap prepareTrackGroupsMultiRecords(List targetList)
    {
        if (targetList == null)
        {
            return null;
        }
        HashMap trackGroupMap = new HashMap(targetList.size());
        for (int ii = 0; ii < targetList.size(); ii++)
        {
            TrackGroup nextTG = (TrackGroup) targetList.get(ii);
            SyncMultiRecord smr = new SyncMultiRecord(nextTG.getTrackGroupName(), nextTG.getObjectId(),
                    1, null);
            trackGroupMap.put(nextTG.getTrackGroupName(), smr);
        }
        return trackGroupMap;
    }
    
    /**
     * Construct the Synchronization Records based on contents of List.
     *
     * @return HashMap  - map of the hierarchy of synchronization records constructed from campuses.
     */
    public static HashMap prepareCampusSyncMultiRecords(List campusList, boolean usesName)
    {
        if (campusList == null)
        {
            return null;
        }
        HashMap campusMap = new HashMap(campusList.size());
        for (int ii = 0; ii < campusList.size(); ii++)
        {
            ServiceDomain nextSDT = (ServiceDomain) campusList.get(ii);
            SyncMultiRecord smr = new SyncMultiRecord(nextSDT.getDomainName(), nextSDT.getObjectId(),
                    2, null);
            // usesName must agree with the nameKey used by cacheObjects and
            // createKeyMapFromAesObjects for designs, or the keys will not line up.
            if (usesName)
            {
                campusMap.put(nextSDT.getDomainName(), smr);
            }
            else
            //usesAesUId
            {
                campusMap.put(String.valueOf(nextSDT.getAesUId()), smr);
            }
        }
        return campusMap;
    }

    /**
     * Construct the Synchronization Records based on contents of List.
     *
     * @return HashMap  - map of the synchronization records constructed from server engines.
     */
    public static HashMap prepareServerSyncMultiRecordsND(List mseList, int type)
    {
        if (mseList == null)
        {
            return null;
        }
        HashMap mseMap = new HashMap(mseList.size());
        for (int ii = 0; ii < mseList.size(); ii++)
        {
            ServerEngine mse = (ServerEngine) mseList.get(ii);
            String serviceNames = "";
            List enabledServiceNames = LocationUtils.getServiceNamesForServerEngine(mse.getServerName());
            if (!enabledServiceNames.isEmpty())
            {
                // With enabled services the string is the list's toString form, such as "[A, B]".
                // With none it stays empty.
                serviceNames = enabledServiceNames.toString();
            }
            SyncMultiRecord smr = new SyncMultiRecord(mse.getServerName(), mse.getObjectId(), type, serviceNames);
            mseMap.put(mse.getServerName(), smr);
        }
        return mseMap;
    }

    /**
     * Construct the Synchronization Records based on contents of List.
     *
     * @return HashMap  - list of the hierarchy of synchronization records constructed from campuses.
     */
    public static HashMap prepareCampusSyncRecords(List campusList)
    {
        if (campusList == null)
        {
            return null;
        }
        HashMap campusMap = new HashMap(campusList.size());
        for (int ii = 0; ii < campusList.size(); ii++)
        {
            ServiceDomain nextSDT = (ServiceDomain) campusList.get(ii);
            SyncRecord smr = new SyncRecord(nextSDT.getDomainName(), nextSDT.getObjectId(),
                    2, null);
            campusMap.put(nextSDT.getDomainName(), smr);
        }
        return campusMap;
    }
    
    /**
     * Construct the Switch Synchronization Records based on contents of List.  All records initially are 
     * assumed to be Controller Switches.
     *
     * @return HashMap  - map of the the synchronization records constructed from switches.
     */
    public static HashMap prepareSwitchSyncMultiRecords(List switchList)
    {
        if (switchList == null)
        {
            // A null list gives an empty map, unlike the design and track group builders, which
            // return null.
            return new HashMap(0);
        }
        HashMap switchMap = new HashMap(switchList.size());
        for (int ii = 0; ii < switchList.size(); ii++)
        {
            Switch nextSwt = (Switch) switchList.get(ii);
            SyncMultiRecord smr = new SyncMultiRecord(nextSwt.getSwitchName(), nextSwt.getObjectId(),
            		0, nextSwt.getDeviceIpAddress());
            // Controller multi-records are keyed by device IP address, matching
            // determineMONameIdentifier for AesSwitch. prepareSwitchSyncRecords keys by switch
            // name instead.
            switchMap.put(nextSwt.getDeviceIpAddress(), smr);
        }
        return switchMap;
    }
    
    /**
     * Construct the Wired Switch Synchronization Records based on contents of List.
     *
     * @return HashMap  - map of the the synchronization records constructed from switches.
     */
    public static HashMap<String, SyncMultiRecord> prepareWiredSwitchSyncMultiRecords(List<SnmpSwitch> wiredSwitchList)
    {
        if (wiredSwitchList == null)
        {
            return new HashMap<String, SyncMultiRecord>(0);
        }
        HashMap<String, SyncMultiRecord> wiredSwitchMap = new HashMap<String, SyncMultiRecord>(wiredSwitchList.size());
        for (SnmpSwitch nextSwt : wiredSwitchList)
        {
            
            String switchName = nextSwt.getSptswitchName();
            if (switchName == null || switchName.length() == 0)
            {
                // An empty or missing switch name falls back to "WiredSwitch" so that the record
                // always has a name. The key is still the IP address, so of two switches with one
                // address only the last is kept.
                switchName = "WiredSwitch";
            }
            
            SyncMultiRecord smr = new SyncMultiRecord(switchName, nextSwt.getObjectId(),
            		3, nextSwt.getDeviceIpAddress());
            wiredSwitchMap.put(nextSwt.getDeviceIpAddress(), smr);
        }
        return wiredSwitchMap;
    }

 
    /**
     * Construct the Switch Synchronization Records based on contents of List.  All records initially are
     * assumed to be Controller Switches.
     *
     * @return HashMap - map of the the synchronization records constructed from switches.
     */
    public static HashMap prepareSwitchSyncRecords(List switchList)
    {
        if (switchList == null)
        {
            return new HashMap(0);
        }
        HashMap switchMap = new HashMap(switchList.size());
        for (int ii = 0; ii < switchList.size(); ii++)
        {
            Switch nextSwt = (Switch) switchList.get(ii);
            SyncRecord smr = new SyncRecord(nextSwt.getSwitchName(), nextSwt.getObjectId(),
                    0, nextSwt.getDeviceIpAddress());
            switchMap.put(nextSwt.getSwitchName(), smr);
        }
        return switchMap;
    }

    /**
     *  Given a list of ACS ServerEngine objects convert to a hashmap keyed by engine name.
     *
     * @param serverEngines - List of Servers from ACS.
     * @return              - hashmap keyed by engine name.
     */
    public static HashMap prepareServerEngineMap(List serverEngines)
    {
        HashMap mseMap = null;
        // Null for a null or empty list, not an empty map.
        if (serverEngines != null && !serverEngines.isEmpty())
        {
            mseMap = new HashMap(serverEngines.size());
            for (int ii = 0; ii < serverEngines.size(); ii++)
            {
                ServerEngine serverEngine = (ServerEngine) serverEngines.get(ii);
                mseMap.put(serverEngine.getServerName(), serverEngine);
            }
        }
        return mseMap;
    }

    /**
     * Determine whether an entry with a given mid is in the aesEntryList.
     *
     * @param mid   - the mid value we are trying to find in the list.
     * @param list  - the list of AesEntries to search for the mid occurence.
     * @return      - true if an entry with the mid is found, false otherwise.
     */
    public static boolean aesEntryListContains(long mid, Vector list)
    {
        if (list == null)
        {
            return false;
        }
        int foundIndex = -1;
        for (int ii = 0; ii < list.size(); ii++)
        {
            AesEntry test = (AesEntry) list.get(ii);
            if (test.getMid() == mid)
            {
                foundIndex = ii;
                break;
            }
        }
        if (foundIndex != -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Identify if the mid value is contained within the list of AesEntry objects. Return the index
     * location; else return -1.
     *
     * @param mid   - mid value to find in list.
     * @param list  - list to search for mid entry.
     * @return      - the index location of the mid value.
     */
    public static int aesEntryIndexContained(long mid, List list)
    {
        if (list == null)
        {
            return -1;
        }
        // Returns the index of the first entry with this mid. Later duplicates are not reported.
        int foundIndex = -1;
        for (int ii = 0; ii < list.size(); ii++)
        {
            AesEntry test = (AesEntry) list.get(ii);
            if (test.getMid() == mid)
            {
                foundIndex = ii;
                break;
            }
        }
        return foundIndex;
    }

    /**
     * Extract the aesObjectId for the added or updated AesObject associated with the AesResult
     * value.
     *
     * @param aesResult - aesResult returned from an add or update on ACS.
     */
    public static long extractAesObjectId(AesResult aesResult)
    {
        // -1 covers a null result, a failed operation, and a result argument that is not a Long.
        long aesObjectId = -1;
        // if we failed we want -1 for aesObjectId.
        if (aesResult != null && aesResult.getResult())
        {
            Object resultObject = aesResult.getResultArg();
            // The class must be exactly Long. The getClass comparison rejects every other type.
            if (resultObject != null && (resultObject.getClass() == Long.class))
            {
                aesObjectId = ((Long) resultObject).longValue();
            }
        }
        return aesObjectId;
    }

    /**
     * Get the short name of the class without the package definition.
     */
    public static String getShortClassName(Class cls)
    {
        String className = cls.getName();
        // lastIndexOf returns -1 for a class in the default package, which makes index 0 and leaves
        // the name unchanged. For example "com.lorrono.datamodel.core.AesSwitch" becomes "AesSwitch".
        int index = className.lastIndexOf('.') + 1;
        if (index > 0)
        {
            className = className.substring(index);
        }
        return className;
    }

    /**
     * Cache the objects in the list based on requested class type.
     *
     * @param list      - List of ACS objects to cache based on class type.
     * @param classType - the class we are interested in caching for
     * @param nameKey   - if we are using name as key or aesUId as key.
     * @return array of cached objects and their associated nms keys.
     */
    public static HashMap[] cacheObjects(List list, Class classType, boolean nameKey)
    {
        if (list == null)
        {
            // A null list yields two empty maps, never null, so callers can index both elements.
            return new HashMap[] { new HashMap(), new HashMap() };
        }
        HashMap nameToMO = new HashMap(list.size());
        HashMap moIdToName = new HashMap(list.size());
        for (int ii = 0; ii < list.size(); ii++)
        {
            ManagedObject mo = (ManagedObject) list.get(ii);
            String moNameIdentifier = determineMONameIdentifier(mo, classType, nameKey);
            nameToMO.put(moNameIdentifier, mo);
            moIdToName.put(new Long(mo.getObjectId()), moNameIdentifier);
        }
        // Element 0 maps identifier to managed object, and element 1 maps the object id, as a
        // Long, to the identifier. When objects share an identifier, only the last stays in
        // element 0, while every id still appears in element 1.
        return new HashMap[] { nameToMO, moIdToName };

    }

    /**
     * Determine the identifier used to perform operations in the map.
     */
    public static String determineMONameIdentifier(ManagedObject managedObject, Class classType, boolean nameKey)
    {
        // These identifiers must match determineNmsKeyFromAes for the same class type and nameKey,
        // so that NMS and AeS maps can be compared key by key. Designs are keyed by name or by
        // aesUId as a string. Controller and wired switches are keyed by IP address, and track
        // groups by name. Any other class type gives a null key.
        String moNameIdentifier = null;
        if (classType == AesNetworkDesign.class)
        {
            ServiceDomain serviceDomain = (ServiceDomain) managedObject;
            if (nameKey)
            {
                moNameIdentifier = serviceDomain.getDomainName();
            }
            else
            // uses aesUId
            {
                moNameIdentifier = String.valueOf(serviceDomain.getAesUId());
            }
        }
        else if (classType == AesSwitch.class)
        {
            Switch switchT = (Switch) managedObject;
            moNameIdentifier = switchT.getDeviceIpAddress();
        }
        else if (classType == AesTrackGroup.class)
        {
            TrackGroup trackGroupT = (TrackGroup) managedObject;
            moNameIdentifier = trackGroupT.getTrackGroupName();
        }
        else if (classType == WiredSwitch.class)
        {
            SnmpSwitch snmpT = (SnmpSwitch) managedObject;
            moNameIdentifier = snmpT.getDeviceIpAddress();
        }
        return moNameIdentifier;
    }

    /**
     * Convert a List of Aes objects to a map with key determined by interest class type.
     *
     * @param list      - List of Aes Objects to create map representation.
     * @param cls       - class type we are interested in.
     * @param aesServer - aesServer reference, not used.
     * @param nameKey   - if we are using name as key or aesUId as key.
     * @return          - map representation of the list using the class relevant key.
     */
    public static HashMap createKeyMapFromAesObjects(List list, Class cls, ServerEngine aesServer, boolean nameKey)
    {
        HashMap map = new HashMap();
        if (list == null || list.isEmpty())
        {
            return map;
        }
        for (int ii = 0; ii < list.size(); ii++)
        {
            AesObject aesObject = (AesObject) list.get(ii);
            String aesObjectKey = determineNmsKeyFromAes(aesObject, cls, nameKey);
            map.put(aesObjectKey, aesObject);
        }
        return map;
    }

    /**
     * Determine the aesObjectKey based on aesObject and classtype.
     *
     * @param aesObject       - the aesObject used to extract the aesObjectKey.
     * @param classType       - the classtype reference.
     * @param nameKey         - if we are using name as key or aesUId as key.
     * @return aesObjectKey   - the extracted key based on the aesObject type.
     */
    public static String determineNmsKeyFromAes(AesObject aesObject, Class classType, boolean nameKey)
    {
        String aesObjectKey = null;
        // Keys must correspond to determineMONameIdentifier for the same class type and nameKey.
        // Any other class type yields null, and all such objects share the null key in
        // createKeyMapFromAesObjects.
        if (classType == AesNetworkDesign.class)
        {
            AesNetworkDesign aesNetworkDesign = (AesNetworkDesign) aesObject;
            if (nameKey)
            {
                aesObjectKey = aesNetworkDesign.getName();
            }
            else
            // using aesUId
            {
                aesObjectKey = String.valueOf(aesNetworkDesign.getAesUId());
            }
        }
        else if (classType == AesSwitch.class)
        {
            AesSwitch aesSwitch = (AesSwitch) aesObject;
            aesObjectKey = aesSwitch.getIPAddress();
        }
        else if (classType == AesTrackGroup.class)
        {
            AesTrackGroup trackGroup = (AesTrackGroup) aesObject;
            aesObjectKey = trackGroup.getName();
        }
        else if (classType == WiredSwitch.class)
        {
            WiredSwitch wiredSwitch = (WiredSwitch) aesObject;
            aesObjectKey = wiredSwitch.getIpAddress();
        }
        return aesObjectKey;
    }

    /**
     * Determine the name associated with the Aes object reference.
     *
     * @param aesObject   - AesObject
     * @param classType   - interest class type
     * @return    name    - the name of the aesObject
     */
    public static String determineAesName(AesObject aesObject, Class classType)
    {
        String name = null;
        if (classType == AesNetworkDesign.class)
        {
            AesNetworkDesign aesNetworkDesign = (AesNetworkDesign) aesObject;
            name = aesNetworkDesign.getName();
        }
        else if (classType == AesSwitch.class)
        {
            AesSwitch aesSwitch = (AesSwitch) aesObject;
            name = aesSwitch.getName();
        }
        else if (classType == AesTrackGroup.class)
        {
            AesTrackGroup trackGroup = (AesTrackGroup) aesObject;
            name = trackGroup.getName();
        }
        else if (classType == WiredSwitch.class)
        {
            WiredSwitch wiredSwitch = (WiredSwitch) aesObject;
            // For wired switches the IP address serves as the name.
            name = wiredSwitch.getIpAddress();
        }
        return name;
    }

    /**
     * Mark the presumed to be synchronized items as synchronized. This is the inverse of
     * determining items NOT in synchrnoization.
     */
    public static void markRecordsSynchronized(HashMap syncRecordTable, List foundList)
    {
        if (syncRecordTable == null || syncRecordTable.isEmpty())
        {
            return;
        }
        if (foundList == null || foundList.isEmpty())
        {
            return;
        }
        for (int ii = 0; ii < foundList.size(); ii++)
        {
            // Every key in foundList must be present in the table. A missing key makes get return
            // null, and the following setInSync call throws NullPointerException.
            SyncRecord synchronizedRecord = (SyncRecord) syncRecordTable.get(foundList.get(ii));
            synchronizedRecord.setInSync(true);
        }
    }

    /**
     * Mark the presumed to be synchronized items as synchronized. This is the inverse of
     * determining items NOT in synchrnoization.
     */
    public static void markMultiRecordsSynchronized(HashMap syncRecordTable, List foundList, String serverName)
    {
        if (syncRecordTable == null || syncRecordTable.isEmpty())
        {
            return;
        }
        if (foundList == null || foundList.isEmpty())
        {
            return;
        }
        for (int ii = 0; ii < foundList.size(); ii++)
        {
            SyncMultiRecord synchronizedMultiRecord = (SyncMultiRecord) syncRecordTable.get(foundList.get(ii));
            SyncRecord synchronizedRecord = synchronizedMultiRecord.getSingleRecord(serverName);
            synchronizedRecord.setInSync(true);
        }
    }

    /**
     * Create a new SyncRecord for each element in the discoveredMap of this class type.
     */
    public static void createSyncRecordsForNewElements(int elementType, HashMap syncRecordTable, String serverName,
        HashMap discoveredElements)
    {
        // discoveredElements and syncRecordTable must not be null.
        Set keySet = discoveredElements.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext();)
        {
            String nextKey = (String) iterator.next();
            SyncRecord nextRecord = new SyncRecord();
            nextRecord.setServerName(serverName);
            nextRecord.setNewServerName(serverName);
            nextRecord.setElementName(nextKey);
            nextRecord.setNewInNMS(true);
            nextRecord.setMessage("Found New in Server");
            nextRecord.setType(elementType);
            // An existing record under the same key is replaced, not merged.
            syncRecordTable.put(nextKey, nextRecord);
        }
    }
    
    /**
     * Create a new SyncRecord for each element in the discoveredMap of this class type.
     */
    public static void createSyncMultiRecordsForNewElements(Class classType, HashMap smrTable,
        String serverName, HashMap discoveredElements)
    {
        Set keySet = discoveredElements.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext();)
        {
            String nextKey = (String) iterator.next();
            SyncMultiRecord nextMR = null;
            // An existing multi-record for the key is reused, so records it already holds for
            // other servers are kept. Only the record for serverName is filled in.
            if (smrTable.containsKey(nextKey))
            {
                nextMR = (SyncMultiRecord) smrTable.get(nextKey);
            }
            else
            // need a new one
            {
                nextMR = new SyncMultiRecord();
                nextMR.setElementName(nextKey);
            }
            SyncRecord nextRecord = nextMR.getSingleRecord(serverName);
            nextRecord.setServerName(serverName);
            nextRecord.setNewServerName(serverName);
            nextRecord.setElementName(nextKey);
            nextRecord.setNewInNMS(true);
            if (classType == AesNetworkDesign.class)
            {
                // These type codes match the ones used when records are prepared from NMS lists: 0
                // controller switch, 1 track group, 2 design, 3 wired switch.
                nextRecord.setType(2);
                nextRecord.setMessage(ResourceSupportUtil.getString("location",
                    "sync.msg.newElementND"));
                nextRecord.setShowServerAssignment(false);
            }
            else if (classType == AesSwitch.class)
            {
                // For switches the discovered map values must be AesSwitch objects, since the
                // alternate name is their IP address.
                AesSwitch aesSwitch = (AesSwitch) discoveredElements.get(nextKey);
                nextRecord.setType(0);
                nextRecord.setAlternateName(aesSwitch.getIPAddress());
                nextRecord.setMessage(ResourceSupportUtil.getString("location",
                    "sync.msg.existingElementInSwitch"));
                nextRecord.setShowServerAssignment(false);
            }
            else if (classType == AesTrackGroup.class)
            {
                nextRecord.setType(1);
                nextRecord.setMessage(ResourceSupportUtil.getString("location",
                    "sync.msg.newElementND"));
                nextRecord.setShowServerAssignment(false);                
            }
            else if (classType == WiredSwitch.class)
            {
                nextRecord.setType(3);
                nextRecord.setMessage(ResourceSupportUtil.getString("location",
                    "sync.msg.existingWiredSwitch"));
                nextRecord.setShowServerAssignment(false);
            }

            // Putting the record back is needed for newly created multi-records. For reused ones
            // it replaces the entry with itself.
            smrTable.put(nextKey, nextMR);
        }
    }

    /**
     * Fill a list with the keys from the ServiceDomains.
     *
     * @param serviceDomains - list of objects to get keys of
     * @return  - list of the key values for the given objects
     */
    public static List prepareServiceDomainKeyList(List serviceDomains)
    {
        if (serviceDomains == null)
        {
            return new ArrayList(0);
        }
        ArrayList domainKeyList = new ArrayList(serviceDomains.size());
        for (int ii = 0; ii < serviceDomains.size(); ii++)
        {
            ServiceDomain nextSD = (ServiceDomain) serviceDomains.get(ii);
            domainKeyList.add(nextSD.getDomainName());
        }
        return domainKeyList;
    }

    /**
     * Filter out outdoor areas. Places Outdoor areas in the outdoorAreaList.
     * All other items are returned.
     *
     * @param indoorAreas    - List to filter items from.
     * @param outdoorAreaList - receives the outdoor areas.
     * @return               - non-outdoor items;
     */
    public static List filterOutdoorAreas(List indoorAreas, List outdoorAreaList)
    {
        ArrayList filteredList = new ArrayList();
        if (indoorAreas == null || indoorAreas.isEmpty())
        {
            return filteredList;
        }
        for (int ii = 0; ii < indoorAreas.size(); ii++)
        {
            ServiceDomain serviceDomain = (ServiceDomain) indoorAreas.get(ii);
            int domainType = serviceDomain.getDomainType();
            // A domain type of 5 sends the area to outdoorAreaList, which must then be non-null.
            // Every other type is returned.
            if (domainType == 5)
            {
                outdoorAreaList.add(serviceDomain);
            }
            else
            {
                filteredList.add(serviceDomain);
            }
        }
        return filteredList;
    }

    /**
     * Filter out outdoor buildings, i.e. buildings with a single outdoor floor. Places them in the
     * outdoorBuildingHolder. All other items are returned as indoor buildings.
     *
     * @param buildingList            - List to filter items from.
     * @param outdoorBuildingHolder   - receives the outdoor buildings.
     * @return                        - non-outdoor AesBuilding items;
     */
    public static List filterAesOutdoorAreas(List buildingList, List outdoorBuildingHolder)
    {
        ArrayList indoorBuildings = new ArrayList();
        if (buildingList == null || buildingList.isEmpty())
        {
            return indoorBuildings;
        }
        for (int ii = 0; ii < buildingList.size(); ii++)
        {
            AesBuilding nextBuilding = (AesBuilding) buildingList.get(ii);
            List floorListT = nextBuilding.getFloorList();
            boolean isOutdoorBuilding = false;
            // A building counts as outdoor only when it has exactly one floor and that floor is
            // outdoor. No floors or several floors keep it indoor.
            if (floorListT != null && floorListT.size() == 1)
            {
                AesFloor aesFloor = (AesFloor) floorListT.get(0);
                if (aesFloor.getIsOutdoor())
                {
                    isOutdoorBuilding = true;
                    outdoorBuildingHolder.add(nextBuilding);
                }
            }
            if (!isOutdoorBuilding)
            {
                indoorBuildings.add(nextBuilding);
            }
        }
        return indoorBuildings;
    }

    /**
     * Construct a NMS Design Hierarchy from an AeS hierarchy path.
     *
     * Design > Building > Floor > Coverage Area
     */
    public static AesHierarchyHolder constructHierarchy(String nmsMarkerNameId) throws Exception
    {
        Marker marker = null;
        CoverageArea coverageArea = null;
        ServiceDomain floor = null;
        ServiceDomain building = null;
        ServiceDomain design = null;
        AesHierarchyHolder hierarchyHolder = new AesHierarchyHolder();
        try
        {
            // The key form decides the starting point. An external key beginning "ServiceDomain"
            // names the floor itself. One beginning "CoverageArea" names a coverage area whose
            // parent is the floor. Anything else is taken as a marker name whose parent is the
            // floor.
            if (nmsMarkerNameId.startsWith("ServiceDomain"))
            // floor
            {
                ServiceDomain containerName = (ServiceDomain) ConfigurationService.getInstance().
                                                    getObjectByExternalKey(nmsMarkerNameId);
                floor = containerName;
            }
            else if (nmsMarkerNameId.startsWith("CoverageArea"))
            // coverageArea
            {
                CoverageArea coverageAreaI = (CoverageArea) ConfigurationService.getInstance().
                                                    getObjectByExternalKey(nmsMarkerNameId);
                coverageArea = coverageAreaI;
                floor = (ServiceDomain) coverageAreaI.getParent();
            }
            else
            // markerId
            {
                QueryCriteria qCriteria = new QueryCriteria(Marker.class);
                qCriteria.setExpression(Exprs.eq("markerName", nmsMarkerNameId));
                marker = (Marker) ConfigurationService.getInstance().getObjectByKeyQuery(qCriteria);
                floor = (ServiceDomain) marker.getParent();
            }
            building = (ServiceDomain) floor.getParent();
            // When the floor's parent is missing or is the root domain, neither building nor
            // design is reported.
            if (building == null || building.getIsRootDomain())
            // standalone building
            {
                building = null;
            }
            else
            // campus
            {
                design = (ServiceDomain) building.getParent();
                // Likewise a building directly under the root domain reports no design and no
                // group name.
                if (design == null || design.getIsRootDomain())
                {
                    design = null;
                }
            }
            if (marker != null)
            {
                hierarchyHolder.setMarker(marker.getMarkerName());
            }
            if (coverageArea != null)
            {
                hierarchyHolder.setCoverageAreaName(coverageArea.getCoverageAreaName());
            }
            if (floor != null)
            {
                hierarchyHolder.setFloorName(floor.getDomainName());
            }
            if (building != null)
            {
                hierarchyHolder.setBuildingName(building.getDomainName());
            }
            if (design != null)
            {
                hierarchyHolder.setDesignName(design.getDomainName());
                // The group name is the design name plus "_Group", so "Campus1" gives
                // "Campus1_Group". removeGroupFromTrail and reverseTrail drop trail segments with
                // this suffix.
                hierarchyHolder.setGroupName(design.getDomainName() + STR_SEPARATOR + STR_GROUP);
            }
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "Unable to construct ContainerName" +
                    " for key . ", nmsMarkerNameId, e.getMessage());
            AesLogImpl.getInstance().throwing(e);
            // On any failure, including a key that finds no object, the key itself is stored as
            // the design name. The partly filled holder is returned instead of throwing.
            hierarchyHolder.setDesignName(nmsMarkerNameId);
        }
        return hierarchyHolder;
    }

    /**
     * Construct a Design Hierarchy from an AeS or ND hierarchy string path.
     *
     * Design > Building > Floor > CoverageArea
     *
     * @param aesMarkerHierarchy - the comma separated hierarchy path string.
     */
    public static AesHierarchyHolder constructHierarchyFromString(String aesMarkerHierarchy)
    {
        if (aesMarkerHierarchy == null || aesMarkerHierarchy.length() == 0)
        {
            return null;
        }
        String domainName = "";
        int commaCount = 0;
        AesHierarchyHolder hierarchyHolder = new AesHierarchyHolder();
        // Each comma-terminated segment fills design, building and floor in that order, and text
        // after the last comma fills the next level. For example "D,B,F,C" gives design D,
        // building B, floor F and coverage area C, and "D,B" gives design D and building B. A
        // string with no comma sets nothing, and a fourth comma discards the coverage area
        // segment.
        for (int ii = 0; ii < aesMarkerHierarchy.length(); ii++)
        {
            char letter = aesMarkerHierarchy.charAt(ii);
            if (letter == ',')
            {
                commaCount++;
                switch (commaCount)
                {
                case 1 :
                    // A first segment of "Root Area" (any case) or an empty one leaves the design
                    // name unset.
                    if (domainName.length() > 0 && !domainName.equalsIgnoreCase("Root Area"))
                    {
                        hierarchyHolder.setDesignName(domainName);
                    }
                    break;
                case 2 :
                    if (domainName.length() > 0)
                    {
                        hierarchyHolder.setBuildingName(domainName);
                    }
                    break;
                case 3 :
                    if (domainName.length() > 0)
                    {
                        hierarchyHolder.setFloorName(domainName);
                    }
                    break;
                default :
                    break;
                }
                domainName = "";
            }
            else
            {
                domainName += letter;
            }
        }
        if (commaCount == 1 && domainName.length() > 0)
        { // trailing building
            hierarchyHolder.setBuildingName(domainName);
        }
        if (commaCount == 2 && domainName.length() > 0)
        { // trailing floor
            hierarchyHolder.setFloorName(domainName);
        }
        if (commaCount == 3 && domainName.length() > 0)
        { // trailing coverage area
            hierarchyHolder.setCoverageAreaName(domainName);
        }
        return hierarchyHolder;
    }

    /**
     * Removes the designated Group from the hierarchy.
     *
     * @param fullPath
     * @return  - shortened path with group name removed.
     */
    public static String removeGroupFromTrail(String fullPath)
    {
        if (fullPath == null || fullPath.length() == 0)
        {
            return null;
        }
        String shortenedPath = "";
        String domainName = "";
        for (int ii = 0; ii < fullPath.length(); ii++)
        {
            char letter = fullPath.charAt(ii);
            if (letter == ',')
            {
                // Segments ending in "_Group" are dropped and the rest are rejoined with commas.
                // For example "A,D_Group,B," becomes "A,B".
                if (!domainName.endsWith(STR_SEPARATOR + STR_GROUP))
                {
                    shortenedPath += domainName + ',';
                }
                domainName = "";
            }
            else
            {
                domainName += letter;
            }
        }
        if (shortenedPath.endsWith(","))
        {
            shortenedPath = shortenedPath.substring(0, shortenedPath.length() - 1);
        }
        return shortenedPath;
    }

    /**
     *  Reverses the trail path to the UI display preference.
     *
     * @param trailPath   - NMS triaiLPath as comma separated string.
     * @return            - NMS trailPath reversed order separated by '>'.
     */
    public static String reverseTrail(String trailPath)
    {
        if (trailPath == null || trailPath.length() == 0)
        {
            return null;
        }
        String reverseTrail = "";
        String domainName = "";
        int commaCount = 0;
        for (int ii = 0; ii < trailPath.length(); ii++)
        {
            char letter = trailPath.charAt(ii);
            if (letter == ',')
            {
                commaCount++;
                if (!domainName.endsWith(STR_SEPARATOR + STR_GROUP))
                {
                    // Each kept segment is put in front of the ones before it, so the display
                    // order runs from the last segment to the first. "_Group" segments are skipped
                    // as in removeGroupFromTrail.
                    reverseTrail = domainName + " > " + reverseTrail;
                }
                domainName = "";
            }
            else
            {
                domainName += letter;
            }
        }
        // Text after the final comma is used only when no comma-terminated segment was kept. This
        // covers a trail holding a single name and no comma.
        if (reverseTrail.length() == 0 && domainName.length() > 0)
        { // just one item
            reverseTrail = domainName;
        }
        reverseTrail = reverseTrail.trim();
        // The trim removes the trailing space of the last " > " so that its '>' can be cut off
        // here.
        if (reverseTrail.endsWith(">"))
        {
            reverseTrail = reverseTrail.substring(0, reverseTrail.length() - 1);
        }
        return reverseTrail;
    }

    /**
     * Parse and extract the objectId from the external key.
     *
     * @param externalKey   - the external key to extract the objectId.
     * @return              - the extraced objectId.
     */
    public static long extractObjectIdFromExternalKey(String externalKey)
    {
        long objectId = -1;
        if (externalKey == null || externalKey.length() == 0)
        {
            return objectId;
        }
        // The object id is everything after the first '!'. If there is no '!' or it is the first
        // character, -1 is returned. For example "Floor!42" yields 42. A non-numeric suffix makes
        // Long.parseLong throw NumberFormatException to the caller.
        int commaIndex = externalKey.indexOf("!");
        if (commaIndex > 0)
        {
            // the objectId follows the '!' separator
            return Long.parseLong(externalKey.substring(commaIndex + 1));
        }
        return objectId;
    }

    /**
     * Method used to determine existing Controller supports Image transfer.
     */
    public static boolean supportsImageTransfer(String version)
    {
        AesVersion aesVersion = new AesVersion(version);
        // A version equal to the threshold counts as supported.
        int comparisonValue = aesVersion.compareTo(new AesVersion("3.0.10.0"));
        return ( comparisonValue >= 0 );
    }


    public static boolean supportsPresence(String version)
    {
        AesVersion aesVersion = new AesVersion(version);
        return aesVersion.compareTo(new AesVersion("4.0.5.0")) >= 0;
    }

    public static boolean supportsWiredLocation(String version, int licTypeStat)
    {
        AesVersion aesVersion = new AesVersion(version);
        return aesVersion.compareTo(new AesVersion(HEITZ)) >= 0 && licTypeStat != 0;
    }

    
    /**
     * Determine if the version of MSE supports AesUId values.
     */
    public static boolean supportsAesUId(String aesVersionValue)
    {
        AesVersion aesVersion = new AesVersion(aesVersionValue);
        int comparisonValue = aesVersion.compareTo(new AesVersion("4.0.15.0"));
        return ( comparisonValue >= 0 );
    }

    public static boolean supportsLicensing(String aesVersionValue, int licTypeStat)
    {
        AesVersion aesVersion = new AesVersion(aesVersionValue);
        return aesVersion.compareTo(new AesVersion(HEITZ)) >= 0 && licTypeStat != 0;
    }

    /**
     * Compute a new aesUId for the given type: the peer server address in the upper 32 bits and
     * one more than the largest key issued for that address in the lower 32 bits.
     */
    public static long getNewAesUId(Class classType)
    {
        // For example, with a peer address value of 0x0A000001 and a largest lower key of 7, the
        // result is 0x0A00000100000008.
        long maxUId = 0;
        QueryCriteria qCriteria = new QueryCriteria(classType);
        List moList = null;
        long maxKey = 0;
        long ipAddress = IPAddr.getHost(LocalHostUtils.getInstance().getPeerServerAddress());
        try
        {
            moList = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);
            // An empty or missing list skips the computation, so the method returns 0 rather than
            // an id in the peer's range. An InternalException from the query does the same.
            if (moList != null && !moList.isEmpty())
            {
                long key;
                long calibrationModelID;
                for (Iterator iterator = moList.iterator(); iterator.hasNext();)
                {
                    ManagedObject mo = (ManagedObject) iterator.next();
                    key=0;
                    calibrationModelID = 0;
                    // Any class other than CalibrationModel is cast to ServiceDomain, so classType
                    // must be one of these two. A ClassCastException is not caught by the
                    // InternalException handler.
                    if (classType.getSimpleName().equals("CalibrationModel"))
                    {
                        CalibrationModel calibrationModel = (CalibrationModel)mo;
                        key = calibrationModel.getAesUId();
                        calibrationModelID = mo.getObjectId();
                    }
                    else
                    {
                        ServiceDomain serviceDomain = (ServiceDomain)mo;
                        key = serviceDomain.getAesUId();
                    }
                    // Only keys whose upper 32 bits equal the peer server address count toward the
                    // maximum. Keys with a zero upper half are ignored.
                    long ip = (key >> 32) & 0xffffffffL;
                    if (ip != 0 && ip == ipAddress)
                    {
                        key = key & 0xffffffffL;
                        if (classType.getSimpleName().equals("CalibrationModel"))
                        {
                            // For calibration models the stored aesUId only decides whether the
                            // entry matches the peer address. The lower half compared against
                            // maxKey comes from the object id.
                            key = calibrationModelID & 0xffffffffL;
                        }
                        if (key > maxKey)
                            maxKey = key;
                    }
                }
                // The peer address goes in the upper 32 bits and maxKey plus one in the lower 32
                // bits. When no stored key carries this address, maxKey stays 0 and the lower half
                // becomes 1.
                maxUId = (ipAddress << 32) | ( maxKey+1 );
            }
        }
        catch (InternalException e)
        {
            // lookup failure leaves the default value
        }
        return maxUId;
    }
    
    public static Map<String, List> getServerNamesAndServicesFromAesList(ArrayList<AesEntry> aesDesignList){
        Map<String, List> serverNameToEnabledServices = new HashMap<String, List>();
        for(int i = 0; i < aesDesignList.size(); i++){
            String currentServerName = aesDesignList.get(i).getServerName();
            // A repeated server name is looked up again and replaces the earlier entry.
            serverNameToEnabledServices.put(currentServerName, getServiceNamesForServerEngine(currentServerName));
        }
        return serverNameToEnabledServices;
    }
    
    public static List<String> getServiceNamesForServerEngine(final String SERVER_NAME){
        ServerEngine se = LocationService.getInstance().getServerEngineByName(SERVER_NAME);
        List<MseService> enabledServices = MseServiceHelper.getEnabledServices(se);
        List<String> serviceNames = new ArrayList<String>();
        for (int index = 0; index < enabledServices.size(); index++) {
            int iterService = enabledServices.get(index).getServiceType();
            String serviceName = getServiceIndicator(iterService);
            serviceNames.add(serviceName);
        }
        return serviceNames;
    }
    
    public static String getServiceIndicator(int serviceType) {
        switch (serviceType) {
            case 0:
                return ResourceSupportUtil.getString("mse", "common.service.locationIndicator");
            case 1:
                return ResourceSupportUtil.getString("mse", "common.service.wipsIndicator");
            case 2:
                return ResourceSupportUtil.getString("mse", "common.service.smcIndicator");
            default:
                // Unknown service types map to an empty string, which is still added to the name
                // list.
                return "";
        }
    }
    
    public static List getAssignedControllers(String serverName) {
        List assignedControllers = new ArrayList();
        // Entries are looked up by the short class name as produced by getShortClassName, here
        // "AesSwitch".
        List assocEntries = MapperService.getInstance().getAesEntriesByServerAndClassName(serverName,
            LocationUtils.getShortClassName(AesSwitch.class));
        if (assocEntries != null) {
            for (int index = 0; index < assocEntries.size(); index++) {
                long mid = ((AesEntry) assocEntries.get(index)).getMid();
                MappedObject mapObject = MapperService.getInstance().getMappedObjectByMID(mid);
                // Entries with no mapped object are skipped, and a switch that cannot be loaded is
                // logged and skipped. The result can therefore hold fewer switches than there are
                // entries.
                if (mapObject != null) {
                    try {
                        Switch wc = ConfigurationService.getInstance().getObjectById(Switch.class, mapObject.getNmsOid());
                        assignedControllers.add(wc);
                    }
                    catch (Exception e) {
                        AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, 
                            "Could not find any switch with NMS ID:"+mapObject.getNmsOid());
                    }
                }
            }
        }
        return assignedControllers;
    }
    
    public static String getProductTypeString(int productType) {
        String productTypeString;
        // Any product type other than 0 yields the MSE string.
        if (productType == 0) {
            productTypeString = ResourceSupportUtil.getString("mse", "common.lbs");
        }
        else {
            productTypeString = ResourceSupportUtil.getString("mse", "common.mse");            
        }
        return productTypeString;
    }
}
