/*
 * Instance-side record of ten Dot11b RRM threshold values that can be compared with, matched
 * against, or turned into a Dot11bRrmThresholdsTemplate. The values are plain int fields with
 * getters and setters. Only dataRssi and voiceRssi start at a DEFAULT constant (-80); the rest
 * start at 0. compliesWith checks a given template attribute by attribute. lookupTemplateObject
 * asks ConfigurationService for a stored template whose attributes equal this instance's.
 * buildTemplateObject copies the values into a new template object. All three work on the same set
 * of attributes, so a change to one attribute list should be mirrored in the other two.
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
 * This file contains the generated code for the Dot11b RRM Thresholds. It has all the collections
 * and attributes needed to fulfill the requirements to being a template instance.
 */

public abstract class Dot11bRrmThresholdsCG extends TemplateInstance
{

    /**
     * Class name without the CG suffix, matching the concrete subclass returned by getEntityClass.
     */
    public static final String CLASSNAME = "Dot11bRrmThresholds";

    public Dot11bRrmThresholdsCG()
    {
    }

    /**
     * Returns the entity class of this instance.
     */
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass, because this abstract base cannot be instantiated.
        return Dot11bRrmThresholds.class;
    }

    /**
     * constants for default, minimum, and maximum values for numeric attributes
     */
    public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD = 0;
    public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD = 100;

    /**
     * Noise bounds are negative, from -127 up to 0, so the field's starting value of 0 sits at the
     * top of that range.
     */
    public static final long MIN_FOREIGN_NOISE_THRESHOLD = -127;
    public static final long MAX_FOREIGN_NOISE_THRESHOLD = 0;

    public static final long MIN_RFUTILIZATION_THRESHOLD = 0;
    public static final long MAX_RFUTILIZATION_THRESHOLD = 100;

    /**
     * Throughput bounds run from 1000 to 1000000, far wider than the 0..100 percentages above.
     */
    public static final long MIN_THROUGHPUT_THRESHOLD = 1000;
    public static final long MAX_THROUGHPUT_THRESHOLD = 1000000;

    public static final long MIN_MOBILES_THRESHOLD = 1;
    public static final long MAX_MOBILES_THRESHOLD = 75;

    public static final long MIN_COVERAGE_THRESHOLD = 3;
    public static final long MAX_COVERAGE_THRESHOLD = 50;

    /**
     * Data and voice RSSI are the only attributes with a DEFAULT; -80 lies inside their -90..-60
     * range.
     */
    public static final int DEFAULT_DATA_RSSI = -80;
    public static final long MIN_DATA_RSSI = -90;
    public static final long MAX_DATA_RSSI = -60;

    public static final int DEFAULT_VOICE_RSSI = -80;
    public static final long MIN_VOICE_RSSI = -90;
    public static final long MAX_VOICE_RSSI = -60;

    public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1;
    public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75;

    public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0;
    public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100;




    /**
     * Fields without a DEFAULT start at 0. For throughput (min 1000), mobiles (min 1), coverage
     * (min 3) and mobileMinExceptionLevel (min 1), that 0 lies below the MIN bound until a setter
     * supplies a value.
     */
    protected int foreignInterferenceThreshold = 0;
    protected int foreignNoiseThreshold = 0;
    protected int RFUtilizationThreshold = 0;
    protected int throughputThreshold = 0;
    protected int mobilesThreshold = 0;
    protected int coverageThreshold = 0;
    protected int dataRssi = DEFAULT_DATA_RSSI;
    protected int voiceRssi = DEFAULT_VOICE_RSSI;
    protected int mobileMinExceptionLevel = 0;
    protected int coverageExceptionLevel = 0;


    /**
    * Identifiers for the attributes.
    */
    public static final String FOREIGN_INTERFERENCE_THRESHOLD = "foreignInterferenceThreshold";
    public static final String FOREIGN_NOISE_THRESHOLD = "foreignNoiseThreshold";
    /**
     * The key keeps the leading capitals of the field name RFUtilizationThreshold.
     * lookupTemplateObject uses these strings as query property names, so renaming a key changes
     * which template property the query compares.
     */
    public static final String RFUTILIZATION_THRESHOLD = "RFUtilizationThreshold";
    public static final String THROUGHPUT_THRESHOLD = "throughputThreshold";
    public static final String MOBILES_THRESHOLD = "mobilesThreshold";
    public static final String COVERAGE_THRESHOLD = "coverageThreshold";
    public static final String DATA_RSSI = "dataRssi";
    public static final String VOICE_RSSI = "voiceRssi";
    public static final String MOBILE_MIN_EXCEPTION_LEVEL = "mobileMinExceptionLevel";
    public static final String COVERAGE_EXCEPTION_LEVEL = "coverageExceptionLevel";


    public int getForeignInterferenceThreshold()
    {
        return foreignInterferenceThreshold;
    }

    public void setForeignInterferenceThreshold(int foreignInterferenceThreshold)
    {

        this.foreignInterferenceThreshold = foreignInterferenceThreshold;

    }
    public int getForeignNoiseThreshold()
    {
        return foreignNoiseThreshold;
    }

    public void setForeignNoiseThreshold(int foreignNoiseThreshold)
    {

        this.foreignNoiseThreshold = foreignNoiseThreshold;

    }
    public int getRFUtilizationThreshold()
    {
        return RFUtilizationThreshold;
    }

    public void setRFUtilizationThreshold(int RFUtilizationThreshold)
    {

        this.RFUtilizationThreshold = RFUtilizationThreshold;

    }
    public int getThroughputThreshold()
    {
        return throughputThreshold;
    }

    public void setThroughputThreshold(int throughputThreshold)
    {

        this.throughputThreshold = throughputThreshold;

    }
    public int getMobilesThreshold()
    {
        return mobilesThreshold;
    }

    public void setMobilesThreshold(int mobilesThreshold)
    {

        this.mobilesThreshold = mobilesThreshold;

    }
    public int getCoverageThreshold()
    {
        return coverageThreshold;
    }

    public void setCoverageThreshold(int coverageThreshold)
    {

        this.coverageThreshold = coverageThreshold;

    }
    public int getDataRssi()
    {
        return dataRssi;
    }

    public void setDataRssi(int dataRssi)
    {

        this.dataRssi = dataRssi;

    }
    public int getVoiceRssi()
    {
        return voiceRssi;
    }

    public void setVoiceRssi(int voiceRssi)
    {

        this.voiceRssi = voiceRssi;

    }
    public int getMobileMinExceptionLevel()
    {
        return mobileMinExceptionLevel;
    }

    public void setMobileMinExceptionLevel(int mobileMinExceptionLevel)
    {

        this.mobileMinExceptionLevel = mobileMinExceptionLevel;

    }
    public int getCoverageExceptionLevel()
    {
        return coverageExceptionLevel;
    }

    public void setCoverageExceptionLevel(int coverageExceptionLevel)
    {

        this.coverageExceptionLevel = coverageExceptionLevel;

    }


    /**
     * The superclass runs first; the mask is then set on this object and saved through
     * ObjectManager so the new mask is persisted.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
                       throws InternalException, ObjectNotFoundException,
                           ValidationException
    {
	super.propagatePartitionMask(partitionMask);

        // set this global object's partition mask first
	this.setPartitionMask(partitionMask);

        // update the object in the DB to persist this change
        Dot11bRrmThresholdsCG templateObject = (Dot11bRrmThresholdsCG) ObjectManager.getInstance().
                           saveObject(this);

    }

    /**
     * Return a string describing this Dot11bRrmThresholds.
     * @return A string containing the device IP address of this Dot11bRrmThresholds.
     */
    public String getObjectName()
    {
        // The name is the fixed prefix followed directly by the device IP address and nothing
        // else, so two instances with the same device address produce the same name.
        StringBuilder nameBuf = new StringBuilder();

        nameBuf.append("Dot11b RRM Thresholds ").append(getDeviceIpAddress());

        return (nameBuf.toString());
    }

    /**
     * Determines if this instance complies with a specified template
     *
     * @param template - the template to be tested for compliance
     *
     * @return true if this instance is in compliance with the template,
     *         or false if it is not.
     * @see TemplateObject#compliesWith(TemplateObject)
    */
    public boolean compliesWith(TemplateObject template)
    {

	// Must do a runtime instanceof check
	if (!(template instanceof Dot11bRrmThresholdsTemplate )) return false;
	// A null or differently typed template fails the instanceof test above and yields false before
	// any attribute is read. After the cast, the first mismatch ends the check: a template with
	// dataRssi -75 against an instance at -80 returns false at the dataRssi test even when every
	// other attribute matches.
	Dot11bRrmThresholdsTemplate  dot11bRrmThresholdsTemplate  = (Dot11bRrmThresholdsTemplate )template;
        if (dot11bRrmThresholdsTemplate .getForeignInterferenceThreshold() != getForeignInterferenceThreshold()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getForeignNoiseThreshold() != getForeignNoiseThreshold()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getRFUtilizationThreshold() != getRFUtilizationThreshold()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getMobilesThreshold() != getMobilesThreshold()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getCoverageThreshold() != getCoverageThreshold()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getDataRssi() != getDataRssi()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getVoiceRssi() != getVoiceRssi()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getMobileMinExceptionLevel() != getMobileMinExceptionLevel()) {
            return false;
        } // end of 'if statement' for integer attribute
        if (dot11bRrmThresholdsTemplate .getCoverageExceptionLevel() != getCoverageExceptionLevel()) {
            return false;
        } // end of 'if statement' for integer attribute


	// Reached only when every compared attribute is equal.
	return true; // no differences found
    }

    /**
     * lookupTemplateObject()
     *    Looks up an existing template whose attributes match this instance
     *
     * @return the first matching template, or null if none matches
     */
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
	// Builds one AND expression: each queried attribute must equal this instance's current value,
	// and templateName must differ from FILLER_TEMPLATE. The resulting query runs through
	// ConfigurationService.
	Properties   queryProps;
	Collection   nullQueryProps;
	QueryCriteria templateQueryCriteria;
	ExpressionList simpleQueryPropsCriteria;
	List     matchedObjectsList;

	// Create a Map object containing the simple attributes (non-many valued attributes) of this object
	// used as query criteria
	queryProps = new Properties();
	nullQueryProps = new ArrayList();

	// Values are boxed as Integer objects because Properties stores objects, and allEq compares
	// each against the template property of the same key.
	queryProps.put(FOREIGN_INTERFERENCE_THRESHOLD, new Integer(getForeignInterferenceThreshold()));
        queryProps.put(FOREIGN_NOISE_THRESHOLD, new Integer(getForeignNoiseThreshold()));
        queryProps.put(RFUTILIZATION_THRESHOLD, new Integer(getRFUtilizationThreshold()));
        queryProps.put(MOBILES_THRESHOLD, new Integer(getMobilesThreshold()));
        queryProps.put(COVERAGE_THRESHOLD, new Integer(getCoverageThreshold()));
        queryProps.put(DATA_RSSI, new Integer(getDataRssi()));
        queryProps.put(VOICE_RSSI, new Integer(getVoiceRssi()));
        queryProps.put(MOBILE_MIN_EXCEPTION_LEVEL, new Integer(getMobileMinExceptionLevel()));
        queryProps.put(COVERAGE_EXCEPTION_LEVEL, new Integer(getCoverageExceptionLevel()));

	// Create the template query criteria
	templateQueryCriteria = new QueryCriteria (Dot11bRrmThresholdsTemplate .class);

	// Use this version of allEq() to return only those templates whose simple properties
	// match simpleQueryProps, and whose explicitly specified null properties match
	simpleQueryPropsCriteria = Exprs.andList();

	Iterator itrNullQueryProps = nullQueryProps.iterator();
	while(itrNullQueryProps.hasNext()) {
		simpleQueryPropsCriteria.add(Exprs.isNull((String)itrNullQueryProps.next()));
	}

	// The nine puts above always fill queryProps, so the allEq term is always added here.
	if(!(queryProps.isEmpty())) {
		simpleQueryPropsCriteria.add(Exprs.allEq(queryProps));
	}

	// Avoid matching to the filler template at this point
	simpleQueryPropsCriteria.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

	// The expression is attached only after the filler exclusion is appended, so every lookup
	// carries that exclusion.
	templateQueryCriteria.setExpression(simpleQueryPropsCriteria);

	// Fetch a list of instantiated templates meeting the selection criteria;
	// if more than one matches, the first one is used
	matchedObjectsList =  ConfigurationService.getInstance().getObjectsByQuery(templateQueryCriteria);

	// An empty result yields null, so callers must handle a missing template. With several
	// matches, which one is returned depends on the order getObjectsByQuery produces.
	return( matchedObjectsList.isEmpty()
		       ? null
		       : (TemplateObject)matchedObjectsList.get(0));

    }


    /**
     * buildTemplateObject()
     *     Create a template object consistent with this instantiated template.
     *     This method is an adapter that wraps all properties of a
     *     managed object into a particular template object form.
     *
     * @return  a template object
     */
    protected TemplateObject buildTemplateObject()
    {
	// The new template is only constructed and filled: it is neither saved nor given a
	// templateName here, and it takes each value from this instance's getter in the same order
	// that compliesWith checks them.
	Dot11bRrmThresholdsTemplate dot11bRrmThresholdsTemplate = new Dot11bRrmThresholdsTemplate ();
	dot11bRrmThresholdsTemplate.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
        dot11bRrmThresholdsTemplate.setForeignNoiseThreshold(getForeignNoiseThreshold());
        dot11bRrmThresholdsTemplate.setRFUtilizationThreshold(getRFUtilizationThreshold());
        dot11bRrmThresholdsTemplate.setMobilesThreshold(getMobilesThreshold());
        dot11bRrmThresholdsTemplate.setCoverageThreshold(getCoverageThreshold());
        dot11bRrmThresholdsTemplate.setDataRssi(getDataRssi());
        dot11bRrmThresholdsTemplate.setVoiceRssi(getVoiceRssi());
        dot11bRrmThresholdsTemplate.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
        dot11bRrmThresholdsTemplate.setCoverageExceptionLevel(getCoverageExceptionLevel());


	return dot11bRrmThresholdsTemplate;
    }

}
