/*
 * Carries one wireless client's extended error counters as an abstract device object: a client MAC
 * address plus six long counters for data and RTS retries, duplicates, and decryption and MIC
 * failures. Each value has a string constant equal to its field name, a getter, and a setter that
 * stores the value as given. Nothing here computes or checks the counters; they come in only
 * through the setters. A partition mask change runs the base class step, sets the mask on this
 * object and saves it through the shared ObjectManager. The display name joins the device address
 * and the client MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientExtStatisticCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientExtStatistic";





/*
 * START TEMPLATED CODE FOR OBJECT ClientExtStatistic
 */

/* ------------------------ MAC_ADDRESS --------------------------- */

    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Null until set; getObjectName then prints it as the text null.
     */
    protected String macAddress = null;


    public String getMacAddress()
    {
        return macAddress;
    }


    public void setMacAddress( String macAddress )
    {
        this.macAddress = macAddress;
    }


/* ------------------------ CLIENT_DATA_RETRIES --------------------------- */

    public static final String CLIENT_DATA_RETRIES = "clientDataRetries";

    /**
     * Every counter starts at 0 and is a long; the setters accept any value, including negatives,
     * with no range check.
     */
    protected long clientDataRetries = 0;


    public long getClientDataRetries()
    {
        return clientDataRetries;
    }


    public void setClientDataRetries( long clientDataRetries )
    {
        this.clientDataRetries = clientDataRetries;
    }


/* ------------------------ CLIENT_RTS_RETRIES --------------------------- */

    public static final String CLIENT_RTS_RETRIES = "clientRtsRetries";

    protected long clientRtsRetries = 0;


    public long getClientRtsRetries()
    {
        return clientRtsRetries;
    }


    public void setClientRtsRetries( long clientRtsRetries )
    {
        this.clientRtsRetries = clientRtsRetries;
    }


/* ------------------------ CLIENT_DUPLICATES --------------------------- */

    public static final String CLIENT_DUPLICATES = "clientDuplicates";

    protected long clientDuplicates = 0;


    public long getClientDuplicates()
    {
        return clientDuplicates;
    }


    public void setClientDuplicates( long clientDuplicates )
    {
        this.clientDuplicates = clientDuplicates;
    }


/* ------------------------ CLIENT_DECRYPT_FAILED --------------------------- */

    public static final String CLIENT_DECRYPT_FAILED = "clientDecryptFailed";

    protected long clientDecryptFailed = 0;


    public long getClientDecryptFailed()
    {
        return clientDecryptFailed;
    }


    public void setClientDecryptFailed( long clientDecryptFailed )
    {
        this.clientDecryptFailed = clientDecryptFailed;
    }


/* ------------------------ CLIENT_MIC_ERRORS --------------------------- */

    public static final String CLIENT_MIC_ERRORS = "clientMicErrors";

    protected long clientMicErrors = 0;


    public long getClientMicErrors()
    {
        return clientMicErrors;
    }


    public void setClientMicErrors( long clientMicErrors )
    {
        this.clientMicErrors = clientMicErrors;
    }


/* ------------------------ CLIENT_MIC_MISSING_FRAMES --------------------------- */

    public static final String CLIENT_MIC_MISSING_FRAMES = "clientMicMissingFrames";

    protected long clientMicMissingFrames = 0;


    public long getClientMicMissingFrames()
    {
        return clientMicMissingFrames;
    }


    public void setClientMicMissingFrames( long clientMicMissingFrames )
    {
        this.clientMicMissingFrames = clientMicMissingFrames;
    }



    /**
     * Reports the concrete ClientExtStatistic class, not this abstract one, as the entity type.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientExtStatistic.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientExtStatistic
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
        // The base class does its own part of the propagation first, and only after that is this
        // object's mask replaced and saved.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // The object is saved through the ObjectManager singleton after the mask is set, so the
        // save sees the new mask. The returned object is cast to this type, and a result of
        // another type would throw ClassCastException.
        ClientExtStatisticCG clientExtStatisticCG =
                (ClientExtStatisticCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "ClientExtStatistic " );
        sb.append( getDeviceIpAddress() );
        sb.append( "/" + getMacAddress() );
        return sb.toString();
    }
}
