/*
 * Holds a flat snapshot of a monitored server as a persistable managed object: a product version,
 * a numeric connection status, license and location flags, counts of controllers, access points,
 * clients, location servers and floor maps, alarm counts split by category and by critical, major
 * and minor severity, a session id, a clock offset and the time the counters were last refreshed.
 * Each value sits in a protected field behind a plain getter and setter, and a string constant
 * names each field. Changing the partition mask passes it up through the superclass, stores it on
 * this instance and saves the object through the shared ObjectManager. getObjectName labels the
 * object by class name and id.
 */
package com.cisco.server.managedobjects.portal;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are instantiated; the fields are protected so those subclasses can
 * read and write the values directly as well as through the accessors.
 */
public abstract class WcsMonitorInfoCG extends ManagedObject
{

    /**
     * No field is assigned here, so a new instance starts with null strings, false flags and zero
     * counts and times, and status 0, which lies outside the 1 to 4 range of the status codes
     * below.
     */
    public WcsMonitorInfoCG()
    {
        // Lets ManagedObject set up its own state before this class's field initializers run.
        super();
    }
    
    /**
     * Used by getObjectName as the text before the object id, so changing it changes every name
     * this class produces.
     */
    public static final String CLASSNAME = "WcsMonitorInfo";
    
    /**
     * Status codes run from 1 to 4 with no gap; nothing in this class enforces that range, so
     * setStatus accepts any int, including the default 0.
     */
    public static final int ENUM_STATUS_UP = 1;
    public static final int ENUM_STATUS_SERVER_DOWN = 2;
    public static final int ENUM_STATUS_LOGIN_ISSUE = 3;
    public static final int ENUM_STATUS_NETWORK_ISSUE = 4;
    /**
     * Equals the number of codes, and also the highest code because numbering starts at 1; a loop
     * from 1 to this value inclusive visits every status once.
     */
    public static final int ENUM_STATUS__COUNT = 4;
    
    /**
     * Reports WcsMonitorInfo rather than this abstract class as the entity class, whatever the
     * runtime subclass is.
     */
    @Override
    public Class<?> getEntityClass() {
        return WcsMonitorInfo.class;
    }
    
    /**
     * Stays null until a caller sets it, so readers of getProductVersion must allow for null.
     */
    protected String productVersion = null;
    
    /** Product Version */
    public String getProductVersion()
    {
        return productVersion;
    }
    public void setProductVersion(String value)
    {
        productVersion = value;
    }
    
    /**
     * Meant to carry one of the ENUM_STATUS codes; until setStatus is called it holds 0, which
     * matches none of them.
     */
    protected int status = 0;
    
    /** Wireless Connection Status */
    public int getStatus()
    {
        return status;
    }
    /**
     * Stores the value as given with no range check, so an out-of-range code is kept unchanged.
     */
    public void setStatus(int value)
    {
        status = value;
    }
    
    /**
     * Defaults to false, so a new instance reads as unlicensed until this is set.
     */
    protected boolean isWcsLicensed = false;
    
    /** Is Licensed */
    public boolean getIsWcsLicensed()
    {
        return isWcsLicensed;
    }
    public void setIsWcsLicensed(boolean value)
    {
        isWcsLicensed = value;
    }
    
    protected int totalControllerCnt = 0;
    
    /** Total Controller Count */
    public int getTotalControllerCnt()
    {
        return totalControllerCnt;
    }
    public void setTotalControllerCnt(int value)
    {
        totalControllerCnt = value;
    }
    
    /**
     * Kept independently of totalControllerCnt; no code here keeps it at or below the total, so
     * callers must set both together to stay consistent.
     */
    protected int unreachableControllerCnt = 0;
    
    /** Unreachable Controller Count */
    public int getUnreachableControllerCnt()
    {
        return unreachableControllerCnt;
    }
    public void setUnreachableControllerCnt(int value)
    {
        unreachableControllerCnt = value;
    }
    
    protected int totalApCnt = 0;
    
    /** Total APs */
    public int getTotalApCnt()
    {
        return totalApCnt;
    }
    public void setTotalApCnt(int value)
    {
        totalApCnt = value;
    }
    
    /**
     * Like the unreachable controller count, this is not tied to totalApCnt by any check; for
     * example, 10 total and 3 out of service are two separate writes.
     */
    protected int outOfServiceApCnt = 0;
    
    /** Out-of-Service APs */
    public int getOutOfServiceApCnt()
    {
        return outOfServiceApCnt;
    }
    public void setOutOfServiceApCnt(int value)
    {
        outOfServiceApCnt = value;
    }
    
    protected int totalClientCnt = 0;
    
    /** Total Clients */
    public int getTotalClientCnt()
    {
        return totalClientCnt;
    }
    public void setTotalClientCnt(int value)
    {
        totalClientCnt = value;
    }
    
    /**
     * The three total alarm counts are stored values, not sums of the per-category counts below;
     * updating a category count leaves these totals unchanged.
     */
    protected int totalCriticalAlarmCnt = 0;
    
    /** Total Critical Alarms */
    public int getTotalCriticalAlarmCnt()
    {
        return totalCriticalAlarmCnt;
    }
    public void setTotalCriticalAlarmCnt(int value)
    {
        totalCriticalAlarmCnt = value;
    }
    
    protected int totalMajorAlarmCnt = 0;
    
    /** Total Major Alarms */
    public int getTotalMajorAlarmCnt()
    {
        return totalMajorAlarmCnt;
    }
    public void setTotalMajorAlarmCnt(int value)
    {
        totalMajorAlarmCnt = value;
    }
    
    protected int totalMinorAlarmCnt = 0;
    
    /** Total Minor Alarms */
    public int getTotalMinorAlarmCnt()
    {
        return totalMinorAlarmCnt;
    }
    public void setTotalMinorAlarmCnt(int value)
    {
        totalMinorAlarmCnt = value;
    }
    
    protected int totalLocSrvrCnt = 0;
    
    /** Total Location Servers */
    public int getTotalLocSrvrCnt()
    {
        return totalLocSrvrCnt;
    }
    public void setTotalLocSrvrCnt(int value)
    {
        totalLocSrvrCnt = value;
    }
    
    /**
     * Independent of totalLocSrvrCnt in the same way the controller counts are independent of each
     * other.
     */
    protected int unreachableLocSrvrCnt = 0;
    
    /** Unreachable Location Server Count */
    public int getUnreachableLocSrvrCnt()
    {
        return unreachableLocSrvrCnt;
    }
    public void setUnreachableLocSrvrCnt(int value)
    {
        unreachableLocSrvrCnt = value;
    }
    
    protected int totalIndoorFloorMapCnt = 0;
    
    /** Indoor Maps */
    public int getTotalIndoorFloorMapCnt()
    {
        return totalIndoorFloorMapCnt;
    }
    public void setTotalIndoorFloorMapCnt(int value)
    {
        totalIndoorFloorMapCnt = value;
    }
    
    protected int totalOutdoorFloorMapCnt = 0;
    
    /** Outdoor Maps */
    public int getTotalOutdoorFloorMapCnt()
    {
        return totalOutdoorFloorMapCnt;
    }
    public void setTotalOutdoorFloorMapCnt(int value)
    {
        totalOutdoorFloorMapCnt = value;
    }
    
    /**
     * The rogue, coverage, security, switch, access point, mesh, interference, location server and
     * performance groups each keep their own critical, major and minor counter, so a category's
     * total is the sum of its three fields.
     */
    protected int rogueApCriticalAlarmCnt = 0;
    
    /** Rogue AP Critical Alarms */
    public int getRogueApCriticalAlarmCnt()
    {
        return rogueApCriticalAlarmCnt;
    }
    public void setRogueApCriticalAlarmCnt(int value)
    {
        rogueApCriticalAlarmCnt = value;
    }
    
    protected int rogueApMajorAlarmCnt = 0;
    
    /** Rogue AP Major Alarms */
    public int getRogueApMajorAlarmCnt()
    {
        return rogueApMajorAlarmCnt;
    }
    public void setRogueApMajorAlarmCnt(int value)
    {
        rogueApMajorAlarmCnt = value;
    }
    
    protected int rogueApMinorAlarmCnt = 0;
    
    /** Rogue AP Minor Alarms */
    public int getRogueApMinorAlarmCnt()
    {
        return rogueApMinorAlarmCnt;
    }
    public void setRogueApMinorAlarmCnt(int value)
    {
        rogueApMinorAlarmCnt = value;
    }
    
    protected int coverageCriticalAlarmCnt = 0;
    
    /** Coverage Critical Alarms */
    public int getCoverageCriticalAlarmCnt()
    {
        return coverageCriticalAlarmCnt;
    }
    public void setCoverageCriticalAlarmCnt(int value)
    {
        coverageCriticalAlarmCnt = value;
    }
    
    protected int coverageMajorAlarmCnt = 0;
    
    /** Coverage Major Alarms */
    public int getCoverageMajorAlarmCnt()
    {
        return coverageMajorAlarmCnt;
    }
    public void setCoverageMajorAlarmCnt(int value)
    {
        coverageMajorAlarmCnt = value;
    }
    
    protected int coverageMinorAlarmCnt = 0;
    
    /** Coverage Minor Alarms */
    public int getCoverageMinorAlarmCnt()
    {
        return coverageMinorAlarmCnt;
    }
    public void setCoverageMinorAlarmCnt(int value)
    {
        coverageMinorAlarmCnt = value;
    }
    
    protected int securityCriticalAlarmCnt = 0;
    
    /** Security Critical Alarms */
    public int getSecurityCriticalAlarmCnt()
    {
        return securityCriticalAlarmCnt;
    }
    public void setSecurityCriticalAlarmCnt(int value)
    {
        securityCriticalAlarmCnt = value;
    }
    
    protected int securityMajorAlarmCnt = 0;
    
    /** Security Major Alarms */
    public int getSecurityMajorAlarmCnt()
    {
        return securityMajorAlarmCnt;
    }
    public void setSecurityMajorAlarmCnt(int value)
    {
        securityMajorAlarmCnt = value;
    }
    
    protected int securityMinorAlarmCnt = 0;
    
    /** Security Minor Alarms */
    public int getSecurityMinorAlarmCnt()
    {
        return securityMinorAlarmCnt;
    }
    public void setSecurityMinorAlarmCnt(int value)
    {
        securityMinorAlarmCnt = value;
    }
    
    protected int switchCriticalAlarmCnt = 0;
    
    /** Switch Critical Alarms */
    public int getSwitchCriticalAlarmCnt()
    {
        return switchCriticalAlarmCnt;
    }
    public void setSwitchCriticalAlarmCnt(int value)
    {
        switchCriticalAlarmCnt = value;
    }
    
    protected int switchMajorAlarmCnt = 0;
    
    /** Switch Major Alarms */
    public int getSwitchMajorAlarmCnt()
    {
        return switchMajorAlarmCnt;
    }
    public void setSwitchMajorAlarmCnt(int value)
    {
        switchMajorAlarmCnt = value;
    }
    
    protected int switchMinorAlarmCnt = 0;
    
    /** Switch Minor Alarms */
    public int getSwitchMinorAlarmCnt()
    {
        return switchMinorAlarmCnt;
    }
    public void setSwitchMinorAlarmCnt(int value)
    {
        switchMinorAlarmCnt = value;
    }
    
    protected int apCriticalAlarmCnt = 0;
    
    /** AP Critical Alarms */
    public int getApCriticalAlarmCnt()
    {
        return apCriticalAlarmCnt;
    }
    public void setApCriticalAlarmCnt(int value)
    {
        apCriticalAlarmCnt = value;
    }
    
    protected int apMajorAlarmCnt = 0;
    
    /** AP Major Alarms */
    public int getApMajorAlarmCnt()
    {
        return apMajorAlarmCnt;
    }
    public void setApMajorAlarmCnt(int value)
    {
        apMajorAlarmCnt = value;
    }
    
    protected int apMinorAlarmCnt = 0;
    
    /** AP Minor Alarms */
    public int getApMinorAlarmCnt()
    {
        return apMinorAlarmCnt;
    }
    public void setApMinorAlarmCnt(int value)
    {
        apMinorAlarmCnt = value;
    }
    
    protected int meshCriticalAlarmCnt = 0;
    
    /** Mesh Critical Alarms */
    public int getMeshCriticalAlarmCnt()
    {
        return meshCriticalAlarmCnt;
    }
    public void setMeshCriticalAlarmCnt(int value)
    {
        meshCriticalAlarmCnt = value;
    }
    
    protected int meshMajorAlarmCnt = 0;
    
    /** Mesh Major Alarms */
    public int getMeshMajorAlarmCnt()
    {
        return meshMajorAlarmCnt;
    }
    public void setMeshMajorAlarmCnt(int value)
    {
        meshMajorAlarmCnt = value;
    }
    
    protected int meshMinorAlarmCnt = 0;
    
    /** Mesh Minor Alarms */
    public int getMeshMinorAlarmCnt()
    {
        return meshMinorAlarmCnt;
    }
    public void setMeshMinorAlarmCnt(int value)
    {
        meshMinorAlarmCnt = value;
    }
    
    protected int intfCriticalAlarmCnt = 0;
    
    /** Interference Critical Alarms */
    public int getIntfCriticalAlarmCnt()
    {
        return intfCriticalAlarmCnt;
    }
    public void setIntfCriticalAlarmCnt(int value)
    {
        intfCriticalAlarmCnt = value;
    }
    
    protected int intfMajorAlarmCnt = 0;
    
    /** Interference Major Alarms */
    public int getIntfMajorAlarmCnt()
    {
        return intfMajorAlarmCnt;
    }
    public void setIntfMajorAlarmCnt(int value)
    {
        intfMajorAlarmCnt = value;
    }
    
    protected int intfMinorAlarmCnt = 0;
    
    /** Interference Minor Alarms */
    public int getIntfMinorAlarmCnt()
    {
        return intfMinorAlarmCnt;
    }
    public void setIntfMinorAlarmCnt(int value)
    {
        intfMinorAlarmCnt = value;
    }
    
    protected int locSrvrCriticalAlarmCnt = 0;
    
    /** Location Server Critical Alarms */
    public int getLocSrvrCriticalAlarmCnt()
    {
        return locSrvrCriticalAlarmCnt;
    }
    public void setLocSrvrCriticalAlarmCnt(int value)
    {
        locSrvrCriticalAlarmCnt = value;
    }
    
    protected int locSrvrMajorAlarmCnt = 0;
    
    /** Location Server Major Alarms */
    public int getLocSrvrMajorAlarmCnt()
    {
        return locSrvrMajorAlarmCnt;
    }
    public void setLocSrvrMajorAlarmCnt(int value)
    {
        locSrvrMajorAlarmCnt = value;
    }
    
    protected int locSrvrMinorAlarmCnt = 0;
    
    /** Location Server Minor Alarms */
    public int getLocSrvrMinorAlarmCnt()
    {
        return locSrvrMinorAlarmCnt;
    }
    public void setLocSrvrMinorAlarmCnt(int value)
    {
        locSrvrMinorAlarmCnt = value;
    }
    
    /**
     * A separate critical, major and minor set alongside the total counts above; the code does not
     * derive either set from the other.
     */
    protected int wcsMinorAlarmCnt = 0;
    
    /** Minor Alarms */
    public int getWcsMinorAlarmCnt()
    {
        return wcsMinorAlarmCnt;
    }
    public void setWcsMinorAlarmCnt(int value)
    {
        wcsMinorAlarmCnt = value;
    }
    
    protected int wcsMajorAlarmCnt = 0;
    
    /** Major Alarms */
    public int getWcsMajorAlarmCnt()
    {
        return wcsMajorAlarmCnt;
    }
    public void setWcsMajorAlarmCnt(int value)
    {
        wcsMajorAlarmCnt = value;
    }
    
    protected int wcsCriticalAlarmCnt = 0;
    
    /** Critical Alarms */
    public int getWcsCriticalAlarmCnt()
    {
        return wcsCriticalAlarmCnt;
    }
    public void setWcsCriticalAlarmCnt(int value)
    {
        wcsCriticalAlarmCnt = value;
    }
    
    /**
     * Null until set; held as an opaque string with no format or expiry checks here.
     */
    protected String sessionId = null;
    
    /** Session Id */
    public String getSessionId()
    {
        return sessionId;
    }
    public void setSessionId(String value)
    {
        sessionId = value;
    }
    
    /**
     * Defaults to false and is set separately from the location server counts, so a nonzero count
     * does not turn it on.
     */
    protected boolean isLocationEnabled = false;
    
    /** Is Location Enabled */
    public boolean getIsLocationEnabled()
    {
        return isLocationEnabled;
    }
    public void setIsLocationEnabled(boolean value)
    {
        isLocationEnabled = value;
    }
    
    protected int performanceCriticalAlarmCnt = 0;
    
    /** Performance Critical Alarms */
    public int getPerformanceCriticalAlarmCnt()
    {
        return performanceCriticalAlarmCnt;
    }
    public void setPerformanceCriticalAlarmCnt(int value)
    {
        performanceCriticalAlarmCnt = value;
    }
    
    protected int performanceMajorAlarmCnt = 0;
    
    /** Performance Major Alarms */
    public int getPerformanceMajorAlarmCnt()
    {
        return performanceMajorAlarmCnt;
    }
    public void setPerformanceMajorAlarmCnt(int value)
    {
        performanceMajorAlarmCnt = value;
    }
    
    protected int performanceMinorAlarmCnt = 0;
    
    /** Performance Minor Alarms */
    public int getPerformanceMinorAlarmCnt()
    {
        return performanceMinorAlarmCnt;
    }
    public void setPerformanceMinorAlarmCnt(int value)
    {
        performanceMinorAlarmCnt = value;
    }
    
    /**
     * A long so large millisecond offsets fit without overflow; stored as given, so it may be zero
     * or negative.
     */
    protected long millisAheadOfNms = 0;
    
    /** Millis ahead of NMS */
    public long getMillisAheadOfNms()
    {
        return millisAheadOfNms;
    }
    public void setMillisAheadOfNms(long value)
    {
        millisAheadOfNms = value;
    }
    
    /**
     * Stays 0 until set; none of the counter setters touches it, so code that refreshes the counts
     * must set this itself to keep it current.
     */
    protected long lastCounterUpdateTime = 0;
    
    /** When the counters were last updated, in millis */
    public long getLastCounterUpdateTime()
    {
        return lastCounterUpdateTime;
    }
    public void setLastCounterUpdateTime(long value)
    {
        lastCounterUpdateTime = value;
    }
    
    /**
     * These unclassified rogue counts are separate fields from the rogue critical, major and minor
     * counts above; setting one set leaves the other unchanged.
     */
    protected int rogueApUnclassifiedCriticalAlarmCnt = 0;
    
    /** Rogue AP Unclassified Critical Alarms */
    public int getRogueApUnclassifiedCriticalAlarmCnt()
    {
        return rogueApUnclassifiedCriticalAlarmCnt;
    }
    public void setRogueApUnclassifiedCriticalAlarmCnt(int value)
    {
        rogueApUnclassifiedCriticalAlarmCnt = value;
    }
    
    protected int rogueApUnclassifiedMajorAlarmCnt = 0;
    
    /** Rogue AP Unclassified Major Alarms */
    public int getRogueApUnclassifiedMajorAlarmCnt()
    {
        return rogueApUnclassifiedMajorAlarmCnt;
    }
    public void setRogueApUnclassifiedMajorAlarmCnt(int value)
    {
        rogueApUnclassifiedMajorAlarmCnt = value;
    }
    
    protected int rogueApUnclassifiedMinorAlarmCnt = 0;
    
    /** Rogue AP Unclassified Minor Alarms */
    public int getRogueApUnclassifiedMinorAlarmCnt()
    {
        return rogueApUnclassifiedMinorAlarmCnt;
    }
    public void setRogueApUnclassifiedMinorAlarmCnt(int value)
    {
        rogueApUnclassifiedMinorAlarmCnt = value;
    }
    
    /**
     * Each constant's text matches its field's name exactly, so renaming a field means renaming
     * the matching string too or the two no longer line up.
     */
    public static final String PRODUCT_VERSION = "productVersion";
    public static final String STATUS = "status";
    public static final String IS_WCS_LICENSED = "isWcsLicensed";
    public static final String TOTAL_CONTROLLER_CNT = "totalControllerCnt";
    public static final String UNREACHABLE_CONTROLLER_CNT = "unreachableControllerCnt";
    public static final String TOTAL_AP_CNT = "totalApCnt";
    public static final String OUT_OF_SERVICE_AP_CNT = "outOfServiceApCnt";
    public static final String TOTAL_CLIENT_CNT = "totalClientCnt";
    public static final String TOTAL_CRITICAL_ALARM_CNT = "totalCriticalAlarmCnt";
    public static final String TOTAL_MAJOR_ALARM_CNT = "totalMajorAlarmCnt";
    public static final String TOTAL_MINOR_ALARM_CNT = "totalMinorAlarmCnt";
    public static final String TOTAL_LOC_SRVR_CNT = "totalLocSrvrCnt";
    public static final String UNREACHABLE_LOC_SRVR_CNT = "unreachableLocSrvrCnt";
    public static final String TOTAL_INDOOR_FLOOR_MAP_CNT = "totalIndoorFloorMapCnt";
    public static final String TOTAL_OUTDOOR_FLOOR_MAP_CNT = "totalOutdoorFloorMapCnt";
    public static final String ROGUE_AP_CRITICAL_ALARM_CNT = "rogueApCriticalAlarmCnt";
    public static final String ROGUE_AP_MAJOR_ALARM_CNT = "rogueApMajorAlarmCnt";
    public static final String ROGUE_AP_MINOR_ALARM_CNT = "rogueApMinorAlarmCnt";
    public static final String COVERAGE_CRITICAL_ALARM_CNT = "coverageCriticalAlarmCnt";
    public static final String COVERAGE_MAJOR_ALARM_CNT = "coverageMajorAlarmCnt";
    public static final String COVERAGE_MINOR_ALARM_CNT = "coverageMinorAlarmCnt";
    public static final String SECURITY_CRITICAL_ALARM_CNT = "securityCriticalAlarmCnt";
    public static final String SECURITY_MAJOR_ALARM_CNT = "securityMajorAlarmCnt";
    public static final String SECURITY_MINOR_ALARM_CNT = "securityMinorAlarmCnt";
    public static final String SWITCH_CRITICAL_ALARM_CNT = "switchCriticalAlarmCnt";
    public static final String SWITCH_MAJOR_ALARM_CNT = "switchMajorAlarmCnt";
    public static final String SWITCH_MINOR_ALARM_CNT = "switchMinorAlarmCnt";
    public static final String AP_CRITICAL_ALARM_CNT = "apCriticalAlarmCnt";
    public static final String AP_MAJOR_ALARM_CNT = "apMajorAlarmCnt";
    public static final String AP_MINOR_ALARM_CNT = "apMinorAlarmCnt";
    public static final String MESH_CRITICAL_ALARM_CNT = "meshCriticalAlarmCnt";
    public static final String MESH_MAJOR_ALARM_CNT = "meshMajorAlarmCnt";
    public static final String MESH_MINOR_ALARM_CNT = "meshMinorAlarmCnt";
    public static final String INTF_CRITICAL_ALARM_CNT = "intfCriticalAlarmCnt";
    public static final String INTF_MAJOR_ALARM_CNT = "intfMajorAlarmCnt";
    public static final String INTF_MINOR_ALARM_CNT = "intfMinorAlarmCnt";
    public static final String LOC_SRVR_CRITICAL_ALARM_CNT = "locSrvrCriticalAlarmCnt";
    public static final String LOC_SRVR_MAJOR_ALARM_CNT = "locSrvrMajorAlarmCnt";
    public static final String LOC_SRVR_MINOR_ALARM_CNT = "locSrvrMinorAlarmCnt";
    public static final String WCS_MINOR_ALARM_CNT = "wcsMinorAlarmCnt";
    public static final String WCS_MAJOR_ALARM_CNT = "wcsMajorAlarmCnt";
    public static final String WCS_CRITICAL_ALARM_CNT = "wcsCriticalAlarmCnt";
    public static final String SESSION_ID = "sessionId";
    public static final String IS_LOCATION_ENABLED = "isLocationEnabled";
    public static final String PERFORMANCE_CRITICAL_ALARM_CNT = "performanceCriticalAlarmCnt";
    public static final String PERFORMANCE_MAJOR_ALARM_CNT = "performanceMajorAlarmCnt";
    public static final String PERFORMANCE_MINOR_ALARM_CNT = "performanceMinorAlarmCnt";
    public static final String MILLIS_AHEAD_OF_NMS = "millisAheadOfNms";
    public static final String LAST_COUNTER_UPDATE_TIME = "lastCounterUpdateTime";
    public static final String ROGUE_AP_UNCLASSIFIED_CRITICAL_ALARM_CNT = "rogueApUnclassifiedCriticalAlarmCnt";
    public static final String ROGUE_AP_UNCLASSIFIED_MAJOR_ALARM_CNT = "rogueApUnclassifiedMajorAlarmCnt";
    public static final String ROGUE_AP_UNCLASSIFIED_MINOR_ALARM_CNT = "rogueApUnclassifiedMinorAlarmCnt";
	/*=======================================================================
	* Set this object's partition mask after propagating through the parent
	* class, then persist this instance through the ObjectManager.
	*======================================================================*/
	@Override
	public void propagatePartitionMask(PartitionMask mask)
	throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass propagation runs first, then this instance takes the mask, and only then
		// is the object saved, so the saved copy already carries the new mask; any of the three
		// declared exceptions stops the later steps.
		super.propagatePartitionMask(mask);
		// Done before the save so the persisted state includes the mask; the saved result is then
		// cast to WcsMonitorInfoCG, which throws ClassCastException if saveObject returns an
		// object of another type.
		setPartitionMask(mask); //set this instance
		//Persist down
		WcsMonitorInfoCG cg = (WcsMonitorInfoCG) ObjectManager.getInstance().saveObject(this);

	}

	/**
	 * Builds a display name of the form class name, one space, object id; for example an object
	 * with id 42 is named "WcsMonitorInfo 42".
	 */
	@Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        // The leading empty append adds nothing, so the name starts with CLASSNAME; the id is
        // written in its string form.
        sb.append("").append(CLASSNAME).append(" ").append(this.getObjectId());
        // A fresh string is built on every call, so the name always reflects the current object
        // id.
        return sb.toString();
    }
}
