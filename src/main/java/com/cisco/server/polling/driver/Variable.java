/*
 * Binds a name to a single child expression and evaluates it on demand. The parser sets the name
 * and the child, and verify requires both and then checks the child. eval returns the child's
 * result under a caught exception.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

public class Variable implements XMLDataObjectReaderIf, HelperIf, EvalIf{
	private String _name;
	private Object _value = null;
	
	/**
	 * Each added child replaces the previous one, so only the last child counts; verify and print
	 * cast it to HelperIf, and eval casts it to EvalIf.
	 */
	public void addChild(XMLDataObjectReaderIf obj) throws XMLParseException{
		_value = obj;
	}
	
	public void appendText(String text) throws XMLParseException{

	}

	public void setAttributes(Map attributes) throws XMLParseException{
		_name = (String)attributes.get("name");
	}
	
	public String getVariableName(){
		return _name;
	}
	
	public Object getValueObject(){
		return _value;
	}
	
	public void print() throws Exception{
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The OutputAttribute name is", _name);
		HelperIf vo = (HelperIf) _value;
		vo.print();
	}

	public void verify(PollUnit theUnit) throws Exception{
		if(_name == null || _name.length() == 0){
			throw new Exception("No name is provided in the Variable object"+_name);
		}
		if(_value == null){
			throw new Exception("No value is provided in the Variable object"+_name);
		}
		HelperIf vo = (HelperIf) _value;
		vo.verify(theUnit);
	}
	
	public Object eval(DeviceIf aDev, PollUnit theUnit, QueryResult queryResult,
			OutputObject parent, String[] indexKeys, Object[] values, Map<String, Object> variables)
			throws Exception {
		Object ret = null;
		// Any exception, including a failed cast of the child, is logged and turns into a null
		// result, so callers cannot tell a failure from a real null value.
		try{
			EvalIf vo = (EvalIf) _value;
			ret = vo.eval(aDev, theUnit, queryResult, parent, indexKeys, values, variables);
		}catch(Exception ex){
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Failed to eval", _name, ex);
		}
		return ret;
	}
}
