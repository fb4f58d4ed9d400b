/*
 * Watches heap use from one background daemon thread and reports threshold crossings to a callback
 * the caller supplies. The static factory builds the single instance and starts the thread, which
 * runs a check and then sleeps for the configured interval, over and over. Each check compares
 * free heap with the maximum heap, records which of the two low conditions hold, and logs each
 * condition that turned on or off since the last check. It calls the callback only when the set of
 * conditions has changed.
 */
package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.EnumSet;

/**
 * A daemon thread that periodically checks free heap memory and notifies a
 * callback when the free memory or the free memory ratio drops below, or
 * rises back above, the configured thresholds.
 */
public class LowMemoryWatchdog  {
	/**
	 * Both methods run on the watchdog thread, and anything they throw is logged without stopping
	 * later checks.
	 */
	public interface Callback {
		public void onLowMemory() throws Exception;
		public void onLowMemoryClear() throws Exception;
	}
	private static LowMemoryWatchdog instance = null;

	public static void createLowMemoryWatchdog(long freeMemoryThreshold, 
								float freeRatioThreshold, 
								long checkInterval, 
								Callback callback) {
		// A second call always throws, because instance is never reset.
		if (instance != null) {
			throw new IllegalStateException(
					"LowMemoryWatchdog already running");
		}
		instance = new LowMemoryWatchdog(freeMemoryThreshold, 
									   freeRatioThreshold, 
									   checkInterval, 
									   callback);
		instance.startWatchdogThread();
	}
	
	protected LowMemoryWatchdog(long freeMemoryThreshold, float freeRatioThreshold, long checkInterval,Callback callback) {
		this.freeMemoryThreshold = freeMemoryThreshold;
		this.freeRatioThreshold = freeRatioThreshold;
		this.checkInterval = checkInterval;
		this.callback = callback;
		// Because the set starts empty, a first check that finds low memory counts as a change and
		// calls onLowMemory, while a healthy first check calls nothing.
		this.previousConditions = EnumSet.noneOf(Condition.class);
	}

	private void checkForLowMemory() {
		Runtime rt = Runtime.getRuntime();
		long max = rt.maxMemory();
		// Free includes heap not yet reserved as well as unused reserved heap. With max 1024 MB,
		// total 512 MB and 100 MB unused, used is 412 MB and free is 612 MB, a ratio near 0.60.
		long free = max - (rt.totalMemory() - rt.freeMemory());
		float ratio = ((float) free) / max;
		EnumSet<Condition> conditions = EnumSet.noneOf(Condition.class);

		if (free < freeMemoryThreshold) {
			conditions.add(Condition.LOW_MEMORY);
		}
		if (ratio < freeRatioThreshold) {
			conditions.add(Condition.LOW_RATIO);
		}
		try {
			if (conditions.contains(Condition.LOW_MEMORY) && 
				 !previousConditions.contains(Condition.LOW_MEMORY)) {
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, 
											"Free memory", free, 
											"has dropped below", freeMemoryThreshold);
			} else if (!conditions.contains(Condition.LOW_MEMORY) && 
				 previousConditions.contains(Condition.LOW_MEMORY)) {
				AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, 
											"Free memory", free,
											"has risen above", freeMemoryThreshold);
			}

			if (conditions.contains(Condition.LOW_RATIO) && 
				!previousConditions.contains(Condition.LOW_RATIO)) {
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, 
											"Free memory ratio", free, "/", max, 
											"has dropped below", freeRatioThreshold);
			} else if (!conditions.contains(Condition.LOW_RATIO) && 
				 previousConditions.contains(Condition.LOW_RATIO)) {
				AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, 
											"Free memory ratio", free, "/", max, 
						"has risen above", freeRatioThreshold);
			}

			// Any change in the set triggers a call. Going from LOW_MEMORY alone to both
			// conditions calls onLowMemory again, and only an empty set calls onLowMemoryClear.
			if (!conditions.equals(previousConditions)) {
				if (conditions.isEmpty()) {
					callback.onLowMemoryClear();
				} else {
					callback.onLowMemory();
				}
			}
		} catch (Throwable thrown) {
			AesLogImpl.getInstance().throwing(thrown);
		} finally {
			// This is updated even when a callback throws, so a failed notification is not retried
			// on the next check.
			previousConditions = conditions;
		}
	}

	protected void watchMemory() {
		while (true) {
			try {
				checkForLowMemory();
				Thread.sleep(checkInterval);
			} catch (Throwable thrown) {
				AesLogImpl.getInstance().throwing(thrown);
			}
		}
	}

	/**
	 * Create a daemon thread for running watchMemory().
	 */
	private void startWatchdogThread() {
		Thread watchdog = new Thread(new Runnable() {
			public void run() {
				watchMemory();
			}
		});
		watchdog.setDaemon(true);
		watchdog.setName("LowMemoryWatchdog");
		watchdog.start();
	}

	private enum Condition {
		LOW_MEMORY, LOW_RATIO
	};

	private long freeMemoryThreshold;
	private float freeRatioThreshold;
	private long checkInterval;
	private Callback callback;
	private EnumSet<Condition> previousConditions;
}
