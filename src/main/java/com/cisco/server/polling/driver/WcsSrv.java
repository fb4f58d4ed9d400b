/*
 * Presents a RegionalWcs server as a pollable device whose state is simply whether a server object
 * is present.
 */
package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.portal.RegionalWcs;

public class WcsSrv implements DeviceIf{
	RegionalWcs _server = null;
	DeviceMgrIf _deviceMgr = null;
	
	public WcsSrv(DeviceMgrIf theMgr, RegionalWcs srv){
		_deviceMgr = theMgr;
		_server = srv;
	}

	public String getDeviceIpAddress(){
		return _server!=null?_server.getIpAddress():null;
	}
	
	public Object getDeviceObject(){
		return _server;
	}
	
	public boolean isDeviceUp(){
		return (_server != null)? true : false;
	}
	
	public int getDeviceType(){
		return 0;
	}

	public SnmpPropertiesIf getSnmpProperties() throws Exception {
		return null;
	}

	public void setDeviceStatus(int status) {
		
	}
	
	/**
	 * The status comes from the server object alone, 1 when present and 2 when absent;
	 * setDeviceStatus above ignores its argument, so a caller cannot change it.
	 */
	public int getDeviceStatus() {
		return isDeviceUp()? 1 : 2;
	}
}
