/*
 * Holds the typed values of one notification's variable bindings, using a pair of fields per
 * element: the value, and a flag that says whether the value has been set. A caller passes each
 * binding to the matching bind method. That method converts the SNMP4J Variable to long, int, or
 * text (through SnmpHelper) and stores it the first time. A later binding for the same element
 * must convert to an equal value, or an IllegalArgumentException is thrown. Getters return the
 * stored value, and the isBound methods tell whether it came from the PDU or is still the Java
 * default. No method here clears a flag, so one instance serves one PDU.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;

import org.snmp4j.smi.Variable;

/**
 * Every field is protected, so a subclass can read or overwrite both the stored values and their
 * bound flags without going through the bind methods.
 */
public class IdrSecurityTrapParametersCG extends VariableBinder {
    // defaulted constructor

    protected String 	 cLSiIdrClusterId;
    /**
     * Each __isBound flag starts false and only its own bind method sets it true. This separates
     * an element that never appeared from one that carried 0 or held its default.
     */
    protected boolean 	 cLSiIdrClusterId__isBound = false;
    /**
     * Kept as a long because bindCLSiIdrSeverity reads it with Variable.toLong. It reads 0 until
     * bound, so a 0 from the getter means nothing unless isCLSiIdrSeverityBound is true.
     */
    protected long 	 cLSiIdrSeverity;
    protected boolean 	 cLSiIdrSeverity__isBound = false;
    /**
     * Read with toLong, like severity. An unbound element and a binding that carried 0 both give 0
     * from the getter.
     */
    protected long 	 cLSiIdrAffectedChannels;
    protected boolean 	 cLSiIdrAffectedChannels__isBound = false;
    /**
     * Filled by toLong. This is the only element here whose name carries the cLAp prefix and that
     * is stored as a number rather than text.
     */
    protected long 	 cLApDot11IfSlotId;
    protected boolean 	 cLApDot11IfSlotId__isBound = false;
    /**
     * The only int-typed element. bindCLSiAlarmClear uses toInt, so storage and the repeat
     * comparison are both 32-bit.
     */
    protected int 	 cLSiAlarmClear;
    protected boolean 	 cLSiAlarmClear__isBound = false;
    /**
     * Read with toLong. It is 0 until bound, so callers must pair the getter with
     * isCLSiIdrDeviceIdBound.
     */
    protected long 	 cLSiIdrDeviceId;
    protected boolean 	 cLSiIdrDeviceId__isBound = false;
    /**
     * Text from SnmpHelper.getMacAddressFromSnmpVar, null until bound. The repeat check compares
     * these strings with equals.
     */
    protected String 	 cLApSysMacAddress;
    protected boolean 	 cLApSysMacAddress__isBound = false;
    /**
     * Read with toLong, like the other numeric identifiers. It is 0 until bound.
     */
    protected long 	 cLSiIdrDeviceType;
    protected boolean 	 cLSiIdrDeviceType__isBound = false;

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiIdrClusterId
     * @see #bindCLSiIdrClusterId
     * @see #isCLSiIdrClusterIdBound
     */
    public String getCLSiIdrClusterId() {
        // Gives null, not an empty string, when no binding for this element has been seen.
        return this.cLSiIdrClusterId;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiIdrClusterId was bound
     * @see #bindCLSiIdrClusterId
     * @see #getCLSiIdrClusterId
     */
    public boolean isCLSiIdrClusterIdBound() {
        return this.cLSiIdrClusterId__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiIdrClusterId.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiIdrClusterId variable binding in the notification
     * @param var the value that was bound to the cLSiIdrClusterId variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiIdrClusterId
     * @see #isCLSiIdrClusterIdBound
     */
    public void bindCLSiIdrClusterId(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // The flag, not the stored value, decides whether this is a first or a repeat binding.
            // The first call stores and marks, and every later call only compares.
            if (!this.cLSiIdrClusterId__isBound) {
            // The Variable goes through SnmpHelper instead of toString, so the stored text is
            // whatever that helper renders. The repeat branch uses the same conversion, so both
            // sides of the comparison share one format.
            this.cLSiIdrClusterId = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
                    this.cLSiIdrClusterId__isBound = true;
            } else {
                // A repeat binding is converted the same way before the comparison. Two raw
                // encodings that the helper renders to identical text therefore count as equal and
                // pass.
                String checkValue = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
                // The comparison uses String.equals, not reference identity. If the text differs,
                // binding stops with both values in the message. For example, first "x" then "y"
                // reads: first had value "x" and then value "y" in the same PDU.
                if (!checkValue.equals(this.cLSiIdrClusterId)) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiIdrClusterId\" first had value "+
                                "\""+ this.cLSiIdrClusterId +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiIdrSeverity
     * @see #bindCLSiIdrSeverity
     * @see #isCLSiIdrSeverityBound
     */
    public long getCLSiIdrSeverity() {
        return this.cLSiIdrSeverity;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiIdrSeverity was bound
     * @see #bindCLSiIdrSeverity
     * @see #getCLSiIdrSeverity
     */
    public boolean isCLSiIdrSeverityBound() {
        return this.cLSiIdrSeverity__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiIdrSeverity.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiIdrSeverity variable binding in the notification
     * @param var the value that was bound to the cLSiIdrSeverity variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiIdrSeverity
     * @see #isCLSiIdrSeverityBound
     */
    public void bindCLSiIdrSeverity(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // Example: bindings carrying 3 and then 3 leave the value at 3 and return quietly.
            // Bindings carrying 3 and then 5 throw IllegalArgumentException with both numbers
            // quoted in the message.
            if (!this.cLSiIdrSeverity__isBound) {
                    this.cLSiIdrSeverity = var.toLong();
                    this.cLSiIdrSeverity__isBound = true;
            } else {
                long checkValue = var.toLong();
                // Primitive inequality on longs. Because the flag decides repeat status, an
                // element first bound to 0 still rejects a later 7 instead of treating the 0 as
                // unset.
                if (checkValue != this.cLSiIdrSeverity) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiIdrSeverity\" first had value "+
                                "\""+ this.cLSiIdrSeverity +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiIdrAffectedChannels
     * @see #bindCLSiIdrAffectedChannels
     * @see #isCLSiIdrAffectedChannelsBound
     */
    public long getCLSiIdrAffectedChannels() {
        return this.cLSiIdrAffectedChannels;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiIdrAffectedChannels was bound
     * @see #bindCLSiIdrAffectedChannels
     * @see #getCLSiIdrAffectedChannels
     */
    public boolean isCLSiIdrAffectedChannelsBound() {
        return this.cLSiIdrAffectedChannels__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiIdrAffectedChannels.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiIdrAffectedChannels variable binding in the notification
     * @param var the value that was bound to the cLSiIdrAffectedChannels variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiIdrAffectedChannels
     * @see #isCLSiIdrAffectedChannelsBound
     */
    public void bindCLSiIdrAffectedChannels(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // Same first-wins rule. The first toLong result is kept, and the flag makes every
            // later call a check instead of an overwrite.
            if (!this.cLSiIdrAffectedChannels__isBound) {
                    this.cLSiIdrAffectedChannels = var.toLong();
                    this.cLSiIdrAffectedChannels__isBound = true;
            } else {
                long checkValue = var.toLong();
                // A mismatch throws before anything changes, so the originally stored count
                // survives the failed call.
                if (checkValue != this.cLSiIdrAffectedChannels) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiIdrAffectedChannels\" first had value "+
                                "\""+ this.cLSiIdrAffectedChannels +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLApDot11IfSlotId
     * @see #bindCLApDot11IfSlotId
     * @see #isCLApDot11IfSlotIdBound
     */
    public long getCLApDot11IfSlotId() {
        return this.cLApDot11IfSlotId;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLApDot11IfSlotId was bound
     * @see #bindCLApDot11IfSlotId
     * @see #getCLApDot11IfSlotId
     */
    public boolean isCLApDot11IfSlotIdBound() {
        return this.cLApDot11IfSlotId__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLApDot11IfSlotId.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLApDot11IfSlotId variable binding in the notification
     * @param var the value that was bound to the cLApDot11IfSlotId variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLApDot11IfSlotId
     * @see #isCLApDot11IfSlotIdBound
     */
    public void bindCLApDot11IfSlotId(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // First binding stores the toLong result and sets the flag. Later bindings are
            // compared, never stored.
            if (!this.cLApDot11IfSlotId__isBound) {
                    this.cLApDot11IfSlotId = var.toLong();
                    this.cLApDot11IfSlotId__isBound = true;
            } else {
                long checkValue = var.toLong();
                // Rejects a second slot value that differs, e.g. 0 then 1, so one notification
                // cannot name two slots for this element.
                if (checkValue != this.cLApDot11IfSlotId) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLApDot11IfSlotId\" first had value "+
                                "\""+ this.cLApDot11IfSlotId +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiAlarmClear
     * @see #bindCLSiAlarmClear
     * @see #isCLSiAlarmClearBound
     */
    public int getCLSiAlarmClear() {
        return this.cLSiAlarmClear;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiAlarmClear was bound
     * @see #bindCLSiAlarmClear
     * @see #getCLSiAlarmClear
     */
    public boolean isCLSiAlarmClearBound() {
        return this.cLSiAlarmClear__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiAlarmClear.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiAlarmClear variable binding in the notification
     * @param var the value that was bound to the cLSiAlarmClear variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiAlarmClear
     * @see #isCLSiAlarmClearBound
     */
    public void bindCLSiAlarmClear(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            if (!this.cLSiAlarmClear__isBound) {
                    // Read with toInt instead of toLong, so the value is held as an int.
                    this.cLSiAlarmClear = var.toInt();
                    this.cLSiAlarmClear__isBound = true;
            } else {
                int checkValue = var.toInt();
                // An int against int comparison. A repeat that carried 1 after 0 throws, while a
                // repeated 0 is accepted.
                if (checkValue != this.cLSiAlarmClear) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiAlarmClear\" first had value "+
                                "\""+ this.cLSiAlarmClear +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiIdrDeviceId
     * @see #bindCLSiIdrDeviceId
     * @see #isCLSiIdrDeviceIdBound
     */
    public long getCLSiIdrDeviceId() {
        return this.cLSiIdrDeviceId;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiIdrDeviceId was bound
     * @see #bindCLSiIdrDeviceId
     * @see #getCLSiIdrDeviceId
     */
    public boolean isCLSiIdrDeviceIdBound() {
        return this.cLSiIdrDeviceId__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiIdrDeviceId.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiIdrDeviceId variable binding in the notification
     * @param var the value that was bound to the cLSiIdrDeviceId variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiIdrDeviceId
     * @see #isCLSiIdrDeviceIdBound
     */
    public void bindCLSiIdrDeviceId(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // The first call stores the toLong result. Once the flag is set, the stored value can
            // only be confirmed, never replaced.
            if (!this.cLSiIdrDeviceId__isBound) {
                    this.cLSiIdrDeviceId = var.toLong();
                    this.cLSiIdrDeviceId__isBound = true;
            } else {
                long checkValue = var.toLong();
                // A differing identifier in the same PDU throws IllegalArgumentException, quoting
                // the stored value first and then the new one.
                if (checkValue != this.cLSiIdrDeviceId) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiIdrDeviceId\" first had value "+
                                "\""+ this.cLSiIdrDeviceId +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLApSysMacAddress
     * @see #bindCLApSysMacAddress
     * @see #isCLApSysMacAddressBound
     */
    public String getCLApSysMacAddress() {
        return this.cLApSysMacAddress;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLApSysMacAddress was bound
     * @see #bindCLApSysMacAddress
     * @see #getCLApSysMacAddress
     */
    public boolean isCLApSysMacAddressBound() {
        return this.cLApSysMacAddress__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLApSysMacAddress.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLApSysMacAddress variable binding in the notification
     * @param var the value that was bound to the cLApSysMacAddress variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLApSysMacAddress
     * @see #isCLApSysMacAddressBound
     */
    public void bindCLApSysMacAddress(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // Same text conversion as the cluster identifier. The flag is set only after the
            // conversion returns, so an exception thrown there leaves the element unbound.
            if (!this.cLApSysMacAddress__isBound) {
            this.cLApSysMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
                    this.cLApSysMacAddress__isBound = true;
            } else {
                String checkValue = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
                // The comparison uses equals on the helper's output, so matching is exact text
                // matching of the rendered form.
                if (!checkValue.equals(this.cLApSysMacAddress)) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLApSysMacAddress\" first had value "+
                                "\""+ this.cLApSysMacAddress +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

    /**
     * Returns the value of the Java variable holding the bound value for this notification element.
     * @return value of cLSiIdrDeviceType
     * @see #bindCLSiIdrDeviceType
     * @see #isCLSiIdrDeviceTypeBound
     */
    public long getCLSiIdrDeviceType() {
        return this.cLSiIdrDeviceType;
    }

    /**
     * Returns true if the notification element is bound in this notification.
     * @return true if the cLSiIdrDeviceType was bound
     * @see #bindCLSiIdrDeviceType
     * @see #getCLSiIdrDeviceType
     */
    public boolean isCLSiIdrDeviceTypeBound() {
        return this.cLSiIdrDeviceType__isBound;
    }

    /**
     * Binds the value from the SNMP4J library to the variable intended to hold the value for cLSiIdrDeviceType.
     * If the value has already been bound then it checks that it is bound to the same value.
     * @param oid the OID that was bound to the cLSiIdrDeviceType variable binding in the notification
     * @param var the value that was bound to the cLSiIdrDeviceType variable binding in the notification
     * @param index the index of this variable binding (within the notification)
     * @see #getCLSiIdrDeviceType
     * @see #isCLSiIdrDeviceTypeBound
     */
    public void bindCLSiIdrDeviceType(final org.snmp4j.smi.OID oid, final Variable var, final int index){
            // The first binding fixes the stored value, and later ones must match it.
            if (!this.cLSiIdrDeviceType__isBound) {
                    this.cLSiIdrDeviceType = var.toLong();
                    this.cLSiIdrDeviceType__isBound = true;
            } else {
                long checkValue = var.toLong();
                // Any different type code in the same PDU, e.g. 2 after 1, throws instead of
                // overwriting.
                if (checkValue != this.cLSiIdrDeviceType) {
                            throw new IllegalArgumentException("NOTIFICATION Element \"cLSiIdrDeviceType\" first had value "+
                                "\""+ this.cLSiIdrDeviceType +"\" "+
                                "and then value "+
                                    "\""+ checkValue +"\""+
                                " in the same PDU");
                }
        }
    }

}
