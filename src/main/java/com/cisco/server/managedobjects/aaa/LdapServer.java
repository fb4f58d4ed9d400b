/*
 * Guards the deletion of an LDAP server on a controller and builds the server's external key.
 * validateForDelete refuses the delete while any WlanConfig on the same parent controller names
 * this server as its primary, secondary or tertiary LDAP server, and only then passes on to the
 * superclass check. getExternalKey joins the identifying fields with '!'.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * 
 * An instance of this class represents the LdapServer configuration data.
 * 
 */
public class LdapServer extends LdapServerCG {

public void validateForDelete() throws ValidationException, InternalException

	{
		Switch wlanController = (Switch) getParent();
		QueryCriteria qc = new QueryCriteria(WlanConfig.class);
		qc.setExpression(Exprs.eq("lazyParent", wlanController));
		List wlanConfigs = ConfigurationService.getInstance().getObjectsByQuery(qc);
		if (wlanConfigs.size() > 0) {
			for (int i = 0; i < wlanConfigs.size(); i++) {
				WlanConfig wlanConfig = (WlanConfig) wlanConfigs.get(i);
				// Only the text before the first space is compared, so a stored value "A B"
				// matches a server address "A".
				String wlanLdapPriAddr = wlanConfig.getPriLdap().split(" ")[0];
				String wlanLdapSecAddr = wlanConfig.getSecLdap().split(" ")[0];
				String wlanLdapTerAddr = wlanConfig.getTerLdap().split(" ")[0];
				if (wlanLdapPriAddr.equals(this.getServerAddress()) || wlanLdapSecAddr.equals(this.getServerAddress())
						|| wlanLdapTerAddr.equals(this.getServerAddress())) {
					// The first matching WLAN ends the check, and its profile name fills the
					// message together with the server and device addresses.
					throw new ValidationException("errors.MO-10062.cantDeleteLDAPServerAssociatedToWlan", new Object[] {
							this.getServerAddress(), this.getDeviceIpAddress(), wlanConfig.getProfileName() });
				}
			}
		}
		// Reached only when no WLAN on this controller refers to this server.
		super.validateForDelete();
	}

	/**
	 * Builds the external key from the server address, address type, port and user base.
	 */
	public String getExternalKey(boolean IsTemplate) {
		// The leading String makes each '!' a character appended to the text and not a number; the
		// IsTemplate flag does not change the key.
		return (this.getMetadataClassname() + '!' + this.serverAddress + '!'+this.serverAddressType+'!' + this.serverPort + '!' + this.serverUserBase);
	}




}
