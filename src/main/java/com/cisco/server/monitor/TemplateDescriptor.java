/*
 * Holds the metadata for one report template or category. It is filled either by accept, from one
 * '$'-separated properties line, or through the setters. accept chooses which fields to fill from
 * the key before '=' (category, subcategory or template) and returns whether the line was
 * recognised. processorClass returns a class only after setProcessor has loaded it by name.
 * Descriptors sort by display name, and getTrimmedDisplayName shortens that name for display.
 */
package com.cisco.server.monitor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;

import java.util.StringTokenizer;

public class TemplateDescriptor
implements Comparable {
    private String _displayName = null;
    private String _name = null;
    private String _description = null;
    /**
     * Only set through setNoDataMessage; accept never fills it.
     */
    private String _noDataMessage;
    private String _category = null;
    /**
     * Filled only by a subcategory line; otherwise it stays null.
     */
    private String _parentCategory;
    private String _command = null;
    /**
     * Starts as an empty string rather than null, so a template line with only six fields leaves
     * the sub-command empty.
     */
    private String _subCommand = "";
    private static final TemplateDescriptor[] _noDesc = new TemplateDescriptor[0];
    private static final String DISPLAY_NAME_STR = "displayName";
    private static final String NAME_STR = "Name";
    private static final String CATEGORY_STR = "category";
    private static final String PARENTCATEGORY_STR = "parentcategory";
    private static final String PUBLIC_STR = "public";
    private static final String DESCRIPTION_STR = "description";
    private static final String NO_DATA_MESSAGE_STR = "noDataMessage";
    private static final int DEFAULT_TEMPLATE_ENTRY_LENGTH = 6;
    /**
     * accept can set the name without loading the class, so _processorClass stays null until
     * setProcessor succeeds.
     */
    private String _processorClassName;
    private Class<?> _processorClass;

    public String getCategory() {
        return this._category;
    }

    @Override
    public int compareTo(Object o) {
        // Any object that is not a descriptor makes this one sort first.
        if (!(o instanceof TemplateDescriptor)) {
            return -1;
        }
        // Both display names must be set, because String.compareTo throws on a null argument.
        return this.displayName().compareTo(((TemplateDescriptor)o).displayName());
    }

    // Parses a "key=value" line whose value fields are separated by '$'.
    public boolean accept(String arg) throws AesException {
        String astring;
        String value;
        StringTokenizer pair;
        boolean result = false;
        Object sublist = null;
        // StringTokenizer splits on every '=' and skips empty tokens, so only the text between the
        // first and second '=' is read as the value. A line with no value makes nextToken throw
        // NoSuchElementException.
        StringTokenizer params = new StringTokenizer(arg, "=");
        String key = params.nextToken();
        if (key.equals("category")) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_MONITOR, "Parsing category");
            value = params.nextToken();
            pair = new StringTokenizer(value, "$");
            // For example, "category=net$Network" sets name, description and category to "net" and
            // the display name to "Network". Any other field count leaves the fields untouched but
            // still returns true.
            if (pair.countTokens() == 2) {
                this._name = astring = pair.nextToken();
                String asString = astring;
                this._description = asString;
                this._category = asString;
                this._displayName = pair.nextToken();
            }
            result = true;
        } else if (key.equals("subcategory")) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_MONITOR, "Parsing subcategory");
            value = params.nextToken();
            pair = new StringTokenizer(value, "$");
            // Fewer than three fields is logged and returns false. Empty fields between '$' signs
            // are dropped by the tokenizer, so later values shift to earlier positions.
            if (pair == null || pair.countTokens() < 3) {
                AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "Error parsing subcategory in TemplateCategories.property: ", value);
                return result;
            }
            // count is the field position: 0 sets both name and category, 1 the display name and 2
            // the parent category. A fourth or later field is only logged.
            int count = 0;
            while (pair.hasMoreTokens()) {
                astring = pair.nextToken();
                switch (count) {
                    case 0: {
                        this._name = astring;
                        this._category = astring;
                        break;
                    }
                    case 1: {
                        this._displayName = astring;
                        break;
                    }
                    case 2: {
                        this._parentCategory = astring;
                        break;
                    }
                    default: {
                        AesLogImpl.getInstance().error1(AesLog.LOG_MONITOR, "In default case, shouldnt hit here.");
                    }
                }
                ++count;
            }
            result = true;
        } else if (key.equals("template")) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_MONITOR, "Parsing template entry ");
            value = params.nextToken();
            pair = new StringTokenizer(value, "$");
            // Six fields are required; a seventh, the sub-command, is optional, and anything after
            // it is only logged.
            if (pair == null || pair.countTokens() < 6) {
                AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "Error parsing line in TemplateCategories.property: ", value);
                return result;
            }
            int count = 0;
            // For example, "template=cpu$CPU Load$Load chart$p.Proc$show cpu$System" sets name
            // "cpu", display name "CPU Load", description, processor class name, command "show
            // cpu" and category "System".
            while (pair.hasMoreTokens()) {
                astring = pair.nextToken();
                switch (count) {
                    case 0: {
                        this._name = astring;
                        break;
                    }
                    case 1: {
                        this._displayName = astring;
                        break;
                    }
                    case 2: {
                        this._description = astring;
                        break;
                    }
                    case 3: {
                        this._processorClassName = astring;
                        break;
                    }
                    case 4: {
                        this._command = astring;
                        break;
                    }
                    case 5: {
                        this._category = astring;
                        break;
                    }
                    case 6: {
                        this._subCommand = astring;
                        break;
                    }
                    default: {
                        AesLogImpl.getInstance().error1(AesLog.LOG_MONITOR, "In default case, shouldnt hit here.");
                    }
                }
                ++count;
            }
            result = true;
        }
        return result;
    }

    public String name() {
        return this._name;
    }

    public String displayName() {
        return this._displayName;
    }

    public String category() {
        return this._category;
    }

    public String parentCategory() {
        return this._parentCategory;
    }

    public void print() {
        // Logged at trace level 0x10000; the processor and command lines appear only when those
        // fields are set.
        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "-- Print -- Template Name:", this._displayName, "Internal Name:", this._name);
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Category:", this._category);
        if (this._processorClassName != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Processor ClassName:", this._processorClassName);
        }
        if (this._command != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Command:", this._command);
        }
    }

    public String processorClassName() {
        return this._processorClassName;
    }

    public Class<?> processorClass() {
        return this._processorClass;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setDisplayName(String displayName) {
        this._displayName = displayName;
    }

    public String command() {
        return this._command;
    }

    public void setCommand(String c) {
        this._command = c;
    }

    public String subCommand() {
        return this._subCommand;
    }

    public void setSubCommand(String sc) {
        this._subCommand = sc;
    }

    public void setTemplateCategory(String s) {
        this._category = s;
    }

    public void setProcessor(String s) throws Exception {
        this._processorClassName = s;
        try {
            // Class.forName loads and initialises the class. Any failure is rethrown as
            // AesException naming the class and report, which leaves the new class name stored and
            // _processorClass at its previous value.
            this._processorClass = Class.forName(this._processorClassName);
        }
        catch (Exception ex) {
            String msg = "Error creating instance of processor class: " + this._processorClassName + " for report: " + this._name + ". Reason: " + ex.getMessage();
            throw new AesException(msg);
        }
    }

    public String getDescription() {
        return this._description;
    }

    public void setDescription(String _description) {
        this._description = _description;
    }

    public String getNoDataMessage() {
        return this._noDataMessage;
    }

    public void setNoDataMessage(String _noDataMessage) {
        this._noDataMessage = _noDataMessage;
    }

    public String getTrimmedDisplayName() {
        if (this._displayName == null) {
            return null;
        }
        // Names of up to 26 characters are returned as they are. A 30-character name becomes its
        // first 23 characters plus "...", which is 26 characters.
        if (this._displayName.length() <= 26) {
            return this._displayName;
        }
        return this._displayName.substring(0, 23) + "...";
    }
}
