/*
 * Holds resource bundle base names as shared string constants, so every caller refers to each
 * bundle by the same value.
 */
package com.cisco.server.util;

public interface ResourceBundleNames {

	/**
	 * Interface fields are implicitly public, static and final. Code that uses these compile-time
	 * constants copies their values in at compile time, so after a value changes, that code must
	 * be recompiled.
	 */
	public final static String ALERT_MESSAGE_BUNDLE = "AlertMessage";
	public final static String ALERT_HELP_BUNDLE = "AlertHelp";
	public final static String MANAGEDOBJ_HELP_BUNDLE = "managedobj";
    public final static String SERVER_BUNDLE = "server";
    public final static String MONITOR_BUNDLE = "monitor";
    public final static String PORTAL_BUNDLE = "portal";
    public final static String RULE_BASED_AUDIT = "ruleaudit";
    public final static String TOOLS = "tools";
    public final static String REPORT_BUNDLE = "report";
    public final static String LOCATION_BUNDLE = "location";
    public final static String MSE_BUNDLE = "mse";
    public final static String ERRORCODES_BUNDLE = "errorCodes";
	
}
