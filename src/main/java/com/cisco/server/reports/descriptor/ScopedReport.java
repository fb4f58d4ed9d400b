/*
 * Groups a primary tabular report with alternate reports and a list of scoping entities, and picks
 * which report serves a given object type. During parsing acceptElement sorts child elements into
 * an inline primary, alternates keyed by report name, reference names and scoping entities.
 * resolveReferences later looks those names up, so the primary may come from either source. The
 * lookup methods route an object type through its scoping entity to that entity's named alternate,
 * falling back to the primary. Several accessors, such as hasFilter and addGraphs, call methods on
 * the primary, so they need one to be set.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScopedReport extends ReportDescriptor {
    /**
     * The first inline tabular report, or the first resolved reference when a reference came
     * first.
     */
    private ReportDescriptor _primaryReport;
    /**
     * Alternates keyed by report name; putting a name twice makes addAlternateReport throw.
     */
    private Map<String, ReportDescriptor> _reports = new HashMap<String, ReportDescriptor>();

    private List<ReportElementIf> _scopeList = new ArrayList<ReportElementIf>();
    /**
     * Names from reference elements, kept in document order until resolveReferences runs.
     */
    private List<String> _refNames = new ArrayList<String>();
	
    private static final String DEFAULT_PROCESSOR = "com.cisco.server.reports.ScopedReportGenerator";

    ScopedReport() {}

    public boolean acceptElement(ReportElementIf e) throws ReportParseException {
        switch (e.type()) {
        case 1:
            TabularReport rpt = (TabularReport) e;
            // A tabular element becomes primary only if the slot is empty and no reference has
            // been seen. Example: [ref A, table T] makes T an alternate and A later the primary;
            // [table T, ref A] makes T primary and A an alternate.
            if (_primaryReport == null && _refNames.size() == 0)
                _primaryReport = rpt;
            else
                addAlternateReport(rpt);
            return true;

        case 11:
            ReportReference ref = (ReportReference) e;
            _refNames.add(ref.reportName());
            return true;

        case 18:
            _scopeList.add(e);
            return true;
        }

        // Any other element type is not handled here and yields false.
        return false;
    }

    public void validate() throws ReportParseException {
        super.validate();

        if (_primaryReport == null)
            throw new ReportParseException("No tabular reports specified for scoped report: "
                                           + reportName());

        // A primary whose name is also an alternate key counts as a second reference to the same
        // report.
        if (_reports.containsKey(_primaryReport.reportName()))
            multipleReferences(_primaryReport.reportName());

        // Entries of type 18 are cast to ScopingEntity here and in the other loops over
        // _scopeList.
        for (int i=0; i < _scopeList.size();i++) {
            ScopingEntity se = (ScopingEntity) _scopeList.get(i);
            se.validate();
        }
    }

    public ReportDescriptor[] getChildren() {
        // Order follows HashMap iteration, not the order in which alternates were declared.
        ReportDescriptor[] children = new ReportDescriptor[_reports.size()];
        Iterator<Map.Entry<String, ReportDescriptor>> it  = _reports.entrySet().iterator();

        int i = 0;
        while(it.hasNext()) {
        	Map.Entry<String, ReportDescriptor> thisEntry = it.next();

		    ReportDescriptor r = (TabularReport) thisEntry.getValue();
            children[i++] = r;
        }

        return children;
    }

   	public void print() {
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,"BEGIN ScopedReport");
        super.print();
        for (int i=0; i < _scopeList.size(); i++) {
            ScopingEntity e = (ScopingEntity) _scopeList.get(i);
            e.print();
        }
		// print all alternate reports
        for (ReportDescriptor r : _reports.values()) {
			r.print();
		}
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,"END ScopedReport");
    }

    public int type() {
        return 3;
    }

    public void resolveFilters(FilterMap fmap) throws ReportParseException {
        // Scoping entities resolve their filters first, then the primary.
        for (ScopingEntity e : (List<ScopingEntity>) (List) _scopeList) {
            e.resolveFilter(fmap);
        }
        
        if (_primaryReport != null)
            _primaryReport.resolveFilters(fmap);
    }

    /**
     * Each name must exist in refmap, else an Exception names the missing report. The first
     * resolved name fills an empty primary slot; the rest go through addAlternateReport, so
     * duplicates throw.
     */
    public void resolveReferences(Map refmap) throws Exception {
        int numAltReports = _refNames.size();

        for (int i=0; i < numAltReports; i++) {
            String refname = _refNames.get(i);
            ReportDescriptor parent = (ReportDescriptor) refmap.get(refname);
            if (parent == null)
                throw new Exception("Cannot find report: " + refname +
                                    " referenced by: " + reportName());

            if (_primaryReport == null)
                _primaryReport = parent;
            else
                addAlternateReport(parent);
        }
    }

    protected String defaultProcessorClass() {
        return DEFAULT_PROCESSOR;
    }

    /**
     * Returns null, not an empty list.
     */
    public List parameters() {
        return null;
    }

    public List scopedEntities() {
        return _scopeList;
    }

    public ScopingEntity getScopingEntity(String name) {
        for (ScopingEntity se : (List<ScopingEntity>) (List) _scopeList) {
            if (se.name().equals(name))
                return se;
        }
        return null;
    }

    /*
     * Return set of all object names referenced by this report.
     * (The primary as well as all alternates)
     */
    public Set allObjectNames() {
        // Union over the primary and every alternate; the set drops names shared between them.
        Set returnSet = new HashSet();

        // get top level names
        returnSet.addAll(_primaryReport.allObjectNames());

        // get alternate report names
        // alternates are currently children of this class
		ReportDescriptor currAlt;
        Iterator<Map.Entry<String, ReportDescriptor>> it  = _reports.entrySet().iterator();

        while( it.hasNext() ) {
        	Map.Entry<String, ReportDescriptor> altEntry = it.next();
		    currAlt = altEntry.getValue();
            returnSet.addAll(currAlt.allObjectNames());
        }

        return returnSet;
    }

    public Set allAttributeGroups() {
        Set returnSet = new HashSet();

        // get top level names
        returnSet.addAll(_primaryReport.allAttributeGroups());

        // get alternate report names
        // alternates are currently children of this class
		ReportDescriptor currAlt;
        Iterator<Map.Entry<String, ReportDescriptor> > it  = _reports.entrySet().iterator();

		while( it.hasNext() ) {
            Map.Entry<String, ReportDescriptor> altEntry = it.next();
		    currAlt = altEntry.getValue();
            returnSet.addAll(currAlt.allAttributeGroups());
        }

        return returnSet;
    }

    public ReportDescriptor primaryReport() {
        return _primaryReport;
    }

    public ReportDescriptor[] alternateReports() {
        return getChildren();
    }

    public ReportDescriptor getDescriptor(String reportName) {
        // Primary first, then alternates by name; null if neither matches.
        if (_primaryReport.reportName().equals(reportName))
            return _primaryReport;

        return _reports.get(reportName);
    }

    private void addAlternateReport(ReportDescriptor report) throws ReportParseException {
        if (_reports.put(report.reportName(),report) != null)
            multipleReferences(report.reportName());
    }

    private void multipleReferences(String reportName) throws ReportParseException {
        throw new ReportParseException("Multiple references to: " + reportName + " in: " + reportName());
    }

    public void addGraphs(Map graphMap) {
        _primaryReport.addGraphs(graphMap);

        for (ReportDescriptor r : _reports.values()) {
			r.addGraphs(graphMap);
		}
    }

    public boolean isPartitionable() {
        return _primaryReport.isPartitionable();
    }

    /**
    * Return scoping filter name, as mapped in this ScopedReport, for giving filter name
    */
    public String getFilterName(String objectType) {
        // Null when no scoping entity has this name. Otherwise the entity's alternate is used if
        // it names one that getDescriptor finds, else the primary, and that report supplies the
        // filter name.
        ScopingEntity se = getScopingEntity(objectType);
        if (se == null)
            return null;

        String altname = se.alternateReport();
        ReportDescriptor rr = null;
        if (altname == null)
            rr = primaryReport();
        else
            rr = getDescriptor(altname);
        if (rr == null)
            rr = primaryReport();

        return rr.getFilterName(objectType);
    }

    public boolean hasFilter() {
        return _primaryReport.hasFilter();
    }

    /**
     * Only picks a name: an alternate named by the scoping entity is returned even if no such
     * report is held.
     */
    public String getScopedTabularReportName(String objectType) {
        String     selectedTabularReportName;
        ReportDescriptor primaryTabularReport;
        ScopingEntity scopingEntity;

        selectedTabularReportName = null;
        primaryTabularReport = primaryReport();
        selectedTabularReportName = primaryTabularReport.reportName();

        scopingEntity = getScopingEntity( objectType );

        if( scopingEntity != null ) {
            String alternateTabularReportName;

            alternateTabularReportName = scopingEntity.alternateReport();
            if( alternateTabularReportName != null )
                selectedTabularReportName = alternateTabularReportName;
        }

        return selectedTabularReportName;
    }

    public ReportDescriptor getScopedTabularReport(String objectType) {
        String     selectedTabularReportName;
        ReportDescriptor primaryTabularReport;
        ReportDescriptor[] alternateTabularReports;
        ReportDescriptor tabularReport;

        selectedTabularReportName = getScopedTabularReportName( objectType );
        primaryTabularReport = primaryReport();

        // If the chosen name is not among the alternates either, the loop finds nothing and the
        // primary is returned; e.g. an entity naming 'X' with alternates {A, B} yields the
        // primary.
        if( selectedTabularReportName.equals(primaryTabularReport.reportName()) ) {
            tabularReport = primaryTabularReport;
        } else {
            tabularReport = null;

            alternateTabularReports = alternateReports();
            for (ReportDescriptor theseReports : alternateTabularReports) {
                if (selectedTabularReportName.equals(theseReports.reportName())) {
                    tabularReport = theseReports;
                    break;
                }
            }

            if( tabularReport == null )
                tabularReport = _primaryReport;
        }

        return tabularReport;
    }
} // End of class file
