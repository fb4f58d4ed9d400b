package com.cisco.server.util;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Gives the root directory of the server's FTP service, set by FtpRoot in PackagingResources
 * (relative to WEBNMS_HOME, the working directory, unless absolute).
 */
public class FTPUtil {

    private static final FTPUtil instance = new FTPUtil();

    private FTPUtil() {
    }

    public static FTPUtil getInstance() {
        return instance;
    }

    public File getRootDirectory() {
        String root = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources").getString("FtpRoot");
        return new File(root).getAbsoluteFile();
    }
}
