/*
 * Applies a network-user priority template to a set of switches. Each switch is validated first.
 * Its template instance is then created or refreshed and stamped with the apply time, and one
 * NetUserPriorityOrder per order template is queued for provisioning. All queued orders go to the
 * configuration service in one provisioning call. That result is regrouped into one sub-result per
 * switch and merged with the validation failures. applyTemplate drives the flow:
 * addTemplateChildren builds new orders, updateTemplateChildren reuses stored orders keyed by
 * authentication type, and the two toTemplateOpResultFromProvisionOpResult overloads reshape the
 * outcome.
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
 * The Class NetUserPriorityTemplate.
 */
public class NetUserPriorityTemplate extends NetUserPriorityTemplateCG {

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.TemplateObject#applyTemplate(java.util.List, boolean)
	 */
	public OperationResult applyTemplate (List containers, boolean byTemplateName) 
	throws InternalException, PartialOperationException {
		
		// Assumption exists at this stage on state: this is an existing template
		// being applied.

		// The template does not actually get applied to a container - it
		// applies to a managed object that has a wholistic view of the entire
		// bridge.  We have to build the container list that we can pass
		// to the provisioner.  The NetUserPriorityOrder is a container;
		// however, it will be applied to the parent container (Bridge).  Build
		// methods will therefore key off the parent container, not itself.
		
		List objectsToProvision = new ArrayList (containers.size());
		// Holds the switch being processed so the validation catch below can attach its failure to
		// that switch.
		Switch container = null;
		// Collects ValidationResults for switches that fail validation; those switches are not
		// provisioned and are reported as extra sub-results after provisioning.
		List invalidResults = new ArrayList ();
		
		// The order templates are read once and reused for every switch, so each switch receives
		// the same set of orders.
		List authTypes = getNetUserPriorityOrderTemplates();
		// Taken once before the loop, so every instance touched by this call records the same
		// last-applied time.
		long appliedTime = (new Date()).getTime();
		ConfigurationService configSvc = ConfigurationService.getInstance();
		
		// Any exception in this block other than ValidationException leaves the whole loop, so
		// nothing is provisioned and the caller gets InternalException COMMON-1.
		try {
			
			for (Iterator iter = containers.iterator(); iter.hasNext();) {
	
				// For each container:
				// Validate against the configured TemplateInstances
				// Update intended result
				// Add to the list of objects to provision
		
				container = (Switch) iter.next();
	
				// Validate the instance with template objects
				// Collect any invalid results as sub-results.
				try { 
					// Validation failures arrive either as a ValidationResult with valid false or
					// as a thrown ValidationException; both paths end in invalidResults.
					ValidationResult vr = validateCreateOrApplyInstance (container);
		            
					if (vr.valid == true) {

						// In single-instance mode an existing instance is refreshed and its stored
						// orders are updated; otherwise a new instance is always built and added.
						if (allowedSingleInstanceInContainer() == true) {
							
							TemplateInstance inst = null;
                            try {
                                inst = rebuildSingleInstanceForContainer (container);
                                
                                inst.setLastAppliedAt(appliedTime);
                                // The object returned by updateObject replaces the local
                                // reference, so the provision state set next is saved on the
                                // returned object.
                                inst = (TemplateInstance) configSvc.updateObject (inst);
                                
                                // provision state: update
                                inst.setProvisionState (2);
                                ObjectManager.getInstance().saveObject (inst);
                                
                                updateTemplateChildren(authTypes, objectsToProvision, 
                                	inst, container);
                                
								// At this point, children are added to the objectsToProvision
								// array.  Those that need to be rebuilt will have a provisioning
								// state set appropriately.

                            } catch (ObjectNotFoundException anfe) {

								// When the rebuild path raises ObjectNotFoundException, a new
								// instance is built, saved with addObject and given freshly
								// created orders instead of updated ones.
								inst = buildInstanceForContainer (container);
								
								inst.setLastAppliedAt(appliedTime);
								// Save the created items
								configSvc.addObject (inst);

								addTemplateChildren(authTypes, objectsToProvision, 
									inst, container);

							}
						} else {

							TemplateInstance inst = buildInstanceForContainer (container);
							
							inst.setLastAppliedAt(appliedTime);
							// Save the created items
							configSvc.addObject (inst);

							addTemplateChildren(authTypes, objectsToProvision, 
								inst, container);
						}

						
					} else {
						// The failing switch becomes the parent object, so the later conversion to
						// operation results can name it.
						vr.setParentObject(container);
						invalidResults.add (vr);
					}
				} catch (ValidationException ve) {
					ValidationResult newVr = new ValidationResult();
					// validation error
					newVr.setResult (3);
					newVr.setParentObject (container);
					newVr.setReason (ve.getMsgCode()); // Propagate error code up from the child
					invalidResults.add (newVr);
				}
			}
		} catch (Exception e) {
			
			AesLogImpl.getInstance().throwing (AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
			throw new InternalException ("COMMON-1", e);
		}
		
		// Provision all objects
		try {
			
			// The flat provisioning result, which holds one sub-result per order, is regrouped so
			// that each switch appears once; an empty queue still goes through this call.
			OperationResult opResult = toTemplateOpResultFromProvisionOpResult (this, 
				configSvc.provisionDeviceObjects (objectsToProvision), byTemplateName);

            if (invalidResults.size() > 0) {
                
                // Validation failures are appended after the provisioning sub-results, so callers
                // see provisioned and rejected switches in one list.
                List invalidOpResults = TemplateOperationResultHelper.invalidResultsToOpResults (
                    invalidResults, this);
                opResult.getSubOperationResults().addAll (invalidOpResults);
            
                // Invalid containers turn an overall SUCCESS (5) into UNSPECIFIED (1)
                if (opResult.result == 5) {
                    opResult.result = 1;
                }
            }
			
			// Anything other than SUCCESS (5) is reported as a partial operation
			if (opResult.result != 5) {
				throw new PartialOperationException("COMMON-9", opResult);
			}
			
			// Reached only when the overall result is SUCCESS; any other code leaves through
			// PartialOperationException.
			return opResult;

		} catch (PartialOperationException poe) {
			
			// Rethrown as is, so the assembled OperationResult reaches the caller instead of being
			// wrapped into InternalException like other exceptions below.
			AesLogImpl.getInstance().throwing (AesLog.LOG_CONFIG, toIdString(), "applyTemplate", poe);
			throw poe;

		} catch (Exception e) {
			
			AesLogImpl.getInstance().throwing (AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
			throw new InternalException ("COMMON-1", e);
		}
	}
		
	/**
	 * To template op result from provision op result.
	 * 
	 * @param targetObject
	 * @param result
	 * @param byTemplateName
	 * 
	 * @return
	 * 
	 * @throws InternalException
	 */
	private OperationResult toTemplateOpResultFromProvisionOpResult (
		TemplateObject targetObject, OperationResult result, boolean byTemplateName) 
	throws InternalException {

		// Passes null for both object lists, which turns off collecting successful and failed
		// targets.
		return toTemplateOpResultFromProvisionOpResult (targetObject, 
			result, null, null, byTemplateName);
	}

	/**
	 * To template op result from provision op result.
	 * 
	 * @param targetObject
	 * @param result
	 * @param successObjects
	 * @param failedObjects
	 * @param byTemplateName
	 * 
	 * @return
	 * 
	 * @throws InternalException
	 */
	private OperationResult toTemplateOpResultFromProvisionOpResult (
		TemplateObject targetObject, OperationResult result, 
		List successObjects, List failedObjects, boolean byTemplateName) 
	throws InternalException {

		// Original provision operation result has a targeting object of a single NetUserPriorityOrder; however, because
		// NetUserPriorityOrder is a global object to the entire bridge, the sub-op results are a list of
		// the originally targetd objects.  We are going to rebuild it here, targeting the 
		// original objects.  Additional logic has also been added assuming multiple template calls 
		// to the same bridge.  Because of this, we check for the outert container, and unique
		// entries into sub-op list.

        OperationResult outerResult = null;
        OperationResult innerResult = null;

		// Create the adjusted opResult
		outerResult = new OperationResult();

		if (byTemplateName) {
			// With byTemplateName the outer target is the template's name string rather than the
			// template object.
			outerResult.targetObject = targetObject.getTemplateName();
		} else {
			outerResult.targetObject = targetObject;
		}
  		outerResult.operation = result.operation;
        // The overall result code is copied unchanged from the provisioning result; only the
        // sub-results are rebuilt.
        outerResult.result = result.result;
        outerResult.exception = null;
		outerResult.subOperationResults = new ArrayList ();
        
		List internalOperationResults = result.subOperationResults;
		int resultCount = internalOperationResults.size();

		// Iterating through the child operation results and creating new
		// operation results for each converted to the parent objects.
		List bridges = new ArrayList();  // this is used for unique identification of bridges
        
        for (int i = 0; i < resultCount; i++) {
            
            OperationResult childOp = (OperationResult) internalOperationResults.get(i);
			// Each sub-result target must be a ManagedObject whose parent is a Switch, because the
			// casts here depend on it.
			Switch b = (Switch) ((ManagedObject) childOp.targetObject).getParent();
			
			String bridgeIpAddress = b.getDeviceIpAddress();
			
			// Sub-results are kept once per device IP address. If a switch has three orders, only
			// the first order's result is copied, and it stands for the whole switch in the
			// sub-result list.
			if (bridges.contains(bridgeIpAddress) == false) {
				bridges.add (bridgeIpAddress);
				
				innerResult = new OperationResult();
		        
				innerResult.targetObject = childOp.targetObject;
				// The container is the order's parent switch, so the report is per switch and not
				// per order.
				innerResult.targetObjectContainer = ((ManagedObject) childOp.targetObject).getParent();
		        innerResult.operation = childOp.operation;
		        innerResult.result = childOp.result;
		        innerResult.reason = childOp.reason;
		        innerResult.reasonDetail = childOp.reasonDetail;
		        innerResult.exception = childOp.exception;
		        
		        outerResult.subOperationResults.add (innerResult);
		        
		        // 5 is the SUCCESS result
		        if (successObjects != null && childOp.result == 5) {
		            // Targets are split by result code: 5 goes to successObjects and every other
		            // code goes to failedObjects, when those lists are given.
		            successObjects.add (innerResult.targetObject);
		        }
		        if (failedObjects != null && childOp.result != 5) {
		            failedObjects.add (innerResult.targetObject);
		        }
			}
        }

		// Return the adjusted opResult
		return outerResult;
	}
	
	/**
	 * Add template children.
	 * 
	 * @param templates
	 * @param objectsToProvision
	 * @param inst
	 * 
	 * @throws InternalException
	 * @throws ValidationException
	 * @throws DuplicateObjectException
	 */
	private void addTemplateChildren (
		List templates, List objectsToProvision, TemplateInstance inst, Switch s) 
	throws InternalException, ValidationException, DuplicateObjectException {
		
		NetUserPriorityOrderTemplate template = null;
		NetUserPriorityOrder order = null;
		
		// Loop over the templates - create instances and add.
		for (Iterator iter = templates.iterator(); iter.hasNext();) {

			template = (NetUserPriorityOrderTemplate) iter.next();
			// Each order template produces a new order for this switch; parent and provision state
			// are set before queuing.
			order = template.createInstanceForContainer(s);
			
			order.setParent (s);
			// provision state: add
			order.setProvisionState (3);

			// Add the instance to the provision list
			objectsToProvision.add (order);
		}
	}


	/**
	 * Update Template Children
	 * 
	 * @param templates
	 * @param objectsToProvision
	 * @param inst
	 * 
	 * @throws InternalException
	 * @throws ValidationException
	 * @throws DuplicateObjectException
	 * @throws ObjectNotFoundException
	 */
	private void updateTemplateChildren (
		List templates, List objectsToProvision, TemplateInstance inst, Switch s) 
	throws InternalException, ValidationException, DuplicateObjectException, ObjectNotFoundException {
		
		// Stored orders are fetched under the instance's parent id, so they are the orders of the
		// same container the instance belongs to.
		List children = ConfigurationService.getInstance().getChildrenObjects 
			(inst.getParentId(), "NetUserPriorityOrder");
		
		// Build the map around auth types
		Map childMap = new HashMap ();
		NetUserPriorityOrder order = null;
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			
			order = (NetUserPriorityOrder) iter.next();
			// Keyed by authentication type; if two stored orders share a type, the later one in
			// the list replaces the earlier one in the map.
			childMap.put (new Integer(order.getAuthenticationType()), order);
		}
		
		NetUserPriorityOrderTemplate template = null;
		
		// Loop over the templates - update the existing children and add to the provisioner set
		for (Iterator iter = templates.iterator(); iter.hasNext();) {

			template = (NetUserPriorityOrderTemplate) iter.next();
			// Each template finds its stored order by authentication type; only the priority order
			// is copied over from the template.
			order = (NetUserPriorityOrder)
				childMap.get(new Integer(template.getAuthenticationType()));
			if (order == null) {
				order = template.createInstanceForContainer(s);
			}

			// Update the child auth type (priority order)
			order.setPriorityOrder (template.getPriorityOrder());
			order.setParent (s);
			// provision state: add
			order.setProvisionState (3);
			
			// Add the instance to the provision list
			objectsToProvision.add (order);
		}
	}
}
