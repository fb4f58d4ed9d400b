/*
 * Holds one device's 802.11b radio settings as int and boolean fields, with enum, bitmask, range
 * and default constants that describe the legal values of each field. It also ties that instance
 * to a shared template record. buildTemplateObject copies the settings into a new
 * Dot11bConfigTemplate. lookupTemplateObject searches stored templates for one whose key settings
 * equal this instance's, and compliesWith decides field by field whether a given template matches.
 * All three read through the getters rather than the fields, so a subclass that overrides a getter
 * changes what is copied, searched and compared. propagatePartitionMask pushes a new mask through
 * the parent, applies it here and then saves this object.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Template instance for the Dot11bConfig entity.
 */

public abstract class Dot11bConfigCG extends TemplateInstance {

   // Name of the class
   public static final String CLASSNAME = "Dot11bConfig";

   // enumeration constants for the adminStatus field
   public static final int ENUM_ADMIN_STATUS_DISABLE = 0;

   /**
    * ENABLE is 1 and DISABLE is 0, so adminStatus reads as a plain on/off value; the field starts
    * at 0, the DISABLE value, until a setter runs.
    */
   public static final int ENUM_ADMIN_STATUS_ENABLE = 1;

   /**
    * A __COUNT constant gives how many values an enum has, not its largest value. Here the values
    * are 0 and 1, so the count is 2, which equals max + 1 only because the numbering starts at
    * zero.
    */
   public static final int ENUM_ADMIN_STATUS__COUNT = 2;

   // min/max constants for beaconPeriod field
   public static final long MIN_BEACON_PERIOD = 20L;

   /**
    * beaconPeriod is meant to lie in 20..1000 inclusive. These bounds are long while the field is
    * an int, so any comparison with them widens the int first.
    */
   public static final long MAX_BEACON_PERIOD = 1000L;

   // enumeration constants for the shortPreamble field
   public static final int ENUM_SHORT_PREAMBLE_DISABLE = 0;

   public static final int ENUM_SHORT_PREAMBLE_ENABLE = 1;

   /**
    * Uses the same 0/1 layout as adminStatus, with a count of 2.
    */
   public static final int ENUM_SHORT_PREAMBLE__COUNT = 2;

   // enumeration constants for the channelAssignmentMode field
   public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_AUTOMATIC = 1;

   /**
    * Channel assignment modes are numbered from 1, so unlike the 0-based enums the count (3)
    * equals the largest value, not max + 1. A range check written as value < COUNT would reject
    * OFF (3); the valid range is 1..COUNT.
    */
   public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_ON_DEMAND = 2;

   public static final int ENUM_CHANNEL_ASSIGNMENT_MODE_OFF = 3;

   /**
    * Legal channelAssignmentMode values are therefore 1, 2 and 3.
    */
   public static final int ENUM_CHANNEL_ASSIGNMENT_MODE__COUNT = 3;

   // default value constants for channelUpdateInterval field
   public static final int DEFAULT_CHANNEL_UPDATE_INTERVAL = 600;

   // bitmask properties for the dot11InputsForDCA field
   public static final int BITMASK_DOT11_INPUTS_FOR_DCA_SIGNAL_STRENGTH_CONTRIBUTION = 1;
   /**
    * Each DCA input is its own bit (1, 2, 4, 8), so dot11InputsForDCA can hold any OR of them. For
    * example, SIGNAL_STRENGTH_CONTRIBUTION plus AVOID_FOREIGN_APINTERFERENCE is 1 | 4 = 5, and one
    * flag is tested with (value & 4) != 0.
    */
   public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOIDNON_802_11NOISE = 2;
   public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_FOREIGN_APINTERFERENCE = 4;
   /**
    * With all four flags set the mask is 1 + 2 + 4 + 8 = 15, the largest combination of these
    * bits.
    */
   public static final int BITMASK_DOT11_INPUTS_FOR_DCA_AVOID_AIRESPACE_APLOAD = 8;

   // enumeration constants for the dynamicPowerAssignment field
   public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC = 1;

   /**
    * Power assignment uses the same 1-based numbering as channel assignment: ON_DEMAND is 2 and
    * the count 3 equals OFF.
    */
   public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_ON_DEMAND = 2;

   public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT_OFF = 3;

   public static final int ENUM_DYNAMIC_POWER_ASSIGNMENT__COUNT = 3;

   // min/max constants for currentTxPowerLevel field
   public static final long MIN_CURRENT_TX_POWER_LEVEL = 1L;

   /**
    * currentTxPowerLevel is meant to lie in 1..5 inclusive.
    */
   public static final long MAX_CURRENT_TX_POWER_LEVEL = 5L;

   // default value constants for powerControlInterval field
   public static final int DEFAULT_POWER_CONTROL_INTERVAL = 600;

   // enumeration constants for the dataRate1Mhz field
   public static final int ENUM_DATA_RATE1_MHZ_DISABLED = 0;

   /**
    * Every dataRate enum shares the layout DISABLED 0, SUPPORTED 1, MANDATORY 2 with a count of 3,
    * so one 0..2 range check fits all twelve rate fields.
    */
   public static final int ENUM_DATA_RATE1_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE1_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE1_MHZ__COUNT = 3;

   // enumeration constants for the dataRate2Mhz field
   public static final int ENUM_DATA_RATE2_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE2_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE2_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE2_MHZ__COUNT = 3;

   // enumeration constants for the dataRate5AndHalfMhz field
   public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE5_AND_HALF_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE5_AND_HALF_MHZ__COUNT = 3;

   // enumeration constants for the dataRate11Mhz field
   public static final int ENUM_DATA_RATE11_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE11_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE11_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE11_MHZ__COUNT = 3;

   // default value constants for dot11gSupport field
   public static final int DEFAULT_DOT11G_SUPPORT = 0;

   // enumeration constants for the dot11gSupport field
   public static final int ENUM_DOT11G_SUPPORT_DISABLE = 0;

   /**
    * DEFAULT_DOT11G_SUPPORT is DISABLE (0), the same value an unset int would hold.
    */
   public static final int ENUM_DOT11G_SUPPORT_ENABLE = 1;

   public static final int ENUM_DOT11G_SUPPORT__COUNT = 2;

   // default value constants for dataRate6Mhz field
   public static final int DEFAULT_DATA_RATE6_MHZ = 1;

   // enumeration constants for the dataRate6Mhz field
   public static final int ENUM_DATA_RATE6_MHZ_DISABLED = 0;

   /**
    * The 6 to 54 rate fields start at their DEFAULT value 1 (SUPPORTED), while the 1, 2, 5.5 and
    * 11 rate fields start at 0 (DISABLED).
    */
   public static final int ENUM_DATA_RATE6_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE6_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE6_MHZ__COUNT = 3;

   // default value constants for dataRate9Mhz field
   public static final int DEFAULT_DATA_RATE9_MHZ = 1;

   // enumeration constants for the dataRate9Mhz field
   public static final int ENUM_DATA_RATE9_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE9_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE9_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE9_MHZ__COUNT = 3;

   // default value constants for dataRate12Mhz field
   public static final int DEFAULT_DATA_RATE12_MHZ = 1;

   // enumeration constants for the dataRate12Mhz field
   public static final int ENUM_DATA_RATE12_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE12_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE12_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE12_MHZ__COUNT = 3;

   // default value constants for dataRate18Mhz field
   public static final int DEFAULT_DATA_RATE18_MHZ = 1;

   // enumeration constants for the dataRate18Mhz field
   public static final int ENUM_DATA_RATE18_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE18_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE18_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE18_MHZ__COUNT = 3;

   // default value constants for dataRate24Mhz field
   public static final int DEFAULT_DATA_RATE24_MHZ = 1;

   // enumeration constants for the dataRate24Mhz field
   public static final int ENUM_DATA_RATE24_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE24_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE24_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE24_MHZ__COUNT = 3;

   // default value constants for dataRate36Mhz field
   public static final int DEFAULT_DATA_RATE36_MHZ = 1;

   // enumeration constants for the dataRate36Mhz field
   public static final int ENUM_DATA_RATE36_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE36_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE36_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE36_MHZ__COUNT = 3;

   // default value constants for dataRate48Mhz field
   public static final int DEFAULT_DATA_RATE48_MHZ = 1;

   // enumeration constants for the dataRate48Mhz field
   public static final int ENUM_DATA_RATE48_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE48_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE48_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE48_MHZ__COUNT = 3;

   // default value constants for dataRate54Mhz field
   public static final int DEFAULT_DATA_RATE54_MHZ = 1;

   // enumeration constants for the dataRate54Mhz field
   public static final int ENUM_DATA_RATE54_MHZ_DISABLED = 0;

   public static final int ENUM_DATA_RATE54_MHZ_SUPPORTED = 1;

   public static final int ENUM_DATA_RATE54_MHZ_MANDATORY = 2;

   public static final int ENUM_DATA_RATE54_MHZ__COUNT = 3;

   // enumeration constants for the picoCellMode field
   public static final int ENUM_PICO_CELL_MODE_DISABLE = 0;

   public static final int ENUM_PICO_CELL_MODE_ENABLE = 1;

   public static final int ENUM_PICO_CELL_MODE__COUNT = 2;

   // default value constants for monitoringChannels field
   public static final int DEFAULT_MONITORING_CHANNELS = 1;

   // enumeration constants for the monitoringChannels field
   public static final int ENUM_MONITORING_CHANNELS_ALL = 1;

   /**
    * monitoringChannels is 1-based; its default is ALL (1), and COUNTRY and DCA follow as 2 and 3.
    */
   public static final int ENUM_MONITORING_CHANNELS_COUNTRY = 2;

   public static final int ENUM_MONITORING_CHANNELS_DCA = 3;

   public static final int ENUM_MONITORING_CHANNELS__COUNT = 3;

   // enumeration constants for the fastRoamingMode field
   public static final int ENUM_FAST_ROAMING_MODE_DISABLE = 0;

   public static final int ENUM_FAST_ROAMING_MODE_ENABLE = 1;

   public static final int ENUM_FAST_ROAMING_MODE__COUNT = 2;

   // enumeration constants for the fastRoamingVoipMinRate field
   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_UNDEFINED = 0;

   /**
    * The VoIP minimum rate reserves 0 for UNDEFINED, so the four real rates take 1..4. The field
    * starts at UNDEFINED.
    */
   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE1_MBPS = 1;

   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE2_MBPS = 2;

   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE5AND_HALF_MBPS = 3;

   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE_RATE11_MBPS = 4;

   /**
    * The count of 5 includes UNDEFINED, so here the count equals max (4) + 1.
    */
   public static final int ENUM_FAST_ROAMING_VOIP_MIN_RATE__COUNT = 5;

   // default value constants for fastRoamingVoipPercentage field
   public static final int DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE = 1;

   // enumeration constants for the fastRoamingVoipPercentage field
   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_ZERO = 1;

   /**
    * The percentage enum numbers its five steps 1..5, so the stored value is an index, not the
    * percent itself: FIFTY is 3, not 50. The default of 1 means ZERO.
    */
   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_TWENTYFIVE = 2;

   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_FIFTY = 3;

   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_SEVENTYFIVE = 4;

   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE_HUNDRED = 5;

   public static final int ENUM_FAST_ROAMING_VOIP_PERCENTAGE__COUNT = 5;

   // default value constants for dot11DTIMPeriod field
   public static final int DEFAULT_DOT11_DTIMPERIOD = 1;

   // min/max constants for dot11DTIMPeriod field
   public static final long MIN_DOT11_DTIMPERIOD = 1L;

   /**
    * DTIM period is meant to lie in 1..255 inclusive, and its default of 1 sits at the lower
    * bound.
    */
   public static final long MAX_DOT11_DTIMPERIOD = 255L;

   // default value constants for dot11MacFragmentationThreshold field
   public static final int DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346;

   // min/max constants for dot11MacFragmentationThreshold field
   public static final long MIN_DOT11_MAC_FRAGMENTATION_THRESHOLD = 256L;

   /**
    * The fragmentation threshold default of 2346 sits at the top of its 256..2346 range, so a
    * fresh instance uses the largest allowed value.
    */
   public static final long MAX_DOT11_MAC_FRAGMENTATION_THRESHOLD = 2346L;

   // min/max constants for dot11MaxBandwidth field
   public static final long MIN_DOT11_MAX_BANDWIDTH = 0L;

   /**
    * Maximum bandwidth runs from 0 to 100 inclusive, and the field starts at the lower bound of 0.
    */
   public static final long MAX_DOT11_MAX_BANDWIDTH = 100L;

   // default value constants for dot11DtpcSupport field
   public static final int DEFAULT_DOT11_DTPC_SUPPORT = 0;

   // enumeration constants for the dot11DtpcSupport field
   public static final int ENUM_DOT11_DTPC_SUPPORT_DISABLE = 0;

   /**
    * DTPC support defaults to DISABLE (0).
    */
   public static final int ENUM_DOT11_DTPC_SUPPORT_ENABLE = 1;

   public static final int ENUM_DOT11_DTPC_SUPPORT__COUNT = 2;

   // default value constants for ccxDot11bBeaconFlag field
   public static final boolean DEFAULT_CCX_DOT11B_BEACON_FLAG = false;

   // default value constants for ccxDot11bBeaconInterval field
   public static final int DEFAULT_CCX_DOT11B_BEACON_INTERVAL = 6000;

   // min/max constants for ccxDot11bBeaconInterval field
   public static final long MIN_CCX_DOT11B_BEACON_INTERVAL = 6000L;

   /**
    * The CCX beacon interval default of 6000 equals MIN, the bottom of 6000..3240000. The upper
    * bound fits well within int range, so the int field can hold the whole span.
    */
   public static final long MAX_CCX_DOT11B_BEACON_INTERVAL = 3240000L;

   // enumeration constants for the globalBeamForming field
   public static final int ENUM_GLOBAL_BEAM_FORMING_ENABLE = 1;

   /**
    * Beam forming numbers its values differently: ENABLE is 1 and DISABLE is 2. A value of 0,
    * which the field holds until set, matches neither constant, so do not read "nonzero" as
    * enabled.
    */
   public static final int ENUM_GLOBAL_BEAM_FORMING_DISABLE = 2;

   public static final int ENUM_GLOBAL_BEAM_FORMING__COUNT = 2;

   // default value constants for txPowerThreshold field
   public static final int DEFAULT_TX_POWER_THRESHOLD = -70;

   // min/max constants for txPowerThreshold field
   public static final long MIN_TX_POWER_THRESHOLD = -80L;

   /**
    * The Tx power threshold runs from -80 to -50 inclusive, all negative, with the default -70 in
    * between. A larger number means a less negative threshold; for example, -60 is above -70.
    */
   public static final long MAX_TX_POWER_THRESHOLD = -50L;

   //Field declarations
   protected int adminStatus = 0;

   /**
    * Fields without a DEFAULT constant start at Java's 0. Fields with one take that value when the
    * instance is constructed, before any setter runs.
    */
   protected int beaconPeriod = 0;

   protected int shortPreamble = 0;

   protected int channelAssignmentMode = 0;

   /**
    * channelUpdateInterval starts at 600. It is never copied into a template, used in the lookup
    * query or compared in compliesWith, so changing it never affects template matching.
    */
   protected int channelUpdateInterval = DEFAULT_CHANNEL_UPDATE_INTERVAL;

   protected int dot11InputsForDCA = 0;

   protected int dynamicPowerAssignment = 0;

   protected int currentTxPowerLevel = 0;

   /**
    * powerControlInterval also starts at 600 and, like channelUpdateInterval, plays no part in
    * template copying, lookup or compliance.
    */
   protected int powerControlInterval = DEFAULT_POWER_CONTROL_INTERVAL;

   protected int dataRate1Mhz = 0;

   protected int dataRate2Mhz = 0;

   protected int dataRate5AndHalfMhz = 0;

   protected int dataRate11Mhz = 0;

   protected int dot11gSupport = DEFAULT_DOT11G_SUPPORT;

   protected int dataRate6Mhz = DEFAULT_DATA_RATE6_MHZ;

   protected int dataRate9Mhz = DEFAULT_DATA_RATE9_MHZ;

   protected int dataRate12Mhz = DEFAULT_DATA_RATE12_MHZ;

   protected int dataRate18Mhz = DEFAULT_DATA_RATE18_MHZ;

   protected int dataRate24Mhz = DEFAULT_DATA_RATE24_MHZ;

   protected int dataRate36Mhz = DEFAULT_DATA_RATE36_MHZ;

   protected int dataRate48Mhz = DEFAULT_DATA_RATE48_MHZ;

   protected int dataRate54Mhz = DEFAULT_DATA_RATE54_MHZ;

   /**
    * picoCellMode plays no part in template copying, lookup or compliance, so two instances
    * differing only here map to the same template.
    */
   protected int picoCellMode = 0;

   protected int monitoringChannels = DEFAULT_MONITORING_CHANNELS;

   protected int fastRoamingMode = 0;

   /**
    * fastRoamingVoipMinRate is likewise left out of template copying, lookup and compliance.
    */
   protected int fastRoamingVoipMinRate = 0;

   /**
    * fastRoamingVoipPercentage starts at index 1 (ZERO) and is also left out of template handling.
    */
   protected int fastRoamingVoipPercentage = DEFAULT_FAST_ROAMING_VOIP_PERCENTAGE;

   protected int dot11DTIMPeriod = DEFAULT_DOT11_DTIMPERIOD;

   protected int dot11MacFragmentationThreshold = DEFAULT_DOT11_MAC_FRAGMENTATION_THRESHOLD;

   protected int dot11MaxBandwidth = 0;

   protected int dot11DtpcSupport = DEFAULT_DOT11_DTPC_SUPPORT;

   /**
    * This is the only boolean setting; compliesWith compares it with != just like the int fields.
    */
   protected boolean ccxDot11bBeaconFlag = DEFAULT_CCX_DOT11B_BEACON_FLAG;

   protected int ccxDot11bBeaconInterval = DEFAULT_CCX_DOT11B_BEACON_INTERVAL;

   protected int globalBeamForming = 0;

   protected int txPowerThreshold = DEFAULT_TX_POWER_THRESHOLD;

   //field name constants
   public static final String ADMIN_STATUS = "adminStatus";

   /**
    * Each string equals the name of its field. lookupTemplateObject uses these strings as keys of
    * its equality query against Dot11bConfigTemplate, so each one must stay equal to a property
    * name of that template for the query to match.
    */
   public static final String BEACON_PERIOD = "beaconPeriod";

   public static final String SHORT_PREAMBLE = "shortPreamble";

   public static final String CHANNEL_ASSIGNMENT_MODE = "channelAssignmentMode";

   public static final String CHANNEL_UPDATE_INTERVAL = "channelUpdateInterval";

   public static final String DOT11_INPUTS_FOR_DCA = "dot11InputsForDCA";

   public static final String DYNAMIC_POWER_ASSIGNMENT = "dynamicPowerAssignment";

   public static final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";

   public static final String POWER_CONTROL_INTERVAL = "powerControlInterval";

   public static final String DATA_RATE1_MHZ = "dataRate1Mhz";

   public static final String DATA_RATE2_MHZ = "dataRate2Mhz";

   public static final String DATA_RATE5_AND_HALF_MHZ = "dataRate5AndHalfMhz";

   public static final String DATA_RATE11_MHZ = "dataRate11Mhz";

   public static final String DOT11G_SUPPORT = "dot11gSupport";

   public static final String DATA_RATE6_MHZ = "dataRate6Mhz";

   public static final String DATA_RATE9_MHZ = "dataRate9Mhz";

   public static final String DATA_RATE12_MHZ = "dataRate12Mhz";

   public static final String DATA_RATE18_MHZ = "dataRate18Mhz";

   public static final String DATA_RATE24_MHZ = "dataRate24Mhz";

   public static final String DATA_RATE36_MHZ = "dataRate36Mhz";

   public static final String DATA_RATE48_MHZ = "dataRate48Mhz";

   public static final String DATA_RATE54_MHZ = "dataRate54Mhz";

   public static final String PICO_CELL_MODE = "picoCellMode";

   public static final String MONITORING_CHANNELS = "monitoringChannels";

   public static final String FAST_ROAMING_MODE = "fastRoamingMode";

   public static final String FAST_ROAMING_VOIP_MIN_RATE = "fastRoamingVoipMinRate";

   public static final String FAST_ROAMING_VOIP_PERCENTAGE = "fastRoamingVoipPercentage";

   public static final String DOT11_DTIMPERIOD = "dot11DTIMPeriod";

   public static final String DOT11_MAC_FRAGMENTATION_THRESHOLD = "dot11MacFragmentationThreshold";

   public static final String DOT11_MAX_BANDWIDTH = "dot11MaxBandwidth";

   public static final String DOT11_DTPC_SUPPORT = "dot11DtpcSupport";

   public static final String CCX_DOT11B_BEACON_FLAG = "ccxDot11bBeaconFlag";

   public static final String CCX_DOT11B_BEACON_INTERVAL = "ccxDot11bBeaconInterval";

   public static final String GLOBAL_BEAM_FORMING = "globalBeamForming";

   /**
    * This is the last setting key; there is one constant per field declared above.
    */
   public static final String TX_POWER_THRESHOLD = "txPowerThreshold";

   /**
    * Return the class type of the underlying persistence class
    */
   @Override
   public Class<?> getEntityClass() {
      // The parent is told that the persistence class is Dot11bConfig, not this abstract class and
      // not the template class.
      return Dot11bConfig.class;
   }

   /**
    * @return Returns the adminStatus.
    */
   public int getAdminStatus() {
      return adminStatus;
   }

   /**
    * @param adminStatus
    */
   public void setAdminStatus(int adminStatus) {
      this.adminStatus = adminStatus;
   }

   /**
    * @return Returns the beaconPeriod.
    */
   public int getBeaconPeriod() {
      return beaconPeriod;
   }

   /**
    * @param beaconPeriod
    */
   public void setBeaconPeriod(int beaconPeriod) {
      // Stores any int as given; nothing in this class enforces the MIN/MAX_BEACON_PERIOD range of
      // 20..1000.
      this.beaconPeriod = beaconPeriod;
   }

   /**
    * @return Returns the shortPreamble.
    */
   public int getShortPreamble() {
      return shortPreamble;
   }

   /**
    * @param shortPreamble
    */
   public void setShortPreamble(int shortPreamble) {
      this.shortPreamble = shortPreamble;
   }

   /**
    * @return Returns the channelAssignmentMode.
    */
   public int getChannelAssignmentMode() {
      return channelAssignmentMode;
   }

   /**
    * @param channelAssignmentMode
    */
   public void setChannelAssignmentMode(int channelAssignmentMode) {
      // Accepts any int; only 1, 2 and 3 match the mode constants.
      this.channelAssignmentMode = channelAssignmentMode;
   }

   /**
    * @return Returns the channelUpdateInterval.
    */
   public int getChannelUpdateInterval() {
      return channelUpdateInterval;
   }

   /**
    * @param channelUpdateInterval
    */
   public void setChannelUpdateInterval(int channelUpdateInterval) {
      this.channelUpdateInterval = channelUpdateInterval;
   }

   /**
    * @return Returns the dot11InputsForDCA.
    */
   public int getDot11InputsForDCA() {
      return dot11InputsForDCA;
   }

   /**
    * @param dot11InputsForDCA
    */
   public void setDot11InputsForDCA(int dot11InputsForDCA) {
      // Replaces the whole mask. To add one flag, OR it into the current value; for example,
      // setDot11InputsForDCA(getDot11InputsForDCA() | 8) turns a mask of 5 into 13.
      this.dot11InputsForDCA = dot11InputsForDCA;
   }

   /**
    * @return Returns the dynamicPowerAssignment.
    */
   public int getDynamicPowerAssignment() {
      return dynamicPowerAssignment;
   }

   /**
    * @param dynamicPowerAssignment
    */
   public void setDynamicPowerAssignment(int dynamicPowerAssignment) {
      this.dynamicPowerAssignment = dynamicPowerAssignment;
   }

   /**
    * @return Returns the currentTxPowerLevel.
    */
   public int getCurrentTxPowerLevel() {
      return currentTxPowerLevel;
   }

   /**
    * @param currentTxPowerLevel
    */
   public void setCurrentTxPowerLevel(int currentTxPowerLevel) {
      // Stores the value without checking the 1..5 range.
      this.currentTxPowerLevel = currentTxPowerLevel;
   }

   /**
    * @return Returns the powerControlInterval.
    */
   public int getPowerControlInterval() {
      return powerControlInterval;
   }

   /**
    * @param powerControlInterval
    */
   public void setPowerControlInterval(int powerControlInterval) {
      this.powerControlInterval = powerControlInterval;
   }

   /**
    * @return Returns the dataRate1Mhz.
    */
   public int getDataRate1Mhz() {
      return dataRate1Mhz;
   }

   /**
    * @param dataRate1Mhz
    */
   public void setDataRate1Mhz(int dataRate1Mhz) {
      this.dataRate1Mhz = dataRate1Mhz;
   }

   /**
    * @return Returns the dataRate2Mhz.
    */
   public int getDataRate2Mhz() {
      return dataRate2Mhz;
   }

   /**
    * @param dataRate2Mhz
    */
   public void setDataRate2Mhz(int dataRate2Mhz) {
      this.dataRate2Mhz = dataRate2Mhz;
   }

   /**
    * @return Returns the dataRate5AndHalfMhz.
    */
   public int getDataRate5AndHalfMhz() {
      return dataRate5AndHalfMhz;
   }

   /**
    * @param dataRate5AndHalfMhz
    */
   public void setDataRate5AndHalfMhz(int dataRate5AndHalfMhz) {
      this.dataRate5AndHalfMhz = dataRate5AndHalfMhz;
   }

   /**
    * @return Returns the dataRate11Mhz.
    */
   public int getDataRate11Mhz() {
      return dataRate11Mhz;
   }

   /**
    * @param dataRate11Mhz
    */
   public void setDataRate11Mhz(int dataRate11Mhz) {
      this.dataRate11Mhz = dataRate11Mhz;
   }

   /**
    * @return Returns the dot11gSupport.
    */
   public int getDot11gSupport() {
      return dot11gSupport;
   }

   /**
    * @param dot11gSupport
    */
   public void setDot11gSupport(int dot11gSupport) {
      // Accepts any int; only 0 and 1 match the dot11gSupport constants.
      this.dot11gSupport = dot11gSupport;
   }

   /**
    * @return Returns the dataRate6Mhz.
    */
   public int getDataRate6Mhz() {
      return dataRate6Mhz;
   }

   /**
    * @param dataRate6Mhz
    */
   public void setDataRate6Mhz(int dataRate6Mhz) {
      this.dataRate6Mhz = dataRate6Mhz;
   }

   /**
    * @return Returns the dataRate9Mhz.
    */
   public int getDataRate9Mhz() {
      return dataRate9Mhz;
   }

   /**
    * @param dataRate9Mhz
    */
   public void setDataRate9Mhz(int dataRate9Mhz) {
      this.dataRate9Mhz = dataRate9Mhz;
   }

   /**
    * @return Returns the dataRate12Mhz.
    */
   public int getDataRate12Mhz() {
      return dataRate12Mhz;
   }

   /**
    * @param dataRate12Mhz
    */
   public void setDataRate12Mhz(int dataRate12Mhz) {
      this.dataRate12Mhz = dataRate12Mhz;
   }

   /**
    * @return Returns the dataRate18Mhz.
    */
   public int getDataRate18Mhz() {
      return dataRate18Mhz;
   }

   /**
    * @param dataRate18Mhz
    */
   public void setDataRate18Mhz(int dataRate18Mhz) {
      this.dataRate18Mhz = dataRate18Mhz;
   }

   /**
    * @return Returns the dataRate24Mhz.
    */
   public int getDataRate24Mhz() {
      return dataRate24Mhz;
   }

   /**
    * @param dataRate24Mhz
    */
   public void setDataRate24Mhz(int dataRate24Mhz) {
      this.dataRate24Mhz = dataRate24Mhz;
   }

   /**
    * @return Returns the dataRate36Mhz.
    */
   public int getDataRate36Mhz() {
      return dataRate36Mhz;
   }

   /**
    * @param dataRate36Mhz
    */
   public void setDataRate36Mhz(int dataRate36Mhz) {
      this.dataRate36Mhz = dataRate36Mhz;
   }

   /**
    * @return Returns the dataRate48Mhz.
    */
   public int getDataRate48Mhz() {
      return dataRate48Mhz;
   }

   /**
    * @param dataRate48Mhz
    */
   public void setDataRate48Mhz(int dataRate48Mhz) {
      this.dataRate48Mhz = dataRate48Mhz;
   }

   /**
    * @return Returns the dataRate54Mhz.
    */
   public int getDataRate54Mhz() {
      return dataRate54Mhz;
   }

   /**
    * @param dataRate54Mhz
    */
   public void setDataRate54Mhz(int dataRate54Mhz) {
      this.dataRate54Mhz = dataRate54Mhz;
   }

   /**
    * @return Returns the picoCellMode.
    */
   public int getPicoCellMode() {
      return picoCellMode;
   }

   /**
    * @param picoCellMode
    */
   public void setPicoCellMode(int picoCellMode) {
      this.picoCellMode = picoCellMode;
   }

   /**
    * @return Returns the monitoringChannels.
    */
   public int getMonitoringChannels() {
      return monitoringChannels;
   }

   /**
    * @param monitoringChannels
    */
   public void setMonitoringChannels(int monitoringChannels) {
      // Accepts any int; only 1..3 match the monitoringChannels constants.
      this.monitoringChannels = monitoringChannels;
   }

   /**
    * @return Returns the fastRoamingMode.
    */
   public int getFastRoamingMode() {
      return fastRoamingMode;
   }

   /**
    * @param fastRoamingMode
    */
   public void setFastRoamingMode(int fastRoamingMode) {
      this.fastRoamingMode = fastRoamingMode;
   }

   /**
    * @return Returns the fastRoamingVoipMinRate.
    */
   public int getFastRoamingVoipMinRate() {
      return fastRoamingVoipMinRate;
   }

   /**
    * @param fastRoamingVoipMinRate
    */
   public void setFastRoamingVoipMinRate(int fastRoamingVoipMinRate) {
      this.fastRoamingVoipMinRate = fastRoamingVoipMinRate;
   }

   /**
    * @return Returns the fastRoamingVoipPercentage.
    */
   public int getFastRoamingVoipPercentage() {
      return fastRoamingVoipPercentage;
   }

   /**
    * @param fastRoamingVoipPercentage
    */
   public void setFastRoamingVoipPercentage(int fastRoamingVoipPercentage) {
      // Takes the enum index 1..5, not a percent; passing 50 does not mean fifty percent.
      this.fastRoamingVoipPercentage = fastRoamingVoipPercentage;
   }

   /**
    * @return Returns the dot11DTIMPeriod.
    */
   public int getDot11DTIMPeriod() {
      return dot11DTIMPeriod;
   }

   /**
    * @param dot11DTIMPeriod
    */
   public void setDot11DTIMPeriod(int dot11DTIMPeriod) {
      // Stores the value without checking the 1..255 DTIM range.
      this.dot11DTIMPeriod = dot11DTIMPeriod;
   }

   /**
    * @return Returns the dot11MacFragmentationThreshold.
    */
   public int getDot11MacFragmentationThreshold() {
      return dot11MacFragmentationThreshold;
   }

   /**
    * @param dot11MacFragmentationThreshold
    */
   public void setDot11MacFragmentationThreshold(int dot11MacFragmentationThreshold) {
      // Stores the value without checking the 256..2346 range.
      this.dot11MacFragmentationThreshold = dot11MacFragmentationThreshold;
   }

   /**
    * @return Returns the dot11MaxBandwidth.
    */
   public int getDot11MaxBandwidth() {
      return dot11MaxBandwidth;
   }

   /**
    * @param dot11MaxBandwidth
    */
   public void setDot11MaxBandwidth(int dot11MaxBandwidth) {
      // Stores the value without checking the 0..100 range.
      this.dot11MaxBandwidth = dot11MaxBandwidth;
   }

   /**
    * @return Returns the dot11DtpcSupport.
    */
   public int getDot11DtpcSupport() {
      return dot11DtpcSupport;
   }

   /**
    * @param dot11DtpcSupport
    */
   public void setDot11DtpcSupport(int dot11DtpcSupport) {
      this.dot11DtpcSupport = dot11DtpcSupport;
   }

   /**
    * @return Returns the ccxDot11bBeaconFlag.
    */
   public boolean getCcxDot11bBeaconFlag() {
      return ccxDot11bBeaconFlag;
   }

   /**
    * @param ccxDot11bBeaconFlag
    */
   public void setCcxDot11bBeaconFlag(boolean ccxDot11bBeaconFlag) {
      this.ccxDot11bBeaconFlag = ccxDot11bBeaconFlag;
   }

   /**
    * @return Returns the ccxDot11bBeaconInterval.
    */
   public int getCcxDot11bBeaconInterval() {
      return ccxDot11bBeaconInterval;
   }

   /**
    * @param ccxDot11bBeaconInterval
    */
   public void setCcxDot11bBeaconInterval(int ccxDot11bBeaconInterval) {
      // Stores the value without checking the 6000..3240000 range.
      this.ccxDot11bBeaconInterval = ccxDot11bBeaconInterval;
   }

   /**
    * @return Returns the globalBeamForming.
    */
   public int getGlobalBeamForming() {
      return globalBeamForming;
   }

   /**
    * @param globalBeamForming
    */
   public void setGlobalBeamForming(int globalBeamForming) {
      // Valid inputs are 1 (ENABLE) and 2 (DISABLE); note that 0 is not DISABLE here.
      this.globalBeamForming = globalBeamForming;
   }

   /**
    * @return Returns the txPowerThreshold.
    */
   public int getTxPowerThreshold() {
      return txPowerThreshold;
   }

   /**
    * @param txPowerThreshold
    */
   public void setTxPowerThreshold(int txPowerThreshold) {
      // Expects a negative value in -80..-50; the value is stored without checking.
      this.txPowerThreshold = txPowerThreshold;
   }

   /**
    * The steps run in a fixed order. The parent propagates the mask first, the mask is then stored
    * on this object, and only then is the object saved through ObjectManager, so the saved record
    * carries the new mask. An exception from any step skips the steps after it.
    */
   @Override
   public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException,
         ValidationException {
      super.propagatePartitionMask(partitionMask);
      setPartitionMask(partitionMask);
      ObjectManager objectManager = ObjectManager.getInstance();
      // The save runs on every call, even when the mask passed in equals the current one.
      Dot11bConfigCG obj = (Dot11bConfigCG)objectManager.saveObject(this);
   }

   /**
    * Convenience method to generate & return the object name.
    * 
    * @return String the name of the object
    */
   @Override
   public String getObjectName() {
      // The name is the fixed text "802.11b Parameters " followed by the parent's device IP
      // address. StringBuilder.append writes the text null if getDeviceIpAddress returns null.
      StringBuilder sb = new StringBuilder();
      sb.append("802.11b Parameters ");
      sb.append(getDeviceIpAddress());
      return sb.toString();
   }

   /**
    * Returns false for anything that is not a Dot11bConfigTemplate, including null, because
    * instanceof is false for null. Otherwise it checks 30 settings in a fixed order and returns
    * false at the first one that differs, without reading the rest.
    */
   @Override
   public boolean compliesWith(TemplateObject template) {

      if (!(template instanceof Dot11bConfigTemplate)) {
         return false;
      } else {
         Dot11bConfigTemplate t = (Dot11bConfigTemplate)template;
         if (t.getAdminStatus() != this.getAdminStatus()) {
            return false;
         }
         if (t.getBeaconPeriod() != this.getBeaconPeriod()) {
            return false;
         }
         if (t.getShortPreamble() != this.getShortPreamble()) {
            return false;
         }
         if (t.getChannelAssignmentMode() != this.getChannelAssignmentMode()) {
            return false;
         }
         if (t.getDot11InputsForDCA() != this.getDot11InputsForDCA()) {
            return false;
         }
         if (t.getDynamicPowerAssignment() != this.getDynamicPowerAssignment()) {
            return false;
         }
         if (t.getCurrentTxPowerLevel() != this.getCurrentTxPowerLevel()) {
            return false;
         }
         if (t.getDataRate1Mhz() != this.getDataRate1Mhz()) {
            return false;
         }
         if (t.getDataRate2Mhz() != this.getDataRate2Mhz()) {
            return false;
         }
         if (t.getDataRate5AndHalfMhz() != this.getDataRate5AndHalfMhz()) {
            return false;
         }
         if (t.getDataRate11Mhz() != this.getDataRate11Mhz()) {
            return false;
         }
         // dot11gSupport and the 6 to 48 rates are compared here, but lookupTemplateObject does
         // not filter on them. A template returned by that lookup can therefore still fail this
         // check.
         if (t.getDot11gSupport() != this.getDot11gSupport()) {
            return false;
         }
         if (t.getDataRate6Mhz() != this.getDataRate6Mhz()) {
            return false;
         }
         if (t.getDataRate9Mhz() != this.getDataRate9Mhz()) {
            return false;
         }
         if (t.getDataRate12Mhz() != this.getDataRate12Mhz()) {
            return false;
         }
         if (t.getDataRate18Mhz() != this.getDataRate18Mhz()) {
            return false;
         }
         if (t.getDataRate24Mhz() != this.getDataRate24Mhz()) {
            return false;
         }
         if (t.getDataRate36Mhz() != this.getDataRate36Mhz()) {
            return false;
         }
         if (t.getDataRate48Mhz() != this.getDataRate48Mhz()) {
            return false;
         }
         if (t.getDataRate54Mhz() != this.getDataRate54Mhz()) {
            return false;
         }
         // monitoringChannels is compared here. picoCellMode, the two fastRoamingVoip fields and
         // the two interval fields are not, so a template that differs only in those still
         // complies.
         if (t.getMonitoringChannels() != this.getMonitoringChannels()) {
            return false;
         }
         if (t.getFastRoamingMode() != this.getFastRoamingMode()) {
            return false;
         }
         if (t.getDot11DTIMPeriod() != this.getDot11DTIMPeriod()) {
            return false;
         }
         if (t.getDot11MacFragmentationThreshold() != this.getDot11MacFragmentationThreshold()) {
            return false;
         }
         if (t.getDot11MaxBandwidth() != this.getDot11MaxBandwidth()) {
            return false;
         }
         if (t.getDot11DtpcSupport() != this.getDot11DtpcSupport()) {
            return false;
         }
         // This is a boolean comparison; true against false fails compliance in the same way an
         // int mismatch does.
         if (t.getCcxDot11bBeaconFlag() != this.getCcxDot11bBeaconFlag()) {
            return false;
         }
         if (t.getCcxDot11bBeaconInterval() != this.getCcxDot11bBeaconInterval()) {
            return false;
         }
         if (t.getGlobalBeamForming() != this.getGlobalBeamForming()) {
            return false;
         }
         if (t.getTxPowerThreshold() != this.getTxPowerThreshold()) {
            return false;
         }
      }
      // Reached only when all 30 compared settings are equal, or immediately skipped for a
      // non-template argument.
      return true;
   }

   /**
    * Searches stored templates by equality on the 30 settings that compliesWith and
    * buildTemplateObject use.
    */
   @Override
   protected TemplateObject lookupTemplateObject() throws InternalException {
      // The keys are the field-name constants and the values are boxed, the beacon flag as a
      // Boolean and the rest as Integers; Exprs.allEq turns the whole set into equality terms
      // combined in one expression.
      Properties p = new Properties();
      Collection excludes = new ArrayList();
      p.put(ADMIN_STATUS, new Integer(this.getAdminStatus()));
      p.put(BEACON_PERIOD, new Integer(this.getBeaconPeriod()));
      p.put(SHORT_PREAMBLE, new Integer(this.getShortPreamble()));
      p.put(CHANNEL_ASSIGNMENT_MODE, new Integer(this.getChannelAssignmentMode()));
      p.put(DOT11_INPUTS_FOR_DCA, new Integer(this.getDot11InputsForDCA()));
      p.put(DYNAMIC_POWER_ASSIGNMENT, new Integer(this.getDynamicPowerAssignment()));
      p.put(CURRENT_TX_POWER_LEVEL, new Integer(this.getCurrentTxPowerLevel()));
      p.put(DATA_RATE1_MHZ, new Integer(this.getDataRate1Mhz()));
      p.put(DATA_RATE2_MHZ, new Integer(this.getDataRate2Mhz()));
      p.put(DATA_RATE5_AND_HALF_MHZ, new Integer(this.getDataRate5AndHalfMhz()));
      p.put(DATA_RATE11_MHZ, new Integer(this.getDataRate11Mhz()));
      p.put(DOT11G_SUPPORT, new Integer(this.getDot11gSupport()));
      p.put(DATA_RATE6_MHZ, new Integer(this.getDataRate6Mhz()));
      p.put(DATA_RATE9_MHZ, new Integer(this.getDataRate9Mhz()));
      p.put(DATA_RATE12_MHZ, new Integer(this.getDataRate12Mhz()));
      p.put(DATA_RATE18_MHZ, new Integer(this.getDataRate18Mhz()));
      p.put(DATA_RATE24_MHZ, new Integer(this.getDataRate24Mhz()));
      p.put(DATA_RATE36_MHZ, new Integer(this.getDataRate36Mhz()));
      p.put(DATA_RATE48_MHZ, new Integer(this.getDataRate48Mhz()));
      p.put(DATA_RATE54_MHZ, new Integer(this.getDataRate54Mhz()));
      p.put(MONITORING_CHANNELS, new Integer(this.getMonitoringChannels()));
      p.put(FAST_ROAMING_MODE, new Integer(this.getFastRoamingMode()));
      p.put(DOT11_DTIMPERIOD, new Integer(this.getDot11DTIMPeriod()));
      p.put(DOT11_MAC_FRAGMENTATION_THRESHOLD, new Integer(this.getDot11MacFragmentationThreshold()));
      p.put(DOT11_MAX_BANDWIDTH, new Integer(this.getDot11MaxBandwidth()));
      p.put(DOT11_DTPC_SUPPORT, new Integer(this.getDot11DtpcSupport()));
      p.put(CCX_DOT11B_BEACON_FLAG, Boolean.valueOf(this.getCcxDot11bBeaconFlag()));
      p.put(CCX_DOT11B_BEACON_INTERVAL, new Integer(this.getCcxDot11bBeaconInterval()));
      p.put(GLOBAL_BEAM_FORMING, new Integer(this.getGlobalBeamForming()));
      p.put(TX_POWER_THRESHOLD, new Integer(this.getTxPowerThreshold()));
      // The criteria searches Dot11bConfigTemplate records, not Dot11bConfig instances.
      QueryCriteria criteria = new QueryCriteria(Dot11bConfigTemplate.class);
      // With an AND list, every term added below must hold for a record to match.
      ExpressionList exprList = Exprs.andList();
      for (Iterator i = excludes.iterator(); i.hasNext();) {
         exprList.add(Exprs.isNull((String)i.next()));
      }
      // p already holds 30 entries at this point, so the allEq term is always added.
      if (!p.isEmpty()) {
         exprList.add(Exprs.allEq(p));
      }
      // Any template whose templateName equals FILLER_TEMPLATE is excluded, even if every setting
      // matches.
      exprList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
      criteria.setExpression(exprList);
      ConfigurationService service = ConfigurationService.getInstance();
      List retValList = service.getObjectsByQuery(criteria);
      // Returns null when nothing matches. When several templates match, the first element is
      // returned; which one that is depends on the service's result order, since no ordering is
      // set on the criteria.
      return retValList.isEmpty() ? null : (TemplateObject)retValList.get(0);
   }

   /**
    * Builds a new template that mirrors this instance's settings; nothing in this method saves it.
    */
   @Override
   protected TemplateObject buildTemplateObject() {
      Dot11bConfigTemplate template = new Dot11bConfigTemplate();

      // The copy covers exactly the 30 fields that compliesWith compares. A template built here
      // therefore complies with this instance, as long as the template's getters return what its
      // setters were given.
      template.setAdminStatus(this.getAdminStatus());
      template.setBeaconPeriod(this.getBeaconPeriod());
      template.setShortPreamble(this.getShortPreamble());
      template.setChannelAssignmentMode(this.getChannelAssignmentMode());
      template.setDot11InputsForDCA(this.getDot11InputsForDCA());
      template.setDynamicPowerAssignment(this.getDynamicPowerAssignment());
      template.setCurrentTxPowerLevel(this.getCurrentTxPowerLevel());
      template.setDataRate1Mhz(this.getDataRate1Mhz());
      template.setDataRate2Mhz(this.getDataRate2Mhz());
      template.setDataRate5AndHalfMhz(this.getDataRate5AndHalfMhz());
      template.setDataRate11Mhz(this.getDataRate11Mhz());
      template.setDot11gSupport(this.getDot11gSupport());
      template.setDataRate6Mhz(this.getDataRate6Mhz());
      template.setDataRate9Mhz(this.getDataRate9Mhz());
      template.setDataRate12Mhz(this.getDataRate12Mhz());
      template.setDataRate18Mhz(this.getDataRate18Mhz());
      template.setDataRate24Mhz(this.getDataRate24Mhz());
      template.setDataRate36Mhz(this.getDataRate36Mhz());
      template.setDataRate48Mhz(this.getDataRate48Mhz());
      template.setDataRate54Mhz(this.getDataRate54Mhz());
      // picoCellMode is skipped between the 54 rate and monitoringChannels, and the
      // fastRoamingVoip fields are skipped after fastRoamingMode, so the template keeps its own
      // values for those.
      template.setMonitoringChannels(this.getMonitoringChannels());
      template.setFastRoamingMode(this.getFastRoamingMode());
      template.setDot11DTIMPeriod(this.getDot11DTIMPeriod());
      template.setDot11MacFragmentationThreshold(this.getDot11MacFragmentationThreshold());
      template.setDot11MaxBandwidth(this.getDot11MaxBandwidth());
      template.setDot11DtpcSupport(this.getDot11DtpcSupport());
      template.setCcxDot11bBeaconFlag(this.getCcxDot11bBeaconFlag());
      template.setCcxDot11bBeaconInterval(this.getCcxDot11bBeaconInterval());
      template.setGlobalBeamForming(this.getGlobalBeamForming());
      template.setTxPowerThreshold(this.getTxPowerThreshold());

      // The caller receives the template with its copied settings; it has no link back to this
      // instance.
      return template;
   }

}
