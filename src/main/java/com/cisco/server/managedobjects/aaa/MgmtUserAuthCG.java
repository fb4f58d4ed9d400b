/*
 * Holds a per-device management user authorization instance that has no configurable attributes of
 * its own. Any MgmtUserAuthTemplate counts as matching. buildTemplateObject returns an empty
 * template. lookupTemplateObject returns the first template other than the filler template, so all
 * devices share one template.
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class MgmtUserAuthCG extends TemplateInstance{

	public static final String CLASSNAME = "MgmtUserAuth";
	
	

	@Override
	public Class<?> getEntityClass() {
		return MgmtUserAuth.class;
	}



	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		MgmtUserAuthCG result = (MgmtUserAuthCG) om.saveObject(this);
		return;
	}
	
	@Override
	public String getObjectName() {
		StringBuilder name = new StringBuilder();
		name.append("Mgmt User Authorization ");
		// The name is "Mgmt User Authorization " followed by the device IP, since there is no
		// attribute to tell instances on one device apart.
		String address = getDeviceIpAddress();
		name.append(address);
		return name.toString();
	}
	
	/** 
	 * Compares the configuration of this instance with the configuration
	 * of the passed-in template.
	 */     

	@Override
	public boolean compliesWith(TemplateObject other) {
		// A template of any other type fails; every MgmtUserAuthTemplate passes, because there are
		// no values to compare.
		if(!(other instanceof MgmtUserAuthTemplate)) {
			return false;
		}
		
		MgmtUserAuthTemplate ll = (MgmtUserAuthTemplate) other;
		//No attributes to compare for MgmtUserAuth
		return true;
	}
		
	/** For a given template, lookup the template object that this instance
	 * is currently based on.
	 */     

	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException {
		// identityProps and nullAttrs are never filled, so the loop and the allEq branch add
		// nothing. The query reduces to templateName not equal to "FILLER_TEMPLATE".
		Properties identityProps = new Properties();
		ArrayList nullAttrs = new ArrayList();

		QueryCriteria criteria = new QueryCriteria(MgmtUserAuthTemplate.class);
		ExpressionList exprList = Exprs.andList();
		Iterator nullAttrIter = nullAttrs.iterator();
		while (nullAttrIter.hasNext()) {
			exprList.add(
					Exprs.isNull((String)nullAttrIter.next()));
		}
		if (identityProps.isEmpty() == false) {
			exprList.add(Exprs.allEq(identityProps));
		}
		// Excludes the filler template by name; of the rest, the first result is returned, or null
		// when there is none.
		exprList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

		criteria.setExpression(exprList);
		ConfigurationService configSvc =
			ConfigurationService.getInstance();
		List templates = configSvc.getObjectsByQuery(criteria);
		return (templates.isEmpty()) ? null : (TemplateObject) templates.get(0);
	}

	
	/** For this instance, create a template based on its configuration.
	 */     

	@Override
	protected TemplateObject buildTemplateObject() {
		MgmtUserAuthTemplate template = new MgmtUserAuthTemplate();
		// No fields to initialize for MgmtUserAuth
		return template;
	}
}
