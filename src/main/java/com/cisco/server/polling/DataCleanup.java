package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.lorrono.common.util.FileUtil;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.clients.ClientHelper;
import com.cisco.server.faultmanagement.DiskSpaceEventHelper;
import com.cisco.server.managedobjects.ap.DeletedAp;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.managedobjects.report.ReportSettingsFactory;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TableChunkInfo;
import com.cisco.server.reports.presentation.PresentationUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.FreeSpaceChecker;
import com.cisco.server.util.WCSPreferences;
import com.cisco.server.util.task.ReportTask;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * DataCleanup is responsible for cleaning old data from the DB and files from <br>
 * the file system
 */
/*
 * The static method ReportTask.getReportRootDir() is called to get the top level directory where reports saved to
 * files are stored, and all subdirectories of this top-level directory are walked looking for files to delete.
 */
public class DataCleanup {
    private static final ResourceBundle PACKAGING_RESOURCES = ResourceBundle
            .getBundle("com.cisco.packaging.PackagingResources");

    private static final java.io.File TEMP_DIR = new java.io.File(PACKAGING_RESOURCES.getString("TempDir"));

    private static final long MILLIS_PER_SECOND = 1000;

    private static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    private static final String DELETE_IN_CHUNKS = ": deleteInChunks";

    private static final String DELETE_ALL_AT_ONCE = ": deleteAllAtOnce";

    private static final String MILLISECONDS = " milliseconds";

    private static final String DATA_CLEANUP = ": DataCleanup";

    public static final String HOURLY_RETAIN_PREF = "hourlyAggregation.retainPeriod";

    public static final String DAILY_RETAIN_PREF = "dailyAggregation.retainPeriod";

    public static final String WEEKLY_RETAIN_PREF = "weeklyAggregation.retainPeriod";

    private static final String CHUNK_SIZE_PREF = "DataCleanup.deleteChunkSize";

    public static final int HOURLY_DEFAULT = 31;

    public static final int HOURLY_MIN = 1;

    public static final int HOURLY_MAX = 31;

    public static final int DAILY_DEFAULT = 31;

    public static final int DAILY_MIN = 7;

    public static final int DAILY_MAX = 90;

    public static final int WEEKLY_DEFAULT = 70;

    public static final int WEEKLY_MIN = 14;

    public static final int WEEKLY_MAX = 378;

    /**
     * These fields are written under the class lock by updateRetainPeriods. The getters read the
     * retain periods under the same lock.
     */
    public static int trendRetainHourly = 0;

    public static int trendRetainDaily = 0;

    public static int trendRetainWeekly = 0;

    public static int deleteChunkSize = 0;

    // Load the retain periods once the fields above are initialized.
    static {
        // The block uses defaultDeleteChunkSize, which is declared further down. That is allowed
        // because it is a compile-time constant and is inlined. A non-constant field used here
        // would still be 0 at this point.
        updateRetainPeriods();
    }

    /**
     * Holds the class lock so the four values change together with respect to the synchronized
     * getters. Values read from preferences are used as is: the *_MIN and *_MAX bounds are not
     * applied here.
     */
    public static synchronized void updateRetainPeriods() {
        WCSPreferences prefs = WCSPreferences.getInstance();
        trendRetainHourly = prefs.getInt(HOURLY_RETAIN_PREF, HOURLY_DEFAULT);
        trendRetainDaily = prefs.getInt(DAILY_RETAIN_PREF, DAILY_DEFAULT);
        trendRetainWeekly = prefs.getInt(WEEKLY_RETAIN_PREF, WEEKLY_DEFAULT);
        deleteChunkSize = prefs.getInt(CHUNK_SIZE_PREF, defaultDeleteChunkSize);
    }

    // Make hourlyRetainPeriod refeshable (getter/setter)
    private static synchronized int getHourlyRetainPeriod() {
        return trendRetainHourly;
    }

    private static synchronized int getDailyRetainPeriod() {
        return trendRetainDaily;
    }

    private static synchronized int getWeeklyRetainPeriod() {
        return trendRetainWeekly;
    }

    /**
     * Default delete chunk size.
     * <p>
     * This number should be small enough so that the "pauses" between deleting chunks are small, and large enough so
     * that the number of chunks stays reasonable.
     * </p>
     */
    public static final int defaultDeleteChunkSize = 1000;

    /**
     * Amount of time, in milliseconds, the data cleanup thread sleeps between manual cleanups.
     * <p>
     * The time spent sleeping should be large enough to allow other threads that need the database to perform their
     * operations.
     * </p>
     */
    public static final long TIME_TO_BREATHE = 10;

    /**
     * Date format for formatted prints. Available to other classes.
     */
    public static final SimpleDateFormat prtFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z");

    /**
     * These options are used for the nightly task: cutoff times are rounded to the day and deleted APs are cleaned up.
     */
    public static final EnumSet<CleanupOpts> NIGHTLY_OPTIONS = EnumSet.of(CleanupOpts.ROUND_TO_DAY,
            CleanupOpts.DELETED_APS);

    /**
     * These options are used for the hourly task, which cleans up aggregatable classes.
     */
    public static final EnumSet<CleanupOpts> HOURLY_OPTIONS = EnumSet.of(CleanupOpts.AGGREGATABLE_CLASSES);

    private int numDeleted;

    private String invokingClassName;

    private EnumSet<CleanupOpts> options;

    private long cleanupTime;

    public enum InvokingTaskType {
        DAILY, HOURLY
    };

    public enum CleanupOpts {
        ROUND_TO_DAY, AGGREGATABLE_CLASSES, DELETED_APS
    };

    public DataCleanup(String invokingClassName, EnumSet<CleanupOpts> options, long cleanupTime) {
        this.invokingClassName = invokingClassName;
        // The options set is kept by reference, not copied.
        this.options = options;
        this.cleanupTime = cleanupTime;
        this.numDeleted = 0;
    }

    public boolean getRoundToDay() {
        return options.contains(CleanupOpts.ROUND_TO_DAY);
    }

    public boolean getCleanupAggregatableClasses() {
        return options.contains(CleanupOpts.AGGREGATABLE_CLASSES);
    }

    public boolean getCleanupDeletedAps() {
        return options.contains(CleanupOpts.DELETED_APS);
    }

    public static final String MAX_ROWS = "MaxRows";

    /***************************************************************************
     * Clean up report files and directories.
     */
    public void cleanupReportFilesDirsAndCaches() throws Exception {
        // check for low disk space
        if (FreeSpaceChecker.lowDiskSpace()) {
            // The disk-space event is raised or cleared before anything is deleted, so it reflects
            // the space used before this cleanup.
            DiskSpaceEventHelper.createWcsLowDiskSpaceEvent();
        } else {
            DiskSpaceEventHelper.createWcsLowDiskSpaceClearEvent();
        }

        long now = System.currentTimeMillis();

        try {
            File reportRootDir = new File(ReportTask.getReportRootDir());

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "DataCleanup:", "Report directory: "
                    + reportRootDir);

            long saveReportRetainCutoffTime = getReportRetainCutoffTime();

            // clean up files in the "saved" reports directory by deleting
            // files
            // older than the cutoff time
            this.numDeleted = 0;

            if (reportRootDir != null && reportRootDir.exists() && reportRootDir.isDirectory()) {
                AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Deleting files in saved reports directory ", reportRootDir.getAbsolutePath());

                cleanupReportFiles(reportRootDir, saveReportRetainCutoffTime);

                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Deleted " + this.numDeleted, " files and directories older than "
                                + new Date(saveReportRetainCutoffTime) + " from saved reports directory ",
                        reportRootDir.getAbsolutePath());
            } else {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Report Directory: " + reportRootDir.getAbsolutePath() + " Does not exist.");
            }

            // clean up files in the temp/"run now" reports directory by
            // deleting files
            // older than one hour
            this.numDeleted = 0;

            // This relative path resolves against the process working directory.
            File tempReportsDir = new File("webacs/temp/reports/");

            if (tempReportsDir != null && tempReportsDir.exists() && tempReportsDir.isDirectory()) {
                AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Deleting files in report temporary directory ", tempReportsDir.getAbsolutePath());

                // The cutoff is one hour before now, and now is taken once at the start of the
                // method.
                cleanupReportFiles(tempReportsDir, now - MILLIS_PER_HOUR); // older
                // than
                // one
                // hour

                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Deleted " + this.numDeleted, " files and directories in report temporary directory ",
                        tempReportsDir.getAbsolutePath());
            } else {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Report Directory: " + tempReportsDir.getAbsolutePath() + " Does not exist");
            }

            // Clean up settings
            ReportSettingsFactory.cleanupOldEntries();

            // Remove old presentation data
            PresentationUtil.cleanupOldEntries();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                    "cleanupReportFiles", e);
        }
    }

    /*
     * Handle report files cleanup logic for one directory in the hierarchy. If any subdirectories exist, they will be
     * checked recursively.
     */
    private void cleanupReportFiles(File dir, long cutoffTime) throws Exception {
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                "Deleting files in directory: ", dir.getAbsolutePath() + " older than " + new Date(cutoffTime));

        File[] files = dir.listFiles();

        // cannot process a directory whose list of files cannot be computed
        if (files == null) {
            // For the top-level directory this propagates to cleanupReportFilesDirsAndCaches.
            // There, the catch also skips the remaining directory and cache cleanups.
            throw new Exception("Cannot process " + dir.getAbsolutePath());
        }

        for (int ii = 0; ii < files.length; ii++) {
            // If the file is a directory, recursively process its files.
            if (files[ii].isDirectory()) {
                try {
                    cleanupReportFiles(files[ii], cutoffTime); // recurse

                    // Delete the directory if it's empty
                    if (files[ii].list().length == 0) {
                        if (files[ii].delete()) {
                            AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL,
                                    this.invokingClassName + DATA_CLEANUP, "Report subdirectory", files[ii]
                                            .getAbsolutePath(), " deleted");
                            ++this.numDeleted;
                        } else { // can't delete the directory
                            AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,
                                    this.invokingClassName + DATA_CLEANUP,
                                    "Could not delete report subdirectory ", files[ii].getAbsolutePath());
                        }

                        continue; // move on to the next file in the current
                    }
                    // directory
                } // attempt to process the directory of reports
                catch (Exception e) {
                    // log the exception and try to process the next
                    // file/directory.
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                            this.invokingClassName + DATA_CLEANUP, "cleanupReportFiles", e);
                }
            } // files[ii] is a directory

            // Handle a file (or a directory that still has files left in it)
            long time = files[ii].lastModified();
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                    ", last mod time of " + files[ii].getAbsolutePath(), ": " + new Date(time));

            // delete only files whose last modification time is older than the cutoff time
            if (time <= cutoffTime) {
                // skip template reports
                String fname = files[ii].getName();

                // This is a substring match, so any name containing ".jrxml" or ".jasper" anywhere
                // is kept.
                if ((fname.indexOf(".jrxml") != -1) || (fname.indexOf(".jasper") != -1)) {
                    continue;
                }

                // We can delete because the file is older than the earliest
                // retain cutoff
                if (files[ii].delete()) {
                    AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL,
                            this.invokingClassName + DATA_CLEANUP, "File " + files[ii].getAbsolutePath(),
                            " is older than " + new Date(cutoffTime) + ", deleted");
                    ++this.numDeleted;
                } else {
                    // cannot delete the file - this is the standard message
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,
                            this.invokingClassName + DATA_CLEANUP, "Could not delete file ",
                            files[ii].getAbsolutePath());
                }
            } // file is older than the cutoff
        } // for each file
    }

    /**
     * Clean up the temp and backup dirs used while uploading configurations.
     */
    public void cleanupTempBackupDirs(int daysOld) {
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Deleting temp dirs older than", daysOld, "days");

        // make the cutoff time daysOld days ago
        long eldestTime = System.currentTimeMillis() - (daysOld * MILLIS_PER_DAY);

        // remove the dirs
        FileUtil.getInstance().removeOldTempDirs(TEMP_DIR, eldestTime);
    }

    private Info preCleanupDeletedAps() throws Exception {
        // Up to one transaction in this method.
        Set<String> deletedApMacAddrs = new HashSet<String>();
        UserTransaction transaction = null;

        try {
            // Get the MAC addresses.
            QueryCriteria qc = new QueryCriteria(DeletedAp.class);
            qc.setResultType(Results.property("macAddress"));

            // The MAC set is read before the locks are taken. The same set is locked here, carried
            // in Info, and locked again in postCleanupDeletedAps. No locks are held between the
            // two calls.
            deletedApMacAddrs.addAll(ConfigurationService.getInstance().getPropertiesByQuery(qc));

            // Lock the trees of the deleted APs.
            ConfigurationService.getInstance().acquireLradTreeLocks(deletedApMacAddrs,
                    "DataCleanup.preCleanupClass");

            transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.preCleanupClass");

            transaction.executeNamedUpdate("cleanupDeletedAp", null);
            transaction.setCommitOnEnd(true);

            return new Info(deletedApMacAddrs);
        } finally {
            try {
                if (transaction != null) {
                    transaction.end();
                }
            } finally {
                // Locks are freed in an inner finally, so they are released even if
                // transaction.end throws. The commit happens while the locks are still held.
                ConfigurationService.getInstance().freeLradTreeLocks(deletedApMacAddrs);
            }
        }
    }

    private void postCleanupDeletedAps(Info info) throws Exception {
        // Up to one transaction in this method.
        Set<String> deletedApMacAddrs = info.getDeletedApMacAddrs();
        UserTransaction transaction = null;

        try {
            // Lock the trees of the deleted APs.
            ConfigurationService.getInstance().acquireLradTreeLocks(deletedApMacAddrs,
                    "DataCleanup.postCleanupClass");

            transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.postCleanupClass");

            transaction.setAutoFlush(false);

            // Delete the actual record.
            Map<String, String> nameParamValueMap = new HashMap<String, String>();

            for (String macAddress : deletedApMacAddrs) {
                // The one map is reused for every MAC. Each update sees only the current address.
                // An empty set runs no updates and commits an empty transaction.
                nameParamValueMap.put("macAddress", macAddress);
                transaction.executeNamedUpdate("removeDeletedAp", nameParamValueMap);
            }

            transaction.setCommitOnEnd(true);
        } finally {
            try {
                if (transaction != null) {
                    transaction.end();
                }
            } finally {
                ConfigurationService.getInstance().freeLradTreeLocks(deletedApMacAddrs);
            }
        }
    }

    public void cleanupTables() throws Exception {
        cleanupTables(MetadataRepository.getAllClassMetadata());
    }

    public static class Info {
        private Set<String> deletedApMacAddrs;

        public Info(Set<String> aDeletedApMacAddrs) {
            this.deletedApMacAddrs = aDeletedApMacAddrs;
        }

        public Set<String> getDeletedApMacAddrs() {
            return this.deletedApMacAddrs;
        }
    }

    public void cleanupTables(Collection<ClassMetadata> allClassMetadata) throws Exception {
        // Perform the pre-cleanup for deleted APs. The reason this is a special
        // case only for deleted APs is because it needs more than one
        // transaction.
        Info info = null;

        // The pre-cleanup runs before the class loop and the post-cleanup after it. Errors in
        // individual classes are caught in the loop, so the post-cleanup still runs. An exception
        // from preCleanupDeletedAps aborts the whole method.
        if (getCleanupDeletedAps()) {
            info = preCleanupDeletedAps();
        }

        // Clean up each class, logging failures and continuing with the next one.
        for (ClassMetadata cm : allClassMetadata) {
            try {
                cleanupClass(cm);
            } catch (Exception ex) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "PollCleanup.runTask()",
                        MetadataUtil.toClassNameFromFQCN(cm.className), ex);
            }
        }

        // Perform the post-cleanup for deleted APs. The reason this is a special
        // case only for deleted APs is because it needs more than one
        // transaction.
        if (getCleanupDeletedAps()) {
            // info is non-null here because both checks read the same options set, which this
            // class never changes.
            postCleanupDeletedAps(info);
        }
    }

    /**
     * Assemble the SQL where clause.
     * 
     * @return "" if both whereCondition and rowFilter are null, " where whereCondition" if rowFilter is null,
     *         " where rowFilter" if whereCondition is null, " where (whereCondition) and (rowFilter)" otherwise
     */
    private String assembleWhereClause(String whereCondition, String rowFilter) {
        String whereClause = "";

        if (whereCondition == null && rowFilter == null) {
            // Leave whereClause as the empty string when both arguments are
            // null.
        } else if (whereCondition != null && rowFilter == null) {
            whereClause = " where " + whereCondition;
        } else if (whereCondition == null && rowFilter != null) {
            whereClause = " where " + rowFilter;
        } else {
            // Both parts are parenthesized so that an OR inside rowFilter cannot escape the AND.
            // For example, "a < ?" with "x = 1 or y = 2" gives " where (a < ?) and (x = 1 or y =
            // 2)".
            whereClause = " where (" + whereCondition + ") and (" + rowFilter + ")";
        }

        return whereClause;
    }

    /**
     * Get the chunk information for a table. See {@code com.cisco.server.persistence.util.TableChunkInfo} for more
     * information.
     * <p>
     * Runs the query:
     * 
     * <pre>
     * select min(id), max(id), count(*) from tableName
     * </pre>
     * 
     * </p>
     * 
     * @param tableName
     *            Name of the table (must have table.id field).
     * @return TableChunkInfo
     * @throws Exception
     *             If the database throws an exception while being accessed or no result is returned.
     */
    private TableChunkInfo getCleanupChunkInfo(String tableName, String whereCondition, long earliestCreateDateMs,
            boolean hasCutoff) throws Exception {
        TableChunkInfo chunkInfo = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        UserTransaction transaction = null;

        try {
            // Up one transaction here.
            transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.getCleanupChunkInfo");

            // Find out how high to go.
            Connection c = transaction.getConnection();
            // Only whereCondition is applied here, not rowFilter. So min, max and count describe
            // every row before the cutoff, while the delete later narrows by rowFilter. Parameter
            // 1 exists only when whereCondition is the "column < ?" form.
            String sql = "select min(id), max(id), count(*) from WCSDB.MODB." + tableName
                    + this.assembleWhereClause(whereCondition, null);

            ps = c.prepareStatement(sql);
            ps.setQueryTimeout(PersistenceService.getInstance().getTransactionMaxDuration());

            if (hasCutoff) {
                ps.setLong(1, earliestCreateDateMs);
            }

            rs = ps.executeQuery();

            if (rs.next()) {
                // When no row matches, min and max come back as SQL NULL, which getLong reads as
                // 0, with a count of 0. One result row always comes back, so the exception below
                // fires only if the driver returns none.
                chunkInfo = new TableChunkInfo(rs.getLong(1), rs.getLong(2), rs.getInt(3), deleteChunkSize);

                // Write out the range information and the query name.
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Running:", sql,
                        ", cutoffTime =", earliestCreateDateMs, ", min(id) =", chunkInfo.getMinId(),
                        ", max(id) =", chunkInfo.getMaxId(), ", count(*) =", chunkInfo.getRowCount(),
                        ", totalChunks =", chunkInfo.getChunkCount());
            } else {
                throw new Exception("No result from table for getTableChunkInfo");
            }
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }

                if (ps != null) {
                    ps.close();
                }
            } finally {
                if (transaction != null) {
                    // Treat this like a SELECT in that if nothing was done, or
                    // an exception was thrown, just commit.
                    transaction.commit();
                }
            }
        }

        return chunkInfo;
    }

    /**
     * Delete this chunk.
     * <p>
     * At least one chunk needs to be deleted. Execute this method once for each chunk.
     * </p>
     * 
     * @param c
     *            Connection to the database to use.
     * @param ps
     *            PreparedStatement to use with this connection.
     * @param startParamIdx
     *            Index of the parameter in prepared statement to use to set the start of the chunk.
     * @param endParamIdx
     *            Index of the parameter in prepared statement to use to set the end of the chunk.
     * @param chunkStart
     *            id to start with.
     * @param chunkEnd
     *            id to end with. No rows with id = chunkEnd are deleted.
     * @param thisChunkNumber
     *            Serial number of this chunk, starting with 1.
     * @param totalChunks
     *            Total number of chunks this table is broken up into.
     * @throws Exception
     *             SQLException, to prevent a connection from being used with a failed statement.
     */
    private void deleteTheChunk(Connection c, PreparedStatement ps, int startParamIdx, int endParamIdx,
            long chunkStart, long chunkEnd, int thisChunkNumber, int totalChunks) throws Exception {
        boolean commit = false;
        long startTime;

        try {
            startTime = System.currentTimeMillis();

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Deleting chunk", thisChunkNumber, "of",
                    totalChunks, "chunk start =", chunkStart, "chunk end=", chunkEnd);
            ps.setLong(startParamIdx, chunkStart);
            ps.setLong(endParamIdx, chunkEnd);

            int rowsDeleted = ps.executeUpdate();

            long deleteTime = (System.currentTimeMillis() - startTime);
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Delete the chunk: chunk start =",
                    chunkStart, "chunk end =", chunkEnd, ", rows affected:", rowsDeleted, ", milliseconds:",
                    deleteTime);
            commit = true;
        } finally {
            if (commit) {
                // Each chunk is committed or rolled back on the raw connection as soon as it runs.
                // A failing chunk is rolled back and its exception propagates, but chunks already
                // committed stay deleted. setCommitOnEnd in deleteInChunks is reached only after
                // every chunk succeeds.
                c.commit();
            } else {
                c.rollback();
            }
        }
    }

    /**
     * Delete the requested rows from the specified table in a series of chunks, committing after each chunk.
     * 
     * @param tableName
     *            {@code String} holding name of the table from which to delete.
     * @param chunkInfo
     *            {@code TableChunkInfo} passed detailing the chunks to use.
     * @param lockKey
     *            {@code Object} to lock while deleting, or null for no lock.
     * @throws Exception
     *             Caused by an SQL error or an application error.
     */
    private void deleteInChunks(String tableName, TableChunkInfo chunkInfo, Object lockKey, String whereCondition,
            long cutoffTime, String rowFilter, boolean hasCutoff) throws Exception {
        boolean isLockAquired = false;
        String sql;
        UserTransaction transaction = null;
        PreparedStatement ps = null;

        try {
            if (lockKey != null) {
                // The lock is held for the entire delete, across every chunk. It is freed in the
                // outer finally only if it was actually acquired.
                AesObjectLock.getInstance().acquireLock(lockKey, -1, Thread.currentThread(), "Data Cleanup");

                isLockAquired = true;
            }

            // This is the critical section. A lock was acquired if required.

            // The SQL delete to use.
            sql = "delete from WCSDB.MODB." + tableName
                    + this.assembleWhereClause("id >= ? and id < ?" + (hasCutoff ? " and " + whereCondition : ""),
                            rowFilter);

            try { // This makes sure the statement gets closed
                transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.deleteInChunks");

                Connection c = transaction.getConnection();
                long startTime = System.currentTimeMillis();

                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Delete in chunks:", sql);
                ps = c.prepareStatement(sql);
                ps.setQueryTimeout(PersistenceService.getInstance().getTransactionMaxDuration());

                if (hasCutoff) {
                    // The cutoff follows the two id placeholders.
                    ps.setLong(3, cutoffTime);
                }

                int thisChunkNumber = 1;
                int totalChunks = chunkInfo.getChunkCount();

                // The loop stops only because getEndChunkId returns a value above chunkStart. Each
                // chunk covers id >= chunkStart and id < chunkEnd, and the next chunk starts at
                // the old end, so no id is covered twice and none is skipped. The row holding
                // maxId is reached only when the last chunkEnd is above maxId.
                for (long chunkStart = chunkInfo.getMinId(); chunkStart <= chunkInfo.getMaxId();) {
                    long chunkEnd = chunkInfo.getEndChunkId(chunkStart);

                    // Indices 1 and 2 match the "id >= ? and id < ?" placeholders, which
                    // assembleWhereClause places before rowFilter.
                    deleteTheChunk(c, ps, 1, 2, chunkStart, chunkEnd, thisChunkNumber++, totalChunks);

                    // Save the new chunkEnd as the new chunkStart.
                    chunkStart = chunkEnd;
                }

                transaction.setCommitOnEnd(true);

                long executionTime = (System.currentTimeMillis() - startTime);
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, this.invokingClassName + DELETE_IN_CHUNKS,
                        chunkInfo.getRowCount() + " rows deleted from ", tableName,
                        "using " + chunkInfo.getChunkCount() + " chunks in " + executionTime + MILLISECONDS);
            } finally {
                try {
                    if (ps != null) {
                        ps.close();
                    }
                } finally {
                    if (transaction != null) {
                        transaction.end();
                    }
                }
            }
        } finally { // Free the lock if it was acquired.
            if (isLockAquired) {
                AesObjectLock.getInstance().freeLock(lockKey, Thread.currentThread());
            }
        }

    }

    /**
     * Use a single SQL Delete statement to delete everything from the table that is before the cutoff.
     * 
     * @param tableName
     *            {@code String} holding name of the table from which to delete
     * @param cutoffTime
     *            {@code long} providing the cutoffTime to use, in UTC milliseconds.
     * @param lockKey
     *            {@code Object} to use as a lock key.
     * @throws Exception
     *             Caused by an SQL error or an application error.
     */
    private void deleteAllAtOnce(String tableName, String whereCondition, long cutoffTime, Object lockKey,
            String rowFilter, boolean hasCutoff) throws Exception {
        boolean isLockAquired = false;
        String sql;
        UserTransaction transaction = null;
        PreparedStatement ps = null;

        try {
            if (lockKey != null) {
                AesObjectLock.getInstance().acquireLock(lockKey, -1, Thread.currentThread(), "Data Cleanup");

                isLockAquired = true;
            }

            // This is the critical section. A lock was acquired if required.

            // The SQL delete to use.
            sql = "delete from WCSDB.MODB." + tableName
                    + this.assembleWhereClause(whereCondition, rowFilter);

            try { // This makes sure the statement gets closed
                transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.deleteAllAtOnce");

                Connection c = transaction.getConnection();
                long startTime = System.currentTimeMillis();

                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Running:", sql);
                ps = c.prepareStatement(sql);
                ps.setQueryTimeout(PersistenceService.getInstance().getTransactionMaxDuration());

                if (hasCutoff) {
                    // The cutoff is bound only when whereCondition is the "column < ?" form.
                    // hasCutoff and getRangeSelectorString must agree on every selector, or the
                    // placeholder count will not match.
                    ps.setLong(1, cutoffTime);
                }

                int rowsDeleted = ps.executeUpdate();

                transaction.setCommitOnEnd(true);

                long executionTime = (System.currentTimeMillis() - startTime);
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, this.invokingClassName + DELETE_ALL_AT_ONCE,
                        rowsDeleted + " rows deleted from ", tableName, " in " + executionTime + MILLISECONDS);
            } finally {
                try {
                    if (ps != null) {
                        ps.close();
                    }
                } finally {
                    if (transaction != null) {
                        transaction.end();
                    }
                }
            }
        } finally { // Free the lock if it was acquired.
            if (isLockAquired) {
                AesObjectLock.getInstance().freeLock(lockKey, Thread.currentThread());
            }
        }

    }

    private void performTableCleanup(ClassMetadata cm, long cutoffTime, boolean hasCutoff, String whereCondition,
            String rowFilter) {
        try {
            String tableName = PersistenceService.getInstance().classToTableName(cm.className);
            TableChunkInfo chunkInfo = getCleanupChunkInfo(tableName, whereCondition, cutoffTime, hasCutoff);

            // Here is where we consider if this is a small (invoke deleteAllAtOnce) or large (invoke deleteInChunks)
            // table.
            if (chunkInfo.useChunkAlgorithm()) {
                deleteInChunks(tableName, chunkInfo, cm.cleanupLockKey, whereCondition, cutoffTime, rowFilter,
                        hasCutoff);
            } else {
                deleteAllAtOnce(tableName, whereCondition, cutoffTime, cm.cleanupLockKey, rowFilter, hasCutoff);
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed per table, so cleanupClass goes on to the manual
            // cleanups. The caller's catch in cleanupTables does not see these errors.
            AesLogImpl.getInstance().throwing(ex);
        }
    }

    private String getRangeSelectorString(String eventTimeAttr, ClassMetadata.CleanupRangeSelector rangeSelector) {
        String whereCondition;
        String cName;

        switch (rangeSelector) {
            case COMPLETE_TABLE:
                whereCondition = null;

                break;

            case BEFORE_CUTOFF:
            case BEFORE_REPORT_RETAIN_CUTOFF:
            case BEFORE_PROBING_CLIENT_CUTOFF:
            case BEFORE_CUTOFF_NO_MAXROWS:
                // SQL column name to use.
                cName = PersistenceService.getInstance().fieldToColumnName(eventTimeAttr);
                whereCondition = cName + " < ?";

                // The eventTimeAttr value must be less than this cutoff.
                break;
            default:
                throw new IllegalArgumentException("rangeSelector");
        }

        return whereCondition;
    }

    /**
     * Must return true for exactly the selectors for which getRangeSelectorString adds a "< ?"
     * placeholder.
     */
    private boolean hasCutoff(ClassMetadata.CleanupRangeSelector rangeSelector) {
        boolean hasCutoff;

        switch (rangeSelector) {
            case COMPLETE_TABLE:
                hasCutoff = false;

                break;

            case BEFORE_CUTOFF:
            case BEFORE_REPORT_RETAIN_CUTOFF:
            case BEFORE_PROBING_CLIENT_CUTOFF:
            case BEFORE_CUTOFF_NO_MAXROWS:
                hasCutoff = true;

                break;
            default:
                throw new IllegalArgumentException("hasCutoff");
        }

        return hasCutoff;
    }

    private long retainDaysToCutOffTime(int retainDays) {
        // Drop the minutes, seconds, etc.
        long cleanupHour = this.cleanupTime / MILLIS_PER_HOUR * MILLIS_PER_HOUR;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cleanupHour);

        // If the user requested to round to a day, set the time to midnight
        // of that day.
        if (getRoundToDay()) {
            c.set(Calendar.HOUR_OF_DAY, 0);
        }

        c.add(Calendar.DAY_OF_YEAR, -retainDays);

        return c.getTimeInMillis();
    }

    private long getReportRetainCutoffTime() {
        // Get the report retain period.
        WCSPreferences prefs = WCSPreferences.getInstance();
        String reportRetainPref = "reporting.fileRetainPeriod";
        // Reports are kept for 31 days when the reporting.fileRetainPeriod preference is unset.
        int defaultKeepForDaysReport = 31;
        int retainDays = prefs.getInt(reportRetainPref, defaultKeepForDaysReport);

        // Calculate cutoff time
        long retainCutoffTime = retainDaysToCutOffTime(retainDays);
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Retain days for reports is", retainDays,
                ", cutoff time is", new Date(retainCutoffTime));

        return retainCutoffTime;
    }

    private long getClassCutoffTime(ClassMetadata cm, String cn) {
        // The default retain period depends on how the class is aggregated; a per-class
        // preference may override it.
        int defaultKeepForDays;

        // Order matters. An aggregatable class gets the 1-day default even if it is also flagged
        // as aggregated. The "<cn>.retainPeriod" preference below overrides whichever default was
        // chosen.
        if (cm.isAggregatable()) {
            // Aggregatable classes: keep 1 day.
            defaultKeepForDays = 1;
        } else if (cm.isHourlyAggregated()) {
            defaultKeepForDays = getHourlyRetainPeriod();
        } else if (cm.isDailyAggregated()) {
            defaultKeepForDays = getDailyRetainPeriod();
        } else if (cm.isWeeklyAggregated()) {
            defaultKeepForDays = getWeeklyRetainPeriod();
        } else {
            defaultKeepForDays = cm.defaultKeepForDays;
        }

        WCSPreferences prefs = WCSPreferences.getInstance();
        int retainDays = prefs.getInt(cn + "." + "retainPeriod", defaultKeepForDays);

        // Calculate cutoff time
        long retainCutoffTime = retainDaysToCutOffTime(retainDays);
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Retain days for", cn, "is", retainDays,
                ", cutoff time is", new Date(retainCutoffTime));

        int maxRows = prefs.getInt(cn + "." + MAX_ROWS, cm.defaultMaxRows);

        // A maxRows of zero or less turns off the row-count limit for this class.
        if (maxRows > 0) {
            try {
                QueryCriteria qc = new QueryCriteria(Class.forName(cm.className));
                qc.addDescending(cm.eventTimeAttrName);
                qc.setFirstResult(maxRows);
                qc.setMaxResults(1);
                qc.setResultType(Results.property(cm.eventTimeAttrName));

                List result = ConfigurationService.getInstance().getPropertiesByQuery(qc);

                // Set time based on maxRows if there are more rows than MaxRows (the result contains row MaxRows)
                if ((result != null) && (result.size() > 0)) {
                    // The query is sorted newest first and skips maxRows rows, so it returns the
                    // event time of the (maxRows+1)th newest row. For example, with maxRows = 1000
                    // it returns row 1001. Since the delete uses "< ?", that row and any rows with
                    // the same time survive. Taking the max means the row limit can only move the
                    // cutoff later, never keep data past its retain period.
                    long maxRowsCutoffTime = Math.max(retainCutoffTime, ((Long) result.get(0)).longValue());

                    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Cutoff time for ", cn,
                            " modified by max rows ", maxRows, "is", new Date(maxRowsCutoffTime));

                    return maxRowsCutoffTime;
                }
            } catch (Exception e) {
                // fall back to the retain period cutoff
            }
        }

        return retainCutoffTime;
    }

    private long getProbingClientCutoffTime() {
        // Get the probingClients retain period.
        int retainDays = ClientHelper.getInstance().getDaysToKeepProbing();

        // Calculate cutoff time
        long retainCutoffTime = retainDaysToCutOffTime(retainDays);
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Retain days for probing clients is",
                retainDays, ", cutoff time is", new Date(retainCutoffTime));

        return retainCutoffTime;
    }

    private long getCutoffTime(ClassMetadata cm, String cn, ClassMetadata.CleanupRangeSelector rangeSelector) {
        // value to return.
        long cutoffTime;

        switch (rangeSelector) {
            case COMPLETE_TABLE:
                // This value is never bound, because hasCutoff is false for COMPLETE_TABLE and the
                // SQL has no placeholder.
                cutoffTime = CUTOFF_DONT_CARE;

                break;

            case BEFORE_CUTOFF:
                cutoffTime = getClassCutoffTime(cm, cn);

                break;

            case BEFORE_REPORT_RETAIN_CUTOFF:
                cutoffTime = getReportRetainCutoffTime();

                break;

            case BEFORE_PROBING_CLIENT_CUTOFF:
                cutoffTime = getProbingClientCutoffTime();

                break;

            case BEFORE_CUTOFF_NO_MAXROWS:
                // Uses the class default directly. This bypasses the per-class retainPeriod
                // preference and the MaxRows limit that BEFORE_CUTOFF applies.
                cutoffTime = retainDaysToCutOffTime(cm.defaultKeepForDays);

                break;
            default:
                throw new IllegalArgumentException("rangeSelector");
        }

        return cutoffTime;
    }

    private static final long CUTOFF_DONT_CARE = 0;

    private void performEventTimeCleanup(String cn, ClassMetadata cm) {
        // Aggregatable classes are only cleaned up when the aggregatable-classes option is set (hourly task);
        // other classes with event time cleanup are always cleaned up.
        if ((cm.eventTimeAttrName != null) && cm.autoCleanupOnEventTime) {
            if (cm.isAggregatable()) {
                // Raw aggregatable data is deleted only by a run that includes
                // AGGREGATABLE_CLASSES, which is HOURLY_OPTIONS.
                if (!getCleanupAggregatableClasses()) {
                    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                            this.invokingClassName + DATA_CLEANUP, "Skipped event time cleanup for raw data", cn,
                            "Cleanup is done by hourly aggregator ");

                    return;
                }

                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                        "Invoked from Hourly Aggregator, cleaning raw class: ", cn);
            }

            // Get the cutoff time.
            ClassMetadata.CleanupRangeSelector rangeSelector = ClassMetadata.CleanupRangeSelector.BEFORE_CUTOFF;
            String whereCondition = null;
            String rowFilter = null;

            long cutoffTime = getCutoffTime(cm, cn, rangeSelector);
            boolean hasCutoff = hasCutoff(rangeSelector);
            whereCondition = getRangeSelectorString(cm.eventTimeAttrName, rangeSelector);

            performTableCleanup(cm, cutoffTime, hasCutoff, whereCondition, rowFilter);
        }
    }

    private void performManualCleanups(String tableName, ClassMetadata cm) {
        if (cm.manualCleanups != null) {
            for (ClassMetadata.DatabaseCleanup mc : cm.manualCleanups) {
                try {
                    // The pause runs before every manual cleanup, including the first. An
                    // interrupt only cuts this pause short; the cleanup still continues.
                    Thread.sleep(TIME_TO_BREATHE);
                } catch (InterruptedException e) {
                    AesLogImpl.getInstance().throwing(e);
                }

                ClassMetadata.CleanupRangeSelector rangeSelector = mc.getRangeSelector();
                String rowFilter = mc.getRowFilter();
                // The value passed in as tableName is the simple class name from cleanupClass.
                // getClassCutoffTime uses it as the preference key prefix.
                long cutoffTime = getCutoffTime(cm, tableName, rangeSelector);

                String whereCondition;
                whereCondition = getRangeSelectorString(cm.eventTimeAttrName, rangeSelector);
                // Each manual cleanup builds its own cutoff and condition from its own range
                // selector. Only the event time attribute is shared with the event time cleanup.
                performTableCleanup(cm, cutoffTime, hasCutoff(rangeSelector), whereCondition, rowFilter);
            }
        }
    }

    public void cleanupClass(ClassMetadata cm) throws Exception {
        // Cannot pick up a retain period without a simple name
        String cn = MetadataUtil.toClassNameFromFQCN(cm.className);

        // Views and transient classes are skipped before any SQL is built for them.
        if (cm.isViewOnly) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                    "skipped as it is view ", cn);

            return;
        }

        if (cm.isTransient) {
            // transient. Does not have any DB representation
            AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, this.invokingClassName + DATA_CLEANUP,
                    "skipped as it is transient ", cn);

            return;
        }

        // Event time cleanup runs before the manual cleanups for the same class.
        performEventTimeCleanup(cn, cm);
        performManualCleanups(cn, cm);
    }

    // This helper method deletes the contents of one AuditReport.
    private void deleteOneAuditReport(long id) throws Exception {
        UserTransaction transaction = null;

        // Up to one transaction in this method.
        try {
            transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.deleteOneAuditReport");

            long start = System.currentTimeMillis();
            Map<String, Long> nameParamValueMap = new HashMap<String, Long>();

            nameParamValueMap.put("id", id);

            // Child rows are removed before the AuditReport row, and all four updates commit
            // together in one transaction.
            transaction.executeNamedUpdate("deleteAuditAttrDiffs", nameParamValueMap);
            transaction.executeNamedUpdate("deleteAuditTemplateAttrFailureDiffs", nameParamValueMap);
            transaction.executeNamedUpdate("deleteAuditEntries", nameParamValueMap);
            transaction.executeNamedUpdate("deleteAuditReport", nameParamValueMap);
            transaction.setCommitOnEnd(true);

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Deleted AuditReport with id", id, "in",
                    System.currentTimeMillis() - start, " milliseconds");
        } finally {
            if (transaction != null) {
                transaction.end();
            }
        }
    }

    // This helper method deletes the contents of one ConfigGroupReport.
    private void deleteOneConfigGroupReport(long configGroupReportId) throws Exception {
        UserTransaction transaction = null;

        // Up to one transaction in this method.
        try {
            transaction = PersistenceService.getInstance().beginTransaction("DataCleanup.deleteOneConfigGroupReport");

            long start = System.currentTimeMillis();

            Map<String, Long> nameParamValueMap = new HashMap<String, Long>();

            nameParamValueMap.put("id", configGroupReportId);

            // Child reports are removed before the ConfigGroupReport row, and all four updates
            // commit together in one transaction.
            transaction.executeNamedUpdate("deleteConfigDiffReports", nameParamValueMap);
            transaction.executeNamedUpdate("deleteOperationFailureReports", nameParamValueMap);
            transaction.executeNamedUpdate("deleteGroupControllerReports", nameParamValueMap);
            transaction.executeNamedUpdate("deleteConfigGroupReport", nameParamValueMap);
            transaction.setCommitOnEnd(true);

            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Deleted ConfigGroupReport with id",
                    configGroupReportId, "in", System.currentTimeMillis() - start, " milliseconds");
        } finally {
            if (transaction != null) {
                transaction.end();
            }
        }
    }

    /**
     * Cleanup AuditReports and ConfigGroupReports. AuditReports are deleted when they are too old, detached, or
     * belong to a ConfigGroupReport that is too old; the old ConfigGroupReports are deleted afterwards.
     */
    public void cleanupAuditAndConfigGroupReports() throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();

        // Get the cutoff times for the two classes.
        ClassMetadata cmAuditReport = MetadataRepository.getClassMetadata("AuditReport");
        long eldestValidAuditReport = getClassCutoffTime(cmAuditReport, MetadataUtil
                .toClassNameFromFQCN(cmAuditReport.className));

        // ConfigGroupReport cleanup must follow any AuditReport cleanup.
        ClassMetadata cmConfigGroupReport = MetadataRepository.getClassMetadata("ConfigGroupReport");
        long eldestValidConfigGroupReport = getClassCutoffTime(cmConfigGroupReport, MetadataUtil
                .toClassNameFromFQCN(cmConfigGroupReport.className));

        // Will have to query for a list of AuditReports which are too old and
        // then delete them one by one.
        Set<Long> tooOldAuditReports = new HashSet<Long>();
        QueryCriteria tooOldAuditReportsQC = new QueryCriteria(AuditReport.class);

        tooOldAuditReportsQC.setExpression(Exprs.lt("eventTime", eldestValidAuditReport));
        tooOldAuditReportsQC.setResultType(Results.property("objectId"));

        // Ids from the three queries share one set, so a report matched by more than one query is
        // deleted only once.
        tooOldAuditReports.addAll(cs.getPropertiesByQuery(tooOldAuditReportsQC));

        // Use the named query orphanAuditReports to find the detached audit reports.
        tooOldAuditReports.addAll(cs.getPropertiesByNamedQuery("orphanAuditReports", null));

        // Now get any AuditReports associated with old ConfigGroups.
        QueryCriteria orphanConfigGroupQC = new QueryCriteria(AuditReport.class);

        orphanConfigGroupQC.setExpression(Exprs.get("lazyConfigGroupReport").lt("timeOfOperation",
                eldestValidConfigGroupReport));
        orphanConfigGroupQC.setResultType(Results.property("objectId"));

        tooOldAuditReports.addAll(cs.getPropertiesByQuery(orphanConfigGroupQC));

        // Call the delete helper for each AuditReport.
        for (Long id : tooOldAuditReports) {
            // Each report is deleted in its own transaction. An exception stops the loop, and
            // reports already deleted stay deleted. The ConfigGroupReports below are then not
            // cleaned up on that run.
            deleteOneAuditReport(id.longValue());
        }

        // Now that the child AuditReports are deleted for the old ConfigGroups,
        // delete the old ConfigGroups themselves.
        Set<Long> tooOldConfigGroupReports = new HashSet<Long>();
        QueryCriteria tooOldConfigGroupReportsQC = new QueryCriteria(ConfigGroupReport.class);

        tooOldConfigGroupReportsQC.setExpression(Exprs.lt("timeOfOperation", eldestValidConfigGroupReport));
        tooOldConfigGroupReportsQC.setResultType(Results.property("objectId"));

        // This runs only after every AuditReport under an old ConfigGroupReport has been deleted
        // above.
        tooOldConfigGroupReports.addAll(cs.getPropertiesByQuery(tooOldConfigGroupReportsQC));

        for (Long id : tooOldConfigGroupReports) {
            deleteOneConfigGroupReport(id.longValue());
        }
    }
}
