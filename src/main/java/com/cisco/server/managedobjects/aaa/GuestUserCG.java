/*
 * Generated persistent state of a guest user account on a device, together with its link to a
 * GuestUserTemplate. buildTemplateObject copies name, password, description, lifetime, guest flag
 * and role into a new template. compliesWith compares exactly those six fields, so a template
 * built from an instance complies with it until one side changes. lookupTemplateObject finds an
 * existing template whose templateName equals the guest user name. propagatePartitionMask stores
 * the object after setting the new mask.
 */
package com.cisco.server.managedobjects.aaa;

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

public abstract class GuestUserCG extends TemplateInstance
{
	public static final String CLASSNAME = "GuestUser";
	public static final int MAX_LENGTH_GUEST_USER_NAME = 24;
	public static final long MIN_WLAN_ID = 0;
	/**
	 * These WLAN id bounds are declared only; setWlanId stores any int it is given.
	 */
	public static final long MAX_WLAN_ID = 17;
	public static final int MAX_LENGTH_USER_PASSWORD = 24;
	public static final int MAX_LENGTH_DESCRIPTION = 32;
	public static final int DEFAULT_LIFE_TIME = 8640000;
	public static final long MIN_LIFE_TIME = 0;
	/**
	 * Evaluated in int arithmetic: 86400000*3 = 259200000, which fits in an int before widening to
	 * long. DEFAULT_LIFE_TIME (8640000) lies inside 0..259200000.
	 */
	public static final long MAX_LIFE_TIME = 86400000*3;
	public static final boolean DEFAULT_IS_GUEST_USER = false;
	public static final String DEFAULT_USER_ROLE = "default";
	public static final int DEFAULT_LOGIN_COUNT = 0;
	protected String guestUserName = null;
	/**
	 * GuestUser.buildTemplateObject treats 0 as the ANY PROFILE case and does no WLAN lookup for
	 * it.
	 */
	protected int wlanId = 0;
	protected String userPassword = null;
	protected String description = null;
	/**
	 * GuestUser.processDiscoveredObject uses lifeTime != 0 to decide guest status when the device
	 * version lacks the isGuestUser attribute, and GuestUser.preDiscover rejects negative values.
	 */
	protected int lifeTime = DEFAULT_LIFE_TIME;
	protected long startTime = 0;
	protected int remainingTime = 0;
	/**
	 * Defaults to false, so GuestUser.discoverTemplate returns no template until this flag is set.
	 */
	protected boolean isGuestUser = DEFAULT_IS_GUEST_USER;
	protected String userRole = DEFAULT_USER_ROLE;
	protected long firstLoginTimeStamp = 0;
	protected int loginCount = DEFAULT_LOGIN_COUNT;
	public static final String GUEST_USER_NAME = "guestUserName";
	public static final String WLAN_ID = "wlanId";
	public static final String USER_PASSWORD = "userPassword";
	public static final String DESCRIPTION = "description";
	public static final String LIFE_TIME = "lifeTime";
	public static final String START_TIME = "startTime";
	public static final String REMAINING_TIME = "remainingTime";
	public static final String IS_GUEST_USER = "isGuestUser";
	public static final String USER_ROLE = "userRole";
	public static final String FIRST_LOGIN_TIME_STAMP = "firstLoginTimeStamp";
	public static final String LOGIN_COUNT = "loginCount";
  /**
   * Returns java class associated with this entity.
   */
  public Class<?> getEntityClass() {return GuestUser.class;}
  	
	  public String getGuestUserName()
	  {
	    return guestUserName;
	  }
	  	  
	  

	  /**
	   * Sets Name of the guest user.
	   * @param guestUserName Name of the guest user.
	   */
	  public void setGuestUserName(String guestUserName)
	  {
	    this.guestUserName = guestUserName;
	  }
	  
  	 
	  	  	 
	  

	  public int getWlanId()
	  {
	    return wlanId;
	  }
	  	  
	  

	  /**
	   * Sets WLAN ID for WLAN to which guest user has to be associated with.
	   * @param wlanId WLAN ID for WLAN to which guest user has to be associated with.
	   */
	  public void setWlanId(int wlanId)
	  {
	    this.wlanId = wlanId;
	  }
	  
  	 
	  

	  public String getUserPassword()
	  {
	    return userPassword;
	  }
	  	  
	  

	  /**
	   * Sets Password for the guest user
	   * @param userPassword Password for the guest user
	   */
	  public void setUserPassword(String userPassword)
	  {
	    this.userPassword = userPassword;
	  }
	  
  	 
	  

	  public String getDescription()
	  {
	    return description;
	  }
	  	  
	  

	  /**
	   * Sets Description for the guest user.
	   * @param description Description for the guest user.
	   */
	  public void setDescription(String description)
	  {
	    this.description = description;
	  }
	  
    
	  	 
	  

	  public int getLifeTime()
	  {
	    return lifeTime;
	  }
	  	  
	  

	  /**
	   * Sets Lifetime for the guest user.
	   * @param lifeTime Lifetime for the guest user.
	   */
	  public void setLifeTime(int lifeTime)
	  {
	    this.lifeTime = lifeTime;
	  }
	  
	    	  
	  	 
	  

	  public long getStartTime()
	  {
	    return startTime;
	  }
	  	  
	  

	  /**
	   * Sets Timestamp of the account creation.
	   * @param startTime Timestamp of the account creation.
	   */
	  public void setStartTime(long startTime)
	  {
	    this.startTime = startTime;
	  }
	  
	    	  
	  	 
	  

	  public int getRemainingTime()
	  {
	    return remainingTime;
	  }
	  	  
	  

	  /**
	   * Sets Remaining lifetime for the guest user.
	   * @param remainingTime Remaining lifetime for the guest user.
	   */
	  public void setRemainingTime(int remainingTime)
	  {
	    this.remainingTime = remainingTime;
	  }
	  
  	 
	  

	  public boolean getIsGuestUser()
	  {
	    return isGuestUser;
	  }
	  	  
	  

	  /**
	   * Determines if a discovered guest user should be imported as a user or as a template
	   * @param isGuestUser Determines if a discovered guest user should be imported as a user or as a template
	   */
	  public void setIsGuestUser(boolean isGuestUser)
	  {
	    this.isGuestUser = isGuestUser;
	  }
	  
  	 
	  

	  public String getUserRole()
	  {
	    return userRole;
	  }
	  	  
	  

	  /**
	   * Sets User Role for the guest user.
	   * @param userRole User Role for the guest user.
	   */
	  public void setUserRole(String userRole)
	  {
	    this.userRole = userRole;
	  }
	  
  	 
	  	 
	  

	  public long getFirstLoginTimeStamp()
	  {
	    return firstLoginTimeStamp;
	  }
	  	  
	  

	  /**
	   * Sets The timestamp of when the guest user logged in for the first time.
	   * @param firstLoginTimeStamp The timestamp of when the guest user logged in for the first time.
	   */
	  public void setFirstLoginTimeStamp(long firstLoginTimeStamp)
	  {
	    this.firstLoginTimeStamp = firstLoginTimeStamp;
	  }
	  
    
	  

	  public int getLoginCount()
	  {
	    return loginCount;
	  }
	  	  
	  

	  /**
	   * Sets The number of times the guest user has logged in.
	   * @param loginCount The number of times the guest user has logged in.
	   */
	  public void setLoginCount(int loginCount)
	  {
	    this.loginCount = loginCount;
	  }
	  
  
  /**
   * Propagates partition mask to this cg object and saves it
   */
  public void propagatePartitionMask(PartitionMask mask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    // Saved only after the superclass has propagated the mask and this object's own mask is
    // updated, so the stored row carries the new mask.
    GuestUserCG result = (GuestUserCG) ObjectManager.getInstance().saveObject(this);
  }
  
    
  public String getObjectName()
  {
    // A null name is appended as the text null, giving "Guest User null".
    StringBuilder oname = new StringBuilder();
    oname.append("Guest User ");
    oname.append(getGuestUserName());
    return oname.toString();
  }

public boolean compliesWith (TemplateObject rto) 
{
	// Any other template type fails here, and so does null, because instanceof is false for null.
	if(!(rto instanceof GuestUserTemplate))
	 	return false;
	
	GuestUserTemplate template = (GuestUserTemplate)rto;
	 
	
	// Null-safe equality: a null template value matches only a null instance value, and a non-null
	// one must be equal to it. For example, a null template password compared with an instance
	// password set to any text fails. The same test repeats for password, description and role.
	if((template.getGuestUserName() == null && getGuestUserName() != null ) ||
	 	(template.getGuestUserName() != null && !template.getGuestUserName().equals(getGuestUserName())))
		 	return false;
	
	
	if((template.getUserPassword() == null && getUserPassword() != null ) ||
	 	(template.getUserPassword() != null && !template.getUserPassword().equals(getUserPassword())))
		 	return false;
	
	
	if((template.getDescription() == null && getDescription() != null ) ||
	 	(template.getDescription() != null && !template.getDescription().equals(getDescription())))
		 	return false;
	
	
	// Lifetime and guest flag are primitives and are compared directly. wlanId, startTime,
	// remainingTime, firstLoginTimeStamp and loginCount are never compared, so they can differ
	// without breaking compliance.
	if(template.getLifeTime() != getLifeTime())
		return false;	
	
	
	if(template.getIsGuestUser() != getIsGuestUser())
		return false;	
	
	
	if((template.getUserRole() == null && getUserRole() != null ) ||
	 	(template.getUserRole() != null && !template.getUserRole().equals(getUserRole())))
		 	return false;
	// Reached only when all six compared fields match.
	return true;		 
 }

    protected TemplateObject lookupTemplateObject() throws InternalException
  {
    QueryCriteria criteria = new QueryCriteria(GuestUserTemplate.class);
    // Templates are matched on templateName equal to this guest user name. When several match, the
    // first in the returned list wins; an empty list gives null.
    criteria.setExpression(Exprs.eq("templateName", getGuestUserName()));
    List results = ConfigurationService.getInstance().getObjectsByQuery(criteria);
    return (results.isEmpty() ? null : (TemplateObject) results.get(0));
  }
    
  protected TemplateObject buildTemplateObject()
  {
    // Returns an unsaved template. Callers such as GuestUser.addGuestTemplateAtDiscovery set its
    // partition mask and add it themselves.
    GuestUserTemplate template = new GuestUserTemplate();
	  
    template.setGuestUserName(getGuestUserName());
	  	  	  
	  template.setUserPassword(getUserPassword());
	  	  	  
	  template.setDescription(getDescription());
	  	  	  
	  template.setLifeTime(getLifeTime());
	  	  	   
	  template.setIsGuestUser(getIsGuestUser());
	  	  	  
	  template.setUserRole(getUserRole());
	  	  	  
    return template;
  }
      }
