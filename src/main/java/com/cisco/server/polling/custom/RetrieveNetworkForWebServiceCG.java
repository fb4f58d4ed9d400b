/*
 * Pulls the Network inventory of one regional WCS page by page over its web-service API and hands
 * each page to the poll unit's output to be persisted. query checks its arguments and skips
 * polling unless the first monitor info reports status 1. It then opens a session through
 * WSManager, obtains an InventoryApi for that WCS, and reads pages whose start index grows by the
 * configured maximum collection size until an empty or null page arrives. Each page is converted
 * into Network managed objects and persisted, IDs left in existingIds afterwards are deleted in
 * one transaction, and the method returns null on every path.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.bridge.Network;
import com.cisco.server.managedobjects.common.ManagedObject;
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
import com.cisco.ws.client.NetworkWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * A JavaTableQueryIf to the retrieve the Networks from the WCS
 * 
 */
public class RetrieveNetworkForWebServiceCG implements JavaTableQueryIf {

	// Get the global PortalParameters resource bundle.
	private static final ResourceBundle portalParameters = ResourceBundle
			.getBundle("com.cisco.server.resources.PortalParameters");
	/**
	 * Default ctor.
	 */
	public RetrieveNetworkForWebServiceCG() {
	}

	/**
	 * Expects exactly one parameter, a PollUnit, and a DeviceIf whose device object is a
	 * RegionalWcs; any other argument shape is logged and yields null.
	 */
	public List query(DeviceIf di, List paramList) {
		if (di == null || paramList == null || paramList.size() != 1
				|| paramList.get(0) == null
				|| !(paramList.get(0) instanceof PollUnit)) {

			AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
			return null;
		}
		// Maximum number of results for collection data
		int maximumCollectionSize = Integer.parseInt(portalParameters
				.getString("Portal.Inventory.maximumCollectionSize"));

		// The page size parsed just above comes from the PortalParameters bundle; a missing key or
		// a non-numeric value makes getString or parseInt throw before any polling starts.
		PollUnit unit = (PollUnit) paramList.get(0);
		List networks = null;
		QueryResult result = null;
		RegionalWcs wcs = (RegionalWcs) di.getDeviceObject();

		// Do not poll for network information when for any
		// reason the WCS switch isn't running.
		WcsMonitorInfo monitorInfo = (WcsMonitorInfo) wcs
				.getWcsMonitorInfos().get(0);
		// Only the first WcsMonitorInfo is consulted, and any status other than 1 skips the whole
		// poll.
		if (monitorInfo.getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
			AesLogImpl.getInstance()
					.error(AesLog.LOG_PORTAL, "WCS ",
							wcs.getIpAddress(),
							"is unavailable, skipping polling for Network");
			return null;
		}

		Long objectId = null;
		// After the loop, any IDs in this set are deleted as networks not returned by this
		// collection; a persisted object whose ID is removed from it is logged as updated,
		// otherwise as added.
		HashSet existingIds = new HashSet();

		AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
				"Starting to poll for Network data");

		// Establish a session with the WCS.
		AesLogImpl
				.getInstance()
				.info1(
						AesLog.LOG_PORTAL,
						"Attempting to establish collection session with: "
								+ wcs.getIpAddress());
		try {
			// The session must exist before getInventoryApiWS is called; an unreachable WCS is
			// logged with its message, any other failure is logged as thrown, and both return
			// null.
			WSManager.getInstance().establishSessionWithWcs(wcs, true);
		} catch (WcsUnreachableException e) {
			AesLogImpl
					.getInstance()
					.error(AesLog.LOG_PORTAL,
							"Unable to establish session with ",
							wcs.getIpAddress(),
							" for inventory collection of Network");
			AesLogImpl.getInstance().error(
					AesLog.LOG_PORTAL, e.getMessage());
			return null;
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			return null;
		}
		AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
				"Established session with: " + wcs.getIpAddress()
						+ " for inventory collection of Network");

		InventoryApi inventoryServer = null;
		try {
			inventoryServer = WSManager.getInstance().getInventoryApiWS(wcs);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			return null;
		}

		BaseInventoryCriteria basePagingCriteria = new BaseInventoryCriteria();
		// Paging starts at index 0, so with a maximum of 500 the requested pages start at 0, 500,
		// 1000 and so on until the WCS returns no items.
		basePagingCriteria.setStartIndex(0);
		basePagingCriteria.setMaximumNumberOfItems(maximumCollectionSize);
		long start = 0;
		NetworkWs[] wsNetworks;
		
		Network managedObj;
		
		// Start with the inventory collection from the WCS... do this
		// as long as we have results of data collection available.
		while (true) {
			// start is reset for each page, so the logged duration covers only this page's
			// web-service call.
			start = System.currentTimeMillis();
			// A fresh list for each page means every persist call receives only the current page's
			// networks.
			networks = new ArrayList();

			// ================================
			//Collecting Network data 
			AesLogImpl.getInstance().info1(
					AesLog.LOG_PORTAL,
					"Attempting to get inventory from: " + wcs.getIpAddress()
							+ " for Network with start index: "
							+ basePagingCriteria.getStartIndex()
							+ " and size: "
							+ basePagingCriteria.getMaximumNumberOfItems());

			try {
				// A failure on any page aborts the whole collection and returns null; pages
				// already persisted stay, and the deletion step never runs.
				wsNetworks = inventoryServer
						.getInventoryOfNetworks(basePagingCriteria);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}
			AesLogImpl.getInstance().info1(
					AesLog.LOG_PORTAL,
					"Completed getting inventory from: " + wcs.getIpAddress()
							+ " for Network in "
							+ (System.currentTimeMillis() - start)
							+ " milliseconds");
			// ================================

			if (wsNetworks == null || wsNetworks.length == 0) {
				AesLogImpl.getInstance().info1(
						AesLog.LOG_PORTAL,
						"Completed inventory collection from: "
								+ wcs.getIpAddress() + " for Network");
				break;
			}
			AesLogImpl.getInstance().info1(
					AesLog.LOG_PORTAL,
					"Inventory data size from: " + wcs.getIpAddress()
							+ " for Network is: " + wsNetworks.length);
			// Each NetworkWs becomes a new Network stamped with the WCS partition mask.
			for (int inx = 0; inx < wsNetworks.length; inx++) {
				managedObj = new Network();
				updateManagedObjectUsingWsObject(wsNetworks[inx], managedObj);
				// ====================================
				managedObj.setPartitionMask(wcs.getPartitionMask());
				
				networks.add(managedObj);
			}

			// Increment the start index so that we can continue collecting
			// the next batch of data
			basePagingCriteria.setStartIndex(basePagingCriteria.getStartIndex()
					+ maximumCollectionSize);

			// Update the read networks in the database
			try{
				// The start index was advanced before persisting, so a persist failure or a null
				// return still moves on to the next page rather than re-reading this one.
				result = new QueryResult(di, unit);

				// Results are keyed "Network"; the poll unit's output receives this QueryResult
				// and returns the stored managed objects.
				result.addResult("Network", networks);

				//===================================
				List objList = unit.getOutput().persist(di, unit,
						result,0L);
	
				if (objList == null) {
					AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
							di.getDeviceIpAddress(),
							"No return list from persist()!");
					// Moves straight on to the next page; the start index has already been
					// advanced.
					continue;
				}
	
				ManagedObject mo;
	
				for (Iterator it = objList.iterator(); it.hasNext();) {
					mo = (ManagedObject) it.next();
					if(existingIds.remove(mo.getObjectId())){
						AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: "+mo.getObjectId());
					
					}else{
						AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: "+mo.getObjectId());
					}
				}
			}catch (Exception e){
				// Persist errors are only traced, so the loop keeps requesting later pages.
				AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL,
						di.getDeviceIpAddress(),
						"Exception when output PollUnit", unit.getName(),e);
			}

		}

		//================================
		// Remove from the database the objects whose IDs
		// are still left in the set, i.e. those that were
		// not returned by this collection.
		if(existingIds.size() > 0){
			AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing deleted entities ...");
			UserTransaction dsTransaction = null;
			try{
				// All deletions share one transaction named "Network.query"; a failure deleting
				// one ID is logged and the remaining IDs are still tried.
				dsTransaction = PersistenceService.getInstance().beginTransaction(
						"Network.query");
				
				Iterator it = existingIds.iterator();
				while(it.hasNext()){
					objectId = (Long)it.next();
					AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,"Removing object with ID:",objectId);
					try{
						ConfigurationService.getInstance().deleteObjectById(Network.class,objectId);
					}catch (Exception e){
						AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,"Error removing object:",e.getMessage());
					}
				}
				// Commit on end is set only after every ID has been tried; if beginTransaction
				// throws, dsTransaction stays null and the finally block skips end().
				dsTransaction.setCommitOnEnd(true);
				
			}catch (TransactionException e) {
				AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,"Error opening transaction:",e);
			}finally{
				try{
					if (dsTransaction != null) {
						dsTransaction.end();
					}
				}catch (Exception e) {
					AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,"Error closing transaction:",e);
				}
			}
			
		}
		//================================
		return null;
	}

	/**
	 * Updates the <code>Network</code> managed object using the
	 * values in the web-services object.
	 * 
	 * @param network
	 *            NetworkWs, <code>NetworkWs</code> object from which to get
	 *            the values & apply a subset of them to the managed object.
	 * @param managedObj
	 *            Network, managed object whose properties are to be updated.
	 */
	public void updateManagedObjectUsingWsObject(NetworkWs network,
			Network managedObj) {

		// Only the name, IP address and netmask are copied from the web-service object; the other
		// Network fields keep whatever the new instance starts with.
		managedObj.setNetworkName(network.getNetworkName());
		managedObj.setIpAddress(network.getIpAddress());
		managedObj.setNetmask(network.getNetmask());

		Properties props = new Properties();
		int counter = 0;
		
	}

}
