/*
 * Holds the fields of an AP authorization template (AP MAC address, certificate type, hash key)
 * and copies them onto ApAuth instances for switches. buildInstanceForContainer makes a new
 * instance for a switch, and reApplyTemplateToInstance overwrites an existing one with the
 * template's current values. propagatePartitionMask moves the template into a new partition mask
 * and saves it.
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

public abstract class ApAuthTemplateCG extends TemplateObject {

  public ApAuthTemplateCG() {
  }

  public Class<?> getEntityClass() {
    return com.cisco.server.managedobjects.aaa.ApAuthTemplate.class;
  }

  public static final String CLASSNAME = 
    "ApAuthTemplate";

  public static final int MAX_LENGTH_AP_MAC_ADDRESS = 24;

  /**
   * Certificate type codes run from 1 to 4, and __COUNT matches that number of codes. The setter
   * does not check the range.
   */
  public static final int ENUM_CERT_TYPE_MIC = 1;

  public static final int ENUM_CERT_TYPE_SSC = 2;

  public static final int ENUM_CERT_TYPE_LOCMIC = 3;

  public static final int ENUM_CERT_TYPE_LOCSSC = 4;

  public static final int ENUM_CERT_TYPE__COUNT = 4;

  public static final String DEFAULT_HASH_KEY = "";

  public static final int MAX_LENGTH_HASH_KEY = 40;

  protected String apMacAddress;

  protected int certType;

  protected String hashKey;

  public static final String AP_MAC_ADDRESS = 
    "apMacAddress";

  public static final String CERT_TYPE = 
    "certType";

  public static final String HASH_KEY = 
    "hashKey";



  {
    apMacAddress = null;
    // Zero matches none of the certificate type codes, so a new template has no type until
    // setCertType is called. isApplicableContainer accepts such a template on any switch.
    certType = 0;
    hashKey = "";
  }

  public String getApMacAddress() {
    return apMacAddress;
  }

  public void setApMacAddress(String apMacAddress) {
    this.apMacAddress = apMacAddress;
  }

  public int getCertType() {
    return certType;
  }

  public void setCertType(int certType) {
    this.certType = certType;
  }

  public String getHashKey() {
    return hashKey;
  }

  public void setHashKey(String hashKey) {
    this.hashKey = hashKey;
  }

  /**
   * The superclass propagates first, then the mask is set on this object and the object is saved.
   * The object returned by saveObject is not used.
   */
  public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(newMask);
    ApAuthTemplateCG self = this;
    self.setPartitionMask(newMask);
    ObjectManager om = ObjectManager.getInstance();
    ApAuthTemplateCG newMe = (ApAuthTemplateCG)om.saveObject(this);
  }

  /**
   * Marks the instance with compliance state 2 and copies all three fields. Provision state 2
   * moves to 3, and every other provision state is left as it is.
   */
  protected void reApplyTemplateToInstance(TemplateInstance objToApply) throws InternalException {
    ApAuth ti = (ApAuth)objToApply;
    ti.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    ti.setApMacAddress(getApMacAddress());
    ti.setCertType(getCertType());
    ti.setHashKey(getHashKey());
    if(ti.getProvisionState() == 2) {
      ti.setProvisionState(3);
    }
  }

  /**
   * The parent, device IP address and partition mask come from the switch, and the field values
   * come from this template. The new instance is returned without being saved.
   */
  public TemplateInstance buildInstanceForContainer(Switch container) {
    ApAuth retVal = new ApAuth();
    ((TemplateInstance)retVal).setParent(container);
    retVal.setDeviceIpAddress(container.getDeviceIpAddress());
    retVal.setTemplate(this);
    retVal.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    retVal.setPartitionMask(container.getPartitionMask());
    retVal.setApMacAddress(getApMacAddress());
    retVal.setCertType(getCertType());
    retVal.setHashKey(getHashKey());
    return retVal;
  }
}
