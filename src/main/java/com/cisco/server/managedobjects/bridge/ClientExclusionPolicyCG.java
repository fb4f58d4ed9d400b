/*
 * Holds a device's client exclusion settings as six on/off flags, each 0 for disable and 1 for
 * enable, and ties them to shared templates. compliesWith checks a template field by field,
 * lookupTemplateObject queries the configuration store for a stored template with the same six
 * values, and buildTemplateObject makes a new template from them. All three must cover the same
 * fields, so adding a flag means adding it to each. As in the other records,
 * propagatePartitionMask saves the object immediately and getObjectName labels it by device
 * address.
 */
package com.cisco.server.managedobjects.bridge;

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

public abstract class ClientExclusionPolicyCG extends TemplateInstance
{
	public static final String CLASSNAME = "ClientExclusionPolicy";  

	/**
	 * Each DEFAULT_ value equals its DISABLE code, matching the zero the fields start with, so a
	 * new policy has every exclusion check turned off.
	 */
	public static final int DEFAULT_ASSOC_FAILURES = 0;

	// Enum Format for assocFailures.
	public static final int ENUM_ASSOC_FAILURES_DISABLE = 0;
	public static final int ENUM_ASSOC_FAILURES_ENABLE = 1;
	public static final int ENUM_ASSOC_FAILURES__COUNT = 2;

	public static final int DEFAULT_AUTH_FAILURES = 0;

	// Enum Format for authFailures.
	public static final int ENUM_AUTH_FAILURES_DISABLE = 0;
	public static final int ENUM_AUTH_FAILURES_ENABLE = 1;
	public static final int ENUM_AUTH_FAILURES__COUNT = 2;

	public static final int DEFAULT_XAUTH_FAILURES = 0;

	// Enum Format for xauthFailures.
	public static final int ENUM_XAUTH_FAILURES_DISABLE = 0;
	public static final int ENUM_XAUTH_FAILURES_ENABLE = 1;
	public static final int ENUM_XAUTH_FAILURES__COUNT = 2;

	public static final int DEFAULT_POLICY_SERVER_FAILURES = 0;

	// Enum Format for policyServerFailures.
	public static final int ENUM_POLICY_SERVER_FAILURES_DISABLE = 0;
	public static final int ENUM_POLICY_SERVER_FAILURES_ENABLE = 1;
	public static final int ENUM_POLICY_SERVER_FAILURES__COUNT = 2;

	public static final int DEFAULT_WEB_AUTH_FAILURES = 0;

	// Enum Format for webAuthFailures.
	public static final int ENUM_WEB_AUTH_FAILURES_DISABLE = 0;
	public static final int ENUM_WEB_AUTH_FAILURES_ENABLE = 1;
	public static final int ENUM_WEB_AUTH_FAILURES__COUNT = 2;

	public static final int DEFAULT_THEFT_OR_REUSE = 0;

	// Enum Format for theftOrReuse.
	public static final int ENUM_THEFT_OR_REUSE_DISABLE = 0;
	public static final int ENUM_THEFT_OR_REUSE_ENABLE = 1;
	public static final int ENUM_THEFT_OR_REUSE__COUNT = 2;


	protected int assocFailures = 0;
	protected int authFailures = 0;
	protected int xauthFailures = 0;
	protected int policyServerFailures = 0;
	protected int webAuthFailures = 0;
	protected int theftOrReuse = 0;

	/**
	 * These names double as property names in the template query below, so each must match the
	 * field name on ClientExclusionPolicyTemplate as well as here.
	 */
	public static final String ASSOC_FAILURES = "assocFailures";
	public static final String AUTH_FAILURES = "authFailures";
	public static final String XAUTH_FAILURES = "xauthFailures";
	public static final String POLICY_SERVER_FAILURES = "policyServerFailures";
	public static final String WEB_AUTH_FAILURES = "webAuthFailures";
	public static final String THEFT_OR_REUSE = "theftOrReuse";

    public Class<?> getEntityClass()
    {
    	return ClientExclusionPolicy.class;
    }
    
	public int getAssocFailures()
	{
		return this.assocFailures;
	}

	public void setAssocFailures(int assocFailures)
	{
		this.assocFailures = assocFailures;
	}
	
	public int getAuthFailures()
	{
		return this.authFailures;
	}

	public void setAuthFailures(int authFailures)
	{
		this.authFailures = authFailures;
	}
	
	public int getXauthFailures()
	{
		return this.xauthFailures;
	}

	public void setXauthFailures(int xauthFailures)
	{
		this.xauthFailures = xauthFailures;
	}
	
	public int getPolicyServerFailures()
	{
		return this.policyServerFailures;
	}

	public void setPolicyServerFailures(int policyServerFailures)
	{
		this.policyServerFailures = policyServerFailures;
	}
	
	public int getWebAuthFailures()
	{
		return this.webAuthFailures;
	}

	public void setWebAuthFailures(int webAuthFailures)
	{
		this.webAuthFailures = webAuthFailures;
	}
	
	public int getTheftOrReuse()
	{
		return this.theftOrReuse;
	}

	public void setTheftOrReuse(int theftOrReuse)
	{
		this.theftOrReuse = theftOrReuse;
	}
 
	/**
	 * The superclass goes first, then this object's mask is set, then an immediate save through
	 * ObjectManager runs.
	 */
	public void propagatePartitionMask( PartitionMask inPartitionMask ) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(inPartitionMask);
		setPartitionMask(inPartitionMask);
		ObjectManager om = ObjectManager.getInstance();
		ClientExclusionPolicyCG cghost = (ClientExclusionPolicyCG)om.saveObject(this);
	}

	/**
	 * Only the device address follows the prefix, so two policies on one device would share a
	 * label.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
          buf.append("Client Exclusion Policies ");
          buf.append(getDeviceIpAddress());
         
          return buf.toString();
	}
	
	

	/**
	 * Any other template type fails at once. Otherwise the first differing flag returns false, so
	 * a template with authFailures 1 does not comply with a policy whose authFailures is 0, even
	 * if the other five flags match.
	 */
	public boolean compliesWith( TemplateObject inTplObj )
	{
		if( !( inTplObj instanceof ClientExclusionPolicyTemplate  ) )
			return false;
	
		ClientExclusionPolicyTemplate myTplObj = (ClientExclusionPolicyTemplate)inTplObj;
		if( myTplObj.getAssocFailures() != getAssocFailures() )
			return false;
		if( myTplObj.getAuthFailures() != getAuthFailures() )
			return false;
		if( myTplObj.getXauthFailures() != getXauthFailures() )
			return false;
		if( myTplObj.getPolicyServerFailures() != getPolicyServerFailures() )
			return false;
		if( myTplObj.getWebAuthFailures() != getWebAuthFailures() )
			return false;
		if( myTplObj.getTheftOrReuse() != getTheftOrReuse() )
			return false;
	
		return true;
	}

	protected TemplateObject lookupTemplateObject()
		throws InternalException
	{
		// Maps each property name to the current value boxed as an Integer, so the query only
		// matches templates whose six stored flags equal this policy's.
		Properties equalityPropertiesTab = new Properties();
	  	// Nothing is added to this list in this class, so the loop below adds no null tests.
	  	Collection nullPropertiesTab = new ArrayList();
        equalityPropertiesTab.put( ASSOC_FAILURES, new Integer(getAssocFailures() ) );
        equalityPropertiesTab.put( AUTH_FAILURES, new Integer(getAuthFailures() ) );
        equalityPropertiesTab.put( XAUTH_FAILURES, new Integer(getXauthFailures() ) );
        equalityPropertiesTab.put( POLICY_SERVER_FAILURES, new Integer(getPolicyServerFailures() ) );
        equalityPropertiesTab.put( WEB_AUTH_FAILURES, new Integer(getWebAuthFailures() ) );
        equalityPropertiesTab.put( THEFT_OR_REUSE, new Integer(getTheftOrReuse() ) );
	  	QueryCriteria crit = new QueryCriteria( ClientExclusionPolicyTemplate.class );	
		ExpressionList expList = Exprs.andList();
	  	for( Iterator it=nullPropertiesTab.iterator() ; it.hasNext() ; )
		{
	  		expList.add( Exprs.isNull( (String)it.next() ) );
		}
	  	if( !equalityPropertiesTab.isEmpty() )
		{
			expList.add( Exprs.allEq( equalityPropertiesTab ) );
		}
	  	// Templates named FILLER_TEMPLATE are never returned, even when their values match.
	  	expList.add( Exprs.ne( "templateName", "FILLER_TEMPLATE" ) );
	  	crit.setExpression( expList );
	  	List tplObjList = ConfigurationService.getInstance().getObjectsByQuery( crit );
	  	// Returns null when nothing matches; when several templates match, the one the query lists
	  	// first wins.
	  	return tplObjList.isEmpty() ? null : (TemplateObject)tplObjList.get( 0 );
	}
	
	/**
	 * Copies into a new template the same six flags that lookupTemplateObject matches on, so a
	 * template built here satisfies compliesWith for this policy.
	 */
	protected TemplateObject buildTemplateObject()
	{
		ClientExclusionPolicyTemplate myTemplate = new ClientExclusionPolicyTemplate();
		myTemplate.setAssocFailures( getAssocFailures() );
		myTemplate.setAuthFailures( getAuthFailures() );
		myTemplate.setXauthFailures( getXauthFailures() );
		myTemplate.setPolicyServerFailures( getPolicyServerFailures() );
		myTemplate.setWebAuthFailures( getWebAuthFailures() );
		myTemplate.setTheftOrReuse( getTheftOrReuse() );
		return myTemplate;
	}

}
