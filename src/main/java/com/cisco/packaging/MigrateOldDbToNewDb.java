/*
 * Upgrades a restored database to the running server's version and then reloads the schema.
 * upgradeDatabase drives the whole run. It starts the database server if needed and reads the
 * newest row of AcsVersion. It checks that version against range keys loaded from the migration
 * bundle, then picks and runs SQL scripts from the bin directory, migrates users, passwords and
 * records, and finally writes a new AcsVersion row. Scripts come either from the list mapped to
 * the matching range or from an interim script that createUpgradeFile cuts out of a cumulative
 * file by its "Build_" version tags. The updateSchemaInfo field is shared with mapRunSQLVariable,
 * which resolves cutoff-time variables inside scripts. It is set by beginUpdateSchema and cleared
 * in upgradeDatabase's finally block, so cutoff variables only resolve while a schema update is
 * open.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.lorrono.common.util.AesVersionRange;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.SQLFileReader;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.report.AcsVersion;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.polling.DataCleanup;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.Version;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class <code>MigrateOldDbToNewDb</code> upgrades a restored database
 * to the current server version.
 */
public class MigrateOldDbToNewDb extends AdminCommand
{

    /**
     * Method and class names passed to the logger's throwing calls, so each logged failure names
     * the step that raised it.
     */
    private static final String RETRIEVE_ACS_VERSION = "retrieveACSVersion";
    private static final String ADD_ACS_VERSION = "addACSVersion";
    private static final String MIGRATE_OLD_DB_TO_NEW_DB = "MigrateOldDbToNewDb";

    /**
     * RESTORE_DONE is printed only when upgradeDatabase's try block ends without an early return.
     * UPGRADE_DONE is printed only on the branch where the stored and current versions differ.
     */
    public static final String RESTORE_DONE = "Restore done";
    public static final String UPGRADE_DONE = "Upgrade done";
    public static final String UPGRADE_NOT_AVAILABLE = "Upgrade not available";
    /**
     * Prefixes for the printed target and source version lines.
     */
    public static final String TO_VERSION = "To Version ";
    public static final String FROM_VERSION = "From Version ";
    /**
     * Values written into the mail action attributes of LOC_ALERT_FILTER below.
     */
    public static final String INVALID_FROMADDRESS = "fromUser@domain.com";        
    public static final String INVALID_TOADDRESS = "toUser@domain.com";    
    public static final String INVALID_SERVER = "localhost";
    public static final String SEVERITY_MAJOR = "Major";
    public static final String SEVERITY_MINOR = "Minor";
    public static final String SEVERITY_WARNING = "Warning";
    public static final String SEVERITY_CRITICAL = "Critical";
    public static final String SEVERITY_CLEAR = "Clear";
     
    /**
     * Marks version tags in the cumulative interim script: the text after "Build_" on a line is
     * parsed as a version. It is also part of the generated interim script's name.
     */
    public static final String BUILD_ = "Build_";
    /**
     * Leading part of the generated interim script's file name, before the two tagged versions.
     */
    private static final String INTERIM_UPGRADE_SCRIPT_PREFIX = "interim_upgrade_";
    public static final String UPGRADESCRIPT = "_temp_upgrade_script";
    /**
     * A SQL variable whose name ends with this suffix is resolved by mapRunSQLVariable to a class
     * cutoff time; the text before the suffix is the class name.
     */
    private static final String CUTOFF_SUFFIX = ".cutoffTime";
    
    /**
     * Bundles are loaded when the class initializes, so a missing bundle fails class loading
     * rather than a later call. MIGRATION_RESOURCES supplies the version-range keys with their
     * script lists and the LowestAllowedVersion and InterimUpgradeFile keys.
     * MIGRATION_NON_VERSION_RESOURCES supplies ValidateTableList.
     */
    final public static ResourceBundle     PACKING_RESOURCES   = ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");
    final public static ResourceBundle MIGRATION_RESOURCES = ResourceBundle.getBundle("com.cisco.packaging.MigrationResources");
    final public static ResourceBundle MIGRATION_NON_VERSION_RESOURCES = ResourceBundle.getBundle("com.cisco.packaging.MigrationNonVersionResources");
    final public static ResourceBundle NAVIGATOR_MIGRATION_RESOURCES = ResourceBundle.getBundle("com.cisco.packaging.NavigatorMigrationResources");

    /**
     * Text of a disabled alarm filter for the location service category, with a mail action, built
     * line by line with the inherited NEWLINE.
     */
    final public static String LOC_ALERT_FILTER = 
        "<FILTER " + NEWLINE +
        "     enable=\"false\" " +                                          NEWLINE +
        "     name=\"Location Servers\" " +                                 NEWLINE +
        "     category=\"Location Service\" " +                             NEWLINE +         
        "     stringseverity=\"Critical\"> " +                              NEWLINE +
        "     <FILTER_ACTION " +                                            NEWLINE +
        "       className=\"com.adventnet.nms.eventdb.SendEmail\" " +      NEWLINE +                            
        "       name=\"SendMailAction\" " +                                 NEWLINE +             
        "       subject=\"Alarm from $sourceDisplayName\" " +                NEWLINE +                    
        "       fromAddress=\"" + INVALID_FROMADDRESS + "\" " +                   NEWLINE +                            
        "       message=\"An Alert of Category $category is generated with severity $severity__by $sourceDisplayName .__The message of the alert is $message.\" " + NEWLINE +
        "       server=\"" + INVALID_SERVER + "\" " +                                     NEWLINE +                    
        "       toAddress=\"" + INVALID_TOADDRESS +"\"/> " +                                NEWLINE +                         
        "</FILTER> " + NEWLINE;
                            
    /**
     * Resolved against WEBNMS_HOME; every .sql script, generated or shipped, is read from and
     * written to this directory.
     */
    private static final String BIN_DIR = "../bin";

    /**
     * Keys looked up in the migration bundle maps rather than version ranges.
     */
    private static final String LOWESTALLOWEDVERSION = "LowestAllowedVersion";
    private static final String INTERIMUPGRADEFILE = "InterimUpgradeFile";
    private static final String NAVIGATORLOWESTALLOWEDVERSION="NavigatorLowestAllowedVersion";
    /**
     * Field names that are re-encrypted for the two access-point classes when upgrading from below
     * 5.2.137.0.
     */
    private static final String[] PASSWORD_FIELDS = 
        new String[] { "apPwd", "enablePwd" };

    /**
     * Also handed to the superclass; used here to start and stop the server, open and close schema
     * updates, run SQL files and run pre/post script hooks.
     */
    protected DBAdmin _dbAdmin;

    private String _binDir;
    /**
     * Non-null only from beginUpdateSchema until upgradeDatabase's finally block;
     * mapRunSQLVariable returns null whenever it is null.
     */
    private PersistenceUtil.UpdateSchemaInfo updateSchemaInfo;

    /**
     * File name that normalizeSecurityDbXML both reads and rewrites, inside TempDir/conf.
     */
    private static final String SECURITYDB_DATA_XML = "securitydbData.xml";

    /**
     * Creates a new instance of <code>MigrateOldDbToNewDb</code>.
     * @param dbAdmin the database administration helper
     */
    public MigrateOldDbToNewDb(DBAdmin dbAdmin)
    {
        super(dbAdmin);

        _dbAdmin = dbAdmin;
        updateSchemaInfo = null;

        // Fails construction with IllegalStateException when the bin directory is absent, before
        // any database work starts.
        initBinDir();
    }

    private void initBinDir()
    {
        // The path is WEBNMS_HOME followed by "../bin", that is, a "bin" directory beside
        // WEBNMS_HOME rather than inside it.
        File binDir = new File(WEBNMS_HOME + File.separator + BIN_DIR);
        if (!binDir.isDirectory())
        {
            throw new IllegalStateException("Incorrect current directory");
        }
        // getAbsolutePath keeps the ".." segment; it does not normalize the path.
        _binDir = binDir.getAbsolutePath();
    }

    /**
     * Prepare MigrationInfo Map from the given resource bundle.
     * @param resourceBundle
     * @return Map containing key/values of version and upgrade scripts.
     */
    protected static Map<String,String> prepareMigrationInfoMap(ResourceBundle resourceBundle)
    {
        // getKeys also yields keys of parent bundles. Keys land in a HashMap, so the order in
        // which callers iterate them is unspecified and unrelated to the properties file. If range
        // keys overlap, which one retrieveScripts or validateVersion hits first is therefore not
        // defined.
        Map<String, String> migrationInfo = new HashMap<String,String>();
        Enumeration<String> keys =  resourceBundle.getKeys();
        while(keys.hasMoreElements())
        {
            String key = keys.nextElement();
            String value = resourceBundle.getString(key);
            if (key != null && value != null)
                migrationInfo.put(key,value);
        }

        return migrationInfo;
    }

    /**
     * Leaves the product choice to ProductService at call time.
     */
    protected static String retrieveLowestVersion(Map<String,String> migrationInfo)
    {
        return retrieveLowestVersion(migrationInfo, null);
    }
    
    protected static String retrieveLowestVersion(Map<String,String> migrationInfo, Boolean isNavigator)
    {
        // A non-null flag overrides the product check; either branch returns null when the chosen
        // key is absent, which validateVersion reports as a missing property.
        if (isNavigator != null)
        {
            if (isNavigator)
            {
                return migrationInfo.get(NAVIGATORLOWESTALLOWEDVERSION);
            }
            else
            {
                return migrationInfo.get(LOWESTALLOWEDVERSION);
            }
        }
        else
        {
            if (ProductService.getInstance().isPortal())
                return migrationInfo.get(NAVIGATORLOWESTALLOWEDVERSION);
            else
                return migrationInfo.get(LOWESTALLOWEDVERSION);
        }
    }
    
    
    /**
     * Return the upgrade scripts to be invoked given the WCS version in restore database.
     */
    protected String retrieveScripts(Map<String, String> migrationInfo, String version)
    {
        boolean locatedVersion = false;
        String scripts = "";
        Iterator<String> migrationsIter = migrationInfo.keySet().iterator();
        while (migrationsIter.hasNext() && !locatedVersion)
        {
            String range = migrationsIter.next();
            AesVersionRange versionRangeCurr = AesVersionRange.parseRange(range);

            if (versionRangeCurr != null && versionRangeCurr.matches(version))
            {
                locatedVersion = true;
                println(version + " matched within " + versionRangeCurr);
                scripts = migrationInfo.get(range);
            }
        }
        
        if (!locatedVersion)
            println(version + " unmatched against upgrade scripts (same restore).");
        println(version + " require upgrade scripts = " + scripts);
        return scripts;
    }

    /**
     * Splits on commas without trimming, and StringTokenizer drops empty tokens. A token starting
     * with "-" is skipped, which disables a script in the bundle without deleting it. For example,
     * "a,-b,,c" yields [a, c], and "a, b" yields "a" and " b" with its leading space.
     */
    protected List<String> extractScriptList(String scripts)
    {
        List<String> scriptList = new ArrayList<String>();
        if (scripts != null && scripts.trim().length() > 0)
        {
            StringTokenizer st = new StringTokenizer(scripts, ",");
            while (st.hasMoreTokens())
            {
                String script = st.nextToken();
                if (script != null && script.length() > 0 && !script.startsWith("-"))
                {
                    scriptList.add(script);
                    println("Script to invoke = " + script);
                }
            }
        }
        return scriptList;
    }

    /**
     * Retrieves and returns the server version from the restored database.
     * If version information is not available or if the backup db doesn't have
     * version information, a <tt>null</tt> value is returned.
     * 
     * @return  the version information
     */
    protected String retrieveACSVersion()
    {
        // Returns null on any failure. upgradeDatabase treats null as an empty or unreadable
        // database and stops.
        String version = null;
        Connection conn = null;
        Statement smt = null;
        ResultSet rs = null;
        try
        {
            conn = PersistenceUtil.getInstance().openConnection(true);
            smt = conn.createStatement();
            // Highest id is taken as the newest version row, since addNewVersion appends one row
            // per completed upgrade.
            String queryStr = "select version from AcsVersion order by id desc limit 1";

            try
            {
                // Points the connection at the catalog and schema that hold AcsVersion before the
                // unqualified query runs.
                smt.executeUpdate("set catalog \"WCSDB\"");
                smt.executeUpdate("set schema \"MODB\"");
            }
            catch(SQLException sqle)
            {
                // logged only; the version query is attempted regardless
                getLog().throwing(AesLog.LOG_DB,
                              MIGRATE_OLD_DB_TO_NEW_DB,
                              RETRIEVE_ACS_VERSION, sqle);
            }

            rs = smt.executeQuery(queryStr);
            // The result of next() is not checked. On an empty table, getString on the
            // unpositioned cursor throws SQLException, and the catch below turns that into a null
            // return.
            rs.next();
            version = rs.getString("version");

            println(FROM_VERSION + version);
        }
        catch (Exception e)
        {
            printerr("Failed to retrieve " +PACKING_RESOURCES.getString("ServerAppShortName") + " version: " + e.getMessage());
            getLog().throwing(AesLog.LOG_DB,
                          MIGRATE_OLD_DB_TO_NEW_DB, 
                          RETRIEVE_ACS_VERSION, e);
        } 
        finally {
            // Closes in reverse order of opening; each close has its own catch, so a failing close
            // is logged and the later ones still run.
            if (rs != null) {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB,
                                  RETRIEVE_ACS_VERSION, e);
                }
            }
            if (smt != null) {
                try
                {
                    smt.close();
                }
                catch( Exception e)
                {
                    getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB,
                                  RETRIEVE_ACS_VERSION, e);
                }
            }
            if (conn != null) {
                try
                {
                    conn.close();
                }
                catch( Exception e)
                {
                    getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB, 
                                  RETRIEVE_ACS_VERSION, e);
                }
            }
        }

        return version;
    }

    /**
     * Add a new row in the AcsVersion table of MODB database.
     * The new entry has the version equivalent to Version.java constants.
     */
    protected void addNewVersion()
    {
        ConfigurationService service = ConfigurationService.getInstance();
        // Same dotted form as toVersion in upgradeDatabase. The next retrieveACSVersion therefore
        // returns a string equal to toVersion, and a rerun takes the load-schema-only branch.
        String version = Version.majorNumber + "." +
            Version.minorNumber + "." +
            Version.buildNumber + "." +
            Version.patchNumber;
        // Recorded as the upgrade time of the new row.
        long timestamp = System.currentTimeMillis();
        ArrayList result = null;
        try
        {            
            AcsVersion aVersion = new AcsVersion();
            aVersion.setVersion(version);
            aVersion.setUpgradeTimestamp(timestamp);           
            // Goes through ConfigurationService, so ConfigurationService.createInstance must have
            // run first, as upgradeDatabase does. A failure is printed and logged only, and the
            // upgrade still reports success.
            service.addObject(aVersion);            
        }
        catch(Exception e)
        {
            printerr("Failed to add " +PACKING_RESOURCES.getString("ServerAppShortName") + " version: " + e.getMessage());
            getLog().throwing(AesLog.LOG_DB,
                          MIGRATE_OLD_DB_TO_NEW_DB, 
                          ADD_ACS_VERSION, e);
        }        
    }
    /**
     * Rewrites the root's children in a fixed table order. Element children whose names are not in
     * the list are dropped, and so is all text between elements. If two tables share a name, the
     * later one wins because map puts overwrite. The output path is destDir/securitydbData.xml,
     * which is the input file itself when called from upgradeDatabase.
     */
    private void normalizeSecurityDbXML(File destDir, File xmlFile)
        throws Exception
    {
        // the restored file is untrusted input: do not resolve external entities
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = 
            factory.newDocumentBuilder().
            parse(xmlFile);
        Element root = doc.getDocumentElement();
        Map<String, Node> tableNodeMap = new HashMap<String, Node>();
        NodeList kids = root.getChildNodes();
        // Only element children are kept, keyed by tag name.
        for (int i = 0; i < kids.getLength(); i++)
        {
            Node kid = kids.item(i);
            if (kid.getNodeType() != Node.ELEMENT_NODE)
                continue;
            tableNodeMap.put(kid.getNodeName(), kid);
        }

        // Empties the root completely, including whitespace text nodes, before re-adding tables in
        // order.
        while (root.getChildNodes().getLength() > 0)
            root.removeChild(root.getFirstChild());

        String[] tableNamesInOrder = {
            "USER-PASSWD",
            "USER-GROUP",
            "VIEW-GROUP",
            "VIEW-OPERATION",
            "VIEW-PROPERTY",
            "OPERATION-TREE",
            "NAMED-AUTH",
            "USER-CONF" };
        for (final String tableName : tableNamesInOrder)
        {
            Node tableNode = tableNodeMap.get(tableName);
            // Tables absent from the restored file are skipped, not created empty.
            if ( tableNode != null )
                root.appendChild(tableNode);
        }
        
        // serialize the doc node back to an XML file.
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        // The stream is opened only after parsing has finished, so truncating the same file cannot
        // cut short the read. The finally block closes it even if serialization throws.
        FileOutputStream out = new FileOutputStream(new File(destDir, SECURITYDB_DATA_XML));
        try
        {
            XMLSerializer serializer = new XMLSerializer(
                    out,
                    format);
            serializer.serialize(doc);
        }
        finally
        {
            out.close();
        }
        println("Done");
    }

    /**
     * A true answer means keep only recent events. upgradeDatabase stores it in isUpgradeEvents,
     * which is passed to beginUpdateSchema.
     */
    private boolean queryDropOldEvents()
    {
        StringBuilder msg = new StringBuilder(NEWLINE);
        msg.append("WARNING: You are migrating from a pre-5.1 database to a 5.1 or later").append(NEWLINE);
        msg.append("database. This may take a very long time--possibly several hours.").append(NEWLINE);
        msg.append("You can considerably speed this migration by retaining only the").append(NEWLINE);
        msg.append("most recent events from the restored database. Even if you do this,").append(NEWLINE);
        msg.append("the event table will be repopulated within seven days. This does not").append(NEWLINE);
        msg.append("affect current alarms. This also does not affect the backed-up").append(NEWLINE);
        msg.append("database.").append(NEWLINE);
        msg.append(NEWLINE);
        msg.append("Would you like to retain only recent events?");
        return confirmOperation(msg.toString());
    }

    /**
     * The question asks whether to migrate client data. The caller negates the answer, so "yes"
     * keeps the client migration script in the list.
     */
    private boolean querySkipClientData()
    {
        StringBuilder msg = new StringBuilder(NEWLINE);
        msg.append("WARNING: You are migrating from a pre-5.2 database to a 6.0 or later").append(NEWLINE);
        msg.append("database.  There are changes in the client association data model that").append(NEWLINE);
        msg.append("require the historical data to be migrated.  This migration may take a").append(NEWLINE);
        msg.append("very long time--possibly several hours.").append(NEWLINE);
        msg.append("You can greatly reduce the overall time required by not migrating the").append(NEWLINE);
        msg.append("historical client data.").append(NEWLINE);
        msg.append(NEWLINE);
        msg.append("Would you like to migrate historical client data?");
        return confirmOperation(msg.toString());
    }

    /**
     * Upgrade to current version by invoking upgrade SQL scripts, or only load the schema if already up-to-date.
     * Add a new version in AcsVersion table.
     */
    public String upgradeDatabase(EnumSet<DBAdmin.RestoreOpts> restoreOpts)
    {
        boolean isUpgradePwd = restoreOpts.contains(DBAdmin.RestoreOpts.NEEDS_PW_RESET);
        boolean isAutoUpgrade = restoreOpts.contains(DBAdmin.RestoreOpts.IS_AUTO_UPGRADE);
        // An automatic upgrade implies the events option without asking the user.
        boolean isUpgradeEvents = isAutoUpgrade || restoreOpts.contains(DBAdmin.RestoreOpts.DROP_OLD_EVENTS);
        boolean isSkipClientMigration = restoreOpts.contains(DBAdmin.RestoreOpts.SKIP_CLIENT_MIGRATION);
        boolean isDataCleanup = restoreOpts.contains(DBAdmin.RestoreOpts.DATA_CLEANUP);
        // Remembered so the finally block stops the server only if this method started it.
        boolean dbServerWasUp = _dbAdmin.dbServerUp();
        if (!dbServerWasUp)
        {
            // A non-zero result means the start failed. This return comes before the try, so no
            // stop is attempted.
            if (_dbAdmin.startDB("solidmigrate.ini") != 0)
                return "Failed to start the database server";
        }

        // only reported when the upgrade itself succeeded
        String stopResult = null;
        try
        {
            println("Waiting for database to become idle");
            PersistenceUtil.getInstance().quiesceDatabase();
            if (isUpgradePwd)
                _dbAdmin.setRandomDBPassword();

            String toVersion = Version.majorNumber + "." + Version.minorNumber + "." + Version.buildNumber + "." + Version.patchNumber;
            println(TO_VERSION + toVersion);

            // Runs before the stored version is read, on every restore, whatever that version is.
            runSQL("upgrade_general");

            String fromVersion = retrieveACSVersion();
            // The finally block still runs after this return and stops a server started here.
            if (fromVersion == null)
                return "Failed to get version of current database.  The database may be empty.";

            Map<String, String> migrationInfo = prepareMigrationInfoMap(MIGRATION_RESOURCES);
            String errMesg = validateVersion(fromVersion, toVersion, migrationInfo);
            if ( errMesg != null)
            {
                printerr(errMesg);
                return "Failed to restore db due to Version validation failure";
            }

            final AesVersion fromAesVersion = new AesVersion(fromVersion);
            // Plain string equality decides the branch. Equal strings only load the schema; no
            // scripts run and no version row is added.
            if (!fromVersion.equals(toVersion))
            {
                AesVersionRange before50 = AesVersionRange.parseRange("[1.0.0.0,5.0.0.0)");
                boolean isBefore50 = before50 != null ? before50.matches(fromVersion) : false;
                AesVersionRange before52 = AesVersionRange.parseRange("[1.0.0.0,5.2.0.0)");
                boolean isBefore52 = before52 != null ? before52.matches(fromVersion) : false;
                AesVersionRange before60 = AesVersionRange.parseRange("[1.0.0.0,6.0.0.0)");
                boolean isBefore60 = before60 != null ? before60.matches(fromVersion) : false;

                if (fromAesVersion.compareTo(new AesVersion("5.2.52.0")) < 0)
                    runSQL("upgrade_preGrgichhills");

                // Asks only when events were not already chosen and the persistence layer reports
                // a large event migration.
                if (!isUpgradeEvents && 
                    PersistenceUtil.getInstance().requiresLargeEventMigration())
                {
                    isUpgradeEvents = queryDropOldEvents();
                }

                // Interactive prompt only for sources below 5.2, and only when neither the
                // auto-upgrade nor the skip option is set.
                if (isBefore52 && !isAutoUpgrade && !isSkipClientMigration)
                    isSkipClientMigration = !querySkipClientData();                
                
                // Opens the schema update and sets the shared field, which lets cutoff variables
                // in the scripts below resolve. A null result is checked only after the quiesce.
                updateSchemaInfo = _dbAdmin.beginUpdateSchema(isUpgradeEvents);
                PersistenceUtil.getInstance().quiesceDatabase();
    
                if (updateSchemaInfo == null)
                    return "Failed to update database schema";

                println("Loading database schema.  This may take a minute.");
                // Services are created here because addObject, validateRecords and the data
                // cleanup all need them.
                PersistenceService.createInstance();
                ConfigurationService.createInstance();
                println("Schema is loaded.");

                // normalize the table order of the restored security db xml
                File confDir = new File(
                        PACKING_RESOURCES.getString("TempDir"), "conf");
                File xmlFile = new File(confDir, SECURITYDB_DATA_XML);
                // A parse or write failure aborts the upgrade with the exception text;
                // updateSchemaInfo is still cleared in the finally block.
                if (xmlFile.exists())
                {
                    try
                    {
                        normalizeSecurityDbXML(confDir, xmlFile);
                    }
                    catch (Exception e)
                    {
                        getLog().throwing(e);
                        return e.toString();
                    }
                }

                List<String> scripts = extractScriptList(retrieveScripts(migrationInfo, fromVersion));
                println("Performing upgrade to " + PACKING_RESOURCES.getString("ServerAppShortName") + " " + toVersion);

                AesVersion toAesVersion = new AesVersion(
                        Version.majorNumber, 
                        Version.minorNumber, 
                        Version.buildNumber,
                        Version.patchNumber);

                // Removal is by exact name and does nothing if that script is not listed.
                if (isSkipClientMigration)
                    scripts.remove("upgrade_5.2_Client_Migration");
                
                // Exceptions propagate to the outer catch, so a failing script aborts the upgrade
                // before finishUpdateSchema.
                runUpgradeScripts(fromAesVersion, toAesVersion, migrationInfo, scripts);

                // Non-zero means the schema update failed to close.
                if (_dbAdmin.finishUpdateSchema(updateSchemaInfo) != 0)
                    return "Failed to update database schema";
                PersistenceUtil.getInstance().quiesceDatabase();
                
                try
                {
                    // Failures here are printed and logged but do not stop the upgrade.
                    migrateUsersAndGroupsData(fromAesVersion, isAutoUpgrade);
                }
                catch (Exception ex)
                {
                    printerr("Failed to migrate users and groups data" + 
                             ex);
                    getLog().throwing(AesLog.LOG_DB, 
                         MIGRATE_OLD_DB_TO_NEW_DB, 
                         "migrateUsersAndGroupsData", ex);
                }

                if (fromAesVersion.compareTo(new AesVersion("4.2.35.0")) < 0)
                {
                    MigrateUnencryptedData migrateUnencryptedData = 
                        new MigrateUnencryptedData(_dbAdmin);
                    migrateUnencryptedData.migrateData();
                }
                
                if (fromAesVersion.compareTo(new AesVersion("6.0.37.0")) < 0)
                {
                    // Re-encrypts the "password" field of ServerEngine objects for sources below
                    // 6.0.37.0.
                    Map<String, String[]> classPwdMap = new HashMap<String, String[]>();
                    String[] ServerEnginePwds = {"password"};
                    classPwdMap.put("ServerEngine", ServerEnginePwds);
                    MigrateUnencryptedData migrateUnencryptedData = new MigrateUnencryptedData(_dbAdmin);
                    migrateUnencryptedData.migrateData(classPwdMap);
                }

                if (fromAesVersion.compareTo(new AesVersion("5.2.137.0")) < 0)
                {
                    Map<String, String[]> classPwdMap = new HashMap<String, String[]>();
                    classPwdMap.put("Lrad", PASSWORD_FIELDS);
                    classPwdMap.put("LradTemplate", PASSWORD_FIELDS);
                    MigrateUnencryptedData migrateUnencryptedData = new MigrateUnencryptedData(_dbAdmin);
                    migrateUnencryptedData.migrateData(classPwdMap);
                }    
                
                // validate the records of the listed object types and
                // delete any instances whose attributes fail validation.
                String ValidateTableList = "";
                try
                {
                    Map<String, String> ValidateTableListMap = prepareMigrationInfoMap(MIGRATION_NON_VERSION_RESOURCES);
                    ValidateTableList = ValidateTableListMap.get("ValidateTableList");
                    List droppedSet = validateRecords(ValidateTableList);
                    // Dropped objects are listed by external key on the error stream but do not
                    // fail the upgrade.
                    if (droppedSet.size() > 0)
                    {
                        StringBuffer buffer = new StringBuffer(NEWLINE);
                        for (int i = 0; i < droppedSet.size(); ++i)
                        {
                            buffer.append(droppedSet.get(i)).append(NEWLINE);
                        }
                        printerr("Failed to properly validate the following "
                                +"records and hence they are being dropped."
                                +buffer);   

                     }
                }
                catch(Exception e)
                {
                    printerr("Failed to validate records for "+ValidateTableList+" :"+e);

                    getLog().throwing(AesLog.LOG_DB, 
                                      MIGRATE_OLD_DB_TO_NEW_DB, 
                                      "upgradeDatabase", 
                                      e);
                }

                // Sources below 6.0 get cleanup of the client and event classes, with a quiesce
                // before each so the database is idle.
                if (isBefore60)
                {
                    // incremental cleanup of the client and event tables
                    DataCleanup dc = new DataCleanup(MIGRATE_OLD_DB_TO_NEW_DB, 
                        DataCleanup.NIGHTLY_OPTIONS, System.currentTimeMillis());
                    println("Cleaning up client table.");
                    PersistenceUtil.getInstance().quiesceDatabase();
                    dc.cleanupClass(
                            MetadataRepository.getClassMetadata("BsnMobileStation"));

                    println("Cleaning up event table.");
                    PersistenceUtil.getInstance().quiesceDatabase();
                    dc.cleanupClass(
                            MetadataRepository.getBaseClassMetadata("NmsEvent"));
                }

                // The version row is written last, so it exists only if every earlier step ran
                // without throwing.
                PersistenceUtil.getInstance().updateSchemaPrefs(PersistenceService.getInstance());
                addNewVersion(); // add a new row in the AcsVersion table
                println(UPGRADE_DONE);
            }
            else
            {
                println("Loading database schema.");
                PersistenceService.createInstance();
                ConfigurationService.createInstance();
                println("Schema is loaded.");
            }

            // Runs on both branches, whether or not an upgrade was performed.
            if (isDataCleanup)
            {
                println("Performing data cleanup.  This might take a while.");
                PersistenceUtil.getInstance().quiesceDatabase();
                DataCleanup dc = new DataCleanup(MIGRATE_OLD_DB_TO_NEW_DB, 
                        DataCleanup.NIGHTLY_OPTIONS, System.currentTimeMillis());

                dc.cleanupTables();
            }
            PersistenceUtil.getInstance().quiesceDatabase();
            println(RESTORE_DONE);
        }
        catch (Exception e)
        {
            // Any exception becomes the returned message, and the finally block still runs.
            printerr("Failed during MigrateOldDbToNewDb: " + e);
            getLog().throwing(AesLog.LOG_DB,
                          MIGRATE_OLD_DB_TO_NEW_DB, 
                          "upgradeDatabase", e);
            return e.toString();
        }
        finally
        {
            // Clearing the field makes mapRunSQLVariable return null for any later script run.
            updateSchemaInfo = null;
            if (!dbServerWasUp)
            {
                try {
                    // A non-zero stop result or an exception marks the stop as failed.
                    if (_dbAdmin.stopDB() != 0)
                        stopResult = "Failed to stop the database server";
                } catch (Exception ee) {
                    printerr(ee.toString());
                    stopResult = "Failed to stop the database server";
                }
            }
        }

        return stopResult;
    }

    /**
     * Runs the listed upgrade scripts, or a generated interim upgrade script
     * when upgrading within the same major and minor version.
     */
    protected void runUpgradeScripts(final AesVersion fromAesVersion,
                                     final AesVersion toAesVersion,
                                     final Map<String, String> migrationInfo,
                                     List<String> scriptList) throws Exception
    {
        boolean isInterimUpgrade = false; // identify that its a build_x/patch_y
        String intermediateFileName = "";  

        if (scriptList.size() > 0)
        {
            if (toAesVersion.getMajorNumber() == fromAesVersion.getMajorNumber() &&
                toAesVersion.getMinorNumber() == fromAesVersion.getMinorNumber())
            {
                println("Official, but interim upgrade from Beta version " + fromAesVersion);
                isInterimUpgrade = true;
                intermediateFileName = scriptList.get(0);
            }
            else
            {
                println("Data migration required from " + fromAesVersion );
            }
        }
        else
        {
            // no scripts listed: use the generic interim upgrade file
            isInterimUpgrade = true;
            intermediateFileName = migrationInfo.get(INTERIMUPGRADEFILE);
        }

        if (isInterimUpgrade) 
        {
            if (intermediateFileName != null && intermediateFileName.length() > 0)
            {
                // name the generated script after the from and to versions
                final String fromToVersion = new StringBuilder().append(INTERIM_UPGRADE_SCRIPT_PREFIX).append(BUILD_)
                    .append(fromAesVersion).append("_").append(BUILD_).append(toAesVersion).toString();
                String tempUpgradeFileName = _binDir + File.separator + fromToVersion + ".sql";
                File tempUpgradeFile = new File(tempUpgradeFileName);
                // A stale generated script from an earlier run is removed before it is
                // regenerated.
                if (tempUpgradeFile.exists())
                {
                    tempUpgradeFile.delete();
                }
                // The source name is trimmed, since names from the bundle can carry spaces after
                // commas.
                if (createUpgradeFile(_binDir + File.separator + intermediateFileName.trim() + ".sql", 
                                                  tempUpgradeFileName, fromAesVersion, toAesVersion))
                {
                    println("DEVTEST data migration required from " + fromAesVersion);
                    // The post-script hook runs in finally even when the script throws; the
                    // exception still propagates.
                    _dbAdmin.invokePreScript();
                    try {
                        runSQL(fromToVersion);
                    } finally {
                        _dbAdmin.invokePostScript();
                    }
                }
                else
                {
                    // createUpgradeFile returned false: either no tagged block lies between the
                    // two versions or their major and minor versions differ.
                    println("No data migration required from " + fromAesVersion);
                }
            }
            else
            {
                // A missing key is only logged; no script runs and the upgrade continues.
                getLog().info1(AesLog.LOG_GENERAL, 
                               INTERIMUPGRADEFILE + " is not defined in " + 
                               "MigrationResources.properties file");
            }
        }
        else 
        {
            // only for a full build upgrades
            _dbAdmin.invokePreScript();
            try
            {
                for (String script : scriptList)
                    runSQL(script);
            } finally {
                _dbAdmin.invokePostScript();
            }
        }
    }

    /**
     * Resolves script variables that name a class cutoff time. For example, "NmsEvent.cutoffTime"
     * gives class type "NmsEvent"; its metadata is looked up as a class, then as a base class, and
     * the cutoff is returned as a decimal string. It returns null outside a schema update, for
     * keys without the suffix, for unknown classes, or when the lookup throws.
     */
    public String mapRunSQLVariable(String key)
    {
        if (updateSchemaInfo == null)
            return null;
       
        if (!key.endsWith(CUTOFF_SUFFIX))
            return null;
        
        String classType = key.substring(0, 
                key.length() - CUTOFF_SUFFIX.length());
        
        ClassMetadata metadata = 
            MetadataRepository.getClassMetadata(classType);
        if (metadata == null)
            metadata = MetadataRepository.getBaseClassMetadata(classType);
        if (metadata == null)
            return null;
        
        try
        {
            long cutOffTime = updateSchemaInfo.getSchemaUtil().
                 getClassCutoffTime(classType, metadata);
            return String.valueOf(cutOffTime);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }
    }

    /**
     * invoke given SQL script
     */
    protected void runSQL(String scriptName)
        throws IOException
    {
        // Every script name is resolved to binDir/name.sql.
        String scriptLocation = _binDir + File.separator + scriptName + ".sql";
        println("Invoking " + scriptName + ".sql");
        _dbAdmin.runSQLFile(scriptLocation, true, 
                new SQLFileReader.VariableMapper()
        {
            public String getVariableValue(String varName)
            {
                return mapRunSQLVariable(varName);
            }
        });
        // Quiesces after each script so the next step starts on an idle database.
        PersistenceUtil.getInstance().quiesceDatabase();
    }
    
    private void migrateUsersAndGroupsData(AesVersion fromVersion, 
            boolean autoUpgrade)
        throws Exception
    {
        MigrateUsersAndGroups migrateUsersAndGroups = 
            new MigrateUsersAndGroups(_dbAdmin);
            
        if (fromVersion.compareTo(new AesVersion("4.2.0.0")) >= 0 && 
               fromVersion.compareTo(new AesVersion("5.0.0.0")) < 0)
        {
            println("Adding new default usergroup tasks for 5.0, " +
                       "5.1, 5.2 and 6.0");
            migrateUsersAndGroups.loadTasksAndGroups();
            migrateUsersAndGroups.migrateNewEdgewoodTasks();
            migrateUsersAndGroups.migrateNewFranciscanTasks();
            migrateUsersAndGroups.migrateNewGrgichHillsTasks();
            migrateUsersAndGroups.migrateNewHeitzTasks();
            migrateUsersAndGroups.migratePartitionsToUser();
            ConvertIpAddress ips = new ConvertIpAddress(_dbAdmin);
            ips.addConvertedIps();
            println("Finished adding all converted IPs.");
        }
        if (fromVersion.compareTo(new AesVersion("5.1.0.0")) >= 0 && 
               fromVersion.compareTo(new AesVersion("5.2.0.0")) < 0)
        {
            println("Adding new default usergroup tasks for 5.2 and 6.0");
            migrateUsersAndGroups.loadTasksAndGroups();
            migrateUsersAndGroups.migrateNewGrgichHillsTasks();
            migrateUsersAndGroups.migrateNewHeitzTasks();
            ConvertIpAddress ips = new ConvertIpAddress(_dbAdmin);
            ips.addConvertedIps();
            println("Finished adding all converted IPs.");
        }
        if (fromVersion.compareTo(new AesVersion("5.2.0.0")) >= 0 && 
            fromVersion.compareTo(new AesVersion("5.3.0.0")) < 0)
        {
            println("Adding new default usergroup tasks for 6.0");
            migrateUsersAndGroups.loadTasksAndGroups();
            migrateUsersAndGroups.migrateNewHeitzTasks();
        }
    }

    /**
     * function validates a set of records and updates the persistent table
     * with the validated values or deletes the record if its attributes
     * fail validation.
     *
     */
    private List validateRecords(String classIds)
    {
        // Class names are split on commas without trimming. A class that fails to load is logged
        // and skipped. For each object, passing validation leads to updateObject, and failing
        // leads to recording the external key and then deleteObject. An exception on one object is
        // logged and the loop moves on; if the delete throws, the key is still listed. Returns the
        // recorded keys.
        List<String> keysDropped = new ArrayList<String>();
        String[] classNames = classIds.split(",");
        for(int j=0;j<classNames.length;j++)
        {
            try
            {
                List recordSet = getObjectsByClass(classNames[j]);
                if(recordSet != null) 
                {    
                    for(int i =0;i < recordSet.size();i++)
                    {
                        ClassMetadata metadata;
                        ManagedObject mo = (ManagedObject)recordSet.get(i);
                        try
                        {    
                            metadata = MetadataRepository.getClassMetadata(mo.getMetadataClassname());
                            if(mo.validateAttributes(MetadataUtil.getAllPersistedFieldMetadata(metadata), true))
                            {
                                ObjectManager.getInstance().updateObject(mo);                            
                            }
                            else
                            {
                                keysDropped.add(mo.getExternalKey());
                                ObjectManager.getInstance().deleteObject(mo);
                            }
                        
                        }
                        catch(Exception e)
                        {
                            getLog().info1(AesLog.LOG_GENERAL, 
                                "Exception while validating and updating records.");
                            getLog().throwing(AesLog.LOG_GENERAL, MIGRATE_OLD_DB_TO_NEW_DB, 
                                              "validateRecords",e);
                        }
                    }
                }                    
            }
            catch(InternalException e)
            {
                getLog().info1(AesLog.LOG_GENERAL, 
                    "Exception while retrieving records from the database.");
                getLog().throwing(AesLog.LOG_GENERAL, MIGRATE_OLD_DB_TO_NEW_DB, 
                    "validateRecords",e);
            }        
        }
        return(keysDropped);      
    
    }
    
    public List getObjectsByClass(String className)
            throws InternalException
    {
        // Queries every instance of the class that the name resolves to.
        return getObjectsByQuery(new QueryCriteria(MetadataUtil
                .getClassForName(className)));
    }    
    
    public List getObjectsByQuery(QueryCriteria query)
            throws InternalException
    {
        // The read runs in a temporary transaction that is committed in finally after the result
        // is computed. A begin or commit failure is logged and rethrown as InternalException.
        UserTransaction tx = null;
        try {
            tx = PersistenceService.getInstance().beginTemporaryTransaction(
                    "MigrateOldDbToNewDb.getObjectsByQuery");
            return tx.getObjectsByQuery(query);
        } 
        catch (TransactionException e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "ConfigurationService", "getObjectsByQuery",
                    e);
            throw new InternalException("COMMON-1", e);
        } 
        finally 
        {
            if (tx != null) {
                try {
                    tx.commit();
                } catch (TransactionException e) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG,
                            "ConfigurationService", "getObjectsByQuery", e);
                    throw new InternalException("COMMON-1", e);
                }
            }
        }
    }
    
    /**
     * Checks whether a database of restoreVersion can be upgraded to currentVersion.
     * @param  restoreVersion the version of the restored database
     * @param  currentVersion the version of the running server
     * @return an error message, or null if the restore is allowed
     */
    protected static String validateVersion(String restoreVersion, String currentVersion, Map<String,String> migrationInfo)
    {
        return validateVersion(restoreVersion, currentVersion, migrationInfo, null);
    }
    
    protected static String validateVersion(String restoreVersion, String currentVersion, Map<String,String> migrationInfo, Boolean isNavigator)
    {
        // Holds the full restored version, not just its major part.
        AesVersion restoreMajor = new AesVersion(restoreVersion);
       
        AesVersion currentVersionAes = new AesVersion(currentVersion);
        if (restoreMajor.compareTo(currentVersionAes) > 0)
        {
            return "Can not restore from " + restoreVersion + " to " + currentVersion;
        }
        
        String lowestAllowedVersion = retrieveLowestVersion(migrationInfo, isNavigator);
        if (lowestAllowedVersion == null) 
        {
            return "Missing property " + LOWESTALLOWEDVERSION + " in MigrationResources.properties";
        }
        AesVersion lowestAllowedVersionAes = new AesVersion(lowestAllowedVersion);

        // A restore older than the lowest allowed version is rejected.
        if (lowestAllowedVersionAes.compareTo(restoreMajor) > 0)
        {
            return "Can not restore from " 
                + restoreVersion + " the lowest allowed restore version is " + lowestAllowedVersionAes;
        }
            
        boolean found = false;
        Iterator<String> keysIter = migrationInfo.keySet().iterator();
        // Equal strings pass at this point, without needing a matching range key.
        if (restoreVersion.equals(currentVersion))
        {
            return null;
        }
        
        // Otherwise the restored version must fall in at least one range key; keys that do not
        // parse are skipped. Returns null when the restore is allowed.
        while (keysIter.hasNext() && !found)
        {

            String key = keysIter.next();
            AesVersionRange range = AesVersionRange.parseRange(key);
            if (range != null && range.matches(restoreVersion))
            {
                found = true;
            }
        }

        if (!found)
        {
            return restoreVersion + " is not a supported WCS version. " +
                "Please restore a backup of one of the supported versions.";
        }
        return null;
    }

    public boolean createUpgradeFile(String intermediateFileName, String tempUpgradeFileName,
                                     AesVersion fromVersion, AesVersion toVersion)
        throws Exception
    {
        boolean addedDatamigrationCode = false;
        boolean foundFileEnd = false;
        boolean foundFileStart = false;
        BufferedReader reader = null;        
        StringBuffer bufferedUpgrade = new StringBuffer();
        PrintWriter pout = null;
        if (fromVersion.getMajorNumber() == toVersion.getMajorNumber()  &&
            fromVersion.getMinorNumber() == toVersion.getMinorNumber())
        {
            try
            {
                // Read out of a file that accumulates these data migration blocks associated with each aes build
                reader = new BufferedReader(new FileReader(intermediateFileName));
                // Opened with append false, so the target is recreated and left empty when nothing
                // is copied.
                pout = new PrintWriter(new BufferedWriter(new FileWriter(tempUpgradeFileName, false)));
                String currentLine = null;
                int countErr = 0, countLines=0;
    
                // copy the lines after the first tag above fromVersion, up to the first tag above toVersion
                while (!(foundFileEnd & foundFileStart) && ((currentLine = reader.readLine()) != null))
                {
                    int pos = currentLine.indexOf(BUILD_);
    
                    if (pos != -1)
                    {
                        // The version text is everything after "Build_" to the end of the line. An
                        // unparsable version aborts generation with an exception.
                        String verStr = currentLine.substring(pos + BUILD_.length());
                        AesVersion version = new AesVersion(verStr);
                        if (!version.isValid()) 
                        {
                            throw new Exception("Cannot parse version string '" + verStr + 
                                                        "' while generating the interim upgrade script, aborting.");
                        }
                        if (!foundFileStart && fromVersion.compareTo(version) < 0)
                        {
                            foundFileStart = true;
                        }
                        if (!foundFileEnd && toVersion.compareTo(version) < 0)
                        {
                            foundFileEnd = true;
                        }
                    }
                    countLines++;
                    if (foundFileStart && !foundFileEnd) // copy out the current line whilst looking for the end of the data migration block
                    {
                        bufferedUpgrade.append(currentLine).append(NEWLINE);
                    }
                }
                // Inserting each line at position 0 in reverse means the file starts with the
                // "Start" comment, then the catalog and schema statements, then a "--" line, then
                // the copied block. It is written only when something was copied, and only then is
                // true returned.
                if (bufferedUpgrade.toString().length() != 0)
                {
                    bufferedUpgrade.insert(0, NEWLINE);
                    bufferedUpgrade.insert(0, "--"); // just for clarity in the generated sql file
                    bufferedUpgrade.insert(0, NEWLINE);
                    bufferedUpgrade.insert(0, "set schema MODB;");
                    bufferedUpgrade.insert(0, NEWLINE);
                    bufferedUpgrade.insert(0, "set catalog WCSDB;");
                    bufferedUpgrade.insert(0, NEWLINE);
                    bufferedUpgrade.insert(0, "-- Start the interim upgrade");
                    pout.print(bufferedUpgrade.toString());
                    addedDatamigrationCode = true;
                }
               
            }
            catch (Exception e)
            {
                getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB, 
                                  "createUpgradeFile",e);
    
                e.printStackTrace();
                println ("createUpgradeFile[ERROR] " +e.getMessage());
                // Failures are logged, printed and rethrown wrapped, so runUpgradeScripts and
                // upgradeDatabase abort.
                throw new Exception(e);
            }
            finally
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch(Exception e)
                    {
                       getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB, 
                                  "createUpgradeFile",e);
    
                       e.printStackTrace();
                       println ("createUpgradeFile[ERROR] " +e.getMessage());
                       throw new Exception(e);
                    }
                }
                if (pout != null)
                {
                    try
                    {
                        pout.close();
                    }
                    catch(Exception e)
                    {
                        getLog().throwing(AesLog.LOG_DB, 
                                  MIGRATE_OLD_DB_TO_NEW_DB,
                                  "createUpgradeFile",e);
    
                        e.printStackTrace();
                        println ("createUpgradeFile[ERROR] " +e.getMessage());
                        throw new Exception(e);
                    }
                }
            }
        }

        return addedDatamigrationCode;
    }
}
