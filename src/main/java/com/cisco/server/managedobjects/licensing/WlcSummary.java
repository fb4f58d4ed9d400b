/*
 * Maintains one license summary row per device, rebuilt from that device's active licenses.
 * updateTable queries licenses whose status is in use, usage count consumed or expired in use. It
 * folds each one into the device's stored summary or a new one through update and setDemoInfo,
 * saves the result, and deletes stored summaries whose device no longer has such a license.
 * getAccurateStatus and getUsedPercentage recount the device's access points on every call, so
 * they reflect the live AP count rather than the stored license figures.
 */
package com.cisco.server.managedobjects.licensing;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WlcSummary extends WlcSummaryCG {

    private static final int HUNDRED_PERCENT = 100;

    public WlcSummary() {
        super();
    }

    /**
     * @param license
     */
    public WlcSummary(final WlcLicense license) {
        // The device IP is copied before update so the new row is keyed like the license. Passing
        // false for isCountedTypesOnly means the license type is always taken.
        super();
        this.setDeviceIpAddress(license.getDeviceIpAddress());
        this.update(license, false);
    }

    /**
     * Copy license data to this WlcSummary object.
     * 
     * @param license
     * @param isCountedTypesOnly
     */
    public void update(final WlcLicense license,
            final boolean isCountedTypesOnly) {

        // Folds one license into this summary. The feature name is reduced to base or wplus, and
        // only a feature other than base or wplus, such as the AP-count features, supplies the
        // counted flag and usage counts.
        int type = license.getType();
        // summarize features to base or plus
        String featureName = license.getFeatureName();
        // Requires a non-null feature name, since equals is called on it directly.
        if (featureName.equals(WlcLicense.FEATURE_BASE)
                || featureName.equals(WlcLicense.FEATURE_PLUS)) {
            setFeatureName(featureName);
        } else {
            // wplus-ap-count becomes wplus; every other name, including base-ap-count, becomes
            // base.
            if (featureName.equals(WlcLicense.FEATURE_PLUS_AP_COUNT)) {
                setFeatureName(WlcLicense.FEATURE_PLUS);
            } else
                setFeatureName(WlcLicense.FEATURE_BASE);

            // AP count features carry the usage counts
            setCounted(license.getCounted());
            // Counts are overwritten, not added, so when a device has several AP-count licenses
            // the last one processed wins.
            setMaxUsageCount(license.getMaxUsageCount());
            setUsageCountRemaining(license.getUsageCountRemaining());
        }

        // The type is taken unless isCountedTypesOnly is set and the license is permanent. For
        // example, a permanent license merged into a summary already built in this pass keeps the
        // earlier type, while a demo license replaces it.
        if (isCountedTypesOnly && (type != ENUM_TYPE_PERMANENT)
                || !isCountedTypesOnly) {
            setType(type);
        }
        // update status
        setStatus(license.getStatus());

        // update demo info
        setDemoInfo(license);
    }

    /**
     * Set the demo info. These fields are calculated differently than others.
     * 
     * @param license
     */
    private void setDemoInfo(WlcLicense license) {
        // update demo info
        int type = license.getType();
        // Only demo, extension and grace period licenses touch the time fields. A permanent
        // license leaves them as they were, including values kept from the stored summary's
        // previous contents.
        if (type == ENUM_TYPE_DEMO || type == ENUM_TYPE_EXTENSION
                || type == ENUM_TYPE_GRACE_PERIOD) {
            setValidityPeriod(license.getValidityPeriod());
            // Keeps the smallest nonzero remaining time, with 0 meaning unset. Starting from 0,
            // licenses with 3600, 1800 and 7200 leave 3600, then 1800, then 1800.
            if (getValidityPeriodRemaining() == 0
                    || getValidityPeriodRemaining() > license
                            .getValidityPeriodRemaining())
                setValidityPeriodRemaining(license.getValidityPeriodRemaining());
            // Keeps the largest expired period; a license with a smaller value leaves it
            // unchanged.
            if (getExpiredPeriod() < license.getExpiredPeriod()) {
                setExpiredPeriod(license.getExpiredPeriod());
            }
        }
    }

    /**
     * Refresh the WlcSummary table to reflect currently discovered licensing
     * info in WlcLicense entries.
     */
    public static void updateTable() {
        // An InternalException from either query is logged and ends the run, so no summary is
        // added, updated or deleted after it. Per-row failures are logged inside the helpers, and
        // the loop continues.
        try {
            // get all licenses with Status value of in-Use, Expired_in_use, or
            // used_up
            QueryCriteria queryCriteria = new QueryCriteria(WlcLicense.class);

            // The three equality tests are OR-ed, so a license matches if its status equals any
            // one of them.
            ExpressionList expList = Exprs.orList();
            expList.add(Exprs.eq(WlcLicense.STATUS,
                    WlcLicense.ENUM_STATUS_IN_USE));
            expList.add(Exprs.eq(WlcLicense.STATUS,
                    WlcLicense.ENUM_STATUS_USAGE_COUNT_CONSUMED));
            expList.add(Exprs.eq(WlcLicense.STATUS,
                    WlcLicense.ENUM_STATUS_EXPIRED_IN_USE));

            queryCriteria.setExpression(expList);

            List<WlcLicense> resultList = ConfigurationService.getInstance()
                    .getObjectsByQuery(queryCriteria);

            // get all licenseSummary objects
            Map<String, WlcSummary> wlcSummaryMap = getWlcSummaryMap();

            // keep copy of processed license summaries for one device
            Map<String, WlcSummary> processedSummaries = new HashMap<String, WlcSummary>();

            // Each license goes to the first matching case. With no stored and no processed
            // summary, a new one is created. A summary already processed this pass gets further
            // licenses merged with isCountedTypesOnly true. A stored summary not yet processed is
            // updated with false, so its type is reset from the first license.
            for (WlcLicense license : resultList) {
                WlcSummary summary = wlcSummaryMap.get(license
                        .getDeviceIpAddress());
                WlcSummary processedSummary = processedSummaries.get(license
                        .getDeviceIpAddress());
                if (summary == null && processedSummary == null) {
                    // need to add a summary
                    processedSummary = addSummary(license);
                    processedSummaries.put(processedSummary.getDeviceIpAddress(), processedSummary);
                } else if (summary == null && processedSummary != null) {
                    // summary already processed for this device, update it
                    // with further licenses
                    processedSummary = updateSummary(processedSummary,
                            license, true);
                    processedSummaries.put(processedSummary.getDeviceIpAddress(), processedSummary);
                } else if (summary != null && processedSummary == null) {
                    // need to update persisted summary
                    processedSummary = updateSummary(summary, license, false);
                    processedSummaries.put(processedSummary.getDeviceIpAddress(), processedSummary);
                } else if (summary != null && processedSummary != null) {
                    // both are processed
                    updateSummary(summary, license, false);
                    processedSummaries.put(summary.getDeviceIpAddress(), summary);
                }
                // Removing the device from the stored map marks its summary as kept. Later
                // licenses of the same device then fall into the processed-only case, and the map
                // ends up holding only summaries with no selected license.
                wlcSummaryMap.remove(license.getDeviceIpAddress());
            }
            // remove summaries with no matching license left
            removeSummary(wlcSummaryMap);
        } catch (InternalException e) {
            AesLogImpl.getInstance().error(
                    128,
                    "Problem updating WlcSummary table", e);
        }
    }

    /**
     * Create new summary entry based on license passed in.
     * 
     * @param license
     * @return WlcSummary the new summary
     */
    private static WlcSummary addSummary(final WlcLicense license) {
        // The constructor copies the device IP and license data before the parent is looked up.
        WlcSummary summary = new WlcSummary(license);
        try {
            // The parent is the Switch whose id is the license's parent id; if that lookup fails,
            // addObject is skipped.
            summary.setParent((Switch) ConfigurationService.getInstance()
                    .getObjectById(Switch.class, license.getParentId()));
            ConfigurationService.getInstance().addObject(summary);
        } catch (InternalException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem adding WlcSummary entry");
            AesLogImpl
                    .getInstance()
                    .throwing(128,
                            WlcSummary.class.toString(), "addSummary", e);
        } catch (DuplicateObjectException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem adding WlcSummary entry");
            AesLogImpl
                    .getInstance()
                    .throwing(128,
                            WlcSummary.class.toString(), "addSummary", e);
        } catch (ValidationException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem adding WlcSummary entry");
            AesLogImpl
                    .getInstance()
                    .throwing(128,
                            WlcSummary.class.toString(), "addSummary", e);
        } catch (ObjectNotFoundException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem adding WlcSummary entry");
            AesLogImpl
                    .getInstance()
                    .throwing(128,
                            WlcSummary.class.toString(), "addSummary", e);
        }
        // Returned even when adding failed, so updateTable still records it as processed and
        // merges later licenses into this unsaved object.
        return summary;
    }

    /**
     * Update summary object with update licensing data passed in.
     * 
     * @param summary
     * @param license
     * @param isCountedLicense
     * @return WlcSummary the stored summary, or the passed one on failure
     */
    private static WlcSummary updateSummary(WlcSummary summary,
            final WlcLicense license, final boolean isCountedLicense) {
        // Merges first, then saves; on success, the object returned by updateObject replaces the
        // argument.
        summary.update(license, isCountedLicense);
        try {
            summary = (WlcSummary) ConfigurationService.getInstance()
                    .updateObject(summary);
        } catch (InternalException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem updating WlcSummary entry", e);
        } catch (ObjectNotFoundException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem updating WlcSummary entry", e);
        } catch (ValidationException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem updating WlcSummary entry", e);
        }
        // On a failed save, the locally merged object is returned so the pass can continue with
        // it.
        return summary;
    }

    /**
     * Remove summaries no longer backed by licenses found by query above. These
     * summaries are processed from wlcSummaryMap, since query removes entries
     * with matching IP Keys.
     * 
     * @param wlcSummaryMap
     */
    private static void removeSummary(final Map<String, WlcSummary> wlcSummaryMap) {
        // A failure to delete one summary is logged, and the loop goes on with the rest.
        for (WlcSummary summary : wlcSummaryMap.values()) {
            try {
                ConfigurationService.getInstance().deleteObject(summary);
            } catch (InternalException e) {
                AesLogImpl
                        .getInstance()
                        .error(128,
                                "Problem deleting WlcSummary entry", e);
            } catch (ObjectNotFoundException e) {
                AesLogImpl
                        .getInstance()
                        .error(128,
                                "Problem deleting WlcSummary entry", e);
            } catch (ValidationException e) {
                AesLogImpl
                        .getInstance()
                        .error(128,
                                "Problem deleting WlcSummary entry", e);
            }
        }
    }

    /**
     * gets all WLCSummaries and hashes them on the deviceIpAddress
     * 
     * @return map of wlcSummaries by device IP address
     */
    private static Map<String, WlcSummary> getWlcSummaryMap()
            throws InternalException {
        Map<String, WlcSummary> wlcSummaryMap = new HashMap<String, WlcSummary>();
        List<WlcSummary> wlcSummaryList = ConfigurationService.getInstance()
                .getObjectsByQuery(new QueryCriteria(WlcSummary.class));
        // One summary per device IP is expected. If two share an IP, the later one in the list
        // takes the key, and the earlier one is neither updated nor deleted.
        for (WlcSummary summary : wlcSummaryList)
            wlcSummaryMap.put(summary.getDeviceIpAddress(), summary);
        return wlcSummaryMap;
    }

    /**
     * calculates the number of AP's that this license is in use for
     * 
     * @return long the number of Ap's associated to this ip
     */
    public long getApCount() {
        // Counts BaseAp objects with this summary's device IP through a fresh query on every call;
        // an InternalException yields 0.
        QueryCriteria apQc = new QueryCriteria(BaseAp.class);
        apQc.setExpression(Exprs.eq("deviceIpAddress",
                deviceIpAddress));
        try {
            return ConfigurationService.getInstance().getObjectCount(apQc);
        } catch (InternalException e) {
            AesLogImpl
                    .getInstance()
                    .error(128,
                            "Problem getting AP count", e);
        }
        return 0;
    }

    /**
     * Get the accurate status of the WlcSummary entry Don't just rely on the
     * discovered license status for counted licenses
     * 
     * @return int the accurate status integer; i.e. Not In Use, Usage Count
     *         Consumed, In Use, Inactive
     */
    public int getAccurateStatus() {
        // A consumed status is corrected to in use while fewer APs than the maximum are present.
        // For example, status consumed with 40 APs and a maximum of 50 gives in use, while 50 APs
        // keeps consumed. Other statuses are returned unchanged.
        long apCount = getApCount();
        if (status == ENUM_STATUS_USAGE_COUNT_CONSUMED) {
            if (apCount < getMaxUsageCount()) {
                return ENUM_STATUS_IN_USE;
            }
        }
        return status;
    }

    /**
     * Get the used percentage. Based on ap count and max uage count.
     * 
     * @return long the used percentage
     */
    public long getUsedPercentage() {
        // Doubles keep the ratio from being lost to integer division, and the cast truncates it.
        // With 3 APs of 500 the result is 0, raised to 1. With 501 of 500 it is 100, but the
        // counts differ, so 99 is returned. 600 of 500 gives 120, which is returned unchanged. A
        // maximum of 0 leaves 0, or 1 if any AP exists.
        long percentage = 0;
        double apCount = getApCount();
        double maxUsage = getMaxUsageCount();
        if (maxUsage > 0) {
            percentage = (long) ((apCount / maxUsage) * HUNDRED_PERCENT);
        }
        if (apCount > 0 && percentage == 0) {
            percentage = 1;
        } else if (apCount != maxUsage && percentage == HUNDRED_PERCENT) {
            percentage = 99;
        }
        return percentage;
    }
}
