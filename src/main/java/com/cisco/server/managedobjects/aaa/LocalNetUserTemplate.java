/*
 * Applies a local network user template to wireless controllers and ties each resulting
 * LocalNetUser to the WLAN whose profile name the template carries. isApplicableContainer,
 * buildInstanceForContainer and reApplyTemplateToInstance each look up a WlanConfig on the target
 * Switch using the key properties lazyParent and profileName. applyTemplate screens each target
 * for reachability, a name clash with a local management user, instance validation and AAA
 * database capacity. It creates or updates the instance through ConfigurationService, provisions
 * all accepted instances in one call, and merges the per-device rejections into the returned
 * result.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObjectConstants;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public
class LocalNetUserTemplate extends LocalNetUserTemplateCG {

    /*
     * (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#isApplicableContainer(com.cisco.server.services.ConfigurationService, com.cisco.server.managedobjects.bridge.Switch)
     */
    @Override
    public boolean isApplicableContainer(ConfigurationService configService, Switch device) {
        // An empty, null or ANY profile needs no lookup and the template fits every switch; for
        // example, profile "" returns true at once.
        String profileName = this.getProfile();
        if ( profileName == null
             || profileName.length() <= 0
             || profileName.equals(ManagedObjectConstants.ANY_PROFILE) ) {
            // localnet user profile is not specified or is ANY:
            // the template is applicable to any target switch
            return true;
        } else {
            // localnet user profile is a profile name
            // in this case, a LocalNetUserTemplate is applicable to the
            // target switch when there is a WlanConfig on the Switch whose
            // WLAN profile matches the one the LocalNetUserTemplate specifies
            Properties kp = new Properties();
            // The lookup is scoped to this device through the lazyParent key and matched by WLAN
            // profile name; put is used because the device is not a String, which setProperty
            // would require.
            kp.put("lazyParent", device);
            kp.setProperty("profileName", profileName);
            try {
                // Only whether the lookup throws matters here; the returned WlanConfig is
                // discarded.
                configService.getObjectByKeyProperties("WlanConfig", kp);
                // localnet-user's parent WlanConfig found on the Switch
                return true;
            } catch (ObjectNotFoundException ex) {
                // no matching WlanConfig found on the Switch
                return false;
            } catch (Exception ex) {
                // Any other lookup failure is logged and the switch is still treated as
                // applicable, so only an ObjectNotFoundException excludes it.
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_OBJ_MGR,
                        LocalNetUserTemplate.class.getSimpleName(),
                        "isApplicableContainer",
                        ex
                );
                return true;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#buildInstanceForContainer(com.cisco.server.managedobjects.bridge.Switch)
     */
    public
    TemplateInstance buildInstanceForContainer(Switch device) {
        // The superclass builds a LocalNetUser carrying this template's name, password,
        // description, parent and partition mask; only the WLAN id is added here.
        LocalNetUser instance = (LocalNetUser) super.buildInstanceForContainer(device);
        String profileName = this.getProfile();
        // As in isApplicableContainer, a null, empty or ANY profile skips the lookup, so such
        // instances keep the WLAN id LocalNetUser starts with.
        if ( profileName != null
             && profileName.length() > 0
             && !profileName.equals(ManagedObjectConstants.ANY_PROFILE) ) {
            Properties kp = new Properties();
            kp.put("lazyParent", device);
            kp.setProperty("profileName", profileName);
            try {
                ConfigurationService configService = ConfigurationService.getInstance();
                // ConfigurationService comes from its singleton here because no service is passed
                // into this method.
                WlanConfig wlanCfg = (WlanConfig) configService.getObjectByKeyProperties("WlanConfig", kp);
                instance.setWlanId(wlanCfg.getWlanId());
            } catch (Exception ex) {
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_CONFIG,
                        this.toIdString(),
                        "createInstanceForContainer",
                        ex
                );
                // A null return means the profile's WlanConfig could not be found on this switch
                // or the lookup failed; applyTemplate's add-new path turns null into the MO-187
                // validation error for that device.
                instance = null;    // cannot find the associated WlanConfig
            }
        }
        return instance;
    }

    /**
     * Apply this LocalNetUserTemplate to devices.
     * 
     * Overrides the default operation implemented in the superclass
     * (TemplateObject class), checking reachability, conflicts with local
     * management users and the AAA database size of each target Switch.
     * 
     * @param targetList    the list of target device objects
     * @param overwriteConfig
     *                      whether to overwrite device configuration if an instance is already present on the device
     * 
     * @return OperationResult
     * 
     * @throws InternalException
     *                      when non-validation error occurs in calling
     *                      ConfigurationService to find or save objects
     * 
     * @throws PartialOperationException
     *                      when at least one of the target devices fails
     *                      to complete the operation
     */
    @Override
    public
    OperationResult applyTemplate(List targetList, boolean overwriteConfig) throws InternalException, PartialOperationException {
        // Instances accepted for provisioning; devices rejected along the way go to vrs instead,
        // so when the loop completes every target sits in exactly one of the two lists.
        List instances = new ArrayList(targetList.size());
        TemplateInstance buildInst = null;
        List<ValidationResult> vrs = new ArrayList<ValidationResult>();
        // One timestamp is taken before the loop, so every instance touched by this call gets the
        // same lastAppliedAt value.
        long applyTime = new Date().getTime();

        ConfigurationService configService = ConfigurationService.getInstance();
        // Any exception other than the per-device ValidationException aborts the whole loop and is
        // rethrown as InternalException COMMON-1, and in that case nothing is provisioned; this
        // includes failures from checkLocalMgmtUserExist or updateObject.
        try {
            for (Iterator itr = targetList.iterator(); itr.hasNext(); ) {
                // check applicability of this LocalNetUserTemplate for the target device
                Switch device = (Switch) itr.next();

                // check reachability of the target device
                if ( !device.getReachable() ) {
                    // the device is unreachable: reflect the failure in OperationResult
                    AesLogImpl.getInstance().trace1(
                            AesLog.LOG_GENERAL,
                            "The controller " + device.getDeviceIpAddress() + " is un-reachable"
                    );
                    // An unreachable switch is rejected with result code 3 and reason
                    // MEDIATION-27, and skipped before any lookup against it.
                    ValidationResult vrBad = new ValidationResult();
                    vrBad.setResult(3);
                    vrBad.setParentObject(device);
                    vrBad.setReason("MEDIATION-27");
                    vrs.add(vrBad);
                    continue;
                }

                // A local net user may not share its name with a local management user on the same
                // device; a clash rejects only this device.
                boolean hasSameLocalNetUser = this.checkLocalMgmtUserExist(device);
                if ( hasSameLocalNetUser ) {
                	AesLogImpl.getInstance().trace1(
                            AesLog.LOG_GENERAL,
                            "The LocalNet user " + this.getLocalNetUserName() + " is same as Local Mgmt user"
                    );
                    ValidationResult vrBad = new ValidationResult();
                    vrBad.setResult(3);
                    vrBad.setParentObject(device);
                    vrBad.setReason("errors.MO-131.localNetSameAsLocalMgmtUser");
                    vrs.add(vrBad);
                    continue;
                }
                
                // if the AAA database of the device is full, the creation
                // of local net users is rejected
                
                try {
                    // The AAA check runs after general validation and overrides its outcome, so a
                    // full database rejects the device with MO-168 even when validation passed.
                    ValidationResult vr = this.validateCreateOrApplyInstance(device);
                    if (DeviceDBOperation.isAAADatabaseFull(device)) {
                        vr.valid = false;
                        vr.setReason("errors.MO-168.aaaDatabaseSizeExceeded");
                        vr.setResult(3);
                    }
                    if (vr.valid) {
                        // device is a target to provision
                        // check if there is already localnet-user instance 
                        // on device that must be updated
                        buildInst = this.findInstanceInContainer(device);
                        if (buildInst != null) {
                            // set all the values of the existing
                            // local net user object from template
                            reApplyTemplateToInstance(buildInst);
                            buildInst.setLastAppliedAt(applyTime); 
                            // The object returned by updateObject replaces buildInst, so that
                            // returned object is the one later provisioned.
                            buildInst = (TemplateInstance) configService.updateObject(buildInst);
                        } else if ( this.allowedSingleInstanceInContainer() ) {
                            // rebuild the single instance of the container;
                            // if none exists yet, build and add a new one
                            try {
                                // If rebuildSingleInstanceForContainer throws
                                // ObjectNotFoundException, no instance exists yet, so a fresh one
                                // is built and added.
                                buildInst = this.rebuildSingleInstanceForContainer(device);
                                buildInst.setLastAppliedAt(applyTime); 
                                buildInst = (TemplateInstance) configService.updateObject(buildInst);
                            } catch (ObjectNotFoundException ex) {
                                buildInst = this.buildInstanceForContainer(device);
                                configService.addObject(buildInst);
                            }
                        } else {
                            // the container does not allow a single instance inside,
                            // thus it is needed to check first and then update if any
                            TemplateInstance anyMatching = null;
                            try {
                                // An InternalException from the key-match lookup leaves
                                // anyMatching null, which sends the device down the add-new path.
                                anyMatching = findKeyMatchInstanceInContainer(device);
                            } catch (InternalException ex) {
                            }
                            if (anyMatching == null) {
                                // no matching MO exists, add a new one
                                buildInst = buildInstanceForContainer(device);
                                if ( buildInst != null ) {
                                    buildInst.setLastAppliedAt(applyTime); 
                                    configService.addObject(buildInst);                                
                                } else {
                                    // A null here means buildInstanceForContainer found no
                                    // WlanConfig for the profile; the exception is caught below
                                    // and recorded for this device only.
                                    throw new ValidationException("errors.MO-187.localNetAssociatedWlanNotExist");
                                }
                            } else {
                                // a matching MO already exists: update it
                                // with all the values from template
                                reApplyTemplateToInstance(anyMatching);
                                buildInst = anyMatching;
                                // An existing instance that matched by key is adopted by this
                                // template before it is updated.
                                buildInst.setTemplate(this);
                                buildInst.setLastAppliedAt(applyTime); 
                                buildInst = (TemplateInstance)configService.updateObject(buildInst);
                            }
                        }
                            
                        // add the built (new or updated) instance into list to provision
                        instances.add(buildInst);
                    } else {
                        // A failed validation keeps the result from validateCreateOrApplyInstance,
                        // with its own reason code, and only the device is attached.
                        vr.setParentObject(device);
                        vrs.add(vr);
                    }
                } catch (ValidationException ex) {
                    // record the validation failure for this device
                	ValidationResult vrBad = new ValidationResult();
                    vrBad.setResult(3);
                    vrBad.setParentObject(device);
                    vrBad.setReason(ex.getMsgCode());
                    vrs.add(vrBad);
                }
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    this.toIdString(), 
                    "applyTemplate",
                    ex
            );
            throw new InternalException("COMMON-1", ex);
        }
        OperationResult opRes = null;
        try {
            // All accepted instances are provisioned in one call, and the provisioning result is
            // converted to a template result with overwriteConfig passed through.
            opRes = TemplateOperationResultHelper.toTemplateOpResultFromProvisionOpResult(this,
                    configService.provisionDeviceObjects(instances), overwriteConfig);
            // Rejections made before provisioning become sub-results alongside the provisioning
            // outcomes.
            if (vrs.size() > 0) {
                List _subRes = TemplateOperationResultHelper.invalidResultsToOpResults(vrs, this);
                opRes.getSubOperationResults().addAll(_subRes);
                // A top-level result of 5 is lowered to 1 when any device was rejected, so the
                // check below raises PartialOperationException; for example, two provisioned
                // devices plus one unreachable device give 1, not 5.
                if ( opRes.result == 5 ) {
                    opRes.result = 1;
                }
            }
            // The full OperationResult travels inside the exception, so callers can still read
            // every sub-result.
            if (opRes.result != 5) {
                // raise PartialOperationException 
                // in case we have at least one failure among target list
                throw new PartialOperationException("COMMON-9", opRes);
            }
            return opRes;
        } catch (PartialOperationException ex1) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    this.toIdString(), 
                    "applyTemplate",
                    ex1
            );
            // Rethrown unchanged so that the generic handler below does not wrap it in
            // InternalException.
            throw ex1;
        } catch (Exception ex2) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    this.toIdString(), 
                    "applyTemplate",
                    ex2
            );
            throw new InternalException("COMMON-1", ex2);
        }
    }
    
    /**
     * Check if a local management user with the same user name as this
     * LocalNetUserTemplate exists on the specified device.
     * 
     * @param device the device to check
     * 
     * @return true if such a LocalManagementUser is found on the
     *          specified device, false otherwise
     */
    public boolean checkLocalMgmtUserExist(DeviceObject device)
    throws Exception {
    	
    	// Scans every LocalManagementUser child of the device with an exact, case-sensitive equals
    	// against this template's user name; there is no early exit, and an empty child list
    	// yields false.
    	boolean hasSameLocalNetUser = false;
    	
		LocalManagementUser localMgmtUser = null;

    	ConfigurationService configService = ConfigurationService.getInstance();

		List localMgmtUsers = configService.getChildrenObjectsFromDevice(device, "LocalManagementUser");

        for(Iterator itr = localMgmtUsers.iterator(); itr.hasNext(); ) {
        	localMgmtUser = (LocalManagementUser) itr.next();
        	if (localMgmtUser.localManagementUserName.equals(this.getLocalNetUserName())) {
        		hasSameLocalNetUser = true;
        	}
        }
    	
    	return hasSameLocalNetUser;
    }    


	/**
     * Re-applies this template to the given TemplateInstance by overwriting 
     * specific values.
     * 
     * In addition to the usual re-apply operation, the WlanId value of the
     * target LocalNetUser is set from the WlanConfig matching the profile.
     * 
     * @param instance reference to update with template values.
     * 
     * @exception InternalException when non-validation error occurs 
     */
    @Override
    protected
    void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
        // The superclass copies name, password and description and updates the compliance and
        // provision states; the WLAN id is then refreshed from the instance's own parent switch.
        super.reApplyTemplateToInstance(instance);
        LocalNetUser localNetUserInstance = (LocalNetUser) instance;
        String profileName = this.getProfile();
        if ( profileName != null
             && profileName.length() > 0
             && !profileName.equals(ManagedObjectConstants.ANY_PROFILE) ) {
            // The instance's parent must be a Switch, otherwise this cast throws
            // ClassCastException outside the try below.
            Switch device = (Switch) instance.getParent();
            Properties kp = new Properties();
            kp.put("lazyParent", device);
            kp.put("profileName", profileName);
            try {
                ConfigurationService configService = ConfigurationService.getInstance();
                WlanConfig wlanCfg = (WlanConfig) configService.getObjectByKeyProperties("WlanConfig", kp);
                localNetUserInstance.setWlanId(wlanCfg.getWlanId());
            } catch (Exception ex) {
                // When the WlanConfig lookup fails, the error is logged and the instance keeps its
                // previous WLAN id, so the re-apply still completes.
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_CONFIG,
                        this.toIdString(), 
                        "reApplyTemplateToInstance",
                        ex
                );
            }
        }
    }
}
