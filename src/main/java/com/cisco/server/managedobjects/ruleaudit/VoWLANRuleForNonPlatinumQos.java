/*
 * Audits the WLANs on a device whose SSID differs from the rule's VoWLAN SSID and compares each
 * one's QoS value with 3. execute reads the SSID from the audit data and looks up the
 * VoWLANDeviceForPlatinumQoS records in the fetched device data map. getNonVoWLANDev keeps the
 * records whose SSID differs, and each kept record becomes one attribute difference, which
 * createRuleAuditReport folds into a single report. If no record is kept, execute returns a fixed
 * report with result 0 and no differences. deviceDataClassNames names that same single device
 * class, and updateValidity delegates to the inherited SSID check.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.ruleaudit.RuleAuditManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *  VoWLANRuleForNonPlatinumQos class.
 *
 */
public class VoWLANRuleForNonPlatinumQos extends VoWLANRuleForNonPlatinumQosCG {

	/**
	 * This is the class name in which we fetch data from devices. 
	 */
    
	private final String _deviceDataClassName = "VoWLANDeviceForPlatinumQoS";

    /**
     * Adds itself to the Default rule container 
     *
     * @return VoWLANRuleForNonPlatinumQos
     */
    public static VoWLANRuleForNonPlatinumQos addToDefaultRuleContainer() {
		// Only constructs a new rule; the CG constructor gives it its name, valid false and
		// enabled true.
		return new VoWLANRuleForNonPlatinumQos();
	}
    
    /**
     *  Updates the validity of this rule.  
     *
     * @throws Exception
     */
    public void updateValidity() throws Exception {
    		// Validity is decided entirely by the inherited updateSSIDValidity, which is given
    		// this rule.
    		updateSSIDValidity(this);
    }
    
	public Collection<String> deviceDataClassNames() {
		// The list holds exactly one entry, the same class name that execute later uses as its key
		// in deviceDataMap.
		ArrayList<String> deviceDataList = new ArrayList<String>(1);
		deviceDataList.add(_deviceDataClassName);
		return deviceDataList;
	}
	
    /**
     *  Execute for this rule
     *
     * @param deviceDataMap Map<String, List<DeviceObject>>
     * @param allContainerRuleData List<RuleContainerData>
     * @param ruleData List<RuleAuditData>
     * @return List<RuleAuditReportForDevice>
     * @throws Exception
     */
    public List<RuleAuditReportForDevice> execute(
    		Map<String, List<DeviceObject>> deviceDataMap, List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) 
			throws Exception{
    	
    	// The result list always ends up holding exactly one report, whichever branch runs.
    	ArrayList<RuleAuditReportForDevice> results =  new ArrayList<RuleAuditReportForDevice>(1);
    	RuleAuditReportForDevice report;
    	ArrayList<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
    	RuleAuditAttrDifferences ad = null;
 
    	//get ssid from auditdata first.  
		String ssid = getVoWLANSSIDFromAuditData(ruleData);
    	
		// All three texts are resolved up front by key. Only the no-match text is used when
		// nothing is kept, and the other two go to createRuleAuditReport.
		String vioMessage = RuleAuditManager.getFormattedMessage("devReport.yesNonPlatQos");
		String nonvioMessage = RuleAuditManager.getFormattedMessage("devReport.noNonPlatQos");
		String nonmatchingDevMsg = RuleAuditManager.getFormattedMessage("devDetails.noNonPlatQos");
    	
    	// This returns the records stored under VoWLANDeviceForPlatinumQoS, and they are the only
    	// device data this rule reads.
    	List<DeviceObject> devDataList = getDeviceAttributesForName(_deviceDataClassName, deviceDataMap);
    	
    	// The returned list holds only the WLANs whose SSID is not the rule's SSID. It is never
    	// null, so the null test below is only a guard.
    	List<VoWLANDeviceForPlatinumQoS> nonMatchingList = getNonVoWLANDev(devDataList, ssid);
    	// If no WLAN has a different SSID, the report has result 0, the no-match details and no
    	// attribute differences.
    	if(nonMatchingList == null || nonMatchingList.size() == 0) {
    		report =  new RuleAuditReportForDevice();
			report.setResult(RuleAuditReportForDevice.ENUM_RESULT_MATCH);
			report.setDetails(nonmatchingDevMsg);
		}
    	else {
        	for (VoWLANDeviceForPlatinumQoS dev: nonMatchingList) {
        		ad =  new RuleAuditAttrDifferences();
        		
        		// The attribute label carries the WLAN id, so each WLAN gets its own row in the
        		// report.
        		ad.setAttrName(RuleAuditManager.getFormattedMessage("attrName.nonPlatQos", new Object[]{dev.getWlanId()}));
        		ad.setValueInDevice(Integer.toString(dev.getQos()));
        		// 3 is the platinum QoS value
        		ad.setValueInRule(Integer.toString(3));
        			
        		// Example: a WLAN with QoS 3 gets result 1, and one with QoS 2 gets result 0 with
        		// device value "2" and rule value "3".
        		if(dev.getQos() == VoWLANDeviceForPlatinumQoS.ENUM_QOS_PLATINUM) {
    				ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION); 
    			}
    			else {
    				ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_MATCH);
    			}
        		diffs.add(ad);
        	}
    		// The combined report is built from every difference plus the violation and
    		// non-violation messages.
    		report = createRuleAuditReport(diffs, vioMessage, nonvioMessage);
    	}
		results.add(report);
		return results;
	}
    
    /**
     * A null list gives an empty result. Every entry is cast to VoWLANDeviceForPlatinumQoS, so an
     * entry of another type throws ClassCastException.
     */
    private List<VoWLANDeviceForPlatinumQoS> getNonVoWLANDev(List<DeviceObject> devDataList, String ssid) {
    	List<VoWLANDeviceForPlatinumQoS> matchingList = new ArrayList<VoWLANDeviceForPlatinumQoS>();
    	if (devDataList != null) {
    		for(DeviceObject devObject: devDataList) {
    			VoWLANDeviceForPlatinumQoS dev = (VoWLANDeviceForPlatinumQoS) devObject;
        		String name = dev.getDevssId();
        		// If ssid is null, equals never matches, so every record is kept.
        		if (!name.equals(ssid)) {
        			matchingList.add(dev);
        		}
    		}
    	}
    	return matchingList;
    }
    
}
