/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): the kind of device a
 * session talks to, which tells the prompts apart (user ">" and privileged "#", with a
 * "(config...)" part in a configuration submode). */
package com.cisco.nm.lib.cmdsvc;

public class Platform implements Comparable<Platform> {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** True if the last, unterminated line of the output is a device prompt. */
    public boolean isPrompt(String lastLine) {
        String t = lastLine.trim();
        return t.length() > 0 && (t.endsWith(">") || t.endsWith("#"));
    }

    public boolean equals(Object o) {
        return o instanceof Platform && ((Platform) o).name.equalsIgnoreCase(name);
    }

    public int hashCode() {
        return name.toLowerCase().hashCode();
    }

    public int compareTo(Platform o) {
        return name.compareToIgnoreCase(o.name);
    }

    public String toString() {
        return name;
    }
}
