package com.lorrono.server.locp.api;

/**
 * Asks for the details of one device (by MAC address) or of all devices of a category.
 */
public class InformationRequest extends LocpRequest<InformationRequest> {

	private String macAddress;
	private DeviceCategory deviceCategory;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public DeviceCategory getDeviceCategory() {
		return deviceCategory;
	}

	public void setDeviceCategory(DeviceCategory deviceCategory) {
		this.deviceCategory = deviceCategory;
	}
}
