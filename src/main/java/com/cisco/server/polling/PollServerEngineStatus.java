/*
 * Checks every location server engine on a schedule when location licensing is enabled, pinging
 * each through an AesClient and updating its stored parameters, licences, services and status
 * event. pollServerEngines submits one PollServerEngineThread per engine to the background pool
 * and waits until all of them finish. Each thread holds a named AesObjectLock per engine for its
 * whole poll and re-reads the engine by IP before and after contacting it, so updates made
 * meanwhile are picked up. In its finally block it frees the lock if it is still held.
 */
package com.cisco.server.polling;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.mse.types.MseDeviceHwInfo;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.LocationUtils;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.mse.licensing.LicensingEventManager;
import com.cisco.server.mse.licensing.LicensingManager;
import com.cisco.server.util.StringUtils;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;

public class PollServerEngineStatus extends AbstractPersistableTask implements
		SeverityConstants {
	public static final String TASKNAME = "Location Service Status";

	private static final String TASK_DESCRIPTION = "Location Service(s) status polling";

	public static final Schedule DEFAULT_SCHEDULE = new MinutelyScheduleFD(-1L,
			-1L, 5);

	public static final boolean DEFAULT_ENABLED = true;

	public PollServerEngineStatus() {
		super(TASKNAME, TASK_DESCRIPTION);
	}

	public PollServerEngineStatus(String taskName, String taskDescription) {
		super(taskName, taskDescription);
	}

	/**
	 * Without a location licence it returns a Failure result and polls nothing; otherwise it
	 * returns null after every engine has been handled.
	 */
	protected TaskResult runTask() throws Exception {
		if (!WCSLicensing.getInstance().isLocationEnabled()) {
			return new TaskResult(TaskResult.Status.Failure,
					"No location license");
		}

		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
				"Starting Server Engine Status poll task");

		long startTime = System.currentTimeMillis();
		pollServerEngines();
		long endTime = System.currentTimeMillis();
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
				"Finish Server Engine Status poll task",
				new Long(endTime - startTime));

		return null;
	}

	/**
	 * waitForAllTasks blocks, so the elapsed time logged by runTask covers every engine's poll.
	 */
	private void pollServerEngines() throws Exception {

		ArrayList engineList = LocationService.getInstance()
				.getServerEngines();
		int engineCount = engineList.size();
		ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl();
		WCSThreadPool threadPool = ThreadPools.getInstance().getPool(
				"background");

		for (int i = 0; i < engineCount; i++) {
			ServerEngine serverEngine = (ServerEngine) engineList.get(i);
			PollServerEngineThread locServiceThread = new PollServerEngineThread(
					serverEngine);
			threadPool.submitTask(locServiceThread, callback);
		}

		callback.waitForAllTasks();
	}

	/**
	 * Polls one engine. The class is non-static, so each task is tied to the
	 * PollServerEngineStatus that created it.
	 */
	class PollServerEngineThread implements ThreadPoolTask {
		ServerEngine serverEngine;

		PollServerEngineThread(ServerEngine serverEngine) {
			this.serverEngine = serverEngine;
		}

		/**
		 * Always returns null. Failures in either phase are logged rather than thrown, except a
		 * lock-release failure from the finally block.
		 */
		public Object runTask() throws Exception {
			long startTime = System.currentTimeMillis();
			boolean isLSPinged = false;
			// The engine is re-read before the lock name is built, so the name uses the stored
			// object id.
			ServerEngine storedEngine = LocationService.getInstance()
					.getServerEngineByIP(serverEngine.getIpAddress());
			if (storedEngine != null) {
				serverEngine = storedEngine;
			}
			// One lock per object id keeps two polls of the same engine from overlapping, while
			// different engines are still polled in parallel.
			String pollLockName = "ServerEngine" + serverEngine.getObjectId();

			try {
				AesObjectLock.getInstance().acquireLock(pollLockName, -1L,
						Thread.currentThread(),
						"PollServerEngineStatus runTask");
				// Grab server engine from config manager again to read any
				// new updates
				ServerEngine latestEngine = LocationService.getInstance()
						.getServerEngineByIP(serverEngine.getIpAddress());
				if (latestEngine != null) {
					serverEngine = latestEngine;
				}
				AesClient aesClient = AesClientHelper.getInstance()
						.getAesClient(serverEngine);

				AesResult result = aesClient.ping();

				// On an invalid ping result, drop the cached AesClient and
				// retry once with a fresh one.
				if (result == null || !result.getResult()) {
					AesLogImpl
							.getInstance()
							.trace3(
									AesLog.LOG_STATUS_POLL,
									"PollDeviceStatus",
									"Invalid ping result, expiring session and retrying for ServerEngine: ",
									serverEngine.getIpAddress());
					AesClientHelper.getInstance().uncacheAesClient(
							serverEngine.getIpAddress());
					aesClient = AesClientHelper.getInstance()
							.getAesClient(serverEngine);
					// The second ping's result decides reachability, so a single stale cached
					// client does not mark the engine down.
					result = aesClient.ping();
				}

				AesServerInfo serverInfo = null;
				// isLSPinged becomes true only here, so every later status decision depends on one
				// of the two pings succeeding.
				if ((result != null) && (result.getResult() == true)) {
					serverInfo = LocationService.getInstance()
							.updateEngineVariableParams(serverEngine,
									aesClient);

					isLSPinged = true;

					// Push WCS's configured SNMP v3 auth info to LS
					try {
						LocationService.getInstance()
								.fetchAndPushLocAuthInfo(serverEngine,
										aesClient);
					} catch (Exception e) {
						// A failure to push auth info is logged and skipped, and does not mark the
						// engine unreachable.
						AesLogImpl
								.getInstance()
								.error5(
										AesLog.LOG_LOCATION,
										"PollDeviceStatus",
										"Exception while applying loc auth template for server ",
										serverEngine.getServerName(),
										" : ", e.getMessage());
					}

					// Set the wcs address on LS
					if (serverEngine.getProductType() != ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER) {
						AesLogImpl.getInstance().error(
								AesLog.LOG_LOCATION,
								"entering update trap:");
						MseServiceHelper.updateDefaultTrapDestination(
								serverEngine, aesClient);
					}

					// Product type 0 gets the limit evaluation, and every other type gets the trap
					// destination update above, so exactly one of the two runs.
					if (serverEngine.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER) {
						ServerEngineEventHelper.evaluateServerEngineLimit(
								serverEngine, serverInfo);
					}

				}

				// The licensing and UDI steps for product types 1, 2 and 3 run even when both
				// pings failed.
				if ((serverEngine.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_DEMO_MSE)
						|| (serverEngine.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_HIGH_END_MSE)
						|| (serverEngine.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LOW_END_MSE)) {
					// Fetch latest licensing information.
					if (LicensingManager.isLicensingSupported(serverEngine)) {
						LicensingManager.saveLicenseFiles(serverEngine);
						LicensingManager.saveLicensesSummary(serverEngine);
						LicensingEventManager
								.manageLicensingAlarms(serverEngine);
					}

					// Get the UDI/serial no of MSE device, if not captured
					// already and if mse version supports licensing.
					if (StringUtils.isEmpty(serverEngine.getDeviceUDI())
							&& LocationUtils.supportsLicensing(serverEngine
									.getVersion(), serverEngine
									.getProductType())) {
						// The UDI is fetched only while it is still empty. A null deviceInfo
						// leaves it empty, so the fetch is tried again on the next poll.
						MseDeviceHwInfo deviceInfo = MseServiceHelper
								.getMseDeviceHwInfo(aesClient);
						if (deviceInfo != null) {
							serverEngine.setDeviceUDI(deviceInfo
									.getDeviceUDI());
						}
					}
				}

				// Update MSE services.
				LocationService.getInstance().updateMseServices(
						serverEngine);
			} catch (Exception e) {
				// Any failure drops the cached client so the next poll builds a fresh one.
				// isLSPinged keeps its value, so a failure after a good ping still reports the
				// engine as up.
				AesLogImpl.getInstance().error3(
						AesLog.LOG_LOCATION, "PollDeviceStatus",
						"Exception while polling ServerEngine : ",
						e.getMessage());
				AesClientHelper.getInstance().uncacheAesClient(
						serverEngine.getIpAddress());
			}

			// This second phase runs even when the first one failed, so a status event and
			// reachability flag are always recorded from isLSPinged.
			try {

				// Grab server engine from config manager again to read
				// any new updates
				ServerEngine newServerEngine = LocationService
						.getInstance().getServerEngineByIP(
								serverEngine.getIpAddress());

				// Update server engine, so that we have latest update
				// by users too.
				ServerEngine updatedServerEngine = serverEngine
						.updateServerEngine(newServerEngine,
								serverEngine);
				// Up gives a severity 5 event and reachable true; down uses the severity mapped to
				// LOCATION_SERVER_DOWN and reachable false, and both then store services and
				// server.
				if (isLSPinged == true) {
					ServerEngineEventHelper
							.createServerEngineStatusEvent(
									updatedServerEngine,
									5,
									System.currentTimeMillis());

					updatedServerEngine.setIsReachable(true);

					// Update MSE services.
					try {

						LocationService.getInstance()
								.updateMseServices(
										updatedServerEngine);
						LocationService.getInstance()
								.updateLocationServer(
										updatedServerEngine);

					} catch (Exception e) {
						AesLogImpl.getInstance().error(
								AesLog.LOG_LOCATION,
								"Error seen in updating Location Server "
										+ e.toString());
					}

				} else {

					ServerEngineEventHelper
							.createServerEngineStatusEvent(
									updatedServerEngine,
									SeverityMap
											.getInstance()
											.getSeverity(
													"LOCATION_SERVER_DOWN"),
									System.currentTimeMillis());

					updatedServerEngine.setIsReachable(false);
					try {
						LocationService.getInstance()
								.updateMseServices(
										updatedServerEngine);
						LocationService.getInstance()
								.updateLocationServer(
										updatedServerEngine);

					} catch (Exception e) {
						AesLogImpl.getInstance().error(
								AesLog.LOG_LOCATION,
								"Error seen in updating Location Server "
										+ e.toString());
					}
				}

			} catch (Exception e) {
				AesLogImpl.getInstance().error(
						AesLog.LOG_LOCATION,
						"Error seen in updating Location Server "
								+ e.toString());
			}

			finally {
				// The isLocked check avoids freeing a lock that was never acquired. An
				// AesException is rethrown as InternalException with code COMMON-1, which escapes
				// this task.
				try {

					if (AesObjectLock.getInstance().isLocked(
							pollLockName)) {
						AesObjectLock.getInstance().freeLock(
								pollLockName, Thread.currentThread());

					}

				} catch (AesException aese) {
					throw new InternalException("COMMON-1", aese);
				}
			}

			// The elapsed time includes any wait to acquire the per-engine lock.
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					"Time poll Server Engine ",
					new Long(System.currentTimeMillis() - startTime));

			return null;

		}

	}

}
