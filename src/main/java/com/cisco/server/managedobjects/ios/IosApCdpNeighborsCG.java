/*
 * Abstract base for a CDP neighbor entry reported by an IOS AP. It holds the neighbor's port and
 * device indexes, address and address type, device id, port, platform, capabilities, native VLAN
 * and duplex. Public constants give the enumerated codes for address type and duplex, along with
 * property names that match the field names. A partition mask change is saved through
 * ObjectManager, and the printable name is built from the reporting device's IP and the two
 * indexes.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosApCdpNeighborsCG extends DeviceObject {

    @Override
    public Class<?> getEntityClass()
    {
        // Reports the concrete IosApCdpNeighbors class as the persisted entity, not this abstract
        // base.
        return IosApCdpNeighbors.class;
    }

    /**
     * portIfIndex and deviceIndex both appear in getObjectName and both start at 0.
     */
    protected int  portIfIndex              = 0;
    protected int  deviceIndex              = 0;
    protected int  ipAddressType            = DEFAULT_IP_ADDRESS_TYPE;
    protected String ipAddress              = DEFAULT_IP_ADDRESS;
    protected String deviceId               = null;
    protected String devicePort             = null;
    protected String platform               = null;
    protected String capabilities           = null;
    protected int   nativeVlan              = 0;
    protected int   duplex                  = DEFAULT_DUPLEX;

    public static final String CLASSNAME            ="IosApCdpNeighbors";
    /**
     * Address type codes run from 0 to 4 and then jump to 16 for DNS. The count of 6 is the number
     * of named codes, not the largest value, so it cannot serve as an upper bound in a range
     * check.
     */
    public static final int DEFAULT_IP_ADDRESS_TYPE = IosApCdpNeighborsCG.ENUM_IP_ADDRESS_TYPE_IPV4;
    public static final int ENUM_IP_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_IP_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_IP_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_IP_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_IP_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_IP_ADDRESS_TYPE_DNS = 16;
    public static final int ENUM_IP_ADDRESS_TYPE__COUNT = 6;
    public static final String DEFAULT_IP_ADDRESS   = "0.0.0.0";
    public static final int DEFAULT_DUPLEX          = IosApCdpNeighborsCG.ENUM_DUPLEX_UNKNOWN;
    /**
     * Duplex codes start at 1, not 0, so 1 to 3 are the only named values and the count equals the
     * largest code.
     */
    public static final int ENUM_DUPLEX_UNKNOWN = 1;
    public static final int ENUM_DUPLEX_HALF_DUPLEX = 2;
    public static final int ENUM_DUPLEX_FULL_DUPLEX = 3;
    public static final int ENUM_DUPLEX__COUNT      = 3;

    /**
     * Each name string equals its field name, so renaming a field means updating its constant as
     * well.
     */
    public static final String PORT_IF_INDEX        = "portIfIndex";
    public static final String DEVICE_INDEX         = "deviceIndex";
    public static final String IP_ADDRESS_TYPE      = "ipAddressType";
    public static final String IP_ADDRESS           = "ipAddress";
    public static final String DEVICE_ID            = "deviceId";
    public static final String DEVICE_PORT          = "devicePort";
    public static final String PLATFORM             = "platform";
    public static final String CAPABILITIES         = "capabilities";
    public static final String NATIVE_VLAN          = "nativeVlan";
    public static final String DUPLEX               = "duplex";

    public int getPortIfIndex(){
        return portIfIndex;
    }

    public void setPortIfIndex(int portIfIndex){
        this.portIfIndex = portIfIndex;
    }

    public int getDeviceIndex(){
        return deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex){
        this.deviceIndex = deviceIndex;
    }

    public int getIpAddressType(){
        return ipAddressType;
    }

    public void setIpAddressType(int ipAddressType){
        this.ipAddressType = ipAddressType;
    }

    public String getIpAddress(){
        return ipAddress;
    }

    public void setIpAddress(String ipAddress){
        this.ipAddress = ipAddress;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public String getDevicePort(){
        return devicePort;
    }

    public void setDevicePort(String devicePort){
        this.devicePort = devicePort;
    }

    public String getPlatform(){
        return platform;
    }

    public void setPlatform(String platform){
        this.platform = platform;
    }

    public String getCapabilities(){
        return capabilities;
    }

    public void setCapabilities(String capabilities){
        this.capabilities = capabilities;
    }

    public int getNativeVlan(){
        return nativeVlan;
    }

    public void setNativeVlan(int nativeVlan){
        this.nativeVlan = nativeVlan;
    }

    public int getDuplex(){
        return duplex;
    }

    public void setDuplex(int duplex){
        this.duplex = duplex;
    }

        /**
         * Runs the superclass propagation, sets the mask on this object and saves it. Unlike the
         * CLI template, no children are visited here.
         */
        public void propagatePartitionMask(PartitionMask partitionMask)
               throws InternalException, ObjectNotFoundException,
               ValidationException {
               super.propagatePartitionMask(partitionMask);

               // Set the partition mask
               this.setPartitionMask(partitionMask);

               // Save the object
               IosApCdpNeighborsCG origObject =
                     (IosApCdpNeighborsCG)ObjectManager.getInstance().saveObject(this);

               }

     /**
     * Retrieves a printable ID for this object
     * @return String
     */
     @Override
     public String getObjectName() {
         StringBuilder buf = new StringBuilder();
         buf.append("IosApCdpNeighbors ");
         buf.append(getDeviceIpAddress());
         buf.append("/"+this.getPortIfIndex());
         buf.append("/"+this.getDeviceIndex());
         return buf.toString();
     }

     /**
      * Marks this object as belonging to the IOS AP family.
      * @return true
      */
     @Override
     public boolean isIosApFamilyObject()
     {
         return true;
     }

}
