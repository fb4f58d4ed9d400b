/*
 * Holds one device's local EAP settings, eight integers and one flag, and ties them to
 * LocalEapGeneralTemplate objects. Every setting starts at its DEFAULT_ constant. compliesWith
 * compares all nine values with a template. buildTemplateObject copies all nine into a new
 * template. lookupTemplateObject queries stored templates by field values to find one that already
 * matches this instance. propagatePartitionMask pushes a new mask through the parent first, then
 * saves this object, and getEntityClass names LocalEapGeneral as the concrete entity.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class LocalEapGeneralCG extends TemplateInstance
{
    /**
     * LocalEapGeneralTemplateCG passes this name to getChildObject to find this entity under a
     * switch, so it must stay equal to the entity's class name as the configuration service knows
     * it.
     */
    public static final String CLASSNAME = "LocalEapGeneral";
    
    /**
     * Each setting has an int default and long MIN/MAX bounds, and 300 lies within 1..3600. The
     * setters here store any int and nothing in this class reads MIN or MAX, so the bounds hold
     * only where other code checks them. LocalEapGeneralTemplateCG repeats the same numbers, and
     * they must stay equal: new instances and new templates both start from them, and compliesWith
     * compares every field.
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
	
    /**
     * The dynamic WEP key index has a default of 0 but no MIN or MAX constant.
     */
    public static final int DEFAULT_LOCAL_EAP_DYNAMIC_WEP_KEY_INDEX = 0;

    public static final int DEFAULT_LOCAL_EAP_REQ_TIMEOUT = 30;
	public static final long MIN_LOCAL_EAP_REQ_TIMEOUT = 1;
	public static final long MAX_LOCAL_EAP_REQ_TIMEOUT = 120;
	
    /**
     * Request retries may be 0 (range 0..20), while identity request retries start at 1 (range
     * 1..20), which is why this default is 0 and the one above is 2.
     */
    public static final int DEFAULT_LOCAL_EAP_REQ_MAX_RETRIES = 0;
	public static final long MIN_LOCAL_EAP_REQ_MAX_RETRIES = 0;
	public static final long MAX_LOCAL_EAP_REQ_MAX_RETRIES = 20;
	
    /**
     * The key timeout ranges over 200..5000 with a default of 1000, a much larger scale than the
     * request timeouts, whose maximum is 120.
     */
    public static final int DEFAULT_LOCAL_EAP_KEY_TIMEOUT = 1000;
	public static final long MIN_LOCAL_EAP_KEY_TIMEOUT = 200;
	public static final long MAX_LOCAL_EAP_KEY_TIMEOUT = 5000;
	
    public static final int DEFAULT_LOCAL_EAP_KEY_MAX_RETRIES = 2;
	public static final long MIN_LOCAL_EAP_KEY_MAX_RETRIES = 0;
	public static final long MAX_LOCAL_EAP_KEY_MAX_RETRIES = 4;
	
    public static final boolean DEFAULT_LOCAL_EAP_MAX_LOGIN_IGNORE_IDENTITY_RESPONSE = true;

    /**
     * Because every field starts at its default, an instance whose setters were never called holds
     * the same nine values as a template that keeps the matching defaults, and so complies with
     * it.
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
     * lookupTemplateObject uses these strings as property keys in an allEq query on
     * LocalEapGeneralTemplate, so each must equal the template's field name. Renaming a field
     * without updating its string breaks that lookup.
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
	 * Returns the concrete subclass, because this class is abstract and holds only the shared
	 * state and logic.
	 */
	public Class<?> getEntityClass()
	{
		return LocalEapGeneral.class;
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
     * The parent is called first, then the mask is set on this object and the object is saved
     * through ObjectManager, so a failure in the parent stops before anything is saved here. The
     * object returned by saveObject is cast to this type.
     */
    public void propagatePartitionMask(PartitionMask partMask) throws InternalException,
            ObjectNotFoundException, ValidationException
    {
        //Invoke my parent
        super.propagatePartitionMask(partMask);

        //Reset my partition mask and save
    	setPartitionMask(partMask);
        LocalEapGeneralCG config =
            (LocalEapGeneralCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Return the name of this entity instance
     */
    public String getObjectName()
    {
    	// Builds the display name from a fixed prefix and the device IP. If getDeviceIpAddress
    	// returns null, StringBuilder appends the text "null".
    	return new StringBuilder().append("Local EAP General ").append(getDeviceIpAddress()).toString();
    }
    
    /**
     * Checks if object complies with given template
     */
    public boolean compliesWith(TemplateObject template)
    {
        // Stays true unless one of the checks below returns early.
        boolean returnVal = true;
        LocalEapGeneralTemplate myTemplate;
        // Any template of another type fails at once. This includes null, since instanceof is
        // false for null.
        if (!(template instanceof LocalEapGeneralTemplate))
            return false;
        myTemplate = (LocalEapGeneralTemplate) template;
        // The fields are compared one by one and the first difference decides the result. For
        // example, a template key timeout of 1000 against an instance value of 1500 gives false,
        // whatever the other fields hold.
        if (myTemplate.getLocalAuthActiveTimeout() != getLocalAuthActiveTimeout())
            return false;
        if (myTemplate.getLocalEapIdentityReqTimeout() != getLocalEapIdentityReqTimeout())
            return false;
        if (myTemplate.getLocalEapIdentityReqMaxRetries() !=
                getLocalEapIdentityReqMaxRetries())
            return false;
        if (myTemplate.getLocalEapDynamicWepKeyIndex() != getLocalEapDynamicWepKeyIndex())
            return false;
        if (myTemplate.getLocalEapReqTimeout() != getLocalEapReqTimeout())
            return false;
        if (myTemplate.getLocalEapReqMaxRetries() != getLocalEapReqMaxRetries())
            return false;
        if (myTemplate.getLocalEapKeyTimeout() != getLocalEapKeyTimeout())
            return false;
        if (myTemplate.getLocalEapKeyMaxRetries() != getLocalEapKeyMaxRetries())
            return false;
        // The flag is compared as well, so a template with false does not comply with an instance
        // still at the default true.
        if (myTemplate.getLocalEapMaxLoginIgnoreIdentityResponse() !=
            getLocalEapMaxLoginIgnoreIdentityResponse())
            return false;
        return returnVal;
    }
    
    protected TemplateObject lookupTemplateObject(
        ) throws InternalException
    {
        // Builds equality criteria from this instance's values, boxed as Integer or Boolean, keyed
        // by the field-name constants. All nine settings go into the map.
        Properties props = new Properties();
        Collection nullFields = new ArrayList();
        props.put(LOCAL_AUTH_ACTIVE_TIMEOUT,
            Integer.valueOf(getLocalAuthActiveTimeout()));
        props.put(LOCAL_EAP_IDENTITY_REQ_TIMEOUT, 
            Integer.valueOf(getLocalEapIdentityReqTimeout()));
        props.put(LOCAL_EAP_IDENTITY_REQ_MAX_RETRIES, 
            Integer.valueOf(getLocalEapIdentityReqMaxRetries()));
        props.put(LOCAL_EAP_DYNAMIC_WEP_KEY_INDEX,
            Integer.valueOf(getLocalEapDynamicWepKeyIndex()));
        props.put(LOCAL_EAP_REQ_TIMEOUT, Integer.valueOf(getLocalEapReqTimeout()));
        props.put(LOCAL_EAP_REQ_MAX_RETRIES, Integer.valueOf(getLocalEapReqMaxRetries()));
        props.put(LOCAL_EAP_KEY_TIMEOUT, Integer.valueOf(getLocalEapKeyTimeout()));
        props.put(LOCAL_EAP_KEY_MAX_RETRIES, Integer.valueOf(getLocalEapKeyMaxRetries()));
        props.put(LOCAL_EAP_MAX_LOGIN_IGNORE_IDENTITY_RESPONSE,
            Boolean.valueOf(getLocalEapMaxLoginIgnoreIdentityResponse()));
        // The query runs against the template entity, not this instance's class.
        QueryCriteria crit = new QueryCriteria(LocalEapGeneralTemplate.class);
        ExpressionList exprs = Exprs.andList();
        Iterator iter;
        String field;
        for (iter = nullFields.iterator(); iter.hasNext(); exprs.add(Exprs.isNull(field)))
        	field = (String)iter.next();

        if (!props.isEmpty())
            exprs.add(Exprs.allEq(props));
        // Every matching template is accepted except one named FILLER_TEMPLATE.
        exprs.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        crit.setExpression(exprs);
        List templates;
        // All criteria are joined with AND, so a template must satisfy every equality and the name
        // exclusion to be returned.
        templates = ConfigurationService.getInstance().getObjectsByQuery(crit);
        // With no match the result is null. With several matches the first in the service's result
        // order wins, since no ordering is set here.
        return templates.isEmpty() ? null : (TemplateObject)templates.get(0);
    }
    
    protected TemplateObject buildTemplateObject()
    {
        // Copies all nine values into a new, unsaved template. Because compliesWith compares the
        // same nine fields, the built template complies with this instance when its accessors
        // behave as in LocalEapGeneralTemplateCG.
        LocalEapGeneralTemplate retVal = new LocalEapGeneralTemplate();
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
        return retVal;
    }
}
