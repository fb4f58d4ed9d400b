/*
 * Audits the pico cell mode of a switch's radio bands, and it runs through its own fetch step
 * instead of the shared execute path. fetchAndExecute checks the switch's product version and
 * picks the device data classes to fetch. It then calls executeRule with the result of that check.
 * executeRule reads one pico cell mode for band A and one for band B, using different sources and
 * a different expected band B value for each version path. For each band whose rule flag is on, it
 * records one difference and appends to the violation or non-violation message, then folds
 * everything into a single report. deviceDataClassNames and execute both return null, because the
 * data list is built in fetchAndExecute.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.ruleaudit.RuleAuditManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  VoWLANRuleForPicoCell class.
 *
 */
public class VoWLANRuleForPicoCell extends VoWLANRuleForPicoCellCG {

	/**
	 * This is the class name in which we fetch data from devices. 
	 */
    
	private final String _deviceDataClassName = "VoWLANDeviceForPicoCell";
	/**
	 * The legacy class is fetched only for switches that fail the version check. getDevDataForB
	 * reads it for the band B value on that path.
	 */
	private final String _deviceDataLegacyClassName = "VoWLANDeviceForLegacyPicoCell";
    /**
     * Adds itself to the Default rule container 
     *
     * @return VoWLANRuleForPicoCell
     */
    public static VoWLANRuleForPicoCell addToDefaultRuleContainer() {
		// Only constructs a new rule, which the CG constructor marks valid and enabled.
		return new VoWLANRuleForPicoCell();
	}
    /**
     *  Updates the validity of this rule.  
     *
     * @throws Exception
     */
    public void updateValidity() throws Exception {
		// Band validity comes from the inherited updateBandsValidity and depends on which of the
		// two band flags are on.
		updateBandsValidity(this, getPicoEnabled11a(), getPicoEnabled11bg());
    }
    
    private boolean switchIsEdgewoodOrLater(Switch swtch) {
    	// The result is true when SnmpHelper.compareSwitchVersion, given 5,0,0,0 and the switch's
    	// product version string, returns a negative number.
    	String swVer = swtch.getSnmpProperties().getProductVersion();
    	SnmpHelper snmpHelper = SnmpHelper.getInstance();
    	return (snmpHelper.compareSwitchVersion(5,0,0,0,swVer)<0);
    }
    
    /**  
     * Fetches the device data needed for the switch version and executes the rule.
     */
    public List<RuleAuditReportForDevice> fetchAndExecute( Switch swtch,
    		List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleAuditData) throws Exception {
    	
    	ArrayList<String> deviceDataList = new ArrayList<String>();
    	// The newer class is always fetched, because getDevDataForA reads it on both paths. The
    	// legacy class is added only when the version check is false.
    	if (!switchIsEdgewoodOrLater(swtch)) {
    		deviceDataList.add(_deviceDataLegacyClassName);
    	}
    	deviceDataList.add(_deviceDataClassName);
    	
    	Map<String, List<DeviceObject>> deviceDataMap = fetchDeviceData(swtch, deviceDataList);
    	List<RuleAuditReportForDevice> ret;
    	
    	// The check runs a second time on the same switch. Its result decides both the data source
    	// for each band and the expected band B value in executeRule.
    	if (switchIsEdgewoodOrLater(swtch)) {
    		ret = executeRule(true, deviceDataMap, allContainerRuleData, ruleAuditData);
    	} else {
    		ret = executeRule(false, deviceDataMap, allContainerRuleData, ruleAuditData);
    	}
    	
    	return ret;
    }
    
    public List<RuleAuditReportForDevice> executeRule(
    		boolean switchIsEdgewoodOrLater,
    		Map<String, List<DeviceObject>> deviceDataMap, List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) 
			throws Exception {
		ArrayList<RuleAuditReportForDevice> results =  new ArrayList<RuleAuditReportForDevice>(1);
    	
		RuleAuditReportForDevice reportForDevice =  null;
		ArrayList<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
		RuleAuditAttrDifferences ad = null;
		
		String picoADisabledMsg = RuleAuditManager.getFormattedMessage("devReport.noPICOa");
		String picoAEnabledMsg = RuleAuditManager.getFormattedMessage("devReport.yesPICOa");
		String picoBDisabledMsg = RuleAuditManager.getFormattedMessage("devReport.noPICOb");
		String picoBEnabledMsg = RuleAuditManager.getFormattedMessage("devReport.yesPICOb");
		
        StringBuffer vioMessage = new StringBuffer();
        StringBuffer nonvioMessage = new StringBuffer();
        
    	String picoAString = RuleAuditManager.getFormattedMessage("attrName.PICOEnabledA");
    	String picoBGString = RuleAuditManager.getFormattedMessage("attrName.PICOEnabledB");
    	   	
    	int devPicoA;
    	int devPicoB;
    	
    	List<DeviceObject> edgeDeviceData = null;
    	
    	// This list is read only on the later-switch path. The legacy path fetches its data from
    	// the map inside the two helpers.
    	edgeDeviceData = getDeviceAttributesForName(_deviceDataClassName, deviceDataMap);
		if (switchIsEdgewoodOrLater) {
			// On the later path, the band A value is the mode of the entry with ifType 2, and the
			// band B value is the mode of the entry with ifType 1. A band with no matching entry
			// gets 2.
			devPicoA = getPicoInfo(edgeDeviceData, 2);
			devPicoB = getPicoInfo(edgeDeviceData, 1);
		} else {
			// On the legacy path, band A still comes from the newer class's ifType 2 entry, but
			// band B comes from the first legacy record, or 1 if there is none.
			devPicoA = getDevDataForA(deviceDataMap); 
			devPicoB = getDevDataForB(deviceDataMap); 
		}

    	// Band A is checked only when the rule's 11a flag is set, and the expected value is 1 on
    	// both paths. Example: a device mode of 1 gives result 0 and appends picoADisabledMsg,
    	// while the default 2 gives result 1 and appends picoAEnabledMsg.
    	if(getPicoEnabled11a()) {
    		ad =  new RuleAuditAttrDifferences();
    		ad.setAttrName(picoAString);
    		int checkVal = 1;
    		    		
    		if (devPicoA == checkVal) {
    			ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_MATCH); 
    			vioMessage.append(picoADisabledMsg);
    		}
    		else {
    			ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION);
    			nonvioMessage.append(picoAEnabledMsg);
    		}
    		ad.setValueInDevice(Integer.toString(devPicoA));
    		ad.setValueInRule(Integer.toString(checkVal));
    		diffs.add(ad);
    	}
    	
    	if(getPicoEnabled11bg()) {
    		ad =  new RuleAuditAttrDifferences();
    		ad.setAttrName(picoBGString);
    		int checkVal;
    		// The expected band B value depends on the path: 1 on later switches and 0 on legacy
    		// ones. Example: on a legacy switch with no legacy records, devPicoB stays 1, which is
    		// not 0, so the result is 1.
    		if (switchIsEdgewoodOrLater) {
    			checkVal = 1;
    		} else {
    			checkVal = 0;
    		}
    		
    		if(devPicoB == checkVal) {
    			ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_MATCH); 
    			vioMessage.append(picoBDisabledMsg);
    		}
    		else {
    			ad.setResult(RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION); 
    			nonvioMessage.append(picoBEnabledMsg);
    		}
    		ad.setValueInDevice(Integer.toString(devPicoB));
    		ad.setValueInRule(Integer.toString(checkVal));
    		diffs.add(ad);
    	}
    		
    	// If both band flags are off, the report is built from an empty difference list and two
    	// empty messages, but one report is still returned.
    	reportForDevice = createRuleAuditReport(diffs, vioMessage.toString(), nonvioMessage.toString());
    	results.add(reportForDevice);
    	return results;
    }
    
    /**
     * Returns the pico cell mode of the first entry whose ifType equals type, and stops at that
     * entry. It returns 2 when the list is null or empty or no entry matches. Entries must be
     * VoWLANDeviceForPicoCell, or the cast throws.
     */
    private int getPicoInfo(List<DeviceObject> edgeDeviceData, int type) {
    	int result = 2;
    	if(edgeDeviceData != null && edgeDeviceData.size() > 0) {
    		for (Iterator iterator = edgeDeviceData.iterator(); iterator.hasNext();) {
    			VoWLANDeviceForPicoCell voWLANDeviceForPic = (VoWLANDeviceForPicoCell) iterator.next();
    			if (voWLANDeviceForPic.getIfType() == type) {
    				result = voWLANDeviceForPic.getPicoCellMode();
    				break;
    			}
    		}
    	}
    	return result;
	}

	/**
     * get data for device type A 
     * 
     * @param deviceDataMap map of device data
     * @return <code>int</code> result
     */
    private int getDevDataForA(Map<String, List<DeviceObject>> deviceDataMap) {
    	// Gives the same result as getPicoInfo with type 2, but looks the list up in the map
    	// itself by the newer class name.
    	int result = 2;
    	List<DeviceObject> edgeDeviceData = deviceDataMap.get(_deviceDataClassName);
    	if(edgeDeviceData != null && edgeDeviceData.size() > 0) {
    		for (Iterator iterator = edgeDeviceData.iterator(); iterator.hasNext();) {
    			VoWLANDeviceForPicoCell voWLANDeviceForPic = (VoWLANDeviceForPicoCell) iterator.next();
    			if (voWLANDeviceForPic.getIfType() == VoWLANDeviceForPicoCell.ENUM_IF_TYPE_DOT11A) {
    				result = voWLANDeviceForPic.getPicoCellMode();
    				break;
    			}
    		}
    	}
    	return result;
    }
   
    /**
     * get data for device type B 
     * 
     * @param deviceDataMap map of device data
     * @return <code>int</code> result
     */
    private int getDevDataForB(Map<String, List<DeviceObject>> deviceDataMap) {
    	// The default is 1 when there is no legacy data. Otherwise the mode of the first legacy
    	// record is taken, and ifType is not checked.
    	int result = 1;
    	List<DeviceObject> edgeDeviceData = deviceDataMap.get(_deviceDataLegacyClassName);
    	
    	if(edgeDeviceData != null && edgeDeviceData.size() > 0) {
    		for (Iterator iterator = edgeDeviceData.iterator(); iterator.hasNext();) {
    			VoWLANDeviceForLegacyPicoCell voWLANDeviceForPic = (VoWLANDeviceForLegacyPicoCell) iterator.next();
    			{
    				result = voWLANDeviceForPic.getPicoCellMode();
    				break;
    			}
    		}
    	}
    	return result;
    }

	
	/**
	 * Returns null because fetchAndExecute builds its own class list from the switch version.
	 */
	public Collection<String> deviceDataClassNames() {
		return null;
	}
    /**
     *  Not used by this rule, which runs through fetchAndExecute; returns null.
     *
     * @param deviceDataMap Map<String, List<DeviceObject>> 
     * @param allContainerRuleData List<RuleContainerData> 
     * @param ruleData List<RuleAuditData>         
     * @return List<RuleAuditReportForDevice>
	 * @throws Exception
     */
    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
    		List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
		return null;
    }
}
