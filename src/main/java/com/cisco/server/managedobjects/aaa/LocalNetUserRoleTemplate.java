/*
 * Adds two rules to the role template. It can't be removed while a guest user on a device that
 * holds one of its instances still refers to the role. It can't be created or applied on certain
 * switch types, or on a device that already has 10 roles. Removal first runs a count query for
 * each instance, then calls the two-argument removeTemplate.
 */
package com.cisco.server.managedobjects.aaa;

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
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * Local Network User Role template
 */
public class LocalNetUserRoleTemplate
    extends LocalNetUserRoleTemplateCG
{
    /**
     * Override remove template and check for guests before removing the role
     * 
     * @param domain
     * @throws InternalException
     * @throws PartialOperationException
     * @throws IllegalOperationException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    public OperationResult removeTemplate(Partition domain)
        throws InternalException, PartialOperationException,
        IllegalOperationException, ObjectNotFoundException,
        ValidationException
    {
        // Ensure there are no remaining guest users in the role
        QueryCriteria qc = new QueryCriteria(GuestUser.class);
        // Each instance's parent is cast to Switch to get its address, and the query is rebuilt
        // with that address and the role name; the first device with a non-zero count aborts the
        // whole removal with MO-148 before anything is removed.
        for (TemplateInstance instance : (List<TemplateInstance>) getTemplateInstances()) {
            qc = qc.setExpression(Exprs.eq("deviceIpAddress",
                ((Switch) instance.getParent()).getDeviceIpAddress()).and( 
                Exprs.eq("userRole", getRoleName())));
            
            if (ConfigurationService.getInstance().getObjectCount(qc) != 0)
                throw new InternalException(
                    "errors.MO-148.errorDeletingRole",
                    new Object[] {getRoleName()}); 
        }
        
        // Reached only when every instance passed the guest check.
        return removeTemplate(domain, false);    
    }
    
    /**
     * Custom validation for local user roles.
     * 
     * @param item
     *            instance being created or applied
     * @return validation result
     * @throws InternalException
     *             severe error that may have to bubble up to external API
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch item)
        throws InternalException
    {
        ValidationResult retval = new ValidationResult();
        // Switch types 3, 9, 10 and 11 are rejected at once, without calling the superclass
        // validation.
        int switchType = item.getSwitchType();
        
        // user roles are not supported on these switch types
        if ( (switchType == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE || switchType == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS || 
              switchType == Switch.ENUM_SWITCH_TYPE_NMWLC6 || switchType == Switch.ENUM_SWITCH_TYPE_NMEWLC) ) { 
            
            retval.valid = false;
            retval.setReason("errors.MO-161.userRoleNotSupported");
            retval.setResult(3);
            
        } else {
            // Call into superclass to validate
            retval = super.validateCreateOrApplyInstance(item);
            // A superclass failure is returned unchanged, so the role count is queried only for
            // switches that already passed.
            if (!retval.valid) return retval;
            
            // At most 10 roles per device
            QueryCriteria qc = new QueryCriteria(LocalNetUserRole.class);
            qc.setExpression(Exprs.eq("lazyParent",item));
            int instances = ConfigurationService.getInstance().getObjectCount(qc);
            // Counts every LocalNetUserRole already under this switch: with 9 counted the item
            // passes, with 10 it fails with MO-152.
            if (instances >= 10) {
                retval.valid = false;
                retval.setReason("errors.MO-152.maxAllowedRoles10");
                retval.setResult(3);
            }
        }
        
        return retval;
    }
}
