/*
 * Holds one customized web authentication page stored on a controller, parented to its Switch: the
 * page name that WLAN templates refer to for their login, login failure and logout pages.
 * getObjectName labels the page by device address and name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class CustomizedWebAuthPages extends DeviceObject {

    public static final String CLASSNAME = "CustomizedWebAuthPages";

    protected String wlanWebAuthPage = null;

    public static final String WLAN_WEB_AUTH_PAGE = "wlanWebAuthPage";

    public String getWlanWebAuthPage() {
        return wlanWebAuthPage;
    }

    public void setWlanWebAuthPage(String wlanWebAuthPage) {
        this.wlanWebAuthPage = wlanWebAuthPage;
    }

    @Override
    public Class<?> getEntityClass() {
        return CustomizedWebAuthPages.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getDeviceIpAddress() + " " + getWlanWebAuthPage();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
