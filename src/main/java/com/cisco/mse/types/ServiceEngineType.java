package com.cisco.mse.types;

import java.io.Serializable;

/**
 * The limits one licence file grants to one service engine (named by its service type code).
 */
public class ServiceEngineType implements Serializable {

    private String serviceEngine;

    public String getServiceEngine() {
        return serviceEngine;
    }

    public void setServiceEngine(String serviceEngine) {
        this.serviceEngine = serviceEngine;
    }

    private LicensingElementLimitType[] licensingElementLimits;

    public LicensingElementLimitType[] getLicensingElementLimits() {
        return licensingElementLimits;
    }

    public void setLicensingElementLimits(LicensingElementLimitType[] licensingElementLimits) {
        this.licensingElementLimits = licensingElementLimits;
    }
}
