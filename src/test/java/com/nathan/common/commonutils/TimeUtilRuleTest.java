/*
 * Pins down TimeUtil's formatting, parsing and date arithmetic with fixed dates. The relative-day
 * checks use dates built from the current day, so those assertions hold whatever day the tests
 * run.
 */
package com.nathan.common.commonutils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TimeUtilRuleTest {

    /**
     * Builds "yyyy-MM-dd" plus the given time for a day that many calendar days before today.
     * Subtracting calendar days rather than 24-hour blocks keeps the date right across
     * daylight-saving changes.
     */
    private static String daysAgo(int days, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + time;
    }

    @Test
    public void formatsRoundTrip() {
        Date d = TimeUtil.getDateByFormat("2019-03-07 08:05:09", "yyyy-MM-dd HH:mm:ss");
        assertEquals("08:05", TimeUtil.getStringByFormat(d, "HH:mm"));
        assertEquals("2019/03/07", TimeUtil.getStringByFormat(d, "yyyy/MM/dd"));
        assertEquals("2019年03月", TimeUtil.getStringByFormat(d, "yyyy年MM月"));
        assertEquals("2019年03月07日", TimeUtil.getStringByFormat(d, TimeUtil.dateFormatYMDofChinese));
        assertEquals("2019-03-07 08:05", TimeUtil.getStringByFormat("2019-03-07 08:05:09", "yyyy-MM-dd HH:mm"));
        assertEquals("2019-03-07 08:05:09", TimeUtil.getStringByFormat(d.getTime(), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(TimeUtil.getDateByFormat("2019-03-07", "yyyy-MM-dd").getTime(),
                TimeUtil.getDatelongMills("yyyy-MM-dd", "2019-03-07"));
        assertNull(TimeUtil.getDateByFormat("", "yyyy-MM-dd"));
        // 7 March 2019 was a Thursday.
        assertEquals("星期四", TimeUtil.getWeekNumber(d));
    }

    @Test
    public void offsetsAreWholeUnitsOfFirstMinusSecond() {
        long birthday = TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", "2020-01-01 00:00:00");
        long later = TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", "2020-01-31 23:59:00");
        // From 2020-01-01 00:00 to 2020-01-31 23:59 is 30 days 23 hours 59 minutes. Only whole
        // days count, so the result is 30, not 31.
        assertEquals(30, TimeUtil.getOffectDay(later, birthday));
        long pay = later - 20 * 60 * 1000L - 59 * 1000L;
        // pay is 20 minutes 59 seconds before later, and the partial minute is dropped. Swapping
        // the arguments gives -20, so the result is first minus second, truncated toward zero.
        assertEquals(20, TimeUtil.getOffectMinutes(later, pay));
        assertEquals(-20, TimeUtil.getOffectMinutes(pay, later));
        // 75000 ms is 1 minute 15 seconds. convertToSecond gives the 15 seconds left after whole
        // minutes, and formatDuring marks minutes with ' and seconds with ".
        assertEquals(15, TimeUtil.convertToSecond(75 * 1000L));
        assertEquals("1'15\"", TimeUtil.formatDuring(75 * 1000L));
        // Three days and 5 seconds shows as days only, while 150 minutes splits into hours and
        // minutes.
        assertEquals("3天", TimeUtil.getFriendTimeOffer(3 * 24 * 3600 * 1000L + 5000));
        assertEquals("2小时30分钟", TimeUtil.getFriendTimeOffer(150 * 60 * 1000L));
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -5);
        assertEquals(5, TimeUtil.getAgeByBirthday(c.getTime()));
        // Moved one day later, this year's birthday is still ahead, so the age drops from 5 to 4.
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(4, TimeUtil.getAgeByBirthday(c.getTime()));
    }

    @Test
    public void todayYesterdayAndDayBeforeAreCalendarDays() {
        // Boundaries one second either side of midnight: the first second of today counts as
        // today, and the last second of yesterday counts as yesterday only.
        assertTrue(TimeUtil.isToday(daysAgo(0, "00:00:01")));
        assertFalse(TimeUtil.isToday(daysAgo(1, "23:59:59")));
        assertTrue(TimeUtil.isYestoday(daysAgo(1, "23:59:59")));
        assertFalse(TimeUtil.isYestoday(daysAgo(2, "12:00:00")));
        assertTrue(TimeUtil.isQianTian(daysAgo(2, "12:00:00")));
        // Unparseable input gives false rather than an exception.
        assertFalse(TimeUtil.isToday("not a date"));
    }
}
