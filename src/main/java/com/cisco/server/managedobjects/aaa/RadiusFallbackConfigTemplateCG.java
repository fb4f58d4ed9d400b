/*
 * Holds one set of RADIUS fallback settings (mode, probe user name, time interval) as a template
 * that is copied onto RadiusFallbackConfig objects under a Switch. buildInstanceForContainer makes
 * a new instance. rebuildSingleInstanceForContainer refreshes the instance the switch already has,
 * and reApplyTemplateToInstance refreshes a given instance. All three copy the same three fields,
 * so a new template field has to be added to each of them. propagatePartitionMask lets the
 * superclass handle the mask first, then stores it here and saves the template.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class RadiusFallbackConfigTemplateCG
extends TemplateObject
{
    public static final String CLASSNAME = "RadiusFallbackConfigTemplate";

    /**
     * Mode codes run from 1 to 3; the field below starts at 0, which is none of them, until a
     * setter or loader assigns a mode.
     */
    public static final int ENUM_RADIUS_FALLBACK_MODE_OFF = 1;
    public static final int ENUM_RADIUS_FALLBACK_MODE_PASSIVE = 2;
    public static final int ENUM_RADIUS_FALLBACK_MODE_ACTIVE = 3;
    public static final int ENUM_RADIUS_FALLBACK_MODE__COUNT = 3;


    public static final String DEFAULT_RADIUSFALL_BACK_USER_NAME = "cisco-probe";
    /**
     * These constants set limits for the user name length (16) and for the interval (180 to 3600,
     * with the default 300 inside that range); the setters below store values as given and do not
     * check them.
     */
    public static final int MAX_LENGTH_RADIUSFALL_BACK_USER_NAME = 16;

    public static final int DEFAULT_RADIUSFALL_BACK_TIME_INTERVAL = 300;
    public static final long MIN_RADIUSFALL_BACK_TIME_INTERVAL = 180;
    public static final long MAX_RADIUSFALL_BACK_TIME_INTERVAL = 3600;


    @Override
    public Class<?> getEntityClass() {
        return RadiusFallbackConfigTemplate.class;
    }

    protected int radiusFallbackMode = 0;

    public int getRadiusFallbackMode()
    {
        return this.radiusFallbackMode;
    }

    public void setRadiusFallbackMode(int value)
    {
        this.radiusFallbackMode = value;
    }

    protected String radiusfallBackUserName = "cisco-probe";

    public String getRadiusfallBackUserName()
    {
        return this.radiusfallBackUserName;
    }

    public void setRadiusfallBackUserName(String value)
    {
        this.radiusfallBackUserName = value;
    }

    protected int radiusfallBackTimeInterval = 300;

    public int getRadiusfallBackTimeInterval()
    {
        return this.radiusfallBackTimeInterval;
    }

    public void setRadiusfallBackTimeInterval(int value)
    {
        this.radiusfallBackTimeInterval = value;
    }


    public static final String RADIUS_FALLBACK_MODE = "radiusFallbackMode";
    public static final String RADIUSFALL_BACK_USER_NAME = "radiusfallBackUserName";
    public static final String RADIUSFALL_BACK_TIME_INTERVAL = "radiusfallBackTimeInterval";



    public  void  propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException {

        // Superclass handling runs first; the mask is then stored on this object and the template
        // is saved, so the save carries the new mask.
        super.propagatePartitionMask(mask) ;

        setPartitionMask(mask);

        ObjectManager objectManager =  ObjectManager.getInstance();
        RadiusFallbackConfigTemplateCG o = (RadiusFallbackConfigTemplateCG) objectManager.saveObject(this);


    }


    /**
     * Returning true tells callers that a switch holds a single instance of this template, which
     * rebuildSingleInstanceForContainer relies on by fetching that child by class name rather than
     * creating one.
     */
    public boolean allowedSingleInstanceInContainer() {
        return true;
    }

    public TemplateInstance rebuildSingleInstanceForContainer(Switch container)
    throws InternalException, ObjectNotFoundException
    {
        TemplateInstance instance = null;
        RadiusFallbackConfig instanceSample = null;
        ConfigurationService configService = ConfigurationService.getInstance();

        // Fetches the switch's existing RadiusFallbackConfig child through the configuration
        // service; the result is cast straight to RadiusFallbackConfig, so that child is expected
        // to exist.
        instance = (RadiusFallbackConfig)
            configService.getChildObject(container, "RadiusFallbackConfig");

        instanceSample = (RadiusFallbackConfig) instance;
        // Relinks the instance to this template and sets compliance state 2 before copying values,
        // the same steps buildInstanceForContainer takes for a new object.
        instanceSample.setTemplate(this);
        instanceSample.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instanceSample.setRadiusFallbackMode(getRadiusFallbackMode());
        instanceSample.setRadiusfallBackUserName(getRadiusfallBackUserName());
        instanceSample.setRadiusfallBackTimeInterval(getRadiusfallBackTimeInterval());

        // An instance in provision state 2 moves to state 3 after its values change; an instance
        // in any other state keeps its state.
        if(instanceSample.getProvisionState() == 2) instanceSample.setProvisionState(3);
        return instanceSample;
    }

    protected void reApplyTemplateToInstance(TemplateInstance instance)
    throws InternalException
    {
        RadiusFallbackConfig instanceSample = (RadiusFallbackConfig)instance;

        instanceSample.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instanceSample.setRadiusFallbackMode(getRadiusFallbackMode());
        instanceSample.setRadiusfallBackUserName(getRadiusfallBackUserName());
        instanceSample.setRadiusfallBackTimeInterval(getRadiusfallBackTimeInterval());

        if(instanceSample.getProvisionState() == 2) instanceSample.setProvisionState(3);

        return;
    }

    public TemplateInstance buildInstanceForContainer(Switch container) 
    {
        RadiusFallbackConfig instanceSample = new RadiusFallbackConfig();
        instanceSample.setParent(container);
        instanceSample.setDeviceIpAddress(container.getDeviceIpAddress());
        instanceSample.setTemplate(this);
        instanceSample.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The new instance takes its parent, device address and partition mask from the switch,
        // and this method returns it without saving it.
        instanceSample.setPartitionMask(container.getPartitionMask());

        instanceSample.setRadiusFallbackMode(getRadiusFallbackMode());
        instanceSample.setRadiusfallBackUserName(getRadiusfallBackUserName());
        instanceSample.setRadiusfallBackTimeInterval(getRadiusfallBackTimeInterval());

        return instanceSample;
    }


}
