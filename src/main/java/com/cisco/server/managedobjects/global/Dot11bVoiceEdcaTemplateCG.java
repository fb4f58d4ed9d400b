/*
 * Template side of the 802.11b voice EDCA settings, holding the same profile code and MAC
 * optimization flag as the instances it governs. It allows a single instance per container.
 * rebuildSingleInstanceForContainer binds the container's existing child to this template,
 * buildInstanceForContainer creates a new child, and reApplyTemplateToInstance pushes changed
 * settings onto an existing one. Every path marks the instance compliant and copies both settings
 * from the template.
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

public abstract class Dot11bVoiceEdcaTemplateCG extends TemplateObject {

  public static final String CLASSNAME = "Dot11bVoiceEdcaTemplate";
  public static final int DEFAULT_D11B_EDCA_PROFILE = 1;
  public static final int ENUM_D11B_EDCA_PROFILE_WMM = 1;
  public static final int ENUM_D11B_EDCA_PROFILE_SPECTRALINK_VOICE_PRIORITY = 2;
  public static final int ENUM_D11B_EDCA_PROFILE_VOICE_OPTIMIZED = 3;
  public static final int ENUM_D11B_EDCA_PROFILE_VOICE_AND_VIDEO_OPTIMIZED = 4;
  public static final int ENUM_D11B_EDCA_PROFILE__COUNT = 4;
	protected int d11bEdcaProfile = DEFAULT_D11B_EDCA_PROFILE;
	/**
	 * The flag's default comes from the instance class, so a template and a new instance start
	 * with the same value.
	 */
	protected boolean d11bMacOptimization = Dot11bVoiceEdcaCG.DEFAULT_D11B_MAC_OPTIMIZATION;

	public static final String D11B_EDCA_PROFILE = "d11bEdcaProfile";
	public static final String D11B_MAC_OPTIMIZATION = "d11bMacOptimization";

  public Class<?> getEntityClass() {
    return Dot11bVoiceEdcaTemplate.class;
  }

	public int getD11bEdcaProfile() { return d11bEdcaProfile; }
	public void setD11bEdcaProfile(int val) { d11bEdcaProfile = val; }


	public boolean getD11bMacOptimization() { return d11bMacOptimization; }
	public void setD11bMacOptimization(boolean val) { d11bMacOptimization = val; }


  /**
   * Propagate partitionMask.
   */
  public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // update database
    Dot11bVoiceEdcaTemplateCG updatedObject = (Dot11bVoiceEdcaTemplateCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Returning true declares at most one instance of this template per container.
   */
  public boolean allowedSingleInstanceInContainer() {
    return true;
  }

  public TemplateInstance rebuildSingleInstanceForContainer(Switch container) throws InternalException, ObjectNotFoundException {
    // Reuses the container's existing child rather than creating one, then rebinds it to this
    // template and overwrites both settings; nothing in this method saves it.
    Dot11bVoiceEdca instance = (Dot11bVoiceEdca) ConfigurationService.getInstance().getChildObject(container, Dot11bVoiceEdca.CLASSNAME);
    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setD11bEdcaProfile(getD11bEdcaProfile());
    instance.setD11bMacOptimization(getD11bMacOptimization());
    // Only a provision state of 2 is changed, to 3; every other state is left as it is.
    if (instance.getProvisionState() ==  2) {
      instance.setProvisionState(3);
    }
    return instance;
  }

  protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
    Dot11bVoiceEdca dot11bVoiceEdca = (Dot11bVoiceEdca) instance;
    // The instance is marked compliant and takes both settings, with the same provision-state step
    // as the rebuild above.
    dot11bVoiceEdca.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bVoiceEdca.setD11bEdcaProfile(getD11bEdcaProfile());
    dot11bVoiceEdca.setD11bMacOptimization(getD11bMacOptimization());
    if (dot11bVoiceEdca.getProvisionState() ==  2) {
      dot11bVoiceEdca.setProvisionState(3);
    }
  }

  /**
   * Builds a new instance of this template for the given container.
   */
  public TemplateInstance buildInstanceForContainer(Switch container) {
    Dot11bVoiceEdca dot11bVoiceEdca = new Dot11bVoiceEdca();
    // The parent, device IP and partition mask come from the container, so the new instance
    // belongs to that switch and its partition.
    dot11bVoiceEdca.setParent(container);
    dot11bVoiceEdca.setDeviceIpAddress(container.getDeviceIpAddress());
    dot11bVoiceEdca.setTemplate(this);
    dot11bVoiceEdca.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    dot11bVoiceEdca.setPartitionMask(container.getPartitionMask());
    dot11bVoiceEdca.setD11bEdcaProfile(getD11bEdcaProfile());
    dot11bVoiceEdca.setD11bMacOptimization(getD11bMacOptimization());

    return dot11bVoiceEdca;
  }
}
