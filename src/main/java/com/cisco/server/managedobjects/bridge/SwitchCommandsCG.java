/*
 * Holds the state of one switch-command managed object: a set of int command fields, four int
 * status fields and one boolean, each with a plain getter and setter, plus a name string for every
 * attribute and value constants for the enumerated ones. Setters store whatever they are given and
 * nothing here acts on a value, and the constructor starts every int at 0 and the boolean at
 * false. The class is abstract and reports SwitchCommands as its entity class, so the concrete
 * subclass is the one instantiated and the one that overrides members. Two DeviceObject hooks are
 * overridden here. propagatePartitionMask runs the superclass step, sets the mask on this object
 * and saves it through ObjectManager. getObjectName builds a display label from the device IP
 * address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Contains the attributes for managed object {@link SwitchCommands}.
 * Any methods that need to be enhanced should be overridden in the
 * {@link SwitchCommands} class
 */
public abstract class SwitchCommandsCG
    extends DeviceObject
{
    /**
     * The name property for this entity.
     */
    public static final String CLASSNAME = "SwitchCommands";

    /**
     * Map the enumerated types
     */
    public static final int ENUM_SAVE_CONFIG_ENABLE = 1;

    /**
     * Every Enable/Disable pair from here down to the resetSystem pair uses 1 for Enable and 2 for
     * Disable, matching the "Expected values" in the accessor docs. No setter checks a value
     * against these constants.
     */
    public static final int ENUM_SAVE_CONFIG_DISABLE = 2;

    /**
     * A __COUNT constant is the number of values in its enumeration, not the largest value plus
     * one. This pair runs 1..2 and gives 2, while the RRM and dot11 pairs below run 0..1 and also
     * give 2. A loop or range check built from COUNT must know which base its enumeration starts
     * from.
     */
    public static final int ENUM_SAVE_CONFIG__COUNT = 2;

    public static final int ENUM_CLEAR_CONFIG_ENABLE = 1;

    public static final int ENUM_CLEAR_CONFIG_DISABLE = 2;

    /**
     * Same 1/2 layout and COUNT of 2 as the saveConfig pair, so ENUM_CLEAR_CONFIG_DISABLE equals
     * ENUM_CLEAR_CONFIG__COUNT.
     */
    public static final int ENUM_CLEAR_CONFIG__COUNT = 2;

    public static final int ENUM_CLEAR_LAGS_ENABLE = 1;

    public static final int ENUM_CLEAR_LAGS_DISABLE = 2;

    public static final int ENUM_CLEAR_LAGS__COUNT = 2;

    public static final int ENUM_CLEAR_LOGIN_SESSIONS_ENABLE = 1;

    public static final int ENUM_CLEAR_LOGIN_SESSIONS_DISABLE = 2;

    public static final int ENUM_CLEAR_LOGIN_SESSIONS__COUNT = 2;

    public static final int ENUM_CLEAR_PORT_STATS_ENABLE = 1;

    public static final int ENUM_CLEAR_PORT_STATS_DISABLE = 2;

    public static final int ENUM_CLEAR_PORT_STATS__COUNT = 2;

    public static final int ENUM_CLEAR_SWITCH_STATS_ENABLE = 1;

    public static final int ENUM_CLEAR_SWITCH_STATS_DISABLE = 2;

    public static final int ENUM_CLEAR_SWITCH_STATS__COUNT = 2;

    public static final int ENUM_CLEAR_TRAP_LOG_ENABLE = 1;

    public static final int ENUM_CLEAR_TRAP_LOG_DISABLE = 2;

    public static final int ENUM_CLEAR_TRAP_LOG__COUNT = 2;

    public static final int ENUM_CLEAR_VLAN_ENABLE = 1;

    public static final int ENUM_CLEAR_VLAN_DISABLE = 2;

    public static final int ENUM_CLEAR_VLAN__COUNT = 2;

    public static final int ENUM_RESET_SYSTEM_ENABLE = 1;

    public static final int ENUM_RESET_SYSTEM_DISABLE = 2;

    /**
     * This is the last 1-based pair. The constants that follow switch to a 0/1 layout.
     */
    public static final int ENUM_RESET_SYSTEM__COUNT = 2;

    /**
     * From here on, 0 is the resting value and 1 is the ACTIVATE value. A field still holding its
     * constructor value of 0 therefore already equals the matching _DEFAULT constant.
     */
    public static final int ENUM_RRM_DOT11A_SET_FACTORY_DEFAULT_DEFAULT = 0;

    public static final int ENUM_RRM_DOT11A_SET_FACTORY_DEFAULT_ACTIVATE = 1;

    public static final int ENUM_RRM_DOT11A_SET_FACTORY_DEFAULT__COUNT = 2;

    public static final int ENUM_RRM_DOT11B_SET_FACTORY_DEFAULT_DEFAULT = 0;

    public static final int ENUM_RRM_DOT11B_SET_FACTORY_DEFAULT_ACTIVATE = 1;

    public static final int ENUM_RRM_DOT11B_SET_FACTORY_DEFAULT__COUNT = 2;

    /**
     * The 0 value of this one enumeration is named NO rather than DEFAULT, as the
     * getDot11aChannelUpdateCmdInvoke doc also shows with No[0]. Numerically it is the same 0/1
     * split as its neighbours.
     */
    public static final int ENUM_DOT11A_CHANNEL_UPDATE_CMD_INVOKE_NO = 0;

    public static final int ENUM_DOT11A_CHANNEL_UPDATE_CMD_INVOKE_ACTIVATE = 1;

    public static final int ENUM_DOT11A_CHANNEL_UPDATE_CMD_INVOKE__COUNT = 2;

    public static final int ENUM_DOT11A_POWER_UPDATE_CMD_INVOKE_DEFAULT = 0;

    public static final int ENUM_DOT11A_POWER_UPDATE_CMD_INVOKE_ACTIVATE = 1;

    public static final int ENUM_DOT11A_POWER_UPDATE_CMD_INVOKE__COUNT = 2;

    public static final int ENUM_DOT11B_CHANNEL_UPDATE_CMD_INVOKE_DEFAULT = 0;

    public static final int ENUM_DOT11B_CHANNEL_UPDATE_CMD_INVOKE_ACTIVATE = 1;

    public static final int ENUM_DOT11B_CHANNEL_UPDATE_CMD_INVOKE__COUNT = 2;

    public static final int ENUM_DOT11B_POWER_UPDATE_CMD_INVOKE_DEFAULT = 0;

    public static final int ENUM_DOT11B_POWER_UPDATE_CMD_INVOKE_ACTIVATE = 1;

    public static final int ENUM_DOT11B_POWER_UPDATE_CMD_INVOKE__COUNT = 2;

    /**
     * The value is split onto a second line only for width and is still the literal 0. The
     * ACTIVATE and __COUNT constants below follow the same 0, 1, 2 pattern.
     */
    public static final int ENUM_WEB_ADMIN_CERT_REGENERATE_CMD_INVOKE_DEFAULT =
        0;

    public static final int ENUM_WEB_ADMIN_CERT_REGENERATE_CMD_INVOKE_ACTIVATE =
        1;

    public static final int ENUM_WEB_ADMIN_CERT_REGENERATE_CMD_INVOKE__COUNT =
        2;

    public static final int ENUM_WEB_AUTH_CERT_REGENERATE_CMD_INVOKE_DEFAULT =
        0;

    public static final int ENUM_WEB_AUTH_CERT_REGENERATE_CMD_INVOKE_ACTIVATE =
        1;

    public static final int ENUM_WEB_AUTH_CERT_REGENERATE_CMD_INVOKE__COUNT =
        2;

    /**
     * Get the entity class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass rather than this abstract class, which cannot itself be
        // instantiated. Any caller that creates or looks up entities from this Class value gets
        // SwitchCommands.
        return SwitchCommands.class;
    }

    /**
     * SwitchCommands Members
     */
    protected int saveConfig;

    /**
     * The Enable/Disable fields from saveConfig through resetSystem expect 1 or 2, as listed in
     * their accessor docs.
     */
    protected int clearConfig;

    protected int clearLags;

    protected int clearLoginSessions;

    protected int clearPortStats;

    protected int clearSwitchStats;

    protected int clearTrapLog;

    protected int clearVlan;

    protected int resetSystem;

    /**
     * The rrm, dot11 invoke and cert-regenerate fields expect 0 or 1, per their ENUM constants.
     */
    protected int rrmDot11aSetFactoryDefault;

    protected int rrmDot11bSetFactoryDefault;

    protected int dot11aChannelUpdateCmdInvoke;

    /**
     * The four *CmdStatus fields have no ENUM constants and no expected-value list. Any int may be
     * stored in them and read back.
     */
    protected int dot11aChannelUpdateCmdStatus;

    protected int dot11aPowerUpdateCmdInvoke;

    protected int dot11aPowerUpdateCmdStatus;

    protected int dot11bChannelUpdateCmdInvoke;

    protected int dot11bChannelUpdateCmdStatus;

    protected int dot11bPowerUpdateCmdInvoke;

    protected int dot11bPowerUpdateCmdStatus;

    protected int webAdminCertRegenerateCmdInvoke;

    protected int webAuthCertRegenerateCmdInvoke;

    /**
     * This is the only non-int member, and it has no ENUM constants.
     */
    protected boolean saveAAAConfig;

    /**
     * Attribute names
     */
    public static final String SAVE_CONFIG = "saveConfig";

    /**
     * Each attribute-name string spells the matching field name exactly; for example CLEAR_CONFIG
     * is "clearConfig". Renaming a field without its string breaks that one-to-one match.
     */
    public static final String CLEAR_CONFIG = "clearConfig";

    public static final String CLEAR_LAGS = "clearLags";

    public static final String CLEAR_LOGIN_SESSIONS = "clearLoginSessions";

    public static final String CLEAR_PORT_STATS = "clearPortStats";

    public static final String CLEAR_SWITCH_STATS = "clearSwitchStats";

    public static final String CLEAR_TRAP_LOG = "clearTrapLog";

    public static final String CLEAR_VLAN = "clearVlan";

    public static final String RESET_SYSTEM = "resetSystem";

    public static final String RRM_DOT11A_SET_FACTORY_DEFAULT = "rrmDot11aSetFactoryDefault";

    public static final String RRM_DOT11B_SET_FACTORY_DEFAULT = "rrmDot11bSetFactoryDefault";

    /**
     * The invoke and status names come in pairs per command, one name for each of the two fields.
     */
    public static final String DOT11A_CHANNEL_UPDATE_CMD_INVOKE = "dot11aChannelUpdateCmdInvoke";

    public static final String DOT11A_CHANNEL_UPDATE_CMD_STATUS = "dot11aChannelUpdateCmdStatus";

    public static final String DOT11A_POWER_UPDATE_CMD_INVOKE = "dot11aPowerUpdateCmdInvoke";

    public static final String DOT11A_POWER_UPDATE_CMD_STATUS = "dot11aPowerUpdateCmdStatus";

    public static final String DOT11B_CHANNEL_UPDATE_CMD_INVOKE = "dot11bChannelUpdateCmdInvoke";

    public static final String DOT11B_CHANNEL_UPDATE_CMD_STATUS = "dot11bChannelUpdateCmdStatus";

    public static final String DOT11B_POWER_UPDATE_CMD_INVOKE = "dot11bPowerUpdateCmdInvoke";

    public static final String DOT11B_POWER_UPDATE_CMD_STATUS = "dot11bPowerUpdateCmdStatus";

    public static final String WEB_ADMIN_CERT_REGENERATE_CMD_INVOKE = "webAdminCertRegenerateCmdInvoke";

    public static final String WEB_AUTH_CERT_REGENERATE_CMD_INVOKE = "webAuthCertRegenerateCmdInvoke";

    /**
     * The constant name is SAVE_AAACONFIG, with no underscore between AAA and CONFIG. Its value
     * keeps the field's own casing, "saveAAAConfig".
     */
    public static final String SAVE_AAACONFIG = "saveAAAConfig";

    /**
     * Constructor
     */
    public SwitchCommandsCG()
    {
        // The DeviceObject constructor runs first, so base-class state exists before these fields
        // are assigned.
        super();
        // The explicit zeroes repeat Java's default field values. For the Enable/Disable fields, 0
        // matches neither ENUM value (1 or 2), so a new object holds neither value until its
        // setter is called.
        saveConfig = 0;
        clearConfig = 0;
        clearLags = 0;
        clearLoginSessions = 0;
        clearPortStats = 0;
        clearSwitchStats = 0;
        clearTrapLog = 0;
        clearVlan = 0;
        resetSystem = 0;
        // For the 0/1 fields, 0 equals the _DEFAULT or _NO constant, so a new object starts at the
        // resting value of each.
        rrmDot11aSetFactoryDefault = 0;
        rrmDot11bSetFactoryDefault = 0;
        dot11aChannelUpdateCmdInvoke = 0;
        // The status fields also start at 0, and no constant in this class gives 0 a meaning for
        // them.
        dot11aChannelUpdateCmdStatus = 0;
        dot11aPowerUpdateCmdInvoke = 0;
        dot11aPowerUpdateCmdStatus = 0;
        dot11bChannelUpdateCmdInvoke = 0;
        dot11bChannelUpdateCmdStatus = 0;
        dot11bPowerUpdateCmdInvoke = 0;
        dot11bPowerUpdateCmdStatus = 0;
        webAdminCertRegenerateCmdInvoke = 0;
        webAuthCertRegenerateCmdInvoke = 0;
        // The lone boolean attribute starts false.
        saveAAAConfig = false;
    }

    /**
     * Get the saveConfig attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the saveConfig
     */
    public int getSaveConfig()
    {
        // Returns the stored int exactly as set. A value outside 1..2 comes back unchanged,
        // because nothing maps or clamps it.
        return saveConfig;
    }

    /**
     * Set the saveConfig attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param saveConfig Set the saveConfig with the provided value
     */
    public void setSaveConfig(int saveConfig)
    {
        // Stores any int, including 0, negatives or values above 2, with no range check. Code that
        // needs Enable[1] or Disable[2] has to enforce that before calling.
        this.saveConfig = saveConfig;
    }

    /**
     * Get the clearConfig attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearConfig
     */
    public int getClearConfig()
    {
        return clearConfig;
    }

    /**
     * Set the clearConfig attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearConfig Set the clearConfig with the provided value
     */
    public void setClearConfig(int clearConfig)
    {
        // Same plain store as setSaveConfig. The expected values 1 and 2 are documented but not
        // enforced.
        this.clearConfig = clearConfig;
    }

    /**
     * Get the clearLags attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearLags
     */
    public int getClearLags()
    {
        return clearLags;
    }

    /**
     * Set the clearLags attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearLags Set the clearLags with the provided value
     */
    public void setClearLags(int clearLags)
    {
        this.clearLags = clearLags;
    }

    /**
     * Get the clearLoginSessions attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearLoginSessions
     */
    public int getClearLoginSessions()
    {
        return clearLoginSessions;
    }

    /**
     * Set the clearLoginSessions attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearLoginSessions Set the clearLoginSessions with the provided value
     */
    public void setClearLoginSessions(int clearLoginSessions)
    {
        this.clearLoginSessions = clearLoginSessions;
    }

    /**
     * Get the clearPortStats attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearPortStats
     */
    public int getClearPortStats()
    {
        return clearPortStats;
    }

    /**
     * Set the clearPortStats attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearPortStats Set the clearPortStats with the provided value
     */
    public void setClearPortStats(int clearPortStats)
    {
        this.clearPortStats = clearPortStats;
    }

    /**
     * Get the clearSwitchStats attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearSwitchStats
     */
    public int getClearSwitchStats()
    {
        return clearSwitchStats;
    }

    /**
     * Set the clearSwitchStats attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearSwitchStats Set the clearSwitchStats with the provided value
     */
    public void setClearSwitchStats(int clearSwitchStats)
    {
        // No check against ENUM_CLEAR_SWITCH_STATS_ENABLE or ENUM_CLEAR_SWITCH_STATS_DISABLE; the
        // argument is assigned directly.
        this.clearSwitchStats = clearSwitchStats;
    }

    /**
     * Get the clearTrapLog attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearTrapLog
     */
    public int getClearTrapLog()
    {
        return clearTrapLog;
    }

    /**
     * Set the clearTrapLog attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearTrapLog Set the clearTrapLog with the provided value
     */
    public void setClearTrapLog(int clearTrapLog)
    {
        this.clearTrapLog = clearTrapLog;
    }

    /**
     * Get the clearVlan attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the clearVlan
     */
    public int getClearVlan()
    {
        return clearVlan;
    }

    /**
     * Set the clearVlan attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param clearVlan Set the clearVlan with the provided value
     */
    public void setClearVlan(int clearVlan)
    {
        this.clearVlan = clearVlan;
    }

    /**
     * Get the resetSystem attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @return Returns the resetSystem
     */
    public int getResetSystem()
    {
        return resetSystem;
    }

    /**
     * Set the resetSystem attribute
     * This attribute is enumerated.
     * Expected values: Enable[1], Disable[2]
     * 
     * @param resetSystem Set the resetSystem with the provided value
     */
    public void setResetSystem(int resetSystem)
    {
        // Stores the argument directly, like the other Enable/Disable setters, so any int is
        // accepted.
        this.resetSystem = resetSystem;
    }

    /**
     * Get the rrmDot11aSetFactoryDefault attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the rrmDot11aSetFactoryDefault
     */
    public int getRrmDot11aSetFactoryDefault()
    {
        return rrmDot11aSetFactoryDefault;
    }

    /**
     * Set the rrmDot11aSetFactoryDefault attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param rrmDot11aSetFactoryDefault Set the rrmDot11aSetFactoryDefault with the provided value
     */
    public void setRrmDot11aSetFactoryDefault(int rrmDot11aSetFactoryDefault)
    {
        // Accepts any int, although the documented values are Default[0] and Activate[1]. Setting
        // 1 makes the field equal ENUM_RRM_DOT11A_SET_FACTORY_DEFAULT_ACTIVATE.
        this.rrmDot11aSetFactoryDefault = rrmDot11aSetFactoryDefault;
    }

    /**
     * Get the rrmDot11bSetFactoryDefault attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the rrmDot11bSetFactoryDefault
     */
    public int getRrmDot11bSetFactoryDefault()
    {
        return rrmDot11bSetFactoryDefault;
    }

    /**
     * Set the rrmDot11bSetFactoryDefault attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param rrmDot11bSetFactoryDefault Set the rrmDot11bSetFactoryDefault with the provided value
     */
    public void setRrmDot11bSetFactoryDefault(int rrmDot11bSetFactoryDefault)
    {
        this.rrmDot11bSetFactoryDefault = rrmDot11bSetFactoryDefault;
    }

    /**
     * Get the dot11aChannelUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: No[0], Activate[1]
     * 
     * @return Returns the dot11aChannelUpdateCmdInvoke
     */
    public int getDot11aChannelUpdateCmdInvoke()
    {
        return dot11aChannelUpdateCmdInvoke;
    }

    /**
     * Set the dot11aChannelUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: No[0], Activate[1]
     * 
     * @param dot11aChannelUpdateCmdInvoke Set the dot11aChannelUpdateCmdInvoke with the provided value
     */
    public void setDot11aChannelUpdateCmdInvoke(int dot11aChannelUpdateCmdInvoke)
    {
        // Stores the argument unchanged. The documented values here are No[0] and Activate[1].
        this.dot11aChannelUpdateCmdInvoke = dot11aChannelUpdateCmdInvoke;
    }

    /**
     * Get the dot11aChannelUpdateCmdStatus attribute
     * 
     * @return Returns the dot11aChannelUpdateCmdStatus
     */
    public int getDot11aChannelUpdateCmdStatus()
    {
        // Returns the status int as stored. No constant in this class defines which numbers are
        // meaningful for it.
        return dot11aChannelUpdateCmdStatus;
    }

    /**
     * Set the dot11aChannelUpdateCmdStatus attribute
     * 
     * @param dot11aChannelUpdateCmdStatus Set the dot11aChannelUpdateCmdStatus with the provided value
     */
    public void setDot11aChannelUpdateCmdStatus(int dot11aChannelUpdateCmdStatus)
    {
        // Plain assignment with no range, because the status fields declare no expected values.
        this.dot11aChannelUpdateCmdStatus = dot11aChannelUpdateCmdStatus;
    }

    /**
     * Get the dot11aPowerUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the dot11aPowerUpdateCmdInvoke
     */
    public int getDot11aPowerUpdateCmdInvoke()
    {
        return dot11aPowerUpdateCmdInvoke;
    }

    /**
     * Set the dot11aPowerUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param dot11aPowerUpdateCmdInvoke Set the dot11aPowerUpdateCmdInvoke with the provided value
     */
    public void setDot11aPowerUpdateCmdInvoke(int dot11aPowerUpdateCmdInvoke)
    {
        // Same 0/1 contract as the other invoke setters, and it is likewise unchecked.
        this.dot11aPowerUpdateCmdInvoke = dot11aPowerUpdateCmdInvoke;
    }

    /**
     * Get the dot11aPowerUpdateCmdStatus attribute
     * 
     * @return Returns the dot11aPowerUpdateCmdStatus
     */
    public int getDot11aPowerUpdateCmdStatus()
    {
        return dot11aPowerUpdateCmdStatus;
    }

    /**
     * Set the dot11aPowerUpdateCmdStatus attribute
     * 
     * @param dot11aPowerUpdateCmdStatus Set the dot11aPowerUpdateCmdStatus with the provided value
     */
    public void setDot11aPowerUpdateCmdStatus(int dot11aPowerUpdateCmdStatus)
    {
        this.dot11aPowerUpdateCmdStatus = dot11aPowerUpdateCmdStatus;
    }

    /**
     * Get the dot11bChannelUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the dot11bChannelUpdateCmdInvoke
     */
    public int getDot11bChannelUpdateCmdInvoke()
    {
        return dot11bChannelUpdateCmdInvoke;
    }

    /**
     * Set the dot11bChannelUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param dot11bChannelUpdateCmdInvoke Set the dot11bChannelUpdateCmdInvoke with the provided value
     */
    public void setDot11bChannelUpdateCmdInvoke(int dot11bChannelUpdateCmdInvoke)
    {
        this.dot11bChannelUpdateCmdInvoke = dot11bChannelUpdateCmdInvoke;
    }

    /**
     * Get the dot11bChannelUpdateCmdStatus attribute
     * 
     * @return Returns the dot11bChannelUpdateCmdStatus
     */
    public int getDot11bChannelUpdateCmdStatus()
    {
        return dot11bChannelUpdateCmdStatus;
    }

    /**
     * Set the dot11bChannelUpdateCmdStatus attribute
     * 
     * @param dot11bChannelUpdateCmdStatus Set the dot11bChannelUpdateCmdStatus with the provided value
     */
    public void setDot11bChannelUpdateCmdStatus(int dot11bChannelUpdateCmdStatus)
    {
        // Stores any int for this status field, just as the dot11a status setters do.
        this.dot11bChannelUpdateCmdStatus = dot11bChannelUpdateCmdStatus;
    }

    /**
     * Get the dot11bPowerUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the dot11bPowerUpdateCmdInvoke
     */
    public int getDot11bPowerUpdateCmdInvoke()
    {
        return dot11bPowerUpdateCmdInvoke;
    }

    /**
     * Set the dot11bPowerUpdateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param dot11bPowerUpdateCmdInvoke Set the dot11bPowerUpdateCmdInvoke with the provided value
     */
    public void setDot11bPowerUpdateCmdInvoke(int dot11bPowerUpdateCmdInvoke)
    {
        this.dot11bPowerUpdateCmdInvoke = dot11bPowerUpdateCmdInvoke;
    }

    /**
     * Get the dot11bPowerUpdateCmdStatus attribute
     * 
     * @return Returns the dot11bPowerUpdateCmdStatus
     */
    public int getDot11bPowerUpdateCmdStatus()
    {
        return dot11bPowerUpdateCmdStatus;
    }

    /**
     * Set the dot11bPowerUpdateCmdStatus attribute
     * 
     * @param dot11bPowerUpdateCmdStatus Set the dot11bPowerUpdateCmdStatus with the provided value
     */
    public void setDot11bPowerUpdateCmdStatus(int dot11bPowerUpdateCmdStatus)
    {
        this.dot11bPowerUpdateCmdStatus = dot11bPowerUpdateCmdStatus;
    }

    /**
     * Get the webAdminCertRegenerateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the webAdminCertRegenerateCmdInvoke
     */
    public int getWebAdminCertRegenerateCmdInvoke()
    {
        return webAdminCertRegenerateCmdInvoke;
    }

    /**
     * Set the webAdminCertRegenerateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param webAdminCertRegenerateCmdInvoke Set the webAdminCertRegenerateCmdInvoke with the provided value
     */
    public void setWebAdminCertRegenerateCmdInvoke(int webAdminCertRegenerateCmdInvoke)
    {
        // Stores the argument directly. ENUM_WEB_ADMIN_CERT_REGENERATE_CMD_INVOKE_ACTIVATE is 1.
        this.webAdminCertRegenerateCmdInvoke = webAdminCertRegenerateCmdInvoke;
    }

    /**
     * Get the webAuthCertRegenerateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @return Returns the webAuthCertRegenerateCmdInvoke
     */
    public int getWebAuthCertRegenerateCmdInvoke()
    {
        return webAuthCertRegenerateCmdInvoke;
    }

    /**
     * Set the webAuthCertRegenerateCmdInvoke attribute
     * This attribute is enumerated.
     * Expected values: Default[0], Activate[1]
     * 
     * @param webAuthCertRegenerateCmdInvoke Set the webAuthCertRegenerateCmdInvoke with the provided value
     */
    public void setWebAuthCertRegenerateCmdInvoke(int webAuthCertRegenerateCmdInvoke)
    {
        // Stores the argument directly. ENUM_WEB_AUTH_CERT_REGENERATE_CMD_INVOKE_ACTIVATE is 1.
        this.webAuthCertRegenerateCmdInvoke = webAuthCertRegenerateCmdInvoke;
    }

    /**
     * Get the saveAAAConfig attribute
     * 
     * @return Returns the saveAAAConfig
     */
    public boolean getSaveAAAConfig()
    {
        // Uses a get prefix rather than is for this boolean, matching the getter naming of the int
        // attributes.
        return saveAAAConfig;
    }

    /**
     * Set the saveAAAConfig attribute
     * 
     * @param saveAAAConfig Set the saveAAAConfig with the provided value
     */
    public void setSaveAAAConfig(boolean saveAAAConfig)
    {
        // Plain assignment with no side effects in this method.
        this.saveAAAConfig = saveAAAConfig;
    }

    /**
     * Set the partition mask for this device object and all its dependents.
     *
     * @param mask the partition mask to set this object and its dependents partition mask to
     *
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     * @throws InternalException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass propagation runs first. Then this object's own mask is set, and only
        // after that is the object handed to ObjectManager.saveObject. That order means the object
        // being saved already carries the new mask. Any of the three declared exceptions thrown
        // along the way stops the remaining steps.
        super.propagatePartitionMask(mask);
        // Always set the partition mask of object that we call this on
        setPartitionMask(mask);
        // Save the object with the given mask
        SwitchCommandsCG switchCommands =
            (SwitchCommandsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Get the object name (display name).
     *
     * @return the object name, made of the class name and the device IP address
     */
    @Override
    public String getObjectName()
    {
        // Builds the label as the fixed prefix "SwitchCommands " (ending in a space) followed by
        // getDeviceIpAddress(). If that call returns a string A, the result is "SwitchCommands A".
        // If it returns null, StringBuilder appends the text "null".
        StringBuilder name = new StringBuilder();
        name.append("SwitchCommands ");
        name.append(getDeviceIpAddress());
        return name.toString();
    }
}
