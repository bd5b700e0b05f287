/*
 * Single-method interface for anything that can supply a SerializersModule.
 */
package app.serial

import kotlinx.serialization.modules.SerializersModule

interface SerializersModuleProvider {
    fun getSerializersModule() : SerializersModule
}
