package com.lorrono.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Pattern;

/**
 * File and directory operations of the backup, restore and export tools: copies, deletes,
 * temporary directories and whole-file text.
 */
public final class FileUtil {
    private static final FileUtil instance = new FileUtil();

    /** Prefix of the directories that createTempDir makes. */
    public static final String TEMP_DIR_PREFIX = "tmp";

    private static final int BUFFER_SIZE = 8192;

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        return instance;
    }

    /**
     * Copies a file. When the destination is a directory the copy goes into it under the same
     * name; the copy keeps the source's modification time.
     */
    public void copyFile(File src, File dest) throws IOException {
        File target = dest.isDirectory() ? new File(dest, src.getName()) : dest;
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        target.setLastModified(src.lastModified());
    }

    /** Writes the file's bytes to the stream (which stays open). */
    public void copyFileToStream(File file, OutputStream out) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }

    /**
     * The longest leading run of whole path elements the two paths share: "a/b/c" and "a/b/d"
     * give "a/b"; paths with no first element in common give "".
     */
    public String commonPath(String path1, String path2) {
        String[] a = path1.split(Pattern.quote(File.separator));
        String[] b = path2.split(Pattern.quote(File.separator));
        StringBuffer common = new StringBuffer();
        for (int i = 0; i < a.length && i < b.length && a[i].equals(b[i]); i++) {
            if (i > 0) {
                common.append(File.separator);
            }
            common.append(a[i]);
        }
        return common.toString();
    }

    /** Copies everything under srcDir, subdirectories included, into destDir. */
    public void copyDirectoryTree(File srcDir, File destDir) throws IOException {
        destDir.mkdirs();
        File[] files = srcDir.listFiles();
        if (files == null) {
            throw new IOException("Cannot read directory " + srcDir);
        }
        for (int i = 0; i < files.length; i++) {
            File dest = new File(destDir, files[i].getName());
            if (files[i].isDirectory()) {
                copyDirectoryTree(files[i], dest);
            } else {
                copyFile(files[i], dest);
            }
        }
    }

    /** Copies the files directly in srcDir (not its subdirectories) into destDir. */
    public void copyImmediateDirectory(File srcDir, File destDir) throws IOException {
        File[] files = srcDir.listFiles();
        if (files == null) {
            return;
        }
        destDir.mkdirs();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                copyFile(files[i], new File(destDir, files[i].getName()));
            }
        }
    }

    /**
     * Copies the files of srcDir whose names match the regular expression into destDir.
     *
     * @return the number of files copied, -1 when srcDir is no directory
     */
    public int copyFiles(File srcDir, File destDir, String regex) throws IOException {
        File[] files = srcDir.listFiles();
        if (files == null) {
            return -1;
        }
        Pattern pattern = Pattern.compile(regex);
        destDir.mkdirs();
        int n = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile() && pattern.matcher(files[i].getName()).matches()) {
                copyFile(files[i], new File(destDir, files[i].getName()));
                n++;
            }
        }
        return n;
    }

    /**
     * Deletes a file, or a directory with everything in it.
     *
     * @return true when nothing of it is left
     */
    public boolean deleteDir(File dir) {
        // a symbolic link is removed itself, never what it points to
        File[] files = java.nio.file.Files.isSymbolicLink(dir.toPath()) ? null : dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                deleteDir(files[i]);
            }
        }
        return dir.delete() || !dir.exists();
    }

    /**
     * Deletes the files of dir whose names match the regular expression.
     *
     * @return the number of files deleted
     */
    public int deleteFiles(File dir, String regex) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        Pattern pattern = Pattern.compile(regex);
        int n = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile() && pattern.matcher(files[i].getName()).matches()
                    && files[i].delete()) {
                n++;
            }
        }
        return n;
    }

    /** Makes a new, empty directory with a unique name under parent. */
    public File createTempDir(File parent) throws IOException {
        parent.mkdirs();
        File dir = File.createTempFile(TEMP_DIR_PREFIX, "", parent);
        if (!dir.delete() || !dir.mkdir()) {
            throw new IOException("Cannot create temporary directory " + dir);
        }
        return dir;
    }

    /**
     * Deletes the temporary directories under parent last changed before eldestTime (milliseconds
     * since the epoch).
     */
    public void removeOldTempDirs(File parent, long eldestTime) {
        File[] files = parent.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory() && files[i].getName().startsWith(TEMP_DIR_PREFIX)
                    && files[i].lastModified() < eldestTime) {
                deleteDir(files[i]);
            }
        }
    }

    /** The whole file as UTF-8 text. */
    public String getContents(File file) throws IOException {
        Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            StringBuffer sb = new StringBuffer();
            char[] buf = new char[BUFFER_SIZE];
            int n;
            while ((n = in.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } finally {
            in.close();
        }
    }

    /** Replaces the file's contents with the text, as UTF-8. */
    public void setContents(File file, String text) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            out.write(text == null ? "" : text);
        } finally {
            out.close();
        }
    }
}
