/*
 * Builds NmsEvent objects for switches, ports, access points (Lrad) and their radios (LradIf), and
 * appends them to a list the caller supplies instead of saving them. Each prepare method works out
 * a severity from device state and forms an entity key from a fixed prefix or profile name plus
 * the device's external key or address. It adds an event only when the inherited needToCreateEvent
 * accepts that entity, severity and alarm state. The update methods open a persistence
 * transaction, query the radios or APs tied to a switch or AP, and run the same prepare methods
 * for each one. Radio status checks read band configuration through small AbstractDot11Status
 * strategies, which either hold configs passed in or query them by device address.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.CoverageHoleEvent;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.managedobjects.report.RadioOperationalStats;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Every member is static and the class keeps no mutable state, so events travel only through the
 * List argument each method receives. The caller owns that list, and this class only appends to
 * it.
 */
public class LradIfEventCreationHelper extends AbstractEventHelper
  implements TrapConstants, CommonErrorCodes, SeverityConstants
{
    /**
     * Profile checks in the fixed order load, noise, interference, coverage.
     * prepareLradIfProfileEvents indexes this array, its own profileStates array and the caller's
     * alarmStates with the same index, so reordering any one of them breaks the pairing. Every
     * entry treats a profile state of 0 as raised; in that case the severity comes from
     * SeverityMap under the second string.
     */
    private static final ProfileType[] PROFILE_TYPES = new ProfileType[] {
				      new ProfileType("LoadProfile", "RADIO_LOAD_PROFILE_FAILED",
						      0),
				      new ProfileType("NoiseProfile", "RADIO_NOISE_PROFILE_FAILED",
						      0),
				      new ProfileType("InterferenceProfile", "RADIO_INTERFERENCE_PROFILE_FAILED",
						      0),
				      new ProfileType("CoverageProfile", "RADIO_COVERAGE_PROFILE_FAILED",
						      0) };
    /**
     * Four UNKNOWN states, one for each PROFILE_TYPES entry, used when radio alarms are refreshed
     * without a known prior state. Its length must stay equal to PROFILE_TYPES.length, or the
     * profile loop will index past its end.
     */
    private static final AlarmState[] ALARM_STATES_ALL_UNKNOWN = new AlarmState[] { 
              AlarmState.UNKNOWN, AlarmState.UNKNOWN, AlarmState.UNKNOWN, AlarmState.UNKNOWN };
    private static final String REFRESH_NETWORK_STATUS = "refreshNetworkStatus";
    private static final String LRAD_IF_EVENT_CREATION_HELPER = "LradIfEventCreationHelper";

    /**
     * Uses newStatus directly as the event severity. The event type is always SWITCH_DOWN; only
     * the eventType and the text change. Severity 5 gives the SWITCH_UP text, and a severity equal
     * to SeverityMap's SWITCH_DOWN value gives the SWITCH_DOWN text. Any other value leaves
     * eventType unset and message and help as empty strings. Nothing is added when
     * needToCreateEvent rejects the entity.
     */
    public static void prepareSwitchStatusEvent(Switch switchDevice, int newStatus,
                                                long eventTime, List<NmsEvent> events, 
                                                AlarmState alarmState)
                                         throws InternalException
    {
        String ePrefix = "OperStatus_";
        SeverityMap severityMap = SeverityMap.getInstance();

        // For example, switch address A gives entity OperStatus_A. The radio methods use the same
        // prefix, but with a radio's external key in place of the address.
        String entity = ePrefix + switchDevice.getDeviceIpAddress();

        int newSeverity = newStatus;
        int operDownSeverity = severityMap.getSeverity("SWITCH_DOWN");

        if (needToCreateEvent(entity, newSeverity, alarmState)) {
            NmsEvent nmsEvent = new NmsEvent();
            nmsEvent.setEventTime(eventTime);
            nmsEvent.setGeneratedBy("Nms");
            CategoryMap categoryMap = CategoryMap.getInstance();
            nmsEvent.setCategory(categoryMap.getCategory("SWITCH_DOWN"));
            nmsEvent.setSeverity(newSeverity);
            nmsEvent.setType("SWITCH_DOWN");
            nmsEvent.setNode(switchDevice.getDeviceIpAddress());
            nmsEvent.setSource(switchDevice.getDeviceIpAddress());
            nmsEvent.setEntity(entity);
            String message = "";
            String help = "";
            Object[] data = new Object[] { 
                switchDevice.getDeviceIpAddress() 
                };

            // The check against 5 runs first, so if SeverityMap ever mapped SWITCH_DOWN to 5, the
            // up text would win.
            if (newSeverity == 5) {
                nmsEvent.setEventType("SWITCH_UP");
                message = ResourceSupportUtil.getFormattedString(
                        "AlertMessage", "SWITCH_UP", data);
                help = ResourceSupportUtil.getFormattedString(
                        "AlertHelp", "SWITCH_UP", data);
            } else if(newSeverity == operDownSeverity ) {
                nmsEvent.setEventType("SWITCH_DOWN");
                message = ResourceSupportUtil.getFormattedString(
                        "AlertMessage", "SWITCH_DOWN", data);
                help = ResourceSupportUtil.getFormattedString(
                        "AlertHelp", "SWITCH_DOWN", data);
            } 

            nmsEvent.setText(message);
            nmsEvent.setHelp(help);

            nmsEvent.setSourceDisplayName(switchDevice.getObjectName());
            nmsEvent.setPartitionMask(switchDevice.getPartitionMask());
            events.add(nmsEvent);
        }
    }
    

  /**
   * Returns a new port event rather than appending it to a list, and makes no needToCreateEvent
   * check. Category always uses LINK_DOWN. With severity 5 the text key is LINK_ADMIN_DOWN when
   * isAdminDown is set and LINK_UP when it is not; any other severity keeps LINK_DOWN. Message and
   * help both get the port's ifIndex as a string and the source, so ifIndex 3 becomes "3".
   */
  public static NmsEvent createPortStatusEvent(Port port, String entity, int severity, String source, String generatedBy, long eventTime, boolean isAdminDown)
  {
    NmsEvent portStatusEvent = null;
    try
    {
      portStatusEvent = new NmsEvent();

      portStatusEvent.setEventTime(eventTime);
      portStatusEvent.setNode(source);
      portStatusEvent.setGeneratedBy(generatedBy);
      portStatusEvent.setSource(source);
      portStatusEvent.setCategory(CategoryMap.getInstance().getCategory("LINK_DOWN"));
      portStatusEvent.setEntity(entity);
      portStatusEvent.setSeverity(severity);

      portStatusEvent.setSourceDisplayName(port.getObjectName());
      portStatusEvent.setPartitionMask(port.getPartitionMask());
      String alertKey = "LINK_DOWN";
      // The type is set before alertKey can change below, so the stored type stays LINK_DOWN even
      // for an up or admin-down event.
      portStatusEvent.setType(alertKey);
      int portAlertId = port.getPortIfIndex();
      if ((severity == 5)) {
        if (isAdminDown)
          alertKey = "LINK_ADMIN_DOWN";
        else
          alertKey = "LINK_UP";
        String message = ResourceSupportUtil.getFormattedString(
                "AlertMessage", alertKey, new Object[] { String.valueOf(portAlertId), source });
        String help = ResourceSupportUtil.getFormattedString(
                "AlertHelp", alertKey, new Object[] { String.valueOf(portAlertId), source });

        portStatusEvent.setText(message);
        portStatusEvent.setHelp(help);
      } else {
        String message = ResourceSupportUtil.getFormattedString(
                "AlertMessage", alertKey, new Object[] { String.valueOf(portAlertId), source });
        String help = ResourceSupportUtil.getFormattedString(
                "AlertHelp", alertKey, new Object[] { String.valueOf(portAlertId), source });
        portStatusEvent.setText(message);
        portStatusEvent.setHelp(help);
      }
    } catch (Exception all) {
      // Any failure while building is logged with the entity and severity, and the method then
      // returns null, so callers must check for null.
      AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "Error in preparing Port Status event ", entity, new Integer(severity));
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "LradIfEventCreationHelper", "preparePortStatusEvent", all);
      portStatusEvent = null;
    }
    return portStatusEvent;
  }

  /**
   * Builds a radio operational status event with no alarm-state check. Its type and category are
   * always RADIO_ADMIN_UP_OPER_DOWN, node is the passed source, and source is the radio's external
   * key. Severity 5 with isAdminDown still uses the LRADIF_DOWN text plus an appended sentence.
   * Severity 5 otherwise uses LRADIF_UP, and any other severity uses LRADIF_DOWN. Message text
   * gets the radio name, band string and source; help text gets only the first two.
   */
  private static NmsEvent createLradIfOperStatusEvent(LradIf li, String source, String entity, int severity, String externalKey, boolean isAdminDown, long eventTime, String generatedBy)
    throws InternalException
  {
    NmsEvent nmsEvent = new NmsEvent();
    nmsEvent.setEventTime(eventTime);
    nmsEvent.setGeneratedBy(generatedBy);
    CategoryMap categoryMap = CategoryMap.getInstance();
    nmsEvent.setCategory(categoryMap.getCategory("RADIO_ADMIN_UP_OPER_DOWN"));
    nmsEvent.setSeverity(severity);
    nmsEvent.setType("RADIO_ADMIN_UP_OPER_DOWN");
    nmsEvent.setNode(source);
    nmsEvent.setSource(externalKey);
    nmsEvent.setEntity(entity);
    nmsEvent.setSourceDisplayName(li.getObjectName());
    nmsEvent.setPartitionMask(li.getPartitionMask());

    String message = "";
    String help = "";

    String ifTypeStr = li.getIfTypeString();

    if (severity == 5) {
      if (isAdminDown) {
        String eventType = "LRADIF_DOWN";
        nmsEvent.setEventType(eventType);
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr, source });
                
        // Appended straight onto the formatted text with no separator, so any spacing must come
        // from the resource string.
        message += "It is manually disabled.";                                
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
      else {
        String eventType = "LRADIF_UP";
        nmsEvent.setEventType(eventType);
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr, source });
                                        
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
   }
       
    else {
      String eventType = "LRADIF_DOWN";
      nmsEvent.setEventType(eventType);
      message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr, source });
      help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        eventType,
                                        new Object[] { li.getLradIfName(), ifTypeStr });
    }

    nmsEvent.setText(message);
    nmsEvent.setHelp(help);
    return nmsEvent;
  }

  public static void prepareLradIfOperStatusEvent(LradIf li, String source, long eventTime, List<NmsEvent> events, AlarmState alarmState, String generatedBy)
    throws InternalException, ObjectNotFoundException
  {
    // Overload for callers with no band configuration at hand. The Dot11StatusQuery strategy looks
    // up the Dot11aConfig or Dot11bConfig by the radio's device address, and only when the band
    // check is reached.
    prepareLradIfOperStatusEvent(li, source, eventTime, events, alarmState, generatedBy, new Dot11StatusQuery(li
      .getDeviceIpAddress()));
  }

  public static void prepareLradIfOperStatusEvent(LradIf li, String source, long eventTime, List<NmsEvent> events, AlarmState alarmState, String generatedBy, Dot11aConfig dot11aConfig)
    throws InternalException, ObjectNotFoundException
  {
    // Overload for callers holding only a Dot11aConfig. The Dot11aStatus strategy throws
    // InternalException if it is asked about a radio of ifType 1, which needs a Dot11bConfig. That
    // happens when such a radio is operationally down while both the radio and its AP are admin
    // up, so pass this overload only for radios of ifType 2.
    prepareLradIfOperStatusEvent(li, source, eventTime, events, alarmState, generatedBy, new Dot11aStatus(
      dot11aConfig));
  }

  public static void prepareLradIfOperStatusEvent(LradIf li, String source, long eventTime, List<NmsEvent> events, AlarmState alarmState, String generatedBy, Dot11bConfig dot11bConfig)
    throws InternalException, ObjectNotFoundException
  {
    // Mirror of the Dot11aConfig overload: Dot11bStatus throws InternalException if the band check
    // is reached for a radio of ifType 2.
    prepareLradIfOperStatusEvent(li, source, eventTime, events, alarmState, generatedBy, new Dot11bStatus(
      dot11bConfig));
  }

  public static void prepareLradIfOperStatusEvent(LradIf li, String source, long eventTime, List<NmsEvent> events, AlarmState alarmState, String generatedBy, Dot11aConfig dot11aConfig, Dot11bConfig dot11bConfig)
    throws InternalException, ObjectNotFoundException
  {
    // Overload carrying both configurations, so the band check works for either ifType. A null
    // config counts as not disabled.
    prepareLradIfOperStatusEvent(li, source, eventTime, events, alarmState, generatedBy, new Dot11abStatus(dot11aConfig, dot11bConfig));
  }

  private static void prepareLradIfOperStatusEvent(LradIf li, String source, long eventTime, List<NmsEvent> events, AlarmState alarmState, String generatedBy, AbstractDot11Status dot11Status)
    throws InternalException, ObjectNotFoundException
  {
    // Works out the severity and the admin-down flag, then hands event building to
    // createLradIfOperStatusEvent. External key K gives entity OperStatus_K, the same key that
    // prepareLradDisassociationEvent builds for each radio.
    String externalKey = li.getExternalKey();
    String alarmPrefix = "OperStatus_";
    String entity = alarmPrefix + externalKey;

    SeverityMap severityMap = SeverityMap.getInstance();
    int newSeverity = severityMap.getSeverity("RADIO_ADMIN_UP_OPER_DOWN");
    boolean isAdminDown = false;
    boolean isRadioDownDueToNoDevAddress = false;

    // A radio with a null or empty device address skips every status check. It keeps the
    // RADIO_ADMIN_UP_OPER_DOWN severity with isAdminDown false, so it is reported with the down
    // text.
    if ((li.getDeviceIpAddress() != null) && (li.getDeviceIpAddress().length() != 0))
    {
      // Any operStatus other than 2 counts as down.
      boolean isOperDown = li.getOperStatus() != 2;

      if (isOperDown) {
        // Admin-down is checked from the most local setting outward: the radio itself, then its
        // parent Lrad, then the band configuration. The chain stops at the first setting that is
        // not 1, so the band lookup, which may query storage or throw, runs only when both the
        // radio and its AP are admin up.
        isAdminDown = li.getAdminStatus() != 1;
        if (!isAdminDown) {
          isAdminDown = ((Lrad)li.getParent()).getAdminStatus() != 1;
        }

        if (!isAdminDown) {
          isAdminDown = dot11Status.isNetworkDisabled(li.getIfType());
        }
      }
      // Only an operationally down radio that is not disabled keeps the alarm severity
      if ((!isOperDown) || (isAdminDown)) {
        // Worked cases: operStatus 2 gives severity 5 with isAdminDown false, so the event carries
        // the LRADIF_UP text. operStatus 1 with radio adminStatus 2 gives severity 5 with
        // isAdminDown true, so the event carries the LRADIF_DOWN text plus the manually-disabled
        // sentence.
        newSeverity = 5;
      }
    }
    else {
      isRadioDownDueToNoDevAddress = true;
    }

    // needToCreateEvent is consulted only after the severity is settled, so the whole status
    // derivation, including any band query, runs even when no event is added.
    if (needToCreateEvent(entity, newSeverity, alarmState)) {
      NmsEvent nmsEvent = createLradIfOperStatusEvent(li, source, entity, newSeverity, externalKey, isAdminDown, eventTime, generatedBy);

      if (isRadioDownDueToNoDevAddress) {
        nmsEvent.setType("RADIO_ADMIN_UP_OPER_DOWN");
      }
      events.add(nmsEvent);
    }
  }

  /**
   * Builds one profile event. For CoverageProfile it creates a CoverageHoleEvent and keeps it both
   * as ne and as coverageHoleEvent, so the coverage branch below can set its extra fields. Node is
   * the radio's device address, and source is the string passed in, which
   * prepareLradIfProfileEvents sets to the external key. For load, noise and interference,
   * severity 5 picks the PASSED text and any other severity the FAILED text. A profile name
   * outside the four leaves message and help empty.
   */
  private static NmsEvent createLradIfProfileStatusEvent(LradIf li, String entity, int severity, String source, String profileName, long eventTime, String generatedBy)
    throws InternalException
  {
    NmsEvent ne = null;
    CoverageHoleEvent coverageHoleEvent = null;
    if (profileName.equals("CoverageProfile")) {
      coverageHoleEvent = new CoverageHoleEvent();
      ne = coverageHoleEvent;
    } else {
      ne = new NmsEvent();
    }

    String node = li.getDeviceIpAddress();

    ne.setEventTime(eventTime);
    ne.setGeneratedBy(generatedBy);
    CategoryMap categoryMap = CategoryMap.getInstance();
    String alertKey = "RADIO_LOAD_PROFILE_FAILED";
    ne.setCategory(categoryMap.getCategory(alertKey));
    ne.setSeverity(severity);
    ne.setType(alertKey);

    ne.setNode(node);
    ne.setSource(source);
    ne.setEntity(entity);
    ne.setSourceDisplayName(li.getObjectName());
    ne.setPartitionMask(li.getPartitionMask());

    String message = "";
    String help = "";

    String ifTypeStr = li.getIfTypeString();

    if (profileName.equals("LoadProfile")) {
      if (severity != 5) {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_LOAD_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_LOAD_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
      else {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_LOAD_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_LOAD_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
    }
    else if (profileName.equals("NoiseProfile"))
    {
      if (severity != 5) {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_NOISE_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_NOISE_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
      else {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_NOISE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_NOISE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
    }
    else if (profileName.equals("InterferenceProfile"))
    {
      if (severity != 5) {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_INTERFERENCE_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_INTERFERENCE_PROFILE_FAILED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
      else
      {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_INTERFERENCE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_INTERFERENCE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
    }
    else if (profileName.equals("CoverageProfile")) {
      // Replaces the category set earlier with the literal Coverage Hole and resets the entity to
      // "CoverageProfile_" plus source. With source K this gives CoverageProfile_K, the same
      // string prepareLradIfProfileEvents built. The event also records the radio's MAC address,
      // slot and name.
      coverageHoleEvent.setCategory("Coverage Hole");

      coverageHoleEvent.setEntity("CoverageProfile_" + source);

      coverageHoleEvent.setLradMacAddr(li.getMacAddress());
      coverageHoleEvent.setLradSlotId(li.getSlotId());
      coverageHoleEvent.setLradName(li.getLradIfName());
      coverageHoleEvent.setPartitionMask(li.getPartitionMask());

      // The test here is written as == 5, the reverse of the other profiles, but it selects the
      // same way: 5 gives PASSED. A failed coverage check uses the NOINFO key, and its help text
      // is a copy of the message.
      if (severity == 5) {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_COVERAGE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRADIF_COVERAGE_PROFILE_PASSED",
                                        new Object[] { li.getLradIfName(), ifTypeStr });
      }
      else
      {
        message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRADIF_COVERAGE_PROFILE_FAILED_NOINFO",
                                        new Object[] { li.getLradIfName(), ifTypeStr, node });
        help = message;
      }

    }

    ne.setText(message);
    ne.setHelp(help);

    return ne;
  }

  /**
   * Prepare load/noise/interference/coverage events.
   * 
   * alarmStates must be in the same order as PROFILE_TYPES
   * array.
   * 
   */
  public static void prepareLradIfProfileEvents(LradIfProfileStates lradIfProfileStates, long 
          eventTime, List<NmsEvent> events, AlarmState[] alarmStates, String generatedBy)
          throws InternalException, ObjectNotFoundException
  {
      // The profile-states object's parent is cast to LradIf. That radio's external key suffixes
      // every entity and is also passed as the event source.
      LradIf li = (LradIf)lradIfProfileStates.getParent();
      String externalKey = li.getExternalKey();
      // Built in PROFILE_TYPES order, so index i ties a state to its profile and to
      // alarmStates[i].
      int[] profileStates = new int[] { 
                                lradIfProfileStates.getLoadProfileState(),
                                lradIfProfileStates.getNoiseProfileState(),
                                lradIfProfileStates.getInterferenceProfileState(),
                                lradIfProfileStates.getCoverageProfileState() };

      for (int index = 0; index < PROFILE_TYPES.length; index ++) 
      {
          ProfileType profileType = PROFILE_TYPES[index];
          String profileName = profileType.getProfileType();
          // Defaults to 5, the value the event builder pairs with the PASSED text. Only a state
          // equal to the profile's raised value, which is 0 for all four, swaps in the SeverityMap
          // severity. For example, noise state 0 looks up RADIO_NOISE_PROFILE_FAILED, while noise
          // state 1 stays at 5.
          int newSeverity = 5;

          // For example, LoadProfile with external key K gives entity LoadProfile_K.
          String entity = profileName + "_" + externalKey;
  
          if (profileStates[index] == profileType.getRaisedValue()) {
              SeverityMap severityMap = SeverityMap.getInstance();
              newSeverity = severityMap.getSeverity(profileType.getSeverityType());
          }
  
          // Each profile is tested and appended on its own, so one call can add zero to four
          // events. An alarmStates array shorter than four throws ArrayIndexOutOfBoundsException
          // partway through, after the earlier profiles' events were already added.
          if (needToCreateEvent(entity, newSeverity, alarmStates[index])) {
              NmsEvent ne = createLradIfProfileStatusEvent(li, entity, newSeverity, externalKey, profileName, eventTime, generatedBy);
              events.add(ne);
          }
      }

  }

public static void prepareLradDisassociationEvent(Lrad lrad, String source, long eventTime, List<NmsEvent> events, AlarmState devAlarmState, boolean updateIfs, String generatedBy) 
    throws InternalException
  {
    // The entity is the bare external key, the same string that the association and reboot-reason
    // methods use. The source becomes the node and also fills the message's second argument after
    // the AP name.
    String externalKey = lrad.getExternalKey();

    String entity = externalKey;
    LradIf li = null;
    int newSeverity = SeverityMap.getInstance().getSeverity("AP_DISASSOCIATED");
    if (needToCreateEvent(entity, newSeverity, devAlarmState)) {
      NmsEvent nmsEvent = new NmsEvent();
      nmsEvent.setGeneratedBy(generatedBy);
      CategoryMap categoryMap = CategoryMap.getInstance();
      nmsEvent.setCategory(categoryMap.getCategory("AP_DISASSOCIATED"));
      nmsEvent.setSeverity(newSeverity);
      nmsEvent.setType("AP_DISASSOCIATED");
      String eventType = "AP_DISASSOCIATED";
      nmsEvent.setEventType(eventType);
      nmsEvent.setNode(source);
      nmsEvent.setSource(externalKey);
      nmsEvent.setEntity(entity);
      nmsEvent.setSourceDisplayName(lrad.getObjectName());
      nmsEvent.setEventTime(eventTime);
      nmsEvent.setPartitionMask(lrad.getPartitionMask());

      Object[] data = new Object[] { 
                    lrad.getLradName(),
                    source
                    };

      String message = ResourceSupportUtil.getFormattedString(
                                      "AlertMessage", 
                                      "LRAD_DISASSOCIATED",
                                      data );

      String help = ResourceSupportUtil.getFormattedString(
                                      "AlertHelp", 
                                      "LRAD_DISASSOCIATED",
                                      data );

      nmsEvent.setText(message);
      nmsEvent.setHelp(help);

      events.add(nmsEvent);
    }

    if (updateIfs)
    {
      // With updateIfs set, every radio of the AP gets the RADIO_ADMIN_UP_OPER_DOWN severity and
      // isAdminDown false, with no device or band state read. The alarm state is always UNKNOWN
      // here rather than devAlarmState, and each radio's event uses the AP's source as its node.
      newSeverity = SeverityMap.getInstance().getSeverity("RADIO_ADMIN_UP_OPER_DOWN");
      List lradIfs = lrad.getLradIfs();
      for (int i = 0; i < lradIfs.size(); ++i) {
        li = (LradIf)lradIfs.get(i);
        externalKey = li.getExternalKey();
        String alarmPrefix = "OperStatus_";
        entity = alarmPrefix + externalKey;

        boolean isAdminDown = false;
        if (needToCreateEvent(entity, newSeverity, AlarmState.UNKNOWN)) {
          events.add(createLradIfOperStatusEvent(li, source, entity, newSeverity, externalKey, isAdminDown, eventTime, generatedBy));
        }
      }
    }
  }

    
  /**
   * Adds a severity-5 AP_ASSOCIATED event on the bare external key; the message arguments are
   * name, switch port and device address. When updateDisassociatedEvent is true, the
   * LRAD_NOT_FOUND resource string is put in front of the message, and the help text is unchanged.
   * With updateIfs set, each radio is then re-evaluated through the querying overload, with
   * UNKNOWN state and the radio's own address as source. That overload can throw
   * ObjectNotFoundException from the band lookup.
   */
  public static void prepareLradAssociationEvent(Lrad lrad, long eventTime, List<NmsEvent> events, AlarmState alarmState, boolean updateIfs, String generatedBy, boolean updateDisassociatedEvent)
    throws InternalException, ObjectNotFoundException
  {
    String externalKey = lrad.getExternalKey();
    String entity = externalKey;

    int newSeverity = 5;
    if (needToCreateEvent(entity, newSeverity, alarmState)) {
      NmsEvent nmsEvent = new NmsEvent();
      nmsEvent.setGeneratedBy(generatedBy);
      CategoryMap categoryMap = CategoryMap.getInstance();
      nmsEvent.setCategory(categoryMap.getCategory("AP_ASSOCIATED"));
      nmsEvent.setSeverity(newSeverity);

      nmsEvent.setType("AP_ASSOCIATED");

      String eventType = "AP_ASSOCIATED";
      nmsEvent.setEventType(eventType);
      nmsEvent.setNode(lrad.getDeviceIpAddress());
      nmsEvent.setSource(externalKey);
      nmsEvent.setEntity(entity);
      nmsEvent.setSourceDisplayName(lrad.getObjectName());
      nmsEvent.setEventTime(eventTime);
      nmsEvent.setPartitionMask(lrad.getPartitionMask());

      Object[] data = new Object[] { 
              lrad.getLradName(),
              String.valueOf(lrad.getSwitchPort()),
              lrad.getDeviceIpAddress()
              };

      String message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRAD_ASSOCIATED",
                                        data );

      if (updateDisassociatedEvent) {
        message = ResourceSupportUtil.getString(
                                          "AlertMessage", 
                                          "LRAD_NOT_FOUND")
                                         + message;
      }
      String help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRAD_ASSOCIATED",
                                        data );

      nmsEvent.setText(message);
      nmsEvent.setHelp(help);

      events.add(nmsEvent);
    }

    if (updateIfs)
    {
      List lradIfs = lrad.getLradIfs();
      for (int i = 0; i < lradIfs.size(); ++i) {
        LradIf li = (LradIf)lradIfs.get(i);
        prepareLradIfOperStatusEvent(li, li.getDeviceIpAddress(), eventTime, events, AlarmState.UNKNOWN, generatedBy);
      }
    }
  }

  public static void prepareLradRebootReasonEvent(Lrad lrad, long
                                          eventTime, List<NmsEvent> events,
                                          AlarmState alarmState,
                                          String generatedBy, String rebootReason) 
                                          throws InternalException, ObjectNotFoundException
  {
    String externalKey = lrad.getExternalKey();
    String entity = externalKey;

    // Uses a fixed severity of 6 and the bare external key as entity, the same entity string as
    // the association and disassociation events, so needToCreateEvent sees all three against one
    // key. Unlike those two methods, it sets no eventType. rebootReason is the fourth message
    // argument, after name, switch port and address.
    int newSeverity = 6;
    if (needToCreateEvent(entity, newSeverity, alarmState)) {
      NmsEvent nmsEvent = new NmsEvent();
      nmsEvent.setGeneratedBy(generatedBy);
      CategoryMap categoryMap = CategoryMap.getInstance();
      nmsEvent.setCategory(categoryMap.getCategory("LRAD_REBOOTREASON"));
      nmsEvent.setSeverity(newSeverity);

      nmsEvent.setType("LRAD_REBOOTREASON");

      nmsEvent.setNode(lrad.getDeviceIpAddress());
      nmsEvent.setSource(externalKey);
      nmsEvent.setEntity(entity);
      nmsEvent.setSourceDisplayName(lrad.getObjectName());
      nmsEvent.setEventTime(eventTime);
      nmsEvent.setPartitionMask(lrad.getPartitionMask());

      Object[] data = new Object[] { 
              lrad.getLradName(),
              String.valueOf(lrad.getSwitchPort()),
              lrad.getDeviceIpAddress(),
              rebootReason,
              };

      String message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRAD_REBOOTREASON",
                                        data );

      String help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRAD_REBOOTREASON",
                                        data );

      nmsEvent.setText(message);
      nmsEvent.setHelp(help);

      events.add(nmsEvent);
    }
  }

  private static void updateRadioAlarms2(LradIf li, long eventTime, List<NmsEvent> events) 
    throws InternalException
  {
    try
    {
      // Rebuilds one radio's operational status event and its four profile events, using UNKNOWN
      // alarm states, Nms as generator and the querying band strategy.
      prepareLradIfOperStatusEvent(li, li.getDeviceIpAddress(), eventTime, events, AlarmState.UNKNOWN, "Nms");

      // The profile states are read as the radio's LradIfProfileStates child object.
      LradIfProfileStates lradIfProfileStates = 
                (LradIfProfileStates)ConfigurationService.getInstance().getChildObject(
                                                            li, "LradIfProfileStates");

      prepareLradIfProfileEvents(lradIfProfileStates, eventTime, events, ALARM_STATES_ALL_UNKNOWN, "Nms");        
    } catch (ObjectNotFoundException e) {
      // Any ObjectNotFoundException from either step is traced and swallowed, so the bulk loops
      // keep going past a radio with missing data. If it comes from the status step, that radio's
      // profile events are skipped.
      AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Cannot get profile states for", li);
    }
  }

  public static void updateRadioAlarms(LradIf li, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    UserTransaction trans = null;
    try {
      // Runs updateRadioAlarms2 in its own transaction. Pending changes are flushed before
      // auto-flush is turned off and the work runs.
      trans = PersistenceService.getInstance().beginTransaction("LradIfEventCreationHelper.updateRadioAlarms");

      trans.flush();
      trans.setAutoFlush(false);

      updateRadioAlarms2(li, eventTime, events);

      // Commit-on-end is flagged only after the work returns normally. An InternalException or
      // ObjectNotFoundException from the work propagates with the flag unset when end() runs.
      trans.setCommitOnEnd(true);
    }
    catch (TransactionException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
      // A TransactionException is logged and rethrown as InternalException COMMON-1. One thrown by
      // end() in the finally block replaces any exception already leaving the try block.
      throw new InternalException("COMMON-1", e);
    } finally {
      if (trans != null)
        try {
          trans.end();
        }
        catch (TransactionException e) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
          throw new InternalException("COMMON-1", e);
        }
    }
  }

  private static void updateAllRadioAlarms2(Switch parent, long eventTime, List<NmsEvent> events)
          throws InternalException, ObjectNotFoundException
  {
    // Selects every LradIf whose deviceIpAddress equals the switch's address and refreshes each
    // one; an empty result adds nothing.
    QueryCriteria qc = new QueryCriteria(LradIf.class);
    qc.setExpression(Exprs.eq("deviceIpAddress", parent
      .getDeviceIpAddress()));
    List lradIfs = ConfigurationService.getInstance().getObjectsByQuery(
      qc);
    LradIf li = null;
    for (Iterator it = lradIfs.iterator(); it.hasNext(); ) {
      li = (LradIf)it.next();
      updateRadioAlarms2(li, eventTime, events);
    }
  }

  public static void updateAllRadioAlarms(Switch parent, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    UserTransaction trans = null;
    try {
      // Same transaction pattern as updateRadioAlarms, wrapped around the address-based radio
      // refresh.
      trans = PersistenceService.getInstance().beginTransaction("LradIfEventCreationHelper.updateAllRadioAlarms");

      trans.flush();
      trans.setAutoFlush(false);

      updateAllRadioAlarms2(parent, eventTime, events);

      trans.setCommitOnEnd(true);
    }
    catch (TransactionException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
      throw new InternalException("COMMON-1", e);
    } finally {
      if (trans != null)
        try {
          trans.end();
        }
        catch (TransactionException e) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
          throw new InternalException("COMMON-1", e);
        }
    }
  }

  private static void updateAllRadioAlarms2(Lrad parent, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    QueryCriteria qc = new QueryCriteria(LradIf.class);
    // Matches radios whose lazyParent is this Lrad object, so only that AP's radios are refreshed.
    qc.setExpression(Exprs.eq("lazyParent", parent));
    List lradIfs = ConfigurationService.getInstance().getObjectsByQuery(
      qc);
    LradIf li = null;
    for (Iterator it = lradIfs.iterator(); it.hasNext(); ) {
      li = (LradIf)it.next();
      updateRadioAlarms2(li, eventTime, events);
    }
  }

  public static void updateAllRadioAlarms(Lrad parent, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    UserTransaction trans = null;
    try {
      // Same transaction pattern again, for the per-AP radio refresh; its transaction name carries
      // a (2) suffix to tell it apart from the switch overload.
      trans = PersistenceService.getInstance().beginTransaction("LradIfEventCreationHelper.updateAllRadioAlarms(2)");

      trans.flush();
      trans.setAutoFlush(false);

      updateAllRadioAlarms2(parent, eventTime, events);

      trans.setCommitOnEnd(true);
    }
    catch (TransactionException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
      throw new InternalException("COMMON-1", e);
    } finally {
      if (trans != null)
        try {
          trans.end();
        }
        catch (TransactionException e) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
          throw new InternalException("COMMON-1", e);
        }
    }
  }

  private static void updateAllAPAndRadioAlarms2(Switch parent, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    // First adds a severity-5 association event, with UNKNOWN state and no per-radio update, for
    // every Lrad carrying the switch's address. It then refreshes all radios with that address, so
    // AP events always come before radio events in the list.
    QueryCriteria qc = new QueryCriteria(Lrad.class);
    qc.setExpression(Exprs.eq("deviceIpAddress", parent
      .getDeviceIpAddress()));
    List lrads = ConfigurationService.getInstance().getObjectsByQuery(qc);
    Lrad lrad = null;
    for (Iterator it = lrads.iterator(); it.hasNext(); ) {
      lrad = (Lrad)it.next();
      prepareLradAssociationEvent(lrad, eventTime, events, AlarmState.UNKNOWN, false, "Nms", false);
    }

    updateAllRadioAlarms2(parent, eventTime, events);
  }

  public static void updateAllAPAndRadioAlarms(Switch parent, long eventTime, List<NmsEvent> events)
    throws InternalException, ObjectNotFoundException
  {
    UserTransaction trans = null;
    try {
      // Same transaction pattern, around the combined AP and radio refresh.
      trans = PersistenceService.getInstance().beginTransaction("LradIfEventCreationHelper.updateAllAPAndRadioAlarms");

      trans.flush();
      trans.setAutoFlush(false);

      updateAllAPAndRadioAlarms2(parent, eventTime, events);

      trans.setCommitOnEnd(true);
    }
    catch (TransactionException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
      throw new InternalException("COMMON-1", e);
    } finally {
      if (trans != null)
        try {
          trans.end();
        }
        catch (TransactionException e) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
          throw new InternalException("COMMON-1", e);
        }
    }
  }

  public static void markRadiosAsDownInStats(Switch parent) throws Exception
  {
    UserTransaction trans = null;
    try {
      // Unlike the other wrappers, this one neither flushes nor turns off auto-flush, and it
      // rethrows whatever the work throws, unchanged. A TransactionException from end() is only
      // logged, so a failed end never reaches the caller.
      trans = PersistenceService.getInstance().beginTransaction("LradIfEventCreationHelper.markRadiosAsDownInStats");

      markRadiosAsDownInStats2(parent);

      trans.setCommitOnEnd(true);
    } catch (Exception e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
      throw e;
    } finally {
      if (trans != null)
        try {
          trans.end();
        }
        catch (TransactionException e) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "LradIfEventCreationHelper", "refreshNetworkStatus", e);
        }
    }
  }

  private static void markRadiosAsDownInStats2(Switch aSwitch)
    throws Exception
  {
    // Writes a down stats record for every radio with the switch's device address.
    // markRadioAsDownInStats swallows its own failures, so one failing radio does not stop the
    // rest.
    QueryCriteria qc = new QueryCriteria(LradIf.class)
      .setExpression(Exprs.eq("deviceIpAddress", aSwitch
      .getDeviceIpAddress()));
    List lradIfs = ConfigurationService.getInstance().getObjectsByQuery(qc);
    for (int i = 0; i < lradIfs.size(); ++i) {
      LradIf anIf = (LradIf)lradIfs.get(i);
      markRadioAsDownInStats(anIf);
    }
  }

  public static void markRadioAsDownInStats(LradIf anIf)
  {
    try
    {
      // Adds a new RadioOperationalStats record stamped with the current time, the radio's MAC
      // address and slot, and operational status 1. It writes a new record rather than changing
      // existing stats.
      RadioOperationalStats stats = new RadioOperationalStats();
      stats.setEventTime(System.currentTimeMillis());
      stats.setMacAddress(anIf.getMacAddress());
      stats.setSlotId(anIf.getSlotId());
      stats.setDot11OperStatus(1);
      ConfigurationService.getInstance().addObject(stats);
    }
    catch (Exception e) {
      // Any failure is logged and dropped, so callers never learn that a write failed.
      AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "LradIfUpDownTrapFilter", "markRadioAsDownInStats", e);
    }
  }

 private static NmsEvent createLradPoeStatusEvent(Lrad lrad, int poeStatus)
    throws Exception
  {
    // PoE status 4 or 5 yields a severity-5 clearing event with the LRAD_POE_STATUS_CLEAR text.
    // Any other status yields an event with SeverityMap's LRAD_POE_STATUS severity and Controller
    // as generator. Both kinds share entity "LRAD_POE_STATUS_" plus the external key, which is how
    // prepareLradPoeStatusEvent finds the stored alarm.
    NmsEvent poeStatusEvent = new NmsEvent();
    
    String externalKey = lrad.getExternalKey();
    String entity = "LRAD_POE_STATUS_" + externalKey;
   
    if ( (poeStatus == 4) || (poeStatus == 5) ) {
        
        String eventType = "LRAD_POE_STATUS";
        poeStatusEvent.setEventType(eventType);
        poeStatusEvent.setCategory(CategoryMap.getInstance().getCategory("LRAD_POE_STATUS"));
        poeStatusEvent.setEntity(entity);
        poeStatusEvent.setSeverity(SEVERITY_CLEAR);

        poeStatusEvent.setSourceDisplayName(lrad.getObjectName());
        poeStatusEvent.setSource(externalKey);
        poeStatusEvent.setPartitionMask(lrad.getPartitionMask());
        
        String message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRAD_POE_STATUS_CLEAR",
                                        new Object[] { lrad.getLradName() });
      
        String help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRAD_POE_STATUS_CLEAR",
                                        new Object[] { lrad.getLradName() });
      
        poeStatusEvent.setText(message);
        poeStatusEvent.setHelp(help);
        
    } else {   
       
        // The switch name falls back to the AP's device address when no associated switch is
        // returned.
        Switch adSwitch = lrad.getAssociatedSwitch();
        String switchName = null;

        if (adSwitch != null) {
           switchName = adSwitch.getSwitchName();
        } else {
           switchName = lrad.getDeviceIpAddress();
        }

        poeStatusEvent.setGeneratedBy("Controller");
    
        String eventType = "LRAD_POE_STATUS";
        poeStatusEvent.setEventType(eventType);
        poeStatusEvent.setCategory(CategoryMap.getInstance().getCategory("LRAD_POE_STATUS"));
        poeStatusEvent.setEntity(entity);
        poeStatusEvent.setSeverity(SeverityMap.getInstance().getSeverity("LRAD_POE_STATUS"));

        poeStatusEvent.setSourceDisplayName(lrad.getObjectName());
        poeStatusEvent.setSource(externalKey);
        poeStatusEvent.setPartitionMask(lrad.getPartitionMask());
    
        // Statuses 1 to 3 each pick a resource phrase; any other status outside 4 and 5 leaves
        // this message argument empty.
        String polarisPoeStatus = "";
        if (poeStatus == 1) {
           polarisPoeStatus = ResourceSupportUtil.getString(
                                        "AlertMessage", 
                                        "POE_STATUS_LOW");
        }
        else if (poeStatus == 2) {
           polarisPoeStatus = ResourceSupportUtil.getString(
                                        "AlertMessage", 
                                        "POE_STATUS_154");
        }
        else if (poeStatus == 3) {
           polarisPoeStatus = ResourceSupportUtil.getString(
                                        "AlertMessage", 
                                        "POE_STATUS_168");
        }
    
        String message = ResourceSupportUtil.getFormattedString(
                                        "AlertMessage", 
                                        "LRAD_POE_STATUS",
                                        new Object[] { lrad.getLradName(), switchName, polarisPoeStatus });
      
        // The help arguments are in switch-then-AP order, the reverse of the message's first two
        // arguments.
        String help = ResourceSupportUtil.getFormattedString(
                                        "AlertHelp", 
                                        "LRAD_POE_STATUS",
                                        new Object[] { switchName, lrad.getLradName() });
        
        poeStatusEvent.setText(message);
        poeStatusEvent.setHelp(help);
   }

    return poeStatusEvent;
  }       

  public static void prepareLradPoeStatusEvent(Lrad lrad, List<NmsEvent> events, boolean checkForExisting) {
   
    try {
           // Without checkForExisting, only a problem status adds an event, and a good status adds
           // nothing. With it, a good status always adds the clearing event, while a problem event
           // is added only if no NmsAlert exists on its entity or the stored alert's message or
           // severity differs. Any other exception is logged with the AP's id and address and
           // swallowed; events is left unchanged because the single add comes last.
           int currPoeStatus = lrad.getPoeStatus();

           if (checkForExisting == false)
           {
               // Only a PoE problem produces an event here
               if ( (currPoeStatus != 4) && (currPoeStatus != 5) ) {
                  NmsEvent poeStatusEvent = createLradPoeStatusEvent(lrad, currPoeStatus); 
                  events.add(poeStatusEvent);
               }
           } else {
               // Compare against the existing PoE alarm
               NmsEvent poeStatusEvent = createLradPoeStatusEvent(lrad, currPoeStatus);

               if ( (currPoeStatus != 4) && (currPoeStatus != 5) ) {
                  // Starts as true, so an existing alert with identical text and severity stops a
                  // duplicate from being added.
                  boolean isSameStatus = true; 
                  try {
                       // Look up the existing PoE alarm.

                       QueryCriteria qc = new QueryCriteria(NmsAlert.class);
                       qc.setExpression(Exprs.eq("entity", poeStatusEvent.getEntity()));
                       // For example, if the stored alert's text names status 2 and the AP now
                       // reports status 3, the texts differ and the new event is added even though
                       // the severities match.
                       NmsAlert poeAlarm = (NmsAlert)ConfigurationService.getInstance().getObjectByKeyQuery(qc);

                       if (poeAlarm.getMessage().equals(poeStatusEvent.getText()) == false) 
                       {
                          isSameStatus = false;
                       } else {
                          if (poeAlarm.getSeverity() != poeStatusEvent.getSeverity()) {
                              isSameStatus = false;
                          }
                       }

                  } catch (ObjectNotFoundException ee) {
                      // Means no PoE alarm, so add new poeStatusEvent
                      isSameStatus = false;
                  } 

                  // Add the event if no alarm exists or it differs
                  if (isSameStatus == false) {
                      events.add(poeStatusEvent);
                  }
               } else {
                  // PoE status is fine, send the clearing event.
                  events.add(poeStatusEvent);
               }
           }
    } catch (Exception e) {
         AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "Error in preparing Lrad Associate event for AP ", lrad
            .toIdString(), lrad.getDeviceIpAddress());
         AesLogImpl.getInstance().throwing(e);
    }
  }

    /**
     * Strategy for the band-wide admin check in prepareLradIfOperStatusEvent; each subclass
     * decides only where the two configurations come from.
     */
    private abstract static class AbstractDot11Status
  {
    protected abstract Dot11aConfig getDot11aConfig()
      throws InternalException, ObjectNotFoundException;

    protected abstract Dot11bConfig getDot11bConfig()
      throws InternalException, ObjectNotFoundException;

    /**
     * ifType 2 reads only the Dot11aConfig and ifType 1 only the Dot11bConfig, so a strategy is
     * asked only for the config it needs. A null config, or any other ifType, counts as not
     * disabled, and an adminStatus other than 1 counts as disabled.
     */
    public boolean isNetworkDisabled(int ifType) throws InternalException, ObjectNotFoundException {
      switch (ifType) {
      case 2:
        Dot11aConfig dot11aConfig = getDot11aConfig();
        return (dot11aConfig != null) && (dot11aConfig.getAdminStatus() != 1);
      case 1:
        Dot11bConfig dot11bConfig = getDot11bConfig();
        return (dot11bConfig != null) && (dot11bConfig.getAdminStatus() != 1);
      }

      return false;
    }
  }

    /**
     * Holds only a Dot11bConfig. Asking it for the other band logs and throws InternalException,
     * which propagates out of prepareLradIfOperStatusEvent.
     */
    private static class Dot11bStatus extends AbstractDot11Status
  {
    private Dot11bConfig dot11bConfig = null;

    public Dot11bStatus(Dot11bConfig dot11bConfig) {
      this.dot11bConfig = dot11bConfig;
    }

    protected Dot11aConfig getDot11aConfig() throws InternalException {
      AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "Dot11aConfig not available");
      throw new InternalException("COMMON-1");
    }

    protected Dot11bConfig getDot11bConfig() throws InternalException {
      return this.dot11bConfig;
    }
  }

    /**
     * Holds only a Dot11aConfig. Asking it for the other band logs and throws InternalException,
     * which propagates out of prepareLradIfOperStatusEvent.
     */
    private static class Dot11aStatus extends AbstractDot11Status
  {
    private Dot11aConfig dot11aConfig = null;

    public Dot11aStatus(Dot11aConfig dot11aConfig) {
      this.dot11aConfig = dot11aConfig;
    }

    protected Dot11aConfig getDot11aConfig() throws InternalException {
      return this.dot11aConfig;
    }

    protected Dot11bConfig getDot11bConfig() throws InternalException {
      AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "Dot11bConfig not available");
      throw new InternalException("COMMON-1");
    }
  }

  /**
   * Holds both configurations; either may be null, which isNetworkDisabled treats as not disabled.
   */
  private static class Dot11abStatus extends LradIfEventCreationHelper.AbstractDot11Status
  {
    private Dot11aConfig dot11aConfig = null;
    private Dot11bConfig dot11bConfig = null;

    public Dot11abStatus(Dot11aConfig dot11aConfig, Dot11bConfig dot11bConfig) {
      this.dot11aConfig = dot11aConfig;
      this.dot11bConfig = dot11bConfig;
    }

    protected Dot11aConfig getDot11aConfig() throws InternalException {
      return this.dot11aConfig;
    }

    protected Dot11bConfig getDot11bConfig() throws InternalException {
      return this.dot11bConfig;
    }
  }

  /**
   * Looks up each configuration by device address on every call, so nothing is queried unless the
   * admin chain reaches the band check. getObjectByKeyQuery is declared to throw
   * ObjectNotFoundException, and that exception reaches the caller of
   * prepareLradIfOperStatusEvent.
   */
  private static class Dot11StatusQuery extends LradIfEventCreationHelper.AbstractDot11Status
  {
    private String deviceIpAddress = null;

    public Dot11StatusQuery(String deviceIpAddress) {
      this.deviceIpAddress = deviceIpAddress;
    }
    protected Dot11aConfig getDot11aConfig() throws InternalException, ObjectNotFoundException {
      QueryCriteria qc = new QueryCriteria(Dot11aConfig.class);
      qc.setExpression(Exprs.eq("deviceIpAddress", this.deviceIpAddress));
      return (Dot11aConfig)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
    }
    protected Dot11bConfig getDot11bConfig() throws InternalException, ObjectNotFoundException {
      QueryCriteria qc = new QueryCriteria(Dot11bConfig.class);
      qc.setExpression(Exprs.eq("deviceIpAddress", this.deviceIpAddress));
      return (Dot11bConfig)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
    }
  }

    /**
     * Immutable description of one profile check. It holds the profile name, used in entities and
     * to pick message keys; the SeverityMap key for a raised state; and the state value that
     * counts as raised.
     */
    private static class ProfileType
  {
    private String profileType;
    private String severityType;
    private int raisedValue;

    public ProfileType(String profileType, String severityType, int raisedValue)
    {
      this.profileType = profileType;
      this.severityType = severityType;
      this.raisedValue = raisedValue;
    }

    public String getProfileType() {
      return this.profileType;
    }

    public String getSeverityType() {
      return this.severityType;
    }

    public int getRaisedValue() {
      return this.raisedValue;
    }
  }
}
