/*
 * Holds the AP MAC address, AP name, AP regulatory domain and global country index from an AP
 * regulatory-domain trap. The list constructor hands the bindings to the inherited populate, and
 * register hands the class to registerClass. Each bind method converts one binding's value: the
 * MAC and the name as text through SnmpHelper, and the domain and the country index with toInt.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradRegulatoryDomainTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradRegulatoryDomainTrapParameters extends VariableBinder
{
    /**
     * Both String fields are null until bound.
     */
    protected String bsnAPDot3MacAddress;
    protected String bsnAPName;
    /**
     * Unlike the radio-level trap, this class holds the domain as an int; it and the country index
     * stay 0 until bound.
     */
    protected int bsnApRegulatoryDomain;
    protected int bsnGlobalDot11CountryIndex;

    public LradRegulatoryDomainTrapParameters()
    {
    }

    public LradRegulatoryDomainTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradRegulatoryDomainTrapParameters.class);
    }

    public String getBsnAPDot3MacAddress()
    {
        return bsnAPDot3MacAddress;
    }

    public void bindBsnAPDot3MacAddress(OID oid, Variable var, int index)
    {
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

    public int getBsnApRegulatoryDomain()
    {
        return bsnApRegulatoryDomain;
    }

    public void bindBsnApRegulatoryDomain(OID oid, Variable var, int index)
    {
        bsnApRegulatoryDomain = var.toInt();
    }

    public int getBsnGlobalDot11CountryIndex()
    {
        return bsnGlobalDot11CountryIndex;
    }

    public void bindBsnGlobalDot11CountryIndex(OID oid, Variable var, int index)
    {
        bsnGlobalDot11CountryIndex = var.toInt();
    }

}
