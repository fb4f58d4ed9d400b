/*
 * Converts a provisioning result whose sub-results target single template instances into a
 * template-level result, and turns validation failures into per-instance results. The main
 * conversion walks each sub-result and copies its outcome into a TemplateInstanceOperationResult.
 * That result names either the live instance and its switch or plain identifiers. The conversion
 * also saves the outcome as the instance's last apply status through ConfigurationService, and can
 * collect success and failure instances into lists the caller supplies. The shorter overloads hand
 * off to the five-argument form, and the validation converters work on their own.
 */
package com.cisco.server.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemplateOperationResultHelper {
    /**
     * Returns object references rather than identifiers and collects no instance lists; the last
     * apply status of every sub-result's instance is still saved.
     */
    public static OperationResult toTemplateOpResultFromProvisionOpResult(TemplateObject targetObject,
                                                                          OperationResult result) throws InternalException {
        return toTemplateOpResultFromProvisionOpResult(targetObject, result, null, null, false);
    }

    /**
     * Same as above, but the caller picks identifier output; it still collects no instance lists.
     */
    public static OperationResult toTemplateOpResultFromProvisionOpResult(TemplateObject targetObject,
                                                                          OperationResult result,
                                                                          boolean templateIdentifierInResult) throws InternalException {
        return toTemplateOpResultFromProvisionOpResult(targetObject, result, null, null, templateIdentifierInResult);
    }

    public static OperationResult toTemplateOpResultFromProvisionOpResult(TemplateObject targetObject,
                                                                          OperationResult result,
                                                                          List successInstancesToUpdate,
                                                                          List failureInstancesToUpdate,
                                                                          boolean templateIdentifierInResult) throws InternalException {

        // The new result copies the operation and result code from the provisioning result but
        // always clears the exception, so per-instance exceptions survive only on the sub-results
        // built below.
        OperationResult templateOpResult = new OperationResult();
        // When identifiers are requested, the top-level target becomes the template name string
        // instead of the template object.
        if(templateIdentifierInResult) {
            templateOpResult.targetObject = targetObject.getTemplateName();
        } else {
            templateOpResult.targetObject = targetObject;
        }
        templateOpResult.operation = result.operation;
        templateOpResult.result = result.result;
        templateOpResult.exception = null;
        templateOpResult.subOperationResults = new ArrayList();

        TemplateInstanceOperationResult instOpResult;
        List interfaceOpResults = result.subOperationResults;
        OperationResult interfaceAttachOpResult;
        TemplateInstance ifTemplateInstance;
        Map switchIfOwner;
        Switch bridge;
        // Every sub-result must target a TemplateInstance whose parent is a Switch, or the casts
        // below throw ClassCastException. An empty list gives a result with no sub-results and
        // saves nothing.
        int size = interfaceOpResults.size();
        for ( int i = 0 ; i < size ; i++ ) {
            interfaceAttachOpResult = (OperationResult) interfaceOpResults.get(i);
            ifTemplateInstance = (TemplateInstance) interfaceAttachOpResult.targetObject;
            instOpResult = new TemplateInstanceOperationResult();
            bridge = (Switch) ifTemplateInstance.getParent();
            if(templateIdentifierInResult) {
                if(ifTemplateInstance instanceof InterfaceConfig) {
                    // Capacity matches the entry count with load factor 1. The three entries for
                    // an InterfaceConfig (address, switch name, interface name), or two for any
                    // other instance, fit without a resize.
                    switchIfOwner = new HashMap(3, 1);
                } else {
                    switchIfOwner = new HashMap(2, 1);
                }
                switchIfOwner.put("deviceIpAddress", bridge.getDeviceIpAddress());
                switchIfOwner.put("switchName", bridge.getSwitchName());
                if(ifTemplateInstance instanceof InterfaceConfig) {
                    switchIfOwner.put("interfaceName", ((InterfaceConfig) ifTemplateInstance).getInterfaceName());
                }
                instOpResult.targetObject = ifTemplateInstance.getObjectName();
                instOpResult.targetObjectContainer = switchIfOwner;
            } else {
                // These hold the instance as read before the status update below, not the saved
                // copy.
                instOpResult.targetObject = ifTemplateInstance;
                instOpResult.targetObjectContainer = bridge;
            }
            instOpResult.operation = interfaceAttachOpResult.operation;
            instOpResult.result = interfaceAttachOpResult.result;
            instOpResult.reason = interfaceAttachOpResult.reason;
            instOpResult.reasonDetail = interfaceAttachOpResult.reasonDetail;
            instOpResult.exception = interfaceAttachOpResult.exception;
            templateOpResult.subOperationResults.add(instOpResult);
            // result code 5 marks a successful sub-operation
            if(interfaceAttachOpResult.result == 5) {
                ifTemplateInstance = updateTemplateInstance(ifTemplateInstance, "Success");
            } else if(interfaceAttachOpResult.exception != null) {
                if(interfaceAttachOpResult.exception instanceof DeviceUnreachableException) {
                    ifTemplateInstance = updateTemplateInstance(ifTemplateInstance, "Failure: Device Unreachable");
                } else {
                    ifTemplateInstance = updateTemplateInstance(ifTemplateInstance, "Failure");
                }
            }
            // The lists receive what updateTemplateInstance returned: the saved copy when the save
            // worked, the original instance otherwise.
            if((successInstancesToUpdate != null) && (interfaceAttachOpResult.result == 5)) {
                successInstancesToUpdate.add(ifTemplateInstance);
            }
            if((failureInstancesToUpdate != null) &&
               (interfaceAttachOpResult.result != 5)) {
                failureInstancesToUpdate.add(ifTemplateInstance);
            }
        }
        return templateOpResult;
    }

    /**
     * Builds one result per validation entry, in input order, carrying only the container, the
     * result code and the reason. Every element must be a ValidationResult or the cast throws; an
     * empty list gives an empty list.
     */
    public static List invalidResultsToOpResults(List results, TemplateObject targetObject) {
        List cleanResults = new ArrayList();
        TemplateInstanceOperationResult instOpResult = null;
        ValidationResult result = null;

        Iterator iterator = results.iterator();
        while(iterator.hasNext()) {
            result = (ValidationResult) iterator.next();
            instOpResult = new TemplateInstanceOperationResult();
            instOpResult.targetObjectContainer = result.getParentObject();
            instOpResult.result = result.result;
            instOpResult.reason = result.reason;
            cleanResults.add(instOpResult);
        }
        return cleanResults;
    }

    public static List invalidResultsToOpResultsForInterfaceTemplate(List results, TemplateObject targetObject) {
        List cleanResults = new ArrayList();
        TemplateInstanceOperationResult instOpResult = null;
        ValidationResultForInterfaceTemplate result = null;

        Iterator iterator = results.iterator();
        while(iterator.hasNext()) {
            result = (ValidationResultForInterfaceTemplate) iterator.next();
            instOpResult = new TemplateInstanceOperationResult();
            instOpResult.targetObjectContainer = result.getParentObject();
            instOpResult.result = result.result;
            instOpResult.reason = result.reason;
            instOpResult.instanceName = result.instanceName;
            // reasonDetail is set only when the entry has at least one attribute; otherwise it
            // keeps its default.
            if(result.getAttributes() != null && result.getAttributes().length > 0) {
                instOpResult.reasonDetail = result.translateAttributes();
                ValidationResultForInterfaceTemplate.translateMessage(result.reason, result.getAttributes());
            }
            cleanResults.add(instOpResult);
        }
        return cleanResults;
    }

    /**
     * Reloads the stored copy by entity class and object id, sets its last apply status, and
     * returns what saveObject gives back. Any exception from the lookup, cast or save is logged
     * and swallowed. The caller's instance then comes back unchanged, so the loop above keeps
     * going.
     */
    private static TemplateInstance updateTemplateInstance(TemplateInstance templateInstance, String status) {
        ConfigurationService configService = ConfigurationService.getInstance();
        try {
           TemplateInstance storedInstance = (TemplateInstance) ConfigurationService.getInstance().
                              getObjectById((Class) templateInstance.getEntityClass(), templateInstance.getObjectId());
           storedInstance.setLastApplyStatus(status);
           return (TemplateInstance)configService.saveObject(storedInstance);
        }
        catch(Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,"Failed to set last apply status ",e);
        }
        return templateInstance;
    }
}
