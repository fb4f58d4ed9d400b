/*
 * Base for backup tasks that keep a bounded number of old backup files: subclasses call
 * deleteOldBackupFiles after producing backups, and the retention count is persisted through
 * getProperties and setProperties under NUM_BACKUPS_PROP.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public abstract class PollBackupTask extends AbstractPersistableTask {

    private static final int DEFAULT_NUM_OLD_BACKUPS = 7;

    private static final AesLog log = AesLogImpl.getInstance();

    public static final String NUM_BACKUPS_PROP = "NumOldBackups";

    private int numOldBackups = DEFAULT_NUM_OLD_BACKUPS;

    public PollBackupTask(String name, String description) {
        super(name, description);
    }

    public int getNumOldBackups() {
        return numOldBackups;
    }

    public void setNumOldBackups(int numBackups) {
        numOldBackups = numBackups;
    }

    /**
     * The retention count is the only persisted property; setProperties reads it back with
     * DEFAULT_NUM_OLD_BACKUPS as the fallback.
     */
    public Map<String, String> getProperties() {
        Map<String, String> props = new HashMap<String, String>();
        putIntProperty(props, NUM_BACKUPS_PROP, numOldBackups);
        return props;
    }

    public void setProperties(Map<String, String> props) {
        numOldBackups = getIntProperty(props, NUM_BACKUPS_PROP,
                DEFAULT_NUM_OLD_BACKUPS);
    }

    /**
     * Keeps the newest numOldBackups files whose names end with the given suffix and deletes the
     * rest; for example 10 matching files and a count of 7 delete the 3 oldest, while a count of 0
     * deletes all of them.
     */
    protected void deleteOldBackupFiles(File dir, String fileNamePattern) {
        File[] files = dir.listFiles(new FileNameFilter(fileNamePattern));
        // listFiles returns null when dir is not a directory or cannot be read, so a missing
        // backup directory does nothing.
        if (files == null || numOldBackups >= files.length) {
            // Done, no files are too old.
            return;
        }
        int filesToDelete = files.length - numOldBackups;
        // Sorts oldest first by modification time, comparing the long values directly rather than
        // subtracting them, so the first filesToDelete entries are the ones removed.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (f1.lastModified() > f2.lastModified()) {
                    return 1;
                } else if (f1.lastModified() < f2.lastModified()) {
                    return -1;
                }
                return 0;
            }
        });

        for (int i = 0; i < filesToDelete; i++) {
            // A failed delete is logged and the loop moves on to the next file.
            if (!files[i].delete()) {
                log.error2(AesLog.LOG_GENERAL,
                        "Failed to delete backup file: ",
                        files[i].getAbsolutePath());
            } else {
                log.info2(AesLog.LOG_GENERAL, "Deleted old backup file: ", files[i]
                        .getAbsolutePath());
            }
        }

    }

    class FileNameFilter implements FilenameFilter {
        String suffix;

        public FileNameFilter(String suffix) {
            this.suffix = suffix;
        }

        public boolean accept(File dir, String name) {
            // Plain case-sensitive suffix match, not a wildcard pattern.
            return name.endsWith(suffix);
        }
    }

}
