/*
 * Turns LINK_UP and LINK_DOWN traps into NmsEvent alarms, routing each trap by whether its sender
 * address matches a known IOS AP. handleTrap resolves the device address and either looks up a
 * switch Port or an IosRadio by that address plus the trap's ifIndex, returning null when no match
 * is found so the trap yields no event. For switch ports a LINK_DOWN severity depends on the
 * interface admin status, read from the trap or, if absent, polled from the device. For IOS radios
 * the event text and type depend on whether the down reason is administrative, repeated down
 * alarms are suppressed, and the radio and AP admin/oper status are written back through
 * ConfigurationService. The filter keeps no state between calls, so no batch info or locks are
 * needed.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * Filter for handling port up and port down trap messages from switch ports or
 * IOS radios.
 */

public class PortUpDownTrapFilter implements TrapFilter,
        TrapConstants, SeverityConstants {

  /**
   * The value for the IfAdminStatus field that indicates the port is enabled
   * for operation.
   */
  private static final int IF_ADMIN_STATUS_ENABLED = 1;

  /**
   * List of traps that are handled by this filter.
   */
  private static final String HANDLED_TRAP_TYPES[] = {
      "LINK_UP",
      "LINK_DOWN"
  };

  /**
   * Constructor.
   */
  public PortUpDownTrapFilter() {
    // Create parameter definitions
    PortUpDownTrapParameters.register();
  }

  /**
   * Get the types of traps handled by this filter.  The returned strings
   * should match the trap type names.
   *
   * @return An array of Strings identifying the types of traps handled by
   *         this filter.
   */
  public String[] getHandledTrapTypes() {
    // The same static array is returned each time, so callers share it.
    return HANDLED_TRAP_TYPES;
  }

  /**
   * Does nothing, just returns null.  The port up/down
   * trap filter does not need to keep track of any batch information between
   * calls to handleTrap().
   * 
   * @return null
   */
  public Object createBatchInfo() {
    return null;
  }

  /**
   * Indicates whether this filter saves any information in between consecutive
   * calls to handleTrap().
   *
   * @return false.
   */
  public boolean isExclusive() {
    return false;
  }

  /**
   * Does nothing - returns false. The port up/down trap filter does not
   * require any locks to be held when it is created or in between calls to
   * its filter method.
   *  
   * @return false.
   */
  public boolean requiresLocks() {
    return false;
  }

  /**
   * Does nothing - returns null. The port up/down trap filter does not
   * require any locks to be held when it is created or in between calls to
   * its filter method.
   *  
   * @return null
   */
  public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo,
    TransactionQueryCache queryCache, Object batchInfo) throws Exception {
    // Matches requiresLocks returning false, so there are no lock objects to report.
    return null;
  }

  /**
   * Try to decode a port up or port down trap and create a NmsEvent
   * object if successful.
   *
   * @param trapType The type of trap to handle.
   * @param pduInfo The received trap information.
   * @param queryCache
   *                QueryCache containing references to query results
   *                that can be used while filtering this trap.
   * @param batchInfo
   *            Batch-specific information that the filter can use to spend
   *            information from previous trap handling; only used for
   *            exclusive processing; may be null
   * @return An NmsEvent if the trap was handled, or null otherwise.
   *         The event should contain a reference to the DN of the element
   *         it is related to (that is, the runtime equivalent of the device
   *         key).
   * @throws Exception
   *             If an error occurs while processing the trap.
   */
  public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo,
      TransactionQueryCache queryCache, Object batchInfo) throws Exception {

    // Get Node
    String node = TrapsHelper.getInstance()
        .getDeviceIpFromTrapInfo(pduInfo, queryCache);

    // Get Ap, null if not ios trap
    IosAp ap = TrapsHelper.getInstance().getIosApByIPAddress(node, queryCache);

    // Both branches return null when the addressed port or radio cannot be found, and handleTrap
    // passes that null straight back.
    Object eventObject;
    // A non-null IosAp for the sender address is the only test that selects the autonomous-AP
    // path; every other device is treated as a switch.
    if (ap != null) {
      // Ios Ap trap
      eventObject = handleIosApTrap(node, trapType, pduInfo, queryCache);
    } else {
      // Switch trap
      eventObject = handleSwitchTrap(node, trapType, pduInfo, queryCache);
    }

    return eventObject;

  }

  /**
   * Handle Switch trap.
   * 
   * @param node Node
   * @param trapType Trap type
   * @param pduInfo Received pdu info
   * @param queryCache Transaction cache
   * @return Port up or port down event
   * @throws Exception If an error occurs while processing the trap.
   */

  private Object handleSwitchTrap(String node, String trapType,
      ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache)
      throws Exception {
    // Extract variable bindings from the PDU
    NmsEvent eventObject = null;
    // The raw variable bindings are handed to PortUpDownTrapParameters, which pulls out ifIndex
    // and, when present, ifAdminStatus.
    Vector vbList = pduInfo.getPdu().getVariableBindings();

    // Extract parameters of interest
    PortUpDownTrapParameters parms = new PortUpDownTrapParameters(vbList);
    // ifIndex together with the device address identifies the port; an unknown pair leaves port
    // null and the method returns null.
    int ifIndex = parms.getIfIndex();

    // Find the port for which an event is being generated
    Port port = TrapsHelper.getInstance().getPortByIpAddressAndIfIndex(
        node, ifIndex, queryCache);

    // Port found. Create and add event to table.
    if (port != null) {
      // The external key is read before branching so the catch block below can still log it.
      String portExternalKey = port.getExternalKey();

      // Handle LinkUp
      if (trapType.equals("LINK_UP")) {

        // LINK_UP always uses the fixed severity 5 and passes false as the last flag, unlike
        // LINK_DOWN where the flag is the negated admin-enabled result.
        eventObject = LradIfEventCreationHelper.createPortStatusEvent(port,
            portExternalKey, 5, node,
            "Controller", pduInfo
                .getReceiveTime(), false);

        // Handle LinkDown
      } else if (trapType.equals("LINK_DOWN")) {

        // Any failure in reading the admin status or building the event is logged below, and
        // the down event is then built as if the port were administratively enabled.
        try {

          // Holds true when the interface admin status equals IF_ADMIN_STATUS_ENABLED (1),
          // whichever way it was obtained.
          boolean isUndergoingSystemDownloadInd;

          // If this trap contains the ifAdminStatus OID/VALUE pair, we use
          // it to determine whether the port has been administratively
          // disabled.
          if (parms.isIfAdminStatusBound()) {

            // Uses the value carried in the trap, avoiding a device round trip; for example
            // ifAdminStatus 1 gives true and 2 gives false.
            isUndergoingSystemDownloadInd = 
                (parms.getIfAdminStatus() == IF_ADMIN_STATUS_ENABLED) ?
                    true : false;

          // If the trap does not contain the ifAdminStatus, we have to poll
          // the device to determine it.
          } else {

            // Only the adminMode property is requested from the device, so the list is sized to
            // one.
            Collection propertyNames = new ArrayList(1);
            propertyNames.add("adminMode");
            // Reads adminMode live from the device, which can throw and land in the catch below.
            Port devicePort = (Port) port
                .getPropertiesFromDevice(propertyNames);
            int adminMode = devicePort.getAdminMode();
            isUndergoingSystemDownloadInd =
                (adminMode == IF_ADMIN_STATUS_ENABLED) ? true : false;

          }

          // Severity is informational if the port is intentionally disabled
          // and the mapped LINK_DOWN severity if the port is down while
          // administratively enabled.
          int severity = (isUndergoingSystemDownloadInd) ?
                SeverityMap.getInstance().getSeverity("LINK_DOWN") :
                  5;

          // The last argument is true only when the port is not admin-enabled, the same case that
          // gets severity 5.
          eventObject = LradIfEventCreationHelper.createPortStatusEvent(port,
            portExternalKey, severity, node,
              "Controller",
                pduInfo.getReceiveTime(), !isUndergoingSystemDownloadInd);

        } catch (Exception e) {
          // Logs with the external key captured above; the admin status is unknown, so the
          // down is reported with the mapped LINK_DOWN severity.
          AesLogImpl.getInstance().error2(
              AesLog.LOG_FAULTS,
              "Cannot get port status for", portExternalKey);
          eventObject = LradIfEventCreationHelper.createPortStatusEvent(port,
            portExternalKey, SeverityMap.getInstance().getSeverity("LINK_DOWN"), node,
              "Controller",
                pduInfo.getReceiveTime(), false);
        }
      }
    }
    // Null when the port was not found or the trap type was neither LINK_UP nor LINK_DOWN.
    return eventObject;
  }

  /**
   * Handle event for an autonomous AP.
   *
   * @param node Node
   * @param trapType Trap type
   * @param pduInfo Received pdu info
   * @param queryCache Transaction cache
   * @return an NMS event for autonomous APs
   * @throws Exception If an error occurs while processing the trap.
   */
  public Object handleIosApTrap(String node, String trapType,
                                ReceivedPDUInfo pduInfo,
                                TransactionQueryCache queryCache)
                                   throws Exception {
    // Created before the radio lookup; when no radio or monitored radio is found, this partly
    // filled event is dropped and null returned.
    NmsEvent eventObject = new NmsEvent();

    // Extract variable bindings from the PDU
    Vector vbList = pduInfo.getPdu().getVariableBindings();

    // Extract parameters of interest
    PortUpDownTrapParameters parms = new PortUpDownTrapParameters(vbList);
    int ifIndex = parms.getIfIndex();
    // Any locIfReason beginning with "administrative" marks the down as administrative; this flag
    // decides the event type, severity, message and the IOS tree update.
    boolean isAdminDown = parms.getLocIfReason().startsWith("administrative");

    // Time, node and generator are set for every trap before the radio is resolved.
    eventObject.setEventTime(pduInfo.getReceiveTime());
    eventObject.setNode(node);
    eventObject.setGeneratedBy("Autonomous AP");

    // Find the port for which an event is being generated
    IosRadio radio = TrapsHelper.getInstance()
        .getIosRadioByIpAddressAndIfIndex(node, ifIndex, queryCache);

    // An unmatched ifIndex on the AP yields no event and no tree update.
    if (radio != null) {
      String radioName = radio.getObjectName();
      // The radio's parent is cast to IosAp; its MAC address and partition mask are used below.
      IosAp ap = (IosAp) radio.getParent();
      BaseRadio mo;
      try {
        // Fetches the monitored radio by AP MAC and slot so its ifType can choose the band label.
        mo = MonitorService.getInstance().
            getRadioByMACAddressAndSlot(ap.getMacAddress(), radio.getSlotId());
      } catch (ObjectNotFoundException e) {
        // No monitored radio means no event and no status change, even though the IOS radio itself
        // was found.
        return null;
      }

      String locIfName = "";
      // ifType 2 is labelled "802.11a"; every other value, for example 1 or 4, is labelled
      // "802.11b/g".
      if (mo.getIfType() == 2) {
        locIfName = "802.11a";
      } else {
        locIfName = "802.11b/g";
      }

      // Entity key used both on the event and for the duplicate-alarm lookup; a radio in slot 0
      // gives "IosRadio!" followed by the AP MAC and "!0".
      String entity = "IosRadio!" + ap.getMacAddress() + "!"
                      + radio.getSlotId();

      // Source joins the generator name, AP IP address and slot with "!" separators.
      eventObject.setSource("Autonomous AP" +
                            "!" +
                            ap.getDeviceIpAddress() +
                            "!" +
                            radio.getSlotId());
      eventObject.setEventType(trapType);
      // Category is looked up from the "IOSAP_LINK_DOWN" key for both LINK_UP and LINK_DOWN.
      eventObject.setCategory(CategoryMap.getInstance().
          getCategory("IOSAP_LINK_DOWN"));
      eventObject.setEntity(entity);
      eventObject.setSourceDisplayName(radioName);
      eventObject.setPartitionMask(ap.getPartitionMask());

      // LINK_UP always uses severity 5 and the operational reason text, regardless of isAdminDown,
      // and is never checked for duplicates.
      if (trapType.equals("LINK_UP")) {

        eventObject.setSeverity(SEVERITY_CLEAR);
        eventObject.setType("IOSAP_LINK_DOWN");

        // alert & alert help messages
        String value = ResourceSupportUtil.
            getString("AlertMessage",
                "IOSAP_LINK_OPER");

        // Message and help arguments are in the order node, band label, reason text.
        eventObject.setText(
            ResourceSupportUtil.getFormattedString(
                "AlertMessage",
                "IOSAP_LINK_UP",
                new Object[] {
                    node,
                    locIfName,
                    value }));

        eventObject.setHelp(
            ResourceSupportUtil.getFormattedString(
                "AlertHelp",
                "IOSAP_LINK_UP",
                new Object[] {
                    node,
                    locIfName,
                    value }));

      } else if (trapType.equals("LINK_DOWN")) {

        int severity;

        // Administrative downs get their own mapped severity and type, so they can be told apart
        // from operational link failures.
        if (isAdminDown) {
          severity = SeverityMap.getInstance()
              .getSeverity("IOSAP_ADMIN_DOWN");
          eventObject.setType("IOSAP_ADMIN_DOWN");
        } else {
          severity = SeverityMap.getInstance()
              .getSeverity("IOSAP_LINK_DOWN");
          eventObject.setType("IOSAP_LINK_DOWN");
        }

        // Severity is set before the duplicate check because that check counts alarms at this same
        // severity.
        eventObject.setSeverity(severity);

        // If the same alarm is present then return null.
        if (EventService.getInstance().countAlarmsByEntityAndSeverity(entity,
            severity) > 0) {
          // An existing alarm for this entity at this severity suppresses the new event, and the
          // IOS tree is not updated either since the return comes first.
          return null;
        }

        String value;

        // The reason text inserted into the message follows the same administrative/operational
        // split as the severity.
        if (isAdminDown) {
          value = ResourceSupportUtil.
              getString("AlertMessage",
              "IOSAP_LINK_ADMIN");
        } else {
          value = ResourceSupportUtil.getString(
           "AlertMessage",
           "IOSAP_LINK_OPER");
        }

        eventObject.setText(ResourceSupportUtil.getFormattedString(
            "AlertMessage",
            "IOSAP_LINK_DOWN",
            new Object[]{
                node,
                locIfName,
                value
            }));

        eventObject.setHelp(ResourceSupportUtil.getFormattedString(
            "AlertHelp",
            "IOSAP_LINK_DOWN",
            new Object[]{
                node,
                locIfName,
                value
            }));
      } else {
        // Any other trap type produces no event and leaves the IOS tree unchanged.
        return null;
      }

      // Update the IOS tree
      updateIosTree(radio, ap, trapType, isAdminDown);

      return eventObject;

    } else {

      return null;
    }

  }

  /**
   * Modify the appropriate IOS tree nodes based on the trap contents.
   *
   * @param radio ios radio
   * @param ap ios ap
   * @param trapType type of trap
   * @param isAdminDown is it an Admin Down
   * @throws com.cisco.server.common.errors.InternalException exception
   */
  private void updateIosTree(IosRadio radio, IosAp ap,
                             String trapType, boolean isAdminDown)
          throws InternalException {
    // Status changes are persisted through ConfigurationService after each object is modified.
    ConfigurationService s = ConfigurationService.getInstance();
    try {
      // Radio status is always written; the parent AP's admin status is changed only when
      // isAdminDown is true and its current value differs from the target.
      if (trapType.equals("LINK_DOWN")) {
        // A down trap always sets the radio oper status to 1, and the admin status to 2 only for
        // administrative downs.
        radio.setOperStatus(1);
        if (isAdminDown) {
          radio.setAdminStatus(2);
        }
        s.updateObject(radio);
        // The AP is moved from admin status 1 to 2 only on an administrative down, so an
        // operational failure on one radio leaves the AP's admin status as it was.
        if (ap.getAdminStatus() == 1 &&
                isAdminDown) {
          ap.setAdminStatus(2);
          s.updateObject(ap);
        }
      } else if (trapType.equals("LINK_UP")) {
        // An up trap resets the radio to oper status 2 and admin status 1 unconditionally.
        radio.setOperStatus(2);
        radio.setAdminStatus(1);
        s.updateObject(radio);
        // The AP goes back from 2 to 1 only when the up trap's locIfReason also begins with
        // "administrative".
        if (ap.getAdminStatus() == 2 &&
                isAdminDown) {
          ap.setAdminStatus(1);
          s.updateObject(ap);
        }
      }

    } catch (Exception e) {
      // Failures are logged rather than thrown, so the declared InternalException never comes from
      // this block.
      AesLogImpl.getInstance().
          throwing(AesLog.LOG_STATUS_POLL,
              "PortUpDownTrapFilter", "updateIosTree", e);
    }
  }

}
