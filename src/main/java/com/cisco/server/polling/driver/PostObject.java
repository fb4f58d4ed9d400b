/*
 * Runs a per-object hook configured from XML: the class attribute names a PostObjectJavaCallIf
 * implementation, and each Value child becomes one argument. verify creates the object and
 * verifies the arguments against the poll unit, and it must precede process. process evaluates
 * every Value against the device, poll unit, query result and output descriptor. It then invokes
 * the object with those same inputs, the scheduled poll time and the evaluated list.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.ArrayList;
import java.util.Map;

public class PostObject implements XMLDataObjectReaderIf, HelperIf {
    private String _classname;
    private ArrayList _params;
    
    private PostObjectJavaCallIf _theObject;
    
    public PostObject() {
        _params = new ArrayList();
        _theObject = null;
    }
    
    /**
     * Non-Value children are ignored; kept Values stay in document order.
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
    
    public void print()throws Exception  {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostObject classname is ", _classname);
        if (_params != null) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.print();
            }
        }
    }
    
    public void verify(PollUnit pollUnit) throws Exception {
        if (_classname == null || _classname.length() == 0) {
            throw new Exception("No class name provided for PostObject.");
        }
        
        try {
            // Creation failures, including a ClassCastException for a class of the wrong type,
            // become one Exception naming the class.
            _theObject = (PostObjectJavaCallIf)DriverUtil.createObjectFromClass(_classname);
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
     * Arguments are evaluated anew on each call because they depend on the current device and
     * result; two Value children yield a two-element list in declaration order.
     */
    public void process(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, OutputObject descriptor, long scheduledPollTime) throws Exception {
        try {
            ArrayList parameters = null;
            if (_params != null) {
                parameters = new ArrayList();
                for (int ii = 0; ii < _params.size(); ii++) {
                    Value value = (Value)_params.get(ii);
                    Object obj = value.eval(device, pollUnit, queryResult, descriptor, null, null, null);
                    parameters.add(obj);
                }
            }
            
            _theObject.invoke(device, pollUnit, queryResult, descriptor, scheduledPollTime, parameters);
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers cannot tell whether the hook ran.
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PostObject", _classname, e);
        }   
    }
}
