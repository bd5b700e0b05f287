/*
 * A single public static that is not final, so any code can replace it and every reader then sees
 * the new zone.
 */
package config;

import java.util.TimeZone;

/**
 * The chosen organisation's time zone; OrganizationTimezone sets it, UTC until then.
 */
public final class OrganizationConfig {
    public static TimeZone ORGANIZATION_TIME_ZONE = TimeZone.getTimeZone("UTC");
}
