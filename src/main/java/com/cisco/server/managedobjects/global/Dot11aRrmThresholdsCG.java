/*
 * Represents the Dot11a RRM threshold settings of one device as a template instance and links them
 * to Dot11aRrmThresholdsTemplate objects. Its ten int attributes start at zero, except dataRssi
 * and voiceRssi, which start at -80. The setters store values without consulting the MIN/MAX
 * constants. compliesWith compares this instance field by field with one template,
 * lookupTemplateObject searches stored templates for one with equal values, and
 * buildTemplateObject creates a new, unsaved template from the same values. getObjectName labels
 * the instance by its device address, and propagatePartitionMask saves it under a new mask.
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Dot11a RRM Thresholds template instance
 */
public abstract class Dot11aRrmThresholdsCG extends TemplateInstance {

	/**
	 * Name that identifies this class
	 */
    public static final String CLASSNAME = "Dot11aRrmThresholds";

    /**
     * The class is abstract, so the concrete Dot11aRrmThresholds subclass is reported as the
     * entity type.
     */
    public Class<?> getEntityClass() {
        return Dot11aRrmThresholds.class; 
    }
    
    /**
     * dataRssi default
     */
    public static final int DEFAULT_DATA_RSSI = -80;
    /**
     * Minimum value for dataRssi attribute
     */
    public static final long MIN_DATA_RSSI = -90;
    /**
     * Maximum value for dataRssi attribute
     */
    public static final long MAX_DATA_RSSI = -60;

    /**
     * Minimum value for foreignInterferenceThreshold attribute
     */
    public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD = 0;
    /**
     * Maximum value for foreignInterferenceThreshold attribute
     */
    public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD = 100;

    /**
     * Minimum value for foreignNoiseThreshold attribute
     */
    public static final long MIN_FOREIGN_NOISE_THRESHOLD = -127;
    /**
     * Maximum value for foreignNoiseThreshold attribute
     */
    public static final long MAX_FOREIGN_NOISE_THRESHOLD = 0;

    /**
     * Minimum value for RFUtilizationThreshold attribute
     */
    public static final long MIN_RFUTILIZATION_THRESHOLD = 0;
    /**
     * Maximum value for RFUtilizationThreshold attribute
     */
    public static final long MAX_RFUTILIZATION_THRESHOLD = 100;

    /**
     * Minimum value for throughputThreshold attribute
     */
    public static final long MIN_THROUGHPUT_THRESHOLD = 1000;
    /**
     * Maximum value for throughputThreshold attribute
     */
    public static final long MAX_THROUGHPUT_THRESHOLD = 1000000;

    /**
     * Minimum value for mobilesThreshold attribute
     */
    public static final long MIN_MOBILES_THRESHOLD = 1;
    /**
     * Maximum value for mobilesThreshold attribute
     */
    public static final long MAX_MOBILES_THRESHOLD = 75;

    /**
     * Minimum value for coverageThreshold attribute
     */
    public static final long MIN_COVERAGE_THRESHOLD = 3;
    /**
     * Maximum value for coverageThreshold attribute
     */
    public static final long MAX_COVERAGE_THRESHOLD = 50;

    /**
     * voiceRssi default
     */
    public static final int DEFAULT_VOICE_RSSI = -80;
    /**
     * Minimum value for voiceRssi attribute
     */
    public static final long MIN_VOICE_RSSI = -90;
    /**
     * Maximum value for voiceRssi attribute
     */
    public static final long MAX_VOICE_RSSI = -60;

    /**
     * Minimum value for mobileMinExceptionLevel attribute
     */
    public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1;
    /**
     * Maximum value for mobileMinExceptionLevel attribute
     */
    public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75;

    /**
     * Minimum value for coverageExceptionLevel attribute
     */
    public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0;
    /**
     * Maximum value for coverageExceptionLevel attribute
     */
    public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100;

	/**
	 * foreignInterferenceThreshold attribute
	 */
	protected int foreignInterferenceThreshold = 0;
	/**
	 * foreignNoiseThreshold attribute
	 */
	protected int foreignNoiseThreshold = 0;
	/**
	 * RFUtilizationThreshold attribute
	 */
	protected int RFUtilizationThreshold = 0;
	/**
	 * throughputThreshold attribute
	 */
	protected int throughputThreshold = 0;
	/**
	 * mobilesThreshold attribute
	 */
	protected int mobilesThreshold = 0;
	/**
	 * coverageThreshold attribute
	 */
	protected int coverageThreshold = 0;
	/**
	 * dataRssi attribute
	 */
	protected int dataRssi = DEFAULT_DATA_RSSI;
	/**
	 * voiceRssi attribute
	 */
	protected int voiceRssi = DEFAULT_VOICE_RSSI;
	/**
	 * mobileMinExceptionLevel attribute
	 */
	protected int mobileMinExceptionLevel = 0;
	/**
	 * coverageExceptionLevel attribute
	 */
	protected int coverageExceptionLevel = 0;


    /**
     * Name of the 'foreignInterferenceThreshold' attribute
     */
    public static final String FOREIGN_INTERFERENCE_THRESHOLD = "foreignInterferenceThreshold";

    /**
     * Retrieves the foreignInterferenceThreshold attribute
     * @return value of the foreignInterferenceThreshold attribute
     */
    public int getForeignInterferenceThreshold() {
    	return foreignInterferenceThreshold;    
    }

    /**
     * Sets the foreignInterferenceThreshold attribute
     */
    public void setForeignInterferenceThreshold(int i) {
    	// Plain assignment: a value outside
    	// MIN_FOREIGN_INTERFERENCE_THRESHOLD..MAX_FOREIGN_INTERFERENCE_THRESHOLD, such as 150, is
    	// stored unchanged, and the remaining setters behave the same way.
    	foreignInterferenceThreshold = i;
    }

    /**
     * Name of the 'foreignNoiseThreshold' attribute
     */
    public static final String FOREIGN_NOISE_THRESHOLD = "foreignNoiseThreshold";

    /**
     * Retrieves the foreignNoiseThreshold attribute
     * @return value of the foreignNoiseThreshold attribute
     */
    public int getForeignNoiseThreshold() {
    	return foreignNoiseThreshold;    
    }

    /**
     * Sets the foreignNoiseThreshold attribute
     */
    public void setForeignNoiseThreshold(int i) {
    	foreignNoiseThreshold = i;
    }

    /**
     * Name of the 'RFUtilizationThreshold' attribute
     */
    public static final String RFUTILIZATION_THRESHOLD = "RFUtilizationThreshold";

    /**
     * Retrieves the RFUtilizationThreshold attribute
     * @return value of the RFUtilizationThreshold attribute
     */
    public int getRFUtilizationThreshold() {
    	return RFUtilizationThreshold;    
    }

    /**
     * Sets the RFUtilizationThreshold attribute
     */
    public void setRFUtilizationThreshold(int i) {
    	RFUtilizationThreshold = i;
    }

    /**
     * Name of the 'throughputThreshold' attribute
     */
    public static final String THROUGHPUT_THRESHOLD = "throughputThreshold";

    /**
     * Retrieves the throughputThreshold attribute
     * @return value of the throughputThreshold attribute
     */
    public int getThroughputThreshold() {
    	return throughputThreshold;    
    }

    /**
     * Sets the throughputThreshold attribute
     */
    public void setThroughputThreshold(int i) {
    	throughputThreshold = i;
    }

    /**
     * Name of the 'mobilesThreshold' attribute
     */
    public static final String MOBILES_THRESHOLD = "mobilesThreshold";

    /**
     * Retrieves the mobilesThreshold attribute
     * @return value of the mobilesThreshold attribute
     */
    public int getMobilesThreshold() {
    	return mobilesThreshold;    
    }

    /**
     * Sets the mobilesThreshold attribute
     */
    public void setMobilesThreshold(int i) {
    	mobilesThreshold = i;
    }

    /**
     * Name of the 'coverageThreshold' attribute
     */
    public static final String COVERAGE_THRESHOLD = "coverageThreshold";

    /**
     * Retrieves the coverageThreshold attribute
     * @return value of the coverageThreshold attribute
     */
    public int getCoverageThreshold() {
    	return coverageThreshold;    
    }

    /**
     * Sets the coverageThreshold attribute
     */
    public void setCoverageThreshold(int i) {
    	coverageThreshold = i;
    }

    /**
     * Name of the 'dataRssi' attribute
     */
    public static final String DATA_RSSI = "dataRssi";

    /**
     * Retrieves the dataRssi attribute
     * @return value of the dataRssi attribute
     */
    public int getDataRssi() {
    	return dataRssi;    
    }

    /**
     * Sets the dataRssi attribute
     */
    public void setDataRssi(int i) {
    	dataRssi = i;
    }

    /**
     * Name of the 'voiceRssi' attribute
     */
    public static final String VOICE_RSSI = "voiceRssi";

    /**
     * Retrieves the voiceRssi attribute
     * @return value of the voiceRssi attribute
     */
    public int getVoiceRssi() {
    	return voiceRssi;    
    }

    /**
     * Sets the voiceRssi attribute
     */
    public void setVoiceRssi(int i) {
    	voiceRssi = i;
    }

    /**
     * Name of the 'mobileMinExceptionLevel' attribute
     */
    public static final String MOBILE_MIN_EXCEPTION_LEVEL = "mobileMinExceptionLevel";

    /**
     * Retrieves the mobileMinExceptionLevel attribute
     * @return value of the mobileMinExceptionLevel attribute
     */
    public int getMobileMinExceptionLevel() {
    	return mobileMinExceptionLevel;    
    }

    /**
     * Sets the mobileMinExceptionLevel attribute
     */
    public void setMobileMinExceptionLevel(int i) {
    	mobileMinExceptionLevel = i;
    }

    /**
     * Name of the 'coverageExceptionLevel' attribute
     */
    public static final String COVERAGE_EXCEPTION_LEVEL = "coverageExceptionLevel";

    /**
     * Retrieves the coverageExceptionLevel attribute
     * @return value of the coverageExceptionLevel attribute
     */
    public int getCoverageExceptionLevel() {
    	return coverageExceptionLevel;    
    }

    /**
     * Sets the coverageExceptionLevel attribute
     */
    public void setCoverageExceptionLevel(int i) {
    	coverageExceptionLevel = i;
    }


    /**
     * Propagates a partition mask to this object and saves it
     * @param partitionMask new partition mask
     * @exception InternalException
     * @exception ObjectNotFoundException
     * @exception ValidationException
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs before the local mask is set, and the save comes last so that
        // the persisted object holds the new mask. Any exception thrown by the save propagates to
        // the caller after the mask has already changed in memory.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        Dot11aRrmThresholdsCG dot11aRrmThresholds = (Dot11aRrmThresholdsCG) 
            ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the name of this object
     * @return object name
     */
    public String getObjectName() {
        // Builds a fixed label followed by a space and the device address. An address held as X
        // gives "Dot11a RRM Thresholds X", and a null address appends the text "null", as
        // StringBuilder does.
        StringBuilder objectName = new StringBuilder();

        objectName.append("Dot11a RRM Thresholds");
        objectName.append(" ");
        objectName.append(getDeviceIpAddress());
        return objectName.toString();
    }
        
    /**
     * Indicates whether this object complies with the given template
     * @param template template object
     * @return boolean true if it complies, false otherwise
     */
    public boolean compliesWith(TemplateObject template) {
        // A null template or any other template type fails the instanceof test, so the result is
        // false without any field being read.
        if(!(template instanceof Dot11aRrmThresholdsTemplate)) {
            return false;
        }
        Dot11aRrmThresholdsTemplate dot11aRrmThresholdsTemplate = (Dot11aRrmThresholdsTemplate) template;

        // Checks run in a fixed order and stop at the first difference. For example, a template
        // with dataRssi -80 against an instance with dataRssi -75 passes the first five checks and
        // returns false at the dataRssi check.
        if(dot11aRrmThresholdsTemplate.getForeignInterferenceThreshold() != getForeignInterferenceThreshold()) return false;
        if(dot11aRrmThresholdsTemplate.getForeignNoiseThreshold() != getForeignNoiseThreshold()) return false;
        if(dot11aRrmThresholdsTemplate.getRFUtilizationThreshold() != getRFUtilizationThreshold()) return false;
        if(dot11aRrmThresholdsTemplate.getMobilesThreshold() != getMobilesThreshold()) return false;
        if(dot11aRrmThresholdsTemplate.getCoverageThreshold() != getCoverageThreshold()) return false;
        if(dot11aRrmThresholdsTemplate.getDataRssi() != getDataRssi()) return false;
        if(dot11aRrmThresholdsTemplate.getVoiceRssi() != getVoiceRssi()) return false;
        if(dot11aRrmThresholdsTemplate.getMobileMinExceptionLevel() != getMobileMinExceptionLevel()) return false;
        if(dot11aRrmThresholdsTemplate.getCoverageExceptionLevel() != getCoverageExceptionLevel()) return false;

        // Reached only when every compared value is equal.
        return true;
    }

    /**
    * Looks up a template whose values match this instance
    * @return TemplateObject, or null if none matches
    */
    protected TemplateObject lookupTemplateObject()
        throws InternalException {

        // props maps each attribute name constant to its current value and becomes one equality
        // test per entry in the query below.
        Properties props = new Properties();
        // attrs lists attribute names that must be null in a matching template. This method adds
        // no names, so the loop over it adds no terms.
        Collection attrs = new ArrayList();
        Integer value = null;

        //==== Build the property attributes ====
        value = new Integer(getForeignInterferenceThreshold());
        // The key is the attribute name constant, so the query matches on the same property names
        // that the template class uses. The same pattern repeats for each attribute that follows.
        props.put(FOREIGN_INTERFERENCE_THRESHOLD,value);

        value = new Integer(getForeignNoiseThreshold());
        props.put(FOREIGN_NOISE_THRESHOLD,value);

        value = new Integer(getRFUtilizationThreshold());
        props.put(RFUTILIZATION_THRESHOLD,value);

        value = new Integer(getMobilesThreshold());
        props.put(MOBILES_THRESHOLD,value);

        value = new Integer(getCoverageThreshold());
        props.put(COVERAGE_THRESHOLD,value);

        value = new Integer(getDataRssi());
        props.put(DATA_RSSI,value);

        value = new Integer(getVoiceRssi());
        props.put(VOICE_RSSI,value);

        value = new Integer(getMobileMinExceptionLevel());
        props.put(MOBILE_MIN_EXCEPTION_LEVEL,value);

        value = new Integer(getCoverageExceptionLevel());
        props.put(COVERAGE_EXCEPTION_LEVEL,value);

        // The query runs over stored Dot11aRrmThresholdsTemplate objects, not over instances.
        QueryCriteria q = new QueryCriteria(Dot11aRrmThresholdsTemplate.class);
        // All terms are ANDed, so a template must satisfy the value equality and the filler
        // exclusion together.
        ExpressionList andList = Exprs.andList();

        // Add null equality checks for the individual attributes
        Iterator it = attrs.iterator();
        while (it.hasNext()) {
            String attrName = (String) it.next();
            andList.add(Exprs.isNull(attrName));
        }

        // do the 'allEq' for the Properties
        if(!props.isEmpty()) {
            // props always holds nine entries at this point, so the allEq term is always added and
            // every copied value must match exactly.
            andList.add(Exprs.allEq(props));
        }

        // the filler template is never matched
        andList.add(Exprs.ne("templateName","FILLER_TEMPLATE"));
        // Excludes the template named "FILLER_TEMPLATE" even when its values match this instance
        // exactly.
        q.setExpression(andList);
        ConfigurationService configurationService = ConfigurationService.getInstance();
        // The query sets no ordering, so when several templates match, which one comes first
        // depends on the service.
        List results = configurationService.getObjectsByQuery(q);

        // Returns the first match, or null when no stored template matches. A null result is the
        // case in which buildTemplateObject can supply a new template instead.
        return (results.isEmpty() ? null : (TemplateObject) results.get(0));
    }

    /**
    * Build a template from its instance
    * @return TemplateObject
    */
    protected TemplateObject buildTemplateObject() {
        // we need to create the template
        Dot11aRrmThresholdsTemplate template = new Dot11aRrmThresholdsTemplate();
        // The template receives the same values that compliesWith and lookupTemplateObject
        // compare, so a template built here complies with this instance.
        template.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
        template.setForeignNoiseThreshold(getForeignNoiseThreshold());
        template.setRFUtilizationThreshold(getRFUtilizationThreshold());
        template.setMobilesThreshold(getMobilesThreshold());
        template.setCoverageThreshold(getCoverageThreshold());
        template.setDataRssi(getDataRssi());
        template.setVoiceRssi(getVoiceRssi());
        template.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
        template.setCoverageExceptionLevel(getCoverageExceptionLevel());
        // The new template has no name set and is not saved here; naming and persisting it are
        // left to the caller.
        return template;
    }
}
