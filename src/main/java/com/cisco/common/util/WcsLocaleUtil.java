package com.cisco.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The locale and date format the server shows times in. The locale is the JVM's default; the
 * date format is the system property "wcs.dateFormat", by default "MM/dd/yyyy HH:mm:ss".
 */
public final class WcsLocaleUtil {
    public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

    private static final WcsLocaleUtil instance = new WcsLocaleUtil();

    private WcsLocaleUtil() {
    }

    public static WcsLocaleUtil getInstance() {
        return instance;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public String getWcsDateFormat() {
        return System.getProperty("wcs.dateFormat", DEFAULT_DATE_FORMAT);
    }

    public String getFormattedDate(long time) {
        return new SimpleDateFormat(getWcsDateFormat(), getLocale()).format(new Date(time));
    }
}
