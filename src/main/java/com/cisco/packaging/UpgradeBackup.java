/*
 * Backs up the previously installed database and selected configuration files during an upgrade,
 * without stopping the install on failure. install reads $PREV_INSTALL_LOCATION$, builds every
 * path field from it and calls backupDB. backupDB probes the database port, starts the server if
 * nothing listens, and sends a backup admin command over JDBC into the temp directory. It then
 * copies dbopts.db and three directories there and polls the backup status, stopping the server
 * only if this class started it. Hard failures set BACKUP_STATUS and throw
 * NonfatalInstallException, and ip must be set by install before any method that reports through
 * it.
 */
package com.cisco.packaging;

import com.lorrono.common.util.FileUtil;
import com.cisco.common.util.DbPasswordFile;
import com.cisco.common.util.ProcessOutputHandler;
import com.cisco.common.util.ProcessRunner;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Backs up important data from the installed version.  The install will
 * continue even if this data is not saved.
 */
public class UpgradeBackup extends  CustomCodeAction implements ProcessOutputHandler
{
    /**
     * Initial capacity of the buffer that builds the backup admin command; the buffer grows if the
     * path is longer.
     */
    private static final int BUFFER_SIZE = 256;

    /**
     * Start wait: SIXTY/2 gives 30 polls, each after a TWO_THOUSAND ms sleep, so about 60 seconds
     * before startDB gives up.
     */
    private static final int SIXTY = 60;
    private static final int TWO_THOUSAND = 2000;
    /**
     * Stop wait: ONE_HUNDRED_TWENTY/2 gives 60 polls of 2 seconds each, so about 120 seconds in
     * waitForStop.
     */
    private static final int ONE_HUNDRED_TWENTY = 120;

    private final String DB_HOST = "localhost";
    private final String DB_CATALOG = "webnmsdb";

    /**
     * Installer variable that receives a short failure message on each path that throws
     * NonfatalInstallException.
     */
    private static final String BACKUP_STATUS = "BACKUP_STATUS";

    private final int EXIT_SUCCESS = 0;
    private final int EXIT_FAILURE = 1;

    private String oldInstallDir = "";

    private String  _dbBinDir    = "";
    private String  TempDir      = "";
    /**
     * Backup destination; backupDatabase recreates it, and initiateBackup passes its absolute path
     * to the server.
     */
    private File    tempDir      = null;
    private String  webnmsHome   = "";
    /**
     * Database working directory; getWCSDbPassword reads dbopts.db from here.
     */
    private String  dbPath       = "";

    /**
     * Null until install runs, so the methods that set BACKUP_STATUS need install to have been
     * called first.
     */
    private InstallerProxy ip = null;

    public void install(InstallerProxy ip) throws InstallException
    {
        // Clears any earlier status, so the variable holds a message only if this run fails.
        ip.setVariable("BACKUP_STATUS", null);
        this.ip    = ip;
        oldInstallDir = ip.substitute("$PREV_INSTALL_LOCATION$");
        webnmsHome = oldInstallDir+File.separator +
                                    "webnms";
        _dbBinDir = webnmsHome + File.separator + "db" +
                     File.separator + "bin";
        TempDir = webnmsHome + File.separator + "Temp" +
                  File.separator + "UpgradeBackup";
        tempDir = new File(TempDir);
        // Same directory that startDB passes to the server with -c, since
        // bin/../eval_kit/standalone resolves here.
        dbPath = webnmsHome + File.separator + "db" + File.separator + "eval_kit" + File.separator + "standalone";

        // The int result is discarded, so a failed backup only prints a message; only a thrown
        // NonfatalInstallException reaches the installer.
        backupDB();
    }

    /**
     * Backup the WCSDatabase
     *
     * @return 0  operation successfull
     * @return 1 operation failed
     */
    public int backupDB() throws NonfatalInstallException
    {
        // Records the initial state so the server is stopped afterwards only when this method
        // started it.
        boolean dbServerUp = dbServerUp();
        // Thanks to short-circuit evaluation, startDB runs only when the port is closed. startDB
        // throws on failure, so this branch is entered only when startDB returns EXIT_FAILURE
        // because the server came up between the two probes.
        if (  !dbServerUp && startDB() != EXIT_SUCCESS )
        {
            System.err.println("Failed to start the database server.");
            ip.setVariable(BACKUP_STATUS, "Failed to start database server.");
            throw new NonfatalInstallException();
        }
        String errString = backupDatabase();
        int retVal;
        if ( errString != null )
        {
            System.err.println(errString);
            System.out.println("Backup database failed.");
            retVal = EXIT_FAILURE;
        }
        else
        {
            System.out.println("Backup database done.");
            retVal = EXIT_SUCCESS;
        }
        // If stopDB throws here, the caller gets the exception instead of retVal.
        if (  !dbServerUp )
        {
            stopDB();
        }
        return retVal;
    }

    /**
     * Checks whether the db server is running or not.
     * @return true if server is running.
     */
    public boolean dbServerUp() throws NonfatalInstallException
    {
        Socket socket = null;
        try
        {
            // The Socket constructor either connects or throws, so reaching isConnected means
            // something accepted on the database port.
            socket = new Socket("localhost", PersistenceUtil.DB_PORT);
            if ( socket.isConnected() )
            {
                return true;
            }
            return false;
        }
        catch (ConnectException ce)
        {
            // A refused connection means no listener, which counts as down rather than as an
            // error.
            return false;
        }
        catch (Exception e)
        {
            // Any other probe failure, such as an I/O error, aborts the action.
            System.err.println("Error checking DB status: " + e);
            ip.setVariable(BACKUP_STATUS, "Error checking DB status.");
            throw new NonfatalInstallException();
        }
        finally
        {
            // The probe socket is closed on every path, so each check leaves no open connection to
            // the server.
            if ( socket != null )
            {
                try
                {
                    socket.close();
                }
                catch (IOException ex)
                {
                    System.err.println(ex.toString());
                }
            }
        }
    }

    /**
     * Starts the database.
     * @return 0 on success. 1 if the server is already running.
     * @throws NonfatalInstallException if the server failed to start.
     */
    public int startDB() throws NonfatalInstallException
    {
        // Rechecks the port itself, so it can be called directly and not only from backupDB.
        if (  dbServerUp()  )
        {
            System.err.println("Database server is already running.");
            return EXIT_FAILURE;
        }

        System.out.println("Starting database server ...");
        // Launches the solid binary from the old install with catalog webnmsdb and working
        // directory eval_kit/standalone, the same data that dbPath and the password lookup use.
        String cmdLine[] = {_dbBinDir + File.separator + "solid", "-x", "autoconvert",
                            "-x", "disableallmessageboxes", "-x", "hide"
                            , "-C", DB_CATALOG
                            , "-c", _dbBinDir + File.separator + "../eval_kit/standalone"};

        try
        {
            // The process runs in the background with this object as its output handler, so the
            // loop below must poll the port to learn when it is ready.
            createProcessRunner(cmdLine).runCommandAsync();

            // Each pass sleeps first and then probes, so the earliest success is reported after 2
            // seconds and the last probe comes at about 60 seconds.
            for(int i=0; i<SIXTY/2; i++)
            {
                // An interrupt is only logged; the loop continues with the next probe.
                try { Thread.sleep(TWO_THOUSAND); } catch(InterruptedException e) { printerr(e.toString()); }

                if ( dbServerUp() )
                {
                    println("Database server is running.");
                    return EXIT_SUCCESS;
                }
            }
        }
        catch(IOException ioe)
        {
            // A launch failure falls through to the same status message and exception as a
            // timeout.
            printerr("Error " + ioe.toString() + " running command " + java.util.Arrays.toString(cmdLine));
        }

        printerr("Database server failed to start.");
        ip.setVariable(BACKUP_STATUS, "Database server failed to start.");
        throw new NonfatalInstallException();
    }

    /**
     * Stops the db server.
     * @return 0 on success.
     * @throws NonfatalInstallException if the server failed to shut down.
     */
    public int stopDB() throws NonfatalInstallException
    {
        // Already down counts as success without sending any shutdown command.
        if (  !dbServerUp() )
        {
            printerr("The database server is stopped.");
            return EXIT_SUCCESS;
        }
        println("Shutting down database server ...");
        // The boolean result is not used; success is decided only by whether the port closes
        // within waitForStop's limit.
        sendDBShutdown(true);
        if (  waitForStop() )
        {
            println("Database server successfully shutdown.");
            return EXIT_SUCCESS;
        }

        printerr("Failed to shutdown the database server.");
        ip.setVariable(BACKUP_STATUS, "Failed to shutdown the database server.");
        throw new NonfatalInstallException();
    }

    /**
     * Backup the WCSDatabase
     * @return string containing error message if operation failed.
     * @return null if operation successfull
     */
    public String backupDatabase() throws NonfatalInstallException
    {
        FileUtil fileUtil = FileUtil.getInstance();

        // File.delete removes only a file or an empty directory, so a non-empty directory left
        // from an earlier run stays, with its contents, and mkdir then returns false.
        File tmpLocParent = tempDir;
        if ( tmpLocParent.exists() )
        {
            tmpLocParent.delete();
        }
        tmpLocParent.mkdir();

        println(tmpLocParent.toString());

        // The server-side backup runs on its own, so the file copies below overlap with it and
        // waitForBackupToComplete is called afterwards.
        if ( initiateBackup(tmpLocParent) )
        {
            try
            {
                println("Database backup initiated.");

                println("Copying extra files ...");
                //First copy dbopts.db
                File standaloneDir = new File(webnmsHome,
                                              "db/eval_kit/standalone");

                // dbopts.db is the file getWCSDbPassword reads the dba password from, so it is
                // saved next to the database backup, but only when present.
                File dbOptsFile = new File(standaloneDir, "dbopts.db");
                if ( dbOptsFile.exists() )
                {
                    fileUtil.copyFile(dbOptsFile, tmpLocParent);
                }

                //Next domainmaps
                File domainmapsDir = new File( tmpLocParent
                                                 , "domainmaps");
                domainmapsDir.mkdir();

                // Each source directory goes into a same-named subdirectory of the backup
                // location, here webacs/images/domainmaps into domainmaps.
                fileUtil.copyImmediateDirectory
                    ( new File(webnmsHome
                             + File.separator
                             + "webacs/images/domainmaps")
                    , domainmapsDir);

                //Next licenses
                File licensesDir = new File( tmpLocParent
                                               , "licenses");
                licensesDir.mkdir();


                fileUtil.copyImmediateDirectory
                    ( new File(webnmsHome
                             + File.separator
                             + "licenses")
                    , licensesDir);

                //Next keystore
                File keystoreDir = new File( tmpLocParent
                                               , "keystore");
                keystoreDir.mkdir();


                fileUtil.copyImmediateDirectory
                    ( new File(webnmsHome
                             + File.separator
                             + "keystore")
                    , keystoreDir);
            }
            catch ( Exception e )
            {
                // A copy failure returns at once, so the backup status is never polled on this
                // path.
                printerr(e.toString());
                return "Failed to copy map and configuration files";
            }
        }
        else
        {
            return "Failed to initiate Database backup";
        }

        // Reached only after the backup started and every copy succeeded. A non-null status text
        // is wrapped, so "ERROR ..." becomes "Database backup failed: ERROR ...".
        String errString = waitForBackupToComplete();
        if ( errString != null )
        {
            return "Database backup failed: " + errString;
        }
        else
        {
            println("Backup succeeded");
            return null;
        }
    }

    /**
     * Initiate the backup of the database in the specified location.
     *
     * @return         true if backup is initiated successfully
     * @return         false if an error occurs or if the database is not up.
     */
    private boolean initiateBackup(File backupLocation) throws NonfatalInstallException
    {
        // Returns false instead of throwing, so backupDatabase turns this into its "Failed to
        // initiate" message.
        if ( !dbServerUp() )
        {
            println("The database server is not up.");
            return false;
        }

        println("Backing up the database ... to " + backupLocation);
        boolean result = false;
        String command = "";
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            con = getConnection();
            stmt = con.createStatement();
            StringBuffer cmdBuf = new StringBuffer(BUFFER_SIZE);
            // For a location /opt/x/webnms/Temp/UpgradeBackup the statement is ADMIN COMMAND
            // 'backup "/opt/x/webnms/Temp/UpgradeBackup"'.
            cmdBuf.append("ADMIN COMMAND 'backup \"");
            cmdBuf.append(backupLocation.getAbsolutePath());
            cmdBuf.append("\"'");
            rs = stmt.executeQuery(cmdBuf.toString());

            // Only the first row's TEXT is checked; with no rows command stays empty and the
            // result is false.
            if ( rs.next() )
            {
                command = rs.getString("TEXT");
            }
            if ( command.indexOf("started") >= 0 )
            {
                result = true;
            }
        }
        catch ( Exception e )
        {
            // Driver, connection and query failures are all printed and reported as false.
            println("Exception in backup. " + e);
        }
        finally
        {
            // Close errors are ignored, and the connection is closed in its own finally so it is
            // attempted even if closing the result set or statement throws.
            try
            {
                if ( rs != null )
                {
                    rs.close();
                }
                if ( stmt != null )
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
            }
            finally
            {
                try
                {
                    if ( con != null )
                    {
                        con.close();
                    }
                }
                catch (SQLException e)
                {
                }
            }
        }
        return result;
    }

    /**
     * Send a shutdown command to the database server.
     * @return true  if shutdown is successful.
     * @return false otherwise.
     */
    public boolean sendDBShutdown(boolean force)
    {
        Connection con = null;
        Statement stmt = null;
        // Errors are reported only while the connection and statement are being created and force
        // is false. After that, hideerror is true and the method returns true whatever happens, so
        // with force true it always returns true.
        boolean hideerror = force;
        try
        {
            con = getConnection();
            stmt = con.createStatement();
            hideerror = true;
            // The command is always the forced shutdown, whatever force is.
            stmt.executeQuery("ADMIN COMMAND 'shutdown force'");
        }
        catch ( Exception e )
        {
            if ( !hideerror )
            {
                printerr(e.toString());
                println("Failed to shutdown the database server." + e);
                return false;
            }
        }
        finally
        {
            try
            {
                if ( stmt != null )
                {
                    try
                    {
                        stmt.close();
                    }
                    catch ( SQLException e )
                    {
                        if ( !hideerror )
                        {
                            printerr(e.toString());
                        }
                    }
                }
            }
            finally
            {
                if ( con != null )
                {
                    try
                    {
                        con.close();
                    }
                    catch ( SQLException e )
                    {
                        if ( !hideerror )
                        {
                            printerr(e.toString());
                            println("Failed to close db connection.");
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Wait for the DB server to stop.
     * @return true if it stopped.
     * @return false if failed to stop.
     */
    public boolean waitForStop() throws NonfatalInstallException
    {
        // Sleeps before each of up to 60 probes, so the method returns false only after about 120
        // seconds with the port still open.
        for ( int i = 0; i < ONE_HUNDRED_TWENTY /2; i++ )
        {
            //Wait for two second for the process to stop.
            try {Thread.sleep(TWO_THOUSAND);} catch (InterruptedException e){printerr(e.toString());}

            if ( !dbServerUp() )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates a new ProcessRunner instance to execute the command specified.
     * @param command String array containing the command strings to execute.
     * A few elements of the array could be the command to be run and the
     * arguments to pass.
     * @return A new ProcessRunner instance.
     * @see ProcessRunner
     */
    public ProcessRunner createProcessRunner(String[] command)
    {
        // Passes this object as the ProcessOutputHandler for the started process.
        return new ProcessRunner(command, this);
    }

    /**
     * Waits for the backup to complete.
     * @return null if backup completes normally.
     * @return an error message in case of any errors during backup.
     */
    public String waitForBackupToComplete()
    {
        String status = "";
        Connection con = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            con = getConnection();
            con.setAutoCommit(true);
            stmt = con.createStatement();
            //Every 2 seconds check the status.
            long timeGap = TWO_THOUSAND;
            while (true)
            {
                // The status is queried again on each pass, and the rows are read in full so the
                // last row's TEXT decides the outcome.
                rs = stmt.executeQuery("ADMIN COMMAND 'status backup'");

                while ( rs.next() )
                {
                        status = rs.getString("TEXT");
                }

                // SUCCESS returns null and ERROR returns the server text. ACTIVE polls again after
                // 2 seconds with no overall limit. Anything else ends the wait: if the first poll
                // returns no rows, status is still "" and "" is returned, which backupDatabase
                // reports as "Database backup failed: ".
                if (  status != null && status.startsWith("SUCCESS") )
                {
                    status = null;
                    return status;
                }
                else if (  status != null && status.startsWith("ERROR") )
                {
                    println("Backup failed");
                    return status;
                }
                else if (  status != null && status.startsWith("ACTIVE") )
                {
                    // Backup still running; poll again.
                }
                else
                {
                    println("Unrecognized backup status");
                    return (status != null? status : "Unrecognized status");
                }

                // An InterruptedException from this sleep is caught below and turned into a
                // failure message.
                Thread.sleep(timeGap);

            }
        }
        catch ( Exception e )
        {
            // Any SQL, driver or interrupt failure becomes a message, so this method never throws.
            return "Backup failed. Reason is" + PackagingConstants.NEWLINE + e;
        }
        finally
        {
            // Each close is tried separately and its errors are ignored, and the connection is
            // closed last in a nested finally.
            try
            {
                if (rs != null)
                {
                    try { rs.close(); } catch ( SQLException e ) { }
                }

                if (stmt != null)
                {
                    try { stmt.close(); } catch ( SQLException e ) { }
                }
            }
            finally
            {
                if ( con != null )
                {
                    try { con.close(); } catch ( SQLException e ) { }
                }
            }
        }
    }

    /**
     * Prints a string
     * @param out String to be printed.
     */
    public void println(String out)
    {
        // All progress messages from the backup steps go through here to standard output.
        System.out.println(out);
    }

    /**
     * Prints a string into the stderr.
     * @param err String to be printed.
     */
    public void printerr(String err)
    {
        // All error messages from the backup steps go through here to standard error.
        System.err.println(err);
    }

    /**
     * Nothing is undone on uninstall; the backup directory is left in place.
     */
    public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
    {
    }

    public java.lang.String getInstallStatusMessage()
    {
        return "Checking port status.";
    }

    public java.lang.String getUninstallStatusMessage()
    {
        return "";
    }

    /**
     * Get a connection with the db server.
     * @return A Connection object.
     */
    public Connection getConnection() throws ClassNotFoundException, java.sql.SQLException
    {
        // Loads the Solid JDBC driver by name, so ClassNotFoundException reaches the caller if it
        // is not on the classpath.
        Class.forName("solid.jdbc.SolidDriver");
        StringBuffer urlBuf = new StringBuffer("jdbc:solid://");
        urlBuf.append(DB_HOST);
        urlBuf.append(':');
        urlBuf.append(PersistenceUtil.DB_PORT);
        return DriverManager.getConnection(urlBuf.toString(), "dba"
                            , getWCSDbPassword());
    }


    public String getWCSDbPassword()
    {
        // The password file comes from the old install's database directory, which install derived
        // from $PREV_INSTALL_LOCATION$.
        String locDbOpts = dbPath + File.separator + "dbopts.db";

        String emsDbPasswd = null;
        try
        {
            emsDbPasswd = DbPasswordFile.getInstance().readPassword(locDbOpts);
        }
        catch (GeneralSecurityException ex1)
        {
            // Read or decryption errors are only printed, and the fallback below is used instead.
            println(ex1.toString());
        }
        catch (IOException ex1)
        {
            println(ex1.toString());
        }

        if ( emsDbPasswd == null )
        {
            // When no password could be read, the login falls back to "dba", the same as the user
            // name.
            emsDbPasswd = "dba";
        }
        return emsDbPasswd;
    }

}
