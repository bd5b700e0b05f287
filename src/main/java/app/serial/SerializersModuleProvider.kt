package app.serial

import kotlinx.serialization.modules.c_2

/**
 * A single accessor; each implementer decides whether repeated calls return the same instance.
 */
interface SerializersModuleProvider {
    fun getSerializersModule() : c_2
}
