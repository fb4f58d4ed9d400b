package com.cisco.server.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the server's named thread pools (see ThreadPoolNames). A pool is created the first time
 * its name is asked for and shared from then on.
 */
public class ThreadPools implements ThreadPoolNames {

    private static final int MIN_THREADS = 1;

    private static final int MAX_THREADS = 10;

    /** Keep-alive of idle threads, in minutes. */
    private static final int TIMEOUT_MINUTES = 5;

    private static final ThreadPools instance = new ThreadPools();

    private final Map<String, WCSThreadPool> pools = new HashMap<String, WCSThreadPool>();

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        return instance;
    }

    public synchronized WCSThreadPool getPool(String name) {
        WCSThreadPool pool = pools.get(name);
        if (pool == null) {
            pool = new WCSThreadPool(name, MIN_THREADS, MAX_THREADS, TIMEOUT_MINUTES);
            pools.put(name, pool);
        }
        return pool;
    }
}
