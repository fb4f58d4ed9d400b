/*
 * Holds one device's 802.11a EDCA profile code and MAC optimization flag as a template instance.
 * Three methods work on the same pair of values: compliesWith compares the instance with a
 * Dot11aVoiceEdcaTemplate, lookupTemplateObject finds a stored template that matches it, and
 * buildTemplateObject makes a new template from it. Because all three use the same values, a
 * template built from an instance is one the lookup would find and the compliance check would
 * accept. A new partition mask goes to the superclass first, is then stored on this object, and
 * the object is then saved through the object manager.
 */
package com.cisco.server.managedobjects.global;

public abstract class Dot11aVoiceEdcaCG extends com.cisco.server.managedobjects.common.TemplateInstance {
    public final static String CLASSNAME = "Dot11aVoiceEdca";

    @Override
    public Class<?> getEntityClass() { return Dot11aVoiceEdca.class; }


    
    /**
     * Profile codes run from 1 to 4 and the default is code 1, so the count constant equals the
     * highest code rather than one past it.
     */
    public static final int  DEFAULT_D11A_EDCA_PROFILE                           = 1;
    public static final int  ENUM_D11A_EDCA_PROFILE_WMM                           = 1;
    public static final int  ENUM_D11A_EDCA_PROFILE_SPECTRALINK_VOICE_PRIORITY    = 2;
    public static final int  ENUM_D11A_EDCA_PROFILE_VOICE_OPTIMIZED               = 3;
    public static final int  ENUM_D11A_EDCA_PROFILE_VOICE_AND_VIDEO_OPTIMIZED     = 4;
    public static final int  ENUM_D11A_EDCA_PROFILE__COUNT = 4;
    
    protected int  d11aEdcaProfile = DEFAULT_D11A_EDCA_PROFILE;
    
    public static final boolean  DEFAULT_D11A_MAC_OPTIMIZATION             = false;
    
    protected boolean  d11aMacOptimization = DEFAULT_D11A_MAC_OPTIMIZATION;
    
    
    public int getD11aEdcaProfile() { return d11aEdcaProfile; }    
    /**
     * Stores any int as given, with no check against the 1 to 4 codes.
     */
    public void setD11aEdcaProfile( int value ) { 
                    d11aEdcaProfile = value; 
     }
    
    public boolean getD11aMacOptimization() { return d11aMacOptimization; }    
    public void setD11aMacOptimization( boolean value ) { 
                    d11aMacOptimization = value; 
     }
    
    
    /**
     * These property-name keys are the same strings that lookupTemplateObject uses as its query
     * keys.
     */
    public static final String  D11A_EDCA_PROFILE = "d11aEdcaProfile";
    public static final String  D11A_MAC_OPTIMIZATION = "d11aMacOptimization";
    
    
    @Override
    public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask)
    throws  com.cisco.server.common.errors.InternalException,
            com.cisco.server.common.errors.ObjectNotFoundException,
            com.cisco.server.common.errors.ValidationException
    {
        
        super.propagatePartitionMask(mask);
        // The superclass takes the mask before this object does, and the save that follows writes
        // the new mask out.
        this.setPartitionMask(mask);

          // save the object
          Dot11aVoiceEdcaCG savedObject = (Dot11aVoiceEdcaCG)
            com.cisco.server.managedobjects.common.ObjectManager.getInstance()
            .saveObject(this);
    }
    
    
    @Override
    public String getObjectName() {
        
          StringBuilder key = new StringBuilder();
          key.append("Dot11a Voice EDCA ");
          
                
                // The name is the fixed prefix followed directly by the device IP address; a null
                // address appears as the text null.
                key.append(getDeviceIpAddress());
          
        
        return key.toString();
    }

    @Override
    public boolean compliesWith(com.cisco.server.managedobjects.common.TemplateObject object)
    {
        // A null argument or any other template type fails this test, so the method returns false
        // instead of failing on the cast.
        if (!(object instanceof Dot11aVoiceEdcaTemplate)) {
            return false;
        }
        Dot11aVoiceEdcaTemplate template = (Dot11aVoiceEdcaTemplate) object;
        if (template.getD11aEdcaProfile() != getD11aEdcaProfile()) {
            return false;
        }
        if (template.getD11aMacOptimization() != getD11aMacOptimization()) {
            return false;
        }
        return true;
    }

         @Override
         protected com.cisco.server.managedobjects.common.TemplateObject lookupTemplateObject()
         	throws  com.cisco.server.common.errors.InternalException
             {

             java.util.Properties props = new java.util.Properties();

             // No field is nullable here, so this list stays empty and the isNull loop below adds
             // no clause.
             java.util.Collection nullables = new java.util.ArrayList();
             

    	         // Both the EDCA profile and the MAC flag are query criteria, matching what
    	         // compliesWith checks.
    	         props.put("d11aEdcaProfile", new Integer(getD11aEdcaProfile()));
    	         props.put("d11aMacOptimization", Boolean.valueOf(getD11aMacOptimization()));

             com.cisco.common.persistence.query.QueryCriteria qc =
             new com.cisco.common.persistence.query.QueryCriteria(Dot11aVoiceEdcaTemplate.class);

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
                 exprList.add(com.cisco.common.persistence.query.Exprs.allEq(props));
             }


             // 3. don't lookup the filler
             exprList.add(com.cisco.common.persistence.query.Exprs.ne("templateName", "FILLER_TEMPLATE"));

             // The finished filter requires the profile and the flag to be equal AND the template
             // name to be something other than FILLER_TEMPLATE.
             qc.setExpression(exprList);

             java.util.List list =
             com.cisco.server.services.ConfigurationService.getInstance()
             .getObjectsByQuery(qc);

             // With no match this returns null; with several matches, only the first element of
             // the returned list is used.
             return list.isEmpty() ? null :
             (com.cisco.server.managedobjects.common.TemplateObject) list.get(0);
         }

         @Override
         protected com.cisco.server.managedobjects.common.TemplateObject buildTemplateObject()
         {
             // The new template gets only the two attributes; its other fields, such as its name,
             // keep the template class defaults.
             Dot11aVoiceEdcaTemplate template = new Dot11aVoiceEdcaTemplate();
    	         template.setD11aEdcaProfile(getD11aEdcaProfile());
    	         template.setD11aMacOptimization(getD11aMacOptimization());
             
             return template;
         }
         
    
}
