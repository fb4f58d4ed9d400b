/*
 * Pulls the Lrad inventory of one RegionalWcs over its web-service InventoryApi in fixed-size
 * pages, turns each LradWs record into an Lrad managed object, and hands each page to the
 * PollUnit's output for persistence. Before paging, query() loads the object IDs of every Lrad
 * already stored under that WCS address. Each ID that persist() returns is struck from that set,
 * and whatever is left after the last page is deleted inside one transaction. query() drives this
 * whole sequence and returns null on every path, so results reach the database only through
 * persist(). updateManagedObjectUsingWsObject copies the record's fields and resolves its
 * ServiceDomain and Switch links; the record names no GeoMarker, so none is linked.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.LradWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Implemented as a JavaTableQueryIf so the polling driver can call query() with the device being
 * polled and its PollUnit.
 */
public class RetrieveLradForWebServiceCG implements JavaTableQueryIf {

	/**
	 * Loaded once when the class initialises; query() reads the page size from it on every call.
	 */
	private static final ResourceBundle portalParameters = ResourceBundle
			.getBundle("com.cisco.server.resources.PortalParameters");

	/**
	 * Establish session with WCS for the deviceIf.
	 * Retrieve Lrad items from WCS page by page.
	 * Save result objects to database by calling PollUnit output directly.
	 * Remove Lrads of this WCS from the database that WCS no longer reports.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List query(DeviceIf deviceIf, List inputs) {
		// Exactly one input is accepted, and it must be a PollUnit; for anything else the method
		// logs and returns null without touching the WCS or the database.
		if (deviceIf == null || inputs == null || inputs.size() != 1 || inputs.get(0) == null || !(inputs.get(0) instanceof PollUnit))
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
			return null;
		}

		// A missing key makes getString throw MissingResourceException, and a non-numeric value
		// makes parseInt throw NumberFormatException; neither is caught here, so both reach the
		// caller.
		int maximumCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
		PollUnit pollUnit = (PollUnit) inputs.get(0);
		// The device object is assumed to be a RegionalWcs; any other type makes the cast throw
		// ClassCastException.
		RegionalWcs wcs = (RegionalWcs) deviceIf.getDeviceObject();

		// Only the first WcsMonitorInfo is checked, so the list must hold at least one entry; any
		// status other than 1 skips the whole poll and leaves stored Lrads untouched.
		if( ((WcsMonitorInfo) wcs.getWcsMonitorInfos().get(0)).getStatus() != WcsMonitorInfo.ENUM_STATUS_UP ){
			AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "WCS ", wcs.getIpAddress(), "is unavailable, skipping polling for Lrad");
			return null;
		}

		//get all existing LradIds for the current WCS from DB - these will be removed if they are not brought back from WCS
		HashSet existingLradIds = new HashSet();
		// A failure here is only logged, leaving the ID set empty; polling still runs, but then
		// nothing can be detected as stale and nothing is deleted at the end.
		try {
			QueryCriteria query = new QueryCriteria(Lrad.class)
					.setExpression(Exprs.eq("wcsAddress", wcs.getIpAddress()));
			query.setFirstResult(0);
			// Fetching only the objectId property keeps this lookup small; each value is cast to
			// Long below, which the set removals later rely on.
			query.setResultType(Results.property("objectId"));
			List oidList = ConfigurationService.getInstance().getPropertiesByQuery(query);
			if (oidList != null) {
				AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Lrad instances retrieved from current inventory: " + oidList.size());

				for (int i = 0; i < oidList.size(); i++) {
					Long oid = (Long) oidList.get(i);
					existingLradIds.add(oid);
					AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Found object with ID:", oid);
				}
			}
		} catch (Exception dbe) {
			// If the lookup partly succeeded before throwing, the set holds only the IDs added so
			// far.
			AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Lrad objects could not be retrieved from DB");
			AesLogImpl.getInstance().throwing(dbe);
		}

		AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Starting to poll for Lrad data");

		//establish a session for the inventory data collectionDefinition
		AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to establish collection session with: " + wcs.getIpAddress());
		try {
			// The session must exist before getInventoryApiWS is called; any failure returns null
			// before any page is fetched or anything is deleted.
			WSManager.getInstance().establishSessionWithWcs(wcs, true);
		} catch (WcsUnreachableException e1) {
			AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", wcs.getIpAddress(), " for inventory collection of Lrad");
			AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, e1.getMessage());
			return null;
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			return null;
		}
		AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Established session with: " + wcs.getIpAddress() + " for inventory collection of Lrad");

		//get inventory api ws
		InventoryApi inventoryApi = null;
		try {
			// The same InventoryApi instance serves every page request in the loop below.
			inventoryApi = WSManager.getInstance().getInventoryApiWS(wcs);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			return null;
		}

		// The criteria object is reused and only its start index changes between pages; the page
		// size stays at maximumCollectionSize throughout.
		BaseInventoryCriteria baseInvCrit = new BaseInventoryCriteria();
		baseInvCrit.setStartIndex(0);
		baseInvCrit.setMaximumNumberOfItems(maximumCollectionSize);

		LradWs[] lradWsArray = null;
		List lradList = null;
		QueryResult result = null;
		List persistedList = null;

		// Loops until the WCS returns a null or empty page. A short page does not stop it; one
		// more request is needed to see the empty one. With a page size of 500 and 1200 Lrads,
		// requests start at 0, 500, 1000 and 1500, and the fourth ends the loop.
		do {

			lradWsArray = null;

			// A fresh list per page, so each persist() call receives only that page's objects.
			lradList = new ArrayList();

			long start = System.currentTimeMillis();

			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Attempting to get inventory from: " + wcs.getIpAddress() + " for Lrad with start index: "
					+ baseInvCrit.getStartIndex() + " and size: " + baseInvCrit.getMaximumNumberOfItems());

			try {
				// A failure on any page returns null at once, skipping the deletion step, so pages
				// saved earlier stay saved and no stale rows are removed.
				lradWsArray = inventoryApi.getInventoryOfLrads(baseInvCrit);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}

			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed getting inventory from: " + wcs.getIpAddress() + " for Lrad in "
						+ (System.currentTimeMillis() - start)
						+ " milliseconds");

			// Reaching this break is the only normal way out of the loop; the deletion step runs
			// only after it.
			if (lradWsArray == null || lradWsArray.length == 0) {
				AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Completed inventory collection from: " + wcs.getIpAddress() + " for Lrad");
				break;
			}

			//polling, construct list of objects
			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Inventory data size from: " + wcs.getIpAddress() + " for Lrad is: " + lradWsArray.length);
			for (int i = 0; i < lradWsArray.length; i++) {
				Lrad lradObj = new Lrad();

				// Builds a new Lrad for every record; how it matches an existing database row is
				// left to persist().
				updateManagedObjectUsingWsObject(lradWsArray[i], lradObj);

				// The WCS address set here is the same value the initial ID lookup filtered on, so
				// re-polled Lrads stay within that set's scope.
				lradObj.setWcsAddress(wcs.getIpAddress());
				lradObj.setPartitionMask(wcs.getPartitionMask());

				lradList.add(lradObj);
			}

			// Advanced before persisting, so paging continues even when this page fails to save.
			baseInvCrit.setStartIndex(baseInvCrit.getStartIndex() + maximumCollectionSize);

			try {
				//save the data from this call to polling dictionary
				result = new QueryResult(deviceIf, pollUnit);
				result.addResult("Lrad", lradList);
				// The trailing 0L argument is passed as-is to the output.
				persistedList = pollUnit.getOutput().persist(deviceIf, pollUnit, result, 0L);
				// When persist() returns null or throws, the set is cleared, so the stale-row
				// deletion after the loop is skipped for this poll.
				if (persistedList == null) {
					existingLradIds.clear();
					AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, deviceIf.getDeviceIpAddress(), "No return list from persist()!");
				} else {
					//remove from list of objects that we need to remove
					for (ManagedObject mo : (List<ManagedObject>) persistedList) {
						// A true result means the ID was in the starting set, so the row existed
						// before this poll; false means persist() returned an ID not seen at the
						// start.
						if (existingLradIds.remove(mo.getObjectId()) == true) {
							AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: " + mo.getObjectId());
						} else {
							AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: " + mo.getObjectId());
						}
					}
				}
			} catch (Exception ex) {
				// Persistence errors are traced and paging continues with the next page.
				existingLradIds.clear();
				AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL, deviceIf.getDeviceIpAddress(), "Exception when output PollUnit", pollUnit.getName(), ex);
			}

			//move to the next result page until WCS returns no more items
		} while (true);

		//remove the rest of the objects
		if (existingLradIds.size() > 0) {
			AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing deleted entities ...");
			UserTransaction trans = null;
			try {
				// All removals run inside one transaction named "Lrad.query".
				trans = PersistenceService.getInstance().beginTransaction("Lrad.query");

				Iterator it = existingLradIds.iterator();				
				while(it.hasNext()) {
					Long oid = (Long)it.next(); 
					AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing object with ID:",oid);
					try {
						// Each failed delete is logged and skipped, so one bad row does not stop
						// the others from being removed.
						ConfigurationService.getInstance().deleteObjectById(Lrad.class, oid);
					} catch (Exception e) {
						AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:",e.getMessage());
					}
				} /* END while */

				// Commit on end is requested only after every delete has been attempted; if
				// beginTransaction throws, trans stays null and the finally block does nothing.
				trans.setCommitOnEnd(true);
			} catch (TransactionException e) {
				AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error opening transaction:", e);
			} finally {
				// end() is called whether or not the loop completed, and any error it raises is
				// only logged.
				try {
					if(trans!=null) {
						trans.end();
					}
				} catch (Exception e) {
					AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", e);
				}
			}
		}

		// Results are already persisted through the PollUnit output inside the loop, so nothing is
		// returned to the driver.
		return null;
	}

	/**
	 * Update a managed object from the corresponding ws object.
	 */
	public void updateManagedObjectUsingWsObject(LradWs lradWs, Lrad lrad) {
		// Copies each LradWs field into the matching Lrad setter; the caller later overwrites the
		// WCS address and partition mask.
		lrad.setMacAddress(lradWs.getMacAddress());
		lrad.setLradName(lradWs.getLradName());
		lrad.setLocation(lradWs.getLocation());
		lrad.setAdminStatus(lradWs.getAdminStatus());
		lrad.setMonitorOnlyMode(lradWs.getMonitorOnlyMode());
		lrad.setApWipsEnable(lradWs.isApWipsEnable());
		lrad.setApMonitorModeOptimization(lradWs.getApMonitorModeOptimization());
		lrad.setOperationalStatus(lradWs.getOperationalStatus());
		lrad.setSoftwareVersion(lradWs.getSoftwareVersion());
		lrad.setBootVersion(lradWs.getBootVersion());
		lrad.setPrimaryMwar(lradWs.getPrimaryMwar());
		lrad.setStatsCollectionInterval(lradWs.getStatsCollectionInterval());
		lrad.setSwitchPort(lradWs.getSwitchPort());
		lrad.setModel(lradWs.getModel());
		lrad.setSerialNumber(lradWs.getSerialNumber());
		lrad.setMirrorMode(lradWs.getMirrorMode());
		lrad.setIpAddress(lradWs.getIpAddress());
		lrad.setRemoteModeSupport(lradWs.getRemoteModeSupport());
		lrad.setSecondaryMwar(lradWs.getSecondaryMwar());
		lrad.setTertiaryMwar(lradWs.getTertiaryMwar());
		lrad.setApType(lradWs.getApType());
		lrad.setApStaticEnable(lradWs.getApStaticEnable());
		lrad.setApNetmask(lradWs.getApNetmask());
		lrad.setApGatewayIpAddress(lradWs.getApGatewayIpAddress());
		lrad.setStaticIpAddress(lradWs.getStaticIpAddress());
		lrad.setApBridgingSupport(lradWs.getApBridgingSupport());
		lrad.setGroupVlanName(lradWs.getGroupVlanName());
		lrad.setIosVersion(lradWs.getIosVersion());
		lrad.setApCertType(lradWs.getApCertType());
		lrad.setEthernetMac(lradWs.getEthernetMac());
		lrad.setNumOfSlots(lradWs.getNumOfSlots());
		lrad.setCdpEnable(lradWs.isCdpEnable());
		lrad.setMfpValidationEnable(lradWs.isMfpValidationEnable());
		lrad.setMfpValidationActual(lradWs.isMfpValidationActual());
		lrad.setSelectedCountryCode(lradWs.getSelectedCountryCode());
		lrad.setConfigurableCountryCodes(lradWs.getConfigurableCountryCodes());
		lrad.setApUsrName(lradWs.getApUsrName());
		lrad.setApPwd(lradWs.getApPwd());
		lrad.setEnablePwd(lradWs.getEnablePwd());
		lrad.setOverrideCapable(lradWs.isOverrideCapable());
		lrad.setSupplicantCredentials(lradWs.getSupplicantCredentials());
		lrad.setSupplicantPassword(lradWs.getSupplicantPassword());
		lrad.setOverrideSupplicant(lradWs.isOverrideSupplicant());
		lrad.setApUpTime(lradWs.getApUpTime());
		lrad.setLwappUpTime(lradWs.getLwappUpTime());
		lrad.setLwappJoinTakenTime(lradWs.getLwappJoinTakenTime());
		lrad.setApLastRebootReason(lradWs.getApLastRebootReason());
		lrad.setPoeStatus(lradWs.getPoeStatus());
		lrad.setApPrimaryIpAddressType(lradWs.getApPrimaryIpAddressType());
		lrad.setApPrimaryIpAddress(lradWs.getApPrimaryIpAddress());
		lrad.setApSecondaryIpAddressType(lradWs
				.getApSecondaryIpAddressType());
		lrad.setApSecondaryIpAddress(lradWs.getApSecondaryIpAddress());
		lrad.setApTertiaryIpAddressType(lradWs
				.getApTertiaryIpAddressType());
		lrad.setApTertiaryIpAddress(lradWs.getApTertiaryIpAddress());
		lrad.setAuditStatus(lradWs.getAuditStatus());
		lrad.setAuditTime(lradWs.getAuditTime());
		lrad.setAuditReportId(lradWs.getAuditReportId());
		lrad.setLastKnownWlcIpAddress(lradWs
				.getLastKnownWlcIpAddress());
		lrad.setApFailoverPriority(lradWs.getApFailoverPriority());
		lrad.setApTelnetStatus(lradWs.isApTelnetStatus());
		lrad.setApSSHStatus(lradWs.isApSSHStatus());
		lrad.setPhysicalIndex(lradWs.getPhysicalIndex());
		lrad.setPreStandardState(lradWs.isPreStandardState());
		lrad.setPowerInjectorSelection(lradWs
				.getPowerInjectorSelection());
		lrad.setPowerInjectorMacaddr(lradWs.getPowerInjectorMacaddr());
		lrad.setPowerInjectorState(lradWs.isPowerInjectorState());
		lrad.setLinkLatencyEnable(lradWs.isLinkLatencyEnable());
		lrad.setLinkLatencyReset(lradWs.isLinkLatencyReset());
		lrad.setLinkLatencyStatsCurrent(lradWs
				.getLinkLatencyStatsCurrent());
		lrad.setLinkLatencyStatsMin(lradWs.getLinkLatencyStatsMin());
		lrad.setLinkLatencyStatsMax(lradWs.getLinkLatencyStatsMax());
		lrad.setApDomainName(lradWs.getApDomainName());
		lrad.setNameServerAddrType(lradWs.getNameServerAddrType());
		lrad.setNameServerIPAddress(lradWs.getNameServerIPAddress());
		lrad.setApEncryptionEnable(lradWs.isApEncryptionEnable());
		lrad.setApEncryptionSupported(lradWs
				.isApEncryptionSupported());
		lrad
				.setHreapOfficeExtendApEnable(lradWs
						.isHreapOfficeExtendApEnable());
		lrad.setHreapApLeastLatencyJoinEnable(lradWs
				.isHreapApLeastLatencyJoinEnable());
		lrad.setHreapOfficeExtendApResetSSID(lradWs
				.isHreapOfficeExtendApResetSSID());
		lrad.setRogueDetectionEnabled(lradWs
				.isRogueDetectionEnabled());
		lrad.setTcpMssAdjust(lradWs.getTcpMssAdjust());

		// Several fields set above are assigned again from the same getters, with coordinates,
		// client counts and converted addresses added in between; the values end up the same.
		lrad.setMacAddress(lradWs.getMacAddress());
		lrad.setLradName(lradWs.getLradName());
		lrad.setLocation(lradWs.getLocation());
		lrad.setSoftwareVersion(lradWs.getSoftwareVersion());
		lrad.setModel(lradWs.getModel());
		lrad.setSerialNumber(lradWs.getSerialNumber());
		lrad.setXcoordinate(lradWs.getXcoordinate());
		lrad.setYcoordinate(lradWs.getYcoordinate());
		lrad.setDot11aClientCount(lradWs.getDot11AClientCount());
		lrad.setDot11bClientCount(lradWs.getDot11BClientCount());
		lrad.setDot11gClientCount(lradWs.getDot11GClientCount());
		lrad.setIpAddress(lradWs.getIpAddress());
		lrad.setApType(lradWs.getApType());
		lrad.setApNetmask(lradWs.getApNetmask());
		lrad.setApGatewayIpAddress(lradWs.getApGatewayIpAddress());
		lrad.setZcoordinate(lradWs.getZcoordinate());
		lrad.setEthernetMac(lradWs.getEthernetMac());
		lrad.setAngle(lradWs.getAngle());
		lrad.setAdminStatus(lradWs.getAdminStatus());
		lrad.setApUpTime(lradWs.getApUpTime());
		lrad.setConvertedApIpAddress(lradWs.getConvertedApIpAddress());
		lrad.setConvertedDeviceIpAddress(lradWs
				.getConvertedDeviceIpAddress());
		lrad.setApOnlyStatus(lradWs.getApOnlyStatus());
		lrad.setRefreshRequired(lradWs.isRefreshRequired());

		// Each of the three association lookups below uses the same pattern: reset obj and
		// keyProps, fill the key, set exitTry when no key is available, then make at most one
		// attempt.
		boolean exitTry = false;
		Properties keyProps = new Properties();
		Object obj = null;

		obj = null;
		keyProps = new Properties();
		// The record names no GeoMarker key, and an empty key would match any GeoMarker, so,
		// as for a missing key below, exitTry skips the lookup and obj stays null.
		exitTry = keyProps.isEmpty();

		// exitTry is set before the call, so the loop body runs once: a successful lookup breaks
		// out, and a thrown exception is traced and ends the loop through its condition, leaving
		// obj null.
		do {
			try {

				if (exitTry) {
					break;
				}

				exitTry = true;
				obj = ConfigurationService.getInstance().getObjectByKeyProperties("GeoMarker", keyProps);
				break;
			} catch (Exception ex0) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "GeoMarker association was not found in DB");
			}

		} while (!exitTry);
		// The cast assumes the lookup returns a GeoMarker or null; null leaves the association
		// unset.
		lrad.setLazyGeoMarker((com.cisco.server.managedobjects.geodata.GeoMarker) obj);

		obj = null;
		exitTry = false;
		keyProps = new Properties();

		// Without an associated ServiceDomain WCS id there is no key, so exitTry skips the lookup
		// and obj stays null.
		if (lradWs.getAssocServiceDomainWcsId() != null) {
			keyProps.put("wcsId", lradWs.getAssocServiceDomainWcsId());
		} else {
			exitTry = true;
		}

		do {
			try {

				if (exitTry) {
					break;
				}

				exitTry = true;
				// Looks up the ServiceDomain whose wcsId equals the one the WCS reported.
				obj = ConfigurationService.getInstance().getObjectByKeyProperties("ServiceDomain", keyProps);
				break;
			} catch (Exception ex0) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "ServiceDomain association was not found in DB");
			}

		} while (!exitTry);
		// On a missing key or a failed lookup, the ServiceDomain link is set to null.
		lrad.setLazyServiceDomain((com.cisco.server.managedobjects.servicedomain.ServiceDomain) obj);

		lrad.setDeviceIpAddress(lradWs.getDeviceIpAddress());
		lrad.setProvisionState(lradWs.getProvisionState());

		keyProps = new Properties();
		obj = null;
		exitTry = false;
		keyProps = new Properties();

		// The Switch is matched on its deviceIpAddress; a null address skips the lookup, so the
		// Lrad gets no Switch link.
		if (lradWs.getAssocSwitchDeviceIpAddress() != null) {
			keyProps.put("deviceIpAddress", lradWs.getAssocSwitchDeviceIpAddress());
		} else {
			exitTry = true;
		}

		do {
			try {

				if (exitTry) {
					break;
				}

				exitTry = true;
				// Makes a single attempt, like the two lookups above; an exception is only traced.
				obj = ConfigurationService.getInstance().getObjectByKeyProperties("Switch", keyProps);
				break;
			} catch (Exception ex0) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, "Switch association was not found in DB");
			}

		} while (!exitTry);
		// Gets null when there is no switch address or the lookup failed.
		lrad.setLazyAssociatedSwitch((com.cisco.server.managedobjects.bridge.Switch) obj);

	}
}
