/*
 * Reads one table value for a single trunk port over SNMP and returns it as an int. The
 * constructor builds an SNMP target from the device's SNMP properties and, for reachability checks
 * that carry unsaved settings, overrides the target's timeout and retries. For reachability
 * checks, invoke first verifies the v3 engine table. It then sends one GET for the constant OID
 * suffixed with the port ifIndex, and resends once after clearing the stored v3 engine time if the
 * reply is a not-in-time-window report. After the generic error check it extracts the Integer32
 * result. A transport failure, an empty reply or a non-integer value is raised as
 * DeviceUnreachableException through one helper that logs the target settings first.
 */
package com.cisco.server.managedobjects.wlan;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.MediationOperation;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.services.MediationService;

import java.io.IOException;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class TrunkPortStatus extends MediationOperation 
{

	private static final long MILLIS_PER_SECOND = 1000L;
	private boolean isReachability;
	private boolean useNewTimeoutAndRetries;
	private int newRetries;
	private int newTimeout;
	private int vlanTrunkPortIfIndex;
	protected Target target;
	private static final String VLAN_TRUNKPORT_DYNAMICSTATUS ="1.3.6.1.4.1.9.9.46.1.6.1.1.14"; 
	public TrunkPortStatus(MediationService service, SnmpPropertiesIf spi, boolean isReachability,boolean useNewTimeoutAndRetries,int newRetries, int newTimeout, int vlanTrunkPortIfIndex) throws InternalException 
	   {
		super(service, spi,false);
		this.isReachability = isReachability;
		this.useNewTimeoutAndRetries = useNewTimeoutAndRetries;
		this.newTimeout = newTimeout;
		this.newRetries = newRetries;
		this.vlanTrunkPortIfIndex = vlanTrunkPortIfIndex;
		target = snmpHelper.createTargetWithDeviceInfo(spi,null);
		// the reachability poll may carry new timeout and retries that have not been saved
		if (isReachability && useNewTimeoutAndRetries) {
			// The timeout arrives in seconds and is scaled to milliseconds, so a newTimeout of 3
			// becomes 3000. Outside a reachability poll, the values taken from spi stay in force.
			target.setTimeout(newTimeout * MILLIS_PER_SECOND);
			target.setRetries(newRetries);
		}
	}
	private void throwDeviceUnreachable(String onSameLine) 
	throws DeviceUnreachableException {
		AesLogImpl.getInstance().trace5(
				AesLog.LOG_SNMP_MED,		
				onSameLine,
				target.getAddress(),
				String.valueOf(target.getVersion()),
				String.valueOf(target.getTimeout()),
				String.valueOf(target.getRetries()));
		// Error key MEDIATION-2, with the target address as its only argument; the trace above
		// runs before the throw.
		throw new DeviceUnreachableException("MEDIATION-2", new Object[]{target.getAddress()});

	}

	public int invoke() throws DeviceUnreachableException,
			SnmpOperationException, InternalException 
	{
		AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,		
		"TrunkPortStatus invoked");
		// Starts at -1, but every path below either overwrites it with the device's value or
		// throws, so -1 is never returned.
		int dynamicStatus=-1;
		if (isReachability) {
			mediation.checkV3EngineTable(snmpProperties,useNewTimeoutAndRetries,newTimeout,newRetries);
		}
		PDU pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.GET,null);	
		// For ifIndex 5 the OID is the constant followed by ".5", which selects that port's row.
		pdu.add(new VariableBinding(new OID(VLAN_TRUNKPORT_DYNAMICSTATUS + "." + vlanTrunkPortIfIndex)));
		PDU snmpResponse = null;
        try {
            ResponseEvent event = mediation.sendSnmpPDU(pdu, target);
            snmpResponse = (event != null) ? event.getResponse() : null;
	        
	        // response has to be checked for REPORT message type	        
	        if (isReachability && 
	        		SnmpHelper.getInstance().isNotInWindowReport(snmpResponse)) {
	        	// The stored v3 engine time is cleared before the single resend; a failure while
	        	// clearing is wrapped as InternalException rather than reported as unreachability.
	        	try {
	        		mediation.removeSNMPv3EngineTime(snmpProperties);
	        	} catch (Exception e) {
	        		throw new InternalException("COMMON-1",e);
	        	}
	        	//resend
				event = mediation.sendSnmpPDU(pdu, target);
		        snmpResponse = (event != null) ? event.getResponse() : null;
	        }
        } catch (IOException iEx) {
        	AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,"TrunkPortStatus", "getSystemOID", iEx);
        	throwDeviceUnreachable("Unable to reach the device:");
        }
        
        // generic error processing
        checkGenericErrors(target,snmpResponse,"[none]","sysObjectID",null);
        
        // in the case of GET each request VB has a corresponding response VB
        VariableBinding vbResponse = snmpResponse.size()>0 ? snmpResponse.get(0) : null;
        if (vbResponse == null) {
			throwDeviceUnreachable("Bad response from device:");
        } else {
        	Variable v = vbResponse.getVariable();
        	// Only an Integer32 value is accepted; any other variable type is treated as a bad
        	// response, the same as an empty reply.
        	if (v instanceof Integer32) {
        		Integer32 i32 = (Integer32)v;
        		dynamicStatus = i32.toInt();
        	} else {
				throwDeviceUnreachable("Bad response from device:");
        	}
        }
		return dynamicStatus;	
	}
}
