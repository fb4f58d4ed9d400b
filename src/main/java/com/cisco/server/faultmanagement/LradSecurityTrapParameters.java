/*
 * Holds the values an AP security trap carries: channel, radio type, AP name, static and current
 * IP addresses, clear flags, duplicate-IP details, maximum rogue count and rogue MAC. The list
 * constructor hands the bindings to the inherited populate, and register hands the class to
 * registerClass. Both IP bindings go through ipText, which accepts an SNMP IpAddress or raw
 * octets. bindBsnAPIfType also passes its OID to bindRadioIndex, which reads the radio's AP MAC
 * and slot from the index. The AP name alone records whether it was bound, so a caller can tell a
 * missing name from a bound one.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;

/**
 * The values carried by the variable bindings of the traps LradSecurityTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class LradSecurityTrapParameters extends VariableBinder
{
    /**
     * Each int field here stays 0 until bound, so 0 also reads as an absent binding.
     */
    protected int bsnAPIfPhyChannelNumber;
    protected int bsnAPIfType;
    protected String bsnAPName;
    /**
     * Set only by bindBsnAPName, so it tells whether an AP-name binding arrived at all.
     */
    protected boolean bsnAPName__isBound = false;
    protected String bsnAPStaticIPAddress;
    protected String bsnApIpAddress;
    protected int bsnClearTrapVariable;
    protected int bsnDuplicateIpReportedByAP;
    protected int bsnDuplicateIpTrapClear;
    protected String bsnDuplicateIpTrapVariable;
    protected int bsnMaxRogueCount;
    protected String bsnRogueAPDot11MacAddress;

    public LradSecurityTrapParameters()
    {
    }

    public LradSecurityTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(LradSecurityTrapParameters.class);
    }

    public int getBsnAPIfPhyChannelNumber()
    {
        return bsnAPIfPhyChannelNumber;
    }

    public void bindBsnAPIfPhyChannelNumber(OID oid, Variable var, int index)
    {
        bsnAPIfPhyChannelNumber = var.toInt();
    }

    public int getBsnAPIfType()
    {
        return bsnAPIfType;
    }

    public void bindBsnAPIfType(OID oid, Variable var, int index)
    {
        bsnAPIfType = var.toInt();
        // This is the only binding whose OID is parsed, so getLradIfMacAddress and getLradIfSlotId
        // carry data only when a bsnAPIfType binding arrives.
        bindRadioIndex(oid, index);
    }

    public String getBsnAPName()
    {
        return bsnAPName;
    }

    /**
     * Call this before trusting getBsnAPName: the name alone can't separate "not sent" from the
     * text SnmpHelper returned.
     */
    public boolean isBsnAPNameBound()
    {
        return bsnAPName__isBound;
    }

    public void bindBsnAPName(OID oid, Variable var, int index)
    {
        bsnAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        // Set after the name is stored, and never cleared again by this class.
        bsnAPName__isBound = true;
    }

    public String getBsnAPStaticIPAddress()
    {
        return bsnAPStaticIPAddress;
    }

    public void bindBsnAPStaticIPAddress(OID oid, Variable var, int index)
    {
        // Accepts either address encoding; see ipText.
        bsnAPStaticIPAddress = ipText(var);
    }

    public String getBsnApIpAddress()
    {
        return bsnApIpAddress;
    }

    public void bindBsnApIpAddress(OID oid, Variable var, int index)
    {
        bsnApIpAddress = ipText(var);
    }

    public int getBsnClearTrapVariable()
    {
        return bsnClearTrapVariable;
    }

    public void bindBsnClearTrapVariable(OID oid, Variable var, int index)
    {
        bsnClearTrapVariable = var.toInt();
    }

    public int getBsnDuplicateIpReportedByAP()
    {
        return bsnDuplicateIpReportedByAP;
    }

    public void bindBsnDuplicateIpReportedByAP(OID oid, Variable var, int index)
    {
        bsnDuplicateIpReportedByAP = var.toInt();
    }

    public int getBsnDuplicateIpTrapClear()
    {
        return bsnDuplicateIpTrapClear;
    }

    public void bindBsnDuplicateIpTrapClear(OID oid, Variable var, int index)
    {
        bsnDuplicateIpTrapClear = var.toInt();
    }

    public String getBsnDuplicateIpTrapVariable()
    {
        return bsnDuplicateIpTrapVariable;
    }

    public void bindBsnDuplicateIpTrapVariable(OID oid, Variable var, int index)
    {
        // Stored as display text, not passed through ipText.
        bsnDuplicateIpTrapVariable = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getBsnMaxRogueCount()
    {
        return bsnMaxRogueCount;
    }

    public void bindBsnMaxRogueCount(OID oid, Variable var, int index)
    {
        bsnMaxRogueCount = var.toInt();
    }

    public String getBsnRogueAPDot11MacAddress()
    {
        return bsnRogueAPDot11MacAddress;
    }

    public void bindBsnRogueAPDot11MacAddress(OID oid, Variable var, int index)
    {
        bsnRogueAPDot11MacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An IpAddress value is formatted by SnmpHelper.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // A wrong length or a non-OctetString value ends here, and the variable's own toString
            // text is stored.
            return var.toString();
        }
    }

    /**
     * The AP's MAC address and slot of the radio, read from the index (MAC, slot) of bsnAPIfType.
     */
    protected String lradIfMacAddress;
    /**
     * Set from the OID index by bindRadioIndex, not from any binding's value; 0 until then.
     */
    protected int lradIfSlotId;

    public String getLradIfMacAddress()
    {
        return lradIfMacAddress;
    }

    public int getLradIfSlotId()
    {
        return lradIfSlotId;
    }

    /**
     * Parses the index part of the bsnAPIfType binding's OID, starting at sub-identifier index,
     * into the AP MAC and slot.
     */
    private void bindRadioIndex(OID oid, int index)
    {
        try
        {
            // The MAC takes six sub-identifiers, so the slot follows at index + 6: with index 13,
            // the MAC comes from positions 13 to 18 and the slot from position 19.
            lradIfMacAddress = SnmpHelper.getInstance().parseMacAddressFromMibIndex(getClass().getName(), "lradIfMacAddress", oid.getValue(), index);
            // The slot is read only when the OID reaches that far; otherwise lradIfSlotId keeps
            // its value, 0 on a fresh object.
            if (oid.size() > index + 6)
                lradIfSlotId = oid.get(index + 6);
        }
        catch (InternalException e)
        {
            // An unparseable MAC nulls the address, and the throw skips the slot read.
            lradIfMacAddress = null;
        }
    }
}
