/*
 * Turns polled RrmConfig data into a fresh set of RrmAuditConfig records, each with one Dot11a
 * child, one Dot11b child and a list of DCA children, and stores them through
 * ConfigurationService. The shown code relies on a fixed call order. setInitProperties fills the
 * fields that processConfigSyncObjects logs and stamps onto records. preProcessConfigSync deletes
 * every stored RrmAuditConfig before new ones are added. postProcessConfigSync deletes every
 * RrmAuditConfigTree and has RrmLeaderToPeerMap rebuild it from what is stored. The private create
 * methods only build objects in memory; storage happens only in processConfigSyncObjects, parent
 * first and then children.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11aRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11aRrmGroups;
import com.cisco.server.managedobjects.global.Dot11aRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11aRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.global.Dot11bRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11bRrmGroups;
import com.cisco.server.managedobjects.global.Dot11bRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11bRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11hConfig;
import com.cisco.server.managedobjects.global.RrmConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditDCAConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11aConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11bConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmLeaderToPeerMap;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds per-run settings in instance fields, so calling setInitProperties again replaces the
 * values used by later processConfigSyncObjects calls on the same instance.
 */
public class RRMAudit implements IConfigSyncAudit {


    /**
     * Audit type from setInitProperties; in the shown code it is only written into the start log
     * message and never changes what gets built or stored.
     */
    private int rrmAudit = 0;
    /**
     * Poll timestamp from setInitProperties; -1 means unset. While negative, each stored object's
     * create time falls back to the current clock. The same value still goes unchanged into every
     * lastPollTime and into the final elapsed-time log.
     */
    private long createTime = -1;
    /**
     * Only used in the start log message of processConfigSyncObjects.
     */
    private String auditStartTime = "";
    /**
     * Only used in log messages; the device IP written onto each record comes from
     * ldbService.getDeviceIpAddress(), not from this field.
     */
    private String deviceIp = "";

    /**
     * Keys into the polled-object map passed to createRrmAuditConfig. Each key selects an inner
     * map whose values are cast to the matching managed-object type. If a value has another type,
     * a ClassCastException abandons the whole build.
     */
    private final static String RRM_CONFIG = "RrmConfig";
    private final static String DOT11H_CONFIG = "Dot11hConfig";
    private final static String DCA_CONFIG = "DCAConfig";

    /**
     * Keys for system-level Dot11a grouping, intervals, thresholds and groups, plus the per-radio
     * Dot11aConfig, all read by createDot11aConfig.
     */
    private final static String DOT11A_RRM_GROUPING_CONTROL = "Dot11aRrmGroupingControl";
    private final static String DOT11A_RRM_INTERVALS = "Dot11aRrmIntervals";
    private final static String DOT11A_RRM_THRESHOLDS = "Dot11aRrmThresholds";
    private final static String DOT11A_RRM_GROUPS = "Dot11aRrmGroups";
    private final static String DOT11A_CONFIG = "Dot11aConfig";

    /**
     * Keys for createDot11bConfig, parallel to the Dot11a set above.
     */
    private final static String DOT11B_RRM_GROUPING_CONTROL = "Dot11bRrmGroupingControl";
    private final static String DOT11B_RRM_INTERVALS = "Dot11bRrmIntervals";
    private final static String DOT11B_RRM_THRESHOLDS = "Dot11bRrmThresholds";
    private final static String DOT11B_RRM_GROUPS = "Dot11bRrmGroups";
    private final static String DOT11B_CONFIG = "Dot11bConfig";

    /**
     * Key whose Switching values supply the RF group name; non-Switching values under it are
     * skipped.
     */
    private final static String SWITCHING = "Switching";

    //Constructor
    public RRMAudit()
            {}

    /* (non-Javadoc)
     * @see com.cisco.server.discovery.IConfigSyncAudit#postProcessConfigSync()
     */
    public void postProcessConfigSync(){
        // Runs after the sync, so the tree is rebuilt from the RrmAuditConfig objects that
        // processConfigSyncObjects has just stored.
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                "RrmAudit PostProcess started. Cleaning up previous Poll/Trap Tree Data.", 
                "Tree will be rebuilt from Polled Data");
        // Start point for the elapsed time logged at the end of this method.
        long startTime = System.currentTimeMillis();

        //delete RrmAuditConfigTree objects
        try {
            // Removes every stored RrmAuditConfigTree, whatever device it came from, so the
            // rebuild starts from none.
            ConfigurationService cs = ConfigurationService.getInstance();
            List auditTrees = cs.getObjectsByClass("RrmAuditConfigTree");
            // A null or empty result skips deleteObjects, so a first run with no trees makes no
            // delete call.
            if(auditTrees != null && !auditTrees.isEmpty()){
                cs.deleteObjects(auditTrees);
            }
        }catch(InternalException ex){
            // A failed delete is only logged. The rebuild below still runs, even though the old
            // trees may not have been removed.
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Error deleting RrmAuditConfigTree", ex);
        }

        //Rebuild the Rrm Tree
        RrmLeaderToPeerMap.getInstance().processPolledData(System.currentTimeMillis());


        // Elapsed milliseconds since startTime, covering both the delete and the rebuild.
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                "RrmAudit PostProcess Completed. Total Time:", 
                String.valueOf((System.currentTimeMillis() - startTime)));

    }

    /* (non-Javadoc)
     * @see com.cisco.server.discovery.IConfigSyncAudit#preProcessConfigSync()
     */
    public void preProcessConfigSync() {
        // Clears all RrmAuditConfig objects so that processConfigSyncObjects only ever adds fresh
        // records and does not hit duplicates of the last run.
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "RrmAudit PreProcess. Cleaning up previous Poll Data");
        // Start point for the elapsed time in the completion log.
        long startTime = System.currentTimeMillis();

        ConfigurationService cs = ConfigurationService.getInstance();
        // Stays null if getObjectsByClass throws, and the null check below then skips the delete.
        List res = null;

        //delete RrmConfig data
        try{
            // Fetches every stored RrmAuditConfig by class name, not only those for one device.
            res = cs.getObjectsByClass("RrmAuditConfig");
            if(res != null && !res.isEmpty()){
                //delete them
                cs.deleteObjects(res);
            }
        }catch(InternalException ex){
            // A failed delete is logged and the method returns normally. Any later addObject that
            // collides with a leftover record ends up in that call's DuplicateObjectException
            // handler.
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Error deleting RrmAuditConfig", ex);
        }


        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                "RrmAudit PreProcess Completed. Total Time:", 
                String.valueOf((System.currentTimeMillis() - startTime)));

    }

    /* (non-Javadoc)
     * @see com.cisco.server.discovery.IConfigSyncAudit#processConfigSyncObjects(Switch, Switch, 
                                                                        java.util.Map, java.util.Map, 
                                                                        java.util.Map, java.util.Map)
     */
    @SuppressWarnings("unchecked")
    public void processConfigSyncObjects(Switch ldbService, Switch cfgService, 
            Map<String, Map> cfgControllerObjects,
            Map<String, Map> cfgWcsObjects,
            Map<String, Map> dbObjects, Map<String, Map> cscObjects) 
            throws InternalException, DuplicateObjectException, ValidationException, 
            ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, 
            SnmpOperationException, DeviceUnreachableException{

        // Logs the settings from setInitProperties. If it was not called, the defaults of 0, -1
        // and empty strings appear here.
        AesLogImpl.getInstance().info4(AesLog.LOG_STATUS_POLL, 
                "Processing RrmAudit. AuditType: " + rrmAudit, "Start Time: " + createTime,
                "AuditStartTime: " + auditStartTime, "DeviceIp: " + deviceIp);

        // Fetched outside the try, so it is obtained before any record is built.
        ConfigurationService cs = ConfigurationService.getInstance();

        // Catches every Exception thrown while building or iterating, including runtime ones such
        // as a ClassCastException from a create method. A failure here drops all records for this
        // call, and the method still returns normally.
        try{
            //build the Rrm Audit Config objects for each Polled RrmConfig
            List rrmAuditConfigs = createRrmAuditConfig(cfgControllerObjects, ldbService, createTime);
            // No RrmConfig entries gives an empty list, so nothing is stored and only the timing
            // log runs.
            if(rrmAuditConfigs != null && !rrmAuditConfigs.isEmpty()){

                //Add objects to the configuration tree.
                Iterator oIter = rrmAuditConfigs.iterator();
                // Declared outside the loop so the catch blocks below can still be reached after a
                // partial failure. Each iteration reassigns it before use.
                RrmAuditConfig rrmAuditConfig = null;
                long ctime = 0L;
                // Each RrmAuditConfig has its own try, so a failure on one record is logged and
                // the loop moves on to the next.
                while(oIter.hasNext()){
                    try{
                        rrmAuditConfig = (RrmAuditConfig)oIter.next();
                        // Attaches the record under the switch passed in, which makes it a child
                        // of that device in the configuration tree.
                        rrmAuditConfig.setParent(ldbService);
                        // Example: createTime 1000 gives ctime 1000, while createTime -1 gives the
                        // current clock reading. Only the create time falls back this way;
                        // lastPollTime keeps the raw value.
                        ctime = (createTime < 0) ? System.currentTimeMillis() : createTime;
                        rrmAuditConfig.setCreateTime(ctime);
                        // Logs the deviceIp field, which may differ from the IP set on the record
                        // from ldbService.
                        AesLogImpl.getInstance().info2(AesLog.LOG_STATUS_POLL, "Adding RrmAuditConfig Object. DeviceIp", deviceIp);

                        //At this point, the RrmAuditConfig object has a tree
                        //of children attached..attach them to the
                        //configuration tree also
                        cs.addObject(rrmAuditConfig);

                        // The parent is stored before this point because each child's parent is
                        // set to it. If the parent's addObject throws, control jumps to the outer
                        // catch and none of its children are attempted.
                        List rrmAuditDot11aConfigs = rrmAuditConfig.getRrmAuditDot11aConfigs();
                        if(rrmAuditDot11aConfigs != null){
                            // Normally holds exactly one element, because createRrmAuditConfig
                            // adds one Dot11a record per RrmAuditConfig.
                            Iterator raIter = rrmAuditDot11aConfigs.iterator();
                            while(raIter.hasNext()){
                                RrmAuditDot11aConfig rrmAudit = (RrmAuditDot11aConfig)raIter.next();
                                // Links the child to the stored parent before it is stored itself.
                                rrmAudit.setParent(rrmAuditConfig);
                                // Same create-time fallback as the parent. It is evaluated again
                                // per child, so with createTime -1 parent and children can get
                                // slightly different clock readings.
                                rrmAudit.setCreateTime((createTime < 0) ? System.currentTimeMillis() : createTime);
                                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Adding RrmAuditDot11aConfig Object");

                                // Each child is stored in its own try, so one failed child is
                                // logged and the remaining children, and the parent already
                                // stored, stay in place.
                                try{
                                    cs.addObject(rrmAudit);
                                }catch(InternalException iex){
                                    // The specific catches only change the log text. The final
                                    // Exception catch logs everything else the same way.
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "InternalException adding RrmAuditDot11aConfig", iex);
                                }
                                catch(DuplicateObjectException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "DuplicateObjectException adding RrmAuditDot11aConfig", iex);
                                }
                                catch(ValidationException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "ValidationException adding RrmAuditDot11aConfig", iex);
                                }
                                catch(Exception iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception adding RrmAuditDot11aConfig", iex);
                                }

                            }
                        }

                        // Same pattern as the Dot11a children, over the single Dot11b record built
                        // for this parent.
                        List rrmAuditDot11bConfigs = rrmAuditConfig.getRrmAuditDot11bConfigs();
                        if(rrmAuditDot11bConfigs != null){
                            // One Dot11b record per parent, built by createDot11bConfig.
                            Iterator raIter = rrmAuditDot11bConfigs.iterator();
                            while(raIter.hasNext()){
                                RrmAuditDot11bConfig rrmAudit = (RrmAuditDot11bConfig)raIter.next();
                                // Parent must be stored first, as for Dot11a.
                                rrmAudit.setParent(rrmAuditConfig);
                                rrmAudit.setCreateTime((createTime < 0) ? System.currentTimeMillis() : createTime);
                                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Adding RrmAuditDot11bConfig Object");

                                // A failed Dot11b store is logged and the DCA children are still
                                // attempted.
                                try{
                                    cs.addObject(rrmAudit);
                                }catch(InternalException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "InternalException adding RrmAuditDot11bConfig", iex);
                                }
                                catch(DuplicateObjectException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "DuplicateObjectException adding RrmAuditDot11bConfig", iex);
                                }
                                catch(ValidationException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "ValidationException adding RrmAuditDot11bConfig", iex);
                                }
                                catch(Exception iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception adding RrmAuditDot11bConfig", iex);
                                }

                            }
                        }

                        // The DCA list can hold any number of entries, one per polled DCAConfig,
                        // or be empty.
                        List rrmAuditDCAConfigs = rrmAuditConfig.getRrmAuditDCAConfigs();
                        if(rrmAuditDCAConfigs != null){
                            // An empty list just skips this loop.
                            Iterator raIter = rrmAuditDCAConfigs.iterator();
                            while(raIter.hasNext()){
                                RrmAuditDCAConfig rrmAudit = (RrmAuditDCAConfig)raIter.next();
                                // Each DCA child gets the same parent and create-time rules as the
                                // other children.
                                rrmAudit.setParent(rrmAuditConfig);
                                rrmAudit.setCreateTime((createTime < 0) ? System.currentTimeMillis() : createTime);
                                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Adding RrmAuditDCAConfig Object");

                                // A failure on one DCA child does not stop the rest of the list.
                                try{
                                    cs.addObject(rrmAudit);
                                }catch(InternalException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "InternalException adding RrmAuditDCAConfig", iex);
                                }
                                catch(DuplicateObjectException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "DuplicateObjectException adding RrmAuditDCAConfig", iex);
                                }
                                catch(ValidationException iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "ValidationException adding RrmAuditDCAConfig", iex);
                                }
                                catch(Exception iex){
                                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception adding RrmAuditDCAConfig", iex);
                                }

                            }
                        }
                    }catch(InternalException iex){
                        // Reached when storing the parent fails or a cast on a child throws; all
                        // of this record's remaining children are skipped.
                        AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "InternalException adding RrmAuditConfig", iex);
                    }
                    catch(DuplicateObjectException iex){
                        AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "DuplicateObjectException adding RrmAuditConfig", iex);
                    }
                    catch(ValidationException iex){
                        AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "ValidationException adding RrmAuditConfig", iex);
                    }
                    catch(Exception iex){
                        // Catches runtime failures too, for example a ClassCastException on a list
                        // element, and then goes on with the next RrmAuditConfig.
                        AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception adding RrmAuditConfig", iex);
                    }
                }             
            }
        }catch(Exception ex){
            // Covers failures outside the per-record try, mainly while building the list in
            // createRrmAuditConfig. No records from this call are stored then.
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception building RrmAuditConfig", ex);
        }

        // Measured from createTime, not from when this method began. Example: with createTime -1
        // the logged value is the current epoch milliseconds plus 1.
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                "Process ConfigSync Completed. Total Time", 
                String.valueOf((System.currentTimeMillis() - createTime)));

    }

    /* (non-Javadoc)
     * @see com.cisco.server.discovery.IConfigSyncAudit#processDeviceUnreachableException(int)
     */
    public void processDeviceUnreachableException(int type)
            throws InternalException {
        // Only traces the event; the type argument is ignored and no stored data changes.
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Device Unreachable");
        //Nothing to do
    }

    /* (non-Javadoc)
     * @see com.cisco.server.discovery.IConfigSyncAudit#setInitProperties(String, String, long, int)
     */
    public void setInitProperties(String ip, String auditTime, long curTime, 
            int auditType){
        // Must run before processConfigSyncObjects; otherwise the logs show defaults and the
        // records carry -1 as their poll time.
        this.rrmAudit = auditType;
        // Used both as every record's lastPollTime and, when non-negative, as every stored
        // object's create time.
        this.createTime = curTime;
        this.auditStartTime = auditTime;
        this.deviceIp = ip;
    }

    /*
     * For each RrmConfig create an RrmAuditConfig
     */
    private List<RrmAuditConfig> createRrmAuditConfig(Map<String, Map> objMap, Switch ldbService, long curTime){
        // Never returns null; with no RRM_CONFIG entry the result is empty.
        List<RrmAuditConfig> rrmAuditConfig = new ArrayList<RrmAuditConfig>();
        // A null objMap throws NullPointerException here, which the caller's outer catch logs.
        Map rrmMap = objMap.get(RRM_CONFIG);
        if(rrmMap != null){
            // One RrmAuditConfig is built per value, so three polled RrmConfig objects give three
            // records.
            Collection coll = rrmMap.values();
            Iterator iter = coll.iterator();
            while(iter.hasNext()){
                // Every value is cast to DeviceObject and then to RrmConfig with no instanceof
                // check.
                DeviceObject dobj = (DeviceObject)iter.next();
                RrmAuditConfig rac = new RrmAuditConfig();
                // Device IP comes from the switch argument, so every record in one call gets the
                // same address.
                rac.setDeviceIpAddr(ldbService.getDeviceIpAddress());

                //Determine the RfGroup
                Map switchingMap = objMap.get(SWITCHING);
                // Scans all Switching values for each RrmConfig, so every record gets the same RF
                // group. With several Switching values the last one iterated wins; with none, the
                // RF group is never set.
                if(switchingMap != null){
                    Collection swColl = switchingMap.values();
                    Iterator swIter = swColl.iterator();
                    while(swIter.hasNext()){
                        Object obj = swIter.next();
                        if(obj instanceof Switching){
                            Switching sw = (Switching)obj;
                            rac.setRfGroup(sw.getRfNetworkName());
                        }
                    }            
                }

                // Any value that is not an RrmConfig throws here and abandons the whole list.
                RrmConfig rrmConfig = (RrmConfig)dobj;
                // Copies the radio type and current, max and min CCA, RX-sense and transmit-power
                // values one-to-one from the polled object.
                rac.setRadioIfType(rrmConfig.getIfType());
                rac.setCcaSenseThresholdCurr(rrmConfig.getCcaSenseThresholdCurr());
                rac.setCcaSenseThresholdMax(rrmConfig.getCcaSenseThresholdMax());
                rac.setCcaSenseThresholdMin(rrmConfig.getCcaSenseThresholdMin());
                rac.setPicoCellMode(rrmConfig.getPicoCellMode());
                rac.setRxSenseThresholdCurr(rrmConfig.getRxSenseThresholdCurr());
                rac.setRxSenseThresholdMax(rrmConfig.getRxSenseThresholdMax());
                rac.setRxSenseThresholdMin(rrmConfig.getRxSenseThresholdMin());
                rac.setTransmitPowerLevelCurr(rrmConfig.getTransmitPowerLevelCurr());
                rac.setTransmitPowerLevelMax(rrmConfig.getTransmitPowerLevelMax());
                rac.setTransmitPowerLevelMin(rrmConfig.getTransmitPowerLevelMin());

                // The Dot11h values are shared by all records and come from the last Dot11hConfig
                // iterated. Non-Dot11hConfig entries are skipped after the DeviceObject cast.
                Map dot11hMap = objMap.get(DOT11H_CONFIG);
                if(dot11hMap != null){
                    Collection dColl = dot11hMap.values();
                    Iterator dIter = dColl.iterator();
                    while(dIter.hasNext()){
                        DeviceObject dob = (DeviceObject)dIter.next();
                        if(dob instanceof Dot11hConfig){
                            Dot11hConfig cfg = (Dot11hConfig)dob;
                            rac.setChannelSwitchMode(cfg.getChannelSwitchMode());
                            rac.setChannelSwitchStatus(cfg.getChannelSwitchStatus());
                            rac.setPowerConstraint(cfg.getPowerConstraint());
                        }
                    } 
                }

                //Set the RrmDCAConfig objects
                List rrmDCAConfig = createDCAConfig(objMap, ldbService, curTime);
                // Each record gets its own freshly built DCA list from the same DCA_CONFIG map.
                // Two RrmConfig entries give two identical but separate lists.
                rac.setRrmAuditDCAConfigs(rrmDCAConfig);

                // Always adds exactly one Dot11a child. When none of its source maps exist, it
                // carries only the IP, a mismatch count of 0 and the poll time.
                RrmAuditDot11aConfig dot11aConfig = createDot11aConfig(objMap, ldbService, curTime);
                rac.addToRrmAuditDot11aConfigs(dot11aConfig);

                // Always adds exactly one Dot11b child, under the same rules as Dot11a.
                RrmAuditDot11bConfig dot11bConfig = createDot11bConfig(objMap, ldbService, curTime);
                rac.addToRrmAuditDot11bConfigs(dot11bConfig);

                // Fresh records start with no mismatches.
                rac.setMismatchCount(0);
                // Raw poll time, which is -1 when setInitProperties was not called.
                rac.setLastPollTime(curTime);

                //add to the List
                rrmAuditConfig.add(rac);
            }
        }

        // Records are only built here; storage and parent links are set by
        // processConfigSyncObjects.
        return rrmAuditConfig;
    }

    /**
     * Builds one RrmAuditDCAConfig per polled DCAConfig value, so N values give N records. The
     * list is empty when DCA_CONFIG is absent.
     */
    private List<ManagedObject> createDCAConfig(Map<String, Map> objMap, Switch ldbService, long curTime){
        List<ManagedObject> RrmAuditDCA = new ArrayList<ManagedObject>();
        Map dcaMap = objMap.get(DCA_CONFIG);
        if(dcaMap != null){
            Collection dColl = dcaMap.values();
            Iterator dIter = dColl.iterator();
            while(dIter.hasNext()){
                DeviceObject dob = (DeviceObject)dIter.next();
                // Cast with no instanceof check; a foreign value throws ClassCastException to the
                // caller.
                DCAConfig dcaConfig = (DCAConfig)dob;
                RrmAuditDCAConfig auditDCAConfig = new RrmAuditDCAConfig();
                // Copies the device IP, channel number, channel state and radio type per entry; no
                // values are merged across entries.
                auditDCAConfig.setDeviceIpAddr(ldbService.getDeviceIpAddress());
                auditDCAConfig.setChannelNumber(dcaConfig.getChannelNumber());
                auditDCAConfig.setChannelState(dcaConfig.getChannelState());
                auditDCAConfig.setRadioIfType(dcaConfig.getRadioIfType());
                // Fresh records start with a mismatch count of 0 and the raw poll time.
                auditDCAConfig.setMismatchCount(0);
                auditDCAConfig.setLastPollTime(curTime);

                RrmAuditDCA.add(auditDCAConfig);
            }
        }
        return RrmAuditDCA;
    }

    private RrmAuditDot11aConfig createDot11aConfig(Map<String, Map> objMap,
            Switch ldbService, long curTime){
        // Builds one record by merging several source maps into its fields; each map is optional
        // and an absent map leaves its fields unset.
        RrmAuditDot11aConfig rad = new RrmAuditDot11aConfig();
        // The IP is set first, so even a record with no source data carries the device address.
        rad.setDeviceIpAddr(ldbService.getDeviceIpAddress());

        //RRM attributes set at System level.
        Map groupingCtrlMap = objMap.get(DOT11A_RRM_GROUPING_CONTROL);
        // The loop overwrites the same fields for every value, so the last value iterated wins.
        // Which one that is follows the inner map's values() order.
        if(groupingCtrlMap != null){
            Collection gColl = groupingCtrlMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11aRrmGroupingControl cfg = (Dot11aRrmGroupingControl)dob;
                rad.setAutomaticGrouping(cfg.getAutomaticGrouping());
                rad.setGlobalGroupInterval(cfg.getGlobalGroupInterval());
                rad.setGroupLastUpdateTime(cfg.getGroupLastUpdateTime());
                rad.setGroupLeaderMacAddr(cfg.getGroupLeaderMacAddr());
                // The group-leader flag comes from the Dot11a-specific getter.
                rad.setIsGroupLeader(cfg.getIsDot11aGroupLeader());
            }
        }

        //RRM attributes set at System level.
        Map rrmIntervalsMap = objMap.get(DOT11A_RRM_INTERVALS);
        // Copies the coverage, load, noise and signal measurement intervals; the last entry wins,
        // as above.
        if(rrmIntervalsMap != null){
            Collection gColl = rrmIntervalsMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11aRrmIntervals cfg = (Dot11aRrmIntervals)dob;
                rad.setCoverageMeasurementInterval(cfg.getCoverageMeasurementInterval());
                rad.setLoadMeasurementInterval(cfg.getLoadMeasurementInterval());
                rad.setNoiseMeasurementInterval(cfg.getNoiseMeasurementInterval());
                rad.setSignalMeasurementInterval(cfg.getSignalMeasurementInterval());
            }
        }

        //RRM attributes set at System level.
        Map rrmThresholdsMap = objMap.get(DOT11A_RRM_THRESHOLDS);
        // Copies all eight threshold values; with several entries only the last one iterated
        // survives.
        if(rrmThresholdsMap != null){
            Collection gColl = rrmThresholdsMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11aRrmThresholds cfg = (Dot11aRrmThresholds)dob;
                rad.setCoverageExceptionLevel(cfg.getCoverageExceptionLevel());
                rad.setCoverageThreshold(cfg.getCoverageThreshold());
                rad.setForeignInterferenceThreshold(cfg.getForeignInterferenceThreshold());
                rad.setForeignNoiseThreshold(cfg.getForeignNoiseThreshold());
                rad.setMobileMinExceptionLevel(cfg.getMobileMinExceptionLevel());
                rad.setMobilesThreshold(cfg.getMobilesThreshold());
                // The getter spells RF in capitals while the setter does not; both are used as
                // named.
                rad.setRfUtilizationThreshold(cfg.getRFUtilizationThreshold());
                rad.setThroughputThreshold(cfg.getThroughputThreshold());
            }
        }

        //RRM attributes set at System level.
        Map rrmGroupMap = objMap.get(DOT11A_RRM_GROUPS);
        // The record holds a single peer. Example: three Dot11aRrmGroups values leave only the MAC
        // and IP of the last one iterated.
        if(rrmGroupMap != null){
            Collection gColl = rrmGroupMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11aRrmGroups cfg = (Dot11aRrmGroups)dob;
                rad.setPeerMacAddress(cfg.getPeerMacAddress());
                rad.setPeerIpAddress(cfg.getPeerIpAddress());
            }
        }

        //RRM Config set at Per RADIO level.
        Map dot11aConfMap = objMap.get(DOT11A_CONFIG);
        // Per-radio settings also collapse into one record: with several Dot11aConfig values,
        // every field ends up with the last value's data.
        if(dot11aConfMap != null){
            Collection gColl = dot11aConfMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11aConfig cfg = (Dot11aConfig)dob;
                rad.setAdminStatus(cfg.getAdminStatus());
                rad.setBeaconPeriod(cfg.getBeaconPeriod());
                rad.setLowBandOperation(cfg.getLowBandOperation());
                rad.setMediumBandOperation(cfg.getMediumBandOperation());
                rad.setHighBandOperation(cfg.getHighBandOperation());
                rad.setChannelAssignmentMode(cfg.getChannelAssignmentMode());
                rad.setDot11InputsForDCA(cfg.getDot11InputsForDCA());
                rad.setDynamicPowerAssignment(cfg.getDynamicPowerAssignment());
                rad.setCurrentTxPowerLevel(cfg.getCurrentTxPowerLevel());
                rad.setPowerControlInterval(cfg.getPowerControlInterval());
                // Each data-rate field is copied one-to-one to the setter of the same name.
                rad.setDataRate6Mhz(cfg.getDataRate6Mhz());
                rad.setDataRate9Mhz(cfg.getDataRate9Mhz());
                rad.setDataRate12Mhz(cfg.getDataRate12Mhz());
                rad.setDataRate18Mhz(cfg.getDataRate18Mhz());
                rad.setDataRate24Mhz(cfg.getDataRate24Mhz());
                rad.setDataRate36Mhz(cfg.getDataRate36Mhz());
                rad.setDataRate48Mhz(cfg.getDataRate48Mhz());
                rad.setDataRate54Mhz(cfg.getDataRate54Mhz());
                rad.setPicoCellMode(cfg.getPicoCellMode());
                rad.setMonitoringChannels(cfg.getMonitoringChannels());
                rad.setFastRoamingMode(cfg.getFastRoamingMode());
                rad.setFastRoamingVoipMinRate(cfg.getFastRoamingVoipMinRate());
                rad.setFastRoamingVoipPercentage(cfg.getFastRoamingVoipPercentage());
                rad.setDot11DTIMPeriod(cfg.getDot11DTIMPeriod());
                rad.setDot11MacFragmentationThreshold(cfg.getDot11MacFragmentationThreshold());
                rad.setDot11MaxBandwidth(cfg.getDot11MaxBandwidth());
                rad.setDot11DtpcSupport(cfg.getDot11DtpcSupport());
                // Source getters carry a Dot11a prefix that the target setters drop.
                rad.setCcxBeaconFlag(cfg.getCcxDot11aBeaconFlag());
                rad.setCcxBeaconInterval(cfg.getCcxDot11aBeaconInterval());
            }
        }

        // Reset for a fresh record, the same as the parent and the DCA records.
        rad.setMismatchCount(0);
        rad.setLastPollTime(curTime);

        // Returned record has no parent yet; processConfigSyncObjects sets it before storing.
        return rad;
    }

    private RrmAuditDot11bConfig createDot11bConfig(Map<String, Map> objMap,
            Switch ldbService, long curTime){
        // Same merge rules as createDot11aConfig, applied to the Dot11b maps.
        RrmAuditDot11bConfig rbc = new RrmAuditDot11bConfig();
        // The IP is set even when every Dot11b map is absent.
        rbc.setDeviceIpAddr(ldbService.getDeviceIpAddress());

        //RRM attributes set at System level.
        Map groupingCtrlMap = objMap.get(DOT11B_RRM_GROUPING_CONTROL);
        // Last value iterated wins for each grouping field.
        if(groupingCtrlMap != null){
            Collection gColl = groupingCtrlMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11bRrmGroupingControl cfg = (Dot11bRrmGroupingControl)dob;
                rbc.setAutomaticGrouping(cfg.getAutomaticGrouping());
                rbc.setGlobalGroupInterval(cfg.getGlobalGroupInterval());
                rbc.setGroupLastUpdateTime(cfg.getGroupLastUpdateTime());
                rbc.setGroupLeaderMacAddr(cfg.getGroupLeaderMacAddr());
                // The group-leader flag comes from the Dot11b-specific getter.
                rbc.setIsGroupLeader(cfg.getIsDot11bGroupLeader());
            }
        }

        //RRM attributes set at System level.
        Map rrmIntervalsMap = objMap.get(DOT11B_RRM_INTERVALS);
        // Copies the four measurement intervals; the last entry wins.
        if(rrmIntervalsMap != null){
            Collection gColl = rrmIntervalsMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11bRrmIntervals cfg = (Dot11bRrmIntervals)dob;
                rbc.setCoverageMeasurementInterval(cfg.getCoverageMeasurementInterval());
                rbc.setLoadMeasurementInterval(cfg.getLoadMeasurementInterval());
                rbc.setNoiseMeasurementInterval(cfg.getNoiseMeasurementInterval());
                rbc.setSignalMeasurementInterval(cfg.getSignalMeasurementInterval());
            }
        }

        //RRM attributes set at System level.
        Map rrmThresholdsMap = objMap.get(DOT11B_RRM_THRESHOLDS);
        // Copies the same eight thresholds as the Dot11a case.
        if(rrmThresholdsMap != null){
            Collection gColl = rrmThresholdsMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11bRrmThresholds cfg = (Dot11bRrmThresholds)dob;
                rbc.setCoverageExceptionLevel(cfg.getCoverageExceptionLevel());
                rbc.setCoverageThreshold(cfg.getCoverageThreshold());
                rbc.setForeignInterferenceThreshold(cfg.getForeignInterferenceThreshold());
                rbc.setForeignNoiseThreshold(cfg.getForeignNoiseThreshold());
                rbc.setMobileMinExceptionLevel(cfg.getMobileMinExceptionLevel());
                rbc.setMobilesThreshold(cfg.getMobilesThreshold());
                rbc.setRfUtilizationThreshold(cfg.getRFUtilizationThreshold());
                rbc.setThroughputThreshold(cfg.getThroughputThreshold());
            }
        }

        //RRM attributes set at System level.
        Map rrmGroupMap = objMap.get(DOT11B_RRM_GROUPS);
        // Only the last peer's MAC and IP are kept.
        if(rrmGroupMap != null){
            Collection gColl = rrmGroupMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11bRrmGroups cfg = (Dot11bRrmGroups)dob;
                rbc.setPeerMacAddress(cfg.getPeerMacAddress());
                rbc.setPeerIpAddress(cfg.getPeerIpAddress());
            }
        }

        //RRM Config set at Per RADIO level.
        Map dot11bConfMap = objMap.get(DOT11B_CONFIG);
        // With several Dot11bConfig values, the last one iterated supplies every field.
        if(dot11bConfMap != null){
            Collection gColl = dot11bConfMap.values();
            Iterator gIter = gColl.iterator();
            while(gIter.hasNext()){
                DeviceObject dob = (DeviceObject)gIter.next();
                Dot11bConfig cfg = (Dot11bConfig)dob;
                rbc.setAdminStatus(cfg.getAdminStatus());
                rbc.setBeaconPeriod(cfg.getBeaconPeriod());
                // The short preamble and channel update interval have no counterpart in the Dot11a
                // record.
                rbc.setShortPreamble(cfg.getShortPreamble());
                rbc.setChannelAssignmentMode(cfg.getChannelAssignmentMode());
                rbc.setChannelUpdateInterval(cfg.getChannelUpdateInterval());
                rbc.setDot11InputsForDCA(cfg.getDot11InputsForDCA());
                rbc.setDynamicPowerAssignment(cfg.getDynamicPowerAssignment());
                rbc.setCurrentTxPowerLevel(cfg.getCurrentTxPowerLevel());
                rbc.setPowerControlInterval(cfg.getPowerControlInterval());
                // The 1, 2, 5.5 and 11 rate fields and the Dot11g support flag appear only in this
                // record. The higher rates follow, as in Dot11a.
                rbc.setDataRate1Mhz(cfg.getDataRate1Mhz());
                rbc.setDataRate2Mhz(cfg.getDataRate2Mhz());
                // The getter and setter spell this rate differently; both are used as named.
                rbc.setDataRate5Dot5Mhz(cfg.getDataRate5AndHalfMhz());
                rbc.setDataRate11Mhz(cfg.getDataRate11Mhz());
                rbc.setDot11gSupport(cfg.getDot11gSupport());
                rbc.setDataRate6Mhz(cfg.getDataRate6Mhz());
                rbc.setDataRate9Mhz(cfg.getDataRate9Mhz());
                rbc.setDataRate12Mhz(cfg.getDataRate12Mhz());
                rbc.setDataRate18Mhz(cfg.getDataRate18Mhz());
                rbc.setDataRate24Mhz(cfg.getDataRate24Mhz());
                rbc.setDataRate36Mhz(cfg.getDataRate36Mhz());
                rbc.setDataRate48Mhz(cfg.getDataRate48Mhz());
                rbc.setDataRate54Mhz(cfg.getDataRate54Mhz());
                rbc.setPicoCellMode(cfg.getPicoCellMode());
                rbc.setMonitoringChannels(cfg.getMonitoringChannels());
                rbc.setFastRoamingMode(cfg.getFastRoamingMode());
                rbc.setFastRoamingVoipMinRate(cfg.getFastRoamingVoipMinRate());
                rbc.setFastRoamingVoipPercentage(cfg.getFastRoamingVoipPercentage());
                rbc.setDot11DTIMPeriod(cfg.getDot11DTIMPeriod());
                rbc.setDot11MacFragmentationThreshold(cfg.getDot11MacFragmentationThreshold());
                rbc.setDot11MaxBandwidth(cfg.getDot11MaxBandwidth());
                rbc.setDot11DtpcSupport(cfg.getDot11DtpcSupport());
                // Unlike Dot11a, the setters here keep the Dot11b prefix of the getters.
                rbc.setCcxDot11bBeaconFlag(cfg.getCcxDot11bBeaconFlag());
                rbc.setCcxDot11bBeaconInterval(cfg.getCcxDot11bBeaconInterval());
            }
        }

        // The mismatch count starts at 0 and lastPollTime is the raw curTime.
        rbc.setMismatchCount(0);
        rbc.setLastPollTime(curTime);

        // Returned record has no parent; processConfigSyncObjects attaches and stores it after its
        // RrmAuditConfig.
        return rbc;
    }

}
