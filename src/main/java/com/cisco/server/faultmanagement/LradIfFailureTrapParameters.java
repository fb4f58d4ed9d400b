/*
 * Holds the AP MAC address, radio slot and interface type from a radio-failure trap. The list
 * constructor hands the bindings to the inherited populate, and register hands the class to
 * registerClass. Each bind method converts one binding's value: the MAC through SnmpHelper, and
 * the two numbers with toInt.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradIfFailureTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradIfFailureTrapParameters extends VariableBinder
{
    /**
     * Null until bound.
     */
    protected String bsnAPDot3MacAddress;
    /**
     * This int and the interface type stay 0 until bound, so 0 also stands for a missing binding.
     */
    protected int bsnAPIfSlotId;
    protected int bsnAPIfType;

    public LradIfFailureTrapParameters()
    {
    }

    public LradIfFailureTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradIfFailureTrapParameters.class);
    }

    public String getBsnAPDot3MacAddress()
    {
        return bsnAPDot3MacAddress;
    }

    public void bindBsnAPDot3MacAddress(OID oid, Variable var, int index)
    {
        // The MAC is taken from the binding's value; this class never parses the OID.
        bsnAPDot3MacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getBsnAPIfSlotId()
    {
        return bsnAPIfSlotId;
    }

    public void bindBsnAPIfSlotId(OID oid, Variable var, int index)
    {
        bsnAPIfSlotId = var.toInt();
    }

    public int getBsnAPIfType()
    {
        return bsnAPIfType;
    }

    public void bindBsnAPIfType(OID oid, Variable var, int index)
    {
        bsnAPIfType = var.toInt();
    }

}
