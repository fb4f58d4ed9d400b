package com.cisco.common.ha.server;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;
import com.cisco.common.ha.config.MailConfig;
import com.cisco.common.ha.db.DbMonitor;
import com.cisco.common.ha.email.EmailService;
import com.cisco.common.ha.logging.HmEvents;
import com.cisco.common.ha.util.EncryptionUtil;
import com.cisco.common.ha.util.FileUtil;
import com.cisco.packaging.DBAdmin;
import com.cisco.packaging.HMMain;
import com.cisco.packaging.WCSAdmin;
import com.cisco.ws.ha.client.HaMailConfig;
import com.cisco.ws.ha.client.HealthMonitorApi;
import com.cisco.ws.ha.client.HealthMonitorApiServiceLocator;
import com.cisco.ws.ha.client.HealthMonitorApiStub;
import com.cisco.ws.ha.client.HealthMonitorHaConfig;
import com.cisco.ws.ha.client.WcsHealthMonitorApi;
import com.cisco.ws.ha.client.util.HealthMonitorUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class HealthMonitorHelper extends DBAdmin
{
	BaseHaConfig baseHaConfig = BaseHaConfig.getInstance();
	HaConfigHelper haConfigHelper = HaConfigHelper.getInstance();
	
	/**
	 * Every DB check connects to this host; instances differ only by port.
	 */
	String dbHost="localhost";
	
	//The recheck interval (in milliseconds) of the state for WCS.
	public static final int CHECK_WAIT  = 1000;

	//Maximum check count for db Server stop.
	public static final int WaitForStopDB  = 120;
	
	//Maximum check count for db Server start.
	public static final int WaitForStartDB  = 120;

	//Maximum check count for db Server start after a restore.
	public static final int WaitForStartDBForRestore  = 600;
	
	//The sleep interval (in milliseconds) between the state checks for failback.
	public static final int SLEEP_BETWEEN_STATE_CHECKS = 10 * 1000;

    //Maximum checks during failback.  3 hours
	public static final int MAXIMUM_FAILBCK_CHECKS = 3 * 360;
	
	//don't wait for DB to start after restore
	public static final boolean restoreDBWaitTimer = false;
	
	
	/**
	 * Result codes 100 to 107 are kept apart from AUTH_OK (0), so 0 alone means success.
	 */
	public static final int NOT_REGISTERED = 100;
	
	public static final int NOT_CONNECTED = 101;
	
	public static final int DB_PORT_RANGE = 102;
	
	public static final int AUTHENTICATIONFAIL = 103;
	
	public static final int NOTINFAILOVERSTATE = 104;
	
	public static final int AUTH_OK = 0;
	
	public static final int AUTH_KEYNOTMATCH = 105;
	
	public static final int AUTH_VERSIONNOTMATCH = 106;
	
	public static final int AUTH_OSNOTMATCH = 107;
	
	public static final String PACKAGING_PROPERTIES_PATH = "classes" + File.separator +
					  									"com" + File.separator +
					  									"cisco" + File.separator +
					  									"packaging" + File.separator +
					  									"PackagingResources.properties";
	public static final String REPORTREPOSITORY_ROOT = "ReportRepositoryPath";
	
	private static final String HIBERNATE_PROPERTIES_PATH = "classes" + File.separator +
															"hibernate.properties";
	private static final String DB_PORT = "DatabasePort";
	private static final String TFTP_ROOT = "TftpRoot";
	private static final String FTP_DIR = "FTP";
	private static final String TFTP_DIR = "TFTP";
	private static final String REPORTS_DIR = "reports";
	private static final String WEBNMS_DIR = "webnms";
	private static final String BIN_DIR = "bin";
	private static final String JRE_DIR = "jre";
	
	private static final String SEMICOLON = "; ";
	private static final String BR = "<br>";
	private static final String TO = " to ";
	private static final String HTML_START_TABLE = "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"hmMessage\">";
	private static final String HTML_END_TABLE = "</table>";
	private static final String HTML_START_TABLE_ROW = "    <tr><td>";
	private static final String HTML_END_TABLE_ROW = "    </td></tr>";
	private static final String HTML_DESC_COLUMN = "        <tr><td align=\"left\" class=\"hmTitle\">Description</td></tr>";
	private static final String EMAIL_SENDING_ERROR = "Error sending email: ";
	private static final String START_HOST_IP_ADDRESS_INDICATOR = " [";
	private static final String END_HOST_IP_ADDRESS_INDICATOR = "]";
	private static final String COLON = ": ";
	
	/**
	 * Keyed by secondary address. It is written by the failback worker thread and read by
	 * getFailbackError; Hashtable's synchronized methods cover that cross-thread access.
	 */
	private final Hashtable< String, String > failbackError = new Hashtable< String, String >();	
	private static HealthMonitorHelper instance = null;
	protected HealthMonitorHelper(){}
	
	/**
	 * Lazily created shared instance. The constructor is protected, so other code goes through
	 * here.
	 */
	public static HealthMonitorHelper getInstance()
	{
	    if(instance == null)
	    {
	        instance = new HealthMonitorHelper();
	    }
	    return instance;
	}
	
	/**
	 * create working directories including entries in PackagingResources.properties
	 * for the instance
	 * @return the DB port of the instance
	 */
	public int createHMWorkspace(String remoteIpAddress) throws Exception
	{	
		// The instance must be configured. Otherwise the error is logged and thrown before
		// anything touches the disk.
		HealthMonitorConfig hmInstance = haConfigHelper.getHMInstance(remoteIpAddress);
		if(hmInstance == null)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Error loading HMInstance: " + remoteIpAddress);
			throw new Exception("Error loading HMInstance: " + remoteIpAddress);
		}
		
		String destRoot = hmInstance.getApplRoot();
		String srcRoot = baseHaConfig.getApplRoot();

		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Creating instance directory: " + destRoot);
		boolean created = false;
		int dbPort = -1;
		File webnmsDir;
		File binDir;
		File jreDir;
		
		File dest = new File(destRoot);
		
		// An existing directory with a non-zero local DB port is treated as a finished workspace
		// and its port is returned unchanged. With port 0 it is deleted and rebuilt from scratch.
		if(dest.isDirectory())
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Info: Directory already existed.");
			// check if it has already been installed with a DB port number 
			dbPort = hmInstance.getLocalDbPort();
			if(dbPort != 0)
				return dbPort;
			else
				deleteHMWorkspace(remoteIpAddress);
		}
		
		// mkdir creates only the last level, so the parent of the instance root must already
		// exist. If the delete above left the directory in place, mkdir returns false and this
		// throws.
		created = dest.mkdir();
		if(!created)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Error: Failed to create directory: " + dest);
			throw new Exception("Error creating instance directory: " + dest);
		}

		// Create TFTP & FTP directories
		File tftpDir = new File(destRoot + File.separator + "TFTP");
		tftpDir.mkdir();
		File ftpDir = new File(destRoot + File.separator + "FTP");
		ftpDir.mkdir();
		
		File srcWebnms = new File(srcRoot + File.separator + WEBNMS_DIR);
		File srcBin = new File(srcRoot + File.separator + BIN_DIR);
		File srcJre = new File(srcRoot + File.separator + JRE_DIR);
		
		// cp -R copies each source directory into dest under its own name, giving dest/webnms,
		// dest/bin and dest/jre. The other branch builds the same layout with explicit mkdir
		// calls.
		if(IS_UNIX)
		{
			try{
				linuxCopyDir(srcWebnms, dest);
				linuxCopyDir(srcBin, dest);
				linuxCopyDir(srcJre, dest);
			}
			catch(Exception e)
			{
				throw new Exception("Error Copying directories: " +
									e.getMessage());
			}
		}
		else
		{
			webnmsDir = new File(dest + File.separator + WEBNMS_DIR);
			webnmsDir.mkdir();
			binDir = new File(dest + File.separator + BIN_DIR);
			binDir.mkdir();
			jreDir = new File(dest + File.separator + JRE_DIR);
			jreDir.mkdir();

			FileUtil instance = FileUtil.getInstance();
		    try
		    {
		    	instance.copyFile( srcWebnms, webnmsDir );
		    	instance.copyFile( srcBin, binDir );
		    	instance.copyFile( srcJre, jreDir );
		    } 
		    catch ( IOException e )
		    {
		    	AesLogImpl.getInstance().error ( AesLog.LOG_GENERAL, "Error: Failed to copy directories." );
		    	throw new Exception("Failed to copy directories: " +
		    			e.getMessage());
		    }
		}
				
		//Delete old log files
		File logsDir = new File(dest + File.separator + WEBNMS_DIR + File.separator +
								 	  "logs");
		if(logsDir.isDirectory())
		{
			// The pattern matches any name containing a dot, so those files copied from the source
			// logs directory are removed. Names without a dot stay.
			int deleted = FileUtil.getInstance().deleteFiles(logsDir, ".*\\..*");
			AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "HealthMonitorHelper: createWorkspace: log files deleted: " + deleted );
		}
		
		//Update the PackagingResources.properties document of the database port number
		dbPort = getFreeDbPort();
		// -1 aborts after the directories were already copied, and they are left in place.
		if(dbPort == -1)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Error: Failed to find open DB port.");
			throw new Exception("Failed to find open DB port.");
		}
		File packagingFile = new File(destRoot + File.separator +
									  WEBNMS_DIR + File.separator +
									  PACKAGING_PROPERTIES_PATH);
		Properties p = new Properties();
		FileInputStream fis = null;
		FileOutputStream fos = null;
		String reportRepository = null;
		try
		{ 
			fis = new FileInputStream(packagingFile);
			p.load(fis);
			p.setProperty(DB_PORT, Integer.toString(dbPort));
			p.setProperty(TFTP_ROOT, destRoot + File.separator + TFTP_DIR);
			p.setProperty("FtpRoot", destRoot + File.separator + FTP_DIR);
		
			// Detect the path from the PackagingResources.properties
			reportRepository = p.getProperty(REPORTREPOSITORY_ROOT);
			// The default report path is <instance root>/FTP/reports. A relative value is made
			// absolute under the instance root, e.g. "reports" becomes <instance root>/reports. An
			// absolute value is kept as is.
			if(reportRepository == null)
			{
				reportRepository = destRoot + File.separator + FTP_DIR +
				                   File.separator + REPORTS_DIR;
			}
			else
			{
				File repFile = new File(reportRepository);
				if(!repFile.isAbsolute())
					reportRepository = destRoot + File.separator + reportRepository;
			}
			p.setProperty(REPORTREPOSITORY_ROOT, reportRepository);
			
			// Properties.store rewrites the whole file from the loaded entries, so the file's
			// original comments and ordering are not kept.
			fos = new FileOutputStream(packagingFile);
			p.store(fos, "Updated DB Port");

			// Make target directory for report copying, if it does not exist yet.
			File repRepDir = new File ( reportRepository );
			// mkdir creates only the last level, so a repository path whose parent is missing is
			// left uncreated without an error.
			if ( (repRepDir != null) && (!repRepDir.exists() ) )
				repRepDir.mkdir();
		} 
		catch (IOException e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Error updating Packaging Properties.");
			throw new Exception("Error updating PackagingResources.properties: " + e.getMessage());
		}
		finally
		{
			if(fis != null)
			{
				try
				{
					fis.close();
				}
				catch(Exception e)
				{
					throw new Exception(e.getMessage());
				}
			}
			if(fos != null)
			{
				try
				{	
					fos.close();
				}
				catch(Exception e)
				{
					throw new Exception(e.getMessage());
				}
			}
		}
		
		//Update the hibernate.properties of the database port number
		//jdbc:solid://localhost:PORT_NUMBER/dba
		String searchString = "hibernate.connection.url jdbc:solid://localhost:1315/dba";
		String srcPath = srcRoot + File.separator + WEBNMS_DIR + File.separator + HIBERNATE_PROPERTIES_PATH;
		String destPath = destRoot + File.separator + WEBNMS_DIR + File.separator + HIBERNATE_PROPERTIES_PATH;
		BufferedReader fromFile = null;
		BufferedWriter toFile = null;
		
		try
		{ 
			fromFile  = new BufferedReader(new FileReader(srcPath));
			toFile = new BufferedWriter(new FileWriter(destPath));
	
			String lineInput = null;
			// The file is copied from the source instance line by line. Only a line exactly equal
			// to searchString gets 1315 replaced, e.g. with dbPort 1316 it becomes
			// ...localhost:1316/dba. A line differing in spacing or host keeps 1315.
			while((lineInput = fromFile.readLine()) != null)
			{
				if(lineInput.equals(searchString))
				{
					System.out.println(lineInput);
					lineInput = lineInput.replace(Integer.toString(1315), Integer.toString(dbPort));
				}
				toFile.write(lineInput);
				toFile.newLine();
			}
		} 
		catch (IOException e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Error updating hiberante properties.");
			throw new Exception("Error updating hibernate.properties: " + e.getMessage());
		}
		finally
		{
			if(fromFile != null)
			{
				try
				{
					fromFile.close();
				}
				catch(Exception e)
				{
					throw new Exception(e.getMessage());
				}
			}
			if(toFile != null)
			{
				try
				{	
					toFile.close();
				}
				catch(Exception e)
				{
					throw new Exception(e.getMessage());
				}
			}
		}
	
		return dbPort;
	}

	
	/**
	 * Recursively copy a directory into the destination directory using "cp -R".
	 * @param source directory to copy
	 * @param dest target directory
	 * @return exit code of the cp process
	 */
	protected int linuxCopyDir(File source, File dest) throws Exception
	{
		// Runtime.exec(String) splits the command on whitespace, so source and dest paths must not
		// contain spaces. The call blocks until cp exits and returns its exit code.
		String cpCommand = "cp -R " + source + " " + dest;
		Process p  = null;
		try
		{
		   p = Runtime.getRuntime().exec(cpCommand);
		}
		catch(IOException ioex)
		{
		   throw new Exception("Error running cp process: " + ioex.getMessage());
		}
		try
		{
		   return p.waitFor();
		}
		catch(InterruptedException intrex)
		{
		   throw new Exception("linux cp interrupted: " + intrex.getMessage());
		}
	}

	/**
	 * Find a free database port that is not reserved by another HM instance.
	 * @return the freeport number else return -1
	 */
	protected int getFreeDbPort()
	{		
		//get all HealthMonitor Instances
		Enumeration e = haConfigHelper.getAllHMInstances();
		Vector dbPorts = new Vector();
		
		//gather all reserved DB ports
		while(e.hasMoreElements())
		{
			HealthMonitorConfig hmConfigTemp = (HealthMonitorConfig)e.nextElement();
			dbPorts.add(hmConfigTemp.getLocalDbPort());
		}
		int basePort = 1315;
		int port = basePort;
		for(int i = 0; i < 1417; i++)
		{
			port = basePort + i;
			if(dbPorts.contains(port) == false)
			{
			    boolean free = checkPort(port);
	            if(free)
	                return port;
			}
		}
		return -1;
	}

	
	//check is a port is free
	private boolean checkPort(int port)
	{
	    try
	    {
	        // Free means a ServerSocket could bind the port at this moment. It is closed at once,
	        // so nothing holds the port until the DB is set up on it.
	        ServerSocket ss = new ServerSocket(port);
	        ss.close();
	        System.out.println("Port "+port+" is free");
	        return true;
	    }
	    catch(Exception e)
	    {
	        return false;
	    }
	}
	
	
	
	
	/**
	 * delete working directories of the remote instance
	 */
	public boolean deleteHMWorkspace(String remoteIpAddress) throws Exception
	{	
		HealthMonitorConfig hmInstance = null;
		hmInstance = haConfigHelper.getHMInstance(remoteIpAddress);
	
		// Requires a configured instance. Returns true when there is no directory to delete.
		File instDir = new File(hmInstance.getApplRoot());
		
		if(instDir.isDirectory())
			return FileUtil.getInstance().deleteDir(instDir);
		
		
		return true;
	}

	
	
	/**
	 * Start WCS server
	 * @return true if starting is successful else return false
	 * @throws Exception
	 */
	public boolean startWCS() throws Exception
	{
		int result = HMMain.startWCS();
		if( result != 0 )
			return false;

		return true;
	}

	/**
	 * Start WCS server
	 * @return true if starting is successful else return false
	 * @throws Exception
	 */
	public boolean startWCS(String instanceName) throws Exception
	{
		int result = HMMain.startWCS("WCS_" + instanceName);
		if( result != 0 )
			return false;

		return true;
	}

	/**
	 * Stop WCS server
	 * @return true if stopping is successful else return false.
	 * @throws Exception
	 */
	public boolean stopWCS() throws Exception
	{
		int result = HMMain.stopWCS();
		if( result != 0 )
			return false;

		return true;
	}
	/**
	 * Stop WCS server using the DB password of the remote instance (remoteIpAddress)
	 * @param remoteIpAddress, host ip address of remote location
	 * @return true if stopping is successful else return false.
	 * @throws Exception
	 */
	public boolean stopWCS(String remoteIpAddress) throws Exception
	{
		// Stops using the DB password DbMonitor holds for that remote address. A non-zero result
		// gives false.
		int result = HMMain.stopWCS(DbMonitor.getInstance().getDbPassword(remoteIpAddress));
		
		if( result != 0 )
			return false;

		return true;
	}
	
	/**
	 * Stop WCS server, trying the given host first, then all other instances, then the local one
	 * @return true if stopping is successful else return false.
	 * @throws Exception
	 */
	public boolean stopAllWCS(String excludeHost) throws Exception
	{
		// The given host's DB password is tried first despite the parameter name. Then every other
		// instance's password is tried, then stopWCS() with no password. The result is true at the
		// first stop that returns 0.
		if(stopWCS(excludeHost))
			return true;
		
		Enumeration hmEnum = haConfigHelper.getAllHMInstances();
		HealthMonitorConfig hmEntry = null;
		while(hmEnum.hasMoreElements())
		{
			hmEntry = (HealthMonitorConfig)hmEnum.nextElement();
			
			if(hmEntry.getRemoteIpAddress().equals(excludeHost))
				continue;	//already tried this one
			
			if(stopWCS(hmEntry.getRemoteIpAddress()))
				return true;
		}
		
		if(stopWCS())
			return true;
		return false;
	}
	
	
	/**
	 * Stop the database used for the remote instance
	 * @return true if stopping is successful else return false
	 */
	public boolean stopDataBase(String remoteIpAddress) throws Exception
	{
		//check state of db
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		int localDbPort = hmConfig.getLocalDbPort();
		// A DB that is already down counts as stopped, and shutdownDB is not called.
		if(!dbServerUp(remoteIpAddress))
		{
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "DB is stopped on port " + localDbPort);
			return true;
		}
		String error = DbMonitor.getInstance().shutdownDB(remoteIpAddress);
		if(error != null && error.length() > 0)
		{
			throw new Exception(error);
		}

		//give it sometime to stop
		for(int count = 0; count < (WaitForStopDB/2); count++)
		{
			try
			{
				Thread.sleep(CHECK_WAIT);
			}
		    catch (InterruptedException intrex)
		    {
		    	throw new Exception("stopDataBase(): Thread.sleep " +
								intrex.getMessage());
		    }
			if(!dbServerUp(remoteIpAddress))
				return true;
		}

		return false;
	}
	
	
	/**
	 * Role: find out if DB is started 
	 * @return true: indicates the DB server is up
	 * @return false: DB server is not up
	 */
	public boolean dbServerUp(String remoteIpAddress) throws Exception
	{
		Socket dbSock = null;				
		boolean status = false;
		int localDbPort = 1315;
		
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		if(hmConfig == null) 
		{
			throw new Exception("HA is not properly configured");
		}
		
		localDbPort = hmConfig.getLocalDbPort();

		try
		{
			// Always checks localhost, never the remote address: instances are told apart only by
			// their local DB port. The Socket constructor either connects or throws, so any
			// connect failure is logged and gives false.
			dbSock = new Socket( dbHost, localDbPort );
			if(dbSock.isConnected())
				status = true;
		}
		catch(ConnectException cex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "dbServerUp(conn) " + dbHost + ":" + localDbPort + " - " + cex.getMessage());
		}
		catch(Exception ex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "dbServerUp(general) " + dbHost + ":" + localDbPort + " - " + ex.getMessage());
		}
		finally
		{
			if(dbSock != null)
			{
				try
				{
					dbSock.close();
				}
				catch(IOException e)
				{
					AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "dbServerUp(close): " + e.getMessage());
				}
			}
		}
		
		return status;
	}
	
    
	/**
	 * Start SOLID database
	 * @return true if it can successfully start SOLID database else return false 
	 * @throws Exception
	 */
	public boolean startDataBase(String remoteIpAddress) throws Exception
	{
		// On the primary the DB binaries come from the base install; on a secondary they come from
		// the instance's own webnms directory.
		String binDir = baseHaConfig.getWebnms() + File.separator + "db/bin";
		String eval_kitDir = baseHaConfig.getWebnms() + File.separator + "db/eval_kit/standalone";

		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		int localDbPort = hmConfig.getLocalDbPort();
		
		//on the secondary use the instance's own webnms directory
		if(!baseHaConfig.isPrimary())
		{
			binDir = hmConfig.getWebnms() + File.separator + "db/bin";
			eval_kitDir = hmConfig.getWebnms() + File.separator + "db/eval_kit/standalone";
		}

		// A DB that is already running is stopped first, so the command below always starts a
		// fresh process.
		if(dbServerUp(remoteIpAddress))
		{
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Database is already running on port " + localDbPort + " restarting database now");
			stopDataBase(remoteIpAddress);
		}
		String [] strCommand = new String [] { binDir + File.separator + "solid",
				                               "-x","autoconvert",
				                               "-x", "disableallmessageboxes", 
				                               "-x","hide",
				                               "-C","webnmsdb",
				                               "-c", eval_kitDir };
		
		try
		{
			// The DB is launched without waiting for it. Success is judged only by its port
			// accepting connections within WaitForStartDB/2 = 60 one-second checks.
			createProcessRunner(strCommand).runCommandAsync();

			int maxDbWait = WaitForStartDB;
			int waitCount = 0;
			while(waitCount < (maxDbWait/2))
			{
				try
				{
					Thread.sleep(CHECK_WAIT);
				}
				catch (InterruptedException intrex)
				{
					throw new Exception("startDB:Thread.sleep " +
							intrex.getMessage());
				}
				if(dbServerUp(remoteIpAddress) )
					return true;
				++waitCount;
			}
		}
		catch(IOException e)
		{
			throw new Exception("Error " + e.getMessage() + " running command " + strCommand);
		}
		return false;
	}

	/**
	 * Role: Execute Failover
	 * @param remoteIpAddress primary ipaddress
	 * @return if Failover could be executed,
	 * @throws Exception if Failover precondition is not satisfied for this remote ipaddress
	 */

	public boolean failover(String remoteIpAddress) throws Exception
	{
		HealthMonitorConfig hmInstance = haConfigHelper.getHMInstance(remoteIpAddress);
		
		if(hmInstance == null) 
		{
			throw new Exception(remoteIpAddress + " is not an enabled HA machine.");
		}

		//must be in the Primary Lost state
		int state = hmInstance.getState();
		if(state != HealthMonitorConfig.SECONDARYLOSTPRIMARY){
			throw new Exception(remoteIpAddress + " does not have Failover precondition." );
		}
		
		return doFailover(remoteIpAddress);
	}

	/**
	 * executed when the Primary WCS server has failed.
	 * switches the database to primary and starts WCS on the secondary instance.
	 * Sends email to the administrator.
	 * @return true for successful failover
	 * @throws Exception for failed DB switch or unsuccessful WCS start
	 */
	private synchronized boolean doFailover(String remoteIpAddress) throws Exception
	{
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		
		String localIp = hmConfig.getPrimaryIpAddress();
		String localHostName = hmConfig.getPrimaryHostName();
		
		String localServer = localHostName + START_HOST_IP_ADDRESS_INDICATOR + localIp + END_HOST_IP_ADDRESS_INDICATOR;
		
		String remoteIp = hmConfig.getSecondaryIpAddress();
		
		//Check whether there is already a failover for any other instance
		int isFailover = 0;
		Enumeration hmConfigs = haConfigHelper.getAllHMInstances();
		HealthMonitorConfig localHmConfig = null;
		// Only one instance may be in SECONDARYACTIVE or SECONDARYFAILOVER at a time. The first such instance found aborts
		// this failover: the administrator is mailed, and the loop breaks with localHmConfig still
		// pointing at that instance.
		while(hmConfigs.hasMoreElements())
		{
			localHmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
			
			String tempLocalIp = localHmConfig.getPrimaryIpAddress();
			String tempLocalHostName = localHmConfig.getPrimaryHostName();
			String tempLocalServer = tempLocalHostName + START_HOST_IP_ADDRESS_INDICATOR + tempLocalIp + END_HOST_IP_ADDRESS_INDICATOR;
			//if any of them are currently in active failover state
			if(localHmConfig.getState() == HealthMonitorConfig.SECONDARYACTIVE ||
					localHmConfig.getState() == HealthMonitorConfig.SECONDARYFAILOVER)
			{
				String msg = "Primary '" + localServer + "' can not failover since Secondary is already a failover for Primary '" + tempLocalServer + "'";
				HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,msg);
				
				StringBuffer subjectSB = new StringBuffer();
				subjectSB.append("Cisco WCS: Unable to failover from ").append(localServer).append(TO).append(remoteIp);
				
				StringBuffer msgSB = new StringBuffer();
				msgSB.append(getEmailStyle());
				msgSB.append("<h2>Cisco WCS unable to failover from ").append(localServer).append(TO).append(remoteIp).append("</h2>"); 
				msgSB.append(HTML_START_TABLE);
				msgSB.append(HTML_DESC_COLUMN);
				msgSB.append(HTML_START_TABLE_ROW);
				
		    	msgSB.append("        Secondary Server ").append(remoteIp).append(" is already a failover for Primary '" + tempLocalServer + "'");
		    	msgSB.append(HTML_END_TABLE_ROW);
		    	msgSB.append(HTML_START_TABLE_ROW);
		    	msgSB.append("       Only one failover is allowed and WCS server ").append(localServer).append(" will not be able to failover to ").append(remoteIp);
		    	msgSB.append(HTML_END_TABLE_ROW);
		    	msgSB.append(HTML_START_TABLE_ROW);
		    	msgSB.append("        When the failover condition is cleared on ").append(remoteIp);
		    	msgSB.append(", click or paste the following URL link ").append("https://").append(hmConfig.getSecondaryIpAddress()).append(HealthMonitorConfig.URL_PORT).append("/Failover.jsp?ipAddress=").append(hmConfig.getPrimaryIpAddress());
		    	msgSB.append(HTML_END_TABLE_ROW);
		    	msgSB.append(HTML_END_TABLE);
		    	
		    	MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
				String emailTo = hmConfig.getEmailAddress();

				try
				{
					EmailService.getInstance().sendEmail(mailConfig,emailTo,subjectSB.toString(),msgSB.toString(),false);
				}
				catch(Exception e)
				{
					HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"Failed to send email notification to " + emailTo + COLON + e.getMessage());
				}
		        
				isFailover = 1;
				break; 
			}
		}
		
		// This instance is put back to SECONDARYLOSTPRIMARY, the precondition failover() checks, so the failover can
		// be requested again once the other one is cleared.
		if(isFailover != 0)
		{
			String msg = "Already a Failover for " + localHmConfig.getPrimaryHostName() + START_HOST_IP_ADDRESS_INDICATOR + localHmConfig.getPrimaryIpAddress() + END_HOST_IP_ADDRESS_INDICATOR;
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,msg);
			
			hmConfig.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
			return false;
		}
		
		// State 24 marks this instance as failing over, which also blocks other instances'
		// failovers through the scan above. It becomes 22 once the DB is primary and drops back to
		// 23 on any failure.
		hmConfig.setState(HealthMonitorConfig.SECONDARYFAILOVER);
		HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYLOSTPRIMARY,"Started failover from " + localServer + TO + remoteIp);
	
		String error = null;
		StringBuffer subjectSB;
		StringBuffer msgSB;
		try{
			// switch DB to primary, it may have already been a Primary at this instance 
			error = DbMonitor.getInstance().switchToPrimary(remoteIpAddress);
			
			// Only bail for errors unrelated to 'already primary' condition
			if(error != null && error.length() > 0 && error.indexOf("already a primary server") == -1)
			{	// Restore the WCS secondary state
				hmConfig.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
				throw new Exception("Error switching DB to primary: " + error);
			}
			hmConfig.setState(HealthMonitorConfig.SECONDARYACTIVE);
			
			WCSAdmin admin = new WCSAdmin();
			int serverStatus = admin.wcsServerStatus();
			// For statuses 0, 6 and 7 the running server is stopped first. Any other status goes
			// straight to the start.
			if(serverStatus == 0 || serverStatus == 6 || serverStatus == 7)
			{
				if(!stopAllWCS(remoteIpAddress))
				{
					throw new Exception("Failed to stop the running WCS during Failover processing");
				}
			}
			
			// The started instance is named "WCS_" followed by the primary's address. A failed
			// start restores 23 before the catch runs.
			if(!startWCS(remoteIpAddress))
			{
				hmConfig.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
				throw new Exception("Check " + HaConfigHelper.getInstance().getHMInstance(remoteIpAddress).getWebnms() + 
						File.separator + "logs" + File.separator + "launchout.txt" + " on machine " + hmConfig.getSecondaryIpAddress());
			}
			
			String msg = "Completed failover from '" + localServer + "' to '" + remoteIp + "'";
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYACTIVE,msg);
			
			subjectSB = new StringBuffer();
			subjectSB.append("Cisco WCS: Failover from ").append(localServer).append(TO).append(remoteIp).append(" completed");
			
			msgSB = new StringBuffer();
			msgSB.append(getEmailStyle());
			msgSB.append("<h2>Cisco WCS failover from ").append(localServer).append(TO).append(remoteIp).append(" completed</h2>"); 
			msgSB.append(HTML_START_TABLE);
			msgSB.append(HTML_DESC_COLUMN);
			msgSB.append(HTML_START_TABLE_ROW);
	    	msgSB.append("        Primary WCS server ").append(localServer).append(" has failed and secondary WCS server ").append(remoteIp).append(" has been activated");
	    	msgSB.append(HTML_END_TABLE_ROW);
	    	msgSB.append(HTML_START_TABLE_ROW);
	    	msgSB.append("        When primary WCS is ready for failback, click or paste the following URL link  ").append("https://").append(remoteIpAddress).append(HealthMonitorConfig.URL_PORT).append("/Failback.jsp?primaryIpAddress=").append(hmConfig.getPrimaryIpAddress()).append("&secondaryIpAddress=").append(hmConfig.getSecondaryIpAddress());
	    	msgSB.append(HTML_END_TABLE_ROW);
	    	msgSB.append(HTML_END_TABLE);
		}
		catch(Exception ex)
		{
			String msg = "Failed failover from " + localServer + TO + remoteIp;
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER, msg);
			
			// switch back
			hmConfig.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
			
			StringBuffer failSubjectSB = new StringBuffer();
			failSubjectSB.append("Cisco WCS: Failed failover from ").append(localServer).append(TO).append(remoteIp);
			
			StringBuffer failMsgSB = new StringBuffer();
			failMsgSB.append(getEmailStyle());
			failMsgSB.append("<h2>Cisco WCS failed failover from ").append(localServer).append(TO).append(remoteIp).append("</h2>"); 
			failMsgSB.append(HTML_START_TABLE);
			failMsgSB.append(HTML_DESC_COLUMN);
			failMsgSB.append(HTML_START_TABLE_ROW);
	    	failMsgSB.append("        Unable to start secondary WCS server ").append(remoteIp);
	    	failMsgSB.append(HTML_END_TABLE_ROW);
	    	failMsgSB.append(HTML_START_TABLE_ROW);
	    	failMsgSB.append("Reason: ").append(ex.getMessage());
	    	failMsgSB.append(HTML_END_TABLE_ROW);
	    	failMsgSB.append(HTML_END_TABLE);
	    	
	    	// Send email also for the failed failovers
	    	MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
			String emailTo = hmConfig.getEmailAddress(); 
			
			try
			{
				EmailService.getInstance().sendEmail(mailConfig,emailTo,failSubjectSB.toString(),failMsgSB.toString(),false);
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error sending email: " + e.getMessage());
			}
			
			throw new Exception("Error Failover: Unable to start secondary WCS server " + remoteIp + 
					   ". Details: " + ex.getMessage());
		}
		
		// Reached only when the try completed, because the catch always rethrows. That is what
		// lets subjectSB and msgSB, assigned only inside the try, be used here. A mail failure is
		// logged and recorded but the result stays true.
		MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
		String emailTo = hmConfig.getEmailAddress(); 
		
		try
		{
			EmailService.getInstance().sendEmail(mailConfig,emailTo,subjectSB.toString(),msgSB.toString(),false);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error sending email: " + e.getMessage());
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYACTIVE,"Failed to send email notification to " + emailTo + COLON + e.getMessage());
		}
		
		return true;
	}
	
	
	
	
	/**
	 * Role: Do failover  
	 * @throw ex: When the the fail over could not be performed
	 */
	public boolean failOver(String remoteIpAddress) throws Exception
	{
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		if(hmConfig == null) 
		{
			throw new Exception("HA is not properly configured");
		}
		
		String localIp = hmConfig.getPrimaryIpAddress();
		String localHostName = hmConfig.getPrimaryHostName();
		String localServer = localHostName + START_HOST_IP_ADDRESS_INDICATOR + localIp + END_HOST_IP_ADDRESS_INDICATOR;
		String remoteIp = hmConfig.getSecondaryIpAddress();
		
		boolean status = true;
		if(baseHaConfig.isPrimary())
		{
			//already in progress
            if(hmConfig.getState() == HealthMonitorConfig.PRIMARYFAILOVER)
            {
                return status;
            }
            
			hmConfig.setState(HealthMonitorConfig.PRIMARYFAILOVER);
			
			// A failed stop only makes the result false. The ping thread is still stopped and the
			// secondary is still told to fail over.
			if(!stopWCS())
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Can't stop WCS");
				status = false;
			}
			
			HealthMonitorServer.HealthMonitorThread tdHM  = HealthMonitorServer.getHealthMonitorThread(hmConfig.getSecondaryIpAddress());
			if(tdHM != null)
				tdHM.terminate();
		
			
			// Secondary will failover as per its FailOver type configuration 
			HealthMonitorApi hmApi = getHealthMonitorApi(hmConfig.getSecondaryIpAddress());
			hmApi.failOver(hmConfig.getPrimaryIpAddress());
		}
		else //SECONDARY
		{
			// Already SECONDARYLOSTPRIMARY (primary lost) or SECONDARYACTIVE (failed over): a repeated report changes nothing.
			if(hmConfig.getState() == HealthMonitorConfig.SECONDARYACTIVE || hmConfig.getState() == HealthMonitorConfig.SECONDARYLOSTPRIMARY)
				return true;
			
				try
				{
					//set remote in primary lost state
					hmConfig.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
					
					HealthMonitorServer.HealthMonitorThread tdHM  = HealthMonitorServer.getHealthMonitorThread(remoteIpAddress);
					tdHM.terminate();
					
					String msg = "Primary server '" + localServer + "' has failed";
					HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYLOSTPRIMARY,msg);
							
					// manual failover: only notify the administrator
					if(hmConfig.getFailoverType() == 1 )
					{
						MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
						String emailTo = hmConfig.getEmailAddress();
						String subject = "Cisco WCS: " + localServer + " has failed and needs to be manually failed over";
						
						StringBuffer msgSB = new StringBuffer();
						msgSB.append(getEmailStyle());
						msgSB.append("<h2>Cisco WCS primary ").append(localServer).append(" has failed</h2>"); 
						msgSB.append(HTML_START_TABLE);
						msgSB.append(HTML_DESC_COLUMN);
						msgSB.append(HTML_START_TABLE_ROW);
				    	msgSB.append("        WCS primary ").append(localServer).append(" has failed.");
				    	msgSB.append(HTML_END_TABLE_ROW);
				    	msgSB.append(HTML_START_TABLE_ROW);
				    	msgSB.append("        WCS secondary ").append(remoteIp).append(" has to be manually started.");
				    	msgSB.append(HTML_END_TABLE_ROW);
				    	msgSB.append(HTML_START_TABLE_ROW);
				    	msgSB.append("        When a failover is ready to be started, click or paste the following URL link ").append("https://").append(hmConfig.getSecondaryIpAddress()).append(HealthMonitorConfig.URL_PORT).append("/Failover.jsp?ipAddress=").append(hmConfig.getPrimaryIpAddress());
				    	msgSB.append(HTML_END_TABLE_ROW);
				    	msgSB.append(HTML_END_TABLE);
				    	
				    	try
				    	{
							EmailService.getInstance().sendEmail(mailConfig,emailTo,subject,msgSB.toString(),false);
				    	}
						catch(Exception e)
						{
							AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + e.getMessage());
							HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYLOSTPRIMARY,"Failed to send email notification to " + emailTo + COLON + e.getMessage());
						}
				    	return true;
					}
					status = doFailover(remoteIpAddress);
				}
				catch(Exception e){
					//switch failed, not in failover
					String error = DbMonitor.getInstance().switchToSecondary(remoteIpAddress);
					if(error != null && error.length() > 0)
						throw new Exception("Error switching DB back to secondary: " + error);
					
					throw new Exception(e.getMessage());
				}
		}
		return status;
	}
		
	
	/**
	 * Role: Execute the failback operation. It is executed on the primary.
	 * The actual failback runs asynchronously in a separate thread.
	 * @param remoteIpAddress secondary ip address
	 * @throw Exception when the failback preconditions are not met
	 */
	public void failback(final String remoteIpAddress) throws Exception
	{	
		int state = 1;
		String localIp = BaseHaConfig.getInstance().getLocalIpAddress();
		
		HealthMonitorConfig hmConfig = null;
		HealthMonitorApi hmApi = null;
		
		int activeState;
		int failbckState = HealthMonitorConfig.PRIMARYFAILBACK;
		
		int remoteState = 0;
		
		try
		{	
			if(!baseHaConfig.isPrimary())
				throw new Exception("Failback is executable only from Primary WCS.");
			
			if(haConfigHelper.createHMInstance(remoteIpAddress) != 0)
				throw new Exception("Failed to create HM instance");
				
			hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
			if(hmConfig == null)
				throw new Exception("Unabled to find secondary IP adress '" + remoteIpAddress + "' to failback from");
			
			// state is captured before it is overwritten with PRIMARYFAILBACK, so the catch below and the worker
			// thread (through activeState) can restore it. Before this line state holds the
			// placeholder 1, which is what the catch records if an earlier check fails.
			state = activeState = hmConfig.getState();
			//no cyclic/multiple failback activities
			if(state == failbckState)
				throw new Exception("Already in the process of Failback from " + remoteIpAddress);
			
			//check the state of the secondary through its Health Monitor web service
			hmApi = getHealthMonitorApi(remoteIpAddress);
			remoteState = hmApi.getHealthMonitorState(localIp);
			// The secondary must report SECONDARYACTIVE or SECONDARYLOSTPRIMARY. An exception from the call aborts just the same,
			// before any state is changed.
			if(remoteState != HealthMonitorConfig.SECONDARYACTIVE && remoteState != HealthMonitorConfig.SECONDARYLOSTPRIMARY)
			{
				throw new Exception("Secondary WCS is not in Failback state, secState=" + remoteState);
			}
			
			// From here state PRIMARYFAILBACK blocks a second failback for this secondary until the worker
			// finishes or the catch restores the prior state.
			hmConfig.setState(failbckState);
			
			//stop the ping
			HealthMonitorServer.HealthMonitorThread tdHM  = HealthMonitorServer.getHealthMonitorThread(remoteIpAddress);
			if(tdHM != null)
				tdHM.terminate();
			
			HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYFAILBACK,"Starting to failback from secondary WCS '" + remoteIpAddress + "'");
			
		}
		catch(Exception ex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error in Failback: " + ex.getMessage());
			
			//just to set state back
			if(hmConfig != null)
				hmConfig.setState(state);

			HmEvents.getInstance().addEvent(state,"Failed failback from WCS Server '" + remoteIpAddress + "'");
			throw new Exception(ex.getMessage());
		}
		
		// The secondary's own state, SECONDARYACTIVE or SECONDARYLOSTPRIMARY after the check above, is handed back through
		// postFailback so the secondary can return to it.
		final int priorState = remoteState;
		
		// The rest of the failback runs on this worker thread, so failback() returns as soon as
		// the preconditions pass and the state is PRIMARYFAILBACK. Callers learn the outcome from the state and
		// from failbackError, where an empty string means this run has not failed.
		Thread workThread = new Thread(new Runnable()
		{	
			public void run()
			{
				// Stops local WCS, prepares the DB, asks the secondary to fail back,
				// waits for it to finish and then starts WCS on the primary.
				HealthMonitorConfig hmConfig = null;
				HealthMonitorApi hmApi = null;
				String localIp = BaseHaConfig.getInstance().getLocalIpAddress();
				boolean startPrimaryWCSFailed = false;
				
				try
				{
					HealthMonitorHaConfig hmRefHaConfig = new HealthMonitorHaConfig();
					HaMailConfig hmRefEmailConfig = new HaMailConfig();
				
					hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
					String error = null;
					DbMonitor dbMonitor = DbMonitor.getInstance();
					hmApi = getHealthMonitorApi(remoteIpAddress);
					
					// Cleared at the start of each run so getFailbackError does not return a
					// previous run's failure.
					failbackError.put(remoteIpAddress, "");

					//safety check
					int wcsAlive = new WCSAdmin().wcsServerStatus();
					if(wcsAlive == 0 || wcsAlive == 6 || wcsAlive == 7)
					{
						if(!stopWCS())
						{
							throw new Exception("Failed to stop the running WCS during Failback processing");
						}
					}
					
					// preFailback returns the secondary's HA config for this primary. It must
					// exist and match the local version exactly and the local OS before the DB is
					// touched.
					hmRefHaConfig = hmApi.preFailback(localIp);
					if(hmRefHaConfig == null) 
					{
						throw new Exception("No matching HA Config found on the secondary Health Monitor.");
					}
					if(hmRefHaConfig.getVersion().compareTo(BaseHaConfig.getInstance().getVersion()) != 0)
					{
						throw new Exception("Mismatched version " + hmRefHaConfig.getVersion() +
											" found on the secondary Health Monitor.");
					}
					if(hmRefHaConfig.getOS() != BaseHaConfig.getInstance().getOS())
					{
						throw new Exception("Mismatched OS found on " +
										"the secondary Health Monitor.");
					}
					// update the remote information for informational purpose
					updateHMFromRef(hmConfig, hmRefHaConfig);
					
					//start DB if not running
					if(!dbServerUp(remoteIpAddress))
					{
						if(!startDataBase(remoteIpAddress))
							throw new Exception("failback(): Failed to start DB");
					}

					// switch the DB to secondary alone mode
					error = DbMonitor.getInstance().setSecondaryAlone(remoteIpAddress);
					// After secondary-alone succeeds, the hsb connect parameter is set as well. An
					// error mentioning that the connection between the servers is active is
					// tolerated and skips that parameter. Any other error aborts.
					if(error == null || error.length() == 0)
					{
						error = dbMonitor.setParHsbConnect(remoteIpAddress);
						if(error != null && error.length() > 0)
						{
							throw new Exception("failback(): can not set DB hsb connect parameter: " + error);
						}
					}
					else if(error.indexOf("connection between the servers is active") == -1)
					{
							throw new Exception("failback(): can not set DB to secondary alone mode: " + error);
					}
					//call the remote Health Monitor's failback method
					hmApi.failBack(localIp);
					
					//check status for 3 hours 
					int count = 0;
					int response = 25;
					
					// Polls while the secondary reports SECONDARYFAILBACK, at most MAXIMUM_FAILBCK_CHECKS times:
					// 1080 checks with 10 s sleeps is 10800 s, three hours. Any final value other
					// than 26, including a 25 left when the limit runs out, fails the failback.
					while(response == 25 && count < MAXIMUM_FAILBCK_CHECKS )
					{
						++count;
						try
						{
							Thread.sleep(SLEEP_BETWEEN_STATE_CHECKS);
						}
					    catch (InterruptedException intrex)
					    {
					    	throw new Exception("failback(): Thread.sleep " +
											intrex.getMessage());
					    }
					   
					    response = hmApi.getHealthMonitorState(localIp);
					}

					//check return values
					if(response != 26)
						throw new Exception("Failed to failback from server " + remoteIpAddress);
					
					
					dbMonitor.setDbPassword(remoteIpAddress, hmRefHaConfig.getDbKey());
					
					//start the WCS on the primary
					if(!startWCS()){
						startPrimaryWCSFailed = true;
					}
					
					HaMailConfig hmConfigEmail = null;
					//let the secondary finish its side of the failback
					hmConfigEmail = hmApi.postFailback(localIp, startPrimaryWCSFailed, priorState);
					
					if(startPrimaryWCSFailed || hmConfigEmail == null) 
					{
						if(startPrimaryWCSFailed)
						{
							error = "failback: failed to start WCS on primary WCS";
						}
						else{
							error = "failback: no matching Mail Config found on the secondary Health Monitor.";
						}
						throw new Exception(error);
					}
					
					MailConfig smtpConfig = HaConfigHelper.getInstance().getMailInstance(remoteIpAddress);
					updateMailFromRef(smtpConfig, hmConfigEmail);
					
					//save the changes on the primary
					HaConfigHelper.storeProperty(new String[] {"HM_" + remoteIpAddress, "MS_" + remoteIpAddress},
							new String[] {hmConfig.toString(), smtpConfig.toString()},
							BaseHaConfig.HACONFGFILE);
					
					String serverpath = "https://" + remoteIpAddress + HealthMonitorConfig.URL_PORT + "/servlet/UploadServlet";
					HaConfigHelper.storeProperty(HealthMonitorConfig.FILESYNCATTRS, 
							 new String[]
							 {
						 	hmConfig.getProperty("TFTPROOT"),
						 	hmConfig.getProperty("APPLROOT"),
						 	hmConfig.getProperty("WEBNMS"),
						 	hmConfig.getProperty("REPORTREPOSITORY"),
						 	hmConfig.getWebnms()+File.separator+"Temp",
						 	serverpath
							 }, 
							 BaseHaConfig.FILESYNCCONFIG);
					
					// The state becomes 4 only after everything is stored. Any earlier failure
					// leaves activeState, the state read before failback started.
					hmConfig.setIsFailBack(true);
					hmConfig.setState(HealthMonitorConfig.PRIMARYACTIVE);
					
					HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,"Completed failback from secondary Health Monitor '" + remoteIpAddress + "'");
				}
				catch(Throwable ex)
				{
					HmEvents hme = HmEvents.getInstance();
					AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "failbackThread: ", ex.getMessage());
					hme.addEvent(activeState, ex.getMessage());
					hmConfig.setState(activeState);
					
					// Hashtable rejects null values and getMessage() can return null, so a missing
					// or empty message is stored as "Unknown error".
					if(ex.getMessage() == null || ex.getMessage().length() == 0){
						failbackError.put(remoteIpAddress, "Unknown error");
					}
					else{
						failbackError.put(remoteIpAddress, ex.getMessage());
					}
					
					//just to set secondary back to the prior state
					try
					{
						// When startWCS failed, postFailback was already sent with the failure
						// flag before the exception, so it is not sent a second time. Every other
						// failure sends it here so the secondary can return to priorState.
						if(!startPrimaryWCSFailed)
							hmApi.postFailback(localIp, true, priorState);
					}
					catch(Exception e)
					{
						AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error in postFailback: " + e.getMessage());
					}
				}
				return;
			}
		});
		// Daemon thread: it does not keep the JVM alive, so a shutdown during the wait of up to
		// three hours ends the failback without restoring the state.
		workThread.setDaemon(true);
		workThread.setName("failback");
		workThread.start();
		
		return;
	}

	
	/**
	 * Get the current failback state on the primary
	 * proxy method: 
	 * @param primary local ip address
	 * @param secondary remote ip address
	 * @return int current state of the health monitor. for secondary, it maps to primary       
	 */
	public int getPrimaryHmState(String primIp, String secIp) throws Exception
	{
		int status = 0;
		if(baseHaConfig.isPrimary())
		{
			HaConfigHelper cfghelper = HaConfigHelper.getInstance();
			HealthMonitorConfig hmConfig = cfghelper.getHMInstance(secIp);
			if(hmConfig != null)
			{
				status = hmConfig.getState();
			}
		}
		else{
			HealthMonitorApi hmApi = getHealthMonitorApi(primIp);
			status = hmApi.getHealthMonitorState(secIp);
		}
		return status;
	}
	
	/**
	 * proxy method: 
	 * Start actual failback operation on the primary
	 * @param primary local ip address
	 * @param secondary remote ip address
	 */
	public void startFailback(String primIp, String secIp) throws Exception
	{
		String localIp = BaseHaConfig.getInstance().getLocalIpAddress();
		HealthMonitorApi hmApi = null;
		
		if(baseHaConfig.isPrimary())
		{
			// On the primary, the given primary address must equal the local one and the secondary
			// must be configured before failback starts.
			if(!localIp.equals(primIp))
			{
				throw new Exception(primIp + " does not match Primary Ip Address (local) " + localIp);
			}
			if(HaConfigHelper.getInstance().getHMInstance(secIp) == null){
				throw new Exception("Wrong Secondary Ip Address " + secIp);
			}
			
			//on the primary
			(HealthMonitorHelper.getInstance()).failback(secIp);
			return;
		}
		
		if(HaConfigHelper.getInstance().getHMInstance(primIp) == null){
			throw new Exception("Wrong Primary Ip Address " + primIp);
		}
		hmApi = getHealthMonitorApi(primIp);
		
		// On a secondary the request is forwarded to the primary. Only a refused connection is
		// reported to the caller; any other exception from the remote call ends the method
		// normally.
		try{
			hmApi.startFailback(secIp);
		}
		catch(Exception e)
		{
			if(e.toString().indexOf("Connection refused") >= 0)
			{
				throw new Exception("Unable to connect with pimary server '" + primIp + "'. Verify the WCS server is up.");
			}
		}
	}
	
	/**
	 * proxy method: 
	 * @param primary local ip address
	 * @param secondary remote ip address
	 * @return the last failback error for the secondary
	 */
	public String getFailbackError(String primIp, String secIp) throws Exception
	{
		String primErr = null;
		if(baseHaConfig.isPrimary())
		{
			// On the primary this is null if no failback has run for this secondary, "" while one
			// runs or after it succeeds, and otherwise the last error.
			primErr = failbackError.get(secIp);
		}
		else{
			HealthMonitorApi hmApi = getHealthMonitorApi(primIp);
			primErr = hmApi.getFailbackError(secIp);	
		}
		return primErr;
	}
	
	/**
	 * go to primary lost secondary state and notify the administrator.
	 * @throws Exception
	 */
	public void doPrimaryLostStandby(String remoteIpAddress) throws Exception
	{
		// Only on the primary: sets state PRIMARYLOSTSECONDARY and mails the administrator. A mail failure is logged
		// and recorded as an event, not thrown.
		if(!baseHaConfig.isPrimary())
			return;
		
		HmEvents hme = HmEvents.getInstance();
		hme.addEvent(HealthMonitorConfig.PRIMARYLOSTSECONDARY,"Changing to primary lost secondary state");
		
		MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		hmConfig.setState(HealthMonitorConfig.PRIMARYLOSTSECONDARY);
		String emailTo = hmConfig.getEmailAddress();
		
		String subject = "Cisco WCS Secondary: " + remoteIpAddress + " has failed and needs to be checked";
		String localServerIp = hmConfig.getPrimaryIpAddress();
		String localserverHostName = hmConfig.getPrimaryHostName();
		
		String localServer = localserverHostName + START_HOST_IP_ADDRESS_INDICATOR + localServerIp + END_HOST_IP_ADDRESS_INDICATOR;
		
		String remoteServer = hmConfig.getSecondaryIpAddress();

		StringBuffer msg = new StringBuffer();
		msg.append(getEmailStyle());
		msg.append("<h2>Cisco WCS secondary ").append(remoteServer).append(" has failed</h2>"); 
		msg.append(HTML_START_TABLE);
		msg.append(HTML_DESC_COLUMN);
		msg.append(HTML_START_TABLE_ROW);
		msg.append("        WCS secondary ").append(remoteServer).append(" has failed.");
		msg.append(HTML_END_TABLE_ROW);
		msg.append(HTML_START_TABLE_ROW);
	    msg.append("        WCS primary ").append(localServer).append(" has changed to primary alone.");
	    msg.append(HTML_END_TABLE_ROW);
	    msg.append(HTML_START_TABLE_ROW);
	    msg.append("        When secondary is active again please enable high availability again on ").append(localServer);
	    msg.append(HTML_END_TABLE_ROW);
	    msg.append(HTML_END_TABLE);
	    	
		try
		{
			EmailService.getInstance().sendEmail(mailConfig,emailTo,subject,msg.toString(),false);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + e.getMessage());
			hme.addEvent(HealthMonitorConfig.PRIMARYLOSTSECONDARY,"Failed to send email notification to " + emailTo + COLON + e.getMessage());
		}
	}
	
	/**
	 * Role: Gives the error message map to the errocode
	 * @param int errorcode
	 * @return  String error message
	 */
	public String getErrorMessage(int errorcode)
	{
		// null for every code other than AUTHENTICATIONFAIL and NOTINFAILOVERSTATE.
		String msg = null;
		if(errorcode == AUTHENTICATIONFAIL)
		{
			msg =  "Authentication fail";
		}
		if(errorcode == NOTINFAILOVERSTATE)
		{
			msg = "Secondary WCS is not in Failover state" ;
		}
		return msg;
	}

	

	/**
	 * Role : to run the command
	 * @param String[] strCommand
	 * @throws Exception
	 */
	public void runCommand(String[] strCommand) throws Exception
	{
		try
		{
			// Failures are logged and rethrown as a plain Exception carrying only the message.
			createProcessRunner(strCommand).runCommand();
		}
	
		catch(Exception e)
		{
	        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error running command: " + strCommand + " " + e.getMessage());
	        throw new Exception(e.getMessage());
		}
	}
	
	public void runCommandAsync(String[] strCommand) throws Exception
	{
		try
		{
			createProcessRunner(strCommand).runCommandAsync();
		}
	
		catch(Exception e)
		{
	        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error running command: " + strCommand + " " + e.getMessage());
	        throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * @return HealthMonitorApi
	 * @throws Exception
	 */
	public static HealthMonitorApi getHealthMonitorApi(String remoteIpAddress) throws Exception
	{
		HealthMonitorApi hmApi = (new HealthMonitorApiServiceLocator()).getHealthMonitorApi(new URL(
				"https://" + remoteIpAddress + HealthMonitorConfig.URL_PORT + "/services/HealthMonitorApi"));
		if(hmApi == null)
		{
			throw new Exception ("failed to get HealthMonitorApi");
		}
		((HealthMonitorApiStub)hmApi).setMaintainSession(true);
		return hmApi;
	}
	/**
	 * Role: Gives the Secondary HealthMonitor State which is running on the secondary. It is from Primary perspective.
	 * @return int state, NOT_REGISTERED if no secondary is configured, NOT_CONNECTED if the state could not be fetched
	 */
	public static int getSecondaryHMState() throws Exception{
		
		// Returns the state reported by the first entry that has both addresses. It is
		// NOT_REGISTERED (100) when there is no such entry and NOT_CONNECTED (101) when any call
		// fails.
		int state = NOT_REGISTERED;
		HaConfigHelper cfghelper = HaConfigHelper.getInstance();
		Enumeration hmConfigs = cfghelper.getAllHMInstances();
		HealthMonitorConfig hmConfig = null;
		try{
			
			while(hmConfigs != null && hmConfigs.hasMoreElements()) 
			{
				hmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
				String remoteIpAddress = hmConfig.getSecondaryIpAddress();
				String remotePriIp = hmConfig.getPrimaryIpAddress();
				if(remoteIpAddress == null || remoteIpAddress.length() <= 0
						|| remotePriIp == null || remotePriIp.length() <= 0){
					continue;		//skip entries without both addresses
				}
				//Executed on the primary
				HealthMonitorApi hmApi = getHealthMonitorApi(remoteIpAddress);
				state = hmApi.getHealthMonitorState(BaseHaConfig.getInstance().getLocalIpAddress());
				break;
			}
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Not able to get Secondary HM state:" + e.getMessage());
			state = NOT_CONNECTED;	// indicates that HM connection with secondary is not good
		}
		return state;
	}
	/**
	 * Role : Make call to the wms API on the secondary to register again.
	 * Called by the primaries 
	 */
	public void reRegisterSecondary() throws Exception
	{
		String localIpAddress, localServerHostName, remoteIpAddress;
		localIpAddress = localServerHostName = remoteIpAddress = null;
		
		HaConfigHelper cfghelper = HaConfigHelper.getInstance();
		Enumeration hmConfigs = cfghelper.getAllHMInstances();
		HealthMonitorConfig hmConfig = null;
		
		while(hmConfigs != null && hmConfigs.hasMoreElements()) 
		{
			hmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
			remoteIpAddress = hmConfig.getSecondaryIpAddress();
			// Stops at the first entry without a secondary address, so later entries are not
			// registered.
			if(remoteIpAddress == null || remoteIpAddress.length() <= 0){
				break;		//if not secondary data
			}
			localIpAddress = hmConfig.getPrimaryIpAddress();
			localServerHostName = hmConfig.getPrimaryHostName();
			final String localServer = localServerHostName + START_HOST_IP_ADDRESS_INDICATOR + localIpAddress + END_HOST_IP_ADDRESS_INDICATOR;
			String remoteServer = hmConfig.getSecondaryIpAddress();
			
			MailConfig smtpConfig = haConfigHelper.getMailInstance(remoteIpAddress);
			HaMailConfig mailConfig = createHaMailConfig(smtpConfig);
			HealthMonitorHaConfig haConfig = createHealthMonitorHaConfig(hmConfig);
			
			// A null config (DB password unreadable) throws and leaves later entries unregistered.
			if(haConfig == null)
			{
				throw new Exception("Failed to decrtype DB password for primary");
			}
			
    		// State PRIMARYACTIVE is changed to PRIMARYALONE before registering. The value read here is still used for
    		// the failure event.
    		int state = hmConfig.getState();
			if(state == HealthMonitorConfig.PRIMARYACTIVE)
				hmConfig.setState(HealthMonitorConfig.PRIMARYALONE);
			
			WcsHealthMonitorApi wcsHmApi = HealthMonitorUtil.getInstance().getWcsHealthMonitorApi();
			
			HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,"'" + localServer + "' has started and will attempt to register with '" + remoteServer + "'");
				
			String emailTo = hmConfig.getEmailAddress();
			
			try
			{ 
				wcsHmApi.wcsHaRegistration(haConfig,mailConfig);
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "wcsHaRegistration failed: " + e.getMessage());
				
				//Primary will run Standalone
				
				HmEvents.getInstance().addEvent(state,"'" + localServer + "' has failed to register with '" + remoteServer + "'");
				
				String subject = "Cisco WCS: " + localServer + " has started and failed to register with " + remoteServer;
			
				StringBuffer msg = new StringBuffer();
				msg.append(getEmailStyle());
				msg.append("<h2>Cisco WCS ").append(localServer).append(" has failed to establish a connection with ").append(remoteServer).append("</h2>"); 
				msg.append(HTML_START_TABLE);
				msg.append(HTML_DESC_COLUMN);
				msg.append(HTML_START_TABLE_ROW);
				msg.append("        WCS primary ").append(localServer).append(" has started but failed to register with ").append(remoteServer);
				msg.append(HTML_END_TABLE_ROW);
				msg.append(HTML_START_TABLE_ROW);
			    msg.append("        WCS primary ").append(localServer).append(" will run as stand alone server and will have to be manually configured again.");
			    msg.append(HTML_END_TABLE_ROW);
			    msg.append(HTML_END_TABLE);
			    	
			    try
			    {
			    	EmailService.getInstance().sendEmail(smtpConfig,emailTo,subject,msg.toString(),false);
			    }
			    catch(Exception ex)
			    {
			    	AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + ex.getMessage());
			    	HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"Failed to send email notification to " + emailTo + COLON + ex.getMessage());
			    }
			    // A failed registration is mailed and the loop moves on to the next entry.
			    continue;
			}
			//send email
			HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,"'" + localServer + "' has successfully registered with '" + remoteServer + "'");
						
			String subject = "Cisco WCS: " + localServer + " has started and registered with " + remoteServer;
		
			StringBuffer msg = new StringBuffer();
			msg.append(getEmailStyle());
			msg.append("<h2>Cisco WCS ").append(localServer).append(" has successfullly established a connection with ").append(remoteServer).append("</h2>"); 
			msg.append(HTML_START_TABLE);
			msg.append(HTML_DESC_COLUMN);
			msg.append(HTML_START_TABLE_ROW);
			msg.append("        WCS primary ").append(localServer).append(" has started and successfully registered with ").append(remoteServer);
			msg.append(HTML_END_TABLE_ROW);
			msg.append(HTML_END_TABLE);
		    	
		    try
		    {
		    	EmailService.getInstance().sendEmail(smtpConfig,emailTo,subject,msg.toString(),false);
		    }
		    catch(Exception ex)
		    {
		    	AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + ex.getMessage());
		    	HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,"Failed to send email notification to " + emailTo + COLON + ex.getMessage());
		    }
		}
	}
	/**
	 * Role : Make call to the wms API on the Primary Health Monitors. Iterates through the same table as above method.
	 * Called by the secondaries 
	 */
	public void reRegisterPrimaries() throws Exception
	{
		String localIpAddress, localServerHostName, remoteIpAddress;
		localIpAddress = localServerHostName = remoteIpAddress = null;
		
		HaConfigHelper cfghelper = HaConfigHelper.getInstance();
		Enumeration hmConfigs = cfghelper.getAllHMInstances();
		HealthMonitorConfig hmConfig = null;
		
		while(hmConfigs != null && hmConfigs.hasMoreElements()) 
		{
			hmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
			remoteIpAddress = hmConfig.getPrimaryIpAddress();
			if(remoteIpAddress == null || remoteIpAddress.length() <= 0){
				continue;		//no primary data
			}
			//call API on Primary Health Monitor
			HealthMonitorApi hmApi = getHealthMonitorApi(remoteIpAddress);
			int state = -1;
			try
			{
				state = hmApi.getHealthMonitorState(hmConfig.getSecondaryIpAddress());
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Not able to get current state from", remoteIpAddress, ":", e.getMessage());
			}
			// don't send email if not able to get the state
			if(state < 0 || state != HealthMonitorConfig.PRIMARYLOSTSECONDARY)
				continue;
			
			MailConfig smtpConfig = haConfigHelper.getMailInstance(remoteIpAddress);
			HaMailConfig mailConfig = createHaMailConfig(smtpConfig);
			HealthMonitorHaConfig haConfig = createHealthMonitorHaConfig(hmConfig);
			
			if(haConfig == null)
			{
				throw new Exception("Failed to decrtype DB password for primary");
			}
			
			String localServer = haConfig.getPrimaryHostName() + START_HOST_IP_ADDRESS_INDICATOR
					+ haConfig.getPrimaryIpAddress() +
					END_HOST_IP_ADDRESS_INDICATOR;
			String remoteServer = haConfig.getSecondaryIpAddress();
			
			WcsHealthMonitorApi wcsHmApi = HealthMonitorUtil.getInstance().getWcsHealthMonitorApi();
			wcsHmApi =  HealthMonitorUtil.getInstance().getWcsHealthMonitorApi(remoteIpAddress);
			
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYLOSTPRIMARY,"'" + remoteServer + "' has started and will attempt to register with '" + localServer + "'");
				
			String emailTo = hmConfig.getEmailAddress();
			
			try
			{ 
				wcsHmApi.wcsHaRegistration(haConfig,mailConfig);
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "wcsHaRegistration failed: " + e.getMessage());
				
				HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"'" + remoteServer + "' has failed to register with '" + localServer + "'");
				
				String subject = "Cisco WCS: " + remoteServer + " has started and failed to register with " + localServer;
			
				StringBuffer msg = new StringBuffer();
				msg.append(getEmailStyle());
				msg.append("<h2>Cisco WCS ").append(remoteServer).append(" has failed to establish a connection with ").append(localServer).append("</h2>"); 
				msg.append(HTML_START_TABLE);
				msg.append(HTML_DESC_COLUMN);
				msg.append(HTML_START_TABLE_ROW);
				msg.append("        WCS secondary ").append(remoteServer).append(" has started but failed to register with ").append(localServer);
				msg.append(HTML_END_TABLE_ROW);
				msg.append(HTML_START_TABLE_ROW);
			    msg.append("        Manually configure high availaibility again on the primary server ").append(localServer);
			    msg.append(HTML_END_TABLE_ROW);
			    msg.append(HTML_END_TABLE);
			    	
				try
				{
					EmailService.getInstance().sendEmail(smtpConfig,emailTo,subject,msg.toString(),false);
				}
				catch(Exception ex)
				{
					AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + ex.getMessage());
					
					HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"Failed to send email notification to " + emailTo + COLON + ex.getMessage());
				}
				// The first failed registration ends the method, and later entries are skipped.
				return;
			}
			HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"'" + remoteServer + "' has successfully registered with '" + localServer + "'");
						
			String subject = "Cisco WCS: " + remoteServer + " has started and registered with " + localServer;
			StringBuffer msg = new StringBuffer();
			msg.append(getEmailStyle());
			msg.append("<h2>Cisco WCS ").append(remoteServer).append(" has successfully established a connection with ").append(localServer).append("</h2>"); 
			msg.append(HTML_START_TABLE);
			msg.append(HTML_DESC_COLUMN);
			msg.append(HTML_START_TABLE_ROW);
			msg.append("        WCS secondary ").append(remoteServer).append(" has started and successfully registered with ").append(localServer);
			msg.append(HTML_END_TABLE_ROW);
			msg.append(HTML_END_TABLE);
			
			try
			{
				EmailService.getInstance().sendEmail(smtpConfig,emailTo,subject,msg.toString(),false);
			}
			catch(Exception ex)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, EMAIL_SENDING_ERROR + ex.getMessage());
				
				HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYFAILOVER,"Failed to send email notification to " + emailTo + COLON + ex.getMessage());
			}
		}
	}

	/**
	 * Role: Set the state of the Primary LocalInstance on the secondary
	 */
	public static void setPrimaryHMState(int state)
	{
		//Called on the secondary.
		
		HaConfigHelper cfghelper = HaConfigHelper.getInstance();
		Enumeration hmConfigs = cfghelper.getAllHMInstances();
		
		// Only the first configured instance is updated. With none, nothing happens.
		if(hmConfigs == null || hmConfigs.hasMoreElements() == false)
		{
			return;
		}
		((HealthMonitorConfig)hmConfigs.nextElement()).setState(state);
	}
	
	/**
	 * Role: authenticate the given key against the local authentication key,
	 * using the local version and OS.
	 * @param String passwordKey is the plain key.
	 * @return status code
	 */
	public int authenticateUser(String passwordKey) throws Exception
	{
		// Encrypts the plain key and checks it with the local version and OS, so only the key can
		// fail here.
		return authenticateUser(EncryptionUtil.getInstance().encryptValue(passwordKey),BaseHaConfig.getInstance().getVersion(), BaseHaConfig.getInstance().getOS());
	}


	/**
	 * Role : authenticate function.
	 * @param encryptedPassword encrypted authentication key
	 * @param version WCS version
	 * @param os OS ID where WCS is deployed
	 * @return status code. 
	 * @throws Exception
	 */

	public int authenticateUser(String encryptedPassword, String version, int os) throws Exception
	{
		String secPassword = BaseHaConfig.getInstance().getAuthenticationKey();
		String hmVersion = BaseHaConfig.getInstance().getVersion();
		String passwordText = null;
		
		// Checks run in the order decrypt, version, key, OS, and the first failure wins. A wrong
		// version together with a wrong key yields AUTH_VERSIONNOTMATCH (106), not
		// AUTH_KEYNOTMATCH (105). A key that cannot be decrypted yields 105 before the version is
		// looked at.
		try
		{
			passwordText = EncryptionUtil.getInstance().decryptValue(encryptedPassword);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "decrypt key failed: " + e.getMessage());
			return AUTH_KEYNOTMATCH;
		}
		
		if(hmVersion.compareTo(version) != 0)
		{
			return AUTH_VERSIONNOTMATCH;
		}
		
		if(EncryptionUtil.getInstance().isValidPassword(passwordText, secPassword) == false)
		{
			return AUTH_KEYNOTMATCH;		//shared key has to match or else its an authentication error
		}
		//Check the OS
		if(os != BaseHaConfig.getInstance().getOS())
		{
			return AUTH_OSNOTMATCH;
		}
		return AUTH_OK;
	}
	
	public String debugInfo()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("Version = ").append(baseHaConfig.getVersion()).append(BR);
		sb.append("LocalIpAddress = ").append(baseHaConfig.getLocalIpAddress()).append(BR);
		sb.append("LocalHostName = ").append(baseHaConfig.getLocalHostName()).append(BR);
		
		Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();
		HealthMonitorConfig hmConfig = null;
		while(hmConfigs != null && hmConfigs.hasMoreElements()) 
		{
			hmConfig = (HealthMonitorConfig)hmConfigs.nextElement();
			sb.append("PrimaryIpAddress = ").append(hmConfig.getPrimaryIpAddress()).append(SEMICOLON);
			sb.append("PrimaryHostName = ").append(hmConfig.getPrimaryHostName()).append(SEMICOLON);
			sb.append("SecondaryWCS = ").append(hmConfig.getSecondaryIpAddress()).append(SEMICOLON);
			sb.append("PrimaryDBPort = ").append(hmConfig.getPrimaryDbPort()).append(SEMICOLON);
			sb.append("SecondaryDBPort = ").append(hmConfig.getSecondaryDbPort()).append(SEMICOLON);
			sb.append("LocalDBPort = ").append(hmConfig.getLocalDbPort()).append(SEMICOLON);
			sb.append("RemoteDBPort = ").append(hmConfig.getRemoteDbPort()).append(SEMICOLON);
			sb.append("Failover Type = ").append(hmConfig.getFailoverTypeString()).append(SEMICOLON);
			sb.append("HM State = ").append(hmConfig.getStateString()).append(BR);
		}
		return sb.toString();
	}
	
	private void updateHMFromRef(HealthMonitorConfig dest, HealthMonitorHaConfig src)
	{
		dest.setPrimaryIpAddress(src.getPrimaryIpAddress());
		dest.setPrimaryHostName(src.getPrimaryHostName());
		dest.setSecondaryIpAddress(src.getSecondaryIpAddress());
		dest.setSecondaryHostName(src.getSecondaryIpAddress());
		dest.setTftpRoot();
		dest.setApplRoot();
		dest.setWebnms();
		dest.setReportRepository();
		dest.setEmailAddress(src.getEmailAddress());
		
		dest.setFailoverType(src.getFailoverType());
		
		dest.setPrimaryDbPort(src.getPrimaryDbPort());
		dest.setSecondaryDbPort(src.getSecondaryDbPort());
	}
	
	
	/**
	 * helper method that uses local ha configuration to create HealthMonitorHaConfig
	 * for use on the remote health monitor as reference
	 * @return the config, or null if the DB password could not be read
	 */
	
	private HealthMonitorHaConfig createHealthMonitorHaConfig(HealthMonitorConfig hmConfig)
	{
		HealthMonitorHaConfig hmRefHaConfig = new HealthMonitorHaConfig();

	    hmRefHaConfig.setPrimaryIpAddress(hmConfig.getPrimaryIpAddress());
	    hmRefHaConfig.setPrimaryHostName(hmConfig.getPrimaryHostName());
	    hmRefHaConfig.setSecondaryIpAddress(hmConfig.getSecondaryIpAddress());
	    hmRefHaConfig.setSecondaryAuthenticationKey(hmConfig.getSecondaryAuthenticationKey());
	    hmRefHaConfig.setTftpRoot("");		//not needed
		hmRefHaConfig.setEmailAddress(hmConfig.getEmailAddress());
			
		hmRefHaConfig.setFailoverType(hmConfig.getFailoverType());
			
		hmRefHaConfig.setPrimaryDbPort(hmConfig.getPrimaryDbPort());
		hmRefHaConfig.setSecondaryDbPort(hmConfig.getSecondaryDbPort());

		// Only on the primary can a failed DB password read turn the result into null. The
		// secondary uses the password DbMonitor holds for the primary.
		if(baseHaConfig.isPrimary())
		{	
			try{
				hmRefHaConfig.setDbKey(baseHaConfig.getDbPassword());
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Failed to decrypte DB password: " + e.getMessage());
				return null;
			}
		}
		else	//secondary uses the password known for the primary
		{
			hmRefHaConfig.setDbKey(DbMonitor.getInstance().getDbPassword(hmConfig.getPrimaryIpAddress()));
		}
		
		hmRefHaConfig.setIsHaEnabled(true);
		return hmRefHaConfig;
	}
	
	
	/**
	 * helper method that updates the local MailConfig from the
	 * mail configuration received from the remote health monitor
	 */
	
	private void updateMailFromRef(MailConfig dest, HaMailConfig src)
	{
		// Copies the same ten fields that createHaMailConfig sends, so a new mail field has to be
		// added to both.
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
	
	
	/**
	 * helper method that uses local email configuration to create HaMailConfig
	 * for use on the remote health monitor as reference
	 * @return the new HaMailConfig
	 */
	
	private HaMailConfig createHaMailConfig(MailConfig mailConfig)
	{
		HaMailConfig haConfig = new HaMailConfig();
		
		haConfig.setPrimaryMailServer(mailConfig.getPrimaryMailServer());
		haConfig.setPrimaryMailPort(mailConfig.getPrimaryMailPort());
		haConfig.setSecMailServer(mailConfig.getSecMailServer());
		haConfig.setSecMailPort(mailConfig.getSecMailPort());
		haConfig.setFromAddress(mailConfig.getFromAddress());
		haConfig.setToAddress(mailConfig.getToAddress());
		haConfig.setPrimaryUserName(mailConfig.getPrimaryUserName());
		haConfig.setPrimaryPassword(mailConfig.getPrimaryPassword());
		haConfig.setSecUserName(mailConfig.getSecUserName());
		haConfig.setSecPassword(mailConfig.getSecPassword());
		
		return haConfig;
	}
	
	/**
	 * Defines hmTitle and hmMessage, the classes used by HTML_DESC_COLUMN and HTML_START_TABLE, so
	 * every HTML mail body starts with this block.
	 */
	private String getEmailStyle()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("<style type=text/css>");
		sb.append("th {");
		sb.append("    border-bottom: solid 1pt #884;");
		sb.append("}");
        sb.append("h2  {");
		sb.append("    padding: 2px 2px 2px 2px;");
        sb.append("    color: #333333;");
        sb.append("    font-family: Verdana, Arial, Helvetica, sans-serif;");
  		sb.append("    font-weight:bold;");
		sb.append("    background-color:#DAE6ED;");
		sb.append("    border-bottom: solid #FFFFFF 5px;");
        sb.append("}");
		sb.append("td.hmTitle  {");
		sb.append("    padding: 2px 2px 2px 2px;");
        sb.append("    color: #333333;");
        sb.append("    font-family: Verdana, Arial, Helvetica, sans-serif;");
  		sb.append("    font-size: 10px;");
  		sb.append("    font-weight:bold;");
		sb.append("    background-color:#DAE6ED;");
		sb.append("    border-bottom: solid #FFFFFF 5px;");
 		sb.append("    height: 15px;");
		sb.append("}");
		sb.append(".hmMessage {");
		sb.append("    border: solid 1px #99BBDD;");
		sb.append("}");
		sb.append("</style>");
		
		return sb.toString();
	}

	/**
	 * Role: on the primary, send an email that the connection to the secondary has been restored
	 * @throws Exception
	 */
	public void sendEmail(String failmsg, String remoteIpAddress) throws Exception
	{
		// Does nothing on a secondary. failmsg is appended after the secondary's address and a
		// space.
		if(!baseHaConfig.isPrimary())
			return;
		
		MailConfig mailConfig = haConfigHelper.getMailInstance(remoteIpAddress);
		HealthMonitorConfig hmConfig = haConfigHelper.getHMInstance(remoteIpAddress);
		
		String emailTo = hmConfig.getEmailAddress();
		String subject = "Connection to WCS Secondary: " + remoteIpAddress + " has been restored";
		
		String remoteServer = hmConfig.getSecondaryIpAddress();
		
		StringBuffer msg = new StringBuffer();
		msg.append(getEmailStyle());
		msg.append("<h2>Cisco WCS secondary ").append(remoteServer).append(" connection has been restored</h2>"); 
		msg.append(HTML_START_TABLE);
		msg.append(HTML_DESC_COLUMN);
		msg.append(HTML_START_TABLE_ROW);
		msg.append("        WCS secondary ").append(remoteServer).append(" "+failmsg);
		msg.append(HTML_END_TABLE_ROW);
		msg.append(HTML_END_TABLE);
		
		try{
			EmailService.getInstance().sendEmail(mailConfig,emailTo,subject,msg.toString(),false);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error sending email: " + e.getMessage());
			HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYLOSTSECONDARY,"Failed to send email notification to " + emailTo + COLON + e.getMessage());
		}
		return;
	}
}
