/*
 * Polls one regional server's web service inventory for ServiceDomain records and brings the local
 * store in line with them. query first collects the object IDs already stored for that server's
 * address. It then opens a session and fetches pages by start index. Each record is converted with
 * updateManagedObjectUsingWsObject, which also resolves its parent by the parent's ID among stored
 * domains. Each page is persisted through the poll unit's output, and every returned ID is struck
 * from the stored set. When a page comes back empty, the IDs left in the set are deleted in one
 * transaction; query returns null on every path.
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
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.ServiceDomainWs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RetrieveServiceDomainForWebServiceCG implements JavaTableQueryIf
{
	/**
	 * Loaded once when the class initialises and read on each query call for the page size; a
	 * missing bundle makes class initialisation fail.
	 */
	private static final ResourceBundle portalParameters = ResourceBundle.getBundle("com.cisco.server.resources.PortalParameters");

	/**
	 * Accepts only a non-null device and a list holding exactly one PollUnit; any other input is
	 * logged and gives null. The device object is cast to RegionalWcs, so any other device kind
	 * throws ClassCastException.
	 */
	public List query (DeviceIf device, List pollUnit) {
		if ((device != null) && (pollUnit != null) && (pollUnit.size() == 1) &&
				(pollUnit.get(0) != null) && (pollUnit.get(0) instanceof PollUnit)) {

			// Read on every call; a non-numeric value throws NumberFormatException out of query.
			// The number is both the page size and the step of the start index.
			int maxCollectionSize = Integer.parseInt(portalParameters.getString("Portal.Inventory.maximumCollectionSize"));
			PollUnit polUnit = (PollUnit) pollUnit.get(0);
			RegionalWcs wcs = (RegionalWcs) device.getDeviceObject();
			
			// Only the first monitor info decides availability; if it is not up, the poll stops
			// before anything is fetched or deleted.
			WcsMonitorInfo info = (WcsMonitorInfo) wcs.getWcsMonitorInfos().get(0);
			if (info.getStatus()!=WcsMonitorInfo.ENUM_STATUS_UP) {
				AesLogImpl
				.getInstance()
				.error( AesLog.LOG_PORTAL,"WCS ", wcs.getIpAddress(),"is unavailable, skipping polling for ServiceDomain");
				return null;
			}

			// Starts as every ID stored for this server and shrinks as persisted objects are
			// matched; what remains after the last page is deleted. If the lookup below fails, the
			// set stays empty and nothing is deleted.
			HashSet<Long> previouslyKnownObjects = new HashSet<Long>();
			try {
			    QueryCriteria q1 = new QueryCriteria(ServiceDomain.class).setExpression(
					Exprs.eq("wcsAddress", wcs.getIpAddress()));
			    q1.setFirstResult(0);
                // Asks only for the objectId property, so the list holds Long values, which the
                // cast in the loop relies on.
                q1.setResultType(Results.property("objectId"));
				List entitysByQuery = ConfigurationService.getInstance().getPropertiesByQuery(q1);
                if (entitysByQuery!=null) {
                    AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                            "ServiceDomain instances retrieved from current inventory: " + entitysByQuery.size());
                    for (int i = 0; i < entitysByQuery.size(); i++) {
                        Long id = (Long) entitysByQuery.get(i);
                        previouslyKnownObjects.add(id);
                        AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL,
                                "Found object with ID:", id);
                    }
                }
            }
            catch (Exception e){
                AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL,
                        "ServiceDomain objects could not be retrieved from DB");
                AesLogImpl.getInstance().throwing(e);
            }

			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
			    "Starting to poll for ServiceDomain data");
			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
			    "Attempting to establish collection session with: " + wcs.getIpAddress());
			try {
				// The session must exist before the inventory API is fetched; an unreachable
				// server ends the poll with stored data unchanged.
				WSManager.getInstance().establishSessionWithWcs(wcs, true);
			} catch (WcsUnreachableException e) {
				AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Unable to establish session with ", wcs.getIpAddress(), " for inventory collection of ServiceDomain");
				AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, e.getMessage());
				return null;
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}

			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
					"Established session with: " + wcs.getIpAddress() + " for inventory collection of ServiceDomain");

			InventoryApi inventoryApiWs = null;
			try {
				inventoryApiWs = WSManager.getInstance().getInventoryApiWS(wcs);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
				return null;
			}

			// Now we obtain from WCS the inventory information
			ServiceDomainWs[] inventoryDataArray = null;
			BaseInventoryCriteria baseCriteria = new BaseInventoryCriteria();
			baseCriteria.setStartIndex(0);
			// Example: with a size of 50 the calls ask for start indexes 0, 50, 100 and so on,
			// until a page is empty.
			baseCriteria.setMaximumNumberOfItems(maxCollectionSize);
			long nanoStart = 0;
			long milliStart = 0l;

			// The only normal exit is a null or empty page. A failed fetch returns early and skips
			// deletion, so stored rows are kept even when the pages so far lacked them.
			do
			{
				Properties deviceProps = null;
				List objectsToOutput = new ArrayList();
				milliStart = System.currentTimeMillis();
				AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
						"Attempting to get inventory from: " + wcs.getIpAddress() +  " for ServiceDomain with start index: " +
						baseCriteria.getStartIndex() + " and size: " + baseCriteria.getMaximumNumberOfItems());
				try {
				  inventoryDataArray = inventoryApiWs.getInventoryOfServiceDomains(baseCriteria);
				}catch (Exception e) {
					AesLogImpl.getInstance().throwing(e);
					return null;
				}
				AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
						"Completed getting inventory from: " + wcs.getIpAddress() + " for ServiceDomain in " +
						(System.currentTimeMillis() - milliStart) + " milliseconds");

				// An empty page marks the end of the inventory, so deletion runs once per poll,
				// after every earlier page has been persisted.
				if (inventoryDataArray == null || inventoryDataArray.length == 0) {
					// FINISHED getting inventory from that device
					AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
							"Completed inventory collection from: " + wcs.getIpAddress() + " for ServiceDomain");
                    if (previouslyKnownObjects.size() > 0) {
                    	AesLogImpl.getInstance().info(AesLog.LOG_PORTAL, "Removing deleted entities ...");
                        UserTransaction potentialTx = null;
                        try {
                            // All deletions share one transaction; a failure on one ID is logged
                            // and the remaining IDs are still tried.
                            potentialTx = PersistenceService.getInstance().beginTransaction("ServiceDomain.query");
                            Iterator<Long> iterator = previouslyKnownObjects.iterator();
                            while (iterator.hasNext()) {
                                Long id = iterator.next();
                                AesLogImpl.getInstance().info(AesLog.LOG_PORTAL,
                                        "Removing object with ID:", id);
                                try {
                                	ConfigurationService.getInstance().deleteObjectById(ServiceDomain.class, id);
                                }
                                catch (Exception e) {
                                    AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error removing object:", e.getMessage());
                                }
                            }
                            // Reached once every deletion call has returned or been caught. If
                            // beginTransaction throws, potentialTx stays null and the finally
                            // block has nothing to end.
                            potentialTx.setCommitOnEnd(true);
                        } catch (TransactionException e) {
                            AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error opening transaction:", e);
                        }
                        finally {
                            if (potentialTx != null) {
                            	try {
                            		// Runs on every path once the transaction exists, whether or
                            		// not commit was flagged.
                            		potentialTx.end();
                            	}
                            	catch (Exception e) {
                            		AesLogImpl.getInstance().error(AesLog.LOG_PORTAL, "Error closing transaction:", e);
                            	}
                            }
                        }
                    }
					// finished
					break;
				}

				// Lets process all the information received
				AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL,
			     "Inventory data size from: " + wcs.getIpAddress() + " for ServiceDomain is: " +inventoryDataArray.length);
			    // Each record becomes a new ServiceDomain tagged with this server's address and
			    // partition mask; the address tag is what the initial ID lookup matches on in
			    // later polls. Parents are looked up in the store, so a parent is found only if it
			    // is already stored.
			    for (int i = 0; i < inventoryDataArray.length; i++) {
					ServiceDomain entity = new ServiceDomain();
					updateManagedObjectUsingWsObject(inventoryDataArray[i], entity);
					entity.setWcsAddress(wcs.getIpAddress());
					entity.setPartitionMask(wcs.getPartitionMask());
					objectsToOutput.add(entity);
				}
				// Advanced before persisting, so a persist failure does not cause the same page to
				// be fetched again.
				baseCriteria.setStartIndex(baseCriteria.getStartIndex() + maxCollectionSize);

				// and output the objects found
            	try {
	            	QueryResult result = new QueryResult(device, polUnit);
	            	result.addResult("ServiceDomain", objectsToOutput);
					// The returned list is read as the stored objects, new or updated, each
					// carrying its object ID.
					List addedObjects = polUnit.getOutput()
							.persist(device, polUnit, result, (long) 0);
                    // Emptying the set means the final step deletes nothing, since unmatched
                    // stored IDs can no longer be told from ones just persisted.
                    if (addedObjects == null) {
                    	AesLogImpl.getInstance().error(AesLog.LOG_PORTAL,
                            device.getDeviceIpAddress(),
                            "No return list from persist()!");
                    	previouslyKnownObjects.clear();
                    }
                    else {
                    	Iterator objIt = addedObjects.iterator();
                    	while (objIt.hasNext()) {
							ManagedObject tmpMo = (ManagedObject) objIt.next();
                            // remove returns true only for an ID stored before the poll, which
                            // marks an update; false means a new row. Example: stored IDs {4, 5}
                            // and persisted IDs 5 and 9 leave {4} to delete.
                            if (previouslyKnownObjects.remove(tmpMo.getObjectId())) {
                            	AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Updated object: " + tmpMo.getObjectId());
                            }
                            else {
                            	AesLogImpl.getInstance().trace(AesLog.LOG_PORTAL, "Added object: " + tmpMo.getObjectId());
                            }
                        }
                    }
            	}
            	catch (Exception e) {
            		AesLogImpl.getInstance().trace4(AesLog.LOG_PORTAL,
                             device.getDeviceIpAddress(),
                             "Exception when output PollUnit",
                             polUnit.getName(),
                             e);
            		// this page's stored IDs cannot be told apart, so nothing is deleted at the end
            		previouslyKnownObjects.clear();
            	}
			}
			while (true);

			return null;
		}

		AesLogImpl.getInstance().error1(AesLog.LOG_PORTAL, "Invalid paramters.");
		return null;
	}

	/**
	 * Copies the record's scalar fields onto the managed object, then sets the parent by looking
	 * up a stored ServiceDomain whose wcsId equals the record's parent ID. Server address and
	 * partition mask are set by query after the call.
	 */
	public void updateManagedObjectUsingWsObject(ServiceDomainWs entity,
			ServiceDomain row)
	{
		// here I am overriding some mappings between the web service objects
		// and the managed objects

		row.setDomainName(entity.getDomainName());
		row.setIsRootDomain(entity.isIsRootDomain());
		row.setDomainType(entity.getDomainType());
		row.setUnit(entity.getUnit());
		row.setLength(entity.getLength());
		row.setWidth(entity.getWidth());
		row.setHeight(entity.getHeight());
		row.setXcoordinate(entity.getXcoordinate());
		row.setYcoordinate(entity.getYcoordinate());
		row.setZcoordinate(entity.getZcoordinate());
		row.setFloorIndex(entity.getFloorIndex());
		row.setNumOfBasements(entity.getNumOfBasements());
		row.setNumOfFloors(entity.getNumOfFloors());
		row.setDomainContact(entity.getDomainContact());
		row.setRfModelId(entity.getRfModelId());
		row.setImageName(entity.getImageName());
		row.setWallFileName(entity.getWallFileName());
		row.setUserEnteredImageName(entity.getUserEnteredImageName());
		row.setUserEnteredWallFileName(entity.getUserEnteredWallFileName());
		row.setDot11aClientCount(entity.getDot11AClientCount());
		row.setDot11bClientCount(entity.getDot11BClientCount());
		row.setDot11gClientCount(entity.getDot11GClientCount());
		row.setDot11aRadioCount(entity.getDot11ARadioCount());
		row.setDot11bRadioCount(entity.getDot11BRadioCount());
		row.setDot11gRadioCount(entity.getDot11GRadioCount());
		row.setOosRadioCount(entity.getOosRadioCount());
		row.setApCount(entity.getApCount());
		row.setHeirarchyName(entity.getHeirarchyName());
		row.setWcsId(entity.getWcsId());
		row.setAesUId(entity.getAesUId());
		row.setDo11anAvgSiAq(entity.getDo11AnAvgSiAq());
		row.setDo11anMinSiAq(entity.getDo11AnMinSiAq());
		row.setDo11bgnAvgSiAq(entity.getDo11BgnAvgSiAq());
		row.setDo11bgnMinSiAq(entity.getDo11BgnMinSiAq());
		row.setTotalClientCount(entity.getTotalClientCount());
		
		Properties parentProps = new Properties();

		String containParentWcsIdStr = "";
		ServiceDomain parent = null;
		
		containParentWcsIdStr = entity.getParentWcsId();
		if (containParentWcsIdStr == null) {
			// no parent id: the domain is left without a parent
			return;
		}
		
		// The parent is matched on its wcsId key property, not on its object ID.
		parentProps.put("wcsId", containParentWcsIdStr);
		
		try {
            // A lookup that throws is logged and leaves the parent unset; a lookup that returns
            // null without throwing reaches setParent with null.
            parent = (ServiceDomain)ConfigurationService.getInstance().getObjectByKeyProperties("ServiceDomain", parentProps);
        }
        catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_PORTAL, 
                    "ServiceDomain parent was not found in DB");
            return;
        }
		
		// set parent found by its wcsId
		row.setParent(parent);

	}
}
