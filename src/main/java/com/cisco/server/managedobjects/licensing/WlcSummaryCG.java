/*
 * Abstract persistent base for the per-device license summary, holding feature, counted flag,
 * type, status, usage counts and time periods as plain fields with unchecked accessors. Unlike the
 * license, a new summary starts with type permanent and status inactive rather than 0. WlcSummary
 * fills these fields from licenses and saves them. getObjectName identifies a row by device IP
 * alone, matching the one-summary-per-device rule that WlcSummary.updateTable relies on.
 */
package com.cisco.server.managedobjects.licensing;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class WlcSummaryCG extends DeviceObject {

    public static final String CLASSNAME = "WlcSummary";

    /**
     * Possible values for the type field
     */
    public static final int DEFAULT_TYPE = 4;
    /**
     * DEFAULT_TYPE has the same value as ENUM_TYPE_PERMANENT, so an unfilled summary reads as
     * permanent. These codes mirror the license's codes, which WlcSummary.update copies without
     * translation.
     */
    public static final int ENUM_TYPE_DEMO = 1;
    public static final int ENUM_TYPE_EXTENSION = 2;
    public static final int ENUM_TYPE_GRACE_PERIOD = 3;
    public static final int ENUM_TYPE_PERMANENT = 4;
    public static final int ENUM_TYPE__COUNT = 4;

    /**
     * Possible values for the status field
     */
    public static final int DEFAULT_STATUS = 1;
    /**
     * DEFAULT_STATUS has the same value as ENUM_STATUS_INACTIVE; the status codes likewise mirror
     * the license's.
     */
    public static final int ENUM_STATUS_INACTIVE = 1;
    public static final int ENUM_STATUS_NOT_IN_USE = 2;
    public static final int ENUM_STATUS_IN_USE = 3;
    public static final int ENUM_STATUS_EXPIRED_IN_USE = 4;
    public static final int ENUM_STATUS_EXPIRED_NOT_IN_USE = 5;
    public static final int ENUM_STATUS_USAGE_COUNT_CONSUMED = 6;
    public static final int ENUM_STATUS__COUNT = 6;

    /**
     * The summarized license feature name.
     */
    protected String featureName = null;

    /**
     * Flag that defines if a license is counted or not
     */
    protected boolean counted = false;

    /**
     * The type of license
     */
    protected int type = DEFAULT_TYPE;

    /**
     * The status of the license
     */
    protected int status = DEFAULT_STATUS;

    /**
     * The maximum number of licensed entities
     */
    protected long maxUsageCount = 0;

    /**
     * The number of remaining entities that will be allowed to be configured
     */
    protected long usageCountRemaining = 0;

    /**
     * The validity period for a license (a EXTENSION license extends the
     * validityPeriod)
     */
    protected long validityPeriod = 0;

    /**
     * The amount of time left for a demo license.
     */
    protected long validityPeriodRemaining = 0;

    /**
     * This is grace-period applicable for expiring count-lic to run system in
     * RTU mode after expiry
     */
    protected long expiredPeriod = 0;

    /**
     * Property names for query expressions; each must stay identical to its field name for a
     * filter on it to match.
     */
    public static final String FEATURE_NAME = "featureName";
    public static final String COUNTED = "counted";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String MAX_USAGE_COUNT = "maxUsageCount";
    public static final String USAGE_COUNT_REMAINING = "usageCountRemaining";
    public static final String VALIDITY_PERIOD = "validityPeriod";
    public static final String VALIDITY_PERIOD_REMAINING = "validityPeriodRemaining";
    public static final String EXPIRED_PERIOD = "expiredPeriod";

    /**
     * default constructor.
     */
    public WlcSummaryCG() {
        super();
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass so the persistence layer creates WlcSummary objects, which
        // updateSummary casts the saved result to.
        return WlcSummary.class;
    }

    /**
     * Get the value of the featureName The summarized license feature name.
     * 
     * @return String
     */
    public String getFeatureName() {
        // WlcSummary.update only ever writes base or wplus here.
        return featureName;
    }

    /**
     * Set the value of the featureName The summarized license feature name.
     * 
     * @param featureName
     */
    public void setFeatureName(final String featureName) {
        this.featureName = featureName;
    }

    /**
     * Get the value of the counted Flag that defines if a license is counted or
     * not
     * 
     * @return boolean Valid values include false, true
     */
    public boolean getCounted() {
        // Set together with the usage counts, and only from a license whose feature is neither
        // base nor wplus. A device with only base or wplus licenses keeps its previous or default
        // values.
        return counted;
    }

    /**
     * Set the value of the counted Flag that defines if a license is counted or
     * not
     * 
     * @param counted
     */
    public void setCounted(final boolean counted) {
        this.counted = counted;
    }

    /**
     * Get the value of the type The type of license
     * 
     * @return int Valid values include ENUM_TYPE_DEMO, ENUM_TYPE_EXTENSION,
     *         ENUM_TYPE_GRACE_PERIOD, ENUM_TYPE_PERMANENT
     */
    public int getType() {
        // Not overwritten by a permanent license merged after the first one in an updateTable
        // pass.
        return type;
    }

    /**
     * Set the value of the type The type of license
     * 
     * @param type
     */
    public void setType(final int type) {
        // Any int is stored; WlcSummary.update passes the license's type through unchanged, so a
        // license type of 0 would land here.
        this.type = type;
    }

    /**
     * Get the value of the status The status of the license
     * 
     * @return int Valid values include ENUM_STATUS_INACTIVE,
     *         ENUM_STATUS_NOT_IN_USE, ENUM_STATUS_IN_USE,
     *         ENUM_STATUS_EXPIRED_IN_USE, ENUM_STATUS_EXPIRED_NOT_IN_USE,
     *         ENUM_STATUS_USAGE_COUNT_CONSUMED
     */
    public int getStatus() {
        // Stored status as last taken from a license. WlcSummary.getAccurateStatus may report in
        // use instead of usage count consumed, based on the live AP count.
        return status;
    }

    /**
     * Set the value of the status The status of the license
     * 
     * @param status
     */
    public void setStatus(final int status) {
        // Written from every merged license, so the last one processed for the device decides the
        // stored value.
        this.status = status;
    }

    /**
     * Get the value of the maxUsageCount The maximum number of licensed
     * entities
     * 
     * @return long
     */
    public long getMaxUsageCount() {
        // Compared against the live AP count by getAccurateStatus and getUsedPercentage. A value
        // of 0 makes the used percentage 0, or 1 if any AP exists.
        return maxUsageCount;
    }

    /**
     * Set the value of the maxUsageCount The maximum number of licensed
     * entities
     * 
     * @param maxUsageCount
     */
    public void setMaxUsageCount(final long maxUsageCount) {
        this.maxUsageCount = maxUsageCount;
    }

    /**
     * Get the value of the usageCountRemaining The number of remaining entities
     * that will be allowed to be configured
     * 
     * @return long
     */
    public long getUsageCountRemaining() {
        // Copied from the last qualifying license and not recalculated from the AP count.
        return usageCountRemaining;
    }

    /**
     * Set the value of the usageCountRemaining The number of remaining entities
     * that will be allowed to be configured
     * 
     * @param usageCountRemaining
     */
    public void setUsageCountRemaining(final long usageCountRemaining) {
        this.usageCountRemaining = usageCountRemaining;
    }

    /**
     * Get the value of the validityPeriod The validity period for a license (a
     * EXTENSION license extends the validityPeriod)
     * 
     * @return long
     */
    public long getValidityPeriod() {
        // Taken from the last demo, extension or grace period license processed.
        return validityPeriod;
    }

    /**
     * Set the value of the validityPeriod The validity period for a license (a
     * EXTENSION license extends the validityPeriod)
     * 
     * @param validityPeriod
     */
    public void setValidityPeriod(final long validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * Get the value of the validityPeriodRemaining The amount of time left for
     * a demo license.
     * 
     * @return long
     */
    public long getValidityPeriodRemaining() {
        // Holds the smallest nonzero remaining time among such licenses, with 0 meaning no value
        // yet.
        return validityPeriodRemaining;
    }

    /**
     * Set the value of the validityPeriodRemaining The amount of time left for
     * a demo license.
     * 
     * @param validityPeriodRemaining
     */
    public void setValidityPeriodRemaining(final long validityPeriodRemaining) {
        this.validityPeriodRemaining = validityPeriodRemaining;
    }

    /**
     * Get the value of the expiredPeriod This is grace-period applicable for
     * expiring count-lic to run system in RTU mode after expiry
     * 
     * @return long
     */
    public long getExpiredPeriod() {
        // Holds the largest expired period seen among such licenses.
        return expiredPeriod;
    }

    /**
     * Set the value of the expiredPeriod This is grace-period applicable for
     * expiring count-lic to run system in RTU mode after expiry
     * 
     * @param expiredPeriod
     */
    public void setExpiredPeriod(final long expiredPeriod) {
        this.expiredPeriod = expiredPeriod;
    }

    /**
     * Propagates through the parent first, then sets the mask here and saves this summary;
     * exceptions from either step reach the caller.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask mask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        WlcSummaryCG wlcSummary = (WlcSummaryCG) ObjectManager.getInstance()
                .saveObject(this);
    }

    /**
     * Names the summary by device IP only, since there is one row per device.
     */
    @Override
    public String getObjectName() {
        // return deviceIPAddress
        StringBuilder sb = new StringBuilder();
        sb.append("WlcSummary ");
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }

}
