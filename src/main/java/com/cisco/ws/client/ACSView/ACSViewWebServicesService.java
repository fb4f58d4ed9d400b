/*
 * Builds JAX-WS client proxies for the service. A static initializer resolves the default WSDL
 * location once, when the class loads. The no-argument constructor pairs that location with the
 * fixed service QName, while the two-argument constructor takes both from the caller. The
 * getACSViewWebServicesPort methods then return an ACSViewWebServices proxy for the fixed port
 * QName, with or without WebServiceFeatures.
 */
package com.cisco.ws.client.ACSView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ACSViewWebServicesService", targetNamespace = "http://nbapi.acsview.cisco.com/jaws", wsdlLocation = "file:/tmp/BUILD/nms/devel/src/com/cisco/ws/wsdl/ACSView.wsdl")
public class ACSViewWebServicesService
    extends Service
{

    /**
     * Set once by the static block, and null if building the URL throws.
     */
    private final static URL ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(ACSViewWebServicesService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The package directory serves as a base URL, but the spec below is an absolute file
            // URL, so the result is that location whatever the base is.
            baseUrl = ACSViewWebServicesService.class.getResource(".");
            url = new URL(baseUrl, "file:/tmp/BUILD/nms/devel/src/com/cisco/ws/wsdl/ACSView.wsdl");
        } catch (MalformedURLException e) {
            // On failure both warnings are logged and url is left null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/tmp/BUILD/nms/devel/src/com/cisco/ws/wsdl/ACSView.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION = url;
    }

    public ACSViewWebServicesService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ACSViewWebServicesService() {
        // The service QName must match the service name declared in the WSDL.
        super(ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION, new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesService"));
    }

    /**
     * 
     * @return
     *     returns ACSViewWebServices
     */
    @WebEndpoint(name = "ACSViewWebServicesPort")
    public ACSViewWebServices getACSViewWebServicesPort() {
        // Asks the runtime for a proxy bound to the named WSDL port; the port QName must match the
        // WSDL.
        return super.getPort(new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesPort"), ACSViewWebServices.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ACSViewWebServices
     */
    @WebEndpoint(name = "ACSViewWebServicesPort")
    public ACSViewWebServices getACSViewWebServicesPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesPort"), ACSViewWebServices.class, features);
    }

}
