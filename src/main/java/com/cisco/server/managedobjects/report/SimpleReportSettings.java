/*
 * Builds a WHERE-style predicate string for a report query from settings kept in a
 * string-to-string parameter map, and offers typed getters and setters over that map. getFilter
 * joins up to four parts: an AP filter clause, which when present replaces the scoping clause; the
 * scoping-entity clause; a fixed home-AP condition; and the report's extended filter. Each part is
 * wrapped in parentheses and the parts are joined with "and". Scope and extended clauses come from
 * getConditionClause, which walks comma-separated value/condition-index/level triples against the
 * descriptor's filter conditions and quotes each literal by doubling single quotes. Null is
 * returned when no part applies.
 */
package com.cisco.server.managedobjects.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.reports.FilterNoMatchException;
import com.cisco.server.reports.ReportConstantsIf;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.FilterCondition;
import com.cisco.server.reports.descriptor.FilterDefinition;
import com.cisco.server.reports.descriptor.HierarchicalFilterDef;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportFilter;
import com.cisco.server.reports.descriptor.ScopedReport;
import com.cisco.server.reports.descriptor.ScopingEntity;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.reports.filter.FilterElementIf;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Each property lives in the inherited parameters map under a fixed key. Most setters remove the
 * key on null rather than storing null, so a getter returning null means "not set".
 */
public class SimpleReportSettings extends SimpleReportSettingsCG
        implements ReportConstantsIf {

    /**
     * Used only to turn ";"-joined multi-values into comma lists for IN clauses; level selections
     * are split on a literal ";" directly.
     */
    private static final String FILTER_VALUE_SEPARATOR = ";";

    private static final String OPENING_PARENTHESIS = "(";

    private static final String CLOSING_PARENTHESIS = ")";

    private static final String SINGLE_SPACE = " ";

    private static final String[] INIT_ARRAY = {};

    public static final String EXCEEDED_MAX_IN_FILTER_VALUES = 
        ResourceSupportUtil.getString("report", 
        "report.exceededMaxInFilterValues");
    /**
     * Parsed into MAX_IN_FILTER_VALUES when the class is initialised, so this resource must hold a
     * decimal integer or the class cannot load.
     */
    private static final String MAX_IN_FILTER_VALUES_STRING = 
        ResourceSupportUtil.getString("report", 
        "report.maxInFilterValues");
    /**
     * Upper bound on the literals in one IN list. Both the last-level branch and the plain IN
     * branch throw ReportException with EXCEEDED_MAX_IN_FILTER_VALUES when it is exceeded.
     */
    private static final int MAX_IN_FILTER_VALUES = Integer
            .parseInt(MAX_IN_FILTER_VALUES_STRING);

    /**
     * The clause form is chosen by substring search in the condition text, so the leading space is
     * part of what must match, for example "Ap.ctrl in".
     */
    private static final String IN_LOWER_CASE_WITH_SPACE = " in";
    private static final String IN_UPPER_CASE_WITH_SPACE = " IN";

    private static final String LIKE_LOWER_CASE_WITH_SPACE = " like";
    private static final String LIKE_UPPER_CASE_WITH_SPACE = " LIKE";

    private static final String SINGLE_QUOTE = "'";
    private static final String PERCENTAGE = "%";
    private static final String EMPTY_STRING = "";
    /**
     * Matched as a substring of the scope instance by isHomeApSelected; when it matches,
     * HOMEAPCONDITION is ANDed into the filter.
     */
    private static final String ALLHOMEAP = "All OfficeExtend APs";
    private static final String HOMEAPCONDITION = 
            "(BaseAp.hreapOfficeExtendApEnable=1)";

    /**
     * Starts with an empty map because several getters call getParameters().get(...) directly and
     * would throw on a null map.
     */
    public SimpleReportSettings() {
        this.setParameters(new HashMap());
    }

    public SimpleReportSettings(String setting, String reportName,
            String username) {
        this.setSettingName(setting);
        this.setReportName(reportName);
        this.setUsername(username);
        this.setParameters(new HashMap());
    }

    /**
     * Passing false means every scope and extended filter condition is applied, whatever its
     * count-query applicability.
     */
    public String getFilter(ReportDescriptor rs, Map buddyMap,
            PartitionMask partitionMask)
    		throws ReportException {

        // Query-only filter is same as report filter.
        return this.getFilter(rs, buddyMap, partitionMask, false);
    }

    /**
     * The rs argument feeds only the extended filter; the AP and scope parts use the descriptor
     * looked up by reportName. Trace with AP key A, home AP selected and extended text X: "S (A)
     * and H" becomes "(S (A) and H) and (X)", then "((S (A) and H) and (X))".
     */
    public String getFilter(ReportDescriptor rs, Map buddyMap,
            PartitionMask partitionMask, boolean doCountQuery)
            throws ReportException {
        StringBuffer filterBuf = new StringBuffer(100);
        ReportDescriptor rds = ReportServer.instance().getDescriptor(
                reportName);
        // if there is AP filter defined
        String apFilter = getApFilterInstanceKey();

        // A non-empty AP key takes precedence, and the scoping predicate is skipped entirely.
        if (apFilter != null && apFilter.length() > 0) {
            filterBuf.append(rds.apString()).append(SINGLE_SPACE).append(
                    OPENING_PARENTHESIS).append(apFilter).
                    append(CLOSING_PARENTHESIS);
        } else {
		// Add scoping predicate
        String scopeName = this.getScopeName();

        // Scoping applies only when a scope name is set and the looked-up descriptor is a
        // ScopedReport.
        if (scopeName != null && scopeName.length() > 0
                && rds instanceof ScopedReport) {

            ScopedReport sr = (ScopedReport) rds;
            ScopingEntity se = sr.getScopingEntity(scopeName);

            TabularReport tabularReport = (TabularReport) sr.
					getScopedTabularReport(scopeName);

            // For count queries the scope condition is used only if the scoped tabular report
            // declares it count-query applicable; otherwise it is always used.
            if ((se!= null) && (se.filterCondition()!=null) &&
                    ((doCountQuery && tabularReport != null &&
                            tabularReport.isCountQueryApplicableFilter
                                    (se.filterName())) || !doCountQuery)) {

                String ecombo = getScopeInstanceKey();

                // scopeInstance must be set here because it is split before the key is checked.
                // The -1 limit keeps trailing empty fields so positions stay aligned with the
                // key's triples.
                String[] elements = getScopeInstance().split(",", -1);

                // A key without a comma, such as a single bare value, cannot form a
                // value/index/level triple and contributes nothing.
                if (ecombo != null && ecombo.indexOf(",") >= 0) {
                    String[] values = ecombo.split(",", -1);

                    filterBuf.append(getConditionClause(se.filterDefinition(),
                            se.filterCondition(), values, buddyMap, elements,
                            partitionMask));
                }
            }
        }
        }
        // Added after either the AP or the scope branch, so the home-AP condition combines with
        // whichever one ran.
        String homeApCondition = getHomeApCondition();

        if (homeApCondition != null && homeApCondition.length() > 0) {
            if (filterBuf.length() > 0) {
                filterBuf.append(" and ");
            }
            filterBuf.append(homeApCondition);
        }
        String fcombo = getFilterInstanceKey();

        if (fcombo != null && fcombo.indexOf(",") >= 0) {
            StringBuffer appendix = getExtFilter(rs, fcombo, buddyMap,
                    partitionMask, doCountQuery);

            if (appendix != null && appendix.length() > 0) {
                // Parenthesising the existing text first keeps its own "and"/"or" operators from
                // binding with the appended extended clause.
                if (filterBuf.length() > 0) {
                    filterBuf.insert(0, OPENING_PARENTHESIS).append(") and (").
                            append(appendix).append(CLOSING_PARENTHESIS);
                } else {
                    filterBuf.append(appendix);
                }
            }
        }

        // Returns null, not an empty string, when no part produced text.
        if (filterBuf.length() > 0) {
            filterBuf.insert(0, OPENING_PARENTHESIS).append(CLOSING_PARENTHESIS);
            return filterBuf.toString();
        }
        return null;
    }

    /**
     * Returns null when attr_group is absent. Otherwise tokens are split on commas and trimmed;
     * StringTokenizer skips empty runs, so "a, b,,c" gives [a, b, c].
     */
    public List getAttributeGroupList() {
        ArrayList list = null;
        String colstr = getParameters().get("attr_group");

        if (colstr != null) {
            list = new ArrayList();

            for (StringTokenizer t = new StringTokenizer(colstr, ","); t.hasMoreTokens();) {
                list.add(t.nextToken().trim());
            }
        }
        return list;
    }

    public String getAttributeGroupNames() {
        return getAttributeGroups();
    }

    public void setAttributeGroupNames(String attrgroups)
    {
        setAttributeGroups(attrgroups);
    }

    public String getAttributeGroups() {
        return getParameters().get("attr_group");
    }

    /**
     * Null or empty removes the key, so getAttributeGroupList then returns null rather than an
     * empty list.
     */
    public void setAttributeGroups(String colStr) {
        if (colStr != null && colStr.length() > 0) {
            getParameters().put("attr_group", colStr);
        } else {
            removeFromParameters("attr_group");
        }
    }

    public String getAggrInterval() {
        return getParameters().get("%aggr_interval%");
    }

    /**
     * Stores the value as given, including null, unlike the other setters, which remove the key.
     */
    public void setAggrInterval(String colStr) {
        getParameters().put("%aggr_interval%", colStr);
    }

    public String getScopeName() {
        return getFromParameters("scopeName");
    }

    /**
     * Null clears the name, instance and key together, so no scope instance outlives its scope
     * name; an empty name is still stored.
     */
    public void setScopeName(String scopeName) {
        if (scopeName != null)
        {
            putInParameters("scopeName", scopeName);
        } else // clear name, instance and key
        {
            removeFromParameters("scopeName");
            removeFromParameters("scopeInstance");
            removeFromParameters("scopeInstanceKey");
        }
    }

    public String getScopeInstance() {
        return getParameters().get("scopeInstance");
    }

    public void setScopeInstance(String scopeElement) {
        if (scopeElement != null) {
            getParameters().put("scopeInstance",
                    scopeElement);
        } else {
            removeFromParameters("scopeInstance");
        }
    }

    public String getScopeInstanceKey() {
        return getParameters().get("scopeInstanceKey");
    }

    public void setScopeInstanceKey(String scopeValue) {
        if (scopeValue != null) {
            getParameters().put("scopeInstanceKey",
                    scopeValue);
        } else {
            removeFromParameters("scopeInstanceKey");
        }
    }

    public String getFilterInstance() {
        return getParameters().get("filterInstance");
    }

    public void setFilterInstance(String filterElement) {
        if (filterElement != null) {
            getParameters().put("filterInstance",
                    filterElement);
        } else {
            removeFromParameters("filterInstance");
        }
    }

    public String getFilterInstanceKey() {
        return getParameters().get("filterInstanceKey");
    }

    public void setFilterInstanceKey(String filterValue) {
        if (filterValue != null) {
            getParameters().put("filterInstanceKey", filterValue);
        } else {
            removeFromParameters("filterInstanceKey");
        }
    }
    public String getApFilterInstance() {
        return getParameters().get("apFilterInstance");
    }
    public void setApFilterInstance(String apElement) {
        if (apElement != null) {
            getParameters().put("apFilterInstance", apElement);
        } else {
            removeFromParameters("apFilterInstance");
        }
    }

    public String getApFilterInstanceKey() {
        return getParameters().get("apFilterInstanceKey");
    }
    public void setApFilterInstanceKey(String apValue) {
        if (apValue != null) {
            getParameters().put("apFilterInstanceKey", apValue);
        } else {
            removeFromParameters("apFilterInstanceKey");
        }
    }

    /**
     * A substring match, so any scope instance that contains the ALLHOMEAP label counts as
     * selected.
     */
    public boolean isHomeApSelected() {
        String selectedScopeInstance = this.getScopeInstance();
        
        if (selectedScopeInstance == null || 
                selectedScopeInstance.length() == 0) {
            return false;
        }
        
        return selectedScopeInstance.indexOf(ALLHOMEAP) != -1;
    }
    
    /**
     * Returns an empty string rather than null; getFilter treats both as "no condition".
     */
    public String getHomeApCondition() {
        if(isHomeApSelected()) {
           return HOMEAPCONDITION;
        } 
        return EMPTY_STRING;
    }
    
    /**
     * A missing or non-numeric value yields 0; a parse failure is only logged at trace level.
     */
    public int getReportSize(){
        String result = getFromParameters("reportSize");
        if(result == null){
            return 0;
        }
        else{
            try {
                return Integer.parseInt(result);
            } catch (Exception e) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Report Size error " + e.getMessage());
            }
        }
        return 0;

    }

    public void setReportSize(int size){
        putInParameters("reportSize", Integer.toString(size));

    }
    
    /**
     * Scoped reports recurse into their primary report, and composite reports recurse into their
     * first descriptor, giving null when there are none. Any other descriptor must be a
     * TabularReport. When its condition applies, filterInstance must be non-null. Example: fcombo
     * "c1,0,x" splits into the triple ["c1","0","x"].
     */
    private StringBuffer getExtFilter(ReportDescriptor rs, String fcombo,
    		Map buddyMap, PartitionMask partitionMask, boolean doCountQuery)
    		throws ReportException {
        StringBuffer buf = null;
        // composite report uses the extend filter of the primary report
        if (rs instanceof ScopedReport) {
            buf = getExtFilter(((ScopedReport) rs).primaryReport(), fcombo,
                    buddyMap, partitionMask, doCountQuery);
        } else if (rs instanceof CompositeReport) {
            ReportDescriptor[] rds = ((CompositeReport) rs).descriptors();

            if (rds.length > 0)
                buf = getExtFilter(rds[0], fcombo, buddyMap,
                		partitionMask, doCountQuery);
        } else {
            TabularReport tbl = (TabularReport) rs;
            ReportFilter rf = tbl.filter();

            if (rf != null && rf.filterCondition() != null &&
                    ((doCountQuery && tbl.isCountQueryApplicableFilter
                            (rf.filterName())) || !doCountQuery)) {
                String[] sgroups = this.getFilterInstance().split(",", -1);
                String[] fcarr = fcombo.split(",", -1);
                buf = getConditionClause(rf.filterDefinition(),
                        rf.filterCondition(), fcarr, buddyMap, sgroups,
                        partitionMask);
            }
        }

        return buf;
    }

    /**
     * fcarr holds triples of (value, condition index, level selection). The i-th triple is matched
     * with the i-th iteration, and the loop stops when conditions or triples run out. Example with
     * conditions ["Ap.name=", "Ap.loc like"] and triple ["x","1",""]: condition 1 is chosen and
     * the output is "Ap.loc like'%x%'".
     */
    private StringBuffer getConditionClause(FilterDefinition fd,
	    List<FilterCondition> fclist, String[] fcarr,
                                            Map buddyMap, String[] sgroups,
                                            PartitionMask partitionMask)
			throws ReportException {
        int idx = 0;
        int fcIdx = 0;
        StringBuffer buf = new StringBuffer(100);
        FilterCondition[] fc = fclist.
                                                    toArray(new FilterCondition[0]);

		// idx advances by 3 per iteration, so it always points at the value field of the current
		// triple.
		for (int i = 0; (i < fc.length) && (idx < fcarr.length); i++, idx += 3) {
            if (buf.length() > 0) {
                buf.append(SINGLE_SPACE).append(" AND ").append(
                        SINGLE_SPACE);
            }

            // With a single condition, fcIdx stays 0 and the index field is ignored. With several,
            // the index field picks which condition to use.
            if (fc.length > 1) {
                fcIdx = Integer.parseInt(fcarr[idx + 1]);
            }

			// For Multi-choice filter, get condition based on the filter index
            String fcobj = fc[fcIdx].condition();

            if (fcarr != null) {
                String fval = fcarr[idx];

                // A value equal to a buddyMap key is replaced by the mapped value before it is
                // used anywhere below.
                if (buddyMap.containsKey(fval)) {
                    fval = (String) buddyMap.get(fval);
                }

                // Resolves the selection down to values at the filter's last level and emits an IN
                // list of them instead of a single literal.
                if (fc[fcIdx].useLastLevelSelection()) {

					// get section after last selected level
                    List tailVal = null;
                    int valLen = 0;

                    try {
                        // 32: hierarchical filter
                        if (fd.type() == 32) {
                            FilterDefinition[] chd = ((HierarchicalFilterDef)fd).filterElements();
                            int chi = idx;
                            boolean linkage = false;

                            // Scans the hierarchy's elements from the current triple onward, one
                            // triple per element. At the first PDSN element it emits an equality
                            // on that element's value and returns at once, so later conditions are
                            // not appended.
                            for (int k = 0; (k < chd.length) && !linkage &&
                            		(chi < fcarr.length); k++, chi += 3) {
                                // 41: PDSN filter element
                                if (chd[k].type() == 41) {
                                    buf.append(fcobj + "'" + escapeSqlLiteral(fcarr[chi]) + "'");
                                    linkage = true;
                                }
                            }
                            // A PDSN element in the hierarchy completes the clause.
                            if (linkage) {
                                return buf;
                            }
                        }
                        com.cisco.server.reports.filter.FilterIf rf = ReportServer.instance().
								getFilter(fd.filterName());
                        List fellist = rf.filterElements();
                        // The level index is always read from the triple's second field, whatever
                        // the number of conditions. An out-of-range level raises ReportException.
                        int fcind = Integer.parseInt(fcarr[idx + 1]);
                        FilterElementIf fei = null;

                        if (fcind >= 0 && fcind < fellist.size()) {

                            fei = (FilterElementIf) fellist.get(fcind);

                        } else {
							throw new ReportException(
                                    "Invalid filter level " + fcind +
									" for filter " + fd.filterName());
                        }
                        // The value's ";"-separated parts become the level's selections. The third
                        // field, split on ";", and the scope combos narrow the last-level lookup.
                        fei.setFilterSelections(fval.split(";", -1));
                        tailVal = fei.getLastLevelFilterValues(fcarr[idx + 2].
                                split(";", -1), getScopeCombos(sgroups),
                                partitionMask);
                        if (tailVal.size() > MAX_IN_FILTER_VALUES){
                            AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,
                                    "Filter values exceed " + MAX_IN_FILTER_VALUES +
                                    " in  fc[i].useLastLevelSelection() branch. They are :"
                                    + tailVal.size());
                            throw new ReportException(EXCEEDED_MAX_IN_FILTER_VALUES);
                        }
                        valLen = tailVal != null && !tailVal.isEmpty()
								? tailVal.size() : 0;

                        // An empty result is an error unless the condition text contains " or ".
                        // In that case the clause falls through to the "null" form below.
                        if (valLen == 0 &&
                                fcobj.toLowerCase().indexOf(" or ") == -1) {
                            String lastlevel =
                                    ((FilterElementIf) fellist.get(fellist.size()
                                                                   - 1)).
                                    displayName();

                            throw new FilterNoMatchException("No " + lastlevel +
                                    " object found for " + fei.displayName() +
                                    "=" + fval);
                        }
                    } catch (ReportException re) {
                        throw re;
                    } catch (Exception ex) {
                        AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS,
                                "SimpleReportSettings", "getConditionClause",
                                ex);
                        throw new ReportException(ex.getMessage());
                    }
                    // Example: condition "Ap.ctrl=" with no resolved values emits "Ap.ctrl=null".
                    if (valLen == 0) {
                        buf.append(fcobj + "null");
                        continue;
                    }

                    // A trailing "=" plus spaces becomes " in", so "Ap.ctrl=" with values a and b
                    // yields "Ap.ctrl in ('a','b')". A condition not ending in "=" is used
                    // unchanged.
                    buf.append(fc[fcIdx].condition().replaceFirst("=[ ]*$",
                            IN_LOWER_CASE_WITH_SPACE));

                    buf.append(" (");
                    for (int k = 0; k < valLen; k++) {
						if (k > 0) {
                            buf.append(",'");
						} else {
                            buf.append("'");
						}

                        buf.append(escapeSqlLiteral((String) tailVal.get(k))).append("'");
                    }
                    buf.append(")");
                    continue;
                }

                // Tests run in order: any "=" in the condition means equality, even if " in" or "
                // like" also appears.
                if (fval != null && fval.length() > 0) {
                    if (fcobj.indexOf("=") != -1) {
                        buf.append(fcobj + SINGLE_QUOTE + escapeSqlLiteral(fval)
                                + SINGLE_QUOTE);
                    } else if (fcobj.indexOf(IN_LOWER_CASE_WITH_SPACE) != -1 || fcobj.indexOf(
                            IN_UPPER_CASE_WITH_SPACE) != -1) {
                        String[] vals;
                        // Example: "a;b" becomes "a,b" and then "('a','b')".
                        StringBuffer tstr = new StringBuffer(fval.replaceAll(
                                FILTER_VALUE_SEPARATOR, ","));
                        // 36: area filter
                        if (fd.type() == 36) {
                            // Strips the first "(" and then the first ")" left, so "(a;b)" becomes
                            // "a,b" before splitting.
                            int idxP = tstr.indexOf(OPENING_PARENTHESIS);
                            if (idxP > -1) {
                                tstr.deleteCharAt(idxP);
                                tstr.deleteCharAt(tstr.indexOf(CLOSING_PARENTHESIS));
                            }
                        }
                        vals = tstr.toString().split(",", -1);
                        // The limit counts literals after splitting, including empty ones kept by
                        // the -1 limit.
                        if (vals.length > MAX_IN_FILTER_VALUES){
                            AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,
                                    "Filter values exceed " + MAX_IN_FILTER_VALUES +
                                    " in ! fc[i].useLastLevelSelection() branch. They are :"
                                    + vals.length);
                            throw new ReportException(EXCEEDED_MAX_IN_FILTER_VALUES);
                        }

                        StringBuffer fsb = new StringBuffer();

                        for (int jj = 0; jj < vals.length; jj++) {
                            fsb.append(SINGLE_QUOTE).append(escapeSqlLiteral(vals[jj])).append(SINGLE_QUOTE);
                            if (jj != vals.length - 1) {
                                fsb.append(",");
                            }
                        }
                        buf.append(fcobj + " (" + fsb.toString() + ") ");
                    } else if (fcobj.indexOf(LIKE_LOWER_CASE_WITH_SPACE) != -1 || fcobj.indexOf(
                            LIKE_UPPER_CASE_WITH_SPACE) != -1) {
                        // Wraps the value in % on both sides for a substring match: "x" becomes
                        // '%x%'.
                        buf.append(fcobj).append(SINGLE_QUOTE).append(PERCENTAGE).append(escapeSqlLiteral(fval)).
                                append(PERCENTAGE).append(SINGLE_QUOTE);
                    } else {
                        // A condition text that is neither "=", " in" nor " like" is rejected
                        // rather than emitted.
                        throw new ReportException(
                                "Invalid filter condition " + fcobj +
                                " for filter " + fd.filterName());
                    }
                }
            }
        }
        return buf;
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal: "it's" becomes
     * "it''s". Null passes through as null.
     */
    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE);
    }

    /**
     * Appends the colon-joined scope as an extra last entry: ["a","b"] becomes ["a","b","a:b"].
     */
    private String[] getScopeCombos(String[] sgarr) {
        String[] newList = new String[sgarr.length + 1];

        System.arraycopy(sgarr, 0, newList, 0, sgarr.length);
        newList[sgarr.length] = getCombinedScope(sgarr);

        return newList;
    }

    /**
     * An empty array gives an empty string.
     */
    private String getCombinedScope(String[] sgroups) {
        StringBuffer sb = new StringBuffer();

        for (int m = 0; m < sgroups.length; m++) {
            sb.append(sgroups[m]);
            if (m != sgroups.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     *
     * @param arr of String[]
     * @param element the element to look for in arr
     * @return boolean
     */
    private boolean containsString(String[] arr, String element) {
        boolean rval = false;

        for (String s : arr) {
            // Calls equals on each element, so a null element in arr throws NullPointerException.
            if (s.equals(element)) {
                rval = true;
                break;
            }
        }
        return rval;
    }
}
