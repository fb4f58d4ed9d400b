package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts and settings of the report subsystem, from the bundle
 * com/cisco/server/reports/conf/ReportResources. Common names are the plain keys (messages, page
 * sizes, record limits); display names of report attributes are keyed
 * "&lt;report name&gt;.&lt;attribute&gt;" for one report, or "&lt;object name&gt;.&lt;attribute&gt;"
 * for every report showing that object's attribute.
 */
public class ReportResources {

    public static final String BUNDLE_NAME = "com.cisco.server.reports.conf.ReportResources";

    private static ReportResources _instance;

    private ResourceBundle _bundle;

    private ReportResources() {
        try {
            _bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        } catch (MissingResourceException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Cannot load report resources:", BUNDLE_NAME);
        }
    }

    public static synchronized ReportResources instance() {
        if (_instance == null) {
            _instance = new ReportResources();
        }
        return _instance;
    }

    private String get(String key) {
        if (_bundle == null || key == null) {
            return null;
        }
        try {
            return _bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The text of the key; a key the bundle does not hold is its own text.
     */
    public String commonName(String key) {
        String val = get(key);
        if (val == null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "No report resource for:", key);
            return key;
        }
        return val;
    }

    /**
     * The text of the key with {0}, {1}, ... replaced by the arguments.
     */
    public String getFormattedCommonName(String key, Object[] args) {
        String val = commonName(key);
        if (args == null || args.length == 0) {
            return val;
        }
        return MessageFormat.format(val, args);
    }

    /**
     * Display name of an attribute in one report, or null.
     */
    public String attributeDisplayName(String reportName, String attributeName) {
        return get(reportName + "." + attributeName);
    }

    /**
     * Display name of an object's attribute: the report's own name first, then the object's; null
     * when neither is given.
     */
    public String attributeDisplayName(String reportName, String objectName, String attributeName) {
        String val = attributeDisplayName(reportName, attributeName);
        return (val != null) ? val : get(objectName + "." + attributeName);
    }
}
