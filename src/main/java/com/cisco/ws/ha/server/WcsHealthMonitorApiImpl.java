/*
 * Handles the web-service HA calls on this host: registering, updating, disabling and
 * decommissioning a secondary, and reporting HA configuration, state and events. Each call works
 * on shared singletons: HaConfigHelper holds the per-secondary HealthMonitorConfig and MailConfig
 * instances, BaseHaConfig holds local settings, DbMonitor holds the database HA state and HmEvents
 * holds the event log. Changes are mirrored to the secondary through the HealthMonitorApi client.
 * Registration pushes the config, then hands the database copy to a background daemon thread,
 * which ends by setting PRIMARYACTIVE or, on failure, calling wcsDeCommission. Changes are stored
 * with HaConfigHelper.storeProperty, and failures are logged and rethrown as RemoteException with
 * only the message.
 */
package com.cisco.ws.ha.server;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;
import com.cisco.common.ha.config.MailConfig;
import com.cisco.common.ha.db.DbMonitor;
import com.cisco.common.ha.logging.HmEvents;
import com.cisco.common.ha.server.HealthMonitorHelper;
import com.cisco.common.ha.server.HealthMonitorServer;
import com.cisco.ws.ha.api.HaMailConfig;
import com.cisco.ws.ha.api.HealthMonitorHaConfig;
import com.cisco.ws.ha.api.WcsHealthMonitorApi;
import com.cisco.ws.ha.client.HealthMonitorApi;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Enumeration;

public class WcsHealthMonitorApiImpl implements WcsHealthMonitorApi{
	/**
	 * Upper bound, counted in one-second polls, on how long wcsDeCommission waits for the DB to
	 * leave HA state.
	 */
	private static final int WAITTIME = 30; //30 seconds
	private static final int ONESECOND = 1 * 1000; //1 second
	/**
	 * Pause after terminating the health-monitor thread when disabling HA, before the DB is
	 * switched to primary alone.
	 */
	private static final int FIVESECOND = 5 * 1000; //5 seconds
	/**
	 * Subdirectory under the WEBNMS root that holds the file-sync config written by
	 * wcsUpdateReportRepository.
	 */
	private static final String CLASSES = "classes";
	
	public WcsHealthMonitorApiImpl() {
	}
	
	/**
	 * Registers or updates HA with the given secondary. Any failure is rethrown as a
	 * RemoteException carrying only the message. When the prior state was NONE or STANDALONE, the secondary is
	 * also decommissioned and the DB is set back to standalone.
	 */
	public boolean wcsHaRegistration(HealthMonitorHaConfig haConfig, HaMailConfig haMailConfig)
		throws RemoteException
	{
		String secondaryIpAddress = haConfig.getSecondaryIpAddress();
		HealthMonitorConfig hmConfig = null;
		// oldState picks the failure path in the catch block. It is read from the instance right
		// after creation and is rewritten to PRIMARYALONE once a disable is under way.
		int oldState = 0;
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		BaseHaConfig baseConfig = BaseHaConfig.getInstance();
		DbMonitor dbMonitor = DbMonitor.getInstance();
		try {
			// createHMInstance signals success with 0. Any other result aborts before the state is
			// read, so the catch block sees the initial oldState.
			if (haConfigHelper.createHMInstance(secondaryIpAddress) != 0)
				throw (new Exception("can not create primary HM instance"));
			hmConfig = haConfigHelper.getHMInstance(secondaryIpAddress);
			oldState = hmConfig.getState();
			MailConfig mailConfig = haConfigHelper.getMailInstance(secondaryIpAddress);
			
			// A non-empty TFTP root from the caller overrides the local one. Otherwise the local
			// value is copied into haConfig, so the secondary and the stored tftpRoot property get
			// the same path.
			if (haConfig.getTftpRoot() != null && haConfig.getTftpRoot().length() > 0) {
				baseConfig.setTftpRoot(haConfig.getTftpRoot());
			}
			else
				haConfig.setTftpRoot(baseConfig.getTftpRoot());
			// The DB key is stored locally before any remote call. Its encrypted form is what is
			// later written as DBPASSWORD.
			baseConfig.setDbPassword(haConfig.getDbKey());
			
			//update now version and OS
			haConfig.setVersion(baseConfig.getVersion());
			haConfig.setOS(baseConfig.getOS());
			// The primary DB port comes from the local HM instance and overrides whatever the
			// caller sent.
			haConfig.setPrimaryDbPort(hmConfig.getPrimaryDbPort());
			
			// Copies the service-side config into the client-side type of the same name so it can
			// be sent to the secondary. The argument order must match that constructor.
			com.cisco.ws.ha.client.HealthMonitorHaConfig ref = new com.cisco.ws.ha.client.HealthMonitorHaConfig(
					haConfig.getOS(),
					haConfig.getDbKey(),
					haConfig.getEmailAddress(),
					haConfig.getFailoverType(),
					haConfig.getIsHaEnabled(),
					haConfig.getPrimaryDbPort(),
					haConfig.getPrimaryHostName(),
					haConfig.getPrimaryIpAddress(),
					haConfig.getReportRepository(),
					haConfig.getSecondaryAuthenticationKey(),
					haConfig.getSecondaryDbPort(),
					haConfig.getSecondaryIpAddress(),
					haConfig.getTftpRoot(),
					haConfig.getVersion()
			);
			
			// Same conversion for the mail settings, including both recipient fields.
			com.cisco.ws.ha.client.HaMailConfig mailRef = new com.cisco.ws.ha.client.HaMailConfig(
					haMailConfig.getApplyToAlarms(),
					haMailConfig.getFromAddress(),
					haMailConfig.getMessage(),
					haMailConfig.getPrimaryMailPort(),
					haMailConfig.getPrimaryMailServer(),
					haMailConfig.getPrimaryPassword(),
					haMailConfig.getPrimaryUserName(),
					haMailConfig.getSecMailPort(),
					haMailConfig.getSecMailServer(),
					haMailConfig.getSecPassword(),
					haMailConfig.getSecUserName(),
					haMailConfig.getSubject(),
					haMailConfig.getToAddress(),
					haMailConfig.getToAddressArray()
			);
			// The client is used by both the already-active update path and the new-registration
			// path below.
			HealthMonitorApi api = HealthMonitorHelper.getHealthMonitorApi(secondaryIpAddress);
			if (oldState == HealthMonitorConfig.PRIMARYACTIVE) { //already in sync, only update the remote configuration
				api.updateHealthMonitorHaConfig(haConfig.getPrimaryIpAddress(), ref);
				api.updateMailConfig(haConfig.getPrimaryIpAddress(), mailRef);
				if (!haConfig.getIsHaEnabled()) {
					//stop the HM thread and take the primary to PRIMARY ALONE state
					hmConfig.setState(HealthMonitorConfig.PRIMARYALONE);
					HealthMonitorServer.HealthMonitorThread monitor = 
						HealthMonitorServer.getHealthMonitorThread(secondaryIpAddress);
					if (monitor != null) {
						monitor.terminate();
						Thread.sleep(FIVESECOND);
					}
					// From here on a failure is reported under state PRIMARYALONE rather than PRIMARYACTIVE. The catch
					// block never decommissions, since 2 is neither 0 nor 1.
					oldState = HealthMonitorConfig.PRIMARYALONE;
					String errStr = dbMonitor.setPrimaryAlone(secondaryIpAddress);
					// The DB monitor reports success as a null or empty string. A message saying
					// the DB is already set to primary alone, in either letter case, is also
					// accepted.
					if (errStr != null && errStr.length() > 0 && 
							errStr.indexOf("set to PRIMARY ALONE") == -1 &&
							errStr.indexOf("set to primary alone") == -1)
						throw (new Exception(errStr));
					HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYALONE, "HA is disabled");
				}
			}
			else {
				// On a host not yet active with this secondary, enabling runs a full registration
				// and disabling only moves the DB to primary alone.
				if (haConfig.getIsHaEnabled()) {
					/*
					 * set up the secondary database
					 */
					hmConfig.setSecondaryDbPort(api.haRegistration(haConfig.getPrimaryIpAddress(), ref, mailRef));
					// The secondary's DB port, returned by haRegistration just above, is already
					// on the HM instance when the database config for this secondary is updated.
					haConfigHelper.updateDatabaseConfig(secondaryIpAddress);
					//connect the primary database to the secondary
			    	String errStr = dbMonitor.setParHsbConnect(secondaryIpAddress);
			    	// Any non-empty message from the connect step is a failure. Unlike the
			    	// setPrimaryAlone checks, no message text is tolerated.
			    	if (errStr != null && errStr.length() > 0) {
			    		throw (new Exception(errStr));
			    	}
					// The DB copy runs on its own thread, so this method returns before the copy
					// ends. That thread later sets state PRIMARYACTIVE on success, or decommissions and sets
					// state STANDALONE on failure.
					hmConfig.setState(HealthMonitorConfig.INITIALIZING);
					initDBNetcopy(secondaryIpAddress);	
					// The event is logged after the copy thread has started, so on a fast failure
					// that thread's events can be recorded first.
					HmEvents.getInstance().addEvent(HealthMonitorConfig.INITIALIZING, "Starting HA registration with remote server '" + 
							secondaryIpAddress + "'");
				}
				else {
					// The state changes to PRIMARYALONE before the DB call. If that call fails,
					// the catch block resets it to STANDALONE only when oldState was NONE or
					// STANDALONE.
					hmConfig.setState(HealthMonitorConfig.PRIMARYALONE);
					HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYALONE, "Starting HA configuration");
					String errStr = dbMonitor.setPrimaryAlone(secondaryIpAddress);
					if (errStr != null && errStr.length() > 0 && 
							errStr.indexOf("set to PRIMARY ALONE") == -1 &&
							errStr.indexOf("set to primary alone") == -1)
						throw (new Exception(errStr));
					HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYALONE, "Completed HA configuration");
				}
			}
			// Reached only on success. The caller's settings are merged into the local HM and mail
			// instances, and then all four properties are written together to the HA config file.
			haConfigHelper.updateHMFromRef(hmConfig, haConfig);
	    	hmConfig.setReportRepository();
			haConfigHelper.updateMailFromRef(mailConfig, haMailConfig);
			// The two arrays pair by index: each name is stored with the value at the same
			// position. For a secondary address A, the per-secondary keys are HM_A and MS_A.
			HaConfigHelper.storeProperty(
						new String[]{ //properties
								"tftpRoot",
								"DBPASSWORD",
								"HM_" + 
								secondaryIpAddress,
								"MS_" + 
								secondaryIpAddress
						},
						new String[]{	//values
								haConfig.getTftpRoot(),
								baseConfig.getEncryptedDbPassword(),
								hmConfig.toString(),
								mailConfig.toString()
						},
						BaseHaConfig.HACONFGFILE);
			return (true);
		} catch (Exception e) {
			// Only the message is logged and passed on; the cause and stack trace are not kept.
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "WcsHealthMonitorApiImpl(wcsHaRegistration): " + e.getMessage());
			// Rollback applies only when the registration started from no HA or from standalone.
			// Any other prior state keeps its setup and only gets a failure event.
			if (oldState == HealthMonitorConfig.NONE || 
					oldState == HealthMonitorConfig.STANDALONE) {
				try {
					// A failed decommission is logged and swallowed so that the local reset in
					// finally still runs.
					wcsDeCommission(secondaryIpAddress);
				}catch(Exception e2) {
					AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "WcsHealthMonitorApiImpl(wcsDeCommission): " + e2.getMessage());
				} finally {
					if (hmConfig != null)
						hmConfig.setState(HealthMonitorConfig.STANDALONE);
					HmEvents.getInstance().addEvent(HealthMonitorConfig.STANDALONE, "HA registration failed");
					try {
						// Errors from setStandAlone are only logged, so the caller always receives
						// the original exception.
						dbMonitor.setStandAlone(secondaryIpAddress);
					}catch(Exception e3) {
						AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "WcsHealthMonitorApiImpl(wcsHaRegistration): " + e3.getMessage());
					}
				}
			}
			else{
				HmEvents.getInstance().addEvent(oldState, "Updating/Disabling HA Configuration failed");
			}
			throw (new RemoteException(e.getMessage()));
		}
	}

	/**
	 * Builds the caller-facing config from the first HM instance that matches this host's role.
	 * Only the addresses, email, failover type, authentication key and enabled flag are copied.
	 */
	public HealthMonitorHaConfig getWcsHaConfig() 
		throws RemoteException
	{
		Enumeration en = HaConfigHelper.getInstance().getAllHMInstances();
		HealthMonitorConfig config = null;
		HealthMonitorHaConfig haConfig = null;
		while (en.hasMoreElements()) {
			config = (HealthMonitorConfig) en.nextElement();
			// On a primary, the first instance with a secondary address is used. On a secondary,
			// only an instance in state SECONDARYACTIVE is used. Returns null when none matches.
			if (BaseHaConfig.getInstance().isPrimary()) {
				if (config == null || config.getSecondaryIpAddress() == null)
					continue;
			}
			else {
				if (config.getState() != HealthMonitorConfig.SECONDARYACTIVE)
					continue;
			}
			//found a match
			haConfig = new HealthMonitorHaConfig();
			haConfig.setPrimaryIpAddress(config.getPrimaryIpAddress());
			haConfig.setSecondaryIpAddress(config.getSecondaryIpAddress());
			haConfig.setEmailAddress(config.getEmailAddress());
			haConfig.setFailoverType(config.getFailoverType());
			haConfig.setSecondaryAuthenticationKey(config.getSecondaryAuthenticationKey());
			if (BaseHaConfig.getInstance().isPrimary()) {
				// On a primary, HA counts as enabled only from state INITIALIZING upward.
				if (config.getState() < HealthMonitorConfig.INITIALIZING)
					haConfig.setIsHaEnabled(false);
				else
					haConfig.setIsHaEnabled(true);
			}
			else {
				haConfig.setIsHaEnabled(true); //for secondary config, it is always enabled
			}
			// Stops at the first match, so when several instances match, the enumeration order
			// decides which one is returned.
			break;
		}
		return (haConfig);
	}

	/**
	 * Recomputes the report repository for this secondary and writes it as REPORTREPOSITORY. An
	 * unknown secondary is ignored, and true is still returned.
	 */
	public boolean wcsUpdateReportRepository(String secondaryIpAddress)
		throws RemoteException
	{
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(secondaryIpAddress);
		if (hmConfig != null) {
			hmConfig.setReportRepository();
			// The target file is WEBNMS, then classes, then FILESYNCCONFIG, joined by the platform
			// separator. This differs from the bare FILESYNCCONFIG name used by initDBNetcopy.
			HaConfigHelper.storeProperty(
							"REPORTREPOSITORY",
							hmConfig.getReportRepository(),
							hmConfig.getWebnms() +
							File.separator + CLASSES +
							File.separator + 
							BaseHaConfig.FILESYNCCONFIG);
		}
		return (true);
	}

	/**
	 * Pushes the new mail settings to the secondary first and updates the local copy only if that
	 * call succeeds. A remote failure therefore leaves the local settings unchanged.
	 */
	public boolean wcsUpdateMailConfig(String secondaryIpAddress, HaMailConfig haMailConfig)
		throws RemoteException
	{
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(secondaryIpAddress);
		if (hmConfig == null) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "WcsHealthMonitorApiImpl(wcsUpdateMailConfig): HA is not enabled");
			throw (new RemoteException("HA is not enabled"));
		}
		// The primary address sent to the secondary comes from the stored PRIMARYIPADDRESS
		// property, not from the local IP lookup used by wcsDeCommission.
		String primaryIpAddress = hmConfig.getProperty("PRIMARYIPADDRESS");
		MailConfig mailConfig = haConfigHelper.getMailInstance(secondaryIpAddress);
		//keep the currently configured recipients
		haMailConfig.setToAddress(mailConfig.getToAddress());
		haMailConfig.setToAddressArray(mailConfig.getToAddressArray());
		com.cisco.ws.ha.client.HaMailConfig mailRef = new com.cisco.ws.ha.client.HaMailConfig(
				haMailConfig.getApplyToAlarms(),
				haMailConfig.getFromAddress(),
				haMailConfig.getMessage(),
				haMailConfig.getPrimaryMailPort(),
				haMailConfig.getPrimaryMailServer(),
				haMailConfig.getPrimaryPassword(),
				haMailConfig.getPrimaryUserName(),
				haMailConfig.getSecMailPort(),
				haMailConfig.getSecMailServer(),
				haMailConfig.getSecPassword(),
				haMailConfig.getSecUserName(),
				haMailConfig.getSubject(),
				haMailConfig.getToAddress(),
				haMailConfig.getToAddressArray()
		);
		try {
			HealthMonitorHelper.getHealthMonitorApi(secondaryIpAddress).updateMailConfig(primaryIpAddress, mailRef);
		} catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "WcsHealthMonitorApiImpl(wcsUpdateMailConfig): " + e.getMessage());
			throw (new RemoteException(e.getMessage()));
		}
		haConfigHelper.updateMailFromRef(mailConfig, haMailConfig);
		// Only the MS_ entry for this secondary is written here.
		HaConfigHelper.storeProperty(
				"MS_" + 
				secondaryIpAddress,
				mailConfig.toString(),
				BaseHaConfig.HACONFGFILE);
		return (true);
	}
	
	public boolean wcsDeleteFiles(String[] fileNames)
		  throws RemoteException
	{
		return (false);
	}

	/*
	 * Decommissions the secondary server, waits for the DB to leave the HA state
	 * and removes the HM instance.
	 */
	public boolean wcsDeCommission(String secondaryIpAddress)
		throws RemoteException
	{
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "wcsDeCommission() entered");
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		DbMonitor dbMonitor = DbMonitor.getInstance();
		// The local address is sent to the secondary as the primary's identity.
		String primaryIpAddress = BaseHaConfig.getInstance().getLocalIpAddress();
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(secondaryIpAddress);
		// With no HM instance for this address there is nothing to undo, so this returns true
		// without contacting the secondary or touching the DB.
		if (hmConfig == null) {
			AesLogImpl.getInstance().info2(AesLog.LOG_GENERAL, "wcsDeCommission", "HA is not enabled");
			return (true);
		}
		// The state drops to PRIMARYALONE and the monitor thread is stopped before the secondary
		// is contacted. Unlike the disable path, there is no pause after terminate.
		hmConfig.setState(HealthMonitorConfig.PRIMARYALONE);
		HealthMonitorServer.HealthMonitorThread monitor = 
			HealthMonitorServer.getHealthMonitorThread(secondaryIpAddress);
		if (monitor != null) {
			monitor.terminate();
		}
		try {
			boolean success = true;
			// With a null or empty address the remote call is skipped and success stays true, but
			// the DB wait and standalone steps still run.
			if (secondaryIpAddress != null && secondaryIpAddress.length() > 0) {
				try {
					HealthMonitorApi api = 
						HealthMonitorHelper.getHealthMonitorApi(secondaryIpAddress);
					//ask the secondary to decommission
					success = api.deCommission(primaryIpAddress);
				}catch(Exception e) {
					AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, 
							"Make sure you have connectivity and the secondary server is running.",
							e.getMessage());
					// The original error goes only to the log; the caller gets a fixed
					// connectivity hint.
					throw (new Exception("Make sure you have connectivity and the secondary server is running."));
				}
			}
			
			/*
			 * wait until the DB reports PRIMARY ALONE or STANDALONE
			 */
			boolean done = false;
			int sleepTime = WAITTIME;
			String state = null;
			// Each miss sleeps ONESECOND and costs one unit of sleepTime. For example, if
			// STANDALONE first shows on the fourth poll, three sleeps have run and sleepTime is
			// 27.
			while (!done && sleepTime > 0) {
				state = dbMonitor.getDbState(secondaryIpAddress);
				if (state != null && state.length() > 0 && 
						(state.indexOf("PRIMARY ALONE") != -1 ||
				 	     state.indexOf("STANDALONE") != -1))
				{
					done = true;
				}
				else {
					Thread.sleep(ONESECOND); //sleep
					sleepTime -= 1;
				}
			}
			// sleepTime reaches 0 only after WAITTIME misses in a row, so this is the timeout
			// case, and the last state seen is put in the message.
			if (sleepTime == 0)
				throw (new Exception("wcsDeCommission(): DB state is in " + state));
			
			String errStr = dbMonitor.setStandAlone(secondaryIpAddress);
			if (errStr != null && errStr.length() > 0) {
				AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL, "WcsHealthMonitorApi", "wcsDeCommission", errStr);
				throw (new Exception("wcsDeCommission(): can't set DB to StandAlone due to " + errStr));
			}
			HmEvents.getInstance().addEvent(HealthMonitorConfig.STANDALONE, "Decommissioned from secondary server '" + 
		    		secondaryIpAddress + "'");
			// Returns the secondary's own decommission result, which can be false even though the
			// local DB was set to standalone.
			return (success);
			
		} catch (Exception e) {
			throw (new RemoteException(e.getMessage()));
		} finally {
			// Runs on every exit after the null check, including timeouts and remote failures, so
			// the HM instance is removed even when decommissioning did not complete.
			haConfigHelper.deleteHMInstance(secondaryIpAddress, true);
		}
    }

	public int getCurrentHmState() 
		throws RemoteException
	{
		int state = 1;
		boolean found = false;
		Enumeration en = HaConfigHelper.getInstance().getAllHMInstances();
		HealthMonitorConfig config = null;
		while (en.hasMoreElements()) {
			config = (HealthMonitorConfig) en.nextElement();
			if (BaseHaConfig.getInstance().isPrimary()) {
				if (config == null || config.getSecondaryIpAddress() == null)
					continue;
			}
			else {
				if (config.getState() != HealthMonitorConfig.SECONDARYACTIVE)
					continue;
			}
			found = true;
			// The first match wins, as in getWcsHaConfig, so both calls report on the same
			// instance while the set of instances is unchanged.
			break;
		}
		// Returns STANDALONE when no instance matches the same rules used by getWcsHaConfig.
		if (!found)
			state = HealthMonitorConfig.STANDALONE;
		else
			state = config.getState();
		return (state);
	}

	public String getHmEvents() 
		throws RemoteException
	{
		// Returns the shared HmEvents log that the state changes in this class write to.
		return (HmEvents.getInstance().getEvents());
	}

	/**
	 * Runs the DB copy and the last registration steps on a background thread so that
	 * wcsHaRegistration returns at once. Outcomes are reported only through the hmConfig state and
	 * HmEvents.
	 */
	private void initDBNetcopy(String secondaryIpAddress)
	{
		String threadName = "initDBNetcopy";
		final HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		// Looked up once here and captured by the thread, which updates its state on both success
		// and failure.
		final HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(secondaryIpAddress);
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Starting DB netcopy");
		Thread t = new Thread(new Runnable() {
			public void run() {
				String errStr = null;
				HealthMonitorApi api;
				try {
			  		errStr = DbMonitor.getInstance().
			  			setPrimaryAloneAndConnect(secondaryIpAddress);
			      	if (errStr != null && errStr.length() > 0) {
			      		AesLogImpl.getInstance().
				  			info1(AesLog.LOG_GENERAL, "dbNetcopyThread() setPrimaryAloneAndConnect: " + errStr);
			      		// Some errors still count as success. A message that does not mention a
			      		// broken connection but reports an unsynchronized DB, a different base
			      		// database or a failed catch-up sets the DB back to primary active and
			      		// continues. Any other message fails the registration.
			      		if (errStr.indexOf("connection is broken") == -1 && 
			      				(errStr.indexOf("not properly synchronized") != -1 ||
			      				 errStr.indexOf("different base database") != -1 ||
			      			 	 errStr.indexOf("Catchup failed") != -1))
		      			{
			      			//set back to primary active
			      			String errStr2 = DbMonitor.getInstance().setPrimaryActive(secondaryIpAddress);
				      		if (errStr2 != null && errStr2.length() > 0)
				      			throw (new Exception("dbNetcopyThread() failed on setPrimaryActive: " + errStr2));
			      		}
			      		else
			      			throw (new Exception("dbNetcopyThread() failed due to: " + errStr));
			      	}
			      	
			      	/*
			      	 * tell remote state has been copied DB over
			      	 */
			      	
			      	api = HealthMonitorHelper.getHealthMonitorApi(secondaryIpAddress);
			      	// Tells the secondary that the DB copy is done, identifying this host by its
			      	// local address.
			      	api.postHaRegistration(BaseHaConfig.getInstance().getLocalIpAddress());
			      	/*
			      	 * assign web FileSync information
			      	 */
			      	String url = "https://" + secondaryIpAddress + HealthMonitorConfig.URL_PORT +
			      				  "/servlet/UploadServlet";
			      	// Stores the file-sync attributes as one ordered list: TFTP root, application
			      	// root, WEBNMS, report repository, a Temp folder under WEBNMS, and the
			      	// secondary's UploadServlet URL built from https, its address and URL_PORT.
			      	HaConfigHelper.storeProperty(
		      			HealthMonitorConfig.FILESYNCATTRS,
		      			new String[]{
		    			 hmConfig.getProperty("TFTPROOT"),
		    			 hmConfig.getProperty("APPLROOT"),
		      		     hmConfig.getProperty("WEBNMS"), 
		      		     hmConfig.getProperty("REPORTREPOSITORY"),
		    			 hmConfig.getWebnms() + File.separator + "Temp",
		    			 url
		      			}, BaseHaConfig.FILESYNCCONFIG);
			      	// PRIMARYACTIVE is set only after the remote notification and the property
			      	// write succeed, so a later wcsHaRegistration call takes the update-only path.
			      	hmConfig.setState(HealthMonitorConfig.PRIMARYACTIVE);
			      	HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE, "Completed HA registration");
		      		
				} catch (Throwable t) {
					// Throwable is caught so that errors too end in cleanup. The secondary is
					// decommissioned, which also deletes the HM instance, and the captured
					// hmConfig is still set to STANDALONE afterwards.
					AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "initDBSync: ", t.getMessage());
					try {
						wcsDeCommission(secondaryIpAddress);
					}catch(Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "initDBSync:wcsDeCommission ", e.getMessage());
					}
					hmConfig.setState(HealthMonitorConfig.STANDALONE);
					HmEvents.getInstance().addEvent(HealthMonitorConfig.STANDALONE, "Failed HA registration " + t.getMessage());
				}
			}
		});
		// A daemon thread does not keep the JVM alive, so a copy still running at shutdown is
		// abandoned.
		t.setDaemon(true);
		t.setName(threadName);
		t.start();
	}
}
