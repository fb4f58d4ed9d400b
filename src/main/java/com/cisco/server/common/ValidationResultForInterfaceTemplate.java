package com.cisco.server.common;

import java.text.MessageFormat;

/**
 * A ValidationResult of an interface template, naming the interface and
 * holding the values that its reason message refers to.
 */
public class ValidationResultForInterfaceTemplate extends ValidationResult {

    public String instanceName;

    private Object[] attributes;

    public Object[] getAttributes() {
        return attributes;
    }

    public void setAttributes(Object[] attributes) {
        this.attributes = attributes;
    }

    /** The values of the reason, separated by commas */
    public String translateAttributes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; attributes != null && i < attributes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(attributes[i]);
        }
        return sb.toString();
    }

    /** The message with its {n} placeholders replaced by the values */
    public static String translateMessage(String message, Object[] attributes) {
        return message == null ? null : MessageFormat.format(message, attributes);
    }
}
