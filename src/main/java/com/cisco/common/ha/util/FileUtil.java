package com.cisco.common.ha.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers of the health monitor and the data export.
 */
public class FileUtil {

    private static final FileUtil instance = new FileUtil();

    public static FileUtil getInstance() {
        return instance;
    }

    /**
     * Copies a file, or the contents of a directory into the destination directory.
     */
    public void copyFile(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            dest.mkdirs();
            File[] children = src.listFiles();
            if (children == null) {
                throw new IOException("Cannot list " + src);
            }
            for (File child : children) {
                copyFile(child, new File(dest, child.getName()));
            }
        } else {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.COPY_ATTRIBUTES);
        }
    }

    /**
     * Deletes the directory and everything below it; a symbolic link (such as an installation's
     * jre) is removed itself, never what it points to.
     */
    public boolean deleteDir(File dir) {
        return com.lorrono.common.util.FileUtil.getInstance().deleteDir(dir);
    }

    /**
     * Deletes the files of the directory whose names match the regular expression; returns how
     * many were deleted.
     */
    public int deleteFiles(File dir, String regex) {
        return com.lorrono.common.util.FileUtil.getInstance().deleteFiles(dir, regex);
    }

    /**
     * The size of a file, or of all files under a directory, as text such as "12.5 MB".
     */
    public String getFileSizeStr(String path) {
        double size = sizeOf(new File(path));
        String[] units = { "bytes", "KB", "MB", "GB" };
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return (unit == 0) ? ((long) size + " " + units[0]) : String.format("%.1f %s", size, units[unit]);
    }

    private long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
