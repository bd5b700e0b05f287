/*
 * Same shape as OrganizationTimeZoneDateConverter but uses DateUtils' UTC variants, so the
 * organisation's zone plays no part.
 */
package converters;

import com.eldevex.common.utils.DateUtils;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.util.Date;

/**
 * Converts the server's dates ("yyyy-MM-dd'T'HH:mm:ss") in UTC.
 */
public class UtcDateConverter {
    public Date transform(String text) {
        try {
            return DateUtils.parseLongUTC(text);
        } catch (ParseException e) {
            // The unchecked rewrap makes a malformed date fail the surrounding JSON parse.
            throw new JsonParseException(e);
        }
    }

    public String format(Date date) {
        return DateUtils.formatLongUTC(date);
    }
}
