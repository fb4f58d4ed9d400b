package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class to cache Lrad interface MIB data per switch and client MAC address.
 * 
 */
public class LradIfCache {

    /**
     * Number of milliseconds in a day.
     */
    private final static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * We create this singleton to hold all our records. 
     */
    private static LradIfCache instance = null;
    /**
     * We use this to synchronize creation of cache.
     */
    private static Object createMonitor = new Object();    
    
    /**
     * Hashmap containing the LRAD interface data.
     */
    private Map switchTable = new HashMap();
    /**
     * We make this private so it can only get instantiated from within this class.
     */
    private LradIfCache(){}
    
    /**
     * Get instance for the LradIfCache.
     * 
     */
    public static LradIfCache getInstance()
    {
        // Creation is guarded by createMonitor, so only one instance is ever made. The instance
        // methods lock on that instance, which is a separate lock.
        synchronized(createMonitor)
        {
            if (null == LradIfCache.instance)
            {
                LradIfCache.instance = new LradIfCache();
            }
        }
        return LradIfCache.instance;
    }
    
    /**
     * Clear the cache.
     *
     */
    public synchronized void clearCache()
    {
        switchTable.clear();
    }
    

    /**
     * This stores an empty map for an unseen device, so even lookups add an entry; cleanupCache
     * drops it once empty. It has no lock of its own and is called only from synchronized methods.
     */
    private Map getLradIfMapForSwitch(String deviceIpAddress)
    {
        Map lradIfMap = (Map) switchTable.get(deviceIpAddress);
        if (null == lradIfMap)
        {
            lradIfMap = new HashMap();
            switchTable.put(deviceIpAddress, lradIfMap);
        }
        return lradIfMap;
    }
    
    /**
     * Cache in memory the interface reading for the device with the given address.  
     *
     */
    public synchronized void cacheLradIf(String deviceIpAddress, String macAddress,
            int txFragmentCount, int rxFragmentCount, int fcsErrorCount, int rxMulticastFrameCount,
            int txMulticastFrameCount, int failedCount, int retryCount, int multipleRetryCount,
            int frameDuplicateCount, int txFrameCount, int rtsSuccessCount, int rtsFailureCount, 
            int ackFailureCount, int wepUndecryptableCount, long eventTime, long lastAccess) 
    {
        LradIfEntry lradIf = getLradIf(deviceIpAddress, macAddress);
        if (null == lradIf)
        {
            // A new entry stamps lastAccess with the current time. The lastAccess argument is
            // applied only to an existing entry.
            lradIf = new LradIfEntry(deviceIpAddress, macAddress,
                    txFragmentCount, rxFragmentCount, fcsErrorCount, rxMulticastFrameCount,
                    txMulticastFrameCount, failedCount, retryCount, multipleRetryCount,
                    frameDuplicateCount, txFrameCount, rtsSuccessCount, rtsFailureCount, 
                    ackFailureCount, wepUndecryptableCount, eventTime);
        }
        else {
            lradIf.setTxFragmentCount(txFragmentCount);
            lradIf.setRxFragmentCount(rxFragmentCount);
            lradIf.setFcsErrorCount(fcsErrorCount);
            lradIf.setRxMulticastFrameCount(rxMulticastFrameCount);
            lradIf.setTxMulticastFrameCount(txMulticastFrameCount);
            lradIf.setFailedCount(failedCount);
            lradIf.setRetryCount(retryCount);
            lradIf.setMultipleRetryCount(multipleRetryCount);
            lradIf.setFrameDuplicateCount(frameDuplicateCount);
            lradIf.setTxFrameCount(txFrameCount);
            lradIf.setRtsSuccessCount(rtsSuccessCount);
            lradIf.setRtsFailureCount(rtsFailureCount);
            lradIf.setAckFailureCount(ackFailureCount);
            lradIf.setWepUndecryptableCount(wepUndecryptableCount);
            lradIf.setEventTime(eventTime);
            lradIf.setLastAccess(lastAccess);
        }
        // This is needed for a new entry. For an existing one it stores the same object again.
        getLradIfMapForSwitch(deviceIpAddress).put(macAddress, lradIf);
    }


    public synchronized Collection getLradIfsForSwitch(String deviceIpAddress){
        // Returns a copy, so callers can iterate after the lock is released. The entries in it are
        // the cached objects themselves.
        return new ArrayList(getLradIfMapForSwitch(deviceIpAddress).values());
    }
    
    public synchronized LradIfEntry getLradIf(String deviceIpAddress, String macAddress)
    {
        return (LradIfEntry) getLradIfMapForSwitch(deviceIpAddress).get(macAddress);
    }
    
    /**
     * Method for doing a cleanup of the cache.  We do this to remove all entries that
     * have not been accessed for a long time.  We classify long time as one day,
     * a hard coded limit.
     *
     */
    public synchronized void cleanupCache()
    {
        int entriesRemoved = 0;
        int entriesOverall = 0;
        // Entries whose lastAccess is more than 86,400,000 ms older than now are dropped.
        long accessLimit = System.currentTimeMillis() - ONE_DAY_MILLIS; 
        Iterator deviceIt = this.switchTable.values().iterator();
        while(deviceIt.hasNext())
        {
            Map deviceMap = (Map) deviceIt.next();
            Iterator entryIt = deviceMap.values().iterator();
            while(entryIt.hasNext())
            {
                LradIfEntry entry = (LradIfEntry) entryIt.next();
                if (entry.getLastAccess() < accessLimit)
                {
                    // Removal goes through the iterators. Removing through the maps while
                    // iterating would throw ConcurrentModificationException.
                    entryIt.remove();
                    ++entriesRemoved;
                }
                // Every entry is counted, removed or not, so the log shows removed out of total.
                ++entriesOverall;
            }
            if (deviceMap.isEmpty())
            {
                deviceIt.remove();
            }
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleaning up LradIfCache, " + entriesRemoved + "/" + entriesOverall + " entries removed.");
    }
}
