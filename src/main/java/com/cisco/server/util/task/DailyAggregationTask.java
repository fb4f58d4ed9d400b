package com.cisco.server.util.task;

import com.cisco.server.metadata.common.MetadataConstants;

/**
 * Aggregates the raw statistics of each aggregated class into its AggrDa table, one row per group
 * and period.
 */
public class DailyAggregationTask extends AggregationTask {

    public static final String TASKNAME = "Daily Aggregation";

    public DailyAggregationTask(long period) {
        this(TASKNAME, period);
    }

    public DailyAggregationTask(String name, long period) {
        super(name, TASKNAME, period, MetadataConstants.AggrTablePrefix.Daily);
    }
}
