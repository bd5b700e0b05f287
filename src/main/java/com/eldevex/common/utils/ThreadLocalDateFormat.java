/*
 * Gives each thread its own SimpleDateFormat for one pattern, because that class is not
 * thread-safe. Each thread's instance is held through a soft reference, so it can be dropped under
 * memory pressure. format and parse fetch the current thread's instance and build it on demand
 * with the default locale and the stored time zone.
 */
package com.eldevex.common.utils;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ThreadLocalDateFormat {

    private final ThreadLocal<SoftReference<SimpleDateFormat>> formatCache = new ThreadLocal<>();

    private final String pattern;

    /**
     * Each format built later takes this zone; see setTimeZone.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    public ThreadLocalDateFormat(String pattern) {
        this.pattern = pattern;
    }

    private void createCachedFormat(){
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        SoftReference<SimpleDateFormat> ref = new SoftReference<SimpleDateFormat>(format);
        formatCache.set(ref);
    }

    private SimpleDateFormat getFormat() {
        SoftReference<SimpleDateFormat> ref = formatCache.get();
        // If the entry is missing or its reference has been cleared, the format is rebuilt, and
        // the recursive call then reads it again.
        if (ref == null || ref.get() == null) {
            createCachedFormat();
            return getFormat();
        }
        SimpleDateFormat format = ref.get();
        // the soft reference may have been cleared in the meantime
        if(format == null){
            return getFormat();
        }
        return format;
    }

    public String format(Date date){
        return getFormat().format(date);
    }

    public Date parse ( String dateString ) throws ParseException{
        return getFormat().parse(dateString);
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Only the calling thread's cached format changes at once. Other threads keep the old zone
        // until their format is rebuilt.
        getFormat().setTimeZone(timeZone);
    }
}
