/*
 * Keeps the server's authentication and authorization state as a single shared instance. The
 * constructor runs in one transaction: it loads URL-to-task mappings through TaskLoader (exact
 * URLs, plus patterns that are compiled here), makes sure one AAAMode record and a root user
 * exist, and caches all task names. authenticate picks an AAAModule from the stored AAAMode, with
 * a local fallback. doAuthentication records each successful user's mode, tasks, roles and
 * partitions in per-user tables that the getters read. authorize matches a request URL to a
 * mapping and checks whether the caller's task or namespaces are among the tasks it allows.
 * createInstance must succeed before getInstance returns, because getInstance blocks until then.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.DbPasswordFile;
import com.cisco.server.aaa.AAAModule;
import com.cisco.server.aaa.AuthorizationInfo;
import com.cisco.server.aaa.LocalModule;
import com.cisco.server.aaa.PasswordCredentials;
import com.cisco.server.aaa.TaskLoader;
import com.cisco.server.aaa.UrlParamMapping;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.TempTask;
import com.cisco.server.managedobjects.admin.TempUser;
import com.cisco.server.managedobjects.admin.UserGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides AAA management functions.
 */
public class AAAService 
implements CommonErrorCodes
{
  /**
   * Prefix for the constructor's transaction name and the class name passed to the throwing log
   * calls.
   */
  private static final String CLASSNAME = "AAAService";
  /**
   * User Group: Root - Super User group
   */
  public static final String ROOT_USERGROUP = "Root";
  /**
   * User Group: Admin group at same level as Root
   */
  public static final String ADMIN_USERGROUP = "Admin";
  /**
   * User Group: Config Managers
   */  
  public static final String CONFIG_MANAGERS_USERGROUP = "ConfigManagers";
  /**
   * User Group: System Monitoring
   */  
  public static final String SYSTEM_MONITORING_USERGROUP = "System Monitoring";
  /**
   * User Group: Users Assistant
   */  
  public static final String USERS_ASSISTANT_USERGROUP = "Users Assistant";
  /**
   * User Group: Lobby Ambassador
   */  
  public static final String LOBBYAMBASSADOR_USERGROUP = "LobbyAmbassador";
  /**
   * User Group: Monitor Lite
   */  
  public static final String MONITOR_LITE_USERGROUP = "Monitor Lite";
  /**
   * User Group: North Bound API
   */  
  public static final String NORTH_BOUND_API_USERGROUP = "North Bound API";
  /**
   * User Group: SuperUsers Manager
   */  
  public static final String SUPERUSERS_USERGROUP = "SuperUsers";
  
  /**
   * User Group: User Defined 1
   */  
  public static final String USER_DEFINED_1_USERGROUP = "User Defined 1";
  /**
   * User Group: User Defined 2
   */  
  public static final String USER_DEFINED_2_USERGROUP = "User Defined 2";
  /**
   * User Group: User Defined 3
   */  
  public static final String USER_DEFINED_3_USERGROUP = "User Defined 3";
  /**
   * User Group: User Defined 4
   */  
  public static final String USER_DEFINED_4_USERGROUP = "User Defined 4";
  
  /**
   * Component: Users and Groups
   */
  public static final String USERS_AND_GROUPS_TASK = "Users and Groups";
  /**
   * Component: Audit Trails 
   */
  public static final String AUDIT_TRAILS_TASK = "Audit Trails";
  /**
   * Component: TACACS+ Servers
   */
  public static final String TACACS_SERVERS_TASK = "TACACS+ Servers";
  /**
   * Component: RADIUS Servers
   */
  public static final String RADIUS_SERVERS_TASK = "RADIUS Servers";
  /**
   * Component: Logging
   */
  public static final String LOGGING_TASK = "Logging";
  /**
   * Component: WCSLicensing
   */
  public static final String LICENSING_TASK = "WCSLicensing";  
  /**
   * Component: Scheduled Tasks and Data Collection
   */
  public static final String SCHEDULED_TASKS_AND_DATA_COLLECTION_TASK = "Scheduled Tasks and Data Collection";
  /**
   * Component: Mail Server
   */
  public static final String MAIL_SERVER_TASK = "Mail Server";
  /**
   * Component: System Settings
   */
  public static final String SYSTEM_SETTINGS_TASK = "System Settings";
  /**
   * Component: Diagnostic Information 
   */
  public static final String DIAGNOSTIC_INFORMATION_TASK = "Diagnostic Information";
  /**
   * Component: View Alerts and Events
   */
  public static final String VIEW_ALERTS_AND_EVENTS_TASK = "View Alerts and Events";  
  /**
   * Component: Email Notification
   */
  public static final String EMAIL_NOTIFICATION_TASK = "Email Notification";  
  /**
   * Component: Delete and Clear Alerts
   */
  public static final String DELETE_AND_CLEAR_ALERTS_TASK = "Delete and Clear Alerts";
  /**
   * Component: Pick and Unpick Alerts
   */
  public static final String PICK_AND_UNPICK_ALERTS_TASK = "Pick and Unpick Alerts";
  /**
   * Component: Severity Configuration
   */
  public static final String SEVERITY_CONFIGURATION_TASK = "Severity Configuration";
  /**
   * Component: Configure Controllers
   */
  public static final String CONFIGURE_CONTROLLERS_TASK = "Configure Controllers";
  /**
   * Component: Configure Templates
   */
  public static final String CONFIGURE_TEMPLATES_TASK = "Configure Templates";
  /**
   * Component: Configure Config Groups
   */
  public static final String CONFIGURE_CONFIG_GROUPS_TASK = "Configure Config Groups";
  /**
   * Component: Configure Access Points
   */
  public static final String CONFIGURE_ACCESS_POINTS_TASK = "Configure Access Points";
  /**
   * Component: Configure Access Point Templates
   */
  public static final String CONFIGURE_ACCESS_POINT_TEMPLATES_TASK = "Configure Access Point Templates";
  /**
   * Component: Configure Choke Points
   */
  public static final String CONFIGURE_CHOKE_POINTS_TASK = "Configure Choke Points";
  /**
   * Component: Monitor Controllers
   */
  public static final String MONITOR_CONTROLLERS_TASK = "Monitor Controllers";
  /**
   * Component: Monitor Access Points
   */
  public static final String MONITOR_ACCESS_POINTS_TASK = "Monitor Access Points";
  /**
   * Component: Monitor Clients
   */
  public static final String MONITOR_CLIENTS_TASK = "Monitor Clients";  
  /**
   * Component: Monitor Tags
   */
  public static final String MONITOR_TAGS_TASK = "Monitor Tags";  
  /**
   * Component: Monitor Security
   */
  public static final String MONITOR_SECURITY_TASK = "Monitor Security"; 
  /**
   * Component: Monitor Chokepoints
   */
  public static final String MONITOR_CHOKEPOINTS_TASK = "Monitor Chokepoints";
  /**
   * Component: Access Point Reports
   */
  public static final String ACCESS_POINT_REPORTS_TASK = "Access Point Reports";
  /**
   * Component: Mesh Reports
   */
  public static final String MESH_REPORTS_TASK = "Mesh Reports";
  /**
   * Component: Client Reports
   */
  public static final String CLIENT_REPORTS_TASK = "Client Reports";
  /**
   * Component: Inventory Reports
   */
  public static final String INVENTORY_REPORTS_TASK = "Inventory Reports";
  /**
   * Component: Performance Reports 
   */
  public static final String PERFORMANCE_REPORTS_TASK = "Performance Reports";
  /**
   * Component: Security Reports
   */
  public static final String SECURITY_REPORTS_TASK = "Security Reports";
  /**
   * Component: View Location Notifications
   */
  public static final String VIEW_LOCATION_NOTIFICATIONS_TASK = "View Location Notifications";
  /**
   * Component: Location Server Management
   */
  public static final String LOCATION_SERVER_MANAGEMENT_TASK = "Location Server Management";
  /**
   * Component: Maps Read Write
   */
  public static final String MAPS_READ_WRITE_TASK = "Maps Read Write";
  /**
   * Component: Maps Read Only
   */
  public static final String MAPS_READ_ONLY_TASK = "Maps Read Only";
  /**
   * Component: Client Location
   */
  public static final String CLIENT_LOCATION_TASK = "Client Location";
  /**
   * Component: Rogue Location Task
   */
  public static final String ROGUE_LOCATION_TASK = "Rogue Location";
  /**
   * Component: Planning Mode
   */
  public static final String PLANNING_MODE_TASK = "Planning Mode";  
  /**
   * Component: Configure Local Net Users
   */
  public static final String CONFIGURE_LOCAL_NET_USERS_TASK = "Configure Local Net Users";
  /**
   * Component: Configure Guest Users
   */
  public static final String CONFIGURE_GUEST_USERS_TASK = "Configure Guest Users";
  /**
   * Component: Monitor Assets
   */
  public static final String MONITOR_ASSETS_TASK = "Monitor Assets";
  /**
   * Component: Monitor APIs
   */
  public static final String MONITOR_APIS_TASK = "Monitor APIs";
  /**
   * Root user
   */
  public static final String ROOT_USER = "root";
  
  /**
   * Set once, by createInstance while holding _initMonitor; getInstance waits on that monitor
   * until this field is set.
   */
  private static volatile AAAService instance = null;
  /**
   * Lock and wait/notify target shared by createInstance and getInstance.
   */
  private static final Object _initMonitor = new Object();
  private ConfigurationService configService = null;
  /**
   * Per-user caches keyed by user name and filled only by doAuthentication; a later successful
   * login replaces that user's entries, and nothing shown removes them.
   */
  private Hashtable<String,List<String>> userTaskMap = new Hashtable<String, List<String>>();
  private Hashtable<String,List<String>> userRoleMap = new Hashtable<String, List<String>>();
  private Hashtable<String,List<String>> userPartitionMap = new Hashtable<String, List<String>>();
  private Hashtable<String,Integer> userAAAModeMap = new Hashtable<String, Integer>();
  /**
   * Filled once in the constructor, so tasks added to the store later do not appear in
   * getAllTaskNames.
   */
  private List allTaskNames;
  
  /**
   * Exact-URL lookup table, checked before any pattern by findMappingForUrl.
   */
  private Map<String,UrlParamMapping> urlToParamsMap;
  /**
   * Compiled-pattern table, used only when no exact entry matches; keys come from the loader's
   * string map after compiling.
   */
  private Map<Pattern,UrlParamMapping> reUrlToParamsMap;

  // CTOR - use createInstance or getInstance
  private AAAService() 
  throws InternalException
  {
    // Init vars
    this.configService = ConfigurationService.getInstance();    
    
    // Add default AAAMode 
    // There will only be 1 AAAMode object
    UserTransaction trans = null;
    try
    {
      // The transaction spans the mapping load, the AAAMode insert and the root user creation, so
      // these persist together; it commits only if setCommitOnEnd is reached.
      trans = PersistenceService.getInstance().beginTransaction(CLASSNAME+".CTOR");
      
      TaskLoader tl = new TaskLoader();
      urlToParamsMap = new HashMap<String,UrlParamMapping>();
      reUrlToParamsMap = new HashMap<Pattern,UrlParamMapping>();
      // The loader returns pattern keys as plain strings; they are compiled in the loop below,
      // after each mapping's finishInit.
      Map<String,UrlParamMapping> reUrlToParamsMap2 = new HashMap<String,UrlParamMapping>();
      tl.loadTasks(urlToParamsMap,reUrlToParamsMap2);
      // Now can go through the finishInit methods to do the heavy lifting.
      for (UrlParamMapping upm : urlToParamsMap.values())
      {
        // Every mapping must run finishInit before authorize can use it; this is done for both the
        // exact and the pattern tables.
        upm.finishInit();
      }
      for (Map.Entry<String,UrlParamMapping> ent : reUrlToParamsMap2.entrySet())
      {
        String key = ent.getKey();
        UrlParamMapping upm = ent.getValue();
        upm.finishInit();
        // An invalid pattern key makes Pattern.compile throw, which reaches the catch below and
        // fails construction.
        reUrlToParamsMap.put(Pattern.compile(key),upm);
      }
      tl.loadUserGroups();

        // Adds an AAAMode only when none exist, so restarts keep exactly one record; authenticate
        // always reads the first one.
        if (configService.getObjectCount(new QueryCriteria(AAAMode.class)) == 0)   // if this collection is empty
        {
          AAAMode newAAAMode = new AAAMode();
          configService.addObject(newAAAMode);
        }
	  
	  // Passing true lets a password left in the root.pass file take precedence over this literal.
	  createRootUserIfNecessary("Public123",true);

      allTaskNames = preFetchAllTaskNames();
      
      // Set last, so any exception above leaves the flag unset and trans.end does not commit.
      trans.setCommitOnEnd(true);
    }
    catch (Exception e)
    {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG
                                   ,"[AAAService]"+
                                     "Exception adding default AAA objects"
                                   ,e.getMessage());
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
          ,CLASSNAME,"<constructor>",e);
        // Wrapping into InternalException makes createInstance fail and leaves the instance field
        // null.
        throw new InternalException("COMMON-1",e);
    }
    finally
    {
      try
      {
        if (trans != null)
        {
          // end always runs; an exception from end is also rethrown, and in a finally block it
          // replaces any exception already thrown by the catch.
          trans.end();
        }
      }
      catch (TransactionException e)
      {
        AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG
                                        ,"[AAAService]"+
                                          "Exception adding default AAA objects"
                                        ,e.getMessage());
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
          ,CLASSNAME,"<constructor>",e);
         throw new InternalException("COMMON-1",e);        
         
       }
    }
  }

  /**
   * Create root user if one doesn't already exist
   * @param pw the password
   * @param hashed Whether a password left in the root.pass file may be used instead
   * @throws Exception
   */
  public static void createRootUserIfNecessary(String pw, boolean hashed)
	  throws Exception
  {
	  // Looks up the user by name; if a TempUser named root exists, nothing is done, so repeated
	  // calls change nothing.
	  QueryCriteria qc = new QueryCriteria(TempUser.class);
	  qc.setExpression(Exprs.eq("userName",ROOT_USER));
	  
	  if (! ConfigurationService.getInstance().isManagedObjectPresent(qc))
	  {
	    TempUser root = new TempUser();
	    root.setUserName(ROOT_USER);


	    // The file path is built from the aes.dir system property plus a Temp subdirectory.
	    String dir = System.getProperty("aes.dir") + File.separatorChar + "Temp" +
                File.separatorChar;
        String fileName = dir+"root.pass";
        File f = new File(fileName);
        // With hashed true and the file present, the password is read from the file and the file
        // is deleted, so it is used once; otherwise pw is used.
        if (hashed && f.exists())
        {
          String pass = DbPasswordFile.getInstance().readPassword(fileName);          
          f.delete();
          root.setUnencryptedUserPassword(pass);
        }
        else
        {
          root.setUnencryptedUserPassword(pw);        	
        }
        
	    UserGroup rootgroup = null;
	    // Finds the Root group by its key property; if it is not found, the group is created and
	    // stored, and an InternalException is logged and rethrown.
	    try
	    {
	    	Properties props = new Properties();
			props.setProperty("userGroupName", "Root");
			
			rootgroup = (UserGroup)ConfigurationService.getInstance().getObjectByKeyProperties("UserGroup",
					props);	    	
	    }
	    catch (InternalException ie)
	    {
	    	// should never happen
	    	AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
	    			"[AAAService] Unable to get Root group for root user",ie.getMessage());
	    	throw ie;
	    }
	    catch (ObjectNotFoundException one)
	    {
	    	    rootgroup = new UserGroup();
	    	    rootgroup.setUserGroupName(ROOT_USERGROUP);
	    	    ConfigurationService.getInstance().addObject(rootgroup);
	    }
	    // Assign User Group membership
	    List groups = new ArrayList();
	    // The user gets exactly one group, Root.
	    groups.add(rootgroup);
	    root.setAssociatedUserGroups(groups);
	    
	    // Assign Partition membership, this will also create the Root Partition if it doesn't exist 
	    ConfigurationService.getInstance().initializeRootPartition();
	    root.addToAssociatedPartitions(getRootPartition());

	    // This flag is what makes authenticate route this user to the module fetched with 1,
	    // whatever the configured mode.
	    root.setIsRootUser(true);
	    root.setSkipStrongPasswordCheck(true);
	    ConfigurationService.getInstance().addObject(root);		     
	  }
  }

  /**
   * Get the Root partition
   * @return The root partition
   * @throws InternalException Well there was an exception
   * @throws ObjectNotFoundException if the root partition doesn't exist
   */
  public static Partition getRootPartition()
  throws InternalException, ObjectNotFoundException
  {
	  // Looks up the partition whose partitionName is "root"; the object type searched depends on
	  // whether ProductService reports a portal product.
	  Partition rp = null;
		Map props = new HashMap();
		props.put("partitionName", "root");
		if(ProductService.getInstance().isPortal()){
			rp = (Partition)ConfigurationService.getInstance().getObjectByKeyProperties("NavigatorPartition",props);
		}
		else{
			rp = (Partition)ConfigurationService.getInstance().getObjectByKeyProperties("WCSPartition",props);
		}
		
	  return rp;
  }
    
  /**
   * Authenticates using the appropriate AAAModule.
   * @param userName 
   * @param password 
   * @return true if authenticated
   */    
  public boolean authenticate(String userName, String password)
  {
    // A user who is not found leaves tuser null and is handled as a non-root user.
    TempUser tuser = null;
    try
    {
      Properties props = new Properties();
      props.setProperty("userName", userName);
      tuser = (TempUser)configService.getObjectByKeyProperties("TempUser",props);
    }  
    catch (InternalException ie)
    {
      AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                                     "[AAAService] Unable to determine if user is root user",ie.getMessage());
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
                                      ,"AAAService","authenticate",ie);
    }
    catch (ObjectNotFoundException one)
    {
    	// Null tuser is just fine.
    }
    // Root users try the module fetched with 1 first; if that call throws, the error is logged and
    // control falls through to the configured module.
    if (tuser != null && tuser.getIsRootUser())
    {
      // if this is the root user, then authenticate w/ local module
      try
      {
          AAAModule aam = AAAModule.getModule(1);
          return doAuthentication(aam, userName, password);
      }
      catch (InternalException ie)
      {
          AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                                         "[AAAService] Unable to authenicate root user locally",ie.getMessage());
          AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
                                          ,"AAAService","authenicate",ie);
      }
    }

    // Important Assumed that there will only be one AAAMode configuration
    AAAMode am = null;
      try
      {
        // Takes the first AAAMode record; the constructor keeps at most one in the store.
        am = (AAAMode)configService.getObjectsByClass("AAAMode").get(0);
      }
      catch (InternalException ie)
      {
          AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                                         "[AAAService] Unable to determine which AAAModule to use",ie.getMessage());
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
                                            ,"AAAService","authenticate",ie);
            return false;
      }
    
    // The module is chosen by the stored mode value.
    AAAModule aam = AAAModule.getModule(am.getAaaMode()); 
    boolean success = false;

    try
    {
      success = doAuthentication(aam, userName, password);
      // Fallback type 2: fall back to local on any authentication failure
      if (!success && am.getLocalFallback()
          && (am.getFallbackType() == 2)
          && !(aam instanceof LocalModule) )
      {
         AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,"[AAAService] AAAMode set to fallback on ANY authentication failure.",
                                      "Falling back to Local AAA Module.");
          success = doAuthentication(AAAModule.getModule(1), userName, password);
      }
    }
    catch (InternalException ie)
    {
       // This branch handles module errors, not wrong credentials. Example: remote mode with
       // fallback on and fallback type 1: a wrong password returns false from doAuthentication
       // with no retry, while an unreachable server throws and is retried against the module
       // fetched with 1.
       if (!am.getLocalFallback())
       {
         AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
                                       "[AAAService] AAAModule failed, no fallback set",
                                       ie.getMessage());
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
                                        ,"AAAService","authenticate",ie);        
         return false;
       }
       else
       {
          // If the failing module is already local, there is nothing to fall back to, so the
          // method returns false.
          if (aam instanceof LocalModule)
          {
	          AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
	                                          "[AAAService] AAAA Module is already set to Local. Local authentication failed",
	                                          ie.getMessage());
	          AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
	                                          ,"AAAService","authenicate",ie);        
	          return false;
          }
          try
          {
          AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,"[AAAService] Server is not responding","Falling back to Local AAA Module.");
              aam = AAAModule.getModule(1);
              success = doAuthentication(aam, userName, password);
          }
          catch (InternalException ignore)
          {
	          AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
	                                          "[AAAService] Local fallback authentication failed ",ignore.getMessage());
	          AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL
	                                          ,"AAAService","authenticate",ignore);        
	          return false;
          }
       }
    }
    
    // Returns whichever attempt ran last.
    return success;
    
  }

    /**
     * Authenticate using <code>aam</code>.
     * @param aam
     * @param userName
     * @param password
     * @return true if authenitcation succeeded
     * @throws InternalException if an error (other than authentication invalid) occurs
     */
    public boolean doAuthentication(AAAModule aam, String userName, String password) throws InternalException
    {
      // Calls run in the order initialize, startSession, then status check; endSession runs in
      // finally even when a call throws, and exceptions go to the caller.
      boolean success = false;
      try
      {
        aam.initialize();
        aam.startSession(userName, new PasswordCredentials(password));
        if(aam.getAuthenticationStatus())
        {
            AuthorizationInfo ai = aam.getAuthorizationInfo();
            List tasks = ai.getTaskList();
            List roles = ai.getRoleList();
            
            List partitions = ai.getPartitionList();
            
            // For non-local modules, when the returned info defines no partitions and exactly one
            // Partition exists, "root" is added. Example: count 1 gives a list containing "root";
            // count 2 leaves the list unchanged.
            if (!(aam instanceof LocalModule))
            {
            	QueryCriteria qc = new QueryCriteria(Partition.class);
            	int count = configService.getObjectCount(qc);
            	if (!ai.isPartitionsDefined())
            	{
            		if (count == 1)
            		{
            			// Assumption that this would be the root partition
            			partitions.add("root");
            		}
            	}
            }
            // Stores this user's mode, tasks, roles and partitions, overwriting any earlier login;
            // the getters hand back these same list objects.
            this.userAAAModeMap.put(userName,aam.getModuleMode());
            this.userTaskMap.put(userName, tasks);    
            this.userRoleMap.put(userName, roles);      
            this.userPartitionMap.put(userName, partitions);
            
            success = true;
        }
        else
        {
         // Wrong credentials are only logged; the method then returns false without throwing.
         AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,"[AAAService] Invalid username or password. Username = ",userName);             
        }
      }
      finally
      {
          aam.endSession();
      }
      return success;  
    }
    
    /**
     * The exact lookup comes first; patterns are then tried in HashMap order and must match the
     * whole URL, so when two patterns match, which one wins is not fixed.
     */
    private UrlParamMapping findMappingForUrl(String url)
    {        
        UrlParamMapping retVal = urlToParamsMap.get(url);

        if (retVal != null)
        {
            return retVal;
        }
        
        for (Map.Entry<Pattern,UrlParamMapping> ent : reUrlToParamsMap.entrySet())
        {
            Pattern p = ent.getKey();
            Matcher m = p.matcher(url);
            if (m.matches())
            {
                return ent.getValue();
            }
        }
        return null;
    }

    /**
     * Returns false if the URL has no mapping or the mapping yields no tasks for these params.
     * Otherwise access is granted when task or any namespace is in that set. Example: findTasks
     * gives Monitor Clients, task is null, namespaces holds Monitor Clients, so the result is
     * true. namespaces must be non-null because it is iterated.
     */
    public boolean authorize(String[] namespaces, String task, String url, Map params, boolean isPost)
    {
        UrlParamMapping upm = findMappingForUrl(url);
        if (upm == null)
        {
           return false;
        }
        // Get the tasks that we could possibly have to add.
        Collection addTasks = upm.findTasks(params,isPost);
        if (addTasks.isEmpty())
        {
            return false;
        }
        Set addSet = new HashSet(addTasks);
        
        // Take a special look at task.
        if (task != null && addSet.contains(task))
        {
            return true;
        }
        for (String t : namespaces)
        {
            if (addSet.contains(t))
            {
                return true;
            }
        }

        return false;
    }
 
  /**
   * Returns the AAAMode of a user.
   * @param userName 
   * @return AAAModule mode of user
   */  
  public int getModeByUser(String userName)
  {
    // Reads the mode that doAuthentication stored for the user.
    return this.userAAAModeMap.get(userName);
  }
  
  /**
   * Returns the task list for a user.
   * @param userName 
   * @return task list for a user
   */    
  public List<String> getTasksByUser(String userName)
  {
      // Null for a user with no successful doAuthentication since this instance was created.
      return this.userTaskMap.get(userName);
  }

  /**
   * Returns the user group list for a user.
   * @param userName 
   * @return user group list for a user
   */    
  public List<String> getUserGroupsByUser(String userName)
  {
      return this.userRoleMap.get(userName);
  }

  /**
   * Returns the partition list for a user.
   * @param userName 
   * @return partition list for a user
   */    
  public List<String> getPartitionsByUser(String userName)
  {
      return this.userPartitionMap.get(userName);
  }
  
  /**
   * Returns a list of all Task names
   * @return List of {@link String} objects
   */
  public List
  getAllTaskNames()
  {
      return allTaskNames;
  }
  
  /**
   * Returns the taskName of every TempTask; a query failure yields an empty list, so construction
   * does not fail here.
   */
  private List preFetchAllTaskNames()
  {
      QueryCriteria qc = new QueryCriteria(TempTask.class);
      qc.setResultType(Results.property("taskName"));
      try
      {
          return configService.getPropertiesByQuery(qc);
      }
      catch (InternalException ie)
      {
          return new ArrayList();
      }
  }
  
  /**
   * Returns a list of all Role names
   * @return List of {@link String} objects
   */
  public List
  getAllRoleNames()
  {
      // Queried on every call, unlike task names, which are cached.
      QueryCriteria qc = new QueryCriteria(UserGroup.class);
      qc.setResultType(Results.property("userGroupName"));
      try
      {
          return configService.getPropertiesByQuery(qc);
      }
      catch (InternalException ie)
      {
          return new ArrayList();
      }
  }

  /**
   * Returns a list of all Partition names
   * @return List of {@link String} objects
   */
  public List
  getAllPartitionNames()
  {
      // Queried on every call; returns an empty list on query failure.
      QueryCriteria qc = new QueryCriteria(Partition.class);
      qc.setResultType(Results.property("partitionName"));
      try
      {
          return configService.getPropertiesByQuery(qc);
      }
      catch (InternalException ie)
      {
          return new ArrayList();
      }
  }

  /**
   * Create the singleton.  This should only be called exactly once.
   * @throws InternalException 
   */
  public static void createInstance()
    throws InternalException
  {
    // The null check under the lock makes later calls do nothing; if the constructor throws,
    // instance stays null and no one is notified.
    synchronized (_initMonitor)
    {
      if (instance == null)
      {
                instance = new AAAService();
                // Wakes threads blocked in getInstance.
                _initMonitor.notifyAll();
      }
    }
  }
    
  /**
   * Gets the singleton instance.
   * @return instance 
   */    
  public static AAAService getInstance()
  {
    // Blocks until createInstance succeeds; interrupts are swallowed and the wait loop resumes.
    if (instance == null)
	{
      synchronized (_initMonitor)
      {
    	while(instance == null)
    	{
    	  try
    	  {
    		_initMonitor.wait();
    	  } 
    	  catch(InterruptedException ie) {}
    	}
      }
	}
    return instance;
  }
}
