/*
 * Collects the shared constants of the packaging administration tools: keys that name entries in
 * the packaging resource bundle, fixed user-facing messages, the $NAME$ tokens an installer
 * substitutes, and a few flags and paths read from the running JVM. Most String fields are
 * compile-time constants and are copied into the classes that use them. IS_WINDOWS, IS_ROOT_USER,
 * NEWLINE, WEBNMS_HOME, the paths built with File.separator and CONCANNON_VERSION are instead
 * computed once, when the interface is first initialized, and never change after that. Nothing
 * here holds mutable state.
 */
package com.cisco.packaging;

import com.lorrono.common.util.AesVersion;
import com.cisco.server.util.WCSHardware;

import java.io.File;

/**
 * Every field of an interface is implicitly public, static and final, so the explicit modifiers
 * below add nothing; a class can use these names unqualified by implementing the interface.
 */
public interface PackagingConstants
{

  /**
   * The resource bundle name for all packaging resources.
   */
   public static final String RESOURCE_BUNDLE_NAME =
     "com.cisco.packaging.PackagingResources";

  /**
   * The properties file name for all packaging resources.
   */
   public static final String PROPERTIES_FILE_NAME =
     "com/cisco/packaging/PackagingResources";

  /**
   * Apache name as a WIN service
   */
   public static final String APACHE_SERVICE_NAME = "ApacheServiceName";

  /**
   * Tag used to identify if the application is running as a WIN service
   */
   public static final String APP_IS_SERVICE = "AppIsService";

  /**
   * Application Name as a WIN service
   */
   public static final String APP_SERVICE_NAME = "AppServiceName";

  /**
   * Check File Transferring
   */
   public static final String CHECK_FILE_TRANSFERRING = "CheckFileTransferring";

  /**
   * Database port
   */
   public static final String DATABASE_PORT = "DatabasePort";

  /**
   * Do Hostname Check
   */
   public static final String DO_HOSTNAME_CHECK = "DoHostnameCheck";

  /**
   * Do FreeSpace Check in Backup
   */
   public static final String DoFreeSpaceCheckBackup = "DoFreeSpaceCheckBackup";

  /**
   * Restart required
   */
   public static final String RESTART_REQUIRED = "RestartRequired";

  /**
   * FTP port
   */
   public static final String FTP_PORT = "FtpPort";

  /**
   * FTP Root Value
   */
   public static final String FTP_ROOT = "FtpRoot";

  /**
   * Http Connector port
   */
   public static final String HTTP_CONNECTOR_PORT = "HttpConnectorPort";

  /**
   * Http Connector Redirect port
   */
   public static final String HTTP_CONNECTOR_REDIRECT_PORT =
     "HttpConnectorRedirectPort";

  /**
   * Http port
   */
   public static final String HTTP_PORT = "HttpPort";

  /**
   * Https port
   */
   public static final String HTTPS_PORT = "HttpsPort";

  /**
   * RMI registry port
   */
   public static final String RMI_REGISTRY_PORT = "RmiRegistryPort";

  /**
   * RMI server port
   */
   public static final String RMI_SERVER_PORT = "RmiServerPort";

  /**
   * Server application full name
   */
   public static final String SERVER_APP_FULL_NAME = "ServerAppFullName";

  /**
   * Server application short name
   */
   public static final String SERVER_APP_SHORT_NAME = "ServerAppShortName";

  /**
   * Temp directory
   */
   public static final String TEMP_DIR = "TempDir";

  /**
   * TFTP Pool Value
   */
   public static final String TFTP_POOL = "TftpPool";

  /**
   * TFTP port
   */
   public static final String TFTP_PORT = "TftpPort";

  /**
   * TFTP Root Value
   */
   public static final String TFTP_ROOT = "TftpRoot";

  /**
   * Tomcat Shutdown port
   */
   public static final String TOMCAT_SHUTDOWN_PORT = "TomcatShutdownPort";

  /**
   * Trap port
   */
   public static final String TRAP_PORT = "TrapPort";

  /**
   * Waiting time after stopping service
   */
   public static final String WAIT_AFTER_STOP_WCS = "WaitAfterStopWCS";

  /**
   * Amount of time to wait for the WCS "Apache" to be up
   */
   public static final String WAIT_FOR_START_APACHE = "WaitForStartApache";

  /**
   * Amount of time to wait for database to start up.
   */
   public static final String WAIT_FOR_START_DB = "WaitForStartDB";

  /**
   * Amount of time to wait for the database to start for restore operation.
   */
   public static final String WAIT_FOR_START_DB_FOR_RESTORE =
     "WaitForStartDBForRestore";

  /**
   * Amount of time to wait for the WCS to be up
   */
   public static final String WAIT_FOR_START_WCS = "WaitForStartWCS";

  /**
   * Amount of time to wait for the WCS "Apache" to be down
   */
   public static final String WAIT_FOR_STOP_APACHE = "WaitForStopApache";

  /**
   * Amount of time to wait for database to shutdown.
   */
   public static final String WAIT_FOR_STOP_DB = "WaitForStopDB";

  /**
   * Amount of time to wait for the database to shutdown for restore operation.
   */
   public static final String WAIT_FOR_STOP_DB_FOR_RESTORE =
     "WaitForStopDBForRestore";

  /**
   * Amount of time to wait for the WCS to be down
   */
   public static final String WAIT_FOR_STOP_WCS = "WaitForStopWCS";

  /**
   * Amount of time to wait for the WCS to be initialized.
   */
   public static final String WAIT_FOR_WCS_INIT = "WaitForWCSInit";

  /**
   * Amount of time to wait for the WCS web client.
   */
   public static final String WAIT_FOR_WCS_WEB = "WaitForWCSWeb";

  /**
   * Connect timeout property
   */
   public static final String WEB_CONNECT_TIMEOUT = "WebConnectTimeout";

  /**
   * Web container port
   */
   public static final String WEB_CONTAINER_PORT = "WebContainerPort";

  /**
   * Read timeout property
   */
   public static final String WEB_READ_TIMEOUT = "WebReadTimeout";

  /**
   * Tag used to get user RAM memory for mid range system
   */
   public static final String MIDRANGE_MEM_SIZE = "MidRangeMemSize";

  /**
   * Tag used to get user RAM memory for high-end system
   */
   public static final String HIGH_END_MEM_SIZE = "HighEndMemSize";

  /**
   * Tag used to get LOW END JVM MEMORY
   */
   public static final String LOW_END_HEAP_SIZE = "LowEndHeapSize";

  /**
   * Tag used to get MID RANGE JVM MEMORY
   */
   public static final String MIDRANGE_HEAP_SIZE = "MidRangeHeapSize";

  /**
   * Tag used to get HIGH END JVM MEMORY
   */
   public static final String HIGH_END_HEAP_SIZE = "HighEndHeapSize";

  /**
   * Tag used to access Cache Size property of solid.ini for mid range and high
   * end systems
   */
   public static final String MID_HIGH_END_SOLID_CACHESIZE =
     "MidAndHighEndSolidCacheSize";

  /**
   * Tag used to access Thread Count property of solid.ini for high end systems
   */
   public static final String HIGH_END_SOLID_THREADCOUNT =
     "HighEndSolidThreadCount";

  /**
   * Strings Representing the Boolean values "true" and "yes"
   */
   public static final String TRUE_LC = "true";
   /**
    * Both values are lower case, so input compared against them with equals must be lower-cased
    * first, or "True" and "YES" will not match; equalsIgnoreCase avoids this.
    */
   public static final String YES_LC = "yes";

  /**
   * The name of the FTP user account.
   */
   public static final String FTP_USER = "ftp-user";

  /**
   * The name of the column data type for TEXT in the Solid database.
   */
   public static final String TEXT_COLUMN = "TEXT";

  /**
   * Various database error messages.
   */
   public static final String FAILED_TO_START_DB =
     "Failed to start the database server.";
   public static final String FAILED_TO_SHUTDOWN_DB =
     "Failed to shutdown the database server.";
   public static final String DB_SERVER_NOT_UP =
     "The database server is not up.";
   /**
    * This message and FAILED_TO_STOP_DB_RC end without a period, unlike FAILED_TO_START_DB and
    * FAILED_TO_SHUTDOWN_DB.
    */
   public static final String FAILED_TO_START_DB_RC =
     "Failed to start the database server";
   public static final String FAILED_TO_STOP_DB_RC =
     "Failed to stop the database server";
   public static final String DB_IS_STOPPED = "The database server is stopped.";

  /**
   * Error message shown when the program is not run as root.
   */
   public static final String YOU_MUST_BE_ROOT =
     "You must be root to run this program.";

  /**
   * Error message shown when an operation is run on a secondary.
   */
   public static final String NOT_ON_SECONDARY =
     "This operation is not permitted on a secondary.";

  /**
   * The name of the root user account.
   */
   public static final String ROOT_USER = "root";

   /**
    * Decided once by WCSHardware when the interface is initialized; IS_UNIX is just its negation,
    * so every non-Windows system counts as Unix.
    */
   public static final boolean IS_WINDOWS =
                                          WCSHardware.instance().isWindows();
   public static final boolean IS_UNIX = !IS_WINDOWS;
   /**
    * A prefix test on os.name: a JVM reporting "Windows 2000" gives true, and one reporting
    * "Windows XP" gives false.
    */
   public static final boolean IS_WIN2K = System.getProperty("os.name")
                                                .startsWith("Windows 2000");
   /**
    * The literal is the receiver of equals, so a missing user.name property gives false instead of
    * a NullPointerException; only the exact, case-sensitive name "root" counts, and "Root" gives
    * false.
    */
   public static final boolean IS_ROOT_USER =
                                            ROOT_USER.equals(System
                                                             .getProperty("user.name"));

   /**
    * Platform line separator, "\r\n" on Windows and "\n" on Unix, for joining multi-line text.
    */
   public static final String NEWLINE = System
                                      .getProperty("line.separator");

   /**
    * A relative path built with the platform separator, e.g. "db/eval_kit/standalone" on Unix and
    * "db\eval_kit\standalone" on Windows.
    */
   public static final String DB_PATH = "db" + File.separator + "eval_kit" +
     File.separator + "standalone";
   /**
    * Snapshot of user.dir taken at initialization; this is the directory that relative paths such
    * as DB_PATH, SOLID_INI and the Temp settings files resolve against.
    */
   public static final String WEBNMS_HOME = System
                                          .getProperty("user.dir");
   /**
    * Extends DB_PATH, giving "db/eval_kit/standalone/solid.ini" on Unix.
    */
   public static final String SOLID_INI = DB_PATH + File.separator +
     "solid.ini";
   /**
    * Unlike the property tags above, these two values carry the "=" separator of an ini entry, so
    * key and separator form a single string.
    */
   public static final String SOLID_CACHESIZE = "CacheSize=";
   public static final String SOLID_THREADS = "Threads=";

   /**
    * Both settings files sit under a relative Temp directory, e.g. "Temp/startSettings.properties"
    * on Unix.
    */
   public static final String SHUTDOWN_SETTINGS_FILE = "Temp" +
     File.separator + "shutdownSettings.properties";
   public static final String STARTUP_SETTINGS_FILE = "Temp" + File.separator +
     "startSettings.properties";

   /**
    * Three tab characters.
    */
   public static final String INDENT = "\t\t\t";
   public static final String INCORRECT_CURRENT_DIRECTORY =
     "Incorrect current directory";

   /**
    * An object rather than a String, so it is created when the interface is initialized instead of
    * being inlined into callers like the string constants.
    */
   public static final AesVersion CONCANNON_VERSION =
                                                    new AesVersion("4.1.0.0");
   public static final String MIGRATE_INIFILE = "solidmigrate.ini";
   public static final String NAVIGATOR = "Navigator";

  // the list of tokens used by the installer
  // to pass values from the installer to the base classes
   public static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
   /**
    * Each token is the literal text, dollar signs included, and its inner name can differ from the
    * field name: IA_FTP_ROOT_VAR is "$FTP_FOLDER$" and IA_PEER_INTERFACE_VAR is
    * "$PEER_SERVER_INTERFACE$".
    */
   public static final String IA_PREV_INSTALL_LOCATION_VAR =
                                                            "$PREV_INSTALL_LOCATION$";
   public static final String IA_UPGRADE_VAR = "$UPGRADE$";

   public static final String IA_HTTP_PORT_VAR = "$HTTP_PORT$";
   public static final String IA_HTTPS_PORT_VAR = "$HTTPS_PORT$";

   public static final String IA_HTTP_ENABLE_VAR = "$HTTP_ENABLE$";

   public static final String IA_FTP_PORT_VAR = "$FTP_PORT$";
   public static final String IA_FTP_ENABLE_VAR = "$FTP_ENABLE$";
   public static final String IA_FTP_ROOT_VAR = "$FTP_FOLDER$";

   public static final String IA_TFTP_ROOT_VAR = "$TFTP_FOLDER$";
   public static final String IA_TFTP_ENABLE_VAR = "$TFTP_ENABLE$";
   public static final String IA_TFTP_PORT_VAR = "$TFTP_PORT$";

   public static final String IA_REPORT_REPOSITORY_VAR =
                                                       "$REPORT_REPOSITORY$";
   public static final String IA_MANAGEMENT_INTERFACE_VAR =
                                                         "$MANAGEMENT_INTERFACE$";
   public static final String IA_PEER_INTERFACE_VAR =
                                                    "$PEER_SERVER_INTERFACE$";
   public static final String IA_CLIENT_INTERFACE_VAR =
                                                      "$CLIENT_INTERFACE$";
   public static final String IA_HA_MODE_VAR = "$HA_MODE$";
   public static final String IA_HM_PORT_VARIABLE = "$HM_PORT$";
   public static final String IA_AUTH_KEY_VAR = "$AUTH_KEY$";
   public static final String IA_ROOT_PASSWORD_VAR = "$ROOT_PASSWORD$";
   public static final String IA_VERSION_VAR = "$VERSION$";
   /**
    * This is a separate token from IA_AUTH_KEY_VAR, so the plain and encrypted forms of the key
    * travel under different names.
    */
   public static final String IA_ENCRYPTED_AUTH_KEY_VAR =
                                                        "$ENCRYPTED_AUTH_KEY$";
   public static final String IA_CHECK_PORT_VAR = "$CHECK_PORT$";
   public static final String IA_SYSTEM_SPECS_VAR = "$SYSTEM_SPECS$";
   public static final String IA_SYSTEM_MEMORY_VAR = "$SYSTEM_MEMORY$";

   public static final String IA_BACKUP_LOCATION_VAR = "$BACKUP_LOCATION$";

  // size unit suffixes
   public static final String GB_SUFFIX = "GB";
   public static final String MB_SUFFIX = "MB";
   public static final String KB_SUFFIX = "KB";

  // the list of tags used in the properties file
   public static final String HTTP_ENABLE = "HttpEnable";
   public static final String FTP_ENABLE = "FtpEnable";
   public static final String TFTP_ENABLE = "TftpEnable";
   /**
    * Unlike the other tags, this key contains spaces; if it is written to a .properties file, the
    * spaces must be escaped with backslashes to be read back as one key.
    */
   public static final String HEALTH_MONITOR_PORT =
                                                  "Health Monitor Port";

  // the tags used to reference to the REPORT_REPOS_PATH
   public static final String REPORT_REPOSITORY_PATH =
                                                     "ReportRepositoryPath";

  // the tag used to delineate the BACKUP_LOCATION
   public static final String BACKUP_LOCATION = "BackupLocation";

  // range of values for port checks
   public static final int MIN_PORT = 1;
   /**
    * MIN_PORT leaves out 0, and MAX_PORT is the largest value a 16-bit port number can hold.
    */
   public static final int MAX_PORT = 65535;

}
