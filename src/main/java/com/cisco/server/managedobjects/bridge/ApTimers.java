/*
 * Adds ApTimers-specific rules on top of the generated ApTimersCG. While the heart timer is
 * disabled, the timeout attribute is left out of the field list and out of the attributes sent to
 * the device, and its device value is masked in audit differences. Templates are looked up by the
 * string form of apType and discovered with the all-ones partition mask. Partition propagation
 * always passes that all-ones mask on, whatever the caller supplies.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.List;

/**
 * Raw Collection and List types are used throughout, so unchecked warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public class ApTimers extends ApTimersCG {


    /**
     * Default constructor
     */
    public ApTimers() {
        super();
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateInstance#getFieldNames()
     */
    public Collection getFieldNames()
    {
        Collection attrNames = super.getFieldNames();

        // the timeout is not used while the heart timer is disabled

        if(!getApHbHeartTimerEnabled()){
           // The removal is made on the collection returned by the superclass, and that same
           // collection is what this method returns.
           attrNames.remove(AP_HB_HEART_TIMER_TIMEOUT);
        }
        return attrNames;
    }

    /* (non-Javadoc)
    * @see com.cisco.server.managedobjects.common.TemplateInstance#provision2(java.util.Collection)
    */
    protected void provision2(Collection attrsToSet) throws InternalException,
                        ObjectNotFoundException, DeviceUnreachableException,
                        SnmpOperationException, InvalidArgumentException,
                        IllegalOperationException {

        // the timeout is not provisioned while the heart timer is disabled

        if(!getApHbHeartTimerEnabled()){
           // Removes the timeout from the caller's own collection before delegating, so the caller
           // also sees it gone.
           attrsToSet.remove(AP_HB_HEART_TIMER_TIMEOUT);
        }
        // Runs after the removal, so the superclass is never asked to provision the timeout while
        // the heart timer is disabled.
        super.provision2(attrsToSet);
    }


    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria qCrit = new QueryCriteria(ApTimersTemplate.class);
        // apType is converted with String.valueOf, so for apType 2 the template whose templateName
        // is "2" is matched.
        qCrit.setExpression(Exprs.eq("templateName", String.valueOf(getApType())));
        List results = ConfigurationService.getInstance().getObjectsByQuery(qCrit);
        // Takes the first match, or returns null when no template matches.
        return results.isEmpty() ? null : (TemplateObject) results.get(0);
    }

    /**
     * Looks up the template using the all-ones partition mask,
     * whatever partition is passed in.
     */
    public TemplateObject discoverTemplate(Partition partition) throws InternalException {

        // Overwrites the mask on the caller's Partition object, so the caller sees ALL_ONES after
        // the call.
        partition.setPartitionMask(PartitionMask.ALL_ONES);

        return super.discoverTemplate(partition);
    }

    /*
    * Always propagates the all-ones partition mask, ignoring the
    * passed in mask.
    */
    public void propagatePartitionMask(PartitionMask partitions)
                throws InternalException, ObjectNotFoundException, ValidationException
    {
        // ApTimersCG's version runs with ALL_ONES, so that mask is what is set and saved for this
        // object, whatever argument came in.
        super.propagatePartitionMask(PartitionMask.ALL_ONES);
    }

    /**
     * Hides the device value of apHbHeartTimerTimeout in the audit
     * differences when apHbHeartTimerEnabled is false.
     */
    @Override
	protected void audit(DeviceObject newObj, String deviceTypeKey,
			List<AuditAttrDifferences> diffs, boolean isNetworkService, String sessionId, boolean overrideCLI )
					throws InternalException {

        // The enabled flag checked in the loop is read from the newObj argument, not from this
        // object.
        ApTimers oldApTimerObj = (ApTimers)newObj;
        // The superclass fills diffs first; the loop below then edits those entries in place.
        super.audit(newObj, deviceTypeKey, diffs, isNetworkService, sessionId, overrideCLI);

        for (int i =0; i < diffs.size(); i++) {
        	AuditAttrDifferences diff = diffs.get(i);
        	// Masks only the timeout entry, and only when newObj has the heart timer disabled; its
        	// device value then reads "-".
        	if (diff.getAttrName().equals(AP_HB_HEART_TIMER_TIMEOUT) && !oldApTimerObj.getApHbHeartTimerEnabled()){
        		// hide the CLI
        		diff.setValueInDevice("-");
        	}
        }
    }



}
