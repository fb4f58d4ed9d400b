/*
 * Holds two per-device RADIUS parameters as integer codes tied to a device object: whether
 * authentication credentials are cached locally, and which identifier type is sent as the calling
 * station id. The accessors read and write the fields directly. propagatePartitionMask stores and
 * saves a new mask, and getObjectName builds the display name from the device address.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RadiusParamsCG
extends DeviceObject
{
    public static final String CLASSNAME = "RadiusParams";
    /**
     * Cache flag codes are 0 (disable) and 1 (enable); the field default of 0 means caching starts
     * disabled.
     */
    public static final int ENUM_RADIUS_AUTH_CACHE_CREDENTIALS_LOCALLY_DISABLE = 0;
    public static final int ENUM_RADIUS_AUTH_CACHE_CREDENTIALS_LOCALLY_ENABLE = 1;
    public static final int ENUM_RADIUS_AUTH_CACHE_CREDENTIALS_LOCALLY__COUNT = 2;
    /**
     * Station id type codes run from 0 to 2, and _COUNT gives how many there are; the field
     * default of 0 selects the IP address type.
     */
    public static final int ENUM_RADIUS_CALL_STATION_ID_TYPE_IP_ADDRESS = 0;
    public static final int ENUM_RADIUS_CALL_STATION_ID_TYPE_SYSTEM_MAC_ADDRESS = 1;
    public static final int ENUM_RADIUS_CALL_STATION_ID_TYPE_AP_MAC_ADDRESS = 2;
    public static final int ENUM_RADIUS_CALL_STATION_ID_TYPE__COUNT = 3;

    @Override
    public Class<?> getEntityClass() {
        return RadiusParams.class;
    }
    


    protected int radiusAuthCacheCredentialsLocally = 0;
    public int getRadiusAuthCacheCredentialsLocally()
    {
        return this.radiusAuthCacheCredentialsLocally;
    }
    public void setRadiusAuthCacheCredentialsLocally(int value)
    {
        this.radiusAuthCacheCredentialsLocally = value;
    }

    protected int radiusCallStationIdType = 0;
    public int getRadiusCallStationIdType()
    {
        return this.radiusCallStationIdType;
    }
    public void setRadiusCallStationIdType(int value)
    {
        this.radiusCallStationIdType = value;
    }


    public static final String RADIUS_AUTH_CACHE_CREDENTIALS_LOCALLY = "radiusAuthCacheCredentialsLocally";
    public static final String RADIUS_CALL_STATION_ID_TYPE = "radiusCallStationIdType";

    public  void  propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException {

        // Superclass handling runs first, then the mask is set here and the object is saved
        // through ObjectManager, so the stored record holds the new mask.
        super.propagatePartitionMask(mask) ;

        setPartitionMask(mask);

        ObjectManager objectManager =  ObjectManager.getInstance();
        RadiusParamsCG o = (RadiusParamsCG) objectManager.saveObject(this);


    }

    /**
     * For a device address A the name is "RadiusParams A", with a single space between the parts.
     */
    public String getObjectName() {

        StringBuilder os = new StringBuilder();
    
        os.append("RadiusParams");
        os.append(" ");
        os.append(getDeviceIpAddress());

        return os.toString();
    }

}
