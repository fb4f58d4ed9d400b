/*
 * Reports the use of one licensed element as separate bean properties: its licence type and
 * status, its limit, the count in use, the days left and an unlicensed count.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * Use of one licensed element: limit, count in use, status and days left of an evaluation.
 */
public class LicensingElementType implements Serializable {

    /**
     * A plain String, so nothing here checks it against the names in LicensingElementEnum.
     */
    private String licensingElement;

    public String getLicensingElement() {
        return licensingElement;
    }

    public void setLicensingElement(String licensingElement) {
        this.licensingElement = licensingElement;
    }

    /**
     * licenseType and status are enums, so each holds one of its declared constants or null.
     */
    private LicenseTypeEnum licenseType;

    public LicenseTypeEnum getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseTypeEnum licenseType) {
        this.licenseType = licenseType;
    }

    private LicenseStatusEnum status;

    public LicenseStatusEnum getStatus() {
        return status;
    }

    public void setStatus(LicenseStatusEnum status) {
        this.status = status;
    }

    /**
     * limit, count, daysLeft and unlicensedCount are Integer objects, so each is null until set.
     * Unboxing a null one into an int throws NullPointerException.
     */
    private Integer limit;

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    private Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    private Integer daysLeft;

    public Integer getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    private Integer unlicensedCount;

    public Integer getUnlicensedCount() {
        return unlicensedCount;
    }

    public void setUnlicensedCount(Integer unlicensedCount) {
        this.unlicensedCount = unlicensedCount;
    }
}
