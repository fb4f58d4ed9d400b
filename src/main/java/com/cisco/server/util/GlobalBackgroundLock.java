package com.cisco.server.util;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Coordinates background work on the managed network. Any number of threads may hold the work
 * lock at once; the global lock is exclusive and waits until no work lock is held, and while it
 * is held no work lock is granted. Each acquire must be paired with a free on the same thread.
 */
public class GlobalBackgroundLock {

    private static final GlobalBackgroundLock instance = new GlobalBackgroundLock();

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);

    private GlobalBackgroundLock() {
    }

    public static GlobalBackgroundLock getInstance() {
        return instance;
    }

    public void acquireGlobalLock() throws InterruptedException {
        lock.writeLock().lockInterruptibly();
    }

    public void freeGlobalLock() throws InterruptedException {
        lock.writeLock().unlock();
    }

    public void acquireWorkLock() throws InterruptedException {
        lock.readLock().lockInterruptibly();
    }

    public void freeWorkLock() throws InterruptedException {
        lock.readLock().unlock();
    }
}
