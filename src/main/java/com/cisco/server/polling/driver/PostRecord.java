/*
 * Runs a per-record hook configured from XML: the class attribute names a PostRecordJavaCallIf
 * implementation, and each Value child becomes one argument. verify creates the object and
 * verifies the arguments, and it must precede process. process evaluates each Value against the
 * device, poll unit, query result, descriptor, the descriptor's keys and the current records. It
 * then invokes the object with the records, the descriptor and the managed object.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.ArrayList;
import java.util.Map;

public class PostRecord implements XMLDataObjectReaderIf, HelperIf{
    private String _classname;
    private ArrayList _params;
    
    private PostRecordJavaCallIf _theObject;
    
    public PostRecord() {
        _params = new ArrayList();
        _theObject = null;
    }
    
    /**
     * Only Value children are kept, in document order, which sets the argument order.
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
    
    
    public void print() throws Exception  {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostRecord classname is ", _classname);
        if (_params != null) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.print();
            }
        }
    }
    
    public void verify(PollUnit pollUnit) throws Exception {
        if (_classname == null || _classname.length() == 0) {
            throw new Exception("No class name provided for PostRecord.");
        }
        
        try {
            // A class that cannot be created or is not a PostRecordJavaCallIf becomes one
            // Exception naming the class.
            _theObject = (PostRecordJavaCallIf)DriverUtil.createObjectFromClass(_classname);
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
    
    /**
     * The managed object goes only to invoke, not to Value evaluation, and invoke receives no poll
     * unit.
     */
    public boolean process(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, Object[] records, OutputObject descriptor, ManagedObject mo, long scheduledPollTime) throws Exception {
        boolean canProceed = true;
        
        try {
            ArrayList parameters = null;
            if (_params != null) {
                parameters = new ArrayList();
                for (int ii = 0; ii < _params.size(); ii++) {
                    Value value = (Value)_params.get(ii);
                    // descriptor.getKeys() is read once per Value, so a null descriptor throws
                    // whenever Value children exist. That lands in the catch below, as does any
                    // invoke failure.
                    Object obj = value.eval(device, pollUnit, queryResult, descriptor, descriptor.getKeys(), records, null);
                    parameters.add(obj);
                }
            }            
            canProceed = _theObject.invoke(device, queryResult, records, descriptor, mo, scheduledPollTime, parameters);
            return canProceed;
        } catch (Exception e) {
            // Errors are logged, not rethrown.
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PostRecord", _classname, e);
        }
        return canProceed;
    }
}
