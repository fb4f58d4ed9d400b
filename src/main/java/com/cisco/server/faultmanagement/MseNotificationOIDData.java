/*
 * Builds a flat record from the varbinds of a notification trap: the constructor walks the list in
 * order and hands each non-null binding to setCorrectOIDValue, which compares the binding's OID
 * string with a fixed set of exact OIDs and stores the value through the matching setter. String
 * fields take the variable's text, integer fields parse that text as a decimal int, the generate
 * flag tests for the value 1, and the expiry reads a TimeTicks value as milliseconds. Fields whose
 * OID never appears keep their Java defaults, and the getters and setters expose each field
 * without any checks.
 */
package com.cisco.server.faultmanagement;

import java.util.List;

import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

public class MseNotificationOIDData {

    /**
     * Holds the variable's text for the exact OID ending in 8999999; this and every other String
     * field stays null until its OID is seen.
     */
    String ciscoMotionMIB;

    String ciscoMotionNotifs;

    String ciscoMotionMIBNotif;

    String ciscoMotionMIBObjects;

    String ciscoMotion;

    String cMotionTable;

    String cMotionEntry;

    /**
     * Filled through Integer.parseInt, so it reads 0 both when the binding is absent and when the
     * trap really sent 0.
     */
    int cMotionHashKey;

    int cMotionSequenceId;

    int cMotionEngineId;

    String cMotionClusterId;

    String cMotionInstanceId;

    String cMotionNotifId;

    int cMotionSeverity;

    String cMotionModule;

    String cMotionSubModule;

    String cMotionHeading;

    String cMotionDetail;

    /**
     * False unless a binding for the .12 OID arrived with integer value 1; any other value, such
     * as 2, also gives false.
     */
    boolean cMotionNotifGenerate;

    /**
     * A Long rather than a long, so it stays null when the .13 OID is absent, unlike the int
     * fields that silently default to 0.
     */
    Long cMotionNotifExpiry;

    String cMotionDescriptionParams;

    String ciscoMotionMIBGroups;

    String ciscoMotionMIBNotifGroups;

    /**
     * A null list throws NullPointerException at size(), and an empty list leaves every field at
     * its default. Bindings are applied in list order, so when the same OID appears twice the
     * later value overwrites the earlier one.
     */
    public MseNotificationOIDData(List<VariableBinding> varBinds) {

        for (int i = 0; i < varBinds.size(); i++) {
            VariableBinding v = varBinds.get(i);
            // Null entries are skipped so that one missing binding does not stop the remaining
            // ones from being parsed.
            if (v != null) {
                setCorrectOIDValue(v);
            }
        }
    }

    // Stores the binding's value in the field that matches its OID
    private void setCorrectOIDValue(VariableBinding v) {

        // A binding without a variable is ignored instead of failing later in toString, parseInt
        // or the TimeTicks cast.
        if(v.getVariable() == null)
        {
            return;
        }
        // Matching is exact string equality, so an OID with any extra suffix, such as a trailing
        // .0 instance index, matches no branch and is dropped without notice; the else-if chain
        // runs at most one setter per binding. The integer branches let NumberFormatException
        // escape from the constructor when the text is not a decimal int.
        if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999"))
            setCiscoMotionMIB(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.1"))
            setCiscoMotionNotifs(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.1.1"))
            setCiscoMotionMIBNotif(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2"))
            setCiscoMotionMIBObjects(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1"))
            setCiscoMotion(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1"))
            setCMotionTable(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1"))
            setCMotionEntry(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.1"))
            setCMotionHashKey(Integer.parseInt(v.getVariable().toString()));

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.2"))
            setCMotionSequenceId(Integer.parseInt(v.getVariable().toString()));

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.3"))
            setCMotionEngineId(Integer.parseInt(v.getVariable().toString()));

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.4"))
            setCMotionClusterId(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.5"))
            setCMotionInstanceId(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.6"))
            setCMotionNotifId(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.7"))
            setCMotionSeverity(Integer.parseInt(v.getVariable().toString()));

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.8"))
            setCMotionModule(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.9"))
            setCMotionSubModule(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.10"))
            setCMotionHeading(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.11"))
            setCMotionDetail(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.12"))
            setCMotionNotifGenerate(v.getVariable().toInt() == 1);

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.13")){
            // The cast throws ClassCastException if the variable is not a TimeTicks. TimeTicks
            // count hundredths of a second, so 500 ticks are stored as 5000 milliseconds.
            setCMotionNotifExpiry(((TimeTicks) v.getVariable()).toMilliseconds());
        }
        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.2.1.1.1.14"))
            setCMotionDescriptionParams(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.3"))
            setCiscoMotionMIBGroups(v.getVariable().toString());

        else if (v.getOid().toString().equals("1.3.6.1.4.1.9.9.8999999.3.1"))
            setCiscoMotionMIBNotifGroups(v.getVariable().toString());
    }

    public String getCiscoMotionMIB() {
        return ciscoMotionMIB;
    }

    public void setCiscoMotionMIB(String ciscoMotionMIB) {
        this.ciscoMotionMIB = ciscoMotionMIB;
    }

    public String getCiscoMotionNotifs() {
        return ciscoMotionNotifs;
    }

    public void setCiscoMotionNotifs(String ciscoMotionNotifs) {
        this.ciscoMotionNotifs = ciscoMotionNotifs;
    }

    public String getCiscoMotionMIBNotif() {
        return ciscoMotionMIBNotif;
    }

    public void setCiscoMotionMIBNotif(String ciscoMotionMIBNotif) {
        this.ciscoMotionMIBNotif = ciscoMotionMIBNotif;
    }

    public String getCiscoMotionMIBObjects() {
        return ciscoMotionMIBObjects;
    }

    public void setCiscoMotionMIBObjects(String ciscoMotionMIBObjects) {
        this.ciscoMotionMIBObjects = ciscoMotionMIBObjects;
    }

    public String getCiscoMotion() {
        return ciscoMotion;
    }

    public void setCiscoMotion(String ciscoMotion) {
        this.ciscoMotion = ciscoMotion;
    }

    public String getCMotionTable() {
        return cMotionTable;
    }

    public void setCMotionTable(String cMotionTable) {
        this.cMotionTable = cMotionTable;
    }

    public String getCMotionEntry() {
        return cMotionEntry;
    }

    public void setCMotionEntry(String cMotionEntry) {
        this.cMotionEntry = cMotionEntry;
    }

    /**
     * Returns 0 when no hash key binding arrived, the same as a real key of 0.
     */
    public int getCMotionHashKey() {
        return cMotionHashKey;
    }

    public void setCMotionHashKey(int cMotionHashKey) {
        this.cMotionHashKey = cMotionHashKey;
    }

    public int getCMotionSequenceId() {
        return cMotionSequenceId;
    }

    public void setCMotionSequenceId(int cMotionSequenceId) {
        this.cMotionSequenceId = cMotionSequenceId;
    }

    public int getCMotionEngineId() {
        return cMotionEngineId;
    }

    public void setCMotionEngineId(int cMotionEngineId) {
        this.cMotionEngineId = cMotionEngineId;
    }

    public String getCMotionClusterId() {
        return cMotionClusterId;
    }

    public void setCMotionClusterId(String cMotionClusterId) {
        this.cMotionClusterId = cMotionClusterId;
    }

    public String getCMotionInstanceId() {
        return cMotionInstanceId;
    }

    public void setCMotionInstanceId(String cMotionInstanceId) {
        this.cMotionInstanceId = cMotionInstanceId;
    }

    public String getCMotionNotifId() {
        return cMotionNotifId;
    }

    public void setCMotionNotifId(String cMotionNotifId) {
        this.cMotionNotifId = cMotionNotifId;
    }

    public int getCMotionSeverity() {
        return cMotionSeverity;
    }

    public void setCMotionSeverity(int cMotionSeverity) {
        this.cMotionSeverity = cMotionSeverity;
    }

    public String getCMotionModule() {
        return cMotionModule;
    }

    public void setCMotionModule(String cMotionModule) {
        this.cMotionModule = cMotionModule;
    }

    public String getCMotionSubModule() {
        return cMotionSubModule;
    }

    public void setCMotionSubModule(String cMotionSubModule) {
        this.cMotionSubModule = cMotionSubModule;
    }

    public String getCMotionHeading() {
        return cMotionHeading;
    }

    public void setCMotionHeading(String cMotionHeading) {
        this.cMotionHeading = cMotionHeading;
    }

    public String getCMotionDetail() {
        return cMotionDetail;
    }

    public void setCMotionDetail(String cMotionDetail) {
        this.cMotionDetail = cMotionDetail;
    }

    /**
     * False also when the .12 binding was missing, not only when it carried a value other than 1.
     */
    public boolean isCMotionNotifGenerate() {
        return cMotionNotifGenerate;
    }

    public void setCMotionNotifGenerate(boolean cMotionNotifGenerate) {
        this.cMotionNotifGenerate = cMotionNotifGenerate;
    }

    public String getCMotionDescriptionParams() {
        return cMotionDescriptionParams;
    }

    public void setCMotionDescriptionParams(String cMotionDescriptionParams) {
        this.cMotionDescriptionParams = cMotionDescriptionParams;
    }

    public String getCiscoMotionMIBGroups() {
        return ciscoMotionMIBGroups;
    }

    public void setCiscoMotionMIBGroups(String ciscoMotionMIBGroups) {
        this.ciscoMotionMIBGroups = ciscoMotionMIBGroups;
    }

    public String getCiscoMotionMIBNotifGroups() {
        return ciscoMotionMIBNotifGroups;
    }

    public void setCiscoMotionMIBNotifGroups(String ciscoMotionMIBNotifGroups) {
        this.ciscoMotionMIBNotifGroups = ciscoMotionMIBNotifGroups;
    }

    /**
     * Returns null when the trap carried no expiry binding, so unboxing the result without a check
     * can throw NullPointerException.
     */
    public Long getCMotionNotifExpiry() {
        return cMotionNotifExpiry;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setCMotionNotifExpiry(Long cMotionNotifExpiry) {
        this.cMotionNotifExpiry = cMotionNotifExpiry;
    }

}
