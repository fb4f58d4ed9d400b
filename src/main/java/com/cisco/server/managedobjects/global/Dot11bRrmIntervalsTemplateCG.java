/*
 * Template that holds four Dot11b RRM measurement intervals (signal, noise, load, coverage) and
 * copies them onto a Dot11bRrmIntervals object under a Switch. Each interval starts at its DEFAULT
 * constant and changes only through its setter. The MIN/MAX constants give every interval the same
 * 60 to 3600 range. buildInstanceForContainer creates a new child for a switch.
 * rebuildSingleInstanceForContainer and reApplyTemplateToInstance overwrite an existing one. All
 * three set template compliance state 2 and copy the same four values in the same order.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * This file contains the generated code for the Dot11b RRM Intervals Template. It has all the collections
 * and attributes needed to fulfill the requirements to being a template.
 */

public abstract class Dot11bRrmIntervalsTemplateCG extends TemplateObject
{

    /**
     * Class name without the CG suffix, the same name as the concrete subclass that getEntityClass
     * returns.
     */
    public static final String CLASSNAME = "Dot11bRrmIntervalsTemplate";

    public Dot11bRrmIntervalsTemplateCG()
    {
    }

    /**
     * Returns the entity class of this template.
     */
    public Class<?> getEntityClass()
    {
        // Reports the concrete subclass rather than this abstract base, which cannot itself be
        // instantiated.
        return Dot11bRrmIntervalsTemplate.class;
    }

    /**
     * constants for default, minimum, and maximum values for numeric attributes
     */
    public static final int DEFAULT_SIGNAL_MEASUREMENT_INTERVAL = 60;
    /**
     * The signal interval defaults to its own minimum, so 60 is both the starting value and the
     * lowest value in the 60..3600 range.
     */
    public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL = 3600;

    /**
     * Defaults are int to match the int fields, while the bounds are long; noise starts at 180,
     * three times the 60 minimum.
     */
    public static final int DEFAULT_NOISE_MEASUREMENT_INTERVAL = 180;
    public static final long MIN_NOISE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_NOISE_MEASUREMENT_INTERVAL = 3600;

    /**
     * Load, like signal, starts at the 60 minimum.
     */
    public static final int DEFAULT_LOAD_MEASUREMENT_INTERVAL = 60;
    public static final long MIN_LOAD_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_LOAD_MEASUREMENT_INTERVAL = 3600;

    /**
     * Coverage, like noise, starts at 180 within 60..3600.
     */
    public static final int DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 180;
    public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL = 60;
    public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL = 3600;



    /**
     * A freshly constructed template therefore carries 60/180/60/180 for
     * signal/noise/load/coverage until a setter changes them.
     */
    protected int signalMeasurementInterval = DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;
    protected int noiseMeasurementInterval = DEFAULT_NOISE_MEASUREMENT_INTERVAL;
    protected int loadMeasurementInterval = DEFAULT_LOAD_MEASUREMENT_INTERVAL;
    protected int coverageMeasurementInterval = DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;


    /**
    * Identifiers for the attributes.
    */
    public static final String SIGNAL_MEASUREMENT_INTERVAL = "signalMeasurementInterval";
    /**
     * Each identifier string equals the name of its field.
     */
    public static final String NOISE_MEASUREMENT_INTERVAL = "noiseMeasurementInterval";
    public static final String LOAD_MEASUREMENT_INTERVAL = "loadMeasurementInterval";
    public static final String COVERAGE_MEASUREMENT_INTERVAL = "coverageMeasurementInterval";


    public int getSignalMeasurementInterval()
    {
        return signalMeasurementInterval;
    }

    public void setSignalMeasurementInterval(int signalMeasurementInterval)
    {

        this.signalMeasurementInterval = signalMeasurementInterval;

    }
    public int getNoiseMeasurementInterval()
    {
        return noiseMeasurementInterval;
    }

    public void setNoiseMeasurementInterval(int noiseMeasurementInterval)
    {

        this.noiseMeasurementInterval = noiseMeasurementInterval;

    }
    public int getLoadMeasurementInterval()
    {
        return loadMeasurementInterval;
    }

    public void setLoadMeasurementInterval(int loadMeasurementInterval)
    {

        this.loadMeasurementInterval = loadMeasurementInterval;

    }
    public int getCoverageMeasurementInterval()
    {
        return coverageMeasurementInterval;
    }

    public void setCoverageMeasurementInterval(int coverageMeasurementInterval)
    {

        this.coverageMeasurementInterval = coverageMeasurementInterval;

    }


    /**
     * The superclass runs first; the mask is then set on this template and the object is saved
     * through ObjectManager so the change reaches storage.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
                       throws InternalException, ObjectNotFoundException,
                           ValidationException
    {
	super.propagatePartitionMask(partitionMask);

        // set this global object's partition mask first
	this.setPartitionMask(partitionMask);

        // update the object in the DB to persist this change
        Dot11bRrmIntervalsTemplateCG templateObject = (Dot11bRrmIntervalsTemplateCG) ObjectManager.getInstance().
                           saveObject(this);

    }

    public boolean allowedSingleInstanceInContainer()
    {
    	// this ensures that there can be only one instance for each container
    	return true;
    }

    /**
     * Reuses the switch's existing child instead of creating one: it fetches the child by the type
     * name string, casts it, relinks it to this template and overwrites its four intervals. The
     * object returned for that name must therefore be a Dot11bRrmIntervals, or the cast throws.
     */
    public TemplateInstance rebuildSingleInstanceForContainer(Switch container)
                    throws InternalException, ObjectNotFoundException
    {
    	// reuse the existing child instance of the container
        	Dot11bRrmIntervals target = (Dot11bRrmIntervals)ConfigurationService.getInstance()
    	        .getChildObject(container, "Dot11bRrmIntervals");

    	target.setTemplate(this);
    	// Same compliance state value that the other two methods set.
    	target.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

    	target.setSignalMeasurementInterval(getSignalMeasurementInterval());
    	target.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
    	target.setLoadMeasurementInterval(getLoadMeasurementInterval());
    	target.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

    	// move provision state 2 to 3 after applying the template values
    	if(target.getProvisionState() == 2)
	{
	         // Only state 2 advances; an instance in any other provision state keeps its state.
	         target.setProvisionState(3);
	}

	return target;
    }

    /**
     * Does the same copying as rebuildSingleInstanceForContainer, but on an instance the caller
     * already holds. It does not call setTemplate, so the instance keeps whatever template link it
     * already has.
     */
    protected void reApplyTemplateToInstance(TemplateInstance target)
	throws InternalException
    {
    	Dot11bRrmIntervals dot11bRrmIntervalsInstance = (Dot11bRrmIntervals)target;

    	dot11bRrmIntervalsInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

    	dot11bRrmIntervalsInstance.setSignalMeasurementInterval(getSignalMeasurementInterval());
    	dot11bRrmIntervalsInstance.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
    	dot11bRrmIntervalsInstance.setLoadMeasurementInterval(getLoadMeasurementInterval());
    	dot11bRrmIntervalsInstance.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

    	// move provision state 2 to 3 after applying the template values
    	if(dot11bRrmIntervalsInstance.getProvisionState() == 2)
	{
		dot11bRrmIntervalsInstance.setProvisionState(3);
    	}
    }

    /**
     * Creates a new child, parents it to the switch, and copies the switch's device IP address and
     * partition mask so the child matches its container before taking the four intervals. Unlike
     * the other two methods, it leaves provision state alone and saves nothing.
     */
    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        Dot11bRrmIntervals dot11bRrmIntervalsInstance = new Dot11bRrmIntervals();
        dot11bRrmIntervalsInstance.setParent(container);
        dot11bRrmIntervalsInstance.setDeviceIpAddress(container.getDeviceIpAddress());
        dot11bRrmIntervalsInstance.setTemplate(this);
    	dot11bRrmIntervalsInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	dot11bRrmIntervalsInstance.setPartitionMask(container.getPartitionMask());

    	dot11bRrmIntervalsInstance.setSignalMeasurementInterval(getSignalMeasurementInterval());
    	dot11bRrmIntervalsInstance.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
    	dot11bRrmIntervalsInstance.setLoadMeasurementInterval(getLoadMeasurementInterval());
    	dot11bRrmIntervalsInstance.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

	return dot11bRrmIntervalsInstance;
    }

}
