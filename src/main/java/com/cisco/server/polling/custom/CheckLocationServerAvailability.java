/*
 * Decides, for one polled device, whether Location Server polling is available. invoke accepts
 * only a Switch device object whose product version compares below 4.1.115.0. It maps the switch's
 * object id to its AES entries through MapperService, takes the server name from the first entry
 * and fetches that server's AesClient. With no poll specifiers, having a client is enough;
 * otherwise the server's polling parameters are read, each specifier selects one enable flag, and
 * checking stops at the first disabled one. Any missing link in this chain, or an exception from
 * the client calls, gives FALSE.
 */
package com.cisco.server.polling.custom;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.ops.AesPollingParams;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.MapperService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.polling.driver.BooleanJavaCallIf;
import com.cisco.server.polling.driver.DeviceIf;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Check a number of Location Server specific polling parameters
 * to determine if Location Server is available.
 */
public class CheckLocationServerAvailability implements BooleanJavaCallIf 
{
    /**
     * Specifier names are matched case-insensitively in invoke, and each selects one flag of
     * AesPollingParams.
     */
    private static final String POLLING_PARAM_STATION = "Station";
    private static final String POLLING_PARAM_STATS   = "Stats";
    private static final String POLLING_PARAM_ROGUE   = "Rogue";
    private static final String POLLING_PARAM_AP      = "Ap";
    private static final String POLLING_PARAM_SYS     = "Sys";
    private static final String POLLING_PARAM_TAG     = "Tag";
    private static final String POLLING_PARAM_ADHOC   = "Adhoc";
    
    public Boolean invoke(
        DeviceIf device,
        List pollSpecifiers)
    {
        // Shared failure value, returned from every early exit and after a caught exception.
        Boolean result = Boolean.FALSE;
        
        if ((device.getDeviceObject() == null) ||
            !(device.getDeviceObject() instanceof Switch)) {
            return result;
        }
        
        Switch wlc = (Switch)device.getDeviceObject();
        
        AesVersion wlcVersion = new AesVersion(wlc.getProductVersion());
        
        if (wlcVersion.compareTo(new AesVersion("4.1.115.0")) >= 0) {
            return result;
        }
        
        Collection aesEntries = 
            MapperService.getInstance().getAesEntriesFromNMSKey(((Switch)device.getDeviceObject()).getObjectId());

        if (aesEntries == null || aesEntries.size() == 0) {
            return result;
        }
        
        // Only the first entry is used; any further entries mapped to the same switch are ignored.
        Iterator iter = aesEntries.iterator();
        AesEntry aesEntry = (AesEntry)iter.next();
        
        if (aesEntry == null) {
            return result;
        }
        
        String serverName = aesEntry.getServerName();
        
        if (serverName == null) {
            return result;
        }
          
        try {
            AesClient aesClient =
                AesClientHelper.getInstance().getAesClientByServerName(serverName);
        
            if (aesClient == null) {
                return result;
            }
            
            // This check comes after the client lookup, so an empty or null specifier list still
            // needs a resolvable AesClient to give TRUE.
            if ((pollSpecifiers == null) || (pollSpecifiers.size() == 0)) {
                return Boolean.TRUE;
            }
            
            AesPollingParams pollingParams = aesClient.getClientAdminImpl().getPollingParams();
        
            if (pollingParams == null) {
                return result;
            }
            
            boolean available = false;
            
            // Each recognised specifier overwrites available with its flag, and a null or
            // unrecognised name leaves the previous value. So ["Stats","Rogue"] gives TRUE only if
            // both flags are set, and an unrecognised name at the head of the list gives FALSE.
            for (int i=0; i<pollSpecifiers.size(); i++) {
                
                String pollSpecifier = (String)pollSpecifiers.get(i);
               
                if (pollSpecifier == null) {
                    continue;
                }
                
                if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_STATION)) {
                    available = pollingParams.getStationPollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_STATS)) {
                    available = pollingParams.getStatsPollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_ROGUE)) {
                    available = pollingParams.getRoguePollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_AP)) {
                    available = pollingParams.getAPPollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_SYS)) {
                    available = pollingParams.getSysPollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_TAG)) {
                    available = pollingParams.getTagPollEnabled();
                } else if (pollSpecifier.equalsIgnoreCase(POLLING_PARAM_ADHOC)) {
                    available = pollingParams.getExcludeAdHocPollEnabled();
                }

                if (!available) {
                    // break on the first failure
                    break;
                }
            }
          
            return new Boolean(available);
        } catch (Exception e) {
            // Exceptions from the client lookup or the polling-parameter calls are logged and fall
            // through to FALSE rather than propagating.
            AesLogImpl.getInstance().throwing(e);
        }
        
        return result;
    }
}
