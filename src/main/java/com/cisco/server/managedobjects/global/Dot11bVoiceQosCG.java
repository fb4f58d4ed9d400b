/*
 * Holds the 802.11b voice QoS settings of one device-level instance: admission control support,
 * maximum admission bandwidth, reserved roaming bandwidth, the voice control mode, and the traffic
 * stream metric and expedited bandwidth flags. compliesWith checks a template against all six
 * settings. lookupTemplateObject queries stored templates for one with the same six values, and
 * buildTemplateObject creates a template that copies them. propagatePartitionMask runs the
 * superclass step, sets its own mask and saves the object.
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

public abstract class Dot11bVoiceQosCG extends TemplateInstance {
  public static final String CLASSNAME = "Dot11bVoiceQos";
  /**
   * Maximum admission bandwidth defaults to 75, within 40 to 85, and the reserved roaming
   * bandwidth defaults to 6, within 0 to 25; the setters below store whatever value they are
   * given.
   */
  public static final int DEFAULT_MAX_ADM_BANDWIDTH = 75;
  public static final long MIN_MAX_ADM_BANDWIDTH = 40;
  public static final long MAX_MAX_ADM_BANDWIDTH = 85;
  public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH = 6;
  public static final long MIN_RESERVED_ROAM_BANDWIDTH = 0;
  public static final long MAX_RESERVED_ROAM_BANDWIDTH = 25;
  /**
   * Voice control codes: 1 is load based and is the default, 2 is static.
   */
  public static final int DEFAULT_VOICE_CTRL = 1;
  public static final int ENUM_VOICE_CTRL_STATIC = 2;
  public static final int ENUM_VOICE_CTRL_LOAD_BASED = 1;
  public static final int ENUM_VOICE_CTRL__COUNT = 2;
	protected boolean admCtrlSupport = false;
	protected int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;
	protected int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;
	protected int voiceCtrl = DEFAULT_VOICE_CTRL;
    /**
     * Both flags start off and take part in matching like every other setting.
     */
    protected boolean isTrafficStreamMetricEnabled = false;
    protected boolean isExpeditedBandwidthEnabled = false;

    /**
     * Property names equal to the field names; lookupTemplateObject uses the same strings as query
     * keys.
     */
    public static final String ADM_CTRL_SUPPORT = "admCtrlSupport";
	public static final String MAX_ADM_BANDWIDTH = "maxAdmBandwidth";
	public static final String RESERVED_ROAM_BANDWIDTH = "reservedRoamBandwidth";
	public static final String VOICE_CTRL = "voiceCtrl";
    public static final String IS_TRAFFIC_STREAM_METRIC_ENABLED = "isTrafficStreamMetricEnabled";
    public static final String IS_EXPEDITED_BANDWIDTH_ENABLED = "isExpeditedBandwidthEnabled";

    public Class<?> getEntityClass() {
    return Dot11bVoiceQos.class;
  }

	public boolean getAdmCtrlSupport() { return admCtrlSupport; }
	public void setAdmCtrlSupport(boolean val) { admCtrlSupport = val; }


	public int getMaxAdmBandwidth() { return maxAdmBandwidth; }
	public void setMaxAdmBandwidth(int val) { maxAdmBandwidth = val; }


	public int getReservedRoamBandwidth() { return reservedRoamBandwidth; }
	public void setReservedRoamBandwidth(int val) { reservedRoamBandwidth = val; }


	public int getVoiceCtrl() { return voiceCtrl; }
	public void setVoiceCtrl(int val) { voiceCtrl = val; }


    public boolean getIsTrafficStreamMetricEnabled() { return isTrafficStreamMetricEnabled; }
    public void setIsTrafficStreamMetricEnabled(boolean val) { isTrafficStreamMetricEnabled = val; }


    public boolean getIsExpeditedBandwidthEnabled() { return isExpeditedBandwidthEnabled; }
    public void setIsExpeditedBandwidthEnabled(boolean val) { isExpeditedBandwidthEnabled = val; }


    /**
   * Propagate partitionMask.
   */
  public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass step runs before this object stores the mask and is saved, so the persisted
    // row carries the new mask.
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // update database
    Dot11bVoiceQosCG updatedObject = (Dot11bVoiceQosCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * This function returns the name of this object.
   */
  public String getObjectName() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Dot11b Voice QOS ");
    // The result is the fixed label followed by the device IP.
    stringBuilder.append(getDeviceIpAddress());
    return stringBuilder.toString();
  }

  public boolean compliesWith(TemplateObject template) {
    // Any other template type, and null, fails the instanceof test and never complies.
    if (!(template instanceof Dot11bVoiceQosTemplate)) {
      return false;
    }
    Dot11bVoiceQosTemplate dot11bVoiceQosTemplate = (Dot11bVoiceQosTemplate) template;
    // Every one of the six settings must be equal: a template with maxAdmBandwidth 75 fails
    // against an instance with 80 even when the other five agree.
    if (dot11bVoiceQosTemplate.getAdmCtrlSupport() != getAdmCtrlSupport()) {
      return false;
    }
    if (dot11bVoiceQosTemplate.getMaxAdmBandwidth() != getMaxAdmBandwidth()) {
      return false;
    }
    if (dot11bVoiceQosTemplate.getReservedRoamBandwidth() != getReservedRoamBandwidth()) {
      return false;
    }
    if (dot11bVoiceQosTemplate.getVoiceCtrl() != getVoiceCtrl()) {
      return false;
    }
    if (dot11bVoiceQosTemplate.getIsTrafficStreamMetricEnabled() != getIsTrafficStreamMetricEnabled()) {
      return false;
    }
    if (dot11bVoiceQosTemplate.getIsExpeditedBandwidthEnabled() != getIsExpeditedBandwidthEnabled()) {
      return false;
    }
    return true;
  }

  protected TemplateObject lookupTemplateObject() throws InternalException {
    Properties uniqueConstraints = new Properties();
    Collection hiddenFields = new ArrayList();
    // With the default values the constraints are false, 75, 6, 1, false, false, so only templates
    // storing exactly those six values match.
    uniqueConstraints.put("admCtrlSupport", new Boolean(getAdmCtrlSupport()));
    uniqueConstraints.put("maxAdmBandwidth", new Integer(getMaxAdmBandwidth()));
    uniqueConstraints.put("reservedRoamBandwidth", new Integer(getReservedRoamBandwidth()));
    uniqueConstraints.put("voiceCtrl", new Integer(getVoiceCtrl()));
    uniqueConstraints.put("isTrafficStreamMetricEnabled", new Boolean(getIsTrafficStreamMetricEnabled()));
    uniqueConstraints.put("isExpeditedBandwidthEnabled", new Boolean(getIsExpeditedBandwidthEnabled()));
    QueryCriteria queryCriteria = new QueryCriteria(Dot11bVoiceQosTemplate.class);
    ExpressionList expressionList = Exprs.andList();
    Iterator hiddenFieldsIter = hiddenFields.iterator();
    while (hiddenFieldsIter.hasNext()) {
      String hiddenField = (String) hiddenFieldsIter.next();
      expressionList.add(Exprs.isNull(hiddenField));
    }
    if (!uniqueConstraints.isEmpty()) {
      expressionList.add(Exprs.allEq(uniqueConstraints));
    }
    // Templates named FILLER_TEMPLATE never match.
    expressionList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    queryCriteria.setExpression(expressionList);
    List objects = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
    // No match returns null; if more than one matches, the first in the returned list wins.
    if (objects.isEmpty()) {
      return null;
    } else {
      return (TemplateObject)objects.get(0);
    }
  }

  protected TemplateObject buildTemplateObject() {
    // Copies all six settings into a new template that nothing here saves, so it complies with
    // this instance as built.
    Dot11bVoiceQosTemplate dot11bVoiceQosTemplate = new Dot11bVoiceQosTemplate();
    dot11bVoiceQosTemplate.setAdmCtrlSupport(getAdmCtrlSupport());
    dot11bVoiceQosTemplate.setMaxAdmBandwidth(getMaxAdmBandwidth());
    dot11bVoiceQosTemplate.setReservedRoamBandwidth(getReservedRoamBandwidth());
    dot11bVoiceQosTemplate.setVoiceCtrl(getVoiceCtrl());
    dot11bVoiceQosTemplate.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
    dot11bVoiceQosTemplate.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());
    return dot11bVoiceQosTemplate;
  }
}
