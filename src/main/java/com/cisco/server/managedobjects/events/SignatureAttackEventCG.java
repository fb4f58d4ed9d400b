/*
 * Holds the attributes of a signature attack event on top of NmsLradEvent. These are the
 * signature's name, description, type, channel, precedence and frequency, plus an attacker MAC
 * address with a macInfo code, a clear-trap flag and a protocol string. The getters and setters
 * read and write the fields directly, with no range or null checks. signatureType and macInfo take
 * the ENUM_ codes declared below, and each group of codes ends with a __COUNT value.
 * propagatePartitionMask sends the mask up the class chain, sets it here and saves through the
 * ObjectManager singleton, while getObjectName joins the type name with the object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract; getEntityClass reports SignatureAttackEvent as the concrete type. The signatureType
 * codes run from 0 to 1 and the macInfo codes from 0 to 2, which matches their __COUNT values of 2
 * and 3.
 */
public abstract class SignatureAttackEventCG extends NmsLradEvent {

    /**
     * Same text as the literal in getObjectName; the two are not linked, so a rename must touch
     * both.
     */
    public static final String CLASSNAME = "SignatureAttackEvent";

    /** 
     * This enum specifies the value of Standard constant for the signatureType property.
     */
    public static final int ENUM_SIGNATURE_TYPE_STANDARD = 0;
    /** 
     * This enum specifies the value of Custom constant for the signatureType property.
     */
    public static final int ENUM_SIGNATURE_TYPE_CUSTOM = 1;
    /** 
     * This enum specifies the value of count constant for the signatureType property.
     */
    public static final int ENUM_SIGNATURE_TYPE__COUNT = 2;

    /** 
     * This enum specifies the value of All constant for the macInfo property.
     */
    public static final int ENUM_MAC_INFO_ALL = 0;
    /** 
     * This enum specifies the value of Individual constant for the macInfo property.
     */
    public static final int ENUM_MAC_INFO_INDIVIDUAL = 1;
    /** 
     * This enum specifies the value of Both constant for the macInfo property.
     */
    public static final int ENUM_MAC_INFO_BOTH = 2;
    /** 
     * This enum specifies the value of count constant for the macInfo property.
     */
    public static final int ENUM_MAC_INFO__COUNT = 3;

    /**
     * Text fields such as this one and description start as null, so readers must allow for null.
     */
    protected String signatureName = null;
    
    protected String description = null;
    
    /**
     * Defaults to Standard (0); setSignatureType stores any int, including values at or beyond
     * ENUM_SIGNATURE_TYPE__COUNT.
     */
    protected int signatureType = ENUM_SIGNATURE_TYPE_STANDARD;
    
    protected int signatureChannel = 0;
    
    /**
     * Null until set; stored as plain text with no format check.
     */
    protected String attackerMacAddr = null;
    
    /**
     * Defaults to All (0); Both, with code 2, is the last defined code.
     */
    protected int macInfo = ENUM_MAC_INFO_ALL;
    
    /**
     * A real boolean, unlike the int Yes/No codes in RogueApEventCG; false until set.
     */
    protected boolean isClearTrap = false;
    
    protected String protocolStr = null;
    
    /**
     * signaturePreced and signatureFrequency are plain ints with no ENUM_ constants; both start at
     * 0.
     */
    protected int signaturePreced = 0;
    
    protected int signatureFrequency = 0;

    /**
     * Each key string matches the name of its field exactly.
     */
    public static final String SIGNATURE_NAME = "signatureName";
    public static final String DESCRIPTION = "description";
    public static final String SIGNATURE_TYPE = "signatureType";
    public static final String SIGNATURE_CHANNEL = "signatureChannel";
    public static final String ATTACKER_MAC_ADDR = "attackerMacAddr";
    public static final String MAC_INFO = "macInfo";
    public static final String IS_CLEAR_TRAP = "isClearTrap";
    public static final String PROTOCOL_STR = "protocolStr";
    public static final String SIGNATURE_PRECED = "signaturePreced";
    public static final String SIGNATURE_FREQUENCY = "signatureFrequency";

    @Override
    public Class<?> getEntityClass() {
        return SignatureAttackEvent.class;
    }

    public String getSignatureName() {
        return signatureName;
    }
    
    /** 
     * Set the "signatureName" attribute. 
     */
    public void setSignatureName(String _signatureName) {
        this.signatureName = _signatureName;
    }

    public String getDescription() {
        return description;
    }
    
    /** 
     * Set the "description" attribute. 
     */
    public void setDescription(String _description) {
        this.description = _description;
    }

    public int getSignatureType() {
        return signatureType;
    }
    
    /** 
     * Set the "signatureType" attribute. 
     */
    public void setSignatureType(int _signatureType) {
        this.signatureType = _signatureType;
    }

    public int getSignatureChannel() {
        return signatureChannel;
    }
    
    /** 
     * Set the "signatureChannel" attribute. 
     */
    public void setSignatureChannel(int _signatureChannel) {
        this.signatureChannel = _signatureChannel;
    }

    public String getAttackerMacAddr() {
        return attackerMacAddr;
    }
    
    /** 
     * Set the "attackerMacAddr" attribute. 
     */
    public void setAttackerMacAddr(String _attackerMacAddr) {
        this.attackerMacAddr = _attackerMacAddr;
    }

    public int getMacInfo() {
        return macInfo;
    }
    
    /** 
     * Set the "macInfo" attribute. 
     */
    public void setMacInfo(int _macInfo) {
        this.macInfo = _macInfo;
    }

    /**
     * The getter for this boolean uses a get prefix rather than an is prefix, so its name follows
     * the same pattern as the int getters.
     */
    public boolean getIsClearTrap() {
        return isClearTrap;
    }
    
    /** 
     * Set the "isClearTrap" attribute. 
     */
    public void setIsClearTrap(boolean _isClearTrap) {
        this.isClearTrap = _isClearTrap;
    }

    public String getProtocolStr() {
        return protocolStr;
    }
    
    /** 
     * Set the "protocolStr" attribute. 
     */
    public void setProtocolStr(String _protocolStr) {
        this.protocolStr = _protocolStr;
    }

    public int getSignaturePreced() {
        return signaturePreced;
    }
    
    /** 
     * Set the "signaturePreced" attribute. 
     */
    public void setSignaturePreced(int _signaturePreced) {
        this.signaturePreced = _signaturePreced;
    }

    public int getSignatureFrequency() {
        return signatureFrequency;
    }
    
    /** 
     * Set the "signatureFrequency" attribute. 
     */
    public void setSignatureFrequency(int _signatureFrequency) {
        this.signatureFrequency = _signatureFrequency;
    }

    /**
     * The parent classes take the mask first, then it is set here, and the save through
     * ObjectManager comes last so the stored object carries the mask; any exception from these
     * steps reaches the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        SignatureAttackEventCG cg = (SignatureAttackEventCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns "SignatureAttackEvent 15" for object id 15; the type name is a literal, so it must
     * be kept equal to CLASSNAME by hand.
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignatureAttackEvent");
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
