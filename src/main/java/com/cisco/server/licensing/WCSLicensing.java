/*
 * Builds one process-wide licensing snapshot from the license files in a directory and answers
 * license questions from it. reload lists the files and filters them through getValidLicenses: by
 * host and duplicate ID, and for the WCS product also by an allowed mix of license types. It then
 * folds the unexpired survivors into one WCSLicensing held in a static field that getInstance
 * returns. The static initializer performs the first load, and later reloads also switch location
 * polling tasks and may raise a license-clear event. OEM, product and directory are static
 * settings read by reload, so a change takes effect only at the next reload.
 */
package com.cisco.server.licensing;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.server.HealthMonitorHelper;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.query.UnaryExpression;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.polling.PollValidateLicense;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PollingService;
import com.cisco.server.services.ProductService;
import com.cisco.ws.ha.client.HealthMonitorApi;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WCSLicensing {
    /**
     * Suffix appended to every error logged for a rejected license file.
     */
    private static final String IGNORE_FILE_STRING = " ignoring file.";
    /**
     * When true, reload ignores the license files entirely and builds a fixed snapshot.
     */
    private static boolean OEM = false;
    private static final float HUNDRED_PERCENT = 100.0f;
    
    /**
     * Read during class initialization; only Product.WCS turns on type-mix validation, polling
     * task changes and the license-clear event.
     */
    private static Product PRODUCT = ProductService.getInstance().getProduct();
    /** Do we have location? */
    private static boolean LOCATION = true;

    /**
     * Current snapshot, replaced whole on each successful reload; it stays null if the first load
     * fails.
     */
    private static WCSLicensing licensing = null;
    
    /**
     * Declared above the static block, so the first reload already sees this default.
     */
    private static File licenseDir = WCSLicenseFile.DEFAULT_LICENSE_DIR;

    static {
        // Static initializers run in textual order, so this block must stay below PRODUCT and
        // licenseDir, or reload would read them before they are set.
        try {
            // Passing true skips the polling task switch and the license-clear event during class
            // initialization.
            reload(true);
        } catch (LicenseException e) {
            // The failure is only logged, so getInstance returns null until a later reload
            // succeeds.
            AesLogImpl.getInstance().error(-1, "Issue loading licenses:", e);
        }
    }

    static synchronized void setOEM(boolean oem) {
        OEM = oem;
    }

    static synchronized void setDirectory(File dir) {
        WCSLicensing.licenseDir = dir;
    }

    /**
     * Can return null if no load has succeeded yet.
     */
    public static synchronized WCSLicensing getInstance() {
        return licensing;
    }

    public static synchronized void reload() throws LicenseException {
        reload(false);
    }

    /**
     * Synchronized on the class, so reloads and the static setters never interleave.
     */
    private static synchronized void reload(boolean initialLoad) throws LicenseException {
        if (OEM) {
            // Fixed OEM snapshot: licensed for the local host, with unlimited AP count (-1), days
            // of -1 (so isExpired is false), spectrum on and a WCS count of 0.
            licensing = new WCSLicensing(true, LocalHostUtils.getInstance().getHostName(), -1, LOCATION, true, -1, 0, false, true, initialLoad);
            return;
        }

        boolean license = false;
        String hostName = "";
        int daysUntilExpire = 0;
        boolean location = true;
        boolean resolution = false;
        long apCount = 0;
        int wcsCount = 0;
        boolean site = false;
        boolean spectrum = false;
        boolean demo = false;

        // An empty directory gives an empty list, and the snapshot then has licensed false, days 0
        // (expired) and AP count 0.
        List<WCSLicenseFile> licenseFiles = getValidLicenses(WCSLicenseFile.getLicenseFiles(licenseDir));

        // Counts and flags accumulate across files, but host and daysUntilExpire are overwritten,
        // so they come from the last unexpired file in list order.
        for (WCSLicenseFile licenseFile : licenseFiles) {
            if (!licenseFile.isExpired()) {
                license = true;
                hostName = licenseFile.getLicensedHost();
                daysUntilExpire = licenseFile.getDaysUntilExpire();
                wcsCount += licenseFile.getWcsCount();
                if (licenseFile.isDemo()) {
                    demo = true;
                }
                // The location flag follows the last file whose resolution is not NONE; without
                // such a file it stays at its default of true.
                if (!licenseFile.getResolution().equals(Resolution.NONE)) {
                    location = licenseFile.isLocationEnabled();
                    resolution = true;
                }
                if (!spectrum && licenseFile.isSpectrumExpert()) {
                    spectrum = true;
                }
                if (licenseFile.isSite()) {
                    site = true;
                }
                // Location-upgrade files never add to the AP total; only the base and location
                // files they accompany are summed.
                if (!licenseFile.isLocationUpgrade()) {
                    // -1 (unlimited) is sticky: files with counts 50, -1, 25 give 50, then -1,
                    // then -1.
                    if (apCount < 0) {
                        apCount = -1;
                    } else if (licenseFile.getApCount() < 0) {
                        apCount = -1;
                    } else {
                        apCount += licenseFile.getApCount();
                    }
                }
            }
        }

        // A demo license enables location.
        if (demo) {
            location = true;
        }

        // If the constructor throws, the assignment never happens and the previous snapshot stays
        // in place.
        licensing = new WCSLicensing(license, hostName, daysUntilExpire, license && location, resolution, apCount, wcsCount, site, spectrum, initialLoad);

        try {
            // Only on a reload of the WCS product, and only when the live AP count is within the
            // limit; isOverApCount queries the database, hence the catch.
            if (!initialLoad && PRODUCT.equals(Product.WCS) && !licensing.isOverApCount()) {
                PollValidateLicense.createLicenseClearEvent(licensing);
            }
        } catch (InternalException e) {
            AesLogImpl.getInstance().error(128, "Problem checking isOverAPCount", e);
        }
    }

    /**
     * Host and duplicate checks apply to every product; the type-mix rules apply only to WCS.
     */
    private static List<WCSLicenseFile> getValidLicenses(List<WCSLicenseFile> licenses) {
        AesLog log = AesLogImpl.getInstance();
        log.trace(128, "Verifying licenses.");
        List<WCSLicenseFile> validLicenses = getValidLicense(licenses);
        if (PRODUCT.equals(Product.WCS)) {
            validLicenses = getValidWcsLicense(validLicenses);
        }

        log.trace(128, "Done verifying licenses.");
        return validLicenses;
    }

    /**
     * The first file for an ID wins and later ones are dropped; the host check comes first, so a
     * file with a bad host does not claim its ID.
     */
    private static List<WCSLicenseFile> getValidLicense(List<WCSLicenseFile> licenses) {
        AesLog log = AesLogImpl.getInstance();
        Map<Object, WCSLicenseFile> idLicMap = new HashMap<Object, WCSLicenseFile>(licenses.size());
        List<WCSLicenseFile> validLicenses = new ArrayList<WCSLicenseFile>(licenses.size());

        for (WCSLicenseFile lic : licenses) {
            // When this server is not primary, each check calls the health monitor through
            // getFailoverPrimaryHostname.
            if (!verifyHost(lic.getLicensedHost())) {
                log.error5(128, "Invalid license detected; Bad host name - ID: ", lic.getId(),  " - Host - ", lic.getLicensedHost(), IGNORE_FILE_STRING);
            } else if (idLicMap.containsKey(lic.getId())) {
                log.error(128, "Invalid license detected; Duplicate license detected ID: ", lic.getId(), IGNORE_FILE_STRING);
            } else {
                idLicMap.put(lic.getId(), lic);
                validLicenses.add(lic);
            }
        }
        return validLicenses;
    }

    /**
     * Splits the files into demo, spectrum add-on, upgrade, location and base groups, then accepts
     * or rejects whole groups so that base and location capacity are never mixed.
     */
    private static List<WCSLicenseFile> getValidWcsLicense(List<WCSLicenseFile> licenses) {
        AesLog log = AesLogImpl.getInstance();
        List<WCSLicenseFile> validLicenses = new ArrayList<WCSLicenseFile>(licenses.size());
        List<WCSLicenseFile> locationLicenses = new ArrayList<WCSLicenseFile>(licenses.size());
        List<WCSLicenseFile> baseLicenses = new ArrayList<WCSLicenseFile>(licenses.size());
        List<WCSLicenseFile> upgradeLicenses = new ArrayList<WCSLicenseFile>(licenses.size());
        List<WCSLicenseFile> spectrumLicenses = new ArrayList<WCSLicenseFile>(licenses.size());
        boolean baseLicenseSite = false;
        boolean locationLicenseSite = false;

        // Group the licenses by type.
        for (WCSLicenseFile l : licenses) {
            // Demo files are accepted before any other rule and are never rejected here.
            if (l.isDemo()) {
                validLicenses.add(l);
            } else if (l.isSpectrumExpert() && (l.getDaysUntilExpire() < 0 || l.getResolution().equals(Resolution.NONE))) {
                spectrumLicenses.add(l);
            } else if (l.isLocationUpgrade()) {
                upgradeLicenses.add(l);
            } else if (l.isLocationEnabled()) {
                locationLicenses.add(l);
                // A site file or an unlimited AP count (-1) marks the whole group as site-wide.
                if (l.isSite() || l.getApCount() < 0) {
                    locationLicenseSite = true;
                }
            } else {
                baseLicenses.add(l);
                if (l.isSite() || l.getApCount() < 0) {
                    baseLicenseSite = true;
                }
            }
        }

        // Unlimited counts are skipped, so a group that holds only unlimited files sums to 0.
        long baseAPCount = getAPCount(baseLicenses);
        long locationAPCount = getAPCount(locationLicenses);
        long upgradeAPCount = getAPCount(upgradeLicenses);

        // Upgrades covering every base AP turn that base capacity into location capacity: base 50
        // and upgrade 50 give location +50 and base 0, accepting both groups. With base 50 and
        // upgrade 25 neither group is accepted here, and base stays 50.
        if (upgradeAPCount >= baseAPCount) {
            locationAPCount += baseAPCount;
            baseAPCount = 0;
            validLicenses.addAll(baseLicenses);
            validLicenses.addAll(upgradeLicenses);
        } else {
            log.info(128, "Number of upgrade licenses", upgradeAPCount, "does not meet or exceed the current number "
                    + "of base licenses", baseAPCount, ".");
        }

        // First matching branch wins. For example, a location site with base count 10 rejects both
        // groups, as does a base site with location count 5.
        if ((locationLicenseSite && baseAPCount > 0) || (baseLicenseSite && locationAPCount > 0)) {
            log.error(128, "Invalid license detected; Mix of site license with"
                    + " standard licenses of different types detected; ignoring files.");
        } else if (locationLicenseSite && baseLicenseSite) {
            log.error(128, "Invalid license detected; Location site detected"
                    + " with base site licenses: ignoring files.");
        } else if (locationLicenseSite) {
            validLicenses.addAll(locationLicenses);
        } else if (baseLicenseSite) {
            validLicenses.addAll(baseLicenses);
        } else if (baseAPCount > 0 && locationAPCount > 0) {
            log.error(128, "Invalid license detected; Location detected with base licenses: ignoring files.");
        } else if (baseAPCount > 0) {
            validLicenses.addAll(baseLicenses);
        } else {
            // Also reached when both counts are 0, which adds the location group (possibly empty).
            validLicenses.addAll(locationLicenses);
        }

        // Spectrum add-ons need capacity of exactly one kind or a location site: base 20 with
        // location 0 accepts them, while base 20 with location 30, or both 0 without a location
        // site, rejects them.
        if ((baseAPCount > 0 || locationAPCount > 0 || locationLicenseSite) && !(baseAPCount > 0 && locationAPCount > 0)) {
            validLicenses.addAll(spectrumLicenses);
        } else {
            if (spectrumLicenses.size() > 0) {
                log.error(128, "Invalid license detected; Spectrum Expert license detected without any Base or Location licenses: ignoring files.");
            }
        }

        log.trace(128, "Done verifying licenses.");
        return validLicenses;
    }

    /**
     * Returns the sum of non-negative counts; an empty list gives 0.
     */
    private static long getAPCount(List<WCSLicenseFile> licenses) {
        long apCount = 0;
        for (WCSLicenseFile l : licenses) {
            long licenseCount = l.getApCount();
            // Ignore unlimited
            if (licenseCount >= 0) {
                apCount += licenseCount;
            }
        }
        return apCount;
    }

    /**
     * Set only in the constructor and never changed afterwards, so each snapshot is fixed.
     */
    private boolean licensed = false;
    private String licensedHost = "";
    private int daysUntilExpire = 0;
    private boolean locationEnabled = false;
    private boolean resolutionEnabled = false;
    private long apCount = 0;
    private int wcsCount = 0;
    private boolean spectrumExpertEnabled = false;
    private boolean site = false;

    /**
     * The snapshot's fields are stored before any side effect.
     */
    private WCSLicensing(boolean licensed, String licensedHost, int daysUntilExpire, boolean locationEnabled, boolean resolutionEnabled, 
                         long apCount, int wcsCount, boolean site, boolean spectrum, boolean initialLoad) throws LicenseException {
        this.licensed = licensed;
        this.licensedHost = licensedHost;
        this.daysUntilExpire = daysUntilExpire;
        this.locationEnabled = locationEnabled;
        this.resolutionEnabled = resolutionEnabled;
        this.wcsCount = wcsCount;
        this.site = site;
        this.spectrumExpertEnabled = spectrum;
        this.apCount = apCount;

        // On a WCS reload, location tasks are enabled or disabled to match the new snapshot; an
        // enable failure becomes a LicenseException that escapes reload before licensing is
        // reassigned.
        if (locationEnabled && !initialLoad && PRODUCT == Product.WCS) {
            PollingService pollingService = PollingService.getInstance();
            try {
                pollingService.enableLocationTasks();
            } catch (Exception e) {
                throw new LicenseException("Unable to update polling tasks.", e);
            }
        } else if (!initialLoad && PRODUCT == Product.WCS) {
            PollingService pollingService = PollingService.getInstance();
            pollingService.disableLocationTasks();
        }
    }
    
    /**
     * Returns true if a valid, unexpired license was loaded, else returns false.
     **/
    public boolean isLicensed() {
        return licensed;
    }

    /**
     * Returns true if the license is expired, else returns false.
     **/
    public boolean isExpired() {
        // Only 0 counts as expired, so -1 (unlimited, as in OEM mode) never is, and a snapshot
        // with no license always is.
        return daysUntilExpire == 0;
    }

    /**
     * Returns the number of days until license expiration.
     * @return An int indicating the number of days until license expiration,
     *         -1 for an unlimited license
     **/
    public int getDaysUntilExpire() {
        return daysUntilExpire;
    }

    /**
     * Returns true if a OEM license was loaded false in other cases.
     * @return Returns true if a OEM license was loaded false in other cases.
     */
    public synchronized boolean isOEM() {
        // Reads the current static flag rather than snapshot state, so after setOEM and before a
        // reload it can disagree with the other values.
        return OEM;
    }

    /**
     * Returns the last loaded licensed hostname.
     * @return Returns the last loaded licensed hostname.
     */
    public String getLicensedHost() {
        return this.licensedHost;
    }

    /**
     * Returns true if location is enabled.
     * @return Returns true if location is enabled.
     */
    public boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    /**
     * Returns true if resolution is enabled.
     * @return Returns true if resolution is enabled.
     */
    public boolean isResolutionEnabled() {
        return this.resolutionEnabled;
    }
    
    /**
     * Returns true if spectrum expert is enabled.
     * @return Returns true if spectrum expert is enabled.
     */
    public boolean isSpectrumExpertEnabled() {
        return this.spectrumExpertEnabled;
    }
    
    /**
     * Returns true if spectrum expert is licensed.
     * @return Returns true if spectrum expert is enabled.
     */
    public boolean isSepctrumExpertLicensed() {
        // Returns the same field as isSpectrumExpertEnabled.
        return this.spectrumExpertEnabled;
    }

    /**
     * Returns the licensed number of APs.
     * @return Returns the licensed number of APs.
     */
    public long getApCount() {
        return this.apCount;
    }

    /**
     * Returns true if the number of licensed APs is exceeded.
     * @return Returns true if the number of licensed APs is exceeded. 
     */
    public boolean isOverApCount() throws InternalException {
        // A limit of -1 is never exceeded; otherwise each call queries the live AP count.
        return this.apCount >= 0 && getCurrentApCount() > this.apCount;
    }

    /**
     * Returns the current number of LRADs in the system.
     * @return Returns the current number of LRADs in the system.
     */
    public long getCurrentApCount() throws InternalException {
        // Counts every Lrad row, associated or not.
        QueryCriteria query = new QueryCriteria(Lrad.class).
            setResultType(Results.rowCount());

        return ConfigurationService.getInstance().getObjectCount(query);
    }
    
    /**
     * Returns the count of associated APs in the system.
     * @return Returns the count of associated APs in the system.
     */
    public long getAssociatedApCount() throws InternalException {
        // Associated means lazyAssociatedSwitch is not null; this and getDisassociatedApCount
        // split the same rows by that one field.
        UnaryExpression associatedFilter = Exprs.notNull("lazyAssociatedSwitch");
        QueryCriteria query = new QueryCriteria(Lrad.class)
            .setExpression(associatedFilter).setResultType(Results.rowCount());

        return ConfigurationService.getInstance().getObjectCount(query);
    }
    
    /**
     * Returns the count of disassociated APs in the system.
     * @return Returns the count of disassociated APs in the system.
     */
    public long getDisassociatedApCount() throws InternalException {
        UnaryExpression associatedFilter = Exprs.isNull("lazyAssociatedSwitch");
        QueryCriteria query = new QueryCriteria(Lrad.class)
            .setExpression(associatedFilter).setResultType(Results.rowCount());

        return ConfigurationService.getInstance().getObjectCount(query);
    }

    /**
     * Returns The licensed WCS server count.
     * @return Returns The licensed WCS server count.
     */
    public int getWcsCount() {
        return this.wcsCount;
    }

    /**
     * Returns true if the number of WCS servers is exceeded.
     * @return Returns true if the number of WCS servers is exceeded.
     */
    public boolean isOverWcsCount() throws InternalException {
        // No unlimited case here: with a count of 0, as in OEM mode, any RegionalWcs row counts as
        // exceeded.
        return getCurrentWcsCount() > this.wcsCount;
    }

    /**
     * Returns the current number of WCS servers.
     * @return Returns the current number of WCS servers.
     */
    public int getCurrentWcsCount() throws InternalException {
        // Counts every stored RegionalWcs row.
        QueryCriteria query = new QueryCriteria(RegionalWcs.class).
            setResultType(Results.rowCount());
        ConfigurationService configService = com.cisco.server.services.ConfigurationService.getInstance();
        return configService.getObjectCount(query);
    }

    /**
     * Returns true if the host name matches this server, or the failover
     * primary's host name when this server is not primary.
     * @param  hostName a <code>String</code> value
     * @return true if the host name matches, else false.
     */
    public static boolean verifyHost(String hostName) {
        // A primary server matches its own host name, ignoring case; any other server matches the
        // host name its health monitor reports for the failover primary.
        if (BaseHaConfig.getInstance().isPrimary()) {
            return hostName.equalsIgnoreCase(LocalHostUtils.getInstance().getHostName());
        }

        return hostName.equalsIgnoreCase(getFailoverPrimaryHostname());
    }
    
    public static synchronized Product getProduct() {
        return PRODUCT;
    }
    
    static synchronized void setProduct(Product product) {
        PRODUCT = product;
    }
    
    public boolean isSite() {
        return this.site;
    }

    /**
     * Each of the two remote steps logs its failure and returns an empty string instead of
     * throwing.
     */
    public static String getFailoverPrimaryHostname() {
        AesLog log = AesLogImpl.getInstance();
        String ipAddress = BaseHaConfig.getInstance().getLocalIpAddress();
        HealthMonitorApi health = null;
        String hostName = null;

        try {
            health = HealthMonitorHelper.getHealthMonitorApi(ipAddress);
        } catch (Exception e) {
            log.error(128, "Error getting HM API:", e);
            return "";
        }

        try {
            hostName = health.getFailoverPrimaryHostName();
        } catch (RemoteException e) {
            log.error(128, "Error getting FailoverPrimaryHostName:", e);
            return "";
        }

        return hostName;
    }
    
    /**
     * For example, location plus spectrum gives "Plus, Spectrum Expert", and neither gives "Base".
     */
    public String getFeatureString() {
        String feature = "";

        if (isLocationEnabled()) {
            feature = "Plus";
        } else {
            feature = "Base";
        }

        if (isSepctrumExpertLicensed()) {
            feature += ", Spectrum Expert";
        }

        return feature;
    }
    
    /**
     * currentAps holds the licensed count and aps the live count; if the query fails aps stays 0
     * and the error is only logged.
     */
    public int getPercentApUsed() {

        int percent = 0;
        float aps = 0;
        float currentAps = getApCount();
        
        try {
            aps = getCurrentApCount();
        } catch (InternalException e) {
            AesLogImpl.getInstance().error(-1, "Issue getting current AP count.");
            AesLogImpl.getInstance().throwing(-1, WCSLicensing.class.toString(), 
                                                 "getCurrentApCount()", e);
        }
        
        // Skipped for a licensed count of 0 or -1, so the percent stays 0.
        if (currentAps > 0) {
            // Float math truncated to int: 1 live of 200 licensed gives 0.5, which becomes 0, and
            // 999 of 1000 gives 99.
            percent = (int) ((aps / currentAps) * HUNDRED_PERCENT);
        }
        
        // Any live AP shows at least 1, so 1 of 200 reports 1 rather than 0.
        if (aps > 0 && percent == 0) {
            return 1;
        }
        
        // 100 is shown only for an exact match: 1001 of 1000 truncates to 100 and reports 99,
        // while 1011 of 1000 reports 101.
        if (aps != currentAps && percent == 100) {
            return 99;
        }
        
        return percent;
    }
    
    /**
     * Same arithmetic as getPercentApUsed, applied to the licensed and current WCS server counts.
     */
    public int getPercentWcsUsed() {
        
        int percent = 0;
        float wcs = 0;
        float currentWcs = getWcsCount();
        
        try {
            wcs = getCurrentWcsCount();
        } catch (InternalException e) {
            AesLogImpl.getInstance().error(-1, "Issue getting current WCS count.");
            AesLogImpl.getInstance().throwing(-1, WCSLicensing.class.toString(), 
                                                 "getCurrentWcsCount()", e);
        }
        
        // With a WCS count of 0 the ratio is skipped, and the result is 1 if any server exists,
        // else 0.
        if (currentWcs > 0) {
            percent = (int) ((wcs / currentWcs) * HUNDRED_PERCENT);
        }
        
        if (wcs > 0 && percent == 0) {
            return 1;
        }
        
        // For example, 5 servers against 5 licensed give 100, while 3 against 2 give 150.
        if (wcs != currentWcs && percent == 100) {
            return 99;
        }

        return percent;
    }
}
