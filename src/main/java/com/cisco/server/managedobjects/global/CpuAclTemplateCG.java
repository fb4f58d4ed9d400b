/*
 * Base for CPU ACL templates, holding the same four settings and constants as CpuAclCG.
 * buildInstanceForContainer creates CpuAcl instances for a switch. reApplyTemplateToInstance
 * pushes the template's values onto existing instances, and CpuAclTemplate overrides it. Partition
 * masks propagate downward and are saved through ObjectManager.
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

public abstract class CpuAclTemplateCG extends TemplateObject {
	public static final String CLASSNAME = "CpuAclTemplate"; //NOI18N

	// Common Constants
	public static final int DEFAULT_CPU_ACL_STATUS = 0;
	/**
	 * CpuAclTemplate applies these constants through CpuAcl setters, and compliesWith compares the
	 * two classes' values, so they need to stay identical to the ones in CpuAclCG.
	 */
	public static final int DEFAULT_CPU_ACL_INDEX = 1;
	public static final String DEFAULT_ACL_NAME = "";
	public static final int MAX_LENGTH_ACL_NAME = 32;
	public static final int DEFAULT_CPU_ACL_MODE = 1;

	// Enumerator Constants
	public static final int ENUM_CPU_ACL_STATUS_DISABLE = 0;
	public static final int ENUM_CPU_ACL_STATUS_ENABLE = 1;
	public static final int ENUM_CPU_ACL_STATUS__COUNT = 2;
	public static final int ENUM_CPU_ACL_MODE_NONE = 1;
	public static final int ENUM_CPU_ACL_MODE_WIRED = 2;
	public static final int ENUM_CPU_ACL_MODE_WIRELESS = 3;
	public static final int ENUM_CPU_ACL_MODE_BOTH = 4;
	public static final int ENUM_CPU_ACL_MODE__COUNT = 4;

	// -----------------------------------------------------------------------

	protected int cpuAclStatus = DEFAULT_CPU_ACL_STATUS;

	protected int cpuAclIndex = DEFAULT_CPU_ACL_INDEX;

	protected java.lang.String aclName = DEFAULT_ACL_NAME;

	protected int cpuAclMode = DEFAULT_CPU_ACL_MODE;

	// -----------------------------------------------------------------------
	public Class<?> getEntityClass()
	{
		return CpuAclTemplate.class;
	}

	// -----------------------------------------------------------------------

	// Field Name Constants
	public static final String CPU_ACL_STATUS = "cpuAclStatus";
	/**
	 * These match the field names and the field name constants in CpuAclCG.
	 */
	public static final String CPU_ACL_INDEX = "cpuAclIndex";
	public static final String ACL_NAME = "aclName";
	public static final String CPU_ACL_MODE = "cpuAclMode";
	

	// Accessor methods
	public int getCpuAclStatus()
	{
		return cpuAclStatus;
	}

   public void setCpuAclStatus(int value)
    {
        cpuAclStatus = value;
    }

	public int getCpuAclIndex()
	{
		return cpuAclIndex;
	}

   public void setCpuAclIndex(int value)
    {
        cpuAclIndex = value;
    }

	public java.lang.String getAclName()
	{
		return aclName;
	}

   public void setAclName(java.lang.String value)
    {
        aclName = value;
    }

	public int getCpuAclMode()
	{
		return cpuAclMode;
	}

   public void setCpuAclMode(int value)
    {
        cpuAclMode = value;
    }


	/**
	 * Runs the superclass step, then sets this template's own mask, then saves it through
	 * ObjectManager.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		CpuAclTemplateCG self = (CpuAclTemplateCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Sets compliance state 2 and copies all four values unchanged. CpuAclTemplate replaces this
	 * with a version that blanks the name and mode when the template is disabled.
	 */
	protected void reApplyTemplateToInstance(TemplateInstance tplInst)
		throws InternalException
	{
		CpuAcl inst = (CpuAcl)tplInst;
		inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		inst.setCpuAclStatus(getCpuAclStatus());
		inst.setCpuAclIndex(getCpuAclIndex());
		inst.setAclName(getAclName());
		inst.setCpuAclMode(getCpuAclMode());

		// Provision state 2 advances to 3; any other state stays the same.
		if (tplInst.getProvisionState() == 2) {
			inst.setProvisionState(3);
		}
	}

	/**
	 * The new CpuAcl takes its parent, device address and partition mask from the switch and its
	 * settings from this template, and starts in compliance state 2. It is returned without being
	 * saved here.
	 */
	public TemplateInstance buildInstanceForContainer(Switch aObj)
	{
    CpuAcl aContainedObj = new CpuAcl();
    aContainedObj.setParent(aObj);
    aContainedObj.setDeviceIpAddress(aObj.getDeviceIpAddress());
    aContainedObj.setTemplate(this);
    aContainedObj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    aContainedObj.setPartitionMask(aObj.getPartitionMask());
    aContainedObj.setCpuAclStatus(getCpuAclStatus());
    aContainedObj.setCpuAclIndex(getCpuAclIndex());
    aContainedObj.setAclName(getAclName());
    aContainedObj.setCpuAclMode(getCpuAclMode());
    return aContainedObj;
}

}
