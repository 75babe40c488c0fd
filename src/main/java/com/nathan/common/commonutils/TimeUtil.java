package com.nathan.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Dates are read and written with SimpleDateFormat patterns in the default time zone.
 */
public class TimeUtil {
    public static final String dateFormatYMDofChinese = "yyyy年MM月dd日";

    private static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Returns null when the text does not parse with the pattern.
     */
    public static Date getDateByFormat(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" date; text that does not parse comes back as it is.
     */
    public static String getStringByFormat(String strDate, String format) {
        Date date = getDateByFormat(strDate, dateFormatYMDHMS);
        return date == null ? strDate : getStringByFormat(date, format);
    }

    /**
     * Note the order: pattern first, then the date text. Returns 0 when it does not parse.
     */
    public static long getDatelongMills(String format, String strDate) {
        Date date = getDateByFormat(strDate, format);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Whole days from millis2 to millis1 (millis1 - millis2, truncated).
     */
    public static int getOffectDay(long millis1, long millis2) {
        return (int) ((millis1 - millis2) / DAY);
    }

    /**
     * Whole minutes from millis2 to millis1 (millis1 - millis2, truncated).
     */
    public static int getOffectMinutes(long millis1, long millis2) {
        return (int) ((millis1 - millis2) / MINUTE);
    }

    /**
     * Age in whole years today: one less while this year's birthday is still to come.
     */
    public static int getAgeByBirthday(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * A span as "N天" when it reaches a day, else "N小时M分钟", or "M分钟" under an hour.
     */
    public static String getFriendTimeOffer(long millis) {
        if (millis >= DAY) {
            return millis / DAY + "天";
        }
        if (millis >= HOUR) {
            return millis / HOUR + "小时" + millis % HOUR / MINUTE + "分钟";
        }
        return millis / MINUTE + "分钟";
    }

    /**
     * Time left until a start at most a day away, as "N小时M分钟后" or "M分钟后".
     */
    public static String getFriendlyDuration3(long millis) {
        if (millis >= HOUR) {
            return millis / HOUR + "小时" + millis % HOUR / MINUTE + "分钟后";
        }
        return millis / MINUTE + "分钟后";
    }

    public static String getWeekNumber(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The seconds part (0-59) of a span or instant in millis.
     */
    public static int convertToSecond(long millis) {
        return (int) (millis / 1000 % 60);
    }

    /**
     * A duration in millis as minutes and seconds, e.g. 75000 gives "1'15\"", 8000 gives "8\"".
     */
    public static String formatDuring(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 60) {
            return seconds / 60 + "'" + seconds % 60 + "\"";
        }
        return seconds + "\"";
    }

    public static boolean isToday(String strDate) {
        return isDaysAgo(strDate, 0);
    }

    public static boolean isYestoday(String strDate) {
        return isDaysAgo(strDate, 1);
    }

    public static boolean isQianTian(String strDate) {
        return isDaysAgo(strDate, 2);
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" date falls on the calendar day the given number of days
     * before today.
     */
    private static boolean isDaysAgo(String strDate, int days) {
        Date date = getDateByFormat(strDate, dateFormatYMDHMS);
        if (date == null) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }
}
