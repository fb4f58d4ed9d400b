package com.cisco.server.managedobjects.ios;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.Properties;

/**
 * Adds discovery and refresh hooks. They copy the chassis entry's product ID and serial number
 * onto the IosAp with the same device IP address.
 */
public class IosApUdi extends IosApUdiCG
{   
    /**
     * This method is invoked by the Managed Object Framework just before a discovery.
     * In this case, the method is also used to update the model and serial number of the IosAp.
     * @return the result of the superclass pre-discovery.
     */
    public boolean preDiscover(SnmpPropertiesIf snmpParams, TransactionQueryCache objectCache)
			    		throws InternalException
    {
		boolean retVal = super.preDiscover(snmpParams, objectCache);
		
		// The IosAp is touched only when superclass pre-discovery succeeds and this entry is the
		// chassis. Other physical classes leave it alone.
		if (retVal) {
			// Make sure this is the chassis IosApUdi
			if (physicalClass == ENUM_PHYSICAL_CLASS_CHASSIS) {
				// Set the IosAp Model and SerialNumber
				updateIosApSerialNumber();
			}
		}
    	return retVal;
    }

    protected boolean preRefresh (DeviceObject object, boolean stripVolatileFields)
    throws InternalException
    {
		// The serial comparison runs only when the superclass returns false. Any exception in it,
		// such as a non-IosApUdi argument or a null stored serial, is dropped and retVal is
		// returned unchanged.
		boolean retVal = super.preRefresh(object, stripVolatileFields);
		
		// Check if the serial number has changed
		if (!retVal && physicalClass == ENUM_PHYSICAL_CLASS_CHASSIS) {
			try {
				IosApUdi existingUdi = (IosApUdi) object;
	    		if (existingUdi != null && !existingUdi.getSerialNumber().equals(serialNumber)) {
					// Serial number has changed -- update IosAp properties
					updateIosApSerialNumber();
	    		}
			}
			catch (Exception ex) {
				// Ignore (non-standard object passed?)
			}
		}
		return retVal;
    }
    
    private void updateIosApSerialNumber() {
    	// Set the IosAp Model and SerialNumber
		Properties searchProps = new Properties();
		// The lookup key is the device IP address only. If no IosAp matches, nothing is updated.
		searchProps.put("deviceIpAddress", deviceIpAddress);
		
		try {
			IosAp iosAp = (IosAp) ConfigurationService.getInstance().getObjectByKeyProperties("IosAp", searchProps);
			if (iosAp != null) {
				// The product ID is trimmed before it becomes the model. The serial number is
				// copied as is.
				iosAp.setModel(this.getProductId().trim());
				iosAp.setSerialNumber(this.getSerialNumber());
				// Commit the change to the database
				ObjectManager.getInstance().updateObject(iosAp);
			}
		}
		catch (Exception ex) {
			// A failure is logged and not rethrown, so the calling discovery or refresh goes on.
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, CLASSNAME, "updateIosApSerialNumber",
					ex);
			AesLogImpl.getInstance().throwing(ex);
		}    	
    }
}
