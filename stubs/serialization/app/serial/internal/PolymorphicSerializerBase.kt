// Stand-in for kotlinx-serialization's polymorphic serializer base and its errors for subtypes
// that are not registered, which the library keeps internal or returns in its own types. Only what
// app/serial calls; the lookups are handed on to the library's serializers module.
package app.serial.internal

import app.serial.DeserializationStrategy
import app.serial.SerializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

@OptIn(ExperimentalSerializationApi::class)
abstract class PolymorphicSerializerBase<T : Any> {
    abstract val baseClass: KClass<T>

    /** The serializer that the encoder's module registers for the value's class under [baseClass]. */
    open fun findSerializerOrNull(encoder: Encoder, value: T): SerializationStrategy<T>? =
        encoder.serializersModule.getPolymorphic(baseClass, value)?.let { found ->
            object : SerializationStrategy<T> {
                override val descriptor get() = found.descriptor
                override fun serialize(encoder: Encoder, value: T) = found.serialize(encoder, value)
            }
        }

    /** The deserializer that the decoder's module registers under [klassName] for [baseClass]. */
    open fun findDeserializerOrNull(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<out T>? =
        decoder.serializersModule.getPolymorphic(baseClass, klassName)?.let { found ->
            object : DeserializationStrategy<T> {
                override val descriptor get() = found.descriptor
                override fun deserialize(decoder: Decoder): T = found.deserialize(decoder)
            }
        }
}

fun throwUnregisteredSubtypeClass(subClass: KClass<*>, baseClass: KClass<*>): Nothing =
    throw SerializationException("No serializer of $subClass is registered as a subtype of $baseClass")

/**
 * A null name only shows up as the text null in this stub's message, unlike kotlinx-serialization,
 * whose error for a null name says the class discriminator was missing.
 */
fun throwUnregisteredSubtypeName(subClassName: String?, baseClass: KClass<*>): Nothing =
    throw SerializationException("No serializer named '$subClassName' is registered as a subtype of $baseClass")
