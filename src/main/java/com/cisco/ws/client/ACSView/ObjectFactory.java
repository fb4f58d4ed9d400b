package com.cisco.ws.client.ACSView;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry to map the root elements of each message to their classes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Local names must match the schema exactly, including case. The fault element starts with
     * capitals, unlike the operation elements.
     */
    private final static QName _GetAuthenticationStatusByTimeUnitResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByTimeUnitResponse");
    private final static QName _GetAuthenticationStatusByDate_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByDate");
    private final static QName _GetVersion_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getVersion");
    private final static QName _GetAuthenticationStatusByTimeUnit_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByTimeUnit");
    private final static QName _ACSViewNBException_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewNBException");
    private final static QName _GetAuthenticationStatusByDateResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByDateResponse");
    private final static QName _GetVersionResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getVersionResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.ws.client.ACSView
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UserContext }
     * 
     */
    public UserContext createUserContext() {
        // Each plain factory returns an empty instance with no fields set.
        return new UserContext();
    }

    /**
     * Create an instance of {@link GetAuthenticationStatusByTimeUnit }
     * 
     */
    public GetAuthenticationStatusByTimeUnit createGetAuthenticationStatusByTimeUnit() {
        return new GetAuthenticationStatusByTimeUnit();
    }

    /**
     * Create an instance of {@link AuthenticationStatus }
     * 
     */
    public AuthenticationStatus createAuthenticationStatus() {
        return new AuthenticationStatus();
    }

    /**
     * Create an instance of {@link GetAuthenticationStatusByDate }
     * 
     */
    public GetAuthenticationStatusByDate createGetAuthenticationStatusByDate() {
        return new GetAuthenticationStatusByDate();
    }

    /**
     * Create an instance of {@link ACSViewNBException }
     * 
     */
    public ACSViewNBException createACSViewNBException() {
        return new ACSViewNBException();
    }

    /**
     * Create an instance of {@link GetVersionResponse }
     * 
     */
    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    /**
     * Create an instance of {@link GetVersion }
     * 
     */
    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    /**
     * Create an instance of {@link GetAuthenticationStatusByDateResponse }
     * 
     */
    public GetAuthenticationStatusByDateResponse createGetAuthenticationStatusByDateResponse() {
        return new GetAuthenticationStatusByDateResponse();
    }

    /**
     * Create an instance of {@link AuthenticationParam }
     * 
     */
    public AuthenticationParam createAuthenticationParam() {
        return new AuthenticationParam();
    }

    /**
     * Create an instance of {@link GetAuthenticationStatusByTimeUnitResponse }
     * 
     */
    public GetAuthenticationStatusByTimeUnitResponse createGetAuthenticationStatusByTimeUnitResponse() {
        return new GetAuthenticationStatusByTimeUnitResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByTimeUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByTimeUnitResponse")
    public JAXBElement<GetAuthenticationStatusByTimeUnitResponse> createGetAuthenticationStatusByTimeUnitResponse(GetAuthenticationStatusByTimeUnitResponse value) {
        // A null scope makes this a global element declaration. The QName here must match the name
        // in the XmlElementDecl above it, or marshalled and unmarshalled names disagree.
        return new JAXBElement<GetAuthenticationStatusByTimeUnitResponse>(_GetAuthenticationStatusByTimeUnitResponse_QNAME, GetAuthenticationStatusByTimeUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByDate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByDate")
    public JAXBElement<GetAuthenticationStatusByDate> createGetAuthenticationStatusByDate(GetAuthenticationStatusByDate value) {
        // Passing a null value produces an element marked nil rather than an absent element.
        return new JAXBElement<GetAuthenticationStatusByDate>(_GetAuthenticationStatusByDate_QNAME, GetAuthenticationStatusByDate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersion }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getVersion")
    public JAXBElement<GetVersion> createGetVersion(GetVersion value) {
        // Overloaded with the no-argument createGetVersion. This one only wraps an existing value
        // with its element name and does not copy it.
        return new JAXBElement<GetVersion>(_GetVersion_QNAME, GetVersion.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByTimeUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByTimeUnit")
    public JAXBElement<GetAuthenticationStatusByTimeUnit> createGetAuthenticationStatusByTimeUnit(GetAuthenticationStatusByTimeUnit value) {
        return new JAXBElement<GetAuthenticationStatusByTimeUnit>(_GetAuthenticationStatusByTimeUnit_QNAME, GetAuthenticationStatusByTimeUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ACSViewNBException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "ACSViewNBException")
    public JAXBElement<ACSViewNBException> createACSViewNBException(ACSViewNBException value) {
        // The fault bean is wrapped under its own element so the fault detail can be read back
        // into ACSViewNBException.
        return new JAXBElement<ACSViewNBException>(_ACSViewNBException_QNAME, ACSViewNBException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByDateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByDateResponse")
    public JAXBElement<GetAuthenticationStatusByDateResponse> createGetAuthenticationStatusByDateResponse(GetAuthenticationStatusByDateResponse value) {
        return new JAXBElement<GetAuthenticationStatusByDateResponse>(_GetAuthenticationStatusByDateResponse_QNAME, GetAuthenticationStatusByDateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getVersionResponse")
    public JAXBElement<GetVersionResponse> createGetVersionResponse(GetVersionResponse value) {
        return new JAXBElement<GetVersionResponse>(_GetVersionResponse_QNAME, GetVersionResponse.class, null, value);
    }

}
