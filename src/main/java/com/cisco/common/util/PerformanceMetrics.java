package com.cisco.common.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The recent history of one component's performance samples: the last capacity samples, oldest
 * first (e.g. a day of five-minute samples).
 */
public class PerformanceMetrics<T extends PerformanceSample> {
    private final int capacity;
    private final LinkedList<T> samples = new LinkedList<T>();

    public PerformanceMetrics(int capacity) {
        this.capacity = capacity;
    }

    /** Adds a sample; the oldest one is dropped once the history is full. */
    @SuppressWarnings("unchecked")
    public synchronized void record(PerformanceSample sample) {
        if (sample == null) {
            return;
        }
        samples.addLast((T) sample);
        while (samples.size() > capacity) {
            samples.removeFirst();
        }
    }

    /** The samples held, oldest first. */
    public synchronized List<T> getSamples() {
        return new ArrayList<T>(samples);
    }
}
