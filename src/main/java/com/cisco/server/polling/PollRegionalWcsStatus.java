/*
 * Polls every configured regional WCS on a schedule and records its reachability and wireless
 * client counts. runTask submits one PollWcsThread per WCS to the shared background pool, and each
 * thread calls pollRegionalWcs, which probes the service port, then the host, then logs in and
 * fetches alarm and monitor data. The collected RegionalWcsPollData list is then handled on the
 * task thread by processStatusData, which sends each result to processUpWcs or processDownWcs.
 * That stores a per-WCS ClientCount and a status event, then sums those counts into one
 * ClientCount per NavigatorPartition. The static wcsDownHash carries consecutive-down counts from
 * one run to the next.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.WcsEventHelper;
import com.cisco.server.managedobjects.admin.NavigatorPartition;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.portal.WcsMonitorInfo;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;
import com.cisco.ws.client.AlarmSummary;
import com.cisco.ws.client.MonitorApi;
import com.cisco.ws.client.WSException;
import com.cisco.ws.client.WcsMonitorData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PollRegionalWcsStatus extends AbstractPersistableTask {
	/**
	 * The same timeout is passed to both the service probe and the plain host ping, which run one
	 * after the other for a WCS whose service does not answer.
	 */
	private static final int PING_TIMEOUT_SECS = 15;
    public static final String     TASKNAME            = "Regional WCS Status";

    public static final Schedule   DEFAULT_SCHEDULE    = new MinutelyScheduleFD( ( long )-1, ( long )-1, 5 );
    public static final boolean    DEFAULT_ENABLED     = true;

    private static final String    TASK_DESCRIPTION           = "Regional WCS Status";

	// This Map keeps a track of the number of times each WCS is down
	private static Hashtable wcsDownHash = new Hashtable();

    public PollRegionalWcsStatus() {
        super( TASKNAME, TASK_DESCRIPTION );
    }

    public PollRegionalWcsStatus(String taskName, String taskDescription) {
        super( taskName, taskDescription );
    }

    /**
     * A string literal is interned, so every instance of this task returns the very same lock
     * object.
     */
    protected Object getSerializationLock() {
        return "PollRegionalWcsLock";
    }

    /**
     * Polling must finish before processStatusData runs, because the per-partition totals are
     * built only from this run's results. Exceptions from either step propagate to the caller, and
     * a normal run returns null.
     */
    protected TaskResult runTask() throws Exception {

        long startTime = System.currentTimeMillis();

        AesLogImpl.getInstance().trace1( AesLog.LOG_STATUS_POLL, "Starting regional wcs status poll task" );

        List results = pollNetwork();
        processStatusData(results);

        long endTime = System.currentTimeMillis();
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "Finish regional wcs status poll task", new Long( endTime - startTime ) );
        return null;
    }

    /**
     * Every returned object carries a nonzero status: 4 when even the host ping fails, 2 when the
     * host answers but the service does not, 3 when login or the monitor interface fails, and 1
     * only after a session is established. Monitor data is filled in only on the status 1 path.
     */
    public RegionalWcsPollData pollRegionalWcs(RegionalWcs regionalWcs) throws Exception {
    	
        RegionalWcsPollData retval = new RegionalWcsPollData( regionalWcs );

        // The host ping runs only after the service probe fails, so the two outcomes can be told
        // apart as status 2 or 4.
        boolean isWsPinged = MonitorService.getInstance().pingService(regionalWcs.getIpAddress(), regionalWcs.getPortNumber(), PING_TIMEOUT_SECS);
        if ( isWsPinged == false ) {
        	if (MonitorService.getInstance().ping(regionalWcs.getIpAddress(), PING_TIMEOUT_SECS)) {
        		AesLogImpl.getInstance().error2( AesLog.LOG_PORTAL, "Regional WCS NOT REACHABLE - WCS Server Down", regionalWcs.getIpAddress());
        		retval.setReachabilityStatus( 2 );
        	}
        	else {
        		AesLogImpl.getInstance().error2( AesLog.LOG_PORTAL, "Regional WCS NOT REACHABLE - Network Issue - cannot ping.", regionalWcs.getIpAddress());
        		retval.setReachabilityStatus( 4 );
        	}
        }

        // No login is attempted here, so monitorData stays null and processStatusData routes this
        // result to processDownWcs.
        if ( !isWsPinged ) {
            return retval;
        }

        try {
        	
            WSManager.getInstance().establishSessionWithWcs(regionalWcs, false);
            // Status 1 can still be replaced with 3 below if no monitor interface is returned.
            retval.setReachabilityStatus( 1 );
        }
        catch ( WSException wsException ) {
            AesLogImpl.getInstance().error3( AesLog.LOG_PORTAL, "Regional WCS NOT REACHABLE - LOGIN Crendential issue", regionalWcs.getIpAddress(), wsException.getReason() );
            retval.setReachabilityStatus( 3 );
            return retval;
        }
        catch ( Exception exception ) {
            AesLogImpl.getInstance().error3( AesLog.LOG_PORTAL, "Regional WCS Reachability error - possible login crendential issue", regionalWcs.getIpAddress(), exception.getMessage() );
            AesLogImpl.getInstance().throwing(exception);
            retval.setReachabilityStatus( 3 );
            return retval;
        }

        //WcsStatus Stuff
        MonitorApi monitorApiWS = WSManager.getInstance().getMonitorApiWS(regionalWcs);
        // Although the session succeeded, a missing interface is treated as down, so processUpWcs
        // is never given null monitor data.
        if ( monitorApiWS == null ) {
            AesLogImpl.getInstance().error1( AesLog.LOG_PORTAL, "Cannot get regional WCS monitoring interface" );
            retval.setReachabilityStatus( 3 );
            return retval;
        }

        retval.setAlarmSummary( monitorApiWS.getAlarmCounts() );

        boolean suppressWcsEvents = EventService.hideAssignedAlarms();
        // The hide-assigned-alarms setting is passed as the second flag, under the local name
        // suppressWcsEvents.
        retval.setMonitorData(monitorApiWS.getWcsMonitorData(EventService.hideAcknowledgedAlarms(), suppressWcsEvents));
        return retval;
    }


	 /**
	  * Returns the per-WCS poll results, one task per configured RegionalWcs. For an empty
	  * configuration it returns an empty list, and processStatusData then still writes an all-zero
	  * total for every partition.
	  */
	 private List pollNetwork() throws Exception {
		 ConfigurationService configService = ConfigurationService.getInstance();
		 List regionalWcss = configService.getObjectsByClass("RegionalWcs");
		 if ( regionalWcss == null || regionalWcss.size() == 0 ) {
			 AesLogImpl.getInstance().info1( AesLog.LOG_PORTAL, "NO WCS to poll");
			 return new ArrayList();
		 }

		 int numReg = regionalWcss.size();
		 // One callback is shared by all submitted tasks, so it is the single place the results
		 // are collected from.
		 ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl();
		 WCSThreadPool threadPool = ThreadPools.getInstance().getPool("background");
		 for (int i=0; i<numReg; i++) {
			 RegionalWcs regionalWcs = (RegionalWcs) regionalWcss.get(i);
			 PollWcsThread wcsPollThread = new PollWcsThread(regionalWcs);
			 threadPool.submitTask(wcsPollThread, callback);
		 }

		 return (callback.getResults());
	 }

    /**
     * All ClientCount rows written in one run share the timestamp taken here.
     */
    private void processStatusData(List results) throws Exception {
	   long now = System.currentTimeMillis();

	   // client count per regional WCS ip address
       Map dataHash = new HashMap();
       for (int i=0; i<results.size(); i++) {
           RegionalWcsPollData pollData = (RegionalWcsPollData)results.get(i);
           ClientCount clientCount = null;
           // Any status other than 1 counts as down, so statuses 2, 3 and 4 all go to
           // processDownWcs.
           if ( pollData.getReachabilityStatus() != 1) {
           	clientCount = processDownWcs(pollData, now);
           }
           else {
           	clientCount = processUpWcs(pollData, now);
           }    
           // Counts are keyed by IP address, so two WCS entries with the same address overwrite
           // each other and only the later one is summed.
           dataHash.put(pollData.regionalWcs.getIpAddress(), clientCount);
       }
       
       ConfigurationService configService = ConfigurationService.getInstance();
       List virtualDomains = configService.getObjectsByClass("NavigatorPartition");
       for ( Iterator iter = virtualDomains.iterator(); iter.hasNext(); ) {
       	int totalDot11aCount = 0;
       	int totalDot11bCount = 0;
       	int totalDot11gCount = 0;
           NavigatorPartition vd = ( NavigatorPartition )iter.next();
           // A WCS visible in several partitions is added to each partition's total.
           List regionalWcss = configService.getObjectsByClass("RegionalWcs", vd.computePartitionMask() );
           for ( Iterator rIter = regionalWcss.iterator(); rIter.hasNext(); ) {
               RegionalWcs regionalWcs = ( RegionalWcs )rIter.next();
               ClientCount clientCount = (ClientCount) dataHash.get(regionalWcs.getIpAddress());
               // WCS entries missing from this run's results are skipped, for example one added to
               // the configuration after pollNetwork read it.
               if (clientCount == null)
               	continue;
               // Example: a partition holding two WCS with 802.11a counts of 10 and 4 gets a total
               // of 14.
               totalDot11aCount += clientCount.getDot11aCount();
               totalDot11bCount += clientCount.getDot11bCount();
               totalDot11gCount += clientCount.getDot11gCount();
           }
           
           AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "Counts for virtual domain: ", vd.getPartitionName());
           AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "updated virtual domain: total dot11aCount", totalDot11aCount);
           AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "updated virtual domain: total dot11bCount", totalDot11bCount);
           AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "updated virtual domain: total dot11gCount", totalDot11gCount);

           //create total client count for the virtual domain
           ClientCount vdClientCount = new ClientCount();
           vdClientCount.setEventTime(now);
           // Partition totals use type 6 and the per-WCS rows use type 5, so the two kinds are
           // stored side by side.
           vdClientCount.setType( ClientCount.ENUM_TYPE_PORTAL );
           // The key is the partition's object id as a decimal string, while per-WCS rows are
           // keyed by IP address.
           vdClientCount.setKey( new Long( vd.getObjectId() ).toString() );
           vdClientCount.setDot11aCount(totalDot11aCount);
           vdClientCount.setDot11bCount(totalDot11bCount);
           vdClientCount.setDot11gCount(totalDot11gCount);
           ConfigurationService.getInstance().addObject(vdClientCount);
       } //end of for virtualDomains
   }


/**
 * Precondition: pollData has status 1, so its monitor data is non-null. The down count is cleared
 * first, so the next outage starts counting again from 1.
 */
private ClientCount processUpWcs(RegionalWcsPollData pollData, long now) throws Exception {
		WcsMonitorData wcsMonitorData = pollData.getMonitorData();
        RegionalWcs regionalWcs = pollData.regionalWcs;

		// WCS is up again, reset its down count
		wcsDownHash.remove(regionalWcs.getIpAddress());

        // Assumes the WCS has at least one WcsMonitorInfo; only the first one is updated.
        WcsMonitorInfo monitorInfo = (WcsMonitorInfo)regionalWcs.getWcsMonitorInfos().get(0);
        monitorInfo.setWcsMonitorInfo(wcsMonitorData);
        String ipAddress = regionalWcs.getIpAddress();

        // The session id is read after pollRegionalWcs has established the session, so it reflects
        // this poll's login.
        String sessionId = WSManager.getInstance().getSessionIdForRegionalWcs(ipAddress);
        monitorInfo.setSessionId(sessionId);
        ConfigurationService.getInstance().updateObject(monitorInfo);
       
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processUpWcs: wcs up", ipAddress);
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processUpWcs: dot11AClientCnt", wcsMonitorData.getTotalDot11AClientCnt());
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processUpWcs: dot11BClientCnt", wcsMonitorData.getTotalDot11BClientCnt());
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processUpWcs: dot11GClientCnt", wcsMonitorData.getTotalDot11GClientCnt());

        //CLIENT COUNT
        ClientCount clientCount = new ClientCount();
        clientCount.setEventTime(now);
        clientCount.setType(ClientCount.ENUM_TYPE_WCS);
        clientCount.setKey(regionalWcs.getIpAddress());
        clientCount.setDot11aCount(wcsMonitorData.getTotalDot11AClientCnt());
        clientCount.setDot11bCount(wcsMonitorData.getTotalDot11BClientCnt());
        clientCount.setDot11gCount(wcsMonitorData.getTotalDot11GClientCnt());
        ConfigurationService.getInstance().addObject(clientCount);

        // An up WCS gets severity 5, while processDownWcs uses the severity mapped to WCS_DOWN.
        WcsEventHelper.createWcsStatusEvent( regionalWcs, 5 );

        return clientCount;
	}

	/**
	 * Stores the failure status and a client count row for a WCS that was not reached. For its
	 * first five consecutive down polls the last stored counts are carried forward, and after that
	 * zeros are written.
	 */
	private ClientCount processDownWcs(RegionalWcsPollData pollData, long now) throws Exception {
        // status was not ok
        RegionalWcs regionalWcs = pollData.regionalWcs;

        // The stored status is the reachability code from pollRegionalWcs, which is 2, 3 or 4
        // here.
        WcsMonitorInfo monitorInfo = (WcsMonitorInfo)regionalWcs.getWcsMonitorInfos().get(0);
        monitorInfo.setStatus(pollData.getReachabilityStatus());
        ConfigurationService.getInstance().updateObject(monitorInfo);
        
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processDownWcs: wcs down", regionalWcs.getIpAddress());

        // A missing entry means the previous poll found this WCS up, or it was never down, so
        // counting starts at 1.
        Integer val = (Integer)wcsDownHash.get(regionalWcs.getIpAddress());
        int downCount = 0;
        if (val == null)
        	downCount = 1;            
        else {
        	downCount = val.intValue();            
        	downCount++;
        }
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processDownWcs: downCount", downCount);

        //CLIENT COUNT
        ClientCount clientCount = new ClientCount();
        // Key and type match processUpWcs, so down rows continue the same per-WCS series.
        clientCount.setEventTime(now);
        clientCount.setKey(regionalWcs.getIpAddress());
        clientCount.setType(ClientCount.ENUM_TYPE_WCS);

        // Add the WCS to the map
        if (downCount <= 5) {
        	// once 5 x our poll interval cycle is completed, no
        	// new client count pollules will be made and all
        	// count associate with this wcs will then count to 0
        	wcsDownHash.put(regionalWcs.getIpAddress(), new Integer(downCount));            	

            //CLIENT COUNT
            Map params = new HashMap();
            params.clear();
            params.put("deviceipaddress", regionalWcs.getIpAddress());

            // The named query fetches the latest stored total for this IP. When several rows come
            // back, the last row's counts win, and with none the counts are left as a new
            // ClientCount has them.
            List listClientCount = ConfigurationService.getInstance().getObjectsByNamedQuery("latestTotalClientCount",params);
            for ( Iterator iter = listClientCount.iterator(); iter.hasNext(); ) {
            	ClientCount clientCount1 = ( ClientCount )iter.next();
                clientCount.setDot11aCount(clientCount1.getDot11aCount());
                clientCount.setDot11bCount(clientCount1.getDot11bCount());
                clientCount.setDot11gCount(clientCount1.getDot11gCount());
            }
        }
        else {
        	// Reached when downCount is 6 or more. The map is not updated on this path, so it
        	// stays at 5 and each later down poll computes 6 again, giving zeros until the WCS is
        	// back up.
        	AesLogImpl.getInstance().trace1( AesLog.LOG_STATUS_POLL, "WCS is down, clearing client stats");
        	clientCount.setDot11aCount(0);
        	clientCount.setDot11bCount(0);
        	clientCount.setDot11gCount(0);
        }
        		
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processDownWcs: dot11AClientCnt", clientCount.getDot11aCount());
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processDownWcs: dot11BClientCnt", clientCount.getDot11bCount());
        AesLogImpl.getInstance().trace2( AesLog.LOG_STATUS_POLL, "processDownWcs: dot11GClientCnt", clientCount.getDot11gCount());
            
        // A row is written on every down poll, so the series has no gaps during an outage.
        ConfigurationService.getInstance().addObject(clientCount);

        WcsEventHelper.createWcsStatusEvent( regionalWcs, SeverityMap.getInstance().getSeverity("WCS_DOWN"));
        return clientCount;
    }

    /**
     * Holds one WCS's outcome from a pool thread until processStatusData reads it on the task
     * thread. The outer class reads regionalWcs directly through the field.
     */
    private static class RegionalWcsPollData {
        private RegionalWcs regionalWcs;
        private AlarmSummary alarmSummary;
        private WcsMonitorData monitorData;
        private int reachabilityStatus;

        public RegionalWcsPollData( RegionalWcs regionalWcs ) {
            this.regionalWcs = regionalWcs;
        }

        public RegionalWcs getRegionalWcs() {
            return regionalWcs;
        }

        public void setRegionalWcs( RegionalWcs aRegionalWcs ) {
            regionalWcs = aRegionalWcs;
        }

        public AlarmSummary getAlarmSummary() {
            return alarmSummary;
        }

        public void setAlarmSummary( AlarmSummary aAlarmSummary ) {
            alarmSummary = aAlarmSummary;
        }

        public WcsMonitorData getMonitorData() {
            return monitorData;
        }

        public void setMonitorData( WcsMonitorData aMonitorData ) {
            monitorData = aMonitorData;
        }

        public int getReachabilityStatus() {
            return reachabilityStatus;
        }

        public void setReachabilityStatus( int aReachabilityStatus ) {
            reachabilityStatus = aReachabilityStatus;
        }

    }

    // Poll thread
    private class PollWcsThread implements ThreadPoolTask {
        /**
         * The WCS this task polls, fixed when the task is created.
         */
        RegionalWcs regionalWcs;

        PollWcsThread ( RegionalWcs regionalWcs) {
            this.regionalWcs = regionalWcs;
        }

        /**
         * Runs on a pool thread and calls the outer instance's pollRegionalWcs. Its result or
         * exception goes back through the callback given at submission.
         */
        public Object runTask() throws Exception {
            return( pollRegionalWcs( regionalWcs ) );
        }
    }

}
