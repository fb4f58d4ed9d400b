/*
 * Identifies one engine's hardware by three String properties: its UDI, serial number and product
 * id, each null until set.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * Hardware identity of a mobility services engine.
 */
public class MseDeviceHwInfo implements Serializable {

    private String deviceUDI;

    public String getDeviceUDI() {
        return deviceUDI;
    }

    public void setDeviceUDI(String deviceUDI) {
        this.deviceUDI = deviceUDI;
    }

    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
