/*
 * Applies a configuration group's settings to each switch in the group and records per-controller
 * outcomes in a ConfigGroupReport. initiate runs inside one transaction: it refuses to start while
 * the group already has a report with operationStatus 0, deletes the previous type-2 report, and
 * creates a new type-2 report with one GroupControllerReport per switch. perform, run inline or on
 * a TaskRunner thread, then walks the switches. For each reachable one it applies templates in
 * reprovision order, then mobility, DCA and DCA channel-width settings, saving failures as
 * OperationFailureReport children. perform requires initiate to have run first, because it reloads
 * the report by the id that initiate stores.
 */
package com.cisco.server.grouping;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.global.DCAConfigHelper;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.RrmConfig;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.managedobjects.grouping.OperationFailureReport;
import com.cisco.server.managedobjects.mobility.MobilityGroupConfig;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Implements the two error-code interfaces so their constants are in scope. Each instance serves
 * one group and one run, because initiate overwrites configGroupReportId.
 */
public class ApplyConfigGroupTask implements GroupTask, CommonErrorCodes, ManagedObjectsErrorCodes {
    /**
     * Set once in the constructor; both initiate and perform load the ConfigGroup by this id
     * rather than holding the object across the transaction boundary.
     */
    private long configGroupId;
    /**
     * Written by initiate after the new report is persisted and read by perform and
     * getConfigGroupReportId; before initiate runs it keeps the default of zero.
     */
    private long configGroupReportId;
    /**
     * Shared by every method here for reads, updates and provisioning; obtained once from
     * ConfigurationService.getInstance().
     */
    private ConfigurationService configService;

    /**
     * Operation and component labels passed to the logger, and in DCA_COMPONENT's case written as
     * both config and instance name of DCA failure reports.
     */
    private final String APPLY_CONFIGGROUP = "applyConfigGroup";
    private final String GROUPINGSERVICE = "GroupingService";
    private final String DCA_COMPONENT = "Country/DCA";

    /**
     * Loaded once when the class initialises; the DCA methods use it to turn an NmsException
     * message key into display text. ResourceBundle.getBundle throws MissingResourceException if
     * the bundle cannot be found, which would fail class initialisation.
     */
    private static final ResourceBundle errorMessages = 
        ResourceBundle.getBundle("com.cisco.webui.resources.ErrorCodes");
    	
    public ApplyConfigGroupTask(long configGroupId) {
        this.configGroupId = configGroupId;
        this.configService = ConfigurationService.getInstance();
    }

    /**
     * This method marks a configGroup in progress by creating a 
     * ConfigGroupReport with operationStatus as InProgress. A ConfigGroup can
     * have only one InProgress Report.
     * @param startInBackground - Indicates whether this task must be started
     * as a background thread.
     */
    public void initiate(boolean startInBackground)
        throws
            InternalException,
            DuplicateObjectException,
            IllegalOperationException,
            ObjectNotFoundException,
            ValidationException {
        
        UserTransaction userTransaction = null;
        ConfigGroup configGroup = null;
        long currentTime;
        ConfigGroupReport configGroupReport = null;
        Properties props = new Properties();
        
        try {
            // Everything up to setCommitOnEnd runs in this one transaction. The duplicate check,
            // deletion of the old report and creation of the new report and its children are
            // therefore committed together or not at all.
            userTransaction =
                PersistenceService.getInstance().beginTransaction(
                    "ApplyConfigGroupTask.initiate");

            // Loaded inside the transaction so that the reports it owns, and later setAppliedOn,
            // are read and changed within the same unit of work.
            configGroup = this.configService.getObjectById(
                    ConfigGroup.class,
                    this.configGroupId);

            // Query criteria: reports that are children of this group and have operationStatus 0,
            // the status perform replaces with 1 when it finishes.
            props.put("operationStatus",
                new Integer(0));
            props.put("lazyParent", configGroup);
            
            List configGroupReports =
                this.configService.getObjectsByProperties(
                    "ConfigGroupReport", props);
            
            // Any match means an earlier run has not reached perform's finally block, so a second
            // concurrent apply for the same group is rejected.
            if(configGroupReports.size() > 0){
                throw new IllegalOperationException("errors.ConfigGroup-001.configGroupAlreadyInProgress");
            }
          
            // delete Last Applied Report
            List configGroupReportList = configGroup.getConfigGroupReports();
            // Only reports of type 2, the type created below, are removed, so a group keeps at
            // most one such report from earlier applies; reports of other types are untouched.
            for(int i=0; i < configGroupReportList.size(); i++){
            	ConfigGroupReport report = (ConfigGroupReport) configGroupReportList.get(i);
            	if(report.getReportType() == 2) {
            		this.configService.deleteObject(report);
            	}
            }
            
            currentTime = System.currentTimeMillis();          
            configGroupReport = new ConfigGroupReport();
            configGroupReport.setReportType(2);
            configGroupReport.setTimeOfOperation(currentTime);
            // Records how many template references the group holds at this moment; perform reloads
            // the list, so later edits to the group are not reflected in this count.
            configGroupReport.setNumberOfTemplates(configGroup.getGroupTemplateRefs().size());
            if(configGroup.getIsMobilityGroup()){
                configGroupReport.setMobilityGroupName(configGroup.getMobilityGroupName());
            }
            
            // The report is added as a child of the group, and its object id is only known after
            // this call. That is why configGroupReportId is captured on the next line, for perform
            // to reload the report later.
            this.configService.addObject(this.configGroupId, configGroupReport);
            configGroupReportId = configGroupReport.getObjectId();

            // Create GroupControllerReports
            List controllers = configGroup.getSwitches();
            
            // Pre-creates one status-1 GroupControllerReport per switch, keyed by the switch's
            // object id. perform looks these up by that id instead of creating them as it goes.
            for(int i=0; i < controllers.size(); i++){
                Switch sw = (Switch)controllers.get(i);
                GroupControllerReport gcr = new GroupControllerReport();
                gcr.setControllerId(sw.getObjectId());
                gcr.setStatus(1);
                
                this.configService.addObject(configGroupReport.getObjectId(),
                    gcr);
            }
            
            // The group's appliedOn and the new report's timeOfOperation share the same
            // currentTime value, so both record the same start instant.
            configGroup.setAppliedOn(currentTime);
            // Reached only if every step above succeeded; any exception thrown earlier leaves the
            // flag unset when end() runs in the finally block.
            userTransaction.setCommitOnEnd(true);
            
        } catch (TransactionException te){
            throw new InternalException("COMMON-1", te);
            
        } finally {
            // end() is always called, so the transaction is closed even when the in-progress check
            // throws IllegalOperationException.
            try{
                if(userTransaction != null) {
                    userTransaction.end();
                }
                    
            }catch(TransactionException te){
                throw new InternalException("COMMON-1", te);
            }
        }

        // The work starts only after the transaction has ended. The reports created above are
        // therefore persisted before perform, on this thread or on the TaskRunner's thread,
        // reloads them by id.
        if(startInBackground) {
            // start this task as a background thread
            (new TaskRunner(this)).start();

        } else {
            // perform the actual task
            perform();
        }
    }

    /**
     * This method performs the actual apply operation and ends the In-Progress
     * state of the ConfigGroup. 
     */
    public void perform() 
        throws InternalException, ObjectNotFoundException, ValidationException {

        List swList;
        List cgTemplates;
        List gcrs;
        ConfigGroupReport configGroupReport;
        ConfigGroup configGroup;

        // Both objects are reloaded by id because perform may run on another thread after
        // initiate's transaction is over. These two lookups sit outside the try, so a failure here
        // skips the finally that marks the report complete.
        configGroup = this.configService.getObjectById(ConfigGroup.class, configGroupId);
        configGroupReport = this.configService.getObjectById(ConfigGroupReport.class,
                configGroupReportId);

        try{
            swList = configGroup.getSwitches();
            cgTemplates = configGroup.getGroupTemplateRefs();

            GroupControllerReport ctlReport;
            gcrs = configGroupReport.getGroupControllerReports();
            // Maps each pre-created GroupControllerReport by controller id, so each switch finds
            // its own report in constant time. Example: switches with ids 7 and 9 map Long 7 and
            // Long 9 to their reports.
            HashMap ctlReportHash = new HashMap();
            for(int i=0; i < gcrs.size(); i++){
                ctlReport = (GroupControllerReport) gcrs.get(i);
                ctlReportHash.put(
                    new Long(ctlReport.getControllerId()),
                    ctlReport);
            }

            List sortedCgTemplates = new ArrayList();
            // Templates are sorted once and the same ordered list is applied to every switch in
            // the loop below.
            sortedCgTemplates = getTemplateListInProvisionOrder(cgTemplates);

            Switch sw;
            int status;
            for(int i=0; i < swList.size(); i++){
                sw = (Switch) swList.get(i);
                ctlReport = (GroupControllerReport)
                    ctlReportHash.get(new Long(sw.getObjectId()));
                // Unreachable switches get status 3 and are skipped entirely, so no template,
                // mobility or DCA work is attempted and no failure reports are added for them.
                if(!sw.getReachable()) {
                    ctlReport.setStatus(3);
                    this.configService.updateObject(ctlReport);
                    continue;
                }
                
                // Each step defaults to 2. mobilityReportStatus keeps that value when the group is
                // not a mobility group and becomes 4 when applyMobilityConfigToController throws.
                int ctReportStatus = 2;
                int mobilityReportStatus = 2;
                int dcaReportStatus = 2;
                int dcaChannelWidthReportStatus = 2;

                // Order per switch is templates first, then mobility, then country and DCA
                // channels, then DCA channel width. Each step records its own failures on
                // ctlReport, so later steps still run when an earlier one fails.
                status = applyTemplatesToController(sortedCgTemplates, sw, ctlReport);

                // Mobility settings are pushed only for groups flagged as mobility groups. An
                // exception here is logged and does not stop the DCA steps for this switch.
                if(configGroup.getIsMobilityGroup()){
                    try{
                        mobilityReportStatus = applyMobilityConfigToController(
                                                                                    configGroup, sw, ctlReport);
                        configGroup.setIsModified(true);
                    } catch (Exception e) {
                        mobilityReportStatus = 4;
                        AesLogImpl.getInstance().error3(
                            AesLog.LOG_CONFIG,
                            "Unexpected exception in applyMobilityConfigToController",
                            configGroup.getGroupName(),
                            sw.getDeviceIpAddress());
                        AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG,
                            GROUPINGSERVICE,
                            APPLY_CONFIGGROUP,
                            e);
                    }
                }

                // Apply DCA Config related information for the switch
                dcaReportStatus = applyDcaConfigToController(configGroup, sw, ctlReport);

                // Apply DCA Channel Width information for the switch
                dcaChannelWidthReportStatus = applyDcaChannelWidthConfigToController(configGroup, sw, ctlReport);  

                // The per-step results are combined into one controller status by
                // ConfigGroupTaskHelper.getApplyStatus, which also receives the group.
                ctReportStatus = ConfigGroupTaskHelper.getApplyStatus(
                                                                                            configGroup,
                                                                                            status,
                                                                                            dcaChannelWidthReportStatus,
                                                                                            dcaReportStatus,
                                                                                            mobilityReportStatus);

                // Re-reads the controller report by id instead of reusing ctlReport.
                // applyTemplatesToController replaced ctlReport with updateObject's result only in
                // its own local variable, so the reference held here predates those saves.
                GroupControllerReport gcr =
                    this.configService.getObjectById(
                            GroupControllerReport.class,
                            ctlReport.getObjectId());
                gcr.setStatus(ctReportStatus);
                ctlReport = (GroupControllerReport) this.configService.updateObject(gcr);
            }

        } catch (Exception e){
            // Any exception escaping the per-switch loop ends processing of the remaining
            // switches. It is logged with the group and report ids and not rethrown, so callers of
            // perform never see it.
            AesLogImpl.getInstance().error3(
                AesLog.LOG_CONFIG,
                "Unexpected exception in " + APPLY_CONFIGGROUP,
                String.valueOf(configGroupId),
                String.valueOf(configGroupReportId));
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                GROUPINGSERVICE,
                APPLY_CONFIGGROUP,
                e);

        } finally {
            // update operation status to completed
            configGroupReport.setOperationStatus(1);
            // Runs even after the catch above, so the report leaves operationStatus 0 and a later
            // initiate for this group is no longer rejected as already in progress.
            configGroupReport = (ConfigGroupReport)
                this.configService.updateObject(configGroupReport);
        }
    }

    /**
     * This method returns the template instances associated with the configGroup in their
     * respective provisioning sequences. 
     */
    public List getTemplateListInProvisionOrder(List cgTemplates) throws Exception {
        // Builds a flat list of template objects ordered by their type's position in the switch
        // reprovision sequence. Within one type, they follow the order getObjectsByIds returns.
        List sortedCgTemplates = new ArrayList();

        // The helper's map is keyed by template-instance class name, and each value is a list of
        // Long template ids, as the casts below rely on.
        HashMap templateTypeList = ConfigGroupTaskHelper.getTemplateListByTemplateType(cgTemplates);

        String[] templateProvSeq = MetadataRepository.getSwitchReprovisionSequence();

        // Example: with a sequence of [A, B] and a group that holds only B templates, A's lookup
        // returns null and is skipped, so only B's templates are loaded. Template types absent
        // from the sequence are never included in the result.
        for(int i=0; i < templateProvSeq.length; i++){
            String templateInstanceFlag = 
            	MetadataUtil.getAssociatedClassName(
            		(checkForMgmtAndLocalPriority(templateProvSeq[i])), "template_templateInstances");
            List templateIdList = (List)templateTypeList.get(templateInstanceFlag);
            // A null entry means the group has no templates of this type.
            if(templateIdList == null) continue;
            ClassMetadata cm = MetadataRepository.getClassMetadata(templateInstanceFlag);
            Class templateType = null;
            try{
                // The metadata's className must name a loadable class; if it does not, the method
                // throws InternalException and no list is returned.
                templateType = Class.forName(cm.className);
            } catch (ClassNotFoundException cn){
                AesLogImpl.getInstance().throwing(cn);
                throw new InternalException("COMMON-1", cn);
            }
            // Unboxes the Long ids into the primitive array that getObjectsByIds takes.
            long[] templateIds = new long[templateIdList.size()];
            for(int j=0; j < templateIdList.size(); j++){
                Long templateId = (Long) templateIdList.get(j);
                templateIds[j] = templateId.longValue();
            }
            sortedCgTemplates.addAll(
                this.configService.getObjectsByIds(
                    templateType,
                    templateIds));
        }
        return sortedCgTemplates;
        
    }

    /**
     * Maps the two order-named sequence entries onto the base type names whose associated template
     * class is looked up; any other name is returned unchanged.
     */
    private String checkForMgmtAndLocalPriority(String templateType) {
        if(templateType.equals("MgmtUserAuthOrder")) {
            templateType = "MgmtUserAuth";
            
        }
        if(templateType.equals("NetUserPriorityOrder")) {
            templateType = "NetUserPriority";
        }       
        return templateType;
    }
        
    /**
     * Pushes the group's country and its 802.11a and 802.11b DCA channel lists to one controller.
     * It returns 2 when no exception occurs and 4 after recording a type-4 failure report; it
     * never rethrows.
     */
    public int applyDcaConfigToController(ConfigGroup configGroup, 
        Switch controller, GroupControllerReport ctlReport) throws Exception{
        boolean updateDot11aDca = false;
        boolean updateDot11bDca = false;
        boolean updateCountry = false;
        String configedCountry = null;
        String dot11aDcaChannel = null;
        String dot11bDcaChannel = null;
        
        // Lookups that run before the try, including the Dot11Config fetch, are not covered by the
        // failure handling below and propagate to perform.
        configedCountry = configGroup.getConfigedCountryStr();
        Dot11Config pDot11Cfg = (Dot11Config)
            this.configService.getChildObject(controller,
                "Dot11Config");
        try{
            // The country is provisioned only when it is non-empty and differs from the
            // controller's current multipleCountryCode. The DCA config objects are refreshed right
            // away because a country change can change which DCA channel rows exist before they
            // are queried below.
            if (configedCountry != null && configedCountry.length() > 0){
                if(!configedCountry.equals(pDot11Cfg.getMultipleCountryCode())){
                    // set CG modify flag.
                    // country will be set on all controllers in the CG.
                    configGroup.setIsModified(true);
                    pDot11Cfg.setMultipleCountryCode(configedCountry);
                    this.configService.updateAndProvisionObject(pDot11Cfg);
                    DCAConfigHelper.refreshDCAConfigObjects(controller,
                        EnumSet.of(DCAConfigHelper.RefreshTypes.DCA_CONFIG));
                    updateCountry = true;
                }
            }

            // The 802.11a block queries radioIfType 2 and the 802.11b block below queries
            // radioIfType 1; apart from that and the group string read, the two blocks are the
            // same.
            dot11aDcaChannel = configGroup.getDot11aDcaChannelStr();
            
            // Whenever a channel string is configured, the group is flagged as modified, even if
            // the comparison below finds nothing to change.
            if(dot11aDcaChannel != null && dot11aDcaChannel.length() > 0){
                // set CG modify flag.
                configGroup.setIsModified(true);

                // Rebuilds the controller's enabled channels as a comma-separated string in the
                // order the query returns rows. Example: rows 36 on, 40 off and 44 on give
                // "36,44".
                StringBuffer savedDot11aChanStringBuf = new StringBuffer();
                QueryCriteria qc = new QueryCriteria(DCAConfig.class)
                    .setExpression(
                        Exprs.eq( "deviceIpAddress", controller.getDeviceIpAddress())
                             .and(Exprs.eq("radioIfType", 2)));
                
                List dca11aList = configService.getObjectsByQuery(qc);
                // Only rows whose channelState is true contribute; the first channel is written
                // without a leading comma.
                for (int i=0; i < dca11aList.size(); i++){
                    DCAConfig pDcaCfg = (DCAConfig)dca11aList.get(i);
                    if(pDcaCfg.getChannelState()){
                        int channel = pDcaCfg.getChannelNumber();
                        if(savedDot11aChanStringBuf.length() == 0) {
                            savedDot11aChanStringBuf.append(String.valueOf(channel));
                        } else {
                            savedDot11aChanStringBuf.append(",").append(String.valueOf(channel));
                        }
                    }
                }

                // This is an exact string comparison, so "44,36" against a saved "36,44", or any
                // embedded spaces, counts as a difference and triggers reprovisioning of every
                // row.
                if(!dot11aDcaChannel.equals(savedDot11aChanStringBuf.toString())){
                    //set dca channel
                    for (int i=0; i < dca11aList.size(); i++){
                        // Each row is first turned off and then turned back on only if its channel
                        // number appears among the group's tokens. Example: group "36,44" against
                        // rows 36, 40 and 44 leaves 36 and 44 on and 40 off.
                        DCAConfig pDcaCfg = (DCAConfig)dca11aList.get(i);
                        pDcaCfg.setChannelState(false);
                        int channel = pDcaCfg.getChannelNumber();
                        // A token that is not a plain integer, such as " 40" with a space, makes
                        // Integer.parseInt throw NumberFormatException. That ends up in the catch
                        // below, and the method returns 4.
                        StringTokenizer st =
                            new StringTokenizer( dot11aDcaChannel, ",");

                        while( st.hasMoreTokens()) {
                            if(channel == Integer.parseInt(st.nextToken())){
                                pDcaCfg.setChannelState(true);
                                break;
                            }
                        }
                        
                        // Every row is provisioned individually, whether or not its state changed,
                        // so a controller with many channel rows gets one provisioning call per
                        // row.
                        DCAConfig pDcaCfgSaved = (DCAConfig)
                            this.configService.updateAndProvisionObject(pDcaCfg);
                    }

                    // A channel change also sets updateCountry, so the COUNTRY_DCA refresh below
                    // runs even when the country itself was left alone.
                    updateDot11aDca = true;
                    updateCountry = true;
                }
            }

            dot11bDcaChannel = configGroup.getDot11bDcaChannelStr();
            // Same logic as the 802.11a block above, but against radioIfType 1 rows and the
            // group's 802.11b string.
            if(dot11bDcaChannel != null && dot11bDcaChannel.length() > 0){
                // set CG modify flag.
                configGroup.setIsModified(true);

                StringBuffer savedDot11bChanStringBuf = new StringBuffer();
                QueryCriteria qc = new QueryCriteria(DCAConfig.class)
                    .setExpression(
                        Exprs.eq( "deviceIpAddress", controller.getDeviceIpAddress())
                             .and(Exprs.eq("radioIfType", 1)));
                
                List dca11bList = configService.getObjectsByQuery(qc);
                for (int i=0; i < dca11bList.size(); i++){
                    DCAConfig pDcaCfg = (DCAConfig)dca11bList.get(i);
                    if(pDcaCfg.getChannelState()){
                        int channel = pDcaCfg.getChannelNumber();
                        if(savedDot11bChanStringBuf.length() == 0){
                            savedDot11bChanStringBuf.append(String.valueOf(channel));
                        } else {
                            savedDot11bChanStringBuf.append(",").append(String.valueOf(channel));
                        }
                    }
                }

                // Same exact-string rule as for 802.11a: ordering or spacing differences cause
                // every 802.11b row to be reprovisioned.
                if(!dot11bDcaChannel.equals(savedDot11bChanStringBuf.toString())){
                    //set dca channel
                    for (int i=0; i < dca11bList.size(); i++){
                        DCAConfig pDcaCfg = (DCAConfig)dca11bList.get(i);
                        pDcaCfg.setChannelState(false);
                        int channel = pDcaCfg.getChannelNumber();
                        StringTokenizer st =
                            new StringTokenizer( dot11bDcaChannel, ",");

                        while( st.hasMoreTokens()) {
                            if(channel == Integer.parseInt(st.nextToken())){
                                pDcaCfg.setChannelState(true);
                                break;
                            }
                        }
                            
                        DCAConfig pDcaCfgSaved = (DCAConfig)
                            this.configService.updateAndProvisionObject(pDcaCfg);
                    }
                    
                    updateDot11bDca = true;
                    updateCountry = true;
                }
            }
            
            // Collects the refresh kinds needed: COUNTRY_DCA after a country or channel change,
            // DCA_CONFIG after a channel change.
            EnumSet refreshType = EnumSet.noneOf(DCAConfigHelper.RefreshTypes.class);
            if (updateCountry){
                refreshType.add(DCAConfigHelper.RefreshTypes.COUNTRY_DCA);
            }

            if(updateDot11aDca || updateDot11bDca){
                refreshType.add(DCAConfigHelper.RefreshTypes.DCA_CONFIG);
            }

            // Called even when nothing changed, in which case the set is empty; a country change
            // was already followed by its own DCA_CONFIG refresh above.
            DCAConfigHelper.refreshDCAConfigObjects(controller, refreshType);
        
        } catch(Exception e){
            // Any failure, whether it comes from provisioning, token parsing or a refresh, is
            // recorded as one type-4 failure report named after DCA_COMPONENT; changes provisioned
            // before the failure are not undone.
            AesLogImpl.getInstance().error3(
                AesLog.LOG_CONFIG,
                "Exception in applyDcaConfigToController",
                configGroup.getGroupName(),
                controller.getDeviceIpAddress());

            OperationFailureReport failureReport = new OperationFailureReport();
            failureReport.setTimeStamp(System.currentTimeMillis());
            failureReport.setReportType(4);
            failureReport.setConfigName(DCA_COMPONENT);
            failureReport.setInstanceName(DCA_COMPONENT);

            // An NmsException message is treated as a key into errorMessages. If the key is
            // missing, the raw message is stored; any other exception stores its message directly.
            if(e instanceof NmsException) {
                try {
                    String errorMsg = errorMessages.getString(e.getMessage());
                    failureReport.setErrorMessage(errorMsg);
                }catch(MissingResourceException mre) {
                    failureReport.setErrorMessage(e.getMessage());
                }
            }else{
                failureReport.setErrorMessage(e.getMessage());
            }

            failureReport.setExceptionTrace(getExceptionTraceInStr(e));
            
            // If saving the failure report itself fails, this is only logged, and the method still
            // returns 4.
            try{
                this.configService.addObject(ctlReport.getObjectId(), failureReport);
            } catch (Exception e1){
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_CONFIG,
                    "Exception while adding Failure Report for applyDcaConfigToController",
                    controller.getDeviceIpAddress(), configGroup.getGroupName());
            }
            
            return 4;
        }
        
        return 2;
    }

    /**
     * Pushes the group's RRM channel width to the controller's ifType 2 RrmConfig. It returns 2
     * when skipped or successful and 4 after recording a type-4 failure report.
     */
    public int applyDcaChannelWidthConfigToController(ConfigGroup configGroup, 
        Switch controller, GroupControllerReport ctlReport) throws Exception{

        try{    

            // AesVersion parses the controller's product version for an ordered comparison against
            // the fixed threshold on the next line; a version that fails to parse throws and is
            // reported as a failure.
            AesVersion switchVersion = new AesVersion(controller.getProductVersion());
            AesVersion appVersion = new AesVersion("5.1.24.0");

            // Controllers below the threshold version, and groups whose updateCountry is false,
            // are skipped with 2, and the group's modified flag is left untouched.
            if (switchVersion.compareTo(appVersion) < 0 || !configGroup.getUpdateCountry())
                return 2;

            configGroup.setIsModified(true);
            int iftype  = 2; 
            // Only the RrmConfig row matching this controller's address and ifType 2 is changed;
            // other ifType rows are not queried.
            QueryCriteria qc = new  QueryCriteria(RrmConfig.class).setExpression(
                    Exprs.eq( "deviceIpAddress", controller.getDeviceIpAddress())
                         .and(Exprs.eq("ifType", iftype)));
            
            RrmConfig rrmConfig =
                (RrmConfig)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
            MetadataRepository.getClassMetadata("RrmConfig");
            
            // Passing only "dcaChannelWidth" restricts provisioning to that one property, even
            // though setModifyingPicoCellConfiguration is also called on the object.
            Collection properties = new ArrayList();            
            properties.add("dcaChannelWidth");
            rrmConfig.setDcaChannelWidth(configGroup.getRrm());
            rrmConfig.setModifyingPicoCellConfiguration(false);
            ConfigurationService.getInstance().updateAndProvisionObject(rrmConfig, properties);
    
        } catch(Exception e){
            // The failure is recorded the same way as in applyDcaConfigToController: same report
            // type, names and message lookup through errorMessages.
            AesLogImpl.getInstance().trace1(
                AesLog.LOG_CONFIG, 
                "Exception in applyDcaChannelWidthConfigToController");
            OperationFailureReport failureReport = new OperationFailureReport();
            failureReport.setTimeStamp(System.currentTimeMillis());
            failureReport.setReportType(4);
            failureReport.setConfigName(DCA_COMPONENT);
            failureReport.setInstanceName(DCA_COMPONENT);

            if(e instanceof NmsException) {
                try {
                    String errorMsg = errorMessages.getString(e.getMessage());
                    failureReport.setErrorMessage(errorMsg);
                }catch(MissingResourceException mre) {
                    failureReport.setErrorMessage(e.getMessage());
                }
            }else{
                failureReport.setErrorMessage(e.getMessage());
            }

            failureReport.setExceptionTrace(getExceptionTraceInStr(e));
            
            try{
                this.configService.addObject(ctlReport.getObjectId(), failureReport);
            } catch (Exception e1){
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_CONFIG,
                    "Exception while adding Failure Report for applyDcaChannelWidthConfigToController",
                    controller.getDeviceIpAddress(), configGroup.getGroupName());
                AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    GROUPINGSERVICE,
                    "applyDcaChannelWidthConfigToController",
                    e1);
            }
            
            return 4;
        }
        
        return 2;
    }
    
    /**
     * Sets this controller's RF mobility group name and adds every other group switch as a
     * mobility member, keyed by the peer's management interface. Failures in either step are
     * recorded as failure reports rather than thrown.
     */
    public int applyMobilityConfigToController(ConfigGroup configGroup, Switch controller, GroupControllerReport ctlReport) throws Exception{
        boolean updMobilityGroup = false;

        String mgName = configGroup.getMobilityGroupName();
        String memIpAddress = null;
        String memMacAddress = null;
        List memList = configGroup.getSwitches();
        // totalCount is the number of peer switches (the group's switches minus this controller)
        // plus one for the group-name step.
        // failureCount starts at that value and drops by one for each failed step.
        int totalCount = memList.size();
        int failureCount = totalCount;

        try{
            List switchingList = controller.getSwitchings();
            Switching sw;
            // Only the first Switching object is examined; a controller with none skips the name
            // update without counting a failure.
            if (switchingList != null && switchingList.size() > 0){
                sw = (Switching)switchingList.get(0);
                String mobGrpName = sw.getRfMobilityGroup();
                // If the cached name already matches, the name is re-read from the device before
                // the update is skipped. Example: cache "MG1", device "MG2", group "MG1" still
                // triggers an update.
                if(!mobGrpName.equals(mgName)){
                    updMobilityGroup = true;
                } else {
                    List propList = new ArrayList();
                    propList.add("rfMobilityGroup");
                    Switching deviceSw = (Switching)sw.getPropertiesFromDevice(propList);
                    mobGrpName = deviceSw.getRfMobilityGroup();
                    if(!mobGrpName.equals(mgName)){
                        updMobilityGroup = true;
                    }
                }

                if(updMobilityGroup){
                    sw.setRfMobilityGroup(mgName);
                    this.configService.updateAndProvisionObject(sw);
                }
            }
        } catch(Exception e){
            
            // A failure here, including a null name from the cache or the device, counts one
            // failure and is saved as a type-2 report. Member processing below still runs.
            failureCount--;
            
            AesLogImpl.getInstance().error3(
                AesLog.LOG_CONFIG,
                "Exception in applyMobilityConfigToController",
                configGroup.getGroupName(),
                controller.getDeviceIpAddress());
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                GROUPINGSERVICE,
                "applyMobilityConfigToController",
                e);

            OperationFailureReport failureReport = new OperationFailureReport();
            failureReport.setTimeStamp(System.currentTimeMillis());
            failureReport.setReportType(2);
            failureReport.setConfigName("Mobility Group Name");
            failureReport.setInstanceName(mgName);

            // For NmsException the message code is stored rather than resolved text, unlike the
            // DCA methods, which look it up in errorMessages.
            if(e instanceof NmsException) {
                failureReport.setErrorMessage(((NmsException)e).getMsgCode());
            }else{
                failureReport.setErrorMessage("Failed to update mobility group name.");
            }
            failureReport.setExceptionTrace(getExceptionTraceInStr(e));
            
            try{
                this.configService.addObject(ctlReport.getObjectId(), failureReport);
            } catch (Exception e1){
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_CONFIG,
                    "Exception while adding Failure Report for Mobility Group update",
                    controller.getDeviceIpAddress(), mgName);
                AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    GROUPINGSERVICE,
                    "applyMobilityConfigToController",
                    e1);
            }
        }

        //fetch the member list for this controller
        //if member not in list then add member
        //else continue
           
        List memberConfig = controller.getMobilityGroupConfigs();
        // Existing members are keyed by MAC address, so peers already present are not added twice.
        // A peer is re-added only if its management MAC is missing from this map.
        HashMap memberHash = new HashMap();
        for(int i=0; i < memberConfig.size(); i++){
            MobilityGroupConfig mc = (MobilityGroupConfig) memberConfig.get(i);
            memberHash.put(
                mc.getMemberMacAddress(),
                mc);
        }

        // One Properties object is reused for every peer, and clear() at the start of each pass
        // stops the previous peer's lazyParent from leaking into the next query.
        Properties props = new Properties();
        for(int i=0; i < memList.size(); i++){
            Switch mc = (Switch) memList.get(i);
            // The controller itself is in the group's switch list and is skipped, so it is never
            // added as its own member.
            if(mc.getObjectId() == controller.getObjectId()) continue;

            //fetch member details from the management interface of the peer
            try{
                props.clear();
                props.put("lazyParent", mc);
                props.put("interfaceName", "management");
                
                List mgmtIntfList = this.configService.getObjectsByProperties(
                        "InterfaceConfig", props);
            
                // Only the first interface named "management" is used; an empty result makes
                // get(0) throw, which is handled below as a failure for that peer.
                InterfaceConfig mgmtIntf = (InterfaceConfig) mgmtIntfList.get(0);

                memMacAddress = mgmtIntf.getMacAddress();
                memIpAddress = mgmtIntf.getIpAddress();

                if(!memberHash.containsKey(memMacAddress)){
                    MobilityGroupConfig mcfg = new MobilityGroupConfig();
                    mcfg.setMemberIpAddress(memIpAddress);
                    mcfg.setMemberMacAddress(memMacAddress);
                    mcfg.setGroupName(mgName);
                    
                    // New members are added and provisioned as children of this controller,
                    // carrying the peer's management IP and MAC and the group's mobility name.
                    this.configService.addAndProvisionObject(
                        controller.getObjectId(), mcfg);
                }
            } catch(Exception e){

                // Each failed peer costs one from failureCount and produces a type-3 failure
                // report named after the peer's address; the loop then continues with the next
                // peer.
                failureCount--;
            
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_CONFIG,
                    "Exception in applyMobilityConfigToController:createMobilityConfigGroup ConfigGroup:Controller:PeerController",
                    controller.getDeviceIpAddress(),
                    mc.getDeviceIpAddress());
                AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    GROUPINGSERVICE,
                    "applyMobilityConfigToController",
                    e);

                OperationFailureReport failureReport = new OperationFailureReport();
                failureReport.setTimeStamp(System.currentTimeMillis());
                failureReport.setReportType(3);
                failureReport.setConfigName("Mobility Member");
                failureReport.setInstanceName(mc.getDeviceIpAddress());

                if(e instanceof NmsException) {
                    failureReport.setErrorMessage(((NmsException)e).getMsgCode());
                }else{
                    failureReport.setErrorMessage("Failed to add member.");
                }
                failureReport.setExceptionTrace(getExceptionTraceInStr(e));
                
                try{
                    this.configService.addObject(ctlReport.getObjectId(), failureReport);
                } catch (Exception e1){
                    AesLogImpl.getInstance().error4(
                        AesLog.LOG_CONFIG,
                        "Exception while adding Failure Report for Mobility Group Member creation",
                        controller.getDeviceIpAddress(), mgName, mc.getDeviceIpAddress());
                    AesLogImpl.getInstance().throwing(
                        AesLog.LOG_CONFIG,
                        GROUPINGSERVICE,
                        "applyMobilityConfigToController",
                        e1);
                }
            }
        }

        // Example: with 3 group switches totalCount is 3; no failures leave 3 and return 2, one
        // failure leaves 2 and returns 5, and 4 is returned only if failureCount reaches zero.
        if (failureCount == 0) {
            return 4;         
        } else if (failureCount == totalCount) {
            return 2;
        }

        return 5;
    }

    /**
     * Applies each template to this single controller and saves a type-1 failure report for each
     * one that does not succeed. It always returns 2, 4 or 5, because the return happens in the
     * finally block.
     */
    public int applyTemplatesToController(List tempList,
                                          Switch controller,
                                          GroupControllerReport ctlReport) {
        // An empty template list counts as full success and leaves ctlReport untouched.
        if (tempList.size() == 0)
            return 2;

        int applyCount = 0;
        int totalCount = tempList.size();
        try {
            // applyTemplate takes a list of controllers, so the one switch is wrapped in a
            // single-element list that is reused for every template.
            List controllerList = new ArrayList();
            controllerList.add(controller);
            
            for (int j = 0; j < tempList.size(); j++) {
          	
                TemplateObject tobj = (TemplateObject)tempList.get(j);
                Exception exp = null;
             
                OperationResult opRes = null;
              
                try{
                    opRes = tobj.applyTemplate(controllerList, false);
                } catch(PartialOperationException pe) {

                    // A partial result is narrowed to its first sub-result when one exists, since
                    // only one controller was targeted, and its reason is then turned into display
                    // text.
                    opRes = pe.result;
                    
                    if(opRes.subOperationResults != null
                        && opRes.subOperationResults.size() != 0) {
                        
                        opRes = (OperationResult)opRes.subOperationResults.get(0);
                    }
                 
                    /* Resolve the exception message or do a key lookup
                       to find the proper message. */                    
                    if(opRes.reason != null){
                        String reason = null;
                        // The lookup with reasonDetail formats the message with that detail as its
                        // only argument; a null lookup result keeps the original reason key.
                        if(opRes.reasonDetail != null){
                            reason = ResourceSupportUtil.getFormattedString("errorCodes",
                                opRes.reason, new Object[]{opRes.reasonDetail});
                        }else{
                            reason = ResourceSupportUtil.getString("errorCodes",opRes.reason);
                        }
                            
                        if(reason != null) opRes.reason = reason;
                    }
                    // The exception carried by the result, which may be null, is kept so its stack
                    // trace can be attached to the failure report below.
                    exp = opRes.exception;
                } catch(NmsException ne){
                    String reason = null;
                    opRes = new OperationResult();
                    opRes.result = 3;
                    // A wrapped NmsException target replaces the outer one, so the message code
                    // and attributes come from the root NmsException.
                    Throwable te = ne.getTargetException();
                    if(te != null && te instanceof NmsException) {
                        ne = (NmsException)te;
                    }

                    reason = ne.getMsgCode();
                    if(reason != null){ 
                        if(ne.getAttributes() != null){
                            reason = ResourceSupportUtil.getFormattedString("errorCodes",reason,
                                ne.getAttributes());
                        } else {
                            reason = ResourceSupportUtil.getString("errorCodes",reason);
                        }
                    } else {
                        // Without a message code, the exception's own message is used as the
                        // reason, without any lookup.
                        reason = ne.getMessage();
                    }
                                        
                    opRes.reason = reason;
                    opRes.exception = ne;
                    exp = ne;
                    
                } catch(Exception e) {
                    // Any other exception becomes a result with code 3 and the exception's raw
                    // message, and is logged with the template's class and name.
                    opRes = new OperationResult();
                    opRes.result = 3;
                    opRes.exception = e; 
                    opRes.reason = e.getMessage();
                    
                    AesLogImpl.getInstance().trace4(
                            AesLog.LOG_CONFIG,
                            "Unexpected Error in apply template to controller",
                            controller.getDeviceIpAddress(),
                            tobj.getMetadataClassname(),
                            tobj.getTemplateName());
                    AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG,
                            GROUPINGSERVICE,
                            "applyTemplatesToController",
                            e);
                    exp = e;
                }

                // Only result code 5 counts as applied; every other code, including the synthetic
                // 3 from the catches, produces a failure report.
                if(opRes.getResult() == 5){
                    applyCount++;
                    // persist the progress every 10 templates
                    if(j%10 == 0){
                        // Intermediate progress is saved only when a success falls on index 0, 10,
                        // 20 and so on. Example: success at j=10 saves the running count; success
                        // at j=11 does not. The finally block always saves the final count.
                        ctlReport.setNumberOfTemplatesApplied(applyCount);
                        ctlReport = (GroupControllerReport) 
                            this.configService.updateObject(ctlReport);
                    }

                } else {
                	//log exception
                    
                    OperationFailureReport failureReport = new OperationFailureReport();
                    failureReport.setTimeStamp(System.currentTimeMillis());
                    failureReport.setReportType(1);
                    
                    // The report's config name comes from the template class's metadata prefix and
                    // its instance name from the template's own name.
                    ClassMetadata cm = MetadataRepository.getClassMetadata(tobj.getMetadataClassname());
                    failureReport.setConfigName(cm.templateNamePrefix);
                    failureReport.setInstanceName(tobj.getTemplateName());

                    // The resolved reason is preferred; when it is null or empty, the result's
                    // generic result string is stored instead.
                    if(opRes.reason != null && opRes.reason.length() != 0) {
                        failureReport.setErrorMessage(opRes.reason);
                    }else{
                        failureReport.setErrorMessage(opRes.getResultString());
                    }

                    if(exp != null){
                        failureReport.setExceptionTrace(getExceptionTraceInStr(exp));
                    }
                    
                    // Failing to save the failure report is logged only, and the loop continues
                    // with the next template.
                    try{
                        this.configService.addObject(ctlReport.getObjectId(),
                            failureReport);
                    } catch (Exception e1){
                        AesLogImpl.getInstance().error4(
                            AesLog.LOG_CONFIG,
                            "Exception while adding TemplateFailureReport",
                            controller.getDeviceIpAddress(),
                            tobj.getMetadataClassname(),
                            tobj.getTemplateName());
                        AesLogImpl.getInstance().throwing(
                            AesLog.LOG_CONFIG,
                            GROUPINGSERVICE,
                            "applyTemplatesToController",
                            e1);
                    }
                }
            }

        } catch (Exception e) {
            // An exception outside the per-template handling stops the remaining templates. The
            // count gathered so far still decides the returned status.
            AesLogImpl.getInstance().error2(
                AesLog.LOG_CONFIG,
                "Unexpected exception in applyTemplatesToControllers",
                controller.getDeviceIpAddress());
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                GROUPINGSERVICE,
                "applyTemplatesToController",
                e);

        } finally{
            // The final applied count is saved on every exit path; a failed save is logged and
            // does not change the return value.
            ctlReport.setNumberOfTemplatesApplied(applyCount);
            try {
                ctlReport = (GroupControllerReport)
                    this.configService.updateObject(ctlReport);
            } catch (Exception e){
                AesLogImpl.getInstance().throwing(e);
            }

            // Example: 3 templates with 0 applied return 4, with 3 applied return 2, and with 2
            // applied return 5.
            if(applyCount == 0){
                return 4;
            }else if(applyCount == totalCount){
                return 2;
            }else{
                return 5;
            }
        }
    }

    
    /**
     * Renders an exception's stack trace into a string for failure reports; if rendering itself
     * throws, that exception's message is returned instead.
     */
    private String getExceptionTraceInStr(Exception e){
        try{
            StringWriter swr = new StringWriter();
            PrintWriter pw = new PrintWriter(swr);
            e.printStackTrace(pw);
            String excStr = swr.toString();
            // Long traces are shortened: a 300-character trace is stored as its first 254
            // characters, and traces of 255 or fewer characters are kept whole.
            if(excStr.length() > 255) excStr = excStr.substring(0,254);
            return excStr;
        }catch(Exception ex){
            return ex.getMessage();
        }
    }

    /**
     * Exposes the id of the report created by the last initiate call, or zero if initiate has not
     * run.
     */
    public long getConfigGroupReportId(){ return configGroupReportId; };
}
