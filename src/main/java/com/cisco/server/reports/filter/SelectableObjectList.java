package com.cisco.server.reports.filter;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data structure for maintaining a list of selectable objects. These
 * are multi-attribute objects that maintain attributes as strings.
 * These objects can be added as a string array and queried for
 * specific attribute values.
 * The data structure also allows filtering of the object list on
 * specific attribute values. The filtering operation produces a new
 * object corresponding to a subset from the original object list
 */
public class SelectableObjectList {
	// prototype for the list
	HashMap<String, Integer> _attrs = new HashMap<String, Integer>();
	// list of selectable objects
	ArrayList<SelectableObject> _slist = new ArrayList<SelectableObject>();
	
	/**
	 * Constructor for list of objects. The list must be initialized
	 * with a list of attribute names.
	 * @param attrs	list of attribute names
	 */
	public SelectableObjectList(String[] attrs) {
		if (attrs == null) {
			return;	// can't really add any values
		}
		for (int i=0; i<attrs.length; i++) {
			// Names are lowercased so lookups are case-insensitive; for {"Name", "ID"}, "name"
			// maps to 0 and "id" maps to 1. A repeated name keeps its last index.
			_attrs.put(attrs[i].toLowerCase(), new Integer(i));
		}
	}
	
	/**
	 * Copy constructor. Copies the attribute names from the
	 * previous object. Used to create a filtered object.
	 * @param attrs	list of attribute names
	 */
	private SelectableObjectList(HashMap<String, Integer> attrs) {
		// The filtered list shares this map with its source rather than copying it.
		_attrs = attrs;
	}
	
	/**
	 * Add a new object to the list. The number of strings
	 * in the object must match the number of attribute names
	 * defined.
	 * No check is made against the number of values and number
	 * of attributes in the list.
	 * @param values a list of string values for the attributes
	 */
	public void add(String[] values) {
		_slist.add(new SelectableObject(values));
	}
	
	/**
	 * Add a created SelectableObject object to the list
	 * @param obj
	 */
	public void add(SelectableObject obj) {
		_slist.add(obj);
	}
	
	/**
	 * Get a list of values for the give attribute name
	 * from all the objects in the list. This may be used
	 * to get a list of completion values. 
	 * Note: No check is made for having duplicate values
	 * @param attrName	attribute name
	 * @return	values of the attribute, one per object
	 * @throws FilterException	if there is no such attribute
	 */
	public List<String> getAttributeValues(String attrName) 
		throws FilterException {
		 // get the index for this attribute name
		Integer idx = _attrs.get(attrName.toLowerCase());
		if (idx == null) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
					"Cannot find attribute with name:", attrName);
			throw new FilterException("No such attribute");
		}
		List<String> vl = new ArrayList<String>();
		for (int i=0; i < _slist.size(); i++) {
			vl.add(_slist.get(i).get(idx.intValue()));
		}
		return vl;
	}
	
	/**
	 * Get an array of values corresponding to
	 * "select attrName from this where
	 * this.whereAttr=attrValue". 
	 * For example, for
	 * select mother from this where this.father=:<value>
	 * attrName is mother and whereAttr is father. It could return a single value or several, if
	 * more than one father is selected.
	 * @param attrName	select attribute name
	 * @param whereAttr	where attribute name
	 * @param attrValues an array of where attribute values that need to be matched
	 * @return	array of select attribute values; contains null where match 
	 * was not possible, or null if no value matched at all
	 * @throws FilterException	if either attribute name is unknown
	 */
	public String[] getAttributeValues(String attrName, 
			String whereAttr, String[] attrValues) 
		throws FilterException {
		// Results are positional: rarray[i] answers attrValues[i] and stays null when nothing
		// matches it.
		String[] rarray = new String[attrValues.length];
			
		boolean found = false;
		AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS,
				"Getting attribute:", attrName, 
				"where:", whereAttr, 
				"matches:", attrValues);
		// get the select attr index
		Integer sIdx = _attrs.get(attrName.toLowerCase());
		// get the where attr index
		Integer wIdx = _attrs.get(whereAttr.toLowerCase());
		if (sIdx == null || wIdx == null) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
					"Illegal attribute:", sIdx == null ?
							attrName : whereAttr);
			throw new FilterException("Illegal attribute");
		}
		for (SelectableObject o : _slist) {
			// idx restarts for each object and tracks i, so when several objects match the same
			// value, the last one in the list wins.
			int idx = 0;
			for (int i=0; i<attrValues.length; i++) {
				String attrValue = attrValues[i];
				if (o.matches(wIdx, attrValue)) {
					// add matching value for this attribute name
					rarray[idx] = o.get(sIdx);
					found = true;
				}
				idx++;
			}
		}
		if (!found) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
				"Failed to find matching attribute");
			// No match at all returns null, not an array of nulls.
			return null;
		}
		return rarray;
	}
	
	/**
	 * Filter the list based on the specified values for the given attribute.
	 * The new list contains the objects whose attribute matches one of the values.
	 * @param attr	attribute name to filter on
	 * @param values	values to match
	 * @return	new list with the matching objects
	 * @throws FilterException	if there is no such attribute
	 */
	public SelectableObjectList filter(String attr, String[] values)
		throws FilterException {
		Integer fIdx = _attrs.get(attr.toLowerCase());
		if (fIdx == null) {
			throw new FilterException("Illegal attribute for filtering");
		}
		// The new list holds the same SelectableObject instances as this one.
		SelectableObjectList sl = new SelectableObjectList(_attrs);
		for (int i=0; i < _slist.size(); i++) {
			SelectableObject so = _slist.get(i);
			for (int j=0; j<values.length; j++) {
				if (so.matches(fIdx, values[j])) {
					sl.add(so);
				}
			}
		}
		return sl;
	}
}
