/*
 * Adjusts provisioning of a RADIUS fallback configuration according to its mode and finds the
 * template that matches that mode. provision2 takes the interval and user name out of the
 * attributes it provisions depending on the mode, then hands over to the superclass;
 * lookupTemplateObject finds the template whose templateName is the mode written as text.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.List;

/**
 * Entity bean for configuring radius fallback mode for an access port.
 */

public class RadiusFallbackConfig extends RadiusFallbackConfigCG 
{
    /**
     * inIgnoreTheseAttributes holds the attributes to provision; removing a name keeps that
     * attribute from the device. Mode OFF sends neither the interval nor the user name, PASSIVE
     * sends the interval but not the user name, and ACTIVE sends both. The caller's collection is
     * changed in place, so it must support remove.
     */
    @Override
    protected void provision2(Collection inIgnoreTheseAttributes) throws InternalException, 
    ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, 
    InvalidArgumentException, IllegalOperationException 
    {
    	if(getRadiusFallbackMode() == ENUM_RADIUS_FALLBACK_MODE_OFF)
    	{  
    		inIgnoreTheseAttributes.remove(RadiusFallbackConfig.RADIUSFALL_BACK_TIME_INTERVAL);
    		inIgnoreTheseAttributes.remove(RadiusFallbackConfig.RADIUSFALL_BACK_USER_NAME);
    	}
    	
    	if(getRadiusFallbackMode() == ENUM_RADIUS_FALLBACK_MODE_PASSIVE)
    	{
    		inIgnoreTheseAttributes.remove(RadiusFallbackConfig.RADIUSFALL_BACK_USER_NAME);
    	}
    	
    	super.provision2(inIgnoreTheseAttributes);
    }

    /**
     * Lookup Template object for compare purpose 
     * @throws InternalException
     */
    protected TemplateObject lookupTemplateObject() throws InternalException 
    {
        QueryCriteria qc = new QueryCriteria(RadiusFallbackConfigTemplate.class);
        // The mode is turned into a string, so mode 2 matches a templateName of "2"; the first
        // match is returned, or null when there is none.
        qc.setExpression(Exprs.eq("templateName",String.valueOf(this.getRadiusFallbackMode())));
        List template = ConfigurationService.getInstance().getObjectsByQuery(qc);
        return (template.isEmpty()) ? null : (TemplateObject)template.get(0);
    }
}
