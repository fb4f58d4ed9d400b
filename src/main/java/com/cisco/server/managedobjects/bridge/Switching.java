package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Switching
  extends SwitchingCG
{
  private static final boolean LAGMODE = true;
  private static final AesVersion TCP_MSS_SUPPORT = new AesVersion("6.0.183.3");

  public Switching() {}

  protected void provision2(Collection fieldList)
    throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException
  {
    Switch parent = (Switch)getParent();
    AesVersion version = new AesVersion(parent.getProductVersion());
    if (version.compareTo(new AesVersion("5.2.26.0")) < 0)
    {
      List temp = new ArrayList();
      temp.add("lagConfigMode");

      // The device read must come before super.provision2. Afterwards the device would already
      // hold the new value and no change could be detected.
      Switching temp_bridging = (Switching)getPropertiesFromDevice();
      int dev_lag_config = temp_bridging.getLagConfigMode();
      int lag_config = getLagConfigMode();
      super.provision2(fieldList);
      // Only a change to ON triggers rediscovery; switching LAG off does nothing extra. Any
      // failure in the refresh is wrapped as InternalException COMMON-1.
      if ((dev_lag_config != lag_config) && (lag_config == ENUM_LAG_CONFIG_MODE_ON)) {
        try {
          Switch parentSwitch = (Switch)getParent();

          DiscoveryService.getInstance().refreshSwitchTreeNotLrads(parentSwitch, true);
        } catch (Exception e) {
          throw new InternalException("COMMON-1", e);
        }
      }
    } else {
      List temp = new ArrayList();
      temp.add("lagMode");
      if (version.compareTo(TCP_MSS_SUPPORT) >= 0) {
        temp.add(TCP_MSS_SUPPORT);
      }

      Switching temp_bridging = (Switching)getPropertiesFromDevice();
      boolean dev_lag_mode = temp_bridging.getLagMode();
      boolean lag_mode = getLagMode();
      boolean tcpmss_changed = false;

      super.provision2(fieldList);
      // Compares this object's value with the snapshot taken before provisioning. For example, 0
      // on the device and 1360 requested marks a change.
      if (getGlobalTcpMssAdjust() != temp_bridging.getGlobalTcpMssAdjust()) {
        tcpmss_changed = true;
      }
      if ((dev_lag_mode != lag_mode) && (getLagMode())) {
        try {
          DiscoveryService.getInstance().refreshSwitchTreeNotLrads((Switch)getParent(), true);
        } catch (Exception e) {
          throw new InternalException("COMMON-1", e);
        }
      }
      // LRADs are touched only when the field was part of this request and its value differed from
      // the device.
      if ((fieldList.contains("globalTcpMssAdjust")) && (tcpmss_changed))
      {
        refreshTcpMssOnLrads();
      }
    }
  }

  /**
   * Collects the MAC addresses first so their tree locks can be taken. It then queries again under
   * the locks, so each comparison sees current rows, and saves only LRADs whose value differs.
   */
  private void refreshTcpMssOnLrads() throws InternalException, ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, DeviceUnreachableException, SnmpOperationException
  {
    QueryCriteria criteria = new QueryCriteria(Lrad.class);
    criteria.setExpression(Exprs.eq("deviceIpAddress", getDeviceIpAddress()));
    List lrads = ConfigurationService.getInstance().getObjectsByQuery(criteria);

    List macAddresses = new ArrayList(lrads.size());
    try {
      for (Iterator i = lrads.iterator(); i.hasNext(); ) {
        Lrad lrad = (Lrad)i.next();
        macAddresses.add(lrad.getMacAddress());
      }

      ConfigurationService.getInstance().acquireLradTreeLocks(macAddresses, "refreshTCPMSS");

      lrads = ConfigurationService.getInstance().getObjectsByQuery(criteria);
      Iterator a = lrads.iterator();
      while (a.hasNext()) {
        Lrad lrad = (Lrad)a.next();
        if (lrad.getTcpMssAdjust() != getGlobalTcpMssAdjust()) {
          lrad.setTcpMssAdjust(getGlobalTcpMssAdjust());
          ObjectManager.getInstance().saveObject(lrad);
        }
      }
    } finally {
      // Locks are released even when the lookup, locking or saving fails. A release failure is
      // only logged, so it cannot replace the exception already in flight.
      try {
        ConfigurationService.getInstance().freeLradTreeLocks(macAddresses);
      } catch (Exception e) {
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Error freeing the lock");
      }
    }
  }

  public Collection getFieldNames()
  {
    Collection out_fields = super.getFieldNames();
    Switch parent = (Switch)getParent();
    int switch_type = parent.getSwitchType();

    if ((switch_type == Switch.ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE) || (switch_type == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS))
    {
      out_fields.remove("cdpOnController");
      out_fields.remove("cdpOnAllAps");
      out_fields.remove("cdpRefreshTimeInterval");
      out_fields.remove("cdpHoldTime");
      out_fields.remove("cdpAdvtVersion");
    }
    if (switch_type == Switch.ENUM_SWITCH_TYPE_WLC2106) {
      out_fields.remove("lagMode");
      out_fields.remove("lagConfigMode");
    } else {
      AesVersion version = new AesVersion(parent.getProductVersion());
      if (version.compareTo(new AesVersion("5.2.26.0")) >= 0)
        out_fields.remove("lagConfigMode");
      else {
        out_fields.remove("lagMode");
      }
    }
    return out_fields;
  }

  /**
   * Keeps each controller name and address provisioned as a pair. A request holding only
   * apGlobalPrimaryControllerName also gains apGlobalPrimaryControllerAddress. The given
   * collection is modified in place and returned.
   */
  public Collection<String> addDependentAttributes(Collection<String> fieldList)
  {
    if ((fieldList.contains("apGlobalPrimaryControllerAddress")) || (fieldList.contains("apGlobalPrimaryControllerName")))
    {
      fieldList.add("apGlobalPrimaryControllerName");
      fieldList.add("apGlobalPrimaryControllerAddress");
    }
    if ((fieldList.contains("apGlobalSecondaryControllerAddress")) || (fieldList.contains("apGlobalSecondaryControllerName")))
    {
      fieldList.add("apGlobalSecondaryControllerName");
      fieldList.add("apGlobalSecondaryControllerAddress");
    }
    return fieldList;
  }

  protected void audit(DeviceObject deviceProperties, String managerName, List<AuditAttrDifferences> attrDifferences, boolean checkValidated, String auditManageName, boolean notifyInventory)
    throws InternalException
  {
    super.audit(deviceProperties, managerName, attrDifferences, checkValidated, auditManageName, notifyInventory);

    // After the inherited audit fills attrDifferences, only the globalTcpMssAdjust entry is
    // rewritten for display: 0 becomes "Disable" and 1360 becomes "Enable/1360". Both values must
    // be integer strings, or parseInt throws NumberFormatException.
    for (int i = 0; i < attrDifferences.size(); i++) {
      AuditAttrDifferences attrs = attrDifferences.get(i);
      if (attrs.getAttrName().equals("globalTcpMssAdjust")) {
        int in_db = Integer.parseInt(attrs.getValueInDb());
        int in_device = Integer.parseInt(attrs.getValueInDevice());

        if (in_db == 0)
          attrs.setValueInDb("Disable");
        else {
          attrs.setValueInDb("Enable/" + String.valueOf(in_db));
        }
        if (in_device == 0)
          attrs.setValueInDevice("Disable");
        else
          attrs.setValueInDevice("Enable/" + String.valueOf(in_device));
      }
    }
  }

  /**
   * Maps the version-specific LAG setting onto the template's single boolean. Newer firmware
   * copies lagMode; older firmware yields true only when lagConfigMode is ON.
   */
  protected TemplateObject buildTemplateObject()
  {
    SwitchingTemplate template = (SwitchingTemplate)super.buildTemplateObject();
    Switch parent = (Switch)getParent();
    AesVersion version = new AesVersion(parent.getProductVersion());
    if (version.compareTo(new AesVersion("5.2.26.0")) >= 0) {
      template.setLagModeCommon(getLagMode());
    } else if (getLagConfigMode() == ENUM_LAG_CONFIG_MODE_ON)
      template.setLagModeCommon(true);
    else {
      template.setLagModeCommon(false);
    }
    return template;
  }
}
