/*
 * Extends the SNMP community template with validation and the logic that pushes a template onto a
 * list of controllers. applyTemplate runs in two phases. The first walks each Switch: it rejects
 * unreachable ones and those that fail validation, then updates an existing instance, rebuilds a
 * single instance, reuses an instance found by key match, or creates a new one. The second
 * provisions all modified instances and merges their partition masks into the stored template. It
 * then folds the per-controller failures into the operation result and throws
 * PartialOperationException unless every step succeeded. validateCreateOrApplyInstance adds limits
 * based on version and write community, and checkSnmpCommunityExist prevents a rename onto a name
 * already used on the device.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.IpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class SnmpCommunityTemplate extends SnmpCommunityTemplateCG
{

//=================================================
//           Overridden Life-Cycle Methods
//=================================================

	public void validateForCreate() throws ValidationException,
			InternalException {

		// The address and mask must form a valid combination before the inherited create checks
		// run. Otherwise creation fails with MO-015.
		if (!IpUtil.validateIpAddressMaskCombination(this.getIpAddress(), this
				.getIpMask()))
			throw new ValidationException("errors.MO-015.invalidIPAddressAndMask");

		super.validateForCreate();
	}

	public void validateForUpdate() throws ValidationException,
			InternalException {

		// The same address and mask check guards updates, ahead of the inherited update checks.
		if (!IpUtil.validateIpAddressMaskCombination(this.getIpAddress(), this
				.getIpMask()))
			throw new ValidationException("errors.MO-015.invalidIPAddressAndMask");
			
		super.validateForUpdate();
	}	

//=================================================
//            Template Operation Methods
//=================================================


    public TemplateInstance findKeyMatchInstanceInContainer(
            DeviceObject in_container)
        throws InternalException
    {
        // The key is the device address plus the stored encrypted name, so an instance matches
        // only if its encrypted string equals this template's.
        Properties props = new Properties();
        props.setProperty("deviceIpAddress", in_container.getDeviceIpAddress());
        props.setProperty(COMMUNITY_NAME, this.getCommunityNameEncrypted());
        try
        {
            return (TemplateInstance)ConfigurationService.getInstance().
                getObjectByKeyProperties(SnmpCommunity.CLASSNAME, props);
        }
        catch (ObjectNotFoundException e)
        {
            // A missing instance is not an error here; null tells applyTemplate to create a new
            // instance.
            return null;
        }
    }

    /**
     * Returns the operation result only when its code ends as 5. Every other outcome, including
     * any rejected controller, is thrown as PartialOperationException carrying that result, and
     * unexpected errors become InternalException COMMON-1.
     */
    public OperationResult applyTemplate(List inTemplateContainers, boolean inAllowPartial)
        throws InternalException, PartialOperationException
    {
    	
        List modifiedObjects = new ArrayList(inTemplateContainers.size());
        TemplateInstance tempInstance = null; 
        List invalidResultList = new ArrayList();
        ConfigurationService configService = ConfigurationService.getInstance();
        
        // One timestamp is taken before the loop, so every instance touched in this call gets the
        // same lastAppliedAt.
        long now = (new Date()).getTime();
        try
        {
            Iterator containerIter = inTemplateContainers.iterator();
            Switch nextContainer = null;
            while (containerIter.hasNext())
            {
                // Every container must be a Switch. Any other type throws ClassCastException,
                // which reaches the outer catch and aborts the whole call as COMMON-1.
                nextContainer = (Switch)containerIter.next();

                
                /**
                 * An unreachable controller gets a failed result with reason code MEDIATION-27.
                 */
 
                
                if(nextContainer.getReachable()!=true)
                {
                	// The controller is skipped with result code 3 and reason MEDIATION-27. It is
                	// never validated or changed.
                	AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "The controller "+nextContainer.getDeviceIpAddress()+" is un-reachable");        		
                	ValidationResult invalidResult = new ValidationResult();
                	invalidResult.setResult(3);
                	invalidResult.setParentObject(nextContainer);
                	invalidResult.setReason("MEDIATION-27");
                	invalidResultList.add(invalidResult);
                	continue;
                }
                /**
                 * If the above validation passes then include the controller for template applying.
                 */                	
              try
              {
                // A ValidationException from here on is caught per controller, so one bad
                // controller does not stop the loop.
                ValidationResult vResult = this.validateCreateOrApplyInstance(nextContainer);
                if (vResult.valid)
                {
                	// choose between update & add depending on existence of instance
                    TemplateInstance existingInstance = this.findInstanceInContainer(nextContainer);
                    // An instance already tied to this template is updated in place, unless
                    // renaming it would clash with another community on the same device.
                    if (existingInstance != null)
                    {
                    	// fail if another community on the controller already has this name
                        if(this.checkSnmpCommunityExist(nextContainer,(SnmpCommunity)existingInstance )){                        	
                        	// The clash is reported as result code 3 with reason MO-170, and the
                        	// existing instance is left unchanged.
                        	AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "The community Name Already Exist in controller");
                        	ValidationResult snmpExistResult = new ValidationResult();
                        	snmpExistResult.setResult(3);
                        	snmpExistResult.setParentObject(nextContainer);
                        	snmpExistResult.setReason("errors.MO-170.snmpCommunityNameAlreadyExist");
                        	invalidResultList.add(snmpExistResult);
                        	continue;
                        }
                    	// found existing instance, update
                    	this.reApplyTemplateToInstance(existingInstance);
                    	existingInstance.setLastAppliedAt(now);
                    	tempInstance = (TemplateInstance)configService.updateObject(existingInstance);
                    }
                    else if (this.allowedSingleInstanceInContainer())
                    {
                    	// Single-instance containers first try to rebuild and update their one
                    	// instance. ObjectNotFoundException falls back to building and adding a
                    	// new one.
                    	try
                    	{
		            		tempInstance = this.rebuildSingleInstanceForContainer(nextContainer);
		            		tempInstance.setLastAppliedAt(now);
		            		tempInstance = (TemplateInstance)configService.updateObject(tempInstance);
                    	}
                    	catch (ObjectNotFoundException notFoundError)
                    	{
                    		// could not find deleted matching instance, create new
     		        		tempInstance = this.buildInstanceForContainer(nextContainer);
     		        		tempInstance.setLastAppliedAt(now);
     		        		configService.addObject(tempInstance);
                    	}
                    }
                    else 
                    {                    	
                    	// An instance not yet tied to this template may still exist on the device
                    	// with the same name. An InternalException during that search is logged
                    	// and treated as no match.
                    	TemplateInstance keyMatch = null;
                    	try
                    	{
                    		keyMatch = this.findKeyMatchInstanceInContainer(nextContainer);
                    	}
                    	catch (InternalException ex)
                    	{
                    	    // Assume that we should continue and create new inst.
                    	    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL
                    	        ," no matching instance found -- add a new instance to container" + ex.getMessage());
                    	}                            		                            
                        if(keyMatch == null)
                        {
                        	tempInstance = this.buildInstanceForContainer(nextContainer); 
                        	tempInstance.setLastAppliedAt(now); 
                        	configService.addObject(tempInstance);
                        }
                        else
                        {
                        	// The key-matched instance takes on this template's values and is
                        	// linked to this template before it is updated.
                        	tempInstance = keyMatch;
                            this.reApplyTemplateToInstance(tempInstance);
                            tempInstance.setTemplate(this);
                            tempInstance.setLastAppliedAt(now);
                            tempInstance = (TemplateInstance)configService.updateObject(tempInstance);
                        }                            
                    }
                    // Only instances that were added or updated are collected. Rejected
                    // controllers appear only in invalidResultList.
                    modifiedObjects.add(tempInstance);
                }
                else
                {
                	vResult.setParentObject(nextContainer);
                	invalidResultList.add(vResult);
                }
              }
              catch(ValidationException vex){
            	  // Maps the exception's message code to a result code 3 entry for this
            	  // controller.
            	  ValidationResult vResult = new ValidationResult(); 
            	  vResult.setResult(3); 
            	  vResult.setParentObject(nextContainer); 
            	  vResult.setReason(vex.getMsgCode());
            	  invalidResultList.add(vResult);            	  
              }
            }
        }
        catch(com.cisco.server.common.errors.InternalException ie)
        {
            // InternalException is logged and rethrown unchanged. checkSnmpCommunityExist declares
            // plain Exception, so its failures fall through to the COMMON-1 wrapper below.
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", ie);
            throw ie;
        }
        
        // catch any other exceptions and map to internal error
        catch (Exception ex)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", ex);
            throw new InternalException("COMMON-1", ex);
        }
      
      
        // Provisioning runs even when no instance was modified, with an empty list.
        try
        {
 
        	
            // provision the modified instances
            OperationResult provResultList = configService.provisionDeviceObjects(modifiedObjects);
            // inAllowPartial affects only how the helper builds the result. Controllers rejected
            // in the loop are added afterwards.
            OperationResult opResult = TemplateOperationResultHelper.toTemplateOpResultFromProvisionOpResult(this,provResultList, inAllowPartial);
            
            // reload the stored template to merge in the instances' partition masks
            TemplateObject templateObject = (TemplateObject)configService.getObjectById(this.getClass(), this.objectId);
       
            // The template is reloaded by id before its mask is changed, and each modified
            // instance's mask is ORed into the stored template's mask.
            for (Iterator it = modifiedObjects.iterator(); it.hasNext();) {
        		TemplateInstance temp = (TemplateInstance) it.next();
        		
            	templateObject.setPartitionMask(templateObject.getPartitionMask().or(temp.getPartitionMask()));
			}
        	ObjectManager objMgr = ObjectManager.getInstance();
			objMgr.saveObject(templateObject);
            if( invalidResultList.size()>0){       		
            	List invalidOpResultList = TemplateOperationResultHelper.invalidResultsToOpResults(invalidResultList,this);
        		opResult.getSubOperationResults().addAll(invalidOpResultList);
        		// Any rejected controller turns a result of 5 into 1. For example, three
        		// controllers with one unreachable give 1, and the call then throws.
        		if(opResult.result==5){
        			opResult.result = 1;
        		}
            }
            
            // Any result other than 5 is thrown. The caller gets the full result, including the
            // per-controller entries, inside the exception.
            if(opResult.result!=5){
            	throw new PartialOperationException("COMMON-9",opResult);
            }
            return opResult;            
        }
        catch (PartialOperationException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", e);
            throw e;
        }
        // catch any other (unexpected exceptions) and map to internal error
        catch (Exception ex)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", ex);
            throw new InternalException("COMMON-1", ex);
        }

    }
    
    //Overriding for performing the product version and write community checks.
    protected ValidationResult validateCreateOrApplyInstance(Switch inSwitch)
    		throws InternalException {
    	
    	// Inherited checks come first, and an invalid result is returned unchanged before any
    	// SNMP-specific check runs.
    	ValidationResult vResult = super.validateCreateOrApplyInstance(inSwitch);
    	
    	if((!vResult.valid)){
    		return vResult;
    	}    	        
    	AesVersion aesversion = new AesVersion(inSwitch.getProductVersion());
    	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "SNMP Community Template - Product Version is :",aesversion);
    	
    	if (aesversion.compareTo(new AesVersion("4.2.0.0")) < 0) {
    		if((getCommunityName().length() > 16)){
    			vResult.valid = false;
    			vResult.setReason("errors.SNMP-01.snmpCommunityIsTooLong16");
    			vResult.setResult(3);
    			return vResult;
    		}
    	}
    	
    	// A name equal to the switch's write community is rejected with SNMP-02, so the template
    	// cannot overwrite that community.
    	if(inSwitch.getWriteCommunity().equals(this.getCommunityName())){
			vResult.valid = false;
			vResult.setReason("errors.SNMP-02.cannotUpdateSnmpCommunity");
			vResult.setResult(3);
			return vResult;
    	}
    	
    	return vResult;
    }
    
	/**
	 * Returns true only when the instance's encrypted name differs from this template's and the
	 * device already has an SnmpCommunity with the template's encrypted name. When the names are
	 * equal, no query runs and the result is false.
	 */
	public boolean checkSnmpCommunityExist(DeviceObject container,SnmpCommunity instance) throws Exception
	{
		boolean resultFlag = false;
		
		 ConfigurationService configService = ConfigurationService.getInstance();
	     long communityCount = 0;
		 QueryCriteria criteria = new QueryCriteria(SnmpCommunity.class);
     	// Check Existing Community name
		 if(!instance.getCommunityNameEncrypted().equals(this.getCommunityNameEncrypted())){
			 	// Counts community rows on the instance's device whose stored encrypted name
			 	// equals this template's, using the same encrypted-string equality as the key
			 	// match.
			 	criteria.setExpression(Exprs.eq("deviceIpAddress", instance.getDeviceIpAddress())
			 			.and(Exprs.eq(COMMUNITY_NAME, this.getCommunityNameEncrypted())));
	            communityCount = configService.getObjectCount(criteria);			   
		 }
     	
		if(communityCount > 0){
			resultFlag = true;
		}
     	return resultFlag;
	}

}
