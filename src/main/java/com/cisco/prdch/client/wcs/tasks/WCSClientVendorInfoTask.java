/*
 * Counts stored client stations by the first eight characters of their MAC address, upper-cased,
 * and adds one parameter set per distinct prefix to the client vendor group of the report. The
 * counts are kept in a TreeMap so the sets come out sorted by prefix. The group is created before
 * any set, because sets go to the group created last.
 */
package com.cisco.prdch.client.wcs.tasks;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.prdch.common.PrdChDataConstants;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product data: how many known client stations carry each vendor prefix (OUI, the first three
 * bytes of the MAC address), one parameter set (Oui, OuiCount) per prefix.
 */
public class WCSClientVendorInfoTask implements IPrdChDataTask {

    private final Logger log = LoggerFactory.getLogger(WCSClientVendorInfoTask.class);

    private static final String LOG_PREFIX = "== PrdCh: WCSClientVendorInfoTask";
    private static final String TASK_NAME = "WCSClientVendorInfoTask";

    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        doc.createParamGroup(PrdChDataConstants.WCS_CLIENT_VENDOR_INFO);
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        List clients = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(BsnMobileStation.class));
        for (Object o : clients) {
            String mac = ((BsnMobileStation) o).getMacAddress();
            // A null address or one shorter than eight characters yields no prefix, so that
            // station is left out of every count instead of failing the report.
            if (mac == null || mac.length() < 8) {
                continue;
            }
            // Upper-casing merges spellings such as "00:1a:2b" and "00:1A:2B" into one key, so
            // both count toward the same prefix.
            String oui = mac.substring(0, 8).toUpperCase();
            Integer n = counts.get(oui);
            counts.put(oui, n == null ? 1 : n + 1);
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map pcds = new HashMap();
            pcds.put(PrdChDataConstants.OUI, e.getKey());
            pcds.put(PrdChDataConstants.OUI_COUNT, String.valueOf(e.getValue()));
            doc.createParamSet(pcds);
        }
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }

    @Override
    public String getTaskName() {
        return TASK_NAME;
    }
}
