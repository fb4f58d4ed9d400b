/*
 * Turns a report scope (name, instance and instance key) into a map of search parameters, and can
 * join such a map into a URL query string with UTF-8-encoded values. Every scope that is handled
 * sets searchType, and some scopes add filter fields.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.report.SimpleReportSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class CustomizationHelper {
	public static final String SEARCH_TYPE = "searchType";

	public static HashMap<String, String> getParameters(SimpleReportSettings simpleReportSettings){
		return getParameters(simpleReportSettings.getScopeName(),
				simpleReportSettings.getScopeInstance(),
				simpleReportSettings.getScopeInstanceKey());
	}

	public static HashMap<String, String> getParameters(String scopeName, String scopeInstance, String scopeInstanceKey){
		HashMap<String, String> retVal = new HashMap<String,String>();
		// A null scope name or null instance gives an empty map, without even a searchType.
		if (scopeName == null || scopeInstance == null)
			return retVal;

		// "All Controllers" searches all clients. Any other instance is treated as a switch
		// address and passed as switchIp.
		if (scopeName.equals("Controller")) {
			//Controller
			if (scopeInstance.equals("All Controllers")) {
				retVal.put(SEARCH_TYPE, "allclients");
			}else {
				retVal.put(SEARCH_TYPE, "switch");
				retVal.put("switchIp", scopeInstance);
			}
		}else if(scopeName.equals("SSID")){
            //SSID
			retVal.put(SEARCH_TYPE, "allclients");
			if(!scopeInstance.equals("All SSIDs")){
				retVal.put("searchBySsid", "on");
				retVal.put("ssid", scopeInstance);
			}
		}else if (scopeName.equals("Floor Area")) {
			retVal.put(SEARCH_TYPE, "indoor");
			String[] fields = scopeInstanceKey.split(",");
			int level = Integer.parseInt(fields[1]);
			String value = fields[0];
			switch (level) {
			case 0:
				retVal.put("campus", value);
				break;
			case 1:
				retVal.put("building", value);
				break;
			case 2:
				retVal.put("floor", value);
				break;
			}
		}else {
			retVal.put(SEARCH_TYPE, "allclients");
		}

		return retVal;
	}

	/**
	 * Joins pairs as key=value& with a trailing '&'. Values are URL-encoded as UTF-8, and the
	 * order follows HashMap iteration, which is unspecified.
	 */
	public static String hash2QueryString(HashMap<String, String> hash){
		StringBuffer buffer = new StringBuffer();
		Iterator<String> iter = hash.keySet().iterator();
		while(iter.hasNext()){
			String key = iter.next();
			String value = hash.get(key);
			// A null value becomes the text "null" through string concatenation, because
			// encodeValue returns null.
			buffer.append(key+"="+encodeValue(value)+"&");
		}
		return buffer.toString();
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the checked exception is only
	 * wrapped and rethrown as unchecked.
	 */
	private static String encodeValue(String value){
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
