/*
 * Checks StringHelper's text helpers: case-insensitive containment as used on server messages,
 * emptiness tests, and labels made of two initials.
 */
package com.eldevex.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringHelperTest {

    @Test
    fun serverMessagesAreMatchedIgnoringCase() {
        assertTrue(StringHelper.containsIgnoreCase("HTTP 401: bad client CREDENTIALS", "Bad client credentials"))
        assertFalse(StringHelper.containsIgnoreCase("Invalid access token", "Invalid refresh token"))
        // A null text contains nothing, and the call does not throw.
        assertFalse(StringHelper.containsIgnoreCase(null, "Invalid refresh token"))
    }

    @Test
    fun onlyNullAndEmptyTextAreEmpty() {
        assertTrue(StringHelper.isEmpty(null))
        assertTrue(StringHelper.isEmpty(""))
        // A lone space counts as non-empty; no trimming happens.
        assertTrue(StringHelper.isNotEmpty(" "))
    }

    @Test
    fun twoMarkLabelsTakeTheInitialsOfTheFirstWords() {
        assertEquals("JK", StringHelper.createTwoMarkLabel("Jan Kowalski"))
        // Blank input yields an empty label.
        assertEquals("", StringHelper.createTwoMarkLabel("   "))
    }
}
