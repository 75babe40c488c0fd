/*
 * Tests AgeCalculator. between(birthday, today) counts whole years, months and days from a
 * yyyy-MM-dd string and gives null for empty, unparseable or future birthdays. calculate reports 0
 * years for such input, and calculateAge renders text against the current date. The day helper
 * builds fixed Calendars, so most cases do not depend on the clock.
 */
package com.privodex.giraffe_patient.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Age and day rules: whole years, months and days from a yyyy-MM-dd birthday.
 */
public class AgeRuleTest {

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time's fields left by getInstance, so only the set values
        // remain. The 15:30 time of day checks that the hour does not change the count.
        c.clear();
        // Calendar months count from 0, hence month - 1.
        c.set(year, month - 1, dayOfMonth, 15, 30);
        return c;
    }

    private static void assertAge(String birthday, Calendar today, int years, int months, int days) {
        AgeCalculator.Age age = AgeCalculator.between(birthday, today);
        assertEquals(birthday + " years", years, age.getYears());
        assertEquals(birthday + " months", months, age.getMonths());
        assertEquals(birthday + " days", days, age.getDays());
    }

    @Test
    public void countsWholeYearsMonthsAndDays() {
        assertAge("2015-03-10", day(2020, 3, 10), 5, 0, 0);
        // One day short of the fifth birthday: 11 months reach 2020-02-10, and 28 days more reach
        // 9 March because February 2020 has 29 days.
        assertAge("2015-03-10", day(2020, 3, 9), 4, 11, 28);
        // Two months reach 2020-02-20; then 9 days to the end of February plus 5 into March make
        // 14.
        assertAge("2019-12-20", day(2020, 3, 5), 0, 2, 14);
        assertAge("2020-03-05", day(2020, 3, 5), 0, 0, 0);
        // A time after the date is ignored.
        assertAge("2018-06-01 08:00:00", day(2020, 6, 1), 2, 0, 0);
    }

    @Test
    public void monthEndsAndLeapDays() {
        // Born on the 31st: a month later is the last day of the shorter month.
        assertAge("2020-01-31", day(2020, 2, 29), 0, 1, 0);
        // One day past the clamped month end of 29 February.
        assertAge("2020-01-31", day(2020, 3, 1), 0, 1, 1);
        // Not yet 4 on the 28th: 3 years and 11 months reach 29 January 2020, and 30 days more is
        // 28 February.
        assertAge("2016-02-29", day(2020, 2, 28), 3, 11, 30);
        assertAge("2016-02-29", day(2020, 2, 29), 4, 0, 0);
    }

    @Test
    public void badOrFutureBirthdaysHaveNoAge() {
        assertNull(AgeCalculator.between("", day(2020, 1, 1)));
        assertNull(AgeCalculator.between(null, day(2020, 1, 1)));
        assertNull(AgeCalculator.between("2020-13-01", day(2021, 1, 1)));
        // A birthday one day after today counts as future.
        assertNull(AgeCalculator.between("2020-01-02", day(2020, 1, 1)));
        // Callers reading years (the asthma test page) get 0 rather than a crash.
        assertEquals(0, AgeCalculator.calculate("").getYears());
        assertEquals("", AgeCalculator.calculateAge("not a date"));
    }

    @Test
    public void textShowsTheLargestUnits() {
        // These cases follow the real clock, so each moves a fresh Calendar back from now. The
        // three-year case reuses now to add 2 more months, giving 3岁2个月.
        Calendar now = Calendar.getInstance();
        assertEquals("0天", AgeCalculator.calculateAge(AgeCalculator.getCurrentDate()));
        now.add(Calendar.DAY_OF_MONTH, -12);
        assertEquals("12天", AgeCalculator.calculateAge(format(now)));
        now = Calendar.getInstance();
        now.add(Calendar.MONTH, -5);
        assertEquals("5个月", AgeCalculator.calculateAge(format(now)));
        now = Calendar.getInstance();
        now.add(Calendar.YEAR, -3);
        assertEquals("3岁", AgeCalculator.calculateAge(format(now)));
        now.add(Calendar.MONTH, -2);
        assertEquals("3岁2个月", AgeCalculator.calculateAge(format(now)));
        // calculate agrees with the text on whole years.
        assertEquals(3, AgeCalculator.calculate(format(now)).getYears());
    }

    private static String format(Calendar c) {
        // The same yyyy-MM-dd pattern the calculator reads, in the default locale and time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
