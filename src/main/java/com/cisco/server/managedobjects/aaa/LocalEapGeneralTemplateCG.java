/*
 * Holds the template side of the local EAP settings: the same nine values and defaults as
 * LocalEapGeneralCG, plus the steps that push them onto LocalEapGeneral instances under a Switch.
 * buildInstanceForContainer creates a new instance. rebuildSingleInstanceForContainer fetches the
 * switch's existing child and overwrites it. reApplyTemplateToInstance overwrites a given
 * instance. All three mark the instance compliant (state 2). The last two also move provision
 * state 2 to 3, while a newly built instance keeps its own initial provision state. None of these
 * methods saves the instance, and propagatePartitionMask saves only the template itself.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class LocalEapGeneralTemplateCG extends TemplateObject 
{
    /**
     * Names this template's entity, just as LocalEapGeneralCG.CLASSNAME names the instance entity
     * used in the child lookup below.
     */
    public static final String CLASSNAME = "LocalEapGeneralTemplate";
    
    /**
     * These defaults and bounds repeat LocalEapGeneralCG's and must stay equal to them. If they
     * differ, a new template and a new instance start with different values, and compliesWith
     * reports the pair as non-compliant.
     */
    public static final int DEFAULT_LOCAL_AUTH_ACTIVE_TIMEOUT = 300;
	public static final long MIN_LOCAL_AUTH_ACTIVE_TIMEOUT = 1;
	public static final long MAX_LOCAL_AUTH_ACTIVE_TIMEOUT = 3600;
	
    public static final int DEFAULT_LOCAL_EAP_IDENTITY_REQ_TIMEOUT = 30;
	public static final long MIN_LOCAL_EAP_IDENTITY_REQ_TIMEOUT = 1;
	public static final long MAX_LOCAL_EAP_IDENTITY_REQ_TIMEOUT = 120;
	
    public static final int DEFAULT_LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES = 2;
	public static final long MIN_LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES = 1;
	public static final long MAX_LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES = 20;
	
    public static final int DEFAULT_LOCAL_EAP_DYNAMIC_WEP_KEY_INDEX = 0;

    public static final int DEFAULT_LOCAL_EAP_REQ_TIMEOUT = 30;
	public static final long MIN_LOCAL_EAP_REQ_TIMEOUT = 1;
	public static final long MAX_LOCAL_EAP_REQ_TIMEOUT = 120;
	
    public static final int DEFAULT_LOCAL_EAP_REQ_MAX_RETRIES = 0;
	public static final long MIN_LOCAL_EAP_REQ_MAX_RETRIES = 0;
	public static final long MAX_LOCAL_EAP_REQ_MAX_RETRIES = 20;
	
    public static final int DEFAULT_LOCAL_EAP_KEY_TIMEOUT = 1000;
	public static final long MIN_LOCAL_EAP_KEY_TIMEOUT = 200;
	public static final long MAX_LOCAL_EAP_KEY_TIMEOUT = 5000;
	
    public static final int DEFAULT_LOCAL_EAP_KEY_MAX_RETRIES = 2;
	public static final long MIN_LOCAL_EAP_KEY_MAX_RETRIES = 0;
	public static final long MAX_LOCAL_EAP_KEY_MAX_RETRIES = 4;
		
    public static final boolean DEFAULT_LOCAL_EAP_MAX_LOGIN_IGNORE_IDENTITY_RESPONSE = true;

    /**
     * Each field starts at its default, so a template nobody has edited carries the same values as
     * a fresh LocalEapGeneral.
     */
    protected int localAuthActiveTimeout = DEFAULT_LOCAL_AUTH_ACTIVE_TIMEOUT;
	protected int localEapIdentityReqTimeout = DEFAULT_LOCAL_EAP_IDENTITY_REQ_TIMEOUT;
	protected int localEapIdentityReqMaxRetries = DEFAULT_LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES;
	protected int localEapDynamicWepKeyIndex = DEFAULT_LOCAL_EAP_DYNAMIC_WEP_KEY_INDEX;
	protected int localEapReqTimeout = DEFAULT_LOCAL_EAP_REQ_TIMEOUT;
	protected int localEapReqMaxRetries = DEFAULT_LOCAL_EAP_REQ_MAX_RETRIES;
	protected int localEapKeyTimeout = DEFAULT_LOCAL_EAP_KEY_TIMEOUT;
	protected int localEapKeyMaxRetries = DEFAULT_LOCAL_EAP_KEY_MAX_RETRIES;
	protected boolean localEapMaxLoginIgnoreIdentityResponse = DEFAULT_LOCAL_EAP_MAX_LOGIN_IGNORE_IDENTITY_RESPONSE;

    /**
     * The field-name strings must match the fields exactly, because LocalEapGeneralCG uses its
     * copies of them as query keys against this entity.
     */
    public static final String LOCAL_AUTH_ACTIVE_TIMEOUT = "localAuthActiveTimeout";
    public static final String LOCAL_EAP_IDENTITY_REQ_TIMEOUT = "localEapIdentityReqTimeout";
    public static final String LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES = "localEapIdentityReqMaxRetries";
    public static final String LOCAL_EAP_DYNAMIC_WEP_KEY_INDEX = "localEapDynamicWepKeyIndex";
    public static final String LOCAL_EAP_REQ_TIMEOUT = "localEapReqTimeout";
    public static final String LOCAL_EAP_REQ_MAX_RETRIES = "localEapReqMaxRetries";
    public static final String LOCAL_EAP_KEY_TIMEOUT = "localEapKeyTimeout";
    public static final String LOCAL_EAP_KEY_MAX_RETRIES = "localEapKeyMaxRetries";
    public static final String LOCAL_EAP_MAX_LOGIN_IGNORE_IDENTITY_RESPONSE = "localEapMaxLoginIgnoreIdentityResponse";

	/**
	 * Returns the concrete template class that ConfigurationService queries and persists.
	 */
	public Class<?> getEntityClass()
	{
		return LocalEapGeneralTemplate.class;
	}
        
    public int getLocalAuthActiveTimeout()
    {
        return localAuthActiveTimeout;
    }

    public void setLocalAuthActiveTimeout(int localAuthActiveTimeout)
    {
        this.localAuthActiveTimeout = localAuthActiveTimeout;
    }

    public int getLocalEapIdentityReqTimeout()
    {
        return localEapIdentityReqTimeout;
    }

    public void setLocalEapIdentityReqTimeout(int localEapIdentityReqTimeout)
    {
        this.localEapIdentityReqTimeout = localEapIdentityReqTimeout;
    }

    public int getLocalEapIdentityReqMaxRetries()
    {
        return localEapIdentityReqMaxRetries;
    }

    public void setLocalEapIdentityReqMaxRetries(int localEapIdentityReqMaxRetries)
    {
        this.localEapIdentityReqMaxRetries = localEapIdentityReqMaxRetries;
    }

    public int getLocalEapDynamicWepKeyIndex()
    {
        return localEapDynamicWepKeyIndex;
    }

    public void setLocalEapDynamicWepKeyIndex(int localEapDynamicWepKeyIndex)
    {
        this.localEapDynamicWepKeyIndex = localEapDynamicWepKeyIndex;
    }

    public int getLocalEapReqTimeout()
    {
        return localEapReqTimeout;
    }

    public void setLocalEapReqTimeout(int localEapReqTimeout)
    {
        this.localEapReqTimeout = localEapReqTimeout;
    }

    public int getLocalEapReqMaxRetries()
    {
        return localEapReqMaxRetries;
    }

    public void setLocalEapReqMaxRetries(int localEapReqMaxRetries)
    {
        this.localEapReqMaxRetries = localEapReqMaxRetries;
    }

    public int getLocalEapKeyTimeout()
    {
        return localEapKeyTimeout;
    }

    public void setLocalEapKeyTimeout(int localEapKeyTimeout)
    {
        this.localEapKeyTimeout = localEapKeyTimeout;
    }

    public int getLocalEapKeyMaxRetries()
    {
        return localEapKeyMaxRetries;
    }

    public void setLocalEapKeyMaxRetries(int localEapKeyMaxRetries)
    {
        this.localEapKeyMaxRetries = localEapKeyMaxRetries;
    }

    public boolean getLocalEapMaxLoginIgnoreIdentityResponse()
    {
        return localEapMaxLoginIgnoreIdentityResponse;
    }

    public void setLocalEapMaxLoginIgnoreIdentityResponse(
        boolean localEapMaxLoginIgnoreIdentityResponse)
    {
        this.localEapMaxLoginIgnoreIdentityResponse =
            localEapMaxLoginIgnoreIdentityResponse;
    }
    
    /**
     * The parent runs first. The new mask is then set and the template saved, so the template's
     * stored mask changes only after the parent's propagation returns normally. The cast of the
     * saveObject result assumes it returns this type.
     */
    public void propagatePartitionMask(PartitionMask partMask) throws InternalException,
            ObjectNotFoundException, ValidationException
    {
        //Invoke my parent
        super.propagatePartitionMask(partMask);

        //Reset my partition mask and save
    	setPartitionMask(partMask);
    	LocalEapGeneralTemplateCG template =
    		(LocalEapGeneralTemplateCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Always true, marking this as a single-instance-per-container template. That fits
     * rebuildSingleInstanceForContainer, which fetches the one existing child by class name
     * instead of creating a new one.
     */
    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }
    
    public TemplateInstance rebuildSingleInstanceForContainer(
        Switch container) throws InternalException, ObjectNotFoundException
    {
        // Fetches the container's existing LocalEapGeneral child by class name and casts it. The
        // cast fails with ClassCastException if the child is of another type.
        LocalEapGeneral retVal =
            (LocalEapGeneral)ConfigurationService.getInstance().getChildObject(
            container, LocalEapGeneralCG.CLASSNAME);
        // The template link and compliance are set before the values are copied, and all nine
        // values are then overwritten, so the instance ends identical to this template whatever it
        // held before.
        retVal.setTemplate(this);
        // compliance state 2: compliant
        retVal.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        retVal.setLocalAuthActiveTimeout(getLocalAuthActiveTimeout());
        retVal.setLocalEapIdentityReqTimeout(getLocalEapIdentityReqTimeout());
        retVal.setLocalEapIdentityReqMaxRetries(getLocalEapIdentityReqMaxRetries());
        retVal.setLocalEapDynamicWepKeyIndex(getLocalEapDynamicWepKeyIndex());
        retVal.setLocalEapReqTimeout(getLocalEapReqTimeout());
        retVal.setLocalEapReqMaxRetries(getLocalEapReqMaxRetries());
        retVal.setLocalEapKeyTimeout(getLocalEapKeyTimeout());
        retVal.setLocalEapKeyMaxRetries(getLocalEapKeyMaxRetries());
        retVal.setLocalEapMaxLoginIgnoreIdentityResponse(
            getLocalEapMaxLoginIgnoreIdentityResponse());
        // provision state 2 (created) becomes 3 (modified)
        if (retVal.getProvisionState() == 2)
            retVal.setProvisionState(3);
        // Returns the updated instance without saving it, so the caller must persist it for the
        // change to last.
        return retVal;
    }
    
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        // Applies the template settings to an existing instance
        LocalEapGeneral localEapGeneralInstance = (LocalEapGeneral)instance;
        // Unlike the rebuild path, this keeps the instance's existing template link and sets only
        // compliance, the nine values and provision state. It throws ClassCastException when the
        // instance is not a LocalEapGeneral.
        localEapGeneralInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        localEapGeneralInstance.setLocalAuthActiveTimeout(getLocalAuthActiveTimeout());
        localEapGeneralInstance.setLocalEapIdentityReqTimeout(getLocalEapIdentityReqTimeout());
        localEapGeneralInstance.setLocalEapIdentityReqMaxRetries(getLocalEapIdentityReqMaxRetries());
        localEapGeneralInstance.setLocalEapDynamicWepKeyIndex(getLocalEapDynamicWepKeyIndex());
        localEapGeneralInstance.setLocalEapReqTimeout(getLocalEapReqTimeout());
        localEapGeneralInstance.setLocalEapReqMaxRetries(getLocalEapReqMaxRetries());
        localEapGeneralInstance.setLocalEapKeyTimeout(getLocalEapKeyTimeout());
        localEapGeneralInstance.setLocalEapKeyMaxRetries(getLocalEapKeyMaxRetries());
        localEapGeneralInstance.setLocalEapMaxLoginIgnoreIdentityResponse(getLocalEapMaxLoginIgnoreIdentityResponse());
        // Only state 2 changes. Any other provision state is left as it was, the same rule the
        // rebuild path follows.
        if (localEapGeneralInstance.getProvisionState() == 2)
            localEapGeneralInstance.setProvisionState(3);
    }
    
    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        // A new instance takes its parent, device IP and partition mask from the container. The
        // mask matches the switch's, just as propagatePartitionMask later keeps them in line. The
        // device IP also feeds the instance's getObjectName.
        LocalEapGeneral retVal = new LocalEapGeneral();
        retVal.setParent(container);
        retVal.setDeviceIpAddress(container.getDeviceIpAddress());
        retVal.setTemplate(this);
        retVal.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        retVal.setPartitionMask(container.getPartitionMask());
        // The values are copied in the same order and set as compliesWith checks, so a freshly
        // built instance complies with this template.
        retVal.setLocalAuthActiveTimeout(getLocalAuthActiveTimeout());
        retVal.setLocalEapIdentityReqTimeout(getLocalEapIdentityReqTimeout());
        retVal.setLocalEapIdentityReqMaxRetries(getLocalEapIdentityReqMaxRetries());
        retVal.setLocalEapDynamicWepKeyIndex(getLocalEapDynamicWepKeyIndex());
        retVal.setLocalEapReqTimeout(getLocalEapReqTimeout());
        retVal.setLocalEapReqMaxRetries(getLocalEapReqMaxRetries());
        retVal.setLocalEapKeyTimeout(getLocalEapKeyTimeout());
        retVal.setLocalEapKeyMaxRetries(getLocalEapKeyMaxRetries());
        retVal.setLocalEapMaxLoginIgnoreIdentityResponse(
            getLocalEapMaxLoginIgnoreIdentityResponse());
        // Provision state is not set, so the new instance keeps the initial value given by
        // LocalEapGeneral's own construction. It is returned unsaved.
        return retVal;
    }       
}
