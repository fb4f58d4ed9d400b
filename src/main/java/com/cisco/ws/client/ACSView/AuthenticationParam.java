package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selection of the authentication records to return; its elements are defined by the service's WSDL, which is not in the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authenticationParam", propOrder = {})
public class AuthenticationParam {
}
