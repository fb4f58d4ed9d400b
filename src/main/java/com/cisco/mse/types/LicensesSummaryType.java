/*
 * Pairs a device's UDI with an array of per-service-engine licence summaries.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * Licence use of a mobility services engine, per service engine.
 */
public class LicensesSummaryType implements Serializable {

    private String udi;

    /**
     * The accessors are named getUDI and setUDI while the field is udi, so bean introspection sees
     * the property as UDI.
     */
    public String getUDI() {
        return udi;
    }

    public void setUDI(String udi) {
        this.udi = udi;
    }

    private ServiceEngineSummaryType[] serviceEngineSummaries;

    public ServiceEngineSummaryType[] getServiceEngineSummaries() {
        return serviceEngineSummaries;
    }

    public void setServiceEngineSummaries(ServiceEngineSummaryType[] serviceEngineSummaries) {
        this.serviceEngineSummaries = serviceEngineSummaries;
    }
}
