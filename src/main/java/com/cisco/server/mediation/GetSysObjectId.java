package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.MediationService;

import java.io.IOException;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Does a Get sysObjectId and returns the value. If this operation
 * fails, we throw a DeviceUnreachable exception.
  */

public class GetSysObjectId extends MediationOperation {

    private static final long MILLIS_PER_SECOND = 1000;

    /**
     * SNMP target for the device.
     */
    private Target target;

    /**
     * True for a reachability check. In this case the V3 engine table is
     * checked first, and a notInWindow report from the device causes the
     * engine time to be dropped and the request to be sent once more.
     */
    private boolean isReachability;

    /**
     * True if we want the retrieval for this device to use a different
     * timeout and retry count than the default values.
     */
    private boolean useNewTimeoutAndRetries;
    private int newRetries;
    private int newTimeout;

    //--------------------------------------------------------------------------
     /**
     * Constructor.
     * @param svc the mediation service.
     * @param snmpProps properties containing SNMP related information
     * @param isReacInfo true if doing reachability check.
      * @param useNewTimeoutAndRetries true if we want to use different timeout
     *        and retry values for the sysObjectId retrieval.
     * @param newTimeout maximum time to wait for an SNMP response, in seconds.
     * @param newRetries number of times to retry when an SNMP request fails
     * @throws InternalException if a serious, unrecoverable error occurs
     */
    public GetSysObjectId (MediationService svc, SnmpPropertiesIf snmpProps,
            boolean isReacInfo, boolean useNewTimeoutAndRetries, int newTimeout,
            int newRetries) throws InternalException {
        // The superclass always gets false; this class keeps the reachability flag in its own
        // field.
        super(svc, snmpProps, false);

        this.isReachability = isReacInfo;
        this.useNewTimeoutAndRetries = useNewTimeoutAndRetries;

        // Construct a target end point
        target = snmpHelper.createTargetWithDeviceInfo(snmpProps, null);


        // Override the timeout (given in seconds) and retries for a reachability check
        if (isReacInfo && useNewTimeoutAndRetries) {
            // Converts seconds to milliseconds: newTimeout 5 gives 5000. The override is applied
            // only when both flags are true.
            target.setTimeout(newTimeout * MILLIS_PER_SECOND);
            target.setRetries(newRetries);
        }
        // Kept even when not applied to the target, because the V3 engine table check uses them.
        this.newTimeout = newTimeout;
        this.newRetries = newRetries;
    }

    //--------------------------------------------------------------------------
    /**
     * Log the target details and throw a DeviceUnreachable exception.
     */
    private void throwDeviceUnreachable (String msgText)
        throws DeviceUnreachableException {
        AesLogImpl.getInstance().error5(AesLog.LOG_SNMP_MED,
            msgText, target.getAddress(),
            String.valueOf(target.getVersion()),
            String.valueOf(target.getTimeout()),
            String.valueOf(target.getRetries()));
        // Always throws, so code after a call to this method is not reached.
        throw new DeviceUnreachableException("MEDIATION-2",
            new Object[] { target.getAddress() });
    }

    //--------------------------------------------------------------------------
    /**
     * Performs the SNMP Get operation to read the system object Id of the device.
     * @return String containing the snmp system object Id
     * @throws DeviceUnreachableException
     */
    public String invoke()
        throws DeviceUnreachableException, SnmpOperationException, InternalException
    {
        PDU _pdu;
        PDU responsePdu = null;
        ResponseEvent response;
        String sysObjectId = null;
        Variable value;
        VariableBinding vb;

        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
            "GetSysObjectId invoked");

        // If we're doing a reachability check, check the V3 engine table first.
        if (isReachability) {
            // Runs before the first send, with the same timeout and retry values.
            mediation.checkV3EngineTable (snmpProperties, useNewTimeoutAndRetries,
                newTimeout, newRetries);
        }

        // Create a GET PDU for sysObjectID, using the version from the target.
        _pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.GET, null);
        // sysObjectID, instance 0 of the scalar.
        _pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.2.0")));

        // Attempt to execute the request (GET).
        // An IOException is not propagated to the caller; it is reported
        // as a DeviceUnreachable exception instead.

        try {
            response = mediation.sendSnmpPDU(_pdu, target);

            responsePdu = (response != null) ? response.getResponse() : null;
            if (isReachability == true) {
                // Only one resend is made; a second notInWindow report is not checked here.
                if (SnmpHelper.getInstance().isNotInWindowReport(responsePdu)) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                        "Got notInWindow report from device:",
                        snmpProperties.getDeviceIpAddress());

                    // Got a notInWindow report.
                    // Dump the old time info and try again.
                    try {
                        // Any failure to drop the engine time is wrapped as InternalException.
                        mediation.removeSNMPv3EngineTime (snmpProperties);
                    }
                    catch (Exception e) {
                        throw new InternalException("COMMON-1", e);
                    }
                    response = mediation.sendSnmpPDU(_pdu, target);
                    responsePdu = (response != null) ? response.getResponse() : null;
                }
            }
        }
        catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetSysObjectId", "getSystemOID", e);
            // An IOException on either send is reported as unreachable and is never propagated.
            throwDeviceUnreachable("Unable to reach the device:");
        }

        // If the request was unsuccessful throw an exception
        checkGenericErrors(target, responsePdu, "[none]", "sysObjectID", null);

        // Extract the reply from the retrieved PDU
        vb = (responsePdu.size() > 0) ? responsePdu.get(0) : null;
        // An empty response counts as a bad response.
        if (vb == null) {
            throwDeviceUnreachable("Bad response from device:");
        }
        else {
            value = vb.getVariable();
            // Any value other than an OID is rejected, so the result is never taken from another
            // type.
            if (value instanceof OID) {
                sysObjectId = value.toString();
            }
            else {
                throwDeviceUnreachable("Bad response from device:");
            }
        }

        // Always non-null here, since every other path throws.
        return sysObjectId;
    }
}
