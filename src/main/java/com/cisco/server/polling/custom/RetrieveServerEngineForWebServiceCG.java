/*
 * Polls one regional server's web service inventory for ServerEngine records and brings the local
 * store in line with them. query first collects the object IDs already stored for that server's
 * address. It then opens a session and pages through the remote inventory, raising the start index
 * each time. Each page is converted with updateManagedObjectUsingWsObject and handed to the poll
 * unit's output to persist, and every ID that persist returns is struck from the stored set. When
 * an empty page ends the loop, the IDs still in the set are deleted in one transaction; query
 * returns null on every path.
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
import com.cisco.server.managedobjects.location.ServerEngine;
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
import com.cisco.ws.client.ServerEngineWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveServerEngineForWebServiceCG implements JavaTableQueryIf {
	/**
	 * Loaded once when the class initialises and read on each query call for the page size; a
	 * missing bundle makes class initialisation fail.
	 */
	private final static ResourceBundle portalParameters = ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

	/**
	 * Accepts only a non-null device and a list holding exactly one PollUnit; any other input is
	 * logged and gives null. The device object is cast to RegionalWcs, so any other device kind
	 * throws ClassCastException.
	 */
	public List query(DeviceIf device, List pollUnit) {
		if ((device != null) && (pollUnit != null) && (pollUnit.size() == 1)
				&& (pollUnit.get(0) != null)
				&& (pollUnit.get(0) instanceof PollUnit)) {

			// Read on every call, so a changed setting applies from the next poll; a non-numeric
			// value throws NumberFormatException out of query. The same number is both the page
			// size asked of the server and the step of the start index.
			int maxCollectionSize = Integer.parseInt(portalParameters
					.getString("Portal.Inventory.maximumCollectionSize"));
			PollUnit polUnit = (PollUnit) pollUnit.get(0);
			RegionalWcs wcs = (RegionalWcs) device.getDeviceObject();

			// Only the first monitor info decides availability; if it is not up, nothing is
			// fetched and stored rows stay as they are, including any that would otherwise be
			// removed.
			WcsMonitorInfo info = (WcsMonitorInfo) wcs.getWcsMonitorInfos()
					.get(0);
			if (info.getStatus() != WcsMonitorInfo.ENUM_STATUS_UP) {
				AesLogImpl
						.getInstance()
						.error(AesLog.LOG_PORTAL, "WCS ",
								wcs.getIpAddress(),
								"is unavailable, skipping polling for ServerEngine");
				return null;
			}

			// Starts as every ID stored for this server and shrinks as persisted objects are
			// matched; the IDs left after the last page are deleted. If the lookup below fails,
			// the set stays empty and the final step removes nothing.
			HashSet<Long> previouslyKnownObjects = new HashSet<Long>();
			try {
				QueryCriteria q1 = new QueryCriteria(ServerEngine.class)
						.setExpression(Exprs.eq("wcsAddress", wcs
								.getIpAddress()));
				q1.setFirstResult(0);
				// Asks only for the objectId property, so the result list holds Long values rather
				// than whole objects, which the cast in the loop relies on.
				q1.setResultType(Results.property("objectId"));
				List entitysByQuery = ConfigurationService.getInstance()
						.getPropertiesByQuery(q1);
				if (entitysByQuery != null) {
					AesLogImpl
							.getInstance()
							.trace(AesLog.LOG_PORTAL,
									"ServerEngine instances retrieved from current inventory: "
											+ entitysByQuery.size());
					for (int i = 0; i < entitysByQuery.size(); i++) {
						Long id = (Long) entitysByQuery.get(i);
						previouslyKnownObjects.add(id);
						AesLogImpl.getInstance().trace(
								AesLog.LOG_PORTAL,
								"Found object with ID:", id);
					}
				}
			} catch (Exception e) {
				AesLogImpl.getInstance().error1(
						AesLog.LOG_PORTAL,
						"ServerEngine objects could not be retrieved from DB");
				AesLogImpl.getInstance().throwing(e);
			}

			AesLogImpl.getInstance()
					.info1(AesLog.LOG_PORTAL,
							"Starting to poll for ServerEngine data");
			AesLogImpl
					.getInstance()
					.info1(AesLog.LOG_PORTAL,
							"Attempting to establish collection session with: "
									+ wcs.getIpAddress());
			try {
				// The session must exist before the inventory API is fetched; an unreachable
				// server ends the poll with stored data unchanged.
				WSManager.getInstance().establishSessionWithWcs(wcs, true);
			} catch (WcsUnreachableException e) {
				AesLogImpl
						.getInstance()
						.error(AesLog.LOG_PORTAL,
								"Unable to establish session with ",
								wcs.getIpAddress(),
								" for inventory collection of ServerEngine");
				AesLogImpl.getInstance().error(
						AesLog.LOG_PORTAL, e.getMessage());
				return null;
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}

			AesLogImpl
					.getInstance()
					.info1(AesLog.LOG_PORTAL,
							"Established session with: "
									+ wcs.getIpAddress()
									+ " for inventory collection of ServerEngine");

			InventoryApi inventoryApiWs = null;
			try {
				inventoryApiWs = WSManager.getInstance().getInventoryApiWS(wcs);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}

			// Now we obtain from WCS the inventory information
			ServerEngineWs[] inventoryDataArray = null;
			BaseInventoryCriteria baseCriteria = new BaseInventoryCriteria();
			baseCriteria.setStartIndex(0);
			// Pages are requested by start index and size: with a size of 100 the calls ask for 0,
			// 100, 200 and so on, until a page comes back empty.
			baseCriteria.setMaximumNumberOfItems(maxCollectionSize);
			long nanoStart = 0;
			long milliStart = 0l;

			// The only normal exit is a null or empty page. A failed fetch returns early and skips
			// the deletion step, so stored rows survive even if earlier pages lacked them.
			do {
				Properties deviceProps = null;
				List<ServerEngine> objectsToOutput = new ArrayList<ServerEngine>();
				milliStart = System.currentTimeMillis();
				AesLogImpl
						.getInstance()
						.info1(AesLog.LOG_PORTAL,
								"Attempting to get inventory from: "
										+ wcs.getIpAddress()
										+ " for ServerEngine with start index: "
										+ baseCriteria.getStartIndex()
										+ " and size: "
										+ baseCriteria
												.getMaximumNumberOfItems());
				try {
					inventoryDataArray = inventoryApiWs
							.getInventoryOfServerEngines(baseCriteria);
				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(e);
					return null;
				}
				AesLogImpl
						.getInstance()
						.info1(AesLog.LOG_PORTAL,
								"Completed getting inventory from: "
										+ wcs.getIpAddress()
										+ " for ServerEngine in "
										+ (System.currentTimeMillis() - milliStart)
										+ " milliseconds");

				if (inventoryDataArray != null && inventoryDataArray.length != 0) {
					// Lets process all the information received
					AesLogImpl
							.getInstance()
							.info1(AesLog.LOG_PORTAL,
									"Inventory data size from: "
											+ wcs.getIpAddress()
											+ " for ServerEngine is: "
											+ inventoryDataArray.length);
					for (int i = 0; i < inventoryDataArray.length; i++) {
						// Each fetched record becomes a new ServerEngine tagged with this server's
						// address and partition mask; the address tag is what the initial ID
						// lookup matches on in later polls.
						ServerEngine entity = new ServerEngine();
						updateManagedObjectUsingWsObject(
								inventoryDataArray[i], entity);
						entity.setWcsAddress(wcs.getIpAddress());
						entity.setPartitionMask(wcs.getPartitionMask());
						objectsToOutput.add(entity);
					}
					// Advanced before persisting, so a persist failure does not cause the same
					// page to be fetched again.
					baseCriteria.setStartIndex(baseCriteria.getStartIndex()
							+ maxCollectionSize);

					// and output the objects found
					try {
						QueryResult result = new QueryResult(device, polUnit);
						result.addResult("ServerEngine", objectsToOutput);
						// The returned list is read as the stored objects, new or updated, each
						// carrying its object ID.
						List addedObjects = polUnit.getOutput().persist(device,
								polUnit, result, (long) 0);
						if (addedObjects == null) {
							AesLogImpl.getInstance().error(
									AesLog.LOG_PORTAL,
									device.getDeviceIpAddress(),
									"No return list from persist()!");
							// Emptying the set means the final step deletes nothing, since
							// unmatched stored IDs can no longer be told from ones that were just
							// persisted.
							previouslyKnownObjects.clear();
						} else {
							Iterator objIt = addedObjects.iterator();
							while (objIt.hasNext()) {
								ManagedObject tmpMo = (ManagedObject) objIt
										.next();
								// remove returns true only for an ID stored before the poll, which
								// marks an update; false means persist made a new row. Example:
								// stored IDs {1, 2, 3} and persisted IDs 1, 3 and 7 leave {2} to
								// delete.
								if (previouslyKnownObjects.remove(tmpMo
										.getObjectId())) {
									AesLogImpl
											.getInstance()
											.trace(AesLog.LOG_PORTAL,
													"Updated object: "
															+ tmpMo.getObjectId());
								} else {
									AesLogImpl
											.getInstance()
											.trace(AesLog.LOG_PORTAL,
													"Added object: "
															+ tmpMo.getObjectId());
								}
							}
						}
					} catch (Exception e) {
						AesLogImpl.getInstance().trace4(
								AesLog.LOG_PORTAL,
								device.getDeviceIpAddress(),
								"Exception when output PollUnit",
								polUnit.getName(), e);
						previouslyKnownObjects.clear();
					}
				} else {
					// FINISHED getting inventory from that device
					AesLogImpl
							.getInstance()
							.info1(AesLog.LOG_PORTAL,
									"Completed inventory collection from: "
											+ wcs.getIpAddress()
											+ " for ServerEngine");
					// Reached only on the empty page that ends the loop, so deletion happens once
					// per poll, after all pages are persisted.
					if (previouslyKnownObjects.size() > 0) {
						AesLogImpl
								.getInstance()
								.info(AesLog.LOG_PORTAL,
										"Removing deleted entities ...");
						UserTransaction potentialTx = null;
						try {
							// All deletions share one transaction; a failure on one ID is logged
							// and the remaining IDs are still tried.
							potentialTx = PersistenceService.getInstance()
									.beginTransaction("ServerEngine.query");
							Iterator<Long> iterator = previouslyKnownObjects
									.iterator();
							while (iterator.hasNext()) {
								Long id = iterator.next();
								AesLogImpl.getInstance().info(
										AesLog.LOG_PORTAL,
										"Removing object with ID:", id);
								try {
									ConfigurationService.getInstance()
											.deleteObjectById(
													ServerEngine.class, id);
								} catch (Exception e) {
									AesLogImpl.getInstance().error(
											AesLog.LOG_PORTAL,
											"Error removing object:",
											e.getMessage());
								}
							}
							// Reached once every deletion call has returned or been caught. If
							// beginTransaction throws, potentialTx stays null and the finally
							// block has nothing to end.
							potentialTx.setCommitOnEnd(true);
						} catch (TransactionException e) {
							AesLogImpl.getInstance().error(
									AesLog.LOG_PORTAL,
									"Error opening transaction:", e);
						} finally {
							if (potentialTx != null) {
								try {
									// Runs on every path once the transaction exists, whether or
									// not commit was flagged.
									potentialTx.end();
								} catch (Exception e) {
									AesLogImpl
											.getInstance()
											.error(AesLog.LOG_PORTAL,
													"Error closing transaction:",
													e);
								}
							}
						}
					}
					// finished
					break;
				}
			} while (true);
			return null;
		}
		AesLogImpl.getInstance().error1(
				AesLog.LOG_PORTAL, "Invalid paramters.");
		return null;
	}

	/**
	 * Copies the scalar fields of the web service record onto the managed object one by one; it
	 * sets neither the server address nor the partition mask, which query adds after the call.
	 */
	public void updateManagedObjectUsingWsObject(ServerEngineWs entity, ServerEngine row) {

		// here I am overriding some mappings between the web service objects
		// and the managed objects

		row.setIpAddress(entity.getIpAddress());
		row.setServerName(entity.getServerName());
		row.setContactName(entity.getContactName());
		row.setPort(entity.getPort());
		row.setHttpsEnabled(entity.getHttpsEnabled());
		row.setVersion(entity.getVersion());
		row.setProductName(entity.getProductName());
		row.setStartTime(entity.getStartTime());
		row.setMillisAheadOfNms(entity.getMillisAheadOfNms());
		row.setIsReachable(entity.isIsReachable());

		row.setProductType(entity.getProductType());
		row.setHttpTransportEnabled(entity.getHttpTransportEnabled());
		row.setHttpPort(entity.getHttpPort());
		row.setHttpsPort(entity.getHttpsPort());
		row.setHttpsTransportEnabled(entity.getHttpsTransportEnabled());
		row.setHwVersion(entity.getHwVersion());
		row.setHwProductIdentifier(entity.getHwProductIdentifier());
		row.setHwSerialNumber(entity.getHwSerialNumber());
		row.setDeviceUDI(entity.getDeviceUDI());

		Properties parentProps = new Properties();

		String containActNameStr = "";
		String containAddrStr = "";

	}
}
