/*
 * Records one preferred access point entry of a client profile, as an abstract device object. It
 * holds the device MAC, profile and AP indexes, and the preferred AP as a string. Each value has a
 * string constant equal to its field name, plus a getter and a setter that store it unchecked. A
 * partition mask change runs the base step, sets the mask and saves through ObjectManager. The
 * display name shows only the MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientProfileApCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientProfileAp";





/*
 * START TEMPLATED CODE FOR OBJECT ClientProfileAp
 */

/* ------------------------ MAC_ADDRESS --------------------------- */

    public static final String MAC_ADDRESS = "macAddress";

    protected String macAddress = null;


    /**
     * Mac Address of Device
     */
    public String getMacAddress()
    {
        return macAddress;
    }


    public void setMacAddress( String macAddress )
    {
        this.macAddress = macAddress;
    }


/* ------------------------ PROFILE_INDEX --------------------------- */

    public static final String PROFILE_INDEX = "profileIndex";

    /**
     * Both indexes start at 0 and accept any int, including negatives.
     */
    protected int profileIndex = 0;


    /**
     * Profile Index */
    public int getProfileIndex()
    {
        return profileIndex;
    }


    public void setProfileIndex( int profileIndex )
    {
        this.profileIndex = profileIndex;
    }


/* ------------------------ AP_INDEX --------------------------- */

    public static final String AP_INDEX = "apIndex";

    protected int apIndex = 0;


    /**
     * Ap Index
     */
    public int getApIndex()
    {
        return apIndex;
    }


    public void setApIndex( int apIndex )
    {
        this.apIndex = apIndex;
    }


/* ------------------------ PREFERRED_AP --------------------------- */

    public static final String PREFERRED_AP = "preferredAP";

    /**
     * Free text, null until set.
     */
    protected String preferredAP = null;


    /**
     * Preferred Access Point */
    public String getPreferredAP()
    {
        return preferredAP;
    }


    public void setPreferredAP( String preferredAP )
    {
        this.preferredAP = preferredAP;
    }



    /**
     * Reports the concrete ClientProfileAp class as the entity type.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientProfileAp.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientProfileAp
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
        // The base class's propagation comes first, then the new mask is set on this object.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // The save comes after the mask is set, so it persists the new mask. A returned object
        // that is not of this type would make the cast throw ClassCastException.
        ClientProfileApCG clientProfileApCG =
                (ClientProfileApCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        // The profile and AP indexes are not part of the name. MAC 00:11:22:33:44:55 gives
        // CLIENTPROFILEAP 00:11:22:33:44:55, and a null MAC gives CLIENTPROFILEAP null.
        StringBuilder sb = new StringBuilder();
        sb.append( "CLIENTPROFILEAP " );
        sb.append( getMacAddress() );
        return sb.toString();
    }
}
