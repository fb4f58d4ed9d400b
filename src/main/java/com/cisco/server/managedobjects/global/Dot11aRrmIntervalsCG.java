/*
 * Device-side 802.11a RRM measurement intervals that can be tied to a matching
 * Dot11aRrmIntervalsTemplate. The four int intervals (signal, noise, load, coverage) are the whole
 * matching key. compliesWith checks them one by one against a template, lookupTemplateObject
 * queries for a stored template with the same four values, and buildTemplateObject makes a new
 * template from them. propagatePartitionMask sets and saves a new mask, and getObjectName labels
 * the record with the device IP.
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
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class Dot11aRrmIntervalsCG
    extends com.cisco.server.managedobjects.common.TemplateInstance
{

    public static final String CLASSNAME = "Dot11aRrmIntervals";

    @Override
    public Class<?> getEntityClass()
    {
        return Dot11aRrmIntervals.class;
    }

    /**
     * Each default lies within its MIN/MAX pair, for example noise 180 within 60 to 3600. Nothing
     * in this class checks stored values against these bounds.
     */
    public static final int DEFAULT_SIGNAL_MEASUREMENT_INTERVAL = 60;

    public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL = 3600;


    public static final int DEFAULT_NOISE_MEASUREMENT_INTERVAL = 180;

    public static final long MIN_NOISE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_NOISE_MEASUREMENT_INTERVAL = 3600;


    public static final int DEFAULT_LOAD_MEASUREMENT_INTERVAL = 60;

    public static final long MIN_LOAD_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_LOAD_MEASUREMENT_INTERVAL = 3600;


    public static final int DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 180;

    public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL = 3600;

    //
    // Persistent field definitions and operations
    //

    protected int signalMeasurementInterval = DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;

    public int getSignalMeasurementInterval()
    {
        return signalMeasurementInterval;
    }
    public void setSignalMeasurementInterval(int interval)
    {
        signalMeasurementInterval = interval;
    }

    protected int noiseMeasurementInterval = DEFAULT_NOISE_MEASUREMENT_INTERVAL;

    public int getNoiseMeasurementInterval()
    {
        return noiseMeasurementInterval;
    }
    public void setNoiseMeasurementInterval(int interval)
    {
        noiseMeasurementInterval = interval;
    }

    protected int loadMeasurementInterval = DEFAULT_LOAD_MEASUREMENT_INTERVAL;

    public int getLoadMeasurementInterval()
    {
        return loadMeasurementInterval;
    }
    public void setLoadMeasurementInterval(int interval)
    {
        loadMeasurementInterval = interval;
    }

    protected int coverageMeasurementInterval = DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;

    public int getCoverageMeasurementInterval()
    {
        return coverageMeasurementInterval;
    }
    public void setCoverageMeasurementInterval(int interval)
    {
        coverageMeasurementInterval = interval;
    }


    //
    // Field name constants for query purposes.
    //

    public static final String SIGNAL_MEASUREMENT_INTERVAL = "signalMeasurementInterval";

    public static final String NOISE_MEASUREMENT_INTERVAL = "noiseMeasurementInterval";

    public static final String LOAD_MEASUREMENT_INTERVAL = "loadMeasurementInterval";

    public static final String COVERAGE_MEASUREMENT_INTERVAL = "coverageMeasurementInterval";


    @Override
    public void propagatePartitionMask(PartitionMask inMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(inMask);

        this.setPartitionMask(inMask);

        {
            // Runs after setPartitionMask, so the saved object holds inMask.
            Dot11aRrmIntervalsCG mo = (Dot11aRrmIntervalsCG)ObjectManager.getInstance().saveObject(this);
        }
    }

    @Override
    public String getObjectName()
    {
        // Gives "Dot11a RRM Intervals " plus the device IP; a null IP appears as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("Dot11a RRM Intervals ");
        sb.append(getDeviceIpAddress());

        return sb.toString();
    }


    @Override
    public boolean compliesWith(TemplateObject template)
    {
        // instanceof is also false for a null template, so null never complies.
        if (!(template instanceof Dot11aRrmIntervalsTemplate))
        {
            return false;
        }

        Dot11aRrmIntervalsTemplate correctTemplate = (Dot11aRrmIntervalsTemplate)template;

        // Checking stops at the first mismatch. For example, with signal 60 here and 120 on the
        // template, false is returned without looking at the other three intervals.
        if (correctTemplate.getSignalMeasurementInterval() !=
            getSignalMeasurementInterval())
        {
            return false;
        }

        if (correctTemplate.getNoiseMeasurementInterval() !=
            getNoiseMeasurementInterval())
        {
            return false;
        }

        if (correctTemplate.getLoadMeasurementInterval() !=
            getLoadMeasurementInterval())
        {
            return false;
        }

        if (correctTemplate.getCoverageMeasurementInterval() !=
            getCoverageMeasurementInterval())
        {
            return false;
        }

        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
        // cprops maps each field-name constant to this object's current value, so the query
        // matches templates whose four columns equal these values exactly.
        Properties cprops = new Properties();
        // Nothing is added to specialProperties, so the loop below adds no isNull terms.
        Collection specialProperties = new ArrayList();

        cprops.put(SIGNAL_MEASUREMENT_INTERVAL,
                   new Integer(getSignalMeasurementInterval()));

        cprops.put(NOISE_MEASUREMENT_INTERVAL,
                   new Integer(getNoiseMeasurementInterval()));

        cprops.put(LOAD_MEASUREMENT_INTERVAL,
                   new Integer(getLoadMeasurementInterval()));

        cprops.put(COVERAGE_MEASUREMENT_INTERVAL,
                   new Integer(getCoverageMeasurementInterval()));

        // The query targets Dot11aRrmIntervalsTemplate, the same type compliesWith accepts.
        QueryCriteria queryCriteria = new QueryCriteria(Dot11aRrmIntervalsTemplate.class);

        // The terms are combined with AND, so a row must satisfy every condition added below.
        ExpressionList xl = Exprs.andList();
        Iterator i = specialProperties.iterator();

        while (i.hasNext())
        {
            xl.add(Exprs.isNull((String)(i.next())));
        }

        // Four entries are always put above, so this branch is always taken here.
        if (!cprops.isEmpty())
        {
            xl.add(Exprs.allEq(cprops));
        }

        // Templates named "FILLER_TEMPLATE" are excluded, so they are never returned by this
        // lookup.
        xl.add(Exprs.ne("templateName",
                        "FILLER_TEMPLATE"));


        queryCriteria.setExpression(xl);

        List matchingRows =
            ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);

        // Null means no non-filler template has all four values equal to this object's.
        if (matchingRows.isEmpty())
        {
            return null;
        }

        //we found one!
        // When several templates match, the first row returned by the query wins. No ordering is
        // set here.
        return (TemplateObject)matchingRows.get(0);
    }

    @Override
    protected TemplateObject buildTemplateObject()
    {
        // The new template carries only the four interval values. No name or other field is set,
        // and nothing is saved here.
        Dot11aRrmIntervalsTemplate template = new Dot11aRrmIntervalsTemplate();

        template.setSignalMeasurementInterval(getSignalMeasurementInterval());

        template.setNoiseMeasurementInterval(getNoiseMeasurementInterval());

        template.setLoadMeasurementInterval(getLoadMeasurementInterval());

        template.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

        return template;
    }

}
