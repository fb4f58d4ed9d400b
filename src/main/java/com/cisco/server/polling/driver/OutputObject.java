package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * One kind of managed object a poll unit writes for each device. Read from an OutputObject
 * element: "object" names the metadata class, "keys" is a comma separated list of
 * "Result.attribute" references that identify a record, and "persist" is "add" (the default: a
 * new row per record, as for statistics), "update" (the stored object with the record's key
 * values is updated, or added when there is none yet) or "none" (the records only go to the
 * hooks). Each object of the result named by the first key gives one record; with no keys, each
 * object of the result named like the output object does. Without
 * OutputAttribute children a record's own object is stored when it is of the output class.
 * Children: PreObject, PreRecord, Variable, OutputAttribute, PostRecord, PostObject.
 */
public class OutputObject implements XMLDataObjectReaderIf, HelperIf {

    private static final String PERSIST_ADD = "add";
    private static final String PERSIST_UPDATE = "update";
    private static final String PERSIST_NONE = "none";

    private String _object;
    private String[] _keys = new String[0];
    private String _persist = PERSIST_ADD;
    private Class _objectClass;

    private PreObject _preObject;
    private PostObject _postObject;
    private PreRecord _preRecord;
    private PostRecord _postRecord;
    private ArrayList<Variable> _variables = new ArrayList<Variable>();
    private ArrayList<OutputAttribute> _attributes = new ArrayList<OutputAttribute>();

    public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
        if (child instanceof OutputAttribute) {
            _attributes.add((OutputAttribute) child);
        } else if (child instanceof Variable) {
            _variables.add((Variable) child);
        } else if (child instanceof PreRecord) {
            _preRecord = (PreRecord) child;
        } else if (child instanceof PostRecord) {
            _postRecord = (PostRecord) child;
        } else if (child instanceof PreObject) {
            _preObject = (PreObject) child;
        } else if (child instanceof PostObject) {
            _postObject = (PostObject) child;
        } else {
            throw new XMLParseException("Unexpected child in OutputObject " + _object);
        }
    }

    public void appendText(String text) throws XMLParseException {
    }

    public void setAttributes(Map map) throws XMLParseException {
        _object = (String) map.get("object");
        String keys = (String) map.get("keys");
        if (keys != null && keys.trim().length() > 0) {
            _keys = keys.trim().split("\\s*,\\s*");
        }
        String persist = (String) map.get("persist");
        if (persist != null) {
            _persist = persist;
        }
    }

    public String getObjectName() {
        return _object;
    }

    /** The "Result.attribute" references that identify a record. */
    public String[] getKeys() {
        return _keys;
    }

    public List<OutputAttribute> getOutputAttributes() {
        return _attributes;
    }

    public void print() throws Exception {
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "The OutputObject is", _object, _persist);
        for (int i = 0; i < _keys.length; i++) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The OutputObject key is", _keys[i]);
        }
        for (Variable v : _variables) {
            v.print();
        }
        for (OutputAttribute a : _attributes) {
            a.print();
        }
    }

    public void verify(PollUnit pollUnit) throws Exception {
        if (_object == null || _object.length() == 0) {
            throw new Exception("No object name provided in the OutputObject.");
        }
        if (!PERSIST_ADD.equals(_persist) && !PERSIST_UPDATE.equals(_persist) && !PERSIST_NONE.equals(_persist)) {
            throw new Exception("Invalid persist value " + _persist + " in OutputObject " + _object);
        }
        for (int i = 0; i < _keys.length; i++) {
            if (_keys[i].indexOf('.') <= 0) {
                throw new Exception("Invalid key " + _keys[i] + " in OutputObject " + _object);
            }
        }
        _objectClass = DriverUtil.loadMetaDataClass(_object);
        if (_preObject != null) {
            _preObject.verify(pollUnit);
        }
        if (_preRecord != null) {
            _preRecord.verify(pollUnit);
        }
        for (Variable v : _variables) {
            v.verify(pollUnit);
        }
        for (OutputAttribute a : _attributes) {
            a.verify(pollUnit);
        }
        if (_postRecord != null) {
            _postRecord.verify(pollUnit);
        }
        if (_postObject != null) {
            _postObject.verify(pollUnit);
        }
    }

    /**
     * Builds and stores the records of one device.
     *
     * @return the managed objects built, or null when the PreObject hook skipped the device
     */
    public List persist(DeviceIf device, PollUnit pollUnit, QueryResult result, long timestamp) throws Exception {
        if (_preObject != null && !_preObject.process(device, pollUnit, result, this, timestamp)) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(), "PreObject skipped", _object);
            return null;
        }
        List<ManagedObject> objects = new ArrayList<ManagedObject>();
        List sources = new ArrayList();
        List<Object[]> records = getRecords(result, sources);
        for (int r = 0; r < records.size(); r++) {
            Object[] record = records.get(r);
            if (_preRecord != null && !_preRecord.process(device, pollUnit, result, record, this, timestamp)) {
                continue;
            }
            Map<String, Object> variables = new HashMap<String, Object>();
            for (Variable v : _variables) {
                variables.put(v.getVariableName(), v.eval(device, pollUnit, result, this, _keys, record, variables));
            }
            Object source = sources.get(r);
            ManagedObject mo = (_attributes.isEmpty() && _objectClass.isInstance(source)) ? (ManagedObject) source
                    : (ManagedObject) _objectClass.getDeclaredConstructor().newInstance();
            for (OutputAttribute a : _attributes) {
                Object value = a.eval(device, pollUnit, result, this, _keys, record, variables);
                if (value == null) {
                    value = a.getDefaultValue();
                }
                if (value != null) {
                    mo.setAttributeValue(a.getAttributeName(), value);
                }
            }
            if (_postRecord != null && !_postRecord.process(device, pollUnit, result, record, this, mo, timestamp)) {
                continue;
            }
            objects.add(mo);
        }
        store(objects);
        if (_postObject != null) {
            // an output whose query gave no result hands its hook none (the hooks return on null)
            _postObject.process(device, pollUnit, result.getResult(source()) == null ? null : result, this, timestamp);
        }
        return objects;
    }

    /**
     * The key values of each record: one per object of the result named by the first key, taken
     * from that object's key attributes; keys of other results are read from their object that
     * matches the values found so far. With no keys, one record per object of the result named
     * like the output object; none when there is no such result. The object behind
     * each record goes to sources: with no OutputAttribute it is stored itself when it is of the
     * output class.
     */
    private List<Object[]> getRecords(QueryResult result, List sources) {
        List<Object[]> records = new ArrayList<Object[]>();
        String source = source();
        List objects = result.getResult(source);
        if (objects == null) {
            return records;
        }
        for (Object obj : objects) {
            if (obj == null) {
                continue;
            }
            Object[] record = new Object[_keys.length];
            for (int i = 0; i < _keys.length; i++) {
                int dot = _keys[i].indexOf('.');
                String name = _keys[i].substring(0, dot);
                String attr = _keys[i].substring(dot + 1);
                if (name.equals(source)) {
                    record[i] = QueryResult.getAttributeValue(obj, attr);
                } else {
                    String[] known = new String[i];
                    System.arraycopy(_keys, 0, known, 0, i);
                    record[i] = result.getAttribute(name, attr, known, record);
                }
            }
            records.add(record);
            sources.add(obj);
        }
        return records;
    }

    /** The result the records come from: the first key's, or the one named like the output object. */
    private String source() {
        return _keys.length == 0 ? _object : _keys[0].substring(0, _keys[0].indexOf('.'));
    }

    private void store(List<ManagedObject> objects) throws Exception {
        if (PERSIST_NONE.equals(_persist) || objects.isEmpty()) {
            return;
        }
        ConfigurationService configService = ConfigurationService.getInstance();
        // each record is stored on its own: one that fails is logged and the others stay
        for (ManagedObject mo : objects) {
            UserTransaction transaction = PersistenceService.getInstance().beginTransaction("OutputObject.persist");
            try {
                ManagedObject stored = null;
                if (PERSIST_UPDATE.equals(_persist)) {
                    try {
                        stored = configService.getObjectByKeyProperties(_object, keyProperties(mo));
                    } catch (ObjectNotFoundException e) {
                        // a record not stored yet is added
                    }
                }
                if (stored != null && _attributes.isEmpty()) {
                    // with no OutputAttribute the record's own object is stored in the stored one's place
                    mo.setObjectId(stored.getObjectId());
                    mo.setLockVersion(stored.getLockVersion());
                    stored = mo;
                }
                if (stored != null) {
                    for (OutputAttribute a : _attributes) {
                        stored.setAttributeValue(a.getAttributeName(), mo.getAttributeValue(a.getAttributeName()));
                    }
                    configService.updateObject(stored);
                } else {
                    configService.addObject(mo);
                }
                transaction.setCommitOnEnd(true);
            } catch (Exception e) {
                AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Storing a record failed", _object, e);
            } finally {
                transaction.end();
            }
        }
    }

    /** The built object's values of the key attributes, by attribute name. */
    private Map keyProperties(ManagedObject mo) {
        Map<String, Object> props = new LinkedHashMap<String, Object>();
        for (int i = 0; i < _keys.length; i++) {
            String attr = _keys[i].substring(_keys[i].indexOf('.') + 1);
            props.put(attr, mo.getAttributeValue(attr));
        }
        return props;
    }
}
