/*
 * Holds the constants that the trap builder inherits by implementing this interface. These are the
 * MIB object names resolved to OIDs at run time and the trap OID. There are integer codes for
 * categories, address types and northbound severities, simple class names compared against runtime
 * classes, and the separators used in the special-attributes string.
 */
package com.cisco.server.notifications;

public interface NbNotificationConstants
{
	// Alarm Fields
	public static final String ALARM_INDEX = "cWNotificationIndex";
	/**
	 * Each name is handed to MibService.getOID to obtain the varbind's OID, so it has to match the
	 * object name the MIB service knows.
	 */
	public static final String ALARM_TIMESTAMP = "cWNotificationTimestamp";
	public static final String ALARM_UPDATE_TIMESTAMP ="cWNotificationUpdatedTimestamp";
	public static final String ALARM_KEY = "cWNotificationKey";
	public static final String ALARM_CATEGORY = "cWNotificationCategory";
	public static final String ALARM_SUBCATEGORY = "cWNotificationSubCategory";
	public static final String ALARM_MANAGEDOBJADDRESSTYPE = "cWNotificationManagedObjectAddressType";	
	public static final String ALARM_MANAGEDOBJADDRESS = "cWNotificationManagedObjectAddress";	
	public static final String ALARM_SOURCE_DISPLAYNAME = "cWNotificationSourceDisplayName";
	public static final String ALARM_DESCRIPTION = "cWNotificationDescription";	
	public static final String ALARM_SEVERITY = "cWNotificationSeverity";
	public static final String ALARM_SPECIALFIELDS = "cWNotificationSpecialAttributes";
    public static final String ALARM_TYPE = "cWNotificationType";
    public static final String ALARM_PARTITIONNAME = "cWNotificationVirtualDomains";
    public static final String ALARM_VERSION = "2.0";    
    /**
     * Empty text sent as the subcategory when neither type field gives a value.
     */
    public static final String NOT_SUPPORTED_STRING = "";
    public static final int NOT_SUPPORTED_INTEGER = 0;
    
    // Mode that determines the Data Format (normal or extended)
    public static final int ENUM_ALARM_MODE_UNKNOWN = 1;
    public static final int ENUM_ALARM_MODE_ALERT = 2;
    public static final int ENUM_ALARM_MODE_EVENT = 3;
    
    // Alarm Category    
    public static final int ALARM_CATEGORY_AP = 2;
    public static final int ALARM_CATEGORY_ADHOC = 3;
    public static final int ALARM_CATEGORY_CLIENT = 4;
    public static final int ALARM_CATEGORY_CONTROLLER = 5;
    public static final int ALARM_CATEGORY_COVERAGE = 6;
    public static final int ALARM_CATEGORY_INTERFERENCE = 7;
    public static final int ALARM_CATEGORY_LOCATION = 8;
    public static final int ALARM_CATEGORY_MESH_LINK = 9;
    public static final int ALARM_CATEGORY_MOBILITY = 10;
    public static final int ALARM_CATEGORY_PERFORMANCE = 11;
    public static final int ALARM_CATEGORY_ROGUE = 12;
    public static final int ALARM_CATEGORY_RRM = 13;
    public static final int ALARM_CATEGORY_SECURITY = 14;
    public static final int ALARM_CATEGORY_WCS = 15;
    public static final int ALARM_CATEGORY_UNKNOWN = 1;
    
    // Address Type
    public static final int SERVER_ADDRESSTYPE_UNKNOWN = 0;
	/**
	 * formVarBindList always sends this IPv4 code (1) as the managed-object address type.
	 */
	public static final int SERVER_ADDRESSTYPE_IPV4 = 1;
	public static final int SERVER_ADDRESSTYPE_IPV6 = 2;
	public static final int SERVER_ADDRESSTYPE_IPV4Z = 3;
	public static final int SERVER_ADDRESSTYPE_IPV6Z = 4;
	public static final int SERVER_ADDRESSTYPE_DNS = 5;
	
	// Provisionable Class Names
	public static final String ALARM_RRM = "RRMEvents";
	public static final String ALARM_VOICECOVERAGEHOLE = "VoiceCoverageHoleEvent";
	public static final String ALARM_IDRSECURITY = "IdrSecurityAlert";
	public static final String ALARM_IDSSHUNCLIENT = "IdsShunClientAlert";
	public static final String ALARM_INTERFERENCE = "InterferenceAlert";
	public static final String ALARM_MESHALERT ="MeshAlert";
	public static final String ALARM_MFPANOMALY = "MfpAnomalyAlert";
	public static final String ALARM_SIAQ = "SiAqAlert";
	public static final String ALARM_SIGNATURE = "SignatureAttackAlert";
	public static final String ALARM_WIPS = "WipsAlert";
	public static final String ALARM_COVERAGE = "CoverageHoleAlert";
	public static final String ALARM_ROGUE = "RogueApAlert";
	/**
	 * Compared with the simple name of an alert's or event's runtime class. Only objects whose
	 * class is exactly NmsAlert or NmsEvent skip the extra metadata fields.
	 */
	public static final String NMS_ALERT_CLASS = "NmsAlert";
	public static final String NMS_EVENT_CLASS = "NmsEvent";
	
	// Alarm description
	public static final String COMMA = ",";
	public static final String EQUAL = "=";
	public static final String MESSAGE = "Message";
	public static final String CREATED = "Created";
	public static final String MODIFIED = "Modified";
	
	// Trap Sender	
	public final static int NUMBER_UDP_RETRIES = 0; 
	public final static int NUMBER_TCP_RETRIES = 3;
	
	/**
	 * Equals the internal info level that getMappedSeverity receives as 6.
	 */
	public static final int INF0_SEVERITY = 6;
	
	// Trap Prefix definitions
    public static final String CISCO_NOTIFICATION_OID = ".1.3.6.1.4.1.9.9.311.0.2";
    /**
     * Value of the snmpTrapOID varbind in every trap that formVarBindList builds.
     */
    public static final String CISCO_WCS_NOTIFICATION_OID = ".1.3.6.1.4.1.9.9.199991.0.1";        
    
    /**
     * Northbound severities are ordered differently from internal ones: cleared is 1, critical 3
     * and info 7. getMappedSeverity translates between them; for example, internal 2 becomes
     * NB_MAJOR_SEVERITY (4).
     */
    public static final int NB_INF0_SEVERITY = 7;
    public static final int NB_WARNING_SEVERITY = 6;
    public static final int NB_MINOR_SEVERITY = 5;
    public static final int NB_MAJOR_SEVERITY = 4;
    public static final int NB_CRITICAL_SEVERITY = 3;
    public static final int NB_INDETERMINATE_SEVERITY = 2;
    public static final int NB_CLEARED_SEVERITY = 1;
        
}
