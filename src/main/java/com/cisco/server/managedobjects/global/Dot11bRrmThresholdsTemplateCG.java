/*
 * Holds nine integer threshold values for a template, each with a default and a pair of MIN_/MAX_
 * constants, and copies them onto Dot11bRrmThresholds instances belonging to a Switch. The
 * template reports that a container takes a single instance. rebuildSingleInstanceForContainer
 * updates the existing child fetched through ConfigurationService, buildInstanceForContainer
 * creates a new child, and reApplyTemplateToInstance refreshes a child it is given. All three copy
 * the same nine values and mark the child compliant. The rebuild and re-apply paths also move a
 * provision state of 2 to 3. propagatePartitionMask sets a new mask on this template and saves it
 * through ObjectManager.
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
 * getEntityClass returns the concrete Dot11bRrmThresholdsTemplate subclass, not this abstract
 * class, as the entity type.
 */
public abstract class Dot11bRrmThresholdsTemplateCG extends TemplateObject {
  public static final String CLASSNAME = "Dot11bRrmThresholdsTemplate";

  @Override
  public Class<?> getEntityClass() {
    return Dot11bRrmThresholdsTemplate.class;
  }

  /**
   * Each threshold follows the same pattern: an int default plus long MIN_ and MAX_ bounds that
   * the field's doc repeats; here the default 10 lies inside 0..100.
   */
  public static final int DEFAULT_FOREIGN_INTERFERENCE_THRESHOLD = 10;
  public static final long MIN_FOREIGN_INTERFERENCE_THRESHOLD = 0L;
  public static final long MAX_FOREIGN_INTERFERENCE_THRESHOLD = 100L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 100
   *
   */
  protected int foreignInterferenceThreshold = DEFAULT_FOREIGN_INTERFERENCE_THRESHOLD;

  public int getForeignInterferenceThreshold() {
    return foreignInterferenceThreshold;
  }

  /**
   * Stores the value as given, with no check against MIN_/MAX_FOREIGN_INTERFERENCE_THRESHOLD;
   * every setter in this class assigns the same way.
   */
  public void setForeignInterferenceThreshold(int value) {
    this.foreignInterferenceThreshold = value;
  }

  /**
   * The noise bounds are negative: the default -70 sits inside -127..0.
   */
  public static final int DEFAULT_FOREIGN_NOISE_THRESHOLD = -70;
  public static final long MIN_FOREIGN_NOISE_THRESHOLD = -127L;
  public static final long MAX_FOREIGN_NOISE_THRESHOLD = 0L;

  /**
   *
   * Minimum Value: -127
   *
   *
   * Maximum Value: 0
   *
   */
  protected int foreignNoiseThreshold = DEFAULT_FOREIGN_NOISE_THRESHOLD;

  public int getForeignNoiseThreshold() {
    return foreignNoiseThreshold;
  }

  public void setForeignNoiseThreshold(int value) {
    this.foreignNoiseThreshold = value;
  }

  public static final int DEFAULT_RFUTILIZATION_THRESHOLD = 80;
  public static final long MIN_RFUTILIZATION_THRESHOLD = 0L;
  public static final long MAX_RFUTILIZATION_THRESHOLD = 100L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 100
   *
   */
  protected int RFUtilizationThreshold = DEFAULT_RFUTILIZATION_THRESHOLD;

  public int getRFUtilizationThreshold() {
    return RFUtilizationThreshold;
  }

  public void setRFUtilizationThreshold(int value) {
    this.RFUtilizationThreshold = value;
  }

  /**
   * This range starts at 1, not 0: 1..75, with default 12.
   */
  public static final int DEFAULT_MOBILES_THRESHOLD = 12;
  public static final long MIN_MOBILES_THRESHOLD = 1L;
  public static final long MAX_MOBILES_THRESHOLD = 75L;

  /**
   *
   * Minimum Value: 1
   *
   *
   * Maximum Value: 75
   *
   */
  protected int mobilesThreshold = DEFAULT_MOBILES_THRESHOLD;

  public int getMobilesThreshold() {
    return mobilesThreshold;
  }

  public void setMobilesThreshold(int value) {
    this.mobilesThreshold = value;
  }

  public static final int DEFAULT_COVERAGE_THRESHOLD = 6;
  public static final long MIN_COVERAGE_THRESHOLD = 3L;
  public static final long MAX_COVERAGE_THRESHOLD = 50L;

  /**
   *
   * Minimum Value: 3
   *
   *
   * Maximum Value: 50
   *
   */
  protected int coverageThreshold = DEFAULT_COVERAGE_THRESHOLD;

  public int getCoverageThreshold() {
    return coverageThreshold;
  }

  public void setCoverageThreshold(int value) {
    this.coverageThreshold = value;
  }

  /**
   * Data and voice RSSI share the range -90..-60 and the default -80.
   */
  public static final int DEFAULT_DATA_RSSI = -80;
  public static final long MIN_DATA_RSSI = -90L;
  public static final long MAX_DATA_RSSI = -60L;

  /**
   *
   * Minimum Value: -90
   *
   *
   * Maximum Value: -60
   *
   */
  protected int dataRssi = DEFAULT_DATA_RSSI;

  public int getDataRssi() {
    return dataRssi;
  }

  public void setDataRssi(int value) {
    this.dataRssi = value;
  }

  public static final int DEFAULT_VOICE_RSSI = -80;
  public static final long MIN_VOICE_RSSI = -90L;
  public static final long MAX_VOICE_RSSI = -60L;

  /**
   *
   * Minimum Value: -90
   *
   *
   * Maximum Value: -60
   *
   */
  protected int voiceRssi = DEFAULT_VOICE_RSSI;

  public int getVoiceRssi() {
    return voiceRssi;
  }

  public void setVoiceRssi(int value) {
    this.voiceRssi = value;
  }

  public static final int DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL = 3;
  public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1L;
  public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75L;

  /**
   *
   * Minimum Value: 1
   *
   *
   * Maximum Value: 75
   *
   */
  protected int mobileMinExceptionLevel = DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL;

  public int getMobileMinExceptionLevel() {
    return mobileMinExceptionLevel;
  }

  public void setMobileMinExceptionLevel(int value) {
    this.mobileMinExceptionLevel = value;
  }

  public static final int DEFAULT_COVERAGE_EXCEPTION_LEVEL = 25;
  public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0L;
  public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100L;

  /**
   *
   * Minimum Value: 0
   *
   *
   * Maximum Value: 100
   *
   */
  protected int coverageExceptionLevel = DEFAULT_COVERAGE_EXCEPTION_LEVEL;

  public int getCoverageExceptionLevel() {
    return coverageExceptionLevel;
  }

  public void setCoverageExceptionLevel(int value) {
    this.coverageExceptionLevel = value;
  }

  /**
   * Property name strings; each one equals the name of the field it labels, including the
   * capitalised RFUtilizationThreshold.
   */
  public static final String FOREIGN_INTERFERENCE_THRESHOLD = "foreignInterferenceThreshold";
  public static final String FOREIGN_NOISE_THRESHOLD = "foreignNoiseThreshold";
  public static final String RFUTILIZATION_THRESHOLD = "RFUtilizationThreshold";
  public static final String MOBILES_THRESHOLD = "mobilesThreshold";
  public static final String COVERAGE_THRESHOLD = "coverageThreshold";
  public static final String DATA_RSSI = "dataRssi";
  public static final String VOICE_RSSI = "voiceRssi";
  public static final String MOBILE_MIN_EXCEPTION_LEVEL = "mobileMinExceptionLevel";
  public static final String COVERAGE_EXCEPTION_LEVEL = "coverageExceptionLevel";

  /**
   * Runs the superclass propagation first, then sets this template's own mask and saves this
   * object through ObjectManager so the new mask is persisted.
   */
  @Override
  public void propagatePartitionMask(PartitionMask prtnMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(prtnMask);
    setPartitionMask(prtnMask);

    Dot11bRrmThresholdsTemplateCG r = (Dot11bRrmThresholdsTemplateCG)ObjectManager.getInstance().saveObject(this);
    
  }

  /**
   * Checks if this template is allowed ONLY a single instance in the target container
   */
  @Override
  public boolean allowedSingleInstanceInContainer() {
    // Returns true for every container, with no condition.
    return true;
  }

  /**
   * Updates the existing instance in the container with the values of this template and
   * returns it.
   */
  @Override
  public TemplateInstance rebuildSingleInstanceForContainer(Switch managedElement) throws InternalException, ObjectNotFoundException {

    // Looks up the existing child by the type name string "Dot11bRrmThresholds" and casts it; a
    // child of any other class would raise ClassCastException here.
    Dot11bRrmThresholds child = (Dot11bRrmThresholds)ConfigurationService.getInstance().getChildObject(managedElement,
            "Dot11bRrmThresholds");
    // Links the child to this template and marks it compliant; the copies that follow make its
    // values equal the template's.
    child.setTemplate( this);
    child.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

    child.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
    child.setForeignNoiseThreshold(getForeignNoiseThreshold());
    child.setRFUtilizationThreshold(getRFUtilizationThreshold());
    child.setMobilesThreshold(getMobilesThreshold());
    child.setCoverageThreshold(getCoverageThreshold());
    child.setDataRssi(getDataRssi());
    child.setVoiceRssi(getVoiceRssi());
    child.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
    child.setCoverageExceptionLevel(getCoverageExceptionLevel());
    // Only a provision state of 2 changes, and it becomes 3; any other state, for example 0 or 3,
    // is left unchanged.
    if(child.getProvisionState() ==  2) {
      child.setProvisionState( 3);
    }

    return child;
  }

  /**
   * Re-applies this template to the given instance, updating it with the values currently in
   * this template.
   */
  @Override
  protected void reApplyTemplateToInstance(TemplateInstance child) throws InternalException {
    // Unlike the rebuild path, this method leaves the child's template link as it is; the cast
    // throws ClassCastException for any other TemplateInstance type.
    Dot11bRrmThresholds dot11bRrmThresholds = (Dot11bRrmThresholds)child;
    dot11bRrmThresholds.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bRrmThresholds.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
    dot11bRrmThresholds.setForeignNoiseThreshold(getForeignNoiseThreshold());
    dot11bRrmThresholds.setRFUtilizationThreshold(getRFUtilizationThreshold());
    dot11bRrmThresholds.setMobilesThreshold(getMobilesThreshold());
    dot11bRrmThresholds.setCoverageThreshold(getCoverageThreshold());
    dot11bRrmThresholds.setDataRssi(getDataRssi());
    dot11bRrmThresholds.setVoiceRssi(getVoiceRssi());
    dot11bRrmThresholds.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
    dot11bRrmThresholds.setCoverageExceptionLevel(getCoverageExceptionLevel());
    if(dot11bRrmThresholds.getProvisionState() ==  2) {
      dot11bRrmThresholds.setProvisionState( 3);
    }

  }

  /**
   * Creates and populates a new instance. Fields should be set appropriately such that the
   * installed child will duplicate this template.
   */
  @Override
  public TemplateInstance buildInstanceForContainer(Switch container) {
    // The instance is new, so no provision-state adjustment is made here, unlike in the rebuild
    // and re-apply paths.
    Dot11bRrmThresholds dot11bRrmThresholds = new Dot11bRrmThresholds();

    dot11bRrmThresholds.setParent(container);
    // The device IP address and the partition mask are taken from the container, so the new child
    // carries its parent's address and mask.
    dot11bRrmThresholds.setDeviceIpAddress(container.getDeviceIpAddress());
    dot11bRrmThresholds.setTemplate(this);
    dot11bRrmThresholds.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bRrmThresholds.setPartitionMask(container.getPartitionMask());
    dot11bRrmThresholds.setForeignInterferenceThreshold(getForeignInterferenceThreshold());
    dot11bRrmThresholds.setForeignNoiseThreshold(getForeignNoiseThreshold());
    dot11bRrmThresholds.setRFUtilizationThreshold(getRFUtilizationThreshold());
    dot11bRrmThresholds.setMobilesThreshold(getMobilesThreshold());
    dot11bRrmThresholds.setCoverageThreshold(getCoverageThreshold());
    dot11bRrmThresholds.setDataRssi(getDataRssi());
    dot11bRrmThresholds.setVoiceRssi(getVoiceRssi());
    dot11bRrmThresholds.setMobileMinExceptionLevel(getMobileMinExceptionLevel());
    dot11bRrmThresholds.setCoverageExceptionLevel(getCoverageExceptionLevel());

    return dot11bRrmThresholds;
  }
}
