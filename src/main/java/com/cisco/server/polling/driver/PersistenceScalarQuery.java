/*
 * Holds a polling step, set up from XML attributes, that reads one persisted object for each
 * device instead of querying the device itself. setAttributes must run first, because verify,
 * pollDevice and the accessors only read the fields it fills. verify rejects a missing name, an
 * unregistered metadata class, or a class that is not a singleton in the device. pollDevice then
 * looks up the stored object whose deviceIpAddress matches the device and adds it to a
 * QueryResult.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersistenceScalarQuery implements XMLDataObjectReaderIf,
        HelperIf, PollIf {
    private String _object;

    private String _alias = null;

    private String _exceptionHandler = null;

    /**
     * Stays false unless setAttributes sees a notifyDeviceStatusChange value equal to "true", in
     * any letter case.
     */
    private boolean _notifyDeviceStatusChange = false;

    public PersistenceScalarQuery() {
    }

    public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
    }

    public void appendText(String text) throws XMLParseException {
    }

    /**
     * A key missing from the map sets its field to null, and each value is cast to String, so a
     * value of any other type throws ClassCastException.
     */
    public void setAttributes(Map map) throws XMLParseException {
        _object = (String) map.get("object");
        _alias = (String) map.get("alias");
        _exceptionHandler = (String) map.get("exceptionHandler");

        String nsc = (String) map.get("notifyDeviceStatusChange");
        // Any other value, such as "yes", leaves the flag as it was, and nothing here ever sets it
        // back to false.
        if (nsc != null) {
            if (nsc.equalsIgnoreCase("true")) {
                _notifyDeviceStatusChange = true;
            }
        }
    }

    public String getObjectName() {
        return _object;
    }

    public String getAlias() {
        return _alias;
    }

    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "The PersistenceScalarQuery object is ", _object);
        if (_alias != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                    "The PersistenceScalarQuery alias is ", _alias);
        }
    }

    public void verify(PollUnit holder) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Verifying PersistenceScalarQuery", _object);

        // Verify if name attribute in the type is specified
        if ((_object == null) || (_object.length() == 0)) {
            // The name check comes first so that the metadata lookups below never receive a null
            // or empty name.
            throw new Exception("No object name provided for "
                    + "PersistenceScalarQuery.");
        }

        // Verify if Metadata is registered
        if (MetadataUtil.getFQCN(_object) == null) {
            throw new Exception("Metadata Class " + _object
                    + " doesn't exist.");
        }

        // Verify if object associated to this Metadata is truely a scalar
        // object.
        if (MetadataRepository.getClassMetadata(_object).isSingletonClassInDevice == false) {
            // Scalar queries are accepted only for classes flagged isSingletonClassInDevice,
            // because pollDevice fetches a single object per device.
            throw new Exception("Not allow PersistenceScalarQuery on "
                    + "table object in class " + _object);
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Verified PersistenceScalarQuery", _object);
    }

    public QueryResult pollDevice(DeviceIf device, PollUnit holder)
    {
        // The result is created before the query so that it is still returned, with the exception
        // attached, when the query fails.
        QueryResult finalResult = new QueryResult(device, holder);
        // query data
        ConfigurationService configService = ConfigurationService.getInstance();
        ManagedObject mo = null;
        try {
            Class objectClass = DriverUtil.loadMetaDataClass(_object);
            QueryCriteria qc = new QueryCriteria(objectClass);
            qc.setExpression(Exprs.eq("deviceIpAddress", device
                    .getDeviceIpAddress()));
            mo = configService.getObjectByKeyQuery(qc);
        } catch (Exception e) {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL,
                    device.getDeviceIpAddress(),
                    "PersistenceScalarQuery failed for", _object, e);
            // After a failure mo stays null, so the no-entries trace below is also logged and no
            // entry is added.
            finalResult.setException(e);
        }
        if (mo == null) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
                    device.getDeviceIpAddress(),
                    "No entries from PersistenceScalarQuery", _object);
        } else {
            List moList = new ArrayList();
            moList.add(mo);
            // With alias "cpu" and object "X" the entry is keyed "cpu"; with no alias it is keyed
            // "X".
            String resultName = (_alias == null) ? _object : _alias;
            finalResult.addResult(resultName, moList);
        }
        return finalResult;
    }

    public String getObjectNameFromAlias(String alias) {
        // Returns the object name only when the argument equals the configured alias, so a null
        // argument, a missing alias, or the object name itself gives null.
        if ((alias != null) && alias.equals(_alias)) {
            return _object;
        } else {
            return null;
        }
    }

    public String getExceptionHandler() {
        return _exceptionHandler;
    }

    public boolean needsToNotifyDeviceStatusChange() {
        return _notifyDeviceStatusChange;
    }

}
