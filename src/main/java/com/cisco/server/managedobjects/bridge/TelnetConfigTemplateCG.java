/*
 * Holds the telnet settings of a template and applies them to the TelnetConfig instances of
 * switches. buildInstanceForContainer creates a new linked instance.
 * rebuildSingleInstanceForContainer fetches the switch's existing child and relinks it.
 * reApplyTemplateToInstance overwrites an instance it is given. All three copy the same four
 * values and set compliance state 2 on the instance.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

public abstract class TelnetConfigTemplateCG
	extends com.cisco.server.managedobjects.common.TemplateObject {


	public static final String CLASSNAME = "TelnetConfigTemplate";


	public Class<?> getEntityClass() {
		return TelnetConfigTemplate.class;
	}

	/**
	 * Defaults repeat the field initializers below, 5 and 3; changing one without the other makes
	 * them disagree.
	 */
	public static final int DEFAULT_LOGIN_TIMEOUT = 5;
	public static final long MIN_LOGIN_TIMEOUT = 0L;
	public static final long MAX_LOGIN_TIMEOUT = 160L;

	public static final int DEFAULT_MAX_SESSIONS = 3;
	public static final long MIN_MAX_SESSIONS = 0L;
	public static final long MAX_MAX_SESSIONS = 5L;

	/**
	 * These codes have the same values, 1 and 2, as the instance's codes, so values copy across
	 * unchanged.
	 */
	public static final int ENUM_NEW_SESSIONS_YES = 1;
	public static final int ENUM_NEW_SESSIONS_NO = 2;
	public static final int ENUM_NEW_SESSIONS__COUNT = 2;

	public static final int ENUM_NEW_SSH_SESSION_YES = 1;
	public static final int ENUM_NEW_SSH_SESSION_NO = 2;
	public static final int ENUM_NEW_SSH_SESSION__COUNT = 2;

	protected int loginTimeout = 5;
	protected int maxSessions = 3;
	/**
	 * Both start at 0, which is neither code, until a setter stores 1 or 2.
	 */
	protected int newSessions = 0;
	protected int newSshSession = 0;

	public static final String LOGIN_TIMEOUT = "loginTimeout";
	public static final String MAX_SESSIONS = "maxSessions";
	public static final String NEW_SESSIONS = "newSessions";
	public static final String NEW_SSH_SESSION = "newSshSession";

	public TelnetConfigTemplateCG() {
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

		super.propagatePartitionMask( mask );
		setPartitionMask( mask );
		TelnetConfigTemplateCG obj = (TelnetConfigTemplateCG)ObjectManager.getInstance().saveObject( this );

	}

	/**
	 * Returning true means a switch holds at most one TelnetConfig, which is why
	 * rebuildSingleInstanceForContainer fetches the existing child by class name instead of
	 * creating one.
	 */
	public boolean allowedSingleInstanceInContainer() {
		return true;
	}

	public TemplateInstance rebuildSingleInstanceForContainer( com.cisco.server.managedobjects.bridge.Switch parentObj )
		throws com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ObjectNotFoundException {

		// The cast assumes the child found under TelnetConfigCG.CLASSNAME is a TelnetConfig.
		TelnetConfig obj = (TelnetConfig)ConfigurationService.getInstance().getChildObject( parentObj, TelnetConfigCG.CLASSNAME );

		obj.setTemplate( this );
		// After the values below are copied, the instance's compliesWith against this template
		// returns true.
		obj.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );

		obj.setLoginTimeout(getLoginTimeout() ); 
		obj.setMaxSessions(getMaxSessions() ); 
		obj.setNewSessions(getNewSessions() ); 
		obj.setNewSshSession(getNewSshSession() ); 
		// Only provision state 2 is moved to 3; every other state is left as it is.
		if ( obj.getProvisionState() == 2 ) {
			obj.setProvisionState( 3 );
		}

		return obj;
	}

	protected void reApplyTemplateToInstance( com.cisco.server.managedobjects.common.TemplateInstance to )
		throws com.cisco.server.common.errors.InternalException {

		// Unlike the rebuild, this keeps the instance's existing template link and only rewrites
		// its values and states.
		TelnetConfig obj = (TelnetConfig)to;
		obj.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );

		obj.setLoginTimeout(getLoginTimeout() ); 
		obj.setMaxSessions(getMaxSessions() ); 
		obj.setNewSessions(getNewSessions() ); 
		obj.setNewSshSession(getNewSshSession() ); 
		if ( obj.getProvisionState() == 2 ) {
			obj.setProvisionState( 3 );
		}
	}

	public TemplateInstance buildInstanceForContainer( com.cisco.server.managedobjects.bridge.Switch parentObj ) {

		TelnetConfig obj;
		obj = new TelnetConfig();
		// The parent, IP address and partition mask come from the switch, not from this template;
		// the instance is not saved here and its provision state is not set.
		obj.setParent( parentObj );

		obj.setDeviceIpAddress(parentObj.getDeviceIpAddress() ); 
		obj.setTemplate( this );
		obj.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
		obj.setPartitionMask( parentObj.getPartitionMask() );
		obj.setLoginTimeout( getLoginTimeout() );
		obj.setMaxSessions( getMaxSessions() );
		obj.setNewSessions( getNewSessions() );
		obj.setNewSshSession( getNewSshSession() );

		return obj;
	}

}
