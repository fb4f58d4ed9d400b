/*
 * Adds to TransferDownloadCG a link back to the ScheduleDownload task. The link is kept in a lazy
 * field, and the non-lazy getter reads it off the stored copy when the object is detached.
 */
package com.cisco.server.managedobjects.bridge;

public class TransferDownload extends TransferDownloadCG {

    /**
     * The scheduled download task this transfer takes part in, or null.
     */
    protected ScheduleDownload lazyScheduleDownload;

    public static final String SCHEDULE_DOWNLOAD = "lazyScheduleDownload";

    public ScheduleDownload getLazyScheduleDownload() {
        return lazyScheduleDownload;
    }

    public void setLazyScheduleDownload(ScheduleDownload scheduleDownload) {
        this.lazyScheduleDownload = scheduleDownload;
    }

    public ScheduleDownload getScheduleDownload() {
        // Unlike ScheduleDownload's list getters, this does not check isBeanOnly. It may return
        // null.
        return (isDetached()) ? (ScheduleDownload) dereferenceObject("scheduleDownload") : getLazyScheduleDownload();
    }

    public void setScheduleDownload(ScheduleDownload scheduleDownload) {
        setLazyScheduleDownload(scheduleDownload);
    }
}
