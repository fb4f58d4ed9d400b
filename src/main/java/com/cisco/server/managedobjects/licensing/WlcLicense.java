/*
 * Persisted device license whose lifecycle hooks keep derived data current: after a license is
 * discovered, refreshed or deleted, the per-device summary table is rebuilt and the global
 * licensing summary reloaded. Deletion needs no preparation step.
 */
package com.cisco.server.managedobjects.licensing;

import com.cisco.server.licensing.WlcGlobalLicensingSummary;

public class WlcLicense extends WlcLicenseCG {

    public static final String FEATURE_PLUS = "wplus";
    public static final String FEATURE_BASE = "base";
    public static final String FEATURE_PLUS_AP_COUNT = "wplus-ap-count";
    public static final String FEATURE_BASE_AP_COUNT = "base-ap-count";

    public WlcLicense() {
        super();
    }

    @Override
    public void preDelete() {
        // do nothing
    }

    @Override
    public void postDelete() {
        updateLicenseData();
    }

    @Override
    public void postDiscover() {
        updateLicenseData();
    }

    @Override
    protected void postRefresh() {
        updateLicenseData();
    }

    /**
     * update license summary and reload cache of global license summary
     */
    private void updateLicenseData() {
        // Rebuilds summaries for every device from all licenses with a selected status, not only
        // for this license's device.
        WlcSummary.updateTable();
        WlcGlobalLicensingSummary.getInstance().reload();
    }
}
