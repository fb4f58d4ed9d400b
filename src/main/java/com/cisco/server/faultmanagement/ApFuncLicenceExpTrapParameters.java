/*
 * Collects the values of a trap's variable bindings into typed fields: two integers read with
 * toInt and one string converted to display text by SnmpHelper. The list constructor passes the
 * bindings to the inherited populate, and each bind method stores one binding's value, ignoring
 * its OID and index. register hands the class to the inherited registerClass. Fields whose
 * bindings are absent stay 0 or null.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps ApFuncLicenceExpTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class ApFuncLicenceExpTrapParameters extends VariableBinder
{
    protected int bsnApFunctionalityDisableReasonCode;
    protected int bsnLicenseKeyFeatureSetTrapVariable;
    protected String bsnLicenseKeyTrapVariable;

    public ApFuncLicenceExpTrapParameters()
    {
    }

    public ApFuncLicenceExpTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(ApFuncLicenceExpTrapParameters.class);
    }

    public int getBsnApFunctionalityDisableReasonCode()
    {
        return bsnApFunctionalityDisableReasonCode;
    }

    public void bindBsnApFunctionalityDisableReasonCode(OID oid, Variable var, int index)
    {
        bsnApFunctionalityDisableReasonCode = var.toInt();
    }

    public int getBsnLicenseKeyFeatureSetTrapVariable()
    {
        return bsnLicenseKeyFeatureSetTrapVariable;
    }

    public void bindBsnLicenseKeyFeatureSetTrapVariable(OID oid, Variable var, int index)
    {
        bsnLicenseKeyFeatureSetTrapVariable = var.toInt();
    }

    public String getBsnLicenseKeyTrapVariable()
    {
        return bsnLicenseKeyTrapVariable;
    }

    public void bindBsnLicenseKeyTrapVariable(OID oid, Variable var, int index)
    {
        // Read as display text, unlike the two integer fields stored beside it.
        bsnLicenseKeyTrapVariable = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
