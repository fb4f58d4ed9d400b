/*
 * Declares the string message codes used for error reporting, grouped by prefix. COMMON- codes
 * cover general and server-engine errors, portalerror. keys cover regional server access, and
 * wserror.CRITERIA- keys cover search-criteria checks. The se.add. keys cover adding a server
 * engine, and the AUTOP_, HACONF_ and MIR_ codes cover those features. Every value in the
 * interface is distinct, so each string maps to exactly one constant, and new entries have to keep
 * it that way.
 */
package com.cisco.server.common.errors;

/**
 * Interface fields are implicitly public, static and final, so a class implementing this interface
 * can use the codes unqualified. The values are compile-time constants and get inlined into
 * callers, so changing one means recompiling those callers.
 */
public interface CommonErrorCodes {
    /**
     * The numeric suffix is part of the code string itself, not a separate field, so callers
     * compare whole strings.
     */
    String INTERNAL_ERROR = "COMMON-1";

    String ILLEGAL_METHOD_CALL = "COMMON-2";

    String OBJECT_ALREADY_EXISTS = "COMMON-3";

    String TRANSACTION_START_FAILED = "COMMON-4";

    String TRANSACTION_ROLLBACK_FAILED = "COMMON-5";

    String TRANSACTION_COMMIT_FAILED = "COMMON-6";

    String TEMPLATE_ALREADY_EXISTS = "COMMON-7";

    /**
     * NO_MORE_REPORT_ID below has its own code, so the two exhaustion cases can be told apart.
     */
    String NO_MORE_ID = "COMMON-8";

    String PARTIAL_PROVISION = "COMMON-9";

    /**
     * This code uses suffix 100 while the next constant continues at 11. The COMMON- numbers are
     * therefore not a contiguous series, and no code should be worked out from another's position.
     */
    String FUNCTIONALITY_NOT_IMPLEMENTED = "COMMON-100";

    /**
     * OBJECT_DOES_NOT_EXIST_REFRESH carries a different code, so a handler can tell the two cases
     * apart by value alone.
     */
    String OBJECT_DOES_NOT_EXIST = "COMMON-11";

    String WLAN_17_NOT_SUPPORTED = "COMMON-12";

    String FOREIGN_AP_NOT_SUPPORTED = "COMMON-13";
    
    String NOT_SUPPORTED_FOR_THIS_SWITCH = "COMMON-14"; 

    String PARTIAL_OBJECT_FOR_UPDATE = "COMMON-15";
    
    String NO_MORE_REPORT_ID = "COMMON-16";
    
    String OBJECT_DOES_NOT_EXIST_REFRESH = "COMMON-17";
    
    String TASK_IN_RUN_STATE_CANNOT_MODIFY = "COMMON-18";
    
    String TASK_IN_RUN_STATE_CANNOT_EXECUTE = "COMMON-19";
    
    /**
     * The SERVER_ENGINE_ codes numbered 20 through 26 sit together here.
     * SERVER_ENGINE_LOGIN_FAILURE and SERVER_ENGINE_DOWN_OR_UNREACHABLE further down use a
     * different key format.
     */
    String SERVER_ENGINE_UNREACHABLE = "COMMON-20"; 
    
    String SERVER_ENGINE_INCOMPATIBLE_CLIENT = "COMMON-21"; 
    
    String SERVER_ENGINE_REF_NOT_FOUND = "COMMON-22";

    /**
     * This is the counterpart of PARTIAL_PROVISION above, with a code of its own.
     */
    String PARTIAL_DEPROVISION = "COMMON-23";
	
	String SERVER_ENGINE_SYNCHRONIZATION_TIMEOUT = "COMMON-24";
    
    String SERVER_ENGINE_UNAVAILABLE_OPTION = "COMMON-25"; 
    
    String SERVER_ENGINE_UNAVAILABLE_OPTION_VERSIONS = "COMMON-26";
    
    String NO_SUCH_ATTRIBUTE = "COMMON-27";
    
    /**
     * Codes 28 to 30 separate three archive cases: too large, wrong type, and failure to create.
     */
    String WEB_AUTH_TAR_HUGE = "COMMON-28";
    
    String ONLY_TAR_OR_ZIP = "COMMON-29";
    
    String ERR_IN_CREATING_TAR= "COMMON-30";
    
    /**
     * only ZIP supported for now
     */
    String NONE_SUPPORTED = "COMMON-31";
	
	/**
	 * Codes 32 and 33 split a missing file or directory from one that cannot be created.
	 */
	String FILE_DIRECTORY_NOT_FOUND = "COMMON-32";

	String FILE_DIRECTORY_CANNOT_CREATE = "COMMON-33";

	/**
	 * MOBILITY_GROUP_MAC_ALREADY_EXISTS further down is a separate code, so the two duplicate
	 * cases do not share a value.
	 */
	String MOBILITY_GROUP_ALREADY_EXISTS = "COMMON-34"; 

	/**
	 * Codes 35 and 36 keep a single-user count reaching the limit apart from a bulk count going
	 * over it.
	 */
	String MAX_GUEST_USER_COUNT_REACHED = "COMMON-35";

	String BULK_USER_COUNT_EXCEEDS_MAX_ALWD = "COMMON-36";
	
	String MAX_MULTIPLE_SYSLOG = "COMMON-37"; 

	String MOBILITY_GROUP_MAC_ALREADY_EXISTS = "COMMON-38";
	
	/**
     * only FTP protocol supported for now
     */
    String NONE_SUPPORTED_DOWNLOAD_SOFTWARE_FTP = "COMMON-39";
	
	String FILE_COPY_FAILED = "COMMON-40";
    
	/**
	* Parent object does not exist <OBJECT>
	*/
	String PARENT_OBJECT_DOES_NOT_EXIST = "COMMON-41";
    
	/**
	 * From here the key format changes from COMMON-n to dotted lowercase names such as
	 * common.error42. Code that reads the numeric suffix of a COMMON- value would not handle these
	 * two.
	 */
	String SERVER_ENGINE_LOGIN_FAILURE = "common.error42";
    
    String SERVER_ENGINE_DOWN_OR_UNREACHABLE = "common.error43";
    
    /** 
    * The device is not keeping up with the SOAP request. Try again later.
    */
    String REGIONAL_WCS_LOGIN_ISSUE = "portalerror.COMMON-1.loginIssue";
    
    /** 
     * The server is unreachable. Try to access again later.
     */
    String REGIONAL_WCS_UNREACHABLE = "portalerror.COMMON-2.ipUnreachable";
    
    /** 
     * The server is down. Start the server and try again.
     */
    String REGIONAL_WCS_SERVER_DOWN = "portalerror.COMMON-3.wcsDown";
    
    /** 
     * SOAP encountered an error in processing the Web Service request. Try again later.
     */
    String REGIONAL_WCS_SOAP_ERROR = "portalerror.COMMON-4.soapError";
    
    /** 
     * This seems to be a non-NCS server. Contact Cisco TAC for more information
     */
    String WCS_HTTP_SERVER_WRONG = "portalerror.COMMON-5.httpServerWrong";

    /** 
     * This seems to be a incompatiable wcs version. Contact Cisco TAC for more information
     */
    String INCOMPATIABLE_WCS_VERSION = "portalerror.COMMON-6.incompatiableWcsVersion";
    
    /** 
     * WCS is down or unreachable for searching. Please check the connection.
     */
    String SEARCH_API_WCS_UNREACHABLE = "wserror.CRITERIA-1.ipUnreachable";
    
    /** 
     * The severity of the alarm is invalid.
     */
    String SEARCH_API_ALARM_SEVERITY = "wserror.CRITERIA-2.alarmSeverity";

    /** 
     * The category of the alarm is invalid.
     */
    String SEARCH_API_ALARM_CATEGORY = "wserror.CRITERIA-3.alarmCategory";

    /** 
     *  The order is invalid in search criteria.
     */
    String SEARCH_API_COLUMN_ORDER = "wserror.CRITERIA-4.columnOrder";

    /** 
     * The start index is out of range in search criteria.
     */
    String SEARCH_API_START_INDEX = "wserror.CRITERIA-5.startIndex";

    /** 
     * The page length is out of range in search criteria.
     */
    String SEARCH_API_PAGE_LENGTH = "wserror.CRITERIA-6.pageLength";

    /** 
     * The rogue search type is out of range in search criteria.
     */
    String SEARCH_API_SEARCH_TYPE = "wserror.CRITERIA-7.searchType";

    /** 
     * The rogue AP type is out of range in search criteria.
     */
    String SEARCH_API_ROGUE_AP = "wserror.CRITERIA-8.rogueAP";

    /** 
     * The radio type is out of range in search criteria.
     */
    String SEARCH_API_RADIO_TYPE = "wserror.CRITERIA-9.radioType";

    /** 
     * The MAC address is invalid in search criteria.
     */
    String SEARCH_API_MAC_ADDRESS = "wserror.CRITERIA-10.macAddress";

    /** 
     * The name of asset is invalid in search criteria.
     */
    String SEARCH_API_ASSET_NAME = "wserror.CRITERIA-11.assetName";

    /** 
     * The vendor name is invalid in search criteria.
     */
    String SEARCH_API_VENDOR_TYPE = "wserror.CRITERIA-12.vendorType";

    /** 
     * The last detected period is invalid in search criteria.
     */
    String SEARCH_API_LAST_DETECTED_PERIOD = "wserror.CRITERIA-13.lastDetectedPeriod";

    /** 
     * The search in is null in search criteria.
     */
    String SEARCH_API_SEARCH_IN = "wserror.CRITERIA-14.searchIn";

    /** 
     * The client name is invalid in search criteria.
     */
    String SEARCH_API_CLIENT_NAME = "wserror.CRITERIA-15.clientName";

    /** 
     * The protocol is out of range in search criteria.
     */
    String SEARCH_API_PROTOCOL_TYPE = "wserror.CRITERIA-16.protocol";

    /** 
     * The CCX type is out of range in search criteria.
     */
    String SEARCH_API_CCX_TYPE = "wserror.CRITERIA-17.ccx";

    /** 
     * The E2E type is out of range in search criteria.
     */
    String SEARCH_API_E2E_TYPE = "wserror.CRITERIA-18.e2e";

    /** 
     * The state of client is out of range in search criteria.
     */
    String SEARCH_API_CLIENT_STATE = "wserror.CRITERIA-19.clientState";

    /** 
     * The server name provided to locate client/tag/ap is invalid in search criteria.
     */
    String SEARCH_API_LOC_SERVER_NAME = "wserror.CRITERIA-20.locServerName";

    /** 
     * The string compare mode is out of range in search criteria.
     */
    String SEARCH_API_STRING_COMPARE_MODE = "wserror.CRITERIA-21.stringCompareMode";

    /** 
     * The AP name provided to locate client/tag/ap is invalid in search criteria.
     */
    String SEARCH_API_AP_NAME = "wserror.CRITERIA-22.apName";

    /** 
     * The switch name provided to locate client/tag/ap is invalid in search criteria.
     */
    String SEARCH_API_SWITCH_NAME = "wserror.CRITERIA-23.switchName";

    /** 
     * The map name provided to locate client/tag/ap is invalid in search criteria.
     */
    String SEARCH_API_MAP_NAME = "wserror.CRITERIA-24.mapName";

    /** 
     * The string parameter is null in search criteria.
     */
    String SEARCH_API_TEXT_NULL = "wserror.CRITERIA-25.textNull";

    /** 
     * The string parameter length is invalid in search criteria.
     */
    String SEARCH_API_TEXT_LEN = "wserror.CRITERIA-26.textLength";

    /** 
     * The object type is out of range in search criteria.
     */
    String SEARCH_API_OBJECT_TYPE = "wserror.CRITERIA-27.objectType";

    /** 
     * The type of radio band is invalid in search AP criteria.
     */
    String SEARCH_API_RADIO_BAND = "wserror.CRITERIA-28.radioBand";
    
    /** 
     * Specified IP address is not valid.
     */
    String ADD_SE_ERROR_BAD_IP_ADDR = "se.add.badIP";

    /** 
     * SE at specified location is not running.
     */
    String ADD_SE_ERROR_SE_NOT_RUNNING = "se.add.seNotRunning";

    /** 
     * SE at specified location is already added in WCS.
     */
    String ADD_SE_ERROR_SE_ALREADY_ADDED = "se.add.seAlreadyAdded";
    
    /** 
     * LocP's internal error.
     */
    String LOCP_INTERNAL_ERROR = "locp.internalError";
    
    /** 
     *  Auto Provision errors
     */
    String AUTOPROVISION_COMMON_ERROR = "AUTOP_COMMON_ERROR";

    /**
     * The numbered AUTOP_ codes differ from each other only by their trailing digit and are
     * separate from AUTOPROVISION_COMMON_ERROR above.
     */
    String AUTOPROVISION_ERROR_1 = "AUTOP_ERROR_1";

    String AUTOPROVISION_ERROR_2 = "AUTOP_ERROR_2";

    String AUTOPROVISION_ERROR_3 = "AUTOP_ERROR_3";

    String AUTOPROVISION_ERROR_4 = "AUTOP_ERROR_4";

    String AUTOPROVISION_ERROR_5 = "AUTOP_ERROR_5";
    
    /** 
     *  HA Configuration errors
     */
    String HACONFIG_COMMON_ERROR = "HACONF_COMMON_ERROR";

    /**
     * The numbered HACONF_ codes follow the same pattern, separate from HACONFIG_COMMON_ERROR
     * above.
     */
    String HACONFIG_ERROR_1 = "HACONF_ERROR_1";

    String HACONFIG_ERROR_2 = "HACONF_ERROR_2";

    String HACONFIG_ERROR_3 = "HACONF_ERROR_3";

    String HACONFIG_ERROR_4 = "HACONF_ERROR_4";

    String HACONFIG_ERROR_5 = "HACONF_ERROR_5";

    /** 
     * MIR initialization failed.
    */
   String MIR_ERROR_0 = "MIR_ERROR_0";
   
   /**
    * Unlike most codes here, this key is a dotted lowercase name with no number in it.
    */
   String MIB_LOOKUP_FAILED = "mib.lookup.failed";

   /** 
    * AP license not available.
    * AP license not available for creating AP.
   */
   String AUTOAP_ADDITION_ERROR = "ERROR.LWAPP.EXISTS";

}
