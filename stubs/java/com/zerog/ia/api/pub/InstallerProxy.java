/*
 * Stand-in for the installer API's InstallerProxy (com.zerog.ia.api.pub), a plain stand-in: the
 * installer's variables ($NAME$) as the actions read and set them, and its services.
 */
package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallerProxy {

    private static final Pattern VARIABLE = Pattern.compile("\\$[A-Za-z_0-9]+\\$");

    private final Map<String, Object> variables = new HashMap<String, Object>();
    private final InstallerResources resources;

    public InstallerProxy(InstallerResources resources) {
        this.resources = resources;
    }

    public Object getVariable(String name) {
        Object value = variables.get(name);
        return (value == null) ? "" : value;
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * The text with each $NAME$ replaced by the variable's value ("" when unset).
     */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(getVariable(m.group()))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public Object getService(Class<?> service) {
        return service.isInstance(resources) ? resources : null;
    }
}
