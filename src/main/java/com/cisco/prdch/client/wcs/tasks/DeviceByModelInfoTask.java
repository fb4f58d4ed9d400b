/*
 * Counts the switches and Lrad access points in the configuration database by model, writing one
 * parameter set per distinct model into the document's device-by-model group. generateReport opens
 * the group, tallies each device class into its own map through count, then emits each tally with
 * addCounts, controllers first. Because both maps are TreeMaps, the sets come out in ascending key
 * order.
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
 * Product data: device counts by model, one parameter set (Type, Model, DeviceCount) per
 * controller type code and per access point model.
 */
public class DeviceByModelInfoTask implements IPrdChDataTask {

    private final Logger log = LoggerFactory.getLogger(DeviceByModelInfoTask.class);

    private static final String LOG_PREFIX = "== PrdCh: DeviceByModelInfoTask";
    private static final String TASK_NAME = "DeviceByModelInfoTask";

    private static void addCounts(PrdChDataDoc doc, String type, Map<String, Integer> counts) {
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map pcds = new HashMap();
            pcds.put(PrdChDataConstants.TYPE, type);
            pcds.put(PrdChDataConstants.MODEL, e.getKey());
            // The tally is written as decimal text, since every value in the set is a string.
            pcds.put(PrdChDataConstants.DEVICE_COUNT, String.valueOf(e.getValue()));
            doc.createParamSet(pcds);
        }
    }

    private static void count(Map<String, Integer> counts, String key) {
        // A device without a value is tallied under UNKNOWN, so it is still counted.
        key = key == null ? PrdChDataConstants.UNKNOWN : key;
        Integer n = counts.get(key);
        // The first sighting stores 1; three devices of one model leave that key at 3.
        counts.put(key, n == null ? 1 : n + 1);
    }

    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        doc.createParamGroup(PrdChDataConstants.DEVICE_BY_MODEL_INFO);
        Map<String, Integer> controllers = new TreeMap<String, Integer>();
        for (Object o : ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Switch.class))) {
            // String.valueOf never yields null, so controllers never reach the UNKNOWN fallback; a
            // null object would be tallied as the text "null".
            count(controllers, String.valueOf(((Switch) o).getSwitchType()));
        }
        addCounts(doc, PrdChDataConstants.DEVICE_TYPE_WLC, controllers);
        Map<String, Integer> aps = new TreeMap<String, Integer>();
        for (Object o : ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(Lrad.class))) {
            // Each Lrad result is cast to BaseAp to read its model; a null model falls back to
            // UNKNOWN.
            count(aps, ((BaseAp) o).getModel());
        }
        addCounts(doc, PrdChDataConstants.DEVICE_TYPE_AP, aps);
        // The trace message holds the whole document built so far, including both device groups.
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }

    @Override
    public String getTaskName() {
        return TASK_NAME;
    }
}
