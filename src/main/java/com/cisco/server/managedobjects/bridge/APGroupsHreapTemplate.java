/*
 * Maps the RADIUS server addresses stored in the template back to per-controller server indexes
 * whenever the template becomes or updates a group instance. It also validates a create or apply
 * against a controller. The rules are a limit on group count, a user limit on older controller
 * versions, and no AP MAC shared with another group on the same controller. Address resolution
 * keys RadiusAuthServer by the controller's device IP and the first token of the stored address.
 * Any lookup failure sets the index to 0, meaning no server.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class APGroupsHreapTemplate extends APGroupsHreapTemplateCG
{
	public APGroupsHreapTemplate()
	{
		super();
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch container)
	{
		// The superclass creates the instance and copies the shared fields; only the two server
		// ids are resolved here.
		APGroupsHreap result = (APGroupsHreap) super.buildInstanceForContainer(container);
		
		if (this.getPrimaryAddress() != null && this.getPrimaryAddress().length() > 0)
		{
			String[] addrAndPort = this.getPrimaryAddress().split(" ");
			Properties props = new Properties();
			props.put("deviceIpAddress", container.getDeviceIpAddress());
			props.put("serverAddress", addrAndPort[0]);
			try
			{
				RadiusAuthServer ras = (RadiusAuthServer) ConfigurationService.getInstance().getObjectByKeyProperties("RadiusAuthServer",
						props);
				result.setPrimaryId(ras.getServerIndex());
			}
			catch (Exception e)
			{
				// Any failure, including no server with that address on this controller, leaves
				// the id as 0 instead of aborting instance creation.
				result.setPrimaryId(0);
			}
		}

		if (this.getSecondaryAddress() != null && this.getSecondaryAddress().length() > 0)
		{
			String[] addrAndPort = this.getSecondaryAddress().split(" ");
			Properties props = new Properties();
			props.put("deviceIpAddress", container.getDeviceIpAddress());
			props.put("serverAddress", addrAndPort[0]);
			try
			{
				RadiusAuthServer ras = (RadiusAuthServer) ConfigurationService.getInstance().getObjectByKeyProperties("RadiusAuthServer",
						props);
				result.setSecondaryId(ras.getServerIndex());
			}
			catch (Exception e)
			{
				result.setSecondaryId(0);
			}
		}
		return result;
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance inst)
			throws InternalException
	{
		super.reApplyTemplateToInstance(inst);

		APGroupsHreap mo = (APGroupsHreap) inst;

		Switch ctrl;
		try
		{
			// The controller comes from the instance's own device IP, so the ids are resolved
			// against the controller the instance already lives on.
			ctrl = ConfigurationService.getInstance().getControllerByIp(mo.getDeviceIpAddress());
		}
		catch (ObjectNotFoundException e)
		{
			// A missing controller is fatal here, unlike a missing RADIUS server, which only
			// zeroes the id below.
			throw new InternalException("COMMON-1", e);
		}
		
		if (this.getPrimaryAddress() != null && this.getPrimaryAddress().length() > 0)
		{
			String[] addrAndPort = this.getPrimaryAddress().split(" ");
			Properties props = new Properties();
			props.put("deviceIpAddress", ctrl.getDeviceIpAddress());
			props.put("serverAddress", addrAndPort[0]);
			try
			{
				RadiusAuthServer ras = (RadiusAuthServer) ConfigurationService.getInstance().getObjectByKeyProperties("RadiusAuthServer",
						props);
				mo.setPrimaryId(ras.getServerIndex());
			}
			catch (Exception e)
			{
				mo.setPrimaryId(0);
			}
		}

		if (this.getSecondaryAddress() != null && this.getSecondaryAddress().length() > 0)
		{
			String[] addrAndPort = this.getSecondaryAddress().split(" ");
			Properties props = new Properties();
			props.put("deviceIpAddress", ctrl.getDeviceIpAddress());
			props.put("serverAddress", addrAndPort[0]);
			try
			{
				RadiusAuthServer ras = (RadiusAuthServer) ConfigurationService.getInstance().getObjectByKeyProperties("RadiusAuthServer",
						props);
				mo.setSecondaryId(ras.getServerIndex());
			}
			catch (Exception e)
			{
				mo.setSecondaryId(0);
			}
		}
	}

	@Override
	protected ValidationResult validateCreateOrApplyInstance(Switch controller)
			throws InternalException
	{
		// Group-specific checks run only if the inherited validation passed; the first failing
		// check returns with result code 3.
		ValidationResult result = super.validateCreateOrApplyInstance(controller);
		if (!result.valid)
			return result;
		
		// Validate max groups on the controller
		QueryCriteria crit;
		// Groups with this template's name are excluded, so re-applying to an existing group does
		// not count itself.
		crit = new QueryCriteria(APGroupsHreap.class).setExpression(
				Exprs.eq("lazyParent", controller).and(Exprs.ne("reapGroupName", this.getReapGroupName())));

		int identityHreapGroupCount =ConfigurationService
		.getInstance().getObjectCount(crit);
		// With 20 other groups already on the controller, this one would be the 21st and is
		// rejected.
		if (identityHreapGroupCount >= 20)
		{
			result.valid = false;
			result.setReason("errors.HreapGroups-01.morethan20");
			result.setResult(3);
			return result;

		}
		// Validate Max users in a hreap group
		AesVersion lowVersion = new AesVersion("5.2.0.0");
		AesVersion productversion = null;
		productversion = new AesVersion(controller.getProductVersion());
		List hreapUsers;

		hreapUsers = getAPHreapUserTemplates();
		
		if (productversion.compareTo(lowVersion) < 0)
		{
			if (hreapUsers.size() > 20)
			{
				result.valid = false;
				result.setReason("errors.HreapUsers-01.morethan20");
				result.setResult(3);
				return result;
			}
		}
		
        // Validate that no ap mac is already present in any other configured group.
        List ListHreapGroups = getAPListHreapTemplates();
        int listSize = ListHreapGroups.size();
        APListHreapTemplate apListTemplate = null;
        for (int i=0;i<listSize;i++ )
        {
        	apListTemplate = (APListHreapTemplate) ListHreapGroups.get(i);
        	// The controller-wide MAC list is rebuilt for every AP in this template, excluding APs
        	// already recorded under this group's name.
        	if (getSwitchAPList(controller).contains(apListTemplate.getSysMacAddress()))
        	{
        		result.valid = false;
                result.setReason("errors.SRAP-01.apMacAlreadyPresent");
                result.setResult(3);
                return result;
        	}
        }	
        
		return result;
	}
	
	// Returns the list of aps present in all groups 
	// for this switch other than the group on which this action is performed.
	protected List<ManagedObject> getSwitchAPList(Switch con)
	{	
		// Walks every group on the controller and collects the MACs of their APs, skipping APs
		// tagged with this template's group name.
		List sysMac = new ArrayList();
		List ListHreapGroups = con.getAPGroupsHreaps();
		int listSize = ListHreapGroups.size();
		APGroupsHreap apListHreapGroups = null;

		for (int i = 0; i < listSize; i++)
		{
			apListHreapGroups = (APGroupsHreap) ListHreapGroups.get(i);

			List hreapAP;
			hreapAP = apListHreapGroups.getAPListHreaps();

			int apSize = hreapAP.size();

			APListHreap apHreap = null;
			for (int j = 0; j < apSize; j++)
			{
				apHreap = (APListHreap) hreapAP.get(j);
				// Don't look for mac's in the group itself.
				if (!apHreap.getReapGroupName().equals(this.reapGroupName))
				{
					sysMac.add(apHreap.getSysMacAddress());
				}
			}
		}
		return sysMac;
	}

}
