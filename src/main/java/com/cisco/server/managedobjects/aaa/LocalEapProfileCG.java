/*
 * Holds one device's Local EAP profile settings as a template instance and ties them to a
 * LocalEapProfileTemplate. compliesWith checks every attribute against a template.
 * lookupTemplateObject finds the template whose templateName equals this profile's name.
 * buildTemplateObject creates a new template carrying the same values, so the two classes mirror
 * each other attribute for attribute. The EAP method is kept as a one-byte array but is exchanged
 * with templates through its string form from BitsUtil. propagatePartitionMask stores a new mask
 * on this object and saves it after the parent class has run its part.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * <p>CG generated base class for managed object {@link LocalEapProfile}, mapped from Local EAP Profile (LocalEapProfile)</p>
 * 
 * 
 */
public abstract class LocalEapProfileCG extends com.cisco.server.managedobjects.common.TemplateInstance
{
// Constants

	/**
	 * Class name mapped to {@link LocalEapProfileCG}.
	 */
	public static final String	CLASSNAME	= "LocalEapProfile";
	/*
	 * Constants for enum EAP Method Name
	 */
	public static final int		BITMASK_EAP_METHOD_NAME_NONE	= 0;
	/**
	 * These are the method values alongside NONE (0) for the EAP method byte; setEapMethodNameRaw
	 * stores any array unchecked, so nothing in this class keeps the stored value among these
	 * constants.
	 */
	public static final int		BITMASK_EAP_METHOD_NAME_LEAP	= 1;
	public static final int		BITMASK_EAP_METHOD_NAME_EAP_FAST	= 2;
	public static final int		BITMASK_EAP_METHOD_NAME_TLS		= 3;
	public static final int		BITMASK_EAP_METHOD_NAME_PEAP	= 4;

	// constants to denote Enumerative TLS Certificate Issuer
	public static final int		DEFAULT_TLS_CERT_ISSUER			= 1;
	/**
	 * Issuer values run from 1 to ENUM_TLS_CERT_ISSUER__COUNT (2), and the default equals the
	 * first of them; setTlsCertIssuer stores any int without checking this range.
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
		return LocalEapProfile.class;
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
		// Returns the stored array itself, so writing into it changes this profile's method value
		// directly.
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
		// The one-byte field goes through BitsUtil with a "." separator. compliesWith and
		// buildTemplateObject use this string form, which lets two arrays be compared by content
		// with String.equals, where byte[].equals would compare only identity.
		byte[] b = eapMethodName;
		return BitsUtil.getHexStringFromByteArray(b, ".", 1);
	}

	/**
	 * <p>For bitmask attribute {@link #eapMethodName}, set from its hex string representation</p>
	 * 
	 */
	public void setEapMethodName(String s)
	{
		// Replaces the field reference with the array BitsUtil parses from s, the inverse of
		// getEapMethodName; instance and template pass the method value to each other through this
		// pair.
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
		// The parent class handles its part first; only then is this object's own mask set and the
		// object saved, so the saved state includes the new mask.
		super.propagatePartitionMask(pm);

		setPartitionMask(pm);
		// Saving through ObjectManager persists the new mask; the returned object is cast to
		// LocalEapProfileCG, so a save that returned another type would throw ClassCastException
		// here.
		LocalEapProfileCG c = (LocalEapProfileCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Get Object Name.
	 */
	@Override
	public String getObjectName()
	{
		StringBuilder b = new StringBuilder();
		b.append("Local EAP Profile ");
		// The name is "Local EAP Profile " + device address + "/" + profile name, e.g. profile
		// prof1 gives "Local EAP Profile <address>/prof1"; a null profile name prints as "/null"
		// through string concatenation.
		b.append(getDeviceIpAddress());
		b.append("/" + getEapProfileName());

		return b.toString();
	}

// Custom field: compliesWith
	/**
	 * @see TemplateInstance#compliesWith
	 */
	@Override
	public boolean compliesWith(com.cisco.server.managedobjects.common.TemplateObject to)
	{
		// A null argument also returns false, since instanceof is false for null.
		if (!(to instanceof LocalEapProfileTemplate))
		{
			return false;
		}

		// Strings are compared null-aware. Template null with instance null passes. Template null
		// with instance "p1" fails. Template "p1" with instance null fails because
		// "p1".equals(null) is false. Equal strings pass.
		LocalEapProfileTemplate template = (LocalEapProfileTemplate) to;

		// Compare attribute values
		if ((template.getEapProfileName() == null && getEapProfileName() != null)
		        || (template.getEapProfileName() != null && !template.getEapProfileName().equals(
		                getEapProfileName())))
		{
			return false;
		}

		// The method byte is compared through its string form, so two distinct arrays holding the
		// same byte still match.
		if ((template.getEapMethodName() == null && getEapMethodName() != null)
		        || (template.getEapMethodName() != null && !template.getEapMethodName().equals(
		                getEapMethodName())))
		{
			return false;
		}
		// The remaining attributes are primitives compared with !=; the first mismatch returns
		// false without checking the rest, so true needs all eight attributes equal.
		if (template.getTlsCertIssuer() != this.getTlsCertIssuer())
		{
			return false;
		}
		if (template.getCaCertCheck() != this.getCaCertCheck())
		{
			return false;
		}
		if (template.getCnCertIdVerify() != this.getCnCertIdVerify())
		{
			return false;
		}
		if (template.getDateValidityEnabled() != this.getDateValidityEnabled())
		{
			return false;
		}
		if (template.getLocalCertRequired() != this.getLocalCertRequired())
		{
			return false;
		}
		if (template.getClientCertRequired() != this.getClientCertRequired())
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
		QueryCriteria criteria = new QueryCriteria(LocalEapProfileTemplate.class);
		// Templates are matched by their templateName field against this profile's name, so the
		// link holds only while the template is named like the profile.
		criteria.setExpression(Exprs.eq("templateName", this.getEapProfileName()));
		List<?> l = ConfigurationService.getInstance().getObjectsByQuery(criteria);
		// An empty result gives null; when several templates share the name, the first element in
		// the query's list order is used.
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
		// Each attribute is copied through its getter and setter, the EAP method by way of its
		// string form; the new template is only returned, not stored here.
		LocalEapProfileTemplate realT = new LocalEapProfileTemplate();
		realT.setEapProfileName(this.getEapProfileName());
		realT.setEapMethodName(this.getEapMethodName());
		realT.setTlsCertIssuer(this.getTlsCertIssuer());
		realT.setCaCertCheck(this.getCaCertCheck());
		realT.setCnCertIdVerify(this.getCnCertIdVerify());
		realT.setDateValidityEnabled(this.getDateValidityEnabled());
		realT.setLocalCertRequired(this.getLocalCertRequired());
		realT.setClientCertRequired(this.getClientCertRequired());
		return realT;
	}
}
