package com.cisco.server.managedobjects.alerts;

import com.cisco.server.managedobjects.wlan.RogueAp;

import java.util.Set;

/**
 * A rogue access point alert. Besides the stored fields of its base it records the radio types
 * (802.11a, b, g and 802.11n on 2.4 and 5 GHz) the rogue was seen on, and collects the controllers
 * that see it in its node field, joined like RogueAp's nodes.
 */
public class RogueApAlert extends RogueApAlertCG {

    protected boolean dot11a = false;
    protected boolean dot11b = false;
    protected boolean dot11g = false;
    protected boolean dot11n24 = false;
    protected boolean dot11n5 = false;

    public static final String DOT11A = "dot11a";
    public static final String DOT11B = "dot11b";
    public static final String DOT11G = "dot11g";
    public static final String DOT11N24 = "dot11n24";
    public static final String DOT11N5 = "dot11n5";

    public boolean getDot11a() {
        return dot11a;
    }

    public void setDot11a(boolean dot11a) {
        this.dot11a = dot11a;
    }

    public boolean getDot11b() {
        return dot11b;
    }

    public void setDot11b(boolean dot11b) {
        this.dot11b = dot11b;
    }

    public boolean getDot11g() {
        return dot11g;
    }

    public void setDot11g(boolean dot11g) {
        this.dot11g = dot11g;
    }

    public boolean getDot11n24() {
        return dot11n24;
    }

    public void setDot11n24(boolean dot11n24) {
        this.dot11n24 = dot11n24;
    }

    public boolean getDot11n5() {
        return dot11n5;
    }

    public void setDot11n5(boolean dot11n5) {
        this.dot11n5 = dot11n5;
    }

    /**
     * Adds the controller (or the RogueAp node list given) to the nodes that see this rogue.
     */
    public void addNode(String str) {
        Set<String> set = RogueAp.stringToSet(getNode(), RogueAp.NODE_DELIMITER);
        set.addAll(RogueAp.stringToSet(str, RogueAp.NODE_DELIMITER));
        setNode(RogueAp.setToString(set, RogueAp.NODE_DELIMITER, RogueAp.NODE_MAX_LENGTH));
    }
}
