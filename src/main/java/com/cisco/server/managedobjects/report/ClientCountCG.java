/*
 * Holds one client-count record for the report layer: an integer type, a string key and an event
 * time, plus per-band totals (dot11a, dot11b, dot11g) and per-protocol totals (a, b, g, w, n5,
 * n24), each with a matching auth count. The class is abstract and names ClientCount as its
 * concrete entity class. Plain getters and setters move data in and out without checks.
 * propagatePartitionMask first lets ManagedObject handle the mask, then stores it on this record
 * and saves the record through the ObjectManager singleton. getObjectName joins type, key and
 * event time into a display label.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances come from a subclass; the field values below are the defaults a new
 * record starts with until its setters run.
 */
public abstract class ClientCountCG extends ManagedObject {

    public static final String CLASSNAME = "ClientCount";

    /**
     * Codes for the type field, running 0 to 10 with no gaps; ENUM_TYPE__COUNT is 11, one past the
     * last code, so a code t is in range when 0 <= t < ENUM_TYPE__COUNT.
     */
    public static final int ENUM_TYPE_SWITCH = 0;
    public static final int ENUM_TYPE_NETWORK = 1;
    public static final int ENUM_TYPE_LRAD = 2;
    public static final int ENUM_TYPE_SERVICE_DOMAIN = 3;
    public static final int ENUM_TYPE_SSID = 4;
    public static final int ENUM_TYPE_WCS = 5;
    public static final int ENUM_TYPE_PORTAL = 6;
    public static final int ENUM_TYPE_IOS_AP = 7;
    public static final int ENUM_TYPE_PARTITION = 8;
    public static final int ENUM_TYPE_PROFILE = 9;
    public static final int ENUM_TYPE_GUEST = 10;
    public static final int ENUM_TYPE__COUNT = 11;

    /**
     * Starts at 0, which is ENUM_TYPE_SWITCH, so a record whose type is never set reads as that
     * type.
     */
    protected int type = 0;
    protected long eventTime = 0L;
    /**
     * Null until set; getObjectName adds it by string concatenation, so a null key shows as the
     * text null.
     */
    protected String key = null;
    protected int dot11aCount = 0;
    protected int dot11bCount = 0;
    protected int dot11gCount = 0;
    protected int dot11aAuthCount = 0;
    protected int dot11bAuthCount = 0;
    /**
     * The protocol totals are fields separate from the dot11 band totals; nothing here derives one
     * set from the other, so each must be set on its own.
     */
    protected int protocolaCount = 0;
    protected int protocolbCount = 0;
    protected int protocolgCount = 0;
    protected int protocolwCount = 0;
    protected int protocoln5Count = 0;
    protected int protocoln24Count = 0;
    protected int protocolaAuthCount = 0;
    protected int protocolbAuthCount = 0;
    protected int protocolgAuthCount = 0;
    protected int protocolwAuthCount = 0;
    protected int protocoln5AuthCount = 0;
    protected int protocoln24AuthCount = 0;

    /**
     * Each constant holds exactly the name of the field it labels, e.g. DOT11A_COUNT is
     * "dot11aCount"; renaming a field without changing its constant leaves the two out of step.
     */
    public static final String TYPE = "type";
    public static final String EVENT_TIME = "eventTime";
    public static final String KEY = "key";
    public static final String DOT11A_COUNT = "dot11aCount";
    public static final String DOT11B_COUNT = "dot11bCount";
    public static final String DOT11G_COUNT = "dot11gCount";
    public static final String DOT11A_AUTH_COUNT = "dot11aAuthCount";
    public static final String DOT11B_AUTH_COUNT = "dot11bAuthCount";
    public static final String PROTOCOLA_COUNT = "protocolaCount";
    public static final String PROTOCOLB_COUNT = "protocolbCount";
    public static final String PROTOCOLG_COUNT = "protocolgCount";
    public static final String PROTOCOLW_COUNT = "protocolwCount";
    public static final String PROTOCOLN5_COUNT = "protocoln5Count";
    public static final String PROTOCOLN24_COUNT = "protocoln24Count";
    public static final String PROTOCOLA_AUTH_COUNT = "protocolaAuthCount";
    public static final String PROTOCOLB_AUTH_COUNT = "protocolbAuthCount";
    public static final String PROTOCOLG_AUTH_COUNT = "protocolgAuthCount";
    public static final String PROTOCOLW_AUTH_COUNT = "protocolwAuthCount";
    public static final String PROTOCOLN5_AUTH_COUNT = "protocoln5AuthCount";
    public static final String PROTOCOLN24_AUTH_COUNT = "protocoln24AuthCount";

    @Override
    public Class<?> getEntityClass() {
        return ClientCount.class;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the value as given with no range check, so a code outside 0 to 10 is kept and later
     * printed by getObjectName as a raw number.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDot11aCount() {
        return dot11aCount;
    }

    public void setDot11aCount(int dot11aCount) {
        this.dot11aCount = dot11aCount;
    }

    public int getDot11bCount() {
        return dot11bCount;
    }

    public void setDot11bCount(int dot11bCount) {
        this.dot11bCount = dot11bCount;
    }

    public int getDot11gCount() {
        return dot11gCount;
    }

    public void setDot11gCount(int dot11gCount) {
        this.dot11gCount = dot11gCount;
    }

    public int getDot11aAuthCount() {
        return dot11aAuthCount;
    }

    public void setDot11aAuthCount(int dot11aAuthCount) {
        this.dot11aAuthCount = dot11aAuthCount;
    }

    public int getDot11bAuthCount() {
        return dot11bAuthCount;
    }

    public void setDot11bAuthCount(int dot11bAuthCount) {
        this.dot11bAuthCount = dot11bAuthCount;
    }

    public int getProtocolaCount() { return protocolaCount; }

    public void setProtocolaCount(int protocolaCount) { this.protocolaCount = protocolaCount; }

    public int getProtocolbCount() { return protocolbCount; }

    public void setProtocolbCount(int protocolbCount) { this.protocolbCount = protocolbCount; }

    public int getProtocolgCount() { return protocolgCount; }

    public void setProtocolgCount(int protocolgCount) { this.protocolgCount = protocolgCount; }

    public int getProtocolwCount() { return protocolwCount; }

    public void setProtocolwCount(int protocolwCount) { this.protocolwCount = protocolwCount; }

    public int getProtocoln5Count() { return protocoln5Count; }

    public void setProtocoln5Count(int protocoln5Count) { this.protocoln5Count = protocoln5Count; }
    public int getProtocoln24Count() { return protocoln24Count; }

    public void setProtocoln24Count(int protocoln24Count) { this.protocoln24Count = protocoln24Count; }

    public int getProtocolaAuthCount() { return protocolaAuthCount; }

    public void setProtocolaAuthCount(int protocolaAuthCount) { this.protocolaAuthCount = protocolaAuthCount; }

    public int getProtocolbAuthCount() { return protocolbAuthCount; }

    public void setProtocolbAuthCount(int protocolbAuthCount) { this.protocolbAuthCount = protocolbAuthCount; }

    public int getProtocolgAuthCount() { return protocolgAuthCount; }

    public void setProtocolgAuthCount(int protocolgAuthCount) { this.protocolgAuthCount = protocolgAuthCount; }

    public int getProtocolwAuthCount() { return protocolwAuthCount; }

    public void setProtocolwAuthCount(int protocolwAuthCount) { this.protocolwAuthCount = protocolwAuthCount; }

    public int getProtocoln5AuthCount() { return protocoln5AuthCount; }

    public void setProtocoln5AuthCount(int protocoln5AuthCount) { this.protocoln5AuthCount = protocoln5AuthCount; }
    public int getProtocoln24AuthCount() { return protocoln24AuthCount; }

    public void setProtocoln24AuthCount(int protocoln24AuthCount) { this.protocoln24AuthCount = protocoln24AuthCount; }

    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass runs first; only then is the mask set on this record, so the save below
        // writes the record with the new mask.
        super.propagatePartitionMask(pm);

        this.setPartitionMask(pm);
        // Saves through the shared ObjectManager instance; if the save throws one of the declared
        // exceptions, the mask is already set on this object in memory and the caller sees the
        // failure.
        ClientCountCG node = (ClientCountCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {

        StringBuilder buf = new StringBuilder();

        // Builds "ClientCount " + type + "/" + key + "/" + eventTime; for type 4, key "k1" and
        // eventTime 1000 the result is "ClientCount 4/k1/1000".
        buf.append("ClientCount ");
        buf.append(getType());
        buf.append("/" + getKey());
        buf.append("/" + getEventTime());

        return buf.toString();
    }
}
