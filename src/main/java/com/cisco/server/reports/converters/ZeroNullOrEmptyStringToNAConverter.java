package com.cisco.server.reports.converters;

/**
 * This class converts an Integer with value 0 or a null entry or an empty string in a report
 * into a "N/A" string. Otherwise it returns a string using the object's toString()
 * method.
 * 
 *
 */
public class ZeroNullOrEmptyStringToNAConverter extends AbstractConverter {

	/**
	 * convert <Object> if it is an empty string ("") or 0 or null to "N/A" 
	 */
	public Object convert(Object objectToConvert) throws Exception
	{
		Object objectToReturn = objectToConvert;
		if (objectToConvert == null)
		{
			objectToReturn = "N/A";
		}
		else
		{
			// Only Integer zero maps to N/A; a Long 0, a Short 0 or 0.0 becomes "0" through
			// toString.
			if (((objectToConvert instanceof String) && (((String)objectToConvert).length() == 0)) ||
				((objectToConvert instanceof Integer) && (((Integer)objectToConvert).intValue() == 0)))
			{
				objectToReturn = "N/A";
			}
			else
			{
				// Every result that is not N/A is a String, including numbers.
				objectToReturn = objectToConvert.toString();
			}
		}
		return objectToReturn;
	}
}
