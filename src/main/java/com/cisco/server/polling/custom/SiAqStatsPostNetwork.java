/*
 * Recomputes air-quality summary values on every service domain after a SiAq stats poll, walking
 * the tree from the root. Leaf domains take the average aqIndex and minimum aqMinIndex of
 * SiAqStats rows for their APs' 802.11a and 802.11b radios, matched on an event time equal to the
 * numObjects argument. Non-leaf domains combine their children's already-computed values. Each
 * domain's four values are then written back by object ID in its own transaction while holding the
 * "apStatusUpdateLock" tree lock. Throughout, -1 means no data.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.SiAqStats;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.List;

/**
 * @pqdk.javaPostNetworkCall displayName="SiAqStatsPostNetwork"
 */
public class SiAqStatsPostNetwork implements PostNetworkJavaCallIf
    {
    public SiAqStatsPostNetwork()
        {
        }

    /**
     * @pqdk.javaPostNetwork.method description="SiAqStatsPostNetwork" supportNameValuePairs="false"
     */
    public void invoke(PollUnit pollUnit, long numObjects, List writtenObjects) throws Exception
        {
        // numObjects is passed through unchanged and later used as the eventTime that stats rows
        // must equal.
        updateServiceDomains(numObjects);
        }

    private void updateServiceDomains(long numObjects)
        {
        try
            {
            // Only InternalException is caught here; other exceptions from the tree walk propagate
            // out of invoke.
            ConfigurationService cs = ConfigurationService.getInstance();
            // Get the root ServiceDomain
            ServiceDomain rootServiceDomain = cs.getRootServiceDomain();
            updateServiceDomainNodes(rootServiceDomain, numObjects);
            }
        catch(InternalException e)
            {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, SiAqStatsPostNetwork.class.getSimpleName(), "Failed to update ServiceDomain object for Min and Max AirQuality");
            AesLogImpl.getInstance().throwing(e);
            }

        }

    private void updateServiceDomainNodes(ServiceDomain serviceDomain, long numObjects)
        {
        // Children are processed, and written, before their parent, so the parent reads child
        // values set in memory during this same pass.
        if(serviceDomain.getServiceDomains().size() > 0) // Non Leaf Node
            {
            // Recurse into the children first so that all leaf nodes get covered.
            for(int i = 0; i < serviceDomain.getServiceDomains().size(); i++)
                {
                updateServiceDomainNodes((ServiceDomain)serviceDomain.getServiceDomains().get(i), numObjects);
                }
            // new calculation for MinSiAq and AvgSiAq on Non Leaf Node
            updateNonLeafServiceDomain(serviceDomain);
            }
        else //Leaf Node
            {
            // A leaf with no Lrad APs keeps its previous values, because setAq changes nothing
            // then, and those values are written back unchanged below.
            setAq(serviceDomain, numObjects);
            }
        // Every node, leaf or not, gets its own locked transaction with the values now held on the
        // in-memory object.
        updateServiceDomain(serviceDomain.getObjectId(), serviceDomain.getDo11anAvgSiAq(), serviceDomain.getDo11anMinSiAq(),
                                        serviceDomain.getDo11bgnAvgSiAq(), serviceDomain.getDo11bgnMinSiAq());
        }

    private void updateNonLeafServiceDomain(ServiceDomain serviceDomain)
        {
        // Sums start at -1 and reset to 0 on the first child with data; minimums start at -1 and
        // jump to Integer.MAX_VALUE on the first child with data. A band where no child has data
        // therefore keeps -1.
        double avgInSum = -1;
        double min11anAvg = -1;
        int minIn = -1;//default -1
        int minMin = -1;
        int in11anAvg = 0;
        int in11bgnAvg = 0;
        double avgbgSum = -1;//-1 default
        double min11bgnAvg = -1;//-1 default
        List subServiceDomain = serviceDomain.getServiceDomains();
        for(int j = 0; j < subServiceDomain.size(); j++)
            {
            ServiceDomain sd = (ServiceDomain)subServiceDomain.get(j);
            // Children at -1 are left out of both sum and count. For example, child 11a averages
            // 40, -1 and 55 give sum 95 over 2 children.
            if(sd.getDo11anAvgSiAq() > -1)
                {
                if(avgInSum < 0) // if value is -1
                    avgInSum = 0;
                avgInSum += sd.getDo11anAvgSiAq();
                in11anAvg++;
                }
            if(sd.getDo11bgnAvgSiAq() > -1)
                {
                if(avgbgSum < 0) // if value is -1
                    avgbgSum = 0;
                avgbgSum += sd.getDo11bgnAvgSiAq();
                in11bgnAvg++;
                }
            // For example, child minimums 30, -1 and 20 give 20; the double value is cast back to
            // int before comparing.
            if(sd.getDo11anMinSiAq() > -1)
                {
                if(minIn == -1)
                    minIn = Integer.MAX_VALUE;
                min11anAvg = sd.getDo11anMinSiAq();
                minIn = Math.min(minIn, (int)min11anAvg);
                }
            if(sd.getDo11bgnMinSiAq() > -1)
                {
                if(minMin == -1)
                    minMin = Integer.MAX_VALUE;
                min11bgnAvg = sd.getDo11bgnMinSiAq();
                minMin = Math.min(minMin, (int)min11bgnAvg);
                }
            }

        // Guards against dividing by zero when no child had data. Rounding is upward, so 95/2 =
        // 47.5 becomes 48.
        if(in11anAvg > 0)
            avgInSum = Math.ceil(avgInSum / in11anAvg);
        if(in11bgnAvg > 0)
            avgbgSum = Math.ceil(avgbgSum / in11bgnAvg);

        // After ceil the value is whole, so intValue only drops the fraction part; -1 passes
        // through unchanged.
        serviceDomain.setDo11anAvgSiAq(new Double(avgInSum).intValue());//New AvgSiAq for 802.11a Radios
        serviceDomain.setDo11bgnAvgSiAq(new Double(avgbgSum).intValue());//New AvgSiAq for 802.11bg Radios
        serviceDomain.setDo11anMinSiAq(minIn);
        serviceDomain.setDo11bgnMinSiAq(minMin);
        }

    private void updateServiceDomain(long objId, int avgSiAq11a, int minSiAq11a, int avgSiAq11b, int minSiAq11b)
        {
        ConfigurationService cs = ConfigurationService.getInstance();

        // A single named lock is acquired before the transaction begins and is freed in the
        // finally block whether or not the transaction was opened.
        List reqLock = new ArrayList();
        reqLock.add("apStatusUpdateLock");
        UserTransaction ut = null;
        try
            {
            // Acquire the LradTreeLocks before updating the ServiceDomain
            cs.acquireLradTreeLocks(reqLock, "SiAqStatsPostNetwork.updateServiceDomains");
            ut = PersistenceService.getInstance().beginTransaction(
                    "NetUserPriorityHelper.updateServiceDomains");
            // With auto-flush off, changes reach the database only when the transaction ends with
            // its commit flag set.
            ut.setAutoFlush(false);

            ServiceDomain sd = null;
            // Look up the ServiceDomain by its id
            sd = cs.getObjectById(ServiceDomain.class, objId);

            // The domain is reloaded by ID inside this transaction, and commit is requested only
            // when it is found; otherwise the transaction ends without commit.
            if(sd != null)
                {
                sd.setDo11anAvgSiAq(avgSiAq11a);
                sd.setDo11anMinSiAq(minSiAq11a);
                sd.setDo11bgnAvgSiAq(avgSiAq11b);
                sd.setDo11bgnMinSiAq(minSiAq11b);
                ut.setCommitOnEnd(true);
                }
            else
                AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL,
                        SiAqStatsPostNetwork.class.getSimpleName(), "No service domain in the system.");
            }
        catch(Exception e)
            {
            // Catches failures from lock acquisition, transaction start, lookup and setters alike;
            // each is logged and not rethrown, so the tree walk goes on.
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL,
                    SiAqStatsPostNetwork.class.getSimpleName(),
                    "Failed to update ServiceDomain object for Min and Max AirQuality");
            AesLogImpl.getInstance().throwing(e);
            }
        finally
            {
            if(ut != null)
                {
                // Ending the transaction is nested in its own try so the lock is freed in the
                // inner finally even when end throws.
                try
                    {
                    ut.end();
                    }
                catch(Exception e)
                    {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, SiAqStatsPostNetwork.class.getSimpleName(),
                            "Failed to end DB transaction.", e);
                    }
                finally
                    {
                    freeLradTreeLocks(reqLock);
                    }
                }
            else
                {
                freeLradTreeLocks(reqLock);        
                }

            }
        }

    /**
     * A failure to free the locks is logged and swallowed so it cannot mask the update result.
     */
    private void freeLradTreeLocks(List reqLock)
        {
        try
            {
            ConfigurationService.getInstance().freeLradTreeLocks(reqLock);
            }
        catch(Exception e2)
            {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                    SiAqStatsPostNetwork.class.getSimpleName(), "Failed to free LradTreeLocks");
            AesLogImpl.getInstance().throwing(e2);
            }
        }

    private void setAq(ServiceDomain sd, long pollingTime)
        {
        try
            {
            // Only APs of type "Lrad" in this domain are considered.
            List apList = sd.getAllApsInServiceDomain("Lrad");
            if(apList.size() > 0)
                {
                List macAddr11aRadio = new ArrayList();
                List macAddr11bgnRadio = new ArrayList();
                // Each slot stays -1 until a matching radio is seen. Every matching radio
                // overwrites it, so the queries use the slot of the last such radio found across
                // all APs, while one MAC is added per matching radio.
                int slot11aRadio = -1;
                int slot11bgnRadio = -1;
                for(int l = 0; l < apList.size(); l++)
                    {
                    Lrad ap = (Lrad)apList.get(l);
                    List radioList = ap.getBaseRadios();
                    for(int r = 0; r < radioList.size(); r++)
                        {
                        BaseRadio radio = (BaseRadio)radioList.get(r);
                        // Only 802.11a and 802.11b interface types feed the figures; any other
                        // radio is just logged.
                        if(radio.getIfType() == BaseRadio.ENUM_IF_TYPE_802_11A) // on 11a Radio
                            {
                            macAddr11aRadio.add(ap.getMacAddress());
                            slot11aRadio = radio.getSlotId();
                            }
                        else if(radio.getIfType() == BaseRadio.ENUM_IF_TYPE_802_11B)
                            {
                            macAddr11bgnRadio.add(ap.getMacAddress());
                            slot11bgnRadio = radio.getSlotId();
                            }
                        else
                            AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,
                                    "SI AQ Info not available for radio ", radio.getSlotId());
                        }
                    }
                // Aggregate the SiAqStats which have the same poll time as this poll
                sd.setDo11anAvgSiAq(getAvgAq(macAddr11aRadio, slot11aRadio, pollingTime));
                sd.setDo11anMinSiAq(getMinMinAq(macAddr11aRadio, slot11aRadio, pollingTime));
                sd.setDo11bgnAvgSiAq(getAvgAq(macAddr11bgnRadio, slot11bgnRadio, pollingTime));
                sd.setDo11bgnMinSiAq(getMinMinAq(macAddr11bgnRadio, slot11bgnRadio, pollingTime));
                }
            }
        catch(InternalException e)
            {
            AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,
                    "failed to get SiAqStats after the PostNetwork task", e);
            }
        }

    /**
     * Returns the average aqIndex of matching rows, truncated to int (47.8 becomes 47). It returns
     * -1 when there is no result, the result is null, or the query fails.
     */
    private int getAvgAq(List macAddr, int slotId, long pollTime)
        {
        QueryCriteria qcAvg = createQueryCriteria(macAddr, slotId, pollTime);
        qcAvg.setResultType(Results.property("aqIndex").avg());
        List siAqStatsListAvg;
        int avgSiAq = -1;
        try
            {
            siAqStatsListAvg = ConfigurationService.getInstance().getPropertiesByQuery(qcAvg);
            if(!siAqStatsListAvg.isEmpty() && siAqStatsListAvg.get(0) != null)
                avgSiAq = ((Double)siAqStatsListAvg.get(0)).intValue();// Get Avg Si
            }
        catch(InternalException e)
            {
            AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,
                    "failed to get Avg of AQ from SiAqStats after the PostNetwork task", e);
            }
        return avgSiAq;
        }

    /**
     * Returns the smallest aqMinIndex of matching rows, cast as Integer, or -1 when there is no
     * result, the result is null, or the query fails.
     */
    private int getMinMinAq(List macAddr, int slotId, long pollTime)
        {
        QueryCriteria qcMin = createQueryCriteria(macAddr, slotId, pollTime);
        qcMin.setResultType(Results.property("aqMinIndex").min());
        List siAqStatsListMin;
        int minMinAq = -1;
        try
            {
            siAqStatsListMin = ConfigurationService.getInstance().getPropertiesByQuery(qcMin);
            if(!siAqStatsListMin.isEmpty() && siAqStatsListMin.get(0) != null)
                minMinAq = (Integer)siAqStatsListMin.get(0);// Get Min AqMin for this poll
            }
        catch(InternalException e)
            {
            AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,
                    "failed to get Min of MinAq from SiAqStats after the PostNetwork task", e);
            }
        return minMinAq;
        }

    private QueryCriteria createQueryCriteria(List macAddr, int slotId, long pollingTime)
        {
        // Builds one OR term per MAC, each requiring that MAC, the given slot and the exact event
        // time. For example, MACs A and B with slot 1 and time T give (A, 1, T) OR (B, 1, T).
        ExpressionList orList = Exprs.orList();
        for(int i = 0; i < macAddr.size(); i++)
            {
            orList.add(Exprs.eq("macAddress", (String)macAddr.get(i)).and(Exprs.eq("slotId", slotId))
                    .and(Exprs.eq("eventTime", pollingTime)));
            }
        QueryCriteria sdQcAvg = new QueryCriteria(SiAqStats.class);
        sdQcAvg.setExpression(orList);
        return sdQcAvg;
        }

    }
