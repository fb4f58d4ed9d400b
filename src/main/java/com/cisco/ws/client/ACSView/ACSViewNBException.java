/*
 * JAXB-bound fault detail of the view service, bound field by field to its single message element;
 * ACSViewNBException_Exception carries it as its fault info.
 */
package com.cisco.ws.client.ACSView;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of the view service: the fault message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aCSViewNBException", propOrder = {"message"})
public class ACSViewNBException {

    // Stays null when the fault carried no message element.
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
