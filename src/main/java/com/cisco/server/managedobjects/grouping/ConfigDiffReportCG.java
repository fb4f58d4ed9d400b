/*
 * Holds the stored fields of a configuration diff report: the kind of configuration it covers, how
 * it differs, a display name, a message code and a time, each with a plain getter and setter. The
 * string constants give the field names for use elsewhere, and getEntityClass ties this abstract
 * base to the concrete ConfigDiffReport type. propagatePartitionMask runs the inherited
 * propagation, then sets the mask on this object and saves it through the ObjectManager singleton;
 * it visits no child objects.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ConfigDiffReportCG extends ManagedObject
{
    public static final String CLASSNAME = "ConfigDiffReport";


// 	CLASS CONSTANTS


    public static final int ENUM_REPORT_TYPE_TEMPLATE = 1;
    public static final int ENUM_REPORT_TYPE_MOBILITY_GROUP = 2;
    public static final int ENUM_REPORT_TYPE_MOBILITY_MEMBER = 3;

    /**
     * Report types are numbered 1 to 3, so a count of 3 equals both the number of values and the
     * highest value.
     */
    public static final int ENUM_REPORT_TYPE__COUNT = 3;

    public static final int ENUM_DIFF_TYPE_DOES_NOT_EXIST = 1;
    public static final int ENUM_DIFF_TYPE_ATTRIBUTES_DIFFERENT = 2;

    /**
     * Diff types run 1 to 2, so the count of 2 is also the highest valid code.
     */
    public static final int ENUM_DIFF_TYPE__COUNT = 2;

// 	CLASS FIELDS


    protected int
    reportType = 0;

    /**
     * Like reportType, diffType starts at 0, which matches none of the ENUM_ codes, so a report
     * whose type was never set reads as none of the declared kinds.
     */
    protected int
    diffType = 0;

    protected String
    configDisplayName = null;

    protected String
    diffMsgCode = null;

    protected long
    timeStamp = 0L;


// 	CLASS ATTRIBUTE NAMES


    public static final String REPORT_TYPE = "reportType";
    /**
     * Each name string repeats its field's name exactly, so renaming a field means changing its
     * constant to match.
     */
    public static final String DIFF_TYPE = "diffType";
    public static final String CONFIG_DISPLAY_NAME = "configDisplayName";
    public static final String DIFF_MSG_CODE = "diffMsgCode";
    public static final String TIME_STAMP = "timeStamp";


////  METHODS


// CONSTRUCTOR


     public ConfigDiffReportCG()
        {
        }


// PERSISTENCE METHODS


    public
    Class<?>
    getEntityClass ()
        {
        // Returns the fixed ConfigDiffReport class rather than getClass(), so every subclass
        // instance reports the same entity class.
        return ConfigDiffReport.class;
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
        


     // Attribute: diffType
     

    public int
    getDiffType ()
        {
        return diffType;
        }

    public void
    setDiffType (int val)
        {
        diffType = val;
        }
        


     // Attribute: configDisplayName
     

    public String
    getConfigDisplayName ()
        {
        return configDisplayName;
        }

    public void
    setConfigDisplayName (String val)
        {
        configDisplayName = val;
        }
        


     // Attribute: diffMsgCode
     

    public String
    getDiffMsgCode ()
        {
        return diffMsgCode;
        }

    public void
    setDiffMsgCode (String val)
        {
        diffMsgCode = val;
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
        // If saveObject throws, the new mask is already set on this object in memory but the
        // exception reaches the caller.
        ConfigDiffReportCG entity = 
                         (ConfigDiffReportCG) ObjectManager.getInstance ().saveObject (this);
        }

    
// NAMING METHOD


    public
    String
    getObjectName ()
        {
        StringBuilder buff = new StringBuilder ();

        buff.append ("ConfigDiffReport ");
        // The name is the fixed prefix, one space, then the object id.
        buff.append (this.getObjectId ());

        return (buff.toString ());
        }

    }
