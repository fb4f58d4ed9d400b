/*
 * Collects the values of a trap's variable bindings into typed fields and turns two integer codes
 * into text. The list constructor passes the bindings to the inherited populate; each bind method
 * stores one binding's value, integers through toInt, cLMfpEventTotal through toLong, the MAC
 * fields and the user name through SnmpHelper. register hands the class to the inherited
 * registerClass. An absent binding leaves its field at 0 or null, so the two text getters then
 * give "Unknown".
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * The values carried by the variable bindings of the traps AuthenticationTrapFilter handles, each
 * bound from the MIB variable its getter names.
 */
public class AuthenticationTrapParameters extends VariableBinder
{
    protected String bsnAuthFailureUserName;
    protected int bsnAuthFailureUserType;
    protected int cLApDot11IfSlotIdx;
    protected String cLApIfSmtDot11Bssid;
    protected String cLApMacAddress;
    protected String cLClientLastSourceMacAddress;
    protected int cLMfpCtrlTimeBaseStatus;
    protected int cLMfpEventFrames;
    protected int cLMfpEventPeriod;
    protected long cLMfpEventTotal;
    protected int cLMfpEventType;

    public AuthenticationTrapParameters()
    {
    }

    /**
     * Fills the fields at once from the trap's bindings; an InternalException from populate is
     * passed on to the caller.
     */
    public AuthenticationTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    public static void register()
    {
        registerClass(AuthenticationTrapParameters.class);
    }

    public String getBsnAuthFailureUserName()
    {
        return bsnAuthFailureUserName;
    }

    public void bindBsnAuthFailureUserName(OID oid, Variable var, int index)
    {
        bsnAuthFailureUserName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
    }

    public int getBsnAuthFailureUserType()
    {
        return bsnAuthFailureUserType;
    }

    public void bindBsnAuthFailureUserType(OID oid, Variable var, int index)
    {
        bsnAuthFailureUserType = var.toInt();
    }

    public int getCLApDot11IfSlotIdx()
    {
        return cLApDot11IfSlotIdx;
    }

    public void bindCLApDot11IfSlotIdx(OID oid, Variable var, int index)
    {
        cLApDot11IfSlotIdx = var.toInt();
    }

    public String getCLApIfSmtDot11Bssid()
    {
        return cLApIfSmtDot11Bssid;
    }

    public void bindCLApIfSmtDot11Bssid(OID oid, Variable var, int index)
    {
        cLApIfSmtDot11Bssid = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getCLApMacAddress()
    {
        return cLApMacAddress;
    }

    public void bindCLApMacAddress(OID oid, Variable var, int index)
    {
        // MAC fields such as this one go through getMacAddressFromSnmpVar, while the user name
        // uses getDisplayStringFromSnmpVar.
        cLApMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public String getCLClientLastSourceMacAddress()
    {
        return cLClientLastSourceMacAddress;
    }

    public void bindCLClientLastSourceMacAddress(OID oid, Variable var, int index)
    {
        cLClientLastSourceMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
    }

    public int getCLMfpCtrlTimeBaseStatus()
    {
        return cLMfpCtrlTimeBaseStatus;
    }

    public void bindCLMfpCtrlTimeBaseStatus(OID oid, Variable var, int index)
    {
        cLMfpCtrlTimeBaseStatus = var.toInt();
    }

    public int getCLMfpEventFrames()
    {
        return cLMfpEventFrames;
    }

    public void bindCLMfpEventFrames(OID oid, Variable var, int index)
    {
        cLMfpEventFrames = var.toInt();
    }

    public int getCLMfpEventPeriod()
    {
        return cLMfpEventPeriod;
    }

    public void bindCLMfpEventPeriod(OID oid, Variable var, int index)
    {
        cLMfpEventPeriod = var.toInt();
    }

    public long getCLMfpEventTotal()
    {
        return cLMfpEventTotal;
    }

    /**
     * The only field read as a long, so a total above the int range is kept whole.
     */
    public void bindCLMfpEventTotal(OID oid, Variable var, int index)
    {
        cLMfpEventTotal = var.toLong();
    }

    public int getCLMfpEventType()
    {
        return cLMfpEventType;
    }

    public void bindCLMfpEventType(OID oid, Variable var, int index)
    {
        cLMfpEventType = var.toInt();
    }

    /**
     * The text for bsnAuthFailureUserType; a value with no text gives "Unknown".
     */
    public String getBsnAuthFailureUserTypeString()
    {
        // The raw code is the index into this table: 0 gives "Unknown", 1 "Management User", 3
        // "MAC Filter", 4 "WLAN User"; the array is built anew on each call.
        String[] names = new String[] {"Unknown", "Management User", "Non-Management User", "MAC Filter", "WLAN User"};
        // The range check keeps a negative code or one of 5 and above from indexing past the
        // table, so 9 gives "Unknown" rather than an exception.
        return (bsnAuthFailureUserType >= 0 && bsnAuthFailureUserType < names.length) ? names[bsnAuthFailureUserType] : "Unknown";
    }

    /**
     * The text for cLMfpCtrlTimeBaseStatus; a value with no text gives "Unknown".
     */
    public String getCLMfpCtrlTimeBaseStatusString()
    {
        String[] names = new String[] {"Unknown", "synchronized", "not synchronized"};
        // Same bounds rule with three entries: 1 gives "synchronized", 2 "not synchronized", and
        // 0, 3 or a negative code give "Unknown".
        return (cLMfpCtrlTimeBaseStatus >= 0 && cLMfpCtrlTimeBaseStatus < names.length) ? names[cLMfpCtrlTimeBaseStatus] : "Unknown";
    }

}
