package com.cisco.server.util.polling;

import com.cisco.server.managedobjects.common.SnmpNode;

import java.util.List;

/**
 * The objects of one class that an on-demand SNMP poll read from one device; status 0 means the
 * poll succeeded.
 */
public class SnmpPollingResult {

    private SnmpNode device;

    private String classname;

    private List data;

    private int status;

    public SnmpPollingResult(SnmpNode device, String classname, List data, int status) {
        this.device = device;
        this.classname = classname;
        this.data = data;
        this.status = status;
    }

    public SnmpNode getDevice() { return device; }
    public String getClassname() { return classname; }
    public void setClassname(String classname) { this.classname = classname; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }
    public int getStatus() { return status; }
}
