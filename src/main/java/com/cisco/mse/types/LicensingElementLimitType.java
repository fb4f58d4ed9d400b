/*
 * Gives the limit set for one licensed element under one licence type.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * How many of one licensed element a licence file allows.
 */
public class LicensingElementLimitType implements Serializable {

    /**
     * Kept as a String, not LicensingElementEnum, so any name is accepted here without a check.
     */
    private String licensingElement;

    public String getLicensingElement() {
        return licensingElement;
    }

    public void setLicensingElement(String licensingElement) {
        this.licensingElement = licensingElement;
    }

    private LicenseTypeEnum licenseType;

    public LicenseTypeEnum getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseTypeEnum licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * An Integer, so null means the limit was never set, which is distinct from a limit of 0.
     */
    private Integer limit;

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
