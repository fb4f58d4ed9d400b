/*
 * Holds the AP name and power status from a power-over-Ethernet status trap. The list constructor
 * hands the bindings to the inherited populate, and register hands the class to registerClass. The
 * name becomes display text through SnmpHelper, and the status is read with toInt.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradPoeStatusTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradPoeStatusTrapParameters extends VariableBinder
{
    /**
     * Null until bound.
     */
    protected String cLApName;
    /**
     * Stays 0 until bound, so 0 can't be told from a missing binding.
     */
    protected int cLApPowerStatus;

    public LradPoeStatusTrapParameters()
    {
    }

    public LradPoeStatusTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradPoeStatusTrapParameters.class);
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getCLApPowerStatus()
    {
        return cLApPowerStatus;
    }

    public void bindCLApPowerStatus(OID oid, Variable var, int index)
    {
        cLApPowerStatus = var.toInt();
    }

}
