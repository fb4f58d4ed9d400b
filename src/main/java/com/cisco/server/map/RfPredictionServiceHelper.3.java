/*
 * Singleton helper with repair passes over floor (service domain) data and the grouping step that
 * feeds coverage-heatmap recomputation. One pass moves floors whose calibration model is outside
 * the calibrated list onto the floor type's default model. A second touches every service domain's
 * AesUId. A third finds heatmaps stored with an empty rssi and recomputes them, for real APs
 * grouped by floor and for planned APs one floor at a time. Each pass logs and absorbs its own
 * exception, and the passes that write end their transaction in finally, so work is committed only
 * when setCommitOnEnd(true) was reached. createInstance must run once before getInstance can
 * return; callers of getInstance block until it does.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MapCalibrationService;
import com.cisco.server.services.PersistenceService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * One shared instance is kept in _instance, and construction goes only through createInstance.
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {

    /**
     * Runs every ServiceDomain, Lrad and LradIfHeatMap query here and the by-id floor load in
     * computeCoverageHeatMapForAps.
     */
    private ConfigurationService configService = null;
    /**
     * Set once, while holding _initMonitor, by createInstance; getInstance waits on the monitor
     * while this is still null.
     */
    private static RfPredictionServiceHelper _instance = null;
    /**
     * Lock and wait/notify object shared by createInstance and getInstance, so the null check, the
     * assignment and notifyAll happen as one step.
     */
    private static final Object _initMonitor = new Object();

    /**
     * Floors of the given type whose calibration model is not among the calibrated models get the
     * default calibration model of that floor type (indoor/outdoor).
     */
    private void checkAndSetDefaultModel(int domainType) {
        // Stays null unless some floor needs fixing, so the finally block only ends a transaction
        // that was actually begun.
        UserTransaction tx = null;
        try {
            List list = null;
            QueryCriteria query = new QueryCriteria(ServiceDomain.class);
            // Matches floors of this domainType whose rfModelId is not in the calibrated list,
            // that is eq(domainType) and not(in(rfModelId, calibrated)).
            query.setExpression(Exprs.eq("domainType", domainType).and(Exprs.not(
            Exprs.in("rfModelId", MapCalibrationService.getInstance().getCalibratedCalibrationModelList()))));
            list = configService.getObjectsByQuery(query);
            // When every floor already uses a calibrated model, nothing more is queried or begun
            // and only the exit message is logged.
            if (list.size() > 0) {
                Vector floorIds = new Vector();

                // One default model per floor type; every mismatched floor receives this same id.
                Long defaultCalibrationModel =
                MapCalibrationService.getInstance().getDefaultCalibrationModel(domainType);

                AesLogImpl.getInstance()
                        .info(8, 
                    "No of floors which need to be fixed for calibration model issue: " , String.valueOf(list.size()));

                for (int i = 0; i < list.size(); i++) {
                    ServiceDomain floor = (ServiceDomain) list.get(i);
                    // Collected as Long ids because applyCalibrationModelToFloors takes the vector
                    // of floor ids, not the ServiceDomain objects.
                    floorIds.add(new Long(floor.getObjectId()));
                                        
                    AesLogImpl.getInstance()
                            .trace(8, 
                            "Area " + floor.getFqsdn() + ", ID (" + floor.getObjectId() + "), " + "has "
                            + "invalid model applied (" + floor.getRfModelId() + ")"); 
                }

                // The APs on the affected floors are fetched only to size the time estimate logged
                // next.
                QueryCriteria q = new QueryCriteria(Lrad.class);
                q.setExpression(Exprs.in("lazyServiceDomain", list.toArray()));
                List radlist = configService.getObjectsByQuery(q);
                // The estimate assumes about two seconds per AP: 90 APs gives ceil(180 / 60.0) = 3
                // minutes.
                AesLogImpl.getInstance()
                        .info(8, "This may take up to ", String.valueOf(
                    Math.ceil(radlist.size() * 2.0 / 60.0)),
                            " minutes to recompute coverage heatmaps for APs (" + radlist.size() + ").");

                // The transaction begins only after the read queries, right before the write.
                tx = PersistenceService.getInstance().beginTransaction(
                    "RfPredictionServiceHelper.checkAndSetDefaultModel");
                MapCalibrationService.getInstance().applyCalibrationModelToFloors(defaultCalibrationModel, floorIds,
                        true);
                // Reached only if the apply call returned without throwing; otherwise tx.end() in
                // finally runs with commit-on-end not set.
                tx.setCommitOnEnd(true);
            }
        } catch (Exception e) {
            // Any failure, including a failed query, is logged and absorbed, so the caller carries
            // on.
            AesLogImpl.getInstance()
                    .error(8, "[checkMapCalibrationModels]", 
                "Error in setting correct calibration model. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        } finally {
            // Ending the transaction has its own handler, so a failure there is logged rather than
            // propagated.
            try {
                if (tx != null) {
                    tx.end();
                }
            } catch (TransactionException e1) {
                AesLogImpl.getInstance()
                        .error(8, "[checkMapsCalibrationModel]", 
                    "Error in setting correct calibration model. " + "Continuing with server startup anyways.");
                AesLogImpl.getInstance().throwing(e1);
            }
        }
        AesLogImpl.getInstance().info(8, "Leaving checkandset" + domainType);
    }

    /**
     * Loads every service domain and reads getAesUId on each one; the second read inside the trace
     * message logs the value then in place.
     */
    private void checkServiceDomains() {
        try {
            QueryCriteria query = new QueryCriteria(ServiceDomain.class);
            List serviceDomains = configService.getObjectsByQuery(query);
            // A null or empty result skips the loop instead of failing.
            if (!(serviceDomains == null || serviceDomains.isEmpty())) {
                Iterator iter = serviceDomains.iterator();
                while (iter.hasNext()) {
                    ServiceDomain sd = (ServiceDomain) iter.next();
                    // reading the id makes it get assigned when missing
                    sd.getAesUId();
                    AesLogImpl.getInstance()
                            .trace(8, "Creating AesUID: " 
                        + sd.getAesUId() + " for Service Domain " + sd.getDomainName());
                }
            }
        } catch (Exception e) {
            // An exception stops the loop at that domain, but it is only logged.
            AesLogImpl.getInstance()
                    .error(8, "[checkServiceDomains]", 
                "Error in setting aesUID. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        }
    }

    /**
     * Finds heatmaps with an empty rssi, splits them by owner (a radio of a real AP, or a planned
     * AP) and recomputes each group inside one transaction.
     */
    private void checkForNullHeatmapsDueToSolidBug() {
        UserTransaction tx = null;
        try {
            // Unlike checkAndSetDefaultModel, the transaction begins before the query, so all
            // recomputation below shares it.
            tx = PersistenceService.getInstance().beginTransaction(
                "RfPredictionServiceHelper.checkForNullHeatmapsDueToSolidBug");
            // find heatmaps with an empty rssi in the DB
            QueryCriteria query = new QueryCriteria(LradIfHeatMap.class);
            query.setExpression(Exprs.eq("rssi", new byte[0]));
            List mapList = configService.getObjectsByQuery(query);
            Iterator iter = mapList.iterator();

            // Floors of real APs are keyed by object id, so each floor is notified once however
            // many of its APs are affected.
            Map serviceDomains = new HashMap();
            // Planned APs are grouped by floor id, because their recomputation runs one floor at a
            // time.
            Map plannedapsPerFloor = new HashMap();
            // Holds one entry per matching heatmap, so an AP with several affected radios appears
            // several times.
            Vector aplist = new Vector();
            LradIfHeatMap ifHeatMap;
            BaseAp ap;

            while (iter.hasNext()) {
                ifHeatMap = (LradIfHeatMap) iter.next();
                // A heatmap whose parent is a radio belongs to a real AP; with no parent, it is
                // checked for a planned AP instead.
                BaseRadio rad = ((BaseRadio) ifHeatMap.getParent());
                if (rad != null) {
                    ap = (BaseAp) rad.getParent();
                    aplist.add(ap);
                    ServiceDomain sdomain = ap.getServiceDomain();
                    serviceDomains.put(new Long(sdomain.getObjectId()), sdomain);
                } else {
                    PlannedAp plap = ifHeatMap.getPlannedAp();
                    // Heatmaps with neither a radio nor a planned AP are skipped.
                    if (plap != null) {
                        // The planned AP's parent is used as its floor.
                        ServiceDomain sdomain = (ServiceDomain) plap.getParent();
                        List plapList = (List) plannedapsPerFloor.get(new Long(sdomain.getObjectId()));
                        if (plapList == null) {
                            plapList = new ArrayList();
                            plannedapsPerFloor.put(new Long(sdomain.getObjectId()), plapList);
                        }
                        plapList.add(plap);
                    }
                }
            }
            // Real APs are recomputed together first, then each affected floor is announced to
            // LocationService.
            if (aplist.size() != 0) {
                AesLogImpl.getInstance()
                        .info(8, "Number of Real APs with heatmap null issue"
                    , aplist.size());

                // This estimate assumes about one second per AP: 45 APs gives ceil(0.75) = 1
                // minute.
                AesLogImpl.getInstance()
                        .info(8, "This may take up to ", String.valueOf(Math
                    .ceil(aplist.size() / 60.0)),
                            " minutes to recompute coverage heatmaps for APs");

                computeCoverageHeatMapForAps(aplist);
                // Floors are notified only after computeCoverageHeatMapForAps returned without
                // throwing.
                iter = serviceDomains.values().iterator();
                while (iter.hasNext()) {
                    ServiceDomain sdomain = (ServiceDomain) iter.next();
                    LocationService.getInstance().notifyChangeOnServiceDomain(sdomain);
                }
            }
            if (plannedapsPerFloor.size() != 0) {
                Iterator plapiter = plannedapsPerFloor.keySet().iterator();
                while (plapiter.hasNext()) {
                    Long sdomainid = (Long) plapiter.next();
                    List listOfAps = (List) plannedapsPerFloor.get(sdomainid);

                    AesLogImpl.getInstance()
                            .info(8, 
                            "Number of Planned APs with heatmap null issue on floor", listOfAps.size(), sdomainid);

                    AesLogImpl.getInstance()
                            .info(8, "This may take up to ", String.valueOf(
                                Math.ceil(listOfAps.size() / 60.0)),
                                " minutes to recompute coverage heatmaps for Planned APs");

                    // Each floor's planned APs go through computePlannedFloorCoverageHeatMap
                    // separately; an exception on one floor skips the remaining floors and the
                    // commit.
                    computePlannedFloorCoverageHeatMap(sdomainid.longValue(), listOfAps, true);
                }
            }            
            // Commit is requested only when both the real-AP and the planned-AP passes finished.
            tx.setCommitOnEnd(true);
        } catch (Exception e) {
            // Logged and absorbed; the transaction then ends in finally without commit set.
            AesLogImpl.getInstance()
                    .error(8, "[checkMapCalibrationModels]", 
                "Error in setting correct calibration model. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        } finally {
            try {
                if (tx != null) {
                    tx.end();
                }
            } catch (TransactionException e1) {
                AesLogImpl.getInstance()
                        .error(8, "[checkMapsCalibrationModel]", 
                    "Error in setting correct calibration model. " + "Continuing with server startup anyways.");
                AesLogImpl.getInstance().throwing(e1);
            }
        }
    }

    /**
     * Creates the RfPredictionServiceHelper instance if it doesn't exist yet and wakes up the
     * threads waiting for it in getInstance().
     */
    public static void createInstance() throws InternalException {

        // Holding the monitor makes check-and-create atomic, so concurrent callers still build one
        // instance, and later calls do nothing.
        synchronized (_initMonitor) {
            if (_instance == null) {
                _instance = new RfPredictionServiceHelper();
                // Wakes every thread blocked in getInstance.
                _initMonitor.notifyAll();
            }
        }
    }

    /**
     * This method gets the instance of the RfPredictionServiceHelper class. If the instance was not
     * created earlier, it waits till creation of that instance.
     */
    public static RfPredictionServiceHelper getInstance() {
        // Once the instance exists, this check returns it without taking the lock.
        if (_instance == null) {
            synchronized (_initMonitor) {
                // Looping on the condition keeps a thread waiting if it wakes before _instance is
                // set; an InterruptedException is ignored, so the thread goes back to waiting.
                while (_instance == null) {
                    try {
                        _initMonitor.wait();
                    } catch (InterruptedException e) {
                        // Does nothing
                    }
                }
            }
        }

        return _instance;
    }

    /**
     * Groups the APs by floor, skipping APs without a floor or on the root domain, and runs the
     * prediction for the APs of each floor.
     */
    public void computeCoverageHeatMapForAps(Vector apList) throws ObjectNotFoundException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException,
            ValidationException {

        // Null or empty input returns before any lookup.
        if (apList == null || apList.isEmpty()) {
            return;
        }

        // Keyed by floor object id, so each floor's APs are passed on in one call.
        Map floorswiseAplist = new HashMap();
        List aplist;
        ServiceDomain sdomain;
        for (int i = 0; i < apList.size(); i++) {
            BaseAp ap = (BaseAp) apList.get(i);
            sdomain = ap.getServiceDomain();
            // APs with no floor, or placed on the root domain, get no prediction.
            if (sdomain == null || sdomain.getIsRootDomain()) {
                continue;
            }
            // Example: APs A and B on floor 7 and C on floor 9 give {7:[A,B], 9:[C]}, which
            // produces two calls below.
            aplist = (List) floorswiseAplist.get(new Long(sdomain.getObjectId()));
            if (aplist == null) {
                aplist = new ArrayList();
                floorswiseAplist.put(new Long(sdomain.getObjectId()), aplist);
            }
            aplist.add(ap);
        }

        Iterator itr = floorswiseAplist.keySet().iterator();
        while (itr.hasNext()) {
            Long floorId = (Long) itr.next();
            List apsPerFloor = (List) floorswiseAplist.get(floorId);
            // The floor is reloaded by id, because the map keeps only the id and not the
            // ServiceDomain.
            sdomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, floorId.longValue());
            // An exception from one floor propagates and leaves the floors not yet visited
            // unprocessed; which floors those are depends on HashMap key order, which is
            // unspecified.
            computePredictionForLradList(sdomain, apsPerFloor);
        }
    }
}
