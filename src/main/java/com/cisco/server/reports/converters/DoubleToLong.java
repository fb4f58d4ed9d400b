package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * DoubleToLong will convert a "Double" object from the db to a long.
 * This minimizes the space used by our reports to show the numbers
 * without a floating point or decimal point.
 * 
 * Floats are converted to a long as well.
 */
public class DoubleToLong extends AbstractConverter
{

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
	 */
	public Object convert(Object objectToConvert) throws Exception {
		// Any other type, including null, is returned unchanged.
		Object objectToReturn = objectToConvert;
        try {
            if (objectToConvert instanceof Double) {
                Double dblObj = (Double)objectToConvert;
                // longValue truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2; NaN
                // becomes 0 and out-of-range values clamp to the long limits.
                objectToReturn = new Long(dblObj.longValue());
            }

            else if (objectToConvert instanceof Float) {
                Float floatObj = (Float)objectToConvert;
                objectToReturn = new Long(floatObj.longValue());
            }
            
		} catch (ClassCastException e){
			/* Unexpected type, error */
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Unexpected type for conversion:",objectToConvert.getClass().getName());
			throw e;
		}
		return objectToReturn;
	}
}
