/*
 * Runs the security index as a configuration sync: preProcessConfigSync makes sure the rules and
 * scorer exist, each reachable controller is scored from the objects read from the device and its
 * report stored, and an unreachable controller is only logged.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.Switch;

import java.util.Map;

/**
 * The security index as a configuration sync run: each reachable controller is scored by
 * SecurityIndexHelper from the objects read from it.
 */
public class SecurityIndex implements IConfigSyncAudit {

    private String deviceIp;

    public void preProcessConfigSync() {
        SecurityIndexHelper.createInstance();
    }

    public void postProcessConfigSync() {
    }

    public void setInitProperties(String key, String timeOfOperation, long nowTime, int auditType) {
        // Only the key is kept, for the unreachable log line; the other init values are not
        // needed.
        this.deviceIp = key;
    }

    public void processConfigSyncObjects(Switch switchObject, Switch deviceObject,
                                         Map<String, Map> deviceObjectsMap, Map<String, Map> dbObjectsMap,
                                         Map<String, Map> lradDeviceObjectsMap, Map<String, Map> lradDBObjectsMap)
            throws InternalException {
        try {
            SecurityIndexHelper.getInstance().scoreController(switchObject, deviceObjectsMap);
        } catch (InternalException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    public void processDeviceUnreachableException(int type) {
        // No report is written here, so the controller's previous report, if any, stays in the
        // database.
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Security index: device unreachable", deviceIp);
    }
}
