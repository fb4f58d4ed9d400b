/*
 * Models a per-switch video QoS instance that holds an admission-control flag, a maximum admission
 * bandwidth and a reserved roaming bandwidth, each seeded from a default. It relates itself to
 * templates in three ways. compliesWith compares its three values with a Dot11aVideoQosTemplate,
 * lookupTemplateObject queries stored templates for one with equal values, and buildTemplateObject
 * makes a new template from them. propagatePartitionMask sets the mask through the superclass and
 * on this object, then saves this object.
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

public abstract class Dot11aVideoQosCG extends TemplateInstance
{
    public static final String CLASSNAME                    = "Dot11aVideoQos";
    /**
     * Defaults give admission control on with both bandwidths at 0. The MIN/MAX pairs are long and
     * are not checked by this class's setters, so a maxAdmBandwidth of 150 is stored as given.
     */
    public static final boolean DEFAULT_ADM_CTRL_SUPPORT     = true;
    public static final int DEFAULT_MAX_ADM_BANDWIDTH     = 0;
    public static final long MIN_MAX_ADM_BANDWIDTH 	 = 0;
    public static final long MAX_MAX_ADM_BANDWIDTH 	 = 100;
    public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH     = 0;
    public static final long MIN_RESERVED_ROAM_BANDWIDTH 	 = 0;
    public static final long MAX_RESERVED_ROAM_BANDWIDTH 	 = 100;

    public Class<?> getEntityClass( )
    {
        return Dot11aVideoQos.class;
    }
    protected boolean admCtrlSupport = DEFAULT_ADM_CTRL_SUPPORT;
    protected int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;
    protected int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;

    public static final String ADM_CTRL_SUPPORT   = "admCtrlSupport";
    public static final String MAX_ADM_BANDWIDTH   = "maxAdmBandwidth";
    public static final String RESERVED_ROAM_BANDWIDTH   = "reservedRoamBandwidth";

    public boolean getAdmCtrlSupport()
    {
        return admCtrlSupport;
    }

    /**
     * Set method for admCtrlSupport.
     * @param admCtrlSupport Defines the value for admCtrlSupport
     */
    public void setAdmCtrlSupport(final boolean admCtrlSupport)
    {
        this.admCtrlSupport = admCtrlSupport;
    }

    public int getMaxAdmBandwidth()
    {
        return maxAdmBandwidth;
    }

    /**
     * Set method for maxAdmBandwidth.
     * @param maxAdmBandwidth Defines the value for maxAdmBandwidth
     */
    public void setMaxAdmBandwidth(final int maxAdmBandwidth)
    {
        this.maxAdmBandwidth = maxAdmBandwidth;
    }

    public int getReservedRoamBandwidth()
    {
        return reservedRoamBandwidth;
    }

    /**
     * Set method for reservedRoamBandwidth.
     * @param reservedRoamBandwidth Defines the value for reservedRoamBandwidth
     */
    public void setReservedRoamBandwidth(final int reservedRoamBandwidth)
    {
        this.reservedRoamBandwidth = reservedRoamBandwidth;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
        ObjectNotFoundException, ValidationException
    {
    	super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        // Saving down the Object
        Dot11aVideoQosCG updatedObject = (Dot11aVideoQosCG)(ObjectManager
                .getInstance().saveObject(this));
    }
    /**
     * Builds the display name from the fixed text "Dot11a Video QOS " followed by the device IP
     * address; a null address appears as the text null.
     */
    public String getObjectName() {
        StringBuilder strBld = new StringBuilder();
        strBld.append("Dot11a Video QOS ");
        strBld.append(getDeviceIpAddress());
        return strBld.toString();
    }
    /**
     * A null argument or a template of any other class fails the instanceof test and yields false
     * rather than an exception.
     */
    public boolean compliesWith(TemplateObject templateObject)
    {
        if (!(templateObject instanceof Dot11aVideoQosTemplate))
        {
            return false;
        }
        Dot11aVideoQosTemplate template = (Dot11aVideoQosTemplate)templateObject;

         // Each value is compared directly, and the first mismatch returns false, e.g.
         // maxAdmBandwidth 20 on the instance against 30 on the template.
         if (template.getAdmCtrlSupport() != getAdmCtrlSupport())
                return false;
         if (template.getMaxAdmBandwidth() != getMaxAdmBandwidth())
                return false;
         if (template.getReservedRoamBandwidth() != getReservedRoamBandwidth())
                return false;

        return true;
    }
    /**
     * Searches stored Dot11aVideoQosTemplate objects for one whose three values equal this
     * instance's. It returns the first element of the query result, or null when nothing matches.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        Properties properties = new Properties();
        // nullProperties receives no entries, so the loop below adds no isNull terms.
        Collection nullProperties = new ArrayList();
            // Keys are the field-name constants, which match the template's field names because
            // the query runs against Dot11aVideoQosTemplate; values are boxed because Properties
            // holds objects.
            properties.put(ADM_CTRL_SUPPORT,new Boolean(getAdmCtrlSupport()));
            properties.put(MAX_ADM_BANDWIDTH,new Integer(getMaxAdmBandwidth()));
            properties.put(RESERVED_ROAM_BANDWIDTH,new Integer(getReservedRoamBandwidth()));
        QueryCriteria criteria = new QueryCriteria(Dot11aVideoQosTemplate.class);
        ExpressionList expr = Exprs.andList();

        Iterator nullIter = nullProperties.iterator();
        while (nullIter.hasNext())
        {
            expr.add(Exprs.isNull((String)nullIter.next()));
        }
        // After the three puts above the map is never empty, so the allEq term is always added.
        if (!properties.isEmpty())
        {
            expr.add(Exprs.allEq(properties));
        }
        // Templates named "FILLER_TEMPLATE" are excluded from the match, even when their values
        // are equal.
        expr.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        criteria.setExpression(expr);
        List templates = ConfigurationService.getInstance().getObjectsByQuery(criteria);
        return templates.isEmpty() ? null : (TemplateObject)templates.get(0);
    }
    /**
     * Returns a new template carrying only these three values; it is not named, linked or saved
     * here.
     */
    protected TemplateObject buildTemplateObject()
    {
        Dot11aVideoQosTemplate dot11aVideoQosTemplate = new Dot11aVideoQosTemplate();
            dot11aVideoQosTemplate.setAdmCtrlSupport(getAdmCtrlSupport());
            dot11aVideoQosTemplate.setMaxAdmBandwidth(getMaxAdmBandwidth());
            dot11aVideoQosTemplate.setReservedRoamBandwidth(getReservedRoamBandwidth());
        return dot11aVideoQosTemplate;
    }
}
