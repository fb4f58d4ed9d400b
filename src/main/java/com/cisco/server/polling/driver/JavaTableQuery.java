package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Like JavaScalarQuery, but the JavaTableQueryIf returns a list of rows that is stored as-is under
 * the alias or object name.
 */
public class JavaTableQuery implements XMLDataObjectReaderIf, HelperIf, PollIf {
    private String _object;
    private String _classname;
    private String _alias = null;
    private ArrayList _params = new ArrayList();
    private JavaTableQueryIf _theObject = null;
    private String _exceptionHandler = null;
    private boolean _notifyDeviceStatusChange = false;

    /**
     *
     * The JavaTableQuery constructor.  
     * 
     */
    public JavaTableQuery() {
    }

    /**
     * Add a object.
     *
     * @param xmldori the XMLDataObjectReaderIf object 
     * 
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws XMLParseException {
        // Only Value children become parameters, kept in document order.
        if (xmldori instanceof Value)
           _params.add(xmldori);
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
        _object = (String)map.get("object");
        _classname = (String)map.get("class");
        _alias  = (String)map.get("alias");

	String persistImmediately = (String)map.get("persistImmediately");
        _exceptionHandler  = (String)map.get("exceptionHandler");

 	String notify = (String)map.get("notifyDeviceStatusChange");
	// A missing value or anything other than "true", ignoring case, leaves notification off.
	if (notify != null && notify.equalsIgnoreCase("true"))
	    _notifyDeviceStatusChange = true;
   }

    /**
     * Get the object name.
     *
     * @return the object name 
     * 
     */
    public String getObjectName() {
        return _object;
    }

    /**
     * Get the class name.
     *
     * @return the class name 
     * 
     */
    public String getClassName() {
        return _classname;
    }

    /**
     * Get the alias name.
     *
     * @return the alias name
     *
     */
    public String getAlias() {
        return _alias;
    }

    /**
     * Print the object to the canonical output. 
     *
     * @exception Exception any exception happened during printing 
     * 
     */
    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                        "The JavaScalarQuery object is ", 
                                        _object);
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                        "The JavaScalarQuery classname is ", 
                                        _classname);
        if (_alias != null)
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                            "The JavaScalarQuery alias is ", 
                                            _alias);
    }


    /**
     * Verify the object committedness. 
     *
     * @exception Exception any exception happened during verification 
     * 
     */
     public void verify() throws Exception {
         // Performs the same checks as verify(PollUnit), plus trace logging; either form creates
         // the query object that pollDevice needs.
         AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                         "Verifying JavaTableQuery", _object);
         // Both the object name and the class name are required.
         if (_object == null || _object.length() == 0)
             throw new Exception("No object name provided for JavaScalarQuery.");

         if (_classname == null || _classname.length() == 0)
             throw new Exception("No class name provided for JavaScalarQuery.");

         try {
             // Any creation failure, including a class that does not implement JavaTableQueryIf,
             // is reported with the class name only.
             _theObject = (JavaTableQueryIf)DriverUtil.
                              createObjectFromClass(_classname);
         } catch (Exception e) {
             throw new Exception("Unable to create objetc from Class " +
                                 _classname);
         }

	 // The object name must resolve to a known metadata class.
	 if (MetadataUtil.getFQCN(_object) == null)
	     throw new Exception("Metadata Class " + _object + " doesn't exist.");
         AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                         "Verified JavaTableQuery", _object);
    }

    /**
     * Poll the device.
     *
     * @param aDevice the device to be polled
     * @param pUnit the enclosing poll unit
     *
     * @return the query result
     *
     */
     public QueryResult pollDevice(DeviceIf aDevice, PollUnit pUnit) {
         // Parameter failures are reported inside this result rather than thrown.
         QueryResult result = new QueryResult(aDevice, pUnit);

         ArrayList paramsObjects = new ArrayList();
         for (int i = 0; i < _params.size(); i++) {
              try {
                   Value parameter = (Value)_params.get(i);
                   // Null entries are skipped, so the argument list can be shorter than the
                   // parameter list.
                   if (parameter != null)
                       paramsObjects.add(parameter.eval(aDevice, pUnit, 
                                                        null, null, null, null, null));
              } catch (Exception e) {
                  // The first failing parameter ends the poll before query is called.
                  AesLogImpl.getInstance().error3(
                      AesLog.LOG_STATUS_POLL,
                      aDevice.getDeviceIpAddress(),
                      "Failed evaluate one of parameters in ", _object);
                  result.setException(e);
                  return result;
              }
         }

         List jolts = _theObject.query(aDevice, paramsObjects);
         // A null list leaves no entry for this key, unlike JavaScalarQuery, which stores a list
         // holding null; an empty list is still stored.
         if (jolts == null) {
             AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
                                             aDevice.getDeviceIpAddress(),
                                             "No entries from PersistenceTableQuery",
                                             _object);
             return result;
         }

         // When an alias is set it replaces the object name as the result key.
         result.addResult((_alias != null)? _alias : _object, jolts);
         return result;
    }

    /**
     * Get the parameters.
     *
     * @return the array list
     *
     */
    public ArrayList getParams() {
        // Returns the live list, not a copy.
        return _params;
    }

    /**
     * Set the parameters.
     *
     * @param params the array list
     *
     */
    public void setParams(ArrayList params) {
        _params = params;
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
         // Same checks as verify() without logging; each call creates a new query object,
         // replacing the previous one.
         if (_object == null || _object.length() == 0)
             throw new Exception("No object name provided for JavaTableQuery.");

         if (_classname == null || _classname.length() == 0)
             throw new Exception("No class name provided for JavaTableQuery.");

         try {
             _theObject = (JavaTableQueryIf)DriverUtil.
                              createObjectFromClass(_classname);
         } catch (Exception e) {
             throw new Exception("Unable to create objetc from Class " +
                                 _classname);
         }

	 if (MetadataUtil.getFQCN(_object) == null)
	     throw new Exception("Metadata Class " + _object + " doesn't exist.");
    }     

     
     /**
      * Get the object name from the alias name.
      *
      * @param aliasName the alias name
      * 
      * @return the object name
      * 
      */
     public String getObjectNameFromAlias(String aliasName) {
	 // aliasName must not be null; the result is null when it does not match the alias or no alias
	 // is set.
	 return aliasName.equals(_alias) ? _object : null;
     }
     
     /**
      * Get exception handler type.
      *
      * @return the exception handler type
      *
      */
     public String getExceptionHandler() {
         return _exceptionHandler;
     }   

     /**
      * Indicate whether we need to notify device status change.
      *
      * @return true or false
      *
      */
     public boolean needsToNotifyDeviceStatusChange() {
         return _notifyDeviceStatusChange;
     }
}
