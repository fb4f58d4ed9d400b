/*
 * Holds one transmit-power record for a client. Within a device it is keyed by a MAC address and
 * an index, and it also carries a radio type, a power mode and a byte string of power levels. The
 * getters and setters pass the five fields through with no checks. propagatePartitionMask first
 * lets DeviceObject handle the parent mask, then sets the same mask on this record and saves it
 * through the ObjectManager singleton. getObjectName builds a display key from the device address,
 * the MAC and the index.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * ClientCcxv5OperTxPower: the list of v5 Tx Power octets supported by a client, indexed by radio type.
 */
public abstract class ClientCcxv5OperTxPowerCG extends DeviceObject
{
    // CLASS VARIABLES
    public final static String CLASSNAME = "ClientCcxv5OperTxPower";

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_UNUSED = 0;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_FHSS = 1;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_DSSS = 2;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_IR_BASEBAND = 3;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_O_FDM = 4;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_HIGH_RATE_DSSS = 5;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_ERP = 6;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;

    /** 
     * The Enum ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE_DRAFT11N5_GHZ = 8;

    /** 
     * The Enum _COUNT for ENUM_V5_TX_POWER_RADIO_TYPE.
     */
    public final static int ENUM_V5_TX_POWER_RADIO_TYPE__COUNT = 9;

    /** 
     * The Enum ENUM_V5_TX_POWER_MODE.
     */
    public final static int ENUM_V5_TX_POWER_MODE_FIXED = 0;

    /** 
     * The Enum ENUM_V5_TX_POWER_MODE.
     */
    public final static int ENUM_V5_TX_POWER_MODE_AUTOMATIC = 1;

    /** 
     * The Enum _COUNT for ENUM_V5_TX_POWER_MODE.
     */
    public final static int ENUM_V5_TX_POWER_MODE__COUNT = 2;

    // CLASS ATTRIBUTES
    /**
     * Client MAC address; may be the MAC address of one of the WGB's wireless clients or of the wireless device for
     * which a report is being made.
     */
    protected String v5TxPowerMacAddress = null;

    /**
     * Used to index the TX Power record based on CCXV5 radio types. Defaults to 0.
     */
    protected int v5TxPowerIndex = 0;

    /**
     * Radio type of the TX Power record (see ENUM_V5_TX_POWER_RADIO_TYPE_*).
     */
    protected int v5TxPowerRadioType = 0;

    /**
     * Current V5 Tx power mode value of the client's radio.
     */
    protected int v5TxPowerMode = 0;

    /**
     * The Nth byte of this string indicates the TX Power or combination for which N has been defined.
     */
    protected String v5TxPower = null;

    // ATTRIBUTE MNEMONICS
    public final static String V5_TX_POWER_MAC_ADDRESS = "v5TxPowerMacAddress";
    /**
     * Each mnemonic string equals its field's name; for example, V5_TX_POWER_INDEX is
     * "v5TxPowerIndex". Renaming a field without changing its mnemonic breaks that match.
     */
    public final static String V5_TX_POWER_INDEX = "v5TxPowerIndex";
    public final static String V5_TX_POWER_RADIO_TYPE = "v5TxPowerRadioType";
    public final static String V5_TX_POWER_MODE = "v5TxPowerMode";
    public final static String V5_TX_POWER = "v5TxPower";

    // GETTERS/SETTERS

    /**
     * Client MAC address; may be the MAC address of one of the WGB's wireless clients or of the wireless device for
     * which a report is being made.
     *
     * @return the v5TxPowerMacAddress
     */
    public String getV5TxPowerMacAddress()
    {
        // May return null, because the field starts null and the setter stores any value.
        return v5TxPowerMacAddress;
    }

    /**
     * Sets the v5TxPowerMacAddress attribute.
     *
     * @param v5TxPowerMacAddress the new v5TxPowerMacAddress
     */
    public void setV5TxPowerMacAddress(String v5TxPowerMacAddress)
    {
        // No format check is made, so null or any string is kept and later printed verbatim by
        // getObjectName.
        this.v5TxPowerMacAddress = v5TxPowerMacAddress;
    }

    /**
     * Used to index the TX Power record based on CCXV5 radio types. Defaults to 0.
     *
     * @return the v5TxPowerIndex
     */
    public int getV5TxPowerIndex()
    {
        // Along with the MAC, this value forms the name in getObjectName, so two records sharing a
        // MAC and an index get identical names.
        return v5TxPowerIndex;
    }

    /**
     * Sets the v5TxPowerIndex attribute.
     *
     * @param v5TxPowerIndex the new v5TxPowerIndex
     */
    public void setV5TxPowerIndex(int v5TxPowerIndex)
    {
        // Accepts any int; nothing links it to v5TxPowerRadioType, so the index and the type can
        // differ.
        this.v5TxPowerIndex = v5TxPowerIndex;
    }

    /**
     * Radio type of the TX Power record (see ENUM_V5_TX_POWER_RADIO_TYPE_*).
     *
     * @return the v5TxPowerRadioType
     */
    public int getV5TxPowerRadioType()
    {
        // Meant to hold an ENUM_V5_TX_POWER_RADIO_TYPE_* value. These run contiguously from 0
        // (UNUSED) to 8, so the count of 9 is one past the largest.
        return v5TxPowerRadioType;
    }

    /**
     * Sets the v5TxPowerRadioType attribute.
     *
     * @param v5TxPowerRadioType the new v5TxPowerRadioType
     */
    public void setV5TxPowerRadioType(int v5TxPowerRadioType)
    {
        // Stored unchecked, so 9 or more leaves a type that no constant names.
        this.v5TxPowerRadioType = v5TxPowerRadioType;
    }

    /**
     * Current V5 Tx power mode value of the client's radio.
     *
     * @return the v5TxPowerMode
     */
    public int getV5TxPowerMode()
    {
        // Starts at 0, ENUM_V5_TX_POWER_MODE_FIXED, so an unset record reads as fixed power.
        return v5TxPowerMode;
    }

    /**
     * Sets the v5TxPowerMode attribute.
     *
     * @param v5TxPowerMode the new v5TxPowerMode
     */
    public void setV5TxPowerMode(int v5TxPowerMode)
    {
        // Only 0 (FIXED) and 1 (AUTOMATIC) are named, matching the count of 2; any other int is
        // still stored.
        this.v5TxPowerMode = v5TxPowerMode;
    }

    /**
     * The Nth byte of this string indicates the TX Power or combination for which N has been defined.
     *
     * @return the v5TxPower
     */
    public String getV5TxPower()
    {
        // Returned as stored with no decoding; a caller wanting entry N must take byte N from the
        // string itself.
        return v5TxPower;
    }

    /**
     * Sets the v5TxPower attribute.
     *
     * @param v5TxPower the new v5TxPower
     */
    public void setV5TxPower(String v5TxPower)
    {
        // Strings are immutable, so keeping the reference is enough to fix the value.
        this.v5TxPower = v5TxPower;
    }

    // OBJECT MANAGERS
    /**
     * Gets the entity class.
     *
     * @return the entity class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Gives the class literal of ClientCcxv5OperTxPower rather than this abstract class, so
        // code asking for the entity class gets that type.
        return ClientCcxv5OperTxPower.class;
    }

    /**
     * Propagate partition mask.
     *
     * @param parentMask the parent mask
     *
     * @throws InternalException    the internal exception
     * @throws ObjectNotFoundException    the object not found exception
     * @throws ValidationException    the validation exception
     */
    @Override
    public void propagatePartitionMask(PartitionMask parentMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The inherited handling runs first; if it throws, this record keeps its old mask and is
        // not saved.
        super.propagatePartitionMask(parentMask);

        // set the mask on this object, then save it
        this.setPartitionMask(parentMask);

        // Saving follows the mask change, so the stored record carries parentMask. The cast throws
        // ClassCastException if saveObject hands back another type.
        ClientCcxv5OperTxPowerCG saved = (ClientCcxv5OperTxPowerCG) ObjectManager.getInstance()
                .saveObject(this);
    }

    /**
     * Gets the object name.
     *
     * @return the object name
     */
    @Override
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append("ClientCcxv5OperTxPower ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + this.getV5TxPowerMacAddress());
        // The index is appended but the radio type and mode are not, so changing those never
        // changes the name.
        buf.append("/" + this.getV5TxPowerIndex());

        return buf.toString();
    }
}
