/*
 * Builds and unpacks gzip-compressed tar archives on top of the com.ice.tar streams. Archives are
 * written from a file tree or from a ZIP file. For a file tree, the recursion in tar applies a
 * filename filter and names entries relative to a base directory; for a ZIP, each entry is copied
 * into a tar entry with fixed modes. Extraction either reads an archive once, mapping entry names
 * under destDir, or reads it twice: longestCommonPath finds the directory shared by all entries,
 * trimPrefixLength turns that into a character count, and a second pass strips that many
 * characters from each normalized name. Every extracted target passes checkInsideDir before it is
 * written, and the map given to setRolledEntries goes to every TarInputStream this instance opens.
 */
package com.lorrono.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.ice.tar.TarEntry;
import com.ice.tar.TarHeader;
import com.ice.tar.TarInputStream;
import com.ice.tar.TarOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class TarFileUtil implements FileUtilConstants {
    private static final int FILE_MODE = 0100644;
    private static final int DIR_MODE = 040755;
    // singleton references
    private static volatile TarFileUtil instance = null;
    private static final Object initMonitor = new Object();
    /**
     * Set once from the os.name property; when true, normalizeFileName returns names unchanged.
     */
    private boolean bWindows;
    /**
     * Copy of the map given to setRolledEntries; it stays null until that is called and is shared
     * by every caller of the singleton.
     */
    private Map rolledEntries;
    /**
     * Default filter for directory listings, skipping names that end in .lck, .db, .db2 or .db3.
     */
    private static final ExcludeFilenameFilter EXCLUDE_FILE_FILTER =
        new ExcludeFilenameFilter();

    // Private constructor
    private TarFileUtil() {
        this.bWindows = (System.getProperty("os.name").indexOf("Windows") >= 0);
    }

    /** Get an instance of this singleton class */
    public static TarFileUtil getInstance() {
        // Double-checked creation: the unsynchronized test avoids locking after the first call,
        // and the second test under initMonitor keeps two racing first callers from each
        // constructing an instance.
        if (instance == null) {
            synchronized (initMonitor) {
                if (instance == null) {
                    instance = new TarFileUtil();
                }
            }
        }
        return instance;
    }

    public void setRolledEntries(Map rolledEntries) {
        // A copy is kept, so later changes to the caller's map are not seen by archives opened
        // afterwards.
        this.rolledEntries = new HashMap(rolledEntries);
    }

    /**
     * Adds file to out, recursing into directories. Only the listing of file itself uses filter,
     * because each child goes through the three-argument overload, which applies
     * EXCLUDE_FILE_FILTER. Directories get no entry of their own, so an empty directory leaves
     * nothing in the archive.
     */
    public void tar(File file, TarOutputStream out, FilenameFilter filter,
        File relativeDir) throws IOException {
        assert file != null;

        if (file.isDirectory()) {
            File[] list = file.listFiles(filter);
            assert list != null;

            for (int i = 0; i < list.length; i++) {
                tar(list[i], out, relativeDir);
            }
        } else {
            String fileName = file.getCanonicalPath();

            String relativeName;

            // The base is stripped when its canonical path occurs anywhere in the file's path. For
            // relativeDir /a and file /a/b/c.txt the name becomes b/c.txt, with the extra 1
            // dropping the separator; otherwise the absolute canonical path becomes the entry
            // name.
            if ((relativeDir != null) &&
                (fileName.indexOf(relativeDir.getCanonicalPath()) != -1)) {
                relativeName = fileName.substring((relativeDir.getCanonicalPath()
                                                             .length() + 1),
                        fileName.length());
            } else {
                relativeName = fileName;
            }

            TarEntry tarEntry = new TarEntry(new File(fileName));
            // tar entry names always use '/' as separator
            relativeName = relativeName.replace(File.separatorChar, '/');
            tarEntry.setName(relativeName);
            out.putNextEntry(tarEntry);
            FileUtil.getInstance().copyFileToStream(file, out);
            out.closeEntry();
        }
    }

    public void tar(File file, TarOutputStream out, File relativeDir)
        throws IOException {
        tar(file, out, EXCLUDE_FILE_FILTER, relativeDir);
    }

    /**
     * Used by createTarForFile; each listed file is added with the same filter and base directory.
     */
    private void tar(ArrayList fileList, TarOutputStream out,
        FilenameFilter filter, File relativeDir) throws IOException {
        assert fileList != null;

        Iterator iterator = fileList.iterator();

        while (iterator.hasNext()) {
            File file = (File) iterator.next();

            tar(file, out, filter, relativeDir);
        }
    }

    /**
     * Extracts every non-directory entry into destDir and returns the parent directories of the
     * written files. Directory entries are skipped, so a directory is created only when a file
     * needs it.
     */
    public HashSet untarFromFile(File file, String destDir) throws IOException {
        TarInputStream tin = null;
        HashSet newDirs = new HashSet();

        try {
            assert file != null;
            tin = new TarInputStream(new GZIPInputStream(
                        new BufferedInputStream(new FileInputStream(file))));

            tin.setRolledEntries(rolledEntries);
            tin.setDoFragment(true);

            TarEntry tarEntry = tin.getNextEntry();

            while (tarEntry != null) {
                if (!tarEntry.isDirectory()) {
                    // strip the leading part of the entry name up to destDir
                    int lastIdx = tarEntry.getName().lastIndexOf(destDir);
                    String fileName = tarEntry.getName();

                    // For entry opt/app/conf/a.xml and destDir app, the last match starts at 4, so
                    // the name after 4 + 3 + 1 characters is conf/a.xml; a name that does not
                    // contain destDir is kept whole.
                    if (lastIdx != -1) {
                        fileName = tarEntry.getName()
                                           .substring((lastIdx +
                                destDir.length() + 1),
                                tarEntry.getName().length());
                    }

                    // File treats the leading separator as part of a child path of destDir, giving
                    // destDir/conf/a.xml in the example above.
                    File mfile = new File(destDir,
                            File.separator + fileName);
                    // Runs before any directory is made or file opened, so an entry whose
                    // canonical path leaves destDir ends the extraction with an IOException.
                    checkInsideDir(new File(destDir, ""), mfile);
                    newDirs.add(mfile.getParentFile());
                    mfile.getParentFile().mkdirs();

                    OutputStream fout = null;

                    try {
                        fout = new BufferedOutputStream(new FileOutputStream(
                                    mfile));
                        tin.copyEntryContents(fout);
                    } finally {
                        if (fout != null) {
                            fout.close();
                        }
                    }
                }

                tarEntry = tin.getNextEntry();
            }
        } finally {
            if (tin != null)
                tin.close();
        }

        return newDirs;
    }

    /**
     * Compares canonical paths so that .. segments and links are resolved first. The separator is
     * appended to the prefix so that base /d accepts /d/x but rejects /dx/y; the base itself is
     * also accepted.
     */
    private static void checkInsideDir(File baseDir, File target)
        throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath
                                                          : (basePath +
            File.separator);

        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target directory: " +
                target.getPath());
        }
    }

    /**
     * On non-Windows systems, leading whitespace is trimmed, a drive prefix is dropped and
     * backslashes become slashes, so " C:\dir\f" becomes "/dir/f".
     */
    private String normalizeFileName(String fn) {
        if (bWindows) {
            return fn; // no normalization needed on Windows
        } else {
            if ((fn.length() >= 1) && Character.isWhitespace(fn.charAt(0))) {
                fn = fn.trim();
            }

            // remove drive name if present
            if ((fn.length() >= 2) && Character.isLetter(fn.charAt(0)) &&
                (fn.charAt(1) == ':')) {
                fn = fn.substring(2).trim();
            }

            return fn.replace('\\', '/');
        }
    }

    // Return path for common directory of all file entries,
    // "" if there is none.
    public String longestCommonPath(File file) throws IOException {
        String longestCommon = null;
        TarInputStream tin = null;

        try {
            assert file != null;
            tin = new TarInputStream(new GZIPInputStream(
                        new BufferedInputStream(new FileInputStream(file))));

            tin.setRolledEntries(rolledEntries);
            tin.setDoFragment(true);

            TarEntry entry = tin.getNextEntry();

            // An archive with no entries leaves the result empty.
            while (entry != null) {
                File path = new File(normalizeFileName(entry.getName()));

                // A file contributes its parent directory and a directory contributes itself; a
                // top-level file has no parent, so no common part remains.
                if (!entry.isDirectory()) {
                    path = path.getParentFile();
                }

                if (path != null) {
                    String pathstr = path.getPath();

                    if (longestCommon == null) {
                        longestCommon = pathstr;
                    } else {
                        longestCommon = FileUtil.getInstance()
                                                .commonPath(longestCommon,
                                pathstr);
                    }

                    // Once no common part remains, no later entry can add one, so the rest of the
                    // archive is not read.
                    if (longestCommon.length() == 0) {
                        return longestCommon;
                    }
                } else {
                    return "";
                }

                entry = tin.getNextEntry();
            }
        } finally {
            if (tin != null) {
                tin.close();
            }
        }

        return (longestCommon != null) ? longestCommon : "";
    }

    /**
     * Returns how many leading characters to cut from entry names: the length of prefix after
     * removing level trailing components. For a/b/c, level 0 gives 5 and level 1 gives 3 for a/b.
     * Running out of parents returns 0 for a relative path and the root's length for an absolute
     * one; a negative level always runs out, so -1 keeps relative names whole.
     */
    private int trimPrefixLength(String prefix, int level) {
        File f = new File(prefix);
        boolean bAbsolute = f.isAbsolute();

        for (; level != 0; --level) {
            File pf = f.getParentFile();

            if (pf == null) {
                return bAbsolute ? f.getPath().length() : 0;
            } else {
                f = pf;
            }
        }

        return f.getPath().length();
    }

    /**
     * Level -1: entries keep their full normalized path under destDir.
     */
    public Set untarFromFileUnderDir(File file, String destDir)
        throws IOException {
        return untarRelativeFromFile(file, destDir, -1);
    }

    /**
     * Level 0: the whole common directory is removed, so its contents land directly in destDir.
     */
    public Set untarRelativeFromFile(File file, String destDir)
        throws IOException {
        return untarRelativeFromFile(file, destDir, 0);
    }

    public Set untarRelativeFromFile(File file, String destDir, int level)
        throws IOException {
        HashSet newDirs = new HashSet();
        // This first pass reads the whole archive; the entries are then read again from a new
        // stream below.
        String longestCommon = longestCommonPath(file);
        int trimFrom = trimPrefixLength(longestCommon, level);
        TarInputStream tin = null;

        try {
            assert file != null;
            tin = new TarInputStream(new GZIPInputStream(
                        new BufferedInputStream(new FileInputStream(file))));

            tin.setRolledEntries(rolledEntries);
            tin.setDoFragment(true);

            TarEntry tarEntry = tin.getNextEntry();

            while (tarEntry != null) {
                // With entries app/lib/x.jar and app/bin/run, the common path is app and level 0
                // cuts 3 characters, leaving /lib/x.jar, which File places at destDir/lib/x.jar.
                // Names are normalized exactly as in longestCommonPath so the count lines up.
                String fileName = normalizeFileName(tarEntry.getName())
                    .substring(trimFrom);

                File mfile = new File(destDir, fileName);
                checkInsideDir(new File(destDir, ""), mfile);
                File dirfile = tarEntry.isDirectory() ? mfile
                                                      : mfile.getParentFile();

                // newDirs also works as a cache, so each directory is created at most once, and
                // the caller gets the set of directories touched.
                if ((dirfile != null) && !newDirs.contains(dirfile)) {
                    newDirs.add(dirfile);
                    dirfile.mkdirs();
                }

                if (!tarEntry.isDirectory()) {
                    OutputStream fout = null;

                    try {
                        fout = new BufferedOutputStream(new FileOutputStream(
                                    mfile));
                        tin.copyEntryContents(fout);
                    } finally {
                        if (fout != null) {
                            fout.close();
                        }
                    }
                }

                tarEntry = tin.getNextEntry();
            }
        } finally {
            if (tin != null)
                tin.close();
        }

        return newDirs;
    }

    /**
     * Writes file, or the tree under it, to a gzip tar beside it named by its path plus extension,
     * and returns that path. Entry names start at file's own name because its parent is the base.
     * A null filter accepts everything at the top level, and a null extension means .tar.gz.
     */
    public String createTarForFile(File file, FilenameFilter filter,
        String extension) throws IOException {
        assert file != null;

        if (filter == null) {
            filter = new AcceptAllFilter();
        }

        GZIPOutputStream zout = null;
        TarOutputStream out = null;
        String tarName = null;
        IOException closeError = null;

        try {
            // Open Tar file for output.
            if (extension == null) {
                extension = ".tar.gz";
            }

            tarName = file.getAbsolutePath() + extension;
            zout = new GZIPOutputStream(new BufferedOutputStream(
                        new FileOutputStream(tarName)));
            out = new TarOutputStream(zout);
            out.setDoFragment(true);

            ArrayList fileList = new ArrayList();
            fileList.add(file);
            tar(fileList, out, filter, file.getParentFile());
        } finally {
            // A failure while flushing or closing is logged, and thrown once the body has completed.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance()
                              .error2(AesLog.LOG_GENERAL,
                        "Problem closing stream:", e);
                    if (e instanceof IOException)
                        closeError = (IOException) e;
                }
            }
        }

        if (closeError != null) {
            throw closeError;
        }

        return tarName;
    }

    public String createTarForZip(File zipFile, String extension, boolean bGzip)
        throws IOException {
        return createRelativeTarForZip(zipFile, extension, bGzip, -1);
    }

    public String createRelativeTarForZip(File zipFile, String extension,
        boolean bGzip) throws IOException {
        return createRelativeTarForZip(zipFile, extension, bGzip, 0);
    }

    /**
     * Converts a ZIP into a tar, gzipped when bGzip is set, named after the ZIP without .zip plus
     * the extension; /x/data.zip becomes /x/data.tar.gz. The common path and cut length come from
     * ZipFileUtil, as in untarRelativeFromFile, so level has the same meaning here.
     */
    public String createRelativeTarForZip(File file, String extension,
        boolean bGzip, int level) throws IOException {
        assert file != null;

        TarOutputStream tarOut = null;
        ZipFile zipFile = null;
        String tarName = null;
        IOException closeError = null;

        try {
            String longestCommon = ZipFileUtil.getInstance()
                                              .longestCommonPath(file);
            int trimFrom = ZipFileUtil.getInstance()
                                      .trimPrefixLength(longestCommon, level);

            zipFile = new ZipFile(file);

            // Open Tar file for output.
            String baseName = file.getAbsolutePath();

            if (baseName.endsWith(".zip")) {
                baseName = baseName.substring(0, baseName.length() - 4);
            }

            if (extension == null) {
                extension = bGzip ? ".tar.gz" : ".tar";
            }

            tarName = baseName + extension;

            OutputStream tempOut = new BufferedOutputStream(new FileOutputStream(
                        tarName));

            if (bGzip)
                tempOut = new GZIPOutputStream(tempOut);

            tarOut = new TarOutputStream(tempOut);

            // Loop through ZIP file entries.
            byte[] content = new byte[10240];
            Enumeration<? extends ZipEntry> entryEnum = zipFile.entries();

            while (entryEnum.hasMoreElements()) {
                ZipEntry zipEntry = entryEnum.nextElement();
                BufferedInputStream istream = null;

                try {
                    // Open the entry
                    istream = new BufferedInputStream(zipFile.getInputStream(
                                zipEntry));

                    String fileName = normalizeFileName(zipEntry.getName())
                        .substring(trimFrom);
                    long entrySize = zipEntry.getSize();

                    // The copy buffer grows only for entries larger than 100 times its current
                    // size, never shrinks, and is reused across entries. A 2,000,000-byte entry
                    // suggests 400,000 bytes, which is capped at 102,400.
                    if (entrySize > (content.length * 100)) {
                        long suggestedSize = entrySize / 5;
                        // 100 KB max:
                        int newSize = (int) ((suggestedSize > (100 * 1024))
                            ? (100 * 1024) : suggestedSize);

                        if (content.length < newSize)
                            content = new byte[newSize];
                    }

                    TarEntry tarEntry = new TarEntry(fileName);
                    TarHeader tarHeader = tarEntry.getHeader();

                    // Header fields are set by hand because the entry is built from a name, not a
                    // file. Directories get size 0 and DIR_MODE, files get the ZIP's uncompressed
                    // size and FILE_MODE, and each gets its own link flag.
                    tarHeader.modTime = zipEntry.getTime();

                    if (zipEntry.isDirectory()) {
                        tarHeader.size = 0;
                        tarHeader.linkFlag = 53;
                        tarHeader.mode = DIR_MODE;
                    } else {
                        tarHeader.size = zipEntry.getSize();
                        tarHeader.linkFlag = 48;
                        tarHeader.mode = FILE_MODE;
                    }

                    tarOut.putNextEntry(tarEntry);

                    int len;

                    while ((len = istream.read(content)) != -1) {
                        tarOut.write(content, 0, len);
                    }

                    tarOut.closeEntry();
                } finally {
                    if (istream != null) {
                        istream.close();
                        istream = null;
                    }
                }
            }
        } finally {
            // Close output stream.
            if (tarOut != null) {
                // The tar stream and the ZIP are closed in separate try blocks and errors are
                // logged, a tar failure being thrown only after both, so a failure on one does
                // not stop the other from closing.
                try {
                    tarOut.flush();
                    tarOut.close();
                } catch (Exception e2) {
                    AesLogImpl.getInstance().throwing(e2);
                    if (e2 instanceof IOException)
                        closeError = (IOException) e2;
                }
            }

            // Close ZIP file.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e2) {
                    AesLogImpl.getInstance().throwing(e2);
                }
            }
        }

        if (closeError != null) {
            throw closeError;
        }

        return tarName;
    }

    private static class ExcludeFilenameFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            assert name != null;

            return !(name.endsWith(".lck") || name.endsWith(".db") ||
            name.endsWith(".db2") || name.endsWith(".db3"));
        }
    }

    /**
     * Used by createTarForFile when no filter is given.
     */
    public static class AcceptAllFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return true;
        }
    }
}
