package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

/**
 * One named attribute of an output object, taken from a single child evaluator or, with no child,
 * from the default string.
 */
public class OutputAttribute implements XMLDataObjectReaderIf, HelperIf, EvalIf {
    private String _name;
    private String _defaultvalue;
    private Object _value = null;

    /**
     *
     * The OutputAttribute constructor.  
     * 
     */
    public OutputAttribute() {
    }

    /**
     * Add a object.
     *
     * @param xmldori the XMLDataObjectReaderIf object 
     * 
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws XMLParseException {
        // Only the last child is kept; it must implement HelperIf for print and verify, and EvalIf
        // for eval.
        _value = xmldori;
    } 

    /**
     * Set the text.
     *
     * @param text the text 
     * 
     */
    public void appendText(String text) throws XMLParseException {
    }


    /**
     * Set the attributes in a Map object.
     *
     * @param map the Map object 
     * 
     */
    public void setAttributes(Map map) throws XMLParseException {
        _name = (String)map.get("name");
        // The default applies only when there is no child, not when evaluation fails.
        _defaultvalue = (String)map.get("default");
    }

    /**
     * Get the attribute name.
     *
     * @return the attribute name
     *
     */
    public String getAttributeName() {
        return _name;
    }

    /**
     * Get the default value.
     *
     * @return the default value
     *
     */
    public String getDefaultValue() {
        return _defaultvalue;
    }


    /**
     * Get the value definition object
     * 
     * @return the value object
     * 
     */    
    public Object getValueObject() {
        return _value;
    }
    
    /**
     * Print the object to the canonical output. 
     *
     * @exception Exception any exception happened during printing 
     * 
     */
    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                        "The OutputAttribute name is", _name);
        if (_defaultvalue != null)
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                            "The OutputAttribute defaultvalue is", _defaultvalue);
        if (_value != null)
            ((HelperIf)_value).print();
    }

    /**
     * Verify the object committedness.
     *
     * @param pUnit the enclosing poll unit 
     *
     * @exception Exception any exception happened during verification 
     * 
     */
    public void verify(PollUnit pUnit) throws Exception {
        // A non-empty name is required before the child is verified.
        if (_name == null || _name.length() == 0)
             throw new Exception("No name provided in the OutputAttribute object.");

        if (_value != null)
            ((HelperIf)_value).verify(pUnit);
    }    

    /**
     * Evaluate the query result. 
     *
     * @param aDevice the device under polling
     * @param pUnit the enclosing poll unit
     * @param result the query result
     * @param outputObject the containing objects
     * @param entityNames the Entity names
     * @param entityValues the Entity values
     * @param instance the current busniess object instance
     * 
     * @return The value of the attribute
     * 
     * @exception Exception any exception happened during evaluation 
     * 
     */
    public Object eval(DeviceIf aDevice, PollUnit pUnit, QueryResult result,
                       OutputObject outputObject, String[] entityNames, 
                       Object[] entityValues, Map<String, Object> instance) throws Exception {
        // With no child, the default string is returned as-is, possibly null.
        if (_value == null)
	    return _defaultvalue;
        Object value = null;
	// An evaluation failure is logged and yields null rather than the default, so callers cannot
	// tell it apart from a null result.
	try {
            value = ((EvalIf)_value).eval(aDevice, pUnit, result, outputObject, 
	                                  entityNames, entityValues, instance);
	} catch (Exception e) {    
	    AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, 
					       aDevice.getDeviceIpAddress(), 
					       "Failed to eval", 
					       _name, e);
	}
	return value;
    }
}
