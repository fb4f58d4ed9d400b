/*
 * Holds a device's Dot11a DCA data on top of DeviceObject: a list of related managed objects and
 * two channel strings. Reads of the list go through getDCAConfigs, which takes the dereferenced
 * collection when the object is detached and the in-memory field otherwise, and which never
 * returns null. The add and remove helpers both work on that returned list. propagatePartitionMask
 * passes the mask to the base class, sets it on this object and then saves the object through
 * ObjectManager.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract; getEntityClass names Dot11aDca as the class of real instances.
 */
abstract public class Dot11aDcaCG extends DeviceObject {

    static final public String CLASSNAME = "Dot11aDca";
    
    /*
     *  Specifies the instance class.
     */
    @Override
    public Class<?> getEntityClass() {
        return Dot11aDca.class;
    }

    protected List<ManagedObject> lazyDCAConfigs;
    public List<ManagedObject> getLazyDCAConfigs() {
        return lazyDCAConfigs;
    }   
    public void setLazyDCAConfigs(List<ManagedObject> _dCAConfigs) {
        this.lazyDCAConfigs = _dCAConfigs;
    }
    
    public List<ManagedObject> getDCAConfigs() {
        List<ManagedObject> ret;

        // A detached object reads the collection under the name "dCAConfigs" through
        // dereferenceCollection, and an attached one uses whatever list was last set.
        if(this.isDetached()){
            ret = dereferenceCollection("dCAConfigs");
        } else {
            ret = getLazyDCAConfigs();
        }

        // Create and keep an empty list when none is loaded.
        if (ret == null) {
            ret = new ArrayList<ManagedObject>();
            // Storing the new list means an attached object returns this same list next time, so
            // an add made through it is kept; a detached object still asks dereferenceCollection
            // again.
            setLazyDCAConfigs(ret);
        }
        return ret;
    }
    public void setDCAConfigs(List<ManagedObject> _dCAConfigs){
        // Passing null is allowed, because the next getDCAConfigs call replaces it with an empty
        // list.
        setLazyDCAConfigs(_dCAConfigs);
    }
    public void addToDCAConfigs(ManagedObject _dCAConfigs){
        // Goes through getDCAConfigs, so the list exists before the add; no duplicate check is
        // made here.
        this.getDCAConfigs().add(_dCAConfigs);
    }
    
    protected String dot11aDcaChannelStr = null;
    public String getDot11aDcaChannelStr() {
        return dot11aDcaChannelStr;
    }
    public void setDot11aDcaChannelStr(String _dot11aDcaChannelStr) {
        this.dot11aDcaChannelStr = _dot11aDcaChannelStr;
    }
    protected String dcaChannelStr = null;
    public String getDcaChannelStr() {
        return dcaChannelStr;
    }
    public void setDcaChannelStr(String _dcaChannelStr) {
        this.dcaChannelStr = _dcaChannelStr;
    }
        public void removeFromDCAConfigs(ManagedObject _dCAConfigs){
        // List.remove(Object) drops only the first equal element and leaves the list unchanged
        // when none matches.
        this.getDCAConfigs().remove(_dCAConfigs);
    }

    /**
     * Holds the name of the backing field, lazyDCAConfigs, which is not the collection name passed
     * to dereferenceCollection.
     */
    public static final String D_CACONFIGS = "lazyDCAConfigs";

    public static final String DOT11A_DCA_CHANNEL_STR = "dot11aDcaChannelStr";
    public static final String DCA_CHANNEL_STR = "dcaChannelStr";





    /**
     * Propagates PartitionMask value.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)throws InternalException, ObjectNotFoundException, ValidationException{
        // The base class is handled before this object's own mask is set, and the save comes last,
        // so the stored object carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        {
        // The cast throws ClassCastException if saveObject returns some other type; the block
        // keeps temp from being used past this point.
        Dot11aDcaCG temp = (Dot11aDcaCG)ObjectManager.getInstance().saveObject(this);
        }
    }
   
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
    	name.append("Dot11aDca ").append(getDeviceIpAddress());
    	return name.toString();
    }
}
