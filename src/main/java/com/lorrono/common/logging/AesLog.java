package com.lorrono.common.logging;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * <p>Aes log abstraction.</p>
 *
 * <p>Defines the methods that must be implemented to implement
 * an Aes style log mechanism.</p>
 */
public interface AesLog 
{
	
   /** 
    * <p> Maximum size of each log file, the default is 10 megs</p>.
    */    
   public static final int MAX_LOGFILE_SIZE = 1024 * 1024 * 10;
   /** 
    * <p> Maximum number of log files to support, the default is 20</p>
    */    
   public static final int NUM_LOGFILES = 20;
   /**
    * <p> Don't log anything</p>.
    */    
   public static final int LOG_NONE = 0;
   /**
    * <p> Log information about the Status Polling Process</p>.
    */    
   public static final int LOG_STATUS_POLL = 2;
   /**
    * <p> Name of the status polling logger</p>.
    */    
   public static final String LOG_STATUS_POLL_STR = "stspoll";
   /**
    * <p> Log the aes object manager data.</p>.
    */    
   public static final int LOG_OBJ_MGR = 4;
   /**
    * <p> Name of the object manager logger</p>.
    */    
   public static final String LOG_OBJ_MGR_STR = "objmgr";
   /**
    * <p> Log Configuration Activity</p>.
    */    
   public static final int LOG_CONFIG = 8;
   /**
    * <p> Name of the Configuration logger</p>.
    */    
   public static final String LOG_CONFIG_STR = "config";
   /**
    * <p> Log Monitoring Process Activity</p>.
    */    
   public static final int LOG_MONITOR = 16;
   /**
    * <p> Name of the Monitor process logger</p>.
    */    
   public static final String LOG_MONITOR_STR = "monitor";
   /**
    * <p> Log fault information</p>.
    */    
   public static final int LOG_FAULTS = 32;
   /**
    * <p> Name of the fault logger</p>.
    */    
   public static final String LOG_FAULTS_STR = "faults";
   /**
    * <p> Log SNMP Mediation Events</p>.
    */    
   public static final int LOG_SNMP_MED = 64;
   /**
    * <p> Name of the snmp mediation logger</p>.
    */    
   public static final String LOG_SNMP_MED_STR = "snmpmed";
   /**
    * <p> This is the catch all logger.</p>.
    */    
   public static final int LOG_GENERAL = 128;
   /**
    * <p> Name of the general logger</p>.
    */    
   public static final String LOG_GENERAL_STR = "general";
   /**
    * <p> Log core engine information</p>.
    */    
   public static final int LOG_CORE_ENGINE = 256;
   /**
    * <p> Name of the core engine logger</p>.
    */    
   public static final String LOG_CORE_ENGINE_STR = "core-engine";
   /**
    * <p> Log information about the location engine</p>.
    */    
   public static final int LOG_LOCATION = 512;
   /**
    * <p> Name of the location logger</p>.
    */    
   public static final String LOG_LOCATION_STR = "location";
   /**
    * <p> Log all database transactions</p>.
    */    
   public static final int LOG_DB = 1024;
   /**
    * <p> Name of the database logger</p>.
    */    
   public static final String LOG_DB_STR = "database";
   /**
    * <p> Log XML mediation events</p>.
    */    
   public static final int LOG_XML_MED = 2048;
   /**
    * <p> Name of the xml mediation logger</p>.
    */    
   public static final String LOG_XML_MED_STR = "xmlmed";
   /**
    * <p> Log asynchronous messages and processing</p>.
    */    
   public static final int LOG_ASYNC = 4096;
   /**
    * <p> Name of the async logger</p>.
    */    
   public static final String LOG_ASYNC_STR = "async";
   /**
    * <p> Log activities related to the portal navigator.</p>.
    */    
   public static final int LOG_PORTAL = 8192;
   /**
    * <p> Name of the navigator/portal logger</p>.
    */    
   public static final String LOG_PORTAL_STR = "navigator";
   /**
    * <p> Log locp information</p>.
    */    
   public static final int LOG_LOCP = 16384;
   /**
    * <p> Name of the locp logger</p>.
    */    
   public static final String LOG_LOCP_STR = "locp";
   /**
    * <p> Log rule based firewall activity</p>.
    */    
   public static final int LOG_RF_FIREWALL = 32768;
   /**
    * <p> Name of the rule based log</p>.
    */    
   public static final String LOG_RF_FIREWALL_STR = "rf-firewall";
   /**
    * <p> Log reports activity</p>.
    */    
   public static final int LOG_REPORTS = 65536;
   /**
    * <p> Name of the reports logger</p>.
    */    
   public static final String LOG_REPORTS_STR = "reports";
   /**
    * <p> Log nbapi activity.</p>.
    */    
   public static final int LOG_NBAPI = 131072;
   /**
    * <p> Name of the nbapi logger</p>.
    */    
   public static final String LOG_NBAPI_STR = "nbapi";
   /**
    * <p> Log everything!</p>.
    */    
   public static final int LOG_ALL = -1;
   /**
    * <p> Name of the log_all logger</p>.
    */    
   public static final String LOG_ALL_STR = "all";
   /** look up table for the logger names */
   public static final String LOGGER_LOOKUP[] =            
      { 
         LOG_STATUS_POLL_STR, 
         LOG_OBJ_MGR_STR, 
         LOG_CONFIG_STR, 
         LOG_MONITOR_STR, 
         LOG_FAULTS_STR, 
         LOG_SNMP_MED_STR, 
         LOG_GENERAL_STR, 
         LOG_CORE_ENGINE_STR,
         LOG_LOCATION_STR,
         LOG_DB_STR,
         LOG_XML_MED_STR,
         LOG_ASYNC_STR,
         LOG_PORTAL_STR,
         LOG_LOCP_STR,
         LOG_RF_FIREWALL_STR,
      	 LOG_REPORTS_STR,
      	 LOG_NBAPI_STR
      };
      
   
   /**
    * <p> Returns the log level that is applied to 
    * the Aes Logger.</p>
    * @return <code>AesLogLevel</code> 
    */ 
   public AesLogLevel getLevel();
   
   /**
    * <p> Sets the level that is to be applied to the logger.</p>
    * @param lvl The level of logging that this object should 
    *  list messages at.
    */ 
   public void setLevel(AesLogLevel lvl);
   
   
   /**
    * <p> Retrieves the number of rotating log files, that are used
    * as the log files roll over. </p>
    * @return int The number of rotating log files. 
    */ 
   public int getNumFiles(); 
   
   /**
    * <p> Sets the Number of rotating log files. </p>
    * @param num The number of rotating log files to use for the log file. 
    */ 
   public void setNumFiles(int num); 
   
   /**
    * <p> Retrieves the maximum number of bytes that this 
    * log will write to a single file. </p>
    */ 
   public int getMaxFileSize(); 
   
   /**
    * <p> Sets the maximum file size in bytes. </p>
    * @param val The maximum size the of each log file in bytes.
    */ 
   public void setMaxFileSize(int val);   
   
   /**
    * <p> Retrieve the name of the LogFile that this object
    * writes to.</p>     
    * @return String The name of the log file.
    */ 
   public String getLogFile();
   
   
   /**
    * <p> Enumerates the list of logfile names that this object reads.</p>
    * 
    * @return ArrayList The list of log file names.
    */ 
   public ArrayList<?> getLogFileNames();
   
   /**
    * <p> Enumerates the list of logfiles that this object reads.</p>
    * 
    * @return ArrayList This list can contain FileHandler or 
    *     MemoryHandler objects.
    */ 
   public ArrayList<?> getLogFiles();
   
     
   /**
    * <p> Instructs the AesLogger which logfile it should write to.</p>
    * @param filename The name of the log file that will be written to
    */ 
   public void setLogFile(String filename);
   
   /**
    * <p> Sets the format of the file handler to either be simple or multi
    * threaded.  When the multi threaded version of the file handler writes
    * it appends the Thread Id and Thread Name to each log entry.</p>
    * @param format Either FileHandler.FORMAT_SIMPLE or FORMAT_THREAD
    */ 
   public void logThreads(int format);
   
   /**
    * <p> Sets the thread logging format for the specified thread.</p>
    *
    * @param rotCount The format value to apply.
    * @param log      The thread the format applies to.
    */ 
   public void logThreads(int rotCount, Thread log);
   
   /**
    * <p>Returns whether the specified logger is enabled.</p>
    * @param logger The logger to check.
    */ 
   public boolean getLogger(int logger);
   
   /**
    * Returns the mask of the enabled loggers.
    */ 
   public int getLoggers();
   /**
    * <p>Enables the specified 
    * logger.</p>
    * 
    * @param logger The logger to enable.
    */ 
   public void setLogger(int logger);
   
   /**
    * <p> Clears the specified logger.</p>
    * @param logger The logger to clear.
    */ 
   public void clearLogger(int logger);
      
   /**
    * <p> Removes the specified handler from the list of handlers 
    * that handle output.</p>
    * 
    * @param handler The handler to remove.
    */ 
   public void removeHandler(Handler handler);
   
   
   /**
    * <p>Adds a handler to the list of handlers being used by this
    * logger.</p>
    * @param handler The handler to add.
    */ 
   public void addHandler(Handler handler);
  
  /**
   * <p> Returns the matching handler for the specified handler.</p>
   * 
   * @param h The handler to match.
   */ 
   public Handler getHandler(Handler h);
   
   /**
    * <p> Log an error message.</p>
    * @param message The message to log.
    */ 
   public void error1(int logger, Object message);
   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   
   public void error2(int logger, Object message, Object context1);

   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error3(int logger, Object message, Object context1, Object context2);
   
   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error4(int logger, Object message, Object context1, Object context2, Object context3);
   
   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error5(int logger, Object message, Object context1, Object context2, Object context3, Object context4);
   
   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error6(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5);

   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error7(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6);

   /**
    * <p> Log an error message with the context of the specified string.</p>
    * @param message The message to log.
    */ 
   public void error8(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6, Object context7);

   /**
    * <p> Log an information message.</p>
    * @param message The message to log.
    */ 
   public void info1(int logger, Object message);
   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info2(int logger, Object message, Object context1);
   
   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info3(int logger, Object message, Object context1, Object context2);

   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info4(int logger, Object message, Object context1, Object context2, Object context3);

   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info5(int logger, Object message, Object context1, Object context2, Object context3, Object context4);

   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info6(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5);

   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info7(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6);

   /**
    * <p> log an information message with the context.</p>
    * @param message The message to log.
    */ 
   public void info8(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6, Object context7);
   
   /**
    * <p> log a trace message.</p>
    * @param message The message to log.
    */ 
   public void trace1(int logger, Object message);
   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace2(int logger, Object message, Object context1);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace3(int logger, Object message, Object context1, Object context2);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace4(int logger, Object message, Object context1, Object context2, Object context3);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace5(int logger, Object message, Object context1, Object context2, Object context3, Object context4);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace6(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace7(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6);

   /**
    * <p> log a trace message with the context.</p>
    * @param message The message to log.
    */ 
   public void trace8(int logger, Object message, Object context1, Object context2, Object context3, Object context4, Object context5, Object context6, Object context7);
   
   /**
    * <p> Logs that the specified class and method has thrown 
    * this exception.</p>
    * @param logger The logger in which the entry needs to be written
    * @param className The name of the throwing class
    * @param methodName The name of the throwing method
    * @param thrown The thrown exception
    */ 
   public void throwing(int logger, String className, String methodName, Throwable thrown);
   
   /**
    * <p> Logs that this throwable was thrown.</p>
    *
    * @param thrown The thrown exception
    */ 
   public void throwing(Throwable thrown);
   
   
   /**
    * <p> Log an error message with the context of the specified strings.</p>
    * @param logger The logger in which the message needs to be written
    * @param args The context for the logging entry.
    */ 
   public void error(int logger, Object... args);

   /**
    * <p> Log an information message with the context of the specified strings.</p>
    * @param logger The logger in which the message needs to be written
    * @param args The context for the logging entry.
    */ 
   public void info(int logger, Object... args);
   
   /**
    * <p> Log a trace message with the context of the specified strings.</p>
    * @param logger The logger in which the message needs to be written
    * @param args The context for the logging entry.
    */ 
   public void trace(int logger, Object... args);

}
