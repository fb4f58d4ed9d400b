/*
 * Holds one set of four RRM measurement intervals (signal, noise, load and coverage) as a template
 * and stamps those values onto Dot11aRrmIntervals objects that belong to a switch. Each interval
 * starts at its DEFAULT constant and changes only through the plain setters. The MIN/MAX constants
 * sit beside the setters but are not checked in this class. buildInstanceForContainer makes a
 * fresh child for a switch, rebuildSingleInstanceForContainer overwrites the switch's existing
 * child, and reApplyTemplateToInstance overwrites a given instance. All three copy the same four
 * getters and mark the target compliant, while propagatePartitionMask is the only method here that
 * persists anything.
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
 * Dot11a RRM Intervals object template
 */
public abstract class Dot11aRrmIntervalsTemplateCG extends TemplateObject {

	/**
	 * Name that identifies this class
	 */
    public static final String CLASSNAME = "Dot11aRrmIntervalsTemplate";

    /**
     * The class is abstract, so this names the concrete Dot11aRrmIntervalsTemplate subclass as the
     * entity type rather than this class itself.
     */
    public Class<?> getEntityClass() {
        return Dot11aRrmIntervalsTemplate.class; 
    }
    
    /**
     * signalMeasurementInterval default
     */
    public static final int DEFAULT_SIGNAL_MEASUREMENT_INTERVAL = 60;
    /**
     * Minimum value for signalMeasurementInterval attribute
     */
    public static final long MIN_SIGNAL_MEASUREMENT_INTERVAL = 60;
    /**
     * Maximum value for signalMeasurementInterval attribute
     */
    public static final long MAX_SIGNAL_MEASUREMENT_INTERVAL = 3600;
    
    /**
     * noiseMeasurementInterval default
     */
    public static final int DEFAULT_NOISE_MEASUREMENT_INTERVAL = 180;
    /**
     * Minimum value for noiseMeasurementInterval attribute
     */
    public static final long MIN_NOISE_MEASUREMENT_INTERVAL = 60;
    /**
     * Maximum value for noiseMeasurementInterval attribute
     */
    public static final long MAX_NOISE_MEASUREMENT_INTERVAL = 3600;

    /**
     * loadMeasurementInterval default
     */
    public static final int DEFAULT_LOAD_MEASUREMENT_INTERVAL = 60;
    /**
     * Minimum value for loadMeasurementInterval attribute
     */
    public static final long MIN_LOAD_MEASUREMENT_INTERVAL = 60;
    /**
     * Maximum value for loadMeasurementInterval attribute
     */
    public static final long MAX_LOAD_MEASUREMENT_INTERVAL = 3600;

    /**
     * coverageMeasurementInterval default
     */
    public static final int DEFAULT_COVERAGE_MEASUREMENT_INTERVAL = 180;
    /**
     * Minimum value for coverageMeasurementInterval attribute
     */
    public static final long MIN_COVERAGE_MEASUREMENT_INTERVAL = 60;
    /**
     * Maximum value for coverageMeasurementInterval attribute
     */
    public static final long MAX_COVERAGE_MEASUREMENT_INTERVAL = 3600;

	/**
	 * signalMeasurementInterval attribute
	 */
	protected int signalMeasurementInterval = DEFAULT_SIGNAL_MEASUREMENT_INTERVAL;
	/**
	 * noiseMeasurementInterval attribute
	 */
	protected int noiseMeasurementInterval = DEFAULT_NOISE_MEASUREMENT_INTERVAL;
	/**
	 * loadMeasurementInterval attribute
	 */
	protected int loadMeasurementInterval = DEFAULT_LOAD_MEASUREMENT_INTERVAL;
	/**
	 * coverageMeasurementInterval attribute
	 */
	protected int coverageMeasurementInterval = DEFAULT_COVERAGE_MEASUREMENT_INTERVAL;


    /**
     * Name of the 'signalMeasurementInterval' attribute
     */
    public static final String SIGNAL_MEASUREMENT_INTERVAL = "signalMeasurementInterval";

    /**
     * Retrieves the signalMeasurementInterval attribute
     * @return value of the signalMeasurementInterval attribute
     */
    public int getSignalMeasurementInterval() {
    	return signalMeasurementInterval;    
    }

    /**
     * Sets the signalMeasurementInterval attribute
     */
    public void setSignalMeasurementInterval(int i) {
    	// Stores the value as given; no comparison with MIN_SIGNAL_MEASUREMENT_INTERVAL or
    	// MAX_SIGNAL_MEASUREMENT_INTERVAL happens here, and the other three setters behave the
    	// same way.
    	signalMeasurementInterval = i;
    }

    /**
     * Name of the 'noiseMeasurementInterval' attribute
     */
    public static final String NOISE_MEASUREMENT_INTERVAL = "noiseMeasurementInterval";

    /**
     * Retrieves the noiseMeasurementInterval attribute
     * @return value of the noiseMeasurementInterval attribute
     */
    public int getNoiseMeasurementInterval() {
    	return noiseMeasurementInterval;    
    }

    /**
     * Sets the noiseMeasurementInterval attribute
     */
    public void setNoiseMeasurementInterval(int i) {
    	noiseMeasurementInterval = i;
    }

    /**
     * Name of the 'loadMeasurementInterval' attribute
     */
    public static final String LOAD_MEASUREMENT_INTERVAL = "loadMeasurementInterval";

    /**
     * Retrieves the loadMeasurementInterval attribute
     * @return value of the loadMeasurementInterval attribute
     */
    public int getLoadMeasurementInterval() {
    	return loadMeasurementInterval;    
    }

    /**
     * Sets the loadMeasurementInterval attribute
     */
    public void setLoadMeasurementInterval(int i) {
    	loadMeasurementInterval = i;
    }

    /**
     * Name of the 'coverageMeasurementInterval' attribute
     */
    public static final String COVERAGE_MEASUREMENT_INTERVAL = "coverageMeasurementInterval";

    /**
     * Retrieves the coverageMeasurementInterval attribute
     * @return value of the coverageMeasurementInterval attribute
     */
    public int getCoverageMeasurementInterval() {
    	return coverageMeasurementInterval;    
    }

    /**
     * Sets the coverageMeasurementInterval attribute
     */
    public void setCoverageMeasurementInterval(int i) {
    	coverageMeasurementInterval = i;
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
        // The superclass runs first, then this object's own mask is set, and only then is it
        // saved. This order makes the saved state carry the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        Dot11aRrmIntervalsTemplateCG dot11aRrmIntervalsTemplate = (Dot11aRrmIntervalsTemplateCG) 
            ObjectManager.getInstance().saveObject(this);
    }

        
    /**
    * Indicates that this template only builds a single instance for a container 
    * @return true if this template can build only one instance per container
    */
    public boolean allowedSingleInstanceInContainer() {
        // Returning true pairs with rebuildSingleInstanceForContainer, which updates the switch's
        // one existing child rather than adding another.
        return true;
    }

    /**
    * Re-applies this template to the existing instance of the switch
    * @param s target Switch
    */
    public TemplateInstance rebuildSingleInstanceForContainer(Switch s)
        throws InternalException,ObjectNotFoundException {

        ConfigurationService configurationService = ConfigurationService.getInstance();
        // Assumes the switch already has a "Dot11aRrmIntervals" child. A null result fails with a
        // NullPointerException on the next call, and any other type fails the cast.
        Dot11aRrmIntervals dot11aRrmIntervals = (Dot11aRrmIntervals) configurationService.getChildObject(s,"Dot11aRrmIntervals");
        dot11aRrmIntervals.setTemplate(this);
        // 2: compliant with the template
        dot11aRrmIntervals.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // The four values are copied after the compliance state is set. Either order leaves the
        // same end state, since nothing here reads the values back.
        dot11aRrmIntervals.setSignalMeasurementInterval(getSignalMeasurementInterval());
        dot11aRrmIntervals.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
        dot11aRrmIntervals.setLoadMeasurementInterval(getLoadMeasurementInterval());
        dot11aRrmIntervals.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

        // a provisioned instance (2) now has a pending update (3)
        if(dot11aRrmIntervals.getProvisionState() == 2) {
            dot11aRrmIntervals.setProvisionState(3);
        }
        // The updated child is returned unsaved; persisting it is left to the caller.
        return dot11aRrmIntervals;
    }

    /**
    * Re-applies the values of this template to the given instance
    * @param instance target object
    * @exception InternalException
    */
    protected void reApplyTemplateToInstance(TemplateInstance instance)
        throws InternalException {
        // The cast requires the instance to be a Dot11aRrmIntervals; any other TemplateInstance
        // throws ClassCastException.
        Dot11aRrmIntervals dot11aRrmIntervals = (Dot11aRrmIntervals) instance;
        // Uses the same compliance value 2 that rebuildSingleInstanceForContainer sets, because
        // the values copied below make the instance match this template again.
        dot11aRrmIntervals.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        dot11aRrmIntervals.setSignalMeasurementInterval(getSignalMeasurementInterval());
        dot11aRrmIntervals.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
        dot11aRrmIntervals.setLoadMeasurementInterval(getLoadMeasurementInterval());
        dot11aRrmIntervals.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

        // Same rule as the rebuild path: only a provisioned instance (2) is moved to pending
        // update (3), and any other provision state is left as it is.
        if(dot11aRrmIntervals.getProvisionState() == 2) {
            dot11aRrmIntervals.setProvisionState(3);
        }
    }

    /**
    * Build an instance for the switch
    * @param _switch target Switch
    * @return TemplateInstance
    */
    public TemplateInstance buildInstanceForContainer(Switch _switch) {
        // we need to create the 'Dot11aRrmIntervals'
        Dot11aRrmIntervals dot11aRrmIntervals = new Dot11aRrmIntervals();

        // The new child takes its parent, device address and partition mask from the switch, so it
        // is filed and partitioned with its container.
        dot11aRrmIntervals.setParent(_switch);
        dot11aRrmIntervals.setDeviceIpAddress(_switch.getDeviceIpAddress());

        // connect the instance to its owning template
        dot11aRrmIntervals.setTemplate(this);
        // Marked compliant from the start, since every value below comes from this template.
        dot11aRrmIntervals.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        dot11aRrmIntervals.setPartitionMask(_switch.getPartitionMask());
 
        // A new instance with these values set: a template holding the defaults 60, 180, 60 and
        // 180 yields a child with those same four intervals.
        dot11aRrmIntervals.setSignalMeasurementInterval(getSignalMeasurementInterval());
        dot11aRrmIntervals.setNoiseMeasurementInterval(getNoiseMeasurementInterval());
        dot11aRrmIntervals.setLoadMeasurementInterval(getLoadMeasurementInterval());
        dot11aRrmIntervals.setCoverageMeasurementInterval(getCoverageMeasurementInterval());

        // Nothing is saved here, and the provision state is not touched, so the new object keeps
        // whatever initial state Dot11aRrmIntervals gives it.
        return dot11aRrmIntervals;
    }
}
