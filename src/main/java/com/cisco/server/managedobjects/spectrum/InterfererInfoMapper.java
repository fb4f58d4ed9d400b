/*
 * Turns one interferer location record into an InterfererInfo report. The constructor stores the
 * engine, the location record and a service domain. Each getter reads from loc.getInterfererInfo()
 * on every call. createInterfererInfo calls those getters in turn and adds the engine's IP
 * address. The engine and loc are dereferenced without checks, so both must be non-null before
 * createInterfererInfo runs. Only serviceDomain is allowed to be null.
 */
package com.cisco.server.managedobjects.spectrum;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.location.interferer.AesAPInterferer;
import com.lorrono.datamodel.location.interferer.AesInterferer;
import com.lorrono.datamodel.location.interferer.AesInterfererLocation;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.InterfererInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class holds members related to mapping AesInterferer fields in AesInterfererLocation
 * to an InterfererInfo object.
 *
 */
public class InterfererInfoMapper
{
    private ServerEngine engine = null;
    private AesInterfererLocation loc = null;
    private ServiceDomain serviceDomain = null;
    
    /**
     * Prepended to the error message that getClusterCenterApMacAddress logs through interferer().
     */
    private static final String prefix = "Tesla: ";

    public InterfererInfoMapper(ServerEngine engine,
                                AesInterfererLocation loc,
                                ServiceDomain serviceDomain)
    {
        this.engine = engine;
        this.loc = loc;
        this.serviceDomain = serviceDomain;
    }

    public String getMacAddress()
    {
        return loc.getInterfererInfo().getMacAddress();
    }

    public int getDeviceType()
    {
        return loc.getInterfererInfo().getDeviceType().value();
    }

    public short getAffectedBands()
    {
        return loc.getInterfererInfo().getAffectedBands();
    }

    /**
     * Builds a localized label from the band bitmask. Bit value 1 contributes the enum.1 label and
     * bit value 2 the enum.2 label; with both set (val = 3) the result is the two labels joined by
     * ", ". If neither bit is set (for example val = 0 or 4), the enum.0 label is used.
     */
    public String getAffectedBandsString()
    {
        short val = loc.getInterfererInfo().getAffectedBands();
        String result = null;

        // Bit 1: 2.4 GHz band
        if ((val & 1) == 1)
        {
            result = ResourceSupportUtil.getString("managedobj",
                "interferingDeviceForm.affectedBand.enum.1");
        }
        
        // Bit 2: 5 GHz band
        if ((val & 2) == 2)
        {
            String temp = ResourceSupportUtil.getString("managedobj",
                "interferingDeviceForm.affectedBand.enum.2");

            // If bit 1 was clear, result is still null here, so the 5 GHz label stands alone
            // instead of being appended after a comma.
            result = (result == null) ? temp : (result + ", " + temp);
        }

        if (result == null)
        {
            result = ResourceSupportUtil.getString("managedobj",
                "interferingDeviceForm.affectedBand.enum.0");
        }

        return result;
    }

    /**
     * Returns null, not the "Unknown" text, when the set is null or empty, because
     * InterferingDevice.getAffectedChannelsString is reached only with a non-empty list. The
     * Shorts are widened to Integers in the set's iteration order. Ranges are collapsed only where
     * consecutive values sit next to each other in that order.
     */
    public String getAffectedChannels()
    {
        Set<Short> chList = loc.getInterfererInfo().getAffectedChannels();

        String affectedChannels = null;

        if (chList != null && chList.size() > 0)
        {
            List<Integer> ints = new ArrayList<Integer>();

            for (Short elem : chList)
            {
                ints.add(elem.intValue());
            }

            affectedChannels = InterferingDevice.getAffectedChannelsString(ints);
        }

        return affectedChannels;
    }

    public short getClusterCenterDutyCycle()
    {
        return loc.getInterfererInfo().getDutyCycle();
    }

    public short getClusterCenterSeverity()
    {
        return loc.getInterfererInfo().getSeverity();
    }

    /**
     * Returns the MAC of the reporting AP whose device key equals the interferer's own device key.
     * The first match ends the search.
     */
    public String getClusterCenterApMacAddress()
    {
        String clusterCenterApMac = null;
        AesInterferer interferer = loc.getInterfererInfo();
        List<AesAPInterferer> reportingApList = interferer.getAPInterfererList();

        if (reportingApList != null && reportingApList.size() > 0)
        {
            for (AesAPInterferer ai : reportingApList)
            {
                if (interferer.getDeviceKey().equals(ai.getDeviceKey()))
                {
                    return ai.getDeviceKey().getApMacAddress();
                }
            }

            // The list was non-empty but no entry matched, so the localized unknown label is
            // returned without logging.
            clusterCenterApMac = ResourceSupportUtil.getString("managedobj",
                                                               "generic.unknown");
        }
        else
        {
            //An interferer should always have a cluster center AP.  If we come
            //here and the interferer is active, then log an error.
            
            if (loc.getNetworkStatus() == 2)
            {
                // An error is logged only when the network status equals 2. For any status the
                // unknown label is still returned below.
                AesLogImpl.getInstance().error(
                    AesLog.LOG_MONITOR,
                    prefix + interferer() +
                "AesInterferer.getAPInterfererList() " +
                        "returned null/empty list while interferer status is Active.");
            }
            clusterCenterApMac = ResourceSupportUtil.getString("managedobj",
                                                               "generic.unknown");
        }

        return clusterCenterApMac;
    }

    public long getDetectedTime()
    {
        return loc.getInterfererInfo().getFirstDetectedTime();
    }

    public long getLastUpdatedTime()
    {
        return loc.getInterfererInfo().getLastReportedTime();
    }

    public long getServiceDomainId()
    {
        if (serviceDomain == null)
        {
            // -1 marks "no service domain" in the report, since no real object id is available.
            return -1;
        }
        return serviceDomain.getObjectId();
    }

    public InterfererInfo createInterfererInfo()
    {
        InterfererInfo result = new InterfererInfo();

        result.setMacAddress(getMacAddress());
        // The engine IP is the one value that does not come from loc, which is why the engine is
        // kept at all.
        result.setMseIPAddress(engine.getIpAddress());
        result.setDeviceType(getDeviceType());
        result.setDutyCycle(getClusterCenterDutyCycle());
        result.setSeverity(getClusterCenterSeverity());
        result.setAffectedChannels(getAffectedChannels());
        result.setAffectedBands(getAffectedBands());
        result.setDetectedTimestamp(getDetectedTime());
        result.setLastUpdatedTimestamp(getLastUpdatedTime());
        result.setClusterCenterApMacAddress(getClusterCenterApMacAddress());
        result.setServiceDomainId(getServiceDomainId());

        return result;
    }

    /**
     * Formats the interferer MAC for log text, e.g. "Interferer 'aa:bb', ".
     */
    private String interferer()
    {
        return "Interferer '" + getMacAddress() + "', ";
    }
    
}
