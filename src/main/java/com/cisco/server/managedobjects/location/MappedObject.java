package com.cisco.server.managedobjects.location;

public class MappedObject extends MappedObjectCG {

    /**
     * The mapping id that AesEntry records refer to: the object id of this MappedObject.
     */
    public long getMid() {
        return getObjectId();
    }
}
