/*
 * Audits a configuration group's controllers against the group's templates, mobility settings and
 * country/DCA settings, and stores each mismatch as report objects. initiate works in one
 * transaction: it refuses to start while another audit report of the group is unfinished, deletes
 * earlier type-1 reports, and creates a new type-1 ConfigGroupReport with one
 * GroupControllerReport (status 1) per switch. Then perform runs, either on a TaskRunner thread or
 * on the caller's thread. perform reloads the group and report through the ids held in fields,
 * runs three audits per reachable switch, and folds their 2/3/4 codes into one status per
 * controller. The id set by initiate is the only link to perform, so initiate must run first.
 */
package com.cisco.server.grouping;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.RrmConfig;
import com.cisco.server.managedobjects.grouping.ConfigDiffReport;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.managedobjects.mobility.MobilityGroupConfig;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.report.AuditEntry;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AuditConfigGroupTask implements GroupTask, CommonErrorCodes, ManagedObjectsErrorCodes {

    /**
     * Id of the group to audit, fixed at construction; perform reloads the group from it instead
     * of keeping an object across the transaction boundary.
     */
    private long configGroupId;
    /**
     * Assigned by initiate once the new report is persisted; perform and getConfigGroupReportId
     * read it, and it stays zero until initiate gets that far.
     */
    private long configGroupReportId;
    private ConfigurationService configService;
    /**
     * Used only as the method label in log calls.
     */
    private final String APPLYCONFIGGROUP = "applyConfigGroup";

    /**
     * Does no database work; it only keeps the group id and the ConfigurationService singleton.
     */
    public AuditConfigGroupTask(long configGroupId) {
	super();
	this.configGroupId = configGroupId;
	this.configService = ConfigurationService.getInstance();
    }

    /**
     * Returns only after perform has finished when runAsync is false; when runAsync is true it
     * returns once the TaskRunner thread is started.
     */
    public void initiate(boolean runAsync) throws InternalException, DuplicateObjectException,
	    IllegalOperationException, ObjectNotFoundException, ValidationException {
	UserTransaction ut = null;

	try {
	    // Commit is requested only at the end of the try block, so an exception thrown before that
	    // point reaches ut.end() without that request.
	    ut = PersistenceService.getInstance().beginTransaction("AuditConfigGroupTask.initiate");
	    // get config group
	    ConfigGroup cg = configService.getObjectById(ConfigGroup.class, this.configGroupId);

	    // get all config group reports and see if any of the report is in running mode
	    Properties props = new Properties();
	    // perform sets operationStatus to 1 on every report it finishes, so a report of this group
	    // still at 0 counts as an audit in progress and blocks this one.
	    props.put("operationStatus", 0);
	    props.put("lazyParent", cg);
	    List cgrList = configService.getObjectsByProperties("ConfigGroupReport", props);

	    // The check comes before any delete or insert, so a refused call changes nothing.
	    if (cgrList.size() > 0) {
		throw new IllegalOperationException("errors.ConfigGroup-001.configGroupAlreadyInProgress");
	    }

	    //delete all previous reports related to discrepency check
	    List previousReports = cg.getConfigGroupReports();
	    // Only type-1 reports are removed; reports of other types stay with the group.
	    for (int i = 0; i < previousReports.size(); i++) {
		ConfigGroupReport cgrTemp = (ConfigGroupReport) previousReports.get(i);
		if (cgrTemp.getReportType() == 1) {
		    configService.deleteObject(cgrTemp);
		}
	    }

	    // create configgroup report for current operation
	    long now = System.currentTimeMillis();
	    ConfigGroupReport cgr = new ConfigGroupReport();
	    cgr.setReportType(1);
	    cgr.setTimeOfOperation(now);
	    cgr.setNumberOfTemplates(cg.getGroupTemplateRefs().size());
	    cgr.setMobilityGroupName(cg.getMobilityGroupName());

	    // add cgr to cg
	    configService.addObject(this.configGroupId, cgr);
	    // The object id is read only after addObject, which is where it gets its value; perform
	    // later loads the report by this id.
	    this.configGroupReportId = cgr.getObjectId();

	    // create controller reports for all controllers in current config group and associate with current config group report
	    List switchList = cg.getSwitches();
	    // Each switch gets a report with status 1 under the new group report; perform finds these
	    // reports again by controller id.
	    for (int i = 0; i < switchList.size(); i++) {
		Switch sw = (Switch) switchList.get(i);
		GroupControllerReport gcr = new GroupControllerReport();
		gcr.setControllerId(sw.getObjectId());
		gcr.setStatus(1);
		configService.addObject(cgr.getObjectId(), gcr);
	    }
	    ut.setCommitOnEnd(true);
	} catch (TransactionException e) {
	    // Transaction failures reach the caller as InternalException with code COMMON-1.
	    throw new InternalException("COMMON-1", e);
	} finally {
	    try {
		if (ut != null)
		    ut.end();
	    } catch (TransactionException e) {
		// A failure while ending the transaction is wrapped the same way, and it replaces any
		// exception already on its way out of the try block.
		throw new InternalException("COMMON-1", e);
	    }
	}
	// The audit starts only after the transaction has ended, so perform works on the reports
	// created above.
	if (runAsync) {
	    new TaskRunner(this).start();
	} else {
	    perform();
	}

    }

    /**
     * Has no transaction of its own and throws nothing from the audit loop: errors are logged, and
     * the finally block always marks the group report finished.
     */
    public void perform() throws InternalException, ObjectNotFoundException, ValidationException {
	// get config group
	ConfigGroup cg = configService.getObjectById(ConfigGroup.class, this.configGroupId);
	ConfigGroupReport cgr = configService.getObjectById(ConfigGroupReport.class,
		this.configGroupReportId);

	try {
	    List switchList = cg.getSwitches();
	    //get cg's template list
	    List tempTemplates = cg.getGroupTemplateRefs();

	    //index/iterate through controller reports
	    List controllerReports = cgr.getGroupControllerReports();
	    // Keys are Long controller ids so each switch can be matched to the report that initiate
	    // created for it.
	    Map contReportMap = new HashMap();
	    for (int i = 0; i < controllerReports.size(); i++) {
		GroupControllerReport gc = (GroupControllerReport) controllerReports.get(i);
		contReportMap.put(new Long(gc.getControllerId()), gc);
	    }

	    // index templates by type
	    Map templates = ConfigGroupTaskHelper.getTemplateListByTemplateType(tempTemplates);

	    // put templates in sequence order to get objects
	    List templateList = new ArrayList();
	    // Templates are collected in the switch reprovision sequence; a template type whose class
	    // name does not come out of that sequence is never loaded or audited.
	    String[] sequence = MetadataRepository.getSwitchReprovisionSequence();
	    for (int i = 0; i < sequence.length; i++) {
		String className = MetadataUtil.getAssociatedClassName(sequence[i],
			"template_templateInstances");
		List templateIdList = (List) templates.get(className);
		if (templateIdList != null) {
		    ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);
		    Class templateClass = null;
		    try {
			// A ClassNotFoundException becomes InternalException, and the outer catch below logs
			// it and stops the whole audit.
			templateClass = Class.forName(classMetadata.className);
		    } catch (ClassNotFoundException e) {
			AesLogImpl.getInstance().throwing(e);
			throw new InternalException("COMMON-1", e);
		    }
		    // The Long ids kept in the helper's map are unboxed into the long[] that
		    // getObjectsByIds takes.
		    long[] ids = new long[templateIdList.size()];
		    for (int idc = 0; idc < templateIdList.size(); idc++) {
			ids[idc] = ((Long) templateIdList.get(idc)).longValue();
		    }
		    List templesList = configService.getObjectsByIds(templateClass, ids);
		    templateList.addAll(templesList);
		}
	    }

	    for (int p = 0; p < switchList.size(); p++) {
		Switch aSwitch = (Switch) switchList.get(p);
		GroupControllerReport gcr = (GroupControllerReport) contReportMap.get(new Long(aSwitch.getObjectId()));
		// PROCESSING CONTROLLER STARTS HERE

		// check for reachability
		if (!aSwitch.getReachable()) {
		    // update controller report as unreachable
		    gcr.setStatus(3);
		    gcr = (GroupControllerReport) configService.updateObject(gcr);
		    //next contoller
		    continue;
		}


		//audit template starts
		int tempready = auditTemplatesOnController(templateList, aSwitch, gcr, cg.getGroupName());
		// 2 is the code the audits return when nothing differs, so a group that is not a mobility
		// group does not hold back the result.
		int mobilityready = 2;
		if (cg.getIsMobilityGroup()) {
		    // find out if there is no conflict between the config grp name and apboard name
		    mobilityready = 4;
		    try {
			mobilityready = auditMobilityConfigOnController(cg, aSwitch, gcr);
		    } catch (Exception e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Unexpected exception in applyMobilityConfigToController", cg.getGroupName(), aSwitch.getDeviceIpAddress());
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", APPLYCONFIGGROUP, e);
		    }
		}
		int dcaready = auditDcaOnController(cg, aSwitch, gcr);

		// Precedence is all-2, then any 3, then any 4. Example: templates 2, mobility 4, DCA 3
		// gives 3, because the 3 test comes before the 4 test.
		int aggregatedStatus = 4;
		//aggregate completion status for controller
		if ((tempready == 2 && mobilityready == 2 && dcaready == 2)) {
		    aggregatedStatus = 2;
		} else if (tempready == 3 || mobilityready == 3 || dcaready == 3) {
		    aggregatedStatus = 3;
		} else if (tempready == 4 || mobilityready == 4 || dcaready == 4) {
		    aggregatedStatus = 4;
		} else {
		    aggregatedStatus = 5;
		}

		//make database update
		GroupControllerReport newgcr = configService.getObjectById(GroupControllerReport.class, gcr.getObjectId());
		newgcr.setStatus(aggregatedStatus);
		GroupControllerReport newgcr2 = (GroupControllerReport) configService.updateObject(newgcr);
		// PROCESSING CONTROLLER ENDS HERE
	    }
	} catch (Exception e) {
	    // An exception here skips the remaining switches, whose controller reports keep status 1.
	    AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Unexpected exception in applyConfigGroup", String.valueOf(this.configGroupId) , String.valueOf(this.configGroupReportId) );	        
	    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", APPLYCONFIGGROUP, e);	
	} finally {	    
	    // PROCESSING CG STARTS HERE
	    // mark report as complete
	    cgr.setOperationStatus(1);
	    ConfigGroupReport newcgr = (ConfigGroupReport) configService.updateObject(cgr);
	    // PROCESSING CG ENDS HERE
	}
    }
    
    /**
     * Returns 3 when a device is unreachable, 4 when the name or any peer membership differs or a
     * peer lookup fails silently, and 2 otherwise. Differences are written as ConfigDiffReport
     * children of gcr.
     */
    private int auditMobilityConfigOnController(ConfigGroup cg,
	    Switch aSwitch, GroupControllerReport gcr) {
	// check mobility name
	String mobilityGroupName = cg.getMobilityGroupName();
	List switches = cg.getSwitches();
	boolean bnelc = true;
	try {
	    // set when the controller's mobility group name differs from the config group's
	    boolean isMemberOfGroup = false;
	    String rfMobName = null;
	    // check db copy
	    Switching sw = (Switching) aSwitch.getSwitchings().get(0);
	    if (!(sw.getRfMobilityGroup().equals(mobilityGroupName))) {
		isMemberOfGroup = true;
		rfMobName = sw.getRfMobilityGroup();
	    } else {
		// check device
		List props = new ArrayList();
		props.add("rfMobilityGroup");
		Switching dswitch = (Switching) sw.getPropertiesFromDevice(props);
		if (!(dswitch.getRfMobilityGroup().equals(mobilityGroupName))) {
		    isMemberOfGroup = true;
		    rfMobName = dswitch.getRfMobilityGroup();
		}
	    }

	    if (isMemberOfGroup) {
		bnelc = false;

		// add ConfigDiffReport
		ConfigDiffReport cgr = new ConfigDiffReport();
		cgr.setReportType(2);
		cgr.setDiffType(2);
		cgr.setConfigDisplayName("Mobility Group Name");
		cgr.setDiffMsgCode("Controller has Group Name as '"
			+ rfMobName + "'");
		cgr.setTimeStamp(System.currentTimeMillis());
		configService.addObject(gcr.getObjectId(), cgr);

		// create a new audit report to feed data to UI
		AuditReport ar = new AuditReport();
		ar.setAuditReportKey(aSwitch.getDeviceIpAddress());
		ConfigGroupReport parentrep = (ConfigGroupReport) gcr
			.getParent();
		ar.setConfigGroupReport(parentrep);

		try {
		    configService.addObject(ar);
		    AuditEntry newae = new AuditEntry();
		    String uniquekey = "Mobility Group Name" + ":" + "Mobility Group Name";
		    newae.setAuditObjectKey(uniquekey);
		    newae.setAuditObjectClassname("Mobility Group Name");
		    newae.setAuditObjectDisplayName("Mobility Group Name");
		    newae.setDeviceSyncState(3);
		    configService.addObject(ar.getObjectId(), newae);
		} catch (Exception e) {
		    AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Error adding auditentry for attr level difference" + e);
		}
	    }
	} catch (DeviceUnreachableException due) {
	    return 3;
	} catch (Exception e) {
	    AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Exception in applyMobilityConfigToController", cg.getGroupName(), aSwitch.getDeviceIpAddress());
	    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "applyMobilityConfigToController", e);
	}

	// index the current controller's mobility group members by MAC address
	List mobilityGroupConfigs = aSwitch.getMobilityGroupConfigs();
	// Members are keyed by MAC; when two configs share a MAC, the later one wins.
	Map macmgcmap = new HashMap();
	for (int i = 0; i < mobilityGroupConfigs.size(); i++) {
	    MobilityGroupConfig mgc = (MobilityGroupConfig) mobilityGroupConfigs
		    .get(i);
	    macmgcmap.put(mgc.getMemberMacAddress(), mgc);
	}

	// loop through other controllers and match with mobilitygroupconfig of current controller
	Properties props = new Properties();
	for (int z = 0; z < switches.size(); z++) {
	    Switch otherSwitch = (Switch) switches.get(z);
	    // skip current controller
	    if (otherSwitch.getObjectId() == aSwitch.getObjectId())
		continue;
	    try {
		props.clear();
		props.put("lazyParent", otherSwitch);
		props.put("interfaceName",
			"management");
		// Uses the first management interface of the peer; an empty result throws, which is
		// logged, and that peer is skipped without being flagged.
		InterfaceConfig amgt = (InterfaceConfig) configService.getObjectsByProperties(InterfaceConfig.class.getSimpleName(),
			props).get(0);
		String mac = amgt.getMacAddress();

		boolean mcExists = macmgcmap.containsKey(mac);
		MobilityGroupConfig prop = null;
		if (mcExists) {
		    prop = (MobilityGroupConfig) macmgcmap.get(mac);
		    // A member found by MAC still counts as missing when the device returns no properties
		    // for it.
		    mcExists = (prop.getPropertiesFromDevice() != null) ? true
			    : false;
		}
		if (!mcExists) {
		    bnelc = false;
		    // add ConfigDiffReport
		    ConfigDiffReport cgr = new ConfigDiffReport();
		    // Each peer missing from this controller's member list gets its own type-3 diff
		    // report.
		    cgr.setReportType(3);
		    cgr.setDiffType(1);
		    cgr.setConfigDisplayName("Mobility Group Member");
		    cgr.setDiffMsgCode(otherSwitch.getDeviceIpAddress() + " does not exists.");
		    cgr.setTimeStamp(System.currentTimeMillis());
		    configService.addObject(gcr.getObjectId(), cgr);
		}
	    } catch (DeviceUnreachableException e) {
		return 3;
	    } catch (Exception e) {
		AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Exception in auditMobilityConfigToController:createMobilityConfigGroup ConfigGroup:Controller:PeerController", aSwitch.getDeviceIpAddress(), otherSwitch.getDeviceIpAddress());
		AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "auditMobilityConfigOnController", e);
	    }
	}
	return (bnelc) ? 2
            : 4;
    } 

    /**
     * Returns 3 if a device is unreachable, 4 if any template is missing or differs, otherwise 2.
     * The finally block always stores the count of templates that matched in gcr, including after
     * an early return.
     */
    private int auditTemplatesOnController(List templateList, Switch aSwitch, GroupControllerReport gcr, String groupName) {
	boolean bnelc = true;
	ClassMetadata classMetadata = null;
	TemplateInstance dblastsavedInstance = null;
	TemplateInstance lastAppliedinstance = null;
	int numberOfTemplatesApplied = 0;
	try {
	    //create a new audit report to feed data to UI
	    AuditReport ar = new AuditReport();
	    ar.setAuditReportKey(aSwitch.getDeviceIpAddress());
	    ConfigGroupReport parentrep = (ConfigGroupReport) gcr.getParent();
	    ar.setConfigGroupReport(parentrep);
	    try {
		configService.addObject(ar);
	    } catch (Exception e) {
		AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Error adding AuditReport for template attr level difference" + e);
	    }

	    // start processing template audition now
	    for (int y = 0; y < templateList.size(); y++) {
		TemplateObject templ = (TemplateObject) templateList.get(y);
		try {
		    // try to check if template exists on controller
		    // if it does not, create a config difference report
		    lastAppliedinstance = templ.findInstanceInContainer(aSwitch);
		    classMetadata = MetadataRepository.getClassMetadata(templ.getMetadataClassname());
		    // -1 means no difference. 1 is used when the template has no instance for this switch
		    // or the device has none, and 2 when attribute values differ.
		    int diffType = -1;
		    if (lastAppliedinstance == null) {
			diffType = 1;
		    } else {

                        DeviceObject podevice= null;
                        try {
                              podevice = lastAppliedinstance.getPropertiesFromDevice();
                            } catch (ObjectNotFoundException onfee) {
                               podevice = null;
                            }

			if (podevice != null) {
			    // The instance rebuilt from the database is compared with the device copy, and the
			    // audit returns a list of differing attributes.
			    dblastsavedInstance = templ.buildInstanceForContainer(aSwitch);

			    // get the last saved instance from db to audit
			    List difference = dblastsavedInstance.audit(podevice, dblastsavedInstance.getTemplate().getMetadataClassname(), true);
			    /**
			     * If the audited instance is an RrmConfig, drop the dcaChannelWidth difference.
			     */
			    if (dblastsavedInstance.getClass() == RrmConfig.class) {
				// For RrmConfig only the first dcaChannelWidth difference is dropped. Example: if
				// that was the only difference, the list is empty and the template counts as
				// applied.
				AuditAttrDifferences remdiff = null;
				for (int l = 0; l < difference.size(); l++) {
				    AuditAttrDifferences diffi = (AuditAttrDifferences) difference.get(l);
				    if (diffi.getAttrName().equals("dcaChannelWidth")) {
					remdiff = diffi;
					break;
				    }
				}

				if (remdiff != null) {
				    difference.remove(remdiff);
				}
			    }
			    if (!difference.isEmpty()) {
				AuditAttrDifferences diffi = (AuditAttrDifferences) difference.get(0);
				// Only the first difference is traced, but all of them are stored below.
				AesLogImpl.getInstance().trace5(AesLog.LOG_CONFIG, "ConfigGroup:Audit TemplateName:AttrName:DbValue:DevValue", templ.getTemplateName(), diffi.getAttrName(), diffi.getValueInDb(), diffi.getValueInDevice());
				diffType = 2;

				//persist these difference in db to show to UI
				//create a new audit entry to feed data to UI
				AuditEntry newae = new AuditEntry();
				// The key joins the instance's external key and template name, so the same
				// template on the same switch always gives the same key.
				String uniquekey = dblastsavedInstance.getExternalKey() + ":" + dblastsavedInstance.getTemplateName();
				newae.setAuditObjectKey(uniquekey);
				newae.setAuditObjectClassname(dblastsavedInstance.getMetadataClassname());
				newae.setAuditObjectDisplayName(dblastsavedInstance.getObjectName());
				newae.setDeviceSyncState(3);
				/**
				 * Creating unique name for the description<br>
				 * Class name!Template ID!Controller IP
				 */
				String uniqueName = getClassName(templ) + "!" + templ.getObjectId() + "!" + aSwitch.getDeviceIpAddress();
				newae.setDescription(uniqueName);
				configService.addObject(ar.getObjectId(), newae);

				// Every remaining difference is saved as a child of the new audit entry.
				configService.addObjects(newae.getObjectId(), difference);
			    }
			} else {
			    diffType = 1;
			}
		    }

		    // Each template that is missing or differs adds one type-1 diff report; this makes the
		    // result 4.
		    if (diffType != -1) {
			// add ConfigDiffReport
			bnelc = false;
			ConfigDiffReport cgr = new ConfigDiffReport();
			cgr.setReportType(1);
			cgr.setDiffType(diffType);
			cgr.setConfigDisplayName(classMetadata.templateNamePrefix);
			cgr.setDiffMsgCode(templ.getTemplateName());
			cgr.setTimeStamp(System.currentTimeMillis());
			configService.addObject(gcr.getObjectId(), cgr);
		    } else {
			numberOfTemplatesApplied += 1;
		    }
		} catch (DeviceUnreachableException due) {
		    // Unreachability stops the remaining templates; the finally block still saves the
		    // count reached so far.
		    return 3;
		} catch (Exception e) {
		    // Any other exception is only logged: that template is neither counted as applied nor
		    // flagged, and the loop goes on.
		    AesLogImpl.getInstance().error4(AesLog.LOG_CONFIG, "exception in auditTemplatesOnController", aSwitch.getDeviceIpAddress(), templ.getTemplateName(), templ.getMetadataClassname());
		    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "auditTemplatesOnController", e);
		}
	    }
	    return (bnelc) ? 2
		    : 4;
	} finally {
	    // Runs on every exit path; a failure to save is logged and swallowed, so it does not hide
	    // the return value.
	    gcr.setNumberOfTemplatesApplied(numberOfTemplatesApplied);
	    try {
		GroupControllerReport newgcr = (GroupControllerReport) configService.updateObject(gcr);
	    } catch (Exception e) {
		AesLogImpl.getInstance().throwing(e);
	    }
	}
    }

    /**
     * Compares the group's country string with the device's multipleCountryCode, and audits DCA
     * channels only when the countries match. Returns 3 if the device is unreachable, 4 on any
     * difference, otherwise 2.
     */
    private int auditDcaOnController(ConfigGroup cg, Switch aSwitch, GroupControllerReport gcr) {
	boolean bnelc = true;
	try {
	    List props = new ArrayList();
	    props.add("multipleCountryCode");
	    Dot11Config dcp = (Dot11Config) configService.getChildObject(aSwitch, Dot11Config.class.getSimpleName());
	    // get properties
	    Dot11Config dcpdev = (Dot11Config) dcp.getPropertiesFromDevice(props);
	    // compare with database copy of data
	    String cfgCountry = cg.getConfigedCountryStr();
	    if (cfgCountry != null && cfgCountry.length() > 0) {
		// Whitespace is removed from both sides before comparing. Example: "US, CA" and "US,CA"
		// are treated as equal.
		cfgCountry = cfgCountry.replaceAll("\\s", "");
		String devCountry = dcpdev.getMultipleCountryCode();
		devCountry = devCountry.replaceAll("\\s", "");
		if (!cfgCountry.equals(devCountry)) {
		    bnelc = false;
		    // add ConfigDiffReport
		    ConfigDiffReport cgr = new ConfigDiffReport();
		    cgr.setReportType(2);
		    cgr.setDiffType(2);
		    cgr.setConfigDisplayName("multipleCountryCode");
		    cgr.setDiffMsgCode(aSwitch.getDeviceIpAddress() + " has '"
			    + devCountry + "' " + "WCS has '" + cfgCountry
			    + "'");
		    cgr.setTimeStamp(System.currentTimeMillis());
		    configService.addObject(gcr.getObjectId(), cgr);
		}

		// if passed then compare auto-rf
		if (bnelc) {
		    QueryCriteria qc = new QueryCriteria(DCAConfig.class)
			    .setExpression(Exprs.eq("deviceIpAddress", aSwitch.getDeviceIpAddress()));
		    // DCA channel rows are selected by the switch IP address, and each row audits itself.
		    List channels = configService.getObjectsByQuery(qc);
		    if (channels.size() > 0) {
			for (int i = 0; i < channels.size(); i++) {
			    DCAConfig d = (DCAConfig) channels.get(i);
			    String radioName = "";
			    // Radio type 2 is labelled 802.11a and every other type 802.11b.
			    if (d.getRadioIfType() == 2) {
				radioName = "802.11a";
			    } else {
				radioName = "802.11b";
			    }
			    List list = d.audit();
			    for (int l = 0; l < list.size(); l++) {
				bnelc = false;
				AuditAttrDifferences adiff = (AuditAttrDifferences) list.get(l);
				// add ConfigDiffReport
				ConfigDiffReport cgr = new ConfigDiffReport();
				cgr.setReportType(2);
				cgr.setDiffType(2);

				// The value "true" is shown as selected, and any other value as unselected.
				String devValue = (adiff.getValueInDevice().equals("true")) ? "selected"
					: "unselected";
				String dbValue = (adiff.getValueInDb().equals("true")) ? "selected"
					: "unselected";

				cgr.setConfigDisplayName("DCA Channel");
				cgr.setDiffMsgCode(aSwitch.getDeviceIpAddress()+ " has "+ radioName+ " CH_" + d.getChannelNumber()+ " as '"+ devValue + "' "+ "WCS has "+ radioName+ " CH_" + d.getChannelNumber()+ " as '"+ dbValue + "'");
				cgr.setTimeStamp(System.currentTimeMillis());
				configService.addObject(gcr.getObjectId(), cgr);
			    }
			}
		    }
		}
	    } else {
                // With no country string stored in the group, nothing is compared and the method
                // returns 2.
                AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,"Country/DCA Auto-RF is either not supported or not saved in group name "+cg.getGroupName());
            }

	} catch (DeviceUnreachableException due) {
	    return 3;
	} catch (Exception e) {
	    bnelc = false;
	    AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Exception in auditDcaToController",cg.getGroupName(), aSwitch.getDeviceIpAddress());
	    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "GroupingService", "auditDcaToController", e);
	}
	return (bnelc) ? 2
		: 4;
    }

    /**
     * Zero until initiate has stored the new report.
     */
    public long getConfigGroupReportId() {
	return configGroupReportId;
    }
    
    /**
     * Looks up the class name in the template's metadata; it becomes the first part of the audit
     * entry description.
     */
    private String getClassName(TemplateObject template) {
	ClassMetadata classMeta = MetadataRepository.getClassMetadata(template
		.getMetadataClassname());
	return classMeta.className;
    }
}
