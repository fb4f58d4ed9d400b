/*
 * Runs command-line maintenance on a local database server and the application server that uses
 * it. runMain checks the HA role, the root user and the generic flags, then sends one command word
 * to a method that starts, stops, backs up, restores, reinitializes, defragments, schema-checks,
 * cleans, runs SQL against, or changes the password of the database. Liveness is probed by opening
 * a TCP socket to the database port. Most maintenance methods record whether the database was up
 * on entry, start or stop it as they need, and then try to return it to that state. Server
 * binaries run as external processes from the directories resolved in finishInit, while SQL and
 * admin commands use JDBC connections from PersistenceUtil. The int-returning commands give 0 on
 * success and a nonzero code otherwise, and main passes that code to exit.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.util.FileUtil;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.util.SQLFileReader;
import com.cisco.server.aaa.AAAPrefs;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.polling.DataCleanup;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.FTPUtil;
import com.cisco.server.util.StringValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.channels.FileLock;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.StringTokenizer;

/**
 * All console output, prompts, flag lookups and external process launches go through helpers
 * inherited from AdminCommand. The WCSAdmin instance is used to query, stop and restart the
 * application server around database work.
 */
public class DBAdmin extends AdminCommand {

    /**
     * runSQLFile compares each statement from the reader to this exact lowercase text and skips
     * it, because its connection commits every statement on its own.
     */
    private static final String COMMIT_WORK_STATEMENT = "commit work";
    
    /**
     * runSQLFile rejects a statement equal to this exact text; the rejection is reported as an SQL
     * error and the remaining statements still run.
     */
    private static final String ROLLBACK_WORK_STATEMENT = "rollback work";
    
    /**
     * Resolved against _dbBinDir and passed with -c to the database executable as the database
     * directory for recreate, start and reorganize.
     */
    static private final String DB_DIR_RELATIVE_PATH = "../eval_kit/standalone";

    /**
     * Read from the packaging resource bundle when the class loads, and used only to build the
     * user messages below.
     */
    static private final String WCS = PACKAGING_RESOURCES.getString("ServerAppShortName");

    static private final String SERVER_IS_RUNNING
        = WCS + " server is running. You must shut it down first.";
    static private final String OPERATION_NOT_PERMITTED_ON_SECONDARY
        = "This operation is not permitted on a Secondary server.";

    static private final String DBADMIN = "DBAdmin";

    /**
     * Initial capacity of the StringBuffers that join command arguments; the buffers grow past it
     * if the arguments are longer.
     */
    static private final int BUFFER_SIZE = 256;
    /**
     * fragmentationInfo divides both server-reported sizes by this before printing them with an MB
     * label, so 204800 prints as 200.
     */
    static private final int KB_PER_MB = 1024;

    /**
     * Multiplier that turns the free-space fraction into a percentage in fragmentationInfo.
     */
    static private final int PERCENT = 100;

    /**
     * The hsb_set_standalone admin command returns this if it succeeds.
     */
    public static final String SET_TO_STANDALONE = "set to STANDALONE";

    /** The hsb set standalone returns this if it had alrady been set */
    public static final String SET_TO_STANDALONE1 = "already STANDALONE";

    /**
     * Admin command text that setStandAlone wraps as ADMIN COMMAND '...' and sends after every
     * successful start.
     */
    public static final String HSB_SET_STANDALONE = "hsb set standalone";

    /**
     * Initial capacity of the buffer that builds the ADMIN COMMAND statement in sendAdminCommand.
     */
    public static final int SQL_BUFFER_SIZE = 128;
    
    /** DB directory, relative to WEBNMS_HOME */
    private static final String DB_PATH = "db/eval_kit/standalone";
    /** DB options file */
    public static final String DB_OPTS_FILE = WEBNMS_HOME + File.separator + DB_PATH + File.separator + "dbopts.db";

    /**
     * Printed by usage() when no command word is given or the word is not recognized.
     */
    static private final String USAGE =
        "Usage: dbadmin [-options] <command>" + NEWLINE +
        "Options:" + NEWLINE + 
        "  -q              - quiet (no output)" + NEWLINE +
        "  -pause          - pause before exiting" + NEWLINE +
        "  -gui            - graphical user interface" + NEWLINE +
        "  -force          - do not prompt for confirmation" + NEWLINE +
        "Commands:" + NEWLINE +
        "  start           - starts the database server" + NEWLINE +
        "  stop            - stops the database server" + NEWLINE +
        "  [-v] status     - prints the status of the database and database server" + NEWLINE + 
        "  [-info] defrag  - de-fragments the database" + NEWLINE + 
        "  reinitdb        - reinitialize the database by dropping all tables" + NEWLINE +
        "  trace           - enables advanced tracing on the database." + NEWLINE +
        "  checkschema     - add missing tables and columns, if any"	+ NEWLINE +
        "  datacleanup     - perform offline data cleanup" + NEWLINE +
        "  backup file     - backup of the database to the specified file" + NEWLINE +
        "  password        - changes the db password." + NEWLINE +
        "\t\t\t" + "Example:  dbadmin password cisco123" + NEWLINE +
        "  remotebackup host [user] [pass] - backup the database onto the specified remote host" + NEWLINE +
        "                    user and password are optional and default to 'admin'" + NEWLINE +
        "  [-nolic] [-dropstats] [-dropoldevents] [-largedb[#]] [-certs] restore - restores a database from the specified file. The nolic option will cause the license" + NEWLINE +
        "                    files not to be restored" + NEWLINE +
        "  sql             - runs the specified SQL command." + NEWLINE +
        "\t\t\t" + "Example:  dbadmin sql 'select \\* from users'" + NEWLINE +
        "\t\t\t" + "  sqlfile file    - runs the command in the specified SQL file." + NEWLINE+
        " certs - certs option will restore the server certificate/key";

    /**
     * Executable directory, relative to WEBNMS_HOME; finishInit requires it to exist and stores
     * its absolute form in _dbBinDir.
     */
    static private final String DB_BIN_DIR = "db/bin/";
    /**
     * Script directory, relative to WEBNMS_HOME; finishInit stores its absolute form in _binDir,
     * where the three SQL files below are looked up.
     */
    static private final String BIN_DIR = "../bin/";
    /**
     * The pre, ACL-protocol and post scripts are all optional: each invoker runs its file only if
     * it exists in _binDir.
     */
    static private final String PRE_SCRIPT_SQL_FILE = "preScript.sql";
    static private final String POST_SCRIPT_SQL_FILE = "postScript.sql";
    static private final String CREATE_ACL_PROTOCOL_SQL_FILE = "aclProtocol.sql";

    /**
     * Subdirectory of the FTP root where restoreFromFTP looks for an uploaded backup.
     */
    public static final String REMOTE_DIR = "remote_nms";
    /**
     * backupDB appends this to names that lack it, and restoreDB tries it as a fallback when the
     * given name does not exist.
     */
    public static final String BACKUP_EXTENSION = ".nmsbackup";
    /**
     * backupDB does not offer to delete an existing target whose path contains this text.
     */
    public static final String UPGRADE_BACKUP_FILE_PREFIX = "UpgradeBackup-";

    /**
     * runMain turns -upgrade, -dropoldevents, -skipclientmigration, -datacleanup and -certs into
     * the matching constants, and adds LICENSES unless -nolic is given. The resulting set is
     * passed through restoreDB to SelectDirAndRestoreDb.
     */
    public enum RestoreOpts {NEEDS_PW_RESET,IS_AUTO_UPGRADE,DROP_OLD_EVENTS,LICENSES,SKIP_CLIENT_MIGRATION,DATA_CLEANUP,CERTS}
    
    /**
     * Absolute paths set once by finishInit, so every constructor leaves both non-null or throws.
     */
    private String _dbBinDir = null;
    private String _binDir = null;
    private WCSAdmin _wcsAdmin = null;

	/**
	 * Set by restoreDB and not cleared in this class. Once set, startDB and waitForStop on this
	 * instance read WaitForStartDBForRestore instead of their usual wait resource.
	 */
	private boolean restoreDBWaitTimer = false;

    /**
     * Constructor
     */
    public DBAdmin() {
        // Passes the log file name pattern to AdminCommand, which sets up this tool's own log.
        super(DBADMIN, "dbadmin-%g-%u.log");
        // Each instance made by the first two constructors owns a WCSAdmin bound back to it; the
        // third constructor shares the caller's WCSAdmin.
        _wcsAdmin = new WCSAdmin(this);
        finishInit();
    }

    /**
     * Construct with a logger
     */
    public DBAdmin(AesLog log)
    {
        super(DBADMIN, log);
        _wcsAdmin = new WCSAdmin(this);
        finishInit();
    }

    public DBAdmin(WCSAdmin admin) {
        super(admin);
        _wcsAdmin = admin;
        finishInit();
    }

    /**
     * Throws IllegalStateException if either directory is missing under WEBNMS_HOME, so no DBAdmin
     * can be built in the wrong installation layout. It also creates the ProductService instance
     * that runMain's isWCS check and reinitDB read.
     */
    private void finishInit()
    {
        // Make sure the directory we are in looks right
        File dbBinDirF = new File(WEBNMS_HOME + File.separator + DB_BIN_DIR);

        if (!dbBinDirF.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        _dbBinDir = dbBinDirF.getAbsolutePath ();
        
        // Make sure the directory we are in looks right
        File binDirF = new File(WEBNMS_HOME + File.separator + BIN_DIR);

        if (!binDirF.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        _binDir = binDirF.getAbsolutePath ();
        
        ProductService.createInstance();
    }
    
    /**
     * A bare -largedb gives 1, -largedbN for N from 0 to 9 gives N, and neither gives 0; for
     * example -largedb3 gives 3. The bare flag is checked first, so -largedb together with
     * -largedb5 gives 1, and -largedb0 is the same as no flag.
     */
    private int getRollDbEntryOption () {
        if (optionIsSet ("-largedb")) {
            return 1;
        }
        
        for (int i = 0 ; i < 10 ; i++) {
            if (optionIsSet ("-largedb" + i)) {
                return i;
            }
        }
        
        return 0;
    }

    public int runMain(String[] argArray)
    {
        // On a WCS product only the primary of an HA pair may run any command; this check comes
        // before the argument and root checks.
        if(ProductService.getInstance().isWCS() && !BaseHaConfig.getInstance().isPrimary())
        {
            printerr(OPERATION_NOT_PERMITTED_ON_SECONDARY);
            return 1;
        }

        if (argArray.length == 0) {
            return usage(USAGE);
        }

        // Exit code 3 is used only for a non-root Unix user; an empty argument list gets usage
        // first.
        if(IS_UNIX &&  !IS_ROOT_USER) {
            printerr("You must be root to run this program.");
            return 3;
        }

        // Records the flags so the optionIsSet calls below and the generic -q, -pause, -gui and
        // -force handling can see them.
        parseGenericOptions(argArray);

        // Find first non-flag argument to obtain command
        int len = argArray.length;
        // Leading arguments that start with '-' are skipped. off ends on the command word and len
        // counts the command plus its operands; for example [-force, backup, /tmp/b] gives off 1
        // and len 2.
        int off = 0;
        while (off < argArray.length && argArray[off].charAt(0) == '-') {
            --len;
            ++off;
        }

        if (len == 0) {
            return usage(USAGE);
        }

        String cmd = argArray[off];

        if (cmd.equalsIgnoreCase("backup")) {
            // null means there were too many operands, and "" means a relative path was given;
            // both are checked before any work starts.
            String backupName = getBackupName(argArray, off + 1, len);
            if (backupName == null) {
                return usage(USAGE);
            } else if (backupName.length() == 0) {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            // -savereports forces report history into the backup. -upgrade suppresses both the
            // extension and the report prompt, and backupDB gives -savereports precedence if both
            // are set.
            boolean saveReports = optionIsSet("-savereports");
            boolean doNotBackupReports = optionIsSet("-upgrade");
            return backupDB(backupName, doNotBackupReports, saveReports);
        } else if (cmd.equalsIgnoreCase("remotebackup")) {
            return remoteBackup(argArray, off + 1, len);
        } else if (cmd.equalsIgnoreCase("restorefromftp")) {
            // Unlike backup and restore, this command requires a bare file name, because the file
            // is looked up inside the FTP remote directory.
            String filename = getNoPathFileName(argArray, off + 1, len);
            if (filename == null) {
                return usage(USAGE);
            } else if (filename.length() == 0) {
                printerr("You must specify a filename only, with no path.  Operation aborted.");
                return 2;
            }
            return restoreFromFTP(filename);
        } else if (cmd.equalsIgnoreCase("restore")) {
            String backupName = getBackupName(argArray, off + 1, len);
            if (backupName == null) {
                return usage(USAGE);
            } else if (backupName.length() == 0) {
                printerr("You must specify a filename with full path.  Operation aborted.");
                return 2;
            }
            EnumSet<RestoreOpts> opts = EnumSet.<RestoreOpts>noneOf(RestoreOpts.class);

            // LICENSES is the one option that is on by default; -nolic removes it.
            if(!optionIsSet( "-nolic"))
                opts.add (RestoreOpts.LICENSES);

            if(optionIsSet("-upgrade"))
                opts.add (RestoreOpts.IS_AUTO_UPGRADE);

            if(optionIsSet("-dropoldevents"))
                opts.add (RestoreOpts.DROP_OLD_EVENTS);
            
            if(optionIsSet("-skipclientmigration"))
                opts.add (RestoreOpts.SKIP_CLIENT_MIGRATION);

            if(optionIsSet("-datacleanup"))
                opts.add (RestoreOpts.DATA_CLEANUP);

            if(optionIsSet("-certs"))
                opts.add (RestoreOpts.CERTS);

            return restoreDB(backupName, opts, getRollDbEntryOption());
        } else if (cmd.equalsIgnoreCase("defrag")) {
            // With -info the database must be running (it is started if needed), while plain
            // defrag needs it stopped.
            if (optionIsSet("-info"))
                return fragmentationInfo();
            else
                return defragmentDB();
        } else if (cmd.equalsIgnoreCase("reinitdb")) {
            return reinitDB();
        } else if (cmd.equalsIgnoreCase("trace")) {
            // Code 4 marks a stopped database server, as the status command does below.
            if (dbServerUp())
                return enableTrace();
            println("Database server is stopped. Must be started to enable tracing.");
            return 4;
        } else if (cmd.equalsIgnoreCase("checkschema")) {
            return checkSchema();
        } else if (cmd.equalsIgnoreCase("datacleanup")) {
            return dataCleanup();
        } else if (cmd.equalsIgnoreCase("status")) {
            if (dbServerUp ()) {
                if (optionIsSet("-v"))
                    return dbStatus ();
                else {
                    println("Database server is running.");
                    return 0;
                }
            } else {
                println("The database server is stopped.");
                return 4;
            }
        } else if (cmd.equalsIgnoreCase("start")) {
            return startDB ();
        } else if (cmd.equalsIgnoreCase("stop")) {
            return stopDB ();
        } else if (cmd.equalsIgnoreCase("sql")) {
            // At least one token must follow "sql"; all remaining arguments are joined into one
            // statement by runSQL.
            if (len < 2) {
                return usage(USAGE);
            }
            return runSQL(argArray, off + 1);
        } else if (cmd.equalsIgnoreCase("sqlfile")) {
            String filename = getSQLFileName(argArray, off + 1, len);
            if (filename == null) {
                return usage(USAGE);
            } else if (filename.length() == 0) {
                printerr("You must specify a filename.  Operation aborted.");
                return 2;
            }
            return runSQLFile(filename);
        } else if (cmd.equalsIgnoreCase("password")) {
            // Uses the full array length, so the new password is argArray[off + 1] and any later
            // arguments are ignored.
            if(argArray.length - off < 2) {
                return usage(USAGE);
            }
            return changePassword(argArray, off + 1);
        } else {
            return usage(USAGE);
        }
    }

    /** Returns the path+filename of the backup to restore
     */
    private String getBackupName(String[] argArray, int off, int len) {
        // One token (the command alone) prompts for a file, two tokens take the operand, and more
        // tokens return null so the caller prints usage. A relative path becomes "", so "backup
        // b.nmsbackup" is rejected while "backup /tmp/b.nmsbackup" passes.
        String backupName = null;

        if (len == 1) {
            // User has not supplied the filename
            backupName = promptUserForFile ("Please enter the full path of the backup file name:", 
                "Choose File", true/*input*/).trim();

        } else if (len == 2) {
            // User has included a filename
            backupName = argArray[off].trim();
        }

        if (backupName != null && backupName.length() > 0 &&
            !new File(backupName).isAbsolute()) {
            // User has given a name w/o a full path
            backupName = "";
        }

        return backupName;
    }
    
    /** Returns the path+filename of the SQL file to run
     */
    private String getSQLFileName(String[] argArray, int off, int len) {
        // Same token rules as getBackupName: a prompt for one token, the operand for two, null for
        // more, and "" for a relative path.
        String filename = null;

        if (len == 1) {
            // User has not supplied the filename
            filename = promptUserForFile ("Please enter the path of the SQL file to run:", 
                "Choose File", true/*input*/).trim();

        } else if (len == 2) {
            // User has included a filename
            filename = argArray[off].trim();
        }

        if (filename != null && filename.length() > 0 &&
            !new File(filename).isAbsolute()) {
            // User has given a name w/o a full path
            filename = "";
        }

        return filename;
    }

    /** Returns the filename (without path) of the backup to restore
     */
    private String getNoPathFileName(String[] argArray, int off, int len) {
        // Applies the opposite rule to getBackupName: any absolute path, platform separator or '/'
        // gives "". For example "dir/x.nmsbackup" is rejected and "x.nmsbackup" is kept.
        String backupName = null;

        if (len == 1) {
            // User has not supplied the filename
            backupName = promptUser ("Please enter the full path of the backup file name:").trim();

        } else if (len == 2) {
            // User has included a filename
            backupName = argArray[off].trim();
        }

        if (backupName != null && backupName.length() > 0 &&
            (new File(backupName).isAbsolute()
             || backupName.indexOf(File.separator) >= 0
             || backupName.indexOf('/') >= 0)) {
            // User has given a name w/ a full path
            backupName = "";
        }

        return backupName;
    }

    private int remoteBackup(String[] argArray, int off, int len) {
        boolean saveReports = false;
        int nRet = 0;
        String         line = "";
        // len still counts the command word, so after this decrement it is the number of operands;
        // zero operands lead to the prompt below.
        --len; // Convert command/args array to just args in count.
 
        if (len == 0) {
            // Get the remote host
            line = promptUser("Enter host [user] [password] (user/password are optional):");
        } else {
            // Concatenate the remaining args
            StringBuffer sb = new StringBuffer(BUFFER_SIZE);
            for (int i = 0; i < len; ++i, ++off) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(argArray[off]);
            }
            line = sb.toString();
        }

        // Parse user input into host name, user name, password
        StringTokenizer st  = new StringTokenizer(line);
        int            cnt  = st.countTokens();
        String         host = null;
        String         user = "admin";
        String         pass = "admin";
        if (cnt == 0) {
            println ("At least host name must be specified");
            return 1;
        } else if (cnt > 3) {
            println ("Too many parameters");
            return 1;
        } else {
            host = st.nextToken();
            if (st.hasMoreTokens()) {
                user = st.nextToken();
            }
            if (st.hasMoreTokens()) {
                pass = st.nextToken();
            }
        }

        // Ensure DB server is running
        if (!dbServerUp() && startDB () != 0) {
            println ("Failed to start the database server");
            return 1;
        }

       // Generate default remote backup file name
        String      lhost    = LocalHostUtils.getInstance().getHostName();
        // The remote file name is fixed from the local host name, so repeated backups from one
        // host reuse the same name.
        String      filename = "nms_backup_of_" + lhost + BACKUP_EXTENSION;

        if (confirmOperation("Do you want to backup report history?"))
            saveReports = true;
        else
            println("Report history will not be backed up.");

        // A null message means the backup succeeded; any text is printed and gives return code 1.
        String errMsg = new SelectDirAndBackupDb(this).remoteDatabaseBackup(filename, host, user, pass, saveReports);
        
        if (errMsg != null) {
            println(errMsg);
            nRet = 1;
        }

        return nRet;
    }

     /**
     * Enables advanced server traces
     */
    private int enableTrace()
    {
        String status = "";
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {
            con = PersistenceUtil.getInstance().openConnection( true );
            stmt = con.createStatement();
            // The three admin commands run in order on one statement, and each result's TEXT rows
            // are printed. If any one fails, the rest are skipped and the method returns 1.
            rs = stmt.executeQuery( "ADMIN COMMAND 'trace on sql'" );

            while( rs.next() )
                println(rs.getString("TEXT"));
            
            rs = stmt.executeQuery( "ADMIN COMMAND 'trace on rpc'" );

            while( rs.next() )
                println(rs.getString("TEXT"));
            
            rs = stmt.executeQuery( "ADMIN COMMAND 'monitor on'" );

            while( rs.next() )
                println(rs.getString("TEXT"));
            
        } catch( Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "dbStatus", e);
            printerr(e.toString());
            println("Could not get detailed status.");
            return 1;
        } finally {
            try {
                if (con != null)
                    con.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
            
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
            
            try {
                if(rs != null)
                    rs.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
        }
        return 0;
    }

    /**
     * Drop the DB tables if they exist
     */
    public int reinitDB() {
        return reinitDB(null, true, true);
    }

    /**
     * Drop the DB tables if they exist, but choose an alternate inifile
     * if one is supplied.
     *
     * @param inifile The name of the file which specifies the DB params.
     *  If not set the default is used.
     */
    public int reinitDB(String inifile, boolean startAfter, boolean confirmFirst) {
        if (wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        if (!confirmOperation("All data will be lost.  Do you wish to continue?")) {
            return 1;
        }

        boolean serverUp = dbServerUp();
        if (serverUp) {
            if (stopDB() != 0) {
                printerr("Failed to stop the database server.");
                return 1;
            }
        }

        println("Creating a new, empty database.");
        
        String dbPassword = PersistenceUtil.getInstance().getWCSDbPassword();
        // Recreates the database as the dba user, with the password from PersistenceUtil and the
        // solidreinitdb.ini settings file.
        String [] command = {_dbBinDir + File.separator + "solid",
             "-x", "recreate_noconfirm",
             "-x", "disableallmessageboxes",
             "-U", "dba",
             "-P", dbPassword, // database password
             "-C", "webnmsdb",
             "-c", _dbBinDir + File.separator + DB_DIR_RELATIVE_PATH,
             "-x", "inifile:solidreinitdb.ini"
         };
        String [] destCommand = command;

        // The caller's ini file goes in right after the executable, ahead of the default, so [exe,
        // -x, recreate_noconfirm, ...] becomes [exe, -x, inifile:custom.ini, -x,
        // recreate_noconfirm, ...].
        if (inifile != null) {
            List<String> l = new ArrayList<String>(Arrays.asList(command));
            l.add(1, "-x");
            l.add(2, "inifile:" + inifile);
            destCommand = new String[l.size()];
            l.toArray(destCommand);
        }

        int retval = 1;
        try {
            createProcessRunner(destCommand).runCommand();

            File dbDir = new File(_dbBinDir, DB_DIR_RELATIVE_PATH);
            
            // Remove the log files that are left behind when the database is recreated
            FileUtil.getInstance().deleteFiles (dbDir, "sol.*\\.log");
            new File(dbDir, "ssdebug.log").delete();

            println("Database is now empty.");

            // This return still runs the finally block, so a database that was up on entry is
            // started again there.
            if (!startAfter)
                return 0;

            if (startDB () != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }

            // exportSchema has already printed the reason when it returns 1.
            if (exportSchema() == 1)
                return 1;

            println("Loading schema.  This may take a minute.");
            // The services are created only after the schema export, because creating them loads
            // that schema.
            PersistenceService.createInstance(); // Load schema
            ConfigurationService.createInstance();
            println("Schema is loaded.");

            AAAPrefs aaaPrefs = new AAAPrefs();

            // print password policy
            showWarning (NEWLINE + aaaPrefs.getDefaultPasswordPolicy(true, false) + NEWLINE);

            ProductService.createInstance();
            ProductService ps = ProductService.getInstance();

            // Update the password of the root account
            String newPasswd;
            String newPwd = "";
            int i = 0;
            boolean validRootPasswd;
            // The prompt repeats until validateStrongPassword accepts the entry, and newPwd keeps
            // only an accepted value. For each rejection, AAAPrefs turns the ValidationException
            // into a message.
            do {
                newPasswd = promptUserSecure("Please enter the new " + ps.getProductName() +" root user password: ", "Confirm Password: ");
                try {
                    StringValidator.validateStrongPassword("root",newPasswd);
                    validRootPasswd = true;
                    newPwd = newPasswd;
                }
                catch (ValidationException e) {
                    validRootPasswd = false;
                    String message = AAAPrefs.getPasswordValidationMessage(e, false);
                    showWarning (NEWLINE + message.toString() + NEWLINE);
                }
            }
            while (!validRootPasswd);

                
            MigrateUsersAndGroups migrate = new MigrateUsersAndGroups(this);
            
            newPasswd = newPwd;
            if (newPasswd == null || newPasswd.length() <= 0)
                return 1;

            //We need to load tasks and groups before updating user info for root.
            migrate.loadTasksAndGroups();
            migrate.updateRootPassword(newPasswd);
            println("Updated password for " + ps.getProductName() + " root account.");

            // Update the password of the ftp-user account
            String ftpNewPwd;
            // The same flag is reused for the ftp-user loop, which repeats until the ftp-user
            // password passes the same validator.
            validRootPasswd = true;
            do {
                ftpNewPwd = promptUserSecure("Please enter new " + ps.getProductName() + " ftp-user password: ", "Confirm password: ");
                try {
                    StringValidator.validateStrongPassword("ftp-user",ftpNewPwd);
                    validRootPasswd = true;
                }
                catch (ValidationException e) {
                    validRootPasswd = false;
                    String message = AAAPrefs.getPasswordValidationMessage(e, false);
                    showWarning (NEWLINE + message + NEWLINE);
                }
            }
            while (!validRootPasswd);

            if (ftpNewPwd == null || ftpNewPwd.length () <= 0)
                return 1;

            String ftpUser = "ftp-user";
            migrate.updateFTPUser (ftpUser, ftpNewPwd);
            println("Updated FTP password for " + ps.getProductName() + " " + ftpUser + " account.");

            // The schema preferences are updated only after both accounts are written, so a
            // failure in any earlier step leaves retval at 1.
            PersistenceUtil.getInstance().updateSchemaPrefs(PersistenceService.getInstance());
            // a new database carries its version, which a restore of its backups reads
            new MigrateOldDbToNewDb(this).addNewVersion();
            retval = 0;
        } catch (Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "dropDB", e);
            printerr(e.toString());
            println("Failed to drop database tables.");
            retval = 1;
        } finally {
            try {
                // Restores the entry state on every path: a database that was up but is now down
                // is started, and one that was down but is now up is stopped.
                if (serverUp && !dbServerUp()) {
                    startDB();
                } else if (!serverUp && dbServerUp()) {
                    stopDB();
                }
            } catch (Exception e) {
                printerr(e.toString());
            }
        }
        return retval;
    }

    /**
     * Checks if any tables are missing or needs updating
     */
    public int checkSchema()
    {
        if (wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        if (!confirmOperation("This may modify your database.  Do you wish to continue?")) {
            return 1;
        }

        boolean serverUp = dbServerUp();
        if (!serverUp) {
            if (startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
        }

        int retval = 1;

        try {

                retval = updateSchema();

    	        // The schema is loaded and the preferences are updated only when updateSchema
    	        // succeeded; otherwise retval stays 1.
    	        if (retval == 0) {
                    println("Loading schema.  This may take a minute.");
            	    PersistenceService.createInstance(); // Load schema
                    println("Schema is loaded.");

                    try {
                        PersistenceUtil.getInstance().updateSchemaPrefs(PersistenceService.getInstance());

                    } catch (Exception e ) {
                        getLog().throwing(AesLog.LOG_DB, DBADMIN, "updateSchema", e);
                        printerr(e.toString());
                        println("Failed to create schema.");
                        retval = 1;
                    }
	            }
        } finally {
            if (!serverUp && dbServerUp()) {
                stopDB();
            }
        }

        return retval;
    }

    /**
     * Perform offline data cleanup
     */
    public int dataCleanup()
    {
        if (wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        if (!confirmOperation("This may modify your database.  Do you wish to continue?")) {
            return 1;
        }

        boolean serverUp = dbServerUp();
        if (!serverUp) {
            if (startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
        }

        int retval = 1;

        try {

            println("Loading schema.  This may take a minute.");
            PersistenceService.createInstance(); // Load schema
            ConfigurationService.createInstance();
            println("Schema is loaded.  Performing cleanup.");

            // The current time in milliseconds is passed as the lock argument that DataCleanup's
            // constructor takes.
            long lock = System.currentTimeMillis();
            DataCleanup dataCleanup = new DataCleanup("DBAdmin", DataCleanup.NIGHTLY_OPTIONS, lock);
            dataCleanup.cleanupTables();
            PersistenceUtil.getInstance().quiesceDatabase();

            retval = 0;
        } catch (Exception e ) {
            getLog().throwing(e);
            printerr(e.toString());
            println("Failed to perform data cleanup.");
            retval = 1;
        } finally {
            if (!serverUp && dbServerUp()) {
                stopDB();
            }
        }

        return retval;
    }
    
    /**
     * Exceptions from opening the connection or from the delegate reach the caller; the connection
     * is closed either way.
     */
    public void setRandomDBPassword() throws Exception {
        Connection con = null;
        try {
            con = PersistenceUtil.getInstance().openConnection(true);
            PersistenceUtil.getInstance().setRandomDBPassword(con);
        }
        finally {
            if (con != null) {
                con.close();
            }
        }

    }

    /**
     * The flag is set only after the delegate returns normally, so the finally block commits on
     * success and rolls back on any exception. The inner finally closes the connection even if
     * commit or rollback throws.
     */
    public void createCatalogAndSchema() throws Exception {
        Connection con = null;
        boolean commitTransaction = false;
        
        try {
            con = PersistenceUtil.getInstance().openConnection(false);
            PersistenceUtil.getInstance().createCatalogAndSchema(con);
            commitTransaction = true;
            return;
        } finally {
            if (con != null) {
                try {
                    if (commitTransaction) {
                        con.commit();
                    }
                    else {
                        con.rollback();
                    }
                }
                finally {
                    con.close();
                }
            }
        }
    }
    
    public void invokePreScript() throws Exception {
        File preScript = new File(_binDir, PRE_SCRIPT_SQL_FILE);
        if (preScript.exists() ) {
            runSQLFile(preScript.getPath(), true /* log to the logger */);
        }
    }
    
    public void invokePostScript() throws Exception {
        File postScript = new File(_binDir, POST_SCRIPT_SQL_FILE);
        if (postScript.exists() ) {
            runSQLFile(postScript.getPath(), true /* log to the logger */);
        }
    }
    
    public void createPredefinedAclProtocols() throws Exception {
        File aclProtocolFile = new File(_binDir, CREATE_ACL_PROTOCOL_SQL_FILE);
        if (aclProtocolFile.exists() ) {
            println("Creating Predefined ACL Protocols");
            runSQLFile (aclProtocolFile.getPath(), true /* log to the logger */);
        }
    }

    /**
     * Export the Hibernate schema to the DB
     */
    public int exportSchema()
    {
        try {
            println("Creating schema.  This may take a minute.");

            // createCatalogAndSchema() has no return value, if it fails it will be exception
            createCatalogAndSchema();
            
            // exportSchema() has no return value, if it fails it will be exception
            PersistenceUtil.getInstance().exportSchema();
            
            invokePreScript();
            try {
                createPredefinedAclProtocols();
                
            }
            finally {
            	invokePostScript();    
            }

            println("Schema is successfully created.");

        } catch (Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "exportHibernate", e);
            printerr(e.toString());
            println("Failed to create schema.");
            return 1;
        }

        return 0;
    }

    /**
     * Update the Hibernate schema in the DB
     */
    public int updateSchema()
    {
        // Two phases: beginUpdateSchema returns null on failure (already reported) and
        // finishUpdateSchema returns 0 or 1.
        PersistenceUtil.UpdateSchemaInfo usi = beginUpdateSchema(true);
        if (usi == null)
            return 1;
        
        return finishUpdateSchema(usi);
    }
    
    /**
     * The catalog and schema are created before the update starts, so an update against an empty
     * database has a place to go. doConfirm is passed through to PersistenceUtil.
     */
    public PersistenceUtil.UpdateSchemaInfo beginUpdateSchema(boolean doConfirm)
    {
        try {
            println("Updating schema.  This may take a while.");
            createCatalogAndSchema();
            
            return PersistenceUtil.getInstance().beginUpdateSchema(doConfirm);
        } catch (Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "exportHibernate", e);
            printerr(e.toString());
            println("Failed to export Hibernate schema.");
        }

        return null;
    }
    
    public int finishUpdateSchema(PersistenceUtil.UpdateSchemaInfo usi)
    {
        try {
            PersistenceUtil.getInstance().finishUpdateSchema(usi);
            return 0;
        } catch (Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "exportHibernate", e);
            printerr(e.toString());
            println("Failed to export Hibernate schema.");
        }
        
        return 1;
    }

    /**
     * Prints every TEXT row of the status admin command and returns 1 if the connection or query
     * fails. The finally block closes the result set, statement and connection in reverse order of
     * opening.
     */
    public int dbStatus() {
        String status = "";
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {
            con = PersistenceUtil.getInstance().openConnection( true );

            stmt = con.createStatement();
            rs = stmt.executeQuery( "ADMIN COMMAND 'status'" );

            while( rs.next() )
                println(rs.getString("TEXT"));
        } catch( Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "dbStatus", e);
            printerr(e.toString());
            println("Could not get detailed status.");
            return 1;
        } finally {
            try {
                if(rs != null)
                    rs.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
            
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }

            try {
                if (con != null)
                    con.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
        }
    
        return 0;
    }

    /**
     * Same as backup with neither -upgrade nor -savereports: the extension is appended and the
     * user is asked about report history.
     */
    public int backupDB(String file) {
        return backupDB(file, false, false);
    }

    public int backupDB(String file, boolean doNotBackupReports, boolean saveReports) {
        boolean backupReports = false;

        // For example "/tmp/b" becomes "/tmp/b.nmsbackup", but in upgrade mode the name is used as
        // given.
        if (!file.endsWith(BACKUP_EXTENSION) && !doNotBackupReports) {
            file += BACKUP_EXTENSION;
        }

        boolean serverUp = dbServerUp();
        if (!serverUp) {
            if (startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
        }

        // saveReports wins over doNotBackupReports; only when neither is set is the user asked.
        if (saveReports) {
            backupReports = true;
        } else if (doNotBackupReports) {
            backupReports = false;
        } else if(confirmOperation("Do you want to backup report history?")) {
            backupReports = true;
        } else {
            println ("Report history will not be backed up.");
        }

        // In upgrade mode, or for names containing the upgrade prefix, an existing target is left
        // alone. Otherwise it is removed only after the user confirms.
        if (!doNotBackupReports) {
            if (!file.contains(UPGRADE_BACKUP_FILE_PREFIX)) {
                File fl = new File(file);
                if (fl.exists()) {
                    if (confirmOperation("File already exists. Delete?"))
                        FileUtil.getInstance().deleteDir (fl);
                }
            }
        }

        int res;
        String errMsg = new SelectDirAndBackupDb(this).backupDatabase(file, doNotBackupReports, backupReports);
        if (errMsg != null) {
            printerr(errMsg);
            println ("Backup database failed.");
            res = 1;
        } else {
            println ("Backup database done.");
            res = 0;
        }

        // Stops the database only if this call started it; the stop result does not change res.
        if (!serverUp)
            stopDB();

        return res;
    }

    /**
     * The backup file is checked first, then the application server is stopped with confirmation,
     * then the database is stopped and the restore runs. On success, whichever servers were up on
     * entry are brought back. On failure nothing is restarted here, and the message is logged and
     * printed.
     */
    public int restoreDB(String filename, EnumSet<RestoreOpts> opts, int rollDbEntryOption)
    {
        final int SUCCESS = 0;
        int nRet = SUCCESS;

        // Check that backup file exists
        if (!new File (filename).exists()) {
            // Try with BACKUP_EXTENSION
            filename += BACKUP_EXTENSION;
            if (!new File (filename).exists()) {
                printerr ("Failed to restore, backup file doesn't exist.");
                return 1;
            }
        }
       
        // Check if WCS is up
        restoreDBWaitTimer = true; // At this function it is likely that we still have to start the daemon
        boolean wcsServerUp = wcsServerUp();
        if (wcsServerUp) {
            if (!confirmOperation(WCS + " server is running and needs to be shutdown." + NEWLINE +
                                  "Do you want to shut it down?")) {
                println ("Operation aborted");
                return 1;
            }
            int rc = _wcsAdmin.stopAll();
            if (rc != 0) {
                printerr ("Failed to stop " + WCS);
                return 1;
            }

            // Have a pause to ensure the DB is freed.
            try {
                String waitSec = PACKAGING_RESOURCES.getString("WaitAfterStopWCS");
                // The resource holds seconds, so a value of 5 sleeps 5000 ms. An interrupt is only
                // printed and the restore goes on.
                Thread.sleep(Long.parseLong(waitSec) * 1000);
            } catch (InterruptedException ie) {
                printerr(ie.toString());
            }
        }
        
        boolean serverUp = dbServerUp();
        if (serverUp) {
            // ignoreWCS is true because the application server was already stopped above, and
            // because a database that is already down must count as success here.
            if (stopDB (true) != 0) {
                printerr ("Failed to stop DB");
                return 1;
            }
        }

        // Restore the DB 
        String errMsg = new SelectDirAndRestoreDb(this).restoreDatabase(filename, opts, rollDbEntryOption);
        if (errMsg == null) {
            println("Restore database succeeded.");
            if (wcsServerUp) {
                if (_wcsAdmin.start() != 0) {
                    printerr ("Failed to start " + WCS);
                    return 1;
                }
            } else {
                // Without an application restart, the database is started or stopped only if its
                // state differs from the one recorded before the restore.
                if (serverUp != dbServerUp()) {
                    if (serverUp) {
                        if (startDB () != 0) {
                            printerr ("Failed to start DB");
                            return 1;
                        }
                    } else {
                        if (stopDB () != 0) {
                            printerr ("Failed to stop DB");
                            return 1;
                        }
                    }
                }
            }
        } else {
            getLog().error2(AesLog.LOG_DB, "Restore database failed: ", errMsg);
            println(errMsg);
            println ("Restore database failed.");
            nRet = 1;
        }

        return nRet;
    }

    /**
     * Requires the application server to be up. It picks up a backup from the FTP remote
     * directory, waits until the file stops changing, and takes a file lock so only one restore
     * runs. It then rotates the file into .0 and .1 names, stops the server, restores, and falls
     * back to the previous backup if the restore fails. Code 10 is returned for the benign cases:
     * no file, still transferring, or lock already held.
     */
    public int restoreFromFTP(String backupName) {
    	if (!wcsServerUp()) {
    		printerr("The WCS server is not up.  To restore a database to a WCS that");
    		printerr("is down, please run 'dbadmin restoredb'.");
    		return 1;
    	}

    	FTPUtil ftpUtil = FTPUtil.getInstance();
    	File ftpRoot = ftpUtil.getRootDirectory();

    	File remoteDir = new File(ftpRoot,REMOTE_DIR);
    	File file = new File(remoteDir,backupName);

    	if (!file.canRead() || file.isDirectory()) {
    		println("No remote file " + file + " to restore.");
                return 10; // benign return code
    	}

        // Polls every 2 seconds, maxChecks/2 times; for example a value of 10 means 5 checks over
        // about 10 seconds. Any change in lastModified returns 10 so a later run can try again.
        int maxChecks = Integer.parseInt(PACKAGING_RESOURCES.getString("CheckFileTransferring"));

    	println("Found remote file " + file);
        
	    println("Checking to see if it is still transferring.");
    	long prevTime = file.lastModified();
    	
    	for (int i = 0; i < maxChecks/2; ++i) {
	    	long delay = 2000;
	    	try {
	    		Thread.sleep(delay);

	    		long t = file.lastModified();
	    		if (t != prevTime) {
	        		println("Remote file " + file + " is still transferring.");
	        		return 10; // benign return code 
	    		}
	    	} catch (InterruptedException e) {
	    		printerr(e.toString());
	    	}
    	}

    	// Block multiple DBAdmins from restoring at the same time.

    	boolean origInteractive = getInteractive();

    	// The lock file sits beside the backup. tryLock returns null when another program holds
    	// the lock, and an IOException while creating or locking is treated the same way.
    	File lockFile = new File(file.getPath() + ".lck");
    	FileOutputStream fs = null;
    	FileLock lock = null;
    	try {
    		fs = new FileOutputStream(lockFile);
    		lock = fs.getChannel().tryLock();
    		if (lock == null) {
    			println("Remote restore is already in progress.");
    			return 10; // benign return code
    		}

    		println("Remote file " + file + " appears to be complete.");
    		File creation = new File(file.getPath() + ".0");
    		File backup = new File(file.getPath() + ".1");

    		// Rotation: the old .1 is deleted, the current .0 becomes .1, and the new upload
    		// becomes .0. For x.nmsbackup the previous restore source ends up as x.nmsbackup.1.
    		backup.delete();
    		if (creation.canRead()) {
    			creation.renameTo(backup);
    		}
    		file.renameTo(creation);

    		// Interactive mode is turned off for the nested stop and restore; finally puts back
    		// the setting saved before the try.
    		setInteractive(false);

    		if (wcsServerUp()) {
    			int rc;
    			rc = _wcsAdmin.stopAll();
    			if (rc != 0) {
    				printerr ("Failed to stop " + WCS);
    				return 1;
    			}

    			try {
    				String waitSec = PACKAGING_RESOURCES.getString("WaitAfterStopWCS");
    				long delay = Long.parseLong(waitSec) * 1000;

    				println("Waiting for shutdown to complete.");
    				Thread.sleep(delay);
    			} catch (InterruptedException ie) {
    				printerr(ie.toString());
    			}
    		}
    		
        	EnumSet<RestoreOpts> opts = EnumSet.<RestoreOpts>noneOf(RestoreOpts.class);
    		// An empty option set means no LICENSES, the same as restore -nolic with no other
    		// flags, and a roll option of 0.
    		int rc = restoreDB(creation.getPath(), opts, 0);
    		if (rc != 0) {
    			printerr("Restore of remote backup failed.");
    			// The failed upload is renamed back to its original name in the remote directory
    			// before the fallback is tried.
    			creation.renameTo(file);

    			if (!backup.canRead()) {
    				printerr("Cannot restart WCS due to restore failure.");
    				return rc;
    			}

    			printerr("Attempting to restore previous remote backup.");
    			// The previous backup is promoted to .0 and restored. If that also fails, the
    			// first failure code is returned without restarting.
    			backup.renameTo(creation);

    			if (restoreDB(creation.getPath(), opts, 0) != 0) {
        			printerr("Restore of previous remote backup failed.");
        			printerr("Cannot restart WCS due to restore failure.");
    				return rc;
    			}
    		}

    		// Reached after a first-try success or a fallback success; in the fallback case rc is
    		// still the first attempt's nonzero code.
    		if (_wcsAdmin.startHM() != 0) {
    			printerr("Cannot restart WCS after restore.");
    			return 1;
    		}

    		return rc;
    	} catch (IOException ie) {
    		println("Could not create lock file " + lockFile);
    		println("Another restore is probably already in progress.");
    		println("If this is not the case, then please remove " + lockFile);
    		return 10; // benign return code
    	} finally {
    		setInteractive(origInteractive);

    		if (lock != null) {
    			try {
    				lock.release();
    			} catch (Exception e) {
    				printerr(e.toString());
    			}
    		}

    		if (fs != null) {
    			try {
    				fs.close();
    			} catch (Exception e) {
    				printerr(e.toString());
    			}
    		}
    	}
    }
    
    /**
     * The server counts as down only for the one status combination checked here; every other pair
     * of health-monitor and server statuses counts as up.
     */
    public boolean wcsServerUp() {
        // Are any WCS in the final (down) state?
        int wcsStatus = _wcsAdmin.wcsServerStatus();
        return !( _wcsAdmin.hmServerStatus() == 4 &&
                  (wcsStatus == 4 || wcsStatus == 5));
    }

    /**
     * Opens and at once closes a TCP connection to DB_PORT on localhost. A refused connection
     * means down without any message; any other exception is logged and also counts as down.
     */
    public boolean dbServerUp() {
        Socket dbPort = null;
        boolean serverUp = false;
        
        try {
            dbPort = new Socket("localhost", PersistenceUtil.DB_PORT);
            if (dbPort.isConnected())
                serverUp = true;
        } catch (ConnectException ce) {
        } catch (Exception e) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "dbServerUp", e);
            printerr("Unexpected exception: " + e);
        } finally {
            try {
                if (dbPort != null)
                    dbPort.close ();
            } catch (IOException ioe) {
                printerr(ioe.toString());
            }
        }
        
        return serverUp;
    }

    public int startDB() {
        return startDB (null);
    }

    /**
     * Returns 1 if the database is already running, so callers check dbServerUp first. It launches
     * the executable without waiting, then polls every 2 seconds for up to maxChecks/2 rounds; for
     * example WaitForStartDB of 60 gives about 30 polls. Once the port answers, setStandAlone must
     * succeed, or 1 is returned even though the server is running.
     */
    public int startDB(String inifile) {
        if (dbServerUp()) {
            printerr("Database server is already running.");
            return 1;
        }

        println("Starting database server ...");

        String [] command =         
            {
                _dbBinDir + File.separator + "solid",
                "-x", "autoconvert",
                "-x", "disableallmessageboxes",
                "-x", "hide",
                "-C", "webnmsdb",
                "-c", _dbBinDir + File.separator + DB_DIR_RELATIVE_PATH
            };

        String [] destCommand = command;

        // The ini file goes in right after the executable, as in reinitDB.
        if (inifile != null) {
            List<String> l = new ArrayList<String>(Arrays.asList(command));
            l.add(1, "-x");
            l.add(2, "inifile:" + inifile);
            destCommand = new String[l.size()];
            l.toArray(destCommand);
        }
        
        boolean serverUp = false;
        try {
            createProcessRunner(destCommand).runCommandAsync ();
            
            // Wait to make sure the DB server is up.
            int maxChecks;
            if (restoreDBWaitTimer)
                maxChecks = Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForStartDBForRestore"));
            else
                maxChecks = Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForStartDB"));                
            
            for (int i = 0; i < maxChecks/2; ++i) {
                long delay = 2000;
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    printerr(e.toString());
                }

                serverUp = dbServerUp();

                if (serverUp) {
                    break;
                }
            }
        } catch (IOException ie) 
        {
            printerr("Error " + ie.toString() + " running command " + destCommand);
        }

        if (serverUp) {
            String errMsg = setStandAlone();
            if (errMsg != null) {
                println ("Database server failed to set proper state: " + errMsg);
                return 1;
            }

            println ("Database server is running.");
            return 0;
        }

       println("Database server failed to start.");
        
        return 1;
    }

    /** Send a stop command to stop the DB server.
     * @return false if sending the command failed and errors are reported.
     */
    public boolean sendDBShutdown() {
        return sendDBShutdown(false);
    }
    
    /** Send a stop command to stop the DB server.
     * @return false if sending the command failed and errors are reported.
     */
    public boolean sendDBShutdown(boolean suppressExceptions) {
        Connection con = null;
        Statement stmt = null;
        
        boolean NoExceptions = suppressExceptions;

        try {
            con = PersistenceUtil.getInstance().openConnection( true );
            
            stmt = con.createStatement();
            NoExceptions = true;
            stmt.executeQuery( "ADMIN COMMAND 'shutdown force'" );
        } catch( Exception e ) {
            if (!NoExceptions) {
                getLog().throwing(AesLog.LOG_DB, DBADMIN, "stopDB", e);
                printerr(e.toString());
                println("Failed to shutdown the database server.");
                return false;
            }
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException sqle) {
                if (!NoExceptions) {
                    getLog().throwing(AesLog.LOG_DB, DBADMIN, "stopDB", sqle);
                    printerr(sqle.toString());
                    println("Failed to close db statement.");
                }
            }

            try {
                if (con != null)
                    con.close();
            } catch (SQLException sqle) {
                if (!NoExceptions) {
                    getLog().throwing(AesLog.LOG_DB, DBADMIN, "stopDB", sqle);
                    printerr(sqle.toString());
                    println("Failed to close db connection.");
                }
            }
        }

        return true;
    }
    
    /** Wait for DB to terminate.
     * @return true if it does before the timeout.
     */
    public boolean waitForStop() {
    	int maxChecks = 0;
    	if (restoreDBWaitTimer)
    		maxChecks = Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForStartDBForRestore"));
    	else
    		maxChecks = Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForStopDB"));
                

        for (int i = 0; i < maxChecks/2; ++i) {
            long delay = 2000;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                printerr(e.toString());
            }
            
            if (!dbServerUp()) {
                return true;
            }
        }
        
        return false;
    }

    public int stopDB() {
        return stopDB(false);
    }

    /**
     * A database that is already down returns 0 only when ignoreWCS is set. The application-server
     * check is skipped in that mode too. Shutdown errors are suppressed, so success is decided
     * only by waitForStop.
     */
    public int stopDB(boolean ignoreWCS) {
        if (!dbServerUp()) {
            printerr ("The database server is stopped.");
            if (ignoreWCS)
                return 0;
            else
                return 1;
        }

        if (!ignoreWCS && wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        println("Shutting down database server ...");

        if (!sendDBShutdown(true))
            return 1;

        if (waitForStop()) {
            println ("Database server successfully shutdown.");
            return 0;
        }
        
        printerr("Failed to shutdown the database server.");
        return 1;
    }

    /**
     * Runs the specified SQL command
     */
    public int runSQL(String[] argArray, int off) {
        // Needs a running database and a reachable port, because the statement is run by the
        // external SQL client.
        if (!dbServerUp()) {
            printerr ("The database server is stopped.");
            return 1;
        }

        // Concatenate the remaining args
        StringBuffer sb = new StringBuffer(BUFFER_SIZE);
        for (int i = off; i < argArray.length; ++i) {
            String arg = argArray[i];
            if (i > off) {
                sb.append(' ');
            }
            // For example the arguments select, \*, from, users become "select * from users". Only
            // an argument that is exactly \* is replaced.
            if (arg.equals("\\*")) {
                // '*' seems to have to be quoted in the DB for Unix
                sb.append('*');  
            } else {
                sb.append(arg);
            }
        }
        final String sql = sb.toString();
        
        // The client is run with -e, the statement, the protocol string, user dba and the current
        // database password. Only an IOException from launching it gives 1.
        String [] command = { _dbBinDir + File.separator + "solsql", "-e", sql, PersistenceUtil.DB_PROTOCOL, "dba",
          PersistenceUtil.getInstance().getWCSDbPassword()};
        try {
            createProcessRunner(command).runCommand ();
        } catch (IOException ie) 
        {
            printerr("Error " + ie.toString() + " running command " + command);
            return 1;
        }

        return 0;
    }

    /**
     * Refuses while the application server is up and asks for confirmation. It starts the database
     * if needed, sets the password to the first argument after the command, and stops the database
     * again only if this call started it.
     */
    private int changePassword(String[] args, int off) {
        if (wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        int rc = 0;
        
        if (!confirmOperation("This will change the password to access the database.  Do you wish to continue?")) {
            return 1;
        }

        boolean serverUp = dbServerUp();
        if (!serverUp) {
            if (startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
        }

        rc = setDBPassword(args[off]);
        
        // Restore server state
        if (!serverUp && dbServerUp()) {
            stopDB();
        }

        return rc;
    }
    
    /**
     * Sets the password used to access the DB
     */
    private int setDBPassword(String cmd) {
        Connection con = null;
        // The database state is recorded here, after changePassword may already have started it.
        // So this method stops the database only when it was down on entry and something later
        // started it.
        boolean bWasDBUP = dbServerUp();
        
        try {
            con = PersistenceUtil.getInstance().openConnection(true);

            PersistenceUtil.getInstance().setDBPassword(con,cmd);
            
        }
        catch (SQLException e) {
            printerr(e.getMessage());
            return 1;
        }
        catch (IOException e) {
            printerr(e.getMessage());
            return 1;
        }
        catch (ClassNotFoundException e) {
            printerr(e.getMessage());
            return 1;
        }
        finally {
            if (con != null) {
                try {
                    con.close();
                    if (!bWasDBUP && dbServerUp()) {
                        stopDB();
                    }
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"DBAMain","setDBPassword",e);
                }
            }
        }

        return 0;
    }

    /**
     * Runs the specified SQL file against the DB server
     */
    public int runSQLFile(String filename)
    {
        return runSQLFile(filename, false, null);
    }

    /**
     * Runs the specified SQL file against the DB server
     * Can log to either the logger or to the std out/err
     */
    public int runSQLFile(String filename, boolean logIt)
    {
        return runSQLFile(filename, logIt, null);
    }

    /**
     * Each statement from the reader runs through executeUpdate in its own try, so a failing
     * statement is reported and the rest still run. The commit text is skipped and the rollback
     * text is reported as an error. 1 is returned only when the database is down or the
     * connection, statement or file cannot be opened; statement errors still give 0.
     */
    public int runSQLFile(String filename, boolean logIt, SQLFileReader.VariableMapper varMapper)
    {
        if (!dbServerUp()) {
            printerr ("DB server is down.");
            return 1;
        }

        Connection con = null;
        Statement  stmt = null;
        SQLFileReader reader = null;
        
        try {
            con = PersistenceUtil.getInstance().openConnection( true );
            stmt = con.createStatement();
            reader = new SQLFileReader(new BufferedReader(new FileReader(filename)), varMapper);

            String cmd;
            while ((cmd = reader.readSQL()) != null) {
                try {
                	if(cmd.equals(ROLLBACK_WORK_STATEMENT)) {
						/*
						 * The connection uses auto-commit, so SQL files
						 * should not contain ROLLBACK WORK statements
						 */
                		throw new RuntimeException("Rollback Work not supported due to auto-commit");
                	}
                	else if(!cmd.equals(COMMIT_WORK_STATEMENT)) {
                		String msg = "SQL: " + cmd;
                        if(logIt) {
                            getLog().info(AesLog.LOG_DB, msg);
                        }
                        else {
                            println(msg);
                        }

                        int affected = stmt.executeUpdate(cmd);
                        
                        msg = "SQL Rows Affected: " + affected;
                        
                        if(logIt) {
                            getLog().info(AesLog.LOG_DB, msg);    
                        }
                        else {
                            println(msg);
                        }
                    }
                }
                catch (Exception e) {
                    if (logIt) {
                        getLog ().error (AesLog.LOG_DB, "SQL Error:", e);
                    } else {
                        printerr("SQL Error: " + e);
                    }
                }
            }
        } catch (Exception e ) {
            printerr ("Failed to run file " + e);
            return 1;
        } finally {
            try {
                if (stmt != null) {
                    stmt.close ();
                }
            } catch (Exception e ) {
                printerr ("Failed to run file " + e);
            }

            try {                
                if (con != null) {
                    con.close ();
                }
            } catch (Exception e ) {
                printerr ("Failed to run file " + e);
            }            

            if (reader != null) {
                try {
                    reader.close();
                }
                catch (Exception e) {
                    printerr("Error closing SQL file " + filename + ": " + e);
                }
            }
        }

        return 0;
    }

    /**
     * Needs the application server down and the database stopped, because the reorganize command
     * runs the executable directly on the database directory. The finally block starts the
     * database again, after success or failure, only if it was up on entry.
     */
    public int defragmentDB() {
        if (wcsServerUp()) {
            printerr(SERVER_IS_RUNNING);
            return 1;
        }

        boolean serverUp = dbServerUp();
        if (serverUp) {
            if (stopDB() != 0) {
                printerr ("Failed to stop the database server.");
                return 1;
            }
        }
        
        String [] command = { _dbBinDir + File.separator + "solid", "-x", "reorganize",
                                        "-x", "disableallmessageboxes",
                                        "-c", _dbBinDir + File.separator + DB_DIR_RELATIVE_PATH};
        println("De-fragmenting the database started.");
        try {
            createProcessRunner(command).runCommand ();
            println("De-fragmenting the database ended");
            return 0;
        } catch (IOException ie) 
        {
            printerr("Error " + ie.toString() + " running command " + command);
        } finally {
            try {
                if (serverUp)
                    startDB();
            } catch (Exception e) {
                printerr(e.toString());
            }
        }

        println("Failed to defragment the database.");
        return 1;
    }
    
    /**
     * The admin query returns two TEXT rows, the database size then the free size, and both are
     * divided by 1024. For example 204800 and 51200 print as 200MB, 50MB and 25% free, with at
     * most two decimal places. The database is stopped in finally if this call started it.
     */
    public int fragmentationInfo()
    {
        boolean serverUp = dbServerUp();
        if (!serverUp) {
            if (startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
        }

        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {
            con = PersistenceUtil.getInstance().openConnection( true );

            stmt = con.createStatement();
            rs = stmt.executeQuery( "ADMIN COMMAND 'info dbsize dbfreesize'" );

            rs.next();
            double dbSize = Double.parseDouble(rs.getString("TEXT"));
            rs.next();
            double dbFreeSize = Double.parseDouble(rs.getString("TEXT"));

            dbSize /= KB_PER_MB;
            dbFreeSize /= KB_PER_MB;

            DecimalFormat df = new DecimalFormat("#.##");

            println("Database size = " + df.format(dbSize) + "MB" 
                                       + "    Free space = " + df.format(dbFreeSize) + "MB" 
                                       + "    % Free space = " + df.format((dbFreeSize * PERCENT) / dbSize) + '%');
             
            } catch( Exception e ) {
            getLog().throwing(AesLog.LOG_DB, DBADMIN, "fragmentationInfo", e);
            printerr(e.toString());
            return 1;
            } finally {
            try {
                if(rs != null)
                    rs.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
            
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }
            
            try {
                if (con != null)
                    con.close();
                
                if (!serverUp)
                    stopDB();
                
            } catch (SQLException sqle) {
                printerr(sqle.toString());
            }

        }

        return 0;
    }

   /**
     * Puts the DB server into the standalone state.
     * @return the DB reply if that failed, null otherwise.
     */
    public String setStandAlone()
    {
        String retMsg = sendAdminCommand(HSB_SET_STANDALONE);
        if (retMsg != null && retMsg.length() > 0) {
            if (retMsg.indexOf(SET_TO_STANDALONE) == -1 && retMsg.indexOf(SET_TO_STANDALONE1) == -1) {
                // some unknown state or DB command has failed.
                AesLogImpl.getInstance().error2(AesLog.LOG_DB, "DbAdmin", "failed to set to STANDALONE state");
                return retMsg;
            }
        } 
        return null;
    }

    /** Sends an admin command
    */
    public String sendAdminCommand(String adminCommand)
    {
        String status = "";
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {
            con = PersistenceUtil.getInstance().openConnection ( true );

            stmt = con.createStatement();
            StringBuffer sb = new StringBuffer(SQL_BUFFER_SIZE);
            sb.append("ADMIN COMMAND '");
            sb.append(adminCommand);
            sb.append("'");
            rs = stmt.executeQuery( sb.toString() );
            if (rs.next()) {
                status = rs.getString("TEXT");
            }
            
        } catch( Exception e ) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "DbAdmin", "sendAdminCommand", e);
        } finally {
            try {
                if(rs != null)
                    rs.close();
            
                if (stmt != null)
                    stmt.close();

                if (con != null)
                    con.close();
            } catch (SQLException sqle) {
                AesLogImpl.getInstance().throwing(sqle);
            }
        }
    
        return status;
    }

    /**
     * Forces interactive mode for command-line use and passes runMain's result code to exit.
     */
    public static void main(String[] args) {
    	DBAdmin dba = new DBAdmin();
    	dba.setInteractive(true);

    	dba.exit(dba.runMain(args));
    }
}
