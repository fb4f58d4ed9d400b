/*
 * Models one radio on an access point, extending BaseRadio with interface, radio type, role, PHY
 * and band attributes kept as int codes with matching enumeration constants. The parent link is
 * held locally: setParent passes it to the superclass and also stores it, while getParent reads
 * that stored value, or resolves the named reference when the object is detached.
 * propagatePartitionMask runs the inherited propagation before setting and saving this object's
 * mask. getObjectName labels the radio by device address and interface name, and the object
 * reports itself as part of the IosAp family.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosRadioCG extends BaseRadio
{
    // Class name and member constants
    public static final String CLASSNAME = "IosRadio";
    /**
     * Declared length limit for ifDescr; setIfDescr itself does not check it.
     */
    public static final int MAX_LENGTH_IF_DESCR = 255;

    // ifOperStatus enumeration maps
    public static final int ENUM_IF_OPER_STATUS_UP = 1;
    public static final int ENUM_IF_OPER_STATUS_DOWN = 2;
    public static final int ENUM_IF_OPER_STATUS_TESTING = 3;
    public static final int ENUM_IF_OPER_STATUS_UNKNOWN = 4;
    public static final int ENUM_IF_OPER_STATUS_DORMANT = 5;
    public static final int ENUM_IF_OPER_STATUS_NOT_PRESENT = 6;
    public static final int ENUM_IF_OPER_STATUS_LOWER_LAYER_DOWN = 7;
    /**
     * Each __COUNT constant equals the number of codes in its group, and because the codes start
     * at 1 with no gaps it is also the highest valid code, for example 7 here.
     */
    public static final int ENUM_IF_OPER_STATUS__COUNT = 7;

    // radioType enumeration maps
    public static final int ENUM_RADIO_TYPE_802_11A = 1;
    public static final int ENUM_RADIO_TYPE_802_11B = 2;
    public static final int ENUM_RADIO_TYPE_802_11G = 3;
    public static final int ENUM_RADIO_TYPE_802_11N2_4_G = 4;
    public static final int ENUM_RADIO_TYPE_802_11N5_G = 5;
    public static final int ENUM_RADIO_TYPE__COUNT = 5;

    // role enumeration maps
    public static final int ENUM_ROLE_WGB = 1;
    public static final int ENUM_ROLE_BRIDGE = 2;
    public static final int ENUM_ROLE_CLIENT = 3;
    public static final int ENUM_ROLE_ROOT = 4;
    public static final int ENUM_ROLE_REPEATER = 5;
    public static final int ENUM_ROLE_AP_BRIDGE = 6;
    public static final int ENUM_ROLE_AP_REPEATER = 7;
    public static final int ENUM_ROLE_IBSS = 8;
    public static final int ENUM_ROLE_NR_BRIDGE = 9;
    public static final int ENUM_ROLE_AP_NR_BRIDGE = 10;
    public static final int ENUM_ROLE_SCANNER = 11;
    public static final int ENUM_ROLE__COUNT = 11;

    // nativePowerUseStandard default value
    public static final boolean DEFAULT_NATIVE_POWER_USE_STANDARD = true;

    // dot11PHYType enumeration maps
    public static final int ENUM_DOT11_PHYTYPE_FHSS = 1;
    public static final int ENUM_DOT11_PHYTYPE_DSSS = 2;
    public static final int ENUM_DOT11_PHYTYPE_IRBASEBAND = 3;
    public static final int ENUM_DOT11_PHYTYPE_OFDM = 4;
    public static final int ENUM_DOT11_PHYTYPE_HRDSSS = 5;
    public static final int ENUM_DOT11_PHYTYPE_ERP = 6;
    public static final int ENUM_DOT11_PHYTYPE_HT = 7;
    public static final int ENUM_DOT11_PHYTYPE__COUNT = 7;

    // cd11HtPhyOperBand enumeration maps
    public static final int ENUM_CD11_HT_PHY_OPER_BAND_BAND24_GHZ = 1;
    public static final int ENUM_CD11_HT_PHY_OPER_BAND_BAND5_GHZ = 2;
    public static final int ENUM_CD11_HT_PHY_OPER_BAND__COUNT = 2;

    // Names of attributes held by the base radio
    static public final String MAC_ADDRESS = "macAddress";
    /**
     * These name attributes declared in BaseRadio rather than here, listed alongside this class's
     * own name constants.
     */
    static public final String SLOT_ID = "slotId";
    static public final String LRAD_IF_NAME = "lradIfName";
    static public final String ADMIN_STATUS = "adminStatus";
    static public final String OPER_STATUS = "operStatus";
    static public final String CHANNEL_NUMBER = "channelNumber";
    static public final String POWER_LEVEL = "powerLevel";
    static public final String POWER_LIST_STR = "powerListStr";
    static public final String NUMBER_OF_CLIENTS = "numberOfClients";
    static public final String LRAD_ETHERNET_MAC = "lradEthernetMac";

    // -------------------------------------------------------------------------

    public IosRadioCG ()
    {
        // The superclass constructor runs first, so the values set below override any it assigns.
        super();

        // Lazy create members
        this.lazyIosRadioParent = null;

        // Initialize enumerations
        this.operStatus = ENUM_OPER_STATUS_UNKNOWN;
        // A new radio counts zero clients and reports BaseRadio's unknown status code until other
        // values are stored.
        this.numberOfClients = 0;
    }

    public Class<?> getEntityClass()
    {
        return IosRadio.class;
    }

    // -------------------------------------------------------------------------

    // Lazy Create Members
    public ManagedObject getParent ()
    {
        // A detached object does not read the in-memory field; it resolves the parent through the
        // stored reference named iosRadioParent instead.
        if (isDetached ())
        {
            return (ManagedObject)dereferenceObject("iosRadioParent");
        }
        // Attached case: returns the value last passed to setParent or setLazyIosRadioParent, or
        // null if neither was called.
        return getLazyIosRadioParent();
    }
    public void setParent(ManagedObject parent)
    {
        // Calls the superclass first, then mirrors the parent into the local field so that
        // getParent returns it while attached.
        super.setParent(parent);
        setLazyIosRadioParent(parent);
    }
    /**
     * Backing field for the attached path of getParent; the constructor sets it to null again.
     */
    private ManagedObject lazyIosRadioParent = null;
    public ManagedObject getLazyIosRadioParent ()
    {
        return lazyIosRadioParent;
    }
    public void setLazyIosRadioParent (ManagedObject input)
    {
        this.lazyIosRadioParent = input;
    }

    // -------------------------------------------------------------------------

    // Attributes
    protected String radioMacAddress = null;

    public String getRadioMacAddress ()
    {
        return radioMacAddress;
    }

    public void setRadioMacAddress (String input)
    {
        this.radioMacAddress = input;
    }
    static public final String RADIO_MAC_ADDRESS = "radioMacAddress";

    protected int type = 0;

    public int getType ()
    {
        return type;
    }

    public void setType (int input)
    {
        this.type = input;
    }
    static public final String TYPE = "type";

    protected String ifDescr = null;

    public String getIfDescr ()
    {
        return ifDescr;
    }

    public void setIfDescr (String input)
    {
        this.ifDescr = input;
    }
    static public final String IF_DESCR = "ifDescr";

    /**
     * Like the other int-coded attributes, this starts at 0, which lies outside its codes 1 to 7.
     */
    protected int ifOperStatus = 0;

    public int getIfOperStatus ()
    {
        return ifOperStatus;
    }

    public void setIfOperStatus (int input)
    {
        this.ifOperStatus = input;
    }
    static public final String IF_OPER_STATUS = "ifOperStatus";

    /**
     * Holds one of the radio type codes 1 to 5, or 0 when unset; the setter accepts any int.
     */
    protected int radioType = 0;

    public int getRadioType ()
    {
        return radioType;
    }

    public void setRadioType (int input)
    {
        this.radioType = input;
    }
    static public final String RADIO_TYPE = "radioType";

    /**
     * Role codes run from 1 to 11, and the setter stores out-of-range values unchanged.
     */
    protected int role = 0;

    public int getRole ()
    {
        return role;
    }

    public void setRole (int input)
    {
        this.role = input;
    }
    static public final String ROLE = "role";

    /**
     * Starts from DEFAULT_NATIVE_POWER_USE_STANDARD, so a new radio reads true until set
     * otherwise.
     */
    protected boolean nativePowerUseStandard = DEFAULT_NATIVE_POWER_USE_STANDARD;

    public boolean getNativePowerUseStandard ()
    {
        return nativePowerUseStandard;
    }

    public void setNativePowerUseStandard (boolean input)
    {
        this.nativePowerUseStandard = input;
    }
    static public final String NATIVE_POWER_USE_STANDARD = "nativePowerUseStandard";

    /**
     * Holds a PHY type code from 1 to 7; its name constant keeps the field's exact capitals,
     * dot11PHYType.
     */
    protected int dot11PHYType = 0;

    public int getDot11PHYType ()
    {
        return dot11PHYType;
    }

    public void setDot11PHYType (int input)
    {
        this.dot11PHYType = input;
    }
    static public final String DOT11_PHYTYPE = "dot11PHYType";

    /**
     * Band code 1 is 2.4 GHz and 2 is 5 GHz, per the constants above; 0 means no band has been
     * set.
     */
    protected int cd11HtPhyOperBand = 0;

    public int getCd11HtPhyOperBand ()
    {
        return cd11HtPhyOperBand;
    }

    public void setCd11HtPhyOperBand (int input)
    {
        this.cd11HtPhyOperBand = input;
    }
    static public final String CD11_HT_PHY_OPER_BAND = "cd11HtPhyOperBand";

    // -------------------------------------------------------------------------

    public void propagatePartitionMask (PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException  
    {
        super.propagatePartitionMask(mask);

        // Set partitionMask and save object
        setPartitionMask((mask));
        // Saved after the inherited propagation and the mask update, so the stored radio carries
        // the new mask.
        IosRadioCG ret = (IosRadioCG)ObjectManager.getInstance().saveObject(this);
    }

    /*
     * Get some kind of printable name that a human can understand or be able to find easily
     */
    public String getObjectName(){
        StringBuilder objectName = new StringBuilder();

        objectName.append( "IOSAPRadio ");
        objectName.append( this.getDeviceIpAddress());
        objectName.append( "/" +getLradIfName());

        return objectName.toString();
    }
    
    /**
     * Returns true unconditionally, grouping this radio with the other IosAp family objects.
     */
    public boolean isIosApFamilyObject()
    {
    	return true;
    }

}
