/*
 * Holds configuration for one access point, keyed by MAC address: a name, a location and three
 * MWAR strings. Unlike the neighbour and VLAN records, it extends ManagedObject rather than
 * DeviceObject, so it has none of the device-IP handling. Length limits are declared for the five
 * text fields. When the partition mask propagates, the superclass acts first, then the mask is set
 * here and this object is saved.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ImportApConfigCG extends ManagedObject {
    public static final String CLASSNAME = "ImportApConfig";

    /**
     * Maximum lengths for the matching string fields: 255 for the name, 80 for the location and 31
     * for each MWAR. The setters below store values without checking these limits.
     */
    public static final int MAX_LENGTH_LRAD_NAME = 255;
    public static final int MAX_LENGTH_LOCATION = 80;
    public static final int MAX_LENGTH_PRIMARY_MWAR = 31;
    public static final int MAX_LENGTH_SECONDARY_MWAR = 31;
    public static final int MAX_LENGTH_TERTIARY_MWAR = 31;

    /**
     * All six fields start null; the MAC address alone identifies the object in getObjectName.
     */
    protected String macAddress = null;
    protected String lradName = null;
    protected String location = null;
    protected String primaryMwar = null;
    protected String secondaryMwar = null;
    protected String tertiaryMwar = null;

    public static final String MAC_ADDRESS = "macAddress";
    public static final String LRAD_NAME = "lradName";
    public static final String LOCATION = "location";
    public static final String PRIMARY_MWAR = "primaryMwar";
    public static final String SECONDARY_MWAR = "secondaryMwar";
    public static final String TERTIARY_MWAR = "tertiaryMwar";

    public Class<?> getEntityClass() {
        return ImportApConfig.class;
    }

    public String getMacAddress() {
        return macAddress;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public String getLradName() {
        return lradName;
    }
    public void setLradName(String lradName) {
        this.lradName = lradName;
    }
    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public String getPrimaryMwar() {
        return primaryMwar;
    }
    public void setPrimaryMwar(String primaryMwar) {
        this.primaryMwar = primaryMwar;
    }
    public String getSecondaryMwar() {
        return secondaryMwar;
    }
    public void setSecondaryMwar(String secondaryMwar) {
        this.secondaryMwar = secondaryMwar;
    }
    public String getTertiaryMwar() {
        return tertiaryMwar;
    }
    public void setTertiaryMwar(String tertiaryMwar) {
        this.tertiaryMwar = tertiaryMwar;
    }

    /**
     * The superclass acts on the mask first. The mask is then set on this object before it goes to
     * the ObjectManager singleton's saveObject, so the saved state carries the mask.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ImportApConfigCG importapconfig = (ImportApConfigCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The label is followed by the MAC address only. For example, MAC aa:bb gives "ImportApConfig
     * aa:bb".
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImportApConfig ");
        sb.append(getMacAddress());
        return sb.toString();
    }

}
