/*
 * Updates stored user, group, task and FTP account records: it resets the location FTP account and
 * the root user's password, reloads task and group definitions, adds lists of task names to
 * existing user groups, and attaches the root partition to every user. Each public method opens
 * its own transaction from PersistenceService and queries through it. Changes go through
 * ObjectManager, commit-on-end is set only after every step has succeeded, and the transaction is
 * ended in a finally block. The static task-name arrays feed private factory methods that build
 * maps from group name to task array, and each public migrateNew...Tasks method passes one such
 * map to migrateNewTasks. Logging, console output and the database-up check all go through the
 * DBAdmin given to the constructor. The methods share no mutable state, but migrateNewTasks only
 * links tasks and groups whose rows already exist, so those must be loaded first.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.aaa.TaskLoader;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.managedobjects.admin.TempTask;
import com.cisco.server.managedobjects.admin.TempUser;
import com.cisco.server.managedobjects.admin.UserGroup;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.ValidationUtil;
import com.cisco.server.services.AAAService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.util.EncryptionUtil;
import com.cisco.server.util.FTPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This utility class is used to migrate the FTPUser and also migrate the admin user (root).
 * 
 */
public class MigrateUsersAndGroups
{
   /**
    * Method label passed to the log when migrateFTPUser or updateFTPUser catch an exception in
    * their main body.
    */
   private static final String MIGRATE_FTP_USER = "migrateFTPUser";
   /**
    * Task names below are matched exactly against the taskName of stored TempTask rows in
    * migrateNewTasks. A name with no matching row is skipped without any message, so a spelling
    * change here silently drops that task from every group that lists it.
    */
   private static final String LRAD_TEMPLATE_TASK_SUMMARY = "Lrad Template Task Summary";
   private static final String CONFIGURE_ACS_VIEW_SERVERS = "Configure ACS View Servers";
   private static final String VIRTUAL_DOMAIN_MANAGEMENT = "Virtual Domain Management";
   private static final String NAVIGATOR_VIRTUAL_DOMAIN_MANAGEMENT = "Navigator Virtual Domain Management";
   private static final String NAVIGATOR_LICENSING_CENTER = "Navigator Licensing Center";
   private static final String AUTO_PROVISIONING = "Auto Provisioning";
   private static final String LOBBY_AMBASSADOR_USER_PREFERENCES = "Lobby Ambassador User Preferences";
   private static final String VOICE_AUDIT_REPORT = "Voice Audit Report";
   private static final String NETWORK_SUMMARY_REPORTS = "Network Summary Reports";
   private static final String MIGRATION_TEMPLATES = "Migration Templates";
   private static final String ACK_AND_UNACK_ALERTS = "Ack and Unack Alerts";
   private static final String AUDIT_REPORTS = "Audit Reports";
   private static final String INTERFERERS_SEARCH = "Interferers Search";
   private static final String MONITOR_SPECTRUM_EXPERTS = "Monitor Spectrum Experts";
   private static final String CONFIGURE_SPECTRUM_EXPERTS = "Configure Spectrum Experts";
   private static final String TASK_RRM_DASHBOARD = "RRM Dashboard";
   private static final String TASK_802_11_SCALING_REPORTS = "802.11n Scaling Reports";
   private static final String CONFIGURE_LOCATION_SENSORS = "Configure Location Sensors";
   private static final String MONITOR_LOCATION_SENSORS = "Monitor Location Sensors";
   private static final String COMPLIANCE_REPORTS = "Compliance Reports";
   private static final String CONFIGURE_ETHERNET_SWITCH_PORTS = "Configure Ethernet Switch Ports";
   private static final String REPORT_LAUNCH_PAD = "Report Launch Pad";
   private static final String RUN_REPORTS_LIST = "Run Reports List";
   private static final String SAVED_REPORTS_LIST = "Saved Reports List";
   private static final String REPORT_RUN_HISTORY = "Report Run History";
   private static final String DEVICE_REPORTS = "Device Reports";
   private static final String SCHEDULED_CONFIGURATION_TASKS = "Scheduled Configuration Tasks";
   private static final String CONFIG_AUDIT_DASHBOARD = "Config Audit Dashboard";
   private static final String CONFIGURE_ETHERNET_SWITCHES = "Configure Ethernet Switches"; 
   /**
    * Group names are map keys matched exactly against userGroupName, so spelling and spacing must
    * match the stored groups (compare "SuperUsers" with "System Monitoring"). A key with no stored
    * group is skipped. ROOT has the same value as the literal that updateRootPassword queries for.
    */
   private static final String ROOT = "Root";
   private static final String MONITOR_LITE = "Monitor Lite";
   private static final String USERS_ASSISTANT = "Users Assistant";
   private static final String SUPER_USERS = "SuperUsers";
   private static final String LOCATION_USER = "LocationUser";
   private static final String LOBBY_AMBASSADOR = "LobbyAmbassador";
   private static final String CONFIG_MANAGERS = "ConfigManagers";
   private static final String SYSTEM_MONITORING = "System Monitoring";
   private static final String ADMIN = "Admin";
   /**
    * Printed only by updateRootPassword, when beginning its transaction fails; that failure is
    * rethrown before any query runs.
    */
   private static final String TRANSACTION_ERROR = "Unable to start transaction";
   private static final String CONFIGURE_WIPS_PROFILES = "Configure WIPS Profiles";
   private static final String CONFIGURE_SWITCHES = "Configure Switches";
   private static final String CONFIGURE_LIGHTWEIGHT_ACCESS_POINT_TEMPLATES = "Configure Lightweight Access Point Templates";
   private static final String CONFIGURE_AUTONOMOUS_ACCESS_POINT_TEMPLATES = "Configure Autonomous Access Point Templates";
   private static final String GLOBAL_SSID_GROUPS = "Global SSID Groups";
   private static final String HIGH_AVAILABILITY_CONFIGURATION = "High Availability Configuration";
   private static final String HEALTH_MONITOR_DETAILS = "Health Monitor Details";
   private static final String HANDOVER_SERVER_MANAGEMENT = "Handover Server Management";
   private static final String MONITOR_HANDOVER_SERVER = "Monitor Handover Server";
   private static final String GUEST_REPORTS = "Guest Reports";
   private static final String WIPS_SERVICE = "WIPS Service";
   private static final String USER_PREFERENCES = "User Preferences";

   /**
    * Each array below lists the task names one group receives from one migrateNew...Tasks entry
    * point. The maps hold these arrays by reference, not as copies, so nothing may modify them. A
    * name that repeats across arrays or entry points is harmless, because migrateNewTasks checks
    * containsTask before adding.
    */
   private static final String[] DCUBED_LOBBYAMBASSADOR_NEW_TASKS = {LOBBY_AMBASSADOR_USER_PREFERENCES};
   private static final String[] DCUBED_ADMIN_NEW_TASKS = {MIGRATION_TEMPLATES, CONFIGURE_SPECTRUM_EXPERTS, MONITOR_SPECTRUM_EXPERTS, INTERFERERS_SEARCH, AUDIT_REPORTS, ACK_AND_UNACK_ALERTS};
   private static final String[] DCUBED_SUPERUSERS_NEW_TASKS = {MIGRATION_TEMPLATES, CONFIGURE_SPECTRUM_EXPERTS, MONITOR_SPECTRUM_EXPERTS, INTERFERERS_SEARCH, AUDIT_REPORTS, ACK_AND_UNACK_ALERTS};
   private static final String[] DCUBED_ROOT_NEW_TASKS = {MIGRATION_TEMPLATES, CONFIGURE_SPECTRUM_EXPERTS, MONITOR_SPECTRUM_EXPERTS, INTERFERERS_SEARCH, AUDIT_REPORTS, ACK_AND_UNACK_ALERTS};
   private static final String[] DCUBED_CONFIGMANAGERS_NEW_TASKS = {MIGRATION_TEMPLATES, CONFIGURE_SPECTRUM_EXPERTS, MONITOR_SPECTRUM_EXPERTS, INTERFERERS_SEARCH, AUDIT_REPORTS, ACK_AND_UNACK_ALERTS};
   /**
    * System Monitoring gets four of the six names the other groups get here; MIGRATION_TEMPLATES
    * and CONFIGURE_SPECTRUM_EXPERTS are left out.
    */
   private static final String[] DCUBED_SYSTEMMONITORING_NEW_TASKS = {MONITOR_SPECTRUM_EXPERTS, INTERFERERS_SEARCH, AUDIT_REPORTS, ACK_AND_UNACK_ALERTS};

   private static final String[] EDGEWOOD_ADMIN_NEW_TASKS = {VOICE_AUDIT_REPORT, AUTO_PROVISIONING};
   private static final String[] EDGEWOOD_SUPERUSERS_NEW_TASKS = {VOICE_AUDIT_REPORT, AUTO_PROVISIONING};
   private static final String[] EDGEWOOD_ROOT_NEW_TASKS = {VOICE_AUDIT_REPORT, AUTO_PROVISIONING};
   private static final String[] EDGEWOOD_CONFIGMANAGERS_NEW_TASKS = {VOICE_AUDIT_REPORT, AUTO_PROVISIONING};
   /**
    * System Monitoring gets only VOICE_AUDIT_REPORT, not AUTO_PROVISIONING.
    */
   private static final String[] EDGEWOOD_SYSTEMMONITORING_NEW_TASKS = {VOICE_AUDIT_REPORT};

   private static final String[] NAV_EDGEWOOD_ADMIN_NEW_TASKS = {NAVIGATOR_VIRTUAL_DOMAIN_MANAGEMENT};
   private static final String[] NAV_EDGEWOOD_SUPERUSERS_NEW_TASKS = {NAVIGATOR_VIRTUAL_DOMAIN_MANAGEMENT};
   private static final String[] NAV_EDGEWOOD_ROOT_NEW_TASKS = {NAVIGATOR_VIRTUAL_DOMAIN_MANAGEMENT};

   private static final String[] NAV_HEITZ_ADMIN_NEW_TASKS = {NAVIGATOR_LICENSING_CENTER};
   private static final String[] NAV_HEITZ_SUPERUSERS_NEW_TASKS = {NAVIGATOR_LICENSING_CENTER};
   private static final String[] NAV_HEITZ_ROOT_NEW_TASKS = {NAVIGATOR_LICENSING_CENTER};

   private static final String[] WCS_FRANCISCAN_ADMIN_NEW_TASKS = {VIRTUAL_DOMAIN_MANAGEMENT, CONFIGURE_ACS_VIEW_SERVERS, 
      LRAD_TEMPLATE_TASK_SUMMARY, TASK_RRM_DASHBOARD, TASK_802_11_SCALING_REPORTS, MONITOR_LOCATION_SENSORS,
      COMPLIANCE_REPORTS, CONFIGURE_LOCATION_SENSORS, SCHEDULED_CONFIGURATION_TASKS, CONFIG_AUDIT_DASHBOARD};

   private static final String[] WCS_FRANCISCAN_SUPERUSERS_NEW_TASKS = {VIRTUAL_DOMAIN_MANAGEMENT, CONFIGURE_ACS_VIEW_SERVERS, 
      LRAD_TEMPLATE_TASK_SUMMARY, TASK_RRM_DASHBOARD, TASK_802_11_SCALING_REPORTS, MONITOR_LOCATION_SENSORS,
      COMPLIANCE_REPORTS, CONFIGURE_LOCATION_SENSORS, SCHEDULED_CONFIGURATION_TASKS, CONFIG_AUDIT_DASHBOARD};
   private static final String[] WCS_FRANCISCAN_ROOT_NEW_TASKS = {VIRTUAL_DOMAIN_MANAGEMENT, CONFIGURE_ACS_VIEW_SERVERS, 
      LRAD_TEMPLATE_TASK_SUMMARY, TASK_RRM_DASHBOARD, TASK_802_11_SCALING_REPORTS, MONITOR_LOCATION_SENSORS,
      COMPLIANCE_REPORTS, CONFIGURE_LOCATION_SENSORS, SCHEDULED_CONFIGURATION_TASKS, CONFIG_AUDIT_DASHBOARD};

   /**
    * ConfigManagers gets the same list as Admin minus VIRTUAL_DOMAIN_MANAGEMENT.
    */
   private static final String[] WCS_FRANCISCAN_CONFIGMANAGERS_NEW_TASKS = {CONFIGURE_ACS_VIEW_SERVERS, LRAD_TEMPLATE_TASK_SUMMARY, 
      TASK_RRM_DASHBOARD, TASK_802_11_SCALING_REPORTS, MONITOR_LOCATION_SENSORS, COMPLIANCE_REPORTS, CONFIGURE_LOCATION_SENSORS,
      SCHEDULED_CONFIGURATION_TASKS, CONFIG_AUDIT_DASHBOARD};

   private static final String[] WCS_FRANCISCAN_SYSTEMMONITORING_NEW_TASKS = {TASK_RRM_DASHBOARD, TASK_802_11_SCALING_REPORTS,
      MONITOR_LOCATION_SENSORS, COMPLIANCE_REPORTS, CONFIG_AUDIT_DASHBOARD};
   

   private static final String[] WCS_GRGICHHILLS_ADMIN_NEW_TASKS = {CONFIGURE_WIPS_PROFILES, GLOBAL_SSID_GROUPS,
      HIGH_AVAILABILITY_CONFIGURATION, HEALTH_MONITOR_DETAILS, CONFIGURE_SWITCHES, CONFIGURE_LIGHTWEIGHT_ACCESS_POINT_TEMPLATES,
      CONFIGURE_AUTONOMOUS_ACCESS_POINT_TEMPLATES, GUEST_REPORTS, WIPS_SERVICE};
   
   /**
    * Unlike the Admin list, SuperUsers and Root here also get HANDOVER_SERVER_MANAGEMENT and
    * MONITOR_HANDOVER_SERVER.
    */
   private static final String[] WCS_GRGICHHILLS_SUPERUSERS_NEW_TASKS = {CONFIGURE_WIPS_PROFILES, GLOBAL_SSID_GROUPS,
      HIGH_AVAILABILITY_CONFIGURATION, HEALTH_MONITOR_DETAILS, HANDOVER_SERVER_MANAGEMENT, MONITOR_HANDOVER_SERVER, 
      CONFIGURE_SWITCHES, CONFIGURE_LIGHTWEIGHT_ACCESS_POINT_TEMPLATES, CONFIGURE_AUTONOMOUS_ACCESS_POINT_TEMPLATES, 
      GUEST_REPORTS, WIPS_SERVICE};
   
   private static final String[] WCS_GRGICHHILLS_ROOT_NEW_TASKS = {CONFIGURE_WIPS_PROFILES, GLOBAL_SSID_GROUPS,
      HIGH_AVAILABILITY_CONFIGURATION, HEALTH_MONITOR_DETAILS, HANDOVER_SERVER_MANAGEMENT, MONITOR_HANDOVER_SERVER, 
      CONFIGURE_SWITCHES, CONFIGURE_LIGHTWEIGHT_ACCESS_POINT_TEMPLATES, CONFIGURE_AUTONOMOUS_ACCESS_POINT_TEMPLATES, 
      GUEST_REPORTS, WIPS_SERVICE};
   
   /**
    * ConfigManagers also receives USER_PREFERENCES, which is the only task given to Users
    * Assistant below.
    */
   private static final String[] WCS_GRGICHHILLS_CONFIGMANAGERS_NEW_TASKS = {CONFIGURE_WIPS_PROFILES, GLOBAL_SSID_GROUPS,
      HIGH_AVAILABILITY_CONFIGURATION, HEALTH_MONITOR_DETAILS, CONFIGURE_SWITCHES, CONFIGURE_LIGHTWEIGHT_ACCESS_POINT_TEMPLATES,
      CONFIGURE_AUTONOMOUS_ACCESS_POINT_TEMPLATES, GUEST_REPORTS, WIPS_SERVICE, USER_PREFERENCES};
   
   private static final String[] WCS_GRGICHHILLS_SYSTEMMONITORING_NEW_TASKS = {GUEST_REPORTS};
   
   private static final String[] WCS_GRGICHHILLS_USERSASSISTANT_NEW_TASKS = {USER_PREFERENCES};

   private static final String[] WCS_HEITZ_ADMIN_NEW_TASKS = {NETWORK_SUMMARY_REPORTS, REPORT_LAUNCH_PAD, 
      RUN_REPORTS_LIST, SAVED_REPORTS_LIST, REPORT_RUN_HISTORY, DEVICE_REPORTS, COMPLIANCE_REPORTS,
      CONFIGURE_ETHERNET_SWITCH_PORTS, CONFIGURE_ETHERNET_SWITCHES };

   private static final String[] WCS_HEITZ_SUPERUSERS_NEW_TASKS = {NETWORK_SUMMARY_REPORTS, REPORT_LAUNCH_PAD, 
      RUN_REPORTS_LIST, SAVED_REPORTS_LIST, REPORT_RUN_HISTORY, DEVICE_REPORTS, COMPLIANCE_REPORTS,
      CONFIGURE_ETHERNET_SWITCH_PORTS, CONFIGURE_ETHERNET_SWITCHES };
   private static final String[] WCS_HEITZ_ROOT_NEW_TASKS = {NETWORK_SUMMARY_REPORTS, REPORT_LAUNCH_PAD, 
      RUN_REPORTS_LIST, SAVED_REPORTS_LIST, REPORT_RUN_HISTORY, DEVICE_REPORTS, COMPLIANCE_REPORTS,
      CONFIGURE_ETHERNET_SWITCH_PORTS, CONFIGURE_ETHERNET_SWITCHES };

   private static final String[] WCS_HEITZ_CONFIGMANAGERS_NEW_TASKS = {NETWORK_SUMMARY_REPORTS, REPORT_LAUNCH_PAD, 
      RUN_REPORTS_LIST, SAVED_REPORTS_LIST, REPORT_RUN_HISTORY, DEVICE_REPORTS, COMPLIANCE_REPORTS,
      CONFIGURE_ETHERNET_SWITCH_PORTS, CONFIGURE_ETHERNET_SWITCHES };

   /**
    * System Monitoring gets the report tasks but not the two Ethernet switch configuration tasks.
    */
   private static final String[] WCS_HEITZ_SYSTEMMONITORING_NEW_TASKS = {NETWORK_SUMMARY_REPORTS, REPORT_LAUNCH_PAD, 
      RUN_REPORTS_LIST, SAVED_REPORTS_LIST, REPORT_RUN_HISTORY, DEVICE_REPORTS, COMPLIANCE_REPORTS};

   /**
    * These names are literals with no backing constants; like the rest, they must equal stored
    * task names exactly.
    */
   private static final String[] WCS_HEITZ_MONITORLITE_NEW_TASKS = {"Monitor Tags", "Monitor Clients", "Maps Read Only"};

   /**
    * Supplies the log, console output and the dbServerUp check. A null passed to the constructor
    * fails with NullPointerException the first time a method logs, prints or checks the server.
    */
   private DBAdmin _dbAdmin;
   public MigrateUsersAndGroups(DBAdmin dbAdmin)
   {
      _dbAdmin = dbAdmin;
   }
   
   /**
    * All log output goes to the DBAdmin's logger, so this class keeps no logger of its own.
    */
   private AesLog getLog()
   {
      return _dbAdmin.getLog();
   }
   
   /**
    * Console messages are routed through DBAdmin as well.
    */
   private void println(String msg)
   {
      _dbAdmin.println(msg);
   }


   /**
    * Builds a fresh map on each call from group name to the names of tasks to add; migrateNewTasks
    * walks its keys. LobbyAmbassador appears only in this map.
    */
   private HashMap newTasksForDCubedGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, DCUBED_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, DCUBED_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, DCUBED_ROOT_NEW_TASKS);
      map.put(CONFIG_MANAGERS, DCUBED_CONFIGMANAGERS_NEW_TASKS);
      map.put(SYSTEM_MONITORING, DCUBED_SYSTEMMONITORING_NEW_TASKS);
      map.put(LOBBY_AMBASSADOR, DCUBED_LOBBYAMBASSADOR_NEW_TASKS);
      return map;
   }
   
   
   /**
    * Five groups; LobbyAmbassador is not touched by this set.
    */
   private HashMap newTasksForEdgewoodGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, EDGEWOOD_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, EDGEWOOD_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, EDGEWOOD_ROOT_NEW_TASKS);
      map.put(CONFIG_MANAGERS, EDGEWOOD_CONFIGMANAGERS_NEW_TASKS);
      map.put(SYSTEM_MONITORING, EDGEWOOD_SYSTEMMONITORING_NEW_TASKS);
      return map;
   }


   /**
    * Lists only Admin, SuperUsers and Root, so migrateNewNavEdgewoodTasks leaves every other group
    * untouched.
    */
   private HashMap newTasksForNavEdgewoodGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, NAV_EDGEWOOD_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, NAV_EDGEWOOD_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, NAV_EDGEWOOD_ROOT_NEW_TASKS);
      return map;
   }


   /**
    * Same five groups as the Edgewood map, with larger lists.
    */
   private HashMap newTasksForWcsFranciscanGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, WCS_FRANCISCAN_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, WCS_FRANCISCAN_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, WCS_FRANCISCAN_ROOT_NEW_TASKS);
      map.put(CONFIG_MANAGERS, WCS_FRANCISCAN_CONFIGMANAGERS_NEW_TASKS);
      map.put(SYSTEM_MONITORING, WCS_FRANCISCAN_SYSTEMMONITORING_NEW_TASKS);
      return map;
   }
   

   /**
    * Returns an empty map. When the server is up, migrateNewNavFranciscanTasks still opens,
    * commits and ends a transaction and prints the finished message, but no group is changed.
    */
   private HashMap newTasksForNavFranciscanGroups()
   {
      return new HashMap();
   }
   

   /**
    * The only map with Users Assistant; six groups in all.
    */
   private HashMap newTasksForWcsGrgichHillsGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, WCS_GRGICHHILLS_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, WCS_GRGICHHILLS_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, WCS_GRGICHHILLS_ROOT_NEW_TASKS);
      map.put(CONFIG_MANAGERS, WCS_GRGICHHILLS_CONFIGMANAGERS_NEW_TASKS);
      map.put(SYSTEM_MONITORING, WCS_GRGICHHILLS_SYSTEMMONITORING_NEW_TASKS);
      map.put(USERS_ASSISTANT, WCS_GRGICHHILLS_USERSASSISTANT_NEW_TASKS);
      return map;
   }
   

   /**
    * Monitor Lite appears only in this map.
    */
   private HashMap newTasksForWcsHeitzGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, WCS_HEITZ_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, WCS_HEITZ_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, WCS_HEITZ_ROOT_NEW_TASKS);
      map.put(CONFIG_MANAGERS, WCS_HEITZ_CONFIGMANAGERS_NEW_TASKS);
      map.put(SYSTEM_MONITORING, WCS_HEITZ_SYSTEMMONITORING_NEW_TASKS);
      map.put(MONITOR_LITE, WCS_HEITZ_MONITORLITE_NEW_TASKS);
      return map;
   }
   

   /**
    * Empty map: migrateNewNavGrgichHillsTasks behaves like migrateNewNavFranciscanTasks and
    * changes nothing.
    */
   private HashMap newTasksForNavGrgichHillsGroups()
   {
      return new HashMap();
   }
   

   /**
    * Like the Nav Edgewood map, only Admin, SuperUsers and Root get a task.
    */
   private HashMap newTasksForNavHeitzGroups()
   {
      HashMap map = new HashMap();
      map.put(ADMIN, NAV_HEITZ_ADMIN_NEW_TASKS);
      map.put(SUPER_USERS, NAV_HEITZ_SUPERUSERS_NEW_TASKS);
      map.put(ROOT, NAV_HEITZ_ROOT_NEW_TASKS);
      return map;
   }
   

   /**
    * Points the stored location FTP account at the FTPUtil root directory and sets its password to
    * passHash. When no such account is stored, FTPServer.initializeFTPUser creates it from
    * passHash instead. Exceptions in the body are logged and not rethrown, so the method returns
    * normally with the transaction ended uncommitted; only a failure of end() reaches the caller,
    * as InternalException.
    */
   public void updateFTPUser(String ftpPass, String passHash) throws InternalException
   {
      UserTransaction trans = null;
      PersistenceService persistService = PersistenceService.getInstance();
      ObjectManager objManager = ObjectManager.getInstance();
      try
      {
         // Queries run through this transaction, so it must be started first. If beginTransaction
         // throws, trans stays null and the finally block skips end().
         trans = persistService.beginTransaction("MigrateUsersAndGroups.updateFTPUser");
         FTPUser locationFTPUser = null;
         
         QueryCriteria criteria = new QueryCriteria(FTPUser.class);
         criteria.setExpression(Exprs.eq("isLocationUser", true));
         
         // Only the first FTPUser with isLocationUser true is used; any further matches keep their
         // old values.
         List locationUsers = trans.getObjectsByQuery(criteria);
         if (locationUsers != null && !locationUsers.isEmpty())
         {
            locationFTPUser = (FTPUser)locationUsers.get(0);
         }
         
         //Add FTPUser if it doesn't exist.
         if (locationFTPUser != null)
         {
            //We have to update the FTPUser, update with selected directory and password.
            locationFTPUser.setUserHome(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
            // passHash is stored exactly as passed; this method does no hashing itself.
            locationFTPUser.setUserPassword(passHash);
            objManager.updateObject(locationFTPUser);
         }
         else
         {
            //This be the ftp user when it does not exist, so initialize the user.
            FTPServer.initializeFTPUser(passHash, false);
         }
         
         // Reached only when every step above has completed, so an earlier exception leaves the
         // commit flag unset when end() runs.
         trans.setCommitOnEnd(true);
         
         println("Finished updating FTP User");
      }
      catch (Exception ex)
      {
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), MIGRATE_FTP_USER, ex);
      }
      finally
      {
         try
         {
            // end() runs on every exit path, and its failure is the only exception this method
            // passes on.
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to update FTP User");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), "updateLocationFTPUser", e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }


   /**
    * Sets the password of the stored user named root, marks that user as root, associates it with
    * the group list built below and validates it. When no such user exists,
    * AAAService.createRootUserIfNecessary creates one from rootPass. A failure to begin the
    * transaction is rethrown at once. Exceptions in the body, including validation failures, are
    * only logged, and the method returns normally with commit never requested.
    */
   public void updateRootPassword(String rootPass) throws InternalException
   {
      UserGroup rootGroup = null;
      TempUser rootUser = null;

      PersistenceService persistService = PersistenceService.getInstance();
      UserTransaction trans;
      try
      {
         trans = persistService.beginTransaction("MigrateUsersAndGroups.updateRootPassword");
      }
      catch(TransactionException e)
      {
         println(TRANSACTION_ERROR);
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), "updateRootPassword", e);
         throw new InternalException("COMMON-1", e);
      }
      // From here on trans is always non-null, because a failed begin has already thrown.
      try
      {
         //First find the user group "Root"
         QueryCriteria criteria = new QueryCriteria(UserGroup.class);
         // Only the first matching group is used; rootGroup stays null when none is stored.
         criteria.setExpression(Exprs.eq("userGroupName", "Root"));
         List rootGroups = trans.getObjectsByQuery(criteria);
         if (rootGroups != null && !rootGroups.isEmpty())
         {
            rootGroup = (UserGroup)rootGroups.get(0);
         }
         
         //Next find the root user.
         criteria = new QueryCriteria(TempUser.class);
         criteria.setExpression(Exprs.eq("userName", "root"));
         // The user lookup uses a lowercase name, while the group lookup above uses "Root".
         List rootUsers = trans.getObjectsByQuery(criteria);
         
         //Now update the root user.
         if (rootUsers != null && !rootUsers.isEmpty())
         {
            rootUser = (TempUser) rootUsers.get(0);
            // rootPass is passed unchanged to the TempUser setter.
            rootUser.setUnencryptedUserPassword(rootPass);
            rootUser.setIsRootUser(true);
            
            // The list holds only the group found by the first query.
            List userGroups = new ArrayList();
            userGroups.add(rootGroup);
   
            //Associate the root group and validate the updated user.
            rootUser.setAssociatedUserGroups(userGroups);
            // Both validations run before commit is requested. If either throws, the catch below
            // logs it and setCommitOnEnd is never reached.
            ValidationUtil.getInstance().validateAttributesForUpdate(rootUser);
            rootUser.validateForUpdate();
         }
         else 
         {
            //This is the root user when they do not exist in the database.
            AAAService.createRootUserIfNecessary(rootPass, false);
         }
         
         // Reached only when the update and validation, or the creation call, completed without
         // throwing.
         trans.setCommitOnEnd(true);
      }
      catch (Exception ex)
      {
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), "updateRootPassword", ex);
      }
      finally
      {
         try
         {
            // Runs on every path after a successful begin; only a failure here is rethrown from
            // the body's part of the method.
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to update root password");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), "updateRootPassword", e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }


   /**
    * Runs TaskLoader to load task definitions and then user groups, in one transaction that is
    * committed only if both succeed. Any failure in the body is printed, logged and rethrown as
    * InternalException.
    */
   public void loadTasksAndGroups() throws InternalException
   {
      UserTransaction trans = null;
      PersistenceService persistService = PersistenceService.getInstance();
      try
      {
         trans = persistService.beginTransaction("MigrateUsersAndGroups.loadTasksAndGroups");

         TaskLoader taskLoader;
         taskLoader = new TaskLoader();
         // Tasks are loaded before user groups, and both calls run while the transaction opened
         // above is active.
         taskLoader.loadTasks(null, null);
         taskLoader.loadUserGroups();
         
         // Set only after both loader calls have returned normally.
         trans.setCommitOnEnd(true);
      }
      catch (Exception ex)
      {
         println("Unable to load tasks and groups");
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), "loadTasksAndGroups", ex);
         throw new InternalException("COMMON-1", ex);
      }
      finally
      {
         try
         {
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to close transaction when loading tasks and groups");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), "migrateUsers", e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }

   
   /**
    * Each migrateNew...Tasks entry point passes one freshly built group-to-task map to
    * migrateNewTasks and differs from the others only in which map it passes.
    */
   public void migrateNewDcubedTasks() throws InternalException
   {
      migrateNewTasks(newTasksForDCubedGroups());
   }
   
   
   public void migrateNewEdgewoodTasks() throws InternalException
   {
      migrateNewTasks(newTasksForEdgewoodGroups());
   }


   public void migrateNewNavEdgewoodTasks() throws InternalException
   {
      migrateNewTasks(newTasksForNavEdgewoodGroups());
   }


   public void migrateNewFranciscanTasks() throws InternalException
   {
      migrateNewTasks(newTasksForWcsFranciscanGroups());
   }


   public void migrateNewNavFranciscanTasks() throws InternalException
   {
      migrateNewTasks(newTasksForNavFranciscanGroups());
   }


   public void migrateNewGrgichHillsTasks() throws InternalException
   {
      migrateNewTasks(newTasksForWcsGrgichHillsGroups());
   }


   public void migrateNewHeitzTasks() throws InternalException
   {
      migrateNewTasks(newTasksForWcsHeitzGroups());
   }


   public void migrateNewNavGrgichHillsTasks() throws InternalException
   {
      migrateNewTasks(newTasksForNavGrgichHillsGroups());
   }


   public void migrateNewNavHeitzTasks() throws InternalException
   {
      migrateNewTasks(newTasksForNavHeitzGroups());
   }


   /**
    * For each group-name key in newTasks, loads the first UserGroup with that name, looks up each
    * listed task by exact taskName, adds the tasks the group does not yet contain, and updates the
    * group once its list is done, all in one transaction. Groups or tasks missing from the
    * database are skipped without error. Example: the DCubed Admin list has six names; if two are
    * already linked and one has no TempTask row, three are added and two skip messages are logged.
    * If the database server is down, nothing is queried and the method returns normally without
    * committing.
    */
   public void migrateNewTasks(HashMap newTasks) throws InternalException
   {
      UserTransaction trans = null;
      PersistenceService persistService = PersistenceService.getInstance();
      ObjectManager objManager = ObjectManager.getInstance();
      try
      {
         trans = persistService.beginTransaction("MigrateUsersAndGroups.migrateNewTasks");
         // The check comes after the transaction has begun, so the down-server path still has to
         // end it; the finally block does that even after the early return.
         if (_dbAdmin.dbServerUp())
         {
            getLog().trace1(AesLog.LOG_DB, "Added new tasks"); 
            // HashMap iteration order is unspecified, so groups are processed in no fixed order.
            // Each group's additions depend only on its own list and its current tasks, so the
            // outcome is the same in any order.
            Iterator iter = newTasks.keySet().iterator();
            while (iter.hasNext())
            {
               String groupName = (String)iter.next();
               // Values must be String[]; any other type throws ClassCastException, which the
               // catch below wraps in InternalException, and commit is never requested.
               String[] iTasks = (String[])newTasks.get(groupName);

               //First find the user group by name
               QueryCriteria criteria = new QueryCriteria(UserGroup.class);
               criteria.setExpression(Exprs.eq("userGroupName", groupName));
               List rootGroups = trans.getObjectsByQuery(criteria);
               UserGroup iGroup = null;
               if (rootGroups != null && !rootGroups.isEmpty())
               {
                  iGroup = (UserGroup)rootGroups.get(0);
                  for (int i = 0; i < iTasks.length; i++)
                  {
                     String taskName = iTasks[i];
                     QueryCriteria taskCriteria = new QueryCriteria(TempTask.class);
                     taskCriteria.setExpression(Exprs.eq("taskName", taskName));
                     List tasks = trans.getObjectsByQuery(taskCriteria);
                     TempTask iTask = null;
                     if (tasks != null && !tasks.isEmpty())
                     {
                        iTask = (TempTask) tasks.get(0);
                        // This check makes reruns add nothing new: running the same migration
                        // twice only logs the skip for each task the second time.
                        if (iGroup.containsTask(iTask))
                        {
                           getLog().info1(AesLog.LOG_DB, "In migrateNewTasks(), Skipping duplicate association: task '" + iTask.getTaskName() +
                              "' was already associated to user group '" + iGroup.getUserGroupName() + "'");
                        }
                        else
                        {
                           iGroup.addToAssociatedTempTasks(iTask);
                        }
                     }
                  }
                  // Updated once for every group that was found, even when all its tasks were
                  // duplicates or missing.
                  objManager.updateObject(iGroup);
               }
            }
         }
         else
         {
            // Logged as an error but not thrown, so the caller returns normally even though no
            // task was added.
            println("The database server is not up.");
            getLog().error1(AesLog.LOG_DB, "The database server is not up.");
            //Leave without committing; the transaction is still ended below.
            return;
         }
         // Reached only when the server was up and every group was processed without an exception.
         trans.setCommitOnEnd(true);
         println("Finished adding new tasks");
      }
      catch (Exception ex)
      {
         println("Unable to add new tasks.");
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), "migrateNewTasks", ex);
         // One failing query or update also abandons the remaining groups, because they all share
         // this transaction and commit is never requested.
         throw new InternalException("COMMON-1", ex);
      }
      finally
      {
         try
         {
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to add new tasks.");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), "migrateFTPUser", e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }
   
   /**
    * Makes sure a location FTP account exists. An existing account (the first FTPUser with
    * isLocationUser true) only has its home reset to the FTPUtil root directory. A missing one is
    * created with a random name and password, the fixed limits below and write permission. Unlike
    * updateFTPUser, failures in the body are rethrown as InternalException.
    */
   public void migrateFTPUser() throws InternalException
   {
      println("Migrating FTPUser");
      UserTransaction trans = null;
      EncryptionUtil encryptUtil = EncryptionUtil.getInstance();
      PersistenceService persistService = PersistenceService.getInstance();
      ObjectManager objManager = ObjectManager.getInstance();
      try
      {
         trans = persistService.beginTransaction("MigrateUsersAndGroups.migrateFTPUser");
         FTPUser locationFTPUser = null;
         
         QueryCriteria criteria = new QueryCriteria(FTPUser.class);
         criteria.setExpression(Exprs.eq("isLocationUser", true));
         
         List locationUsers = trans.getObjectsByQuery(criteria);
         // Only the first match is used, as in updateFTPUser.
         if (locationUsers != null && !locationUsers.isEmpty())
         {
            locationFTPUser = (FTPUser)locationUsers.get(0);
         }
         
         //Add FTPUser if it doesn't exist.
         if (locationFTPUser != null)
         {
            // An existing account keeps its name and password; only its home directory changes.
            locationFTPUser.setUserHome(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
            objManager.updateObject(locationFTPUser);
         }
         else
         {
            locationFTPUser = new FTPUser();
            
            // Name and password come from two separate getRandomPassString(12) calls, and neither
            // value is returned or printed here.
            locationFTPUser.setUserName(encryptUtil.getRandomPassString(12));
            locationFTPUser.setUserPassword(encryptUtil.getRandomPassString(12));
            locationFTPUser.setEnable(true);
            // Rates and idle time are fixed literals, not read from configuration.
            locationFTPUser.setMaxDownloadRate(0);
            locationFTPUser.setMaxUploadRate(0);
            locationFTPUser.setMaxIdleTime(300L);
            locationFTPUser.setIsLocationUser(true);
            locationFTPUser.setUserHome(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
            locationFTPUser.setWritePermissons(true);
            
            // addObject stores the new record, while the branch above uses updateObject for the
            // existing one.
            objManager.addObject(locationFTPUser);
         }
         
         // Set only after the update or insert has returned normally.
         trans.setCommitOnEnd(true);
         
         println("Finished migrating FTPUser");
      }
      catch (Exception ex)
      {
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), MIGRATE_FTP_USER, ex);
         throw new InternalException("COMMON-1", ex);
      }
      finally
      {
         try
         {
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to migrate FTPUser");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), MIGRATE_FTP_USER, e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }
   
   
   /**
    * Initializes the root partition, then adds it to every stored TempUser and saves each one, all
    * in one transaction. Any failure is rethrown as InternalException without requesting commit.
    */
   public void migratePartitionsToUser() throws InternalException
   {
      println("Adding root virtual domain to migrated users.");
      UserTransaction trans = null;
      ConfigurationService configService = ConfigurationService.getInstance();
      PersistenceService persistService = PersistenceService.getInstance();
      ObjectManager objManager = ObjectManager.getInstance();
      try
      {
         // Partition initialization runs inside this transaction and before the loop reads
         // AAAService.getRootPartition() for each user.
         trans = persistService.beginTransaction("MigrateUsersAndGroups.migratePartitionToUser");

         //Initialize root partition.
         configService.initializeRootPartition();
         
         // No expression is set, so the query returns every TempUser, not just root users.
         QueryCriteria userCriteria = new QueryCriteria(TempUser.class);
         
         List rootUsers = trans.getObjectsByQuery(userCriteria);
         
         // With no users stored the loop does nothing, and the transaction still commits after
         // initialization.
         for(Iterator iter = rootUsers.iterator(); iter.hasNext();)
         {
            TempUser tmpUser = (TempUser)iter.next();
            
            tmpUser.addToAssociatedPartitions(AAAService.getRootPartition());
            
            // Uses saveObject, where the other methods use updateObject or addObject.
            objManager.saveObject(tmpUser);
         }
         
         // Reached only after every user has been saved.
         trans.setCommitOnEnd(true);
         println("Finished adding root virtual domain to users.");
      }
      catch (Exception ex)
      {
         getLog().throwing(AesLog.LOG_DB, getClass().getName(), "migratePartitionsToUsers", ex);
         throw new InternalException("COMMON-1", ex);
      }
      finally
      {
         try
         {
            // Ends the transaction on every path; a failure here is rethrown even if the body
            // succeeded.
            if (trans != null)
               trans.end();
         }
         catch (TransactionException e)
         {
            println("Unable to add virtual domains to user");
            getLog().throwing(AesLog.LOG_DB, getClass().getName(), "migratePartitionToUsers", e);
            throw new InternalException("COMMON-1", e);
         }
      }
   }
}
