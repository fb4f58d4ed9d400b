package com.lorrono.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Named locks shared by the whole server. Any object can name a lock (a MAC address, "Switch" plus
 * an id, a task name); locks with equal names are the same lock. A lock belongs to one thread at a
 * time and is re-entrant: the owner may take it again and must free it as often as it took it.
 * Several locks are taken in one fixed order (by name) so that two threads taking overlapping sets
 * cannot deadlock. A timeout of -1 waits for as long as it takes.
 */
public final class AesObjectLock {
    private static final AesObjectLock instance = new AesObjectLock();

    private static final int LOG_CATEGORY = AesLog.LOG_GENERAL;

    private static final class LockState {
        Thread owner;
        int count;
        String description;
        long acquiredAt;
        Throwable acquiredStack;
        int waiters;
    }

    private final Map<Object, LockState> locks = new HashMap<Object, LockState>();

    private Pattern tracePattern;
    private boolean excludeTrace;
    private boolean recordStackTraces;

    private AesObjectLock() {
    }

    public static AesObjectLock getInstance() {
        return instance;
    }

    /**
     * Only locks whose name matches the pattern are traced (or, with exclude, only those that do
     * not); a null pattern traces none.
     */
    public synchronized void setTracePattern(boolean exclude, String pattern) {
        this.excludeTrace = exclude;
        this.tracePattern = (pattern == null) ? null : Pattern.compile(pattern);
    }

    /** Keep the stack of each lock taking, so that dumpLockState shows where a lock was taken. */
    public synchronized void setRecordStackTraces(boolean record) {
        this.recordStackTraces = record;
    }

    private boolean traced(Object lock) {
        if (tracePattern == null) {
            return false;
        }
        boolean match = tracePattern.matcher(String.valueOf(lock)).matches();
        return excludeTrace ? !match : match;
    }

    /**
     * Takes the lock for the thread, waiting up to timeout milliseconds (-1: no limit).
     *
     * @throws AesException when the wait ends without the lock or is interrupted
     */
    public void acquireLock(Object lock, long timeout, Thread thread, String description)
            throws AesException {
        List<Object> one = new ArrayList<Object>(1);
        one.add(lock);
        acquireLocks(one, timeout, thread, description);
    }

    /**
     * Takes every lock of the collection for the thread, in name order; the timeout bounds the
     * whole wait. On failure the locks taken so far are freed again.
     */
    public synchronized void acquireLocks(Collection lockObjects, long timeout, Thread thread,
            String description) throws AesException {
        if (lockObjects == null || lockObjects.isEmpty()) {
            return;
        }
        List<Object> ordered = new ArrayList<Object>(lockObjects);
        Collections.sort(ordered, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return String.valueOf(a).compareTo(String.valueOf(b));
            }
        });
        long deadline = (timeout < 0) ? Long.MAX_VALUE : System.currentTimeMillis() + timeout;
        List<Object> taken = new ArrayList<Object>();
        try {
            for (Object lock : ordered) {
                if (taken.contains(lock)) {
                    continue;
                }
                take(lock, deadline, thread, description);
                taken.add(lock);
            }
        } catch (AesException e) {
            for (Object lock : taken) {
                release(lock, thread);
            }
            notifyAll();
            throw e;
        }
    }

    private void take(Object lock, long deadline, Thread thread, String description)
            throws AesException {
        LockState state = locks.get(lock);
        if (state == null) {
            state = new LockState();
            locks.put(lock, state);
        }
        if (state.owner != null && state.owner != thread) {
            if (traced(lock)) {
                AesLogImpl.getInstance().info(LOG_CATEGORY, "Lock", lock, "wanted by",
                        thread.getName(), "(" + description + ") is held by",
                        state.owner.getName(), "(" + state.description + ")");
            }
            state.waiters++;
            try {
                while (state.owner != null && state.owner != thread) {
                    long wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        throw new AesException("Timed out waiting for lock " + lock + " ("
                                + description + "), held by " + state.owner.getName() + " ("
                                + state.description + ")");
                    }
                    try {
                        wait(deadline == Long.MAX_VALUE ? 0 : wait);
                    } catch (InterruptedException e) {
                        throw new AesException("Interrupted waiting for lock " + lock, e);
                    }
                }
            } finally {
                state.waiters--;
                if (state.owner == null && state.waiters == 0) {
                    locks.remove(lock);
                }
            }
            // the state may have been dropped and recreated while this thread waited
            LockState current = locks.get(lock);
            if (current != state) {
                if (current == null) {
                    locks.put(lock, state);
                } else {
                    state = current;
                }
            }
        }
        if (state.owner == thread) {
            state.count++;
        } else {
            state.owner = thread;
            state.count = 1;
            state.description = description;
            state.acquiredAt = System.currentTimeMillis();
            state.acquiredStack = recordStackTraces ? new Throwable("Lock " + lock
                    + " acquired by " + thread.getName()) : null;
        }
        if (traced(lock)) {
            AesLogImpl.getInstance().info(LOG_CATEGORY, "Lock", lock, "acquired by",
                    thread.getName(), "(" + description + "), count", state.count);
        }
    }

    private void release(Object lock, Thread thread) throws AesException {
        LockState state = locks.get(lock);
        if (state == null || state.owner == null) {
            throw new AesException("Lock " + lock + " is not held");
        }
        if (state.owner != thread) {
            throw new AesException("Lock " + lock + " is held by " + state.owner.getName()
                    + ", not by " + thread.getName());
        }
        if (--state.count == 0) {
            state.owner = null;
            state.description = null;
            state.acquiredStack = null;
            if (state.waiters == 0) {
                locks.remove(lock);
            }
        }
        if (traced(lock)) {
            AesLogImpl.getInstance().info(LOG_CATEGORY, "Lock", lock, "freed by",
                    thread.getName(), "count", state.count);
        }
    }

    /**
     * Frees one taking of the lock by the thread.
     *
     * @throws AesException when the thread does not hold the lock
     */
    public synchronized void freeLock(Object lock, Thread thread) throws AesException {
        try {
            release(lock, thread);
        } finally {
            notifyAll();
        }
    }

    /**
     * Frees one taking of each lock; a lock the thread does not hold is logged and skipped.
     */
    public synchronized void freeLocks(Collection lockObjects, Thread thread) {
        if (lockObjects == null) {
            return;
        }
        for (Iterator it = lockObjects.iterator(); it.hasNext();) {
            try {
                release(it.next(), thread);
            } catch (AesException e) {
                AesLogImpl.getInstance().error(LOG_CATEGORY, "freeLocks:", e.getMessage());
            }
        }
        notifyAll();
    }

    public synchronized boolean isLocked(Object lock) {
        LockState state = locks.get(lock);
        return state != null && state.owner != null;
    }

    public synchronized boolean isLockedByThread(Object lock, Thread thread) {
        LockState state = locks.get(lock);
        return state != null && state.owner == thread;
    }

    /**
     * Writes every held lock, its owner, what it was taken for, since when and how many threads
     * wait for it to the log.
     */
    public void dumpLockState(AesLog log, int category) {
        StringBuffer buf = new StringBuffer("Lock state:");
        synchronized (this) {
            for (Map.Entry<Object, LockState> e : locks.entrySet()) {
                LockState s = e.getValue();
                if (s.owner == null) {
                    continue;
                }
                buf.append("\n'").append(e.getKey()).append("' held by '")
                        .append(s.owner.getName()).append("' (").append(s.description)
                        .append(") count=").append(s.count).append(" since ")
                        .append(new Date(s.acquiredAt)).append(" waiters=").append(s.waiters);
                if (s.acquiredStack != null) {
                    for (StackTraceElement el : s.acquiredStack.getStackTrace()) {
                        buf.append("\n\t").append(el);
                    }
                }
            }
        }
        log.info(category, buf.toString());
    }
}
