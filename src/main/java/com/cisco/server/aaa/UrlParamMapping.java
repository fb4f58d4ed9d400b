package com.cisco.server.aaa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The tasks that allow a request to one URL (or URL pattern). Each entry names a task and may
 * narrow it to one HTTP method and to a request parameter whose value matches a pattern;
 * findTasks returns the tasks of the entries that match a request.
 */
public class UrlParamMapping {

    private final String url;
    private final List<Entry> entries = new ArrayList<Entry>();

    private static class Entry {
        String task;
        String param;
        String value;
        Pattern valuePattern;
        /** "post", "get" or null for both. */
        String method;
    }

    public UrlParamMapping(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addTask(String task, String param, String value, String method) {
        Entry e = new Entry();
        e.task = task;
        e.param = param;
        e.value = value;
        e.method = method == null ? null : method.toLowerCase();
        entries.add(e);
    }

    /**
     * Compiles the parameter value patterns; runs once after loading, before findTasks.
     */
    public void finishInit() {
        for (Entry e : entries) {
            if (e.param != null) {
                e.valuePattern = Pattern.compile(e.value == null ? ".*" : e.value);
            }
        }
    }

    public Collection<String> findTasks(Map params, boolean isPost) {
        Collection<String> tasks = new LinkedHashSet<String>();
        for (Entry e : entries) {
            if (e.method != null && e.method.equals("post") != isPost) {
                continue;
            }
            if (e.param != null && !paramMatches(params == null ? null : params.get(e.param), e.valuePattern)) {
                continue;
            }
            tasks.add(e.task);
        }
        return tasks;
    }

    private static boolean paramMatches(Object value, Pattern pattern) {
        if (value instanceof String[]) {
            for (String v : (String[]) value) {
                if (pattern.matcher(v).matches()) {
                    return true;
                }
            }
            return false;
        }
        return value != null && pattern.matcher(value.toString()).matches();
    }
}
