package com.cisco.server.notifications;

import java.util.ArrayList;

/**
 * A notification to send: its text and the variable bindings of the trap that carries it.
 */
public class NotificationMsg {

    /**
     * The text, as bytes.
     */
    public byte[] msg;

    private ArrayList varBinds;

    public void setMsg(String msg) {
        this.msg = (msg != null) ? msg.getBytes() : new byte[0];
    }

    public ArrayList getVarBinds() {
        return varBinds;
    }

    public void setVarBinds(ArrayList varBinds) {
        this.varBinds = varBinds;
    }

    public String toString() {
        return new String(msg);
    }
}
