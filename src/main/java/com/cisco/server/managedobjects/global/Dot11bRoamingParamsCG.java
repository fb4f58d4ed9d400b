/*
 * Holds a device's Dot11b roaming settings: mode, minimum RSSI, hysteresis, adaptive scan
 * threshold and transition time. It ties them to Dot11bRoamingParamsTemplate in three ways.
 * compliesWith checks a given template against this object field by field, lookupTemplateObject
 * queries for a stored template whose five values all match, and buildTemplateObject makes a new
 * template carrying the same five values. Pushing a partition mask down saves the object through
 * ObjectManager.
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

public abstract class Dot11bRoamingParamsCG extends TemplateInstance {
    public static final String CLASSNAME = "Dot11bRoamingParams";

    /**
     * Roaming mode codes: 1 selects default values and 2 selects custom values. __COUNT is the
     * number of named codes, and the default is 1.
     */
    public static final int DEFAULT_ROAMING_MODE_DOT11B         = 1;
    public static final long MIN_ROAMING_MODE_DOT11B            = 1;
    public static final long MAX_ROAMING_MODE_DOT11B            = 3;
    public static final int ENUM_ROAMING_MODE_DOT11B_DEFAULT_VALUES = 1;
    public static final int ENUM_ROAMING_MODE_DOT11B_CUSTOM_VALUES = 2;
    public static final int ENUM_ROAMING_MODE_DOT11B__COUNT     = 2;

    /**
     * Each default lies inside its range; for example, -85 lies within -90 to -80 for minimum
     * RSSI. No method in this class checks these bounds.
     */
    public static final int DEFAULT_MINIMUM_RSSIDOT11B = -85;
    public static final long MIN_MINIMUM_RSSIDOT11B = -90;
    public static final long MAX_MINIMUM_RSSIDOT11B = -80;

    public static final int DEFAULT_ROAMING_HYSTERESIS_DOT11B = 2;
    public static final long MIN_ROAMING_HYSTERESIS_DOT11B = 2;
    public static final long MAX_ROAMING_HYSTERESIS_DOT11B = 4;

    public static final int DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11B = -72;
    public static final long MIN_ADAPTIVE_SCAN_THRESHOLD_DOT11B = -77;
    public static final long MAX_ADAPTIVE_SCAN_THRESHOLD_DOT11B = -70;

    /**
     * Initial values equal the DEFAULT constants above, so a new object starts in roaming mode 1.
     * Transition time starts at 0 and has no default, minimum or maximum constant.
     */
    protected int roamingModeDot11b = 1;

    protected int minimumRSSIDot11b = -85;

    protected int roamingHysteresisDot11b = 2;

    protected int adaptiveScanThresholdDot11b = -72;

    protected int transitionTimeDot11b = 0;

    /**
     * These property names equal the field names. lookupTemplateObject uses them as the keys of
     * its all-equal match when querying templates.
     */
    public static final String ROAMING_MODE_DOT11B = "roamingModeDot11b";
    public static final String MINIMUM_RSSIDOT11B = "minimumRSSIDot11b";
    public static final String ROAMING_HYSTERESIS_DOT11B = "roamingHysteresisDot11b";
    public static final String ADAPTIVE_SCAN_THRESHOLD_DOT11B = "adaptiveScanThresholdDot11b";
    public static final String TRANSITION_TIME_DOT11B = "transitionTimeDot11b";

    /**
     * Returns the concrete Dot11bRoamingParams class rather than this abstract one.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.global.Dot11bRoamingParams.class;
    }

    public int getRoamingModeDot11b() {
        return this.roamingModeDot11b;
    }

    public void setRoamingModeDot11b(int roamingModeDot11b) {
        this.roamingModeDot11b = roamingModeDot11b;
    }

    public int getMinimumRSSIDot11b() {
        return this.minimumRSSIDot11b;
    }

    public void setMinimumRSSIDot11b(int minimumRSSIDot11b) {
        this.minimumRSSIDot11b = minimumRSSIDot11b;
    }

    public int getRoamingHysteresisDot11b() {
        return this.roamingHysteresisDot11b;
    }

    public void setRoamingHysteresisDot11b(int roamingHysteresisDot11b) {
        this.roamingHysteresisDot11b = roamingHysteresisDot11b;
    }

    public int getAdaptiveScanThresholdDot11b() {
        return this.adaptiveScanThresholdDot11b;
    }

    public void setAdaptiveScanThresholdDot11b(int adaptiveScanThresholdDot11b) {
        this.adaptiveScanThresholdDot11b = adaptiveScanThresholdDot11b;
    }

    public int getTransitionTimeDot11b() {
        return this.transitionTimeDot11b;
    }

    public void setTransitionTimeDot11b(int transitionTimeDot11b) {
        this.transitionTimeDot11b = transitionTimeDot11b;
    }

   /**
    * Propagates the partition mask through the superclass, attaches it to this object and saves this object.
    */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        Dot11bRoamingParamsCG thisInstance = (Dot11bRoamingParamsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        StringBuilder objectNameBuilder = new StringBuilder();
        // Uses the spaced label "Dot11b Roaming Params" instead of CLASSNAME, so the name reads as
        // that label, a space, then the device IP address.
        objectNameBuilder.append("Dot11b Roaming Params");
        objectNameBuilder.append(" ");
        objectNameBuilder.append(getDeviceIpAddress());
        return objectNameBuilder.toString();
    }

   /**
    * Checks whether this object satisfies the given template.
    * This implementation compares all template fields with the current switch settings.
    *
    * @param templateObject to check settings against
    * @return true if object satisfies the template settings; false if object violates the template settings.
    */
    public boolean compliesWith(TemplateObject templateObject) {
        // A null argument or any other template type fails the instanceof test, so the result is
        // false rather than an exception.
        if (!(templateObject instanceof Dot11bRoamingParamsTemplate)) {
            return false;
        }

        Dot11bRoamingParamsTemplate myTemplate = ((Dot11bRoamingParamsTemplate) templateObject);

        // Fields are compared in order, and the first difference returns false. All five are
        // compared for every roaming mode, including mode 1, where the template's getFieldNames
        // leaves out the last four.
        if (myTemplate.getRoamingModeDot11b() != this.getRoamingModeDot11b())
        {
            return false;
        }

        if (myTemplate.getMinimumRSSIDot11b() != this.getMinimumRSSIDot11b())
        {
            return false;
        }

        if (myTemplate.getRoamingHysteresisDot11b() != this.getRoamingHysteresisDot11b())
        {
            return false;
        }

        if (myTemplate.getAdaptiveScanThresholdDot11b() != this.getAdaptiveScanThresholdDot11b())
        {
            return false;
        }

        if (myTemplate.getTransitionTimeDot11b() != this.getTransitionTimeDot11b())
        {
            return false;
        }

        return true;
    }
    
    /**
    * Search DB for template object with the same values as this object
    * @return template object or null if not found.
    */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Each of the five current values goes in, boxed as an Integer, under its property name,
        // so the query matches only templates that are equal on all five.
        Properties properties = new Properties();
        Collection excludeProperties = new ArrayList();

        properties.put(ROAMING_MODE_DOT11B, new Integer(this.getRoamingModeDot11b()));
        properties.put(MINIMUM_RSSIDOT11B, new Integer(this.getMinimumRSSIDot11b()));
        properties.put(ROAMING_HYSTERESIS_DOT11B, new Integer(this.getRoamingHysteresisDot11b()));
        properties.put(ADAPTIVE_SCAN_THRESHOLD_DOT11B, new Integer(this.getAdaptiveScanThresholdDot11b()));
        properties.put(TRANSITION_TIME_DOT11B, new Integer(this.getTransitionTimeDot11b()));

        QueryCriteria qc = new QueryCriteria(Dot11bRoamingParamsTemplate.class);

        // Conditions are combined with AND: an isNull term for each name in excludeProperties, the
        // all-equal match on the five values, and a term that leaves out any template named
        // FILLER_TEMPLATE.
        ExpressionList expressionList = Exprs.andList();
        for (Iterator iter = excludeProperties.iterator(); iter.hasNext();)
        {
            String prop = (String) iter.next();
            expressionList.add(Exprs.isNull(prop));
        }

        if (!properties.isEmpty()) {
            expressionList.add(Exprs.allEq(properties));
        }
        expressionList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        qc.setExpression(expressionList);

        // Runs the query through the ConfigurationService singleton; an exception there propagates
        // to the caller.
        List templates = ConfigurationService.getInstance().getObjectsByQuery(qc);

        // Several templates can match. The first in the returned list is chosen, and no ordering
        // is set on the criteria here. An empty result gives null.
        return (templates.isEmpty() ? null : (TemplateObject) templates.get(0));
    }

    /**
    * Create an equivalent template from this object
    * @return a template definition for this mo object.
    */
    protected TemplateObject buildTemplateObject() {
        // The new template carries only the five roaming values, and nothing here saves it.
        Dot11bRoamingParamsTemplate template = new Dot11bRoamingParamsTemplate();
        template.setRoamingModeDot11b(this.getRoamingModeDot11b());
        template.setMinimumRSSIDot11b(this.getMinimumRSSIDot11b());
        template.setRoamingHysteresisDot11b(this.getRoamingHysteresisDot11b());
        template.setAdaptiveScanThresholdDot11b(this.getAdaptiveScanThresholdDot11b());
        template.setTransitionTimeDot11b(this.getTransitionTimeDot11b());
        return template;
    }
}
