/*
 * Holds the manufacturing details a wireless client reports, as an abstract device object. The
 * client and manufacturer MAC addresses, organizational identifier, id, model, serial number and
 * radio type are strings, and antenna type and gain are ints. Each value has a string constant
 * equal to its field name, plus a getter and a setter that store the value without checks. Antenna
 * type is a code from the ENUM_ANTENNA_TYPE constants. On a partition mask change, the base step
 * runs, the mask is set here and the object is saved through ObjectManager. The display name uses
 * only the client MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientMfgInfoCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientMfgInfo";





/*
 * START TEMPLATED CODE FOR OBJECT ClientMfgInfo
 */

/* ------------------------ MAC_ADDRESS --------------------------- */

    public static final String MAC_ADDRESS = "macAddress";

    /**
     * This is the only value in getObjectName, so two objects with the same MAC print the same
     * name.
     */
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


/* ------------------------ OUI --------------------------- */

    public static final String OUI = "oui";

    protected String oui = null;


    /**
     * Organizational Identifier */
    public String getOui()
    {
        return oui;
    }


    public void setOui( String oui )
    {
        this.oui = oui;
    }


/* ------------------------ ID --------------------------- */

    public static final String ID = "id";

    protected String id = null;


    /**
     * Id */
    public String getId()
    {
        return id;
    }


    public void setId( String id )
    {
        this.id = id;
    }


/* ------------------------ MODEL --------------------------- */

    public static final String MODEL = "model";

    protected String model = null;


    /**
     * Dot11 Device Model */
    public String getModel()
    {
        return model;
    }


    public void setModel( String model )
    {
        this.model = model;
    }


/* ------------------------ SERIAL_NUMBER --------------------------- */

    public static final String SERIAL_NUMBER = "serialNumber";

    protected String serialNumber = null;


    /**
     * Serial Number */
    public String getSerialNumber()
    {
        return serialNumber;
    }


    public void setSerialNumber( String serialNumber )
    {
        this.serialNumber = serialNumber;
    }


/* ------------------------ RADIO_TYPE --------------------------- */

    public static final String RADIO_TYPE = "radioType";

    /**
     * Kept as free text here, unlike the int radio type code in ClientMfgRxSensCG.
     */
    protected String radioType = null;


    /**
     * Radio type */
    public String getRadioType()
    {
        return radioType;
    }


    public void setRadioType( String radioType )
    {
        this.radioType = radioType;
    }


/* ------------------------ MFG_MAC_ADDRESS --------------------------- */

    public static final String MFG_MAC_ADDRESS = "mfgMacAddress";

    protected String mfgMacAddress = null;


    /**
     * Manufacturer mac address */
    public String getMfgMacAddress()
    {
        return mfgMacAddress;
    }


    public void setMfgMacAddress( String mfgMacAddress )
    {
        this.mfgMacAddress = mfgMacAddress;
    }


/* ------------------------ ANTENNA_TYPE --------------------------- */

    public static final String ANTENNA_TYPE = "antennaType";

    /**
     * Defaults to 0, which is ENUM_ANTENNA_TYPE_OMNI_DIRECTION_COLLINEAR, so an object whose type
     * was never set reads as that type.
     */
    protected int antennaType = 0;


    public static final int ENUM_ANTENNA_TYPE_OMNI_DIRECTION_COLLINEAR = 0;
    public static final int ENUM_ANTENNA_TYPE_OMNI_DIRECTION_DIVERSITY = 1;
    public static final int ENUM_ANTENNA_TYPE_OMNI_DIRECTIONAL_OTHER = 2;
    public static final int ENUM_ANTENNA_TYPE_DIRECTIONAL_YAGI = 3;
    public static final int ENUM_ANTENNA_TYPE_DIRECTIONAL_PANEL = 4;
    public static final int ENUM_ANTENNA_TYPE_DIRECTIONAL_SECTOR = 5;
    public static final int ENUM_ANTENNA_TYPE_DIRECTIONAL_OTHER = 6;
    public static final int ENUM_ANTENNA_TYPE_UKNOWN = 7;

    /**
     * The codes run without gaps from 0 to 7, so a valid code is any value from 0 up to this count
     * minus one. setAntennaType stores values outside that range as well.
     */
    public static final int ENUM_ANTENNA_TYPE__COUNT = 8;

    /**
     * Antenna type */
    public int getAntennaType()
    {
        return antennaType;
    }


    public void setAntennaType( int antennaType )
    {
        this.antennaType = antennaType;
    }


/* ------------------------ ANTENNA_GAIN --------------------------- */

    public static final String ANTENNA_GAIN = "antennaGain";

    /**
     * A plain int with default 0; no unit is applied or converted here.
     */
    protected int antennaGain = 0;


    /**
     * Antenna gain */
    public int getAntennaGain()
    {
        return antennaGain;
    }


    public void setAntennaGain( int antennaGain )
    {
        this.antennaGain = antennaGain;
    }



    /**
     * Names the concrete ClientMfgInfo class as the entity type, instead of this abstract base.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientMfgInfo.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientMfgInfo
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
        // The base class handles its part of the mask change before this object's own mask is set.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // Setting the mask before calling saveObject means the persisted object carries the new
        // mask. The result is cast to this type, so a returned object of another type would throw
        // ClassCastException.
        ClientMfgInfoCG clientMfgInfoCG =
                (ClientMfgInfoCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        // The name leaves out the device address. A MAC of 00:11:22:33:44:55 gives CLIENTMFGINFO
        // 00:11:22:33:44:55, and an unset MAC gives CLIENTMFGINFO null.
        StringBuilder sb = new StringBuilder();
        sb.append( "CLIENTMFGINFO " );
        sb.append( getMacAddress() );
        return sb.toString();
    }
}
