package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class to lookup objects for traps processing
 */
public class TrapsHelper
{
    /**
     * Getter of the Singleton
     * 
     * @return TrapsHelper
     */
    public static TrapsHelper getInstance()
    {
        // The helper is created on the first call and kept in the static field, so every later
        // call returns that same object.
        if (instance == null)
            instance = new TrapsHelper();

        return instance;
    }

    /**
     * Private constructor to avoid instantiation
     * 
     */
    private TrapsHelper()
    {
    }

    /**
     * Utility method to get the Inet Address that sent the trap
     */
    public String getDeviceIpFromTrapInfo( ReceivedPDUInfo trapInfo,
            TransactionQueryCache cache ) throws TransactionException
    {
        // The result is the sender's address as literal text, the same form that the
        // deviceIpAddress lookups below match against.
        return trapInfo.getAddress().getAddress().getHostAddress();
    }

    /**
     * Utility method to get the switch object from the switch IP address.
     */
    public Switch getSwitchByIpAddress( String deviceIpAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        // Map keys are property names of the persisted class. getOneObjectByProperties matches on
        // all keys together.
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", deviceIpAddress );

        // The caller treats null as an unknown controller and drops the trap.
        return (Switch) cache.getOneObjectByProperties(
                "Switch", nameValuePairs );
    }

    /**
     * Utility method to get LocationServer object from IP Address. This
     * method should return a ServerEngine object based on the provided
     * ipAddress.
     * 
     * @param ipAddress
     * @return ServerEngine
     */
    public ServerEngine getLocationByIpAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "ipAddress", ipAddress );

        return (ServerEngine) cache.getOneObjectByProperties(
                "ServerEngine", nameValuePairs );
    }

    /**
     * Utility method to get the mac addresses of the lrads associated with the
     * IP Address passed
     * 
     * @param ipAddress
     */
    public Collection<Object> getLradLockNamesFromSwitchIP( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        // Only the macAddress property of each matching Lrad is fetched, not whole objects. These
        // MAC strings are what this method hands back as lock names.
        QueryCriteria qc = new QueryCriteria(
                MetadataUtil.getClassForName( "Lrad" ) );
        qc.setExpression( Exprs.eq( "deviceIpAddress", ipAddress ) );
        qc.setResultType( Results.property( "macAddress" ) );

        return cache.getTransaction().getPropertiesByQuery( qc );
    }

    /**
     * Utility method to get the Lrads associated with the IP Address passed
     * 
     * @param ipAddress
     */
    public List getLradsFromSwitchIP( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        // Every Lrad whose deviceIpAddress matches is returned, not just the first.
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return cache.getObjectsByProperties( "Lrad", nameValuePairs );
    }

    /**
     * Utility method to get the LradIfs associated with the IP Address passed
     * 
     * @param ipAddress
     */
    public List getLradIfsFromSwitchIP( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return cache.getObjectsByProperties( "LradIf", nameValuePairs );
    }

    /**
     * Gets a list of LradIf objects from the switch IP address and if the type
     * of the interface equals the ifType passed.
     */
    public List getLradIfsFromSwitchIPAndType( String ipAddress, int ifType,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );
        // ifType is boxed because the map holds objects. A row must match both the address and the
        // type.
        nameValuePairs.put( "ifType", new Integer( ifType ) );

        return cache.getObjectsByProperties( "LradIf", nameValuePairs );
    }

    /**
     * Gets a LradIf object from the access point's mac address and the slotId
     */
    public LradIf getLradIfByMacAddressAndSlotId( String macAddress, int slotId,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "macAddress", macAddress );
        // slotId is boxed. The pair of MAC and slot picks out one interface.
        nameValuePairs.put( "slotId", new Integer( slotId ) );

        return (LradIf) cache.getOneObjectByProperties( "LradIf",
                nameValuePairs );
    }

    /**
     * Utility method to get a Lrad object from the mac address passed.
     */
    public Lrad getLradByMacAddress( String macAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        // A null MAC yields null without querying the cache.
        if (macAddress == null)
            return null;

        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "macAddress", macAddress );

        return (Lrad) cache.getOneObjectByProperties( "Lrad", nameValuePairs );
    }

    /**
     * Utility method to get a Lrad object from the access point name and
     * ip address passed.
     */
    public Lrad getLradByNameAndSwitchIP( String lradName, String switchIP,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        // Both the AP name and the controller address must match the same Lrad.
        nameValuePairs.put( "lradName", lradName );
        nameValuePairs.put( "deviceIpAddress", switchIP );

        return (Lrad) cache.getOneObjectByProperties( "Lrad", nameValuePairs );
    }

    /**
     * Utility method to get the Dot11Config object from the IP Address passed
     */
    public Dot11Config getDot11ConfigByIpAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return (Dot11Config) cache.getOneObjectByProperties(
                "Dot11Config", nameValuePairs );
    }

    /**
     * Utility method to get the Dot11aConfig object from the IP Address passed
     */
    public Dot11aConfig getDot11aConfigByIpAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return (Dot11aConfig) cache.getOneObjectByProperties(
                "Dot11aConfig", nameValuePairs );
    }

    /**
     * Utility method to get the Dot11bConfig object from the IP Address passed
     */
    public Dot11bConfig getDot11bConfigByIpAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return (Dot11bConfig) cache.getOneObjectByProperties(
                "Dot11bConfig", nameValuePairs );
    }

    /**
     * Utility method to remove a GuestUser config object from the controller
     */
    public void removeUserFromDb( String ipAddress, String userName,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );
        nameValuePairs.put( "guestUserName", userName );
        // This deletes every GuestUser row matching both the controller address and the user name.
        cache.deleteObjectsByProperties( "GuestUser", nameValuePairs );

        // The trace is written only if the delete threw nothing. It does not depend on how many
        // rows were removed.
        AesLogImpl.getInstance().trace4(
                AesLog.LOG_FAULTS,
                "Successfully deleted Guest config object ", userName,
                " from controller ", ipAddress );
    }

    /**
     * Gets a Port from the switch's IP Address and the port's ifIndex
     */
    public Port getPortByIpAddressAndIfIndex( String ipAddress, int ifIndex,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );
        // The ifIndex argument is matched against the Port's portNumber property.
        nameValuePairs.put( "portNumber", new Integer( ifIndex ) );

        return (Port) cache.getOneObjectByProperties( "Port", nameValuePairs );
    }

    /**
     * Looks up the single IosAp whose deviceIpAddress equals the given address.
     */
    public IosAp getIosApByIPAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return (IosAp) cache.getOneObjectByProperties( "IosAp", nameValuePairs );
    }

    /**
     * Looks up the single IosAp whose macAddress equals the given MAC.
     */
    public IosAp getIosApByMacAddress( String macAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "macAddress", macAddress );

        return (IosAp) cache.getOneObjectByProperties( "IosAp", nameValuePairs );
    }

    /**
     * Delete an IosAp object by its macAddress attribute
     */
    public void deleteIosApByMacAddress( String macAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "macAddress", macAddress );

        // Every IosAp with this macAddress is removed, not just one.
        cache.deleteObjectsByProperties( "IosAp", nameValuePairs );
    }

    /**
     * Looks up one IosRadio by device address and radio slot.
     */
    public IosRadio getIosRadioByIpAddressAndIfIndex( String ipAddress,
            int ifIndex, TransactionQueryCache cache )
            throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );
        // The ifIndex argument is matched against the radio's slotId property.
        nameValuePairs.put( "slotId", new Integer( ifIndex ) );

        return (IosRadio) cache.getOneObjectByProperties(
                "IosRadio", nameValuePairs );
    }

    /**
     * Returns all IosRadio objects recorded for the device address.
     */
    public List<IosRadio> getIosRadioByIpAddress( String ipAddress,
            TransactionQueryCache cache ) throws TransactionException
    {
        Map nameValuePairs = new HashMap();
        nameValuePairs.put( "deviceIpAddress", ipAddress );

        return cache.getObjectsByProperties( "IosRadio", nameValuePairs );
    }

    private static TrapsHelper instance = null;

    /**
     * This is a shared lock name. Users must refer to this constant so that they all name the same
     * lock.
     */
    public static final String AP_STATUS_UPDATE_LOCK = "apStatusUpdateLock";
}
