/*
 * Runs maintenance commands from the command line while the main server is stopped. runMain checks
 * the arguments and root access, applies -trace, then dispatches. The cleanup command requires the
 * server to be down, starts the database and the needed services, runs the cleanup task, polls the
 * database until no merges are active, logs table counts before and after, and stops the database.
 * The tablesizes command only starts the database and prints the table counts. startDB records
 * whether this run started the database, and doShutdown uses that so a database that was already
 * running stays up.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.logging.AesLogLevel;
import com.lorrono.common.mib.MibService;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.polling.PollCleanup;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * <code>MaintMode</code> - launch WCS in maintenance mode to run WCS management commands like cleanup
 */
public class MaintMode extends AdminCommand {
    private static final String WCS = PACKAGING_RESOURCES.getString("ServerAppShortName") ;
    private static final String SERVER_IS_RUNNING = WCS + " server is running. You must shut it down first." ;

    /**
     * Initial capacity for the buffers that build SQL text and result lines; they grow past it
     * when needed.
     */
    private static final int SQL_BUFFER_SIZE = 128 ;
    private static final String MAINT_MODE = "MaintMode" ;
    /**
     * Sent as an admin command; the reply line containing the search string below ends with the
     * count of active merges, which is polled every DB_ADMIN_MERGE_CHECK_WAIT milliseconds.
     */
    private static final String DB_ADMIN_MERGE_CHECK = "pmon Merge" ;
    private static final String DB_ADMIN_MERGE_CHECK_SEARCH_STRING = "Merge active" ;
    private static final long DB_ADMIN_MERGE_CHECK_WAIT = 5000 ;

    private static final String USAGE =
	    "Usage: maintMode [-options] <command>" + NEWLINE +
	    "Options:" + NEWLINE +
	    "  -trace          - run with trace on" + NEWLINE +
	    "Commands:" + NEWLINE +
	    "  cleanup         - starts the cleanup of WCS" + NEWLINE +
	    "  tablesizes      - Displays all the table sizes in WCS" + NEWLINE ;

    /**
     * Lists every table with its schema, cardinality and size, highest cardinality first; run
     * before and after cleanup so the two listings can be compared.
     */
    private static final String TABLE_COUNT_QUERY =
            "select tabs.table_name, tabs.table_schema, cardin.cardin, cardin.size from " +
            "sys_cardinal cardin, sys_tables tabs where tabs.id=cardin.rel_id " +
            "order by cardin.cardin desc" ;

    private WCSAdmin _wcsAdmin = null ;
    private boolean _trace = false ;
    private DBAdmin dbAdmin = null ;
    /**
     * Set only when this run started the database itself; doShutdown stops the database only in
     * that case.
     */
    private boolean bStartedDB = false ;
    /**
     * Set when a start attempt failed, so doShutdown neither stops the database nor reports it as
     * left running.
     */
    private boolean bStartDBFailed = false ;

    public MaintMode() {
	super(MAINT_MODE, "maintMode-%g-%u.log") ;
	_wcsAdmin = new WCSAdmin(this) ;
	finishInit() ;
    }

    public MaintMode(final AesLog log) {
	super(MAINT_MODE, log) ;
	_wcsAdmin = new WCSAdmin(this) ;
	finishInit() ;
    }

    public MaintMode(final WCSAdmin admin) {
	super(admin) ;
	_wcsAdmin = admin ;
	finishInit() ;
    }

    // --------------------------------------------------------------------------
    // -------------------------- Class Specific Methods -------------------------
    // --------------------------------------------------------------------------

    private void finishInit() {
        // Created at construction so the product service exists before any command runs.
        ProductService.createInstance();
    }

    /**
     * Returns the usage result for a missing or unknown command, 3 for a non-root Unix user, 1
     * when the server is running or startup fails, otherwise the command's own result.
     */
    public int runMain(final String[] arg) {

	if ( arg.length == 0 ) {
	    return usage(USAGE) ;
	}

	// The root check comes before option parsing, so even a -trace run needs root.
	if ( IS_UNIX && !IS_ROOT_USER ) {
	    printerr("You must be root to run this program.") ;
	    return 3 ;
	}

	parseGenericOptions(arg) ;

	if ( getTrace() ) {
            AesLog log = getLog() ;
            log.setLogger(AesLog.LOG_STATUS_POLL) ;
            log.setLogger(AesLog.LOG_OBJ_MGR) ;
            log.setLogger(AesLog.LOG_MONITOR) ;
            log.setLogger(AesLog.LOG_REPORTS) ;
            log.setLogger(AesLog.LOG_GENERAL) ;
            log.setLogger(AesLog.LOG_ASYNC);
	    log.setLevel(AesLogLevel.TRACE) ;
        } //end if

	// Leading dash arguments are counted off and i stops at the first other argument. With
	// ["-trace", "cleanup"], len becomes 1 and i is 1, so the command is "cleanup". With
	// ["-trace"] alone, len reaches 0 and usage is shown. Arguments after the command are ignored.
	int len = arg.length ;
	int i ;
	for ( i = 0; i < arg.length; i++ ) {
	    if ( arg[i].charAt(0) == '-' ) {
		len-- ;  /* only remaining command line parms should be command */
	    } else {
		break ;
	    } // end if
	} //end for-loop

	if ( len == 0 ) {
	    return usage(USAGE) ;
	}

	final String command = arg[i] ;
	if ( command.equalsIgnoreCase("cleanup") ) {
	    if ( wcsServerUp() ) {
		printerr(SERVER_IS_RUNNING) ;
	        return 1;
	    }

	    println("|----------------------|");
	    println("| Starting WCS cleanup |");
	    println("|----------------------|");

	    // doShutdown here stops the database only if startDB started it in this run.
	    if ( doStartup() != 0) {
		doShutdown();
		return 1;
	    }

	    return executeExecuteCleanupTask();

        } else if ( command.equalsIgnoreCase("tablesizes") ) {
	    println("|-------------------------------|");
	    println("| Starting WCS table sizes dump |");
	    println("|-------------------------------|");

	    // Table sizes need only the database, not the services that cleanup starts.
	    if ( startDB() != 0 ) {
		doShutdown();
		return 1;
	    }
	    return executeTableSizesDump();

	} else {
	    /* any other command is an error */
	    return usage(USAGE) ;
	}
    }

    /**
     * acceptExtras is not used; scanning stops at the first argument without a leading dash, and
     * unknown options are skipped without error.
     */
    @Override
    protected void parseGenericOptions(final String[] arg,
				       final boolean acceptExtras) {
	for ( int i=0; i<arg.length; i++ ) {
	    final String optstr = arg[i] ;
	    if ( optstr.charAt(0) != '-' ) {
		break ;    /* if not command modifier, ignore and return */
	    } else {
		if ( optstr.equals("-trace") ) {
		    setTrace(true) ;
		}
	    }
	}
    }

    public boolean getTrace() {
	return _trace ;
    }

    public void setTrace(final boolean b) {
	_trace = b ;
    }

    @Override
    protected void parseGenericOptions(final String[] arg) {
	parseGenericOptions(arg, false) ;
    }

    protected int startDB() {
	// Kept in a field because doShutdown later needs the same instance to stop the database.
	dbAdmin = new DBAdmin(getLog()) ;

	if ( dbAdmin.dbServerUp() ) {
	    println("DB is already started") ;
	} else {
	    if ( dbAdmin.startDB() != 0 ) {
	        printerr("Failed to start database.") ;
		bStartDBFailed = true;
	        return 1;
	    }

	    bStartedDB = true;
	}
	return 0;
    }

    protected int doStartup(){
	int retVal = 0;

	// Services are started in dependency order. The event service receives the mediation and
	// persistence instances, so both must already exist.
	if (startDB() != 0) return 1;

	println("Starting all required WCS services for cleanup...");
	try {
	    WSManager.createInstance();
	    PersistenceService.createInstance();

	    // The service class must be chosen before createInstance builds the MIB service.
	    MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
	    MibService.createInstance(
		AesLogImpl.getInstance(),
		MediationConstants.MIB_PATH,
		MediationConstants.ALL_MIBS);

	    MediationService.createInstance();
	    EmailService.createInstance();
	    EventService.createInstance(MediationService.getInstance(),
			PersistenceService.getInstance(),
			new NmsEventToNmsAlertCorrelator());

            ConfigurationService.createInstance();
	    ConfigurationService.getInstance().initializeDefaultInstances();

	} catch (Exception e) {
	    // Any failure while starting a service ends startup with 1; runMain then calls doShutdown.
	    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, MAINT_MODE, "doStartup", e);
	    return 1;
	}

	println("WCS Services are now running.");
	return retVal;
    }

    /**
     * If the start attempt failed, this prints nothing, because there is nothing to stop.
     */
    protected void doShutdown() {

	if (bStartedDB) {
	    try{
		println("Shutting down database server ...");
		if ( !dbAdmin.sendDBShutdown() ) {
		    printerr("Failed to shutdown the database server.");
		}
	    } catch (Exception e) {
	        printerr(e.toString());
	    }
	} else if (! bStartDBFailed) {
	    println("Leaving database server running.");
	}

	/* Wait for DB to stop */
	if ( bStartedDB ) {
	    // The wait runs even when sending the shutdown failed or threw.
	    boolean stopped = dbAdmin.waitForStop() ;
	    if ( stopped ) {
	        println("Database server successfully shutdown.") ;
	    } else {
	        printerr("Failed to shutdown the database server.") ;
	    }
	}
    }

    public int executeExecuteCleanupTask() {

	println("Getting table counts for all tables before data cleanup...");

        // The listing goes only to the log because doPrint is false.
        runSqlQuery(TABLE_COUNT_QUERY) ;

	println("Running WCS Data Cleanup task. This may take time with a large DB...");

	try  {
	    AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Starting the cleanup task immediately");
	    PollCleanup pollCleanup = new PollCleanup() ;
	    pollCleanup.setRunWait("root") ;
	    // run is called directly, so cleanup finishes on this thread before the merge check
	    // begins.
	    pollCleanup.run() ;
	} catch (Exception ex) {
	    AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, MAINT_MODE, "Error attempting to runt the cleanup task", ex) ;
            doShutdown();
	    return 1;
	}

	println("Completed running WCS Data Cleanup task.");
	println("Checking DB merges have completed. This may take time with a large DB...");

	// The seed is greater than zero so the loop body runs at least once.
	int activeMerges = 100; //some number that we know to be > 0

	String result = null ;
	String[] helper = null ;
	int dotCounter = 0 ;
	// Each pass sleeps, then reads the merge line and parses its last token. For example, "Merge
	// active 2" splits into three tokens and gives 2; a later reply ending in 0 ends the loop. A
	// reply with fewer than three tokens, such as the empty string sendAdminCommand returns when
	// no rows come back, leaves the count unchanged, so polling continues.
	while ( activeMerges > 0 ) {
	    try {
		Thread.sleep(DB_ADMIN_MERGE_CHECK_WAIT);
	    } catch (InterruptedException e) {
		printerr(e.toString());
	    }
	    result = sendAdminCommand(DB_ADMIN_MERGE_CHECK, DB_ADMIN_MERGE_CHECK_SEARCH_STRING) ;
	    helper = result.split("\\s+") ;
	    if ( helper.length < 3 ) {
		AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Parse error with returned results: ", result) ;
	    } else {
		try {
		    activeMerges = Integer.parseInt(helper[helper.length - 1]) ;
		} catch (NumberFormatException nfe) {
		    AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Parse error with returned results: ", result) ;
		    doShutdown();
		    return 1;
		}
	    } // end if-else
	    // A progress dot is printed on every seventh pass, about every 35 seconds with the 5000 ms
	    // wait.
	    if ( ++dotCounter > 6 ) {
	        System.out.print(".");
	        dotCounter = 0 ;
	    } // end if
	} // end while
	println(".") ;

	println("Completed DB merge check.");
	println("Getting table counts for all tables after data cleanup...");

        runSqlQuery(TABLE_COUNT_QUERY) ;

	// The database is stopped only after the second count, because the query needs it running.
	doShutdown();

	println("|-----------------------|");
	println("| Completed WCS cleanup |");
	println("|-----------------------|");

	return 0; //return 0 if WCS cleanup was successful

    }

    public int executeTableSizesDump() {

	println("Getting table counts for all tables before data cleanup...");

        // doPrint is true here, so the rows go to the console instead of the log.
        runSqlQuery(TABLE_COUNT_QUERY, true) ;

	println("Completed getting table counts for all tables.");
	doShutdown();

	println("|--------------------------------|");
	println("| Completed WCS table sizes dump |");
	println("|--------------------------------|");

	return 0; //return 0 if WCS getting table sizes was successful
    }

    public boolean wcsServerUp() {
	int ret = _wcsAdmin.wcsServerStatus() ;
	final int retv = _wcsAdmin.hmServerStatus() ;

	// The server counts as down only when hmServerStatus is 4 and wcsServerStatus is 4 or 5. Any
	// other combination counts as up, so cleanup refuses to run.
	if ( retv == 4 && (ret == 4 || ret == 5) ) {
	    return false;
        } else {
	    return true;
        }
    }

    public void runSqlQuery(String query) {
	runSqlQuery(query, false) ;
    }

    /**
     * Writes a header of comma-joined column names, then one line per row of comma-joined values,
     * to the console when doPrint is set and to the log otherwise. Exceptions are logged, not
     * thrown, so callers go on regardless.
     */
    public void runSqlQuery(String query, boolean doPrint) {
        Connection conn = null ;
	Statement stmt = null ;
	ResultSet rs = null ;
	try {
            conn = PersistenceUtil.getInstance().openConnection(true) ;
	    stmt = conn.createStatement() ;
	    rs = stmt.executeQuery(query) ;
            ResultSetMetaData meta = rs.getMetaData() ;
	    int columns = meta.getColumnCount() ;
	    StringBuffer info = new StringBuffer(SQL_BUFFER_SIZE) ;
	    for ( int i = 1; i <= columns; i++ ) {
		if ( i > 1 ) {
		    info.append(",") ;
                } // end if
		info.append(meta.getColumnName(i)) ;
	    } // end for
	    if (doPrint) {
	        println("Column Names: " + info) ;
	    } else {
	        AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Column Names: ", info) ;
	    } // end if-else
	    int rowsFound = 0 ;
	    Object value = null ;
	    // rowsFound numbers the rows from 1 in the output.
	    while ( rs.next() ) {
	        ++rowsFound ;
    		info = new StringBuffer(SQL_BUFFER_SIZE) ;
    	 	for ( int i = 1; i <= columns; i++ ) {
	    	    if ( i > 1 ) {
	                info.append(",") ;
                    } // end if
                    value = rs.getObject(i) ;
		    // A null column value is appended as the text "null".
		    info.append(value) ;
	        } // end for
		if (doPrint) {
	            println("Row[" + rowsFound + "]: " + info) ;
		} else {
	            AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Row[", rowsFound, "]: ", info) ;
		} // end if-else
            } // end while
	} catch ( Exception e ) {
	    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, MAINT_MODE, "runSqlQuery", e) ;
	} finally {
	    // The result set, statement and connection are closed in reverse order of opening.
	    try {
		if ( rs != null ) {
	    	    rs.close() ;
		} // end if
		if ( stmt != null ) {
	    	    stmt.close() ;
		} // end if
	        if ( conn != null ) {
	    	    conn.close() ;
		} // end if
	    } catch ( SQLException sqlex ) {
	        AesLogImpl.getInstance().throwing(sqlex) ;
	    } // end catch
	} // end finally
    }

    /**
     * Wraps the command in an ADMIN COMMAND query and scans the TEXT column of the reply. It
     * returns the empty string when the query fails or yields no rows.
     */
    public String sendAdminCommand(String adminCommand, String searchFor) {
        String foundString = "" ;
        Connection conn = null ;
	Statement stmt = null ;
	ResultSet rs = null ;

	try {
            conn = PersistenceUtil.getInstance().openConnection(true) ;
	    stmt = conn.createStatement() ;
            StringBuffer cmd = new StringBuffer(SQL_BUFFER_SIZE) ;
	    cmd.append("ADMIN COMMAND '") ;
	    cmd.append(adminCommand) ;
	    cmd.append("'") ;
	    rs = stmt.executeQuery(cmd.toString()) ;
	    // returns the matching line, or the last line read if none matches
	    while ( rs.next() ) {
                foundString = rs.getString("TEXT") ;
	        if ( foundString.indexOf(searchFor) >= 0 ) {
	           AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Found result string: ", foundString);
                   break ;
            	} // end if
	    } // end while
	} catch ( Exception e ) {
	    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, MAINT_MODE, "sendAdminCommand", e) ;
	} finally {
	    try {
	        if ( rs != null ) {
	    	    rs.close() ;
		} // end if
		if ( stmt != null ) {
	    	    stmt.close() ;
		} // end if
	        if ( conn != null ) {
	    	    conn.close() ;
		} // end if
	    } catch ( SQLException sqlex ) {
	        AesLogImpl.getInstance().throwing(sqlex) ;
	    } // end catch
	} // end finally

	return foundString ;
    }

    // --------------------------------------------------------------------------
    // --------------------------- Static Methods -------------------------------
    // --------------------------------------------------------------------------

    public static void main(final String[] arg) {
	MaintMode cmd = new MaintMode() ;
	// Runs interactively and exits the process with runMain's code.
	cmd.setInteractive(true) ;
	cmd.exit(cmd.runMain(arg)) ;
    }
}
