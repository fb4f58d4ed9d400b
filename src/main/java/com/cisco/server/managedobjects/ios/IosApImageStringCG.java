/*
 * Holds one image-string entry reported for a device: an integer index and a string, each with a
 * plain getter and setter. propagatePartitionMask lets the inherited propagation run first, then
 * stamps the mask on this object and writes it through the ObjectManager singleton, so the save
 * always follows the parent's step. getObjectName builds a readable label from the device address
 * and the index.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosApImageStringCG extends DeviceObject
{
    // Class name and member constants
    public static final String CLASSNAME = "IosApImageString";

    // -------------------------------------------------------------------------

    public IosApImageStringCG ()
    {
        super();
    }

    /**
     * Reports the concrete IosApImageString class rather than this abstract base.
     */
    public Class<?> getEntityClass()
    {
        return IosApImageString.class;
    }

    // -------------------------------------------------------------------------

    // Attributes
    protected int ciscoImageIndex = 0;
    protected String ciscoImageString = null;

    public int getCiscoImageIndex ()
    {
        return this.ciscoImageIndex;
    }

    public void setCiscoImageIndex (int inputCiscoImageIndex)
    {
        this.ciscoImageIndex = inputCiscoImageIndex;
    }

    /**
     * Spelled exactly as the field it names, so renaming ciscoImageIndex means changing this
     * string too.
     */
    static public final String CISCO_IMAGE_INDEX = "ciscoImageIndex";

    public String getCiscoImageString ()
    {
        return this.ciscoImageString;
    }

    public void setCiscoImageString (String inputCiscoImageString)
    {
        this.ciscoImageString = inputCiscoImageString;
    }

    static public final String CISCO_IMAGE_STRING = "ciscoImageString";


    // -------------------------------------------------------------------------

    public void propagatePartitionMask (PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException  
    {
        // The inherited propagation runs before this object's own mask is set; if it throws, the
        // mask is not set here and nothing is saved.
        super.propagatePartitionMask(mask);

        // Set partitionMask and save object
        setPartitionMask((mask));
        IosApImageStringCG ret = (IosApImageStringCG)ObjectManager.getInstance().saveObject(this);
    }

    /*
     * Get some kind of printable name that a human can understand or be able to find easily
     */
    public String getObjectName(){
        StringBuilder objectName = new StringBuilder();

        objectName.append( "IosApImageString ");
        objectName.append( this.getDeviceIpAddress());
        objectName.append( "/" +getCiscoImageIndex());

        return objectName.toString();
    }


}
