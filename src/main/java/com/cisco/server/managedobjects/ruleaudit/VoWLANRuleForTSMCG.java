package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/** 
 * This is the Codegen class for VoWLANRuleForTSM.
 */
public abstract class VoWLANRuleForTSMCG extends VoWLANRuleAudit
{
    /// <summary>
    /// Class name. 
    /// </summary>
    public static final String CLASSNAME = "VoWLANRuleForTSM";

    /// <summary>
    /// Default value for tsmEnabled11a
    /// </summary>
    public static final boolean DEFAULT_TSM_ENABLED11A = true;

    /// <summary>
    /// Default value for tsmEnabled11bg
    /// </summary>
    public static final boolean DEFAULT_TSM_ENABLED11BG = true;

    /// <summary>
    /// Constructor used to instantiate a new object.
    /// </summary>
    public VoWLANRuleForTSMCG() 
    {
        // Field initializers such as tsmEnabled11a = DEFAULT_TSM_ENABLED11A run right after this
        // super() call and before the assignments below, even though they appear further down the
        // file.
        super();
        
        // These inherited fields are set after super() returns, so they replace whatever the
        // superclass constructor left in them. A new TSM rule starts both valid and enabled.
        name = CLASSNAME;
        valid = true;
        enabled = true;
    }

    /**
     * Get the class of the derived Data Object
     * @return The derived Data Object class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass rather than this abstract class, so any instance built on
        // this base reports VoWLANRuleForTSM as its entity class.
        return VoWLANRuleForTSM.class;
    }
    
    /// <summary>
    /// TSM Enabled for 11a band
    /// </summary>
    protected boolean tsmEnabled11a = DEFAULT_TSM_ENABLED11A;
    
    /**
     * Get the tsmEnabled11a value
     * @return tsmEnabled11a value
     */
    public boolean getTsmEnabled11a()
    {
        return tsmEnabled11a;
    }

    /**
     * Set the tsmEnabled11a value
     * @param i_value - tsmEnabled11a value
     */
    public void setTsmEnabled11a(boolean i_value)
    {
        // Both bands default to true through DEFAULT_TSM_ENABLED11A and DEFAULT_TSM_ENABLED11BG,
        // so a new rule has TSM on for 11a and 11bg until set otherwise.
        tsmEnabled11a = i_value;
    }

    /// <summary>
    /// TSM Enabled for 11bg band
    /// </summary>
    protected boolean tsmEnabled11bg = DEFAULT_TSM_ENABLED11BG;
    
    /**
     * Get the tsmEnabled11bg value
     * @return tsmEnabled11bg value
     */
    public boolean getTsmEnabled11bg()
    {
        return tsmEnabled11bg;
    }

    /**
     * Set the tsmEnabled11bg value
     * @param i_value - tsmEnabled11bg value
     */
    public void setTsmEnabled11bg(boolean i_value)
    {
        tsmEnabled11bg = i_value;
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
    /// The name of the TSM_ENABLED11A field 
    /// </summary>
    public static final String TSM_ENABLED11A = "tsmEnabled11a";

    /// <summary>
    /// The name of the TSM_ENABLED11BG field 
    /// </summary>
    public static final String TSM_ENABLED11BG = "tsmEnabled11bg";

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
        // The superclass step runs first, and if it throws, this object's mask is left unchanged
        // and nothing is saved. If the save below throws, the new mask has already been set on
        // this instance.
        super.propagatePartitionMask(i_partitionMask);

        // Set the partition mask on this object.
        this.setPartitionMask(i_partitionMask);

        // Save the object
        VoWLANRuleForTSMCG object = (VoWLANRuleForTSMCG)ObjectManager.getInstance().saveObject(this);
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
        // For object id 42 this gives "VoWLANRuleForTSM 42".
        objectName.append(this.getObjectId());

        return objectName.toString();
    }
}
