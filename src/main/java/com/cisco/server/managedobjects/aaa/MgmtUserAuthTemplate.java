/*
 * Applies an authentication order template to a list of switches and provisions the resulting
 * per-device order entries in one batch. For each switch, applyTemplate checks reachability and
 * validation, then either refreshes the existing single template instance or creates a new one. It
 * collects MgmtUserAuthOrder children through addTemplateChildren or updateTemplateChildren into
 * one shared list. Only after every switch is processed is that list handed to
 * ConfigurationService.provisionDeviceObjects. The provisioning result is then condensed per
 * device by toTemplateOpResultFromProvisionOpResult and merged with the switches that failed
 * before provisioning, and any result other than 5 is raised as a PartialOperationException.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The MgmtUserAuthTemplate holds the priority order of the authentication methods.
 * 
 * It allows users to apply the priority authentication order to a single or a group of switches
 *
 */
public class MgmtUserAuthTemplate extends MgmtUserAuthTemplateCG {

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.TemplateObject#
   * applyTemplate(java.util.List, boolean)
   */
  
  public OperationResult applyTemplate(final List switches, final boolean useTemplateName)
      throws InternalException, PartialOperationException {

    // Shared across every switch in this call; the children of all switches are provisioned
    // together after the loop, not switch by switch.
    ArrayList objectsToProvision = new ArrayList(switches.size());

    OperationResult results = null;

    List failedResults = new ArrayList();

    // The order template entries; this same list drives child creation or update for every switch.
    List templateInstances = this.getMgmtUserAuthOrderTemplates();

    // One timestamp for the whole run, so every instance touched in this call gets the same
    // last-applied time.
    long currentTime = new Date().getTime();


    ConfigurationService csvc = ConfigurationService.getInstance();
    
    try {
      for (Iterator iterator = switches.iterator(); iterator.hasNext();) {
        Switch aSwitch = (Switch) iterator.next();
        // An unreachable switch is recorded as a failure with result 3 and reason MEDIATION-27 and
        // gets no instance or children; the loop then moves to the next switch.
        if (!aSwitch.getReachable()) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "The controller " + aSwitch.getDeviceIpAddress()
                + " is un-reachable");
            ValidationResult validationResult = new ValidationResult();
            validationResult.setResult(3);
            validationResult.setParentObject(aSwitch);
            validationResult.setReason("MEDIATION-27");
            failedResults.add(validationResult);
            continue;

        }

        ValidationResult validationResult;
        try {
          validationResult = this.validateCreateOrApplyInstance(aSwitch);

          if (validationResult.valid) {
            // When only one instance may exist per switch, the existing one is refreshed. If any
            // step of that path throws ObjectNotFoundException, the catch below falls back to
            // building and adding a new instance instead.
            if (allowedSingleInstanceInContainer()) {
              try {
                TemplateInstance instance = rebuildSingleInstanceForContainer(aSwitch);
                instance.setLastAppliedAt(currentTime);
                instance = (TemplateInstance) csvc.updateObject(instance);
                updateTemplateChildren(templateInstances, objectsToProvision, instance, aSwitch);
                // Provision state 2 is set only after the children are queued, and the instance is
                // saved with it.
                instance.setProvisionState(2);
                ObjectManager.getInstance().saveObject(instance);
              } catch (ObjectNotFoundException e) {
                TemplateInstance instance = buildInstanceForContainer(aSwitch);
                instance.setLastAppliedAt(currentTime);
                csvc.addObject(instance);
                addTemplateChildren(templateInstances, objectsToProvision, instance, aSwitch);
                instance.setProvisionState(2);
                ObjectManager.getInstance().saveObject(instance);
              }
            } else {
              TemplateInstance instance = buildInstanceForContainer(aSwitch);
              instance.setLastAppliedAt(currentTime);
              csvc.addObject(instance);
              addTemplateChildren(templateInstances, objectsToProvision, instance, aSwitch);
              instance.setProvisionState(2);
              ObjectManager.getInstance().saveObject(instance);
            }
          } else {
            // An invalid switch keeps the result produced by validation, tagged with the switch so
            // it can be reported later.
            validationResult.setParentObject(aSwitch);
            failedResults.add(validationResult);
          }
        } catch (ValidationException e) {
          validationResult = new ValidationResult();
          validationResult.setResult(3);
          validationResult.setParentObject(aSwitch);
          validationResult.setReason(e.getMsgCode());
          failedResults.add(validationResult);
        }
      }
    } catch (Exception e) {
      // Any other exception stops the whole loop and is wrapped as InternalException COMMON-1, so
      // nothing collected so far reaches provisioning.
      AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
      throw new InternalException("COMMON-1", e);
    }
    // provision the collected objects on the devices
    try {

      OperationResult results2 = csvc.provisionDeviceObjects(objectsToProvision);
      // useTemplateName decides whether the top result names the template by its name or by the
      // template object itself.
      results = toTemplateOpResultFromProvisionOpResult(this, results2, useTemplateName);

      List failedOpResults;
      // Failures found before provisioning are appended as sub-results. A run whose provisioning
      // returned 5 but that also had such failures is downgraded to 1.
      if (failedResults.size() > 0) {
        failedOpResults = TemplateOperationResultHelper.invalidResultsToOpResults(failedResults, this);
        results.getSubOperationResults().addAll(failedOpResults);
        if (results.result == 5) {
          results.result = 1;
        }
      }
      // Any result other than 5 is thrown as PartialOperationException carrying the full results,
      // so callers see per-device detail. The catch below rethrows it unchanged rather than
      // wrapping it.
      if (results.result != 5) {
        throw new PartialOperationException("COMMON-9", results);
      }
    } catch (PartialOperationException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
      throw e;
    } catch (Exception e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
      throw new InternalException("COMMON-1", e);
    }

    return results;
  }

  /**
   * Convert a provision operation result to template operation result.
   *
   * @param targetObject
   *          The managed object on which this operation was performed.
   * @param result
   *          provision operation result to be converted
   * @param useTemplateName
   *          The operation result will use template name or template reference depending on this flag setting.
   *
   * @return the converted template operation result.
   *
   * @throws InternalException
   *           internal exception.
   */
  private OperationResult toTemplateOpResultFromProvisionOpResult(final TemplateObject targetObject,
      final OperationResult result, final boolean useTemplateName)
      throws InternalException {
    // Passes null lists, so no succeeded or failed objects are gathered on this path.
    return toTemplateOpResultFromProvisionOpResult(targetObject, result, null, null, useTemplateName);
  }

  /**
   * Convert a provision operation result to template operation result.
   *
   * @param targetObject
   *          The managed object on which this operation was performed.
   * @param result
   *          provision operation result to be converted
   * @param succeededObjects
   *          list to store the objects that are applied successfully.
   * @param failedObjects
   *          list to store the objects that are applied unsuccessfully.
   * @param useTemplateName
   *          The operation result will use template name or template reference depending on this flag setting.
   *
   * @return the converted template operation result.
   *
   * @throws InternalException
   *           internal exception.
   */
  private OperationResult toTemplateOpResultFromProvisionOpResult(final TemplateObject targetObject,
      final OperationResult result, final List succeededObjects, final List failedObjects,
      final boolean useTemplateName) throws InternalException {
    OperationResult topResult = new OperationResult();
    if (useTemplateName) {
      topResult.targetObject = targetObject.getTemplateName();
    } else {
      topResult.targetObject = targetObject;
    }
    topResult.operation = result.operation;
    topResult.result = result.result;
    topResult.exception = null;

    topResult.subOperationResults = new ArrayList();
    List subOperationResults = result.subOperationResults;
    // Every sub-result's target must be a ManagedObject whose parent is a DeviceObject; otherwise
    // the casts below throw ClassCastException, which applyTemplate wraps as InternalException.
    int size = subOperationResults.size();
    OperationResult tor;
    // Keyed by device IP. In a successful run a value only marks the device as already reported.
    // In a failed run it is a running count of non-3 results, or -1 once the device has been
    // reported with a result 3.
    Map     map = new HashMap();
    int counter=0;
    for (int i = 0; i < size; i++) {
      OperationResult por = (OperationResult) subOperationResults.get(i);
      tor = new OperationResult();
      tor.targetObject = por.targetObject;
      tor.targetObjectContainer = ((ManagedObject)por.targetObject).getParent();
      tor.operation = por.operation;
      tor.result = por.result;
      tor.reason = por.reason;
      tor.reasonDetail = por.reasonDetail;
      tor.exception = por.exception;
      DeviceObject iserver = (DeviceObject) tor.targetObjectContainer;
      // When the result is success
      if (topResult.result == 5) {
        // In a successful run only the first sub-result per device is kept; for example, three
        // entries for one device yield one.
        if (map.get(iserver.getDeviceIpAddress()) == null) {
          topResult.subOperationResults.add(tor);
          map.put(iserver.getDeviceIpAddress(), new Integer(tor.result));
        }
      } else {
        // when the result is not a success
        if (map.get(iserver.getDeviceIpAddress()) == null) {
          // The first sub-result of a device in a failed run starts its count at 1. If that
          // sub-result is itself result 3, it is reported at once and the device is marked -1.
          map.put(iserver.getDeviceIpAddress(), new Integer(1));
          if(tor.result == 3) {
            topResult.subOperationResults.add(tor);
            map.remove(iserver.getDeviceIpAddress()); map.put(iserver.getDeviceIpAddress(),new Integer(-1));
          }
        } else {
          // Example for one device: results 5,5,5 give counts 1,2,3, and the third is reported;
          // results 5,3 report the 3 and mark -1, after which nothing more is added for that
          // device. A device with only one or two non-3 results gets no entry, and one that
          // reached a count of 3 can still have a later result 3 reported.
          int count = ((Integer)map.get(iserver.getDeviceIpAddress())).intValue();
          if(count!=-1 && tor.result == 3) {
            topResult.subOperationResults.add(tor);
            map.remove(iserver.getDeviceIpAddress()); map.put(iserver.getDeviceIpAddress(),new Integer(-1));
          } else if(count!=-1) {
            map.remove(iserver.getDeviceIpAddress()); map.put(iserver.getDeviceIpAddress(),++count);
            if( count == 3 ) {
              topResult.subOperationResults.add(tor);
            }
          }
        }
      }

      // These lists use the raw provisioning result of each object, independent of the per-device
      // filtering above.
      if (succeededObjects != null && por.result == 5) {
        succeededObjects.add(tor.targetObject);
      }
      if (failedObjects != null && por.result != 5) {
        failedObjects.add(tor.targetObject);
      }

    }

    return topResult;
  }

  /**
   * Add the children of this template to the specified container.
   *
   * @param templateInstances
   *          The template instances
   * @param objectsToProvision
   *          The list of objects to be provisioned to the device.
   * @param parent
   *          The switch for which the template instances are added.
   * @param parentInstance the parent template instance.
   * @throws InternalException
   *           internal exception.
   * @throws ValidationException
   *           validation exception.
   * @throws DuplicateObjectException
   *           duplicate object exception.
   */
  private void addTemplateChildren(final List templateInstances, final List objectsToProvision, final TemplateInstance parentInstance, final Switch parent)
      throws InternalException, ValidationException, DuplicateObjectException {
    // Each child gets the switch as parent and provision state 3 and is only queued here, not
    // saved. It reaches the device through the batch provisioning at the end of applyTemplate.
    for (Iterator iterator = templateInstances.iterator(); iterator.hasNext();) {
      MgmtUserAuthOrderTemplate template = (MgmtUserAuthOrderTemplate) iterator.next();
      MgmtUserAuthOrder child = template.createInstanceForContainer(parent);
      child.setParent(parent);
      child.setProvisionState(3);
      objectsToProvision.add(child);
    }
  }

  /**
   * Update the template children for a device based on this template.
   *
   * @param templateChildren The template instances
   * @param objectsToProvision The list of objects to be provisioned to the switch.
   * @param parentInstance the parent template instance.
   * @param aSwitch The switch for which the template children get updated.
   * @throws InternalException
   *           Internal exception.
   * @throws ValidationException
   *           Validation exception.
   * @throws DuplicateObjectException
   *           duplicate object exception.
   * @throws ObjectNotFoundException object not found exception.
   */

  private void updateTemplateChildren(final List templateChildren, final List objectsToProvision, final TemplateInstance parentInstance, final Switch aSwitch)
      throws InternalException, ValidationException, DuplicateObjectException, ObjectNotFoundException {

    ConfigurationService csvc = ConfigurationService.getInstance();
    // Existing MgmtUserAuthOrder children are fetched under the instance's parent id.
    List childInstances = csvc.getChildrenObjects(parentInstance.getParentId(), "MgmtUserAuthOrder");
    // Existing children keyed by authentication type
    Map map = new HashMap();

    MgmtUserAuthOrder childInstance = null;

    for (Iterator iterator2 = childInstances.iterator(); iterator2.hasNext();) {
      childInstance = (MgmtUserAuthOrder) iterator2.next();
      // If two existing children share an authentication type, the later one in the list replaces
      // the earlier one in the map.
      map.put(new Integer(childInstance.getAuthenticationType()), childInstance);
    }

    for (Iterator iterator = templateChildren.iterator(); iterator.hasNext();) {
      MgmtUserAuthOrderTemplate template = (MgmtUserAuthOrderTemplate) iterator.next();
      // A template entry whose type has no existing child gets a new child created from the
      // template for this switch.
      childInstance = (MgmtUserAuthOrder) map.get(new Integer(template.getAuthenticationType()));
      if (childInstance == null) {
        childInstance = template.createInstanceForContainer(aSwitch);
      }

      // Only the priority is copied onto the existing child; its order name stays as it was.
      childInstance.setPriorityOrder(template.getPriorityOrder());

      childInstance.setParent(aSwitch);
      childInstance.setProvisionState(3);
      objectsToProvision.add(childInstance);
    }
  }



  

}
