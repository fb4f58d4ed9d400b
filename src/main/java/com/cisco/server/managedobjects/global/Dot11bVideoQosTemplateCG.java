/*
 * Holds three video QoS values for a template (an admission-control flag, a max admission
 * bandwidth and a reserved roam bandwidth) and copies them onto Dot11bVideoQos instances of a
 * Switch. The template reports that a container takes a single instance.
 * rebuildSingleInstanceForContainer updates the existing child fetched through
 * ConfigurationService, buildInstanceForContainer creates a new child, and
 * reApplyTemplateToInstance refreshes a given child. Each path copies the three values and marks
 * the child compliant; the rebuild and re-apply paths also move a provision state of 2 to 3.
 * propagatePartitionMask sets and saves this template's mask.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class Dot11bVideoQosTemplateCG extends TemplateObject {
  public static final String CLASSNAME = "Dot11bVideoQosTemplate";

  @Override
  public Class<?> getEntityClass() {
    return Dot11bVideoQosTemplate.class;
  }

  /**
   * Admission control is on by default for a new template.
   */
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

  /**
   * Bandwidth values are stored as given; the setters do not apply the MIN_/MAX_ bounds, so a
   * value outside 0..100 is kept as it is.
   */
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

  /**
   * Reserved roam bandwidth has a narrower range of 0..25, with default 0.
   */
  public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH = 0;
  public static final long MIN_RESERVED_ROAM_BANDWIDTH = 0L;
  public static final long MAX_RESERVED_ROAM_BANDWIDTH = 25L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 25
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
   * Runs the superclass propagation first, then sets this template's own mask and saves this
   * object through ObjectManager.
   */
  @Override
  public void propagatePartitionMask(PartitionMask prtnMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(prtnMask);
    setPartitionMask(prtnMask);

    Dot11bVideoQosTemplateCG r = (Dot11bVideoQosTemplateCG)ObjectManager.getInstance().saveObject(this);
    
  }

  /**
   * Checks if this template is allowed ONLY a single instance in the target container
   */
  @Override
  public boolean allowedSingleInstanceInContainer() {
    // Returns true for every container, with no condition.
    return true;
  }

  /**
   * Updates the existing instance in the container with the values of this template and
   * returns it.
   */
  @Override
  public TemplateInstance rebuildSingleInstanceForContainer(Switch managedElement) throws InternalException, ObjectNotFoundException {

    // Fetches the existing child by the type name string "Dot11bVideoQos" and casts it, then ties
    // it to this template and marks it compliant before the values are copied.
    Dot11bVideoQos child = (Dot11bVideoQos)ConfigurationService.getInstance().getChildObject(managedElement,
            "Dot11bVideoQos");
    child.setTemplate( this);
    child.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

    child.setAdmCtrlSupport(getAdmCtrlSupport());
    child.setMaxAdmBandwidth(getMaxAdmBandwidth());
    child.setReservedRoamBandwidth(getReservedRoamBandwidth());
    // A provision state of 2 becomes 3; any other state stays unchanged, so for example a child
    // already at 3 keeps 3.
    if(child.getProvisionState() ==  2) {
      child.setProvisionState( 3);
    }

    return child;
  }

  /**
   * Re-applies this template to the given instance, updating it with the values currently in
   * this template.
   */
  @Override
  protected void reApplyTemplateToInstance(TemplateInstance child) throws InternalException {
    // The cast throws ClassCastException if the child is not a Dot11bVideoQos; the template link
    // itself is not reset here.
    Dot11bVideoQos dot11bVideoQos = (Dot11bVideoQos)child;
    dot11bVideoQos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bVideoQos.setAdmCtrlSupport(getAdmCtrlSupport());
    dot11bVideoQos.setMaxAdmBandwidth(getMaxAdmBandwidth());
    dot11bVideoQos.setReservedRoamBandwidth(getReservedRoamBandwidth());
    if(dot11bVideoQos.getProvisionState() ==  2) {
      dot11bVideoQos.setProvisionState( 3);
    }

  }

  /**
   * Creates and populates a new instance. Fields should be set appropriately such that the
   * installed child will duplicate this template.
   */
  @Override
  public TemplateInstance buildInstanceForContainer(Switch container) {
    // A new child takes its parent, address and partition mask from the container and has its
    // provision state left untouched, unlike the rebuild and re-apply paths.
    Dot11bVideoQos dot11bVideoQos = new Dot11bVideoQos();

    dot11bVideoQos.setParent(container);
    dot11bVideoQos.setDeviceIpAddress(container.getDeviceIpAddress());
    dot11bVideoQos.setTemplate(this);
    dot11bVideoQos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bVideoQos.setPartitionMask(container.getPartitionMask());
    dot11bVideoQos.setAdmCtrlSupport(getAdmCtrlSupport());
    dot11bVideoQos.setMaxAdmBandwidth(getMaxAdmBandwidth());
    dot11bVideoQos.setReservedRoamBandwidth(getReservedRoamBandwidth());

    return dot11bVideoQos;
  }
}
