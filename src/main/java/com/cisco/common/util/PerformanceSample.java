package com.cisco.common.util;

/**
 * Performance counters of one component over one sampling period.
 */
public interface PerformanceSample {

    /** Adds the other period's counters to this one. */
    void sum(PerformanceSample other);

    /** Keeps, counter by counter, the larger of this and the other period's value. */
    void max(PerformanceSample other);
}
