package com.cisco.server.grouping;

import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * An operation on the controllers of a config group (apply, audit, reboot): initiate stores the
 * group's report and runs perform, at once or on a TaskRunner thread; the report's id is then
 * known.
 */
public interface GroupTask {

    void initiate(boolean inBackground) throws InternalException, DuplicateObjectException,
        IllegalOperationException, ObjectNotFoundException, ValidationException;

    void perform() throws InternalException, ObjectNotFoundException, ValidationException;

    long getConfigGroupReportId();
}
