/*
 * Turns an incoming wIPS SNMP trap into a WipsEvent. The trap's variable bindings are read through
 * MyWipsTrapParameters, which turns unbound or placeholder MAC, IP and forensic values into empty
 * strings. Those values are mapped onto the event's severity, category, entity, text and Cisco
 * LWAPP IPS attributes. As a TrapFilter it declares the one trap type it handles, keeps no batch
 * state, runs non-exclusively, and asks for locks while supplying none. handleTrap returns the
 * built event to its caller instead of storing it, and it rethrows any failure after logging it.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.events.WipsEvent;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.wips.common.WipsPolicyUIHelper;

import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Alarm Service trap filter for Cisco Wireless wIPS traps.
 */
public class WipsTrapFilter implements TrapFilter, TrapConstants, SeverityConstants
{

    //
    //  PRIVATE CONSTANTS
    //
    
    /** Traps that this filter handles. */
    private static final String[] HANDLED_TRAP_TYPES = { "WIPS_TRAPS" }; 
    
    /** Convert seconds to milliseconds */
    private static final int MILLIS_PER_SECOND = 1000;
    
    /** Log string */
    private final static String INVALID_PARAM = "Invalid wips trap parameters detected. ";
    
    //
    //  PUBLIC METHODS
    //

    /** 
     * Constructor
     */
    public WipsTrapFilter()
    {
        MyWipsTrapParameters.register();
    }
    
    /** 
     * @see com.cisco.server.events.TrapFilter#getHandledTrapTypes()
     */
    public String[] getHandledTrapTypes()
    {
        // Returns the shared static array itself, not a copy.
        return HANDLED_TRAP_TYPES;
    }

    /** 
     * @see com.cisco.server.events.TrapFilter#createBatchInfo()
     */
    public Object createBatchInfo()
    {
        // No per-batch state is kept, so there is nothing to create.
        return null;
    }

    /** 
     * @see com.cisco.server.events.TrapFilter#isExclusive()
     */
    public boolean isExclusive()
    {
        return false;
    }
    
    /** 
     * @see com.cisco.server.events.TrapFilter#requiresLocks()
     */
    public boolean requiresLocks()
    {
        return true;
    }

    /** 
     * @see com.cisco.server.events.TrapFilter#computeLockObjects(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Collection<Object> computeLockObjects(
            String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache query, Object batchInfo) throws Exception
    {
        // Locks are requested through requiresLocks, but no lock objects are supplied here.
        return null;
    }

    /** 
     * @see com.cisco.server.events.TrapFilter#handleTrap(java.lang.String, com.cisco.server.events.ReceivedPDUInfo, com.cisco.server.persistence.util.TransactionQueryCache, java.lang.Object)
     */
    public Object handleTrap(
            String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache query, Object batchInfo) throws Exception
    {
        try
        {   
            
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "In WipsTrapFilter.handleTrap()");
            
            // create event
            Vector snmpVarsIds = pduInfo.getPdu().getVariableBindings();
            
            // extract vars 
            WipsTrapParameters trapParams = new MyWipsTrapParameters(snmpVarsIds);
            
            // owner
            String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, query);
            
            // build basic event data
            WipsEvent wipsEvent = new WipsEvent();
            // Event time is the trap's receive time, not the local clock that WcsEventHelper uses.
            wipsEvent.setEventTime(pduInfo.getReceiveTime());
            wipsEvent.setNode(deviceIP);
            wipsEvent.setType("WIPS_TRAPS");
            // The entity joins the device IP and the trap hash key; for example, device d with
            // hash 42 gives wIPS!MSE_d_42. Traps with the same hash from the same device therefore
            // share one entity string.
            long hash = trapParams.getCLIpsHashKey();
            wipsEvent.setEntity("wIPS!MSE_" + deviceIP + "_" + hash);
            
            // p2u: severity
            int wipsSeverity = trapParams.getCLIpsSeverity();
            // Severity is mapped in two steps: the policy helper turns the trap's numeric wIPS
            // severity into a name, then SeverityMap.parseSeverity turns that name into the
            // internal severity.
            String severityName = WipsPolicyUIHelper.getInstance().getSeverity(wipsSeverity);
            int severity;
            try
            {
                severity = SeverityMap.parseSeverity(severityName);
            }
            catch (IllegalArgumentException iae)
            {
                // A name that cannot be parsed is logged and replaced by the fixed default 6, so
                // the trap is still processed.
                AesLogImpl.getInstance().error(AesLog.LOG_FAULTS, 
                        "Wrong severity sent in wIPS trap: " + severityName + " (" + wipsSeverity + ")");
                // default severity
                severity = 6;
            }
            wipsEvent.setSeverity(severity);
            // The raw trap severity is kept alongside the mapped one.
            wipsEvent.setCiscoLwappIpsSeverity(trapParams.getCLIpsSeverity());
            
            // if the active flag is 0 we want to clear the current alarm 
            int activeFlag = trapParams.getCLIpsActive();
            // This overrides the mapped severity set above, so an inactive trap always ends at
            // severity 5 whatever its wIPS severity. The two setSeverity calls must stay in this
            // order.
            if(activeFlag == 0)
                wipsEvent.setSeverity(SEVERITY_CLEAR);
            wipsEvent.setCiscoLwappIpsActive(activeFlag);
            
            // the alarm type -> event type
            int wipsAlarmId = trapParams.getCLIpsType();
            // The cast narrows the trap type to int for the policy lookups; the full value is
            // still stored later through setCiscoLwappIpsType.
            String wipsAlarmName = WipsPolicyUIHelper.getInstance().getPolicyAlarmNameById(wipsAlarmId);
            wipsEvent.setEventType(wipsAlarmName);
            
            // alarm sub category, to be connected with resource bundle
            int alarmTopCategory = WipsPolicyUIHelper.getInstance().getPolicyAlarmTopCategoryIdByAlarmId(wipsAlarmId);
            // 502: alarms raised by the Mobility Services Engine itself
            if(alarmTopCategory == 502)
            {
                // Alarms in this top category get a fixed category and take their name from the
                // server engine found by the device IP, not from a wIPS AP.
                wipsEvent.setCategory("Location Service");
                ServerEngine se = LocationService.getInstance().getServerEngineByIP(deviceIP);
                String ncsName = null;
                if(se != null)
                {
                    ncsName = se.getServerName();
                }
                wipsEvent.setCiscoLwappIpsKAMApName("Mobility Services Engine " + ncsName);
                wipsEvent.setSourceDisplayName("Mobility Services Engine " + ncsName);
            }
            else
            {
                // All other alarms read their category from the CategoryResources bundle under the
                // key WIPS_TRAPS, falling back to Unknown when the value is empty.
                ResourceBundle rb = ResourceBundle.getBundle("com.cisco.server.resources.CategoryResources");
                String category = rb.getString("WIPS_TRAPS");
                if(category == null || category.length() == 0)
                {
                    category = "Unknown";
                    AesLogImpl.getInstance().error(
                            AesLog.LOG_FAULTS, "No category found in CategoryResources for alarm WIPS_TRAPS");
                }
                wipsEvent.setCategory(category.trim());
                wipsEvent.setCiscoLwappIpsKAMApName(trapParams.getCLIpsKAMApName());
                // Reads back the AP name just set, giving a display name such as wIPS AP 'ap1'.
                wipsEvent.setSourceDisplayName("wIPS AP '" + wipsEvent.getCiscoLwappIpsKAMApName() + "'");
            }
            
            // the event text for the UI, match what's in the policy
            wipsEvent.setText(wipsAlarmName);
            
            // set additional attributes
            wipsEvent.setCiscoLwappIpsType(trapParams.getCLIpsType());
            // The overridden getters in MyWipsTrapParameters are used here, so missing or
            // placeholder MAC and IP values arrive as empty strings.
            wipsEvent.setCiscoLwappIpsDescId(trapParams.getCLIpsDescId());
            wipsEvent.setCiscoLwappIpsDescriptionParams(trapParams.getCLIpsDescriptionParams());
            wipsEvent.setCiscoLwappIpsChannel(trapParams.getCLIpsChannel());
            wipsEvent.setCiscoLwappIpsSeverityScore(trapParams.getCLIpsSeverityScore());
            wipsEvent.setCiscoLwappIpsForensicName(trapParams.getCLIpsForensicName());
            wipsEvent.setCiscoLwappIpsSrcMACAddress(trapParams.getCLIpsSrcMACAddress());
            wipsEvent.setCiscoLwappIpsSrcIPAddress(trapParams.getCLIpsSrcIPAddress());
            wipsEvent.setCiscoLwappIpsDstMACAddress(trapParams.getCLIpsDstMACAddress());
            wipsEvent.setCiscoLwappIpsDstIPAddress(trapParams.getCLIpsDstIPAddress());
            wipsEvent.setCiscoLwappIpsKAMApMACAddress(trapParams.getCLIpsKAMApMACAddress());
            wipsEvent.setCiscoLwappIpsKAMApIPAddress(trapParams.getCLIpsKAMApIPAddress());
            wipsEvent.setCiscoLwappIpsWLCMACAddress(trapParams.getCLIpsWLCMACAddress());
            wipsEvent.setCiscoLwappIpsWLCIPAddress(trapParams.getCLIpsWLCIPAddress());

            // convert these times from seconds to milliseconds
            wipsEvent.setCiscoLwappIpsFirstSeen((long) MILLIS_PER_SECOND * trapParams.getCLIpsFirstSeen());
            // Casting the constant to long makes each product a long, so large second counts do
            // not wrap. For example, 3,000,000 seconds gives 3,000,000,000 ms, which is above the
            // int maximum of 2,147,483,647.
            wipsEvent.setCiscoLwappIpsLastSeen((long) MILLIS_PER_SECOND * trapParams.getCLIpsLastSeen());
            wipsEvent.setCiscoLwappIpsLastTimeDisappear((long) MILLIS_PER_SECOND * trapParams.getCLIpsLastTimeDisappear());
            
            // Generated-by uses the AP name exactly as sent in the trap, since that getter is not
            // overridden.
            wipsEvent.setGeneratedBy(trapParams.getCLIpsKAMApName());
            wipsEvent.setSource(wipsEvent.getCiscoLwappIpsKAMApIPAddress());
            
            // Help text for WIPS_TRAPS is formatted with no arguments.
            wipsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "WIPS_TRAPS", new Object[0]));
            
            // The event is returned for the caller to handle; nothing is stored by this method.
            return wipsEvent;
        }
        catch (Exception e)
        {
            // The exception is logged and then rethrown unchanged, so the caller still sees the
            // failure.
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
    }

    
    //
    //  PRIVATE CLASSES
    //

    /** class to perform additional handling and massaging of wips trap parameters. */
    private static class MyWipsTrapParameters extends WipsTrapParameters
    {
        /** a junk mac address which should be treated as invalid */
        private static final String ALL_ZEROS_MAC = "00:00:00:00:00:00";
        
        /**
         * IP values that the getters below treat as absent, in the same way as the all-zero MAC.
         */
        private static final String ALL_255_IP = "255.255.255.255";
        
        private static final String ALL_0_IP = "0.0.0.0";
        
        /**
         * Constructor
         *
         * @param varBindings the variable bindings for the wIPS trap
         * @throws InternalException
         */
        public MyWipsTrapParameters(List varBindings) throws InternalException
        {
            // The bindings are parsed by the WipsTrapParameters constructor, which is declared to
            // throw InternalException; handleTrap lets that propagate.
            super(varBindings);
        }
        
        /** register this extension */
        public static void register()
        {
            // Passes this subclass to WipsTrapParameters.registerClass; the WipsTrapFilter
            // constructor calls this.
            WipsTrapParameters.registerClass(MyWipsTrapParameters.class);
        }

        /**
         * MyWipsTrapParameters wrapper for getCLIpsForensicName()
         * Forensic filename will be set to none if a forensic has not been
         * enabled for this alarm.
         * @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsForensicName()
         */
        public String getCLIpsForensicName()
        {
            // The bound check runs first and short-circuits, so the superclass value is read only
            // for a bound variable. A value of none, in any letter case, also yields an empty
            // string.
            if (!isCLIpsForensicNameBound() || super.getCLIpsForensicName().equalsIgnoreCase("none"))
            {
                return "";  // the variable is not included in the trap.
            }
            else
            {
                return(super.getCLIpsForensicName());
            }
        }

        /** @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsDstMACAddress() */
        public String getCLIpsDstMACAddress()
        {
            // An unbound or all-zero MAC becomes an empty string; any other value is returned as
            // sent.
            if (!isCLIpsDstMACAddressBound() || super.getCLIpsDstMACAddress().equals(ALL_ZEROS_MAC))
            {
                return "";
            }
            else
            {
                return super.getCLIpsDstMACAddress();
            }
        }

        
        /** @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsDstIPAddress() */
        public String getCLIpsDstIPAddress()
        {
            // An unbound, all-ones or all-zero address becomes an empty string. A bound value is
            // fetched from the superclass once for each comparison and again on return.
            if (!isCLIpsDstIPAddressBound() || super.getCLIpsDstIPAddress().equals(ALL_255_IP)
                    || super.getCLIpsDstIPAddress().equals(ALL_0_IP))
            {
                return "";
            }
            else
            {
                return super.getCLIpsDstIPAddress();
            }
        }
        
        /** @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsSrcMACAddress() */
        public String getCLIpsSrcMACAddress()
        {
            // Follows the same rule as the destination MAC getter.
            if (!isCLIpsSrcMACAddressBound() || super.getCLIpsSrcMACAddress().equals(ALL_ZEROS_MAC))
            {
                return "";
            }
            else
            {
                return super.getCLIpsSrcMACAddress();
            }
        }
        
       
        /** @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsSrcIPAddress() */
        public String getCLIpsSrcIPAddress()
        {
            // Follows the same filtering as the destination IP getter.
            if (!isCLIpsSrcIPAddressBound() || super.getCLIpsSrcIPAddress().equals(ALL_255_IP)
                    || super.getCLIpsSrcIPAddress().equals(ALL_0_IP))
            {
                return "";
            }
            else
            {
                return super.getCLIpsSrcIPAddress();
            }
        }
        
        /** @see com.cisco.server.faultmanagement.WipsTrapParameters#getCLIpsKAMApIPAddress() */
        public String getCLIpsKAMApIPAddress()
        {
            // Filtered like the other IPs. handleTrap uses this result as the event source, so an
            // empty string there means the trap's AP address was absent or a placeholder.
            if (!isCLIpsKAMApIPAddressBound() || super.getCLIpsKAMApIPAddress().equals(ALL_255_IP)
                    || super.getCLIpsKAMApIPAddress().equals(ALL_0_IP))
            {
                return "";
            }
            else
            {
                return super.getCLIpsKAMApIPAddress();
            }
        }
    }
    
}
