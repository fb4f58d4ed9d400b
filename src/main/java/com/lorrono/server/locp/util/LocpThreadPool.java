package com.lorrono.server.locp.util;

import com.lorrono.server.locp.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sets up a thread pool for various tasks. The threadpool
 * supports blocking or non blocking for task submission.
 */
public class LocpThreadPool {
	/** static data members **/
	static final int DEFAULT_CORE_THREADS		= 5;
	static final int DEFAULT_MAX_THREADS		= 20;
	/**
	 * Given in minutes and converted to seconds when the pool is built; 5 gives 300 seconds.
	 */
	static final int DEFAULT_KEEP_ALIVE_IN_MINS	= 5;
	
	/* Add your pool Ids here */
	public enum PoolId{
		/* Handles server in tasks */
		LOCP_SESSION_IN_TASKS(true,DEFAULT_CORE_THREADS,10,DEFAULT_KEEP_ALIVE_IN_MINS),
		/* Handles server out tasks */
		LOCP_SESSION_OUT_TASKS(true,DEFAULT_CORE_THREADS,10,DEFAULT_KEEP_ALIVE_IN_MINS),
		/* Handles transport tasks */
		LOCP_TRANSPORT_TASKS(false, 10);
		boolean blocking;
		int coreThreads;
		int maxThreads;
		int keepAlive;
		PoolId(boolean blocking,int maxThreads){
			this(blocking,DEFAULT_CORE_THREADS,maxThreads,DEFAULT_KEEP_ALIVE_IN_MINS);
		}
		PoolId(boolean blocking,int coreThreads,int maxThreads, int keepAlive){
			this.blocking=blocking;
			this.coreThreads=coreThreads;
			this.maxThreads=maxThreads;
			this.keepAlive=keepAlive;
		}
	}
	/**
	 * Indexed by PoolId ordinal and sized from values(), so adding or reordering ids needs no
	 * change here.
	 */
	private ExecutorService pools[] ;
	private ThreadGroup theThreadGroup = new ThreadGroup("LocpThreadPool");

	
	/**
	 * Synchronized so that only one instance is created; getInstance returns null until this has
	 * run.
	 */
	public static synchronized void init(){
		if ( instance==null)
			instance=new LocpThreadPool();
	}
	/** static accessor methods **/
	public static LocpThreadPool getInstance(){
		return instance;
	}
	/** static member **/
	private static LocpThreadPool instance;
	/**
	 * The custom policy that will wait on blocking
	 *
	 */
	private class WaitWhenBlockedPolicy implements RejectedExecutionHandler{
		String poolName;
		public WaitWhenBlockedPolicy(String poolName){
			this.poolName = poolName;
		}

		/*
		 * if the executor has shutdown it will not schedule,
		 * else it will place it on the queue. The current thread
		 * will wait on a block until it is scheduled.
		 *
		 */
		public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
			LogUtil.trace("Got rejectedExecution for pool: ",poolName);
			// After shutdown the task is rejected with a RejectedExecutionException.
			if (e.isShutdown()==false){
				try {
					LogUtil.trace("Waiting on block for: ",poolName);
					// SynchronousQueue.put blocks the submitting thread until a worker takes the
					// task. An interrupt becomes a RejectedExecutionException thrown out of
					// submitTask.
					e.getQueue().put(r);
					LogUtil.trace("Scheduled for: ",poolName);
				} catch (InterruptedException ex) {
					throw new RejectedExecutionException(ex);
				}
			}else{
				throw new RejectedExecutionException("Pool has shutdown: "+poolName);
			}

		}
	}
	/* sets up the factory so threads have names of the
	 * group and pool + thread id
	 */
	private class LocpThreadFactory implements ThreadFactory {
		ThreadGroup group;
		PoolId poolId;
		public LocpThreadFactory(ThreadGroup group, PoolId poolId){
			this.group = group;
			this.poolId = poolId; 
		}
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(group,r);
			// Gives names such as "LocpThreadPool-LOCP_SESSION_IN_TASKS-42".
			t.setName(group.getName()+"-"+poolId+"-"+t.getId());
			return t;
		}
	}
	private LocpThreadPool(){
		pools = new ExecutorService[PoolId.values().length];
		PoolId allIds[] = PoolId.values();
		for(PoolId id : allIds){
			setPool(id);
		}
	}
	/**
	 * Force shutdown of all pools
	 */
	public void shutdownNow(){
		// Running tasks are interrupted and queued ones dropped. Pools are not recreated, so later
		// submits throw RejectedExecutionException.
		for(ExecutorService pool : pools){
			pool.shutdownNow();
		}
	}
	/* Remakes or makes the pool 
	 * 
	 */
	private void setPool(PoolId id){
		// Remaking a pool interrupts the old pool's running tasks.
		if (pools[id.ordinal()]!=null){
			pools[id.ordinal()].shutdownNow();
		}
		// A blocking pool uses a fair SynchronousQueue that holds no tasks. A task goes to an idle
		// thread, else to a new thread up to maxThreads, else the caller waits; with core 5 and
		// max 10 at most 10 run at once.
		LogUtil.trace("Setting threadpool size (id,blocking,core,max,keepAlive)",id,id.blocking,id.coreThreads,id.maxThreads,id.keepAlive);
		/* If blocking FIFO, otherwise stay as many
		 * threads as allowed 
		 */
		if (id.blocking){
			/* Blocks on rejected execution (when limit reached or it cannot be
			 * serviced
			 */
			pools[id.ordinal()]= new ThreadPoolExecutor(id.coreThreads,id.maxThreads,id.keepAlive*60, 
					TimeUnit.SECONDS,
					new SynchronousQueue<Runnable>(true),
					new LocpThreadFactory(theThreadGroup,id),
					new WaitWhenBlockedPolicy(id.toString()));
		}else{
			// A fixed pool ignores coreThreads and keepAlive and queues without bound, so
			// submission never waits.
			pools[id.ordinal()] = Executors.newFixedThreadPool(id.maxThreads,new LocpThreadFactory(theThreadGroup,id));
		}


	}

	/* Submit a task to the pool of id.
	 * 
	 * @return a future to retrieve status on the process
	 */
	public Future<?> submitTask(PoolId id, Runnable task){
		// Null is returned when id is null or task is null; a rejection is not caught here.
		Future<?> future = null;
		assert pools!=null && task != null;
		try {
			future = pools[id.ordinal()].submit(task);
		} catch (NullPointerException e) {
			LogUtil.throwing("LocpThreadPool","submitTask",e);
			
		}catch (IndexOutOfBoundsException e){
			LogUtil.throwing("LocpThreadPool","submitTask",e);
		
		}
		return future;
	}
}
