/*
 * Checks CollectionHelper.on query chains: they leave the source unchanged, give a mutable list,
 * drop nulls from map results, return the first match from find, and treat a null collection as
 * empty.
 */
package com.eldevex.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CollectionQueryTest {

    @Test
    fun queriesLeaveTheSourceAndGiveAMutableList() {
        val source = listOf(1, 2, 3, 4)
        // The evens 2 and 4 are reversed to 4, 2; adding 0 afterwards works because toList returns
        // a mutable list.
        val evensReversed = CollectionHelper.on(source).filter { it % 2 == 0 }.reverse().toList()
        evensReversed.add(0)
        assertEquals(listOf(4, 2, 0), evensReversed)
        assertEquals(listOf(1, 2, 3, 4), source)
    }

    @Test
    fun mapDropsNullsAndFindTakesTheFirstMatch() {
        val hints = listOf<String?>(null, "hint", "other")
        assertEquals(listOf("HINT", "OTHER"), CollectionHelper.on(hints).map { it?.uppercase() }.toList())
        assertEquals("hint", CollectionHelper.on(hints).find { it != null })
        assertNull(CollectionHelper.on(hints).find { it == "none" })
        assertEquals(listOf<String>(), CollectionHelper.on<String>(null as Collection<String>?).map { it }.toList())
    }
}
