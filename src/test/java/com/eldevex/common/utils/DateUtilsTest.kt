/*
 * Checks the process-wide clock and formatting state kept in DateUtils2 and DateUtils: a server
 * time difference shifts now and localized times, and formatting follows the organisation's time
 * zone.
 */
package com.eldevex.common.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.TimeZone

class DateUtilsTest {

    /**
     * Both utilities keep static state, so every test resets it for the next one.
     */
    @After
    fun reset() {
        DateUtils2.timeDifferenceChanged(0)
        DateUtils.updateDateFormatTimeZone(TimeZone.getDefault())
    }

    @Test
    fun serverTimeDifferenceShiftsNowAndLocalizedCallTimes() {
        DateUtils2.timeDifferenceChanged(3_600_000)
        val expected = System.currentTimeMillis() - 3_600_000
        val now = DateUtils2.now().time
        assertTrue(now in expected - 1000..expected + 1000)
        assertEquals(0, now % 1000)
        // localize subtracts the one-hour difference and drops the milliseconds, so
        // 1_000_000_000_123 becomes 1_000_000_000_000 minus 3_600_000.
        assertEquals(Date(1_000_000_000_000 - 3_600_000), DateUtils2.localize(1_000_000_000_123))
        assertTrue(DateUtils2.nowMinusMinutes(5).time in expected - 301_000..expected - 299_000)
    }

    @Test
    fun datesAreFormattedInTheOrganisationTimeZone() {
        DateUtils.updateDateFormatTimeZone(TimeZone.getTimeZone("UTC"))
        assertEquals("01.01.1970 00:00", DateUtils.formatDateAndTime(Date(0)))
        assertEquals("01.01.1970 00:00:01:234", DateUtils.formatFullDate(Date(1234)))
        DateUtils.updateDateFormatTimeZone(TimeZone.getTimeZone("Europe/Warsaw"))
        // Warsaw is one hour ahead of UTC at the epoch, while formatDateAndTimeUTC ignores the
        // zone that was set.
        assertEquals("01.01.1970 01:00", DateUtils.formatDateAndTime(Date(0)))
        assertEquals("01.01.1970 00:00", DateUtils.formatDateAndTimeUTC(Date(0)))
    }
}
