/*
 * Holds the fixed strings that report tasks pass to the document: parameter keys, group names,
 * device type values, feature field names and status values. CustomerInfoTask writes CUSTOMER_ID
 * and RECEIVED_FROM inside the CUSTOMER_INFO group, and WCSClientCountInfoTask writes CLIENT_COUNT
 * inside WCS_CLIENT_COUNT_INFO. The document stores the string values, not the constant names.
 * Changing a value therefore changes the key or group name that every task using it writes.
 */
package com.cisco.prdch.common;

public class PrdChDataConstants {
    
    // Names for the ParamValue key/value pairs.
    public static final String NAME = "Name";
    public static final String VERSION = "Version";
    public static final String CONFIG = "Config";
    public static final String STATUS = "Status";
    public static final String TYPE = "Type";
    public static final String DEVICE_COUNT = "DeviceCount";
    public static final String MODEL = "Model";
    public static final String UPTIME = "Uptime";
    public static final String VALUE = "Value";
    public static final String USERNAME = "Username";
    public static final String KEY = "Key";
    public static final String LAST_UPDATED_TIME = "LastUpdatedTime";
    public static final String REASON_CODE = "ReasonCode";
    /**
     * CustomerInfoTask stores the PAK here, or the host name fallback when no PAK is found.
     */
    public static final String CUSTOMER_ID = "CustomerId";
    public static final String RECEIVED_FROM = "ReceivedFrom";
    /**
     * This key is separate from the preference key PrdCh.PAK that CustomerInfoTask uses to cache
     * the PAK.
     */
    public static final String PAK = "Pak";
    public static final String DAYS_UNTIL_EXPIRE = "DaysUntilExpire";
    public static final String AP_COUNT = "ApCount";
    public static final String LOCATION_ENABLED = "LocationEnabled";
    public static final String LOCATION_UPGRADE = "LocationUpgrade";
    public static final String SI_ENABLED = "SiEnabled";
    public static final String UPGRADE_TIME = "UpgradeTime";
    /**
     * The operating system keys drop the MACHINE prefix: the values are "OsName" and "OsVersion".
     */
    public static final String MACHINE_OS_NAME = "OsName";
    public static final String MACHINE_OS_VERSION = "OsVersion";
    /**
     * The Java memory keys drop the JAVA prefix and spell out Memory, for example JAVA_MAX_MEM is
     * "MaxMemory".
     */
    public static final String JAVA_MAX_MEM = "MaxMemory";
    public static final String JAVA_TOTAL_MEM = "TotalMemory";
    public static final String JAVA_USED_MEM = "UsedMemory";
    public static final String JAVA_FREE_MEM = "FreeMemory";
    public static final String JAVA_PEAK_MAX_MEM = "PeakMaxMemory";
    public static final String JAVA_PEAK_TOTAL_MEM = "PeakTotalMemory";
    public static final String JAVA_PEAK_USED_MEM = "PeakUsedMemory";
    public static final String JAVA_PEAK_FREE_MEM = "PeakFreeMemory";
    /**
     * The processor key is spelled out as "AvailableProcessors".
     */
    public static final String JAVA_AVAIL_PROC = "AvailableProcessors";
    public static final String JAVA_PEAK_MEM_TIME = "PeakMemoryTime";
    public static final String INTERVAL = "Interval";
    public static final String RECURRENCE_MODE = "RecurrenceMode";
    public static final String START_TIME = "StartTime";
    public static final String RECORD_COUNT = "RecordCount";
    public static final String TABLE_SIZE = "TableSize";
    public static final String USER_COUNT = "UserCount";
    public static final String FAILOVER_TYPE = "FailoverType";
    public static final String MODE = "Mode";
    public static final String LAST_USED_TIME = "LastUsedTime";
    public static final String USER_AGENT = "UserAgent";
    /**
     * WCSClientCountInfoTask writes this key as the decimal string of the parsed count, for
     * example "0" when the value could not be parsed.
     */
    public static final String CLIENT_COUNT = "ClientCount";
    public static final String MIN_EVENT_TIME = "MinEventTime";
    public static final String NEXT_RUN_TIME = "NextRunTime";
    public static final String OUI = "Oui";
    public static final String OUI_COUNT = "OuiCount";
    public static final String MAX_AP_PER_FLOOR = "MaxApPerFloor";
    public static final String MAX_OUTDOOR_AP = "MaxOutdoorAp";
    public static final String URL = "Url";
    /**
     * The value is "HitCount", with a capital C that the constant name does not show.
     */
    public static final String HITCOUNT = "HitCount";
    public static final String CRASH_COUNT = "CrashCount";
    public static final String IF_TYPE = "IfType";
    public static final String IF_TYPE_STR = "IfTypeStr";
    public static final String SLOT_ID = "SlotId";
    public static final String MSE_ID = "MseId";
    public static final String USAGE_COUNT = "UsageCount";
    
    // Group names
    public static final String PRODUCT_INFO = "ProductInfo";
    public static final String UPGRADE_INFO = "UpgradeInfo";
    public static final String MACHINE_INFO = "MachineInfo";
    /**
     * The value spells URL in capitals, unlike the mixed-case key "Url".
     */
    public static final String URL_HITCOUNT_INFO = "URLHitCountInfo";
    public static final String JAVA_PROCESS_INFO = "JavaProcessInfo";
    public static final String SERVICES_INFO = "ServicesInfo";
    public static final String BACKGROUND_JOBS_INFO = "BackgroundJobsInfo";
    public static final String DB_TABLES_INFO = "DBTablesInfo";
    public static final String USER_GROUP_INFO = "UserGroupInfo";
    public static final String BROWSER_INFO = "BrowserInfo";
    public static final String SCHEDULED_REPORTS_INFO = "ScheduledReportsInfo";
    public static final String DEVICE_INVENTORY_SUMMARY_INFO = 
        "DeviceInventorySummaryInfo";
    public static final String DEVICE_BY_MODEL_INFO = "DeviceByModelInfo";
    public static final String DEVICE_BY_VERSION_INFO = "DeviceByVersionInfo";
    /**
     * CustomerInfoTask opens this group in generateReport.
     */
    public static final String CUSTOMER_INFO = "CustomerInfo";
    public static final String WCS_LICENSES_INFO = "WCSLicensesInfo";
    public static final String WCS_HA_CONFIG_INFO = "WCSHAConfigInfo";
    /**
     * WCSClientCountInfoTask opens this group in generateReport.
     */
    public static final String WCS_CLIENT_COUNT_INFO = "WCSClientCountInfo";
    public static final String WCS_CONTROLLER_CONFIG_INFO = 
        "WCSControllerConfigInfo";
    public static final String WCS_CLIENT_VENDOR_INFO = "WCSClientVendorInfo";
    public static final String WCS_MAP_AP_INFO = "WCSMapAPInfo";
    public static final String WCS_SETTINGS_INFO = "WCSSettingsInfo";
    public static final String WCS_AP_CRASH_INFO = "WCSAPCrashInfo";
    public static final String WCS_RADIO_COREDUMP_INFO = "WCSRadioCoreDumpInfo";
    public static final String WCS_RADIO_CRASH_INFO = "WCSRadioCrashInfo";
    public static final String WCS_CONTROLLER_FEATURES_INFO = 
        "WCSControllerFeaturesInfo";

    // Values for the "Type" (device type) parameter
    public static final String DEVICE_TYPE_WLC = "Controller";
    public static final String DEVICE_TYPE_AP = "AP";
    /**
     * MSELocation and Location are separate type strings, so DEVICE_TYPE_MSE_LOC and
     * DEVICE_TYPE_LOC do not match each other.
     */
    public static final String DEVICE_TYPE_MSE_LOC = "MSELocation";
    /**
     * LWAPP_AP and IOS_AP use underscores, unlike the other type values.
     */
    public static final String DEVICE_TYPE_LWAPP_AP = "LWAPP_AP";
    public static final String DEVICE_TYPE_IOS_AP = "IOS_AP";
    public static final String DEVICE_TYPE_MSE = "MSE";
    public static final String DEVICE_TYPE_LOC = "Location";
    
    // Fields for the features report
    public static final String IPV6_SUPPORT = "IPV6Support";
    public static final String VOWLAN = "VoWLAN";
    public static final String GUEST_LAN = "GuestLAN";
    public static final String WIRELESS_GUEST = "WirelessGuest";

    /**
     * Status values for on and off settings, written as values rather than keys.
     */
    public static final String ENABLED = "Enabled";
    public static final String DISABLED = "Disabled";
    /**
     * UNKNOWN is all upper case, unlike the mixed-case values above, so comparisons against it
     * must match that case.
     */
    public static final String UNKNOWN = "UNKNOWN";
}
