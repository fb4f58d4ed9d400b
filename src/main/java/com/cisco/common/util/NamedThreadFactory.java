/*
 * Creates daemon threads named from a fixed base plus a counter, such as base-1 and base-2.
 * generateThreadName is synchronized so that concurrent calls get distinct numbers.
 */
package com.cisco.common.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    
    public NamedThreadFactory(String name) {
        this.name = name;
        count = 0;
    }

    public NamedThreadFactory(String name, int startingCount) {
        this.name = name;
        count = startingCount;        
    }
    
    synchronized private String generateThreadName() {
        String threadName = name;
        // A negative starting count gives every thread the bare name. Otherwise the count is
        // raised before use, so a count of 0 gives suffix 1 and 999999 wraps to 0.
        if (count >= 0) {
           // Once past MAX_COUNT, the suffix resets to 0
           count = (count + 1) % MAX_COUNT;
           threadName = threadName + DELIMITER + count;
        }
        return threadName;
    }

    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName(generateThreadName());
        t.setDaemon(true);
        return t;
    }

    private int count;
    private String name;
    private static final String DELIMITER = "-";
    private static final int MAX_COUNT = 1000000; 
}
