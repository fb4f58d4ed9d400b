/*
 * Holds string constants that name report queries, so callers refer to a query by constant instead
 * of repeating its literal name. Each value is the query name itself. The names cover access
 * points, clients and stations, mesh, RRM channel, power, coverage hole and leader-to-peer data,
 * and alarm counts.
 */
package com.cisco.server.managedobjects.common;

/**
 * Names of report queries.
 */
public interface ReportQueryNames
{
        public static final String TOP_AP_IDS = "topApIds";
        
        public static final String RECENT_STATION_INFO="recentStationInfo";

        public static final String OFFLINE_STATION_INFO="offlineStationInfo";
        
        public static final String BUSY_APS_11A="busyAps11a";

        public static final String BUSY_APS_11B="busyAps11b";

        public static final String BUSY_CLIENTS="busyClients";

        public static final String GET_LATEST_LRAD_IF_LOAD_STATS = 
            "getLatestLradIfLoadStats";

        public static final String LATEST_TOTAL_CLIENT_COUNT = 
        	"latestTotalClientCount";

        public static final String ASSO_CLIENT_COUNT_PER_RADIO = 
        	"assoClientCountPerRadio";
        
        public static final String AUTH_CLIENT_COUNT_PER_RADIO = 
        	"authClientCountPerRadio";
        
        public static final String ASSO_CLIENT_COUNT_PER_SSID = 
        	"assoClientCountPerSSID";
        
        public static final String AUTH_CLIENT_COUNT_PER_SSID = 
        	"authClientCountPerSSID";
        
        public static final String AUTH_GUEST_COUNT_PER_PROFILE = 
        	"authGuestCountPerProfile";

        /**
         * The value has no mesh prefix, unlike the constant name, so a search for the query by its
         * value must use "parentChangesPerMinute".
         */
        public static final String MESH_PARENT_CHANGES_PER_MINUTE = 
            "parentChangesPerMinute";

        public static final String OVER_SUBSCRIBED_AP= 
        	"overSubscribedAP";

        /**
         * The value "meshPacketsQueueDropped" does not contain the word packets twice, unlike the
         * constant name.
         */
        public static final String MESH_PACKETS_QUEUE_PACKETS_DROPPED= 
        	"meshPacketsQueueDropped";

        public static final String RRM_COUNT_STATS= "rrmCountStats";
        public static final String RRM_CHANNEL_CHANGES= "rrmChannelChanges";
        public static final String RRM_CHANNEL_CHANGES_FOR_AP= "rrmChannelChangesForAP";
        public static final String RRM_CHANNEL_CHANGES_COUNT= "rrmChannelChangesCount";

        public static final String RRM_COVERAGE_HOLE= "rrmCoverageHole";
        public static final String RRM_COVERAGE_HOLE_COUNT= "rrmCoverageHoleCount";

        public static final String RRM_POWER_CHANGES= "rrmPowerChanges";
        public static final String RRM_POWER_CHANGES_FOR_AP= "rrmPowerChangesForAP";
        public static final String RRM_POWER_CHANGES_COUNT= "rrmPowerChangesCount";

        /**
         * The value spells out "rrmChannelChangesGraph", while the constant name shortens it to
         * RRM_CHANNEL_GRAPH.
         */
        public static final String RRM_CHANNEL_GRAPH= "rrmChannelChangesGraph";
        /**
         * Only this value ends in "Query"; the other names here carry no such suffix.
         */
        public static final String RRM_POLLED_AP_STATS= "rrmPolledApStatsQuery";
        public static final String RRM_MAX_POWER_GRAPH= "rrmMaxAPPowerGraph";
        
        /**
         * The constant names speak of config mismatches, but the query names used are the
         * leader-to-peer ones, "rrmLeaderToPeer" here.
         */
        public static final String RRM_CONFIG_MISMATCHES= "rrmLeaderToPeer";
        public static final String RRM_CONFIG_MISMATCH_COUNT= "rrmMismatchCount";
        public static final String RRM_CONFIG_LEADER_PEER_COUNT= 
        	"rrmLeaderToPeerCount";
        public static final String LEADER_TO_PEER_CONFIG_DETAILS= 
        	"rrmLeaderPeerConfigDetails";
        
        public static final String ORPHAN_AUDIT_REPORTS= 
        	"orphanAuditReports";

        /**
         * The value is written "apbyModel" with a lowercase b, and lookups by value must match
         * that exactly.
         */
        public static final String AP_BY_MODEL= 
        	"apbyModel";
        
        public static final String RECENT_CLIENT_SESSION_INFO = 
            "recentClientSessionInfo";
        
        public static final String DOWN_RADIO_INTERFACES =
            "downRadioInterfaces";
        
        public static final String FIND_AP_IN_FLOOR_OUTDOOR =
            "findApInFloorOutdoor";
        
        /**
         * The constant says domain, while the query name it carries is "floorAlarmCounts".
         */
        public static final String DOMAIN_ALARM_COUNTS =
            "floorAlarmCounts";

}
