/*
 * Holds the values a controller trap may carry, one field per MIB variable, converting each SNMP
 * variable into a Java value as it is bound. Strings come from SnmpHelper as MAC or display text,
 * numbers from toInt or toLong, raw addresses as byte arrays, and IP addresses as text through
 * ipText. The list constructor hands the bindings to the inherited populate. A field whose bind
 * method is never called stays at 0 or null. getBsnSignatureTypeString is the one getter that
 * derives its value instead of returning a field.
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
 * The values carried by the variable bindings of the traps MwarTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class MwarTrapParameters extends VariableBinder
{
    /**
     * The MAC fields (AP, attacker, guest AP and client, RADIUS client) hold text from
     * getMacAddressFromSnmpVar, not raw octets.
     */
    protected String bsnAPDot3MacAddress;
    protected int bsnAPIfSlotId;
    protected int bsnAPIfType;
    protected String bsnAPName;
    /**
     * This is read as a plain int, and nothing in this class interprets its values.
     */
    protected int bsnClearTrapVariable;
    protected int bsnCurrentRadiosCount;
    /**
     * The current radio count and the licensed radio count are bound separately with toInt;
     * nothing here compares them.
     */
    protected int bsnLicenseRadioCount;
    protected int bsnMaxRogueCount;
    protected int bsnSensorTemperature;
    protected int bsnSignatureAttackChannel;
    /**
     * The channel, frequency and preced values of a signature attack are kept as the raw ints from
     * the trap.
     */
    protected int bsnSignatureAttackFrequency;
    protected int bsnSignatureAttackPreced;
    protected String bsnSignatureAttackerMacAddress;
    protected String bsnSignatureDescription;
    protected int bsnSignatureMacInfo;
    protected String bsnSignatureName;
    /**
     * This is the index into the names in getBsnSignatureTypeString; its default 0 reads as
     * Standard.
     */
    protected int bsnSignatureType;
    protected String bsnStationUserName;
    /**
     * The address is held as text, converted by ipText whether the trap sends an IpAddress or raw
     * octets.
     */
    protected String bsnUserIpAddress;
    protected String cLApName;
    protected String cLGuestUserApMacAddress;
    protected String cLGuestUserClientMacAddress;
    /**
     * The raw address octets are kept as sent. The matching address type field is bound
     * separately, and nothing here combines the two.
     */
    protected byte[] cLIdsClientAddress;
    protected int cLIdsClientAddressType;
    /**
     * This is held as a long and bound with toLong, so an unsigned 32-bit value above 2147483647
     * keeps its magnitude.
     */
    protected long cLIdsClientTimeRemaining;
    protected byte[] cLIdsIpsSensorAddress;
    protected int cLIdsIpsSensorAddressType;
    protected String cLMobilityAnchorIPAddress;
    /**
     * This is a long for the same reason as cLIdsClientTimeRemaining.
     */
    protected long cLMobilityAnchorWlanId;
    protected String cLWAGuestUserName;
    /**
     * The RADIUS server address stays as raw bytes; unlike the text address fields, it does not go
     * through ipText.
     */
    protected byte[] claRadiusAddress;
    protected String claRadiusClientMacAddress;
    protected int claRadiusPortNum;
    protected String claRadiusUserName;
    protected int claRadiusWlanIdx;
    protected String cldcClientIPAddress;
    /**
     * The license feature name, version, counted item and comments are all display strings; only
     * the maximum usage count is numeric.
     */
    protected String clmgmtFeatureName;
    protected String clmgmtFeatureVersion;
    protected String clmgmtFeatureWhatIsCounted;
    protected String clmgmtLicenseComments;
    protected int clmgmtLicenseMaxUsageCount;

    /**
     * This leaves every field at its default, because nothing calls populate.
     */
    public MwarTrapParameters()
    {
    }

    /**
     * An InternalException from populate reaches the caller, so no partly filled object is handed
     * back.
     */
    public MwarTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    /**
     * This registers the class with VariableBinder. It is static, and neither constructor calls
     * it.
     */
    public static void register()
    {
        registerClass(MwarTrapParameters.class);
    }

    /**
     * This returns the text formed at bind time, or null until bindBsnAPDot3MacAddress has run.
     */
    public String getBsnAPDot3MacAddress()
    {
        return bsnAPDot3MacAddress;
    }

    /**
     * Like every bind method here, this uses only the variable and ignores the oid and index.
     */
    public void bindBsnAPDot3MacAddress(OID oid, Variable var, int index)
    {
        bsnAPDot3MacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getBsnAPIfSlotId()
    {
        return bsnAPIfSlotId;
    }

    public void bindBsnAPIfSlotId(OID oid, Variable var, int index)
    {
        bsnAPIfSlotId = var.toInt();
    }

    public int getBsnAPIfType()
    {
        return bsnAPIfType;
    }

    public void bindBsnAPIfType(OID oid, Variable var, int index)
    {
        bsnAPIfType = var.toInt();
    }

    public String getBsnAPName()
    {
        return bsnAPName;
    }

    public void bindBsnAPName(OID oid, Variable var, int index)
    {
        // Display strings go through SnmpHelper rather than Variable.toString.
        bsnAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getBsnClearTrapVariable()
    {
        return bsnClearTrapVariable;
    }

    public void bindBsnClearTrapVariable(OID oid, Variable var, int index)
    {
        bsnClearTrapVariable = var.toInt();
    }

    public int getBsnCurrentRadiosCount()
    {
        return bsnCurrentRadiosCount;
    }

    public void bindBsnCurrentRadiosCount(OID oid, Variable var, int index)
    {
        bsnCurrentRadiosCount = var.toInt();
    }

    public int getBsnLicenseRadioCount()
    {
        return bsnLicenseRadioCount;
    }

    public void bindBsnLicenseRadioCount(OID oid, Variable var, int index)
    {
        bsnLicenseRadioCount = var.toInt();
    }

    public int getBsnMaxRogueCount()
    {
        return bsnMaxRogueCount;
    }

    public void bindBsnMaxRogueCount(OID oid, Variable var, int index)
    {
        bsnMaxRogueCount = var.toInt();
    }

    public int getBsnSensorTemperature()
    {
        return bsnSensorTemperature;
    }

    public void bindBsnSensorTemperature(OID oid, Variable var, int index)
    {
        // The temperature is kept as the raw int from the trap; no unit conversion is done.
        bsnSensorTemperature = var.toInt();
    }

    public int getBsnSignatureAttackChannel()
    {
        return bsnSignatureAttackChannel;
    }

    public void bindBsnSignatureAttackChannel(OID oid, Variable var, int index)
    {
        bsnSignatureAttackChannel = var.toInt();
    }

    public int getBsnSignatureAttackFrequency()
    {
        return bsnSignatureAttackFrequency;
    }

    public void bindBsnSignatureAttackFrequency(OID oid, Variable var, int index)
    {
        bsnSignatureAttackFrequency = var.toInt();
    }

    public int getBsnSignatureAttackPreced()
    {
        return bsnSignatureAttackPreced;
    }

    public void bindBsnSignatureAttackPreced(OID oid, Variable var, int index)
    {
        bsnSignatureAttackPreced = var.toInt();
    }

    public String getBsnSignatureAttackerMacAddress()
    {
        return bsnSignatureAttackerMacAddress;
    }

    public void bindBsnSignatureAttackerMacAddress(OID oid, Variable var, int index)
    {
        bsnSignatureAttackerMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getBsnSignatureDescription()
    {
        return bsnSignatureDescription;
    }

    public void bindBsnSignatureDescription(OID oid, Variable var, int index)
    {
        bsnSignatureDescription = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getBsnSignatureMacInfo()
    {
        return bsnSignatureMacInfo;
    }

    public void bindBsnSignatureMacInfo(OID oid, Variable var, int index)
    {
        // This is kept as the raw int, and no meaning is given to its values here.
        bsnSignatureMacInfo = var.toInt();
    }

    public String getBsnSignatureName()
    {
        return bsnSignatureName;
    }

    public void bindBsnSignatureName(OID oid, Variable var, int index)
    {
        // The signature name is display text; the signature's type text comes from
        // getBsnSignatureTypeString instead.
        bsnSignatureName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getBsnSignatureType()
    {
        return bsnSignatureType;
    }

    public void bindBsnSignatureType(OID oid, Variable var, int index)
    {
        bsnSignatureType = var.toInt();
    }

    public String getBsnStationUserName()
    {
        return bsnStationUserName;
    }

    public void bindBsnStationUserName(OID oid, Variable var, int index)
    {
        bsnStationUserName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getBsnUserIpAddress()
    {
        return bsnUserIpAddress;
    }

    public void bindBsnUserIpAddress(OID oid, Variable var, int index)
    {
        // See ipText: an IpAddress, or 4 or 16 address octets, becomes address text. Anything else
        // becomes its toString.
        bsnUserIpAddress = ipText(var);
    }

    public String getCLApName()
    {
        return cLApName;
    }

    public void bindCLApName(OID oid, Variable var, int index)
    {
        cLApName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getCLGuestUserApMacAddress()
    {
        return cLGuestUserApMacAddress;
    }

    public void bindCLGuestUserApMacAddress(OID oid, Variable var, int index)
    {
        cLGuestUserApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getCLGuestUserClientMacAddress()
    {
        return cLGuestUserClientMacAddress;
    }

    public void bindCLGuestUserClientMacAddress(OID oid, Variable var, int index)
    {
        cLGuestUserClientMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    /**
     * This returns the stored array itself, not a copy, so changes made by the caller show in this
     * object.
     */
    public byte[] getCLIdsClientAddress()
    {
        return cLIdsClientAddress;
    }

    public void bindCLIdsClientAddress(OID oid, Variable var, int index)
    {
        // The bytes are taken by SnmpHelper with no conversion to address text, unlike the IP
        // fields that use ipText.
        cLIdsClientAddress = SnmpHelper.getInstance().getByteArrayFromSnmpVar(var);
    }

    public int getCLIdsClientAddressType()
    {
        return cLIdsClientAddressType;
    }

    public void bindCLIdsClientAddressType(OID oid, Variable var, int index)
    {
        cLIdsClientAddressType = var.toInt();
    }

    public long getCLIdsClientTimeRemaining()
    {
        return cLIdsClientTimeRemaining;
    }

    public void bindCLIdsClientTimeRemaining(OID oid, Variable var, int index)
    {
        // toLong is used instead of toInt to match the long field.
        cLIdsClientTimeRemaining = var.toLong();
    }

    public byte[] getCLIdsIpsSensorAddress()
    {
        return cLIdsIpsSensorAddress;
    }

    public void bindCLIdsIpsSensorAddress(OID oid, Variable var, int index)
    {
        cLIdsIpsSensorAddress = SnmpHelper.getInstance().getByteArrayFromSnmpVar(var);
    }

    public int getCLIdsIpsSensorAddressType()
    {
        return cLIdsIpsSensorAddressType;
    }

    public void bindCLIdsIpsSensorAddressType(OID oid, Variable var, int index)
    {
        // The address type is bound apart from cLIdsIpsSensorAddress, and nothing here checks that
        // the two agree.
        cLIdsIpsSensorAddressType = var.toInt();
    }

    public String getCLMobilityAnchorIPAddress()
    {
        return cLMobilityAnchorIPAddress;
    }

    public void bindCLMobilityAnchorIPAddress(OID oid, Variable var, int index)
    {
        cLMobilityAnchorIPAddress = ipText(var);
    }

    public long getCLMobilityAnchorWlanId()
    {
        return cLMobilityAnchorWlanId;
    }

    public void bindCLMobilityAnchorWlanId(OID oid, Variable var, int index)
    {
        cLMobilityAnchorWlanId = var.toLong();
    }

    public String getCLWAGuestUserName()
    {
        return cLWAGuestUserName;
    }

    public void bindCLWAGuestUserName(OID oid, Variable var, int index)
    {
        cLWAGuestUserName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public byte[] getClaRadiusAddress()
    {
        return claRadiusAddress;
    }

    public void bindClaRadiusAddress(OID oid, Variable var, int index)
    {
        claRadiusAddress = SnmpHelper.getInstance().getByteArrayFromSnmpVar(var);
    }

    public String getClaRadiusClientMacAddress()
    {
        return claRadiusClientMacAddress;
    }

    public void bindClaRadiusClientMacAddress(OID oid, Variable var, int index)
    {
        claRadiusClientMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getClaRadiusPortNum()
    {
        return claRadiusPortNum;
    }

    public void bindClaRadiusPortNum(OID oid, Variable var, int index)
    {
        // The port number is kept as an int and is not range-checked.
        claRadiusPortNum = var.toInt();
    }

    public String getClaRadiusUserName()
    {
        return claRadiusUserName;
    }

    public void bindClaRadiusUserName(OID oid, Variable var, int index)
    {
        claRadiusUserName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getClaRadiusWlanIdx()
    {
        return claRadiusWlanIdx;
    }

    public void bindClaRadiusWlanIdx(OID oid, Variable var, int index)
    {
        // The WLAN index is kept as the int from the trap.
        claRadiusWlanIdx = var.toInt();
    }

    public String getCldcClientIPAddress()
    {
        return cldcClientIPAddress;
    }

    public void bindCldcClientIPAddress(OID oid, Variable var, int index)
    {
        cldcClientIPAddress = ipText(var);
    }

    public String getClmgmtFeatureName()
    {
        return clmgmtFeatureName;
    }

    public void bindClmgmtFeatureName(OID oid, Variable var, int index)
    {
        clmgmtFeatureName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getClmgmtFeatureVersion()
    {
        return clmgmtFeatureVersion;
    }

    public void bindClmgmtFeatureVersion(OID oid, Variable var, int index)
    {
        clmgmtFeatureVersion = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getClmgmtFeatureWhatIsCounted()
    {
        return clmgmtFeatureWhatIsCounted;
    }

    public void bindClmgmtFeatureWhatIsCounted(OID oid, Variable var, int index)
    {
        clmgmtFeatureWhatIsCounted = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public String getClmgmtLicenseComments()
    {
        return clmgmtLicenseComments;
    }

    public void bindClmgmtLicenseComments(OID oid, Variable var, int index)
    {
        clmgmtLicenseComments = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getClmgmtLicenseMaxUsageCount()
    {
        return clmgmtLicenseMaxUsageCount;
    }

    public void bindClmgmtLicenseMaxUsageCount(OID oid, Variable var, int index)
    {
        // The maximum usage count is kept as an int, and nothing here checks it against any other
        // count.
        clmgmtLicenseMaxUsageCount = var.toInt();
    }

    /**
     * The text for bsnSignatureType; a value with no text gives "Unknown".
     */
    public String getBsnSignatureTypeString()
    {
        // The array is built on every call. Type 0 gives Standard and 1 gives Custom. Any other
        // value, such as 2 or -1, gives Unknown.
        String[] names = new String[] {"Standard", "Custom"};
        // The bounds are checked first, so an out-of-range type never indexes the array.
        return (bsnSignatureType >= 0 && bsnSignatureType < names.length) ? names[bsnSignatureType] : "Unknown";
    }

    /**
     * An address bound either as IpAddress or as the raw octets of an InetAddress.
     */
    private static String ipText(Variable var)
    {
        // An SNMP IpAddress is formatted by SnmpHelper and returned at once.
        if (var instanceof IpAddress)
            return SnmpHelper.getInstance().getIpAddressFromSnmpVar(var);
        try
        {
            return java.net.InetAddress.getByAddress(((OctetString) var).getValue()).getHostAddress();
        }
        catch (Exception e)
        {
            // This fallback catches two cases: a variable that is not an OctetString
            // (ClassCastException), and octets whose count is neither 4 nor 16
            // (UnknownHostException). In both, the variable's own toString is returned instead.
            return var.toString();
        }
    }
}
