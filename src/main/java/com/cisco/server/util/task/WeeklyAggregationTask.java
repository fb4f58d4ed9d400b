package com.cisco.server.util.task;

import com.cisco.server.metadata.common.MetadataConstants;

/**
 * Aggregates the raw statistics of each aggregated class into its AggrWk table, one row per group
 * and period.
 */
public class WeeklyAggregationTask extends AggregationTask {

    public static final String TASKNAME = "Weekly Aggregation";

    public WeeklyAggregationTask(long period) {
        this(TASKNAME, period);
    }

    public WeeklyAggregationTask(String name, long period) {
        super(name, TASKNAME, period, MetadataConstants.AggrTablePrefix.Weekly);
    }
}
