/*
 * Counts the switches and Lrad access points in the configuration database by software version,
 * writing one parameter set per distinct version into the document's device-by-version group.
 * generateReport opens the group, tallies each device class into its own map through count, then
 * emits each tally with addCounts, controllers first. Because both maps are TreeMaps, versions
 * come out in ascending string order, so "10.0" sorts before "8.0".
 */
package com.cisco.prdch.client.wcs.tasks;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.prdch.common.PrdChDataConstants;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product data: device counts by software version, one parameter set (Type, Version,
 * DeviceCount) per controller version and per access point version.
 */
public class DeviceByVersionInfoTask implements IPrdChDataTask {

    private final Logger log = LoggerFactory.getLogger(DeviceByVersionInfoTask.class);

    private static final String LOG_PREFIX = "== PrdCh: DeviceByVersionInfoTask";
    private static final String TASK_NAME = "DeviceByVersionInfoTask";

    private static void addCounts(PrdChDataDoc doc, String type, Map<String, Integer> counts) {
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map pcds = new HashMap();
            pcds.put(PrdChDataConstants.TYPE, type);
            pcds.put(PrdChDataConstants.VERSION, e.getKey());
            // The tally is written as decimal text, matching the other string values in the set.
            pcds.put(PrdChDataConstants.DEVICE_COUNT, String.valueOf(e.getValue()));
            doc.createParamSet(pcds);
        }
    }

    private static void count(Map<String, Integer> counts, String key) {
        // A device reporting no version is tallied under UNKNOWN instead of being skipped.
        key = key == null ? PrdChDataConstants.UNKNOWN : key;
        Integer n = counts.get(key);
        // The first sighting stores 1; later ones add one, so five controllers on one version
        // leave it at 5.
        counts.put(key, n == null ? 1 : n + 1);
    }

    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        doc.createParamGroup(PrdChDataConstants.DEVICE_BY_VERSION_INFO);
        Map<String, Integer> controllers = new TreeMap<String, Integer>();
        for (Object o : ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Switch.class))) {
            // A null product version lands in the UNKNOWN bucket through count.
            count(controllers, ((Switch) o).getProductVersion());
        }
        addCounts(doc, PrdChDataConstants.DEVICE_TYPE_WLC, controllers);
        Map<String, Integer> aps = new TreeMap<String, Integer>();
        for (Object o : ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Lrad.class))) {
            // Each Lrad result is cast to BaseAp for its software version; null falls back to
            // UNKNOWN.
            count(aps, ((BaseAp) o).getSoftwareVersion());
        }
        addCounts(doc, PrdChDataConstants.DEVICE_TYPE_AP, aps);
        // The trace message holds the whole document built so far, with both device groups.
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }

    @Override
    public String getTaskName() {
        return TASK_NAME;
    }
}
