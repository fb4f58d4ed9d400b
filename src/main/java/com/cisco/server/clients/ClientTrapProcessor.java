package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.NamedThreadFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * This class performe pacing on client traps.
 * 
 */
public class ClientTrapProcessor implements Runnable {
	
    /**
     * Statistics of received traps and queued polling requests.
     */
    private static class Counter {
        double traps = 0;
        double requests = 0;
        
        /**
         * Calculate average traps per request.
         */
        public double average() {
            // Both counters are doubles, so zero requests gives NaN or Infinity rather than an
            // exception.
            return traps / requests;
        }
        
    }
    
    /**
     *  This class represent a ClientTrap.
     */
    private static class ClientTrap implements Delayed {
    	public String trapType;
    	public String macAddress;
    	public String userName;
    	public String deviceIpAddress;
    	public String apMacAddress;
    	public int apSlotId;
    	public int status;
    	public int authenticated;
    	public String reasonMsg;
    	public long eventTime;
    	/**
    	 * The count starts at 1, covering the trap that created this entry.
    	 */
    	private int count = 1;
    	private long delayTo;
    	
    	/**
    	 * Constuctor.
    	 * @param trapType trap type
    	 * @param macAddress client mac address
    	 * @param userName user name
    	 * @param deviceIpAddress device ip address
    	 * @param apMacAddress ap mack address
    	 * @param apSlotId ap slot id
    	 * @param status client state
    	 * @param authenticated client aaa mode
    	 * @param reasonMsg reason message
    	 * @param eventTime trup event time
    	 */
    	public ClientTrap(String trapType, String macAddress, String userName, String deviceIpAddress, 
    			String apMacAddress, int apSlotId, int status, int authenticated, String reasonMsg, long eventTime) {
    		this.deviceIpAddress = deviceIpAddress;
    		this.macAddress = macAddress;
    		this.userName = userName;
    		this.apMacAddress = apMacAddress;
    		this.apSlotId = apSlotId;
    		this.status = status;
    		this.authenticated = authenticated;
    		this.reasonMsg = reasonMsg;
    		this.eventTime = eventTime;
    		this.trapType = trapType;
    	}
    	
    	/**
    	 * Update an existing trap.
    	 * @param trap has the latest trap information
    	 */
    	public void updateTrap(ClientTrap trap) {
    		this.deviceIpAddress = trap.deviceIpAddress;
    		this.macAddress = trap.macAddress;
    		this.userName = trap.userName;
    		this.apMacAddress = trap.apMacAddress;
    		this.apSlotId = trap.apSlotId;
    		this.status = trap.status;
    		this.authenticated = trap.authenticated;
    		this.reasonMsg = trap.reasonMsg;
    		this.eventTime = trap.eventTime;
    		this.trapType = trap.trapType;
    	}
        
        /**
         * Return traps counts.
         * @return count
         */
        public int getCount() {
            return count;
        }
        
        /**
         * Increase traps count by 1.
         */
        public void increaseCount() {
            count ++;
        }

        /**
         * Set delay time.
         * @param delay delay period
         */
    	public void setDelay(long delay) {
    		// This sets an absolute wall-clock deadline. A delay of 0 makes the trap due
    		// immediately.
    		delayTo = System.currentTimeMillis() + delay;
    	}
    	
    	/**
    	 * Compare two traps by their remaining delay.
    	 */
		public int compareTo(Delayed o) {
			// The queue is ordered by remaining milliseconds, so the earliest deadline is taken
			// first.
			return (int)(this.getDelay(TimeUnit.MILLISECONDS) - o.getDelay(TimeUnit.MILLISECONDS));
		}
    	
    	/**
    	 * Units other than these four return 0, meaning the trap counts as already due.
    	 */
    	public long getDelay(TimeUnit unit) {
    		if (unit == TimeUnit.SECONDS)
    			return (delayTo - System.currentTimeMillis()) / 1000;
    		else if ( unit == TimeUnit.MILLISECONDS )
    			return delayTo- System.currentTimeMillis();
    		else if ( unit == TimeUnit.MICROSECONDS )
    			return (delayTo - System.currentTimeMillis())*1000;
    		else if ( unit == TimeUnit.NANOSECONDS )
    			return (delayTo - System.currentTimeMillis())*1000000;
    		else
    			return 0;
    	}

    }
    
	private static String CLIENT_TRAP_PROCESSOR = "ClientTrapProcessor";
	private static ClientTrapProcessor instance = null;
	private DelayQueue<ClientTrap> dataQueue = null;
	private ExecutorService worker;

	private boolean terminated = false;
	private Counter counter  = new Counter();
	/**
	 * The map holds at most one pending paced trap per MAC. Later traps for that MAC merge into it
	 * until it is polled.
	 */
	private Map<String, ClientTrap> map; // map key is client mac address.
	
	/**
	 * get singleton instance;
	 * @return instance
	 * @throws Exception
	 */
	public static synchronized ClientTrapProcessor getInstance() throws Exception {
		// This is a lazy singleton guarded by the class lock, so only one worker thread is ever
		// started.
		if ( instance == null )
			instance = new ClientTrapProcessor();
		return instance;
	}
	
	/**
	 * Constructor.
	 * @throws Exception management service exception
	 */
	private ClientTrapProcessor() throws Exception{
		if ( dataQueue == null ) {
			dataQueue = new DelayQueue<ClientTrap>();
			// start up processor
			worker = Executors.newSingleThreadExecutor(new NamedThreadFactory(
					CLIENT_TRAP_PROCESSOR, -1));
			// The single worker thread polls queued traps one at a time.
			worker.submit(this);
		}
		map = new HashMap<String, ClientTrap>();
	}
	
	/**
	 * run the processor thread.
	 */
	public void run() {
		// working thread
		ClientTrap request = null;
		while (!terminated) {
			try {
				// get request from queue
				request = dataQueue.take();
			} catch (InterruptedException ie) {
				// An interrupt ends the worker loop and the thread.
				break;
			}
			if ( request != null ) {
				try {
					pollClient(request);
				} catch (Throwable e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
							CLIENT_TRAP_PROCESSOR,
							"processClientTrapRequests", e);
				}
			}
		}	
		AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL,
				CLIENT_TRAP_PROCESSOR,
				"STOP ClientTrapProcessor");

	}
	
	/**
	 * Process trap request when a trap arrives.
	 * @param trapType trap type
	 * @param macAddress client mac address
	 * @param userName user name
	 * @param deviceIpAddress device ip address
	 * @param apMacAddress ap mack address
	 * @param apSlotId ap slot id
	 * @param status client state
	 * @param authenticated client aaa mode
	 * @param reasonMsg reason message
	 * @param eventTime trap event time
	 */
	public synchronized void put(String trapType, String macAddress, String userName, String deviceIpAddress, 
				String apMacAddress, int apSlotId, int status, int authenticated, String reasonMsg, long eventTime) {
		AesLogImpl.getInstance().trace(
				AesLog.LOG_STATUS_POLL,
				CLIENT_TRAP_PROCESSOR,
				"Queue size",
				new Object[] { dataQueue.size(), 
					"Average traps per request",
					counter.average()});

		AesLogImpl.getInstance()
		.trace(
				AesLog.LOG_STATUS_POLL,
				CLIENT_TRAP_PROCESSOR,
				"queueing trap",
				new Object[] { 
							   deviceIpAddress, macAddress, trapType, eventTime});

		// Add client trap request to queue.
		if ( macAddress != null && deviceIpAddress != null ) {
			// create a client trap request
			ClientTrap trap = new ClientTrap(trapType, macAddress, userName, deviceIpAddress, 
					apMacAddress, apSlotId, status, authenticated, reasonMsg, eventTime);
			// Without pacing, the poll runs on the caller's thread and skips the queue and the
			// map.
			if ( !ClientHelper.getInstance().isPacingEnabled() ) {
				// pacing is not enabled
				pollClient(trap);
				AesLogImpl.getInstance().trace(
						AesLog.LOG_STATUS_POLL,
						CLIENT_TRAP_PROCESSOR,
						"trap proceseds without pacing.");
				return;
			} else {
				// pacing is enabled
				ClientTrap oldTrap = map.get(macAddress);
				// A second trap for the same MAC only updates the pending entry. The original
				// deadline is kept, because updateTrap does not touch delayTo, but the poll uses
				// the latest fields.
				if ( oldTrap == null ) {
					// no matching key, add new request, set timer
					long timeToGo = 0;
					// status 5 is polled without pacing wait
					if (status != 5) {
						timeToGo = ClientHelper.getInstance().getPacingWait();
					}
					trap.setDelay(timeToGo);
					dataQueue.offer(trap);
					map.put(macAddress, trap);
					// requests counts queued polls, while traps counts every paced trap. For
					// example, 10 traps merged into 4 polls gives an average of 2.5.
					counter.requests ++;
					AesLogImpl.getInstance().trace(
							AesLog.LOG_STATUS_POLL,
							CLIENT_TRAP_PROCESSOR,
							"new trap processed with pacing.", 
							new Object[]{timeToGo}
							);
				} else {
					// found key in the queue, update it.
					oldTrap.increaseCount();
					// update and promot the trap, so the lastest info is used.
					oldTrap.updateTrap(trap);
					AesLogImpl.getInstance().trace(
							AesLog.LOG_STATUS_POLL,
							CLIENT_TRAP_PROCESSOR,
							"trap count increated to",
							new Object[]{oldTrap.count});
				}
				counter.traps++;
			}
		}
	}
	
    /**
     * Poll the client info from network device to NMS database.
     * @param request -- Input request.
     */
    private synchronized void pollClient(ClientTrap request) {
    	// This shares the lock with put, so put waits while a poll runs. The map entry is removed
    	// before needsPoll, so a trap arriving from now on starts a new queued entry instead of
    	// merging into one already taken.
    	if ( request == null )
    		return;
		AesLogImpl.getInstance().trace(
				AesLog.LOG_STATUS_POLL,
				CLIENT_TRAP_PROCESSOR,
				"Queue size",
				new Object[] { dataQueue.size(), 
					"Average traps per request",
					counter.average()});
		AesLogImpl.getInstance()
			.trace(
					AesLog.LOG_STATUS_POLL,
					CLIENT_TRAP_PROCESSOR,
					"Process trap",
					new Object[] { request.macAddress, 
								   request.deviceIpAddress, request.trapType, request.eventTime, request.count
								   });
		// remove the map
		map.remove(request.macAddress);
		
		if (!ClientHelper.getInstance().needsPoll(
        		request.deviceIpAddress, request.apMacAddress, request.apSlotId, 
                request.userName, request.macAddress, request.status, request.authenticated)) {
		 	AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLIENT_TRAP_PROCESSOR,
                "Nothing needs to be polled from this client.");
			return;
	 	}
		
		// do it
		try {
            Map context = new HashMap();
            context.put("EventTime", request.eventTime);
            context.put("Source", "Trap");
            context.put("MacAddress", request.macAddress);
            context.put("Status", request.status);
            // UserName and RoamReason are added only when present. The other keys are always set.
            if (request.userName != null) {
                context.put("UserName", request.userName);
            }
            if (request.reasonMsg != null) {
            	context.put("RoamReason", request.reasonMsg);
            }
            ClientHelper.getInstance().pollClient(request.deviceIpAddress, request.macAddress, context);
		} catch (Exception e) {
    		// Poll failures are logged and not rethrown, so the caller of put and the worker both
    		// keep going.
    		AesLogImpl.getInstance().throwing(e);
		}
		AesLogImpl.getInstance().trace(
				AesLog.LOG_STATUS_POLL,
				CLIENT_TRAP_PROCESSOR,
				"Client polling request is submitted");
    }
	
}
