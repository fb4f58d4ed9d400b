/*
 * Holds one polling definition read from XML and polls a single device with it. The XML reader
 * fills it through setAttributes and addChild, and verify must then succeed before pollDevice,
 * which uses the applicable-device and query children without null checks. pollDevice runs the
 * query and passes a failure to an optional handler class. It records the device's status on the
 * PollTask it is given and hands the result to the output child to persist. A lazily created map
 * lets helpers keep data on the unit between calls.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;

import java.util.HashMap;
import java.util.Map;

public class PollUnit implements XMLDataObjectReaderIf, HelperIf{
    private String _name;
    private String _description;
    
    private ApplicableDevice _applicableDevice;
    private Query _query;
    private Filter _filter;
    private Output _output;
    
    private PreNetwork _preNetwork;
    private PostNetwork _postNetwork;
    
    private PollTask _pollTask;
    
    private HashMap<String, Object> _customData;
    
    public PollUnit() {
        _applicableDevice = null;
        _query = null;
        _filter = null;
        _output = null;
    
        _preNetwork = null;
        _postNetwork = null;
      
        _pollTask = null;
        _customData = null;
   }
    
    /**
     * Each recognised type fills its own slot, so a repeated child replaces the earlier one;
     * children of any other type are ignored.
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws com.cisco.server.util.xmldata.XMLParseException {
        if (xmldori instanceof ApplicableDevice) {
            _applicableDevice = (ApplicableDevice)xmldori;
        }else if (xmldori instanceof Query) {
	     _query = (Query) xmldori;
        }else if (xmldori instanceof Filter) {
	     _filter = (Filter )xmldori;
        }else if (xmldori instanceof Output) {
	     _output = (Output)xmldori;
        }else if (xmldori instanceof PreNetwork) {
	    _preNetwork = (PreNetwork)xmldori;
        }else if (xmldori instanceof PostNetwork) {
	    _postNetwork = (PostNetwork)xmldori;
        }
    }
    
    public void appendText(String str) throws com.cisco.server.util.xmldata.XMLParseException {
    }
    
    /**
     * Absent attributes leave the field null; for example a map holding only name=cpu gives name
     * cpu and a null description.
     */
    public void setAttributes(Map map) throws com.cisco.server.util.xmldata.XMLParseException {
        _name = (String) map.get("name");
        _description = (String) map.get("description");
    }
    
    public ApplicableDevice getApplicableDevices() { return _applicableDevice; }
    public String getDescription()               { return _description;   }
    public Filter getFilter()                    { return _filter;        }
    public String getName()                      { return _name;          }
    public Output getOutput()                    { return _output;        }
    public PostNetwork getPostNetwork()          { return _postNetwork;       }
    public PreNetwork getPreNetwork()            { return _preNetwork;        }
    public Query getQuery()                      { return _query;         }
    
    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, _name, _description);
        if (_applicableDevice != null)   { _applicableDevice.print(); }
        if (_preNetwork != null)         { _preNetwork.print();       }
        if (_query != null)              { _query.print();            }
        if (_filter != null)             { _filter.print();           }
        if (_output != null)             { _output.print();           }
        if (_postNetwork != null)        { _postNetwork.print();          }
    }
    
    /**
     * Name, query, output and applicable device are required, and an empty name counts as missing.
     * Children are then verified in turn with this unit as context. The first failure propagates
     * and leaves later children unverified. The Pre/Post network hook children only create their
     * Java objects here.
     */
    public void verify(PollUnit pollUnit) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verifying PollUnit", _name);
        
        if (_name == null || _name.length() == 0 || _query == null || _output == null) {
            throw new Exception("invalid PollUnit " + _name);
        }

        if (_applicableDevice == null) {
            throw new Exception("No ApplicableDevice defined in the PollUnit.");
        }
        
        _applicableDevice.verify(this);
       
        if (_query == null) {
            throw new Exception("No Query defined in the PollUnit.");
        }
        
        _query.verify(this);
        
        if (_filter != null) {
            _filter.verify(this);
        }
        
        if (_output == null) {
            throw new Exception("No Otput defined in the PollUnit.");
        }
        
        _output.verify(this);
        
        if (_preNetwork != null) {
            _preNetwork.verify(this);
        }
        
        if (_postNetwork != null) {
            _postNetwork.verify(this);
        }
        
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verified PollUnit", _name);
    }
    
    
    /**
     * pollTask is stored first so that the query, handler and output, which all receive this unit,
     * can reach it through getPollTask. A device of a rejected type is only logged, and no status
     * is written for it.
     */
    public void pollDevice(DeviceIf device, long pollTime, PollTask pollTask) throws Exception {
        _pollTask = pollTask;
        if (!_applicableDevice.isDeviceTypeApplicable(device)) {
            AesLogImpl.getInstance().trace5(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(), "Device with type", new Integer(device.getDeviceType()), "is not supported in the PollUnit", _name);
            return;
        }
       
        //initially set pollOK = false.
        getPollTask().setDevicePollStatus(device, false);
        
        // Status was set to false just before this, so every early return below leaves the device
        // marked failed; only the persisting path sets it true.
        QueryResult queryResult = _query.pollDevice(device, this);
        if (queryResult.getException() != null) {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(), "Exception when query PollUnit", _name, queryResult.getException());
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PollUnit", "pollDevice", queryResult.getException());
            
            //log error exception
            //call custom processor if defined
            String handler = _query.getExceptionHandler();
            // The handler class named by the query is instantiated on each failing poll; a null or
            // empty name skips this step.
            if (handler != null && handler.length() > 0) {
                try {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PollUnit", "Exception from pollDevice. Invoking ExceptionHandler."); 
                    PollExceptionHandlerIf exch = (PollExceptionHandlerIf)DriverUtil.createObjectFromClass(handler);

                    if (exch != null) {
                        boolean canProceed = exch.processException(device, this, queryResult);
                        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "PollUnit", "ExceptionHandler", handler, "is processed");
                        // A false answer stops this poll here, before the canProceed check, with
                        // the status still false.
                        if (!canProceed) {
                            //do not poll any other queries.
                            AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "PollUnit", "ExceptionHandler", handler, "stopped other queries.");
                            return;
                        }
                    }
                }catch (Exception e) {
                    // Failures creating or running the handler are only logged, and control falls
                    // through to the canProceed check.
                    AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "PollUnit", "Unable to create objetc from Class ", handler);
                }
            }
            
            // The result has the final say: even after a handler ran, canProceed false means
            // nothing is persisted.
            if (!queryResult.canProceed()) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(), "Process is aborted. No data is being saved.");
                return;
            }
        }
        
        // Set before persisting, so an output failure still leaves the poll counted as successful.
        getPollTask().setDevicePollStatus(device, true);
        
        try {
            // Persist exceptions are logged and swallowed, so pollDevice returns normally.
            _output.persist(device, this, queryResult, pollTime);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(), "Exception when output PollUnit", _name, e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PollUnit", "pollDevice", e);
        }

    }
    
    public PollTask getPollTask() {
        return _pollTask;
    }
    
    public void setPollTask(PollTask pollTask) {
        _pollTask = pollTask;
    }
    
    /**
     * Delegates to the query child, so it throws NullPointerException until a Query has been
     * added.
     */
    public String getObjectNameFromAlias(String alias) {
        return _query.getObjectNameFromAlias(alias);
    }
    
    /**
     * The map is made on first use, and an existing key is overwritten.
     */
    public void setCustomData(String key, Object customData) {
        if (_customData == null) {
            _customData = new HashMap<String, Object>();
        }
        
        if (_customData == null) {
            return;
        }
        
        _customData.put(key, customData);
    }
    
    /**
     * Null when the key is null or empty, when nothing was stored yet, or when the key is absent.
     */
    public Object getCustomData(String key) {
        if (_customData == null || key == null || key.length() == 0) {
            return null;
        }
        return _customData.get(key);
    }
    
    public void clearCustomData(String key) {
        if (_customData != null) {
            Object obj = _customData.remove(key);
            if (obj != null) {
                obj = null;
            }
        }
    }
    
    /**
     * Drops the map altogether, so the next setCustomData starts a fresh one.
     */
    public void clearCustomData() {
        if (_customData != null) {
           _customData.clear();
           _customData = null;
        }
    }
 }
