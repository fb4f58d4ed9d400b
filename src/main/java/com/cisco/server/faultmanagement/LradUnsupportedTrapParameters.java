/*
 * Holds the access point name and association failure reason read from a trap's variable bindings.
 * The list constructor hands the bindings to the inherited populate. The empty constructor leaves
 * the fields at their defaults, 0 and null.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradUnsupportedTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradUnsupportedTrapParameters extends VariableBinder
{
    protected int cLApAssocFailureReason;
    protected String cLApName;

    public LradUnsupportedTrapParameters()
    {
    }

    public LradUnsupportedTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    /**
     * This is static and separate from both constructors, so creating an instance does not
     * register the class with VariableBinder.
     */
    public static void register()
    {
        registerClass(LradUnsupportedTrapParameters.class);
    }

    public int getCLApAssocFailureReason()
    {
        return cLApAssocFailureReason;
    }

    public void bindCLApAssocFailureReason(OID oid, Variable var, int index)
    {
        cLApAssocFailureReason = var.toInt();
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        // The name is taken as display text through SnmpHelper rather than through
        // Variable.toString.
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
