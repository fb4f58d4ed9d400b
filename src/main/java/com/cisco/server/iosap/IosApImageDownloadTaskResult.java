package com.cisco.server.iosap;

import com.cisco.common.task.TaskResult;

/**
 * Outcome of one image download run over its access points.
 */
public class IosApImageDownloadTaskResult extends TaskResult {

    public IosApImageDownloadTaskResult(Status status, String message) {
        super(status, message);
    }
}
