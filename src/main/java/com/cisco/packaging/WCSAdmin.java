/*
 * Command-line tool that starts, stops and reports on a server process and, unless the product is
 * the navigator variant, on a Health Monitor placed in front of it. runMain turns leading dash
 * options into instance flags, then sends the first non-option argument to a command method whose
 * integer result becomes the exit code. Server state comes from an RMI registry lookup plus an
 * HTTPS HEAD probe. Health Monitor state comes from an HTTPS id page plus an RMI API call. Start
 * and stop commands launch scripts or services asynchronously, then poll those status methods
 * every two seconds until a configured timeout, so the flags must be set before any command runs.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.server.HealthMonitorHelper;
import com.cisco.server.licensing.Product;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.portal.WSManager;
import com.cisco.server.services.ProductService;
import com.cisco.server.startup.NmsServerIntf;
import com.cisco.server.util.Version;
import com.cisco.ws.ha.client.HealthMonitorApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Printing, exit, generic option parsing, process runners, platform flags and the
 * PACKAGING_RESOURCES bundle that supplies ports and timeouts are all inherited from AdminCommand.
 */
public class WCSAdmin extends AdminCommand {
    
    final private static String STATUS = "status";

    final private static String WCSADMIN  = "WCSAdmin";
    
    final private static String WCS = PACKAGING_RESOURCES
	.getString("ServerAppShortName");

    final private static String HM = "Health Monitor";

    final private static String appTitle = WCS + "Admin";

    /**
     * runMain also accepts startWCS and stopWCS, which this text does not list.
     */
    final private static String USAGE = "Usage: " + WCS + "Admin [-options] "
	    + "<command>" + NEWLINE + "Options:" + NEWLINE
	    + "  -q              - quiet (no output)" + NEWLINE
	    + "  -pause          - pause before exiting" + NEWLINE
	    + "  -gui            - graphical user interface" + NEWLINE
	    + "Commands:" + NEWLINE
	    + "  [-v] [-debug] [-perf] [-tracer] start - starts all NMS processes" + NEWLINE
	    + "  [-v] [-switchover] stop - stops the NMS server, and processes it started" + NEWLINE
	    + "  [-v] [-switchover] stopall - stops all NMS processes" + NEWLINE
	    + "  status          - prints the status of the NMS server" + NEWLINE
	    + "  statusall       - prints the status of all NMS processes" + NEWLINE
	    + "  version         - prints the version" + NEWLINE;

    final private static TrustManager NULL_TRUST_MANAGER = new X509TrustManager()
    {
        public java.security.cert.X509Certificate[] getAcceptedIssuers()
        {
            return null;
        }
        
        public void checkClientTrusted(X509Certificate[] certs, String t) {}
        public void checkServerTrusted(X509Certificate[] certs, String t) {}
    };

    final private static TrustManager[] NULL_TRUST_MANAGERS = 
        new TrustManager[] { NULL_TRUST_MANAGER };
    
    final private static HostnameVerifier NULL_HOSTNAME_VERIFIER
        = new HostnameVerifier ()
    {
        public boolean verify(String host, SSLSession session)
        {
            return true;
        }
    };
    final private static String BIN_DIR = "../bin";

    final private static String LOG_DIR = "logs";

    final private static String UNIX_START = "launchNms.sh";

    final private static String UNIX_HM_START = "launchHm.sh";

    final private static String WIN_START = "launchNms.bat";

    final private static String WIN_HM_START = "launchHm.bat";

    /**
     * The launchout files live in logDir: they are deleted before each start and tailed to the
     * console when -v is given.
     */
    final private static String LAUNCHOUT = "launchout.txt";

    final private static String HM_LAUNCHOUT = "hm_launchout.txt";

    private boolean verbose = false;

    private boolean debug = false;

    private boolean perf = false;
    
    /**
     * Cleared by -switchover; the value is written to the shutdown settings file and passed to
     * hmApi.shutdown.
     */
    private boolean graceful = true;
    
    private boolean tracer = false;
    
    /**
     * Set by finishInit from the product type; when true, start, stop and status act on the server
     * directly instead of through the Health Monitor.
     */
    private boolean isNavigator = false;
    
    // Client interface to the Health Monitor
    private HealthMonitorApi hmApi = null;

    // True if we are on a secondary wcs server (AHM Client)
    private boolean isSecondary = false;

    final private static String LOOPBACK_ADDRESS = "127.0.0.1";
    
    /**
     * Turns the timeout settings, which are in seconds, into the millisecond strings the JVM
     * connection properties expect.
     */
    final private static long MILLIS_PER_SECOND = 1000L;

    /* Directory containing the start script, ../bin off of WEBNMS_HOME 
     */
    private String binDir = null;
    
    /* Directory containing the log files, logs off of WEBNMS_HOME
     */
    private String logDir = null;
    
    /**
     * Only the status and statusall commands record themselves here, so runAgain repeats nothing
     * else.
     */
    private String command = null;
    
    public WCSAdmin() {
	// finishInit throws IllegalStateException if the bin or logs directory is missing, so
	// construction fails before any arguments are examined.
	super(appTitle, "nmsadmin-%g-%u.log");
	finishInit();
    }

    public WCSAdmin(AesLog log) {
	super(appTitle, log);
	finishInit();
    }

    public WCSAdmin(AdminCommand command) {
	super(command);
	finishInit();
    }

    public WCSAdmin(String dirName, AesLog log) {
	// This constructor does not call finishInit, so WSManager and ProductService are not created
	// here, and isNavigator and isSecondary stay false.
	super(appTitle, log);

	// BIN_DIR starts with "..", so for dirName "x" the path is WEBNMS_HOME/../x/webnms/../bin,
	// which is the bin directory beside webnms in x, while logs stays inside webnms.
	File bin = new File(WEBNMS_HOME + File.separator + ".."
		+ File.separator + dirName + File.separator + "webnms"
		+ File.separator + BIN_DIR);
	if (!(bin.isDirectory())) {
	    throw new IllegalStateException("Incorrect current directory");
	}
	binDir = bin.getAbsolutePath();

	File logs = new File(WEBNMS_HOME + File.separator + ".."
		+ File.separator + dirName + File.separator + "webnms"
		+ File.separator + LOG_DIR);
	if (!(logs.isDirectory())) {
	    throw new IllegalStateException("Incorrect current directory");
	}
	logDir = logs.getAbsolutePath();

    }

    private void finishInit() {
	// Directories are validated before any singletons are created, so a bad install directory
	// fails without touching the product or HA configuration.
	File bin = new File(WEBNMS_HOME + File.separator + BIN_DIR);
	if (!(bin.isDirectory())) {
	    throw new IllegalStateException("Incorrect current directory");
	}
	binDir = bin.getAbsolutePath();

	File logs = new File(WEBNMS_HOME + File.separator + LOG_DIR);
	if (!(logs.isDirectory())) {
	    throw new IllegalStateException("Incorrect current directory");
	}
	logDir = logs.getAbsolutePath();
	WSManager.createInstance();
	// ProductService must be created before getInstance is called on the next line.
	ProductService.createInstance();
	if(ProductService.getInstance().getProduct() == Product.NAVIGATOR){
	    isNavigator = true;
	}
	// A non-primary HA configuration marks this host as secondary, and statusWCS then skips the
	// direct server query.
	if (!BaseHaConfig.getInstance().isPrimary()) {
	    isSecondary = true;
	}
    }

    public boolean getVerbose() {
	return verbose;
    }

    public void setVerbose(boolean verbose) {
	this.verbose = verbose;
    }

    public boolean getDebug() {
        return debug;
    }
    
    public void setDebug(boolean debug) {
        this.debug = debug;
    }
    
    public boolean getPerf() {
        return perf;
    }
    
    public void setPerf(boolean perf) {
        this.perf = perf;
    }
    
    public boolean isTracer() {
        return tracer;
    }
    
    public void setTracer(boolean tracer) {
        this.tracer = tracer;
    }

    public boolean isGraceful() {
	return graceful;
    }

    public void setGraceful(boolean graceful) {
	this.graceful = graceful;
    }

    private int runMain(String[] args) {
        
	// Returns 3 on Unix for a non-root user before any option is parsed; IS_ROOT_USER is
	// inherited.
	if (args.length == 0) return usage(USAGE);

	if (IS_UNIX && !IS_ROOT_USER) {
	    printerr("You must be root to run this program.");
	    return 3;
	}

	int cmdIndex=0;
	int numNonOpts=args.length;

	// Each leading dash argument moves cmdIndex past itself and lowers numNonOpts, and the loop
	// stops at the first non-dash word. For {"-v","-debug","start"} this gives cmdIndex 2 and
	// numNonOpts 1, so start runs with verbose and debug set. Unrecognised dash words such as -q
	// are skipped here and left to parseGenericOptions.
	for (int i=0; i<args.length; i++)
	{
	    if (args[i].charAt(0) == '-')
	    {
		cmdIndex = i+1;
		numNonOpts--;
		if (args[i].equals("-v"))
		{
		    setVerbose(true);
		}
                else if(args[i].equals("-debug"))
                {
                    setDebug(true);
                }
                else if(args[i].equals("-perf"))
                {
                    setPerf(true);
                }
		else if(args[i].equals("-tracer"))
		{
		    setTracer(true);
		}
		else if (args[i].equals("-switchover"))
		{
		    setGraceful(false);
		}
	    }
	    else break;
	}

	// When every argument is an option, there is no command word and usage is printed.
	if (numNonOpts == 0) return usage(USAGE);
	
	String commandname = args[cmdIndex];

	// Command names are matched ignoring case, and true is passed to parseGenericOptions only for
	// the two status commands.
	if (commandname.equalsIgnoreCase("statusall") ||
		commandname.equalsIgnoreCase(STATUS))	{
	    parseGenericOptions(args, true);
	} else {	    
	    parseGenericOptions(args, false);
	}

	if (commandname.equalsIgnoreCase(STATUS)) {
	    // The command is recorded before it runs so that runAgain can repeat it.
	    command = commandname;
	    return statusWCS();
	}

	if (commandname.equalsIgnoreCase("statusall")) {
	    command = commandname;
	    return statusAll();
	}

	if (commandname.equalsIgnoreCase("start"))
	    return start();

	if (commandname.equalsIgnoreCase("stop"))
	    return stop();

	if (commandname.equalsIgnoreCase("startWCS"))
	    return startWCS();

	if (commandname.equalsIgnoreCase("stopWCS"))
	    return stopWCS();

	if (commandname.equalsIgnoreCase("stopall"))
	    return stopAll();

	if (commandname.equalsIgnoreCase("version"))
	    return version();

	return usage(USAGE);
    }

    /**
     * Start the Health Monitor if this is the AHM versiion of WCS or starts
     * WCS server if this is navigator.
     *
     */
    public int start()
    {
        // Navigator controls the server itself; every other product starts the Health Monitor,
        // whose own launch is expected to bring up the server.
        if (isNavigator) {
            return startWCS();
        }
        else {
            return startHM();
        }
    }

    /**
     * Stops the Hearlth Monitor if this is the AHM versiion of WCS or stops
     * WCS server if this is navigator.
     *
     */
    public int stop()
    {
        int stopStatus = 0;
        // stopWCS prints its own progress and result messages only when the product is not
        // navigator, so this method's messages are not duplicated.
        println("Stopping " + WCS);
        if (isNavigator) {
            stopStatus = stopWCS();
        }
        else {
            stopStatus = stopHM();
        }

        if ( stopStatus == 0 )
        {
	    println(WCS + " successfully shutdown.");
	} else {
	    printerr("Failed to shutdown " + WCS);
	}

	return stopStatus;
    }

    /**
     * Determine if the server has initialized and is currently serving web 
     * pages.
     */
    private boolean servingWebPages()
    {
	try
	{
	    // Timeouts are configured in seconds; for example, a WebConnectTimeout of 10 becomes the
	    // property value "10000".
	    int connectTimeoutSecs = Integer.parseInt(
		PACKAGING_RESOURCES.getString("WebConnectTimeout"));
	    int readTimeoutSecs = Integer.parseInt(
		PACKAGING_RESOURCES.getString("WebReadTimeout"));

	    String connectTimeout = Long.toString(
		MILLIS_PER_SECOND * connectTimeoutSecs);
	    String readTimeout = Long.toString(
		MILLIS_PER_SECOND * readTimeoutSecs);
	    
	    // These are JVM-wide properties, so they apply to every later URL connection in this
	    // process; hmServerStatus sets them again for its own probe.
	    System.setProperty("sun.net.client.defaultConnectTimeout",
		connectTimeout);
	    System.setProperty("sun.net.client.defaultReadTimeout",
		readTimeout);
	    
	    SSLContext sc = SSLContext.getInstance("TLS");
	    sc.init(null, NULL_TRUST_MANAGERS, new java.security.SecureRandom());

	    URL url = new URL("https://localhost:" + PACKAGING_RESOURCES
		.getString("HttpsPort") + "/webacs/loginAction.do");
	    HttpsURLConnection con = (HttpsURLConnection)url.openConnection();
	    con.setSSLSocketFactory(sc.getSocketFactory());
	    con.setHostnameVerifier(NULL_HOSTNAME_VERIFIER);
	    // A HEAD request with redirects disabled means that only a direct 200 counts as serving,
	    // and a redirect to another page is reported as not serving.
	    con.setRequestMethod("HEAD");
	    con.setInstanceFollowRedirects(false);
	    con.connect();
        
	    boolean result = (con.getResponseCode() == HttpURLConnection.HTTP_OK);

	    try {
	        con.disconnect();
	    } catch (Exception e) {
	    }

	    return result;
	}
	catch (Exception ex)
	{
	    // Any failure, including a timeout, a refused connection or a non-numeric timeout setting,
	    // is reported simply as not serving.
	    return false;
	}
    }

    /**
     * Determine the run status of the server.
     *
     * @return 0 if the server has initialized and is serving web pages,
     *         4 if the server is stopped,
     *         5 if the server hasn't registered,
     *         6 if the server has registered but is still initializing,
     *         7 if the server has initialized but is not serving web pages,
     *         8 if the server initialization failed,
     *         9 if the server is in the process of stopping.
     */
    public int wcsServerStatus()
    {
	// A RemoteException from the lookup means the registry cannot be reached and maps to 4
	// (stopped). NotBoundException means the registry answered without a NmsServer binding and
	// maps to 5. Any other lookup failure is logged and rethrown as an unchecked exception.
	NmsServerIntf server = null;
	try
	{
	    server = (NmsServerIntf)Naming.lookup(
		"//127.0.0.1:" + PACKAGING_RESOURCES.getString("RmiRegistryPort")
		+ "/NmsServer");
	}
	catch (NotBoundException ex)
	{
	    return 5;
	}
	catch (RemoteException ex)
	{
	    return 4;
	}
	catch (Exception ex)
	{
	    getLog().throwing(AesLog.LOG_GENERAL, WCSADMIN,
                "serverRunStatus", ex);
	    printerr("Unexpected exception: " + ex);
	    throw new RuntimeException(ex.toString());
	}	

	try
	{
	    // Run states 0 and 4 both map to 9 (stopping), 1 maps to 6, and 3 or any unknown value
	    // maps to 8. Only state 2 leads to the web probe, so a result of 0 can take as long as the
	    // web timeouts allow.
	    switch (server.getRunStatus())
	    {
		case 0:
		    return 9;
		case 1:
		    return 6;
		case 2:
		    if (servingWebPages())
		    {
			return 0;
		    }
		    else 
		    {
			return 7;
		    }
		case 3:
		    return 8;
		case 4:
		    return 9;
		default:
		    return 8;
	    }
	}
	catch (Exception e)
	{
	    // A failure while asking the bound object for its state is treated as not registered (5),
	    // not as stopped.
	    return 5;
	}
    }

    public boolean wcsServerUp() {
	// Each call performs a fresh registry lookup and, when the run state is 2, a fresh web probe.
	return (wcsServerStatus() == 0);
    }

    public boolean wcsServerDown() {
	// Only status 4 counts as down; a server whose initialization failed (8) or that is shutting
	// down (9) is neither up nor down.
	return (wcsServerStatus() == 4);
    }

    private void stateError()
    {
	printerr("*********************************");
	printerr("The Server seems to be unavailable. The possible reasons are");
	printerr("1. The server is not running yet.");
	printerr("2. The server is hanging.");
	printerr("3  The server has crashed.");
	printerr("If the server has crashed or is hanging");
	printerr("Please report the issue and follow the instructions to restart it.");
	printerr("1. Run Stop" + WCS + " to stop all " + WCS + " processes.");
	printerr("2. Run Start" + WCS + " to start the " + WCS + " server.");
	printerr("3. If the server still fails to start, or you still get this");
	printerr("   message, then reboot the machine.");
	printerr("*********************************");
    }
    
    private void printHMStatus(int status)
    {
	// Handles codes 0, 1, 2 and 4 only; any other state reported by the Health Monitor API throws
	// IllegalArgumentException out of statusWCS.
	switch (status)
	{
	    case 0 :
		println("Health Monitor is starting.");
		break;
	    case 1 :
		println("Health Monitor is running.");
		break;
	    case 2 :
		println("Health Monitor is running with an error.");
		break;
	    case 4 :
		println("Health Monitor is stopped.");
	        break;
	    default : 
		throw new IllegalArgumentException("Unknown server status: " +
						   status);
	}
    }
    
    private void printStatus(int status)
    {
	// Covers every code wcsServerStatus can return; any code other than 0 and 4 is also followed
	// by the troubleshooting banner.
	switch (status)
	{
	    case 0 : 
		println(WCS + " is running.");      
		break;
	    case 8 : 
		println(WCS + " initialization failed."); 
		break;
	    case 9 :
		println(WCS + " is shutting down.");
		break;
	    case 4 :
		println(WCS + " is stopped.");
		break;
	    case 5 :
		println("The " + WCS + " process is running, but " + WCS 
		    + " is not registered.");
		break;
	    case 6 :
		println(WCS + " is registered, but not initialized.");
		break;
	    case 7 :
		println(WCS + " is initialized, but is not serving web pages.");
		break;
	    default : 
		throw new IllegalArgumentException("Unknown server status: " +
						   status);
	}		

	if (status != 4 && status != 0)
	    stateError();
    }

    /**
     * Launches the NMS server start script.
     */
    private boolean startWCSUnix()
    {
	// The script is run through bash, so it is passed as an argument and no execute permission is
	// used.
	String[] command = {
	    "bash",
	    binDir + File.separator + UNIX_START
	};
	
	return runCommand(command);
    }
    
    /**
     * Runs the command asynchronously, appending the enabled startup
     * flags as extra arguments.
     */
    private boolean runCommand(String[] command)
    {
        // Flags are appended in a fixed order: debug, perf, verbose, tracer. For example, {"bash",
        // path} with debug and tracer set becomes {"bash", path, "debug", "tracer"}. True only
        // means the process was launched; whether the start succeeded is learned afterwards by
        // polling status.
        String[] newCommand = null;
        if (this.debug || this.perf || this.verbose || this.tracer)
        {
            List list = new ArrayList(Arrays.asList(command));
            if (this.debug)
            {
                list.add("debug");
            }
            if (this.perf)
            {
                list.add("perf");
            }
            if (this.verbose)
            {
                list.add("verbose");
            }
            if(this.tracer)
            {
            	list.add("tracer");
            }
            newCommand = new String[list.size()];
            list.toArray(newCommand);
        }
        else
        {
            newCommand = command;
        }
        try
	{
            createProcessRunner(newCommand).runCommandAsync();
	} catch (IOException e) {
	    printerr(errorRunningCommand(e, newCommand));
	    return false;
	}
	return true;
    }

    private boolean startWCSWindows()
    {
        // In the Windows service case the command is a plain net start of the service, so none of
        // the startup flags are passed along.
        if (isNavigator && isService()) {
            String[] command = { "net", "start", getServiceName()};
            try
            {
                createQuietProcessRunner(command, true).runCommandAsync();
            }
            catch (IOException e)
            {
                printerr("Error " + e.toString() + " running command " + Arrays.toString(command));
                return false;
            }
            return true;
        } else {
            String[] command = {
                "cmd.exe",
                "/c",
                binDir + File.separator + WIN_START 
            };
            return runCommand(command);
        }
    }

    private boolean startHMWindows()
    {
        // Unlike startWCSWindows, the service path is taken whenever the install runs as a
        // service, without regard to the product.
        if (isService()) {
            String[] command = { "net", "start", getServiceName()};
            try
            {
                createQuietProcessRunner(command, true).runCommandAsync();
            }
            catch (IOException e)
            {
                printerr("Error " + e.toString() + " running command " + Arrays.toString(command));
                return false;
            }
            return true;
        }
        else {
        String[] command = {
                "cmd.exe",
                "/c",
                binDir + File.separator + WIN_HM_START
            };
            return runCommand(command);
        }
    }
    
    private void deleteLaunchout(String launchoutFName)
    {
	File launchout = new File(logDir, launchoutFName);
	// The result of delete is ignored; a missing file is fine, and removing the old file means a
	// later tailer shows only this run's output.
	launchout.delete();
    }

    private void startLaunchoutTailer(String launchoutFName,
				      boolean cleanup)
    {
	// Start paths pass cleanup false and stop paths pass true.
	FileTailer tailer = 
	    new FileTailer(new File(logDir, launchoutFName), cleanup);
	tailer.start();
    }
    
    /**
     * Starts the WCS server and waits for it to initialize.
     *
     */
    public int startWCS()
    {
	int result = 0;
	
	// Starting proceeds only from status 4. Status 0 reports already running and returns 1, and
	// any in-between state prints the troubleshooting banner and returns 1.
	int status = wcsServerStatus();
	switch (status)
	{
	    case 0 :
		printerr("The " + WCS + " server is already running.");
		result = 1;
		break;
	    case 4 :
	        deleteLaunchout(LAUNCHOUT);
	        if(isNavigator) {
	            println("Starting " + WCS);
	        }
	        else {
	            println("Starting " + WCS + " Server");
	        }
		
		boolean success = false;
		if (IS_UNIX) {
		    success = startWCSUnix();
		} else {
		    success = startWCSWindows();
		}
		    
		if (!success) {
		    result = 1;
		    break;
		}

		// Each wait loop sleeps 2 s per iteration, so it runs timeout/2 times. For example, a
		// WaitForStartWCS of 120 gives at most 60 polls; an odd value such as 5 rounds down to 2
		// polls.
		int timeout = Integer.parseInt(PACKAGING_RESOURCES
		    .getString("WaitForStartWCS"));
		// Phase one waits only while the registry is unreachable; any other state ends it, whether
		// that state is good or bad.
		int count = 0;
		
		/* Wait for the server process to come up.
		 */
		while (status == 4 && count < timeout/2)
		{
		    try
		    {
			Thread.sleep(2000);
		    }
		    catch (InterruptedException e)
		    {
			// An interrupt is only printed; polling continues with the next status check.
			printerr(e.toString());
		    }
		    status = wcsServerStatus();
		    count++;
		}
		
		if (status != 4 && verbose)
		{
		    /* The server process is up, tail the launch output.
		     */
		    startLaunchoutTailer(LAUNCHOUT, false);
		}
		
		/* Wait while the server is not yet registered or is still
		 * initializing. Note that if verbose is true, then while we
		 * init, the tailer is printing the messages while we go
		 * through this loop.
		 */
		timeout = Integer.parseInt(PACKAGING_RESOURCES
		    .getString("WaitForWCSInit"));
		// Phase two waits while the server is unregistered (5) or initializing (6); a status of 8
		// or 9 skips the remaining phases and is reported as a failure.
		count = 0;
		while ((status == 5 ||
		       status == 6) &&
		       count < timeout/2)
		{
		    try
		    {
			Thread.sleep(2000);
		    }
		    catch (InterruptedException e)
		    {
			printerr(e.toString());
		    }
		    status = wcsServerStatus();
		    count++;
		}
		
		/* The NMS server has started but we can't connect to the 
		 * web server.
		 */
		timeout = Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForWCSWeb"));
		// Phase three waits only while the server is initialized but the web probe fails.
		count = 0;
		while (status == 7
		    && count < timeout/2)
		{
		    try
		    {
			Thread.sleep(2000);
		    }
		    catch (InterruptedException e)
		    {
			printerr(e.toString());
		    }
		    status = wcsServerStatus();
		    count++;
		}
		
		
		// Only a final status of 0 counts as success; a timeout in any phase leaves a non-zero
		// status and returns 1.
		if (status == 0)
		{
		    if ( isNavigator)
		    {
		        println(WCS +" started successfully");
		    }
		    else
		    {
		        println(WCS + " server started successfully.");
		    }
		}
		else
		{
		    result = 1;
		    printerr("Failed to start " + WCS + " server.  " 
			+ "Check launchout.txt for details.");
		    printerr("Log files are located under webnms" + File.separator
			+ "logs in the " + WCS+ " install directory.");
		}
		break;
	    default :
		stateError();
		result = 1;
	}

	return result;
    }

    private boolean stopWCSService(String name)
    {
	// Used for both the server and the Health Monitor service. True only means that net stop was
	// launched; waitForStop or waitForHMStop confirms that the service actually stopped.
	String[] command = {
	    "net",
	    "stop",
	    name
	};

	try
	{
	    createQuietProcessRunner(command, true).runCommandAsync();
	} catch (IOException e) {
	    printerr(errorRunningCommand(e, command));
	    return false;
	}

	return true;
    }

    public boolean sendNMSShutdown()
    { return sendNMSShutdown(null); }

    /**
     * A null password falls back to the database password from PersistenceUtil. A lookup
     * RemoteException prints "not running", while NotBoundException and other failures print the
     * troubleshooting banner. True means remoteShutdown returned, not that the server has stopped.
     */
    public boolean sendNMSShutdown(String password)
    {
	NmsServerIntf server = null;
	try
	{
	    server = (NmsServerIntf)Naming.lookup(
		"//127.0.0.1:" + PACKAGING_RESOURCES.getString("RmiRegistryPort")
		+ "/NmsServer");
	}
	catch (RemoteException e)
	{
	    printerr("The " + WCS + " server is not running.");
	    return false;
	}
	catch (Exception e)
	{
	    stateError();
	    return false;
	}

	try
	{
	    if(password==null)
	        server.remoteShutdown(PersistenceUtil.getInstance().getWCSDbPassword());
	    else
	        server.remoteShutdown(password);
	}
	catch (Exception e)
	{
	    stateError();
	    return false;
	}

	return true;
    }

    public boolean waitForStop()
    {
	// Sleeps before the first check, so even an immediate stop takes at least 2 s. For example, a
	// WaitForStopWCS of 60 gives at most 30 checks, and true is returned only when status 4 is
	// seen.
	int timeout = Integer.parseInt(
	    PACKAGING_RESOURCES.getString("WaitForStopWCS"));

	for (int i = 0; i < timeout/2; i++)
	{
	    try
	    {
		Thread.sleep(2000);
	    }
	    catch (InterruptedException e) 
	    {
		printerr(e.toString());
	    }
	    if (wcsServerDown())
	    {
		return true;
	    }
	}

	return false;
    }
    
    public int stopWCS()
    {
        return stopWCS(null);
    }

    public int stopWCS(String password)
    {
	// A server that is already down also returns 1, which is why stopWCSAll checks wcsServerDown
	// before calling this.
	int result = 1;

	if (wcsServerDown()) 
	{
	    printerr("The " + WCS + " server is not running.");
	    return result;
	}

	if (!isNavigator) {
	    println("Stopping " + WCS + " server");
	}

	if (verbose) startLaunchoutTailer(LAUNCHOUT, true);

	// The service path is used only by navigator on Windows; every other case shuts down through
	// RMI.
	if (isNavigator && IS_WINDOWS && isService())
	{
	    if(!stopWCSService(getServiceName())) {
		return result;
	    }
	} else {
	    if(!sendNMSShutdown(password)) {
		return result;
	    }
	}

	if (waitForStop())
	{
	    /* This will kill the Xvfb.
	     */
	    if (IS_UNIX)
	    {
	        // This runs only after the stop is confirmed and only on Unix. The lock file's first
	        // line, trimmed, is taken as a process id and passed to kill. The command is not
	        // waited on, and any error is printed without changing the result of 0.
	        File file = new File("/tmp/.X100-lock");
		if (file.exists())
		{
		    BufferedReader br = null;
		    try
		    {
		        br = new BufferedReader(new FileReader(file));
			String pidString = br.readLine();
			if (pidString == null)
			{
			    throw new Exception("No process id found");
			}
			
			int pid = Integer.parseInt(pidString.trim());
			Runtime runtime = Runtime.getRuntime();
			runtime.exec("/bin/kill " + pid);
		    } 
		    catch (Exception e)
		    {
		        printerr(WCSADMIN + "(" + e.toString() + "): Error " 
		            + "shutting down Xvfb server.");
		    }
		    finally
		    {
		        if (br != null) { try { br.close(); } catch (IOException ioe) {} }
		    }
		}
	    }

	    if (!isNavigator) {
		println(WCS + " server successfully shutdown.");
	    }
	    result = 0;
	} else {
	    if (!isNavigator) {
		printerr("Failed to shutdown " + WCS + " server.");
	    }
	}

	return result;
    }
    
    public int stopAll()
    {
	// The initial value is always replaced by the result of stopWCSAll.
	int result = 99;
	println("Stopping " + WCS);
	if (!(isNavigator)) {
	    // Non-navigator installs stop the Health Monitor first. A failure there is only printed,
	    // and stopping the server, database and Apache still goes ahead.
	    if (hmServerDown()) {
		println("Health Monitor is stopped.");
	    }
	    else {
		println("Stopping Health Monitor...");
		if (stopHM() != 0) {
		    println("Failed to shutdown Health Monitor");
		}
		else {
		    try {
			// Waits WaitAfterStopWCS seconds, and if the server is still not down waits once more,
			// then prints the Health Monitor success line without checking again.
			long waitSeconds = Long.parseLong(
			    PACKAGING_RESOURCES.getString("WaitAfterStopWCS"));
			println("Waiting for shutdown to complete.");
			Thread.sleep(waitSeconds * 1000);
			if (!wcsServerDown()) {
			    println("...");
			    Thread.sleep(waitSeconds * 1000);
			}
			println("Health Monitor successfully shutdown.");
		    } catch (InterruptedException e) {
			printerr(e.toString());
		    }
		}
	    }
	}
	result = stopWCSAll();
	if ( result != 0)
	{
	    printerr("Failed to shutdown " + WCS);
	}
	else
	{
	    println(WCS + " successfully shutdown.");
	}
	return result;
    }

    public int stopWCSAll()
    {
        int result = 0;
        
        DBAdmin dbAdmin = null;
        ApacheAdmin apacheAdmin = null;
        boolean dbFailed = false;
        boolean apacheFailed = false;
    
        // A server that is already down counts as success here, so the database and Apache are
        // still stopped.
        if (wcsServerDown())
        {
            println(WCS + " is stopped.");
        }
        else
        {
            result = stopWCS();
    	    // If the server fails to stop, its result is returned at once and the database and
    	    // Apache are left running.
    	    if (result != 0) return result;

	    try
	    {
		long waitSeconds = Long.parseLong(
		    PACKAGING_RESOURCES.getString("WaitAfterStopWCS"));
		println("Waiting for shutdown to complete.");
		Thread.sleep(waitSeconds * 1000);
	    } catch (InterruptedException e) {
		printerr(e.toString());
	    }
	}

	// The database is stopped before Apache. Each failure is only flagged, so Apache is still
	// stopped after a database failure.
	dbAdmin = new DBAdmin(this);
	if (dbAdmin.dbServerUp())
	{
	    result = dbAdmin.stopDB(true);
	    if (result != 0) dbFailed = true;
	}
	else
	{
	    println("The database server is stopped.");
	}
	
	apacheAdmin = new ApacheAdmin(this);
	apacheAdmin.setQuiet(getQuiet());
	if (apacheAdmin.webServerUp())
	{
	    result = apacheAdmin.stopApache();
	    if (result != 0) apacheFailed = true;
	}
	else
	{
	    println("Apache server is stopped.");
	}
	
        // The result is 1 if either the database or Apache stop failed, and 0 otherwise.
        if (dbFailed == true || apacheFailed == true)
	{
	    result = 1;
	}
	else
	{
	    result = 0;
	}
        
        return result;
    }
    
    public int version() {
	// Printed as major.minor.build.patch; this command always returns 0.
	println(Version.majorNumber + "." + Version.minorNumber + "."
		+ Version.buildNumber + "." + Version.patchNumber);
	return 0;
    }
    
    public int statusWCS()
    {
	// Without the Health Monitor check and with this host secondary, nothing is printed and 1 is
	// returned. On a secondary non-navigator host the result is the Health Monitor code, where 1
	// means running. Otherwise the server code replaces it, where 0 means running.
	int status = 1;
	
        if (!(isNavigator)) {	    
	    status = hmServerStatus();
	    printHMStatus(status);
	}	    
	if (!(isSecondary)){
	    status = wcsServerStatus();
	    printStatus(status);
	}	    
	return status;
    }    

    public int statusAll()
    {
	// On a secondary host only the Health Monitor status is reported, and the database and Apache
	// checks are skipped.
	int status = statusWCS();
	if (isSecondary)
	{
	    return status;
	}
	int dbStatus = 0;
	int apacheStatus = 0;

	DBAdmin dbAdmin = new DBAdmin(this);
	if (dbAdmin.dbServerUp())
	{
	    println("Database server is running");
	    dbStatus = 0;
	}
	else
	{
	    println("Database server is stopped");
	    dbStatus = 4;
	}

	ApacheAdmin apacheAdmin = new ApacheAdmin(this);
	apacheAdmin.setQuiet(getQuiet());
	apacheStatus = apacheAdmin.statusApache();
	
	// Returns 0 only when the server, database and Apache are all running and 4 only when all
	// three are stopped; any mix, such as server 0 with the database down, gives 1.
	if (dbStatus == 0 && apacheStatus == 0 && status == 0) 
	{
	    return 0;
	}
	else if (dbStatus == 4 && apacheStatus == 4 && status == 4)
	{
	    return 4;
	}
	else
	{
	    return 1;
	}
    }
    
    /* Reruns the last status command.
     */
    @Override
    public void runAgain()
    {
	// Exits with the repeated status result; after any other command this method does nothing.
	if (command != null && command.equalsIgnoreCase(STATUS)) 
	{
	    exit(statusWCS());
	}
	else if (command != null && command.equalsIgnoreCase("statusall"))
	{
	    exit(statusAll());
	}
    }

    /**
     * Starts the Health Monitor and waits for it to initialize.
     *
     */
    public int startHM()
    {
	// Starting proceeds only when the Health Monitor is not starting (0), running (1) or running
	// with an error (2), which in practice means stopped (4). Otherwise it prints "already
	// running" and returns 1.
	int result = 0;

        int status = hmServerStatus();
        if (status != 1 &&
	    status != 2 &&
            status != 0) {

	    deleteLaunchout(HM_LAUNCHOUT);
	    println("Starting " + WCS);
	    
	    
	    /* Store off the startup options to propertie file.
	       They get overwritten everytime you do a start 
	    */
	    Properties settings = new Properties();
	    // The four flags are stored as "true" or "false" strings. A failure to write the file is
	    // logged only, and the start continues.
	    settings.setProperty("perf", String.valueOf(this.perf));
	    settings.setProperty("verbose", String.valueOf(this.verbose));
	    settings.setProperty("debug", String.valueOf(this.debug));
	    settings.setProperty("tracer", String.valueOf(this.tracer));

	    FileOutputStream settingsOut = null;
	    try {
	        settingsOut = new FileOutputStream(new File(WEBNMS_HOME + File.separator +
		                                             STARTUP_SETTINGS_FILE));
	        settings.store(settingsOut, "Startup Settings");
	    } catch (FileNotFoundException fnfe ) {
		getLog().error1(AesLog.LOG_GENERAL, "Failed to write startup properties. " 
		                + fnfe.getMessage() );

	    } catch (IOException ioe) {
		getLog().error1(AesLog.LOG_GENERAL, "Failed to write startup properties. " 
		                + ioe.getMessage() );
	    } finally {
		if (settingsOut != null) { try { settingsOut.close(); } catch (IOException cioe) {} }
	    }

	    boolean success = false;
	    if (IS_UNIX) {
		success = startHMUnix();
	    } else {
		success = startHMWindows();
	    }
		
	    if (!success) {
		result = 1;
	        return result;
	    }
	    
	    int timeout = Integer.parseInt(PACKAGING_RESOURCES
					   .getString("WaitForStartWCS"));
	    // Phase one waits while stopped (4) and phase two while starting (0), each using timeout/2
	    // polls of 2 s, with the same keys startWCS uses.
	    int count = 0;
		
	    /* Wait for the Health Monitor process to come up.
	     */
	    while (status == 4 && count < timeout/2) {
		try {
		    Thread.sleep(2000);
		} catch (InterruptedException e) {
		    printerr(e.toString());
		}
		status = hmServerStatus();
		count++;
	    }
		
	    if (status != 4 && verbose) {

		/* The Health Monitor is up, tail the launch output.
		 */
		startLaunchoutTailer(HM_LAUNCHOUT, false);
	    }
		
	    /* Wait while the Health Monitor is starting. Note that if
	     * verbose is true, then while we init, the tailer is printing
	     * the messages while we go through this loop.
	     */
	    
	    timeout = Integer.parseInt(PACKAGING_RESOURCES
				       .getString("WaitForWCSInit"));
	    count = 0;
	    while ((status == 0) &&
		   (count < timeout/2)) {
		try {
		    Thread.sleep(2000);
		} catch (InterruptedException e) {
		    printerr(e.toString());
		}
		status = hmServerStatus();
		count++;
	    }
	    
	    // The message is fetched after polling so that it describes the final state.
	    String message = getHMMessage();

		// Only status 1 is success. Status 2, running with an error, is treated as a failed start.
		if(status == 1) {
			// When the message begins with this exact fixed text, the Health Monitor is up but the
			// server was not started; this still returns 0 and both lines go to stderr.
			if(message != null && message.
					startsWith("WCS server not started, the Secondary Server is failing over, or has already failed over and is active.")) {
		    	printerr("Health Monitor started successfully.");
			printerr(message);
			return 0;	
			}
			println(WCS + " started successfully.");
			return 0;
		}

		/* HM failed to start correctly. */
		printerr(message);
		printerr("Failed to start " + WCS + ".  " +
			 "Check hm_launchout.txt for details.");
		printerr("Log files are located under webnms" + File.separator
			 + "logs in the " + WCS + " install directory.");
		return 1;
        } 
	else {

	  /* Health Monitor already running */
	    printerr("Health Monitor is already running.");
	}
        return 1; 
    }
    /*
     this method is to check wether HM is down or not
    */
    public boolean hmServerDown(){
	// True for status 4, which hmServerStatus also returns whenever the id page or the API cannot
	// be reached.
	return hmServerStatus()==4;
    }
    /**
     * Stops the Health Monitor correctly. 
     * Will be used with Service keyword on Win Platform
     *
     */
    public int stopHM() {

	// Returns 1 when the Health Monitor is already down, when the stop request cannot be sent, or
	// when the stop is not confirmed; returns 0 only when waitForHMStop sees status 4.
	int result = 1;

	if (hmServerDown()) {
	    printerr("Health Monitor is not running.");
	    return result;
	}
	if (verbose) startLaunchoutTailer(HM_LAUNCHOUT, true);
	
	/* Store off the shutdown options to propertie file.
	   They get overwritten everytime you do a shutdown 
	*/
	Properties shutdownSettings = new Properties();
	// The graceful flag is written before the stop request is sent. A write failure is logged only
	// and the stop continues.
	shutdownSettings.setProperty("graceful", String.valueOf(this.graceful));
	FileOutputStream shutdownOut = null;
	try {
	shutdownOut = new FileOutputStream(new File(WEBNMS_HOME + File.separator +
							     SHUTDOWN_SETTINGS_FILE));
	shutdownSettings.store(shutdownOut, "Shutdown Properties");
	} catch (FileNotFoundException fnfe ) {
	    getLog().error1(AesLog.LOG_GENERAL, "Failed to write startup properties. " 
		            + fnfe.getMessage() );
	} catch (IOException ioe) {
	    getLog().error1(AesLog.LOG_GENERAL, "Failed to write startup properties. " 
		            + ioe.getMessage() );
	} finally {
	    if (shutdownOut != null) { try { shutdownOut.close(); } catch (IOException cioe) {} }
	}

	// A Windows service install is stopped with net stop, which does not pass the graceful flag;
	// every other install sends it over RMI.
	if (IS_WINDOWS && isService())	{
	    if(!stopWCSService(getServiceName())) {
		return result;
	    }
	} else {
	    if(!sendHMShutdown()) {
		return result;
	    }
	}
	
	if (waitForHMStop()) {
	    return 0;
	} 
	return 1;
    }
       
    /**
     * Determine the run status of the Health Monitor.
     *
     * @return up state down starting
     */
    public int hmServerStatus() {
	/* 
	   Check the Health Monitor id page, then ask the Health Monitor
	   for its startup state.
	*/
        if ( hmApi == null) {
	    // The API is created once and cached. If it cannot be created, the result is 4, the same
	    // as a stopped Health Monitor.
	    if (!initHealthMonitorApi()) {
		printerr("Error trying to communicating with Health Monitor.");
		return 4;
	    }
	}
	// The id page is checked before the API is asked for its startup state. Any connection
	// failure, read failure or unexpected first line gives 4, so only a reachable Health Monitor
	// is queried over RMI.
	BaseHaConfig haConfig = BaseHaConfig.getInstance();
	HttpsURLConnection conn = null;
	InputStream is = null;
	String idPageMsg = "";

	try {
	    int connectTimeoutSecs = Integer.parseInt(PACKAGING_RESOURCES.getString("WebConnectTimeout"));
	    int readTimeoutSecs = Integer.parseInt(PACKAGING_RESOURCES.getString("WebReadTimeout"));
	    
	    String connectTimeout = Long.toString(MILLIS_PER_SECOND * connectTimeoutSecs);
	    String readTimeout = Long.toString(MILLIS_PER_SECOND * readTimeoutSecs);
	    
	    System.setProperty("sun.net.client.defaultConnectTimeout",connectTimeout);
	    System.setProperty("sun.net.client.defaultReadTimeout",readTimeout);
	    
	    SSLContext sc = SSLContext.getInstance("TLS");
	    sc.init(null, NULL_TRUST_MANAGERS, new SecureRandom());
	    
	    // The port comes from the HA configuration; a non-numeric value throws inside this try and
	    // gives 4.
	    URL url = new URL("https://localhost:" + Integer.parseInt(haConfig.getPort())+ "/id.html");
	    conn = (HttpsURLConnection)url.openConnection();
	    conn.setSSLSocketFactory(sc.getSocketFactory());
	    conn.setHostnameVerifier(NULL_HOSTNAME_VERIFIER);
	    conn.setInstanceFollowRedirects(false);
	    conn.connect();
	    is = null;
	} catch( Exception ex ) {
	    getLog().trace(AesLog.LOG_GENERAL, WCSADMIN, "hmServerStatus:Failed to open connection to HM server: " + ex.getMessage());
	    if(conn != null ) conn.disconnect();
	    return 4;
	}
	
	try {
	    is = conn.getInputStream();
	} catch (IOException e) {	
	    getLog().trace(AesLog.LOG_GENERAL, WCSADMIN,"hmServerStatus:" + "Failed to get streams");
	    if(is != null) { 
		try {
		    is.close();
		} catch( IOException ie1 ) {
		    //ignore;		
		}
	    }
	    if(conn != null ) conn.disconnect();
	    return 4;
	}
	BufferedReader br =null;
	try {
	    br = new BufferedReader(new InputStreamReader(is));
	    // Only the first line of the page is compared.
	    idPageMsg = br.readLine();
	} catch ( IOException e) {	
	    getLog().trace(AesLog.LOG_GENERAL, WCSADMIN,"hmServerStatus:" + "Failed to get id page");
	    return 4;
	} finally {
	    if(br != null ) { try { br.close(); } catch ( IOException ioex ) {} }
	    if(is != null ) { try {	is.close();    } catch( IOException ie1 ) {}}
            if(conn != null ) conn.disconnect();	
	} 
	// An empty page (null first line) skips the identity check and falls through to the RMI query.
	if(idPageMsg != null) {	    
	    if ((!idPageMsg.equals("I am Health Monitor"))) {
		getLog().trace(AesLog.LOG_GENERAL, WCSADMIN,"hmServerStatus:" + "Failed to get proper string: " + idPageMsg);
		return 4;
	    }
	}

	try {
	    // Returns whatever startup state the API reports; only a RemoteException is mapped to 4.
	    return hmApi.getHMStartupState();
        }
	catch (RemoteException ex) {
	    // If there is a remote exception, the Health Monitor is down.
	    return 4;
	}
    }

    /**
     * Helper method to get the rmi client interface to the Health 
     * Monitor.
     */
    private boolean initHealthMonitorApi() {
	
	/* First, configure the settings to talk to the local hm. */
	if (hmApi == null) {
	    // The API is looked up on the local HA address and cached in hmApi. Once set it is never
	    // cleared, so later calls in this process reuse the same client.
	    final BaseHaConfig haConfig = BaseHaConfig.getInstance();
	    String localIpAddress = haConfig.getLocalIpAddress();
	    try {
		hmApi = HealthMonitorHelper
		    .getHealthMonitorApi(localIpAddress);
	    }
	    catch (Exception e) {
		printerr("Error getting Health Monitor API.");
		getLog().throwing(AesLog.LOG_GENERAL, WCSADMIN, 
				  "initHealthMonitorApi",
				  e);
		return false;
	    }
	}
	return true;
    }
    public String getHMMessage(){

	// On failure this returns a fixed text, or "Exception" for a RemoteException, rather than
	// null, so startHM can still print it.
	if ((hmApi == null) && (!initHealthMonitorApi())) {
	    printerr("Error trying to communicating with Health Monitor.");
	    return "Error trying to communicating with Health Monitor.";
	}
	try {
	    return hmApi.getHMStartupMessage();
	} catch (RemoteException e) {	
	    return "Exception";	
	}
    }

    /**
     * Send shutdown message
     */
    public boolean sendHMShutdown() {
	
	// The shutdown is requested with the current graceful flag, which is false after -switchover;
	// true means only that the request was accepted.
	if ((hmApi == null) && (!initHealthMonitorApi())) {
	    printerr("Error trying to communicating with Health Monitor.");
	    return false;
	}
	try {
	    hmApi.shutdown(graceful);
	}
	catch (RemoteException e) {
	    return false;
	}
	return true;
    }

    /**
     * Launches the Health Monitor start script.
     */
    private boolean startHMUnix()
    {
	// Like startWCSUnix, this runs through bash and appends the enabled startup flags through
	// runCommand.
	String[] command = {
		"bash",
		binDir + File.separator + UNIX_HM_START
	};

	return runCommand(command);
    }

    /**
     * Waits for HM to shutdown and checks for status.
     */
    public boolean waitForHMStop() {
	// Uses the same WaitForStopWCS setting and 2 s sleep-before-check loop as waitForStop.
	int timeout = 
	    Integer.parseInt(PACKAGING_RESOURCES.getString("WaitForStopWCS"));

	for (int i = 0; i < timeout/2; i++)	{
	    try {
		Thread.sleep(2000);
	    } catch (InterruptedException e) {
		printerr(e.toString());
	    }
	    if (hmServerDown()) {
		return true;
	    }
	}
	return false;
    }


    /**
     * Main method entry point for the application.
     */
    public static void main(String[] args) {
	WCSAdmin wcsAdmin = new WCSAdmin();
	// The exit code is whatever runMain returns. Construction runs finishInit first, so a bad
	// install directory throws before usage could even be printed.
	wcsAdmin.setInteractive(true);
	wcsAdmin.exit(wcsAdmin.runMain(args));
    }
}
