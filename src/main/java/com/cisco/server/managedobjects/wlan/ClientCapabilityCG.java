package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base of ClientCapability. Unlike its siblings, its object name uses only the client MAC address.
 */
public  abstract class  ClientCapabilityCG extends DeviceObject  {
    public static final String CLASSNAME = "ClientCapability";

    // values for CAPABILITY_STATUS

    public static final int ENUM_CAPABILITY_STATUS_INITIATE = 1;
    public static final int ENUM_CAPABILITY_STATUS_IN_PROGRESS = 2;
    public static final int ENUM_CAPABILITY_STATUS_SUCCESS = 3;
    public static final int ENUM_CAPABILITY_STATUS_FAILURE = 4;
    public static final int ENUM_CAPABILITY_STATUS_REQUEST_NOT_PROCESSED_BY_CLIENT = 5;
    /**
     * Status codes start at 1, so this count equals the largest code.
     */
    public static final int ENUM_CAPABILITY_STATUS__COUNT = 5;

    protected String macAddress = null;

    /** The radio type of the client. */
    protected String radioType = null;

    /**
     The current status of the Send Customized Request:

     Requested == The Send Customized Request action was requested.
     In Progress == The Send Customized Request action was seen by the controller and is being processed.
     Success or Failure == The client's response to the Send Customized Request action.
     */
    protected int capabilityStatus = 0;

    /** The capability data associated with the client. */
    protected String capability = null;

    public static final String MAC_ADDRESS = "macAddress" ;

    public static final String RADIO_TYPE = "radioType" ;

    public static final String CAPABILITY_STATUS = "capabilityStatus" ;

    public static final String CAPABILITY = "capability" ;

    @Override
    public Class<?> getEntityClass() {
        return ClientCapability.class;
    }

    public  ClientCapabilityCG()  {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void  setMacAddress(String theMacAddress) {
        this.macAddress = theMacAddress;
    }

    public String getRadioType() {
        return radioType;
    }

    public void  setRadioType(String theRadioType) {
        this.radioType = theRadioType;
    }

    /**
     * A value of 0, the field's default, matches none of the status codes.
     */
    public int getCapabilityStatus() {
        return capabilityStatus;
    }

    public void  setCapabilityStatus(int theCapabilityStatus) {
        this.capabilityStatus = theCapabilityStatus;
    }

    public String getCapability() {
        return capability;
    }

    public void  setCapability(String theCapability) {
        this.capability = theCapability;
    }

    /**
     * The parent's propagation runs first, then this object takes the mask and is saved so the
     * change persists.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientCapabilityCG theClientCapability = (ClientCapabilityCG) ObjectManager.getInstance().saveObject(this);
    }
    //get object name
    @Override
    public String getObjectName() {
        // Example: "CLIENTCAPABILITY <mac>". The device address is left out, so the same MAC seen
        // on two devices gives the same name.
        StringBuilder name = new StringBuilder();
        name.append("CLIENTCAPABILITY ");
        name.append(getMacAddress());
        return name.toString();
    }

}
