/*
 * Stores one device's Dot11b parameters as sixteen plain fields with getters and setters. It also
 * declares min/max bounds for eight of the fields and yes/no codes for five flag fields. Setters
 * store whatever they are given, and nothing in this class checks a value against the bounds or
 * the codes, so range checks belong to callers. Pushing a partition mask down runs the superclass
 * propagation, sets the mask here and saves the object through ObjectManager. The object name is
 * the class name followed by the device IP address.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11bParamsCG extends DeviceObject {
    public static final String CLASSNAME = "Dot11bParams";

    /**
     * Bounds for dot11MediumOccupancyLimit. They are declared long while the field is an int, and
     * no method here compares against them.
     */
    public static final long         MIN_DOT11_MEDIUM_OCCUPANCY_LIMIT = 0;
    public static final long         MAX_DOT11_MEDIUM_OCCUPANCY_LIMIT = 1000;

    /**
     * Bounds for dot11CFPPeriod; 255 is the largest unsigned 8-bit value.
     */
    public static final long         MIN_DOT11_CFPPERIOD = 0;
    public static final long         MAX_DOT11_CFPPERIOD = 255;

    /**
     * Bounds for dot11CFPMaxDuration; 65535 is the largest unsigned 16-bit value, which still fits
     * in the int field.
     */
    public static final long         MIN_DOT11_CFPMAX_DURATION = 0;
    public static final long         MAX_DOT11_CFPMAX_DURATION = 65535;

    /**
     * Yes/no coding for dot11CFPollable. NO is 0, YES is 1 and the default equals NO. __COUNT is
     * the number of codes, so valid codes run from 0 to __COUNT - 1, which here is 0 to 1.
     */
    public static final int DEFAULT_DOT11_CFPOLLABLE         = 0; // no
    public static final int ENUM_DOT11_CFPOLLABLE_NO         = 0;
    public static final int ENUM_DOT11_CFPOLLABLE_YES        = 1;
    public static final int ENUM_DOT11_CFPOLLABLE__COUNT     = 2;

    /**
     * Same yes/no coding, with the same default of NO, for dot11CFPollRequest.
     */
    public static final int DEFAULT_DOT11_CFPOLL_REQUEST         = 0; // no
    public static final int ENUM_DOT11_CFPOLL_REQUEST_NO         = 0;
    public static final int ENUM_DOT11_CFPOLL_REQUEST_YES        = 1;
    public static final int ENUM_DOT11_CFPOLL_REQUEST__COUNT     = 2;

    /**
     * The DTIM period and both the short and long retry limits share the range 1 to 255, while
     * most other bounds here start at 0.
     */
    public static final long         MIN_DOT11_DTIMPERIOD = 1;
    public static final long         MAX_DOT11_DTIMPERIOD = 255;

    /**
     * The RTS threshold runs from 0 to 2347 and the fragmentation threshold from 256 to 2346, so
     * the largest RTS threshold is one above the largest fragmentation threshold.
     */
    public static final long     MIN_DOT11_MAC_RTSTHRESHOLD = 0;
    public static final long     MAX_DOT11_MAC_RTSTHRESHOLD = 2347;

    public static final long         MIN_DOT11_MAC_SHORT_RETRY_LIMIT = 1;
    public static final long         MAX_DOT11_MAC_SHORT_RETRY_LIMIT = 255;

    public static final long         MIN_DOT11_MAC_LONG_RETRY_LIMIT = 1;
    public static final long         MAX_DOT11_MAC_LONG_RETRY_LIMIT = 255;

    public static final long     MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256;
    public static final long     MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;

    /**
     * Channel agility, PBCC and short preamble use the same 0/1 coding, and each defaults to NO.
     */
    public static final int DEFAULT_CHANNEL_AGILITY_ENABLED         = 0; // no
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_NO         = 0;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_YES        = 1;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED__COUNT     = 2;

    public static final int DEFAULT_PBCC_OPTION_IMPLEMENTED         = 0; // no
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED_NO         = 0;
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED_YES        = 1;
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED__COUNT     = 2;

    public static final int DEFAULT_SHORT_PREAMBLE_OPTION_IMPLEMENTED         = 0; // no
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_NO         = 0;
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_YES        = 1;
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED__COUNT     = 2;

    /**
     * Every field starts at 0; for the five yes/no fields that value is the NO code.
     */
    protected int dot11MediumOccupancyLimit = 0;

    protected int dot11CFPPeriod = 0;

    protected int dot11CFPMaxDuration = 0;

    protected int dot11CFPollable = 0; // no

    protected int dot11CFPollRequest = 0; // no

    protected int dot11DTIMPeriod = 0;

    protected int dot11MacRTSThreshold = 0;

    protected int dot11MacShortRetryLimit = 0;

    protected int dot11MacLongRetryLimit = 0;

    protected int dot11MacFragmentationThreshold = 0;

    /**
     * The two lifetime fields are long rather than int. Like dot11EdThreshold, they have no bounds
     * constants in this class.
     */
    protected long dot11MacMaxTransmitMSDULifetime = 0;

    protected long dot11MacMaxReceiveLifetime = 0;

    protected int dot11EdThreshold = 0;

    protected int channelAgilityEnabled = 0; // no

    protected int pbccOptionImplemented = 0; // no

    protected int shortPreambleOptionImplemented = 0; // no

    /**
     * Property-name constants. Each string equals the exact name of the field it refers to, so it
     * can stand in wherever a field is addressed by name.
     */
    public static final String DOT11_MEDIUM_OCCUPANCY_LIMIT = "dot11MediumOccupancyLimit";

    public static final String DOT11_CFPPERIOD = "dot11CFPPeriod";

    public static final String DOT11_CFPMAX_DURATION = "dot11CFPMaxDuration";

    public static final String DOT11_CFPOLLABLE = "dot11CFPollable";

    public static final String DOT11_CFPOLL_REQUEST = "dot11CFPollRequest";

    public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";

    public static final String DOT11_MAC_RTSTHRESHOLD = "dot11MacRTSThreshold";

    public static final String DOT11_MAC_SHORT_RETRY_LIMIT = "dot11MacShortRetryLimit";

    public static final String DOT11_MAC_LONG_RETRY_LIMIT = "dot11MacLongRetryLimit";

    public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";

    public static final String DOT11_MAC_MAX_TRANSMIT_MSDULIFETIME = "dot11MacMaxTransmitMSDULifetime";

    public static final String DOT11_MAC_MAX_RECEIVE_LIFETIME = "dot11MacMaxReceiveLifetime";

    public static final String DOT11_ED_THRESHOLD = "dot11EdThreshold";

    public static final String CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";

    public static final String PBCC_OPTION_IMPLEMENTED = "pbccOptionImplemented";

    public static final String SHORT_PREAMBLE_OPTION_IMPLEMENTED = "shortPreambleOptionImplemented";

    /**
     * Returns the concrete Dot11bParams class rather than this abstract one.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.global.Dot11bParams.class;
    }

    public int getDot11MediumOccupancyLimit() {
        return this.dot11MediumOccupancyLimit;
    }

    /**
     * Like every setter here, this stores the value as given, with no check against the MIN/MAX
     * constants.
     */
    public void setDot11MediumOccupancyLimit(int dot11MediumOccupancyLimit) {
        this.dot11MediumOccupancyLimit = dot11MediumOccupancyLimit;
    }

    public int getDot11CFPPeriod() {
        return this.dot11CFPPeriod;
    }

    public void setDot11CFPPeriod(int dot11CFPPeriod) {
        this.dot11CFPPeriod = dot11CFPPeriod;
    }

    public int getDot11CFPMaxDuration() {
        return this.dot11CFPMaxDuration;
    }

    public void setDot11CFPMaxDuration(int dot11CFPMaxDuration) {
        this.dot11CFPMaxDuration = dot11CFPMaxDuration;
    }

    public int getDot11CFPollable() {
        return this.dot11CFPollable;
    }

    /**
     * Any int is accepted, including values other than the NO and YES codes.
     */
    public void setDot11CFPollable(int dot11CFPollable) {
        this.dot11CFPollable = dot11CFPollable;
    }

    public int getDot11CFPollRequest() {
        return this.dot11CFPollRequest;
    }

    public void setDot11CFPollRequest(int dot11CFPollRequest) {
        this.dot11CFPollRequest = dot11CFPollRequest;
    }

    public int getDot11DTIMPeriod() {
        return this.dot11DTIMPeriod;
    }

    public void setDot11DTIMPeriod(int dot11DTIMPeriod) {
        this.dot11DTIMPeriod = dot11DTIMPeriod;
    }

    public int getDot11MacRTSThreshold() {
        return this.dot11MacRTSThreshold;
    }

    public void setDot11MacRTSThreshold(int dot11MacRTSThreshold) {
        this.dot11MacRTSThreshold = dot11MacRTSThreshold;
    }

    public int getDot11MacShortRetryLimit() {
        return this.dot11MacShortRetryLimit;
    }

    public void setDot11MacShortRetryLimit(int dot11MacShortRetryLimit) {
        this.dot11MacShortRetryLimit = dot11MacShortRetryLimit;
    }

    public int getDot11MacLongRetryLimit() {
        return this.dot11MacLongRetryLimit;
    }

    public void setDot11MacLongRetryLimit(int dot11MacLongRetryLimit) {
        this.dot11MacLongRetryLimit = dot11MacLongRetryLimit;
    }

    public int getDot11MacFragmentationThreshold() {
        return this.dot11MacFragmentationThreshold;
    }

    public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold) {
        this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
    }

    public long getDot11MacMaxTransmitMSDULifetime() {
        return this.dot11MacMaxTransmitMSDULifetime;
    }

    /**
     * Takes a long, so values beyond the int range are kept whole.
     */
    public void setDot11MacMaxTransmitMSDULifetime(long dot11MacMaxTransmitMSDULifetime) {
        this.dot11MacMaxTransmitMSDULifetime = dot11MacMaxTransmitMSDULifetime;
    }

    public long getDot11MacMaxReceiveLifetime() {
        return this.dot11MacMaxReceiveLifetime;
    }

    public void setDot11MacMaxReceiveLifetime(long dot11MacMaxReceiveLifetime) {
        this.dot11MacMaxReceiveLifetime = dot11MacMaxReceiveLifetime;
    }

    public int getDot11EdThreshold() {
        return this.dot11EdThreshold;
    }

    public void setDot11EdThreshold(int dot11EdThreshold) {
        this.dot11EdThreshold = dot11EdThreshold;
    }

    public int getChannelAgilityEnabled() {
        return this.channelAgilityEnabled;
    }

    public void setChannelAgilityEnabled(int channelAgilityEnabled) {
        this.channelAgilityEnabled = channelAgilityEnabled;
    }

    public int getPbccOptionImplemented() {
        return this.pbccOptionImplemented;
    }

    public void setPbccOptionImplemented(int pbccOptionImplemented) {
        this.pbccOptionImplemented = pbccOptionImplemented;
    }

    public int getShortPreambleOptionImplemented() {
        return this.shortPreambleOptionImplemented;
    }

    public void setShortPreambleOptionImplemented(int shortPreambleOptionImplemented) {
        this.shortPreambleOptionImplemented = shortPreambleOptionImplemented;
    }

   /**
     * Propagates the partition mask through the superclass, attaches it to this object and saves this object.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass propagation runs first. The mask is then set on this object before the
        // save, so the stored copy carries it.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        Dot11bParamsCG thisInstance = (Dot11bParamsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // Gives the class name, a space, then the device IP address; the address part comes from
        // the inherited getter.
        StringBuilder objectNameBuilder = new StringBuilder();
        objectNameBuilder.append(CLASSNAME);
        objectNameBuilder.append(" ");
        objectNameBuilder.append(getDeviceIpAddress());
        return objectNameBuilder.toString();
    }
}
