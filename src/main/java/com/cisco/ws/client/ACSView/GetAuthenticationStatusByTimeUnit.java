/*
 * JAXB request wrapper marshalled in the order userCtx, authParam1, lastX, timeUnit. Unlike the
 * by-date request, the selection field is named authParam1, so its element name differs too.
 */
package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of getAuthenticationStatusByTimeUnit: the last lastX time units of authentication records.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAuthenticationStatusByTimeUnit", propOrder = {"userCtx", "authParam1", "lastX", "timeUnit"})
public class GetAuthenticationStatusByTimeUnit {

    protected UserContext userCtx;
    protected AuthenticationParam authParam1;
    // lastX is a primitive int, so an unset value is sent as 0 rather than left out; timeUnit is
    // free text that is not checked here.
    protected int lastX;
    protected String timeUnit;

    public UserContext getUserCtx() {
        return userCtx;
    }

    public void setUserCtx(UserContext value) {
        this.userCtx = value;
    }

    public AuthenticationParam getAuthParam1() {
        return authParam1;
    }

    public void setAuthParam1(AuthenticationParam value) {
        this.authParam1 = value;
    }

    public int getLastX() {
        return lastX;
    }

    public void setLastX(int value) {
        this.lastX = value;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String value) {
        this.timeUnit = value;
    }
}
