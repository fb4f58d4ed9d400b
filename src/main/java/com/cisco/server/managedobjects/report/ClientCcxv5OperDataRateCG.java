/*
 * Holds one supported-data-rate record for a client. Within a device it is keyed by a MAC address
 * and a radio index, and it also carries a radio type and a byte string of rates. The getters and
 * setters move the four fields in and out with no checks. propagatePartitionMask first lets
 * DeviceObject handle the parent mask, then sets the same mask on this record and saves it through
 * the ObjectManager singleton. getObjectName builds a display key from the device address, the MAC
 * and the radio index.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * ClientCcxv5OperDataRate: the list of v5 data rate octets supported by a client, indexed by radio type.
 */
public abstract class ClientCcxv5OperDataRateCG extends DeviceObject
{
    // CLASS VARIABLES
    public final static String CLASSNAME = "ClientCcxv5OperDataRate";

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_UNUSED = 0;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_FHSS = 1;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_DSSS = 2;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_IR_BASEBAND = 3;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_O_FDM = 4;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_HIGH_RATE_DSSS = 5;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_ERP = 6;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;

    /** 
     * The Enum ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE_DRAFT11N5_GHZ = 8;

    /** 
     * The Enum _COUNT for ENUM_V5_DATA_RATE_RADIO_TYPE.
     */
    public final static int ENUM_V5_DATA_RATE_RADIO_TYPE__COUNT = 9;

    // CLASS ATTRIBUTES
    /**
     * Client MAC address; may be the MAC address of one of the WGB's wireless clients or of the wireless device for
     * which a report is being made.
     */
    protected String v5DataRateMacAddress = null;

    /**
     * Used to index the data rates record based on CCXV5 radio types. Defaults to 0.
     */
    protected int v5DataRateRadioIndex = 0;

    /**
     * Radio type of the data rates record (see ENUM_V5_DATA_RATE_RADIO_TYPE_*).
     */
    protected int v5DataRateRadioType = 0;

    /**
     * Supported data rate. The Nth byte of this string indicates the data rate or combination for which N has been
     * defined.
     */
    protected String v5DataRates = null;

    // ATTRIBUTE MNEMONICS
    public final static String V5_DATA_RATE_MAC_ADDRESS = "v5DataRateMacAddress";
    /**
     * Each mnemonic spells its field's name exactly; for example, V5_DATA_RATE_RADIO_INDEX is
     * "v5DataRateRadioIndex". Renaming a field without also changing its mnemonic puts the two out
     * of step.
     */
    public final static String V5_DATA_RATE_RADIO_INDEX = "v5DataRateRadioIndex";
    public final static String V5_DATA_RATE_RADIO_TYPE = "v5DataRateRadioType";
    public final static String V5_DATA_RATES = "v5DataRates";

    // GETTERS/SETTERS

    /**
     * Client MAC address; may be the MAC address of one of the WGB's wireless clients or of the wireless device for
     * which a report is being made.
     *
     * @return the v5DataRateMacAddress
     */
    public String getV5DataRateMacAddress()
    {
        // May return null, because the field starts null and the setter stores whatever it is
        // given.
        return v5DataRateMacAddress;
    }

    /**
     * Sets the v5DataRateMacAddress attribute.
     *
     * @param v5DataRateMacAddress the new v5DataRateMacAddress
     */
    public void setV5DataRateMacAddress(String v5DataRateMacAddress)
    {
        // No format check is made, so any string, null included, is kept as given and later
        // appears verbatim in getObjectName.
        this.v5DataRateMacAddress = v5DataRateMacAddress;
    }

    /**
     * Used to index the data rates record based on CCXV5 radio types. Defaults to 0.
     *
     * @return the v5DataRateRadioIndex
     */
    public int getV5DataRateRadioIndex()
    {
        // Together with the MAC address, this value forms the record's name in getObjectName, so
        // two records sharing a MAC and an index get identical names.
        return v5DataRateRadioIndex;
    }

    /**
     * Sets the v5DataRateRadioIndex attribute.
     *
     * @param v5DataRateRadioIndex the new v5DataRateRadioIndex
     */
    public void setV5DataRateRadioIndex(int v5DataRateRadioIndex)
    {
        // Accepts any int, negatives included. Nothing here ties it to v5DataRateRadioType, so the
        // index and the type can differ.
        this.v5DataRateRadioIndex = v5DataRateRadioIndex;
    }

    /**
     * Radio type of the data rates record (see ENUM_V5_DATA_RATE_RADIO_TYPE_*).
     *
     * @return the v5DataRateRadioType
     */
    public int getV5DataRateRadioType()
    {
        // Meant to hold an ENUM_V5_DATA_RATE_RADIO_TYPE_* value. These run contiguously from 0
        // (UNUSED) to 8, so the count constant of 9 is one past the largest.
        return v5DataRateRadioType;
    }

    /**
     * Sets the v5DataRateRadioType attribute.
     *
     * @param v5DataRateRadioType the new v5DataRateRadioType
     */
    public void setV5DataRateRadioType(int v5DataRateRadioType)
    {
        // Stored unchecked, so a caller passing 9 or more leaves a type that no constant names.
        this.v5DataRateRadioType = v5DataRateRadioType;
    }

    /**
     * Supported data rate. The Nth byte of this string indicates the data rate or combination for which N has been
     * defined.
     *
     * @return the v5DataRates
     */
    public String getV5DataRates()
    {
        // Returned as stored with no decoding; a caller wanting the entry for rate N must pick
        // byte N out of the string itself.
        return v5DataRates;
    }

    /**
     * Sets the v5DataRates attribute.
     *
     * @param v5DataRates the new v5DataRates
     */
    public void setV5DataRates(String v5DataRates)
    {
        // Strings are immutable, so keeping the reference is enough; nothing the caller does
        // afterwards can alter this record's value.
        this.v5DataRates = v5DataRates;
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
        // Gives the class literal of ClientCcxv5OperDataRate rather than this abstract class, so
        // code asking for the entity class gets that type.
        return ClientCcxv5OperDataRate.class;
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
        // Runs the inherited handling first. If it throws one of the declared exceptions, the
        // steps below are skipped, and this record keeps its old mask and is not saved.
        super.propagatePartitionMask(parentMask);

        // set the mask on this object, then save it
        this.setPartitionMask(parentMask);

        // Saving comes after the mask is set, so the stored record carries parentMask. The cast
        // throws ClassCastException if saveObject hands back an object that is not a
        // ClientCcxv5OperDataRateCG.
        ClientCcxv5OperDataRateCG saved = (ClientCcxv5OperDataRateCG) ObjectManager.getInstance()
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

        buf.append("ClientCcxv5OperDataRate ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + this.getV5DataRateMacAddress());
        // Only the index is appended, not the radio type, so changing v5DataRateRadioType never
        // changes the name.
        buf.append("/" + this.getV5DataRateRadioIndex());

        return buf.toString();
    }
}
