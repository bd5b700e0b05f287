// Stand-in for kotlinx-serialization's serializer lookups by class and by Java type, which return
// the library's own serializer type: each hands on to the library and bridges the serializer
// found to app.serial's KSerializer.
package app.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass

/** One serializer as both app.serial's and the library's KSerializer. */
internal class SerializerBridge<T>(
    override val descriptor: SerialDescriptor,
    private val write: (Encoder, T) -> Unit,
    private val read: (Decoder) -> T,
) : KSerializer<T>, kotlinx.serialization.KSerializer<T> {
    override fun serialize(encoder: Encoder, value: T) = write(encoder, value)
    override fun deserialize(decoder: Decoder): T = read(decoder)
}

internal fun <T> bridge(serializer: kotlinx.serialization.KSerializer<T>) =
    SerializerBridge(serializer.descriptor, serializer::serialize, serializer::deserialize)

internal object ClassSerializers {
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> lookup(kc: KClass<T>): KSerializer<T> = bridge(kc.serializer())

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    fun <T : Any> lookupWithModule(module: SerializersModule, kc: KClass<T>, typeArgs: List<KSerializer<Any>>): KSerializer<T> =
        bridge(module.serializer(kc, typeArgs.map { SerializerBridge(it.descriptor, it::serialize, it::deserialize) }, false)
            as kotlinx.serialization.KSerializer<T>)
}

internal object JavaTypeSerializers {
    fun lookup(module: SerializersModule, type: Type): KSerializer<Any> = bridge(module.serializer(type))

    /** The serializer that the module itself registers for the type's class, not a built-in one. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    fun lookupFromModule(module: SerializersModule, type: Type): KSerializer<Any> {
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<Any>
        return bridge(module.getContextual(raw.kotlin) ?: throw SerializationException("The module registers no serializer for $type"))
    }
}
