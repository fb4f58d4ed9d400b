package com.cisco.server.util;

/**
 * Simple class to contain interface data for a given LWAPP client (MAC) on a switch.
 * 
 */
public class LradIfEntry 
{
    /**
     * This is a plain mutable holder with no locking. LradIfCache hands out the stored object
     * itself, so setter calls on a returned entry change the cache, outside the cache's lock.
     */
    private String deviceIpAddress;
    private String macAddress;
    /**
     * Counters are stored as given. Setters overwrite rather than add, and no sign or range is
     * checked.
     */
    private int txFragmentCount = 0;
    private int rxFragmentCount = 0;
    private int fcsErrorCount = 0;
    private int ackFailureCount = 0;
    private int wepUndecryptableCount = 0;
    private int rxMulticastFrameCount = 0;
    private int txMulticastFrameCount = 0;
    private int failedCount = 0;
    private int retryCount = 0;
    private int multipleRetryCount = 0;
    private int frameDuplicateCount = 0;
    private int txFrameCount = 0;
    private int rtsSuccessCount = 0;
    private int rtsFailureCount = 0;
    /**
     * With the no-argument constructor both times stay 0. cleanupCache would then drop the entry
     * on its first run, since 0 is older than any cutoff.
     */
    private long eventTime;
    private long lastAccess;
        
    /**
     * Default constructor.
     */
    public LradIfEntry() {}
    
    /**
     * Create an object with the given data.
     */
    public LradIfEntry(String deviceIpAddress, String macAddress,
                   int txFragmentCount, int rxFragmentCount, int fcsErrorCount, int rxMulticastFrameCount,
                   int txMulticastFrameCount, int failedCount, int retryCount, int multipleRetryCount,
                   int frameDuplicateCount, int txFrameCount, int rtsSuccessCount, int rtsFailureCount, 
                   int ackFailureCount, int wepUndecryptableCount, long eventTime)
    {
        // Argument order differs from field order: ackFailureCount and wepUndecryptableCount come
        // last, after rtsFailureCount. All of them are int, so swapped arguments compile without
        // complaint.
        this.deviceIpAddress = deviceIpAddress; 
        this.macAddress = macAddress;
        this.txFragmentCount = txFragmentCount;
        this.rxFragmentCount = rxFragmentCount;
        this.fcsErrorCount = fcsErrorCount;
        this.rxMulticastFrameCount = rxMulticastFrameCount;
        this.txMulticastFrameCount = txMulticastFrameCount;
        this.failedCount = failedCount;
        this.retryCount = retryCount;
        this.multipleRetryCount = multipleRetryCount;
        this.frameDuplicateCount = frameDuplicateCount;
        this.txFrameCount = txFrameCount;
        this.rtsSuccessCount = rtsSuccessCount;
        this.rtsFailureCount = rtsFailureCount;
        this.ackFailureCount = ackFailureCount;
        this.wepUndecryptableCount = wepUndecryptableCount;
        this.eventTime = eventTime;
        // lastAccess is always the construction time here, since there is no parameter for it.
        this.lastAccess = System.currentTimeMillis();
    }
    
    /**
     * @return a String
     */
    public String getMacAddress()
    {
        return macAddress;
    }
    
    /**
     * @param a String
     */
    public void setMacAddress(String macAddress)
    {
        // deviceIpAddress and macAddress are the keys LradIfCache files this entry under. Changing
        // them on a cached entry does not move it in the maps.
        this.macAddress = macAddress;
    }
    
    /**
     * @return an int
     */
    public int getTxFragmentCount() 
    {
        return txFragmentCount;
    }
    
    /**
     * @param an int
     */
    public void setTxFragmentCount(int txFragmentCount)
    {
        this.txFragmentCount = txFragmentCount;
    }
    
    /**
     * @return an int
     */
    public int getRxFragmentCount()
    {
        return rxFragmentCount;
    }

    /**
     * @param an int
     */
    public void setRxFragmentCount(int rxFragmentCount)
    {
        this.rxFragmentCount = rxFragmentCount;
    }

    /**
     * @return an int
     */
    public int getFcsErrorCount()
    {
        return fcsErrorCount;
    }

    /**
     * @param an int
     */
    public void setFcsErrorCount(int fcsErrorCount)
    {
        this.fcsErrorCount = fcsErrorCount;
    }

    /**
     * @return an int
     */
    public int getRxMulticastFrameCount()
    {
        return rxMulticastFrameCount;
    }

    /**
     * @param an int
     */
    public void setRxMulticastFrameCount(int rxMulticastFrameCount)
    {
        this.rxMulticastFrameCount = rxMulticastFrameCount;
    }

    /**
     * @return an int
     */
    public int getTxMulticastFrameCount()
    {
        return txMulticastFrameCount;
    }

    /**
     * @param an int
     */
    public void setTxMulticastFrameCount(int txMulticastFrameCount)
    {
        this.txMulticastFrameCount = txMulticastFrameCount;
    }

    /**
     * @return an int
     */
    public int getFailedCount()
    {
        return failedCount;
    }

    /**
     * @param an int
     */
    public void setFailedCount(int failedCount)
    {
        this.failedCount = failedCount;
    }

    /**
     * @return an int
     */
    public int getRetryCount()
    {
        return retryCount;
    }

    /**
     * @param an int
     */
    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    /**
     * @return an int
     */
    public int getMultipleRetryCount()
    {
        return multipleRetryCount;
    }

    /**
     * @param an int
     */
    public void setMultipleRetryCount(int multipleRetryCount)
    {
        this.multipleRetryCount = multipleRetryCount;
    }

    /**
     * @return an int
     */
    public int getFrameDuplicateCount()
    {
        return frameDuplicateCount;
    }

    /**
     * @param an int
     */    
    public void setFrameDuplicateCount(int frameDuplicateCount)
    {
        this.frameDuplicateCount = frameDuplicateCount;
    }

    /**
     * @return an int
     */
    public int getTxFrameCount()
    {
        return txFrameCount;
    }

    /**
     * @param an int
     */
    public void setTxFrameCount(int txFrameCount)
    {
        this.txFrameCount = txFrameCount;
    }

    /**
     * @return an int
     */
    public int getRtsSuccessCount()
    {
        return rtsSuccessCount;
    }

    /**
     * @param an int
     */
    public void setRtsSuccessCount(int rtsSuccessCount)
    {
        this.rtsSuccessCount = rtsSuccessCount;
    }

    /**
     * @return an int
     */
    public int getRtsFailureCount()
    {
        return rtsFailureCount;
    }

    /**
     * @param an int
     */
    public void setRtsFailureCount(int rtsFailureCount)
    {
        this.rtsFailureCount = rtsFailureCount;
    }

    /**
     * @return an int
     */
    public int getAckFailureCount()
    {
        return ackFailureCount;
    }
    
    /**
     * @param an int
     */
    public void setAckFailureCount(int ackFailureCount)
    {
        this.ackFailureCount = ackFailureCount;
    }
    
    /**
     * @return an int
     */
    public int getWepUndecryptableCount()
    {
        return wepUndecryptableCount;
    }

    /**
     * @param an int
     */
    public void setWepUndecryptableCount(int wepUndecryptableCount)
    {
        this.wepUndecryptableCount = wepUndecryptableCount;
    }


    /**
     * @return a String
     */
    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }
    
    /**
     * @param a String
     */
    public void setDeviceIpAddress(String deviceIpAddress) {
        // As with setMacAddress, the cache key does not follow this change.
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * @return the lastAccess
     */
    public long getLastAccess() {
        return lastAccess;
    }

    /**
     * @param lastAccess the lastAccess to set
     */
    public void setLastAccess(long lastAccess) {
        // cleanupCache compares this value against now minus one day. cacheLradIf sets it on each
        // update of an existing entry.
        this.lastAccess = lastAccess;
    }

    /**
     * @return the eventTime
     */
    public long getEventTime() {
        return eventTime;
    }

    /**
     * @param eventTime the eventTime to set
     */
    public void setEventTime(long eventTime) {
        // eventTime is carried as given; nothing in the cache compares it.
        this.eventTime = eventTime;
    }
}
