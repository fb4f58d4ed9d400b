/*
 * Keeps one database record per wireless client session. Association and disassociation events
 * decide whether a session is opened, kept or closed, and a background daemon thread copies cached
 * traffic counters into open session rows in batches. Callers of updateSession and closeSession
 * use the persistence layer directly, under a per-MAC object lock. updateClientSessionStats only
 * wakes the worker thread, which pages through the StationCache entries needing an update and
 * writes each page with one JDBC batch inside its own transaction. StationEntry links the two
 * paths: its dbId points to the open session row, and its initial counters are the baseline that
 * cumulative counters are measured against.
 */
package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.report.ClientSessionInfo;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClientSessionManager implements CommonErrorCodes {
	/**
	 * Used as the log category, as the request id passed to the object lock, and as the
	 * transaction name.
	 */
	private static String CLIENT_SESSION_PROCESSOR = "ClientSessionProcessor";
	 /**
	  * Number of stations written per JDBC batch and per transaction in _processBatch.
	  */
	 private static final int BATCH_SIZE = 8;
	 /**
	  * Each placeholder is bound by position through the IDX_ constants below, so adding or
	  * reordering a column means renumbering those constants to match.
	  */
	 private static final String SQL =
	        "update wcsdb.modb.ClientSessionInfo"
	      + " set"
	      + " sessionTime=?,"
	      + "updateTime=?,"
	      + "bytesSent=?,"
	      + "bytesReceived=?,"
	      + "packetsSent=?,"
	      + "packetsReceived=?,"
	      + "policyErrors=?,"
	      + "throughput=?,"
	      + "snr=?,"
	      + "rssi=?"
	      + "where id=?";
	 /**
	  * Parameter positions for SQL, counted from 1 as JDBC requires; IDX_ID binds the where
	  * clause.
	  */
	 private static final int IDX_SESSION_TIME = 1;
	    private static final int IDX_UPDATE_TIME = 2;
	    private static final int IDX_BYTES_SENT = 3;
	    private static final int IDX_BYTES_RECEIVED = 4;
	    private static final int IDX_PACKETS_SENT = 5;
	    private static final int IDX_PACKETS_RECEIVED = 6;
	    private static final int IDX_POLICY_ERRORS = 7;
	    private static final int IDX_THROUGHPUT = 8;
	    private static final int IDX_SNR = 9;
	    private static final int IDX_RSSI = 10;
	    private static final int IDX_ID = 11;
	    /**
	     * 3*60*1000 = 180000 ms, so a wake-up request less than three minutes after the last run
	     * is ignored.
	     */
	    private static final long MIN_WAIT_TIME = 3*60*1000;
	    /**
	     * Milliseconds the worker sleeps after every batchBeforeBreath batches, so with 8 stations
	     * per batch it pauses once per 160 stations.
	     */
	    private static final int breathTime = 1000;
	    private static final int batchBeforeBreath = 20;
	    /**
	     * Set when a run with stations starts, and compared against MIN_WAIT_TIME in
	     * updateClientSessionStats.
	     */
	    private long lastRun = 0;   
	    /**
	     * True only while _processAllClients is writing batches, so wake-up requests made during a
	     * run return early.
	     */
	    private boolean running = false;
	    private static ClientSessionManager instance = null;
	
	 /**
	  * The first call builds the instance, and the constructor starts the updater thread, so no
	  * statistics are written until someone has called this.
	  */
	 public static synchronized ClientSessionManager getInstance() {
	        if (instance == null)
	        	instance = new ClientSessionManager();
	        return instance;
	    }
	 /**
	  * Private so the only instance comes from getInstance; constructing it starts the worker
	  * thread.
	  */
	 private ClientSessionManager() {
	        startSessionUpdaterThread();
	    }
	  /**
	   * Never does the work itself. It only wakes the worker, and only when no run is in progress
	   * and the last run began at least MIN_WAIT_TIME ago.
	   */
	  public void updateClientSessionStats () {
	        if (running) {
	            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "is running");
	            return;
	        }
	        long time = System.currentTimeMillis();
	        if ((time-lastRun) < MIN_WAIT_TIME) {
	            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "just ran on", lastRun);
	            return;
	        }
	        // The worker holds this object's monitor except while it sits in wait(), so this block
	        // can enter only once the worker is waiting.
	        synchronized (this) {notifyAll();}
	    }
	  /**
	   * The thread runs _updateClientSessionStats for the life of the process and is woken by
	   * notifyAll on this instance.
	   */
	  private void startSessionUpdaterThread() {
			Thread t = new Thread(new Runnable () {
					public void run () {
						_updateClientSessionStats();
					}
				});							
			// Daemon, so the endless loop does not keep the JVM alive at shutdown.
			t.setDaemon(true);
			t.setName ("ClientSessionStatsUpdater");
			t.start();
		}
	  /**
	   * Synchronized because wait() needs the monitor of this instance; every pass waits for a
	   * notify and then processes all stations once.
	   */
	  private synchronized void _updateClientSessionStats() {
			while (true) {
				try {
					wait();
					// Runs while holding the monitor, so callers of updateClientSessionStats block
					// at their synchronized block until this pass returns to wait().
					_processAllClients();
				} 
				catch (InterruptedException e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "_updateClientSessionStats is interrupted", e);
				}
				catch (Throwable e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "_updateClientSessionStats", e);
				}										
			}					
		}
	  /**
	   * An empty or null station list returns before running or lastRun change, so the next
	   * wake-up is not throttled.
	   */
	  private void _processAllClients() {    
	        List stations = StationCache.getInstance().getAllStationsToUpdate();

	        if (stations == null || stations.size() == 0)
	            return;
	        running = true;
	        lastRun = System.currentTimeMillis();
	        // Integer division plus one: 16 stations give 16/8+1 = 3 batches, the last of which
	        // finds no index below 16 and returns at once; 17 stations give 3 batches of 8, 8 and
	        // 1.
	        int iterages = stations.size() / BATCH_SIZE + 1;
	        int count = 0;
	        for (int i = 0; i < iterages; i++) {
	            _processBatch(stations, i);
	            count++;
	            // Counts batches since the last pause; after 20 batches the counter resets and the
	            // thread sleeps breathTime.
	            if (count >= batchBeforeBreath) {
	                // give other processes a chance to do their work.
	                count = 0;
	                try {
	                    Thread.sleep(breathTime);
	                } catch (Exception e) {
	                    AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "when sleep", e);  
	                }  
	            }
	        }
	        running = false;
	    }
	  /**
	   * Handles allStations[batchIndex*8 .. batchIndex*8+7], so batchIndex 2 covers indices 16 to
	   * 23. Picks the entries to write, locks their MACs, updates their rows in one transaction,
	   * then closes the statement, ends the transaction and frees the locks in nested finally
	   * blocks.
	   */
	  private void _processBatch(List<StationEntry> allStations, int batchIndex) {
		 Collection macs;
	     PreparedStatement ps;
	     long time;
	     AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "processBatch", batchIndex);
	     UserTransaction tx = null;
	        ps = null;
	        macs = null;
	        try {
	        	macs = new ArrayList();
	            List stations = new ArrayList();
	            for (int i = 0; i < BATCH_SIZE; i++) {
	                if (batchIndex * BATCH_SIZE + i >= allStations.size())
	                    break;
	                StationEntry entry = allStations.get(batchIndex*BATCH_SIZE+i);
	                // Writes only entries changed since their last database write that have a
	                // session row (dbId > 0), and skips protocol 5, which updateSession also never
	                // opens sessions for.
	                if ( entry != null && entry.getUpdateTime() > entry.getDbUpdateTime() && entry.getDbId() > 0 && entry.getProtocol() != 5)
	                {   
	                    macs.add(entry.getMacAddress());
	                    stations.add(entry);
	                }
	            }
	            // No entries qualified, so no lock, transaction or statement is created.
	            if (macs.size() <= 0)
	                return;
	            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "acquiring locks", macs.size());
	            // Locks every MAC of the batch before the transaction, so updateSession and
	            // closeSession for these clients wait until the locks are freed in the finally
	            // block.
	            acquireSessionLocks(macs, CLIENT_SESSION_PROCESSOR);
	            tx = PersistenceService.getInstance().beginTransaction(CLIENT_SESSION_PROCESSOR);
	            // Auto flush is turned off; the rows are changed only through the raw JDBC batch
	            // on the transaction's connection.
	            tx.setAutoFlush(false);
	            Connection con = tx.getConnection();
	            if (con == null)
	            {
	                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "failed to get DB connection");
	                return;
	            }
	            // The statement is prepared on the transaction's own connection, so the batch
	            // belongs to that transaction.
	            ps = con.prepareStatement(SQL);
	            if (ps == null)
	            {                   
	                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "failed to prepare SQL statement");
	                return;
	            }
	            // The query timeout is the persistence service's maximum transaction duration.
	            ps.setQueryTimeout(PersistenceService.getInstance().getTransactionMaxDuration());
	            time = System.currentTimeMillis();
	            ClientSessionInfo session = null;
	            // One timestamp is shared by the whole batch, so every row gets the same
	            // updateTime and open sessions measure their duration up to the same moment.
	            for (Iterator it = stations.iterator(); it.hasNext();) {
	                StationEntry entry1 = (StationEntry)it.next();
	                session = _createSessionForUpdate(entry1, time);
	                ps.setLong(IDX_SESSION_TIME, session.getSessionTime());
	                ps.setLong(IDX_UPDATE_TIME, session.getUpdateTime());
	                ps.setLong(IDX_BYTES_SENT, session.getBytesSent());
	                ps.setLong(IDX_BYTES_RECEIVED, session.getBytesReceived());
	                ps.setLong(IDX_PACKETS_SENT, session.getPacketsSent());
	                ps.setLong(IDX_PACKETS_RECEIVED, session.getPacketsReceived());
	                ps.setLong(IDX_POLICY_ERRORS, session.getPolicyErrors());
	                ps.setDouble(IDX_THROUGHPUT, session.getThroughput());
	                ps.setInt(IDX_RSSI, session.getRssi());
	                ps.setInt(IDX_SNR, session.getSnr());
	                // The row is found by the entry's dbId, which createSession set to the object
	                // id of the session it stored.
	                ps.setLong(IDX_ID, entry1.getDbId());
	                ps.addBatch();
	            }	                    
	            ps.executeBatch();
	            // Commit-on-end is requested only after executeBatch returns, so any earlier
	            // exception reaches tx.end without it.
	            tx.setCommitOnEnd(true);

	        } 
	        catch (Throwable e) {
	        	AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "Failed to update ClientSessionInfo", e);
	        }
            finally {
                // Each cleanup step catches and logs its own failure so the steps after it still
                // run: statement close, then transaction end, then lock release.
                try {
                    if (ps != null) {
                        try {
                            ps.close();
                        }
                        catch (Exception e1) {
                            
                            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "Failed to close DB statement", e1);
                        }
                    }                                       
                }
                finally {
                    try {
                        if (tx != null)
                            tx.end();
                    }
                    catch (TransactionException e1) {
                        
                        AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "Failed to commit the transaction", e1);                                   
                    }
                    finally {                           
                        // Locks are released only after the transaction has ended, so another
                        // thread that takes them sees the batch's outcome.
                        try {                                    
                            if ((macs != null) && (macs.size() > 0)) {                                    
                                freeSessionLocks(macs);                                    
                            }
                        }
                        catch (Exception e1) {
                            
                            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "Failed to free session locks", e1);                                   
                        }
                    }
                }
            }        
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_SESSION_PROCESSOR, "Done processBatch", batchIndex);
        }
	  /**
	   * Wraps one MAC in a collection so single-client callers share the batch locking path.
	   */
	  private void acquireSessionLock(String mac, String reqId) throws InternalException {
	        Collection lockObjs =  new ArrayList();
	        lockObjs.add(mac);
	        acquireSessionLocks(lockObjs, reqId);
	    }

	    /**
	     * Locks are taken for the current thread with a wait argument of -1L. Any failure is
	     * logged and turned into an InternalException, so callers skip their session work and go
	     * to their finally block.
	     */
	    private void acquireSessionLocks(Collection lockObjs, String reqId) throws InternalException {
	        Thread thread = Thread.currentThread();
	        try {
	            AesObjectLock.getInstance().acquireLocks(lockObjs, -1L, thread, reqId);            
	        }
	        catch (Exception e) {
	            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Error in acquring lrad Tree locks" , thread.getName());
	            AesLogImpl.getInstance().throwing(e);
	            throw new InternalException("COMMON-1", e);
	        }
	    }
	    
	    private void freeSessionLock(String mac) throws InternalException {
	        Collection lockObjs = new ArrayList();
	        lockObjs.add(mac);
	        freeSessionLocks(lockObjs);        
	    }
	    
	    /**
	     * Passes the current thread, so the locks must be freed on the thread that acquired them.
	     */
	    private void freeSessionLocks(Collection lockObjs) throws InternalException{
	        AesObjectLock.getInstance().freeLocks(lockObjs, Thread.currentThread());
	    }
	    /**
	     * Reacts to one client state change under that client's MAC lock. Status 2 or 3 with
	     * policy status 0 opens a session, or replaces it when the AP, slot or SSID changed; any
	     * other state closes the open session if one exists. Exceptions are logged and the lock is
	     * always released.
	     */
	    public void updateSession(BsnMobileStation cdb, StationInfo s, String reason, long time)
	    {
	    	// A null station or empty MAC returns before any lock is taken, so the finally block
	    	// never frees a lock that was not acquired.
	    	if (cdb == null  || cdb.getMacAddress() == null || cdb.getMacAddress().length() == 0)
	            return;
	        ClientSessionInfo session = null;
	        AesLogImpl.getInstance().trace8(AesLog.LOG_STATUS_POLL, "Session Manager is processing client", cdb.getMacAddress(), 
	                                        "on", cdb.getDeviceIpAddress(), "Client IP is", cdb.getIpAddress(), "eventTime=", time);
	        AesLogImpl.getInstance().trace8(AesLog.LOG_STATUS_POLL, "Client SSID=", cdb.getSsId(), 
	                                        "Status=", cdb.getStatus(), "Policy staus=", cdb.getSecurityPolicyStatus(), "PEM State=", cdb.getPemState());
	        if (cdb.getProtocol() == 5)  // clients on an anchor controller are not processed.
	        {
	            AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Client", cdb.getMacAddress(), "on anchor controller", cdb.getDeviceIpAddress());
	            return;
	        }
	        try {        
	        	// If locking fails, the InternalException goes to the catch below, and the finally
	        	// still calls freeSessionLock for this MAC.
	        	acquireSessionLock(cdb.getMacAddress(), CLIENT_SESSION_PROCESSOR);
	            // Finds the open session through the cache entries for this MAC on every
	            // controller, so a roam to another controller still finds the old session.
	            session = getOpenSession(cdb);
	            if ((cdb.getStatus() == 3 || cdb.getStatus() == 2) && cdb.getSecurityPolicyStatus() == 0)  // sessions are only created for status 2 or 3 with security policy status 0.
	            {
	                if (session == null)  // no open session. create a new one. 
	                {
	                    session = createSession(cdb, s, time);
	                    AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Create a new session for client", cdb.getMacAddress(), "on", cdb.getDeviceIpAddress());
	                }
	                else // already has an open session.
	                {            
	                    // Same AP MAC, radio slot and SSID means the open session is left as it
	                    // is, even if the event comes from a different controller.
	                    if (session.getAssociatedAP().equals(cdb.getLradMacAddr()) && 
	                        session.getAssociatedAPSlotId() == cdb.getLradIfSlotId() && 
	                        session.getSsId().equals(cdb.getSsId()))
	                    {
	                        AesLogImpl.getInstance().trace5(AesLog.LOG_STATUS_POLL, "Client", cdb.getMacAddress(), "on", 
	                                                                              cdb.getDeviceIpAddress(), "has nothing changed. WCS will not create new session for it");
	                    }
	                    else if (time != session.getSessionStartTime())
	                    {
	                        // When the event time equals the open session's start time, the
	                        // session was already created for this event and is kept. Otherwise
	                        // the old one is closed, with the reason text taken from the message
	                        // key when the caller gave none, and a new one is opened at the event
	                        // time.
	                        _closeSession(session, getLinkedStation(cdb.getMacAddress(), session), time, reason == null ? ClientHelper.getInstance().getMsg("Msg.NewAssociateion") : reason);
	                        session = createSession(cdb, s, time);
	                        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Close an old session and then create a new session for client", cdb.getMacAddress(), "on", cdb.getDeviceIpAddress());
	                    }
	                    else
	                    {
	                        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Client", cdb.getMacAddress(), "already has an open session on", session.getControllerIpAddress());
	                    }
	                        
	                }
	            }
	            else
	            {
	                if (session != null) // the session is ready to be closed.
	                {
	                	_closeSession(session, StationCache.getInstance().getStation(cdb.getDeviceIpAddress(), cdb.getMacAddress()), time, reason == null ? ClientHelper.getInstance().getMsg("Msg.Disassociation") : reason);
	                    AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Close the session for client", cdb.getMacAddress(), "on", cdb.getDeviceIpAddress());
	                }
	                else  // other transition events which we do not care. 
	                {
	                   AesLogImpl.getInstance().trace6(AesLog.LOG_STATUS_POLL, "Detected activity for client", cdb.getMacAddress(), 
	                                                    "on", cdb.getDeviceIpAddress(), "But it has nothing changed. Client status is", cdb.getStatus());
	                }
	            }
	        }
	        catch (Exception e) {
	        	AesLogImpl.getInstance().throwing(e);
	        } 
	        finally {
	            try {
	                // Runs even when the lock was never acquired.
	                freeSessionLock(cdb.getMacAddress());
	            }
	            catch (Exception e) {
	            	AesLogImpl.getInstance().throwing(e);
	            } 
	        }        
	    }
	    /**
	     * Closes the client's open session, if any, under the MAC lock. Does nothing for an empty
	     * MAC or a null cache entry, and logs rather than throws on failure.
	     */
	    public void closeSession(String mac, StationEntry cdbEntry, long time, String reason)
	    {
	        if (mac == null || mac.length() == 0 || cdbEntry == null)
	            return;
	        try {        
	        	acquireSessionLock(mac, CLIENT_SESSION_PROCESSOR);
	            // The open session is looked up through cdbEntry's controller and MAC, and the
	            // same entry supplies the final counters in _closeSession.
	            ClientSessionInfo session = getOpenSession(cdbEntry);
	            if(session != null) {
	            	_closeSession(session, cdbEntry, time, reason);
	            }
	        }
	        catch (Exception e) {
	        	AesLogImpl.getInstance().throwing(e);
	        } 
	        finally {
	            try {
	                freeSessionLock(mac);
	            }
	            catch (Exception e) {
	            	AesLogImpl.getInstance().throwing(e);
	            } 
	        }
	        
	    }
	    /**
	     * Builds and stores a new open session from the station record, and resets the matching
	     * cache entry so later counters are measured from this moment. Returns null when cdb is
	     * null or the store fails.
	     */
	    private ClientSessionInfo createSession(BsnMobileStation cdb, StationInfo s, long time) 
	    {
	        ClientSessionInfo session = null;
	        if (cdb == null)
	            return session;
	        session = new ClientSessionInfo();
	        session.setSessionStartTime(time);
	        // Long.MAX_VALUE as end time marks a session as open; closeAllSessions and
	        // _createSessionForUpdate test for that value.
	        session.setSessionEndTime(Long.MAX_VALUE);
	        session.setUpdateTime(time);
	        // Initial duration is now minus the event time; an event time in the future is clamped
	        // to 0 by setSessionTime.
	        setSessionTime(session, System.currentTimeMillis()-time);

	        session.setClientMacAddress(cdb.getMacAddress());
	        session.setClientUsername(cdb.getUserName());
	        session.setClientIpAddress(cdb.getIpAddress());
	        session.setAssociatedAP(cdb.getLradMacAddr());
	        session.setAssociatedAPSlotId(cdb.getLradIfSlotId());
	        session.setControllerIpAddress(cdb.getDeviceIpAddress());
	        session.setSwitchPort(cdb.getSwitchPort());
	        session.setAnchorControllerIpAddress(cdb.getAnchorAddress());
	        session.setProtocol(cdb.getProtocol());
	        session.setSsId(cdb.getSsId());
	        session.setClientVlanId(cdb.getClientVlanId());
	        session.setEssIndex(cdb.getEssIndex());
	        session.setProfileName(cdb.getProfileName());
	        session.setAid(cdb.getAid());
	        session.setAuthenticationAlgorithm(cdb.getAuthenticationAlgorithm());
	        session.setSecurityPolicyStatus(cdb.getSecurityPolicyStatus());
	        session.setWepState(cdb.getWepState());
	        session.setPolicyType(cdb.getPolicyType());
	        session.setEncryptionCypher(cdb.getEncryptionCypher());
	        session.setEapType(cdb.getEapType());
	        session.setWebSecurity(cdb.getWebSecurity());
	        session.setWgbStatus(cdb.getWgbStatus());
	        session.setWgbMacAddress(cdb.getWgbMacAddress());
	        session.setStatus(cdb.getStatus());
	        session.setCcxVersion(cdb.getCcxVersion());
	        session.setE2eVersion(cdb.getE2eVersion());
	        // The host name is set only when the lookup for the client IP returns a non-empty
	        // value.
	        String host = HostName.getInstance().lookup(cdb.getIpAddress());
	        if (host != null && host.length() > 0) {
	        	session.setClientHostName(host);
	        }   
	        
	        

	        // Makes sure a cache entry exists for this controller and MAC, so the baselines and
	        // dbId below have somewhere to go.
	        StationEntry entry = StationCache.getInstance().getStation(cdb.getDeviceIpAddress(), cdb.getMacAddress());
	        if (entry == null){
	        	entry = StationCache.getInstance().createStation(cdb.getDeviceIpAddress(), cdb.getMacAddress(), time);
	        }
	            
	        session.setBytesReceived(0);
	        session.setBytesSent(0);
	        session.setPacketsReceived(0);
	        session.setPacketsSent(0);
	        session.setPolicyErrors(0);
	        session.setThroughput(0.0);
	        // With no station info, RSSI starts at -128 and SNR at 0.
	        session.setRssi(s != null ? s.getRssi(): -128);
	        session.setSnr(s != null ? s.getSnr(): 0);
	           
	        //pass the open session start time to StationEntry and transfer all stats fields
	        entry.setSessionStartTime(session.getSessionStartTime());
	        entry.setSessionEndTime(Long.MAX_VALUE);
	         
	        // The current cumulative counters become the baseline, so a session that starts when
	        // bytesReceived is 1000 reports 0 until the counter moves past 1000.
	        if (s != null) {
	        	entry.setInitialBytesRx(s.getBytesReceived());
	        	entry.setInitialBytesTx(s.getBytesSent());
	        	entry.setInitialPacketsRx(s.getPacketsReceived());
	        	entry.setInitialPacketsTx(s.getPacketsSent());
	        	entry.setInitialPolicyErrors(s.getPolicyErrors());
	        } else {
	        	entry.setInitialBytesRx(0);
	        	entry.setInitialBytesTx(0);
	        	entry.setInitialPacketsRx(0);
	        	entry.setInitialPacketsTx(0);
	        	entry.setInitialPolicyErrors(0);
	        }
	                

	        try {        	
	            // If storing fails, the session is dropped, and the cache entry keeps its new
	            // baseline but gets no dbId, so the batch updater skips it.
	            ConfigurationService.getInstance().addObject(session, false);            
	        }
	        catch (Exception e) {
	            AesLogImpl.getInstance().error6(AesLog.LOG_STATUS_POLL, "Failed on creating client session for client", cdb.getMacAddress(), "-", cdb.getDeviceIpAddress(), "on", time);
	            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "ClientSessionManager", "openSession", e);
	            session = null;
	        } 
	       
	                
	        // Linking the entry to the stored row with dbUpdateTime equal to the event time means
	        // the batch updater writes it only after a later counter update.
	        if (session != null) {        	               
	            if (entry != null) {	            
	            	entry.setDbId(session.getObjectId());
	            	entry.setDbUpdateTime(time);
	            }
	        }
	        return session;
	    }
	    /**
	     * Marks the session ended at the given time and saves it; persistence errors are passed to
	     * the caller. A null session does nothing.
	     */
	    private void _closeSession(ClientSessionInfo session, StationEntry cdbEntry, long time, String reason) throws Exception 
	    {
	        if (session == null)
	            return;
	        session.setSessionEndTime(time);        
	        setSessionTime(session);
	        session.setUpdateTime(time);
	        session.setReasonMsg(reason);
	        session.setStatus(5);
	        if (cdbEntry != null)
	        {
	            _updateSessionStats(session, cdbEntry,  time);
	            // Clearing dbId unlinks the entry, so the batch updater and _getOpenSession no
	            // longer treat this row as open.
	            cdbEntry.setDbId(0);
	            cdbEntry.setDbUpdateTime(time);
	            cdbEntry.setSessionEndTime(session.getSessionEndTime());
	        }    
	        ConfigurationService.getInstance().saveObject(session);
	    }

	    /**
	     * Builds a transient session holding only what the batch UPDATE binds: duration, counters,
	     * throughput, signal and update time. It is never stored as an object.
	     */
	    private ClientSessionInfo _createSessionForUpdate(StationEntry entry, long time)
	    {
	        ClientSessionInfo session = new ClientSessionInfo();
	        session.setProtocol(entry.getProtocol());
	        // An open entry is measured up to the batch time; a closed one uses its recorded end
	        // time.
	        if (entry.getSessionEndTime() == Long.MAX_VALUE)
	            setSessionTime(session, time-entry.getSessionStartTime());
	        else
	            setSessionTime(session, entry.getSessionEndTime()-entry.getSessionStartTime());
	        _updateSessionStats(session, entry, time);
	        return session;
	    }
	    /**
	     * Copies the cache entry's counters into the session as differences from the session
	     * baselines and derives throughput from them. A zero session time or a null entry leaves
	     * the counters untouched.
	     */
	    private void _updateSessionStats(ClientSessionInfo session, StationEntry entry, long time)
	    {
	        // Skipping when the duration is 0 also keeps throughput from being computed over a
	        // zero interval.
	        if (session.getSessionTime() == 0 || entry == null)
	            return;
	         //update all interim stats into session from entry  
	        session.setBytesReceived(entry.getBytesRx()-entry.getInitialBytesRx());
	        // Each counter is current minus initial: with bytesTx 4500 and initialBytesTx 1000,
	        // bytesSent is 3500.
	        session.setBytesSent(entry.getBytesTx()-entry.getInitialBytesTx());
	        session.setPacketsReceived(entry.getPacketsRx()-entry.getInitialPacketsRx());
	        session.setPacketsSent(entry.getPacketsTx()-entry.getInitialPacketsTx());
	        session.setPolicyErrors(entry.getPolicyErrors()-entry.getInitialPolicyErrors());
	        // A throughput above the protocol's bandwidth divided by 1000 is stored as -1, so
	        // readers can tell the figure is invalid.
	        double throughput = ClientHelper.thoughput(session.getBytesReceived(), session.getBytesSent(), session.getSessionTime());
	        if (throughput > (ClientHelper.bandwidthByProtocol(session.getProtocol())/1000.0))  // unbelievable data. This should never happen
	            throughput = -1;  //marked that this value is not correct.
	        session.setThroughput(throughput); 
	        session.setRssi(entry.getRssi());
	        session.setSnr(entry.getSnr());
	        session.setUpdateTime(time);

	    }
	    
	    /*
	     * Get one ClientSessionInfo with mac and sessionStart time.
	     */
	    private ClientSessionInfo getSession(String mac, long startTime){

	    	// Finds a session by the key properties clientMacAddress and sessionStartTime,
	    	// returning null when none is found or the lookup fails.
	    	ClientSessionInfo session = null;
	    	try {
	    		Map propsMap = new HashMap();
	    		propsMap.put("clientMacAddress", mac);
	    		propsMap.put("sessionStartTime", startTime);
	    		session = (ClientSessionInfo)ConfigurationService.getInstance().getObjectByKeyProperties("ClientSessionInfo", propsMap);
	    	} catch (Exception  e) {
	            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "ClientSessionManager: failed to retrieve session from database", 
	                                                  mac + "-" + startTime, e);                      
	        }
	        
	        return session;
	    }
	    
	    /**
	     * Both overloads take only the controller address and MAC from their argument.
	     */
	    private ClientSessionInfo getOpenSession(BsnMobileStation cdb)
	    {
	        return _getOpenSession(cdb.getDeviceIpAddress(), cdb.getMacAddress());
	    }

	    private ClientSessionInfo getOpenSession(StationEntry cdb)
	    {
	        return _getOpenSession(cdb.getDeviceIpAddress(), cdb.getMacAddress());
	    }

	    /**
	     * Returns the cache entry for this MAC whose dbId points to the given session, or null.
	     */
	    private StationEntry getLinkedStation(String mac, ClientSessionInfo session)
	    {
	        List stationTree = StationCache.getInstance().getStationByMac(mac);
	        if (stationTree != null) {
	            for (Iterator it = stationTree.iterator(); it.hasNext(); ) {
	                StationEntry entry = (StationEntry)it.next();
	                if (entry != null && entry.getDbId() > 0 && entry.getDbId() == session.getObjectId())
	                    return entry;
	            }
	        }
	        return null;
	    }
	    
	    /**
	     * Loads the session of every cache entry for this MAC and returns the one with the latest
	     * start time. If several are open, the others are closed at the current time and unlinked.
	     * Entries whose row is gone get dbId 0.
	     */
	    private ClientSessionInfo _getOpenSession(String ip, String mac)
	    {
	        StationEntry entry = null;
	        ClientSessionInfo rc = null;
	        // Searches by MAC across all controllers; the ip argument does not narrow the search.
	        List stationTree = StationCache.getInstance().getStationByMac(mac);
	        if (stationTree == null || stationTree.size() <= 0)
	        {
	            return rc;
	        }
	        StationEntry eacted = null;
	        Map openSessions = null;
	        long time = System.currentTimeMillis();
	        long maxStartTime = 0;
	        for (Iterator it=stationTree.iterator(); it.hasNext(); ) {

	            entry = (StationEntry)it.next();
	            if (entry == null || entry.getDbId() <= 0)
	                continue;
	            ClientSessionInfo session = null;
	            try {
	                session = ConfigurationService.getInstance().getObjectById(ClientSessionInfo.class, entry.getDbId());
	            }
	            catch (Exception e) {
	                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "ClientSessionManager: failed to retrieve session from database", 
	                                                  new Long(entry.getDbId()).toString(), e);                      
	            }
	            if (session == null)   // the session has been deleted.
	            {
	                entry.setDbId(0);  
	                continue;
	            }
	            else
	            {
	                if (session.getSessionStartTime() > maxStartTime)  // this is the open session that we really need. Mark it. 
	                {
	                    rc = session;
	                    eacted = entry;
	                    maxStartTime = session.getSessionStartTime();
	                }
	                if (openSessions == null)
	                    openSessions = new HashMap ();
	                // Keyed by controller address, so the extra sessions found can be matched back
	                // to their cache entries below.
	                openSessions.put(entry.getDeviceIpAddress(), session);
	            }
	        }
	        if (openSessions != null && openSessions.size() > 1) // normally there should not be more than one open session.
	        {
	            for (Iterator it=stationTree.iterator(); it.hasNext(); )
	            {
	                entry = (StationEntry)it.next();
	                
	                if (entry == null || entry.getDbId() == 0)
	                    continue;
	                if (entry == eacted) // this is the correct one
	                {
	                    openSessions.remove(entry.getDeviceIpAddress());
	                    continue;                        
	                }
	                // Every linked entry other than the chosen one is unlinked, and its session is
	                // given the current time as end time.
	                entry.setDbId(0);
	                ClientSessionInfo session = (ClientSessionInfo)openSessions.get(entry.getDeviceIpAddress());
	                if (session != null)
	                {
	                    session.setSessionEndTime(time);
	                    setSessionTime(session);
	                }
	            }
	            // save the other sessions, now closed with the current time as end time
	            try {
	                // The chosen session was removed from the map above, so only the closed ones
	                // are saved.
	                ConfigurationService.getInstance().saveObjects(openSessions.values());                              
	            }
	            catch (Exception e) {
	                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "ClientSessionManager", "failed to update client session object", e);
	            }
	        }        
	        return rc;
	    }

	    /**
	     * Closes every stored session whose end time is still the open marker, giving each the
	     * same end and update time. Failures are logged, not thrown.
	     */
	    public void closeAllSessions(long timeToClose)
	    {
	    QueryCriteria qc = null;
		try {
			qc = new QueryCriteria(ClientSessionInfo.class);
			// Selects rows whose sessionEndTime is Long.MAX_VALUE, the value createSession uses
			// for an open session.
			qc.setExpression(Exprs.eq("sessionEndTime", Long.MAX_VALUE));
			List<ClientSessionInfo> rs = (List <ClientSessionInfo>)ConfigurationService.getInstance().getObjectsByQuery(qc);
	            if (rs != null) {	            	 
	                for (Iterator it = rs.iterator(); it.hasNext();) {
	                    ClientSessionInfo session = (ClientSessionInfo) it.next();
	                    session.setSessionEndTime(timeToClose);
	                    session.setUpdateTime(timeToClose);
	                    setSessionTime(session);
	                    session.setReasonMsg("WCS restarted");
	                }
	           // All closed sessions are written in one updateObjects call after the loop.
	           ConfigurationService.getInstance().updateObjects(rs);
	            }
	        } catch (Exception e) {
	            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "ClientSessionManager", "Failed to close all existing sessions", e);
	        }
	    }
	    
	    /**
	     * Stores the given duration, with zero or negative values stored as 0.
	     */
	    private void setSessionTime(ClientSessionInfo session, long time)
	    {
	        long tmp = time;
	        if (tmp <= 0)
	            tmp = 0;
	        session.setSessionTime((int)tmp);
	    }

	    /**
	     * Duration is end minus start, clamped to 0 when the end is not after the start.
	     */
	    private void setSessionTime(ClientSessionInfo session)
	    {
	        long time = session.getSessionEndTime()-session.getSessionStartTime();
	        if (time <= 0)
	            time = 0;
	        session.setSessionTime((int)time);
	    }
}
