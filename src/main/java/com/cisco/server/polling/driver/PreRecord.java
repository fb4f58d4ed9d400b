/*
 * Runs a per-record hook configured from XML and returns its boolean answer. The class attribute
 * names a PreRecordJavaCallIf implementation, and each Value child becomes one argument. verify
 * creates the object and verifies the arguments, and it must precede process. process evaluates
 * each Value against the device, poll unit, query result, descriptor, the descriptor's keys and
 * the current records, then invokes the object. invoke itself receives no poll unit.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.ArrayList;
import java.util.Map;

public class PreRecord implements XMLDataObjectReaderIf, HelperIf{
    private String _classname;
    private ArrayList _params;
    
    private PreRecordJavaCallIf _theObject;
    
    public PreRecord() {
        _params = new ArrayList();
        _theObject = null;
    }
    
    /**
     * Only Value children are kept, in document order.
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws com.cisco.server.util.xmldata.XMLParseException {
        if (xmldori instanceof Value) {
            _params.add(xmldori);
        }   
    }

    public void appendText(String str) throws com.cisco.server.util.xmldata.XMLParseException {
    }

    public void setAttributes(Map map) throws com.cisco.server.util.xmldata.XMLParseException {
        _classname = (String)map.get("class");
    }
    
    public ArrayList getParams()     { return _params;    }
    public String    getClassname()  { return _classname; }
    
    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PreRecord classname is ", _classname);
        if (_params != null) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.print();
            }
        }
    }
    
    public void verify(PollUnit pollUnit) throws Exception {
        if (_classname == null || _classname.length() == 0) {
            throw new Exception("No class name provided for PreRecord.");
        }
        
        try {
            // A class that cannot be created or is not a PreRecordJavaCallIf becomes one Exception
            // naming the class.
            _theObject = (PreRecordJavaCallIf)DriverUtil.createObjectFromClass(_classname);
        } catch (Exception e) {
            throw new Exception("Unable to create objetc from Class " + _classname);
        }
        
        if (_params != null && _params.size() != 0) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.verify(pollUnit);
            }
        }
    }
    
    public boolean process(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, Object[] records, OutputObject descriptor, long scheduledPollTime) throws Exception {
        // Defaults to false, so any error yields false.
        boolean retValue = false; 
        try {
            ArrayList parameters = null;
            if (_params != null) {
                parameters = new ArrayList();
                for (int ii = 0; ii < _params.size(); ii++) {
                    Value value = (Value)_params.get(ii);
                    // descriptor.getKeys() is read once per Value, so with Value children a null
                    // descriptor throws and process returns false.
                    Object obj = value.eval(device, pollUnit, queryResult, descriptor, descriptor.getKeys(), records, null);
                    parameters.add(obj);
                }
            }
            
            // On a normal return the hook's own answer is passed back unchanged.
            retValue = _theObject.invoke(device, queryResult, records, descriptor, scheduledPollTime, parameters);
        } catch (Exception e) {
            // Errors are logged, not rethrown.
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PreRecord", _classname, e);
        }    
        
        return retValue;
    }
}
