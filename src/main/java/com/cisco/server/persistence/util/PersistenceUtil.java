/*
 * Manages the local JDBC database behind the server's schema, password, event-table and
 * packaging-settings work. Connections come from openConnection, which reads the current password
 * from the password file on each call; most public methods open and close their own connection,
 * while others work on one the caller passes in. Schema work reads the Hibernate mapping files
 * from the server jar and runs in two phases, beginUpdateSchema and then finishUpdateSchema,
 * joined by an UpdateSchemaInfo. The singleton's constructor loads the packaging properties into a
 * static Properties object that setPackagingProperty later edits and writes back to the same
 * resource file.
 */
package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.DbPasswordFile;
import com.cisco.packaging.PackagingConstants;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.Version;
import com.cisco.server.util.WCSPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.lang.RandomStringUtils;
import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.hbm2ddl.SchemaUpdate;

public class PersistenceUtil implements PackagingConstants {

    public static final ResourceBundle PACKAGING_RESOURCES = ResourceBundle
                                                               .getBundle("com.cisco.packaging.PackagingResources");

    /**
     * Relative path, so it is resolved against the process working directory; every jar-reading
     * method opens a new JarFile from it.
     */
    public static final File ACS_JAR = new File("classes/ACSServer.jar");

    /**
     * Prefix that createConfigForSchema uses to choose mapping entries; getSchemaAtFromCode
     * ignores it and considers every .hbm.xml entry in the jar.
     */
    private static final String HIBERNATE_SCHEMA_CFG_PATH = "com/cisco/server/persistence/hibernate/conf";

    /**
     * Directory that holds the database password file read by getWCSDbPassword and written by
     * setDBPassword.
     */
    private static final String DB_PATH = "db/eval_kit/standalone";

    public static final String NMSEVENT_TABLE = "NMSEVENT";

    /**
     * Parsed during class initialisation, so a missing or non-numeric DatabasePort value makes
     * loading the class fail.
     */
    public static final int DB_PORT = Integer.parseInt(PACKAGING_RESOURCES
                                                         .getString("DatabasePort"));

    public static final String DB_HOST = "localhost";

    /**
     * Quoted protocol string; for example, a port of 1315 yields "tcp localhost 1315" including
     * the double quotes.
     */
    public static final String DB_PROTOCOL = "\"tcp " + DB_HOST + ' ' + DB_PORT
               + '\"';

    public static final String DB_USER = "dba";

    public static final String DEFAULT_DB_PASSWORD = "dba";

    public static final String DB_DEFAULT_CATALOG = "webnmsdb";

    /**
     * Keys of the system preferences that updateSchemaPrefs writes and the getSchemaAt, getWCSName
     * and getWCSVersion FromDb methods read back.
     */
    public static final String SCHEMA_AT_PREF = "services/PersistenceService/SchemaUpdatedAt";

    public static final String WCS_NAME_PREF = "services/PersistenceService/SchemaGeneratedBy/name";

    public static final String WCS_VERSION_PREF = "services/PersistenceService/SchemaGeneratedBy/version";

    /**
     * Admin command that dbIsQuiescent sends, the marker it looks for in the result rows, the
     * column it reads and the separator it splits on.
     */
    public static final String PMON_MERGE = "admin command 'pmon Merge'";

    public static final String NOMRG_WRITE = "Merge nomrg write";

    public static final String RS_TEXT = "TEXT";

    public static final char COLON = ':';

    /**
     * dbIsQuiescent treats the database as quiet once the value it extracts is at or below this.
     */
    public static final int NOMRG_WRITE_THRESHOLD = 1000;

    /**
     * Milliseconds quiesceDatabase sleeps between activity checks.
     */
    public static final long QUIESCE_CHECK_WAIT = 2000;

    private static Properties packagingResources = null;

    // must be initialized after packagingResources, since the constructor sets it
    private static final PersistenceUtil instance = new PersistenceUtil();
    
    /**
     * A compile-time constant, so the constructor can read it even though the instance field above
     * is initialised before this declaration.
     */
    private static final String PACKAGING_PROPERTIES_PATH = 
            "com/cisco/packaging/PackagingResources.properties";

    /**
     * Serialises writers in setPackagingProperty so that edits to the shared Properties and the
     * file rewrite do not interleave.
     */
    private static final Object initMonitor = new Object();

    /**
     * Return codes of setPackagingProperty.
     */
    private static final int NOERROR = 0;

    private static final int MISMATCHED_PAIR = 1;

    private static final int STOREPROPERTY_ERROR = 2;

    /**
     * Carries the SchemaUtil and the SchemaInfo it prepared from beginUpdateSchema to
     * finishUpdateSchema, so the second phase works on the same state as the first.
     */
    public static class UpdateSchemaInfo {

        private SchemaUtil schemaUtil;

        private SchemaUtil.SchemaInfo schemaInfo;

        protected UpdateSchemaInfo(SchemaUtil schemaUtil,
                SchemaUtil.SchemaInfo schemaInfo) {
            this.schemaUtil = schemaUtil;
            this.schemaInfo = schemaInfo;
        }

        public SchemaUtil.SchemaInfo getSchemaInfo() {
            return this.schemaInfo;
        }

        public SchemaUtil getSchemaUtil() {
            return this.schemaUtil;
        }
    }
   
    /**
     * Eager singleton, built during class initialisation.
     */
    public static PersistenceUtil getInstance() {
        return instance;
    }

    protected PersistenceUtil() {
        packagingResources = PersistenceUtil.loadPackagingProperty();
    }

    public Connection openConnection(boolean transactional)
            throws java.lang.ClassNotFoundException, SQLException {
        Class.forName("solid.jdbc.SolidDriver");
        StringBuffer urlBuffer = new StringBuffer("jdbc:solid://");
        urlBuffer.append(DB_HOST);
        urlBuffer.append(':');
        urlBuffer.append(DB_PORT);
        Connection conn = DriverManager.getConnection(urlBuffer.toString(),
                DB_USER, getWCSDbPassword());
        conn.setAutoCommit(transactional);
        return conn;
    }

    /**
     * Returns the latest modification time of any .hbm.xml entry in the server jar. If there are
     * none, or none carries a time, maxDate stays 0 and the epoch is returned; a missing jar
     * throws from the JarFile constructor.
     */
    public Date getSchemaAtFromCode() throws Exception {
        long maxDate = 0;
        JarFile jar = new JarFile(ACS_JAR);
        try {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.endsWith(".hbm.xml")) {
                    long entryDate = entry.getTime();
                    if (entryDate > maxDate)
                        maxDate = entryDate;
                }
            }
        }
        finally {
            jar.close();
        }
        return new Date(maxDate);
    }

    /**
     * Looks the key up among the preferences stored under the "[SYSTEM]" user and returns the
     * first matching value. It returns null when there is no row and also when the query fails,
     * because SQL errors are only logged, so callers cannot tell the two apart.
     */
    public String getPreferenceFromDb(Connection conn, String prefKey) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement("select value from wcsdb.modb."
                    + "wcspreference where userName=? and prefkey=?");
            pstmt.setString(1, "[SYSTEM]");
            pstmt.setString(2, prefKey);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                return rs.getString("value");
            }
        } catch (SQLException sqle) {
            AesLogImpl.getInstance().error1(AesLog.LOG_DB, sqle);
        } 
        finally {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (SQLException sqle) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_DB, sqle);
                } 
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                }
                catch (SQLException sqle) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_DB, sqle);
                } 
            }
        }
        return null;
    }

    /**
     * Null when the preference is absent or does not parse with the shared WCSPreferences date
     * format; a parse failure is logged.
     */
    public Date getSchemaAtFromDb(Connection conn) {
        try {
            String schemaAtStr = getPreferenceFromDb(conn, SCHEMA_AT_PREF);
            if (schemaAtStr == null)
                return null;
            return WCSPreferences.DF.parse(schemaAtStr);
        } catch (ParseException pe) {
            AesLogImpl.getInstance().error1(AesLog.LOG_DB, pe);
            return null;
        }
    }
    
    /**
     * The status code returned by setPackagingProperty is discarded here.
     */
    public void setReportExportPath(String path) {
        setPackagingProperty(
            new String[] {"ReportRepositoryPath" },
            new String[] {path});
    }
    
    /**
     * Read from the in-memory copy, so a value set through setReportExportPath shows here right
     * away, even if writing the file failed.
     */
    public String getReportExportPathFromCode() {
        return packagingResources.getProperty("ReportRepositoryPath");
    }

    public String getWCSNameFromCode() {
        return packagingResources.getProperty("ServerAppShortName");
    }

    public String getWCSNameFromDb(Connection conn) {
        return getPreferenceFromDb(conn, WCS_NAME_PREF);
    }

    public String getWCSVersionFromDb(Connection conn) {
        return getPreferenceFromDb(conn, WCS_VERSION_PREF);
    }

    /**
     * The schema date is read from the jar before the transaction begins, so a jar failure opens
     * no transaction. Commit is only requested after all three preferences are put, so an
     * exception from any put ends the transaction without that request.
     */
    public void updateSchemaPrefs(PersistenceService pservice) throws Exception {
        WCSPreferences pref = WCSPreferences.getInstance();
        Date d = getSchemaAtFromCode();
        UserTransaction ut = null;
        try {
            ut = pservice.beginTransaction("PersistenceUtil.updateSchemaPrefs");
            pref.putDate(SCHEMA_AT_PREF, d);
            pref.put(WCS_NAME_PREF, getWCSNameFromCode());
            pref.put(WCS_VERSION_PREF, getWCSVersionFromCode());
            ut.setCommitOnEnd(true);
        }
        finally {
            if (ut != null)
                ut.end();
        }
    }

    /**
     * Returns the next-to-last whitespace-separated integer, not the last one: "12 34 56" yields
     * 34. With a single token it returns 0, and any token that is not an integer throws
     * NumberFormatException.
     */
    private int extractLastInt(String text) throws Exception {
        int lastIntInTxt = 0;
        int currIntInTxt = 0;
        StringTokenizer st = new StringTokenizer(text);
        while (st.hasMoreTokens()) {
            String sc = st.nextToken();
            lastIntInTxt = currIntInTxt;
            currIntInTxt = Integer.parseInt(sc);
        }
        return lastIntInTxt;
    }

    /**
     * Scans the command output for the first row containing the marker text and then extracts a
     * number from the text after its first colon. It throws when no such row has a colon, so its
     * caller always gets an answer or an exception, never a silent false.
     */
    private boolean dbIsQuiescent(Statement stmt) throws Exception {
        ResultSet rs = null;
        try {
            rs = stmt.executeQuery(PMON_MERGE);
            while (rs.next()) {
                String txt = rs.getString(RS_TEXT);
                if (txt.contains(NOMRG_WRITE)) {
                    int colonIdx = txt.indexOf(COLON);
                    if (colonIdx >= 0) {
                        int nomrgWrite = extractLastInt(txt.substring(colonIdx + 1));
                        return nomrgWrite <= NOMRG_WRITE_THRESHOLD;
                    }
                }
            }
        }
        finally {
            if (rs != null)
                rs.close();
        }
        throw new Exception("Cannot get database activity status");
    }

    /**
     * Blocks by polling every QUIESCE_CHECK_WAIT ms until dbIsQuiescent reports a quiet database.
     * Any exception, including the one for unreadable activity output, ends the wait: it is logged
     * but not rethrown, so a return does not prove the database became quiet.
     */
    public void quiesceDatabase() {
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = openConnection(true);
            stmt = conn.createStatement();
            while (true)
                if (dbIsQuiescent(stmt)) {
                    break;
                }
                else {
                    Thread.sleep(QUIESCE_CHECK_WAIT);
                }
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
        finally {
            try {
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
            finally {
                try {
                    if (conn != null)
                        conn.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                }
            }
        }
    }

    /**
     * Reads dbopts.db inside DB_PATH. Security or I/O failures are logged and, like a null read,
     * lead to the default password.
     */
    public String getWCSDbPassword() {
        String loc = DB_PATH + File.separator + "dbopts.db";
        String password = null;
        try {
            password = DbPasswordFile.getInstance().readPassword(loc);
        } catch (GeneralSecurityException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB,
                "PersistenceUtil", "getWCSDbPassword", e);
        } catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB,
                "PersistenceUtil", "getWCSDbPassword", e);
        }
        // fall back to the default password
        if (password == null) {
            password = PersistenceUtil.DEFAULT_DB_PASSWORD;
        }
        return password;
    }

    /**
     * With start and end both 0 and only letters and digits allowed, the commons-lang generator
     * gives eight ASCII alphanumeric characters drawn from a SecureRandom.
     */
    public void setRandomDBPassword(Connection conn) throws SQLException, IOException {
        String pass = RandomStringUtils.random(8, 0, 0, true, true, null, new SecureRandom());
        setDBPassword(conn, pass);
    }

    /**
     * The database user is changed first and the password file is written second; if either step
     * fails, an exception is thrown before commit. A nonzero update count from the ALTER statement
     * counts as failure, since the statement changes no rows.
     */
    public void setDBPassword(Connection conn, String pass) throws SQLException, IOException {
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            int res = stmt.executeUpdate("alter user dba identified by " + pass); 
            if (res != 0) {
                SQLException se = new SQLException("Problem setting new password in db.");
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "PersistenceUtil", 
                        "getWCSDbPassword", se);
                throw se;
            }
            boolean success = DbPasswordFile.getInstance().savePassword(DB_PATH, null, pass);
            if (!success) {
                IOException ie = new IOException("Unable to save the db password in property file.");
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "PersistenceUtil", 
                        "getWCSDbPassword", ie);
                throw ie;
            }
            conn.commit();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_DB, "Problem closing statement", e);
                }
            }
        }
    }

    /**
     * Joins the four Version numbers with dots, for example 4.2.110.0.
     */
    public String getWCSVersionFromCode() {
        return Version.majorNumber + "." + Version.minorNumber + "."
                 + Version.buildNumber + "." + Version.patchNumber;
    }

    /**
     * Opens and closes its own auto-commit connection. A count(*) query returns one row, so the
     * result of next is not checked.
     */
    public boolean doesCatalogExist() throws SQLException,
            java.lang.ClassNotFoundException {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = openConnection(true);
            stmt = conn.createStatement();
            rs = stmt
                    .executeQuery("select count(*) from sys_catalogs where name='WCSDB'");
            rs.next();
            return rs.getInt(1) > 0;
        }
        finally {
            if (rs != null) {
                 try {
                     rs.close();
                 }
                 catch (Exception e) {
                     AesLogImpl.getInstance().error1(AesLog.LOG_DB, e.toString());
                 }
            }
            if (stmt != null) {
                 try {
                     stmt.close();
                 }
                 catch (Exception e) {
                     AesLogImpl.getInstance().error1(AesLog.LOG_DB, e.toString());
                 }
            }
            if (conn != null) {
                 try {
                     conn.close();
                 }
                 catch (Exception e) {
                     AesLogImpl.getInstance().error1(AesLog.LOG_DB, e.toString());
                 }
            }
        }
    }

    /**
     * Returns true if the NmsEvent table still has the old schema and holds
     * rows with a negative "recent" value that need migrating.
     * 
     * @return true if migration is required
     * @throws Exception
     *             if anything goes wrong determining this
     */
    public boolean requiresLargeEventMigration() throws Exception {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = openConnection(true);
            DatabaseMetaData md = conn.getMetaData();
            // if the event table doesn't exist, there is nothing to migrate
            if (!SchemaUtil.tableExistsInDatabase(md, NMSEVENT_TABLE))
                return false;
            // A table for which tableHasClassName returns true is treated as needing no migration.
            if (InheritanceMigrationUtil.tableHasClassName(md,
                NMSEVENT_TABLE))
                return false;
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select count(*) from WCSDB.MODB."
                    + NMSEVENT_TABLE + " where recent < 0");
            if (rs.next())
                return rs.getInt(1) > 0;
            else
                return false;
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                }
            }
        }
    }
    /**
     * Throws if the count query returns no row rather than reporting zero.
     */
    private int getRowCountForEventTable(Connection conn) throws Exception {
        ResultSet rs = null;
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            String sql = "select count(*) from WCSDB.MODB." + NMSEVENT_TABLE;
            rs = stmt.executeQuery(sql);
            if (rs.next()) {
                int count = rs.getInt(1);
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Running:", sql, ", count(*) =", count);
                return count;
            }
            throw new Exception("No result from table for getRowCountForEventTable");
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /**
     * Counts rows with eventTime strictly below the given time, the same rows a cleanup by that
     * cutoff would remove.
     */
    private int getDeleteRowCountForEventTable(Connection conn, long buffEventTime)
        throws Exception {
        ResultSet rs = null;
        PreparedStatement prepStmt = null;
        try {
            final String sql = "select count(*) from WCSDB.MODB." + 
                NMSEVENT_TABLE + " where eventTime < ?";
            prepStmt = conn.prepareStatement(sql);
            prepStmt.setLong(1, buffEventTime);
            rs = prepStmt.executeQuery();
            if (rs.next()) {
                int count = rs.getInt(1);
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Running:", sql, ", count(*) =", count);
                return count;
            }
            throw new Exception("No result from table for getDeleteRowCountForEventTable");
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (prepStmt != null) {
                prepStmt.close();
            }
        }
    }

    /**
     * Determine whether it is more efficient to copy rows to an intermediary
     * table and drop/recreate the primary table than it is to simply delete
     * from the primary table
     * 
     * @param buffEventTime
     *            the back-off event time for delete. Only rows with an event
     *            time older than this are deleted.
     * @throws Exception
     *             if anything goes wrong in the test
     * @return true if a copy table should be used, false if a delete should be
     *         used
     */
    public boolean preferCopyTableForEventTimeCleanup(long buffEventTime) throws Exception {
        MetadataRepository.getClassMetadata("NmsEvent");
        Connection conn = null;
        try {
            // Both counts run on this one connection as two separate statements. For example,
            // 10,000 rows with 7,000 to delete leaves 3,000 to keep, so the copy approach is
            // chosen; an even split gives false, meaning delete.
            conn = PersistenceUtil.getInstance().openConnection(true);
            int totalRowsInTable = getRowCountForEventTable(conn);
            int rowsToDelete = getDeleteRowCountForEventTable(conn, buffEventTime);
            int rowsToKeep = totalRowsInTable - rowsToDelete;
            return rowsToDelete > rowsToKeep;
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Creates the WCSDB catalog and MODB schema, ignoring failures if they
     * already exist, and makes them the current catalog and schema.
     * 
     * @param conn
     *            a database connection
     * @throws Exception
     *             error
     */
    public void createCatalogAndSchema(Connection conn) throws Exception {
        // Creation errors, such as the catalog or schema already existing, are only traced, but a
        // failing set statement propagates. The catalog must be set before the schema is created
        // so that MODB is created inside WCSDB.
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            try {
                stmt.executeUpdate("create catalog \"WCSDB\"");
            } catch (SQLException e) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_DB, e.toString());
            }
            stmt.executeUpdate("set catalog \"WCSDB\"");
            try {
                stmt.executeUpdate("create schema \"MODB\"");
            } catch (SQLException e) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_DB, e.toString());
            }
            stmt.executeUpdate("set schema \"MODB\"");
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_DB, e.toString());
                }
            }
        }
    }
    
    /**
     * Passes reportPath into the admin command text as written, inside single quotes.
     */
    public void dumpDatabaseReportToFile(Connection conn, String reportPath)
        throws Exception {
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            stmt.executeUpdate("ADMIN COMMAND 'report " + reportPath + "'" );
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Adds only mapping files under HIBERNATE_SCHEMA_CFG_PATH, read straight from the jar. The
     * connection password comes from the password file at call time.
     */
    public Configuration createConfigForSchema() throws Exception {
        Configuration cfg = new Configuration();
        cfg.setProperty("hibernate.connection.password", getWCSDbPassword());
        JarFile acsJar = null;
        try {
            acsJar = new JarFile(ACS_JAR);
            Enumeration<JarEntry> entries = acsJar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.endsWith(".hbm.xml")
                        && entryName.startsWith(HIBERNATE_SCHEMA_CFG_PATH))
                    cfg.addInputStream(acsJar.getInputStream(entry));
            }
        } 
        finally {
            if (acsJar != null)
                acsJar.close();
        }
        return cfg;
    }

    /**
     * With script false and export true, Hibernate runs the create DDL against the database
     * without printing it. finishSchema is then given null because no prior SchemaInfo exists for
     * a fresh schema.
     */
    public void exportSchema() throws Exception {
        Configuration cfg = createConfigForSchema();
        SchemaExport se = new SchemaExport(cfg);
        se.create(false, true);
        SchemaUtil su = new SchemaUtil(cfg.getNamingStrategy());
        su.finishSchema(null);
    }

    /**
     * For a shallow update, the NmsEvent cutoff time and the copy-versus-delete choice are
     * computed first; a deep update leaves them at 0 and false. The prepared SchemaInfo is passed
     * to the conversion and default-filling steps that follow Hibernate's in-place update, and
     * callers must later pass the result to finishUpdateSchema.
     */
    public UpdateSchemaInfo beginUpdateSchema(boolean deepUpdate) throws Exception {
        Configuration cfg = createConfigForSchema();
        SchemaUtil su = new SchemaUtil(cfg.getNamingStrategy());
        long cutoffTime = 0;
        boolean resultat = false;
        if (!deepUpdate) {
            cutoffTime = su.getClassCutoffTime("NmsEvent", 
                MetadataRepository.getBaseClassMetadata("NmsEvent"));
            resultat = preferCopyTableForEventTimeCleanup(cutoffTime);
        }
        SchemaUtil.SchemaInfo schemaInfo = 
        su.prepareForSchemaUpdate(deepUpdate, resultat);
        SchemaUpdate schemaUpdate = new SchemaUpdate(cfg);
        schemaUpdate.execute(false, true);
        su.convertPolymorphicClasses(schemaInfo, deepUpdate, resultat, cutoffTime); 
        su.setNewColumnsToDefaultValues(schemaInfo);
        return new UpdateSchemaInfo(su, schemaInfo);
    }

    /**
     * Second phase of beginUpdateSchema, using the SchemaUtil and SchemaInfo that phase produced.
     */
    public void finishUpdateSchema(UpdateSchemaInfo uinfo) throws Exception {
        uinfo.getSchemaUtil().finishSchema(uinfo.getSchemaInfo());
    }
    
    /**
     * Uses the system class loader; if the resource is missing, the null URL causes an exception
     * that is logged, and an empty Properties object is returned instead of null.
     */
    private static Properties loadPackagingProperty() {
        
        Properties packagingResourceProperty = new Properties();
        InputStream is = null;
        try {
            URL propertyUrl = 
                ClassLoader.getSystemResource(PACKAGING_PROPERTIES_PATH);
            is = propertyUrl.openStream();
            packagingResourceProperty.load(is);
        } 
        catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "setPackagingProperty: " + e.getMessage());
        } 
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "setPackagingProperty: " +
                                                        "is.close() " + e.getMessage());
                }
            }
        }
        return packagingResourceProperty;
    }
    
    /**
     * Returns NOERROR, MISMATCHED_PAIR when the arrays differ in length (checked before anything
     * changes), or STOREPROPERTY_ERROR. The in-memory properties are updated before the file
     * write, so they keep the new values even when writing fails.
     */
    public static int setPackagingProperty(String[] key, String[] value) {
        FileOutputStream fos = null;
        int rc = NOERROR;
        
        if (key.length != value.length) {
            return MISMATCHED_PAIR;
        }
        try {
            synchronized (initMonitor) {            
                URL propertyUrl =
                    ClassLoader.getSystemResource(PACKAGING_PROPERTIES_PATH);
                
                for (int i = 0; i < key.length; ++i) {
                    packagingResources.setProperty(key[i], value[i]);
                }      
                 // Converting the resource URL to a File works only when the properties are a
                 // plain file on disk; inside a jar the conversion throws, and the method returns
                 // STOREPROPERTY_ERROR.
                 fos = new FileOutputStream(new File(propertyUrl.toURI()));
                 packagingResources.store(fos, "Updated reportRepositoryPath");
            }
        }
        catch(Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "setPackagingProperty: " +
                                               e.getMessage());
            rc = STOREPROPERTY_ERROR;
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "setPackagingProperty: " +
                                                       "fos.close() " + e.getMessage());
                    rc = STOREPROPERTY_ERROR;
                }
            }
        }
        return rc;
    }
}
