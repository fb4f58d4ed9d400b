/*
 * Holds the DeviceType entries parsed from an XML element and answers whether a polled device's
 * numeric type matches any of them. During parsing, addChild keeps only DeviceType children.
 * verify then checks each entry against the poll unit. isDeviceTypeApplicable compares
 * device.getDeviceType() with each entry through isSame and stops at the first match.
 */
package com.cisco.server.polling.driver;

import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class ApplicableDevice implements XMLDataObjectReaderIf, HelperIf
{
    /**
     * Created empty; with no DeviceType children the list stays empty, so verify passes and
     * isDeviceTypeApplicable returns false for every device.
     */
    ArrayList _deviceTypes = new ArrayList();

    public ApplicableDevice()
    {
    }

    public void addChild(XMLDataObjectReaderIf obj)
        throws XMLParseException
    {
        // Children of any other type are dropped without error.
        if(obj instanceof DeviceType)
            _deviceTypes.add(obj);
        
    }

    public void appendText(String s)
        throws XMLParseException
    {
    }

    public void setAttributes(Map map)
        throws XMLParseException
    {
    }

    /**
     * Returns the list itself, so changes made by a caller affect later matching.
     */
    public ArrayList getDeviceTypes()
    {
        return _deviceTypes;
    }

    public void print()
        throws Exception
    {
        if(_deviceTypes == null)
        {
            return;    
        } else
        {
            for(int i = 0; i < _deviceTypes.size(); i++)
                ((DeviceType)_deviceTypes.get(i)).print();

            return;
        }
    }

    public void verify(PollUnit pu)
        throws Exception
    {
        if(_deviceTypes != null)
        {
            for(int i = 0; i < _deviceTypes.size(); i++)
                ((DeviceType)_deviceTypes.get(i)).verify(pu);

        } else
        {
            throw new Exception("No device type defined in the AppliableDevice");
        }
    }

    public boolean isDeviceTypeApplicable(DeviceIf device)
    {
        boolean ret = false;
        
        // get the type of the device
        int t = device.getDeviceType(); 
        
        for(int i = 0; i < _deviceTypes.size(); i++)
        {
            DeviceType type = (DeviceType)_deviceTypes.get(i);
            if(type.isSame(t))
                return true;
            
        }
        return ret;
    }
}
