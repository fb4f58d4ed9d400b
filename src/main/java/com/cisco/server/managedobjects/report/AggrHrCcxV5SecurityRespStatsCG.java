/*
 * Holds one read-only statistics record: a MAC address, an event time, an int total count and
 * sixteen counter families, each kept as a separate average, maximum and minimum long. Values go
 * in only through plain setters and come out through getters; nothing here computes, checks or
 * cross-links them, so any aggregation happens before the setters are called. getObjectName reads
 * the MAC address and event time at call time to build a display name. propagatePartitionMask
 * passes the mask to the superclass, stores it on this object, then hands the object to the
 * ObjectManager singleton's saveObject. isReadOnly is fixed to true for every subclass.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only a subclass can be instantiated; it supplies storage, accessors and the
 * ManagedObject overrides, and its fields are protected so subclasses can reach them directly
 * without going through the setters.
 */
public abstract class AggrHrCcxV5SecurityRespStatsCG extends ManagedObject{
	
	/**
	 * Used as the literal prefix in getObjectName. Its value lacks the CG suffix of this class's
	 * name, so changing it changes every generated object name.
	 */
	public static final String CLASSNAME = "AggrHrCcxV5SecurityRespStats";
	
	  /**
	   * Returns the fixed class AggrHrCcxV5SecurityRespStats rather than getClass(), so every
	   * instance reports the same entity class whatever its runtime subclass is.
	   */
	  @Override
	  public Class<?> getEntityClass() { return AggrHrCcxV5SecurityRespStats.class; }
	
	/**
	 * Starts as null; until a caller sets it, getObjectName prints the word null in its place,
	 * because Java string concatenation turns a null reference into "null".
	 */
	protected String macAddress = null; 
	/**
	 * Each counter family from here on is a triple of avg, max and min longs, all starting at 0.
	 * The setters store any value they are given, so nothing in this class keeps min at or below
	 * avg, or avg at or below max; a record filled by hand can break that ordering.
	 */
	protected long avgTkipMhdrErrors = 0L; 
	protected long maxTkipMhdrErrors = 0L; 
	protected long minTkipMhdrErrors = 0L; 
	protected long avgTkipReplays = 0L; 
	protected long maxTkipReplays = 0L; 
	protected long minTkipReplays = 0L; 
	protected long avgPairwiseCipher = 0L; 
	protected long maxPairwiseCipher = 0L; 
	protected long minPairwiseCipher = 0L; 
	protected long avgCcmpReply = 0L; 
	protected long maxCcmpReply = 0L; 
	protected long minCcmpReply = 0L; 
	protected long avgBmsActionFrameCount = 0L; 
	protected long maxBmsActionFrameCount = 0L; 
	protected long minBmsActionFrameCount = 0L; 
	/**
	 * avgTkipReplys and its triple are fields separate from the avgTkipReplays triple above, each
	 * with its own accessors and key constant, so writing one never changes the other.
	 */
	protected long avgTkipReplys = 0L; 
	protected long maxTkipReplys = 0L; 
	protected long minTkipReplys = 0L; 
	protected long avgBmsDisassoCount = 0L; 
	protected long maxBmsDisassoCount = 0L; 
	protected long minBmsDisassoCount = 0L; 
	/**
	 * The CcmpReplys triple is independent of the CcmpReply triple above; both can hold different
	 * values in the same record.
	 */
	protected long avgCcmpReplys = 0L; 
	protected long maxCcmpReplys = 0L; 
	protected long minCcmpReplys = 0L; 
	/**
	 * The CcmpDecrypErrors triple is distinct from the CcmpDecryptErrors triple further down, and
	 * each has its own accessors and key constant.
	 */
	protected long avgCcmpDecrypErrors = 0L; 
	protected long maxCcmpDecrypErrors = 0L; 
	protected long minCcmpDecrypErrors = 0L; 
	protected long avgTkipIcvErrors = 0L; 
	protected long maxTkipIcvErrors = 0L; 
	protected long minTkipIcvErrors = 0L; 
	protected long avgMgmtTkipIcvErrors = 0L; 
	protected long maxMgmtTkipIcvErrors = 0L; 
	protected long minMgmtTkipIcvErrors = 0L; 
	protected long avgCcmpDecryptErrors = 0L; 
	protected long maxCcmpDecryptErrors = 0L; 
	protected long minCcmpDecryptErrors = 0L; 
	/**
	 * The TkipLocalMicFailures triple and the later TkipLocalMicFail triple are two independent
	 * sets of fields.
	 */
	protected long avgTkipLocalMicFailures = 0L; 
	protected long maxTkipLocalMicFailures = 0L; 
	protected long minTkipLocalMicFailures = 0L; 
	protected long avgBmsDeauthCount = 0L; 
	protected long maxBmsDeauthCount = 0L; 
	protected long minBmsDeauthCount = 0L; 
	protected long avgCcmpMhdrErrors = 0L; 
	protected long maxCcmpMhdrErrors = 0L; 
	protected long minCcmpMhdrErrors = 0L; 
	protected long avgTkipLocalMicFail = 0L; 
	protected long maxTkipLocalMicFail = 0L; 
	protected long minTkipLocalMicFail = 0L; 
	/**
	 * Unlike every counter field this is an int, so its setter and getter take and return int; a
	 * value above Integer.MAX_VALUE (2147483647) cannot be stored here without a cast by the
	 * caller.
	 */
	protected int totalCount = 0; 
    /**
     * Starts at 0 and is the second part of the object name after the slash; it is a plain long
     * with no unit or range check in this class.
     */
    protected long eventTime = 0L; 
    
	/**
	 * Each key constant below holds exactly the name of the field it matches, for example
	 * MAC_ADDRESS is the string macAddress. A renamed field needs its constant updated by hand to
	 * keep them matching.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String AVG_TKIP_MHDR_ERRORS = "avgTkipMhdrErrors";
	public static final String MAX_TKIP_MHDR_ERRORS = "maxTkipMhdrErrors";
	public static final String MIN_TKIP_MHDR_ERRORS = "minTkipMhdrErrors";
	public static final String AVG_TKIP_REPLAYS = "avgTkipReplays";
	public static final String MAX_TKIP_REPLAYS = "maxTkipReplays";
	public static final String MIN_TKIP_REPLAYS = "minTkipReplays";
	public static final String AVG_PAIRWISE_CIPHER = "avgPairwiseCipher";
	public static final String MAX_PAIRWISE_CIPHER = "maxPairwiseCipher";
	public static final String MIN_PAIRWISE_CIPHER = "minPairwiseCipher";
	public static final String AVG_CCMP_REPLY = "avgCcmpReply";
	public static final String MAX_CCMP_REPLY = "maxCcmpReply";
	public static final String MIN_CCMP_REPLY = "minCcmpReply";
	public static final String AVG_BMS_ACTION_FRAME_COUNT = "avgBmsActionFrameCount";
	public static final String MAX_BMS_ACTION_FRAME_COUNT = "maxBmsActionFrameCount";
	public static final String MIN_BMS_ACTION_FRAME_COUNT = "minBmsActionFrameCount";
	public static final String AVG_TKIP_REPLYS = "avgTkipReplys";
	public static final String MAX_TKIP_REPLYS = "maxTkipReplys";
	public static final String MIN_TKIP_REPLYS = "minTkipReplys";
	public static final String AVG_BMS_DISASSO_COUNT = "avgBmsDisassoCount";
	public static final String MAX_BMS_DISASSO_COUNT = "maxBmsDisassoCount";
	public static final String MIN_BMS_DISASSO_COUNT = "minBmsDisassoCount";
	public static final String AVG_CCMP_REPLYS = "avgCcmpReplys";
	public static final String MAX_CCMP_REPLYS = "maxCcmpReplys";
	public static final String MIN_CCMP_REPLYS = "minCcmpReplys";
	public static final String AVG_CCMP_DECRYP_ERRORS = "avgCcmpDecrypErrors";
	public static final String MAX_CCMP_DECRYP_ERRORS = "maxCcmpDecrypErrors";
	public static final String MIN_CCMP_DECRYP_ERRORS = "minCcmpDecrypErrors";
	public static final String AVG_TKIP_ICV_ERRORS = "avgTkipIcvErrors";
	public static final String MAX_TKIP_ICV_ERRORS = "maxTkipIcvErrors";
	public static final String MIN_TKIP_ICV_ERRORS = "minTkipIcvErrors";
	public static final String AVG_MGMT_TKIP_ICV_ERRORS = "avgMgmtTkipIcvErrors";
	public static final String MAX_MGMT_TKIP_ICV_ERRORS = "maxMgmtTkipIcvErrors";
	public static final String MIN_MGMT_TKIP_ICV_ERRORS = "minMgmtTkipIcvErrors";
	public static final String AVG_CCMP_DECRYPT_ERRORS = "avgCcmpDecryptErrors";
	public static final String MAX_CCMP_DECRYPT_ERRORS = "maxCcmpDecryptErrors";
	public static final String MIN_CCMP_DECRYPT_ERRORS = "minCcmpDecryptErrors";
	public static final String AVG_TKIP_LOCAL_MIC_FAILURES = "avgTkipLocalMicFailures";
	public static final String MAX_TKIP_LOCAL_MIC_FAILURES = "maxTkipLocalMicFailures";
	public static final String MIN_TKIP_LOCAL_MIC_FAILURES = "minTkipLocalMicFailures";
	public static final String AVG_BMS_DEAUTH_COUNT = "avgBmsDeauthCount";
	public static final String MAX_BMS_DEAUTH_COUNT = "maxBmsDeauthCount";
	public static final String MIN_BMS_DEAUTH_COUNT = "minBmsDeauthCount";
	public static final String AVG_CCMP_MHDR_ERRORS = "avgCcmpMhdrErrors";
	public static final String MAX_CCMP_MHDR_ERRORS = "maxCcmpMhdrErrors";
	public static final String MIN_CCMP_MHDR_ERRORS = "minCcmpMhdrErrors";
	public static final String AVG_TKIP_LOCAL_MIC_FAIL = "avgTkipLocalMicFail";
	public static final String MAX_TKIP_LOCAL_MIC_FAIL = "maxTkipLocalMicFail";
	public static final String MIN_TKIP_LOCAL_MIC_FAIL = "minTkipLocalMicFail";
	/**
	 * Matches the int field totalCount; like the other keys, it is only a string and carries no
	 * type.
	 */
	public static final String TOTAL_COUNT = "totalCount";
	/**
	 * Key for eventTime, the same value that getObjectName appends after the slash.
	 */
	public static final String EVENT_TIME = "eventTime";


	/**
     * 
     * @return macAddress
     */
	public String getMacAddress() { return macAddress; }

	/**
     * 
     * @param macAddress
     */
	public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

	/**
     * 
     * @return avgTkipMhdrErrors
     */
	public long getAvgTkipMhdrErrors() { return avgTkipMhdrErrors; }

	/**
     * 
     * @param avgTkipMhdrErrors
     */
	public void setAvgTkipMhdrErrors(long avgTkipMhdrErrors) { this.avgTkipMhdrErrors = avgTkipMhdrErrors; }

	/**
     * 
     * @return maxTkipMhdrErrors
     */
	public long getMaxTkipMhdrErrors() { return maxTkipMhdrErrors; }

	/**
     * 
     * @param maxTkipMhdrErrors
     */
	public void setMaxTkipMhdrErrors(long maxTkipMhdrErrors) { this.maxTkipMhdrErrors = maxTkipMhdrErrors; }

	/**
     * 
     * @return minTkipMhdrErrors
     */
	public long getMinTkipMhdrErrors() { return minTkipMhdrErrors; }

	/**
     * 
     * @param minTkipMhdrErrors
     */
	public void setMinTkipMhdrErrors(long minTkipMhdrErrors) { this.minTkipMhdrErrors = minTkipMhdrErrors; }

	/**
     * 
     * @return avgTkipReplays
     */
	public long getAvgTkipReplays() { return avgTkipReplays; }

	/**
     * 
     * @param avgTkipReplays
     */
	public void setAvgTkipReplays(long avgTkipReplays) { this.avgTkipReplays = avgTkipReplays; }

	/**
     * 
     * @return maxTkipReplays
     */
	public long getMaxTkipReplays() { return maxTkipReplays; }

	/**
     * 
     * @param maxTkipReplays
     */
	public void setMaxTkipReplays(long maxTkipReplays) { this.maxTkipReplays = maxTkipReplays; }

	/**
     * 
     * @return minTkipReplays
     */
	public long getMinTkipReplays() { return minTkipReplays; }

	/**
     * 
     * @param minTkipReplays
     */
	public void setMinTkipReplays(long minTkipReplays) { this.minTkipReplays = minTkipReplays; }

	/**
     * 
     * @return avgPairwiseCipher
     */
	public long getAvgPairwiseCipher() { return avgPairwiseCipher; }

	/**
     * 
     * @param avgPairwiseCipher
     */
	public void setAvgPairwiseCipher(long avgPairwiseCipher) { this.avgPairwiseCipher = avgPairwiseCipher; }

	/**
     * 
     * @return maxPairwiseCipher
     */
	public long getMaxPairwiseCipher() { return maxPairwiseCipher; }

	/**
     * 
     * @param maxPairwiseCipher
     */
	public void setMaxPairwiseCipher(long maxPairwiseCipher) { this.maxPairwiseCipher = maxPairwiseCipher; }

	/**
     * 
     * @return minPairwiseCipher
     */
	public long getMinPairwiseCipher() { return minPairwiseCipher; }

	/**
     * 
     * @param minPairwiseCipher
     */
	public void setMinPairwiseCipher(long minPairwiseCipher) { this.minPairwiseCipher = minPairwiseCipher; }

	/**
     * 
     * @return avgCcmpReply
     */
	public long getAvgCcmpReply() { return avgCcmpReply; }

	/**
     * 
     * @param avgCcmpReply
     */
	public void setAvgCcmpReply(long avgCcmpReply) { this.avgCcmpReply = avgCcmpReply; }

	/**
     * 
     * @return maxCcmpReply
     */
	public long getMaxCcmpReply() { return maxCcmpReply; }

	/**
     * 
     * @param maxCcmpReply
     */
	public void setMaxCcmpReply(long maxCcmpReply) { this.maxCcmpReply = maxCcmpReply; }

	/**
     * 
     * @return minCcmpReply
     */
	public long getMinCcmpReply() { return minCcmpReply; }

	/**
     * 
     * @param minCcmpReply
     */
	public void setMinCcmpReply(long minCcmpReply) { this.minCcmpReply = minCcmpReply; }

	/**
     * 
     * @return avgBmsActionFrameCount
     */
	public long getAvgBmsActionFrameCount() { return avgBmsActionFrameCount; }

	/**
     * 
     * @param avgBmsActionFrameCount
     */
	public void setAvgBmsActionFrameCount(long avgBmsActionFrameCount) { this.avgBmsActionFrameCount = avgBmsActionFrameCount; }

	/**
     * 
     * @return maxBmsActionFrameCount
     */
	public long getMaxBmsActionFrameCount() { return maxBmsActionFrameCount; }

	/**
     * 
     * @param maxBmsActionFrameCount
     */
	public void setMaxBmsActionFrameCount(long maxBmsActionFrameCount) { this.maxBmsActionFrameCount = maxBmsActionFrameCount; }

	/**
     * 
     * @return minBmsActionFrameCount
     */
	public long getMinBmsActionFrameCount() { return minBmsActionFrameCount; }

	/**
     * 
     * @param minBmsActionFrameCount
     */
	public void setMinBmsActionFrameCount(long minBmsActionFrameCount) { this.minBmsActionFrameCount = minBmsActionFrameCount; }

	/**
     * 
     * @return avgTkipReplys
     */
	public long getAvgTkipReplys() { return avgTkipReplys; }

	/**
     * 
     * @param avgTkipReplys
     */
	public void setAvgTkipReplys(long avgTkipReplys) { this.avgTkipReplys = avgTkipReplys; }

	/**
     * 
     * @return maxTkipReplys
     */
	public long getMaxTkipReplys() { return maxTkipReplys; }

	/**
     * 
     * @param maxTkipReplys
     */
	public void setMaxTkipReplys(long maxTkipReplys) { this.maxTkipReplys = maxTkipReplys; }

	/**
     * 
     * @return minTkipReplys
     */
	public long getMinTkipReplys() { return minTkipReplys; }

	/**
     * 
     * @param minTkipReplys
     */
	public void setMinTkipReplys(long minTkipReplys) { this.minTkipReplys = minTkipReplys; }

	/**
     * 
     * @return avgBmsDisassoCount
     */
	public long getAvgBmsDisassoCount() { return avgBmsDisassoCount; }

	/**
     * 
     * @param avgBmsDisassoCount
     */
	public void setAvgBmsDisassoCount(long avgBmsDisassoCount) { this.avgBmsDisassoCount = avgBmsDisassoCount; }

	/**
     * 
     * @return maxBmsDisassoCount
     */
	public long getMaxBmsDisassoCount() { return maxBmsDisassoCount; }

	/**
     * 
     * @param maxBmsDisassoCount
     */
	public void setMaxBmsDisassoCount(long maxBmsDisassoCount) { this.maxBmsDisassoCount = maxBmsDisassoCount; }

	/**
     * 
     * @return minBmsDisassoCount
     */
	public long getMinBmsDisassoCount() { return minBmsDisassoCount; }

	/**
     * 
     * @param minBmsDisassoCount
     */
	public void setMinBmsDisassoCount(long minBmsDisassoCount) { this.minBmsDisassoCount = minBmsDisassoCount; }

	/**
     * 
     * @return avgCcmpReplys
     */
	public long getAvgCcmpReplys() { return avgCcmpReplys; }

	/**
     * 
     * @param avgCcmpReplys
     */
	public void setAvgCcmpReplys(long avgCcmpReplys) { this.avgCcmpReplys = avgCcmpReplys; }

	/**
     * 
     * @return maxCcmpReplys
     */
	public long getMaxCcmpReplys() { return maxCcmpReplys; }

	/**
     * 
     * @param maxCcmpReplys
     */
	public void setMaxCcmpReplys(long maxCcmpReplys) { this.maxCcmpReplys = maxCcmpReplys; }

	/**
     * 
     * @return minCcmpReplys
     */
	public long getMinCcmpReplys() { return minCcmpReplys; }

	/**
     * 
     * @param minCcmpReplys
     */
	public void setMinCcmpReplys(long minCcmpReplys) { this.minCcmpReplys = minCcmpReplys; }

	/**
     * 
     * @return avgCcmpDecrypErrors
     */
	public long getAvgCcmpDecrypErrors() { return avgCcmpDecrypErrors; }

	/**
     * 
     * @param avgCcmpDecrypErrors
     */
	public void setAvgCcmpDecrypErrors(long avgCcmpDecrypErrors) { this.avgCcmpDecrypErrors = avgCcmpDecrypErrors; }

	/**
     * 
     * @return maxCcmpDecrypErrors
     */
	public long getMaxCcmpDecrypErrors() { return maxCcmpDecrypErrors; }

	/**
     * 
     * @param maxCcmpDecrypErrors
     */
	public void setMaxCcmpDecrypErrors(long maxCcmpDecrypErrors) { this.maxCcmpDecrypErrors = maxCcmpDecrypErrors; }

	/**
     * 
     * @return minCcmpDecrypErrors
     */
	public long getMinCcmpDecrypErrors() { return minCcmpDecrypErrors; }

	/**
     * 
     * @param minCcmpDecrypErrors
     */
	public void setMinCcmpDecrypErrors(long minCcmpDecrypErrors) { this.minCcmpDecrypErrors = minCcmpDecrypErrors; }

	/**
     * 
     * @return avgTkipIcvErrors
     */
	public long getAvgTkipIcvErrors() { return avgTkipIcvErrors; }

	/**
     * 
     * @param avgTkipIcvErrors
     */
	public void setAvgTkipIcvErrors(long avgTkipIcvErrors) { this.avgTkipIcvErrors = avgTkipIcvErrors; }

	/**
     * 
     * @return maxTkipIcvErrors
     */
	public long getMaxTkipIcvErrors() { return maxTkipIcvErrors; }

	/**
     * 
     * @param maxTkipIcvErrors
     */
	public void setMaxTkipIcvErrors(long maxTkipIcvErrors) { this.maxTkipIcvErrors = maxTkipIcvErrors; }

	/**
     * 
     * @return minTkipIcvErrors
     */
	public long getMinTkipIcvErrors() { return minTkipIcvErrors; }

	/**
     * 
     * @param minTkipIcvErrors
     */
	public void setMinTkipIcvErrors(long minTkipIcvErrors) { this.minTkipIcvErrors = minTkipIcvErrors; }

	/**
     * 
     * @return avgMgmtTkipIcvErrors
     */
	public long getAvgMgmtTkipIcvErrors() { return avgMgmtTkipIcvErrors; }

	/**
     * 
     * @param avgMgmtTkipIcvErrors
     */
	public void setAvgMgmtTkipIcvErrors(long avgMgmtTkipIcvErrors) { this.avgMgmtTkipIcvErrors = avgMgmtTkipIcvErrors; }

	/**
     * 
     * @return maxMgmtTkipIcvErrors
     */
	public long getMaxMgmtTkipIcvErrors() { return maxMgmtTkipIcvErrors; }

	/**
     * 
     * @param maxMgmtTkipIcvErrors
     */
	public void setMaxMgmtTkipIcvErrors(long maxMgmtTkipIcvErrors) { this.maxMgmtTkipIcvErrors = maxMgmtTkipIcvErrors; }

	/**
     * 
     * @return minMgmtTkipIcvErrors
     */
	public long getMinMgmtTkipIcvErrors() { return minMgmtTkipIcvErrors; }

	/**
     * 
     * @param minMgmtTkipIcvErrors
     */
	public void setMinMgmtTkipIcvErrors(long minMgmtTkipIcvErrors) { this.minMgmtTkipIcvErrors = minMgmtTkipIcvErrors; }

	/**
     * 
     * @return avgCcmpDecryptErrors
     */
	public long getAvgCcmpDecryptErrors() { return avgCcmpDecryptErrors; }

	/**
     * 
     * @param avgCcmpDecryptErrors
     */
	public void setAvgCcmpDecryptErrors(long avgCcmpDecryptErrors) { this.avgCcmpDecryptErrors = avgCcmpDecryptErrors; }

	/**
     * 
     * @return maxCcmpDecryptErrors
     */
	public long getMaxCcmpDecryptErrors() { return maxCcmpDecryptErrors; }

	/**
     * 
     * @param maxCcmpDecryptErrors
     */
	public void setMaxCcmpDecryptErrors(long maxCcmpDecryptErrors) { this.maxCcmpDecryptErrors = maxCcmpDecryptErrors; }

	/**
     * 
     * @return minCcmpDecryptErrors
     */
	public long getMinCcmpDecryptErrors() { return minCcmpDecryptErrors; }

	/**
     * 
     * @param minCcmpDecryptErrors
     */
	public void setMinCcmpDecryptErrors(long minCcmpDecryptErrors) { this.minCcmpDecryptErrors = minCcmpDecryptErrors; }

	/**
     * 
     * @return avgTkipLocalMicFailures
     */
	public long getAvgTkipLocalMicFailures() { return avgTkipLocalMicFailures; }

	/**
     * 
     * @param avgTkipLocalMicFailures
     */
	public void setAvgTkipLocalMicFailures(long avgTkipLocalMicFailures) { this.avgTkipLocalMicFailures = avgTkipLocalMicFailures; }

	/**
     * 
     * @return maxTkipLocalMicFailures
     */
	public long getMaxTkipLocalMicFailures() { return maxTkipLocalMicFailures; }

	/**
     * 
     * @param maxTkipLocalMicFailures
     */
	public void setMaxTkipLocalMicFailures(long maxTkipLocalMicFailures) { this.maxTkipLocalMicFailures = maxTkipLocalMicFailures; }

	/**
     * 
     * @return minTkipLocalMicFailures
     */
	public long getMinTkipLocalMicFailures() { return minTkipLocalMicFailures; }

	/**
     * 
     * @param minTkipLocalMicFailures
     */
	public void setMinTkipLocalMicFailures(long minTkipLocalMicFailures) { this.minTkipLocalMicFailures = minTkipLocalMicFailures; }

	/**
     * 
     * @return avgBmsDeauthCount
     */
	public long getAvgBmsDeauthCount() { return avgBmsDeauthCount; }

	/**
     * 
     * @param avgBmsDeauthCount
     */
	public void setAvgBmsDeauthCount(long avgBmsDeauthCount) { this.avgBmsDeauthCount = avgBmsDeauthCount; }

	/**
     * 
     * @return maxBmsDeauthCount
     */
	public long getMaxBmsDeauthCount() { return maxBmsDeauthCount; }

	/**
     * 
     * @param maxBmsDeauthCount
     */
	public void setMaxBmsDeauthCount(long maxBmsDeauthCount) { this.maxBmsDeauthCount = maxBmsDeauthCount; }

	/**
     * 
     * @return minBmsDeauthCount
     */
	public long getMinBmsDeauthCount() { return minBmsDeauthCount; }

	/**
     * 
     * @param minBmsDeauthCount
     */
	public void setMinBmsDeauthCount(long minBmsDeauthCount) { this.minBmsDeauthCount = minBmsDeauthCount; }

	/**
     * 
     * @return avgCcmpMhdrErrors
     */
	public long getAvgCcmpMhdrErrors() { return avgCcmpMhdrErrors; }

	/**
     * 
     * @param avgCcmpMhdrErrors
     */
	public void setAvgCcmpMhdrErrors(long avgCcmpMhdrErrors) { this.avgCcmpMhdrErrors = avgCcmpMhdrErrors; }

	/**
     * 
     * @return maxCcmpMhdrErrors
     */
	public long getMaxCcmpMhdrErrors() { return maxCcmpMhdrErrors; }

	/**
     * 
     * @param maxCcmpMhdrErrors
     */
	public void setMaxCcmpMhdrErrors(long maxCcmpMhdrErrors) { this.maxCcmpMhdrErrors = maxCcmpMhdrErrors; }

	/**
     * 
     * @return minCcmpMhdrErrors
     */
	public long getMinCcmpMhdrErrors() { return minCcmpMhdrErrors; }

	/**
     * 
     * @param minCcmpMhdrErrors
     */
	public void setMinCcmpMhdrErrors(long minCcmpMhdrErrors) { this.minCcmpMhdrErrors = minCcmpMhdrErrors; }

	/**
     * 
     * @return avgTkipLocalMicFail
     */
	public long getAvgTkipLocalMicFail() { return avgTkipLocalMicFail; }

	/**
     * 
     * @param avgTkipLocalMicFail
     */
	public void setAvgTkipLocalMicFail(long avgTkipLocalMicFail) { this.avgTkipLocalMicFail = avgTkipLocalMicFail; }

	/**
     * 
     * @return maxTkipLocalMicFail
     */
	public long getMaxTkipLocalMicFail() { return maxTkipLocalMicFail; }

	/**
     * 
     * @param maxTkipLocalMicFail
     */
	public void setMaxTkipLocalMicFail(long maxTkipLocalMicFail) { this.maxTkipLocalMicFail = maxTkipLocalMicFail; }

	/**
     * 
     * @return minTkipLocalMicFail
     */
	public long getMinTkipLocalMicFail() { return minTkipLocalMicFail; }

	/**
     * 
     * @param minTkipLocalMicFail
     */
	public void setMinTkipLocalMicFail(long minTkipLocalMicFail) { this.minTkipLocalMicFail = minTkipLocalMicFail; }

	/**
     * 
     * @return totalCount
     */
	public int getTotalCount() { return totalCount; }

	/**
     * 
     * @param totalCount
     */
	public void setTotalCount(int totalCount) { this.totalCount = totalCount; }

	/**
     * 
     * @return eventTime
     */
	public long getEventTime() { return eventTime; }

	/**
     * 
     * @param eventTime
     */
	public void setEventTime(long eventTime) { this.eventTime = eventTime; }
	
    /**
     * Declared final, so no subclass can make these records writable through this check; every
     * instance answers the same way whatever its field values.
     */
    @Override
    public final boolean isReadOnly()
    {
        // Constant result: it never depends on object state.
        return true;
    }
    
    /**
     * @param mask
     * @throws InternalException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass gets the mask first, then this object records it, and only after both
        // steps is the object saved. Reordering would hand saveObject an object whose partition
        // mask is not yet set.
        super.propagatePartitionMask(mask);
        // Sets the mask on this object itself, after the superclass has been given it.
        setPartitionMask(mask);
        final AggrHrCcxV5SecurityRespStatsCG obj;
        // Fetched on each call from the static getInstance accessor rather than kept in a field,
        // so this class holds no manager reference of its own.
        ObjectManager mgr = ObjectManager.getInstance();
        // Passes this object, with the new mask already set, to saveObject; the returned value is
        // cast to this class, so a result of any other type would raise ClassCastException.
        // Exceptions from saveObject propagate to the caller through the declared throws clause.
        obj = (AggrHrCcxV5SecurityRespStatsCG) mgr.saveObject(this);
    }

    
    /**
     * Builds the name as CLASSNAME, a space, the MAC address, a slash and the event time. Example:
     * macAddress "m1" with eventTime 5 gives "AggrHrCcxV5SecurityRespStats m1/5"; a fresh object
     * gives "AggrHrCcxV5SecurityRespStats null/0".
     */
    @Override
    public String getObjectName()
    {
    	  StringBuilder buf = new StringBuilder();
          buf.append(CLASSNAME);
          // Reads through the getter, so a subclass overriding getMacAddress changes the name; a
          // null address appears as the text null.
          buf.append(" " + getMacAddress());
          // The long is appended in decimal without formatting, so 0 appears when no event time
          // has been set.
          buf.append( "/" + getEventTime());
          // A new string is built on every call; nothing is cached, so later setter calls show up
          // in the next name.
          return buf.toString();
    }
	
}
