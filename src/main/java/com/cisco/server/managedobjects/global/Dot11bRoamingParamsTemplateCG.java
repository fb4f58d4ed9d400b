/*
 * Holds one set of 802.11b roaming parameters as a template and copies them onto the per-switch
 * Dot11bRoamingParams objects. Four parameters carry default, minimum and maximum constants, and
 * the fifth, transitionTimeDot11b, starts at zero. buildInstanceForContainer makes a fresh
 * instance for a switch, rebuildSingleInstanceForContainer takes the switch's existing child
 * object, and reApplyTemplateToInstance refreshes an instance already tied to this template. All
 * three copy the same five values and mark the instance compliant. Only the first sets parent,
 * device address and partition mask, and none of the three saves the instance.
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

public abstract class Dot11bRoamingParamsTemplateCG
   extends TemplateObject
{
   /**
    * Entity name string; getEntityClass returns the concrete Dot11bRoamingParamsTemplate class
    * rather than this abstract one.
    */
   public static final String CLASSNAME = "Dot11bRoamingParamsTemplate";
   public Class<?> getEntityClass() { return Dot11bRoamingParamsTemplate.class; }


   /**
    * Each parameter has a default and a MIN/MAX pair. The pairs are only declared here, and the
    * setters below store any int as given; for example the minimum RSSI default of -85 sits
    * between -90 and -80.
    */
   public static final int  DEFAULT_ROAMING_MODE_DOT11B               =  0;
   public static final long MIN_ROAMING_MODE_DOT11B                   =  0;
   public static final long MAX_ROAMING_MODE_DOT11B                   =  2;

   public static final int  DEFAULT_MINIMUM_RSSIDOT11B                = -85;
   public static final long MIN_MINIMUM_RSSIDOT11B                    = -90;
   public static final long MAX_MINIMUM_RSSIDOT11B                    = -80;

   public static final int  DEFAULT_ROAMING_HYSTERESIS_DOT11B         =  2;
   public static final long MIN_ROAMING_HYSTERESIS_DOT11B             =  2;
   public static final long MAX_ROAMING_HYSTERESIS_DOT11B             =  4;

   public static final int  DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11B    = -72;
   public static final long MIN_ADAPTIVE_SCAN_THRESHOLD_DOT11B        = -77;
   public static final long MAX_ADAPTIVE_SCAN_THRESHOLD_DOT11B        = -70;


   /**
    * The fields start at the defaults above, so a new template already holds values inside every
    * declared pair; transition time has no declared pair and starts at 0.
    */
   protected int roamingModeDot11b = DEFAULT_ROAMING_MODE_DOT11B;
   protected int minimumRSSIDot11b = DEFAULT_MINIMUM_RSSIDOT11B;
   protected int roamingHysteresisDot11b = DEFAULT_ROAMING_HYSTERESIS_DOT11B;
   protected int adaptiveScanThresholdDot11b = DEFAULT_ADAPTIVE_SCAN_THRESHOLD_DOT11B;
   protected int transitionTimeDot11b = 0;


   public int getRoamingModeDot11b() { return roamingModeDot11b; }
   public void setRoamingModeDot11b(int roamingModeDot11b) { this.roamingModeDot11b = roamingModeDot11b;}

   public int getMinimumRSSIDot11b() { return minimumRSSIDot11b; }
   public void setMinimumRSSIDot11b(int minimumRSSIDot11b) { this.minimumRSSIDot11b = minimumRSSIDot11b;}

   public int getRoamingHysteresisDot11b() { return roamingHysteresisDot11b; }
   public void setRoamingHysteresisDot11b(int roamingHysteresisDot11b) { this.roamingHysteresisDot11b = roamingHysteresisDot11b;}

   public int getAdaptiveScanThresholdDot11b() { return adaptiveScanThresholdDot11b; }
   public void setAdaptiveScanThresholdDot11b(int adaptiveScanThresholdDot11b) { this.adaptiveScanThresholdDot11b = adaptiveScanThresholdDot11b;}

   public int getTransitionTimeDot11b() { return transitionTimeDot11b; }
   public void setTransitionTimeDot11b(int transitionTimeDot11b) { this.transitionTimeDot11b = transitionTimeDot11b;}


   /**
    * Runs the inherited propagation, stores the mask on this object as well, and then saves the
    * object so the new mask is persisted.
    */
   public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException
   {
      super.propagatePartitionMask(partitionMask);
      setPartitionMask(partitionMask);
      // save to pick up any changes
      Dot11bRoamingParamsTemplateCG savedObj = (Dot11bRoamingParamsTemplateCG)ObjectManager.getInstance().saveObject(this);
   }

   /**
    * Attribute-name strings that match the field names, for code that refers to these properties
    * by name.
    */
   public static final String ROAMING_MODE_DOT11B           = "roamingModeDot11b";
   public static final String MINIMUM_RSSIDOT11B            = "minimumRSSIDot11b";
   public static final String ROAMING_HYSTERESIS_DOT11B     = "roamingHysteresisDot11b";
   public static final String ADAPTIVE_SCAN_THRESHOLD_DOT11B= "adaptiveScanThresholdDot11b";
   public static final String TRANSITION_TIME_DOT11B        = "transitionTimeDot11b";


   //
   // only a single instance of this template is allowed per container
   //
   public boolean allowedSingleInstanceInContainer() { return true; }

   //
   // returns the one and only instance for the passed in container
   //
   public TemplateInstance rebuildSingleInstanceForContainer(Switch deviceObj) 
      throws InternalException, ObjectNotFoundException
   {
     // Fetches the switch's existing Dot11bRoamingParams child rather than creating one, which
     // keeps the single instance per container that allowedSingleInstanceInContainer declares; the
     // cast assumes the child has that type.
     Dot11bRoamingParams object = (Dot11bRoamingParams )ConfigurationService.getInstance().getChildObject(deviceObj,"Dot11bRoamingParams");

     // Binds the instance to this template before copying the values, so it is marked compliant
     // with exactly these settings.
     object.setTemplate(this);
     object.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
     object.setRoamingModeDot11b(getRoamingModeDot11b());
     object.setMinimumRSSIDot11b(getMinimumRSSIDot11b());
     object.setRoamingHysteresisDot11b(getRoamingHysteresisDot11b());
     object.setAdaptiveScanThresholdDot11b(getAdaptiveScanThresholdDot11b());
     object.setTransitionTimeDot11b(getTransitionTimeDot11b());
     // Only provision state 2 is moved to 3; any other state is left as it was, and the object is
     // returned unsaved.
     if(object.getProvisionState() == 2)
     { // move the provision state from 2 to 3
       object.setProvisionState(3); 
     } 
     return object;
   }


   //
   // reapply the parameters of the this template to the passed in instance,
   //
   protected void reApplyTemplateToInstance(TemplateInstance inst)
      throws InternalException
   {
     // Same copy as the rebuild path but without setTemplate, so the instance is expected to point
     // at this template already; any other TemplateInstance type fails here with a
     // ClassCastException.
     Dot11bRoamingParams instance = (Dot11bRoamingParams)inst;

     instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
     instance.setRoamingModeDot11b(getRoamingModeDot11b());
     instance.setMinimumRSSIDot11b(getMinimumRSSIDot11b());
     instance.setRoamingHysteresisDot11b(getRoamingHysteresisDot11b());
     instance.setAdaptiveScanThresholdDot11b(getAdaptiveScanThresholdDot11b());
     instance.setTransitionTimeDot11b(getTransitionTimeDot11b());
     if(instance.getProvisionState() == 2)
     {
       instance.setProvisionState(3); // caller should take care of the save
     } 
     
   }



   public Dot11bRoamingParamsTemplateCG() {} // default constructor


   public TemplateInstance buildInstanceForContainer(Switch deviceObj)
   {
       // Builds a fresh, unsaved instance; parent, device address and partition mask all come from
       // the switch, so the instance is tied to it and shares its partitions.
       Dot11bRoamingParams inst = new Dot11bRoamingParams();  // setup defaults
       inst.setParent(deviceObj);

       inst.setDeviceIpAddress(deviceObj.getDeviceIpAddress());

       inst.setTemplate(this);   // point to my template
       inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

       inst.setPartitionMask(deviceObj.getPartitionMask());

       // These overwrite whatever the new instance started with, so the instance ends up matching
       // this template field for field.
       inst.setRoamingModeDot11b(getRoamingModeDot11b());
       inst.setMinimumRSSIDot11b(getMinimumRSSIDot11b());
       inst.setRoamingHysteresisDot11b(getRoamingHysteresisDot11b());
       inst.setAdaptiveScanThresholdDot11b(getAdaptiveScanThresholdDot11b());
       inst.setTransitionTimeDot11b(getTransitionTimeDot11b());
       return inst;
 }

}
