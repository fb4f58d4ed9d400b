/*
 * Builds the ordered list of SNMP varbinds for a northbound trap from an NBAlarm whose event is
 * either an NmsAlert or an NmsEvent. formVarBindList first adds the uptime and trap OID varbinds.
 * It then resolves each MIB object name through the MIB service and fills the value from the
 * alert. If the cast to NmsAlert throws ClassCastException, it switches to the event layout
 * instead. Private helpers supply the mapped severity, the resource-based subcategory text, the
 * description, and a special-attributes string built by reflection over metadata field names.
 * getMessage and getSpecialFields repeat the same ClassCastException-driven choice between alert
 * and event.
 */
package com.cisco.server.notifications;

import com.lorrono.common.logging.WcsLogger;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.server.managedobjects.alerts.WipsAlert;
import com.cisco.server.managedobjects.common.AccessorUtil;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NBAlarm;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.WipsEvent;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.NBNotificationService;
import com.cisco.server.wips.common.WipsAlarmHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;

import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

/**
* 
* 
* This class contains the methods used to build the
* SNMP trap varbinds from NmsAlert and NmsEvent alarms
* 
*/
public class NbAlertToNmsAlertCorrelator implements NbNotificationConstants
{
    /**
     * Shared by every instance and used only to turn an alert or event category into the integer
     * sent in the category varbind.
     */
    private static NBUtil nbUtil = new NBUtil();
    
    /**
     * Prefix joined to a type value to form the resource key; for example, a type "X" is looked up
     * as "Alarms.SeverityConfig.X".
     */
    private static final String SUB_CAT_KEY = "Alarms.SeverityConfig.";
    /**
     * For alerts, a type equal to this value is treated like null, so the alertType fallback is
     * tried instead.
     */
    private static final String DEFAULT_TYPE_VALUE = "None";
    
    /**
     * Loaded once at class initialization; if the bundle cannot be found, ResourceBundle.getBundle
     * throws and the class fails to initialize.
     */
    private static final ResourceBundle categoryResources = ResourceBundle.getBundle("com.cisco.webui.resources.MonitorResources");;
        
    /**
     * Returns fourteen varbinds in a fixed order: sysUpTime, snmpTrapOID, then twelve alarm
     * fields, which the alert and event paths add in the same sequence. extraMode is passed
     * through to getSpecialFields, where it decides whether extra metadata fields are appended.
     */
    @SuppressWarnings("unchecked")
    public List<VariableBinding> formVarBindList(NBAlarm nbAlarm, int extraMode){
    	MibServiceApi mibService = MibService.getInstance(); 
    	WcsLogger.getLogger("1").info("Generating the varbind list for NB");
    	VariableBinding alarmSpecificVb;
		OID oid;
        VariableBinding commonVb;
        List<VariableBinding> varBindList = new ArrayList<VariableBinding>();
        GregorianCalendar cal = new GregorianCalendar();
        
        // Find the system uptime and convert it to timeticks
        long systemUpTime = System.currentTimeMillis() - NBNotificationService.getSysUpTime();
        // Treats the difference as milliseconds and divides by 10 to get the hundredths of a
        // second that TimeTicks carry; for example, 123,456 ms becomes 12,345 ticks.
        long timeTicks = systemUpTime / 10;
        
        // The two common varbinds are added before the NmsAlert cast. When that cast fails, they
        // stay in the list and the event branch appends its fields after them.
        try{
	        // Add the system uptime to the trap
	        commonVb = new VariableBinding();
			commonVb.setOid(SnmpConstants.sysUpTime);
			commonVb.setVariable(new TimeTicks(timeTicks));
			varBindList.add(commonVb);
			
			// Add the snmpTrapOid to the trap.
	        commonVb = new VariableBinding();
			commonVb.setOid(SnmpConstants.snmpTrapOID);		
			// The trap OID is the same constant for alerts and events.
			commonVb.setVariable(new OID(CISCO_WCS_NOTIFICATION_OID));				
			varBindList.add(commonVb);																
					
			// Now add the MIB specific varbinds
			NmsAlert nmsAlert = (NmsAlert)nbAlarm.getEvent();
			
			// Alarm Timestamp
	        alarmSpecificVb = new VariableBinding();
			// getEvent() was cast to NmsAlert just above. A non-alert event throws
			// ClassCastException at that cast, so control reaches the catch block before any alarm
			// field is added.
			oid = mibService.getOID(ALARM_TIMESTAMP);
			alarmSpecificVb.setOid( oid );
			// One calendar serves both timestamps; each setTimeInMillis replaces the previous
			// instant before the conversion to DateAndTime.
			cal.setTimeInMillis(nmsAlert.getCreateTime());
			alarmSpecificVb.setVariable( SnmpHelper.getInstance().makeDateAndTime( cal ) );			
			varBindList.add(alarmSpecificVb);			
						
			// Alarm Updated Timestamp
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID(ALARM_UPDATE_TIMESTAMP);
			alarmSpecificVb.setOid( oid );
			cal.setTimeInMillis(nmsAlert.getModTime());
			alarmSpecificVb.setVariable( SnmpHelper.getInstance().makeDateAndTime( cal ) );			
			varBindList.add(alarmSpecificVb);	
			
			// Alarm Key
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID(ALARM_KEY);
			alarmSpecificVb.setOid( oid );
			String alarmKey = nmsAlert.getEntity();
			alarmSpecificVb.setVariable( new OctetString(alarmKey));				
			varBindList.add(alarmSpecificVb);					
			
			// Category
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_CATEGORY );
			alarmSpecificVb.setOid( oid );			
			int alarmCat = nbUtil.getCategoryInt( nmsAlert.getCategory() );
			alarmSpecificVb.setVariable( new Integer32( alarmCat));
			varBindList.add(alarmSpecificVb);
						
			// Type
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SUBCATEGORY );
			alarmSpecificVb.setOid( oid );
			// Subcategory text comes from type unless it is null or "None", then from alertType
			// under the same test, and otherwise is NOT_SUPPORTED_STRING. A present type with no
			// resource entry still yields an empty string through getResource.
			if ((nmsAlert.getType()!= null) && (!DEFAULT_TYPE_VALUE.equals(nmsAlert.getType()))){
				alarmSpecificVb.setVariable( new OctetString(getResource(nmsAlert.getType())));			
			}else{					
				// Try to Use alertType field instead
				if ((nmsAlert.getAlertType()!= null) && (!DEFAULT_TYPE_VALUE.equals(nmsAlert.getAlertType()))){
					alarmSpecificVb.setVariable( new OctetString(getResource(nmsAlert.getAlertType())));
				}else{
					alarmSpecificVb.setVariable(new OctetString(NOT_SUPPORTED_STRING));
				}
			}			
			varBindList.add(alarmSpecificVb);
						
			// Managed object source address type
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_MANAGEDOBJADDRESSTYPE );
			alarmSpecificVb.setOid( oid );			
			// The address type is always reported as IPv4 (1), even when the address varbind below
			// is sent as an empty OctetString.
			alarmSpecificVb.setVariable( new Integer32(SERVER_ADDRESSTYPE_IPV4));
			varBindList.add(alarmSpecificVb);		
						
			// managed object source address 
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_MANAGEDOBJADDRESS );
			alarmSpecificVb.setOid( oid );
					
			// A non-null node string is parsed by IpAddress, while a null node sends an empty
			// OctetString, so the varbind's syntax differs between the two cases.
			if (nmsAlert.getNode() != null){
				alarmSpecificVb.setVariable( new IpAddress(nmsAlert.getNode()) );
			}else{
				alarmSpecificVb.setVariable( new OctetString(""));
			}
						 
			varBindList.add(alarmSpecificVb);	
			
			// source display name 
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SOURCE_DISPLAYNAME );
			alarmSpecificVb.setOid( oid );
			String displayName = nmsAlert.getSourceDisplayName();			
			alarmSpecificVb.setVariable( new OctetString(displayName));				
			varBindList.add(alarmSpecificVb);				 			
			 
			// description 
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_DESCRIPTION );
			alarmSpecificVb.setOid( oid );
			// getMessage chooses between the WIPS description and the alert's own message text.
			alarmSpecificVb.setVariable( new OctetString(getMessage(nmsAlert)));				
			varBindList.add(alarmSpecificVb);						 			
									
			// severity
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SEVERITY );
			alarmSpecificVb.setOid( oid );
						
			// Ensure the severity mapping is correct.
			int sev = getMappedSeverity(nmsAlert.getSeverity());
			
			// Internal severities 1–6 are translated by getMappedSeverity; for example, 5 is sent
			// as NB_CLEARED_SEVERITY (1).
			alarmSpecificVb.setVariable( new Integer32( sev ));					
			varBindList.add(alarmSpecificVb);
			
			// Special fields
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SPECIALFIELDS );
			alarmSpecificVb.setOid( oid );
			alarmSpecificVb.setVariable( new OctetString(getSpecialFields(nmsAlert,extraMode)));					
			varBindList.add(alarmSpecificVb);
				
			// Partition name (Not Supported.. so just send blank)
			alarmSpecificVb = new VariableBinding();				
			oid = mibService.getOID( ALARM_PARTITIONNAME );
			alarmSpecificVb.setOid( oid );
			alarmSpecificVb.setVariable( new OctetString(getPartitionName()));					
			varBindList.add(alarmSpecificVb);
			
		}catch(ClassCastException ce){
			
			// If this is a NMS Event Fill the Trap with data from NmsEvent and ignore null fields			
			NmsEvent nmsEvent = (NmsEvent)nbAlarm.getEvent();
			
			// Alarm Timestamp
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID(ALARM_TIMESTAMP);
			alarmSpecificVb.setOid( oid );
			// In the event branch, the event time fills the creation timestamp.
			cal.setTimeInMillis(nmsEvent.getEventTime());
			alarmSpecificVb.setVariable( SnmpHelper.getInstance().makeDateAndTime( cal ) );			
			varBindList.add(alarmSpecificVb);			
						
			// Alarm Updated Timestamp
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID(ALARM_UPDATE_TIMESTAMP);
			alarmSpecificVb.setOid( oid );
			// Events have no modification time here, so an empty OctetString is sent in place of a
			// DateAndTime value.
			alarmSpecificVb.setVariable( new OctetString(""));			
			varBindList.add(alarmSpecificVb);	
			
			// Alarm Key
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID(ALARM_KEY);
			alarmSpecificVb.setOid( oid );
			String alarmKey = nmsEvent.getEntity();
			alarmSpecificVb.setVariable( new OctetString(alarmKey));				
			varBindList.add(alarmSpecificVb);					
			
			// Category
	        alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_CATEGORY );
			alarmSpecificVb.setOid( oid );
						
			int alarmCat = nbUtil.getCategoryInt( nmsEvent.getCategory()); 
			alarmSpecificVb.setVariable( new Integer32( alarmCat));					
			varBindList.add(alarmSpecificVb);
			
			// Type
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SUBCATEGORY );
			alarmSpecificVb.setOid( oid );
			// Unlike the alert branch, only null is tested, so a type of "None" is looked up as a
			// resource key rather than falling back to eventType.
			if (nmsEvent.getType() != null ){
				alarmSpecificVb.setVariable( new OctetString(getResource (nmsEvent.getType())));			
			}else{					
				// Try to Use eventType field instead
				if (nmsEvent.getEventType()!= null ){
					alarmSpecificVb.setVariable( new OctetString(getResource(nmsEvent.getEventType())));
				}else{
					alarmSpecificVb.setVariable(new OctetString(NOT_SUPPORTED_STRING));
				}
			}			
			varBindList.add(alarmSpecificVb);
						
			// Managed object source address type
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_MANAGEDOBJADDRESSTYPE );
			alarmSpecificVb.setOid( oid );			
			alarmSpecificVb.setVariable( new Integer32(SERVER_ADDRESSTYPE_IPV4));
			varBindList.add(alarmSpecificVb);		
						
			// managed object source address 
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_MANAGEDOBJADDRESS );
			alarmSpecificVb.setOid( oid );
					
			if (nmsEvent.getNode() != null){
				alarmSpecificVb.setVariable( new IpAddress(nmsEvent.getNode()) );
			}else{
				alarmSpecificVb.setVariable( new OctetString(""));
			}			
			varBindList.add(alarmSpecificVb);					
			 
			// Source Display Name
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SOURCE_DISPLAYNAME );
			alarmSpecificVb.setOid( oid );
			String displayName = nmsEvent.getSourceDisplayName();			
			alarmSpecificVb.setVariable( new OctetString(displayName));				
			varBindList.add(alarmSpecificVb);				 			
			 
			// Description 
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_DESCRIPTION );
			alarmSpecificVb.setOid( oid );
			alarmSpecificVb.setVariable( new OctetString(getMessage(nmsEvent)));				
			varBindList.add(alarmSpecificVb);						 			
									
			// Severity
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SEVERITY );
			alarmSpecificVb.setOid( oid );
						
			// Ensure the severity mapping is correct.
			int sev = getMappedSeverity(nmsEvent.getSeverity());
			
			alarmSpecificVb.setVariable( new Integer32( sev));					
			varBindList.add(alarmSpecificVb);
			
			// Special Fields
			alarmSpecificVb = new VariableBinding();
			oid = mibService.getOID( ALARM_SPECIALFIELDS );
			alarmSpecificVb.setOid( oid );
			alarmSpecificVb.setVariable( new OctetString(getSpecialFields(nmsEvent,extraMode)));					
			varBindList.add(alarmSpecificVb);
				
			// Partition name (Not Supported so just send blank)
			alarmSpecificVb = new VariableBinding();				
			oid = mibService.getOID( ALARM_PARTITIONNAME );
			alarmSpecificVb.setOid( oid );
			alarmSpecificVb.setVariable( new OctetString(getPartitionName()));					
			varBindList.add(alarmSpecificVb);			
			
		}
		
		return varBindList;
    }
    
    /**
     * Get the correct WCS severity and map it to the NB severity
     * WCS severity to MIB severity mapping
     * 
     * @param severity
     * @return
     */
    private int getMappedSeverity(int severity){
    	// Unlisted inputs, such as 0 or 7, fall to default and become NB_INDETERMINATE_SEVERITY
    	// (2).
    	int rtnSeverity = NB_INDETERMINATE_SEVERITY;
    	
    	switch (severity){
    		// The numbering is reordered: internal 1 maps to 3 and 4 maps to 6, while cleared (5)
    		// maps to 1 and info (6) maps to the highest value, 7.
    		case 1:
    			rtnSeverity = NB_CRITICAL_SEVERITY;
    			break;     		
    		case 2:
    			rtnSeverity = NB_MAJOR_SEVERITY;
    			break;
    		case 3:
    			rtnSeverity = NB_MINOR_SEVERITY;
    			break;
    		case 4:
    			rtnSeverity = NB_WARNING_SEVERITY;
    			break;
    		case 5:
    			rtnSeverity = NB_CLEARED_SEVERITY;
    			break;
    		case 6:
    			rtnSeverity = NB_INF0_SEVERITY;
    			break;
    		default:
    			rtnSeverity = NB_INDETERMINATE_SEVERITY;    			 
		}
    	
    	return rtnSeverity;
    }
    
    
    /**
     * Get the value of the bundle resource
     * 
     * @param key
     * @return String, empty if the key is missing
     */
	private String getResource(String key) {
		// Any exception from the lookup, such as a missing key, leaves this empty string as the
		// result.
		String rtn = "";
		try {
			rtn = categoryResources.getString(SUB_CAT_KEY + key);
		} catch (Exception  e) {
			// Missing resource: keep the empty string
		}
		return rtn;
		
	}
	
	/**
	 * 
	 * Generate a Description string from the passed in Alert or Event
	 *
	 * @param The AlertData Object
	 */
	private String getMessage(ManagedObject mo)
    {
		// Alerts and events are told apart by catching the ClassCastException from the NmsAlert
		// cast. WIPS subclasses on either side take their text from the WIPS helper; other alerts
		// use getMessage and other events use getText.
		String msg = new String();
		try{
			NmsAlert a = (NmsAlert)mo;		
			
			if (a instanceof WipsAlert){
				// The type and description id are cast to int before the helper lookup.
				msg = getWipsDesc((int)((WipsAlert)a).getCiscoLwappIpsType() ,(int)((WipsAlert)a).getCiscoLwappIpsDescId(),
						((WipsAlert)a).getCiscoLwappIpsDescriptionParams());
			}else{
				msg = a.getMessage();
			}
				
		}catch(ClassCastException ce){
			// The AlertData object is actually a Event
			com.cisco.server.managedobjects.common.NmsEvent e = (com.cisco.server.managedobjects.common.NmsEvent)mo;
				
			if (e instanceof WipsEvent){
				msg = getWipsDesc((int)((WipsEvent)e).getCiscoLwappIpsType() ,(int)((WipsEvent)e).getCiscoLwappIpsDescId(),
						((WipsEvent)e).getCiscoLwappIpsDescriptionParams());
			}else{
				msg = e.getText();
			}
			
		}
		
		return msg;
	}
	
	/**
	 * Returns the WIPS helper's description for the given type, id and parameters, or logs an
	 * error and returns an empty string if the helper throws.
	 */
	private String getWipsDesc (int type, int id, String params){
		String msg = "";
		
		
		try{
			msg = WipsAlarmHelper.getInstance().getAlarmDesc(type,id,params);
		}catch(Exception e){
			WcsLogger.getLogger("1").error("Error getting Wips description");
		}
		
		
		return msg;
		
	}
	/**
	 * 
	 * Generate a String from the Special fields
	 *
	 * @param The AlertData Object, 
	 */
	private String getSpecialFields(ManagedObject mo, int mode)
	{
		// Builds "alertType=<value>" followed by comma-led name=value pairs, such as
		// "alertType=X,f1=a,f2=b". When the type is null, the string starts with the comma of the
		// first pair, or is empty if no pairs follow.
		StringBuffer sFields = new StringBuffer();
		
		try{
			NmsAlert a = (NmsAlert)mo;
			                         
			String fullyQualifiedPath = a.getClass().getName();
			if (a.getAlertType() != null){
				sFields.append("alertType=" + a.getAlertType()); 
			}
			
			// Extra fields are appended only when the runtime class's simple name differs from
			// "NmsAlert", so a plain NmsAlert carries just its alertType.
			if (!getClassName(fullyQualifiedPath).equals(NMS_ALERT_CLASS)){			
				Object extraFields = getExtraFieldValues(mo,mode);
				if (extraFields != null){
					sFields.append((String)extraFields);
				}
			}
		}catch(ClassCastException ce){

			// The AlertData object is actually an Event
			NmsEvent e = (NmsEvent)mo;
			
			String fullyQualifiedPath = e.getClass().getName();
			if (e.getEventType() != null){
				// Events reuse the "alertType=" label for their eventType value.
				sFields.append("alertType=" + e.getEventType());
			}
			
			// As with alerts, only objects whose class is exactly NmsEvent skip the metadata
			// fields.
			if (!getClassName(fullyQualifiedPath).equals(NMS_EVENT_CLASS)){				
				Object extraFields = getExtraFieldValues(mo,mode);
				if (extraFields != null){
					sFields.append((String)extraFields);
				}
			}
		}
		
		return sFields.toString();				
	}	
	
	/**
	 * Returns the text after the last dot; for example, "a.b.RogueApAlert" gives "RogueApAlert". A
	 * name with no dot gives lastIndexOf -1 and is returned whole.
	 */
	private String getClassName (String fullName){
		int index = fullName.lastIndexOf(".");
		return fullName.substring(index + 1, fullName.length());
	}

	/**
	 * Return type depends on the mode:
	 * mode==0: CSV String.
	 * mode==1: not implemented, returns null.
	 */
	public Object getExtraFieldValues (ManagedObject mo, int mode)
	{
		// Mode 1 returns null, which getSpecialFields skips. Mode 0 and every other value produce
		// the CSV string.
		Object retObject = null;
		switch (mode){
		case 0 : retObject = getFieldsAsCSV (mo);
			break;
			
		case 1: return retObject; // Not Implemented
				
		default: retObject = getFieldsAsCSV (mo);
		}
				
		return retObject;
	}

	/**
	 * Reads each metadata field through its getter by reflection and appends ",name=value" for
	 * non-null values, in metadata order. Null names, missing getters and getters that throw are
	 * skipped; the last two are logged as errors.
	 */
	private String getFieldsAsCSV(ManagedObject mo)
	{
		StringBuffer buf = new StringBuffer();
		// Get a list of field names using the generated MO Metadata file.
		List<String> fieldNames = getFieldNames( mo );
		for (String fieldName : fieldNames) {
			if ( fieldName == null )
				continue;
			
			// Get the getter method for the field
			Method getter = AccessorUtil.getInstance().getGetterMethod(mo, fieldName);
			
			if( getter != null ){
				try{				
					// Values are joined by string concatenation, so each appears in its toString
					// form.
					Object _value = getter.invoke(mo);				
					if( _value != null){
						buf.append(COMMA);
						buf.append(fieldName + EQUAL + _value);
					}
				}catch (Exception e) {
		            WcsLogger.getLogger( "1" ).error("Error reading field value by getter", e);
		        }
			}else{
				WcsLogger.getLogger( "1" ).error("No getter for field" + fieldName); 			
			}
			
		}
		
		return buf.toString();
	}
	
	/**
	 * Field names, and their order, come from the metadata registered under the object's own
	 * metadata class name.
	 */
	private List<String> getFieldNames( ManagedObject mo )
    {
        return MetadataRepository.getClassMetadata( mo.getMetadataClassname() ).getAllFieldNames();        
    }
	
	private String getPartitionName()
	{
		return "";			
	}	
}
