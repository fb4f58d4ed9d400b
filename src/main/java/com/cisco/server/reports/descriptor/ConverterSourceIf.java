package com.cisco.server.reports.descriptor;

import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.converters.ConverterIf;

/**
 * A descriptor element that names a converter of a report attribute's values.
 */
public interface ConverterSourceIf {

    /** The converter the element describes, ready to use. */
    ConverterIf converter() throws ReportException;
}
