/*
 * JAXB request wrapper of the version call; the only thing it carries is the caller context.
 */
package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of getVersion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersion", propOrder = {"userCtx"})
public class GetVersion {

    // When left null, the element is left out of the marshalled request.
    protected UserContext userCtx;

    public UserContext getUserCtx() {
        return userCtx;
    }

    public void setUserCtx(UserContext value) {
        this.userCtx = value;
    }
}
