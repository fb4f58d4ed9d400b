/*
 * Decides whether a WLAN template can go on a given controller, validates creating or applying it
 * there, counts WLAN instances by id band, builds templates from WLAN configs already on a device,
 * and screens removal and deletion. Every check asks ConfigurationService to count or fetch
 * managed objects under the controller and compares the controller's product version through
 * AesVersion. The applicability checks are chained with short-circuit AND.
 * validateCreateOrApplyInstance runs the parent validation, then a fixed sequence of checks that
 * share one ValidationResult: each failure sets valid to false, a message key and result 3, and
 * returns at once. The removal paths drop instances blocked by mobility anchors or guest users
 * before handing the remaining container ids to the parent class.
 */
package com.cisco.server.managedobjects.wlan;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateInstanceStatus;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.aaa.AclConfig;
import com.cisco.server.managedobjects.aaa.AclRuleConfig;
import com.cisco.server.managedobjects.aaa.ExternalPolicyServer;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LdapServer;
import com.cisco.server.managedobjects.aaa.LocalEapProfile;
import com.cisco.server.managedobjects.aaa.RadiusAcctServer;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.InventoryInfo;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.mobility.MobilityAnchors;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class WlanTemplate extends WlanTemplateCG {
	/**
	 * Split point between the low and high WLAN counts: ids up to 8 count as low, and ids above 8
	 * but below the first wired LAN id count as high.
	 */
	public static final int MAX_LWAPP_AP_WLAN_ID = 8;
	public static final int WPA_MAX_RANGE_AMBER_BERI = 65535;
	/* 4.1 onwards */
	public static final int WPA12_MAX_RANGE_CONC_ONWARDS = 86400;
	/**
	 * Together with the 86400 maximum, this bounds a nonzero session timeout on controllers from
	 * 4.1.0.0. A timeout of 0 skips the range test entirely, so 0 passes while 200 fails.
	 */
	public static final int WPA12_MIN_RANGE_CONC_ONWARDS = 300;
	/**
	 * Controllers at or below this version are rejected outright near the end of
	 * validateCreateOrApplyInstance, whatever the template holds.
	 */
	private static final AesVersion AMBERHILL = new AesVersion("3.0.0.0");
	/**
	 * 802.1x security combined with web redirect needs a controller strictly newer than this
	 * version, so this version itself fails.
	 */
	private static final AesVersion WEB_REDIRECT_VERSION = new AesVersion("4.0.183.0");
    /**
     * From this version on, validation runs the wired LAN checks and the duplicate profile name
     * check between the wired and wireless kinds.
     */
    private static final AesVersion WIRED_LAN_VERSION =
        new AesVersion("4.2.1.4");

	/**
	 * From this version on, the larger id ranges and count limits apply to both wired and wireless
	 * LANs.
	 */
	private static final AesVersion WIRED_LAN_VERSION_GRGICH =
		new AesVersion("5.2.0.0");
		
	/**
	 * On controllers from WIRED_LAN_VERSION_GRGICH, wired LAN ids run from 514 to 518, which is
	 * five ids. checkMaxFiveWiredLansReached and getWlanInstanceCount use these bounds, and
	 * validateCreateOrApplyInstance also uses 518 as the wired count limit.
	 */
	public static final int MAX_WIRED_LAN_ID_GRGICH = 518;
	public static final int MIN_WIRED_LAN_ID_GRGICH =   514;
	/**
	 * Wired LAN id range 18 to 22 for controllers older than WIRED_LAN_VERSION_GRGICH, which is
	 * again five ids. 22 also serves as the wired count limit on those controllers.
	 */
	public static final int MAX_WIRED_LAN_ID = 22;
	public static final int MIN_WIRED_LAN_ID =   18;

	private static final long MIN_WIRELESSLAN_ID_GRGICH = 1L;
	/**
	 * Count limit for wireless configs on controllers from WIRED_LAN_VERSION_GRGICH, unless the
	 * switch type overrides it.
	 */
	private static final long MAX_WIRELESSLAN_ID_GRGICH = 512L;
	private static final long MIN_WIREDLAN_ID_GRGICH = 514L;
	private static final long MAX_WIREDLAN_ID_GRGICH = 518L;
	private static final long MIN_WIRELESSLAN_ID = 1L;
	/**
	 * Count limit for wireless configs on older controllers. Switch type 12 always uses it,
	 * whatever its version.
	 */
	private static final long MAX_WIRELESSLAN_ID = 16L;
	private static final long MIN_WIREDLAN_ID = 18L;
	private static final long MAX_WIREDLAN_ID = 22L;
	/**
	 * Either form of encryption type 3 (static WEP or 802.1x) makes the template applicable only
	 * to controllers below this version.
	 */
	private static final AesVersion GRGICH_128_WEP_SUPPORT = new AesVersion("5.2.183.0");

	/**
	 * Returns A list of SwitchStatus objects which are maintained by
	 * templates. This method should use the parent class implementation.
	 * 
	 */
	public List getApplicableInstanceContainers(PartitionMask partitionMask)
			throws InternalException {
		// The parent builds the list. Each entry is changed in place and the same list is
		// returned, so callers get the parent's entries with both counts filled in. Each container
		// is cast to Switch.
		List l = super.getApplicableInstanceContainers(partitionMask);
		Iterator i = l.iterator();
		while (i.hasNext()) {
			TemplateInstanceStatus templateInstanceStatus = (TemplateInstanceStatus) i
					.next();
			Switch controller = (Switch) templateInstanceStatus
					.getInstanceContainer();
			/**
			 * Counts the WLANs with ids 1 to 8 and the WLANs above 8 that lie
			 * below the wired LAN id range.
			 */
			templateInstanceStatus.wlanLowCount = getWlanInstanceCount(
					controller, MAX_LWAPP_AP_WLAN_ID, false);
			templateInstanceStatus.wlanHighCount = getWlanInstanceCount(
					controller, MAX_LWAPP_AP_WLAN_ID, true);
		}
		return l;
	}

	/**
	 * According to the web presentation abstraction, checks whether template
	 * can be applied to the given container
	 */
	public boolean isApplicableContainer(ConfigurationService conf,
			Switch controller) {
		// The checks run left to right and stop at the first false, so later queries are skipped
		// once one check fails. Only the last check needs no query, because it reads the
		// controller version and the template's WEP and 802.1x settings.
		return isApplicableContainerForInterface(conf, controller)
				&& isApplicableContainerForRadiusServers(conf, controller)
				&& isApplicableContainerForAcl(conf, controller)
				&& isApplicableContainerForIngressInterface(conf, controller)
                && isApplicableContainerForWebAuthPages(conf, controller)
                && isApplicableContainerFor128BitWEPSecurity(controller);				
	}
	private boolean isApplicableContainerForWebAuthPages(ConfigurationService conf,
			Switch controller) {
		// The version is parsed again from the controller's product version string on each call. A
		// negative compareTo result means the controller is older than the given version.
		AesVersion ctlrVersion = new AesVersion(controller.getProductVersion());
        
		/** Web Authentication Web Pages are not checked on Controllers with Versions below 4.2.39.0 **/
		if (ctlrVersion.compareTo(new AesVersion("4.2.39.0")) < 0) {
			return true;
		}      
		
        // With no web security, or with global web auth in use, there are no per-WLAN pages to
        // look for, so the controller qualifies.
        if ((getWebSecurity() == ENUM_WEB_SECURITY_DISABLE) || (getGlobalWebAuth() == true))
			return true;
         /* Only web auth type 2 needs its pages present on the controller */	
		if (getWlanWebAuthType() != ENUM_WLAN_WEB_AUTH_TYPE_CUSTOMIZED){            
			    return true;
		    }
		       
		try{  
	         QueryCriteria qc = new QueryCriteria(
					CustomizedWebAuthPages.class);

			// Counts CustomizedWebAuthPages children of this controller whose page name equals the
			// template's login page. A missing login page disqualifies the controller on every
			// version from 4.2.39.0.
			qc.setExpression(Exprs.eq("lazyParent", controller).and( 
					Exprs.eq("wlanWebAuthPage", getWlanWebAuthLoginPage())));			
			       
            int loginPageCount = conf.getObjectCount(qc);
                            
            if(loginPageCount > 0){
                if(ctlrVersion.compareTo(new AesVersion("5.0.13.0")) < 0){
                    return true;
                }               
                // From 5.0.13.0 on, check for the other pages too
				 QueryCriteria qc1 = new QueryCriteria(
							CustomizedWebAuthPages.class);
				 QueryCriteria qc2 = new QueryCriteria(
							CustomizedWebAuthPages.class);

					qc1.setExpression(Exprs.eq("lazyParent", controller).and( 
							Exprs.eq("wlanWebAuthPage", getWlanWebAuthLoginFailurePage())));
					qc2.setExpression(Exprs.eq("lazyParent", controller).and( 
							Exprs.eq("wlanWebAuthPage", getWlanWebAuthLogoutPage())));
                int loginFailurePageCount = conf.getObjectCount(qc1);   
                int logoutPageCount = conf.getObjectCount(qc2);
                
                // Both additional pages must be present. For example, a controller with the login
                // and failure pages but no logout page is rejected.
                if(loginFailurePageCount > 0 && logoutPageCount > 0){
                    return true;
                }
             else{
                        return false;
                }
            }
            else{
                return false;
            }            
		} catch (InternalException ie) {
			// A query failure is logged and disqualifies the controller instead of propagating to
			// the caller.
			AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
					"WlanTemplate", "isApplicableContainerForWebAuthPages", ie);
			return false;
		}
	}
    
	private boolean isApplicableContainerForIngressInterface(
			ConfigurationService conf, Switch controller) {

		// Only wired LAN templates carry an ingress interface that must exist, so wireless
		// templates pass this check.
		if (!getIsWiredLan()){
			return true;
		}
		// An empty ingress interface name means no ingress interface is required, so no query is
		// made.
		if (getIngressInterface().length() == 0){
			return true;
		}

		QueryCriteria qc = new QueryCriteria(InterfaceConfig.class);

		// The interface must be a child of this controller, have the template's ingress name and
		// be marked as wired.
		qc.setExpression(Exprs.eq("lazyParent", controller).and(
				Exprs.eq("interfaceName", getIngressInterface())).and(
				Exprs.eq("isInterfaceWired", true)));

		try {
			if (conf.getObjectCount(qc) > 0)
				return true;
			else
				return false;
		} catch (InternalException ie) {
			AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
					"WlanTemplate", "isApplicableContiner", ie);
			return false;
		}
	}

	// method to check if this template can be applied to the given switch
	private boolean isApplicableContainerForInterface(
			ConfigurationService conf, Switch controller) {
		// Matches only the interface name among the controller's InterfaceConfig children; no
		// other attribute of the interface is compared.
		QueryCriteria qc = new QueryCriteria(InterfaceConfig.class);
		qc.setExpression(Exprs.eq("lazyParent", controller).and(
				Exprs.eq("interfaceName", getInterfaceName())));
		try {
			if	(conf.getObjectCount(qc) > 0) {
				return true;
			}else{
				return false;
            }                     
		} catch (InternalException ie) {
			AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
					"WlanTemplate", "isApplicableContiner", ie);
			return false;
		}
	}

	private boolean isApplicableContainerForRadiusServers(
			ConfigurationService conf, Switch controller) {

		// Index 0 pairs the accounting query with the three accounting server strings, and index 1
		// pairs the auth query with the three auth strings. Each group reuses one QueryCriteria
		// and replaces its expression for every server.
		QueryCriteria[] qc = {new QueryCriteria(RadiusAcctServer.class),
				new QueryCriteria(RadiusAuthServer.class)};

           
		// Each entry is expected to be an address and a port separated by a space. Null entries
		// are skipped.
		String[][] tmplRadiusServer = {{getPriAcct(), getSecAcct(), getTerAcct()},
				{getPriAuth(), getSecAuth(), getTerAuth()}};

		// Attributes for querying objects at one go
		String[][] attrValues = {
				{"serverAddress", "serverPort", "adminStatus"},
				{"serverAddress", "serverPort", "adminStatus"}};

		int[] adminStatusValues = {1, 1}; // 1 => enabled

		StringTokenizer st;

		for (int i = 0; i < tmplRadiusServer.length; i++) {
			QueryCriteria qcGroup = qc[i];

			for (int j = 0; j < tmplRadiusServer[i].length; j++) {
				if (null == tmplRadiusServer[i][j])
					continue;
				st = new StringTokenizer(tmplRadiusServer[i][j], " ");

				// An entry that does not split into exactly two tokens, such as an address with no
				// port, is not checked and does not disqualify the controller.
				if (2 != st.countTokens())
					continue; // Currently ignoring them

				String serverAddr = st.nextToken();
				int serverPort = Integer.parseInt(st.nextToken());

				// A server matches only if its address, its port, admin status 1 and this
				// controller as parent all agree. Every well-formed server in both groups must
				// match for the method to return true.
				qcGroup.setExpression(Exprs.eq(attrValues[i][0], serverAddr)
						.and(Exprs.eq(attrValues[i][1], serverPort)).and(
								Exprs.eq(attrValues[i][2],
										adminStatusValues[i])).and(
						                Exprs.eq("lazyParent", controller)));

				try {
					if (conf.getObjectCount(qcGroup) <= 0) {
						/*
						 * if a configured server is not present on the
						 * controller, disqualify this candidate
						 */
                    	return false;
					}
				} catch (InternalException ie) {
					AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
							"WlanTemplate", "isApplicableContinerForRadiusServers", ie);
					return false;
				}
			}
		}
		return true;
	}

	

	public boolean isApplicableContainerForAcl(ConfigurationService conf,
			Switch controller) {

		// The client ACL and the rule ACL are each looked up among AclRuleConfig objects by the
		// controller's device IP address, not by parent. A null or blank name skips its check.
		String aclNameWlan = getWlanClientAclName();
		if (aclNameWlan != null && aclNameWlan.trim().length() != 0) {
			QueryCriteria qc = new QueryCriteria(AclRuleConfig.class);
			qc.setExpression(Exprs.eq("deviceIpAddress",
					controller.getDeviceIpAddress()).and(
					Exprs.eq("aclName", aclNameWlan)));
			try {
				if (conf.getObjectCount(qc) <= 0) {
					return false;
				}
			} catch (InternalException ie) {
				AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
						"WlanTemplate", "isApplicableContiner", ie);
				return false;
			}
		}

		String aclNameRule = getAclName();

		if (aclNameRule != null && aclNameRule.trim().length() != 0) {
			// When both names are equal, the first query has already found the ACL, so the method
			// returns true without a second query.
			if (aclNameWlan != null && aclNameRule.equals(aclNameWlan)) {
				/* Already checked */
				return true;
			}

			QueryCriteria qc = new QueryCriteria(AclRuleConfig.class);
			qc.setExpression(Exprs.eq("deviceIpAddress",
					controller.getDeviceIpAddress()).and(
					Exprs.eq("aclName", aclNameRule)));
			try {
				if (conf.getObjectCount(qc) > 0) {
					return true;
				} else {
					return false;
				}
			} catch (InternalException ie) {
				AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL,
						"WlanTemplate", "isApplicableContiner", ie);
				return false;
			}
		}
		return true;
	}
	
	private boolean isApplicableContainerFor128BitWEPSecurity(Switch controller) {
		
		AesVersion ctlrVersion = new AesVersion(controller.getProductVersion());

	    // A template with 128-bit WEP only applies to controllers older than 5.2.183.0
	    if ((getWepSecurity() == ENUM_WEP_SECURITY_ENABLE) && (getWepEncrType() == ENUM_WEP_ENCR_TYPE_WEP128))     	
	    		return ctlrVersion.compareTo(GRGICH_128_WEP_SUPPORT) < 0;
	    
	    if ((getX8021Security() == ENUM_X8021_SECURITY_ENABLE) && (getX8021EncrType() == ENUM_X8021_ENCR_TYPE_WEP128))
	    		return ctlrVersion.compareTo(GRGICH_128_WEP_SUPPORT) < 0;
	    
		return true;
	}

	/**
	 * Checks run in a fixed order and the first failure is returned. When several checks would
	 * fail, this order decides which reason the user sees; moving a check changes the reported
	 * error.
	 */
	protected ValidationResult validateCreateOrApplyInstance(Switch s)
			throws InternalException {
		// The parent's failures take priority: nothing below runs unless the base validation
		// passed.
		ValidationResult vr = super.validateCreateOrApplyInstance(s);
		if (vr.valid == false) {
			return vr;
		}
		AesVersion controllerVersion = new AesVersion(s.getProductVersion());	
		// Switch type 12 supports only 16 wireless LANs
		long maxWlanLimit =0;
		if (controllerVersion.compareTo(WIRED_LAN_VERSION_GRGICH) >= 0)
		    maxWlanLimit = isWiredLan?MAX_WIRED_LAN_ID_GRGICH:MAX_WIRELESSLAN_ID_GRGICH;
		else
			maxWlanLimit = (isWiredLan?MAX_WIRED_LAN_ID:MAX_WIRELESSLAN_ID);
		
		if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_WLC2106)
			maxWlanLimit = MAX_WIRELESSLAN_ID;

		// Counts configs of the same kind (wired or wireless) that already exist on this
		// controller.
		QueryCriteria qc = new QueryCriteria(
				WlanConfig.class).setExpression(
				Exprs.eq("lazyParent", s).and(Exprs.eq("isWiredLan", isWiredLan)));
		
		// At or over the limit, applying is still allowed if this profile name already exists on
		// the controller, because the existing config is then counted within the limit.
		if (ConfigurationService.getInstance().getObjectCount(qc) >= maxWlanLimit) {
			
		    QueryCriteria qc1 = new QueryCriteria(
			    WlanConfig.class).setExpression(
			    Exprs.eq("lazyParent", s).and(Exprs.eq("profileName", getProfileName())));
			
			if (ConfigurationService.getInstance().getObjectCount(qc1) == 0) {
				vr.valid=false;
			    // The reason key follows the same version and type split as the limit, although
			    // the wired key is the same in both branches.
			    if(controllerVersion.compareTo (WIRED_LAN_VERSION_GRGICH)>=0 && s.getSwitchType() != Switch.ENUM_SWITCH_TYPE_WLC2106) {
			    	if (isWiredLan)
			    		vr.setReason ("errors.MO-149.wiredMax5");
			    	else 
			    		vr.setReason ("errors.MO-176.wiredMax512");
			    }else {    	     
			    	if (isWiredLan)
			    		vr.setReason ("errors.MO-149.wiredMax5");
			    	else
			    		vr.setReason ("errors.MO-175.wiredMax16");
			    }
				vr.setResult(3);
				return vr;
			}
		}

		if (controllerVersion.compareTo(new AesVersion("4.0.184.0")) < 0)
			if (!getProfileName().equals(getSsId())) {
				vr.valid = false;
				// Profile Name cannot be different from the SsId for controller
				// versions before 4.0.184.0
				vr.setReason ("errors.MO-123.oldCtlrWlanCreationNotSupported");
				vr.setResult(3);
				return vr;
			}

		if (controllerVersion.compareTo(new AesVersion("4.1.36.0")) < 0) {
			// ACL can be applied via template only for
			// versions 4.1.36.0 onwards
			String aclName = getWlanClientAclName();
			AesLogImpl.getInstance().trace2 (AesLog.LOG_MONITOR,
					"Acl name: ", aclName);
			if(aclName != null && aclName.length() > 0) {
				AesLogImpl.getInstance().trace2 (AesLog.LOG_MONITOR,
						"Acl name: ", aclName);
				vr.valid = false;
				vr.setReason ("errors.MO-153.oldCtlrAclApplyNotSupportedViaMib");
				vr.setResult(3);
				return vr;
			}
		}
		/** Session timeout should be within max. limit for respective cntlr versions, if set only
		 *  If Session Timeout is unchecked (disabled), no need to check the limit
		 **/
		if (getSessionTimeoutBool()){
			// CCKM under WPA1/WPA2 gets its own range check first. The general checks below read
			// the same timeout again, so one value can be tested twice. On a 4.1 controller, for
			// example, a CCKM timeout of 200 fails here with MO-171, while 0 passes.
			if (getWpa1Wpa2Support() && getAuthKeyMgmtModeCCKM()){
				long timeOutVal = getSessionTimeout();  
				if (controllerVersion.compareTo(new AesVersion("4.1.0.0")) < 0) {            
					AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR,
					"Session Val set: ", timeOutVal);
                	
					// On older controllers only the upper bound applies here; there is no lower
					// bound, so 10 passes and 70000 fails.
					if (timeOutVal > WPA_MAX_RANGE_AMBER_BERI){
						vr.valid = false;
                    	vr.setReason ("errors.MO-172.wpaCckmOldcontrollersSessionRange");
						vr.setResult(3);
						return vr;
					} 
				}else if (controllerVersion.compareTo(new AesVersion("4.1.0.0")) >= 0){  
					/** Greater than or Equal To check **/
					AesLogImpl.getInstance().trace2 (AesLog.LOG_MONITOR,
					"Session Val set: ", timeOutVal);
					if ((timeOutVal != 0) && (timeOutVal < WPA12_MIN_RANGE_CONC_ONWARDS || timeOutVal >WPA12_MAX_RANGE_CONC_ONWARDS)){
						vr.valid = false;
						vr.setReason ("errors.MO-171.wpaCckmConcOnwardsSessionRange");
						vr.setResult(3);
						return vr;
					} 

				}
								
			}
       	/** Session timeout should be with max. limit for respective cntlr versions, if set only
			*  If Session Timeout is unchecked (disabled), no need to check the limit
			**/                
			if (controllerVersion.compareTo(new AesVersion("4.1.0.0")) < 0){	    	
				long timeOutVal = getSessionTimeout();
				AesLogImpl.getInstance().trace2 (AesLog.LOG_MONITOR,
						"Session Val set: ", timeOutVal);
				if (timeOutVal > WPA_MAX_RANGE_AMBER_BERI){
					vr.valid = false;
					vr.setReason ("errors.MO-163.wpaOldcontrollersSessionRange");
					vr.setResult(3);
					return vr;
				}                     
			}
			else if (controllerVersion.compareTo(new AesVersion("4.1.0.0")) >= 0){                     
				long timeOutVal = getSessionTimeout();
				AesLogImpl.getInstance().trace2 (AesLog.LOG_MONITOR,
						"Session Val set: ", timeOutVal);
				if (getAuthKeyMgmtModeDOT1X() && (timeOutVal != 0) && (timeOutVal < WPA12_MIN_RANGE_CONC_ONWARDS || timeOutVal >WPA12_MAX_RANGE_CONC_ONWARDS)){
					vr.valid = false;
					vr.setReason ("errors.MO-164.wpaConcOnwardsSessionRange");
					vr.setResult(3);
					return vr;
				}
			}
		}

		// check for multiple ssid case from WlanValidator because
		// if multiple templates are applied to the same container
		// they do not pass through the validator present on the
		// client side
		checkMultipleSSIDCase(s, controllerVersion, vr);
		// The helper reports failure only by setting result 3 on vr, so the result code is tested
		// after the call rather than a return value.
		if (vr.getResult() == 3) {
			return vr;
		}                
		// Check if diagnostic channel is enabled and if it is enabled then ensure that
		// it is not enabled on other WLANs too. Do this for controller versions
		// 4.1.156.0
		if(getDiagnosticsEnable()) {
			checkMultipleDiagnosticChannelEnable(s, controllerVersion, vr);
			if (vr.getResult() == 3) {
				return vr;
			}
		}
		/*
		 * 2.0.x controllers do not support l2tp security,
		 * so fail the command execution in this case.
		 */
		if(getL2tpSecurity() != ENUM_L2TP_SECURITY_DISABLE && (s.getProductVersion()).startsWith("2.0")) {
			vr.valid = false;
			vr.setReason ("errors.MO-049.l2tpNotSupported");
			vr.setResult(3);
			return vr;
		}

		// Can't select Static WEP + 802.1x in controller code earlier than
		// 3.2.23.0
		if(getWepSecurity() == ENUM_WEP_SECURITY_ENABLE && getX8021Security() == ENUM_X8021_SECURITY_ENABLE) {
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion("3.2.23.0"))<0){
				vr.valid = false;
				vr.setReason ("errors.MO-084.staticWep8021xNotSupported");
				vr.setResult(3);
				return vr;
			}
		}
		if (getCkipSecurity()){
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion ("4.0.44.0"))<0){
				vr.valid = false;
				vr.setReason("errors.MO-087.staticCkipNotSupported");
				vr.setResult(3);
				return vr;			              
			}
		}
		if (getWpa1Wpa2Support()){
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion ("4.0.40.0"))<0){
				vr.valid = false;
				vr.setReason("errors.MO-097.wpa1+wpa2NotSupported");
				vr.setResult(3);
				return vr;			              
			}
		}
		if (getBlacklistTimeout() > 65535){
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion("2.2.105.0"))<0){
				vr.valid = false;
				vr.setReason ("errors.MO-069.exclusionTimeoutRange");
				vr.setResult(3);
				return vr;			              
			}
		}
        if (getWpaSecurity() != ENUM_WPA_SECURITY_DISABLE){
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion("4.0.0.0"))>0){
				vr.valid = false;
				vr.setReason ("errors.MO-103.wpaNotSupported");
				vr.setResult(3);
				return vr;			              
			}
		}
        // Same rule as WPA security: nonzero RSN security fails only on controllers newer than
        // 4.0.0.0.
        if (getRsnSecurity() != ENUM_RSN_SECURITY_DISABLE){
			AesVersion cntVersion = new AesVersion (s.getProductVersion());
			if (cntVersion.compareTo(new AesVersion("4.0.0.0"))>0){
				vr.valid = false;
				vr.setReason ("errors.MO-104.wpa2NotSupported");
				vr.setResult(3);
				return vr;			              
			}
		}       

		ConfigurationService cs = ConfigurationService.getInstance();
       
		//check for external policy server configuration validation.
		if(getExternalPolicyValidation()==ENUM_EXTERNAL_POLICY_VALIDATION_ENABLE) { 
			// Counts enabled ExternalPolicyServer children of the controller. The version check
			// below runs first, so a zero count is reported only on versions where external policy
			// is accepted.
			QueryCriteria qcPolicy = new QueryCriteria (ExternalPolicyServer.class);
			qcPolicy.setExpression(Exprs.eq("lazyParent", s).and(Exprs.eq("adminStatus", ExternalPolicyServer.ENUM_ADMIN_STATUS_ENABLE)));
			int pCount = cs.getObjectCount(qcPolicy);
			AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
					"Policy server count is :"+Integer.toString(pCount));
			AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
					"Product Version is :"+s.getProductVersion());
			AesVersion cntVersion = new AesVersion(s.getProductVersion());
            // Rejected on version strings starting with 2.0 or 2.1 and on anything newer than
            // 4.0.0.0. Only the versions between them are accepted.
            if((s.getProductVersion()).startsWith("2.0") || (s.getProductVersion()).startsWith("2.1") ||
                cntVersion.compareTo(new AesVersion("4.0.0.0"))>0){
				AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
						"In Switch version case :");
				vr.valid=false;
				vr.setReason ("errors.MO-061.ExternalPolicyServerNotSup");
				vr.setResult(3);
				return vr;
			} else if(pCount == 0){
				AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
						"In count ==0 case :");
				vr.valid = false;
                vr.setReason ("errors.MO-060.noExternalPolicyServersConfigured");
				vr.setResult(3);
				return vr;
            }
		}                
	
		// Check if the Interface exists or not
		QueryCriteria qc_I1 = new QueryCriteria(InterfaceConfig.class);
		// Fetches the InterfaceConfig itself instead of only counting it, because
		// dhcpRequiredCheck reads its primary DHCP address.
		qc_I1.setExpression(Exprs.eq("lazyParent", s).and(
				Exprs.eq("interfaceName", getInterfaceName())));
		InterfaceConfig ifc = null;
		// ObjectNotFoundException leaves ifc null, which becomes the interfaceDoesNotExist reason
		// just below instead of an exception.
		try {
			ifc = (InterfaceConfig) ConfigurationService.getInstance()
					.getObjectByKeyQuery(qc_I1);
		} catch (ObjectNotFoundException e) {
			// not found, handled below
		}
		
		if (ifc == null) {
			// Interface doesn't exist on the controller
			vr.valid = false;
			vr.setReason ("errors.MO-102.interfaceDoesNotExist");
			vr.setResult(3);
			return vr;
		}
		
		// Check if DHCP server is set to applied interace or global interface
		dhcpRequiredCheck(cs, s, vr, ifc);
		// dhcpRequiredCheck signals failure only by clearing vr.valid, so valid is what is tested
		// here.
		if (vr.valid == false) {
			return vr;
		}
		
		// Switch type 13 gets talwarChecks in addition to the per-type chain below, which has no
		// branch for type 13.
		if(s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_TALWAR) {
			talwarChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
		}

		
		// Types 3, 9, 11 and 12 reject several security modes, and types 6, 8 and 10 have no
		// checks. Any other type skips this chain.
		if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE) {
			branchOfficeChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
		} else if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_HIGH_CPU) {
			highCpuChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
		} else if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE) {
			dobbermanChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
		} else if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS) {
			foxhoundChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
        } else if (s.getSwitchType()==Switch.ENUM_SWITCH_TYPE_NMWLC6) {
            boxerChecks(s, vr);
            if(vr.valid == false){
            return vr;
            }
		} else if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_WLC2106) {
			WLC2106Checks(s, vr);
			if (vr.valid == false) {
				return vr;
			}			
		} else if (s.getSwitchType() == Switch.ENUM_SWITCH_TYPE_NMEWLC) {
			rockyChecks(s, vr);
			if (vr.valid == false) {
				return vr;
			}
		}

        // Check if there is a crypto card present in the controller's inventory
        cryptoCardCheck(s, vr);
        if (vr.valid == false) {
            return vr;
        }

        // For each server string, an entry that is blank, equal to none, not exactly two tokens or
        // has a non-numeric port is skipped. Otherwise a server with that address and port must
        // exist under the controller.
        verifyRadiusAuthServer(getPriAuth(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyRadiusAuthServer(getSecAuth(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyRadiusAuthServer(getTerAuth(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyRadiusAcctServer(getPriAcct(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyRadiusAcctServer(getSecAcct(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyRadiusAcctServer(getTerAcct(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyLdapServer(getPriLdap(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyLdapServer(getSecLdap(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        verifyLdapServer(getTerLdap(), s, vr);
        if (vr.valid == false) {
            return vr;
        }
        // Checks the local EAP profile against the flag that enables local EAP; that rule is
        // described at verifyLocalEapProfile.
        verifyLocalEapProfile (getEapProfile(), getLocalEapAuth(), s, vr);
        if (vr.valid == false) {
            return vr;
        }

        // isValidReapLocalSwitching fills vr itself and returns false only when it has rejected.
        if (!isValidReapLocalSwitching(s, vr)) {
            return vr;
        }

		// The client ACL must exist as an AclConfig child of the controller. This is separate from
		// the AclRuleConfig lookup by device IP address in isApplicableContainerForAcl.
		if (this.getWlanClientAclName() != null && this.getWlanClientAclName().trim().length() > 0) {
			QueryCriteria aclQC = new QueryCriteria(AclConfig.class);
			aclQC.setExpression(Exprs.eq("lazyParent", s).and(
			    Exprs.eq("aclName", getWlanClientAclName())));
			AclConfig acl = null;
			try {
			    acl = (AclConfig) ConfigurationService.getInstance().getObjectByKeyQuery(aclQC);
			} catch (ObjectNotFoundException e) {
			}
			
			if (acl == null) {
			    vr.valid = false;
			    vr.setReason("errors.ACL-004.aclDoesNotExist");
			    vr.setResult(3);
			    return vr;
			}
		}
		
		if (controllerVersion.compareTo(AMBERHILL) <= 0){
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"WlanTemplate: Prod version < 3.0.0.0. ");
			vr.valid = false;
			vr.setReason ("errors.MO-137.webPolicyNotSupported");
			vr.setResult(3);
			return vr;
		}
		// 802.1x combined with web redirect fails at or below 4.0.183.0.
		if ((getX8021Security()!= ENUM_X8021_SECURITY_DISABLE) && getWebRedirect() && controllerVersion.compareTo(WEB_REDIRECT_VERSION) <= 0) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"WlanTemplate: Prod version < 4.0.184.0");
			vr.valid = false;
			vr.setReason ("errors.MO-138.wlanWebRedirect8021xNotSupported");
			vr.setResult(3);
			return vr;
		}
		// WPA1/WPA2 combined with web redirect needs a version strictly above 4.0.192.0.
		if (getWpa1Wpa2Support() && getWebRedirect() && controllerVersion.compareTo(new AesVersion("4.0.192.0")) <= 0){
			AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
					"In Switch version case :");
			vr.valid=false;
			vr.setReason ("errors.MO-141.wlanWebRedirectWpa1wpa2NotSupported");
			vr.setResult(3);
			return vr;
		}
		
		// Check for Wired Lan Support for controllers from WIRED_LAN_VERSION on
		if (getIsWiredLan() && controllerVersion.compareTo(WIRED_LAN_VERSION) >= 0){
			
			// 1. 2xxx controllers don't support GuestLans
			if(check2xxxPlatformNotSupported(s, vr)) 			
				return vr;
						
			// 2. Max 5 Wired Lans Support
			if (!checkMax5WiredLansReached(s, vr))
	    		return vr;
	    		    		
	    	//3. Only one ingress interface can be applied per controller
	    	if (checkIngressAlreadyApplied(s, vr))
	    		return vr;
	    		    	
		}
		
		// 1. NAC support needs controller version >= 5.1.22.0
        // 2. NAC support is rejected when the quarantine is disabled on the applied interface
		if (getNacSupport()) {
			if (controllerVersion.compareTo(new AesVersion("5.1.22.0")) < 0) {
				AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
						"Not applying template since NAC is not supported on controller : ",s.getDeviceIpAddress());
	            vr.valid = false;
	            vr.setReason("errors.MO-10055.NACNotSupported");
	            vr.setResult(3);
	            return vr;
	        }
			
			// An InterfaceConfig with the template's interface name on this device and a
			// quarantineVlanId of 0 means quarantine is off there, so NAC fails.
			QueryCriteria qcSnac = new QueryCriteria(InterfaceConfig.class);
			qcSnac.setExpression(Exprs.eq("deviceIpAddress", s.getDeviceIpAddress()).
					and(Exprs.eq("interfaceName", getInterfaceName())).
					and(Exprs.eq("quarantineVlanId",0)));
			if (ConfigurationService.getInstance().getObjectCount(qcSnac) != 0) {
				AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
						"In NAC enable but quarantine disabled on interface case:");
				vr.valid = false;
				vr.setReason("errors.MO-10052.quarantineDisabledOnInterface");
				vr.setResult(3);
				return vr;
			}
		}
		
        //Check for duplicate Guest Lan and wireless lan
		if (controllerVersion.compareTo(WIRED_LAN_VERSION) >= 0){
		    // wdFlag names the opposite LAN kind. A wired template looks for a wireless config
		    // with the same profile name and a wireless template looks for a wired one, so one
		    // name cannot serve both kinds on a controller.
		    Boolean wdFlag;
		    if (getIsWiredLan()){
			    wdFlag = new Boolean(false); // Check for wired 
		    }else {
				wdFlag = new Boolean(true);  // Check for wireless
		    }
		    QueryCriteria qcDuplProfileName = new QueryCriteria(WlanConfig.class);
		    qcDuplProfileName.setExpression(Exprs.eq("deviceIpAddress", s.getDeviceIpAddress()).
			    and(Exprs.eq("profileName",this.getProfileName())).
			    and(Exprs.eq("isWiredLan",wdFlag)));
		    if (ConfigurationService.getInstance().getObjectCount(qcDuplProfileName) != 0) {
				//Check for duplicate Profile Names
			    AesLogImpl.getInstance().trace1 (AesLog.LOG_GENERAL,
				    "Duplicate Wired/wireless profile");
			    vr.valid = false;
			    vr.setReason(wdFlag.booleanValue()?"errors.MO-166.wiredProfileExists":"errors.MO-167.wirelessProfileExists");
			    vr.setResult(3);
			    return vr;		
		    }
		}
		
		// verifyVoipSnooping returns the same vr it was given, so both return paths hand back one
		// object. The snooping check is the last one in the chain.
		ValidationResult mediaSessionValidationRes = verifyVoipSnooping(s, vr);
        
		if(!mediaSessionValidationRes.valid){
		    return mediaSessionValidationRes;
		}

		return mediaSessionValidationRes;
	}

    private ValidationResult verifyVoipSnooping(Switch s, ValidationResult vr)
    {
    	AesVersion cntVersion = new AesVersion(s.getProductVersion());
    	AesLog log = AesLogImpl.getInstance();
    	
    	if(cntVersion.compareTo(new AesVersion("6.0.0.0")) < 0){
    		boolean snoopingEnabled = getVoipSnoopingEnabled();
    		log.trace(AesLog.LOG_CONFIG, "WLAN Template - Media Session Enabled =", snoopingEnabled);
    		if (snoopingEnabled){
    			vr.valid = false;
    			vr.setReason("errors.MediaSessionSnooping.NotSupported");
    			vr.setResult(3);
    		}
    	}
    	
    	return vr;
	}

	private boolean checkIngressAlreadyApplied(
			Switch s, ValidationResult vr) throws InternalException{
		
		// Returns true when it has rejected, which is the opposite sense to
		// checkMaxFiveWiredLansReached. An empty ingress name can never conflict.
		if (getIngressInterface().length() == 0)
		    return false;

		QueryCriteria qc2 = new QueryCriteria(WlanConfig.class);
		// Only a different profile on the same controller that uses the same ingress interface
		// counts, so re-applying this profile's own ingress interface passes.
		qc2.setExpression(Exprs.eq("lazyParent", s).and(
		    Exprs.eq("ingressInterface", getIngressInterface())).
		    and(Exprs.ne("profileName",getProfileName())));
		if (ConfigurationService.getInstance().getObjectCount(qc2) != 0) {
		    vr.valid = false;
		    vr.setReason("errors.MO-10093.ingressAreadyPresent");
		    vr.setResult(3);
		    return true;
		}
		return false;
	}

	private void talwarChecks(Switch s, ValidationResult vr) {
		// VPN passthrough set to 1 is rejected first. Web auth type 3 is then rejected only when
		// the template's ACL name is empty.
		if (getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_ENABLE) {
			vr.valid = false;
			vr.setReason("errors.MO-10090.vpnPassThroughSecurityNotSupported");
			vr.setResult(3);
			return;
		}
		
		if(getWlanWebAuthType()== ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL) {
			if(getAclName().equalsIgnoreCase("")) {
				vr.valid = false;
				vr.setReason("errors.MO-10057.webAuthTypeNotSupported");
				vr.setResult(3);
				return;
			}
		}
		
	}
	 
    private boolean check2xxxPlatformNotSupported(Switch s, ValidationResult vr)
    {
    	boolean value = false;
    	int controllerType = s.getSwitchType(); 
    	// Types 3, 9, 10, 11 and 12 get the guestLANNotSupported reason and a true result; every
    	// other type passes with false.
    	if(controllerType == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE || controllerType == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS 
    					|| controllerType == Switch.ENUM_SWITCH_TYPE_NMWLC6 || controllerType == Switch.ENUM_SWITCH_TYPE_WLC2106
						|| controllerType == Switch.ENUM_SWITCH_TYPE_NMEWLC) {
    		value = true;
    		vr.valid = false;
    		vr.setReason("errors.MO-162.guestLANNotSupported");
    		vr.setResult(3);
    	}
    	return value;
    }
	
	private boolean checkMax5WiredLansReached(
		Switch s, ValidationResult vr) throws InternalException{
		
	    boolean returnFlag = true;
	    QueryCriteria qclanId = new QueryCriteria(WlanConfig.class);
	    
	    AesVersion cntVersion = new AesVersion(s.getProductVersion());

	    if (cntVersion.compareTo(WIRED_LAN_VERSION_GRGICH) >= 0)
			qclanId.setExpression(Exprs.eq("lazyParent", s).and(
								Exprs.ge("wlanId",MIN_WIRED_LAN_ID_GRGICH)).
								and(Exprs.le("wlanId",MAX_WIRED_LAN_ID_GRGICH)));
		else
				qclanId.setExpression(Exprs.eq("lazyParent", s).and(
					Exprs.ge("wlanId",MIN_WIRED_LAN_ID)).
					and(Exprs.le("wlanId",MAX_WIRED_LAN_ID)));
		
			int objectCount=ConfigurationService.getInstance().getObjectCount(qclanId);
			AesLogImpl.getInstance().trace4 (AesLog.LOG_GENERAL,
				"Number of Wired LANs on controller ", s.getDeviceIpAddress(),"is",Integer.toString(objectCount));
			// Five or more existing wired LANs reject the template, including when this profile is
			// among them. The method returns false on rejection, so callers test for false.
			if(objectCount >= 5){
				returnFlag = false;
				vr.valid = false;
				vr.setReason ("errors.MO-149.wiredMax5");
				vr.setResult(3);
			}
		return returnFlag;       
    }

    
	private boolean isValidReapLocalSwitching(Switch s, ValidationResult vr)
			throws InternalException {
		boolean isValid = true;
		// The local switching rule applies only to version strings starting with 4.0 and only when
		// getReapLocalSwitching is set.
		boolean prodVerCheck = (s.getProductVersion()).startsWith("4.0");
		if (getReapLocalSwitching() && prodVerCheck) {
			QueryCriteria qcLs = new QueryCriteria(WlanConfig.class);
			qcLs.setExpression(Exprs.eq("lazyParent", s).and(
					Exprs.le("wlanId", MAX_LWAPP_AP_WLAN_ID)));
			// Eight or more configs with a wlanId of at most 8 reject the template; for example,
			// ids 1 to 8 all in use gives a count of 8 and fails.
			if (ConfigurationService.getInstance().getObjectCount(qcLs) >= MAX_LWAPP_AP_WLAN_ID) {
				isValid = false;
				vr.valid = false;
				vr
						.setReason("errors.MO-105.hreapLocalNotSupported");
				vr.setResult(3);

			}
		}
		return isValid;
	}

    private void verifyRadiusAuthServer(String name, Switch s, ValidationResult vr) 
        throws InternalException {
        
        // Null, empty and none mean no server is configured, so nothing is checked.
        if (name == null || name.length() == 0 || name.equals("none")) {
            return;
        }

        StringTokenizer st = new StringTokenizer(name," ");
        if (st.countTokens() != 2) {
            return;
        }

        String ipAddress = st.nextToken();
        int port = 0;
        // A non-numeric port is swallowed and the server is skipped, not reported.
        try {
            port = Integer.parseInt(st.nextToken());
        } catch (NumberFormatException e) {
            return;
        }
       
        QueryCriteria qc = new QueryCriteria(RadiusAuthServer.class);
        // Unlike the applicability check, this matches only address and port under the controller,
        // not admin status.
        qc.setExpression(Exprs.eq("lazyParent",s).and(Exprs.eq("serverAddress",ipAddress)).
            and(Exprs.eq("serverPort",new Integer(port))));
        if (!ConfigurationService.getInstance().isManagedObjectPresent(qc)) {
            vr.valid = false;
			vr.setReason ("errors.MO-100.authRadiusServerDoesNotExist");
            vr.setResult(3);
        }
    }
    
    private void verifyRadiusAcctServer(String name, Switch s, ValidationResult vr) 
        throws InternalException {
        
        // Same parsing and skip rules as verifyRadiusAuthServer, applied to accounting servers.
        if (name == null || name.length() == 0 || name.equals("none")) {
            return;
        }

        StringTokenizer st = new StringTokenizer(name," ");
        if (st.countTokens() != 2) {
            return;
        }

        String ipAddress = st.nextToken();
        int port = 0;
        try {
            port = Integer.parseInt(st.nextToken());
        } catch (NumberFormatException e) {
            return;
        }
       
        QueryCriteria qc = new QueryCriteria(RadiusAcctServer.class);
        qc.setExpression(Exprs.eq("lazyParent",s).and(Exprs.eq("serverAddress",ipAddress)).
            and(Exprs.eq("serverPort",new Integer(port))));
        if (!ConfigurationService.getInstance().isManagedObjectPresent(qc)) {
            vr.valid = false;
			vr.setReason ("errors.MO-101.acctRadiusServerDoesNotExist");
            vr.setResult(3);
        }
    }
    
    private void verifyLdapServer(String name, Switch s, ValidationResult vr) 
        throws InternalException {
        
        // Same parsing and skip rules as the RADIUS checks, matched against LdapServer children of
        // the controller.
        if (name == null || name.length() == 0 || name.equals("none")) {
            return;
        }

        StringTokenizer st = new StringTokenizer(name," ");
        if (st.countTokens() != 2) {
            return;
        }

        String ipAddress = st.nextToken();
        int port = 0;
        try {
            port = Integer.parseInt(st.nextToken());
        } catch (NumberFormatException e) {
            return;
        }
       
        QueryCriteria qc = new QueryCriteria(LdapServer.class);
        qc.setExpression(Exprs.eq("lazyParent",s).and(Exprs.eq("serverAddress",ipAddress)).
            and(Exprs.eq("serverPort",new Integer(port))));
        if (!ConfigurationService.getInstance().isManagedObjectPresent(qc)) {
            vr.valid = false;
			vr.setReason ("errors.MO-118.ldapServerDoesNotExist");
            vr.setResult(3);
        }
    }
         
	private void dhcpRequiredCheck(ConfigurationService conf, Switch s,
			ValidationResult vr, InterfaceConfig ifc) throws InternalException {

		Switching sw_obj = null;

		try {
			QueryCriteria qc = new QueryCriteria(Switching.class);
			qc.setExpression(Exprs.eq("lazyParent", s));

			// Reads dhcpProxyEnabled from the device itself through getPropertiesFromDevice, not
			// only from stored data.
			sw_obj = (Switching) conf.getObjectByKeyQuery(qc);
			Collection props = new ArrayList(); // properties list
			props.add("dhcpProxyEnabled");
			sw_obj = (Switching) sw_obj.getPropertiesFromDevice(props);
		} catch (Exception ex) {
			// Any failure in the lookup or the device read is logged and leaves the proxy treated
			// as disabled, in which case no DHCP check runs.
			AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
							"exception in fetching Swtiching Object from device ",
							ex);
		}

		boolean dhcpProxyEnabled = false;
		if (sw_obj != null && sw_obj.getDhcpProxyEnabled())
			dhcpProxyEnabled = true;

		if (dhcpProxyEnabled) {
			if (getDhcpRequired() == ENUM_DHCP_REQUIRED_ENABLE) {
				String dhcpGlobal = getDhcpServer();
				if ((dhcpGlobal == null || dhcpGlobal.equals("0.0.0.0"))
						&& (ifc.getPrimaryDhcpAddress() == null
								|| ifc.getPrimaryDhcpAddress().length() == 0 || ifc
								.getPrimaryDhcpAddress().equals("0.0.0.0"))) {
					vr.valid = false;
					vr.setReason ("errors.MO-074.dhcpServerNotSet");
					vr.setResult(3);
				}
			} else {
				// Nothing to check
				return;
			}
		} else {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Dhcp proxy is disabled on device");
			return;
		}

	}

    private void branchOfficeChecks(Switch s, ValidationResult vr) {
        
        // Rejects on the first nonzero value among l2tp, VPN, fortress and cranite security, in
        // that order, so only one reason is ever reported.
        if (getL2tpSecurity() != ENUM_L2TP_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-049.l2tpNotSupported");
            vr.setResult(3);
            return;
        }

        if (getVpnSecurity() != ENUM_VPN_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-054.ipSecNotSupported");
            vr.setResult(3);
            return;
        }

        if (getFortressSecurity() != ENUM_FORTRESS_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-055.fortressNotSupported");
            vr.setResult(3);
            return;
        }  
   
        if (getCraniteSecurity() != ENUM_CRANITE_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-056.craniteNotSupported");
            vr.setResult(3);
            return;
        }        
    }

    private void boxerChecks(Switch s, ValidationResult vr) {
        // Same four rejections in the same order as branchOfficeChecks.
        if (getL2tpSecurity() != ENUM_L2TP_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-049.l2tpNotSupported");
            vr.setResult(3);
            return;
            }
        
        if (getVpnSecurity() != ENUM_VPN_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-054.ipSecNotSupported");
            vr.setResult(3);
            return;
            }
        
        if (getFortressSecurity() != ENUM_FORTRESS_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-055.fortressNotSupported");
            vr.setResult(3);
            return;
            }
        
        if (getCraniteSecurity() != ENUM_CRANITE_SECURITY_DISABLE) {
            vr.valid = false;
			vr.setReason ("errors.MO-056.craniteNotSupported");
            vr.setResult(3);
            return;		
            }
        
    }
    private void WLC2106Checks(Switch s, ValidationResult vr) {
        {
            // Applies the four rejections of boxerChecks, followed by the VPN passthrough and web
            // auth type 3 rules of talwarChecks.
            if (getL2tpSecurity() != ENUM_L2TP_SECURITY_DISABLE) {
    		            vr.valid = false;
    					vr.setReason ("errors.MO-049.l2tpNotSupported");
    		            vr.setResult(3);
    		            return;
    		    }
    		    
    		        if (getVpnSecurity() != ENUM_VPN_SECURITY_DISABLE) {    		                
    		            vr.valid = false;
    					vr.setReason ("errors.MO-054.ipSecNotSupported");
    		            vr.setResult(3);
    		            return;
    		    }
    		    
    		        if (getFortressSecurity() != ENUM_FORTRESS_SECURITY_DISABLE) {    		                
    		            vr.valid = false;
    					vr.setReason ("errors.MO-055.fortressNotSupported");
    		            vr.setResult(3);
    		            return;
    		    }        
    		    
    		        if (getCraniteSecurity() != ENUM_CRANITE_SECURITY_DISABLE) {    		            
    		            vr.valid = false;
    					vr.setReason ("errors.MO-056.craniteNotSupported");
    		            vr.setResult(3);
    		            return;
    		            }
    		    if(getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_ENABLE) {
    				vr.valid = false;
    				vr.setReason("errors.MO-10090.vpnPassThroughSecurityNotSupported");
    				vr.setResult(3);
    				return;
    			}
    			
    			if(getWlanWebAuthType()== ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL) {
    				if(getAclName().equalsIgnoreCase("")) {
    					vr.valid = false;
    					vr.setReason("errors.MO-10057.webAuthTypeNotSupported");
    					vr.setResult(3);
    					return;
    				}
    			}
    		}
    }    

	private void rockyChecks(Switch s, ValidationResult vr) {
		// Type 11 shares the rules of type 9.
		boxerChecks(s, vr);
	}

    private void highCpuChecks(Switch s, ValidationResult vr) {
        // Currently there is nothing to check 
    }

    private void foxhoundChecks(Switch s, ValidationResult vr) {
        // Currently there is nothing to check
    }

    private void dobbermanChecks(Switch s, ValidationResult vr) {
        // Currently there is nothing to check
    }

    private void cryptoCardCheck(Switch s, ValidationResult vr) throws InternalException {
        // Crypto card not required if VPN security is None
        if (getVpnSecurity() == ENUM_VPN_SECURITY_DISABLE) {
            return;
        }

        // Fetch the inventory info objects related to this container and look
        // if a crypto card is present or not.
        List inventoryInfoList = ConfigurationService.getInstance().getChildrenObjects(s, "InventoryInfo");
        
        // A controller with no InventoryInfo children is not rejected.
        if ((inventoryInfoList == null) || (inventoryInfoList.size() <= 0)) {
            // No inventory info, nothing to check
            return;
        }

        // Only the first InventoryInfo child is read. Either crypto card flag being true is enough
        // to pass.
        InventoryInfo inventoryInfo = (InventoryInfo) inventoryInfoList.get(0);

        boolean cryptoCardExists = inventoryInfo.getIsCryptoCardPresent();
        boolean cryptoCardTwoExists = inventoryInfo.getIsCryptoCardTwoPresent();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Inventory size is " + inventoryInfoList.size());
        if (!cryptoCardExists && !cryptoCardTwoExists) {
            vr.valid = false;
            // cryto card either not present or not in operational state
            vr.setReason( "errors.MO-038.cryptoCardNotPresent");
            vr.setResult(3);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "WlanTemplateHelper :: CryptoCard is not Present");
            return;
        }
        return;
    }

    // Return the number of wlan instances created on the given controller
    // whose wlanId falls within (aboveVal, first wired LAN id) or [0, aboveVal]
	public static int getWlanInstanceCount(Switch s, int aboveVal, boolean above) {
        // Passes a switch id of 0, which the private overload never reads when a Switch is given.
        return getWlanInstanceCount(s, 0, aboveVal, above);        
    }
    
    // Use this method when only the switch id is known, there is no switch object
    public static int getWlanInstanceCount(long switchId, int aboveVal, boolean above) {
        // A null Switch makes the private overload load the controller by id to learn its version.
        return getWlanInstanceCount(null, switchId, aboveVal, above);        
    }
    
    private static int getWlanInstanceCount(Switch s, long switchId, int aboveVal, boolean above) {
        Switch sw=null;
        QueryCriteria qc = new QueryCriteria(WlanConfig.class);
        // When only an id is known, a bare Switch carrying just that object id is built for the
        // lazyParent match. The full Switch is loaded separately for its version; if loading
        // fails, sw stays null and the version is read from the bare Switch.
        if (s == null) {
            s = new Switch();
            s.setObjectId(switchId);
            try {
                sw = ConfigurationService.getInstance().getObjectById(Switch.class, switchId);
            } catch (InternalException ie) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "WlanTemplate",
                        "getWlanInstanceCount", ie);
            } catch (ObjectNotFoundException onf) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "WlanTemplate",
                        "getWlanInstanceCount", onf);
            }
        }
        if (above) {
        	int defaultValue=0;
        	//check for the controller version before firing the criteria
        	String prodVersion = (sw != null) ? sw.getProductVersion() : s.getProductVersion();
        	AesVersion cntVersion = new AesVersion(prodVersion);
        	defaultValue=(cntVersion.compareTo(WIRED_LAN_VERSION_GRGICH) >= 0?MIN_WIRED_LAN_ID_GRGICH:MIN_WIRED_LAN_ID);
            qc.setExpression(Exprs.eq("lazyParent", s).and(
                    Exprs.gt("wlanId", new Integer(aboveVal))
                            .and(Exprs.lt("wlanId", new Integer(defaultValue)))));
            
        } else {
            qc.setExpression(Exprs.eq("lazyParent", s).and(
                    Exprs.le("wlanId", new Integer(aboveVal))));
        }
        try {
            // Any query failure is logged and counted as zero, so callers cannot tell an error
            // from an empty controller.
            return ConfigurationService.getInstance().getObjectCount(qc);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "WlanTemplate",
                    "getWlanInstanceCount", e);
            return 0;
        }
    }
    
    /** * Utility to do wlan template discovery */
    public static void discoverWlanTemplates(String ip) throws InternalException {
        // Runs in one transaction. Every WlanConfig with the given device IP address creates or
        // updates its template, any exception is wrapped as COMMON-1, and end() runs in finally on
        // every path.
        UserTransaction ut = null;
        try {
            ut =PersistenceService.getInstance().beginTransaction("WlanTemplate.discoverWlanTemplates");
            List lst = ut.getObjectsByQuery (new QueryCriteria(WlanConfig.class).
                setExpression(Exprs.eq("deviceIpAddress", ip)));
            for(int i=0; i<lst.size(); i++){
            	WlanConfig wlanConfigObj = (WlanConfig)lst.get(i);
            	wlanConfigObj.createOrUpdateWlanTemplate();
            }
            // Commit-on-end is set only after every config has been processed, so a failure in any
            // one leaves it unset.
            ut.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "WlanTemplate",
                    "discoverWlanTemplates", e);
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (ut != null) {
                    ut.end();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "WlanTemplate",
                        "discoverWlanTemplates", e);
                throw new InternalException("COMMON-1", e);
            }
        }        
    }	
    
    public OperationResult removeTemplate(Partition partition) throws InternalException,
            PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException  {
        //Check for mobility anchors configured on this wlan profile. 
        //Restricting deletion if mobility anchors exist.
        QueryCriteria qc = new QueryCriteria(MobilityAnchors.class);      
        Iterator tIter = null;
        // Throws on the first instance whose controller's IP address appears as anchorIpAddress
        // for this profile name, before anything is removed. With no such anchor, it removes
        // everything without deleting the configs.
        Collection templateInstances = getTemplateInstances();
        Switch sw =null;
        for(tIter = templateInstances.iterator(); tIter.hasNext();)  {
            TemplateInstance temp = (TemplateInstance)tIter.next();
            sw = (Switch)temp.getParent();
            qc = qc.setExpression(Exprs.eq("anchorIpAddress", 
                    sw.getDeviceIpAddress()).and(Exprs.eq("anchorWlanProfileName",getProfileName())));            
           	if (ConfigurationService.getInstance().getObjectCount(qc) != 0) {
           	        throw new InternalException("errors.MO-089.mobilityAnchorExistsOnWlan");
				}            
           }        
        return removeTemplate(partition, false);
    }
    
    
    public OperationResult removeTemplate(Partition partition, long[] containerIds) throws InternalException,
            PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException  {
    	        return processRemoveTemplate(partition, false, containerIds);
    }
    
    public OperationResult removeTemplate(Partition partition, boolean removeConfig, long[] containerIds) throws InternalException,
            PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException  {
    	        return processRemoveTemplate(partition, removeConfig, containerIds);
    }
    
    //Call back method for above remove methods
    private OperationResult processRemoveTemplate(Partition partition, boolean removeConfig, long[] containerIds) throws InternalException,
    PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException  {
		// Blocked instances get a failed sub-result and are left out. Only the parent ids of the
		// remaining instances reach the parent removeTemplate.
		List<TemplateInstance> wcs =null;
        OperationResult or = null;
        
        //To remove templates, Mobility Anchors and Guest Users should not exist on respective WLANs.
        or = new OperationResult();
        or.operation = 4;
		or.result = 5;
		or.subOperationResults = new ArrayList();
		 if(containerIds == null)
		        {
		            // A null containerIds means every instance within the partition's mask;
		            // otherwise only instances on the listed controllers are considered.
		            wcs = getTemplateInstances(partition.computePartitionMask());
		        }
		        else 
		        {
		            ConfigurationService cs = ConfigurationService.getInstance();
		            Collection switches = cs.getObjectsByIds(Switch.class, containerIds);
		            wcs = getTemplateInstances(switches, partition.computePartitionMask());
		        }
		 // newIds is sized for every instance and filled only for those that pass, with index
		 // counting them. The ids array then copies the first index entries; for example, 5
		 // instances with 2 blocked give ids of length 3.
		 long [] newIds =  new long[wcs.size()];
		 int index = 0;

		 for(int i =0; i<wcs.size();i++){
			 WlanConfig wc = (WlanConfig) wcs.get(i); 
			 QueryCriteria qc = new QueryCriteria(MobilityAnchors.class);
             // Here the anchor match uses deviceIpAddress, unlike the partition-only
             // removeTemplate, which matches anchorIpAddress.
             qc = qc.setExpression(Exprs.eq("deviceIpAddress", 
                 wc.getDeviceIpAddress()).and(Exprs.eq("anchorWlanProfileName",getProfileName())));      
            	if (ConfigurationService.getInstance().getObjectCount(qc) != 0) {
            	                setOperationResult(partition, or, wc,"errors.MO-089.mobilityAnchorExistsOnWlan");
 							continue;
 					}
			 // Guest users are matched by the instance's device IP address and wlanId, so guests
			 // on another WLAN of the same controller do not block it.
			 QueryCriteria guestQc = new QueryCriteria(GuestUser.class);
			 guestQc = guestQc.setExpression(Exprs.eq("deviceIpAddress",wc.getDeviceIpAddress()).
					 	and(Exprs.eq("wlanId",wc.getWlanId())));
			if (ConfigurationService.getInstance().getObjectCount(guestQc) != 0) {
                             setOperationResult(partition, or, wc,"errors.MO-10092.guestUsersExistsOnWlan");
					continue;
			}		
			 newIds[index++] = wc.getParentId();			 
		 }
		 
		long [] ids =  new long[index];
		 for(int i  = 0;i<index;i++ )
			 ids[i] = newIds[i];
		 
		 // tempOr is built while or still holds only the blocked-instance sub-results. or is then
		 // replaced by the parent's result, and its sub-results are appended to tempOr, so the
		 // returned result reports both.
		 OperationResult tempOr = TemplateOperationResultHelper.
			toTemplateOpResultFromProvisionOpResult(this, or,null,null,removeConfig);
       or =  super.removeTemplate(partition, removeConfig, ids);
       tempOr.subOperationResults.addAll(or.subOperationResults);
       
       return tempOr;
    }
    
    
    private void setOperationResult(Partition partition, OperationResult or,DeviceObject wc,String msgId){
    	// Resolves msgId through the errorCodes resource bundle and records a failed sub-result
    	// (result 3) that targets the instance and its parent controller.
    	String msgBundle = ResourceSupportUtil.getString("errorCodes", msgId);
    	OperationResult nor = new OperationResult();
    	nor.operation = 4;
		nor.result = 3;
		nor.reason = msgBundle;
		nor.targetObject = wc;
		nor.targetObjectContainer = wc.getParent();
		or.subOperationResults.add(nor);
    }
	// Multiple Diagnostic channel case for controller from 4.1.156 onwards
	private void checkMultipleDiagnosticChannelEnable(Switch s,
			AesVersion cntVersion, ValidationResult vr)
			throws InternalException {
		if (cntVersion.compareTo(new AesVersion("4.1.156.0")) >= 0) {
			QueryCriteria qc = new QueryCriteria(WlanConfig.class);
			qc.setExpression(Exprs.eq("lazyParent", s));
			List wlanList = ConfigurationService.getInstance()
					.getObjectsByQuery(qc);
			if (wlanList.size() > 0) {
				Iterator itr = wlanList.iterator();
				while (itr.hasNext()) {
					WlanConfig wc = (WlanConfig) itr.next();
					// The template's own profile is ignored, so re-applying it does not conflict
					// with itself.
					if (wc.getDiagnosticsEnable()
							&& !wc.getProfileName().equals(
									this.getProfileName())) {
						vr.valid = false;
						vr.setReason("errors.MO-200.wlanDiagChannelEnabled");
						vr.setResult(3);
						return;
					}
				}
			}
		} else {
			// Wlan Template w/ diagnosis enabled should not be applied to
			// controllers
			// lower than 4.1.156
			vr.valid = false;
			vr.setReason("errors.MO-10037.unsupported");
			vr.setResult(3);
		}
		return;
	}

	private void checkMultipleSSIDCase(Switch s, AesVersion cntVersion,
			ValidationResult vr) throws InternalException {

		// Runs only for templates with admin status 1 on controllers from 4.0.184.0.
		if (((new AesVersion(s.getProductVersion())).compareTo(new AesVersion(
				"4.0.184.0")) >= 0)
				&& (getAdminStatus() == ENUM_ADMIN_STATUS_ENABLE)) {
			/**
			 * Other enabled WLANs with the same SSID must not use the same
			 * kind of security as this one.
			 */
			QueryCriteria qc1 = new QueryCriteria(WlanConfig.class);
			// Enabled configs on this controller with the same SSID are compared by security
			// family. The first matching branch picks the template's family: 802.1x or static WEP,
			// then CKIP, then WPA1/WPA2, then no security of any kind.
			qc1.setExpression(Exprs.eq("lazyParent", s).and(
					Exprs.eq("adminStatus", WlanConfig.ENUM_ADMIN_STATUS_ENABLE)).and(
					Exprs.eq("ssId", getSsId())));
			List wlanList = ConfigurationService.getInstance()
					.getObjectsByQuery(qc1);
			if (wlanList.size() > 0) {
				Iterator itr = wlanList.iterator();
				while (itr.hasNext()) {
					WlanConfig wlanConfigObj = (WlanConfig) itr.next();
					if (!this.getProfileName().equals(
							wlanConfigObj.getProfileName())) { // ignore the
																// current
																// profile count
																// while
																// checking

						if ((getX8021Security() == ENUM_X8021_SECURITY_ENABLE)
								|| (getWepSecurity() == ENUM_WEP_SECURITY_ENABLE)) { // 8021x
																		// &
																		// staticWep
																		// groups

							if ((wlanConfigObj.getX8021Security() == WlanConfig.ENUM_X8021_SECURITY_ENABLE)
									|| (wlanConfigObj.getWepSecurity() == WlanConfig.ENUM_WEP_SECURITY_ENABLE)) {
								vr.valid = false;
								vr.setReason("errors.MO-124.wlanStaticWepApplied");
								vr.setResult(3);
								return;
							}
						} else if (getCkipSecurity()) {
							if (wlanConfigObj.getCkipSecurity()) {
								vr.valid = false;
								vr.setReason("errors.MO-120.wlanCkipApplied");
								vr.setResult(3);
								return;

							}
						} else if (getWpa1Wpa2Support()) {
							if (wlanConfigObj.getWpa1Wpa2Support()) {
								vr.valid = false;
								vr.setReason("errors.MO-121.wlanWpaApplied");
								vr.setResult(3);
								return;
							}
						} else if (!getWpa1Wpa2Support() && !getCkipSecurity()
								&& (getFortressSecurity() == ENUM_FORTRESS_SECURITY_DISABLE)
								&& (getCraniteSecurity() == ENUM_CRANITE_SECURITY_DISABLE)
								&& (getX8021Security() == ENUM_X8021_SECURITY_DISABLE)
								&& (getWepSecurity() == ENUM_WEP_SECURITY_DISABLE)) {
							// Two same-SSID profiles that both have none of the six checked
							// security settings conflict.
							if (!wlanConfigObj.getWpa1Wpa2Support()
									&& !wlanConfigObj.getCkipSecurity()
									&& wlanConfigObj.getFortressSecurity() == WlanConfig.ENUM_FORTRESS_SECURITY_DISABLE
									&& wlanConfigObj.getCraniteSecurity() == WlanConfig.ENUM_CRANITE_SECURITY_DISABLE
									&& wlanConfigObj.getX8021Security() == WlanConfig.ENUM_X8021_SECURITY_DISABLE
									&& wlanConfigObj.getWepSecurity() == WlanConfig.ENUM_WEP_SECURITY_DISABLE) {
								vr.valid = false;
								vr.setReason("errors.MO-122.wlanNoneApplied");
								vr.setResult(3);
								return;
							}
						}
						// Set the Broadcast SSID check after checking the
						// security parameters
						if (getBroadcastSSID() == ENUM_BROADCAST_SSID_DISABLE){
							// If another same-SSID profile passes the security comparison,
							// broadcast SSID 0 on this template is changed to 1. Validation can
							// therefore change the template itself.
							setBroadcastSSID(ENUM_BROADCAST_SSID_ENABLE);
						}

					}
				}
			}
		}
	}
	public TemplateInstance findKeyMatchInstanceInContainer(
			DeviceObject container) throws InternalException {
		/*
		 * Returns the wlan config instance with this profile name if it
		 * exists on the container.
		 */
		Properties p = new Properties();
		// The device IP address and profile name together select the WlanConfig on the container.
		p.put("deviceIpAddress", container.getDeviceIpAddress());
		p.put("profileName", this.getProfileName());
		try {
			return (TemplateInstance) ConfigurationService
					.getInstance().getObjectByKeyProperties("WlanConfig", p);
		} catch (ObjectNotFoundException onf) {
			// No match returns null, which tells the caller this profile is not yet on the
			// container.
			return null;
		} catch (InternalException ie) {
			// Every InternalException is logged with a message about multiple matches and then
			// rethrown.
			AesLogImpl
					.getInstance()
					.error5(
							AesLog.LOG_OBJ_MGR,
							"applyTemplate: template object \"",
							this.getObjectId(),
							"\" should be unique on container \"",
							container.getObjectId(),
							"\", but has multiple matches");
			throw ie;
		}

	}
	private void verifyLocalEapProfile(String name,boolean eapAuth, Switch s, ValidationResult vr) 
	throws InternalException {

	AesVersion cntVersion = new AesVersion(s.getProductVersion());
	if(cntVersion.compareTo(new AesVersion ("4.1.106.0"))>=0){
		if(eapAuth && (name ==null || name.length()==0 || name.equals("none"))){
			vr.valid=false;
			vr.setReason ("errors.MO-10039.ProvideValidProfileNameWhenLocalEapIsEnabled");
			vr.setResult(3);
		}
	}
	if (name == null || name.length() == 0 || name.equals("none")) {
		return;
	}
	// A named profile is looked up only when local EAP is enabled; it must exist as a
	// LocalEapProfile child of the controller.
	if(eapAuth){    	 
		QueryCriteria qc = new QueryCriteria(LocalEapProfile.class);
		qc.setExpression(Exprs.eq("lazyParent",s).and(Exprs.eq("eapProfileName",name)));
		if (!ConfigurationService.getInstance().isManagedObjectPresent(qc)) {
			vr.valid = false;
			vr.setReason ("errors.MO-10035.localEapProfileDoesNotExist");
			vr.setResult(3);
		}
	}
}
	/** Determine if DOT 1X Radius Server Authenticated Key Management Mode is enabled */
	public boolean getAuthKeyMgmtModeDOT1X () {
	    // Tests bit 0x80 of the first element of the inherited authKeyMgmtMode array. For example,
	    // a first element of 0xC0 sets both this flag and the CCKM flag.
	    if ((authKeyMgmtMode[0] & 0x80) != 0)
	        return true;
	    else
	    	return false;
	}
	/** Determine if CCKM  Radius Server Authenticated Key Management Mode is enabled */
	public boolean getAuthKeyMgmtModeCCKM () {
    // Tests bit 0x40 of the same first element.
    if ((authKeyMgmtMode[0] & 0x40) != 0)
        return true;
    else
    	return false;
	}
	/** Determine if PSK  Radius Server Authenticated Key Management Mode is enabled */
	public boolean getAuthKeyMgmtModePSK () {
    // Tests bit 0x20 of the same first element, independently of the 802.1x and CCKM bits.
    if ((authKeyMgmtMode[0] & 0x20) != 0)
        return true;
    else
    	return false;
	}  
	
	public void preDelete() throws InternalException {
		// GroupTemplateRef rows are matched on both the template id and its metadata class name,
		// so refs to other template classes with the same id are not deleted.
		long id = this.getObjectId();
		String className = this.getMetadataClassname();
		Properties props =  new Properties();
		props.put("templateId",new Long(id));
		props.put("templateClassName",className);
		ConfigurationService configService = ConfigurationService.getInstance();
		List groupTplRefsList = configService.getObjectsByProperties(
				"GroupTemplateRef",props);
		// The refs are deleted before the instance check, so they go even when the template has no
		// instances.
		configService.deleteObjects(groupTplRefsList);
		
		List lst = getTemplateInstances();
		
		// With no instances, there are no schedule links to undo.
		if (lst == null || lst.isEmpty()){
			return;
		}
		
		for(int i=0; i<lst.size(); i++){
			WlanConfig wlanConfigObj = (WlanConfig)lst.get(i);
			
			List scheds = wlanConfigObj.getLazyWlanScheduleDtls();
			for(int j=0; j<scheds.size(); j++){
				WlanScheduleDetail sd = (WlanScheduleDetail)scheds.get(j);
				AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "Dereferenced the Wlan ",getProfileName(),
						" from the scheduled task ", sd.getTaskName());
				// Each schedule detail drops its link to this config, so no schedule still refers
				// to a config of a template being deleted. The configs themselves are not deleted
				// here.
				sd.removeFromWlanConfigs(wlanConfigObj);
			}
		}
	}
}
