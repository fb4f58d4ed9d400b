/*
 * Decides whether a switch can take this MAC filter, builds the switch's instance, validates
 * creation or apply, and re-applies the template onto existing instances. A profile name counts as
 * specific only when it is non-null, non-empty and not ANY_PROFILE; each method repeats that same
 * test before touching WLAN data. A specific profile must exist as a WlanConfig on the switch, and
 * its WLAN id is copied into the instance. A non-empty interface name must exist as an
 * InterfaceConfig on the switch.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObjectConstants;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

import java.util.Properties;

/**
 * MAC Filter Template
 */
public class MacFilterTemplate extends MacFilterTemplateCG
{
	
	@Override
	public boolean isApplicableContainer(ConfigurationService configSvc, Switch s) {
		// isApplicable is never changed, so the method returns false only when a lookup raises
		// ObjectNotFoundException. Any other exception is logged and the switch still counts as
		// applicable.
		boolean isApplicable = true;
		String profileName = getProfileName();
		
		// skip the WLAN check when no specific profile name is set
		if ( (profileName != null) && (profileName.length() > 0) && !profileName.equals(ManagedObjectConstants.ANY_PROFILE)) {
			Properties keyProperties = new Properties();
			// The lazyParent key scopes the lookup to switch s; the returned WlanConfig is
			// discarded because only its existence matters.
			keyProperties.put("lazyParent", s);
			keyProperties.put("profileName", profileName);
			try {
				configSvc.getObjectByKeyProperties("WlanConfig", keyProperties);
			} catch (ObjectNotFoundException e) {
				return false;
			} catch (Exception ex) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "MacFilterTemplate", "isApplicableContainer", ex);
			}
		}
		
		Properties keyProperties = new Properties();
		keyProperties.put("lazyParent", s);
		keyProperties.put("interfaceName", this.getInterfaceName());
		// An empty interface name skips the interface check. A null one throws inside the try; the
		// generic catch logs that and the method returns true.
		String interfaceName = this.getInterfaceName();
		
		try {
			if(!interfaceName.equals("")){
				InterfaceConfig interfaceCfg = (InterfaceConfig) configSvc.getObjectByKeyProperties("InterfaceConfig", keyProperties);
			}
		} catch (ObjectNotFoundException e) {
			return false;
		} catch (Exception ex) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "MacFilterTemplate", "isApplicableContainer", ex);
		}
		return isApplicable;
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch s) {
		// The superclass copies address, description and interface name; this step adds the WLAN
		// id. If the profile lookup fails, it is logged and wlanId keeps its default of 0.
		MacFilter instance = (MacFilter) super.buildInstanceForContainer(s);
		String profileName = getProfileName();
		if ((profileName != null) && (profileName.length() > 0) && !profileName.equals(ManagedObjectConstants.ANY_PROFILE)) {
			// get wlan ID from WLAN profile
			Properties keyProperties = new Properties();
			keyProperties.put("lazyParent", s);
			keyProperties.put("profileName", profileName);

			try {
				WlanConfig wlanCfg = (WlanConfig) ConfigurationService.getInstance().getObjectByKeyProperties("WlanConfig", keyProperties);
				instance.setWlanId(wlanCfg.getWlanId());
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "buildInstanceForContainer", e);
			}
		}
		return instance;
	}

	@Override
	protected ValidationResult validateCreateOrApplyInstance(
			Switch container) throws InternalException {
		
		// A failure from the superclass is returned as is, before any of the lookups below run.
		ValidationResult ret = super.validateCreateOrApplyInstance(container);
		if (!ret.valid) {
			return ret;
		}

		// Check if this MAC address is configured in black list
		Properties keyProperties = new Properties();
		keyProperties.put("lazyParent", container);
		keyProperties.put("macAddress", this.getMacFilterAddress());

		BlackListClient blackListClient = null;
		try {		
			// ObjectNotFoundException means the address is not on the black list. Other lookup
			// errors are logged, and blackListClient stays null, so they count as not
			// black-listed.
			blackListClient = (BlackListClient) ConfigurationService.getInstance().getObjectByKeyProperties("BlackListClient", keyProperties);
		}catch (ObjectNotFoundException e){
			// Do nothing.  This is okay.
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "validateCreateOrApplyInstance", e);
		}
		
		if (blackListClient != null){
			ret.valid = false;
			ret.setReason("errors.MO-063.macConfiguredAsBlackList");
			ret.setResult(3);
		}
		
		// This check runs even when the black-list check already failed, and it overwrites the
		// reason. If both apply, the database-size reason is the one returned.
		if (DeviceDBOperation.isAAADatabaseFull(container)){
			ret.valid =  false;
			ret.setReason("errors.MO-168.aaaDatabaseSizeExceeded");
			ret.setResult(3);
		}
		
		// The profile and interface checks run only while the result is still valid, so the first
		// of them to fail keeps its reason.
		if (ret.valid) {
			validateProfileName(container, ret);
		}
		
		if (ret.valid) {
			validateIntrfaceName(container, ret);
		}
		return ret;
	}
	
	/**
	 * Marks the result invalid if a profile name is set and no such
	 * wlan profile exists on the switch.
	 * 
	 * @param switchObj
	 * @param ret
	 * @throws InternalException
	 */
	private void validateProfileName(Switch switchObj, 
			ValidationResult ret) throws InternalException {
		String profileName = getProfileName();
		if ( (profileName != null) && (profileName.length() > 0) && !profileName.equals(ManagedObjectConstants.ANY_PROFILE)) {
			// Existence is tested by counting WlanConfig rows with this switch's device IP and the
			// template's profile name; a count of 0 means the profile is absent.
			QueryCriteria criteria = new QueryCriteria(WlanConfig.class).setExpression(
					Exprs.eq("deviceIpAddress", switchObj.getDeviceIpAddress())
					.and(Exprs.eq("profileName", this.getProfileName())));
			int wlanCount = ConfigurationService.getInstance().getObjectCount(criteria);
			if (wlanCount == 0) {
				ret.valid  = false;
				ret.setReason("errors.MO-10094.wlanProfileNotExistsForMacFilter");
				ret.setResult(3);
			}
		}
	}

	/**
	 * Marks the result invalid if an interface name is set and no such
	 * interface exists on the switch.
	 * 
	 * @param switchObj
	 * @param ret
	 * @throws InternalException
	 */
	private void validateIntrfaceName(Switch switchObj, 
			ValidationResult ret) throws InternalException {
		
		// An empty interface name means no interface is required and the check is skipped.
		if(! this.getInterfaceName().equals("")){
			QueryCriteria criteria = new QueryCriteria(InterfaceConfig.class).setExpression(
					Exprs.eq("deviceIpAddress", switchObj.getDeviceIpAddress())
					.and(Exprs.eq("interfaceName", this.getInterfaceName())));
			int interfaceCount = ConfigurationService.getInstance().getObjectCount(criteria);

			if (interfaceCount == 0) {
				ret.valid = false;
				ret.setReason("errors.MO-10095.interfaceNotExistsForMacFilter");
				ret.setResult(3);
			}
		}
		
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
		// This override repeats the superclass copy step by step and also refreshes the WLAN id,
		// which the superclass does not set.
		MacFilter macFilter = (MacFilter) instance;
		// 2: template compliance state "matches"
		macFilter.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		macFilter.setMacFilterAddress(this.getMacFilterAddress());
		macFilter.setDescription(this.getDescription());
		macFilter.setInterfaceName(this.getInterfaceName());
		// Only the instance is at hand here, so the profile is looked up by the instance's device
		// IP instead of by a parent switch.
		macFilter.setWlanId(getWlanId(this.getProfileName(), macFilter.getDeviceIpAddress()));
		
		// a provisioned instance (2) becomes reconcile pending (3)
		if (macFilter.getProvisionState() == 2) {
			macFilter.setProvisionState(3);
		}
	}
	
	/**
	 * Resolves a profile name on a device to its WLAN id; it returns 0 when no specific profile is
	 * set or the lookup fails, and any failure is logged.
	 */
	private int getWlanId(String profileName, String deviceIpAddress) {
		int wlanId = 0;
		
		if ( (profileName != null) && (profileName.length() > 0) && !profileName.equals(ManagedObjectConstants.ANY_PROFILE)) {
			Properties keyProperties = new Properties();
			keyProperties.put("profileName", profileName);
			keyProperties.put("deviceIpAddress", deviceIpAddress);
			try {
				WlanConfig wlanCfg = (WlanConfig) ConfigurationService.getInstance().getObjectByKeyProperties("WlanConfig", keyProperties);
				wlanId = wlanCfg.getWlanId();
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "getWlanId", e);
			}
		}
		return wlanId;
	}
}
