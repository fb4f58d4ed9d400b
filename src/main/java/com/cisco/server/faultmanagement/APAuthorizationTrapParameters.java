/*
 * Collects the values of a trap's variable bindings into typed fields: two integers read with
 * toInt and two strings converted by SnmpHelper. The list constructor hands the bindings to the
 * inherited populate, and each bind method stores one binding's value, ignoring its OID and index.
 * register passes this class to the inherited registerClass. A field whose binding never arrives
 * keeps its Java default, 0 or null.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps APAuthorizationTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class APAuthorizationTrapParameters extends VariableBinder
{
    protected int bsnAPAuthCertificateType;
    protected int bsnAPAuthorizationFailureCause;
    protected String bsnAPDot3MacAddress;
    protected String bsnAPName;

    /**
     * Leaves every field at its default; only the bind methods set values.
     */
    public APAuthorizationTrapParameters()
    {
    }

    public APAuthorizationTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(APAuthorizationTrapParameters.class);
    }

    public int getBsnAPAuthCertificateType()
    {
        return bsnAPAuthCertificateType;
    }

    public void bindBsnAPAuthCertificateType(OID oid, Variable var, int index)
    {
        bsnAPAuthCertificateType = var.toInt();
    }

    public int getBsnAPAuthorizationFailureCause()
    {
        return bsnAPAuthorizationFailureCause;
    }

    public void bindBsnAPAuthorizationFailureCause(OID oid, Variable var, int index)
    {
        bsnAPAuthorizationFailureCause = var.toInt();
    }

    public String getBsnAPDot3MacAddress()
    {
        return bsnAPDot3MacAddress;
    }

    public void bindBsnAPDot3MacAddress(OID oid, Variable var, int index)
    {
        // The value is turned into MAC address text by SnmpHelper rather than read as a display
        // string like the name below.
        bsnAPDot3MacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getBsnAPName()
    {
        return bsnAPName;
    }

    public void bindBsnAPName(OID oid, Variable var, int index)
    {
        bsnAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
