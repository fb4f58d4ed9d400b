/*
 * Holds one local management user (name, password and access mode) as a template instance tied to
 * a LocalManagementUserTemplate. compliesWith requires all three values to equal the template's.
 * lookupTemplateObject finds the template whose templateName equals the user name.
 * buildTemplateObject creates a new template from this user's values. propagatePartitionMask
 * stores a new mask on the object and saves it after the parent class has run.
 */
package com.cisco.server.managedobjects.aaa;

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

import java.util.List;

/**
 * <p>CG generated base class for managed object {@link LocalManagementUser}, mapped from Local Management User (LocalManagementUser)</p>
 * 
 * 
 */
public abstract class LocalManagementUserCG extends com.cisco.server.managedobjects.common.TemplateInstance
{
// Constants

	/**
	 * Class name mapped to {@link LocalManagementUserCG}.
	 */
	public static final String	CLASSNAME								= "LocalManagementUser";
	/**
	 * Maximum length constraint for mapped attribute {@link #localManagementUserName}
	 */
	public static final int		MAX_LENGTH_LOCAL_MANAGEMENT_USER_NAME	= 24;
	/**
	 * Maximum length constraint for mapped attribute {@link #userPassword}
	 */
	public static final int		MAX_LENGTH_USER_PASSWORD				= 24;

	// constants to denote Enumerative User Access Mode
	public static final int		ENUM_USER_ACCESS_MODE_READ_ONLY			= 1;
	/**
	 * Access mode values run from 1 to __COUNT (2). The field starts at 0, which is neither value,
	 * until a setter or template assigns one, and setUserAccessMode accepts any int.
	 */
	public static final int		ENUM_USER_ACCESS_MODE_READ_WRITE		= 2;
	public static final int		ENUM_USER_ACCESS_MODE__COUNT			= 2;

// Attributes
	/** Attribute mapped to: LOCAL MANAGEMENT USER NAME */
	protected String			localManagementUserName					= null;
	/** Attribute mapped to: USER PASSWORD */
	protected String			userPassword							= null;
	/** Attribute mapped to: USER ACCESS MODE */
	protected int				userAccessMode							= 0;

// Static Fields Used For Runtime Objects
	/** Runtime fields access */
	public static final String	LOCAL_MANAGEMENT_USER_NAME				= "localManagementUserName";
	/** Runtime fields access */
	public static final String	USER_PASSWORD							= "userPassword";
	/** Runtime fields access */
	public static final String	USER_ACCESS_MODE						= "userAccessMode";

	/**
	 * @return this object's corresponding Entity class's class object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Class<?> getEntityClass()
	{
		return LocalManagementUser.class;
	}

// Accessors
	/**
	 * For mapped attribute {@link #localManagementUserName}
	 */
	public String getLocalManagementUserName()
	{
		return this.localManagementUserName;
	}

	/**
	 * @see #getLocalManagementUserName
	 */
	public void setLocalManagementUserName(String localManagementUserName)
	{
		// Stores the name as given; neither the 24-character limit above nor null is checked here.
		// The name is also the key lookupTemplateObject searches by.
		this.localManagementUserName = localManagementUserName;
	}

	/**
	 * For mapped attribute {@link #userPassword}
	 */
	public String getUserPassword()
	{
		return this.userPassword;
	}

	/**
	 * @see #getUserPassword
	 */
	public void setUserPassword(String userPassword)
	{
		this.userPassword = userPassword;
	}

	/**
	 * For mapped attribute {@link #userAccessMode}
	 */
	public int getUserAccessMode()
	{
		return this.userAccessMode;
	}

	/**
	 * @see #getUserAccessMode
	 */
	public void setUserAccessMode(int userAccessMode)
	{
		this.userAccessMode = userAccessMode;
	}

	/**
	 * Propagate partition mask down the EOBR tree.
	 * 
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	@Override
	public void propagatePartitionMask(PartitionMask pm) throws InternalException,
	        ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pm);

		// Set and save happen after the parent's propagation, so the saved record carries the new
		// mask.
		setPartitionMask(pm);
		// A save returning another type would fail this cast with ClassCastException.
		LocalManagementUserCG c = (LocalManagementUserCG) ObjectManager.getInstance().saveObject(
		        this);
	}

	/**
	 * Get Object Name.
	 */
	@Override
	public String getObjectName()
	{
		StringBuilder b = new StringBuilder();
		b.append("Local Management User ");
		// Unlike the EAP profile name, this name has no device address. For example, user admin
		// gives "Local Management User admin", and a null name prints as "null".
		b.append(getLocalManagementUserName());

		return b.toString();
	}

// Custom field: compliesWith
	/**
	 * @see TemplateInstance#compliesWith
	 */
	@Override
	public boolean compliesWith(com.cisco.server.managedobjects.common.TemplateObject to)
	{
		// Null or a template of another type never complies.
		if (!(to instanceof LocalManagementUserTemplate))
		{
			return false;
		}

		// Name and password use the same null-aware check: both null passes, exactly one null
		// fails, and otherwise String.equals decides, so a case difference such as Admin versus
		// admin fails.
		LocalManagementUserTemplate template = (LocalManagementUserTemplate) to;

		// Compare attribute values
		if ((template.getLocalManagementUserName() == null && getLocalManagementUserName() != null)
		        || (template.getLocalManagementUserName() != null && !template
		                .getLocalManagementUserName().equals(getLocalManagementUserName())))
		{
			return false;
		}

		// The password counts toward compliance like the name, so a differing password alone marks
		// the user non-compliant.
		if ((template.getUserPassword() == null && getUserPassword() != null)
		        || (template.getUserPassword() != null && !template.getUserPassword().equals(
		                getUserPassword())))
		{
			return false;
		}
		// Access modes must be equal ints; e.g. template 2 against instance 1 returns false.
		if (template.getUserAccessMode() != this.getUserAccessMode())
		{
			return false;
		}

		return true;
	}

// Custom field: lookupTemplateObject
	/**
	 * @see TemplateInstance#lookupTemplateObject
	 */
	@Override
	protected com.cisco.server.managedobjects.common.TemplateObject lookupTemplateObject()
	        throws InternalException
	{
		// Lookup template object by its name
		QueryCriteria criteria = new QueryCriteria(LocalManagementUserTemplate.class);
		// Finds the template named like this user; with no match the result is null, and with
		// several the first listed is used.
		criteria.setExpression(Exprs.eq("templateName", this.getLocalManagementUserName()));
		List<?> l = ConfigurationService.getInstance().getObjectsByQuery(criteria);
		return l.isEmpty() ? null
		        : (com.cisco.server.managedobjects.common.TemplateObject) l.get(0);
	}

// Custom field: buildTemplateObject
	/**
	 * @see TemplateInstance#buildTemplateObject
	 */
	@Override
	protected com.cisco.server.managedobjects.common.TemplateObject buildTemplateObject()
	{
		// Copies name, password and mode into a new template that is returned unsaved.
		LocalManagementUserTemplate realT = new LocalManagementUserTemplate();
		realT.setLocalManagementUserName(this.getLocalManagementUserName());
		realT.setUserPassword(this.getUserPassword());
		realT.setUserAccessMode(this.getUserAccessMode());
		return realT;
	}
}
