package com.cisco.server.common;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.io.Serializable;

/**
 * A controller that a template can be applied to and, for WLAN templates, the
 * number of WLANs it holds below and above the AP WLAN id limit.
 */
public class TemplateInstanceStatus implements Serializable {

    private DeviceObject instanceContainer;

    public int wlanLowCount;

    public int wlanHighCount;

    public TemplateInstanceStatus(DeviceObject instanceContainer) {
        this.instanceContainer = instanceContainer;
    }

    public DeviceObject getInstanceContainer() {
        return instanceContainer;
    }
}
