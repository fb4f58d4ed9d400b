/*
 * Evaluates a boolean expression tree read from XML, where each Condition node has an operator
 * attribute and children that are nested Conditions, Values or BooleanJavaCalls. verify checks the
 * operator and the child counts recursively before polling. eval computes the node's Boolean from
 * its children for a given device and query context. The six comparison operators compare two
 * children through Comparable, LogicAnd and LogicOr stop early across any number of children, and
 * JavaCall and Boolean pass through a single child's result.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class Condition
    implements XMLDataObjectReaderIf, HelperIf, EvalIf
{

    /**
     * Set from the operator attribute and matched case-sensitively against the OPER_ constants
     * below.
     */
    private String _operator;
    /**
     * Holds children in XML order, which fixes the left and right operands of a comparison and the
     * evaluation order for LogicAnd and LogicOr.
     */
    private ArrayList _children;
    private static final String OPER_Equal = "Equal";
    private static final String OPER_NotEqual = "NotEqual";
    private static final String OPER_LogicAnd = "LogicAnd";
    private static final String OPER_LogicOr = "LogicOr";
    private static final String OPER_Greater = "Greater";
    private static final String OPER_Less = "Less";
    private static final String OPER_GreaterEqual = "GreaterEqual";
    private static final String OPER_LessEqual = "LessEqual";
    private static final String OPER_JavaCall = "JavaCall";
    private static final String OPER_Boolean = "Boolean";

    public Condition()
    {
        _children = new ArrayList();
    }

    public void addChild(XMLDataObjectReaderIf obj)
        throws XMLParseException
    {
        // Children of any other type are dropped without error, which can then make verify's
        // child-count checks fail.
        if(obj instanceof Condition)
            _children.add(obj);
        else
        if(obj instanceof Value)
            _children.add(obj);
        else
        if(obj instanceof BooleanJavaCall)
            _children.add(obj);
    }

    public void appendText(String s)
        throws XMLParseException
    {
    }

    public void setAttributes(Map map)
        throws XMLParseException
    {
        _operator = (String)map.get("operator");
    }

    public String getOperator()
    {
        return _operator;
    }

    public ArrayList getChildren()
    {
        return _children;
    }

    public void print()
        throws Exception
    {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Operator =", _operator);
        if(_children != null)
        {
            for(int i = 0; i < _children.size(); i++)
                ((HelperIf)_children.get(i)).print();

        }
    }

    public void verify(PollUnit pu)
        throws Exception
    {
        // A missing or empty operator is rejected. Children are verified before the count rule is
        // applied, so errors in nested nodes are reported first.
        if(_operator != null && _operator.length() != 0)
        {
            if(_children == null)
                throw new Exception("Condition must have child objects.");
            for(int i = 0; i < _children.size(); i++)
                ((HelperIf)_children.get(i)).verify(pu);

            // Each operator has its own child-count rule: JavaCall at most one, the six
            // comparisons exactly two, LogicAnd and LogicOr at least two, and Boolean exactly one.
            // Any other non-empty operator name passes with no count check.
            if(_operator.equals(OPER_JavaCall))
            {
                if(_children.size() > 1)
                    throw new Exception("Condition with operator " + _operator + " must have only one child object.");
            } else
            if(_operator.equals(OPER_Equal) || _operator.equals(OPER_NotEqual) || _operator.equals(OPER_Greater) || _operator.equals(OPER_Less) || _operator.equals(OPER_GreaterEqual) || _operator.equals(OPER_LessEqual))
            {
                if(_children.size() != 2)
                    throw new Exception("Condition with operator " + _operator + " must have two child objects.");
            } else
            if(_operator.equals(OPER_LogicAnd) || _operator.equals(OPER_LogicOr))
            {
                if(_children.size() < 2)
                    throw new Exception("Condition with operator " + _operator + " must have at least two child objects.");
            } else
            if(_operator.equals(OPER_Boolean))
            {
                if(_children.size() != 1)
                    throw new Exception("Condition with operator " + _operator + " must have only one child objects.");
            }
        } else
        {
            // Reached only when the operator is null or empty.
            throw new Exception("Inavlie operator: " + _operator);
        }
    }

    /**
     * Evaluates child 0, then child 1, and returns child0.compareTo(child1), so the sign follows
     * XML order. With children evaluating to 5 and 3 the result is positive, and Greater yields
     * true.
     */
    private int compare(DeviceIf device, PollUnit pu, QueryResult qr, OutputObject op, String[] attrNames, Object[] attrValues, Map<String, Object> attrVals)
        throws Exception
    {
        // keep the raw values so the failing classes can be logged
        Object val0 = null;
        Object val1 = null;
        Comparable arg0 = null;
        Comparable arg1 = null;
        try
        {
            // A mismatch such as Integer against String only fails inside compareTo below, which
            // lies outside this try, so that ClassCastException propagates as is.
            val0 = ((EvalIf)_children.get(0)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
            arg0 = (Comparable)val0;
            val1 = ((EvalIf)_children.get(1)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
            arg1 = (Comparable)val1;
        }
        catch(ClassCastException e)
        {
            // Logs the class names of whichever values were obtained before the failed cast; a
            // value not yet evaluated is logged as null.
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, "Objects in Condition don't have Comparable interface implemented.", val0 == null ? null : val0.getClass().getName(), val1 == null ? null : val1.getClass().getName(), e);
            throw new Exception("Unable to compare the objects.");
        }
        catch(Exception e)
        {
            // Any other evaluation failure is rethrown unchanged.
            throw e;
        }
        // A null from either child is an error rather than false, so a missing value makes the
        // whole condition throw.
        if(arg0 == null || arg1 == null)
            throw new Exception("Unable  to compare the two objects.");
        else
            return arg0.compareTo(arg1);
    }

    public Object eval(DeviceIf device, PollUnit pu, QueryResult qr, OutputObject op, String[] attrNames, Object[] attrValues, Map<String, Object> attrVals)
        throws Exception
    {
        Object ret = null;
        // Matching uses equals on _operator, so it must be non-null here, which verify ensures
        // only if it has run.
        if(_operator.equals(OPER_JavaCall))
            ret = ((BooleanJavaCall)_children.get(0)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
        else
        if(_operator.equals(OPER_Equal))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) == 0);
        else
        if(_operator.equals(OPER_NotEqual))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) != 0);
        else
        if(_operator.equals(OPER_Greater))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) > 0);
        else
        if(_operator.equals(OPER_Less))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) < 0);
        else
        if(_operator.equals(OPER_GreaterEqual))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) >= 0);
        else
        if(_operator.equals(OPER_LessEqual))
            ret = new Boolean(compare(device, pu, qr, op, attrNames, attrValues, attrVals) <= 0);
        else
        if(_operator.equals(OPER_LogicOr))
        {
            // LogicOr returns the first true child and skips the rest; for example, children true
            // followed by one that would throw yield true without evaluating the second.
            for(int i = 0; i < _children.size(); i++)
            {
                // Each child must yield a Boolean: another type throws ClassCastException, and
                // null throws NullPointerException on booleanValue.
                Boolean value = (Boolean)((EvalIf)_children.get(i)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
                if(value.booleanValue())
                    return value;
            }

            ret = Boolean.FALSE;
        } else
        if(_operator.equals(OPER_LogicAnd))
        {
            for(int i = 0; i < _children.size(); i++)
            {
                // LogicAnd returns the first false child, and the remaining children are not
                // evaluated.
                Boolean value = (Boolean)((EvalIf)_children.get(i)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
                if(!value.booleanValue())
                    return value;
            }

            ret = Boolean.TRUE;
        } else
        if(_operator.equals(OPER_Boolean))
            ret = (Boolean)((EvalIf)_children.get(0)).eval(device, pu, qr, op, attrNames, attrValues, attrVals);
        // An operator that matches none of the branches returns null.
        return ret;
    }

}
