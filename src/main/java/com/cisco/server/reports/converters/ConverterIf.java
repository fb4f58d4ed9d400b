package com.cisco.server.reports.converters;

import com.cisco.server.reports.descriptor.ReportAttribute;

import java.sql.ResultSet;

/**
 * Converts the database value of a report attribute into the value shown in the report. ReportData
 * hands each converter the result set and attributes first, then, for every row, the whole row
 * before the value of its own column.
 */
public interface ConverterIf {

    void setResultSet(ResultSet rs);

    void setReportAttributes(ReportAttribute[] reportAttributes);

    void setRowData(Object[] rowData);

    Object convert(Object objectToConvert) throws Exception;
}
