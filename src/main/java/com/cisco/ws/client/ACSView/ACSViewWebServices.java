/*
 * Declares the three SOAP operations a JAX-WS client proxy offers for the service namespace. Each
 * call takes a UserContext. Two calls return lists of AuthenticationStatus matching an
 * AuthenticationParam: one over the last lastX units of timeUnit, and one between two XML calendar
 * dates. The third call returns a String. Callers get an implementation of this interface from
 * ACSViewWebServicesService.getACSViewWebServicesPort. On each call the runtime wraps the
 * arguments in the request wrapper class named in the annotations and reads the "result" element
 * from the response wrapper. A service fault reaches the caller as ACSViewNBException_Exception.
 */
package com.cisco.ws.client.ACSView;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace are what JAX-WS uses to match this interface to the WSDL port type, so
 * they must agree with the WSDL the service class loads.
 */
@WebService(name = "ACSViewWebServices", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB include it when building its context. That way the wrapper
    // classes, the data classes and the element declarations it registers, including the fault
    // element, are known for marshalling and unmarshalling.
    ObjectFactory.class
})
public interface ACSViewWebServices {


    /**
     * 
     * @param userCtx
     * @param lastX
     * @param authParam1
     * @param timeUnit
     * @return
     *     returns java.util.List<com.cisco.ws.client.ACSView.AuthenticationStatus>
     * @throws ACSViewNBException_Exception
     */
    @WebMethod
    @WebResult(name = "result", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
    @RequestWrapper(localName = "getAuthenticationStatusByTimeUnit", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetAuthenticationStatusByTimeUnit")
    @ResponseWrapper(localName = "getAuthenticationStatusByTimeUnitResponse", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetAuthenticationStatusByTimeUnitResponse")
    public List<AuthenticationStatus> getAuthenticationStatusByTimeUnit(
        @WebParam(name = "userCtx", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        UserContext userCtx,
        @WebParam(name = "authParam1", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        AuthenticationParam authParam1,
        @WebParam(name = "lastX", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        int lastX,
        @WebParam(name = "timeUnit", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        String timeUnit)
        throws ACSViewNBException_Exception
    ;

    /**
     * 
     * @param userCtx
     * @param startDate
     * @param endDate
     * @param authParam
     * @return
     *     returns java.util.List<com.cisco.ws.client.ACSView.AuthenticationStatus>
     * @throws ACSViewNBException_Exception
     */
    @WebMethod
    @WebResult(name = "result", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
    @RequestWrapper(localName = "getAuthenticationStatusByDate", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetAuthenticationStatusByDate")
    @ResponseWrapper(localName = "getAuthenticationStatusByDateResponse", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetAuthenticationStatusByDateResponse")
    public List<AuthenticationStatus> getAuthenticationStatusByDate(
        @WebParam(name = "userCtx", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        UserContext userCtx,
        @WebParam(name = "authParam", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        AuthenticationParam authParam,
        @WebParam(name = "startDate", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        XMLGregorianCalendar startDate,
        @WebParam(name = "endDate", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        XMLGregorianCalendar endDate)
        throws ACSViewNBException_Exception
    ;

    /**
     * 
     * @param userCtx
     * @return
     *     returns java.lang.String
     * @throws ACSViewNBException_Exception
     */
    @WebMethod
    @WebResult(name = "result", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", className = "com.cisco.ws.client.ACSView.GetVersionResponse")
    public String getVersion(
        @WebParam(name = "userCtx", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
        UserContext userCtx)
        throws ACSViewNBException_Exception
    ;

}
