package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Caller context passed with every view service call; its elements are defined by the service's WSDL, which is not in the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userContext", propOrder = {})
public class UserContext {
}
