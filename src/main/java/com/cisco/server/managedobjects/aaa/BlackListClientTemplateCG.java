/*
 * Template for disabled-client entries that pushes its MAC address and description onto
 * BlackListClient instances, one per switch. buildInstanceForContainer creates an instance under a
 * switch, and reApplyTemplateToInstance overwrites an existing instance. propagatePartitionMask
 * re-partitions the template and saves it.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class BlackListClientTemplateCG extends TemplateObject {

  public BlackListClientTemplateCG() {
  }

  public Class<?> getEntityClass() {
    return com.cisco.server.managedobjects.aaa.BlackListClientTemplate.class;
  }

  public static final String CLASSNAME = 
    "BlackListClientTemplate";

  /**
   * Declared as a limit only; setDescription stores strings of any length.
   */
  public static final int MAX_LENGTH_DESCRIPTION = 32;

  protected String macAddress;

  protected String description;

  public static final String MAC_ADDRESS = 
    "macAddress";

  public static final String DESCRIPTION = 
    "description";



  {
    macAddress = null;
    description = null;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * The superclass runs first, and then the mask is applied and the object saved. The saved copy
   * returned by saveObject is dropped.
   */
  public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(newMask);
    BlackListClientTemplateCG self = this;
    self.setPartitionMask(newMask);
    ObjectManager om = ObjectManager.getInstance();
    BlackListClientTemplateCG newMe = (BlackListClientTemplateCG)om.saveObject(this);
  }

  /**
   * Sets compliance state 2 and copies both fields. Only an instance in provision state 2 is moved
   * to 3.
   */
  protected void reApplyTemplateToInstance(TemplateInstance objToApply) throws InternalException {
    BlackListClient ti = (BlackListClient)objToApply;
    ti.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    ti.setMacAddress(getMacAddress());
    ti.setDescription(getDescription());
    if(ti.getProvisionState() == 2) {
      ti.setProvisionState(3);
    }
  }

  /**
   * The parent, device IP address and partition mask come from the switch, and the field values
   * from the template. The instance is not saved here.
   */
  public TemplateInstance buildInstanceForContainer(Switch container) {
    BlackListClient retVal = new BlackListClient();
    ((TemplateInstance)retVal).setParent(container);
    retVal.setDeviceIpAddress(container.getDeviceIpAddress());
    retVal.setTemplate(this);
    retVal.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    retVal.setPartitionMask(container.getPartitionMask());
    retVal.setMacAddress(getMacAddress());
    retVal.setDescription(getDescription());
    return retVal;
  }
}
