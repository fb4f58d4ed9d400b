/*
 * Holds a scheduled software download task: its name, download type and server type (1 for
 * downloads through TransferDownload, 2 for those through FileTransferConfig), the image file,
 * whether the image goes to the controllers and whether it is pre-downloaded to the access points,
 * the start time, the reboot type (3 schedules a separate reboot at rebootDateTime), the number of
 * controllers, the overall download status and the e-mail address to notify. The per-controller
 * results and the transfer objects that take part are lazy one-to-many lists. getObjectName labels
 * the task by its name.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A persisted managed object whose twelve plain attributes are reached by bean accessors, which
 * ManagedObject's generic access also uses by name. Its three one-to-many lists are reached
 * through getLazyX/setLazyX pairs that ManagedObject finds by reflection, so renaming a lazy
 * accessor breaks reading the list off a detached object.
 */
public class ScheduleDownload extends ManagedObject {

    public static final String CLASSNAME = "ScheduleDownload";

    protected String taskName = null;
    protected String scheduleDownloadType = null;
    protected int serverType = 0;
    protected String fileName = null;
    /**
     * Starts true, so a new task pushes the image to the controllers unless this is cleared.
     */
    protected boolean downloadToController = true;
    protected boolean predownloadToAps = false;
    protected long startDateTime = 0;
    protected int rebootType = 1;
    protected long rebootDateTime = 0;
    protected int controllerCount = 0;
    protected int downloadStatus = 0;
    protected String email = null;
    /**
     * Each lazy list may stay null until its non-lazy getter runs, which then fills in an empty
     * ArrayList.
     */
    private List<ManagedObject> lazyScheduleDownloadResults;
    private List<ManagedObject> lazyFileTransferConfig;
    private List<ManagedObject> lazyTransferDownload;

    /**
     * Each constant holds the exact name of its field, for name-based lookups such as
     * getAttributeValue.
     */
    public static final String TASK_NAME = "taskName";
    public static final String SCHEDULE_DOWNLOAD_TYPE = "scheduleDownloadType";
    public static final String SERVER_TYPE = "serverType";
    public static final String FILE_NAME = "fileName";
    public static final String DOWNLOAD_TO_CONTROLLER = "downloadToController";
    public static final String PREDOWNLOAD_TO_APS = "predownloadToAps";
    public static final String START_DATE_TIME = "startDateTime";
    public static final String REBOOT_TYPE = "rebootType";
    public static final String REBOOT_DATE_TIME = "rebootDateTime";
    public static final String CONTROLLER_COUNT = "controllerCount";
    public static final String DOWNLOAD_STATUS = "downloadStatus";
    public static final String EMAIL = "email";
    /**
     * The value is the lazy field's name, not the collection name: getScheduleDownloadResults
     * passes "scheduleDownloadResults" to dereferenceCollection, which turns it into the call
     * getLazyScheduleDownloadResults().
     */
    public static final String SCHEDULE_DOWNLOAD_RESULTS = "lazyScheduleDownloadResults";
    public static final String FILE_TRANSFER_CONFIG = "lazyFileTransferConfig";
    public static final String TRANSFER_DOWNLOAD = "lazyTransferDownload";

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getScheduleDownloadType() {
        return scheduleDownloadType;
    }

    public void setScheduleDownloadType(String scheduleDownloadType) {
        this.scheduleDownloadType = scheduleDownloadType;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getDownloadToController() {
        return downloadToController;
    }

    public void setDownloadToController(boolean downloadToController) {
        this.downloadToController = downloadToController;
    }

    public boolean getPredownloadToAps() {
        return predownloadToAps;
    }

    public void setPredownloadToAps(boolean predownloadToAps) {
        this.predownloadToAps = predownloadToAps;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public int getRebootType() {
        return rebootType;
    }

    public void setRebootType(int rebootType) {
        this.rebootType = rebootType;
    }

    public long getRebootDateTime() {
        return rebootDateTime;
    }

    public void setRebootDateTime(long rebootDateTime) {
        this.rebootDateTime = rebootDateTime;
    }

    public int getControllerCount() {
        return controllerCount;
    }

    public void setControllerCount(int controllerCount) {
        this.controllerCount = controllerCount;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the raw field, possibly null. dereferenceObject finds and calls this method by its
     * name.
     */
    public List<ManagedObject> getLazyScheduleDownloadResults() {
        return lazyScheduleDownloadResults;
    }

    public void setLazyScheduleDownloadResults(List<ManagedObject> value) {
        this.lazyScheduleDownloadResults = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'ScheduleDownloadResults'
     **/
    public List<ManagedObject> getScheduleDownloadResults() {
        // Finds the list in one of two ways and makes sure the caller never gets null.
        List<ManagedObject> result = null;
        // A detached, persistent object may not hold the list yet. dereferenceCollection reads it
        // off the stored copy and keeps it through setLazyScheduleDownloadResults. A bean-only or
        // attached object simply uses its field.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("scheduleDownloadResults");
        else
            result = getLazyScheduleDownloadResults();
        // Storing the new empty list is what lets addToScheduleDownloadResults and
        // removeFromScheduleDownloadResults work on a list that lasts. Without it, each call would
        // change a new, throwaway list.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyScheduleDownloadResults(result);
        }
        return result;
    }

    /**
     * Replaces the list outright and skips any dereference. Passing null makes the next get create
     * an empty list.
     */
    public void setScheduleDownloadResults(List<ManagedObject> value) {
        setLazyScheduleDownloadResults(value);
    }

    /**
     * Goes through the getter, so the list is loaded or created first. Adding the same object
     * twice leaves it in the list twice.
     */
    public void addToScheduleDownloadResults(ManagedObject obj) {
        getScheduleDownloadResults().add(obj);
    }

    /**
     * Removes only the first element equal to obj. An object not in the list leaves the list as it
     * was.
     */
    public void removeFromScheduleDownloadResults(ManagedObject obj) {
        getScheduleDownloadResults().remove(obj);
    }

    public List<ManagedObject> getLazyFileTransferConfig() {
        return lazyFileTransferConfig;
    }

    public void setLazyFileTransferConfig(List<ManagedObject> value) {
        this.lazyFileTransferConfig = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'FileTransferConfig'
     **/
    public List<ManagedObject> getFileTransferConfig() {
        // Works the same way as getScheduleDownloadResults. The collection name here is
        // "fileTransferConfig", which maps to getLazyFileTransferConfig.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("fileTransferConfig");
        else
            result = getLazyFileTransferConfig();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyFileTransferConfig(result);
        }
        return result;
    }

    public void setFileTransferConfig(List<ManagedObject> value) {
        setLazyFileTransferConfig(value);
    }

    public void addToFileTransferConfig(ManagedObject obj) {
        getFileTransferConfig().add(obj);
    }

    public void removeFromFileTransferConfig(ManagedObject obj) {
        getFileTransferConfig().remove(obj);
    }

    public List<ManagedObject> getLazyTransferDownload() {
        return lazyTransferDownload;
    }

    public void setLazyTransferDownload(List<ManagedObject> value) {
        this.lazyTransferDownload = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'TransferDownload'
     **/
    public List<ManagedObject> getTransferDownload() {
        // Works the same way as getScheduleDownloadResults. The collection name here is
        // "transferDownload", which maps to getLazyTransferDownload.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("transferDownload");
        else
            result = getLazyTransferDownload();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyTransferDownload(result);
        }
        return result;
    }

    public void setTransferDownload(List<ManagedObject> value) {
        setLazyTransferDownload(value);
    }

    public void addToTransferDownload(ManagedObject obj) {
        getTransferDownload().add(obj);
    }

    public void removeFromTransferDownload(ManagedObject obj) {
        getTransferDownload().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        // getMetadataClassname takes the simple name of this class, so the metadata is always
        // looked up under "ScheduleDownload", even for a subclass.
        return ScheduleDownload.class;
    }

    @Override
    public String getObjectName() {
        // Uses plain string joining, so a task with no name gets the label "ScheduleDownload
        // null".
        return "ScheduleDownload " + getTaskName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The ManagedObject version shown here has an empty body. Objects in the three lists are
        // not visited here, so they keep their own masks.
        super.propagatePartitionMask(partitionMask);
        // Stores the caller's mask object itself, not a copy, so later changes to that mask show
        // up on this object.
        setPartitionMask(partitionMask);
        // Saves the object right away, so each call is a store write.
        ObjectManager.getInstance().saveObject(this);
    }
}
