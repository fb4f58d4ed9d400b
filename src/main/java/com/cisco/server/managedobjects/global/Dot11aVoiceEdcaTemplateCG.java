/*
 * Holds the 802.11a EDCA profile and MAC optimization flag as a reusable template and applies them
 * to Dot11aVoiceEdca instances under a switch container. There are three ways to apply it. The
 * instance can be built new, with its parent, device IP and partition mask copied from the
 * container; rebuilt from the child already stored under the container; or re-applied in place. On
 * each path the instance is marked compliant and both attributes are copied; rebuilding and
 * re-applying also move provision state 2 to 3. None of these methods saves the instance.
 */
package com.cisco.server.managedobjects.global;

public abstract class Dot11aVoiceEdcaTemplateCG extends com.cisco.server.managedobjects.common.TemplateObject {
    public final static String CLASSNAME = "Dot11aVoiceEdcaTemplate";

    @Override
    public Class<?> getEntityClass() { return Dot11aVoiceEdcaTemplate.class; }


    
    /**
     * These are the same codes as on the instance class: 1 to 4, default 1, and a count equal to
     * the highest code.
     */
    public static final int  DEFAULT_D11A_EDCA_PROFILE                           = 1;
    public static final int  ENUM_D11A_EDCA_PROFILE_WMM                           = 1;
    public static final int  ENUM_D11A_EDCA_PROFILE_SPECTRALINK_VOICE_PRIORITY    = 2;
    public static final int  ENUM_D11A_EDCA_PROFILE_VOICE_OPTIMIZED               = 3;
    public static final int  ENUM_D11A_EDCA_PROFILE_VOICE_AND_VIDEO_OPTIMIZED     = 4;
    public static final int  ENUM_D11A_EDCA_PROFILE__COUNT = 4;    
    protected int  d11aEdcaProfile = DEFAULT_D11A_EDCA_PROFILE;
    
    /**
     * Attribute providing the 802.11a EDCA profile
     * Values: wmm, spectralinkVoicePriority, voiceOptimized, and voiceAndVideoOptimized
     * Default: wmm
     * 
     */
     public int getD11aEdcaProfile() { return d11aEdcaProfile; }    
     public void setD11aEdcaProfile( int value ) { 
                    d11aEdcaProfile = value; 
     }
         
    /**
     * Starts false, the same value the instance class uses as its default, so a new template and a
     * new instance agree.
     */
    protected boolean  d11aMacOptimization = false;
    
    /**
     * Attribute that enable or disable optimizing MAC parameters for 802.11a radios
     * Values: enabled or disabled 
     * Default: disabled
     * 
     */
     public boolean getD11aMacOptimization() { return d11aMacOptimization; }    
     public void setD11aMacOptimization( boolean value ) { 
                    d11aMacOptimization = value; 
     }
         
    
    public static final String  D11A_EDCA_PROFILE = "d11aEdcaProfile";
    public static final String  D11A_MAC_OPTIMIZATION = "d11aMacOptimization";
    
    
    @Override
    public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask)
    throws  com.cisco.server.common.errors.InternalException,
            com.cisco.server.common.errors.ObjectNotFoundException,
            com.cisco.server.common.errors.ValidationException
    {
        
        super.propagatePartitionMask(mask);
        // The mask goes to the superclass first, then onto this template, and the template itself
        // is then saved.
        this.setPartitionMask(mask);

          // save the object
          Dot11aVoiceEdcaTemplateCG savedObject = (Dot11aVoiceEdcaTemplateCG)
            com.cisco.server.managedobjects.common.ObjectManager.getInstance()
            .saveObject(this);
    }
    
    
    @Override
    public boolean allowedSingleInstanceInContainer()
      {
          
          // Always true, which fits rebuildSingleInstanceForContainer: it fetches the container's
          // child by class name alone.
          return true ;
          
      }
    
    // compliance state 2 is set on the instance; provision state 2 moves to 3 once the template changed
    @Override
    public com.cisco.server.managedobjects.common.TemplateInstance rebuildSingleInstanceForContainer(com.cisco.server.managedobjects.bridge.Switch container)
    throws  com.cisco.server.common.errors.InternalException,
            com.cisco.server.common.errors.ObjectNotFoundException
    {
          // The cast assumes that the child stored under this class name is a Dot11aVoiceEdca.
          com.cisco.server.managedobjects.global.Dot11aVoiceEdca instance = 
              (com.cisco.server.managedobjects.global.Dot11aVoiceEdca)
              com.cisco.server.services.ConfigurationService.getInstance().
        getChildObject(container, Dot11aVoiceEdca.CLASSNAME);
          
              
          instance.setTemplate(this);
          instance.setTemplateComplianceState(com.cisco.server.managedobjects.common.TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
              
            // for each attribute, set the value from the template
	      	  instance.setD11aEdcaProfile(getD11aEdcaProfile());
	      	  instance.setD11aMacOptimization(getD11aMacOptimization());
          
          // Only provision state 2 changes, and it becomes 3; any other state is left as it is.
          if(instance.getProvisionState() == 2)
          {
              instance.setProvisionState(3);
          }
          

          return instance;
      }
      
    @Override
    protected void reApplyTemplateToInstance(com.cisco.server.managedobjects.common.TemplateInstance instance)
    throws  com.cisco.server.common.errors.InternalException{
          // The cast throws ClassCastException if a different TemplateInstance subtype is passed.
          // Unlike the rebuild path, this method does not set the template link again.
          Dot11aVoiceEdca realInstance = (Dot11aVoiceEdca) instance;
          realInstance.setTemplateComplianceState(com.cisco.server.managedobjects.common.TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

            // for each attribute, set the value from the template
	      	  realInstance.setD11aEdcaProfile(getD11aEdcaProfile());
	      	  realInstance.setD11aMacOptimization(getD11aMacOptimization());

          if(realInstance.getProvisionState() == 2)
          {
              realInstance.setProvisionState(3);
          }

      }
      
    @Override
    public com.cisco.server.managedobjects.common.TemplateInstance buildInstanceForContainer(com.cisco.server.managedobjects.bridge.Switch container) {
          // A new instance takes its parent link, device IP and partition mask from the container;
          // its provision state is not touched here.
          com.cisco.server.managedobjects.global.Dot11aVoiceEdca instance = new com.cisco.server.managedobjects.global.Dot11aVoiceEdca();
                    
              instance.setParent(container);
              instance.setDeviceIpAddress(container.getDeviceIpAddress());
              instance.setTemplate(this);
              instance.setTemplateComplianceState(com.cisco.server.managedobjects.common.TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
            instance.setPartitionMask(container.getPartitionMask());

            // for each attribute, set the value from the template
	      	  instance.setD11aEdcaProfile(getD11aEdcaProfile());
	      	  instance.setD11aMacOptimization(getD11aMacOptimization());
          
          return instance;
      }
      
    
}
