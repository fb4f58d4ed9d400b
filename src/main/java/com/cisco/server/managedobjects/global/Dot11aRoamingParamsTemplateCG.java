/*
 * Holds one 802.11a roaming setting set as a template and stamps it onto Dot11aRoamingParams
 * children of a Switch. Five int fields carry the values, and every apply path copies all five
 * through the getters onto the instance and marks it compliant. buildInstanceForContainer makes a
 * fresh child wired to the switch. rebuildSingleInstanceForContainer and reApplyTemplateToInstance
 * instead overwrite an existing instance and also move a provision state of 2 to 3.
 * propagatePartitionMask pushes a new mask down and saves the template.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

public abstract class Dot11aRoamingParamsTemplateCG
    extends com.cisco.server.managedobjects.common.TemplateObject
{

    public static final String CLASSNAME = "Dot11aRoamingParamsTemplate";

    @Override
    public Class<?> getEntityClass()
    {
        return Dot11aRoamingParamsTemplate.class;
    }

    /**
     * Each DEFAULT_ value in this block lies inside its MIN_/MAX_ pair, for example -85 between
     * -90 and -80. Nothing in this class compares stored values against these bounds, and the
     * setters store whatever they are given.
     */
    public static final int DEFAULT_ROAMING_MODE_DOT11A = 0;

    public static final long MIN_ROAMING_MODE_DOT11A = 0;
    public static final long MAX_ROAMING_MODE_DOT11A = 2;


    public static final int DEFAULT_MINIMUM_RSSIDOT11A = -85;

    public static final long MIN_MINIMUM_RSSIDOT11A = -90;
    public static final long MAX_MINIMUM_RSSIDOT11A = -80;


    public static final int DEFAULT_ROAMING_HYSTERESIS_DOT11A = 2;

    public static final long MIN_ROAMING_HYSTERESIS_DOT11A = 2;
    public static final long MAX_ROAMING_HYSTERESIS_DOT11A = 4;


    public static final int DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -72;

    public static final long MIN_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -77;
    public static final long MAX_ADAPTIVE_SCAN_THRESHOLD_DOT11A = -70;

    //
    // Persistent field definitions and operations
    //

    protected int roamingModeDot11a = DEFAULT_ROAMING_MODE_DOT11A;

    public int getRoamingModeDot11a()
    {
        return roamingModeDot11a;
    }
    public void setRoamingModeDot11a(int roamingMode)
    {
        roamingModeDot11a = roamingMode;
    }

    protected int minimumRSSIDot11a = DEFAULT_MINIMUM_RSSIDOT11A;

    public int getMinimumRSSIDot11a()
    {
        return minimumRSSIDot11a;
    }
    public void setMinimumRSSIDot11a(int rssi)
    {
        minimumRSSIDot11a = rssi;
    }

    protected int roamingHysteresisDot11a = DEFAULT_ROAMING_HYSTERESIS_DOT11A;

    public int getRoamingHysteresisDot11a()
    {
        return roamingHysteresisDot11a;
    }
    public void setRoamingHysteresisDot11a(int hysteresis)
    {
        roamingHysteresisDot11a = hysteresis;
    }

    protected int adaptiveScanThresholdDot11a = DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11A;

    public int getAdaptiveScanThresholdDot11a()
    {
        return adaptiveScanThresholdDot11a;
    }
    public void setAdaptiveScanThresholdDot11a(int threshold)
    {
        adaptiveScanThresholdDot11a = threshold;
    }

    /**
     * Unlike the other four fields, this one has no DEFAULT_, MIN_ or MAX_ constant and starts at
     * 0.
     */
    protected int transitionTimeDot11a = 0;

    public int getTransitionTimeDot11a()
    {
        return transitionTimeDot11a;
    }
    public void setTransitionTimeDot11a(int time)
    {
        transitionTimeDot11a = time;
    }


    //
    // Field name constants for query purposes.
    //

    public static final String ROAMING_MODE_DOT11A = "roamingModeDot11a";

    public static final String MINIMUM_RSSIDOT11A = "minimumRSSIDot11a";

    public static final String ROAMING_HYSTERESIS_DOT11A = "roamingHysteresisDot11a";

    public static final String ADAPTIVE_SCAN_THRESHOLD_DOT11A = "adaptiveScanThresholdDot11a";

    public static final String TRANSITION_TIME_DOT11A = "transitionTimeDot11a";


    @Override
    public void propagatePartitionMask(PartitionMask inMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Order matters here: superclass handling runs first, then the mask is set on this object,
        // then the object is saved, so the saved state holds inMask.
        super.propagatePartitionMask(inMask);

        this.setPartitionMask(inMask);

        {
            Dot11aRoamingParamsTemplateCG mo = (Dot11aRoamingParamsTemplateCG)ObjectManager.getInstance().saveObject(this);
        }
    }


    @Override
    public boolean allowedSingleInstanceInContainer()
    {
        // Returns true on every call, regardless of the template's state.
        return true;
    }

    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch parentObject)
        throws InternalException, ObjectNotFoundException
    {
        // Fetches the switch's existing child of type "Dot11aRoamingParams" rather than creating
        // one. If that child has another type, the cast throws ClassCastException.
        Dot11aRoamingParams instance = (Dot11aRoamingParams)ConfigurationService.getInstance().getChildObject(parentObject, "Dot11aRoamingParams");
        instance.setTemplate(this);
        // Marked compliant, and then all five values are copied from this template, so the
        // instance matches it afterwards.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setRoamingModeDot11a(getRoamingModeDot11a());
        instance.setMinimumRSSIDot11a(getMinimumRSSIDot11a());
        instance.setRoamingHysteresisDot11a(getRoamingHysteresisDot11a());
        instance.setAdaptiveScanThresholdDot11a(getAdaptiveScanThresholdDot11a());
        instance.setTransitionTimeDot11a(getTransitionTimeDot11a());

        // Only provision state 2 is changed, to 3; any other state is left as fetched.
        if (instance.getProvisionState() == 2)
        {
            instance.setProvisionState(3);
        }

        return instance;
    }


    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance)
        throws InternalException
    {
        //cast to subclass.
        Dot11aRoamingParams correctedChild = (Dot11aRoamingParams)instance;

        // This is the same copy as the rebuild path, but on an instance the caller supplies.
        // Passing anything other than a Dot11aRoamingParams makes the cast above throw
        // ClassCastException.
        correctedChild.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        correctedChild.setRoamingModeDot11a(getRoamingModeDot11a());
        correctedChild.setMinimumRSSIDot11a(getMinimumRSSIDot11a());
        correctedChild.setRoamingHysteresisDot11a(getRoamingHysteresisDot11a());
        correctedChild.setAdaptiveScanThresholdDot11a(getAdaptiveScanThresholdDot11a());
        correctedChild.setTransitionTimeDot11a(getTransitionTimeDot11a());

        if (correctedChild.getProvisionState() == 2)
        {
            correctedChild.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch parentObject)
    {
        // The new child takes its parent, device IP and partition mask from the switch, so it sits
        // in the switch's partition. Unlike the two paths above, provision state is not touched
        // here.
        Dot11aRoamingParams child =
            new Dot11aRoamingParams();
        child.setParent(parentObject);
        child.setDeviceIpAddress(parentObject.getDeviceIpAddress());
        child.setTemplate(this);
        child.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        child.setPartitionMask(parentObject.getPartitionMask());

        child.setRoamingModeDot11a(getRoamingModeDot11a());
        child.setMinimumRSSIDot11a(getMinimumRSSIDot11a());
        child.setRoamingHysteresisDot11a(getRoamingHysteresisDot11a());
        child.setAdaptiveScanThresholdDot11a(getAdaptiveScanThresholdDot11a());
        child.setTransitionTimeDot11a(getTransitionTimeDot11a());

        return child;
    }


}
