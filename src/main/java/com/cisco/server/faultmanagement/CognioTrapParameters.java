/*
 * Collects the values of a trap's variable bindings: device measurements, five access point MAC
 * and power level pairs, a source address and a session number. The list constructor passes the
 * bindings to the inherited populate, and each bind method stores one binding's value, ignoring
 * its OID and index; register hands the class to the inherited registerClass. Every String field
 * has a companion __isBound flag that its bind method sets, so a caller can tell a binding that
 * never arrived from one that did; integer fields have no flag and read 0 when unbound. Network
 * address text goes through ipText, which accepts two encodings.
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
 * The values carried by the variable bindings of the traps CognioTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class CognioTrapParameters extends VariableBinder
{
    /**
     * Integer measurements are stored with toInt; when a trap omits one it stays 0, the same as a
     * reported 0, since no flag tracks it.
     */
    protected int cgtDeviceBandwidth;
    protected int cgtDeviceBitsPerSymbol;
    protected int cgtDeviceCenterFrequency;
    protected String cgtDeviceChannelsAffected;
    /**
     * False until bindCgtDeviceChannelsAffected runs, so isCgtDeviceChannelsAffectedBound reports
     * whether the binding was present whatever text was stored.
     */
    protected boolean cgtDeviceChannelsAffected__isBound = false;
    protected int cgtDeviceDutyCycle;
    protected int cgtDeviceFrequencyDeviation;
    protected int cgtDeviceGuardInterval;
    protected int cgtDeviceId;
    protected String cgtDeviceModulationType;
    protected boolean cgtDeviceModulationType__isBound = false;
    protected String cgtDeviceNetworkAddress;
    /**
     * Set by bindCgtDeviceNetworkAddress whichever branch of ipText produced the text, including
     * its toString fallback.
     */
    protected boolean cgtDeviceNetworkAddress__isBound = false;
    protected int cgtDevicePeakToAvgPower;
    protected int cgtDevicePeriod;
    protected int cgtDevicePhase;
    protected int cgtDevicePllOffset;
    protected int cgtDevicePower;
    protected int cgtDevicePulseDuration;
    protected int cgtDevicePulsesPerSecond;
    protected int cgtDeviceSymbolRate;
    protected String cgtDeviceType;
    protected boolean cgtDeviceType__isBound = false;
    protected int cgtFilter1ChannelNumber;
    protected int cgtFilter1InterferenceUtilization;
    protected int cgtFilter2InterferencePower;
    protected int cgtSessionId;
    /**
     * Raw octets of the source address as SnmpHelper returns them; unlike cgtDeviceNetworkAddress
     * it is kept as bytes, has no bound flag, and is null when the binding is absent.
     */
    protected byte[] cgtSrcAddress;
    /**
     * An integer code carried beside cgtSrcAddress; this class stores it but does not use it to
     * interpret the bytes.
     */
    protected int cgtSrcAddressType;
    /**
     * The five TopN MAC and power level pairs are independent fields; each MAC has its own bound
     * flag, so a trap listing fewer access points leaves the later flags false and their power
     * levels at 0.
     */
    protected String cgtTop1ApMacAddress;
    protected boolean cgtTop1ApMacAddress__isBound = false;
    protected int cgtTop1ApPowerLevel;
    protected String cgtTop2ApMacAddress;
    protected boolean cgtTop2ApMacAddress__isBound = false;
    protected int cgtTop2ApPowerLevel;
    protected String cgtTop3ApMacAddress;
    protected boolean cgtTop3ApMacAddress__isBound = false;
    protected int cgtTop3ApPowerLevel;
    protected String cgtTop4ApMacAddress;
    protected boolean cgtTop4ApMacAddress__isBound = false;
    protected int cgtTop4ApPowerLevel;
    protected String cgtTop5ApMacAddress;
    protected boolean cgtTop5ApMacAddress__isBound = false;
    protected int cgtTop5ApPowerLevel;

    /**
     * Leaves every field at its default and every bound flag false; only the bind methods change
     * them.
     */
    public CognioTrapParameters()
    {
    }

    /**
     * Fills the fields at once from the trap's bindings; an InternalException from populate
     * reaches the caller.
     */
    public CognioTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    /**
     * Hands this class to the inherited registerClass, in the same way as the other trap parameter
     * classes.
     */
    public static void register()
    {
        registerClass(CognioTrapParameters.class);
    }

    public int getCgtDeviceBandwidth()
    {
        return cgtDeviceBandwidth;
    }

    public void bindCgtDeviceBandwidth(OID oid, Variable var, int index)
    {
        // Every integer bind method in this class has this form, converting with toInt; the oid
        // and index arguments are not read.
        cgtDeviceBandwidth = var.toInt();
    }

    public int getCgtDeviceBitsPerSymbol()
    {
        return cgtDeviceBitsPerSymbol;
    }

    public void bindCgtDeviceBitsPerSymbol(OID oid, Variable var, int index)
    {
        cgtDeviceBitsPerSymbol = var.toInt();
    }

    public int getCgtDeviceCenterFrequency()
    {
        return cgtDeviceCenterFrequency;
    }

    public void bindCgtDeviceCenterFrequency(OID oid, Variable var, int index)
    {
        cgtDeviceCenterFrequency = var.toInt();
    }

    public String getCgtDeviceChannelsAffected()
    {
        return cgtDeviceChannelsAffected;
    }

    public boolean isCgtDeviceChannelsAffectedBound()
    {
        return cgtDeviceChannelsAffected__isBound;
    }

    public void bindCgtDeviceChannelsAffected(OID oid, Variable var, int index)
    {
        // The text comes from getDisplayStringFromSnmpVar; the flag is set after it, so if that
        // call throws the flag keeps its previous value.
        cgtDeviceChannelsAffected = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        cgtDeviceChannelsAffected__isBound = true;
    }

    public int getCgtDeviceDutyCycle()
    {
        return cgtDeviceDutyCycle;
    }

    public void bindCgtDeviceDutyCycle(OID oid, Variable var, int index)
    {
        cgtDeviceDutyCycle = var.toInt();
    }

    public int getCgtDeviceFrequencyDeviation()
    {
        return cgtDeviceFrequencyDeviation;
    }

    public void bindCgtDeviceFrequencyDeviation(OID oid, Variable var, int index)
    {
        cgtDeviceFrequencyDeviation = var.toInt();
    }

    public int getCgtDeviceGuardInterval()
    {
        return cgtDeviceGuardInterval;
    }

    public void bindCgtDeviceGuardInterval(OID oid, Variable var, int index)
    {
        cgtDeviceGuardInterval = var.toInt();
    }

    public int getCgtDeviceId()
    {
        return cgtDeviceId;
    }

    public void bindCgtDeviceId(OID oid, Variable var, int index)
    {
        cgtDeviceId = var.toInt();
    }

    public String getCgtDeviceModulationType()
    {
        return cgtDeviceModulationType;
    }

    public boolean isCgtDeviceModulationTypeBound()
    {
        return cgtDeviceModulationType__isBound;
    }

    public void bindCgtDeviceModulationType(OID oid, Variable var, int index)
    {
        cgtDeviceModulationType = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        // Same order as the other String fields: the flag is set only after the text is stored.
        cgtDeviceModulationType__isBound = true;
    }

    public String getCgtDeviceNetworkAddress()
    {
        return cgtDeviceNetworkAddress;
    }

    public boolean isCgtDeviceNetworkAddressBound()
    {
        return cgtDeviceNetworkAddress__isBound;
    }

    public void bindCgtDeviceNetworkAddress(OID oid, Variable var, int index)
    {
        // The address text comes from ipText rather than straight from SnmpHelper, so either an
        // IpAddress or an OctetString binding is accepted.
        cgtDeviceNetworkAddress = ipText(var);
        cgtDeviceNetworkAddress__isBound = true;
    }

    public int getCgtDevicePeakToAvgPower()
    {
        return cgtDevicePeakToAvgPower;
    }

    public void bindCgtDevicePeakToAvgPower(OID oid, Variable var, int index)
    {
        cgtDevicePeakToAvgPower = var.toInt();
    }

    public int getCgtDevicePeriod()
    {
        return cgtDevicePeriod;
    }

    public void bindCgtDevicePeriod(OID oid, Variable var, int index)
    {
        cgtDevicePeriod = var.toInt();
    }

    public int getCgtDevicePhase()
    {
        return cgtDevicePhase;
    }

    public void bindCgtDevicePhase(OID oid, Variable var, int index)
    {
        cgtDevicePhase = var.toInt();
    }

    public int getCgtDevicePllOffset()
    {
        return cgtDevicePllOffset;
    }

    public void bindCgtDevicePllOffset(OID oid, Variable var, int index)
    {
        cgtDevicePllOffset = var.toInt();
    }

    public int getCgtDevicePower()
    {
        return cgtDevicePower;
    }

    public void bindCgtDevicePower(OID oid, Variable var, int index)
    {
        cgtDevicePower = var.toInt();
    }

    public int getCgtDevicePulseDuration()
    {
        return cgtDevicePulseDuration;
    }

    public void bindCgtDevicePulseDuration(OID oid, Variable var, int index)
    {
        cgtDevicePulseDuration = var.toInt();
    }

    public int getCgtDevicePulsesPerSecond()
    {
        return cgtDevicePulsesPerSecond;
    }

    public void bindCgtDevicePulsesPerSecond(OID oid, Variable var, int index)
    {
        cgtDevicePulsesPerSecond = var.toInt();
    }

    public int getCgtDeviceSymbolRate()
    {
        return cgtDeviceSymbolRate;
    }

    public void bindCgtDeviceSymbolRate(OID oid, Variable var, int index)
    {
        cgtDeviceSymbolRate = var.toInt();
    }

    public String getCgtDeviceType()
    {
        return cgtDeviceType;
    }

    /**
     * True once bindCgtDeviceType has run; a second binding of the same variable overwrites the
     * text and leaves the flag true.
     */
    public boolean isCgtDeviceTypeBound()
    {
        return cgtDeviceType__isBound;
    }

    public void bindCgtDeviceType(OID oid, Variable var, int index)
    {
        cgtDeviceType = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        cgtDeviceType__isBound = true;
    }

    public int getCgtFilter1ChannelNumber()
    {
        return cgtFilter1ChannelNumber;
    }

    public void bindCgtFilter1ChannelNumber(OID oid, Variable var, int index)
    {
        cgtFilter1ChannelNumber = var.toInt();
    }

    public int getCgtFilter1InterferenceUtilization()
    {
        return cgtFilter1InterferenceUtilization;
    }

    public void bindCgtFilter1InterferenceUtilization(OID oid, Variable var, int index)
    {
        cgtFilter1InterferenceUtilization = var.toInt();
    }

    public int getCgtFilter2InterferencePower()
    {
        return cgtFilter2InterferencePower;
    }

    public void bindCgtFilter2InterferencePower(OID oid, Variable var, int index)
    {
        cgtFilter2InterferencePower = var.toInt();
    }

    public int getCgtSessionId()
    {
        return cgtSessionId;
    }

    public void bindCgtSessionId(OID oid, Variable var, int index)
    {
        cgtSessionId = var.toInt();
    }

    public byte[] getCgtSrcAddress()
    {
        return cgtSrcAddress;
    }

    public void bindCgtSrcAddress(OID oid, Variable var, int index)
    {
        // Stored as the byte array SnmpHelper returns, with no text conversion.
        cgtSrcAddress = SnmpHelper.getInstance().getByteArrayFromSnmpVar(var);
    }

    public int getCgtSrcAddressType()
    {
        return cgtSrcAddressType;
    }

    public void bindCgtSrcAddressType(OID oid, Variable var, int index)
    {
        cgtSrcAddressType = var.toInt();
    }

    public String getCgtTop1ApMacAddress()
    {
        return cgtTop1ApMacAddress;
    }

    public boolean isCgtTop1ApMacAddressBound()
    {
        return cgtTop1ApMacAddress__isBound;
    }

    public void bindCgtTop1ApMacAddress(OID oid, Variable var, int index)
    {
        // MAC text comes from getMacAddressFromSnmpVar, then the flag marks this slot as reported.
        cgtTop1ApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cgtTop1ApMacAddress__isBound = true;
    }

    public int getCgtTop1ApPowerLevel()
    {
        return cgtTop1ApPowerLevel;
    }

    public void bindCgtTop1ApPowerLevel(OID oid, Variable var, int index)
    {
        // Power levels have no bound flag of their own; an unreported one reads 0.
        cgtTop1ApPowerLevel = var.toInt();
    }

    public String getCgtTop2ApMacAddress()
    {
        return cgtTop2ApMacAddress;
    }

    public boolean isCgtTop2ApMacAddressBound()
    {
        return cgtTop2ApMacAddress__isBound;
    }

    public void bindCgtTop2ApMacAddress(OID oid, Variable var, int index)
    {
        cgtTop2ApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cgtTop2ApMacAddress__isBound = true;
    }

    public int getCgtTop2ApPowerLevel()
    {
        return cgtTop2ApPowerLevel;
    }

    public void bindCgtTop2ApPowerLevel(OID oid, Variable var, int index)
    {
        cgtTop2ApPowerLevel = var.toInt();
    }

    public String getCgtTop3ApMacAddress()
    {
        return cgtTop3ApMacAddress;
    }

    public boolean isCgtTop3ApMacAddressBound()
    {
        return cgtTop3ApMacAddress__isBound;
    }

    public void bindCgtTop3ApMacAddress(OID oid, Variable var, int index)
    {
        cgtTop3ApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cgtTop3ApMacAddress__isBound = true;
    }

    public int getCgtTop3ApPowerLevel()
    {
        return cgtTop3ApPowerLevel;
    }

    public void bindCgtTop3ApPowerLevel(OID oid, Variable var, int index)
    {
        cgtTop3ApPowerLevel = var.toInt();
    }

    public String getCgtTop4ApMacAddress()
    {
        return cgtTop4ApMacAddress;
    }

    public boolean isCgtTop4ApMacAddressBound()
    {
        return cgtTop4ApMacAddress__isBound;
    }

    public void bindCgtTop4ApMacAddress(OID oid, Variable var, int index)
    {
        cgtTop4ApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cgtTop4ApMacAddress__isBound = true;
    }

    public int getCgtTop4ApPowerLevel()
    {
        return cgtTop4ApPowerLevel;
    }

    public void bindCgtTop4ApPowerLevel(OID oid, Variable var, int index)
    {
        cgtTop4ApPowerLevel = var.toInt();
    }

    public String getCgtTop5ApMacAddress()
    {
        return cgtTop5ApMacAddress;
    }

    public boolean isCgtTop5ApMacAddressBound()
    {
        return cgtTop5ApMacAddress__isBound;
    }

    public void bindCgtTop5ApMacAddress(OID oid, Variable var, int index)
    {
        cgtTop5ApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        cgtTop5ApMacAddress__isBound = true;
    }

    public int getCgtTop5ApPowerLevel()
    {
        return cgtTop5ApPowerLevel;
    }

    public void bindCgtTop5ApPowerLevel(OID oid, Variable var, int index)
    {
        cgtTop5ApPowerLevel = var.toInt();
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An IpAddress binding is converted by SnmpHelper; anything else is treated as an
        // OctetString holding raw address bytes.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        // getByAddress does no name lookup and getHostAddress returns numeric text, so this branch
        // does no network I/O.
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // A variable that is not an OctetString throws ClassCastException on the cast above;
            // both that and a bad length end here, and the variable's own text is returned
            // instead, so an odd address does not abort binding.
            return var.toString();
        }
    }
}
