/*
 * Gathers the string names of the named queries that clean up, delete or update utility data, as
 * constants in an interface. Each value is a lookup key and must match a query's declared name
 * exactly, character for character and case included.
 */
package com.cisco.server.managedobjects.common;

/**
 * Contains names of the named queries used by utility entities
 */
public interface UtilityQueryNames {
    /**
     * Constant names mix DELETE_ with camel case and full upper case, but each value is the
     * lower-camel form of its query name.
     */
    public static final String DELETE_AuditAttrDiffs="deleteAuditAttrDiffs";
    public static final String DELETE_AuditTemplateAttrFailureDiffs="deleteAuditTemplateAttrFailureDiffs";
    public static final String DELETE_AuditEntries="deleteAuditEntries";
    public static final String DELETE_AuditReport="deleteAuditReport";
    public static final String DELETE_ConfigDiffReports="deleteConfigDiffReports";
    public static final String DELETE_OperationFailureReports="deleteOperationFailureReports";
    public static final String DELETE_GroupControllerReports="deleteGroupControllerReports";
    public static final String DELETE_ConfigGroupReport="deleteConfigGroupReport";
    public static final String CLEANUP_DELETED_AP="cleanupDeletedAp";
    public static final String REMOVE_DELETED_AP="removeDeletedAp";
    public static final String DELETE_UNUSED_MAPPED_OBJECT="deleteUnusedMappedObject";
    public static final String DELETE_AES_ENTRY_BY_LOC_SERVER="deleteAesEntryByLocServer";
    /**
     * Two distinct queries handle an alert's events, one deleting them and the one below orphaning
     * them. Callers must pick the one that matches the outcome they need.
     */
    public static final String DELETE_EVENTS_FOR_ALERT="deleteEventsForAlert";
    public static final String ORPHAN_EVENTS_FOR_ALERT="orphanEventsForAlert";
    public static final String FAIL_INCOMPLETE_TASKS="failIncompleteTasks";
    public static final String CLEAR_INVALID_LRADIF_HEATMAP="clearInvalidLradIfHeatMap";
    public static final String CLEAR_RULE_ATTR_TABLE="clearRuleAttrTable";
    public static final String CLEAR_RULE_REPORT_TABLE="clearRuleReportTable";
    public static final String UPDATE_BSNMOBILESTATION_PARTITION_MASK="updateBsnMobileStationPartitionMask";
    public static final String REMOVE_CLIENTCOUNT_FOR_PARTITION="removeClientCountForPartition";
    public static final String UPDATE_PARTITIONNAME_IN_CLIENTCOUNT="updatePartitionNameInClientCount";
    /**
     * Unlike the other constants, this one is declared with spaces around the equals sign, which
     * has no effect on its value.
     */
    public static final String CLEANUP_TASK_EXECUTION_LOGS = "cleanupTaskExecutionLogs";
}
