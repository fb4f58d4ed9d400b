/*
 * Describes how a report is rendered: a format name such as table, graph, summary or
 * tableAndGraph; optional header, template and graph names; a customizable flag; and the graph
 * formats and report variables attached as children. SAX attributes arrive through
 * accept(Attributes) and child elements through accept(ReportElementIf). Code in this package can
 * also build one directly with setName and addGraphFormat. validate requires a name, and requires
 * graph-style formats to carry at least one graph format.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ReportFormat extends ReportElement {
    private String _name;
    private String _header;
    private String _templateName;
    private String _graphName;
    private List<GraphFormat> _graphFormats = new ArrayList<GraphFormat>();
    private Vector<ReportVariable> _reportVariables = new Vector<ReportVariable>();

    private boolean _customizable = false;

    public static final String SUMMARY_STR = "summary";
    public static final String TABLE_STR = "table";
    public static final String GRAPH_STR = "graph";
    public static final String TABLE_AND_GRAPH_STR = "tableAndGraph";
    private static final String NAME_STR = "formatName";
    private static final String HEADER_STR = "header";
    private static final String GRAPH_NAME_STR = "graphName";
    private static final String TEMPLATE_NAME_STR = "templateName";
    private static final String CUSTOMIZABLE_STR = "customizable";

    /**
     * Empty typed arrays passed to toArray. Each getter call then returns a separate array, so
     * callers cannot change the internal lists through it.
     */
    private static final ReportVariable REPORT_VARIABLE_TYPE[] =
            new ReportVariable[0];
    private static final GraphFormat EMPTY_GRAPH_FORMAT_ARRAY[] =
            new GraphFormat[0];

    ReportFormat() {
    }

    /**
     * Dispatches on the child's type code: 46 is stored as a ReportVariable and 27 as a
     * GraphFormat. Any other child falls back to ReportElement, which logs and throws.
     */
    @Override
    public void accept(ReportElementIf rw) throws ReportParseException {

        switch (rw.type()) {
        case 46:
            _reportVariables.add((ReportVariable) rw);
            break;
        case 27:
            _graphFormats.add((GraphFormat) rw);
            break;
        default:
            super.accept(rw);
        }
    }

    /**
     * Attribute names must match exactly, and any unknown name throws. customizable becomes true
     * only for a case-insensitive "true".
     */
    @Override
    public void accept(Attributes attrs) throws ReportParseException {
        for (int i = 0; i < attrs.getLength(); i++) {
            String qname = attrs.getQName(i);
            String value = attrs.getValue(i);
            if (qname.equals(NAME_STR)) {
                _name = value;
            } else if (qname.equals(HEADER_STR)) {
                _header = value;
            } else if (qname.equals(TEMPLATE_NAME_STR)) {
                _templateName = value;
            } else if (qname.equals(GRAPH_NAME_STR)) {
                _graphName = value;
            } else if (qname.equals(CUSTOMIZABLE_STR)) {
                _customizable = Boolean.parseBoolean(value);
            } else {
                throw new ReportParseException("Illegal attribute: " + qname
                        + " for element: " + elementName());
            }
        }
    }

    @Override
    public void validate() throws ReportParseException {
        if (_name == null) {
            throw new ReportParseException(
                    "No name specified for report format");
        }

        // Name comparisons ignore case, so "GRAPH" also needs a graph format.
        if ((_name.equalsIgnoreCase(ReportFormat.GRAPH_STR) || _name
                .equalsIgnoreCase(ReportFormat.TABLE_AND_GRAPH_STR))
                && _graphFormats.size() == 0) {
            throw new ReportParseException(
                    "No GraphFormat specified for report format of graph type");
        }
    }

    @Override
    public int type() {
        return 26;
    }

    public String name() {
        return _name;
    }

    public String header() {
        return _header;
    }

    public String templateName() {
        return _templateName;
    }

    public ReportVariable[] reportVariables() {
        return _reportVariables.toArray(REPORT_VARIABLE_TYPE);
    }

    public GraphFormat[] graphFormats() {
        return _graphFormats.toArray(EMPTY_GRAPH_FORMAT_ARRAY);
    }

    public void addGraphFormat(GraphFormat gf) {
        _graphFormats.add(gf);
    }

    public boolean customizable() {
        return _customizable;
    }

    public void setName(String name) {
        _name = name;
    }

    @Override
    public void print() {
        AesLog log = AesLogImpl.getInstance();
        log.trace1(AesLog.LOG_REPORTS, "BEGIN ReportFormat");
        log.trace2(AesLog.LOG_REPORTS, "FormatName:", _name);
        if (_header != null) {
            log.trace2(AesLog.LOG_REPORTS, "Header:", _header);
        }
        if (_templateName != null) {
            log.trace2(AesLog.LOG_REPORTS, "Template Name:", _templateName);
        }
        log.trace1(AesLog.LOG_REPORTS, "END ReportFormat");
    }

    public boolean hasNestedGraph() {
        // True only for the table format with graph formats attached, that is, graphs nested
        // inside a table.
        if (_graphFormats.size() > 0 && _name.equalsIgnoreCase(TABLE_STR)) {
            return true;
        }
        return false;
    }

    public boolean hasTableAndGraphFormat() {
        // A missing name counts as false.
        return _name != null && _name.equalsIgnoreCase(TABLE_AND_GRAPH_STR);
    }

    public boolean hasGraphFormat() {
        return _name != null && _name.equalsIgnoreCase(GRAPH_STR);
    }
}
