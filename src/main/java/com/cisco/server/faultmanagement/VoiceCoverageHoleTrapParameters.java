/*
 * Holds the values of a voice coverage hole trap's variable bindings, one field per bound
 * variable, each set by its bind method and read back by its getter. The list constructor fills
 * them through the inherited populate; otherwise the bind methods are called one at a time, and
 * each reads only var, ignoring oid and index. Integers come from var.toInt() or toLong(), and MAC
 * addresses and display strings come from the SnmpHelper singleton. Fields that are not bound keep
 * Java defaults: null, 0 or false.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps VoiceCoverageHoleTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class VoiceCoverageHoleTrapParameters extends VariableBinder
{
    protected String cLApName;
    protected int cLWlanChdEnable;
    /**
     * Set true only by bindCLWlanChdEnable, so callers can tell a bound 0 from a variable the trap
     * did not carry; cLWlanIndex__isBound works the same way. Other fields have no such flag and
     * read 0 or null when absent.
     */
    protected boolean cLWlanChdEnable__isBound = false;
    protected int cLWlanIndex;
    protected boolean cLWlanIndex__isBound = false;
    protected String cldcApMacAddress;
    protected String cldcClientMacAddress;
    protected int cldcIfType;
    protected int clrRrmApTransmitPowerLevel;
    protected int clrRrmClientType;
    protected int clrRrmNeighborApCount;
    /**
     * Holds the decimal text of an integer value rather than a display string, as does
     * clrRrmNeighborApRssi.
     */
    protected String clrRrmNeighborApIfType;
    protected String clrRrmNeighborApMacAddress;
    protected String clrRrmNeighborApRssi;
    protected int clrRrmRssiHistogramLength;
    protected int clrRrmRssiHistogramMaxIndex;
    protected int clrRrmRssiHistogramMinIndex;
    protected String clrRrmRssiHistogramValues;
    protected long clrRrmTimeStamp;

    /**
     * Leaves every field at its default until bind methods are called.
     */
    public VoiceCoverageHoleTrapParameters()
    {
    }

    public VoiceCoverageHoleTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(VoiceCoverageHoleTrapParameters.class);
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getCLWlanChdEnable()
    {
        return cLWlanChdEnable;
    }

    public boolean isCLWlanChdEnableBound()
    {
        return cLWlanChdEnable__isBound;
    }

    public void bindCLWlanChdEnable(OID oid, Variable var, int index)
    {
        cLWlanChdEnable = var.toInt();
        cLWlanChdEnable__isBound = true;
    }

    public int getCLWlanIndex()
    {
        return cLWlanIndex;
    }

    public boolean isCLWlanIndexBound()
    {
        return cLWlanIndex__isBound;
    }

    public void bindCLWlanIndex(OID oid, Variable var, int index)
    {
        cLWlanIndex = var.toInt();
        cLWlanIndex__isBound = true;
    }

    public String getCldcApMacAddress()
    {
        return cldcApMacAddress;
    }

    public void bindCldcApMacAddress(OID oid, Variable var, int index)
    {
        // MAC addresses go through SnmpHelper's MAC reader, as for the client and neighbor AP
        // addresses.
        cldcApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getCldcClientMacAddress()
    {
        return cldcClientMacAddress;
    }

    public void bindCldcClientMacAddress(OID oid, Variable var, int index)
    {
        cldcClientMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getCldcIfType()
    {
        return cldcIfType;
    }

    public void bindCldcIfType(OID oid, Variable var, int index)
    {
        cldcIfType = var.toInt();
    }

    public int getClrRrmApTransmitPowerLevel()
    {
        return clrRrmApTransmitPowerLevel;
    }

    public void bindClrRrmApTransmitPowerLevel(OID oid, Variable var, int index)
    {
        clrRrmApTransmitPowerLevel = var.toInt();
    }

    public int getClrRrmClientType()
    {
        return clrRrmClientType;
    }

    public void bindClrRrmClientType(OID oid, Variable var, int index)
    {
        clrRrmClientType = var.toInt();
    }

    public int getClrRrmNeighborApCount()
    {
        return clrRrmNeighborApCount;
    }

    public void bindClrRrmNeighborApCount(OID oid, Variable var, int index)
    {
        clrRrmNeighborApCount = var.toInt();
    }

    public String getClrRrmNeighborApIfType()
    {
        return clrRrmNeighborApIfType;
    }

    public void bindClrRrmNeighborApIfType(OID oid, Variable var, int index)
    {
        // Stored as text: a bound integer of 6 becomes "6", and the getter returns null, not "0",
        // if the variable never came.
        clrRrmNeighborApIfType = String.valueOf(var.toInt());
    }

    public String getClrRrmNeighborApMacAddress()
    {
        return clrRrmNeighborApMacAddress;
    }

    public void bindClrRrmNeighborApMacAddress(OID oid, Variable var, int index)
    {
        clrRrmNeighborApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getClrRrmNeighborApRssi()
    {
        return clrRrmNeighborApRssi;
    }

    public void bindClrRrmNeighborApRssi(OID oid, Variable var, int index)
    {
        // Same conversion as the interface type: a bound -72 becomes "-72", and a missing binding
        // leaves null.
        clrRrmNeighborApRssi = String.valueOf(var.toInt());
    }

    public int getClrRrmRssiHistogramLength()
    {
        return clrRrmRssiHistogramLength;
    }

    public void bindClrRrmRssiHistogramLength(OID oid, Variable var, int index)
    {
        clrRrmRssiHistogramLength = var.toInt();
    }

    public int getClrRrmRssiHistogramMaxIndex()
    {
        return clrRrmRssiHistogramMaxIndex;
    }

    public void bindClrRrmRssiHistogramMaxIndex(OID oid, Variable var, int index)
    {
        clrRrmRssiHistogramMaxIndex = var.toInt();
    }

    public int getClrRrmRssiHistogramMinIndex()
    {
        return clrRrmRssiHistogramMinIndex;
    }

    public void bindClrRrmRssiHistogramMinIndex(OID oid, Variable var, int index)
    {
        clrRrmRssiHistogramMinIndex = var.toInt();
    }

    public String getClrRrmRssiHistogramValues()
    {
        return clrRrmRssiHistogramValues;
    }

    public void bindClrRrmRssiHistogramValues(OID oid, Variable var, int index)
    {
        // The histogram values are kept as the display string SnmpHelper returns, not split into
        // numbers; the length and the min and max index fields arrive as separate bindings.
        clrRrmRssiHistogramValues = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public long getClrRrmTimeStamp()
    {
        return clrRrmTimeStamp;
    }

    public void bindClrRrmTimeStamp(OID oid, Variable var, int index)
    {
        // Read with toLong, so values above Integer.MAX_VALUE, such as 3000000000, are kept whole.
        clrRrmTimeStamp = var.toLong();
    }

}
