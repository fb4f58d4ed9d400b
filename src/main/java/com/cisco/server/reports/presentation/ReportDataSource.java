/*
 * Serves the rows of a ReportData to JasperReports one at a time. The constructor maps each
 * column's full name to its position. next() and moveFirst() move a row cursor, and
 * getFieldValue() looks a field up by name in the row under the cursor.
 */
package com.cisco.server.reports.presentation;

import com.cisco.server.reports.ReportData;

import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

/**
 * <code>ReportDataSource</code>
 * 
 * 
 * adapts a <code>ReportData</code> object to the 
 * <code>JRRewindableDataSource</code> interface.  
 */
public class ReportDataSource implements JRRewindableDataSource 
{
    private ReportData data;
    /**
     * The cursor starts before the first row, so the first next() moves it to row 0.
     */
    private int index = -1;
    private HashMap<String, Integer> nameToIndexMapping = new HashMap<String, Integer>();
    
    public ReportDataSource(ReportData data) {
        this.data = data;
        
        String[] names = data.fullNames();
        for(int i = 0; i < names.length; i++)
        {
            String name = names[i];
            // If two columns share a full name, the later position wins.
            nameToIndexMapping.put(name, i);
        }
    }

    /**
     * reset the iterator so the next call to next() returns the first record.
     */
    public void moveFirst() throws JRException {
        index = -1;
    }

    /**
     * move to the next record in the data.
     */
    public boolean next() throws JRException 
    {
        index++;
        // With null data every call returns false, though the cursor still advances.
        if (data != null)
            return index < data.numObjects();
        else
            return false; // no data at all.
    }

    /**
     * retrieve the value of the requested field from the current record.
     */
    public Object getFieldValue(JRField field) throws JRException {
        String name = field.getName();
        try {
            // A field with no matching column reads as null instead of failing.
            if (!nameToIndexMapping.containsKey(name)) {
                return null;
            } else {
                return data.getObject(index)[nameToIndexMapping.get(name)];
            }
        } catch (Exception e) {
            // Any failure, such as reading while the cursor is outside the rows, is rethrown as a
            // JRException naming the field.
            throw new JRException("Error retrieving field value from report data : " + name, e);
        }
    }
}
