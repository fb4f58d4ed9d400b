/*
 * Turns RADIO_CORE_DUMP traps into NmsEvent alarms for a lightweight AP radio interface.
 * handleTrap stamps a new event with receive time and device address, extracts the AP MAC and slot
 * from the trap bindings, and resolves the LradIf through TrapsHelper. If no interface matches, no
 * event is produced; otherwise source, partition mask, category, severity, type and formatted
 * alert text are filled from the interface and its band label. The filter keeps no state between
 * traps, so it needs no batch info or locks.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * Filter for handling RadioCoreDump trap messages from radios.
 */
public class RadioCoreDumpTrapFilter implements TrapFilter,
        TrapConstants, SeverityConstants {


  /**
   * List of traps that are handled by this filter.
   */
  private static final String HANDLED_TRAP_TYPES[] = {
      "RADIO_CORE_DUMP",
  };

  /**
   * Constructor.
   */
  public RadioCoreDumpTrapFilter() {
    // Create parameter definitions
    RadioCoreDumpTrapParameters.register();
  }

  /**
   * Get the types of traps handled by this filter.  The returned strings
   * should match the trap type names.
   *
   * @return An array of Strings identifying the types of traps handled by
   *         this filter.
   */
  public String[] getHandledTrapTypes() {
    // Only RADIO_CORE_DUMP is registered, so the type check in handleTrap normally takes its first
    // branch.
    return HANDLED_TRAP_TYPES;
  }

  /**
   * Does nothing, just returns null.  The radio core dump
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
   * Does nothing - returns false. The radio core dump trap filter does not
   * require any locks to be held when it is created or in between calls to
   * its filter method.
   *
   * @return false.
   */
  public boolean requiresLocks() {
    return false;
  }

  /**
   * Does nothing - returns null. The radio core dump trap filter does not
   * require any locks to be held when it is created or in between calls to
   * its filter method.
   *
   * @return null
   */
  public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo,
    TransactionQueryCache queryCache, Object batchInfo) throws Exception {
    return null;
  }

  /**
   * Try to decode a radio core dump trap and create a NmsEvent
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
    
    String key;
    String node;
    // The event is created and stamped before the interface lookup, so it is thrown away when no
    // interface is found.
    NmsEvent eventObject = new NmsEvent();

    // Get Node and create an empty event object
    node = TrapsHelper.getInstance()
    .getDeviceIpFromTrapInfo(pduInfo, queryCache);

    // Sets the fields common to every event from this filter: receive time, device address as
    // node, and "Controller" as generator.
    prepareEmptyEvent(eventObject, node, pduInfo.getReceiveTime());

    // Extract variable bindings from the PDU
    Vector vbList = pduInfo.getPdu().getVariableBindings();

    // Extract parameters of interest
    RadioCoreDumpTrapParameters parms =
      new RadioCoreDumpTrapParameters(vbList);
    // The AP MAC and slot from the trap bindings, not the sender address, identify which radio
    // interface dumped core.
    String bsnAPDot3MacAddress = parms.getBsnAPDot3MacAddress();
    int bsnAPIfSlotId = parms.getBsnAPIfSlotId();

    // Determine Lrad associated with this core dump trap; if it is not found,
    // then return null
    LradIf lradIf = TrapsHelper.getInstance()
    .getLradIfByMacAddressAndSlotId(
        bsnAPDot3MacAddress, bsnAPIfSlotId, queryCache);

    // An unknown MAC/slot pair yields no event.
    if (lradIf == null) {
      return null;
    }

    // The interface's external key becomes the event source and is embedded in the entity string
    // below.
    key = lradIf.getExternalKey();

    // Set source and partition id of NMS event
    eventObject.setSource(key);
    eventObject.setPartitionMask(lradIf.getPartitionMask());

    // Determine if port is 802.11a/b/g/uwb
    String locIfTypeStr =
      determineLradIfTypeString(lradIf.getIfType());

    // Branch depending on what type of trap was received
    if (trapType.equals("RADIO_CORE_DUMP")) {
      // Set event's remaining attributes
      eventObject.setCategory(CategoryMap.getInstance().
          getCategory("RADIO_CORE_DUMP"));
      // Entity is the key with a fixed prefix, for example key "K" gives "RADIO_CORE_DUMP_K", so
      // repeated dumps from one interface share an entity.
      eventObject.setEntity("RADIO_CORE_DUMP_" + key);
      // Severity comes from SeverityMap rather than a fixed value.
      eventObject.setSeverity(
          SeverityMap.getInstance().getSeverity("RADIO_CORE_DUMP"));
      eventObject.setType("RADIO_CORE_DUMP");
      eventObject.setSourceDisplayName(lradIf.getObjectName());

      // Message arguments are interface name, band label and node address, in that order.
      String alertMsg = createEventMsg("AlertMessage",
          "RADIO_CORE_DUMP",
          new Object[] {
          lradIf.getLradIfName(),
          locIfTypeStr,
          node
          });

      // The help text takes no arguments, so an empty array is passed.
      String alertHelpMsg =
        createEventMsg("AlertHelp",
            "RADIO_CORE_DUMP", new Object[] {});

      eventObject.setText(alertMsg);
      eventObject.setHelp(alertHelpMsg);

      // unknown trap, shouldn't happen
    } else {
      // Reached only if handleTrap is called with a type other than RADIO_CORE_DUMP; the trap is
      // logged and no event is created.
      AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
          "Unknown trap in RadioCoreDumpTrapFilter, not creating a null event");
      return null;
    }

    return eventObject;

  }

  private String createEventMsg(String bundle, String id, Object[] objects) {
    // Thin wrapper so both message lookups share one formatting path.
    return ResourceSupportUtil.getFormattedString(bundle, id, objects);
  }

  /**
     * Determine the type of radio: a,b,g,uwb.
     *
     * @param ifType
     *            interface type
     * @return String representing the type of the radio.
     */
    public String determineLradIfTypeString(int ifType) {
      // Defaults to "802.11a", so any ifType other than 1 or 4, for example 3, is labelled
      // "802.11a" as well.
      String locIfTypeStr = "802.11a";
      if (ifType == 2) {
        locIfTypeStr = "802.11a";
      } else if (ifType == 1) {
        // ifType 1 maps to "802.11b/g" and 4 to "UWB"; these three labels are the only possible
        // results.
        locIfTypeStr = "802.11b/g";
      } else if (ifType == 4) {
        locIfTypeStr = "UWB";
      }
      return locIfTypeStr;
    }

    /**
     * Initialize shared event object parameters.
     *
     * @param eventObject
     *            Event object to generate
     * @param entity
     *            Node (device address) for event
     * @param time
     *            Event time
     */
    private void prepareEmptyEvent(
        NmsEvent eventObject, String entity, long time) {
      eventObject.setEventTime(time);
      // The parameter named entity holds the device address and is stored as the node, not as the
      // event's entity.
      eventObject.setNode(entity);
      eventObject.setGeneratedBy(
          "Controller");
    }

}
