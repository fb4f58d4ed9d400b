package com.lorrono.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * One line per record: time, level, logger (category) name and message, e.g.
 * "12/18/26 10:55:31 INFO [general] Starting WCS Server". A thrown exception follows with its
 * stack trace. The time is written with a MessageFormat pattern whose argument 0 is the record's
 * date; setFormat changes it for every formatter.
 */
public class AesLogFormatter extends Formatter {

    public static final String DEFAULT_FORMAT = "{0,date,M/dd/yy} {0,time,HH:mm:ss}";

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static volatile String format = DEFAULT_FORMAT;

    public static void setFormat(String pattern) {
        format = (pattern == null) ? DEFAULT_FORMAT : pattern;
    }

    public static String getFormat() {
        return format;
    }

    public String format(LogRecord record) {
        StringBuffer sb = new StringBuffer();
        sb.append(new MessageFormat(format).format(new Object[] { new Date(record.getMillis()) }));
        sb.append(' ').append(levelName(record.getLevel()));
        if (record.getLoggerName() != null) {
            sb.append(" [").append(record.getLoggerName()).append(']');
        }
        if (record.getSourceClassName() != null) {
            sb.append(' ').append(record.getSourceClassName());
            if (record.getSourceMethodName() != null) {
                sb.append('.').append(record.getSourceMethodName());
            }
        }
        String msg = formatMessage(record);
        if (msg != null && msg.length() > 0) {
            sb.append(' ').append(msg);
        }
        sb.append(LINE_SEPARATOR);
        if (record.getThrown() != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            record.getThrown().printStackTrace(pw);
            pw.close();
            sb.append(sw.toString());
        }
        return sb.toString();
    }

    // The Aes levels as written by AesLogImpl: SEVERE is ERROR, FINE and below are TRACE.
    private static String levelName(Level level) {
        if (level.intValue() >= Level.SEVERE.intValue()) {
            return AesLogLevel.ERROR.getName();
        }
        if (level.intValue() >= Level.INFO.intValue()) {
            return AesLogLevel.INFO.getName();
        }
        return AesLogLevel.TRACE.getName();
    }
}
