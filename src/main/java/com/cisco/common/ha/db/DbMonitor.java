/*
 * Opens JDBC connections to the database on this machine for a monitored instance and runs ADMIN
 * COMMAND statements through them. The port comes from that instance's HaConfigHelper entry, and
 * the password from a table kept per address or else from BaseHaConfig. Each state-changing
 * operation uses runCommands, which opens a fresh connection, runs its commands in order and
 * closes it again. The read operations getDbState and isConnectionUp turn any failure into "" or
 * false instead of throwing.
 */
package com.cisco.common.ha.db;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Watches and switches the hot standby state of the database of each monitored instance through
 * the database's ADMIN COMMAND 'hotstandby ...' statements. The operations return null when they
 * succeed and the database's error text when they fail.
 */
public class DbMonitor {

    /**
     * The host is always this machine; the instance address picks only the port and the password.
     */
    private static final String DB_HOST = "localhost";
    private static final String DB_USER = "dba";
    private static final ResourceBundle PACKAGING_RESOURCES =
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

    private static DbMonitor instance = null;

    /**
     * Database passwords of the instances, by address; the local one comes from BaseHaConfig.
     */
    private final Hashtable<String, String> dbPasswords = new Hashtable<String, String>();

    public static synchronized DbMonitor getInstance() {
        if (instance == null) {
            instance = new DbMonitor();
        }
        return instance;
    }

    /**
     * Uses BaseHaConfig's password when none was set for this address. If that lookup throws, the
     * error is logged and null is passed on as the password.
     */
    public String getDbPassword(String ipAddress) {
        String password = dbPasswords.get(ipAddress);
        if (password == null) {
            try {
                password = BaseHaConfig.getInstance().getDbPassword();
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "DbMonitor.getDbPassword", e.getMessage());
            }
        }
        return password;
    }

    public void setDbPassword(String ipAddress, String password) {
        dbPasswords.put(ipAddress, password);
    }

    /**
     * The port of the database this server runs for the instance: its own port on a primary, the
     * port kept for the primary's copy on a secondary.
     */
    private int getDbPort(String ipAddress) {
        HealthMonitorConfig config = HaConfigHelper.getInstance().getHMInstance(ipAddress);
        // A local port of 0 means none was stored, as on a secondary, so the installation's
        // DatabasePort is used instead.
        if (config == null || config.getLocalDbPort() == 0) {
            return Integer.parseInt(PACKAGING_RESOURCES.getString("DatabasePort").trim());
        }
        return config.getLocalDbPort();
    }

    public Connection openConnection(String ipAddress, boolean autoCommit) throws Exception {
        // If the driver class is absent this throws ClassNotFoundException, which runCommands
        // returns as error text.
        Class.forName("solid.jdbc.SolidDriver");
        Connection con = DriverManager.getConnection("jdbc:solid://" + DB_HOST + ":" + getDbPort(ipAddress),
            DB_USER, getDbPassword(ipAddress));
        con.setAutoCommit(autoCommit);
        return con;
    }

    /**
     * Runs one admin command and returns its result lines.
     */
    private String adminCommand(Connection con, String command) throws SQLException {
        // The command is put inside single quotes as it stands, so a command must contain no quote
        // of its own.
        Statement stmt = con.createStatement();
        try {
            StringBuffer result = new StringBuffer();
            // execute returns true only when the command produced a result set; otherwise the
            // result is "".
            if (stmt.execute("ADMIN COMMAND '" + command + "'")) {
                ResultSet rs = stmt.getResultSet();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    // Only the last column of each row is kept; for example, a row (code, text)
                    // contributes its text.
                    result.append(rs.getString(columns)).append('\n');
                }
                rs.close();
            }
            return result.toString().trim();
        } finally {
            stmt.close();
        }
    }

    /**
     * Runs the commands in order on a new connection; returns null or the first error.
     */
    private String runCommands(String ipAddress, String... commands) {
        Connection con = null;
        try {
            // Autocommit is on, so each admin command takes effect without an explicit commit.
            con = openConnection(ipAddress, true);
            for (String command : commands) {
                // Results are discarded: a command fails only by throwing, and the first exception
                // stops the loop, so the commands after it are not run.
                adminCommand(con, command);
            }
            return null;
        } catch (Exception e) {
            // The log names the last command in the list, whichever command failed.
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "DbMonitor " + commands[commands.length - 1] + ": " + e.getMessage());
            // Some exceptions have a null message; toString then gives at least the exception
            // class.
            return (e.getMessage() == null) ? e.toString() : e.getMessage();
        } finally {
            close(con);
        }
    }

    private static void close(Connection con) {
        if (con != null) {
            try {
                // Close errors are ignored so they cannot replace the result already chosen.
                con.close();
            } catch (SQLException e) {
                // closing only
            }
        }
    }

    /**
     * The hot standby state, such as "STANDALONE" or "PRIMARY ALONE"; "" when it cannot be read.
     */
    public String getDbState(Connection con, String ipAddress) {
        try {
            // Uses the caller's connection and leaves it open for the caller to close.
            return adminCommand(con, "hotstandby state");
        } catch (SQLException e) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "DbMonitor.getDbState " + ipAddress + ": " + e.getMessage());
            return "";
        }
    }

    public String getDbState(String ipAddress) {
        Connection con = null;
        try {
            con = openConnection(ipAddress, true);
            return getDbState(con, ipAddress);
        } catch (Exception e) {
            // Any failure, including failing to connect, yields "", the same as an unreadable
            // state.
            return "";
        } finally {
            close(con);
        }
    }

    public boolean isConnectionUp(String ipAddress) {
        Connection con = null;
        try {
            con = openConnection(ipAddress, true);
            String status = adminCommand(con, "hotstandby status connect");
            // Both tests are needed because "NOT CONNECTED" contains "CONNECTED": "CONNECTED"
            // gives true, "NOT CONNECTED" gives false.
            return status.indexOf("CONNECTED") != -1 && status.indexOf("NOT CONNECTED") == -1;
        } catch (Exception e) {
            return false;
        } finally {
            close(con);
        }
    }

    public String setStandAlone(String ipAddress) {
        return runCommands(ipAddress, "hotstandby set standalone");
    }

    public String setPrimaryAlone(String ipAddress) {
        return runCommands(ipAddress, "hotstandby set primary alone");
    }

    public String setSecondaryAlone(String ipAddress) {
        return runCommands(ipAddress, "hotstandby set secondary alone");
    }

    public String setPrimaryActive(String ipAddress) {
        return runCommands(ipAddress, "hotstandby set primary active");
    }

    public String setPrimaryAloneAndConnect(String ipAddress) {
        // Both commands run on one connection; if setting primary alone fails, the connect is not
        // attempted.
        return runCommands(ipAddress, "hotstandby set primary alone", "hotstandby connect");
    }

    public String setHsbConnect(String ipAddress) {
        return runCommands(ipAddress, "hotstandby connect");
    }

    /**
     * Points the local database at its partner: the database of the other server of the pairing.
     */
    public String setParHsbConnect(String ipAddress) {
        HealthMonitorConfig config = HaConfigHelper.getInstance().getHMInstance(ipAddress);
        if (config == null) {
            return "No health monitor instance for " + ipAddress;
        }
        boolean primary = BaseHaConfig.getInstance().isPrimary();
        String partner = primary ? config.getSecondaryIpAddress() : config.getPrimaryIpAddress();
        int partnerPort = primary ? config.getSecondaryDbPort() : config.getPrimaryDbPort();
        return runCommands(ipAddress, "hotstandby set connect tcp " + partner + " " + partnerPort);
    }

    public String switchToPrimary(String ipAddress) {
        return runCommands(ipAddress, "hotstandby switch primary");
    }

    public String switchToSecondary(String ipAddress) {
        return runCommands(ipAddress, "hotstandby switch secondary");
    }

    public String shutdownDB(String ipAddress) {
        return runCommands(ipAddress, "shutdown force");
    }
}
