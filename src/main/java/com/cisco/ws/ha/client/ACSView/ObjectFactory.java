package com.cisco.ws.ha.client.ACSView;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.cisco.ws.ha.client.ACSView package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetAuthenticationStatusByTimeUnitResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByTimeUnitResponse");
    private final static QName _GetAuthenticationStatusByDate_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByDate");
    private final static QName _GetVersion_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getVersion");
    private final static QName _GetAuthenticationStatusByTimeUnit_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByTimeUnit");
    /**
     * This is the only element here that is not an operation request or response; it is declared
     * and wrapped the same way as the others.
     */
    private final static QName _ACSViewNBException_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewNBException");
    private final static QName _GetAuthenticationStatusByDateResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getAuthenticationStatusByDateResponse");
    private final static QName _GetVersionResponse_QNAME = new QName("http://nbapi.acsview.cisco.com/jaws", "getVersionResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.ws.ha.client.ACSView
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.AuthenticationStatus }
     * 
     */
    public AuthenticationStatus createAuthenticationStatus() {
        // Every no-arg create method returns a fresh, empty instance of the bound type. Nothing is
        // cached or shared between calls, so callers own what they get back.
        return new AuthenticationStatus();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.ACSViewNBException }
     * 
     */
    public ACSViewNBException createACSViewNBException() {
        return new ACSViewNBException();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.AuthenticationParam }
     * 
     */
    public AuthenticationParam createAuthenticationParam() {
        return new AuthenticationParam();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetVersion }
     * 
     */
    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetAuthenticationStatusByDateResponse }
     * 
     */
    public GetAuthenticationStatusByDateResponse createGetAuthenticationStatusByDateResponse() {
        return new GetAuthenticationStatusByDateResponse();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetAuthenticationStatusByDate }
     * 
     */
    public GetAuthenticationStatusByDate createGetAuthenticationStatusByDate() {
        return new GetAuthenticationStatusByDate();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.UserContext }
     * 
     */
    public UserContext createUserContext() {
        return new UserContext();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetVersionResponse }
     * 
     */
    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetAuthenticationStatusByTimeUnit }
     * 
     */
    public GetAuthenticationStatusByTimeUnit createGetAuthenticationStatusByTimeUnit() {
        return new GetAuthenticationStatusByTimeUnit();
    }

    /**
     * Create an instance of {@link com.cisco.ws.ha.client.ACSView.GetAuthenticationStatusByTimeUnitResponse }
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
        // The one-argument overloads do not build content; they wrap an object the caller already
        // has in a named element for marshalling. A null scope makes JAXBElement record the
        // declaration as global, which matches the top-level @XmlElementDecl above. The declared
        // type passed here must be the same class as the type parameter.
        return new JAXBElement<GetAuthenticationStatusByTimeUnitResponse>(_GetAuthenticationStatusByTimeUnitResponse_QNAME, GetAuthenticationStatusByTimeUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByDate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByDate")
    public JAXBElement<GetAuthenticationStatusByDate> createGetAuthenticationStatusByDate(GetAuthenticationStatusByDate value) {
        return new JAXBElement<GetAuthenticationStatusByDate>(_GetAuthenticationStatusByDate_QNAME, GetAuthenticationStatusByDate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersion }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getVersion")
    public JAXBElement<GetVersion> createGetVersion(GetVersion value) {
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
        return new JAXBElement<ACSViewNBException>(_ACSViewNBException_QNAME, ACSViewNBException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAuthenticationStatusByDateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getAuthenticationStatusByDateResponse")
    public JAXBElement<GetAuthenticationStatusByDateResponse> createGetAuthenticationStatusByDateResponse(GetAuthenticationStatusByDateResponse value) {
        // Requests and responses each have their own QName, so a response object is never wrapped
        // under its request's element name.
        return new JAXBElement<GetAuthenticationStatusByDateResponse>(_GetAuthenticationStatusByDateResponse_QNAME, GetAuthenticationStatusByDateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://nbapi.acsview.cisco.com/jaws", name = "getVersionResponse")
    public JAXBElement<GetVersionResponse> createGetVersionResponse(GetVersionResponse value) {
        // Keep this method, its annotation and its QName constant in step when the schema changes.
        // A missing or renamed pair leaves that element without a matching factory declaration.
        return new JAXBElement<GetVersionResponse>(_GetVersionResponse_QNAME, GetVersionResponse.class, null, value);
    }

}
