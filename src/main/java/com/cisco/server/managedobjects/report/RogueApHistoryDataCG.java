/*
 * Keeps one history entry for a rogue access point: timestamps, severity, the reporting LRAD and
 * device, signal and client counts, the rogue's MAC, SSID and channel, plus coded status fields
 * for network presence, state, containment level, band presence, classification and trace status.
 * Each coded field is a plain int whose meaning comes from the ENUM_ constant groups, each with a
 * __COUNT of its members, and no accessor checks a value against them. propagatePartitionMask runs
 * the inherited propagation, stamps the mask and saves through the ObjectManager singleton.
 * getObjectName labels the entry by object id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class is used to provide history of rogue APs detected over time.
 */
public abstract class RogueApHistoryDataCG
    extends ManagedObject
{
  /**
   * Type name without the CG suffix, repeated as a literal in getObjectName.
   */
  static final public String CLASSNAME="RogueApHistoryData";

  /**
   * Default value for severity.
   */
  static final public int DEFAULT_SEVERITY = 5;

  /**
   * Description of enumerated constant &quot;No&quot;.
   * Client Index - 0.
   */
  public static final int ENUM_ON_NETWORK_NO = 0;

  /**
   * Description of enumerated constant &quot;Yes&quot;.
   * Client Index - 1.
   */
  public static final int ENUM_ON_NETWORK_YES = 1;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_ON_NETWORK__COUNT = 2;

  /**
   * Description of enumerated constant &quot;Initializing&quot;.
   */
  public static final int ENUM_STATE_INITIALIZING = 0;

  /**
   * Description of enumerated constant &quot;Pending&quot;.
   */
  public static final int ENUM_STATE_PENDING = 1;

  /**
   * Description of enumerated constant &quot;Alert&quot;.
   */
  public static final int ENUM_STATE_ALERT = 2;

  /**
   * Description of enumerated constant &quot;Airespace AP&quot;.
   */
  public static final int ENUM_STATE_AIRESPACE_AP = 3;

  /**
   * Description of enumerated constant &quot;Internal&quot;.
   */
  public static final int ENUM_STATE_INTERNAL = 4;

  /**
   * Description of enumerated constant &quot;External&quot;.
   */
  public static final int ENUM_STATE_EXTERNAL = 5;

  /**
   * Description of enumerated constant &quot;Contained&quot;.
   */
  public static final int ENUM_STATE_CONTAINED = 6;

  /**
   * Description of enumerated constant &quot;Threat&quot;.
   */
  public static final int ENUM_STATE_THREAT = 7;

  /**
   * Description of enumerated constant &quot;Contained_Pending&quot;.
   */
  public static final int ENUM_STATE_CONTAINED_PENDING = 8;

  /**
   * Description of enumerated constant &quot;Known_Contained&quot;.
   */
  public static final int ENUM_STATE_KNOWN_CONTAINED = 9;

  /**
   * Description of enumerated constant &quot;Trusted_Missing&quot;.
   */
  public static final int ENUM_STATE_TRUSTED_MISSING = 10;

  /**
   * Description of enumerated constant &quot;Removed&quot;.
   */
  public static final int ENUM_STATE_REMOVED = 11;

  /**
   * Description of enumerated constant &quot;wire contained&quot;.
   */
  public static final int ENUM_STATE_WIRE_CONTAINED = 12;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_STATE__COUNT = 13;

  /**
   * Description of enumerated constant &quot;Unassigned&quot;.
   * Client Index - 0.
   */
  public static final int ENUM_CONTAINMENT_LEVEL_UNASSIGNED = 0;

  /**
   * Description of enumerated constant &quot;Level 1&quot;.
   * Client Index - 1.
   */
  public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_1 = 1;

  /**
   * Description of enumerated constant &quot;Level 2&quot;.
   * Client Index - 2.
   */
  public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_2 = 2;

  /**
   * Description of enumerated constant &quot;Level 3&quot;.
   * Client Index - 3.
   */
  public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_3 = 3;

  /**
   * Description of enumerated constant &quot;Level 4&quot;.
   * Client Index - 4.
   */
  public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_4 = 4;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_CONTAINMENT_LEVEL__COUNT = 5;

  /**
   * Description of enumerated constant &quot;No&quot;.
   * Client Index - 0.
   */
  public static final int ENUM_ON80211_A_NO = 0;

  /**
   * Description of enumerated constant &quot;Yes&quot;.
   * Client Index - 1.
   */
  public static final int ENUM_ON80211_A_YES = 1;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_ON80211_A__COUNT = 2;

  /**
   * Description of enumerated constant &quot;No&quot;.
   * Client Index - 0.
   */
  public static final int ENUM_ON80211_B_NO = 0;

  /**
   * Description of enumerated constant &quot;Yes&quot;.
   * Client Index - 1.
   */
  public static final int ENUM_ON80211_B_YES = 1;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_ON80211_B__COUNT = 2;

  /**
   * The default value for {@link #classificationType}.
   * @see #classificationType
   */
  static final public int DEFAULT_CLASSIFICATION_TYPE = 2;

  /**
   * Description of enumerated constant &quot;Friendly&quot;.
   */
  public static final int ENUM_CLASSIFICATION_TYPE_FRIENDLY = 1;

  /**
   * Description of enumerated constant &quot;Malicious&quot;.
   */
  public static final int ENUM_CLASSIFICATION_TYPE_MALICIOUS = 2;

  /**
   * Description of enumerated constant &quot;Unclassified&quot;.
   */
  public static final int ENUM_CLASSIFICATION_TYPE_UNCLASSIFIED = 3;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_CLASSIFICATION_TYPE__COUNT = 3;

  /**
   * The default value for {@link #sptStatus}.
   * @see #sptStatus
   */
  static final public int DEFAULT_SPT_STATUS = 0;

  /**
   * Description of enumerated constant &quot;Not Traced&quot;.
   */
  public static final int ENUM_SPT_STATUS_NOT_TRACED = 0;

  /**
   * Description of enumerated constant &quot;On Network&quot;.
   */
  public static final int ENUM_SPT_STATUS_ON_NETWORK = 1;

  /**
   * Description of enumerated constant &quot;Off Network&quot;.
   */
  public static final int ENUM_SPT_STATUS_OFF_NETWORK = 2;

  /**
   * Description of enumerated constant &quot;Wire contained&quot;.
   */
  public static final int ENUM_SPT_STATUS_WIRE_CONTAINED = 3;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_SPT_STATUS__COUNT = 4;


  /**
   * The RogueApHistoryDataCG class's superclass constructor.
   */
  public RogueApHistoryDataCG()
  {
    // Coded fields such as state, severity and classificationType get their DEFAULT_ or ENUM_
    // starting values only after this super() call returns.
    super();
  }
  /**
   * Method to get the entity class for a RogueApHistoryData.
   * @return the entity class.
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Reports RogueApHistoryData, not this abstract class, as the entity type.
    return (RogueApHistoryData.class);
  }

  /**
   * The event time of this record.
   */
  protected long eventTime = 0;

  /**
   * The creation time of this record.
   */
  protected long createTime = 0;

  /**
   * The severity of this record.
   */
  protected int severity = DEFAULT_SEVERITY;

  /**
   * The MAC address of the LRAD that reported this rogue AP.
   */
  protected String lradMacAddr = null;

  /**
   * The IP address of the device that reported this rogue AP.
   */
  protected String devIpAddress = null;

  /**
   * The ID of the LRAD slot that detected the rogue AP.
   */
  protected int lradSlotId = 0;

  /**
   * The name of the device on which the rogue AP was detected.
   */
  protected String detectingLradName = null;

  /**
   * The RSSI reported for this rogue AP.
   */
  protected int rssi = 0;

  /**
   * The number of APs detecting this rogue AP.
   */
  protected int numOfDetectingAps = 0;

  /**
   * The message text of event.
   */
  protected String message = null;

  /**
   * The MAC address of this rogue.
   */
  protected String rogueMacAddr = null;

  /**
   * Category of rogue AP.
   */
  protected String category = null;

  /**
   * Shows if the rogue is detected on the network.
   */
  protected int onNetwork = ENUM_ON_NETWORK_NO;

  /**
   * The state of this rogue.
   */
  protected int state = ENUM_STATE_INITIALIZING;

  /**
   * Containment level of this rogue.
   */
  protected int containmentLevel = ENUM_CONTAINMENT_LEVEL_UNASSIGNED;

  /**
   * The SSID associated with the rogue AP.
   */
  protected String ssId = null;

  /**
   * The channel of the rogue AP.
   */
  protected int channelNumber = 0;

  /**
   * Shows if the rogue is detected on the 11a network.
   */
  protected int on80211A = ENUM_ON80211_A_NO;

  /**
   * Shows if the rogue is detected on the 11b network.
   */
  protected int on80211B = ENUM_ON80211_B_NO;

  /**
   * The number of clients of this rogue.
   */
  protected int totalRogueClients = 0;

  /**
   * The classification type of the rogue device.
   */
  protected int classificationType = DEFAULT_CLASSIFICATION_TYPE;

  /**
   * The Status of the spt trace, specific for this rogue AP.
   */
  protected int sptStatus = DEFAULT_SPT_STATUS;

  /**
   * The trace ap status summary message text.
   */
  protected String traceStatusSummaryMsg = null;

  //
  // Attribute keywords
  //
  /**
   * Keyword for field 'eventTime'.
   * @see #eventTime
   */
  static public final String EVENT_TIME = "eventTime";

  /**
   * Keyword for field 'createTime'.
   * @see #createTime
   */
  static public final String CREATE_TIME = "createTime";

  /**
   * Keyword for field 'severity'.
   * @see #severity
   */
  static public final String SEVERITY = "severity";

  /**
   * Keyword for field 'lradMacAddr'.
   * @see #lradMacAddr
   */
  static public final String LRAD_MAC_ADDR = "lradMacAddr";

  /**
   * Keyword for field 'devIpAddress'.
   * @see #devIpAddress
   */
  static public final String DEV_IP_ADDRESS = "devIpAddress";

  /**
   * Keyword for field 'lradSlotId'.
   * @see #lradSlotId
   */
  static public final String LRAD_SLOT_ID = "lradSlotId";

  /**
   * Keyword for field 'detectingLradName'.
   * @see #detectingLradName
   */
  static public final String DETECTING_LRAD_NAME = "detectingLradName";

  /**
   * Keyword for field 'rssi'.
   * @see #rssi
   */
  static public final String RSSI = "rssi";

  /**
   * Keyword for field 'numOfDetectingAps'.
   * @see #numOfDetectingAps
   */
  static public final String NUM_OF_DETECTING_APS = "numOfDetectingAps";

  /**
   * Keyword for field 'message'.
   * @see #message
   */
  static public final String MESSAGE = "message";

  /**
   * Keyword for field 'rogueMacAddr'.
   * @see #rogueMacAddr
   */
  static public final String ROGUE_MAC_ADDR = "rogueMacAddr";

  /**
   * Keyword for field 'category'.
   * @see #category
   */
  static public final String CATEGORY = "category";

  /**
   * Keyword for field 'onNetwork'.
   * @see #onNetwork
   */
  static public final String ON_NETWORK = "onNetwork";

  /**
   * Keyword for field 'state'.
   * @see #state
   */
  static public final String STATE = "state";

  /**
   * Keyword for field 'containmentLevel'.
   * @see #containmentLevel
   */
  static public final String CONTAINMENT_LEVEL = "containmentLevel";

  /**
   * Keyword for field 'ssId'.
   * @see #ssId
   */
  static public final String SS_ID = "ssId";

  /**
   * Keyword for field 'channelNumber'.
   * @see #channelNumber
   */
  static public final String CHANNEL_NUMBER = "channelNumber";

  /**
   * Keyword for field 'on80211A'.
   * @see #on80211A
   */
  static public final String ON80211_A = "on80211A";

  /**
   * Keyword for field 'on80211B'.
   * @see #on80211B
   */
  static public final String ON80211_B = "on80211B";

  /**
   * Keyword for field 'totalRogueClients'.
   * @see #totalRogueClients
   */
  static public final String TOTAL_ROGUE_CLIENTS = "totalRogueClients";

  /**
   * Keyword for field 'classificationType'.
   * @see #classificationType
   */
  static public final String CLASSIFICATION_TYPE = "classificationType";

  /**
   * Keyword for field 'sptStatus'.
   * @see #sptStatus
   */
  static public final String SPT_STATUS = "sptStatus";

  /**
   * Keyword for field 'traceStatusSummaryMsg'.
   * @see #traceStatusSummaryMsg
   */
  static public final String TRACE_STATUS_SUMMARY_MSG = "traceStatusSummaryMsg";


  /**
   * Get the value of eventTime&hellip;
   * @return value of eventTime
   * @see #eventTime
   */
  public long getEventTime()
  {
    // Starts at 0, so a record whose event time was never set reads 0.
    return this.eventTime;
  }

  /**
   * Set the value of eventTime&hellip;
   * @param eventTime Value to assign to {@link #eventTime}
   * @see #eventTime
   */
  public void setEventTime(long  eventTime)
  {
    // Stored independently of createTime; nothing here requires one to come before the other.
    this.eventTime = eventTime;
  }

  /**
   * Get the value of createTime&hellip;
   * @return value of createTime
   * @see #createTime
   */
  public long getCreateTime()
  {
    return this.createTime;
  }

  /**
   * Set the value of createTime&hellip;
   * @param createTime Value to assign to {@link #createTime}
   * @see #createTime
   */
  public void setCreateTime(long  createTime)
  {
    // Separate from eventTime, so a record can carry both when it was created and when its event
    // happened.
    this.createTime = createTime;
  }

  /**
   * Get the value of severity&hellip;
   * @return value of severity
   * @see #severity
   */
  public int getSeverity()
  {
    // Starts at DEFAULT_SEVERITY (5).
    return this.severity;
  }

  /**
   * Set the value of severity&hellip;
   * @param severity Value to assign to {@link #severity}
   * @see #severity
   */
  public void setSeverity(int  severity)
  {
    // No severity constants are declared and no range is checked, so any int is stored.
    this.severity = severity;
  }

  /**
   * Get the value of lradMacAddr&hellip;
   * @return value of lradMacAddr
   * @see #lradMacAddr
   */
  public String getLradMacAddr()
  {
    return this.lradMacAddr;
  }

  /**
   * Set the value of lradMacAddr&hellip;
   * @param lradMacAddr Value to assign to {@link #lradMacAddr}
   * @see #lradMacAddr
   */
  public void setLradMacAddr(String lradMacAddr)
  {
    // MAC kept as a String with no format check; it starts null.
    this.lradMacAddr = lradMacAddr;
  }

  /**
   * Get the value of devIpAddress&hellip;
   * @return value of devIpAddress
   * @see #devIpAddress
   */
  public String getDevIpAddress()
  {
    return this.devIpAddress;
  }

  /**
   * Set the value of devIpAddress&hellip;
   * @param devIpAddress Value to assign to {@link #devIpAddress}
   * @see #devIpAddress
   */
  public void setDevIpAddress(String devIpAddress)
  {
    // IP address of the reporting device, also unchecked and null until set.
    this.devIpAddress = devIpAddress;
  }

  /**
   * Get the value of lradSlotId&hellip;
   * @return value of lradSlotId
   * @see #lradSlotId
   */
  public int getLradSlotId()
  {
    return this.lradSlotId;
  }

  /**
   * Set the value of lradSlotId&hellip;
   * @param lradSlotId Value to assign to {@link #lradSlotId}
   * @see #lradSlotId
   */
  public void setLradSlotId(int  lradSlotId)
  {
    // Starts at 0, which cannot be told apart from a slot really numbered 0.
    this.lradSlotId = lradSlotId;
  }

  /**
   * Get the value of detectingLradName&hellip;
   * @return value of detectingLradName
   * @see #detectingLradName
   */
  public String getDetectingLradName()
  {
    return this.detectingLradName;
  }

  /**
   * Set the value of detectingLradName&hellip;
   * @param detectingLradName Value to assign to {@link #detectingLradName}
   * @see #detectingLradName
   */
  public void setDetectingLradName(String detectingLradName)
  {
    // Name of the detecting LRAD; null until set.
    this.detectingLradName = detectingLradName;
  }

  /**
   * Get the value of rssi&hellip;
   * @return value of rssi
   * @see #rssi
   */
  public int getRssi()
  {
    return this.rssi;
  }

  /**
   * Set the value of rssi&hellip;
   * @param rssi Value to assign to {@link #rssi}
   * @see #rssi
   */
  public void setRssi(int  rssi)
  {
    // Starts at 0; negative readings are stored as given because no range is applied.
    this.rssi = rssi;
  }

  /**
   * Get the value of numOfDetectingAps&hellip;
   * @return value of numOfDetectingAps
   * @see #numOfDetectingAps
   */
  public int getNumOfDetectingAps()
  {
    return this.numOfDetectingAps;
  }

  /**
   * Set the value of numOfDetectingAps&hellip;
   * @param numOfDetectingAps Value to assign to {@link #numOfDetectingAps}
   * @see #numOfDetectingAps
   */
  public void setNumOfDetectingAps(int  numOfDetectingAps)
  {
    // Counts detecting APs, kept apart from totalRogueClients; neither count is derived from the
    // other here.
    this.numOfDetectingAps = numOfDetectingAps;
  }

  /**
   * Get the value of message&hellip;
   * @return value of message
   * @see #message
   */
  public String getMessage()
  {
    return this.message;
  }

  /**
   * Set the value of message&hellip;
   * @param message Value to assign to {@link #message}
   * @see #message
   */
  public void setMessage(String message)
  {
    // Free event text; null until set.
    this.message = message;
  }

  /**
   * Get the value of rogueMacAddr&hellip;
   * @return value of rogueMacAddr
   * @see #rogueMacAddr
   */
  public String getRogueMacAddr()
  {
    return this.rogueMacAddr;
  }

  /**
   * Set the value of rogueMacAddr&hellip;
   * @param rogueMacAddr Value to assign to {@link #rogueMacAddr}
   * @see #rogueMacAddr
   */
  public void setRogueMacAddr(String rogueMacAddr)
  {
    // The rogue's MAC is not used in getObjectName, which uses the object id, so entries for one
    // rogue get distinct labels.
    this.rogueMacAddr = rogueMacAddr;
  }

  /**
   * Get the value of category&hellip;
   * @return value of category
   * @see #category
   */
  public String getCategory()
  {
    return this.category;
  }

  /**
   * Set the value of category&hellip;
   * @param category Value to assign to {@link #category}
   * @see #category
   */
  public void setCategory(String category)
  {
    // Category is free text, unlike the int-coded fields below.
    this.category = category;
  }

  /**
   * Get the value of onNetwork&hellip;
   * @return value of onNetwork
   * @see #onNetwork
   */
  public int getOnNetwork()
  {
    // Uses ENUM_ON_NETWORK_NO (0) or ENUM_ON_NETWORK_YES (1) rather than a boolean; it starts at
    // NO.
    return this.onNetwork;
  }

  /**
   * Set the value of onNetwork&hellip;
   * @param onNetwork Value to assign to {@link #onNetwork}
   * @see #onNetwork
   */
  public void setOnNetwork(int  onNetwork)
  {
    // Any int is accepted; only 0 and 1 match a constant, since ENUM_ON_NETWORK__COUNT is 2.
    this.onNetwork = onNetwork;
  }

  /**
   * Get the value of state&hellip;
   * @return value of state
   * @see #state
   */
  public int getState()
  {
    // One of the ENUM_STATE_ codes from INITIALIZING (0) to WIRE_CONTAINED (12), starting at
    // INITIALIZING.
    return this.state;
  }

  /**
   * Set the value of state&hellip;
   * @param state Value to assign to {@link #state}
   * @see #state
   */
  public void setState(int  state)
  {
    // No check is made; valid codes satisfy 0 <= state < ENUM_STATE__COUNT (13), so 13 or -1 would
    // be stored but match no constant.
    this.state = state;
  }

  /**
   * Get the value of containmentLevel&hellip;
   * @return value of containmentLevel
   * @see #containmentLevel
   */
  public int getContainmentLevel()
  {
    // Starts at ENUM_CONTAINMENT_LEVEL_UNASSIGNED (0); LEVEL_1 to LEVEL_4 are 1 to 4, so a
    // constant's number equals its level.
    return this.containmentLevel;
  }

  /**
   * Set the value of containmentLevel&hellip;
   * @param containmentLevel Value to assign to {@link #containmentLevel}
   * @see #containmentLevel
   */
  public void setContainmentLevel(int  containmentLevel)
  {
    // Valid values run from 0 to ENUM_CONTAINMENT_LEVEL__COUNT - 1, i.e. 0 to 4; nothing here
    // rejects others.
    this.containmentLevel = containmentLevel;
  }

  /**
   * Get the value of ssId&hellip;
   * @return value of ssId
   * @see #ssId
   */
  public String getSsId()
  {
    return this.ssId;
  }

  /**
   * Set the value of ssId&hellip;
   * @param ssId Value to assign to {@link #ssId}
   * @see #ssId
   */
  public void setSsId(String ssId)
  {
    // SSID is null until set.
    this.ssId = ssId;
  }

  /**
   * Get the value of channelNumber&hellip;
   * @return value of channelNumber
   * @see #channelNumber
   */
  public int getChannelNumber()
  {
    return this.channelNumber;
  }

  /**
   * Set the value of channelNumber&hellip;
   * @param channelNumber Value to assign to {@link #channelNumber}
   * @see #channelNumber
   */
  public void setChannelNumber(int  channelNumber)
  {
    // Channel number is stored without range checking and starts at 0.
    this.channelNumber = channelNumber;
  }

  /**
   * Get the value of on80211A&hellip;
   * @return value of on80211A
   * @see #on80211A
   */
  public int getOn80211A()
  {
    // Int flag 0 (NO) or 1 (YES) for the 11a band; it starts at NO.
    return this.on80211A;
  }

  /**
   * Set the value of on80211A&hellip;
   * @param on80211A Value to assign to {@link #on80211A}
   * @see #on80211A
   */
  public void setOn80211A(int  on80211A)
  {
    // Unchecked; on80211A and on80211B are independent, so both can be YES at once.
    this.on80211A = on80211A;
  }

  /**
   * Get the value of on80211B&hellip;
   * @return value of on80211B
   * @see #on80211B
   */
  public int getOn80211B()
  {
    // Same 0/1 coding as on80211A, for the 11b band.
    return this.on80211B;
  }

  /**
   * Set the value of on80211B&hellip;
   * @param on80211B Value to assign to {@link #on80211B}
   * @see #on80211B
   */
  public void setOn80211B(int  on80211B)
  {
    // Only 0 and 1 have constants (ENUM_ON80211_B__COUNT is 2).
    this.on80211B = on80211B;
  }

  /**
   * Get the value of totalRogueClients&hellip;
   * @return value of totalRogueClients
   * @see #totalRogueClients
   */
  public int getTotalRogueClients()
  {
    return this.totalRogueClients;
  }

  /**
   * Set the value of totalRogueClients&hellip;
   * @param totalRogueClients Value to assign to {@link #totalRogueClients}
   * @see #totalRogueClients
   */
  public void setTotalRogueClients(int  totalRogueClients)
  {
    // Total rogue clients, stored as given; no tie to numOfDetectingAps.
    this.totalRogueClients = totalRogueClients;
  }

  /**
   * Get the value of classificationType&hellip;
   * @return value of classificationType
   * @see #classificationType
   */
  public int getClassificationType()
  {
    // Starts at DEFAULT_CLASSIFICATION_TYPE (2), which equals ENUM_CLASSIFICATION_TYPE_MALICIOUS.
    return this.classificationType;
  }

  /**
   * Set the value of classificationType&hellip;
   * @param classificationType Value to assign to {@link #classificationType}
   * @see #classificationType
   */
  public void setClassificationType(int  classificationType)
  {
    // Codes start at 1: FRIENDLY 1, MALICIOUS 2, UNCLASSIFIED 3. With
    // ENUM_CLASSIFICATION_TYPE__COUNT at 3, the valid range is 1 to COUNT, not 0 to COUNT - 1, and
    // 0 matches no constant.
    this.classificationType = classificationType;
  }

  /**
   * Get the value of sptStatus&hellip;
   * @return value of sptStatus
   * @see #sptStatus
   */
  public int getSptStatus()
  {
    // Starts at DEFAULT_SPT_STATUS (0), which equals ENUM_SPT_STATUS_NOT_TRACED.
    return this.sptStatus;
  }

  /**
   * Set the value of sptStatus&hellip;
   * @param sptStatus Value to assign to {@link #sptStatus}
   * @see #sptStatus
   */
  public void setSptStatus(int  sptStatus)
  {
    // Codes run 0 (NOT_TRACED) to 3 (WIRE_CONTAINED) with ENUM_SPT_STATUS__COUNT 4; other ints are
    // stored unchecked.
    this.sptStatus = sptStatus;
  }

  /**
   * Get the value of traceStatusSummaryMsg&hellip;
   * @return value of traceStatusSummaryMsg
   * @see #traceStatusSummaryMsg
   */
  public String getTraceStatusSummaryMsg()
  {
    // Summary text that goes with sptStatus; null until set, and not kept in step with the status
    // code.
    return this.traceStatusSummaryMsg;
  }

  /**
   * Set the value of traceStatusSummaryMsg&hellip;
   * @param traceStatusSummaryMsg Value to assign to {@link #traceStatusSummaryMsg}
   * @see #traceStatusSummaryMsg
   */
  public void setTraceStatusSummaryMsg(String traceStatusSummaryMsg)
  {
    this.traceStatusSummaryMsg = traceStatusSummaryMsg;
  }

    /**
     * Applies the partition mask to this object and saves it.
     * @param mask the partition mask to apply
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
               ObjectNotFoundException,
               ValidationException
    {
    	// Inherited propagation runs first, then this object's mask is replaced.
    	super.propagatePartitionMask(mask);
    	// Set before saving so the stored entry carries the new mask.
    	setPartitionMask(mask);
        // If the save throws, memory and storage disagree on the mask; the cast fails with
        // ClassCastException on any other returned type.
        RogueApHistoryDataCG forceFGRogueApHistoryData = (RogueApHistoryDataCG)ObjectManager.getInstance().saveObject(this);
    }


  /**
   * Method to get the object name of a RogueApHistoryData.
   * @return String object name.
   */
  @Override
  public String getObjectName()
  {
    // Label uses the inherited object id, e.g. id 7 gives "RogueApHistoryData 7".
    StringBuilder sb = new StringBuilder();
    sb.append("RogueApHistoryData ");
    // Appending a long or int id produces its decimal text without extra formatting.
    sb.append(this.getObjectId());
    return sb.toString();
  }

}
