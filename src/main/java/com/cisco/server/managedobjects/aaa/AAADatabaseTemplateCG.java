/*
 * Holds the template side of the AAA database setting, a single localDBSize, and applies it to the
 * per-switch AAADatabase instances. Only one instance is allowed per switch. The three apply paths
 * all copy localDBSize, set compliance state 2 and link the template. They differ in where the
 * instance comes from: newly built for a switch, fetched as the switch's existing child, or passed
 * in for re-application.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

@SuppressWarnings("aes-domain-object-mutable")
public abstract class AAADatabaseTemplateCG extends TemplateObject
{
    public static final String CLASSNAME = "AAADatabaseTemplate";
	public static final int DEFAULT_LOCAL_DBSIZE = 512;
    public static final long MIN_LOCAL_DBSIZE = 512;
    public static final long MAX_LOCAL_DBSIZE = 2048;
    
   	/**
   	 * Starts at 512, the same value as DEFAULT_LOCAL_DBSIZE.
   	 */
   	protected int localDBSize = 512;
				
   public static final String LOCAL_DBSIZE="localDBSize";
   
   /**
    * Default constructor
    */
   public AAADatabaseTemplateCG()
   {
   }
 	public Class<?> getEntityClass() {
		return com.cisco.server.managedobjects.aaa.AAADatabaseTemplate.class;
	}
	
    /**
     * Get localDBSize.
     * 
     * @return localDBSize as int.
     */
    public int getLocalDBSize(){
        return localDBSize;
    }

    /**
     * Set localDBSize.
     * 
     * @param localDBSize as int.
     */
    public void setLocalDBSize(int localDBSize){
        this.localDBSize = localDBSize;
    }

        
    /**
     * Same order as the instance class: inherited propagation first, then the mask is stored on
     * this template and saved.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
    	
    	super.propagatePartitionMask(mask);
    	setPartitionMask(mask);
    	AAADatabaseTemplateCG aaaDatabaseTemplate = (AAADatabaseTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    
	/**
	 * @see com.cisco.server.managedobjects.common.TemplateObject#allowedSingleInstanceInContainer()
	 */
	public boolean allowedSingleInstanceInContainer() {
	    	    
	    // Returning true marks this template as allowing one instance per switch, which the two
	    // container methods below rely on.
	    return true;
	}
	
	/**
	 * @see com.cisco.server.managedobjects.common.TemplateObject#rebuildSingleInstanceForContainer(Switch)
	 */
	public TemplateInstance rebuildSingleInstanceForContainer(Switch swt) throws InternalException,
			ObjectNotFoundException {
		// Reuses the switch's existing AAADatabase child rather than creating one.
		AAADatabase aaaDatabase= 
				(AAADatabase) ConfigurationService.getInstance().
									getChildObject( swt, "AAADatabase");
		aaaDatabase.setTemplate( this );
		aaaDatabase.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
		
		aaaDatabase.setLocalDBSize( this.getLocalDBSize() );
			
		// Only provision state 2 is moved to 3; any other state is left unchanged, so an instance
		// in another state keeps it after the template is applied.
		if ( aaaDatabase.getProvisionState() == 2 ) {
			aaaDatabase.setProvisionState( 3 );
		}
		
        return aaaDatabase;
	}
    
	/**
	 * Same steps as rebuildSingleInstanceForContainer except that the template link is not reset,
	 * since the instance is already bound to this template.
	 */
	protected void reApplyTemplateToInstance(TemplateInstance instance) 
	throws InternalException 
	{
		AAADatabase aaaDatabase = (AAADatabase)instance;
		
		aaaDatabase.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		aaaDatabase.setLocalDBSize( this.getLocalDBSize() );
			
		if ( instance.getProvisionState() == 2 ) {
			instance.setProvisionState( 3 );
		}
	}
	/**
	 * @see com.cisco.server.managedobjects.common.TemplateObject#buildInstanceForContainer(Switch)
	 */
	public TemplateInstance buildInstanceForContainer(Switch swt) {

		AAADatabase aaaDatabase = new AAADatabase();
	    aaaDatabase.setParent( swt );	    
	    aaaDatabase.setDeviceIpAddress( swt.getDeviceIpAddress() );	    			    
	    aaaDatabase.setTemplate(this);
	    aaaDatabase.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
	    aaaDatabase.setPartitionMask( swt.getPartitionMask() );	
			    	    
	    aaaDatabase.setLocalDBSize( this.getLocalDBSize() );
			
		return  aaaDatabase;
	}
	
    
  	   
}
