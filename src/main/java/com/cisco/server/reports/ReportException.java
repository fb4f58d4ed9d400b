package com.cisco.server.reports;

/**
 * Failure while counting, generating or presenting a report. The message is either plain text or
 * a key of the report resources (e.g. "mseServerUnreachable"), whose arguments are then kept in
 * args for formatting through ReportServer.getFormattedMessage.
 */
public class ReportException extends Exception {

    private Object[] _args;

    public ReportException(String msg) {
        super(msg);
    }

    public ReportException(String key, Object[] args) {
        super(key);
        _args = args;
    }

    /**
     * Arguments of the message key; null when the message is plain text.
     */
    public Object[] getArgs() {
        return _args;
    }
}
