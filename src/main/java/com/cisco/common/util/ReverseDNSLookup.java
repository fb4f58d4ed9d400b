package com.cisco.common.util;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Host names of IP addresses, looked up in the background so that no caller waits for DNS. A name
 * is cached for cacheMinutes; until the first look-up ends the address stands for itself.
 */
public final class ReverseDNSLookup {
    private static ReverseDNSLookup instance;

    private final long cacheMillis;
    private final ExecutorService resolvers;
    private final Map<String, Object[]> cache = new HashMap<String, Object[]>();

    private ReverseDNSLookup(int cacheMinutes, int maxThreads) {
        this.cacheMillis = cacheMinutes * 60000L;
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxThreads, maxThreads, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("ReverseDNSLookup"));
        pool.allowCoreThreadTimeOut(true);
        this.resolvers = pool;
    }

    public static synchronized ReverseDNSLookup createInstance(int cacheMinutes, int maxThreads) {
        if (instance == null) {
            instance = new ReverseDNSLookup(cacheMinutes, maxThreads);
        }
        return instance;
    }

    public static synchronized ReverseDNSLookup getInstance() {
        return instance;
    }

    /** The host name of the address if known, else the address (a look-up is started). */
    public String getHostName(final String address) {
        long now = System.currentTimeMillis();
        synchronized (cache) {
            Object[] entry = cache.get(address);
            if (entry != null && (Long) entry[1] > now) {
                return (String) entry[0];
            }
            cache.put(address, new Object[] { entry != null ? entry[0] : address,
                    Long.valueOf(now + cacheMillis) });
        }
        resolvers.execute(new Runnable() {
            public void run() {
                String name = address;
                try {
                    name = InetAddress.getByName(address).getCanonicalHostName();
                } catch (Exception e) {
                    // unknown: the address stands for itself
                }
                synchronized (cache) {
                    cache.put(address, new Object[] { name,
                            Long.valueOf(System.currentTimeMillis() + cacheMillis) });
                }
            }
        });
        synchronized (cache) {
            return (String) cache.get(address)[0];
        }
    }
}
