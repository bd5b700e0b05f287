/*
 * Checks that SetProvider.create folds a list of providers into one set, dropping the duplicate
 * "a", and that a provider contributed later shows up in the next get.
 */
package app.di

import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

class SetProviderTest {

    @Test
    fun aListOfProvidersResolvesIntoOneSetThatLaterContributionsJoin() {
        @Suppress("UNCHECKED_CAST")
        val set = SetProvider.create(listOf(Provider { "a" }, Provider { "b" }, Provider { "a" })) as SetProvider<String>
        assertEquals(setOf("a", "b"), set.get())
        set.contribute { "c" }
        assertEquals(setOf("a", "b", "c"), set.get())
    }
}
