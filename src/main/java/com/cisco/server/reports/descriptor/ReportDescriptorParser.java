/*
 * Loads every report descriptor file named in the descriptor list once, on the first call to any
 * of the three getters, and keeps the reports, the merged filter map and the merged aggregator map
 * in static fields. parse opens each listed file and runs a SAX parse with a fresh Handler. The
 * Handler builds one element object per XML element through createElement and hands each finished
 * element either to its parent or to the list of top-level elements. parse then sorts the
 * top-level elements into the three collections and removes reports whose filters or references
 * cannot be resolved. copyFile is a separate helper that uses the same two-place lookup as open.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the report descriptor files: every file listed, one name a line, in
 * com/cisco/server/reports/conf/ReportDescriptors.lst (files beside it). An XML element is named
 * after its handler class (TabularReport, ReportAttribute, FilterMap, ...). Each handler gets its
 * attributes, its character data and its validated child elements; the handlers of the top level
 * (reports, FilterMap, AggregatorMap) are collected. A report that fails to parse or validate is
 * logged and left out, and so is a file that is not well formed. References between reports and
 * the filters they name are resolved once all files are read.
 */
public class ReportDescriptorParser {

    public static final String CONF_DIR = "com/cisco/server/reports/conf/";
    public static final String DESCRIPTOR_LIST = CONF_DIR + "ReportDescriptors.lst";

    /**
     * Null until a parse completes; all three fields are assigned together at its end.
     */
    private static HashMap<String, ReportDescriptor> _descriptors;
    private static FilterMap _filterMap;
    private static AggregatorMap _aggregatorMap;

    private ReportDescriptorParser() {
    }

    /**
     * The report descriptors by report name; the files are read on the first call.
     */
    public static synchronized HashMap<String, ReportDescriptor> getDescriptors() throws Exception {
        // The getters synchronize on the class, so only one thread parses, and any later call
        // finds all three fields set. If parse throws, for example because the list file is
        // missing, the fields stay null and the next call tries again.
        if (_descriptors == null) {
            parse();
        }
        return _descriptors;
    }

    /**
     * The filter definitions of all files.
     */
    public static synchronized FilterMap getFilterMap() throws Exception {
        if (_filterMap == null) {
            parse();
        }
        return _filterMap;
    }

    public static synchronized AggregatorMap getAggregatorMap() throws Exception {
        if (_aggregatorMap == null) {
            parse();
        }
        return _aggregatorMap;
    }

    /**
     * Fills local collections and publishes them only at the end, so a getter never returns a
     * half-built map.
     */
    private static void parse() throws Exception {
        HashMap<String, ReportDescriptor> descs = new HashMap<String, ReportDescriptor>();
        FilterMap fmap = new FilterMap();
        AggregatorMap amap = new AggregatorMap();

        // A missing file is logged and skipped. A file that is not well formed is abandoned as a
        // whole, even if some of its elements were already collected by its handler.
        for (String file : descriptorFiles()) {
            InputStream in = open(CONF_DIR + file);
            if (in == null) {
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Cannot find report descriptor file:", file);
                continue;
            }
            Handler h = new Handler(file);
            try {
                // Each file gets a new factory, parser and Handler, so no element state carries
                // from one file into the next.
                SAXParser p = SAXParserFactory.newInstance().newSAXParser();
                p.parse(in, h);
            } catch (Exception e) {
                AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Failed to parse report descriptor file:", file,
                    "Reason:", e.getMessage());
                continue;
            } finally {
                // Runs on success and on failure, including the path that continues to the next
                // file after a parse error.
                in.close();
            }
            // _top holds only the top-level elements that parsed and validated; elements dropped
            // by Handler.fail never reach it.
            for (ReportElementIf top : h._top) {
                switch (top.type()) {
                // The code casts a top element of type 29 to FilterMap and of type 52 to
                // AggregatorMap. Their entries are merged one by one into the shared maps, so
                // several files can each contribute filters and aggregators.
                case 29:
                    for (FilterDefinition fd : ((FilterMap) top).getFilters().values()) {
                        fmap.accept(fd);
                    }
                    break;
                case 52:
                    for (ReportAggregator ra : ((AggregatorMap) top).getAggregators().values()) {
                        amap.accept(ra);
                    }
                    break;
                // Any other top-level type is cast to ReportDescriptor, so createElement must only
                // allow report elements at this level.
                default:
                    ReportDescriptor rd = (ReportDescriptor) top;
                    // put replaces the earlier entry, so when a name appears twice the report read
                    // last wins and the clash is only logged.
                    if (descs.put(rd.reportName(), rd) != null) {
                        AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Report defined twice:", rd.reportName());
                    }
                }
            }
        }

        // Reports whose filters or references cannot be found are left out.
        Iterator<ReportDescriptor> it = descs.values().iterator();
        while (it.hasNext()) {
            ReportDescriptor rd = it.next();
            try {
                rd.resolveFilters(fmap);
            } catch (Exception e) {
                AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Error resolving filters for:", rd.reportName(),
                    ". Reason:", e.getMessage());
                it.remove();
            }
        }
        // The snapshot is taken after the filter pass, so a reference can only point to a report
        // that survived that pass. Removals in the next loop change descs but not this snapshot.
        Map<String, ReportDescriptor> all = new HashMap<String, ReportDescriptor>(descs);
        it = descs.values().iterator();
        while (it.hasNext()) {
            ReportDescriptor rd = it.next();
            try {
                rd.resolveReferences(all);
            } catch (Exception e) {
                AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Error resolving references for:", rd.reportName(),
                    ". Reason:", e.getMessage());
                it.remove();
            }
        }
        // The count covers only the reports that survived both resolution passes.
        AesLogImpl.getInstance().info2(AesLog.LOG_REPORTS, "Report descriptors loaded:", descs.size());

        _descriptors = descs;
        _filterMap = fmap;
        _aggregatorMap = amap;
    }

    /**
     * Lines are trimmed first; blank lines and lines starting with "#" are ignored. The remaining
     * names are taken as paths relative to CONF_DIR.
     */
    private static List<String> descriptorFiles() throws Exception {
        List<String> files = new ArrayList<String>();
        InputStream in = open(DESCRIPTOR_LIST);
        if (in == null) {
            // Unlike a missing descriptor file, a missing list aborts the whole parse and
            // propagates out of the getter.
            throw new Exception("Cannot find report descriptor list: " + DESCRIPTOR_LIST);
        }
        try {
            java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    files.add(line);
                }
            }
        } finally {
            in.close();
        }
        return files;
    }

    /**
     * A file of the installation's classes directory (classes/&lt;path&gt;) takes precedence over
     * the one on the class path.
     */
    private static InputStream open(String path) throws Exception {
        // The path is relative to the working directory. For example, DESCRIPTOR_LIST is tried
        // first as classes/com/cisco/server/reports/conf/ReportDescriptors.lst on disk.
        File f = new File("classes/" + path);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        // Returns null when neither place holds the file; both callers check for null.
        return ReportDescriptorParser.class.getClassLoader().getResourceAsStream(path);
    }

    /**
     * Copies a file to destDir/destName. The source is a path relative to the working directory;
     * "classes/..." paths are also looked up on the class path. A source that exists nowhere copies
     * nothing and returns false (the compiled report designs, for one, are made on first use).
     */
    public static boolean copyFile(String destDir, String destName, String source) throws Exception {
        InputStream in = null;
        File f = new File(source);
        if (f.isFile()) {
            in = new FileInputStream(f);
        } else {
            // The prefix is stripped only for the class path lookup, so "classes/com/x/a.jasper"
            // is looked up as the resource "com/x/a.jasper".
            String res = source.startsWith("classes/") ? source.substring("classes/".length()) : source;
            in = ReportDescriptorParser.class.getClassLoader().getResourceAsStream(res);
        }
        if (in == null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "No file to copy:", source);
            return false;
        }
        File dir = new File(destDir);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // An existing file of the same name is truncated and replaced.
        OutputStream out = new FileOutputStream(new File(dir, destName));
        try {
            byte[] buf = new byte[8192];
            int n;
            // The loop copies 8192-byte blocks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return true;
    }

    /**
     * Creates the handler of an element by its name, or null for an unknown name.
     */
    static ReportElementIf createElement(String name) throws ReportParseException {
        // Matching is exact and case-sensitive on the qualified name. A name not listed here
        // returns null, which startElement reports as an unknown element.
        if (name.equals("TabularReport")) return new TabularReport();
        if (name.equals("CompositeReport")) return new CompositeReport();
        if (name.equals("ScopedReport")) return new ScopedReport();
        if (name.equals("ReportAttribute")) return new ReportAttribute();
        if (name.equals("ReportQuery")) return new ReportQuery();
        if (name.equals("SelectCountQuery")) return new SelectCountQuery();
        if (name.equals("SortOrder")) return new SortOrder();
        if (name.equals("OrderElement")) return new OrderElement();
        if (name.equals("ObjectAlias")) return new ObjectAlias();
        if (name.equals("ReportReference")) return new ReportReference();
        if (name.equals("ReportSize")) return new ReportSize();
        if (name.equals("ReportFormat")) return new ReportFormat();
        if (name.equals("GraphFormat")) return new GraphFormat();
        if (name.equals("PlotValuePair")) return new PlotValuePair();
        if (name.equals("ReportVariable")) return new ReportVariable();
        if (name.equals("ReportTitle")) return new ReportTitle();
        if (name.equals("RecordKeyword")) return new RecordKeyword();
        if (name.equals("GroupBy")) return new GroupBy();
        if (name.equals("GroupElement")) return new GroupElement();
        if (name.equals("ObjectsUsed")) return new ObjectsUsed();
        if (name.equals("PartitionObject")) return new PartitionObject();
        if (name.equals("ProcessorClass")) return new ProcessorClass();
        if (name.equals("ReportProcessorClass")) return new ReportProcessorClass();
        if (name.equals("EnumConverter")) return new EnumConverter();
        if (name.equals("GenericConverter")) return new GenericConverter();
        if (name.equals("NullConverter")) return new NullConverter();
        if (name.equals("AggregationType")) return new AggregationType();
        if (name.equals("AttributeGroup")) return new AttributeGroup();
        if (name.equals("AttributeExpression")) return new AttributeExpression();
        if (name.equals("FilterMap")) return new FilterMap();
        if (name.equals("FilterReference")) return new FilterReference();
        if (name.equals("FilterCondition")) return new FilterCondition();
        if (name.equals("SimpleFilterDef")) return new SimpleFilterDef();
        if (name.equals("SingleInputFilterDef")) return new SingleInputFilterDef();
        if (name.equals("HierarchicalFilterDef")) return new HierarchicalFilterDef();
        if (name.equals("CompositeFilterDef")) return new CompositeFilterDef();
        if (name.equals("FixedSelectionFilterDef")) return new FixedSelectionFilterDef();
        if (name.equals("SelectionElement")) return new SelectionElement();
        if (name.equals("SelectionQuery")) return new SelectionQuery();
        if (name.equals("OverrideGenerationQuery")) return new OverrideGenerationQuery();
        if (name.equals("OverrideParentValue")) return new OverrideParentValue();
        if (name.equals("OverrideSelectionQuery")) return new OverrideSelectionQuery();
        if (name.equals("OverrideFilterAttribute")) return new OverrideFilterAttribute();
        if (name.equals("ScopingEntity")) return new ScopingEntity();
        if (name.equals("AlternateReport")) return new AlternateReport();
        if (name.equals("AggregatorMap")) return new AggregatorMap();
        if (name.equals("ReportAggregator")) return new ReportAggregator();
        if (name.equals("AggregatorElement")) return new AggregatorElement();
        return null;
    }

    /**
     * SAX handler keeping the stack of open elements. The root element of a file only groups the
     * top-level elements.
     */
    private static class Handler extends DefaultHandler {
        /**
         * Used only in log messages.
         */
        private final String _file;
        /**
         * Completed, validated children of the root element, in document order.
         */
        private final List<ReportElementIf> _top = new ArrayList<ReportElementIf>();
        /**
         * _stack and _text grow and shrink together, one entry per open element below the root.
         * Index 0 is the top-level element being built.
         */
        private final ArrayList<ReportElementIf> _stack = new ArrayList<ReportElementIf>();
        private final ArrayList<StringBuilder> _text = new ArrayList<StringBuilder>();
        /**
         * The root element is depth 1, so top-level elements start at depth 2.
         */
        private int _depth = 0;
        /** Depth at which a failed top-level element started; its content is skipped. */
        private int _skipFrom = -1;

        Handler(String file) {
            _file = file;
        }

        public void startElement(String uri, String localName, String qName, Attributes attrs)
            throws SAXException {
            _depth++;
            // While skipping, start tags only raise the depth, so the matching end tags can still
            // lower it correctly.
            if (_depth == 1 || _skipFrom >= 0) {
                return;
            }
            ReportElementIf el = null;
            try {
                el = createElement(qName);
                if (el == null) {
                    throw new ReportParseException("Unknown element: " + qName);
                }
                // accept(Attributes) is not called for a start tag without attributes.
                if (attrs.getLength() > 0) {
                    el.accept(attrs);
                }
            } catch (ReportParseException e) {
                fail(qName, e);
                return;
            }
            // Only reached when the element was created and its attributes were accepted.
            _stack.add(el);
            _text.add(new StringBuilder());
        }

        public void characters(char[] ch, int start, int length) {
            // Character data outside any pushed element, such as text directly under the root, is
            // dropped. A SAX parser may split one text run into several calls, so the pieces are
            // appended.
            if (_skipFrom < 0 && !_text.isEmpty()) {
                _text.get(_text.size() - 1).append(ch, start, length);
            }
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            try {
                // This check must match startElement: elements that were never pushed are not
                // popped.
                if (_depth == 1 || _skipFrom >= 0) {
                    return;
                }
                ReportElementIf el = _stack.remove(_stack.size() - 1);
                // Whitespace-only content trims to empty and is never passed to accept(String).
                String text = _text.remove(_text.size() - 1).toString().trim();
                try {
                    if (text.length() > 0) {
                        el.accept(text);
                    }
                    // An empty stack after the pop means the element is top-level, at depth 2.
                    ReportElementIf parent = _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
                    // The filter and aggregator maps validate their own entries and drop the bad ones.
                    if (parent == null || (parent.type() != 29 && parent.type() != 52)) {
                        el.validate();
                    }
                    // A child reaches its parent only after its own text and validation have
                    // succeeded, so parents see only complete children.
                    if (parent == null) {
                        _top.add(el);
                    } else {
                        parent.accept(el);
                    }
                } catch (ReportParseException e) {
                    fail(qName, e);
                }
            } finally {
                // Skipping ends at the end tag of depth 2. Example: a bad ReportAttribute at depth
                // 3 sets _skipFrom to 2, the rest of its report is ignored, and the next report
                // parses normally. If the failure happens in the end tag of the top-level element
                // itself, the flag is cleared at once.
                if (_skipFrom == _depth) {
                    _skipFrom = -1;
                }
                _depth--;
            }
        }

        /**
         * Drops the top-level element being parsed: its remaining content is skipped.
         */
        private void fail(String qName, ReportParseException e) {
            // The stack is read before it is cleared, so the message names the report that
            // encloses the failing element.
            String top = _stack.isEmpty() ? qName : describe(_stack.get(0));
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Report descriptor file:", _file, "element:", qName,
                "in:", top, "error:", e.getMessage());
            // Always 2, so the whole top-level element is dropped, not just the failing child.
            _skipFrom = 2;
            _stack.clear();
            _text.clear();
        }

        private static String describe(ReportElementIf el) {
            // The report name may still be null when the failure occurs early, for example in the
            // report element's own attributes; the element name is used then.
            if (el instanceof ReportDescriptor && ((ReportDescriptor) el).reportName() != null) {
                return ((ReportDescriptor) el).reportName();
            }
            return el.elementName();
        }
    }
}
