/*
 * Runs submitted tasks on executors, one per PoolId constant, held in an array indexed by the
 * constant's ordinal. The singleton is built by the first getInstance or init call, which creates
 * every pool up front from the settings each constant carries. All worker threads share one thread
 * group and are named after their pool. A blocking pool makes the submitter wait for a free
 * worker. A non-blocking pool is a fixed-size executor whose tasks queue up.
 */
package com.lorrono.common.threadpool;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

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
 * Implements a threadPool that is pooled based on the PoolId.  Submit tasks
 * to the pool through one of the submit commands.
 */
public class AesThreadPool
{
	static final int DEFAULT_CORE_THREADS = 5;
	static final int DEFAULT_MAX_THREADS = 20;
	static final int DEFAULT_KEEP_ALIVE_IN_MINS = 5;
	
	private ExecutorService pools[];
	private ThreadGroup theThreadGroup;
	private static volatile AesThreadPool instance = null;
	
	public enum PoolId
	{
		/**
		 * Non-blocking with 20 threads, so this becomes a fixed pool of 20, and its core-thread
		 * and keep-alive values go unused.
		 */
		DEFAULT_TASKS(false, AesThreadPool.DEFAULT_MAX_THREADS);
		
		boolean blocking;
		int coreThreads;
		int maxThreads;
		int keepAlive;
		
		private PoolId(boolean blocking, int maxThreads)
		{
			this(blocking, AesThreadPool.DEFAULT_CORE_THREADS, maxThreads, AesThreadPool.DEFAULT_KEEP_ALIVE_IN_MINS);
		}		

		private PoolId(boolean blocking, int coreThreads, int maxThreads, int keepAlive)
		{
			this.blocking = blocking;
			this.coreThreads = coreThreads;
			this.maxThreads = maxThreads;
			this.keepAlive = keepAlive;
		}
	};
	    
	private AesThreadPool()
	{
	    theThreadGroup = new ThreadGroup("AesThreadPool");
	    
		pools = new ExecutorService[PoolId.values().length];
		
		for(PoolId eachType : PoolId.values())
		{
		    setPool(eachType);
		}
	}
	
	/**
	 * Synchronized so that racing first calls build the pool set only once.
	 */
	public static synchronized void init()
	{
		if (instance == null)
			instance = new AesThreadPool();
	}
	
	/** Gets the singleton, initializing it if needed */
	public static AesThreadPool getInstance()
	{
		// This fast path reads the field without locking, and init repeats the null check under
		// the lock.
		if (instance != null)
			return instance;

		init();
		return instance;
	}
	
	public void shutdownNow()
	{
		// Stops every pool. After this the fixed pool rejects submissions with
		// RejectedExecutionException, which submitTask does not catch.
		for(ExecutorService es : pools)
			es.shutdownNow();
	}
	
	/** Create the pool for the pool type. 
	 * @data
	 * blocking - 	Boolean value to determine whether to allow this pool to reject a 
	 * 				submission if there are no resources.  Use SynchronousQueue (ie, set
	 * 				it) to determine this.
	 * coreThreads - The number of threads in the thread table that will not be
	 * 				eliminated by the ThreadPoolExecutor.  Only applies on blocking pool.
	 * maxThreads - The maximum number of threads in the pool
	 * keepAlive - The time (in minutes) before a thread that "extended" (ie past the 
	 * 				coreThreads pool) is removed.  Only applies to blocking pool.
	 */
	private void setPool(PoolId type)
	{
		// Any pool already in the slot is stopped first. In the constructor every slot is still
		// null.
		if (pools[type.ordinal()] != null)
		    pools[type.ordinal()].shutdownNow();

		AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Setting threadpool size (id,blocking,core,max,keepAlive)", type, type.blocking, type.coreThreads, type.maxThreads, type.keepAlive);
		if (type.blocking)
		{
			RejectedExecutionHandler handler = new WaitWhenBlockedPolicy(type.toString());
			
		    // keepAlive is in minutes, so the default of 5 becomes 300 seconds. The fair
		    // SynchronousQueue holds no tasks, so once maxThreads workers are busy each new task
		    // goes to the rejection handler.
		    pools[type.ordinal()] = new ThreadPoolExecutor(type.coreThreads, 
		                type.maxThreads, 
		                type.keepAlive * 60, 
		                TimeUnit.SECONDS, 
		                new SynchronousQueue<Runnable>(true), 
		                new AesThreadFactory(theThreadGroup,type),
		                handler);
		}
		else
		{
            pools[type.ordinal()] = Executors.newFixedThreadPool(type.maxThreads,new AesThreadFactory(theThreadGroup,type));
            
		}
	}
		
	/** Submit a task to the thread pool.  The default PoolId is used */
	public Future<?> submitTask(Runnable request)
	{
		return submitTask(PoolId.DEFAULT_TASKS, request);
	}
	
	/** Submit a task to the thread pool with the specified pool id */
	public Future<?> submitTask(PoolId id, Runnable task)
	{
		assert pools != null;
		assert task != null;
		
		try
        {
            // A null slot or null task raises NullPointerException, and an id past the array
            // raises IndexOutOfBoundsException. For any id other than DEFAULT_TASKS, the task is
            // then resubmitted to the default pool.
            return pools[id.ordinal()].submit(task);
        }
		catch(NullPointerException e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"AesThreadPool","submitTask",e);
			if(id != PoolId.DEFAULT_TASKS)
			{
				// Use the default pool
				return pools[PoolId.DEFAULT_TASKS.ordinal()].submit(task);
			}
		}
		catch(IndexOutOfBoundsException ex)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"AesThreadPool","submitTask",ex);
            if(id != PoolId.DEFAULT_TASKS)
            {
                // Use the default pool
                return pools[PoolId.DEFAULT_TASKS.ordinal()].submit(task);
            }
		}
		
		// Reached only when a DEFAULT_TASKS submission hit one of the caught exceptions, so
		// callers get null instead of a Future.
		return null;
	}

	/** Rejection policy - see JavaDoc for ThreadPoolExecutor */
	private class WaitWhenBlockedPolicy implements RejectedExecutionHandler
	{
	    String name;
	    
	    public WaitWhenBlockedPolicy(String name)
	    {
	        this.name = name;
	    }
	    
        @Override
        public void rejectedExecution(Runnable task, ThreadPoolExecutor executor)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Got rejectedExecution for pool: ", name);
            
            // Tasks arriving after shutdown are dropped without running and without an exception.
            if(executor.isShutdown())
            {
                return;
            }
            
            try
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Waiting on block for: ", name);
                // put waits until a worker takes the task from the SynchronousQueue, so the
                // submitting thread blocks instead of being rejected.
                executor.getQueue().put(task);
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Scheduled for: ", name);
            }
            catch (InterruptedException e)
            {
                // thrown if interrupted.
                throw new RejectedExecutionException(e);
            }
        }        
    }

	/** Thread factory - see JavaDoc for ThreadPoolExecutor */
	private class AesThreadFactory implements ThreadFactory
	{
		ThreadGroup group;
		PoolId poolId;
		
		public AesThreadFactory(ThreadGroup group, PoolId poolId)
		{
			this.group = group;
			this.poolId = poolId;			
		}

		@Override
        public Thread newThread(Runnable r)
        {
		    Thread newThread;
		    newThread = new Thread(group, r);
		    // Produces names such as AesThreadPool-DEFAULT_TASKS followed by a dash and the thread
		    // id, because PoolId prints as its constant name. Daemon status and priority come from
		    // the thread that calls the factory.
		    newThread.setName(group.getName() + "-" + poolId + "-" + newThread.getId());
		    return newThread;
        }
	}
}
