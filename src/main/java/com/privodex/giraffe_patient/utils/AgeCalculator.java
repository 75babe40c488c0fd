package com.privodex.giraffe_patient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：由生日(yyyy-MM-dd，可带时间)计算年龄
 */
public class AgeCalculator {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * Age as shown on patient rows: "3岁", "3岁2个月", "5个月" or "12天" (a baby under a month,
     * the day of birth counting as "0天"). An empty, unparsable or future birthday gives "".
     */
    public static String calculateAge(String birthday) {
        Age age = between(birthday, Calendar.getInstance());
        if (age == null) {
            return "";
        }
        if (age.getYears() > 0) {
            return age.getYears() + "岁" + (age.getMonths() > 0 ? age.getMonths() + "个月" : "");
        }
        if (age.getMonths() > 0) {
            return age.getMonths() + "个月";
        }
        return age.getDays() + "天";
    }

    /**
     * Whole years, months and days from the birthday to today. An empty, unparsable or future
     * birthday gives an age of 0 years, months and days.
     */
    public static Age calculate(String birthday) {
        Age age = between(birthday, Calendar.getInstance());
        return age != null ? age : new Age(0, 0, 0);
    }

    /**
     * Null when the birthday is empty, unparsable or after today.
     */
    static Age between(String birthday, Calendar today) {
        Calendar birth = parse(birthday);
        if (birth == null || birth.after(today)) {
            return null;
        }
        Calendar day = (Calendar) birth.clone();
        day.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        int totalMonths = (day.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        Calendar anchor = monthsAfter(birth, totalMonths);
        if (anchor.after(day)) {
            // The day of the month has not come round yet, e.g. born on the 20th, today the 5th.
            anchor = monthsAfter(birth, --totalMonths);
        }
        int years = totalMonths / 12;
        int months = totalMonths % 12;
        int days = (int) Math.round((day.getTimeInMillis() - anchor.getTimeInMillis()) / 86400000d);
        return new Age(years, months, days);
    }

    /**
     * A month after the 31st ends on the last day of a shorter month.
     */
    private static Calendar monthsAfter(Calendar birth, int months) {
        Calendar calendar = (Calendar) birth.clone();
        calendar.add(Calendar.MONTH, months);
        return calendar;
    }

    private static Calendar parse(String birthday) {
        if (birthday == null || birthday.trim().length() < DATE_FORMAT.length()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(birthday.trim().substring(0, DATE_FORMAT.length())));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static class Age {
        private final int years;
        private final int months;
        private final int days;

        Age(int years, int months, int days) {
            this.years = years;
            this.months = months;
            this.days = days;
        }

        public int getYears() {
            return years;
        }

        public int getMonths() {
            return months;
        }

        public int getDays() {
            return days;
        }
    }
}
