/*
 * Template-side rules for CPU ACLs. Validation checks that an enabled, named ACL already exists on
 * the target switch. Reapplying pushes template values onto a CpuAcl while keeping a disabled
 * entry blank.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.aaa.AclConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

public class CpuAclTemplate extends CpuAclTemplateCG
{
	//Perform any validation on the attributes of this object before allowing an instance that use this
	//template to be created or reApplyTemplateToInstance.
	protected ValidationResult validateCreateOrApplyInstance(Switch parent)
	throws InternalException
	{
		ValidationResult result = super.validateCreateOrApplyInstance(parent);
		// The superclass checks run first; a failure there is returned as is, without the ACL
		// lookup.
		if (!result.valid){
			return result;
		}

		// A disabled template or a blank name needs no ACL on the device, so validation passes
		// here.
		if (getCpuAclStatus() == ENUM_CPU_ACL_STATUS_DISABLE || 
				getAclName().length() == 0)
			return result;
		
		QueryCriteria query = new QueryCriteria(AclConfig.class);
		// Looks for an AclConfig with the same name under this switch; if none exists, the result
		// is marked invalid with result code 3.
		query.setExpression(Exprs.eq("aclName", getAclName())
				.and(Exprs.eq("lazyParent", parent)));
		if(!ConfigurationService.getInstance().isManagedObjectPresent(query)){
			result.valid = false;
			result.setReason("errors.ACL-003.noAclDefined");
			result.setResult(3);
		}
		
		return result;
	}

	//Perform the necessary operations to bring an object from the device into compliance with this entity's attribute values.
	protected void reApplyTemplateToInstance(TemplateInstance tplInst)
		throws InternalException
	{
		CpuAcl inst = (CpuAcl)tplInst;
		inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		inst.setCpuAclStatus(getCpuAclStatus());
		inst.setCpuAclIndex(getCpuAclIndex());
		// Disabling clears the name and sets mode NONE, so the instance's name-derived status also
		// reads 0 and matches the template.
		if (getCpuAclStatus() == CpuAclTemplateCG.ENUM_CPU_ACL_STATUS_DISABLE){
			inst.setAclName(CpuAclTemplateCG.DEFAULT_ACL_NAME);
			inst.setCpuAclMode(CpuAclTemplateCG.ENUM_CPU_ACL_MODE_NONE);
		}
		else{
			inst.setAclName(getAclName());
			inst.setCpuAclMode(getCpuAclMode());
		}

		// Only provision state 2 moves on to 3; other states are left as they are.
		if (tplInst.getProvisionState() == 2) {
			inst.setProvisionState(3);
		}
	}
}
