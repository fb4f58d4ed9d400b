/*
 * Holds the AP MAC address, radio slot and invalid radio type from an invalid-radio trap. The list
 * constructor hands the bindings to the inherited populate, and register hands the class to
 * registerClass. Each bind method converts one binding's value: the MAC through SnmpHelper, and
 * the slot and radio type with Variable.toInt.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps InvalidRadioTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class InvalidRadioTrapParameters extends VariableBinder
{
    /**
     * MAC address as text from SnmpHelper; null until its binding is bound.
     */
    protected String bsnAPDot3MacAddress;
    /**
     * This int, like the radio type below, stays 0 until bound, so 0 also stands for an absent
     * binding.
     */
    protected int bsnAPIfSlotId;
    protected int bsnAPInvalidRadioType;

    public InvalidRadioTrapParameters()
    {
    }

    public InvalidRadioTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(InvalidRadioTrapParameters.class);
    }

    public String getBsnAPDot3MacAddress()
    {
        return bsnAPDot3MacAddress;
    }

    public void bindBsnAPDot3MacAddress(OID oid, Variable var, int index)
    {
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

    public int getBsnAPInvalidRadioType()
    {
        return bsnAPInvalidRadioType;
    }

    public void bindBsnAPInvalidRadioType(OID oid, Variable var, int index)
    {
        bsnAPInvalidRadioType = var.toInt();
    }

}
