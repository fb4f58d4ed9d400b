package com.cisco.common.util;

/**
 * A component whose performance is sampled: startPerformance begins counting,
 * samplePerformance takes a reading (e.g. of a queue length) and fetchAndResetPerformance hands
 * over the counters of the period just ended and starts a new one.
 */
public interface PerformanceMeasurable {

    void startPerformance();

    void samplePerformance();

    PerformanceSample fetchAndResetPerformance();
}
