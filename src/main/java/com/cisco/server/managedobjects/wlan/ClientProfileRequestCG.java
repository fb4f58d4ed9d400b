/*
 * Tracks a profile request for a wireless client, as an abstract device object. It holds the
 * device MAC, the number of configured profiles, the selected profile name and an int status code
 * from the ENUM_STATUS constants. Each value has a string constant equal to its field name, plus a
 * getter and a setter that store it unchecked. A partition mask change runs the base step, sets
 * the mask and saves through ObjectManager. The display name shows only the MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientProfileRequestCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientProfileRequest";





/*
 * START TEMPLATED CODE FOR OBJECT ClientProfileRequest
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


/* ------------------------ NUM_PROFILES --------------------------- */

    public static final String NUM_PROFILES = "numProfiles";

    /**
     * Starts at 0 and is set only through setNumProfiles. Nothing here ties it to any list of
     * profiles.
     */
    protected int numProfiles = 0;


    /**
     * Total number of profile configured */
    public int getNumProfiles()
    {
        return numProfiles;
    }


    public void setNumProfiles( int numProfiles )
    {
        this.numProfiles = numProfiles;
    }


/* ------------------------ CURRENT_PROFILE --------------------------- */

    public static final String CURRENT_PROFILE = "currentProfile";

    /**
     * The selected profile name, held as text and null until set.
     */
    protected String currentProfile = null;


    /**
     * Profile name selected */
    public String getCurrentProfile()
    {
        return currentProfile;
    }


    public void setCurrentProfile( String currentProfile )
    {
        this.currentProfile = currentProfile;
    }


/* ------------------------ STATUS --------------------------- */

    public static final String STATUS = "status";

    /**
     * Starts at 0, which matches none of the status constants, so a request reads as no known
     * status until setStatus is called.
     */
    protected int status = 0;


    public static final int ENUM_STATUS_INITIATE = 1;
    public static final int ENUM_STATUS_IN_PROGRESS = 2;
    public static final int ENUM_STATUS_SUCCESS = 3;
    public static final int ENUM_STATUS_FAILURE = 4;
    public static final int ENUM_STATUS_REQUEST_NOT_PROCESSED_BY_CLIENT = 5;

    /**
     * The status codes run from 1 to 5, so valid values range from 1 up to this count, not from 0.
     */
    public static final int ENUM_STATUS__COUNT = 5;

    /**
     * Status */
    public int getStatus()
    {
        return status;
    }


    public void setStatus( int status )
    {
        this.status = status;
    }



    /**
     * Reports the concrete ClientProfileRequest class as the entity type.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientProfileRequest.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientProfileRequest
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
        // The inherited propagation runs before this object's mask is changed.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // Saving after the mask is set persists the new mask. The cast throws ClassCastException
        // if saveObject returns another type.
        ClientProfileRequestCG clientProfileRequestCG =
                (ClientProfileRequestCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        // MAC 00:11:22:33:44:55 gives CLIENTPROFILEREQUEST 00:11:22:33:44:55, and an unset MAC
        // gives CLIENTPROFILEREQUEST null.
        StringBuilder sb = new StringBuilder();
        sb.append( "CLIENTPROFILEREQUEST " );
        sb.append( getMacAddress() );
        return sb.toString();
    }
}
