/*
 * Describes one tabular report built up from parsed report elements: acceptElement sorts each
 * element by its type code into attribute lists, case-insensitive lookup maps and single-valued
 * slots such as query, format and filter. Then validate checks that attributes, a query and a
 * format are present, refreshes display names and checks graph plot values against this report.
 * Partition objects each get a bit-mask SQL fragment at insertion, which addPartitionParameters
 * later turns into query placeholders. The lookups by name, display name and object name assume
 * elements arrived through acceptElement.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.admin.Partition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A report that includes attributes and a query.
  */

public class TabularReport
    extends ReportDescriptor
{
    /**
     * Non-internal attributes in arrival order; these are what getAttributes and attributes
     * return.
     */
    private ArrayList _attrs = new ArrayList();
    /**
     * Created on the first internal attribute, so null means none have arrived.
     */
    private ArrayList _internalAttrs = null;
    private ReportFormat _format = null;

    private ArrayList _alias;
    private ReportQuery _query;
    private ReportFilter _filter;
    private GroupBy _groupBy;
    private SortOrder _order;
    private ReportSize _reportSize;
    private ObjectsUsed _objUsed;
    private RecordKeyword _recordKeyword;
    /**
     * Stays null until the first partition object is added; isPartitionable relies on that.
     */
    private ArrayList<PartitionObject> _partitionObjects;
    /**
     * Kept index-aligned with _partitionObjects, one mask fragment per partition object.
     */
    private ArrayList<String> _partitionMaskQueries = new ArrayList<String>();
    private Map _attrsByFullName = new HashMap();
    /**
     * These four maps are keyed by upper-cased name so lookups ignore case; a later attribute with
     * the same name replaces the earlier entry.
     */
    private Map<String, String> _attrObjNames = new HashMap<String, String>();
    private Map<String, String> _attrDisplayNames = new HashMap<String, String>();
    private Map<String, String> _displayAttrNames = new HashMap<String, String>();
    private Map<String, ReportAttribute> _attrsByName = new HashMap<String, ReportAttribute>();
    private Map<String, ReportAttribute> _nonInternalAttrsByName = new HashMap<String, ReportAttribute>();
    private SelectCountQuery selectCountQuery = null;

    /**
     * Zero-length typed arrays passed to toArray so the result has the right element type.
     */
    private static final ReportAttribute[] _fcAttr
        = new ReportAttribute[0];

    private static final ObjectAlias[] _fcAlias
        = new ObjectAlias[0];

    private static final char OBJECT_NAME_SEP = '.';
    
    private static final ReportVariable[] EMPTY_REPORT_VARIABLE_ARRAY = new ReportVariable[0];

    /** Initial size of the String built for the partition mask filter. */
    private static final int PARTITION_STRING_SIZE = 256;

    private static final String WHERE = "where ";
    private static final String AND = " and ";

    private ReportTitle _report_title = null;

    public TabularReport()
    {
        super();
    }

    /**
     * Returns false without storing anything when the type code is not one handled here.
     * Attributes, aliases and partition objects may repeat; a title or count query that repeats
     * silently replaces the earlier one. Other single-valued elements throw MultipleDefs on a
     * second occurrence.
     */
    public boolean acceptElement(ReportElementIf rei)
        throws ReportParseException
    {
        boolean multipleDefs = false;
        switch (rei.type()) {
            case 4:
                ReportAttribute attr = (ReportAttribute)rei;
                // Internal attributes are left out of the visible list and the full-name and
                // non-internal maps, but still go into the name-based maps below.
                if (!attr.isInternal()) {
                    _attrs.add(attr);
                    _attrsByFullName.put(attr.fullName(), attr);
                    _nonInternalAttrsByName.put(attr.attributeName().toUpperCase(), attr);
                } else {
                    if (_internalAttrs == null) {
                        _internalAttrs = new ArrayList();
                    }
                    _internalAttrs.add(attr);
                }
                _attrObjNames.put(attr.attributeName().toUpperCase(), attr.objectName());
                _attrsByName.put(attr.attributeName().toUpperCase(), attr);
                _attrDisplayNames.put(attr.attributeName().toUpperCase(), attr.displayName());
                _displayAttrNames.put(attr.displayName().toUpperCase(), attr.attributeName());
                break;

            case 5:
                if (_query != null) {
                    multipleDefs = true;
                } else {
                    _query = (ReportQuery)rei;
                }
                break;

            case 6:
                if (_order != null) {
                    multipleDefs = true;
                } else {
                    _order = (SortOrder)rei;
                }
                break;

            case 10:
                if (_alias == null) {
                    _alias = new ArrayList();
                }
                _alias.add(rei);
                break;

            case 12:
                if (_reportSize != null) {
                    multipleDefs = true;
                } else {
                    _reportSize = (ReportSize)rei;
                }
                break;

            case 26:
                if (_format != null) {
                    multipleDefs = true;
                } else {
                    _format = (ReportFormat)rei;
                }
                break;

            // Filter elements; type 35 is a filter reference, the others are definitions.
            case 30:
            case 31:
            case 32:
            case 35:
            case 36:
            case 41:
                if (_filter != null) {
                    multipleDefs = true;
                } else {
                    if (rei.type() == 35) {
                        _filter = new ReportFilter((FilterReference)rei);
                    } else {
                        _filter = new ReportFilter((FilterDefinition)rei);
                    }
                }
                break;

            case 38:
                if (_groupBy != null) {
                    multipleDefs = true;
                } else {
                    _groupBy = (GroupBy)rei;
                }
                break;

            case 40:
                if (_objUsed != null) {
                    multipleDefs = true;
                } else {
                    _objUsed = (ObjectsUsed)rei;
                }
                break;

            case 47:
                addPartitionObject(((PartitionObject) rei).getObjectIndex(), (PartitionObject) rei);
                break;

            case 48:
                _report_title = (ReportTitle) rei;
                break;

            case 49:
                if (_recordKeyword != null) {
                    multipleDefs = true;
                } else {
                    _recordKeyword = (RecordKeyword)rei;
                }
                break;

            case 55:
                selectCountQuery = (SelectCountQuery)rei;
                break;

            default:
                return false;
        }

        // The throw comes after the switch, so the first definition stays in place.
        if (multipleDefs) throw new MultipleDefs(this, rei);

        return true;
    }

    public ReportAttribute[] getAttributes()
    {
        return (ReportAttribute[])_attrs.toArray(_fcAttr);
    }

    public ReportFormat getFormat()
    {
        return _format;
    }

    /**
     * Asks the attribute to update itself against this report's name; when that changes its
     * display name, both display-name maps are re-keyed. For example, if "Name" becomes "Nom",
     * _displayAttrNames loses "NAME" and gains "NOM".
     */
    private void updateAttribute(ReportAttribute attr)
        throws ReportParseException
    {
        String attrName = attr.attributeName();
        String oldDispName = attr.displayName();

        attr.updateAttribute(reportName());

        String newDispName = attr.displayName();
        if (!oldDispName.equals(newDispName)) {
            _attrDisplayNames.put(attrName.toUpperCase(), newDispName);
            _displayAttrNames.remove(oldDispName.toUpperCase());
            _displayAttrNames.put(newDispName.toUpperCase(), attrName);
        }
    }

    public void validate()
        throws ReportParseException
    {
        // Base checks run first, then the three required parts are checked before anything uses
        // them.
        super.validate();

        if (_attrs.size() == 0)
            throw new ReportParseException(
                "No attributes specified for report: " + reportName());
        
        if (_query == null)
            throw new ReportParseException(
                "No query specified for report: " + reportName());

        if (_format == null)
            throw new ReportParseException(
                "No report format specified for report: " + reportName());

        // Display names are refreshed before the graph check below, so plot-value attributes are
        // validated against the final names.
        for (int ii = 0; ii < _attrs.size(); ++ii)
            this.updateAttribute((ReportAttribute)_attrs.get(ii));

        if (_internalAttrs != null) {
            for (int ii = 0; ii < _internalAttrs.size(); ++ii) {
                this.updateAttribute((ReportAttribute)_internalAttrs.get(ii));
            }
        }

        // _format is known to be non-null here because of the check above.
        GraphFormat[] fmtA = _format.graphFormats();
        for (GraphFormat fmt : fmtA) {
            PlotValuePair[] pvp = fmt.getPlotValuePairs();
            for (int ii = 0; ii < pvp.length; ++ii) {
                pvp[ii].validateValueAttrs(this);
            }
        }
    }

    public void print()
    {
        AesLogImpl.getInstance().trace1(
            AesLog.LOG_REPORTS, "BEGIN TabularReport");

        super.print();

        for (int ii = 0; ii < _attrs.size(); ++ii) {
            ((ReportAttribute)_attrs.get(ii)).print();
        }

        if (_alias != null)
            for (int ii = 0; ii < _alias.size(); ++ii) {
                ((ObjectAlias)_alias.get(ii)).print();
            }

        // Unlike the optional parts below, the query is printed without a null check, so this
        // expects a validated report.
        _query.print();

        if (_filter != null) _filter.print();
        if (_groupBy != null) _groupBy.print();
        if (_order != null) _order.print();
        if (_reportSize != null) _reportSize.print();
        if (_objUsed != null) _objUsed.print();

        AesLogImpl.getInstance().trace1(
            AesLog.LOG_REPORTS, "END TabularReport");
    }

    public int type()
    {
        return 1;
    }

    /**
     * A report with no filter passes; a named filter that the map cannot resolve is logged and
     * aborts parsing.
     */
    public void resolveFilters(FilterMap fm)
        throws ReportParseException
    {
        if ((_filter != null) && (!_filter.resolveFilter(fm))) {
            AesLogImpl.getInstance().error3(
                AesLog.LOG_REPORTS, reportName(),
                "Failed to find filter: ", _filter.filterName());
            throw new ReportParseException("Cannot resolve filter");
        }
    }

    public List parameters()
    {
        // Requires the query to be set.
        return _query.parameters();
    }

    public void resolveReferences(Map m)
    {
    }

    /** List of all object names used in this report. */
    public Set allObjectNames()
    {
        // An explicit objects-used element takes precedence over names derived from attributes.
        if (_objUsed != null) return _objUsed.objectNames();

        Set set = new HashSet();
        for (int ii = 0; ii < _attrs.size(); ++ii) {
            String onm = ((ReportAttribute)_attrs.get(ii)).objectName();
            if ((onm != null) && (onm.length() != 0)) {
                // Keeps only the part after the last separator, so "a.b.Device" becomes "Device".
                // A leading separator (index 0) is kept as is, so ".X" stays ".X".
                int sepi = onm.lastIndexOf(OBJECT_NAME_SEP);
                if (sepi > 0) onm = onm.substring(sepi + 1);
                set.add(onm);
            }
        }
        return set;
    }

    public Set allAttributeGroups()
    {
        Set set = new HashSet();
        for (int ii = 0; ii < _attrs.size(); ++ii) {
            String[] gs = ((ReportAttribute)_attrs.get(ii)).groups();
            for (int jj = 0; jj < gs.length; ++jj) {
                set.add(gs[jj]);
            }
        }
        return set;
    }

    public ReportAttribute[] attributes()
    {
        return (ReportAttribute[])_attrs.toArray(_fcAttr);
    }

    public ReportAttribute[] allAttributes()
    {
        // Non-internal attributes come first, followed by internal ones.
        if (_internalAttrs == null) return attributes();

        ArrayList list = new ArrayList();
        list.addAll(_attrs);
        list.addAll(_internalAttrs);
        return (ReportAttribute[])list.toArray(_fcAttr);
    }

    public ReportAttribute getAttributeByFullName(String fullName)
    {
        return (ReportAttribute)_attrsByFullName.get(fullName);
    }

    public String getObjectName(String attributeName) {
        return _attrObjNames.get(attributeName.toUpperCase());
    }

    public ReportTitle getReportTitle()
    {
        return _report_title;
    }      

    public RecordKeyword recordKeyword()
    {
        return _recordKeyword;
    }      

    public ObjectAlias[] aliases()
    {
        // Returns the shared empty array rather than null when no aliases were defined.
        if (_alias == null) return _fcAlias;
        return (ObjectAlias[])_alias.toArray(_fcAlias);
    }

    public PartitionObject partitionObject(int ii)
    {
        return _partitionObjects.get(ii);
    }

    public List<PartitionObject> partitionObjects()
    {
        // Null when no partition object has been added.
        return _partitionObjects;
    }

    /**
     * Inserts the object at the given list position, which must be between 0 and the current size.
     * The mask fragment is then built at the object's own index, which is expected to match the
     * position.
     */
    public void addPartitionObject(int index, PartitionObject obj)
    {
        if (_partitionObjects == null)
            _partitionObjects = new ArrayList<PartitionObject>();

        _partitionObjects.add(index, obj);

        buildPartitionMaskQuery(obj.getObjectIndex());
    }   

    public void addPartitionObject(int index, String objName)
    {
        // Here the position and the object's index are the same value.
        addPartitionObject(index, new PartitionObject(index, objName));
    }

    public boolean isPartitionable()
    {
        return _partitionObjects != null;
    }
    
    public ReportQuery query()
    {
        return _query;
    }

    public ReportFilter filter()
    {
        return _filter;
    }

    /**
     * The key argument is not used; the single filter's name is returned, or null if there is no
     * filter.
     */
    public String getFilterName (String key)
    {
        String filterName = null;
	
        if (_filter != null) {
            filterName = _filter.filterName();
        }
	
        return filterName;
    }

    public GroupBy groupBy()
    {
        return _groupBy;
    }

    public SortOrder order()
    {
        return _order;
    }

    public ReportSize reportSize()
    {
        return _reportSize;
    }

    /** Add defined graphs to a Map.
      */
    public void addGraphs(Map m)
    {
        ReportFormat fmt = getFormat();

        if (fmt != null) {
            GraphFormat[] grs = fmt.graphFormats();
            for (GraphFormat gr : grs) {
                // Graphs are keyed by title, so a later graph with the same title replaces an
                // earlier one in the map.
                m.put(gr.title(), gr);
            }
        }
    }

    /** Add an attribute (of any type) to this report
      */
    public void addAttribute(ReportAttribute attr)
    {
        // Only the attribute lists are updated, not the name, display-name or full-name maps, so
        // name-based lookups will not find an attribute added this way.
        if (attr.isInternal()) {
            if (_internalAttrs == null) {
                _internalAttrs = new ArrayList();
            }
            _internalAttrs.add(attr);
        } else {
            _attrs.add(attr);
        }
    }

    /** Set the report query.
      */
    public void setQuery(String s)
        throws Exception
    {
        // Replaces any existing query without the duplicate check used during parsing.
        _query = new ReportQuery(s);
    }

    /** Set the report format.
      */
    public void setReportFormat(ReportFormat fmt)
    {
        _format = fmt;
    }

    public void addPartitionParameters(Map args, Partition p)
    {
        // With a partition, only the first two mask fragments become placeholders
        // ("%where_partition_mask%" and "%where_partition_mask1%" plus their "and" forms); further
        // fragments are not exposed. Each mask value from the partition is bound as
        // partitionMask0, partitionMask1 and so on.
        if (p != null && _partitionMaskQueries != null) {
            args.put("%partition_name%", p.getPartitionName());
            args.put("%partition_id%", p.getPartitionId());

            for(int i=0; i < _partitionMaskQueries.size(); i++)
            {
                String q = _partitionMaskQueries.get(i);
                if (q != null) {
                    if (i == 0) {
                        args.put("%where_partition_mask%", WHERE + q);
                        args.put("%and_partition_mask%", AND + q);
                    } else if (i == 1) {
                        args.put("%where_partition_mask1%", WHERE + q);
                        args.put("%and_partition_mask1%", AND + q);
                    }
                }
            }

            // These bind the named parameters that the mask fragments reference.
            PartitionMask pm = p.computePartitionMask();

            for(int i=0; i < pm.size(); i++) {
                args.put("partitionMask" + i, pm.getMask(i));
            }
        } else {
            // Without a partition every placeholder becomes an empty string, so templates expand
            // to no partition condition; no partitionMaskN values are bound.
            args.put("%partition_name%", "");
            args.put("%partition_id%", "");
            args.put("%where_partition_mask%", "");
            args.put("%and_partition_mask%", "");            
            args.put("%where_partition_mask1%", "");
            args.put("%and_partition_mask1%", "");
        }
    }
    
    /**
     * The fragment reads four mask columns, so the partition's computed mask is expected to supply
     * matching partitionMask0 to partitionMask3 values.
     */
    private void buildPartitionMaskQuery(int index) {
        /* Make a string that looks like for example:
         *
         *  "(bit_and(objectName.partitionMask, :partitionMask0) <> 0 or
         *    bit_and(objectName.partitionMask1, :partitionMask1) <> 0 or ...)"
         *
         * with one term for each of the four partition mask columns.
         */

        StringBuffer sb = new StringBuffer(PARTITION_STRING_SIZE);
        sb.append('(');

        String objName = _partitionObjects.get(index).getObjectName();

        for(int i=0; i < 4; i++) {

            // The first column has no numeric suffix while its parameter does: term 0 pairs column
            // partitionMask with parameter partitionMask0.
            String pmCol = i > 0 ? "partitionMask" + i : "partitionMask";
            String pmParam = "partitionMask" + i;

            if (i > 0) sb.append(" or ");

            sb.append("bit_and(");
            
            // With an empty object name the columns are left unqualified, for example
            // "bit_and(partitionMask, :partitionMask0) <> 0".
            if (objName.length() > 0) {
                sb.append(_partitionObjects.get(index).getObjectName());
                sb.append('.');
            }

            sb.append(pmCol);
            sb.append(", :");
            sb.append(pmParam);
            sb.append(") <> 0");
        }

        sb.append(')');
        // Inserting at the object's index keeps fragments aligned with _partitionObjects.
        _partitionMaskQueries.add(index, sb.toString());
    }

    public boolean hasFilter()
    {
        if (_filter != null)
        {
            return true;
        }
        return false;
    }

    /** Locale independent attribute name
      * @param dispName locale dependent displayName
      * @return attributeName
      */
    public String getAttributeNameByDisplayName(String dispName) {
        // Reverse of getDisplayNameByAttributeName; returns null for an unknown display name.
        return _displayAttrNames.get(dispName.toUpperCase());
    }

    public String getDisplayNameByAttributeName(String attrName) {
        return _attrDisplayNames.get(attrName.toUpperCase());
    }

    public ReportAttribute getAttributeByName(String attrName) {
        return _attrsByName.get(attrName.toUpperCase());
    }

    public ReportAttribute getNonInternalAttributeByName(String attrName) {
        return _nonInternalAttrsByName.get(attrName.toUpperCase());
    }

    /**
     * returns true if the given filter type is good for SelectCountQuery
     * @param filterType filter name to check
     * @return true if a count query is defined and applies to the filter
     */
    public boolean isCountQueryApplicableFilter(String filterType){
        boolean result = false;

        // False whenever no count query was defined, regardless of the filter name.
        if(this.selectCountQuery != null &&
           this.selectCountQuery.isApplicableFilterName(filterType)){
            result = true;
        }

        return result;
    }

    /**
     * is there any select count query defined for this report.
     */
    public boolean isCountQueryAvailable(){
        return (this.selectCountQuery != null ? true : false);
    }

    /**
     *
     * @return corresponding count query for the report
     */
    public ReportQuery getCountQuery(){
        // Call only when isCountQueryAvailable is true; there is no null check on the count query.
        return this.selectCountQuery.countQuery();
    }

    public boolean hasTableAndGraphFormat() 
    {
        boolean hasTableAndGraphFormat = false;
        // Reports without a format answer false here and in hasGraphFormat.
        if (this._format != null) 
        {
            hasTableAndGraphFormat = this._format.hasTableAndGraphFormat();
        }
        return hasTableAndGraphFormat;        
    }

    public boolean hasGraphFormat() 
    {
        boolean hasGraphFormat = false;
        if (this._format != null) 
        {
            hasGraphFormat = this._format.hasGraphFormat();
        }
        return hasGraphFormat;        
    }
}
