/*
 * Manages configuration groups and access-point templates, and pushes an access-point template out
 * to a set of access points. A group holds GroupTemplateRef children that point at template
 * objects, and the group operations hand their work to task objects. Applying an access-point
 * template runs in two phases. initiateApplyLradTemplate checks the template's status, records one
 * report per access point inside a transaction, and starts LradTemplateApplyThread. That thread
 * runs applyLradTemplate, which calls applyLradTemplateToAp for each report. For each access
 * point, applyLradTemplateToAp runs the access-point, mesh and per-radio helpers. Each helper
 * returns null on success or a message, and adds the names of the properties it changed to a
 * collection that is then provisioned. All helpers share the single ConfigurationService, and they
 * share the template object across access points in one run.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.grouping.ApplyConfigGroupTask;
import com.cisco.server.grouping.AuditConfigGroupTask;
import com.cisco.server.grouping.RebootControllerTask;
import com.cisco.server.licensing.WlcGlobalLicensingSummary;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupTemplateRef;
import com.cisco.server.managedobjects.lrad.HreapApNativeVlan;
import com.cisco.server.managedobjects.lrad.HreapApVlanNameId;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfDot11n;
import com.cisco.server.managedobjects.lrad.LradIfDot11nAntenna;
import com.cisco.server.managedobjects.lrad.LradIfSubBandTemplate;
import com.cisco.server.managedobjects.lrad.LradIfTemplate;
import com.cisco.server.managedobjects.lrad.LradIfWlanOverride;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.lrad.LradTemplate;
import com.cisco.server.managedobjects.lrad.LradTemplateApplyReport;
import com.cisco.server.managedobjects.lrad.LradUtil;
import com.cisco.server.managedobjects.lrad.MeshLradTemplate;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.APUsernamePassword;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.map.AntennaHelper;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.util.ResourceSupportUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Singleton: the constructor is private, createInstance builds the one instance, and getInstance
 * hands it out, waiting when it has not been built yet.
 */
public class GroupingService implements CommonErrorCodes, ManagedObjectsErrorCodes {

    /**
     * volatile, so that getInstance's first null check, which runs without a lock, sees the
     * instance once createInstance has published it.
     */
    private static volatile GroupingService instance = null;
    /**
     * Guards creation of the instance, and is also the wait/notify object that wakes getInstance
     * callers once the instance exists.
     */
    private static final Object _initMonitor = new Object();

    /**
     * operationStatus value that abortAllOpenConfigGroupReports searches for. It is kept as an
     * Integer object because it is stored as a Properties value.
     */
    private static final Integer IN_PROGRESS_STATUS = new Integer(0);
    /**
     * Lower limit, in feet, for a template's AP height. The upper limit is the height of the AP's
     * service domain.
     */
    private static final double MIN_AP_HEIGHT = 3.0; //feet
    /**
     * Written into a report section when that section changed at least one property and returned
     * no error.
     */
    private static final String SUCCESS_MESSAGE = "Success";
    /**
     * Written into a report section when the template requested nothing for that section.
     */
    private static final String NOT_APPLICABLE = "N/A";
    
    private ConfigurationService configService = ConfigurationService.getInstance();
    
    public static boolean noneToBeSentExceptPOE = false;
    private static final AesVersion LOMM_SUPPORT = new AesVersion("5.2.28.0");
    private static final AesVersion LOMM_CHANNEL_SUPPORT = new AesVersion("5.0.20.0");
    /**
     * Gates supplicant credentials, controller IP addresses, domain name, name server, unique
     * controller names and client link.
     */
    private static final AesVersion SUPPLICANT_SUPPORT = new AesVersion("5.3.0.0");
    private static final AesVersion AP_FAILOVER_SUPPORT = new AesVersion("5.1.20.0");
    private static final AesVersion OVERRIDE_AP_USERNAME_PASSWORD_SUPPORT = new AesVersion("5.0.148.0");
    /**
     * Returned by both client-link checks when a required antenna on an 802.11n AP is not fully
     * enabled.
     */
    private static final String ENABLE_BEAM_FORMING = "All TX and RX antennas should be enabled to turn on Client Link";
    private static final AesVersion CHANNEL_BW_SUPPORT = new AesVersion("5.1.83.0");
    private static final AesVersion TCP_ADJUST_MSS = new AesVersion("6.0.183.3");
    /**
     * tcpMssAdjust value that turns the adjustment off. It is written to the AP, and it is
     * compared with both the AP's own setting and the controller's global setting.
     */
    private static final int DISABLE_TCP_MSS_ADJUST = 0; 
    
    /**
     * Runs only when createInstance builds the instance. It moves any ConfigGroupReport still at
     * operationStatus 0 to 2 before this instance can start new operations.
     */
    private GroupingService() {    
        abortAllOpenConfigGroupReports();
    }

    /**
     * Create the singleton instance.
     */
    public static void createInstance() {
        // Holding the monitor makes check-and-create atomic, so a second call does nothing.
        // notifyAll releases every getInstance caller that is blocked in wait().
        synchronized (_initMonitor) {
            if (instance == null) {
                instance = new GroupingService();
                _initMonitor.notifyAll();
            }
        }
        
    }

    /**
     * Blocks until createInstance has run. If the instance is never created, the caller waits
     * forever. An interrupt is only logged and the loop waits again, so this method never returns
     * null.
     */
    public static GroupingService getInstance() {
        if (instance == null) {
            synchronized (_initMonitor) {
                // A while loop, not an if, so a spurious wakeup or an interrupt goes back to
                // waiting until instance is really set.
                while (instance == null) {
                    try {
                        _initMonitor.wait();
                    } catch (InterruptedException t) {
                        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Wait completed for init monitor", t);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Finds every report whose operationStatus is 0, sets each to 2 and saves it one by one. Any
     * exception is logged and swallowed, so the constructor never fails. Reports saved before the
     * failure stay changed.
     */
    private void abortAllOpenConfigGroupReports() {
        try {
            Properties properties = new Properties();
            properties.put("operationStatus", IN_PROGRESS_STATUS);
            List list = configService.getObjectsByProperties("ConfigGroupReport", properties);
            for (int i = 0; i < list.size(); i++) {
                ConfigGroupReport report = (ConfigGroupReport) list.get(i);
                report.setOperationStatus(2);
                configService.updateObject(report);
            }
        } catch (Exception t) {
            AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Error in creating default config group");
            AesLogImpl.getInstance().throwing(t);
        }
    }

    /**
     * Returns a map from class name to the list of all stored objects of that class. It covers
     * every metadata class whose superclass name ends in "TemplateObject". Unlike
     * getRemainingTemplatesForGroup, no partition filter is applied.
     */
    public HashMap getAllTemplates() throws InternalException {

        Set classNameSet = MetadataRepository.classNameToMetadataList.keySet();
        Iterator i = classNameSet.iterator();
        HashMap hm = new HashMap();

        while (i.hasNext()) {
            String className = (String) i.next();
            ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);

            // The superclass name is matched by suffix, so only classes whose direct parent's name
            // ends this way are included. A class two levels down is included only if its parent's
            // name also ends this way.
            if (!classMetadata.superClassName.endsWith("TemplateObject"))
                continue;

            List list = configService.getObjectsByClass(className);
            hm.put(className, list);

        }

        return hm;
    }

    /**
     * Lists the templates visible in the partition that this group does not reference yet,
     * skipping classes in noGroupConfigClassMetadataTable. A transaction is opened only to read,
     * and it is committed in finally. The result is built from every template class, in the order
     * the metadata key set iterates.
     */
    public List getRemainingTemplatesForGroup(long groupId, PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException {
        List remainingTemplates = new ArrayList();
        List cgList;
        UserTransaction utx = null;
        HashMap tmpTemplateMap = null;
        try {
            utx = PersistenceService.getInstance().beginTransaction("GroupingService.getRemainingTemplatesForGroup");

            /* get list of templates */
            ConfigGroup cg = configService.getObjectById(ConfigGroup.class, groupId);
            // The ids of the group's existing refs are loaded into a map, so the check for each
            // candidate is a single lookup, not a scan of the ref list.
            cgList = cg.getGroupTemplateRefs();
            tmpTemplateMap = new HashMap();
            for (int j = 0; j < cgList.size(); j++) {
                GroupTemplateRef ref = (GroupTemplateRef) cgList.get(j);
                // Boxed as a Long so that it matches the keys looked up later. Membership is
                // decided by object id alone, not by template class name.
                Long id = new Long(ref.getTemplateId());
                tmpTemplateMap.put(id, ref);
            }

            /* get list of all real objects */
            Set classNameSet = MetadataRepository.classNameToMetadataList.keySet();
            Iterator i = classNameSet.iterator();

            while (i.hasNext()) {
                String className = (String) i.next();
                ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);

                if (!classMetadata.superClassName.endsWith("TemplateObject"))
                    continue;

                List list = configService.getObjectsByClass(className, partitionMask);
                for (int j = 0; j < list.size(); j++) {
                    TemplateObject templateObject = (TemplateObject) list.get(j);
                    
                    // skip if already in group
                    Long id = new Long(templateObject.getObjectId());
                    if (tmpTemplateMap.containsKey(id))
                        continue;
                        
                    // A template is offered only if its class name converts to a short name and
                    // the class is not marked as excluded from group configuration.
                    if (MetadataUtil.toClassNameFromFQCN(className) != null &&
                    		!MetadataRepository.noGroupConfigClassMetadataTable.contains(className)) {
                       remainingTemplates.add(templateObject);
                    }
                }
            }
        } catch (TransactionException t) {
            // Only transaction failures are wrapped as COMMON-1. Other exceptions, such as
            // ObjectNotFoundException from getObjectById, propagate unchanged, and finally still
            // commits.
            throw new InternalException("COMMON-1", t);
        } finally {
            // Commit runs on every exit path, including when an exception is propagating. A commit
            // failure is only logged, so it never replaces the original outcome.
            try {
                if (utx != null)
                    utx.commit();
            } catch (TransactionException t2) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Problem committing transaction.", t2);
            }
        }

        return remainingTemplates;
    }

    /**
     * Overload with no device, so only the group itself is added and no switch is linked.
     */
    public ConfigGroup addConfigGroup(ConfigGroup configGroup)
        throws InternalException, ObjectNotFoundException, DuplicateObjectException, ValidationException {
        return addConfigGroup(configGroup, null, false);

    }

    /**
     * In one transaction: adds the group, and when deviceIpAddress is given, copies into the group
     * every template that the switch's template instances use. With assignSwitch true, it also
     * makes this group the switch's only group and this switch the group's only switch.
     * setCommitOnEnd(true) is reached only after every step succeeds; on any throw, end() runs
     * without that request.
     */
    public ConfigGroup addConfigGroup(ConfigGroup configGroup, String deviceIpAddress, boolean assignSwitch)
        throws InternalException, ObjectNotFoundException, DuplicateObjectException, ValidationException {
        UserTransaction utx = null;
        try {
            utx = PersistenceService.getInstance().beginTransaction("GroupingService.addConfigGroup");
            configService.addObject(configGroup);
            if (deviceIpAddress != null) {

                Properties searchCriteria = new Properties();
                searchCriteria.put("deviceIpAddress", deviceIpAddress);
                List switchList = configService.getObjectsByProperties("Switch", searchCriteria);
                // An unknown IP throws COMMON-11 with the address. The group has already been
                // added within this transaction at that point.
                if (switchList.size() == 0)
                    throw new ObjectNotFoundException("COMMON-11", deviceIpAddress);
                // If several switches share the IP, only the first one returned is used.
                Switch aSwitch = (Switch) switchList.get(0);

                List cgList = new ArrayList();
                cgList.add(configGroup);

                Set classNameSet = MetadataRepository.classNameToMetadataList.keySet();
                Iterator i = classNameSet.iterator();
                while (i.hasNext()) {
                    String className = (String) i.next();
                    ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);

                    // Only classes whose superclass name ends in "TemplateInstance" are read from
                    // the switch.
                    if (!classMetadata.superClassName.endsWith("TemplateInstance"))
                        continue;

                    List iList = configService.getChildrenObjects(aSwitch.getObjectId(), className);

                    /* put the template in the config group */
                    for (int k = 0; k < iList.size(); k++) {
                        // One ref is created for each instance. Two instances that point at the
                        // same template therefore give the group two refs to it.
                        TemplateInstance ti = (TemplateInstance) iList.get(k);
                        TemplateObject to = ti.getTemplate();
                        // An instance that has no template is skipped rather than failing the
                        // whole group creation.
                        if(to == null) {
                            continue;
                        }
                        GroupTemplateRef gtr = new GroupTemplateRef();
                        gtr.setTemplateClassName(to.getMetadataClassname());
                        gtr.setTemplateId(to.getObjectId());
                        gtr.setTemplateName(to.getTemplateName());
                        configService.addObject(configGroup.getObjectId(), gtr);
                    }
                }
                
                // setConfigGroups and setSwitches replace the lists with single-element lists, so
                // any earlier links on either side are dropped from those lists.
                if(assignSwitch == true) {
                    aSwitch.setConfigGroups(cgList);
                
                    List switchList2 = new ArrayList();
                    switchList2.add(aSwitch);
                    configGroup.setSwitches(switchList2);
                    configService.updateObject(configGroup);
                }
            }
            utx.setCommitOnEnd(true);
        } catch (TransactionException t) {
            throw new InternalException("COMMON-1", t);
        } finally {
            try {
                if (utx != null)
                    utx.end();
            } catch (TransactionException t2) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Problem committing transaction.", t2);
            }
        }

        return configGroup;
    }

    /**
     * Adds a ref from the group to the template, without creating duplicates. If the instance
     * class for this template is a singleton per device, any existing ref of the same template
     * class is deleted first, so the group keeps one template of that class. An exact match
     * returns early without opening a transaction.
     */
    public void addTemplateToConfigGroup(ConfigGroup configGroup, TemplateObject templateObject)
        throws InternalException, DuplicateObjectException, ValidationException, ObjectNotFoundException {

        // validate object relationship
        Properties searchCriteria = new Properties();
        searchCriteria.put("lazyParent", configGroup);
        searchCriteria.put("templateId", new Long(templateObject.getObjectId()));
        searchCriteria.put("templateClassName", templateObject.getMetadataClassname());
        // This duplicate check runs before the transaction begins. It matches group, template id
        // and class together, and any match is treated as success.
        List gtrList = configService.getObjectsByProperties("GroupTemplateRef", searchCriteria);
        if (gtrList.size() != 0) // if relationship exists, return success
            return;

        UserTransaction utx = null;
        try {
            ClassMetadata classMetadata;
            String templateInstanceClassName;

            utx = PersistenceService.getInstance().beginTransaction("GroupingService.addTemplateToConfigGroup");
            // remove the old one, if this will make a duplicate.
            // first get the className of this object.
            classMetadata = MetadataRepository.getClassMetadata(templateObject.getMetadataClassname());

            // The association "template_templateInstances" gives the fully qualified class of the
            // template's instances. Its singleton flag decides whether an older ref of the same
            // class must be replaced.
            String templateInstanceFQN = classMetadata.getAssociationMetadata("template_templateInstances").class2Name;
            templateInstanceClassName = MetadataUtil.toClassNameFromFQCN(templateInstanceFQN);
            classMetadata = MetadataRepository.getClassMetadata(templateInstanceClassName);

            if (classMetadata.isSingletonClassInDevice) {
                // in this case remove the old one.
                searchCriteria.clear();
                searchCriteria.put("lazyParent", configGroup);
                searchCriteria.put("templateClassName", templateObject.getMetadataClassname());
                gtrList = configService.getObjectsByProperties("GroupTemplateRef", searchCriteria);
                // Only the first matching ref is deleted. If the group already held more than one
                // ref of this class, the others stay.
                if (gtrList.size() != 0) {
                    GroupTemplateRef gtr = (GroupTemplateRef) gtrList.get(0);
                    // delete this
                    configService.deleteObject(gtr);
                }

            }
            /* put the template in the config group */
            GroupTemplateRef gtr = new GroupTemplateRef();
            gtr.setTemplateClassName(templateObject.getMetadataClassname());
            gtr.setTemplateId(templateObject.getObjectId());
            gtr.setTemplateName(templateObject.getTemplateName());
            
            configService.addObject(configGroup.getObjectId(), gtr);
            utx.setCommitOnEnd(true);
        } catch (TransactionException t) {
            throw new InternalException("COMMON-1", t);
        } finally {
            try {
                if (utx != null)
                    utx.end();
            } catch (TransactionException t2) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Problem committing transaction.", t2);
            }
        }
    }//end addTemplateToConfigGroup

    /**
     * Adds the template and then exactly four children: LradIfTemplate objects with ifType 2 and
     * ifType 1, one MeshLradTemplate and one LradIfSubBandTemplate. applyLradTemplate depends on
     * this shape. It takes element 0 of the mesh and sub-band lists, and an empty list would throw
     * there and end the run with template status 3.
     */
    public void addLradTemplate(LradTemplate aTemplate)
        throws InternalException, ObjectNotFoundException, DuplicateObjectException, ValidationException {
        UserTransaction utx = null;
        try {
            utx = PersistenceService.getInstance().beginTransaction("GroupingService.addLradTemplate");
            configService.addObject(aTemplate);

            LradIfTemplate dot11aIfTemplate = new LradIfTemplate();
            dot11aIfTemplate.setIfType(2);
            configService.addObject(aTemplate.getObjectId(), dot11aIfTemplate);

            LradIfTemplate dot11bIfTemplate = new LradIfTemplate();
            dot11bIfTemplate.setIfType(1);
            configService.addObject(aTemplate.getObjectId(), dot11bIfTemplate);

            MeshLradTemplate meshTemplate = new MeshLradTemplate();
            configService.addObject(aTemplate.getObjectId(), meshTemplate);
            
            LradIfSubBandTemplate subBandTemplate = new LradIfSubBandTemplate();
            configService.addObject(aTemplate.getObjectId(), subBandTemplate);
            
            utx.setCommitOnEnd(true);
        } catch (TransactionException t) {
            throw new InternalException("COMMON-1", t);
        } finally {
            try {
                if (utx != null)
                    utx.end();
            } catch (TransactionException t2) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Problem committing transaction.", t2);
            }
        }
    } //end addLradTemplate

    /*
 * Returns only the directly initiated apply template reports.
 */
    public List<ManagedObject> getLradTemplateApplyReports(LradTemplate aTemplate) {
        List list = new ArrayList();
        List templateApplyReports = aTemplate.getLradTemplateApplyReports();
        if (templateApplyReports != null && templateApplyReports.size() > 0) {
            Iterator iter = templateApplyReports.iterator();
            while (iter.hasNext()) {
                LradTemplateApplyReport updateReport = (LradTemplateApplyReport) iter.next();
                if (updateReport.getReportType() == 1) {
                    list.add(updateReport);
                }
            }
        }
        return list;
    }

    /*
 * Returns all apply template reports of the template.
 */
    public List<ManagedObject> getLradTemplateAllappliedReports(LradTemplate aTemplate) {
        List list = new ArrayList();
        List templateApplyReports = aTemplate.getLradTemplateApplyReports();
        if (templateApplyReports != null && templateApplyReports.size() > 0) {
            Iterator iter = templateApplyReports.iterator();
            while (iter.hasNext()) {
                LradTemplateApplyReport updateReport = (LradTemplateApplyReport) iter.next();
                list.add(updateReport);
            }
        }
        return list;
    }

    /**
     * Synchronized on the service, so two callers cannot both pass the status check for the same
     * template. Inside one transaction it relabels the earlier type-1 reports as type 3, marks the
     * template status 1 with a timestamp, and adds a type-1, status-0 report for each AP. The
     * worker thread is started only after the transaction block, so no thread starts when any of
     * the setup throws.
     */
    public synchronized LradTemplate initiateApplyLradTemplate(long lradTemplateObjectId, long lradIdArray[])
        throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException,
        IllegalOperationException {
        LradTemplate aLradTemplate;
        UserTransaction utx = null;
        List list = null;
        try {
            utx = PersistenceService.getInstance().beginTransaction("GroupingService.initiateApplyLradTemplate");
            aLradTemplate = configService.getObjectById(LradTemplate.class, lradTemplateObjectId);
            // A template at status 1 or 4 refuses a new apply. This method sets 1 below, and the
            // worker moves it to 2 or 3 when it finishes.
            if ((aLradTemplate.getStatus() == 1)
                || (aLradTemplate.getStatus() == 4)) {
                throw new IllegalOperationException("errors.ConfigGroup-002.lradTemplateAlreadyInProgress");
            }

            /*
             * lets lookup all the APs that we have to work on
             */
            list = configService.getObjectsByIds(Lrad.class, lradIdArray);
            // get all apply reports for this template
            List reports = this.getLradTemplateApplyReports(aLradTemplate);
            // set old applied reports as canceled before updating
            List updateReportList = new ArrayList();
            // Each report from getLradTemplateApplyReports is already type 1, so each one becomes
            // type 3. That removes it from the worker's list, leaving only the reports created
            // below.
            for (int i = 0; i < reports.size(); i++) {
                LradTemplateApplyReport updReport = (LradTemplateApplyReport) reports.get(i);
                if (updReport.getReportType() == 1) {
                    updReport.setReportType(3);
                }
                updateReportList.add(updReport);

            }
            configService.updateObjects(updateReportList);

            // record the time of this apply
            aLradTemplate.setApplyTimeStamp(System.currentTimeMillis());
            // Status 1 makes any further initiate call for this template throw until the worker's
            // finally saves status 2 or 3.
            aLradTemplate.setStatus(1);

            List lradTemplateapplyReportList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                Lrad ap = (Lrad) list.get(i);
                LradTemplateApplyReport report = new LradTemplateApplyReport();
                report.setReportType(1);
                report.setLrad(ap);
                report.setStatus(0);
                lradTemplateapplyReportList.add(report);
            }
            // The new reports are added as children of the template id, which is how
            // getLradTemplateApplyReports finds them again in the worker.
            configService.addObjects(lradTemplateObjectId, lradTemplateapplyReportList);
            utx.setCommitOnEnd(true);
        } catch (TransactionException t) {
            throw new InternalException("COMMON-1", t);
        } finally {
            try {
                if (utx != null)
                    utx.end();
            } catch (TransactionException t2) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Problem committing transaction.", t2);
            }
        }

        /*
         * start the thread to apply to all APs
         */
        LradTemplateApplyThread applyThread = new LradTemplateApplyThread(lradTemplateObjectId);
        // Returns the template as updated in this method. The worker loads its own copy by id and
        // saves it separately.
        applyThread.start();
        return aLradTemplate;
    } //end initiateApplyLradTemplate

    /*
 * thread called from initiateApplyLradTemplate to work through the apply
 * config.
 */

    class LradTemplateApplyThread extends Thread {

        /**
         * Only the id is passed to the worker; applyLradTemplate reloads the template itself.
         */
        long lradTemplateObjectId;

        LradTemplateApplyThread(long templateId) {
            lradTemplateObjectId = templateId;
        }

        /**
         * Catches Throwable so that any failure from the apply is logged instead of escaping the
         * thread uncaught.
         */
        public void run() {
            try {
                applyLradTemplate(lradTemplateObjectId);
            } catch (Throwable t) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ConfigGroupApplyThread", "run", t);
            }

        }
    } //end LradTemplateApplyThread  


    /*
 * This is the main method that will work through the report list and
 * attempt to set each AP.
 */
    private void applyLradTemplate(long lradTemplateObjectId) throws InternalException, ObjectNotFoundException,
        ValidationException {
        // Set true only after the loop over reports ends. Failures for a single AP are caught
        // inside the loop and leave it unaffected.
        boolean completed = false;
        LradTemplate aLradTemplate;
        // This load is outside the try, so if it throws, the exception reaches run() and the
        // finally that saves the template status is never entered.
        aLradTemplate = configService.getObjectById(LradTemplate.class, lradTemplateObjectId);
        LradIfTemplate dot11aIfTemplate = null;
        LradIfTemplate dot11bIfTemplate = null;
        LradTemplateApplyReport report = null;

        try {
            List ifTemplateList = aLradTemplate.getLradIfTemplates();
            // The template with ifType 2 is used for radios of ifType 2, and any other ifType is
            // used for the rest. If several children share a type, the last one in the list wins.
            for (int index = 0; index < ifTemplateList.size(); index++) {
                LradIfTemplate ifTemplate = (LradIfTemplate) ifTemplateList.get(index);
                if (ifTemplate.getIfType() == 2) {
                    dot11aIfTemplate = ifTemplate;
                } else {
                    dot11bIfTemplate = ifTemplate;
                }
            }

            List templateApplyReportList = getLradTemplateApplyReports(aLradTemplate);
            // Only the first mesh and sub-band children are used. An empty list throws here, which
            // leads to the outer catch and template status 3.
            MeshLradTemplate meshTemplate = (MeshLradTemplate) aLradTemplate.getMeshLradTemplates().get(0);
            LradIfSubBandTemplate subBandTemplate = (LradIfSubBandTemplate)aLradTemplate.getLradIfSubBandTemplates().get(0);
            
            for (int i = 0; i < templateApplyReportList.size(); i++) {
                Lrad ap = null;
                report = (LradTemplateApplyReport) templateApplyReportList.get(i);
                try {
                    ap = report.getLrad();
                    Switch aSwitch = ap.getAssociatedSwitch();
                    /*
                     * is AP accessible?
                     */
                    if (aSwitch == null) {
                        report.setStatus(4);
                        report.setApMessage("AP not associated to controller.");
                        report = (LradTemplateApplyReport) configService.updateObject(report);
                        continue;
                    }
                    // An unreachable controller is also marked status 4, and the message includes
                    // the controller's IP.
                    if (!aSwitch.getReachable()) {
                        report.setStatus(4);
                        report.setApMessage("AP controller " + aSwitch.getDeviceIpAddress() + " not reachable.");
                        report = (LradTemplateApplyReport) configService.updateObject(report);
                        continue;
                    }

                    // Status 1 is saved before the apply runs, so the stored report reflects the
                    // AP in progress while the device calls are made.
                    report.setStatus(1);
                    report = (LradTemplateApplyReport) configService.updateObject(report);

                    // lockTree is true, so the AP's tree lock is taken and released inside
                    // applyLradTemplateToAp.
                    applyLradTemplateToAp(ap, aLradTemplate, dot11aIfTemplate, dot11bIfTemplate, meshTemplate, subBandTemplate, report, true);
                    // Saves the status and section messages that applyLradTemplateToAp wrote into
                    // the report.
                    report = (LradTemplateApplyReport) configService.updateObject(report);

                } catch (Exception t) {
                    // Any exception for one AP gives that report status 4 with the exception text,
                    // and the loop continues with the next AP.
                    AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Unexpected error in applying template to AP",
                        ap != null ? ap.getLradName() : null);

                    AesLogImpl.getInstance().throwing(t);
                    report.setStatus(4);
                    report.setApMessage("Unexpected Error :" + t.getMessage());
                    // A failure to save the report is only logged, so one bad save cannot stop the
                    // remaining APs.
                    try {
                        report = (LradTemplateApplyReport) configService.updateObject(report);
                    }catch(Exception e) {
                    	AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Unexpected exception in updating lrad template report",
                    			ap != null ? ap.getLradName() : null);
                    	AesLogImpl.getInstance().throwing(e);
                    }
                }
            }
            completed = true;
        } catch (Exception t) {
            // Reached only for failures outside the per-AP try, such as the element-0 lookups. The
            // return still runs finally, and since completed is false the template is saved as
            // status 3.
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error applying template", t);
            return;
        } finally {
            // Status 2 after the full loop, 3 otherwise. Either value lets
            // initiateApplyLradTemplate accept a new apply.
            if (completed) {
                aLradTemplate.setStatus(2);
            } else {
                aLradTemplate.setStatus(3);
            }
            aLradTemplate = (LradTemplate) configService.updateObject(aLradTemplate);
        }
    }

    /**
     * Applies the template to one AP in this order: AP fields, mesh fields, then each radio. It
     * derives the report status from which sections returned messages and how many properties each
     * changed, writes one message per section, and finally decides whether to reboot. Pass
     * lockTree false only when the caller already holds this AP's tree lock.
     */
    public void applyLradTemplateToAp(Lrad ap, LradTemplate aLradTemplate, LradIfTemplate dot11aIfTemplate,
            LradIfTemplate dot11bIfTemplate, MeshLradTemplate meshTemplate, LradIfSubBandTemplate subBandTemplate,
            LradTemplateApplyReport report, boolean lockTree)
        throws Exception {
        java.util.List apLockList = new ArrayList();
        // Read before any section runs, so each AP starts from the flag as it was set on the
        // template rather than from a value changed for an earlier AP.
        boolean rebootRequested = aLradTemplate.getRebootAfterUpdate();
        try {
            if (lockTree) {
                // The lock is keyed by the AP's MAC address, and the finally block frees it even
                // when a section throws.
                apLockList.add(ap.getMacAddress());
                AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "About to aquire lradTreeLock in GroupingService:applyLradTemplateToAp", ap.getLradName());
                configService.acquireLradTreeLocks(apLockList, "GroupingService.applyLradTemplateToAp");
            }

            //check if provisioning of mode and vlan might have any possible effect to reboot the AP
            boolean isAPRebootPossible = false;
            boolean isModeOrVlanUpdate = false;
            // True when a mode update is requested and differs from the AP's mode, or when a
            // non-null group VLAN name is requested and differs from the AP's current name. For
            // example, an AP in mode 0 with the template requesting mode 1 gives true.
            if ((aLradTemplate.getUpdateMonitorOnlyMode() && ap.getMonitorOnlyMode() != aLradTemplate.getMonitorOnlyMode())
                || (aLradTemplate.getUpdateGroupVlanName() &&
                    aLradTemplate.getGroupVlanName() != null && !ap.getGroupVlanName().equals(aLradTemplate.getGroupVlanName()))) {
                isAPRebootPossible = true;
            }
            // Any mode or VLAN request counts here, even one with no difference, so that such a
            // request alone gives status 2 instead of 8.
            if (aLradTemplate.getUpdateMonitorOnlyMode() || aLradTemplate.getUpdateGroupVlanName()) {
                isModeOrVlanUpdate = true;
            }

            Collection updatedProperties = new ArrayList();
            Collection meshUpdatedProperties = new ArrayList();
            Collection dot11aUpdatedProperties = null;
            Collection dot11bUpdatedProperties = null;
            Collection subBandUpdatedProperties = null;

            //first the ap config
            String applyApParamsResult = applyTemplateApParameters(updatedProperties, ap, aLradTemplate);
            //then the mesh config
            String applyMeshParamsResult = applyTemplateMeshApParameters(meshUpdatedProperties, ap, meshTemplate);

            //then the radio config
            StringBuffer errorMessageDot11a = null;
            StringBuffer errorMessageDot11b = null;
            StringBuffer errorMessageSubBand = null;
            dot11bUpdatedProperties = new ArrayList();
            dot11aUpdatedProperties = new ArrayList();
            subBandUpdatedProperties = new ArrayList(); 
            // Radios of ifType 2 are split by sub-band: sub-band 1 results go to the dot11a
            // collections and all others to the sub-band collections. Radios of any other ifType
            // go to the dot11b collections.
            List ifList = ap.getLradIfs();
            for (int i = 0; i < ifList.size(); i++) {
                LradIf li = (LradIf)ifList.get(i);
                if (li.getIfType() == 2) {                                                
                    // A fresh collection for each radio, because the target list depends on this
                    // radio's sub-band, which is only known after the call.
                    Collection tmpProperties = new ArrayList();
                    String errorMsg = applyTemplateRadioParameters(tmpProperties, ap, li, dot11aIfTemplate, subBandTemplate);
                    if ( li.getIfTypeSubBand() == 1 )
                    {
                    	dot11aUpdatedProperties.addAll(tmpProperties);
                    }
                    else
                    {
                    	subBandUpdatedProperties.addAll(tmpProperties);
                    }
                    // Messages from several radios in the same group are concatenated without a
                    // separator into one buffer.
                    if (errorMsg != null) {
                        if ( li.getIfTypeSubBand() == 1 )
                        {
                        	if (errorMessageDot11a == null) {
                        		errorMessageDot11a = new StringBuffer(errorMsg);
                        	} else {
                        		errorMessageDot11a.append(errorMsg);
                        	}                    	
                        }
                        else
                        {
                        	if (errorMessageSubBand == null) {
                        		errorMessageSubBand = new StringBuffer(errorMsg);
                        	} else {
                        		errorMessageSubBand.append(errorMsg);
                        	}                    	
                        }                                                
                    }

                } else {                      
                    // The shared list itself is passed here, so names added for one radio remain
                    // in it when the next radio of this kind is applied and provisioned.
                    String errorMsg = applyTemplateRadioParameters(dot11bUpdatedProperties, ap, li, dot11bIfTemplate, subBandTemplate);
                    if (errorMsg != null) {
                        if (errorMessageDot11b == null) {
                            errorMessageDot11b = new StringBuffer(errorMsg);
                        } else {
                            errorMessageDot11b.append(errorMsg);
                        }
                    }

                }
            }

            // With no section message, status is 8 when nothing was requested or changed, and 2
            // otherwise. For example, a template that changes only the location gives 1 AP
            // property and status 2.
            if (applyApParamsResult == null && errorMessageDot11a == null && errorMessageSubBand == null
                    && errorMessageDot11b == null && applyMeshParamsResult == null) {
                // template applied successfully but nothing to change
                if (isModeOrVlanUpdate == false && updatedProperties.size() == 0 && 
                dot11aUpdatedProperties.size() == 0 && 
                subBandUpdatedProperties.size() == 0 &&
                dot11bUpdatedProperties.size() == 0 &&
                meshUpdatedProperties.size() == 0) {                
                    report.setStatus(8);                    
                } else {
                    report.setStatus(2);
                }
            } else {
                // With messages present: an AP message containing "not", together with no AP
                // property recorded, gives 4. All five sections failing also gives 4. Anything
                // else gives 5. For example, "Provision Failure: Controller not reachable" with an
                // empty AP list gives 4, while a single radio error gives 5.
                if (applyApParamsResult != null && applyApParamsResult.indexOf("not") != -1 && updatedProperties.size() < 1) {
                    // failed setting ap parameters, so nothing else set...
                    report.setStatus(4);
                } else if (applyApParamsResult != null && errorMessageDot11a != null && errorMessageSubBand != null && errorMessageDot11b != null && applyMeshParamsResult != null) {
                    //ap parameters failed, and all radios failed
                    report.setStatus(4);
                } else {
                    report.setStatus(5);
                }
            }

            //set ap error messages if applicable
            if (applyApParamsResult != null) {
                report.setApMessage(applyApParamsResult);
            } else if (updatedProperties.size() > 0)
                report.setApMessage(SUCCESS_MESSAGE);
            else
                report.setApMessage(NOT_APPLICABLE);

            //set mesh error messages if applicable
            if (applyMeshParamsResult != null) {
                report.setMeshApMessage(applyMeshParamsResult);
            } else if (meshUpdatedProperties.size() > 0)
                report.setMeshApMessage(SUCCESS_MESSAGE);
            else
                report.setMeshApMessage(NOT_APPLICABLE);

            //set radio error messages if applicable
            if (errorMessageDot11a != null) {
                report.setDot11aMessage(errorMessageDot11a.toString());
            } else if (dot11aUpdatedProperties.size() > 0)
                report.setDot11aMessage(SUCCESS_MESSAGE);
            else
                report.setDot11aMessage(NOT_APPLICABLE);

            if (errorMessageDot11b != null) {
                report.setDot11bMessage(errorMessageDot11b.toString());
            } else if (dot11bUpdatedProperties.size() > 0)
                report.setDot11bMessage(SUCCESS_MESSAGE);
            else
                report.setDot11bMessage(NOT_APPLICABLE);
                
            if (errorMessageSubBand != null) {
                report.setDot11aSubBandMessage(errorMessageSubBand.toString());
            } else if (subBandUpdatedProperties.size() > 0)
                report.setDot11aSubBandMessage(SUCCESS_MESSAGE);
            else
                report.setDot11aSubBandMessage(NOT_APPLICABLE);                

            // The reboot is sent only when the status is 2, or when it is 8 and a reboot was
            // requested. Every other status skips it: 5 becomes 7, and a not-rebooted note is
            // chosen or appended based on the current AP message.
            if (isAPRebootPossible || aLradTemplate.getRebootAfterUpdate()) {
                if (report.getStatus() != 2
                        && (report.getStatus() != 8 || !aLradTemplate.getRebootAfterUpdate())) {
                    // AP is not rebooted
                    if (report.getStatus() == 5) {
                        report.setStatus(7);
                    }
                    String existingMessage = report.getApMessage();
                    String messageToSet = null;
                    // The exact SUCCESS_MESSAGE or NOT_APPLICABLE text is replaced by a
                    // resource-bundle sentence. Any other text is treated as an error and keeps
                    // its text with a suffix added.
                    if (existingMessage.equalsIgnoreCase(SUCCESS_MESSAGE)) {
                        messageToSet = ResourceSupportUtil.getString("errorCodes","errors.apTemplate.apApplySuccessNotRebootedMessage");
                    } else if (existingMessage.equalsIgnoreCase(NOT_APPLICABLE)) {
                        messageToSet = ResourceSupportUtil.getString("errorCodes","errors.apTemplate.apApplyNANotRebootedMessage");
                    } else {
                        messageToSet = existingMessage + ResourceSupportUtil.getString("errorCodes","errors.apTemplate.apApplyErrorNotRebootedMessage");
                    }
                    report.setApMessage(messageToSet);
                } else {
                    // The reset property is set to 1 and pushed alone. Success gives status 3; a
                    // failure gives 4 with the exception text, while the earlier updates stay in
                    // place.
                    ap.setReset(1);
                    try {
                        ap.setPropertyInDevice("reset");
                        report.setStatus(3);
                        report.setApMessage("Update successfull. AP rebooted.");
                    } catch (Exception t) {
                        report.setStatus(4);
                        report.setApMessage("Update successfull but failed to reboot. Error: " + t.getMessage());
                    }
                }
            }
        } finally {
            // Puts back the template flag that setEncryptionApParameters may have changed, before
            // the template is used for the next AP.
            aLradTemplate.setRebootAfterUpdate(rebootRequested);
            try {
                // A failure to free the lock is logged, not thrown, so it never hides an exception
                // already leaving the try block.
                if (lockTree) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Freeing lradTreeLock in GroupingService:applyLradTemplateToAp", ap.getLradName());
                    configService.freeLradTreeLocks(apLockList);
                }
            } catch (Exception t1) {
                AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "Error in freeing lradTreeLock in applyLradTemplateToAp");
                AesLogImpl.getInstance().throwing(t1);
            }
        }
    } //end applyLradTemplateToAp

    /**
     * Does nothing and returns null unless one of the four mesh update flags is set. The AP must
     * have one of six listed apType values, monitorOnlyMode 5 and at least one mesh node. Then the
     * first node receives every requested field and is provisioned in a single call.
     */
    private String applyTemplateMeshApParameters(Collection updatedProperties, Lrad ap, MeshLradTemplate meshTemplate)
        throws Exception {
        List meshNodeList = null;
        LradMeshNode meshNode = null;
        if (meshTemplate.getUpdateBridgeGroupName() || meshTemplate.getUpdateDataRate() || meshTemplate.getUpdateEthernetBridge() || meshTemplate.getUpdateMeshRole()) {
            if ((ap.getApType() != 10) && (ap.getApType() != 12) &&
	            (ap.getApType() != 14) && (ap.getApType() != 7) &&
	            (ap.getApType() != 6) && (ap.getApType() != 2)) {
                return "This is not a Mesh AP and you have selected Bridging Parameters.";
            } else {
                //check if mode is bridge
                if (ap.getMonitorOnlyMode() != 5) {
                    return "Bridging is not enabled on this AP and you have selected Bridging Parameters.";
                } else {
                    meshNodeList = ap.getLradMeshNodes();
                    if (meshNodeList.size() == 0) {
                        return "Couldn't find Mesh Node object.";
                    }
                    meshNode = (LradMeshNode) meshNodeList.get(0);
                }
            }
            if (meshTemplate.getUpdateDataRate()) {
                meshNode.setDataRate(meshTemplate.getDataRate());
                updatedProperties.add("dataRate");
            }
            if (meshTemplate.getUpdateEthernetBridge()) {
                meshNode.setEthernetBridge(meshTemplate.getEthernetBridge());
                updatedProperties.add("ethernetBridge");
            }
            if (meshTemplate.getUpdateMeshRole()) {
                meshNode.setMeshRole(meshTemplate.getMeshRole());
                updatedProperties.add("meshRole");
            }
            if (meshTemplate.getUpdateBridgeGroupName()) {
                meshNode.setMeshGroup(meshTemplate.getBridgeGroupName());
                updatedProperties.add("meshGroup");
            }
            try {
                // At least one name has been added by this point, because entering the block
                // required one of the four flags and each flag adds its name.
                if (updatedProperties != null && updatedProperties.size() > 0) {
                	configService.updateAndProvisionObject(meshNode);
                }
            } catch (DeviceUnreachableException e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Provision Failure: Controller not reachable", e);
                return "Provision Failure: Controller not reachable";
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error in updating LradI in applyTemplateAPParameters", ap
                    .getExternalKey());
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "applyTemplateAPParameters", e);
                return "Provision Failure: " + e.getMessage();
            }

        }
        return null;
    } //end applyTemplateMeshApParameters

    /**
     * Checks and copies the requested AP fields in a fixed order and returns the first failure
     * message. Fields are only set on the in-memory AP until the final try block, which provisions
     * every recorded name in one call. An early return therefore sends nothing, but leaves the
     * names set so far in the collection, which can turn a status of 4 into 5 in
     * applyLradTemplateToAp.
     */
    private String applyTemplateApParameters(Collection updatedProperties, Lrad ap, LradTemplate aLradTemplate)
        throws Exception {
        HreapApNativeVlan hreapApNativeVlan = null;
        List hreapApVlanNameIdList = null;
        HreapApVlanNameId hreapApVlanNameId = null;
        // Captured before any change, so validateForWips can tell whether the template changes the
        // WIPS state or the optimization setting.
        boolean wipsState = ap.getApWipsEnable();
        int wipsOpt = ap.getApMonitorModeOptimization();
        //check version
        Switch controller = ConfigurationService.getInstance().getControllerByIp(ap.getDeviceIpAddress());
        AesVersion controllerVersion = new AesVersion(controller.getProductVersion());

        /*
         * set common params
         */
        boolean isWipsSupported = false;
        if (controller != null) {
            AesVersion temp = new AesVersion(controller.getProductVersion());
            if (temp.compareTo(new AesVersion("5.2.29.0")) >= 0) {
                isWipsSupported = true;
            }
        }
        
        if (aLradTemplate.getUpdateTcpMss()) {
        	if (new AesVersion(controller.getProductVersion()).compareTo(TCP_ADJUST_MSS) < 0) {
        		return "TCP Adjust MSS is supported only from 6.0.183.x controller versions";
        	}
			else if (aLradTemplate.getEnableTcpMss() == false
			        && ap.getTcpMssAdjust() != DISABLE_TCP_MSS_ADJUST
			        && ((Switching) controller.getSwitchings().get(0)).getGlobalTcpMssAdjust() != DISABLE_TCP_MSS_ADJUST) {
				return "TCP MSS is globally enabled on this controller.Please disable Global TCP MSS configuration and retry.";
			} else if (aLradTemplate.getEnableTcpMss() && aLradTemplate.getTcpMssAdjust() != ap.getTcpMssAdjust()
			        && ((Switching) controller.getSwitchings().get(0)).getGlobalTcpMssAdjust() != DISABLE_TCP_MSS_ADJUST) {
				return "TCP MSS is globally enabled on this controller.Please disable Global TCP MSS configuration and retry.";
			}
			
			// either on set it to aLradTemplate.getTcpMssAdjust or disable it
            if (aLradTemplate.getEnableTcpMss()) {
            	ap.setTcpMssAdjust(aLradTemplate.getTcpMssAdjust());
            	
            } else {            	
            	ap.setTcpMssAdjust(DISABLE_TCP_MSS_ADJUST);            	
            }
            
            updatedProperties.add("tcpMssAdjust");        	        	
        }
               
        // Added here, but support for this AP is checked later, and the device model is checked
        // again in the final block.
        if (aLradTemplate.getUpdatePreStandardState()) {
            ap.setPreStandardState(aLradTemplate.getPreStandardState());
            updatedProperties.add("preStandardState");
        }

        if (aLradTemplate.getUpdateApFailoverPriority()) {
            if (controllerVersion.compareTo(AP_FAILOVER_SUPPORT) < 0)
                return "AP Failover priority is supported from controller version 5.1 ";
            else {
                ap.setApFailoverPriority(aLradTemplate.getApFailoverPriority());
                updatedProperties.add("apFailoverPriority");
            }
        }

        if (aLradTemplate.getUpdateGroupVlanName()) {
            String deviceIpAddress = ap.getDeviceIpAddress();
            String tplName = aLradTemplate.getGroupVlanName();

            // The name "none" is accepted only on controllers older than 5.2.0.0. Any other name
            // must exist as an APGroupsVlan on the same controller IP.
            if (tplName.equals("none")) {                
                if (new AesVersion(controller.getProductVersion()).compareTo(new AesVersion("5.2.0.0")) >= 0) {
                    return "AP Group VLAN " + aLradTemplate.getGroupVlanName() + " is not supported on controller " +
                        deviceIpAddress;
                }
                    ap.setGroupVlanName("none");
            } else {
                QueryCriteria query = new QueryCriteria(APGroupsVlan.class);
                query.setExpression(Exprs.eq("apGroupsVlanName", aLradTemplate.getGroupVlanName())
                    .and(Exprs.eq("deviceIpAddress", deviceIpAddress)));

                if (!configService.isManagedObjectPresent(query)) {
                    return "AP Group VLAN " + aLradTemplate.getGroupVlanName() + " does not exists on controller " +
                        deviceIpAddress;
                }

                ap.setGroupVlanName(aLradTemplate.getGroupVlanName());
            }
            updatedProperties.add("groupVlanName");
        }

        if (aLradTemplate.getUpdateLocation()) {
            ap.setLocation(aLradTemplate.getLocation());
            updatedProperties.add("location");
        }

        if (aLradTemplate.getUpdateAdminStatus()) {
            ap.setAdminStatus(aLradTemplate.getAdminStatus());
            updatedProperties.add("adminStatus");
        }

        // Mode 2 is refused when the AP reports no remote-mode support. The property is recorded
        // only when the mode actually differs.
        if (aLradTemplate.getUpdateMonitorOnlyMode()) {
            /*
             * set only if the monitor mode is not equal to existing
             * value...
             */
        	
            if (aLradTemplate.getMonitorOnlyMode() == 2 && ap.getRemoteModeSupport() == 0) {
                return "REAP Mode not supported on this AP.";
            }
            if (ap.getMonitorOnlyMode() != aLradTemplate.getMonitorOnlyMode()) {
                ap.setMonitorOnlyMode(aLradTemplate.getMonitorOnlyMode());
                updatedProperties.add("monitorOnlyMode");
            }
        }

        // Recorded only when WIPS is supported and the value differs, so a request with no
        // difference adds nothing.
        if (aLradTemplate.getUpdateApWipsEnable()) {
            if (isWipsSupported) {
                if (ap.getApWipsEnable() != aLradTemplate.getApWipsEnable()) {
                    ap.setApWipsEnable(aLradTemplate.getApWipsEnable());
                    updatedProperties.add("apWipsEnable");
                }
            }
        }

        if (aLradTemplate.getUpdateApMonitorModeOptimization()) {
            if (isWipsSupported) {
                if (ap.getApMonitorModeOptimization() != aLradTemplate.getApMonitorModeOptimization()) {
                    ap.setApMonitorModeOptimization(aLradTemplate.getApMonitorModeOptimization());
                    updatedProperties.add("apMonitorModeOptimization");
                }
            }
        }

        // The height must lie between MIN_AP_HEIGHT and the floor height. For example, 2.5 feet,
        // or 14 feet on a 12-foot floor, returns the message, while 10 feet on a 12-foot floor
        // passes.
        if (aLradTemplate.getUpdateAPHeight()) {
            float apHeight = aLradTemplate.getApHeight();
            ServiceDomain domain = ap.getServiceDomain();
            if (apHeight < MIN_AP_HEIGHT || apHeight > domain.getHeight()) {
                return "AP Height='" + aLradTemplate.getApHeight() + "' feet exceeds floor height '" +
                    domain.getHeight() + "' feet.  " + "Floor='" + domain.getDomainName() +
                    "', AP='" + ap.getLradName() + "', Switch='"
                    + ap.getAssociatedSwitch().getDeviceIpAddress() + "' ";
            }
        }

        // Uniqueness of the three names is enforced only on controllers at SUPPLICANT_SUPPORT or
        // later, and only when the secondary or tertiary name is non-empty. For example, primary
        // "A", secondary "A" and tertiary "" fails, while all three empty passes. All three names
        // are then set together.
        if (aLradTemplate.getUpdateMwar()) {
            String plName = aLradTemplate.getPrimaryMwar();
            String scName = aLradTemplate.getSecondaryMwar();
            String trName = aLradTemplate.getTertiaryMwar();

            if (controller != null && controllerVersion.compareTo(SUPPLICANT_SUPPORT) >= 0 &&
                (scName.length() != 0 || trName.length() != 0) &&
               (scName.equals(plName) || trName.equals(plName) || scName.equals(trName))) {
                return "Error: Primary, Seconday and Tertiary Controller names must be unique for AP "
                    + ap.getLradName();
            }

            ap.setPrimaryMwar(plName);
            ap.setSecondaryMwar(scName);
            ap.setTertiaryMwar(trName);
            updatedProperties.add("primaryMwar");
            updatedProperties.add("secondaryMwar");
            updatedProperties.add("tertiaryMwar");
        }

        // Setting the controller IP addresses requires SUPPLICANT_SUPPORT. The trimmed values are
        // compared for uniqueness only when primary and at least one other address are updated
        // together, but the untrimmed values are what get stored.
        if (aLradTemplate.getUpdatePrim() || aLradTemplate.getUpdateSec() || aLradTemplate.getUpdateTer()) {
            if (controllerVersion.compareTo(SUPPLICANT_SUPPORT) < 0)
                return "Setting Primary/Secondary/Tertiary Controller IP is supported from controller version 6.0";

            if (aLradTemplate.getUpdatePrim() && (aLradTemplate.getUpdateSec() || aLradTemplate.getUpdateTer())) {
                String plIp = aLradTemplate.getPrimaryIpAddress().trim();
                String scIp = aLradTemplate.getSecondaryIpAddress().trim();
                String trIp = aLradTemplate.getTertiaryIpAddress().trim();
                
                if (controller != null && controllerVersion.compareTo(SUPPLICANT_SUPPORT) >= 0 &&
                        (scIp.length() != 0 || trIp.length() != 0) &&
                       (scIp.equals(plIp) || trIp.equals(plIp) || scIp.equals(trIp))) {
                        return "Error: Primary, Seconday and Tertiary Controller Management IP Addresses must be unique for AP "
                            + ap.getLradName();
                    }
            }
            
            if (aLradTemplate.getUpdatePrim()) {
                ap.setApPrimaryIpAddress(aLradTemplate.getPrimaryIpAddress());
                ap.setApPrimaryIpAddressType(1);

                updatedProperties.add("apPrimaryIpAddress");
                updatedProperties.add(Integer.toString(1));
            }
            if (aLradTemplate.getUpdateSec()) {
                ap.setApSecondaryIpAddress(aLradTemplate.getSecondaryIpAddress());
                ap.setApSecondaryIpAddressType(1);

                updatedProperties.add("apSecondaryIpAddress");
                updatedProperties.add(Integer.toString(1));
            }

            if (aLradTemplate.getUpdateTer()) {
                ap.setApTertiaryIpAddress(aLradTemplate.getTertiaryIpAddress());
                ap.setApTertiaryIpAddressType(1);

                updatedProperties.add("apTertiaryIpAddress");
                updatedProperties.add(Integer.toString(1));
            }

        }

        // The domain name needs SUPPLICANT_SUPPORT and a static-IP AP (apStaticEnable not 0). The
        // name server below has the same two requirements.
        if (aLradTemplate.getUpdateDomainName()) {             
            if (controllerVersion.compareTo(SUPPLICANT_SUPPORT) < 0) {
                return "Configuring Domain Name is Supported from 6.0 version of controller";
            }               
            
            if (ap.getApStaticEnable() == 0) {
                return "Static IP not configured on the AP. Name Server and Domain Name can be set only on Static IP configured AP.";
            }
            
            ap.setApDomainName(aLradTemplate.getApDomainName());
            updatedProperties.add("apDomainName");
        }
        
        if (aLradTemplate.getUpdateNameServer()) {            
            if (controllerVersion.compareTo(SUPPLICANT_SUPPORT) < 0) {
                return "Configuring Domain Name Server IP is Supported from 6.0 version of controller";
            }                                        
            
            if (ap.getApStaticEnable() == 0) {
                return "Static IP not configured on the AP. Name Server and Domain Name can be set only on Static IP configured AP.";
            }
            
            ap.setNameServerIPAddress(aLradTemplate.getNameServerIPAddress());
            ap.setNameServerAddrType(1);
                            
            updatedProperties.add("nameServerIPAddress");
            updatedProperties.add(Integer.toString(1));
        }
        
        if(aLradTemplate.getUpdateStatsInterval()) {
            ap.setStatsCollectionInterval(aLradTemplate.getStatsCollectionInterval());            
            updatedProperties.add("statsCollectionInterval");
        }

        // Mirror mode needs an associated controller whose switchType is not 3, 9, 11, 12 or 13,
        // and an AP in mode 0. Any exception during these checks gives a generic message.
        if (aLradTemplate.getUpdateMirrorMode()) {
            try {
                Switch currentController = ConfigurationService.getInstance().getControllerByIp(ap.getDeviceIpAddress());
                if (currentController == null) {
                    return "Cannot enable Mirror mode on access point, as its not associated to a controller.";
                }
                if(currentController.getSwitchType() == 3 || currentController.getSwitchType() == 9 ||
                        currentController.getSwitchType() == 12 || currentController.getSwitchType() == 11 
                        || currentController.getSwitchType() == 13) {
                    return "Cannot enable Mirror mode on access point as associated switch does not support it.";
                }
    			//check if mode is local then only allow
            	if(ap.getMonitorOnlyMode() != 0) {
            		return "Mirror mode can be enabled only when the AP is in LOCAL mode";
            	}
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
                return "Cannot enable Mirror mode on access point.";
            }
            
            ap.setMirrorMode(aLradTemplate.getMirrorMode());
            updatedProperties.add("mirrorMode");
        }
        
        //check if global cdp on aps is enabled on the controller if cdp is being enabled.
        if(aLradTemplate.getUpdateCdpEnable()) {
        	//Get the associated controller
        	try {
				// CDP is applied only when the first Switching of the controller has cdpOnAllAps
				// set. Any exception, including a missing controller, is turned into a message
				// with the exception text.
				String cIpAddress = ap.getDeviceIpAddress();
				
				Switch currentController = ConfigurationService.getInstance().getControllerByIp(cIpAddress);
				Switching swInfo = (Switching)currentController.getSwitchings().get(0);
				
				if(swInfo.getCdpOnAllAps() == false) {
					//Global CDP on APs is turned off on the controller
					//do not apply the template
					return "Failed to enable Cisco Discovery Protocol. Global CDP on the controller "+cIpAddress+" is disabled.";
				} else {
					//Global CDP on APs was enabled on the controller. so apply the template
					ap.setCdpEnable(aLradTemplate.getCdpEnable());
					updatedProperties.add("cdpEnable");	
				}
			} catch (Exception e) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "Could not get controller object for checking global cdp on APs state");
				AesLogImpl.getInstance().throwing(e);
				return "Error in enabling CDP "+e.getMessage();
			}
        }
        
        if (aLradTemplate.getUpdateCountryCode()) {
            //get the current country codes configured on the device
            Collection properties = new ArrayList();
            properties.add("configurableCountryCodes");
            // The allowed codes are read fresh from the device rather than from the stored AP, so
            // codes recently configured on the controller count.
            Lrad lradInDevice = (Lrad)ap.getPropertiesFromDevice(properties);
            String configurableCountryCodes = lradInDevice.getConfigurableCountryCodes();
            
            if(configurableCountryCodes == null || configurableCountryCodes.length() <=0) {
                return "Unable to configure country code on this AP. Configure country codes on the controller before configuring it on this AP.";
            }
            
            //check whether the selected country code is valid for the AP
            boolean foundCorrectCountryCode = false;
            String selectedCountryCode = aLradTemplate.getCountryCode().trim();
            
            // Always true here, since an empty or null list has already returned. Matching is
            // case-insensitive after trimming each token, so "US, CA" accepts "ca".
            if(configurableCountryCodes != null && configurableCountryCodes.length() > 0) {
                StringTokenizer countryCodeTokens = new StringTokenizer(configurableCountryCodes,",");
                int count = countryCodeTokens.countTokens();
                for(int i=0; i < count ; i++) {
                    String countryCode = countryCodeTokens.nextToken();                    
                    if(countryCode.trim().equalsIgnoreCase(selectedCountryCode)) {
                        foundCorrectCountryCode = true;
                    }
                }                    
            } 
                        
            if (!foundCorrectCountryCode) {
                StringBuffer errorBuffer = new StringBuffer();
                errorBuffer.append("The selected country code ");
                errorBuffer.append(aLradTemplate.getCountryCode());
                errorBuffer.append(" is not allowed on this AP. ");
                errorBuffer.append("Valid country codes for this AP are ");
                errorBuffer.append(configurableCountryCodes);
                return errorBuffer.toString();
            }
            
            ap.setSelectedCountryCode(aLradTemplate.getCountryCode().trim());
            updatedProperties.add("selectedCountryCode");
        }


        //Global Username and Password
        boolean overrideGlobalUsernamePassword = aLradTemplate.getOverrideCapability();
        // Applies only on controllers at OVERRIDE_AP_USERNAME_PASSWORD_SUPPORT or later. Override
        // on copies the three credentials. Override off is refused when the controller has no
        // global user name and the stored AP still has its own. Otherwise only overrideCapable is
        // sent, with the credential names removed.
        if (aLradTemplate.getUpdateGlobalUsernamePassword() && controllerVersion.compareTo(OVERRIDE_AP_USERNAME_PASSWORD_SUPPORT) >= 0) {
            if (overrideGlobalUsernamePassword) {
                ap.setApUsrName(aLradTemplate.getApUsrName());
                ap.setApPwd(aLradTemplate.getApPwd());
                ap.setEnablePwd(aLradTemplate.getEnablePwd());
                // overrideCapable is stored as the inverse of the template's override flag, in
                // both branches.
                ap.setOverrideCapable(!overrideGlobalUsernamePassword);
                updatedProperties.add("apUsrName");
                updatedProperties.add("apPwd");
                updatedProperties.add("enablePwd");
                updatedProperties.add("overrideCapable");                
            } else {
                Properties cntrlrTemplateInstancesSearchCriteria = new Properties();
                cntrlrTemplateInstancesSearchCriteria.put("lazyParent",controller.getObjectId());
                APUsernamePassword apUsernamePassword = (APUsernamePassword)ConfigurationService.getInstance().getObjectByKeyProperties("APUsernamePassword", cntrlrTemplateInstancesSearchCriteria);
                if (apUsernamePassword == null || apUsernamePassword.getAPUserName() == null || apUsernamePassword.getAPUserName().length() == 0) {
                    Lrad lradInDevice = null;
                    try {
                        Properties searchCriteria = new Properties();

                        searchCriteria.put("objectId", ap.getObjectId());
                        lradInDevice = (Lrad) ConfigurationService.getInstance().
                                         getObjectByKeyProperties("Lrad", searchCriteria);
                    } catch (Exception e) {
                        AesLogImpl.getInstance().throwing(e);
                        return "Object "+ap.toIdString()+" does not exist.";
                    }

                    if (lradInDevice != null && lradInDevice.getApUsrName() != null && lradInDevice.getApUsrName().length() != 0) {
                        return "Global Username and Password are not configured on the associated controller ["+controller.getDeviceIpAddress()+"].  Please configure AP username and password on the associated controller before disabling 'Override Global Username Password'.";
                    }
                }
                ap.setOverrideCapable(!overrideGlobalUsernamePassword);
                updatedProperties.add("overrideCapable");
                updatedProperties.remove("apUsrName");
                updatedProperties.remove("apPwd");
                updatedProperties.remove("enablePwd");                
            }
        }

        //check if controller version satisfies for override username password
        if (aLradTemplate.getUpdateGlobalUsernamePassword() && controllerVersion.compareTo(OVERRIDE_AP_USERNAME_PASSWORD_SUPPORT) < 0) {
            return "Global Username Password is not supported for this version of controller";
        }

        //check if controller version satisfies for supplicant credentials

        if (aLradTemplate.getUpdateSupplicantCredentials() && controllerVersion.compareTo(SUPPLICANT_SUPPORT) >= 0) {
            // Supplicant credentials are applied only when the controller version is at or above
            // SUPPLICANT_SUPPORT. Turning override off sends only overrideSupplicant.
            if (aLradTemplate.getOverrideSupplicant()) {
                //check for username and password change together
                if (!ap.getSupplicantCredentials().equals(aLradTemplate.getSupplicantCredentials()) &&
                    (ap.getSupplicantPassword().equals(aLradTemplate.getSupplicantPassword()))) {
                    // Reached when the user name changes but the password equals the AP's current
                    // one. A new user name must come with a different password.
                    return ResourceSupportUtil.getString("managedobj","globalSupplicantCredentialsForm.changePasswordWithUsernameChange");
                }
                ap.setOverrideSupplicant(aLradTemplate.getOverrideSupplicant());
                ap.setSupplicantCredentials(aLradTemplate.getSupplicantCredentials());
                ap.setSupplicantPassword(aLradTemplate.getSupplicantPassword());
                updatedProperties.add("supplicantCredentials");
                updatedProperties.add("supplicantPassword");
                updatedProperties.add("overrideSupplicant");
            }
            if (!aLradTemplate.getOverrideSupplicant()) {
                ap.setOverrideSupplicant(aLradTemplate.getOverrideSupplicant());
                updatedProperties.add("overrideSupplicant");                
                updatedProperties.remove("supplicantCredentials");
                updatedProperties.remove("supplicantPassword");
            }
        }

        //check if controller version satisfies for supplicant credentials
        if (aLradTemplate.getUpdateSupplicantCredentials() && controllerVersion.compareTo(SUPPLICANT_SUPPORT) < 0) {
            return "Supplicant Credentials is not supported for this version of controller";
        }

        // Runs after the WIPS fields were copied, using the values captured at entry to decide
        // whether anything really changed.
        if (isWipsSupported) {
            if (aLradTemplate.getUpdateApWipsEnable() || aLradTemplate.getUpdateApMonitorModeOptimization()) {
                String tmpMsg = validateForWips(aLradTemplate, ap, wipsState, wipsOpt);
                if (tmpMsg != null) {
                    return tmpMsg;
                }

            }
        }

        /*
         * H-REAP parameters
         */
        if (aLradTemplate.getUpdateHReapParams()) {
            // H-REAP needs isIosLwappAP and remoteModeSupport 1, with mode 2 either requested or
            // current. The device must also already report mode 2, so a template that both
            // switches the AP to mode 2 and sets H-REAP fields fails on an AP whose device mode is
            // not yet 2.
            if (!LradUtil.isIosLwappAP(ap.getApType()) || ap.getRemoteModeSupport() != 1) {
                return "This AP does not support H-REAP and you have selected H-REAP Parameters";
            }

            if (aLradTemplate.getUpdateMonitorOnlyMode()) {
                if (aLradTemplate.getMonitorOnlyMode() != 2) {
                    return "AP Mode is not set to HREAP. Cannot update H-REAP settings";
                }
            } else if (ap.getMonitorOnlyMode() != 2) {
                return "AP Mode is not set to HREAP. Cannot update H-REAP settings";
            }
            Collection tmpProperties = new ArrayList();
            tmpProperties.add("monitorOnlyMode");
            Lrad lradImpl = (Lrad)ap.getPropertiesFromDevice(tmpProperties);
            if (lradImpl.getMonitorOnlyMode() != 2) {                
                return "H-REAP parameters are not applied since AP was not already in REAP mode";
            }

            
            //check whether there is office extend parameters associated
            String message = setOfficeExtendApParameters(ap, aLradTemplate, updatedProperties);
            // The helper returns "" on success, so any non-empty text is an error.
            if(message.length() > 0){
                    return message;
            }
            
            // The native VLAN object is read from the device. It is changed here but provisioned
            // only after the AP's own update succeeds.
            hreapApNativeVlan = (HreapApNativeVlan) configService.getChildObjectFromDevice(ap,"HreapApNativeVlan");
            hreapApNativeVlan.setReapApVlanEnable(aLradTemplate.getReapApVlanEnable());
            if (aLradTemplate.getReapApVlanEnable()) {
                hreapApNativeVlan.setReapApNativeVlanId(aLradTemplate.getReapApNativeVlanId());
            }
            // Tokens are read as name,id pairs, so "guest,10,corp,20" becomes guest→10 and
            // corp→20. An odd token count makes nextToken throw outside the try, which reaches the
            // per-AP catch in applyLradTemplate and gives status 4.
            String profileNamesWithVlanIdAsStr = aLradTemplate.getProfileToVlanIdListStr();
            if (profileNamesWithVlanIdAsStr != null) {
                StringTokenizer token = null;
                HashMap profileToVlanId =new HashMap();
                // append the profile names including VLAN Ids
                token = new StringTokenizer(profileNamesWithVlanIdAsStr, ",");
                while (token.hasMoreTokens()) {
                    String pn = token.nextToken();
                    String vlanId = token.nextToken();
                    profileToVlanId.put(pn,vlanId);
                }                                           
                // get list of HreapApVlanNameId object for AP
                HashMap<Integer, HreapApVlanNameId> hreapApVlanNameIdMap = new HashMap();
                Map inputAttributesMap = new HashMap();
                inputAttributesMap.put("macAddress", ap.getMacAddress());
                // The device's per-WLAN VLAN entries for this AP are keyed by WLAN id, so each
                // profile can be matched through its WlanConfig's wlanId.
                List deviceVlanNameIds = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(ap.getDeviceIpAddress(),
                                    "HreapApVlanNameId",inputAttributesMap);                
                for (int i = 0; i < deviceVlanNameIds.size(); i++) {
                    HreapApVlanNameId nameId = (HreapApVlanNameId)deviceVlanNameIds.get(i);
                    hreapApVlanNameIdMap.put(new Integer(nameId.getReapApWlanId()),nameId);
                }
                // HreapApVlanNameId objects to be provisioned
                hreapApVlanNameIdList = new ArrayList();

                // fill the reapApVlanId
                Set keySet = profileToVlanId.keySet();
                // Each profile must exist as a WlanConfig on the same controller, and the AP must
                // already have an entry for that WLAN id. The VLAN id text is parsed as an int,
                // and a value that is not a number throws outside the try.
                for (Iterator iter = keySet.iterator(); iter.hasNext();) {
                    String profileName = (String)iter.next();
                    // check if profile name is valid
                                        
                    QueryCriteria criteria = new QueryCriteria(WlanConfig.class);
                    criteria.setExpression(Exprs.eq("profileName", profileName).and(Exprs.eq("deviceIpAddress", ap.getDeviceIpAddress())));

                    List tempList = configService.getObjectsByQuery(criteria);
                                        
                    if (tempList.size() == 0) {
                        return "HREAP: WLAN " + profileName + " does not exists on the controller" + ap.getDeviceIpAddress() +
                         " where this AP is associated.";
                    }                    
                    
                    //get the existing objects from device
                    if (hreapApVlanNameIdMap == null || hreapApVlanNameIdMap.size() == 0) {
                        return "HREAP: Profile Name-VLAN Id mappings cannot be applied since VLAN Support status is disabled on the template";
                    }
                    // update the existing entry
                    WlanConfig elem = (WlanConfig)tempList.get(0);                    
                    hreapApVlanNameId = hreapApVlanNameIdMap.get(new Integer(elem.getWlanId()));
                    if (hreapApVlanNameId == null) {
                        return "HREAP: Profile Name-VLAN Id mapping for WLAN " + profileName + " does not exist on this AP.";
                    }
                    hreapApVlanNameId.setReapApVlanId(Integer.parseInt((String)profileToVlanId.get(profileName)));                    
                    hreapApVlanNameIdList.add(hreapApVlanNameId);                    
                }
            }
        }
        // end H-REAP

        if (aLradTemplate.getUpdatePreStandardState() && !(ap.isPreStandardSupportedAp())) {
            return "This AP does not support Pre Standard State.";
        }

        // Enabling records state and selection, and selection 2 also sends a MAC, with a fixed
        // constant used when the template MAC is null or empty. Disabling resets the selection to
        // 1 in memory, but sends only powerInjectorState.
        if (aLradTemplate.getUpdatePowerInjectorState()) {
            if (!ap.isPowerInjectorSupportedAp()) {
                return "This AP does not support Power Injector.";
            }

            if (aLradTemplate.getPowerInjectorState() == true) {
                ap.setPowerInjectorState(aLradTemplate.getPowerInjectorState());
                ap.setPowerInjectorSelection(aLradTemplate.getPowerInjectorSelection());
                updatedProperties.add("powerInjectorState");
                updatedProperties.add("powerInjectorSelection");

                if (aLradTemplate.getPowerInjectorSelection() == 2) {
                    if (aLradTemplate.getPowerInjectorMacaddr() == null ||
                        aLradTemplate.getPowerInjectorMacaddr().length() == 0) {
                        ap.setPowerInjectorMacaddr("00:00:00:00:00:00");
                    } else {
                        ap.setPowerInjectorMacaddr(aLradTemplate.getPowerInjectorMacaddr());
                    }
                    updatedProperties.add("powerInjectorMacaddr");
                }
            } else {
                ap.setPowerInjectorState(aLradTemplate.getPowerInjectorState());
                ap.setPowerInjectorSelection(1);
                updatedProperties.add("powerInjectorState");
            }
        }

        //Enabling/Disabling encryption
        String errorMessage = setEncryptionApParameters(ap,aLradTemplate,updatedProperties);
        // Each of these setters returns "" on success. The first non-empty result stops the method
        // before anything is provisioned.
        if(errorMessage.length() > 0){
            return errorMessage;
        }

        //Enabling/Disabling RogueDetection
        errorMessage = setRogueDetectionParameters(ap,aLradTemplate,updatedProperties);
        if(errorMessage.length() > 0){
            return errorMessage;
        }

        //Enabling/Disabling SSH
        errorMessage = setSshParameters(ap,aLradTemplate,updatedProperties);
        if(errorMessage.length() > 0){
            return errorMessage;
        }

        //Enabling/Disabling Telnet
        errorMessage = setTelnetParameters(ap,aLradTemplate,updatedProperties);
        if(errorMessage.length() > 0){
            return errorMessage;
        }

        //Enabling/Disabling Link Latency
        errorMessage = setLinkLatencyParameters(ap,aLradTemplate,updatedProperties);
        if(errorMessage.length() > 0){
            return errorMessage;
        }

        try {
            
            /*
             * if changes are not supported by the given AP, remove their
             * corresponding properties.
             */


            //check for preStandardState parameter support
            if (updatedProperties != null &&
                (updatedProperties.contains("preStandardState") || updatedProperties.contains("powerInjectorState") ||
                updatedProperties.contains("overrideSupplicant"))) {
                // Each of the three fields is checked against what the controller's SNMP version
                // supports. An unsupported field is removed and an exception thrown, which the
                // catch below turns into a "Provision Failure" message, so nothing is provisioned.
                ClassMetadata classMetadata = MetadataRepository.getClassMetadata("Lrad");
                Switch theController = ap.getAssociatedSwitch();
                SnmpPropertiesIf snmpProperties = theController.getSnmpProperties();
                String controllerVersionAsString = theController.getProductVersion();
                if (updatedProperties.contains("preStandardState")) {
                    FieldMetadata fieldMetadata = classMetadata.getFieldMetadata("preStandardState");
                    if (!SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fieldMetadata, snmpProperties)) {
                        updatedProperties.remove("preStandardState");
                        throw new Exception("preStandardState is not supported for APs on " + controllerVersionAsString);
                    }
                }

                if (updatedProperties.contains("powerInjectorState")) {
                    FieldMetadata fieldMetadata = classMetadata.getFieldMetadata("powerInjectorState");
                    if (!SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fieldMetadata, snmpProperties)) {
                        updatedProperties.remove("powerInjectorState");
                        throw new Exception("powerInjectorState is not supported for APs on " + controllerVersionAsString);
                    }
                }

                if (updatedProperties.contains("overrideSupplicant")) {
                    FieldMetadata fieldMetadata = classMetadata.getFieldMetadata("overrideSupplicant");
                    if (!SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fieldMetadata, snmpProperties)) {
                        updatedProperties.remove("overrideSupplicant");
                        throw new Exception("overrideSupplicant is not supported for APs on " + controllerVersionAsString);
                    }
                }
            }
            // All recorded names go out in one call. A ValidationException is turned into the
            // resource text for its code rather than the exception message.
            if (updatedProperties != null && updatedProperties.size() > 0) {
                try {
                    configService.updateAndProvisionObject(ap, updatedProperties);
                } catch (ValidationException e) {
                    return ResourceSupportUtil.getString("errorCodes",e.getMsgCode());
                }
            }
            
            // The H-REAP objects are provisioned with provisionState 3 only after the AP update.
            // "HreapApNativeVlan" is added to the collection afterwards, so that work counts as a
            // change for the report.
            if (hreapApNativeVlan != null) {
            	hreapApNativeVlan.setProvisionState(3);
            	hreapApNativeVlan.provision();
            	if (hreapApVlanNameIdList != null) {
            		for (int i = 0; i < hreapApVlanNameIdList.size(); i++) {
            			HreapApVlanNameId id = (HreapApVlanNameId) hreapApVlanNameIdList.get(i);
            			id.setProvisionState(3);
            			id.provision();
            		}
            		updatedProperties.add("HreapApNativeVlan");                            
            	}
            }
        }catch (DeviceUnreachableException e) {
            // An unreachable controller gives a fixed message; any other exception is logged with
            // the AP's key, and its text is returned.
            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Provision Failure: Controller not reachable ", e);
            return "Provision Failure: Controller not reachable";
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error in updating LradI in applyTemplateAPParameters", ap
                .getExternalKey());
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "applyTemplateAPParameters", e);
            return "Provision Failure: "+e.getMessage();
        }

        return null;
    } //end applyTemplateApParameters
    /*
    * Sets Link Latency Parameters to an AP
    */
    private String setLinkLatencyParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) {        
    	// Sends linkLatencyEnable only when requested and the AP supports it; otherwise it returns
    	// the resource message. It returns "" for success or nothing to do.
    	if(aLradTemplate.getUpdateLinkLatencyEnable()) {        	
    		//check if AP supports this feature
    		if(!ap.isLeastLatencyJoinSupported()) {
    			return ResourceSupportUtil.getString("errorCodes","errors.lradTemplate.leastLatencyJoinSupport");
    		}    		

    		ap.setLinkLatencyEnable(aLradTemplate.getLinkLatencyEnable());    		
    		updatedProperties.add("linkLatencyEnable");    		
    		
    	}
    	return "";
    }
    /*
     * Sets OfficeExtend AP and Least Latency Join configuration params to an AP
     */
    private String setOfficeExtendApParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) throws InternalException {

    	/*
    	 * OfficeExtend AP feature requires a Plus license on the controller.
    	 */
        Switch ctrlr = ap.getAssociatedSwitch();

        boolean canSetOfficeExtendParams = WlcGlobalLicensingSummary.getInstance().isPlus(ctrlr.getDeviceIpAddress());
        if (canSetOfficeExtendParams == false) {
            // controllers from 6.0.189.0 onwards are allowed without a Plus license
            if (new AesVersion(ctrlr.getProductVersion()).compareTo(6, 0, 189, 0) >= 0) {
                canSetOfficeExtendParams = true;
            }
        }

        if (canSetOfficeExtendParams == false && (aLradTemplate.getHreapOfficeExtendApEnable() == true || aLradTemplate.getHreapApLeastLatencyJoinEnable() == true)) {
        	return "OfficeExtend and Least Latency Join require a Plus license on the Controller.";
        }

        //check if AP is capable of this feature
        if(!ap.isOfficeExtendApCapable()) {
        	// The capability check fails only when the template enables one of the features, so
        	// disabling them passes on an incapable AP.
        	if(aLradTemplate.getHreapOfficeExtendApEnable() == true || aLradTemplate.getHreapApLeastLatencyJoinEnable() == true ){
        	return "This AP does not support OfficeExtend and Least Latency Join features.";
        	}
        }
        
    	//decide whether we can set officeextend and least latency join
    	FieldMetadata fm = MetadataRepository.getClassMetadata("Lrad").getFieldMetadata("hreapOfficeExtendApEnable");
    	SnmpPropertiesIf compatible = ap.getSnmpProperties();

    	// Both fields are sent only when the AP's SNMP properties support
    	// hreapOfficeExtendApEnable; otherwise they are skipped without a message.
    	if(SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fm,compatible)) {
    			ap.setHreapOfficeExtendApEnable(aLradTemplate.getHreapOfficeExtendApEnable());
    			updatedProperties.add("hreapOfficeExtendApEnable");
    			
    			ap.setHreapApLeastLatencyJoinEnable(aLradTemplate.getHreapApLeastLatencyJoinEnable());
    			updatedProperties.add("hreapApLeastLatencyJoinEnable");
    	}
    	
    	return "";
    } //end setOfficeExtendApParameters
    
    /*
     * Sets Encryption Parameters to an AP
     */
    private String setEncryptionApParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) {
        // Returns "" when the template does not request encryption, so the caller's non-empty
        // check treats that as success.
        if(!aLradTemplate.getUpdateApEncryptionEnable()) {
            return "";
        }

        //check if AP is capable of supporting encryption
        if(!ap.getApEncryptionSupported()) {
            return "This AP does not support encryption.";
        }

        // The property and the reboot flag are changed only when the AP's value differs, so a
        // request with no difference neither sends anything nor reboots.
        if (ap.getApEncryptionEnable() != aLradTemplate.getApEncryptionEnable()) {
            ap.setApEncryptionEnable(aLradTemplate.getApEncryptionEnable());

            //AP encryption requires reboot
            aLradTemplate.setRebootAfterUpdate(true);
            // setRebootAfterUpdate changes the template object shared by every AP in the run. The
            // reboot decision in applyLradTemplateToAp runs after this method, so this AP is
            // rebooted. applyLradTemplateToAp restores the original flag when it finishes.
            updatedProperties.add("apEncryptionEnable");

        }
        return "";
    } //end setEncryptionApParameters

     /*
     * Sets SSH Parameters to an AP
     */
    private String setSshParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) {
        // Sends apSSHStatus only when requested and the AP supports it; otherwise it returns the
        // resource message.
        if(aLradTemplate.getUpdateApSSHStatus()) {

            //check if ap supports this
            if(!ap.isApSSHStatusSupported()) {
                return ResourceSupportUtil.getString("errorCodes","errors.lradTemplate.sshSupport");
            }
            ap.setApSSHStatus(aLradTemplate.getApSSHStatus());
            updatedProperties.add("apSSHStatus");
        }
        return "";
    } //end setSshParameters

    /*
     * Sets Telnet Parameters to an AP
     */
    private String setTelnetParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) {
        // Sends apTelnetStatus only when requested and the AP supports it; otherwise it returns
        // the resource message.
        if(aLradTemplate.getUpdateApTelnetStatus()) {

            //check if ap supports this
            if(!ap.isApTelnetStatusSupported()) {
                return ResourceSupportUtil.getString("errorCodes","errors.lradTemplate.telnetSupport");
            }
            ap.setApTelnetStatus(aLradTemplate.getApTelnetStatus());
            updatedProperties.add("apTelnetStatus");

        }
        return "";
    } //end setTelnetParameters

    /*
     * Sets Rogue Detection Parameters to an AP
     */
    private String setRogueDetectionParameters(Lrad ap,LradTemplate aLradTemplate,Collection updatedProperties) {
        // Sends rogueDetectionEnabled only when requested and the AP supports it; otherwise it
        // returns the resource message.
        if(aLradTemplate.getUpdateRogueDetectionEnabled()) {

            //check if ap supports this
            if(!ap.isRogueDetectionSupported()) {
                return ResourceSupportUtil.getString("errorCodes","errors.lradTemplate.rogueDetectionSupport");
            }

            ap.setRogueDetectionEnabled(aLradTemplate.getRogueDetectionEnabled());
            updatedProperties.add("rogueDetectionEnabled");
        }
        return "";
    } //end setRogueDetectionParameters

    /**
     * Applies one radio's fields in this order: channel, power, antenna, antenna mode and
     * diversity, admin status, location mode, client link and channel width, then WLAN override.
     * Sub-band 1 reads from lradIfTemplate, and sub-bands 2 and 5 read from subBandTemplate. The
     * radio's recorded names are provisioned at the end, followed by creating and deleting
     * overrides. Location-mode changes are written to the device directly and are not undone if a
     * later step fails.
     */
    private String applyTemplateRadioParameters(Collection updatedProperties, Lrad ap, LradIf li,
                                               LradIfTemplate lradIfTemplate, LradIfSubBandTemplate subBandTemplate) throws Exception {


        // Built from the AP's software version, not the controller's product version, and used for
        // every version gate in this method except the WLAN override block.
        AesVersion controllerVersion = new AesVersion(ap.getSoftwareVersion());            
        
        // AP type 11 refuses antenna diversity before anything else is set.
        if ((ap.getApType() == 11) &&
            (lradIfTemplate.getUpdateAntennaDiversity())) {
            /*
             * AP with 1250 type should not have antenna diversity set
             */
            AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "Antenna diversity not valid for 1250 AP.");
            return "Antenna Diversity is not valid for 1250 AP.";
        }     
                
        //Check if regulatory domain checks to be done
        if ((getUpdateAnyParameter(lradIfTemplate) || getUpdateAnyParameter(subBandTemplate)) && li.getRegDomainSupported() == 0) {
            return "AP radio does not comply with regulatory domain checks.";
        }       
               
        // Only sub-band 1 carries a channel-assignment mode; the other sub-bands behave as mode 2,
        // so their channel is always applied.
        if ((li.getIfTypeSubBand() == 1 && lradIfTemplate.getUpdateChannelParams()) ||   
            (li.getIfTypeSubBand() == 2 && subBandTemplate.getUpdateSubBand4_9Channel()) ||
            (li.getIfTypeSubBand() == 5 && subBandTemplate.getUpdateSubBand5_8Channel())) {
            
            int subBandPhyChannelAssignment = 2;
            if(li.getIfTypeSubBand() == 1) {
                subBandPhyChannelAssignment = lradIfTemplate.getPhyChannelAssignment();
                li.setPhyChannelAssignment(lradIfTemplate.getPhyChannelAssignment());
                updatedProperties.add("phyChannelAssignment");
            }
            
            if (subBandPhyChannelAssignment == 2) {
                int channelNumber;
                if(li.getIfTypeSubBand() == 2) {
                    channelNumber = subBandTemplate.getSubBand4_9Channel();
                }else if(li.getIfTypeSubBand() == 5) {
                    channelNumber = subBandTemplate.getSubBand5_8Channel();
                }else{
                    channelNumber = lradIfTemplate.getChannelNumber();
                }
                // When the radio reports a channel list, the channel must appear in it. For
                // example, "36,40,44" rejects 48 with "Channel 48 not supported". An empty or null
                // list skips the check.
                String channelListStr =  li.getChannelListStr();
                if (channelListStr != null && channelListStr.length() > 0) {
                    StringTokenizer channelList = new StringTokenizer(channelListStr,",");
                    boolean supported = false;
                    while (channelList.hasMoreTokens()) {
                        int channel = Integer.parseInt(channelList.nextToken());
                        if (channel == channelNumber) {
                            supported = true;
                            break;    
                        }   
                    }
                    if (!supported) {
                        return "Channel "+channelNumber+" not supported";
                    }
                }
                
                li.setChannelNumber(channelNumber);
                updatedProperties.add("channelNumber");
            }
        }

        if ((li.getIfTypeSubBand() == 1 && lradIfTemplate.getUpdatePowerParams()) ||
            (li.getIfTypeSubBand() == 2 && subBandTemplate.getUpdateSubBand4_9PowerLevel()) ||
            (li.getIfTypeSubBand() == 5 && subBandTemplate.getUpdateSubBand5_8PowerLevel())) {

            // Power follows the channel pattern: only sub-band 1 has a control mode, and the
            // others behave as mode 2.
            int subBandPhyTxPowerControl = 2;
            if(li.getIfTypeSubBand() == 1) {
                subBandPhyTxPowerControl = lradIfTemplate.getPhyTxPowerControl();
                li.setPhyTxPowerControl(subBandPhyTxPowerControl);
                updatedProperties.add("phyTxPowerControl");
            }
                        
            if (subBandPhyTxPowerControl == 2) {
                int powerLevel;
                if(li.getIfTypeSubBand() == 2) {
                    powerLevel = subBandTemplate.getSubBand4_9PowerLevel();
                }else if(li.getIfTypeSubBand() == 5) {
                    powerLevel = subBandTemplate.getSubBand5_8PowerLevel();
                }else{
                    powerLevel = lradIfTemplate.getPowerLevel();
                }
                // the power level must not exceed the number of supported levels
                String powerListStr =  li.getPowerListStr();
                // The level must not exceed the number of entries in the list. For example,
                // "17,14,11,8" has 4 entries, so level 4 passes and level 5 is rejected.
                if (powerListStr != null && powerListStr.length() > 0
                        && powerLevel > new StringTokenizer(powerListStr,",").countTokens()) {
                    return "SubBand Power Level "+powerLevel+" not supported";
                }
                
                li.setPowerLevel(powerLevel);
                updatedProperties.add("powerLevel");
            }
        }

        if ((li.getIfTypeSubBand() == 1 && lradIfTemplate.getUpdateAntennaType()) ||  
            (li.getIfTypeSubBand() == 2 && subBandTemplate.getUpdateSubBand4_9AntennaType()) ||
            (li.getIfTypeSubBand() == 5 && subBandTemplate.getUpdateSubBand5_8AntennaType())) {

            // The antenna type is copied only for sub-band 1 and an apType other than 3. The
            // external check below then reads the radio's resulting value.
            if ((ap.getApType() != 3) && (li.getIfTypeSubBand() == 1)) {
                li.setAntennaType(lradIfTemplate.getAntennaType());
                updatedProperties.add("antennaType");
            }        
            
            if (li.getAntennaType() == 2 &&
                    !AntennaHelper.getInstance().isExternalSupported(ap.getApType(), lradIfTemplate.getIfType())) {
                return "Antenna Type unsupported for selected AP";
            }
            
            if (li.getAntennaType() == 2 &&
                    !AntennaHelper.getInstance().isExternalSupported(ap.getApType(), lradIfTemplate.getIfType())) {
                return "Antenna Type unsupported for selected AP";
            }
            
            // The pattern name comes from the sub-band template for sub-bands 2 and 5. "Other" or
            // null skips the support check.
            String antennaPatternName = lradIfTemplate.getAntennaPatternName();
            if(li.getIfTypeSubBand() == 2) {
                antennaPatternName = subBandTemplate.getSubBand4_9AntennaPatternName();
            }else if(li.getIfTypeSubBand() == 5) {
                antennaPatternName = subBandTemplate.getSubBand5_8AntennaPatternName();
            }

            if (antennaPatternName != null) {
                // make sure it is supported
                if (!antennaPatternName.equals("Other") &&
                        !AntennaHelper.getInstance().isSupportedAntennaPattern(antennaPatternName, ap.getApType(), li.getIfType())) {
                    return "Antenna '" + antennaPatternName + "' not supported on AP";
                }
            }
            
            li.setAntennaPatternName(antennaPatternName);
            updatedProperties.add("antennaPatternName");
            
            // Compute the gain value (x2)
            float gain = 0.0f;
            // The gain is stored doubled and truncated to an int. For example, a pattern gain of
            // 2.2 gives 4, and "Other" with a template gain of 3 gives 6.
            if (antennaPatternName == null || antennaPatternName.equals("Other")) {
                gain = lradIfTemplate.getAntennaGain()*2;
            } else {
                gain = AntennaHelper.getInstance().getAntennaInfoByPatternName(antennaPatternName).getGain()*2.0F;
            }

            li.setAntennaGain((int) gain);
            updatedProperties.add("antennaGain");
        }

        // Antenna mode applies only to sub-band 1, ifType 2, and APs for which isIosLwappAP is
        // false.
        if (lradIfTemplate.getUpdateAntennaMode() &&
                (li.getIfTypeSubBand() == 1) &&
                (!LradUtil.isIosLwappAP(ap.getApType())) &&
                (li.getIfType() == 2)){
            li.setAntennaMode(lradIfTemplate.getAntennaMode());
            updatedProperties.add("antennaMode");
        }


        // Diversity applies to sub-band 1 when isIosLwappAP is true or the radio is ifType 1.
        if (lradIfTemplate.getUpdateAntennaDiversity() &&
                (li.getIfTypeSubBand() == 1) &&
                (LradUtil.isIosLwappAP(ap.getApType()) || (li.getIfType() == 1))) {
            li.setAntennaDiversity(lradIfTemplate.getAntennaDiversity());
            updatedProperties.add("antennaDiversity");
        }

        if (li.getIfTypeSubBand() == 1 && lradIfTemplate.getUpdateAdminStatus()) {
            li.setAdminStatus(lradIfTemplate.getAdminStatus());
            updatedProperties.add("adminStatus");
        }

        if ((lradIfTemplate.getIfType() == 1) && (lradIfTemplate.getUpdateLocationModeEnable())) {
                //check if controller supports this feature
               
                if (controllerVersion.compareTo(LOMM_CHANNEL_SUPPORT) < 0) {
                    return "Tracking Optimized Monitor Mode is not supported for this version of controller. Supported from controller version 5.0";
                } else {
                    if (lradIfTemplate.getLocationmodeEnable() == true) { //tring to select Tracking mode
                        if (controllerVersion.compareTo(LOMM_SUPPORT) < 0) {
                            ClassMetadata classMetadata = MetadataRepository.getClassMetadata("LradIf");
                            li.setLocationmodeEnable(false);
                            Collection lomUpdateProperties = new ArrayList();
                            lomUpdateProperties.add("locationmodeEnable");
                            li.updateObjectInDevice(classMetadata, lomUpdateProperties, null);
                            lomUpdateProperties.clear();

                            lomUpdateProperties.add("locationmodeEnable");
                            lomUpdateProperties.add("lomFirstChannel");
                            lomUpdateProperties.add("lomSecondChannel");
                            lomUpdateProperties.add("lomThirdChannel");
                            lomUpdateProperties.add("lomFourthChannel");
                            li.setLocationmodeEnable(lradIfTemplate.getLocationmodeEnable());
                            li.setLomFirstChannel(lradIfTemplate.getLomFirstChannel());
                            li.setLomSecondChannel(lradIfTemplate.getLomSecondChannel());
                            li.setLomThirdChannel(lradIfTemplate.getLomThirdChannel());
                            li.setLomFourthChannel(lradIfTemplate.getLomFourthChannel());
                            li.updateObjectInDevice(classMetadata, lomUpdateProperties, null);
                        }else{
                            // ap needs to be in monitor mode, wips disabled
                            
                            if (ap.getMonitorOnlyMode() != 1 || ap.getAdminStatus() != 1 ||   
                            	    ap.getApWipsEnable() == true) {
                                return "To select Tracking Mode, AP should be in Monitor mode,wIPS engine should be disabled .";
                            }
                            ClassMetadata classMetadata = MetadataRepository.getClassMetadata("Lrad");
                            Collection updateProperties = new ArrayList();
                        	Collection changedProperties = new ArrayList();
                            updateProperties.add("apMonitorModeOptimization");
                            ap.setApMonitorModeOptimization(2);                            
                            
                        	ap.updateObjectInDevice(classMetadata, updateProperties, null);
                            
                            // When any of the four channels is 0, the optimization is written as 4
                            // and then 2 again, and only the non-zero channels are sent. With all
                            // four set, all four are sent.
                            if (lradIfTemplate.getLomFirstChannel() == 0 || lradIfTemplate.getLomSecondChannel() == 0||
                                lradIfTemplate.getLomThirdChannel() == 0|| lradIfTemplate.getLomFourthChannel() == 0) {
                            	ap.setApMonitorModeOptimization(4);
                            	ap.updateObjectInDevice(classMetadata, updateProperties, null);
                            	ap.setApMonitorModeOptimization(2);
                            	ap.updateObjectInDevice(classMetadata, updateProperties, null);
                                //update LOMM values
                                if (lradIfTemplate.getLomFirstChannel() != 0) {
                                    changedProperties.add("lomFirstChannel");
                                }
                                if (lradIfTemplate.getLomSecondChannel() != 0) {
                                    changedProperties.add("lomSecondChannel");
                                }
                                if (lradIfTemplate.getLomThirdChannel() != 0) {
                                    changedProperties.add("lomThirdChannel");
                                }
                                if (lradIfTemplate.getLomFourthChannel() != 0) {
                                    changedProperties.add("lomFourthChannel");
                                }
                            }else{
                                changedProperties.add("lomFirstChannel");
                                changedProperties.add("lomSecondChannel");
                                changedProperties.add("lomThirdChannel");
                                changedProperties.add("lomFourthChannel");
                            }
                            
                            li.setLomFirstChannel(lradIfTemplate.getLomFirstChannel());
                            li.setLomSecondChannel(lradIfTemplate.getLomSecondChannel());
                            li.setLomThirdChannel(lradIfTemplate.getLomThirdChannel());
                            li.setLomFourthChannel(lradIfTemplate.getLomFourthChannel());
                            MediationService.getInstance().modifyObject(li, li.getSnmpProperties(), true, changedProperties, classMetadata.managedChildClasses, false, null, true);
                            
                        }
                    } else { //trying to diselected Tracking mode
                        if (controllerVersion.compareTo(LOMM_SUPPORT) < 0) {
                            li.setLocationmodeEnable(false);
                        } else {
                            //controller supports this.... so set it.
                            if (ap.getMonitorOnlyMode() != 1 || ap.getApWipsEnable() == true || 
                            		li.getAdminStatus() != 2) {
                                return "To enable/disable Tracking Mode, AP should be in Monitor mode,wIPS engine should be disabled and radio should be disabled";
                            }
                            ClassMetadata classMetadata = MetadataRepository.getClassMetadata("Lrad");
                            Collection updateProperties = new ArrayList();
                            updateProperties.add("apMonitorModeOptimization");
                            ap.setApMonitorModeOptimization(4);
                            ap.updateObjectInDevice(classMetadata, updateProperties, null);
                        }
                    }
                }
          }


        
        // Overrides to create, and overrides to deprovision and delete. Both are acted on after
        // the radio itself is provisioned.
        List lradIfWlanOverrideList = null;
        List lradIfWlanOverrideListNeedsUpdating = null;           

        //Channel Width is supported only from 5.1 onwards .. hence check
        if (!(lradIfTemplate.getUpdateChannelWidthAN() || lradIfTemplate.getUpdateChannelWidthBN()) || 
                controllerVersion.compareTo(CHANNEL_BW_SUPPORT) >= 0) {
        	        	
        	// Client link needs SUPPLICANT_SUPPORT. On AP types 11 and 16, antennas 1 and 2 must
        	// have both RX and TX enabled and antenna 3 must have RX enabled. A missing antenna
        	// row is not checked.
        	if (lradIfTemplate.getUpdateradioALBF() || lradIfTemplate.getUpdateradioBLBF() ) {
        		if (controllerVersion.compareTo(SUPPLICANT_SUPPORT) < 0) {
        			return "Client Link is supported only from 6.0 version of controllers";
        		}
        			        		
        		if (ap.getApType() == 11 || ap.getApType() == 16) {
        			QueryCriteria query = new QueryCriteria(LradIfDot11nAntenna.class);

        			query.setExpression(Exprs.eq(
        					"macAddress",
        					li.getMacAddress()).and(
        							Exprs.eq(
        									"slotId",
        									li.getSlotId())).and(
        											Exprs.eq("antennaId",
        													1)));

        			LradIfDot11nAntenna dot11Ant = (LradIfDot11nAntenna) ConfigurationService.getInstance().
        					getObjectByKeyQuery(query);

        			if (dot11Ant != null) {
        				if (!dot11Ant.getIsRxAntennaEnabled() || !dot11Ant.getIsTxAntennaEnabled()) {
        					return ENABLE_BEAM_FORMING;
        				}
        			}
        			query.setExpression(Exprs.eq(
        					"macAddress",
        					li.getMacAddress()).and(
        							Exprs.eq(
        									"slotId",
        									li.getSlotId())).and(
        											Exprs.eq("antennaId",
        													2)));

        			dot11Ant = (LradIfDot11nAntenna) ConfigurationService.getInstance().
        			getObjectByKeyQuery(query);
        			if (dot11Ant != null) {
        				if (!dot11Ant.getIsRxAntennaEnabled() || !dot11Ant.getIsTxAntennaEnabled()) {
        					return ENABLE_BEAM_FORMING;
        				}
        			}
        			query.setExpression(Exprs.eq(
        					"macAddress",
        					li.getMacAddress()).and(
        							Exprs.eq(
        									"slotId",
        									li.getSlotId())).and(
        											Exprs.eq("antennaId",
        													3)));

        			dot11Ant = (LradIfDot11nAntenna) ConfigurationService.getInstance().
        			getObjectByKeyQuery(query);
        			if (dot11Ant != null) {
        				if (!dot11Ant.getIsRxAntennaEnabled()) {
        					return ENABLE_BEAM_FORMING;
        				}
        			}
        		}
        	}
        	// Any client-link, channel-width or antenna-selection request is refused for AP types
        	// other than 11 and 16, and is otherwise handed to applyLradIfDot11nAttributes.
        	if (lradIfTemplate.getUpdateradioALBF() || lradIfTemplate.getUpdateradioBLBF() ||
        			lradIfTemplate.getUpdateChannelWidthAN() || lradIfTemplate.getUpdateChannelWidthBN() ||
        			lradIfTemplate.getUpdateAntennaSelection()) {

        		/*
        		 * Client link and channelwidth can be enabled only for 11 n type aps.
        		 */
        		if (ap.getApType() != 11 && ap.getApType() != 16) {
        			return "Client Link/ChannelWidth cannot be turned on for non 11n APS";
        		}
        		String errorStatus = applyLradIfDot11nAttributes(lradIfTemplate, ap, li);
        		if (errorStatus != null)
        			return errorStatus;
        	}
        } else {
            // Reached only when a channel-width flag is set and the AP version is below 5.1.83.0.
            return "Channel Width is supported only from 5.1 version of controllers";
        }
        
        if ((li.getIfTypeSubBand() == 1 && lradIfTemplate.getUpdateWlanOverride()) ||                                      
            (li.getIfTypeSubBand() == 2 && subBandTemplate.getUpdateSubBand4_9WlanOverride()) ||
            (li.getIfTypeSubBand() == 5 && subBandTemplate.getUpdateSubBand5_8WlanOverride())) {
            
            // The status and profile list start from the sub-band-1 template and are replaced for
            // sub-bands 2 and 5.
            int overrideStatus = lradIfTemplate.getWlanOverride();
            //used for 5GHz and 2.4GHz subbands
            String listOfProfiles = lradIfTemplate.getWlanOverrideListStr();
            
            if(li.getIfTypeSubBand() == 2) {
                overrideStatus = subBandTemplate.getSubBand4_9WlanOverride();
                listOfProfiles = subBandTemplate.getSubBand4_9WlanOverrideListStr();
            }else if(li.getIfTypeSubBand() == 5) {
                overrideStatus = subBandTemplate.getSubBand5_8WlanOverride();
                listOfProfiles = subBandTemplate.getSubBand5_8WlanOverrideListStr();
            }
            
            int oldOverrideStatus = li.getWlanOverride();
            li.setWlanOverride(overrideStatus);
            updatedProperties.add("wlanOverride");
            
            // WLAN Override is not supported from controller version 5.2.0.0
            if (overrideStatus == 1) {
                Switch switchObj = ConfigurationService.getInstance().
                                   getControllerByIp(ap.getDeviceIpAddress());
                if (switchObj != null) {
                     AesVersion wlcAesVersion = new AesVersion(switchObj.getProductVersion());
                     if (wlcAesVersion.compareTo(new AesVersion("5.2.0.0")) >=0) {
                         return "WLAN Override is not supported on Controller :"+
                                switchObj.getDeviceIpAddress()+".Configure AP groups for this version of Controller."; 
                     }
                }
            }

            
            // Turning the override from on to off schedules every existing override on the radio
            // for removal.
            if ((oldOverrideStatus != overrideStatus) && (overrideStatus == 0)) {
                lradIfWlanOverrideListNeedsUpdating = li.getLradIfWlanOverrides();
            } else if ((oldOverrideStatus != overrideStatus) && (overrideStatus == 1)) {
                //get the list of wlans configured on the controller
                QueryCriteria query = new QueryCriteria(WlanConfig.class);
                query.setExpression(Exprs.eq("deviceIpAddress", li.getDeviceIpAddress()));

                List wlanConfigList = configService.getObjectsByQuery(query);

                if(wlanConfigList.size() == 0){
                    return "no WLAN exists on the controller" + li.getDeviceIpAddress() +
                        " where this AP is associated.";
                }

                lradIfWlanOverrideList = new ArrayList();
                lradIfWlanOverrideListNeedsUpdating = new ArrayList();
                
                //loop through list of configured wlan config objects 
                for(int i=0; i < wlanConfigList.size(); i++) {
                    boolean add = false;
                    LradIfWlanOverride tempWlanOverride = null;
                    WlanConfig tempWlanConfig = (WlanConfig)wlanConfigList.get(i);

                    if(tempWlanConfig.getAdminStatus() == 1) { 
                        tempWlanOverride = new LradIfWlanOverride();
                        tempWlanOverride.setWlanOverrideId(tempWlanConfig.getWlanId());
                        tempWlanOverride.setWlanSsId(tempWlanConfig.getSsId());
                        tempWlanOverride.setParent(li);
                        lradIfWlanOverrideList.add(tempWlanOverride);

                        //need to find out whether this name was present in the list of overriding names
                        //or not.                      
                        StringTokenizer tempToken = new StringTokenizer(listOfProfiles,",");
                           
                        while(tempToken.hasMoreTokens()) {	 					
                            if(tempToken.nextToken().equals(tempWlanConfig.getProfileName())){
                                add = true;
                                break;
                            }
                        }  
                        if (add == false) {
                            lradIfWlanOverrideListNeedsUpdating.add(tempWlanOverride);
                        }
                        
                    }
					
                }
            } else if (overrideStatus == 1) {
            	// compare the existing overrides with the configured profile list
            	List existingOverridesList = li.getLradIfWlanOverrides();
            	lradIfWlanOverrideListNeedsUpdating = existingOverridesList;
            	
            	HashMap existingProfiles = new HashMap();
            	
            	for (int i = 0; i < existingOverridesList.size(); ++i) {
            		LradIfWlanOverride tmp = (LradIfWlanOverride) existingOverridesList.get(i);
            		existingProfiles.put(String.valueOf(tmp.getWlanOverrideId()), tmp);
            	}
            	StringBuffer errorStr = new StringBuffer();
                boolean badWlanPresent = false;

            	StringTokenizer toke = new StringTokenizer(listOfProfiles,",");

            	lradIfWlanOverrideList = new ArrayList();
            	
            	while (toke.hasMoreTokens()) {
            		String onePn = toke.nextToken();
            		QueryCriteria query = new QueryCriteria(WlanConfig.class);
            		query.setExpression(Exprs.eq("profileName", onePn).and(Exprs.eq("deviceIpAddress", li.getDeviceIpAddress())));

            		List wList = configService.getObjectsByQuery(query);

                    // Missing profiles are collected rather than failing at the first one, so the
                    // single error names every missing profile.
                    if(wList.size() == 0) {
                            // if it is missing from this AP, we need send a single error (not one for each missing one)
                        badWlanPresent = true;
                        errorStr.append(", "+onePn);
                        continue;
                    }            		
            		LradIfWlanOverride wo = null;
            		
                    // we have to find the WlanId to use
                    WlanConfig wlanFromProfileName = (WlanConfig)wList.get(0);
                    String wlanId = String.valueOf(wlanFromProfileName.getWlanId());
                    if (existingProfiles.get(wlanId) != null) {
                            LradIfWlanOverride dontRemove = (LradIfWlanOverride) existingProfiles.get(wlanId);
                            lradIfWlanOverrideListNeedsUpdating.remove(dontRemove);
                            continue;
                    } else {
                        wo = new LradIfWlanOverride();
                        wo.setWlanOverrideId(wlanFromProfileName.getWlanId());
                        wo.setWlanSsId(wlanFromProfileName.getSsId());
                        wo.setParent(li);
                        lradIfWlanOverrideList.add(wo);
                    }            		
            	}
            	
                if (badWlanPresent == true) {
                    return "WLAN "+ errorStr + " does not exists on the controller" +
                                li.getDeviceIpAddress() + " where this AP is associated.";
                }
				
            }
        } 
       
        try {
        	
        	// Check if the model supports all those parameters or not
        	if (updatedProperties != null && updatedProperties.contains("wlanOverride")) {
    			// When the override field changed, the controller version must support the
    			// LradIfWlanOverride class. Otherwise the exception below becomes a "Failure"
    			// message before anything is provisioned.
    			ClassMetadata classMetadata = MetadataRepository.getClassMetadata("LradIfWlanOverride");
        		Switch theSwitch = ap.getAssociatedSwitch();
        		if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(classMetadata, theSwitch)) {
        			String controllerVersionAsString = theSwitch.getProductVersion();
        			throw new Exception("WLAN Override is not supported for APs on " + controllerVersionAsString);
        		}
        	} 
        	 
            // The radio's fields go first. New overrides are then added one by one, and finally
            // the scheduled ones are deprovisioned together and deleted by id.
            if (updatedProperties != null && updatedProperties.size() > 0) {
                configService.updateAndProvisionObject(li, updatedProperties);
            }
            
            if(lradIfWlanOverrideList != null) {
                // we have created objects, so add them
                for (int i = 0; i < lradIfWlanOverrideList.size(); i++) {
                    LradIfWlanOverride override = (LradIfWlanOverride) lradIfWlanOverrideList.get(i);
                    configService.addAndProvisionObject(override);
                }
            }
            if (lradIfWlanOverrideListNeedsUpdating != null) {
            	// deprovision and delete the overrides no longer needed
				configService.deprovisionDeviceObjects(lradIfWlanOverrideListNeedsUpdating);
				
				for (int i = 0; i < lradIfWlanOverrideListNeedsUpdating.size(); ++i) {
					LradIfWlanOverride override = (LradIfWlanOverride) lradIfWlanOverrideListNeedsUpdating.get(i);
	                configService.deleteObjectById(LradIfWlanOverride.class, override.getObjectId());
				}
	                   
            }
        } catch (DeviceUnreachableException e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Failure: Controller not reachable ", e);
            return "Failure: Controller not reachable";
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error in updating LradIf in applyTemplateRadioParameters", li
                .getExternalKey());
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "applyTemplateRadioParameters", e);
            return "Failure: " + e.getMessage();
        }
        return null;
    }

    
    /**
     * Requires at least one transmitter (A or B) and one receiver (A, B or C), and requires all
     * five when the 802.11n entry has beamForming 1. Each antenna is then updated separately,
     * enables before disables, so at every point in the sequence at least one wanted transmitter
     * and one wanted receiver is already on.
     */
    private String applyLradIfDot11nAntennaSelectionAttributes(LradIfTemplate lradIfTemplate, Lrad ap, LradIf li, LradIfDot11n dot11) throws DeviceUnreachableException, Exception{
    	if (lradIfTemplate.getTransmitAntennaA() == false && lradIfTemplate.getTransmitAntennaB() == false) {
    	    return "Atleast one Transmitter should be enabled"; 
    	}
    	
    	if (lradIfTemplate.getReceiveAntennaA() == false &&  lradIfTemplate.getReceiveAntennaB() == false && lradIfTemplate.getReceiveAntennaC() == false) {
    		return "Atleast one Receiver should be enabled"; 
    	}
    	
    	if (dot11.getBeamForming() == 1) {
    		if (lradIfTemplate.getTransmitAntennaA() == false || lradIfTemplate.getReceiveAntennaA() == false  ||
       			 lradIfTemplate.getReceiveAntennaB() == false || lradIfTemplate.getReceiveAntennaC() == false ||
       			 lradIfTemplate.getTransmitAntennaB() == false) {
				
       			return "All TX and RX Antennas should be enabled when Client Link is enabled";
       		}
       	}
    	for (int i = 1; i <= 2; i++) {
    		if (isTxAntennaEnabled(i,lradIfTemplate)) {
    			LradIfDot11nAntenna ant = getAntennaObject(li.getSlotId(), li.getMacAddress(), i);
    			ant.setIsTxAntennaEnabled(true);
    			setAntenna(ant);
    		}
    	}
    
    	for (int i = 1; i <= 3; i++) {
    		if (isRxAntennaEnabled(i,lradIfTemplate)) {
    			LradIfDot11nAntenna ant = getAntennaObject(li.getSlotId(), li.getMacAddress(), i);
    			ant.setIsRxAntennaEnabled(true);
    			setAntenna(ant);
    		} 
    	}    
    	for (int i = 1; i <= 2; i++) {
    		if (!isTxAntennaEnabled(i,lradIfTemplate)) {
    			LradIfDot11nAntenna ant = getAntennaObject(li.getSlotId(), li.getMacAddress(), i);
    			ant.setIsTxAntennaEnabled(false);
    			setAntenna(ant);
    		}
    	}
        
    	for (int i = 1; i <= 3; i++) {
    		if (!isRxAntennaEnabled(i,lradIfTemplate)) {
    			LradIfDot11nAntenna ant = getAntennaObject(li.getSlotId(), li.getMacAddress(), i);
    			ant.setIsRxAntennaEnabled(false);
    			setAntenna(ant);
    		} 
    	}
    	    	  	
    	return null;
    }
    private String applyLradIfDot11nAttributes(LradIfTemplate lradIfTemplate, Lrad ap, LradIf li) throws DeviceUnreachableException, Exception {
        List lradIfDot11nList = li.getLradIfDot11ns();
        String errorStatus = null;
        Collection updatedProperties = new ArrayList();
        int index = 0;
        while (index < lradIfDot11nList.size()) {
            LradIfDot11n dot11 = (LradIfDot11n) lradIfDot11nList.get(index++);

            Switch wlcController = ConfigurationService.getInstance().
                                             getControllerByIp(ap.getDeviceIpAddress());
            // Unlike the calling method, this uses the controller's product version, looked up
            // again for every entry.
            AesVersion version = new AesVersion(wlcController.getProductVersion());
            AesVersion temp = new AesVersion("5.1.83.0");
            int result = version.compareTo(temp);
            int subBandType = dot11.getIfType();
                        
            if (subBandType == 2) {
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "LBF setting for radio a/n ");
                if (lradIfTemplate.getUpdateradioALBF()) {
                    if (lradIfTemplate.getRadioALBF() == true)
                        dot11.setBeamForming(1);
                    else
                        dot11.setBeamForming(2);
                }
                if (lradIfTemplate.getUpdateChannelWidthAN()) {
                    if (result < 0) {
                        return "Channel BW is supported from 5.1 version of controller";
                    }
                    dot11.setChannelBW(lradIfTemplate.getChannelWidthAN());
                }
            } 
            if (subBandType == 1) {
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "LBF setting for radio b/g/n ");
                if (lradIfTemplate.getUpdateradioBLBF()) {
                    if (lradIfTemplate.getRadioBLBF() == true)
                        dot11.setBeamForming(1);
                    else
                        dot11.setBeamForming(2);
                }
                if (lradIfTemplate.getUpdateChannelWidthBN()) {
                    if (result < 0) {
                        return "Channel BW is supported from 5.1 version of controller";
                    }
                    dot11.setChannelBW(lradIfTemplate.getChannelWidthBN());
                }
            }
            if (lradIfTemplate.getUpdateradioALBF() || lradIfTemplate.getUpdateradioBLBF()) {
                updatedProperties.add("ifType");
                updatedProperties.add("beamForming");
            }
            if (lradIfTemplate.getUpdateChannelWidthAN() || lradIfTemplate.getUpdateChannelWidthBN()) {
            	if (result >= 0) {
                    updatedProperties.add("ifType");
                    updatedProperties.add("channelBW");
            	} else {
                    updatedProperties.add("ifType");
                    updatedProperties.add("channelBandwidth");
            	}	
            }         
            if (updatedProperties != null && updatedProperties.size()>0) {
                configService.updateAndProvisionObject(dot11, updatedProperties);
            }
            
            if (version.compareTo(new AesVersion("5.1.27.0")) >= 0) {
            	if (lradIfTemplate.getUpdateAntennaSelection()) {
            		return applyLradIfDot11nAntennaSelectionAttributes(lradIfTemplate, ap, li, dot11);
            	}
            }
        }
        return errorStatus;
    }
    
    /**
     * Finds one antenna row by radio MAC, slot and antenna id, which is the same key used by the
     * client-link checks.
     */
    private LradIfDot11nAntenna getAntennaObject(int slotId, String macAddress, int antennaId) throws Exception {
    	QueryCriteria query2 = new QueryCriteria(LradIfDot11nAntenna.class);
        query2.setExpression(Exprs.eq("macAddress", macAddress).and(Exprs.eq(
            "slotId", slotId)).and(Exprs.eq(
            "antennaId", antennaId)));
    	
        return (LradIfDot11nAntenna) ConfigurationService.getInstance()
        .getObjectByKeyQuery(query2);
    }
    
    /**
     * Pushes the antenna's changed fields to the device and stores them through
     * ConfigurationService.
     */
    private LradIfDot11nAntenna setAntenna(LradIfDot11nAntenna ant) throws Exception {        
    	return (LradIfDot11nAntenna) ConfigurationService.getInstance()
    	.updateAndProvisionObject(ant);
    }    
    
    /**
     * Maps transmitter 1 to A and 2 to B; any other number gives false.
     */
    private boolean isTxAntennaEnabled(int n, LradIfTemplate template) {
    	boolean ret = false;
    	switch (n) {
    	case 1 :
    		ret = template.getTransmitAntennaA();
    		break;
    	case 2 :
    		ret = template.getTransmitAntennaB();
    		break;    		
    	}
    	return ret;
    }
    /**
     * Maps receiver 1, 2 and 3 to A, B and C; any other number gives false.
     */
    private boolean isRxAntennaEnabled(int n, LradIfTemplate template) {
    	boolean ret = false;
    	switch (n) {
    	case 1 :
    		ret = template.getReceiveAntennaA();
    		break;
    	case 2 :
    		ret = template.getReceiveAntennaB();
    		break;
    	case 3 :
    		ret = template.getReceiveAntennaC();
    		break;
    	}
    	return ret;
    }
    
    /**
     * Synchronized with the other initiate methods. The task's initiate(true) creates the report,
     * and the report is read back by id for the caller. The audit and reboot variants below follow
     * the same sequence.
     */
    public synchronized ConfigGroupReport initiateApplyConfigGroup(long groupObjectId) throws InternalException,
            ObjectNotFoundException, ValidationException, DuplicateObjectException, IllegalOperationException {
            ApplyConfigGroupTask task = new ApplyConfigGroupTask(groupObjectId);
            task.initiate(true);
            
            long reportId = task.getConfigGroupReportId();
            return configService.getObjectById(ConfigGroupReport.class,reportId);
    }
    public synchronized ConfigGroupReport initiateAuditConfigGroup(long groupObjectId) throws InternalException,
            ObjectNotFoundException, ValidationException, DuplicateObjectException, IllegalOperationException {
            AuditConfigGroupTask task = new AuditConfigGroupTask(groupObjectId);
            task.initiate(true);
            
            long reportId = task.getConfigGroupReportId();
            return configService.getObjectById(ConfigGroupReport.class,reportId);
    }    
    
    public synchronized ConfigGroupReport initiateRebootConfigGroup(long groupObjectId, boolean delayedReboot) throws InternalException,
            ObjectNotFoundException, ValidationException, DuplicateObjectException, IllegalOperationException {
            RebootControllerTask task = new RebootControllerTask(groupObjectId,delayedReboot);
            task.initiate(true);
            
            long reportId = task.getConfigGroupReportId();
            return configService.getObjectById(ConfigGroupReport.class,reportId);
    }
    
    /**
     * Returns null unless the template changes WIPS or the optimization setting compared with the
     * values captured earlier. For template mode 1, when WIPS is on or the optimization is below 4
     * on a WIPS-capable AP type, every radio must end up disabled. A radio the template enables,
     * or an untouched radio that is currently at admin status 1, returns the error prefixed with
     * the AP name.
     */
    static String validateForWips(LradTemplate aLradTemplate, Lrad ap, boolean oldWipsEngine,
            int oldModeOpt) throws Exception {
        //check if wips or modeoptimization are changing
        if ((aLradTemplate.getApWipsEnable() == oldWipsEngine)
            && (aLradTemplate.getApMonitorModeOptimization() == oldModeOpt)) {
            return null;
        }

        String tmpMsg = "All radios need to be disabled before configuring AP monitoring submode:'Enhanced Wips Engine' and 'AP Monitor Mode Optimization'.";

        //get the config from the template
        if (aLradTemplate.getMonitorOnlyMode() == 1) {

            if (((aLradTemplate.getApWipsEnable() == true) ||
                (aLradTemplate.getApMonitorModeOptimization() < 4)) &&
                (LradUtil.isWipsSupportableAP(ap.getApType()))) {

                // Maps each radio ifType to the admin status the template will set, but only for
                // interface templates that request an admin-status update.
                List ifList = aLradTemplate.getLradIfTemplates();
                HashMap map = new HashMap();
                Iterator iter = ifList.iterator();
                while (iter.hasNext()) {
                    LradIfTemplate ifTemplate = (LradIfTemplate) iter.next();
                    if (ifTemplate.getUpdateAdminStatus()) {
                        int ifType = ifTemplate.getIfType();
                        int ifaStatus = ifTemplate.getAdminStatus();
                        map.put(Integer.toString(ifType), Integer.toString(ifaStatus));
                    }// end if adminstatus supported
                } // end for each radioif

                //iterate and check for radios which are being enabled,
                //if it is being enabled, return an error saying admin status must be disabled
                //before enabling wips

                List lradIfList = ConfigurationService.getInstance().
                                  getChildrenObjects(ap, "LradIf");
                for (int i = 0; i < lradIfList.size(); i++) {
                	LradIf li = (LradIf)lradIfList.get(i);                    
                    
                    int adminStatus = li.getAdminStatus();

                    int ifType = li.getIfType();
                    String statusStr = (String) map.get(Integer.toString(ifType));

                    // For example, a template setting ifType 2 to 1 fails, and so does an ifType-1
                    // radio at status 1 that the template does not touch.
                    if (statusStr != null) {
                        if (Integer.parseInt(statusStr) == 1) {
                            //radio is being enabled by the template
                            return ap.getLradName() + ":" + tmpMsg;
                        }
                    } else if (adminStatus == 1) {
                        //template is not trying to disable
                        //it but actual is enabled
                        return ap.getLradName() + ":" + tmpMsg;
                    }

                } //END iterate through radios
            } //end if wips States are changing
        } //end if template is monitor
        return null;
    } //end validateForWips
    
    /**
     * Overloads that route both template kinds to the one reflective check.
     */
    private boolean getUpdateAnyParameter(LradIfTemplate aTemplate) {
    	return findUpdateAnyParameter(aTemplate);
    }
    
    private boolean getUpdateAnyParameter(LradIfSubBandTemplate aTemplate) {
    	return findUpdateAnyParameter(aTemplate);
    }
    /*
     * returns true if template has been modified for any parameter that require
     * regulatory compliance. Returns true for other objects or on errors.
     */
     private boolean findUpdateAnyParameter(Object aTemplate) {
         if (!(aTemplate instanceof LradTemplate) && 
                 !(aTemplate instanceof LradIfTemplate) &&
                 !(aTemplate instanceof LradIfSubBandTemplate)) {
             return true;
         }
         boolean retVal = false;         
         try {
            Class c = aTemplate.getClass().getSuperclass();
        
            Method methods[] = c.getMethods();
            int index = 0;                    
            while (index < methods.length && !retVal) { 
                // Only methods declared on the superclass are checked, so inherited Object methods
                // and getters added by the runtime subclass are ignored.
                if(methods[index].getDeclaringClass().equals(c)) {       
                    if (methods[index].getName().startsWith("getUpdate") 
                            && methods[index].getParameterTypes().length == 0 
                            && methods[index].getReturnType().equals(Boolean.TYPE)) {
                        Object obj = methods[index].invoke(aTemplate);      
                        retVal = ((Boolean)obj).booleanValue();        
                    }     
                }
                index++;        
            }             
        } catch (Exception t) {
        	AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Exception in getUpdateAnyParameter() ", t);
        	AesLogImpl.getInstance().throwing(t);
            return true;
        }             
     	return retVal;
     }

} //end GroupingService
