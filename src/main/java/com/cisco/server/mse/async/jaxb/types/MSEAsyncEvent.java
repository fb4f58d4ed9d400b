/*
 * JAXB binding for the root MSEAsyncEvent element, with FIELD access, so the private fields are
 * bound directly. The MessageProperties child wraps a list of MessageProperty elements, and each
 * of those is read as a MessagePropertyType carrying name and value attributes. An event without
 * that child leaves messageProperties null, so callers must check it before reading properties.
 */
package com.cisco.server.mse.async.jaxb.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An asynchronous event a mobility services engine sends in the description of its notification
 * trap: a list of name/value message properties, e.g.
 * &lt;MSEAsyncEvent&gt;&lt;MessageProperties&gt;&lt;MessageProperty name="controllerIp"
 * value="10.0.0.1"/&gt;&lt;/MessageProperties&gt;&lt;/MSEAsyncEvent&gt;.
 */
@XmlRootElement(name = "MSEAsyncEvent")
@XmlAccessorType(XmlAccessType.FIELD)
public class MSEAsyncEvent {

    @XmlElement(name = "MessageProperties")
    private MessageProperties messageProperties;

    public MessageProperties getMessageProperties() {
        return messageProperties;
    }

    public void setMessageProperties(MessageProperties messageProperties) {
        this.messageProperties = messageProperties;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class MessageProperties {

        /**
         * The list starts empty, so a MessageProperties element with no children yields an empty
         * list rather than null. The getter returns this same field, so adding to it changes what
         * is marshalled.
         */
        @XmlElement(name = "MessageProperty")
        private List<MessagePropertyType> messageProperty = new ArrayList<MessagePropertyType>();

        public List<MessagePropertyType> getMessageProperty() {
            return messageProperty;
        }
    }
}
