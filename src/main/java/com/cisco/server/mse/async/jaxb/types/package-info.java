/**
 * Sets the XML namespace for this package's JAXB types and qualifies their elements.
 */
@XmlSchema(namespace = "http://cisco.com/mse/async/types", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.server.mse.async.jaxb.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
