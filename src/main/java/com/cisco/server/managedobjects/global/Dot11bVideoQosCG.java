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
 * Device-side video QoS settings. The three fields mirror Dot11bVideoQosTemplate and are compared
 * one by one in compliesWith.
 */
public abstract class Dot11bVideoQosCG extends TemplateInstance {
  public static final String CLASSNAME = "Dot11bVideoQos";

  @Override
  public Class<?> getEntityClass() {
    return Dot11bVideoQos.class;
  }

  public static final boolean DEFAULT_ADM_CTRL_SUPPORT = true;

  /**
   *
   * Admission Control Support Enabled or Disabled for video.
   *
   */
  protected boolean admCtrlSupport = DEFAULT_ADM_CTRL_SUPPORT;

  public boolean getAdmCtrlSupport() {
    return admCtrlSupport;
  }

  public void setAdmCtrlSupport(boolean value) {
    this.admCtrlSupport = value;
  }

  public static final int DEFAULT_MAX_ADM_BANDWIDTH = 0;
  public static final long MIN_MAX_ADM_BANDWIDTH = 0L;
  public static final long MAX_MAX_ADM_BANDWIDTH = 100L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 100
   *
   */
  protected int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;

  public int getMaxAdmBandwidth() {
    return maxAdmBandwidth;
  }

  public void setMaxAdmBandwidth(int value) {
    this.maxAdmBandwidth = value;
  }

  public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH = 0;
  public static final long MIN_RESERVED_ROAM_BANDWIDTH = 0L;
  /**
   * The template class caps this same field at 25 rather than 100.
   */
  public static final long MAX_RESERVED_ROAM_BANDWIDTH = 100L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 100
   *
   */
  protected int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;

  public int getReservedRoamBandwidth() {
    return reservedRoamBandwidth;
  }

  public void setReservedRoamBandwidth(int value) {
    this.reservedRoamBandwidth = value;
  }

  public static final String ADM_CTRL_SUPPORT = "admCtrlSupport";
  public static final String MAX_ADM_BANDWIDTH = "maxAdmBandwidth";
  public static final String RESERVED_ROAM_BANDWIDTH = "reservedRoamBandwidth";

  /**
   * The superclass runs first, then the mask is set and the object saved. The cast requires
   * saveObject to return this type.
   */
  @Override
  public void propagatePartitionMask(PartitionMask prtnMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(prtnMask);
    setPartitionMask(prtnMask);

    Dot11bVideoQosCG r = (Dot11bVideoQosCG)ObjectManager.getInstance().saveObject(this);
    
  }

  /**
   *
   * This method builds the object name for the
   *          Dot11bVideoQos.
   *
   */
  @Override
  public String getObjectName() {
    // The name is the fixed prefix followed by the device IP; a null IP appends the text "null".
    StringBuilder b = new StringBuilder();
    b.append("Dot11b Video QOS ");
    b.append(getDeviceIpAddress());
    return b.toString();
  }

  /**
   *
   * This method checks whether the template passed as argument has
   *          the same values as this object.
   *
   */
  @Override
  public boolean compliesWith(TemplateObject template) {
    // instanceof is also false for null, so a null template never complies.
    if (!(template instanceof Dot11bVideoQosTemplate)) {
      return false;
    }
    Dot11bVideoQosTemplateCG t = (Dot11bVideoQosTemplateCG)template;
    // All three values must be equal; a single difference means non-compliant.
    if (t.getAdmCtrlSupport() !=  getAdmCtrlSupport()) {
      return false;
    }
    if (t.getMaxAdmBandwidth() !=  getMaxAdmBandwidth()) {
      return false;
    }
    if (t.getReservedRoamBandwidth() !=  getReservedRoamBandwidth()) {
      return false;
    }
    return true;
  }

  /**
   *
   * Looks up a template object from the database whose fixed attributes match
   *          this instance's. If no such template object exists, null is returned.
   *
   */
  @Override
  protected TemplateObject lookupTemplateObject() throws InternalException {
    // Build the template object to search for
    // FillAttributes of this object will not be set.

    Properties opts = new Properties();
    Collection fillerProperties = new ArrayList();
        // Keys must match the template's property names, the same strings as its ADM_CTRL_SUPPORT,
        // MAX_ADM_BANDWIDTH and RESERVED_ROAM_BANDWIDTH constants.
        opts.put( "admCtrlSupport", new Boolean(getAdmCtrlSupport()));
        opts.put( "maxAdmBandwidth", new Integer(getMaxAdmBandwidth()));
        opts.put( "reservedRoamBandwidth", new Integer(getReservedRoamBandwidth()));


    QueryCriteria queryCriteria = new QueryCriteria( Dot11bVideoQosTemplate.class);
    ExpressionList el = Exprs.andList();

    // Ensure that tmpls which are looking for a specific filler attr
    // don't match a wildcard (a value of null, for instance).
    for (Iterator iter = fillerProperties.iterator(); iter.hasNext();) {
      String property = (String)iter.next();
      el.add(Exprs.isNull(property));
    }
    // opts always holds three entries here, so the equality condition is always added.
    if (!opts.isEmpty()) {
      el.add(Exprs.allEq(opts));
    }

    // Templates named "FILLER_TEMPLATE" never match, even with equal values.
    el.add(Exprs.ne( "templateName", "FILLER_TEMPLATE"));
    queryCriteria.setExpression(el);

    ConfigurationService cs = ConfigurationService.getInstance();
    List l = cs.getObjectsByQuery(queryCriteria);
    // If several templates match, the first in query order is returned; if none match, null.
    return (l.isEmpty() ? null :
            (TemplateObject)l.get(0));
  }

  /**
   *
   * Builds a fixed attributes template object with this instances fixed attributes
   *          defined.
   *
   */
  @Override
  protected TemplateObject buildTemplateObject() {
    // Only the three values are set; every other template field keeps its default.
    Dot11bVideoQosTemplate dot11bVideoQosTemplate = new Dot11bVideoQosTemplate();
    dot11bVideoQosTemplate.setAdmCtrlSupport( getAdmCtrlSupport());
    dot11bVideoQosTemplate.setMaxAdmBandwidth( getMaxAdmBandwidth());
    dot11bVideoQosTemplate.setReservedRoamBandwidth( getReservedRoamBandwidth());
    return dot11bVideoQosTemplate;
  }

}
