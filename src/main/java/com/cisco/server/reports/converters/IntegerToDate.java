package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.Date;

/**
 * This class converts a number of days in a report
 * Into a java.util.date. This is used in Trends where
 * time is returned from the database as a number of days.
 */
public class IntegerToDate extends AbstractConverter {
	
    /**
     * 86,400,000. The product in convert is a long because the day count is a long.
     */
    private static final int MILLISEC_IN_DAY = (24*60*60*1000);

    /* (non-Javadoc)
     * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
     */
    public Object convert(Object objectToConvert) throws Exception {
	    Date dateObj = null;
	    // The input must be a Double. Its fraction is dropped before scaling, so 2.75 days gives 2
	    // * 86,400,000 = 172,800,000 ms after the epoch. A null input throws NullPointerException,
	    // which is not caught here.
	    try {
	        /* Convert from days to miliseconds */
	        long numOfMillisec = ((Double) objectToConvert).longValue() * MILLISEC_IN_DAY;

	        /* calculate time from 1970*/
	        dateObj = new Date(numOfMillisec);
	    } 
        catch (ClassCastException e) {
	        /* Not Double, error*/
	        AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Unexpected type for conversion:",objectToConvert.getClass().getName());
	        throw e;
	    }
	    return dateObj;
    }
}
