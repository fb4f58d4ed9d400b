/*
 * Dispatches AP migration analysis work: callers enqueue IosAp objects with addTask, and execUT
 * submits this object to its own fixed-size pool. There, run takes each AP and submits a
 * MigrationAnalysisSubTh for it to the same pool, recording the task's Future by IP address. The
 * dispatcher therefore occupies one pool thread for as long as it runs. An interrupt ends the loop
 * and shuts the pool down.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.managedobjects.ios.IosAp;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class is the main class that runs in the thread 
 * It picks up the IP address of a AP from Queue
 * and submits the tasks to the pool.
 * 
 */


public class MigrationAnalysisMainTh implements Runnable
{
	/**
	 * One table per instance; the constructor creates it.
	 */
	private Hashtable<String, Future> hash = null;
	private static Hashtable<String, MigrationReport> migrationTable = null;

	private static final String PROP_MAX = "ThreadPool.max.";
	private static final ResourceBundle migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");
	/**
	 * Reads the key made by dropping PROP_MAX's trailing dot ("ThreadPool.max." becomes
	 * "ThreadPool.max"); a missing or non-numeric value fails class initialization.
	 */
	private static int MAX = Integer.parseInt(migrationParameters.getString(PROP_MAX.substring(0, PROP_MAX.length()-1)));

	private ExecutorService exec = null;
	private IosAp ap			 = null;
	private Future mainF 	 	= null;
	private BlockingQueue<IosAp> apQ = new LinkedBlockingQueue<IosAp>(); 
	
	/**
	 * Default constructor to create the thread pool and context table 
	 *
	 */
	public MigrationAnalysisMainTh()
	{
		exec = Executors.newFixedThreadPool(MAX);
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "MAT :- Creating max numer of threads " + MAX);
		
		// MAX is only an initial capacity; the table grows beyond it.
		hash = new Hashtable<String, Future>(MAX);
	}
	

	/**
	 * Create the worker thread in the pool to execute
	 */
	public void execUT()
	{
		// Runs the dispatcher loop on one of the pool's own threads; mainF holds its Future.
		mainF = exec.submit(this);
	}
	
	/**
	 * add the task to the queue
	 * @param ap
	 */
	public void addTask(IosAp ap)
	{
		// The queue has no capacity bound, so add does not block the caller.
		apQ.add(ap);
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "MAT :- Addedd IP " + ap.getIpAddress());
	}
	

	/**
	 * get the executor service instance
	 */
	public ExecutorService getExecutorService() {
		return exec;
	}

	/**
	 * set the executor service
	 * @param exec
	 */
	public void setExecutorService(ExecutorService exec) {
		this.exec = exec;
	}


	/**
	 * get report table.
	 */
	public Hashtable getReportTable()
	{
		return migrationTable;
	}

	/**
	 * set the report table
	 * @param table
	 */
	public void setReportTable(Hashtable table)
	{
		migrationTable = table;
	}

	/**
	 * Get the contexts.
	 */
	public Hashtable getContextTable()
	{
		return hash;
	}

	/**
	 * Set the context
	 * @param hash
	 */
	public void setContextTable(Hashtable hash)
	{
		this.hash = hash;
	}
	
	public void run()
	{
		while (true) 
		{
			try 
			{
				// Checked before each take so a pending interrupt ends the loop without waiting
				// for another AP.
				if (Thread.currentThread().isInterrupted())
				{
					break;
				}
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "MAT :- Main Take input..");
				ap = apQ.take();
				String ip = ap.getIpAddress();
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"MAT :- Main Take input..done " + ip);
				MigrationAnalysisSubTh dwork = 
					new MigrationAnalysisSubTh(ap);
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"MAT :- Submitted task " + ip);
				Future f = exec.submit(dwork);
				// A later AP with the same IP replaces the earlier Future in the table.
				hash.put(ip, f);
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Submited task " + ip);
			} catch (InterruptedException e) 
			{
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Exiting MAIN thread...");
				Thread.currentThread().interrupt();
				break;
			}
		}
		
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Shutting down...");
		// Stops new submissions while tasks already submitted run to completion.
		exec.shutdown();
	}
	
}
