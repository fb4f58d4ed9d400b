package com.cisco.server.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Names a managed class and the attributes of it to read from a device.
 */
public class ClassProperties implements Serializable {

    private String className;

    private List<String> attributeNames = new ArrayList<String>();

    public ClassProperties(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void addAttributeName(String attributeName) {
        attributeNames.add(attributeName);
    }

    public String[] getAttributesNames() {
        return attributeNames.toArray(new String[attributeNames.size()]);
    }
}
