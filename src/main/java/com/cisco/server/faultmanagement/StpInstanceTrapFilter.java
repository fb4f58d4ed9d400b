/*
 * Turns spanning-tree traps, either a new root or a topology change, into NmsEvent alerts for the
 * switch that sent them. Building the filter calls StpInstanceTrapParameters.register() first.
 * handleTrap then resolves the device IP from the received PDU and reads the VLAN index from the
 * variable bindings. It looks up the switch by that IP and fills in alert fields chosen by trap
 * type. No batch state or locks are used.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class StpInstanceTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {
    
    /**
     * Only these two strings reach a branch in handleTrap that builds an alert; any other trap
     * type gets null.
     */
    public static final String[] HANDLED_TRAP_TYPES = new String[] { "STP_NEWROOT",
                                                               "STP_TOPOLOGY_CHANGE"
                                                             };
    public StpInstanceTrapFilter() {
        // Runs on every construction, so each new filter instance calls register again.
        StpInstanceTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    public Object createBatchInfo() {
        return null;
    }

    public boolean isExclusive() {
        return false;
    }

    public boolean requiresLocks() {
        return false;
    }

    /**
     * Returns no lock objects, which matches requiresLocks returning false.
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo rcvPdu, TransactionQueryCache tcache, Object batchInfo) throws Exception {
        return null;
    }
    
    public Object handleTrap(String trapType, ReceivedPDUInfo rcvPdu, TransactionQueryCache tcache, Object batchInfo) throws Exception {
        NmsEvent alert = new NmsEvent();
    
        // The same IP fills the source, the node, the entity suffix and the first message
        // argument.
        String managedSourceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(rcvPdu, tcache);
        alert.setEventTime(rcvPdu.getReceiveTime());
        alert.setSource(managedSourceIP);
        alert.setNode(managedSourceIP);
        alert.setGeneratedBy("Controller");

        Vector varBinds = rcvPdu.getPdu().getVariableBindings();
        StpInstanceTrapParameters stpParams = new StpInstanceTrapParameters(varBinds);
        // The VLAN index is parsed before the switch lookup, so it is read even when the method
        // later returns null.
        long vlanId = stpParams.getDot1qVlanIndex();
        
        Switch inSwitch = TrapsHelper.getInstance().getSwitchByIpAddress(managedSourceIP, tcache);
        // If no switch matches the IP, the partly filled alert is dropped and null is returned.
        if (inSwitch == null) {
            return null;
        }
        alert.setPartitionMask(inSwitch.getPartitionMask());
        
        if(trapType.equals("STP_NEWROOT")) {
            alert.setCategory(CategoryMap.getInstance().getCategory("STP_NEWROOT"));
            alert.setEntity("SpanningTreeProtocol_" + managedSourceIP);
            alert.setSeverity(SeverityMap.getInstance().getSeverity("STP_NEWROOT"));
            alert.setType("STP_NEWROOT");
            alert.setSourceDisplayName(inSwitch.getObjectName()); 
            alert.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "STP_NEWROOT", new Object[] {managedSourceIP, String.valueOf(vlanId)}));
            alert.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "STP_NEWROOT", new Object[] {managedSourceIP, String.valueOf(vlanId)}));
        } else if(trapType.equals("STP_TOPOLOGY_CHANGE")) {
            alert.setCategory(CategoryMap.getInstance().getCategory("STP_TOPOLOGY_CHANGE"));
            alert.setEntity("SpanningTreeProtocol_" + managedSourceIP);
            alert.setSeverity(SeverityMap.getInstance().getSeverity("STP_TOPOLOGY_CHANGE"));
            alert.setType("STP_TOPOLOGY_CHANGE");
            alert.setSourceDisplayName(inSwitch.getObjectName()); 
            alert.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "STP_TOPOLOGY_CHANGE", new Object[] {managedSourceIP, String.valueOf(vlanId)}));
            alert.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "STP_TOPOLOGY_CHANGE", new Object[] {managedSourceIP, String.valueOf(vlanId)}));
        } else {
            // Any trap type other than the two handled ones yields null, even though a switch was
            // found.
            return null;
        }   
        
        return alert;
    }
}
