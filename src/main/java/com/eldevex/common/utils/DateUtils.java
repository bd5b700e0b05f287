/*
 * Converts between Date values and strings in many fixed patterns, and turns millisecond or second
 * counts into readable duration text. Each pattern is held by one static ThreadLocalDateFormat
 * field, and the format and parse methods pick the field for their pattern and delegate to it. The
 * zone of most fields follows the last updateDateFormatTimeZone call, while four fields keep the
 * UTC zone set in the static block. The TimeZone-taking parseShort, formatLong and parseLong set
 * the zone of their shared field on every call. The duration helpers split a length with integer
 * division, and the formatTimeDiff overloads all end in the long, boolean version.
 */
package com.eldevex.common.utils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every member is static, so callers use the methods directly on the class with no instance.
 */
public class DateUtils {

    /**
     * These shared static formatters are reused on every call, so changing the zone of one through
     * setTimeZone affects every method that uses it.
     */
    private static final ThreadLocalDateFormat yearSDF = new ThreadLocalDateFormat("yyyy");
    private static final ThreadLocalDateFormat monthSDF = new ThreadLocalDateFormat("MM");
    private static final ThreadLocalDateFormat yearMonthSDF = new ThreadLocalDateFormat("yyyy-MM");
    private static final ThreadLocalDateFormat sqlSDF = new ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static final ThreadLocalDateFormat printFormSDF = new ThreadLocalDateFormat("yyyy-MM-dd HH:mm");
    private static final ThreadLocalDateFormat timeShortSDF = new ThreadLocalDateFormat("HH:mm");
    private static final ThreadLocalDateFormat hoursSDF = new ThreadLocalDateFormat("HH");
    private static final ThreadLocalDateFormat minutesSDF = new ThreadLocalDateFormat("mm");
    private static final ThreadLocalDateFormat secondsSDF = new ThreadLocalDateFormat("ss");
    private static final ThreadLocalDateFormat timeSDF = new ThreadLocalDateFormat("HH:mm:ss");
    /**
     * Same pattern as timeSDF but pinned to UTC, so parseShortUTC reads the text as UTC whatever
     * zone updateDateFormatTimeZone has set.
     */
    private static final ThreadLocalDateFormat timeUTC = new ThreadLocalDateFormat("HH:mm:ss");
    private static final ThreadLocalDateFormat dayTimeShortSDF = new ThreadLocalDateFormat("dd-MM E HH:mm");
    private static final ThreadLocalDateFormat dayTimeSecondShortSDF = new ThreadLocalDateFormat("dd-MM E HH:mm:ss");
    /**
     * The quoted parts are printed as literal units, and the fields give only minute-of-hour and
     * second of the Date, so any hours are not shown.
     */
    private static final ThreadLocalDateFormat timeMinSDF = new ThreadLocalDateFormat("mm'min' ss'sek'");
    private static final ThreadLocalDateFormat dayShortSDF = new ThreadLocalDateFormat("EEE HH:mm");
    private static final ThreadLocalDateFormat dateShortAndTimeSDF = new ThreadLocalDateFormat("dd-MM EEE HH:mm");
    private static final ThreadLocalDateFormat withHourAndDaySDF = new ThreadLocalDateFormat("dd-MM EEEE HH:mm");
    private static final ThreadLocalDateFormat printerSDF = new ThreadLocalDateFormat("yyyy-MM-dd;HH:mm");
    private static final ThreadLocalDateFormat dateAndTimeAndSecondSDF = new ThreadLocalDateFormat("dd.MM.yyyy HH:mm:ss");
    private static final ThreadLocalDateFormat timeAndSecondAndMillisSDF = new ThreadLocalDateFormat("HH:mm:ss:SSS");
    private static final ThreadLocalDateFormat dateAndTimeAndSecondPausedSDF = new ThreadLocalDateFormat("dd-MM-yyyy HH:mm:ss");
    private static final ThreadLocalDateFormat dateAndTimeSDF = new ThreadLocalDateFormat("dd.MM.yyyy HH:mm");
    /**
     * UTC twin of dateAndTimeSDF, used by formatDateAndTimeUTC so its output ignores the zone set
     * elsewhere.
     */
    private static final ThreadLocalDateFormat dateAndTimeUTC = new ThreadLocalDateFormat("dd.MM.yyyy HH:mm");
    private static final ThreadLocalDateFormat dateAndTimeComaSDF = new ThreadLocalDateFormat("yyyy-MM-dd, HH:mm:ss");
    private static final ThreadLocalDateFormat universalDateSDF = new ThreadLocalDateFormat("yyyy-MM-dd");
    private static final ThreadLocalDateFormat serverSDF = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final ThreadLocalDateFormat simpleDateSDF = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm");
    /**
     * UTC twin of serverSDF, read by formatLongUTC and parseLongUTC.
     */
    private static final ThreadLocalDateFormat serverUTC = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Used only by the TimeZone-taking formatLong and parseLong, which set its zone before each
     * use, so its zone is whatever the last such call or updateDateFormatTimeZone left.
     */
    private static final ThreadLocalDateFormat serverSDFTimeZone = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Used only by parseShort(String, TimeZone), which overwrites its zone on every call.
     */
    private static final ThreadLocalDateFormat timeSDFTimeZone = new ThreadLocalDateFormat("HH:mm:ss");

    private static final ThreadLocalDateFormat dateFullSDF = new ThreadLocalDateFormat("dd.MM.yyyy HH:mm:ss:SSS");
    private static final ThreadLocalDateFormat standardSDF = new ThreadLocalDateFormat("dd.MM.yyyy");
    private static final ThreadLocalDateFormat dateWithTimeSDF = new ThreadLocalDateFormat("dd.MM.yyyy, HH:mm");
    private static final ThreadLocalDateFormat dateWithTimeAndSecondSDF = new ThreadLocalDateFormat("dd.MM.yyyy, HH:mm:ss");
    private static final ThreadLocalDateFormat dayAndTimeSDF = new ThreadLocalDateFormat("dd-MM EEEE HH:mm");
    /**
     * The day digits run straight into the hour digits with no separator, so text must match this
     * exact layout to parse.
     */
    private static final ThreadLocalDateFormat transactionSDF = new ThreadLocalDateFormat("yyyy.MM.ddHH:mm:ss");
    private static final ThreadLocalDateFormat serverDateHeaderUTC = new ThreadLocalDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz"); // example of date in header: Tue, 01 Mar 2016 18:57:51 GMT

    private static final ThreadLocalDateFormat dayShortMonthMiddleSDF = new ThreadLocalDateFormat("d MMM");
    /**
     * The backtick is not a pattern letter, so it is printed as is before the two-digit year.
     */
    private static final ThreadLocalDateFormat dayLongMonthMiddleYearShortSDF = new ThreadLocalDateFormat("d MMM `yy");

    // for report
    private static final ThreadLocalDateFormat hourMinutesAndDateSDF = new ThreadLocalDateFormat("H:mm dd.MM");
    /**
     * A single H prints hours without a leading zero, so nine o'clock gives 9 and not 09.
     */
    private static final ThreadLocalDateFormat hourMinutesSDF = new ThreadLocalDateFormat("H:mm");

    // ISO
    private static final ThreadLocalDateFormat iso8601SDF = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Z writes the zone offset as a sign and four digits, such as +0100, and
     * parseISO8601NoMiliseconds expects the same form after the seconds.
     */
    private static final ThreadLocalDateFormat iso8601NoMiliseconds = new ThreadLocalDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * Digits only, fourteen characters: year, month, day, hour, minute and second with no
     * separators.
     */
    private static final ThreadLocalDateFormat noSignsSDF = new ThreadLocalDateFormat("yyyyMMddHHmmss");

    static {
        // These are pinned to UTC here. updateDateFormatTimeZone leaves them out, so they keep UTC
        // after a zone change.
        timeUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateAndTimeUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        serverUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        serverDateHeaderUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     *
     * @param value long value
     * @return value padded with a leading zero when below 10.<br />
     * Example if value = 5 then output = 05<br />
     * value = 15 then output = 15<br />
     * value = 105 then output = 105
     */
    private static String display2Digit(long value) {
        // Any value below 10, including negatives, takes the branch that prefixes "0"; values of
        // 10 or more are printed as they are, with no upper limit on width.
        if (value == 0)
            return "00";
        else if (value < 10)
            return "0" + value;
        else
            return String.valueOf(value);
    }

    /**
     * Prints the value with no padding, so 0 gives "0" and 7 gives "7";
     * formatDurationTimeHourAndMinutes uses it so hours carry no leading zero.
     */
    private static String display2Or1Digit(long value) {
        if (value == 0)
            return "0";
        return String.valueOf(value);
    }

    /**
     * Builds a new formatter from the given pattern on each call, so its zone is not one of those
     * updateDateFormatTimeZone changes. On a ParseException the stack trace is printed and null is
     * returned, so callers must treat null as unparsable text.
     */
    public static Date formatDate(String date, String format) {
        ThreadLocalDateFormat sdf = new ThreadLocalDateFormat(format);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String formatDateAndTime(Date date) {
        if (date == null)
            return null;
        return dateAndTimeSDF.format(date);
    }

    public static String formatDateAndTimeAndSecond(Date date) {
        return dateAndTimeAndSecondSDF.format(date);
    }

    public static String formatDateAndTimeAndSecondPaused(Date date) {
        return dateAndTimeAndSecondPausedSDF.format(date);
    }

    /**
     * Reads the UTC-pinned field, so the text is UTC time no matter which zone the other
     * formatters use.
     */
    public static String formatDateAndTimeUTC(Date date) {
        if (date == null)
            return null;
        return dateAndTimeUTC.format(date);
    }

    public static String formatDateAndTimeWithComa(Date date) {
        if (date == null)
            return null;

        return dateAndTimeComaSDF.format(date);
    }

    /**
     * Same pattern and field as formatLong, but returns null for a null date instead of passing it
     * to the formatter.
     */
    public static String formatDateForParameter(Date date) {
        if (date == null)
            return null;

        return serverSDF.format(date);
    }

    /**
     * The semicolon between date and time is part of the pattern, for output that splits on it.
     */
    public static String formatDateForPrinter(Date date) {
        if (date == null)
            return null;
        return printerSDF.format(date);
    }

    public static String formatDateShortAndTime(Date date) {
        if (date == null)
            return null;
        return dateShortAndTimeSDF.format(date);
    }

    public static String formatDateStartFromYears(Date date) {
        if (date == null)
            return null;
        return universalDateSDF.format(date);
    }

    public static String formatDateWithTime(Date date) {
        if (date == null)
            return null;

        return dateWithTimeSDF.format(date);
    }

    public static String formatDateWithTimeAndSecond(Date date) {
        if (date == null)
            return null;

        return dateWithTimeAndSecondSDF.format(date);
    }

    public static String formatDateYearAndMonthStartFromYears(Date date) {
        if (date == null)
            return null;
        return yearMonthSDF.format(date);
    }

    /**
     * A null end gives only the start date; start is not checked and is always passed to the
     * formatter. With both present the result is the two dates joined by " - ".
     */
    public static String formatDatesLong(Date start, Date end) {
        if (end != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(dayLongMonthMiddleYearShortSDF.format(start))
                    .append(" - ")
                    .append(dayLongMonthMiddleYearShortSDF.format(end));
            return sb.toString();
        } else
            return dayLongMonthMiddleYearShortSDF.format(start);
    }

    /**
     * Same shape as formatDatesLong but with day and short month only, no year.
     */
    public static String formatDatesShort(Date start, Date end) {
        if (end != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(dayShortMonthMiddleSDF.format(start))
                    .append(" - ")
                    .append(dayShortMonthMiddleSDF.format(end));
            return sb.toString();
        } else
            return dayShortMonthMiddleSDF.format(start);
    }

    public static String formatDayAndTime(Date date) {
        if (date == null)
            return null;
        return dayAndTimeSDF.format(date);
    }

    public static String formatDayAndTimeShort(Date date) {
        if (date == null)
            return null;
        return dayTimeShortSDF.format(date);
    }

    public static String formatDayAndTimeWithSecondShort(Date date) {
        if (date == null)
            return null;
        return dayTimeSecondShortSDF.format(date);
    }

    public static String formatDayShortAndTime(Date date) {
        if (date == null)
            return null;
        return dayShortSDF.format(date);
    }

    /**
     * Measures from the time returned by DateUtils2.now() back to date. Example: a date 3,725
     * seconds earlier gives hours 1 and minutes 62 % 60 = 2, so "1h 2m"; under an hour it gives "N
     * m" with a space. A future date makes the difference negative, so it lands in the minutes
     * branch with a negative count.
     */
    public static String formatDurationFromNow(Date date) {
        long diffInSec = (DateUtils2.now().getTime() - date.getTime()) / 1000;
        long hours = (diffInSec / 3600);
        long minutes = (diffInSec / 60) % 60;

        if (hours > 0)
            return hours + "h " + minutes + "m";
        else
            return minutes + " m";
    }

    /**
     *
     *
     * @param time czas w milisekundach
     *
     * @return hh:mm:ss
     */
    public static String formatDurationTime(long time) {
        // Example: 3,725,000 ms is 3,725 s, giving 1 hour, 2 minutes and 5 seconds, so "01:02:05".
        // Hours do not wrap at 24, and more than 99 hours print all their digits.
        long timeSeconds = time / 1000;
        long hours = (timeSeconds / 3600);
        long minutes = (timeSeconds % 3600) / 60;
        long seconds = timeSeconds % 60;
        return display2Digit(hours) + ":" + display2Digit(minutes) + ":" + display2Digit(seconds);
    }

    /**
     * Minutes are truncated first, then split. Example: 5,400,000 ms is 90 minutes, so "1godz
     * 30min"; neither part is zero-padded.
     */
    public static String formatDurationTimeHour(long czasTrwania) {
        long czasTrwaniaMinuty = czasTrwania / 1000 / 60;
        return czasTrwaniaMinuty / 60 + "godz " + czasTrwaniaMinuty % 60 + "min";
    }

    /**
     * Seconds below a full minute are dropped. Example: 3,725,000 ms gives 1 hour and 2 minutes,
     * so "1h 2m"; under an hour the result is "N m" with a space.
     */
    public static String formatDurationTimeHourAndMinOrMin(long czasTrwania) {
        long timeSeconds = czasTrwania / 1000;
        long czasTrwaniaGodziny = (timeSeconds / 3600);
        long czasTrwaniaMinuty = (timeSeconds / 60) % 60;

        if (czasTrwaniaGodziny > 0)
            return czasTrwaniaGodziny + "h " + czasTrwaniaMinuty + "m";
        else
            return czasTrwaniaMinuty + " m";

    }

    /**
     *
     *
     * @param time czas w milisekundach
     *
     * @return godziny:mm (godziny bez zera wiodącego)
     */
    public static String formatDurationTimeHourAndMinutes(long time) {
        // Example: 3,725,000 ms gives 1 hour and (3,725 % 3,600) / 60 = 2 minutes, so "1:02";
        // seconds are dropped.
        long timeSeconds = time / 1000;
        long hours = (timeSeconds / 3600);
        long minutes = (timeSeconds % 3600) / 60;
        return display2Or1Digit(hours) + ":" + display2Digit(minutes);
    }

    /**
     * <p>
     * Wyświetla pełne minuty, a poniżej minuty sekundy
     * </p>
     *
     * @param time czas w <b>milisekundach</b>
     * @return liczba całkowita z jednostką (m/s)
     */
    public static String formatDurationTimeMinOrSec(long time) {
        // Minutes win once there is at least one full minute. Example: 125,000 ms gives "2 m." and
        // drops the 5 seconds, while 59,999 ms gives 59 s, so "59 s.".
        long timeSeconds = time / 1000;
        long minutes = timeSeconds / 60;
        long seconds = timeSeconds % 60;

        if (minutes > 0)
            return minutes + " m.";
        else
            return seconds + " s.";
    }

    /**
     * The sign is taken off first so the split below works on a positive length and the "-" is put
     * back in front of the result.
     */
    public static String formatDurationTimeOrDurationDays(long timeMS) {
        String sign = "";
        if (timeMS < 0) {
            sign = "-";
            timeMS = Math.abs(timeMS);
        }

        long timeS = timeMS / 1000;
        long hours = timeS / 3600;
        // From 24 hours up the day form takes over. Example: 90,000,000 ms is 25,000 s, so 25
        // hours, giving "1d 1h". Below that, -3,725,000 ms gives "-01:02:05".
        if (hours > 23) {
            return sign + formatTimeLengthDaysAndHours(timeMS);
        } else {
            long minTimeS = timeS % 3600;
            long minutes = minTimeS / 60;
            long sec = minTimeS % 60;
            return sign + display2Digit(hours) + ":" + display2Digit(minutes) + ":" + display2Digit(sec);

        }
    }

    public static String formatFullDate(Date date) {
        if (date == null)
            return null;
        return dateFullSDF.format(date);
    }

    /**
     * Any exception thrown while formatting is printed and turned into a null result rather than
     * passed on.
     */
    public static String formatISO8601(Date date) {
        try {
            return iso8601SDF.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Has no null check, unlike formatDateForParameter, and follows the zone from
     * updateDateFormatTimeZone.
     */
    public static String formatLong(Date date) {
        return serverSDF.format(date);
    }

    public static String formatLongUTC(Date date) {
        return serverUTC.format(date);
    }

    public static String formatMedium(Date date) {
        return universalDateSDF.format(date);
    }

    public static String formatMonth(Date date) {
        if (date == null)
            return null;
        return monthSDF.format(date);
    }

    public static String formatNoSignsDate(Date date) {
        try {
            return noSignsSDF.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatPrintFormDate(Date date) {
        if (date == null)
            return null;
        return printFormSDF.format(date);
    }

    /**
     * Takes epoch milliseconds boxed as Long so null can be passed through; the hour is printed
     * without padding.
     */
    public static String formatReportTime(Long date) {
        if (date == null)
            return null;
        return hourMinutesSDF.format(new Date(date));
    }

    public static String formatSQLDate(Date date) {
        return sqlSDF.format(date);
    }

    /**
     * Returns an empty string for null, where most formatters here return null.
     */
    public static String formatShortDateWithDayAndHour(Date date) {
        if (date == null)
            return "";
        return withHourAndDaySDF.format(date);
    }

    public static String formatTime(Date date) {
        if (date == null)
            return null;
        return timeSDF.format(date);
    }

    public static String formatTimeAndDateAndMonth(Date dateAndTime) {
        if (dateAndTime == null)
            return null;
        return hourMinutesAndDateSDF.format(dateAndTime);
    }

    public static String formatTimeAndSecondAndMillis(Date date) {
        return timeAndSecondAndMillisSDF.format(date);

    }

    /**
     * Delegates with no space between number and unit.
     */
    public static String formatTimeDiff(Date date1, Date date2) {
        return formatTimeDiff(date1, date2, false);
    }

    /**
     * A reversed pair returns the fixed "00h 00m", and a missing date returns an empty string;
     * otherwise the difference goes to formatTimeLength(long).
     */
    public static String formatTimeLength(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            if (date2.getTime() < date1.getTime()) {
                return "00h 00m";
            }

            long timeDiff = date2.getTime() - date1.getTime();
            return formatTimeLength(timeDiff);
        } else
            return "";
    }

    /**
     * A reversed pair returns the same "00h 00m" text as the other length helpers, and a missing
     * date returns an empty string.
     */
    public static String formatTimeLengthDaysAndHours(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            if (date2.getTime() < date1.getTime()) {
                return "00h 00m";
            }

            long timeDiff = date2.getTime() - date1.getTime();
            return formatTimeLengthDaysAndHours(timeDiff);
        } else
            return "";
    }

    /**
     * Hours here are not folded into days, because formatTimeLengthHoursAndMinutes(long) does not
     * wrap them at 24.
     */
    public static String formatTimeLengthHoursAndMinutes(Date date1, Date date2) {
        if (date1 != null && date2 != null) {

            if (date2.getTime() < date1.getTime()) {
                return "00h 00m";
            }

            long timeDiff = date2.getTime() - date1.getTime();
            return formatTimeLengthHoursAndMinutes(timeDiff);
        } else
            return "";
    }

    public static String formatTimeMin(Date date) {
        return timeMinSDF.format(date);
    }

    /**
     * The end point is the system clock via new Date(), and the result has the formatTimeDiff
     * shape without spaces.
     */
    public static String formatTimePassToNow(Date date) {
        if (date == null) {
            return "";
        }
        return formatTimeDiff(date, new Date());
    }

    /**
     * <p>
     * Wyświetla różnice czasu w minutach lub sekundach
     * </p>
     *
     * @param date1
     * @param date2
     * @return czas (m/s) - minuty lub sekundy
     */
    public static String formatTimeSecLength(Date date1, Date date2) {
        // A reversed pair returns "0m", which has no space or period, unlike the "N m." output of
        // formatDurationTimeMinOrSec.
        if (date1 != null && date2 != null) {

            if (date2.getTime() < date1.getTime()) {
                return "0m";
            }

            return formatDurationTimeMinOrSec(date2.getTime() - date1.getTime());
        } else
            return "";
    }

    public static String formatTimeShort(Date date) {
        return timeShortSDF.format(date);
    }

    public static String formatTimeShortWithDayIfNeeded(Date date) {
        // within a day: time only; within a week: weekday and time; otherwise full date
        if (date.getTime() > System.currentTimeMillis() - DateUtils2.DAY) {
            return formatTimeShort(date);
        } else if (date.getTime() > System.currentTimeMillis() - DateUtils2.WEEK) {
            return formatDayShortAndTime(date);
        } else {
            return formatDateAndTime(date);
        }
    }

    /**
     * The value is counted in seconds, 3,600 per hour and 60 per minute, and is taken apart by
     * repeated subtraction. Example: 3,725 gives one hour, leaving 125, then two minutes, leaving
     * 5, which is dropped, so "1h 2m". Anything below 60, including negatives, gives "0h 0m".
     */
    public static String formatWorkTime(Long workTime) {
        if (workTime == null) {
            return null;
        }
        int hours = 0;
        int minutes = 0;

        while (workTime >= 60) {
            if (workTime >= 3600) {
                hours++;
                workTime -= 3600;

            } else {
                workTime -= 60;
                minutes++;
            }
        }
        StringBuilder result = new StringBuilder();
        result.append(hours);
        result.append("h ");
        result.append(minutes);
        result.append("m");
        return result.toString();
    }

    public static String formatYears(Date date) {
        if (date == null)
            return null;
        return yearSDF.format(date);
    }

    /**
     * Two-digit hour of the day from the pattern, in the zone from updateDateFormatTimeZone.
     */
    public static String getHours(Date date) {
        return hoursSDF.format(date);
    }

    public static String getMinutes(Date date) {
        return minutesSDF.format(date);
    }

    public static String getSeconds(Date date) {
        return secondsSDF.format(date);

    }

    /**
     * Takes milliseconds as an int, so it covers up to Integer.MAX_VALUE ms, about 596 hours. Each
     * part below 10 gets a "0" prefix. Example: 3,725,000 gives 1, 2 and 5, so "01:02:05".
     */
    public static String getTimeString(int czasTrwania) {
        int sek = czasTrwania / 1000;
        int h = sek / 3600;
        sek = sek - (h * 3600);
        int m = sek / 60;
        sek = sek - (m * 60);
        Object hh, mm, ss;
        hh = (h < 10) ? "0" + h : h;
        mm = (m < 10) ? "0" + m : m;
        ss = (sek < 10) ? "0" + sek : sek;
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Null text returns null; any other text must match yyyy-MM-dd'T'HH:mm, or the ParseException
     * is passed to the caller.
     */
    public static Date parse16Marks(String text) throws ParseException {
        if (text == null)
            return null;
        return simpleDateSDF.parse(text);
    }

    /**
     * Uses the UTC-pinned field that also reads the zone name at the end of the text.
     */
    public static Date parseDateHeader(String text) throws ParseException {
        return serverDateHeaderUTC.parse(text);
    }

    /**
     * A parse failure is printed and returned as null instead of thrown.
     */
    public static Date parseISO8601(String stringDate) {
        try {
            return iso8601SDF.parse(stringDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same null-on-failure contract as parseISO8601, but for text without the milliseconds part.
     */
    public static Date parseISO8601NoMiliseconds(String stringDate) {
        try {
            return iso8601NoMiliseconds.parse(stringDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseLong(String date) throws ParseException {
        return serverSDF.parse(date);
    }

    public static Date parseLongUTC(String date) throws ParseException {
        return serverUTC.parse(date);
    }

    public static Date parseMedium(String date) throws ParseException {
        return universalDateSDF.parse(date);
    }

    /**
     * The zone set here stays on the shared field after the call, until the next call of this
     * method or updateDateFormatTimeZone changes it.
     */
    public static Date parseShort(final String text, final TimeZone timeZone) throws ParseException {
        timeSDFTimeZone.setTimeZone(timeZone);
        return timeSDFTimeZone.parse(text);
    }

    public static Date parseShortUTC(String date) throws ParseException {
        return timeUTC.parse(date);
    }

    /**
     * Expects the transactionSDF layout, with day and hour digits run together.
     */
    public static Date parseTransaction(String date) throws ParseException {
        return transactionSDF.parse(date);
    }

    /**
     * The formatters set to UTC in the static block are not updated here.
     */
    public static void updateDateFormatTimeZone(TimeZone timeZone) {
        // Every field other than the four UTC ones is reset here, so a new pattern field must be
        // added to this list to follow the zone.
        yearSDF.setTimeZone(timeZone);
        monthSDF.setTimeZone(timeZone);
        yearMonthSDF.setTimeZone(timeZone);
        sqlSDF.setTimeZone(timeZone);
        printFormSDF.setTimeZone(timeZone);
        timeShortSDF.setTimeZone(timeZone);
        timeSDF.setTimeZone(timeZone);
        dayTimeShortSDF.setTimeZone(timeZone);
        dayTimeSecondShortSDF.setTimeZone(timeZone);
        timeMinSDF.setTimeZone(timeZone);
        dayShortSDF.setTimeZone(timeZone);
        dateShortAndTimeSDF.setTimeZone(timeZone);
        withHourAndDaySDF.setTimeZone(timeZone);
        printerSDF.setTimeZone(timeZone);
        dateAndTimeAndSecondSDF.setTimeZone(timeZone);
        timeAndSecondAndMillisSDF.setTimeZone(timeZone);
        dateAndTimeAndSecondPausedSDF.setTimeZone(timeZone);
        dateAndTimeSDF.setTimeZone(timeZone);
        dateAndTimeComaSDF.setTimeZone(timeZone);
        universalDateSDF.setTimeZone(timeZone);
        serverSDF.setTimeZone(timeZone);
        simpleDateSDF.setTimeZone(timeZone);
        serverSDFTimeZone.setTimeZone(timeZone);
        timeSDFTimeZone.setTimeZone(timeZone);
        dateFullSDF.setTimeZone(timeZone);
        standardSDF.setTimeZone(timeZone);
        dateWithTimeSDF.setTimeZone(timeZone);
        dateWithTimeAndSecondSDF.setTimeZone(timeZone);
        dayAndTimeSDF.setTimeZone(timeZone);
        transactionSDF.setTimeZone(timeZone);
        dayShortMonthMiddleSDF.setTimeZone(timeZone);
        dayLongMonthMiddleYearShortSDF.setTimeZone(timeZone);
        hourMinutesAndDateSDF.setTimeZone(timeZone);
        hourMinutesSDF.setTimeZone(timeZone);
        // Changing the zone of the ISO fields changes the offset written by formatISO8601 and the
        // zone used for any text parsed without one.
        iso8601SDF.setTimeZone(timeZone);
        iso8601NoMiliseconds.setTimeZone(timeZone);
        hoursSDF.setTimeZone(timeZone);
        secondsSDF.setTimeZone(timeZone);
        minutesSDF.setTimeZone(timeZone);
        noSignsSDF.setTimeZone(timeZone);
    }

    /**
     * Sets the zone on the shared serverSDFTimeZone field before formatting, and that zone stays
     * for later callers of this field.
     */
    public static String formatLong(final Date date, final TimeZone timeZone) {
        ThreadLocalDateFormat sdf = serverSDFTimeZone;
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * Formatuje jednostkę czasu (liczba całkowita z jednostką) w postaci:<br>
     * - 2h 35min<br>
     * - 43min<br>
     * - 2d4h<br>
     *
     *
     * @param timeInMili liczba milisekund
     * @see #formatTimeDiff(long, boolean)
     */
    public static String formatTimeDiff(long timeInMili) {
        // Delegates with no space between number and unit.
        return formatTimeDiff(timeInMili, false);
    }

    /**
     * Like the TimeZone-taking formatLong, this leaves the given zone on the shared field after
     * parsing.
     */
    public static Date parseLong(final String date, final TimeZone timeZone) throws ParseException {
        ThreadLocalDateFormat sdf = serverSDFTimeZone;
        sdf.setTimeZone(timeZone);
        return sdf.parse(date);
    }

    /**
     * Formatuje jednostkę czasu (liczba całkowita z jednostką) w postaci:<br>
     * - 2h 35min<br>
     * - 43min<br>
     * - 2d4h<br>
     *
     *
     * @param time1 data początkowa
     * @param time2 data końcowa
     * @param spaceBetween spacja miedzy liczbą a jednostką
     */
    public static String formatTimeDiff(Date time1, Date time2, boolean spaceBetween) {
        // A reversed pair gives a negative difference, but the long version takes its absolute
        // value, so five minutes before or after both give "5min".
        if (time1 != null && time2 != null) {

            long time = time2.getTime() - time1.getTime();
            return formatTimeDiff(time, spaceBetween);
        } else
            return "";
    }

    /**
     *
     *
     * @param time czas w postaci HH:mm:ss
     */
    public static Date parseShort(String time) throws ParseException {
        // Reads HH:mm:ss with timeSDF, whose zone follows updateDateFormatTimeZone.
        return timeSDF.parse(time);
    }

    /**
     * @return dd.MM.yyyy
     */
    public static String formatDate(Date date) {
        if (date == null)
            return null;

        // Returns day, month and year separated by dots; null in gives null out.
        return standardSDF.format(date);
    }

    /**
     * Formatuje jednostkę czasu (liczba całkowita z jednostką) w postaci:<br>
     * - 2h 35min<br>
     * - 43min<br>
     * - 2d4h<br>
     *
     *
     * @param milisekundy liczba milisekund
     * @param spaceBetween spacja miedzy liczbą a jednostką
     */
    public static String formatTimeDiff(final long milisekundy, final boolean spaceBetween) {
        // The absolute value is truncated to whole minutes, so 59,999 ms gives "0min". Example:
        // 9,300,000 ms is 155 minutes, so timeHour is 2 and the result is "2h 35min", or "2 h 35
        // min" with spaceBetween.
        int timeMin = (int) (Math.abs(milisekundy) / 60 / 1000);
        int timeHour = timeMin / 60;
        if (timeMin > 59) {
            int minuty = timeMin % 60;

            // From 24 hours up only days and hours are shown and minutes are dropped. Example:
            // 360,000,000 ms is 6,000 minutes, 100 hours, giving "4d4h", or "4d 4h" with
            // spaceBetween.
            if (timeHour > 23) {
                int dni = timeHour / 24;
                int godziny = timeHour % 24;
                return spaceBetween ?
                        dni + "d " + godziny + "h"
                        : dni + "d" + godziny + "h";
            } else {
                return spaceBetween ?
                        timeHour + " h " + minuty + " min"
                        : timeHour + "h " + minuty + "min";
            }
        } else {
            return spaceBetween ?
                    timeMin + " min"
                    : timeMin + "min";
        }
    }

    /**
     * @param czasTrwania czas trwania w milisekundach
     * @return <b>2d 14h 43m</b> - dni, godz., min.
     */
    public static String formatTimeLength(long czasTrwania) {
        // Example: 225,780,000 ms is 3,763 minutes, so days 2, hours 62 % 24 = 14, minutes 43,
        // giving "2d 14h 43m". The days part is left out below one day, and hours and minutes are
        // always two digits, so 0 gives "00h 00m".
        long timeDays = czasTrwania / 1000 / 60 / 60 / 24;
        long timeHours = ((czasTrwania / 1000 / 60) / 60) % 24;
        long timeMinutes = (czasTrwania / 1000 / 60) % 60;

        // dni
        String result = "";

        if (timeDays > 0) {
            result += String.valueOf(timeDays) + "d ";
        }

        // godziny
        if (timeHours == 0) {
            result += "00";
        } else if (timeHours < 10) {
            result += "0" + timeHours;
        } else
            result += String.valueOf(timeHours);

        result += "h ";

        // minuty
        if (timeMinutes == 0) {
            result += "00";
        } else if (timeMinutes < 10) {
            result += "0" + timeMinutes;
        } else
            result += String.valueOf(timeMinutes);

        result += "m";

        return result;
    }

    /**
     * @param czasTrwania czas trwania w milisedundach
     * @return <b>2d 14h</b>
     */
    public static String formatTimeLengthDaysAndHours(long czasTrwania) {
        // Minutes are discarded and hours are not padded. Example: 3,600,000 ms gives "1h",
        // 90,000,000 ms gives "1d 1h", and anything under an hour gives "0h".
        long timeHours = ((czasTrwania / 1000 / 60) / 60) % 24;
        long timeDays = czasTrwania / 1000 / 60 / 60 / 24;

        // dni
        String result = "";

        if (timeDays > 0) {
            result += String.valueOf(timeDays) + "d ";
        }

        // godziny
        result += String.valueOf(timeHours);

        result += "h";

        return result;
    }

    public static String formatTimeLengthHoursAndMinutes(long czasTrwania) {

        // Hours are not wrapped at 24, so 100 hours gives "100h 00m"; both parts are padded to at
        // least two digits.
        long timeHours = czasTrwania / 1000 / 60 / 60;
        long timeMinutes = (czasTrwania / 1000 / 60) % 60;

        String result = "";

        // godziny
        if (timeHours == 0) {
            result += "00";
        } else if (timeHours < 10) {
            result += "0" + timeHours;
        } else
            result += String.valueOf(timeHours);

        result += "h ";

        // minuty
        if (timeMinutes == 0) {
            result += "00";
        } else if (timeMinutes < 10) {
            result += "0" + timeMinutes;
        } else
            result += String.valueOf(timeMinutes);

        result += "m";

        return result;
    }

    /**
     * Takes epoch milliseconds as a boxed Long; null returns null, other values are shown as
     * dd.MM.yyyy.
     */
    public static String formatDate(Long date) {
        if (date == null)
            return null;

        return standardSDF.format(new Date(date));
    }

}
