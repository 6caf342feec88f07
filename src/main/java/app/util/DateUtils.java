/*
 * Formats and parses timestamps with SimpleDateFormat and checks whether a time lies inside a
 * range of whole days.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.bundle.BundleUtils;

public class DateUtils {

    /**
     * Each method builds its own formatter in the default locale and time zone, so no formatter
     * instance is shared between calls or threads.
     */
    public static String formatMillis(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static long parseTime(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 is the result for any unparseable input.
        return 0;
    }

    /**
     * Range bounds use dotted dates (yyyy.MM.dd) while the tested time uses dashes plus a clock
     * part. The start is widened to 00:00:00 and the end to 23:59:59, both inclusive. A failed
     * parse counts as 0, so an unparseable test time is out of range unless the start also fails.
     */
    public static boolean isInRange(String startTime, String endTime, String test) {
        String start = BundleUtils.concat(startTime, " 00:00:00");
        String end = BundleUtils.concat(endTime, " 23:59:59");

        long startTimestamp = parseTime(start, "yyyy.MM.dd HH:mm:ss");
        long endTimestamp = parseTime(end, "yyyy.MM.dd HH:mm:ss");
        long testTimestamp = parseTime(test, "yyyy-MM-dd HH:mm:ss");

        return (testTimestamp >= startTimestamp && testTimestamp <= endTimestamp);
    }
}
