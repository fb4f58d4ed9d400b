/*
 * Holds one trap receiver under a device: its name, IP address and an enable/disable admin status.
 * compliesWith checks these three values against a TrapReceiverTemplate. lookupTemplateObject
 * finds a template whose templateName equals this receiver's name, and buildTemplateObject makes a
 * new template from the current values. propagatePartitionMask stamps and saves a partition mask
 * through ObjectManager, as the template classes do.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public abstract class TrapReceiverCG extends TemplateInstance
{
	public static final String CLASSNAME = "TrapReceiver";
	
	/**
	 * The shown setter does not enforce this 32-character limit.
	 */
	public static final int MAX_LENGTH_TRAP_RECEIVER_NAME = 32;
	
	public static final int DEFAULT_ADMIN_STATUS = 1;
	public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
	public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
	public static final int ENUM_ADMIN_STATUS__COUNT = 2;
	
	// ------------------------------------------------
	// Instance stuff
    // ------------------------------------------------
	
	protected String trapReceiverName = null;
	protected String ipAddress = null;
	/**
	 * A receiver starts enabled (1) unless a setter changes it; 0 disables it.
	 */
	protected int adminStatus = DEFAULT_ADMIN_STATUS;
	
   /**  
     * TrapReceiver.trapReceiverName
     * 
     * The name of this trapreceiver
     */
    public static final String TRAP_RECEIVER_NAME = "trapReceiverName";

    /**  
     * TrapReceiver.ipAddress
     * 
     * The IP address of this receiver
     */
    public static final String IP_ADDRESS = "ipAddress";

    /**  
     * TrapReceiver.adminStatus
     * 
     * The administrative status of this receiver
     */
    public static final String ADMIN_STATUS = "adminStatus";
	
	
	
	
	@Override
	public Class<?> getEntityClass() {
		return TrapReceiver.class;
	}

	public String getTrapReceiverName() {
		return trapReceiverName;
	}
	
	/**
	 * Stores the name as given; null and strings longer than MAX_LENGTH_TRAP_RECEIVER_NAME are
	 * both accepted here.
	 */
	public void setTrapReceiverName(String trapReceiverName) {
		this.trapReceiverName = trapReceiverName;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}
	
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	
	public int getAdminStatus() {
		return adminStatus;
	}
	
	public void setAdminStatus(int adminStatus) {
		this.adminStatus = adminStatus;
	}
	
	
	/**
	 * Propagates the partition mask through the superclass, sets it on this
	 * object and saves the object.
	 * 
	 * @param mask the partition mask to apply
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException 
	{
		// The superclass runs first, then the mask is set so that the saved copy carries it.
		// Exceptions from any step reach the caller.
		super.propagatePartitionMask(mask);
		
		setPartitionMask(mask);
		
		// and save off
		TrapReceiverCG updatedObject = 
				(TrapReceiverCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName() {
		StringBuilder buff = new StringBuilder();
		buff.append("Trap Receiver ");
		buff.append(getDeviceIpAddress());
		buff.append("/" + getTrapReceiverName());
		return buff.toString();
	}
	
	@Override
	public boolean compliesWith(TemplateObject template)
	{
		// Stays false for any template that is not a TrapReceiverTemplate, or when any of the
		// three checks fails.
		boolean result = false;
		if (template instanceof TrapReceiverTemplate) {
			TrapReceiverTemplate that = (TrapReceiverTemplate) template;
			// A null template value matches only a null receiver value, and a non-null one must be
			// equal. For example, template null with receiver "rx1" fails, while template "rx1"
			// with receiver "rx1" passes. The IP check below follows the same rule.
			if (!(that.getTrapReceiverName() == null && this.getTrapReceiverName() != null)
					&& !(that.getTrapReceiverName() != null && !that.getTrapReceiverName().equals(this.getTrapReceiverName()))) {
				if (!(that.getIpAddress() == null && this.getIpAddress() != null)
						&& !(that.getIpAddress() != null && !that.getIpAddress().equals(this.getIpAddress()))) {
					// Admin status must be equal as an int, so a template with 1 and a receiver
					// with 0 does not comply.
					if (that.getAdminStatus() != this.getAdminStatus()) {
						result = false;
					}
					else {
						result = true;
					}
				}
			}
		}
		return result;
	}
	
    /**
     * Attempts to resolve the template for this object.
     * 
     * @return The template object, if any, defining this object. Null if this object
     * 		is not defined by a template.
     * @throws InternalException
     */
    @Override
    protected TemplateObject lookupTemplateObject()
    	throws InternalException
    {
    	TemplateObject template = null;

    	// build query
		QueryCriteria query = new QueryCriteria(TrapReceiverTemplate.class);
		// Matches the template's templateName against this receiver's trapReceiverName, so
		// renaming the receiver changes which template it resolves to.
		query.setExpression(Exprs.eq("templateName", getTrapReceiverName()));
		
		// run query
		ConfigurationService service = ConfigurationService.getInstance();
		List<?> templates = service.getObjectsByQuery(query);
		// If several templates match, the first one returned is used. If none match, null is
		// returned.
		if (!templates.isEmpty()) {
			template = (TemplateObject)templates.get(0); 
		}
    	
    	return template;
    }
	
    /**
     * Builds a template object from this object
     * 
     * @return a template built from this object
     */
    @Override
    protected TemplateObject buildTemplateObject() 
    {    	
    	// Copies only the name, address and admin status onto a new template; nothing is saved
    	// here.
    	TrapReceiverTemplate p = new TrapReceiverTemplate();
    	p.setTrapReceiverName(getTrapReceiverName());
    	p.setIpAddress(getIpAddress());
    	p.setAdminStatus(getAdminStatus());
    	return p;
    }

}
