/*
 * Holds the interface type, the system's IP and MAC addresses and the new leader's MAC from an RRM
 * grouping trap. The list constructor fills them through the inherited populate; MACs are rendered
 * by SnmpHelper and the IP address by ipText, which accepts two encodings of it.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;

/**
 * The values carried by the variable bindings of the traps RrmGroupingTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class RrmGroupingTrapParameters extends VariableBinder
{
    protected int cldcIfType;
    protected String clrRrmSysIpAddress;
    protected String clrRrmSysMacAddress;
    protected String newLeaderMacAddr;

    public RrmGroupingTrapParameters()
    {
    }

    public RrmGroupingTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(RrmGroupingTrapParameters.class);
    }

    public int getCldcIfType()
    {
        return cldcIfType;
    }

    public void bindCldcIfType(OID oid, Variable var, int index)
    {
        cldcIfType = var.toInt();
    }

    public String getClrRrmSysIpAddress()
    {
        return clrRrmSysIpAddress;
    }

    public void bindClrRrmSysIpAddress(OID oid, Variable var, int index)
    {
        // Goes through ipText rather than SnmpHelper directly because the value may arrive as an
        // IpAddress or as raw octets.
        clrRrmSysIpAddress = ipText(var);
    }

    public String getClrRrmSysMacAddress()
    {
        return clrRrmSysMacAddress;
    }

    public void bindClrRrmSysMacAddress(OID oid, Variable var, int index)
    {
        clrRrmSysMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getNewLeaderMacAddr()
    {
        return newLeaderMacAddr;
    }

    public void bindNewLeaderMacAddr(OID oid, Variable var, int index)
    {
        newLeaderMacAddr = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An IpAddress variable uses SnmpHelper's conversion; any other type is treated as an
        // OctetString of raw address bytes.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // A variable that is not an OctetString, or an octet count other than 4 or 16, falls
            // back to the variable's own toString text.
            return var.toString();
        }
    }
}
