/*
 * Stores two certificate text attributes on a template and copies them onto CaCertificate
 * instances under a Switch. A template allows one instance per container.
 * rebuildSingleInstanceForContainer reloads the switch's existing child and overwrites it,
 * buildInstanceForContainer creates a new one, and reApplyTemplateToInstance refreshes an instance
 * the caller passes in. All three paths write compliance state 2 and the same two strings, so a
 * new copied attribute has to be added to each of them. A partition mask change is stored on this
 * object and saved straight away.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Auto generated abstract class CaCertificateTemplate.
 */
public abstract class CaCertificateTemplateCG extends TemplateObject
  {
  // Class Attribute Declarations
  // Used to qualify queries by class name
  public final static String CLASSNAME = "CaCertificateTemplate";

  /**
   * Length bounds for the two strings. The setters below accept any length, so these limits are
   * not checked in this class.
   */
  public final static int MAX_LENGTH_CA_CERTIFICATE = 4096;
  public final static int MAX_LENGTH_CA_CERTIFICATE_UPDATE = 4096;

  // Attribute Declarations
  protected String caCertificate = null;
  protected String caCertificateUpdate = null;

  // List of MO Attributes
  public static final String CA_CERTIFICATE = "caCertificate";
  public static final String CA_CERTIFICATE_UPDATE = "caCertificateUpdate";


  // Constructors
  public CaCertificateTemplateCG()
    {
    super();
    }

  @Override
  public Class<?> getEntityClass()
    {
    return CaCertificateTemplate.class;
    }

    //---- Attribute accessors -------------------------------------------------

  /**
   * Gets the value for attribute caCertificate.
   *
   * @return caCertificate
   */
  public String getCaCertificate()
    {
    return caCertificate;
    }

  /**
   * Sets the value of attribute caCertificate.
   *
   * @param caCertificate Value to set caCertificate
   */
  public void setCaCertificate(String caCertificate)
    {
    this.caCertificate = caCertificate;
    }

  /**
   * Gets the value for attribute caCertificateUpdate.
   *
   * @return caCertificateUpdate
   */
  public String getCaCertificateUpdate()
    {
    return caCertificateUpdate;
    }

  /**
   * Sets the value of attribute caCertificateUpdate.
   *
   * @param caCertificateUpdate Value to set caCertificateUpdate
   */
  public void setCaCertificateUpdate(String caCertificateUpdate)
    {
    this.caCertificateUpdate = caCertificateUpdate;
    }

  /**
   * Recalculate and propagate partition bit mask.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
    {
    // The superclass handles the mask first, then it is stored here and the object is saved. A
    // failure in any step surfaces as one of the declared exceptions.
    super.propagatePartitionMask(partitionMask);
    // Updating the partition mask of parent managed object.
      setPartitionMask(partitionMask);
      CaCertificateTemplateCG mo = (CaCertificateTemplateCG)ObjectManager.getInstance().saveObject(this);
    }

  @Override
  public boolean allowedSingleInstanceInContainer()
    {
    // Always true for this template, which marks it as allowed only one instance per container.
    return true;
    }
  @Override
  public TemplateInstance rebuildSingleInstanceForContainer(Switch container) throws InternalException, ObjectNotFoundException
    {
    // The child is looked up by the type name and cast without a check. A child of another type
    // raises ClassCastException here, and a null result fails on the next line.
    CaCertificate instance = (CaCertificate)ConfigurationService.getInstance().getChildObject(container, "CaCertificate");
    instance.setTemplate(this);
    // Compliance state is forced to 2 on every rebuild, whatever it held before.
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setCaCertificate(getCaCertificate());
    instance.setCaCertificateUpdate(getCaCertificateUpdate());
    // A failed provisioning is requested again
    if (2 == instance.getProvisionState())
      {
        // Only state 2 is changed. Any other provision state, for example 1, is left as it was.
        instance.setProvisionState(3);
      }
    return instance;
    }

  @Override
  protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
      // The cast is unchecked, so callers must pass a CaCertificate.
      CaCertificate childObject = (CaCertificate)instance;
      childObject.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
      childObject.setCaCertificate(getCaCertificate());
      childObject.setCaCertificateUpdate(getCaCertificateUpdate());

      // A failed provisioning is requested again
      if (2 == childObject.getProvisionState())
        {
        childObject.setProvisionState(3);
        }

    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch container)
      {
      // The new instance is returned unsaved and its provision state is never touched, unlike the
      // other two paths. It takes parent, device address and partition mask from the container.
      CaCertificate instance = new CaCertificate();
      instance.setParent (container);
      instance.setDeviceIpAddress (container.getDeviceIpAddress ());
      instance.setTemplate(this);
      instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
      instance.setPartitionMask(container.getPartitionMask());
     instance.setCaCertificate(getCaCertificate());
      instance.setCaCertificateUpdate(getCaCertificateUpdate());
      return instance;
      }
  }
