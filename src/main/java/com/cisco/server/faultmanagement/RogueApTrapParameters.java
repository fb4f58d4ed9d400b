/*
 * Holds the values of a rogue access point trap and, besides them, MAC addresses and a slot
 * decoded from the OIDs of some bindings. Each bind method stores its value; the bsnAPIfType
 * binder also decodes the radio's AP MAC and slot, and the rogue table binders decode the rogue
 * MAC, the detecting-AP columns adding the detecting AP's MAC and slot. These decoded fields are
 * shared, so binding order matters: the slot and rogue MAC come from whichever binder ran last,
 * while a detecting-AP MAC fills lradIfMacAddr only when bsnAPIfType has not set it.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps RogueApTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class RogueApTrapParameters extends VariableBinder
{
    protected int bsnAPIfType;
    protected String bsnAPName;
    /**
     * Set only by bindBsnAPName; tells a received name from an absent one, whose field stays null.
     */
    protected boolean bsnAPName__isBound = false;
    protected int bsnClearTrapVariable;
    protected String bsnRogueAPAirespaceAPName;
    protected int bsnRogueAPAirespaceAPRSSI;
    protected int bsnRogueAPAirespaceAPSNR;
    protected int bsnRogueAPChannelNumber;
    protected int bsnRogueAPClassType;
    protected int bsnRogueAPOnWiredNetwork;
    protected int bsnRogueAPRadioType;
    protected String bsnRogueAPSsid;
    protected int bsnRogueAdhocMode;
    protected int bsnTrustedApEncryptionRequired;
    protected int bsnTrustedApEncryptionUsed;
    protected int bsnTrustedApPreambleRequired;
    protected int bsnTrustedApPreambleUsed;
    protected int bsnTrustedApRadioPolicyRequired;
    protected int bsnTrustedApRadioPolicyUsed;

    public RogueApTrapParameters()
    {
    }

    public RogueApTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(RogueApTrapParameters.class);
    }

    public int getBsnAPIfType()
    {
        return bsnAPIfType;
    }

    public void bindBsnAPIfType(OID oid, Variable var, int index)
    {
        bsnAPIfType = var.toInt();
        // The bsnAPIfType OID is indexed by the radio's AP MAC and slot, so its index also fills
        // lradIfMacAddr and lradIfSlotId.
        bindRadioIndex(oid, index);
    }

    public String getBsnAPName()
    {
        return bsnAPName;
    }

    public boolean isBsnAPNameBound()
    {
        return bsnAPName__isBound;
    }

    public void bindBsnAPName(OID oid, Variable var, int index)
    {
        bsnAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        bsnAPName__isBound = true;
    }

    public int getBsnClearTrapVariable()
    {
        return bsnClearTrapVariable;
    }

    public void bindBsnClearTrapVariable(OID oid, Variable var, int index)
    {
        bsnClearTrapVariable = var.toInt();
    }

    public String getBsnRogueAPAirespaceAPName()
    {
        return bsnRogueAPAirespaceAPName;
    }

    public void bindBsnRogueAPAirespaceAPName(OID oid, Variable var, int index)
    {
        bsnRogueAPAirespaceAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        // true: the detecting-AP columns carry the detecting AP's MAC and slot after the rogue
        // MAC, so those are decoded too.
        bindRogueIndex(oid, index, true);
    }

    public int getBsnRogueAPAirespaceAPRSSI()
    {
        return bsnRogueAPAirespaceAPRSSI;
    }

    public void bindBsnRogueAPAirespaceAPRSSI(OID oid, Variable var, int index)
    {
        bsnRogueAPAirespaceAPRSSI = var.toInt();
        bindRogueIndex(oid, index, true);
    }

    public int getBsnRogueAPAirespaceAPSNR()
    {
        return bsnRogueAPAirespaceAPSNR;
    }

    public void bindBsnRogueAPAirespaceAPSNR(OID oid, Variable var, int index)
    {
        bsnRogueAPAirespaceAPSNR = var.toInt();
        bindRogueIndex(oid, index, true);
    }

    public int getBsnRogueAPChannelNumber()
    {
        return bsnRogueAPChannelNumber;
    }

    public void bindBsnRogueAPChannelNumber(OID oid, Variable var, int index)
    {
        bsnRogueAPChannelNumber = var.toInt();
        // false: only the rogue MAC at the start of the index is decoded.
        bindRogueIndex(oid, index, false);
    }

    public int getBsnRogueAPClassType()
    {
        return bsnRogueAPClassType;
    }

    public void bindBsnRogueAPClassType(OID oid, Variable var, int index)
    {
        bsnRogueAPClassType = var.toInt();
        bindRogueIndex(oid, index, false);
    }

    public int getBsnRogueAPOnWiredNetwork()
    {
        return bsnRogueAPOnWiredNetwork;
    }

    public void bindBsnRogueAPOnWiredNetwork(OID oid, Variable var, int index)
    {
        bsnRogueAPOnWiredNetwork = var.toInt();
        bindRogueIndex(oid, index, false);
    }

    public int getBsnRogueAPRadioType()
    {
        return bsnRogueAPRadioType;
    }

    public void bindBsnRogueAPRadioType(OID oid, Variable var, int index)
    {
        bsnRogueAPRadioType = var.toInt();
        bindRogueIndex(oid, index, false);
    }

    public String getBsnRogueAPSsid()
    {
        return bsnRogueAPSsid;
    }

    public void bindBsnRogueAPSsid(OID oid, Variable var, int index)
    {
        bsnRogueAPSsid = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        bindRogueIndex(oid, index, false);
    }

    public int getBsnRogueAdhocMode()
    {
        return bsnRogueAdhocMode;
    }

    public void bindBsnRogueAdhocMode(OID oid, Variable var, int index)
    {
        bsnRogueAdhocMode = var.toInt();
        bindRogueIndex(oid, index, false);
    }

    public int getBsnTrustedApEncryptionRequired()
    {
        return bsnTrustedApEncryptionRequired;
    }

    public void bindBsnTrustedApEncryptionRequired(OID oid, Variable var, int index)
    {
        // Trusted AP values take no part in the index decoding; only the value is stored.
        bsnTrustedApEncryptionRequired = var.toInt();
    }

    public int getBsnTrustedApEncryptionUsed()
    {
        return bsnTrustedApEncryptionUsed;
    }

    public void bindBsnTrustedApEncryptionUsed(OID oid, Variable var, int index)
    {
        bsnTrustedApEncryptionUsed = var.toInt();
    }

    public int getBsnTrustedApPreambleRequired()
    {
        return bsnTrustedApPreambleRequired;
    }

    public void bindBsnTrustedApPreambleRequired(OID oid, Variable var, int index)
    {
        bsnTrustedApPreambleRequired = var.toInt();
    }

    public int getBsnTrustedApPreambleUsed()
    {
        return bsnTrustedApPreambleUsed;
    }

    public void bindBsnTrustedApPreambleUsed(OID oid, Variable var, int index)
    {
        bsnTrustedApPreambleUsed = var.toInt();
    }

    public int getBsnTrustedApRadioPolicyRequired()
    {
        return bsnTrustedApRadioPolicyRequired;
    }

    public void bindBsnTrustedApRadioPolicyRequired(OID oid, Variable var, int index)
    {
        bsnTrustedApRadioPolicyRequired = var.toInt();
    }

    public int getBsnTrustedApRadioPolicyUsed()
    {
        return bsnTrustedApRadioPolicyUsed;
    }

    public void bindBsnTrustedApRadioPolicyUsed(OID oid, Variable var, int index)
    {
        bsnTrustedApRadioPolicyUsed = var.toInt();
    }


    /**
     * The AP's MAC address and slot of the radio, read from the index (MAC, slot) of bsnAPIfType.
     */
    protected String lradIfMacAddr;
    /**
     * Stays 0 unless some OID holds a sub-identifier past the MAC; the last binder that finds one
     * sets it.
     */
    protected int lradIfSlotId;

    public String getLradIfMacAddr()
    {
        return lradIfMacAddr;
    }

    public int getLradIfSlotId()
    {
        return lradIfSlotId;
    }

    /**
     * index is the position of the first index sub-identifier in the OID; the six positions from
     * there hold the MAC and the next one the slot.
     */
    private void bindRadioIndex(OID oid, int index)
    {
        try
        {
            lradIfMacAddr = SnmpHelper.getInstance().parseMacAddressFromMibIndex(getClass().getName(), "lradIfMacAddr", oid.getValue(), index);
            // Example: index 13 and an OID of 20 sub-identifiers give the slot from position 19;
            // with 19 there is none and the slot keeps its previous value.
            if (oid.size() > index + 6)
                lradIfSlotId = oid.get(index + 6);
        }
        catch (InternalException e)
        {
            // A MAC that fails to parse leaves null, which lets a later detecting-AP binding
            // supply lradIfMacAddr; the slot step is skipped.
            lradIfMacAddr = null;
        }
    }

    /**
     * The rogue's MAC address, read from the index of the rogue table columns, and the MAC
     * address of the AP that detected it, read from the index (rogue MAC, AP MAC, slot) of the
     * rogue's detecting-AP columns.
     */
    protected String rogueAPMacAddr;
    /**
     * Null unless a detecting-AP column with at least twelve index sub-identifiers after index was
     * bound.
     */
    protected String srcAPMacAddr;

    public String getRogueAPMacAddr()
    {
        return rogueAPMacAddr;
    }

    public String getSrcAPMacAddr()
    {
        return srcAPMacAddr;
    }

    /**
     * Decodes the rogue MAC from the first six index sub-identifiers and, when detectingAp is
     * true, the detecting AP's MAC from the next six and the slot from the one after.
     */
    private void bindRogueIndex(OID oid, int index, boolean detectingAp)
    {
        try
        {
            int[] subIds = oid.getValue();
            rogueAPMacAddr = SnmpHelper.getInstance().parseMacAddressFromMibIndex(getClass().getName(), "rogueAPMacAddr", subIds, index);
            // The AP MAC needs positions index+6 through index+11, hence at least index+12
            // sub-identifiers; for example index 13 needs 25.
            if (detectingAp && subIds.length >= index + 12)
            {
                srcAPMacAddr = SnmpHelper.getInstance().parseMacAddressFromMibIndex(getClass().getName(), "srcAPMacAddr", subIds, index + 6);
                // Fills the AP MAC only when no bsnAPIfType binding has set one, so the radio
                // index takes precedence whatever the binding order.
                if (lradIfMacAddr == null)
                    lradIfMacAddr = srcAPMacAddr;
                // The slot is present only when a sub-identifier follows the AP MAC, for example
                // length 26 for index 13.
                if (subIds.length > index + 12)
                    lradIfSlotId = subIds[index + 12];
            }
        }
        catch (InternalException e)
        {
            // A parse failure is only logged; fields assigned before it keep their values, so
            // rogueAPMacAddr may be set while srcAPMacAddr is not.
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueApTrapParameters", "bindRogueIndex", e);
        }
    }
}
