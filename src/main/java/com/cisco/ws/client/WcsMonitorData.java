/*
 * Carries a regional server's monitoring counts as a mutable JavaBean: ints, two booleans, one
 * long and one string. Each field sits behind a getter and setter that store and return it
 * unchanged. Every value is set independently, so the class computes nothing: totals are not
 * summed from the per-category counts and no count is checked against another. A fresh instance
 * reads 0, false, 0L and null until the setters fill it, and Java serialization carries the fields
 * as they stand.
 */
package com.cisco.ws.client;

/**
 * Monitoring summary a regional server reports to the navigator: device, client, alarm and
 * map counts, its version and whether it is licensed.
 */
public class WcsMonitorData implements java.io.Serializable {

    /**
     * Kept at 1 so serialized summaries stay compatible while the field set is unchanged. Under
     * default serialization, an added field reads 0 or null when an older stream is read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Alarm counts come in critical, major and minor sets per category (ap, coverage, locSrvr,
     * mesh, rogueAp, security, switch). Each is an int with no lower bound, so a negative count is
     * stored as given.
     */
    private int apCriticalAlarmCnt;
    private int apMajorAlarmCnt;
    private int apMinorAlarmCnt;
    private int coverageCriticalAlarmCnt;
    private int coverageMajorAlarmCnt;
    private int coverageMinorAlarmCnt;
    private int intfMinorAlarmCnt;
    /**
     * The field name starts with is, so the accessors are isIsLocationEnabled and
     * setIsLocationEnabled. Introspection strips one is, which makes the property name
     * isLocationEnabled.
     */
    private boolean isLocationEnabled;
    private boolean isWcsLicensed;
    private int locSrvrCriticalAlarmCnt;
    private int locSrvrMajorAlarmCnt;
    private int locSrvrMinorAlarmCnt;
    private int meshCriticalAlarmCnt;
    private int meshMajorAlarmCnt;
    private int meshMinorAlarmCnt;
    /**
     * Not checked against totalApCnt. For example, an out-of-service count of 7 with a total of 5
     * is stored as it is.
     */
    private int outOfServiceApCnt;
    /**
     * Spelled with the extra C in the field and in both accessors, so any serializer or bean
     * mapping keyed on names sees exactly this spelling. The unclassified counts are kept apart
     * from the plain rogue counts, and no value is derived from another.
     */
    private int rogueApCUnclassifiedCriticalAlarmCnt;
    private int rogueApCriticalAlarmCnt;
    private int rogueApMajorAlarmCnt;
    private int rogueApMinorAlarmCnt;
    private int rogueApUnclassifiedMajorAlarmCnt;
    private int rogueApUnclassifiedMinorAlarmCnt;
    private int securityCriticalAlarmCnt;
    private int securityMajorAlarmCnt;
    private int securityMinorAlarmCnt;
    private int switchCriticalAlarmCnt;
    private int switchMajorAlarmCnt;
    private int switchMinorAlarmCnt;
    private int totalApCnt;
    private int totalControllerCnt;
    /**
     * The three total alarm counts are stored values, not sums. After setApCriticalAlarmCnt(3) and
     * setMeshCriticalAlarmCnt(2), getTotalCriticalAlarmCnt() still returns 0 until it is set to 5
     * or some other value.
     */
    private int totalCriticalAlarmCnt;
    /**
     * Clients are counted in three fields, one per named band, and no overall client total exists
     * here. A caller wanting one adds them itself, for example 10 + 4 + 6 = 20.
     */
    private int totalDot11AClientCnt;
    private int totalDot11BClientCnt;
    private int totalDot11GClientCnt;
    /**
     * The indoor and outdoor map counts are independent, and no combined map count is kept.
     */
    private int totalIndoorFloorMapCnt;
    private int totalLocSrvrCnt;
    private int totalMajorAlarmCnt;
    private int totalMinorAlarmCnt;
    private int totalOutdoorFloorMapCnt;
    /**
     * The unreachable counts are not checked against totalControllerCnt or totalLocSrvrCnt, so
     * either may exceed its total.
     */
    private int unreachableControllerCnt;
    private int unreachableLocSrvrCnt;
    /**
     * A long whose unit and epoch this class does not set. It holds whatever the setter was given,
     * or 0 on a fresh instance.
     */
    private long wcsCurrentTimestamp;
    private int wcsMajorAlarmCnt;
    private int wcsMinorAlarmCnt;
    /**
     * Kept as an opaque string, null until set. Nothing here parses or compares versions.
     */
    private String wcsVersion;

    /**
     * Each accessor pair below touches one field only, so setters may run in any order, and a
     * later call overwrites an earlier one.
     */
    public int getApCriticalAlarmCnt() {
        return apCriticalAlarmCnt;
    }

    public void setApCriticalAlarmCnt(int apCriticalAlarmCnt) {
        this.apCriticalAlarmCnt = apCriticalAlarmCnt;
    }

    public int getApMajorAlarmCnt() {
        return apMajorAlarmCnt;
    }

    public void setApMajorAlarmCnt(int apMajorAlarmCnt) {
        this.apMajorAlarmCnt = apMajorAlarmCnt;
    }

    public int getApMinorAlarmCnt() {
        return apMinorAlarmCnt;
    }

    public void setApMinorAlarmCnt(int apMinorAlarmCnt) {
        this.apMinorAlarmCnt = apMinorAlarmCnt;
    }

    public int getCoverageCriticalAlarmCnt() {
        return coverageCriticalAlarmCnt;
    }

    public void setCoverageCriticalAlarmCnt(int coverageCriticalAlarmCnt) {
        this.coverageCriticalAlarmCnt = coverageCriticalAlarmCnt;
    }

    public int getCoverageMajorAlarmCnt() {
        return coverageMajorAlarmCnt;
    }

    public void setCoverageMajorAlarmCnt(int coverageMajorAlarmCnt) {
        this.coverageMajorAlarmCnt = coverageMajorAlarmCnt;
    }

    public int getCoverageMinorAlarmCnt() {
        return coverageMinorAlarmCnt;
    }

    public void setCoverageMinorAlarmCnt(int coverageMinorAlarmCnt) {
        this.coverageMinorAlarmCnt = coverageMinorAlarmCnt;
    }

    public int getIntfMinorAlarmCnt() {
        return intfMinorAlarmCnt;
    }

    public void setIntfMinorAlarmCnt(int intfMinorAlarmCnt) {
        this.intfMinorAlarmCnt = intfMinorAlarmCnt;
    }

    /**
     * Returns false on a fresh instance, the same result as an explicit
     * setIsLocationEnabled(false).
     */
    public boolean isIsLocationEnabled() {
        return isLocationEnabled;
    }

    public void setIsLocationEnabled(boolean isLocationEnabled) {
        this.isLocationEnabled = isLocationEnabled;
    }

    public boolean isIsWcsLicensed() {
        return isWcsLicensed;
    }

    public void setIsWcsLicensed(boolean isWcsLicensed) {
        this.isWcsLicensed = isWcsLicensed;
    }

    public int getLocSrvrCriticalAlarmCnt() {
        return locSrvrCriticalAlarmCnt;
    }

    public void setLocSrvrCriticalAlarmCnt(int locSrvrCriticalAlarmCnt) {
        this.locSrvrCriticalAlarmCnt = locSrvrCriticalAlarmCnt;
    }

    public int getLocSrvrMajorAlarmCnt() {
        return locSrvrMajorAlarmCnt;
    }

    public void setLocSrvrMajorAlarmCnt(int locSrvrMajorAlarmCnt) {
        this.locSrvrMajorAlarmCnt = locSrvrMajorAlarmCnt;
    }

    public int getLocSrvrMinorAlarmCnt() {
        return locSrvrMinorAlarmCnt;
    }

    public void setLocSrvrMinorAlarmCnt(int locSrvrMinorAlarmCnt) {
        this.locSrvrMinorAlarmCnt = locSrvrMinorAlarmCnt;
    }

    public int getMeshCriticalAlarmCnt() {
        return meshCriticalAlarmCnt;
    }

    public void setMeshCriticalAlarmCnt(int meshCriticalAlarmCnt) {
        this.meshCriticalAlarmCnt = meshCriticalAlarmCnt;
    }

    public int getMeshMajorAlarmCnt() {
        return meshMajorAlarmCnt;
    }

    public void setMeshMajorAlarmCnt(int meshMajorAlarmCnt) {
        this.meshMajorAlarmCnt = meshMajorAlarmCnt;
    }

    public int getMeshMinorAlarmCnt() {
        return meshMinorAlarmCnt;
    }

    public void setMeshMinorAlarmCnt(int meshMinorAlarmCnt) {
        this.meshMinorAlarmCnt = meshMinorAlarmCnt;
    }

    public int getOutOfServiceApCnt() {
        return outOfServiceApCnt;
    }

    public void setOutOfServiceApCnt(int outOfServiceApCnt) {
        this.outOfServiceApCnt = outOfServiceApCnt;
    }

    /**
     * Reads the field with the extra C. Renaming only this getter would split it from its setter
     * for bean tools.
     */
    public int getRogueApCUnclassifiedCriticalAlarmCnt() {
        return rogueApCUnclassifiedCriticalAlarmCnt;
    }

    public void setRogueApCUnclassifiedCriticalAlarmCnt(int rogueApCUnclassifiedCriticalAlarmCnt) {
        this.rogueApCUnclassifiedCriticalAlarmCnt = rogueApCUnclassifiedCriticalAlarmCnt;
    }

    public int getRogueApCriticalAlarmCnt() {
        return rogueApCriticalAlarmCnt;
    }

    public void setRogueApCriticalAlarmCnt(int rogueApCriticalAlarmCnt) {
        this.rogueApCriticalAlarmCnt = rogueApCriticalAlarmCnt;
    }

    public int getRogueApMajorAlarmCnt() {
        return rogueApMajorAlarmCnt;
    }

    public void setRogueApMajorAlarmCnt(int rogueApMajorAlarmCnt) {
        this.rogueApMajorAlarmCnt = rogueApMajorAlarmCnt;
    }

    public int getRogueApMinorAlarmCnt() {
        return rogueApMinorAlarmCnt;
    }

    public void setRogueApMinorAlarmCnt(int rogueApMinorAlarmCnt) {
        this.rogueApMinorAlarmCnt = rogueApMinorAlarmCnt;
    }

    public int getRogueApUnclassifiedMajorAlarmCnt() {
        return rogueApUnclassifiedMajorAlarmCnt;
    }

    public void setRogueApUnclassifiedMajorAlarmCnt(int rogueApUnclassifiedMajorAlarmCnt) {
        this.rogueApUnclassifiedMajorAlarmCnt = rogueApUnclassifiedMajorAlarmCnt;
    }

    public int getRogueApUnclassifiedMinorAlarmCnt() {
        return rogueApUnclassifiedMinorAlarmCnt;
    }

    public void setRogueApUnclassifiedMinorAlarmCnt(int rogueApUnclassifiedMinorAlarmCnt) {
        this.rogueApUnclassifiedMinorAlarmCnt = rogueApUnclassifiedMinorAlarmCnt;
    }

    public int getSecurityCriticalAlarmCnt() {
        return securityCriticalAlarmCnt;
    }

    public void setSecurityCriticalAlarmCnt(int securityCriticalAlarmCnt) {
        this.securityCriticalAlarmCnt = securityCriticalAlarmCnt;
    }

    public int getSecurityMajorAlarmCnt() {
        return securityMajorAlarmCnt;
    }

    public void setSecurityMajorAlarmCnt(int securityMajorAlarmCnt) {
        this.securityMajorAlarmCnt = securityMajorAlarmCnt;
    }

    public int getSecurityMinorAlarmCnt() {
        return securityMinorAlarmCnt;
    }

    public void setSecurityMinorAlarmCnt(int securityMinorAlarmCnt) {
        this.securityMinorAlarmCnt = securityMinorAlarmCnt;
    }

    public int getSwitchCriticalAlarmCnt() {
        return switchCriticalAlarmCnt;
    }

    public void setSwitchCriticalAlarmCnt(int switchCriticalAlarmCnt) {
        this.switchCriticalAlarmCnt = switchCriticalAlarmCnt;
    }

    public int getSwitchMajorAlarmCnt() {
        return switchMajorAlarmCnt;
    }

    public void setSwitchMajorAlarmCnt(int switchMajorAlarmCnt) {
        this.switchMajorAlarmCnt = switchMajorAlarmCnt;
    }

    public int getSwitchMinorAlarmCnt() {
        return switchMinorAlarmCnt;
    }

    public void setSwitchMinorAlarmCnt(int switchMinorAlarmCnt) {
        this.switchMinorAlarmCnt = switchMinorAlarmCnt;
    }

    public int getTotalApCnt() {
        return totalApCnt;
    }

    public void setTotalApCnt(int totalApCnt) {
        this.totalApCnt = totalApCnt;
    }

    public int getTotalControllerCnt() {
        return totalControllerCnt;
    }

    public void setTotalControllerCnt(int totalControllerCnt) {
        this.totalControllerCnt = totalControllerCnt;
    }

    /**
     * Returns only what setTotalCriticalAlarmCnt stored. The per-category critical counts are
     * never added in.
     */
    public int getTotalCriticalAlarmCnt() {
        return totalCriticalAlarmCnt;
    }

    public void setTotalCriticalAlarmCnt(int totalCriticalAlarmCnt) {
        this.totalCriticalAlarmCnt = totalCriticalAlarmCnt;
    }

    public int getTotalDot11AClientCnt() {
        return totalDot11AClientCnt;
    }

    public void setTotalDot11AClientCnt(int totalDot11AClientCnt) {
        this.totalDot11AClientCnt = totalDot11AClientCnt;
    }

    public int getTotalDot11BClientCnt() {
        return totalDot11BClientCnt;
    }

    public void setTotalDot11BClientCnt(int totalDot11BClientCnt) {
        this.totalDot11BClientCnt = totalDot11BClientCnt;
    }

    public int getTotalDot11GClientCnt() {
        return totalDot11GClientCnt;
    }

    public void setTotalDot11GClientCnt(int totalDot11GClientCnt) {
        this.totalDot11GClientCnt = totalDot11GClientCnt;
    }

    public int getTotalIndoorFloorMapCnt() {
        return totalIndoorFloorMapCnt;
    }

    public void setTotalIndoorFloorMapCnt(int totalIndoorFloorMapCnt) {
        this.totalIndoorFloorMapCnt = totalIndoorFloorMapCnt;
    }

    public int getTotalLocSrvrCnt() {
        return totalLocSrvrCnt;
    }

    public void setTotalLocSrvrCnt(int totalLocSrvrCnt) {
        this.totalLocSrvrCnt = totalLocSrvrCnt;
    }

    public int getTotalMajorAlarmCnt() {
        return totalMajorAlarmCnt;
    }

    public void setTotalMajorAlarmCnt(int totalMajorAlarmCnt) {
        this.totalMajorAlarmCnt = totalMajorAlarmCnt;
    }

    public int getTotalMinorAlarmCnt() {
        return totalMinorAlarmCnt;
    }

    public void setTotalMinorAlarmCnt(int totalMinorAlarmCnt) {
        this.totalMinorAlarmCnt = totalMinorAlarmCnt;
    }

    public int getTotalOutdoorFloorMapCnt() {
        return totalOutdoorFloorMapCnt;
    }

    public void setTotalOutdoorFloorMapCnt(int totalOutdoorFloorMapCnt) {
        this.totalOutdoorFloorMapCnt = totalOutdoorFloorMapCnt;
    }

    /**
     * May exceed getTotalControllerCnt, since neither setter checks the other.
     */
    public int getUnreachableControllerCnt() {
        return unreachableControllerCnt;
    }

    public void setUnreachableControllerCnt(int unreachableControllerCnt) {
        this.unreachableControllerCnt = unreachableControllerCnt;
    }

    public int getUnreachableLocSrvrCnt() {
        return unreachableLocSrvrCnt;
    }

    public void setUnreachableLocSrvrCnt(int unreachableLocSrvrCnt) {
        this.unreachableLocSrvrCnt = unreachableLocSrvrCnt;
    }

    /**
     * Returns the value last set, not the current time, so reading it twice gives the same number
     * however much time passes.
     */
    public long getWcsCurrentTimestamp() {
        return wcsCurrentTimestamp;
    }

    public void setWcsCurrentTimestamp(long wcsCurrentTimestamp) {
        this.wcsCurrentTimestamp = wcsCurrentTimestamp;
    }

    public int getWcsMajorAlarmCnt() {
        return wcsMajorAlarmCnt;
    }

    public void setWcsMajorAlarmCnt(int wcsMajorAlarmCnt) {
        this.wcsMajorAlarmCnt = wcsMajorAlarmCnt;
    }

    public int getWcsMinorAlarmCnt() {
        return wcsMinorAlarmCnt;
    }

    public void setWcsMinorAlarmCnt(int wcsMinorAlarmCnt) {
        this.wcsMinorAlarmCnt = wcsMinorAlarmCnt;
    }

    public String getWcsVersion() {
        return wcsVersion;
    }

    /**
     * Accepts null or an empty string. getWcsVersion then returns the same reference.
     */
    public void setWcsVersion(String wcsVersion) {
        this.wcsVersion = wcsVersion;
    }
}
