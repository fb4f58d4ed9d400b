package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

/**
 * Maps a WLAN profile to an interface for one AP-groups VLAN on one device. Every lookup is keyed
 * by this object's device address, so objects on other devices never satisfy a check.
 */
public class APGroupsVlanMapping extends APGroupsVlanMappingCG {

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.bridge.APGroupsVlanMappingCG#validateForCreate()
     */
    @Override
    public void validateForCreate() throws ValidationException, InternalException {
        // The base checks run before the lookups against stored configuration. Create and update
        // then apply the same rules.
        super.validateForCreate();
        validate();
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.bridge.APGroupsVlanMappingCG#validateForUpdate()
     */
    @Override
    public void validateForUpdate() throws ValidationException, InternalException {
        super.validateForUpdate();
        validate();
    }
    
    /**
     * Fetchs a wlan profile matching the name and device
     * 
     * @return WlanConfig
     * @throws InternalException
     * @throws ValidationException
     */
    public WlanConfig getWlanConfig()throws InternalException, ValidationException {
        QueryCriteria crit = null;
        WlanConfig wlanConfig = null;

        // Profile name and device address are matched together, so a profile with the same name on
        // another device is not found.
        crit = new QueryCriteria(WlanConfig.class);
        crit.setExpression(Exprs.eq("profileName", this
                .getMappingProfile()).and(
                Exprs.eq("deviceIpAddress", this.getDeviceIpAddress())));
        
        try {
            wlanConfig = (WlanConfig) ConfigurationService.getInstance()
                    .getObjectByKeyQuery(crit);
        } catch (ObjectNotFoundException e) {
            // A missing profile becomes a user-facing validation error that carries the profile
            // name, instead of an ObjectNotFoundException.
            throw new ValidationException("errors.apGroups.wlanProfileDoesNotExist", new Object[] {
                    this.getMappingProfile() });
        }
        return wlanConfig;
    }

    /**
     * Fetchs a Interface matching the name and device
     * 
     * @return Interface
     * @throws InternalException
     * @throws ValidationException
     */
    public InterfaceConfig getInterfaceConfig() throws InternalException, ValidationException {
        QueryCriteria crit = null;
        InterfaceConfig interfaceConfig = null;

        // The interface is matched by name and device address, the same way as the profile lookup.
        crit = new QueryCriteria(InterfaceConfig.class);
        crit.setExpression(Exprs.eq("interfaceName",
                this.getInterfaceMappingName()).and(
                Exprs.eq("deviceIpAddress", this.getDeviceIpAddress())));
        
        try {
            interfaceConfig = (InterfaceConfig) ConfigurationService.getInstance()
                    .getObjectByKeyQuery(crit);
        } catch (ObjectNotFoundException e) {
            throw new ValidationException("errors.apGroups.interfaceDoesNotExist", new Object[] {
                this.getInterfaceMappingName() });
        }
        return interfaceConfig;
    }
    
    /**
     * Order matters. Both names are checked for emptiness before any lookup, so an empty profile
     * reports emptyWlanProfile rather than a not-found error. The NAC check runs last, after the
     * interface is known to exist.
     */
    void validate() throws InternalException, ValidationException {
        validateProfile();
        validateInterface();
        validateNAC();
    }
    
    /**
     * As follow the if the NAC support is enabled the interface should have
     * quarantine enabled.
     * 
     * @throws InternalException
     * @throws ValidationException
     */
    protected void validateNAC() throws InternalException, ValidationException {
        
        // Only applies when NAC support is on. The query counts interfaces on this device with the
        // mapped name and a quarantine VLAN id of 0. Any match means quarantine is off, and the
        // mapping is rejected.
        if (this.getNacSupport()) {
            QueryCriteria criteria = new QueryCriteria(InterfaceConfig.class);
            criteria.setExpression(
                    Exprs.eq("deviceIpAddress", this.getDeviceIpAddress()).and(
                    Exprs.eq("interfaceName", this.getInterfaceMappingName())).and(
                    Exprs.eq("quarantineVlanId", 0)));
            if (ConfigurationService.getInstance().getObjectCount(criteria) != 0) {
                throw new ValidationException("errors.MO-10052.quarantineDisabledOnInterface");
            }
        }
    }
    
    /**
     * will validate:
     * 1) if the switch has a interface with the mapping name
     * 2) if the interface chosen is not service-port, virtual (if this wlan
     *    profile is not a diagnostic network) .. if the network is a diag network
     *    the virtual is the only interface you can choose
     *    
     * @throws InternalException
     * @throws ValidationException
     */
    protected void validateInterface() throws InternalException, ValidationException {
        // Check that the interface name is not empty
        if ((this.getInterfaceMappingName().length() == 0)) {
            // The name must be set before validation, because length() is called on it here.
            throw new ValidationException("errors.apGroups.emptyInterface");
        }
        
        // Check weather the interface exists
        InterfaceConfig interfaceConfig = getInterfaceConfig();

        // Finding out if it is service port
        if (this.getInterfaceMappingName().equals("service-port")) {
            // service-port is rejected by name. This happens only after the lookup above has
            // confirmed that the interface exists.
            throw new ValidationException("errors.apGroups.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }

        // Trying to map a diag wlan to a non-virtual interface or
        // Trying to map a non-diag wlan to virtual interfaces
        WlanConfig wlanConfig = getWlanConfig();
        // A diagnostic WLAN must use "virtual", and a non-diagnostic WLAN must not. Together the
        // two branches make "virtual" valid exactly for diagnostic profiles.
        if (!wlanConfig.getDiagnosticsEnable()
                && this.getInterfaceMappingName().equals("virtual")) {
            throw new ValidationException("errors.apGroups.virtualInterface", new Object[]{wlanConfig.getProfileName()});
        } else if (wlanConfig.getDiagnosticsEnable()
                && !this.getInterfaceMappingName().equals("virtual")) {
            throw new ValidationException("errors.apGroups.diagInterface", new Object[]{wlanConfig.getProfileName()});
        }
        
        // ap manager
        if (this.getInterfaceMappingName().equals("ap-manager")) {
            throw new ValidationException("errors.apGroups.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }

        // Check weather the interface is not wired
        if (interfaceConfig.getIsInterfaceWired()) {
            throw new ValidationException("errors.apGroups.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }
        
        // Check weather the interface is being used for AP management
        if ((interfaceConfig.getInterfaceApManagement() == InterfaceConfig.ENUM_INTERFACE_AP_MANAGEMENT_ENABLE)
                && (!interfaceConfig.getInterfaceName().equals("management"))) {
            throw new ValidationException("errors.apGroups.invalidInterface", new Object[] {this.getInterfaceMappingName()});
        }
    }
    
    /**
     * Will validate:
     * 1) if the switch has a wlan profile with the mapping name.
     * 
     * @throws InternalException
     * @throws ValidationException
     */
    protected void validateProfile() throws InternalException, ValidationException {
        // Check that the Profile name is not empty
        if (this.getMappingProfile().length() == 0) {
            // The profile name must be set before validation, because length() is called on it
            // here.
            throw new ValidationException("errors.apGroups.emptyWlanProfile");
        }

        // Check whether the Wlan profile exists on the switch
        getWlanConfig();

    }
    

}
