/*
 * Holds a failure report for a configuration operation: what kind of configuration it concerns,
 * the config and instance names, the error message and trace text, a time, a template flag and a
 * description. Each field has a plain getter and setter, and the string constants give the field
 * names. propagatePartitionMask runs the inherited propagation, then sets the mask on this object
 * and saves it through the ObjectManager singleton. getObjectName builds the display name from the
 * object id.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class OperationFailureReportCG extends ManagedObject
{
    public static final String CLASSNAME = "OperationFailureReport";


// 	CLASS CONSTANTS


    public static final int ENUM_REPORT_TYPE_TEMPLATE = 1;
    public static final int ENUM_REPORT_TYPE_MOBILITY_GROUP = 2;
    public static final int ENUM_REPORT_TYPE_MOBILITY_MEMBER = 3;
    /**
     * The first three codes have the same names and numbers as in ConfigDiffReportCG; code 4 is
     * declared only in this class.
     */
    public static final int ENUM_REPORT_TYPE_COUNTRY_OR_DCA = 4;

    /**
     * Report types run 1 to 4, so the count equals the highest valid code.
     */
    public static final int ENUM_REPORT_TYPE__COUNT = 4;

    public static final boolean DEFAULT_IS_TEMPLATE  = false;
    /**
     * description starts as an empty string, while the other string fields start as null.
     */
    public static final String DEFAULT_DESCRIPTION  = "";

// 	CLASS FIELDS


    protected int
    reportType = 0;

    /**
     * reportType starts at 0, which is none of the four ENUM_ codes, until a type is set.
     */
    protected String
    configName = null;

    protected String
    instanceName = null;

    protected String
    errorMessage = null;

    protected String
    exceptionTrace = null;

    protected long
    timeStamp = 0L;

    /**
     * isTemplate is stored separately from reportType. Setting the type to
     * ENUM_REPORT_TYPE_TEMPLATE does not change this flag, so callers set the two fields
     * independently.
     */
    protected boolean
    isTemplate = DEFAULT_IS_TEMPLATE;

    protected String
    description = DEFAULT_DESCRIPTION;


// 	CLASS ATTRIBUTE NAMES


    public static final String REPORT_TYPE = "reportType";
    public static final String CONFIG_NAME = "configName";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String EXCEPTION_TRACE = "exceptionTrace";
    public static final String TIME_STAMP = "timeStamp";
    public static final String IS_TEMPLATE = "isTemplate";
    public static final String DESCRIPTION = "description";



////  METHODS


// CONSTRUCTOR


     public OperationFailureReportCG()
        {
        }


// PERSISTENCE METHODS


    public
    Class<?>
    getEntityClass ()
        {
        // Returns the fixed OperationFailureReport class for every subclass instance.
        return OperationFailureReport.class;
        }



// ATTRIBUTE ACCESS METHODS


     // Attribute: reportType
     

    public int
    getReportType ()
        {
        return reportType;
        }

    public void
    setReportType (int val)
        {
        reportType = val;
        }
        


     // Attribute: configName
     

    public String
    getConfigName ()
        {
        return configName;
        }

    public void
    setConfigName (String val)
        {
        configName = val;
        }
        


     // Attribute: instanceName
     

    public String
    getInstanceName ()
        {
        return instanceName;
        }

    public void
    setInstanceName (String val)
        {
        instanceName = val;
        }
        


     // Attribute: errorMessage
     

    public String
    getErrorMessage ()
        {
        return errorMessage;
        }

    public void
    setErrorMessage (String val)
        {
        errorMessage = val;
        }
        


     // Attribute: exceptionTrace
     

    public String
    getExceptionTrace ()
        {
        return exceptionTrace;
        }

    public void
    setExceptionTrace (String val)
        {
        exceptionTrace = val;
        }
        


     // Attribute: timeStamp
     

    public long
    getTimeStamp ()
        {
        return timeStamp;
        }

    public void
    setTimeStamp (long val)
        {
        timeStamp = val;
        }
        


     // Attribute: isTemplate
     

    public boolean
    getIsTemplate ()
        {
        return isTemplate;
        }

    public void
    setIsTemplate (boolean val)
        {
        isTemplate = val;
        }
        


     // Attribute: description
     

    public String
    getDescription ()
        {
        return description;
        }

    public void
    setDescription (String val)
        {
        description = val;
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
        // If saveObject throws, the mask is already set on this object in memory and the exception
        // reaches the caller.
        OperationFailureReportCG entity = 
                   (OperationFailureReportCG) ObjectManager.getInstance ().saveObject (this);
        }

    
// NAMING METHOD


    public
    String
    getObjectName ()
        {
        StringBuilder buff = new StringBuilder ();

        buff.append ("OperationFailureReport ");
        // The name is the fixed prefix, one space, then the object id, so two reports on the same
        // config still get different names.
        buff.append (this.getObjectId ());

        return (buff.toString ());
        }

    }
