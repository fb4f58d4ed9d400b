/*
 * Adds validation and removal rules to the radio resource management template on top of the
 * generated base class. validateForCreate and validateForUpdate run the base checks and then one
 * shared range check. validateCreateOrApplyInstance screens a target switch before the template is
 * created on or applied to it, reporting rule failures through the returned ValidationResult
 * instead of throwing. removeTemplate refuses removal while any instance exists.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.services.ConfigurationService;

public class RrmConfigTemplate extends RrmConfigTemplateCG 
{
	@Override
	public void validateForCreate() throws ValidationException,
			InternalException 
	{
		super.validateForCreate();

		// Runs only after the base validation has passed, so both create and update check ranges
		// on fields the base has already accepted.
		validate();
	}

	@Override
	public void validateForUpdate() throws ValidationException,
			InternalException 
	{
		super.validateForUpdate();

		validate();
	}
	
	/**
	 * The three min-versus-max checks come before the current-value checks, so a current-value
	 * error always reports an ordered range. Equal min and max are allowed. Bounds are inclusive:
	 * with min -80 and max -60, current -65 passes, while -90 or -50 throws MO-111.
	 */
	private void validate() throws ValidationException, InternalException 
	{
		// validate minimum-maximum values
		if (getRxSenseThresholdMin() > getRxSenseThresholdMax()) 
		{
			throw new ValidationException("errors.MO-108.rxSenseThresholdBounds",
					new Object[] {getRxSenseThresholdMin(), getRxSenseThresholdMax() });
		}
		if (getCcaSenseThresholdMin() > getCcaSenseThresholdMax()) 
		{
			throw new ValidationException("errors.MO-109.ccaSenseThresholdBounds",
					new Object[] {getCcaSenseThresholdMin(), getCcaSenseThresholdMax() });
		}
		if (getTransmitPowerLevelMin() > getTransmitPowerLevelMax()) 
		{
			throw new ValidationException("errors.MO-110.transmitPowerLevelBounds",
					new Object[] {getTransmitPowerLevelMin(), getTransmitPowerLevelMax() });
		}
		
		if (getRxSenseThresholdCurr() < getRxSenseThresholdMin() ||
			getRxSenseThresholdCurr() > getRxSenseThresholdMax())
		{
			throw new ValidationException("errors.MO-111.rxSenseThresholdCurr",
					new Object[] {getRxSenseThresholdCurr(), getRxSenseThresholdMin(), getRxSenseThresholdMax() });
		}
		
		if (getCcaSenseThresholdCurr() < getCcaSenseThresholdMin() ||
				getCcaSenseThresholdCurr() > getCcaSenseThresholdMax())
		{
			throw new ValidationException("errors.MO-112.ccaSenseThresholdCurr",
					new Object[] {getCcaSenseThresholdCurr(), getCcaSenseThresholdMin(), getCcaSenseThresholdMax() });
		}
		
		if (getTransmitPowerLevelCurr() < getTransmitPowerLevelMin() ||
				getTransmitPowerLevelCurr() > getTransmitPowerLevelMax())
		{
			throw new ValidationException("errors.MO-113.transmitPowerLevelCurr",
					new Object[] {getTransmitPowerLevelCurr(), getTransmitPowerLevelMin(), getTransmitPowerLevelMax() });
		}
	}	
	

	@Override
	protected ValidationResult validateCreateOrApplyInstance(Switch iobj) throws InternalException 
	{
		ValidationResult rc = super.validateCreateOrApplyInstance(iobj);
		// A failure from the base check is returned unchanged, which skips both database queries
		// below.
		if (!rc.valid) return rc;
		
		// Perform additional validation for creates
		// (only supported for Dot11bg and Dot11a interfaces)
		//
		// We want to make sure that:
		// - no radios of specified type have adminStatus == 1
		// - the switch does not use aggressive load balancing

		Class<? extends Object> childClass = null;
		String adminStatusField = null;
		Integer adminStatusValue = null;

 		ConfigurationService cs = ConfigurationService.getInstance();
		
		
		// Maps the interface type to the child config class to query. The default ifType of 2
		// selects Dot11aConfig. UWB (3), or any other value, fails with result 3 before any query
		// runs.
		switch (getIfType())
		{
			case RrmConfigTemplate.ENUM_IF_TYPE_DOT11BG:
			{
				childClass = Dot11bConfig.class;
				adminStatusField = "adminStatus";
	 			adminStatusValue = new Integer(1);
				break;
			}
			
			case RrmConfigTemplate.ENUM_IF_TYPE_DOT11A:
			{
				childClass = Dot11aConfig.class;
				adminStatusField = "adminStatus";
	 			adminStatusValue = new Integer(1);
				break;
			}
			
			default:
			{
				rc.valid = false;
				rc.setReason("errors.MO-115.rrmUnrecognizedIfType");
				rc.setResult(3);
				return rc;
			}
		}
		
		QueryCriteria qc = new QueryCriteria(childClass);
		// Matches only children of this switch whose adminStatus equals 1. One such radio is
		// enough to reject.
		qc.setExpression(Exprs.eq("lazyParent", iobj).and(Exprs.eq(adminStatusField, adminStatusValue)));
	
		if (cs.getObjectCount(qc) != 0)
		{
			rc.valid = false;
			rc.setReason("errors.MO-114.picocellNetworkAdminStatusCheck");
			rc.setResult(3);
			return rc;
		}
		
		// The Switching record is found by the switch's device IP address. If none exists, this is
		// raised as an InternalException rather than reported as a validation failure.
		QueryCriteria cswAppCriteria = new QueryCriteria(Switching.class) 
			.setExpression(Exprs.eq("deviceIpAddress", iobj.getDeviceIpAddress()) );
		Switching cswApp = null;
		try
		{
			cswApp  = (Switching) cs.getObjectByKeyQuery(cswAppCriteria);
		}
		catch (ObjectNotFoundException e)
		{
			throw new InternalException("COMMON-1");
		}	
		
		// load balancing value 1 is aggressive load balancing
		if (cswApp.getLoadBalancing() == Switching.ENUM_LOAD_BALANCING_ENABLE) 
		{
			// Rejects when load balancing equals the enable constant, with the same result code 3
			// as the other rule failures.
			rc.valid = false;
			rc.setReason("errors.MO-10030.aggressiveLoadBalancingEnabled");
			rc.setResult(3);
			return rc;
		}		

		return rc;
	}
	

	@Override
	public OperationResult removeTemplate(Partition sessionPartition,
			boolean removeInstances) throws InternalException, PartialOperationException,
			IllegalOperationException, ObjectNotFoundException, ValidationException 
	{
		// do not permit removal of the template while it has instances
		if (getTemplateInstances().size() > 0) 
		{
			// A single instance is enough to block removal. The base removal is therefore reached
			// only with no instances, and the removeInstances flag is then only passed through.
			throw new IllegalOperationException(
					"errors.MO-029.cannotDeleteTemplateWithSingleInstance");
		}
		else
		{
			return super.removeTemplate(sessionPartition, removeInstances);
		}
	}
}
