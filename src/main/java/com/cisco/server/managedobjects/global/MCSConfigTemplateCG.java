/*
 * Holds the template values for MCS settings (radio band, MCS index, data rate and support flag)
 * and pushes them onto MCSConfig instances that belong to a Switch. buildInstanceForContainer
 * makes a new instance from the container's address and partition mask plus these four values.
 * reApplyTemplateToInstance overwrites an existing instance's copies and moves it from provision
 * state 2 to 3. The two linked radio templates sit in lazy fields: their public getters read the
 * lazy field while attached and go through dereferenceObject once detached. propagatePartitionMask
 * stores the mask only after the superclass has run, then saves this object.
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

/**
 *  Code Generated Super class for class MCSConfigTemplate
 */
public abstract class MCSConfigTemplateCG extends TemplateObject {
    public static final String CLASSNAME = "MCSConfigTemplate";

    /**
     * constant values for radioBand
     */
    public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;
    public static final int ENUM_RADIO_BAND_DOT11N_5   = 2;
    /**
     * The count equals the highest band code, so the valid radioBand codes are 1 and 2; the field
     * default of 0 matches neither.
     */
    public static final int ENUM_RADIO_BAND__COUNT     = 2;

    /**
     * Backing field for the Dot11an template link; both the lazy and the plain setter write here,
     * and getDot11anConfigTemplate returns it only while the object is attached.
     */
    protected Dot11anConfigTemplate lazyDot11anConfigTemplate;
    protected Dot11bgnConfigTemplate lazyDot11bgnConfigTemplate;

    /**
     * default value for radioBand
     */
    protected int radioBand = 0;
    /** default value for mcsIndex */
    protected int mcsIndex = 0;
    /** default value for mcsDataRate */
    protected int mcsDataRate = 0;
    /** default value for mcsSupport */
    protected boolean mcsSupport = false;

    /**
     * The two link constants name the lazy fields, not the names "dot11anConfigTemplate" and
     * "dot11bgnConfigTemplate" that the detached getters pass to dereferenceObject.
     */
    public static final String DOT11AN_CONFIG_TEMPLATE = "lazyDot11anConfigTemplate";
	public static final String DOT11BGN_CONFIG_TEMPLATE = "lazyDot11bgnConfigTemplate";
	
	public static final String RADIO_BAND = "radioBand";
	public static final String MCS_INDEX = "mcsIndex";
	public static final String MCS_DATA_RATE = "mcsDataRate";
	public static final String MCS_SUPPORT = "mcsSupport";
	
    /**
     * Reports MCSConfigTemplate as the entity class, not this abstract superclass.
     */
    public Class<?> getEntityClass()
    {
      return MCSConfigTemplate.class;
    }

	public Dot11anConfigTemplate getLazyDot11anConfigTemplate() {
		return lazyDot11anConfigTemplate;
	}

	public void setLazyDot11anConfigTemplate(
			Dot11anConfigTemplate lazyDot11anConfigTemplate) {
		this.lazyDot11anConfigTemplate = lazyDot11anConfigTemplate;
	}
	
	/**
	 * While detached, the link is resolved by name through dereferenceObject and the cast expects
	 * a Dot11anConfigTemplate back; while attached, the lazy field is returned as is and is null
	 * if nothing was set.
	 */
	public Dot11anConfigTemplate getDot11anConfigTemplate() {
        return isDetached()
        ? (Dot11anConfigTemplate)dereferenceObject("dot11anConfigTemplate")
                : getLazyDot11anConfigTemplate();
    }

	/**
	 * Writes the same lazy field as setLazyDot11anConfigTemplate; there is no separate storage for
	 * the plain property.
	 */
	public void setDot11anConfigTemplate(Dot11anConfigTemplate dot11anConfigTemplate) {
		setLazyDot11anConfigTemplate(dot11anConfigTemplate);
	}

	public Dot11bgnConfigTemplate getLazyDot11bgnConfigTemplate() {
		return lazyDot11bgnConfigTemplate;
	}

	public void setLazyDot11bgnConfigTemplate(
			Dot11bgnConfigTemplate lazyDot11bgnConfigTemplate) {
		this.lazyDot11bgnConfigTemplate = lazyDot11bgnConfigTemplate;
	}
	
	/**
	 * Same detached-versus-attached split as getDot11anConfigTemplate, resolving the name
	 * "dot11bgnConfigTemplate" when detached.
	 */
	public Dot11bgnConfigTemplate getDot11bgnConfigTemplate() {
        return isDetached()
        ? (Dot11bgnConfigTemplate)dereferenceObject("dot11bgnConfigTemplate")
                : getLazyDot11bgnConfigTemplate();
    }

	public void setDot11bgnConfigTemplate(Dot11bgnConfigTemplate dot11bgnConfigTemplate) {
		setLazyDot11bgnConfigTemplate(dot11bgnConfigTemplate);
	}

	public  int getRadioBand()
    {
      return radioBand;
    }
    public  void setRadioBand(int _val)
    {
      radioBand = _val;
    }
    public  int getMcsIndex()
    {
      return mcsIndex;
    }
    public  void setMcsIndex(int _val)
    {
      mcsIndex = _val;
    }
    public  int getMcsDataRate()
    {
      return mcsDataRate;
    }
    public  void setMcsDataRate(int _val)
    {
      mcsDataRate = _val;
    }
    public  boolean getMcsSupport()
    {
      return mcsSupport;
    }
    public  void setMcsSupport(boolean _val)
    {
      mcsSupport = _val;
    }

    /**
     *  Implement this to propagate partition mask down the memory tree
     */
    public void propagatePartitionMask( PartitionMask mask ) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step completes first; only then is this object's own mask written and the
        // object saved through the ObjectManager singleton.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        MCSConfigTemplateCG unmanaged = (MCSConfigTemplateCG) (ObjectManager.getInstance().saveObject(this));
    }


    /**
     *  This default implementation takes all the template attributes
     *  and copies them into the target instance.
     */
       protected void reApplyTemplateToInstance( TemplateInstance instance ) throws InternalException
{
          // The cast throws ClassCastException for any instance that is not an MCSConfig.
          MCSConfig targetInstance = (MCSConfig)instance;
          // Sets compliance state 2, the same value buildInstanceForContainer gives new instances.
          targetInstance.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
          targetInstance.setRadioBand( getRadioBand() );
          targetInstance.setMcsIndex( getMcsIndex() );
          targetInstance.setMcsDataRate( getMcsDataRate() );
          targetInstance.setMcsSupport( getMcsSupport() );
          // Only an instance already at provision state 2 is moved to 3; instances in any other
          // state still receive the copied values but keep their provision state.
          if( targetInstance.getProvisionState() == 2 )
          {
            //Tell target to update itself if it is already configured.
            targetInstance.setProvisionState( 3 );
          }
      }

       /**
        * Builds, but does not save, a new MCSConfig under the given Switch; the container must be
        * non-null because its address and partition mask are read.
        */
       public TemplateInstance buildInstanceForContainer(Switch container)
       {
       	 MCSConfig newObject = new MCSConfig();

         newObject.setParent( container );
         newObject.setDeviceIpAddress( container.getDeviceIpAddress() );
         newObject.setTemplate( this );
         newObject.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
         // The instance takes the container's partition mask, not this template's.
         newObject.setPartitionMask(container.getPartitionMask());

         // Copies the same four values that reApplyTemplateToInstance writes, so a built instance
         // starts out matching the template.
         newObject.setRadioBand(getRadioBand());
         newObject.setMcsIndex(getMcsIndex());
         newObject.setMcsDataRate(getMcsDataRate());
         newObject.setMcsSupport(getMcsSupport());

         return newObject;
       }
}
