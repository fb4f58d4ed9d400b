/*
 * Chooses between two QueryBlocks at poll time. The Condition is evaluated against the device with
 * no query context; true polls the first QueryBlock and false polls the second. addChild assigns
 * QueryBlocks in XML order, so the first becomes _query1 and each later one overwrites _query2.
 * verify requires the condition and both blocks, and alias lookups try the first block before the
 * second. The exceptionHandler and notifyDeviceStatusChange attributes are only stored and
 * returned by their getters.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

public class ConditionalQuery
    implements XMLDataObjectReaderIf, HelperIf, PollIf
{

    private Condition _condition;
    private QueryBlock _query1;
    private QueryBlock _query2;
    private String _exceptionHandler = null;
    private boolean _notifyDeviceStatusChange = false;

    public ConditionalQuery()
    {
        _condition = null;
        _query1 = null;
        _query2 = null;
    }

    public void addChild(XMLDataObjectReaderIf obj)
        throws XMLParseException
    {
        // A later Condition replaces an earlier one.
        if(obj instanceof Condition)
            _condition = (Condition)obj;
        else
        if(obj instanceof QueryBlock)
            if(_query1 == null)
                _query1 = (QueryBlock)obj;
            else
                _query2 = (QueryBlock)obj;
    }

    public void appendText(String s)
        throws XMLParseException
    {
    }

    public void setAttributes(Map map)
        throws XMLParseException
    {
        _exceptionHandler = (String)map.get("exceptionHandler");
        String notifyDeviceStatusChange = (String)map.get("notifyDeviceStatusChange");
        // "true" in any letter case enables notification; an absent or different value leaves it
        // false.
        if(notifyDeviceStatusChange != null && notifyDeviceStatusChange.equalsIgnoreCase("true"))
        {
          _notifyDeviceStatusChange = true;
        }
    }

    public QueryBlock getQuery1()
    {
        return _query1;
    }

    public QueryBlock getQuery2()
    {
        return _query2;
    }

    public void print()
        throws Exception
    {
        // Assumes verify has passed, since any null member throws here.
        _condition.print();
        _query1.print();
        _query2.print();
    }

    public void verify(PollUnit pu)
        throws Exception
    {
        if(_condition == null)
            throw new Exception("ConditionalQuery must contain Condition.");
        _condition.verify(pu);
        if(_query1 == null)
            throw new Exception("ConditionalQuery must contain two QueryBlocks.");
        _query1.verify(pu);
        if(_query2 == null)
            throw new Exception("ConditionalQuery must contain two QueryBlocks.");
        _query2.verify(pu);
    }

    public QueryResult pollDevice(DeviceIf device, PollUnit pu)
    {
        QueryResult ret = null;
        Boolean cond_val = null;
        try
        {
            // No query has run yet, so null is passed for the query result, output object and
            // attribute context.
            cond_val = (Boolean)_condition.eval(device, pu, null, null, null, null, null);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Exception when evaluating condition for ConditionalQuery", e);
            // On an exception the returned QueryResult carries it, so the caller sees the failure
            // and neither block is polled.
            ret = new QueryResult(device, pu);
            ret.setException(e);
        }
        // cond_val is also null when the condition itself returned null; the method then returns
        // null instead of a QueryResult.
        if(cond_val == null)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_STATUS_POLL, "Failed to evaluate condition in ConditionalQuery. No query block is processed.");
            return ret;
        }
        if(cond_val.booleanValue())
            ret = _query1.pollDevice(device, pu);
        else
            ret = _query2.pollDevice(device, pu);
        return ret;
    }

    public String getObjectNameFromAlias(String alias)
    {
        // When both blocks resolve an alias, the name from the first block wins.
        String ret = _query1.getObjectNameFromAlias(alias);
        if(ret == null)
            ret = _query2.getObjectNameFromAlias(alias);
        return ret;
    }

    public String getExceptionHandler()
    {
        return _exceptionHandler;
    }

    public boolean needsToNotifyDeviceStatusChange()
    {
        return _notifyDeviceStatusChange;
    }
}
