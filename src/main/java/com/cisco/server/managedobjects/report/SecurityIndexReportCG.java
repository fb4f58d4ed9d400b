/*
 * Holds the stored fields of one security finding: an acknowledged flag, a config id and type,
 * three description texts and a flag that excludes it from the index. It has no child objects, so
 * propagatePartitionMask only sets the mask and saves this object. The controller report calls
 * that method for each of its SecurityIndexReport children. getObjectName labels the record by its
 * config id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SecurityIndexReportCG extends com.cisco.server.managedobjects.common.ManagedObject
{
	public static final String CLASSNAME = "SecurityIndexReport";

	public static final boolean DEFAULT_IS_ACKNOWLEDGED = false;
	public static final String DEFAULT_CONTROLLER_SECURITY_ISSUE_DESCRIPTION = "";
	public static final boolean DEFAULT_EXCLUDE_FROM_SECURITY_INDEX = false;

	protected boolean isAcknowledged = DEFAULT_IS_ACKNOWLEDGED;
	protected String securityConfigId = null;
	protected String securityConfigType = null;
	protected String wcsSecurityIssueDescription = null;
	/**
	 * This field starts from its DEFAULT constant, while the other description fields start as
	 * null. A null check on the getter therefore behaves differently for this field on a new
	 * object.
	 */
	protected String controllerSecurityIssueDescription = DEFAULT_CONTROLLER_SECURITY_ISSUE_DESCRIPTION;
	protected String securitySolutionDescription = null;
	protected boolean excludeFromSecurityIndex = DEFAULT_EXCLUDE_FROM_SECURITY_INDEX;


	// Name of the properties
	public static final String IS_ACKNOWLEDGED = "isAcknowledged";

	public static final String SECURITY_CONFIG_ID = "securityConfigId";

	public static final String SECURITY_CONFIG_TYPE = "securityConfigType";

	public static final String WCS_SECURITY_ISSUE_DESCRIPTION = "wcsSecurityIssueDescription";

	public static final String CONTROLLER_SECURITY_ISSUE_DESCRIPTION = "controllerSecurityIssueDescription";

	public static final String SECURITY_SOLUTION_DESCRIPTION = "securitySolutionDescription";

	public static final String EXCLUDE_FROM_SECURITY_INDEX = "excludeFromSecurityIndex";


	/**
	 * Returns SecurityIndexReport as the entity type, the same class the controller report passes
	 * when it queries its children.
	 */
	public Class<?> getEntityClass()
	{
		return SecurityIndexReport.class;
	}

	/***** Getters and Setters *****/
/**
 * Get isAcknowledged
 */
	public boolean getIsAcknowledged()
	{
		return(this.isAcknowledged);
	}

	public void setIsAcknowledged(boolean isAcknowledged)
	{
		this.isAcknowledged = isAcknowledged;
	}

/**
 * Get securityConfigId
 */
	public String getSecurityConfigId()
	{
		return(this.securityConfigId);
	}

	public void setSecurityConfigId(String securityConfigId)
	{
		this.securityConfigId = securityConfigId;
	}

/**
 * Get securityConfigType
 */
	public String getSecurityConfigType()
	{
		return(this.securityConfigType);
	}

	public void setSecurityConfigType(String securityConfigType)
	{
		this.securityConfigType = securityConfigType;
	}

/**
 * Get wcsSecurityIssueDescription
 */
	public String getWcsSecurityIssueDescription()
	{
		return(this.wcsSecurityIssueDescription);
	}

	public void setWcsSecurityIssueDescription(String wcsSecurityIssueDescription)
	{
		this.wcsSecurityIssueDescription = wcsSecurityIssueDescription;
	}

/**
 * Get controllerSecurityIssueDescription
 */
	public String getControllerSecurityIssueDescription()
	{
		return(this.controllerSecurityIssueDescription);
	}

	public void setControllerSecurityIssueDescription(String controllerSecurityIssueDescription)
	{
		this.controllerSecurityIssueDescription = controllerSecurityIssueDescription;
	}

/**
 * Get securitySolutionDescription
 */
	public String getSecuritySolutionDescription()
	{
		return(this.securitySolutionDescription);
	}

	public void setSecuritySolutionDescription(String securitySolutionDescription)
	{
		this.securitySolutionDescription = securitySolutionDescription;
	}

/**
 * Get excludeFromSecurityIndex
 */
	public boolean getExcludeFromSecurityIndex()
	{
		return(this.excludeFromSecurityIndex);
	}

	public void setExcludeFromSecurityIndex(boolean excludeFromSecurityIndex)
	{
		this.excludeFromSecurityIndex = excludeFromSecurityIndex;
	}

	/**
	 * Sets the mask through the base class and on this object before saving, so the stored record
	 * carries the new mask. This ends the cascade started by the controller report, and an
	 * exception from the save reaches that caller and stops its loop.
	 */
	public void propagatePartitionMask(PartitionMask pMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pMask);
		setPartitionMask(pMask);

		SecurityIndexReportCG objectToSave = (SecurityIndexReportCG)ObjectManager.getInstance().saveObject(this);

	}
	/**
	 * For example, config id "c7" gives "SecurityIndexReport c7", and a null id gives
	 * "SecurityIndexReport null".
	 */
	public String getObjectName()
	{
		StringBuilder strBuf = new StringBuilder();
		strBuf.append(CLASSNAME);
		strBuf.append(" ");
		strBuf.append(getSecurityConfigId());

		return strBuf.toString();

	}

}
