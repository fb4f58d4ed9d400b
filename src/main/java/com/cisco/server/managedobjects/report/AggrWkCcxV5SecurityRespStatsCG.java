/*
 * Holds one aggregated row of security response counters for a single MAC address string at one
 * event time, and serves as the abstract base of a managed object whose entity class is
 * AggrWkCcxV5SecurityRespStats. Each counter is kept as three independent long fields named avg,
 * max and min, all starting at 0, next to an int totalCount. Every setter stores its argument
 * exactly as given, so nothing in the class keeps a triple ordered or checks signs. The String
 * constants repeat each field name letter for letter, for code that refers to attributes by name.
 * The object always reports itself read-only; propagatePartitionMask stamps a mask on it and saves
 * it through the ObjectManager singleton, and getObjectName builds a label from the MAC address
 * and the event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * ManagedCGObject AggrWkCcxV5SecurityRespStatsCG the aggregated report, used for storing
 * min, max and avg values per mac address.
 */
abstract public class AggrWkCcxV5SecurityRespStatsCG extends ManagedObject  {

    /**
     * class name
     */
    public static final String CLASSNAME = "AggrWkCcxV5SecurityRespStats";

    /**
     * attribute macAddress
     */
    protected String macAddress = null;
    /**
     * attribute avgTkipMhdrErrors
     */
    protected long avgTkipMhdrErrors = 0L;
    /**
     * attribute maxTkipMhdrErrors
     */
    protected long maxTkipMhdrErrors = 0L;
    /**
     * attribute minTkipMhdrErrors
     */
    protected long minTkipMhdrErrors = 0L;
    /**
     * attribute avgTkipReplays
     */
    protected long avgTkipReplays = 0L;
    /**
     * attribute maxTkipReplays
     */
    protected long maxTkipReplays = 0L;
    /**
     * attribute minTkipReplays
     */
    protected long minTkipReplays = 0L;
    /**
     * attribute avgPairwiseCipher
     */
    protected long avgPairwiseCipher = 0L;
    /**
     * attribute maxPairwiseCipher
     */
    protected long maxPairwiseCipher = 0L;
    /**
     * attribute minPairwiseCipher
     */
    protected long minPairwiseCipher = 0L;
    /**
     * attribute avgCcmpReply
     */
    protected long avgCcmpReply = 0L;
    /**
     * attribute maxCcmpReply
     */
    protected long maxCcmpReply = 0L;
    /**
     * attribute minCcmpReply
     */
    protected long minCcmpReply = 0L;
    /**
     * attribute avgBmsActionFrameCount
     */
    protected long avgBmsActionFrameCount = 0L;
    /**
     * attribute maxBmsActionFrameCount
     */
    protected long maxBmsActionFrameCount = 0L;
    /**
     * attribute minBmsActionFrameCount
     */
    protected long minBmsActionFrameCount = 0L;
    /**
     * attribute avgTkipReplys
     */
    protected long avgTkipReplys = 0L;
    /**
     * attribute maxTkipReplys
     */
    protected long maxTkipReplys = 0L;
    /**
     * attribute minTkipReplys
     */
    protected long minTkipReplys = 0L;
    /**
     * attribute avgBmsDisassoCount
     */
    protected long avgBmsDisassoCount = 0L;
    /**
     * attribute maxBmsDisassoCount
     */
    protected long maxBmsDisassoCount = 0L;
    /**
     * attribute minBmsDisassoCount
     */
    protected long minBmsDisassoCount = 0L;
    /**
     * attribute avgCcmpReplys
     */
    protected long avgCcmpReplys = 0L;
    /**
     * attribute maxCcmpReplys
     */
    protected long maxCcmpReplys = 0L;
    /**
     * attribute minCcmpReplys
     */
    protected long minCcmpReplys = 0L;
    /**
     * attribute avgCcmpDecrypErrors
     */
    protected long avgCcmpDecrypErrors = 0L;
    /**
     * attribute maxCcmpDecrypErrors
     */
    protected long maxCcmpDecrypErrors = 0L;
    /**
     * attribute minCcmpDecrypErrors
     */
    protected long minCcmpDecrypErrors = 0L;
    /**
     * attribute avgTkipIcvErrors
     */
    protected long avgTkipIcvErrors = 0L;
    /**
     * attribute maxTkipIcvErrors
     */
    protected long maxTkipIcvErrors = 0L;
    /**
     * attribute minTkipIcvErrors
     */
    protected long minTkipIcvErrors = 0L;
    /**
     * attribute avgMgmtTkipIcvErrors
     */
    protected long avgMgmtTkipIcvErrors = 0L;
    /**
     * attribute maxMgmtTkipIcvErrors
     */
    protected long maxMgmtTkipIcvErrors = 0L;
    /**
     * attribute minMgmtTkipIcvErrors
     */
    protected long minMgmtTkipIcvErrors = 0L;
    /**
     * attribute avgCcmpDecryptErrors
     */
    protected long avgCcmpDecryptErrors = 0L;
    /**
     * attribute maxCcmpDecryptErrors
     */
    protected long maxCcmpDecryptErrors = 0L;
    /**
     * attribute minCcmpDecryptErrors
     */
    protected long minCcmpDecryptErrors = 0L;
    /**
     * attribute avgTkipLocalMicFailures
     */
    protected long avgTkipLocalMicFailures = 0L;
    /**
     * attribute maxTkipLocalMicFailures
     */
    protected long maxTkipLocalMicFailures = 0L;
    /**
     * attribute minTkipLocalMicFailures
     */
    protected long minTkipLocalMicFailures = 0L;
    /**
     * attribute avgBmsDeauthCount
     */
    protected long avgBmsDeauthCount = 0L;
    /**
     * attribute maxBmsDeauthCount
     */
    protected long maxBmsDeauthCount = 0L;
    /**
     * attribute minBmsDeauthCount
     */
    protected long minBmsDeauthCount = 0L;
    /**
     * attribute avgCcmpMhdrErrors
     */
    protected long avgCcmpMhdrErrors = 0L;
    /**
     * attribute maxCcmpMhdrErrors
     */
    protected long maxCcmpMhdrErrors = 0L;
    /**
     * attribute minCcmpMhdrErrors
     */
    protected long minCcmpMhdrErrors = 0L;
    /**
     * attribute avgTkipLocalMicFail
     */
    protected long avgTkipLocalMicFail = 0L;
    /**
     * attribute maxTkipLocalMicFail
     */
    protected long maxTkipLocalMicFail = 0L;
    /**
     * attribute minTkipLocalMicFail
     */
    protected long minTkipLocalMicFail = 0L;
    /**
     * attribute totalCount
     */
    protected int  totalCount = 0;
    /**
     * attribute eventTime
     */
    protected long eventTime = 0L;

	/**
	 * empty Constructor
	 */
	public AggrWkCcxV5SecurityRespStatsCG() {
		// Only the superclass constructor runs here. The field initializers (null MAC address,
		// zero counters, zero totalCount, zero eventTime) run after it returns, so every new
		// instance leaves this constructor in that all-default state, whatever ManagedObject's
		// constructor did.
		super();
	}

    /**
     * Attribute MAC_ADDRESS
     */
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Attribute AVG_TKIP_MHDR_ERRORS
     */
    public static final String AVG_TKIP_MHDR_ERRORS = "avgTkipMhdrErrors";
    /**
     * Attribute MAX_TKIP_MHDR_ERRORS
     */
    public static final String MAX_TKIP_MHDR_ERRORS = "maxTkipMhdrErrors";
    /**
     * Attribute MIN_TKIP_MHDR_ERRORS
     */
    public static final String MIN_TKIP_MHDR_ERRORS = "minTkipMhdrErrors";
    /**
     * Attribute AVG_TKIP_REPLAYS
     */
    public static final String AVG_TKIP_REPLAYS = "avgTkipReplays";
    /**
     * Attribute MAX_TKIP_REPLAYS
     */
    public static final String MAX_TKIP_REPLAYS = "maxTkipReplays";
    /**
     * Attribute MIN_TKIP_REPLAYS
     */
    public static final String MIN_TKIP_REPLAYS = "minTkipReplays";
    /**
     * Attribute AVG_PAIRWISE_CIPHER
     */
    public static final String AVG_PAIRWISE_CIPHER = "avgPairwiseCipher";
    /**
     * Attribute MAX_PAIRWISE_CIPHER
     */
    public static final String MAX_PAIRWISE_CIPHER = "maxPairwiseCipher";
    /**
     * Attribute MIN_PAIRWISE_CIPHER
     */
    public static final String MIN_PAIRWISE_CIPHER = "minPairwiseCipher";
    /**
     * Attribute AVG_CCMP_REPLY
     */
    public static final String AVG_CCMP_REPLY = "avgCcmpReply";
    /**
     * Attribute MAX_CCMP_REPLY
     */
    public static final String MAX_CCMP_REPLY = "maxCcmpReply";
    /**
     * Attribute MIN_CCMP_REPLY
     */
    public static final String MIN_CCMP_REPLY = "minCcmpReply";
    /**
     * Attribute AVG_BMS_ACTION_FRAME_COUNT
     */
    public static final String AVG_BMS_ACTION_FRAME_COUNT = "avgBmsActionFrameCount";
    /**
     * Attribute MAX_BMS_ACTION_FRAME_COUNT
     */
    public static final String MAX_BMS_ACTION_FRAME_COUNT = "maxBmsActionFrameCount";
    /**
     * Attribute MIN_BMS_ACTION_FRAME_COUNT
     */
    public static final String MIN_BMS_ACTION_FRAME_COUNT = "minBmsActionFrameCount";
    /**
     * Attribute AVG_TKIP_REPLYS
     */
    public static final String AVG_TKIP_REPLYS = "avgTkipReplys";
    /**
     * Attribute MAX_TKIP_REPLYS
     */
    public static final String MAX_TKIP_REPLYS = "maxTkipReplys";
    /**
     * Attribute MIN_TKIP_REPLYS
     */
    public static final String MIN_TKIP_REPLYS = "minTkipReplys";
    /**
     * Attribute AVG_BMS_DISASSO_COUNT
     */
    public static final String AVG_BMS_DISASSO_COUNT = "avgBmsDisassoCount";
    /**
     * Attribute MAX_BMS_DISASSO_COUNT
     */
    public static final String MAX_BMS_DISASSO_COUNT = "maxBmsDisassoCount";
    /**
     * Attribute MIN_BMS_DISASSO_COUNT
     */
    public static final String MIN_BMS_DISASSO_COUNT = "minBmsDisassoCount";
    /**
     * Attribute AVG_CCMP_REPLYS
     */
    public static final String AVG_CCMP_REPLYS = "avgCcmpReplys";
    /**
     * Attribute MAX_CCMP_REPLYS
     */
    public static final String MAX_CCMP_REPLYS = "maxCcmpReplys";
    /**
     * Attribute MIN_CCMP_REPLYS
     */
    public static final String MIN_CCMP_REPLYS = "minCcmpReplys";
    /**
     * Attribute AVG_CCMP_DECRYP_ERRORS
     */
    public static final String AVG_CCMP_DECRYP_ERRORS = "avgCcmpDecrypErrors";
    /**
     * Attribute MAX_CCMP_DECRYP_ERRORS
     */
    public static final String MAX_CCMP_DECRYP_ERRORS = "maxCcmpDecrypErrors";
    /**
     * Attribute MIN_CCMP_DECRYP_ERRORS
     */
    public static final String MIN_CCMP_DECRYP_ERRORS = "minCcmpDecrypErrors";
    /**
     * Attribute AVG_TKIP_ICV_ERRORS
     */
    public static final String AVG_TKIP_ICV_ERRORS = "avgTkipIcvErrors";
    /**
     * Attribute MAX_TKIP_ICV_ERRORS
     */
    public static final String MAX_TKIP_ICV_ERRORS = "maxTkipIcvErrors";
    /**
     * Attribute MIN_TKIP_ICV_ERRORS
     */
    public static final String MIN_TKIP_ICV_ERRORS = "minTkipIcvErrors";
    /**
     * Attribute AVG_MGMT_TKIP_ICV_ERRORS
     */
    public static final String AVG_MGMT_TKIP_ICV_ERRORS = "avgMgmtTkipIcvErrors";
    /**
     * Attribute MAX_MGMT_TKIP_ICV_ERRORS
     */
    public static final String MAX_MGMT_TKIP_ICV_ERRORS = "maxMgmtTkipIcvErrors";
    /**
     * Attribute MIN_MGMT_TKIP_ICV_ERRORS
     */
    public static final String MIN_MGMT_TKIP_ICV_ERRORS = "minMgmtTkipIcvErrors";
    /**
     * Attribute AVG_CCMP_DECRYPT_ERRORS
     */
    public static final String AVG_CCMP_DECRYPT_ERRORS = "avgCcmpDecryptErrors";
    /**
     * Attribute MAX_CCMP_DECRYPT_ERRORS
     */
    public static final String MAX_CCMP_DECRYPT_ERRORS = "maxCcmpDecryptErrors";
    /**
     * Attribute MIN_CCMP_DECRYPT_ERRORS
     */
    public static final String MIN_CCMP_DECRYPT_ERRORS = "minCcmpDecryptErrors";
    /**
     * Attribute AVG_TKIP_LOCAL_MIC_FAILURES
     */
    public static final String AVG_TKIP_LOCAL_MIC_FAILURES = "avgTkipLocalMicFailures";
    /**
     * Attribute MAX_TKIP_LOCAL_MIC_FAILURES
     */
    public static final String MAX_TKIP_LOCAL_MIC_FAILURES = "maxTkipLocalMicFailures";
    /**
     * Attribute MIN_TKIP_LOCAL_MIC_FAILURES
     */
    public static final String MIN_TKIP_LOCAL_MIC_FAILURES = "minTkipLocalMicFailures";
    /**
     * Attribute AVG_BMS_DEAUTH_COUNT
     */
    public static final String AVG_BMS_DEAUTH_COUNT = "avgBmsDeauthCount";
    /**
     * Attribute MAX_BMS_DEAUTH_COUNT
     */
    public static final String MAX_BMS_DEAUTH_COUNT = "maxBmsDeauthCount";
    /**
     * Attribute MIN_BMS_DEAUTH_COUNT
     */
    public static final String MIN_BMS_DEAUTH_COUNT = "minBmsDeauthCount";
    /**
     * Attribute AVG_CCMP_MHDR_ERRORS
     */
    public static final String AVG_CCMP_MHDR_ERRORS = "avgCcmpMhdrErrors";
    /**
     * Attribute MAX_CCMP_MHDR_ERRORS
     */
    public static final String MAX_CCMP_MHDR_ERRORS = "maxCcmpMhdrErrors";
    /**
     * Attribute MIN_CCMP_MHDR_ERRORS
     */
    public static final String MIN_CCMP_MHDR_ERRORS = "minCcmpMhdrErrors";
    /**
     * Attribute AVG_TKIP_LOCAL_MIC_FAIL
     */
    public static final String AVG_TKIP_LOCAL_MIC_FAIL = "avgTkipLocalMicFail";
    /**
     * Attribute MAX_TKIP_LOCAL_MIC_FAIL
     */
    public static final String MAX_TKIP_LOCAL_MIC_FAIL = "maxTkipLocalMicFail";
    /**
     * Attribute MIN_TKIP_LOCAL_MIC_FAIL
     */
    public static final String MIN_TKIP_LOCAL_MIC_FAIL = "minTkipLocalMicFail";
    /**
     * Attribute TOTAL_COUNT
     */
    public static final String TOTAL_COUNT = "totalCount";
    /**
     * Attribute EVENT_TIME
     */
    public static final String EVENT_TIME = "eventTime";

    /**
     * Getter for the class, which is implemented by this managed object
     * @return the entity class
     */
    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete entity class, not this abstract base. Every subclass that does not
        // override this method therefore reports AggrWkCcxV5SecurityRespStats as its entity.
        return AggrWkCcxV5SecurityRespStats.class;
    }

    /**
     * Standard getter for macAddress
     * @return attribute macAddress
     */
    public String getMacAddress() {
        // May return null, because the field starts as null and the setter accepts null.
        // getObjectName then prints the text null in place of the address.
        return macAddress;
    }

    /**
     * Standard setter for macAddress
     * @param - Parameter to set into the attribute macAddress
     */
    public void setMacAddress(String macAddress) {
        // Stored with no format or null check. It is half of the identity that getObjectName
        // prints, so changing it on an existing object also changes the name that object reports.
        this.macAddress = macAddress;
    }

    /**
     * Standard getter for avgTkipMhdrErrors
     * @return attribute avgTkipMhdrErrors
     */
    public long getAvgTkipMhdrErrors() {
        // Returns the stored field only; no average is computed here. A fresh object returns 0
        // until a setter fills the field.
        return avgTkipMhdrErrors;
    }

    /**
     * Standard setter for avgTkipMhdrErrors
     * @param - Parameter to set into the attribute avgTkipMhdrErrors
     */
    public void setAvgTkipMhdrErrors(long avgTkipMhdrErrors) {
        // Takes the value as supplied, with no check against maxTkipMhdrErrors or
        // minTkipMhdrErrors. A caller can store avg 7 beside max 5 and nothing here rejects it.
        this.avgTkipMhdrErrors = avgTkipMhdrErrors;
    }

    /**
     * Standard getter for maxTkipMhdrErrors
     * @return attribute maxTkipMhdrErrors
     */
    public long getMaxTkipMhdrErrors() {
        // A new object returns 0, so a stored maximum of 0 cannot be told apart from a field that
        // was never set.
        return maxTkipMhdrErrors;
    }

    /**
     * Standard setter for maxTkipMhdrErrors
     * @param - Parameter to set into the attribute maxTkipMhdrErrors
     */
    public void setMaxTkipMhdrErrors(long maxTkipMhdrErrors) {
        // Overwrites the field unconditionally rather than keeping the larger of the old and new
        // values. Any running-maximum logic has to happen before this call.
        this.maxTkipMhdrErrors = maxTkipMhdrErrors;
    }

    /**
     * Standard getter for minTkipMhdrErrors
     * @return attribute minTkipMhdrErrors
     */
    public long getMinTkipMhdrErrors() {
        return minTkipMhdrErrors;
    }

    /**
     * Standard setter for minTkipMhdrErrors
     * @param - Parameter to set into the attribute minTkipMhdrErrors
     */
    public void setMinTkipMhdrErrors(long minTkipMhdrErrors) {
        // Overwrites unconditionally, like the max setter; a smaller earlier minimum is not
        // preserved. A value of 0 looks the same as the default.
        this.minTkipMhdrErrors = minTkipMhdrErrors;
    }

    /**
     * Standard getter for avgTkipReplays
     * @return attribute avgTkipReplays
     */
    public long getAvgTkipReplays() {
        // This field is separate from avgTkipReplys further down; the keys are AVG_TKIP_REPLAYS
        // and AVG_TKIP_REPLYS. A write to one is never visible through the other's getter.
        return avgTkipReplays;
    }

    /**
     * Standard setter for avgTkipReplays
     * @param - Parameter to set into the attribute avgTkipReplays
     */
    public void setAvgTkipReplays(long avgTkipReplays) {
        // Writes only the Replays field. Code that fills the Replys triple must call its setters
        // separately, or that triple stays at 0.
        this.avgTkipReplays = avgTkipReplays;
    }

    /**
     * Standard getter for maxTkipReplays
     * @return attribute maxTkipReplays
     */
    public long getMaxTkipReplays() {
        return maxTkipReplays;
    }

    /**
     * Standard setter for maxTkipReplays
     * @param - Parameter to set into the attribute maxTkipReplays
     */
    public void setMaxTkipReplays(long maxTkipReplays) {
        // Stores the value unchanged. The key string for this field is MAX_TKIP_REPLAYS, whose
        // text equals the field name, so renaming the field without the constant breaks that
        // match.
        this.maxTkipReplays = maxTkipReplays;
    }

    /**
     * Standard getter for minTkipReplays
     * @return attribute minTkipReplays
     */
    public long getMinTkipReplays() {
        return minTkipReplays;
    }

    /**
     * Standard setter for minTkipReplays
     * @param - Parameter to set into the attribute minTkipReplays
     */
    public void setMinTkipReplays(long minTkipReplays) {
        // Last member of the Replays triple. Together with the avg and max setters above, all
        // three must be set for the triple to hold a full row.
        this.minTkipReplays = minTkipReplays;
    }

    /**
     * Standard getter for avgPairwiseCipher
     * @return attribute avgPairwiseCipher
     */
    public long getAvgPairwiseCipher() {
        // Held as a long in the same avg/max/min layout as the counters, and read back exactly as
        // it was stored.
        return avgPairwiseCipher;
    }

    /**
     * Standard setter for avgPairwiseCipher
     * @param - Parameter to set into the attribute avgPairwiseCipher
     */
    public void setAvgPairwiseCipher(long avgPairwiseCipher) {
        // Stores the value as given. Because the type is a long, a caller passing an int widens
        // without loss, while a wider source value would have to be narrowed by the caller.
        this.avgPairwiseCipher = avgPairwiseCipher;
    }

    /**
     * Standard getter for maxPairwiseCipher
     * @return attribute maxPairwiseCipher
     */
    public long getMaxPairwiseCipher() {
        return maxPairwiseCipher;
    }

    /**
     * Standard setter for maxPairwiseCipher
     * @param - Parameter to set into the attribute maxPairwiseCipher
     */
    public void setMaxPairwiseCipher(long maxPairwiseCipher) {
        // No comparison with the avg or min fields takes place. The triple stays consistent only
        // if whoever builds the row computes all three from the same data.
        this.maxPairwiseCipher = maxPairwiseCipher;
    }

    /**
     * Standard getter for minPairwiseCipher
     * @return attribute minPairwiseCipher
     */
    public long getMinPairwiseCipher() {
        return minPairwiseCipher;
    }

    /**
     * Standard setter for minPairwiseCipher
     * @param - Parameter to set into the attribute minPairwiseCipher
     */
    public void setMinPairwiseCipher(long minPairwiseCipher) {
        // A negative argument is accepted as-is, since a long setter has no range check here.
        this.minPairwiseCipher = minPairwiseCipher;
    }

    /**
     * Standard getter for avgCcmpReply
     * @return attribute avgCcmpReply
     */
    public long getAvgCcmpReply() {
        // Distinct from avgCcmpReplys, whose key is AVG_CCMP_REPLYS. The singular and plural forms
        // are two separate triples that never share values.
        return avgCcmpReply;
    }

    /**
     * Standard setter for avgCcmpReply
     * @param - Parameter to set into the attribute avgCcmpReply
     */
    public void setAvgCcmpReply(long avgCcmpReply) {
        // Writes only the singular Reply field. Populating avgCcmpReplys instead leaves this one
        // at 0.
        this.avgCcmpReply = avgCcmpReply;
    }

    /**
     * Standard getter for maxCcmpReply
     * @return attribute maxCcmpReply
     */
    public long getMaxCcmpReply() {
        return maxCcmpReply;
    }

    /**
     * Standard setter for maxCcmpReply
     * @param - Parameter to set into the attribute maxCcmpReply
     */
    public void setMaxCcmpReply(long maxCcmpReply) {
        // The maximum for the singular Reply triple. Its key string MAX_CCMP_REPLY differs from
        // MAX_CCMP_REPLYS only by the final S, so by-name lookups must use the exact constant.
        this.maxCcmpReply = maxCcmpReply;
    }

    /**
     * Standard getter for minCcmpReply
     * @return attribute minCcmpReply
     */
    public long getMinCcmpReply() {
        return minCcmpReply;
    }

    /**
     * Standard setter for minCcmpReply
     * @param - Parameter to set into the attribute minCcmpReply
     */
    public void setMinCcmpReply(long minCcmpReply) {
        // Stored unconditionally. The min field is not derived from the avg or max fields and does
        // not update them.
        this.minCcmpReply = minCcmpReply;
    }

    /**
     * Standard getter for avgBmsActionFrameCount
     * @return attribute avgBmsActionFrameCount
     */
    public long getAvgBmsActionFrameCount() {
        // Returns whatever was last stored, with no scaling or rounding. The avg field is a long,
        // so any fractional average must already have been rounded or truncated by the caller
        // before it was set.
        return avgBmsActionFrameCount;
    }

    /**
     * Standard setter for avgBmsActionFrameCount
     * @param - Parameter to set into the attribute avgBmsActionFrameCount
     */
    public void setAvgBmsActionFrameCount(long avgBmsActionFrameCount) {
        // Stored as given. Nothing here rejects a negative count or one larger than the max field
        // of the same triple.
        this.avgBmsActionFrameCount = avgBmsActionFrameCount;
    }

    /**
     * Standard getter for maxBmsActionFrameCount
     * @return attribute maxBmsActionFrameCount
     */
    public long getMaxBmsActionFrameCount() {
        return maxBmsActionFrameCount;
    }

    /**
     * Standard setter for maxBmsActionFrameCount
     * @param - Parameter to set into the attribute maxBmsActionFrameCount
     */
    public void setMaxBmsActionFrameCount(long maxBmsActionFrameCount) {
        // The max field is independent storage. Setting it to 10 leaves avgBmsActionFrameCount and
        // minBmsActionFrameCount untouched.
        this.maxBmsActionFrameCount = maxBmsActionFrameCount;
    }

    /**
     * Standard getter for minBmsActionFrameCount
     * @return attribute minBmsActionFrameCount
     */
    public long getMinBmsActionFrameCount() {
        return minBmsActionFrameCount;
    }

    /**
     * Standard setter for minBmsActionFrameCount
     * @param - Parameter to set into the attribute minBmsActionFrameCount
     */
    public void setMinBmsActionFrameCount(long minBmsActionFrameCount) {
        // Completes the BmsActionFrameCount triple. A row with only avg and max set reports 0
        // here.
        this.minBmsActionFrameCount = minBmsActionFrameCount;
    }

    /**
     * Standard getter for avgTkipReplys
     * @return attribute avgTkipReplys
     */
    public long getAvgTkipReplys() {
        // Counterpart of avgTkipReplays above, kept in its own field. Each getter reads back only
        // what its own setter wrote.
        return avgTkipReplys;
    }

    /**
     * Standard setter for avgTkipReplys
     * @param - Parameter to set into the attribute avgTkipReplys
     */
    public void setAvgTkipReplys(long avgTkipReplys) {
        // Writes the Replys field only. For example, setAvgTkipReplys(4) followed by
        // getAvgTkipReplays() still returns the earlier Replays value, 0 on a new object.
        this.avgTkipReplys = avgTkipReplys;
    }

    /**
     * Standard getter for maxTkipReplys
     * @return attribute maxTkipReplys
     */
    public long getMaxTkipReplys() {
        return maxTkipReplys;
    }

    /**
     * Standard setter for maxTkipReplys
     * @param - Parameter to set into the attribute maxTkipReplys
     */
    public void setMaxTkipReplys(long maxTkipReplys) {
        // Key MAX_TKIP_REPLYS; it pairs with this field, not with maxTkipReplays.
        this.maxTkipReplys = maxTkipReplys;
    }

    /**
     * Standard getter for minTkipReplys
     * @return attribute minTkipReplys
     */
    public long getMinTkipReplys() {
        return minTkipReplys;
    }

    /**
     * Standard setter for minTkipReplys
     * @param - Parameter to set into the attribute minTkipReplys
     */
    public void setMinTkipReplys(long minTkipReplys) {
        // Stored unconditionally, with the same lack of ordering checks as every other min setter
        // in the class.
        this.minTkipReplys = minTkipReplys;
    }

    /**
     * Standard getter for avgBmsDisassoCount
     * @return attribute avgBmsDisassoCount
     */
    public long getAvgBmsDisassoCount() {
        // Returns the stored long directly, 0 until it is set.
        return avgBmsDisassoCount;
    }

    /**
     * Standard setter for avgBmsDisassoCount
     * @param - Parameter to set into the attribute avgBmsDisassoCount
     */
    public void setAvgBmsDisassoCount(long avgBmsDisassoCount) {
        // No validation is applied. The value is kept until the next call to this setter
        // overwrites it.
        this.avgBmsDisassoCount = avgBmsDisassoCount;
    }

    /**
     * Standard getter for maxBmsDisassoCount
     * @return attribute maxBmsDisassoCount
     */
    public long getMaxBmsDisassoCount() {
        return maxBmsDisassoCount;
    }

    /**
     * Standard setter for maxBmsDisassoCount
     * @param - Parameter to set into the attribute maxBmsDisassoCount
     */
    public void setMaxBmsDisassoCount(long maxBmsDisassoCount) {
        // The max field for BmsDisassoCount. Its key string is MAX_BMS_DISASSO_COUNT, which
        // matches the field name exactly.
        this.maxBmsDisassoCount = maxBmsDisassoCount;
    }

    /**
     * Standard getter for minBmsDisassoCount
     * @return attribute minBmsDisassoCount
     */
    public long getMinBmsDisassoCount() {
        return minBmsDisassoCount;
    }

    /**
     * Standard setter for minBmsDisassoCount
     * @param - Parameter to set into the attribute minBmsDisassoCount
     */
    public void setMinBmsDisassoCount(long minBmsDisassoCount) {
        // Overwrites the min field; an earlier, lower value is not kept.
        this.minBmsDisassoCount = minBmsDisassoCount;
    }

    /**
     * Standard getter for avgCcmpReplys
     * @return attribute avgCcmpReplys
     */
    public long getAvgCcmpReplys() {
        // Plural Replys triple, separate from avgCcmpReply above; the two never mirror each other.
        return avgCcmpReplys;
    }

    /**
     * Standard setter for avgCcmpReplys
     * @param - Parameter to set into the attribute avgCcmpReplys
     */
    public void setAvgCcmpReplys(long avgCcmpReplys) {
        // Writes the plural field only. Reading getAvgCcmpReply afterwards returns its own stored
        // value, not this one.
        this.avgCcmpReplys = avgCcmpReplys;
    }

    /**
     * Standard getter for maxCcmpReplys
     * @return attribute maxCcmpReplys
     */
    public long getMaxCcmpReplys() {
        return maxCcmpReplys;
    }

    /**
     * Standard setter for maxCcmpReplys
     * @param - Parameter to set into the attribute maxCcmpReplys
     */
    public void setMaxCcmpReplys(long maxCcmpReplys) {
        // Stored as given. The key MAX_CCMP_REPLYS is the plural form.
        this.maxCcmpReplys = maxCcmpReplys;
    }

    /**
     * Standard getter for minCcmpReplys
     * @return attribute minCcmpReplys
     */
    public long getMinCcmpReplys() {
        return minCcmpReplys;
    }

    /**
     * Standard setter for minCcmpReplys
     * @param - Parameter to set into the attribute minCcmpReplys
     */
    public void setMinCcmpReplys(long minCcmpReplys) {
        // Completes the plural Replys triple, independent of minCcmpReply.
        this.minCcmpReplys = minCcmpReplys;
    }

    /**
     * Standard getter for avgCcmpDecrypErrors
     * @return attribute avgCcmpDecrypErrors
     */
    public long getAvgCcmpDecrypErrors() {
        // Spelled Decryp; this is a different field from avgCcmpDecryptErrors further down, whose
        // key is AVG_CCMP_DECRYPT_ERRORS. A value stored under one name is never returned under
        // the other.
        return avgCcmpDecrypErrors;
    }

    /**
     * Standard setter for avgCcmpDecrypErrors
     * @param - Parameter to set into the attribute avgCcmpDecrypErrors
     */
    public void setAvgCcmpDecrypErrors(long avgCcmpDecrypErrors) {
        // Writes only the Decryp field. Callers filling the Decrypt triple must use its setters,
        // or this field stays at 0.
        this.avgCcmpDecrypErrors = avgCcmpDecrypErrors;
    }

    /**
     * Standard getter for maxCcmpDecrypErrors
     * @return attribute maxCcmpDecrypErrors
     */
    public long getMaxCcmpDecrypErrors() {
        return maxCcmpDecrypErrors;
    }

    /**
     * Standard setter for maxCcmpDecrypErrors
     * @param - Parameter to set into the attribute maxCcmpDecrypErrors
     */
    public void setMaxCcmpDecrypErrors(long maxCcmpDecrypErrors) {
        // Key MAX_CCMP_DECRYP_ERRORS, which differs from MAX_CCMP_DECRYPT_ERRORS by one letter.
        // Copying code between the two pairs needs care.
        this.maxCcmpDecrypErrors = maxCcmpDecrypErrors;
    }

    /**
     * Standard getter for minCcmpDecrypErrors
     * @return attribute minCcmpDecrypErrors
     */
    public long getMinCcmpDecrypErrors() {
        return minCcmpDecrypErrors;
    }

    /**
     * Standard setter for minCcmpDecrypErrors
     * @param - Parameter to set into the attribute minCcmpDecrypErrors
     */
    public void setMinCcmpDecrypErrors(long minCcmpDecrypErrors) {
        // Stored unconditionally, like every min field here.
        this.minCcmpDecrypErrors = minCcmpDecrypErrors;
    }

    /**
     * Standard getter for avgTkipIcvErrors
     * @return attribute avgTkipIcvErrors
     */
    public long getAvgTkipIcvErrors() {
        // Distinct from avgMgmtTkipIcvErrors just below. The Mgmt-prefixed triple has its own
        // fields and keys, so a value here does not appear there.
        return avgTkipIcvErrors;
    }

    /**
     * Standard setter for avgTkipIcvErrors
     * @param - Parameter to set into the attribute avgTkipIcvErrors
     */
    public void setAvgTkipIcvErrors(long avgTkipIcvErrors) {
        // Stored as given, with no tie to the Mgmt variant or to the max and min fields of this
        // triple.
        this.avgTkipIcvErrors = avgTkipIcvErrors;
    }

    /**
     * Standard getter for maxTkipIcvErrors
     * @return attribute maxTkipIcvErrors
     */
    public long getMaxTkipIcvErrors() {
        return maxTkipIcvErrors;
    }

    /**
     * Standard setter for maxTkipIcvErrors
     * @param - Parameter to set into the attribute maxTkipIcvErrors
     */
    public void setMaxTkipIcvErrors(long maxTkipIcvErrors) {
        // Max field of the TkipIcvErrors triple; the key string is MAX_TKIP_ICV_ERRORS.
        this.maxTkipIcvErrors = maxTkipIcvErrors;
    }

    /**
     * Standard getter for minTkipIcvErrors
     * @return attribute minTkipIcvErrors
     */
    public long getMinTkipIcvErrors() {
        return minTkipIcvErrors;
    }

    /**
     * Standard setter for minTkipIcvErrors
     * @param - Parameter to set into the attribute minTkipIcvErrors
     */
    public void setMinTkipIcvErrors(long minTkipIcvErrors) {
        // Overwrites unconditionally. A value of 0 matches the default.
        this.minTkipIcvErrors = minTkipIcvErrors;
    }

    /**
     * Standard getter for avgMgmtTkipIcvErrors
     * @return attribute avgMgmtTkipIcvErrors
     */
    public long getAvgMgmtTkipIcvErrors() {
        // The Mgmt-prefixed triple, kept apart from TkipIcvErrors above. Reading it returns only
        // values written through the Mgmt setters.
        return avgMgmtTkipIcvErrors;
    }

    /**
     * Standard setter for avgMgmtTkipIcvErrors
     * @param - Parameter to set into the attribute avgMgmtTkipIcvErrors
     */
    public void setAvgMgmtTkipIcvErrors(long avgMgmtTkipIcvErrors) {
        // Writes only the Mgmt field; setAvgTkipIcvErrors does not touch it.
        this.avgMgmtTkipIcvErrors = avgMgmtTkipIcvErrors;
    }

    /**
     * Standard getter for maxMgmtTkipIcvErrors
     * @return attribute maxMgmtTkipIcvErrors
     */
    public long getMaxMgmtTkipIcvErrors() {
        return maxMgmtTkipIcvErrors;
    }

    /**
     * Standard setter for maxMgmtTkipIcvErrors
     * @param - Parameter to set into the attribute maxMgmtTkipIcvErrors
     */
    public void setMaxMgmtTkipIcvErrors(long maxMgmtTkipIcvErrors) {
        // Key MAX_MGMT_TKIP_ICV_ERRORS, which matches the field name letter for letter.
        this.maxMgmtTkipIcvErrors = maxMgmtTkipIcvErrors;
    }

    /**
     * Standard getter for minMgmtTkipIcvErrors
     * @return attribute minMgmtTkipIcvErrors
     */
    public long getMinMgmtTkipIcvErrors() {
        return minMgmtTkipIcvErrors;
    }

    /**
     * Standard setter for minMgmtTkipIcvErrors
     * @param - Parameter to set into the attribute minMgmtTkipIcvErrors
     */
    public void setMinMgmtTkipIcvErrors(long minMgmtTkipIcvErrors) {
        // Completes the Mgmt triple. Nothing enforces that this stays at or below the avg and max
        // fields.
        this.minMgmtTkipIcvErrors = minMgmtTkipIcvErrors;
    }

    /**
     * Standard getter for avgCcmpDecryptErrors
     * @return attribute avgCcmpDecryptErrors
     */
    public long getAvgCcmpDecryptErrors() {
        // Spelled Decrypt, separate from the Decryp triple above; the two hold independent values.
        return avgCcmpDecryptErrors;
    }

    /**
     * Standard setter for avgCcmpDecryptErrors
     * @param - Parameter to set into the attribute avgCcmpDecryptErrors
     */
    public void setAvgCcmpDecryptErrors(long avgCcmpDecryptErrors) {
        // Writes the Decrypt field only. For example, after setAvgCcmpDecryptErrors(3),
        // getAvgCcmpDecrypErrors() still returns its own earlier value.
        this.avgCcmpDecryptErrors = avgCcmpDecryptErrors;
    }

    /**
     * Standard getter for maxCcmpDecryptErrors
     * @return attribute maxCcmpDecryptErrors
     */
    public long getMaxCcmpDecryptErrors() {
        return maxCcmpDecryptErrors;
    }

    /**
     * Standard setter for maxCcmpDecryptErrors
     * @param - Parameter to set into the attribute maxCcmpDecryptErrors
     */
    public void setMaxCcmpDecryptErrors(long maxCcmpDecryptErrors) {
        // Key MAX_CCMP_DECRYPT_ERRORS, distinct from the Decryp key above.
        this.maxCcmpDecryptErrors = maxCcmpDecryptErrors;
    }

    /**
     * Standard getter for minCcmpDecryptErrors
     * @return attribute minCcmpDecryptErrors
     */
    public long getMinCcmpDecryptErrors() {
        return minCcmpDecryptErrors;
    }

    /**
     * Standard setter for minCcmpDecryptErrors
     * @param - Parameter to set into the attribute minCcmpDecryptErrors
     */
    public void setMinCcmpDecryptErrors(long minCcmpDecryptErrors) {
        // Stored unconditionally; it does not update the Decryp min.
        this.minCcmpDecryptErrors = minCcmpDecryptErrors;
    }

    /**
     * Standard getter for avgTkipLocalMicFailures
     * @return attribute avgTkipLocalMicFailures
     */
    public long getAvgTkipLocalMicFailures() {
        // The Failures triple, separate from the shorter-named TkipLocalMicFail triple near the
        // end of the class. The two never share a value.
        return avgTkipLocalMicFailures;
    }

    /**
     * Standard setter for avgTkipLocalMicFailures
     * @param - Parameter to set into the attribute avgTkipLocalMicFailures
     */
    public void setAvgTkipLocalMicFailures(long avgTkipLocalMicFailures) {
        // Writes only the Failures field; the Fail field keeps whatever it held before.
        this.avgTkipLocalMicFailures = avgTkipLocalMicFailures;
    }

    /**
     * Standard getter for maxTkipLocalMicFailures
     * @return attribute maxTkipLocalMicFailures
     */
    public long getMaxTkipLocalMicFailures() {
        return maxTkipLocalMicFailures;
    }

    /**
     * Standard setter for maxTkipLocalMicFailures
     * @param - Parameter to set into the attribute maxTkipLocalMicFailures
     */
    public void setMaxTkipLocalMicFailures(long maxTkipLocalMicFailures) {
        // Key MAX_TKIP_LOCAL_MIC_FAILURES. It must not be confused with MAX_TKIP_LOCAL_MIC_FAIL,
        // which names a different field.
        this.maxTkipLocalMicFailures = maxTkipLocalMicFailures;
    }

    /**
     * Standard getter for minTkipLocalMicFailures
     * @return attribute minTkipLocalMicFailures
     */
    public long getMinTkipLocalMicFailures() {
        return minTkipLocalMicFailures;
    }

    /**
     * Standard setter for minTkipLocalMicFailures
     * @param - Parameter to set into the attribute minTkipLocalMicFailures
     */
    public void setMinTkipLocalMicFailures(long minTkipLocalMicFailures) {
        // Completes the Failures triple, independent of minTkipLocalMicFail.
        this.minTkipLocalMicFailures = minTkipLocalMicFailures;
    }

    /**
     * Standard getter for avgBmsDeauthCount
     * @return attribute avgBmsDeauthCount
     */
    public long getAvgBmsDeauthCount() {
        // Returns the stored long directly, 0 on a new object.
        return avgBmsDeauthCount;
    }

    /**
     * Standard setter for avgBmsDeauthCount
     * @param - Parameter to set into the attribute avgBmsDeauthCount
     */
    public void setAvgBmsDeauthCount(long avgBmsDeauthCount) {
        // Stored as given, with no range or ordering check against the max and min fields of this
        // triple.
        this.avgBmsDeauthCount = avgBmsDeauthCount;
    }

    /**
     * Standard getter for maxBmsDeauthCount
     * @return attribute maxBmsDeauthCount
     */
    public long getMaxBmsDeauthCount() {
        return maxBmsDeauthCount;
    }

    /**
     * Standard setter for maxBmsDeauthCount
     * @param - Parameter to set into the attribute maxBmsDeauthCount
     */
    public void setMaxBmsDeauthCount(long maxBmsDeauthCount) {
        // Max field for BmsDeauthCount; the key string is MAX_BMS_DEAUTH_COUNT.
        this.maxBmsDeauthCount = maxBmsDeauthCount;
    }

    /**
     * Standard getter for minBmsDeauthCount
     * @return attribute minBmsDeauthCount
     */
    public long getMinBmsDeauthCount() {
        return minBmsDeauthCount;
    }

    /**
     * Standard setter for minBmsDeauthCount
     * @param - Parameter to set into the attribute minBmsDeauthCount
     */
    public void setMinBmsDeauthCount(long minBmsDeauthCount) {
        // Overwrites the min field. A lower earlier value is not retained.
        this.minBmsDeauthCount = minBmsDeauthCount;
    }

    /**
     * Standard getter for avgCcmpMhdrErrors
     * @return attribute avgCcmpMhdrErrors
     */
    public long getAvgCcmpMhdrErrors() {
        // A separate triple from TkipMhdrErrors at the top of the class; only the prefix differs,
        // and the values are independent.
        return avgCcmpMhdrErrors;
    }

    /**
     * Standard setter for avgCcmpMhdrErrors
     * @param - Parameter to set into the attribute avgCcmpMhdrErrors
     */
    public void setAvgCcmpMhdrErrors(long avgCcmpMhdrErrors) {
        // Writes only the CcmpMhdrErrors field; setAvgTkipMhdrErrors is the setter for the other
        // triple.
        this.avgCcmpMhdrErrors = avgCcmpMhdrErrors;
    }

    /**
     * Standard getter for maxCcmpMhdrErrors
     * @return attribute maxCcmpMhdrErrors
     */
    public long getMaxCcmpMhdrErrors() {
        return maxCcmpMhdrErrors;
    }

    /**
     * Standard setter for maxCcmpMhdrErrors
     * @param - Parameter to set into the attribute maxCcmpMhdrErrors
     */
    public void setMaxCcmpMhdrErrors(long maxCcmpMhdrErrors) {
        // Key MAX_CCMP_MHDR_ERRORS, which matches the field name exactly.
        this.maxCcmpMhdrErrors = maxCcmpMhdrErrors;
    }

    /**
     * Standard getter for minCcmpMhdrErrors
     * @return attribute minCcmpMhdrErrors
     */
    public long getMinCcmpMhdrErrors() {
        return minCcmpMhdrErrors;
    }

    /**
     * Standard setter for minCcmpMhdrErrors
     * @param - Parameter to set into the attribute minCcmpMhdrErrors
     */
    public void setMinCcmpMhdrErrors(long minCcmpMhdrErrors) {
        // Stored unconditionally; 0 also means never set.
        this.minCcmpMhdrErrors = minCcmpMhdrErrors;
    }

    /**
     * Standard getter for avgTkipLocalMicFail
     * @return attribute avgTkipLocalMicFail
     */
    public long getAvgTkipLocalMicFail() {
        // The shorter Fail triple, separate from TkipLocalMicFailures above; each keeps its own
        // values.
        return avgTkipLocalMicFail;
    }

    /**
     * Standard setter for avgTkipLocalMicFail
     * @param - Parameter to set into the attribute avgTkipLocalMicFail
     */
    public void setAvgTkipLocalMicFail(long avgTkipLocalMicFail) {
        // Writes only the Fail field. Code that fills the Failures triple leaves this one at 0.
        this.avgTkipLocalMicFail = avgTkipLocalMicFail;
    }

    /**
     * Standard getter for maxTkipLocalMicFail
     * @return attribute maxTkipLocalMicFail
     */
    public long getMaxTkipLocalMicFail() {
        return maxTkipLocalMicFail;
    }

    /**
     * Standard setter for maxTkipLocalMicFail
     * @param - Parameter to set into the attribute maxTkipLocalMicFail
     */
    public void setMaxTkipLocalMicFail(long maxTkipLocalMicFail) {
        // Key MAX_TKIP_LOCAL_MIC_FAIL, distinct from MAX_TKIP_LOCAL_MIC_FAILURES.
        this.maxTkipLocalMicFail = maxTkipLocalMicFail;
    }

    /**
     * Standard getter for minTkipLocalMicFail
     * @return attribute minTkipLocalMicFail
     */
    public long getMinTkipLocalMicFail() {
        return minTkipLocalMicFail;
    }

    /**
     * Standard setter for minTkipLocalMicFail
     * @param - Parameter to set into the attribute minTkipLocalMicFail
     */
    public void setMinTkipLocalMicFail(long minTkipLocalMicFail) {
        // Last counter field in the class, stored as given.
        this.minTkipLocalMicFail = minTkipLocalMicFail;
    }

    /**
     * Standard getter for totalCount
     * @return attribute totalCount
     */
    public int getTotalCount() {
        // The only numeric attribute that is an int rather than a long. It starts at 0 and is
        // returned without change.
        return totalCount;
    }

    /**
     * Standard setter for totalCount
     * @param - Parameter to set into the attribute totalCount
     */
    public void setTotalCount(int totalCount) {
        // Takes an int, so a caller holding a long count must narrow it first. Values above
        // 2147483647 wrap to negative during that cast; for example, (int) 2147483648L becomes
        // -2147483648.
        this.totalCount = totalCount;
    }

    /**
     * Standard getter for eventTime
     * @return attribute eventTime
     */
    public long getEventTime() {
        // A plain long, 0 until set. getObjectName prints it after the slash.
        return eventTime;
    }

    /**
     * Standard setter for eventTime
     * @param - Parameter to set into the attribute eventTime
     */
    public void setEventTime(long eventTime) {
        // Stored with no range check. It is the second half of the identity shown by
        // getObjectName, so changing it renames the object.
        this.eventTime = eventTime;
    }

    /**
     * reports to be readOnly
     * @see ManagedObject
     */
    @Override
    public final boolean isReadOnly() {
        // Declared final, so no subclass can make these rows writable. The answer is true for
        // every instance and never depends on the object's state.
        return true;
    }

    /**
     * Applies the partition mask to this object and saves it.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Lets ManagedObject handle the mask first. Keeping this call first ensures the inherited
        // step completes before this object records the mask and saves.
        super.propagatePartitionMask(mask);
        // Records the mask on this object so the save in the next statement persists it. Moving
        // this after the save would store the object without the new mask.
        setPartitionMask(mask);

        // Persists this object through the ObjectManager singleton and casts the returned object
        // to this base class; the cast throws ClassCastException if anything else comes back. Any
        // exception from the save reaches the caller after setPartitionMask has already run on
        // this object.
        AggrWkCcxV5SecurityRespStatsCG aggrWkCcxV5SecurityRespStatsCG = (AggrWkCcxV5SecurityRespStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
    * Returns the object name, built from the mac address and the event time.
    */
    @Override
    public String getObjectName() {
        // Assembles the name in three appends. The result has the form prefix, space, MAC address,
        // slash, event time.
        StringBuilder sb = new StringBuilder();
        // A literal with a trailing space. It equals the value of CLASSNAME but is written out
        // separately, so changing one does not change the other.
        sb.append("AggrWkCcxV5SecurityRespStats ");
        // StringBuilder appends a null String as the four letters null, so an object with no MAC
        // address still gets a name instead of an exception.
        sb.append(getMacAddress());
        // The long is turned into text by string concatenation before the append. For example, MAC
        // AP1 and eventTime 1500 give AggrWkCcxV5SecurityRespStats AP1/1500, and a fresh object
        // gives AggrWkCcxV5SecurityRespStats null/0.
        sb.append("/" + getEventTime());
        // Builds a new String on every call. Two objects with the same MAC address and event time
        // get equal names even when their counters differ.
        return sb.toString();

    }


}
