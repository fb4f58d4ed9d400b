/*
 * Turns a stored debug log entry into display text. The timestamp is read in seconds and shown as
 * a date string. The message comes from a resource bundle entry chosen by message type and
 * subtype, with any variable text added after it. The severity number is mapped to a label.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.Date;
import java.util.ResourceBundle;

/**
 * Extends DebugLogCG with a human readable time stamp, a localized message and a
 * severity string.
 */


public class DebugLog extends DebugLogCG {
    /**
     * The bundle loads once, when the class initialises; if it is missing, class loading fails.
     */
    private static final ResourceBundle clientDebugResource =
        ResourceBundle.getBundle("com.cisco.webui.resources.ClientDebugLogResources");

    /**
     * Returns the client time stamp, given in seconds, as a date string.
     */

    public String getTimeStamp() {
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"clienttime is  ",
            this.getClientTimeStamp());
        long timeStamp = (this.getClientTimeStamp());

        // The client timestamp is in seconds and Date takes milliseconds, so 1 becomes 1000; the
        // string uses the JVM's default time zone.
        timeStamp = timeStamp * 1000;
        Date timeStampDate = new Date(timeStamp);
        return timeStampDate.toString();

    }

    /**
     * Builds the message from the resource bundle entry for the message type and subtype,
     * followed by the variable part of the message if there is one.
     */

    public String getFinalMessage() {

        int messageType = this.getMessageType();
        int messageSubType = this.getSubType();
        // Message type 2 with subtype 5 gives the key "DebugLog.2_5".
        String key = "DebugLog." + messageType + "_" + messageSubType;
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"Key is  ", key);
        String debugMessage = this.getMessage();
        // ResourceBundle.getString throws MissingResourceException when the key is absent, so
        // every type and subtype pair that can occur needs a bundle entry.
        String l10nMessage = clientDebugResource.getString(key);

        // Variable text is added after a space only if it is non-empty and not "None" in any
        // letter case.
        if (debugMessage != null && debugMessage.length() > 0
            && !debugMessage.equalsIgnoreCase("None")) {
            l10nMessage = l10nMessage + " " + debugMessage;
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                "Variable part of messge is  ", debugMessage);
        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"Final messge is  ", l10nMessage);
        return l10nMessage;

    }

    /**
     * Severity string for Debuglog
     */
    public String getSeverityString(){
        String severityString = "";
        // 1 gives Info, 2 Error, 3 Critical; any other value, including 0, also gives Info.
        switch (this.getSeverity()){

           case ENUM_SEVERITY_INFO:
               severityString = "Info";
               break;
           case ENUM_SEVERITY_ERROR:
               severityString = "Error";
               break;
           case ENUM_SEVERITY_CRITICAL:
               severityString = "Critical";
               break;
           default:
               severityString = "Info";
               break;
        
        }
        return severityString;
    }

}
