/*
 * Checks whether a RADIUS authentication server described by this template may be created or
 * applied on a switch, finds an existing server on a device that matches it, and rebuilds
 * templates from the servers already stored for a device. Validation runs the superclass check
 * first, then a per-switch server limit that depends on the product version, then device support
 * for hex keys and key wrap fields read from metadata, stopping at the first failure with result
 * code 3. Matching uses device IP, server address and server port as the key. Discovery loads
 * every stored server for one device IP inside a single transaction and asks each to create or
 * update its template.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.List;
import java.util.Properties;

/**
 * This class represents the configuration template where multiple RADIUS
 * Authentication Server settings can be configured.
 * 
 * 
 */
public class RadiusAuthServerTemplate
    extends RadiusAuthServerTemplateCG
{

    /**
     * Default Constructor
     * 
     */
    public RadiusAuthServerTemplate()
    {
    }

    /**
     * This method overrides the validateCreateOrApplyInstance method. A
     * maximum of 4 RadiusAuthServer MO instances is allowed for versions
     * before 3.0.12.0, and 17 for later versions. A new RadiusAuthServer MO
     * creation after this limit goes through only if a server with the same
     * serverAddress and serverPort is already present.
     * 
     * 
     * @param sw
     *            Switch object
     * 
     * @return ValidationResult object
     * 
     * @throws InternalException
     */
    
    protected ValidationResult validateCreateOrApplyInstance(Switch sw)
        throws InternalException
    {
        // A failed superclass check is returned as it is, so none of the limits below apply to it.
        ValidationResult vResult = super.validateCreateOrApplyInstance(sw);
        if (!vResult.valid) {
            return vResult;
        }
        // Compared part by part as dot-separated numbers.
        String version = sw.getProductVersion();
        // Counts the RadiusAuthServer objects already under this switch; the one being validated
        // is not counted among them.
        List saList =
            ConfigurationService.getInstance()
                .getChildrenObjects(sw, "RadiusAuthServer");
        // Servers under this switch with the same address and port; applying to one of them
        // creates no new server, so neither limit below refuses it.
        QueryCriteria qc =
            new QueryCriteria(RadiusAuthServer.class).setExpression(Exprs
                .eq("lazyParent", sw).and(
                    Exprs.eq("serverAddress", getServerAddress())).and(
                        Exprs.eq("serverPort", getServerPort())));
        if (new AesVersion(version).compareTo(new AesVersion("3.0.12.0")) < 0) {
            // With 4 servers present a fifth is refused unless it matches an existing address
            // and port.
            if (saList.size() >= 4 && ConfigurationService.getInstance().getObjectCount(qc) == 0) {
                vResult.valid = false;
                vResult
                    .setReason("errors.MO-065.onlyFourAuthServersAllowed");
                vResult.setResult(3);
                return vResult;
            }
        } else if (saList.size() >= 17) {
            // Some RadiusAuthServer MOs(Max is 17) already exist
            // At 17 or more servers the request passes only if at least one server under this
            // switch already has the same address and port; a count of zero fails with the MO-036
            // reason.
            if (ConfigurationService.getInstance().getObjectCount(qc) == 0) {
                // no server with this address and port is already present
                vResult.valid = false;
                vResult
                    .setReason("errors.MO-036.cannotCreateMoreRadiusAuthServers");
                vResult.setResult(3);
                return vResult;
            }
        }

        // Hex format may not be supported on the device
        if (this.getServerKeyFormat() == ENUM_SERVER_KEY_FORMAT_HEX) { // hex key format
            // Asks whether the device version supports the serverKeyFormat field; if the class or
            // field metadata is missing, the check is skipped and hex is accepted.
            ClassMetadata classMeta =
                MetadataRepository.getClassMetadata(
                    "RadiusAuthServer");
            if (classMeta != null) {
                FieldMetadata fieldMeta =
                    classMeta.getFieldMetadata("serverKeyFormat");
                if (fieldMeta != null) {
                    if (!SnmpHelper.getInstance().isSupportedInDevice(
                        fieldMeta, version)) {
                        vResult.valid = false;
                        vResult
                            .setReason("errors.MO-059.hexFormatNotSupported");
                        vResult.setResult(3);
                        return vResult;
                    }
                }
            }
        }
        
        
        // KEK and MACK keys may not be supported on the device
        if(this.getKeyWrapStatus() != ENUM_KEY_WRAP_STATUS_DISABLE) { // key wrap enabled
            // Any nonzero wrap status triggers this check. The KEK and MACK key fields are tested
            // in turn and either one being unsupported fails with the same reason; a field with no
            // metadata is not checked.
            ClassMetadata classMeta =
                MetadataRepository.getClassMetadata(
                    "RadiusAuthServer");
            FieldMetadata fieldMeta =
                classMeta.getFieldMetadata("serverKeyWrapKEKkey");
            if (fieldMeta != null) {
                if (!SnmpHelper.getInstance().isSupportedInDevice(
                    fieldMeta, version)) {
                    vResult.valid = false;
                    vResult.setReason("errors.MO-088.kekMackNotSupported");
                    vResult.setResult(3);

                    return vResult;
                }
              }
              fieldMeta = classMeta.getFieldMetadata("serverKeyWrapMACKkey");
              if (fieldMeta != null) {
                if (!SnmpHelper.getInstance().isSupportedInDevice(
                  fieldMeta, version)) {
                  vResult.valid = false;
                  vResult.setReason("errors.MO-088.kekMackNotSupported");
                  vResult.setResult(3);

                  return vResult;
                }
              }
          }
     
        // Reached only when every check passed, so the superclass result is returned unchanged.
        return vResult;
    }
    
    
    /**
     * This overrides the findKeyMatchInstanceInContainer method. It searches for
     * RadiusAuthServer MO with same deviceIpAddress, serverAddress and serverPort
     * 
     * @param parent
     *               DeviceObject MO
     *               
     * @return RadiusAuthServer instance object
     */
    public TemplateInstance findKeyMatchInstanceInContainer(DeviceObject parent) throws InternalException{
        // Stays null when no match exists, because ObjectNotFoundException is caught below;
        // callers must handle a null result.
        TemplateInstance instance = null;
        Properties properties = new Properties();
        // These three properties form the lookup key; Properties extends Hashtable, so a null
        // value here raises NullPointerException.
        properties.put("deviceIpAddress", parent.getDeviceIpAddress());
        properties.put("serverAddress", this.getServerAddress());
        properties.put("serverPort", this.getServerPort());
        try{
            instance = (TemplateInstance)ConfigurationService.getInstance().getObjectByKeyProperties("RadiusAuthServer", properties);
        }catch(ObjectNotFoundException webExc){
            //do nothing
        }
        return instance;
        
    }
    
    
    /**
     * Recreates templates from every RadiusAuthServer stored for the given device IP, all in one
     * transaction; an empty result processes nothing.
     */
    public static void discoverRadiusAuthServerTemplates(String deviceIpAddress) throws InternalException{
        UserTransaction tran = null;
        try {
            tran = PersistenceService.getInstance().beginTransaction("RadiusAuthServerTemplate.discoverRadiusAuthServerTemplates");
            QueryCriteria criteria = new QueryCriteria(RadiusAuthServer.class).setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
            List serverList = tran.getObjectsByQuery(criteria);
            for(int i=0; i<serverList.size(); i++){
                RadiusAuthServer server = (RadiusAuthServer)serverList.get(i);
                server.createOrUpdateRadiusAuthServerTemplate();
            }
            // Set only after every server has been handled, so a failure part-way leaves
            // commit-on-end unset when end() runs.
            tran.setCommitOnEnd(true);
        }
        catch (Exception exc) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR,
                "RadiusAuthServerTemplate",
                    "discoverRadiusAuthServerTemplates",
                    exc);
            // Every exception, including an InternalException from a server, is logged and
            // rewrapped under the code COMMON-1.
            throw new InternalException("COMMON-1", exc);
        }
        finally {
            try {
                if (tran != null) {
                    // end() runs on success and failure alike; if it throws, that exception is
                    // wrapped too and, being raised from finally, replaces any exception already
                    // leaving the catch block.
                    tran.end();
                }
            }
            catch (Exception exc1) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR,
                    "RadiusAuthServerTemplate",
                        "discoverRadiusAuthServerTemplates",
                        exc1);
                throw new InternalException("COMMON-1", exc1);
            }
        }
    }

}
