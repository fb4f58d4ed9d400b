/*
 * Keeps the health monitor and mail settings of each partner in two in-memory tables keyed by
 * partner address, filled once from the HM_ and MS_ entries of the HA properties file when the
 * singleton is first built. Writes go through storeProperty, which reloads the file from disk,
 * applies the changes and rewrites the whole file, so entries it was not asked to change stay in
 * place. createHMInstance and the one-argument deleteHMInstance change only the tables.
 * updateDatabaseConfig turns an instance's ports and partner address into the database's hot
 * standby ini file.
 */
package com.cisco.common.ha.config;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.ws.ha.api.HaMailConfig;
import com.cisco.ws.ha.api.HealthMonitorHaConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The health monitor instances of this server, one for each partner server, with their mail
 * settings: kept in memory by the partner's address and stored in the HA configuration file as
 * "HM_<address>" (HealthMonitorConfig) and "MS_<address>" (MailConfig) entries.
 */
public class HaConfigHelper {

    /**
     * Supplies the DatabasePort that createHMInstance gives an instance on a primary.
     */
    private static final ResourceBundle PACKAGING_RESOURCES =
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

    private static HaConfigHelper instance = null;

    /**
     * Keyed by the text after the HM_ prefix, normally the partner's address; Hashtable makes each
     * single get, put and remove synchronized.
     */
    private final Hashtable<String, HealthMonitorConfig> hmInstances = new Hashtable<String, HealthMonitorConfig>();
    private final Hashtable<String, MailConfig> mailInstances = new Hashtable<String, MailConfig>();

    private HaConfigHelper() {
        Properties props = load(resolve(BaseHaConfig.HACONFGFILE));
        // Each key is handled separately: an entry whose value the config constructor rejects with
        // a RuntimeException is logged and skipped, so the other entries still load.
        for (Enumeration<?> keys = props.propertyNames(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            try {
                if (key.startsWith("HM_")) {
                    hmInstances.put(key.substring(3), new HealthMonitorConfig(props.getProperty(key)));
                } else if (key.startsWith("MS_")) {
                    mailInstances.put(key.substring(3), new MailConfig(props.getProperty(key)));
                }
            } catch (RuntimeException e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Bad HA configuration entry " + key, e.toString());
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build and load only one helper.
     */
    public static synchronized HaConfigHelper getInstance() {
        if (instance == null) {
            instance = new HaConfigHelper();
        }
        return instance;
    }

    /**
     * A bare file name is one of WEBNMS_HOME/classes.
     */
    private static File resolve(String fileName) {
        File file = new File(fileName);
        if (file.isAbsolute()) {
            return file;
        }
        // A relative name such as HaConfig.properties resolves to <working
        // directory>/classes/HaConfig.properties, the same file BaseHaConfig reads.
        return new File(BaseHaConfig.getInstance().getWebnms() + File.separator + "classes", fileName);
    }

    /**
     * A missing file gives an empty set, and a read error is logged rather than thrown, so callers
     * see either case as an empty file.
     */
    private static Properties load(File file) {
        Properties props = new Properties();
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
        return props;
    }

    public static void storeProperty(String key, String value, String fileName) {
        storeProperty(new String[] { key }, new String[] { value }, fileName);
    }

    /**
     * Sets the keys to the values in the properties file; a null value removes its key.
     */
    public static synchronized void storeProperty(String[] keys, String[] values, String fileName) {
        // Read-modify-write on every call: the change merges with what is on disk now, not with
        // the tables in memory. Static synchronized stops two writers in this JVM from
        // interleaving and losing each other's keys. values must be at least as long as keys.
        File file = resolve(fileName);
        Properties props = load(file);
        for (int i = 0; i < keys.length; i++) {
            if (values[i] == null) {
                props.remove(keys[i]);
            } else {
                props.setProperty(keys[i], values[i]);
            }
        }
        try {
            // Creates the classes directory if needed, so the first write can succeed. A write
            // failure is logged, not thrown, so the caller gets no error.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                // Properties.store rewrites the file from the in-memory set, so comments and key
                // order from the old file are not kept.
                props.store(out, "High availability configuration");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Failed to write " + file, e.getMessage());
        }
    }

    /**
     * Creates the instance for the partner unless it exists; its database runs on this
     * installation's DatabasePort on a primary. Returns 0 when the instance is there.
     */
    public synchronized int createHMInstance(String ipAddress) {
        // An existing entry is left as it is, so repeated calls keep the settings already loaded.
        // The mail table is checked on its own, so an instance loaded with only an HM_ line still
        // gets a MailConfig.
        if (hmInstances.get(ipAddress) == null) {
            // On a secondary the local port is 0, which DbMonitor.getDbPort reads as "use
            // DatabasePort". A non-numeric DatabasePort throws NumberFormatException here.
            int dbPort = BaseHaConfig.getInstance().isPrimary()
                ? Integer.parseInt(PACKAGING_RESOURCES.getString("DatabasePort").trim()) : 0;
            hmInstances.put(ipAddress, new HealthMonitorConfig(ipAddress, dbPort));
        }
        if (mailInstances.get(ipAddress) == null) {
            mailInstances.put(ipAddress, new MailConfig());
        }
        return 0;
    }

    public void deleteHMInstance(String ipAddress) {
        deleteHMInstance(ipAddress, false);
    }

    /**
     * Forgets the instance; with fromFile its entries are removed from the configuration file
     * too.
     */
    public synchronized void deleteHMInstance(String ipAddress, boolean fromFile) {
        // Only the tables change here; the file keeps both entries unless fromFile is set.
        hmInstances.remove(ipAddress);
        mailInstances.remove(ipAddress);
        if (fromFile) {
            // The null values make storeProperty remove both keys rather than set them.
            storeProperty(new String[] { "HM_" + ipAddress, "MS_" + ipAddress }, new String[] { null, null },
                BaseHaConfig.HACONFGFILE);
        }
    }

    public Enumeration<HealthMonitorConfig> getAllHMInstances() {
        // The enumeration reads the live table, so instances created or deleted later can show up
        // in it.
        return hmInstances.elements();
    }

    public HealthMonitorConfig getHMInstance(String ipAddress) {
        return hmInstances.get(ipAddress);
    }

    public MailConfig getMailInstance(String ipAddress) {
        return mailInstances.get(ipAddress);
    }

    /**
     * Writes the hot standby settings of the instance's database into its solid.ini: the port it
     * listens on and the partner database it connects to.
     */
    public void updateDatabaseConfig(String ipAddress) throws IOException {
        HealthMonitorConfig config = getHMInstance(ipAddress);
        if (config == null) {
            throw new IOException("No health monitor instance for " + ipAddress);
        }
        // The ini file is written under <instance webnms>/db/eval_kit/standalone; mkdirs creates
        // the path if it is missing.
        File dbDir = new File(config.getWebnms() + File.separator + "db" + File.separator + "eval_kit"
            + File.separator + "standalone");
        dbDir.mkdirs();
        // The file is truncated, and the text below becomes its entire content.
        OutputStream out = new FileOutputStream(new File(dbDir, "solid.ini"));
        try {
            String ini = "[Com]\nListen=tcp " + config.getLocalDbPort() + "\n\n[HotStandby]\nHSBEnabled=yes\n"
                + "Connect=tcp " + config.getRemoteIpAddress() + " " + config.getRemoteDbPort() + "\n";
            out.write(ini.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * The address, host name, key, mail, failover and port fields come from src. The three setters
     * without arguments take no value from src.
     */
    public void updateHMFromRef(HealthMonitorConfig dest, HealthMonitorHaConfig src) {
        dest.setPrimaryIpAddress(src.getPrimaryIpAddress());
        dest.setPrimaryHostName(src.getPrimaryHostName());
        dest.setSecondaryIpAddress(src.getSecondaryIpAddress());
        dest.setSecondaryHostName(src.getSecondaryIpAddress());
        dest.setSecondaryAuthenticationKey(src.getSecondaryAuthenticationKey());
        dest.setTftpRoot();
        dest.setApplRoot();
        dest.setWebnms();
        dest.setEmailAddress(src.getEmailAddress());
        dest.setFailoverType(src.getFailoverType());
        dest.setPrimaryDbPort(src.getPrimaryDbPort());
        dest.setSecondaryDbPort(src.getSecondaryDbPort());
    }

    /**
     * Copies all ten mail settings, passwords included, so dest holds only what src carries.
     */
    public void updateMailFromRef(MailConfig dest, HaMailConfig src) {
        dest.setPrimaryMailServer(src.getPrimaryMailServer());
        dest.setPrimaryMailPort(src.getPrimaryMailPort());
        dest.setSecMailServer(src.getSecMailServer());
        dest.setSecMailPort(src.getSecMailPort());
        dest.setFromAddress(src.getFromAddress());
        dest.setToAddress(src.getToAddress());
        dest.setPrimaryUserName(src.getPrimaryUserName());
        dest.setPrimaryPassword(src.getPrimaryPassword());
        dest.setSecUserName(src.getSecUserName());
        dest.setSecPassword(src.getSecPassword());
    }
}
