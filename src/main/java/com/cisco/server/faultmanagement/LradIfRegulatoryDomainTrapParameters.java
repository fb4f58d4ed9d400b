/*
 * Holds the radio's regulatory domain, radio type, AP name and controller regulatory domain from a
 * radio regulatory-domain trap. The list constructor hands the bindings to the inherited populate,
 * and register hands the class to registerClass. Each bind method stores one binding's value: the
 * three text values as display strings through SnmpHelper, and the radio type as an int.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradIfRegulatoryDomainTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradIfRegulatoryDomainTrapParameters extends VariableBinder
{
    /**
     * The three String fields are null until bound.
     */
    protected String cLApDot11IfRegDomain;
    /**
     * Stays 0 until bound, so 0 also reads as a missing binding.
     */
    protected int cLApDot11IfType;
    protected String cLApName;
    protected String cldRegulatoryDomain;

    public LradIfRegulatoryDomainTrapParameters()
    {
    }

    public LradIfRegulatoryDomainTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradIfRegulatoryDomainTrapParameters.class);
    }

    public String getCLApDot11IfRegDomain()
    {
        return cLApDot11IfRegDomain;
    }

    public void bindCLApDot11IfRegDomain(OID oid, Variable var, int index)
    {
        // Both regulatory domains are stored as display text, not as numbers.
        cLApDot11IfRegDomain = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getCLApDot11IfType()
    {
        return cLApDot11IfType;
    }

    public void bindCLApDot11IfType(OID oid, Variable var, int index)
    {
        cLApDot11IfType = var.toInt();
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getCldRegulatoryDomain()
    {
        return cldRegulatoryDomain;
    }

    public void bindCldRegulatoryDomain(OID oid, Variable var, int index)
    {
        cldRegulatoryDomain = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
