/*
 * JAXB response wrapper holding the authentication records returned by a by-time-unit query.
 */
package com.cisco.ws.client.ACSView;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of getAuthenticationStatusByTimeUnit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAuthenticationStatusByTimeUnitResponse", propOrder = {"result"})
public class GetAuthenticationStatusByTimeUnitResponse {

    // Starts as an empty list and has no setter, so a reply with no records reads as empty rather
    // than null, and callers work on the live list.
    protected List<AuthenticationStatus> result = new ArrayList<AuthenticationStatus>();

    public List<AuthenticationStatus> getResult() {
        return result;
    }
}
