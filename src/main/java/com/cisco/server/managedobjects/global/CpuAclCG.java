/*
 * Base for a CPU ACL entry on a switch that can be tied to a CpuAclTemplate, holding status,
 * index, ACL name and mode. compliesWith compares these settings with a template field by field.
 * buildTemplateObject copies them into a new template, and lookupTemplateObject queries stored
 * templates for one to reuse. getEntityClass names CpuAcl, which overrides getCpuAclStatus, so
 * status checks here see the name-derived value.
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
import java.util.List;
import java.util.Properties;

public abstract class CpuAclCG extends TemplateInstance {
	public static final String CLASSNAME = "CpuAcl"; //NOI18N

	// Common Constants
	public static final int DEFAULT_CPU_ACL_STATUS = 0;
	/**
	 * Together with the status default above, the defaults describe a disabled entry at index 1
	 * with a blank name and mode NONE.
	 */
	public static final int DEFAULT_CPU_ACL_INDEX = 1;
	public static final String DEFAULT_ACL_NAME = "";
	public static final int MAX_LENGTH_ACL_NAME = 32;
	public static final int DEFAULT_CPU_ACL_MODE = 1;

	// Enumerator Constants
	public static final int ENUM_CPU_ACL_STATUS_DISABLE = 0;
	/**
	 * Status values are 0 and 1, and mode values run from 1 to 4; each __COUNT constant is the
	 * number of values in its set.
	 */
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
		return CpuAcl.class;
	}

	// -----------------------------------------------------------------------

	// Field Name Constants
	public static final String CPU_ACL_STATUS = "cpuAclStatus";
	public static final String CPU_ACL_INDEX = "cpuAclIndex";
	/**
	 * CpuAcl's audit filtering uses "aclName" and "cpuAclMode" as literals, so these must stay
	 * equal to the field names.
	 */
	public static final String ACL_NAME = "aclName";
	public static final String CPU_ACL_MODE = "cpuAclMode";
	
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
	 * The mask is applied first through the superclass, then to this object, which is then saved
	 * through ObjectManager.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		CpuAclCG self = (CpuAclCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Yields "CPU Access Control List " followed by the device address, a slash and the index; for
	 * example, index 1 ends in "/1".
	 */
	public java.lang.String getObjectName() { 
		StringBuilder objNameBuilder = new StringBuilder();
		objNameBuilder.append("CPU Access Control List ");
		objNameBuilder.append(getDeviceIpAddress()); 
		objNameBuilder.append("/" + getCpuAclIndex()); 
		return objNameBuilder.toString();
	}

	/**
	 * Returns false at the first mismatch. Anything that is not a CpuAclTemplate, including null,
	 * fails the instanceof test.
	 */
	public boolean compliesWith(TemplateObject tplObj)
	{
		if (!(tplObj instanceof CpuAclTemplate))
		{
			return false;
		}

		CpuAclTemplate tpl = (CpuAclTemplate)tplObj;

		if (tpl.getCpuAclStatus() != getCpuAclStatus())
		{
			return false;
		}
		if (tpl.getCpuAclIndex() != getCpuAclIndex())
		{
			return false;
		}
		// Null-aware name match: both null passes, and a null template name against a set instance
		// name fails. A set template name fails unless equals holds, so an instance name of null
		// against "acl1" fails.
		if (tpl.getAclName() == null && getAclName() != null
		|| (tpl.getAclName() != null && !tpl.getAclName().equals(getAclName()))) {
			return false;
		}
		if (tpl.getCpuAclMode() != getCpuAclMode())
		{
			return false;
		}
		return true;
	}

/**
 * Returns the first stored CpuAclTemplate that matches the built expression, or null when the
 * query finds nothing.
 */
protected TemplateObject lookupTemplateObject() throws InternalException
{
  Properties params = new Properties();

  Collection<String> nullAttrs = new ArrayList<String>();

  params.put(CPU_ACL_STATUS, getCpuAclStatus());
  params.put(CPU_ACL_INDEX, getCpuAclIndex());
  if (getAclName() != null)
  {
    params.put(ACL_NAME, getAclName());
  }
  else
  {
    nullAttrs.add(ACL_NAME);
  }
  params.put(CPU_ACL_MODE, getCpuAclMode());

  // Perform a lookup based on those constraints
  QueryCriteria query = new QueryCriteria(CpuAclTemplate.class);
  ExpressionList exprs = Exprs.andList();

  for ( String nullName : nullAttrs )
  {
    exprs.add( Exprs.isNull(nullName) );
  }

  if (!params.isEmpty())
  {
    exprs.add(Exprs.allEq(params));
  }

  // Exclude the filler template
  exprs.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
  query.setExpression(exprs);

  // Run the query
  List results = ConfigurationService.getInstance().getObjectsByQuery(query);
  return results.isEmpty() ? null : (TemplateObject)results.get(0);
}

/**
 * Produces a new, unsaved template that carries this instance's four values. Its status comes
 * through getCpuAclStatus, so for a CpuAcl it is derived from the name.
 */
protected TemplateObject buildTemplateObject()
{
  CpuAclTemplate result = new CpuAclTemplate();
	result.setCpuAclStatus(getCpuAclStatus());
	result.setCpuAclIndex(getCpuAclIndex());
	result.setAclName(getAclName());
	result.setCpuAclMode(getCpuAclMode());
  return result;
}


}
