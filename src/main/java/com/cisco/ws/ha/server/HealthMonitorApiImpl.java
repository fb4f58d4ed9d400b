/*
 * Serves the remote health-monitor calls that a peer server makes on this node: registering a
 * primary with this secondary, heartbeat, failover, a failback split across preFailback, failBack
 * and postFailback, decommissioning, configuration updates, shutdown and status queries. Almost
 * every method looks up a per-primary HealthMonitorConfig by IP address through the HaConfigHelper
 * singleton, changes its state, and records an HmEvents entry. Changes that must outlive the
 * process are written with HaConfigHelper.storeProperty under "HM_" + address and "MS_" + address
 * keys in BaseHaConfig.HACONFGFILE. Failures from helpers are mostly rethrown as RemoteException
 * carrying the underlying message. failBack only starts a background thread, so its result is seen
 * later through the instance state.
 */
package com.cisco.ws.ha.server;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;
import com.cisco.common.ha.config.MailConfig;
import com.cisco.common.ha.db.DbMonitor;
import com.cisco.common.ha.fileutil.FileMonitorAndArchiver;
import com.cisco.common.ha.logging.HmEvents;
import com.cisco.common.ha.server.HealthMonitorHelper;
import com.cisco.common.ha.server.HealthMonitorServer;
import com.cisco.packaging.WCSAdmin;
import com.cisco.ws.ha.api.HaMailConfig;
import com.cisco.ws.ha.api.HealthMonitorApi;
import com.cisco.ws.ha.api.HealthMonitorHaConfig;

import java.io.File;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class HealthMonitorApiImpl implements HealthMonitorApi
{

	/**
	 * Poll interval in milliseconds for the failback database-state loop; with its 2000 tries the
	 * wait can reach 5000 × 2000 = 10,000,000 ms, about 2 hours 47 minutes.
	 */
	private static final int FIVESECONDS = 5000;

    private static final String APPEND_FAILED_EVENT_MESSAGE = " 'failed";
        
    public static final String FAILED_TO_AUTHENTICATE_MESSAGE = "Failed to authenticate";
    public static final String ADMIN_SHUTDOWN = "Administrative shutdown";
    public static final String ADMIN_NOT_GRACEFUL_SHUTDOWN = "Administrative (not graceful) shutdown";
    /**
     * Followed directly by the address passed to shutdown(String) to form the event text, so no
     * separator is added.
     */
    public static final String ADMIN_REMOTE_SHUTDOWN = "Administrative shutdown from ";
    private static final String COLON = ": ";
    
    /**
     * Registers the calling primary on this secondary and returns the database port it should use.
     * It creates an HM instance keyed by the given address, authenticates the key, version and OS
     * in item, calls back the caller's heartbeat to prove reachability, and merges the received HA
     * and mail settings. Unless the instance is already SECONDARYSYNCING, it then builds the
     * database workspace and writes the configuration files. Any failure is logged, recorded as an
     * event, decommissions the instance if its state is still NONE, and is rethrown as
     * RemoteException.
     */
    public int haRegistration(String secondaryIpAddress, HealthMonitorHaConfig item, HaMailConfig mailconfig)
		throws RemoteException
    {
        // Stays 0 only if an exception occurs before the port is read; otherwise it holds the
        // stored local DB port or the port from createHMWorkspace.
        int port = 0;

		int state = 0;

		// The parameter is the address of the registering server; every lookup and the "HM_" and
		// "MS_" keys below use it.
		String primaryIpAddress = secondaryIpAddress;

		HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
        HealthMonitorHelper healthMonitorHelper =  HealthMonitorHelper.getInstance();
        try
        {
            // Only a secondary accepts registrations; on a primary this throws before any instance
            // is created, and the catch block reports it with state still 0.
            if(BaseHaConfig.getInstance().isPrimary())
            {
                throw new Exception("Server '" + primaryIpAddress + "' is a primary server. Can not register with another primary server. Please check server address.");
            }
            // A result of 0 means success, 3 produces the maximum-primaries message, and any other
            // nonzero value produces the generic failure.
            int result = haPropHelper.createHMInstance(primaryIpAddress);
           
            if(result == 3)
            {
                throw new Exception("Max. allowable number of Primary Server is reached.");
            }

            if(result != 0)
                throw new Exception("Failed to create secondary HM instance");

            HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(primaryIpAddress);
			// This captured state decides both whether workspace setup runs and whether the catch
			// block decommissions; exceptions thrown before this line record their event with
			// state 0.
			state = primaryConfig.getState();
			HmEvents.getInstance().addEvent(state, 
				"WCS primary server '" + secondaryIpAddress + "' is attempting to register");

            // mail config
            MailConfig mailConfig = haPropHelper.getMailInstance(primaryIpAddress);

            // authenticate user
            int auth =
                healthMonitorHelper.authenticateUser(item.getSecondaryAuthenticationKey(), item.getVersion(), item.getOS());
            // Only these three codes abort; any other value returned by authenticateUser lets
            // registration continue.
            if(auth == HealthMonitorHelper.AUTH_KEYNOTMATCH)
            {
                throw new Exception("Failed to authenticate " + primaryIpAddress + 
					" (Primary and Secondary WCS authentication key does not match)");
            }
            else if (auth == HealthMonitorHelper.AUTH_VERSIONNOTMATCH)
            {
                throw new Exception("Failed to authenticate " + primaryIpAddress + 
					" (Primary and Secondary WCS version does not match)");
            }
            else if (auth == HealthMonitorHelper.AUTH_OSNOTMATCH)
            {
                throw new Exception("Failed to authenticate " + primaryIpAddress + 
					" (Primary and Secondary WCS OS platform does not match)");
            }

            // heartbeat
			com.cisco.ws.ha.client.HealthMonitorApi api = HealthMonitorHelper.getHealthMonitorApi(primaryIpAddress);
			try
			{
				api.heartbeat(item.getSecondaryIpAddress());
			}
			catch(Exception e)
			{
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "HealthMonitorApiImpl(haRegistration)" +
                    		":hearbeat check " + e.getMessage());
				throw new Exception(item.getSecondaryIpAddress() + " Failed to connect with " + primaryIpAddress +
						". Please check firewall and route settings.");
			} 
			
			// These merges change only the in-memory instances; they reach the configuration file
			// only through the storeProperty call inside the state check below.
			haPropHelper.updateHMFromRef(primaryConfig, item);
			haPropHelper.updateMailFromRef(mailConfig, mailconfig);
			
			// Default result: the port already stored on the instance, which is what an instance
			// that is already syncing returns.
			port = primaryConfig.getLocalDbPort();
			
			// An instance already in SECONDARYSYNCING skips workspace creation, database restart
			// and all file writes, so a repeated registration returns the stored port and changes
			// nothing on disk.
			if(state != HealthMonitorConfig.SECONDARYSYNCING)
			{
	            // With HA disabled in item no workspace or database work is done, but the HM, mail
	            // and file-sync properties below are still written.
	            if(item.getIsHaEnabled())
	            {
	                // create and configure database on secondary.
	                //port is returned by createHMWorkspace.
	                port = healthMonitorHelper.createHMWorkspace(primaryIpAddress);
	                // Any nonpositive port from createHMWorkspace counts as failure, so 0 and
	                // negative values both abort registration.
	                if(port <= 0)
	                	throw new Exception("Error in creating HM workspace for " + primaryIpAddress + " port=" + port);
	                
	                //this local db port is used to configure ha db
	                primaryConfig.setSecondaryDbPort(port);
	                
	                //if report repository address is null, set it
	    			primaryConfig.setReportRepository();
	    			
	    			//create/update ha db instance
	    			haPropHelper.updateDatabaseConfig(primaryIpAddress);
	    			
	    			// For a SECONDARYACTIVE instance an extra stop attempt runs first; its failure
	    			// is only logged at info level.
	    			if( state == HealthMonitorConfig.SECONDARYACTIVE)
	    			{	    				
	    				// try to stop a database still running with the
	    				// original password; failure is only logged
	    				try
	    				{
	    					if(healthMonitorHelper.dbServerUp(primaryIpAddress))
	    						HealthMonitorHelper.getInstance().stopDataBase(primaryIpAddress);
	    				}
	    				catch(Exception e)
	    				{
	    					// The check and stop after this block are not wrapped, so an exception
	    					// there, or a false result from startDataBase, fails the registration
	    					// and, with state NONE, decommissions the instance.
	    					AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,					
	    							"HealthMonitorApiImpl(haRegistration):Attempted to stop database "
	                                + "using original password but failed. " + e.getMessage());
	    				}
	    			}	    			

    				// stop the pre-existing DB if it is still up
    				if(healthMonitorHelper.dbServerUp(primaryIpAddress))
						HealthMonitorHelper.getInstance().stopDataBase(primaryIpAddress);	                

    				//we must throw an exception if we couldn't start
    				// the ha DB
                    if(!healthMonitorHelper.startDataBase(primaryIpAddress))
                    {
						// Registration cannot report success without a running HA database, so a
						// false start result aborts and goes through the catch block.
						throw new Exception("haRegistration(): Failed to start DB");	                    	
                    }                	                
    				
	            }//end if item.getIsHaEnabled()

				// store hmconfigs
				HaConfigHelper.storeProperty(
					new String[]{"HM_" + primaryIpAddress, 
								"MS_" + primaryIpAddress},
					new String[]{primaryConfig.toString(), mailConfig.toString()},
					BaseHaConfig.HACONFGFILE);
				
				//reset the filesync.prop for the URL to this new primary server
				String url = "https://" + primaryIpAddress + HealthMonitorConfig.URL_PORT
							+ "/servlet/UploadServlet";
				// This writes to BaseHaConfig.FILESYNCCONFIG exactly as given and uses this node's
				// webnms directory, while the next call writes under the webnms/classes directory
				// taken from primaryConfig.
				HaConfigHelper.storeProperty("TEMP_DIRECTORY", 
											BaseHaConfig.getInstance().getWebnms() + File.separator + "Temp",
											BaseHaConfig.FILESYNCCONFIG);
				
				HaConfigHelper.storeProperty(HealthMonitorConfig.FILESYNCATTRS,
								new String [] {primaryConfig.getProperty("TFTPROOT"),
											primaryConfig.getProperty("APPLROOT"),
											primaryConfig.getProperty("WEBNMS"),
											primaryConfig.getProperty("REPORTREPOSITORY"),
											primaryConfig.getWebnms() + File.separator + "Temp",
											url},
								primaryConfig.getWebnms() + File.separator + "classes" + File.separator + BaseHaConfig.FILESYNCCONFIG);
			}//end if state != 21
			
        }
        catch(Exception e)
        {	
        	// Every failure in registration ends here, including those thrown deliberately above,
        	// and the message is reused as both the event text and the RemoteException text.
        	AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
        				"HealthMonitorApiImpl(haRegistration): " + e.getMessage());
			HmEvents.getInstance().addEvent(state, e.getMessage());

			// delete HM workspace only if the health monitor
        	// instance is still in its initial state
			if(state == HealthMonitorConfig.NONE)
			{
				// deCommission may itself throw RemoteException, and if it does that exception
				// propagates instead of the one built below.
				deCommission(primaryIpAddress, e.getMessage());
			}								
			
			throw new RemoteException(e.getMessage());
        }
        
        // This point is reached only if every step above succeeded.
        return port;
    }
    
    /**
     * Does no work and always returns 1; a return at all shows the remote endpoint answered, which
     * is what haRegistration relies on when it calls this method on the peer.
     */
    public int heartbeat(String ipAddress)
        throws RemoteException
    {
        return 1; 
    }

    /*
     * Asks the health monitor helper to fail over for the given primary.
     */
    public boolean failOver(String ipAddress)
		throws RemoteException
    {
        HealthMonitorHelper healthMonitorHelper = HealthMonitorHelper.getInstance();
        try
        {
        	// Any exception from the helper becomes a RemoteException, so true is returned only
        	// when failOver completes without throwing.
        	healthMonitorHelper.failOver(ipAddress);
        	return true;
        }
        catch(Exception e)
        {
            throw new RemoteException(e.getMessage());
        }
    }

    public boolean deCommission(String ipAddress) throws RemoteException
    {
    	// A null message makes deCommission record its default "Decommissioned ... Server" event
    	// text.
    	return deCommission(ipAddress, null);
    }
    
    /**
     * On a primary this only logs and returns true. On a secondary it marks the instance
     * SECONDARYALONE, terminates its monitor thread, stops the server and database, records an
     * event, and in the finally block deletes the workspace and the instance. A missing instance
     * is treated as already done and also returns true.
     */
    public boolean deCommission(String ipAddress, String message) throws RemoteException
    {
        // check for primary. If it is primary return true
        if(BaseHaConfig.getInstance().isPrimary())
        {
            AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Decommission can not be run from primary server");
            return true;
        }

		HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
		
		// check if associated HM config exists.
		HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(ipAddress);

		if(primaryConfig == null)
		{
		    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Already Decommissioned from secondary WCS");
		    return true;
		}

		// The state is changed in memory first; the instance itself is removed in the finally
		// block whether or not the stops succeed.
		primaryConfig.setState(HealthMonitorConfig.SECONDARYALONE);
		
		// interrupt HM thread
		HealthMonitorServer.HealthMonitorThread hmThread = HealthMonitorServer.getHealthMonitorThread(ipAddress);
		if(hmThread != null) hmThread.terminate();

		try
		{
		    // The boolean results of stopWCS and stopDataBase only decide whether a trace line is
		    // written; false does not abort decommissioning.
		    if (HealthMonitorHelper.getInstance().stopWCS(ipAddress))
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, 
						"HealthMonitorApi", "deCommission: stopped running WCS");
           	} 
            if (HealthMonitorHelper.getInstance().stopDataBase(ipAddress))
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
						"HealthMonitorApi", "deCommission: stopped running DB");
            } 
            
            // Null or empty messages fall back to the default event text naming the address.
            if(message != null && message.length() > 0)
            	HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYALONE, message);
            else
            	HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYALONE,
				"Decommissioned WCS Server '" + ipAddress + "'");
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage());
		}
		finally
		{				
            // Runs after both success and failure; if cleanup throws, Java discards any exception
            // from the try block and this RemoteException propagates instead.
            try
            {
				HealthMonitorHelper.getInstance().deleteHMWorkspace(ipAddress);
				haPropHelper.deleteHMInstance(ipAddress, true);				
            }
            catch (Exception e)
            {
            	throw new RemoteException(e.getMessage());
            }
		}
        
		return true;
    }

    /**
     * Builds a HealthMonitorHaConfig from this node's base config, the stored instance and the
     * database password held by DbMonitor, and returns it to the caller. A null address fails
     * before lookup, and a missing instance fails with the "No previous Failover condition"
     * message.
     */
    public HealthMonitorHaConfig preFailback(String ipAddress)
		throws RemoteException
    {
        HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
        BaseHaConfig baseConfig = BaseHaConfig.getInstance();

        // check if associated HM config exists.
        String primaryIpAddress = ipAddress;
        if(primaryIpAddress == null)
            throw new RemoteException("preFailback: ip address of primary WCS is null");
        HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(primaryIpAddress);

        try
        {
            if(primaryConfig == null)
                throw new Exception("preFailback: No previous Failover condition.");
            
            // The event is recorded with the instance's current state before any value is read, so
            // an exception from the getters below still leaves this event behind.
            HmEvents.getInstance().addEvent(primaryConfig.getState(),
				"Attempting to failback to primary WCS '" + primaryIpAddress + "'");

            DbMonitor dbMonitor = DbMonitor.getInstance();

            HealthMonitorHaConfig item = new HealthMonitorHaConfig();
            item.setSecondaryAuthenticationKey(baseConfig.getAuthenticationKey());
            item.setDbKey(dbMonitor.getDbPassword(primaryIpAddress));
            item.setPrimaryDbPort(primaryConfig.getPrimaryDbPort());
            item.setSecondaryDbPort(primaryConfig.getSecondaryDbPort());
            item.setEmailAddress(primaryConfig.getEmailAddress());
            item.setFailoverType(primaryConfig.getFailoverType());
            // HA is always reported as enabled, and version and OS come from this node's
            // BaseHaConfig, not from the instance.
            item.setIsHaEnabled(true);
            item.setPrimaryHostName(primaryConfig.getPrimaryHostName());
            item.setPrimaryIpAddress(primaryConfig.getPrimaryIpAddress());
            item.setSecondaryIpAddress(primaryConfig.getSecondaryIpAddress());
            item.setReportRepository(primaryConfig.getReportRepository());
            item.setVersion(baseConfig.getVersion());
            item.setOS(baseConfig.getOS());
            
            return item;
        }
        catch(Exception e)
        {
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Validates the address and instance, marks the instance SECONDARYFAILBACK so a second call
     * throws, starts a daemon thread that does the database work, and returns 0 at once. The
     * outcome shows only in the instance state: SECONDARYPOSTFAILBACK on success,
     * SECONDARYLOSTPRIMARY on failure.
     */
    public int failBack(String ipAddress)
		throws RemoteException
    {
        HaConfigHelper haPropHelper = HaConfigHelper.getInstance();

        final String primaryIpAddress = ipAddress;

        if(primaryIpAddress == null)
            throw new RemoteException("failBack: ip address of primary WCS is null");
        final HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(primaryIpAddress);

        // check if associated HM config exists.
        if(primaryConfig == null)
            throw new RemoteException("Primary WCS is not enabled on Secondary WCS.");
        
        // This check and the setState on the next line keep a second failBack for the same primary
        // from starting another thread while one is recorded as running.
        if(primaryConfig.getState() == HealthMonitorConfig.SECONDARYFAILBACK)
        	throw new RemoteException("Already in the process of Failback to " 
										+ primaryIpAddress);

        primaryConfig.setState(HealthMonitorConfig.SECONDARYFAILBACK);
        Thread failback = new Thread(
            new Runnable()
            {
                public void run()
                {
                    Connection con = null;
                    DbMonitor dbMonitor = DbMonitor.getInstance();
                    int sleepTime = FIVESECONDS;
					int numTries = 2000;
                    String res;
                    // The instance is fetched again inside the thread, and the final state is
                    // written to this object.
                    HealthMonitorConfig hmInstance = HaConfigHelper.getInstance().getHMInstance(primaryIpAddress);
                    try
                    {
                        // make primary alone
                        res = dbMonitor.setPrimaryAloneAndConnect(primaryIpAddress);
                        // A null or empty result means the primary-alone step succeeded and the
                        // code goes straight to polling.
                        if (res != null && res.length()>0)
                        {
                            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
								"failBack() setPrimaryAloneAndConnect: " + res);
                            // Failback continues only if res contains "not properly synchronized",
                            // "different base database" or "Catchup failed" and does not contain
                            // "connection is broken"; for example "Catchup failed" alone leads to
                            // setPrimaryActive, while any other text throws.
                            if ( ( (res.indexOf("connection is broken")) != -1) ||
                                ( ( (res.indexOf("not properly synchronized")) == -1) &&
                                 ( (res.indexOf("different base database")) == -1) &&
                                 ( (res.indexOf("Catchup failed")) == -1)))
                            {
                                throw new Exception("failBack() failed due to: " + res);
                            }
                            else
                            {
                                String errMsg = dbMonitor.setPrimaryActive(primaryIpAddress);
                                if (errMsg != null && errMsg.length() > 0)
                                {
                                    throw new Exception("failBack() failed on setPrimaryActive: " + errMsg);
                                }
                            }
                        }

                        // connect to DB and wait for the PRIMARY ACTIVE state
                        boolean connected = false;
                        // One connection is opened and reused for every poll; the finally block
                        // closes it.
                        con = dbMonitor.openConnection(primaryIpAddress, true);
                        // Each pass sleeps 5 seconds before checking, so even an immediate
                        // "PRIMARY ACTIVE" takes at least one interval. Tries are consumed only
                        // when the state text lacks that phrase.
                        while (!connected && numTries > 0 )
                        {
                            Thread.sleep(sleepTime);
                            String dbstate = dbMonitor.getDbState(con, primaryIpAddress);
                            if ( dbstate == null || dbstate.length() == 0
								|| dbstate.indexOf("PRIMARY ACTIVE") == -1)
                            {
                                numTries--;
                                if((numTries <= 0))
                                {
                                    AesLogImpl.getInstance().error2(AesLog.LOG_DB, 
										"failBack", "failed to enter the PRIMARY ACTIVE state");
                                    throw new Exception("failBack(): failed to " +
										"enter the PRIMARY ACTIVE state");
                                }
                            }
                            else
                                connected = true;
                        }

                        // switch to secondary
                        String errMsg = dbMonitor.switchToSecondary(primaryIpAddress);
                        // The error text from switchToSecondary is not included in the thrown
                        // message.
                        if (errMsg !=null && errMsg.length() > 0)
                        {
                            throw new Exception("failBack(): failed to " +
                                "switch DB to secondary role");
                        }

						// copy the licenses from the secondary WCS to the primary
						// before marking the failback complete
						try
						{
							FileMonitorAndArchiver fmaa = new FileMonitorAndArchiver();
							// The copy goes to ipAddress, which is the method parameter and the
							// same value as primaryIpAddress, using the literal "$WEBNMS/licenses"
							// path.
							boolean success = fmaa.executeSimpleCopy(ipAddress, "$WEBNMS/licenses");
							if(!success)
							{
								AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
										"failed to copy license file to primary server");
								// This throw is caught by the catch just below, which logs again
								// and wraps the message a second time; either way the failback
								// ends as failed.
								throw new Exception("failBack(): failed to copy license file to primary server");
							}
						}
						catch(Exception e)
						{
							AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
									"failed to copy license file to primary server: " + e.getMessage());
							throw new Exception("failBack(): failed to copy license file to primary server" + e.getMessage());
						}
                        
                        // Success is recorded only after the database switch and the license copy
                        // have both completed.
                        hmInstance.setState(HealthMonitorConfig.SECONDARYPOSTFAILBACK);
                    }//end try
                    catch (Exception e)
                    {
                        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                            "Failed to failback to primary WCS ", e);
                        // Any failure in the sequence leaves the instance in SECONDARYLOSTPRIMARY,
                        // and the event carries that state.
                        hmInstance.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
						HmEvents.getInstance().addEvent(
							hmInstance.getState(), "Failback of primary WCS '" + 
								primaryIpAddress +  " 'failed");
                    }
                    finally
                    {
                        try
                        {
                            if (con != null)
                                con.close();
                        }
                        catch (SQLException ex2)
                        {
                            AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL, "failBack",
                                "con.close() failed: ", ex2.getMessage());
                            // A close failure also sets SECONDARYLOSTPRIMARY, overriding a
                            // SECONDARYPOSTFAILBACK state that a successful run has just set.
                            hmInstance.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
                        }
                    }//end finally
                }
            }
        );
        // As a daemon thread it does not keep the JVM running, and its name is "Failback".
        failback.setDaemon(true);
        failback.setName("Failback");
        failback.start();

        // Always 0; this shows only that the thread started, not that failback succeeded.
        return 0;
    }

    /* Completes the failback on the secondary WCS, or rolls it back when
     * resetBack is set. Returns the mail configuration only on completion.
     */
    public HaMailConfig postFailback(String ipAddress, boolean resetBack, int state)
		throws RemoteException
    {
        // The state parameter comes from the caller and is compared directly; the stored instance
        // state is not consulted when choosing which branch does work.
        HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
        HealthMonitorHelper healthMonitorHelper =  HealthMonitorHelper.getInstance();
        WCSAdmin wcsAdmin = new WCSAdmin();

        // check if associated HM config exists.
        String primaryIpAddress = ipAddress;
        if(primaryIpAddress == null)
            throw new RemoteException("failBack: ip address of primary WCS is null");
        HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(primaryIpAddress);
		
		if(primaryConfig == null)
			throw new RemoteException("Primary WCS is not enabled on Secondary WCS.");
		
		try
		{
			FileMonitorAndArchiver fma = new FileMonitorAndArchiver();
			// A failed file copy is only logged, so both rollback and completion go ahead even
			// when it fails.
			fma.executeFailbackCopy(primaryIpAddress, 0);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
				"failed to execute FileMonitorAndArchiver(): " + e.getMessage());
		}


		// Remains null on the rollback path; only the completion path builds a mail configuration.
		HaMailConfig mailConfig = null;

        //if any problem, roll back and restart the WCS.
        if(resetBack)
        {	
        	String msg = "Rollback of the Failback of WCS Server " + primaryIpAddress;
            HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYACTIVE, msg);

        	try
    		{
            	// the WCS on the secondary was only stopped
            	// if the state was SECONDARYACTIVE, so only then restart it
            	if(state == HealthMonitorConfig.SECONDARYACTIVE)
            	{
                	// Because of short-circuit evaluation, startDataBase is called only when the
                	// DB is not up, and failure is declared only if that start also returns false.
                	if (!healthMonitorHelper.dbServerUp(primaryIpAddress) && 
                            !healthMonitorHelper.startDataBase(primaryIpAddress)) {
            		    throw new Exception("Failed to restart DB");
                	}
        		
            	
                	// Any status other than 0, 6 or 7 makes this branch call startWCS; the
                	// completion branch below uses the same three codes as its condition for
                	// calling stopWCS.
                	int wcsState = wcsAdmin.wcsServerStatus();
                	// TODO: use healthmonitorconfig.status in a common place
                	//	elsewhere
                	if (wcsState != 0 && wcsState != 6 && wcsState != 7) 
            		{
                    	if (!(healthMonitorHelper.startWCS(primaryIpAddress)))
                    	{
                    		throw new Exception(
								"Failed to restart WCS");
					    }
               		}

               		// switch the DB back to the primary role
					// it had before failback
					String errMsg = 
						DbMonitor.getInstance().switchToPrimary(primaryIpAddress);

					if (errMsg !=null && errMsg.length() > 0)
					{
						// A reply saying the DB is already a primary server counts as success; any
						// other nonempty error aborts the rollback.
						if(errMsg.indexOf("already a primary server") == -1)
							throw new Exception("Failed to switch DB back to the primary role");
					}
					
            		// The stored state returns to SECONDARYACTIVE only in this branch; for other
            		// state values a rollback records its event and leaves the instance state
            		// unchanged.
            		primaryConfig.setState(HealthMonitorConfig.SECONDARYACTIVE);
            	}//end state was 22
            
            }//end try
            catch (Exception e)
            {
            	 // A failed rollback is recorded with state SECONDARYACTIVE no matter what the
            	 // instance's real state is.
            	 HmEvents.getInstance().addEvent(
                                HealthMonitorConfig.SECONDARYACTIVE,
                                "Failed on rollback of WCS Server " + primaryIpAddress);

                 throw new RemoteException(e.getMessage());
            }

        }//end reset back
        else
        {     		
            try
            {           
				// we only stopped the WCS on the secondary 
				// if the state was SECONDARYACTIVE.
            	if(state == HealthMonitorConfig.SECONDARYACTIVE)
            	{
			    	// Completion stops the local server only when the caller's state is
			    	// SECONDARYACTIVE and the status is 0, 6 or 7.
			    	int wcsState = wcsAdmin.wcsServerStatus();		    	 

			        // TODO: use healthmonitorconfig.status in a common place
			        //	elsewhere                	
            	
    		    	if((wcsState == 0) || 
						(wcsState == 6) || 
							(wcsState == 7))
    		        {
    			        if(!(healthMonitorHelper.stopWCS(primaryIpAddress)))
    			    	{
    				    	throw new Exception(
								"Failed to stop WCS on secondary WCS");
    			        }
    		        }
            	}//end
            	
            }
            catch (Exception e)
            {
            	  HmEvents.getInstance().addEvent(
                                HealthMonitorConfig.SECONDARYACTIVE,
                                "Failback of WCS Server '" + 
                                    primaryIpAddress + " 'failed");

                  throw new RemoteException(e.getMessage());
            }

            mailConfig = new HaMailConfig();
            MailConfig item = haPropHelper.getMailInstance(primaryIpAddress);

            // applyToAlarms is always returned as false; every other field is copied from the
            // stored mail instance.
            mailConfig.setApplyToAlarms(false);
            mailConfig.setFromAddress(item.getFromAddress());
            mailConfig.setMessage(item.getMessage());
            mailConfig.setPrimaryMailServer(item.getPrimaryMailServer());
            mailConfig.setPrimaryMailPort(item.getPrimaryMailPort());
            mailConfig.setPrimaryUserName(item.getPrimaryUserName());
            mailConfig.setPrimaryPassword(item.getPrimaryPassword());
            mailConfig.setSecMailServer(item.getSecMailServer());
            mailConfig.setSecMailPort(item.getSecMailPort());
            mailConfig.setSecUserName(item.getSecUserName());
            mailConfig.setSecPassword(item.getSecPassword());
            mailConfig.setSubject(item.getSubject());
            mailConfig.setToAddress(item.getToAddress());
            mailConfig.setToAddressArray(item.getToAddressArray());

            // Completion moves the instance to SECONDARYSYNCING, the same state postHaRegistration
            // and reSync set.
            primaryConfig.setState(HealthMonitorConfig.SECONDARYSYNCING);
            HmEvents.getInstance().addEvent(
                primaryConfig.getState(),
                "Completed failback to primary WCS '" + primaryIpAddress + "'");
        }//end failback

        return mailConfig;
    }

    /**
     * Ignores its arguments, changes nothing and always returns false.
     */
    public boolean updateReportRepository(String ipAddress, String reportRepository)
		throws RemoteException
    {
        return false;
    }

    /**
     * Merges the received mail settings into the stored instance and writes it under "MS_" +
     * address; a missing instance produces a RemoteException and nothing is written.
     */
    public boolean updateMailConfig(String ipAddress, HaMailConfig item)
		throws RemoteException
    {
        HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
        MailConfig mailConfig = haPropHelper.getMailInstance(ipAddress);
        if(mailConfig == null)
            throw new RemoteException("Primary WCS is not enabled on Secondary WCS.");
        haPropHelper.updateMailFromRef(mailConfig, item);

        HaConfigHelper.storeProperty("MS_" + ipAddress,
                                     mailConfig.toString(), BaseHaConfig.HACONFGFILE);
        return true;
    }

    /**
     * Authenticates the item, merges it into the stored instance, and when HA is disabled also
     * moves it to SECONDARYALONE, stops its monitor thread and records an event. The instance is
     * then persisted under "HM_" + address.
     */
    public boolean updateHealthMonitorHaConfig(String ipAddress, HealthMonitorHaConfig item)
		throws RemoteException
    {
        HaConfigHelper haPropHelper = HaConfigHelper.getInstance();
        HealthMonitorHelper healthMonitorHelper =  HealthMonitorHelper.getInstance();

        HealthMonitorConfig primaryConfig = haPropHelper.getHMInstance(ipAddress);
		// authenticate user
		try
		{
			int auth = healthMonitorHelper.authenticateUser(
			 				item.getSecondaryAuthenticationKey(), item.getVersion(), item.getOS());
			if(auth == HealthMonitorHelper.AUTH_KEYNOTMATCH)
			{
				throw new Exception("(key does not match)");
			}
			else if(auth == HealthMonitorHelper.AUTH_VERSIONNOTMATCH)
			{
				throw new Exception("(software does version not match)");
			}
			else if(auth == HealthMonitorHelper.AUTH_OSNOTMATCH)
			{
				throw new Exception("(OS platform does not match)");
			}
		}
		catch(Exception exp)
		{
			// The message is built from the fragment thrown above, for example "Failed to
			// authenticate " + address + ": (key does not match)".
			throw new RemoteException("Failed to authenticate " + ipAddress + ": " + exp.getMessage());
		}
        
        haPropHelper.updateHMFromRef(primaryConfig, item);
		if(!item.getIsHaEnabled())
		{
			primaryConfig.setState(HealthMonitorConfig.SECONDARYALONE);
			// interrupt HM thread
			HealthMonitorServer.HealthMonitorThread hmThread = 
											HealthMonitorServer.getHealthMonitorThread(ipAddress);
			if(hmThread != null) hmThread.terminate();					
			HmEvents.getInstance().addEvent(primaryConfig.getState(),
				"HA is disabled from primary Server " + ipAddress);				
		}
		// Written in both cases, so disabling HA is persisted together with the merged settings.
		HaConfigHelper.storeProperty("HM_" + ipAddress,
									primaryConfig.toString(),
									BaseHaConfig.HACONFGFILE);
		
        return true;
    }

    /**
     * Ignores its arguments, deletes nothing and always returns false.
     */
    public boolean deleteFiles(String ipAddress, String[] files)
		throws RemoteException
    {
        return false;
    }

    public boolean shutdown(boolean failback)
		throws RemoteException
    {

        // The flag is passed through unchanged, and true is returned whenever terminateHM does not
        // throw.
        HealthMonitorServer.terminateHM(failback);

        return true;
    }
    
    
    /**
     * Marks the named instance as having lost its peer, PRIMARYLOSTSECONDARY on a primary or
     * SECONDARYLOSTPRIMARY on a secondary, and stops its monitor thread. If no instance exists the
     * event is still recorded, with state left at its initial value 1.
     */
    public boolean shutdown(String ipAddress)
			throws RemoteException
    {
    	HealthMonitorConfig config = HaConfigHelper.getInstance().getHMInstance(ipAddress);
    	int state = 1;

    	if(config != null)
    	{
    		if(BaseHaConfig.getInstance().isPrimary())
    		{
    			config.setState(HealthMonitorConfig.PRIMARYLOSTSECONDARY);
    			state = HealthMonitorConfig.PRIMARYLOSTSECONDARY;    			
    		}
    		else
    		{
    			config.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
    			state = HealthMonitorConfig.SECONDARYLOSTPRIMARY;
    		}
    		
    		// interrupt HM thread
    		HealthMonitorServer.HealthMonitorThread hmThread = HealthMonitorServer.getHealthMonitorThread(ipAddress);
    		if(hmThread != null) hmThread.terminate();
    	}

    	String msg = ADMIN_REMOTE_SHUTDOWN + ipAddress;

    	HmEvents.getInstance().addEvent(state, msg);

    	return true;
    }
    
	public int getHealthMonitorState(String ipAddress)
		throws RemoteException
	{
		// An unknown address returns 0 rather than throwing.
		int state = 0;
		HealthMonitorConfig hmInstance = HaConfigHelper.getInstance().getHMInstance(ipAddress);
		
		if(hmInstance != null)
			state = hmInstance.getState();
		
		return state;
	}    

	/**
	 * Called from API to get the HealthMonitorState
	 */
	public int getHMStartupState()
			throws RemoteException
	{
		return HealthMonitorServer.getState();
	}
	
	/**
	 * Called from API to get the error message during initialization,
	 * if any
	 */
	public String getHMStartupMessage()
			throws RemoteException
	{
		return HealthMonitorServer.getMessage();
	}
	
    // Iterates over the HM instances on the secondary and returns the
	//	primary IP address of the one in failover state (22)
	public String getFailoverPrimaryIpAddress() throws RemoteException
	{
		HealthMonitorConfig config = null;
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();

		// The loop stops at the first SECONDARYACTIVE instance; if none matches, config holds the
		// last element, which is why the state is checked again after the loop.
		Enumeration hmInstances = haConfigHelper.getAllHMInstances();
		
		while(hmInstances.hasMoreElements())
		{
			config = (HealthMonitorConfig)hmInstances.nextElement();
			if(config.getState() == HealthMonitorConfig.SECONDARYACTIVE)
				break;
		}
		
		// With no instances config stays null, so an empty set and a set without a SECONDARYACTIVE
		// instance both produce this exception.
		if(config == null || config.getState() != HealthMonitorConfig.SECONDARYACTIVE)
			throw new RemoteException("No Failover instance on Secondary WCS.");
		
		return config.getPrimaryIpAddress();		
	}

	// Iterates over the HM instances on the secondary and returns the
	//	primary host name of the one in failover state (22)
    public String getFailoverPrimaryHostName() throws RemoteException
    {
		HealthMonitorConfig config = null;
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		
		// Same search as getFailoverPrimaryIpAddress, returning the host name of the first
		// SECONDARYACTIVE instance instead of its address.
		Enumeration hmInstances = haConfigHelper.getAllHMInstances();
		
		while(hmInstances.hasMoreElements())
		{
			config = (HealthMonitorConfig)hmInstances.nextElement();
			if(config.getState() == HealthMonitorConfig.SECONDARYACTIVE)
				break;
		}
		
		if(config == null || config.getState() != HealthMonitorConfig.SECONDARYACTIVE)
			throw new RemoteException("No Failover instance on Secondary WCS.");
		
		return config.getPrimaryHostName();
    }
    
	/**
	 * Moves a registered instance to SECONDARYSYNCING and records the registration event; an
	 * unknown address is logged and rejected.
	 */
	public void postHaRegistration(String ipAddress) throws RemoteException
    {
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		HealthMonitorConfig hmInstance = haConfigHelper.getHMInstance(ipAddress);

		if(hmInstance == null)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, 
					"Not registered with secondary WCS");
			throw new RemoteException("Not registered with secondary WCS");
		}
		
		hmInstance.setState(HealthMonitorConfig.SECONDARYSYNCING);
        HmEvents.getInstance().addEvent(
            hmInstance.getState(),
            "New WCS primary server '" + ipAddress + "' registered");
    }
    
	public boolean updateAuthenticationKey(String authKey) throws RemoteException
	{
        AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Updating the authentication key");

		// The event is recorded before the key changes, so it appears even if the file write below
		// throws.
		HmEvents.getInstance().addEvent(HealthMonitorConfig.ADMINISTRATOR, 
			"Authentication Key was changed by Admin");
        
		// update config
		BaseHaConfig baseConfig = BaseHaConfig.getInstance();
        // The in-memory key is updated first and then persisted under "authenticationKey", so
        // later authentication on this node uses the new key.
        baseConfig.setAuthenticationKey(authKey);
        
        //update file
        HaConfigHelper.storeProperty("authenticationKey", 
            authKey, BaseHaConfig.HACONFGFILE);        
        
        return true;
	}
	
	/**
	 * Builds one status line per instance with a non-null primary address. A primary shows
	 * "[State] <state> [Failover Type] <type>", and a secondary prefixes "[Server]
	 * <host>(<address>)". With no qualifying instance a single line using stateString[1] is
	 * returned, so the array is never empty.
	 */
	public String[] getCurrentHmStatus() throws RemoteException
	{
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		Enumeration hmConfigs = haConfigHelper.getAllHMInstances();
		List statusList = new ArrayList();
		boolean hasInstance = false;
		
		HealthMonitorConfig hmConfig = null;
		String statusString = null;
		
		while(hmConfigs.hasMoreElements())
		{
			hmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
			
			if((hmConfig != null) && (hmConfig.getPrimaryIpAddress() != null))
			{
				hasInstance = true;				
				
				if(BaseHaConfig.getInstance().isPrimary())
					statusString = "[State] " + 
						hmConfig.getStateString() + " [Failover Type] " + hmConfig.getFailoverTypeString();
				else
					statusString = "[Server] " + hmConfig.getPrimaryHostName() +
						"(" + hmConfig.getPrimaryIpAddress() + ")" +
						" [State] " + hmConfig.getStateString() + " [Failover Type] " + 
						hmConfig.getFailoverTypeString();				

				statusList.add(statusString);
			}
		}
		
		if(!hasInstance)
		{
			statusString = "[State] " + HealthMonitorConfig.stateString[1];
			statusList.add(statusString);
		}
		
		String[] returnVal = new String[statusList.size()];
		
		for(int i = 0; i < statusList.size();i++)
		{
			returnVal[i] = (String)statusList.get(i);
		}
		
		return returnVal;			
	}

	/**
	 * All work is done by HealthMonitorHelper.failback, and any exception it throws becomes a
	 * RemoteException with the same message.
	 */
	public void startFailback(String ipAddress) throws RemoteException
	{
		try
		{
			HealthMonitorHelper.getInstance().failback(ipAddress);
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage());
		}
		
	}
	
	public String getFailbackError(String ipAddress) throws RemoteException
	{
		try
		{
			// The first argument is passed as null; the helper's answer is returned unchanged.
			return HealthMonitorHelper.getInstance().getFailbackError(null, ipAddress);
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage());
		}
		
	}

	public boolean isPrimary() throws RemoteException
	{
		// Reports the role from this node's BaseHaConfig.
		return BaseHaConfig.getInstance().isPrimary();
	}
	
	/**
	 * Returns false only when no instance exists. Otherwise it moves the instance to
	 * SECONDARYSYNCING and records an event only if it is not already syncing, so repeated calls
	 * produce one event.
	 */
	public boolean reSync(String ipAddress) throws RemoteException
	{		
		HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
		HealthMonitorConfig hmInstance = haConfigHelper.getHMInstance(ipAddress);
		
		if(hmInstance == null)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "No instance");
			return false;
		}
		else
		{
			if(hmInstance.getState() != HealthMonitorConfig.SECONDARYSYNCING)
			{
				hmInstance.setState(HealthMonitorConfig.SECONDARYSYNCING);
				HmEvents.getInstance().addEvent(
					hmInstance.getState(), "Syncing message received from '" +
					hmInstance.getPrimaryHostName() + " [" + ipAddress + "].");
			}
		}
		
		return true;
	}
}
