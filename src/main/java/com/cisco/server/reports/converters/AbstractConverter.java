package com.cisco.server.reports.converters;

import com.cisco.server.reports.descriptor.ReportAttribute;

import java.sql.ResultSet;

/**
 * This is the default implementation of an attribute converter.
 * Sub classes of this class can be used to provide conversion
 * for a report attribute.
 */
public abstract class AbstractConverter implements ConverterIf {

    /** The data in the row **/
    protected Object[] rowData = null;

    /* (non-Javadoc)
     * @see com.cisco.server.reports.converters.ConverterIf#setResultSet(java.sql.ResultSet)
     */
    /**
     * Default implementation is to ignore the call.
     */
    public void setResultSet(ResultSet rs) {
    	
	}

    /* (non-Javadoc)
     * @see com.cisco.server.reports.converters.ConverterIf#setReportAttributes(ReportAttribute[])
     */
    /**
     * Set the report attributes corresponding to this ResultSet.
     * Default implementation is to ignore the call.
     */
    public void setReportAttributes(ReportAttribute[] reportAttributes) {
    	
	}
    
    /* (non-Javadoc)
     * @see com.cisco.server.reports.converters.ConverterIf#setRowData(java.lang.Object[])
     */
    /**
     * Set the whole row of data from the resultSet.
     */
    public void setRowData(Object[] rowData) {
        // The array is kept by reference, not copied. Subclasses such as IfTypeToString read
        // columns from it by index inside convert, so it has to be set for the current row before
        // convert is called.
        this.rowData = rowData;
    }

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.ConverterIf#convert(java.lang.Object)
	 */
	public abstract Object convert(Object objectToConvert) throws Exception;

	
}
