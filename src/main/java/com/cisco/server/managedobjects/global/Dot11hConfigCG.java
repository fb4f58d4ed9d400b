/*
 * Represents one device's Dot11h settings (power constraint, channel switch status and channel
 * switch mode) as a template instance, and matches it against Dot11hConfigTemplate objects.
 * compliesWith checks the three values against a template field by field. lookupTemplateObject
 * runs a query for an existing template. buildTemplateObject creates a new template that copies
 * this instance's values. propagatePartitionMask updates the partition mask and saves the object
 * through ObjectManager.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * CG super class for {@code Dot11hConfig}.
 * 
 * <p>
 * DO NOT MODIFY THIS FILE. Place logic in the subclass, not this class.
 * 
 * <ul>
 * <li>Constants for properties and property definitions.
 * <li>Getter and setter methods for the properties defined for this class.
 * <li>Overridden methods to implement class specific behavior.
 * </ul>
 */
public abstract class Dot11hConfigCG extends TemplateInstance {

    // Constants
    public static final String CLASSNAME = "Dot11hConfig";
  
    
    // Constants for the "powerConstraint" property
    public static final int DEFAULT_POWER_CONSTRAINT = 0;
    /**
     * Allowed range for powerConstraint, stored as long. setPowerConstraint does not consult these
     * bounds; it stores any int, and compliesWith compares that raw value.
     */
    public static final long MIN_POWER_CONSTRAINT = 0;
    public static final long MAX_POWER_CONSTRAINT = 30;

    // Constants for the "channelSwitchStatus" property
    public static final int ENUM_CHANNEL_SWITCH_STATUS_DISABLE = 0; // Disabled
    /**
     * channelSwitchStatus and channelSwitchMode each take the value 0 or 1 from these constants.
     * __COUNT holds the number of values, 2.
     */
    public static final int ENUM_CHANNEL_SWITCH_STATUS_ENABLE = 1; // Enabled
    // The count of possible enums
    public static final int ENUM_CHANNEL_SWITCH_STATUS__COUNT = 2;
    
    // Constants for the "channelSwitchMode" property
    public static final int ENUM_CHANNEL_SWITCH_MODE_DISABLE = 0; // Disabled
    public static final int ENUM_CHANNEL_SWITCH_MODE_ENABLE = 1; // Enabled
    // The count of possible enums
    public static final int ENUM_CHANNEL_SWITCH_MODE__COUNT = 2;
    

    // Instance Members
    // Attributes   
    protected int powerConstraint = DEFAULT_POWER_CONSTRAINT;
    
    /**
     * Both switch fields start at the disable value 0, so a new instance complies only with a
     * template whose two switch fields are also 0.
     */
    protected int channelSwitchStatus = ENUM_CHANNEL_SWITCH_STATUS_DISABLE;
    
    protected int channelSwitchMode = ENUM_CHANNEL_SWITCH_MODE_DISABLE;
    
    // The Constants
    public static final String POWER_CONSTRAINT = "powerConstraint";

    public static final String CHANNEL_SWITCH_STATUS = "channelSwitchStatus";

    public static final String CHANNEL_SWITCH_MODE = "channelSwitchMode";

    /**
     * Returns the concrete subclass Dot11hConfig rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() {
        // For Entity to POJO conversion
        return Dot11hConfig.class;
    }

    public int getPowerConstraint() {
		return powerConstraint;
	}

	public void setPowerConstraint(int powerConstraint) {
		this.powerConstraint = powerConstraint;
	}
	
    public int getChannelSwitchStatus() {
		return channelSwitchStatus;
	}

	public void setChannelSwitchStatus(int channelSwitchStatus) {
		this.channelSwitchStatus = channelSwitchStatus;
	}
	
    public int getChannelSwitchMode() {
		return channelSwitchMode;
	}

	public void setChannelSwitchMode(int channelSwitchMode) {
		this.channelSwitchMode = channelSwitchMode;
	}
	
    /**
     * Propagates the <em>partition mask</em> of a component object when it becomes a part of an encompassing
     * object within a container.
     * 
     * @param partitionMask
     *            the new partition mask
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     * @throws InternalException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) 
    	throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first. Then the new mask is set on this object, and only after
        // that is the object saved, so the saved state carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        Dot11hConfigCG component = (Dot11hConfigCG) ObjectManager
                .getInstance().saveObject(this);
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateInstance#getObjectName()
     */
    @Override
    public String getObjectName() { 
    	StringBuilder sb = new StringBuilder();
    	sb.append("Dot11h Parameters ");
    	sb.append(getDeviceIpAddress());
    	return sb.toString();
    }

    @Override
    public boolean compliesWith(TemplateObject template) {
        // instanceof is false for null, so a null template or a template of another type never
        // complies.
        if (!(template instanceof Dot11hConfigTemplate)) {
            return false;
        }

        Dot11hConfigTemplate satisfyingTemplate = (Dot11hConfigTemplate) template;
        
        
        // All three values must match exactly, and the first mismatch returns false. Example:
        // instance powerConstraint 3 against template 0 gives false whatever the switch fields
        // hold.
        if (satisfyingTemplate.getPowerConstraint() != getPowerConstraint())
		{
        	return false;
        } 
        
        if (satisfyingTemplate.getChannelSwitchStatus() != getChannelSwitchStatus())
		{
        	return false;
        } 
        
        if (satisfyingTemplate.getChannelSwitchMode() != getChannelSwitchMode())
		{
        	return false;
        } 
        
        
        return true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateInstance#lookupTemplateObject()
     */
    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Both collections stay empty, so the isNull loop adds nothing and allEq is skipped. The
        // query therefore only excludes templateName "FILLER_TEMPLATE", and any other
        // Dot11hConfigTemplate can match whatever its values are.
        Properties properties = new Properties();
        
        Collection<String> propertyList = new ArrayList<String>();
        
        // Build the query
        QueryCriteria criteria = new QueryCriteria(Dot11hConfigTemplate.class);
		ExpressionList expressionList = Exprs.andList();

		// Should we include all null properties in search?
	    for( String propertyName : propertyList )
			expressionList.add(Exprs.isNull( propertyName ) );
			
		// should we search with all keyed properties?
		if( !properties.isEmpty() )
			expressionList.add( Exprs.allEq(properties) );
		
		//Do not find a 'FILLER ' template.
		expressionList.add( Exprs.ne( "templateName", "FILLER_TEMPLATE" ) );
		criteria.setExpression(expressionList);
	
		// Of the matching templates, only the first one returned is used; an empty result gives
		// null.
		List objectList = ConfigurationService.getInstance().getObjectsByQuery(criteria);

        // The first match, if any, is used
        return objectList.isEmpty() ? null : (TemplateObject) objectList.get(0);
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateInstance#buildTemplateObject()
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies all three values onto a new template, so compliesWith on this instance returns
        // true for the result. The template is not stored by this method.
        Dot11hConfigTemplate template = new Dot11hConfigTemplate();
        
                         
                               template.setPowerConstraint(getPowerConstraint());                            
                      
                               template.setChannelSwitchStatus(getChannelSwitchStatus());                            
                      
                               template.setChannelSwitchMode(getChannelSwitchMode());                            
                      
        
        return template;
    }
}
