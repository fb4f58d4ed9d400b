/*
 * Holds one report's SQL text and finds the %-delimited keywords in it, so that values can later
 * be spliced in at those spots. accept(String) stores the text and records each recognized keyword
 * with its start offset, in ascending order. applyValues then rebuilds the string from those
 * offsets, so the text and the keyword list must come from the same accept call. The XML attribute
 * handler records the filter connector, which defaults to AND. A main method runs the scanner over
 * lines read from standard input, showing found keywords only through trace logging.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

public class ReportQuery extends ReportElement {

    private String _query;
    private String _connector = OPERATOR_AND_STR;
    /**
     * Parameter entries in the order their keywords occur in _query; null until the first keyword
     * is found.
     */
    private ArrayList _kwlist;
    private static final String OPERATOR_OR_STR = "OR";
    private static final String OPERATOR_AND_STR = "AND";
    private static final String WHERE_STR = "WHERE";
    private static final String FILTER_CONNECTOR_STR = "filterConnector";


    private static final char KEYWORD_DELIM = '%';

    /**
     * Matches %object_id% and numbered forms such as %object_id7%; matches() is used, so the whole
     * candidate must fit.
     */
    private static final String OBJECT_ID_PATTERN_STRING = KEYWORD_DELIM + "object_id\\d*" + KEYWORD_DELIM;
    private static final Pattern OBJECT_ID_PATTERN = Pattern.compile(OBJECT_ID_PATTERN_STRING);
    // "%object_id1%", "%object_id2%", ... must also be legal keywords.

    static class Parameter {
        private String _name;
        /**
         * Index of the opening % in the query text, which applyValues uses to know where to cut.
         */
        private int _offset;

        Parameter(String name,int offset) {
            _name = name;
            _offset = offset;
        }

        String name()  { return _name; }
        int offset() { return _offset; }

    }

    /**
     * Fixed keyword names, delimiters included; a candidate not here is still accepted if it
     * matches OBJECT_ID_PATTERN.
     */
    private static HashSet _keywords = new HashSet();

    static {
        _keywords.add("%where_clause%");
        _keywords.add("%device_id%");
        _keywords.add("%device_list%");
        _keywords.add("%startTime%");
        _keywords.add("%endTime%");
        _keywords.add("%table_suffix%");
        _keywords.add("%aggr_interval%");
        _keywords.add("%object_id%");
        _keywords.add("%where_partition_mask%");
        _keywords.add("%and_partition_mask%");
        _keywords.add("%where_partition_mask1%");
        _keywords.add("%and_partition_mask1%");
        _keywords.add("%partition_id%");
        _keywords.add("%partition_name%");
    }

    ReportQuery() {
    }

    public void accept(Attributes attrs) throws ReportParseException {
        for (int i = 0; i < attrs.getLength(); i++) {
            String aname = attrs.getQName(i);

            if (!aname.equals(FILTER_CONNECTOR_STR)) {
                super.accept(attrs);
            } else {
                String value = attrs.getValue(i);
                // Only OR, AND or WHERE is allowed, in any letter case; the value is stored as
                // written, not normalized.
                if (!value.equalsIgnoreCase(OPERATOR_OR_STR) &&
                        !value.equalsIgnoreCase(OPERATOR_AND_STR) &&
                        !value.equalsIgnoreCase(WHERE_STR)) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
                                                    "Illegal value for filterConnector:", value);
                    throw new ReportParseException("Ileegal value for filterConnector");
                }
                _connector = attrs.getValue(i);
            }
        }
    }

    public void accept(String value) throws ReportParseException {
        _query = value;
        int offset,last,endOffset;
        offset = 0;
        last = value.length() - 1;

        // Scanning stops once offset reaches the last character, since a % there cannot open a
        // keyword.
        while (offset < last) {
            offset = value.indexOf(KEYWORD_DELIM,offset);
            if (offset == -1 || offset == last) {
                return;
            }
            endOffset = value.indexOf(KEYWORD_DELIM,offset+1);
            if (endOffset == -1) {
                return;
            }

            // The candidate spans both delimiters, e.g. in 'FROM t%table_suffix%' it is
            // '%table_suffix%' at offset 6.
            String keyword = value.substring(offset,endOffset + 1);
            // On a match the scan resumes after the closing %; otherwise it moves one character,
            // so the closing % of a rejected span such as %b% in LIKE 'a%b%c' can itself open the
            // next candidate.
            if (_keywords.contains(keyword)
                    || OBJECT_ID_PATTERN.matcher(keyword).matches()) {
                addKeyword(keyword,offset);
                offset = endOffset + 1;
            } else
                offset++;
        }
    }

    private void addKeyword(String kw,int offset) {
        if (_kwlist == null)
            _kwlist = new ArrayList();

        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,"Found keyword:",kw," at:",new Integer(offset));
        _kwlist.add(new Parameter(kw,offset));
    }

    public void validate() throws ReportParseException {
        if  (_query == null) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                                            "No query specified for report");
            throw new ReportParseException("No query specified");
        }
    }

    public String query() {
        return _query;
    }

    public List parameters() {
        ArrayList ll = new ArrayList();
        if (_kwlist != null) {
            for (int i=0; i < _kwlist.size(); i++) {
                Parameter parm = (Parameter) _kwlist.get(i);
                ll.add(parm.name());
            }
        }
        return ll;
    }

    /**
     * Map keys are full keywords with delimiters. Example: query 't%table_suffix%' with
     * %table_suffix% mapped to '_5' copies 't', appends '_5', sets prev to 1+14=15 and appends the
     * empty tail, giving 't_5'. A null map or a query with no keywords returns the text unchanged;
     * a keyword with no value throws.
     */
    public String applyValues(Map values) throws Exception {
        if (values == null || _kwlist == null)
            return _query;

        int prev,offset;
        StringBuffer buf = new StringBuffer();
        prev = 0;
        for (int i=0; i < _kwlist.size(); i++) {
            Parameter parm = (Parameter) _kwlist.get(i);

            String value = (String) values.get(parm.name());
            if (value == null) {
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
                                                "No value provided for parameter:",parm.name());
                throw new Exception("Uninitialized parameter: " + parm.name());
            }
            // Relies on ascending offsets; each copy takes the text between the previous keyword's
            // end and this one's start.
            buf.append(_query.substring(prev,parm.offset()));
            buf.append(value);
            prev =  parm.offset() + parm.name().length();
        }

        buf.append(_query.substring(prev));

        return buf.toString();
    }

    public void print() {
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
                                        "Query:", _query);
        List params = parameters();
        for (int i=0; i < params.size(); i++) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
                                            "Parameter:", (String)params.get(i));
        }
    }

    public int type() {
        return 5;
    }

    public String filterConnector() {
        return _connector;
    }

    /**
     * Drops carriage returns and stops at a newline or end of input; an empty line yields null, so
     * main stops at the first blank line.
     */
    private static String readLine() throws Exception {
        StringBuffer buf = new StringBuffer();
        int c;
        while ((c = System.in.read()) != -1 && c != '\n') {
            if (c == '\r')
                continue;
            buf.append((char)c);
        }
        if (buf.length() == 0)
            return null;
        return buf.toString();
    }

    /**
     * Each line is scanned by a fresh ReportQuery, and the first exception ends the loop.
     */
    public static void main(String args[]) {
        try {
            String query = null;
            while ((query = readLine()) != null) {
                ReportQuery q = new ReportQuery();
                q.accept(query);
            }
        } catch (Exception e) {
            System.err.println("Error: " + e.getMessage());
        }
    }


    /**
     * Builds a query directly from text without the attribute step, so the connector stays AND.
     */
    public ReportQuery(String query) throws Exception {
        _query = query;
        accept(query);
    }



} // End of class
