/*
 * Runs after rogue AP objects are polled from a controller. When the controller's SNMP properties
 * lack support for either the maxRSSI or the rogueAPMaxRssiRadioType attribute, it fills in
 * detecting-AP information for the RogueAp rows through RogueAPHelper. It then appends that poll's
 * RogueAp results to a list kept in the poll unit's custom data under ROGUEAPS, which grows across
 * invocations sharing the same poll unit.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.faultmanagement.RogueAPHelper;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostObjectJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes the MaxRSSI of rogue APs when the controller does not report it,
 * and collects the polled rogue APs in the poll unit.
 */
public class ComputeMaxRSSIandSSID implements PostObjectJavaCallIf
{
    /**
     * Custom-data key for the accumulated rogue AP list; the same constant is the lock object
     * around its update.
     */
    public static final String ROGUEAPS = "rogueAps";
    
    public void invoke(
        DeviceIf device,
        PollUnit pollUnit,
        QueryResult queryResult,
        OutputObject outputObject,
        long pollTime,      
        List arguments) throws Exception
    {
        if ((device == null) || (device.getDeviceObject() == null) ||
            !(device.getDeviceObject() instanceof Switch)   ||
            (queryResult == null) ||
            (outputObject == null)) {
            return;
        }
        Switch ctlr = (Switch)device.getDeviceObject();

        ClassMetadata classRap = MetadataRepository.getClassMetadata("RogueAp");
        SnmpPropertiesIf snmpProp = ctlr.getSnmpProperties();

        // compute MaxRSSI here only if the device does not support the attributes
        if (!SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(classRap.getFieldMetadata("maxRSSI"), snmpProp) ||
            !SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(classRap.getFieldMetadata("rogueAPMaxRssiRadioType"), snmpProp)) {
            // The computation is skipped only when both attributes are supported; missing support
            // for either one triggers it over the RogueAp rows.
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "ProcessRogueAp", "Calculating MaxRSSI...");

            RogueAPHelper.getInstance().populateDetectingAPInfo(queryResult.getResult("RogueAp"),
                    (Switch) device.getDeviceObject(), (SnmpNode) device.getSnmpProperties());
        }            
        
        // Synchronizing on this shared constant serializes the read, append and store of the list
        // across all invocations, so concurrent calls do not lose each other's entries.
        synchronized (ROGUEAPS) {
            List rogueList = (List)pollUnit.getCustomData(ROGUEAPS);
            
            // The first invocation for a poll unit finds no list and starts one, which
            // setCustomData then stores for later calls.
            if (rogueList == null) {
                rogueList = new ArrayList();
            }
            
            if (rogueList == null) {
                return;
            }
            rogueList.addAll(queryResult.getResult("RogueAp"));
            pollUnit.setCustomData(ROGUEAPS, rogueList);
        }
    }
}
