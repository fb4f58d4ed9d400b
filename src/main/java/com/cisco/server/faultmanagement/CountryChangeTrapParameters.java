/*
 * Holds the two values a country-change trap carries: a country index as an int and a
 * multiple-country code as display text. The list constructor hands the bindings to the inherited
 * populate, and register hands the class to the inherited registerClass. Each bind method receives
 * one binding's OID, value and index and stores the converted value in its field.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps CountryChangeTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class CountryChangeTrapParameters extends VariableBinder
{
    /**
     * Stays 0 until its bind method runs, so a bound zero and a missing binding read the same.
     */
    protected int bsnGlobalDot11CountryIndex;
    /**
     * Null until bound; SnmpHelper turns the octets into text.
     */
    protected String cldMultipleCountryCode;

    public CountryChangeTrapParameters()
    {
    }

    public CountryChangeTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(CountryChangeTrapParameters.class);
    }

    public int getBsnGlobalDot11CountryIndex()
    {
        return bsnGlobalDot11CountryIndex;
    }

    public void bindBsnGlobalDot11CountryIndex(OID oid, Variable var, int index)
    {
        bsnGlobalDot11CountryIndex = var.toInt();
    }

    public String getCldMultipleCountryCode()
    {
        return cldMultipleCountryCode;
    }

    public void bindCldMultipleCountryCode(OID oid, Variable var, int index)
    {
        cldMultipleCountryCode = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
