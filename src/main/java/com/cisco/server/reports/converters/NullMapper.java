package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Shows a given text in place of a missing value; any other value is returned unchanged. The
 * mapping is the text, e.g. "N/A".
 */
public class NullMapper extends AbstractConverter {

    private String _nullText;

    public NullMapper(String mapping) throws Exception {
        if (mapping == null) {
            throw new Exception("No null mapping specified");
        }
        _nullText = mapping;
    }

    public Object convert(Object objectToConvert) throws Exception {
        return (objectToConvert == null) ? _nullText : objectToConvert;
    }

    public void print() {
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Null value maps to:", _nullText);
    }
}
