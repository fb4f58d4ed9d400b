/*
 * Builds a JAX-WS client for the ACSView web service and hands out typed ACSViewWebServices
 * proxies for its single port. The static block resolves the WSDL URL once, when the class loads.
 * The no-argument constructor pairs that URL with the service name from the annotation. The other
 * constructor lets a caller supply both values instead. Proxies come only from the two port
 * getters.
 */
package com.cisco.ws.ha.client.ACSView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ACSViewWebServicesService", 
                  wsdlLocation = "file:/tmp/BUILD/nms/devel/src/com/cisco/ws/ha/wsdl/ACSView.wsdl",
                  targetNamespace = "http://nbapi.acsview.cisco.com/jaws") 
public class ACSViewWebServicesService extends Service {

    private final static URL ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(ACSViewWebServicesService.class.getName());

    static {
        URL url = null;
        try {
            // Resolve the WSDL location relative to this class's package
            URL resource = ACSViewWebServicesService.class.getResource(".");
            // The spec is an absolute file: URL, so java.net.URL ignores the context argument and
            // the result is that path unchanged.
            url = new URL(resource, "file:/tmp/BUILD/nms/devel/src/com/cisco/ws/ha/wsdl/ACSView.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/tmp/BUILD/nms/devel/src/com/cisco/ws/ha/wsdl/ACSView.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If URL construction fails, url stays null and the final field is still assigned exactly
        // once.
        ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION = url;
    }

    public ACSViewWebServicesService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ACSViewWebServicesService() {
        // Uses the same namespace and local name as the @WebServiceClient annotation, so both must
        // change together.
        super(ACSVIEWWEBSERVICESSERVICE_WSDL_LOCATION,
                new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesService"));
    }
    

    /**
     * 
     * @return
     *     returns ACSViewWebServices
     */
    @WebEndpoint(name = "ACSViewWebServicesPort")
    public ACSViewWebServices getACSViewWebServicesPort() {
        // The port QName must match the port name in the WSDL, or getPort cannot bind the proxy.
        return super.getPort(new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesPort"),
                ACSViewWebServices.class);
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
        return super.getPort(new QName("http://nbapi.acsview.cisco.com/jaws", "ACSViewWebServicesPort"),
                ACSViewWebServices.class, features);
    }

}
