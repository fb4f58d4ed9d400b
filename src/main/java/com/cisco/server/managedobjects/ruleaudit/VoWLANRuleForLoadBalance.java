/*
 * Audits load balancing on a device and expects it to be off. execute reads an SSID from the audit
 * data. If the SSID is empty, it runs only the global check. Otherwise it looks up that SSID among
 * the per-WLAN device entries and returns a single mismatch report if the SSID is absent. When the
 * SSID is found, it adds a per-WLAN result and then the global result. Both execute and
 * doGlobalLoadBalancingCheck append to the instance buffers matchStr and violationStr. execute
 * resets these buffers, so it must run before the global check.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.ruleaudit.RuleAuditManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>VoWLANRuleForLoadBalance class.</p>
 *
 */
public class VoWLANRuleForLoadBalance extends VoWLANRuleForLoadBalanceCG {
    
    /**
     * Reset at the start of each execute. Before the first execute they are null, so
     * doGlobalLoadBalancingCheck needs execute to have run first.
     */
    StringBuffer matchStr;
    StringBuffer violationStr;
    
    /**
     * These two names are the keys that getDeviceAttributesForName uses to pick the global and
     * per-WLAN entries out of the device data map.
     */
    private final String _deviceDataClassName = "VoWLANDeviceForLoadBalance";
    private final String _deviceWlanClassName = "VoWLANDeviceForWlanLoadBalance";
   
    /**
     * Only builds and returns a new instance; the body does nothing more.
     */
    public static VoWLANRuleForLoadBalance addToDefaultRuleContainer() {


        // Create the rule audit instance
        return new VoWLANRuleForLoadBalance();
    }

        /**
         * {@inheritDoc}
         *
         * The list of deviceData class names this rule requires
         */
        @Override public Collection<String> deviceDataClassNames() {
            // load Balancing
            ArrayList<String> al = new ArrayList<String>(1);
            // The rule asks for both the global and the per-WLAN load balancing data.
            al.add(_deviceDataClassName);
            al.add(_deviceWlanClassName);
            return al;
        }
        
        /**
         * {@inheritDoc}
         *
         */
        @SuppressWarnings("unchecked")
        @Override public List<RuleAuditReportForDevice> execute(final Map<String, List<DeviceObject>> aDeviceData,
                        final List<RuleContainerData> aRuleContainer, final List<RuleAuditData> aRuleAuditData) throws Exception {
            
                RuleAuditReportForDevice report = new RuleAuditReportForDevice();
                List<RuleAuditReportForDevice> reportList = new ArrayList<RuleAuditReportForDevice>(1);
                List<RuleAuditAttrDifferences> enhancedReportList = new ArrayList<RuleAuditAttrDifferences>(2);
                RuleAuditAttrDifferences attrDiff = new RuleAuditAttrDifferences();
                RuleAuditAttrDifferences attrDiff1 = new RuleAuditAttrDifferences();
                
                // Stays null unless an entry with the requested SSID is found.
                VoWLANDeviceForWlanLoadBalance voWLANDeviceForWlanLoadBalanceFound = null;
                String devSsid = "";
                List<VoWLANDeviceForWlanLoadBalance> voWLANDeviceForWlanLoadBalanceList;
                matchStr        = new StringBuffer();
                violationStr    = new StringBuffer();
                // An empty result means no WLAN name was given and selects the global-only path.
                devSsid = getVoWLANSSIDFromAuditData(aRuleAuditData);
                
                // Check whether WLAN name has been specified for the device criteria
                if(devSsid.equals(""))
                {
                    // SSID not specified, do global Load Balancing device parsing and rule check
                    attrDiff1 = doGlobalLoadBalancingCheck(aDeviceData);
                }
                else
                {
                    // SSID specified. Load Balancing device specific parsing and rule check .
                    String devReportNoWlLdBal = RuleAuditManager.getFormattedMessage("devReport.noWlLdBal");
                    String devReportYesWlLdBal = RuleAuditManager.getFormattedMessage("devReport.yesWlLdBal");
                    String attrNameWlLdBal = RuleAuditManager.getFormattedMessage("attrName.aggrWlLdBal");
                    String devDetailsNoSsid = RuleAuditManager.getFormattedMessage("devDetails.noSSID", new Object[]{devSsid});
                    // The list is cast through List<?> so the DeviceObject list can be treated as
                    // the typed per-WLAN list; that is why unchecked warnings are suppressed.
                    voWLANDeviceForWlanLoadBalanceList = (List<VoWLANDeviceForWlanLoadBalance>) (List<?>) getDeviceAttributesForName(_deviceWlanClassName,
                            aDeviceData);
                    // A null list is handled the same as a list with no matching SSID.
                    if(voWLANDeviceForWlanLoadBalanceList != null) {
                        for(VoWLANDeviceForWlanLoadBalance voWLANDeviceForWlanLoadBalance : voWLANDeviceForWlanLoadBalanceList)
                        {
                           
                            // The first entry whose SSID matches wins, and the loop stops there.
                            if(voWLANDeviceForWlanLoadBalance.getDevssId().equals(devSsid))
                            {
                                voWLANDeviceForWlanLoadBalanceFound = voWLANDeviceForWlanLoadBalance;
                                break;
                            }
                        }
                    }
                    // An unknown SSID ends the audit at once, with no attribute differences and no
                    // global check.
                    if(voWLANDeviceForWlanLoadBalanceFound == null) {
                        // The SSID is not found in device, report it directly
                        report.setResult(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH);
                        report.setDetails(devDetailsNoSsid);
                        reportList.add(report);
                        return reportList;
                    }
                    attrDiff.setAttrName(attrNameWlLdBal);
                    // The rule wants WLAN load balancing off, so a disabled setting counts as a
                    // match.
                    if(!voWLANDeviceForWlanLoadBalanceFound.getWlanLoadBalancingEnable())
                    {

                        attrDiff.setResult(RuleAuditAttrDifferences.ENUM_RESULT_MATCH);
                        attrDiff1 = doGlobalLoadBalancingCheck(aDeviceData);
                        matchStr.append(devReportNoWlLdBal);
                    }
                    else
                    {

                        // The device value is always "true" here, because this branch runs only
                        // when load balancing is enabled.
                        attrDiff.setResult(RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION);
                        attrDiff.setValueInDevice(Boolean.toString(voWLANDeviceForWlanLoadBalanceFound.getWlanLoadBalancingEnable()));
                        attrDiff.setValueInRule(Boolean.toString(false));
                        // The global check runs in both branches, so its message follows the WLAN
                        // message in the same buffer.
                        attrDiff1 = doGlobalLoadBalancingCheck(aDeviceData);

                        violationStr.append(devReportYesWlLdBal);
                    }
                    // The WLAN difference goes in before the global one, so reports list WLAN
                    // first and then global.
                    enhancedReportList.add(attrDiff);
                }
                //add global load balancing to the list of enhanced Reports
                enhancedReportList.add(attrDiff1);
                //create report from enhanced report list
                reportList.add(
                                createRuleAuditReport(
                                                enhancedReportList,
                                                matchStr.toString(),
                                                violationStr.toString()
                                )
                );
                // On every path that reaches here, the list holds exactly one report.
                return reportList;
            
            
        }
        
        /**
         * Compares the first global load balancing entry against the disabled value, appends a
         * message to the shared buffers, and returns the result for the caller to add.
         */
        public RuleAuditAttrDifferences doGlobalLoadBalancingCheck(final Map<String, List<DeviceObject>> aDeviceData){
            

            VoWLANDeviceForLoadBalance voWLANDeviceForLoadBalance;

            // Get the first available
            voWLANDeviceForLoadBalance = (VoWLANDeviceForLoadBalance) getDeviceAttributesForName(_deviceDataClassName, aDeviceData).get(0);
        
            String attrNameLdBal = RuleAuditManager.getFormattedMessage("attrName.aggrLdBal");
            String devReportNoLdBal = RuleAuditManager.getFormattedMessage("devReport.noLdBal");
            String devReportYesLdBal = RuleAuditManager.getFormattedMessage("devReport.yesLdBal");
            

            // load balancing
            int loadBalance = voWLANDeviceForLoadBalance.getLoadBalancing();
            // This is a new object on each call, separate from the attrDiff1 that execute creates
            // up front.
            RuleAuditAttrDifferences attrDiff1 = new RuleAuditAttrDifferences();
            attrDiff1.setAttrName(attrNameLdBal);
            if(loadBalance ==VoWLANDeviceForLoadBalance.ENUM_LOAD_BALANCING_DISABLE)
            {

                attrDiff1.setResult(RuleAuditAttrDifferences.ENUM_RESULT_MATCH);
                matchStr.append(devReportNoLdBal);
            }
            else
            {
                attrDiff1.setResult(RuleAuditAttrDifferences.ENUM_RESULT_VIOLATION);
                // In this branch the expression is always true, so any setting other than disabled
                // records "true" against a rule value of "false".
                attrDiff1.setValueInDevice(Boolean.toString(loadBalance !=VoWLANDeviceForLoadBalance.ENUM_LOAD_BALANCING_DISABLE));
                attrDiff1.setValueInRule(Boolean.toString(false));

                violationStr.append(devReportYesLdBal);
            }
            return attrDiff1;
        }
        
        
    }
