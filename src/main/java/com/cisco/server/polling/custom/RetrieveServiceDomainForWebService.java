/*
 * Changes the ServiceDomain poll so that domains still lacking a parent after mapping get the
 * polled server's address added to their name and are placed under the local root domain. query
 * stores the device's RegionalWcs before handing off to the base poll, whose page loop calls the
 * overriding mapping method for each record.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.ws.client.ServiceDomainWs;

import java.util.List;

public class RetrieveServiceDomainForWebService extends RetrieveServiceDomainForWebServiceCG {
	
	private static final char SEP = '-';
	/**
	 * Set by query before each poll and read during it; a null device leaves the earlier value in
	 * place.
	 */
	private RegionalWcs _regionalWcs;
	
	public List query (DeviceIf device, List pollUnit) {
		if (device != null) {
			_regionalWcs = (RegionalWcs)device.getDeviceObject();
		}
		return super.query(device, pollUnit);
	}
    
    /**
     * The base mapping runs first and may set a parent found by its parent ID; only domains still
     * without one change here. Example: Campus becomes Campus, then '-', then the server address.
     * If the root lookup throws, the name and root flag are already changed but the parent stays
     * null.
     */
    public void updateManagedObjectUsingWsObject(ServiceDomainWs baseObject, ServiceDomain entityReference) {
        super.updateManagedObjectUsingWsObject(baseObject, entityReference);
        
        if (entityReference.getParent() == null) {
            try {
				if (_regionalWcs != null) {
				    entityReference.setDomainName(entityReference.getDomainName()+SEP+_regionalWcs.getIpAddress());
				}
				entityReference.setIsRootDomain(false);
				// THIS WILL SET THE SERVICE DOMAIN AS A CHILD OF THE ROOT
				entityReference.setParent(ConfigurationService.getInstance().getRootServiceDomain());
			}
			catch (Exception e) {
				AesLogImpl.getInstance().throwing(
						AesLog.LOG_CONFIG,
						"ServiceDomainWebService", "updateManagedObject", e);
			}
		}
		
		
	}

}
