/*
 * Holds the stored state of one radio interface together with attributes of the access point it
 * sits on, as an abstract ManagedObject whose reported entity class is CombinedLradIfLrad. Each
 * attribute is a protected field with a plain getter and setter, paired with a public constant
 * that gives its field name as a string. For coded integers there are also constants for the
 * allowed values, their count and the default. The accessors do no checking or conversion, so the
 * constants describe what the fields should hold without enforcing it. Only two operations add
 * behaviour: propagatePartitionMask stores a mask and saves the object through ObjectManager, and
 * getObjectName builds a display label from the interface name and type.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only a subclass can be instantiated. The coded int constants are not Java enums:
 * each group lists its values and a __COUNT, and the count is the number of listed values, not the
 * largest one. For example, the interface types are 1, 2 and 4 with ENUM_IF_TYPE__COUNT of 3, and
 * the AP types run from 1 to 16 skipping 15, so their count is 15. A count therefore must never be
 * used as an upper bound or as the size of an array indexed by value.
 */
public abstract class CombinedLradIfLradCG extends ManagedObject {

/** Class name */
  public static final String CLASSNAME="CombinedLradIfLrad";
  /** enum value */
  public static final int ENUM_IF_TYPE_802_11B = 1;
  /** enum value */
  public static final int ENUM_IF_TYPE_802_11A = 2;
  /** enum value */
  public static final int ENUM_IF_TYPE_UWB = 4;
  /** enum count */
  public static final int ENUM_IF_TYPE__COUNT = 3;
  /** maximum length of field */
  public static final int MAX_LENGTH_LRAD_IF_NAME = 255;
  /** default value of field */
  public static final int DEFAULT_PHY_CHANNEL_ASSIGNMENT = 1;
  /** enum value */
  public static final int ENUM_PHY_CHANNEL_ASSIGNMENT_AUTOMATIC = 1;
  /** enum value */
  public static final int ENUM_PHY_CHANNEL_ASSIGNMENT_CUSTOM = 2;
  /** enum count */
  public static final int ENUM_PHY_CHANNEL_ASSIGNMENT__COUNT = 2;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_1 = 1;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_2 = 2;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_3 = 3;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_4 = 4;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_5 = 5;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_6 = 6;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_7 = 7;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_8 = 8;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_9 = 9;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_10 = 10;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_11 = 11;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_12 = 12;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_13 = 13;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_14 = 14;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_34 = 34;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_36 = 36;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_38 = 38;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_40 = 40;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_42 = 42;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_44 = 44;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_46 = 46;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_48 = 48;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_52 = 52;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_56 = 56;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_60 = 60;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_64 = 64;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_100 = 100;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_104 = 104;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_108 = 108;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_112 = 112;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_116 = 116;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_120 = 120;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_124 = 124;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_128 = 128;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_132 = 132;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_136 = 136;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_140 = 140;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_149 = 149;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_153 = 153;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_157 = 157;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_161 = 161;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_165 = 165;
  /** enum value */
  public static final int ENUM_CHANNEL_NUMBER_169 = 169;
  /** enum count */
  public static final int ENUM_CHANNEL_NUMBER__COUNT = 43;
  /** default value of field */
  public static final int DEFAULT_PHY_TX_POWER_CONTROL = 1;
  /** enum value */
  public static final int ENUM_PHY_TX_POWER_CONTROL_AUTOMATIC = 1;
  /** enum value */
  public static final int ENUM_PHY_TX_POWER_CONTROL_CUSTOM = 2;
  /** enum count */
  public static final int ENUM_PHY_TX_POWER_CONTROL__COUNT = 2;
  /** default value of field */
  public static final int DEFAULT_ANTENNA_TYPE = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_TYPE_INTERNAL = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_TYPE_EXTERNAL = 2;
  /** enum count */
  public static final int ENUM_ANTENNA_TYPE__COUNT = 2;
  /** default value of field */
  public static final int DEFAULT_ANTENNA_MODE = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_MODE_SECTOR_A = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_MODE_SECTOR_B = 2;
  /** enum value */
  public static final int ENUM_ANTENNA_MODE_OMNI = 3;
  /** enum value */
  public static final int ENUM_ANTENNA_MODE_NOT_APPLICABLE = 99;
  /** enum count */
  public static final int ENUM_ANTENNA_MODE__COUNT = 4;
  /** default value of field */
  public static final int DEFAULT_ANTENNA_DIVERSITY = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_DIVERSITY_CONNECTOR_A = 0;
  /** enum value */
  public static final int ENUM_ANTENNA_DIVERSITY_CONNECTOR_B = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_DIVERSITY_ENABLED = 255;
  /** enum count */
  public static final int ENUM_ANTENNA_DIVERSITY__COUNT = 3;
  /** default value of field */
  public static final int DEFAULT_OPER_STATUS = 4;
  /** enum value */
  public static final int ENUM_OPER_STATUS_DOWN = 1;
  /** enum value */
  public static final int ENUM_OPER_STATUS_UP = 2;
  /** enum value */
  public static final int ENUM_OPER_STATUS_NOT_ASSOCIATED = 3;
  /** enum value */
  public static final int ENUM_OPER_STATUS_UNKNOWN = 4;
  /** enum count */
  public static final int ENUM_OPER_STATUS__COUNT = 4;
  /** default value of field */
  public static final int DEFAULT_ADMIN_STATUS = 1;
  /** enum value */
  public static final int ENUM_ADMIN_STATUS_DISABLE = 2;
  /** enum value */
  public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
  /** enum count */
  public static final int ENUM_ADMIN_STATUS__COUNT = 2;
  /** default value of field */
  public static final int DEFAULT_PREVIOUS_CHANNEL_NUMBER = 1;
  /** default value of field */
  public static final int DEFAULT_PREVIOUS_POWER_LEVEL = 1;
  /** minimum value of field */
  public static final long MIN_PREVIOUS_POWER_LEVEL = 1;
  /** maximum value of field */
  public static final long MAX_PREVIOUS_POWER_LEVEL = 8;
  /** default value of field */
  public static final int DEFAULT_WLAN_OVERRIDE = 0;
  /** enum value */
  public static final int ENUM_WLAN_OVERRIDE_DISABLE = 0;
  /** enum value */
  public static final int ENUM_WLAN_OVERRIDE_ENABLE = 1;
  /** enum count */
  public static final int ENUM_WLAN_OVERRIDE__COUNT = 2;
  /** enum value */
  public static final int ENUM_ANTENNA_OPTIONS_INTERNAL_AND_EXTERNAL = 0;
  /** enum value */
  public static final int ENUM_ANTENNA_OPTIONS_INTERNAL = 1;
  /** enum value */
  public static final int ENUM_ANTENNA_OPTIONS_SIAC_AP = 2;
  /** enum value */
  public static final int ENUM_ANTENNA_OPTIONS_EXTERNAL = 3;
  /** enum value */
  public static final int ENUM_ANTENNA_OPTIONS_EXT11B_INT11A = 4;
  /** enum count */
  public static final int ENUM_ANTENNA_OPTIONS__COUNT = 5;
  /** default value of field */
  public static final int DEFAULT_AP_SNIFF_ENABLE = 0;
  /** enum value */
  public static final int ENUM_AP_SNIFF_ENABLE_DISABLE = 0;
  /** enum value */
  public static final int ENUM_AP_SNIFF_ENABLE_ENABLE = 1;
  /** enum count */
  public static final int ENUM_AP_SNIFF_ENABLE__COUNT = 2;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_0 = 0;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_1 = 1;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_2 = 2;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_3 = 3;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_4 = 4;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_5 = 5;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_6 = 6;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_7 = 7;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_8 = 8;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_9 = 9;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_10 = 10;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_11 = 11;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_12 = 12;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_13 = 13;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_14 = 14;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_34 = 34;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_36 = 36;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_38 = 38;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_40 = 40;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_42 = 42;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_44 = 44;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_46 = 46;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_48 = 48;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_52 = 52;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_56 = 56;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_60 = 60;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_64 = 64;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_100 = 100;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_104 = 104;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_108 = 108;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_112 = 112;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_116 = 116;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_120 = 120;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_124 = 124;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_128 = 128;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_132 = 132;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_136 = 136;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_140 = 140;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_149 = 149;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_153 = 153;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_157 = 157;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_161 = 161;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_165 = 165;
  /** enum value */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER_169 = 169;
  /** enum count */
  public static final int ENUM_SNIFF_CHANNEL_NUMBER__COUNT = 44;
  /** default value of field */
  public static final String DEFAULT_SNIFF_SERVER_IP_ADDRESS = "0.0.0.0";
  /** default value of field */
  public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
  /** default value of field */
  public static final float DEFAULT_ANTENNA_ANGLE = 1.57f;
  /** default value of field */
  public static final float DEFAULT_ANTENNA_ELEV_ANGLE = 0f;
  /** default value of field */
  public static final int DEFAULT_ANTENNA_GAIN = 11;
  /** default value of field */
  public static final int DEFAULT_REG_DOMAIN_SUPPORTED = 1;
  /** enum value */
  public static final int ENUM_REG_DOMAIN_SUPPORTED_NOT_SUPPORTED = 0;
  /** enum value */
  public static final int ENUM_REG_DOMAIN_SUPPORTED_SUPPORTED = 1;
  /** enum count */
  public static final int ENUM_REG_DOMAIN_SUPPORTED__COUNT = 2;
  /** maximum length of field */
  public static final int MAX_LENGTH_LOCATION = 80;
  /** default value of field */
  public static final float DEFAULT_ANGLE = 1.57f;
  /** enum value */
  public static final int ENUM_AP_ADMIN_STATUS_DISABLE = 2;
  /** enum value */
  public static final int ENUM_AP_ADMIN_STATUS_ENABLE = 1;
  /** enum count */
  public static final int ENUM_AP_ADMIN_STATUS__COUNT = 2;
  /** default value of field */
  public static final int DEFAULT_MONITOR_ONLY_MODE = 0;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_LOCAL = 0;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_MONITOR = 1;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_REAP = 2;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_ROGUE_DETECTOR = 3;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_SNIFFER = 4;
  /** enum value */
  public static final int ENUM_MONITOR_ONLY_MODE_BRIDGE = 5;
  /** enum count */
  public static final int ENUM_MONITOR_ONLY_MODE__COUNT = 6;
  /** maximum length of field */
  public static final int MAX_LENGTH_PRIMARY_MWAR = 31;
  /** default value of field */
  public static final int DEFAULT_STATS_COLLECTION_INTERVAL = 0;
  /** minimum value of field */
  public static final long MIN_STATS_COLLECTION_INTERVAL = 0;
  /** maximum value of field */
  public static final long MAX_STATS_COLLECTION_INTERVAL = 65535;
  /** default value of field */
  public static final int DEFAULT_MIRROR_MODE = 0;
  /** enum value */
  public static final int ENUM_MIRROR_MODE_DISABLE = 0;
  /** enum value */
  public static final int ENUM_MIRROR_MODE_ENABLE = 1;
  /** enum count */
  public static final int ENUM_MIRROR_MODE__COUNT = 2;
  /** default value of field */
  public static final String DEFAULT_AP_IP_ADDRESS = "0.0.0.0";
  /** default value of field */
  public static final int DEFAULT_REMOTE_MODE_SUPPORT = 0;
  /** enum value */
  public static final int ENUM_REMOTE_MODE_SUPPORT_NO = 0;
  /** enum value */
  public static final int ENUM_REMOTE_MODE_SUPPORT_YES = 1;
  /** enum count */
  public static final int ENUM_REMOTE_MODE_SUPPORT__COUNT = 2;
  /** maximum length of field */
  public static final int MAX_LENGTH_SECONDARY_MWAR = 31;
  /** maximum length of field */
  public static final int MAX_LENGTH_TERTIARY_MWAR = 31;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP5212 = 1;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP5312 = 2;
  /** enum value */
  public static final int ENUM_AP_TYPE_MIMO = 3;
  /** enum value */
  public static final int ENUM_AP_TYPE_UNKNOWN = 4;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1100 = 5;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1130 = 6;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1240 = 7;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1200 = 8;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1310 = 9;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1500 = 10;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1250 = 11;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1505 = 12;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP3201 = 13;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1520 = 14;
  /** enum value */
  public static final int ENUM_AP_TYPE_AP1140 = 16;
  /** enum count */
  public static final int ENUM_AP_TYPE__COUNT = 15;
  /** default value of field */
  public static final int DEFAULT_AP_STATIC_ENABLE = 0;
  /** enum value */
  public static final int ENUM_AP_STATIC_ENABLE_DISABLE = 0;
  /** enum value */
  public static final int ENUM_AP_STATIC_ENABLE_ENABLE = 1;
  /** enum count */
  public static final int ENUM_AP_STATIC_ENABLE__COUNT = 2;
  /** default value of field */
  public static final String DEFAULT_STATIC_IP_ADDRESS = "0.0.0.0";
  /** default value of field */
  public static final int DEFAULT_AP_BRIDGING_SUPPORT = 0;
  /** enum value */
  public static final int ENUM_AP_BRIDGING_SUPPORT_DISABLE = 0;
  /** enum value */
  public static final int ENUM_AP_BRIDGING_SUPPORT_ENABLE = 1;
  /** enum count */
  public static final int ENUM_AP_BRIDGING_SUPPORT__COUNT = 2;
  /** maximum length of field */
  public static final int MAX_LENGTH_GROUP_VLAN_NAME = 32;
  /** enum value */
  public static final int ENUM_AP_CERT_TYPE_UNKNOWN = 0;
  /** enum value */
  public static final int ENUM_AP_CERT_TYPE_MANUFACTURE_INSTALLED = 1;
  /** enum value */
  public static final int ENUM_AP_CERT_TYPE_SELF_SIGNED = 2;
  /** enum value */
  public static final int ENUM_AP_CERT_TYPE_LOCAL_SIGNIFICANCE = 3;
  /** enum count */
  public static final int ENUM_AP_CERT_TYPE__COUNT = 4;
  /** default value of field */
  public static final boolean DEFAULT_CDP_ENABLE = false;
  /** default value of field */
  public static final boolean DEFAULT_MFP_VALIDATION_ENABLE = false;
  /** default value of field */
  public static final String DEFAULT_SELECTED_COUNTRY_CODE = "";
  /** default value of field */
  public static final long DEFAULT_AP_UP_TIME = 0;
  /** default value of field */
  public static final long DEFAULT_LWAPP_UP_TIME = 0;
  /** default value of field */
  public static final long DEFAULT_LWAPP_JOIN_TAKEN_TIME = 0;
  /** default value of field */
  public static final int DEFAULT_AUDIT_STATUS = 0;
  /** enum value */
  public static final int ENUM_AUDIT_STATUS_NOT_AVAILABLE = 0;
  /** enum value */
  public static final int ENUM_AUDIT_STATUS_MISMATCH = 1;
  /** enum value */
  public static final int ENUM_AUDIT_STATUS_IDENTICAL = 2;
  /** enum value */
  public static final int ENUM_AUDIT_STATUS_NOT_REACHABLE = 3;
  /** enum count */
  public static final int ENUM_AUDIT_STATUS__COUNT = 4;
  /** default value of field */
  public static final long DEFAULT_AUDIT_TIME = 0;
  /** default value of field */
  public static final long DEFAULT_AUDIT_REPORT_ID = 0;
  /** default value of field */
  public static final float DEFAULT_XCOORDINATE = -1f;
  /** minimum value of field */
  public static final long MIN_XCOORDINATE = -99999;
  /** maximum value of field */
  public static final long MAX_XCOORDINATE = 99999;
  /** default value of field */
  public static final float DEFAULT_YCOORDINATE = -1f;
  /** minimum value of field */
  public static final long MIN_YCOORDINATE = -99999;
  /** maximum value of field */
  public static final long MAX_YCOORDINATE = 99999;
  /** default value of field */
  public static final float DEFAULT_ZCOORDINATE = 10f;
  /** minimum value of field */
  public static final long MIN_ZCOORDINATE = -99999;
  /** maximum value of field */
  public static final long MAX_ZCOORDINATE = 99999;

  /**
   * Returns a fixed class literal instead of getClass(), so every instance reports
   * CombinedLradIfLrad whatever its runtime class is, unless a subclass overrides this method.
   */
  @Override
  public Class<?> getEntityClass() {
    // The literal names a class other than this abstract one; nothing here reads the instance's
    // own type.
    return CombinedLradIfLrad.class;
  }

  //
  // Instance variables
  //

  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String macAddress=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int slotId=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int ifType=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String lradIfName=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int phyChannelAssignment=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int channelNumber=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int phyTxPowerControl=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int powerLevel=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int antennaType=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int antennaMode=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int antennaDiversity=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int cellSiteConfigId=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int numberOfWlans=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int operStatus=4;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int adminStatus=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int previousChannelNumber=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String lastChannelUpdateTime=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int previousPowerLevel=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String lastPowerLevelUpdateTime=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int switchPort=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int numberOfClients=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int wlanOverride=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int antennaOptions=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apSniffEnable=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int sniffChannelNumber=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String sniffServerIpAddress="0.0.0.0";
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String channelListStr=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String ipAddress="0.0.0.0";
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float antennaAngle=1.57f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float antennaElevAngle=0f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String antennaPatternName=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int antennaGain=11;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String powerListStr=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int regDomainSupported=1;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int status=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String location=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float angle=1.57f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apAdminStatus=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int monitorOnlyMode=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String softwareVersion=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String bootVersion=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String primaryMwar=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int statsCollectionInterval=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String model=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String serialNumber=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int mirrorMode=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String apIpAddress="0.0.0.0";
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int remoteModeSupport=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String secondaryMwar=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String tertiaryMwar=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apType=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apStaticEnable=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String apNetmask=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String apGatewayIpAddress=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String staticIpAddress="0.0.0.0";
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apBridgingSupport=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String groupVlanName=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String iosVersion=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apCertType=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String ethernetMac=null;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected boolean cdpEnable=false;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected boolean mfpValidationEnable=false;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected String selectedCountryCode="";
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected long apUpTime=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected long lwappUpTime=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected long lwappJoinTakenTime=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int auditStatus=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected long auditTime=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected long auditReportId=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float xcoordinate=-1f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float ycoordinate=-1f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected float zcoordinate=10f;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int dot11aClientCount=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int dot11bClientCount=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int dot11gClientCount=0;
  /** cached correct value of the field, may describe only the certain level of type hierarchy */
  protected int apStatus=0;

  //
  // Field names
  //

  /**MAC_ADDRESS field name*/
  public static final String MAC_ADDRESS="macAddress";
  /**SLOT_ID field name*/
  public static final String SLOT_ID="slotId";
  /**IF_TYPE field name*/
  public static final String IF_TYPE="ifType";
  /**LRAD_IF_NAME field name*/
  public static final String LRAD_IF_NAME="lradIfName";
  /**PHY_CHANNEL_ASSIGNMENT field name*/
  public static final String PHY_CHANNEL_ASSIGNMENT="phyChannelAssignment";
  /**CHANNEL_NUMBER field name*/
  public static final String CHANNEL_NUMBER="channelNumber";
  /**PHY_TX_POWER_CONTROL field name*/
  public static final String PHY_TX_POWER_CONTROL="phyTxPowerControl";
  /**POWER_LEVEL field name*/
  public static final String POWER_LEVEL="powerLevel";
  /**ANTENNA_TYPE field name*/
  public static final String ANTENNA_TYPE="antennaType";
  /**ANTENNA_MODE field name*/
  public static final String ANTENNA_MODE="antennaMode";
  /**ANTENNA_DIVERSITY field name*/
  public static final String ANTENNA_DIVERSITY="antennaDiversity";
  /**CELL_SITE_CONFIG_ID field name*/
  public static final String CELL_SITE_CONFIG_ID="cellSiteConfigId";
  /**NUMBER_OF_WLANS field name*/
  public static final String NUMBER_OF_WLANS="numberOfWlans";
  /**OPER_STATUS field name*/
  public static final String OPER_STATUS="operStatus";
  /**ADMIN_STATUS field name*/
  public static final String ADMIN_STATUS="adminStatus";
  /**PREVIOUS_CHANNEL_NUMBER field name*/
  public static final String PREVIOUS_CHANNEL_NUMBER="previousChannelNumber";
  /**LAST_CHANNEL_UPDATE_TIME field name*/
  public static final String LAST_CHANNEL_UPDATE_TIME="lastChannelUpdateTime";
  /**PREVIOUS_POWER_LEVEL field name*/
  public static final String PREVIOUS_POWER_LEVEL="previousPowerLevel";
  /**LAST_POWER_LEVEL_UPDATE_TIME field name*/
  public static final String LAST_POWER_LEVEL_UPDATE_TIME="lastPowerLevelUpdateTime";
  /**SWITCH_PORT field name*/
  public static final String SWITCH_PORT="switchPort";
  /**NUMBER_OF_CLIENTS field name*/
  public static final String NUMBER_OF_CLIENTS="numberOfClients";
  /**WLAN_OVERRIDE field name*/
  public static final String WLAN_OVERRIDE="wlanOverride";
  /**ANTENNA_OPTIONS field name*/
  public static final String ANTENNA_OPTIONS="antennaOptions";
  /**AP_SNIFF_ENABLE field name*/
  public static final String AP_SNIFF_ENABLE="apSniffEnable";
  /**SNIFF_CHANNEL_NUMBER field name*/
  public static final String SNIFF_CHANNEL_NUMBER="sniffChannelNumber";
  /**SNIFF_SERVER_IP_ADDRESS field name*/
  public static final String SNIFF_SERVER_IP_ADDRESS="sniffServerIpAddress";
  /**CHANNEL_LIST_STR field name*/
  public static final String CHANNEL_LIST_STR="channelListStr";
  /**IP_ADDRESS field name*/
  public static final String IP_ADDRESS="ipAddress";
  /**ANTENNA_ANGLE field name*/
  public static final String ANTENNA_ANGLE="antennaAngle";
  /**ANTENNA_ELEV_ANGLE field name*/
  public static final String ANTENNA_ELEV_ANGLE="antennaElevAngle";
  /**ANTENNA_PATTERN_NAME field name*/
  public static final String ANTENNA_PATTERN_NAME="antennaPatternName";
  /**ANTENNA_GAIN field name*/
  public static final String ANTENNA_GAIN="antennaGain";
  /**POWER_LIST_STR field name*/
  public static final String POWER_LIST_STR="powerListStr";
  /**REG_DOMAIN_SUPPORTED field name*/
  public static final String REG_DOMAIN_SUPPORTED="regDomainSupported";
  /**STATUS field name*/
  public static final String STATUS="status";
  /**LOCATION field name*/
  public static final String LOCATION="location";
  /**ANGLE field name*/
  public static final String ANGLE="angle";
  /**AP_ADMIN_STATUS field name*/
  public static final String AP_ADMIN_STATUS="apAdminStatus";
  /**MONITOR_ONLY_MODE field name*/
  public static final String MONITOR_ONLY_MODE="monitorOnlyMode";
  /**SOFTWARE_VERSION field name*/
  public static final String SOFTWARE_VERSION="softwareVersion";
  /**BOOT_VERSION field name*/
  public static final String BOOT_VERSION="bootVersion";
  /**PRIMARY_MWAR field name*/
  public static final String PRIMARY_MWAR="primaryMwar";
  /**STATS_COLLECTION_INTERVAL field name*/
  public static final String STATS_COLLECTION_INTERVAL="statsCollectionInterval";
  /**MODEL field name*/
  public static final String MODEL="model";
  /**SERIAL_NUMBER field name*/
  public static final String SERIAL_NUMBER="serialNumber";
  /**MIRROR_MODE field name*/
  public static final String MIRROR_MODE="mirrorMode";
  /**AP_IP_ADDRESS field name*/
  public static final String AP_IP_ADDRESS="apIpAddress";
  /**REMOTE_MODE_SUPPORT field name*/
  public static final String REMOTE_MODE_SUPPORT="remoteModeSupport";
  /**SECONDARY_MWAR field name*/
  public static final String SECONDARY_MWAR="secondaryMwar";
  /**TERTIARY_MWAR field name*/
  public static final String TERTIARY_MWAR="tertiaryMwar";
  /**AP_TYPE field name*/
  public static final String AP_TYPE="apType";
  /**AP_STATIC_ENABLE field name*/
  public static final String AP_STATIC_ENABLE="apStaticEnable";
  /**AP_NETMASK field name*/
  public static final String AP_NETMASK="apNetmask";
  /**AP_GATEWAY_IP_ADDRESS field name*/
  public static final String AP_GATEWAY_IP_ADDRESS="apGatewayIpAddress";
  /**STATIC_IP_ADDRESS field name*/
  public static final String STATIC_IP_ADDRESS="staticIpAddress";
  /**AP_BRIDGING_SUPPORT field name*/
  public static final String AP_BRIDGING_SUPPORT="apBridgingSupport";
  /**GROUP_VLAN_NAME field name*/
  public static final String GROUP_VLAN_NAME="groupVlanName";
  /**IOS_VERSION field name*/
  public static final String IOS_VERSION="iosVersion";
  /**AP_CERT_TYPE field name*/
  public static final String AP_CERT_TYPE="apCertType";
  /**ETHERNET_MAC field name*/
  public static final String ETHERNET_MAC="ethernetMac";
  /**CDP_ENABLE field name*/
  public static final String CDP_ENABLE="cdpEnable";
  /**MFP_VALIDATION_ENABLE field name*/
  public static final String MFP_VALIDATION_ENABLE="mfpValidationEnable";
  /**SELECTED_COUNTRY_CODE field name*/
  public static final String SELECTED_COUNTRY_CODE="selectedCountryCode";
  /**AP_UP_TIME field name*/
  public static final String AP_UP_TIME="apUpTime";
  /**LWAPP_UP_TIME field name*/
  public static final String LWAPP_UP_TIME="lwappUpTime";
  /**LWAPP_JOIN_TAKEN_TIME field name*/
  public static final String LWAPP_JOIN_TAKEN_TIME="lwappJoinTakenTime";
  /**AUDIT_STATUS field name*/
  public static final String AUDIT_STATUS="auditStatus";
  /**AUDIT_TIME field name*/
  public static final String AUDIT_TIME="auditTime";
  /**AUDIT_REPORT_ID field name*/
  public static final String AUDIT_REPORT_ID="auditReportId";
  /**XCOORDINATE field name*/
  public static final String XCOORDINATE="xcoordinate";
  /**YCOORDINATE field name*/
  public static final String YCOORDINATE="ycoordinate";
  /**ZCOORDINATE field name*/
  public static final String ZCOORDINATE="zcoordinate";
  /**DOT11A_CLIENT_COUNT field name*/
  public static final String DOT11A_CLIENT_COUNT="dot11aClientCount";
  /**DOT11B_CLIENT_COUNT field name*/
  public static final String DOT11B_CLIENT_COUNT="dot11bClientCount";
  /**DOT11G_CLIENT_COUNT field name*/
  public static final String DOT11G_CLIENT_COUNT="dot11gClientCount";
  /**AP_STATUS field name*/
  public static final String AP_STATUS="apStatus";

  //
  // Instance variable accessors
  //

  /** Getter */
  public String getMacAddress()
  {
    // Null until set; there is no DEFAULT_ constant and no length constant for this field, and the
    // MAC_ADDRESS constant holds exactly the field's name.
    return this.macAddress;
  }

  /** Setter */
  public void setMacAddress(String macAddress)
  {
    // Stores the reference as given with no format check; passing null returns the field to its
    // initial state.
    this.macAddress = macAddress;
  }
  /** Getter */
  public int getSlotId()
  {
    // Starts at 0, since no initializer or DEFAULT_ constant gives another value.
    return this.slotId;
  }

  /** Setter */
  public void setSlotId(int slotId)
  {
    // Any int is accepted; no MIN_ or MAX_ constants exist for this field.
    this.slotId = slotId;
  }
  /** Getter */
  public int getIfType()
  {
    // Starts at 0, which is none of the listed interface types 1, 2 or 4, so a freshly built
    // object matches no ENUM_IF_TYPE constant until setIfType is called, and getObjectName then
    // prints the raw 0.
    return this.ifType;
  }

  /** Setter */
  public void setIfType(int ifType)
  {
    // Stores the code unchecked; a value such as 3 falls between the listed codes yet matches none
    // of them.
    this.ifType = ifType;
  }
  /** Getter */
  public String getLradIfName()
  {
    // Null until set; getObjectName appends it directly, so an unset name shows up in the label as
    // the text null.
    return this.lradIfName;
  }

  /** Setter */
  public void setLradIfName(String lradIfName)
  {
    // Not trimmed and not cut to MAX_LENGTH_LRAD_IF_NAME (255); a longer name is kept in full by
    // this setter.
    this.lradIfName = lradIfName;
  }
  /** Getter */
  public int getPhyChannelAssignment()
  {
    // Starts at 1, the same value as DEFAULT_PHY_CHANNEL_ASSIGNMENT and
    // ENUM_PHY_CHANNEL_ASSIGNMENT_AUTOMATIC; the only other listed code is CUSTOM, 2.
    return this.phyChannelAssignment;
  }

  /** Setter */
  public void setPhyChannelAssignment(int phyChannelAssignment)
  {
    // Stores any int, though only 1 and 2 are listed, matching ENUM_PHY_CHANNEL_ASSIGNMENT__COUNT
    // of 2; it does not change channelNumber.
    this.phyChannelAssignment = phyChannelAssignment;
  }
  /** Getter */
  public int getChannelNumber()
  {
    // Starts at 0, below the lowest listed code of 1. The 43 listed codes are: 1 to 14 (14 codes),
    // 34 to 48 in steps of 2 (8), 52 to 64 in steps of 4 (4), 100 to 140 in steps of 4 (11), and
    // 149 to 165 in steps of 4 plus 169 (6). That gives 14+8+4+11+6 = 43.
    return this.channelNumber;
  }

  /** Setter */
  public void setChannelNumber(int channelNumber)
  {
    // Each ENUM_CHANNEL_NUMBER_n constant has the value n, so the stored int can be compared
    // directly with them; unlisted numbers such as 15 to 33 are still accepted here.
    this.channelNumber = channelNumber;
  }
  /** Getter */
  public int getPhyTxPowerControl()
  {
    // Starts at 1, equal to DEFAULT_PHY_TX_POWER_CONTROL and the AUTOMATIC code; CUSTOM is 2.
    return this.phyTxPowerControl;
  }

  /** Setter */
  public void setPhyTxPowerControl(int phyTxPowerControl)
  {
    // No link to powerLevel is kept here; changing the control code leaves the stored power level
    // as it was.
    this.phyTxPowerControl = phyTxPowerControl;
  }
  /** Getter */
  public int getPowerLevel()
  {
    // Starts at 0 and has no default or range constant of its own, whereas previousPowerLevel
    // starts at 1 and has bounds of 1 to 8.
    return this.powerLevel;
  }

  /** Setter */
  public void setPowerLevel(int powerLevel)
  {
    // Does not copy the old value into previousPowerLevel and does not touch
    // lastPowerLevelUpdateTime; a caller that needs that history must set those fields too.
    this.powerLevel = powerLevel;
  }
  /** Getter */
  public int getAntennaType()
  {
    // Starts at 1, DEFAULT_ANTENNA_TYPE, which is the INTERNAL code; EXTERNAL is 2.
    return this.antennaType;
  }

  /** Setter */
  public void setAntennaType(int antennaType)
  {
    // Independent of antennaOptions, whose codes differ: there 1 is INTERNAL and 3 is EXTERNAL, so
    // the two fields cannot be compared value for value.
    this.antennaType = antennaType;
  }
  /** Getter */
  public int getAntennaMode()
  {
    // Starts at 1, the SECTOR_A code. The listed codes are 1, 2, 3 and 99, so
    // ENUM_ANTENNA_MODE__COUNT of 4 counts the values rather than bounding them.
    return this.antennaMode;
  }

  /** Setter */
  public void setAntennaMode(int antennaMode)
  {
    // 99 is the NOT_APPLICABLE code, far above the other three, so a range check of 1 to the count
    // (4) would wrongly reject it.
    this.antennaMode = antennaMode;
  }
  /** Getter */
  public int getAntennaDiversity()
  {
    // Starts at 1, DEFAULT_ANTENNA_DIVERSITY, which is the CONNECTOR_B code; CONNECTOR_A is 0 and
    // ENABLED is 255.
    return this.antennaDiversity;
  }

  /** Setter */
  public void setAntennaDiversity(int antennaDiversity)
  {
    // Because 0 is a real code here (CONNECTOR_A), a zero in this field cannot be read as meaning
    // unset.
    this.antennaDiversity = antennaDiversity;
  }
  /** Getter */
  public int getCellSiteConfigId()
  {
    // Starts at 0; no constants describe the values of this field.
    return this.cellSiteConfigId;
  }

  /** Setter */
  public void setCellSiteConfigId(int cellSiteConfigId)
  {
    // Stored as given; no lookup or existence check is done on the id.
    this.cellSiteConfigId = cellSiteConfigId;
  }
  /** Getter */
  public int getNumberOfWlans()
  {
    // Starts at 0; it is a plain number held on its own, and no collection in this class backs it
    // or keeps it in step.
    return this.numberOfWlans;
  }

  /** Setter */
  public void setNumberOfWlans(int numberOfWlans)
  {
    // A negative value is stored unchanged.
    this.numberOfWlans = numberOfWlans;
  }
  /** Getter */
  public int getOperStatus()
  {
    // Starts at 4, DEFAULT_OPER_STATUS, the UNKNOWN code, so an object whose status was never set
    // reports unknown rather than DOWN (1) or UP (2).
    return this.operStatus;
  }

  /** Setter */
  public void setOperStatus(int operStatus)
  {
    // Listed codes are 1 to 4, with 3 as NOT_ASSOCIATED; others are stored without complaint.
    this.operStatus = operStatus;
  }
  /** Getter */
  public int getAdminStatus()
  {
    // Starts at 1, the ENABLE code. Here ENABLE is 1 and DISABLE is 2, unlike the 0/1
    // disable/enable pairs used by wlanOverride, apSniffEnable, mirrorMode and apBridgingSupport.
    return this.adminStatus;
  }

  /** Setter */
  public void setAdminStatus(int adminStatus)
  {
    // Separate from apAdminStatus, which uses the same 1/2 codes but starts at 0, a value neither
    // field lists.
    this.adminStatus = adminStatus;
  }
  /** Getter */
  public int getPreviousChannelNumber()
  {
    // Starts at 1, DEFAULT_PREVIOUS_CHANNEL_NUMBER, while channelNumber starts at 0, so on a new
    // object the previous and current channels differ.
    return this.previousChannelNumber;
  }

  /** Setter */
  public void setPreviousChannelNumber(int previousChannelNumber)
  {
    // setChannelNumber never updates this field; keeping current and previous in step is up to the
    // caller.
    this.previousChannelNumber = previousChannelNumber;
  }
  /** Getter */
  public String getLastChannelUpdateTime()
  {
    // Held as a String, not a number or date, and null until set; no format is parsed or checked
    // here.
    return this.lastChannelUpdateTime;
  }

  /** Setter */
  public void setLastChannelUpdateTime(String lastChannelUpdateTime)
  {
    // Any string, including null, replaces the stored value.
    this.lastChannelUpdateTime = lastChannelUpdateTime;
  }
  /** Getter */
  public int getPreviousPowerLevel()
  {
    // Starts at 1, the lower end of MIN_PREVIOUS_POWER_LEVEL to MAX_PREVIOUS_POWER_LEVEL (1 to 8).
    return this.previousPowerLevel;
  }

  /** Setter */
  public void setPreviousPowerLevel(int previousPowerLevel)
  {
    // The bounds are long constants but the field is an int, so comparisons widen the int. This
    // setter itself accepts 0 or 9 unchanged.
    this.previousPowerLevel = previousPowerLevel;
  }
  /** Getter */
  public String getLastPowerLevelUpdateTime()
  {
    // A String, like lastChannelUpdateTime, and null until set.
    return this.lastPowerLevelUpdateTime;
  }

  /** Setter */
  public void setLastPowerLevelUpdateTime(String lastPowerLevelUpdateTime)
  {
    // Stored without parsing; setPowerLevel does not call this.
    this.lastPowerLevelUpdateTime = lastPowerLevelUpdateTime;
  }
  /** Getter */
  public int getSwitchPort()
  {
    // Starts at 0; no constants describe its range.
    return this.switchPort;
  }

  /** Setter */
  public void setSwitchPort(int switchPort)
  {
    // Any int, including a negative one, is stored.
    this.switchPort = switchPort;
  }
  /** Getter */
  public int getNumberOfClients()
  {
    // Held apart from dot11aClientCount, dot11bClientCount and dot11gClientCount; nothing here
    // makes it their sum.
    return this.numberOfClients;
  }

  /** Setter */
  public void setNumberOfClients(int numberOfClients)
  {
    // A negative count is stored as given, and the per-band counts are left unchanged.
    this.numberOfClients = numberOfClients;
  }
  /** Getter */
  public int getWlanOverride()
  {
    // Starts at 0, DEFAULT_WLAN_OVERRIDE, the DISABLE code; ENABLE is 1.
    return this.wlanOverride;
  }

  /** Setter */
  public void setWlanOverride(int wlanOverride)
  {
    // Only 0 and 1 are listed; other ints are stored as they are.
    this.wlanOverride = wlanOverride;
  }
  /** Getter */
  public int getAntennaOptions()
  {
    // Starts at 0, which here is a listed code, INTERNAL_AND_EXTERNAL, even though no DEFAULT_
    // constant names it; the codes run 0 to 4, five in all.
    return this.antennaOptions;
  }

  /** Setter */
  public void setAntennaOptions(int antennaOptions)
  {
    // Does not change antennaType, whose numbering differs from these codes.
    this.antennaOptions = antennaOptions;
  }
  /** Getter */
  public int getApSniffEnable()
  {
    // Starts at 0, DEFAULT_AP_SNIFF_ENABLE, the DISABLE code; ENABLE is 1.
    return this.apSniffEnable;
  }

  /** Setter */
  public void setApSniffEnable(int apSniffEnable)
  {
    // Enabling does not set sniffChannelNumber or sniffServerIpAddress; on a new object those stay
    // at 0 and 0.0.0.0.
    this.apSniffEnable = apSniffEnable;
  }
  /** Getter */
  public int getSniffChannelNumber()
  {
    // Starts at 0, which, unlike for channelNumber, is a listed code
    // (ENUM_SNIFF_CHANNEL_NUMBER_0); that one extra value gives 44 sniff codes against 43 channel
    // codes.
    return this.sniffChannelNumber;
  }

  /** Setter */
  public void setSniffChannelNumber(int sniffChannelNumber)
  {
    // Each ENUM_SNIFF_CHANNEL_NUMBER_n constant has the value n; the value is stored without
    // checking it against that list.
    this.sniffChannelNumber = sniffChannelNumber;
  }
  /** Getter */
  public String getSniffServerIpAddress()
  {
    return this.sniffServerIpAddress;
  }

  /** Setter */
  public void setSniffServerIpAddress(String sniffServerIpAddress)
  {
    // Any string, or null, replaces the default; no address parsing happens.
    this.sniffServerIpAddress = sniffServerIpAddress;
  }
  /** Getter */
  public String getChannelListStr()
  {
    // A single String, null by default; no list is parsed from it here.
    return this.channelListStr;
  }

  /** Setter */
  public void setChannelListStr(String channelListStr)
  {
    // The string is kept verbatim; channelNumber is not derived from it.
    this.channelListStr = channelListStr;
  }
  /** Getter */
  public String getIpAddress()
  {
    return this.ipAddress;
  }

  /** Setter */
  public void setIpAddress(String ipAddress)
  {
    // Separate from apIpAddress and staticIpAddress; setting one leaves the others unchanged.
    this.ipAddress = ipAddress;
  }
  /** Getter */
  public float getAntennaAngle()
  {
    // Starts at 1.57f, the same literal as DEFAULT_ANTENNA_ANGLE and DEFAULT_ANGLE; angle is a
    // separate field with its own setter.
    return this.antennaAngle;
  }

  /** Setter */
  public void setAntennaAngle(float antennaAngle)
  {
    // Any float, including NaN or infinity, is stored unchanged.
    this.antennaAngle = antennaAngle;
  }
  /** Getter */
  public float getAntennaElevAngle()
  {
    // Starts at 0f, DEFAULT_ANTENNA_ELEV_ANGLE; no range constants exist for it.
    return this.antennaElevAngle;
  }

  /** Setter */
  public void setAntennaElevAngle(float antennaElevAngle)
  {
    this.antennaElevAngle = antennaElevAngle;
  }
  /** Getter */
  public String getAntennaPatternName()
  {
    // Null until set; no default or length constant exists for it.
    return this.antennaPatternName;
  }

  /** Setter */
  public void setAntennaPatternName(String antennaPatternName)
  {
    this.antennaPatternName = antennaPatternName;
  }
  /** Getter */
  public int getAntennaGain()
  {
    // Starts at 11, DEFAULT_ANTENNA_GAIN, and is held as an int, so a fractional gain cannot be
    // stored.
    return this.antennaGain;
  }

  /** Setter */
  public void setAntennaGain(int antennaGain)
  {
    this.antennaGain = antennaGain;
  }
  /** Getter */
  public String getPowerListStr()
  {
    // A String like channelListStr, null by default and not parsed here.
    return this.powerListStr;
  }

  /** Setter */
  public void setPowerListStr(String powerListStr)
  {
    this.powerListStr = powerListStr;
  }
  /** Getter */
  public int getRegDomainSupported()
  {
    // Starts at 1, the SUPPORTED code; NOT_SUPPORTED is 0.
    return this.regDomainSupported;
  }

  /** Setter */
  public void setRegDomainSupported(int regDomainSupported)
  {
    this.regDomainSupported = regDomainSupported;
  }
  /** Getter */
  public int getStatus()
  {
    // Starts at 0 and has no constants of its own; it is held apart from operStatus, adminStatus,
    // apAdminStatus and apStatus.
    return this.status;
  }

  /** Setter */
  public void setStatus(int status)
  {
    this.status = status;
  }
  /** Getter */
  public String getLocation()
  {
    // Null until set; MAX_LENGTH_LOCATION (80) is not applied by the setter.
    return this.location;
  }

  /** Setter */
  public void setLocation(String location)
  {
    // Stores the string whole, so a 100-character value is kept at 100 characters.
    this.location = location;
  }
  /** Getter */
  public float getAngle()
  {
    // Starts at 1.57f (DEFAULT_ANGLE), matching antennaAngle's start, but the two fields are set
    // independently.
    return this.angle;
  }

  /** Setter */
  public void setAngle(float angle)
  {
    this.angle = angle;
  }
  /** Getter */
  public int getApAdminStatus()
  {
    // Starts at 0, which is not one of its codes (ENABLE 1, DISABLE 2) and has no DEFAULT_
    // constant, so a 0 comes only from the initializer or from an explicit set of 0.
    return this.apAdminStatus;
  }

  /** Setter */
  public void setApAdminStatus(int apAdminStatus)
  {
    this.apAdminStatus = apAdminStatus;
  }
  /** Getter */
  public int getMonitorOnlyMode()
  {
    // Starts at 0, DEFAULT_MONITOR_ONLY_MODE, the LOCAL code; the codes run 0 to 5, six in all.
    return this.monitorOnlyMode;
  }

  /** Setter */
  public void setMonitorOnlyMode(int monitorOnlyMode)
  {
    // Stores any int; values above 5 match no listed mode.
    this.monitorOnlyMode = monitorOnlyMode;
  }
  /** Getter */
  public String getSoftwareVersion()
  {
    // Null until set, like bootVersion; both are free text with no length constant.
    return this.softwareVersion;
  }

  /** Setter */
  public void setSoftwareVersion(String softwareVersion)
  {
    this.softwareVersion = softwareVersion;
  }
  /** Getter */
  public String getBootVersion()
  {
    // Null until set; it is independent of softwareVersion.
    return this.bootVersion;
  }

  /** Setter */
  public void setBootVersion(String bootVersion)
  {
    this.bootVersion = bootVersion;
  }
  /** Getter */
  public String getPrimaryMwar()
  {
    // Null until set; MAX_LENGTH_PRIMARY_MWAR is 31, but the setter does not check it.
    return this.primaryMwar;
  }

  /** Setter */
  public void setPrimaryMwar(String primaryMwar)
  {
    this.primaryMwar = primaryMwar;
  }
  /** Getter */
  public int getStatsCollectionInterval()
  {
    // Starts at 0, which is also MIN_STATS_COLLECTION_INTERVAL; the upper bound,
    // MAX_STATS_COLLECTION_INTERVAL, is 65535, well inside the int range.
    return this.statsCollectionInterval;
  }

  /** Setter */
  public void setStatsCollectionInterval(int statsCollectionInterval)
  {
    // Values outside 0 to 65535, such as -1 or 70000, are stored unchanged.
    this.statsCollectionInterval = statsCollectionInterval;
  }
  /** Getter */
  public String getModel()
  {
    // Free text, null until set; the coded apType field is kept separately and is not derived from
    // it.
    return this.model;
  }

  /** Setter */
  public void setModel(String model)
  {
    this.model = model;
  }
  /** Getter */
  public String getSerialNumber()
  {
    // Null until set; no format or length constant applies.
    return this.serialNumber;
  }

  /** Setter */
  public void setSerialNumber(String serialNumber)
  {
    this.serialNumber = serialNumber;
  }
  /** Getter */
  public int getMirrorMode()
  {
    // Starts at 0, DEFAULT_MIRROR_MODE, the DISABLE code; ENABLE is 1.
    return this.mirrorMode;
  }

  /** Setter */
  public void setMirrorMode(int mirrorMode)
  {
    this.mirrorMode = mirrorMode;
  }
  /** Getter */
  public String getApIpAddress()
  {
    return this.apIpAddress;
  }

  /** Setter */
  public void setApIpAddress(String apIpAddress)
  {
    this.apIpAddress = apIpAddress;
  }
  /** Getter */
  public int getRemoteModeSupport()
  {
    // Starts at 0, the NO code; YES is 1.
    return this.remoteModeSupport;
  }

  /** Setter */
  public void setRemoteModeSupport(int remoteModeSupport)
  {
    this.remoteModeSupport = remoteModeSupport;
  }
  /** Getter */
  public String getSecondaryMwar()
  {
    // Null until set; MAX_LENGTH_SECONDARY_MWAR is 31, the same limit as for the primary and
    // tertiary fields.
    return this.secondaryMwar;
  }

  /** Setter */
  public void setSecondaryMwar(String secondaryMwar)
  {
    this.secondaryMwar = secondaryMwar;
  }
  /** Getter */
  public String getTertiaryMwar()
  {
    // Null until set; the constant MAX_LENGTH_TERTIARY_MWAR is 31 and is not checked here.
    return this.tertiaryMwar;
  }

  /** Setter */
  public void setTertiaryMwar(String tertiaryMwar)
  {
    this.tertiaryMwar = tertiaryMwar;
  }
  /** Getter */
  public int getApType()
  {
    // Starts at 0, below the lowest listed code of 1 and not equal to the UNKNOWN code of 4, so a
    // new object reports a value that no constant names rather than UNKNOWN.
    return this.apType;
  }

  /** Setter */
  public void setApType(int apType)
  {
    // The listed codes run 1 to 16 with 15 missing. A membership test must check each constant
    // rather than a 1-to-count range, because 16 is listed while the count is only 15.
    this.apType = apType;
  }
  /** Getter */
  public int getApStaticEnable()
  {
    // Starts at 0, DEFAULT_AP_STATIC_ENABLE, the DISABLE code; ENABLE is 1.
    return this.apStaticEnable;
  }

  /** Setter */
  public void setApStaticEnable(int apStaticEnable)
  {
    this.apStaticEnable = apStaticEnable;
  }
  /** Getter */
  public String getApNetmask()
  {
    // Null by default, unlike the address fields that start as 0.0.0.0.
    return this.apNetmask;
  }

  /** Setter */
  public void setApNetmask(String apNetmask)
  {
    this.apNetmask = apNetmask;
  }
  /** Getter */
  public String getApGatewayIpAddress()
  {
    // Also null by default, with no DEFAULT_ constant.
    return this.apGatewayIpAddress;
  }

  /** Setter */
  public void setApGatewayIpAddress(String apGatewayIpAddress)
  {
    this.apGatewayIpAddress = apGatewayIpAddress;
  }
  /** Getter */
  public String getStaticIpAddress()
  {
    return this.staticIpAddress;
  }

  /** Setter */
  public void setStaticIpAddress(String staticIpAddress)
  {
    this.staticIpAddress = staticIpAddress;
  }
  /** Getter */
  public int getApBridgingSupport()
  {
    // Starts at 0, DEFAULT_AP_BRIDGING_SUPPORT, the DISABLE code; ENABLE is 1.
    return this.apBridgingSupport;
  }

  /** Setter */
  public void setApBridgingSupport(int apBridgingSupport)
  {
    this.apBridgingSupport = apBridgingSupport;
  }
  /** Getter */
  public String getGroupVlanName()
  {
    // Null until set; MAX_LENGTH_GROUP_VLAN_NAME is 32, one more than the MWAR name limits, and is
    // not checked here.
    return this.groupVlanName;
  }

  /** Setter */
  public void setGroupVlanName(String groupVlanName)
  {
    this.groupVlanName = groupVlanName;
  }
  /** Getter */
  public String getIosVersion()
  {
    return this.iosVersion;
  }

  /** Setter */
  public void setIosVersion(String iosVersion)
  {
    this.iosVersion = iosVersion;
  }
  /** Getter */
  public int getApCertType()
  {
    // Starts at 0, which is the listed UNKNOWN code; the codes run 0 to 3, four in all.
    return this.apCertType;
  }

  /** Setter */
  public void setApCertType(int apCertType)
  {
    this.apCertType = apCertType;
  }
  /** Getter */
  public String getEthernetMac()
  {
    // Separate from macAddress, null until set, and not derived from it.
    return this.ethernetMac;
  }

  /** Setter */
  public void setEthernetMac(String ethernetMac)
  {
    this.ethernetMac = ethernetMac;
  }
  /** Getter */
  public boolean getCdpEnable()
  {
    // Starts false (DEFAULT_CDP_ENABLE); as a primitive boolean it can never be null.
    return this.cdpEnable;
  }

  /** Setter */
  public void setCdpEnable(boolean cdpEnable)
  {
    this.cdpEnable = cdpEnable;
  }
  /** Getter */
  public boolean getMfpValidationEnable()
  {
    // Starts false (DEFAULT_MFP_VALIDATION_ENABLE).
    return this.mfpValidationEnable;
  }

  /** Setter */
  public void setMfpValidationEnable(boolean mfpValidationEnable)
  {
    this.mfpValidationEnable = mfpValidationEnable;
  }
  /** Getter */
  public String getSelectedCountryCode()
  {
    // Starts as the DEFAULT_SELECTED_COUNTRY_CODE value rather than null, so it stays non-null
    // unless a caller sets null.
    return this.selectedCountryCode;
  }

  /** Setter */
  public void setSelectedCountryCode(String selectedCountryCode)
  {
    this.selectedCountryCode = selectedCountryCode;
  }
  /** Getter */
  public long getApUpTime()
  {
    // A long starting at 0 (DEFAULT_AP_UP_TIME), held apart from lwappUpTime.
    return this.apUpTime;
  }

  /** Setter */
  public void setApUpTime(long apUpTime)
  {
    this.apUpTime = apUpTime;
  }
  /** Getter */
  public long getLwappUpTime()
  {
    // Starts at 0 (DEFAULT_LWAPP_UP_TIME).
    return this.lwappUpTime;
  }

  /** Setter */
  public void setLwappUpTime(long lwappUpTime)
  {
    this.lwappUpTime = lwappUpTime;
  }
  /** Getter */
  public long getLwappJoinTakenTime()
  {
    // Starts at 0 (DEFAULT_LWAPP_JOIN_TAKEN_TIME). It is a long, like the other times, except the
    // two update times, which are kept as strings.
    return this.lwappJoinTakenTime;
  }

  /** Setter */
  public void setLwappJoinTakenTime(long lwappJoinTakenTime)
  {
    this.lwappJoinTakenTime = lwappJoinTakenTime;
  }
  /** Getter */
  public int getAuditStatus()
  {
    // Starts at 0, the NOT_AVAILABLE code; MISMATCH is 1, IDENTICAL 2 and NOT_REACHABLE 3.
    return this.auditStatus;
  }

  /** Setter */
  public void setAuditStatus(int auditStatus)
  {
    // Does not change auditTime or auditReportId; a caller recording an audit sets all three.
    this.auditStatus = auditStatus;
  }
  /** Getter */
  public long getAuditTime()
  {
    // A long starting at 0 (DEFAULT_AUDIT_TIME).
    return this.auditTime;
  }

  /** Setter */
  public void setAuditTime(long auditTime)
  {
    this.auditTime = auditTime;
  }
  /** Getter */
  public long getAuditReportId()
  {
    // Starts at 0 (DEFAULT_AUDIT_REPORT_ID).
    return this.auditReportId;
  }

  /** Setter */
  public void setAuditReportId(long auditReportId)
  {
    this.auditReportId = auditReportId;
  }
  /** Getter */
  public float getXcoordinate()
  {
    // Starts at -1f (DEFAULT_XCOORDINATE), which lies inside MIN_XCOORDINATE to MAX_XCOORDINATE
    // (-99999 to 99999), so the default cannot be told apart from a position actually set to -1.
    return this.xcoordinate;
  }

  /** Setter */
  public void setXcoordinate(float xcoordinate)
  {
    // The bounds are long constants but the field is a float. Every whole number from -99999 to
    // 99999 is exactly representable as a float, so comparing against the bounds loses nothing,
    // but this setter makes no comparison.
    this.xcoordinate = xcoordinate;
  }
  /** Getter */
  public float getYcoordinate()
  {
    // Same -1f start and -99999 to 99999 bounds as xcoordinate.
    return this.ycoordinate;
  }

  /** Setter */
  public void setYcoordinate(float ycoordinate)
  {
    this.ycoordinate = ycoordinate;
  }
  /** Getter */
  public float getZcoordinate()
  {
    // Starts at 10f (DEFAULT_ZCOORDINATE), not -1 like x and y, with the same -99999 to 99999
    // bounds.
    return this.zcoordinate;
  }

  /** Setter */
  public void setZcoordinate(float zcoordinate)
  {
    this.zcoordinate = zcoordinate;
  }
  /** Getter */
  public int getDot11aClientCount()
  {
    // Starts at 0; one of three per-band counts held alongside numberOfClients.
    return this.dot11aClientCount;
  }

  /** Setter */
  public void setDot11aClientCount(int dot11aClientCount)
  {
    this.dot11aClientCount = dot11aClientCount;
  }
  /** Getter */
  public int getDot11bClientCount()
  {
    // Starts at 0 and is set independently of the other two band counts.
    return this.dot11bClientCount;
  }

  /** Setter */
  public void setDot11bClientCount(int dot11bClientCount)
  {
    this.dot11bClientCount = dot11bClientCount;
  }
  /** Getter */
  public int getDot11gClientCount()
  {
    // Starts at 0; setting it does not change numberOfClients.
    return this.dot11gClientCount;
  }

  /** Setter */
  public void setDot11gClientCount(int dot11gClientCount)
  {
    this.dot11gClientCount = dot11gClientCount;
  }
  /** Getter */
  public int getApStatus()
  {
    // Starts at 0 and has no constants of its own.
    return this.apStatus;
  }

  /** Setter */
  public void setApStatus(int apStatus)
  {
    this.apStatus = apStatus;
  }

  //
  // Object operations
  //
  /**
   * {@inheritDoc}
   * @throws ValidationException 
   * @throws ObjectNotFoundException 
   * @throws InternalException 
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    // Runs the superclass step first; if it throws, this object's mask is not set here and nothing
    // is saved.
    super.propagatePartitionMask(mask);
    // The mask is set on this object only after the superclass returns and before the save, so the
    // save writes the new mask.
    setPartitionMask(mask);
    // Saves through the ObjectManager singleton; the returned object is cast and then discarded,
    // so the caller gets nothing back. A returned object of another type would raise
    // ClassCastException at the cast, and exceptions from the save propagate through the throws
    // clause.
    @SuppressWarnings("unused")
    CombinedLradIfLradCG cg=(CombinedLradIfLradCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Builds a label of the form Radio name/type. For example, name AP1 and ifType 2 give Radio
   * AP1/2, a null name gives Radio null/2 because StringBuilder appends null as the text null, and
   * a never-set type prints 0.
   */
  @Override
  public String getObjectName() {
    StringBuilder buf=new StringBuilder();
    buf.append("Radio ");
    // Reads through the getter rather than the field, so a subclass override of getLradIfName
    // changes the label.
    buf.append(getLradIfName());
    // The type is printed as its raw int, not its constant name, so ENUM_IF_TYPE_802_11A shows as
    // 2.
    buf.append("/" + getIfType());
    return buf.toString();
  }

}
