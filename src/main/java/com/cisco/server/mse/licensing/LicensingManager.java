/*
 * Keeps the database's copy of an MSE engine's licensing in step with what the engine reports,
 * then hands off to alarm handling. refreshLicensing is the entry point: it checks product type
 * and version, pulls the license files and then the licensing summary over the engine's AES
 * client, and finally calls LicensingEventManager.manageLicensingAlarms. License files are stored
 * as a three-level tree of MseLicFile, MseLicFileSE and MseLicFileSEElement records under the
 * engine. The summary is stored as MseLicSESummary records with MseLicSEElement children. Every
 * write method is static synchronized on the class, so these fetch-and-store paths never
 * interleave, and each opens a named transaction that is flagged to commit only after all its
 * writes succeed.
 */
package com.cisco.server.mse.licensing;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.mse.types.LicenseFileType;
import com.cisco.mse.types.LicenseStatusEnum;
import com.cisco.mse.types.LicenseTypeEnum;
import com.cisco.mse.types.LicensesSummaryType;
import com.cisco.mse.types.LicensingElementEnum;
import com.cisco.mse.types.LicensingElementLimitType;
import com.cisco.mse.types.LicensingElementType;
import com.cisco.mse.types.ServiceEngineSummaryType;
import com.cisco.mse.types.ServiceEngineType;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.MseLicFile;
import com.cisco.server.managedobjects.location.MseLicFileSE;
import com.cisco.server.managedobjects.location.MseLicFileSEElement;
import com.cisco.server.managedobjects.location.MseLicSEElement;
import com.cisco.server.managedobjects.location.MseLicSESummary;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class holds no state of its own beyond the minimum-version
 * constant.
 */
public class LicensingManager implements CommonErrorCodes, SeverityConstants, TrapConstants{ 

    /*
     * MSE Licensing manager will not retrieve licensing data for MSE when the version is less than the version constant listed below 
     */ 
    private static final String MSE_LICENSING_ENABLED_VERSION = "5.3.2.0";

    /**
     * Fetch the most current license files, summary, and report alarms as necessary.
     * @param serverEngine
     * @throws Exception
     */
    public static void refreshLicensing(ServerEngine serverEngine) throws Exception {
        // Only engines that pass isLicensingSupported are fetched; for any other engine, records
        // already stored for it are left as they are.
        if (isLicensingSupported(serverEngine)) {
            // Files are stored before the summary, and alarms are managed last. A failure in
            // saveLicenseFiles propagates as an InternalException and skips the two later steps.
            // The storing half of saveLicensesSummary logs its failures instead of throwing.
            saveLicenseFiles(serverEngine);
            saveLicensesSummary(serverEngine);
            LicensingEventManager.manageLicensingAlarms(serverEngine);
        }
    }
    
    
    /**
     * Check whether the MSE is licensing enabled: based on engine instance data
     * @param serverEngine
     * @return true if the MSE is licensing enabled, false otherwise 
     */
    public static boolean isLicensingSupported(ServerEngine serverEngine) {
        // only product types 1 to 3 support licensing
        if (serverEngine.getProductType() < 1 ||
            serverEngine.getProductType() > 3) {
            // Example: product type 0 or 4 returns false here without the version being looked at.
            return false;
        }
        AesVersion engineVersion = new AesVersion(serverEngine.getVersion());
        AesVersion lowestSupportedNonVMVersion = new AesVersion(MSE_LICENSING_ENABLED_VERSION);
        if(engineVersion.compareTo(lowestSupportedNonVMVersion)>=0) {
            return true;
        }
        return false;
    }

    /**
     * Check whether the MSE is licensing enabled: based on engine version data
     * @param productType the product type to check
     * @param productVersion the version to compare
     * @return true if the MSE is licensing enabled, false otherwise 
     */
    public static boolean isLicensingSupported(int productType, String productVersion) {
        // An empty version, as judged by StringUtils.isEmpty, rules licensing out before the
        // product type is checked. The remaining checks mirror the ServerEngine overload, so both
        // give the same answer for the same type and version.
        if (StringUtils.isEmpty(productVersion)) {
            return false;
        } 

        // only product types 1 to 3 support licensing
        if (productType < 1 ||
            productType > 3) {
            return false;
        }
        AesVersion engineVersion = new AesVersion(productVersion);
        AesVersion lowestSupportedNonVMVersion = new AesVersion(MSE_LICENSING_ENABLED_VERSION);
        if(engineVersion.compareTo(lowestSupportedNonVMVersion)>=0) {
            return true;
        }
        return false;
    }
    
    
    /**
     * fetches the license files from the given mse and stores them to the db
     * @param engine
     */
    public static synchronized void saveLicenseFiles(ServerEngine engine) throws Exception {
        // Fetching happens before any transaction is opened, and nothing here catches its failure,
        // so an unreachable engine is thrown straight to the caller.
        LicenseFileType[] licFiles = MseServiceHelper.getAllLicenseFiles(AesClientHelper.getInstance().getAesClient(engine));
        saveLicenseFiles(engine, licFiles);
    }
    
    /**
     * Reconciles the stored MseLicFile records for this engine with licFiles in one transaction.
     * It adds records for IDs not yet stored, then deletes stored records whose ID is no longer
     * reported.
     */
    public static synchronized void saveLicenseFiles(ServerEngine engine, LicenseFileType[] licFiles) throws Exception {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("LicenseingManager.saveLicenseFile");
            //clean up db file records for current mse
            if (licFiles.length == 0) {
                List<ManagedObject> objs = null;
                try {
                    objs = ConfigurationService.getInstance().getChildrenObjects(engine,  MseLicFile.class.getSimpleName());
                } catch (Exception e) {
                    // A failed lookup is only logged; objs stays null and the delete loop below is
                    // skipped.
                    AesLogImpl.getInstance().error3(8, "LicensingManager", "saveLicenseFiles", e);
                }
                if (objs != null && objs.size() > 0) {
                    for (int i=0; i<objs.size(); i++) {
                        ConfigurationService.getInstance().deleteObject(objs.get(i));
                    }
                }
            }
            //create db file records for new license files
            for (LicenseFileType licFile: licFiles) {
                try {
                    Map<String, Object> properties = new HashMap<String, Object>();
                    // Existence is checked by license file ID together with lazyParent set to this
                    // engine's object ID. The same ID stored under another engine therefore does
                    // not count as a match.
                    properties.put("licFileID", licFile.getLicenseFileId());
                    properties.put("lazyParent", engine.getObjectId());
                    List<ManagedObject> objs = null;
                    try {
                        objs = ConfigurationService.getInstance().getObjectsByProperties(MseLicFile.class.getSimpleName(), properties);
                    } catch (Exception e) {
                        AesLogImpl.getInstance().error3(8, "LicensingManager", "saveLicenseFiles", e);
                    }
                    // A record is created only when the lookup succeeded and found nothing. If the
                    // lookup threw, objs is null and no record is created for that file.
                    if (objs != null && objs.size() == 0) {
                        createLicFileData(engine, licFile);
                    }
                } catch(Exception e) {
                    // A failure creating one file is logged here rather than rethrown, so the
                    // remaining files in licFiles are still processed.
                    AesLogImpl.getInstance().error3(2, "Failed to create db record for MSE license file: " + licFile.getLicenseFileId(), "", e );
                }
            }
            //remove db file records no longer present on mse
            List<ManagedObject> objs = null;
            try {
                // The children are re-read after the create pass, so records just created are
                // included and then kept by the contains check.
                objs = ConfigurationService.getInstance().getChildrenObjects(engine,  MseLicFile.class.getSimpleName());
            } catch (Exception e) {
                AesLogImpl.getInstance().error3(8, "LicensingManager", "saveLicenseFiles", e);
            }
            if (objs != null && objs.size() > 0) {
                for (int i=0; i<objs.size(); i++) {
                    // Matching uses contains, a linear scan by license file ID. Example: stored
                    // IDs A, B, C against reported A, C deletes only B.
                    if (!contains(licFiles, (MseLicFile)objs.get(i))) {
                        ConfigurationService.getInstance().deleteObject(objs.get(i));
                    }
                }
            }
            // The commit flag is set only after all passes finish. Any exception before this means
            // end() in the finally block runs without the flag set.
            ut.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(8, "LicensingManager", "saveLicenseFiles", e);
            // Any failure is logged and rethrown wrapped as InternalException with code COMMON-1.
            throw new InternalException("COMMON-1", e);
        } finally {
            try { 
                // end() runs on both success and failure. A TransactionException thrown from it is
                // rethrown as InternalException, which replaces any exception already propagating
                // from the catch block.
                if (ut != null) ut.end();
            } catch (TransactionException e) {
                AesLogImpl.getInstance().error3(8, "LicensingManager", "saveLicenseFiles", e);
                throw new InternalException("COMMON-1", e);
            }
        }
    }

    /**
     * Returns true when any reported file has the same license file ID as the stored record.
     * equals is called on the reported file's ID.
     */
    private static boolean contains(LicenseFileType[] licFiles, MseLicFile mseLicFile) {
        for (LicenseFileType licenseFileType : licFiles) {
            if (licenseFileType.getLicenseFileId().equals(mseLicFile.getLicFileID())) return true; 
        }
        return false;
    }

    /**
     * Update the db for the given MSE with current licensing file data
     * @param engine
     * @param licFile
     * @throws Exception
     */
    public static synchronized void createLicFileData(ServerEngine engine, LicenseFileType licFile) throws Exception {
        // Builds the record tree for one license file: an MseLicFile under the engine, one
        // MseLicFileSE per service engine under it, and one MseLicFileSEElement per limit under
        // each MseLicFileSE.
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("LicensingManager.createLicFileData");

            //create new root MseLicFile record connected to MSE object  
            MseLicFile mseLicFile = new MseLicFile();
            mseLicFile.setLicFileID(licFile.getLicenseFileId());
            mseLicFile.setLicFileName(licFile.getLicenseFileName());   
            // A single timestamp serves as both create and update time for every record in the
            // tree, so all records of one file carry the same time.
            long createTime = System.currentTimeMillis();
            mseLicFile.setCreateTime(createTime);
            mseLicFile.setUpdateTime(createTime);
            // The parent is added first because the child records below are attached using
            // mseLicFile.getObjectId(), which is read only after addObject.
            ConfigurationService.getInstance().addObject(engine.getObjectId(), mseLicFile);

            //create new child records for each SE and LicensingElement
            for (ServiceEngineType serviceEngine:licFile.getServiceEngines()) {
                MseLicFileSE mseLicFileSE = new MseLicFileSE();
                mseLicFileSE.setServiceEngineType(serviceEngine.getServiceEngine());
                mseLicFileSE.setCreateTime(createTime);
                mseLicFileSE.setUpdateTime(createTime);
                // Each MseLicFileSE is added before its elements, for the same reason: the
                // elements take its object ID as their parent.
                ConfigurationService.getInstance().addObject(mseLicFile.getObjectId(), mseLicFileSE); 

                for (LicensingElementLimitType limits:serviceEngine.getLicensingElementLimits()) {
                    MseLicFileSEElement mseLicElement = new MseLicFileSEElement();
                    mseLicElement.setLicType(transform(limits.getLicenseType()));
                    mseLicElement.setLimit(limits.getLimit().intValue());
                    try {
                        // When fromString rejects a licensing element name with
                        // IllegalArgumentException, the element type is stored as -1. That is the
                        // same code transform returns for unmapped enum values, so an unknown
                        // element does not abort the file.
                        mseLicElement.setLicElementType(transform(LicensingElementEnum.fromString(limits.getLicensingElement())));
                    } catch (IllegalArgumentException e) {
                        mseLicElement.setLicElementType(-1);                        
                    }
                    
                    mseLicElement.setCreateTime(createTime);
                    mseLicElement.setUpdateTime(createTime);
                    ConfigurationService.getInstance().addObject(mseLicFileSE.getObjectId(), mseLicElement); 
                }
            }
            ut.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(8, "LicensingManager", "createLicFileData", e);
            // Rethrown as InternalException. When called from saveLicenseFiles, this is caught and
            // logged per file there.
            throw new InternalException("COMMON-1", e);
        } finally {
            try { 
                if (ut != null) ut.end();
            } catch (TransactionException e) {
                AesLogImpl.getInstance().error3(8, "LicensingManager", "createLicFileData", e);
                throw new InternalException("COMMON-1", e);
            }
        }
    }
    
    /*
     *  Delete the db record of the given license file
     */
    public static synchronized void deleteLicFileData(ServerEngine engine, LicenseFileType licFile) throws Exception {
        // Looks up the record by license file ID under this engine and deletes only the first
        // match. It opens no transaction of its own.
        try {
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("licFileID", licFile.getLicenseFileId());
            properties.put("lazyParent", engine.getObjectId());

            List<ManagedObject> objs = ConfigurationService.getInstance().getObjectsByProperties(MseLicFile.class.getSimpleName(), properties);
            if (objs != null && objs.size() > 0) {
                ConfigurationService.getInstance().deleteObject(objs.get(0));
            }
        } catch(Exception e) {
            // Errors are logged and not thrown, so callers get no signal that the delete failed.
            AesLogImpl.getInstance().error(2, "Failed to delete db record for MSE license file: " + licFile.getLicenseFileId(), e );
        }
    }

    
    /**
     * fetches the licensing summary from the given mse and stores it to the db
     * @param engine
     * @return the licensing summary fetched from the mse
     * @throws Exception 
     */
    public static synchronized LicensesSummaryType saveLicensesSummary(ServerEngine engine) throws Exception {
        // The fetch sits outside the storing overload's try block, so a failure to reach the
        // engine is thrown to the caller.
        LicensesSummaryType licensesSummary = MseServiceHelper.getLicenseSummary(AesClientHelper.getInstance().getAesClient(engine));
        return saveLicensesSummary(engine, licensesSummary);
    }
    
    /**
     * stores the licensing summary to the db
     * @param engine
     * @param licensesSummary
     * @return the given licensing summary
     * @throws Exception 
     */
    public static synchronized LicensesSummaryType saveLicensesSummary(ServerEngine engine, LicensesSummaryType licensesSummary) throws Exception {
        try {
            // Existing summary records are looked up before the null check. A null summary leaves
            // stored records untouched and is returned as null.
            List<ManagedObject> objs = ConfigurationService.getInstance().getChildrenObjects(engine.getObjectId(), MseLicSESummary.class.getSimpleName());
            if (licensesSummary != null) {
                // With no stored summary, a plain create is done. Otherwise the old
                // MseLicSESummary records are deleted and rebuilt.
                if (objs == null || objs.size() == 0) {
                    createLicensesSummary(engine, licensesSummary);
                } else {
                    recreateLicensesSummary(engine, licensesSummary, objs);
                }
            }
        } catch(Exception e) {
            // Failures are logged with the summary's UDI and swallowed, so the caller still gets
            // the summary back.
            AesLogImpl.getInstance().error(2, "Failed to save db record for MSE license summary for MSE-UDI: " + licensesSummary.getUDI() );
            AesLogImpl.getInstance().error(2, e);
        }
        return licensesSummary;
    }

    /**
     * All old summary records are deleted before createLicSummary adds the new ones. Both steps
     * run inside one transaction whose commit flag is set only if both succeed.
     */
    private static synchronized void recreateLicensesSummary(ServerEngine engine, LicensesSummaryType licensesSummary, List<ManagedObject> objs) throws Exception {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("LicensingManager.recreateLicensesSummary");
            // remove old licensing summary
            for (ManagedObject mo:objs) {
                ConfigurationService.getInstance().deleteObject(mo);
            }
            createLicSummary(engine, licensesSummary); 
            ut.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(8, "LicensingManager", "recreateLicensesSummary", e);
            throw new InternalException("COMMON-1", e);
        } finally {
            try { 
                if (ut != null) ut.end();
            } catch (TransactionException e) {
                AesLogImpl.getInstance().error3(8, "LicensingManager", "recreateLicensesSummary", e);
                throw new InternalException("COMMON-1", e);
            } 
        }
    }

    /**
     * Transaction wrapper around createLicSummary for the case where no summary is stored yet.
     * recreateLicensesSummary uses the same builder.
     */
    private static synchronized void createLicensesSummary(ServerEngine engine, LicensesSummaryType licensesSummary) throws Exception {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("LicensingManager.createLicensesSummary");
            createLicSummary(engine, licensesSummary);
            ut.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(8, "LicensingManager", "createLicensesSummary", e);
            throw new InternalException("COMMON-1", e);
        } finally {
            try { 
                if (ut != null) ut.end();
            } catch (TransactionException e) {
                AesLogImpl.getInstance().error3(8, "LicensingManager", "createLicensesSummary", e);
                throw new InternalException("COMMON-1", e);
            }
        }
    }

    /**
     * Adds MseLicSESummary records directly under the engine, with one MseLicSEElement per
     * licensing element. It opens no transaction; both callers run it inside theirs.
     */
    private static synchronized void createLicSummary(ServerEngine engine, LicensesSummaryType licensesSummary) throws Exception {
        long createTime = System.currentTimeMillis();
        //create new licensing summary child records for each SE and LicensingElement
        for (ServiceEngineSummaryType serviceEngine:licensesSummary.getServiceEngineSummaries()) {
            MseLicSESummary licenseSummarySE = new MseLicSESummary();
            licenseSummarySE.setServiceEngineType(serviceEngine.getServiceEngine()); 
            licenseSummarySE.setCreateTime(createTime);
            licenseSummarySE.setUpdateTime(createTime);
            ConfigurationService.getInstance().addObject(engine.getObjectId(), licenseSummarySE); 

            // The flag is reset for each service engine, so one engine's Permanent license does
            // not affect the next.
            boolean isOldServiceEngine = false;
            for (LicensingElementType element:serviceEngine.getLicensingElements()) {
                MseLicSEElement mseLicElement = new MseLicSEElement();
                mseLicElement.setLicType(transform(element.getLicenseType()));
                // Example: elements typed Evaluation then Permanent set the flag on the second
                // element, and it stays true for the rest of the loop.
                if ( element.getLicenseType() == LicenseTypeEnum.Permanent) {
                    isOldServiceEngine = true;
                }
                mseLicElement.setLicStatus(transform(element.getStatus()));
                mseLicElement.setLimit(element.getLimit().intValue());
                mseLicElement.setCount(element.getCount().intValue());

                try {
                    // As in createLicFileData, an element name rejected by fromString is stored as
                    // type -1 instead of aborting the summary.
                    mseLicElement.setLicElementType(transform(LicensingElementEnum.fromString(element.getLicensingElement())));
                } catch (IllegalArgumentException e) {
                    mseLicElement.setLicElementType(-1);
                }
                // daysLeft and unlicensedCount are converted with intValue() and stored alongside
                // limit and count.
                mseLicElement.setDaysLeft(element.getDaysLeft().intValue());
                mseLicElement.setUnLicCount(element.getUnlicensedCount().intValue());
                mseLicElement.setCreateTime(createTime);
                mseLicElement.setUpdateTime(createTime);
                ConfigurationService.getInstance().addObject(licenseSummarySE.getObjectId(), mseLicElement); 
            }
            
            // if a permanent license is present, clear the image upgrade alarm
            if ( isOldServiceEngine ) {
                // The alarm is cleared per service engine while the summary is being written. This
                // happens before refreshLicensing reaches manageLicensingAlarms.
                LicensingEventManager.clearImageUpgradeAlarm(engine, Integer.parseInt(serviceEngine.getServiceEngine()));
            }
        }
    }

    /**
     * Stored license type codes are Permanent 0, Evaluation 1, Evaluation_Extension 2, anything
     * else -1. The assert only runs with assertions enabled; otherwise a null argument fails on
     * the equals call.
     */
    private static int transform(LicenseTypeEnum licenseType) {
        assert (licenseType != null);
        if (licenseType.equals(LicenseTypeEnum.Permanent)) return 0;
        if (licenseType.equals(LicenseTypeEnum.Evaluation)) return 1;
        if (licenseType.equals(LicenseTypeEnum.Evaluation_Extension)) return 2;
        return -1;
    }

    /**
     * Stored element codes are Tag 0, OtherElement 1, KAMAP 2, MIRClient 3, SCMClient 4, otherwise
     * -1. The -1 matches the code stored when fromString rejects a name.
     */
    private static int transform(LicensingElementEnum licenseElement) {
        assert (licenseElement != null);
        if (licenseElement.equals(LicensingElementEnum.Tag)) return 0;
        if (licenseElement.equals(LicensingElementEnum.OtherElement)) return 1;
        if (licenseElement.equals(LicensingElementEnum.KAMAP)) return 2;
        if (licenseElement.equals(LicensingElementEnum.MIRClient)) return 3;
        if (licenseElement.equals(LicensingElementEnum.SCMClient)) return 4;
        return -1;
    }

    /**
     * Stored status codes are Active 0, Inactive 1, Expired 2, Corrupted 3, any other value -1.
     * These are written to MseLicSEElement by createLicSummary.
     */
    private static int transform(LicenseStatusEnum status) {
        assert (status != null);
        if (status.equals(LicenseStatusEnum.Active)) return 0;
        if (status.equals(LicenseStatusEnum.Inactive)) return 1;
        if (status.equals(LicenseStatusEnum.Expired)) return 2;
        if (status.equals(LicenseStatusEnum.Corrupted)) return 3;
        return -1;
    }
}
