/*
 * Collects the values carried by an access point interface up/down notification, one setter per
 * value. Each value comes from an SNMP variable binding and is stored next to a flag saying
 * whether it has arrived yet. Text values go through SnmpHelper for conversion, and integers use
 * toInt. A value may arrive more than once in a PDU, but only with the same converted value. If it
 * differs, the bind method throws and keeps the first value.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public class LradIfUpDownTrapParametersCG extends VariableBinder {

    /**
     * Each value field has an __isBound flag. The flag starts false and becomes true on the first
     * bind, and it is never reset, so one instance serves one PDU.
     */
    protected String bsnAPName;
    protected boolean bsnAPName__isBound = false;

    /**
     * An int field reads 0 until bound, which looks the same as a real 0, so callers must check
     * the matching isXxxBound method rather than the value.
     */
    protected int bsnAPIfUpDownCause;
    protected boolean bsnAPIfUpDownCause__isBound = false;

    protected int bsnAPIfAdminStatus;
    protected boolean bsnAPIfAdminStatus__isBound = false;

    protected int bsnAPIfSlotId;
    protected boolean bsnAPIfSlotId__isBound = false;

    protected int bsnAPPortNumber;
    protected boolean bsnAPPortNumber__isBound = false;

    protected int bsnAPAdminStatus;
    protected boolean bsnAPAdminStatus__isBound = false;

    protected String bsnAPDot3MacAddress;
    protected boolean bsnAPDot3MacAddress__isBound = false;


    public LradIfUpDownTrapParametersCG() {
        super();
    }

    /**
     * Returns null if bsnAPName never arrived in the PDU, so check isBsnAPNameBound before use.
     */
    public String getBsnAPName() {
        return bsnAPName;
    }

    public boolean isBsnAPNameBound() {
        return bsnAPName__isBound;
    }

    /**
     * The oid and index arguments are not used; only snmpVar decides the value. The first call
     * stores the display string, and later calls only compare against it.
     */
    public void bindBsnAPName(OID oid, Variable snmpVar, int index) {

        if (bsnAPName__isBound == false) {
            bsnAPName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(snmpVar);
            bsnAPName__isBound = true;
        } else {
            String tmp = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(snmpVar);
            // The comparison uses equals on the converted strings, so two bindings whose raw bytes
            // convert to the same display text are accepted as a duplicate.
            if (!tmp.equals(bsnAPName)) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPName\" first had value \"" + bsnAPName + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public int getBsnAPIfUpDownCause() {
        return bsnAPIfUpDownCause;
    }

    public boolean isBsnAPIfUpDownCauseBound() {
        return bsnAPIfUpDownCause__isBound;
    }

    /**
     * Same first-store, then-compare rule as bindBsnAPName, using snmpVar.toInt() directly instead
     * of a helper conversion.
     */
    public void bindBsnAPIfUpDownCause(OID oid, Variable snmpVar, int index) {

        if (bsnAPIfUpDownCause__isBound == false) {
            bsnAPIfUpDownCause = snmpVar.toInt();
            bsnAPIfUpDownCause__isBound = true;
        } else {
            int tmp = snmpVar.toInt();
            // For example, binding 2, then 2 again, leaves the field at 2 with no error. A later
            // binding of 4 throws IllegalArgumentException, and the field stays 2.
            if (tmp != bsnAPIfUpDownCause) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPIfUpDownCause\" first had value \"" + bsnAPIfUpDownCause + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public int getBsnAPIfAdminStatus() {
        return bsnAPIfAdminStatus;
    }

    public boolean isBsnAPIfAdminStatusBound() {
        return bsnAPIfAdminStatus__isBound;
    }

    public void bindBsnAPIfAdminStatus(OID oid, Variable snmpVar, int index) {

        if (bsnAPIfAdminStatus__isBound == false) {
            bsnAPIfAdminStatus = snmpVar.toInt();
            bsnAPIfAdminStatus__isBound = true;
        } else {
            int tmp = snmpVar.toInt();
            if (tmp != bsnAPIfAdminStatus) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPIfAdminStatus\" first had value \"" + bsnAPIfAdminStatus + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public int getBsnAPIfSlotId() {
        return bsnAPIfSlotId;
    }

    public boolean isBsnAPIfSlotIdBound() {
        return bsnAPIfSlotId__isBound;
    }

    public void bindBsnAPIfSlotId(OID oid, Variable snmpVar, int index) {

        if (bsnAPIfSlotId__isBound == false) {
            bsnAPIfSlotId = snmpVar.toInt();
            bsnAPIfSlotId__isBound = true;
        } else {
            int tmp = snmpVar.toInt();
            if (tmp != bsnAPIfSlotId) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPIfSlotId\" first had value \"" + bsnAPIfSlotId + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public int getBsnAPPortNumber() {
        return bsnAPPortNumber;
    }

    public boolean isBsnAPPortNumberBound() {
        return bsnAPPortNumber__isBound;
    }

    public void bindBsnAPPortNumber(OID oid, Variable snmpVar, int index) {

        if (bsnAPPortNumber__isBound == false) {
            bsnAPPortNumber = snmpVar.toInt();
            bsnAPPortNumber__isBound = true;
        } else {
            int tmp = snmpVar.toInt();
            if (tmp != bsnAPPortNumber) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPPortNumber\" first had value \"" + bsnAPPortNumber + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public int getBsnAPAdminStatus() {
        return bsnAPAdminStatus;
    }

    public boolean isBsnAPAdminStatusBound() {
        return bsnAPAdminStatus__isBound;
    }

    public void bindBsnAPAdminStatus(OID oid, Variable snmpVar, int index) {

        if (bsnAPAdminStatus__isBound == false) {
            bsnAPAdminStatus = snmpVar.toInt();
            bsnAPAdminStatus__isBound = true;
        } else {
            int tmp = snmpVar.toInt();
            if (tmp != bsnAPAdminStatus) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPAdminStatus\" first had value \"" + bsnAPAdminStatus + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }

    public String getBsnAPDot3MacAddress() {
        return bsnAPDot3MacAddress;
    }

    public boolean isBsnAPDot3MacAddressBound() {
        return bsnAPDot3MacAddress__isBound;
    }

    /**
     * The MAC address is compared after conversion by getMacAddressFromSnmpVar. A repeat binding
     * is accepted when its converted text matches, even if its raw form differs.
     */
    public void bindBsnAPDot3MacAddress(OID oid, Variable snmpVar, int index) {

        if (bsnAPDot3MacAddress__isBound == false) {
            bsnAPDot3MacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(snmpVar);
            bsnAPDot3MacAddress__isBound = true;
        } else {
            String tmp = SnmpHelper.getInstance().getMacAddressFromSnmpVar(snmpVar);
            if (!tmp.equals(bsnAPDot3MacAddress)) {
                throw new IllegalArgumentException("NOTIFICATION Element \"bsnAPDot3MacAddress\" first had value \"" + bsnAPDot3MacAddress + "\" and then value \"" + tmp + "\" in the same PDU");
            }
        }

    }


}
