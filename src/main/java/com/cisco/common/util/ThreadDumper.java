/*
 * Builds one text report of every live JVM thread from the platform thread MXBean and logs it in a
 * single info call at the caller's category. Each thread gets a header with its name, id and
 * state, the lock it waits on and that lock's owner. Below that come its stack frames, each
 * followed by the monitors it locked, and then the ownable synchronizers it holds.
 */
package com.cisco.common.util;

import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

import com.lorrono.common.logging.AesLog;

/**
 * Writes the state and stack of every thread, with the locks each holds and waits for, to the log,
 * so that a lock-up can be read from the log afterwards.
 */
public final class ThreadDumper {
    private static final ThreadDumper instance = new ThreadDumper();

    private ThreadDumper() {
    }

    public static ThreadDumper getInstance() {
        return instance;
    }

    public void dumpAllThreads(AesLog log, int category) {
        ThreadMXBean mx = ManagementFactory.getThreadMXBean();
        // Asking for lock usage only where the JVM supports it keeps dumpAllThreads from throwing
        // UnsupportedOperationException; on such a JVM the monitor and synchronizer arrays read
        // below are empty.
        ThreadInfo[] infos = mx.dumpAllThreads(mx.isObjectMonitorUsageSupported(),
                mx.isSynchronizerUsageSupported());
        StringBuffer buf = new StringBuffer("Full thread dump:");
        for (int i = 0; i < infos.length; i++) {
            ThreadInfo ti = infos[i];
            buf.append("\n\"").append(ti.getThreadName()).append("\" id=")
                    .append(ti.getThreadId()).append(' ').append(ti.getThreadState());
            if (ti.getLockName() != null) {
                buf.append(" on ").append(ti.getLockName());
            }
            if (ti.getLockOwnerName() != null) {
                buf.append(" owned by \"").append(ti.getLockOwnerName()).append("\" id=")
                        .append(ti.getLockOwnerId());
            }
            StackTraceElement[] stack = ti.getStackTrace();
            MonitorInfo[] monitors = ti.getLockedMonitors();
            for (int j = 0; j < stack.length; j++) {
                buf.append("\n\tat ").append(stack[j]);
                for (int k = 0; k < monitors.length; k++) {
                    // A monitor's locked stack depth is the index of the frame that locked it, so
                    // a monitor at depth 0 prints under the top frame, stack[0].
                    if (monitors[k].getLockedStackDepth() == j) {
                        buf.append("\n\t- locked ").append(monitors[k]);
                    }
                }
            }
            LockInfo[] syncs = ti.getLockedSynchronizers();
            for (int k = 0; k < syncs.length; k++) {
                buf.append("\n\t- holds ").append(syncs[k]);
            }
        }
        log.info(category, buf.toString());
    }
}
