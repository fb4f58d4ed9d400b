package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/** 
 * This is the Codegen class for VoWLANRuleForWMM.
 */
public abstract class VoWLANRuleForWMMCG extends VoWLANRuleAudit
{
    /// <summary>
    /// Class name. 
    /// </summary>
    public static final String CLASSNAME = "VoWLANRuleForWMM";

    /// <summary>
    /// Default value for wme
    /// </summary>
    public static final int DEFAULT_WME = 1;

    /**
     * wme is a plain int and 0, 1 and 2 are its only defined values. DEFAULT_WME (1) equals
     * ENUM_WME_ALLOWED.
     */
    public static final int ENUM_WME_DISABLED = 0;
    public static final int ENUM_WME_ALLOWED = 1;
    public static final int ENUM_WME_REQUIRED = 2;

    /**
     * This is the number of defined values, so a valid wme satisfies 0 <= wme < 3.
     */
    public static final int ENUM_WME__COUNT = 3;

    /// <summary>
    /// Constructor used to instantiate a new object.
    /// </summary>
    public VoWLANRuleForWMMCG() 
    {
        super();
        
        // Unlike the TSM rule, a new WMM rule starts with valid set to false, although it is still
        // enabled.
        name = CLASSNAME;
        valid = false;
        enabled = true;
    }

    /**
     * Get the class of the derived Data Object
     * @return The derived Data Object class
     */
    @Override
    public Class<?> getEntityClass()
    {
        return VoWLANRuleForWMM.class;
    }
    
    /// <summary>
    /// WME setting (one of the ENUM_WME_* values)
    /// </summary>
    protected int wme = DEFAULT_WME;
    
    /**
     * Get the wme value
     * @return wme value
     */
    public int getWme()
    {
        return wme;
    }

    /**
     * Set the wme value
     * @param i_value - wme value
     */
    public void setWme(int i_value)
    {
        // The value is stored as given, and no check against the ENUM_WME_* range is made here.
        wme = i_value;
    }

    /// <summary>
    /// The name of the NAME field 
    /// </summary>
    public static final String NAME = "name";

    /// <summary>
    /// The name of the VALID field 
    /// </summary>
    public static final String VALID = "valid";

    /// <summary>
    /// The name of the ENABLED field 
    /// </summary>
    public static final String ENABLED = "enabled";

    /// <summary>
    /// The name of the WME field 
    /// </summary>
    public static final String WME = "wme";

    /**
      * Set the SW partitionMask for this object. 
      * @param i_partitionMask the partitionMask to propagate
      * @throws InternalException
      * @throws ObjectNotFoundException
      * @throws ValidationException
      */
    @Override
    public void propagatePartitionMask(PartitionMask i_partitionMask) 
                                        throws InternalException, ObjectNotFoundException,ValidationException
    {
        // This follows the same order as the TSM rule: superclass first, then the mask is set,
        // then the object is saved. A failed save leaves the new mask in memory.
        super.propagatePartitionMask(i_partitionMask);

        // Set the partition mask on this object.
        this.setPartitionMask(i_partitionMask);

        // Save the object
        VoWLANRuleForWMMCG object = (VoWLANRuleForWMMCG)ObjectManager.getInstance().saveObject(this);
    }    
    
    /**
     * Build and return the object name that is used in debugging logs
     * @return The object name (type and id)
     */
    @Override
    public String getObjectName()
    {
        StringBuilder objectName = new StringBuilder();
        objectName.append(CLASSNAME);
        objectName.append(" ");
        // For object id 7 this gives "VoWLANRuleForWMM 7".
        objectName.append(this.getObjectId());

        return objectName.toString();
    }
}
