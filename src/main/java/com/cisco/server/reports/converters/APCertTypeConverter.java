package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.lrad.Lrad;

/**
 * This class converts an ap certtype entry in a report
 * into a AP Cert Type String.
 */
public class APCertTypeConverter extends AbstractConverter {
	
	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
	 */
	@Override
	public Object convert(Object objectToConvert) throws Exception {
		Object objectToReturn = null;
        // Only a ClassCastException from the Integer cast is caught; it is logged with the
        // offending class name and rethrown, so callers still see the failure.
        try {
        	/* Input is null, return null */
        	if (objectToConvert == null){
        		return objectToReturn;
        	}
			/* Perform conversion */
			int code = (Integer)objectToConvert;
			objectToReturn = Lrad.getAPCertTypeString(code);
		} catch (ClassCastException e){
			/* Not Integer, error */
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Unexpected type for conversion:",objectToConvert.getClass().getName());
			throw e;
		}
		return objectToReturn;
	}
}
