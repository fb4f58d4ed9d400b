/*
 * Adds behaviour to the generated sensor record: it sets a default service domain at creation and
 * moves a sensor between service domains. A sensor's partition mask is derived from two things:
 * its own associated partition, or the root mask when it has none, combined with the mask of its
 * service domain when that domain is not the root one. A reassignment first changes the domain
 * link, then resets the position, and then recomputes the mask. The new mask is saved only when it
 * differs from the current one, inside a transaction on a live instance loaded by object id.
 */
package com.cisco.server.managedobjects.servicedomain;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

public class Sensor extends SensorCG
{
	/**
	 * Constructor
	 */
	public Sensor()
	{
	} 

	/**
	 * Every new sensor is given the root service domain before the base-class preCreate runs, so
	 * the base create steps see a domain already set. A sensor can later be moved with
	 * reassignServiceDomain.
	 */
	@Override

	public void preCreate() throws InternalException
	{
		// By default, we associate sensors with the rootServiceDomain (all sensors need to be associated with a 
		// service domain because each sensor instance has a partition mask which depends on its service domain).
		setServiceDomain(ConfigurationService.getInstance().getRootServiceDomain());

		super.preCreate();
	}


	/**
	 * Reassign a service domain to this sensor (Reassign Sensor).
	 *
	 * @param destinationServiceDomain the service domain to which the sensor is reassigned.
	 */
	public void reassignServiceDomain(ServiceDomain destinationServiceDomain) throws InternalException
	{
		// Check if we have transition
		ServiceDomain initialServiceDomain = getServiceDomain();
		// Returns with no change when the destination is null or has the same object id as the
		// current domain. When the current domain is null, any non-null destination goes ahead.
		if(destinationServiceDomain == null || (initialServiceDomain!= null && initialServiceDomain.getObjectId() == destinationServiceDomain.getObjectId()))
			return;

		// Update the service domain of the sensor
		setServiceDomain(destinationServiceDomain);

		// Unlocalize the sensor in the source service domain
		setXcoordinate(-1f);
		// x and y both become -1, the same as DEFAULT_XCOORDINATE and DEFAULT_YCOORDINATE, so the
		// sensor holds no position in the new domain.
		setYcoordinate(-1f);
		// Z is taken from the destination domain's height instead of DEFAULT_ZCOORDINATE.
		setZcoordinate(destinationServiceDomain.getHeight());

		// Compute and propagate partition mask to itself and associated objects
		try 
		{
			// setServiceDomain only writes the field, so this call is what brings the mask in line
			// with the new domain. Any failure is rethrown as an InternalException.
			computeAndPropagatePartitionMask();
		} 

		catch (Exception e) 
		{
			throw new InternalException("Failed to propagate partition mask.", e);
		}
	}


	/**
	 * Compute and propagate partition mask to itself and associated objects.
	 *
	 * The mask is built from:
	 *   - The (exclusive) partition membership of the sensor (if any)
	 *   - The (inclusive) partition membership of the service domain of the sensor
	 * If the sensor doesn't have any partition membership, the root partition mask is used.
	 *
	 * @return the computed partition mask
	 */
	public PartitionMask computeAndPropagatePartitionMask() throws InternalException
	{
		PartitionMask partitionMask = new PartitionMask();
		
		WCSPartition associatedPartition = getAssociatedPartition();
		// A sensor with a partition gets only that partition's bit set. A sensor without one
		// starts from the whole root mask.
		if (associatedPartition != null)
			partitionMask.setBit(associatedPartition.getPartitionId(), true);
		else
			partitionMask.assign(Partition.ROOT_PARTITION_MASK);

		ServiceDomain serviceDomain = getServiceDomain();
		// The root domain adds nothing. For example, a sensor with partition id 3 in a domain
		// whose mask has bits 1 and 5 ends up with bits 1, 3 and 5.
		if (serviceDomain != null && !serviceDomain.getIsRootDomain())
		{
			PartitionMask serviceDomainPartitionMask = serviceDomain.getPartitionMask();
			partitionMask.orEq(serviceDomainPartitionMask);
		}

		PartitionMask currentPartitionMask = getPartitionMask();

		// When the mask is unchanged, no transaction is opened; the computed mask is still
		// returned.
		if ( !currentPartitionMask.equals(partitionMask) )
		{
			UserTransaction txn = null;
			boolean commitPending = false;

			try
			{
				// Start a new transaction and save the Sensor...
				PersistenceService persistenceService = PersistenceService.getInstance();
				txn = persistenceService.beginTransaction("Sensor.computeAndPropagatePartitionMask");

				// ...Make sure we're using a *live* instance, i.e. not a dehydrated instance
				ConfigurationService configService = ConfigurationService.getInstance();
				// The mask is applied to the instance fetched by id, which need not be this
				// object, so this object's own mask field may keep its old value.
				Sensor liveSensor = configService.getObjectById(Sensor.class, getObjectId());

				// Now save
				liveSensor.propagatePartitionMask(partitionMask);
				// The commit flag is set only after propagation succeeds. An exception skips it,
				// so end() runs with the flag unset.
				txn.setCommitOnEnd(true);
				commitPending = true;
			}

			catch (Exception e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "Sensor", "computeAndPropagatePartitionMask", e);

				throw new InternalException("Failed to computer and propagate partition mask for Sensor.", e);
			}

			finally
			{
				// The transaction is ended whether or not the work failed. When the work failed, a
				// failure in end() is only logged, so it does not replace the InternalException
				// thrown from the catch block. When the commit fails, it is rethrown.
				try {
					if (txn != null)
					{
						txn.end();
					}
				} catch (TransactionException e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "Sensor", "computeAndPropagatePartitionMask", e);
					if (commitPending)
						throw new InternalException("Failed to commit partition mask for Sensor.", e);
				}
			}
		}

		return partitionMask;
	}	
}
