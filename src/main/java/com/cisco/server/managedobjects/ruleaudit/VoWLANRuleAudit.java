/*
 * Base rule class for a VoWLAN configuration audit. It fetches device objects class by class
 * through MediationService, hands them with the rule data to execute, and folds attribute
 * differences into a RuleAuditReportForDevice. fetchAndExecute fixes the call order:
 * fetchDeviceData first, then execute. Both deviceDataClassNames and execute throw
 * UnsupportedOperationException unless a subclass overrides them. The static update*Validity
 * helpers test user input such as SSID, bands, counts and ranges, and set the rule's valid flag
 * only through markAsValid and markAsInvalid.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.ruleaudit.RuleAuditManager;
import com.cisco.server.ruleaudit.RuleAuditMessagesIf;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class VoWLANRuleAudit extends VoWLANRuleAuditCG implements RuleAuditMessagesIf
{
	/**
	 * Separators used when joining rule or device names for display; they are public and not
	 * final, so any code can change them for every rule.
	 */
	public static String _RuleDisplaySeparator = " ," + " ";
	public static String _DeviceDisplaySeparator = " ," + " ";
	
	/**
	 * Compared by the int overload of updateBandsValidity; also non-final, so changing it changes
	 * what counts as an enabled band.
	 */
	public static int _BAND_ENABLED = 1;
	public static int _BAND_DISABLED = 0;
	/**
	 * Prefix joined with the runtime simple class name in getNameStr to form a resource key.
	 */
	public static final String _Resource_Prefix = "tools.vAudit.rulesTab.name.";



    /*
     * Fetch the device data for the given class names.
     * Returned Map: key ~ class name, value ~ list of device objects
     */
    @SuppressWarnings("rawtypes")
    public Map<String,List<DeviceObject>> fetchDeviceData(Switch sw,Collection<String> classNames) throws Exception{
        // Keyed by class name; each value holds every object of that class read from the switch,
        // or a single object for a singleton class.
        Map<String,List<DeviceObject>> returnMap = new HashMap<String,List<DeviceObject>>();
        SnmpPropertiesIf snmpProperties = sw.getSnmpProperties();
        // Classes are handled in the collection's iteration order.
        for(String className : classNames){
        List<DeviceObject> objList = new ArrayList<DeviceObject>();
        ClassMetadata cmd = MetadataRepository.getClassMetadata(className);
        List<String> fields = cmd.getAllFieldNames(); 
        
        //Check if the class is supported by the device's product version; skip it if not.
        if(!SnmpHelper.getInstance().isClassSupportedInProductVersion(cmd, snmpProperties)){
			AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"VoWLANAudit: Completed For ClassName", className, sw.getDeviceIpAddress());
			// Skips only this class: with classes A, B, C where B is unsupported, the map holds
			// A and C.
			continue;
        }
		
		// If the class is a singleton class on the device
        if (cmd.isSingletonClassInDevice) {
            // A singleton class yields one object, so the list for that class has exactly one
            // entry.
            DeviceObject obj = MediationService.getInstance().getSingletonObject(className, snmpProperties, true, fields, cmd.managedChildClasses);
            objList.add( obj);
        }
        else{
            // Raw list from mediation; addAll moves its elements into the typed list without a
            // per-element type check.
            List listDeviceObj = MediationService.getInstance().getAllObjects(className, snmpProperties, true, fields, cmd.managedChildClasses);
            objList.addAll(listDeviceObj);
        }
        returnMap.put(className, objList);
        }
        return returnMap;
    }

	    /*
     * Fetch the device data for the class names returned by deviceDataClassNames().
     * Returned Map: key ~ class name, value ~ list of device objects
     */
	@SuppressWarnings("rawtypes")
	public Map<String,List<DeviceObject>> fetchDeviceData(Switch sw) throws Exception{
        return this.fetchDeviceData(sw, deviceDataClassNames());
	}
    
	public Collection<String> deviceDataClassNames(){
        // Subclasses that fetch device data must override this with the class names they need,
        // since fetchDeviceData(Switch) always calls it.
        throw new UnsupportedOperationException(); 
	}

    /**
     * Runs the audit on the device data; not supported by default.
     */
	public List<RuleAuditReportForDevice> execute(Map<String,List<DeviceObject>> deviceData, List<RuleContainerData> rootRuleContainerData ,List<RuleAuditData> vowlanRuleAuditData ) throws Exception {
	    // Subclasses must override this; fetchAndExecute reaches it only after the device fetch,
	    // so the switch has already been queried when it throws.
	    throw new UnsupportedOperationException();
	}
    
    /**
     * Return RuleAuditReportForDevice
     */ 
    public List<RuleAuditReportForDevice> fetchAndExecute(Switch sw, List<RuleContainerData> rootRuleContainerData, List<RuleAuditData>  vowlanRuleAuditData) throws Exception{
        // execute takes the fetched map as input, so the device data has to be read first.
        Map<String,List<DeviceObject>> deviceData = this.fetchDeviceData(sw);
        return this.execute(deviceData, rootRuleContainerData, vowlanRuleAuditData);
    }
    
     /**
     * Default return the mapped deviceData List corresponding to the name String.
     * For cases where multiple object types are to be fetched, overwrite this method
     *     based on special cases where a Class mapping is needed to fetch the right device data
     *     and format.
     */
    protected List<DeviceObject> getDeviceAttributesForName(String name,Map<String,List<DeviceObject>> deviceData) {
        // Returns null when no list was fetched under that name, for example for a class that
        // fetchDeviceData skipped as unsupported.
        return deviceData.get(name);
    }
    
    
    /**
     * Simple implementation of a method to create a rule audit report.
     */
    protected RuleAuditReportForDevice createRuleAuditReport(List existingDiffs) {
        RuleAuditReportForDevice ruleAuditReport = new RuleAuditReportForDevice();
        //Set the result of the Rule Audit.
    	// If any one diff result is NOK (1), then the rule result is NOK.
        for(Iterator iter = existingDiffs.iterator(); iter.hasNext(); ){
            RuleAuditAttrDifferences diff = (RuleAuditAttrDifferences)iter.next(); 
            // Only a diff result of 1 changes the report; any other value, or an empty list,
            // leaves the result as RuleAuditReportForDevice initialises it.
            if(diff.getResult() == RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION){
            	ruleAuditReport.setResult(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH);
            	//Break on first one, as the evaluation is already done! There is no value to continue to go through the List.
            	break;
            } 
        }
        //Set the diff list on the Report.
        ruleAuditReport.setRuleAuditAttrDifferencess(existingDiffs);
        return ruleAuditReport;
    }
    
    /**
     * Same result scan as the one-argument version, then picks the detail text from that result.
     */
    protected RuleAuditReportForDevice createRuleAuditReport(List existingDiffs, String validResultDetails,String invalidResultDetails) {
        RuleAuditReportForDevice ruleAuditReport = new RuleAuditReportForDevice();
        //Set the result of the Rule Audit.
    	// If any one diff result is NOK (1), then the rule result is NOK.
        for(Iterator iter = existingDiffs.iterator(); iter.hasNext(); ){
            RuleAuditAttrDifferences diff = (RuleAuditAttrDifferences)iter.next(); 
            if(diff.getResult() == RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION){
            	ruleAuditReport.setResult(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH);
            	//Break on first one, as the evaluation is already done! There is no value to continue to go through the List.
            	break;
            } 
        }
        //Set the diff list on the Report.
        ruleAuditReport.setRuleAuditAttrDifferencess(existingDiffs);
        //Set Details
        updateReportDetails(ruleAuditReport, validResultDetails, invalidResultDetails);
        return ruleAuditReport;
    }

    protected RuleAuditReportForDevice updateReportDetails(RuleAuditReportForDevice ruleAuditReport, String validResultDetails, String invalidResultDetails) {
        //Set Details
        if(ruleAuditReport.getResult() == RuleAuditReportForDevice.ENUM_RESULT_MISMATCH){
            // Result 1 selects the invalid text, and every other result selects the valid text, so
            // details must be set only after the result is known.
            ruleAuditReport.setDetails(invalidResultDetails);
        }
        else{
            ruleAuditReport.setDetails(validResultDetails);
        }
        return ruleAuditReport;
    }
    
    /**
     * Updates the valid flag of this VoWLANRuleAudit.
     * The default does nothing; subclasses override it with their own check.
     */
    public void updateValidity()throws Exception{
    }

    public String getNameStr(){
        // getSimpleName uses the runtime class, so each subclass gets its own key, for example
        // "tools.vAudit.rulesTab.name.VoWLANRuleAudit" for this class itself.
        String className = this.getClass().getSimpleName();
        String resourceKey = _Resource_Prefix + className;

        return RuleAuditManager.getFormattedMessageForBundle(resourceKey,"tools");
    }

    public static void updateSSIDValidity(VoWLANRuleAudit rule)throws Exception{

            // The SSID is read from the default audit container, not from the rule's own
            // container.
            VoWLANRuleAuditContainer vowlanContainer = RuleAuditManager.getVoWLANRuleAuditContainer(VoWLANRuleAuditContainer._VoWLANDefaultAuditContainer);
            List<RuleAuditData> lRuleAuditData = vowlanContainer.getRuleAuditDatas();
            
            // A missing or empty data list means no SSID was entered, so the rule is marked
            // invalid.
            if((lRuleAuditData == null) || (lRuleAuditData.size() == 0)){
                markAsInvalid(rule);
                return;
            }

            // Only the first RuleAuditData is consulted; any further entries are ignored.
            RuleAuditData ruleAuditData = lRuleAuditData.get(0);
            Map<String,String> usrDataMap = ruleAuditData.getUsrData();
            
            if(usrDataMap == null){
                markAsInvalid(rule);
                return;
            }
            
            // An SSID of three spaces trims to length 0 and marks the rule invalid, while " lab "
            // is valid.
            String ssidStr = usrDataMap.get(VoWLANRuleAuditContainer._UsrSSID);
            
            // Valid only when an SSID is set and not blank
            boolean isValid = !((ssidStr == null) || (ssidStr.trim().length() <= 0));
            if(isValid){
                markAsValid(rule);
            }else{
                markAsInvalid(rule);
            }
    }

    /* Boolean Versions
     * Valid if at least one band is selected.
     * */
    public static void updateBandsValidity(VoWLANRuleAudit rule,boolean a, boolean g){
        // For example, a=false and g=true passes; the rule is invalid only when both are false.
        if(!(a || g)){
            markAsInvalid(rule);
        }else{
            markAsValid(rule);
        }
    }
    
    /* 4 (boolean) case
     * Valid if at least one is selected.
     * */
    public static void updateBandsValidity(VoWLANRuleAudit rule,boolean a, boolean g,boolean r,boolean b){
        // A single true among the four flags is enough to mark the rule valid.
        if(!(a || g || r || b)){
            markAsInvalid(rule);
        }else{
            markAsValid(rule);
        }
    }



    /* int versions
     * Valid if at least one band equals _BAND_ENABLED.
     * */
    public static void updateBandsValidity(VoWLANRuleAudit rule,int a, int g)throws Exception{
        // Only the exact value _BAND_ENABLED counts: with a=0 and g=2, neither equals 1, so the
        // rule is invalid even though g is non-zero.
        if(!(a == _BAND_ENABLED || g == _BAND_ENABLED) ){
            markAsInvalid(rule);
        }else{
            markAsValid(rule);
        }
    }


    /**
     * This method marks the rule invalid only if both ints are zero.
     */
    public static void updateNonZeroValidity(VoWLANRuleAudit rule, int sizeA, int sizeB)throws Exception{
        // Valid if either count is non-zero; negative values count as non-zero, so (-1, 0) is
        // valid.
        if( (sizeA == 0) && (sizeB == 0) ){
            markAsInvalid(rule);
        }else{
            markAsValid(rule);
        }
    }

    /**
     * This method verify if length len is different from zero.
     */
    public static void updateNonZeroValidity(VoWLANRuleAudit rule, int len)throws Exception{

        // Only exactly zero fails; a len of -3 marks the rule valid.
        if(len == 0){
            markAsInvalid(rule);
        }else{
            markAsValid(rule);
        }
    }


    /**
     * This method verify if access and video ranges is within certain boundaries
     */
    public static void updateRangeValidity(VoWLANRuleAudit rule, int minValue, int maxValue, int access, int video){

        //If one range is invalid flag, then exit and mark as invalid (no continue necessary)
        if(!( (access >= minValue) && (access <= maxValue) && 
              (video >= minValue) && (video <= maxValue) )){
            // Bounds are inclusive: with min 0 and max 100, access 100 with video 101 fails
            // because video exceeds the max.
            markAsInvalid(rule);
            return;
        }

        //At this point both access and videos are in a valid range, then flag as valid
        markAsValid(rule);

    }
    
    /**
     * This method verify if a single access range is within certain boundaries
     */
    public static void updateRangeValidity(VoWLANRuleAudit rule, int minValue, int maxValue, int access){
    
        // Inclusive on both ends, so access equal to minValue or maxValue is valid; if minValue
        // exceeds maxValue, nothing passes.
        if( (access >= minValue) && (access <= maxValue) ){
            markAsValid(rule);
        }else{
            markAsInvalid(rule);
        }
    }

    /* Returns the SSID held in the user data of the first audit data element.
     *
     */
    public static String getVoWLANSSIDFromAuditData(List<RuleAuditData> lRuleAuditData){
        // The list must hold at least one element, because get(0) throws IndexOutOfBoundsException
        // on an empty list, and a null user data map causes a NullPointerException below. Returns
        // null when no SSID key is present.
        RuleAuditData ruleAuditData = lRuleAuditData.get(0);
        //Get the map containing all values specified to the individual rules, using UsrData tag value.
        Map<String,String> usrData =ruleAuditData.getUsrData();
        //Get this rule's SSID value.
        return usrData.get(VoWLANRuleAuditContainer._UsrSSID);
    }
    
    /**
     * One compared attribute: its name (the report text of the key), its values in the device and
     * in the rule, result 0 when they match, else 1.
     */
    protected static RuleAuditAttrDifferences attrDifference(String attrNameKey, Object valueInDevice,
            Object valueInRule, boolean match) {
        RuleAuditAttrDifferences ad = new RuleAuditAttrDifferences();
        ad.setAttrName(RuleAuditManager.getFormattedMessage(attrNameKey));
        ad.setValueInDevice(String.valueOf(valueInDevice));
        ad.setValueInRule(String.valueOf(valueInRule));
        ad.setResult(match ? 0 : 1);
        return ad;
    }

    /**
     * The one report of the compared attributes, with the match text (key "devReport.no" + name)
     * or the violation text (key "devReport.yes" + name).
     */
    protected List<RuleAuditReportForDevice> reportOf(List<RuleAuditAttrDifferences> diffs, String textName) {
        List<RuleAuditReportForDevice> reports = new ArrayList<RuleAuditReportForDevice>(1);
        reports.add(createRuleAuditReport(diffs, RuleAuditManager.getFormattedMessage("devReport.no" + textName),
                RuleAuditManager.getFormattedMessage("devReport.yes" + textName)));
        return reports;
    }

    /**
     * The first WLAN of the device data of the class whose SSID is the given one, or null.
     */
    protected DeviceObject getWlanForSSID(String className, Map<String,List<DeviceObject>> deviceData, String ssid) {
        List<DeviceObject> wlans = getDeviceAttributesForName(className, deviceData);
        if (wlans != null) {
            for (DeviceObject wlan : wlans) {
                if (wlan.getAttributeValue("devssId").equals(ssid)) {
                    return wlan;
                }
            }
        }
        return null;
    }

    /** The report of a device that has no WLAN of the voice SSID: a violation. */
    protected static List<RuleAuditReportForDevice> noSSIDReport(String ssid) {
        RuleAuditReportForDevice report = new RuleAuditReportForDevice();
        report.setResult(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH);
        report.setDetails(RuleAuditManager.getFormattedMessage("devDetails.noSSID", new Object[]{ssid}));
        List<RuleAuditReportForDevice> reports = new ArrayList<RuleAuditReportForDevice>(1);
        reports.add(report);
        return reports;
    }

    //Simple methods that marks this VoWLANRuleAudit as a valid. (set validFlag = true)
	public static void markAsValid(VoWLANRuleAudit rule){
      // All validity helpers write the flag only through these two methods.
      rule.setValid(true);
	}
    //Simple methods that marks this VoWLANRuleAudit as a invalid. (set validFlag = false)
	public static void markAsInvalid(VoWLANRuleAudit rule){
      rule.setValid(false);
	}
    
    //Copies the differences into a list of ManagedObject
    public static
    List<ManagedObject> toManagedObjectList( List<RuleAuditAttrDifferences> listOfDiffs){
        // Sized to the input; the new list holds the same diff objects, not copies, so a change to
        // a diff shows in both lists.
        List<ManagedObject> copyForCSClientList = new ArrayList<ManagedObject>(listOfDiffs.size());
        for(RuleAuditAttrDifferences diff : listOfDiffs){
            copyForCSClientList.add(diff);
        }
        return copyForCSClientList;
    }
}
