/*
 * Holds the operational parameters one client reports. These include its request status,
 * association, device identity, operating system, addressing, support phone numbers, software
 * versions, power save mode and security settings. Most fields are free text; the rest are ints
 * meant to take one of the ENUM_* constants, and several of those sets also use 255 for unknown.
 * The getters and setters pass values straight through with no range or length checks.
 * propagatePartitionMask defers to DeviceObject, sets the same mask here and saves the record
 * through ObjectManager. getObjectName keys the record by device address and BSS MAC alone.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * ClientCcxv5OperParam: operational parameters reported by a CCX v5 client.
 */
public abstract class ClientCcxv5OperParamCG extends DeviceObject
{
    // CLASS VARIABLES
    public final static String CLASSNAME = "ClientCcxv5OperParam";

    /** 
     * The default value for V5_REQ_STATUS
     */
    public final static int DEFAULT_V5_REQ_STATUS = 1;

    /** 
     * The Enum ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS_INITIATE = 1;

    /** 
     * The Enum ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS_IN_PROGRESS = 2;

    /** 
     * The Enum ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS_SUCCESS = 3;

    /** 
     * The Enum ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS_FAILURE = 4;

    /** 
     * The Enum ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS_REQUEST_NOT_PROCESSED_BY_CLIENT = 5;

    /** 
     * The Enum _COUNT for ENUM_V5_REQ_STATUS.
     */
    public final static int ENUM_V5_REQ_STATUS__COUNT = 5;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_LAPTOP = 0;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_PC = 1;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_PDA = 2;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_DOT11MOBILEPHONE = 3;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_DUALMODEPHONE = 4;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_WGB = 5;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_SCANNER = 6;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_TABLETPC = 7;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_PRINTER = 8;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_PROJECTOR = 9;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_VIDEOCONFSYSTEM = 10;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_CAMERA = 11;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_GAMINGSYSTEM = 12;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_DOT11DESKPHONE = 13;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_CASHREGISTER = 14;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_RADIOTAG = 15;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_RFIDSENSOR = 16;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_SERVER = 17;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_APPSPECIFIC = 18;

    /** 
     * The Enum ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE_UNKNOWN = 255;

    /** 
     * The Enum _COUNT for ENUM_V5_DEVICE_TYPE.
     */
    public final static int ENUM_V5_DEVICE_TYPE__COUNT = 20;

    /** 
     * The Enum ENUM_V5_IPADDRESS_MODE.
     */
    public final static int ENUM_V5_IPADDRESS_MODE_STATIC = 0;

    /** 
     * The Enum ENUM_V5_IPADDRESS_MODE.
     */
    public final static int ENUM_V5_IPADDRESS_MODE_DHCP = 1;

    /** 
     * The Enum _COUNT for ENUM_V5_IPADDRESS_MODE.
     */
    public final static int ENUM_V5_IPADDRESS_MODE__COUNT = 2;

    /** 
     * The maximum length of V5_ENT_PH
     */
    public final static int MAX_LENGTH_V5_ENT_PH = 32;

    /** 
     * The maximum length of V5_CELL_PH
     */
    public final static int MAX_LENGTH_V5_CELL_PH = 32;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_AWAKE = 0;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_NORMAL = 1;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_MAX_POWER = 2;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_U_APSD = 3;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_S_APSD = 4;

    /** 
     * The Enum ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE_UNKNOWN = 255;

    /** 
     * The Enum _COUNT for ENUM_V5_TX_POWER_SAVE_MODE.
     */
    public final static int ENUM_V5_TX_POWER_SAVE_MODE__COUNT = 6;

    /** 
     * The Enum ENUM_V5_AUTH_METHOD.
     */
    public final static int ENUM_V5_AUTH_METHOD_NONE = 0;

    /** 
     * The Enum ENUM_V5_AUTH_METHOD.
     */
    public final static int ENUM_V5_AUTH_METHOD_PRESHAREDKEY = 1;

    /** 
     * The Enum ENUM_V5_AUTH_METHOD.
     */
    public final static int ENUM_V5_AUTH_METHOD_EAP = 2;

    /** 
     * The Enum ENUM_V5_AUTH_METHOD.
     */
    public final static int ENUM_V5_AUTH_METHOD_UNKNOWN = 255;

    /** 
     * The Enum _COUNT for ENUM_V5_AUTH_METHOD.
     */
    public final static int ENUM_V5_AUTH_METHOD__COUNT = 4;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_NONE = 0;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_STATIC_WEP = 1;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_DYNAMIC_WEP = 2;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_WPA = 3;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_WPA_CCKM = 4;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_WPA2 = 5;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_WPA2_CCKM = 6;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_CCKM = 7;

    /** 
     * The Enum ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD_UNKNOWN = 255;

    /** 
     * The Enum _COUNT for ENUM_V5_KEY_MGMT_METHOD.
     */
    public final static int ENUM_V5_KEY_MGMT_METHOD__COUNT = 9;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_NONE = 0;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_WEP40 = 1;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_WEP104 = 2;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_TKIP = 3;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_CKIP = 4;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_AESCCMP = 5;

    /** 
     * The Enum ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD_UNKNOWN = 255;

    /** 
     * The Enum _COUNT for ENUM_V5_ENCR_METHOD.
     */
    public final static int ENUM_V5_ENCR_METHOD__COUNT = 7;

    // CLASS ATTRIBUTES
    /**
     * MAC Address of Client's BSS; indicates the client interface with which this record is associated.
     */
    protected String v5OPMacAddress = null;

    /**
     * Status of the request (see ENUM_V5_REQ_STATUS_*).
     */
    protected int v5ReqStatus = 1;

    /**
     * 802.11 type currently associated to.
     */
    protected String v5RadioType = null;

    /**
     * SSID the client is associated to.
     */
    protected String v5Ssid = null;

    /**
     * Complete user-defined asset string e.g. a DNS name.
     */
    protected String v5DeviceName = null;

    /**
     * Device type (see ENUM_V5_DEVICE_TYPE_*).
     */
    protected int v5DeviceType = 0;

    /**
     * e.g. Windows NT, Windows XP, Windows 2000, Windows 98, Windows ME, Apple Pocket PC, Apple OS X, Symbian,
     * Linux.
     */
    protected String v5OS = null;

    /**
     * e.g. Win 2000 [5.0 Build 2195],  etc.
     */
    protected String v5OSVer = null;

    /**
     * Type of IP Address: Static, DHCP.
     */
    protected int v5IPAddressMode = 0;

    /**
     * IPv4 Address, if available.
     */
    protected String v5V4Add = null;

    /**
     * IPv4 Subnet mask, if available.
     */
    protected String v5V4Mask = null;

    /**
     * IPv6 Address, if available.
     */
    protected String v5V6Add = null;

    /**
     * IPv6 Subnet mask, if available.
     */
    protected String v5V6Mask = null;

    /**
     * Address of Client's default gateway for routing.
     */
    protected String v5DefaultGateway = null;

    /**
     * Phone number of Network Support Desk.
     */
    protected String v5EntPh = null;

    /**
     * Phone number of Personal support individual (Cell Phone).
     */
    protected String v5CellPh = null;

    /**
     * Firmware version of the client.
     */
    protected String v5FirmwareVer = null;

    /**
     * Driver version of the client.
     */
    protected String v5DriverVer = null;

    /**
     * Power save mode of the client (see ENUM_V5_TX_POWER_SAVE_MODE_*).
     */
    protected int v5TxPowerSaveMode = 0;

    /**
     * As reported by Client.
     */
    protected int v5AuthMethod = 0;

    /**
     * As reported by Client.
     */
    protected int v5KeyMgmtMethod = 0;

    /**
     * As reported by Client.
     */
    protected int v5EncrMethod = 0;

    /**
     * authentication, certificate, key management, and encryption.
     */
    protected String v5Dot1xSecurity = null;

    /**
     * DNS host name.
     */
    protected String v5SysName = null;

    /**
     * Lat and Lon coords of device.
     */
    protected String v5Localization = null;

    // ATTRIBUTE MNEMONICS
    public final static String V5_OPMAC_ADDRESS = "v5OPMacAddress";
    /**
     * Each mnemonic string equals its field's name; for example, V5_REQ_STATUS is "v5ReqStatus".
     * Renaming a field without changing its mnemonic leaves the two out of step.
     */
    public final static String V5_REQ_STATUS = "v5ReqStatus";
    public final static String V5_RADIO_TYPE = "v5RadioType";
    public final static String V5_SSID = "v5Ssid";
    public final static String V5_DEVICE_NAME = "v5DeviceName";
    public final static String V5_DEVICE_TYPE = "v5DeviceType";
    public final static String V5_OS = "v5OS";
    public final static String V5_OSVER = "v5OSVer";
    public final static String V5_IPADDRESS_MODE = "v5IPAddressMode";
    public final static String V5_V4_ADD = "v5V4Add";
    public final static String V5_V4_MASK = "v5V4Mask";
    public final static String V5_V6_ADD = "v5V6Add";
    public final static String V5_V6_MASK = "v5V6Mask";
    public final static String V5_DEFAULT_GATEWAY = "v5DefaultGateway";
    public final static String V5_ENT_PH = "v5EntPh";
    public final static String V5_CELL_PH = "v5CellPh";
    public final static String V5_FIRMWARE_VER = "v5FirmwareVer";
    public final static String V5_DRIVER_VER = "v5DriverVer";
    public final static String V5_TX_POWER_SAVE_MODE = "v5TxPowerSaveMode";
    public final static String V5_AUTH_METHOD = "v5AuthMethod";
    public final static String V5_KEY_MGMT_METHOD = "v5KeyMgmtMethod";
    public final static String V5_ENCR_METHOD = "v5EncrMethod";
    public final static String V5_DOT1X_SECURITY = "v5Dot1xSecurity";
    public final static String V5_SYS_NAME = "v5SysName";
    public final static String V5_LOCALIZATION = "v5Localization";

    // GETTERS/SETTERS

    /**
     * MAC Address of Client's BSS; indicates the client interface with which this record is associated.
     *
     * @return the v5OPMacAddress
     */
    public String getV5OPMacAddress()
    {
        // Besides the device address, this is the only field getObjectName uses, so it acts as the
        // record's key within a device. It is null until set.
        return v5OPMacAddress;
    }

    /**
     * Sets the v5OPMacAddress attribute.
     *
     * @param v5OPMacAddress the new v5OPMacAddress
     */
    public void setV5OPMacAddress(String v5OPMacAddress)
    {
        // Stored unchecked, so null or a malformed address is kept and later printed as is by
        // getObjectName.
        this.v5OPMacAddress = v5OPMacAddress;
    }

    /**
     * Status of the request (see ENUM_V5_REQ_STATUS_*).
     *
     * @return the v5ReqStatus
     */
    public int getV5ReqStatus()
    {
        // Starts at 1, the same value as DEFAULT_V5_REQ_STATUS and ENUM_V5_REQ_STATUS_INITIATE, so
        // a fresh record reads as a newly initiated request.
        return v5ReqStatus;
    }

    /**
     * Sets the v5ReqStatus attribute.
     *
     * @param v5ReqStatus the new v5ReqStatus
     */
    public void setV5ReqStatus(int v5ReqStatus)
    {
        // Status values run from 1 to 5, not from 0, so ENUM_V5_REQ_STATUS__COUNT of 5 is the
        // largest valid value rather than one past it. The setter checks neither bound.
        this.v5ReqStatus = v5ReqStatus;
    }

    /**
     * 802.11 type currently associated to.
     *
     * @return the v5RadioType
     */
    public String getV5RadioType()
    {
        // Unlike the int fields here, this radio type is plain text and is not matched against any
        // constant in this class.
        return v5RadioType;
    }

    /**
     * Sets the v5RadioType attribute.
     *
     * @param v5RadioType the new v5RadioType
     */
    public void setV5RadioType(String v5RadioType)
    {
        // Any string, null included, is stored as given.
        this.v5RadioType = v5RadioType;
    }

    /**
     * SSID the client is associated to.
     *
     * @return the v5Ssid
     */
    public String getV5Ssid()
    {
        // Null until a value is supplied through the setter.
        return v5Ssid;
    }

    /**
     * Sets the v5Ssid attribute.
     *
     * @param v5Ssid the new v5Ssid
     */
    public void setV5Ssid(String v5Ssid)
    {
        // Kept exactly as given; no length or character check is made.
        this.v5Ssid = v5Ssid;
    }

    /**
     * Complete user-defined asset string e.g. a DNS name.
     *
     * @return the v5DeviceName
     */
    public String getV5DeviceName()
    {
        // Returned unchanged; nothing ties it to v5SysName, which holds a separate host name.
        return v5DeviceName;
    }

    /**
     * Sets the v5DeviceName attribute.
     *
     * @param v5DeviceName the new v5DeviceName
     */
    public void setV5DeviceName(String v5DeviceName)
    {
        // Stored as given, null allowed.
        this.v5DeviceName = v5DeviceName;
    }

    /**
     * Device type (see ENUM_V5_DEVICE_TYPE_*).
     *
     * @return the v5DeviceType
     */
    public int getV5DeviceType()
    {
        // Starts at 0, which is ENUM_V5_DEVICE_TYPE_LAPTOP, so a record whose type was never set
        // reads as a laptop rather than as UNKNOWN (255).
        return v5DeviceType;
    }

    /**
     * Sets the v5DeviceType attribute.
     *
     * @param v5DeviceType the new v5DeviceType
     */
    public void setV5DeviceType(int v5DeviceType)
    {
        // Named device types are 0 to 18 plus 255 for UNKNOWN, which is why
        // ENUM_V5_DEVICE_TYPE__COUNT is 20. A check such as value < 20 would reject UNKNOWN, and
        // the setter itself checks nothing.
        this.v5DeviceType = v5DeviceType;
    }

    /**
     * e.g. Windows NT, Windows XP, Windows 2000, Windows 98, Windows ME, Apple Pocket PC, Apple OS X, Symbian,
     * Linux.
     *
     * @return the v5OS
     */
    public String getV5OS()
    {
        // Free text naming the operating system, not tied to any constant.
        return v5OS;
    }

    /**
     * Sets the v5OS attribute.
     *
     * @param v5OS the new v5OS
     */
    public void setV5OS(String v5OS)
    {
        // Stored as given, with no normalisation of spelling or case.
        this.v5OS = v5OS;
    }

    /**
     * e.g. Win 2000 [5.0 Build 2195],  etc.
     *
     * @return the v5OSVer
     */
    public String getV5OSVer()
    {
        // Free text; it is not parsed into version numbers here.
        return v5OSVer;
    }

    /**
     * Sets the v5OSVer attribute.
     *
     * @param v5OSVer the new v5OSVer
     */
    public void setV5OSVer(String v5OSVer)
    {
        // Stored as given, null allowed.
        this.v5OSVer = v5OSVer;
    }

    /**
     * Type of IP Address: Static, DHCP.
     *
     * @return the v5IPAddressMode
     */
    public int getV5IPAddressMode()
    {
        // Starts at 0, ENUM_V5_IPADDRESS_MODE_STATIC, so an unset record reads as static
        // addressing.
        return v5IPAddressMode;
    }

    /**
     * Sets the v5IPAddressMode attribute.
     *
     * @param v5IPAddressMode the new v5IPAddressMode
     */
    public void setV5IPAddressMode(int v5IPAddressMode)
    {
        // Only 0 (STATIC) and 1 (DHCP) are named, matching the count of 2; any other int is still
        // stored.
        this.v5IPAddressMode = v5IPAddressMode;
    }

    /**
     * IPv4 Address, if available.
     *
     * @return the v5V4Add
     */
    public String getV5V4Add()
    {
        // Held as a string, so no address parsing or validation happens here. It is null until
        // set.
        return v5V4Add;
    }

    /**
     * Sets the v5V4Add attribute.
     *
     * @param v5V4Add the new v5V4Add
     */
    public void setV5V4Add(String v5V4Add)
    {
        // Nothing ties this to v5V4Mask or v5IPAddressMode; each field is set on its own and they
        // can disagree.
        this.v5V4Add = v5V4Add;
    }

    /**
     * IPv4 Subnet mask, if available.
     *
     * @return the v5V4Mask
     */
    public String getV5V4Mask()
    {
        // Returned as stored, null until set.
        return v5V4Mask;
    }

    /**
     * Sets the v5V4Mask attribute.
     *
     * @param v5V4Mask the new v5V4Mask
     */
    public void setV5V4Mask(String v5V4Mask)
    {
        // Stored unchecked; a value that is not a valid mask is kept as is.
        this.v5V4Mask = v5V4Mask;
    }

    /**
     * IPv6 Address, if available.
     *
     * @return the v5V6Add
     */
    public String getV5V6Add()
    {
        // Held as a string, so no IPv6 parsing happens here. It is null until set.
        return v5V6Add;
    }

    /**
     * Sets the v5V6Add attribute.
     *
     * @param v5V6Add the new v5V6Add
     */
    public void setV5V6Add(String v5V6Add)
    {
        // Set independently of v5V6Mask and of the IPv4 fields.
        this.v5V6Add = v5V6Add;
    }

    /**
     * IPv6 Subnet mask, if available.
     *
     * @return the v5V6Mask
     */
    public String getV5V6Mask()
    {
        // Returned as stored, null until set.
        return v5V6Mask;
    }

    /**
     * Sets the v5V6Mask attribute.
     *
     * @param v5V6Mask the new v5V6Mask
     */
    public void setV5V6Mask(String v5V6Mask)
    {
        // Stored unchecked, like the other address strings.
        this.v5V6Mask = v5V6Mask;
    }

    /**
     * Address of Client's default gateway for routing.
     *
     * @return the v5DefaultGateway
     */
    public String getV5DefaultGateway()
    {
        // Returned as stored; nothing checks that it lies in the subnet given by the address and
        // mask fields.
        return v5DefaultGateway;
    }

    /**
     * Sets the v5DefaultGateway attribute.
     *
     * @param v5DefaultGateway the new v5DefaultGateway
     */
    public void setV5DefaultGateway(String v5DefaultGateway)
    {
        // Stored as given, null allowed.
        this.v5DefaultGateway = v5DefaultGateway;
    }

    /**
     * Phone number of Network Support Desk.
     *
     * @return the v5EntPh
     */
    public String getV5EntPh()
    {
        // MAX_LENGTH_V5_ENT_PH sets 32 as the limit, but neither this getter nor its setter
        // enforces it.
        return v5EntPh;
    }

    /**
     * Sets the v5EntPh attribute.
     *
     * @param v5EntPh the new v5EntPh
     */
    public void setV5EntPh(String v5EntPh)
    {
        // A 40-character string is stored whole; trimming to MAX_LENGTH_V5_ENT_PH is left to the
        // caller.
        this.v5EntPh = v5EntPh;
    }

    /**
     * Phone number of Personal support individual (Cell Phone).
     *
     * @return the v5CellPh
     */
    public String getV5CellPh()
    {
        // MAX_LENGTH_V5_CELL_PH sets 32 as the limit, but no code in this class enforces it.
        return v5CellPh;
    }

    /**
     * Sets the v5CellPh attribute.
     *
     * @param v5CellPh the new v5CellPh
     */
    public void setV5CellPh(String v5CellPh)
    {
        // Stored whole whatever its length, null allowed.
        this.v5CellPh = v5CellPh;
    }

    /**
     * Firmware version of the client.
     *
     * @return the v5FirmwareVer
     */
    public String getV5FirmwareVer()
    {
        // Free text, returned as stored.
        return v5FirmwareVer;
    }

    /**
     * Sets the v5FirmwareVer attribute.
     *
     * @param v5FirmwareVer the new v5FirmwareVer
     */
    public void setV5FirmwareVer(String v5FirmwareVer)
    {
        // Stored as given, with no version-format check.
        this.v5FirmwareVer = v5FirmwareVer;
    }

    /**
     * Driver version of the client.
     *
     * @return the v5DriverVer
     */
    public String getV5DriverVer()
    {
        // Free text, returned as stored.
        return v5DriverVer;
    }

    /**
     * Sets the v5DriverVer attribute.
     *
     * @param v5DriverVer the new v5DriverVer
     */
    public void setV5DriverVer(String v5DriverVer)
    {
        // Stored as given, kept separate from v5FirmwareVer.
        this.v5DriverVer = v5DriverVer;
    }

    /**
     * Power save mode of the client (see ENUM_V5_TX_POWER_SAVE_MODE_*).
     *
     * @return the v5TxPowerSaveMode
     */
    public int getV5TxPowerSaveMode()
    {
        // Starts at 0, ENUM_V5_TX_POWER_SAVE_MODE_AWAKE, so an unset record reads as awake.
        return v5TxPowerSaveMode;
    }

    /**
     * Sets the v5TxPowerSaveMode attribute.
     *
     * @param v5TxPowerSaveMode the new v5TxPowerSaveMode
     */
    public void setV5TxPowerSaveMode(int v5TxPowerSaveMode)
    {
        // Named modes are 0 to 4 plus 255 for UNKNOWN, six in all, matching
        // ENUM_V5_TX_POWER_SAVE_MODE__COUNT; the count is not an upper bound. Any int is stored.
        this.v5TxPowerSaveMode = v5TxPowerSaveMode;
    }

    /**
     * As reported by Client.
     *
     * @return the v5AuthMethod
     */
    public int getV5AuthMethod()
    {
        // Starts at 0, ENUM_V5_AUTH_METHOD_NONE.
        return v5AuthMethod;
    }

    /**
     * Sets the v5AuthMethod attribute.
     *
     * @param v5AuthMethod the new v5AuthMethod
     */
    public void setV5AuthMethod(int v5AuthMethod)
    {
        // Named values are 0, 1, 2 and 255, four in all as ENUM_V5_AUTH_METHOD__COUNT says. Values
        // 3 to 254 have no constant but are still stored if passed.
        this.v5AuthMethod = v5AuthMethod;
    }

    /**
     * As reported by Client.
     *
     * @return the v5KeyMgmtMethod
     */
    public int getV5KeyMgmtMethod()
    {
        // Starts at 0, ENUM_V5_KEY_MGMT_METHOD_NONE.
        return v5KeyMgmtMethod;
    }

    /**
     * Sets the v5KeyMgmtMethod attribute.
     *
     * @param v5KeyMgmtMethod the new v5KeyMgmtMethod
     */
    public void setV5KeyMgmtMethod(int v5KeyMgmtMethod)
    {
        // Named values are 0 to 7 plus 255, nine in all as ENUM_V5_KEY_MGMT_METHOD__COUNT says;
        // the setter accepts any int.
        this.v5KeyMgmtMethod = v5KeyMgmtMethod;
    }

    /**
     * As reported by Client.
     *
     * @return the v5EncrMethod
     */
    public int getV5EncrMethod()
    {
        // Starts at 0, ENUM_V5_ENCR_METHOD_NONE.
        return v5EncrMethod;
    }

    /**
     * Sets the v5EncrMethod attribute.
     *
     * @param v5EncrMethod the new v5EncrMethod
     */
    public void setV5EncrMethod(int v5EncrMethod)
    {
        // Named values are 0 to 5 plus 255, seven in all as ENUM_V5_ENCR_METHOD__COUNT says; the
        // setter accepts any int.
        this.v5EncrMethod = v5EncrMethod;
    }

    /**
     * authentication, certificate, key management, and encryption.
     *
     * @return the v5Dot1xSecurity
     */
    public String getV5Dot1xSecurity()
    {
        // Free text that is not derived from v5AuthMethod, v5KeyMgmtMethod or v5EncrMethod, so
        // this string and those ints can disagree.
        return v5Dot1xSecurity;
    }

    /**
     * Sets the v5Dot1xSecurity attribute.
     *
     * @param v5Dot1xSecurity the new v5Dot1xSecurity
     */
    public void setV5Dot1xSecurity(String v5Dot1xSecurity)
    {
        // Stored as given, null allowed.
        this.v5Dot1xSecurity = v5Dot1xSecurity;
    }

    /**
     * DNS host name.
     *
     * @return the v5SysName
     */
    public String getV5SysName()
    {
        // Returned as stored, independent of v5DeviceName.
        return v5SysName;
    }

    /**
     * Sets the v5SysName attribute.
     *
     * @param v5SysName the new v5SysName
     */
    public void setV5SysName(String v5SysName)
    {
        // Stored as given, with no host-name syntax check.
        this.v5SysName = v5SysName;
    }

    /**
     * Lat and Lon coords of device.
     *
     * @return the v5Localization
     */
    public String getV5Localization()
    {
        // One string carries both coordinates; splitting it into latitude and longitude is left to
        // the caller.
        return v5Localization;
    }

    /**
     * Sets the v5Localization attribute.
     *
     * @param v5Localization the new v5Localization
     */
    public void setV5Localization(String v5Localization)
    {
        // Stored unchecked, null allowed.
        this.v5Localization = v5Localization;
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
        // Gives the class literal of ClientCcxv5OperParam rather than this abstract class, so code
        // asking for the entity class gets that type.
        return ClientCcxv5OperParam.class;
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
        // The inherited handling runs first. If it throws, this record's mask is not changed and
        // nothing is saved.
        super.propagatePartitionMask(parentMask);

        // set the mask on this object, then save it
        this.setPartitionMask(parentMask);

        // The save follows the mask change, so the stored record carries parentMask. The cast
        // throws ClassCastException if saveObject hands back an object of another type.
        ClientCcxv5OperParamCG saved = (ClientCcxv5OperParamCG) ObjectManager.getInstance()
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

        buf.append("ClientCcxv5OperParam ");
        buf.append(getDeviceIpAddress());
        // Concatenation turns a null MAC into the text "null". Because no other field is appended,
        // two records for the same device and MAC get the same name.
        buf.append("/" + this.getV5OPMacAddress());

        return buf.toString();
    }
}
