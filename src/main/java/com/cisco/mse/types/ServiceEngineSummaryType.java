/*
 * Serializable holder pairing a service engine code with its licensing element usage; both fields
 * are plain properties, and the array reference is stored and returned as given.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * Licence use of one service engine (named by its service type code).
 */
public class ServiceEngineSummaryType implements Serializable {

    private String serviceEngine;

    public String getServiceEngine() {
        return serviceEngine;
    }

    public void setServiceEngine(String serviceEngine) {
        this.serviceEngine = serviceEngine;
    }

    /**
     * Null until set, so callers must check before iterating.
     */
    private LicensingElementType[] licensingElements;

    public LicensingElementType[] getLicensingElements() {
        return licensingElements;
    }

    public void setLicensingElements(LicensingElementType[] licensingElements) {
        this.licensingElements = licensingElements;
    }
}
