/*
 * Describes one configured profile of a wireless client, as an abstract device object. It holds
 * the client MAC, profile index and name, SSID, an option name and value pair, 802.1X security
 * text and radio type as strings. It also holds int codes for the authentication, key management,
 * encryption and power save methods, each with its own ENUM constants. Every value has a string
 * constant equal to its field name, plus a getter and a setter that store it unchecked. A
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

public abstract class ClientProfileCG extends
        DeviceObject
{

    public static final String CLASSNAME = "ClientProfile";





/*
 * START TEMPLATED CODE FOR OBJECT ClientProfile
 */

/* ------------------------ MAC_ADDRESS --------------------------- */

    public static final String MAC_ADDRESS = "macAddress";

    /**
     * The only value that getObjectName uses.
     */
    protected String macAddress = null;


    /**
     * Mac Address of the Client */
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
     * Starts at 0 and takes any int.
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


/* ------------------------ PROFILE_NAME --------------------------- */

    public static final String PROFILE_NAME = "profileName";

    protected String profileName = null;


    /**
     * Profile Name */
    public String getProfileName()
    {
        return profileName;
    }


    public void setProfileName( String profileName )
    {
        this.profileName = profileName;
    }


/* ------------------------ SS_ID --------------------------- */

    public static final String SS_ID = "ssId";

    protected String ssId = null;

    /**
     * This is the declared upper bound on the SSID length. setSsId itself stores whatever string
     * it is given, of any length or null.
     */
    public static final int MAX_LENGTH_SS_ID = 32;

    /**
     * WLAN ssid */
    public String getSsId()
    {
        return ssId;
    }


    public void setSsId( String ssId )
    {
        this.ssId = ssId;
    }


/* ------------------------ AUTH_METHOD --------------------------- */

    public static final String AUTH_METHOD = "authMethod";

    /**
     * Defaults to 0, which is ENUM_AUTH_METHOD_NONE. The other code fields in this class likewise
     * start at their NONE, or for power save AWAKE, value.
     */
    protected int authMethod = 0;


    public static final int ENUM_AUTH_METHOD_NONE = 0;
    public static final int ENUM_AUTH_METHOD_PRESHAREDKEY = 1;
    public static final int ENUM_AUTH_METHOD_EAP = 2;
    public static final int ENUM_AUTH_METHOD_UNKNOWN = 255;

    /**
     * This is the number of constants, not the highest code. The codes are 0, 1, 2 and 255, so a
     * range from 0 to this count minus one would miss UNKNOWN.
     */
    public static final int ENUM_AUTH_METHOD__COUNT = 4;

    /**
     * Authentication method */
    public int getAuthMethod()
    {
        return authMethod;
    }


    public void setAuthMethod( int authMethod )
    {
        this.authMethod = authMethod;
    }


/* ------------------------ KEY_MGMT_METHOD --------------------------- */

    public static final String KEY_MGMT_METHOD = "keyMgmtMethod";

    protected int keyMgmtMethod = 0;


    public static final int ENUM_KEY_MGMT_METHOD_NONE = 0;
    public static final int ENUM_KEY_MGMT_METHOD_STATIC_WEP = 1;
    public static final int ENUM_KEY_MGMT_METHOD_DYNAMIC_WEP = 2;
    public static final int ENUM_KEY_MGMT_METHOD_WPA = 3;
    public static final int ENUM_KEY_MGMT_METHOD_WPA_CCKM = 4;
    public static final int ENUM_KEY_MGMT_METHOD_WPA2 = 5;
    public static final int ENUM_KEY_MGMT_METHOD_WPA2_CCKM = 6;
    public static final int ENUM_KEY_MGMT_METHOD_CCKM = 7;
    public static final int ENUM_KEY_MGMT_METHOD_UNKNOWN = 255;

    /**
     * Nine constants cover codes 0 through 7 plus 255 for UNKNOWN, so this count cannot be used as
     * a bound on the code values.
     */
    public static final int ENUM_KEY_MGMT_METHOD__COUNT = 9;

    /**
     * Keymgmt method */
    public int getKeyMgmtMethod()
    {
        return keyMgmtMethod;
    }


    public void setKeyMgmtMethod( int keyMgmtMethod )
    {
        this.keyMgmtMethod = keyMgmtMethod;
    }


/* ------------------------ ENCR_METHOD --------------------------- */

    public static final String ENCR_METHOD = "encrMethod";

    protected int encrMethod = 0;


    public static final int ENUM_ENCR_METHOD_NONE = 0;
    public static final int ENUM_ENCR_METHOD_WEP40 = 1;
    public static final int ENUM_ENCR_METHOD_WEP104 = 2;
    public static final int ENUM_ENCR_METHOD_TKIP = 3;
    public static final int ENUM_ENCR_METHOD_CKIP = 4;
    public static final int ENUM_ENCR_METHOD_AESCCMP = 5;
    public static final int ENUM_ENCR_METHOD_UNKNOWN = 255;

    /**
     * Seven constants: codes 0 through 5 and 255. For example, AESCCMP is 5, while UNKNOWN lies
     * far above the count.
     */
    public static final int ENUM_ENCR_METHOD__COUNT = 7;

    /**
     * Encryption method
     */
    public int getEncrMethod()
    {
        return encrMethod;
    }


    public void setEncrMethod( int encrMethod )
    {
        this.encrMethod = encrMethod;
    }


/* ------------------------ POWER_SAVE_MODE --------------------------- */

    public static final String POWER_SAVE_MODE = "powerSaveMode";

    protected int powerSaveMode = 0;


    public static final int ENUM_POWER_SAVE_MODE_AWAKE = 0;
    public static final int ENUM_POWER_SAVE_MODE_NORMAL = 1;
    public static final int ENUM_POWER_SAVE_MODE_MAX_POWER = 2;
    public static final int ENUM_POWER_SAVE_MODE_U_APSD = 3;
    public static final int ENUM_POWER_SAVE_MODE_S_APSD = 4;
    public static final int ENUM_POWER_SAVE_MODE_UNKNOWN = 255;

    /**
     * Six constants: codes 0 through 4 plus 255 for UNKNOWN.
     */
    public static final int ENUM_POWER_SAVE_MODE__COUNT = 6;

    /**
     * Power save mode */
    public int getPowerSaveMode()
    {
        return powerSaveMode;
    }


    public void setPowerSaveMode( int powerSaveMode )
    {
        this.powerSaveMode = powerSaveMode;
    }


/* ------------------------ OPTION_NAME --------------------------- */

    public static final String OPTION_NAME = "optionName";

    /**
     * Holds the name half of a name and value pair; optionValue holds the other half. The two are
     * set separately, and nothing here keeps them in step.
     */
    protected String optionName = null;


    /**
     * Profiel option name */
    public String getOptionName()
    {
        return optionName;
    }


    public void setOptionName( String optionName )
    {
        this.optionName = optionName;
    }


/* ------------------------ OPTION_VALUE --------------------------- */

    public static final String OPTION_VALUE = "optionValue";

    protected String optionValue = null;


    /**
     * Profile option value */
    public String getOptionValue()
    {
        return optionValue;
    }


    public void setOptionValue( String optionValue )
    {
        this.optionValue = optionValue;
    }


/* ------------------------ DOT1XSECURITY --------------------------- */

    public static final String DOT1XSECURITY = "dot1xsecurity";

    protected String dot1xsecurity = null;


    /**
     * dot1xsecurity */
    public String getDot1xsecurity()
    {
        return dot1xsecurity;
    }


    public void setDot1xsecurity( String dot1xsecurity )
    {
        this.dot1xsecurity = dot1xsecurity;
    }


/* ------------------------ RADIO_TYPE --------------------------- */

    public static final String RADIO_TYPE = "radioType";

    /**
     * Stored as free text, unlike the int radio type code in ClientMfgRxSensCG.
     */
    protected String radioType = null;


    /**
     * Radio Type */
    public String getRadioType()
    {
        return radioType;
    }


    public void setRadioType( String radioType )
    {
        this.radioType = radioType;
    }



    /**
     * Names the concrete ClientProfile class as the entity type.
     */
    @Override
    public Class<?> getEntityClass() {
        return ClientProfile.class;
    }

/*
 * END TEMPLATED CODE FOR OBJECT ClientProfile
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
        // The base step runs first, then this object's mask is replaced.
        super.propagatePartitionMask( mask );
        setPartitionMask( mask );
        // Saving after the mask is set means the new mask is persisted. The result is cast to this
        // type and throws ClassCastException if saveObject returns anything else.
        ClientProfileCG clientProfileCG =
                (ClientProfileCG) (ObjectManager.getInstance().saveObject( this ));
        
    }

    /**
     * Return a printable, human-readable representation of this object.
     */
    @Override
    public String getObjectName()
    {
        // MAC 00:11:22:33:44:55 gives CLIENTPROFILE 00:11:22:33:44:55, so profiles with different
        // indexes on the same client print the same name.
        StringBuilder sb = new StringBuilder();
        sb.append( "CLIENTPROFILE " );
        sb.append( getMacAddress() );
        return sb.toString();
    }
}
