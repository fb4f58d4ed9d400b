/*
 * Turns SNMP trap PDUs from a known controller switch into NmsEvent alarm records, one branch per
 * trap type listed in HANDLED_TRAP_TYPES. handleTrap decodes every variable binding up front
 * through MwarTrapParameters and resolves the sending Switch by device IP through TrapsHelper and
 * the transaction's query cache. Each branch then fills in the category, entity key, severity,
 * type and localized text and help. Clear or "up" traps reuse the type and entity of their failure
 * counterpart, so both describe the same alarm. computeLockObjects gives guest-user removal traps
 * a lock keyed on the user name, and a few branches also send notifications, remove guest users
 * and expire or delete their templates.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.IdsShunClientEvent;
import com.cisco.server.managedobjects.events.SignatureAttackEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.GuestUserService;
import com.cisco.server.services.NotificationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.WCSPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stateless apart from the constant type list, so one instance can serve every trap it is handed;
 * all per-trap data lives in local variables and in the event object each call builds.
 */
public class MwarTrapFilter
  implements TrapFilter, TrapConstants, CommonErrorCodes, SeverityConstants
{
  /**
   * Every entry here has a matching branch in handleTrap. A type added to this list without its
   * own branch falls through to the final else there and yields null, so no event is produced.
   */
  private static final String[] HANDLED_TRAP_TYPES = { "RADIUS_SERVERS_FAILED", "MULTIPLE_USERS", "FAN_FAILURE", "POWER_SUPPLY_CHANGE", "LINK_FAILURE", "RADIOS_EXCEEDED", "SENSED_TEMPERATURE_HIGH", "SENSED_TEMPERATURE_LOW", "TEMPERATURE_SENSOR_FAILURE", "TEMPERATURE_SENSOR_CLEAR", "POE_CONTROLLER_FAILURE", "MAX_ROGUE_COUNT_EXCEEDED", "MAX_ROGUE_COUNT_CLEAR", "SIGNATURE_ATTACK", "HEART_BEAT_LOSS", "GUEST_USER_REMOVED", "TOO_MANY_USER_UNSUCCESSFUL_LOGINS", "CPU_RX_MULTICAST_QUEUE_FULL", "IDS_SHUN_CLIENT", "MOBILITY_ANCHOR_CTRL_PATH_DOWN", "MOBILITY_ANCHOR_CTRL_PATH_UP", "MOBILITY_ANCHOR_DATA_PATH_DOWN", "MOBILITY_ANCHOR_DATA_PATH_UP", "WLAN_ALL_ANCHORS_TRAP_DOWN", "ONE_ANCHOR_ON_WLAN_UP", "TEMP_MOBILITY_ANCHOR_CTRL_PATH_DOWN", "TEMP_MOBILITY_ANCHOR_CTRL_PATH_UP", "TEMP_MOBILITY_ANCHOR_DATA_PATH_DOWN", "TEMP_MOBILITY_ANCHOR_DATA_PATH_UP", "TEMP_WLAN_ALL_ANCHORS_TRAP_DOWN", "TEMP_ONE_ANCHOR_ON_WLAN_UP", "RADIUS_SERVER_ACTIVATED", "RADIUS_SERVER_DEACTIVATED", "RADIUS_SERVER_WLAN_ACTIVATED", "RADIUS_SERVER_WLAN_DEACTIVATED", "RADIUS_SERVER_TIMEOUT", "GUEST_USER_ADDED", "GUEST_USER_AUTHENTICATED", "GUEST_USER_LOGOFF", "WLC_LICENSE_NOT_ENFORCED", "WLC_LICENSE_COUNT_EXCEEDED" };

  /**
   * The constructor runs MwarTrapParameters.register() before any MwarTrapParameters is built from
   * a PDU in this class, so the decoding setup it performs is in place by the time
   * computeLockObjects or handleTrap runs.
   */
  public MwarTrapFilter()
  {
    MwarTrapParameters.register();
  }

  public String[] getHandledTrapTypes()
  {
    return HANDLED_TRAP_TYPES;
  }

  /**
   * Returns null, so the batchInfo argument later passed to computeLockObjects and handleTrap is
   * always null for this filter, and neither method reads it.
   */
  public Object createBatchInfo() {
    return null;
  }

  /**
   * Reports this filter as non-exclusive; nothing in this class reads the value back.
   */
  public boolean isExclusive()
  {
    return false;
  }

  /**
   * Returns true, and computeLockObjects supplies the actual lock set; only guest-user removal
   * traps get one, all other types get null.
   */
  public boolean requiresLocks() {
    return true;
  }

  /**
   * Only GUEST_USER_REMOVED traps get a lock. The lock object is the guest user name string
   * decoded from the PDU, the same name that handleTrap's removal branch uses to delete the user
   * from the database and to update or delete its template. Every other trap type returns null
   * rather than an empty collection.
   */
  public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo)
    throws Exception
  {
    if (trapType.equals("GUEST_USER_REMOVED")) {
      // The PDU is decoded here independently of handleTrap, which builds its own
      // MwarTrapParameters from the same bindings; no decoded state is carried between the two
      // calls.
      Vector variableBindings = pduInfo.getPdu().getVariableBindings();
      MwarTrapParameters trapParam = new MwarTrapParameters(variableBindings);
      String guestUserName = trapParam.getCLWAGuestUserName();
      // Sized for exactly one element; if the decoded name is null the list still holds one entry,
      // that null.
      Collection lockObjs = new ArrayList(1);
      lockObjs.add(guestUserName);
      return lockObjs;
    }
    return null;
  }

  /**
   * Builds one event per trap. Every parameter the trap types could need is decoded first, then
   * the sending switch is looked up; an unknown switch or an unhandled type returns null. The
   * if/else chain tests trapType in a fixed order, and most branches fill the shared nmsEvent,
   * while SIGNATURE_ATTACK and IDS_SHUN_CLIENT build a subclass event and swap it in before the
   * single return at the end.
   */
  public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo)
    throws Exception
  {
    NmsEvent nmsEvent = new NmsEvent();

    // The device IP resolved here serves as event source, node and lookup key for the switch, and
    // is part of almost every entity key below.
    String deviceIpAddress = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, queryCache);

    // These base fields are set before dispatch because the SIGNATURE_ATTACK and IDS_SHUN_CLIENT
    // branches copy source and node from this object into their own event instances.
    nmsEvent.setEventTime(pduInfo.getReceiveTime());
    nmsEvent.setSource(deviceIpAddress);
    nmsEvent.setNode(deviceIpAddress);
    nmsEvent.setGeneratedBy("Controller");

    Vector variableBindings = pduInfo.getPdu().getVariableBindings();

    // All getters below run for every trap type, even though each branch uses only a few of the
    // values; any exception from decoding propagates before the switch lookup is reached.
    MwarTrapParameters trapParam = new MwarTrapParameters(variableBindings);

    // The radio counts only feed RADIOS_EXCEEDED, and sensorTemp only feeds the temperature
    // branches.
    int numRadios = trapParam.getBsnCurrentRadiosCount();
    int maxRadios = trapParam.getBsnLicenseRadioCount();
    int sensorTemp = trapParam.getBsnSensorTemperature();
    int maxRogues = trapParam.getBsnMaxRogueCount();
    String userIpAddress = trapParam.getBsnUserIpAddress();
    String userName = trapParam.getBsnStationUserName();
    String guestUserName = trapParam.getCLWAGuestUserName();

    String cLApName = trapParam.getCLApName();
    String cLApIPAddress = trapParam.getCldcClientIPAddress();
    String cLClientMacAddress = trapParam.getCLGuestUserClientMacAddress();
    String cLClientApMacAddress = trapParam.getCLGuestUserApMacAddress();

    // This signature and access-point group feeds only the SIGNATURE_ATTACK branch; clearTrapVar
    // and macInfo there pick which alarm or clear shape is produced.
    int sigType = trapParam.getBsnSignatureType();
    String sigName = trapParam.getBsnSignatureName();
    String sigDescription = trapParam.getBsnSignatureDescription();
    int clearTrapVar = trapParam.getBsnClearTrapVariable();
    String sTypeSig = trapParam.getBsnSignatureTypeString();
    String lradMacAddress = trapParam.getBsnAPDot3MacAddress();
    String lradName = trapParam.getBsnAPName();
    int attackPrec = trapParam.getBsnSignatureAttackPreced();
    int attackFreq = trapParam.getBsnSignatureAttackFrequency();
    int attackChannel = trapParam.getBsnSignatureAttackChannel();
    String attackerMacAddr = trapParam.getBsnSignatureAttackerMacAddress();
    int macInfo = trapParam.getBsnSignatureMacInfo();
    int lradIfSlotId = trapParam.getBsnAPIfSlotId();
    int lradIfType = trapParam.getBsnAPIfType();

    // The IDS values feed IDS_SHUN_CLIENT; the sensor and client addresses arrive as raw byte
    // arrays with separate address-type codes and are converted to strings there.
    long timeRemaining = trapParam.getCLIdsClientTimeRemaining();
    int sensorAddressType = trapParam.getCLIdsIpsSensorAddressType();
    byte[] sensorAddress = trapParam.getCLIdsIpsSensorAddress();
    int clientAddressType = trapParam.getCLIdsClientAddressType();
    byte[] clientAddress = trapParam.getCLIdsClientAddress();

    // This variable holds the result of getCLMobilityAnchorIPAddress and is what the four
    // mobility-anchor path branches pass as the second message argument.
    String clientMacAddress = trapParam.getCLMobilityAnchorIPAddress();
    // Decoded as a long; the anchor-on-WLAN branches cast it to int for the WlanConfig lookup but
    // put the long value itself into the entity key.
    long wlanId = trapParam.getCLMobilityAnchorWlanId();

    // The radius address bytes are turned into text with new String(...) in each RADIUS_SERVER_*
    // branch; the WLAN index is resolved to a profile name only in the two WLAN branches.
    byte[] radiusserverAddress = trapParam.getClaRadiusAddress();
    int radiusWlanIdx = trapParam.getClaRadiusWlanIdx();
    int radiusPortNum = trapParam.getClaRadiusPortNum();
    String radiusclientMacAddress = trapParam.getClaRadiusClientMacAddress();
    String radiusUserName = trapParam.getClaRadiusUserName();

    // Traps from a device with no matching Switch in the query cache are logged and dropped by
    // returning null, so no event is produced at all.
    Switch mwarSwitch = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIpAddress, queryCache);
    if (mwarSwitch == null) {
      AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "MwarTraps received from undiscovered switch " + deviceIpAddress);

      return null;
    }

    // Every event gets the switch's partition mask; the SIGNATURE_ATTACK branch may override it
    // with the access point's mask on its own event.
    nmsEvent.setPartitionMask(mwarSwitch.getPartitionMask());

    // The entity key is a fixed prefix plus the device IP, giving one alarm identity per device
    // for each kind of problem; for example device <ip> gives "RadiusServers_<ip>".
    if (trapType.equals("RADIUS_SERVERS_FAILED"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("RADIUS_SERVERS_FAILED"));

      nmsEvent.setEntity("RadiusServers_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIUS_SERVERS_FAILED"));

      nmsEvent.setType("RADIUS_SERVERS_FAILED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVERS_FAILED", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVERS_FAILED", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("MULTIPLE_USERS"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MULTIPLE_USERS"));

      // The entity here is the bare device IP; CPU_RX_MULTICAST_QUEUE_FULL uses the same key, and
      // the two are told apart by their category and type.
      nmsEvent.setEntity(deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("MULTIPLE_USERS"));

      nmsEvent.setType("MULTIPLE_USERS");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MULTIPLE_USERS", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MULTIPLE_USERS", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("FAN_FAILURE"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("FAN_FAILURE"));

      nmsEvent.setEntity("Fan_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("FAN_FAILURE"));

      nmsEvent.setType("FAN_FAILURE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "FAN_FAILURE", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "FAN_FAILURE", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("POWER_SUPPLY_CHANGE"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("POWER_SUPPLY_CHANGE"));

      nmsEvent.setEntity("PowerSupply_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("POWER_SUPPLY_CHANGE"));

      nmsEvent.setType("POWER_SUPPLY_CHANGE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "POWER_SUPPLY_CHANGE", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "POWER_SUPPLY_CHANGE", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("LINK_FAILURE"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("LINK_FAILURE"));

      nmsEvent.setEntity("Link_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("LINK_FAILURE"));

      nmsEvent.setType("LINK_FAILURE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "LINK_FAILURE", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "LINK_FAILURE", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("RADIOS_EXCEEDED"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("RADIOS_EXCEEDED"));

      nmsEvent.setEntity("NumberOfRadios_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIOS_EXCEEDED"));

      nmsEvent.setType("RADIOS_EXCEEDED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // Argument order for the message is device IP, then the licensed maximum, then the current
      // count; for a trap reporting 12 current radios against a limit of 10 the arguments are
      // {<ip>, "10", "12"}.
      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIOS_EXCEEDED", new Object[] { deviceIpAddress, String.valueOf(maxRadios), String.valueOf(numRadios) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIOS_EXCEEDED", new Object[] { deviceIpAddress, String.valueOf(maxRadios), String.valueOf(numRadios) }));
    }

    else if (trapType.equals("SENSED_TEMPERATURE_HIGH"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("SENSED_TEMPERATURE_HIGH"));

      // HIGH and LOW share the entity "SensedTemperature_" plus the device IP but keep distinct
      // types, so they remain separate alarms on the same entity.
      nmsEvent.setEntity("SensedTemperature_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("SENSED_TEMPERATURE_HIGH"));

      nmsEvent.setType("SENSED_TEMPERATURE_HIGH");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "SENSED_TEMPERATURE_HIGH", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "SENSED_TEMPERATURE_HIGH", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));
    }

    else if (trapType.equals("SENSED_TEMPERATURE_LOW"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("SENSED_TEMPERATURE_LOW"));

      nmsEvent.setEntity("SensedTemperature_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("SENSED_TEMPERATURE_LOW"));

      nmsEvent.setType("SENSED_TEMPERATURE_LOW");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "SENSED_TEMPERATURE_LOW", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "SENSED_TEMPERATURE_LOW", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));
    }

    else if (trapType.equals("TEMPERATURE_SENSOR_FAILURE"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TEMPERATURE_SENSOR_FAILURE"));

      nmsEvent.setEntity("TemperatureSensor_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("TEMPERATURE_SENSOR_FAILURE"));

      nmsEvent.setType("TEMPERATURE_SENSOR_FAILURE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "TEMPERATURE_SENSOR_FAILURE", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "TEMPERATURE_SENSOR_FAILURE", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("TEMPERATURE_SENSOR_CLEAR"))
    {
      // The clear trap deliberately reuses the FAILURE category, type and entity so it refers to
      // the same alarm as the failure; only the severity (the literal 5 every clear branch here
      // uses) and the CLEAR resource key, which also takes sensorTemp, differ.
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TEMPERATURE_SENSOR_FAILURE"));

      nmsEvent.setEntity("TemperatureSensor_" + deviceIpAddress);

      nmsEvent.setSeverity(SEVERITY_CLEAR);

      nmsEvent.setType("TEMPERATURE_SENSOR_FAILURE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "TEMPERATURE_SENSOR_CLEAR", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "TEMPERATURE_SENSOR_CLEAR", new Object[] { deviceIpAddress, String.valueOf(sensorTemp) }));
    }

    else if (trapType.equals("POE_CONTROLLER_FAILURE"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("POE_CONTROLLER_FAILURE"));

      nmsEvent.setEntity("POEController_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("POE_CONTROLLER_FAILURE"));

      nmsEvent.setType("POE_CONTROLLER_FAILURE");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "POE_CONTROLLER_FAILURE", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "POE_CONTROLLER_FAILURE", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("HEART_BEAT_LOSS"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("HEART_BEAT_LOSS"));

      // No separator is placed between the prefix and the IP, giving for example
      // "HEART_BEAT_LOSS<ip>"; the guest-user branches build their entities the same way.
      nmsEvent.setEntity("HEART_BEAT_LOSS" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("HEART_BEAT_LOSS"));

      nmsEvent.setType("HEART_BEAT_LOSS");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "HEART_BEAT_LOSS", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "HEART_BEAT_LOSS", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("GUEST_USER_REMOVED"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("GUEST_USER_REMOVED"));

      nmsEvent.setEntity("GUEST_USER_REMOVED" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("GUEST_USER_REMOVED"));

      nmsEvent.setType("GUEST_USER_REMOVED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // The formatted text is kept in a local so the exact same string goes into the event and
      // into the notification sent below.
      String text = ResourceSupportUtil.getFormattedString("AlertMessage", "GUEST_USER_REMOVED", new Object[] { deviceIpAddress, guestUserName });

      nmsEvent.setText(text);

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "GUEST_USER_REMOVED", new Object[] { deviceIpAddress, guestUserName }));

      // Order matters: the notification is sent first, then the user is removed from the database,
      // then the template is expired or deleted; an exception from removeUserFromDb propagates out
      // of handleTrap and skips the template step.
      NotificationService.getInstance().sendNotification(text);

      TrapsHelper.getInstance().removeUserFromDb(deviceIpAddress, guestUserName, queryCache);

      updateExpiredTemplate(guestUserName, queryCache);
    }

    else if (trapType.equals("MAX_ROGUE_COUNT_EXCEEDED"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MAX_ROGUE_COUNT_EXCEEDED"));

      nmsEvent.setEntity("NumberOfRogues_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("MAX_ROGUE_COUNT_EXCEEDED"));

      nmsEvent.setType("MAX_ROGUE_COUNT_EXCEEDED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // maxRogues is rendered with Integer.toString, and the clear branch below formats it the
      // same way so both messages show the same value.
      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MAX_ROGUE_COUNT_EXCEEDED", new Object[] { deviceIpAddress, Integer.toString(maxRogues) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MAX_ROGUE_COUNT_EXCEEDED", new Object[] { deviceIpAddress, Integer.toString(maxRogues) }));
    }

    else if (trapType.equals("MAX_ROGUE_COUNT_CLEAR"))
    {
      // The clear mirrors the EXCEEDED category, type and entity so it applies to the same alarm,
      // with the literal severity 5 and the CLEAR message keys.
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MAX_ROGUE_COUNT_EXCEEDED"));

      nmsEvent.setEntity("NumberOfRogues_" + deviceIpAddress);

      nmsEvent.setSeverity(SEVERITY_CLEAR);

      nmsEvent.setType("MAX_ROGUE_COUNT_EXCEEDED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MAX_ROGUE_COUNT_CLEAR", new Object[] { deviceIpAddress, Integer.toString(maxRogues) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MAX_ROGUE_COUNT_CLEAR", new Object[] { deviceIpAddress, Integer.toString(maxRogues) }));
    }

    else if (trapType.equals("TOO_MANY_USER_UNSUCCESSFUL_LOGINS"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("TOO_MANY_USER_UNSUCCESSFUL_LOGINS"));

      nmsEvent.setEntity("TooManyUnsuccessfulLogins_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("TOO_MANY_USER_UNSUCCESSFUL_LOGINS"));

      nmsEvent.setType("TOO_MANY_USER_UNSUCCESSFUL_LOGINS");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // Unlike the other branches, the message arguments are the station user's IP and user name,
      // not the device IP, though the entity is still keyed on the device.
      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "TOO_MANY_USER_UNSUCCESSFUL_LOGINS", new Object[] { userIpAddress, userName }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "TOO_MANY_USER_UNSUCCESSFUL_LOGINS", new Object[] { userIpAddress, userName }));
    }

    else if (trapType.equals("SIGNATURE_ATTACK"))
    {
      // The access point is looked up only when its MAC was present in the trap; with no MAC, or
      // no match, lrad stays null and the switch's partition mask is used below.
      Lrad lrad = null;
      if (lradMacAddress != null)
        lrad = TrapsHelper.getInstance().getLradByMacAddress(lradMacAddress, queryCache);

      // A separate SignatureAttackEvent is built instead of filling nmsEvent; only source and node
      // are copied from the base event, and it replaces nmsEvent at the end of the branch.
      SignatureAttackEvent signatureAttackEvent = new SignatureAttackEvent();

      signatureAttackEvent.setEventTime(pduInfo.getReceiveTime());
      signatureAttackEvent.setSource(nmsEvent.getSource());
      signatureAttackEvent.setNode(nmsEvent.getNode());
      signatureAttackEvent.setGeneratedBy("Controller");
      signatureAttackEvent.setCategory(CategoryMap.getInstance().getCategory("SIGNATURE_ATTACK"));

      signatureAttackEvent.setType("SIGNATURE_ATTACK");

      signatureAttackEvent.setPartitionMask(lrad == null ? mwarSwitch.getPartitionMask() : lrad.getPartitionMask());

      signatureAttackEvent.setSignatureType(sigType);
      signatureAttackEvent.setSignatureName(sigName);
      signatureAttackEvent.setDescription(sigDescription);
      signatureAttackEvent.setLradSlotId(lradIfSlotId);
      signatureAttackEvent.setLradMacAddr(lradMacAddress);
      signatureAttackEvent.setLradName(lradName);
      signatureAttackEvent.setSignaturePreced(attackPrec);
      signatureAttackEvent.setSignatureFrequency(attackFreq);
      signatureAttackEvent.setSignatureChannel(attackChannel);
      signatureAttackEvent.setAttackerMacAddr(attackerMacAddr);
      signatureAttackEvent.setMacInfo(macInfo);

      // sigName must be non-null here, since new StringBuffer(null) throws a NullPointerException.
      StringBuffer name = new StringBuffer(sigName);

      // replace spaces in the signature name for use in the entity key
      for (int i = 0; i < name.length(); i++)
      {
        // Each space becomes '$' in place, so a signature named "Flood Test" yields "Flood$Test"
        // inside the entity key.
        if (name.charAt(i) == ' ')
          name.setCharAt(i, '$');
      }

      // macInfo selects the entity shape: 0 keys the alarm on signature and channel only, while
      // any other value also includes the attacker MAC, giving one alarm per attacker. For example
      // "SignatureStandard_Flood$Test_6" versus "SignatureStandard_Flood$Test_<mac>_6".
      if (macInfo == 0)
      {
        // The comparison is exact and case-sensitive; any type string other than "Standard" is
        // handled as custom with event type "Custom". A null sTypeSig would throw here.
        if (sTypeSig.equals("Standard"))
        {
          signatureAttackEvent.setEventType(sigName);
          signatureAttackEvent.setEntity("SignatureStandard_" + name.toString() + "_" + attackChannel);
        }
        else
        {
          signatureAttackEvent.setEventType("Custom");
          signatureAttackEvent.setEntity("SignatureCustom_" + name.toString() + "_" + attackChannel);
        }
      }
      else
      {
        if (sTypeSig.equals("Standard"))
        {
          signatureAttackEvent.setEventType(sigName);
          signatureAttackEvent.setEntity("SignatureStandard_" + name.toString() + "_" + attackerMacAddr + "_" + attackChannel);
        }
        else
        {
          signatureAttackEvent.setEventType("Custom");
          signatureAttackEvent.setEntity("SignatureCustom_" + name.toString() + "_" + attackerMacAddr + "_" + attackChannel);
        }

      }

      signatureAttackEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // The numeric interface type is mapped to a radio-type string by the static helper on
      // LradIfFailureTrapFilter; the result is stored on the event and used in the message
      // arguments.
      String radioType = LradIfFailureTrapFilter.determineLradIfTypeString(lradIfType);

      signatureAttackEvent.setProtocolStr(radioType);

      // clearTrapVar 0 raises an alarm and 1 clears it. For any other value none of the branches
      // run, so severity, text, help and the clear flag stay unset, yet the event is still
      // returned.
      if (clearTrapVar == 0)
      {
        if (macInfo == 0)
        {
          // The two alarm branches differ only in the resource key; in both, the help string takes
          // the first eight of the twelve message arguments.
          String dataResourceKey = "SIGNATURE_ATTACK_ALARM";

          signatureAttackEvent.setIsClearTrap(false);

          signatureAttackEvent.setSeverity(SeverityMap.getInstance().getSeverity("SIGNATURE_ATTACK"));

          signatureAttackEvent.setType("SIGNATURE_ATTACK");

          signatureAttackEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceKey, new Object[] { lradName, lradMacAddress, String.valueOf(lradIfSlotId), radioType, deviceIpAddress, sTypeSig, sigName, sigDescription, attackerMacAddr, String.valueOf(attackChannel), String.valueOf(attackFreq), String.valueOf(attackPrec) }));

          signatureAttackEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceKey, new Object[] { lradName, lradMacAddress, String.valueOf(lradIfSlotId), radioType, deviceIpAddress, sTypeSig, sigName, sigDescription }));
        }
        else
        {
          String dataResourceKey = "SIGNATURE_ATTACK_ALARM_INDIVIDUAL";

          signatureAttackEvent.setIsClearTrap(false);

          signatureAttackEvent.setSeverity(SeverityMap.getInstance().getSeverity("SIGNATURE_ATTACK"));

          signatureAttackEvent.setType("SIGNATURE_ATTACK");

          signatureAttackEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceKey, new Object[] { lradName, lradMacAddress, String.valueOf(lradIfSlotId), radioType, deviceIpAddress, sTypeSig, sigName, sigDescription, attackerMacAddr, String.valueOf(attackChannel), String.valueOf(attackFreq), String.valueOf(attackPrec) }));

          signatureAttackEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceKey, new Object[] { lradName, lradMacAddress, String.valueOf(lradIfSlotId), radioType, deviceIpAddress, sTypeSig, sigName, sigDescription }));
        }

      }
      else if (clearTrapVar == 1)
      {
        // The clear uses the literal severity 5 and marks the event as a clear; the type was
        // already set to SIGNATURE_ATTACK above, so it matches the alarm it clears.
        signatureAttackEvent.setSeverity(SEVERITY_CLEAR);

        signatureAttackEvent.setIsClearTrap(true);

        // The clear message uses its own argument order: no slot id, and precedence comes before
        // channel, with no attacker MAC or frequency.
        signatureAttackEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "SIGNATURE_ATTACK_CLEAR", new Object[] { lradName, lradMacAddress, radioType, deviceIpAddress, sTypeSig, sigName, sigDescription, String.valueOf(attackPrec), String.valueOf(attackChannel) }));

        signatureAttackEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "SIGNATURE_ATTACK_CLEAR", new Object[] { lradName, lradMacAddress, radioType, deviceIpAddress, sTypeSig, sigName, sigDescription }));
      }

      nmsEvent = signatureAttackEvent;
    }

    else if (trapType.equals("CPU_RX_MULTICAST_QUEUE_FULL"))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("CPU_RX_MULTICAST_QUEUE_FULL"));

      nmsEvent.setEntity(deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("CPU_RX_MULTICAST_QUEUE_FULL"));

      nmsEvent.setType("CPU_RX_MULTICAST_QUEUE_FULL");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "CPU_RX_MULTICAST_QUEUE_FULL", new Object[] { deviceIpAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "CPU_RX_MULTICAST_QUEUE_FULL", new Object[] { deviceIpAddress }));
    }

    else if (trapType.equals("IDS_SHUN_CLIENT"))
    {
      // Like the signature branch, this builds its own event subclass, copies source and node from
      // the base event, and sets its own generatedBy and event type.
      IdsShunClientEvent idsShunClientEvent = new IdsShunClientEvent();

      idsShunClientEvent.setEventTime(pduInfo.getReceiveTime());
      idsShunClientEvent.setSource(nmsEvent.getSource());
      idsShunClientEvent.setNode(nmsEvent.getNode());
      idsShunClientEvent.setGeneratedBy("Cisco Intrusion Detection System");
      idsShunClientEvent.setEventType("ShunnedClient");
      idsShunClientEvent.setCategory(CategoryMap.getInstance().getCategory("IDS_SHUN_CLIENT"));

      idsShunClientEvent.setPartitionMask(mwarSwitch.getPartitionMask());

      // The raw address bytes are converted to text together with their address-type codes; the
      // two extra string arguments name the trap and the field for SnmpHelper.
      String sensorAddressStr = SnmpHelper.getInstance().getInetAddressFromByteArray("cLIdsNewShunClient", "cLIdsIpsSensorAddress", sensorAddress, sensorAddressType);

      String clientAddressStr = SnmpHelper.getInstance().getInetAddressFromByteArray("cLIdsNewShunClient", "cLIdsClientAddress", clientAddress, clientAddressType);

      idsShunClientEvent.setSensorAddressType(sensorAddressType);
      idsShunClientEvent.setSensorAddress(sensorAddressStr);
      idsShunClientEvent.setClientAddressType(clientAddressType);
      idsShunClientEvent.setClientAddress(clientAddressStr);
      idsShunClientEvent.setTimeRemaining(timeRemaining);

      idsShunClientEvent.setType("IDS_SHUN_CLIENT");
      String dataResourceKey;
      // A positive remaining time means the client is still shunned and gets the mapped severity;
      // zero or a negative value is treated as a clear with the literal severity 5 and the
      // SHUNNED_CLIENT_CLEAR messages.
      if (timeRemaining > 0L)
      {
        idsShunClientEvent.setSeverity(SeverityMap.getInstance().getSeverity("IDS_SHUN_CLIENT"));

        dataResourceKey = "SHUNNED_CLIENT";
      }
      else
      {
        idsShunClientEvent.setSeverity(SEVERITY_CLEAR);
        dataResourceKey = "SHUNNED_CLIENT_CLEAR";
      }

      idsShunClientEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      // The entity is keyed on the converted client address string, so the clear for a client
      // matches the alarm raised for that same client.
      idsShunClientEvent.setEntity("ShunnedClient_" + clientAddressStr);

      idsShunClientEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceKey, new Object[] { sensorAddressStr, clientAddressStr }));

      idsShunClientEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceKey, new Object[] { sensorAddressStr, clientAddressStr }));

      nmsEvent = idsShunClientEvent;
    }

    else if ((trapType.equals("MOBILITY_ANCHOR_CTRL_PATH_DOWN")) || (trapType.equals("TEMP_MOBILITY_ANCHOR_CTRL_PATH_DOWN")))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MOBILITY_ANCHOR_CTRL_PATH_DOWN"));

      nmsEvent.setEntity("CtrlPath_" + deviceIpAddress);

      // Event type separates DOWN from UP, while type and category stay on the DOWN name in both
      // branches so the UP event refers to the same alarm.
      nmsEvent.setEventType("MOBILITY_ANCHOR_CTRL_PATH_DOWN");
      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("MOBILITY_ANCHOR_CTRL_PATH_DOWN"));

      nmsEvent.setType("MOBILITY_ANCHOR_CTRL_PATH_DOWN");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MOBILITY_ANCHOR_CTRL_PATH_DOWN", new Object[] { deviceIpAddress, clientMacAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MOBILITY_ANCHOR_CTRL_PATH_DOWN", new Object[] { deviceIpAddress, clientMacAddress }));
    }

    else if ((trapType.equals("MOBILITY_ANCHOR_CTRL_PATH_UP")) || (trapType.equals("TEMP_MOBILITY_ANCHOR_CTRL_PATH_UP")))
    {
      // UP mirrors DOWN's category, type and entity "CtrlPath_" plus the device IP, with the
      // literal severity 5 and event type and messages under the UP name.
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MOBILITY_ANCHOR_CTRL_PATH_DOWN"));

      nmsEvent.setEntity("CtrlPath_" + deviceIpAddress);

      nmsEvent.setSeverity(SEVERITY_CLEAR);

      nmsEvent.setType("MOBILITY_ANCHOR_CTRL_PATH_DOWN");

      nmsEvent.setEventType("MOBILITY_ANCHOR_CTRL_PATH_UP");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MOBILITY_ANCHOR_CTRL_PATH_UP", new Object[] { deviceIpAddress, clientMacAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MOBILITY_ANCHOR_CTRL_PATH_UP", new Object[] { deviceIpAddress, clientMacAddress }));
    }

    else if ((trapType.equals("MOBILITY_ANCHOR_DATA_PATH_DOWN")) || (trapType.equals("TEMP_MOBILITY_ANCHOR_DATA_PATH_DOWN")))
    {
      // The data-path pair follows the control-path pattern but with the separate entity prefix
      // "DataPath_", so control and data path alarms on one device do not collide.
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MOBILITY_ANCHOR_DATA_PATH_DOWN"));

      nmsEvent.setEntity("DataPath_" + deviceIpAddress);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("MOBILITY_ANCHOR_DATA_PATH_DOWN"));

      nmsEvent.setType("MOBILITY_ANCHOR_DATA_PATH_DOWN");

      nmsEvent.setEventType("MOBILITY_ANCHOR_DATA_PATH_DOWN");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MOBILITY_ANCHOR_DATA_PATH_DOWN", new Object[] { deviceIpAddress, clientMacAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MOBILITY_ANCHOR_DATA_PATH_DOWN", new Object[] { deviceIpAddress, clientMacAddress }));
    }

    else if ((trapType.equals("MOBILITY_ANCHOR_DATA_PATH_UP")) || (trapType.equals("TEMP_MOBILITY_ANCHOR_DATA_PATH_UP")))
    {
      // Data-path UP mirrors the DOWN category, type and entity, with the literal severity 5 and
      // the UP event type and messages.
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("MOBILITY_ANCHOR_DATA_PATH_DOWN"));

      nmsEvent.setEntity("DataPath_" + deviceIpAddress);

      nmsEvent.setSeverity(SEVERITY_CLEAR);

      nmsEvent.setType("MOBILITY_ANCHOR_DATA_PATH_DOWN");

      nmsEvent.setEventType("MOBILITY_ANCHOR_DATA_PATH_UP");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "MOBILITY_ANCHOR_DATA_PATH_UP", new Object[] { deviceIpAddress, clientMacAddress }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "MOBILITY_ANCHOR_DATA_PATH_UP", new Object[] { deviceIpAddress, clientMacAddress }));
    }

    else if ((trapType.equals("WLAN_ALL_ANCHORS_TRAP_DOWN")) || (trapType.equals("TEMP_WLAN_ALL_ANCHORS_TRAP_DOWN")))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("WLAN_ALL_ANCHORS_TRAP_DOWN"));

      // The entity includes the WLAN id, so each WLAN on a device gets its own alarm; for WLAN 3
      // the key is "Anchors_<ip>_3".
      nmsEvent.setEntity("Anchors_" + deviceIpAddress + "_" + wlanId);

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("WLAN_ALL_ANCHORS_TRAP_DOWN"));

      nmsEvent.setType("WLAN_ALL_ANCHORS_TRAP_DOWN");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setEventType("WLAN_ALL_ANCHORS_TRAP_DOWN");

      // getSSID returns null when no WlanConfig matches the device and id, and that null is then
      // passed as the SSID message argument.
      String ssid = getSSID((int)wlanId, deviceIpAddress, queryCache);

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "WLAN_ALL_ANCHORS_TRAP_DOWN", new Object[] { deviceIpAddress, ssid }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "WLAN_ALL_ANCHORS_TRAP_DOWN", new Object[] { deviceIpAddress, ssid }));
    }

    else if ((trapType.equals("ONE_ANCHOR_ON_WLAN_UP")) || (trapType.equals("TEMP_ONE_ANCHOR_ON_WLAN_UP")))
    {
      nmsEvent.setCategory(CategoryMap.getInstance().getCategory("WLAN_ALL_ANCHORS_TRAP_DOWN"));

      nmsEvent.setEntity("Anchors_" + deviceIpAddress + "_" + wlanId);

      nmsEvent.setSeverity(SEVERITY_CLEAR);

      nmsEvent.setType("WLAN_ALL_ANCHORS_TRAP_DOWN");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setEventType("ONE_ANCHOR_ON_WLAN_UP");

      // Same lookup as the DOWN branch, so an UP trap for an unknown WLAN also formats its message
      // with a null SSID.
      String ssid = getSSID((int)wlanId, deviceIpAddress, queryCache);

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "ONE_ANCHOR_ON_WLAN_UP", new Object[] { deviceIpAddress, ssid }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "ONE_ANCHOR_ON_WLAN_UP", new Object[] { deviceIpAddress, ssid }));
    }

    else if (trapType.equals("RADIUS_SERVER_DEACTIVATED"))
    {
      // The address bytes are turned into a string with the platform default charset; a null array
      // throws here. The category is the literal "Switch" rather than a CategoryMap lookup.
      String address = new String(radiusserverAddress);
      nmsEvent.setCategory("Switch");

      nmsEvent.setEntity("RadiusServer_" + deviceIpAddress);

      nmsEvent.setEventType("RADIUS_SERVER_DEACTIVATED");

      nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIUS_SERVER_DEACTIVATED"));

      nmsEvent.setType("RADIUS_SERVER_DEACTIVATED");

      nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

      nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVER_DEACTIVATED", new Object[] { address, String.valueOf(radiusPortNum) }));

      nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVER_DEACTIVATED", new Object[] { address, String.valueOf(radiusPortNum) }));
    }
    else
    {
      // The remaining trap types are tested inside this else block; its last else returns null for
      // any type not matched anywhere in the chain.
      if (trapType.equals("RADIUS_SERVER_ACTIVATED"))
      {
        String address = new String(radiusserverAddress);

        nmsEvent.setCategory("Switch");

        nmsEvent.setEntity("RadiusServer_" + deviceIpAddress);

        nmsEvent.setEventType("RADIUS_SERVER_ACTIVATED");

        nmsEvent.setSeverity(SEVERITY_CLEAR);

        // ACTIVATED takes the DEACTIVATED type and the same entity "RadiusServer_" plus the device
        // IP, with the literal severity 5, so it refers to the alarm the deactivation raised.
        nmsEvent.setType("RADIUS_SERVER_DEACTIVATED");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVER_ACTIVATED", new Object[] { address, String.valueOf(radiusPortNum) }));

        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVER_ACTIVATED", new Object[] { address, String.valueOf(radiusPortNum) }));
      }
      else if (trapType.equals("RADIUS_SERVER_WLAN_DEACTIVATED"))
      {
        String address = new String(radiusserverAddress);

        // getProfileName returns "" when no WLAN matches, giving the entity
        // "RadiusServerWlan__<ip>" with an empty profile part.
        String profileName = getProfileName(radiusWlanIdx, deviceIpAddress, queryCache);
        nmsEvent.setCategory("Switch");

        nmsEvent.setEventType("RADIUS_SERVER_WLAN_DEACTIVATED");

        nmsEvent.setEntity("RadiusServerWlan_" + profileName + "_" + deviceIpAddress);

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIUS_SERVER_WLAN_DEACTIVATED"));

        nmsEvent.setType("RADIUS_SERVER_WLAN_DEACTIVATED");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVER_WLAN_DEACTIVATED", new Object[] { address, String.valueOf(radiusPortNum), profileName }));

        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVER_WLAN_DEACTIVATED", new Object[] { address, String.valueOf(radiusPortNum), profileName }));
      }
      else if (trapType.equals("RADIUS_SERVER_WLAN_ACTIVATED"))
      {
        String address = new String(radiusserverAddress);

        // The WLAN activation resolves the profile the same way so its entity matches the
        // deactivation's; the type is again the DEACTIVATED one, with the literal severity 5.
        String profileName = getProfileName(radiusWlanIdx, deviceIpAddress, queryCache);
        nmsEvent.setCategory("Switch");

        nmsEvent.setEventType("RADIUS_SERVER_WLAN_ACTIVATED");

        nmsEvent.setEntity("RadiusServerWlan_" + profileName + "_" + deviceIpAddress);

        nmsEvent.setSeverity(SEVERITY_CLEAR);

        nmsEvent.setType("RADIUS_SERVER_WLAN_DEACTIVATED");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVER_WLAN_ACTIVATED", new Object[] { address, String.valueOf(radiusPortNum), profileName }));

        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVER_WLAN_ACTIVATED", new Object[] { address, String.valueOf(radiusPortNum), profileName }));
      }
      else if (trapType.equals("RADIUS_SERVER_TIMEOUT"))
      {
        String address = new String(radiusserverAddress);
        nmsEvent.setCategory("Switch");

        nmsEvent.setEventType("RADIUS_SERVER_TIMEOUT");

        // The timeout entity is keyed only on the device IP, so timeouts for different servers or
        // users on one device share one entity.
        nmsEvent.setEntity("RADIUS_SERVER_TIMEOUT_" + deviceIpAddress);

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("RADIUS_SERVER_TIMEOUT"));

        nmsEvent.setType("RADIUS_SERVER_TIMEOUT");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        // Message arguments are server address, port, user name and client MAC, in that order, for
        // both text and help.
        nmsEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "RADIUS_SERVER_TIMEOUT", new Object[] { address, String.valueOf(radiusPortNum), radiusUserName, radiusclientMacAddress }));

        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "RADIUS_SERVER_TIMEOUT", new Object[] { address, String.valueOf(radiusPortNum), radiusUserName, radiusclientMacAddress }));
      }
      else if (trapType.equals("GUEST_USER_ADDED"))
      {
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("GUEST_USER_ADDED"));

        nmsEvent.setEntity("GUEST_USER_ADDED" + deviceIpAddress);

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("GUEST_USER_ADDED"));

        nmsEvent.setType("GUEST_USER_ADDED");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        // As in the removal branch, the text is formatted once and reused for the event and the
        // notification.
        String text = ResourceSupportUtil.getFormattedString("AlertMessage", "GUEST_USER_ADDED", new Object[] { deviceIpAddress, guestUserName });

        nmsEvent.setText(text);

        nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "GUEST_USER_ADDED", new Object[] { deviceIpAddress, guestUserName }));

        NotificationService.getInstance().sendNotification(text);
      }

      else if (trapType.equals("GUEST_USER_AUTHENTICATED"))
      {
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("GUEST_USER_AUTHENTICATED"));

        nmsEvent.setEntity("GUEST_USER_AUTHENTICATED" + deviceIpAddress);

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("GUEST_USER_AUTHENTICATED"));

        nmsEvent.setType("GUEST_USER_AUTHENTICATED");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        String dataResourceHelpKey = "";String dataResourceTextKey = "";
        String text;

        // A null or empty client MAC selects the short messages with two arguments; otherwise the
        // _V2 keys take six arguments, adding the client MAC, the value from
        // getCldcClientIPAddress, the AP MAC and the AP name.
        if ((cLClientMacAddress == null) || (cLClientMacAddress.length() == 0))
        {
          dataResourceTextKey = "GUEST_USER_AUTHENTICATED";
          dataResourceHelpKey = "GUEST_USER_AUTHENTICATED";

          text = ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceTextKey, new Object[] { deviceIpAddress, guestUserName });

          nmsEvent.setText(text);

          nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceHelpKey, new Object[] { deviceIpAddress, guestUserName }));
        }
        else
        {
          dataResourceTextKey = "GUEST_USER_AUTHENTICATED_V2";
          dataResourceHelpKey = "GUEST_USER_AUTHENTICATED_V2";

          text = ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceTextKey, new Object[] { deviceIpAddress, guestUserName, cLClientMacAddress, cLApIPAddress, cLClientApMacAddress, cLApName });

          nmsEvent.setText(text);

          nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceHelpKey, new Object[] { deviceIpAddress, guestUserName, cLClientMacAddress, cLApIPAddress, cLClientApMacAddress, cLApName }));
        }

        // text is assigned on both paths above, so the notification always carries the message
        // just stored on the event.
        NotificationService.getInstance().sendNotification(text);
      }

      else if (trapType.equals("GUEST_USER_LOGOFF"))
      {
        nmsEvent.setCategory(CategoryMap.getInstance().getCategory("GUEST_USER_LOGOFF"));

        nmsEvent.setEntity("GUEST_USER_LOGOFF" + deviceIpAddress);

        nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("GUEST_USER_LOGOFF"));

        nmsEvent.setType("GUEST_USER_LOGOFF");

        nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

        String dataResourceHelpKey = "";String dataResourceTextKey = "";
        String text;

        // Same choice as the authenticated branch: a missing or empty client MAC falls back to the
        // two-argument messages, otherwise the six-argument _V2 messages.
        if ((cLClientMacAddress == null) || (cLClientMacAddress.length() == 0))
        {
          dataResourceTextKey = "GUEST_USER_LOGOFF";
          dataResourceHelpKey = "GUEST_USER_LOGOFF";

          text = ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceTextKey, new Object[] { deviceIpAddress, guestUserName });

          nmsEvent.setText(text);

          nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceHelpKey, new Object[] { deviceIpAddress, guestUserName }));
        }
        else
        {
          dataResourceTextKey = "GUEST_USER_LOGOFF_V2";
          dataResourceHelpKey = "GUEST_USER_LOGOFF_V2";

          text = ResourceSupportUtil.getFormattedString("AlertMessage", dataResourceTextKey, new Object[] { deviceIpAddress, guestUserName, cLClientMacAddress, cLApIPAddress, cLClientApMacAddress, cLApName });

          nmsEvent.setText(text);

          nmsEvent.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", dataResourceHelpKey, new Object[] { deviceIpAddress, guestUserName, cLClientMacAddress, cLApIPAddress, cLClientApMacAddress, cLApName }));
        }

        NotificationService.getInstance().sendNotification(text);
      }

      else if (trapType.equals("WLC_LICENSE_NOT_ENFORCED"))
      {
        // The licensing traps are filled by helper methods that mutate the shared nmsEvent in
        // place; it is then returned below like the other branches.
        processWlcLicenseNotEnforcedTrap(nmsEvent, trapParam, deviceIpAddress, mwarSwitch);
      }
      else if (trapType.equals("WLC_LICENSE_COUNT_EXCEEDED"))
      {
        processWlcLicenseCountExceededTrap(nmsEvent, trapParam, deviceIpAddress, mwarSwitch);
      }
      else
      {
        // Any type reaching this point produces no event.
        return null;
      }
    }
    // Returns either the base event or, for signature and IDS traps, the subclass instance that
    // replaced it.
    return nmsEvent;
  }

  /**
   * Fills the same base fields as the inline branches, with entity "LicensingEnforced_" plus the
   * device IP, and uses one three-element argument array (device IP, feature name, feature
   * version) for both text and help. The formatted message is also sent as a notification.
   */
  private void processWlcLicenseNotEnforcedTrap(NmsEvent nmsEvent, MwarTrapParameters trapParam, String deviceIpAddress, Switch mwarSwitch) {
    nmsEvent.setCategory(CategoryMap.getInstance().getCategory("WLC_LICENSE_NOT_ENFORCED"));
    nmsEvent.setEntity("LicensingEnforced_" + deviceIpAddress);
    nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("WLC_LICENSE_NOT_ENFORCED"));
    nmsEvent.setType("WLC_LICENSE_NOT_ENFORCED");
    nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

    Object[] args = new Object[3];
    args[0] = deviceIpAddress;
    args[1] = trapParam.getClmgmtFeatureName();
    args[2] = trapParam.getClmgmtFeatureVersion();

    String alertMessage = ResourceSupportUtil.getFormattedString("AlertMessage", "WLC_LICENSE_NOT_ENFORCED", args);
    String alertHelp = ResourceSupportUtil.getFormattedString("AlertHelp", "WLC_LICENSE_NOT_ENFORCED", args);
    nmsEvent.setText(alertMessage);
    nmsEvent.setHelp(alertHelp);

    NotificationService.getInstance().sendNotification(alertMessage);
  }

  /**
   * Same pattern as the not-enforced helper, with entity "LicensingCount_" plus the device IP and
   * six message arguments: device IP, feature name, feature version, maximum usage count, what is
   * counted and license comments, each placed as its getter returns it.
   */
  private void processWlcLicenseCountExceededTrap(NmsEvent nmsEvent, MwarTrapParameters trapParam, String deviceIpAddress, Switch mwarSwitch)
  {
    nmsEvent.setCategory(CategoryMap.getInstance().getCategory("WLC_LICENSE_COUNT_EXCEEDED"));
    nmsEvent.setEntity("LicensingCount_" + deviceIpAddress);
    nmsEvent.setSeverity(SeverityMap.getInstance().getSeverity("WLC_LICENSE_COUNT_EXCEEDED"));
    nmsEvent.setType("WLC_LICENSE_COUNT_EXCEEDED");
    nmsEvent.setSourceDisplayName(mwarSwitch.getObjectName());

    Object[] args = new Object[6];
    args[0] = deviceIpAddress;
    args[1] = trapParam.getClmgmtFeatureName();
    args[2] = trapParam.getClmgmtFeatureVersion();
    args[3] = trapParam.getClmgmtLicenseMaxUsageCount();
    args[4] = trapParam.getClmgmtFeatureWhatIsCounted();
    args[5] = trapParam.getClmgmtLicenseComments();

    String alertMessage = ResourceSupportUtil.getFormattedString("AlertMessage", "WLC_LICENSE_COUNT_EXCEEDED", args);
    String alertHelp = ResourceSupportUtil.getFormattedString("AlertHelp", "WLC_LICENSE_COUNT_EXCEEDED", args);
    nmsEvent.setText(alertMessage);
    nmsEvent.setHelp(alertHelp);

    NotificationService.getInstance().sendNotification(alertMessage);
  }

  /**
   * Looks up the WlanConfig for this device and WLAN id in the transaction's query cache and
   * returns its SSID, or null when none matches. The deviceName argument is matched against the
   * deviceIpAddress property.
   */
  public String getSSID(int wlanid, String deviceName, TransactionQueryCache transactionCache)
    throws TransactionException, InternalException
  {
    String ssid = null;
    WlanConfig wlan = null;
    Map queryClauses = new HashMap();
    queryClauses.put("deviceIpAddress", deviceName);
    // The id is boxed into an Integer because the map holds objects; the int comes from the long
    // WLAN id cast in handleTrap.
    queryClauses.put("wlanId", new Integer(wlanid));
    wlan = (WlanConfig)transactionCache.getOneObjectByProperties("WlanConfig", queryClauses);
    if (wlan != null)
    {
      ssid = wlan.getSsId();
    }
    return ssid;
  }

  /**
   * Same lookup as getSSID, keyed on device IP and WLAN index, but returns the profile name and
   * falls back to "" instead of null when no WLAN matches, which keeps the entity string and
   * messages free of "null".
   */
  private String getProfileName(int radiusWlanIdx, String deviceIpAddress, TransactionQueryCache queryCach)
    throws TransactionException
  {
    String profileName = "";

    WlanConfig wlan = null;
    Map queryClauses = new HashMap();
    queryClauses.put("deviceIpAddress", deviceIpAddress);
    queryClauses.put("wlanId", new Integer(radiusWlanIdx));
    wlan = (WlanConfig)queryCach.getOneObjectByProperties("WlanConfig", queryClauses);
    if (wlan != null)
    {
      profileName = wlan.getProfileName();
    }

    return profileName;
  }

  /**
   * Called after a guest user is removed. Only a template with this user name and an empty
   * associated-container list is touched. With auto-delete enabled, an unscheduled template is
   * deleted at once and a scheduled one only once its end has passed; with auto-delete disabled,
   * the template's status is set to 3 and saved instead.
   */
  private void updateExpiredTemplate(String guestUserName, TransactionQueryCache queryCache)
    throws Exception
  {
    GuestUserTemplate template = null;
    Map queryClauses = new HashMap();
    queryClauses.put("guestUserName", guestUserName);

    template = (GuestUserTemplate)queryCache.getOneObjectByProperties("GuestUserTemplate", queryClauses);
    // A missing template, or one still associated with any container, is left unchanged.
    if ((template != null) && (template.getAssociateContainerList().size() == 0))
    {
      // The preference defaults to false, so when it is unset the template is kept and only its
      // status is updated.
      boolean autoDeleteOn = WCSPreferences.getInstance().getBoolean("guestSettings/DeleteExpiredGuest", Boolean.FALSE);

      if (autoDeleteOn)
      {
        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Auto delete of EXPIRED guest accounts is enabled");
        boolean removeFlag = false;
        if (!template.getIsScheduledUser())
        {
          removeFlag = true;
        }
        else
        {
          // The scheduled end is the sum of the end date and end time values, compared with the
          // current epoch milliseconds; for example endDate 1000 plus endTime 500 gives 1500,
          // removed when the clock reads 1500 or later. A scheduled template not yet past its end
          // is left entirely untouched, with no status change either.
          long endTime = template.getEndDate() + template.getEndTime();
          long currentTime = System.currentTimeMillis();
          if (endTime <= currentTime)
          {
            removeFlag = true;
          }
        }

        if (removeFlag)
        {
          // Deletion runs first, then the guest user's scheduled tasks are cancelled by name, then
          // the account event is logged; an exception at any step skips the steps after it.
          ConfigurationService.getInstance().deleteObject(template);
          GuestUserService.getInstance().unscheduleGuestUserTasksByTaskName(template.getGuestUserName());

          GuestUserService.getInstance().logAccountEvent(template.getCreatedBy(), template.getGuestUserName(), "Remove Account On Expiry");

          AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Successfully deleted expired Guest user template ", guestUserName);
        }

      }
      else
      {
        // The template returned by updateObject replaces the local reference, and that returned
        // object supplies the creator and user name for the logged event.
        template.setUserStatus(3);
        template = (GuestUserTemplate)ConfigurationService.getInstance().updateObject(template);
        GuestUserService.getInstance().logAccountEvent(template.getCreatedBy(), template.getGuestUserName(), "Expired");

        AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Successfully updated the status expired Guest user template ", guestUserName);
      }
    }
  }
}
