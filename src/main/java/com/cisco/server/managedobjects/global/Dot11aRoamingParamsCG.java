/*
 * Holds a device's Dot11a roaming settings as five int fields with defaults, and ties them to
 * Dot11aRoamingParamsTemplate objects through the TemplateInstance hooks. compliesWith checks a
 * given template field by field. lookupTemplateObject asks ConfigurationService for stored
 * templates whose five fields equal this object's and whose templateName is not FILLER_TEMPLATE.
 * buildTemplateObject makes a new template from the current values. The five name constants serve
 * as the query's field keys. propagatePartitionMask passes the mask to the base class, sets it
 * here and saves the object through ObjectManager.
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

abstract public class Dot11aRoamingParamsCG extends TemplateInstance {

    static final public String CLASSNAME = "Dot11aRoamingParams";
    
    /*
     *  Specifies the instance class.
     */
    @Override
    public Class<?> getEntityClass() {
        return Dot11aRoamingParams.class;
    }

    /**
     * Roaming Mode Dot11a, Default: DEFAULT_VALUES, ENUM_VALUES:
     * DEFAULT_VALUES, CUSTOM_VALUES
     */
    protected int roamingModeDot11a = 1;
    public int getRoamingModeDot11a() {
        return roamingModeDot11a;
    }
    public void setRoamingModeDot11a(int _roamingModeDot11a) {
        // Accepts any int, while the enum codes are ENUM_ROAMING_MODE_DOT11A_DEFAULT_VALUES (1)
        // and ENUM_ROAMING_MODE_DOT11A_CUSTOM_VALUES (2).
        this.roamingModeDot11a = _roamingModeDot11a;
    }
    /**
     * Roaming Minimum Signal Strength Dot11a, Range: -90 to -80, Default: -85
     */
    protected int minimumRSSIDot11a = -85;
    public int getMinimumRSSIDot11a() {
        return minimumRSSIDot11a;
    }
    public void setMinimumRSSIDot11a(int _minimumRSSIDot11a) {
        // There is no check against MIN/MAX_MINIMUM_RSSIDOT11A, so -95 is stored as given.
        this.minimumRSSIDot11a = _minimumRSSIDot11a;
    }
    /**
     * Roaming Hysteresis Dot11a, Range: 2 to 4, Default: 2
     */
    protected int roamingHysteresisDot11a = 2;
    public int getRoamingHysteresisDot11a() {
        return roamingHysteresisDot11a;
    }
    public void setRoamingHysteresisDot11a(int _roamingHysteresisDot11a) {
        this.roamingHysteresisDot11a = _roamingHysteresisDot11a;
    }
    /**
     * Roaming Adaptive Scan Threshold Dot11a, Range: -77 to -70, Default: -72
     */
    protected int adaptiveScanThresholdDot11a = -72;
    public int getAdaptiveScanThresholdDot11a() {
        return adaptiveScanThresholdDot11a;
    }
    public void setAdaptiveScanThresholdDot11a(int _adaptiveScanThresholdDot11a) {
        // The values are negative, so the range test reads -77 <= v <= -70, and the default -72
        // lies inside it.
        this.adaptiveScanThresholdDot11a = _adaptiveScanThresholdDot11a;
    }
    /**
     * Roaming Transition Time Dot11a, Default: 0
     */
    protected int transitionTimeDot11a = 0;
    public int getTransitionTimeDot11a() {
        return transitionTimeDot11a;
    }
    public void setTransitionTimeDot11a(int _transitionTimeDot11a) {
        this.transitionTimeDot11a = _transitionTimeDot11a;
    }

    public static final String ROAMING_MODE_DOT11A = "roamingModeDot11a";
    public static final int DEFAULT_ROAMING_MODE_DOT11A = 1;
    public static final long MIN_ROAMING_MODE_DOT11A = 1;
    public static final long MAX_ROAMING_MODE_DOT11A = 3;
    public static final int ENUM_ROAMING_MODE_DOT11A_DEFAULT_VALUES = 1;
    public static final int ENUM_ROAMING_MODE_DOT11A_CUSTOM_VALUES = 2;
    /**
     * _COUNT is 2 for the codes 1 and 2; unlike the 0/1 enums elsewhere, these codes start at 1.
     */
    public static final int ENUM_ROAMING_MODE_DOT11A__COUNT = 2;



    
    public static final String MINIMUM_RSSIDOT11A = "minimumRSSIDot11a";
    /**
     * Each default repeats its field initializer; for example, -85 for minimumRSSIDot11a lies
     * inside -90 to -80.
     */
    public static final int DEFAULT_MINIMUM_RSSIDOT11A = -85;
    public static final long MIN_MINIMUM_RSSIDOT11A = -90;
    public static final long MAX_MINIMUM_RSSIDOT11A = -80;




    
    public static final String ROAMING_HYSTERESIS_DOT11A = "roamingHysteresisDot11a";
    public static final int DEFAULT_ROAMING_HYSTERESIS_DOT11A = 2;
    public static final long MIN_ROAMING_HYSTERESIS_DOT11A = 2;
    public static final long MAX_ROAMING_HYSTERESIS_DOT11A = 4;




    
    public static final String ADAPTIVE_SCAN_THRESHOLD_DOT11A = "adaptiveScanThresholdDot11a";
    public static final int DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -72;
    public static final long MIN_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -77;
    public static final long MAX_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -70;




    
    /**
     * Transition time has no range or default constants, only its name.
     */
    public static final String TRANSITION_TIME_DOT11A = "transitionTimeDot11a";





    /**
     * Propagates PartitionMask value.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)throws InternalException, ObjectNotFoundException, ValidationException{
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        {
        // The cast throws ClassCastException if saveObject returns another type; temp is scoped to
        // this block.
        Dot11aRoamingParamsCG temp = (Dot11aRoamingParamsCG)ObjectManager.getInstance().saveObject(this);
        }
    }
   
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
    	// The name is the fixed prefix "Dot11a Roaming Params " followed by the value of
    	// getDeviceIpAddress.
    	name.append("Dot11a Roaming Params ").append(getDeviceIpAddress());
    	return name.toString();
    }
    

    /*
     * This method returns true if this object is compliant with the passed argument template.
     * 
     * @see com.cisco.server.managedobjects.common.TemplateInstance#compliesWith(com.cisco.server.managedobjects.common.TemplateObject)
     */
    public boolean compliesWith(TemplateObject to){
    	Dot11aRoamingParamsTemplate t;
    	// instanceof is false for null and for any other template type, so those cases return
    	// false before any field is read.
    	if (to instanceof Dot11aRoamingParamsTemplate) {
    	    t = (Dot11aRoamingParamsTemplate)to;
    	} else {
    	    return false;
    	}	
    	// The checks run in field order and stop at the first mismatch, and all five fields are
    	// compared whatever the roaming mode. For example, a template RSSI of -82 against this
    	// object's -85 returns false at the second check.
    	if (t.getRoamingModeDot11a() != getRoamingModeDot11a()) {
    	    return false;
    	}
    	if (t.getMinimumRSSIDot11a() != getMinimumRSSIDot11a()) {
    	    return false;
    	}
    	if (t.getRoamingHysteresisDot11a() != getRoamingHysteresisDot11a()) {
    	    return false;
    	}
    	if (t.getAdaptiveScanThresholdDot11a() != getAdaptiveScanThresholdDot11a()) {
    	    return false;
    	}
    	if (t.getTransitionTimeDot11a() != getTransitionTimeDot11a()) {
    	    return false;
    	}
    	return true;
    }

    /* 
     * This method looks up the first non-filler template whose fields match this object's values.
     *  
     * @see com.cisco.server.managedobjects.common.TemplateInstance#lookupTemplateObject()
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
    	TemplateObject templateObject = null;

    	// Properties is a Hashtable, so it rejects null keys and values; the boxed ints put here
    	// are never null.
    	Properties fieldValues = new Properties();
    	Collection<String> matchNull= new ArrayList<String>();
    	
    			

    	// The keys are the name constants, so the query compares template fields that carry the
    	// same names as this object's fields.
    	fieldValues.put(ROAMING_MODE_DOT11A, new Integer(getRoamingModeDot11a()));
    	fieldValues.put(MINIMUM_RSSIDOT11A, new Integer(getMinimumRSSIDot11a()));
    	fieldValues.put(ROAMING_HYSTERESIS_DOT11A, new Integer(getRoamingHysteresisDot11a()));
    	fieldValues.put(ADAPTIVE_SCAN_THRESHOLD_DOT11A, new Integer(getAdaptiveScanThresholdDot11a()));
    	fieldValues.put(TRANSITION_TIME_DOT11A, new Integer(getTransitionTimeDot11a()));
    	
    	
    	// Build query with some expressions.
    	QueryCriteria query = new QueryCriteria(Dot11aRoamingParamsTemplate.class);
    	ExpressionList queryList = Exprs.andList();
		
    	// Fields that must be null in the template.
    	for (String itr : matchNull) {
    		queryList.add(Exprs.isNull(itr));
    	}
   
    	// With five values put above, the map is never empty at this point, so the allEq term is
    	// always added.
    	if (!fieldValues.isEmpty()) {
    		queryList.add(Exprs.allEq(fieldValues));
    	}
    	queryList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    	query.setExpression(queryList);
    	List objs;
    	// No ordering is set on the query, so when several templates match, which one comes first
    	// depends on what getObjectsByQuery returns.
    	objs = ConfigurationService.getInstance().getObjectsByQuery(query);
    	if (objs.isEmpty()) {
    		// No match yields null rather than an exception, so callers must handle a null
    		// template.
    		templateObject = null;
    	} else {
    		templateObject = (TemplateObject) objs.get(0);
    	}
    	return templateObject;
    }
    
    
    /* 
     * This method builds a template holding this object's values. 
     * 
     * @see com.cisco.server.managedobjects.common.TemplateInstance#buildTemplateObject()
     */
    protected TemplateObject buildTemplateObject(){
    	// The new template receives only the five field values; no templateName is set here.
    	Dot11aRoamingParamsTemplate t = new Dot11aRoamingParamsTemplate();
    	t.setRoamingModeDot11a(getRoamingModeDot11a());
    	t.setMinimumRSSIDot11a(getMinimumRSSIDot11a());
    	t.setRoamingHysteresisDot11a(getRoamingHysteresisDot11a());
    	t.setAdaptiveScanThresholdDot11a(getAdaptiveScanThresholdDot11a());
    	t.setTransitionTimeDot11a(getTransitionTimeDot11a());
    	
    	return t;
    }
}
