package com.cisco.server.util;

import java.io.File;

/**
 * Checks free disk space for backups and for the server's own directory (WEBNMS_HOME, the
 * working directory).
 */
public class FreeSpaceChecker {

    private static final long MB = 1024L * 1024L;

    /** Below this many free megabytes in WEBNMS_HOME the server reports low disk space. */
    private static final long LOW_DISK_SPACE_MB = 500L;

    /** A backup needs the size of the database directory, plus the reports when they go with it. */
    private static final String DB_DIR = "db";

    private static final String REPORTS_DIR = "webacs/reports";

    private FreeSpaceChecker() {
    }

    /**
     * Free megabytes on the file system that holds path; a path that does not exist yet is
     * measured at its nearest existing parent.
     */
    public static long freeSpaceMb(String path) {
        File f = new File(path).getAbsoluteFile();
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        return f == null ? 0L : f.getUsableSpace() / MB;
    }

    public static boolean lowDiskSpace() {
        return freeSpaceMb(System.getProperty("user.dir")) < LOW_DISK_SPACE_MB;
    }

    public static boolean checkSpaceForBackup(String backupDir) {
        return freeSpaceMb(backupDir) >= requiredBackupMb(false);
    }

    public static String[] checkDirectoriesForBackup(String tempDir, String backupDir, boolean asDirectory) {
        return checkDirectoriesForBackup(tempDir, backupDir, asDirectory, false);
    }

    /**
     * Checks the staging directory (unless the backup is written as a directory) and the target
     * directory. Returns { short directory or "", available GB, required GB }.
     */
    public static String[] checkDirectoriesForBackup(String tempDir, String backupDir, boolean asDirectory,
            boolean includeReports) {
        long required = requiredBackupMb(includeReports);
        String[] dirs = asDirectory ? new String[] { backupDir } : new String[] { tempDir, backupDir };
        for (String dir : dirs) {
            long free = freeSpaceMb(dir == null ? "." : dir);
            if (free < required) {
                return new String[] { dir, toGb(free), toGb(required) };
            }
        }
        return new String[] { "", "", toGb(required) };
    }

    private static long requiredBackupMb(boolean includeReports) {
        long bytes = sizeOf(new File(DB_DIR));
        if (includeReports) {
            bytes += sizeOf(new File(REPORTS_DIR));
        }
        return bytes / MB + 1;
    }

    private static long sizeOf(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long size = 0L;
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String toGb(long mb) {
        return String.valueOf(mb / 1024.0);
    }
}
