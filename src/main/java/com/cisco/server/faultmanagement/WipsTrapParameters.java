/*
 * Holds the values of a wireless IPS trap's variable bindings, one field per variable, each set by
 * a bind method and read by its getter. The list constructor fills them through the inherited
 * populate; the bind methods read only var, ignoring oid and index. Integers and longs come from
 * var.toInt() and toLong(), and MAC addresses and display strings come from the SnmpHelper
 * singleton. The four IP address fields come from ipText, which takes either an IpAddress or raw
 * octets. Six optional variables set a matching __isBound flag, so callers can tell absence from a
 * default null.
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
 * The values carried by the variable bindings of the traps WipsTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class WipsTrapParameters extends VariableBinder
{
    protected int cLIpsActive;
    protected int cLIpsChannel;
    protected int cLIpsDescId;
    protected String cLIpsDescriptionParams;
    protected String cLIpsDstIPAddress;
    /**
     * Each __isBound flag is set true only in its own bind method; cLIpsWLCIPAddress also goes
     * through ipText but has no flag, so its absence shows only as null.
     */
    protected boolean cLIpsDstIPAddress__isBound = false;
    protected String cLIpsDstMACAddress;
    protected boolean cLIpsDstMACAddress__isBound = false;
    /**
     * Time values are kept as the long from toLong; their unit is whatever the trap carries, with
     * no conversion here.
     */
    protected long cLIpsFirstSeen;
    protected String cLIpsForensicName;
    protected boolean cLIpsForensicName__isBound = false;
    /**
     * Read with toLong, so unsigned values above Integer.MAX_VALUE keep their full range.
     */
    protected long cLIpsHashKey;
    protected String cLIpsKAMApIPAddress;
    protected boolean cLIpsKAMApIPAddress__isBound = false;
    protected String cLIpsKAMApMACAddress;
    protected String cLIpsKAMApName;
    protected long cLIpsLastSeen;
    protected long cLIpsLastTimeDisappear;
    protected int cLIpsSeverity;
    protected int cLIpsSeverityScore;
    protected String cLIpsSrcIPAddress;
    protected boolean cLIpsSrcIPAddress__isBound = false;
    protected String cLIpsSrcMACAddress;
    protected boolean cLIpsSrcMACAddress__isBound = false;
    protected int cLIpsType;
    protected String cLIpsWLCIPAddress;
    protected String cLIpsWLCMACAddress;

    public WipsTrapParameters()
    {
    }

    /**
     * Fills the fields through the inherited populate, which may throw InternalException; the
     * no-argument constructor leaves every field at its default.
     */
    public WipsTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(WipsTrapParameters.class);
    }

    public int getCLIpsActive()
    {
        return cLIpsActive;
    }

    public void bindCLIpsActive(OID oid, Variable var, int index)
    {
        cLIpsActive = var.toInt();
    }

    public int getCLIpsChannel()
    {
        return cLIpsChannel;
    }

    public void bindCLIpsChannel(OID oid, Variable var, int index)
    {
        cLIpsChannel = var.toInt();
    }

    public int getCLIpsDescId()
    {
        return cLIpsDescId;
    }

    public void bindCLIpsDescId(OID oid, Variable var, int index)
    {
        cLIpsDescId = var.toInt();
    }

    public String getCLIpsDescriptionParams()
    {
        return cLIpsDescriptionParams;
    }

    public void bindCLIpsDescriptionParams(OID oid, Variable var, int index)
    {
        cLIpsDescriptionParams = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getCLIpsDstIPAddress()
    {
        return cLIpsDstIPAddress;
    }

    public boolean isCLIpsDstIPAddressBound()
    {
        return cLIpsDstIPAddress__isBound;
    }

    public void bindCLIpsDstIPAddress(OID oid, Variable var, int index)
    {
        // When ipText cannot read the bytes as an address, the stored text is var.toString()
        // rather than an error.
        cLIpsDstIPAddress = ipText(var);
        cLIpsDstIPAddress__isBound = true;
    }

    public String getCLIpsDstMACAddress()
    {
        return cLIpsDstMACAddress;
    }

    public boolean isCLIpsDstMACAddressBound()
    {
        return cLIpsDstMACAddress__isBound;
    }

    public void bindCLIpsDstMACAddress(OID oid, Variable var, int index)
    {
        // MAC addresses use SnmpHelper's MAC reader; only the source and destination ones set a
        // bound flag.
        cLIpsDstMACAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cLIpsDstMACAddress__isBound = true;
    }

    public long getCLIpsFirstSeen()
    {
        return cLIpsFirstSeen;
    }

    public void bindCLIpsFirstSeen(OID oid, Variable var, int index)
    {
        cLIpsFirstSeen = var.toLong();
    }

    public String getCLIpsForensicName()
    {
        return cLIpsForensicName;
    }

    public boolean isCLIpsForensicNameBound()
    {
        return cLIpsForensicName__isBound;
    }

    public void bindCLIpsForensicName(OID oid, Variable var, int index)
    {
        // The flag marks that the trap carried a forensic name, even if the display string is
        // empty.
        cLIpsForensicName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        cLIpsForensicName__isBound = true;
    }

    public long getCLIpsHashKey()
    {
        return cLIpsHashKey;
    }

    public void bindCLIpsHashKey(OID oid, Variable var, int index)
    {
        cLIpsHashKey = var.toLong();
    }

    public String getCLIpsKAMApIPAddress()
    {
        return cLIpsKAMApIPAddress;
    }

    public boolean isCLIpsKAMApIPAddressBound()
    {
        return cLIpsKAMApIPAddress__isBound;
    }

    public void bindCLIpsKAMApIPAddress(OID oid, Variable var, int index)
    {
        cLIpsKAMApIPAddress = ipText(var);
        cLIpsKAMApIPAddress__isBound = true;
    }

    public String getCLIpsKAMApMACAddress()
    {
        return cLIpsKAMApMACAddress;
    }

    public void bindCLIpsKAMApMACAddress(OID oid, Variable var, int index)
    {
        cLIpsKAMApMACAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getCLIpsKAMApName()
    {
        return cLIpsKAMApName;
    }

    public void bindCLIpsKAMApName(OID oid, Variable var, int index)
    {
        cLIpsKAMApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public long getCLIpsLastSeen()
    {
        return cLIpsLastSeen;
    }

    public void bindCLIpsLastSeen(OID oid, Variable var, int index)
    {
        cLIpsLastSeen = var.toLong();
    }

    public long getCLIpsLastTimeDisappear()
    {
        return cLIpsLastTimeDisappear;
    }

    public void bindCLIpsLastTimeDisappear(OID oid, Variable var, int index)
    {
        cLIpsLastTimeDisappear = var.toLong();
    }

    public int getCLIpsSeverity()
    {
        return cLIpsSeverity;
    }

    public void bindCLIpsSeverity(OID oid, Variable var, int index)
    {
        // Severity and severity score are separate bindings, each kept as the raw int.
        cLIpsSeverity = var.toInt();
    }

    public int getCLIpsSeverityScore()
    {
        return cLIpsSeverityScore;
    }

    public void bindCLIpsSeverityScore(OID oid, Variable var, int index)
    {
        cLIpsSeverityScore = var.toInt();
    }

    public String getCLIpsSrcIPAddress()
    {
        return cLIpsSrcIPAddress;
    }

    public boolean isCLIpsSrcIPAddressBound()
    {
        return cLIpsSrcIPAddress__isBound;
    }

    public void bindCLIpsSrcIPAddress(OID oid, Variable var, int index)
    {
        cLIpsSrcIPAddress = ipText(var);
        cLIpsSrcIPAddress__isBound = true;
    }

    public String getCLIpsSrcMACAddress()
    {
        return cLIpsSrcMACAddress;
    }

    public boolean isCLIpsSrcMACAddressBound()
    {
        return cLIpsSrcMACAddress__isBound;
    }

    public void bindCLIpsSrcMACAddress(OID oid, Variable var, int index)
    {
        cLIpsSrcMACAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cLIpsSrcMACAddress__isBound = true;
    }

    public int getCLIpsType()
    {
        return cLIpsType;
    }

    public void bindCLIpsType(OID oid, Variable var, int index)
    {
        cLIpsType = var.toInt();
    }

    public String getCLIpsWLCIPAddress()
    {
        return cLIpsWLCIPAddress;
    }

    public void bindCLIpsWLCIPAddress(OID oid, Variable var, int index)
    {
        cLIpsWLCIPAddress = ipText(var);
    }

    public String getCLIpsWLCMACAddress()
    {
        return cLIpsWLCMACAddress;
    }

    public void bindCLIpsWLCMACAddress(OID oid, Variable var, int index)
    {
        // The controller MAC has no bound flag; it reads null until bound.
        cLIpsWLCMACAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An IpAddress binding is handed to SnmpHelper unchanged.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // Reached if var is not an OctetString (ClassCastException) or if its length is
            // neither 4 nor 16 (UnknownHostException); the variable's own toString form is stored
            // rather than failing the whole binding.
            return var.toString();
        }
    }
}
