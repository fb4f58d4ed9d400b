package com.cisco.server.managedobjects.admin;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.services.ConfigurationService;

/**
 *  
 *  TACACSServer provides business methods for managed object TACACSServers 
 *  
 *  @startuml admin/TACACSServer.png
 *  class TACACSServer
 *  class TACACSServerCG
 *  TACACSServer -|> TACACSServerCG
 *  @enduml
 *  
 */

public class TACACSServer extends TACACSServerCG 
{
   /** maximum number of rows allowed in table */
   private static final int MAX_COUNT = 3;

   /**
    * @inheritDoc
    */
   public void validateForCreate() 
         throws ValidationException, InternalException 
   {
      // validation fails when maximum number of rows in the table is reached
      if (ConfigurationService.getInstance().getObjectCount(new QueryCriteria(TACACSServer.class)) == MAX_COUNT)
      {
         // Raised when the stored TACACSServer count equals MAX_COUNT, so a fourth server is
         // refused once three rows exist.
         throw new ValidationException("errors.MO-10013.onlyThreeTacacsServersAllowed");
      }
   }
   // end validateForCreate()

}
// end TACACSServer
