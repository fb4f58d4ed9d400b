/*
 * Collects configuration objects for an audit from two sources and hands them to IConfigSyncAudit
 * or NetworkAudit implementations: the device, read over SNMP through MediationService, and the
 * database, read through ConfigurationService. For a controller it builds four maps, each from
 * class name to a map of external key to object: non-AP device objects, non-AP database rows,
 * AP-class device objects and AP-class database rows. The class lists and their read order come
 * from the metadata audit sequences. For a single AP it first checks the AP's state, then reads
 * device objects through a pluggable DeviceLradObjectGetter and matches database rows by MAC
 * address. Every map is built before any audit processes them, and a DeviceUnreachableException is
 * reported to each audit and then rethrown; the instance entry point uses the constructor's
 * audits, while the static entry points create their own NetworkAudit and return its report.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.WcsLocaleUtil;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LocalNetUser;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is a controller for retrieving device and WCS DB objects for audit
 * It delegates the device and WCS DB audits to the given IConfigSyncAudit instances
 */
public class ConfigSyncHelper {
    /**
     * Formats as an abbreviated month name, a two-digit day, a four-digit year and an unpadded
     * 24-hour hour with two-digit minutes and seconds; the month name follows the default locale
     * because no locale is passed.
     */
    public final static SimpleDateFormat AUDIT_DF = new SimpleDateFormat("MMM dd yyyy H:mm:ss");

	/**
	 * Class name tag passed to the logger in the unreachable-device handlers.
	 */
	private static final String CN_ConfigSyncHelper = "ConfigSyncHelper";

    private static final int AUDIT_TYPE_NETWORK = 0;
    private static final int AUDIT_TYPE_CONTROLLER = 1;
    /**
     * Only AUDIT_TYPE_AP is read in this class; it is passed as the flags value of an AP audit,
     * where the switch audits pass 0 for a full sync or 1 for a partial one.
     */
    private static final int AUDIT_TYPE_AP = 2;


	/**
     * this is the default implementation, considers device supportability but does not take sparse device agent
     * into account when performing the audit
     */
    private static final DeviceLradObjectGetter MEDIATION_IGNORE_SPARSE_LRAD_GETTER =
                                new DeviceLradObjectGetter() {
                                    // Returns the AP object read from the device with only the
                                    // Lrad class's config-sync fields and its managed child
                                    // classes; it is the only mediation read in this class that
                                    // passes true as the third argument.
                                    public Lrad getDeviceLrad(Lrad controllerObj,
                                                              SnmpPropertiesIf wcSnmpProperty)
                                                              throws DeviceUnreachableException,
                                                                     ObjectNotFoundException,
                                                                     SnmpOperationException,
                                                                     InvalidArgumentException,
                                                                     InternalException {
                                        ClassMetadata cmd = MetadataRepository.getClassMetadata("Lrad");
                                        List configSyncFieldNames = cmd.getConfigSyncFieldNames();
                                        return (Lrad) MediationService.getInstance().
                                            getObject(controllerObj, wcSnmpProperty, true,
                                                      configSyncFieldNames, cmd.managedChildClasses);
                                    }
        
                                    // Returns every object of className whose macAddress field
                                    // equals the value passed as lradIp; auditLradTree supplies
                                    // the AP's MAC address there, so only that AP's rows are
                                    // picked out.
                                    public List getLradClassObjects(String lradIp, String className,
                                                                    ClassMetadata cmd,
                                                                    SnmpPropertiesIf snmpProperty)
                                                                    throws DeviceUnreachableException,
                                                                           SnmpOperationException,
                                                                           InvalidArgumentException,
                                                                           InternalException {
                                        List configSyncFieldNames = cmd.getConfigSyncFieldNames();
                                        // sparse handling for the matching query is taken from the class metadata
                                        int magicType = ConfigSyncHelper.handleSparseFromMetadata(cmd, snmpProperty);
                                        Map matchingObjectMap = new HashMap();
                                        // A one-entry match map: only objects whose macAddress
                                        // equals the given value are returned.
                                        matchingObjectMap.put("macAddress", lradIp);
                                        // Passes false where getDeviceLrad passes true, together
                                        // with the remapped sparse type, so AP-class reads use the
                                        // same sparse rules as the controller-wide reads in
                                        // retrieveDeviceObjects.
                                        return MediationService.getInstance().
                                            getAllMatchingObjects(className, matchingObjectMap, snmpProperty, false, configSyncFieldNames,
                                                                  cmd.managedChildClasses, magicType);
                                    }
                                };        

    /**
     * initiates client pre config sync processing 
     */
    public static void preProcessConfigSync(IConfigSyncAudit[] audits) {
        // Runs each audit's hook in array order, and an empty array does nothing;
        // configSyncSwitchTree never calls this itself, so a caller on the instance path calls it
        // before and postProcessConfigSync after.
        for (int i = 0; i < audits.length; i++) {
            audits[i].preProcessConfigSync();
        }
    }

    /**
     * initiates client post config sync processing 
     */
    public static void postProcessConfigSync(IConfigSyncAudit[] audits) {
        // Same loop for the closing hook; neither auditSwitchTree nor auditLradTree calls it, and
        // auditSwitchTree calls preProcessConfigSync on its own NetworkAudit directly.
        for (int i = 0; i < audits.length; i++) {
            audits[i].postProcessConfigSync();
        }
    }
    
    /**
     * Helper function with metadata signature.
     * @param cmd
     * @param snmpProperty
     * @return the sparse handling type for the class
     */
    protected static int handleSparseFromMetadata(ClassMetadata cmd, 
                                                  SnmpPropertiesIf snmpProperty) 
    {
        // The result is the sparse handling type passed as the last argument of the mediation
        // multi-object reads in this class.
        int magicType = SnmpHelper.getInstance().handleSparseFromMetadata(cmd, snmpProperty);

        //
        //  a handling type of 1 is not meaningful in this context and is replaced by 3
        //
        if (magicType == 1) {
            magicType = 3;
        }

        // Example: a helper result of 1 returns 3, while 0, 2 or 3 are returned as they are.
        return magicType;
    }
    
	/**
	 * Set only by the constructor and stored without copying, so the caller's array is the one
	 * iterated; configSyncSwitchTree walks every element in order for init, processing and the
	 * unreachable notice.
	 */
	private IConfigSyncAudit[] audits = null;
	
	/**
	 * Constructs audit with given audits implementations
	 */
	public ConfigSyncHelper(IConfigSyncAudit[] cfgs) {	
		// A null array makes every configSyncSwitchTree call throw NullPointerException at its
		// first loop.
		this.audits = cfgs;
	}
	
    /**
     * @param controllerObj
     * @param requestType
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws IllegalOperationException
     * @throws SnmpOperationException
     * @throws DeviceUnreachableException
     * @throws ValidationException
     * @throws DuplicateObjectException
     * @throws InternalException
     */
	public void configSyncSwitchTree(Switch controllerObj, String requestType) 
            throws ObjectNotFoundException, 
                InvalidArgumentException, 
                IllegalOperationException, 
                SnmpOperationException, 
                DeviceUnreachableException, 
                ValidationException, 
                DuplicateObjectException, 
                InternalException {
		
		
		// Always a full sync, which becomes flags value 0 in the three-argument form.
		configSyncSwitchTree(controllerObj, requestType, true);
	}
	
	
	/**
	 * 
	 * @param controllerObj
	 * @param reqType
	 * @param fullSync
	 * @throws ObjectNotFoundException
	 * @throws InvalidArgumentException
	 * @throws IllegalOperationException
	 * @throws SnmpOperationException
	 * @throws DeviceUnreachableException
	 * @throws ValidationException
	 * @throws DuplicateObjectException
	 * @throws InternalException
	 */
	public void configSyncSwitchTree(Switch controllerObj, String reqType, boolean fullSync) 
            throws ObjectNotFoundException, 
                InvalidArgumentException, 
                IllegalOperationException, 
                SnmpOperationException, 
                DeviceUnreachableException, 
                ValidationException, 
                DuplicateObjectException, 
                InternalException {

		// Taken once so that every audit gets the same timestamp.
		Date today = new Date();
		
		// full sync = 0, or partial sync = 1
		int flags = (fullSync) ? 0 : 1;
		// Every audit is initialised before any device read, so the unreachable path below reports
		// through audits that have already been initialised.
		for (int i = 0; i < audits.length; i++) {
		    audits[i].setInitProperties(controllerObj.getDeviceIpAddress(), reqType, today.getTime(), flags);
		}
		try {
            // The first device read; if the device cannot be reached here, none of the maps below
            // are built and the catch block runs.
            Switch dccSwitchObj = (Switch)controllerObj.getPropertiesFromDevice();
            
            
            // Non-AP classes come from the switch audit sequence; a class is absent from this map
            // when it is transient without configSyncTransient or unsupported by the device
            // version, and present but empty when nothing was read.
            Map devicePerClassMapNonLrads = retrieveAllDeviceObjectsPerController(controllerObj);            
            // Database rows are matched on their deviceIpAddress field; unlike the device map,
            // this map has a key for every class in the sequence, even when its map is empty.
            Map wcsDBPerClassMapNonLrads = retrieveAllDatabaseObjectsPerDevice("deviceIpAddress",controllerObj.getDeviceIpAddress());
            // AP classes are read through the controller's own SNMP properties, so rows for all of
            // the controller's APs come back together in one map per class.
            Map lradDeviceObjects = retrieveLradDeviceObjectsMap(controllerObj);
            Map lradDatabaseObjects = retrieveLradDatabaseObjectsMap("deviceIpAddress",
                                                                 controllerObj.getDeviceIpAddress());
            
        	// All four maps are complete before any audit sees them, so a read failure leaves
        	// every audit without data rather than with a partial set.
        	for (int i = 0; i < audits.length; i++) {
                audits[i].processConfigSyncObjects(controllerObj, dccSwitchObj, devicePerClassMapNonLrads, wcsDBPerClassMapNonLrads,
                        lradDeviceObjects, lradDatabaseObjects);
            }        
		} catch (DeviceUnreachableException exc) {
			// Only DeviceUnreachableException gets this handling; every other checked exception
			// leaves this method without notifying the audits.
			AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG, CN_ConfigSyncHelper,
					"auditSwitchTree:" + controllerObj.getDeviceIpAddress(), exc);
			for (int i = 0; i < audits.length; i++) {
                // Each audit gets the same full/partial flags it was initialised with, and the
                // exception is then rethrown so the caller still sees the failure.
                audits[i].processDeviceUnreachableException(flags);
            }				
			throw exc;
		}
		
	}

	 /**
     * @param controllerObj
     * @param reqType
     * @param fullSync
     * @return AuditReport
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws IllegalOperationException
     * @throws SnmpOperationException
     * @throws DeviceUnreachableException
     * @throws ValidationException
     * @throws DuplicateObjectException
     * @throws InternalException
     */
    public static AuditReport auditSwitchTree(Switch controllerObj, String reqType, boolean fullSync) 
            throws ObjectNotFoundException, 
                InvalidArgumentException, 
                IllegalOperationException, 
                SnmpOperationException, 
                DeviceUnreachableException, 
                ValidationException, 
                DuplicateObjectException, 
                InternalException {

        // Unlike configSyncSwitchTree, a fresh NetworkAudit is used and returned, so no
        // constructor-supplied audit array is involved.
        Date today = new Date();
        NetworkAudit audit = new NetworkAudit();
        // full sync = 0, or partial sync = 1
        int flags = (fullSync) ? 0 : 1;
        audit.setInitProperties(controllerObj.getDeviceIpAddress(), reqType, today.getTime(), flags);
        try {
            // As in configSyncSwitchTree, an unreachable device fails here before any map is
            // built.
            Switch dccSwitchObj = (Switch)controllerObj.getPropertiesFromDevice();
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving non-Lrad objects from ", 
                    controllerObj.getDeviceIpAddress());
            Map devicePerClassMapNonLrads = retrieveAllDeviceObjectsPerController(controllerObj);
            
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving non-Lrad objects from WCS DB ", 
                    controllerObj.getDeviceIpAddress());
            Map wcsDBPerClassMapNonLrads = retrieveAllDatabaseObjectsPerDevice("deviceIpAddress",controllerObj.getDeviceIpAddress());
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving Lrad objects from ", 
                    controllerObj.getDeviceIpAddress());
            Map lradDeviceObjects = retrieveLradDeviceObjectsMap(controllerObj);
            
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving Lrad objects from WCS DB ", 
                    controllerObj.getDeviceIpAddress());
            Map lradDatabaseObjects = retrieveLradDatabaseObjectsMap("deviceIpAddress",controllerObj.getDeviceIpAddress());
            
            // The pre-processing hook runs only after all maps are read, so nothing is prepared
            // for a device that turns out to be unreachable; postProcessConfigSync is never called
            // on this audit here.
            audit.preProcessConfigSync();
            audit.processConfigSyncObjects(controllerObj, dccSwitchObj, devicePerClassMapNonLrads, wcsDBPerClassMapNonLrads,
                        lradDeviceObjects, lradDatabaseObjects);        		
        } catch (DeviceUnreachableException exc) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG, CN_ConfigSyncHelper,
                    "auditSwitchTree:" + controllerObj.getDeviceIpAddress(), exc);
            // The audit is told with the full/partial flags, then the exception propagates and no
            // report is returned.
            audit.processDeviceUnreachableException(flags);
            throw exc;
        }
        // Reached only when processing finished without a DeviceUnreachableException.
        return audit.getAuditReport();
    }

    /**
     * @param controllerDevice
     * @param reqType
     * @return AuditReport
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws IllegalOperationException
     * @throws SnmpOperationException
     * @throws DeviceUnreachableException
     * @throws ValidationException
     * @throws DuplicateObjectException
     * @throws InternalException
     */
    public static AuditReport auditLradTree(Lrad controllerDevice, String reqType) 
            throws ObjectNotFoundException, 
                InvalidArgumentException, 
                IllegalOperationException, 
                SnmpOperationException, 
                DeviceUnreachableException, 
                ValidationException, 
                DuplicateObjectException, 
                InternalException {
        // Uses the default getter, which reads each AP-class table by matching on the AP's MAC
        // address.
        return auditLradTree(controllerDevice, MEDIATION_IGNORE_SPARSE_LRAD_GETTER, reqType);
    }

    /**
     * Audits one AP keyed by its MAC address rather than an IP address; a caller can pass its own
     * DeviceLradObjectGetter to change how device objects are read.
     */
    public static AuditReport auditLradTree(Lrad controllerDevice, DeviceLradObjectGetter getter, String reqType)
            throws ObjectNotFoundException, 
                InvalidArgumentException, 
                IllegalOperationException, 
                SnmpOperationException, 
                DeviceUnreachableException, 
                ValidationException, 
                DuplicateObjectException, 
                InternalException {
        
        Date today = new Date();
        NetworkAudit audit = new NetworkAudit();
        // The flags slot carries AUDIT_TYPE_AP, value 2, instead of the full/partial value the
        // switch audits use.
        audit.setInitProperties(controllerDevice.getMacAddress(), reqType, today.getTime(), AUDIT_TYPE_AP);
        try {
            // verify that AP is in VALID state
            boolean[] retValidState = new boolean[1]; 
            // apInValidState writes its answer into the one-element array, which serves as an out
            // parameter; the array starts false, so it stays false if nothing is written.
            audit.apInValidState(controllerDevice, getter, today.getTime(),retValidState);
            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, " AP in VALID state ", retValidState[0]);            
            // When the AP is not in a valid state nothing is read, and the report is returned as
            // the audit left it.
            if (retValidState[0]) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving Lrad objects from ", 
                            controllerDevice.getDeviceIpAddress());
                    // Device objects come from the getter, one class of the Lrad audit sequence at
                    // a time.
                    Map devicePerClassMapNonLrads = retrieveDeviceObjectsForLrad(controllerDevice,getter);
                            
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Audit - Time: Retreiving Lrad objects from WCS DB ", 
                            controllerDevice.getDeviceIpAddress());
                    // Database rows are matched on macAddress, so only this AP's rows are
                    // compared, unlike the controller audit, which matches on deviceIpAddress.
                    Map wcsDBPerClassMapNonLrads = retrieveLradDatabaseObjectsMap("macAddress", controllerDevice.getMacAddress());
                    // The timestamp taken at the start is passed again, so init and processing
                    // agree on the audit time.
                    audit.processLradConfigSyncObjects(controllerDevice , devicePerClassMapNonLrads, wcsDBPerClassMapNonLrads, today.getTime());
            }
        } catch (DeviceUnreachableException exc) {
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG, CN_ConfigSyncHelper,
                    "auditSwitchTree:" + controllerDevice.getDeviceIpAddress(), exc);
            // The AP audit reports with AUDIT_TYPE_AP in place of a full/partial flag before
            // rethrowing.
            audit.processDeviceUnreachableException(AUDIT_TYPE_AP);

            throw exc;
        }
        return audit.getAuditReport();
    }


	/**  Retrieves all Device objects for given Controller using a sequence of class names list in the Metadata.
     * 
     * @param controllerObj with the device management address set
     * @return Map that defines a map of class names and their field value objects
     */
    private static Map <String,Map>  retrieveAllDeviceObjectsPerController(Switch controllerObj) throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {

        // Same class sequence as the database side in retrieveAllDatabaseObjectsPerDevice, so both
        // maps share class-name keys wherever a class is not skipped.
        return retrieveDeviceObjectsPerClassSequence(controllerObj,
                                                     MetadataRepository.getSwitchAuditSequence());        
    }
    
    /** Retrieves all Device objects for given Controller using user defined class list.
     * 
     * @param controllerObj with the device management address set
     * @param classSeq class list to retrieve device objects from
     * @return Map that defines a map of class names and their field value objects
     */
    private static Map <String,Map>  retrieveDeviceObjectsPerClassSequence(Switch controllerObj, String[] classSeq) throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {
                
        // A HashMap, so the result does not keep the sequence order; only the order of device
        // reads follows classSeq.
        Map <String,Map>  perClassMap = new HashMap <String,Map>();
        SnmpPropertiesIf controllerSnmpProperty = controllerObj.getSnmpProperties();
        for (int i = 0; i < classSeq.length; i++) {
            String className = classSeq[i];
            AesLogImpl.getInstance().info4(AesLog.LOG_GENERAL, "Query - Time: Retreiving objects from ", controllerObj.getDeviceIpAddress(), className,
                    WcsLocaleUtil.getInstance().getFormattedDate(System.currentTimeMillis()));            
            // Any exception from one class ends the whole loop and discards the classes already
            // read.
            Map <String,DeviceObject>  classMap = retrieveDeviceObjects(className, controllerSnmpProperty);
            // A null result means the class was skipped, so it gets no key at all; an empty map
            // means it was read and had no objects.
            if (classMap != null) {
                perClassMap.put(className, classMap);                
            }
        }
        
        return perClassMap;
    }
    
    /**  Retrieves all Device objects for given Controller using the snmpProperty.
     * 
     * @param className
     * @param controllerSnmpProperty
     * @return Map
     */
    private static Map<String,DeviceObject> retrieveDeviceObjects(String className, SnmpPropertiesIf controllerSnmpProperty)  throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {

            //If classMetadata is transient only do Config Sync audit on this class
            //if configSyncTransient flag is true. (Class metadata property)
            ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);
            if (classMetadata.isTransient && !classMetadata.configSyncTransient) {
                return null; //ignore audit for this class
            }
            
            //If classMetadata is not supported in current product then ignore
            //this class for config sync audit. (Class metadata property)
            if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(classMetadata, 
                                                                           controllerSnmpProperty)) {
                return null; //ignore audit for this class
            }
            
            // Starts empty so that a missing singleton still yields an empty map rather than null.
            Collection <DeviceObject>  cfgObjList = new ArrayList<DeviceObject> ();
            List configSyncFieldNames = classMetadata.getConfigSyncFieldNames();
                // Singleton classes are fetched as one object; an ObjectNotFoundException for them
                // is logged and ignored, while the list-based read below lets its exceptions
                // propagate.
                if (classMetadata.isSingletonClassInDevice) {
                    try {
                        cfgObjList.add(MediationService.getInstance().getSingletonObject(className, controllerSnmpProperty, false,
                                                                     configSyncFieldNames, classMetadata.managedChildClasses));
                    }catch (ObjectNotFoundException exc) {
                        //Ignore for singletons...
                        AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG, "Retrieve device objects: Ignoring missing singleton", className);                                             
                    }
                } else {
                    // Sparse type after remapping 1 to 3.
                    int magicType = handleSparseFromMetadata(classMetadata, controllerSnmpProperty);
                    
                    cfgObjList = MediationService.getInstance().
                                    getAllObjects(className, controllerSnmpProperty, false, 
                                                  configSyncFieldNames, classMetadata.managedChildClasses, magicType);                
                }
            // apply the guest user filter    
            cfgObjList = filterDevObjList(cfgObjList, className, controllerSnmpProperty);
            // Keyed by each object's external key; if two objects share a key, the later one in
            // iteration order replaces the earlier.
            Map<String,DeviceObject> classMap = new HashMap <String,DeviceObject>();
            for(DeviceObject obj :cfgObjList) {     
                classMap.put(obj.getExternalKey(), obj);
            }        
            return classMap;
    }

    /**
     * Builds a map of the AP's device objects per class, using the Lrad audit sequence.
     * @param controllerObj
     * @param getter
     * @return Map
     */
    private static Map<String,Map> retrieveDeviceObjectsForLrad(Lrad controllerObj, DeviceLradObjectGetter getter)
      throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {
      
        // Uses the same Lrad audit sequence as the database side in
        // retrieveLradDatabaseObjectsMap.
        return retrieveDeviceObjectsForLradPerClassSequence(controllerObj, getter, MetadataRepository.getLradAuditSequence());
    }

    /**
     * @param controllerObj
     * @param getter
     * @param classSeq
     * @return map of Lrad objects
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws IllegalOperationException
     * @throws SnmpOperationException
     * @throws DeviceUnreachableException
     * @throws InternalException
     */
    private static Map<String, Map> retrieveDeviceObjectsForLradPerClassSequence(Lrad controllerObj, 
                                                                           DeviceLradObjectGetter getter,
                                                                           String[] classSeq) throws ObjectNotFoundException, 
                                                                                                     InvalidArgumentException, 
                                                                                                     IllegalOperationException, 
                                                                                                     SnmpOperationException, 
                                                                                                     DeviceUnreachableException, 
                                                                                                     InternalException {
        // Same shape as the controller version: class name to a map of external key to object,
        // with skipped classes left out.
        Map classMap, perClassMap = new HashMap();
        SnmpPropertiesIf controllerSnmpProperty = controllerObj.getSnmpProperties();
        for (int i = 0; i < classSeq.length; i++) {
            String className = classSeq[i];
                        
            AesLogImpl.getInstance().info4(AesLog.LOG_GENERAL, "Query - Time: Retreiving Lrad objects from ", controllerObj.getDeviceIpAddress(), className,
                    System.currentTimeMillis());            
            // Each class is read through the getter with the AP's own SNMP properties; any
            // exception ends the loop.
            classMap = retrieveDeviceObjectsForLradPerClass(className, 
                                                            getter, 
                                                            controllerSnmpProperty, 
                                                            controllerObj);
            if (classMap != null) {
                perClassMap.put(className, classMap);
            }    
        }
        return perClassMap;
    }

    /**
     * Applies the same transient and product-version skips as retrieveDeviceObjects, but has no
     * singleton branch and no guest-user filter, so every class goes through the getter.
     */
    private static Map<String,DeviceObject> retrieveDeviceObjectsForLradPerClass(String className, 
                                                                            DeviceLradObjectGetter getter,
                                                                            SnmpPropertiesIf controllerSnmpProperty,
                                                                            Lrad controllerObj) 
                                                                            throws ObjectNotFoundException, 
                                                                                   InvalidArgumentException, 
                                                                                   IllegalOperationException, 
                                                                                   SnmpOperationException, 
                                                                                   DeviceUnreachableException, 
                                                                                   InternalException {
        //If classMetadata is transient only do Config Sync audit on this class
        //if configSyncTransient flag is true. (Class metadata property)
        ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);
        if (classMetadata.isTransient && !classMetadata.configSyncTransient) {
            return null; //ignore audit for this class
        }
            
        //If classMetadata is not supported in current product then ignore
        //this class for config sync audit. (Class metadata property)
        if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(classMetadata, 
                                                                       controllerSnmpProperty)) {
            return null; //ignore audit for this class
        }

        // The AP's MAC address is passed in the getter's lradIp position.
        Collection classInDeviceObjs = getter.getLradClassObjects(controllerObj.getMacAddress(),
                                                                  className, classMetadata, 
                                                                  controllerSnmpProperty);
        
        HashMap classInDeviceMap = new HashMap();
        for (Iterator iter = classInDeviceObjs.iterator(); iter.hasNext();) {
            DeviceObject deviceObj = (DeviceObject) iter.next();
            // Duplicate external keys keep the last object seen.
            classInDeviceMap.put(deviceObj.getExternalKey(), deviceObj);
        }
        return classInDeviceMap;    
    }

    /**  Retrieves all WCS DB objects for given Controller using a sequence of class names list
     * 
     * @param deviceAttribute field used to match the objects to the device
     * @param deviceIp value of that field
     * @return Map that defines a map of class names and their field value objects
     */
    private static Map <String,Map>  retrieveAllDatabaseObjectsPerDevice(String deviceAttribute, String deviceIp) throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {
        // Database side of the non-AP audit, using the same switch audit sequence as the device
        // read.
        return retrieveDatabaseObjectsPerClassSequence(deviceAttribute, deviceIp,
                                                       MetadataRepository.getSwitchAuditSequence());
    }
    
    /**  Retrieves all WCS DB objects matching the given field value for each class in the sequence
     * 
     * @param parentKeyField
     * @param deviceIp
     * @param classSeq
     * @return Map that defines a map of class names and their field value objects
     */    
    public static Map<String, Map> retrieveDatabaseObjectsPerClassSequence(String parentKeyField, String deviceIp,
                                                              String[] classSeq) throws ObjectNotFoundException, 
                                                                                        InvalidArgumentException, 
                                                                                        IllegalOperationException, 
                                                                                        SnmpOperationException, 
                                                                                        DeviceUnreachableException, 
                                                                                        InternalException {
        Map classMap, perClassMap = new HashMap();
        for (int i = 0; i < classSeq.length; i++) {
            String className = classSeq[i];
            AesLogImpl.getInstance().info4(AesLog.LOG_GENERAL, "Query - Time: Retreiving objects from WCSDB", deviceIp, className,
                   WcsLocaleUtil.getInstance().getFormattedDate(System.currentTimeMillis()));
                        
            // retrieveDatabaseObjects never returns null, so every class in classSeq gets a key,
            // possibly with an empty map; this differs from the device maps, where skipped classes
            // are absent.
            classMap  = retrieveDatabaseObjects(className, parentKeyField, deviceIp);
            if (classMap != null) {
                perClassMap.put(className, classMap);
            }
        }
        return perClassMap;    
    }

    /**
     * Unlike the device reads, no transient or product-version check is made, so every class in
     * the sequence is queried.
     */
    private static Map<String, DeviceObject> retrieveDatabaseObjects(String className, String parentKeyField, String deviceIp) throws InternalException {
        Map classInDBMap = new HashMap();
        QueryCriteria classInDBQuery = new QueryCriteria(MetadataUtil.getClassForName(className));
       
        // Matches rows whose parentKeyField equals deviceIp exactly; the AP path passes macAddress
        // and a MAC value here.
        classInDBQuery.setExpression(Exprs.eq(parentKeyField, deviceIp)); 
        
        List classInDBObjs = ConfigurationService.getInstance().getObjectsByQuery(classInDBQuery);
        for (Iterator iter = classInDBObjs.iterator(); iter.hasNext();) {            
            DeviceObject dbObj = (DeviceObject) iter.next();
            // Duplicate external keys keep the last row returned.
            classInDBMap.put(dbObj.getExternalKey(), dbObj);
        }
        return classInDBMap;
    }
    
    /*Filter the GuestUser List for supported products.
     */    
    private static Collection<DeviceObject> filterDevObjList(Collection<DeviceObject> cfgObjList, String className,
                                              SnmpPropertiesIf controllerSnmpProperty) {
        // Receives only the objects that pass the guest-user test, and is returned in place of the
        // input for the two user classes.
        Collection filteredObjList = new ArrayList();
        //Don't process for classes other than LocalNetUser and GuestUser
        if(!(className.equals("LocalNetUser")) && !(className.equals("GuestUser"))) {
            // Other classes get the input collection itself back, not a copy.
            return cfgObjList;
        }
        
        boolean isIsGuestUser = false;
        // check if the product version supports this attribute
        ClassMetadata cmd = MetadataRepository.getClassMetadata(className);
        // Looks up the isGuestUser field metadata of the class being filtered.
        FieldMetadata fmd = (className.equals("LocalNetUser")) ? 
                        cmd.getFieldMetadata("isGuestUser") : cmd.getFieldMetadata("isGuestUser");
        // isIsGuestUser is set when the device version does not support that attribute; the
        // LifeTime value is then used to tell guest users from regular users.
        if(!SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fmd, controllerSnmpProperty)) {
            isIsGuestUser = true;
        }       
        
        if(className.equals("LocalNetUser")) {
            LocalNetUser locUserObj = null;
            for(Iterator iter = cfgObjList.iterator(); iter.hasNext();) {
                locUserObj = (LocalNetUser) iter.next();
                // get the transient properties from locUserObj and check the LifeTime 
                // to determine  either it is GuestUser
                LocalNetUser lnuTransObj = null;
                try {
                    // Guest status for a LocalNetUser comes from its transient properties; if
                    // reading them throws, the error is logged and the object is dropped because
                    // lnuTransObj stays null.
                    lnuTransObj = (LocalNetUser)locUserObj.getTransientProperties();
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, locUserObj.toIdString(),"filterDevObjList",e);
                }
                // An object without transient properties is never kept.
                if(lnuTransObj != null) {   
                    if (isIsGuestUser){
                        // A regular LocalNet User obj can be distinguished from a GuestUser by
                        // a transient attribute LifeTime. Its value could be either zero (for 
                        // a regular local net user) or non-zero (for a guest user)        
                        if (lnuTransObj.getLifeTime() == 0) {
                            // Example: a LifeTime of 0 keeps the object in the LocalNetUser list,
                            // while any non-zero value, such as 600, drops it.
                            filteredObjList.add(locUserObj);
                        }
                    } else { 
                        // With the attribute supported, only users not flagged as guests are kept.
                        if (!lnuTransObj.getIsGuestUser()) {
                            filteredObjList.add(locUserObj);
                        }
                    }            
                }
            }
        } else if(className.equals("GuestUser")){
            GuestUser guesObj = null;
            for (Iterator iter = cfgObjList.iterator(); iter.hasNext();) {
                // GuestUser objects are tested on their own fields, not on transient properties.
                guesObj = (GuestUser) iter.next();
                if(isIsGuestUser) {
                    // A Guest User obj can be distinguished from a regular LocalNetUser by
                    // a transient attribute LifeTime. Its value could be either non-zero 
                    // (for a guest user) or zero (for a regular local net user) 
                    if (guesObj.getLifeTime() != 0) {
                        // The inverse of the LocalNetUser test: a LifeTime of 600 keeps the object
                        // and 0 drops it, so both branches split users by the same rule.
                        filteredObjList.add(guesObj);
                    }
                } else {
                    // Only objects flagged as guests are kept.
                    if (guesObj.getIsGuestUser()) {
                        filteredObjList.add(guesObj);
                    }
                }            
            }
        }    
        // A new list holding only the kept objects, in input order.
        return filteredObjList;
    }
    
    /**  Retrieves all Lrad objects for a controller, using the Lrad audit sequence
     * 
     * @param controllerObj with the device management address set
     * @return Map that defines a map of class names and their field value objects
     */
    private static Map <String,Map>  retrieveLradDeviceObjectsMap(Switch controllerObj) throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {
        
        // AP-class objects for a controller go through the controller-wide reads in
        // retrieveDeviceObjects rather than through a DeviceLradObjectGetter, so the singleton
        // handling and guest-user filter apply here too.
        return retrieveDeviceObjectsPerClassSequence(controllerObj, 
                                                     MetadataRepository.getLradAuditSequence());
    }
    
    /*
     * Retrieves the WCS DB objects for each class of the Lrad audit sequence
     * that match the given field value.
     */
    private static Map<String, Map> retrieveLradDatabaseObjectsMap(String parentKeyField, String deviceIp) throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, InternalException {

            // The match field is deviceIpAddress on the controller path and macAddress on the AP
            // path.
            return retrieveDatabaseObjectsPerClassSequence(parentKeyField, deviceIp,
                                                           MetadataRepository.getLradAuditSequence());
    }
	
    
	
}
