/*
 * Takes batches of SNMP polling results about wireless clients, queues them, and processes them
 * one batch at a time on a single background thread. Each batch is split into station rows by
 * status and into per-client stats. Roaming anchor and foreign rows are merged, and derived fields
 * are filled in from the database. The results are then written to the station cache and persisted
 * while a shared named lock is held. After the lock is released, regular polls trigger a client
 * count from the cache, and batches with stations update client sessions.
 */
package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.common.util.NamedThreadFactory;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.BsnMobileStationStats;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.polling.PollingCallbackIf;
import com.cisco.server.util.polling.SnmpPollingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class ClientDataProcessor implements Runnable, PollingCallbackIf {
	/**
	 * Used as the worker thread name and as the component name in log calls.
	 */
	private static String CLIENT_DATA_PROCESSOR = "ClientDataProcessor";
	/**
	 * Created lazily by the synchronized getInstance, so every caller shares one queue and one
	 * worker.
	 */
	private static ClientDataProcessor instance = null;

	/**
	 * Capacity of the queue, read once when the constructor runs; the default is 1000 batches.
	 */
	private static int dataQueueSize = 1000;
	/**
	 * Bounded handoff between the pollers calling processResults and the worker running run.
	 */
	private BlockingQueue<ClientResults> dataQueue = null;
	/**
	 * A single-thread executor, so processClient runs for one batch at a time, in the order the
	 * batches were queued.
	 */
	private ExecutorService worker;
	/**
	 * Checked by the run loop before each take; the loop also ends when take is interrupted.
	 */
	private boolean terminated = false;

	/**
	 * Only a queue created after this call uses the new size, so it must be called before the
	 * first getInstance.
	 */
	public static void setQueueSize(int sz) {
		dataQueueSize = sz;
	}

	/**
	 * One queued batch: the polled results, the poll time, and optional params that can override
	 * the time and carry trap details such as MAC address and status.
	 */
	private static class ClientResults {
		public List<SnmpPollingResult> objs;
		public long pollTime;
		public Map<String, Object> params;

		public ClientResults(
				List<SnmpPollingResult> objs,
				long pollTime,
				Map<String, Object> params) {
			this.objs = objs;
			this.pollTime = pollTime;
			this.params = params;
		}
	}

	/**
	 * Synchronized so that concurrent first calls create exactly one processor and start one
	 * worker; if the constructor throws, instance stays null and a later call tries again.
	 */
	public synchronized static ClientDataProcessor getInstance() throws Exception {
		if (instance == null) {
			instance = new ClientDataProcessor();
		}
		return instance;
	}

	/**
	 * Builds the queue with the current dataQueueSize and hands this object to the executor, so
	 * the worker starts blocking on the queue right away.
	 */
	private ClientDataProcessor() throws Exception {
		if (dataQueue == null) {
			dataQueue = new LinkedBlockingQueue<ClientResults>(dataQueueSize);
			worker = Executors.newSingleThreadExecutor(new NamedThreadFactory(CLIENT_DATA_PROCESSOR, -1));
			worker.submit(this);
		}
	}

	/**
	 * offer does not block: when the queue already holds dataQueueSize batches, it returns false
	 * and this batch is not queued. The list is cast without checking, so elements that are not
	 * SnmpPollingResult fail later inside processClient, where run catches the error.
	 */
	public void processResults(List<?> objs, long pollTime, Map<String, Object> params) {
		// Logs the depth before adding, which shows how far the worker is behind the pollers.
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR,"queue size", dataQueue.size());
		dataQueue.offer(new ClientResults((List<SnmpPollingResult>) objs, pollTime, params));
	}

	@Override
	public void run() {
		ClientResults results = null;
		while (!terminated) {
			try {
				// take blocks the worker until a batch is available.
				results = dataQueue.take();
			} catch (InterruptedException e) {
				// An interrupt, for example from shutting the executor down, ends the loop and
				// lets the worker log that it stopped.
				break;
			}
			if (results != null) {
				// Catching Throwable keeps one bad batch from ending the only worker thread; later
				// batches are still processed.
				try {
					processClient(results);
				} catch (Throwable t) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "processClient", t);
				}
			}
		}
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "STOP ClientDataProcessor");
	}

	private void processClient(ClientResults results) throws Exception {
		if (results == null || results.objs == null || results.objs.size() == 0) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "There is nothing to be processed");
			return;
		}
		List<SnmpPollingResult> objs = results.objs;
		Map<String, Object> params = results.params;
		long pollTime = results.pollTime;
		String userName = null;
		String macAddress = null;
		int status = -1;
		String roamReason = null;
		String source = "Poll";
		// Values from params override the defaults; EventTime replaces pollTime everywhere below,
		// including stats, cache entries and sessions.
		if (params != null) {
			Long l = (Long) params.get("EventTime");
			if (l != null) {
				pollTime = l.longValue();
			}
			userName = (String) params.get("UserName");
			// Empty strings are turned into null so the later null checks cover both cases; an
			// empty UserName therefore never overwrites station user names.
			if (userName != null && userName.length() == 0) {
				userName = null;
			}
			macAddress = (String) params.get("MacAddress");
			if (macAddress != null && macAddress.length() == 0) {
				macAddress = null;
			}
			// Status stays -1 when absent, which matches none of the status codes compared below.
			if (params.get("Status") != null) {
				status = ((Integer) params.get("Status")).intValue();
			}
			roamReason = (String) params.get("RoamReason");
			if (roamReason != null && roamReason.length() == 0) {
				roamReason = null;
			}
			source = (String) params.get("Source");
			// A missing or empty Source is treated the same as a regular poll.
			if (source == null || source.length() == 0) {
				source = "Poll";
			}
		}
		// pollStartTime measures the whole batch, while startTime is reset before each phase to
		// time it separately.
		long pollStartTime = System.currentTimeMillis();
		long startTime = pollStartTime;

		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Processing Clinet Polling Results: #", objs.size());

		List<BsnMobileStation> assoStations = new ArrayList<BsnMobileStation>();
        List<BsnMobileStation> probingStations = new ArrayList<BsnMobileStation>();
        List<BsnMobileStation> disConStations = new ArrayList<BsnMobileStation>();
		List<StationInfo> statsList = new ArrayList<StationInfo>();
		Map<String, BsnMobileStation> stationsMap = new HashMap<String, BsnMobileStation>();
		Map<String, StationInfo> statsMap = new HashMap<String, StationInfo>();
		// Groups every station row by MAC across all controllers, so the roaming merge can find a
		// client's counterpart on another controller within the same batch.
		HashMap<String, List<BsnMobileStation>> stationsMacMap = new HashMap<String, List<BsnMobileStation>>();
		for (SnmpPollingResult sresult : objs) {
			if (sresult == null) {
				continue;
			}
			// Results with a nonzero status are logged with their controller address and skipped.
			if (sresult.getStatus() != 0) {
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Client polling on controller", sresult.getDevice().getDeviceIpAddress());
				continue;
			}
			// An empty result is only kept for a Trap that reports status 5 for a given MAC; every
			// other empty result is logged and skipped.
			if (sresult.getData() == null || sresult.getData().size() == 0) {
				// status 5: deleted client
				if ("Trap".equals(source) && macAddress != null && status == 5){
					//create a fake data row, for update client
		            QueryCriteria qc2 = new QueryCriteria(BsnMobileStation.class);
		            // Looks up the stored station by the controller address of this result and the
		            // trapped MAC.
		            qc2.setExpression(
		                    Exprs.eq("deviceIpAddress", sresult.getDevice().getDeviceIpAddress()).
		                    and(Exprs.eq("macAddress", macAddress)));
		    		try{
		    			// When found, the stored row gets status 5 and becomes the result's single
		    			// data row, so it then flows through the BsnMobileStation branch as a
		    			// disconnected station.
		    			BsnMobileStation bsnMobileStation = (BsnMobileStation)ConfigurationService.getInstance().getObjectByKeyQuery(qc2);
		    			if (bsnMobileStation != null){
		    				bsnMobileStation.setStatus(status);
		    				List<BsnMobileStation> stations = new ArrayList<BsnMobileStation>();
		    				stations.add(bsnMobileStation);
		    				sresult.setClassname("BsnMobileStation");
		    				sresult.setData((List) stations);
		    			}
		    		}catch(Exception e){
						AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "client", sresult.getDevice().getDeviceIpAddress(), macAddress, "doesn't exist in the database.");
		    		}
			}else{
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "No data is polled from controller", sresult.getDevice().getDeviceIpAddress());
				continue;
			}
		 }

			// Dispatches on the class name carried by the result; each branch fills a different
			// set of collections.
			if (sresult.getClassname().equals("BsnMobileStation")) {
				List<BsnMobileStation> stations = (List<BsnMobileStation>) sresult.getData();
				for (BsnMobileStation station : stations) {
					// Each station takes the result's device as its parent and the batch event
					// time; a non-null UserName param is written onto every station in the batch.
					station.setParent((Switch)sresult.getDevice());
					station.setEventTime(pollTime);
					if (userName != null) {
						station.setUserName(userName);
					}
					// status 7: probing, status 5: deleted
					if (station.getStatus() == 7) {
						probingStations.add(station);
					} else if (station.getStatus() == 5) {
						disConStations.add(station);
					} else {
						assoStations.add(station);
					}
					stationsMap.put(key(station), station);
					// Appends to the MAC group, creating the group on the first row for that MAC.
					List<BsnMobileStation> stationsMac = stationsMacMap.get(station.getMacAddress());
					if (stationsMac != null) {
						stationsMac.add(station);
					} else {
						stationsMac = new ArrayList<BsnMobileStation>();
						stationsMac.add(station);
						stationsMacMap.put(station.getMacAddress(), stationsMac);
					}
				}
			} else if (sresult.getClassname().equals("BsnMobileStationStats") ) {
				List<BsnMobileStationStats> stats = (List<BsnMobileStationStats>) sresult.getData();
				for (BsnMobileStationStats stat : stats) {
					// Skipped rows produce no StationInfo, so the cache and sessions get a null
					// stat for that client.
					if (stat.getRssi() == -128) {
						//get rid of invalid stats
						continue;
					}
					// Copies the traffic counters into a StationInfo stamped with the batch time;
					// it is later matched to its station by the same key format.
					StationInfo info = new StationInfo();
					info.setDeviceIpAddress(stat.getDeviceIpAddress());
					info.setMacAddress(stat.getMacAddress());
					info.setEventTime(pollTime);
					info.setBytesSent(stat.getBytesSent());
					info.setBytesReceived(stat.getBytesReceived());
					info.setPacketsSent(stat.getPacketsSent());
					info.setPacketsReceived(stat.getPacketsReceived());
					info.setRssi(stat.getRssi());
					info.setSnr(stat.getSnr());
					info.setPolicyErrors(stat.getPolicyErrors());
					statsList.add(info);
					statsMap.put(key(info), info);
				}
			} else {
				// An unknown class is logged as an error, and the rest of the batch is still
				// processed.
				AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Unrecognized class", sresult.getClassname());
				continue;
			}
		}
		long timeOnProcessingData = System.currentTimeMillis() - startTime;
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on organizing data", timeOnProcessingData);

		// Declared outside the try so the session update after the lock is released can still read
		// it.
		List<BsnMobileStation> allClients = new ArrayList<BsnMobileStation>();
		try {
			startTime = System.currentTimeMillis();
			// Serializes this update with any other holder of the clientUpdateLock name; the
			// finally block frees it even when a step fails.
			AesObjectLock.getInstance().acquireLock("clientUpdateLock", -1L, Thread.currentThread(), "ClientDataProcessor.processClient");
			timeOnProcessingData = System.currentTimeMillis() - startTime;
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on getting lock", timeOnProcessingData);
			// Combines associated, then disconnected, then probing rows; cache, partition mask and
			// sessions all work on this combined list.
			allClients.addAll(assoStations);
			allClients.addAll(disConStations);
			allClients.addAll(probingStations);
			// With no station rows, the whole phase is skipped, including storing any stats rows
			// from the batch.
			if (allClients != null && allClients.size() > 0) {
				startTime = System.currentTimeMillis();
				// Runs before updateOtherData, so foreign rows already carry the anchor's IP
				// address when it is converted to numeric form.
				mergeRoamedClientData(assoStations, stationsMap, stationsMacMap);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on merguing roaming clients", timeOnProcessingData);

				updateOtherData(assoStations);

				startTime = System.currentTimeMillis();
				// Runs before the disconnected and probing updates, because those copy the
				// partition mask from the polled rows onto the stored records.
				ClientHelper.getInstance().updatePartitionMask(allClients);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on updating partition mask", timeOnProcessingData);

				startTime = System.currentTimeMillis();
				// Fills the cache before persisting, and also fills the StationInfo rows from
				// their cache entries so the stats saved below include that information.
				cacheClientData(allClients, statsList, statsMap, pollTime);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on caching client data", timeOnProcessingData);

				startTime = System.currentTimeMillis();
				// Associated rows are saved in bulk as polled, while disconnected and probing rows
				// are first merged with their stored records.
				ConfigurationService.getInstance().addObjectsWithOverrideWithoutUpdate(assoStations, true, false);
				updateDisassociatedClients(disConStations);
				updateProbingClients(probingStations);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on persisting client data", timeOnProcessingData);
				
				startTime = System.currentTimeMillis();
				// Stats are saved last, after cacheClientData has populated them.
				ConfigurationService.getInstance().addObjects(statsList, false);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on updating client stats", timeOnProcessingData);
			}
		} catch (Throwable t) {
			// Any failure here skips the remaining steps of this phase for the batch, but the lock
			// is still freed.
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed processing polling data", t);
		}finally {
			try {
				AesObjectLock.getInstance().freeLock("clientUpdateLock", Thread.currentThread());
			} catch (Exception e) {
				// A failure to free the lock is only logged.
				AesLogImpl.getInstance().throwing(e);
			}
		}

		try {
			// Only regular polls recount clients from the cache; trap batches skip the count but
			// still update sessions.
			if (source.equals("Poll")) {
				startTime = System.currentTimeMillis();
				ClientCountProcessor.getInstance().countClientsFromCache();
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on counting clients", timeOnProcessingData);
			}

			if (allClients != null && allClients.size() > 0) {
				startTime = System.currentTimeMillis();
				// Runs outside the lock; sortClients reduces the rows to one per MAC, so each
				// client's session is updated once.
				updateClientSessions(sortClients(allClients), stationsMap, statsList, statsMap, roamReason, pollTime);
				timeOnProcessingData = System.currentTimeMillis() - startTime;
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR +": Time on updating client sessions", timeOnProcessingData);
			}
		} catch (Throwable t) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed processing polling data", t);
		}

		// Logs the total time for the batch, measured from before any processing.
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Processed Clients in" , System.currentTimeMillis()-pollStartTime);
	}

	/*
	 * keep one client per MAC address, skipping anchor entries
	 * and preferring the mobile one
	 */
	private List<BsnMobileStation> sortClients(List<BsnMobileStation> stations) {
		// Keyed by MAC alone, so rows for the same client from different controllers compete for
		// one slot.
		Map<String, BsnMobileStation> stationsMap = new HashMap<String, BsnMobileStation>();
		for (BsnMobileStation station : stations) {
			// Anchor rows never reach the session update, so the session follows the foreign or
			// local row.
			if (station.getProtocol() == 5) {
				//ignore anchor entries
				continue;
			}
			// A status 3 row always replaces whatever row is stored for that MAC.
			if (station.getStatus() == 3) {
				//this is what we want
				stationsMap.put(station.getMacAddress(), station);
				continue;
			}
			//otherwise keep the lowest status
			BsnMobileStation station2 = stationsMap.get(station.getMacAddress());
			// Otherwise a row replaces the stored one only when its status is lower; for example,
			// rows with status 4 then 3 keep the 3, and rows with status 3 then 2 keep the 2.
			if (station2 == null || station.getStatus() < station2.getStatus()){
				stationsMap.put(station.getMacAddress(), station);
			}
		}
		// The order of the result follows the HashMap, not the input list.
		return new ArrayList<BsnMobileStation>(stationsMap.values());
	}

	/*
	 * merge client from polling with data from db
	 */
	private void updateOtherData(List<BsnMobileStation> stations) {
		// Per-call cache keyed by wlanKey, so clients on the same WLAN cost one query; a WLAN that
		// is not found is not cached, so it is queried again for each client.
		Map<String, WlanConfig> wlans = new HashMap<String, WlanConfig>();
		for (BsnMobileStation client : stations) {
			//update ipV4
			client.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(client.getDeviceIpAddress()));
			client.setConvertedIpAddress(ConvertIpToNumeric.toLong(client.getIpAddress()));

			//update web security
			client.setWebSecurity(0);
			if (client.getPolicyType() == 4) {
				WlanConfig wlanConfig = wlans.get(wlanKey(client));
				if (wlanConfig == null) {
					//query db
	    			try {
			            Map<String, Object> properties = new HashMap<String, Object>();
			            properties.put("deviceIpAddress", client.getDeviceIpAddress());
			            properties.put("profileName", client.getProfileName());
			            // Looks up the WLAN by controller address and profile name; a missing WLAN
			            // is logged, and the client keeps web security 0.
			            wlanConfig = (WlanConfig) ConfigurationService.getInstance().getObjectByKeyProperties("WlanConfig", properties);
			            if (wlanConfig != null) {
			            	wlans.put(wlanKey(client), wlanConfig);
			            }
	    			} catch (ObjectNotFoundException e) {
						AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, client.getProfileName(), "doesn't exist on controller", client.getDeviceIpAddress());
	    			} catch (Exception e) {
	    				AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed query Wlanconfig", e);
	    			}
				}
				// Any one of the three WLAN web settings is enough to mark the client.
				if (wlanConfig != null && (wlanConfig.getWebSecurity() == 1 || wlanConfig.getWebPassthru() == 1 || wlanConfig.getWebRedirect())){
					client.setWebSecurity(1);
					//update guest user
					String guestName = client.getUserName();
					String address = client.getDeviceIpAddress();
					// The guest check runs only on non-wired WLANs, and only for clients with both
					// a user name and a controller address.
					if (guestName != null && guestName.length() > 0 && !wlanConfig.getIsWiredLan()) {
						if (address != null && address.length() > 0) {
				            QueryCriteria qc = new QueryCriteria(GuestUser.class);
				            qc.setExpression(
				                    Exprs.eq("guestUserName", guestName).
				                    and(Exprs.eq("deviceIpAddress", client.getDeviceIpAddress())));
							try {
								// A single matching guest user row for that name on that
								// controller is enough to mark the client as a guest.
								if (ConfigurationService.getInstance().getObjectCount(qc) != 0) {
									// guest client type
									client.setClientType(4);
								}
							} catch (InternalException e) {
								AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed query GuestUser", e);
							}
						}
					}

				}

				// Runs even when no web setting is on; since the guest branch excludes wired
				// WLANs, the two types never compete.
				if (wlanConfig != null && wlanConfig.getIsWiredLan()) {
					// wired client type
					client.setClientType(2);
				}
			}
		}
	}

	private String wlanKey(BsnMobileStation client) {
		return client.getDeviceIpAddress() + "-" + client.getProfileName();
	}

	//update the roaming client info from counterparts
	private void mergeRoamedClientData(List<BsnMobileStation> stations,
			Map<String, BsnMobileStation> map,
			HashMap<String, List<BsnMobileStation>> stationsMac) {
		// Only associated rows are passed in; anchor rows (protocol 5) look for their foreign row,
		// and rows naming an anchor address look for their anchor row.
		for (BsnMobileStation station : stations) {
			if (station.getProtocol() == 5) {
				//anchor: needs to get missing info from foreign
				BsnMobileStation foreign = null;
				BsnMobileStation anchor = station;
				AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "processing client", anchor.getMacAddress(), "from anchor controller", anchor.getDeviceIpAddress());
				boolean db = false;
				List<BsnMobileStation> foreignList = stationsMac.get(anchor.getMacAddress());
				// A group of one holds only this row, so the counterpart is loaded from the
				// database as rows with this MAC and status 3.
				if (foreignList == null || foreignList.size() <= 1) {
					AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "loading the client from foreign controller from DB");
					//query db
					db = true;
		            Map<String, Object> properties = new HashMap<String, Object>();
		            properties.put("macAddress", anchor.getMacAddress());
		            properties.put("status", Integer.valueOf(3));
					try {
						foreignList =
							(List<BsnMobileStation>) ConfigurationService.getInstance().getObjectsByProperties("BsnMobileStation", properties);
					} catch (Exception e) {
						AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "No foreign controller found for client", anchor.getMacAddress(), "on", anchor.getDeviceIpAddress());
					}
				}
				// Takes the first non-anchor row with status 3 or 2; the anchor itself is skipped
				// because its protocol is 5.
				if (foreignList != null && foreignList.size() > 0) {
					for (BsnMobileStation foreigntemp : foreignList) {
						if (foreigntemp !=null && foreigntemp.getProtocol() != 5
								&& (foreigntemp.getStatus() == 3
								|| foreigntemp.getStatus() == 2)) {
							foreign = foreigntemp;
							break;
						}
					}
				}
				if (foreign != null) {
					AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "merging client missing info from foreign controller");
					// Called with the foreign row first in both branches, so the anchor always
					// supplies IP and VLAN, and the foreign row always supplies aid and the
					// version fields.
					mergeMobileClientData(foreign, anchor);
					// Only a counterpart loaded from the database is saved here; one taken from
					// the batch is saved with the rest of the batch.
					if (db) {
						try {
							ConfigurationService.getInstance().saveObject(foreign);
						} catch (Exception e) {
							AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed update foreign record for client " + anchor.getMacAddress(), e);
						}
					}
				}
			} else if (station.getAnchorAddress() != null && station.getAnchorAddress().length() != 0 && !station.getAnchorAddress().equals("0.0.0.0")) {
				//foreign: needs to get missing info from anchor
				BsnMobileStation foreign = station;
				BsnMobileStation anchor = null;
				AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "processing client", foreign.getMacAddress(), "from foreign controller", foreign.getDeviceIpAddress());
				boolean db = false;
				List<BsnMobileStation> anchorList = stationsMac.get(foreign.getMacAddress());
				// As for anchors, the database is used when the batch holds no other row for this
				// MAC.
				if (anchorList == null || anchorList.size() <= 1) {
					AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "loading the client from anchor controller from DB");
					//query db
					db = true;
		            Map<String, Object> properties = new HashMap<String, Object>();
		            properties.put("macAddress", foreign.getMacAddress());
		            properties.put("status", Integer.valueOf(3));
					try {
						anchorList =
							(List<BsnMobileStation>) ConfigurationService.getInstance().getObjectsByProperties("BsnMobileStation", properties);
					} catch (Exception e) {
						AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "No anchor controller found for client", foreign.getMacAddress(), "on", foreign.getDeviceIpAddress());
					}
				}
				if (anchorList != null && anchorList.size() > 0) {
					for (BsnMobileStation anchortemp : anchorList) {
						// Only an anchor row (protocol 5) with status 3 or 2 is accepted.
						if (anchortemp !=null && anchortemp.getProtocol() == 5
								&& (anchortemp.getStatus() == 3
								|| anchortemp.getStatus() == 2)) {
							anchor = anchortemp;
							break;
						}
					}
				}
				if (anchor != null) {
					AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "merging client missing info from anchor controller");
					mergeMobileClientData(foreign, anchor);
					if (db) {
						try {
							// Saves the database-loaded anchor, since it now carries aid and
							// version data from the foreign row.
							ConfigurationService.getInstance().saveObject(anchor);
						} catch (Exception e) {
							AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed update anchor record for client " + foreign.getMacAddress(), e);
						}
					}
				}
			}
		}
	}

	/**
	 * Copies IP address and VLAN from target to source, even when they are empty, and copies aid,
	 * CCX and E2E versions from source to target. For the user name, a non-empty target value wins
	 * on both rows; otherwise the target takes the source's value. For example, if the target is
	 * empty and the source is u1, both end as u1.
	 */
	private void mergeMobileClientData(BsnMobileStation source, BsnMobileStation target) {
		source.setIpAddress(target.getIpAddress());
		source.setClientVlanId(target.getClientVlanId());
		if (target.getUserName() != null && target.getUserName().length() > 0) {
			source.setUserName(target.getUserName());
		}
		if (target.getUserName() == null || target.getUserName().length() == 0) {
			target.setUserName(source.getUserName());
		}
		target.setAid(source.getAid());
		target.setCcxVersion(source.getCcxVersion());
		target.setE2eVersion(source.getE2eVersion());
	}

	
	/**
	 * Matches each client to its stats by controller and MAC; a missing stat is passed on as null.
	 */
	private void cacheClientData(List<BsnMobileStation> allClients, List<StationInfo> stats,
			Map<String, StationInfo> statsMap, long pollTime) throws Exception {
		for (BsnMobileStation client : allClients) {
			StationInfo stat = statsMap.get(key(client));
			StationEntry stationEntry = StationCache.getInstance().getStation(client.getDeviceIpAddress(), client.getMacAddress());
			// probing clients (status 7) get no new cache entry
			if (stationEntry == null && client.getStatus() != 7) {
				stationEntry = StationCache.getInstance().createStation(client.getDeviceIpAddress(), client.getMacAddress(), pollTime);
			}
			if (stationEntry != null) {
				// The entry is updated before the stats are populated from it, so the stats see
				// the values from this poll.
				stationEntry.update(client, stat, pollTime);
				// Populate traffic information for stats
                if(stat!=null){
                	ClientHelper.getInstance().populateClientInformationForStats(stat, stationEntry);
                	ClientHelper.getInstance().populateTrafficInformationForStats(stat, stationEntry);
                }
			}
		}
	}
	
	/**
	 * Uses the same format as the StationInfo key, so a station and its stats rows match.
	 */
	private String key(BsnMobileStation info) {
		return info.getDeviceIpAddress() + "," + info.getMacAddress();
	}

	private String key(StationInfo info) {
		return info.getDeviceIpAddress() + "," + info.getMacAddress();
	}
	
	private void updateClientSessions(
			List<BsnMobileStation> allClients,
			Map<String, BsnMobileStation> stationsMap,
			List<StationInfo> stats,
			Map<String, StationInfo> statsMap, String roamReason, long pollTime) {
		for (BsnMobileStation client : allClients) {
			// Updates each client's session with its stats, which are null when there are none,
			// plus the batch roam reason and time.
			ClientSessionManager.getInstance().updateSession(client, statsMap.get(key(client)), roamReason, pollTime);
		}
	}

	/**
	 * Each disconnected row is replaced by its stored record when one exists, keeping the stored
	 * fields but setting status 5, security policy status 1 and the polled partition mask;
	 * otherwise the polled row is saved as is.
	 */
	private void updateDisassociatedClients(List<BsnMobileStation> disConStations) {
		if (disConStations == null || disConStations.size() == 0) {
			return;
		}
		List<BsnMobileStation> stations = new ArrayList<BsnMobileStation>();
        // Reused across iterations; both keys are overwritten each time, so no stale values carry
        // over.
        Map<String, Object> properties = new HashMap<String, Object>();
        BsnMobileStation station = null;
        for (BsnMobileStation station1 : disConStations) {
			properties.put("deviceIpAddress", station1.getDeviceIpAddress());
			properties.put("macAddress", station1.getMacAddress());
        	try {
        		// Any lookup failure is treated as not found, so the polled row is saved instead.
        		station = (BsnMobileStation) ConfigurationService.getInstance().getObjectByKeyProperties("BsnMobileStation", properties);
        	} catch (Exception e) {
        		station = null;
        	}
        	if (station != null) {
        		//keep some data fields from polling
        		station.setStatus(5);
        		station.setSecurityPolicyStatus(1);
        		station.setPartitionMask(station1.getPartitionMask());
        		stations.add(station);
        	} else {
	        	stations.add(station1);
        	}
        }

        //save clients in bulk
        try {
			// A save failure is logged and not rethrown, so processClient goes on to the probing
			// rows and the stats.
			ConfigurationService.getInstance().addObjectsWithOverrideWithoutUpdate(stations, true, false);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed persisting disassociated client data", e);
		}
	}

	/**
	 * Works like updateDisassociatedClients, but sets status 7 and copies LradMacAddr,
	 * LradIfSlotId and partition mask from the polled row onto the stored record.
	 */
	private void updateProbingClients(List<BsnMobileStation> probingStations) {
		if (probingStations == null || probingStations.size() == 0) {
			return;
		}
		List<BsnMobileStation> stations = new ArrayList<BsnMobileStation>();
        Map<String, Object> properties = new HashMap<String, Object>();
        BsnMobileStation station = null;
        for (BsnMobileStation station1 : probingStations) {
			properties.put("deviceIpAddress", station1.getDeviceIpAddress());
			properties.put("macAddress", station1.getMacAddress());
        	try {
        		// Any lookup failure is treated as not found, so the polled row is saved instead.
        		station = (BsnMobileStation) ConfigurationService.getInstance().getObjectByKeyProperties("BsnMobileStation", properties);
        	} catch (Exception e) {
        		station = null;
        	}
        	if (station != null) {
        		//keep some data fields from polling
        		station.setStatus(7);
        		station.setLradMacAddr(station1.getLradMacAddr());
        		station.setLradIfSlotId(station1.getLradIfSlotId());
        		station.setPartitionMask(station1.getPartitionMask());
        		stations.add(station);
        	} else {
	        	stations.add(station1);
        	}
        }

        //save clients in bulk
        try {
			// A save failure is logged only, so the stats step in processClient still runs.
			ConfigurationService.getInstance().addObjectsWithOverrideWithoutUpdate(stations, true, false);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_DATA_PROCESSOR, "Failed persisting probing client data", e);
		}
	}
}
