package com.cisco.server.common.errors;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the server's checked exceptions. An exception carries a message code and, optionally,
 * the attributes that fill the code's message. The code is a key of the "errorCodes" bundle;
 * getMessage gives the code and attributes, getLocalizedMessage the bundle's text formatted with
 * the attributes. A code that the bundle does not hold (the admin tools pass plain text) is the
 * message itself.
 */
public class NmsException extends Exception {
    private static final long serialVersionUID = 3816302526314950441L;

    public static final String ERROR_CODES = "errorCodes";

    private String msgCode;
    private Object[] attributes;

    public NmsException(String msgCode) {
        this(msgCode, (Object[]) null, null);
    }

    public NmsException(String msgCode, Object[] attributes) {
        this(msgCode, attributes, null);
    }

    public NmsException(String msgCode, String attribute) {
        this(msgCode, new Object[] { attribute }, null);
    }

    public NmsException(String msgCode, Throwable cause) {
        this(msgCode, (Object[]) null, cause);
    }

    public NmsException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, cause);
        this.msgCode = msgCode;
        this.attributes = attributes;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public Object[] getAttributes() {
        return attributes;
    }

    /** The exception this one wraps, if any. */
    public Throwable getTargetException() {
        return getCause();
    }

    /** The text of the code from the errorCodes bundle (see getMessage(Locale)). */
    public String translate() {
        return getMessage(Locale.getDefault());
    }

    /**
     * The code followed by the attributes, e.g. "MEDIATION-2: 10.0.0.1"; callers look for codes in
     * it, and translate them through the errorCodes bundle themselves.
     */
    public String getMessage() {
        if (msgCode == null) {
            return super.getMessage();
        }
        if (attributes == null || attributes.length == 0) {
            return msgCode;
        }
        StringBuffer buf = new StringBuffer(msgCode);
        for (int i = 0; i < attributes.length; i++) {
            buf.append(i == 0 ? ": " : ", ").append(attributes[i]);
        }
        return buf.toString();
    }

    public String getLocalizedMessage() {
        return getMessage(Locale.getDefault());
    }

    /**
     * The code's text from the errorCodes bundle, with the attributes filled in; without a text,
     * getMessage().
     */
    public String getMessage(Locale locale) {
        String text = null;
        if (msgCode != null) {
            try {
                text = ResourceBundle.getBundle(ERROR_CODES, locale).getString(msgCode);
            } catch (MissingResourceException mre) {
                text = null;
            }
        }
        if (text == null) {
            return getMessage();
        }
        if (attributes == null || attributes.length == 0) {
            return text;
        }
        return new MessageFormat(text, locale).format(attributes);
    }
}
