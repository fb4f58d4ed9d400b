/*
 * Holds the server address and its address type for an external web-auth server template, and
 * pushes both onto device-side ExternalWebAuthServer instances. buildInstanceForContainer creates
 * a fresh instance under a Switch, while reApplyTemplateToInstance overwrites an existing one.
 * Both copy the same two fields, so a new field must be added to both methods.
 * propagatePartitionMask stores the template after the superclass has propagated the mask.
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

public abstract class ExternalWebAuthServerTemplateCG extends TemplateObject
{
	public static final String CLASSNAME = "ExternalWebAuthServerTemplate";
	public static final int DEFAULT_SERVER_ADDR_TYPE = 1;
	public static final int ENUM_SERVER_ADDR_TYPE_UNKNOWN = 0;
	public static final int ENUM_SERVER_ADDR_TYPE_IPV4 = 1;
	public static final int ENUM_SERVER_ADDR_TYPE_IPV6 = 2;
	public static final int ENUM_SERVER_ADDR_TYPE_IPV4Z = 3;
	public static final int ENUM_SERVER_ADDR_TYPE_IPV6Z = 4;
	/**
	 * The address-type codes are not contiguous: DNS is 16 while the others run 0 to 4. So _COUNT
	 * (6) is the number of named codes, not the highest code plus one.
	 */
	public static final int ENUM_SERVER_ADDR_TYPE_DNS = 16;
	public static final int ENUM_SERVER_ADDR_TYPE__COUNT = 6;
/**
 * Starts at 1, the IPv4 code, matching DEFAULT_SERVER_ADDR_TYPE.
 */
protected int serverAddrType = 1;
	protected String serverAddress = null;
	public static final String SERVER_ADDR_TYPE = "serverAddrType";
	public static final String SERVER_ADDRESS = "serverAddress";
  /**
   * Returns java class associated with this entity.
   */
  public Class<?> getEntityClass() {return ExternalWebAuthServerTemplate.class;}
  	
	  public int getServerAddrType()
	  {
	    return serverAddrType;
	  }
	  	  	 
	  

	  /**
	   * Sets the logical set of values the property identifying the
	   * type of address in serverAddress (IPv4, DNS, etc..)
	   * @param serverAddrType The logical set of values the property identifying the
	   * type of address in serverAddress (IPv4, DNS, etc..)
	   */
	  public void setServerAddrType(int serverAddrType)
	  {
	    this.serverAddrType = serverAddrType;
	  }
	  
	  	  
	  	 
	  

	  public String getServerAddress()
	  {
	    return serverAddress;
	  }
	  	  
	  

	  /**
	   * Sets Server address.
	   * @param serverAddress Server address.
	   */
	  public void setServerAddress(String serverAddress)
	  {
	    this.serverAddress = serverAddress;
	  }
	  
  
  /**
   * Propagates partition mask to this cg object and saves it
   */
  public void propagatePartitionMask(PartitionMask mask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    // Saving comes after setPartitionMask so that the stored template carries the new mask.
    ExternalWebAuthServerTemplateCG result = (ExternalWebAuthServerTemplateCG) ObjectManager.getInstance().saveObject(this);
  }
  
    
protected void reApplyTemplateToInstance(TemplateInstance rtinstance) throws InternalException
 {
   // The cast throws ClassCastException if the instance is not an ExternalWebAuthServer. The
   // compliance state is reset to 2 before the template's address fields overwrite the instance's
   // own values.
   ExternalWebAuthServer instance = (ExternalWebAuthServer) rtinstance;
	instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
	instance.setServerAddrType(getServerAddrType());
	instance.setServerAddress(getServerAddress());
   // Provision state 2 is moved to 3
   if (instance.getProvisionState() == 2)
	 instance.setProvisionState(3);
  }
  
	public TemplateInstance buildInstanceForContainer(Switch container)
	{
	  // The instance takes its parent, device IP and partition mask from the switch and links back
	  // to this template. This method returns it without saving it.
	  ExternalWebAuthServer instance = new ExternalWebAuthServer();
	  instance.setParent(container);
	  instance.setDeviceIpAddress(container.getDeviceIpAddress());
	  instance.setTemplate(this);
	  instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
	  instance.setPartitionMask(container.getPartitionMask());
		instance.setServerAddrType(getServerAddrType());
		instance.setServerAddress(getServerAddress());
	  return instance;
	}
      }
