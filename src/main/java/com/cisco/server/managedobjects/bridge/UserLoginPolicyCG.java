/*
 * A per-device login policy instance that carries one value, the maximum number of concurrent
 * logins. The value is bounded by 0 and 8 and defaults to 0. It extends TemplateInstance and pairs
 * with UserLoginPolicyTemplate. compliesWith decides whether a template matches this instance.
 * lookupTemplateObject searches stored templates for one with the same value. buildTemplateObject
 * makes a new template from this instance when needed.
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
import java.util.List;
import java.util.Properties;

public abstract class UserLoginPolicyCG extends TemplateInstance {

	public static final String	CLASSNAME	= "UserLoginPolicy";

	/**
	 * The default of 0 equals the minimum. The setter does not enforce the 0 to 8 bounds.
	 */
	public static final long	MIN_MAX_NUMBER_OF_CONCURRENT_LOGINS	= 0;
	public static final long	MAX_MAX_NUMBER_OF_CONCURRENT_LOGINS	= 8;
	protected int  maxNumberOfConcurrentLogins = 0;


	// Attribute names

	public static final String	MAX_NUMBER_OF_CONCURRENT_LOGINS			= "maxNumberOfConcurrentLogins";

	// Getter/Setter methods

    @Override
    public Class<?> getEntityClass() {
        return UserLoginPolicy.class;
    }

	public int getMaxNumberOfConcurrentLogins() {
		return maxNumberOfConcurrentLogins;
	}

	public void setMaxNumberOfConcurrentLogins(int maxNumberOfConcurrentLogins) {
		this.maxNumberOfConcurrentLogins = maxNumberOfConcurrentLogins;
	}

	// CG Overrides
 	@Override
 	public void propagatePartitionMask(PartitionMask mask ) throws InternalException,
			ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(mask);

		setPartitionMask(mask);

		com.cisco.server.managedobjects.bridge.UserLoginPolicyCG entity = (com.cisco.server.managedobjects.bridge.UserLoginPolicyCG) ObjectManager
				.getInstance().saveObject(this);
	}

 	@Override
 	public String getObjectName(){
 		StringBuilder builder = new StringBuilder();
 		
 		// The label is a fixed phrase followed by the device IP address, and it contains no class
 		// name or object id.
 		builder.append("User Login Policies "  + getDeviceIpAddress());		
 		return builder.toString();
 	}
 	
 	@Override
 	public boolean compliesWith(TemplateObject template) {
 		// Any other template type fails. So does null, because instanceof is false for a null
 		// reference.
 		if (!(template instanceof UserLoginPolicyTemplate )) {
 			return false;
 		}
 		// Only this one value is compared. Any UserLoginPolicyTemplate with an equal maximum
 		// counts as compliant, whatever its name.
 		if (((UserLoginPolicyTemplate)template).getMaxNumberOfConcurrentLogins() !=
 			getMaxNumberOfConcurrentLogins()) {
 			return false;
 		}
 		return true;
 	}

 	@Override
 	protected TemplateObject lookupTemplateObject() throws InternalException{
 	
 		// testAllEq maps property names to the values they must equal. Nothing is ever added to
 		// testIsNull, so the isNull loop below adds no terms.
 		Properties testAllEq = new Properties();
 		Collection testIsNull = new ArrayList();
 		
 		// The value is keyed by the template's attribute name. For example, an instance set to 3
 		// can only match templates whose maxNumberOfConcurrentLogins is 3.
 		testAllEq.put(UserLoginPolicyTemplate.MAX_NUMBER_OF_CONCURRENT_LOGINS,
 			new Integer(getMaxNumberOfConcurrentLogins()));
 			
  		QueryCriteria queryCriteria = new QueryCriteria(
 				UserLoginPolicyTemplate.class);
  		
  		ExpressionList ac = Exprs.andList();
		for (String propertyName : (Collection<String>)testIsNull) {
			ac.add(Exprs.isNull(propertyName));
		}
		// This is always true here, because exactly one entry was put into testAllEq above.
		if (!testAllEq.isEmpty()) {
			ac.add(Exprs.allEq(testAllEq));
		}
  		
 		// skip the filler template
 		ac.add(Exprs.ne("templateName",
 			"FILLER_TEMPLATE"));
 			
 		queryCriteria.setExpression(ac);
 			
		List tl = ConfigurationService.getInstance().
		getObjectsByQuery(queryCriteria);
			
		// No sort order is set, so when several templates match, the one returned is whichever the
		// query lists first. When none match, the result is null.
		return tl.isEmpty() ? null : (TemplateObject)tl.get(0);
		
 	}
 	@Override
 	protected TemplateObject buildTemplateObject() {

 		// The new template is not saved here and gets no name. Only the login maximum is copied
 		// into it.
 		UserLoginPolicyTemplate t = new UserLoginPolicyTemplate();
 		t.setMaxNumberOfConcurrentLogins(getMaxNumberOfConcurrentLogins());
 		return t;
 		}
 	}
