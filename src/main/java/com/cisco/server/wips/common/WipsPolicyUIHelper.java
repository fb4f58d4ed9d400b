/*
 * Answers questions about the wIPS policy definition (WIDsPolicyUIDefn.xml beside this class):
 * the names of severities, alarms and categories by id, and the top category of an alarm.
 */
package com.cisco.server.wips.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.wips.WIDsPolicyUIDefnDocument;
import com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn;
import com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyAlarm;
import com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.PolicyCategories.PolicyCategory;
import com.cisco.server.wips.WIDsPolicyUIDefnDocument.WIDsPolicyUIDefn.Severities.Severity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A lazily created singleton. All three maps are filled once in the constructor and only read
 * afterwards.
 */
public class WipsPolicyUIHelper {

    /**
     * A relative resource name, so getResourceAsStream looks for it in this class's package.
     */
    private static final String POLICY_UI_DEFN_FILE = "WIDsPolicyUIDefn.xml";
    private static final String NOT_AVAILABLE = "N/A";

    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static WipsPolicyUIHelper instance;

    /**
     * Each map is keyed by id. When the definition repeats an id, the later entry replaces the
     * earlier one.
     */
    private Map<Integer, String> severityNames = new HashMap<Integer, String>();
    private Map<Integer, PolicyAlarm> alarms = new HashMap<Integer, PolicyAlarm>();
    private Map<Integer, PolicyCategory> categories = new HashMap<Integer, PolicyCategory>();

    /**
     * Synchronized so that two first callers cannot build two instances. If loading fails, the
     * instance is still kept with whatever was read and is never retried, so lookups then return
     * "N/A" or -1.
     */
    public static synchronized WipsPolicyUIHelper getInstance() {
        if (instance == null)
            instance = new WipsPolicyUIHelper();
        return instance;
    }

    private WipsPolicyUIHelper() {
        InputStream in = null;
        try {
            in = getClass().getResourceAsStream(POLICY_UI_DEFN_FILE);
            WIDsPolicyUIDefn defn = WIDsPolicyUIDefnDocument.Factory.parse(
                    in).getWIDsPolicyUIDefn();
            // Severities and categories are optional in the definition, so both are null-checked;
            // alarms are read as an array.
            if (defn.getSeverities() != null)
                for (Severity s : defn.getSeverities().getSeverityArray())
                    severityNames.put((int) s.getId(), s.getName());
            for (PolicyAlarm a : defn.getPolicyAlarmArray())
                alarms.put((int) a.getId(), a);
            if (defn.getPolicyCategories() != null)
                for (PolicyCategory c : defn.getPolicyCategories().getPolicyCategoryArray())
                    categories.put(c.getId(), c);
        } catch (Exception e) {
            // Logged instead of thrown, so the maps keep the entries added before the failure.
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "WipsPolicyUIHelper", "WipsPolicyUIHelper", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * The name of a wIPS severity, such as "Critical"; "N/A" for an unknown one.
     */
    public String getSeverity(int severityId) {
        String name = severityNames.get(severityId);
        return (name != null) ? name : NOT_AVAILABLE;
    }

    public String getPolicyAlarmNameById(int alarmId) {
        PolicyAlarm alarm = alarms.get(alarmId);
        return (alarm != null) ? alarm.getName() : NOT_AVAILABLE;
    }

    /**
     * The id of the category at the top of the alarm's category tree, or -1.
     */
    public int getPolicyAlarmTopCategoryIdByAlarmId(int alarmId) {
        PolicyAlarm alarm = alarms.get(alarmId);
        if (alarm == null)
            return -1;
        PolicyCategory category = categories.get(alarm.getCategoryID());
        // Starts at the alarm's own category. If that category is not in the map, the loop never
        // runs and this id is returned unchanged, not -1.
        int id = alarm.getCategoryID();
        // Climb while the parent names another known category.
        for (int depth = 0; category != null && depth < categories.size(); depth++) {
            String parent = category.getParentCategory();
            PolicyCategory up = null;
            try {
                // A parent that is missing, not numeric or not in the map ends the climb at the
                // current category.
                up = (parent != null) ? categories.get(Integer.parseInt(parent.trim())) : null;
            } catch (NumberFormatException e) {
                up = null;
            }
            if (up == null)
                break;
            id = up.getId();
            category = up;
        }
        return id;
    }

    /**
     * A null, non-numeric or unknown id gives "N/A"; a null id fails at trim and reaches the
     * catch.
     */
    public String getCategoryNameById(String categoryId) {
        try {
            PolicyCategory category = categories.get(Integer.parseInt(categoryId.trim()));
            return (category != null) ? category.getName() : NOT_AVAILABLE;
        } catch (Exception e) {
            return NOT_AVAILABLE;
        }
    }
}
