package com.pdmi.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions and formats.
 */
public class TimeUtil {

    public static long convertToSecond(long millis) {
        return millis / 1000;
    }

    /** The current moment as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDay2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
