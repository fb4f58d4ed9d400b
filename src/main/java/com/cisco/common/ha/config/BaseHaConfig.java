package com.cisco.common.ha.config;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.util.EncryptionUtil;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.util.Version;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The high availability settings of this installation, read from classes/HaConfig.properties
 * under WEBNMS_HOME (the working directory): the role of this server (isPrimary, a primary unless
 * set to false), the address it is known by (localIpAddress, else this host's address), the
 * health monitor port (else "Health Monitor Port" of PackagingResources), the shared
 * authentication key, the upgrade flag, the TFTP root and the encrypted database password
 * (DBPASSWORD) a secondary keeps for its primary. The HM_ and MS_ entries of the same file are
 * read by HaConfigHelper.
 */
public class BaseHaConfig {

    public static final String HACONFGFILE = "HaConfig.properties";
    public static final String FILESYNCCONFIG = "FileSyncConfig.properties";

    public static final int OS_WINDOWS = 1;
    public static final int OS_UNIX = 2;

    private static final ResourceBundle PACKAGING_RESOURCES =
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

    private static BaseHaConfig instance = null;

    private final String webnms = System.getProperty("user.dir");
    private final Properties props = new Properties();
    private String dbPassword = null;

    private BaseHaConfig() {
        File file = new File(webnms + File.separator + "classes" + File.separator + HACONFGFILE);
        if (file.exists()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Failed to read " + file, e.getMessage());
            }
        }
    }

    public static synchronized BaseHaConfig getInstance() {
        if (instance == null) {
            instance = new BaseHaConfig();
        }
        return instance;
    }

    public boolean isPrimary() {
        return !"false".equalsIgnoreCase(props.getProperty("isPrimary", "true").trim());
    }

    public String getLocalIpAddress() {
        String address = props.getProperty("localIpAddress");
        if (address != null && address.trim().length() > 0) {
            return address.trim();
        }
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    public String getLocalHostName() {
        try {
            return InetAddress.getByName(getLocalIpAddress()).getCanonicalHostName();
        } catch (IOException e) {
            return getLocalIpAddress();
        }
    }

    /**
     * The health monitor's HTTPS port.
     */
    public String getPort() {
        return props.getProperty("port", PACKAGING_RESOURCES.getString("Health Monitor Port")).trim();
    }

    public String getAuthenticationKey() {
        return props.getProperty("authenticationKey");
    }

    public void setAuthenticationKey(String authenticationKey) {
        props.setProperty("authenticationKey", authenticationKey);
    }

    public boolean getUpgrade() {
        return Boolean.parseBoolean(props.getProperty("upgrade", "false").trim());
    }

    public String getVersion() {
        return Version.majorNumber + "." + Version.minorNumber + "." + Version.buildNumber + "."
            + Version.patchNumber;
    }

    public int getOS() {
        return System.getProperty("os.name").startsWith("Windows") ? OS_WINDOWS : OS_UNIX;
    }

    /**
     * The installation directory, the parent of WEBNMS_HOME.
     */
    public String getApplRoot() {
        return new File(webnms).getAbsoluteFile().getParent();
    }

    public String getWebnms() {
        return webnms;
    }

    public String getTftpRoot() {
        String root = props.getProperty("tftpRoot", PACKAGING_RESOURCES.getString("TftpRoot"));
        File file = new File(root);
        return file.isAbsolute() ? root : new File(webnms, root).getAbsolutePath();
    }

    public void setTftpRoot(String tftpRoot) {
        props.setProperty("tftpRoot", tftpRoot);
    }

    /**
     * The password of the local database: the one set for the primary's database on a
     * secondary, else the one of this installation.
     */
    public String getDbPassword() throws Exception {
        if (dbPassword != null) {
            return dbPassword;
        }
        String encrypted = props.getProperty("DBPASSWORD");
        if (encrypted != null && encrypted.length() > 0) {
            return EncryptionUtil.getInstance().decryptValue(encrypted);
        }
        return PersistenceUtil.getInstance().getWCSDbPassword();
    }

    public String getEncryptedDbPassword() throws Exception {
        return EncryptionUtil.getInstance().encryptValue(getDbPassword());
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }
}
