/*
 * Runs a device-level hook configured from XML: the class attribute names a PostSwitchJavaCallIf
 * implementation, and each Value child becomes one argument. verify creates the object and
 * verifies the arguments, and it must precede process. process evaluates each Value against the
 * device, poll unit and query result, with no descriptor or records. It then invokes the object
 * with them, the scheduled poll time and the evaluated list, tracing before and after.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.ArrayList;
import java.util.Map;

public class PostSwitch implements XMLDataObjectReaderIf, HelperIf{
    private String _classname;
    private ArrayList _params;
    
    private PostSwitchJavaCallIf _theObject;
    
    public PostSwitch() {
        _params = new ArrayList();
        _theObject = null;
    }
    
    /**
     * Non-Value children are ignored; Values stay in document order.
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
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostSwitch classname is ", _classname);
        if (_params != null) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.print();
            }
        }
    }
    
    public void verify(PollUnit pollUnit) throws Exception {
        if (_classname == null || _classname.length() == 0) {
            throw new Exception("No class name provided for PostSwitch.");
        }
        
        try {
            // Creation failures, including a ClassCastException for a class of the wrong type,
            // become one Exception naming the class.
            _theObject = (PostSwitchJavaCallIf)DriverUtil.createObjectFromClass(_classname);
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
 
    public void process(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, long scheduledPollTime) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Processing PostSwitch ...", _classname);
        
        try {
            ArrayList parameters = null;
            if (_params != null) {
                // Holds one evaluated object per Value, in order; no Values gives an empty list.
                parameters = new ArrayList();
                for (int ii = 0; ii < _params.size(); ii++) {
                    Value value = (Value)_params.get(ii);
                    Object obj = value.eval(device, pollUnit, queryResult, null, null, null, null);
                    parameters.add(obj);
                }
            }
            
            _theObject.invoke(device, pollUnit, queryResult, scheduledPollTime, parameters);
            // The completion trace is written only when invoke returns normally.
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Processed PostSwitch ...", _classname);
        } catch (Exception e) {
            // Errors are logged and swallowed, so process returns normally either way.
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PostSwitch", _classname, e);
        }   
    }
}
