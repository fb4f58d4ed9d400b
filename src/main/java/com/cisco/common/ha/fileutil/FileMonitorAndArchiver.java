/*
 * A background loop started by execute calls copy once a minute with the start time of the last
 * successful pass, so only files changed since then are sent. copy reads FileSyncConfig.properties
 * on every call and maps each $NAME entry to the directory held in property NAME. It zips the
 * matching files under $NAME-relative names into a temporary file, posts the zip, and deletes it
 * afterwards whatever the result. executeFailbackCopy and executeSimpleCopy run one copy with no
 * time cutoff on the caller's thread.
 */
package com.cisco.common.ha.fileutil;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.NullHostnameVerifier;
import com.cisco.common.ha.config.BaseHaConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Keeps the partner server's copy of this server's files current: the directories named in
 * classes/FileSyncConfig.properties (TFTPROOT, REPORTREPOSITORY, the licences under WEBNMS) are
 * checked every SYNC_INTERVAL; files changed since the last pass are zipped in TEMP_DIRECTORY,
 * with names such as "$TFTPROOT/config.cfg", and posted to SECONDARY_FILEUPLOAD_URL, where the
 * partner unpacks them into its own directories.
 */
public class FileMonitorAndArchiver implements Runnable {

    /**
     * The sleep follows the end of each pass, so passes start at least one minute plus the copy
     * time apart.
     */
    private static final long SYNC_INTERVAL = 60000L;
    /**
     * Each entry is a property name after $, with an optional subpath: $WEBNMS/licenses is the
     * WEBNMS property plus /licenses.
     */
    private static final String[] SYNCED_DIRS = { "$TFTPROOT", "$REPORTREPOSITORY", "$WEBNMS/licenses" };

    /**
     * Volatile so that stop's write, made on another thread, is seen by the loop.
     */
    private volatile boolean stopped = false;
    /**
     * The modification time files must reach to be sent; 0 sends every file.
     */
    private long lastSync = 0L;
    private Thread thread = null;

    /**
     * A missing file throws FileNotFoundException. The loop logs it and retries after the next
     * sleep; the one-shot copies pass it to their caller.
     */
    private Properties loadConfig() throws IOException {
        Properties props = new Properties();
        File file = new File(BaseHaConfig.getInstance().getWebnms() + File.separator + "classes"
            + File.separator + BaseHaConfig.FILESYNCCONFIG);
        InputStream in = new FileInputStream(file);
        try {
            props.load(in);
        } finally {
            in.close();
        }
        return props;
    }

    /**
     * Starts the periodic copy to the partner; a fail-back copies every file on the first pass.
     */
    public void execute(String remoteIpAddress, boolean isFailBack) {
        // A normal start sends only files changed from now on. A fail-back starts at 0, so the
        // first pass sends every file.
        lastSync = isFailBack ? 0L : System.currentTimeMillis();
        thread = new Thread(this, "FileMonitorAndArchiver-" + remoteIpAddress);
        // A daemon thread does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopped = true;
        if (thread != null) {
            // The interrupt cuts the sleep short, so the loop ends without waiting out the
            // interval.
            thread.interrupt();
        }
    }

    public void run() {
        while (!stopped) {
            // The time is taken before the copy, so a file changed during the pass is at least
            // start and is sent again on the next pass rather than missed.
            long start = System.currentTimeMillis();
            try {
                // A failed post leaves the old cutoff in place, so the same files are offered
                // again next time.
                if (copy(SYNCED_DIRS, lastSync)) {
                    lastSync = start;
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "FileMonitorAndArchiver: " + e.getMessage());
            }
            try {
                Thread.sleep(SYNC_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Copies every file of the monitored directories to the partner once.
     */
    public boolean executeFailbackCopy(String remoteIpAddress, int state) throws Exception {
        // A cutoff of 0 includes every file, since any lastModified value is at least 0.
        return copy(SYNCED_DIRS, 0L);
    }

    /**
     * Copies one directory, named like "$WEBNMS/licenses", to the partner.
     */
    public boolean executeSimpleCopy(String remoteIpAddress, String dir) throws Exception {
        return copy(new String[] { dir }, 0L);
    }

    private boolean copy(String[] dirs, long since) throws Exception {
        Properties config = loadConfig();
        // The temporary directory defaults to Temp under the working directory.
        File zip = new File(config.getProperty("TEMP_DIRECTORY", "Temp"), "filesync.zip");
        int count = 0;
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            for (String dir : dirs) {
                // For $WEBNMS/licenses the slash is at 7, var is $WEBNMS, the WEBNMS property, say
                // /opt/app, gives base /opt/app/licenses. $TFTPROOT has no slash and is looked up
                // whole.
                int slash = dir.indexOf('/');
                String var = (slash < 0) ? dir : dir.substring(0, slash);
                String root = config.getProperty(var.substring(1));
                // A name with no property in the file is skipped without error.
                if (root == null) {
                    continue;
                }
                File base = new File(root + ((slash < 0) ? "" : dir.substring(slash)));
                count += addFiles(out, base, dir, since);
            }
        } finally {
            out.close();
        }
        try {
            // With nothing to send, the pass counts as a success and no request is made; otherwise
            // success means HTTP 200.
            return count == 0 || post(zip, config.getProperty("SECONDARY_FILEUPLOAD_URL"));
        } finally {
            zip.delete();
        }
    }

    private int addFiles(ZipOutputStream out, File file, String name, long since) throws IOException {
        // Entry names are joined with "/" on every OS, which is how UploadServlet splits them.
        if (file.isDirectory()) {
            int count = 0;
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read; it is then treated as
            // empty.
            if (children != null) {
                for (File child : children) {
                    count += addFiles(out, child, name + "/" + child.getName(), since);
                }
            }
            return count;
        }
        // The test is strict, so a file changed exactly at the cutoff is still sent.
        if (!file.isFile() || file.lastModified() < since) {
            return 0;
        }
        // Only files get entries; a directory adds nothing of its own.
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(file);
        try {
            transfer(in, out);
        } finally {
            in.close();
        }
        out.closeEntry();
        return 1;
    }

    private boolean post(File zip, String url) throws IOException {
        if (url == null) {
            throw new IOException("SECONDARY_FILEUPLOAD_URL is not set");
        }
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        if (con instanceof HttpsURLConnection) {
            // Partners are addressed by IP address; their certificates are checked by the trust store.
            ((HttpsURLConnection) con).setHostnameVerifier(new NullHostnameVerifier());
        }
        // Output must be enabled before getOutputStream is called.
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/zip");
        OutputStream out = con.getOutputStream();
        InputStream in = new FileInputStream(zip);
        try {
            transfer(in, out);
        } finally {
            in.close();
            out.close();
        }
        // getResponseCode waits for the partner's reply; any status other than 200 returns false
        // instead of throwing.
        int code = con.getResponseCode();
        con.disconnect();
        return code == HttpURLConnection.HTTP_OK;
    }

    private static void transfer(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
