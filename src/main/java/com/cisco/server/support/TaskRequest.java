/*
 * Holds the choices of one support information request, filled through setters and read by
 * TCATTasks.
 */
package com.cisco.server.support;

import com.cisco.server.managedobjects.bridge.Switch;

/**
 * A request for support information: the case number, what to collect (network, controller,
 * access point crash or core dump file) and whether the result is kept for download or e-mailed.
 */
public class TaskRequest {
    private String srNumber;
    private boolean networkInfo;
    private boolean controllerInfo;
    private String controllerIpAddr;
    /**
     * TCATTasks takes the controller's address and login from this object, not from
     * controllerIpAddr.
     */
    private Switch controller;
    private boolean apInfo;
    /**
     * TCATTasks refuses a name with a directory part or whitespace, and the name must not be null
     * when apInfo is set.
     */
    private String apCrashCoreDumpFileName;
    /**
     * Compared with the crash type ignoring case; any other value, null included, selects the
     * radio core dump.
     */
    private String apFileType;
    private String additionalComments;
    /**
     * Either way the zip is made; false also e-mails the collected text.
     */
    private boolean download;

    public String getSrNumber() { return srNumber; }
    public void setSrNumber(String v) { srNumber = v; }
    public boolean isNetworkInfo() { return networkInfo; }
    public void setNetworkInfo(boolean v) { networkInfo = v; }
    public boolean isControllerInfo() { return controllerInfo; }
    public void setControllerInfo(boolean v) { controllerInfo = v; }
    public String getControllerIpAddr() { return controllerIpAddr; }
    public void setControllerIpAddr(String v) { controllerIpAddr = v; }
    public Switch getController() { return controller; }
    public void setController(Switch v) { controller = v; }
    public boolean isApInfo() { return apInfo; }
    public void setApInfo(boolean v) { apInfo = v; }
    public String getApCrashCoreDumpFileName() { return apCrashCoreDumpFileName; }
    public void setApCrashCoreDumpFileName(String v) { apCrashCoreDumpFileName = v; }
    public String getApFileType() { return apFileType; }
    public void setApFileType(String v) { apFileType = v; }
    public String getAdditionalComments() { return additionalComments; }
    public void setAdditionalComments(String v) { additionalComments = v; }
    public boolean isDownload() { return download; }
    public void setDownload(boolean v) { download = v; }

    /**
     * Leaves out the controller object, the file type and the comments.
     */
    public String toString() {
        return "TaskRequest[sr " + srNumber + ", network " + networkInfo + ", controller " + controllerInfo + " "
            + controllerIpAddr + ", ap " + apInfo + " " + apCrashCoreDumpFileName + ", download " + download + "]";
    }
}
