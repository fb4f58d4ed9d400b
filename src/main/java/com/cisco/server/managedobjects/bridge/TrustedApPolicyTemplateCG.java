/*
 * Holds the seven settings of a trusted access point policy template as int fields that start at
 * their DEFAULT_ values, and copies them onto TrustedApPolicy instances that belong to a Switch. A
 * new instance is made by buildInstanceForContainer. An existing switch child is overwritten by
 * rebuildSingleInstanceForContainer. An instance that is already linked is refreshed by
 * reApplyTemplateToInstance. All three paths copy the same seven values and set a compliance state
 * of 2. propagatePartitionMask applies a new mask to this template and saves it through
 * ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class TrustedApPolicyTemplateCG extends TemplateObject {

	public static final String	CLASSNAME	= "TrustedApPolicyTemplate";

	// enum for POLICY_FOR_MISCONFIGURED_APS
	public static final int	DEFAULT_POLICY_FOR_MISCONFIGURED_APS			= 0;	// 0 = alarm only
	/**
	 * Each enum group is numbered from 0 up to its __COUNT minus one: here 0 and 1 are valid and
	 * __COUNT is 2. The setters store whatever int they are given, so callers must keep values
	 * inside this range.
	 */
	public static final int	ENUM_POLICY_FOR_MISCONFIGURED_APS_ALARM_ONLY	= 0;
	public static final int	ENUM_POLICY_FOR_MISCONFIGURED_APS_CONTAIN		= 1;
	public static final int	ENUM_POLICY_FOR_MISCONFIGURED_APS__COUNT		= 2;

	// enum for ENCRYPTION_POLICY_ENFORCED
	public static final int	DEFAULT_ENCRYPTION_POLICY_ENFORCED				= 0;	// 0 = none
	/**
	 * Encryption values run from 0 to 3, and __COUNT is 4; DEFAULT_ shares the value 0 with NONE.
	 */
	public static final int	ENUM_ENCRYPTION_POLICY_ENFORCED_NONE			= 0;
	public static final int	ENUM_ENCRYPTION_POLICY_ENFORCED_OPEN			= 1;
	public static final int	ENUM_ENCRYPTION_POLICY_ENFORCED_WEP				= 2;
	public static final int	ENUM_ENCRYPTION_POLICY_ENFORCED_WPA_802_11I		= 3;
	public static final int	ENUM_ENCRYPTION_POLICY_ENFORCED__COUNT			= 4;

	// enum for PREAMBLE_POLICY_ENFORCED
	public static final int	DEFAULT_PREAMBLE_POLICY_ENFORCED				= 0;	// 0 = none
	public static final int	ENUM_PREAMBLE_POLICY_ENFORCED_NONE				= 0;
	public static final int	ENUM_PREAMBLE_POLICY_ENFORCED_SHORT				= 1;
	public static final int	ENUM_PREAMBLE_POLICY_ENFORCED_LONG				= 2;
	public static final int	ENUM_PREAMBLE_POLICY_ENFORCED__COUNT			= 3;

	// enum for RADIO_TYPE_POLICY_ENFORCED
	public static final int	DEFAULT_RADIO_TYPE_POLICY_ENFORCED				= 0;	// 0 = none
	/**
	 * Radio type values run from 0 to 3, and __COUNT is 4; the default is NONE.
	 */
	public static final int	ENUM_RADIO_TYPE_POLICY_ENFORCED_NONE			= 0;
	public static final int	ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11A_ONLY	= 1;
	public static final int	ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11B_ONLY	= 2;
	public static final int	ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11B_G_ONLY	= 3;
	public static final int	ENUM_RADIO_TYPE_POLICY_ENFORCED__COUNT			= 4;

	// enum for VALIDATE_SSID_FOR_TRUSTED_AP
	public static final int	DEFAULT_VALIDATE_SSID_FOR_TRUSTED_AP	= 0;	// 0 = disable
	public static final int	ENUM_VALIDATE_SSID_FOR_TRUSTED_AP_DISABLE	= 0;
	public static final int	ENUM_VALIDATE_SSID_FOR_TRUSTED_AP_ENABLE	= 1;
	public static final int	ENUM_VALIDATE_SSID_FOR_TRUSTED_AP__COUNT	= 2;

	// enum for ALERT_IF_TRUSTED_AP_MISSING
	public static final int	DEFAULT_ALERT_IF_TRUSTED_AP_MISSING	= 0;	// 0 = disable
	public static final int	ENUM_ALERT_IF_TRUSTED_AP_MISSING_DISABLE	= 0;
	public static final int	ENUM_ALERT_IF_TRUSTED_AP_MISSING_ENABLE	= 1;
	public static final int	ENUM_ALERT_IF_TRUSTED_AP_MISSING__COUNT	= 2;

	/**
	 * The default of 120 equals MIN_, so a new template sits at the lower edge of the 120 to 3600
	 * range. The bounds are long but the field is int, and no code here checks the field against
	 * them.
	 */
	public static final int	DEFAULT_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT	= 120;
	public static final long MIN_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT =	120;
	public static final long MAX_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT =	3600;

	/**
	 * Every field starts from its DEFAULT_ constant, so an unedited template copies alarm only, no
	 * enforcement, SSID validation off, missing-AP alert off and a timeout of 120 onto each
	 * instance.
	 */
	protected int  policyForMisconfiguredAps = DEFAULT_POLICY_FOR_MISCONFIGURED_APS;
	protected int  encryptionPolicyEnforced = DEFAULT_ENCRYPTION_POLICY_ENFORCED;
	protected int  preamblePolicyEnforced = DEFAULT_PREAMBLE_POLICY_ENFORCED;
	protected int  radioTypePolicyEnforced = DEFAULT_RADIO_TYPE_POLICY_ENFORCED;
	protected int  validateSsidForTrustedAp = DEFAULT_VALIDATE_SSID_FOR_TRUSTED_AP;
	protected int  alertIfTrustedApMissing = DEFAULT_ALERT_IF_TRUSTED_AP_MISSING;
	protected int  trustedApEntryExpirationTimeout = DEFAULT_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT;

	// Attribute names

	public static final String	POLICY_FOR_MISCONFIGURED_APS				= "policyForMisconfiguredAps";
	/**
	 * Each attribute name string equals the name of its field exactly, the same way
	 * UserLoginPolicyCG uses its attribute name as a query property key.
	 */
	public static final String	ENCRYPTION_POLICY_ENFORCED	= "encryptionPolicyEnforced";
	public static final String	PREAMBLE_POLICY_ENFORCED				= "preamblePolicyEnforced";
	public static final String	RADIO_TYPE_POLICY_ENFORCED	= "radioTypePolicyEnforced";
	public static final String	VALIDATE_SSID_FOR_TRUSTED_AP		= "validateSsidForTrustedAp";
	public static final String	ALERT_IF_TRUSTED_AP_MISSING		= "alertIfTrustedApMissing";
	public static final String	TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT		= "trustedApEntryExpirationTimeout";

	// Getter/Setter methods

    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete TrustedApPolicyTemplate subclass as the entity type, not this
        // abstract base.
        return TrustedApPolicyTemplate.class;
    }
	public int getPolicyForMisconfiguredAps() {
		return policyForMisconfiguredAps;
	}

	public void setPolicyForMisconfiguredAps(int policyForMisconfiguredAps) {
		this.policyForMisconfiguredAps = policyForMisconfiguredAps;
	}

	public int getEncryptionPolicyEnforced() {
		return encryptionPolicyEnforced;
	}

	public void setEncryptionPolicyEnforced(int encryptionPolicyEnforced) {
		this.encryptionPolicyEnforced = encryptionPolicyEnforced;
	}

	public int getPreamblePolicyEnforced() {
		return preamblePolicyEnforced;
	}

	public void setPreamblePolicyEnforced(int preamblePolicyEnforced) {
		this.preamblePolicyEnforced = preamblePolicyEnforced;
	}

	public int getRadioTypePolicyEnforced() {
		return radioTypePolicyEnforced;
	}

	public void setRadioTypePolicyEnforced(int radioTypePolicyEnforced) {
		this.radioTypePolicyEnforced = radioTypePolicyEnforced;
	}

	public int getValidateSsidForTrustedAp() {
		return validateSsidForTrustedAp;
	}

	public void setValidateSsidForTrustedAp(int validateSsidForTrustedAp) {
		this.validateSsidForTrustedAp = validateSsidForTrustedAp;
	}

	public int getAlertIfTrustedApMissing() {
		return alertIfTrustedApMissing;
	}

	public void setAlertIfTrustedApMissing(int alertIfTrustedApMissing) {
		this.alertIfTrustedApMissing = alertIfTrustedApMissing;
	}

	public int getTrustedApEntryExpirationTimeout() {
		return trustedApEntryExpirationTimeout;
	}

	public void setTrustedApEntryExpirationTimeout(
			int trustedApEntryExpirationTimeout) {
		this.trustedApEntryExpirationTimeout = trustedApEntryExpirationTimeout;
	}

	// CG Overrides
 	@Override
 	public void propagatePartitionMask(PartitionMask mask ) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// The superclass runs first, then this object's own mask is set, and the save comes last
		// so that the stored record carries the new mask.
		super.propagatePartitionMask(mask);

		setPartitionMask(mask);

		com.cisco.server.managedobjects.bridge.TrustedApPolicyTemplateCG entity = (com.cisco.server.managedobjects.bridge.TrustedApPolicyTemplateCG) ObjectManager
				.getInstance().saveObject(this);
	}

	// TemplateObject overrides
	
	@Override
	public boolean allowedSingleInstanceInContainer() {
		// Returning true means a switch holds at most one TrustedApPolicy. That is why the rebuild
		// path fetches the switch's single existing child instead of creating a new one.
		return true;
	}

	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch theSwitch)
			throws InternalException, ObjectNotFoundException {
		// Looks up the switch's existing child by the literal class name and casts it; the cast
		// assumes the child found is a TrustedApPolicy.
		TrustedApPolicy instance = (TrustedApPolicy)
		ConfigurationService.getInstance().getChildObject(theSwitch,"TrustedApPolicy");
		// Links the instance back to this template before copying, just as the build path does;
		// the partition mask and parent of the fetched child are left as they are.
		instance.setTemplate(this);
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		instance.setPolicyForMisconfiguredAps(getPolicyForMisconfiguredAps());
		instance.setEncryptionPolicyEnforced(getEncryptionPolicyEnforced());
		instance.setPreamblePolicyEnforced(getPreamblePolicyEnforced());
		instance.setRadioTypePolicyEnforced(getRadioTypePolicyEnforced());
		instance.setValidateSsidForTrustedAp(getValidateSsidForTrustedAp());
		instance.setAlertIfTrustedApMissing(getAlertIfTrustedApMissing());
		instance.setTrustedApEntryExpirationTimeout(getTrustedApEntryExpirationTimeout());
		// Only a provision state of exactly 2 is moved to 3. Every other provision state is kept,
		// so an instance that is in some other state is not forced into 3.
		if (instance.getProvisionState() == 2) {
			instance.setProvisionState(3);
		}

		return instance;
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance)
			throws InternalException {
		// Throws ClassCastException if a TemplateInstance of another type is passed in.
		TrustedApPolicy theInstance = (TrustedApPolicy)instance;
		// Unlike the rebuild path, this does not call setTemplate. It relies on the instance
		// already being linked and only refreshes the compliance state and the copied values.
		theInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		theInstance.setPolicyForMisconfiguredAps(getPolicyForMisconfiguredAps());
		theInstance.setEncryptionPolicyEnforced(getEncryptionPolicyEnforced());
		theInstance.setPreamblePolicyEnforced(getPreamblePolicyEnforced());
		theInstance.setRadioTypePolicyEnforced(getRadioTypePolicyEnforced());
		theInstance.setValidateSsidForTrustedAp(getValidateSsidForTrustedAp());
		theInstance.setAlertIfTrustedApMissing(getAlertIfTrustedApMissing());
		theInstance.setTrustedApEntryExpirationTimeout(getTrustedApEntryExpirationTimeout());
		// This applies the same rule as the rebuild path: only a provision state of 2 is changed
		// to 3.
		if (theInstance.getProvisionState() == 2) {
			theInstance.setProvisionState(3);
		}
	}

	@Override
	public TemplateInstance buildInstanceForContainer(
	 		Switch theSwitch) {

			// The instance is created in memory and is not saved here. Its provision state is
			// never touched, unlike the other two paths.
			TrustedApPolicy instance =
				new TrustedApPolicy();
			instance.setParent(theSwitch);
			instance.setDeviceIpAddress(theSwitch.getDeviceIpAddress());
			instance.setTemplate(this);
			instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
			// The instance takes its partition mask from the switch, not from this template, so it
			// ends up in the device's partition.
			instance.setPartitionMask(theSwitch.getPartitionMask());
			instance.setPolicyForMisconfiguredAps(getPolicyForMisconfiguredAps());
			instance.setEncryptionPolicyEnforced(getEncryptionPolicyEnforced());
			instance.setPreamblePolicyEnforced(getPreamblePolicyEnforced());
			instance.setRadioTypePolicyEnforced(getRadioTypePolicyEnforced());
			instance.setValidateSsidForTrustedAp(getValidateSsidForTrustedAp());
			instance.setAlertIfTrustedApMissing(getAlertIfTrustedApMissing());
			instance.setTrustedApEntryExpirationTimeout(getTrustedApEntryExpirationTimeout());

			return instance;
	}
}
