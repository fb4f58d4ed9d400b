/*
 * Reads the minimum, maximum and default row counts of a report from XML attributes and checks
 * them. accept parses each attribute as an int, turning parse failures into ReportParseException,
 * and validate then insists that all three are positive. Because the constructor sets each to 0, a
 * missing attribute fails validate just as an explicit 0 would.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class ReportSize extends ReportElement {
    private int _minSize;
    private int _maxSize;
    private int _defaultSize;



    private static final String MIN_SIZE_STR = "minSize";
    private static final String MAX_SIZE_STR = "maxSize";
    private static final String DEFAULT_SIZE_STR = "defaultSize";

    ReportSize() {
        _minSize = 0;
        _maxSize = 0;
        _defaultSize = 0;
    }

    public void accept(Attributes attrs) throws ReportParseException {
        for (int i = 0; i < attrs.getLength(); i++) {
            // Names are compared exactly, so a differently cased name falls to the final branch
            // and throws.
            String aname = attrs.getQName(i);

            if (aname.equals(MIN_SIZE_STR)) {
                String value = attrs.getValue(i).trim();
                try {
                    // Input is trimmed first, so ' 25 ' gives 25; a value outside the int range,
                    // such as 3000000000, throws NumberFormatException and is reported as an
                    // illegal value.
                    _minSize = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw new ReportParseException("Illegal value: " + value +
                                                   " for minimum number of rows");
                }
            } else if (aname.equals(MAX_SIZE_STR)) {
                String value = attrs.getValue(i).trim();
                try {
                    _maxSize = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw new ReportParseException("Illegal value: " + value +
                                                   " for maximum number of rows");
                }
            } else if (aname.equals(DEFAULT_SIZE_STR)) {
                String value = attrs.getValue(i).trim();
                try {
                    _defaultSize = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw new ReportParseException("Illegal value: " + value +
                                                   " for default number of rows");
                }
            } else {
                throw new ReportParseException("Illegal element: " + aname +
                                               " in reports size element");
            }
        }
    }


    /**
     * The first failing check throws and reports the offending value, e.g. a minSize of 0 yields
     * 'Illegal size: 0'.
     */
    public void validate() throws ReportParseException {
        if (_minSize <= 0)
            throw new ReportParseException("Illegal size: " + _minSize +
                                           " specified for minimum number of rows");
        if (_maxSize <= 0)
            throw new ReportParseException("Illegal size: " + _maxSize +
                                           " specified for maximum number of rows");
        if (_defaultSize <= 0)
            throw new ReportParseException("Illegal size: " + _defaultSize +
                                           " specified for default number of rows");
    }

    public int minSize() {
        return _minSize;
    }

    public int maxSize() {
        return _maxSize;
    }

    public int defaultSize() {
        return _defaultSize;
    }

    /**
     * Writes all three counts in a single trace entry.
     */
    public void print() {
        AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS,"Minimum Size:", Integer.toString(_minSize)
                                        , "Maximum Size:", Integer.toString(_maxSize)
                                        , "Default Size:", Integer.toString(_defaultSize));
    }

    public int type() {
        return 12;
    }
}
