/*
 * Turns a regulatory-domain trap from a controller into an NmsEvent for one access point radio.
 * handleTrap finds the sending switch from the PDU, then finds the AP by the name carried in the
 * trap's variable bindings under that switch's IP. It returns null if either lookup fails or the
 * trap type is not the handled one. No batch object or locks are used: createBatchInfo and
 * computeLockObjects return null and requiresLocks is false, so nothing is kept between calls. The
 * constructor registers the parameter definitions before any trap is parsed.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class LradIfRegulatoryDomainTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /**
     * The single trap type this filter accepts; handleTrap compares strTrapType to the same
     * literal and drops anything else.
     */
    private final static String HANDLED_TRAP_TYPES[] = { "LRADIF_REGULATORY_DOMAIN" };

    public LradIfRegulatoryDomainTrapFilter() {
        // Calls the parameters class's static register on every construction, before handleTrap
        // builds parameter objects from bindings.
        LradIfRegulatoryDomainTrapParameters.register();

    }

    /**
     * @see com.cisco.server.events.TrapFilter#getHandledTrapTypes()
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#createBatchInfo()
     */
    public Object createBatchInfo() {
        // handleTrap ignores batchObj and parses the PDU bindings itself, so no batch object is
        // needed.
        return null;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#isExclusive()
     */
    public boolean isExclusive() {
        return false;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#requiresLocks()
     */
    public boolean requiresLocks() {
        return false;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Collection<Object> computeLockObjects(String strTrapType, ReceivedPDUInfo pdu, TransactionQueryCache cache,
            Object batchObj) throws Exception {
        return null;
    }

    /**
     * @see com.cisco.server.events.TrapFilter#handleTrap(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Object handleTrap(String strTrapType, ReceivedPDUInfo pdu, TransactionQueryCache cache, Object batchObj)
            throws Exception {

        NmsEvent nmsEvent = new NmsEvent();

        // This IP is the key for both the switch lookup and the AP lookup below.
        String strDeviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pdu, cache);

        Switch device = TrapsHelper.getInstance().getSwitchByIpAddress(strDeviceIP, cache);

        if (device == null) {
            // A trap from a switch not in the inventory is only traced; no event is produced.
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "LradIfRegDomainTrap received from unknown switch " + strDeviceIP);
            return null;
        }

        // Fills the fields every event from this filter shares: receive time, node IP and
        // generator "Controller".
        prepareEmptyEvent(nmsEvent, strDeviceIP, pdu.getReceiveTime());

        Vector vbs = pdu.getPdu().getVariableBindings();
        LradIfRegulatoryDomainTrapParameters parameters = new LradIfRegulatoryDomainTrapParameters(vbs);

        String clapName = parameters.getCLApName();
        String clapDot11IfRegDomain = parameters.getCLApDot11IfRegDomain();
        String cldRegulatoryDomain = parameters.getCldRegulatoryDomain();
        int clapDot11IfType = parameters.getCLApDot11IfType();
        // The radio type is kept as an int to pick the display name and as a string to build the
        // entity key.
        String clapDot11IfTypeStr = Integer.toString(clapDot11IfType);

        String switchDisplayName = device.getSwitchName();
        String interfaceTypeName = null;

        // The AP is looked up by name only within the sending switch's IP; an AP unknown there
        // yields no event and no log entry.
        Lrad lrad = TrapsHelper.getInstance().getLradByNameAndSwitchIP(clapName, strDeviceIP, cache);

        if (lrad == null) {
            return null;
        }

        String macAddress = lrad.getMacAddress();

        // The event source is the AP's MAC, so the event belongs to the AP rather than to a single
        // radio.
        nmsEvent.setSource(macAddress);
        nmsEvent.setPartitionMask(lrad.getPartitionMask());

        if (strTrapType.equals("LRADIF_REGULATORY_DOMAIN")) {

            nmsEvent.setEventType("LRADIF_REGULATORY_DOMAIN");
            nmsEvent.setCategory(CategoryMap.getInstance().getCategory("LRADIF_REGULATORY_DOMAIN"));
            // The entity is keyed by the AP MAC and the radio type, so each radio of one AP gets
            // its own entity string.
            nmsEvent.setEntity("LRADIF_REGULATORY_DOMAIN_" + macAddress + "_" + clapDot11IfTypeStr);
            nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("LRADIF_REGULATORY_DOMAIN"));
            nmsEvent.setType("LRADIF_REGULATORY_DOMAIN");
            nmsEvent.setSourceDisplayName(lrad.getObjectName());

            // Type 1 maps to "802.11b/g", 2 to "802.11a", 3 to "UWB"; any other code, such as 0 or
            // 4, gets the unknown-type text.
            if (clapDot11IfType == 1) {
                interfaceTypeName = "802.11b/g";
            } else if (clapDot11IfType == 2) {
                interfaceTypeName = "802.11a";
            } else if (clapDot11IfType == 3) {
                interfaceTypeName = "UWB";
            } else {
                interfaceTypeName = "Interface type unkown";
            }
            // The argument order (AP name, radio's domain, radio type name, switch name,
            // controller's domain) must match the placeholders of this trap's AlertMessage
            // resource; the help text takes switch name then AP name.
            String message = createEventMsg("AlertMessage", "LRADIF_REGULATORY_DOMAIN", new Object[] { clapName,
                    clapDot11IfRegDomain, interfaceTypeName, switchDisplayName, cldRegulatoryDomain });
            String help = createEventMsg("AlertHelp", "LRADIF_REGULATORY_DOMAIN", new Object[] { switchDisplayName,
                    clapName });
            nmsEvent.setText(message);
            nmsEvent.setHelp(help);

        } else {
            // Reached only when handleTrap is called with a trap type other than the handled one.
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                    "Unknown trap in LradIfRegulatoryDomainTrapFilter, not creating a null event");
            return null;
        }

        return nmsEvent;
    }

    private String createEventMsg(String _strInfoType, String _TrapId, Object[] arguments) {
        // Looks up the resource text by info type and trap id and fills in the arguments.
        return ResourceSupportUtil.getFormattedString(_strInfoType, _TrapId, arguments);
    }

    private void prepareEmptyEvent(NmsEvent nmsEvent, String strNode, long eventTime) {
        nmsEvent.setEventTime(eventTime);
        nmsEvent.setNode(strNode);
        nmsEvent.setGeneratedBy("Controller");
    }

}
