package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.services.ConfigurationService;

/**
 * Converts a LradId object into the domain name of the AP.
 */
public class LradIdToLocation extends AbstractConverter
{

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
	 */
	public Object convert(Object objectToConvert) throws Exception {
		if (objectToConvert == null)
			return null;
		long id = (Long)objectToConvert;
		// One configuration lookup per converted value; the returned object must be a BaseAp for
		// the cast to succeed.
		BaseAp ap = ConfigurationService.getInstance().getObjectById(BaseAp.class, id);
		
                return ap.getDomainName();
	}
}
