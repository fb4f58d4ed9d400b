/*
 * Builds the guest association history query, adding a guest-profile filter when the scope
 * instance key starts with a comma. The filter is put just before the query's "order by" clause,
 * or at the end when there is none.
 */
package com.cisco.server.reports.specializations;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Map;

public class GuestAssoHistory extends HistoricalReportGenerator {
    /**
     * Keeps only rows whose profile name belongs to a WLAN configuration with webSecurity=1. It
     * begins with AND, so it extends a condition the query already has.
     */
    private static final String DEFAULT_ALL_GUEST_PROFILES_FILTER = " AND (profileName in ( select unique profileName from WCSDB.MODB.WlanConfig where webSecurity=1 )) ";

    protected String makeQuery(SimpleReportSettings settings, TabularReport template,
        Map attributeMap, PartitionMask mask) throws ReportException
    {
        String query = super.makeQuery(settings, template, attributeMap, mask);
        
        // apply the default guest profile filter when the scope instance key
        // starts with a separator; the filter goes before any "order by" clause
        String key = settings.getScopeInstanceKey();
        // For example, the key ",x" gets the filter and "x," does not. A null key throws here.
        if (key.startsWith(",")) {
            // The search is case-sensitive, so "ORDER BY" is not found and the filter is then
            // appended after it.
            if (query.indexOf("order by") == -1) {
                return query + DEFAULT_ALL_GUEST_PROFILES_FILTER;
            } else {
                String firstPart = query.substring( 0, query.indexOf("order by"));
                firstPart += DEFAULT_ALL_GUEST_PROFILES_FILTER;
                String secondPart = query.substring( query.indexOf("order by"));
                return (firstPart + secondPart);
            }
        } else {
            return query;
        }
    }
}
