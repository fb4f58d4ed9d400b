/*
 * Describes a client's receive sensitivity at one data rate on one radio, as an abstract device
 * object. It holds the client MAC, the radio index and type code, the rate index and rate, and the
 * RSSI at the minimum and maximum rate. Each value has a string constant equal to its field name,
 * plus a getter and a setter that store the value unchecked. A partition mask change runs the base
 * step, sets the mask and saves the object through ObjectManager. The display name strings
 * together the device address, MAC, radio index and rate index.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientMfgRxSensCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientMfgRxSens";





/*
 * START TEMPLATED CODE FOR OBJECT ClientMfgRxSens
 */

/* ------------------------ MAC_ADDRESS --------------------------- */

    public static final String MAC_ADDRESS = "macAddress";

    protected String macAddress = null;


    /**
     * Mac Address of client */
    public String getMacAddress()
    {
        return macAddress;
    }


    public void setMacAddress( String macAddress )
    {
        this.macAddress = macAddress;
    }


/* ------------------------ RADIO_DATA_RATE_INDEX --------------------------- */

    public static final String RADIO_DATA_RATE_INDEX = "radioDataRateIndex";

    /**
     * Defaults to 0 like the other ints, and getObjectName prints it even when it was never set.
     */
    protected int radioDataRateIndex = 0;


    /**
     * Rate index */
    public int getRadioDataRateIndex()
    {
        return radioDataRateIndex;
    }


    public void setRadioDataRateIndex( int radioDataRateIndex )
    {
        this.radioDataRateIndex = radioDataRateIndex;
    }


/* ------------------------ RADIO_TYPE --------------------------- */

    public static final String RADIO_TYPE = "radioType";

    /**
     * Defaults to 0, which is ENUM_RADIO_TYPE_UNUSED.
     */
    protected int radioType = 0;


    public static final int ENUM_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_RADIO_TYPE_ERP = 6;
    public static final int ENUM_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_RADIO_TYPE_DRAFT11N5_GHZ = 8;

    /**
     * The radio type codes run without gaps from 0 to 8, giving nine values. setRadioType does not
     * hold values to that range.
     */
    public static final int ENUM_RADIO_TYPE__COUNT = 9;

    /**
     * Radio type */
    public int getRadioType()
    {
        return radioType;
    }


    public void setRadioType( int radioType )
    {
        this.radioType = radioType;
    }


/* ------------------------ RADIO_INDEX --------------------------- */

    public static final String RADIO_INDEX = "radioIndex";

    protected int radioIndex = 0;


    /**
     * Index No. */
    public int getRadioIndex()
    {
        return radioIndex;
    }


    public void setRadioIndex( int radioIndex )
    {
        this.radioIndex = radioIndex;
    }


/* ------------------------ RADIO_DATA_RATE --------------------------- */

    public static final String RADIO_DATA_RATE = "radioDataRate";

    /**
     * Going by the unit in the getter's comment, a stored 11 is 5.5 Mbps and 108 is 54 Mbps. The
     * value is kept unscaled.
     */
    protected int radioDataRate = 0;


    /**
     * Rate in .5 mbps */
    public int getRadioDataRate()
    {
        return radioDataRate;
    }


    public void setRadioDataRate( int radioDataRate )
    {
        this.radioDataRate = radioDataRate;
    }


/* ------------------------ MIN_RSSI --------------------------- */

    public static final String MIN_RSSI = "minRssi";

    /**
     * Both RSSI values default to 0, and nothing here requires minRssi and maxRssi to be in any
     * order relative to each other.
     */
    protected int minRssi = 0;


    /**
     * RSSI at min rate
     **/
    public int getMinRssi()
    {
        return minRssi;
    }


    public void setMinRssi( int minRssi )
    {
        this.minRssi = minRssi;
    }


/* ------------------------ MAX_RSSI --------------------------- */

    public static final String MAX_RSSI = "maxRssi";

    protected int maxRssi = 0;


    /**
     * RSSI at max rate
     **/
    public int getMaxRssi()
    {
        return maxRssi;
    }


    public void setMaxRssi( int maxRssi )
    {
        this.maxRssi = maxRssi;
    }



    /**
     * Gives the concrete ClientMfgRxSens class as the entity type.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientMfgRxSens.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientMfgRxSens
 */

    /**
     * Propagate a change to the object's parition mask, saving the object and ensuring that it is
     * written to the database
     * 
     * @param mask
     * @throws InternalException
     */
    @Override
    public void propagatePartitionMask( PartitionMask mask )
            throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The inherited propagation must run first; after that the mask is stored on this object.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // The save happens after the mask is set, so the stored copy holds the new mask. The cast
        // throws ClassCastException if saveObject returns some other type.
        ClientMfgRxSensCG clientMfgRxSensCG =
                (ClientMfgRxSensCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "CLIENTMFGRXSENS " );
        sb.append( getDeviceIpAddress() );
        sb.append( "/" + getMacAddress() );
        sb.append( "/" + getRadioIndex() );
        sb.append( "/" + getRadioDataRateIndex() );
        return sb.toString();
    }
}
