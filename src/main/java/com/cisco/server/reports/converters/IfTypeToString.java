package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.reports.descriptor.ReportAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * This will converts IfType and IfTypeSubBand into User Defined Name
 * Since this information is available in other report rows, we cache it here.
 */
public class IfTypeToString extends AbstractConverter {
	/**
	 * keep pointers to the attributes so we can work with the ResultSetObject
	 */
    private int ifTypeIndex = -1;
    /**
     * Each index stays -1 when its attribute is absent from the report; convert then skips the
     * type lookup.
     */
    private int ifTypeSubBandIndex = -1;
    private int ifType11nCapableIndex = -1;
    private int idIndex = -1;
	private static final String ID_STRING = "id";

	/**
	* This cache used to keep track of the IDS of objects and the userDefined name
	* associated with the object. When you query for the Ids, they are unique.
	* But when you query for other things like ifType etc, you can get duplicates.
	* This cache is to utilize this functionality.
	*/
	private final Map<Long, String> idToTypeString = new HashMap<Long, String>();

	/**
	* keep pointers to the interesting attributes
	*/
	public void setReportAttributes(ReportAttribute[] reportAttributes)
	{
		for (int attrIndex=0; attrIndex<reportAttributes.length; attrIndex++)
		{	
                        ReportAttribute reportAttribute = reportAttributes[attrIndex];
                        // Null entries are skipped without shifting indexes, so each stored index
                        // still points at the matching column in rowData.
                        if (reportAttribute == null)
                        {
                               continue;
                        }
			if ("ifType".equals(reportAttribute.origAttributeName()))
			{
				ifTypeIndex = attrIndex;
			}
			else if ("ifTypeSubBand".equals(reportAttribute.origAttributeName()))
			{
                                ifTypeSubBandIndex = attrIndex;
			}
			else if ("ifType11nCapable".equals(reportAttribute.origAttributeName()))
			{
				ifType11nCapableIndex = attrIndex;
			}
			else if (ID_STRING.equals(reportAttribute.origAttributeName()))
			{
				idIndex = attrIndex;
			}
                }
	}

	/**
	 * use information in the cache to get the user defined name
	 */
	public Object convert(Object objectToConvert) throws Exception
	{
		// The input value is only checked for null; the result is built from other columns of the
		// same row.
		if (objectToConvert == null)
			return null;
		
		String ifUserDefinedType = "";
		// -1 marks a missing id column; then nothing is computed or cached and an empty string is
		// returned.
		Long id = Long.valueOf(-1);
		if (idIndex != -1){
                        // The id column must hold a Long; a null value throws NullPointerException
                        // on unboxing.
                        long retval = (Long)rowData[idIndex];
                        id = Long.valueOf(retval);
                }
		if (id.longValue() != -1)
		{
			ifUserDefinedType = idToTypeString.get(id);
			
			/* 
			 * Only calculate the Interface string for a single time 
			 */
			if ((ifUserDefinedType == null) &&
					(ifTypeSubBandIndex != -1) && 
					(ifType11nCapableIndex != -1) &&
					(ifTypeIndex != -1))
			{	
				// A null 11n-capable column counts as not capable, and only a Short equal to 1
				// counts as capable. ifType and subband must be non-null Integers.
				ifUserDefinedType = LradIf.getIfTypeString(
						((Integer)rowData[ifTypeIndex]).intValue(),
						(rowData[ifType11nCapableIndex]!=null)?(((Short)rowData[ifType11nCapableIndex]).shortValue() == 1):false,
						((Integer)rowData[ifTypeSubBandIndex]).intValue());
				// The cache lasts as long as this converter and is keyed by id only, so later rows
				// with the same id reuse the first row's string.
				idToTypeString.put(id, ifUserDefinedType);
			}
		}	
		return ifUserDefinedType;
	}
}
