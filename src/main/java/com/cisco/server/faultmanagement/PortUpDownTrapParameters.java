/*
 * Holds the admin status, interface index and reason text of a port up/down trap, filled from a
 * binding list by the inherited populate. Integer values are stored with toInt and the reason goes
 * through SnmpHelper's display-string conversion; only the admin status records whether it was
 * bound.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps PortUpDownTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class PortUpDownTrapParameters extends VariableBinder
{
    protected int ifAdminStatus;
    /**
     * Set only by bindIfAdminStatus, so callers can tell a received status from the default 0 of
     * an absent one.
     */
    protected boolean ifAdminStatus__isBound = false;
    protected int ifIndex;
    protected String locIfReason;

    public PortUpDownTrapParameters()
    {
    }

    public PortUpDownTrapParameters(List varbinds)
        throws InternalException
    {
        // An InternalException from populate propagates, so no partly filled instance reaches the
        // caller.
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(PortUpDownTrapParameters.class);
    }

    public int getIfAdminStatus()
    {
        return ifAdminStatus;
    }

    public boolean isIfAdminStatusBound()
    {
        return ifAdminStatus__isBound;
    }

    public void bindIfAdminStatus(OID oid, Variable var, int index)
    {
        ifAdminStatus = var.toInt();
        ifAdminStatus__isBound = true;
    }

    public int getIfIndex()
    {
        return ifIndex;
    }

    public void bindIfIndex(OID oid, Variable var, int index)
    {
        ifIndex = var.toInt();
    }

    public String getLocIfReason()
    {
        return locIfReason;
    }

    public void bindLocIfReason(OID oid, Variable var, int index)
    {
        locIfReason = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
