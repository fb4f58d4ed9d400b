/*
 * One name/value pair bound from the attributes of a MessageProperty element. JAXB reads and
 * writes the private fields directly, and a missing attribute leaves its field null.
 */
package com.cisco.server.mse.async.jaxb.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * One name/value property of an MSEAsyncEvent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MessagePropertyType {

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
