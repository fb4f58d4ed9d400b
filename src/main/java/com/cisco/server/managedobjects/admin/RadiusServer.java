package com.cisco.server.managedobjects.admin;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.services.ConfigurationService;

/**
 *  
 *  RadiusServer provides business methods for managed object RadiusServers 
 *  
 *  @startuml admin/RadiusServer.png
 *  class RadiusServer
 *  class RadiusServerCG
 *  RadiusServer -|> RadiusServerCG
 *  @enduml
 *  
 */

public class RadiusServer extends RadiusServerCG 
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
      if (ConfigurationService.getInstance().getObjectCount(new QueryCriteria(RadiusServer.class)) == MAX_COUNT)
      {
         // Raised when the stored RadiusServer count equals MAX_COUNT, so a fourth server is
         // refused once three rows exist.
         throw new ValidationException("errors.MO-10012.onlyThreeRadiusServersAllowed");
      }
   }
   // end validateForCreate()

}
// end RadiusServer
