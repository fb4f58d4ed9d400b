/*
 * Turns one kind of SNMP trap, an access point regulatory domain mismatch, into an NmsEvent for
 * the fault management pipeline. The trap framework uses the handled-type list, lock and batch
 * answers to route traps here, then calls handleTrap with the received PDU and a transaction query
 * cache. handleTrap reads the sender address, parses the PDU's variable bindings through
 * LradRegulatoryDomainTrapParameters, fills the event's identity, category, severity and localized
 * text, and copies the partition mask from the access point found by MAC address. Two private
 * switch helpers turn the numeric country index and regulatory domain from the trap into localized
 * labels for the message text. The class keeps no per-trap state, so separate calls share nothing
 * but the singletons they look up.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * This filter handles AP regulatory domain mismatch traps.
 */
public class LradRegulatoryDomainTrapFilter implements TrapFilter, 
    TrapConstants, CommonErrorCodes, SeverityConstants {
    
    /**
     * The one trap type routed to this filter; handleTrap compares against the same literal and
     * returns null for anything else, so the two must be changed together.
     */
    private static final String[] HANDLED_TRAP_TYPES = {
        "AP_REGULATORY_DOMAIN_MISMATCH"

    };
    
    /**
     * Registers the trap parameter definitions each time a filter is built, so this runs before
     * any handleTrap call on the instance can construct a parameters object.
     */
    public LradRegulatoryDomainTrapFilter() {
        
        // Called on every construction, not guarded by a flag, so any repeated-call behaviour is
        // up to register itself.
        LradRegulatoryDomainTrapParameters.register();
        
    }
    
    /**
     * Returns the shared static array itself rather than a copy, so every caller sees the same
     * single-entry list.
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }
    
    /**
     * No batch state is needed; the null returned here is what later arrives as batchInfo in
     * handleTrap, which never reads it.
     */
    public Object createBatchInfo() {
        return null;
    }
    
    /**
     * Returning false means this filter makes no claim to be the only handler of its traps.
     */
    public boolean isExclusive() {
        return false;
    }
    
    /**
     * Locking is declined, which is consistent with computeLockObjects returning null below.
     */
    public boolean requiresLocks() {
        return false;
    }
    
    /**
     * Returns null because requiresLocks is false; a change that turns locking on must also return
     * real lock objects here.
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo info, TransactionQueryCache tqc, Object batchInfo) throws Exception {
        return null;
    }
    
    /**
     * Builds and returns one NmsEvent per matching trap, or null when trapType is not the handled
     * type; the PDU is parsed before that check, so a malformed PDU can throw even for a type that
     * would have been rejected.
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo info, TransactionQueryCache tqc, Object batchInfo) throws Exception {
        NmsEvent e = new NmsEvent();

        // Use the trap message source address
        String nodeName = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(info, tqc);
        // The event time is the moment the trap was received, not a time carried in the trap
        // bindings.
        e.setEventTime(info.getReceiveTime());
        e.setNode(nodeName);
        // Every event from this filter carries the same fixed generator label.
        e.setGeneratedBy("Controller");


        // The raw variable bindings go straight to the parameters parser, which pulls out the MAC
        // address, AP name, country index and regulatory domain used below.
        Vector<?> vbs = info.getPdu().getVariableBindings();
        // Parse the trap variable bindings
        LradRegulatoryDomainTrapParameters params =
                    new LradRegulatoryDomainTrapParameters(vbs);

        String bsnAPDot3MacAddress = params.getBsnAPDot3MacAddress();
        String bsnAPName = params.getBsnAPName();
        // Both numeric values stay as raw ints here and are only turned into readable labels when
        // the alert text is built.
        int bsnGlobalDot11CountryIndex = params.getBsnGlobalDot11CountryIndex();
        int bsnApRegulatoryDomain =params.getBsnApRegulatoryDomain();
        
        // The same literal as HANDLED_TRAP_TYPES; category, severity, type and both resource
        // lookups use it as their key, so renaming the trap means updating all of them.
        if (trapType.equals("AP_REGULATORY_DOMAIN_MISMATCH")) {
            // The source ties the event to one access point by MAC, for example MAC "AA" gives
            // "Lrad!AA".
            e.setSource("Lrad!" + bsnAPDot3MacAddress);
            e.setCategory(CategoryMap.getInstance().getCategory("AP_REGULATORY_DOMAIN_MISMATCH"));
            // The entity combines MAC and reporting node, so MAC "AA" seen from node "node1" gives
            // "APRegulatoryDomain_AA_node1", keeping the same AP reported by different controllers
            // apart.
            e.setEntity("APRegulatoryDomain_" + bsnAPDot3MacAddress + "_" + nodeName);
            e.setSeverity(SeverityMap.getInstance().getSeverity("AP_REGULATORY_DOMAIN_MISMATCH"));
            e.setType("AP_REGULATORY_DOMAIN_MISMATCH");
            // Shown to users as name and MAC, for example "AP lobby/AA"; a missing name from the
            // parser would appear as the text "null".
            e.setSourceDisplayName ("AP " + bsnAPName + "/" + bsnAPDot3MacAddress);
            // The argument order is node, AP name, country label, domain label; the AlertMessage
            // template for this trap refers to them by position, so reordering this array changes
            // the message.
            e.setText(ResourceSupportUtil.getFormattedString("AlertMessage",
                    "AP_REGULATORY_DOMAIN_MISMATCH", new Object[]{
                            nodeName, bsnAPName, getCountryIndexString(bsnGlobalDot11CountryIndex), getAPRegulatoryDomainString(bsnApRegulatoryDomain)
                            }));
            // The help text takes only the node and AP name, so it needs no country or domain
            // lookup.
            e.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp",
                    "AP_REGULATORY_DOMAIN_MISMATCH", new Object[]{
                            nodeName, bsnAPName
                            }));
        } else {
            // Unhandled trap types produce no event, and the access point lookup below is skipped.
            return null;
        }
        
        //Get the partition for the specific AP
        Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(bsnAPDot3MacAddress, tqc);
        // When no access point matches the MAC, the partition mask is simply not set and the event
        // is still returned.
        if (lrad != null) {
            e.setPartitionMask(lrad.getPartitionMask());
        }
        //Return the NMSEvent object
        return e;

    }
    
    /**
     * Maps the trap's country index to a localized label from the managedobj bundle by building
     * the key from the number; indexes 1 to 49 and 51 to 69 have their own case, and the key
     * suffix always equals the case value.
     */
    private String getCountryIndexString(int countryIndex){
        switch (countryIndex) {
        case 1:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.1");
        case 2:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.2");
        case 3:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.3");
        case 4:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.4");
        case 5:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.5");
        case 6:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.6");
        case 7:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.7");
        case 8:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.8");
        case 9:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.9");
        case 10:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.10");
        case 11:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.11");
        case 12:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.12");
        case 13:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.13");
        case 14:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.14");
        case 15:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.15");
        case 16:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.16");
        case 17:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.17");
        case 18:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.18");
        case 19:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.19");
        case 20:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.20");
        case 21:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.21");
        case 22:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.22");
        case 23:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.23");
        case 24:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.24");
        case 25:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.25");
        case 26:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.26");
        case 27:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.27");
        case 28:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.28");
        case 29:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.29");
        case 30:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.30");
        case 31:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.31");
        case 32:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.32");
        case 33:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.33");
        case 34:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.34");
        case 35:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.35");
        case 36:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.36");
        case 37:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.37");
        case 38:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.38");
        case 39:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.39");
        case 40:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.40");
        case 41:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.41");
        case 42:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.42");
        case 43:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.43");
        case 44:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.44");
        case 45:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.45");
        case 46:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.46");
        case 47:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.47");
        case 48:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.48");
        case 49:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.49");
        case 51:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.51");
        case 52:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.52");
        case 53:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.53");
        case 54:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.54");
        case 55:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.55");
        case 56:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.56");
        case 57:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.57");
        case 58:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.58");
        case 59:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.59");
        case 60:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.60");
        case 61:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.61");
        case 62:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.62");
        case 63:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.63");
        case 64:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.64");
        case 65:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.65");
        case 66:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.66");
        case 67:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.67");
        case 68:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.68");
        case 69:
            return ResourceSupportUtil.getString("managedobj", 
                    "dot11ConfigForm.countryIndex.enum.69");
        // Any index without its own case, such as 0, 50 or 70, is reported with the label for
        // index 1 rather than failing, so the alert text never lacks a country string.
        default:
            return ResourceSupportUtil.getString("managedobj", 
            "dot11ConfigForm.countryIndex.enum.1");
            
        }
        
    }
    
    /**
     * Maps the AP's numeric regulatory domain to a localized label from the managedobj bundle;
     * only the listed codes (0, 1, 6, 9, 16, 21, 32 to 35, 48 and 65535) have their own key.
     */
    private String getAPRegulatoryDomainString(int regulatoryDomain){
        
        switch (regulatoryDomain) {
        case 0:
            return ResourceSupportUtil.getString("managedobj", 
                                            "apRegulatoryDomain.enum.0");
        case 1:
            return ResourceSupportUtil.getString("managedobj", 
                                    "apRegulatoryDomain.enum.1");
        case 6:
            return ResourceSupportUtil.getString("managedobj", 
                            "apRegulatoryDomain.enum.6");
        case 9:
            return ResourceSupportUtil.getString("managedobj", 
                    "apRegulatoryDomain.enum.9");
        case 16:
            return ResourceSupportUtil.getString("managedobj", 
                                    "apRegulatoryDomain.enum.16");
        case 21:
            return ResourceSupportUtil.getString("managedobj", 
                                "apRegulatoryDomain.enum.21");
        case 32:
            return ResourceSupportUtil.getString("managedobj", 
                            "apRegulatoryDomain.enum.32");
        case 33:
            return ResourceSupportUtil.getString("managedobj", 
                    "apRegulatoryDomain.enum.33");
        case 34:
            return ResourceSupportUtil.getString("managedobj", 
                                    "apRegulatoryDomain.enum.34");
        case 35:
            return ResourceSupportUtil.getString("managedobj", 
                                "apRegulatoryDomain.enum.35");
        case 48:
            return ResourceSupportUtil.getString("managedobj", 
                            "apRegulatoryDomain.enum.48");
        case 65535:
            return ResourceSupportUtil.getString("managedobj", 
                                "apRegulatoryDomain.enum.65535");
        // Any other code, for example 2 or 100, gets the same label as 65535, so an unknown value
        // still yields text for the alert message.
        default:
            return ResourceSupportUtil.getString("managedobj", 
            "apRegulatoryDomain.enum.65535");
        
        }
    }

}
