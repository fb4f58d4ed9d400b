/*
 * Stores a Local EAP profile template with the same eight attributes as LocalEapProfileCG and
 * pushes them onto device instances. buildInstanceForContainer creates a new LocalEapProfile under
 * a Switch, linked back to this template and given the device's address and partition mask.
 * reApplyTemplateToInstance overwrites an existing instance's attributes with this template's
 * values. Both paths copy every attribute through getters and setters, pass the EAP method through
 * its string form, and set compliance state 2 on the instance. Neither path saves the instance;
 * the caller is left to persist it.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * <p>CG generated base class for managed object {@link LocalEapProfileTemplate}, mapped from Local EAP Profile (LocalEapProfile)</p>
 * 
 * 
 */
public abstract class LocalEapProfileTemplateCG extends com.cisco.server.managedobjects.common.TemplateObject
{
// Constants

	/**
	 * Class name mapped to {@link LocalEapProfileTemplateCG}.
	 */
	public static final String	CLASSNAME					= "LocalEapProfileTemplate";
	/**
	 * Maximum length constraint for mapped attribute {@link #eapProfileName}
	 */
	public static final int		MAX_LENGTH_EAP_PROFILE_NAME	= 64;
	/*
	 * Constants for enum EAP Method Name
	 */
	public static final int		BITMASK_EAP_METHOD_NAME_NONE	= 0;
	/**
	 * These values are the same as LocalEapProfileCG's constants, so a method byte means the same
	 * in both classes. The 64-character name limit above is not checked by setEapProfileName.
	 */
	public static final int		BITMASK_EAP_METHOD_NAME_LEAP	= 1;
	public static final int		BITMASK_EAP_METHOD_NAME_EAP_FAST	= 2;
	public static final int		BITMASK_EAP_METHOD_NAME_TLS		= 3;
	public static final int		BITMASK_EAP_METHOD_NAME_PEAP	= 4;

	// constants to denote Enumerative TLS Certificate Issuer
	public static final int		DEFAULT_TLS_CERT_ISSUER			= 1;
	/**
	 * Issuer values span 1 to __COUNT (2), with the default equal to 1; setTlsCertIssuer stores
	 * any int.
	 */
	public static final int		ENUM_TLS_CERT_ISSUER_CISCO		= 1;
	public static final int		ENUM_TLS_CERT_ISSUER_VENDOR		= 2;
	public static final int		ENUM_TLS_CERT_ISSUER__COUNT		= 2;
	
	// constants to denote CA Certificate Check
	public static final boolean	DEFAULT_CA_CERT_CHECK			= true;
	
	// constants to denote Common Name Certificate Identity Verify
	public static final boolean	DEFAULT_CN_CERT_ID_VERIFY		= false;
	
	// constants to denote Date Validity
	public static final boolean	DEFAULT_DATE_VALIDITY_ENABLED	= true;
	
	// constants to denote Local Certificate Required
	public static final boolean	DEFAULT_LOCAL_CERT_REQUIRED		= false;
	
	// constants to denote Client Certificate Required
	public static final boolean	DEFAULT_CLIENT_CERT_REQUIRED	= false;

// Attributes
	/** Attribute mapped to: EAP PROFILE NAME */
	protected String			eapProfileName					= null;
	/** Attribute mapped to: EAP METHOD NAME */
	protected byte[]			eapMethodName					= new byte[1];
	/** Attribute mapped to: TLS CERTIFICATE ISSUER */
	protected int				tlsCertIssuer					= DEFAULT_TLS_CERT_ISSUER;
	/** Attribute mapped to: CA CERTIFICATE CHECK */
	protected boolean			caCertCheck						= DEFAULT_CA_CERT_CHECK;
	/** Attribute mapped to: COMMON NAME CERTIFICATE IDENTITY VERIFY */
	protected boolean			cnCertIdVerify					= DEFAULT_CN_CERT_ID_VERIFY;
	/** Attribute mapped to: DATE VALIDITY ENABLED */
	protected boolean			dateValidityEnabled				= DEFAULT_DATE_VALIDITY_ENABLED;
	/** Attribute mapped to: LOCAL CERT REQUIRED */
	protected boolean			localCertRequired				= DEFAULT_LOCAL_CERT_REQUIRED;
	/** Attribute mapped to: CLIENT CERT REQUIRED */
	protected boolean			clientCertRequired				= DEFAULT_CLIENT_CERT_REQUIRED;

// Static Fields Used For Runtime Objects
	/** Runtime fields access */
	public static final String	EAP_PROFILE_NAME				= "eapProfileName";
	/** Runtime fields access */
	public static final String	EAP_METHOD_NAME					= "eapMethodName";
	/** Runtime fields access */
	public static final String	TLS_CERT_ISSUER					= "tlsCertIssuer";
	/** Runtime fields access */
	public static final String	CA_CERT_CHECK					= "caCertCheck";
	/** Runtime fields access */
	public static final String	CN_CERT_ID_VERIFY				= "cnCertIdVerify";
	/** Runtime fields access */
	public static final String	DATE_VALIDITY_ENABLED			= "dateValidityEnabled";
	/** Runtime fields access */
	public static final String	LOCAL_CERT_REQUIRED				= "localCertRequired";
	/** Runtime fields access */
	public static final String	CLIENT_CERT_REQUIRED			= "clientCertRequired";

	/**
	 * @return this object's corresponding Entity class's class object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Class<?> getEntityClass()
	{
		// Returns the concrete subclass as the entity type, not this abstract base.
		return LocalEapProfileTemplate.class;
	}

// Accessors
	/**
	 * For mapped attribute {@link #eapProfileName}
	 */
	public String getEapProfileName()
	{
		return this.eapProfileName;
	}

	/**
	 * @see #getEapProfileName
	 */
	public void setEapProfileName(String eapProfileName)
	{
		this.eapProfileName = eapProfileName;
	}

	/**
	 * For mapped attribute {@link #eapMethodName}
	 */
	public byte[] getEapMethodNameRaw()
	{
		// Returns the field's own array, so writing into it changes the template's stored method.
		return this.eapMethodName;
	}

	/**
	 * @see #getEapMethodNameRaw
	 */
	public void setEapMethodNameRaw(byte[] eapMethodName)
	{
		this.eapMethodName = eapMethodName;
	}

	/**
	 * <p>For bitmask attribute {@link #eapMethodName}, get its hex string representation</p>
	 * 
	 */
	public String getEapMethodName()
	{
		byte[] b = eapMethodName;
		// Produces the string that reApplyTemplateToInstance and buildInstanceForContainer hand to
		// the instance's setEapMethodName, and that LocalEapProfileCG.compliesWith compares
		// against.
		return BitsUtil.getHexStringFromByteArray(b, ".", 1);
	}

	/**
	 * <p>For bitmask attribute {@link #eapMethodName}, set from its hex string representation</p>
	 * 
	 */
	public void setEapMethodName(String s)
	{
		// Replaces the reference with the array parsed from s;
		// LocalEapProfileCG.buildTemplateObject loads an instance's method into a new template
		// along this path.
		byte[] b = BitsUtil.getByteArrayFromHexString(s, 1, 1);
		eapMethodName = b;
	}

	/**
	 * For mapped attribute {@link #tlsCertIssuer}
	 */
	public int getTlsCertIssuer()
	{
		return this.tlsCertIssuer;
	}

	/**
	 * @see #getTlsCertIssuer
	 */
	public void setTlsCertIssuer(int tlsCertIssuer)
	{
		this.tlsCertIssuer = tlsCertIssuer;
	}

	/**
	 * For mapped attribute {@link #caCertCheck}
	 */
	public boolean getCaCertCheck()
	{
		return this.caCertCheck;
	}

	/**
	 * @see #getCaCertCheck
	 */
	public void setCaCertCheck(boolean caCertCheck)
	{
		this.caCertCheck = caCertCheck;
	}

	/**
	 * For mapped attribute {@link #cnCertIdVerify}
	 */
	public boolean getCnCertIdVerify()
	{
		return this.cnCertIdVerify;
	}

	/**
	 * @see #getCnCertIdVerify
	 */
	public void setCnCertIdVerify(boolean cnCertIdVerify)
	{
		this.cnCertIdVerify = cnCertIdVerify;
	}

	/**
	 * For mapped attribute {@link #dateValidityEnabled}
	 */
	public boolean getDateValidityEnabled()
	{
		return this.dateValidityEnabled;
	}

	/**
	 * @see #getDateValidityEnabled
	 */
	public void setDateValidityEnabled(boolean dateValidityEnabled)
	{
		this.dateValidityEnabled = dateValidityEnabled;
	}

	/**
	 * For mapped attribute {@link #localCertRequired}
	 */
	public boolean getLocalCertRequired()
	{
		return this.localCertRequired;
	}

	/**
	 * @see #getLocalCertRequired
	 */
	public void setLocalCertRequired(boolean localCertRequired)
	{
		this.localCertRequired = localCertRequired;
	}

	/**
	 * For mapped attribute {@link #clientCertRequired}
	 */
	public boolean getClientCertRequired()
	{
		return this.clientCertRequired;
	}

	/**
	 * @see #getClientCertRequired
	 */
	public void setClientCertRequired(boolean clientCertRequired)
	{
		this.clientCertRequired = clientCertRequired;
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
		// The parent's handling runs before this template's own mask is set and saved.
		super.propagatePartitionMask(pm);

		setPartitionMask(pm);
		// Persists the template with its new mask through ObjectManager; a returned object of
		// another type would fail the cast with ClassCastException.
		LocalEapProfileTemplateCG c = (LocalEapProfileTemplateCG) ObjectManager.getInstance()
		        .saveObject(this);
	}

// Custom field: reApplyTemplateToInstance
	/**
	 * @see TemplateObject#reApplyTemplateToInstance
	 */
	@Override
	protected void reApplyTemplateToInstance(TemplateInstance ti) throws InternalException
	{
		// Only LocalEapProfile instances are accepted; any other TemplateInstance fails this cast
		// with ClassCastException before anything is changed.
		LocalEapProfile e = (LocalEapProfile) ti;
		// The compliance state is set before the attributes are overwritten. The profile name is
		// overwritten too, so the instance's name always ends equal to the template's.
		e.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

		e.setEapProfileName(this.getEapProfileName());
		e.setEapMethodName(this.getEapMethodName());
		e.setTlsCertIssuer(this.getTlsCertIssuer());
		e.setCaCertCheck(this.getCaCertCheck());
		e.setCnCertIdVerify(this.getCnCertIdVerify());
		e.setDateValidityEnabled(this.getDateValidityEnabled());
		e.setLocalCertRequired(this.getLocalCertRequired());
		e.setClientCertRequired(this.getClientCertRequired());

		// Move provision state 2 to 3 after re-applying
		if (e.getProvisionState() == 2)
		{
			// Only state 2 moves; an instance in any other provision state keeps it, e.g. an
			// instance already at 3 stays at 3.
			e.setProvisionState(3);
		}
	}

	/**
	 * @see TemplateObject#buildInstanceForContainer
	 */
	@Override
	public TemplateInstance buildInstanceForContainer(Switch device)
	{
		// The new instance is not saved here; until the caller stores it, it exists only in
		// memory.
		LocalEapProfile e = new LocalEapProfile();

		// Set the parent EOBR object
		e.setParent(device);
		// Parent and address both come from the given Switch, so device must not be null. The
		// address later feeds LocalEapProfileCG.getObjectName.
		e.setDeviceIpAddress(device.getDeviceIpAddress());

		// set self as new instance's template
		e.setTemplate(this);
		// Linking the template here means the new instance starts attached, without relying on
		// lookupTemplateObject's name search.
		e.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

		// Set partition mask of new instance same as its parent device
		e.setPartitionMask(device.getPartitionMask());

		e.setEapProfileName(this.getEapProfileName());
		e.setEapMethodName(this.getEapMethodName());
		e.setTlsCertIssuer(this.getTlsCertIssuer());
		e.setCaCertCheck(this.getCaCertCheck());
		e.setCnCertIdVerify(this.getCnCertIdVerify());
		e.setDateValidityEnabled(this.getDateValidityEnabled());
		e.setLocalCertRequired(this.getLocalCertRequired());
		e.setClientCertRequired(this.getClientCertRequired());

		return e;
	}
}
