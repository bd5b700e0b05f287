/*
 * Formats a Date to whole-second precision and drops the milliseconds.
 */
package converters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a date as the organisation's server reads it in filters, in the same form as the JSON
 * dates the app sends (no zone: the device's own).
 */
public class ApiDateFormatter {
    public String format(Date date) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
    }
}
