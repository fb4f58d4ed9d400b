package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.Date;

/**
 * Converts a time stored in the database as milliseconds since 1970 into a java.util.Date.
 * A null value stays null.
 */
public class LongToDate extends AbstractConverter {

    public Object convert(Object objectToConvert) throws Exception {
        if (objectToConvert == null) {
            return null;
        }
        try {
            return new Date(((Number) objectToConvert).longValue());
        } catch (ClassCastException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Unexpected type for conversion:",
                objectToConvert.getClass().getName());
            throw e;
        }
    }
}
