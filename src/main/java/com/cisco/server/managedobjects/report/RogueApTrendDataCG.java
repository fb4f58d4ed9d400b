/*
 * Records one sighting of a rogue device by one detecting LRAD: the event time, rogue and LRAD
 * MACs, slot, interface type, channel, RSSI, SNR, location and x/y coordinates. Values go in and
 * out through accessors that store them unchecked. propagatePartitionMask runs the inherited
 * propagation, sets the mask and saves through the ObjectManager singleton. getObjectName joins
 * the rogue MAC, LRAD MAC, slot and event time into one slash-separated label.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class is used to store rogue ap trend details or events as seen by the detecting device
 * ({@link #detectingLradName}).
 */
public abstract class RogueApTrendDataCG
    extends ManagedObject
{
  /**
   * Type name without the CG suffix; getObjectName repeats it as a literal prefix.
   */
  static final public String CLASSNAME="RogueApTrendData";

  /**
   * Description of enumerated constant &quot;802.11b&quot;.
   */
  public static final int ENUM_LRAD_IF_TYPE_802_11B = 1;

  /**
   * Description of enumerated constant &quot;802.11a&quot;.
   */
  public static final int ENUM_LRAD_IF_TYPE_802_11A = 2;

  /**
   * Description of enumerated constant &quot;UWB&quot;.
   */
  public static final int ENUM_LRAD_IF_TYPE_UWB = 4;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_LRAD_IF_TYPE__COUNT = 3;


  /**
   * The RogueApTrendDataCG class's superclass constructor.
   */
  public RogueApTrendDataCG()
  {
    // Fields get their initial 0 or null only after this super() call returns.
    super();
  }
  /**
   * Method to get the entity class for a RogueApTrendData.
   * @return the entity class.
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Reports RogueApTrendData, not this abstract class, as the entity type.
    return (RogueApTrendData.class);
  }

  /**
   * The time of the event.
   */
  protected long eventTime = 0;

  /**
   * The MAC address of the rogue device.
   */
  protected String rogueMacAddr = null;

  /**
   * The MAC address of the detecting LRAD.
   */
  protected String lradMacAddr = null;

  /**
   * The LRAD&apos;s slot Id on which this rogue was detected.
   */
  protected int lradSlotId = 0;

  /**
   * The name of the detecting LRAD.
   */
  protected String detectingLradName = null;

  /**
   * The type of interface on the detecting LRAD, one of the ENUM_LRAD_IF_TYPE constants.
   */
  protected int lradIfType = 0;

  /**
   * The channel on which the device last detected the rogue.
   */
  protected int channel = 0;

  /**
   * The rssi reported by the detecting LRAD that resulted in this rogue
   * trend entry.
   */
  protected int rssi = 0;

  /**
   * The SNR as reported by the detecting LRAD.
   */
  protected int snr = 0;

  /**
   * The location detected.
   */
  protected String location = null;

  /**
   * The x coordinate on which this rogue ap is detected
   */
  protected int xcoordinate = 0;

  /**
   * The y coordinate on which this rogue ap is detected
   */
  protected int ycoordinate = 0;


  //
  // Attribute keywords
  //
  /**
   * Keyword for field 'eventTime'.
   * @see #eventTime
   */
  static public final String EVENT_TIME = "eventTime";

  /**
   * Keyword for field 'rogueMacAddr'.
   * @see #rogueMacAddr
   */
  static public final String ROGUE_MAC_ADDR = "rogueMacAddr";

  /**
   * Keyword for field 'lradMacAddr'.
   * @see #lradMacAddr
   */
  static public final String LRAD_MAC_ADDR = "lradMacAddr";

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
   * Keyword for field 'lradIfType'.
   * @see #lradIfType
   */
  static public final String LRAD_IF_TYPE = "lradIfType";

  /**
   * Keyword for field 'channel'.
   * @see #channel
   */
  static public final String CHANNEL = "channel";

  /**
   * Keyword for field 'rssi'.
   * @see #rssi
   */
  static public final String RSSI = "rssi";

  /**
   * Keyword for field 'snr'.
   * @see #snr
   */
  static public final String SNR = "snr";

  /**
   * Keyword for field 'location'.
   * @see #location
   */
  static public final String LOCATION = "location";

  /**
   * Keyword for field 'xcoordinate'.
   * @see #xcoordinate
   */
  static public final String XCOORDINATE = "xcoordinate";

  /**
   * Keyword for field 'ycoordinate'.
   * @see #ycoordinate
   */
  static public final String YCOORDINATE = "ycoordinate";


  /**
   * Get the value of eventTime&hellip;
   * @return value of eventTime
   * @see #eventTime
   */
  public long getEventTime()
  {
    return this.eventTime;
  }

  /**
   * Set the value of eventTime&hellip;
   * @param eventTime Value to assign to {@link #eventTime}
   * @see #eventTime
   */
  public void setEventTime(long  eventTime)
  {
    // Last part of the getObjectName label, so sightings of the same rogue by the same slot differ
    // only by this time.
    this.eventTime = eventTime;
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
    // First part of the label; if it is null, the label begins "RogueApTrendData null".
    this.rogueMacAddr = rogueMacAddr;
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
    // Second part of the label, placed after a "/".
    this.lradMacAddr = lradMacAddr;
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
    // Third part of the label; its default 0 reads the same as a real slot 0.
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
    // Detecting LRAD name; not part of the label, so two LRADs with the same MAC and slot give
    // identical labels whatever their names.
    this.detectingLradName = detectingLradName;
  }

  /**
   * Get the value of lradIfType&hellip;
   * @return value of lradIfType
   * @see #lradIfType
   */
  public int getLradIfType()
  {
    // Starts at 0, which matches none of the ENUM_LRAD_IF_TYPE_ constants, so 0 shows that no type
    // has been set.
    return this.lradIfType;
  }

  /**
   * Set the value of lradIfType&hellip;
   * @param lradIfType Value to assign to {@link #lradIfType}
   * @see #lradIfType
   */
  public void setLradIfType(int  lradIfType)
  {
    // Defined codes are 1 (802.11b), 2 (802.11a) and 4 (UWB), which are not contiguous, so
    // ENUM_LRAD_IF_TYPE__COUNT (3) counts constants and cannot serve as an upper bound; a check
    // must compare against each constant, since a value like 3 is stored unchecked.
    this.lradIfType = lradIfType;
  }

  /**
   * Get the value of channel&hellip;
   * @return value of channel
   * @see #channel
   */
  public int getChannel()
  {
    return this.channel;
  }

  /**
   * Set the value of channel&hellip;
   * @param channel Value to assign to {@link #channel}
   * @see #channel
   */
  public void setChannel(int  channel)
  {
    // Channel is stored without range checking; 0 means unset.
    this.channel = channel;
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
    // RSSI is stored as given, including negative values; there is no link to snr.
    this.rssi = rssi;
  }

  /**
   * Get the value of snr&hellip;
   * @return value of snr
   * @see #snr
   */
  public int getSnr()
  {
    return this.snr;
  }

  /**
   * Set the value of snr&hellip;
   * @param snr Value to assign to {@link #snr}
   * @see #snr
   */
  public void setSnr(int  snr)
  {
    // SNR is reported separately from RSSI and is not derived from it here.
    this.snr = snr;
  }

  /**
   * Get the value of location&hellip;
   * @return value of location
   * @see #location
   */
  public String getLocation()
  {
    return this.location;
  }

  /**
   * Set the value of location&hellip;
   * @param location Value to assign to {@link #location}
   * @see #location
   */
  public void setLocation(String location)
  {
    // Free-text location, independent of the numeric coordinates.
    this.location = location;
  }

  /**
   * Get the value of xcoordinate&hellip;
   * @return value of xcoordinate
   * @see #xcoordinate
   */
  public int getXcoordinate()
  {
    return this.xcoordinate;
  }

  /**
   * Set the value of xcoordinate&hellip;
   * @param xcoordinate Value to assign to {@link #xcoordinate}
   * @see #xcoordinate
   */
  public void setXcoordinate(int  xcoordinate)
  {
    // An int coordinate starting at 0, so an unset x cannot be told from a real 0.
    this.xcoordinate = xcoordinate;
  }

  /**
   * Get the value of ycoordinate&hellip;
   * @return value of ycoordinate
   * @see #ycoordinate
   */
  public int getYcoordinate()
  {
    return this.ycoordinate;
  }

  /**
   * Set the value of ycoordinate&hellip;
   * @param ycoordinate Value to assign to {@link #ycoordinate}
   * @see #ycoordinate
   */
  public void setYcoordinate(int  ycoordinate)
  {
    // Same as xcoordinate; nothing here keeps the pair consistent with location.
    this.ycoordinate = ycoordinate;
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
    	super.propagatePartitionMask(mask);
    	// Set after the inherited propagation and before the save, so the persisted copy holds the
    	// new mask.
    	setPartitionMask(mask);
        // If the save throws, the mask has already changed in memory; the cast fails with
        // ClassCastException if another type is returned.
        RogueApTrendDataCG forceFGRogueApTrendData = (RogueApTrendDataCG)ObjectManager.getInstance().saveObject(this);
    }


  /**
   * Method to get the object name of a RogueApTrendData.
   * @return String object name.
   */
  @Override
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Example: rogue "aa", LRAD "bb", slot 1, eventTime 1000 gives "RogueApTrendData
    // aa/bb/1/1000".
    sb.append("RogueApTrendData ");
    sb.append(this.getRogueMacAddr());
    // String concatenation turns a null MAC into "null", so an unset LRAD yields ".../null/...".
    sb.append("/" + this.getLradMacAddr());
    sb.append("/" + this.getLradSlotId());
    // The long is appended in plain decimal, with no date formatting.
    sb.append("/" + this.getEventTime());
    return sb.toString();
  }

}
