/*
 * Holds one device's MCS entry (radio band, MCS index, data rate, support flag) as a template
 * instance, with references to the device's Dot11bgnConfig and Dot11anConfig. lookupTemplateObject
 * finds an MCSConfigTemplate by band and index. compliesWith then requires all four values to
 * match. buildTemplateObject copies all four values onto a new template. propagatePartitionMask
 * sets the mask and saves the object through ObjectManager.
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
 * CG super class for {@code MCSConfig}.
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
public abstract class MCSConfigCG extends TemplateInstance {

    // Constants
    public static final String CLASSNAME = "MCSConfig";

    // Constants for the "radioBand" enumeration
    public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1; // DOT11N_2_4
    /**
     * The radio band takes the value 1 or 2. The radioBand field defaults to 0, which matches
     * neither constant.
     */
    public static final int ENUM_RADIO_BAND_DOT11N_5 = 2; // DOT11N_5
    // The count of possible enums
    public static final int ENUM_RADIO_BAND__COUNT = 2;
    
        
    // Attributes
    
    protected Dot11bgnConfig lazyDot11bgnConfig;
    
    /**
     * The band configurations are held in these fields and reached through getDot11anConfig and
     * getDot11bgnConfig.
     */
    protected Dot11anConfig lazyDot11anConfig;
    
    protected int radioBand = 0;
    
    protected int mcsIndex = 0;
    
    protected int mcsDataRate = 0;
    
    protected boolean mcsSupport = false;
    
    // Propeties
    public static final String DOT11BGN_CONFIG = "lazyDot11bgnConfig";
    /**
     * DOT11BGN_CONFIG and DOT11AN_CONFIG name the two band-configuration fields. RADIO_BAND and
     * MCS_INDEX serve as query keys here and in MCSConfig.
     */
    public static final String DOT11AN_CONFIG = "lazyDot11anConfig";
    public static final String RADIO_BAND = "radioBand";
    public static final String MCS_INDEX = "mcsIndex";
    public static final String MCS_DATA_RATE = "mcsDataRate";
    public static final String MCS_SUPPORT = "mcsSupport";	




    

    /** {@inheritDoc} */
    @Override
    public Class<?> getEntityClass() {
        // For Entity to POJO conversion
        return MCSConfig.class;
    }

    public Dot11bgnConfig getLazyDot11bgnConfig() {
		return this.lazyDot11bgnConfig;
	}

	
	public void setLazyDot11bgnConfig (Dot11bgnConfig value) {
		this.lazyDot11bgnConfig = value;
	}

		/**
		 * A detached object resolves the reference through dereferenceObject("dot11bgnConfig"); an
		 * attached one returns the field directly.
		 */
		public Dot11bgnConfig getDot11bgnConfig() {
		// For POJO to POJO conversion
	    if( this.isDetached() )
	    	return (Dot11bgnConfig) dereferenceObject("dot11bgnConfig");		

        return getLazyDot11bgnConfig();
			}
	
    /**
     * Writes only the field, the same way in both the attached and detached state.
     */
    public void setDot11bgnConfig (Dot11bgnConfig inBean) {
		setLazyDot11bgnConfig( inBean );
	}
    public Dot11anConfig getLazyDot11anConfig() {
		return this.lazyDot11anConfig;
	}

	
	public void setLazyDot11anConfig (Dot11anConfig value) {
		this.lazyDot11anConfig = value;
	}

		/**
		 * Same detached and attached split as getDot11bgnConfig, using the name "dot11anConfig".
		 */
		public Dot11anConfig getDot11anConfig() {
		// For POJO to POJO conversion
	    if( this.isDetached() )
	    	return (Dot11anConfig) dereferenceObject("dot11anConfig");		

        return getLazyDot11anConfig();
			}
	
    public void setDot11anConfig (Dot11anConfig inBean) {
		setLazyDot11anConfig( inBean );
	}
    
    /**
	 * Get the radioBand backing bean property.
	 */
	
	public int getRadioBand() {
		return radioBand;
	}

	/**
	 * Set the backing bean property.
	 */
	public void setRadioBand( int _radioBand ) {
		radioBand = _radioBand;
	}
	
    /**
	 * Get the mcsIndex backing bean property.
	 */
	
	public int getMcsIndex() {
		return mcsIndex;
	}

	/**
	 * Set the backing bean property.
	 */
	public void setMcsIndex( int _mcsIndex ) {
		mcsIndex = _mcsIndex;
	}
	
    /**
	 * Get the mcsDataRate backing bean property.
	 */
	
	public int getMcsDataRate() {
		return mcsDataRate;
	}

	/**
	 * Set the backing bean property.
	 */
	public void setMcsDataRate( int _mcsDataRate ) {
		mcsDataRate = _mcsDataRate;
	}
	
    /**
	 * Get the mcsSupport backing bean property.
	 */
	
	public boolean getMcsSupport() {
		return mcsSupport;
	}

	/**
	 * Set the backing bean property.
	 */
	public void setMcsSupport( boolean _mcsSupport ) {
		mcsSupport = _mcsSupport;
	}
	


    /**
     * Propagates the <em>partition mask</em> of a component object when it
     * becomes a part of an encompassing object within a container.
     * 
     * @param partitionMask
     *            the new partition mask
     * @throws ValidationException 
     * @throws ObjectNotFoundException 
     * @throws InternalException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The superclass step runs first, then the mask is set, and then the object is saved.
        MCSConfigCG component = (MCSConfigCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
    	StringBuilder sb = new StringBuilder();
        sb.append("MCS Configuration ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getRadioBand());
        sb.append("/" + getMcsIndex());
        return sb.toString();		
	}

    @Override
    public boolean compliesWith(TemplateObject template) {        
		// A null template or a template of another type fails instanceof and returns false.
		if( !(template instanceof MCSConfigTemplate ) )
            return false;
		
        MCSConfigTemplate satisfyingTemplate = (MCSConfigTemplate) template;
        
		// All four values must match exactly, including the boolean mcsSupport; the first mismatch
		// returns false.
		if (satisfyingTemplate.getRadioBand() != getRadioBand())
		{
			return false;
		}  
		
		if (satisfyingTemplate.getMcsIndex() != getMcsIndex())
		{
			return false;
		}  
		
		if (satisfyingTemplate.getMcsDataRate() != getMcsDataRate())
		{
			return false;
		}  
		
		if (satisfyingTemplate.getMcsSupport() != getMcsSupport())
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
        // Only radioBand and mcsIndex become query keys. propertyList stays empty, so no isNull
        // terms are added.
        Properties properties = new Properties();
        Collection<String> propertyList = new ArrayList<String>();

    
    // Example: band 2, index 5 queries radioBand=2 AND mcsIndex=5 AND templateName !=
    // "FILLER_TEMPLATE".
    properties.put(RADIO_BAND, new Integer (getRadioBand()));            
    properties.put(MCS_INDEX, new Integer (getMcsIndex()));            

        
        // Build the query
        QueryCriteria criteria = new QueryCriteria(MCSConfigTemplate.class);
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
	
		
		// Data rate and support are not in the query. A template found here can therefore differ
		// in those two values, and compliesWith would then return false for it.
		List objectList = ConfigurationService.getInstance().getObjectsByQuery( criteria );

        // The first match, if any, is used
        return objectList.isEmpty() ? null : (TemplateObject) objectList.get(0);
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateInstance#buildTemplateObject()
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies all four values, so compliesWith on this instance returns true for the new
        // template.
        MCSConfigTemplate template = new MCSConfigTemplate();

        
       template.setRadioBand(getRadioBand());                            

      
       template.setMcsIndex(getMcsIndex());                            

      
       template.setMcsDataRate(getMcsDataRate());                            

      
       template.setMcsSupport(getMcsSupport());                            

    
        
        return template;
    }
}
