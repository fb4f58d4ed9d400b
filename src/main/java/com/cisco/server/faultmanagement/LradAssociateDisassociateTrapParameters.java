/*
 * Holds the AP MAC address, port number, last reboot reason and AP name from an association or
 * disassociation trap. The list constructor hands the bindings to the inherited populate, and
 * register hands the class to registerClass. Each bind method converts its binding's value: the
 * MAC and the name become text through SnmpHelper, and the port and the reason are read with
 * toInt.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradAssociateDisassociateTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradAssociateDisassociateTrapParameters extends VariableBinder
{
    /**
     * Null until bound, as is cLApName.
     */
    protected String bsnAPMacAddrTrapVariable;
    /**
     * This int and the reboot reason stay 0 until bound, so 0 can't be told from a missing
     * binding.
     */
    protected int bsnAPPortNumberTrapVariable;
    protected int cLApLastRebootReason;
    protected String cLApName;

    public LradAssociateDisassociateTrapParameters()
    {
    }

    public LradAssociateDisassociateTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradAssociateDisassociateTrapParameters.class);
    }

    public String getBsnAPMacAddrTrapVariable()
    {
        return bsnAPMacAddrTrapVariable;
    }

    public void bindBsnAPMacAddrTrapVariable(OID oid, Variable var, int index)
    {
        // Takes the MAC from the binding's value, not from its OID.
        bsnAPMacAddrTrapVariable = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getBsnAPPortNumberTrapVariable()
    {
        return bsnAPPortNumberTrapVariable;
    }

    public void bindBsnAPPortNumberTrapVariable(OID oid, Variable var, int index)
    {
        bsnAPPortNumberTrapVariable = var.toInt();
    }

    public int getCLApLastRebootReason()
    {
        return cLApLastRebootReason;
    }

    public void bindCLApLastRebootReason(OID oid, Variable var, int index)
    {
        cLApLastRebootReason = var.toInt();
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        // Display text from the binding's octets via SnmpHelper.
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

}
