/*
 * Records which template a configuration group points to, by template id, class name and template
 * name, with plain getters and setters. propagatePartitionMask runs the inherited propagation,
 * then sets the mask on this object and saves it through the ObjectManager singleton.
 * ConfigGroupCG calls that method for each of its template refs when spreading its own mask.
 * getObjectName builds the display name from the template id, not from this object's own id.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class GroupTemplateRefCG extends ManagedObject
{
    public static final String CLASSNAME = "GroupTemplateRef";


// 	CLASS CONSTANTS

     public static final int MAX_LENGTH_TEMPLATE_CLASS_NAME        = 128;
     /**
      * The class-name and template-name limits are both 128, and neither setter enforces them.
      */
     public static final int MAX_LENGTH_TEMPLATE_NAME        = 128;

// 	CLASS FIELDS


    protected long
    templateId = 0L;

    /**
     * templateId starts at 0 until setTemplateId is called.
     */
    protected String
    templateClassName = null;

    protected String
    templateName = null;



// 	CLASS ATTRIBUTE NAMES


    public static final String TEMPLATE_ID = "templateId";
    public static final String TEMPLATE_CLASS_NAME = "templateClassName";
    public static final String TEMPLATE_NAME = "templateName";



////  METHODS


// CONSTRUCTOR


     public GroupTemplateRefCG()
        {
        }


// PERSISTENCE METHODS


    public
    Class<?>
    getEntityClass ()
        {
        // Returns the fixed GroupTemplateRef class for every subclass instance.
        return GroupTemplateRef.class;
        }


// ATTRIBUTE ACCESS METHODS


     // Attribute: templateId
     

    public long
    getTemplateId ()
        {
        return templateId;
        }

    public void
    setTemplateId (long val)
        {
        templateId = val;
        }
        


     // Attribute: templateClassName
     

    public String
    getTemplateClassName ()
        {
        return templateClassName;
        }

    public void
    setTemplateClassName (String val)
        {
        templateClassName = val;
        }
        


     // Attribute: templateName
     

    public String
    getTemplateName ()
        {
        return templateName;
        }

    public void
    setTemplateName (String val)
        {
        templateName = val;
        }
        


// PARTITION PROPAGATION

 
    public void
    propagatePartitionMask (PartitionMask mask)
                throws InternalException, 
                       ObjectNotFoundException,  
                       ValidationException
        {
        // The inherited propagation runs before this object's own mask is set and saved.
        super.propagatePartitionMask (mask);

        setPartitionMask (mask);
        // The object returned by saveObject is cast back to this base type; an exception from the
        // save leaves the mask set in memory only.
        GroupTemplateRefCG entity = 
                   (GroupTemplateRefCG) ObjectManager.getInstance ().saveObject (this);
        }

    
// NAMING METHOD


    public
    String
    getObjectName ()
        {
        StringBuilder buff = new StringBuilder ();

        buff.append ("Group Template Ref ");
        // The name uses the template id. An unset ref is named "Group Template Ref 0", and two
        // refs to the same template get the same name.
        buff.append (this.getTemplateId ());

        return (buff.toString ());
        }

    }
