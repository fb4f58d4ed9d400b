/*
 * Base for a persisted radio object that keeps the radio's settings and state in plain fields:
 * MAC, slot, interface type and sub band, channel, power, status codes, client count, IP
 * addresses, antenna settings and a backhaul flag. Each field has a string constant holding its
 * name. Heat-map children live in a list that getLradIfHeatMaps creates on first use, and the add
 * and remove methods always go through that getter. propagatePartitionMask runs the superclass
 * step, stamps and saves this object, then pushes the same mask to every LradIfHeatMap child found
 * for the saved object.
 */
package com.cisco.server.managedobjects.ap;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/*
 * The Class BaseRadioCG.
 */
public abstract class BaseRadioCG extends DeviceObject implements ManagedObjectStatus {

    // This class cannot be instantiated

    /** The Constant CLASSNAME. */
    public static final String CLASSNAME                     = "BaseRadio";

    /** Radio IfType symbols. */
    public static final int    ENUM_IF_TYPE_802_11B          = 1;
    /**
     * The interface-type codes are 1, 2 and 4, so they are not contiguous; ENUM_IF_TYPE__COUNT (3)
     * counts the symbols rather than giving the highest code, and code 3 belongs to none of them.
     */
    public static final int    ENUM_IF_TYPE_802_11A          = 2;
    public static final int    ENUM_IF_TYPE_UWB              = 4;
    public static final int    ENUM_IF_TYPE__COUNT           = 3;

    /** 802.11a interface sub bands. This is only valid when the ifType is a5. */
    public static final int    DEFAULT_IF_TYPE_SUB_BAND      = 1;       // Default
                                                                        // is
                                                                        // ENUM_IF_TYPE_SUB_BAND_ALL
    public static final int    ENUM_IF_TYPE_SUB_BAND_ALL     = 1;
    /**
     * Sub-band codes run contiguously from 1 to 5, so ENUM_IF_TYPE_SUB_BAND__COUNT (5) is both the
     * number of symbols and the highest code, and the default of 1 is the same code as
     * ENUM_IF_TYPE_SUB_BAND_ALL.
     */
    public static final int    ENUM_IF_TYPE_SUB_BAND_4_9     = 2;
    public static final int    ENUM_IF_TYPE_SUB_BAND_5_2     = 3;
    public static final int    ENUM_IF_TYPE_SUB_BAND_5_4     = 4;
    public static final int    ENUM_IF_TYPE_SUB_BAND_5_8     = 5;
    public static final int    ENUM_IF_TYPE_SUB_BAND__COUNT  = 5;
    /**
     * setLradIfName stores its argument as given, so this 255-character limit is not applied
     * anywhere in this class.
     */
    public static final int    MAX_LENGTH_LRAD_IF_NAME       = 255;

    /** Radio channel numbers. */
    public final static int    ENUM_CHANNEL_NUMBER_1         = 1;
    /**
     * Each channel constant's value is the channel number itself, so a raw channel value can be
     * compared directly with these symbols without any lookup table.
     */
    public final static int    ENUM_CHANNEL_NUMBER_2         = 2;
    public final static int    ENUM_CHANNEL_NUMBER_3         = 3;
    public final static int    ENUM_CHANNEL_NUMBER_4         = 4;
    public final static int    ENUM_CHANNEL_NUMBER_5         = 5;
    public final static int    ENUM_CHANNEL_NUMBER_6         = 6;
    public final static int    ENUM_CHANNEL_NUMBER_7         = 7;
    public final static int    ENUM_CHANNEL_NUMBER_8         = 8;
    public final static int    ENUM_CHANNEL_NUMBER_9         = 9;
    public final static int    ENUM_CHANNEL_NUMBER_10        = 10;
    public final static int    ENUM_CHANNEL_NUMBER_11        = 11;
    public final static int    ENUM_CHANNEL_NUMBER_12        = 12;
    public final static int    ENUM_CHANNEL_NUMBER_13        = 13;
    public final static int    ENUM_CHANNEL_NUMBER_14        = 14;

    /**
     * Numbering jumps from 14 to 20 here; codes 15 to 19 have no symbol in this class.
     */
    public final static int    ENUM_CHANNEL_NUMBER_20        = 20;
    public final static int    ENUM_CHANNEL_NUMBER_21        = 21;
    public final static int    ENUM_CHANNEL_NUMBER_22        = 22;
    public final static int    ENUM_CHANNEL_NUMBER_23        = 23;
    public final static int    ENUM_CHANNEL_NUMBER_24        = 24;
    public final static int    ENUM_CHANNEL_NUMBER_25        = 25;
    public final static int    ENUM_CHANNEL_NUMBER_26        = 26;

    /* 802.11a */
    public final static int    ENUM_CHANNEL_NUMBER_34        = 34;
    /**
     * The 802.11a group runs 34 to 48 in steps of 2, then 52 to 64, 100 to 140 and 149 to 169 in
     * steps of 4.
     */
    public final static int    ENUM_CHANNEL_NUMBER_36        = 36;
    public final static int    ENUM_CHANNEL_NUMBER_38        = 38;
    public final static int    ENUM_CHANNEL_NUMBER_40        = 40;
    public final static int    ENUM_CHANNEL_NUMBER_42        = 42;
    public final static int    ENUM_CHANNEL_NUMBER_44        = 44;
    public final static int    ENUM_CHANNEL_NUMBER_46        = 46;
    public final static int    ENUM_CHANNEL_NUMBER_48        = 48;
    public final static int    ENUM_CHANNEL_NUMBER_52        = 52;
    public final static int    ENUM_CHANNEL_NUMBER_56        = 56;
    public final static int    ENUM_CHANNEL_NUMBER_60        = 60;
    public final static int    ENUM_CHANNEL_NUMBER_64        = 64;
    public final static int    ENUM_CHANNEL_NUMBER_100       = 100;
    public final static int    ENUM_CHANNEL_NUMBER_104       = 104;
    public final static int    ENUM_CHANNEL_NUMBER_108       = 108;
    public final static int    ENUM_CHANNEL_NUMBER_112       = 112;
    public final static int    ENUM_CHANNEL_NUMBER_116       = 116;
    public final static int    ENUM_CHANNEL_NUMBER_120       = 120;
    public final static int    ENUM_CHANNEL_NUMBER_124       = 124;
    public final static int    ENUM_CHANNEL_NUMBER_128       = 128;
    public final static int    ENUM_CHANNEL_NUMBER_132       = 132;
    public final static int    ENUM_CHANNEL_NUMBER_136       = 136;
    public final static int    ENUM_CHANNEL_NUMBER_140       = 140;
    public final static int    ENUM_CHANNEL_NUMBER_149       = 149;
    public final static int    ENUM_CHANNEL_NUMBER_153       = 153;
    public final static int    ENUM_CHANNEL_NUMBER_157       = 157;
    public final static int    ENUM_CHANNEL_NUMBER_161       = 161;
    public final static int    ENUM_CHANNEL_NUMBER_165       = 165;
    public final static int    ENUM_CHANNEL_NUMBER_169       = 169;

    /**
     * 50 is the total number of channel symbols above: 14 (1 to 14) plus 7 (20 to 26) plus 29 for
     * the 802.11a group (8 + 4 + 11 + 6). It counts symbols, not the highest channel code, which
     * is 169.
     */
    public static final int    ENUM_CHANNEL_NUMBER__COUNT    = 50;

    /** Radio status . */
    public final static int    ENUM_OPER_STATUS_DOWN         = 1;
    public final static int    ENUM_OPER_STATUS_UP           = 2;
    public final static int    ENUM_OPER_STATUS_NOT_ASSOCIATED = 3;
    public final static int    ENUM_OPER_STATUS_UNKNOWN      = 4;
    public static final int    ENUM_OPER_STATUS__COUNT       = 4;
    /**
     * The default of 4 is the same code as ENUM_OPER_STATUS_UNKNOWN and also equals the count of
     * status codes, so a new radio reports unknown until setOperStatus changes it.
     */
    public static final int    DEFAULT_OPER_STATUS           = 4;      // UNKNOWN

    /** Administrative status . */
    public final static int    DEFAULT_ADMIN_STATUS          = 1;      // ENABLE
    /**
     * ENABLE is 1 and DISABLE is 2, so the default of 1 means a new radio starts administratively
     * enabled.
     */
    public final static int    ENUM_ADMIN_STATUS_DISABLE     = 2;
    public final static int    ENUM_ADMIN_STATUS_ENABLE      = 1;
    public static final int    ENUM_ADMIN_STATUS__COUNT      = 2;

    // Default values
    /** The Constant DEFAULT_NUMBER_OF_CLIENTS. */
    public static final int    DEFAULT_NUMBER_OF_CLIENTS     = 0;

    /** The Constant DEFAULT_IP_ADDRESS. */
    public static final String DEFAULT_IP_ADDRESS            = "0.0.0.0";

    /** The Constant DEFAULT_CONVERTED_AP_IP_ADDRESS. */
    public static final long   DEFAULT_CONVERTED_AP_IP_ADDRESS = 0;

    /** The Constant DEFAULT_CONVERTED_DEVICE_IP_ADDRESS. */
    public static final long   DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0;

    /** The Constant DEFAULT_ANTENNA_ANGLE. */
    public static final float  DEFAULT_ANTENNA_ANGLE         = 1.57f;

    /** The Constant DEFAULT_ANTENNA_ELEV_ANGLE. */
    public static final float  DEFAULT_ANTENNA_ELEV_ANGLE    = 0.0f;

    /** The Constant DEFAULT_ANTENNA_GAIN. */
    public static final int    DEFAULT_ANTENNA_GAIN          = 11;

    /** The Constant DEFAULT_IS_BACKHAUL. */
    public static final boolean DEFAULT_IS_BACKHAUL          = false;

    /** The lazy lrad if heat maps. */
    private List<ManagedObject> lazyLradIfHeatMaps;

    /**
     * Reports BaseRadio instead of this abstract class; subclasses inherit this answer unless they
     * override it.
     */
    @Override
    public Class<?> getEntityClass() {
        return BaseRadio.class;
    }

    /**
     * Gets the lazy lrad if heat maps.
     * 
     * @return the lazy lrad if heat maps
     */
    public List<ManagedObject> getLazyLradIfHeatMaps() {
        // Returns the raw field, which stays null until a list is set or getLradIfHeatMaps creates
        // one; callers that need a usable list should go through that method instead.
        return this.lazyLradIfHeatMaps;
    }

    /**
     * Sets the lazy lrad if heat maps.
     * 
     * @param lazyLradIfHeatMaps
     *            the new lazy lrad if heat maps
     */
    public void setLazyLradIfHeatMaps(List<ManagedObject> lazyLradIfHeatMaps) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here and the reverse.
        this.lazyLradIfHeatMaps = lazyLradIfHeatMaps;
    }

    /**
     * Gets the lrad if heat maps.
     * 
     * @return the lrad if heat maps
     */
    public List<ManagedObject> getLradIfHeatMaps() {
        // A detached object reads the collection through dereferenceCollection under the name
        // "LradIfHeatMaps", while an attached one returns the field directly; the
        // LRAD_IF_HEAT_MAPS constant holds the field name "lazyLradIfHeatMaps" instead.
        List<ManagedObject> result =
                isDetached() ? dereferenceCollection("LradIfHeatMaps")
                        : getLazyLradIfHeatMaps();

        // A null result from either branch is replaced by a new empty list that is also stored in
        // the field, so the next attached call returns that same list and the add and remove
        // methods below never work on null.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyLradIfHeatMaps(result);
        }
        return result;
    }

    /**
     * Sets the lrad if heat maps.
     * 
     * @param lradIfHeatMaps
     *            the new lrad if heat maps
     */
    public void setLradIfHeatMaps(List<ManagedObject> lradIfHeatMaps) {
        // Has the same effect as setLazyLradIfHeatMaps; passing null is allowed, and for an
        // attached object the next getLradIfHeatMaps call then creates an empty list.
        setLazyLradIfHeatMaps(lradIfHeatMaps);
    }

    /**
     * Adds the to lrad if heat maps.
     * 
     * @param obj
     *            the obj
     */
    public void addToLradIfHeatMaps(ManagedObject obj) {
        // Going through getLradIfHeatMaps guarantees a list exists before adding; no duplicate
        // check is made, so adding the same object twice can leave two entries.
        getLradIfHeatMaps().add(obj);
    }

    /**
     * Removes the from lrad if heat maps.
     * 
     * @param obj
     *            the obj
     */
    public void removeFromLradIfHeatMaps(ManagedObject obj) {
        // List.remove(Object) drops only the first element equal to obj and does nothing when none
        // matches, so removing an absent object is silent.
        getLradIfHeatMaps().remove(obj);
    }

    /** The mac address. */
    protected String           macAddress                    = null;

    /** The slot id. */
    protected int              slotId                        = 0;

    /** The if type. */
    protected int              ifType                        = 0;

    /** The if type sub band. */
    protected int              ifTypeSubBand                 = DEFAULT_IF_TYPE_SUB_BAND;

    /** The lrad if name. */
    protected String           lradIfName                    = null;

    /** The channel number. */
    protected int              channelNumber                 = 0;

    /** The power level. */
    protected int              powerLevel                    = 0;

    /** The oper status. */
    protected int              operStatus                    = DEFAULT_OPER_STATUS;

    /** The admin status. */
    protected int              adminStatus                   = DEFAULT_ADMIN_STATUS;

    /** The number of clients. */
    protected int              numberOfClients               = DEFAULT_NUMBER_OF_CLIENTS;

    /** The lrad ethernet mac. */
    protected String           lradEthernetMac               = null;

    /** The ip address. */
    protected String           ipAddress                     = DEFAULT_IP_ADDRESS;

    /** The converted ap ip address. */
    protected long             convertedApIpAddress          = DEFAULT_CONVERTED_AP_IP_ADDRESS;

    /** The converted device ip address. */
    protected long             convertedDeviceIpAddress      = DEFAULT_CONVERTED_DEVICE_IP_ADDRESS;

    /** The antenna angle. */
    protected float            antennaAngle                  = DEFAULT_ANTENNA_ANGLE;

    /** The antenna elev angle. */
    protected float            antennaElevAngle              = DEFAULT_ANTENNA_ELEV_ANGLE;

    /** The antenna pattern name. */
    protected String           antennaPatternName            = null;

    /** The antenna gain. */
    protected int              antennaGain                   = DEFAULT_ANTENNA_GAIN;

    /** The power list str. */
    protected String           powerListStr                  = null;

    /** The is backhaul. */
    protected boolean          isBackhaul                    = DEFAULT_IS_BACKHAUL;

    /** The status. */
    protected int              status                        = 5;

    /** The Constant LRAD_IF_HEAT_MAPS. */
    public static final String LRAD_IF_HEAT_MAPS             = "lazyLradIfHeatMaps";

    /** The Constant MAC_ADDRESS. */
    public static final String MAC_ADDRESS                   = "macAddress";

    /** The Constant SLOT_ID. */
    public static final String SLOT_ID                       = "slotId";

    /** The Constant IF_TYPE. */
    public static final String IF_TYPE                       = "ifType";

    /** The Constant IF_TYPE_SUB_BAND. */
    public static final String IF_TYPE_SUB_BAND              = "ifTypeSubBand";

    /** The Constant LRAD_IF_NAME. */
    public static final String LRAD_IF_NAME                  = "lradIfName";

    /** The Constant CHANNEL_NUMBER. */
    public static final String CHANNEL_NUMBER                = "channelNumber";

    /** The Constant POWER_LEVEL. */
    public static final String POWER_LEVEL                   = "powerLevel";

    /** The Constant OPER_STATUS. */
    public static final String OPER_STATUS                   = "operStatus";

    /** The Constant ADMIN_STATUS. */
    public static final String ADMIN_STATUS                  = "adminStatus";

    /** The Constant NUMBER_OF_CLIENTS. */
    public static final String NUMBER_OF_CLIENTS             = "numberOfClients";

    /** The Constant LRAD_ETHERNET_MAC. */
    public static final String LRAD_ETHERNET_MAC             = "lradEthernetMac";

    /** The Constant IP_ADDRESS. */
    public static final String IP_ADDRESS                    = "ipAddress";

    /** The Constant CONVERTED_AP_IP_ADDRESS. */
    public static final String CONVERTED_AP_IP_ADDRESS       = "convertedApIpAddress";

    /** The Constant CONVERTED_DEVICE_IP_ADDRESS. */
    public static final String CONVERTED_DEVICE_IP_ADDRESS   = "convertedDeviceIpAddress";

    /** The Constant ANTENNA_ANGLE. */
    public static final String ANTENNA_ANGLE                 = "antennaAngle";

    /** The Constant ANTENNA_ELEV_ANGLE. */
    public static final String ANTENNA_ELEV_ANGLE            = "antennaElevAngle";

    /** The Constant ANTENNA_PATTERN_NAME. */
    public static final String ANTENNA_PATTERN_NAME          = "antennaPatternName";

    /** The Constant ANTENNA_GAIN. */
    public static final String ANTENNA_GAIN                  = "antennaGain";

    /** The Constant POWER_LIST_STR. */
    public static final String POWER_LIST_STR                = "powerListStr";

    /** The Constant IS_BACKHAUL. */
    public static final String IS_BACKHAUL                   = "isBackhaul";

    /**
     * Gets the mac address.
     * 
     * @return the mac address
     */
    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Sets the mac address.
     * 
     * @param macAddress
     *            the new mac address
     */
    public void setMacAddress(String macAddress) {
        // The MAC is the first part of getObjectName's label; null is accepted and shows up there
        // as the text "null".
        this.macAddress = macAddress;
    }

    /**
     * Gets the slot id.
     * 
     * @return the slot id
     */
    public int getSlotId() {
        return this.slotId;
    }

    /**
     * Sets the slot id.
     * 
     * @param slotId
     *            the new slot id
     */
    public void setSlotId(int slotId) {
        // The slot id is the last part of getObjectName's label, so changing it from 0 to 1 turns
        // a name ending in "/0" into one ending in "/1".
        this.slotId = slotId;
    }

    /**
     * Gets the if type.
     * 
     * @return the if type
     */
    public int getIfType() {
        return this.ifType;
    }

    /**
     * Sets the if type.
     * 
     * @param ifType
     *            the new if type
     */
    public void setIfType(int ifType) {
        // Any int is accepted; nothing here checks the value against the ENUM_IF_TYPE codes or
        // keeps ifTypeSubBand consistent with it.
        this.ifType = ifType;
    }

    /**
     * Gets the if type sub band.
     * 
     * @return the if type sub band
     */
    public int getIfTypeSubBand() {
        return this.ifTypeSubBand;
    }

    /**
     * Sets the if type sub band.
     * 
     * @param ifTypeSubBand
     *            the new if type sub band
     */
    public void setIfTypeSubBand(int ifTypeSubBand) {
        // Stored unchecked; the sub-band constants define codes 1 to 5, with 1 as the starting
        // value.
        this.ifTypeSubBand = ifTypeSubBand;
    }

    /**
     * Gets the lrad if name.
     * 
     * @return the lrad if name
     */
    public String getLradIfName() {
        return this.lradIfName;
    }

    /**
     * Sets the lrad if name.
     * 
     * @param lradIfName
     *            the new lrad if name
     */
    public void setLradIfName(String lradIfName) {
        this.lradIfName = lradIfName;
    }

    /**
     * Gets the channel number.
     * 
     * @return the channel number
     */
    public int getChannelNumber() {
        return this.channelNumber;
    }

    /**
     * Sets the channel number.
     * 
     * @param channelNumber
     *            the new channel number
     */
    public void setChannelNumber(int channelNumber) {
        // Stores any int, including 0 (the field's starting value), which matches none of the
        // ENUM_CHANNEL_NUMBER symbols.
        this.channelNumber = channelNumber;
    }

    /**
     * Gets the power level.
     * 
     * @return the power level
     */
    public int getPowerLevel() {
        return this.powerLevel;
    }

    /**
     * Sets the power level.
     * 
     * @param powerLevel
     *            the new power level
     */
    public void setPowerLevel(int powerLevel) {
        // Any int is stored; the field starts at 0 and no range is enforced here.
        this.powerLevel = powerLevel;
    }

    /**
     * Gets the oper status.
     * 
     * @return the oper status
     */
    public int getOperStatus() {
        return this.operStatus;
    }

    /**
     * Sets the oper status.
     * 
     * @param operStatus
     *            the new oper status
     */
    public void setOperStatus(int operStatus) {
        // No check against the ENUM_OPER_STATUS codes 1 to 4 is made; any int is kept as given.
        this.operStatus = operStatus;
    }

    /**
     * Gets the admin status.
     * 
     * @return the admin status
     */
    public int getAdminStatus() {
        return this.adminStatus;
    }

    /**
     * Sets the admin status.
     * 
     * @param adminStatus
     *            the new admin status
     */
    public void setAdminStatus(int adminStatus) {
        // Accepts any int; only 1 (enable) and 2 (disable) are defined by the constants above.
        this.adminStatus = adminStatus;
    }

    /**
     * Gets the number of clients.
     * 
     * @return the number of clients
     */
    public int getNumberOfClients() {
        return this.numberOfClients;
    }

    /**
     * Sets the number of clients.
     * 
     * @param numberOfClients
     *            the new number of clients
     */
    public void setNumberOfClients(int numberOfClients) {
        // Stores the count unchecked, so a negative value is kept as given; the starting value is
        // 0.
        this.numberOfClients = numberOfClients;
    }

    /**
     * Gets the lrad ethernet mac.
     * 
     * @return the lrad ethernet mac
     */
    public String getLradEthernetMac() {
        return this.lradEthernetMac;
    }

    /**
     * Sets the lrad ethernet mac.
     * 
     * @param lradEthernetMac
     *            the new lrad ethernet mac
     */
    public void setLradEthernetMac(String lradEthernetMac) {
        this.lradEthernetMac = lradEthernetMac;
    }

    /**
     * Gets the ip address.
     * 
     * @return the ip address
     */
    public String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * Sets the ip address.
     * 
     * @param ipAddress
     *            the new ip address
     */
    public void setIpAddress(String ipAddress) {
        // Only the string changes; convertedApIpAddress and convertedDeviceIpAddress are separate
        // fields that keep their old values, so callers must set them too if the three should
        // agree.
        this.ipAddress = ipAddress;
    }

    /**
     * Gets the converted ap ip address.
     * 
     * @return the converted ap ip address
     */
    public long getConvertedApIpAddress() {
        return this.convertedApIpAddress;
    }

    /**
     * Sets the converted ap ip address.
     * 
     * @param convertedApIpAddress
     *            the new converted ap ip address
     */
    public void setConvertedApIpAddress(long convertedApIpAddress) {
        this.convertedApIpAddress = convertedApIpAddress;
    }

    /**
     * Gets the converted device ip address.
     * 
     * @return the converted device ip address
     */
    @Override
    public long getConvertedDeviceIpAddress() {
        // This is an override, so code working through the supertype gets this radio's own field,
        // which is 0 until setConvertedDeviceIpAddress changes it.
        return this.convertedDeviceIpAddress;
    }

    /**
     * Sets the converted device ip address.
     * 
     * @param convertedDeviceIpAddress
     *            the new converted device ip address
     */
    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }

    /**
     * Gets the antenna angle.
     * 
     * @return the antenna angle
     */
    public float getAntennaAngle() {
        return this.antennaAngle;
    }

    /**
     * Sets the antenna angle.
     * 
     * @param antennaAngle
     *            the new antenna angle
     */
    public void setAntennaAngle(float antennaAngle) {
        this.antennaAngle = antennaAngle;
    }

    /**
     * Gets the antenna elev angle.
     * 
     * @return the antenna elev angle
     */
    public float getAntennaElevAngle() {
        return this.antennaElevAngle;
    }

    /**
     * Sets the antenna elev angle.
     * 
     * @param antennaElevAngle
     *            the new antenna elev angle
     */
    public void setAntennaElevAngle(float antennaElevAngle) {
        this.antennaElevAngle = antennaElevAngle;
    }

    /**
     * Gets the antenna pattern name.
     * 
     * @return the antenna pattern name
     */
    public String getAntennaPatternName() {
        return this.antennaPatternName;
    }

    /**
     * Sets the antenna pattern name.
     * 
     * @param antennaPatternName
     *            the new antenna pattern name
     */
    public void setAntennaPatternName(String antennaPatternName) {
        this.antennaPatternName = antennaPatternName;
    }

    /**
     * Gets the antenna gain.
     * 
     * @return the antenna gain
     */
    public int getAntennaGain() {
        return this.antennaGain;
    }

    /**
     * Sets the antenna gain.
     * 
     * @param antennaGain
     *            the new antenna gain
     */
    public void setAntennaGain(int antennaGain) {
        // The gain starts at 11 (DEFAULT_ANTENNA_GAIN) and any int is stored without a range
        // check.
        this.antennaGain = antennaGain;
    }

    /**
     * Gets the power list str.
     * 
     * @return the power list str
     */
    public String getPowerListStr() {
        return this.powerListStr;
    }

    /**
     * Sets the power list str.
     * 
     * @param powerListStr
     *            the new power list str
     */
    public void setPowerListStr(String powerListStr) {
        // The string is stored as given; nothing in this class parses or checks its contents.
        this.powerListStr = powerListStr;
    }

    /**
     * Gets the checks if is backhaul.
     * 
     * @return the checks if is backhaul
     */
    public boolean getIsBackhaul() {
        // Returns the backhaul flag, which is false (DEFAULT_IS_BACKHAUL) until setIsBackhaul
        // changes it.
        return this.isBackhaul;
    }

    /**
     * Sets the checks if is backhaul.
     * 
     * @param isBackhaul
     *            the new checks if is backhaul
     */
    public void setIsBackhaul(boolean isBackhaul) {
        this.isBackhaul = isBackhaul;
    }

    /**
     * Applies a partition mask to this radio and then to its heat-map children; any of the called
     * steps can throw the declared exceptions, and a throw stops the remaining steps, so some
     * children may keep their old mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass step runs first, before this object's own mask is set and saved.
        super.propagatePartitionMask(mask);

        // The mask is set before saving so that the saved copy carries it.
        setPartitionMask(mask);
        // The child lookup below uses saveObject's return value rather than this, so children are
        // found for the saved instance.
        BaseRadioCG baseRadioCG = (BaseRadioCG) ObjectManager.getInstance()
                .saveObject(this);

        // Asks only for children of type LradIfHeatMap; the cast to a typed list is unchecked, so
        // the element type depends on ConfigurationService returning objects of the class it was
        // given.
        List<LradIfHeatMap> children =
                ConfigurationService.getInstance().getChildrenObjects(
                        baseRadioCG, LradIfHeatMap.class);
        // Each child gets the same mask and runs its own propagation; with an empty list the loop
        // does nothing.
        for(LradIfHeatMap child : children){
        	child.propagatePartitionMask(mask);
        }

    }

    /**
     * Builds the label "Radio <mac>/<slot>"; with slot 1 it ends in "/1", and a null MAC is
     * appended by StringBuilder as the text "null", giving "Radio null/1".
     */
    @Override
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append("Radio ");
        name.append(getMacAddress());
        name.append("/" + getSlotId());
        return name.toString();
    }

    /**
     * Returns status, which starts at 5 and changes only through setStatus; it is separate from
     * operStatus and adminStatus.
     */
    public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
