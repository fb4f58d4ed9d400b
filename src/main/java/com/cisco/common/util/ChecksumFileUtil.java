package com.cisco.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Writes checksum files that let an export be verified with md5sum -c: one line per file of the
 * directory tree, "checksum  relative/path".
 */
public final class ChecksumFileUtil {
    private static final ChecksumFileUtil instance = new ChecksumFileUtil();

    private ChecksumFileUtil() {
    }

    public static ChecksumFileUtil getInstance() {
        return instance;
    }

    /**
     * Writes the MD5 checksums of every file under dir into the file checksumFileName in dir.
     *
     * @return whether the checksum file was written
     */
    public boolean writeMD5ChecksumFile(File dir, String checksumFileName) {
        File checksumFile = new File(dir, checksumFileName);
        PrintWriter out = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            out = new PrintWriter(checksumFile, "UTF-8");
            writeChecksums(dir, "", checksumFile, md5, out);
            out.close();
            return !out.checkError();
        } catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "ChecksumFileUtil", "writeMD5ChecksumFile", e);
        } catch (NoSuchAlgorithmException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "ChecksumFileUtil", "writeMD5ChecksumFile", e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
        return false;
    }

    private void writeChecksums(File dir, String prefix, File checksumFile, MessageDigest md,
            PrintWriter out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("Cannot read directory " + dir);
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(checksumFile)) {
                continue;
            }
            String name = prefix + files[i].getName();
            if (files[i].isDirectory()) {
                writeChecksums(files[i], name + "/", checksumFile, md, out);
            } else {
                out.println(digest(files[i], md) + "  " + name);
            }
        }
    }

    private static String digest(File file, MessageDigest md) throws IOException {
        md.reset();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } finally {
            in.close();
        }
        byte[] d = md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < d.length; i++) {
            sb.append(Character.forDigit((d[i] >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(d[i] & 0x0f, 16));
        }
        return sb.toString();
    }
}
