/*
 * Uses a minimal Money subclass to check that BaseMoney's equals and hashCode make 2.5 and 2.501
 * PLN one HashSet element, and let 2.50 PLN find a map entry stored under 2.5.
 */
package com.eldevex.common.data

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseMoneyTest {

    private class Money(private val v: Double, private val c: String) : BaseMoney<Money>() {
        override fun withAmount(value: BigDecimal, currency: String) = Money(value.toDouble(), currency)
        override fun getCurrency() = c
        override fun getValue() = v
    }

    @Test
    fun equalAmountsAreOneKey() {
        assertEquals(1, hashSetOf(Money(2.5, "PLN"), Money(2.501, "PLN")).size)
        assertEquals("paid", mapOf(Money(2.5, "PLN") to "paid")[Money(2.50, "PLN")])
    }
}
