/*
 * Turns an integer interferer device-type code from a report cell into its display string, and
 * passes null through unchanged.
 */
package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.spectrum.InterferingDevice;

public class InterfererTypeConverter extends AbstractConverter {

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
	 */
	@Override
	public Object convert(Object objectToConvert) throws Exception {
		if (objectToConvert == null)
			return null;
		
		// A non-Integer input throws ClassCastException here.
		return InterferingDevice.mapDeviceTypeToString(((Integer)objectToConvert).intValue());
	}

}
