/*
 * Holds the values a radio's dynamic-update trap carries, all as ints: current and previous
 * channel, transmit power level, slot, reason code, and noise, interference and interference
 * energy before and after the channel update. The list constructor hands the bindings to the
 * inherited populate, and register hands the class to registerClass. Besides storing its value,
 * bindBsnAPIfSlotId passes the binding's OID to bindRadioIndex, which reads the radio's AP MAC
 * address and slot out of the OID index. So lradIfMacAddress is set only when a bsnAPIfSlotId
 * binding was bound; otherwise it stays null.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps LradIfDynamicUpdatesTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradIfDynamicUpdatesTrapParameters extends VariableBinder
{
    /**
     * Every int field here stays 0 until its bind method runs, so 0 is also what an absent binding
     * reads as.
     */
    protected int bsnAPChannelNumberTrapVariable;
    protected int bsnAPIfPhyTxPowerLevel;
    protected int bsnAPIfSlotId;
    protected int bsnAPPreviousChannelNumberTrapVariable;
    protected int bsnAPReasonCodeTrapVariable;
    protected int bsnInterferenceAfterChannelUpdate;
    protected int bsnInterferenceBeforeChannelUpdate;
    protected int bsnInterferenceEnergyAfterChannelUpdate;
    protected int bsnInterferenceEnergyBeforeChannelUpdate;
    protected int bsnNoiseAfterChannelUpdate;
    protected int bsnNoiseBeforeChannelUpdate;

    public LradIfDynamicUpdatesTrapParameters()
    {
    }

    public LradIfDynamicUpdatesTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradIfDynamicUpdatesTrapParameters.class);
    }

    public int getBsnAPChannelNumberTrapVariable()
    {
        return bsnAPChannelNumberTrapVariable;
    }

    public void bindBsnAPChannelNumberTrapVariable(OID oid, Variable var, int index)
    {
        bsnAPChannelNumberTrapVariable = var.toInt();
    }

    public int getBsnAPIfPhyTxPowerLevel()
    {
        return bsnAPIfPhyTxPowerLevel;
    }

    public void bindBsnAPIfPhyTxPowerLevel(OID oid, Variable var, int index)
    {
        bsnAPIfPhyTxPowerLevel = var.toInt();
    }

    public int getBsnAPIfSlotId()
    {
        return bsnAPIfSlotId;
    }

    /**
     * This is the only binding whose OID is parsed, so the radio's MAC and slot are known only if
     * it arrives.
     */
    public void bindBsnAPIfSlotId(OID oid, Variable var, int index)
    {
        bsnAPIfSlotId = var.toInt();
        bindRadioIndex(oid, index);
    }

    public int getBsnAPPreviousChannelNumberTrapVariable()
    {
        return bsnAPPreviousChannelNumberTrapVariable;
    }

    public void bindBsnAPPreviousChannelNumberTrapVariable(OID oid, Variable var, int index)
    {
        bsnAPPreviousChannelNumberTrapVariable = var.toInt();
    }

    public int getBsnAPReasonCodeTrapVariable()
    {
        return bsnAPReasonCodeTrapVariable;
    }

    public void bindBsnAPReasonCodeTrapVariable(OID oid, Variable var, int index)
    {
        bsnAPReasonCodeTrapVariable = var.toInt();
    }

    public int getBsnInterferenceAfterChannelUpdate()
    {
        return bsnInterferenceAfterChannelUpdate;
    }

    public void bindBsnInterferenceAfterChannelUpdate(OID oid, Variable var, int index)
    {
        bsnInterferenceAfterChannelUpdate = var.toInt();
    }

    public int getBsnInterferenceBeforeChannelUpdate()
    {
        return bsnInterferenceBeforeChannelUpdate;
    }

    public void bindBsnInterferenceBeforeChannelUpdate(OID oid, Variable var, int index)
    {
        bsnInterferenceBeforeChannelUpdate = var.toInt();
    }

    public int getBsnInterferenceEnergyAfterChannelUpdate()
    {
        return bsnInterferenceEnergyAfterChannelUpdate;
    }

    public void bindBsnInterferenceEnergyAfterChannelUpdate(OID oid, Variable var, int index)
    {
        bsnInterferenceEnergyAfterChannelUpdate = var.toInt();
    }

    public int getBsnInterferenceEnergyBeforeChannelUpdate()
    {
        return bsnInterferenceEnergyBeforeChannelUpdate;
    }

    public void bindBsnInterferenceEnergyBeforeChannelUpdate(OID oid, Variable var, int index)
    {
        bsnInterferenceEnergyBeforeChannelUpdate = var.toInt();
    }

    public int getBsnNoiseAfterChannelUpdate()
    {
        return bsnNoiseAfterChannelUpdate;
    }

    public void bindBsnNoiseAfterChannelUpdate(OID oid, Variable var, int index)
    {
        bsnNoiseAfterChannelUpdate = var.toInt();
    }

    public int getBsnNoiseBeforeChannelUpdate()
    {
        return bsnNoiseBeforeChannelUpdate;
    }

    public void bindBsnNoiseBeforeChannelUpdate(OID oid, Variable var, int index)
    {
        bsnNoiseBeforeChannelUpdate = var.toInt();
    }


    /**
     * The AP's MAC address and slot of the radio, read from the index (MAC, slot) of bsnAPIfSlotId.
     */
    protected String lradIfMacAddress;
    /**
     * Set from the OID index by bindRadioIndex, not from any binding's value.
     */
    protected int lradIfSlotId;

    public String getLradIfMacAddress()
    {
        return lradIfMacAddress;
    }

    /**
     * Parses the index part of a binding's OID, starting at sub-identifier index, into the radio's
     * AP MAC and slot.
     */
    private void bindRadioIndex(OID oid, int index)
    {
        try
        {
            // The class and field names are passed along to SnmpHelper with the OID's
            // sub-identifiers and the start position. The MAC takes six sub-identifiers, so the
            // slot follows at index + 6: with index 12, the MAC comes from positions 12 to 17 and
            // the slot from position 18.
            lradIfMacAddress = SnmpHelper.getInstance().parseMacAddressFromMibIndex(getClass().getName(), "lradIfMacAddress", oid.getValue(), index);
            // The slot is read only when the OID reaches that far; a shorter OID leaves
            // lradIfSlotId at its previous value, which is 0 on a fresh object.
            if (oid.size() > index + 6)
                lradIfSlotId = oid.get(index + 6);
        }
        catch (InternalException e)
        {
            // When the MAC can't be parsed, the address is nulled and the slot is skipped, because
            // the throw jumps past it.
            lradIfMacAddress = null;
        }
    }
}
