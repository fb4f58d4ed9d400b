/*
 * Device object holding one signature-check setting per device, named by the device address.
 * signatureCheck takes the ENUM values and starts at the disable value. propagatePartitionMask
 * passes the mask to the superclass, sets it here and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public abstract class SignatureDataCG extends DeviceObject
{
	public static final String CLASSNAME = "SignatureData";
	
	/**
	 * The default equals ENUM_SIGNATURE_CHECK_DISABLE, so a new object starts with checking
	 * disabled.
	 */
	public static final int DEFAULT_SIGNATURE_CHECK = 0;
	public static final int ENUM_SIGNATURE_CHECK_DISABLE = 0;
	public static final int ENUM_SIGNATURE_CHECK_ENABLE = 1;
	/**
	 * Count of the two enum values above, 0 and 1.
	 */
	public static final int ENUM_SIGNATURE_CHECK__COUNT = 2;
	
	protected int signatureCheck = DEFAULT_SIGNATURE_CHECK;
	

	
    /**
     * Initializes a new instance.
     */
    public SignatureDataCG()
    {
    }//public SignatureDataCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return SignatureData.class;
    }

    public static final String SIGNATURE_CHECK = "signatureCheck";
	public int getSignatureCheck() {
		return signatureCheck;
	}
	/**
	 * Stores the int as given; no check against the enum values is made here.
	 */
	public void setSignatureCheck(int signatureCheck) {
		this.signatureCheck = signatureCheck;
	}	
    /**
     * Invokes the <code>propagatePartitionMask</code> method from super class.
     *
     * @param newMask      The new PartitionMask for the receiver
     * @throws InternalException,
     *             ValidationException, ObjectNotFoundException
     */
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        SignatureDataCG signatureData = (SignatureDataCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask
    
	/**
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("SignatureData ");
		// The name is "SignatureData " followed by the device address.
		sb.append(getDeviceIpAddress());
		return sb.toString();
	}

	
}//SignatureDataCG
