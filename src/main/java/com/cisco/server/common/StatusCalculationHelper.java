/*
 * Recomputes status values up a chain of radios, access points and service domains, where the
 * lowest number wins. A parent takes a child's lower value directly. When a child's value rises,
 * the parent is recomputed as the minimum over all of its direct children. Three public entry
 * points each open a transaction, load objects with one query per id, and hand them to a private
 * worker. The radio worker updates APs and, when asked to recurse, passes changed APs to the AP
 * worker; that worker updates their service domains and hands changed domains to a worker that
 * calls itself one level up until nothing changes or the root domain is reached.
 */
package com.cisco.server.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.PersistenceService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class manages the computation of the status of managed objects in the wiman bu.
 * In general, if a child object has a lower status than its parent then the parent status
 * is set to the child status.  If a child object has a higher status than its parent then
 * the status of the parent is set to the lowest value of the status of all of its
 * siblings including the child which initiated the calculation.
 *
 */
public class StatusCalculationHelper implements CommonErrorCodes
{
	/**
	 * Used as the method name in log entries from the AP and service domain entry points.
	 */
	private final static String REFRESH_NETWORK_STATUS = "refreshNetworkStatus";
	/**
	 * Class name passed to every log entry written here.
	 */
	private final static String STATUS_CALCULATION_HELPER = "StatusCalculationHelper";

    /**
     * This method converts a set of ids to a set of BaseRadios
     *
     * @param ut the database transaction to use for this operation
     * @param ids the ids to convvert
     * @return a set of BaseRadios
     * @throws TransactionException if there is an error
     */
    private static Set<BaseRadio> idsToRadios(UserTransaction ut, Set<Long> ids) throws TransactionException
    {
        Set<BaseRadio> objects = new HashSet<BaseRadio>();
        // One QueryCriteria is reused across iterations with its expression replaced each time, so
        // each id costs one query. An id with no match adds nothing, and an empty id set returns
        // an empty set without querying.
        QueryCriteria q = new QueryCriteria(BaseRadio.class);
        for (Long id : ids)
        {
            q.setExpression(Exprs.eq("objectId", id));
            objects.addAll(ut.getObjectsByQuery(q));
        }
        return objects;
    }

    /**
     * This method converts a set of ids to a set of BaseAps
     *
     * @param ut the database transaction to use for this operation
     * @param ids the ids to convvert
     * @return a set of BaseAps
     * @throws TransactionException if there is an error
     */
    private static Set<BaseAp> idsToAps(UserTransaction ut, Set<Long> ids) throws TransactionException
    {
        Set<BaseAp> objects = new HashSet<BaseAp>();
        // Same one-query-per-id pattern as idsToRadios; the HashSet collapses any object returned
        // more than once.
        QueryCriteria q = new QueryCriteria(BaseAp.class);
        for (Long id : ids)
        {
            q.setExpression(Exprs.eq("objectId", id));
            objects.addAll(ut.getObjectsByQuery(q));
        }
        return objects;
    }

    /**
     * This method converts a set of ids to a set of ServiceDomains
     *
     * @param ut the database transaction to use for this operation
     * @param ids the ids to convvert
     * @return a set of ServiceDomains
     * @throws TransactionException if there is an error
     */
    private static Set<ServiceDomain> idsToServiceDomains(UserTransaction ut, Set<Long> ids) throws TransactionException
    {
        Set<ServiceDomain> objects = new HashSet<ServiceDomain>();
        // Same per-id lookup for ServiceDomain; the result order follows the HashSet, not the
        // order of the input ids.
        QueryCriteria q = new QueryCriteria(ServiceDomain.class);
        for (Long id : ids)
        {
            q.setExpression(Exprs.eq("objectId", id));
            objects.addAll(ut.getObjectsByQuery(q));
        }
        return objects;
    }

    /**
     * This method computes the status of an AP and all of its children (BaseRadios)
     *
     * @param ap the Ap to compute the status for
     * @return the AP status newly computed
     */
    private static int computeApStatus(BaseAp ap)
    {
        // Start from the highest status value and take the lowest found
        int statusValue = 5;

        // Reads the radios' stored statuses without recomputing them, so the result is only as
        // current as each radio.
        List baseRadios = ap.getBaseRadios();
        Iterator it = baseRadios.iterator();
        while (it.hasNext())
        {
            BaseRadio radio = (BaseRadio)it.next();
            if (radio.getStatus() < statusValue) {
            	statusValue = radio.getStatus();
            }
        }

        // Perform computation taking into account the ap's own status
        if (ap.getApOnlyStatus() < statusValue) {
        	statusValue = ap.getApOnlyStatus();
        }

        // Example: radios at 3 and 4 with an own status of 2 give 2; with no radios and an own
        // status of 4 the result is 4, while any value above 5 is capped at 5.
        return statusValue;
    }
    
    /**
     * Returns the minimum stored status over the domain's direct APs and direct child domains,
     * starting from 5. Unlike computeApStatus there is no own-status term, so a domain with
     * neither APs nor children gets 5. Children are not recomputed here, so lower levels must
     * already be updated, which the bottom-up order of the workers ensures.
     */
    private static int computeServiceDomainStatus(ServiceDomain sd)
    {
        // Start from the highest status value and take the lowest found
        int statusValue = 5;
        
        Iterator it = sd.getAps().iterator();
        while ( it.hasNext() )
        {
            BaseAp ap = (BaseAp)it.next();
            if ( ap.getStatus() < statusValue ) statusValue = ap.getStatus();
        }
        
        // Child domains are folded into the same minimum, so an AP at 3 and a child domain at 1
        // give 1.
        it = sd.getServiceDomains().iterator();
        while ( it.hasNext() )
        {
            ServiceDomain childSd = (ServiceDomain)it.next();
            if ( childSd.getStatus() < statusValue ) statusValue = childSd.getStatus(); 
        }
        
        return statusValue;
    }

    /**
     * This method takes a set of BaseRadio objectIds and recalculates the value of the parent
     * status of each
     *
     *
     * @param radioObjectIds the set of baseRadio objectIds
     * @param apObjectIds the set of baseAp objectIds
     * @param recurse whether the calculation should recurse up the parent chain
     * @throws Exception
     */
    public static void propagateRadioStatusToAps(Set<Long> radioObjectIds, Set<Long> apObjectIds, boolean recurse ) throws Exception
    {
        UserTransaction ut = null;
        try
        {
            // The transaction stays open across loading and the whole upward propagation, so every
            // status change made on the loaded objects happens inside it.
            ut = PersistenceService.getInstance().beginTransaction( "StatusCalculationHelper.propagateRadioStatusToAps" );
            ut.setAutoFlush(false);

            Set<BaseRadio> radios = idsToRadios(ut, radioObjectIds);
            Set<BaseAp> aps = idsToAps(ut, apObjectIds);
            propagateRadioStatusToAps2(radios, aps, recurse);
            // The commit flag is set only after propagation returns, so an exception thrown
            // anywhere above leaves it unset when end() runs.
            ut.setCommitOnEnd(true);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, "propagateRadioStatusToLrads", e);
            // Logged and rethrown unchanged, so callers still see the original exception.
            throw e;
        }
        finally
        {
            // ut is null when beginTransaction itself threw, and then there is nothing to end.
            if ( ut != null )
            {
                try
                {
                    ut.end();
                }
                catch (TransactionException e)
                {
                    // A failure to end the transaction is logged and rethrown, so callers do not
                    // treat the changes as saved when ending fails.
                    AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, "propagateRadioStatusToAps", e);
                    throw e;
                }
            }
        }
    }

    /**
     * This method takes a set of BaseRadio objects and recalculates the value of the parent
     * status of each
     *
     * @param objects the sets of baseRadio objects
     * @param aps the set of Aps whose own status is taken into account
     * @param recurse whether the calculation should recurse up the parent chain
     * @throws Exception
     */
    private static void propagateRadioStatusToAps2(Set<BaseRadio> objects, Set<BaseAp> aps, boolean recurse) throws Exception
    {
        // changedApSet gathers APs whose status moved in either direction and drives the next
        // level. processed holds ids of APs already fully recomputed, so later radios of the same
        // AP skip it.
        Set<BaseAp> changedApSet = new HashSet<BaseAp>();
        Set<Long> processed = new HashSet<Long>();
        BaseAp currentAp = null;
        int newStatus;
        //Loop through all BaseRadios
        for (BaseRadio radio : objects)
        {
            // The radio's parent is taken as its AP, so APs reached here need not be in the aps
            // set.
            currentAp = (BaseAp) radio.getParent();

            // Only the recompute branch marks an AP processed; lowering does not. Several radios
            // of one AP can therefore each pull it lower, and the lowest one wins.
            if (!processed.contains(currentAp.getObjectId())) //If the current ap is not processed yet.
            {
                if (radio.getStatus() < currentAp.getStatus()) //Check if BaseRadio status is lower then current Ap status
                {
                    currentAp.setStatus(radio.getStatus()); //then set the Ap to the radio status
                    changedApSet.add(currentAp); //add Ap to changed list
                }
                else if (radio.getStatus() > currentAp.getStatus() && currentAp.getStatus() != currentAp.getApOnlyStatus()) //when Radio has higher status than Ap and status correction is needed
                {
                    //Calculate new Ap Status
                    newStatus = computeApStatus(currentAp);
                    //If the new Ap status is different than the current then set the new status and add Ap to the changed list
                    if (currentAp.getStatus() != newStatus)
                    {
                        // Example: an AP at 2 with own status 4 and radios now at 3 and 4
                        // recomputes to min(3, 4, 4) = 3, so it rises to 3 and is queued. When the
                        // AP's status already equals its own status the recompute is skipped,
                        // because the result could never exceed that own status.
                        currentAp.setStatus(newStatus);
                        changedApSet.add(currentAp);
                    }
                    // Marked even when the status did not change, since a full recompute has
                    // already looked at every radio of this AP.
                    processed.add(currentAp.getObjectId()); //add Ap to the processed list
                }
            }
        }

        //LRADs where status has not been changed before
        BaseAp currentLrad;
        // A second pass handles APs whose own status changed, skipping any already fully
        // recomputed from their radios.
        for (Object o : aps)
        {
            currentLrad = (BaseAp) o;
            if ( !processed.contains(currentLrad.getObjectId()) )
            {
                // A lower own status is applied directly; as in the radio pass, this branch does
                // not mark the AP processed.
                if (currentLrad.getApOnlyStatus() < currentLrad.getStatus())
                {
                    currentLrad.setStatus(currentLrad.getApOnlyStatus());
                    changedApSet.add(currentLrad);
                }
                else if (currentLrad.getApOnlyStatus() > currentLrad.getStatus())
                {
                    // Example: an AP at 1 whose own status rose to 3, with radios at 2 and 4,
                    // recomputes to 2.
                    newStatus = computeApStatus(currentLrad);
                    //If the new status is different from the current then set the new status and add the Ap to the changed list
                    if (currentLrad.getStatus() != newStatus)
                    {
                        currentLrad.setStatus(newStatus);
                        changedApSet.add(currentLrad);
                    }
                    processed.add(currentLrad.getObjectId());
                }
            }
        }

        // Upward propagation runs only when asked and only if some AP changed, so an unchanged
        // batch stops here.
        if (recurse && !changedApSet.isEmpty())
        {
            //If recursion is used then propagate further Ap Status up to the service floor
            propagateLradStatusToFloors2(changedApSet);
        }
    }
    
    /**
     * This method takes a set of BaseAp objectIds and recalculates the value of the parent
     * status of each
     *
     *
     * @param objectIds the set of Ap objectIds
     * @throws Exception
     */
    public static void propagateLradStatusToFloors(Set<Long> objectIds) throws Exception
    {
        UserTransaction ut = null;
        try
        {
            // Same transaction handling as propagateRadioStatusToAps. Here there is no recurse
            // flag, so changes always continue up the domain chain.
            ut = PersistenceService.getInstance().beginTransaction( "StatusCalculationHelper.propagateLradStatusToFloors" );
            ut.setAutoFlush(false);
            Set <BaseAp> aps = idsToAps(ut, objectIds);
            propagateLradStatusToFloors2(aps);
            ut.setCommitOnEnd(true);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, REFRESH_NETWORK_STATUS, e);
            throw e;
        }
        finally
        {
            if ( ut != null )
            {
                try
                {
                    ut.end();
                }
                catch (TransactionException e)
                {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, REFRESH_NETWORK_STATUS, e);
                    throw e;
                }
            }
        }
    }

    /**
     * This method takes a set of Ap objects and recalculates the value of the parent
     * status of each
     *
     * @param objects the sets of Ap objects
     * @throws Exception
     */
    private static void propagateLradStatusToFloors2(Set<BaseAp> objects) throws Exception
    {
        ServiceDomain parent;
        // processed holds ids of domains already fully recomputed, so later APs in the same domain
        // skip them, while the lowering branch leaves a domain open to further lowering.
        Set<Long> processed = new HashSet<Long>();
        Set<ServiceDomain> changedParentSet = new HashSet<ServiceDomain>();
        BaseAp currentAp;
        int newStatus;

        //Loop through all Aps
        for (Object o : objects)
        {
            currentAp = (BaseAp) o;
            parent = currentAp.getServiceDomain();
            // APs with no service domain, and APs directly under the root domain, are left alone,
            // so the root domain's status is never changed here.
            if ( (parent != null) && !parent.getIsRootDomain() && !processed.contains(parent.getObjectId()) )
            {
                if (currentAp.getStatus() < parent.getStatus())
                {
                    parent.setStatus(currentAp.getStatus());
                    changedParentSet.add(parent);
                }
                else if (currentAp.getStatus() > parent.getStatus())
                {
                    // Example: a domain at 1 whose AP rose from 1 to 4, with another AP at 3 and a
                    // child domain at 2, recomputes to 2.
                    newStatus = computeServiceDomainStatus(parent);
                    //If the new status is different than the current then set the new status and add the parent to the changed list
                    if (parent.getStatus() != newStatus)
                    {
                        parent.setStatus(newStatus);
                        changedParentSet.add(parent);
                    }
                    // Marked even when unchanged, because the recompute already covered every AP
                    // and child domain of this parent.
                    processed.add(parent.getObjectId());
                }
            }
        }

        //if the changedParentSet is not empty then call propagateServiceDomainStatus
        if ( !changedParentSet.isEmpty() )
        {
           // Domain changes always continue upward from here.
           propagateServiceDomainStatus2(changedParentSet);
        }

    }

    /**
     * This method takes a set of ServiceDomain objectIds and recalculates the value of their
     * parent's status
     *
     *
     * @param objectIds the set of ServiceDomain objectIds
     * @throws Exception
     */
    public static void propagateServiceDomainStatus(Set<Long> objectIds) throws Exception
    {
        UserTransaction ut = null;
        try
        {
            // The given domains are the starting children: only their parents and further
            // ancestors are updated, never the domains themselves.
            ut = PersistenceService.getInstance().beginTransaction( "StatusCalculationHelper.propagateServiceDomainStatus" );
            ut.setAutoFlush(false);
            Set<ServiceDomain> serviceDomainSet = idsToServiceDomains(ut, objectIds);
            propagateServiceDomainStatus2(serviceDomainSet);
            ut.setCommitOnEnd(true);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, REFRESH_NETWORK_STATUS, e);
            throw e;
        }
        finally
        {
            if ( ut != null )
            {
                try
                {
                    ut.end();
                }
                catch (TransactionException e)
                {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, STATUS_CALCULATION_HELPER, REFRESH_NETWORK_STATUS, e);
                    throw e;
                }
            }
        }
    }


    /**
     * This method takes a set of ServiceDomain objects and recalculates the value of their
     * parent's status
     *
     * @param objects the set of ServiceDomain objects
     * @throws Exception
     */
    private static void propagateServiceDomainStatus2(Set<ServiceDomain> objects) throws Exception
    {
        ServiceDomain parent;
        // Each call handles one level, namely the parents of the given domains, using the same
        // lower-directly or recompute-on-rise rule as the AP worker.
        Set<Long> processed = new HashSet<Long>();
        Set<ServiceDomain> changedParentSet = new HashSet<ServiceDomain>();
        ServiceDomain currentServiceDomain;
        int newStatus;

        //Loop through all ServiceDomains
        for (Object o : objects)
        {
            currentServiceDomain = (ServiceDomain) o;
            // The parent is cast to ServiceDomain, so every domain passed in is expected to sit
            // under another domain.
            parent = (ServiceDomain) currentServiceDomain.getParent();
            if (!parent.getIsRootDomain() && !processed.contains(parent.getObjectId())) //If the parent is not the root domain and not processed yet
            {
                if (currentServiceDomain.getStatus() < parent.getStatus()) //If the child has a status lower than the parent
                {
                    parent.setStatus(currentServiceDomain.getStatus());
                    changedParentSet.add(parent);
                }
                else if (currentServiceDomain.getStatus() > parent.getStatus()) //If the status of the parent is lower than the child
                {
                   // The recompute reads sibling statuses as stored, which is correct because all
                   // changed children at this level were updated in the previous call.
                   newStatus = computeServiceDomainStatus(parent);
                    //If the new status is different than the current then set the new status and add the parent to the changed list
                    if (parent.getStatus() != newStatus)
                    {
                        parent.setStatus(newStatus);
                        changedParentSet.add(parent);
                    }
                   processed.add(parent.getObjectId());
                }
            }
        }

        //If the changedParentSet not empty then we need to go one more level up
        if (!changedParentSet.isEmpty())
        {
            // Recursion ends when a level produces no change, or when every parent reached is the
            // root domain, since root domains are never added to changedParentSet. Call depth
            // grows with the height of the domain tree.
            propagateServiceDomainStatus2(changedParentSet);
        }
    }
}
