/*
 * Adds service domain handling to the generated choke point attributes. New choke points start in
 * the root service domain. reassignServiceDomain moves one to another domain, sets x and y to -1,
 * takes the domain's height as z, and then recomputes the partition mask.
 * computeAndPropagatePartitionMask builds the mask from the associated partition, or the root
 * partition mask if there is none, and ORs in a non-root domain's mask. Only when the result
 * differs from the current mask does it reload the object in its own transaction and propagate the
 * mask.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

/**
 * User Managed Object Java class for ChokePoint.
 */
public class ChokePoint extends ChokePointCG
  {


  @Override
  public void preCreate()
    throws InternalException 
    {
    // By default, ChokePoint MO belongs to the RootServiceDomain
    setServiceDomain(ConfigurationService.getInstance().getRootServiceDomain());
    // The domain is set before super.preCreate runs, so the superclass already sees it.
    super.preCreate();
    }

  /**
   * Reassign a choke point to a service domain.
   *
   * @param serviceDomain
   * @throws InternalException
   */
  public void reassignServiceDomain(ServiceDomain serviceDomain) throws InternalException
    {
      ServiceDomain currentServiceDomain = getServiceDomain();
      
      // If the serviceDomain has changed 
      if(null != serviceDomain && (null == currentServiceDomain || currentServiceDomain.getObjectId () != serviceDomain.getObjectId ()))
        {
          setServiceDomain(serviceDomain);      
          
          // A chokepoint that belongs to a service domain
          // has its xcoordinate and ycoordinate set to -1
          setXcoordinate (-1.0F);
          setYcoordinate (-1.0F); 
          
          // Set the zcoordinate to this service domain height
          setZcoordinate (serviceDomain.getHeight ());          
          
          // Calculate the choke point's partition mask by OR'ing its bitset's parent service domain's and its associatedPartition 
          try
            {
              // Any exception is wrapped in InternalException. The domain and coordinates set
              // above remain set on this object.
              computeAndPropagatePartitionMask ();   
            }
          catch (Exception e2)
            {
              throw new InternalException ("Failed to propagate partition mask.",e2);
            }
        }
    }

  public PartitionMask computeAndPropagatePartitionMask() throws InternalException 
    {
      // Calculate the choke point's partition mask by OR'ing its bitset's parent service domain's and its associatedPartition  
      PartitionMask partitionMask = new PartitionMask ();
      
      // Set the associated partition mask
      WCSPartition associatedPartition = this.getAssociatedPartition ();
      if (null != associatedPartition)
        {
        // Only the associated partition's own bit is set. The root partition mask is used just
        // when no partition is attached.
        partitionMask.setBit (associatedPartition.getPartitionId (), true);
        }
      else
        {
        // this choke point does not have a partition attached to it so give it the Root Partition
        partitionMask.assign (Partition.ROOT_PARTITION_MASK); 
        }
      
      // Do a logical OR with the chokepoint's service domain partition mask
      ServiceDomain serviceDomain = this.getServiceDomain ();
      // A root domain contributes nothing. For example, partition id 3 plus a non-root domain mask
      // with bits 1 and 5 gives bits 1, 3 and 5.
      if (null != serviceDomain &&
         !serviceDomain.getIsRootDomain ())
      {
         partitionMask.orEq (serviceDomain.getPartitionMask ());
      }
      
      // Save the updated partition mask for cases when it changed
      if (!this.getPartitionMask ().equals (partitionMask))
        {
                
         UserTransaction tx = null;
         boolean commitPending = false;
         try
           {
           tx = PersistenceService.getInstance().beginTransaction("ChokePoint.computeAndPropagatePartitionMask");   
           
           // Get the managed object with this objectId
           ConfigurationService cs = ConfigurationService.getInstance(); 
           // The object is reloaded by id inside the transaction, and the mask is applied to that
           // loaded object rather than directly to this instance.
           ChokePoint mo = cs.getObjectById(ChokePoint.class, this.getObjectId ());     
           mo.propagatePartitionMask (partitionMask);
           // The commit flag is set only after propagation succeeds. An exception before this
           // point leaves it unset.
           tx.setCommitOnEnd(true);
           commitPending = true;
          }
         catch (Exception e)
           {
           AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ChokePoint","computeAndPropagatePartitionMask",e);
           throw new InternalException ("Failed to computer and propagate partition mask for ChokePoint.",e);
           }
        finally
           {
           try
             {
             if(null != tx)
               {
               // end is called whenever a transaction was started. When the work failed, a
               // TransactionException from end is only logged, so it never replaces the exception
               // already being thrown; when the commit fails, it is rethrown.
               tx.end();
               }
             } 
           catch (TransactionException e2)
             {
             AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ChokePoint","computeAndPropagatePartitionMask",e2);
             if (commitPending)
               throw new InternalException ("Failed to commit partition mask for ChokePoint.",e2);
             }
          }
      }

      return partitionMask;
    }
  }
