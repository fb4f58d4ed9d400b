package com.lorrono.server.locp.api;

/**
 * Which class of devices an information request asks about, and how many to return per block.
 */
public class DeviceCategory extends LocpElement<DeviceCategory> {

	private int deviceClass;
	private int blockSize;

	public int getDeviceClass() {
		return deviceClass;
	}

	public void setDeviceClass(int deviceClass) {
		this.deviceClass = deviceClass;
	}

	public int getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}
}
