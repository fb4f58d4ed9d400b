/*
 * Names one licence file by id and file name and carries the ServiceEngineType entries that belong
 * to it.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * A licence file installed on a mobility services engine, with the limits it grants per service engine.
 */
public class LicenseFileType implements Serializable {

    private String licenseFileId;

    public String getLicenseFileId() {
        return licenseFileId;
    }

    public void setLicenseFileId(String licenseFileId) {
        this.licenseFileId = licenseFileId;
    }

    private String licenseFileName;

    public String getLicenseFileName() {
        return licenseFileName;
    }

    public void setLicenseFileName(String licenseFileName) {
        this.licenseFileName = licenseFileName;
    }

    /**
     * The setter stores the caller's array itself and the getter returns that same array, so later
     * changes by either side show through; null means no entries were set.
     */
    private ServiceEngineType[] serviceEngines;

    public ServiceEngineType[] getServiceEngines() {
        return serviceEngines;
    }

    public void setServiceEngines(ServiceEngineType[] serviceEngines) {
        this.serviceEngines = serviceEngines;
    }
}
