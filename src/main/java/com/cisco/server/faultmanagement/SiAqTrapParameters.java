/*
 * Holds the values of an SiAq trap: the AP's MAC address, radio slot, channel, cLSiAqIndex,
 * threshold and cLSiAlarmClear. The list constructor fills them through the inherited populate;
 * the MAC is turned into text by SnmpHelper and every other value is stored as its integer value.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps SiAqTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class SiAqTrapParameters extends VariableBinder
{
    protected int cLApDot11IfSlotId;
    protected String cLApSysMacAddress;
    protected int cLSiAlarmClear;
    protected int cLSiAqChannelNumber;
    protected int cLSiAqIndex;
    protected int cLSiD11AqiTrapThreshold;

    /**
     * Leaves every field at its default, 0 for the integers and null for the MAC, so an unbound
     * value cannot be told from a bound 0.
     */
    public SiAqTrapParameters()
    {
    }

    public SiAqTrapParameters(List varbinds)
        throws InternalException
    {
        // An InternalException from populate propagates, so no partly filled instance reaches the
        // caller.
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(SiAqTrapParameters.class);
    }

    public int getCLApDot11IfSlotId()
    {
        return cLApDot11IfSlotId;
    }

    public void bindCLApDot11IfSlotId(OID oid, Variable var, int index)
    {
        cLApDot11IfSlotId = var.toInt();
    }

    public String getCLApSysMacAddress()
    {
        return cLApSysMacAddress;
    }

    public void bindCLApSysMacAddress(OID oid, Variable var, int index)
    {
        // The MAC text is produced by SnmpHelper from the bound value itself, not from the OID.
        cLApSysMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getCLSiAlarmClear()
    {
        return cLSiAlarmClear;
    }

    public void bindCLSiAlarmClear(OID oid, Variable var, int index)
    {
        // Stored as the raw integer; any meaning of its values is left to the caller.
        cLSiAlarmClear = var.toInt();
    }

    public int getCLSiAqChannelNumber()
    {
        return cLSiAqChannelNumber;
    }

    public void bindCLSiAqChannelNumber(OID oid, Variable var, int index)
    {
        cLSiAqChannelNumber = var.toInt();
    }

    public int getCLSiAqIndex()
    {
        return cLSiAqIndex;
    }

    public void bindCLSiAqIndex(OID oid, Variable var, int index)
    {
        cLSiAqIndex = var.toInt();
    }

    public int getCLSiD11AqiTrapThreshold()
    {
        return cLSiD11AqiTrapThreshold;
    }

    public void bindCLSiD11AqiTrapThreshold(OID oid, Variable var, int index)
    {
        cLSiD11AqiTrapThreshold = var.toInt();
    }

}
