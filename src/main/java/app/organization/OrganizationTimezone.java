/*
 * Keeps one process-wide organization time zone, starting at UTC. updateTimezone replaces it and
 * pushes the same zone to OrganizationConfig and to DateUtils date formatting, so all three stay
 * in step.
 */
package app.organization;

import com.eldevex.common.utils.DateUtils;

import java.util.TimeZone;

import config.OrganizationConfig;

public class OrganizationTimezone {
    private static TimeZone DEFAULT_ORGANIZATION_TIMEZONE = TimeZone.getTimeZone("UTC");

    public static TimeZone getDefaultOrganizationTimezone() {
        return DEFAULT_ORGANIZATION_TIMEZONE;
    }

    public static void updateTimezone(String timeZoneId) {
        TimeZone timeZone = null;
        if (timeZoneId != null) {
            timeZone = TimeZone.getTimeZone(timeZoneId);
        }
        // TimeZone.getTimeZone gives GMT rather than null for an ID it does not know, so this UTC
        // fallback applies to a null ID.
        if (timeZone == null) {
            timeZone = TimeZone.getTimeZone("UTC");
        }
        DEFAULT_ORGANIZATION_TIMEZONE = timeZone;
        OrganizationConfig.ORGANIZATION_TIME_ZONE = timeZone;
        DateUtils.updateDateFormatTimeZone(DEFAULT_ORGANIZATION_TIMEZONE);
    }
}
