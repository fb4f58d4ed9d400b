/*
 * Holds the error count, SPI and remote IPv4 address from an IPsec trap. The list constructor
 * hands the bindings to the inherited populate, and register hands the class to registerClass.
 * Each bind method stores one converted binding value. The address goes through ipText, which
 * accepts either an SNMP IpAddress or a raw octet string.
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
 * The values carried by the variable bindings of the traps IpsecTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class IpsecTrapParameters extends VariableBinder
{
    /**
     * Both ints stay 0 until bound.
     */
    protected int bsnIpsecErrorCount;
    protected int bsnIpsecSPI;
    protected String bsnRemoteIPv4Address;

    public IpsecTrapParameters()
    {
    }

    public IpsecTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(IpsecTrapParameters.class);
    }

    public int getBsnIpsecErrorCount()
    {
        return bsnIpsecErrorCount;
    }

    public void bindBsnIpsecErrorCount(OID oid, Variable var, int index)
    {
        bsnIpsecErrorCount = var.toInt();
    }

    public int getBsnIpsecSPI()
    {
        return bsnIpsecSPI;
    }

    public void bindBsnIpsecSPI(OID oid, Variable var, int index)
    {
        bsnIpsecSPI = var.toInt();
    }

    public String getBsnRemoteIPv4Address()
    {
        return bsnRemoteIPv4Address;
    }

    public void bindBsnRemoteIPv4Address(OID oid, Variable var, int index)
    {
        // Accepts either encoding of the address; see ipText.
        bsnRemoteIPv4Address = ipText(var);
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An IpAddress value is formatted by SnmpHelper.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // A bad length, or a value that isn't an OctetString, ends here: the variable's own
            // toString text is stored, and the bind does not fail.
            return var.toString();
        }
    }
}
