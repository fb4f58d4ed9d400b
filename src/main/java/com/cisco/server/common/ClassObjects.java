package com.cisco.server.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attribute values of one managed class read from a device, by attribute name.
 */
public class ClassObjects implements Serializable {

    private String className;

    private Map attributeValues = new HashMap();

    /** Objects of the class read whole from the device, if any */
    private List objects;

    public ClassObjects(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public Map getAttributeValues() {
        return attributeValues;
    }

    public List getObjects() {
        return objects;
    }

    public void setObjects(List objects) {
        this.objects = objects;
    }
}
