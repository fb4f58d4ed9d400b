package com.cisco.server.util.task;

import com.cisco.server.metadata.common.MetadataConstants;

/**
 * Aggregates the raw statistics of each aggregated class into its AggrHr table, one row per group
 * and period.
 */
public class HourlyAggregationTask extends AggregationTask {

    public static final String TASKNAME = "Hourly Aggregation";

    public HourlyAggregationTask(long period) {
        this(TASKNAME, period);
    }

    public HourlyAggregationTask(String name, long period) {
        super(name, TASKNAME, period, MetadataConstants.AggrTablePrefix.Hourly);
    }
}
