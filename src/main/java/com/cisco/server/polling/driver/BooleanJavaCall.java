/*
 * Represents an XML element that names a class implementing BooleanJavaCallIf, plus an ordered
 * list of Value parameters. verify must run before eval: it checks the class name, verifies each
 * Value, and creates the instance through DriverUtil into _theObject. eval then evaluates every
 * Value against the current device and query context. It passes the resulting list to the
 * instance's invoke and returns whatever that returns.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class BooleanJavaCall implements XMLDataObjectReaderIf, HelperIf, EvalIf
{
    private String _classname;

    private ArrayList _params;

    /**
     * Stays null until verify succeeds; eval calls through it, so eval before verify fails with a
     * NullPointerException.
     */
    private BooleanJavaCallIf _theObject;

    public BooleanJavaCall()
    {
        _params = new ArrayList();
        _theObject = null;
    }

    public void addChild(XMLDataObjectReaderIf obj)
        throws XMLParseException
    {
        // Only Value children become parameters, in XML order; other children are dropped.
        if(obj instanceof Value)
            _params.add(obj);
    }

    public void appendText(String text)
        throws XMLParseException
    {
    }

    public void setAttributes(Map map)
        throws XMLParseException
    {
        // Taken from the class attribute; it is left null when the attribute is absent, which
        // verify rejects.
        _classname = (String)map.get("class");
    }

    public String getClassname()
    {
        return _classname;
    }

    public ArrayList getParams()
    {
        return _params;
    }

    public void print()
        throws Exception
    {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "BooleanJavaCall classname is ", _classname);
        if(_params == null)
        {
            return;
        } else
        {
            for(int i = 0; i < _params.size(); i++)
                ((Value)_params.get(i)).print();

            return;
        }
    }

    public void verify(PollUnit pu)
        throws Exception
    {
        if(_classname == null || _classname.length() == 0)
            throw new Exception("No class name provided for BooleanJavaCall.");

        if(_params != null)
        {
            for(int i = 0; i < _params.size(); i++)
                ((Value)_params.get(i)).verify(pu);

        }
        try
        {
            _theObject = (BooleanJavaCallIf)DriverUtil.createObjectFromClass(_classname);
        }
        catch(Exception e)
        {
        	// The caught exception is not attached, so only the class name reaches the caller.
        	throw new Exception("Unable to create objetc from Class " + _classname);
        }
    }

    public Object eval(DeviceIf device, PollUnit pu, QueryResult qr, OutputObject outputObject, String[] attrNames, Object[] attrValues, Map<String, Object> attrVals)
        throws Exception
    {
        ArrayList params = null;
        if(_params != null)
        {
            // A new list is built on each call in the same order as _params; for example,
            // parameters [a, b] become [eval(a), eval(b)].
            params = new ArrayList();
            for(int i = 0; i < _params.size(); i++)
                params.add(((Value)_params.get(i)).eval(device, pu, qr, outputObject, attrNames, attrValues, attrVals));

        }
        return _theObject.invoke(device, params);
    }
}
