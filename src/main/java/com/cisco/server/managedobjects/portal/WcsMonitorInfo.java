/*
 * Refreshes a stored monitoring record for a WCS from a WcsMonitorData snapshot, copying its
 * controller, access point, location server, floor map and per-category alarm counts, its version,
 * and its location and licence flags. Each refresh also marks the status up and sums the per-band
 * client counts into one total. It records the clock offset and the update time from a single
 * reading of the local clock.
 */
package com.cisco.server.managedobjects.portal;

import com.cisco.ws.client.WcsMonitorData;

public class WcsMonitorInfo extends WcsMonitorInfoCG {

	public WcsMonitorInfo() {
		super();
	}
	
    /*
     * Fill this object with latest wcs information
     */
    public void setWcsMonitorInfo(WcsMonitorData wcsMonitorData){
    	
    	// The argument must not be null, since its getters are called directly; the status is set
    	// to up on every call, whatever the counts hold.
    	setStatus(ENUM_STATUS_UP);
		setTotalControllerCnt(wcsMonitorData.getTotalControllerCnt());
		setUnreachableControllerCnt(wcsMonitorData.getUnreachableControllerCnt());
		setTotalApCnt(wcsMonitorData.getTotalApCnt());
		setOutOfServiceApCnt(wcsMonitorData.getOutOfServiceApCnt());
		// Sums the three per-band client counts, e.g. 10 + 25 + 5 gives a total of 40.
		setTotalClientCnt(wcsMonitorData.getTotalDot11AClientCnt()+wcsMonitorData.getTotalDot11BClientCnt()+wcsMonitorData.getTotalDot11GClientCnt());
		setTotalCriticalAlarmCnt(wcsMonitorData.getTotalCriticalAlarmCnt());
		setTotalMajorAlarmCnt(wcsMonitorData.getTotalMajorAlarmCnt());
		setTotalMinorAlarmCnt(wcsMonitorData.getTotalMinorAlarmCnt());
		setTotalLocSrvrCnt(wcsMonitorData.getTotalLocSrvrCnt());
		setUnreachableLocSrvrCnt(wcsMonitorData.getUnreachableLocSrvrCnt());
		setTotalIndoorFloorMapCnt(wcsMonitorData.getTotalIndoorFloorMapCnt());
		setTotalOutdoorFloorMapCnt(wcsMonitorData.getTotalOutdoorFloorMapCnt());
		setRogueApCriticalAlarmCnt(wcsMonitorData.getRogueApCriticalAlarmCnt());
		setRogueApMajorAlarmCnt(wcsMonitorData.getRogueApMajorAlarmCnt());
		setRogueApMinorAlarmCnt(wcsMonitorData.getRogueApMinorAlarmCnt());
		setRogueApUnclassifiedCriticalAlarmCnt(wcsMonitorData.getRogueApCUnclassifiedCriticalAlarmCnt());
		setRogueApUnclassifiedMajorAlarmCnt(wcsMonitorData.getRogueApUnclassifiedMajorAlarmCnt());
		setRogueApUnclassifiedMinorAlarmCnt(wcsMonitorData.getRogueApUnclassifiedMinorAlarmCnt());
		setCoverageCriticalAlarmCnt(wcsMonitorData.getCoverageCriticalAlarmCnt());
		setCoverageMajorAlarmCnt(wcsMonitorData.getCoverageMajorAlarmCnt());
		setCoverageMinorAlarmCnt(wcsMonitorData.getCoverageMinorAlarmCnt());
		setSecurityCriticalAlarmCnt(wcsMonitorData.getSecurityCriticalAlarmCnt());
		setSecurityMajorAlarmCnt(wcsMonitorData.getSecurityMajorAlarmCnt());
		setSecurityMinorAlarmCnt(wcsMonitorData.getSecurityMinorAlarmCnt());
		setSwitchCriticalAlarmCnt(wcsMonitorData.getSwitchCriticalAlarmCnt());
		setSwitchMajorAlarmCnt(wcsMonitorData.getSwitchMajorAlarmCnt());
		setSwitchMinorAlarmCnt(wcsMonitorData.getSwitchMinorAlarmCnt());
		setApCriticalAlarmCnt(wcsMonitorData.getApCriticalAlarmCnt());
		setApMajorAlarmCnt(wcsMonitorData.getApMajorAlarmCnt());
		setApMinorAlarmCnt(wcsMonitorData.getApMinorAlarmCnt());
		setMeshCriticalAlarmCnt(wcsMonitorData.getMeshCriticalAlarmCnt());
		setMeshMajorAlarmCnt(wcsMonitorData.getMeshMajorAlarmCnt());
		setMeshMinorAlarmCnt(wcsMonitorData.getMeshMinorAlarmCnt());
		setIntfMinorAlarmCnt(wcsMonitorData.getIntfMinorAlarmCnt());
		setLocSrvrCriticalAlarmCnt(wcsMonitorData.getLocSrvrCriticalAlarmCnt());
		setLocSrvrMajorAlarmCnt(wcsMonitorData.getLocSrvrMajorAlarmCnt());
		setLocSrvrMinorAlarmCnt(wcsMonitorData.getLocSrvrMinorAlarmCnt());
		setWcsMajorAlarmCnt(wcsMonitorData.getWcsMajorAlarmCnt());
		setWcsMinorAlarmCnt(wcsMonitorData.getWcsMinorAlarmCnt());
		setProductVersion(wcsMonitorData.getWcsVersion());
		
		setIsLocationEnabled(wcsMonitorData.isIsLocationEnabled());
		
		// Read once so the offset and the update time below refer to the same instant.
		long nowMs = System.currentTimeMillis();
		
		// Remote time minus local time: a WCS timestamp of 1,000,500 ms against a local 1,000,000
		// ms stores 500, a positive value meaning the WCS clock is ahead; a clock that is behind
		// gives a negative value.
		setMillisAheadOfNms(wcsMonitorData.getWcsCurrentTimestamp() - nowMs);
		
		setLastCounterUpdateTime(nowMs);
		setIsWcsLicensed(wcsMonitorData.isIsWcsLicensed());
    }
}
