/*
 * Accepts a posted zip only from an address that has a HaConfigHelper instance. Each entry named
 * $NAME/path is written under the directory that instance's config gives for NAME. Entries with no
 * such root, directory entries and names containing ".." are skipped without error. The reply is
 * 200 once the stream has been read, however many entries were written, and 403 for an unknown
 * sender.
 */
package com.cisco.common.ha.fileutil;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Receiving end of the file copy between partner servers (/servlet/UploadServlet of the health
 * monitor): unpacks the zip FileMonitorAndArchiver posts into the directories this server keeps
 * for the sender, such as "$TFTPROOT/config.cfg" into the sender instance's TFTP root.
 */
public class UploadServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The instance is found by the request's remote address, so the sender must reach this
        // server from the address it is registered under.
        HealthMonitorConfig config = HaConfigHelper.getInstance().getHMInstance(request.getRemoteAddr());
        if (config == null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, "Unknown partner " + request.getRemoteAddr());
            return;
        }
        int count = 0;
        ZipInputStream in = new ZipInputStream(request.getInputStream());
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                int slash = name.indexOf('/');
                // slash > 1 requires at least one character between $ and the slash. For
                // "$TFTPROOT/a/b.cfg" the slash is at 9 and the key is TFTPROOT.
                String root = (slash > 1 && name.charAt(0) == '$') ? config.getProperty(name.substring(1, slash)) : null;
                if (root == null || entry.isDirectory() || name.indexOf("..") != -1) {
                    continue;
                }
                // Everything after the first slash is kept as the path, subdirectories included,
                // and missing parents are created.
                File file = new File(root, name.substring(slash + 1));
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The zip stream returns -1 at the end of the current entry, so this loop
                    // reads just one file.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                // The count is used only in the trace message.
                count++;
            }
        } finally {
            in.close();
        }
        AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "UploadServlet: " + count + " files from " + request.getRemoteAddr());
        response.setStatus(HttpServletResponse.SC_OK);
    }
}
