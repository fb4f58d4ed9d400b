/*
 * Holds the four telnet session settings of one device as a template instance and links them to
 * TelnetConfigTemplate objects. compliesWith tests a given template field by field.
 * lookupTemplateObject asks the configuration service for a stored template with the same four
 * values. buildTemplateObject makes a new template from them.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public abstract class TelnetConfigCG
	extends com.cisco.server.managedobjects.common.TemplateInstance {


	public static final String CLASSNAME = "TelnetConfig";


	public Class<?> getEntityClass() {
		return TelnetConfig.class;
	}

	/**
	 * Bounds for loginTimeout, 0 to 160; setLoginTimeout stores its argument without checking
	 * them.
	 */
	public static final long MIN_LOGIN_TIMEOUT = 0L;
	public static final long MAX_LOGIN_TIMEOUT = 160L;

	public static final long MIN_MAX_SESSIONS = 0L;
	public static final long MAX_MAX_SESSIONS = 5L;

	/**
	 * Codes for newSessions; they have the same values, 1 and 2, as the template's YES and NO
	 * codes, so compliesWith and the query compare them directly.
	 */
	public static final int ENUM_NEW_SESSIONS_ALLOWED = 1;
	public static final int ENUM_NEW_SESSIONS_DISALLOWED = 2;
	public static final int ENUM_NEW_SESSIONS__COUNT = 2;

	public static final int ENUM_NEW_SSH_SESSION_YES = 1;
	public static final int ENUM_NEW_SSH_SESSION_NO = 2;
	public static final int ENUM_NEW_SSH_SESSION__COUNT = 2;

	/**
	 * All four settings start at 0, while a new template starts with loginTimeout 5 and
	 * maxSessions 3, so a fresh instance does not comply with a fresh template until its values
	 * are set.
	 */
	protected int loginTimeout = 0;
	protected int maxSessions = 0;
	protected int newSessions = 0;
	protected int newSshSession = 0;

	/**
	 * Keys for the template query in lookupTemplateObject, so they have to equal the template's
	 * property names.
	 */
	public static final String LOGIN_TIMEOUT = "loginTimeout";
	public static final String MAX_SESSIONS = "maxSessions";
	public static final String NEW_SESSIONS = "newSessions";
	public static final String NEW_SSH_SESSION = "newSshSession";

	public TelnetConfigCG() {
	}
	public int getLoginTimeout() {
		return loginTimeout;
	}

	public void setLoginTimeout( int in ) {
		loginTimeout = in;
	}
	public int getMaxSessions() {
		return maxSessions;
	}

	public void setMaxSessions( int in ) {
		maxSessions = in;
	}
	public int getNewSessions() {
		return newSessions;
	}

	public void setNewSessions( int in ) {
		newSessions = in;
	}
	public int getNewSshSession() {
		return newSshSession;
	}

	public void setNewSshSession( int in ) {
		newSshSession = in;
	}

	public void propagatePartitionMask( com.cisco.common.util.PartitionMask mask )
		throws com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException {

		// The superclass step runs first, then this object's own mask is set and the object is
		// saved, so the saved state carries the new mask.
		super.propagatePartitionMask( mask );
		setPartitionMask( mask );
		TelnetConfigCG obj = (TelnetConfigCG)ObjectManager.getInstance().saveObject( this );

	}

	public String getObjectName() {

		StringBuilder buf = new StringBuilder();
		buf.append( "Telnet Configuration " );
		buf.append( getDeviceIpAddress() );
		return buf.toString();

	}

	public boolean compliesWith( com.cisco.server.managedobjects.common.TemplateObject to ) {

		// instanceof is also false for null, so a null template never complies.
		if ( to instanceof TelnetConfigTemplate == false ) {
			return false;
		}
		TelnetConfigTemplate  obj  = (TelnetConfigTemplate)to;
		// Every setting must match exactly; a single difference, e.g. maxSessions 3 against 5,
		// fails the check.
		if ( obj.getLoginTimeout() != getLoginTimeout() ) {
			return false;
		}
		if ( obj.getMaxSessions() != getMaxSessions() ) {
			return false;
		}
		if ( obj.getNewSessions() != getNewSessions() ) {
			return false;
		}
		if ( obj.getNewSshSession() != getNewSshSession() ) {
			return false;
		}
		return true;
	}

	protected TemplateObject lookupTemplateObject() throws InternalException {

		Properties props = new Properties();
		Collection<String> nullProperties = new ArrayList<String>();
		// Each value is boxed as an Integer so allEq can require all four at once; values 5, 3, 1,
		// 1 match only a template holding exactly those.
		props.put( LOGIN_TIMEOUT, new Integer( getLoginTimeout() ) );
		props.put( MAX_SESSIONS, new Integer( getMaxSessions() ) );
		props.put( NEW_SESSIONS, new Integer( getNewSessions() ) );
		props.put( NEW_SSH_SESSION, new Integer( getNewSshSession() ) );

		QueryCriteria	theQuery = new QueryCriteria( TelnetConfigTemplate.class );

		ExpressionList	exprList = Exprs.andList();

		for( String theProp: nullProperties) {
			exprList.add( Exprs.isNull(theProp) );
		}

		// Add an "and" clause requiring each of the property values.
		if ( !props.isEmpty() ) {
			exprList.add( Exprs.allEq(props) );
		}

		// Templates named FILLER_TEMPLATE are left out, so one of them is never returned as the
		// match.
		exprList.add(Exprs.ne("templateName","FILLER_TEMPLATE"));

		theQuery.setExpression(exprList);

		// Get the matching template objects.
		List objList = ConfigurationService.getInstance().getObjectsByQuery( theQuery );

		if( objList.isEmpty() ) {
			return null;
		}

		// When several templates match, the first element of the list is returned; the null above
		// means no stored template has these values.
		return (TemplateObject)objList.get(0);

	}

	/**
	 * The new template only copies the four values and is not saved here.
	 */
	protected TemplateObject buildTemplateObject() {

		TelnetConfigTemplate obj;
		obj = new TelnetConfigTemplate();
		obj.setLoginTimeout(getLoginTimeout() );
		obj.setMaxSessions(getMaxSessions() );
		obj.setNewSessions(getNewSessions() );
		obj.setNewSshSession(getNewSshSession() );
		return obj;

	}

}
