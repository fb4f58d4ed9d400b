/*
 * Extends the generated 802.11a global configuration with provisioning, validation, audit and
 * update behaviour. When dynamic power assignment is automatic, currentTxPowerLevel is handled in
 * three places: it is removed from the device attribute list during provisioning, skipped by
 * objectLevelCheck, and set to zero in preUpdate. Create and update validation both end in a
 * shared check that refuses DTPC support while a Dot11hConfig on the same device address has a
 * nonzero power constraint. Update validation also blocks enabling the radio for one country
 * index, and audit results are rescaled for beacon interval differences.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.List;

/**
 * The parent class to keep the attributes of the 802.11a global configuration.
 * 
 */
 public class  Dot11aConfig extends Dot11aConfigCG {
    
    final int TX_POWER_LEVEL_ZERO = 0;

    /**
	 * Override provision2 to remove currentTxPowerLevel attribute.
	 */
	protected void provision2(
			Collection attrListFromDevice
			)
	throws 
		InternalException, 
		ObjectNotFoundException, 
		DeviceUnreachableException,
		SnmpOperationException,
		InvalidArgumentException,
		IllegalOperationException
	{
    	// Becomes true only once acquireLock returns, so the finally block frees the lock only
    	// when this thread holds it; if acquireLock fails, the flag stays false.
    	boolean lockobtained = false;
        String key = getExternalKey();
        try
        {
            try
            {
                AesObjectLock.getInstance().acquireLock(key,
                                                        -1,
                                                        Thread.currentThread(),
                                                        "Dot11aConfig provision2");
                lockobtained = true;
	    		// clean up the attribute list
	    		removeAttributes(attrListFromDevice);
	            // Runs after removeAttributes, so the inherited provisioning does not see
	            // currentTxPowerLevel when power assignment is automatic.
	            super.provision2(attrListFromDevice);
            } 
            catch (Exception e)
            {
		        // Every exception from the locked section, including the checked types this method
		        // declares, is logged and rethrown as an InternalException with code COMMON-1.
		        AesLogImpl eventLogger = AesLogImpl.getInstance();
	    	    	eventLogger.throwing(AesLog.LOG_GENERAL,
    	    			"Dot11aConfig",
    	    			"provision2",
    	    			e);
    	        throw new InternalException("COMMON-1",
    	                                    e);
            }
        }
        finally
        {
            try
            {
                if (lockobtained==true)
                {
                    AesObjectLock.getInstance().freeLock(key,
                                                         Thread.currentThread());
                }
            } 
            catch (AesException e)
            {
                // A failure to free the lock also becomes COMMON-1; because it is thrown from
                // finally, it replaces any exception already leaving the try block.
                throw new InternalException("COMMON-1",
                                            e);
            }
        } // end try-finally around AesObjectLock		
	}

    @Override
    public void validateForUpdate(
    )
            throws 
                ValidationException,
                InternalException
    {
        
        ConfigurationService cs = ConfigurationService.getInstance();
        Dot11aConfig oldInst = null;
        try
        {
            oldInst = (Dot11aConfig)cs.getOriginalObject(this);
        }
        catch (ObjectNotFoundException e)
        {
            throw new InternalException(
                    "COMMON-11",
                    new Object[]
                    {
                        toIdString()
                    });
        }
        
        // The country check runs only when the status changes into enabled. For example, a change
        // from disabled to enable is checked, while enable to enable, or any change to disabled,
        // is not.
        if (oldInst.getAdminStatus() != getAdminStatus() && getAdminStatus() == ENUM_ADMIN_STATUS_ENABLE)
        {
            Dot11Config dot11Config = null;
            try
            {
                // The country setting is read from the sibling Dot11Config under the same parent;
                // if that object is missing, it is reported as an internal error rather than a
                // validation failure.
                dot11Config = (Dot11Config)cs.getChildObject(this.getParent(), "Dot11Config");
            }
            catch (ObjectNotFoundException e)
            {
                throw new InternalException(
                        "COMMON-11",
                        new Object[]
                        {
                            this.getParent().toIdString() + " Dot11Config"
                        });
            }
            // country index 2 is Canada
            if (dot11Config.getCountryIndex() == Dot11Config.ENUM_COUNTRY_INDEX_CANADA)
            {
                throw new ValidationException("errors.MO-030.cannotEnableDot11aForCountyCanada");
            }
        }

        // Runs on every update, whether or not the admin status changed.
        validatePowerConstraint();
    }
    

    @Override
    protected void audit(DeviceObject inst, String objId,
    		List<AuditAttrDifferences> diffs, boolean objectMissingOnController,
    		String attrOrObjMissing, boolean remoteAccess) throws InternalException {
    	super.audit(inst, objId, diffs, objectMissingOnController,
        		attrOrObjMissing, remoteAccess);
    	for (int i=0; i<diffs.size(); ++i) {
    		AuditAttrDifferences attrDiff = diffs.get(i);
    		if (attrDiff.getAttrName().equals(
    				"ccxDot11aBeaconInterval")) {
    			// Both beacon interval values are reported divided by 100
    			int inDB = Integer.parseInt(attrDiff.getValueInDb());
    			// Both values must parse as integers, or parseInt throws NumberFormatException.
    			// Integer division truncates: 150 in the database and 100 on the device both
    			// become 1, so the reported pair can match even though the raw values differ.
    			int inCntrl = Integer.parseInt(attrDiff.getValueInDevice());
    			inDB /= 100;
    			inCntrl /= 100;
    			attrDiff.setValueInDb(Integer.toString(inDB));
    			attrDiff.setValueInDevice(Integer.toString(inCntrl));
    		}
    	}
    }
    
    /**
     * Validate dot11a object when created.
     * @throws ValidationException
     * @throws InternalException
     */
    @Override
    public void validateForCreate()
            throws
                ValidationException,
                InternalException
    {
        // The inherited checks run first; the power-constraint check is reached only if they pass.
        super.validateForCreate();
        
        validatePowerConstraint();
    }


    /**
     * Rejects DTPC support while a Dot11hConfig of the same device has a power constraint.
     */
    private void validatePowerConstraint()
    throws
        InternalException,
        ValidationException
    {
        if (this.getDot11DtpcSupport() == ENUM_DOT11_DTPC_SUPPORT_ENABLE)
        {
            QueryCriteria crit = new QueryCriteria(Dot11hConfig.class);
            // Matches Dot11hConfig objects with the same deviceIpAddress and any powerConstraint
            // other than 0; only the count is used.
            crit.setExpression(Exprs.eq("deviceIpAddress", this.getDeviceIpAddress()).and(Exprs.ne("powerConstraint", 0)));
            int cnt = ConfigurationService.getInstance().getObjectCount(crit);
            if (cnt != 0)
            {
                //there is a power constraint set on this device. Throw exception.
                throw new ValidationException("errors.Dot11hConfig.powerConstraintEnabled");
            }
        }
        
    }

    /**
	 * Remove the attributes that we don't want set or audited.
	 */
	private void removeAttributes(
			Collection c
			)
	{
		// With any other assignment mode, the list is left unchanged and currentTxPowerLevel is
		// provisioned as usual.
		if (getDynamicPowerAssignment() == ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC)
		{
			c.remove("currentTxPowerLevel");
		}
	}

	/**
	 * Returns false only for the currentTxPowerLevel field on an object in automatic power
	 * assignment. The mode is read from obj, not from this instance.
	 */
	protected boolean objectLevelCheck(FieldMetadata fieldMetaData, DeviceObject obj) 
	{
		if ( fieldMetaData.fieldName.equals("currentTxPowerLevel")
				&& ((Dot11aConfig)obj).getDynamicPowerAssignment()==ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC)
			return false;
		else
			return true;
	}
	
	/**
	 * Set currentTxPowerLevel attribute explicitly to zero when dynamicPowerAssignment is on.
	 */
	@Override
	public Object preUpdate() throws InternalException 
	{
		if(getDynamicPowerAssignment() == ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC)
		{
			// The value is set to zero before super.preUpdate, so the inherited update step sees
			// zero rather than the previous level.
			setCurrentTxPowerLevel(TX_POWER_LEVEL_ZERO);
		}
		return (super.preUpdate());
	}
	
}
