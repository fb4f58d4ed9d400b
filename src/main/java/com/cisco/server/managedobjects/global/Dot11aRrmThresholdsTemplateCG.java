/*
 * Keeps template values for nine radio-resource threshold settings and pushes them onto
 * Dot11aRrmThresholds instances that belong to a Switch. buildInstanceForContainer creates a new
 * instance wired to the switch and this template. rebuildSingleInstanceForContainer fetches the
 * switch's existing child and overwrites it, and reApplyTemplateToInstance overwrites an instance
 * the caller already holds. All three mark the instance compliant and copy the same nine values,
 * and the two that reuse an existing instance also move provision state 2 to 3. None of them saves
 * the instance, while propagatePartitionMask saves this template after updating its mask.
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

public abstract class Dot11aRrmThresholdsTemplateCG extends TemplateObject
{
    public static final String CLASSNAME                    = "Dot11aRrmThresholdsTemplate";
    /**
     * Each setting has an int DEFAULT that seeds its field and a MIN/MAX pair declared as long.
     * The setters in this class store values without comparing them to these bounds, so a
     * foreignInterferenceThreshold of 200 (MAX 100) is kept as given.
     */
    public static final int DEFAULT_FOREIGN_INTERFERENCE_THRESHOLD     = 10;
    public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD 	 = 0;
    public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD 	 = 100;
    /**
     * Noise and RSSI settings are negative: the foreign noise default -70 lies inside -127..0, and
     * the data and voice RSSI defaults of -80 lie inside -90..-60.
     */
    public static final int DEFAULT_FOREIGN_NOISE_THRESHOLD     = -70;
    public static final long MIN_FOREIGN_NOISE_THRESHOLD 	 = -127;
    public static final long MAX_FOREIGN_NOISE_THRESHOLD 	 = 0;
    public static final int DEFAULT_RFUTILIZATION_THRESHOLD     = 80;
    public static final long MIN_RFUTILIZATION_THRESHOLD 	 = 0;
    public static final long MAX_RFUTILIZATION_THRESHOLD 	 = 100;
    public static final int DEFAULT_MOBILES_THRESHOLD     = 12;
    public static final long MIN_MOBILES_THRESHOLD 	 = 1;
    public static final long MAX_MOBILES_THRESHOLD 	 = 75;
    public static final int DEFAULT_COVERAGE_THRESHOLD     = 6;
    public static final long MIN_COVERAGE_THRESHOLD 	 = 3;
    public static final long MAX_COVERAGE_THRESHOLD 	 = 50;
    public static final int DEFAULT_DATA_RSSI     = -80;
    public static final long MIN_DATA_RSSI 	 = -90;
    public static final long MAX_DATA_RSSI 	 = -60;
    public static final int DEFAULT_VOICE_RSSI     = -80;
    public static final long MIN_VOICE_RSSI 	 = -90;
    public static final long MAX_VOICE_RSSI 	 = -60;
    public static final int DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL     = 3;
    public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL 	 = 1;
    public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL 	 = 75;
    public static final int DEFAULT_COVERAGE_EXCEPTION_LEVEL     = 25;
    public static final long MIN_COVERAGE_EXCEPTION_LEVEL 	 = 0;
    public static final long MAX_COVERAGE_EXCEPTION_LEVEL 	 = 100;

    /**
     * Reports the concrete subclass Dot11aRrmThresholdsTemplate, since this class is abstract and
     * cannot itself be instantiated.
     */
    public Class<?> getEntityClass( )
    {
        return Dot11aRrmThresholdsTemplate.class;
    }
    /**
     * Fields start at their DEFAULT constants, so a template whose setters are never called still
     * copies values such as mobilesThreshold 12 and coverageExceptionLevel 25 onto every instance
     * it builds.
     */
    protected int foreignInterferenceThreshold = DEFAULT_FOREIGN_INTERFERENCE_THRESHOLD;
    protected int foreignNoiseThreshold = DEFAULT_FOREIGN_NOISE_THRESHOLD;
    protected int RFUtilizationThreshold = DEFAULT_RFUTILIZATION_THRESHOLD;
    protected int mobilesThreshold = DEFAULT_MOBILES_THRESHOLD;
    protected int coverageThreshold = DEFAULT_COVERAGE_THRESHOLD;
    protected int dataRssi = DEFAULT_DATA_RSSI;
    protected int voiceRssi = DEFAULT_VOICE_RSSI;
    protected int mobileMinExceptionLevel = DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL;
    protected int coverageExceptionLevel = DEFAULT_COVERAGE_EXCEPTION_LEVEL;

    /**
     * Each property-name string spells its field's name exactly, including the leading capital R
     * in RFUtilizationThreshold.
     */
    public static final String FOREIGN_INTERFERENCE_THRESHOLD   = "foreignInterferenceThreshold";
    public static final String FOREIGN_NOISE_THRESHOLD   = "foreignNoiseThreshold";
    public static final String RFUTILIZATION_THRESHOLD   = "RFUtilizationThreshold";
    public static final String MOBILES_THRESHOLD   = "mobilesThreshold";
    public static final String COVERAGE_THRESHOLD   = "coverageThreshold";
    public static final String DATA_RSSI   = "dataRssi";
    public static final String VOICE_RSSI   = "voiceRssi";
    public static final String MOBILE_MIN_EXCEPTION_LEVEL   = "mobileMinExceptionLevel";
    public static final String COVERAGE_EXCEPTION_LEVEL   = "coverageExceptionLevel";

    public int getForeignInterferenceThreshold()
    {
        return foreignInterferenceThreshold;
    }

    /**
     * Set method for foreignInterferenceThreshold.
     * @param foreignInterferenceThreshold Defines the value for foreignInterferenceThreshold
     */
    public void setForeignInterferenceThreshold(final int foreignInterferenceThreshold)
    {
        // Stores the value as given with no range check against
        // MIN/MAX_FOREIGN_INTERFERENCE_THRESHOLD; every setter in this class works the same way.
        this.foreignInterferenceThreshold = foreignInterferenceThreshold;
    }

    public int getForeignNoiseThreshold()
    {
        return foreignNoiseThreshold;
    }

    /**
     * Set method for foreignNoiseThreshold.
     * @param foreignNoiseThreshold Defines the value for foreignNoiseThreshold
     */
    public void setForeignNoiseThreshold(final int foreignNoiseThreshold)
    {
        this.foreignNoiseThreshold = foreignNoiseThreshold;
    }

    public int getRFUtilizationThreshold()
    {
        return RFUtilizationThreshold;
    }

    /**
     * Set method for RFUtilizationThreshold.
     * @param RFUtilizationThreshold Defines the value for RFUtilizationThreshold
     */
    public void setRFUtilizationThreshold(final int RFUtilizationThreshold)
    {
        this.RFUtilizationThreshold = RFUtilizationThreshold;
    }

    public int getMobilesThreshold()
    {
        return mobilesThreshold;
    }

    /**
     * Set method for mobilesThreshold.
     * @param mobilesThreshold Defines the value for mobilesThreshold
     */
    public void setMobilesThreshold(final int mobilesThreshold)
    {
        this.mobilesThreshold = mobilesThreshold;
    }

    public int getCoverageThreshold()
    {
        return coverageThreshold;
    }

    /**
     * Set method for coverageThreshold.
     * @param coverageThreshold Defines the value for coverageThreshold
     */
    public void setCoverageThreshold(final int coverageThreshold)
    {
        this.coverageThreshold = coverageThreshold;
    }

    public int getDataRssi()
    {
        return dataRssi;
    }

    /**
     * Set method for dataRssi.
     * @param dataRssi Defines the value for dataRssi
     */
    public void setDataRssi(final int dataRssi)
    {
        this.dataRssi = dataRssi;
    }

    public int getVoiceRssi()
    {
        return voiceRssi;
    }

    /**
     * Set method for voiceRssi.
     * @param voiceRssi Defines the value for voiceRssi
     */
    public void setVoiceRssi(final int voiceRssi)
    {
        this.voiceRssi = voiceRssi;
    }

    public int getMobileMinExceptionLevel()
    {
        return mobileMinExceptionLevel;
    }

    /**
     * Set method for mobileMinExceptionLevel.
     * @param mobileMinExceptionLevel Defines the value for mobileMinExceptionLevel
     */
    public void setMobileMinExceptionLevel(final int mobileMinExceptionLevel)
    {
        this.mobileMinExceptionLevel = mobileMinExceptionLevel;
    }

    public int getCoverageExceptionLevel()
    {
        return coverageExceptionLevel;
    }

    /**
     * Set method for coverageExceptionLevel.
     * @param coverageExceptionLevel Defines the value for coverageExceptionLevel
     */
    public void setCoverageExceptionLevel(final int coverageExceptionLevel)
    {
        this.coverageExceptionLevel = coverageExceptionLevel;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
        ObjectNotFoundException, ValidationException
    {
    	// The superclass does its part of the propagation first, and then the mask is set on this
    	// object before it is saved, so the saved copy carries the new mask.
    	super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        // Saving down the Object
        Dot11aRrmThresholdsTemplateCG updatedObject = (Dot11aRrmThresholdsTemplateCG)(ObjectManager
                .getInstance().saveObject(this));
    }
    /**
     * Returns true unconditionally. This pairs with rebuildSingleInstanceForContainer, which finds
     * the switch's one Dot11aRrmThresholds child by its type name instead of creating another.
     */
    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }
    public TemplateInstance rebuildSingleInstanceForContainer(Switch theSwitch) throws InternalException, ObjectNotFoundException
    {
        Dot11aRrmThresholds dot11aRrmThresholds;
        // The child is looked up by the literal name "Dot11aRrmThresholds" and cast. If the lookup
        // raises ObjectNotFoundException, it passes to the caller, as the throws clause allows.
        dot11aRrmThresholds = (Dot11aRrmThresholds)
            (ConfigurationService.getInstance().getChildObject(theSwitch, "Dot11aRrmThresholds"));
        // Linking the instance to this template and marking it compliant happen before the values
        // are copied.
        dot11aRrmThresholds.setTemplate(this);
        dot11aRrmThresholds.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

            // Copies all nine values over whatever the fetched object held, so after this call the
            // instance matches the template field for field.
            dot11aRrmThresholds.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
            dot11aRrmThresholds.setForeignNoiseThreshold(getForeignNoiseThreshold());
            dot11aRrmThresholds.setRFUtilizationThreshold(getRFUtilizationThreshold());
            dot11aRrmThresholds.setMobilesThreshold(getMobilesThreshold());
            dot11aRrmThresholds.setCoverageThreshold(getCoverageThreshold());
            dot11aRrmThresholds.setDataRssi(getDataRssi());
            dot11aRrmThresholds.setVoiceRssi(getVoiceRssi());
            dot11aRrmThresholds.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
            dot11aRrmThresholds.setCoverageExceptionLevel(getCoverageExceptionLevel());

        // Only provision state 2 is changed, to 3; any other state is left as it was.
        if (dot11aRrmThresholds.getProvisionState() == 2)
        {
            dot11aRrmThresholds.setProvisionState(3);
        }
        // The same object fetched from ConfigurationService is returned after modification; it is
        // not saved here.
        return dot11aRrmThresholds;
    }
    /**
     * Unlike the rebuild path, this neither looks the instance up nor calls setTemplate, so the
     * instance is expected to be tied to this template already. Passing any TemplateInstance that
     * is not a Dot11aRrmThresholds fails the cast with ClassCastException.
     */
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException
    {
        Dot11aRrmThresholds dot11aRrmThresholds = (Dot11aRrmThresholds)templateInstance;

        dot11aRrmThresholds.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
            dot11aRrmThresholds.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
            dot11aRrmThresholds.setForeignNoiseThreshold(getForeignNoiseThreshold());
            dot11aRrmThresholds.setRFUtilizationThreshold(getRFUtilizationThreshold());
            dot11aRrmThresholds.setMobilesThreshold(getMobilesThreshold());
            dot11aRrmThresholds.setCoverageThreshold(getCoverageThreshold());
            dot11aRrmThresholds.setDataRssi(getDataRssi());
            dot11aRrmThresholds.setVoiceRssi(getVoiceRssi());
            dot11aRrmThresholds.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
            dot11aRrmThresholds.setCoverageExceptionLevel(getCoverageExceptionLevel());

        // Same provision-state step as the rebuild path: state 2 becomes 3, and other states stay.
        if (dot11aRrmThresholds.getProvisionState() == 2)
        {
            dot11aRrmThresholds.setProvisionState(3);
        }
    }
    /**
     * Creates a fresh instance rather than fetching one, so it also sets the parent and copies the
     * switch's device IP address and partition mask. Provision state is not touched here, and the
     * new object is returned unsaved.
     */
    public TemplateInstance buildInstanceForContainer(Switch theSwitch)
    {
        Dot11aRrmThresholds dot11aRrmThresholds = new Dot11aRrmThresholds();
        dot11aRrmThresholds.setParent(theSwitch);
        dot11aRrmThresholds.setDeviceIpAddress(theSwitch.getDeviceIpAddress());
        dot11aRrmThresholds.setTemplate(this);
        dot11aRrmThresholds.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        dot11aRrmThresholds.setPartitionMask(theSwitch.getPartitionMask());
            dot11aRrmThresholds.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
            dot11aRrmThresholds.setForeignNoiseThreshold(getForeignNoiseThreshold());
            dot11aRrmThresholds.setRFUtilizationThreshold(getRFUtilizationThreshold());
            dot11aRrmThresholds.setMobilesThreshold(getMobilesThreshold());
            dot11aRrmThresholds.setCoverageThreshold(getCoverageThreshold());
            dot11aRrmThresholds.setDataRssi(getDataRssi());
            dot11aRrmThresholds.setVoiceRssi(getVoiceRssi());
            dot11aRrmThresholds.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
            dot11aRrmThresholds.setCoverageExceptionLevel(getCoverageExceptionLevel());
        return dot11aRrmThresholds;
    }
}
