/*
 * Describes a device report whose attributes, query, parameters, attribute groups and partitioning
 * are all forwarded to an internal TabularReport, while filters, graphs and reference resolution
 * are no-ops. A processor class is loaded by name in setProcessor and instantiated on each
 * getProcessor call, so setProcessor must succeed before getProcessor is used. Two brace-syntax
 * strings such as "Class{a,b}Other{c}" configure it: the class-properties string is parsed at once
 * into a class-to-properties map that getClassPropertiesGroup turns into ClassProperties objects,
 * and the key-property string is parsed on each getKeyProperties call to read attribute values
 * from a ManagedObject.
 */
package com.cisco.server.reports.descriptor.device;

import com.cisco.server.common.ClassProperties;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportElementIf;
import com.cisco.server.reports.descriptor.ReportParseException;
import com.cisco.server.reports.descriptor.ReportQuery;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.reports.device.DeviceReportGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceReport extends ReportDescriptor {
  /**
   * Holds the attributes and query; the report-descriptor methods below forward to it instead of
   * keeping their own copies.
   */
  private TabularReport _tr = new TabularReport();
  private String _reportName;
  private String _displayName;

  private String _processorClassName = null;
  /**
   * Non-null only after Class.forName succeeded in setProcessor, which is also when _processorBool
   * becomes true.
   */
  private Class<?> _processorClass = null;
  private boolean _preprocessor = false;
  private boolean _processorBool = false;
  private String _deviceQueryMethod = null;
  private String _keyProperties = null;
  private String _parentClass = null;
  private String _deviceQueryClass = null;
  /**
   * Class name to property names, null until setClassProperties runs; a value is null when its
   * group had no "{" part.
   */
  HashMap<String, String[]> _classPropertyMap = null;

  @Override
  public boolean acceptElement(ReportElementIf rei) throws ReportParseException {
    return false;
  }

  @Override
  public Set allObjectNames() {
    return _tr.allObjectNames();
  }

  @Override
  public String getFilterName(String queryName) {
    return null;
  }

  @Override
  public boolean hasFilter() {
    return false;
  }

  public int type() {
    return _tr.type();
  }

  @Override
  public void addGraphs(Map graphs) {}

  @Override
  public List parameters() {
    return _tr.parameters();
  }

  @Override
  public boolean isPartitionable() {
    return _tr.isPartitionable();
  }

  @Override
  public Set allAttributeGroups() {
    return _tr.allAttributeGroups();
  }

  public void setQuery(String query) throws Exception {
    _tr.setQuery(query);
  }

  public ReportQuery getQuery() {
    return _tr.query();
  }

  @Override
  public void resolveReferences(Map reportReferences) throws Exception {}
  
  public void setDeviceQueryClass (String clazz) {
	  _deviceQueryClass = clazz;
  }
  
  public String getDeviceQueryClass () {
	  return _deviceQueryClass;
  }
  
  public void setParentClass (String parentClass) {
	  _parentClass = parentClass;
  }
  
 public String getParentClass () {
	  return _parentClass;
  }

  public void setKeyPropertyString (String keyProperties) {
	  _keyProperties = keyProperties;
  }
  
  public String getKeyPropertyString () {
	  return _keyProperties;
  }
  
  /**
   * Repeated calls add to the same map, and a class name seen again replaces its earlier property
   * array.
   */
  public void setClassProperties (String groups) {
	  setClassPropertiesGroup(groups);
  }
  
  public HashMap<String, String[]> getClassPropertiesMap () {
	  return _classPropertyMap;
  }
  
  public void setDeviceQueryMethod (String methodName) {
	  _deviceQueryMethod = methodName;
  }
  
  public String getDeviceQueryMethod () {
	  return _deviceQueryMethod;
  }
  
  public void setPreprocessorBool (boolean flag) {
	  _preprocessor = flag;
  }
  
  public boolean isPreprocessor() {
	  return _preprocessor;
  }

  @Override
  public void setReportName(String reportName) {
    _reportName = reportName;
  }

  @Override
  public String reportName() {
    return _reportName;
  }

  @Override
  public void setDisplayName(String name) {
    _displayName = name;
  }

  public String getDisplayName() {
    return _displayName;
  }

  public boolean isProcessorClass() {
    return _processorBool;
  }

  @Override
  public void setProcessor(String processor) throws Exception {
    _processorClassName = processor;

    try {
      _processorClass = Class.forName(_processorClassName);
      _processorBool = true;
    } catch (Exception e) {
      String msg = "Error creating instance of processor class: " + _processorClassName + " for report: " + _reportName + ". Reason: " + e.getMessage();
      throw new ReportParseException(msg);
    }
  }

  public DeviceReportGenerator getProcessor() throws Exception {
    // Builds a new instance on every call through the no-argument constructor; a class that is not
    // a DeviceReportGenerator fails at the cast.
    return (DeviceReportGenerator) _processorClass.newInstance();
  }

  @Override
  public void addAttribute(ReportAttribute ra) {
    _tr.addAttribute(ra);
  }

  public ReportAttribute[] attributes() {
    return _tr.allAttributes();
  }
  
  /**
   * Example "A{x,y}B{z}" splits on "}" into "A{x,y" and "B{z", then on "{", giving A mapped to
   * [x,y] and B mapped to [z]. Nothing is trimmed, so "A{x}, B{y}" stores the second class as " B"
   * with a leading space.
   */
  private void setClassPropertiesGroup (String groups) {
	  
	  if (_classPropertyMap == null)
		  _classPropertyMap = new HashMap<String, String[]>();
	  
	  String className = null;
	  String[] classAndProperties = null;
	  
	  String[] elementGroups = groups.split("}");
	  String[] elementsOfAGroup = null;
	  for (int i = 0 ; i < elementGroups.length; i++) {
		  classAndProperties = elementGroups[i].split("\\{");
		  // The -1 limit keeps empty pieces, and the loop below takes the first non-empty one, so
		  // ",A" yields A; a group whose class part is all empty is skipped.
		  String[] classes = classAndProperties[0].split(",", -1);
		  className = null;
		  
		  for (int j = 0; j < classes.length; j++) {
			  if (classes[j].length() != 0) {
				  className = classes[j];
				  break;
			  }
		  }
    	  
		  elementsOfAGroup = null;
		  if (classAndProperties.length > 1) {
	    	  elementsOfAGroup = classAndProperties[1].split(",");
	      } 

	      if (className != null)
	    	  _classPropertyMap.put(className, elementsOfAGroup);   
      }
   }
 
   public List getClassPropertiesGroup () {
	  // The map must be set and non-empty: the do-while calls next() before any hasNext() check.
	  // Output order is the HashMap's iteration order.
	  ArrayList<Object> classPropertiesArr = new ArrayList<Object>(_classPropertyMap.size());
	  Iterator<String> iterator = _classPropertyMap.keySet().iterator();
	   
	  do {
		String className = iterator.next();
		ClassProperties obj = new ClassProperties(className);
			
		String[] attributesOfClass = _classPropertyMap.get(className);
		if (attributesOfClass != null && attributesOfClass.length > 0) {
			for (int i = 0 ; i < attributesOfClass.length; i++) {
				obj.addAttributeName(attributesOfClass[i].toString());
			}
		}

		classPropertiesArr.add(obj);
	  } while (iterator.hasNext());
      return classPropertiesArr;
  }
    
    /**
     * Example "Device{name,ip[address]}" stores key name with the value of attribute name, and key
     * address with the value of attribute ip; the class part before "{" is not read. A later entry
     * with the same key replaces an earlier one, and a null object yields null rather than an
     * empty map.
     */
    public HashMap<String, Object> getKeyProperties (ManagedObject managedObject) throws Exception {
      
	  if (managedObject == null) {
		  return null;
	  }
	  HashMap<String,Object> keyPropertyMap = new HashMap<String,Object>();
	  
      String attributeName = null;
	  String key = null;
	  
      String[] groups = _keyProperties.split("}");
      String elements[] = null;
      for (int i = 0 ; i < groups.length; i++) {
    	  elements = groups[i].split("\\{");
    	  
          if (elements.length > 1) {
        	  String[] classes = elements[1].split(",");
        	  if (classes != null) {
        		  for (int j = 0 ; j < classes.length; j++) {
        			 // Entry is "attribute" or "attribute[key]"
        			 String[] attributes = classes[j].split("\\[");
            		  	 
        			 attributeName = attributes[0];
        			 key = attributes[0];
        			 if (attributes.length == 2) {
        				  int bracketIndx = attributes[1].indexOf("]");
        			 	  // An entry containing "[" must also contain "]"; otherwise indexOf
        			 	  // returns -1 and substring throws.
        			 	  key = attributes[1].substring(0, bracketIndx);
        			 } 
        			 
        			 keyPropertyMap.put(key, managedObject.getAttributeValue(attributeName));
        		  }
        	  }
          }
    	  
      }
     
      return keyPropertyMap;
    }
}
