/*
 * Holds one operand that the polling XML defines and works out its value on demand. setAttributes
 * makes the operand one of four kinds: a Class.field attribute read from a query result, a named
 * system value, a typed constant, or a named variable. verify rejects operands that are
 * incomplete, and eval returns the value for one device, poll unit and row.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

public class Value implements XMLDataObjectReaderIf, HelperIf, EvalIf{
	/**
	 * The attribute text splits at its first dot into a class part and a field part.
	 */
	private String _attribute=null, _attr_class=null, _attr_name=null;
	private String _systemvalue=null;
	private String _constant=null;
	private String _datatype=null;
	private String _variable=null;
	/**
	 * Only the attribute kind excludes the others; the system value, constant and variable flags
	 * can all be true together, and eval then uses the first in that order.
	 */
	private boolean _isAttribute = false, _isSystemValue = false, _isConstant = false, _isVariable = false;
	
	public void addChild(XMLDataObjectReaderIf obj) throws XMLParseException{

	}
	
	public void appendText(String text) throws XMLParseException{

	}

	public void setAttributes(Map attributes) throws XMLParseException{
		_attribute = (String) attributes.get("attribute");
		if(_attribute != null && _attribute.length() > 0){
			// For example, "A.b.c" gives the class "A" and the field "b.c"; "A" alone gives the
			// class "A" and a null field, which verify then rejects.
			int idx = _attribute.indexOf('.');
			_attr_class = idx < 0 ? _attribute : _attribute.substring(0, idx);
			_attr_name = idx < 0 ? null : _attribute.substring(idx+1, _attribute.length());
			_isAttribute = true;
			return;
		}

		// Reached only when no attribute was given, so a non-empty attribute hides every other
		// key.
		_systemvalue = (String) attributes.get("systemvalue");
		if(_systemvalue != null && _systemvalue.length() > 0){
			_isSystemValue = true;
		}

		_constant = (String) attributes.get("constant");
		if(_constant != null && _constant.length() > 0){
			_isConstant = true;
		}
		// The datatype is read even without a constant, but only a constant uses it.
		_datatype = (String) attributes.get("datatype");
		
		_variable = (String) attributes.get("variable");
		if(_variable != null && _variable.length() > 0){
			_isVariable = true;
		}
	}

	public String getAttribute(){
		return _attribute;
	}

	public String getAttributeClass(){
		return _attr_class;
	}

	public String getAttributeName(){
		return _attr_name;
	}

	public String getSystemvalue(){
		return _systemvalue;
	}

	public String getConstant(){
		return _constant;
	}
	
	public String getDataType(){
		return _datatype;
	}
	
	public boolean isAttribute(){
		return _isAttribute;
	}
	
	public boolean isSystemValue(){
		return _isSystemValue;
	}
	
	public boolean isConstant(){
		return _isConstant;
	}

	public boolean isVariable(){
		return _isVariable;
	}
	
	public String getVariable(){
		return _variable;
	}
	
	public void print() throws Exception{
		if(_isAttribute)
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Attribute", _attr_class, _attr_name);
		else if(_isSystemValue)
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "System Value", _systemvalue);
		else if(_isConstant)
			AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Constant", _constant, "DataType", _datatype);
		else if (_isVariable)
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Variable", _variable);
	}

	/**
	 * A flag is set only for a non-empty value, so the null and empty checks apart from the
	 * attribute field mostly act as guards; a constant also needs one of the four datatype names,
	 * spelled exactly.
	 */
	public void verify(PollUnit theUnit) throws Exception{
		if(_isAttribute){
			if((_attr_class == null) || (_attr_class.length() == 0) || (_attr_name == null) || _attr_name.length() == 0)
				throw new Exception("Invalid Attribute:" + _attr_class +"." + _attr_name);
		}
		if(_isSystemValue){
			if((_systemvalue == null) || (_systemvalue.length() == 0))
				throw new Exception("Invalid System Value:" + _systemvalue);
		}
		if(_isConstant){
			if((_constant == null) || (_constant.length() == 0))
				throw new Exception("Invalid Constant Value:" + _constant);
			if (_datatype == null  || _datatype.length() == 0)
				throw new Exception("Must provide datatype for constant.");
			if (!_datatype.equals("String") && !_datatype.equals("Integer") && !_datatype.equals("Long") && !_datatype.equals("Boolean"))
				throw new Exception("Invalid datatype. Only String, Integer, Lonng and Boolean is supported.");
		}
		if (_isVariable){
			if((_variable == null) || (_variable.length() == 0))
				throw new Exception("Invalid Variable Value:" + _variable);
		}
	}

	public Object eval(DeviceIf aDev, PollUnit theUnit,
			QueryResult queryResult, OutputObject parent, String[] indexKeys, Object[] values, Map<String, Object> variables) throws Exception {
		
		// With a null query result an attribute operand falls through to the final return null,
		// because the other flags are false for it.
		if(_isAttribute && queryResult != null){
			return queryResult.getAttribute(_attr_class, _attr_name, indexKeys, values);
		}
		else if(_isSystemValue){
			// These three names are matched in any letter case and take priority over any value
			// stored under the same name.
			if(_systemvalue.equalsIgnoreCase("SwitchIpAddress"))
				return aDev.getDeviceIpAddress();
			if(_systemvalue.equalsIgnoreCase("SwitchObject"))
				return aDev.getDeviceObject();
			if(_systemvalue.equalsIgnoreCase("PollUnit"))
				return theUnit;
			
			// Lookup order is per-device value, then task value, then system value; the first
			// non-null value wins.
			Object ret = theUnit.getPollTask().getDeviceValue(aDev.getDeviceIpAddress(), _systemvalue);
			if(ret != null)
				return ret;
			
			ret = theUnit.getPollTask().getTaskValue(_systemvalue);
			if(ret != null)
				return ret;

			return theUnit.getPollTask().getSystemValue(_systemvalue);
		}
		else if(_isConstant){
			// Integer and Long parsing throws NumberFormatException on non-numeric text; the
			// Boolean is true only for "true" in any letter case, so every other text gives false.
			if (_datatype.equals("String"))
				return _constant;
			else if (_datatype.equals("Integer"))
				return new Integer(_constant);
			else if (_datatype.equals("Long"))
				return new Long(_constant);
			else if (_datatype.equals("Boolean"))
				return new Boolean(_constant);
		}else if(_isVariable){
			// A name with no entry in the map gives null.
			return variables.get(_variable);
		}
		
		return null;
	}
}
