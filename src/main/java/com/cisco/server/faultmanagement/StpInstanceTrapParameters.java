package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps StpInstanceTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class StpInstanceTrapParameters extends VariableBinder
{
    protected long dot1qVlanIndex;

    public StpInstanceTrapParameters()
    {
    }

    public StpInstanceTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(StpInstanceTrapParameters.class);
    }

    public long getDot1qVlanIndex()
    {
        return dot1qVlanIndex;
    }

    public void bindDot1qVlanIndex(OID oid, Variable var, int index)
    {
        dot1qVlanIndex = var.toLong();
    }

}
