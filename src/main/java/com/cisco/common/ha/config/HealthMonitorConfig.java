/*
 * Holds one node's view of a two-node health monitor pairing: peer addresses and host names, the
 * peer key, a notification address, file roots, failover type, current state and database ports.
 * Every setter writes both its field and a string copy into a key lookup that getProperty reads.
 * Which slot, primary or secondary, a constructor fills depends on whether BaseHaConfig reports
 * this node as primary, and the local file roots are derived rather than read. toString and the
 * string constructor form a ';' delimited round trip, and setState uses toString to persist the
 * whole record under the remote peer's key.
 */
package com.cisco.common.ha.config;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.server.HealthMonitorHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

/**
 *
 * This class contains Health Monitor configuration properties.
 */
public class HealthMonitorConfig {
    private String primaryIpAddress;
    private String primaryHostName;
    private String secondaryIpAddress;
    private String secondaryHostName;
    private String emailAddress;
    private String reportRepository;
    private String tftpRoot;
    private String applRoot;
    private String webnms;
    private int primaryDbPort;
    private int secondaryDbPort;
    private String secondaryAuthenticationKey;
    private int failoverType;
    private int state;
    private boolean isFailBack = false;

    private static final String WEBNMS_DIR = "webnms";         // appl home sub dir
    /**
     * Indexed by failoverType, so only 0, 1 and 2 have a name; getFailoverTypeString throws
     * ArrayIndexOutOfBoundsException for any other value.
     */
    private static final String[] failoverTypeString = { "none", "manual",
            "automatic" };
    /**
     * Indexed directly by the state constants below: entries 9 through 19 are empty so that
     * SECONDARYALONE (20) lands on "Secondary Alone" and ADMINISTRATOR (28) on "Administrator"; a
     * new constant needs an entry at the same index or getStateString fails.
     */
    public static String[] stateString = { "none", "Stand Alone", "Primary Alone", "HA Initializing",
            "Primary Active", "Primary Lost Secondary", "Primary Failover",
            "Primary Failback", "Primary Uncertain", "", "", "", "", "", "", "", "", "","", "",
            "Secondary Alone", "Secondary Syncing", "Secondary Active",
            "Secondary Lost Primary", "Secondary Failover",
            "Secondary Failback", "Secondary Post Failback",
            "Secondary Uncertain", "Administrator" };

    public static final int NONE = 0; // used for initialization default value  
    public static final int STANDALONE = 1; // neither are up ever  
    public static final int PRIMARYALONE = 2; // primary up, no secondary at startup
    public static final int INITIALIZING = 3; // both up, verifying states
    public static final int PRIMARYACTIVE = 4; // primary in active mode
    public static final int PRIMARYLOSTSECONDARY = 5; // primary active but cant talk to secondary
    public static final int PRIMARYFAILOVER = 6; // primary failing over
    public static final int PRIMARYFAILBACK = 7; // primary failing back
    public static final int PRIMARYUNCERTAIN = 8;
    public static final int SECONDARYALONE = 20; // secondary is up ever, init state
    public static final int SECONDARYSYNCING = 21; // starting periodic db backup
    public static final int SECONDARYACTIVE = 22; // secondary in normal active mode
    public static final int SECONDARYLOSTPRIMARY = 23; // secondary active and cant talk to primary
    public static final int SECONDARYFAILOVER = 24; // secondary failing over to primary
    public static final int SECONDARYFAILBACK = 25; // secondary failing back to primary
    public static final int SECONDARYPOSTFAILBACK = 26; // secondary copying records to primary
    public static final int SECONDARYUNCERTAIN = 27;
    public static final int ADMINISTRATOR = 28;
    /**
     * Prefix of the per-primary subdirectory that a secondary node builds under its own appl home
     * in setTftpRoot and setApplRoot.
     */
    private final String APPL = "WCS_";

    public final static String PRIMARYIPADDRESS = "PRIMARYIPADDRESS";
    public final static String PRIMARYHOSTNAME = "PRIMARYHOSTNAME";    
    public final static String SECONDARYIPADDRESS = "SECONDARYIPADDRESS";
    public final static String SECONDARYHOSTNAME = "SECONDARYHOSTNAME";
    public final static String EMAILADDRESS = "EMAILADDRESS";
    public final static String REPORTREPOSITORY = "REPORTREPOSITORY";
    public final static String TFTPROOT = "TFTPROOT";
    public final static String APPLROOT = "APPLROOT";
    public final static String WEBNMS = "WEBNMS";
    public final static String FAILOVERTYPE = "FAILOVERTYPE";
    public final static String STATE = "STATE";
    public final static String PRIMARYDBPORT = "PRIMARYDBPORT";
    public final static String SECONDARYDBPORT = "SECONDARYDBPORT";
	public final static String SECONDARYAUTHENTICATIONKEY = "SECONDARYAUTHENTICATIONKEY";
	
	// FILE SYNCH CONSTANTS
    public final static String SECONDARY_FILEUPLOAD_URL = "SECONDARY_FILEUPLOAD_URL";
	public final static String TEMP_DIRECTORY = "TEMP_DIRECTORY";
	/**
	 * Lookup keys grouped as file synchronization attributes; of these, only the first four are
	 * stored by this class's own setters.
	 */
	public final static String[] FILESYNCATTRS = {TFTPROOT,
			APPLROOT,
			WEBNMS,
			REPORTREPOSITORY,
			TEMP_DIRECTORY,
			SECONDARY_FILEUPLOAD_URL,};
    
    //WebService config
    public static final String PROTOCOL = "https://";
    
    /**
     * Evaluated once, when the class is first loaded, so a later port change in BaseHaConfig is
     * not reflected, and loading this class already calls BaseHaConfig.getInstance().
     */
    public static final String URL_PORT = ":" + BaseHaConfig.getInstance().getPort();
    
    public static final String UPLOADSERVLET = "/servlet/UploadServlet";    

    public static final String HMAPI = "/services/HealthMonitorApi";
    public static final String WCSHMAPI = "/services/WcsHealthMonitorApi";
    
    /**
     * Hashtable rejects null values, so any setter handed null throws NullPointerException after
     * its field has already been assigned.
     */
    private Hashtable<String, String> hmConfigLookup = null;
 
    /**
     * Builds the local record from the peer's address and this node's database port; the peer goes
     * into the secondary slot on a primary node and into the primary slot otherwise, while host
     * names, key, email, report repository and failover type stay unset and state stays 0 (NONE).
     */
    public HealthMonitorConfig(String otherNode, int localDbPort) {
        hmConfigLookup = new Hashtable<String, String>();
        if (BaseHaConfig.getInstance().isPrimary())
            setSecondaryIpAddress(otherNode);
        else
            setPrimaryIpAddress(otherNode);       
        // Order matters: on a secondary, setTftpRoot and setApplRoot embed primaryIpAddress, which
        // was just set, and setWebnms appends to the applRoot that setApplRoot produces.
        setTftpRoot();
        setApplRoot();
        setWebnms();
        if (BaseHaConfig.getInstance().isPrimary())
            setPrimaryDbPort(localDbPort);
        else
            setSecondaryDbPort(localDbPort);
    }

    /*
     * Builds the configuration from a ';' separated string as produced by toString().
     * The tftp root, appl root and webnms tokens are skipped and derived locally.
     */    
    public HealthMonitorConfig( String filestr) {
    	hmConfigLookup = new Hashtable<String, String>();
    	// Expects 14 tokens in toString order, e.g. "p;ph;s;sh;k;e;t;a;w;r;2;4;1;3" gives
    	// failoverType 2, state 4 and ports 1 and 3, while "t", "a" and "w" are ignored; fewer
    	// tokens throw ArrayIndexOutOfBoundsException and non-numeric numeric fields
    	// NumberFormatException.
    	int i = 0;
        String[] tokens = filestr.split(";");
        // Must precede setTftpRoot and setApplRoot below, because a secondary node builds both
        // paths from this address.
        setPrimaryIpAddress( tokens[i++] );
        setPrimaryHostName( tokens[i++] );
        setSecondaryIpAddress( tokens[i++] );
        setSecondaryHostName( tokens[i++] );
        setSecondaryAuthenticationKey( tokens[i++] );
        setEmailAddress( tokens[i++] );
        setTftpRoot();
        i++;
        setApplRoot();
        i++;
        setWebnms();
        i++;
        setReportRepository( tokens[i++] );
        setFailoverType( Integer.parseInt(tokens[i++]) );
        // false keeps the loading of a stored record from writing that record straight back to the
        // config file.
        setState( Integer.parseInt(tokens[i++]), false);
        setPrimaryDbPort( Integer.parseInt(tokens[i++]) );
        setSecondaryDbPort( Integer.parseInt(tokens[i++]) );
    }

	public String getPrimaryIpAddress() {
		return primaryIpAddress;
	}

	public void setPrimaryIpAddress(String ipAddress) {
		this.primaryIpAddress = ipAddress;
        hmConfigLookup.put(PRIMARYIPADDRESS, ipAddress);
    }

	public String getPrimaryHostName() {
		return primaryHostName;
	}

	public void setPrimaryHostName(String primaryHostName) {
		this.primaryHostName = primaryHostName;
        hmConfigLookup.put(PRIMARYHOSTNAME, primaryHostName);
	}

    public String getSecondaryIpAddress() {
        return secondaryIpAddress;
    }

    public void setSecondaryIpAddress(String secondaryIpAddress) {
        this.secondaryIpAddress = secondaryIpAddress;
        hmConfigLookup.put(SECONDARYIPADDRESS, secondaryIpAddress);
    }

	public String getSecondaryHostName() {
		return secondaryHostName;
	}

	public void setSecondaryHostName(String secondaryHostName) {
		this.secondaryHostName = secondaryHostName;
        hmConfigLookup.put(SECONDARYHOSTNAME, secondaryHostName);
	}
    
    /*
     * This utility function returns the other Health Monitor peer IP address 
     * which is used for the failover communication 
     */
    public String getRemoteIpAddress() {
        if (BaseHaConfig.getInstance().isPrimary())
            return secondaryIpAddress;
        else
            return primaryIpAddress;
    }
    
    /*
     * The authentication key which is used for the 
     * failover communication between Health Monitor peers 
     */
    public String getSecondaryAuthenticationKey() {
		return secondaryAuthenticationKey;
	}

	public void setSecondaryAuthenticationKey(String secondaryAuthenticationKey) {
		this.secondaryAuthenticationKey = secondaryAuthenticationKey;
        hmConfigLookup.put(SECONDARYAUTHENTICATIONKEY, secondaryAuthenticationKey);
	}

	public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        hmConfigLookup.put(EMAILADDRESS, emailAddress);
    }
    

    public String getReportRepository() {
        return reportRepository;
    }
    
    public void setReportRepository(String reportRepository) {
        this.reportRepository = reportRepository;
        hmConfigLookup.put(REPORTREPOSITORY, this.reportRepository);
    }
    
    /*
     * Reads the report repository path from the packaging properties file
     * under the webnms directory, falling back to the FtpRoot property
     */
    public void setReportRepository() {
    	
    	// Depends on webnms being set already; before setWebnms runs, the path begins with the
    	// text "null".
    	File propFile = new File(getWebnms() + File.separator + HealthMonitorHelper.PACKAGING_PROPERTIES_PATH);
    	Properties props = new Properties();
    	FileInputStream in = null;
    	try {
    		in = new FileInputStream(propFile);
    		props.load( in );
    		// ReportRepositoryPath wins; FtpRoot is consulted only when that property is absent.
    		String path = props.getProperty( "ReportRepositoryPath" );
    		if ( path == null ) {
    			path = props.getProperty( "FtpRoot" );
    			if ( path == null ) 
    				throw new Exception("FtpRoot is not defined in PackagingResources");
    		}    	    	
    		setReportRepository(path);
    	} catch ( Exception e) {
            // The failure is logged, not rethrown: if the file cannot be read or neither property
            // exists, the previous value is kept.
            AesLogImpl.getInstance().error( AesLog.LOG_GENERAL, 
            		"Error setting reportRepostiory properties: " + e.getMessage());
    	} finally {
    		if ( in != null ) {
    			try { in.close(); } catch ( IOException ignored ) { }
    		}
    	}
    }

    public String getTftpRoot() {
        return tftpRoot;
    }

    public void setTftpRoot() {
        BaseHaConfig baseHaConfig = BaseHaConfig.getInstance();
        String applHome = baseHaConfig.getApplRoot();
        // A primary uses the configured TFTP root; a secondary keeps one per primary, e.g. appl
        // home "home" and primary address "p" give "home", separator, APPL + "p", separator,
        // "TFTP".
        if (baseHaConfig.isPrimary())
            tftpRoot = baseHaConfig.getTftpRoot();
        else
            tftpRoot = applHome + File.separator + APPL + primaryIpAddress
                    + File.separator + "TFTP";
        hmConfigLookup.put(TFTPROOT, tftpRoot);
    }

    public String getApplRoot() {
        return applRoot;
    }

    public void setApplRoot() {
        BaseHaConfig baseHaConfig = BaseHaConfig.getInstance();
        String applHome = baseHaConfig.getApplRoot();        
        // A secondary's root is appl home, separator, APPL followed by the primary address; if
        // that address is unset the path contains the text "null".
        if (baseHaConfig.isPrimary())
            applRoot = applHome;
        else 
            applRoot = applHome + File.separator + APPL + primaryIpAddress;        
        hmConfigLookup.put(APPLROOT, applRoot);
    }

    public String getWebnms() {
        return webnms;
    }

    public void setWebnms() {
        // Always derived from applRoot, so it must run after setApplRoot, or the result is "null"
        // plus separator plus "webnms".
        this.webnms = applRoot + File.separator + WEBNMS_DIR;
        hmConfigLookup.put(WEBNMS, webnms);
    }

    public String getFailoverTypeString() {
        return failoverTypeString[failoverType];
    }

    public int getFailoverType() {
        return failoverType;
    }

    public void setFailoverType(int failoverType) {
        this.failoverType = failoverType;
        // The field is assigned before the name lookup, so an out-of-range value stays in
        // failoverType even though this call throws.
        hmConfigLookup.put(FAILOVERTYPE, getFailoverTypeString());
    }

    public String getStateString() {
        return stateString[state];
    }

    public int getState() {
        return state;
    }

    /**
     * Sets the state; when doSynch is set, the configuration is also stored
     * in the HA config file under the remote peer's address.
     */
    public void setState(int state, boolean doSynch) {
        // Assigned first so that the toString written below already carries the new state.
        this.state = state;
        if ( doSynch ) {
        	// The entry key is "HM_" followed by the peer's address; with no known peer address
        	// nothing is stored, but the field and lookup are still updated.
        	String remoteIp = getRemoteIpAddress();
        	if ( remoteIp != null && remoteIp.length() > 0 )
        		HaConfigHelper.storeProperty( "HM_" + remoteIp, toString(), 
        				BaseHaConfig.HACONFGFILE);
        }
        hmConfigLookup.put(STATE, getStateString());
    }
    
    public void setState(int state) {
    	// The one-argument form always persists.
    	setState(state, true);
    }

    /**
     * Kept only in memory: it is neither in the lookup nor in toString, so a record rebuilt from a
     * string starts with false.
     */
    public void setIsFailBack(boolean isFailBack) {
        this.isFailBack = isFailBack;
    }
    
    public boolean getIsFailBack() {
    	return isFailBack;
    }

	public int getPrimaryDbPort() {		
		return primaryDbPort;
	}

	public void setPrimaryDbPort(int primaryDbPort) {
		this.primaryDbPort = primaryDbPort;
		hmConfigLookup.put(PRIMARYDBPORT, String.valueOf(primaryDbPort));
	}

	public int getSecondaryDbPort() {
		return secondaryDbPort;
	}

	public void setSecondaryDbPort(int secondaryDbPort) {
		this.secondaryDbPort = secondaryDbPort;
		hmConfigLookup.put(SECONDARYDBPORT, String.valueOf(secondaryDbPort));
	}
    
    public int getLocalDbPort() {
		// Mirrors the first constructor, which stores the local port in the primary slot on a
		// primary node.
		if (BaseHaConfig.getInstance().isPrimary())
			return primaryDbPort;
		else
			return secondaryDbPort;
	}
    
    public int getRemoteDbPort() {
		if (BaseHaConfig.getInstance().isPrimary())
			return secondaryDbPort;
		else
			return primaryDbPort;
	}
	    
    public String getProperty( String p ) {
        // The key is upper-cased first, so "primaryipaddress" finds PRIMARYIPADDRESS; keys never
        // set return null.
        return (hmConfigLookup.get( p.toUpperCase() ));
    }
     
    /**
     * Field order must match the string constructor's reading order; null fields are written as
     * the text "null", and a value containing ';' shifts every later token when read back.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(primaryIpAddress).append(";");
        b.append(primaryHostName).append(";");
        b.append(secondaryIpAddress).append(";");
        b.append(secondaryHostName).append(";");
		b.append(secondaryAuthenticationKey).append(";");
        b.append(emailAddress).append(";");
        b.append(tftpRoot).append(";");
        b.append(applRoot).append(";");
        b.append(webnms).append(";");
        b.append(reportRepository).append(";");
        b.append(failoverType).append(";");
        b.append(state).append(";");
        b.append(primaryDbPort).append(";");
        b.append(secondaryDbPort) ;
        return b.toString();
    }

}
