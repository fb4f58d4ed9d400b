/*
 * Template side of the syslog settings: an enable flag and a host that are copied into
 * SyslogConfig instances, one per switch. rebuildSingleInstanceForContainer updates the switch's
 * existing child, reApplyTemplateToInstance updates a given instance, and
 * buildInstanceForContainer creates a new one. Each marks the instance compliant with this
 * template. In the first two, an instance in provision state 2 is moved to 3 and other states are
 * left as they are.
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

public abstract class SyslogConfigTemplateCG
  extends TemplateObject
{
  public static final int MAX_LENGTH_SYSLOG_HOST = 32;
  public static final int ENUM_SYSLOG_ENABLE_NO = 0;
  public static final int ENUM_SYSLOG_ENABLE_YES = 1;
  public static final int ENUM_SYSLOG_ENABLE__COUNT = 2;
  public static final int DEFAULT_SYSLOG_ENABLE = 0;
  protected int syslogEnable = DEFAULT_SYSLOG_ENABLE;
  protected String syslogHost = null;

  public final static String CLASSNAME = "SyslogConfigTemplate";

  public static final String SYSLOG_ENABLE = "syslogEnable";
  public static final String SYSLOG_HOST = "syslogHost";
  public SyslogConfigTemplateCG()
  {
    super();
  }

  public Class<?> getEntityClass()
  {
    return SyslogConfigTemplate.class;
  }

  public int getSyslogEnable()
  {
    return syslogEnable;
  }

  public void setSyslogEnable(int value)
  {
    syslogEnable = value;
  }


  public String getSyslogHost()
  {
    return syslogHost;
  }

  public void setSyslogHost(String value)
  {
    syslogHost = value;
  }


  public void propagatePartitionMask(PartitionMask targetPartition) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(targetPartition);
    setPartitionMask(targetPartition);
    Object e = ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Limits each switch to a single syslog configuration instance.
   */
  public boolean allowedSingleInstanceInContainer()
  {
    return true;
  }

  /**
   * Reuses the switch's existing SyslogConfig child rather than creating one, and links it to this
   * template.
   */
  public TemplateInstance rebuildSingleInstanceForContainer(Switch parent)
    throws InternalException, ObjectNotFoundException
  {
    SyslogConfig instance = (SyslogConfig)ConfigurationService.getInstance().getChildObject(parent, "SyslogConfig");

    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setSyslogEnable(getSyslogEnable());
    instance.setSyslogHost(getSyslogHost());
    if (instance.getProvisionState() == 2)
      instance.setProvisionState(3);
    return instance;
  }

  protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
  {
    SyslogConfig instance_i = (SyslogConfig)instance;
    instance_i.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance_i.setSyslogEnable(getSyslogEnable());
    instance_i.setSyslogHost(getSyslogHost());
    if (instance_i.getProvisionState() == 2)
      instance_i.setProvisionState(3);
  }

  /**
   * The new instance takes the parent's device address and partition mask so it belongs to that
   * switch. This method does not save it.
   */
  public TemplateInstance buildInstanceForContainer(Switch parent)
  {
    SyslogConfig instance = new SyslogConfig();
    instance.setParent(parent);
    instance.setDeviceIpAddress(parent.getDeviceIpAddress());

    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setPartitionMask(parent.getPartitionMask());
    instance.setSyslogEnable(getSyslogEnable());
    instance.setSyslogHost(getSyslogHost());
    return instance;
  }
}
