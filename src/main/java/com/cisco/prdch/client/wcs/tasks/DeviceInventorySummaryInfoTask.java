/*
 * Adds the device inventory group to a report document and fills it with one parameter set per
 * device type, each set holding a type label and the number of stored objects of the matching
 * managed-object class. generateReport creates the group first, because PrdChDataDoc attaches
 * every parameter set to the group created last. The four addCount calls run in a fixed order, and
 * that order is the order of the sets in the XML.
 */
package com.cisco.prdch.client.wcs.tasks;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.prdch.common.PrdChDataConstants;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.lrad.Lrad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product data: how many controllers, lightweight and IOS access points and mobility services
 * engines the server manages, one parameter set (Type, DeviceCount) per device type.
 */
public class DeviceInventorySummaryInfoTask implements IPrdChDataTask {

    private final Logger log = LoggerFactory.getLogger(DeviceInventorySummaryInfoTask.class);

    private static final String LOG_PREFIX = "== PrdCh: DeviceInventorySummaryInfoTask";
    private static final String TASK_NAME = "DeviceInventorySummaryInfoTask";

    /**
     * Asks the configuration service how many objects of cls it stores and records the count as a
     * decimal string; a failing query propagates and stops the rest of the report.
     */
    private void addCount(PrdChDataDoc doc, String type, Class<?> cls) throws Exception {
        Map pcds = new HashMap();
        pcds.put(PrdChDataConstants.TYPE, type);
        pcds.put(PrdChDataConstants.DEVICE_COUNT,
            String.valueOf(ConfigurationService.getInstance().getObjectCount(new QueryCriteria(cls))));
        doc.createParamSet(pcds);
    }

    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        doc.createParamGroup(PrdChDataConstants.DEVICE_INVENTORY_SUMMARY_INFO);
        addCount(doc, PrdChDataConstants.DEVICE_TYPE_WLC, Switch.class);
        addCount(doc, PrdChDataConstants.DEVICE_TYPE_LWAPP_AP, Lrad.class);
        addCount(doc, PrdChDataConstants.DEVICE_TYPE_IOS_AP, IosAp.class);
        addCount(doc, PrdChDataConstants.DEVICE_TYPE_MSE, ServerEngine.class);
        // Serializes the whole document, not only this group, so the trace shows everything added
        // so far.
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }

    @Override
    public String getTaskName() {
        return TASK_NAME;
    }
}
