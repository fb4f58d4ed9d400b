/*
 * Holds one aggregated statistics record as a set of long values, in avg, max and min groups for
 * each counter, plus an int total count, a MAC address string and an event time. Every value is
 * written and read through plain accessors, and nothing here computes the aggregates, so whoever
 * fills the record decides how they relate to each other. The record always reports itself as
 * read-only. Its name is built from the class name, the address and the time. When it gets a new
 * partition mask, it runs the inherited propagation first, then stamps the mask on itself and
 * saves itself through the shared ObjectManager instance.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so it cannot be created directly; code gets instances of a concrete type.
 * getEntityClass points callers at AggrDaCcxV5SecurityRespStats, whose simple name equals
 * CLASSNAME. That keeps the entity class and the name prefix used by getObjectName in step. Each
 * property name constant spells its field's name exactly. If a field is renamed, its constant has
 * to be changed with it, or any lookup by that string stops matching the field.
 */
public abstract class AggrDaCcxV5SecurityRespStatsCG extends ManagedObject {
   
	/**
    * The classname
    */ 
    public static final String   CLASSNAME = "AggrDaCcxV5SecurityRespStats";
    
    
    /**
     * Starts as null and stays null until setMacAddress is called. getObjectName appends it
     * through StringBuilder.append(String), which writes the four characters "null" for a null
     * reference. So an unset address still gives a name such as "AggrDaCcxV5SecurityRespStats
     * null/0" rather than an exception.
     */
    protected String 	macAddress = null;

    
    /**
     * The first of many avg/max/min groups, each held in three independent long fields that start
     * at 0. Nothing in this class keeps min ≤ avg ≤ max. For example, setting min 9, avg 5 and max
     * 2 stores exactly those numbers. An unset statistic reads as 0, so a real zero and "never
     * set" look the same to a reader of this object.
     */
    protected long 	avgTkipMhdrErrors = 0L;

    
    protected long 	maxTkipMhdrErrors = 0L;

    
    protected long 	minTkipMhdrErrors = 0L;

    
    /**
     * avgTkipReplays (with an "a") and avgTkipReplys further down are two separate fields with
     * separate setters. Writing one never changes the other, so code that fills this record has to
     * choose the intended spelling for each value.
     */
    protected long 	avgTkipReplays = 0L;

    
    protected long 	maxTkipReplays = 0L;

    
    protected long 	minTkipReplays = 0L;

    
    /**
     * The pairwise-cipher group is stored as long like the others. An average can only be held as
     * a whole number here, so a computed 2.5 has to be rounded or truncated by the caller before
     * it is passed to setAvgPairwiseCipher.
     */
    protected long 	avgPairwiseCipher = 0L;

    
    protected long 	maxPairwiseCipher = 0L;

    
    protected long 	minPairwiseCipher = 0L;

    
    /**
     * avgCcmpReply and the later avgCcmpReplys are distinct fields with distinct property name
     * constants. A value set under one name is invisible under the other.
     */
    protected long 	avgCcmpReply = 0L;

    
    protected long 	maxCcmpReply = 0L;

    
    protected long 	minCcmpReply = 0L;

    
    /**
     * One of three Bms count groups, together with the disassociation and deauthentication groups
     * below. Each group's three fields are set independently, so a partly filled group keeps 0 in
     * the fields that were never set.
     */
    protected long 	avgBmsActionFrameCount = 0L;

    
    protected long 	maxBmsActionFrameCount = 0L;

    
    protected long 	minBmsActionFrameCount = 0L;

    
    /**
     * The "Replys" spelling of the TKIP group. It is kept apart from the
     * avgTkipReplays/maxTkipReplays/minTkipReplays fields above, and each spelling has its own
     * getters, setters and name constants.
     */
    protected long 	avgTkipReplys = 0L;

    
    protected long 	maxTkipReplys = 0L;

    
    protected long 	minTkipReplys = 0L;

    
    /**
     * The disassociation count group, with avg, max and min. Like every long statistic here, the
     * setters accept any value, including negative ones, without checking.
     */
    protected long 	avgBmsDisassoCount = 0L;

    
    protected long 	maxBmsDisassoCount = 0L;

    
    protected long 	minBmsDisassoCount = 0L;

    
    /**
     * avgCcmpReplys is separate from avgCcmpReply above. Filling only one of them leaves the other
     * at its initial 0.
     */
    protected long 	avgCcmpReplys = 0L;

    
    protected long 	maxCcmpReplys = 0L;

    
    protected long 	minCcmpReplys = 0L;

    
    /**
     * avgCcmpDecrypErrors (without a "t") is a different field from avgCcmpDecryptErrors further
     * down. Each has its own property name constant, AVG_CCMP_DECRYP_ERRORS versus
     * AVG_CCMP_DECRYPT_ERRORS.
     */
    protected long 	avgCcmpDecrypErrors = 0L;

    
    protected long 	maxCcmpDecrypErrors = 0L;

    
    protected long 	minCcmpDecrypErrors = 0L;

    
    /**
     * The TKIP ICV error group. The next group carries a Mgmt prefix and is stored separately, so
     * a value for one is never copied into or summed with the other.
     */
    protected long 	avgTkipIcvErrors = 0L;

    
    protected long 	maxTkipIcvErrors = 0L;

    
    protected long 	minTkipIcvErrors = 0L;

    
    /**
     * The Mgmt variant of the TKIP ICV error group. All three fields start at 0 and change only
     * through their own setters.
     */
    protected long 	avgMgmtTkipIcvErrors = 0L;

    
    protected long 	maxMgmtTkipIcvErrors = 0L;

    
    protected long 	minMgmtTkipIcvErrors = 0L;

    
    /**
     * The "Decrypt" spelling of the CCMP decryption error group, independent of the "Decryp" group
     * above.
     */
    protected long 	avgCcmpDecryptErrors = 0L;

    
    protected long 	maxCcmpDecryptErrors = 0L;

    
    protected long 	minCcmpDecryptErrors = 0L;

    
    /**
     * avgTkipLocalMicFailures and avgTkipLocalMicFail further down are two separate fields.
     * Setting one leaves the other unchanged.
     */
    protected long 	avgTkipLocalMicFailures = 0L;

    
    protected long 	maxTkipLocalMicFailures = 0L;

    
    protected long 	minTkipLocalMicFailures = 0L;

    
    /**
     * The deauthentication count group, the last of the three Bms count groups. Its values are
     * stored as given, with no relation to the other Bms groups enforced.
     */
    protected long 	avgBmsDeauthCount = 0L;

    
    protected long 	maxBmsDeauthCount = 0L;

    
    protected long 	minBmsDeauthCount = 0L;

    
    /**
     * The CCMP header error group, kept separate from the TKIP header error group at the top of
     * the field list.
     */
    protected long 	avgCcmpMhdrErrors = 0L;

    
    protected long 	maxCcmpMhdrErrors = 0L;

    
    protected long 	minCcmpMhdrErrors = 0L;

    
    /**
     * The shorter "Fail" spelling of the TKIP local MIC group, distinct from the "Failures" group
     * above.
     */
    protected long 	avgTkipLocalMicFail = 0L;

    
    protected long 	maxTkipLocalMicFail = 0L;

    
    protected long 	minTkipLocalMicFail = 0L;

    
    /**
     * The only statistic declared as int rather than long, so it holds at most 2,147,483,647. A
     * caller with a long count has to narrow it before calling setTotalCount. Nothing here ties
     * this count to the avg values, so totalCount = 4 with avg 3 does not imply any stored sum of
     * 12.
     */
    protected int 	totalCount = 0;

    
    /**
     * Starts at 0 and is appended after the slash in getObjectName. Changing it through
     * setEventTime therefore changes the name this object reports.
     */
    protected long 	eventTime = 0L;

    
    /**
     *  The name of the macAddress property.
     */
    public static final String   MAC_ADDRESS = "macAddress";
    
    /**
     *  The name of the avgTkipMhdrErrors property.
     */
    public static final String   AVG_TKIP_MHDR_ERRORS = "avgTkipMhdrErrors";
    
    /**
     *  The name of the maxTkipMhdrErrors property.
     */
    public static final String   MAX_TKIP_MHDR_ERRORS = "maxTkipMhdrErrors";
    
    /**
     *  The name of the minTkipMhdrErrors property.
     */
    public static final String   MIN_TKIP_MHDR_ERRORS = "minTkipMhdrErrors";
    
    /**
     *  The name of the avgTkipReplays property.
     */
    public static final String   AVG_TKIP_REPLAYS = "avgTkipReplays";
    
    /**
     *  The name of the maxTkipReplays property.
     */
    public static final String   MAX_TKIP_REPLAYS = "maxTkipReplays";
    
    /**
     *  The name of the minTkipReplays property.
     */
    public static final String   MIN_TKIP_REPLAYS = "minTkipReplays";
    
    /**
     *  The name of the avgPairwiseCipher property.
     */
    public static final String   AVG_PAIRWISE_CIPHER = "avgPairwiseCipher";
    
    /**
     *  The name of the maxPairwiseCipher property.
     */
    public static final String   MAX_PAIRWISE_CIPHER = "maxPairwiseCipher";
    
    /**
     *  The name of the minPairwiseCipher property.
     */
    public static final String   MIN_PAIRWISE_CIPHER = "minPairwiseCipher";
    
    /**
     *  The name of the avgCcmpReply property.
     */
    public static final String   AVG_CCMP_REPLY = "avgCcmpReply";
    
    /**
     *  The name of the maxCcmpReply property.
     */
    public static final String   MAX_CCMP_REPLY = "maxCcmpReply";
    
    /**
     *  The name of the minCcmpReply property.
     */
    public static final String   MIN_CCMP_REPLY = "minCcmpReply";
    
    /**
     *  The name of the avgBmsActionFrameCount property.
     */
    public static final String   AVG_BMS_ACTION_FRAME_COUNT = "avgBmsActionFrameCount";
    
    /**
     *  The name of the maxBmsActionFrameCount property.
     */
    public static final String   MAX_BMS_ACTION_FRAME_COUNT = "maxBmsActionFrameCount";
    
    /**
     *  The name of the minBmsActionFrameCount property.
     */
    public static final String   MIN_BMS_ACTION_FRAME_COUNT = "minBmsActionFrameCount";
    
    /**
     *  The name of the avgTkipReplys property.
     */
    public static final String   AVG_TKIP_REPLYS = "avgTkipReplys";
    
    /**
     *  The name of the maxTkipReplys property.
     */
    public static final String   MAX_TKIP_REPLYS = "maxTkipReplys";
    
    /**
     *  The name of the minTkipReplys property.
     */
    public static final String   MIN_TKIP_REPLYS = "minTkipReplys";
    
    /**
     *  The name of the avgBmsDisassoCount property.
     */
    public static final String   AVG_BMS_DISASSO_COUNT = "avgBmsDisassoCount";
    
    /**
     *  The name of the maxBmsDisassoCount property.
     */
    public static final String   MAX_BMS_DISASSO_COUNT = "maxBmsDisassoCount";
    
    /**
     *  The name of the minBmsDisassoCount property.
     */
    public static final String   MIN_BMS_DISASSO_COUNT = "minBmsDisassoCount";
    
    /**
     *  The name of the avgCcmpReplys property.
     */
    public static final String   AVG_CCMP_REPLYS = "avgCcmpReplys";
    
    /**
     *  The name of the maxCcmpReplys property.
     */
    public static final String   MAX_CCMP_REPLYS = "maxCcmpReplys";
    
    /**
     *  The name of the minCcmpReplys property.
     */
    public static final String   MIN_CCMP_REPLYS = "minCcmpReplys";
    
    /**
     *  The name of the avgCcmpDecrypErrors property.
     */
    public static final String   AVG_CCMP_DECRYP_ERRORS = "avgCcmpDecrypErrors";
    
    /**
     *  The name of the maxCcmpDecrypErrors property.
     */
    public static final String   MAX_CCMP_DECRYP_ERRORS = "maxCcmpDecrypErrors";
    
    /**
     *  The name of the minCcmpDecrypErrors property.
     */
    public static final String   MIN_CCMP_DECRYP_ERRORS = "minCcmpDecrypErrors";
    
    /**
     *  The name of the avgTkipIcvErrors property.
     */
    public static final String   AVG_TKIP_ICV_ERRORS = "avgTkipIcvErrors";
    
    /**
     *  The name of the maxTkipIcvErrors property.
     */
    public static final String   MAX_TKIP_ICV_ERRORS = "maxTkipIcvErrors";
    
    /**
     *  The name of the minTkipIcvErrors property.
     */
    public static final String   MIN_TKIP_ICV_ERRORS = "minTkipIcvErrors";
    
    /**
     *  The name of the avgMgmtTkipIcvErrors property.
     */
    public static final String   AVG_MGMT_TKIP_ICV_ERRORS = "avgMgmtTkipIcvErrors";
    
    /**
     *  The name of the maxMgmtTkipIcvErrors property.
     */
    public static final String   MAX_MGMT_TKIP_ICV_ERRORS = "maxMgmtTkipIcvErrors";
    
    /**
     *  The name of the minMgmtTkipIcvErrors property.
     */
    public static final String   MIN_MGMT_TKIP_ICV_ERRORS = "minMgmtTkipIcvErrors";
    
    /**
     *  The name of the avgCcmpDecryptErrors property.
     */
    public static final String   AVG_CCMP_DECRYPT_ERRORS = "avgCcmpDecryptErrors";
    
    /**
     *  The name of the maxCcmpDecryptErrors property.
     */
    public static final String   MAX_CCMP_DECRYPT_ERRORS = "maxCcmpDecryptErrors";
    
    /**
     *  The name of the minCcmpDecryptErrors property.
     */
    public static final String   MIN_CCMP_DECRYPT_ERRORS = "minCcmpDecryptErrors";
    
    /**
     *  The name of the avgTkipLocalMicFailures property.
     */
    public static final String   AVG_TKIP_LOCAL_MIC_FAILURES = "avgTkipLocalMicFailures";
    
    /**
     *  The name of the maxTkipLocalMicFailures property.
     */
    public static final String   MAX_TKIP_LOCAL_MIC_FAILURES = "maxTkipLocalMicFailures";
    
    /**
     *  The name of the minTkipLocalMicFailures property.
     */
    public static final String   MIN_TKIP_LOCAL_MIC_FAILURES = "minTkipLocalMicFailures";
    
    /**
     *  The name of the avgBmsDeauthCount property.
     */
    public static final String   AVG_BMS_DEAUTH_COUNT = "avgBmsDeauthCount";
    
    /**
     *  The name of the maxBmsDeauthCount property.
     */
    public static final String   MAX_BMS_DEAUTH_COUNT = "maxBmsDeauthCount";
    
    /**
     *  The name of the minBmsDeauthCount property.
     */
    public static final String   MIN_BMS_DEAUTH_COUNT = "minBmsDeauthCount";
    
    /**
     *  The name of the avgCcmpMhdrErrors property.
     */
    public static final String   AVG_CCMP_MHDR_ERRORS = "avgCcmpMhdrErrors";
    
    /**
     *  The name of the maxCcmpMhdrErrors property.
     */
    public static final String   MAX_CCMP_MHDR_ERRORS = "maxCcmpMhdrErrors";
    
    /**
     *  The name of the minCcmpMhdrErrors property.
     */
    public static final String   MIN_CCMP_MHDR_ERRORS = "minCcmpMhdrErrors";
    
    /**
     *  The name of the avgTkipLocalMicFail property.
     */
    public static final String   AVG_TKIP_LOCAL_MIC_FAIL = "avgTkipLocalMicFail";
    
    /**
     *  The name of the maxTkipLocalMicFail property.
     */
    public static final String   MAX_TKIP_LOCAL_MIC_FAIL = "maxTkipLocalMicFail";
    
    /**
     *  The name of the minTkipLocalMicFail property.
     */
    public static final String   MIN_TKIP_LOCAL_MIC_FAIL = "minTkipLocalMicFail";
    
    /**
     *  The name of the totalCount property.
     */
    public static final String   TOTAL_COUNT = "totalCount";
    
    /**
     *  The name of the eventTime property.
     */
    public static final String   EVENT_TIME = "eventTime";
    
    /**
     * Returns a fixed class literal, not getClass(). Every concrete subtype reports the same
     * entity class, AggrDaCcxV5SecurityRespStats.
     */
    public Class<?> getEntityClass() {
        return AggrDaCcxV5SecurityRespStats.class;
    }

    
    /**
     *  The macAddress property accessor method. 
     *
     */
    public String getMacAddress() {
        // Returns the stored reference unchanged, or null if the setter was never called.
        return macAddress;
    }

    /**
     *  The macAddress property setter method. 
     *  @param macAddress  new macAddress value
     *
     */
    public void setMacAddress(String macAddress) {
    // Stores the argument exactly as given, with no trimming, case folding or format check. "ab"
    // and "AB" therefore lead to two different object names.
    this.macAddress = macAddress;
    }
    
    /**
     *  The avgTkipMhdrErrors property accessor method. 
     *
     */
    public long getAvgTkipMhdrErrors() {
        // Reads 0 until the matching setter is called, because the field starts at 0L.
        return avgTkipMhdrErrors;
    }

    /**
     *  The avgTkipMhdrErrors property setter method. 
     *  @param avgTkipMhdrErrors  new avgTkipMhdrErrors value
     *
     */
    public void setAvgTkipMhdrErrors(long avgTkipMhdrErrors) {
    // Any long is accepted, including negative values, and no other field is updated alongside it.
    this.avgTkipMhdrErrors = avgTkipMhdrErrors;
    }
    
    /**
     *  The maxTkipMhdrErrors property accessor method. 
     *
     */
    public long getMaxTkipMhdrErrors() {
        return maxTkipMhdrErrors;
    }

    /**
     *  The maxTkipMhdrErrors property setter method. 
     *  @param maxTkipMhdrErrors  new maxTkipMhdrErrors value
     *
     */
    public void setMaxTkipMhdrErrors(long maxTkipMhdrErrors) {
    this.maxTkipMhdrErrors = maxTkipMhdrErrors;
    }
    
    /**
     *  The minTkipMhdrErrors property accessor method. 
     *
     */
    public long getMinTkipMhdrErrors() {
        return minTkipMhdrErrors;
    }

    /**
     *  The minTkipMhdrErrors property setter method. 
     *  @param minTkipMhdrErrors  new minTkipMhdrErrors value
     *
     */
    public void setMinTkipMhdrErrors(long minTkipMhdrErrors) {
    this.minTkipMhdrErrors = minTkipMhdrErrors;
    }
    
    /**
     *  The avgTkipReplays property accessor method. 
     *
     */
    public long getAvgTkipReplays() {
        return avgTkipReplays;
    }

    /**
     *  The avgTkipReplays property setter method. 
     *  @param avgTkipReplays  new avgTkipReplays value
     *
     */
    public void setAvgTkipReplays(long avgTkipReplays) {
    this.avgTkipReplays = avgTkipReplays;
    }
    
    /**
     *  The maxTkipReplays property accessor method. 
     *
     */
    public long getMaxTkipReplays() {
        // The max field is independent of the avg and min fields of the same group. Reading it
        // says nothing about whether the other two were ever set.
        return maxTkipReplays;
    }

    /**
     *  The maxTkipReplays property setter method. 
     *  @param maxTkipReplays  new maxTkipReplays value
     *
     */
    public void setMaxTkipReplays(long maxTkipReplays) {
    this.maxTkipReplays = maxTkipReplays;
    }
    
    /**
     *  The minTkipReplays property accessor method. 
     *
     */
    public long getMinTkipReplays() {
        return minTkipReplays;
    }

    /**
     *  The minTkipReplays property setter method. 
     *  @param minTkipReplays  new minTkipReplays value
     *
     */
    public void setMinTkipReplays(long minTkipReplays) {
    // Writes only the min field of the "Replays" group. The "Replys" group is not touched.
    this.minTkipReplays = minTkipReplays;
    }
    
    /**
     *  The avgPairwiseCipher property accessor method. 
     *
     */
    public long getAvgPairwiseCipher() {
        return avgPairwiseCipher;
    }

    /**
     *  The avgPairwiseCipher property setter method. 
     *  @param avgPairwiseCipher  new avgPairwiseCipher value
     *
     */
    public void setAvgPairwiseCipher(long avgPairwiseCipher) {
    this.avgPairwiseCipher = avgPairwiseCipher;
    }
    
    /**
     *  The maxPairwiseCipher property accessor method. 
     *
     */
    public long getMaxPairwiseCipher() {
        return maxPairwiseCipher;
    }

    /**
     *  The maxPairwiseCipher property setter method. 
     *  @param maxPairwiseCipher  new maxPairwiseCipher value
     *
     */
    public void setMaxPairwiseCipher(long maxPairwiseCipher) {
    this.maxPairwiseCipher = maxPairwiseCipher;
    }
    
    /**
     *  The minPairwiseCipher property accessor method. 
     *
     */
    public long getMinPairwiseCipher() {
        return minPairwiseCipher;
    }

    /**
     *  The minPairwiseCipher property setter method. 
     *  @param minPairwiseCipher  new minPairwiseCipher value
     *
     */
    public void setMinPairwiseCipher(long minPairwiseCipher) {
    this.minPairwiseCipher = minPairwiseCipher;
    }
    
    /**
     *  The avgCcmpReply property accessor method. 
     *
     */
    public long getAvgCcmpReply() {
        return avgCcmpReply;
    }

    /**
     *  The avgCcmpReply property setter method. 
     *  @param avgCcmpReply  new avgCcmpReply value
     *
     */
    public void setAvgCcmpReply(long avgCcmpReply) {
    // Writes only avgCcmpReply. avgCcmpReplys keeps whatever value it had.
    this.avgCcmpReply = avgCcmpReply;
    }
    
    /**
     *  The maxCcmpReply property accessor method. 
     *
     */
    public long getMaxCcmpReply() {
        return maxCcmpReply;
    }

    /**
     *  The maxCcmpReply property setter method. 
     *  @param maxCcmpReply  new maxCcmpReply value
     *
     */
    public void setMaxCcmpReply(long maxCcmpReply) {
    this.maxCcmpReply = maxCcmpReply;
    }
    
    /**
     *  The minCcmpReply property accessor method. 
     *
     */
    public long getMinCcmpReply() {
        return minCcmpReply;
    }

    /**
     *  The minCcmpReply property setter method. 
     *  @param minCcmpReply  new minCcmpReply value
     *
     */
    public void setMinCcmpReply(long minCcmpReply) {
    this.minCcmpReply = minCcmpReply;
    }
    
    /**
     *  The avgBmsActionFrameCount property accessor method. 
     *
     */
    public long getAvgBmsActionFrameCount() {
        return avgBmsActionFrameCount;
    }

    /**
     *  The avgBmsActionFrameCount property setter method. 
     *  @param avgBmsActionFrameCount  new avgBmsActionFrameCount value
     *
     */
    public void setAvgBmsActionFrameCount(long avgBmsActionFrameCount) {
    this.avgBmsActionFrameCount = avgBmsActionFrameCount;
    }
    
    /**
     *  The maxBmsActionFrameCount property accessor method. 
     *
     */
    public long getMaxBmsActionFrameCount() {
        return maxBmsActionFrameCount;
    }

    /**
     *  The maxBmsActionFrameCount property setter method. 
     *  @param maxBmsActionFrameCount  new maxBmsActionFrameCount value
     *
     */
    public void setMaxBmsActionFrameCount(long maxBmsActionFrameCount) {
    this.maxBmsActionFrameCount = maxBmsActionFrameCount;
    }
    
    /**
     *  The minBmsActionFrameCount property accessor method. 
     *
     */
    public long getMinBmsActionFrameCount() {
        return minBmsActionFrameCount;
    }

    /**
     *  The minBmsActionFrameCount property setter method. 
     *  @param minBmsActionFrameCount  new minBmsActionFrameCount value
     *
     */
    public void setMinBmsActionFrameCount(long minBmsActionFrameCount) {
    this.minBmsActionFrameCount = minBmsActionFrameCount;
    }
    
    /**
     *  The avgTkipReplys property accessor method. 
     *
     */
    public long getAvgTkipReplys() {
        return avgTkipReplys;
    }

    /**
     *  The avgTkipReplys property setter method. 
     *  @param avgTkipReplys  new avgTkipReplys value
     *
     */
    public void setAvgTkipReplys(long avgTkipReplys) {
    // Writes only avgTkipReplys. avgTkipReplays keeps whatever value it had.
    this.avgTkipReplys = avgTkipReplys;
    }
    
    /**
     *  The maxTkipReplys property accessor method. 
     *
     */
    public long getMaxTkipReplys() {
        return maxTkipReplys;
    }

    /**
     *  The maxTkipReplys property setter method. 
     *  @param maxTkipReplys  new maxTkipReplys value
     *
     */
    public void setMaxTkipReplys(long maxTkipReplys) {
    this.maxTkipReplys = maxTkipReplys;
    }
    
    /**
     *  The minTkipReplys property accessor method. 
     *
     */
    public long getMinTkipReplys() {
        return minTkipReplys;
    }

    /**
     *  The minTkipReplys property setter method. 
     *  @param minTkipReplys  new minTkipReplys value
     *
     */
    public void setMinTkipReplys(long minTkipReplys) {
    this.minTkipReplys = minTkipReplys;
    }
    
    /**
     *  The avgBmsDisassoCount property accessor method. 
     *
     */
    public long getAvgBmsDisassoCount() {
        return avgBmsDisassoCount;
    }

    /**
     *  The avgBmsDisassoCount property setter method. 
     *  @param avgBmsDisassoCount  new avgBmsDisassoCount value
     *
     */
    public void setAvgBmsDisassoCount(long avgBmsDisassoCount) {
    this.avgBmsDisassoCount = avgBmsDisassoCount;
    }
    
    /**
     *  The maxBmsDisassoCount property accessor method. 
     *
     */
    public long getMaxBmsDisassoCount() {
        return maxBmsDisassoCount;
    }

    /**
     *  The maxBmsDisassoCount property setter method. 
     *  @param maxBmsDisassoCount  new maxBmsDisassoCount value
     *
     */
    public void setMaxBmsDisassoCount(long maxBmsDisassoCount) {
    this.maxBmsDisassoCount = maxBmsDisassoCount;
    }
    
    /**
     *  The minBmsDisassoCount property accessor method. 
     *
     */
    public long getMinBmsDisassoCount() {
        return minBmsDisassoCount;
    }

    /**
     *  The minBmsDisassoCount property setter method. 
     *  @param minBmsDisassoCount  new minBmsDisassoCount value
     *
     */
    public void setMinBmsDisassoCount(long minBmsDisassoCount) {
    this.minBmsDisassoCount = minBmsDisassoCount;
    }
    
    /**
     *  The avgCcmpReplys property accessor method. 
     *
     */
    public long getAvgCcmpReplys() {
        return avgCcmpReplys;
    }

    /**
     *  The avgCcmpReplys property setter method. 
     *  @param avgCcmpReplys  new avgCcmpReplys value
     *
     */
    public void setAvgCcmpReplys(long avgCcmpReplys) {
    // Writes only avgCcmpReplys, the plural spelling. avgCcmpReply is unaffected.
    this.avgCcmpReplys = avgCcmpReplys;
    }
    
    /**
     *  The maxCcmpReplys property accessor method. 
     *
     */
    public long getMaxCcmpReplys() {
        return maxCcmpReplys;
    }

    /**
     *  The maxCcmpReplys property setter method. 
     *  @param maxCcmpReplys  new maxCcmpReplys value
     *
     */
    public void setMaxCcmpReplys(long maxCcmpReplys) {
    this.maxCcmpReplys = maxCcmpReplys;
    }
    
    /**
     *  The minCcmpReplys property accessor method. 
     *
     */
    public long getMinCcmpReplys() {
        return minCcmpReplys;
    }

    /**
     *  The minCcmpReplys property setter method. 
     *  @param minCcmpReplys  new minCcmpReplys value
     *
     */
    public void setMinCcmpReplys(long minCcmpReplys) {
    this.minCcmpReplys = minCcmpReplys;
    }
    
    /**
     *  The avgCcmpDecrypErrors property accessor method. 
     *
     */
    public long getAvgCcmpDecrypErrors() {
        return avgCcmpDecrypErrors;
    }

    /**
     *  The avgCcmpDecrypErrors property setter method. 
     *  @param avgCcmpDecrypErrors  new avgCcmpDecrypErrors value
     *
     */
    public void setAvgCcmpDecrypErrors(long avgCcmpDecrypErrors) {
    // Writes the "Decryp" field only. Code that fills the "Decrypt" field through
    // setAvgCcmpDecryptErrors is separate from this setter.
    this.avgCcmpDecrypErrors = avgCcmpDecrypErrors;
    }
    
    /**
     *  The maxCcmpDecrypErrors property accessor method. 
     *
     */
    public long getMaxCcmpDecrypErrors() {
        return maxCcmpDecrypErrors;
    }

    /**
     *  The maxCcmpDecrypErrors property setter method. 
     *  @param maxCcmpDecrypErrors  new maxCcmpDecrypErrors value
     *
     */
    public void setMaxCcmpDecrypErrors(long maxCcmpDecrypErrors) {
    this.maxCcmpDecrypErrors = maxCcmpDecrypErrors;
    }
    
    /**
     *  The minCcmpDecrypErrors property accessor method. 
     *
     */
    public long getMinCcmpDecrypErrors() {
        return minCcmpDecrypErrors;
    }

    /**
     *  The minCcmpDecrypErrors property setter method. 
     *  @param minCcmpDecrypErrors  new minCcmpDecrypErrors value
     *
     */
    public void setMinCcmpDecrypErrors(long minCcmpDecrypErrors) {
    this.minCcmpDecrypErrors = minCcmpDecrypErrors;
    }
    
    /**
     *  The avgTkipIcvErrors property accessor method. 
     *
     */
    public long getAvgTkipIcvErrors() {
        return avgTkipIcvErrors;
    }

    /**
     *  The avgTkipIcvErrors property setter method. 
     *  @param avgTkipIcvErrors  new avgTkipIcvErrors value
     *
     */
    public void setAvgTkipIcvErrors(long avgTkipIcvErrors) {
    this.avgTkipIcvErrors = avgTkipIcvErrors;
    }
    
    /**
     *  The maxTkipIcvErrors property accessor method. 
     *
     */
    public long getMaxTkipIcvErrors() {
        return maxTkipIcvErrors;
    }

    /**
     *  The maxTkipIcvErrors property setter method. 
     *  @param maxTkipIcvErrors  new maxTkipIcvErrors value
     *
     */
    public void setMaxTkipIcvErrors(long maxTkipIcvErrors) {
    this.maxTkipIcvErrors = maxTkipIcvErrors;
    }
    
    /**
     *  The minTkipIcvErrors property accessor method. 
     *
     */
    public long getMinTkipIcvErrors() {
        return minTkipIcvErrors;
    }

    /**
     *  The minTkipIcvErrors property setter method. 
     *  @param minTkipIcvErrors  new minTkipIcvErrors value
     *
     */
    public void setMinTkipIcvErrors(long minTkipIcvErrors) {
    this.minTkipIcvErrors = minTkipIcvErrors;
    }
    
    /**
     *  The avgMgmtTkipIcvErrors property accessor method. 
     *
     */
    public long getAvgMgmtTkipIcvErrors() {
        return avgMgmtTkipIcvErrors;
    }

    /**
     *  The avgMgmtTkipIcvErrors property setter method. 
     *  @param avgMgmtTkipIcvErrors  new avgMgmtTkipIcvErrors value
     *
     */
    public void setAvgMgmtTkipIcvErrors(long avgMgmtTkipIcvErrors) {
    this.avgMgmtTkipIcvErrors = avgMgmtTkipIcvErrors;
    }
    
    /**
     *  The maxMgmtTkipIcvErrors property accessor method. 
     *
     */
    public long getMaxMgmtTkipIcvErrors() {
        return maxMgmtTkipIcvErrors;
    }

    /**
     *  The maxMgmtTkipIcvErrors property setter method. 
     *  @param maxMgmtTkipIcvErrors  new maxMgmtTkipIcvErrors value
     *
     */
    public void setMaxMgmtTkipIcvErrors(long maxMgmtTkipIcvErrors) {
    this.maxMgmtTkipIcvErrors = maxMgmtTkipIcvErrors;
    }
    
    /**
     *  The minMgmtTkipIcvErrors property accessor method. 
     *
     */
    public long getMinMgmtTkipIcvErrors() {
        return minMgmtTkipIcvErrors;
    }

    /**
     *  The minMgmtTkipIcvErrors property setter method. 
     *  @param minMgmtTkipIcvErrors  new minMgmtTkipIcvErrors value
     *
     */
    public void setMinMgmtTkipIcvErrors(long minMgmtTkipIcvErrors) {
    this.minMgmtTkipIcvErrors = minMgmtTkipIcvErrors;
    }
    
    /**
     *  The avgCcmpDecryptErrors property accessor method. 
     *
     */
    public long getAvgCcmpDecryptErrors() {
        return avgCcmpDecryptErrors;
    }

    /**
     *  The avgCcmpDecryptErrors property setter method. 
     *  @param avgCcmpDecryptErrors  new avgCcmpDecryptErrors value
     *
     */
    public void setAvgCcmpDecryptErrors(long avgCcmpDecryptErrors) {
    // Writes the "Decrypt" field only. getAvgCcmpDecrypErrors does not see this value.
    this.avgCcmpDecryptErrors = avgCcmpDecryptErrors;
    }
    
    /**
     *  The maxCcmpDecryptErrors property accessor method. 
     *
     */
    public long getMaxCcmpDecryptErrors() {
        return maxCcmpDecryptErrors;
    }

    /**
     *  The maxCcmpDecryptErrors property setter method. 
     *  @param maxCcmpDecryptErrors  new maxCcmpDecryptErrors value
     *
     */
    public void setMaxCcmpDecryptErrors(long maxCcmpDecryptErrors) {
    this.maxCcmpDecryptErrors = maxCcmpDecryptErrors;
    }
    
    /**
     *  The minCcmpDecryptErrors property accessor method. 
     *
     */
    public long getMinCcmpDecryptErrors() {
        return minCcmpDecryptErrors;
    }

    /**
     *  The minCcmpDecryptErrors property setter method. 
     *  @param minCcmpDecryptErrors  new minCcmpDecryptErrors value
     *
     */
    public void setMinCcmpDecryptErrors(long minCcmpDecryptErrors) {
    this.minCcmpDecryptErrors = minCcmpDecryptErrors;
    }
    
    /**
     *  The avgTkipLocalMicFailures property accessor method. 
     *
     */
    public long getAvgTkipLocalMicFailures() {
        return avgTkipLocalMicFailures;
    }

    /**
     *  The avgTkipLocalMicFailures property setter method. 
     *  @param avgTkipLocalMicFailures  new avgTkipLocalMicFailures value
     *
     */
    public void setAvgTkipLocalMicFailures(long avgTkipLocalMicFailures) {
    // Writes avgTkipLocalMicFailures only. getAvgTkipLocalMicFail still returns its own field.
    this.avgTkipLocalMicFailures = avgTkipLocalMicFailures;
    }
    
    /**
     *  The maxTkipLocalMicFailures property accessor method. 
     *
     */
    public long getMaxTkipLocalMicFailures() {
        return maxTkipLocalMicFailures;
    }

    /**
     *  The maxTkipLocalMicFailures property setter method. 
     *  @param maxTkipLocalMicFailures  new maxTkipLocalMicFailures value
     *
     */
    public void setMaxTkipLocalMicFailures(long maxTkipLocalMicFailures) {
    this.maxTkipLocalMicFailures = maxTkipLocalMicFailures;
    }
    
    /**
     *  The minTkipLocalMicFailures property accessor method. 
     *
     */
    public long getMinTkipLocalMicFailures() {
        return minTkipLocalMicFailures;
    }

    /**
     *  The minTkipLocalMicFailures property setter method. 
     *  @param minTkipLocalMicFailures  new minTkipLocalMicFailures value
     *
     */
    public void setMinTkipLocalMicFailures(long minTkipLocalMicFailures) {
    this.minTkipLocalMicFailures = minTkipLocalMicFailures;
    }
    
    /**
     *  The avgBmsDeauthCount property accessor method. 
     *
     */
    public long getAvgBmsDeauthCount() {
        return avgBmsDeauthCount;
    }

    /**
     *  The avgBmsDeauthCount property setter method. 
     *  @param avgBmsDeauthCount  new avgBmsDeauthCount value
     *
     */
    public void setAvgBmsDeauthCount(long avgBmsDeauthCount) {
    this.avgBmsDeauthCount = avgBmsDeauthCount;
    }
    
    /**
     *  The maxBmsDeauthCount property accessor method. 
     *
     */
    public long getMaxBmsDeauthCount() {
        return maxBmsDeauthCount;
    }

    /**
     *  The maxBmsDeauthCount property setter method. 
     *  @param maxBmsDeauthCount  new maxBmsDeauthCount value
     *
     */
    public void setMaxBmsDeauthCount(long maxBmsDeauthCount) {
    this.maxBmsDeauthCount = maxBmsDeauthCount;
    }
    
    /**
     *  The minBmsDeauthCount property accessor method. 
     *
     */
    public long getMinBmsDeauthCount() {
        return minBmsDeauthCount;
    }

    /**
     *  The minBmsDeauthCount property setter method. 
     *  @param minBmsDeauthCount  new minBmsDeauthCount value
     *
     */
    public void setMinBmsDeauthCount(long minBmsDeauthCount) {
    this.minBmsDeauthCount = minBmsDeauthCount;
    }
    
    /**
     *  The avgCcmpMhdrErrors property accessor method. 
     *
     */
    public long getAvgCcmpMhdrErrors() {
        return avgCcmpMhdrErrors;
    }

    /**
     *  The avgCcmpMhdrErrors property setter method. 
     *  @param avgCcmpMhdrErrors  new avgCcmpMhdrErrors value
     *
     */
    public void setAvgCcmpMhdrErrors(long avgCcmpMhdrErrors) {
    this.avgCcmpMhdrErrors = avgCcmpMhdrErrors;
    }
    
    /**
     *  The maxCcmpMhdrErrors property accessor method. 
     *
     */
    public long getMaxCcmpMhdrErrors() {
        return maxCcmpMhdrErrors;
    }

    /**
     *  The maxCcmpMhdrErrors property setter method. 
     *  @param maxCcmpMhdrErrors  new maxCcmpMhdrErrors value
     *
     */
    public void setMaxCcmpMhdrErrors(long maxCcmpMhdrErrors) {
    this.maxCcmpMhdrErrors = maxCcmpMhdrErrors;
    }
    
    /**
     *  The minCcmpMhdrErrors property accessor method. 
     *
     */
    public long getMinCcmpMhdrErrors() {
        return minCcmpMhdrErrors;
    }

    /**
     *  The minCcmpMhdrErrors property setter method. 
     *  @param minCcmpMhdrErrors  new minCcmpMhdrErrors value
     *
     */
    public void setMinCcmpMhdrErrors(long minCcmpMhdrErrors) {
    this.minCcmpMhdrErrors = minCcmpMhdrErrors;
    }
    
    /**
     *  The avgTkipLocalMicFail property accessor method. 
     *
     */
    public long getAvgTkipLocalMicFail() {
        return avgTkipLocalMicFail;
    }

    /**
     *  The avgTkipLocalMicFail property setter method. 
     *  @param avgTkipLocalMicFail  new avgTkipLocalMicFail value
     *
     */
    public void setAvgTkipLocalMicFail(long avgTkipLocalMicFail) {
    // Writes avgTkipLocalMicFail only, leaving the "Failures" field unchanged.
    this.avgTkipLocalMicFail = avgTkipLocalMicFail;
    }
    
    /**
     *  The maxTkipLocalMicFail property accessor method. 
     *
     */
    public long getMaxTkipLocalMicFail() {
        return maxTkipLocalMicFail;
    }

    /**
     *  The maxTkipLocalMicFail property setter method. 
     *  @param maxTkipLocalMicFail  new maxTkipLocalMicFail value
     *
     */
    public void setMaxTkipLocalMicFail(long maxTkipLocalMicFail) {
    this.maxTkipLocalMicFail = maxTkipLocalMicFail;
    }
    
    /**
     *  The minTkipLocalMicFail property accessor method. 
     *
     */
    public long getMinTkipLocalMicFail() {
        return minTkipLocalMicFail;
    }

    /**
     *  The minTkipLocalMicFail property setter method. 
     *  @param minTkipLocalMicFail  new minTkipLocalMicFail value
     *
     */
    public void setMinTkipLocalMicFail(long minTkipLocalMicFail) {
    this.minTkipLocalMicFail = minTkipLocalMicFail;
    }
    
    /**
     *  The totalCount property accessor method. 
     *
     */
    public int getTotalCount() {
        // Returns the int as stored. It starts at 0 when never set.
        return totalCount;
    }

    /**
     *  The totalCount property setter method. 
     *  @param totalCount  new totalCount value
     *
     */
    public void setTotalCount(int totalCount) {
    // Takes an int, so a count above Integer.MAX_VALUE has to be narrowed by the caller first. A
    // long narrowed that way can wrap to a negative number.
    this.totalCount = totalCount;
    }
    
    /**
     *  The eventTime property accessor method. 
     *
     */
    public long getEventTime() {
        return eventTime;
    }

    /**
     *  The eventTime property setter method. 
     *  @param eventTime  new eventTime value
     *
     */
    public void setEventTime(long eventTime) {
    // Changing this value also changes the text after the slash in getObjectName. For example, 0
    // becomes 1000 and the suffix becomes "/1000".
    this.eventTime = eventTime;
    }
    
    /**
      * Return true as modifications to this object are not allowed 
      *
      * @return boolean value if the object is ReadOnly
      */
    public final boolean isReadOnly() {
        // Final, so no subtype can make this return false. The setters in this class assign their
        // fields directly and do not consult this method.
        return true;
    }

    /**
     * Propagate (set) the partition mask of this object to all coupled objects.
     * 
     * @param pmask
     *            New partition mask 
     *            
     * @throws InternalException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    public void propagatePartitionMask (PartitionMask pmask)
                throws InternalException, ObjectNotFoundException,
                       ValidationException {
            // The inherited propagation runs first, before this object's own mask is set and
            // saved. Moving it after the save would change the order in which the mask reaches
            // other objects relative to this one.
            super.propagatePartitionMask (pmask);
            
            // Set this object's partition mask, then save it
            setPartitionMask (pmask);
            // The mask is set in memory before saveObject is called. If the save throws
            // InternalException, ObjectNotFoundException or ValidationException, that exception
            // passes to the caller, but this instance already holds the new mask. The returned
            // object is cast to this type, so a result of any other type fails with
            // ClassCastException.
            AggrDaCcxV5SecurityRespStatsCG obj = (AggrDaCcxV5SecurityRespStatsCG) ObjectManager.getInstance().saveObject(this);   
    }

    /**
     * Builds the name as CLASSNAME, a space, the MAC address, a slash and the event time. For
     * example, macAddress "m1" and eventTime 42 give "AggrDaCcxV5SecurityRespStats m1/42".
     */
    public String getObjectName() {
        // A fresh builder is made on each call, so no state is shared between calls.
        StringBuilder sb = new StringBuilder();
        // The space sits between the class name and the address. With a null address the result
        // starts with "AggrDaCcxV5SecurityRespStats null".
        sb.append(CLASSNAME).append(" ");
        // Goes through the getter rather than the field, so a subtype that overrides getMacAddress
        // changes the name as well.
        sb.append(getMacAddress());
        // The string concatenation "/" + getEventTime() is done first and then appended. An event
        // time of 0 gives the suffix "/0", and a negative time such as -5 gives "/-5".
        sb.append("/" + getEventTime());
        // Returns a new String on every call, so callers that compare names must use equals rather
        // than reference identity.
        return sb.toString();
    }
}
