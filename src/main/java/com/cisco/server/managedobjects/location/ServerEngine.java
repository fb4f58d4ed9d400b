/*
 * Merges the data of an incoming ServerEngine into a local one. Scalar fields are copied over, and
 * the incoming service list is rebuilt as new MseService objects linked to the local engine. The
 * class also carries one boolean flag with plain accessors.
 */
package com.cisco.server.managedobjects.location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServerEngine extends ServerEngineCG
{
  /**
   * Defaults to false, and only the accessors below read or write it.
   */
  private boolean changesMadeFromAddServerEngine;
  
    /**
     * Works only on its two arguments, not on this instance, and returns the same local reference
     * it was given.
     */
    public ServerEngine updateServerEngine(ServerEngine localServerEngine, 
            ServerEngine incomingServerEngine)
    {        
        // Simple fields can be copied directly
        localServerEngine.setVersion(      incomingServerEngine.getVersion());
        localServerEngine.setStartTime(    incomingServerEngine.getStartTime());  
        localServerEngine.setProductType(  incomingServerEngine.getProductType());
        localServerEngine.setMillisAheadOfNms(incomingServerEngine.getMillisAheadOfNms());
        localServerEngine.setDeviceUDI(    incomingServerEngine.getDeviceUDI());
        localServerEngine.setHwProductIdentifier(incomingServerEngine.getHwProductIdentifier());
        localServerEngine.setHwSerialNumber(incomingServerEngine.getHwSerialNumber());
        localServerEngine.setHwVersion(    incomingServerEngine.getHwVersion());
      
        // Throws NullPointerException if getMseServices returns null. An empty list leaves the
        // local engine with an empty service list.
        Iterator iterator = incomingServerEngine.getMseServices().iterator();
        List serviceList = new ArrayList();
        while(iterator.hasNext())
        {
        MseService mseService = (MseService)(iterator.next());
        // Each service is copied into a new object, so incoming MseService instances are never
        // attached to the local engine, and only the five fields set below carry over.
        MseService newService = new MseService();
        newService.setServiceName(mseService.getServiceName());
        newService.setVersion(mseService.getVersion());
        newService.setServiceType(mseService.getServiceType());
        newService.setAdminStatus(mseService.getAdminStatus());
        newService.setOperationalStatus(mseService.getOperationalStatus());
        newService.setAssociatedServerEngine(localServerEngine);
        serviceList.add(newService);
        }
        // The local engine receives the newly built list, and no entries from its previous list
        // are carried into it.
        localServerEngine.setMseServices(serviceList);
        return(localServerEngine);
        }
    public boolean isChangesMadeFromAddServerEngine() {
        return changesMadeFromAddServerEngine;
    }

    public void setChangesMadeFromAddServerEngine(boolean changesMadeFromAddServerEngine) {
        this.changesMadeFromAddServerEngine = changesMadeFromAddServerEngine;
    }


    
   
 } // end of ServerEngine class
