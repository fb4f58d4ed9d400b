/*
 * Implements persistence lifecycle hooks for an access point and keeps its partition mask
 * consistent. Before deletion it records the MAC as a DeletedAp, deletes its radios' heat maps and
 * unlinks its folders and geo marker. After deletion it sends clear events for open alerts that
 * mention the MAC. Discovery assigns the root service domain. The partition mask is rebuilt from
 * partitions, controller and domain, then pushed down under a tree lock. Each database step runs
 * in its own UserTransaction, which commits only if setCommitOnEnd(true) is reached before end()
 * runs in a finally block.
 */
package com.cisco.server.managedobjects.ap;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.AbstractEventHelper;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.UtilityQueryNames;
import com.cisco.server.managedobjects.geodata.Folder;
import com.cisco.server.managedobjects.geodata.GeoMarker;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseAp extends BaseApCG implements UtilityQueryNames
{

    /**
     * Used both as the class name in log calls and as the prefix of every transaction name.
     */
    private static final String BASE_AP = "BaseAp";


    /**
     * If the first block fails, the exception is wrapped and rethrown before the folder and geo
     * marker cleanup runs, so those links stay in place.
     */
    @Override
    public void preDelete() throws InternalException
    {
        try {
            flagApsForCleanup();
            deleteLradHeatMaps();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP,
                    "preDelete", e);
            throw new InternalException("COMMON-1", e);
        }
        // this method should clean up Folder and GeoMarker when
        // Lrad is removed.

        try {
            List<Folder> folders = (List) getFolder();
    
            ConfigurationService cs = ConfigurationService.getInstance();
            if (folders != null) {
                for (Iterator<Folder> iter = folders.iterator(); iter
                        .hasNext();) {
                    Folder f = iter.next();
                    iter.remove();
                    // The marker is captured before setGeoMarker(null) so it can still be unlinked
                    // and deleted afterwards; once it has been cleared, later folder iterations
                    // get null here if the accessor returns the stored value, so the marker is
                    // deleted at most once.
                    GeoMarker gm = this.getGeoMarker();
                    removeFromFolder(f);
                    f.removeFromAps(this);
                    setGeoMarker(null);
                    if (gm != null) {
                        gm.setAps(null);
                    }
                    // The AP and the folder are saved only after both sides of their link have
                    // been cleared.
                    cs.updateObject(this);
                    cs.updateObject(f);
                    if (gm != null) {
                        // The marker's folder link is cleared and saved before the marker is
                        // deleted by id.
                        gm.setFolder(null);
                        cs.updateObject(gm);
                        cs.deleteObjectById(GeoMarker.class, gm.getObjectId());
                    }
                }
            } 
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP,
                    "preDelete Folder/GeoMarker", e);
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Adds one DeletedAp row for this MAC in its own transaction, with auto-flush off. If anything
     * fails before setCommitOnEnd, end() runs without the commit flag.
     */
    private void flagApsForCleanup() throws InternalException
    {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction(BASE_AP + ".flagApsForCleanup");
            ut.setAutoFlush(false);
            
            QueryCriteria qc = new QueryCriteria(DeletedAp.class);

            qc.setExpression(Exprs.eq("macAddress", getMacAddress()));
            // Guards against duplicates: if the same MAC was flagged by an earlier delete, the
            // count is 1 and no new row is added.
            if (ConfigurationService.getInstance().getObjectCount(qc) == 0) {
                DeletedAp ap = new DeletedAp();
                ap.setMacAddress(getMacAddress());
                ConfigurationService.getInstance().addObject(ap);
            }

            ut.setCommitOnEnd(true);
        } catch(Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP, "flagApsForCleanup", e);
            throw new InternalException("Unable to flag APs for report cleanup.", e);
        } finally {
            try {
                if(ut != null) {
                    ut.end();
                }
            } catch(Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP, "flagApsForCleanup", e);
                // An exception thrown here from end() replaces any InternalException already
                // thrown by the catch block above.
                throw new InternalException("Unable to flag APs for report cleanup", e);
            }
        }
    }

    /**
     * Iterates every radio of this AP and deletes each of its heat map objects one by one through
     * ConfigurationService.
     */
    private void deleteLradHeatMaps() throws InternalException, ObjectNotFoundException, ValidationException
    {
        List<BaseRadio> brl = getBaseRadios();

        for (ManagedObject mo : brl) {
            BaseRadio br = (BaseRadio) mo;
            for (ManagedObject m : br.getLradIfHeatMaps()) {
                ConfigurationService.getInstance().deleteObject(m);
            }
        }
    }

    /**
     * All failures inside clearLradAlarms are logged and swallowed, so this hook never throws.
     */
    @Override
    public void postDelete() 
    {
        clearLradAlarms();
    }

    private void clearLradAlarms()
    {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction(
                    BASE_AP + ".clearLradAlarms");
            ut.setAutoFlush(false);
            // Matches alerts whose severity is not 5 and whose entity text contains the MAC
            // anywhere, because the pattern has % on both sides.
            QueryCriteria qc = new QueryCriteria(NmsAlert.class);
            ExpressionList expList = Exprs.andList();
            expList.add(Exprs.ne("severity", SeverityConstants.SEVERITY_CLEAR));
            expList.add(Exprs.like("entity", "%" + getMacAddress()
                    + "%"));
            qc.setExpression(expList);
            try {
                @SuppressWarnings("unchecked")
                List<NmsAlert> l = ConfigurationService.getInstance()
                        .getObjectsByQuery(qc);
                // Taken once, so every clear event sent in this pass carries the same timestamp.
                long clearTime = System.currentTimeMillis();
                for (NmsAlert alert : l) {
                    AbstractEventHelper.sendClearEventForAlert(alert,
                            clearTime, getDeviceIpAddress(),
                            this.getPartitionMask());
                }
            } catch (InternalException e) {
                // A query failure is only logged, and control still falls through to
                // setCommitOnEnd below.
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP, "clearLradAlarms", e);
            }

            ut.setCommitOnEnd(true);
        } catch(Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP, "clearLradAlarms", e);
        } finally {
            try {
                if(ut != null) {
                    ut.end();
                }
            } catch(Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP, "clearLradAlarms", e);
            }
        }
    }

    /**
     * Assigns the root service domain and defaults the ethernet MAC to the AP MAC.
     */
    @Override
    public boolean preDiscover(SnmpPropertiesIf oSnmpObject, TransactionQueryCache tqc) throws InternalException
    {

        // Never changed, so this hook always returns false.
        boolean retVal = false;
        // initially the domain is set to the root domain
        ServiceDomain newDomain = ConfigurationService.getInstance().getRootServiceDomain();

        setServiceDomain(newDomain);
        // An ethernet MAC that is already set is kept; only a null one is replaced by the AP MAC.
        if (getEthernetMac() == null) {
            setEthernetMac(getMacAddress());
        }
        return retVal;
    }

    /**
     * Returns an empty string rather than null when no service domain is assigned.
     */
    public String getDomainName()
    {
        String domainName = "";
        ServiceDomain domain = getServiceDomain();
        if (domain != null) {
            domainName = domain.getFqsdn();
        }
        return domainName;
    }

    /**
     * Returns 0 when no service domain is assigned.
     */
    public long getDomainId()
    {
        long domainId = 0;
        ServiceDomain domain = getServiceDomain();
        if (domain != null) {
            domainId = domain.getObjectId();
        }
        return domainId;
    }

    /**
     * Update ServiceDomain with input.
     * 
     * @param domain
     * @throws InternalException
     */
    public void reassignServiceDomain(ServiceDomain domain)
            throws InternalException
    {
        ServiceDomain currentDomain = getServiceDomain();
        // Does nothing for a null domain or when the new domain has the same object id as the
        // current one. Otherwise x and y reset to -1 and z takes the domain height; for example, a
        // domain of height 3 gives (-1, -1, 3).
        if (domain == null || (currentDomain != null && currentDomain
                .getObjectId() == domain.getObjectId()))
            return;

        // update ServiceDomain for the AP
        setServiceDomain(domain);
        // reset the coordinates of this AP
        setXcoordinate(-1F);
        setYcoordinate(-1F);
        setZcoordinate(domain.getHeight());
    }

    /**
     * Takes the LRAD tree lock by default.
     */
    public PartitionMask computeAndPropagatePartitionMask() 
        throws InternalException
    {
        return computeAndPropagatePartitionMask(true);
    }

    public PartitionMask computeAndPropagatePartitionMask(boolean lockNeeded) 
            throws InternalException
    {
        // A non-positive id returns the stored mask unchanged, with no recomputation and no
        // propagation.
        if( this.getObjectId() <= 0) {
            //when it is disassociated, getObjectId is negative value
            return getPartitionMask(); 
        }

        // Create a new partition mask 
        PartitionMask newPartitionMask = new PartitionMask();
        // Each managing partition sets the bit at its partition id; partitions with ids 2 and 5
        // give a mask with bits 2 and 5 set.
        List<WCSPartition> managingPartitions = (List) getAssociatedPartitions();
        if (managingPartitions != null) {
            for (ManagedObject part : managingPartitions) {
                // set the bit
                newPartitionMask.setBit(((WCSPartition) part).getPartitionId(), true);
            }
        }
        // An Lrad also inherits every bit of its controller's mask through OR.
        if (this instanceof Lrad) {
            Switch s = ((Lrad) this).getAssociatedSwitch();
            if (s != null) {
                // Add partitions from controller
                newPartitionMask.orEq(s.getPartitionMask());
            }
        }
        ServiceDomain ownerDomain = getServiceDomain();
        if (ownerDomain != null) {
            // The root domain adds ROOT_PARTITION_MASK in place of its own stored mask; any other
            // domain adds its own mask.
            newPartitionMask.orEq((ownerDomain.getIsRootDomain() ?
                    Partition.ROOT_PARTITION_MASK :
                        ownerDomain.getPartitionMask()));
        }

        // Now compare this with our current Partition mask 
        if (!this.getPartitionMask().equals(newPartitionMask)) {
            // not matched, propagate the new partition mask down
            UserTransaction ut = null;
            boolean commitPending = false;
            // The lock is keyed by this AP's MAC and, when taken, is freed in the innermost
            // finally, so it is released even if end() throws.
            List<String> keyList = new ArrayList<String>();
            try {
                if (lockNeeded) {
                    keyList.add(macAddress);
                    ConfigurationService.getInstance().acquireLradTreeLocks(
                            keyList, BASE_AP
                                    + ".computeAndPropagatePartitionMask");
                }
                ut = PersistenceService.getInstance().beginTransaction(
                        BASE_AP + ".computeAndPropagatePartitionMask");
                BaseAp baseAp;
                // The AP is reloaded by id inside the new transaction, and propagation is
                // dispatched on that reloaded copy according to the runtime type of this.
                baseAp = ConfigurationService.getInstance()
                        .getObjectById(BaseAp.class, this.getObjectId());
                if (this instanceof Lrad) {                    
                    ((Lrad)baseAp).propagatePartitionMask(newPartitionMask);
                }
                else if (this instanceof IosAp) {
                    ((IosAp)baseAp).propagatePartitionMask(newPartitionMask);
                }
                else {
                    // Any other subtype cannot propagate; this exception is caught just below and
                    // rethrown wrapped, after being logged.
                    throw new InternalException("COMMON-1");
                }
                ut.setCommitOnEnd(true);
                commitPending = true;
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP,
                	 "computeAndPropagatePartitionMask", e);
                throw new InternalException("Failed to computer and propagate partition mask for BaseAp.", e);
            } finally {
                try {
                    if (ut != null) {
                        ut.end();
                    }
                } catch (TransactionException e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, 
                                BASE_AP, "computeAndPropagatePartitionMask", e);
                    if (commitPending) {
                        throw new InternalException("Failed to commit partition mask for BaseAp.", e);
                    }
                }
                finally {
                    if (lockNeeded) {
                        ConfigurationService.getInstance().
                                freeLradTreeLocks(keyList);
                    }
                }
            }
        }

        // The newly computed mask is returned whether or not it differed from the stored one and
        // had to be propagated.
        return newPartitionMask;
    }

    /**
     * Runs the inherited propagation first, then the named bulk update in a separate transaction.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(mask);
        // Propagate down to all MobileStations
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction(
                        BASE_AP + ".propagatePartitionMask");
            Map<String, Object> params = new HashMap<String, Object>();
            // The mask is passed as four words, bound as partitionMask0 through partitionMask3
            // from getMask(0) to getMask(3).
            for (int i = 0; i < 4; i++) {
                params.put("partitionMask"+i, mask.getMask(i));
            }
            params.put("macAddress", getMacAddress());
            ut.executeNamedUpdate("updateBsnMobileStationPartitionMask", params);
            ut.setCommitOnEnd(true);
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, BASE_AP,
                    "propagatePartitionMask", e);
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (ut != null) {
                    ut.end();
                }
            } catch (TransactionException e) {
                // A failure to end the transaction is only logged, while a failure in the body is
                // rethrown as InternalException.
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                        BASE_AP, "propagatePartitionMask", e);
            }
        }
    }

    /**
     * True when this access point's partition mask has the bit of the given partition.
     */
    public boolean isContainedInPartition(int partitionId) {
        return getPartitionMask().containsPartition(partitionId);
    }
}
