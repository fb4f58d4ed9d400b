/**
 * Makes elements of this package's JAXB classes namespace-qualified in the service namespace.
 */
@XmlSchema(namespace = "http://nbapi.acsview.cisco.com/jaws", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
