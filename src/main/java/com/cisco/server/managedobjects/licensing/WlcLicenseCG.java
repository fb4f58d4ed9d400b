/*
 * Abstract persistent base for a single discovered license on a device. It holds the license's
 * index keys, feature, type, status, usage counts and time periods as plain fields with
 * unvalidated getters and setters. The field-name constants are the property names that queries
 * filter on, and getEntityClass points persistence at the concrete WlcLicense. WlcSummary reads
 * these fields to build one summary row per device, and getObjectName identifies a license by
 * device IP plus its three indexes.
 */
package com.cisco.server.managedobjects.licensing;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class WlcLicenseCG extends DeviceObject {

    public static final String CLASSNAME = "WlcLicense";

    /**
     * Possible values for the type field
     */
    public static final int ENUM_TYPE_DEMO = 1;
    /**
     * Type codes run from 1 to 4; the field default of 0 matches none of them, so a license whose
     * type was never set has no valid type code.
     */
    public static final int ENUM_TYPE_EXTENSION = 2;
    public static final int ENUM_TYPE_GRACE_PERIOD = 3;
    public static final int ENUM_TYPE_PERMANENT = 4;
    /**
     * Equals the highest type code, so it also serves as the count of values 1 through 4.
     */
    public static final int ENUM_TYPE__COUNT = 4;

    /**
     * Possible values for the status field
     */
    public static final int ENUM_STATUS_INACTIVE = 1;
    public static final int ENUM_STATUS_NOT_IN_USE = 2;
    /**
     * WlcSummary.updateTable selects only in-use, usage-count-consumed and expired-in-use
     * licenses; licenses with any other status never reach a summary.
     */
    public static final int ENUM_STATUS_IN_USE = 3;
    public static final int ENUM_STATUS_EXPIRED_IN_USE = 4;
    public static final int ENUM_STATUS_EXPIRED_NOT_IN_USE = 5;
    public static final int ENUM_STATUS_USAGE_COUNT_CONSUMED = 6;
    /**
     * Highest status code and number of status values; as with type, the status field default of 0
     * lies outside this range.
     */
    public static final int ENUM_STATUS__COUNT = 6;

    /**
     * Internal Id of a Socket (the Switch Number in a multi chassis switch)
     */
    protected int physicalIndex = 0;

    /**
     * Used only for entPhysicalTable entries with non-None physical classes.
     */
    protected long storeUsed = 0;

    /**
     * This is sub-index to cLicenseStoreTable.
     */
    protected long licenseIndex = 0;

    /**
     * The license feature name associated with this license, e.g.,
     * permanent_ipbase, advancedmetro, datak9, etc.
     */
    protected String featureName = null;

    /**
     * The version associated with this license
     */
    protected String featureVersion = null;

    /**
     * The type of license
     */
    protected int type = 0;

    /**
     * Flag that defines if a license is counted or not
     */
    protected boolean counted = false;

    /**
     * The validity period for a license (a EXTENSION license extends the
     * validityPeriod)
     */
    protected long validityPeriod = 0;

    /**
     * The number of seconds remaining for a validityPeriod.
     */
    protected long validityPeriodRemaining = 0;

    /**
     * This is grace-period applicable for expiring count-lic to run system in
     * RTU mode after expiry
     */
    protected long expiredPeriod = 0;

    /**
     * The maximum number of licensed entities
     */
    protected long maxUsageCount = 0;

    /**
     * The number of remaining entities that will be allowed to be configured
     */
    protected long usageCountRemaining = 0;

    /**
     * The End User License Agreement status
     */
    protected boolean eulaStatus = false;

    /**
     * User comments
     */
    protected String comments = null;

    /**
     * The license status.
     */
    protected int status = 0;

    /**
     * Property names for query expressions; each must match its field name exactly, since
     * WlcSummary.updateTable filters on STATUS by name.
     */
    public static final String PHYSICAL_INDEX = "physicalIndex";
    public static final String STORE_USED = "storeUsed";
    public static final String LICENSE_INDEX = "licenseIndex";
    public static final String FEATURE_NAME = "featureName";
    public static final String FEATURE_VERSION = "featureVersion";
    public static final String TYPE = "type";
    public static final String COUNTED = "counted";
    public static final String VALIDITY_PERIOD = "validityPeriod";
    public static final String VALIDITY_PERIOD_REMAINING = "validityPeriodRemaining";
    public static final String EXPIRED_PERIOD = "expiredPeriod";
    public static final String MAX_USAGE_COUNT = "maxUsageCount";
    public static final String USAGE_COUNT_REMAINING = "usageCountRemaining";
    public static final String EULA_STATUS = "eulaStatus";
    public static final String COMMENTS = "comments";
    public static final String STATUS = "status";

    /**
     * default constructor.
     */
    public WlcLicenseCG() {
        super();
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass rather than this abstract class, so the persistence layer
        // stores and loads WlcLicense instances.
        return WlcLicense.class;
    }

    /**
     * Get the value of the physicalIndex
     * 
     * @return int
     */
    public int getPhysicalIndex() {
        // Together with storeUsed and licenseIndex, this forms the per-device key shown by
        // getObjectName.
        return physicalIndex;
    }

    /**
     * Set the value of the physicalIndex
     * 
     * @param physicalIndex
     */
    public void setPhysicalIndex(final int physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    /**
     * Get the value of the storeUsed
     * 
     * @return long
     */
    public long getStoreUsed() {
        // Also part of the object name; WlcSummary does not read it.
        return storeUsed;
    }

    /**
     * Set the value of the storeUsed
     * 
     * @param storeUsed
     */
    public void setStoreUsed(final long storeUsed) {
        this.storeUsed = storeUsed;
    }

    /**
     * Get the value of the licenseIndex
     * 
     * @return long
     */
    public long getLicenseIndex() {
        return licenseIndex;
    }

    /**
     * Set the value of the licenseIndex
     * 
     * @param licenseIndex
     */
    public void setLicenseIndex(final long licenseIndex) {
        this.licenseIndex = licenseIndex;
    }

    /**
     * Get the value of the featureName
     * 
     * @return String
     */
    public String getFeatureName() {
        // WlcSummary.update calls equals on this value, so a license passed there must have a
        // non-null feature name. There, base and wplus map directly, wplus-ap-count maps to wplus,
        // and any other name maps to base.
        return featureName;
    }

    /**
     * Set the value of the featureName
     * 
     * @param featureName
     */
    public void setFeatureName(final String featureName) {
        this.featureName = featureName;
    }

    /**
     * Get the value of the featureVersion
     * 
     * @return String
     */
    public String getFeatureVersion() {
        return featureVersion;
    }

    /**
     * Set the value of the featureVersion
     * 
     * @param featureVersion
     */
    public void setFeatureVersion(final String featureVersion) {
        this.featureVersion = featureVersion;
    }

    /**
     * Get the value of the type The type of license
     * 
     * @return int Valid values include ENUM_TYPE_DEMO, ENUM_TYPE_EXTENSION,
     *         ENUM_TYPE_GRACE_PERIOD, ENUM_TYPE_PERMANENT
     */
    public int getType() {
        // Within one updateTable pass, a permanent type is never copied onto a summary that is
        // already built. Demo, extension and grace period types also feed the summary's time
        // fields.
        return type;
    }

    /**
     * Set the value of the type The type of license
     * 
     * @param type
     */
    public void setType(final int type) {
        // Accepts any int without checking it against the type codes, so callers must pass one of
        // ENUM_TYPE_DEMO through ENUM_TYPE_PERMANENT.
        this.type = type;
    }

    /**
     * Get the value of the counted Flag that defines if a license is counted or
     * not
     * 
     * @return boolean Valid values include false, true
     */
    public boolean getCounted() {
        // Copied into a summary, together with the two usage counts, only when the feature name is
        // neither base nor wplus.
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
     * Get the value of the validityPeriod The validity period for a license (a
     * EXTENSION license extends the validityPeriod)
     * 
     * @return long
     */
    public long getValidityPeriod() {
        // For demo, extension and grace period licenses, the summary simply takes the value from
        // the last one processed.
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
     * Get the value of the validityPeriodRemaining The number of seconds
     * remaining for a validityPeriod.
     * 
     * @return long
     */
    public long getValidityPeriodRemaining() {
        // Across the licenses of one device, the summary keeps the smallest nonzero value and
        // treats 0 as not yet set.
        return validityPeriodRemaining;
    }

    /**
     * Set the value of the validityPeriodRemaining The number of seconds
     * remaining for a validityPeriod.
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
        // Across a device's licenses, the summary keeps the largest value seen.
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
     * Get the value of the maxUsageCount The maximum number of licensed
     * entities
     * 
     * @return long
     */
    public long getMaxUsageCount() {
        // Becomes the summary's usage ceiling, which is compared against the device's live AP
        // count to correct its status and used percentage.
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
        // Copied to the summary along with maxUsageCount, under the same feature-name rule as
        // counted.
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
     * Get the value of the eulaStatus The End User License Agreement status
     * 
     * @return boolean Valid values include false, true
     */
    public boolean getEulaStatus() {
        // Not read by WlcSummary; EULA status, comments and feature version stay on the license
        // row only.
        return eulaStatus;
    }

    /**
     * Set the value of the eulaStatus The End User License Agreement status
     * 
     * @param eulaStatus
     */
    public void setEulaStatus(final boolean eulaStatus) {
        this.eulaStatus = eulaStatus;
    }

    /**
     * Get the value of the comments User comments
     * 
     * @return String
     */
    public String getComments() {
        return comments;
    }

    /**
     * Set the value of the comments User comments
     * 
     * @param comments
     */
    public void setComments(final String comments) {
        this.comments = comments;
    }

    /**
     * Get the value of the status The license status.
     * 
     * @return int Valid values include ENUM_STATUS_INACTIVE,
     *         ENUM_STATUS_NOT_IN_USE, ENUM_STATUS_IN_USE,
     *         ENUM_STATUS_EXPIRED_IN_USE, ENUM_STATUS_EXPIRED_NOT_IN_USE,
     *         ENUM_STATUS_USAGE_COUNT_CONSUMED
     */
    public int getStatus() {
        // The summary takes the status of whichever selected license for the device it processes
        // last.
        return status;
    }

    /**
     * Set the value of the status The license status.
     * 
     * @param status
     */
    public void setStatus(final int status) {
        // Stores any int unchecked. A change affects summaries only when WlcSummary.updateTable
        // next runs, which WlcLicense triggers after discovery, refresh and deletion.
        this.status = status;
    }

    /**
     * Applies the mask through the parent first, then sets it here and saves this license so the
     * mask is persisted. Any exception from either step propagates to the caller.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask mask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        WlcLicenseCG wlcLicense = (WlcLicenseCG) ObjectManager.getInstance()
                .saveObject(this);
    }

    /**
     * The three numeric keys follow the device IP, separated by slashes. For example,
     * physicalIndex 1, storeUsed 0 and licenseIndex 3 give the suffix /1/0/3.
     */
    @Override
    public String getObjectName() {
        // return deviceIPAddress/physicalIndex/storeUsed/licenseIndex
        StringBuilder sb = new StringBuilder();
        sb.append("WlcLicense ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getPhysicalIndex());
        sb.append("/" + getStoreUsed());
        sb.append("/" + getLicenseIndex());
        return sb.toString();
    }

}
