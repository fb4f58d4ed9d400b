package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.converters.AbstractConverter;
import com.cisco.server.reports.converters.ConverterIf;
import com.cisco.server.reports.converters.LongToDate;
import com.cisco.server.reports.descriptor.ReportAttribute;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/*
 * ReportData stores tabular data associated with a report attributes.
 */

/**
 * The representation for report data. The table cell values for the
 * report are stored as Objects. Hence, the designer should know the
 * representation for displaying those objects.
 */
public class ReportData {
    private String _reportName;
    private ReportAttribute _attrs[];
    /**
     * Each row is an Object[] in attribute order; with no attributes a row holds only the first
     * result column.
     */
    private Vector _rows = new Vector();
    /**
     * Children are keyed by report name, so adding a child with an existing name replaces it.
     */
    private HashMap<String, ReportData> _children;
    private static final ConverterIf _dummyConv = new DummyConverter();
    private static final ConverterIf _longToDate = new LongToDate();
    
    private static final ReportData _noChild[] = new ReportData[0];
    private static final ReportAttribute _noAttr[] = new ReportAttribute[0];
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private static final String REPORT_DATA_CLASSNAME = "ReportData";
    private static final String SET_DATA_FNNAME = "setData";
    private static final String RECORDS_COUNT_MESSAGE = "Total number of records added for ";
    
    public ReportData(String reportName) throws ReportException {
        if (reportName == null)
            throw new ReportException("No name specified for report");
        _reportName = reportName;
    }
    
    public ReportData(String reportName, ReportAttribute attrs[]) throws ReportException {
        if (reportName == null)
            throw new ReportException("No name specified for report");
        if (attrs == null)
            throw new ReportException("No attributes specifed for report: " + reportName);
        _reportName = reportName;
        _attrs = attrs;
    }
    
    /**
     * Sets data for the report.
     */
    public void setData(Vector data) {
        // Replaces the row vector itself, so later changes through either reference affect both.
        _rows = data;
    }
    
    /**
     * Returns the report data in this object. The vector can be assumed
     * to contain Object[].
     */
    public Vector getData() {
        return _rows;
    }
    
    /**
     * Sets data for the report. Data is read from the ResultSet here and the
     * conversion is done based on the ReportAttribute definition for the attribute.
     */
    public void setData(ResultSet rs) throws ReportException {
        // Converters are resolved before any row is read; a null converter stops the whole load.
        ConverterIf converters[] = new ConverterIf[_attrs.length];
        
        // Get the converters
        for (int i = 0; i < _attrs.length; ++i) {
            try {
                ReportAttribute ra = _attrs[i];
                // Internal attributes pass their values through unchanged.
                if (ra.isInternal()) {
                    converters[i] = _dummyConv;
                    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Setting dummy converter for:", ra.attributeName());
                }
                else {
                    converters[i] = _attrs[i].converter();
                }
                converters[i].setResultSet(rs);
                converters[i].setReportAttributes(_attrs);
            }
            catch (Exception ex) {
                AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS,
                    "Error getting converter for attribute:", _attrs[i].attributeName(), ex);
            }
            if (converters[i] == null) 
                throw new ReportException("Error getting converter");
        }
        
        try {
        	while (rs.next()) {
        		Object[] row = null;

        		// All columns of a row are read before any conversion, so each converter can see
        		// the whole row through setRowData. Attribute i maps to result-set column i+1.
        		if (_attrs.length != 0) {
        			row = new Object[_attrs.length];

        			Object rowData[] = new Object[_attrs.length];
        			// Set the rowData consisting of value of each column
        			for(int i=0; i < _attrs.length; ++i) {
        				rowData[i] = rs.getObject(i+1);
        			}

        			//Execute the convert method to update the row.
        			for (int i=0; i < _attrs.length; ++i) {
        				converters[i].setRowData(rowData);
        				row[i] = converters[i].convert(rowData[i]);
        			}

        		} else {
        			// Without attributes only the first column is kept
        			row = new Object[1];
        			row[0] = rs.getObject(1);
        		}
        		// Rows are appended to any rows already held; nothing is cleared first.
        		_rows.add(row);
        	}
        	AesLogImpl.getInstance().trace5(AesLog.LOG_REPORTS, REPORT_DATA_CLASSNAME, SET_DATA_FNNAME, RECORDS_COUNT_MESSAGE,  _reportName, _rows.size());
        }
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, 
                "Error while retrieving data for:", _reportName, ex);
            throw new ReportException("Error getting data for: " + _reportName);
        }
    }
    
    /**
     * Rounds Float or Double values to 2 decimal points.
     * @param ra
     * @param data
     * @return the rounded value, or the given data if it is not a Float or Double
     */
    private Object getRoundedDoubles(ReportAttribute ra, Object data) {
    	Object testData = data;
    	// DecimalFormat rounds half-even by default; for example 1.23456 becomes "1.23", then
    	// 1.23. If the text cannot be parsed back, the original value is returned.
    	DecimalFormat formatCurrency = new DecimalFormat("0.00");
    	if (data instanceof Float) {
    		try {
    			String uptoTwoDecPtFloatValue = formatCurrency.format(data);
    			Float f = Float.valueOf(uptoTwoDecPtFloatValue);
    			testData = new Float(f.floatValue());
    		} catch (NumberFormatException nfe) {
    			return testData;
    		}
    	} else if (data instanceof Double) {
    		try {
    			String uptoTwoDecPointDoubleValue = formatCurrency.format(data);
    			Double d = Double.valueOf(uptoTwoDecPointDoubleValue);
    			testData = new Double(d.doubleValue());
    		} catch (NumberFormatException nfe) {
    			
    		}
    	}
    	return testData;
    }
    
    /**
     * Returns an array of ReportAttribute representing metadata of this
     * ReportData
     */
    public ReportAttribute[] attributes() {
        return _attrs;
    }
    
    /**
     * Returns an array of String representing names of the attributes
     */
    public String[] attributeNames() {
        // Without attributes the name arrays are empty, never null.
        if (_attrs == null) {
            return EMPTY_STRING_ARRAY;
        }
        String retArr[] = new String[_attrs.length];
        for (int i = 0; i < _attrs.length; ++i) {
            retArr[i] = _attrs[i].attributeName();
        }
        return retArr;
    }
    
    /**
     * Returns an array of String representing display names of the attributes
     */
    public String[] displayNames() {
        if (_attrs == null) {
            return EMPTY_STRING_ARRAY;
        }
        String retArr[] = new String[_attrs.length];
        for (int i = 0; i < _attrs.length; ++i) {
            retArr[i] = _attrs[i].displayName();
        }
        return retArr;
    }
    
    /**
     * Returns an array of String representing full names of the attributes
     */
    public String[] fullNames() {
        if (_attrs == null) {
            return EMPTY_STRING_ARRAY;
        }
        String retArr[] = new String[_attrs.length];
        for (int i = 0; i < _attrs.length; ++i) {
            retArr[i] = _attrs[i].fullName();
        }
        return retArr;
    }
    
    /**
     * Returns the report name for the Report.
     */
    public String reportName() {
        return _reportName;
    }
    
    /**
     * Returns an array of objects corresponding to the row identified in this report
     * @param rowId the 0-based index for the row.
     * @throws <b>ReportException</b> will the thrown if the row is invalid 
     */
    public Object[] getObject(int rowId) throws ReportException {
        // Valid ids run from 0 to the number of own rows minus 1; children's rows are not
        // reachable here.
        if ( rowId < 0 || rowId >= _rows.size()) {
            throw new ReportException("Invalid object index: " + rowId);
        }
        return (Object[])_rows.get(rowId);
    }
    
    /**
     * Returns the number of rows in this report, including the rows of its children
     */
    public int numObjects() {
        // Counts own rows plus leaf rows below. A child that has children contributes only its
        // descendants' rows, not its own. For example, own 0 rows, child A with 5 rows, child B
        // with 2 rows and children of 3 and 4 rows gives 0 + 5 + 7 = 12.
        return _rows.size() + getChildrenSize(getChildren());
    }
    
    private int getChildrenSize(ReportData[] rds) {
    	int sz = 0;
    	for (ReportData rd : rds) {
    		ReportData[] cdata = rd.getChildren();
    		if (cdata.length == 0)
    			sz += rd._rows.size();
    		else
    			sz += getChildrenSize(cdata);
    	}
    	return sz;
    }
    
    public void addChild(ReportData child) {
        // The map is created lazily; getChild and getChildren treat its absence as no children.
        if (_children == null) {
            _children = new HashMap<String, ReportData>();
        }
        _children.put(child.reportName(), child);
    }

    public void removeChild(String rsetName) {
        if (_children == null) {
            _children = new HashMap<String, ReportData>();
        }
        _children.remove(rsetName);
    }
    
    public ReportData getChild(String name) throws ReportException {
        if (_children == null)
            return null;
        return _children.get(name);
    }
    
    public ReportData[] getChildren() {
        if (_children == null)
            return _noChild;
        // Order follows the HashMap, not insertion order.
        return _children.values().toArray(_noChild);
    }
    
    /**
     * Postprocess a ReportData based on the ReportSettings specified
     * @return ReportData filtered according the rset
     */
    public ReportData postProcess(ReportSettings rset) throws ReportException {
        // Get the attributes representing the attributes desired
        List indexColumns = ReportUtil.getColumnIndices(rset, _attrs);
        
        // Populate the attribute array in the order of display
        ReportAttribute attrs[] = new ReportAttribute[indexColumns.size()];
        int i = 0;
        Integer col = null;
        Iterator iter = indexColumns.iterator();
        while (iter.hasNext()) {
            col = (Integer)iter.next();
            // Indices come in display order, so the new attribute array follows that order. For
            // example, indices [2, 0] give {attrs[2], attrs[0]}.
            attrs[i++] = _attrs[col.intValue()];
        }
        
        ReportData postProcessedData = null;
        try {
            // The result carries only the selected columns of this object's own rows; children are
            // not copied.
            postProcessedData = new ReportData(_reportName, attrs);
        }
        catch (ReportException ex) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                "Error creating ReportData instance:", ex.getMessage());
            throw ex;
        }
        
        // Populate the new object with data at desired columns
        for (int row = 0; row < _rows.size(); ++row) {
            Object origRow[] = (Object[])_rows.get(row);
            Object newRow[] = new Object[indexColumns.size()];
            
            // We have our column indexes in display order in 
            // indexColumns and newRow is in the same order.
            i = 0;
            iter = indexColumns.iterator();
            while (iter.hasNext()) {
                col = (Integer)iter.next();
                // Float and Double cells are rounded to two decimals, and a time of a Date column
                // that the processor left in milliseconds becomes a date; other values are copied
                // as they are.
                Object cell = origRow[col.intValue()];
                if (cell instanceof Long && _attrs[col.intValue()].valueType() == ReportAttribute.VALUE_DATE) {
                    try {
                        cell = _longToDate.convert(cell);
                    } catch (Exception ex) {
                        throw new ReportException("Error converting a time of: " + _reportName);
                    }
                }
                newRow[i++] = getRoundedDoubles(_attrs[col.intValue()], cell);
            }
            postProcessedData._rows.add(newRow);
        }
        
        return postProcessedData;
    }
    
    public void setAttributes(ReportAttribute _attrs[]) {
        this._attrs = _attrs;
    }
    
    // Implements a dummy converter to be used for internal attributes,
    // passing values through unchanged.
    private static class DummyConverter extends AbstractConverter {
        @Override
        public final Object convert(Object obj) {
            return obj;
        }
    }
}
