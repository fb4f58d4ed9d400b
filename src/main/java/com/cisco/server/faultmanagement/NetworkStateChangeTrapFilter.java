/*
 * Turns a controller trap reporting that an 802.11a or 802.11b/g network was enabled or disabled
 * into an NmsEvent, and first brings the stored band configuration in line with the reported admin
 * state. computeLockObjects and handleTrap each parse the same variable bindings through
 * NetworkStateChangeTrapParameters and resolve the switch and band config from the device IP. On
 * disable, the band config is saved and updateRadios sets each LradIf of that band on the switch
 * to operStatus 1. It then builds status events for those interfaces and posts them through
 * EventService.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class NetworkStateChangeTrapFilter implements TrapFilter, TrapConstants, CommonErrorCodes, SeverityConstants
{
  /**
   * Only trap type this filter claims; the array itself is returned, so callers share one
   * instance.
   */
  private static final String[] HANDLED_TRAP_TYPES = { "NETWORK_STATE_CHANGED" };

  /**
   * These are compared with the trap's bsnNetworkState and bsnNetworkType, and the state value is
   * also written straight into adminStatus, so stored admin status uses the trap's numbering.
   */
  private static final int NETWORK_STATE_DISABLED = 0;
  private static final int NETWORK_STATE_ENABLED  = 1;
  private static final int NETWORK_TYPE_80211B    = 1;
  private static final int NETWORK_TYPE_80211A    = 2;

  public NetworkStateChangeTrapFilter()
  {
    // Runs on every construction, not once per class.
    NetworkStateChangeTrapParameters.register();
  }

  public String[] getHandledTrapTypes()
  {
    return HANDLED_TRAP_TYPES;
  }

  public Object createBatchInfo()
  {
    // No per-batch state is kept, so batchInfo is never read by this filter.
    return null;
  }

  public boolean isExclusive()
  {
    return false;
  }

  public boolean requiresLocks()
  {
    return true;
  }

  /**
   * Collects every LRAD lock name for the switch, the fixed "apStatusUpdateLock", and the band
   * config's external key when the switch and config are found; capacity +1 covers the LRAD names
   * plus the fixed key, and a band key just grows the list.
   */
  public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache cache, Object batchInfo) throws Exception
  {
    String deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
    Collection lradLockKeys = TrapsHelper.getInstance().getLradLockNamesFromSwitchIP(deviceIp, cache);
    Collection<Object> lockKeys = new ArrayList<Object>(lradLockKeys.size() + 1);
    lockKeys.addAll(lradLockKeys);
    lockKeys.add("apStatusUpdateLock");

    Vector varBinds = pduInfo.getPdu().getVariableBindings();
    NetworkStateChangeTrapParameters trapParams =
       new NetworkStateChangeTrapParameters(varBinds);
    int trapNetworkType = trapParams.getBsnNetworkType();

    Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIp, cache);
    // An unknown switch is only traced; the LRAD names and fixed key are still returned, and a
    // network type other than 1 or 2 adds no config key either.
    if (sw == null)
      AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "NetworkStateChangeTrap received from unknown switch " + deviceIp);
    else if(trapNetworkType == NETWORK_TYPE_80211B)
    {
      Dot11bConfig d80211bConf = TrapsHelper.getInstance().getDot11bConfigByIpAddress(deviceIp, cache);
      if(d80211bConf != null)
    	  lockKeys.add(d80211bConf.getExternalKey());
    }
    else if(trapNetworkType == NETWORK_TYPE_80211A)
    {
      Dot11aConfig d80211aConf = TrapsHelper.getInstance().getDot11aConfigByIpAddress(deviceIp, cache);
      if(d80211aConf != null)
    	  lockKeys.add(d80211aConf.getExternalKey());
    }
    return lockKeys;
  }

  /**
   * Returns null when the switch is unknown, the matching band config is missing, or the state is
   * neither 0 nor 1; otherwise returns the filled event.
   */
  public Object handleTrap(String trapType, ReceivedPDUInfo info, TransactionQueryCache cache, Object batchInfo) throws Exception
  {
    NmsEvent evt = new NmsEvent();
    String deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(info, cache);
    evt.setEventTime(info.getReceiveTime());
    evt.setNode(deviceIp);
    evt.setGeneratedBy("Controller");

    Vector varBinds = info.getPdu().getVariableBindings();
    NetworkStateChangeTrapParameters trapParams = new NetworkStateChangeTrapParameters(varBinds);
    int trapNetworkType = trapParams.getBsnNetworkType();
    int trapNetworkState = trapParams.getBsnNetworkState();
    Dot11bConfig dot11b = null;
    Dot11aConfig dot11a = null;

    Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIp, cache);
    // Leaves before the partition mask is set, so no event is produced for an unknown switch.
    if (sw == null)
      return null;
    evt.setPartitionMask(sw.getPartitionMask());

    String type = null;
    switch(trapNetworkType)
    {
       case NETWORK_TYPE_80211B:
            type = "802.11b/g";
            break;
       case NETWORK_TYPE_80211A:
            type = "802.11a";
            break;
       // Any type other than 1 gets the "802.11a" label in the message text; for types other than
       // 1 and 2 no config is looked up, so entity and display name stay unset.
       default:
            type = "802.11a";
    }
    if(trapNetworkState == NETWORK_STATE_ENABLED)
    {
        evt.setEventType("NETWORK_ENABLED");
        evt.setSeverity(SeverityMap.getInstance().getSeverity("NETWORK_ENABLED"));
        evt.setType("NETWORK_ENABLED");
        evt.setCategory(CategoryMap.getInstance().getCategory("NETWORK_ENABLED"));
        if (trapNetworkType == NETWORK_TYPE_80211B)
        {
          dot11b = TrapsHelper.getInstance().getDot11bConfigByIpAddress(deviceIp, cache);
          if(dot11b == null)
            return null;
          // Writes only when the stored status differs, so a repeated enable trap saves nothing
          // but still yields an event.
          if (dot11b.getAdminStatus() != trapNetworkState)
          {
            dot11b.setAdminStatus(trapNetworkState);
            ConfigurationService.getInstance().updateObject(dot11b);
          }
          evt.setEntity(dot11b.getExternalKey());
          evt.setSourceDisplayName(dot11b.getObjectName());
        }
        else if (trapNetworkType == NETWORK_TYPE_80211A)
        {
          dot11a = TrapsHelper.getInstance().getDot11aConfigByIpAddress(deviceIp, cache);
          if(dot11a == null)
            return null;
          if (dot11a.getAdminStatus() != trapNetworkState)
          {
            dot11a.setAdminStatus(trapNetworkState);
            ConfigurationService.getInstance().updateObject(dot11a);
          }
          evt.setEntity(dot11a.getExternalKey());
          evt.setSourceDisplayName(dot11a.getObjectName());
        }
        // The resource text is formatted with the device IP and the band label as its two
        // arguments.
        String message = ResourceSupportUtil.getFormattedString("AlertMessage", "NETWORK_ENABLED", new Object[]{deviceIp, type});
        evt.setText(message);
        evt.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "NETWORK_ENABLED", new Object[]{deviceIp, type}));
    }
    else if (trapNetworkState == NETWORK_STATE_DISABLED)
    {
      evt.setEventType("NETWORK_DISABLED");
      evt.setSeverity(SeverityMap.getInstance().getSeverity("NETWORK_DISABLED"));
      evt.setType("NETWORK_DISABLED");
      evt.setCategory(CategoryMap.getInstance().getCategory("NETWORK_DISABLED"));
      if (trapNetworkType == NETWORK_TYPE_80211B)
      {
        dot11b = TrapsHelper.getInstance().getDot11bConfigByIpAddress(deviceIp, cache);
        if(dot11b == null)
          return null;
        // Only a real change triggers the helper, so a repeated disable trap does not touch the
        // radios again; helper failures are logged and swallowed, so the event is still returned.
        if (dot11b.getAdminStatus() != trapNetworkState)
        {
          updateDot11bNetworkStatusAndUpdateRadios(dot11b, sw, info.getReceiveTime(), cache);
        }
        evt.setEntity(dot11b.getExternalKey());
        evt.setSourceDisplayName(dot11b.getObjectName());
      }
      else if (trapNetworkType == NETWORK_TYPE_80211A)
      {
        dot11a = TrapsHelper.getInstance().getDot11aConfigByIpAddress(deviceIp, cache);
        if(dot11a == null)
          return null;
        if (dot11a.getAdminStatus() != trapNetworkState)
        {
          updateDot11aNetworkStatusAndUpdateRadios(dot11a, sw, info.getReceiveTime(), cache);
        }
        evt.setEntity(dot11a.getExternalKey());
        evt.setSourceDisplayName(dot11a.getObjectName());
      }
      String message = ResourceSupportUtil.getFormattedString("AlertMessage", "NETWORK_DISABLED", new Object[]{deviceIp, type});
      evt.setText(message);
      evt.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "NETWORK_DISABLED", new Object[]{deviceIp, type}));
    }
    else
      return null;
    return evt;
  }

  // disable the 802.11b network and update the radios of this switch
  private void updateDot11bNetworkStatusAndUpdateRadios(Dot11bConfig dot11b, Switch sw, long trapTime, TransactionQueryCache cache)
  {
    // The config is saved before the radios are updated, so if updateRadios throws, the disabled
    // status has already been stored.
    try
    {
      dot11b.setAdminStatus(NETWORK_STATE_DISABLED);
      ConfigurationService.getInstance().updateObject(dot11b);
      // update the AP's lradIf status of all LRAD Ifs related to this switch
      updateRadios(NETWORK_TYPE_80211B, sw, null, dot11b, trapTime, cache);
    }
    catch
    (Exception ex)
    {
      // Logged, not rethrown: handleTrap carries on and returns its event even when the update
      // stopped partway.
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "NetworkStateChangeTrapFilter", "updateDot11bNetworkStatusAndUpdateRadios", ex);
    }
  }
  // disable the 802.11a network and update the radios of this switch
  private void updateDot11aNetworkStatusAndUpdateRadios(Dot11aConfig dot11a, Switch sw, long trapTime, TransactionQueryCache cache)
  {
    // Same order as the 802.11b path: save the config, then update the radios, with failures
    // logged here.
    try
    {
      dot11a.setAdminStatus(NETWORK_STATE_DISABLED);
      ConfigurationService.getInstance().updateObject(dot11a);
      // update the AP's lradIf status of all LRAD Ifs related to this switch
      updateRadios(NETWORK_TYPE_80211A, sw, dot11a, null, trapTime, cache);
    }
    catch
    (Exception ex)
    {
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "NetworkStateChangeTrapFilter", "updateDot11aNetworkStatusAndUpdateRadios", ex);
    }
  }
  /**
   * Callers pass the config for the matching band and null for the other; exceptions propagate to
   * the calling helper's catch.
   */
  private void updateRadios(int radioType, Switch sw, Dot11aConfig dot11a, Dot11bConfig dot11b, long trapTime, TransactionQueryCache cache) throws Exception
  {
    ConfigurationService cfgService = ConfigurationService.getInstance();

    List newEvents = new LinkedList();

    List lradIfs = TrapsHelper.getInstance().getLradIfsFromSwitchIPAndType(sw.getDeviceIpAddress(), radioType, cache);
    if(lradIfs != null)
      for(int i = 0; i < lradIfs.size(); i++)
      {
        LradIf lradIf = (LradIf)lradIfs.get(i);
        // Only interfaces not already at operStatus 1 are changed and saved, so repeats cost no
        // writes.
        if(lradIf.getOperStatus() != 1)
        {
           lradIf.setOperStatus(1);
           cfgService.updateObject(lradIf);
        }

        // The band-specific overload gets the config matching radioType, the one the caller did
        // not leave null.
        if(radioType == NETWORK_TYPE_80211A)
          LradIfEventCreationHelper.prepareLradIfOperStatusEvent(lradIf,lradIf.getDeviceIpAddress(),trapTime, newEvents, AbstractEventHelper.AlarmState.UNKNOWN, "Nms", dot11a);
        else if (radioType == NETWORK_TYPE_80211B)
          LradIfEventCreationHelper.prepareLradIfOperStatusEvent(lradIf,lradIf.getDeviceIpAddress(), trapTime, newEvents, AbstractEventHelper.AlarmState.UNKNOWN, "Nms", dot11b);
        // Runs only when radioType matches neither band, so each interface contributes events from
        // one call.
        else
          LradIfEventCreationHelper.prepareLradIfOperStatusEvent(lradIf,lradIf.getDeviceIpAddress(), trapTime, newEvents, AbstractEventHelper.AlarmState.UNKNOWN, "Nms");
      }
      // Runs even when lradIfs is null, posting nothing; events are posted only after the loop, so
      // an exception midway posts none.
      EventService eventService = EventService.getInstance();
      NmsEvent currentEvent = null;
      Iterator iter = newEvents.iterator();
      while(iter.hasNext())
      {
         currentEvent = (NmsEvent)iter.next();
         eventService.addEvent(currentEvent);
      }
  }
}
