/*
 * Runs a network-level hook configured from XML: the class attribute names a PostNetworkJavaCallIf
 * implementation, and each Value child becomes one argument. verify creates the object and
 * verifies the arguments. It must run before process, which calls the object stored there. process
 * evaluates every Value with only the poll unit as context, since no device or result is passed.
 * It then invokes the object with the list and the scheduled time.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.ArrayList;
import java.util.Map;

public class PostNetwork implements XMLDataObjectReaderIf, HelperIf {
    private String _classname;
    private ArrayList _params;
    
    private PostNetworkJavaCallIf _theObject;
    
    public PostNetwork() {
        _params = new ArrayList();
        _theObject = null;
    }
    
    /**
     * Only Value children are kept, in document order, which is the argument order invoke
     * receives.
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
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostPoll classname is ", _classname);
        if (_params != null) {
            for (int ii = 0; ii < _params.size(); ii++) {
                Value value = (Value)_params.get(ii);
                value.print();
            }
        }
    }
    
    public void verify(PollUnit pollUnit) throws Exception {
        if (_classname == null || _classname.length() == 0) {
            throw new Exception("No class name provided for PostPoll.");
        }
        
        try {
            // Any failure here, including a ClassCastException when the class is not a
            // PostNetworkJavaCallIf, becomes one Exception naming the class.
            _theObject = (PostNetworkJavaCallIf)DriverUtil.createObjectFromClass(_classname);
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
     * All errors, including a call made before verify stored the object, are logged and not
     * rethrown.
     */
    public void process(PollUnit pollUnit, long scheduledTime) throws Exception {
        try {
            ArrayList parameters = null;
            if (_params != null) {
                // With no Value children the hook gets an empty list.
                parameters = new ArrayList();
                for (int ii = 0; ii < _params.size(); ii++) {
                    Value value = (Value)_params.get(ii);
                    Object obj = value.eval(null, pollUnit, null, null, null, null, null);
                    parameters.add(obj);
                }
            }
            
            _theObject.invoke(pollUnit, scheduledTime, parameters);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PostNetwork", _classname, e);
        }
    }
}
