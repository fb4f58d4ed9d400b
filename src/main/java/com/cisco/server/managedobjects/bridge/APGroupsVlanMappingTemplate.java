/*
 * Validates an AP-group VLAN mapping template in two stages: checks that throw ValidationException
 * on create or update, and per-switch checks that report failures in a ValidationResult instead of
 * throwing. The create and update path looks only at the template's own profile and interface
 * names. The container checks look up InterfaceConfig and WlanConfig rows whose lazyParent is the
 * given switch, through ConfigurationService. Each check stops at its first failure and marks the
 * result invalid with a reason key, result code 3 and the switch as parent object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

public class APGroupsVlanMappingTemplate extends APGroupsVlanMappingTemplateCG {

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.bridge.APGroupsVlanMappingTemplateCG#validateForCreate()
     */
    @Override
    public void validateForCreate() throws ValidationException, InternalException {
        // The generated checks run first, and the template-specific checks run only if they pass.
        super.validateForCreate();
        validate();
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.bridge.APGroupsVlanMappingTemplateCG#validateForUpdate()
     */
    @Override
    public void validateForUpdate() throws ValidationException, InternalException {
        super.validateForUpdate();
        validate();
    }

    /**
     * The profile is checked before the interface, so a template with both names empty reports the
     * empty profile. No lookup happens here because the template is not yet tied to a switch.
     */
    void validate() throws InternalException, ValidationException {
        validateProfile();
        validateInterface();
    }
    
    /**
     * Rejects interface names that are refused for every switch. "virtual" is not rejected here,
     * because whether it is allowed depends on the WLAN profile found on each switch.
     */
    protected void validateInterface() throws InternalException, ValidationException {
        // Check that the interface name is not empty
        if ((this.getInterfaceMappingName().length() == 0)) {
            throw new ValidationException("errors.apGroupsTemplate.emptyInterface");
        }     

        // Finding out if it is service port
        if (this.getInterfaceMappingName().equals("service-port")) {
            throw new ValidationException("errors.apGroupsTemplate.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }

        // ap manager
        if (this.getInterfaceMappingName().equals("ap-manager")) {
            throw new ValidationException("errors.apGroupsTemplate.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }

    }
    
    /**
     * Only emptiness is checked here; whether the profile exists is left to
     * validateProfileOnContainer.
     */
    protected void validateProfile() throws InternalException, ValidationException {
        // Check that the Profile name is not empty
        if (this.getMappingProfile().length() == 0) {
            throw new ValidationException("errors.apGroupsTemplate.emptyWlanProfile");
        }
    }
    
    /**
     * Checks the mapped interface and WLAN profile against the given switch.
     */
    protected ValidationResult validateInterfaceOnContainer(Switch containingSwitch) throws InternalException {
        ValidationResult validationResult = new ValidationResult();
        QueryCriteria crit = null;
        InterfaceConfig interfaceConfig = null;

        // The query matches on lazyParent rather than on device address, as APGroupsVlanMapping
        // does, so the lookup is scoped to the switch object itself.
        crit = new QueryCriteria(InterfaceConfig.class);
        crit.setExpression(Exprs.eq("interfaceName",
                this.getInterfaceMappingName()).and(
                Exprs.eq("lazyParent", containingSwitch)));
        
        try {
            interfaceConfig = (InterfaceConfig) ConfigurationService.getInstance()
                    .getObjectByKeyQuery(crit);
            
        } catch (ObjectNotFoundException e) {
            // A missing interface is reported as data rather than thrown, so a caller can check
            // many switches and collect each outcome.
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.interfaceDoesNotExist");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        }
        
        WlanConfig wlanConfig = null;
        try {
            // The WLAN lookup comes after the interface lookup, so a switch lacking both reports
            // only the missing interface.
            wlanConfig = getWlanConfig(containingSwitch);
        } catch (ObjectNotFoundException e) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.wlanProfileDoesNotExist");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        }
        
        // Diagnostic WLANs must use "virtual" and all others must not. For example, a diagnostic
        // profile mapped to "management" fails with diagInterface, while a normal profile mapped
        // to "virtual" fails with virtualInterface.
        if (!wlanConfig.getDiagnosticsEnable()
                && this.getInterfaceMappingName().equals("virtual")) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.virtualInterface");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        } else if (wlanConfig.getDiagnosticsEnable()
                && !this.getInterfaceMappingName().equals("virtual")) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.diagInterface");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        } 
        
        // Wired interfaces are refused even when the WLAN and name checks above have passed.
        if (interfaceConfig.getIsInterfaceWired()) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.invalidInterface");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        }     
        
        // An interface used for AP management is refused unless it is the one named "management",
        // which passes this check.
        if ((interfaceConfig.getInterfaceApManagement() == InterfaceConfig.ENUM_INTERFACE_AP_MANAGEMENT_ENABLE)
                && (!interfaceConfig.getInterfaceName().equals("management"))) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.apManagementEnabledInterface");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        }
        
        // Reached only when every check passed, so the result is returned as constructed.
        return validationResult;
    }
    
    /**
     * Checks that the mapped WLAN profile exists on the given switch.
     */
    protected ValidationResult validateProfileOnContainer(Switch containingSwitch) throws InternalException {
        ValidationResult validationResult = new ValidationResult();
        
        try {
            // Reuses the private lookup and discards the found WlanConfig, because only its
            // existence matters here.
            getWlanConfig(containingSwitch);
        } catch (ObjectNotFoundException e) {
            validationResult.valid = false;
            validationResult.setReason("errors.apGroupsTemplate.wlanProfileDoesNotExist");
            validationResult.setResult(3);
            validationResult.setParentObject(containingSwitch);
            return validationResult;
        }
        
        return validationResult;
    }
    
    /**
     * Fetchs a wlan profile matching the name and switch
     * 
     * @param containingSwitch the switch holding the profile
     * @return WlanConfig
     * @throws InternalException
     * @throws ObjectNotFoundException
     */
    private WlanConfig getWlanConfig(Switch containingSwitch) 
    throws InternalException, ObjectNotFoundException { 
        // ObjectNotFoundException is left to propagate so that each caller can turn it into its
        // own ValidationResult.
        QueryCriteria crit = new QueryCriteria(WlanConfig.class);
        crit.setExpression(Exprs.eq("profileName", this.getMappingProfile())
                .and(Exprs.eq("lazyParent", containingSwitch)));
        
        return (WlanConfig) ConfigurationService.getInstance()
                .getObjectByKeyQuery(crit);
    }
    
    /**
     * Checks that the mapped interface has quarantine enabled when NAC support is on.
     */
    protected ValidationResult validateNACSettingOnContainer(Switch containingSwitch) throws InternalException {
        ValidationResult validationResult = new ValidationResult();
        
        // When NAC support is off, the result is returned as constructed and no query is made.
        if (this.getNacSupport()) {
            QueryCriteria criteria = new QueryCriteria(InterfaceConfig.class);
            // Matches interfaces on this switch that have the mapped name and quarantineVlanId 0.
            // A nonzero count means the mapped interface has no quarantine VLAN, which NAC support
            // requires.
            criteria.setExpression(
                    Exprs.eq("lazyParent", containingSwitch).and(
                    Exprs.eq("interfaceName", this.getInterfaceMappingName())).and(
                    Exprs.eq("quarantineVlanId", 0)));
            if (ConfigurationService.getInstance().getObjectCount(criteria) != 0) {
                validationResult.valid = false;
                validationResult.setReason("errors.MO-10052.quarantineDisabledOnInterface");
                validationResult.setResult(3);
                validationResult.setParentObject(containingSwitch);
            }
        }
        
        return validationResult;
    }
    
}
