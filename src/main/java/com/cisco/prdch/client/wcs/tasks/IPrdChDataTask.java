package com.cisco.prdch.client.wcs.tasks;

import com.cisco.prdch.common.PrdChDataDoc;

/**
 * One part of the product data collection: adds its parameter group to the report document.
 */
public interface IPrdChDataTask {

    void generateReport(PrdChDataDoc doc) throws Exception;

    String getTaskName();
}
