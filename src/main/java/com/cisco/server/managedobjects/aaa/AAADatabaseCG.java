/*
 * Holds one switch's AAA database figures (current size, configured local size, used entries) as a
 * template instance that can be linked to an AAADatabaseTemplate. localDBSize is the only value
 * shared with the template: compliesWith compares it, buildTemplateObject copies it into a new
 * template, and lookupTemplateObject finds an existing template to reuse. propagatePartitionMask
 * runs the inherited propagation, then stores the mask on this object and saves it.
 */
package com.cisco.server.managedobjects.aaa;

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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

@SuppressWarnings("aes-domain-object-mutable")
public abstract class AAADatabaseCG extends TemplateInstance
{	
    public static final String CLASSNAME = "AAADatabase";
   
	/**
	 * Default, minimum and maximum local database sizes in entries; the field default below uses
	 * the same 512 as DEFAULT_LOCAL_DBSIZE.
	 */
	public static final int DEFAULT_LOCAL_DBSIZE = 512;
    public static final long MIN_LOCAL_DBSIZE = 512;
    public static final long MAX_LOCAL_DBSIZE = 2048;
    
   
	protected int currentDBSize = 0;
				
	protected int localDBSize = 512;
				
	protected int dbCurrentlyUsedEntries = 0;
				
   /**
    * Property names that match the field names, for callers that refer to these attributes by
    * string.
    */
   public static final String CURRENT_DBSIZE="currentDBSize";
   public static final String LOCAL_DBSIZE="localDBSize";
   public static final String DB_CURRENTLY_USED_ENTRIES="dbCurrentlyUsedEntries";
   
   /**
    * Default constructor
    */
   public AAADatabaseCG()
   {
   }

 	public Class<?> getEntityClass() {
		return com.cisco.server.managedobjects.aaa.AAADatabase.class;
	}

    
	/**
	 * Get currentDBSize.
	 * 
	 * @return currentDBSize as int.
	 */
	public int getCurrentDBSize(){
		return currentDBSize;
	}
        
	/**
	 * Set currentDBSize.
	 * 
	 * @param currentDBSize as int.
	 */
	public void setCurrentDBSize(int currentDBSize){
		this.currentDBSize = currentDBSize;
	}
	        
	/**
	 * Get localDBSize. AAA database size is allowed editable up to 512 to 2048 entries.
	 * 
	 * @return localDBSize as int.
	 */
	public int getLocalDBSize(){
		return localDBSize;
	}
        
	/**
	 * Set localDBSize. AAA database size is allowed editable up to 512 to 2048 entries.
	 * 
	 * @param localDBSize as int.
	 */
	public void setLocalDBSize(int localDBSize){
		this.localDBSize = localDBSize;
	}
	        
	/**
	 * Get dbCurrentlyUsedEntries.
	 * 
	 * @return dbCurrentlyUsedEntries as int.
	 */
	public int getDbCurrentlyUsedEntries(){
		return dbCurrentlyUsedEntries;
	}
        
	/**
	 * Set dbCurrentlyUsedEntries.
	 * 
	 * @param dbCurrentlyUsedEntries as int.
	 */
	public void setDbCurrentlyUsedEntries(int dbCurrentlyUsedEntries){
		this.dbCurrentlyUsedEntries = dbCurrentlyUsedEntries;
	}
        
    /**
     * The inherited propagation runs first; this object's own mask is then set and saved through
     * ObjectManager so the change is persisted.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
    	
    	super.propagatePartitionMask(mask);
    	setPartitionMask(mask);
    	AAADatabaseCG aaaDatabase = (AAADatabaseCG) ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Builds a display name from a fixed label plus the device IP, e.g. "AAA Database(General) "
     * followed by the switch address.
     */
    public String getObjectName() {

    	final StringBuilder sb = new StringBuilder();
    	sb.append("AAA Database(General) ");
    	sb.append(getDeviceIpAddress());

    	return sb.toString();
    }
    
    /**
     * Any object that is not an AAADatabaseTemplate fails. Otherwise localDBSize is the only value
     * compared, so a template with 1024 against an instance with 512 does not comply.
     */
    public boolean compliesWith(TemplateObject templateObject) {
		boolean compliesWith = true;
		if (!(templateObject instanceof AAADatabaseTemplate)) {
			compliesWith = false;
		} else {
			AAADatabaseTemplate aaaDatabaseTemplate = (AAADatabaseTemplate) templateObject;
			
        if( aaaDatabaseTemplate.getLocalDBSize() != this.getLocalDBSize() )
        {
        	compliesWith = false;
        }
			
        
		}

		return compliesWith;
	}

	/**
	 * Both props and excludeProperties start empty, so neither loop adds a filter. The query then
	 * selects AAADatabaseTemplate rows whose templateName is not FILLER_TEMPLATE and returns the
	 * first one, or null when there are none.
	 */
	protected TemplateObject lookupTemplateObject() throws InternalException {

		Properties props = new Properties();
		Collection excludeProperties = new ArrayList();

		QueryCriteria queryCriteria = new QueryCriteria(AAADatabaseTemplate.class);

		ExpressionList allExpressions = Exprs.andList();

		for (Iterator excludedProps = excludeProperties.iterator(); excludedProps
				.hasNext();)
			allExpressions.add(Exprs.isNull((String) excludedProps.next()));

		if (!props.isEmpty())
			allExpressions.add(Exprs.allEq(props));

		allExpressions.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

		queryCriteria.setExpression(allExpressions);

		List templates = ConfigurationService.getInstance().getObjectsByQuery(
				queryCriteria);

		return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
	}

	/**
	 * The new template carries only localDBSize, the same field compliesWith checks, so the built
	 * template matches the instance it came from.
	 */
	protected TemplateObject buildTemplateObject() {
		AAADatabaseTemplate aaaDatabaseTemplate = new AAADatabaseTemplate();
		aaaDatabaseTemplate.setLocalDBSize(this.getLocalDBSize());
		return aaaDatabaseTemplate;
	}
    
   
}
