/*
 * Stores two integer choices for auditing: whether auditing is basic or template-based, and
 * whether all parameters or only selected ones are covered. Both use zero-based codes with __COUNT
 * giving the number of choices. Both default to 0, and their setters store values without checks.
 * Partition propagation saves the object, and the display name comes from the object id.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AuditSettingsCG extends ManagedObject
{
    public static final String CLASSNAME = "AuditSettings";

    /**
     * Codes here start at 0, unlike the 1-based AAA mode codes, so 0 is a real choice (basic
     * auditing, all parameters) rather than an unset marker.
     */
    public static final int DEFAULT_AUDIT_SETTINGS = 0;
    public static final int ENUM_AUDIT_SETTINGS_BASIC = 0;
    public static final int ENUM_AUDIT_SETTINGS_TEMPLATE = 1;
    public static final int ENUM_AUDIT_SETTINGS__COUNT = 2;

    public static final int DEFAULT_PARAMETER_SETTINGS = 0;
    public static final int ENUM_PARAMETER_SETTINGS_ALL_PARAMETERS = 0;
    public static final int ENUM_PARAMETER_SETTINGS_SELECTED_PARAMETERS = 1;
    public static final int ENUM_PARAMETER_SETTINGS__COUNT = 2;

    /**
     * The literal 0 initializers match the two DEFAULT_ constants.
     */
    protected int auditSettings =                0;
    protected int parameterSettings =                0;

    public static final String  AUDIT_SETTINGS = "auditSettings";

    public static final String  PARAMETER_SETTINGS = "parameterSettings";


    public AuditSettingsCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return AuditSettings.class;
    }

    public  int getAuditSettings()
    {
        return auditSettings;
    }

    public void setAuditSettings(
        int auditSettings)
    {

			this.auditSettings = auditSettings;

    }

    public  int getParameterSettings()
    {
        return parameterSettings;
    }

    public void setParameterSettings(
        int parameterSettings)
    {

			this.parameterSettings = parameterSettings;

    }


    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        AuditSettingsCG auditSettings = (AuditSettingsCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("AuditSettings ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
