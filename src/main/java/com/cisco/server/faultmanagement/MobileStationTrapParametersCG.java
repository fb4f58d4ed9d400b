/*
 * The values carried by the client (mobile station) traps of a controller. Both reason codes are
 * bound into reasonCode; MobileStationTrapParameters turns it into text.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Only fields, getters and bind methods live here. This class has no constructor that takes
 * bindings and no register method.
 */
public class MobileStationTrapParametersCG extends VariableBinder
{
    protected String bsnStationMacAddress;
    protected String bsnStationAPMacAddr;
    protected int bsnStationAPIfSlotId;
    protected String bsnStationUserName;
    protected String bsnUserIpAddress;
    /**
     * Either reason-code binding sets this field. If a trap carries both, the one bound last wins.
     * If neither is bound, it stays 0.
     */
    protected int reasonCode;

    public MobileStationTrapParametersCG()
    {
    }

    public String getBsnStationMacAddress()
    {
        return bsnStationMacAddress;
    }

    /**
     * Each bind method here ignores the oid and column index and reads only the value.
     */
    public void bindBsnStationMacAddress(OID var, Variable value, int colIndex)
    {
        bsnStationMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(value);
    }

    public String getBsnStationAPMacAddr()
    {
        return bsnStationAPMacAddr;
    }

    public void bindBsnStationAPMacAddr(OID var, Variable value, int colIndex)
    {
        bsnStationAPMacAddr = SnmpHelper.getInstance().getMacAddressFromSnmpVar(value);
    }

    public int getBsnStationAPIfSlotId()
    {
        return bsnStationAPIfSlotId;
    }

    public void bindBsnStationAPIfSlotId(OID var, Variable value, int colIndex)
    {
        // The slot id is read with toInt and stays 0 if it is never bound.
        bsnStationAPIfSlotId = value.toInt();
    }

    public String getBsnStationUserName()
    {
        return bsnStationUserName;
    }

    public void bindBsnStationUserName(OID var, Variable value, int colIndex)
    {
        bsnStationUserName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(value);
    }

    public String getBsnUserIpAddress()
    {
        return bsnUserIpAddress;
    }

    public void bindBsnUserIpAddress(OID var, Variable value, int colIndex)
    {
        // An IpAddress is formatted by SnmpHelper. Any other type falls back to toString, so an
        // address sent as an OctetString is not decoded from its octets the way
        // MwarTrapParameters.ipText decodes it.
        bsnUserIpAddress = (value instanceof IpAddress) ? SnmpHelper.getInstance().getIpAddressFromSnmpVar(value)
                                                        : value.toString();
    }

    public int getReasonCode()
    {
        return reasonCode;
    }

    public void bindBsnStationReasonCode(OID var, Variable value, int colIndex)
    {
        reasonCode = value.toInt();
    }

    public void bindBsnStationBlacklistingReasonCode(OID var, Variable value, int colIndex)
    {
        // This writes the same field as bindBsnStationReasonCode, so either code is read through
        // getReasonCode.
        reasonCode = value.toInt();
    }
}
