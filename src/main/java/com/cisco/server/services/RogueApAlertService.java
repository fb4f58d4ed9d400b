/*
 * Saves rogue AP alerts as history records away from the caller's thread. addAlertToProcessQueue
 * puts alerts on an unbounded queue. A daemon worker started in the constructor takes them one at
 * a time and writes a RogueApHistoryData record unless one with the same rogue MAC and event time
 * already exists. The singleton is created lazily under createMonitor, and the worker and
 * configService last for the life of the process.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.alerts.RogueApAlert;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.report.RogueApHistoryData;
import com.cisco.server.managedobjects.spt.TraceStatus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RogueApAlertService {


    /**
     * Unbounded LinkedBlockingQueue, so put never waits for space.
     */
    private BlockingQueue<NmsAlert> asyncRogueApAlertQueue;
    private static Object createMonitor=new Object();
    private static RogueApAlertService instance = null;
    /**
     * Keeps the worker loop running; nothing in this class changes it.
     */
    private static boolean waitForever = true;
    /**
     * Fetched once, when the class is initialized, and used by the worker for every query and
     * insert.
     */
    private static ConfigurationService configService = ConfigurationService
    .getInstance();
    
    /**
     * Every call takes createMonitor. The first call builds the instance, which also starts the
     * worker thread.
     */
    public static RogueApAlertService getInstance()
    {
        synchronized (createMonitor) {
            if (instance == null) {
                instance = new RogueApAlertService();
            }
        }
        return instance;
    }
    
    public void addAlertToProcessQueue(NmsAlert alert) throws Exception {
    	// contains uses NmsAlert equality, so an alert equal to one still waiting is skipped. Once
    	// the worker has taken it, an equal alert can be queued again, and the stored-record check
    	// then stops a duplicate row.
    	if (! asyncRogueApAlertQueue.contains(alert)) {
                // put can throw InterruptedException, which leaves through the declared throws
                // Exception.
                asyncRogueApAlertQueue.put(alert);
    	}
    }

    private RogueApAlertService() {
        asyncRogueApAlertQueue = new LinkedBlockingQueue<NmsAlert>();
        // take blocks while the queue is empty, so the worker idles instead of spinning.
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (waitForever) {
                    try {
                    	processRogueAPAlertHistoryData(asyncRogueApAlertQueue.take());
                        
                    } catch (Throwable e) {
                        // Catching Throwable means a failure on one alert is logged and the loop
                        // goes on with the next.
                        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,"RogueApAlertListener.AsyncWorkerThread", "run", e);
                    }
                }
            }
        });
        t.setName("PersistRogueApAlertHistoryData");
        // Daemon, so this thread does not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }  
    private void processRogueAPAlertHistoryData(NmsAlert alert) {
        // Alerts that are not RogueApAlert are dropped without logging.
        if (alert instanceof RogueApAlert) {
            try {
                    RogueApAlert rogueApAlert = (RogueApAlert) alert;
                    // Look for duplicate's
                    QueryCriteria qc2 = new QueryCriteria(
                            RogueApHistoryData.class);
                    // Duplicate key is rogue MAC plus modTime, which is stored as eventTime. For
                    // example, two alerts with the same MAC and modTime give count 0 for the
                    // first, which is saved, and count 1 for the second, which is skipped.
                    qc2.setExpression(Exprs.eq("rogueMacAddr",
                            rogueApAlert.getRogueApMacAddr()).and(
                            Exprs.eq("eventTime", rogueApAlert.getModTime())));
                    int count = configService.getObjectCount(qc2);
                    // A single worker processes the queue, so two queued alerts never interleave
                    // this check and the insert below.
                    if (count == 0) {
                        RogueApHistoryData rogueApHistory = new RogueApHistoryData();
                        rogueApHistory.setChannelNumber(rogueApAlert
                                .getChannelNumber());
                        rogueApHistory.setClassificationType(rogueApAlert
                                .getClassificationType());
                        rogueApHistory.setContainmentLevel(rogueApAlert
                                .getContainmentLevel());
                        rogueApHistory
                                .setCreateTime(rogueApAlert.getCreateTime());
                        rogueApHistory.setDetectingLradName(rogueApAlert
                                .getLradName());
                        // The alert's node is stored as the device IP address.
                        rogueApHistory.setDevIpAddress(rogueApAlert.getNode());
                        rogueApHistory
                                .setLradSlotId(rogueApAlert.getLradSlotId());
                        // Same modTime used in the duplicate query, so a saved record matches
                        // later checks.
                        rogueApHistory.setEventTime(rogueApAlert.getModTime());
                        rogueApHistory.setLradMacAddr(rogueApAlert
                                .getLradMacAddr());
                        rogueApHistory.setMessage(rogueApAlert.getMessage());
                        rogueApHistory.setNumOfDetectingAps(rogueApAlert
                                .getNumOfDetectingAps());
                        rogueApHistory.setOn80211A(rogueApAlert.getOn80211A());
                        rogueApHistory.setOn80211B(rogueApAlert.getOn80211B());
                        rogueApHistory.setOnNetwork(rogueApAlert.getOnNetwork());
                        rogueApHistory.setPartitionMask(rogueApAlert
                                .getPartitionMask());
                        rogueApHistory.setCategory(rogueApAlert.getCategory());
                        rogueApHistory.setRogueMacAddr(rogueApAlert
                                .getRogueApMacAddr());
                        rogueApHistory.setRssi(rogueApAlert.getRssi());
                        rogueApHistory.setSeverity(rogueApAlert.getSeverity());
                        rogueApHistory
                                .setSptStatus(rogueApAlert.getSptStatus());
                        rogueApHistory.setSsId(rogueApAlert.getSsId());
                        rogueApHistory.setState(rogueApAlert.getState());
                        rogueApHistory.setTotalRogueClients(rogueApAlert
                                .getTotalRogueClients());

                        // Fetches the trace status for this rogue MAC to copy its summary message.
                        QueryCriteria qcSpt = new QueryCriteria(
                                TraceStatus.class);

                        qcSpt
                                .setExpression(Exprs.eq("rogueApMacAddr",
                                        rogueApAlert.getRogueApMacAddr()));

                        TraceStatus traceStatus = null;
                        try {
                            // A null result or ObjectNotFoundException both leave the summary
                            // unset, and the record is still saved.
                            traceStatus = (TraceStatus) configService
                                    .getObjectByKeyQuery(qcSpt);
                            if (traceStatus != null) {
                                rogueApHistory.setTraceStatusSummaryMsg(traceStatus.getTraceStatusSummaryMsg());
                            } 
                        } catch (ObjectNotFoundException e) {

                            /*
                             * No SPT status will be available for competing
                             * vendor rogue APs
                             */
                        }
                        configService.addObject(rogueApHistory, true);
                    }
            } catch (Exception e) {
                AesLogImpl.getInstance()
                        .info(AesLog.LOG_FAULTS,
                                "RogueApAlertListener:processRogueAPAlertHistoryData could not save rogue AP history data",
                                e);
            }
        }      
    }

}
