/*
 * Stores a device's web access settings: a plain and a secure web mode as int codes and two
 * certificate type strings. The setters store any int, so the enum constants below are the only
 * guide to valid codes. propagatePartitionMask propagates through the superclass, sets the mask
 * here and passes the object to the ObjectManager instance's saveObject. getObjectName labels the
 * object with a fixed phrase and the device IP.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes of class WebConfig
 * @see com.cisco.server.managedobjects.bridge.WebConfig
 */
public abstract class WebConfigCG
    extends DeviceObject
{
    public static final String CLASSNAME = "WebConfig";

// enumerated type webMode constants
    public static final int ENUM_WEB_MODE_ENABLE = 1;
    public static final int ENUM_WEB_MODE_DISABLE = 2;
    public static final int ENUM_WEB_MODE__COUNT = 2;

// enumerated type secureWebMode constants
    public static final int ENUM_SECURE_WEB_MODE_ENABLE = 1;
    public static final int ENUM_SECURE_WEB_MODE_DISABLE = 0;
    public static final int ENUM_SECURE_WEB_MODE__COUNT = 2;

    /**
     * Both modes start at 0; for secureWebMode that equals the disable code, but for webMode 0
     * matches neither of its two codes.
     */
    protected int webMode = 0;
    protected int secureWebMode = 0;
    protected String webAdminCertType = null;
    protected String webAuthCertType = null;

// attribute names
    public static final String WEB_MODE = "webMode";
    public static final String SECURE_WEB_MODE = "secureWebMode";
    public static final String WEB_ADMIN_CERT_TYPE = "webAdminCertType";
    public static final String WEB_AUTH_CERT_TYPE = "webAuthCertType";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.bridge.WebConfig.class;
    }

    public int getWebMode()
    {
       return webMode;
    }

    public void setWebMode(int webMode)
    {
       this.webMode = webMode;
    }

    public int getSecureWebMode()
    {
       return secureWebMode;
    }

    public void setSecureWebMode(int secureWebMode)
    {
       this.secureWebMode = secureWebMode;
    }

    public String getWebAdminCertType()
    {
       return webAdminCertType;
    }

    public void setWebAdminCertType(String webAdminCertType)
    {
       this.webAdminCertType = webAdminCertType;
    }

    public String getWebAuthCertType()
    {
       return webAuthCertType;
    }

    public void setWebAuthCertType(String webAuthCertType)
    {
       this.webAuthCertType = webAuthCertType;
    }

    /**
     * The superclass call runs first, the mask is then set, and the save is last, so any declared
     * exception from an earlier step means the object is not passed to saveObject.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        WebConfigCG self = (WebConfigCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Unlike the other labels here, this one uses the fixed phrase "Web Configuration" rather than
     * CLASSNAME, giving "Web Configuration D" for device IP D.
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append("Web Configuration " + this.getDeviceIpAddress());

        return buf.toString();
    }

}
