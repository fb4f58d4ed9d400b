/*
 * Keeps one process-wide logger that sends category-tagged messages to the java.util.logging
 * logger "com.lorrono", which writes through a rotating FileHandler when the "aes.dir" system
 * property is set. Construction resets JUL, loads the level, file name and per-category on/off
 * switches from system preferences, then builds the handler. Afterwards error, info and trace, and
 * their fixed-arity wrappers, filter by the current level (and, for trace, by the category mask)
 * before buffer builds a LogRecord named after the category. The level and category setters change
 * the in-memory state and also write it back to preferences, so the next run starts from the same
 * settings. Other methods dump thread stacks, list files under the log directory and manage extra
 * handlers.
 */
package com.lorrono.common.logging;

import com.lorrono.common.util.AesServerParams;
import com.lorrono.common.util.SysPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Process-wide logger that sends all output through the "com.lorrono" java.util.logging logger.
 * Categories are bits in an int mask and, together with the level, are persisted in the system
 * preferences.
 */
public final class AesLogImpl implements AesLog
{ 
    
    /**
     * FileHandler pattern: %g is the rotation generation and %u a number that keeps names apart
     * when another process holds the lock, so the first file is wcs-0-0.log.
     */
    public static final String DEFAULT_LOG_FILE = "wcs-%g-%u.log";
    private static final Object initMonitor = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built instance to
     * threads that skip the synchronized block.
     */
    private static volatile AesLogImpl log = null;
    
    public static final AesLogImpl getInstance()
    {
        
        // The first check without the lock keeps the common path cheap; the second check inside
        // the lock stops two threads that both saw null from each building an instance, which
        // would reset LogManager twice.
        if (log == null)
        {
            synchronized (initMonitor)
            {
                if (log == null)
                    log = new AesLogImpl();
            }
        }
        
        return log;
    }
            
    /**
     * All records and handlers go through this logger; its level is kept at ALL, so filtering
     * happens in error, info and trace and in handler levels.
     */
    private Logger mainLogger;
    private Logger nullLogger;
    /**
     * Bit mask of enabled categories; a category counts as on only when all of its bits are set.
     */
    private int    loggers;
    /**
     * Starts at TRACE, but parsePreferences replaces it with the stored level, or INFO when none
     * is stored.
     */
    private AesLogLevel currentLevel;
  
    private AesLogImpl()
    {
        LogManager logMgr = LogManager.getLogManager();
        // reset removes the handlers of every JUL logger, the root console handler included, so
        // output goes only to handlers this class adds.
        logMgr.reset();
        
        mainLogger = Logger.getLogger("com.lorrono");
        // Held here, as JUL keeps loggers weakly and a collected logger loses its level.
        nullLogger = Logger.getLogger("com.null");
        nullLogger.setLevel(Level.OFF);
               
        loggers = 0;
        currentLevel = AesLogLevel.TRACE;
        
        // read preferences and turn on appropriate loggers 
        parsePreferences();
        
        // short-circuit further action if log directory is not defined
        // (ie. for client side logging) 
        
        Preferences p = SysPrefs.getInstance().getPreferences();
        assert(p != null);
    	  // These values are read only here, so a later setNumFiles or setMaxFileSize reaches the
    	  // FileHandler only when the instance is built again in a new process; the default
    	  // 10*1024*1024 is 10485760 bytes per file.
    	  int numFiles = p.getInt("aesLogNumFiles", 20);
    	  int maxLogSize = p.getInt("aesLogMaxSize", 10*1024*1024);
    	  // Read after parsePreferences, which has already copied the stored file name into this
    	  // property when it was unset, so null here means the property was unset and no
    	  // preferences were found.
    	  String filename = System.getProperty("aesLogFile");
    	  // Boolean.getBoolean is true only when the system property aesAppendLogs equals "true",
    	  // ignoring case; otherwise logging starts with fresh files.
    	  boolean appendLogs = Boolean.getBoolean("aesAppendLogs");
    	  
    	  if (filename == null) 
    		  filename = DEFAULT_LOG_FILE;
    	  
        // An IOException while opening the FileHandler is ignored, leaving mainLogger without a
        // file handler.
        try 
        {
        	String logDir = System.getProperty("aes.dir");
        	// Without aes.dir no handler is added, so after the reset records reach output only
        	// through a handler later passed to addHandler.
        	if(logDir==null) {
        		mainLogger.setLevel(Level.ALL);
        		return;
        	}
        	
        	// The directory comes from AesServerParams, not from aes.dir; the property only
        	// decides whether a file handler is built.
        	File dir = new File(AesServerParams.getInstance().getServerLogDir());
        	if( ! dir.exists() ){
        		dir.mkdirs();
        	}
        	
        	String file = dir.getAbsolutePath() + File.separator + filename;
        	// With maxLogSize 10485760 and numFiles 20, each file rolls over at about 10 MB and at
        	// most 20 generations, wcs-0-0.log to wcs-19-0.log, are kept.
        	FileHandler fh = new FileHandler(file, maxLogSize, numFiles, appendLogs);
        	// ALL lets every record through this handler; level filtering is left to error, info
        	// and trace until setLevel sets handler levels.
        	fh.setLevel(Level.ALL);
        			
        	fh.setFormatter(new com.lorrono.common.logging.AesLogFormatter());
        	mainLogger.setLevel(Level.ALL);
        	mainLogger.addHandler(fh);
        }          
        catch (IOException ex) {}
        
    }

    
    /**
     * Logs the stack traces for all currently running threads
     */
    public void logThreads(int logger)
    {    
    	// All threads go into one INFO record: a header line per thread, then one tab-indented
    	// line per stack frame; a thread with id 26 shows as tid=0x1a. Only the level gates it,
    	// not the category.
    	StringBuffer buf = new StringBuffer("Full Thread Dump:");
    	Map<Thread,StackTraceElement[]> allThreads = Thread.getAllStackTraces();
    	
    	for(Thread t : allThreads.keySet()) {
    		StackTraceElement[] trace = allThreads.get(t);
    		String thgrpName="<empty-thread-group>";
    		// getThreadGroup returns null once a thread has terminated, so the placeholder name is
    		// used then.
    		if(t.getThreadGroup()!= null){
    			thgrpName=t.getThreadGroup().getName();
    		}
    		
    		buf.append( "\n'" ).append( t.getName() ).append( "'" );
    		buf.append( " prio=" ).append( t.getPriority() );
    		buf.append( " tid=0x" ).append( Long.toHexString(t.getId()) );
    		buf.append( " state=" ).append( t.getState() );
    		buf.append( " alive=" ).append( Boolean.toString(t.isAlive()) );
    		buf.append( " daemon=" ).append( Boolean.toString(t.isDaemon()) );
    		buf.append( " interrupted=" ).append( Boolean.toString(t.isInterrupted()) );
    		buf.append( " thread-group=" ).append(thgrpName);

    		for( StackTraceElement e : trace ) {
    			buf.append( "\n\t" ).append( e );
    		}
    	}
    	info(logger, buf.toString());
    }
    
    
    /**
     * Get list of threads in a given thread group and it's sub threads and thread group
     * @param logger The category for this log
     * @param thread The current thread to examine
     */
    public void logThreads(int logger, Thread thread)
    {
        ThreadGroup root=null;
        
        // A null thread means the whole JVM: the walk climbs from the current thread's group up to
        // the root group. Given a thread, only the parent of its group and that parent's
        // descendants are visited.
        if( thread==null ){
            thread = Thread.currentThread();
                root = thread.getThreadGroup().getParent();
            while( root.getParent()!=null ) root = root.getParent();            
        }else{
            // When the thread's group is top-level its parent is null and visitThreadGroup logs
            // nothing.
            root = thread.getThreadGroup().getParent();
        }
       
        visitThreadGroup(logger, root, 0);
    }
    
    private void visitThreadGroup(int logger, ThreadGroup group, int level)
    {
        if( group==null ) return;
        
        int numThreads = group.activeCount();
        // activeCount is only an estimate and threads may start before enumerate runs, so the
        // array is doubled; enumerate returns the number actually stored, which bounds the loop.
        Thread[] threads = new Thread[numThreads*2];
        // false limits enumeration to this group's own threads; subgroups are covered by the
        // recursion below.
        numThreads = group.enumerate(threads, false);
        
        
        for(int i=0;i<numThreads;i++)
        {
            Thread thread = threads[i];
        		String thgrpName="<empty-thread-group>";
            if(thread.getThreadGroup()!= null){
            	thgrpName=thread.getThreadGroup().getName();
            }
            thread.getStackTrace();
            // One INFO record per thread, with the values in the order of the label.
            info6(logger, "(name,class,isdaemon,priority,thread-group)", thread.getName(),thread.getClass().getName(),  Boolean.toString(thread.isDaemon()), Integer.toString(thread.getPriority()), thgrpName );
        }
        
        int numGroups = group.activeGroupCount();
        // Same doubling as for threads, and again non-recursive, so each subgroup is visited once
        // by the loop below.
        ThreadGroup[] groups = new ThreadGroup[numGroups*2];
        numGroups = group.enumerate(groups, false);
        
        for(int i=0;i<numGroups;i++)
        {
            visitThreadGroup(logger,groups[i],level+1);
        }
    }
         
    
    /**
     * Collects the absolute paths of all files under the top log directory and its subdirectories,
     * skipping .lck files; on an exception the trace is printed and the list gathered so far is
     * returned.
     */
    public ArrayList<String> getLogFileNames()
    {
        ArrayList<String> list = new ArrayList<String>();
        
    	  try
    	  {
    		  // getTopLogDir may differ from the getServerLogDir used for the handler; creating
    		  // the directory makes a fresh install return an empty list instead of failing.
    		  File dir = new File(AesServerParams.getInstance().getTopLogDir());
    		  if( !dir.exists() ){
    			  dir.mkdirs();
    		  }
    		  addDirLogFiles(list, null, dir);
    	  }
    	  catch (Exception e) { e.printStackTrace();
    	  }
        
        
        return (list);
    }
   
    /**
     * Fills whichever of the two lists is non-null, so one recursive walk serves both
     * getLogFileNames and getLogFiles.
     */
    private void addDirLogFiles(ArrayList<String> nameList, ArrayList<File> fileList, File dir) throws Exception
    {
        File[] files = dir.listFiles(); 
        // listFiles returns null when dir is not a readable directory.
        if( files==null ) return;

        
        for(int i=0; i < files.length; i++)
        {
            File file = files[i].getAbsoluteFile();
            
            if( file.isDirectory() ) addDirLogFiles(nameList, fileList, file);
            else
            {
                // exclude file lock file
                if( file.getPath().endsWith(".lck") ) continue;
                
                if( nameList!=null ) nameList.add(file.getPath());
                if( fileList!=null ) fileList.add(file);
            }
        }
    }
    
    /**
     * Same walk as getLogFileNames, returning File objects with absolute paths.
     */
    public ArrayList<File> getLogFiles()
    {
        ArrayList<File> list = new ArrayList<File>();
        
        try
        {
        	File dir = new File(AesServerParams.getInstance().getTopLogDir());
            if( !dir.exists() ){
            	dir.mkdirs();
            }
        	addDirLogFiles(null, list, dir);
        }
        catch (Exception e) { e.printStackTrace();
        }
        
        
        return (list);
    }
    
    /**
     * Called once from the constructor, before the file handler is built.
     */
    private void parsePreferences() 
    {       	
    	// get system preferences
    	SysPrefs prefs = SysPrefs.getInstance();
    	Preferences p = prefs.getPreferences();
    	
    	// Without preferences the level stays TRACE and every category stays off, because loggers
    	// is still 0.
    	if( p == null )
    		return;
    	
		// use the stored log file name unless one is already set as a system property
   	if( System.getProperty("aesLogFile") == null ) {
    		// The constructor reads this property right after this method returns to build the
    		// FileHandler path.
    		String file = p.get("aesLogFile", DEFAULT_LOG_FILE );
    		System.setProperty("aesLogFile", file);
    	} 
    	
    	
    	// read current log level
    	String level = p.get("aesLogLevel", null);
        // A missing level gives INFO; any text other than INFO, TRACE or OFF (ignoring case) gives
        // ERROR, so a stored "ALL" also becomes ERROR.
        if( level != null )
        {
          if( level.equalsIgnoreCase("INFO") )
            currentLevel = AesLogLevel.INFO;
            else if( level.equalsIgnoreCase("TRACE") )
              currentLevel = AesLogLevel.TRACE;
            else if( level.equalsIgnoreCase("OFF") )
              currentLevel = AesLogLevel.OFF;
            else
              currentLevel = AesLogLevel.ERROR;
      	}
    	else
    		currentLevel = AesLogLevel.INFO;
    	
    	
    	// parse all possible loggers into this log
    	parseModule(p, "aesLogStatusPoll", AesLog.LOG_STATUS_POLL);
    	// Each call sets or clears one category bit; since setLogger and clearLogger also write
    	// preferences, a category with no stored key is stored as "on" after this pass.
    	parseModule(p, "aesLogObjMgr", AesLog.LOG_OBJ_MGR);
    	parseModule(p, "aesLogConfig", AesLog.LOG_CONFIG);
    	parseModule(p, "aesLogMonitor", AesLog.LOG_MONITOR);
    	parseModule(p, "aesLogFaults", AesLog.LOG_FAULTS);
    	parseModule(p, "aesLogSNMPMed", AesLog.LOG_SNMP_MED);
    	parseModule(p, "aesLogGeneral", AesLog.LOG_GENERAL);
    	parseModule(p, "aesLogCoreEngine", AesLog.LOG_CORE_ENGINE);
    	parseModule(p, "aesLogLocation", AesLog.LOG_LOCATION);
    	parseModule(p, "aesLogDB", AesLog.LOG_DB);
    	parseModule(p, "aesLogXMLMed", AesLog.LOG_XML_MED);
    	parseModule(p, "aesLogAsync", AesLog.LOG_ASYNC);
    	parseModule(p, "aesLogPortal", AesLog.LOG_PORTAL);
      parseModule(p, "aesLogLocp", AesLog.LOG_LOCP);
      parseModule(p, "aesLogRfFirewall", AesLog.LOG_RF_FIREWALL);
    	parseModule(p, "aesLogReports", AesLog.LOG_REPORTS);
    	parseModule(p, "aesLogNbapi", AesLog.LOG_NBAPI);
    }
    
    
    // read specified module preference
    private void parseModule(Preferences p, String moduleName, int logger) {
    	 // Only "on", ignoring case, enables; any other stored value, such as "yes", disables; a
    	 // missing key enables.
    	 String module = p.get(moduleName, null);
    	 if( module != null )
    	 {
    		  if( module.equalsIgnoreCase("on") )
    			  setLogger(logger);
    		  else
    			  clearLogger(logger);
    	 }
    	 else
    		 setLogger(logger);
    }
    
    
    // retrieves (but does not set) the number of log files currently used to log AES server data
    public final int getNumFiles()
    {
    	// Returns the stored count, default 20; the running FileHandler keeps the count it was
    	// built with.
    	Preferences p = SysPrefs.getInstance().getPreferences();
      assert(p != null);
    	return p.getInt("aesLogNumFiles", 20);
    }
    
    
    // sets the stored number of log files
    public void setNumFiles(int numFiles) {
    	Preferences p = SysPrefs.getInstance().getPreferences();
      assert(p != null);
    	// Only stored; the running handler is unchanged.
    	p.putInt("aesLogNumFiles", numFiles);
    }
    
    
    // retrieves (but does not set) the maximum file size currently used to log AES server data
    public final int getMaxFileSize()
    {
    	Preferences p = SysPrefs.getInstance().getPreferences();
      assert(p != null);
    	// Returns the stored size in bytes, default 10485760; the running FileHandler keeps the
    	// limit it was built with.
    	return p.getInt("aesLogMaxSize", 10*1024*1024);
    }
    
    
    // sets the stored maximum file size
    public void setMaxFileSize(int maxFileSize) {
    	Preferences p = SysPrefs.getInstance().getPreferences();
      assert(p != null);
    	p.putInt("aesLogMaxSize", maxFileSize);
    }
    
    
    // retrieves (but does not set) the filename currently used to log AES server data
    public final String getLogFile() 
    {
    	SysPrefs prefs = SysPrefs.getInstance();
    	Preferences p = prefs.getPreferences();
      assert(p != null);
    	// Returns the stored name, which can differ from the name in use when the aesLogFile
    	// system property was set before startup.
    	return p.get("aesLogFile", DEFAULT_LOG_FILE);
    }
    
    
    // sets the stored filename to use for logging AES server data
    public void setLogFile(String logFile) 
    {
    	 SysPrefs prefs = SysPrefs.getInstance();
    	 Preferences p = prefs.getPreferences();
    	 assert(p != null);
    	 // Takes effect at the next start, and only if the aesLogFile system property is not set
    	 // then.
    	 p.put("aesLogFile", logFile);
    }
    
    
    /**
     * Determines if a specific logger is active.
     *
     * @param logger one of the logging category contants
     */
    public final boolean getLogger(int logger)
    {      
       // Every bit of logger must be on: with loggers 5 (binary 101), a mask of 1 gives true but 3
       // gives false, because 5 & 3 is 1.
       return ((loggers & logger) == logger);
    }
    
    
    /**
     * Activate a specific logger category.
     * 
     * @param logger one of the logging category contants
     */ 
    public final void setLogger(int logger)
    {
        // OR keeps the other categories; the change is also written to preferences so it survives
        // a restart.
        loggers |= logger;
        setLoggerPref(logger, "on");
    }
    
    
    // updates the preference for a class of loggers
    private void setLoggerPref(int logger, String value) 
    {
    	SysPrefs prefs = SysPrefs.getInstance();
      Preferences p = prefs.getPreferences();
      assert(p != null);
    	 
      // Each category whose bits are all in logger has its key written, so a mask holding two
      // categories updates both keys in one call.
      if( (logger & AesLog.LOG_STATUS_POLL)==AesLog.LOG_STATUS_POLL ) {
        p.put("aesLogStatusPoll", value);
      }
    	if( (logger & AesLog.LOG_OBJ_MGR)==AesLog.LOG_OBJ_MGR ) {
    		 p.put("aesLogObjMgr", value);
    	}
      if( (logger & AesLog.LOG_CONFIG)==AesLog.LOG_CONFIG ) {
        p.put("aesLogConfig", value);
      }
      if( (logger & AesLog.LOG_MONITOR)==AesLog.LOG_MONITOR ) {
        p.put("aesLogMonitor", value);
      }
      if( (logger & AesLog.LOG_FAULTS)==AesLog.LOG_FAULTS ) {
        p.put("aesLogFaults", value);
      }
      if( (logger & AesLog.LOG_SNMP_MED)==AesLog.LOG_SNMP_MED ) {
        p.put("aesLogSNMPMed", value);
      }
      if( (logger & AesLog.LOG_GENERAL)==AesLog.LOG_GENERAL ) {
        p.put("aesLogGeneral", value);
      }
      if( (logger & AesLog.LOG_CORE_ENGINE)==AesLog.LOG_CORE_ENGINE ) {
        p.put("aesLogCoreEngine", value);
      }
      if( (logger & AesLog.LOG_LOCATION)==AesLog.LOG_LOCATION ) {
        p.put("aesLogLocation", value);
      }
      if( (logger & AesLog.LOG_DB)==AesLog.LOG_DB ) {
        p.put("aesLogDB", value);
      }
      if( (logger & AesLog.LOG_XML_MED)==AesLog.LOG_XML_MED ) {
        p.put("aesLogXMLMed", value);
      }			
      if( (logger & AesLog.LOG_ASYNC)==AesLog.LOG_ASYNC ) {
        p.put("aesLogAsync", value);
      }
      if( (logger & AesLog.LOG_PORTAL)==AesLog.LOG_PORTAL ) {
        p.put("aesLogPortal", value);
      }
      if( (logger & AesLog.LOG_LOCP)==AesLog.LOG_LOCP ) {
        p.put("aesLogLocp", value);
      }
      if( (logger & AesLog.LOG_RF_FIREWALL)==AesLog.LOG_RF_FIREWALL ) {
        p.put("aesLogRfFirewall", value);
      }
      if( (logger & AesLog.LOG_REPORTS)==AesLog.LOG_REPORTS ) {
        p.put("aesLogReports", value);
      }
      if( (logger & AesLog.LOG_NBAPI)==AesLog.LOG_NBAPI ) {
        p.put("aesLogNbapi", value);
      }
    }
   

    /**
     * Clears an active logger category.
     * 
     * @param logger one of the logging category contstants.
     */
    public final void clearLogger(int logger)
    {
        // AND with the complement clears only these bits: loggers 7 (111) cleared with 2 (010)
        // becomes 5 (101).
        loggers &= ~logger;
        setLoggerPref(logger, "off");
    }    
    
    
    public AesLogLevel getLevel()
    {
        return (currentLevel);
    }
    
    
    public final int getLoggers() 
    {
        return (loggers);
    }
    

    public final void setLevel(AesLogLevel currentLevel)
    {
        // null is treated as INFO, both for the handlers and for the stored value.
        if (currentLevel == null) currentLevel = AesLogLevel.INFO;
       
        Handler[] hdlrs = mainLogger.getHandlers();

        for (int i = 0; i < hdlrs.length; i++)
        {
            // Mapping by rank: OFF and ERROR (1000 or more) give SEVERE, INFO (900) gives INFO,
            // TRACE and ALL give FINEST; only handlers attached now change, and addHandler applies
            // the same mapping to later ones.
            if (currentLevel.intValue() >= AesLogLevel.ERROR.intValue()) {
                hdlrs[i].setLevel(Level.SEVERE);
            }
            else if (currentLevel.intValue() >= AesLogLevel.INFO.intValue()){
                hdlrs[i].setLevel(Level.INFO);
            }
            // TRACE
            else {
                hdlrs[i].setLevel(Level.FINEST);
            }
        }

        this.currentLevel = currentLevel;
        
        // make persistent
        SysPrefs prefs = SysPrefs.getInstance();
        Preferences p = prefs.getPreferences();
        assert(p != null);
        // ALL matches none of the named cases and is stored as "TRACE", which parsePreferences
        // reads back as TRACE.
        if (currentLevel == AesLogLevel.OFF)
        	p.put("aesLogLevel", "OFF");
        else if (currentLevel == AesLogLevel.ERROR)
        	p.put("aesLogLevel", "ERROR");
        else if (currentLevel == AesLogLevel.INFO)
        	p.put("aesLogLevel", "INFO");
        else
        	p.put("aesLogLevel", "TRACE");
    }
    

    
    public final void addHandler(Handler hdlr)
    {
        // Ensure that the handler level is consistant with the global level.
        if (currentLevel.intValue() >= AesLogLevel.ERROR.intValue()){
            hdlr.setLevel(Level.SEVERE);
        }
        else if (currentLevel.intValue() >= AesLogLevel.INFO.intValue()){
            hdlr.setLevel(Level.INFO);
        }
        // TRACE
        else{
            hdlr.setLevel(Level.FINEST);
        }
        mainLogger.addHandler(hdlr);                    
    }
    
    
    public final void removeHandler(Handler hdlr)
    {
        mainLogger.removeHandler(hdlr);
    }
    
    
    public final Handler getHandler(Handler hdlr)
    {
        // Matches on exact runtime class, not on equality or subclass, and returns the first
        // attached handler of that class; the argument serves only as a class sample, and null
        // comes back when none matches.
        Handler[] hdlrs = mainLogger.getHandlers();
        
        for (int i = 0; i < hdlrs.length; i++){
            if (hdlrs[i].getClass() == hdlr.getClass()){
            	return hdlrs[i];
            }
        }
        
        return (null);
    }
    
    
    /**
     * The error1 to error8 forms let callers pass one to eight values without varargs; each
     * forwards unchanged to error.
     */
    public final void error1(int logger, Object msg0)
    {
        error(logger, msg0);
        
    }
    
    public final void error2(int logger, Object msg0, Object msg1)
    {
        error(logger, msg0, msg1);
    }
    

    public final void error3(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2
        )
    {
        error(logger, msg0, msg1, msg2);
    }
   

    public final void error4(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3
        )
    {
        error(logger, msg0, msg1, msg2, msg3);
    }

    
    public final void error5(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4
        )
    {
        error(logger, msg0, msg1, msg2, msg3, msg4);
    }
  
    
    public final void error6(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5
        )
    {
        error(logger, msg0, msg1, msg2, msg3, msg4, msg5);
    }
    
    
    public final void error7(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6
        )
    {
        error(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6);
    }
   
    
    public final void error8(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6,
        Object msg7
        )
    {
        error(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6, msg7);
    }

    
    /**
     * The info1 to info8 forms forward unchanged to info, so the same level check applies.
     */
    public final void info1(int logger, Object msg0)
    {
        info(logger, msg0);        
    }
    
    public final void info2(int logger, Object msg0, Object msg1)
    {
        info(logger, msg0, msg1);
    }
    

    public final void info3(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2
        )
    {
        info(logger, msg0, msg1, msg2);
    }
   

    public final void info4(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3
        )
    {
        info(logger, msg0, msg1, msg2, msg3);
    }

    
    public final void info5(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4
        )
    {
        info(logger, msg0, msg1, msg2, msg3, msg4);
    }
  
    
    public final void info6(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5
        )
    {
        info(logger, msg0, msg1, msg2, msg3, msg4, msg5);
    }
    
    
    public final void info7(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6
        )
    {
        info(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6);
    }
   
    
    public final void info8(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6,
        Object msg7
        )
    {
        info(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6, msg7);
    }

    
    /**
     * The trace1 to trace8 forms forward unchanged to trace, so both the level and the category
     * mask apply.
     */
    public final void trace1(int logger, Object msg0)
    {
        trace(logger, msg0);        
    }
    
    
    public final void trace2(int logger, Object msg0, Object msg1)
    {
        trace(logger, msg0, msg1);
    }
    

    public final void trace3(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2
        )
    {
        trace(logger, msg0, msg1, msg2);
    }
   

    public final void trace4(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3
        )
    {
        trace(logger, msg0, msg1, msg2, msg3);
    }

    
    public final void trace5(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4
        )
    {
        trace(logger, msg0, msg1, msg2, msg3, msg4);
    }
  
    
    public final void trace6(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5
        )
    {
        trace(logger, msg0, msg1, msg2, msg3, msg4, msg5);
    }
    
    
    public final void trace7(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6
        )
    {
        trace(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6);
    }
  
    
    public final void trace8(
        int    logger,
        Object msg0,
        Object msg1,
        Object msg2,
        Object msg3,
        Object msg4,
        Object msg5,
        Object msg6,
        Object msg7
        )
    {
        trace(logger, msg0, msg1, msg2, msg3, msg4, msg5, msg6, msg7);
    }
    
    
    public final void throwing(
        int       logger,
        String    sourceClass, 
        String    sourceMethod, 
        Throwable thrown
        )
    {
        // Logger.throwing logs at FINER, which handlers set to SEVERE or INFO would drop, so
        // levels drop to FINEST for this one call and are then restored; holding the mainLogger
        // lock keeps two concurrent calls from saving and restoring each other's temporary levels.
        synchronized (mainLogger) {

            // Change logger level to FINEST temporarily
            Level level = mainLogger.getLevel();
            Handler[] hdlrs = mainLogger.getHandlers();
            // Saved per handler so each gets back its own level, which may differ after addHandler
            // or setLevel.
            Level[] hdlrLevels = new Level[hdlrs.length];
           
            for (int i = 0; i < hdlrs.length; i++){
                hdlrLevels[i] = hdlrs[i].getLevel();
                hdlrs[i].setLevel(Level.FINEST);
            }
               
            mainLogger.setLevel(Level.FINEST);
            mainLogger.throwing(sourceClass, sourceMethod, thrown);
               
            // Restore handler and logger levels
            for (int i = 0; i < hdlrs.length; i++){
                hdlrs[i].setLevel(hdlrLevels[i]);
            }
            mainLogger.setLevel(level);
             
        }
    }
       
    
    public final void throwing(Throwable thrown)
    {

        // Levels are not changed here, so the FINER record appears only where mainLogger and a
        // handler both admit FINER, such as a handler set to FINEST under the TRACE level.
        mainLogger.throwing("", "", thrown);

    }
  
    
    public String lookupLogger(int logger)
    {
  	    // Only an exact match with one constant gives a name; a mask combining two categories
  	    // gives "unknown".
  	    switch (logger)
        {
  		    case AesLog.LOG_NONE:      return ("none");
            case AesLog.LOG_STATUS_POLL:      return (AesLog.LOG_STATUS_POLL_STR);
  		    case AesLog.LOG_OBJ_MGR:      return (AesLog.LOG_OBJ_MGR_STR);
  		    case AesLog.LOG_CONFIG:      return (AesLog.LOG_CONFIG_STR);
  		    case AesLog.LOG_MONITOR:     return (AesLog.LOG_MONITOR_STR);
  		    case AesLog.LOG_FAULTS:     return (AesLog.LOG_FAULTS_STR);
  	  	    case AesLog.LOG_SNMP_MED:     return (AesLog.LOG_SNMP_MED_STR);
  		    case AesLog.LOG_GENERAL:    return (AesLog.LOG_GENERAL_STR);
  		    case AesLog.LOG_CORE_ENGINE:    return (AesLog.LOG_CORE_ENGINE_STR);
          case AesLog.LOG_LOCATION:    return (AesLog.LOG_LOCATION_STR);
          case AesLog.LOG_DB:   return (AesLog.LOG_DB_STR);
          case AesLog.LOG_XML_MED:   return (AesLog.LOG_XML_MED_STR);
          case AesLog.LOG_ASYNC:   return (AesLog.LOG_ASYNC_STR);
          case AesLog.LOG_PORTAL:   return (AesLog.LOG_PORTAL_STR);
          case AesLog.LOG_LOCP:  return (AesLog.LOG_LOCP_STR);
          case AesLog.LOG_RF_FIREWALL:  return (AesLog.LOG_RF_FIREWALL_STR);
          case AesLog.LOG_REPORTS:  return (AesLog.LOG_REPORTS_STR);
          case AesLog.LOG_NBAPI: return (AesLog.LOG_NBAPI_STR);
          default:     return ("unknown");        
        }
    }
    
    
    public void error(int logger, Object... args)
    {	
        {
            // Gated by level only, not by category: with currentLevel INFO (900), 900 <= 1000
            // passes; with OFF (Integer.MAX_VALUE) nothing passes.
            if (currentLevel.intValue() <= AesLogLevel.ERROR.intValue())
            {
                buffer(Level.SEVERE, logger, args);
            }
        }
    }
   

    public void info(int logger, Object... args)
    {
        {
            // Passes with TRACE (800) or INFO (900); fails with ERROR (1000) or OFF.
            if (currentLevel.intValue() <= AesLogLevel.INFO.intValue())
            {
                buffer(Level.INFO, logger, args);
            }
        }
    }
    
    
    public void trace(int logger, Object... args)
    {	
        {
            // The only level also filtered by category, requiring every bit of logger to be
            // enabled, the same test as getLogger.
            if (((loggers & logger) == logger) && (currentLevel.intValue() <= AesLogLevel.TRACE.intValue())){
              buffer(Level.FINEST, logger, args);
            }
        }
    }
    
   

    
    /**
     * Runs only after a level check has passed, so message text is built only for records that
     * will be logged.
     */
    private final void buffer(Level level, int logger, Object... args)
    {
        // Construct a log record.
        StringBuffer buffer = new StringBuffer();
        
        try {
          // A null args array, from a call such as trace(x, (Object[]) null), makes the loop throw
          // NullPointerException, which is caught and leaves the message empty.
          for (Object arg: args){
        	  // Each argument is followed by one space, e.g. ("a", 5) gives "a 5 ". A null
        	  // argument is written as "null": ("a", null, "b") gives "a null b ".
        	  buffer.append(String.valueOf(arg));
        	  buffer.append(" ");
          }
        }
        catch(NullPointerException e) {}
           
        LogRecord record = new LogRecord(level, buffer.toString());
        // The category name takes the logger-name slot on the record so a formatter can show it;
        // mainLogger still delivers it.
        record.setLoggerName(lookupLogger(logger));
        // Setting the source fields, even to null, stops LogRecord from inferring the caller from
        // the stack, which would otherwise point into this class.
        record.setSourceClassName(null);
        record.setSourceMethodName(null);

        // Write the log record to all handlers.
        mainLogger.log(record);
    }
    
    
}
