/*
 * Holds the three settings of a RADIUS fallback configuration instance (mode, user name and time
 * interval) and ties them to templates. compliesWith checks those values against a
 * RadiusFallbackConfigTemplate, and buildTemplateObject copies them into a new template.
 * lookupTemplateObject finds a stored template whose templateName equals the mode.
 * propagatePartitionMask hands the mask to the superclass, records it here and saves this object.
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

/**
 * This entity is the "code generated" RadiusFallbackConfigCG.
 * CLASSNAME: Key to be used to build a class.
 * RADIUS_FALLBACK_MODE: Used in the adaptation to identify instances of a certain field.
 * ENUM_RADIUS_FALLBACK_MODE_OFF: Value used to populate cell in DB and to identify instances of a certain value of the field. 
 * MAX_LENGTH_RADIUSFALL_BACK_USER_NAME: Maximum length allowed for field.
 * MIN_RADIUSFALL_BACK_TIME_INTERVAL: Minimum allowable value for this column.
 * MAX_RADIUSFALL_BACK_TIME_INTERVAL: Maximum allowable value for this column.
 */
public abstract class RadiusFallbackConfigCG extends TemplateInstance
{
  public static final String CLASSNAME = "RadiusFallbackConfig";

  /**
   * The modes are numbered from 1, so the field's starting value of 0 matches none of them.
   */
  public static final int ENUM_RADIUS_FALLBACK_MODE_OFF = 1;
  public static final int ENUM_RADIUS_FALLBACK_MODE_PASSIVE = 2;
  public static final int ENUM_RADIUS_FALLBACK_MODE_ACTIVE = 3;
  public static final int ENUM_RADIUS_FALLBACK_MODE__COUNT = 3;
  public static final int MAX_LENGTH_RADIUSFALL_BACK_USER_NAME = 16;
  public static final long MIN_RADIUSFALL_BACK_TIME_INTERVAL = 180;
  public static final long MAX_RADIUSFALL_BACK_TIME_INTERVAL = 3600;

  /**
   * A new object reports mode 0 and an interval of 0 until they are set; that interval is below
   * the 180 minimum, which the setter does not enforce.
   */
  protected int radiusFallbackMode = 0;
  protected String radiusfallBackUserName = null;
  protected int radiusfallBackTimeInterval = 0;

  public Class<?> getEntityClass()
  {
    return RadiusFallbackConfig.class;
  }

  public int getRadiusFallbackMode()
  {
    return radiusFallbackMode;
  }
  public void setRadiusFallbackMode(int inMode)
  {
    radiusFallbackMode = inMode;
  }

  public String getRadiusfallBackUserName()
  {
    return radiusfallBackUserName;
  }
  public void setRadiusfallBackUserName(String inName)
  {
    radiusfallBackUserName = inName;
  }

  public int getRadiusfallBackTimeInterval()
  {
    return radiusfallBackTimeInterval;
  }
  public void setRadiusfallBackTimeInterval(int inInterval)
  {
    radiusfallBackTimeInterval = inInterval;
  }

  public void propagatePartitionMask(PartitionMask inPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(inPartitionMask);
    setPartitionMask(inPartitionMask);
    RadiusFallbackConfigCG temp = (RadiusFallbackConfigCG)ObjectManager.getInstance().saveObject(this);
    return;
  }

  /**
   * Standard Operation for Template-able MO. 
   * Get Unique Object Name for Template Object.
   */
  public String getObjectName() 
  {
      StringBuilder sb = new StringBuilder();
      sb.append("Radius Fallback ").append(getDeviceIpAddress());
      return sb.toString();
  }
  
  /**
   * Compare this instance to the selected template. 
   * @param targetTemplate
   */
  public boolean compliesWith(TemplateObject targetTemplate) 
  {
	    // A template of any other type never matches.
	    if (!(targetTemplate instanceof RadiusFallbackConfigTemplate)) return false;
	    RadiusFallbackConfigTemplate template = (RadiusFallbackConfigTemplate)targetTemplate;

	    // Any difference in mode fails the check at once, before the other fields are compared.
	    if(template.getRadiusFallbackMode() != getRadiusFallbackMode())
	    	return false;
	    // The user name test is null-safe: two nulls match, a null template name against a
	    // non-null instance name fails, and a non-null template name is compared with equals,
	    // which also fails when the instance name is null.
	    if(((template.getRadiusfallBackUserName() == null) && (getRadiusfallBackUserName() != null)) || 
	    		((template.getRadiusfallBackUserName() != null) && (!template.getRadiusfallBackUserName().equals(getRadiusfallBackUserName()))))    		
			return false;
	    if(template.getRadiusfallBackTimeInterval() != getRadiusfallBackTimeInterval())
	    	return false;
	    
	    return true;
  }
  /**
   * Standard Operation for Template-Able MO. 
   * Look up Template Object for reference or comparison purpose.
   */
  @SuppressWarnings("unchecked")
  protected TemplateObject lookupTemplateObject() throws InternalException 
  {
	  	QueryCriteria qc = new QueryCriteria(RadiusFallbackConfigTemplate.class);
	  	// The mode is passed as an int here; RadiusFallbackConfig replaces this lookup with its
	  	// own version, which passes the mode as a string.
	  	qc.setExpression(Exprs.eq("templateName", this.getRadiusFallbackMode()));
	  	List<TemplateObject> foundTemplates = ConfigurationService.getInstance().getObjectsByQuery(qc);
	  	return foundTemplates.isEmpty() ? null : foundTemplates.get(0);
  }
  
  /**
   * Build TemplateObject for reference purpose.
   */
  protected TemplateObject buildTemplateObject() 
  {
	  	// Returns a new, unsaved template that carries only the three settings; no name or
	  	// partition mask is set on it.
	  	RadiusFallbackConfigTemplate template = new RadiusFallbackConfigTemplate();
	  	template.setRadiusFallbackMode(getRadiusFallbackMode());
	  	template.setRadiusfallBackUserName(getRadiusfallBackUserName());
	  	template.setRadiusfallBackTimeInterval(getRadiusfallBackTimeInterval());
		return template;
  }
  
  /**
   * These attribute names equal the field names; RadiusFallbackConfig.provision2 removes
   * RADIUSFALL_BACK_USER_NAME and RADIUSFALL_BACK_TIME_INTERVAL from the attributes it provisions
   * by these values.
   */
  public static final String RADIUS_FALLBACK_MODE = "radiusFallbackMode";
  public static final String RADIUSFALL_BACK_USER_NAME = "radiusfallBackUserName";
  public static final String RADIUSFALL_BACK_TIME_INTERVAL = "radiusfallBackTimeInterval";

}
