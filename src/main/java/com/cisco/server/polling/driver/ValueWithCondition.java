/*
 * Pairs a Condition with a Value so that the value is produced only when the condition holds. The
 * parser supplies both as children, verify requires both, and eval returns either the value or
 * null.
 */
package com.cisco.server.polling.driver;

import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

public class ValueWithCondition implements XMLDataObjectReaderIf, HelperIf, EvalIf{
	private Value _value;
	private Condition _condition;
	
	/**
	 * A later child of the same type replaces the earlier one; children of other types are dropped
	 * silently.
	 */
	public void addChild(XMLDataObjectReaderIf obj) throws XMLParseException{
		if(obj instanceof Value)
			_value = (Value)obj;
		else if(obj instanceof Condition)
			_condition = (Condition) obj;
	}
	
	public void appendText(String text) throws XMLParseException{

	}

	public void setAttributes(Map attributes) throws XMLParseException{
	}
	
	public Value getValueObject(){
		return _value;
	}
	
	public Condition getConditionObject(){
		return _condition;
	}
	
	public void print() throws Exception{
		_condition.print();
		_value.print();
	}

	public void verify(PollUnit theUnit) throws Exception{
		if(_condition == null){
			throw new Exception("ValueWithCondition must contain a Condition tag.");
		}
		_condition.verify(theUnit);
		if(_value == null){
			throw new Exception("ValueWithCondition must contain a Value tag.");
		}
		_value.verify(theUnit);
	}
	
	public Object eval(DeviceIf aDev, PollUnit theUnit, QueryResult queryResult,
			OutputObject parent, String[] indexKeys, Object[] values, Map<String, Object> variables)
			throws Exception {
		// A null or false condition returns null without evaluating the value, so the value's
		// lookups or conversions never run in that case.
		Boolean ret = (Boolean)_condition.eval(aDev, theUnit, queryResult, parent, indexKeys, values, variables);
		if(ret != null && ret.booleanValue())
			return _value.eval(aDev, theUnit, queryResult, parent, indexKeys, values, variables);
		return null;
	}
}
