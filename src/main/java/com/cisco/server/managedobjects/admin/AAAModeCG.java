/*
 * Keeps the stored fields of an AAA mode record: an integer mode picked from the local, RADIUS and
 * TACACS codes, a local-fallback flag and a fallback-type code, each with a constant naming its
 * field. Setters store values without range checks. getEntityClass reports AAAMode as the entity
 * type. propagatePartitionMask pushes a partition mask through the parent class, sets it here and
 * saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AAAModeCG extends ManagedObject
{
    public static final   String CLASSNAME        = "AAAMode";

    /**
     * The codes start at 1, so ENUM_AAA_MODE__COUNT of 3 is the number of modes, not the largest
     * code's index; the default 1 selects local mode.
     */
    public static final int DEFAULT_AAA_MODE = 1 ;
    public static final int ENUM_AAA_MODE_LOCAL = 1 ;
    public static final int ENUM_AAA_MODE_RADIUS = 2 ;
    public static final int ENUM_AAA_MODE_TACACS = 3 ;
    public static final int ENUM_AAA_MODE__COUNT = 3 ;

    public static final boolean DEFAULT_LOCAL_FALLBACK  = false ;

    /**
     * Default 1 means fallback applies on no response; 2 is the only other code.
     */
    public static final int DEFAULT_FALLBACK_TYPE = 1 ;
    public static final int ENUM_FALLBACK_TYPE_NO_RESPONSE = 1 ;
    public static final int ENUM_FALLBACK_TYPE_NEGATIVE_RESPONSE = 2 ;
    public static final int ENUM_FALLBACK_TYPE__COUNT = 2 ;


    /**
     * These initializers repeat the DEFAULT_ values as literals, so changing a DEFAULT_ constant
     * does not change what a new object starts with.
     */
    protected   int aaaMode =                1;
    protected   boolean  localFallback  =                false;
    protected   int fallbackType =                1;

    public static final String  AAA_MODE = "aaaMode";

    public static final String  LOCAL_FALLBACK = "localFallback";

    public static final String  FALLBACK_TYPE = "fallbackType";


    public AAAModeCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return AAAMode.class;
    }

    public  int getAaaMode()
    {
        return aaaMode;
    }

    public void setAaaMode(
        int aaaMode)
    {

			this.aaaMode = aaaMode;

    }

    public  boolean  getLocalFallback()
    {
        return localFallback;
    }

    public void setLocalFallback(
        boolean  localFallback)
    {

			this.localFallback = localFallback;

    }

    public  int getFallbackType()
    {
        return fallbackType;
    }

    public void setFallbackType(
        int fallbackType)
    {

			this.fallbackType = fallbackType;

    }


    /**
     * Order matters here: the parent's propagation runs first, then this object's own mask is set,
     * and only then is it saved, so the saved state includes the new mask.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        AAAModeCG aAAMode = (AAAModeCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("AAA Configuration Mode ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
