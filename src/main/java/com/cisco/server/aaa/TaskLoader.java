/*
 * Reads Tasks.xml once at construction and turns its top-level elements into stored objects and
 * mappings. Task elements become TempTask records, url elements become UrlParamMapping entries in
 * maps the caller supplies, and group elements become UserGroup records linked to stored tasks.
 * Tasks and groups that already exist, looked up by name through ConfigurationService, are left
 * unchanged. loadUserGroups resolves task names against stored TempTask objects, so loadTasks
 * needs to run first for groups to receive newly added tasks.
 */
package com.cisco.server.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.admin.TempTask;
import com.cisco.server.managedobjects.admin.UserGroup;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the task definitions, the default user groups and the URL-to-task mappings from
 * Tasks.xml (beside this class): every task is stored as a TempTask if missing, every default
 * group as a UserGroup with its tasks if missing. Runs inside the caller's transaction.
 */
public class TaskLoader {

    public static final String TASKS_FILE = "Tasks.xml";

    /**
     * Parsed once; every load method reads this same tree.
     */
    private final Document doc;

    public TaskLoader() throws InternalException {
        // A relative name, resolved against this class's package.
        InputStream in = TaskLoader.class.getResourceAsStream(TASKS_FILE);
        if (in == null) {
            throw new InternalException("COMMON-1", TASKS_FILE + " not found");
        }
        try {
            try {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            } finally {
                // Closed whether parsing succeeds or throws; any parse or I/O error becomes an
                // InternalException.
                in.close();
            }
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Stores the missing tasks and fills the maps (when given) with the exact URLs and the URL
     * patterns.
     */
    public void loadTasks(Map<String, UrlParamMapping> urlMap, Map<String, UrlParamMapping> patternMap)
            throws Exception {
        for (Element task : elements("task")) {
            String name = task.getAttribute("name");
            // Only missing task names are added; a task element without a name attribute gives ""
            // because DOM getAttribute returns an empty string for an absent attribute.
            if (findTask(name) == null) {
                TempTask t = new TempTask();
                t.setTaskName(name);
                ConfigurationService.getInstance().addObject(t);
            }
        }
        // If either map is null, URL loading is skipped entirely; the tasks have already been
        // stored by this point.
        if (urlMap == null || patternMap == null) {
            return;
        }
        for (Element url : elements("url")) {
            String path = url.getAttribute("path");
            UrlParamMapping upm = new UrlParamMapping(path);
            // Collects allow elements at any depth under this url element.
            NodeList allows = url.getElementsByTagName("allow");
            for (int i = 0; i < allows.getLength(); i++) {
                Element a = (Element) allows.item(i);
                // attr yields null for an absent attribute, which UrlParamMapping reads as no
                // parameter or method restriction.
                upm.addTask(a.getAttribute("task"), attr(a, "param"), attr(a, "value"), attr(a, "method"));
            }
            // Only the exact value "true" marks a pattern; a repeated path replaces the earlier
            // mapping in its map.
            if ("true".equals(url.getAttribute("pattern"))) {
                patternMap.put(path, upm);
            } else {
                urlMap.put(path, upm);
            }
        }
    }

    /**
     * Stores the default user groups that are missing, with their tasks ("*" for all tasks).
     */
    public void loadUserGroups() throws Exception {
        for (Element group : elements("group")) {
            String name = group.getAttribute("name");
            if (findGroup(name) != null) {
                continue;
            }
            UserGroup ug = new UserGroup();
            ug.setUserGroupName(name);
            // Editable unless the attribute is exactly "false", so a missing attribute means
            // editable.
            ug.setIsEditable(!"false".equals(group.getAttribute("editable")));
            List<String> taskNames = new ArrayList<String>();
            String tasks = group.getAttribute("tasks");
            // The tasks attribute is "*" for every top-level task in file order, a comma list, or
            // empty for none. For example, "a , b" splits into "a" and "b", but whitespace at the
            // very start or end of the whole string is kept.
            if ("*".equals(tasks)) {
                for (Element task : elements("task")) {
                    taskNames.add(task.getAttribute("name"));
                }
            } else if (tasks.length() > 0) {
                taskNames.addAll(Arrays.asList(tasks.split("\\s*,\\s*")));
            }
            List<ManagedObject> taskObjects = new ArrayList<ManagedObject>();
            for (String taskName : taskNames) {
                TempTask t = findTask(taskName);
                // A name with no stored TempTask is logged and left out rather than failing the
                // whole group.
                if (t == null) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[TaskLoader] Unknown task in group " + name, taskName);
                } else {
                    taskObjects.add(t);
                }
            }
            ug.setAssociatedTempTasks(taskObjects);
            ConfigurationService.getInstance().addObject(ug);
        }
    }

    private List<Element> elements(String tag) {
        // getElementsByTagName finds descendants at any depth; the parent check keeps only direct
        // children of the root, so a task element nested inside a group is not counted as a task.
        NodeList nodes = doc.getDocumentElement().getElementsByTagName(tag);
        List<Element> list = new ArrayList<Element>(nodes.getLength());
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            if (e.getParentNode() == doc.getDocumentElement()) {
                list.add(e);
            }
        }
        return list;
    }

    private static String attr(Element e, String name) {
        // Tells an absent attribute (null) apart from an empty one, which getAttribute alone would
        // both report as "".
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    private static TempTask findTask(String name) throws InternalException {
        return (TempTask) find("TempTask", "taskName", name);
    }

    private static UserGroup findGroup(String name) throws InternalException {
        return (UserGroup) find("UserGroup", "userGroupName", name);
    }

    /**
     * A not-found lookup becomes null so callers can test for absence; other InternalExceptions
     * propagate.
     */
    private static ManagedObject find(String className, String key, String value) throws InternalException {
        try {
            Properties props = new Properties();
            props.setProperty(key, value);
            return ConfigurationService.getInstance().getObjectByKeyProperties(className, props);
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }
}
