/*
 * Reads SecurityIndex.properties from beside this class once, into a fixed list of rules ordered
 * by property name, and serves them read-only to the scorer. Properties whose names do not start
 * with "rule." are ignored.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Loads the security index rules from SecurityIndex.properties (beside this class), once at
 * server start. A rule "rule.<id>=<class>|<attribute>|<insecure value>|<weight>|<issue>|<solution>"
 * counts against a controller each of its objects of that class whose attribute has that value.
 */
public class SecurityIndexPropertiesLoader {

    public static final String RULES_FILE = "SecurityIndex.properties";

    /** One rule of the security index. */
    public static class Rule {
        public String id;
        public String className;
        public String attribute;
        public String insecureValue;
        public int weight;
        public String issue;
        public String solution;
    }

    private static SecurityIndexPropertiesLoader instance = null;

    private final List<Rule> rules = new ArrayList<Rule>();

    private SecurityIndexPropertiesLoader() {
        Properties props = new Properties();
        try {
            // A missing file gives null here and so an empty rule set, with nothing logged.
            InputStream in = SecurityIndexPropertiesLoader.class.getResourceAsStream(RULES_FILE);
            if (in != null) {
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            // A read failure is logged and parsing goes on with whatever props holds.
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Cannot read " + RULES_FILE, e.getMessage());
        }
        // Names are sorted as strings, so "rule.10" comes before "rule.2".
        for (String name : new TreeSet<String>(props.stringPropertyNames())) {
            if (!name.startsWith("rule.")) {
                continue;
            }
            // The -1 limit keeps trailing empty fields: "A|b|c|5|issue|" gives six fields with an
            // empty solution; with fewer than six the rule is logged and skipped, and fields after
            // the sixth are ignored.
            String[] f = props.getProperty(name).split("\\|", -1);
            if (f.length < 6) {
                AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Bad security index rule", name);
                continue;
            }
            Rule r = new Rule();
            // The id is the name after the five-character "rule." prefix, e.g. "7" from "rule.7".
            r.id = name.substring(5);
            r.className = f[0].trim();
            r.attribute = f[1].trim();
            r.insecureValue = f[2].trim();
            // A weight that is not an integer throws NumberFormatException out of the constructor,
            // so createInstance leaves no instance.
            r.weight = Integer.parseInt(f[3].trim());
            r.issue = f[4].trim();
            r.solution = f[5].trim();
            rules.add(r);
        }
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new SecurityIndexPropertiesLoader();
        }
    }

    public static SecurityIndexPropertiesLoader getInstance() {
        createInstance();
        return instance;
    }

    public List<Rule> getRules() {
        // Callers get a read-only view; the list is filled only in the constructor.
        return Collections.unmodifiableList(rules);
    }
}
