/*
 * Holds one device's 802.11a voice QoS settings: admission control support, maximum admission
 * bandwidth, reserved roaming bandwidth, voice control mode, and flags for traffic stream metrics
 * and expedited bandwidth. As a template instance it can be compared with a
 * Dot11aVoiceQosTemplate, used to find a stored template with the same values, or copied into a
 * new template. All three of those operations use the same six attributes. The setters store
 * values without checks; Dot11aVoiceQos passes validation to a helper. A new partition mask goes
 * to the superclass, is stored here, and the object is then saved.
 */
package com.cisco.server.managedobjects.global;

public abstract class Dot11aVoiceQosCG extends com.cisco.server.managedobjects.common.TemplateInstance {
    public final static String CLASSNAME = "Dot11aVoiceQos";

    @Override
    public Class<?> getEntityClass() { return Dot11aVoiceQos.class; }


    
    /**
     * The percent bounds are 40 to 85 with a default of 75; the bounds are declared long while the
     * field is int.
     */
    public static final int  DEFAULT_MAX_ADM_BANDWIDTH                            = 75;
    public static final long MIN_MAX_ADM_BANDWIDTH                                = 40;
    public static final long MAX_MAX_ADM_BANDWIDTH                                = 85;
    
    
    protected int  maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;
    
    /**
     * Max ADM bandwidth
     * Values : 40 thru 85 decimal digits.
     * Units : %
     * Default : 75
     * 
     */
     public int getMaxAdmBandwidth() { return maxAdmBandwidth; }    
     /**
      * Stores any int; the 40 to 85 limits are not applied in this setter.
      */
     public void setMaxAdmBandwidth( int value ) { 
                    maxAdmBandwidth = value; 
     }
         

    
    
    public static final int  DEFAULT_RESERVED_ROAM_BANDWIDTH                      = 6;
    public static final long MIN_RESERVED_ROAM_BANDWIDTH                          = 0;
    public static final long MAX_RESERVED_ROAM_BANDWIDTH                          = 25;
    
    
    protected int  reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;
    
    /**
     * 0 - 25%; the default value should be 6%
     * Units : %
     * Default : 6
     */
     public int getReservedRoamBandwidth() { return reservedRoamBandwidth; }    
     public void setReservedRoamBandwidth( int value ) { 
                    reservedRoamBandwidth = value; 
     }
         

    
    
    /**
     * Load-based is code 1 and static is code 2, so the default of 1 selects load-based, and the
     * count of 2 equals the highest code.
     */
    public static final int  DEFAULT_VOICE_CTRL                                   = 1;
    public static final int  ENUM_VOICE_CTRL_STATIC                                = 2;
    public static final int  ENUM_VOICE_CTRL_LOAD_BASED                            = 1;
    public static final int  ENUM_VOICE_CTRL__COUNT = 2;    
    protected int  voiceCtrl = DEFAULT_VOICE_CTRL;
    
    /**
     * the voice control mechanism
     * Values are static or loadBased
     * default: loadBased
     * 
     */
     public int getVoiceCtrl() { return voiceCtrl; }    
     public void setVoiceCtrl( int value ) { 
                    voiceCtrl = value; 
     }
         
    /**
     * Both boolean flags start false and, unlike the int attributes, have no DEFAULT constant.
     */
    protected boolean  isTrafficStreamMetricEnabled = false;
    
    /**
     * Enables or disables reporting of voice traffic stream metric
     * Values:  true or false 
     * Default: false
     * 
     */
     public boolean getIsTrafficStreamMetricEnabled() { return isTrafficStreamMetricEnabled; }    
     public void setIsTrafficStreamMetricEnabled( boolean value ) { 
                    isTrafficStreamMetricEnabled = value; 
     }
         
    
    protected boolean  isExpeditedBandwidthEnabled = false;
    
    /**
     * Enables or disables expedited bandwidth support 
     * Values:  enabled or disabled 
     * Default: disabled
     * 
     */
     public boolean getIsExpeditedBandwidthEnabled() { return isExpeditedBandwidthEnabled; }    
     public void setIsExpeditedBandwidthEnabled( boolean value ) { 
                    isExpeditedBandwidthEnabled = value; 
     }
         
    
    
    /**
     * These are the keys for the six compared attributes; the field for admCtrlSupport is declared
     * further down, next to compliesWith.
     */
    public static final String  ADM_CTRL_SUPPORT = "admCtrlSupport";
    public static final String  MAX_ADM_BANDWIDTH = "maxAdmBandwidth";
    public static final String  RESERVED_ROAM_BANDWIDTH = "reservedRoamBandwidth";
    public static final String  VOICE_CTRL = "voiceCtrl";
    public static final String  IS_TRAFFIC_STREAM_METRIC_ENABLED = "isTrafficStreamMetricEnabled";
    public static final String  IS_EXPEDITED_BANDWIDTH_ENABLED = "isExpeditedBandwidthEnabled";
    
    
    @Override
    public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask)
    throws  com.cisco.server.common.errors.InternalException,
            com.cisco.server.common.errors.ObjectNotFoundException,
            com.cisco.server.common.errors.ValidationException
    {
        
        super.propagatePartitionMask(mask);
        // The superclass goes first, then this object's own mask is set, then the save writes the
        // new mask out.
        this.setPartitionMask(mask);

          // save the object
          Dot11aVoiceQosCG savedObject = (Dot11aVoiceQosCG)
            com.cisco.server.managedobjects.common.ObjectManager.getInstance()
            .saveObject(this);
    }
    
    
    @Override
    public String getObjectName() {
        
          StringBuilder key = new StringBuilder();
          key.append("Dot11a Voice QOS ");
          
                
                // The name is the prefix followed by the device IP address, built the same way as
                // the EDCA instance name apart from the prefix.
                key.append(getDeviceIpAddress());
          
        
        return key.toString();
    }

    @Override
    public boolean compliesWith(com.cisco.server.managedobjects.common.TemplateObject object)
    {
        // A null argument, or a template object of any other type, fails here and gives false.
        if (!(object instanceof Dot11aVoiceQosTemplate)) {
            return false;
        }
        Dot11aVoiceQosTemplate template = (Dot11aVoiceQosTemplate) object;
        // Attributes are compared in turn and the first difference returns false, so true needs
        // all six to be equal; for example, a template that differs only in voiceCtrl, 2 against
        // 1, does not comply.
        if (template.getAdmCtrlSupport() != getAdmCtrlSupport()) {
            return false;
        }
        if (template.getMaxAdmBandwidth() != getMaxAdmBandwidth()) {
            return false;
        }
        if (template.getReservedRoamBandwidth() != getReservedRoamBandwidth()) {
            return false;
        }
        if (template.getVoiceCtrl() != getVoiceCtrl()) {
            return false;
        }
        if (template.getIsTrafficStreamMetricEnabled() != getIsTrafficStreamMetricEnabled()) {
            return false;
        }
        if (template.getIsExpeditedBandwidthEnabled() != getIsExpeditedBandwidthEnabled()) {
            return false;
        }
        return true;
    }

              /**
               * Defaults to false and, like the other five attributes, is used in compliance,
               * lookup and template building.
               */
              protected boolean admCtrlSupport = false;

     public boolean getAdmCtrlSupport() { return admCtrlSupport; }    
     public void setAdmCtrlSupport( boolean value ) { 
                    admCtrlSupport = value; 
     }

         @Override
         protected com.cisco.server.managedobjects.common.TemplateObject lookupTemplateObject()
         	throws  com.cisco.server.common.errors.InternalException
             {

             java.util.Properties props = new java.util.Properties();

             // Stays empty because no attribute is looked up by isNull, so the loop below adds
             // nothing.
             java.util.Collection nullables = new java.util.ArrayList();
             

    	         // All six attributes form the lookup key, so a found template matches this
    	         // instance in every compared flag.
    	         props.put("admCtrlSupport", new Boolean(getAdmCtrlSupport()));
    	         // Properties is a Hashtable of Objects, so each primitive value is boxed before
    	         // it is stored.
    	         props.put("maxAdmBandwidth", new Integer(getMaxAdmBandwidth()));
    	         props.put("reservedRoamBandwidth", new Integer(getReservedRoamBandwidth()));
    	         props.put("voiceCtrl", new Integer(getVoiceCtrl()));
    	         props.put("isTrafficStreamMetricEnabled", new Boolean(getIsTrafficStreamMetricEnabled()));
    	         props.put("isExpeditedBandwidthEnabled", new Boolean(getIsExpeditedBandwidthEnabled()));

             com.cisco.common.persistence.query.QueryCriteria qc =
             new com.cisco.common.persistence.query.QueryCriteria(Dot11aVoiceQosTemplate.class);

             com.cisco.common.persistence.query.ExpressionList exprList =
             com.cisco.common.persistence.query.Exprs.andList();

             // 1. generate 'isNull' for nullable fields
             for(java.util.Iterator i = nullables.iterator(); i.hasNext();)
             {
                 String propertyName = (String)i.next();
                 exprList.add(com.cisco.common.persistence.query.Exprs.isNull(propertyName));
             }

             // 2. generate 'eq' for <name,value> in the map
             if(!props.isEmpty())
             {
                 // props always holds six entries here, so this equality clause is always added.
                 exprList.add(com.cisco.common.persistence.query.Exprs.allEq(props));
             }


             // 3. don't lookup the filler
             exprList.add(com.cisco.common.persistence.query.Exprs.ne("templateName", "FILLER_TEMPLATE"));

             // The resulting filter requires all six attributes to be equal AND the template name
             // to be something other than FILLER_TEMPLATE.
             qc.setExpression(exprList);

             java.util.List list =
             com.cisco.server.services.ConfigurationService.getInstance()
             .getObjectsByQuery(qc);

             // No match gives null; more than one match gives the first element of the returned
             // list.
             return list.isEmpty() ? null :
             (com.cisco.server.managedobjects.common.TemplateObject) list.get(0);
         }

         @Override
         protected com.cisco.server.managedobjects.common.TemplateObject buildTemplateObject()
         {
             // Copies the same six attributes the lookup uses as its key, so the new template
             // complies with this instance.
             Dot11aVoiceQosTemplate template = new Dot11aVoiceQosTemplate();
    	         template.setAdmCtrlSupport(getAdmCtrlSupport());
    	         template.setMaxAdmBandwidth(getMaxAdmBandwidth());
    	         template.setReservedRoamBandwidth(getReservedRoamBandwidth());
    	         template.setVoiceCtrl(getVoiceCtrl());
    	         template.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
    	         template.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());
             
             return template;
         }
         
    
}
