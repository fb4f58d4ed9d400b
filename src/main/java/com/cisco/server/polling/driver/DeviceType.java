package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

/**
 * Restricts a poll definition to one device type, or to every type when the "type" attribute is
 * "*".
 */
public class DeviceType implements XMLDataObjectReaderIf, HelperIf {
    private int _type = -1;
    /**
     * Match-all sentinel; it is positive, so a "*" filter passes verify.
     */
    private static final int _type_all  = 99999;
    
    /**
     *
     * The DeviceType constructor.
     *
     */
    public DeviceType() {
    }

    /**
     * Add a object.
     *
     * @param xmldori the XMLDataObjectReaderIf object
     *
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws XMLParseException {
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
        String stype = (String) map.get("type");
        // "*" and any value that does not parse as an integer both end as match-all; a bad value
        // is logged first.
        if (stype.equals("*")) {
            _type = _type_all;
            return;
        }
        try {
            _type = Integer.parseInt(stype);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                                            "Invalid device type", stype);
            _type = _type_all;
        }
    }

    /**
     * Get the device type.
     *
     * @return the device type
     *
     */
    public int getType() {
        return _type;
    }


    /**
     * Print the object to the canonical output.
     *
     * @exception Exception any exception happened during printing
     *
     */
    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                        "Applicable Device Type =", new Integer(_type));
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
         // Rejects zero, negative types and the initial -1, which remains when setAttributes never
         // ran.
         if (_type <= 0)
             throw new Exception("Invalid device type " + _type);
     }

     /**
      * Check whether the device type conforms with me.
      *
      * @param deviceType the device type
      *
      * @return true or false
      *
      */
     public boolean isSame(int deviceType) {
         // The match-all sentinel accepts any device type, e.g. isSame(7) is true for "*".
         return ((_type == _type_all) || (_type == deviceType));
     }

}
