package com.cisco.server.util;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Gives the directory served by the server's TFTP service, set by TftpRoot in PackagingResources
 * (relative to WEBNMS_HOME, the working directory, unless absolute).
 */
public class TFTPUtil {

    private static final TFTPUtil instance = new TFTPUtil();

    private TFTPUtil() {
    }

    public static TFTPUtil getInstance() {
        return instance;
    }

    public File getDirectory() {
        String root = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources").getString("TftpRoot");
        return new File(root).getAbsoluteFile();
    }
}
