package com.cisco.server.common;

import com.cisco.server.managedobjects.common.ManagedObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The values read from a device for one stored object: one ClassObjects per
 * class asked for, and the status of the read (0 when it succeeded).
 */
public class ObjectValuesFromDevice implements Serializable {

    private ManagedObject persistentObject;

    private List classObjectsList;

    private int status = 0;

    public ObjectValuesFromDevice(ManagedObject persistentObject) {
        this(persistentObject, 1);
    }

    public ObjectValuesFromDevice(ManagedObject persistentObject, int numClasses) {
        this.persistentObject = persistentObject;
        this.classObjectsList = new ArrayList(numClasses);
    }

    public ManagedObject getPersistentObject() {
        return persistentObject;
    }

    public List getClassObjectsList() {
        return classObjectsList;
    }

    public void addClassObjects(ClassObjects classObjects) {
        classObjectsList.add(classObjects);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
