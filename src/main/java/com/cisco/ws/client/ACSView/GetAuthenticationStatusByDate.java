/*
 * JAXB request wrapper whose four fields are marshalled in the propOrder sequence userCtx,
 * authParam, startDate, endDate. Callers fill them through the setters before the call.
 */
package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Request wrapper of getAuthenticationStatusByDate: the authentication records between two dates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAuthenticationStatusByDate", propOrder = {"userCtx", "authParam", "startDate", "endDate"})
public class GetAuthenticationStatusByDate {

    // With field access, element names come from these field names and propOrder must list them
    // exactly, so renaming a field without updating the annotation breaks the binding.
    protected UserContext userCtx;
    protected AuthenticationParam authParam;
    // Both dates are XMLGregorianCalendar values, usually created through
    // javax.xml.datatype.DatatypeFactory; either may stay null, and nothing here checks that
    // startDate comes before endDate.
    protected XMLGregorianCalendar startDate;
    protected XMLGregorianCalendar endDate;

    public UserContext getUserCtx() {
        return userCtx;
    }

    public void setUserCtx(UserContext value) {
        this.userCtx = value;
    }

    public AuthenticationParam getAuthParam() {
        return authParam;
    }

    public void setAuthParam(AuthenticationParam value) {
        this.authParam = value;
    }

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }
}
