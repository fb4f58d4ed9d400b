/*
 * Holds the progress of a support request behind the object's own monitor. Every accessor is
 * synchronized, so a worker thread can set the status and append lines while another thread polls.
 * Readers get copies of the two lists, so lines added later never show up in a list already
 * returned.
 */
package com.cisco.server.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress and outcome of a support information request: status (10 running, 20 done, 30
 * failed), a summary, the status and error lines, and the file of the collected information.
 */
public class TaskResult {
    /**
     * Starts at 0 until setStatus is called, so a new result has none of the 10, 20 or 30 codes.
     */
    private int status;
    private String summary = "";
    private final List<String> statusList = new ArrayList<String>();
    private final List<String> errorList = new ArrayList<String>();
    /**
     * Stays null until setFileName is called.
     */
    private String fileName;

    public synchronized int getStatus() { return status; }
    public synchronized void setStatus(int v) { status = v; }
    public synchronized String getSummary() { return summary; }

    /**
     * Replaces the previous summary. setSummary("Copied ", "3", " files") gives "Copied 3 files".
     */
    public synchronized void setSummary(String... parts) {
        summary = join(parts);
    }

    public synchronized void addToStatusList(String... parts) {
        statusList.add(join(parts));
    }

    public synchronized void addToErrorList(String... parts) {
        errorList.add(join(parts));
    }

    public synchronized List<String> getStatusList() { return new ArrayList<String>(statusList); }
    public synchronized List<String> getErrorList() { return new ArrayList<String>(errorList); }
    public synchronized String getFileName() { return fileName; }
    public synchronized void setFileName(String v) { fileName = v; }

    /**
     * Joins the parts with no separator. A null part is appended as "null", and no parts give "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }
}
