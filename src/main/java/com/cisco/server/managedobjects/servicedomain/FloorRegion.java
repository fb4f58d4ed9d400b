/*
 * Holds the planning region of a floor, parented to its ServiceDomain: its name, radio protocol
 * and deployment type, the 802.11a/b data rates, the access point coverage area and whether it is
 * overridden, the region's position and size, the expected users and utilization, the access point
 * counts computed by coverage and by capacity, the last autoplacement time, and the advanced
 * planning settings (AP type, antennas, data, voice, location and demand modes with their safety
 * margins, perimeter use, high-throughput optimization and 802.11n support). getObjectName labels
 * the region by its name.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class FloorRegion extends ManagedObject {

    /**
     * Class-name constant; getObjectName spells out the same text rather than using it, so the two
     * have to change together.
     */
    public static final String CLASSNAME = "FloorRegion";

    /**
     * May stay null, in which case getObjectName yields "FloorRegion null".
     */
    protected String regionName = null;
    /**
     * protocol starts at 2 and deployType at 0; nothing in this class interprets these codes, it
     * only stores and returns them.
     */
    protected int protocol = 2;
    protected int deployType = 0;
    /**
     * Per-band data-rate codes, both 0 until set.
     */
    protected int dot11aRate = 0;
    protected int dot11bRate = 0;
    /**
     * The override flag and the coverage area are stored separately; setting the area does not
     * change the flag, and setting the flag does not change the area.
     */
    protected boolean apCoverageAreaOverride = false;
    protected float apCoverageArea = 0;
    /**
     * Position and size are plain floats; nothing here checks that width or length is positive.
     */
    protected float xlocation = 0;
    protected float ylocation = 0;
    protected float width = 0;
    protected float length = 0;
    /**
     * Defaults of 100 users and utilization 10; the UTLIZATION constant repeats the field's
     * spelling, so renaming one means renaming the other.
     */
    protected int totalUsers = 100;
    protected int utlization = 10;
    /**
     * The three access-point counts are stored independently; no code here keeps totalAps in step
     * with the coverage or capacity counts.
     */
    protected int totalAps = 0;
    protected int totalApsByCoverage = 0;
    protected int totalApsByCapacity = 0;
    /**
     * Long value that is 0 until set; any long is accepted.
     */
    protected long lastAutoplacementTime = 0;
    /**
     * The advanced settings below keep their values whichever way this flag is set, because the
     * flag neither clears nor guards them.
     */
    protected boolean advancedModeEnabled = false;
    protected int apType = 1;
    /**
     * Both band antennas start with the same model string.
     */
    protected String dot11aAntenna = "AIR-ANT1000";
    protected String dot11bAntenna = "AIR-ANT1000";
    /**
     * Only data mode starts enabled; voice, location, location-monitor and demand modes start
     * disabled, and each flag is set independently of the others.
     */
    protected boolean dataModeEnabled = true;
    /**
     * Safety margins default to 0 and are stored as given, with no range check.
     */
    protected int dataSafetyMargin = 0;
    protected boolean voiceModeEnabled = false;
    protected int voiceSafetyMargin = 0;
    protected boolean locationModeEnabled = false;
    protected boolean locationMonitorModeEnabled = false;
    protected boolean demandModeEnabled = false;
    protected boolean usePerimeter = false;
    /**
     * Both are stored as int codes and default to 0.
     */
    protected int optimizeHighThroughput = 0;
    protected int dot11nSupport = 0;

    /**
     * Attribute-name constants, each equal to the name of the field it describes, so renaming a
     * field means changing its constant too.
     */
    public static final String REGION_NAME = "regionName";
    public static final String PROTOCOL = "protocol";
    public static final String DEPLOY_TYPE = "deployType";
    public static final String DOT11A_RATE = "dot11aRate";
    public static final String DOT11B_RATE = "dot11bRate";
    public static final String AP_COVERAGE_AREA_OVERRIDE = "apCoverageAreaOverride";
    public static final String AP_COVERAGE_AREA = "apCoverageArea";
    public static final String XLOCATION = "xlocation";
    public static final String YLOCATION = "ylocation";
    public static final String WIDTH = "width";
    public static final String LENGTH = "length";
    public static final String TOTAL_USERS = "totalUsers";
    public static final String UTLIZATION = "utlization";
    public static final String TOTAL_APS = "totalAps";
    public static final String TOTAL_APS_BY_COVERAGE = "totalApsByCoverage";
    public static final String TOTAL_APS_BY_CAPACITY = "totalApsByCapacity";
    public static final String LAST_AUTOPLACEMENT_TIME = "lastAutoplacementTime";
    public static final String ADVANCED_MODE_ENABLED = "advancedModeEnabled";
    public static final String AP_TYPE = "apType";
    public static final String DOT11A_ANTENNA = "dot11aAntenna";
    public static final String DOT11B_ANTENNA = "dot11bAntenna";
    public static final String DATA_MODE_ENABLED = "dataModeEnabled";
    public static final String DATA_SAFETY_MARGIN = "dataSafetyMargin";
    public static final String VOICE_MODE_ENABLED = "voiceModeEnabled";
    public static final String VOICE_SAFETY_MARGIN = "voiceSafetyMargin";
    public static final String LOCATION_MODE_ENABLED = "locationModeEnabled";
    public static final String LOCATION_MONITOR_MODE_ENABLED = "locationMonitorModeEnabled";
    public static final String DEMAND_MODE_ENABLED = "demandModeEnabled";
    public static final String USE_PERIMETER = "usePerimeter";
    public static final String OPTIMIZE_HIGH_THROUGHPUT = "optimizeHighThroughput";
    public static final String DOT11N_SUPPORT = "dot11nSupport";

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getProtocol() {
        return protocol;
    }

    /**
     * Any int is accepted; no check is made that the code is one that readers of the region
     * understand.
     */
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getDeployType() {
        return deployType;
    }

    public void setDeployType(int deployType) {
        this.deployType = deployType;
    }

    public int getDot11aRate() {
        return dot11aRate;
    }

    public void setDot11aRate(int dot11aRate) {
        this.dot11aRate = dot11aRate;
    }

    public int getDot11bRate() {
        return dot11bRate;
    }

    public void setDot11bRate(int dot11bRate) {
        this.dot11bRate = dot11bRate;
    }

    /**
     * The boolean getters of this class use the get prefix, not is, so attribute lookups by getter
     * name follow that form.
     */
    public boolean getApCoverageAreaOverride() {
        return apCoverageAreaOverride;
    }

    public void setApCoverageAreaOverride(boolean apCoverageAreaOverride) {
        this.apCoverageAreaOverride = apCoverageAreaOverride;
    }

    public float getApCoverageArea() {
        return apCoverageArea;
    }

    public void setApCoverageArea(float apCoverageArea) {
        this.apCoverageArea = apCoverageArea;
    }

    public float getXlocation() {
        return xlocation;
    }

    public void setXlocation(float xlocation) {
        this.xlocation = xlocation;
    }

    public float getYlocation() {
        return ylocation;
    }

    public void setYlocation(float ylocation) {
        this.ylocation = ylocation;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(int totalUsers) {
        // Any int is accepted here, including zero or negative user counts.
        this.totalUsers = totalUsers;
    }

    public int getUtlization() {
        return utlization;
    }

    public void setUtlization(int utlization) {
        this.utlization = utlization;
    }

    public int getTotalAps() {
        return totalAps;
    }

    public void setTotalAps(int totalAps) {
        // Stores the total as given; it is not derived from the coverage and capacity counts.
        this.totalAps = totalAps;
    }

    public int getTotalApsByCoverage() {
        return totalApsByCoverage;
    }

    public void setTotalApsByCoverage(int totalApsByCoverage) {
        this.totalApsByCoverage = totalApsByCoverage;
    }

    public int getTotalApsByCapacity() {
        return totalApsByCapacity;
    }

    public void setTotalApsByCapacity(int totalApsByCapacity) {
        this.totalApsByCapacity = totalApsByCapacity;
    }

    public long getLastAutoplacementTime() {
        return lastAutoplacementTime;
    }

    public void setLastAutoplacementTime(long lastAutoplacementTime) {
        this.lastAutoplacementTime = lastAutoplacementTime;
    }

    public boolean getAdvancedModeEnabled() {
        return advancedModeEnabled;
    }

    public void setAdvancedModeEnabled(boolean advancedModeEnabled) {
        this.advancedModeEnabled = advancedModeEnabled;
    }

    public int getApType() {
        return apType;
    }

    public void setApType(int apType) {
        // apType defaults to 1 and is set without validation.
        this.apType = apType;
    }

    public String getDot11aAntenna() {
        return dot11aAntenna;
    }

    public void setDot11aAntenna(String dot11aAntenna) {
        this.dot11aAntenna = dot11aAntenna;
    }

    public String getDot11bAntenna() {
        return dot11bAntenna;
    }

    public void setDot11bAntenna(String dot11bAntenna) {
        this.dot11bAntenna = dot11bAntenna;
    }

    public boolean getDataModeEnabled() {
        return dataModeEnabled;
    }

    public void setDataModeEnabled(boolean dataModeEnabled) {
        this.dataModeEnabled = dataModeEnabled;
    }

    public int getDataSafetyMargin() {
        return dataSafetyMargin;
    }

    public void setDataSafetyMargin(int dataSafetyMargin) {
        // Margins accept any int, negative values included.
        this.dataSafetyMargin = dataSafetyMargin;
    }

    public boolean getVoiceModeEnabled() {
        return voiceModeEnabled;
    }

    public void setVoiceModeEnabled(boolean voiceModeEnabled) {
        this.voiceModeEnabled = voiceModeEnabled;
    }

    public int getVoiceSafetyMargin() {
        return voiceSafetyMargin;
    }

    public void setVoiceSafetyMargin(int voiceSafetyMargin) {
        this.voiceSafetyMargin = voiceSafetyMargin;
    }

    public boolean getLocationModeEnabled() {
        return locationModeEnabled;
    }

    public void setLocationModeEnabled(boolean locationModeEnabled) {
        this.locationModeEnabled = locationModeEnabled;
    }

    public boolean getLocationMonitorModeEnabled() {
        return locationMonitorModeEnabled;
    }

    public void setLocationMonitorModeEnabled(boolean locationMonitorModeEnabled) {
        this.locationMonitorModeEnabled = locationMonitorModeEnabled;
    }

    public boolean getDemandModeEnabled() {
        return demandModeEnabled;
    }

    public void setDemandModeEnabled(boolean demandModeEnabled) {
        this.demandModeEnabled = demandModeEnabled;
    }

    public boolean getUsePerimeter() {
        return usePerimeter;
    }

    public void setUsePerimeter(boolean usePerimeter) {
        this.usePerimeter = usePerimeter;
    }

    public int getOptimizeHighThroughput() {
        return optimizeHighThroughput;
    }

    public void setOptimizeHighThroughput(int optimizeHighThroughput) {
        this.optimizeHighThroughput = optimizeHighThroughput;
    }

    public int getDot11nSupport() {
        return dot11nSupport;
    }

    public void setDot11nSupport(int dot11nSupport) {
        this.dot11nSupport = dot11nSupport;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns the class literal rather than getClass(), so a subclass still reports
        // FloorRegion.
        return FloorRegion.class;
    }

    @Override
    public String getObjectName() {
        // Labels the region by name, so a region named "Lobby" gives "FloorRegion Lobby".
        return "FloorRegion " + getRegionName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass propagates first, then the region takes the same mask and is saved at
        // once through ObjectManager, so every call writes to storage.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
