package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Persists a poll result in three stages: an optional PreSwitch gate, then every OutputObject,
 * then an optional PostSwitch.
 */
public class Output implements XMLDataObjectReaderIf, HelperIf, PersistIf {
    private PreSwitch _preSwitch = null;
    private PostSwitch _postSwitch = null;
    private ArrayList _outputObjects = new ArrayList();

    /**
     *
     * The Output constructor.   
     *
     */
    public Output() {
    }

    /**
     * Add a object.
     *
     * @param xmldori the XMLDataObjectReaderIf object 
     * 
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws XMLParseException {
        // A repeated PreSwitch or PostSwitch child replaces the earlier one; other child kinds are
        // ignored.
        if (xmldori instanceof OutputObject)
            _outputObjects.add(xmldori);
        else if (xmldori instanceof PreSwitch)
            _preSwitch = (PreSwitch)xmldori;
        else if (xmldori instanceof PostSwitch)
            _postSwitch = (PostSwitch)xmldori;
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
    }

    /**
     * Get the pre switch.
     *
     * @return the pre switch object
     * 
     */
    public PreSwitch getPreSwitchObject() {
        return _preSwitch;
    }

    /**
     * Get the post switch.
     *
     * @return the post switch object
     * 
     */
    public PostSwitch getPostSwitchObject() {
        return _postSwitch;
    }


    /**
     * Get the output objects.
     *
     * @return the array list of OutputObject objects 
     * 
     */
    public ArrayList getOutputObjects() {
        return _outputObjects;
    }

    /**
     * Print the object to the canonical output. 
     *
     * @exception Exception any exception happened during printing 
     * 
     */
     public void print() throws Exception {
         if (_preSwitch != null)
             _preSwitch.print();
         for (int i = 0; _outputObjects != null && i < _outputObjects.size(); i++) {
	      ((OutputObject)_outputObjects.get(i)).print();
         }
         if (_postSwitch != null)
             _postSwitch.print();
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
         // Verification follows persist order: PreSwitch, then outputs, then PostSwitch.
         if (_preSwitch != null)
             _preSwitch.verify(pUnit);
	 // At least one OutputObject is required; persist relies on this list being non-null.
	 if (_outputObjects == null || _outputObjects.size() == 0)
             throw new Exception("No OutputObject included in the Output.");

         for (int i = 0; i < _outputObjects.size(); i++) {
              ((OutputObject)_outputObjects.get(i)).verify(pUnit);
         }
         if (_postSwitch != null)
             _postSwitch.verify(pUnit);
    }

    /**
     * Persist the result from device poll.
     *
     * @param aDevice the device under polling 
     * @param pUnit the enclosing poll unit
     * @param result the query result from device
     * @param timestamp the polling time stamp
     *
     * @return the list of persisted objects
     * 
     */
     public List persist(DeviceIf aDevice, PollUnit pUnit, QueryResult result, long timestamp) throws Exception {
         if (_preSwitch != null) {
	     // A false PreSwitch result skips the device: null is returned, nothing is persisted, and
	     // PostSwitch does not run.
	     if (!_preSwitch.process(aDevice, pUnit, result, timestamp)) {
                 AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
		                                 "Processing of device",
                                                 aDevice.getDeviceIpAddress(),
					         "is skipped based on PreSwitch result.");
	         return null;
             }
	 }

         // Objects are collected in OutputObject declaration order; a null list from one output
         // contributes nothing.
         List busList = new ArrayList();
         for (int i = 0; i < _outputObjects.size(); i++) {
              OutputObject oo = (OutputObject)_outputObjects.get(i);
	      if (oo != null) {
                   List tmpList = oo.persist(aDevice, pUnit, result, timestamp);
                   if (tmpList != null)
                       busList.addAll(tmpList);
              }
         }

         // Runs only after all outputs have persisted; its return value is ignored.
         if (_postSwitch != null)
             _postSwitch.process(aDevice, pUnit, result, timestamp);

	 // Returned even when empty, so null here always means the PreSwitch skipped the device.
	 return busList;
    } 
}
