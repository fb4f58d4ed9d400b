/*
 * Holds the two integer values of a network state change trap. The list constructor fills them
 * through the inherited populate, and register() passes the class to the inherited registerClass.
 * Each bind method stores its variable's integer value, and a field no binding reaches stays 0.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps NetworkStateChangeTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class NetworkStateChangeTrapParameters extends VariableBinder
{
    protected int bsnNetworkState;
    protected int bsnNetworkType;

    /**
     * Builds an empty instance whose fields stay 0 until their bind methods are called.
     */
    public NetworkStateChangeTrapParameters()
    {
    }

    public NetworkStateChangeTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(NetworkStateChangeTrapParameters.class);
    }

    public int getBsnNetworkState()
    {
        return bsnNetworkState;
    }

    public void bindBsnNetworkState(OID oid, Variable var, int index)
    {
        bsnNetworkState = var.toInt();
    }

    public int getBsnNetworkType()
    {
        return bsnNetworkType;
    }

    public void bindBsnNetworkType(OID oid, Variable var, int index)
    {
        bsnNetworkType = var.toInt();
    }

}
