/*
 * Holds one device's Dot11a MAC and channel parameters as int and long fields on top of
 * DeviceObject, each with a getter and a setter that store the value as given. Every field has a
 * String constant spelling its name. Where a range or an enumeration applies, MIN/MAX or
 * DEFAULT/ENUM constants give the bounds, but nothing in this class checks values against them.
 * propagatePartitionMask hands the mask to the base class, sets it on this object and then saves
 * the object through ObjectManager.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract; getEntityClass gives Dot11aParams as the class of real instances.
 */
abstract public class Dot11aParamsCG extends DeviceObject {

    static final public String CLASSNAME = "Dot11aParams";
    
    /*
     *  Specifies the instance class.
     */
    @Override
    public Class<?> getEntityClass() {
        return Dot11aParams.class;
    }

    /**
     * Dot11 MAC Parameter: RTSThreshold, Range: 0-2347.
     */
    protected int dot11MacRTSThreshold = 0;
    public int getDot11MacRTSThreshold() {
        return dot11MacRTSThreshold;
    }
    /**
     * No bounds check here, so setDot11MacRTSThreshold(3000) keeps 3000; the limits exist only as
     * the MIN_/MAX_DOT11_MAC_RTSTHRESHOLD constants.
     */
    public void setDot11MacRTSThreshold(int _dot11MacRTSThreshold) {
        this.dot11MacRTSThreshold = _dot11MacRTSThreshold;
    }
    /**
     * Dot11 MAC Parameter: Short Retry Limit , Range: 1-255.
     */
    protected int dot11MacShortRetryLimit = 0;
    public int getDot11MacShortRetryLimit() {
        return dot11MacShortRetryLimit;
    }
    /**
     * Both retry limits start at 1 per their constants, so a caller validating input should reject
     * 0 even though 0 is the initial field value.
     */
    public void setDot11MacShortRetryLimit(int _dot11MacShortRetryLimit) {
        this.dot11MacShortRetryLimit = _dot11MacShortRetryLimit;
    }
    /**
     * Dot11 MAC Parameter: Long Retry Limit , Range: 1-255.
     */
    protected int dot11MacLongRetryLimit = 0;
    public int getDot11MacLongRetryLimit() {
        return dot11MacLongRetryLimit;
    }
    public void setDot11MacLongRetryLimit(int _dot11MacLongRetryLimit) {
        this.dot11MacLongRetryLimit = _dot11MacLongRetryLimit;
    }
    /**
     * Dot11 MAC Parameter: Fragmentation Threshold, Range: 256-2346.
     */
    protected int dot11MacFragmentationThreshold = 0;
    public int getDot11MacFragmentationThreshold() {
        return dot11MacFragmentationThreshold;
    }
    public void setDot11MacFragmentationThreshold(int _dot11MacFragmentationThreshold) {
        this.dot11MacFragmentationThreshold = _dot11MacFragmentationThreshold;
    }
    /**
     * Dot11 MAC Parameter: MaxTransmitMSDULifetime, Default: 0
     */
    protected long dot11MacMaxTransmitMSDULifetime = 0L;
    /**
     * The two lifetime fields are long, and unlike the ranged int fields they have no MIN/MAX
     * constants.
     */
    public long getDot11MacMaxTransmitMSDULifetime() {
        return dot11MacMaxTransmitMSDULifetime;
    }
    public void setDot11MacMaxTransmitMSDULifetime(long _dot11MacMaxTransmitMSDULifetime) {
        this.dot11MacMaxTransmitMSDULifetime = _dot11MacMaxTransmitMSDULifetime;
    }
    /**
     * Dot11 MAC Parameter: MaxReceiveLifetime, Default: 0
     */
    protected long dot11MacMaxReceiveLifetime = 0L;
    public long getDot11MacMaxReceiveLifetime() {
        return dot11MacMaxReceiveLifetime;
    }
    public void setDot11MacMaxReceiveLifetime(long _dot11MacMaxReceiveLifetime) {
        this.dot11MacMaxReceiveLifetime = _dot11MacMaxReceiveLifetime;
    }
    /**
     * Dot11 MAC Parameter: Medium Occupancy Limit, Range: 0-1000.
     */
    protected int dot11MediumOccupancyLimit = 0;
    public int getDot11MediumOccupancyLimit() {
        return dot11MediumOccupancyLimit;
    }
    public void setDot11MediumOccupancyLimit(int _dot11MediumOccupancyLimit) {
        this.dot11MediumOccupancyLimit = _dot11MediumOccupancyLimit;
    }
    /**
     * Dot11 MAC Parameter: CFP Period, Range: 0-255.
     */
    protected int dot11CFPPeriod = 0;
    public int getDot11CFPPeriod() {
        return dot11CFPPeriod;
    }
    public void setDot11CFPPeriod(int _dot11CFPPeriod) {
        this.dot11CFPPeriod = _dot11CFPPeriod;
    }
    /**
     * Dot11 MAC Parameter: CFP Max Duration, Range: 0-65535.
     */
    protected int dot11CFPMaxDuration = 0;
    public int getDot11CFPMaxDuration() {
        return dot11CFPMaxDuration;
    }
    public void setDot11CFPMaxDuration(int _dot11CFPMaxDuration) {
        this.dot11CFPMaxDuration = _dot11CFPMaxDuration;
    }
    /**
     * Dot11 MAC Parameter: CF Pollable, Enum values: 0-no,1-yes. Default: No
     */
    protected int dot11CFPollable = 0;
    public int getDot11CFPollable() {
        return dot11CFPollable;
    }
    /**
     * The field should hold ENUM_DOT11_CFPOLLABLE_NO (0) or ENUM_DOT11_CFPOLLABLE_YES (1), yet any
     * other int is stored unchecked.
     */
    public void setDot11CFPollable(int _dot11CFPollable) {
        this.dot11CFPollable = _dot11CFPollable;
    }
    /**
     * Dot11 MAC Parameter: CF Poll Request, Enum values: 0-no,1-yes. Default: No
     */
    protected int dot11CFPollRequest = 0;
    public int getDot11CFPollRequest() {
        return dot11CFPollRequest;
    }
    public void setDot11CFPollRequest(int _dot11CFPollRequest) {
        this.dot11CFPollRequest = _dot11CFPollRequest;
    }
    /**
     * Dot11 MAC Parameter: Dot11DTIMPeriod, Range: 1-255.
     */
    protected int dot11DTIMPeriod = 0;
    public int getDot11DTIMPeriod() {
        return dot11DTIMPeriod;
    }
    public void setDot11DTIMPeriod(int _dot11DTIMPeriod) {
        this.dot11DTIMPeriod = _dot11DTIMPeriod;
    }
    /**
     * TI Threshold, default: 0
     */
    protected int tiThreshold = 0;
    public int getTiThreshold() {
        return tiThreshold;
    }
    /**
     * The TI threshold has only its name constant: no range, default or enum values are declared
     * for it.
     */
    public void setTiThreshold(int _tiThreshold) {
        this.tiThreshold = _tiThreshold;
    }
    /**
     * Channel Agility , Enum values: 0-no,1-yes. Default: No
     */
    protected int channelAgilityEnabled = 0;
    public int getChannelAgilityEnabled() {
        return channelAgilityEnabled;
    }
    /**
     * Holds ENUM_CHANNEL_AGILITY_ENABLED_NO or _YES as an int, not a boolean.
     */
    public void setChannelAgilityEnabled(int _channelAgilityEnabled) {
        this.channelAgilityEnabled = _channelAgilityEnabled;
    }

    /**
     * Each name constant spells its field exactly, here "dot11MacRTSThreshold", so a renamed field
     * needs its constant renamed to stay in step.
     */
    public static final String DOT11_MAC_RTSTHRESHOLD = "dot11MacRTSThreshold";
    /**
     * The bounds are declared long while the field is int, so comparing them widens the field
     * value.
     */
    public static final long MIN_DOT11_MAC_RTSTHRESHOLD = 0;
    public static final long MAX_DOT11_MAC_RTSTHRESHOLD = 2347;





    public static final String DOT11_MAC_SHORT_RETRY_LIMIT = "dot11MacShortRetryLimit";
    public static final long MIN_DOT11_MAC_SHORT_RETRY_LIMIT = 1;
    public static final long MAX_DOT11_MAC_SHORT_RETRY_LIMIT = 255;




    
    public static final String DOT11_MAC_LONG_RETRY_LIMIT = "dot11MacLongRetryLimit";
    public static final long MIN_DOT11_MAC_LONG_RETRY_LIMIT = 1;
    public static final long MAX_DOT11_MAC_LONG_RETRY_LIMIT = 255;




    
    public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";
    /**
     * Read as inclusive bounds, 256 and 2346 both pass a MIN <= v <= MAX test, while 255 and 2347
     * fail.
     */
    public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256;
    public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;




    
    /**
     * Neither lifetime field has range constants, so any long value is left as set.
     */
    public static final String DOT11_MAC_MAX_TRANSMIT_MSDULIFETIME = "dot11MacMaxTransmitMSDULifetime";


    
    public static final String DOT11_MAC_MAX_RECEIVE_LIFETIME = "dot11MacMaxReceiveLifetime";


    
    public static final String DOT11_MEDIUM_OCCUPANCY_LIMIT = "dot11MediumOccupancyLimit";
    public static final long MIN_DOT11_MEDIUM_OCCUPANCY_LIMIT = 0;
    public static final long MAX_DOT11_MEDIUM_OCCUPANCY_LIMIT = 1000;




    
    public static final String DOT11_CFPPERIOD = "dot11CFPPeriod";
    public static final long MIN_DOT11_CFPPERIOD = 0;
    public static final long MAX_DOT11_CFPPERIOD = 255;




    
    public static final String DOT11_CFPMAX_DURATION = "dot11CFPMaxDuration";
    public static final long MIN_DOT11_CFPMAX_DURATION = 0;
    /**
     * The largest bound in this class, 65535, still fits easily in the int field.
     */
    public static final long MAX_DOT11_CFPMAX_DURATION = 65535;




    
    public static final String DOT11_CFPOLLABLE = "dot11CFPollable";
    /**
     * The default matches the field initializer of 0, which is ENUM_DOT11_CFPOLLABLE_NO.
     */
    public static final int DEFAULT_DOT11_CFPOLLABLE = 0;
    public static final int ENUM_DOT11_CFPOLLABLE_NO = 0;
    public static final int ENUM_DOT11_CFPOLLABLE_YES = 1;
    /**
     * _COUNT is the number of enum codes, so the valid values run from 0 to COUNT-1, here 0 and 1.
     */
    public static final int ENUM_DOT11_CFPOLLABLE__COUNT = 2;



    
    public static final String DOT11_CFPOLL_REQUEST = "dot11CFPollRequest";
    public static final int DEFAULT_DOT11_CFPOLL_REQUEST = 0;
    public static final int ENUM_DOT11_CFPOLL_REQUEST_NO = 0;
    public static final int ENUM_DOT11_CFPOLL_REQUEST_YES = 1;
    /**
     * The same 0/1 coding with a count of 2 applies to the poll-request flag.
     */
    public static final int ENUM_DOT11_CFPOLL_REQUEST__COUNT = 2;



    
    public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";
    public static final long MIN_DOT11_DTIMPERIOD = 1;
    /**
     * With MIN 1 and MAX 255, a DTIM period of 0 or 256 falls outside the declared range.
     */
    public static final long MAX_DOT11_DTIMPERIOD = 255;




    
    public static final String TI_THRESHOLD = "tiThreshold";


    
    public static final String CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";
    /**
     * The default 0 equals ENUM_CHANNEL_AGILITY_ENABLED_NO, matching the field initializer.
     */
    public static final int DEFAULT_CHANNEL_AGILITY_ENABLED = 0;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_NO = 0;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_YES = 1;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED__COUNT = 2;





    /**
     * Propagates PartitionMask value.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)throws InternalException, ObjectNotFoundException, ValidationException{
        // The base class gets the mask first, then this object, and the save comes last so the
        // stored row carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        {
        // The cast throws ClassCastException if saveObject returns another type; temp is scoped to
        // this block.
        Dot11aParamsCG temp = (Dot11aParamsCG)ObjectManager.getInstance().saveObject(this);
        }
    }
   
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
    	// The result is the fixed prefix "Dot11aParams " followed by the value of
    	// getDeviceIpAddress.
    	name.append("Dot11aParams ").append(getDeviceIpAddress());
    	return name.toString();
    }
}
