/*
 * Static date and time helpers built on java.util Calendar and Date, mostly reading fields in the
 * JVM default time zone and locale. A shared offset, timeDifference, is set through
 * timeDifferenceChanged and subtracted from the system clock by now, nowMillis, nowCalendar and
 * the helpers built on them, so these agree on one adjusted current time. Methods that call
 * Calendar.getInstance() or new Date() directly read the unadjusted clock instead. Day comparisons
 * (isSameDay, isAfterDay, isBeforeDay) compare era, year and day of year, while isBefore compares
 * exact instants. Three UTC formatters supply hour, minute and second fields that do not depend on
 * the default zone.
 */
package com.eldevex.common.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import config.OrganizationConfig;

public class DateUtils2 {
    /**
     * Millisecond lengths of each unit; WEEK is 7 × DAY (7 × 86400000) and DAY is 24 × HOUR.
     */
    public static final long WEEK = 604800000L;
    public static final long DAY = 86400000L;
    public static final long HOUR = 3600000L;
    public static final long MINUTE = 60000L;
    public static final long SECOND = 1000L;
    public static EmptyMarker timeDifferenceLogger;
    /**
     * Formatters built from the patterns HH, mm and ss; the static block gives them the UTC zone,
     * so the *Utc getters do not depend on the default zone.
     */
    private static final ThreadLocalDateFormat hoursUTC = new ThreadLocalDateFormat("HH");
    private static final ThreadLocalDateFormat minutesUTC = new ThreadLocalDateFormat("mm");
    private static final ThreadLocalDateFormat secondsUTC = new ThreadLocalDateFormat("ss");
    /**
     * Latest instant a Date can hold (Long.MAX_VALUE milliseconds after the epoch).
     */
    public static Date MAX_DATE = new Date(Long.MAX_VALUE);
    /**
     * Offset in milliseconds subtracted from the system clock by now() and the other
     * adjusted-clock helpers; zero until timeDifferenceChanged sets it.
     */
    private static long timeDifference = 0L;

    static {
        hoursUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        minutesUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        secondsUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public DateUtils2() {
    }

    /**
     * Returns null for a null date and the same instance when numberOfDays is 0; otherwise a new
     * Date shifted by whole calendar days in the default zone, e.g. Jan 30 plus 3 gives Feb 2 at
     * the same wall-clock time.
     */
    public static Date addDays(Date date, int numberOfDays) {
        if (date == null) {
            return null;
        } else if (numberOfDays == 0) {
            return date;
        } else {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            // Adding to the day of month rolls months and years over.
            gregorianCalendar.add(Calendar.DAY_OF_MONTH, numberOfDays);
            return gregorianCalendar.getTime();
        }
    }

    /**
     * Moves an instant back by the current timeDifference, e.g. 10:00:00 with a difference of 5000
     * ms gives 09:59:55; a null date throws NullPointerException.
     */
    public static Date applyTimeDifference(Date date) {
        return new Date(date.getTime() - getTimeDifference());
    }

    /**
     * Sets hour, minute and second to zero in the default zone but leaves milliseconds, so
     * 14:25:30.450 becomes 00:00:00.450.
     */
    public static Date clearHour(Date date) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        return gregorianCalendar.getTime();
    }

    /**
     * Zeroes minute and second only; 14:25:30.450 becomes 14:00:00.450.
     */
    public static Date clearMinute(Date date) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        return gregorianCalendar.getTime();
    }

    /**
     * Truncates to the whole minute, milliseconds included; null passes through as null.
     */
    public static Date clearSeconds(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }

    /**
     * Mutates the given calendar to midnight in its own zone and returns that same instance, so a
     * caller passing a shared calendar sees it changed.
     */
    public static Calendar clearTime(Calendar calendar) {
        if (calendar == null) {
            return null;
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        }
    }

    /**
     * Copies the instant into a new default-zone calendar before subtracting, so the source
     * calendar is not modified; a negative dayNumber moves forward.
     */
    public static Calendar dateMinusDay(Calendar sourceCalendar, int dayNumber) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sourceCalendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -dayNumber);
        return calendar;
    }

    /**
     * The dateMinus and datePlus helpers each build a fresh default-zone calendar per call and
     * shift by the named field, leaving the input Date untouched.
     */
    public static Date dateMinusDays(Date dateIn, int daysToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(dateIn);
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date dateMinusHours(Date dateIn, int hoursToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(dateIn);
        // Adding to HOUR shifts by whole hours, the same as HOUR_OF_DAY.
        gregorianCalendar.add(Calendar.HOUR, -hoursToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date dateMinusMinutes(Date date, int minutesToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.add(Calendar.MINUTE, -minutesToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date dateMinusSeconds(Date date, int secondsToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.add(Calendar.SECOND, -secondsToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date datePlusDays(Date date, int daysToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
        return gregorianCalendar.getTime();
    }

    public static Date datePlusMinutes(Date date, int minutesToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.add(Calendar.MINUTE, minutesToAdd);
        return gregorianCalendar.getTime();
    }

    /**
     * set(0, 0, 0, ...) puts year, month and day at zero, which the lenient calendar normalises to
     * a fixed day long before the epoch. The time fields become 23:59:59, and milliseconds are
     * cleared explicitly because that set call leaves them at the current value. Each call returns
     * the same instant while the default zone is unchanged.
     */
    public static Date endOfDay() {
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        calendar.set(0, 0, 0, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * True when both dates fall on the same day, hour and minute in the default zone; seconds and
     * milliseconds are ignored, so 10:05:59 and 10:05:00 match.
     */
    public static Boolean equalsIgnoreSeconds(Date date1, Date date2) {
        Calendar gregorianCalendar1 = new GregorianCalendar();
        gregorianCalendar1.setTime(date1);
        Calendar gregorianCalendar2 = new GregorianCalendar();
        gregorianCalendar2.setTime(date2);
        return isSameDay(gregorianCalendar1, gregorianCalendar2) && gregorianCalendar1.get(Calendar.HOUR_OF_DAY) == gregorianCalendar2.get(Calendar.HOUR_OF_DAY) && gregorianCalendar1.get(Calendar.MINUTE) == gregorianCalendar2.get(Calendar.MINUTE);
    }

    /**
     * Moves the date to the last millisecond of its day, 23:59:59.999 in the default zone; null
     * passes through.
     */
    public static Date fillTime(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            return calendar.getTime();
        }
    }

    /**
     * Starts from the current system time (timeDifference is not applied), goes back month months,
     * then sets day 1 keeping the time of day. On March 31 with month 1 the month step lands on
     * the last day of February, and the day step then gives February 1.
     */
    public static Calendar firstDayOfMonthMinusThisMonth(int month) {
        Calendar c = new GregorianCalendar(Locale.getDefault());
        c.add(Calendar.MONTH, -month);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    /**
     * Day 1 of the current month at the current time of day, from the unadjusted clock.
     */
    public static Calendar firstDayOfThisMonth() {
        Calendar c = new GregorianCalendar(Locale.getDefault());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    public static Calendar fromTimestamp(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp));
        return cal;
    }

    // Monday-based index: Monday = 0 ... Sunday = 6
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday as 1 and Saturday as 7; the switch remaps them to a Monday-first
        // index, e.g. a Wednesday returns 2. The default branch shares Monday's 0.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return 6;
            case Calendar.MONDAY:
            default:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
        }
    }

    /**
     * Hour 0–23 in the default zone; getHoursUtc gives the UTC hour for the same instant, e.g.
     * 01:30 in UTC+2 gives 1 here and 23 there.
     */
    public static int getHourOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getHours(Date date) {
        // Parses the text DateUtils.getHours returns; text that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(DateUtils.getHours(date));
    }

    public static int getHoursUtc(Date date) {
        return Integer.parseInt(hoursUTC.format(date));
    }

    public static int getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the minute within the hour, 0–59, in the default zone, not minutes since midnight.
     */
    public static int getMinuteOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getMinutes(Date date) {
        return Integer.parseInt(DateUtils.getMinutes(date));
    }

    public static int getMinutesUtc(Date date) {
        return Integer.parseInt(minutesUTC.format(date));
    }

    /**
     * Absolute difference truncated to whole 24-hour periods, so argument order does not matter
     * and 36 hours apart gives 1; calendar days and DST shifts are not considered.
     */
    public static long getNumberOfDaysBetween(Date d1, Date d2) {
        long diffMillisec = Math.abs(d2.getTime() - d1.getTime());
        return TimeUnit.DAYS.convert(diffMillisec, TimeUnit.MILLISECONDS);
    }

    public static List<Integer> getNumbersOfDaysBetween(Date from, Date to) {
        // Caps the result at 31 values, the most distinct day-of-month indices a span can produce.
        return getNumbersOfDaysBetween(from, to, 31);
    }

    /**
     * Both ends are cut to midnight, and if from's day is after to's day an
     * IllegalArgumentException is thrown. The loop then collects zero-based day-of-month indices
     * (the 1st gives 0) into a set, stopping after to's day is added or once limitDays distinct
     * values are held. Spans across months reuse indices: Jan 30 to Feb 2 gives 29, 30, 0 and 1.
     * The list follows the HashSet's iteration order, not date order.
     */
    public static List<Integer> getNumbersOfDaysBetween(Date from, Date to, int limitDays) {
        Calendar fromCalendar = new GregorianCalendar();
        fromCalendar.setTime(from);
        fromCalendar = clearTime(fromCalendar);
        Calendar toCalendar = new GregorianCalendar();
        toCalendar.setTime(to);
        toCalendar = clearTime(toCalendar);
        if (isAfterDay(fromCalendar, toCalendar)) {
            throw new IllegalArgumentException("calendarFrom must be before calendarTo");
        } else {
            // A limitDays of 0 skips the loop and returns an empty list; a negative one makes the
            // HashSet constructor throw IllegalArgumentException.
            HashSet<Integer> dates = new HashSet<>(limitDays);

            while (dates.size() != limitDays) {
                // Checked before the increment so that to's own day is added before the break.
                boolean isSame = isSameDay(fromCalendar, toCalendar);
                dates.add(fromCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                fromCalendar.add(Calendar.DAY_OF_MONTH, 1);
                if (isSame) {
                    break;
                }
            }

            return new ArrayList<>(dates);
        }
    }

    public static int getSeconds(Date date) {
        return Integer.parseInt(DateUtils.getSeconds(date));
    }

    public static int getSecondsUtc(Date date) {
        return Integer.parseInt(secondsUTC.format(date));
    }

    public static Date getStart(Date date) {
        return clearTime(date);
    }

    public static long getTimeDifference() {
        return timeDifference;
    }

    /**
     * Builds today's date at hour:00:00.000 from the adjusted clock; if that lies after the
     * adjusted current time it steps back a day, giving the latest such instant not in the future.
     * At 09:15 with hour 10 it returns yesterday 10:00; with hour 9 it returns today 09:00.
     */
    public static Date getTodayDateAtHour(int hour) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(gregorianCalendar.getTimeInMillis() - getTimeDifference());
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.HOUR_OF_DAY, hour);
        if (gregorianCalendar.getTime().getTime() > nowMillis()) {
            gregorianCalendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return new Date(gregorianCalendar.getTimeInMillis());
    }

    /**
     * True when any of hour, minute, second or millisecond is non-zero in the default zone; null
     * and exact midnight both give false.
     */
    public static boolean hasTime(Date date) {
        if (date == null) {
            return false;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (calendar.get(Calendar.HOUR_OF_DAY) > 0) {
                return true;
            } else if (calendar.get(Calendar.MINUTE) > 0) {
                return true;
            } else if (calendar.get(Calendar.SECOND) > 0) {
                return true;
            } else {
                return calendar.get(Calendar.MILLISECOND) > 0;
            }
        }
    }

    /**
     * Same placeholder day as startOfDay and endOfDay, with the time hour:00:00.000; a null hour
     * uses defaultHour, and values outside 0–23 roll leniently into another day.
     */
    public static Date hour(Integer hour, int defaultHour) {
        if (hour == null) {
            hour = defaultHour;
        }

        Calendar c = new GregorianCalendar(Locale.getDefault());
        c.set(0, 0, 0, hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Compares calendar days, not instants, so a later time on the same day gives false; either
     * null throws IllegalArgumentException.
     */
    public static boolean isAfterDay(Date date, Date otherDate) {
        if (date != null && otherDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);
            return isAfterDay(calendar, otherCalendar);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Strict comparison against adjusted now minus minutesCount. At 12:00 with 5 minutes, 11:55:01
     * is true and 11:55:00 is false. A null date throws NullPointerException.
     */
    public static boolean isAfterNowMinusMinutes(int minutesCount, Date date) {
        Date minus = nowMinusMinutes(minutesCount);
        return date.getTime() > minus.getTime();
    }

    /**
     * Unlike isBeforeDay this compares exact instants, so two times on the same day can differ.
     */
    public static boolean isBefore(Date date, Date otherDate) {
        if (date != null && otherDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);
            return isBefore(calendar, otherCalendar);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isBeforeDay(Date date, Date otherDate) {
        if (date != null && otherDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);
            return isBeforeDay(calendar, otherCalendar);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Strictly earlier than adjusted now minus minutesCount; an equal instant gives false.
     */
    public static boolean isBeforeNowMinusMinutes(int minutesCount, Date date) {
        Date minus = nowMinusMinutes(minutesCount);
        return date.getTime() < minus.getTime();
    }

    public static boolean isFirstDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * Uses the real month length, so February 29 in a leap year returns true.
     */
    public static boolean isLastDayOfMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reads the unadjusted system clock; the month step carries into the year, so in January it
     * matches December of the previous year.
     */
    public static boolean isLastMonth(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH, -1);
        return isSameMonth(calendar, now);
    }

    public static boolean isSameDay(Long date, Long otherDate) {
        if (date != null && otherDate != null) {
            return isSameDay(new Date(date), new Date(otherDate));
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Matches when date shares a day with otherDate or with otherDate moved back by marginMinutes.
     * With otherDate at 00:10 and a 30-minute margin, dates on the previous day also match; the
     * margin only reaches backwards.
     */
    public static boolean isSameDayWithMargin(Date date, Date otherDate, int marginMinutes) {
        if (date != null && otherDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);
            Calendar otherCalendarWithMargin = Calendar.getInstance();
            otherCalendarWithMargin.setTime(dateMinusMinutes(otherDate, marginMinutes));
            return isSameDay(calendar, otherCalendar) || isSameDay(calendar, otherCalendarWithMargin);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Compares year and month, each read in its own calendar's zone; era is not checked.
     */
    public static boolean isSameMonth(Calendar calendar, Calendar otherCalendar) {
        return calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH);
    }

    public static boolean isThisMonth(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        return isSameMonth(calendar, now);
    }

    /**
     * Compares against the unadjusted system clock, not now(); isToday(Calendar), isTomorrow,
     * isYesterday and isTodayMinusDays do the same.
     */
    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static boolean isTodayMinusDays(Calendar calendar, int daysToSubtract) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
        return isSameDay(calendar, now);
    }

    public static boolean isTomorrow(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, 1);
        return isSameDay(now, calendar);
    }

    /**
     * Null throws IllegalArgumentException before any conversion.
     */
    public static boolean isWithinDaysFuture(Date date, int daysInTheFuture) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return isWithinDaysFuture(calendar, daysInTheFuture);
        }
    }

    /**
     * True when the day is strictly after today and not after today plus daysInTheFuture, both by
     * day comparison on the unadjusted clock. On the 10th with 3, days 11 to 13 match while the
     * 10th and 14th do not; 0 or a negative count always gives false.
     */
    public static boolean isWithinDaysFuture(Calendar calendar, int daysInTheFuture) {
        if (calendar == null) {
            throw new IllegalArgumentException("The date must not be null");
        } else {
            Calendar now = Calendar.getInstance();
            Calendar futureDate = Calendar.getInstance();
            futureDate.add(Calendar.DAY_OF_YEAR, daysInTheFuture);
            return isAfterDay(calendar, now) && !isAfterDay(calendar, futureDate);
        }
    }

    public static boolean isYesterday(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(now, calendar);
    }

    /**
     * Current time of day on the last day of the month that lies month months back; in March with
     * month 1 this is February 28 or 29.
     */
    public static Calendar lastDayOfMonthMinusThisMonth(int month) {
        Calendar c = new GregorianCalendar(Locale.getDefault());
        c.add(Calendar.MONTH, -month);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c;
    }

    /**
     * Returns the argument unchanged; the Long overload is the one that applies timeDifference.
     */
    public static Date localize(Date date) {
        return date;
    }

    /**
     * Nulls are skipped, and with both null the result is null. Equal dates return secondDate.
     */
    public static Date max(Date firstDate, Date secondDate) {
        if (firstDate == null && secondDate == null) {
            return null;
        } else if (firstDate == null) {
            return secondDate;
        } else if (secondDate == null) {
            return firstDate;
        } else {
            return !firstDate.after(secondDate) ? secondDate : firstDate;
        }
    }

    /**
     * Nulls are skipped as in max; equal dates also return secondDate.
     */
    public static Date min(Date firstDate, Date secondDate) {
        if (firstDate == null && secondDate == null) {
            return null;
        } else if (firstDate == null) {
            return secondDate;
        } else if (secondDate == null) {
            return firstDate;
        } else {
            return !firstDate.before(secondDate) ? secondDate : firstDate;
        }
    }

    /**
     * Adjusted current time: system clock minus timeDifference, truncated to the whole second.
     * System 12:00:05.700 with a difference of 5000 gives 12:00:00.000.
     */
    public static Date now() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(gregorianCalendar.getTimeInMillis() - getTimeDifference());
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        return new Date(gregorianCalendar.getTimeInMillis());
    }

    /**
     * Same adjusted, second-truncated time as now(), returned as a default-zone calendar.
     */
    public static Calendar nowCalendar() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(gregorianCalendar.getTimeInMillis() - getTimeDifference());
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        return gregorianCalendar;
    }

    /**
     * Keeps milliseconds, so it can exceed now() by up to 999 ms.
     */
    public static long nowMillis() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        return gregorianCalendar.getTimeInMillis() - getTimeDifference();
    }

    /**
     * The now-relative helpers all start from now(), so they share its adjustment and whole-second
     * truncation.
     */
    public static Date nowMinusDays(int daysToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date nowMinusHours(int hoursToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.HOUR, -hoursToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date nowMinusMinutes(int minutesToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.MINUTE, -minutesToSubtract);
        return gregorianCalendar.getTime();
    }

    /**
     * Month steps clamp to the month length: from March 31, one month back gives the last day of
     * February.
     */
    public static Date nowMinusMonths(int monthsToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.MONTH, -monthsToSubtract);
        return gregorianCalendar.getTime();
    }

    public static Date nowMinusSeconds(int secondsToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.SECOND, -secondsToSubtract);
        return gregorianCalendar.getTime();
    }

    /**
     * Reads the zone's UTC offset at the adjusted instant, converts milliseconds to minutes by
     * integer division and adds that to now(); a +3 h offset (10800000 ms) adds 180 minutes. The
     * result's UTC fields read as that zone's wall-clock time.
     */
    public static Date nowOrganizationTimezone() {
        TimeZone tz = OrganizationConfig.ORGANIZATION_TIME_ZONE;
        Date now = now();
        int offset = tz.getOffset(now.getTime());
        return nowPlusMinutes(offset / 1000 / 60);
    }

    public static Date nowPlusDays(int daysToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        // Adding to DAY_OF_YEAR shifts by days across year ends.
        gregorianCalendar.add(Calendar.DAY_OF_YEAR, daysToAdd);
        return gregorianCalendar.getTime();
    }

    public static Date nowPlusHours(int hoursToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.HOUR, hoursToAdd);
        return gregorianCalendar.getTime();
    }

    public static Date nowPlusMinutes(int minutesToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.MINUTE, minutesToAdd);
        return gregorianCalendar.getTime();
    }

    public static Date nowPlusSeconds(int secondsToAdd) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(now());
        gregorianCalendar.add(Calendar.SECOND, secondsToAdd);
        return gregorianCalendar.getTime();
    }

    /**
     * The first date fills calendarDel and the second calendarCre, the order the Calendar overload
     * takes.
     */
    public static String parseDateRange(Date msgCreateDate, Date delDate, String todayText, String yesterdayText, int currentYear) {
        GregorianCalendar calendarDel = new GregorianCalendar();
        GregorianCalendar calendarCre = new GregorianCalendar();
        calendarDel.setTime(msgCreateDate);
        calendarCre.setTime(delDate);
        return parseDateRange(calendarDel, calendarCre, todayText, yesterdayText, currentYear);
    }

    /**
     * When both years equal currentYear, returns todayText if both are today and yesterdayText if
     * both are yesterday (both on the unadjusted clock). Otherwise it uses the short single-date
     * format when they share a day and the short two-date format when they do not. If either year
     * differs from currentYear, the long two-date format is used.
     */
    public static String parseDateRange(Calendar calendarDel, Calendar calendarCre, String todayText, String yesterdayText, int currentYear) {
        if (calendarCre.get(Calendar.YEAR) == currentYear && calendarDel.get(Calendar.YEAR) == currentYear) {
            if (isToday(calendarCre) && isToday(calendarDel)) {
                return todayText;
            }

            if (isYesterday(calendarCre) && isYesterday(calendarDel)) {
                return yesterdayText;
            }

            if (isSameDay(calendarCre, calendarDel)) {
                return DateUtils.formatDatesShort(calendarDel.getTime(), null);
            }

            return DateUtils.formatDatesShort(calendarDel.getTime(), calendarCre.getTime());
        }

        return DateUtils.formatDatesLong(calendarDel.getTime(), calendarCre.getTime());
    }

    /**
     * Placeholder day as in endOfDay, with time 00:00:00.000.
     */
    public static Date startOfDay() {
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        calendar.set(0, 0, 0, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Uses the raw system clock through new Date(), without timeDifference or second truncation,
     * unlike nowMinusMinutes.
     */
    public static Date systemDateMinusMinutes(int minutesToSubtract) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(new Date());
        gregorianCalendar.add(Calendar.MINUTE, -minutesToSubtract);
        return gregorianCalendar.getTime();
    }

    /**
     * Replaces the shared offset read by every adjusted-clock helper; a positive diff moves their
     * current time back by diff milliseconds.
     */
    public static void timeDifferenceChanged(long diff) {
        timeDifference = diff;
    }

    public static boolean withinOneDay(Long msg1CreateDate, Long msg1CreateOldDate) {
        // Inclusive: values exactly DAY (86400000 ms) apart give true; either null gives false.
        return msg1CreateDate != null && msg1CreateOldDate != null ? Math.abs(msg1CreateDate - msg1CreateOldDate) <= DAY : false;
    }

    /**
     * Both instants are read in the default zone, so the day boundary is that zone's midnight.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(date2);
            return isSameDay(calendar, otherCalendar);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isSameDay(Calendar calendar, Calendar otherCalendar) {
        if (calendar != null && otherCalendar != null) {
            // Each field is read in that calendar's own zone.
            return calendar.get(Calendar.ERA) == otherCalendar.get(Calendar.ERA) && calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Orders by era, then year, then day of year. Dec 31 of one year against Jan 1 of the next
     * returns false at the year step, and the same day also returns false.
     */
    public static boolean isAfterDay(Calendar calendar, Calendar otherCalendar) {
        if (calendar == null || otherCalendar == null) {
            throw new IllegalArgumentException("The dates must not be null");
        } else if (calendar.get(Calendar.ERA) < otherCalendar.get(Calendar.ERA)) {
            return false;
        } else {
            if (calendar.get(Calendar.ERA) > otherCalendar.get(Calendar.ERA)) {
                return true;
            } else if (calendar.get(Calendar.YEAR) < otherCalendar.get(Calendar.YEAR)) {
                return false;
            } else if (calendar.get(Calendar.YEAR) > otherCalendar.get(Calendar.YEAR)) {
                return true;
            } else {
                return calendar.get(Calendar.DAY_OF_YEAR) > otherCalendar.get(Calendar.DAY_OF_YEAR);
            }
        }
    }

    public static boolean isBefore(Calendar calendar, Calendar otherCalendar) {
        if (calendar != null && otherCalendar != null) {
            return calendar.getTimeInMillis() < otherCalendar.getTimeInMillis();
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Mirror of isAfterDay: era, then year, then day of year; the same day returns false.
     */
    public static boolean isBeforeDay(Calendar calendar, Calendar otherCalendar) {
        if (calendar != null && otherCalendar != null) {
            if (calendar.get(Calendar.ERA) < otherCalendar.get(Calendar.ERA)) {
                return true;
            } else if (calendar.get(Calendar.ERA) > otherCalendar.get(Calendar.ERA)) {
                return false;
            } else if (calendar.get(Calendar.YEAR) < otherCalendar.get(Calendar.YEAR)) {
                return true;
            } else if (calendar.get(Calendar.YEAR) > otherCalendar.get(Calendar.YEAR)) {
                return false;
            } else {
                return calendar.get(Calendar.DAY_OF_YEAR) < otherCalendar.get(Calendar.DAY_OF_YEAR);
            }
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isToday(Calendar calendar) {
        return isSameDay(calendar, Calendar.getInstance());
    }

    /**
     * Null passes through; otherwise midnight of the date's day in the default zone, milliseconds
     * included.
     */
    public static Date clearTime(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return clearTime(calendar).getTime();
        }
    }

    /**
     * Treats the Long as epoch milliseconds; null gives null.
     */
    public static Date clearTime(Long date) {
        if (date == null) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(date));
            return clearTime(calendar).getTime();
        }
    }

    /**
     * Subtracts timeDifference from the given epoch milliseconds and truncates to the second, as
     * now() does for the clock; a null Long throws NullPointerException on unboxing.
     */
    public static Date localize(Long date) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(date - getTimeDifference());
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        return new Date(gregorianCalendar.getTimeInMillis());
    }

    /**
     * Clears milliseconds before subtracting timeDifference, so a difference that is not whole
     * seconds leaves a millisecond part: with 250 ms the result ends in .750, where now() would
     * end in .000.
     */
    public static Date now(TaskMarker taskSafe) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        return new Date(gregorianCalendar.getTimeInMillis() - getTimeDifference());
    }
}
