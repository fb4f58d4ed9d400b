/*
 * Holds a polling step, set up from XML attributes, that reads every persisted row of a table-like
 * metadata class for a device instead of querying the device. setAttributes fills the fields that
 * verify, pollDevice and the accessors read later, so it must run first. verify requires a
 * registered class that is not flagged as a singleton in the device. pollDevice collects all
 * stored objects whose deviceIpAddress matches the device and adds a copy of that list to a
 * QueryResult under the alias, or under the object name when there is no alias.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersistenceTableQuery implements XMLDataObjectReaderIf,
        HelperIf, PollIf {
    private String _object;

    private String _alias = null;

    private String _exceptionHandler = null;

    private boolean _notifyDeviceStatusChange = false;

    public PersistenceTableQuery() {
    }

    public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
    }

    public void appendText(String text) throws XMLParseException {
    }

    /**
     * A key missing from the map sets its field to null; the notify flag turns on only for "true"
     * in any letter case, and any other value leaves it unchanged.
     */
    public void setAttributes(Map map) throws XMLParseException {
        _object = (String) map.get("object");
        _alias = (String) map.get("alias");
        _exceptionHandler = (String) map.get("exceptionHandler");
        
        String nsc = (String) map.get("notifyDeviceStatusChange");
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
                "The PersistenceTableQuery object is ", _object);
        if (_alias != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                    "The PersistenceTableQuery alias is ", _alias);
        }
    }

    public void verify(PollUnit holder) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Verifying PersistenceTableQuery", _object);

        // Verify if name attribute in the type is specified
        if ((_object == null) || (_object.length() == 0)) {
            // Checking the name first keeps null or empty names away from the metadata lookups.
            throw new Exception("No object name provided for "
                    + "PersistenceTableQuery.");
        }

        // Verify if Metadata is registered
        if (MetadataUtil.getFQCN(_object) == null) {
            throw new Exception("Metadata Class " + _object
                    + " doesn't exist.");
        }

        // Verify if object associated to this Metadata is truely a
        // table object.
        if (MetadataRepository.getClassMetadata(_object).isSingletonClassInDevice == true) {
            // This is the reverse of the scalar check: singleton classes are rejected here and are
            // accepted only by PersistenceScalarQuery.
            throw new Exception("Not allow PersistenceTableQuery on "
                    + "scalar object in class " + _object);
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Verified PersistenceTableQuery", _object);
    }

    public QueryResult pollDevice(DeviceIf device, PollUnit holder)
    {
        // The result is created before the query so that a failure still returns it, with the
        // exception attached.
        QueryResult finalResult = new QueryResult(device, holder);
        // query data
        ConfigurationService configService = ConfigurationService.getInstance();

        List moList = null;
        try {
            Class objectClass = DriverUtil.loadMetaDataClass(_object);
            QueryCriteria qc = new QueryCriteria(objectClass);
            qc.setExpression(Exprs.eq("deviceIpAddress", device
                    .getDeviceIpAddress()));
            moList = configService.getObjectsByQuery(qc);
        } catch (Exception e) {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL,
                    device.getDeviceIpAddress(),
                    "PersistenceTableQuery failed for", _object, e);
            // After a failure moList stays null, so the no-entries trace below is also logged.
            finalResult.setException(e);
        }
        // Only a null list counts as having no entries, so an empty list from the query is still
        // added as an empty result under the name.
        if (moList == null) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
                    device.getDeviceIpAddress(),
                    "No entries from PersistenceTableQuery", _object);
        } else {
            String resultName = (_alias == null) ? _object : _alias;
            // The list is copied, so the result does not hold the instance returned by
            // getObjectsByQuery.
            finalResult.addResult(resultName, new ArrayList(moList));
        }
        return finalResult;
    }

    public String getObjectNameFromAlias(String alias) {
        // Maps only the configured alias back to the object name: with alias "aps" and object "X",
        // "aps" gives "X", while "X" or null gives null.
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
